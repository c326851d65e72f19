/*
 * Wraps one list of StudentHeightWeightModel entries. The field is a List, not a Map, starts
 * empty, and is replaced wholesale by the setter.
 */
package com.sysabex.sisadmin.controller.models;

import java.util.ArrayList;
import java.util.List;

public class StudentHeightWeightList {

	private List<StudentHeightWeightModel> stuHeightWeightModelMap = new ArrayList<StudentHeightWeightModel>();

	public List<StudentHeightWeightModel> getStuHeightWeightModelMap() {
		return stuHeightWeightModelMap;
	}

	public void setStuHeightWeightModelMap(List<StudentHeightWeightModel> stuHeightWeightModelMap) {
		this.stuHeightWeightModelMap = stuHeightWeightModelMap;
	}	
}
