/*
 * Keeps, per user session, the exam configurations of the school profile returned by
 * ProfileService and turns them into JSF select items for pages. After injection,
 * initExamConfigurationService loads the configuration list once. fetchExamConfiguration then
 * loads the configuration for a chosen grade and rebuilds the numbered test and term choices from
 * its counts. switchExamConfiguration copies the current school profile's configurations to
 * another profile, skipping any already copied, which it recognises by a stored previous id. The
 * selected configuration, the select lists and the grade live in fields that pages read and write
 * through the getters and setters.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.ExamConfiguration;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.dao.ExamConfigurationDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * Session scope gives each HTTP session its own instance. The selected configuration and the test
 * and term lists therefore persist across one user's requests and are not shared between users.
 */
@Service(value = "examConfigurationService")
@Scope("session")
public class ExamConfigurationService {

	/**
	 * Select items whose values are ExamConfiguration entities and whose labels are their names;
	 * updateExamConfigurationList rebuilds it.
	 */
	private List<SelectItem> examConfigurationList;

	@Autowired
	ExamConfigurationDao examConfigurationJpa;

	@Autowired
	private MessageSource messages;

	@Autowired
	private ProfileService profileService;

	/**
	 * The configuration currently in use. updateExamConfigurationList sets it to the last listed
	 * entity, fetchExamConfiguration replaces it for a grade, and a page may set it through the
	 * setter.
	 */
	private ExamConfiguration examConfiguration;

	/**
	 * Held only for pages through getGrade and setGrade; fetchExamConfiguration takes its grade as
	 * a parameter instead of reading this field.
	 */
	private Grade grade;
	
	/**
	 * Choices from 1 to testNo as strings. It starts as an empty list so pages can render before
	 * any configuration has been fetched.
	 */
	private List<SelectItem> testsList = new ArrayList<SelectItem>();
	
	private List<SelectItem> termsList = new ArrayList<SelectItem>();

	public ExamConfigurationService() {
		super();
	}

	@PostConstruct
	public void initExamConfigurationService() {
		updateExamConfigurationList();
	}

	/**
	 * Rebuilds the select list from the DAO and leaves examConfiguration pointing at the last
	 * entity in the result: after loading configurations A, B and C, the current configuration is
	 * C. A non-null empty result yields an empty list and no message; only a null result triggers
	 * the no-records message.
	 */
	public void updateExamConfigurationList() {
		List<ExamConfiguration> cList = examConfigurationJpa.findExamConfigurationEntities(profileService.getSchool().getProfile());
		examConfigurationList = new ArrayList<SelectItem>();
		if (cList != null) {
			for (ExamConfiguration examConfigure : cList) {
				examConfigurationList.add(new SelectItem(examConfigure, examConfigure.getName()));
				// Overwritten on every pass, so only the final entity remains selected after the
				// loop.
				examConfiguration = examConfigure;
			}
			// Returning here keeps the no-records message for the null case only.
			return;
		}
		// If no records are found add a success message
		String message = messages.getMessage("data.checkForNoRecords", new Object[] { "ExamConfigurations" }, "CheckForNoRecords", null);
		JSFHelper.addSuccessMessage(message);

	}

	public void refreshExamConfigurationList() {
		updateExamConfigurationList();
	}

	/**
	 * Builds term choices from 1 to termNo, with identical value and label strings: termNo 3 gives
	 * "1", "2", "3", and 0 gives an empty list. The parameter shadows the field, so the
	 * configuration passed in is used, not the stored one. A null configuration leaves the
	 * previous list untouched, and getTermNo must not return null because the loop comparison
	 * unboxes it.
	 */
	public void updateTermsList(ExamConfiguration examConfiguration){
		if(examConfiguration != null){
		Integer term = examConfiguration.getTermNo();
		termsList = new ArrayList<SelectItem>();
		for(Integer i = 1; i<=term; i++){
			termsList.add(new SelectItem(i.toString(), i.toString()));
		}
		}
		
	}
	/**
	 * Same construction as updateTermsList, driven by testNo: testNo 4 gives "1" to "4", and a
	 * null configuration keeps the earlier test list.
	 */
	public void updateTestsList(ExamConfiguration examConfiguration){
		if(examConfiguration != null){
			Integer test = examConfiguration.getTestNo();
			testsList = new ArrayList<SelectItem>();
			for(Integer i = 1; i<=test; i++){
				testsList.add(new SelectItem(i.toString(), i.toString()));
			}
		}
	}
	
