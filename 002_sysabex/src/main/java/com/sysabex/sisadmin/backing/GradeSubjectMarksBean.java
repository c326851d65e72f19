/*
 * Extends the subject marks page to record a grade per subject subgroup. updateStudentList loads
 * the students of the chosen grade and section and gives each a SubjectMarks whose map links every
 * subgroup to a SubGroupGrade, reusing stored rows when marks exist for the term or test.
 * updateScoreGrade turns one entered score into a co-scholastic or marks grade, chosen by the
 * subject's order id, and puts it in the matching student's map. updateIndicator attaches
 * indicators to one subgroup's grade. updateCCESubjectMarks then flattens each map back into a
 * list and creates or edits all rows, using the marksPresent flag set during loading.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.CoscholasticGrades;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.Indicator;
import com.sysabex.sisadmin.entity.MarksGrades;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.SubGroupGrade;
import com.sysabex.sisadmin.entity.SubjectGroup;
import com.sysabex.sisadmin.entity.SubjectMarks;
import com.sysabex.sisadmin.entity.SubjectSubGroup;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.CoscholasticGradesService;
import com.sysabex.sisadmin.service.MarksGradesService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("gradeSubjectMarksBean")
@Scope("request")
public class GradeSubjectMarksBean extends SubjectMarksBean {

	// attributes
	private static final Log log = LogFactory
			.getLog(GradeSubjectMarksBean.class);

	/**
	 * Grade being entered for one subgroup; updateScoreGrade grades its score and stores it in the
	 * student's map.
	 */
	private SubGroupGrade subGroupGrade;
	private SubjectSubGroup subjectSubGroup;
	private SubjectGroup subjectGroup = null;
	private List<SubjectSubGroup> subGroups;
	private boolean enableGradeSelect;
	private Indicator currentIndicator;
	/**
	 * One student's subgroup-to-grade map edited by updateIndicator; its values are cast to
	 * SubGroupGrade.
	 */
	private Map<SubjectSubGroup, Object> subMarkGrade;
	/**
	 * Indicators gathered for the current subgroup; updateIndicator assigns the whole list to that
	 * subgroup's grade.
	 */
	private List<Indicator> indicators;

	@Autowired
	private CoscholasticGradesService coscholasticGradesService;
	@Autowired
	private MarksGradesService marksGradesService;

	@Override
	public void reset() {
		// Besides the inherited reset, grade selection is switched off again.
		super.reset();
		enableGradeSelect = false;
	}

	public void updateCoSchoasticSubject() {
		subjectReset = true;
		// Expects a GradeSubjects row for newGrade and section in this profile, since the result
		// is used without a null check.
		GradeSubjects grSub = gradeSubjectsJpa.gradeSubjectsByGradeSection(
				newGrade, section, profileService.getSchool().getProfile());
		subService.updateNewSubjectPickList(grSub.getSubjects());
	}

	/**
	 * Rebuilds subMarks so that every listed student has exactly one row with an entry for each
	 * subgroup, merging stored marks where they exist.
	 */
	@Override
	public void updateStudentList() {
		coscholasticGradesService.initCoscholasticGradesService();
		// marks not present
		marksPresent = false;
		// marks reset
		reset = true;
		this.message = "";
		// List of students
		List<Student> stuList = studentJpa.findStudentByGradeSection(grade,
				section, profileService.getSchool().getProfile());
		int studentsCount = stuList.size();
		// if student list is populated
		if (studentsCount > 0) {
			// if term is set then list is populated by terms
			if (termSelected = (term != null && term > 0)) {
				subMarks = subjectMarksJpa
						.findMarksBySubjectTermSub(subject,term, stuList, profileService.getSchool().getProfile());
			}
			// else for test
			else if (test != null && test > 0) {
				subMarks = subjectMarksJpa
						.findMarksBySubjectTestSub(subject, test, stuList, profileService.getSchool().getProfile());
			}
			// check marks present
			if (subMarks != null && subMarks.size() > 0) {
				marksPresent = true;
				for (Student stu : stuList) {
					log.debug("StudentList:" + stu.getFirstName());
					// Set when a stored row belongs to this student, so only students without
					// stored marks get blank rows.
					boolean studentPresent = false;
					for (SubjectMarks sub : subMarks) {
						if (sub.getStudent().equals(stu)) {
							studentPresent = true;
							// map the stored grades by sub group, replacing
							// null grades with empty ones
							Map<SubjectSubGroup, Object> subMarkGroup = new HashMap<SubjectSubGroup, Object>();

							for (SubGroupGrade subGrade : sub.getSubGroupGrade()) {
								if(subGrade==null)
									subGrade = new SubGroupGrade();
								subMarkGroup.put(subGrade.getSubjectSubGroup(),
										subGrade);
							}
							sub.setSubMarkGrade(subMarkGroup);
						}

					}
					// if student is new add empty marks
					if (!studentPresent) {
						Map<SubjectSubGroup, Object> subMarkGroup = new HashMap<SubjectSubGroup, Object>();
						// Same shape as the no-marks branch: one empty SubGroupGrade for every
						// subgroup of every group of the subject.
						for (SubjectGroup sub : subject.getSubjectGroups()) {
							log.debug("Subject Group" + sub.getName());
							for (SubjectSubGroup subCat : sub
									.getSubjectGroupCategory()) {
								subMarkGroup.put(subCat, new SubGroupGrade());
							}
						}
						subMarks.add(new SubjectMarks(stu, subject,
								subMarkGroup, term, test, maxMarks, minMarks, profileService.getSchool().getProfile()));
					}

				}
			}
			// else if no marks in database
			else {
				// For example, 30 students and a subject with 2 groups of 3 subgroups give 30
				// rows, each with a 6-entry map.
				subMarks = new ArrayList<SubjectMarks>(studentsCount);
				for (Student student : stuList) {
					Map<SubjectSubGroup, Object> subMarkGroup = new HashMap<SubjectSubGroup, Object>();
					for (SubjectGroup sub : subject.getSubjectGroups()) {
						log.debug("Subject Group" + sub.getName());
						for (SubjectSubGroup subCat : sub
								.getSubjectGroupCategory()) {
							subMarkGroup.put(subCat, new SubGroupGrade());
						}
					}
					subMarks.add(new SubjectMarks(student, subject,
							subMarkGroup, term, test, maxMarks, minMarks, profileService.getSchool().getProfile()));
				}
			}
		} else {
			// No students in the grade and section gives an empty list, so the page shows an empty
			// table beside the not-found message.
			subMarks = new ArrayList<SubjectMarks>();
			String message = messages.getMessage("data.norecordsfound", null,
					"Validate", null);
			JSFHelper.addErrorMessage(message);
		}
	}

	/**
	 * The map edited on the page is what gets saved: each grade is stamped with its student and
	 * subgroup and collected into the list the entity stores.
	 */
	public void updateCCESubjectMarks() {
		// set  test  and term attribute of grade  and
		// collect  grade  of part  A and B
		if(subMarks!=null){
			for (SubjectMarks s : subMarks) {
				s.setTest(test);
				s.setTerm(term);
				List<SubGroupGrade> subGradeList = new ArrayList<SubGroupGrade>();
				Map<SubjectSubGroup, Object> subGroupMap = s.getSubMarkGrade();
				for (SubjectSubGroup subGroup : s.getSubMarkGrade().keySet()) {
					SubGroupGrade subGroupG = (SubGroupGrade) subGroupMap
							.get(subGroup);
					log.debug(" grade  of  part  A:" + subGroupG.getMarkGrade());
					log.debug(" grade  of  part  B:"
							+ subGroupG.getCoScholasticGrade());
					subGroupG.setStudent(s.getStudent());
					subGroupG.setSubjectSubGroup(subGroup);
					subGradeList.add(subGroupG);
				}
				log.debug(" grade save:" + subGradeList);
				s.setSubGroupGrade(subGradeList);
			}
		}
		// save or update
		// if new store subject marks List<SubMark> which contains all information to
		// database else edit
		if (subMarks != null ) {		
			// Term takes 0 when null; test takes 0 only when term was set, so term 2 with no test
			// stores test 0, while both null store term 0 and leave test null.
			for(Iterator<SubjectMarks> it = subMarks.iterator();it.hasNext();){
				SubjectMarks subjectMarks = it.next();
				if(subjectMarks.getTerm()==null){
					subjectMarks.setTerm(0);
				}
				else if(subjectMarks.getTest()==null){
					subjectMarks.setTest(0);
				}
			}
			// The flag from updateStudentList chooses edit or create; setting it after create
			// makes a second save edit the rows instead of inserting them again.
			if (marksPresent) {
				subjectMarksJpa
						.edit(subMarks);
			} else {
				subjectMarksJpa
						.create(subMarks);
				marksPresent = true;
			}

			String message = messages.getMessage("data.update", new Object[] {
					"", "Subject Marks" }, "Updated", null);
			JSFHelper.addSuccessMessage(message);
			
		} else {
			// subMarks is null when no student list has been loaded, so nothing is saved.
			String message = messages.getMessage("data.enterRequiredValues", null, "Validate", null);
			JSFHelper.addErrorMessage(message);
		}
	}

	/**
	 * Empty override, so the inherited grading does nothing here; grades come per subgroup from
	 * updateScoreGrade.
	 */
	@Override
	public void updateGrade() {

	}

	/**
	 * Subjects with order id above 30 get a co-scholastic grade against maxMarks as an int; others
	 * get a marks grade from the score's intValue, which drops any fractional part. The result
	 * then goes into the map of every row whose student equals getStudent().
	 */
	public void updateScoreGrade() {
		log.debug(" subject: ="+getSubject().getName()+" : subGroup Score="
				+ subGroupGrade.getScore());
		if (getSubject().getOrderId() > 30) {
			CoscholasticGrades coscho = coscholasticGradesService
					.applyCoscholasticGrade(subGroupGrade.getScore(), maxMarks.intValue(),
							coscholasticGradesService.getCoscholasticGrades(),
							getSubject().getOrderId());
			subGroupGrade.setCoScholasticGrade(coscho);
		} else {
			MarksGrades markGr = marksGradesService.applyMarksGrade(
					new BigDecimal(subGroupGrade.getScore().intValue()), maxMarks,
					marksGradesService.getMarksGradesAll(),getSubject().getOrderId());
			subGroupGrade.setMarkGrade(markGr);
		}
		for (SubjectMarks s : subMarks) {
			if (s.getStudent().equals(getStudent()))
				s.getSubMarkGrade()
						.put(subjectSubGroup, subGroupGrade);
		}

	}

	/**
	 * contains keeps a repeated indicator from being added twice; subMarkGrade must already hold a
	 * grade for subjectSubGroup, or the cast result is null.
	 */
	public void updateIndicator() {
		log.debug(" subMarksGrade: "+subMarkGrade);
		log.debug("current Indicator: "+currentIndicator);
		log.debug(" Indicators :"+indicators);
		if (!indicators.contains(currentIndicator))
			indicators.add(currentIndicator);
		SubGroupGrade sGrade = (SubGroupGrade) subMarkGrade
				.get(subjectSubGroup);
		sGrade.setIndicators(indicators);
		subMarkGrade.put(subjectSubGroup, sGrade);

	}

	public void setCoscholasticGradesService(
			CoscholasticGradesService coscholasticGradesService) {
		this.coscholasticGradesService = coscholasticGradesService;
	}

	@Override
	public void setMarksGradesService(MarksGradesService marksGradesService) {
		this.marksGradesService = marksGradesService;
	}

	// get and set methods
	public SubGroupGrade getSubGroupGrade() {
		return subGroupGrade;
	}

	public void setSubGroupGrade(SubGroupGrade subGroupGrade) {
		this.subGroupGrade = subGroupGrade;
	}

	

	public SubjectSubGroup getSubjectSubGroup() {
		return subjectSubGroup;
	}

	public void setSubjectSubGroup(SubjectSubGroup subjectSubGroup) {
		this.subjectSubGroup = subjectSubGroup;
	}

	public boolean isEnableGradeSelect() {
		return enableGradeSelect;
	}

	public void setEnableGradeSelect(boolean enableGradeSelect) {
		this.enableGradeSelect = enableGradeSelect;
	}

	

	public Indicator getCurrentIndicator() {
		return currentIndicator;
	}

	public void setCurrentIndicator(Indicator currentIndicator) {
		this.currentIndicator = currentIndicator;
	}

	@Override
	public SubjectGroup getSubjectGroup() {
		return subjectGroup;
	}

	@Override
	public void setSubjectGroup(SubjectGroup subjectGroup) {		
		this.subjectGroup = subjectGroup;
	}

	public List<SubjectSubGroup> getSubGroups() {
		return subGroups;
	}

	public void setSubGroups(List<SubjectSubGroup> subGroups) {
		this.subGroups = subGroups;
	}

	public Map<SubjectSubGroup, Object> getSubMarkGrade() {
		return subMarkGrade;
	}

	public void setSubMarkGrade(Map<SubjectSubGroup, Object> subMarkGrade) {
		this.subMarkGrade = subMarkGrade;
	}

	public List<Indicator> getIndicators() {
		return indicators;
	}

	public void setIndicators(List<Indicator> indicators) {
		this.indicators = indicators;
	}

	@Override
	public void setEditItem(boolean editItem) {
		super.setEditItem(editItem);
		if(!editItem){
			this.currentIndicator = new Indicator();
			this.subjectSubGroup = null;
		}
				
	}

	
}
