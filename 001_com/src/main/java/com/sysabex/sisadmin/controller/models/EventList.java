/*
 * Wraps a list of EventModel rows. The setter keeps the given list itself, so later changes to
 * that list show here.
 */
package com.sysabex.sisadmin.controller.models;

import java.util.ArrayList;
import java.util.List;

public class EventList {

    private List<EventModel> eventModelList = new ArrayList<>();

    public List<EventModel> getEventModelList() {
        return eventModelList;
    }

    public void setEventModelList(List<EventModel> eventModelList) {
        this.eventModelList = eventModelList;
    }
}
