/*
 * Wraps a list of DairyModel entries that starts as an empty ArrayList.
 */
package com.sysabex.sisadmin.controller.models;

import java.util.ArrayList;
import java.util.List;

public class DairyList {
    private List<DairyModel> dairyList = new ArrayList<>();

    public List<DairyModel> getDairyList() {
        return dairyList;
    }

    public void setDairyList(List<DairyModel> dairyList) {
        this.dairyList = dairyList;
    }
}
