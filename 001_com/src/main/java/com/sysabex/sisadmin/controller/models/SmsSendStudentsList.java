/*
 * Wraps one list of SmsSendStudentsModel entries. It starts as an empty ArrayList, and the setter
 * stores the given list by reference.
 */
package com.sysabex.sisadmin.controller.models;

import java.util.ArrayList;
import java.util.List;

public class SmsSendStudentsList {
	
	private List<SmsSendStudentsModel> smsSendStudentList = new ArrayList<SmsSendStudentsModel>();

	public List<SmsSendStudentsModel> getSmsSendStudentList() {
		return smsSendStudentList;
	}

	public void setSmsSendStudentList(List<SmsSendStudentsModel> smsSendStudentList) {
		this.smsSendStudentList = smsSendStudentList;
	}
}
