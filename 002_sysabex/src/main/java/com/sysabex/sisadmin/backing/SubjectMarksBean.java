/*
 * Request-scoped JSF backing bean for entering, grading and viewing students' subject marks.
 * Changing the grade calls updateSection, which stores newGrade for updateSubject to refresh the
 * subject list, and updateminMarks derives the pass mark from the chosen max marks.
 * updateStudentList picks students by profile and language option and builds subMarks with one
 * entry per student, reusing stored marks and adding blank ones. updateStudentMarks then works out
 * class average, dense ranks, grades and percentiles on that list, saves it by edit or create
 * according to marksPresent, and reloads through updateStudentList. The grading steps treat a
 * score of -1 as absent, while single records go through currentItem and stored marks are viewed
 * by grade, section or student.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.ExamData;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.MarksGrades;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Subject;
import com.sysabex.sisadmin.entity.SubjectGroup;
import com.sysabex.sisadmin.entity.SubjectMarks;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.entity.dao.SubjectMarksDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ExamConfigurationService;
import com.sysabex.sisadmin.service.MarksGradesService;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.service.SectionService;
import com.sysabex.sisadmin.service.SubService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.faces.model.SelectItem;
import javax.validation.constraints.NotNull;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * BackingBean class to support Student Marks functionality
 * <p/>
 */
@Component("subjectMarksBean")
@Scope("request")
public class SubjectMarksBean {

	/**
	 * The single record used by create, update and delete; create and setEditItem(false) swap in a
	 * fresh empty instance so the next form starts blank.
	 */
	protected SubjectMarks currentItem = new SubjectMarks();
	@Autowired
	protected SubjectMarksDao subjectMarksJpa;

	@Autowired
	protected StudentDao studentJpa;

	/**
	 * Test number used in place of a term; updateStudentList only consults it when no positive
	 * term is set.
	 */
	protected Integer test;

	private static final Log log = LogFactory.getLog(SubjectMarksBean.class);

	@Autowired
	protected MessageSource messages;

	@NotNull
	protected Grade grade;

	/**
	 * Copy of grade taken by updateSection; updateSubject reads this rather than grade, so
	 * updateSection has to run first or the lookup gets a null grade.
	 */
	protected Grade newGrade;

	@NotNull
	protected Section section;

	protected Student student;

	protected boolean editMarks;

	@NotNull
	protected Subject subject;

	/**
	 * Term used when loading and saving marks; a positive value takes priority over test.
	 */
	protected Integer term;

	@NotNull
	protected BigDecimal maxMarks;

	@NotNull
	protected BigDecimal minMarks;

	protected Integer testTerm;

	/**
	 * Term filter read only by updateViewSubjectMarks, kept apart from the entry term.
	 */
	protected Integer terms;

	private SubjectGroup subjectGroup;

	protected BigDecimal score;

	/**
	 * One entry per student for the selected subject and term or test, built by updateStudentList
	 * and graded and saved by updateStudentMarks; a score of -1 marks the student absent.
	 */
	protected List<SubjectMarks> subMarks;

	protected List<ExamData> marksList;

	/**
	 * Assigned inside updateStudentList to whether a positive term was chosen.
	 */
	protected Boolean termSelected = Boolean.FALSE;

	protected boolean reset;

	protected boolean sectionReset;

	protected boolean subjectReset;

	protected boolean editItem;

	protected String message;

	private String beanName = "subjectMarks";

	/**
	 * True once stored marks were found for the current selection; updateStudentMarks uses it to
	 * choose edit over create.
	 */
	protected boolean marksPresent = Boolean.FALSE;

	/**
	 * Checkbox state keyed by SubjectMarks id; deleteStudentSubjectMarks removes only ids mapped
	 * to TRUE.
	 */
	protected Map<Integer, Boolean> subjectsSelected = new HashMap<Integer, Boolean>();
	protected Map<Integer, Map<String, String>> msgData = new HashMap<Integer, Map<String, String>>();

	protected boolean selectAll;

	protected boolean enabled;

	@Autowired
	protected SectionService sectionService;

	protected List<SelectItem> subjectGroupList;

	protected List<SelectItem> leftSubList;

	protected List<Student> students;

	protected List<SubjectMarks> subjectMarksList;

	protected MarksGrades marksGrade;

	/**
	 * When true, which is the default, a non-current profile loads inactive students; when false
	 * it loads from grade history.
	 */
	private boolean inactiveStudent = true;

	/**
	 * Profile the marks belong to; updateStudentList sets it and create and loadInfo reuse it, so
	 * it is null until updateStudentList has run on this instance.
	 */
	private Profile profile;

