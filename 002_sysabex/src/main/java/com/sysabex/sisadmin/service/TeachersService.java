/*
 * Keeps session-scoped JSF select lists of teachers for the school's current profile, and moves
 * teachers into another profile. Each update method queries TeachersDao with
 * profileService.getSchool().getProfile() and wraps each teacher as an item labelled by first
 * name. When the DAO returns null, the method posts a no-records message. The jobType and
 * serviceType fields are session filters read by the type-specific queries, and the lists change
 * only when an update or refresh method runs. switchTeachersAcademicYear records each teacher's
 * transport slab in per-profile staff history, then re-points active teachers at the target
 * profile and saves them in one batch.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.StaffHistory;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.dao.KVConfigDao;
import com.sysabex.sisadmin.entity.dao.TeachersDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.type.JobType;
import com.sysabex.sisadmin.type.ServiceType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("teachersService")
@Scope("session")
public class TeachersService {

	/**
	 * Active teachers of the school profile, from updateTeachersList.
	 */
	private List<SelectItem> teachersList;
	/**
	 * Active teachers matching jobType, always queried by job type even when jobType is ALL.
	 */
	private List<SelectItem> teacherList;
	/**
	 * Active teachers matching jobType, or every active teacher when jobType is ALL.
	 */
	private List<SelectItem> teacherLists;
	/**
	 * Written by both service-type update methods; whichever runs last wins, and init and refresh
	 * both finish with the variant that drops inactive teachers.
	 */
	private List<SelectItem> serviceList;
	private List<SelectItem> driverList;
	private List<SelectItem> teachingList;

	private static final Log log = LogFactory.getLog(TeachersService.class);

	private JobType jobType;
	private ServiceType serviceType;

	@Autowired
	TeachersDao teachersJpa;

	@Autowired
	private MessageSource messages;

	private Teachers teachers;

	@Autowired
	protected KVConfigDao kvConfigJpa;
	
	@Autowired
	private ProfileService profileService;
	
	@PostConstruct
	public void initTeachersService() {
		// Must be set before the update calls because updateTeachersByType calls jobType.equals
		// and would fail on null; serviceType is not set and reaches the DAO as null.
		jobType = JobType.ALL;
		updateTeachersList();
		updateTeachersByType();
		updateTeachersByJobType();
		updateTeachingList();
		updateTeachersListByServiceType();
		updateTeachersListByServiceTypeExcludeJobLeft();
	}

	@Transactional
	public void switchTeachersAcademicYear(Profile profile, boolean switchToNextYear) {
		// Teachers come from the school's current profile, not from the profile argument, which is
		// the destination.
		List<Teachers> teachers = teachersJpa.findTeachersEntities(profileService.getSchool().getProfile());
 
		log.debug("Teacher switch:" + profile);
		log.debug("Teachers:" + teachers);
		List<Teachers> switchTeacherss = new ArrayList<Teachers>(
				teachers.size());
		for (Teachers teacher : teachers) {
			Map<Profile, StaffHistory> staffHistory = teacher.getStaffHistory();
			StaffHistory currentHistory = null;
			if (staffHistory != null && !staffHistory.isEmpty() && staffHistory.size() > 0) {
				currentHistory = staffHistory.get(profileService.getSchool().getProfile());
			} else {
				staffHistory = new HashMap<Profile, StaffHistory>();
			}
			// Every teacher gets a history entry for the current profile, created here when the
			// map had none.
			if(currentHistory == null) {
				currentHistory = new StaffHistory();
				currentHistory.setProfile(profileService.getSchool().getProfile());
				currentHistory.setTeacher(teacher);
			}
			// Snapshots the teacher's present slab into the current profile's history before the
			// slab is changed below.
			currentHistory.setTransportSlab(teacher.getTransportSlab());
			staffHistory.put(profileService.getSchool().getProfile(), currentHistory);
			teacher.setStaffHistory(staffHistory);

			// If the teacher already has history for the target profile, its slab is restored.
			// Otherwise a fresh entry is prepared, and it enters the map only through the
			// next-year branch.
			StaffHistory hist=staffHistory.get(profile);
			if(hist!=null) {
				teacher.setTransportSlab(hist.getTransportSlab());
			} else {
				hist = new StaffHistory();
				hist.setProfile(profile);
				hist.setTeacher(teacher);
			}

			// Inactive teachers still get their current-profile history updated in memory, but
			// they are not added to the batch passed to edit.
			if (!teacher.isInactive()) {
				// Example: a teacher in profile P1 with slab A is switched to P2 with no P2
				// history. P1 history gets A; if A's next-year config B exists, the teacher and
				// the new P2 entry get B. If no B exists, the teacher keeps A and no P2 entry is
				// stored.
				if (switchToNextYear) {
					if (teacher.getTransportSlab() != null) {
						KVConfig transport = kvConfigJpa
								.findKVConfigForNewYear(teacher
										.getTransportSlab().getId());
						if (transport != null) {
							teacher.setTransportSlab(transport);
							hist.setTransportSlab(teacher.getTransportSlab());
							staffHistory.put(profile, hist);
							teacher.setStaffHistory(staffHistory);
						}
					}
				}
				// Runs for every active teacher whether or not the slab changed, so the move to
				// the new profile does not depend on switchToNextYear.
				teacher.setProfile(profile);
				switchTeacherss.add(teacher);
			}

		}
		log.debug(" teacher switch status:" + switchTeacherss);

		// Saves all switched teachers in one call, inside the method's transaction.
		teachersJpa.edit(switchTeacherss);
	}

	public void updateTeachersList() {
		List<Teachers> cList = teachersJpa.findTeachersEntities(profileService
				.getSchool().getProfile());
		teachersList = new ArrayList<SelectItem>();
		if (cList != null) {
			for (Teachers teachers : cList) {
				if (!teachers.isInactive()) {
					teachersList.add(new SelectItem(teachers, teachers
							.getFirstName()));
				}
			}
		} else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "Teachers" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	/**
	 * The local list starts empty but is always replaced by a DAO result, so a null from either
	 * query reaches the no-records branch.
	 */
	public void updateTeachersByType() {
		List<Teachers> cList = new ArrayList<Teachers>();
		if (!jobType.equals(JobType.ALL)) {
			cList = teachersJpa.findTeachersByJobType(jobType, profileService.getSchool().getProfile());
		} else {
			cList = teachersJpa.findTeachersEntities(profileService.getSchool().getProfile());
		}
		teacherLists = new ArrayList<SelectItem>();
		if (cList != null) {
			for (Teachers teachers : cList) {
				if (!teachers.isInactive()) {
					teacherLists.add(new SelectItem(teachers, teachers
							.getFirstName()));
				}
			}
		} else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "Teachers" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	public void updateTeachersByJobType() {
		List<Teachers> cList = teachersJpa.findTeachersByJobType(jobType, profileService.getSchool().getProfile());
		teacherList = new ArrayList<SelectItem>();
		if (cList != null) {
			for (Teachers teachers : cList) {
				if (!teachers.isInactive()) {
					teacherList.add(new SelectItem(teachers, teachers
							.getFirstName()));
				}
			}
		} else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "Teachers" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	/**
	 * Unlike the next method, this keeps inactive teachers; serviceType is passed as is, including
	 * null.
	 */
	public void updateTeachersListByServiceType() {
		List<Teachers> sList = teachersJpa.findTeachersByServiceType(
				serviceType, profileService.getSchool().getProfile());
		serviceList = new ArrayList<SelectItem>();
		if (sList != null) {
			for (Teachers teachrs : sList) {
				serviceList.add(new SelectItem(teachrs, teachrs.getFirstName()));
			}

		} else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "Teachers" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
	}
	public void updateTeachersListByServiceTypeExcludeJobLeft() {
		List<Teachers> sList = teachersJpa.findTeachersByServiceType(
				serviceType, profileService.getSchool().getProfile());
		serviceList = new ArrayList<SelectItem>();
		if (sList != null) {
			for (Teachers teachrs : sList) {
				if (!teachrs.isInactive())
				serviceList.add(new SelectItem(teachrs, teachrs.getFirstName()));
			}

		} else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "Teachers" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
	}


	/**
	 * Rebuilds every list except teachingList, which needs a separate updateTeachingList call.
	 */
	public void refreshTeachersList() {
		updateTeachersList();
		updateTeachersByType();
		updateTeachersByJobType();
		updateTeachersListByServiceType();
		updateTeachersListByServiceTypeExcludeJobLeft();
	}

	/**
	 * The DAO chooses the job types from the profile alone, and inactive teachers are kept.
	 */
	public void updateTeachingList() {
		List<Teachers> tList = teachersJpa.findTeachersByJobTypes(profileService.getSchool().getProfile());
		teachingList = new ArrayList<SelectItem>();
		if (tList != null) {
			for (Teachers teaching : tList) {

				teachingList.add(new SelectItem(teaching, teaching
						.getFirstName()));
			}

		} else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "Teachers" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	public List<SelectItem> getTeachersList() {
		return teachersList;
	}

	public void setTeachersList(List<SelectItem> teachersList) {
		this.teachersList = teachersList;
	}

	public void setTeachersJpa(TeachersDao teachersJpa) {
		this.teachersJpa = teachersJpa;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public List<SelectItem> getDriverList() {
		return driverList;
	}

	public void setDriverList(List<SelectItem> driverList) {
		this.driverList = driverList;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	public void setKvConfigJpa(KVConfigDao kvConfigJpa) {
		this.kvConfigJpa = kvConfigJpa;
	}

	public Teachers getTeachers() {
		return teachers;
	}

	public void setTeachers(Teachers teachers) {
		this.teachers = teachers;
	}

	public JobType getJobType() {
		return jobType;
	}

	public void setJobType(JobType jobType) {
		this.jobType = jobType;
	}

	public List<SelectItem> getTeacherList() {
		return teacherList;
	}

	public void setTeacherList(List<SelectItem> teacherList) {
		this.teacherList = teacherList;
	}

	public List<SelectItem> getTeacherLists() {
		return teacherLists;
	}

	public List<SelectItem> getTeachingList() {
		return teachingList;
	}

	public void setTeacherLists(List<SelectItem> teacherLists) {
		this.teacherLists = teacherLists;
	}

	public void setTeachingList(List<SelectItem> teachingList) {
		this.teachingList = teachingList;
	}

	public ServiceType getServiceType() {
		return serviceType;
	}

	public void setServiceType(ServiceType serviceType) {
		this.serviceType = serviceType;
	}

	public List<SelectItem> getServiceList() {
		return serviceList;
	}

	public void setServiceList(List<SelectItem> serviceList) {
		this.serviceList = serviceList;
	}

}
