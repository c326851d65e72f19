/*
 * Backing bean, one per request, that maintains Comments entities through CommentsDao for a JSF
 * list-and-form page. It loads commentsList on construction and reloads it after create and
 * delete. Every write also calls CommentsService.refreshCommentsList. Unlike the caste beans, its
 * success messages are fixed English strings, not MessageSource lookups.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Comments;
import com.sysabex.sisadmin.entity.dao.CommentsDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.CommentsService;

import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("commentsBean")
@Scope("request")
public class CommentsBean {

	/**
	 * The entity the page edits; replaced by a blank one after create or when editing is turned
	 * off.
	 */
	private Comments currentItem = new Comments();
	private static final Log log = LogFactory.getLog(CommentsBean.class);
	private int rows;
	private boolean editItem;
	private String beanName = "comments";
	private List<Comments> commentsList;
	
	@Autowired
	private MessageSource messages;
	
	@Autowired
	private CommentsDao commentsJpa;

	
	@Autowired
	private CommentsService commentsService;

	/**
	 * Fills commentsList from the DAO; runs once per request instance and again after create and
	 * delete.
	 */
	@PostConstruct
	private void viewComments() {
		commentsList = commentsJpa.findCommentsEntities();
	}

	public void create() {
		commentsJpa.create(currentItem);
		// Fixed text, so no record name appears and locale has no effect.
		JSFHelper.addSuccessMessage("Comments Added Successfully...");
		// Cleared after the insert so a repeated submit starts from an empty entity.
		currentItem = new Comments();
		commentsService.refreshCommentsList();
		viewComments();
	}

	public void delete() throws DataException {
		// Removal uses only the id of the bound item, which must be set before this action.
		commentsJpa.destroy(currentItem.getId());
		JSFHelper.addSuccessMessage("Comments Deleted Successfully...");
		commentsService.refreshCommentsList();
		viewComments();
	}

	public void update() {
		// The instance that edit hands back becomes the bound item for the rest of the request.
		currentItem = commentsJpa.edit(getCurrentItem());
		commentsService.refreshCommentsList();
		JSFHelper.addSuccessMessage("Comments Updated Successfully...");
	}

	public Comments getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(Comments currentItem) {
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
		// false resets the form to an empty Comments; true leaves the current entity in place.
		if (editItem == false)
			this.currentItem = new Comments();
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public List<Comments> getCommentsList() {
		return commentsList;
	}

	public void setCommentsList(List<Comments> commentsList) {
		this.commentsList = commentsList;
	}

	public CommentsDao getCommentsJpa() {
		return commentsJpa;
	}

	public void setCommentsJpa(CommentsDao commentsJpa) {
		this.commentsJpa = commentsJpa;
	}

	public void setCommentsService(CommentsService commentsService) {
		this.commentsService = commentsService;
	}

	/**
	 * @param messages the messages to set
	 */
	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	
}
