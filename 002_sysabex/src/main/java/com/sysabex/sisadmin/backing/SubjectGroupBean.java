/*
 * Backs a request-scoped page for managing subject groups and the sub-groups attached to each
 * group. Construction loads the group and sub-group lists from their DAOs, and create, delete and
 * refreshSubjectGroup load both again. create, update and validateSubjectWeight post a message
 * chosen by the item's orderId band. The add and remove methods only change currentItem's
 * sub-group collection in memory and call no DAO. create and update are the methods that pass
 * currentItem to one.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.SubjectGroup;
import com.sysabex.sisadmin.entity.SubjectSubGroup;
import com.sysabex.sisadmin.entity.dao.SubjectGroupDao;
import com.sysabex.sisadmin.entity.dao.SubjectSubGroupDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("subjectGroupBean")
@Scope("request")
public class SubjectGroupBean {

	private SubjectGroup currentItem = new SubjectGroup();

	@Autowired
	private SubjectGroupDao subjectGroupJpa;
	
	@Autowired
	private MessageSource messages;

	private final static Log log = LogFactory.getLog(SubjectBean.class);

	private int rows;

	private boolean editItem;

	private String beanName = "subjectGroup";

	private List<SubjectGroup> subjectGroupList;

	private List<SubjectSubGroup> subjectSubGroupList;

	/**
	 * This is the single sub-group that addSubjectSubGroup and removeSubjectSubGroup act on.
	 */
	private SubjectSubGroup subjectSubGroup;

	/**
	 * @return the subjectSubGroup
	 */
	public SubjectSubGroup getSubjectSubGroup() {
		return subjectSubGroup;
	}

	/**
	 * @param subjectSubGroup
	 *            the subjectSubGroup to set
	 */
	public void setSubjectSubGroup(SubjectSubGroup subjectSubGroup) {
		this.subjectSubGroup = subjectSubGroup;
	}

	@Autowired
	private SubjectSubGroupDao subjectSubGroupJpa;

	@PostConstruct
	private void viewSubjectGroup() {
		subjectGroupList = subjectGroupJpa.findSubjectGroupEntities();
		subjectSubGroupList = subjectSubGroupJpa.findSubjectSubGroupEntities();
	}

	/**
	 * Persists first, then reports. The orderId band picks an extra message: 1 to 30 gives part A,
	 * 31 to 50 part B, and above 50 part C. Zero or a negative value adds none. For example,
	 * orderId 45 fails the first test but passes 30 < 45 <= 50, so subject.partB is shown.
	 * Afterwards the item is replaced by a blank group and the lists are reloaded.
	 */
	public void create() {
		subjectGroupJpa.create(currentItem);
		String message = messages.getMessage("data.add", new Object[] {
				currentItem.getName(), "Subject" }, "Added", null);
		JSFHelper.addSuccessMessage(message);
		if (currentItem.getOrderId() > 0 && currentItem.getOrderId() <= 30) {
			message = messages.getMessage("subject.partA", new Object[] {
					currentItem.getName() }, "Part-A", null);
			JSFHelper.addSuccessMessage(message);
		} else if (currentItem.getOrderId() > 30 && currentItem.getOrderId() <= 50) {
			message = messages.getMessage("subject.partB", new Object[] {
					 currentItem.getName() }, "Part-B", null);
			JSFHelper.addSuccessMessage(message);
		} else if (currentItem.getOrderId() > 50) {
			message = messages.getMessage("subject.partC", new Object[] {
					currentItem.getName() }, "Part-C", null);
			JSFHelper.addSuccessMessage(message);
		}
		currentItem = new SubjectGroup();
		viewSubjectGroup();
		refreshSubjectGroup();

	}

	/**
	 * If destroy throws DataException, no message is posted and nothing is reloaded. currentItem
	 * still holds the deleted group's data.
	 */
	public void delete() throws DataException {
		subjectGroupJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete",
				new Object[] { "Subject" }, "Deleted", null);
		JSFHelper.addSuccessMessage(message);
		viewSubjectGroup();

	}

	/**
	 * The band checks read currentItem after it is replaced by edit's result, so they use the
	 * orderId that edit returned. The bands match create, but the messages use the
	 * subject.updatepart keys.
	 */
	public void update() {
		currentItem = subjectGroupJpa.edit(this.getCurrentItem());

		String message = messages.getMessage("data.update", new Object[] {
				currentItem.getName(), "Subject" }, "Updated", null);
		JSFHelper.addSuccessMessage(message);

		if (this.getCurrentItem().getOrderId() > 0 && this.getCurrentItem().getOrderId() <= 30) {
			message = messages.getMessage("subject.updatepartA", new Object[] {
					 currentItem.getName() }, "Updated", null);
			JSFHelper.addSuccessMessage(message);
		} else if (this.getCurrentItem().getOrderId() > 30 && this.getCurrentItem()
				.getOrderId() <= 50) {
			message = messages.getMessage("subject.updatepartB", new Object[] {
					 currentItem.getName() }, "Updated", null);
			JSFHelper.addSuccessMessage(message);
		} else if (this.getCurrentItem().getOrderId() > 50) {
			message = messages.getMessage("subject.updatepartC", new Object[] {
					 currentItem.getName() }, "Updated", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	/**
	 * Only posts a message and changes no state. For instance, orderId 51 reaches the last branch
	 * and shows subject.validatepartC.
	 */
	public void validateSubjectWeight() {
		// the part the group's order falls in, as the subjects' own check tells it
		if (currentItem.getOrderId() > 0 && currentItem.getOrderId() <= 30) {
			JSFHelper.addSuccessMessage(messages.getMessage("subject.validatepartA", new Object[] { currentItem.getName() }, "validate", null));
		} else if (currentItem.getOrderId() > 30 && currentItem.getOrderId() <= 50) {
			JSFHelper.addSuccessMessage(messages.getMessage("subject.validatepartB", new Object[] { currentItem.getName() }, "validate", null));
		} else if (currentItem.getOrderId() > 50) {
			JSFHelper.addSuccessMessage(messages.getMessage("subject.validatepartC", new Object[] { currentItem.getName() }, "validate", null));
		}
	}

	/**
	 * @return the currentItem
	 */
	public SubjectGroup getCurrentItem() {
		return currentItem;
	}

	/**
	 * @param currentItem
	 *            the currentItem to set
	 */
	public void setCurrentItem(SubjectGroup currentItem) {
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
	public boolean isEditItem() {
		return editItem;
	}

	/**
	 * @param editItem
	 *            the editItem to set
	 */
	public void setEditItem(boolean editItem) {
		// Switching editing off replaces currentItem with a blank group. Any unsaved sub-group
		// changes from the add and remove methods are lost.
		if (!editItem)
			currentItem = new SubjectGroup();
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
	 * @return the subjectGroupList
	 */
	public List<SubjectGroup> getSubjectGroupList() {
		return subjectGroupList;
	}

	/**
	 * @param subjectGroupList
	 *            the subjectGroupList to set
	 */
	public void setSubjectGroupList(List<SubjectGroup> subjectGroupList) {
		this.subjectGroupList = subjectGroupList;
	}

	/**
	 * @param subjectGroupJpa
	 *            the subjectGroupJpa to set
	 */
	public void setSubjectGroupJpa(SubjectGroupDao subjectGroupJpa) {
		this.subjectGroupJpa = subjectGroupJpa;
	}

	/**
	 * @param messages
	 *            the messages to set
	 */
	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	/**
	 * @param subjectSubGroupJpa
	 *            the subjectSubGroupJpa to set
	 */
	public void setSubjectSubGroupJpa(SubjectSubGroupDao subjectSubGroupJpa) {
		this.subjectSubGroupJpa = subjectSubGroupJpa;
	}

	/**
	 * @return the subjectSubGroupList
	 */
	public List<SubjectSubGroup> getSubjectSubGroupList() {
		return subjectSubGroupList;
	}

	/**
	 * @param subjectSubGroupList
	 *            the subjectSubGroupList to set
	 */
	public void setSubjectSubGroupList(
			List<SubjectSubGroup> subjectSubGroupList) {
		this.subjectSubGroupList = subjectSubGroupList;
	}

	/**
	 * If the item already has a collection, every available sub-group is appended to it. Otherwise
	 * the list object itself becomes the item's collection. The field is then nulled so the page
	 * no longer holds that object, and refreshSubjectGroup assigns a freshly loaded list.
	 */
	public void addAllSubjectSubGroup() {
		if (currentItem.getSubjectGroupCategory() != null)
			currentItem.getSubjectGroupCategory().addAll(subjectSubGroupList);
		else
			currentItem.setSubjectGroupCategory(subjectSubGroupList);
		subjectSubGroupList = null;
		refreshSubjectGroup();
	}

	/**
	 * Creates the collection when currentItem has none, then takes the sub-group off the available
	 * list. The refresh that follows reassigns subjectSubGroupList from the DAO, which replaces
	 * the list the removal was made on.
	 */
	public void addSubjectSubGroup() {
		if (currentItem.getSubjectGroupCategory() != null)
			currentItem.getSubjectGroupCategory().add(subjectSubGroup);
		else {
			List<SubjectSubGroup> subGrpList = new ArrayList<>();
			subGrpList.add(subjectSubGroup);
			currentItem.setSubjectGroupCategory(subGrpList);
		}

		subjectSubGroupList.remove(subjectSubGroup);
		refreshSubjectGroup();

	}

	/**
	 * Sets the collection to null rather than to an empty list. Both add methods handle null by
	 * building or assigning a new collection.
	 */
	public void removeAllSubjectSubGroup() {
		currentItem.setSubjectGroupCategory(null);
	}

	/**
	 * Does nothing when the item has no collection. The available list is left unchanged.
	 */
	public void removeSubjectSubGroup() {
		if (currentItem.getSubjectGroupCategory() != null)
			currentItem.getSubjectGroupCategory().remove(subjectSubGroup);
	}

	/**
	 * A public way to reload both lists through the private viewSubjectGroup.
	 */
	public void refreshSubjectGroup() {
		viewSubjectGroup();
	}
}
