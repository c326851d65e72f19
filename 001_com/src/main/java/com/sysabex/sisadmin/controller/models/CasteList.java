/*
 * Wraps a list of Caste entities. It starts as an empty ArrayList, so the getter returns null only
 * after setCasteList(null).
 */
package com.sysabex.sisadmin.controller.models;

import com.sysabex.sisadmin.entity.Caste;
import java.util.ArrayList;
import java.util.List;

public class CasteList {

    private List<Caste> casteList = new ArrayList<>();

    public List<Caste> getCasteList() {
        return casteList;
    }

    public void setCasteList(List<Caste> casteList) {
        this.casteList = casteList;
    }
}
