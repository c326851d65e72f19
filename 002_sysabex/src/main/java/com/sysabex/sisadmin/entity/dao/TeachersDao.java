/*
 * Declares the Teachers queries that TeachersJpaController implements, on top of the generic Dao
 * operations keyed by Integer. Most finders take the Profile whose staff they search.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Designation;
import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.type.JobType;
import com.sysabex.sisadmin.type.ServiceType;

import java.util.List;

public interface TeachersDao extends Dao<Integer, Teachers> {

    public List<Teachers> findTeachersEntities(Profile profile);

    public List<Teachers> findTeachersEntities(int maxResults, int firstResult, Profile profile);

    /**
     * In the implementation, findTeachers looks up the primary key. findTeachersById matches
     * employeeId instead and fails unless exactly one teacher matches.
     */
    public Teachers findTeachers(Integer id);

    public Teachers findTeachersById(Integer id);

    public List<Teachers> findTeachersByJobType(JobType type, Profile profile);

    public List<Teachers> findTeachersByServiceType(ServiceType type, Profile profile);

    public List<Teachers> findTeachersByDesignation(Designation designation, Profile profile);

    public List<Teachers> findTeachersByJobTypes(Profile profile);

    public List<Teachers> findTeachersLeftJobByJobType(JobType type, Profile profile);

    public List<Teachers> findTeachersLeftJob(Profile profile);

    public List<Teachers> findActiveTeachers(Profile profile);

    public List<Teachers> findActiveTeachersByJobType(JobType type, Profile profile);

    public List<Teachers> findStaffBySlabs(KVConfig trSlab, Profile profile);

    public int getTeachersCount();

    /**
     * Returns raw rows of selected columns rather than Teachers entities.
     */
    public List<Object[]> findUpcomingBirthdays(final Profile profile);

}