	@Autowired
	protected SubService subService;

	@Autowired
	protected GradeSubjectsDao gradeSubjectsJpa;

	@Autowired
	protected ProfileService profileService;

	@Autowired
	protected MarksGradesService marksGradesService;

	/**
	 * Set by updateColumnDisplay from the subject's order id; that method never sets both enable
	 * and commentEnable to true.
	 */
	private boolean enable;

	private boolean commentEnable;

	@Autowired
	private ExamConfigurationService examConfigurationService;

	/**
	 * @return the students
	 */
	public List<Student> getStudents() {
		return students;
	}

	/**
	 * @param students
	 *            the students to set
	 */
	public void setStudents(List<Student> students) {
		this.students = students;
	}

	/**
	 * Splits subjects by order id: below 30 turns on enable, 30 to 99 turns both flags off, and
	 * 100 or more turns on commentEnable. An order id of 45, for example, leaves both false.
	 */
	public void updateColumnDisplay() {

		if (getSubject().getOrderId() < 30) {
			enable = true;
			commentEnable = false;
		} else if ((getSubject().getOrderId() >= 30) && (getSubject().getOrderId() <= 99)) {
			enable = false;
			commentEnable = false;
		} else if (getSubject().getOrderId() >= 100) {
			commentEnable = true;
			enable = false;
		}
	}

	/**
	 * Loads the students of the selected grade and section together with
	 * their existing marks for the selected subject, term or test
	 */

