/*
 * Keeps, for each user session, a list of JSF select items for the notice boards of one profile.
 * The list is built when the bean is created and again on each refresh. Each rebuild first chooses
 * the profile and stores it in the profile field. It then asks the DAO for that profile's notice
 * boards and wraps each one, so the selected value is the entity itself and the label is its
 * title.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.NoticeBoard;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.dao.NoticeBoardDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service("noticeBoardService")
@Scope("session")
public class NoticeBoardService {
	private List<SelectItem> noticeBoardList;
	@Autowired
	NoticeBoardDao noticeBoardJpa;
	@Autowired
	private MessageSource messages;
	@Autowired
	private ProfileService profileService;
	private Profile profile;

	@PostConstruct
	public void initNoticeBoardService() {
		updateNoticeBoardList();
	}

	public void updateNoticeBoardList() {
		profile = profileService.getProfile();
		// Falls back to the school's own profile both when no profile is set and when the set
		// profile equals the current one. For example, with a null profile the query runs for the
		// school profile.
		if(profile == null || profile.equals(profileService.getCurrentProfile())){
			profile = profileService.getSchool().getProfile();
		}
		List<NoticeBoard> nList = noticeBoardJpa
				.findNoticeBoardEntities(profile);
		// The list is replaced on every rebuild, so a list returned earlier by the getter keeps
		// its old items.
		noticeBoardList = new ArrayList<SelectItem>();
		// Only a null result posts the no-records message; an empty list leaves the select list
		// empty and posts nothing.
		if (nList != null) {
			for (NoticeBoard noticeBoard : nList) {
				noticeBoardList.add(new SelectItem(noticeBoard, noticeBoard.getTitle()));
			}
		} else {
			// "NoticeBoard" fills the message argument, and the default text "CheckForNoRecords"
			// is used when the key can't be resolved.
			String message = messages.getMessage(
					"data.checkForNoRecords",
					new Object[] { "NoticeBoard" },
					"CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	public void refreshNoticeBoardList() {
		updateNoticeBoardList();
	}

	public List<SelectItem> getNoticeBoardList() {
		return noticeBoardList;
	}

	public void setNoticeBoardList(List<SelectItem> noticeBoardList) {
		this.noticeBoardList = noticeBoardList;
	}

	public NoticeBoardDao getNoticeBoardJpa() {
		return noticeBoardJpa;
	}

	public void setNoticeBoardJpa(NoticeBoardDao noticeBoardJpa) {
		this.noticeBoardJpa = noticeBoardJpa;
	}

	public MessageSource getMessages() {
		return messages;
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

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}
	
}
