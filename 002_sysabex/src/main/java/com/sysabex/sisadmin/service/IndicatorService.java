/*
 * Loads the school's indicators into a per-session select list for JSF pages, and copies
 * indicators into another profile. Both methods read the indicators for the profile returned by
 * profileService.getSchool(). Each copy is linked to its source through prevId. switchIndicator
 * only creates copies, so running it again adds nothing for indicators already copied.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Indicator;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.dao.IndicatorDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * Indicator Service Class for loading indicators
 */
@SuppressWarnings("serial")
@Service("indicatorService")
@Scope("session")
public class IndicatorService {
	/**
	 * Each select item's value is the Indicator entity and its label is the indicatorLabel.
	 */
	private List<SelectItem> indicatorList;
	@Autowired
	IndicatorDao indicatorJpa;
	@Autowired
	private MessageSource messages;
	@Autowired
	private ProfileService profileService;

	/**
	 * Invoked once dependency injection is complete
	 */
	@PostConstruct
	public void initIndicatorService() {
		updateIndicatorList();
	}

	/**
	 * Description: Method for loading indicators into select list
	 */
	public void updateIndicatorList() {
		List<Indicator> iList = indicatorJpa
				.findIndicatorEntities(profileService.getSchool().getProfile());
		// Assigned before the null check, so a null result leaves an empty list rather than the
		// old one.
		indicatorList = new ArrayList<SelectItem>();
		if (iList != null) {
			for (Indicator indicator : iList) {
				// Indicators with a null label are left out of the select list, though
				// switchIndicator still copies them.
				if (indicator.getIndicatorLabel() != null) {
					indicatorList.add(new SelectItem(indicator, indicator
							.getIndicatorLabel()));
				}
			}
		} else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "Indicators" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	/**
	 * Description: Method for smothly switching year
	 */
	public void switchIndicator(Profile scProfile) {
		List<Indicator> indicatorList = indicatorJpa
				.findIndicatorEntities(profileService.getSchool().getProfile());
		List<Indicator> newIndicatorList = new ArrayList<Indicator>();
		Indicator newIndicator;
		for (Indicator indicator : indicatorList) {
			newIndicator = new Indicator();
			Indicator indicatorExist = indicatorJpa.findIndicatorByPrevId(
					scProfile, indicator.getId());
			// Example: an indicator with id 12 is copied only if scProfile has no indicator with
			// prevId 12; the copy carries that prevId, the target profile and the name.
			if (indicatorExist == null) {
				newIndicator.setPrevId(indicator.getId());
				newIndicator.setProfile(scProfile);
				newIndicator.setName(indicator.getName());

				newIndicatorList.add(newIndicator);
			}
		}
		indicatorJpa.create(newIndicatorList);

	}

	/**
	 * Description: Method for refreshing indicator list
	 */
	public void refreshIndicatorList() {
		updateIndicatorList();
	}

	/**
	 * Getters and Setters for injection and retrieving data into UI
	 */
	public List<SelectItem> getIndicatorList() {
		return indicatorList;
	}

	public void setIndicatorList(List<SelectItem> indicatorList) {
		this.indicatorList = indicatorList;
	}

	public void setIndicatorJpa(IndicatorDao indicatorJpa) {
		this.indicatorJpa = indicatorJpa;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

}