	/**
	 * Looks up the configuration for the grade within the current school profile, stores it as the
	 * current configuration, then derives both select lists from it. If the lookup returns null,
	 * the current configuration becomes null while the test and term lists keep their earlier
	 * contents, because both update methods skip a null argument.
	 */
	public void fetchExamConfiguration(Grade grade) {
		examConfiguration = examConfigurationJpa.fetchExamConfigurationByGrade(grade, profileService.getSchool().getProfile());
		updateTestsList(examConfiguration);
		updateTermsList(examConfiguration);
	}

	/**
	 * Copies the current school profile's configurations into scProfile. For each source,
	 * findExamConfigurationByPrevId checks whether scProfile already holds an entity whose prevId
	 * equals the source's id, and a copy is built only when none is found. Running the method
	 * twice therefore adds nothing for sources copied the first time. All new copies go to the DAO
	 * in one create call, made even when the list is empty.
	 */
	public void switchExamConfiguration(Profile scProfile) {
		// This local list shadows the examConfigurationList field, which the method leaves
		// unchanged.
		List<ExamConfiguration> examConfigurationList = examConfigurationJpa.findExamConfigurationEntities(profileService.getSchool().getProfile());
		List<ExamConfiguration> newExamConfigurationList = new ArrayList<ExamConfiguration>();
		for (ExamConfiguration examConfiguration : examConfigurationList) {
			ExamConfiguration newExamConfiguration = new ExamConfiguration();
			ExamConfiguration examConfigurationExist = examConfigurationJpa.findExamConfigurationByPrevId(scProfile, examConfiguration.getId());
			if (examConfigurationExist == null) {
				// Storing the source id here is what lets the existence check above recognise this
				// copy on later runs.
				newExamConfiguration.setPrevId(examConfiguration.getId());
				// The copy is owned by the target profile, not by the source's profile.
				newExamConfiguration.setProfile(scProfile);//Set School Profile
				newExamConfiguration.setExam1Name(examConfiguration.getExam1Name());
				newExamConfiguration.setExam1Term1Percent(examConfiguration.getExam1Term1Percent());
				newExamConfiguration.setExam1Term2Percent(examConfiguration.getExam1Term2Percent());
				newExamConfiguration.setExam1Term3Percent(examConfiguration.getExam1Term3Percent());
				newExamConfiguration.setExam1Term4Percent(examConfiguration.getExam1Term4Percent());
				newExamConfiguration.setExam1Test10Percent(examConfiguration.getExam1Test10Percent());
				newExamConfiguration.setExam1Test1Percent(examConfiguration.getExam1Test1Percent());
				newExamConfiguration.setExam1Test2Percent(examConfiguration.getExam1Test2Percent());
				newExamConfiguration.setExam1Test3Percent(examConfiguration.getExam1Test3Percent());
				newExamConfiguration.setExam1Test4Percent(examConfiguration.getExam1Test4Percent());
				newExamConfiguration.setExam1Test5Percent(examConfiguration.getExam1Test5Percent());
				newExamConfiguration.setExam1Test6Percent(examConfiguration.getExam1Test6Percent());
				newExamConfiguration.setExam1Test7Percent(examConfiguration.getExam1Test7Percent());
				newExamConfiguration.setExam1Test8Percent(examConfiguration.getExam1Test8Percent());
				newExamConfiguration.setExam1Test9Percent(examConfiguration.getExam1Test9Percent());
				newExamConfiguration.setExam2Name(examConfiguration.getExam2Name());
				newExamConfiguration.setExam2Term1Percent(examConfiguration.getExam2Term1Percent());
				newExamConfiguration.setExam2Term2Percent(examConfiguration.getExam2Term2Percent());
				newExamConfiguration.setExam2Term3Percent(examConfiguration.getExam2Term3Percent());
				newExamConfiguration.setExam2Term4Percent(examConfiguration.getExam2Term4Percent());
				newExamConfiguration.setExam2Test10Percent(examConfiguration.getExam2Test10Percent());
				newExamConfiguration.setExam2Test1Percent(examConfiguration.getExam2Test1Percent());
				newExamConfiguration.setExam2Test2Percent(examConfiguration.getExam2Test2Percent());
				newExamConfiguration.setExam2Test3Percent(examConfiguration.getExam2Test3Percent());
				newExamConfiguration.setExam2Test4Percent(examConfiguration.getExam2Test4Percent());
				newExamConfiguration.setExam2Test5Percent(examConfiguration.getExam2Test5Percent());
				newExamConfiguration.setExam2Test6Percent(examConfiguration.getExam2Test6Percent());
				newExamConfiguration.setExam2Test7Percent(examConfiguration.getExam2Test7Percent());
				newExamConfiguration.setExam2Test8Percent(examConfiguration.getExam2Test8Percent());
				newExamConfiguration.setExam2Test9Percent(examConfiguration.getExam2Test9Percent());
				newExamConfiguration.setExam3Name(examConfiguration.getExam3Name());
				newExamConfiguration.setExam3Term1Percent(examConfiguration.getExam3Term1Percent());
				newExamConfiguration.setExam3Term2Percent(examConfiguration.getExam3Term2Percent());
				newExamConfiguration.setExam3Term3Percent(examConfiguration.getExam3Term3Percent());
				newExamConfiguration.setExam3Term4Percent(examConfiguration.getExam3Term4Percent());
				newExamConfiguration.setExam3Test10Percent(examConfiguration.getExam3Test10Percent());
				newExamConfiguration.setExam3Test1Percent(examConfiguration.getExam3Test1Percent());
				newExamConfiguration.setExam3Test2Percent(examConfiguration.getExam3Test2Percent());
				newExamConfiguration.setExam3Test3Percent(examConfiguration.getExam3Test3Percent());
				newExamConfiguration.setExam3Test4Percent(examConfiguration.getExam3Test4Percent());
				newExamConfiguration.setExam3Test5Percent(examConfiguration.getExam3Test5Percent());
				newExamConfiguration.setExam3Test6Percent(examConfiguration.getExam3Test6Percent());
				newExamConfiguration.setExam3Test7Percent(examConfiguration.getExam3Test7Percent());
				newExamConfiguration.setExam3Test8Percent(examConfiguration.getExam3Test8Percent());
				newExamConfiguration.setExam3Test9Percent(examConfiguration.getExam3Test9Percent());
				newExamConfiguration.setExam4Name(examConfiguration.getExam4Name());
				newExamConfiguration.setExam4Term1Percent(examConfiguration.getExam4Term1Percent());
				newExamConfiguration.setExam4Term2Percent(examConfiguration.getExam4Term2Percent());
				newExamConfiguration.setExam4Term3Percent(examConfiguration.getExam4Term3Percent());
				newExamConfiguration.setExam4Term4Percent(examConfiguration.getExam4Term4Percent());
				newExamConfiguration.setExam4Test10Percent(examConfiguration.getExam4Test10Percent());
				newExamConfiguration.setExam4Test1Percent(examConfiguration.getExam4Test1Percent());
				newExamConfiguration.setExam4Test2Percent(examConfiguration.getExam4Test2Percent());
				newExamConfiguration.setExam4Test3Percent(examConfiguration.getExam4Test3Percent());
				newExamConfiguration.setExam4Test4Percent(examConfiguration.getExam4Test4Percent());
				newExamConfiguration.setExam4Test5Percent(examConfiguration.getExam4Test5Percent());
				newExamConfiguration.setExam4Test6Percent(examConfiguration.getExam4Test6Percent());
				newExamConfiguration.setExam4Test7Percent(examConfiguration.getExam4Test7Percent());
				newExamConfiguration.setExam4Test8Percent(examConfiguration.getExam4Test8Percent());
				newExamConfiguration.setExam4Test9Percent(examConfiguration.getExam4Test9Percent());
				newExamConfiguration.setExam5Name(examConfiguration.getExam5Name());
				newExamConfiguration.setExam5Term1Percent(examConfiguration.getExam5Term1Percent());
				newExamConfiguration.setExam5Term2Percent(examConfiguration.getExam5Term2Percent());
				newExamConfiguration.setExam5Term3Percent(examConfiguration.getExam5Term3Percent());
				newExamConfiguration.setExam5Term4Percent(examConfiguration.getExam5Term4Percent());
				newExamConfiguration.setExam5Test10Percent(examConfiguration.getExam5Test10Percent());
				newExamConfiguration.setExam5Test1Percent(examConfiguration.getExam5Test1Percent());
				newExamConfiguration.setExam5Test2Percent(examConfiguration.getExam5Test2Percent());
				newExamConfiguration.setExam5Test3Percent(examConfiguration.getExam5Test3Percent());
				newExamConfiguration.setExam5Test4Percent(examConfiguration.getExam5Test4Percent());
				newExamConfiguration.setExam5Test5Percent(examConfiguration.getExam5Test5Percent());
				newExamConfiguration.setExam5Test6Percent(examConfiguration.getExam5Test6Percent());
				newExamConfiguration.setExam5Test7Percent(examConfiguration.getExam5Test7Percent());
				newExamConfiguration.setExam5Test8Percent(examConfiguration.getExam5Test8Percent());
				newExamConfiguration.setExam5Test9Percent(examConfiguration.getExam5Test9Percent());
				newExamConfiguration.setExam6Term1Percent(examConfiguration.getExam6Term1Percent());
				newExamConfiguration.setExam6Term2Percent(examConfiguration.getExam6Term2Percent());
				newExamConfiguration.setExam6Term3Percent(examConfiguration.getExam6Term3Percent());
				newExamConfiguration.setExam6Term4Percent(examConfiguration.getExam6Term4Percent());
				newExamConfiguration.setExam6Test10Percent(examConfiguration.getExam6Test10Percent());
				newExamConfiguration.setExam6Test1Percent(examConfiguration.getExam6Test1Percent());
				newExamConfiguration.setExam6Test2Percent(examConfiguration.getExam6Test2Percent());
				newExamConfiguration.setExam6Test3Percent(examConfiguration.getExam6Test3Percent());
				newExamConfiguration.setExam6Test4Percent(examConfiguration.getExam6Test4Percent());
				newExamConfiguration.setExam6Test5Percent(examConfiguration.getExam6Test5Percent());
				newExamConfiguration.setExam6Test6Percent(examConfiguration.getExam6Test6Percent());
				newExamConfiguration.setExam6Test7Percent(examConfiguration.getExam6Test7Percent());
				newExamConfiguration.setExam6Test8Percent(examConfiguration.getExam6Test8Percent());
				newExamConfiguration.setExam6Test9Percent(examConfiguration.getExam6Test9Percent());
				newExamConfiguration.setExam7Term1Percent(examConfiguration.getExam7Term1Percent());
				newExamConfiguration.setExam7Term2Percent(examConfiguration.getExam7Term2Percent());
				newExamConfiguration.setExam7Term3Percent(examConfiguration.getExam7Term3Percent());
				newExamConfiguration.setExam7Term4Percent(examConfiguration.getExam7Term4Percent());
				newExamConfiguration.setExam7Test10Percent(examConfiguration.getExam7Test10Percent());
				newExamConfiguration.setExam7Test1Percent(examConfiguration.getExam7Test1Percent());
				newExamConfiguration.setExam7Test2Percent(examConfiguration.getExam7Test2Percent());
				newExamConfiguration.setExam7Test3Percent(examConfiguration.getExam7Test3Percent());
				newExamConfiguration.setExam7Test4Percent(examConfiguration.getExam7Test4Percent());
				newExamConfiguration.setExam7Test5Percent(examConfiguration.getExam7Test5Percent());
				newExamConfiguration.setExam7Test6Percent(examConfiguration.getExam7Test6Percent());
				newExamConfiguration.setExam7Test7Percent(examConfiguration.getExam7Test7Percent());
				newExamConfiguration.setExam7Test8Percent(examConfiguration.getExam7Test8Percent());
				newExamConfiguration.setExam7Test9Percent(examConfiguration.getExam7Test9Percent());
				// Grade, termNo and testNo are carried over unchanged, so updateTermsList and
				// updateTestsList build the same choices from a copy as from its source.
				newExamConfiguration.setGrade(examConfiguration.getGrade());
				newExamConfiguration.setReportCardName(examConfiguration.getReportCardName());
				newExamConfiguration.setTermName(examConfiguration.getTermName());
				newExamConfiguration.setTermReportCardName(examConfiguration.getTermReportCardName());
				newExamConfiguration.setTermNo(examConfiguration.getTermNo());
				newExamConfiguration.setTermOneDate(examConfiguration.getTermOneDate());
				newExamConfiguration.setTermTwoDate(examConfiguration.getTermTwoDate());
				newExamConfiguration.setTestName(examConfiguration.getTestName());
				newExamConfiguration.setTestNo(examConfiguration.getTestNo());
				newExamConfiguration.setTestReportCardName(examConfiguration.getTestReportCardName());
				newExamConfigurationList.add(newExamConfiguration);
			}
		}
		examConfigurationJpa.create(newExamConfigurationList);
	}

	public List<SelectItem> getExamConfigurationList() {
		return examConfigurationList;
	}

	public void setExamConfigurationList(List<SelectItem> examConfigurationList) {
		this.examConfigurationList = examConfigurationList;
	}

	public void setExamConfigurationJpa(ExamConfigurationDao examConfigurationJpa) {
		this.examConfigurationJpa = examConfigurationJpa;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	public ExamConfiguration getExamConfiguration() {
		return examConfiguration;
	}

	/**
	 * Setting the configuration here does not rebuild the test and term lists; callers that depend
	 * on them must call updateTestsList and updateTermsList themselves.
	 */
	public void setExamConfiguration(ExamConfiguration examConfiguration) {
		this.examConfiguration = examConfiguration;
	}

	public Grade getGrade() {
		return grade;
	}

	public void setGrade(Grade grade) {
		this.grade = grade;
	}

	public List<SelectItem> getTestsList() {
		return testsList;
	}

	public void setTestsList(List<SelectItem> testsList) {
		this.testsList = testsList;
	}

	public List<SelectItem> getTermsList() {
		return termsList;
	}

	public void setTermsList(List<SelectItem> termsList) {
		this.termsList = termsList;
	}


}