	public void updateStudentList() {

		// Loads the grading scheme for the subject and max marks; students are loaded only when
		// the service then reports a non-empty grade list, so with no configured scheme the method
		// changes nothing.
		marksGradesService.getMarksGrades(subject, maxMarks, false);

		if (!marksGradesService.getLeftMarksGradesList().isEmpty()) { 

			List<Student> stuList = null;
			int studentsCount = 0;
			profile = profileService.getCurrentProfile();

			// profile was just set to the current profile, so this test is met and profile becomes
			// the school's profile; the branch below then compares that with the current profile
			// to choose current or past students.
			if ((profile == null) || profile.equals(profileService.getCurrentProfile())) {
				profile = profileService.getSchool().getProfile();
			}
			// Clears the outcome of any earlier load before the lists are rebuilt.
			marksPresent = false;
			reset = true;
			message = "";

			// Matching profile: students are chosen by the subject's language options; otherwise
			// they come from inactive records or grade history.
			if (profile.equals(profileService.getCurrentProfile())) {

				// A subject with no language flag takes every student in the grade and section;
				// otherwise the first enabled flag, checked in order one to nine, decides which
				// language query runs.
				if (!(subject.isEnableLangOne() || subject.isEnableLangTwo() || subject.isEnableLangThree()
						|| subject.isEnableLangFour() || subject.isEnableLangFive() || subject.isEnableLangSix()
						|| subject.isEnableLangSeven() || subject.isEnableLangEight() || subject.isEnableLangNine())) {

					stuList = studentJpa.findStudentByGradeSection(grade, section, profile);

					studentsCount = stuList.size();

				} else if (subject.isEnableLangOne()) {

					stuList = studentJpa
							.findStudentByGradeSectionFirstLang(grade, section, subject, profileService.getSchool().getProfile());
					studentsCount = stuList.size();
				} else if (subject.isEnableLangTwo()) {
					stuList = studentJpa.findStudentByGradeSectionSecondLang(grade, section, subject,
							profileService.getSchool().getProfile());
					studentsCount = stuList.size();
				} else if (subject.isEnableLangThree()) {

					stuList = studentJpa.findStudentByGradeSectionThirdLang(grade, section, subject,
							profileService.getSchool().getProfile());
					studentsCount = stuList.size();
				} else if (subject.isEnableLangFour()) {
					stuList = studentJpa.findStudentByGradeSectionFourthLang(grade, section, subject,
							profileService.getSchool().getProfile());
					studentsCount = stuList.size();
				} else if (subject.isEnableLangFive()) {
					stuList = studentJpa.findStudentByGradeSectionFifthLang(grade, section, subject,
							profileService.getSchool().getProfile());
					studentsCount = stuList.size();
				} else if (subject.isEnableLangSix()) {

					stuList = studentJpa
							.findStudentByGradeSectionSixthLang(grade, section, subject, profileService.getSchool().getProfile());
					studentsCount = stuList.size();
				} else if (subject.isEnableLangSeven()) {

					stuList = studentJpa.findStudentByGradeSectionSeventhLang(grade, section, subject,
							profileService.getSchool().getProfile());
					studentsCount = stuList.size();
				} else if (subject.isEnableLangEight()) {

					stuList = studentJpa.findStudentByGradeSectionEighthLang(grade, section, subject,
							profileService.getSchool().getProfile());
					studentsCount = stuList.size();
				} else if (subject.isEnableLangNine()) {

					stuList = studentJpa.findStudentByGradeSectionNinthLang(grade, section, subject,
							profileService.getSchool().getProfile());
					studentsCount = stuList.size();

				}
			} else {

				// The profile check repeats the enclosing else condition, so inactiveStudent is
				// what chooses between inactive students and grade history.
				if (inactiveStudent && !profile.equals(profileService.getCurrentProfile())) {

					stuList = studentJpa.findInactiveStudentByGradeSection(grade, section, inactiveStudent, profile);
					studentsCount = stuList.size();
				}

				else {

					stuList = studentJpa.findStudentGradeHistoryGradeSection(grade, section, profile);
					studentsCount = stuList.size();
				}

			}

			// The students are the master list and subMarks is the detail
			// list built for them
			if (studentsCount > 0) {

				// termSelected is assigned as part of the condition

				if (termSelected = term != null && term > 0) {

					// Term wins over test; when neither is positive, subMarks keeps whatever value
					// it already held.
					subMarks = subjectMarksJpa.findMarksBySubjectTermSub(subject, term, stuList, profile);

				} else if ((test != null) && (test > 0)) {

					subMarks = subjectMarksJpa.findMarksBySubjectTestSub(subject, test, stuList, profile);

				}

				// Check required for custom updation (i.e subMarks of few
				// students are not there)
				if (subMarks != null && subMarks.size() > 0) {
					// Some marks are stored, so they are kept for editing and each student without
					// a record gets a blank entry with a null score appended; 30 students with 28
					// stored marks for them end with 30 entries.
					marksPresent = true;

					for (Student stu : stuList) {

						boolean studentPresent = false;
						log.debug(new StringBuilder("StudentList:").append(stu.getFirstName()).toString());

						for (SubjectMarks sub : subMarks) {

							// Matching relies on Student.equals, and the scan costs students times
							// stored marks.
							if (sub.getStudent().equals(stu)) {
								studentPresent = true;
								break;
							}

						}

						if (!studentPresent) {
							subMarks.add(new SubjectMarks(stu, subject, null, term, test, maxMarks, minMarks, profile));
						}

					}
				}

				else {

					// No stored marks: one blank entry per student, and marksPresent stays false
					// so the next save creates rather than edits.
					subMarks = new ArrayList<SubjectMarks>(studentsCount);

					for (Student student : stuList) {

						subMarks.add(new SubjectMarks(student, subject, null, term, test, maxMarks, minMarks, profile));

					}

				}

			}

			else {

				// An empty list leaves the table without rows, and a not-found error is shown.
				subMarks = new ArrayList<SubjectMarks>();
				String message = messages.getMessage("data.norecordsfound", null, "Validate", null);
				JSFHelper.addErrorMessage(message);
			}
		}
	}

	/**
	 * Sets the pass mark from a fixed table of max marks, e.g. 100 gives 35 and 50 gives 18.
	 * compareTo is used so 100.00 matches 100, which BigDecimal.equals would not; a max mark
	 * outside the table leaves minMarks at its previous value.
	 */
	public void updateminMarks() {
		if (maxMarks.compareTo(new BigDecimal(125)) == 0) {
			minMarks = new BigDecimal(45);

		} else if (maxMarks.compareTo(new BigDecimal(100)) == 0) {
			minMarks = new BigDecimal(35);

		} else if (maxMarks.compareTo(new BigDecimal(75)) == 0) {
			minMarks = new BigDecimal(27);

		} else if (maxMarks.compareTo(new BigDecimal(50)) == 0) {
			minMarks = new BigDecimal(18);

		} else if (maxMarks.compareTo(new BigDecimal(45)) == 0) {
			minMarks = new BigDecimal(16);

		} else if (maxMarks.compareTo(new BigDecimal(40)) == 0) {
			minMarks = new BigDecimal(14);

		} else if (maxMarks.compareTo(new BigDecimal(35)) == 0) {
			minMarks = new BigDecimal(13);

		} else if (maxMarks.compareTo(new BigDecimal(30)) == 0) {
			minMarks = new BigDecimal(11);

		} else if (maxMarks.compareTo(new BigDecimal(25)) == 0) {
			minMarks = new BigDecimal(9);

		} else if (maxMarks.compareTo(new BigDecimal(20)) == 0) {
			minMarks = new BigDecimal(7);

		} else if (maxMarks.compareTo(new BigDecimal(15)) == 0) {
			minMarks = new BigDecimal(6);

		} else if (maxMarks.compareTo(new BigDecimal(10)) == 0) {
			minMarks = new BigDecimal(3);

		}
	}

