/*
 * Moves every student of the school's current profile into a target academic profile, and measures
 * how many months a student joined late, applied late for transport or left early within the
 * current profile's date range. switchAcademicYear loads the students. For each one with a
 * grade-history entry for the target profile, it records the present slabs under the current
 * profile and copies grade, section and stored slabs from the target entry. When moving forward
 * for an active student, it also fills unset slabs with next-year configs through kvConfigJpa. All
 * students are then saved in one edit call, after which resetStudentId runs. studentJpa,
 * profileService and kvConfigJpa are inherited fields assigned through the setters below.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.GradeHistory;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.dao.KVConfigDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("studentService")
@Scope(value = "session")
public class StudentService extends AbstractStudentService implements
		IStudentService {

	private static final Log log = LogFactory.getLog(StudentService.class);

	@Override
	@Transactional
	public void switchAcademicYear(Profile profile, boolean switchToNextYear) {

		// Students are loaded for the school's current profile, not for the profile argument; the
		// argument only serves as a key into each student's grade history.
		List<Student> students = studentJpa.findStudentEntities(profileService
				.getSchool().getProfile());
		log.debug(" switch profile:" + profile);

		// Every loaded student is added whether or not it changed, so the edit call receives the
		// full list.
		List<Student> switchStudents = new ArrayList<Student>(students.size());
		for (Student student : students) {
			Map<Profile, GradeHistory> gradeHistory = student.getGradeHistory();
			if (gradeHistory != null && gradeHistory.size() > 0) {
				GradeHistory gHist = gradeHistory.get(profile);
				log.debug("gH0:" + gHist);

				// A student with no history entry for the target profile keeps its grade, slabs
				// and profile untouched.
				if (gHist != null) {
					// store the current year's slabs before switching to the target profile
					GradeHistory currentHistory = gradeHistory
							.get(profileService.getSchool().getProfile());
					// When the current profile has no entry yet, a new GradeHistory is created and
					// put into the map below, so the current slabs are kept before the student's
					// fields are overwritten.
					if (currentHistory == null) {
						currentHistory = new GradeHistory();

					}
					currentHistory.setFeeSlab(student.getFeeSlab());
					currentHistory.setTransportSlab(student.getTransportSlab());
					currentHistory.setCustomSlabA(student
							.getCustomFeeSlabs1());
					currentHistory.setCustomSlabB(student
							.getCustomFeeSlabs2());
					currentHistory.setCustomSlabC(student
							.getCustomFeeSlabs3());
					gradeHistory.put(profileService.getSchool().getProfile(),
							currentHistory);
					student.setGradeHistory(gradeHistory);

					student.setGrade(gHist.getGrade());
					student.setSection(gHist.getSection());

					// A null slab in the target entry does not overwrite; the student keeps the
					// current year's slab here, and the next-year lookup below may replace it.
					if (gHist.getFeeSlab() != null) {
						student.setFeeSlab(gHist.getFeeSlab());
					}
					if (gHist.getTransportSlab() != null) {
						student.setTransportSlab(gHist.getTransportSlab());
					}
					if (gHist.getCustomSlabA() != null) {
						student.setCustomFeeSlabs1(gHist.getCustomSlabA());
					}
					if (gHist.getCustomSlabB() != null) {
						student.setCustomFeeSlabs2(gHist.getCustomSlabB());
					}
					if (gHist.getCustomSlabC() != null) {
						student.setCustomFeeSlabs3(gHist.getCustomSlabC());
					}

					student.setProfile(profile);
					// Only runs for active students moving forward. Each slab missing from the
					// target entry but set in the current one becomes findKVConfigForNewYear of
					// the current slab's id. For example, a null target fee slab and a current fee
					// slab with id 12 give the next-year config for 12.
					if (!student.isInactiveStudent() && switchToNextYear) {
						if (currentHistory.getFeeSlab() != null
								&& gHist.getFeeSlab() == null) {
							student.setFeeSlab(kvConfigJpa
									.findKVConfigForNewYear(currentHistory
											.getFeeSlab().getId()));
						}
						if (currentHistory.getTransportSlab() != null
								&& gHist.getTransportSlab() == null) {
							student.setTransportSlab(kvConfigJpa
									.findKVConfigForNewYear(currentHistory
											.getTransportSlab().getId()));
						}

						if (gHist.getCustomSlabA() == null
								&& currentHistory.getCustomSlabA() != null) {
							student.setCustomFeeSlabs1(kvConfigJpa
									.findKVConfigForNewYear(currentHistory
											.getCustomSlabA().getId()));
						}
						if (gHist.getCustomSlabB() == null
								&& currentHistory.getCustomSlabB() != null) {
							student.setCustomFeeSlabs2(kvConfigJpa
									.findKVConfigForNewYear(currentHistory
											.getCustomSlabB().getId()));
						}
						if (gHist.getCustomSlabC() == null
								&& currentHistory.getCustomSlabC() != null) {
							student.setCustomFeeSlabs3(kvConfigJpa
									.findKVConfigForNewYear(currentHistory
											.getCustomSlabC().getId()));
						}

						// Writing the resulting slabs back into the target entry means a later
						// switch to this profile finds them stored and skips the lookup.
						gHist.setFeeSlab(student.getFeeSlab());
						gHist.setTransportSlab(student.getTransportSlab());
						gHist.setCustomSlabA(student.getCustomFeeSlabs1());
						gHist.setCustomSlabB(student.getCustomFeeSlabs2());
						gHist.setCustomSlabC(student.getCustomFeeSlabs3());

						gradeHistory.put(profile, gHist);
						student.setGradeHistory(gradeHistory);

					}

					log.debug("change history: st:" + student.getId()
							+ ": grade:" + student.getGrade().getId()
							+ ": transport ID :" + gHist.getTransportSlab()
							+ " : FeeSlab :" + gHist.getFeeSlab());

				}
			}
			switchStudents.add(student);
		}

		// All students are saved in one DAO call inside this method's transaction, and
		// resetStudentId from the parent class runs only afterwards.
		studentJpa.edit(switchStudents);
		resetStudentId();
	}

	public void refresh() {
		log.debug("..,");
	}

	/**
	 * Passes the admission date and the current profile's start and end dates to
	 * admissionMonthDifference. A missing admission date is replaced by the profile start date.
	 */
	@Override
	public int getLateJoinMonths(Student student) {
		Date profileFromDate = profileService.getSchool().getProfile()
				.getProfileFromDate();
		Date profileToDate = profileService.getSchool().getProfile()
				.getProfileToDate();
		Date admissionDate = (student.getAdmissionMaster().getAdmissionDate() != null) ? student
				.getAdmissionMaster().getAdmissionDate() : profileFromDate;
		int lateJoinMonths = SchoolCalendarUtils.admissionMonthDifference(
				admissionDate, profileFromDate, profileToDate);
		return lateJoinMonths;
	}
	
	/**
	 * Same calculation as getLateJoinMonths, but from the admission master's application date,
	 * again defaulting to the profile start date.
	 */
	@Override
	public int getTransportJoinMonths(Student student) {
		Date profileFromDate = profileService.getSchool().getProfile()
				.getProfileFromDate();
		Date profileToDate = profileService.getSchool().getProfile()
				.getProfileToDate();
		Date applicationDate = (student.getAdmissionMaster().getApplicationDate() != null) ? student
				.getAdmissionMaster().getApplicationDate() : profileFromDate;
		int lateJoinMonths = SchoolCalendarUtils.admissionMonthDifference(
				applicationDate, profileFromDate, profileToDate);
		return lateJoinMonths;
	}

	/**
	 * Passes the current school leaving date from the student's history to leavingMonthDifference,
	 * using the profile end date when none is set.
	 */
	@Override
	public int getEarlyLeavingMonths(Student student) {

		Date profileFromDate = profileService.getSchool().getProfile()
				.getProfileFromDate();
		Date profileToDate = profileService.getSchool().getProfile()
				.getProfileToDate();
		Date leavingDate = (student.getHistory()
				.getCurrentSchoolLeavingDate() != null) ? student.getHistory()
				.getCurrentSchoolLeavingDate() : profileToDate;
		int earlyLeavingMonths = SchoolCalendarUtils.leavingMonthDifference(
				leavingDate, profileFromDate, profileToDate);
		return earlyLeavingMonths;
	}

	public StudentDao getStudentJpa() {
		return studentJpa;
	}

	/**
	 * The DAO is injected through this setter by the resource name studentJpa.
	 */
	@Override
	@Resource(name = "studentJpa")
	public void setStudentJpa(StudentDao studentJpa) {
		this.studentJpa = studentJpa;
	}

	public ProfileService getProfileService() {
		return profileService;
	}

	@Override
	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	@Override
	public void setKvConfigJpa(KVConfigDao kvConfigJpa) {
		this.kvConfigJpa = kvConfigJpa;
	}

}
