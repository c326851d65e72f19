/*
 * Wraps a list of AssignmentModel entries; the list starts empty, so the getter returns null only
 * if a caller sets null.
 */
package com.sysabex.sisadmin.controller.models;

import java.util.ArrayList;
import java.util.List;

public class AssignmentList {

    private List<AssignmentModel> assignmentModelList = new ArrayList<>();

    public List<AssignmentModel> getAssignmentModelList() {
        return assignmentModelList;
    }

    public void setAssignmentModelList(List<AssignmentModel> assignmentModelList) {
        this.assignmentModelList = assignmentModelList;
    }
}
