/*
 * Spring service with the default singleton scope that loads all comment records once after
 * injection and offers them as SelectItems for selection. Each label joins the record id and its
 * text. refreshCommentsList rebuilds the shared list from the DAO.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Comments;
import com.sysabex.sisadmin.entity.dao.CommentsDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Service;

@Service("commentsService")
public class CommentsService
{
	private List<SelectItem> commentsList;

	@Autowired
	CommentsDao commentsJpa;

	@Autowired
	private MessageSource messages;

	@PostConstruct
	public void initCommentsService()
	{
		updateCommentsList();
	}

	/**
	 * Labels join the id and text, so id 3 with text "Late fee" gives "3. Late fee". A null fetch
	 * leaves the list empty and posts the no-records message.
	 */
	public void updateCommentsList()
	{
		List<Comments> cList = commentsJpa.findCommentsEntities();

		commentsList = new ArrayList<SelectItem>();
		if (cList != null)
		{

			for (Comments comments : cList)
			{

				commentsList.add(new SelectItem(comments, comments.getId().toString() + ". " + comments.getComments()));
			}

		}
		else
		{
			String message = messages.getMessage("data.checkForNoRecords", new Object[] { "Commentss" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	/**
	 * Rebuilds the list from a fresh DAO fetch, replacing the list object that getCommentsList
	 * returns.
	 */
	public void refreshCommentsList()
	{
		updateCommentsList();
	}

	public List<SelectItem> getCommentsList()
	{
		return commentsList;
	}

	public void setCommentsList(List<SelectItem> commentsList)
	{
		this.commentsList = commentsList;
	}

	public void setCommentsJpa(CommentsDao commentsJpa)
	{
		this.commentsJpa = commentsJpa;
	}

	public void setMessages(MessageSource messages)
	{
		this.messages = messages;
	}

}