	/**
	 * Clears every selection and result; grade, section and subject become empty objects rather
	 * than null.
	 */
	public void reset() {

		section = new Section();
		grade = new Grade();
		subject = new Subject();
		term = null;
		test = null;
		terms = null;
		maxMarks = null;
		minMarks = null;
		subMarks = new ArrayList<SubjectMarks>();
		termSelected = false;
		reset = false;
		sectionReset = false;
		subjectReset = false;
		message = "";
		marksList = null;
		subjectMarksList = null;
	}

	/**
	 * Clears only term, test and max marks, keeping grade, section and subject.
	 */
	public void resetSelectItems() {

		term = null;
		test = null;
		maxMarks = null;

	}

	public void create() {
		// Stamps the profile that updateStudentList set, persists, then replaces currentItem so
		// later form input starts from an empty record.
		currentItem.setProfile(profile);
		subjectMarksJpa.create(currentItem);
		String message = messages.getMessage("data.add", new Object[] { currentItem.getStudent().getName(),
				"SubjectMarks" }, "Added", null);

		JSFHelper.addSuccessMessage(message);

		currentItem = new SubjectMarks();
	}

	public void delete() throws DataException {

		// Deletes by id, then reloads subjectMarksList through updateViewSubjectMarks so the view
		// drops the removed row.
		subjectMarksJpa.destroy(currentItem.getId());

		String message = messages.getMessage("data.delete", new Object[] { "SubjectMarks" }, "Deleted", null);
		JSFHelper.addSuccessMessage(message);
		refreshSubjectMarks();
	}

	public void update() {
		// A score above the record's own max marks is reported and nothing is saved; otherwise the
		// entity returned by the DAO replaces currentItem.
		if ((currentItem != null) && currentItem.getScore().compareTo(currentItem.getMaxMarks()) > 0) {
			JSFHelper.addErrorMessage("Score marks should not be greater than max marks");

		}

		else {
			currentItem = subjectMarksJpa.edit(getCurrentItem());

			String message = messages.getMessage("data.update", new Object[] { currentItem.getStudent().getName(),
					"SubjectMarks" }, "Updated", null);

			JSFHelper.addSuccessMessage(message);
		}
	}

	/**
	 * Gives each entry a percentile from its position among the distinct scores, then a grade for
	 * that percentile, with -1 entries marked absent.
	 */
	public void calculatePercentile() {

		if ((subMarks != null) && !subMarks.isEmpty()) {

			// A TreeSet both drops duplicates and keeps ascending order, so the sort below leaves
			// the order as it is.
			Set<BigDecimal> uniqueScores = new TreeSet<BigDecimal>();

			for (SubjectMarks subMark : subMarks) {
				if (subMark.getScore().compareTo(new BigDecimal(-1)) != 0) {
					// Only exactly -1 is left out; any other negative score still counts among the
					// distinct scores.
					uniqueScores.add(subMark.getScore());
				}
			}

			List<BigDecimal> scores = new ArrayList<BigDecimal>(uniqueScores);
			Collections.sort(scores);

			for (SubjectMarks subMark : subMarks) {
				BigDecimal score = subMark.getScore();
				// An absent score of -1 is left out of the distinct scores and keeps a percentile
				// of -1.
				if (score.compareTo(new BigDecimal(-1)) == 0) {
					subMark.setPercentileScore(new BigDecimal(-1));
					continue;
				}
				// Percentile is the 1-based position of the score among the distinct scores, over
				// the number of distinct scores, to 2 places HALF_UP. With distinct scores 40, 55,
				// 70 and 90, a score of 55 gives 2 * 100 / 4 = 50.00 and the top score gives
				// 100.00. Equal scores share a percentile. binarySearch needs scores in ascending
				// order, and every other score is in the list, so the index is never negative.
				BigDecimal percentile = BigDecimal.valueOf(Collections.binarySearch(scores, score) + 1)
						.multiply(BigDecimal.valueOf(100))
						.divide(BigDecimal.valueOf(scores.size()), 2, BigDecimal.ROUND_HALF_UP);
				subMark.setPercentileScore(percentile);

			}
		}

		List<MarksGrades> markGradesL;

		// The percentile is graded with the same scheme as the raw score but against a maximum of
		// 100, so a percentile of 50.00 is graded like 50 out of 100.
		markGradesL = marksGradesService.getMarksGrades(subject, maxMarks, false);

		Map<BigDecimal, Integer> scoreRankMap = new HashMap<BigDecimal, Integer>();

		BigDecimal totalScore = BigDecimal.ZERO;

		for (SubjectMarks s : subMarks) {

			BigDecimal studentScore = s.getPercentileScore();

			// Subjects with order id below 30 are always graded; others skip entries whose
			// percentile is exactly zero.
			if ((subject.getOrderId() < 30) || !(studentScore.compareTo(BigDecimal.ZERO) == 0)) {

				log.debug(new StringBuilder("subject is not part 2:").append(s.getMarkGrade()).toString());

				MarksGrades ma = marksGradesService.applyMarksGrade(studentScore, new BigDecimal(100), markGradesL,
						subject.getOrderId());

				// With no grade name returned, the entry keeps whatever percentile grade it had
				// before.
				if (ma.getGradeName() != null) {

					s.setPercentileGrade(ma.getGradeName());
					s.setPercentileDesc(ma.getDescription());

				}
			}

			// Runs after grading, so an absent entry ends as AB and ABSENT whatever the grading
			// step set.
			if (studentScore.compareTo(new BigDecimal(-1)) == 0) {
				s.setPercentileGrade("AB");
				s.setPercentileDesc("ABSENT");
			}
		}
	}

