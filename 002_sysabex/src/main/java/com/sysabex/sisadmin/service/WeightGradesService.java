/*
 * Session-scoped service that loads the mark grades of the school's profile and offers them in two
 * forms. One is a list of JSF select items whose value is the grade's weight and whose label is
 * its name. The other is a MarksGradesListConverter built from the same entity list. Both are
 * rebuilt after injection and on refreshWeightGradesList, which is the only public way to call the
 * private loader.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.MarksGrades;
import com.sysabex.sisadmin.entity.dao.MarksGradesDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.gui.utils.MarksGradesListConverter;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.web.context.WebApplicationContext;

@Service("weightGradesService")
@Scope(value = WebApplicationContext.SCOPE_SESSION)
public class WeightGradesService {
	private List<SelectItem> weightGradesList;
	/**
	 * Replaced only when grades are found; a null DAO result leaves the previous converter, which
	 * is null on first load.
	 */
	private MarksGradesListConverter marksGradesListConverter;

	@Autowired
	private MarksGradesDao marksGradesJpa;

	@Autowired
	private MessageSource messages;

	@Autowired
	private ProfileService profileService;

	public void setMarksGradesJpa(MarksGradesDao marksGradesJpa) {
		this.marksGradesJpa = marksGradesJpa;
	}

	@PostConstruct
	public void initWeightGradesService() {
		updateWeightGradesList();
	}

	private void updateWeightGradesList() {
		List<MarksGrades> marksGradesList = marksGradesJpa.findMarksGradesEntities(profileService.getSchool()
				.getProfile());
		// Reset before the null check, so with no grades the select list is empty while the
		// converter keeps its old value.
		weightGradesList = new ArrayList<>();
		if (marksGradesList != null) {
			for (MarksGrades marksGrades : marksGradesList) {
				// The value is the weight, so two grades with equal weight give select items with
				// the same value.
				weightGradesList.add(new SelectItem(marksGrades.getWeight(), marksGrades.getGradeName()));
			}
			setMarksGradesListConverter(new MarksGradesListConverter(marksGradesList));
		} else {
			String message = messages.getMessage("data.checkForNoRecords", new Object[] { "MarksGrades" },
					"CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	public void refreshWeightGradesList() {
		updateWeightGradesList();
	}

	public List<SelectItem> getWeightGradesList() {
		return this.weightGradesList;
	}

	public void setWeightGradesList(List<SelectItem> weightGradesList) {
		this.weightGradesList = weightGradesList;
	}

	public void setMarksGradesListConverter(MarksGradesListConverter marksGradesListConverter) {
		this.marksGradesListConverter = marksGradesListConverter;
	}

	public MarksGradesListConverter getMarksGradesListConverter() {
		return this.marksGradesListConverter;
	}

	/**
	 * @param messages
	 *            the messages to set
	 */
	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

}
