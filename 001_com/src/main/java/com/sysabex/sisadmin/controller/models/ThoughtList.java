/*
 * Wraps one list of ThoughtModel entries, empty at first; the setter keeps the caller's list by
 * reference.
 */
package com.sysabex.sisadmin.controller.models;

import java.util.ArrayList;
import java.util.List;

public class ThoughtList {

	private List<ThoughtModel> thoughtList = new ArrayList<ThoughtModel>();

	public List<ThoughtModel> getThoughtList() {
		return thoughtList;
	}

	public void setThoughtList(List<ThoughtModel> thoughtList) {
		this.thoughtList = thoughtList;
	}
}