	/**
	 * Update marks for the selected subject, here we are also aware of
	 * applyMarksGrade and performing necessary grade operations
	 */

	public void updateStudentMarks() {

		// count and totalScore take only scores of zero or more, so absent -1 entries stay out of
		// the class average; rank starts at 1 for the highest score.
		Integer count = 0;
		Integer rank = 1;
		BigDecimal totalScore = BigDecimal.ZERO;
		message = "";

		List<MarksGrades> markGradesL;

		markGradesL = marksGradesService.getMarksGrades(subject, maxMarks, false);

		Map<BigDecimal, Integer> scoreRankMap = new HashMap<BigDecimal, Integer>();

		List<BigDecimal> scoreList = new ArrayList<BigDecimal>();

		if (subMarks != null) {

			List<SubjectMarks> subjectMarksGrades = new ArrayList<SubjectMarks>(subMarks.size());

			// First calculate average , No need to check for null check because
			// average
			// we are already ensuring that subMarks will not be null (from if
			// above)

			for (SubjectMarks avg : subMarks) {
				if (avg.getScore().compareTo(BigDecimal.ZERO) >= 0) {
					count++;
					totalScore = totalScore.add(avg.getScore());
					scoreList.add(avg.getScore());

				}
			}

			// Build the Rank map based on found scores for non -ve score.
			// Remove duplicate scores and sort them descending.

			Set<BigDecimal> sList = new HashSet<BigDecimal>();
			// Duplicates are dropped through a HashSet and the rest sorted descending, so ranks
			// are dense: scores 90, 75, 75 and 60 get ranks 1, 2, 2 and 3. HashSet uses
			// BigDecimal.equals, so 75 and 75.0 would stay as two separate keys.
			sList.addAll(scoreList);
			scoreList.clear();
			scoreList.addAll(sList);

			Comparator comp = Collections.reverseOrder();
			Collections.sort(scoreList, comp);

			log.debug(new StringBuilder().append(scoreList).toString());

			for (BigDecimal scr : scoreList) {
				scoreRankMap.put(scr, rank++);
			}

			// END of Rank Map Construction

			for (SubjectMarks s : subMarks) {

				// Every entry takes the current max, min, term and test, so changing them on the
				// form before saving rewrites them on all rows.
				BigDecimal studentScore = s.getScore();
				s.setMaxMarks(maxMarks);
				s.setMinMarks(minMarks);
				s.setTest(test);
				s.setTerm(term);

				// We dont want to perform applyMarksGrade for subject which
				// doesn't
				// Have subjectMarks, Skip the application of marksGrade for
				// such subjects

				if ((subject.getOrderId() < 30) || !(studentScore.compareTo(BigDecimal.ZERO) == 0)) {

					// Entries reaching here passed the order-id test above: subjects below 30 are
					// graded for every entry, others only where the score is not exactly zero.
					log.debug(new StringBuilder("subject is not part 2:").append(s.getMarkGrade()).toString());

					MarksGrades ma = marksGradesService.applyMarksGrade(studentScore, s.getMaxMarks(),
							markGradesL, subject.getOrderId());

					if (ma.getGradeName() != null) {
						s.setMarkGrade(ma);
						// Class average is total over count, to 2 places HALF_UP; scores 90, 75,
						// 75 and 60 give 300 / 4 = 75.00. Average and rank are set only when a
						// grade name came back.
						s.setClassAverage(totalScore.divide(BigDecimal.valueOf(count), 2, RoundingMode.HALF_UP));

						s.setRank(scoreRankMap.get(s.getScore()));
					}

					subjectMarksGrades.add(s);
					// Only entries that pass the order-id test go into subjectMarksGrades, which
					// replaces subMarks; the for-each keeps walking the original list, so
					// afterwards subMarks holds just those entries, or is unchanged if none
					// passed.
					subMarks = subjectMarksGrades;
				}

				// A -1 score drops any grade set above, leaving the student ungraded as absent.
				if (studentScore.compareTo(new BigDecimal(-1)) == 0) {
					s.setMarkGrade(null);
				}
			}
		}

		if (subMarks != null) {

			// Fills a missing term with 0, or else a missing test, so at most one of the two is
			// defaulted per entry.
			for (Iterator<SubjectMarks> it = subMarks.iterator(); it.hasNext();) {
				SubjectMarks subjectMarks = it.next();

				if (subjectMarks.getTerm() == null) {
					subjectMarks.setTerm(0);
				} else if (subjectMarks.getTest() == null) {
					subjectMarks.setTest(0);
				}

			}

			// Calculate percentile score and its equivalent grade
			calculatePercentile();

			// Stored rows are edited and new ones created; updateStudentList below then recomputes
			// marksPresent from what is stored.
			if (marksPresent) {
				subjectMarksJpa.edit(subMarks);
			} else {
				subjectMarksJpa.create(subMarks);
				marksPresent = true;
			}

			// Add a message indicating the marks were updated

			String message = messages.getMessage("data.update", new Object[] { "", "Subject Marks" },
					"Updated", null);

			JSFHelper.addSuccessMessage(message);

		} else {
			String message = messages.getMessage("data.enterRequiredValues", null, "Validate", null);
			JSFHelper.addErrorMessage(message);
		}

		// Reloads students and marks from storage so the page shows the saved values and their
		// ids.
		updateStudentList();
	}

