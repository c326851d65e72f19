/*
 * Request-scoped backing bean for listing, adding, editing and deleting SubjectSubGroup records.
 * The full list is loaded on construction and reloaded after create and delete. Each action adds a
 * success message through MessageSource, whose default text is shown when the key is missing. The
 * item's orderId then picks one more message: 1 to 30, 31 to 50, or above 50, with zero or less
 * adding none.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.SubjectSubGroup;
import com.sysabex.sisadmin.entity.dao.SubjectSubGroupDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("subjectSubGroupBean")
@Scope("request")
public class SubjecSubGroupBean {

	/**
	 * Form-bound item that create, update and delete act on; a fresh request starts with an empty
	 * one.
	 */
	private SubjectSubGroup currentItem = new SubjectSubGroup();

	@Autowired
	private SubjectSubGroupDao subjectSubGroupJpa;

	@Autowired
	private MessageSource messages;

	private static final Log log = LogFactory.getLog(SubjectBean.class);
	private int rows;
	private boolean editItem;
	private String beanName = "subject";
	private List<SubjectSubGroup> subjectSubGroupList;

	/**
	 * Fetches every subgroup with no profile filter, unlike SubjectBean.
	 */
	@PostConstruct
	private void viewSubjectSubGroup() {
		subjectSubGroupList = subjectSubGroupJpa.findSubjectSubGroupEntities();
	}

	/**
	 * For example, orderId 40 fails the first range, passes 31 to 50 and adds the subject.partB
	 * message. The item is then replaced with a blank one so the form clears, and the list is
	 * reloaded to show the new row.
	 */
	public void create() {
		subjectSubGroupJpa.create(currentItem);
		String message = messages.getMessage("data.add", new Object[] { currentItem.getName(), "Subject" }, "Added",
				null);
		JSFHelper.addSuccessMessage(message);
		if (currentItem.getOrderId() > 0 && currentItem.getOrderId() <= 30) {
			message = messages.getMessage("subject.partA", new Object[] { currentItem.getName() }, "Part-A", null);
			JSFHelper.addSuccessMessage(message);
		} else if (currentItem.getOrderId() > 30 && currentItem.getOrderId() <= 50) {
			message = messages.getMessage("subject.partB", new Object[] { currentItem.getName() }, "Part-B", null);
			JSFHelper.addSuccessMessage(message);
		} else if (currentItem.getOrderId() > 50) {
			message = messages.getMessage("subject.partC", new Object[] { currentItem.getName() }, "Part-C", null);
			JSFHelper.addSuccessMessage(message);
		}
		currentItem = new SubjectSubGroup();
		viewSubjectSubGroup();
	}

	/**
	 * Deletes by the current item's id; the item is kept, so its fields remain on the form after
	 * the list reloads.
	 */
	public void delete() throws DataException {
		subjectSubGroupJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete", new Object[] { "Subject" }, "Deleted", null);
		JSFHelper.addSuccessMessage(message);
		viewSubjectSubGroup();
	}

	/**
	 * The edit result replaces currentItem, so the range check and messages use the saved values;
	 * the list is not reloaded here.
	 */
	public void update() {
		currentItem = subjectSubGroupJpa.edit(getCurrentItem());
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

	public SubjectSubGroup getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(SubjectSubGroup currentItem) {
		this.currentItem = currentItem;
	}

	public List<SubjectSubGroup> getSubjectSubGroupList() {
		return subjectSubGroupList;
	}

	public void setSubjectSubGroupList(List<SubjectSubGroup> subjectSubGroupList) {
		this.subjectSubGroupList = subjectSubGroupList;
	}

	public void setSubjectSubGroupJpa(SubjectSubGroupDao subjectSubGroupJpa) {
		this.subjectSubGroupJpa = subjectSubGroupJpa;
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
	 * Leaving edit mode discards the item so the form starts blank.
	 */
	public void setEditItem(boolean editItem) {
		if (!editItem) {
			currentItem = new SubjectSubGroup();
		}
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

}
