/*
 * A Spring service that loads every StudentAchievements record into a JSF select-item list
 * labelled by name, once at creation and again on each refresh. With no @Scope it has Spring's
 * default singleton scope, so one list is shared by all sessions, and a refresh made by any caller
 * is seen by every caller.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.StudentAchievements;
import com.sysabex.sisadmin.entity.dao.StudentAchievementsDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Service;

@Service("studentAchievementsService")
public class StudentAchievementsService {
	/**
	 * Each update assigns a new list, so a caller holding the old reference does not see the
	 * reload.
	 */
	private List<SelectItem> studentAchievementsList;
	
	@Autowired
	StudentAchievementsDao studentAchievementsJpa;
	
	@Autowired
	private MessageSource messages;
	
	@PostConstruct
	public void initStudentAchievementsService() {
		updateStudentAchievementsList();
	}
	
	/**
	 * A null DAO result leaves an empty list and queues a localized "no records" message, while an
	 * empty result gives an empty list with no message.
	 */
	public void updateStudentAchievementsList() {
		List<StudentAchievements> cList = studentAchievementsJpa
				.findStudentAchievementsEntities();
		studentAchievementsList = new ArrayList<SelectItem>();
		if (cList != null) {
			for (StudentAchievements std : cList) {
				studentAchievementsList.add(new SelectItem(std,
						std.getName()));
			}
		} else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] {"StudentAchievements"} , "CheckForNoRecords",
					null);
			JSFHelper.addSuccessMessage(message);
		}
	}
	
	public void refreshStudentAchievementsList() {
		updateStudentAchievementsList();
	}

	public List<SelectItem> getStudentAchievementsList() {
		return studentAchievementsList;
	}

	public void setStudentAchievementsList(
			List<SelectItem> studentAchievementsList) {
		this.studentAchievementsList = studentAchievementsList;
	}
	
	public void setStudentAchievementsJpa(
			StudentAchievementsDao studentAchievementsJpa) {
		this.studentAchievementsJpa = studentAchievementsJpa;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}
}
