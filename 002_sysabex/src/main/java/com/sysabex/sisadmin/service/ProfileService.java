/*
 * Holds per-session state for the school's academic-year profiles and the selection lists built
 * from them. On creation it loads the single School and all Profile rows, then builds term, test
 * and slab lists sized by counts on the school's active profile, loads settings and marks the
 * current-year profile. Each slab list takes KVConfig rows of one type for that profile and
 * truncates them to the profile's configured count. Other methods switch the viewed profile and
 * set flags by comparing it with the current-year profile, find adjacent years by date range, and
 * save Settings row 1 with encrypted, hex-encoded passwords.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.SalarySettings;
import com.sysabex.sisadmin.entity.School;
import com.sysabex.sisadmin.entity.Settings;
import com.sysabex.sisadmin.entity.dao.KVConfigDao;
import com.sysabex.sisadmin.entity.dao.ProfileDao;
import com.sysabex.sisadmin.entity.dao.SalarySettingsDao;
import com.sysabex.sisadmin.entity.dao.SchoolDao;
import com.sysabex.sisadmin.entity.dao.SettingsDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.type.KeyValueType;
import com.sysabex.sisadmin.utils.Encrypter;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Service;

/**
 * Session scope behind a class proxy gives each user session its own lists and flags, while
 * singleton beans can still hold a reference to the proxy.
 */
@Service("profileService")
@Scope(value = "session", proxyMode = ScopedProxyMode.TARGET_CLASS)
public class ProfileService {
	/**
	 * One option per loaded profile; the option value is the Profile and its label is the academic
	 * year.
	 */
	private List<SelectItem> leftProfileList;
	private List<SelectItem> termsList;
	private List<SelectItem> testsList;
	private List<SelectItem> feeSlabs;
	private List<SelectItem> customFeeSlabsOne;
	private List<SelectItem> customFeeSlabsTwo;
	private List<SelectItem> customFeeSlabsThree;
	private List<SelectItem> transportSlabs;
	private SalarySettings salarySettings;
	private School school;
	private static final Log log = LogFactory.getLog(ProfileService.class);
	private Settings settings;
	@Autowired private KVConfigDao kvConfigJpa;
	@Autowired private SalarySettingsDao salarySettingsJpa;
	@Autowired private ProfileDao profileJpa;
	@Autowired private SchoolDao schoolJpa;
	private List<Profile> profiles; 
	/**
	 * The profile flagged as the current year, set by findCurrentProfile.
	 */
	private Profile currentProfile;
	@Autowired private SettingsDao settingsJpa;
	@Autowired private PaymentService paymentService;
	private boolean editSmsPassword = false;
	private boolean editEmailPassword = false;
	/**
	 * The profile chosen for this session; it is compared with currentProfile to set the flags
	 * below.
	 */
	private Profile profile;
	public boolean inactiveStudent;
	private boolean notPromotedStudents;
	/**
	 * True when the viewed profile differs from the current-year profile.
	 */
	public boolean academicYear = false;
	/**
	 * True when the viewed profile's id is greater than the current-year profile's id.
	 */
	public boolean newAcademicYear = false;
	private boolean setCurrentProfile;
	private boolean admittedStudents;
	private String schoolProfileYear;
	private List<SelectItem> studentList = new ArrayList<SelectItem>();
	/**
	 * Order matters. School is loaded first because the term, test and slab lists are skipped
	 * while school or its profile is null. Profiles must be loaded before findCurrentProfile walks
	 * them.
	 */
	@PostConstruct
	public void initProfileService(){		
		school = getSchoolItem();
		updateProfileList();
		updateTermsList();
		updateTestsList();
		updateFeeSlabs();
		updateTransportSlabs();
		updateCustomFeeSlabsOne();
		updateCustomFeeSlabsTwo();
		updateCustomFeeSlabsThree();
		refreshSettings();
		findCurrentProfile();
		fetchSchoolProfile();
	}
	
	
	/**
	 * The profile field must be set beforehand, since the comparisons dereference it. The slab
	 * lists themselves are rebuilt from the school's profile.
	 */
	public void updateSlabsOnSessionProfileChange() {
		isCurrentAcademicYear(profile);
		isNewAcademicYear(profile);
		updateFeeSlabs();
		updateTransportSlabs();
		updateCustomFeeSlabsOne();
		updateCustomFeeSlabsTwo();
		updateCustomFeeSlabsThree();
		refresh();
	}
	public void refresh(){
		// A non-current year sets inactiveStudent and clears the other two filters; on the current
		// year all three keep their values.
		if(!profile.equals(findCurrentProfile())){
			inactiveStudent = true;
			notPromotedStudents = false;
			admittedStudents = false;
		}
	}
	public void isNewAcademicYear(Profile profile) {		
		// Decides by id alone: a profile with id 5 against a current id of 4 sets the flag, while
		// id 4 or lower clears it.
		if(profile.getId() > findCurrentProfile().getId()){
			newAcademicYear = true;
		}else {
			newAcademicYear = false;
		}
	}
	public void setCurrentProfile() {		
		// Updates only this session's School object; no DAO call is made here.
		school.setProfile(currentProfile);
		isCurrentAcademicYear(school.getProfile());	
	}

