/*
 * Prompts for a school profile on the home page: after injection it asks ProfileService for the
 * school and, when none is set, posts the data.setSchoolProfile message through the
 * success-message channel.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Registered under the name homeBena, which pages must use to reach it.
 */
@Component("homeBena")
@Scope("request")
public class HomeBean {
	
	@Autowired
	private ProfileService profileService;
	@Autowired
	private MessageSource messages;
	
	@PostConstruct
	void initHomeBean(){
		// The null check skips the prompt when no ProfileService was injected, as when the bean is
		// built outside Spring.
		if(profileService!=null && profileService.getSchool()==null){
			String message = messages.getMessage("data.setSchoolProfile", null,
					"Added", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}
	
	

}