	public void updateGrade() {
	}

	/**
	 * Loads marks for one student when one is selected, else for the whole grade and section,
	 * filtered by terms and test in the school's profile.
	 */
	public void updateViewSubjectMarks() {

		if (student != null) {
			subjectMarksList = subjectMarksJpa.findMarksByStudent(grade, section, student, terms, test, profileService
					.getSchool().getProfile());

		} else {
			subjectMarksList = subjectMarksJpa.findMarksByGrade(grade, section, terms, test, profileService.getSchool()
					.getProfile());
		}

		if (subjectMarksList.size() == 0) {
			String message = messages.getMessage("data.norecordsfound", null, "Validate", null);
			JSFHelper.addErrorMessage(message);
		}
	}

	private void refreshSubjectMarks() {
		updateViewSubjectMarks();
	}

	/**
	 * Loads a filtered list of students for grade and section
	 */
	public void loadInfo() {
		reset = true;

		// A selected student wins: the queries below need student to be null, so students stays
		// that single student.
		if (student != null) {
			students = new ArrayList<Student>();
			students.add(student);
		}

		if (grade != null && section != null && student == null) {
			students = studentJpa.findStudentByGradeSection(grade, section, profile);
		}

		else if (grade != null && section == null && student == null) {

			students = studentJpa.findStudentByGrade(grade, profile);
		}

		// The error shows only for an empty list; with no grade and no student, students keeps its
		// earlier value and no message appears.
		if (students != null && students.size() == 0) {
			String message = messages.getMessage("data.norecordsfound", null, "Error", null);
			JSFHelper.addErrorMessage(message);
		}
	}

	public void deleteStudentSubjectMarks() throws DataException {

		if (subMarks != null) {

			for (SubjectMarks markz : subMarks) {
				// Deletes only entries whose id is ticked in subjectsSelected; the success message
				// appears even when none was ticked.
				if (Boolean.TRUE.equals(subjectsSelected.get(markz.getId()))) {
					subjectMarksJpa.destroy(markz.getId());
				}
			}

			JSFHelper.addSuccessMessage("Deleted Subject Marks Successfully");
		}

		else {
			JSFHelper.addSuccessMessage("No Subject Marks Entered / Available..,");
		}
	}

