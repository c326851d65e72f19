package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.CoscholasticGrades;
import com.sysabex.sisadmin.entity.dao.CoscholasticGradesDao;
import com.sysabex.sisadmin.gui.utils.CoscholasticGradesListConverter;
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
 * Singleton by default, so the combo list and converter are shared by every user and stay as
 * loaded until refreshCoscholasticMarkGradesList runs.
 */
@Service(value = "coscholasticGradesService")
public class CoscholasticGradesService {

	private List<SelectItem> leftcoscholasticMarksGradesList;

	private CoscholasticGradesListConverter coscholasticGradesListConverter;

	@Autowired
	private MessageSource messages;

	/* Defining class level Log */
	private static final Log log = LogFactory
			.getLog(CoscholasticGradesService.class);

	/**
	 * @param coscholasticGradesJpa
	 *            the coscholasticGradesJpa to set
	 */
	public void setCoscholasticGradesJpa(
			CoscholasticGradesDao coscholasticGradesJpa) {
		this.coscholasticGradesJpa = coscholasticGradesJpa;
	}

	@Autowired
	private CoscholasticGradesDao coscholasticGradesJpa;

	/**
	 * Runs after injection, so the DAO and message source are set before the first load.
	 */
	@PostConstruct
	public void initCoscholasticGradesService() {
		/* Load the co scholastic grades list */
		updateCoscholasticGradesList();
	};

	/**
	 * Refresh the original List of co scholastic grades on all the Combos
	 */
	private void updateCoscholasticGradesList() {

		List<CoscholasticGrades> coscholasticGradesList = coscholasticGradesJpa
				.findCoscholasticGradesEntities();
		/*
		 * Prepare for UI Processing, add label as grade name and value as grade
		 * object.
		 */
		leftcoscholasticMarksGradesList = new ArrayList<SelectItem>();

		// On a null result the previous converter is kept. An empty result is not null, so it
		// gives an empty combo and no message.
		if (coscholasticGradesList != null) {
			for (CoscholasticGrades coGrades : coscholasticGradesList) {
				leftcoscholasticMarksGradesList.add(new SelectItem(
						coGrades, coGrades.getGradeName()));
			}

			/*
			 * Finally Add all Concerned Converter
			 */
			coscholasticGradesListConverter = new CoscholasticGradesListConverter(
					coscholasticGradesList);

		} else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "Co Scholastic Grades" },
					"CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	/*
	 * Picks the co scholastic grade for a score: the first grade whose weight
	 * the percentage reaches is taken when the subject weight is 30 or below, the
	 * second such grade when the subject weight is above 30.
	 */
	public CoscholasticGrades applyCoscholasticGrade(int score, int max,
			List<CoscholasticGrades> coscholasticMarkGrades, int subWeight) {

		// Returned unchanged when no grade matches or the list is empty, so callers get an empty
		// grade, never null.
		CoscholasticGrades mGrade = new CoscholasticGrades();
		float maxmarks = max;
		// Cast to float before dividing so the fraction survives: score 45 of max 60 gives 0.75,
		// then 75.0 below, where int division would give 0. A max of zero gives NaN or Infinity
		// instead of throwing.
		float percentage = (float) score / maxmarks;
		percentage = percentage * 100;
		log.debug("marks percent:" + percentage);
		boolean subset = false;
		for (CoscholasticGrades marksGrade : coscholasticMarkGrades) {
			// Negative percentages, and NaN from 0 of 0, match no grade. List order decides which
			// matching grade counts as first.
			if ((percentage >= 0) && (percentage >= marksGrade.getWeight())) {
				mGrade = marksGrade;
				// If weightage is 30 or less, dont give ZERO grades
				if ((subWeight > 30 && subset) || subWeight <= 30) {
					break;
				}
				subset = true;
			}
		}

		return mGrade;
	}

	/**
	 * Refresh the original List of co scholastic grades
	 */
	public void refreshCoscholasticMarkGradesList() {
		updateCoscholasticGradesList();
	}

	/**
	 * @return the leftcoscholasticMarksGradesList
	 */
	public List<SelectItem> getLeftcoscholasticMarksGradesList() {
		return leftcoscholasticMarksGradesList;
	}

	/**
	 * @param leftcoscholasticMarksGradesList
	 *            the leftcoscholasticMarksGradesList to set
	 */
	public void setLeftcoscholasticMarksGradesList(
			List<SelectItem> leftcoscholasticMarksGradesList) {
		this.leftcoscholasticMarksGradesList = leftcoscholasticMarksGradesList;
	}

	/**
	 * @return the coscholasticGradesListConverter
	 */
	public CoscholasticGradesListConverter getCoscholasticGradesListConverter() {
		return coscholasticGradesListConverter;
	}

	/**
	 * @param coscholasticGradesListConverter
	 *            the coscholasticGradesListConverter to set
	 */
	public void setCoscholasticGradesListConverter(
			CoscholasticGradesListConverter coscholasticGradesListConverter) {
		this.coscholasticGradesListConverter = coscholasticGradesListConverter;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public List<CoscholasticGrades> getCoscholasticGrades() {
		// Queries the DAO on every call instead of reading the cached combo list.
		List<CoscholasticGrades> coscholasticGradesList = coscholasticGradesJpa
				.findCoscholasticGradesEntities();
		return coscholasticGradesList;
	}
}