	public void fetchSchoolProfile() {
		// With no school or profile loaded, schoolProfileYear keeps its previous value.
		if (school != null && school.getProfile() != null) {
			schoolProfileYear = school.getProfile().getAcademicYear(); 
		}
	}
	
	public void isCurrentAcademicYear(Profile profile) {
		if(!profile.equals(findCurrentProfile())) {
			academicYear = true;
			
			// A message is queued on every call made while a non-current profile is selected.
			JSFHelper.addSuccessMessage("Please Click on Menu to view Previous year records....");
		}else
		{
			academicYear = false;
		}
	}

	/**
	 * Returns the first profile with the current-year flag set. If none has it, the previous value
	 * is returned, which is null before any match. profiles must already be loaded.
	 */
	private Profile findCurrentProfile() {
		
		for(Profile pro :profiles){
			if(pro.isCurrrentYear()){
				log.debug("is current year:"+pro.getAcademicYear());
				currentProfile = pro;
				break;
			}
		}
		return currentProfile;
	}	
	public School getSchoolItem() {
		List<School> schoolList =  schoolJpa.findSchoolEntities();
		// Accepts only a single school row; with zero or several rows the field keeps its previous
		// value, which may be null.
		if (schoolList != null && schoolList.size() == 1) {
			school = schoolList.get(0);
		}		
		return school;
	}
	public void updateTermsList() {
		if (school != null && school.getProfile() != null) {
			Integer term = school.getProfile().getSchoolTerms(); 
			termsList = new ArrayList<SelectItem>();
			// Builds the labels 1 through the count, so a count of 3 gives "1", "2", "3" and a
			// count of 0 gives an empty list. The count is unboxed, so a null count would throw.
			for(Integer i =1;i<=term;i++) {
				termsList.add(new SelectItem(i.toString(), i.toString()));
			}

		}
	}
	public void updateTestsList() {
		if (school != null && school.getProfile() != null) {
			Integer test = school.getProfile().getSchoolTests(); 
			testsList = new ArrayList<SelectItem>();
			// Same numbering as the terms list, using the profile's test count.
			for(Integer i =1;i<=test;i++) {
				testsList.add(new SelectItem(i.toString(), i.toString()));
			}

		}
	}
	public void updateFeeSlabs() {
		if (school != null && school.getProfile() != null) {
			Integer tcount = school.getProfile().getFeeSlabs(); 
			List<KVConfig> configs = kvConfigJpa.findKVConfigs(KeyValueType.FEE_SLAB.name(), school.getProfile());
			feeSlabs = new ArrayList<SelectItem>();
			int count = 0;
			for(KVConfig config: configs) {
				// Keeps at most tcount configs, in the order the DAO returns them. With 5 rows and
				// a count of 3, the first 3 are kept. With fewer rows than the count, the list is
				// simply shorter.
				if(count==tcount) {
					break;
				}
				log.debug("key"+config.getKey() + "value" +config.getValue());
				// The KVConfig entity itself is the option value, so selections carry the entity
				// rather than its key.
				feeSlabs.add(new SelectItem(config,config.getValue() ));
				count++;
			}
		}
	}
	
	public void updateTransportSlabs() {
		if (school != null && school.getProfile() != null) {
			int tcount = school.getProfile().getTransportSlabs(); 
			// Same truncation as the fee slabs, applied to the transport slab type and its count.
			List<KVConfig> configs = kvConfigJpa.findKVConfigs(KeyValueType.TRANSPORT_SLAB.name(),school.getProfile());
			transportSlabs = new ArrayList<SelectItem>();
			int count =0;
			for(KVConfig config: configs) {
				if(count==tcount) {
					break;
				}
				transportSlabs.add(new SelectItem(config, config.getValue()));
				count++;
			}
		}
	}
	
