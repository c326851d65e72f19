/*
 * A session-scoped service that offers SubjectSubGroup records as JSF select items and suggests
 * indicators for an autocomplete field. Indicator lookups are scoped to the current school's
 * profile through ProfileService. Every indicator load also pushes the loaded list into the
 * injected SkillListConverter, so the converter can resolve whatever the last suggestion list
 * contained.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Indicator;
import com.sysabex.sisadmin.entity.SubjectSubGroup;
import com.sysabex.sisadmin.entity.dao.IndicatorDao;
import com.sysabex.sisadmin.entity.dao.SubjectSubGroupDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.gui.utils.SkillListConverter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service("skillService")
@Scope(value = "session")
public class SkillService {
	private List<SelectItem> skillList;
	final private static Log log = LogFactory.getLog(SkillService.class);

	@Autowired
	private MessageSource messages;
	 @Autowired
	 private SkillListConverter skillListConverter;
	 
	@Autowired
	private SubjectSubGroupDao subjectSubGroupJpa;


	/**
	 * Holds the matches from the most recent autocomplete(Object) call and is replaced on each
	 * call.
	 */
	private ArrayList<Indicator> result;

	@Autowired
	private IndicatorDao indicatorJpa;
	@Autowired
	protected ProfileService profileService;

	@PostConstruct
	public void initSkillService() {
		updateSkillList();
	}
	
	@PostConstruct
	public void updateSkillList() {
		List<SubjectSubGroup> skilList = subjectSubGroupJpa
				.findSubjectSubGroupEntities();
		skillList = new ArrayList<SelectItem>();
		if (skilList != null) {
			for (SubjectSubGroup skil : skilList) {
				skillList.add(new SelectItem(skil, skil.getName()));
			}
			// Rebuilding the skill list also reloads the indicators held by the converter.
			autocomplete();
			
		} else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] {"SubjectSubGroup"} , "CheckForNoRecords",
					null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	/**
	 * Queries the DAO on every call with the current school's profile and overwrites the
	 * converter's indicators with the result before returning it.
	 */
	public List<Indicator> autocomplete() {
		
		   List<Indicator> indicatorListByType =
			 indicatorJpa.findIndicatorEntities(profileService.getSchool()
						.getProfile());
			skillListConverter.setIndicators(indicatorListByType);
			return indicatorListByType;
	}
	
	/**
	 * Keeps the indicators whose name starts with the typed text, ignoring case. For example,
	 * "rea" matches "Reading" but not "Pre-reading". An empty prefix returns every indicator,
	 * including those with a null name. The argument must be a String, because it is cast
	 * directly.
	 */
	public List<Indicator> autocomplete(Object suggest) {
		List<Indicator> indicatorListByType = autocomplete();
		 result = new ArrayList<Indicator>();  
	     String pref = (String) suggest; 
	     Iterator<Indicator> iterator = indicatorListByType.iterator();
	     while (iterator.hasNext()) {
	    	 Indicator elem = iterator.next();
	         if ((((elem.getName()!= null && elem.getName().toLowerCase().indexOf(pref.toLowerCase()) == 0))) || "".equals(pref))
	        	 {
	            result.add(elem);
	            }
	     }
	     
		return result;
		
	}
	/**
	 * Rebuilds the sub-group list and, through it, the converter's indicators.
	 */
	public void refreshSubjectGroupList() {
		updateSkillList();
	}
	

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public List<SelectItem> getSkillList() {
		return skillList;
	}

	public void setSkillList(List<SelectItem> skillList) {
		this.skillList = skillList;
	}

	public void setSubjectSubGroupJpa(SubjectSubGroupDao subjectSubGroupJpa) {
		this.subjectSubGroupJpa = subjectSubGroupJpa;
	}

	
	public void setIndicatorJpa(IndicatorDao indicatorJpa) {
		this.indicatorJpa = indicatorJpa;
	}

	public void setSkillListConverter(SkillListConverter skillListConverter) {
		this.skillListConverter = skillListConverter;
	}

	public SkillListConverter getSkillListConverter() {
		return skillListConverter;
	}


}
