/*
 * Lists the events of one profile as JSON under /sadmin/events/{profileId}, keeping only events
 * that carry a date. Each kept event is copied into an EventModel with its date as dd/MM/yyyy, its
 * description, name and id, and a running data_id. Formatting uses a per-request clone of the
 * shared formatter.
 */
package com.sysabex.sisadmin.controller;

import com.ibm.icu.text.DateFormat;
import com.ibm.icu.text.SimpleDateFormat;
import com.sysabex.sisadmin.controller.models.EventList;
import com.sysabex.sisadmin.controller.models.EventModel;
import com.sysabex.sisadmin.entity.Event;
import com.sysabex.sisadmin.entity.dao.EventDao;
import com.sysabex.sisadmin.helpers.PrimToObject;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * This controller is responsible for performing event operations.
 */
@Controller
@RequestMapping("/sadmin/events")
public class EventController {

	@Autowired
	private EventDao eventJpa;
	/**
	 * This is a template only. readEvents clones it because a date format keeps mutable state
	 * between format calls.
	 */
	DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
	private PrimToObject primTOObject = new PrimToObject();

	/**
	 * This method is used to fetch the details of the events that have a date.
	 */
	@RequestMapping(value = "/{profileId}", method = RequestMethod.GET)
	public @ResponseBody
	EventList readEvents(@PathVariable("profileId") int profileId) {
		EventList eventList = new EventList();
		DateFormat df = (DateFormat) this.df.clone();
		List<EventModel> eventModelList = new ArrayList<EventModel>();
		List<Event> nextevent = eventJpa.findEvent(primTOObject
				.profileObject(profileId));
		int si = 0;
		for (Event evt : nextevent) {
			// Undated events are skipped before the counter moves, so numbering stays contiguous:
			// events A (dated), B (undated) and C (dated) get data_id 1 and 2.
			if (evt.getEventDate() != null) {
				EventModel em = new EventModel();
				em.setEventDate(df.format(evt.getEventDate()));
				em.setEventDescription(evt.getEventDescription());
				em.setName(evt.getName());
				em.setId(evt.getId());
				si++;
				em.setData_id(si);
				eventModelList.add(em);
			}

		}
		eventList.setEventModelList(eventModelList);

		return eventList;
	}
}
