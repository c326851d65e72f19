/*
 * Builds, for each request, a list of JSF select items naming the mother tongues read through the
 * DAO. The list is filled once when the bean is constructed and rebuilt by either update method;
 * the getter returns whatever list was built last.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.MotherTongue;
import com.sysabex.sisadmin.entity.dao.MotherTongueDao;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service("motherTongueService")
@Scope("request")
public class MotherTongueService {

	private List<SelectItem> motherTongueUiList = new ArrayList<SelectItem>();
	
	@Autowired
	private MotherTongueDao motherTongueJpa;
	
	@PostConstruct
	public void initMotherTongueService() {
		updateMotherTongueList();
	}

	public void updateMotherTongueList() {
	   	// A new list replaces the old one instead of being cleared, so a list returned earlier by
	   	// the getter keeps its old items.
	   	motherTongueUiList =  new ArrayList<SelectItem>();
	   	List<MotherTongue> motherTongueList = motherTongueJpa.findMotherTongueEntities();
	   	// A null result from the DAO leaves the new list empty instead of failing.
	   	if(motherTongueList != null){
	   		for (MotherTongue motherTongue : motherTongueList) {
	   			// The mother tongue text serves as both the value and the label.
	   			motherTongueUiList.add(new SelectItem(motherTongue.getMotherTongue(), motherTongue.getMotherTongue()));
			}
	   		
	   	}
	}

	public List<SelectItem> getMotherTongueUiList() {
		return motherTongueUiList;
	}

	public void setMotherTongueUiList(List<SelectItem> motherTongueUiList) {
		this.motherTongueUiList = motherTongueUiList;
	}

	public void refreshMotherTongueList() {
		updateMotherTongueList();
	}

}
