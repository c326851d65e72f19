/*
 * Holds one event: an id, a name, a date as text and a description, each read and written through
 * plain accessors.
 */
package com.sysabex.sisadmin.controller.models;

public class EventModel extends Data {

    /**
     * id is an Integer and reads null until it is set.
     */
    private Integer id;
    private String name;
    /**
     * eventDate is a String, and nothing here parses it or checks its format.
     */
    private String eventDate;
    private String eventDescription;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public String getEventDescription() {
        return eventDescription;
    }

    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }
}
