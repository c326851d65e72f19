/*
 * Backs a request-scoped page for listing, adding, editing and deleting subject categories of the
 * school that ProfileService returns. On construction it refreshes the subject pick list through
 * SubService and loads that school's categories, and fetchSubjectCatList can narrow the list to
 * one grade. Each write goes through SubjectCategoryDao, posts a localized success message with
 * JSFHelper, and asks SubjectCategoryService to refresh its own category list. currentItem holds
 * the category being created or edited, and create and setEditItem(false) swap it for a blank one.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.SubjectCategory;
import com.sysabex.sisadmin.entity.dao.SubjectCategoryDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.service.SubService;
import com.sysabex.sisadmin.service.SubjectCategoryService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("subjectCategoryBean")
@Scope("request")
public class SubjectCategoryBean {

	/**
	 * Starts blank so create can persist whatever fields the page fills in.
	 */
	private SubjectCategory currentItem = new SubjectCategory();

	private final static Log log = LogFactory.getLog(SubjectCategoryBean.class);

	private int rows;

	private boolean editItem;

	private String beanName = "subjectCategory";

	private List<SubjectCategory> subjectCategoryList;

	@Autowired
	private MessageSource messages;

	@Autowired
	private SubjectCategoryDao subjectCategoryJpa;

	@Autowired
	private ProfileService profileService;

	@Autowired
	private SubjectCategoryService subjectCategoryService;

	@Autowired
	private SubService subService;

	private List<Section> sectionList = new ArrayList<Section>();

	private Grade grade;

	/**
	 * Runs once per request after injection, and again after create and delete. It always reloads
	 * the unfiltered list for the school and profile, so any grade filter from fetchSubjectCatList
	 * is dropped.
	 */
	@PostConstruct
	private void viewSubjectCategory() {
		subService.updateSubjectPickList();
		subjectCategoryList = subjectCategoryJpa.findSubjectCategoryEntities(
				profileService.getSchool(), profileService.getSchool()
						.getProfile());

	}

	public void fetchSubjectCatList() {
		// With no grade set, this falls back to the same unfiltered query used on construction.
		if (grade != null)
			subjectCategoryList = subjectCategoryJpa.findSubjectCategory(grade,
					profileService.getSchool(), profileService.getSchool()
							.getProfile());
		else {
			subjectCategoryList = subjectCategoryJpa
					.findSubjectCategoryEntities(profileService.getSchool(),
							profileService.getSchool().getProfile());
		}

	}

	/**
	 * Stamps the current school and its profile onto the item before persisting, so the page need
	 * not supply them. The message reads currentItem's name before the item is replaced by a blank
	 * one. After that the service list and the page list are reloaded and sectionList is emptied.
	 */
	public void create() {
		currentItem.setProfile(profileService.getSchool().getProfile());
		currentItem.setSchool(profileService.getSchool());
		subjectCategoryJpa.create(currentItem);
		String message = messages.getMessage("data.add", new Object[] {
				currentItem.getName(), "SubjectCategory" }, "Added", null);
		JSFHelper.addSuccessMessage(message);
		currentItem = new SubjectCategory();

		subjectCategoryService.refreshSubjectCategoryList();
		viewSubjectCategory();
		sectionList = new ArrayList<Section>();

	}

	/**
	 * If destroy throws DataException, no message is posted and nothing is reloaded. currentItem
	 * keeps the deleted item's data either way.
	 */
	public void delete() throws DataException {
		subjectCategoryJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete",
				new Object[] { "SubjectCategory" }, "Deleted", null);
		JSFHelper.addSuccessMessage(message);
		subjectCategoryService.refreshSubjectCategoryList();
		viewSubjectCategory();

	}

	/**
	 * Keeps the object that edit returns as the new currentItem, so the message shows the stored
	 * name. Unlike create and delete, this does not reload the page's own subjectCategoryList.
	 */
	public void update() {
		currentItem = subjectCategoryJpa.edit(this.getCurrentItem());

		subjectCategoryService.refreshSubjectCategoryList();
		String message = messages.getMessage("data.update", new Object[] {
				currentItem.getName(), "SubjectCategory" }, "Updated", null);
		JSFHelper.addSuccessMessage(message);

	}

	/**
	 * Shows an empty list instead of reloading it. fetchSubjectCatList or the next request fills
	 * it again.
	 */
	public void reset() {
		this.grade = null;
		subjectCategoryList = new ArrayList<SubjectCategory>();
	}

	/**
	 * @return the currentItem
	 */
	public SubjectCategory getCurrentItem() {
		return currentItem;
	}

	/**
	 * @param currentItem
	 *            the currentItem to set
	 */
	public void setCurrentItem(SubjectCategory currentItem) {
		this.currentItem = currentItem;
	}

	/**
	 * @return the rows
	 */
	public int getRows() {
		return rows;
	}

	/**
	 * @param rows
	 *            the rows to set
	 */
	public void setRows(int rows) {
		this.rows = rows;
	}

	/**
	 * @return the editItem
	 */
	public boolean getEditItem() {
		return editItem;
	}

	/**
	 * @param editItem
	 *            the editItem to set
	 */
	public void setEditItem(boolean editItem) {
		// Turning editing off discards the half-edited item, so a later create starts from a blank
		// category.
		if (!editItem)
			currentItem = new SubjectCategory();
		this.editItem = editItem;
	}

	/**
	 * @return the beanName
	 */
	public String getBeanName() {
		return beanName;
	}

	/**
	 * @param beanName
	 *            the beanName to set
	 */
	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	/**
	 * @return the subjectCategoryList
	 */
	public List<SubjectCategory> getSubjectCategoryList() {
		return subjectCategoryList;
	}

	/**
	 * @param subjectCategoryList
	 *            the subjectCategoryList to set
	 */
	public void setSubjectCategoryList(
			List<SubjectCategory> subjectCategoryList) {
		this.subjectCategoryList = subjectCategoryList;
	}

	/**
	 * @return the subjectCategoryJpa
	 */
	public SubjectCategoryDao getSubjectCategoryJpa() {
		return subjectCategoryJpa;
	}

	/**
	 * @param subjectCategoryJpa
	 *            the subjectCategoryJpa to set
	 */
	public void setSubjectCategoryJpa(SubjectCategoryDao subjectCategoryJpa) {
		this.subjectCategoryJpa = subjectCategoryJpa;
	}

	/**
	 * @param subjectCategoryService
	 *            the subjectCategoryService to set
	 */
	public void setSubjectCategoryService(
			SubjectCategoryService subjectCategoryService) {
		this.subjectCategoryService = subjectCategoryService;
	}

	/**
	 * @param messages
	 *            the messages to set
	 */
	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	/**
	 * @return the sectionList
	 */
	public List<Section> getSectionList() {
		return sectionList;
	}

	/**
	 * @param sectionList
	 *            the sectionList to set
	 */
	public void setSectionList(List<Section> sectionList) {
		this.sectionList = sectionList;
	}

	/**
	 * @return the grade
	 */
	public Grade getGrade() {
		return grade;
	}

	/**
	 * @param grade
	 *            the grade to set
	 */
	public void setGrade(Grade grade) {
		// fetchSubjectCatList reads this value, and null means no grade filter.
		this.grade = grade;
	}

}
