/*
 * Request-scoped backing bean for creating, editing and deleting exam configurations of the
 * current school profile, and for supplying numbered choice lists. On construction it loads the
 * profile's configurations and builds fixed test and term lists. After each change it refreshes
 * the shared ExamConfigurationService list and then reloads its own. updateTermList and
 * updateTestList size the current choice lists from the term and test counts held in currentItem.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.ExamConfiguration;
import com.sysabex.sisadmin.entity.dao.ExamConfigurationDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ExamConfigurationService;
import com.sysabex.sisadmin.service.ProfileService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("examConfigurationBean")
@Scope("request")
public class ExamConfigurationBean {

	/**
	 * The configuration being created or edited; form fields bind into it, and create or
	 * setEditItem(false) replace it with a fresh instance.
	 */
	private ExamConfiguration currentItem = new ExamConfiguration();
	private static final Log log = LogFactory.getLog(ExamConfigurationBean.class);
	private int rows;
	private boolean editItem;
	private String beanName = "examConfiguration" ;
	private List<ExamConfiguration> examConfigurationList;
	@Autowired
	private MessageSource messages;
	@Autowired
	private ExamConfigurationDao examConfigurationJpa ;
	@Autowired
	private ProfileService profileService;
	@Autowired
	private ExamConfigurationService examConfigurationService;

	/**
	 * testsList and termsList are fixed choices built at construction; the current lists depend on
	 * currentItem and stay empty until the update methods run.
	 */
	private List<SelectItem> testsList = new ArrayList<SelectItem>();
	private List<SelectItem> termsList = new ArrayList<SelectItem>();
	private List<SelectItem> currentTestsList = new ArrayList<SelectItem>();
	private List<SelectItem> currentTermsList = new ArrayList<SelectItem>();

	/**
	 * Finds all ExamConfiguration Entities and updates the ExamConfigurationList.
	 */
	@PostConstruct
	private void viewExamConfiguration(){
		// Filtered by the school profile from ProfileService, so only that school's configurations
		// are listed.
		examConfigurationList = examConfigurationJpa.findExamConfigurationEntities(profileService.getSchool().getProfile());
	}

	@PostConstruct
	public void fetchExamList(){
		testsList = new ArrayList<SelectItem>();
		// Value and label are both the number as text: tests 1 to 10, terms 1 to 4.
		for(Integer i = 1; i<=10; i++){
			testsList.add(new SelectItem(i.toString(),i.toString()));
		}
		termsList = new ArrayList<SelectItem>();
		for(Integer i = 1; i<=4; i++){
			termsList.add(new SelectItem(i.toString(),i.toString()));
		}
	}

	public void updateTermList(){
		currentTermsList = new ArrayList<SelectItem>();
		// Lists 1 up to termNo inclusive; termNo 3 gives 1, 2, 3, and a value below 1 gives an
		// empty list.
		for(Integer i = 1; i<=currentItem.getTermNo(); i++){
			currentTermsList.add(new SelectItem(i.toString(),i.toString()));
		}
	}

	public void updateTestList(){
		currentTestsList = new ArrayList<SelectItem>();
		for(Integer i = 1; i<=currentItem.getTestNo(); i++){
			currentTestsList.add(new SelectItem(i.toString(),i.toString()));
		}
	}

	/**
	 * Saves the current item to the database for the school's profile.
	 */
	public void create(){
		// The profile comes from the current school in ProfileService, not from the form, tying
		// the new row to that school.
		currentItem.setProfile(profileService.getSchool().getProfile());
		examConfigurationJpa.create(currentItem);
		JSFHelper.addSuccessMessage("Exam Configuration Added Successfully");
		// A fresh item clears the form; the service list is refreshed before this bean's own list
		// is reloaded.
		currentItem = new ExamConfiguration();
		examConfigurationService.refreshExamConfigurationList();
		viewExamConfiguration();
	}


	/**
	 * Used to delete the selected item from database
	 * @throws DataException 
	 */
	public void delete() throws DataException{
		examConfigurationJpa.destroy(currentItem.getId());
		// Looks up key data.delete with the entity name as argument, falling back to Deleted when
		// the key is missing.
		String message = messages.getMessage("data.delete", new Object[]{"ExamConfiguration"}, "Deleted", null);
		JSFHelper.addSuccessMessage(message);
		examConfigurationService.refreshExamConfigurationList();
		viewExamConfiguration();
	}

	public void update() {
		// edit returns the stored entity, which replaces currentItem so the form shows what was
		// saved.
		currentItem = examConfigurationJpa.edit(getCurrentItem());
		examConfigurationService.refreshExamConfigurationList();
		viewExamConfiguration();
		JSFHelper.addSuccessMessage("Exam Configuration Updated Successfully");
	}


	public ExamConfiguration getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(ExamConfiguration currentItem) {
		this.currentItem = currentItem;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public boolean getEditItem() {
		return editItem;
	}

	public void setEditItem(boolean editItem) {
		// Leaving edit mode discards the item being edited so the form opens blank.
		if(!editItem){
			currentItem = new ExamConfiguration();
		}
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public List<ExamConfiguration> getExamConfigurationList() {
		return examConfigurationList;
	}

	public void setExamConfigurationList(List<ExamConfiguration> examConfigurationList) {
		this.examConfigurationList = examConfigurationList;
	}

	public ExamConfigurationDao getExamConfigurationJpa() {
		return examConfigurationJpa;
	}

	public void setExamConfigurationJpa(ExamConfigurationDao examConfigurationJpa) {
		this.examConfigurationJpa = examConfigurationJpa;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public ProfileService getProfileService() {
		return profileService;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	public void setExamConfigurationService(
			ExamConfigurationService examConfigurationService) {
		this.examConfigurationService = examConfigurationService;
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

	public List<SelectItem> getCurrentTestsList() {
		return currentTestsList;
	}

	public void setCurrentTestsList(List<SelectItem> currentTestsList) {
		this.currentTestsList = currentTestsList;
	}

	public List<SelectItem> getCurrentTermsList() {
		return currentTermsList;
	}

	public void setCurrentTermsList(List<SelectItem> currentTermsList) {
		this.currentTermsList = currentTermsList;
	}

}
