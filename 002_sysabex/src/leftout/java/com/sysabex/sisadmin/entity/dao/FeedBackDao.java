package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.FeedBack;
import com.sysabex.sisadmin.entity.Teachers;

import java.util.List;

/**
 * Data access for FeedBack entities, keyed by Integer.
 */
public interface  FeedBackDao extends Dao<Integer, FeedBack> {
    
    public List<FeedBack> findFeedBackEntities();

    public List<FeedBack> findFeedBackEntities(int maxResults, int firstResult);

    /**
     * Returns the feedback linked to the given teacher.
     */
    public List<FeedBack> findTeacherFeeBack(Teachers teacher);
    
}
