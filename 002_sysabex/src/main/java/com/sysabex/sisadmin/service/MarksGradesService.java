/*
 * Looks up marks-grade scales (lists of bands, each with a minimum percentage weight) for the
 * session's grade and a subject, and maps a score onto one band of a scale. The getMarksGrades
 * overloads pick either the grade group of the grade's first class mapping or, when the school
 * settings enable maximum marks, a maximum-marks record. As a side effect they rebuild
 * leftMarksGradesList and marksGradesListConverter for the page. grade and subject are session
 * state and must be set through their setters before a lookup. switchMarksGrades copies the school
 * profile's grades into another profile.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeGroupClasses;
import com.sysabex.sisadmin.entity.MarksGrades;
import com.sysabex.sisadmin.entity.MaximumMarks;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Subject;
import com.sysabex.sisadmin.entity.dao.GradeGroupClassesDao;
import com.sysabex.sisadmin.entity.dao.MarksGradesDao;
import com.sysabex.sisadmin.entity.dao.MaximumMarksDao;
import com.sysabex.sisadmin.entity.dao.SubjectDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.gui.utils.MarksGradesListConverter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service("marksGradesService")
@Scope("session")
public class MarksGradesService {

	/**
	 * Select items for the page, one per band, labelled by grade name. Every getMarksGrades call
	 * replaces this with a new list, and the list is left empty when no scale is found.
	 */
	private List<SelectItem> leftMarksGradesList;
	/**
	 * Built from the same band list as leftMarksGradesList, but replaced only when a scale is
	 * found, so after a failed lookup it still holds the previous scale.
	 */
	private MarksGradesListConverter marksGradesListConverter;
	@Autowired
	private MessageSource messages;
	private static final Log log = LogFactory.getLog(MarksGradesService.class);
	@Autowired
	private MarksGradesDao marksGradesJpa;

	@Autowired
	GradeGroupClassesDao gradeGroupClassesJpa;
	@Autowired
	MaximumMarksDao maximumMarksJpa;
	@Autowired
	SubjectDao subjectJpa;

	/**
	 * Session-held grade that filters both the class mappings and the maximum-marks records. While
	 * it is null, the grade-group branch is skipped in every lookup.
	 */
	private Grade grade;
	private Subject subject;
	@Autowired
	private ProfileService profileService;
	/**
	 * Passed by updateMarksGradesList. At its starting value of zero, the maximum-marks branch
	 * uses the subject-grading records instead of the slab matching a marks value.
	 */
	BigDecimal maxMarks = BigDecimal.ZERO;

	public void setMarksGradesJpa(MarksGradesDao marksGradesJpa) {
		this.marksGradesJpa = marksGradesJpa;
	}

	/**
	 * At construction subject is still null, so this does nothing until setSubject has been called
	 * and refreshMarksGradesList runs.
	 */
	@PostConstruct
	public void initMarksGradesService() {
		updateMarksGradesList();
	}

	/**
	 * Rebuilds the select list for the stored subject. When no scale is found it posts an error
	 * message to the page, which getMarksGrades alone does not do.
	 */
	private void updateMarksGradesList() {

		if (subject != null) {
			List<MarksGrades> marksGradesList = getMarksGrades(subject, maxMarks, false);

			leftMarksGradesList = new ArrayList<SelectItem>();
			if (marksGradesList != null) {
				for (MarksGrades marksGrades : marksGradesList) {
					leftMarksGradesList.add(new SelectItem(marksGrades, marksGrades
							.getGradeName()));
				}
				marksGradesListConverter = new MarksGradesListConverter(marksGradesList);
			} else {
				String message = messages.getMessage("data.checkForNoRecords",
						new Object[] { "Marks Grades" }, "CheckForNoRecords", null);
				JSFHelper.addErrorMessage(message);
			}
		}
	}

	/**
	 * Returns the bands of the grade group on the first class mapping for grade in the school
	 * profile. It returns null when grade is null, there is no mapping or maximum marks are
	 * enabled.
	 */
	public List<MarksGrades> getmarksGradeFromGradeGroupClass() {
		List<MarksGrades> marksGradesList = null;
		List<GradeGroupClasses> groupClasses = gradeGroupClassesJpa
				.findGradeGroupClassesEntitiesByGrade(grade, profileService.getSchool()
						.getProfile());
		if (grade != null && groupClasses.size() > 0
				&& !profileService.getSettings().isEnableMaximumMarks()) {
			if (groupClasses != null) {
				GradeGroupClasses grClass = groupClasses.get(0);
				if (grClass != null)
					marksGradesList = grClass.getGradeGroup().getMarksGrades();
			}
		}
		return marksGradesList;
	}

	/**
	 * Chooses the scale in this order: the grade group when maximum marks are off, a slab for a
	 * positive maxMarks, the subject-grading records, or the single total-grading record. For
	 * example, with maximum marks on, maxMarks 100 and gradeForTotal false, the first slab from
	 * findMaximumMarks(100) whose grades include grade is used. The subject and maxMarks
	 * parameters hide the fields of the same names.
	 */
	public List<MarksGrades> getMarksGrades(Subject subject, BigDecimal maxMarks,
			boolean gradeForTotal) {
		List<MarksGrades> marksGradesList = null;
		List<GradeGroupClasses> groupClasses = gradeGroupClassesJpa
				.findGradeGroupClassesEntities(grade, subject, profileService.getSchool()
						.getProfile());
		// check if grading for subject or total
		if (grade != null && groupClasses.size() > 0
				&& !profileService.getSettings().isEnableMaximumMarks()) {
			if (groupClasses != null) {
				GradeGroupClasses grClass = groupClasses.get(0);
				if (grClass != null)
					marksGradesList = grClass.getGradeGroup().getMarksGrades();
			}
		} else if (profileService.getSettings().isEnableMaximumMarks()) {

			// for subject grading find the marks according to maximum marks slab
			if (maxMarks != null && maxMarks.compareTo(BigDecimal.ZERO) > 0
					&& !gradeForTotal) {
				List<MaximumMarks> maximumMarksL = maximumMarksJpa
						.findMaximumMarks(maxMarks);
				// The first record whose grades contain the session grade wins, so the order of
				// the DAO result decides between overlapping records.
				for (MaximumMarks max : maximumMarksL) {
					if (max.getGrades() != null && max.getGrades().contains(grade)) {
						marksGradesList = max.getMarksGrades();
						break;
					}
				}
				// for subject grading(find grades via gradingforsubject=true)
			} else if (!gradeForTotal) {
				List<MaximumMarks> maximumMarksL = maximumMarksJpa
						.findGradeByGradingSubject();
				for (MaximumMarks max : maximumMarksL) {
					if (max.getGrades() != null && max.getGrades().contains(grade)) {
						marksGradesList = max.getMarksGrades();
						break;
					}
				}
				// for total grading (find grading scale via gradingfortotal=true)
			} else if (gradeForTotal) {
				MaximumMarks maximumMarks = maximumMarksJpa.findByGradingTotal();
				if (maximumMarks != null)
					marksGradesList = maximumMarks.getMarksGrades();
			}
		}

		// Reset even when nothing is found, so the page never keeps bands from an earlier subject.
		leftMarksGradesList = new ArrayList<SelectItem>();
		if (marksGradesList != null) {

			for (MarksGrades marksGrades : marksGradesList) {
				leftMarksGradesList.add(new SelectItem(marksGrades, marksGrades
						.getGradeName()));
			}
			marksGradesListConverter = new MarksGradesListConverter(marksGradesList);
		}
		return marksGradesList;
	}

	/**
	 * Works like the Subject overload after loading the subject by id. The exception is total
	 * grading with a persisted grade: it then takes the first total-grading record whose grades
	 * include that grade, and if none does the result is null, with no fallback to the default
	 * total scale.
	 */
	public List<MarksGrades> getMarksGrades(Integer subjectId, BigDecimal maxMarks,
			boolean gradeForTotal) {
		Subject sub = subjectJpa.findById(subjectId);
		List<MarksGrades> marksGradesList = null;
		List<GradeGroupClasses> groupClasses = gradeGroupClassesJpa
				.findGradeGroupClassesEntities(grade, sub, profileService.getSchool()
						.getProfile());
		// check if grading for subject or total
		if (grade != null && groupClasses.size() > 0
				&& !profileService.getSettings().isEnableMaximumMarks()) {
			if (groupClasses != null) {
				GradeGroupClasses grClass = groupClasses.get(0);
				if (grClass != null)
					marksGradesList = grClass.getGradeGroup().getMarksGrades();
			}
		} else if (profileService.getSettings().isEnableMaximumMarks()) {

			// for subject grading find the marks according to maximum marks slab
			if (maxMarks != null && maxMarks.compareTo(BigDecimal.ZERO) > 0
					&& !gradeForTotal) {
				List<MaximumMarks> maximumMarksL = maximumMarksJpa
						.findMaximumMarks(maxMarks);
				for (MaximumMarks max : maximumMarksL) {
					if (max.getGrades() != null && max.getGrades().contains(grade)) {
						marksGradesList = max.getMarksGrades();
						break;
					}
				}
				// for subject grading(find grades via gradingforsubject=true)
			} else if (!gradeForTotal) {
				List<MaximumMarks> maximumMarksL = maximumMarksJpa
						.findGradeByGradingSubject();
				for (MaximumMarks max : maximumMarksL) {
					if (max.getGrades() != null && max.getGrades().contains(grade)) {
						marksGradesList = max.getMarksGrades();
						break;
					}
				}
				// for total grading (find grading scale via gradingfortotal=true)
			} else if (gradeForTotal) {

				// with a grade set use the total grading scale mapped to that grade,
				// otherwise the default total grading scale

				if (grade != null && grade.getId() != null) {
					List<MaximumMarks> maximumMarksL = maximumMarksJpa
							.findGradesByGradingTotal();
					for (MaximumMarks max : maximumMarksL) {
						if (max.getGrades() != null && max.getGrades().contains(grade)) {
							marksGradesList = max.getMarksGrades();
							break;
						}
					}
				} else {
					MaximumMarks maximumMarks = maximumMarksJpa.findByGradingTotal();
					if (maximumMarks != null)
						marksGradesList = maximumMarks.getMarksGrades();
				}
			}
		}

		leftMarksGradesList = new ArrayList<SelectItem>();
		if (marksGradesList != null) {

			for (MarksGrades marksGrades : marksGradesList) {
				leftMarksGradesList.add(new SelectItem(marksGrades, marksGrades
						.getGradeName()));
			}
			marksGradesListConverter = new MarksGradesListConverter(marksGradesList);
		}
		return marksGradesList;
	}

	/**
	 * Returns the total-grading bands without touching leftMarksGradesList. With maximum marks on
	 * and a persisted grade, it uses the first grade-specific total record and may return null. In
	 * every other case it uses the school profile's total grades.
	 */
	public List<MarksGrades> getMarksGradesAll() {
		List<MarksGrades> marksGradesList = null;

		// if grading for total and specific to grade
		if (grade != null && grade.getId() != null
				&& profileService.getSettings().isEnableMaximumMarks()) {
			List<MaximumMarks> maximumMarksL = maximumMarksJpa.findGradesByGradingTotal();
			for (MaximumMarks max : maximumMarksL) {
				if (max.getGrades() != null && max.getGrades().contains(grade)) {
					marksGradesList = max.getMarksGrades();
					break;
				}
			}
		} else {
			marksGradesList = marksGradesJpa.findMarksGradesForTotal(profileService
					.getSchool().getProfile());
		}
		return marksGradesList;
	}

	/**
	 * The percentage is score*100/max, rounded HALF_UP to 2 places. For example, 47 of 60 gives
	 * 78.33. A non-positive score or max gives 0. Entries match when the percentage is at least
	 * their weight, and list order decides. At 30 or below, subWeight takes the first match. Above 30,
	 * it takes the second match, or the only one. For example, with weights 80,60,40 and 78.33,
	 * subWeight 20 gives 60 and subWeight 50 gives 40. With no match, an empty new MarksGrades is
	 * returned, not null.
	 */
	public MarksGrades applyMarksGrade(BigDecimal score, BigDecimal max,
			List<MarksGrades> marksGrades, int subWeight) {
		MarksGrades mGrade = new MarksGrades();
		BigDecimal percentage = BigDecimal.ZERO;
		BigDecimal WeightPercentage = BigDecimal.ZERO;
		BigDecimal Weight = BigDecimal.ZERO;

		// score and max must not be null, or compareTo throws NullPointerException.
		if (score.compareTo(BigDecimal.ZERO) > 0 && max.compareTo(BigDecimal.ZERO) > 0) {
			percentage = (score.multiply(BigDecimal.valueOf(100))).divide(max, 2,
					RoundingMode.HALF_UP);
		}
		log.debug("marks percent:" + percentage);

		boolean subset = false;
		if (marksGrades != null && !marksGrades.isEmpty()) {
			for (MarksGrades marksGrade : marksGrades) {
				if (percentage.compareTo(BigDecimal.ZERO) >= 0
						&& percentage.compareTo(marksGrade.getWeight()) >= 0) {
					mGrade = marksGrade;
					// With subWeight 30 or below the first passing band ends the loop. Above 30,
					// the first passing band only sets subset, and the loop stops at the second,
					// so a lone match stays the result.
					if ((subWeight > 30 && subset) || subWeight <= 30) {
						break;
					} else {
						subset = true;
					}
				}
			}
		}

		return mGrade;
	}

	/**
	 * Chooses a band by the same percentage and subWeight rule as applyMarksGrade. For example, 47
	 * of 60 gives 78.33, and with weights 90,75,50 both 75 and 50 pass: subWeight 10 returns 75,
	 * while subWeight 40 returns 50. A non-positive score or max gives a percentage of 0, which
	 * passes only a band whose weight is 0 or less. With no passing band, a new empty MarksGrades
	 * is returned.
	 */
	public MarksGrades applyGradePoints(BigDecimal score, BigDecimal max,
			List<MarksGrades> marksGrades, int subWeight) {
		MarksGrades mGrade = new MarksGrades();
		BigDecimal percentage = BigDecimal.ZERO;
		BigDecimal WeightPercentage = BigDecimal.ZERO;
		BigDecimal Weight = BigDecimal.ZERO;

		if (score.compareTo(BigDecimal.ZERO) > 0 && max.compareTo(BigDecimal.ZERO) > 0) {
			percentage = (score.multiply(BigDecimal.valueOf(100))).divide(max, 2,
					RoundingMode.HALF_UP);
		}

		log.debug("marks percent:" + percentage);

		boolean subset = false;
		if (marksGrades != null && !marksGrades.isEmpty()) {
			for (MarksGrades marksGrade : marksGrades) {
				if (percentage.compareTo(BigDecimal.ZERO) >= 0
						&& percentage.compareTo(marksGrade.getWeight()) >= 0) {
					mGrade = marksGrade;
					if ((subWeight > 30 && subset) || subWeight <= 30) {
						break;
					} else {
						subset = true;
					}
				}
			}
		}

		return mGrade;
	}

	/**
	 * Copies each marks grade of the current school profile into scProfile, keeping the source id
	 * as prevId. Any grade that already has a copy with that prevId in scProfile is skipped, so
	 * running it again adds only grades that are still missing. All new rows are created in one
	 * batch at the end.
	 */
	public void switchMarksGrades(Profile scProfile) {
		List<MarksGrades> marksGradesList = marksGradesJpa.findMarksGradesEntities(profileService.getSchool().getProfile());
		List<MarksGrades> newMarksGradesList =new ArrayList<MarksGrades>();
		for (MarksGrades mrkGrd:marksGradesList){
			MarksGrades newMrkGrd =new MarksGrades();
			MarksGrades createdExmConf = marksGradesJpa.findMarksGradesByPrevId(scProfile,mrkGrd.getId());
			if(createdExmConf == null ){
				newMrkGrd.setPrevId(mrkGrd.getId());
				newMrkGrd.setProfile(scProfile);
				newMrkGrd.setDescription(mrkGrd.getDescription());
				newMrkGrd.setGradeName(mrkGrd.getGradeName());
				newMrkGrd.setWeight(mrkGrd.getWeight());
				newMarksGradesList.add(newMrkGrd);
			}
		}
		marksGradesJpa.create(newMarksGradesList);
	}

	/**
	 * Public entry for the page to rebuild the select list once subject or grade has changed.
	 */
	public void refreshMarksGradesList() {
		updateMarksGradesList();
	}

	public List<SelectItem> getLeftMarksGradesList() {
		return leftMarksGradesList;
	}

	public void setLeftMarksGradesList(List<SelectItem> leftMarksGradesList) {
		this.leftMarksGradesList = leftMarksGradesList;
	}

	public MarksGradesListConverter getMarksGradesListConverter() {
		return marksGradesListConverter;
	}

	public void setMarksGradesListConverter(MarksGradesListConverter marksGradesListConverter) {
		this.marksGradesListConverter = marksGradesListConverter;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public Grade getGrade() {
		return grade;
	}

	public void setGrade(Grade grade) {
		this.grade = grade;
	}

	public void setGradeGroupClassesJpa(GradeGroupClassesDao gradeGroupClassesJpa) {
		this.gradeGroupClassesJpa = gradeGroupClassesJpa;
	}

	public Subject getSubject() {
		return subject;
	}

	public void setSubject(Subject subject) {
		this.subject = subject;
	}

}
