/*
 * Holds one holiday: its date as text, its name and a description.
 */
package com.sysabex.sisadmin.controller.models;

/**
 * The class declares no id field of its own, unlike several other row models here that add one.
 */
public class HolidayModel extends Data {

    private String date;
    private String holidayName;
    private String description;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHolidayName() {
        return holidayName;
    }

    public void setHolidayName(String holidayName) {
        this.holidayName = holidayName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
