/*
 * Declares lookups of FeedBack entities on top of the generic Dao keyed by Integer, each scoped by
 * a Profile and optionally narrowed by teacher, student or page.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.FeedBack;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Teachers;

import java.util.List;

public interface  FeedBackDao extends Dao<Integer, FeedBack> {
    
    public List<FeedBack> findFeedBackEntities(Profile profile);

    /**
     * maxResults comes before firstResult, and both are int, so callers who swap them still
     * compile.
     */
    public List<FeedBack> findFeedBackEntities(int maxResults, int firstResult, Profile profile);

    /**
     * Returns the feedback linked to the given teacher under the given profile.
     */
    public List<FeedBack> findTeacherFeeBack(Teachers teacher, Profile profile);

    /**
     * Student counterpart of findTeacherFeeBack.
     */
    public List<FeedBack> findStudentFeedBack(Student student, Profile profile);
    
}
