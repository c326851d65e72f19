/*
 * Maps one row of student_hallTicket: an exam for one Subject in a Grade, term and test, with its
 * date, start and end times, a subjectNo and a Profile. Five @Transient string fields carry
 * display text next to the persisted values. The provider neither stores nor loads them, so they
 * are null after a fetch until something sets them. compareTo orders tickets by subjectNo, while
 * equals and hashCode look only at subject. As a result, tickets for the same subject collapse to
 * one entry in a HashSet even when their tests or terms differ.
 */
package com.sysabex.sisadmin.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name = "student_hallTicket")
public class StudentHallTicket implements Comparable<StudentHallTicket>{

	private static final long serialVersionUID = 1L;

	/**
	 * With allocationSize 10, the provider reserves ids in blocks of ten from the row keyed
	 * studentHallTicket_id. Unused ids in a block can be skipped, for example after a restart. The
	 * primary key column is named studentHallTicket_id.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "studentHallTicketGen")
	@TableGenerator(name = "studentHallTicketGen", pkColumnValue = "studentHallTicket_id", allocationSize = 10)
	@Column(name = "studentHallTicket_id")
	private Integer id;
	
	/**
	 * Starts at 0 so that compareTo works on a freshly built ticket. If setSubjectNo stores null,
	 * compareTo on that ticket throws NullPointerException.
	 */
	private Integer subjectNo=0;
	
	private Integer test;
	
	private Integer term;
	
	/**
	 * TemporalType.DATE keeps only the calendar day of examDate in the database. examTime and
	 * examEndTime below keep only the time of day.
	 */
	@Temporal(TemporalType.DATE)
	private Date examDate;
	
	@Temporal(TemporalType.TIME)
	private Date examTime;
	
	@Temporal(TemporalType.TIME)
	private Date examEndTime;
	
	@OneToOne
	private Subject subject;
	
	@OneToOne 
	private Profile profile;

	@OneToOne 
	private Grade grade;
	
	/**
	 * The transient fields in this block are never persisted. They only carry strings that callers
	 * set, for example formatted dates or times.
	 */
	@Transient
	private String subjectName;
	
	@Transient
	private String examDates;
	
	@Transient
	private String examTimes;
	
	@Transient
	private String examEndTimes;
	
	@Transient
	private String subjectNos;
	
	
	public StudentHallTicket() {
		// for JPA
	}
	
	/**
	 * Sets the subject, grade, term, test and profile. subjectNo stays 0, and the exam date and
	 * times stay null until their setters run.
	 */
	public StudentHallTicket(Subject subject,Grade grade,Integer term,Integer test,Profile profile) {
		super();
		this.subject=subject;
		this.grade=grade;
		this.profile=profile;
		this.term=term;
		this.test=test;
	}
	
	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}
	
	public Grade getGrade() {
		return grade;
	}

	public void setGrade(Grade grade) {
		this.grade = grade;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * Uses only the subject: 31 * 1 + subject.hashCode(), or 31 when subject is null. A subject
	 * hashing to 4 gives 35.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((subject == null) ? 0 : subject.hashCode());
		return result;
	}

	/**
	 * Requires the exact same class via getClass, so a subclass instance never equals a
	 * StudentHallTicket. Two tickets match when their subjects are equal or both null, whatever
	 * their ids, dates or tests.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		StudentHallTicket other = (StudentHallTicket) obj;
		if (subject == null) {
			if (other.subject != null)
				return false;
		} else if (!subject.equals(other.subject))
			return false;
		return true;
	}

	public Integer getTerm() {
		return term;
	}

	public void setTerm(Integer term) {
		this.term = term;
	}

	public Integer getSubjectNo() {
		return subjectNo;
	}

	public void setSubjectNo(Integer subjectNo) {
		this.subjectNo = subjectNo;
	}

	public Integer getTest() {
		return test;
	}

	public void setTest(Integer test) {
		this.test = test;
	}

	public Date getExamDate() {
		return examDate;
	}

	public void setExamDate(Date examDate) {
		this.examDate = examDate;
	}

	public Date getExamTime() {
		return examTime;
	}

	public void setExamTime(Date examTime) {
		this.examTime = examTime;
	}

	public Subject getSubject() {
		return subject;
	}

	public void setSubject(Subject subject) {
		this.subject = subject;
	}

	public Date getExamEndTime() {
		return examEndTime;
	}

	public void setExamEndTime(Date examEndTime) {
		this.examEndTime = examEndTime;
	}
	/**
	 * Sorts ascending by subjectNo, so 2 comes before 5. Equal numbers return 0 even for different
	 * subjects, and Collections.sort, being stable, then keeps their incoming order.
	 */
	@Override
	public int compareTo(StudentHallTicket obj) {
		return this.subjectNo.compareTo(obj.getSubjectNo());
	}

	public String getSubjectName() {
		return subjectName;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public String getExamDates() {
		return examDates;
	}

	public void setExamDates(String examDates) {
		this.examDates = examDates;
	}

	public String getExamTimes() {
		return examTimes;
	}

	public void setExamTimes(String examTimes) {
		this.examTimes = examTimes;
	}

	public String getExamEndTimes() {
		return examEndTimes;
	}

	public void setExamEndTimes(String examEndTimes) {
		this.examEndTimes = examEndTimes;
	}

	public String getSubjectNos() {
		return subjectNos;
	}

	public void setSubjectNos(String subjectNos) {
		this.subjectNos = subjectNos;
	}

}
