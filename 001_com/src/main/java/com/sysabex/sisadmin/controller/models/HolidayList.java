/*
 * Wraps a list of HolidayModel entries that starts as an empty ArrayList until a caller replaces
 * it.
 */
package com.sysabex.sisadmin.controller.models;

import java.util.ArrayList;
import java.util.List;

public class HolidayList {

    private List<HolidayModel> holidayList = new ArrayList<>();

    public List<HolidayModel> getHolidayList() {
        return holidayList;
    }

    public void setHolidayList(List<HolidayModel> holidayList) {
        this.holidayList = holidayList;
    }
}
