/*
 * Declares FeedBack queries on top of the generic Dao keyed by Integer. These are profile-scoped
 * listing with optional paging, and lookups of the feedback tied to one teacher or one student.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.FeedBack;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Teachers;

import java.util.List;

public interface FeedBackDao extends Dao<Integer, FeedBack>{

    List<FeedBack> findFeedBackEntities(Profile profile);

    List<FeedBack> findFeedBackEntities(int maxResult, int firstResult, Profile profile);

    List<FeedBack> findTeacherFeeBack(Teachers staff, Profile profile);

     List<FeedBack> findStudentFeedBack(Student student, Profile profile);
}