	public void updateCustomFeeSlabsOne() {
		if (school != null && school.getProfile() != null) {
			int tcount = school.getProfile().getCustomFeeSlabs1(); 
			// Same truncation, applied to the first custom slab type and the profile's first
			// custom count.
			List<KVConfig> configs = kvConfigJpa.findKVConfigs(KeyValueType.CUSTOM_FEE_SLAB_A.name(),school.getProfile());
			customFeeSlabsOne = new ArrayList<SelectItem>();
			int count =0;
			for(KVConfig config: configs) {
				if(count==tcount) {
					break;
				}
				customFeeSlabsOne.add(new SelectItem(config, config.getValue()));
				count++;
			}
		}
	}
	public void deletePreXls(String fName) {
		// Uses the configured URL path when it is longer than four characters; otherwise it uses
		// Downloads under the user's home. settings must be loaded first, which refreshSettings
		// does.
		String filePath = System.getProperty("user.home")+System.getProperty("file.separator")+"Downloads";
		if(settings.getUrlPath() != null && settings.getUrlPath().length() > 4) {
			filePath =settings.getUrlPath();
		}
		File inputFile =new File(filePath+System.getProperty("file.separator")+fName);
		// A file that does not exist is ignored, and the result of delete is not checked.
		if(inputFile.exists()) {
			inputFile.delete();
		}
	}
	
	public void updateCustomFeeSlabsTwo() {
		if (school != null && school.getProfile() != null) {
			int tcount = school.getProfile().getCustomFeeSlabs2(); 
			// Same truncation, applied to the second custom slab type and count.
			List<KVConfig> configs = kvConfigJpa.findKVConfigs(KeyValueType.CUSTOM_FEE_SLAB_B.name(),school.getProfile());
			customFeeSlabsTwo = new ArrayList<SelectItem>();
			int count =0;
			for(KVConfig config: configs) {
				if(count==tcount) {
					break;
				}
				customFeeSlabsTwo.add(new SelectItem(config, config.getValue()));
				count++;
			}
		}
	}
	
	public void updateCustomFeeSlabsThree() {
		if (school != null && school.getProfile() != null) {
			int tcount = school.getProfile().getCustomFeeSlabs3(); 
			// Same truncation, applied to the third custom slab type and count.
			List<KVConfig> configs = kvConfigJpa.findKVConfigs(KeyValueType.CUSTOM_FEE_SLAB_C.name(),school.getProfile());
			customFeeSlabsThree = new ArrayList<SelectItem>();
			int count =0;
			for(KVConfig config: configs) {
				if(count==tcount) {
					break;
				}
				customFeeSlabsThree.add(new SelectItem(config, config.getValue()));
				count++;
			}
		}
	}
	
	
	public void updateProfileList(){
		// Replaces the cached profiles. findCurrentProfile and the year searches below all read
		// this list.
		profiles = profileJpa.findProfileEntities();
		leftProfileList = new ArrayList<SelectItem>();
		for(Profile profile: profiles) {
			leftProfileList.add(new SelectItem(profile, profile.getAcademicYear()));
		}
	}

	public Profile getPreviousYearProfile(){
		// Skips the school's profile by reference (==), not by equals. Returns the first other
		// profile that SchoolCalendarUtils.isPreviousYear accepts, or null if none does.
		Profile currentProfile = getSchool().getProfile();
		Profile prevProfile= null;
		for(Profile profile : profiles){
			if(profile == currentProfile){
				continue;
			}
			boolean previousYear = SchoolCalendarUtils.isPreviousYear(currentProfile.getProfileFromDate(),currentProfile.getProfileToDate(),
					profile.getProfileFromDate(), profile.getProfileToDate());
			if(previousYear){
				prevProfile = profile;
				break;
			}
		}
		log.debug("PrevProfile="+prevProfile);
		return prevProfile;
	}

	public Profile getNextYearProfile(){
		// Mirror of the previous-year search, using isNextYear.
		Profile currentProfile = getSchool().getProfile();
		Profile nextProfile= null;
		for(Profile profile : profiles){
			if(profile == currentProfile){
				continue;
			}
			boolean nextYear = SchoolCalendarUtils.isNextYear(currentProfile.getProfileFromDate(),currentProfile.getProfileToDate(),
					profile.getProfileFromDate(), profile.getProfileToDate());
			if(nextYear){
				nextProfile = profile;
				break;				
			}
		}
		log.debug("nextProfile="+nextProfile);
		return nextProfile;
	}
	