	public void selectAllSubjects() {

		// Both maps are rebuilt on every call, so unticking select all also clears every
		// individual selection.
		subjectsSelected = new HashMap<Integer, Boolean>();
		msgData = new HashMap<Integer, Map<String, String>>();

		log.debug(new StringBuilder("+++isSelectAll+++").append(selectAll).toString());

		if (selectAll && (subMarks != null)) {
			for (SubjectMarks marks : subMarks) {
				subjectsSelected.put(marks.getId(), Boolean.TRUE);
			}
		}
	}

	public void selectSubjectMarks() {
		reset = true;
		enabled = true;
		// Any single change unticks select all.
		selectAll = Boolean.FALSE;

		log.debug(new StringBuilder("+++studentsSelected+++").append(subjectsSelected).toString());

	}

	/**
	 * Update sectionList on change of grade.
	 */
	public void updateSection() {

		// Loads the exam configuration and the grade's section list, then records the grade in
		// newGrade for updateSubject.
		examConfigurationService.fetchExamConfiguration(grade);
		log.debug(new StringBuilder("---grade----").append(grade).toString());
		sectionReset = true;
		List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(grade, profileService.getSchool()
				.getProfile());
		sectionService.updateSectionList(grdSub);
		this.newGrade = grade;
	}

	/**
	 * Update subjectList on change of grade or section.
	 */
	public void updateSubject() {
		subjectReset = true;
		// Uses newGrade from updateSection rather than grade, then refreshes the subject pick list
		// for that grade and section.
		GradeSubjects grSub = gradeSubjectsJpa.gradeSubjectsByGradeSection(newGrade, section, profileService
				.getSchool().getProfile());
		subService.updateNewSubjectPickList(grSub);
	}

	public void validateScore() {

		// Checks only subjects with order id below 30: above maxMarks gives the max-marks message,
		// a negative score the absent message, otherwise the message is cleared. For other
		// subjects message is left as it was.
		if (subject.getOrderId() < 30) {
			if (score.compareTo(maxMarks) > 0) {
				message = messages.getMessage("subjectMarks.maxMarks", new Object[] { this.maxMarks }, "Validate", null);
			} else if (score.compareTo(BigDecimal.ZERO) < 0) {

				message = messages.getMessage("subjectMarks.studentAbsent", null, "Validate", null);

			} else {
				message = "";
			}
		}

	}

	/**
	 * @return the grade
	 */
	public Grade getGrade() {
		return grade;
	}

	/**
	 * @param grade
	 *            the grade to set
	 */
	public void setGrade(Grade grade) {
		this.grade = grade;
	}

	/**
	 * @return the score
	 */
	public BigDecimal getScore() {
		return score;
	}

	/**
	 * @param score
	 *            the score to set
	 */
	public void setScore(BigDecimal score) {
		this.score = score;
	}

	/**
	 * @return the section
	 */
	public Section getSection() {
		return section;
	}

	/**
	 * @param section
	 *            the section to set
	 */
	public void setSection(Section section) {

		this.section = section;
	}

	/**
	 * @return the subject
	 */
	public Subject getSubject() {
		return subject;
	}

	/**
	 * @param subject
	 *            the subject to set
	 */
	public void setSubject(Subject subject) {
		this.subject = subject;
	}

	/**
	 * @return the term
	 */
	public Integer getTerm() {
		return term;
	}

	/**
	 * @param term
	 *            the term to set
	 */
	public void setTerm(Integer term) {
		this.term = term;
	}

