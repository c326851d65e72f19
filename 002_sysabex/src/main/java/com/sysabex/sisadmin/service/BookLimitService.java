/*
 * Keeps all book limits as JSF select items, built when each session's instance is created and
 * rebuilt on a refresh. Each item holds the limit entity as its value and the entity's id as text
 * as its label. When the DAO returns null, the list is left empty and a faces message is added.
 * Session scope gives every user session its own list.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.BookLimit;
import com.sysabex.sisadmin.entity.dao.BookLimitDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service("booklimitService")
@Scope("session")
public class BookLimitService {

	/**
	 * Replaced by a new list on each update; a list handed out earlier is not changed.
	 */
	private List<SelectItem> booklimitList;

	@Autowired
	private MessageSource messages;

	@Autowired
	BookLimitDao booklimitJpa;

	@PostConstruct
	public void initBookLimitService() {
		updateBookLimitList();
	}

	public void updateBookLimitList() {
		List<BookLimit> cList = booklimitJpa
				.findBookLimitEntities();
		booklimitList = new ArrayList<SelectItem>();
		if (cList != null) {
			for (BookLimit booklimit : cList) {
				// The label is the id as text, so users see numbers rather than names. A limit
				// with a null id makes toString throw.
				booklimitList.add(new SelectItem(booklimit, booklimit.getId()
						.toString()));
			}
		} else {
			// Reached only when the DAO returns null; the list is then empty, not null.
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "BookLimits" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	public void refreshBookLimitList() {
		updateBookLimitList();
	}

	public List<SelectItem> getBookLimitList() {
		return booklimitList;
	}

	public void setBookLimitList(List<SelectItem> booklimitList) {
		this.booklimitList = booklimitList;
	}

	public void setBookLimitJpa(BookLimitDao booklimitJpa) {
		this.booklimitJpa = booklimitJpa;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	/**
	 * This pair differs from the one above only in letter case, and both use the same field.
	 */
	public List<SelectItem> getBooklimitList() {
		return booklimitList;
	}

	public void setBooklimitList(List<SelectItem> booklimitList) {
		this.booklimitList = booklimitList;
	}

	public void setBooklimitJpa(BookLimitDao booklimitJpa) {
		this.booklimitJpa = booklimitJpa;
	}

}
