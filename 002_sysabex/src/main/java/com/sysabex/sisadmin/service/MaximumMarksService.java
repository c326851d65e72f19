/*
 * Spring service that loads every MaximumMarks record through its DAO into JSF select items
 * labelled by name, with a matching converter. The list is built once after injection and rebuilt
 * on each refresh. The query takes no school or profile. The bean has no scope annotation, so
 * Spring's default singleton scope applies and all users share one list.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.MaximumMarks;
import com.sysabex.sisadmin.entity.dao.MaximumMarksDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.gui.utils.MaximumMarksListConverter;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Service;

@Service("maximumMarksService")
public class MaximumMarksService {

	private List<SelectItem> maximumMarksList;
	
	@Autowired
	MaximumMarksDao maximumMarksJpa;
	
	private MaximumMarksListConverter maximumMarksListConverter; 
	
	@Autowired
	private MessageSource messages;
		
	@PostConstruct
	public void initMaximumMarksService() {
		updateMaximumMarksList();
	}

	public void updateMaximumMarksList() {
		List<MaximumMarks> mList = maximumMarksJpa.findMaximumMarksEntities();
		// Replaced before the null check, so a null result leaves an empty list instead of the
		// previous items.
		maximumMarksList = new ArrayList<SelectItem>();
		if (mList != null) {
			for (MaximumMarks maximumMarks : mList)
				maximumMarksList.add(new SelectItem(maximumMarks, maximumMarks.getName()));
			// Built from the same mList, so the converter covers exactly the listed items. On a
			// null result it keeps its previous value.
			maximumMarksListConverter = new MaximumMarksListConverter(mList);
		} else {
			// On a null result two messages are posted: the resolved no-records text and a fixed
			// prompt to enter the records.
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "MaximumMarkss" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
			JSFHelper.addSuccessMessage("Please Enter MaximumMarkss In MaximumMarks Masters");
		}
	} 

	public void refreshMaximumMarksList() {
		updateMaximumMarksList();
	}

	public List<SelectItem> getMaximumMarksList() {
		return maximumMarksList;
	}

	public void setMaximumMarksList(List<SelectItem> maximumMarksList) {
		this.maximumMarksList = maximumMarksList;
	}
	
	public void setMaximumMarksJpa(MaximumMarksDao maximumMarksJpa) {
		this.maximumMarksJpa = maximumMarksJpa;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public MaximumMarksListConverter getMaximumMarksListConverter() {
		return maximumMarksListConverter;
	}

	public void setMaximumMarksListConverter(MaximumMarksListConverter maximumMarksListConverter) {
		this.maximumMarksListConverter = maximumMarksListConverter;
	}

}
