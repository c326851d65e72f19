/*
 * Declares the queries for Teachers records on top of the generic Dao keyed by Integer, and most
 * of them are scoped to a Profile. The lookups split staff by JobType, ServiceType or Designation,
 * separate those who left from active staff, and select by a KVConfig slab.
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

	public abstract List<Teachers> findTeachersEntities(Profile profile);

	public abstract List<Teachers> findTeachersEntities(int maxResults, int firstResult, Profile profile);

	/**
	 * Neither id lookup takes a Profile, unlike the list queries.
	 */
	public abstract Teachers findTeachers(Integer id);

	public abstract Teachers findTeachersById(Integer id);

	public abstract List<Teachers> findTeachersByJobType(JobType jobType, Profile profile);

	public abstract List<Teachers> findTeachersByServiceType(ServiceType serviceType, Profile profile);

	public abstract List<Teachers> findTeachersByDesignation(Designation designation, Profile profile);

	public abstract List<Teachers> findTeachersByJobTypes(Profile profile);

	/**
	 * Combines the left-job filter with a single JobType, so it is the narrower form of
	 * findTeachersLeftJob.
	 */
	public abstract List<Teachers> findTeachersLeftJobByJobType(JobType jobType, Profile profile);

	public abstract List<Teachers> findTeachersLeftJob(Profile profile);

	public abstract List<Teachers> findActiveTeachers(Profile profile);

	public abstract List<Teachers> findActiveTeachersByJobType(JobType jobType, Profile profile);

	public abstract List<Teachers> findStaffBySlabs(KVConfig selectedSlab, Profile profile);
}
