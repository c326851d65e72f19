/*
 * Implements IStudentService with placeholders on top of AbstractStudentService. Three of its
 * methods only log a warning, and the month getters return zero. Its StudentDao is chosen by the
 * bean name "studentInactiveJpa", while the other collaborators are set into fields inherited from
 * the base class.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.dao.KVConfigDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;

import javax.annotation.Resource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * Service is used for dummy implementation that will be used for students
 * without enabled profile.
 */
@Service("studentInactiveService")
@Scope(value = "session")
public class StudentInactiveService extends AbstractStudentService implements
		IStudentService {
	/** Logger for this class. */
	final private static Log log = LogFactory
			.getLog(StudentInactiveService.class);

	/**
	 * Does nothing besides logging, so the profile's academic year is left as it was.
	 */
	@Override
	public void switchAcademicYear(Profile profile, boolean switchToNextYear) {
		log.warn( " calling wrong implementation for switch");
	}

	/**
	 * Returns 0, so a caller counts no late-join months for the student.
	 */
	@Override
	public int getLateJoinMonths(Student student) {
		log.warn( " calling wrong implementation for switch");
		return 0;
	}

	/**
	 * Returns 0, so a caller counts no early-leaving months.
	 */
	@Override
	public int getEarlyLeavingMonths(Student student) {
		log.warn( " calling wrong implementation for switch");
		return 0;
	}

	@Override
	@Resource(name = "studentInactiveJpa")
	public void setStudentJpa(StudentDao studentJpa) {
		this.studentJpa = studentJpa;
	}
	@Override
	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}
	@Override
	public void setKvConfigJpa(KVConfigDao kvConfigJpa) {
		this.kvConfigJpa = kvConfigJpa;
	}

	/**
	 * Returns 0 without the warning that the other placeholders log.
	 */
	@Override
	public int getTransportJoinMonths(Student student) {
	
		return 0;
	}
}
