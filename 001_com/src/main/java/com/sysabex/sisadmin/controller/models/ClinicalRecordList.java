/*
 * Wraps a list of ClinicalRecordModel entries; it starts as an empty ArrayList, so the getter
 * returns null only after null is set.
 */
package com.sysabex.sisadmin.controller.models;

import java.util.ArrayList;
import java.util.List;

public class ClinicalRecordList {

    private List<ClinicalRecordModel> clinicalRecordList = new ArrayList<>();

    public List<ClinicalRecordModel> getClinicalRecordList() {
        return clinicalRecordList;
    }

    public void setClinicalRecordList(List<ClinicalRecordModel> clinicalRecordList) {
        this.clinicalRecordList = clinicalRecordList;
    }
}
