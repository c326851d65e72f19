package com.sysabex.sisadmin.entity;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.persistence.Transient;

/**
 * Exam result of one student for the result message: the marks per subject and the totals.
 */
public class ExamData {

	@Transient
	private Student student;

	/**
	 * One entry per subject in the order added, "subject1" -> "MAT=45"; the keys are placeholders
	 * of the result message. ExamBean fills the map directly.
	 */
	@Transient
	public Map<String, String> scores = new LinkedHashMap<String, String>();

	@Transient
	private BigDecimal securedMarks;

	@Transient
	private BigDecimal totalMarks;

	@Transient
	private BigDecimal percentage;

	public Student getStudent() {
		return student;
	}

	public void setStudent(Student student) {
		this.student = student;
	}

	public Map<String, String> getScores() {
		return scores;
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

}