	public boolean isNextACYear() {
		// Since the loop stops at the first match, this returns true only when some profile is the
		// next year, and false for an empty list or no match.
		boolean nextYear =false;
		Profile currentProfile = getSchool().getProfile();
		Profile nextProfile= null;
		for(Profile profile : profiles){
			if(profile == currentProfile){
				continue;
			}
			nextYear = SchoolCalendarUtils.isNextYear(currentProfile.getProfileFromDate(),currentProfile.getProfileToDate(),
					profile.getProfileFromDate(), profile.getProfileToDate());
			if(nextYear){
				nextProfile = profile;
				break;				
			}
		}
		log.debug("nextProfile="+nextProfile);
		return nextYear;
	}
	
	public void refreshProfile() {
		// Unlike initialization, the profile list is reloaded before the school, and settings and
		// schoolProfileYear are not refreshed.
		updateProfileList();
		getSchoolItem();
		updateTermsList();
		updateTestsList();
		updateFeeSlabs();
		updateTransportSlabs();
		updateCustomFeeSlabsOne();
		updateCustomFeeSlabsTwo();
		updateCustomFeeSlabsThree();
		updateCustomFeeSlabsThree();
		findCurrentProfile();
	}
	public void updateSettings()throws Exception {
		// Always targets settings row 1. A password flagged for edit is encrypted and hex-encoded
		// before saving. Both flags are reset at the end, so the next save leaves the stored
		// encoded values alone unless an edit is flagged again.
		Settings defaultSettings = settingsJpa.findById(1);
		if(editSmsPassword) {
			String smsPassword = new String (Hex.encodeHex(Encrypter.encrypt(settings.getSmsPassword())));
		settings.setSmsPassword(smsPassword);
		}
		if(editEmailPassword) {
			String emailPassword = new String (Hex.encodeHex(Encrypter.encrypt(settings.getEmailPassword())));
			settings.setEmailPassword(emailPassword);
		}
		// The clearing runs immediately with the stored settings, since clearCheques reads them
		// before this save takes effect.
		if(defaultSettings != null && defaultSettings.isAutoClearCheques() && defaultSettings.getClearanceDays() != null) {
			paymentService.clearCheques();	
		}
		// A first save creates row 1 and encrypts whichever passwords are present and were not
		// already encrypted above.
		if(defaultSettings == null) {
			settings.setId(1);
			if(!editEmailPassword && settings.getEmailPassword() != null) {
				String emailPassword = new String (Hex.encodeHex(Encrypter.encrypt(settings.getEmailPassword())));
				settings.setEmailPassword(emailPassword);
			}
			if(!editSmsPassword && settings.getSmsPassword() != null) {
				String smsPassword = new String (Hex.encodeHex(Encrypter.encrypt(settings.getSmsPassword())));
				settings.setSmsPassword(smsPassword);
			}
			settingsJpa.create(settings);
		}else {
			
			// When the row exists, passwords not flagged for edit are saved exactly as they are
			// held in settings.
			settingsJpa.edit(settings);
		}
		JSFHelper.addSuccessMessage("Settings updated successfully");
		editSmsPassword =false;
		editEmailPassword = false;
	}
	public void refreshSettings() {		
		// A missing settings row yields an unsaved default object that updateSettings saves later,
		// whereas a missing salary settings row is created right away.
		settings = settingsJpa.findById(1);
		if(settings == null) {
			settings = new Settings();
		}
	    salarySettings = salarySettingsJpa.findById(1);

		if(salarySettings == null) {
			salarySettings = new SalarySettings();
			salarySettingsJpa.create(salarySettings);
		}
	}
	
	public void refreshSchool() {
		getSchoolItem();
	}
	public School getSchool() {
		return school;
	}
	public void setSchool(School school) {
		this.school = school;
	}
	public List<SelectItem> getLeftProfileList() {
		return leftProfileList;
	}
	public void setLeftProfileList(List<SelectItem> leftProfileList) {
		this.leftProfileList = leftProfileList;
	}
	public void setProfileJpa(ProfileDao profileJpa) {
		this.profileJpa = profileJpa;
	}
	public void setSchoolJpa(SchoolDao schoolJpa) {
		this.schoolJpa = schoolJpa;
	}
	public List<Profile> getProfiles() {
		return profiles;
	}
	public List<SelectItem> getTermsList() {
		// Never returns null; a new empty list is returned before the list has been built.
		if(termsList != null) {
			return termsList;
		}else {
			return new ArrayList<SelectItem>();
		}
	}
	public void setTermsList(List<SelectItem> termsList) {
		this.termsList = termsList;
	}
	public List<SelectItem> getTestsList() {
		if(testsList != null) {
			return testsList; 
		}else {
			return new ArrayList<SelectItem>();
		}
	}
	public void setTestsList(List<SelectItem> testsList) {
		this.testsList = testsList;
	}
	public List<SelectItem> getFeeSlabs() {
		if(feeSlabs != null) {
			return feeSlabs; 
		}else {
			return new ArrayList<SelectItem>();
		}
	}
	public void setFeeSlabs(List<SelectItem> feeSlabs) {
		this.feeSlabs = feeSlabs;
	}

