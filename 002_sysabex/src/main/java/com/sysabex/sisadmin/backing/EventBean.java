/*
 * Request-scoped Spring component that backs a JSF page for events of one profile. updateProfile
 * chooses that profile, and every load calls it first: eventList holds all events for the profile,
 * and nextevent holds events in a window from now to three days ahead. create and update stamp
 * currentItem with the school's profile before saving. create and delete reload the list through
 * viewEvent, and update reloads it through refreshHolidayList, which calls updateEventList. Each
 * write posts a localized success message through JSFHelper.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Event;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.dao.EventDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * This class to manage the Event actions
 *
 * All the CRUD Operations
 */
@Component("eventBean")
@Scope(value = "request")
public class EventBean {
	private Event currentItem = new Event();
	/**
	 * Package-private list of the chosen profile's events, replaced on each reload.
	 */
	List<Event> eventList;
	private Date currentEventDate;
	/**
	 * Events falling in the three-day window computed in updatEventInNextWeek.
	 */
	List<Event> nextevent;
	private static final Log log = LogFactory.getLog(EventBean.class);
	@Autowired
	private EventDao eventJpa;
	@Autowired
	private MessageSource messages;
	private boolean editItem;
	private String beanName = "event";
	@Autowired
	private ProfileService profileService;
	/**
	 * Profile chosen by updateProfile and used by each event query.
	 */
	private Profile profile;

	/**
	 * Loads the event list on page load.
	 */
	@PostConstruct
	public void viewEvent() {
		// The profile is chosen before the query because findEvent filters by it.
		updateProfile();
		eventList = eventJpa.findEvent(profile);
	}

	/**
	 * Uses the profile from getProfile() unless it is null or equal to getCurrentProfile(), in
	 * which case the school's profile is used instead; for example, a null result always falls
	 * back to the school's profile.
	 */
	public void updateProfile() {
		profile = profileService.getProfile();
		if ((profile == null) || (profile.equals(profileService.getCurrentProfile()))) {
			profile = profileService.getSchool().getProfile();
		}
	}
	/**
	 * This Method for create Event Records
	 */
	public void create() {
		// Events are always saved under the school's profile, whichever profile updateProfile
		// selected for listing.
		currentItem.setProfile(profileService.getSchool().getProfile());
		eventJpa.create(currentItem);
		String message = messages.getMessage("data.add", new Object[] {
				currentItem.getName(), "Event" }, "Added", null);
		JSFHelper.addSuccessMessage(message);
		// Reset after the message so the message shows the saved name.
		currentItem = new Event();
		viewEvent();
	}

	/**
	 * This Method for Delete Event records
	 */
	public void delete() throws DataException {
		// Deletes by id; a DataException from destroy skips the message and the reload.
		eventJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete", new Object[] { "Event" },
				"Deleted", null);
		JSFHelper.addSuccessMessage(message);
		viewEvent();
	}

	/**
	 *This Method for update Event records
	 */
	public void update() {
		// Overwrites any profile on the bound event with the school's profile before saving.
		currentItem.setProfile(profileService.getSchool().getProfile());
		// The instance returned by edit replaces currentItem before the list reload and the
		// message.
		currentItem = eventJpa.edit(getCurrentItem());
		refreshHolidayList();
		String message = messages.getMessage("data.update",
				new Object[] { currentItem.getName(), "Event" }, "Updated", null);
		JSFHelper.addSuccessMessage(message);
	}

	/**
	 * This Method for Refresh Event records
	 */
	public void refreshHolidayList() {
		// Reloads the event list through updateEventList.
		updateEventList();
	}

	@PostConstruct
	public void updatEventInNextWeek() {
		updateProfile();
		// endDate is now and startDate is three days later, passed in that order; for example,
		// called on day 10 at 09:00, the window ends on day 13 at 09:00.
		Date endDate = new Date();
		Calendar cal = Calendar.getInstance();
		cal.setTime(endDate);// Today's date
		cal.add(Calendar.DAY_OF_YEAR, 3); // three days after the current date
		Date startDate = cal.getTime();// get the new date
		nextevent =  eventJpa.findEventInTheNextWeek(endDate, startDate, profile);	
	}
	
	public void updateEventList() {
		updateProfile();
		eventList = eventJpa.findEvent(profile);
	}

	
	public boolean isEditItem() {
		return editItem;
	}

	public void setEditItem(boolean editItem) {
		// Leaving edit mode discards the bound event by replacing it with a new one.
		if (editItem == false) {
			currentItem = new Event();
		}
		this.editItem = editItem;
	}

	public Event getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(Event currentItem) {
		this.currentItem = currentItem;
	}

	public List<Event> getEventList() {
		return eventList;
	}

	public void setEventList(List<Event> eventList) {
		this.eventList = eventList;
	}

	public EventDao getEventJpa() {
		return eventJpa;
	}

	public void setEventJpa(EventDao eventJpa) {
		this.eventJpa = eventJpa;
	}

	public MessageSource getMessages() {
		return messages;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public static Log getLog() {
		return log;
	}

	public List<Event> getNextevent() {
		return nextevent;
	}

	public void setNextevent(List<Event> nextevent) {
		this.nextevent = nextevent;
	}

	public Date getCurrentEventDate() {
		return currentEventDate;
	}

	public void setCurrentEventDate(Date currentEventDate) {
		this.currentEventDate = currentEventDate;
	}

}
