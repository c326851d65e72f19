package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Designation;
import com.sysabex.sisadmin.entity.dao.DesignationDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Service;

/**
 * No scope is given, so Spring keeps one shared instance. The list loads once at startup and stays
 * until refreshDesignationList runs.
 */
@Service("designationService")
public class DesignationService {

	private List<SelectItem> designationList;

	/* Defining class level Log */
	private static final Log log = LogFactory.getLog(DesignationService.class);

	/**
	 * Message source injected by Spring, used to read the message bundles
	 */
	@Autowired
	private MessageSource messages;

	@Autowired
	private DesignationDao designationJpa;

	@PostConstruct
	public void initDesignationService() {

		/* Call updateDesignationList method to load data */
		updateDesignationList();

	};

	/**
	 * Refresh the original List of designations on all the Combos
	 */
	public void updateDesignationList() {

		List<Designation> dList = designationJpa
				.findDesignationEntities();
		/*
		 * Prepare for UI Processing, add label as designation name and value
		 * as designation object.
		 */
		designationList = new ArrayList<SelectItem>();

		// An empty result is not null, so it gives an empty combo with no message.
		if (dList != null) {
			for (Designation cou : dList) {
				designationList.add(new SelectItem(cou, cou.getName()));
			}

		} else {
			// The entity name fills the message argument, and "CheckForNoRecords" is the text used
			// when the key is missing from the bundles.
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "Designation" },
					"CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	/**
	 * Added to clear cache on all combos data
	 */
	public void refreshDesignationList() {
		/*
		 * call updateDesignationList method and again populate refresh data.
		 */
		updateDesignationList();
	}

	/**
	 * @return the designationList
	 */
	public List<SelectItem> getDesignationList() {
		return designationList;
	}

	/**
	 * @param designationList
	 *            the designationList to set
	 */
	public void setDesignationList(List<SelectItem> designationList) {
		this.designationList = designationList;
	}

	/**
	 * @param designationJpa
	 *            the designationJpa to set
	 */
	public void setDesignationJpa(DesignationDao designationJpa) {
		this.designationJpa = designationJpa;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

}
