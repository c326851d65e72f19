/*
 * Request-scoped backing bean for maintaining subjects of the current school's profile and the
 * subject groups attached to each. The bean fills the subject list and the full group list on
 * construction. Create, update and delete persist through SubjectDao, ask SubService to refresh
 * its subject list, and, for create and delete, reload both lists here. The orderId range rule
 * shared with the subgroup bean chooses an extra message. The group methods change only the
 * in-memory currentItem, which is persisted on the next create or update.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Subject;
import com.sysabex.sisadmin.entity.SubjectGroup;
import com.sysabex.sisadmin.entity.dao.SubjectDao;
import com.sysabex.sisadmin.entity.dao.SubjectGroupDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.service.SubService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("subjectBean")
@Scope("request")
public class SubjectBean {
	/**
	 * Form-bound subject; its group list may be null, which each group method handles.
	 */
	private Subject currentItem = new Subject();
	@Autowired
	private SubjectDao subJpa;

	@Autowired
	private SubService subService;

	@Autowired
	private MessageSource messages;
	@Autowired
	private SubjectGroupDao subjectGroupJpa;
	
	@Autowired
	private ProfileService profileService;

	public void setSubService(SubService subService) {
		this.subService = subService;
	}

	private static final Log log = LogFactory.getLog(SubjectBean.class);
	private int rows;
	private boolean editItem;
	private String beanName = "subject";
	/**
	 * Subjects are filtered by the school's profile, while subjectGroupList holds every group and
	 * serves as the pool offered for adding.
	 */
	private List<Subject> subjectList;
	private List<SubjectGroup> subjectGroupList;
	/**
	 * Single group chosen on the page for addSubjectGroup or removeSubjectGroup.
	 */
	private SubjectGroup subjectGroup;

	/**
	 * Both lists are replaced with fresh query results, which discards any removals made to
	 * subjectGroupList earlier in the request.
	 */
	@PostConstruct
	private void viewSubject() {
		subjectList = subJpa.findSubjectEntities(profileService.getSchool().getProfile());
		subjectGroupList = subjectGroupJpa.findSubjectGroupEntities();
	}

	/**
	 * The profile is set before persisting so the new subject appears in the profile-filtered
	 * reload; orderId 20, for example, adds the subject.partA message.
	 */
	public void create() {
		currentItem.setProfile(profileService.getSchool().getProfile());
		subJpa.create(currentItem);
		String message = messages.getMessage("data.add", new Object[] { currentItem.getName(), "Subject" }, "Added",
				null);
		JSFHelper.addSuccessMessage(message);
		if (currentItem.getOrderId() > 0 && currentItem.getOrderId() <= 30) {
			message = messages.getMessage("subject.partA", new Object[] { currentItem.getName() }, "Part-A", null);
			JSFHelper.addSuccessMessage(message);
		} else if (currentItem.getOrderId()  > 30 && currentItem.getOrderId() <= 50) {
			message = messages.getMessage("subject.partB", new Object[] { currentItem.getName() }, "Part-B", null);
			JSFHelper.addSuccessMessage(message);
		} else if (currentItem.getOrderId() > 50) {
			message = messages.getMessage("subject.partC", new Object[] { currentItem.getName() }, "Part-C", null);
			JSFHelper.addSuccessMessage(message);
		}
		currentItem = new Subject();
		subService.refreshSubjectList();
		viewSubject();
	}

	public void delete() throws DataException {
		subJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete", new Object[] { "Subject" }, "Deleted", null);
		JSFHelper.addSuccessMessage(message);
		subService.refreshSubjectList();
		viewSubject();
	}

	/**
	 * SubService is refreshed before the messages, and unlike create and delete, the local lists
	 * are not reloaded.
	 */
	public void update() {
		currentItem = subJpa.edit(getCurrentItem());
		subService.refreshSubjectList();
		String message = messages.getMessage("data.update", new Object[] { currentItem.getName(), "Subject" }, "Updated",
				null);
		JSFHelper.addSuccessMessage(message);
		if (getCurrentItem().getOrderId() > 0 && getCurrentItem().getOrderId() <= 30) {
			message = messages.getMessage("subject.updatepartA", new Object[] { currentItem.getName() }, "Updated",
					null);
			JSFHelper.addSuccessMessage(message);
		} else if (getCurrentItem().getOrderId() > 30 && getCurrentItem().getOrderId() <= 50) {
			message = messages.getMessage("subject.updatepartB", new Object[] { currentItem.getName() }, "Updated",
					null);
			JSFHelper.addSuccessMessage(message);

		
		} else if (getCurrentItem().getOrderId() > 50) {			
				message = messages.getMessage("subject.updatepartC", new Object[] { currentItem.getName() }, "Updated",
						null);
				JSFHelper.addSuccessMessage(message);
			
		}
	}

	/**
	 * Only adds a message for the orderId range; it neither blocks saving nor changes the item,
	 * and orderId zero or less adds nothing.
	 */
	public void validateSubjectWeight() {
		if (currentItem.getOrderId() > 0 && currentItem.getOrderId() <= 30) {
			String message = messages.getMessage("subject.validatepartA", new Object[] { currentItem.getName() },
					"validate", null);
			JSFHelper.addSuccessMessage(message);
		} else if (currentItem.getOrderId() > 30 && currentItem.getOrderId() <= 50) {
			String message = messages.getMessage("subject.validatepartB", new Object[] { currentItem.getName() },
					"validate", null);
			JSFHelper.addSuccessMessage(message);
		} else if (currentItem.getOrderId() > 50) {
			String message = messages.getMessage("subject.validatepartC", new Object[] { currentItem.getName() },
					"validate", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	/**
	 * When the subject has no groups, it receives the pool list object itself; the reload then
	 * gives the field a new list, so the subject keeps the old one.
	 */
	public void addAllSubjectGroup() {
		if (currentItem.getSubjectGroups() != null) {
			currentItem.getSubjectGroups().addAll(subjectGroupList);
		} else {
			currentItem.setSubjectGroups(subjectGroupList);
		}
		subjectGroupList = null;
		refreshSubject();
	}

	/**
	 * Creates the subject's group list when it is null; removing the choice must follow the
	 * reload, because the reload replaces subjectGroupList.
	 */
	public void addSubjectGroup() {
		if (currentItem.getSubjectGroups() != null) {
			currentItem.getSubjectGroups().add(subjectGroup);
		} else {
			List<SubjectGroup> subGrpList = new ArrayList<SubjectGroup>();
			subGrpList.add(subjectGroup);
			currentItem.setSubjectGroups(subGrpList);
		}
		// The chosen group is taken out of the list of groups on offer after the reload.
		refreshSubject();
		subjectGroupList.remove(subjectGroup);
	}

	/**
	 * Sets null rather than an empty list; the add methods handle null by creating or assigning a
	 * list.
	 */
	public void removeAllSubjectGroup() {
		currentItem.setSubjectGroups(null);
	}

	/**
	 * Does nothing when the subject has no groups; removal matches by SubjectGroup equality.
	 */
	public void removeSubjectGroup() {
		if (currentItem.getSubjectGroups() != null) {
			currentItem.getSubjectGroups().remove(subjectGroup);
		}
	}

	/**
	 * Public entry point for the page to reload both lists without saving.
	 */
	public void refreshSubject() {
		viewSubject();
	}

	public Subject getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(Subject currentItem) {
		this.currentItem = currentItem;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public boolean isEditItem() {
		return editItem;
	}

	/**
	 * Leaving edit mode swaps in a blank subject so the form clears.
	 */
	public void setEditItem(boolean editItem) {
		if (!editItem) {
			currentItem = new Subject();
		}
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public List<Subject> getSubjectList() {
		return subjectList;
	}

	public void setSubjectList(List<Subject> subjectList) {
		this.subjectList = subjectList;
	}

	public void setSubJpa(SubjectDao subJpa) {
		this.subJpa = subJpa;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public List<SubjectGroup> getSubjectGroupList() {
		return subjectGroupList;
	}

	public void setSubjectGroupList(List<SubjectGroup> subjectGroupList) {
		this.subjectGroupList = subjectGroupList;
	}

	public void setSubjectGroupJpa(SubjectGroupDao subjectGroupJpa) {
		this.subjectGroupJpa = subjectGroupJpa;
	}

	public SubjectGroup getSubjectGroup() {
		return subjectGroup;
	}

	public void setSubjectGroup(SubjectGroup subjectGroup) {
		this.subjectGroup = subjectGroup;
	}

}
