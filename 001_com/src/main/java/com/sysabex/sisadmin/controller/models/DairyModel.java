/*
 * Holds one diary entry: an id, its date as text and the day's report.
 */
package com.sysabex.sisadmin.controller.models;

public class DairyModel extends Data {

    private Integer id;
    /**
     * The date is a String, so its format is whatever the caller puts in.
     */
    private String date;
    private String dayReport;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDayReport() {
        return dayReport;
    }

    public void setDayReport(String dayReport) {
        this.dayReport = dayReport;
    }
}