	public List<SubjectMarks> getSubMarks() {
		return subMarks;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setSubMarks(List<SubjectMarks> subMarks) {
		this.subMarks = subMarks;
	}

	public boolean isSubjectReset() {
		return subjectReset;
	}

	public void setSubjectReset(boolean subjectReset) {
		this.subjectReset = subjectReset;
	}

	public boolean isSectionReset() {
		return sectionReset;
	}

	public void setSectionReset(boolean sectionReset) {
		this.sectionReset = sectionReset;
	}

	public boolean isReset() {
		return reset;
	}

	public void setReset(boolean reset) {
		this.reset = reset;
	}

	public BigDecimal getMaxMarks() {
		return maxMarks;
	}

	public void setMaxMarks(BigDecimal maxMarks) {
		this.maxMarks = maxMarks;
	}

	public BigDecimal getMinMarks() {
		return minMarks;
	}

	public void setMinMarks(BigDecimal minMarks) {
		this.minMarks = minMarks;
	}

	public ProfileService getProfileService() {
		return profileService;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	public void setSubjectMarksJpa(SubjectMarksDao subjectMarksJpa) {
		this.subjectMarksJpa = subjectMarksJpa;
	}

	/**
	 * @param studentJpa
	 *            the studentJpa to set
	 */
	public void setStudentJpa(StudentDao studentJpa) {
		this.studentJpa = studentJpa;
	}

	public void setMarksGradesService(MarksGradesService marksGradesService) {
		this.marksGradesService = marksGradesService;
	}

	public Integer getTest() {
		return test;
	}

	public void setTest(Integer test) {
		this.test = test;
	}

	public Boolean getTermSelected() {
		return termSelected;
	}

	public void setTermSelected(Boolean termSelected) {
		this.termSelected = termSelected;
	}

	public void setGradeSubjectsJpa(GradeSubjectsDao gradeSubjectsJpa) {
		this.gradeSubjectsJpa = gradeSubjectsJpa;
	}

	public void setSubService(SubService subService) {
		this.subService = subService;
	}

	public List<SelectItem> getLeftSubList() {
		return leftSubList;
	}

	public void setLeftSubList(List<SelectItem> leftSubList) {
		this.leftSubList = leftSubList;
	}

	public Grade getNewGrade() {
		return newGrade;
	}

	public void setNewGrade(Grade newGrade) {
		this.newGrade = newGrade;
	}

	public void setSectionService(SectionService sectionService) {
		this.sectionService = sectionService;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public Student getStudent() {
		return student;
	}

	public void setStudent(Student student) {
		this.student = student;
	}

	public Integer getTestTerm() {
		return testTerm;
	}

	public void setTestTerm(Integer testTerm) {
		this.testTerm = testTerm;
	}

	public Integer getTerms() {
		return terms;
	}

	public void setTerms(Integer terms) {
		this.terms = terms;
	}

	public List<SubjectMarks> getSubjectMarksList() {
		return subjectMarksList;
	}

	public void setSubjectMarksList(List<SubjectMarks> subjectMarksList) {
		this.subjectMarksList = subjectMarksList;
	}

	public List<ExamData> getMarksList() {
		return marksList;
	}

	public void setMarksList(List<ExamData> marksList) {
		this.marksList = marksList;
	}

	public SubjectMarks getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(SubjectMarks currentItem) {
		this.currentItem = currentItem;
	}

	public boolean isEditItem() {
		return editItem;
	}

	public void setEditItem(boolean editItem) {
		// Leaving edit mode discards the record being edited by replacing currentItem with an
		// empty one.
		if (!editItem)
			currentItem = new SubjectMarks();
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public Map<Integer, Map<String, String>> getMsgData() {
		return msgData;
	}

	public void setMsgData(Map<Integer, Map<String, String>> msgData) {
		this.msgData = msgData;
	}

	public boolean isSelectAll() {
		return selectAll;
	}

	public void setSelectAll(boolean selectAll) {
		this.selectAll = selectAll;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public Map<Integer, Boolean> getSubjectsSelected() {
		return subjectsSelected;
	}

	public void setSubjectsSelected(Map<Integer, Boolean> subjectsSelected) {
		this.subjectsSelected = subjectsSelected;
	}

	public boolean isMarksPresent() {
		return marksPresent;
	}

	public void setMarksPresent(boolean marksPresent) {
		this.marksPresent = marksPresent;
	}

	public List<SelectItem> getSubjectGroupList() {
		return subjectGroupList;
	}

	public void setSubjectGroupList(List<SelectItem> subjectGroupList) {
		this.subjectGroupList = subjectGroupList;
	}

	public SubjectGroup getSubjectGroup() {
		return subjectGroup;
	}

	public void setSubjectGroup(SubjectGroup subjectGroup) {
		this.subjectGroup = subjectGroup;
	}

	public MarksGrades getMarksGrade() {
		return marksGrade;
	}

	public void setMarksGrade(MarksGrades marksGrade) {
		this.marksGrade = marksGrade;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public boolean isInactiveStudent() {
		return inactiveStudent;
	}

	public void setInactiveStudent(boolean inactiveStudent) {
		this.inactiveStudent = inactiveStudent;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	public boolean isCommentEnable() {
		return commentEnable;
	}

	public void setCommentEnable(boolean commentEnable) {
		this.commentEnable = commentEnable;
	}

	public void setExamConfigurationService(ExamConfigurationService examConfigurationService) {
		this.examConfigurationService = examConfigurationService;
	}

	public boolean isEditMarks() {
		return editMarks;
	}

	public void setEditMarks(boolean editMarks) {
		this.editMarks = editMarks;
	}

}