	public List<SelectItem> getTransportSlabs() {
		// Unlike the terms, tests and fee slab getters, this returns null while the list has not
		// been built.
		return transportSlabs;
	}

	public void setTransportSlabs(List<SelectItem> transportSlabs) {
		this.transportSlabs = transportSlabs;
	}

	public void setKvConfigJpa(KVConfigDao kvConfigJpa) {
		this.kvConfigJpa = kvConfigJpa;
	}

	public void setSettingsJpa(SettingsDao settingsJpa) {
		this.settingsJpa = settingsJpa;
	}
	public Settings getSettings() {
		return settings;
	}

	public void setSettings(Settings settings) {
		this.settings = settings;
	}

	public List<SelectItem> getCustomFeeSlabsOne() {
		return customFeeSlabsOne;
	}


	public void setCustomFeeSlabsOne(List<SelectItem> customFeeSlabsOne) {
		this.customFeeSlabsOne = customFeeSlabsOne;
	}


	public List<SelectItem> getCustomFeeSlabsTwo() {
		return customFeeSlabsTwo;
	}


	public void setCustomFeeSlabsTwo(List<SelectItem> customFeeSlabsTwo) {
		this.customFeeSlabsTwo = customFeeSlabsTwo;
	}


	public List<SelectItem> getCustomFeeSlabsThree() {
		return customFeeSlabsThree;
	}


	public void setCustomFeeSlabsThree(List<SelectItem> customFeeSlabsThree) {
		this.customFeeSlabsThree = customFeeSlabsThree;
	}


	public boolean isEditSmsPassword() {
		return editSmsPassword;
	}


	public void setEditSmsPassword(boolean editSmsPassword) {
		this.editSmsPassword = editSmsPassword;
	}


	public boolean isEditEmailPassword() {
		return editEmailPassword;
	}


	public void setEditEmailPassword(boolean editEmailPassword) {
		this.editEmailPassword = editEmailPassword;
	}


	public Profile getProfile() {
		return profile;
	}


	public void setProfile(Profile profile) {
		this.profile = profile;
	}


	public Profile getCurrentProfile() {
		return currentProfile;
	}


	public void setCurrentProfile(Profile currentProfile) {
		this.currentProfile = currentProfile;
	}
	public void setPaymentService(PaymentService paymentService) {
		this.paymentService = paymentService;
	}

	public List<SelectItem> getStudentList() {
		return studentList;
	}

	public void setStudentList(List<SelectItem> studentList) {
		this.studentList = studentList;
	}

	
	public boolean isInactiveStudent() {
		return inactiveStudent;
	}
	public void setInactiveStudent(boolean inactiveStudent) {
		this.inactiveStudent = inactiveStudent;
	}

	public boolean isAcademicYear() {
		return academicYear;
	}

	public void setAcademicYear(boolean academicYear) {
		this.academicYear = academicYear;
	}

	public boolean isSetCurrentProfile() {
		return setCurrentProfile;
	}

	public void setSetCurrentProfile(boolean setCurrentProfile) {
		this.setCurrentProfile = setCurrentProfile;
	}

	public boolean isNotPromotedStudents() {
		return notPromotedStudents;
	}

	public void setNotPromotedStudents(boolean notPromotedStudents) {
		this.notPromotedStudents = notPromotedStudents;
	}

	public boolean isAdmittedStudents() {
		return admittedStudents;
	}

	public void setAdmittedStudents(boolean admittedStudents) {
		this.admittedStudents = admittedStudents;
	}

	public boolean isNewAcademicYear() {
		return newAcademicYear;
	}

	public void setNewAcademicYear(boolean newAcademicYear) {
		this.newAcademicYear = newAcademicYear;
	}
	
	public String getSchoolProfileYear() {
		return schoolProfileYear;
	}


	public void setSchoolProfileYear(String schoolProfileYear) {
		this.schoolProfileYear = schoolProfileYear;
	}


	public SalarySettings getSalarySettings() {
		return salarySettings;
	}


	public void setSalarySettings(SalarySettings salarySettings) {
		this.salarySettings = salarySettings;
	}
}
