/*
 * Request-scoped JSF backing bean that turns stored subject marks into per-student result
 * summaries and then into the data for result messages. updateSubjectMarks reads SubjectMarks rows
 * for a grade, section, term and test. It covers either the whole class or, when a student is
 * chosen, that student through updateIndividualStudentMarks. The rows are folded into ExamData
 * entries in marksList, each holding a score map, secured and total marks and a percentage.
 * selectAllStudents and selectStudents then turn chosen entries into per-student placeholder maps
 * in msgData through createMessageMap. Because the bean lives for one request, the selection steps
 * only see the marksList present in that same request.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.ExamData;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.SubjectMarks;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.entity.dao.SubjectMarksDao;
import com.sysabex.sisadmin.service.ProfileService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("examBean")
@Scope("request")
public class ExamBean{

	/**
	 * Entry picked in the view for a single-student selection; selectStudents reads its student,
	 * scores and totals.
	 */
	ExamData currentItem = new ExamData();
	private Grade grade;
	private Section section;
	private Student student;
	private Integer test;
	private Integer terms;
	private Integer testTerm;
	private boolean selectAll;
	private boolean enabled;
	private boolean reset;
	private List<Student> students;
	@Autowired
	private StudentDao studentJpa;
	@Autowired
	private MessageSource messages;
	@Autowired
	private SubjectMarksDao subjectMarksJpa;
	@Autowired
	private ProfileService profileService;
	private List<SubjectMarks> subjectMarksList;
	/**
	 * Student id to checked flag; selectAllStudents sets true for every listed entry, and reset or
	 * a new select-all starts it empty.
	 */
	private Map<Integer,Boolean> studentsSelected = new HashMap<Integer, Boolean>();
	/**
	 * Student id to the placeholder map built by createMessageMap; one map per student, so
	 * selecting the same student again replaces the earlier map.
	 */
	private Map<Integer,Map<String,String>> msgData = new HashMap<Integer, Map<String,String>>();
	private List<ExamData> marksList = new ArrayList<ExamData>();
	private static final Log log = LogFactory.getLog(ExamBean.class);
	/**
	 * Running sums shared by both mark-building methods; they are reset at each new student, so
	 * after a class run they hold the last student's figures.
	 */
	private BigDecimal securedMarks = BigDecimal.ZERO;
	private BigDecimal totalMarks = BigDecimal.ZERO;
	private BigDecimal percentage;
	private List<Student> messageSentStudentList = new ArrayList<Student>();


	/**
	 * With student null, as after reset, the whole class is summarised; with a student set the
	 * work goes to updateIndividualStudentMarks.
	 */
	public void updateSubjectMarks(){

		log.debug("flow reached till updateSubjectMarks");
		log.debug("term value:"+terms);
		log.debug("test value:"+test);
		enabled = true;
		if(null == student)
		{
			// Rows are grouped by comparing each row's student with the open entry's, so a
			// student's rows must arrive adjacent; a student whose rows are split gets one entry
			// per run.
			subjectMarksList = subjectMarksJpa.findMarksByGrade(grade, section, terms, test, profileService.getSchool().getProfile());
			marksList = new ArrayList<ExamData>();

			// Zero is only the starting value; the first counted row's id differs from it and opens
			// the first entry.
			int prevStudent = 0;
			int subCount = 0;
			ExamData eData = null;
			for(SubjectMarks smarks:subjectMarksList)
			{
				// subCount counts every row, skipped ones too, so score keys follow row position
				// within a student, e.g. subject1 then subject3 when the second row is skipped.
				subCount = subCount+1;
				if(smarks.getStudent().getId() != prevStudent)
				{
					// Only subjects with orderId below 30 and a recorded score count; a new
					// student's skipped rows open no entry.
					if((smarks.getSubject().getOrderId()<30) && (smarks.getScore()!=null)){
						// The previous student's entry is stored only when the next student's
						// first counted row appears; the last entry is added after the loop.
						if(null!=eData)
							marksList.add(eData);
						eData = new ExamData();
						securedMarks = BigDecimal.ZERO;
						totalMarks = BigDecimal.ZERO;
						percentage = BigDecimal.ZERO;
						subCount = 1;
						eData.setStudent(smarks.getStudent());
						// A score of -1 means absent: it is shown as Absent and, not being above
						// zero, adds nothing to securedMarks.
						if(smarks.getScore().compareTo(new BigDecimal(-1)) ==0){
							eData.scores.put("subject"+subCount, smarks.getSubject().getShortname()+"="+"Absent");
						}else{
							eData.scores.put("subject"+subCount, smarks.getSubject().getShortname()+"="+smarks.getScore());
						}
						if(smarks.getScore().compareTo(BigDecimal.ZERO) > 0){
							securedMarks = securedMarks.add(smarks.getScore());
							eData.setSecuredMarks(securedMarks);
						}else{
							eData.setSecuredMarks(BigDecimal.ZERO);
						}
						// A row without max marks adds nothing to the total, but its positive
						// score still counts in securedMarks.
						if(null!=smarks.getMaxMarks()){
							totalMarks = totalMarks.add(smarks.getMaxMarks());
							eData.setTotalMarks(totalMarks);
						}
						// Percentage is recomputed after every row, to 2 places rounding half up.
						// For example, 45 secured of 60 gives 4500 / 60 = 75.00. While totalMarks
						// is zero the percentage stays zero.
						if(totalMarks.compareTo(BigDecimal.ZERO) != 0)
							percentage = ((securedMarks.multiply(new BigDecimal(100))).divide(totalMarks, 2, RoundingMode.HALF_UP));
						eData.setPercentage(percentage);
					}
				}else{
					// Example: rows for student 7 of MATH 40 of 50, then SCI -1 of 50, give
					// subject1=MATH=40, subject2=SCI=Absent, secured 40, total 100 and 40.00
					// percent.
					if((smarks.getSubject().getOrderId()<30) && (smarks.getScore()!=null) ){
						if(smarks.getScore().compareTo(new BigDecimal(-1)) ==0){
							eData.scores.put("subject"+subCount, smarks.getSubject().getShortname()+"="+"Absent");
						}else{
							eData.scores.put("subject"+subCount, smarks.getSubject().getShortname()+"="+smarks.getScore());
						}
						if(smarks.getScore().compareTo(BigDecimal.ZERO) > 0){
							securedMarks = securedMarks.add(smarks.getScore());
						}
						eData.setSecuredMarks(securedMarks);
						if(null!=smarks.getMaxMarks()){
							totalMarks = totalMarks.add(smarks.getMaxMarks());
							eData.setTotalMarks(totalMarks);
						}
						if(totalMarks.compareTo(BigDecimal.ZERO) != 0)
							percentage = ((securedMarks.multiply(new BigDecimal(100))).divide(totalMarks, 2, RoundingMode.HALF_UP));
						eData.setPercentage(percentage);
					}
				}
				// Tracks the student of the open entry, so rows skipped before a student's first
				// counted row do not mark that student as started.
				if(null!=eData)
					prevStudent = eData.getStudent().getId();

			}
			// Stores the final open entry; with no counted rows marksList stays empty.
			if(null!=eData)
				marksList.add(eData);
			log.debug("exam List"+marksList);
		}
		else{
			updateIndividualStudentMarks();
		}
	}

	/**
	 * Builds one ExamData entry from findMarksByStudent, summing as the class path does but
	 * computing the percentage once after the loop.
	 */
	public void updateIndividualStudentMarks(){
		securedMarks = BigDecimal.ZERO;
		totalMarks = BigDecimal.ZERO;
		percentage = BigDecimal.ZERO;
		marksList = new ArrayList<ExamData>();
		ExamData eData = new ExamData();
		subjectMarksList = new ArrayList<SubjectMarks>();
		subjectMarksList = subjectMarksJpa.findMarksByStudent(grade, section, student, terms, test, profileService.getSchool().getProfile());
		log.debug("subjectMarksList Size"+subjectMarksList.size());
		int subCount = 0;
		for(SubjectMarks smarks:subjectMarksList)
		{
			if((smarks.getSubject().getOrderId()<30) && (smarks.getScore()!=null)){
				// Here subCount rises only for counted rows, so keys run subject1, subject2 and so
				// on without gaps.
				subCount = subCount+1;
				eData.setStudent(smarks.getStudent());
				if(smarks.getScore().compareTo(new BigDecimal(-1)) == 0){
					eData.scores.put("subject"+subCount, smarks.getSubject().getShortname()+"="+"Absent");
				}else{
					eData.scores.put("subject"+subCount, smarks.getSubject().getShortname()+"="+smarks.getScore());
				}
				if(smarks.getScore().compareTo(BigDecimal.ZERO) > 0){
					securedMarks = securedMarks.add(smarks.getScore());
				}else{
					eData.setSecuredMarks(BigDecimal.ZERO);
				}
				eData.setSecuredMarks(securedMarks);
				if(null!=smarks.getMaxMarks()){
					if(smarks.getSubject().getOrderId()<30){
						totalMarks = totalMarks.add(smarks.getMaxMarks());
					}
					eData.setTotalMarks(totalMarks);
				}
			}
		}
		// With no counted rows or no max marks totalMarks stays zero and the percentage is left
		// at zero.
		if(totalMarks.compareTo(BigDecimal.ZERO) != 0)
			percentage = ((securedMarks.multiply(new BigDecimal(100))).divide(totalMarks, 2, RoundingMode.HALF_UP));
		eData.setPercentage(percentage);
		log.debug("Secured :"+securedMarks+"Total :"+totalMarks+"Percentage :"+percentage);
		log.debug("eData :"+eData.getScores());
		// The entry is added even when no row counted, in which case setStudent was never called
		// on it and its percentage is zero.
		marksList.add(eData);
		log.debug("exam List"+marksList.size());
	}


	public void loadInfo(){
	}

	/**
	 * Grade and section become empty instances rather than null, while student becomes null so the
	 * next updateSubjectMarks takes the class path.
	 */
	public void reset(){
		section = new Section();
		grade = new Grade();
		student = null;
		reset = true;
		enabled=true;
		selectAll = false;
		test = null;
		terms = null;
		messageSentStudentList = new ArrayList<Student>();

		studentsSelected = new HashMap<Integer, Boolean>();
		marksList = new ArrayList<ExamData>();
	}

	/**
	 * Rebuilds the selection from scratch: when selectAll is set every entry in marksList is
	 * marked, queued and given a message map; when it is cleared all three stay empty.
	 */
	public void selectAllStudents(){
		messageSentStudentList = new ArrayList<Student>();
		log.debug("+++isSelectAll+++"+selectAll);
		studentsSelected = new HashMap<Integer, Boolean>();
		msgData = new HashMap<Integer, Map<String,String>>();
		if(selectAll){
			for(ExamData marks:marksList){
				studentsSelected.put(marks.getStudent().getId(), true);
				messageSentStudentList.add(marks.getStudent());
				this.createMessageMap(marks);
			}
		}else{
			enabled=true;
		}
	}

	/**
	 * Adds the student in currentItem without clearing earlier picks; picking the same student
	 * twice lists them twice in messageSentStudentList but leaves one msgData map.
	 */
	public void selectStudents(){
		reset=true;
		enabled=true;
		selectAll = false;
		log.debug("+++studentsSelected+++"+studentsSelected);
		messageSentStudentList.add(currentItem.getStudent());
		this.createMessageMap(currentItem);
	}

	/**
	 * Copies the entry's subjectN score strings, then adds fixed keys for name, contacts, class,
	 * school and totals; none of the fixed keys has the subjectN form, so no score is overwritten.
	 */
	void createMessageMap(ExamData marks){
		Map<String,String> stMsgData = new HashMap<String, String>();
		stMsgData.putAll(marks.getScores());

		stMsgData.put("student", marks.getStudent().getFirstName());
		stMsgData.put("mobileNo", marks.getStudent().getAddress().getMobileNo());
		stMsgData.put("email", marks.getStudent().getAddress().getEmailId());
		stMsgData.put("grade", marks.getStudent().getGrade().getName());
		stMsgData.put("section", marks.getStudent().getSection().getName());
		stMsgData.put("schoolName", profileService.getSchool().getName());
		// toString is called on total, secured and percentage, so the entry must carry non-null
		// values for all three.
		stMsgData.put("total", marks.getTotalMarks().toString());
		stMsgData.put("secured", marks.getSecuredMarks().toString());
		stMsgData.put("percentage", marks.getPercentage().toString());

		// Labels carry a leading space, e.g. test 2 becomes " TEST 2"; when test or terms is null
		// its key is left out.
		if(null != test)
			stMsgData.put("test", " TEST "+test.toString());

		if(null != terms)
			stMsgData.put("terms", " TERM "+terms.toString());

		msgData.put(marks.getStudent().getId(), stMsgData);
	}
	public Grade getGrade() {
		return grade;
	}

	public void setGrade(Grade grade) {
		this.grade = grade;
	}

	public Section getSection() {
		return section;
	}

	public void setSection(Section section) {
		this.section = section;
	}

	public Integer getTest() {
		log.debug("get test:"+test);
		return test;
	}

	public void setTest(Integer test) {
		log.debug("set test :"+test);
		this.test = test;
	}

	public Integer getTerms() {
		return terms;
	}

	public void setTerms(Integer terms) {
		this.terms = terms;
	}

	public Student getStudent() {
		return student;
	}

	public void setStudent(Student student) {
		this.student = student;
	}

	public StudentDao getStudentJpa() {
		return studentJpa;
	}

	public void setStudentJpa(StudentDao studentJpa) {
		this.studentJpa = studentJpa;
	}

	public MessageSource getMessages() {
		return messages;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public Integer getTestTerm() {
		return testTerm;
	}

	public void setTestTerm(Integer testTerm) {
		this.testTerm = testTerm;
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

	public boolean isReset() {
		return reset;
	}

	public void setReset(boolean reset) {
		this.reset = reset;
	}

	public List<Student> getStudents() {
		return students;
	}

	public void setStudents(List<Student> students) {
		this.students = students;
	}

	public Map<Integer, Boolean> getStudentsSelected() {
		return studentsSelected;
	}

	public void setStudentsSelected(Map<Integer, Boolean> studentsSelected) {
		this.studentsSelected = studentsSelected;
	}

	public Map<Integer, Map<String,String>> getMsgData() {
		return msgData;
	}

	public void setMsgData(Map<Integer,Map<String,String>> msgData) {
		this.msgData = msgData;
	}

	public static Log getLog() {
		return log;
	}

	public SubjectMarksDao getSubjectMarksJpa() {
		return subjectMarksJpa;
	}

	public void setSubjectMarksJpa(SubjectMarksDao subjectMarksJpa) {
		this.subjectMarksJpa = subjectMarksJpa;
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

	public ExamData getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(ExamData currentItem) {
		this.currentItem = currentItem;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	public BigDecimal getSecuredMarks() {
		return securedMarks;
	}

	public void setSecuredMarks(BigDecimal securedMarks) {
		this.securedMarks = securedMarks;
	}

	public BigDecimal getTotalMarks() {
		return totalMarks;
	}

	public void setTotalMarks(BigDecimal totalMarks) {
		this.totalMarks = totalMarks;
	}

	public BigDecimal getPercentage() {
		return percentage;
	}

	public void setPercentage(BigDecimal percentage) {
		this.percentage = percentage;
	}

	public List<Student> getMessageSentStudentList() {
		return messageSentStudentList;
	}

	public void setMessageSentStudentList(List<Student> messageSentStudentList) {
		this.messageSentStudentList = messageSentStudentList;
	}

}
