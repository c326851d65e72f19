/*
 * Wraps a single list of StudentModel entries, starting as an empty ArrayList. The setter swaps in
 * the caller's list itself rather than a copy.
 */
package com.sysabex.sisadmin.controller.models;

import java.util.ArrayList;
import java.util.List;

public class StudentList {
	
    private List<StudentModel> studentmodelList = new ArrayList<StudentModel>();

    public List<StudentModel> getStudentmodelList() {
        return this.studentmodelList;
    }

    public void setStudentmodelList(final List<StudentModel> studentmodelList) {
        this.studentmodelList = studentmodelList;
    }
}
