/*
 * Holds one student's attendance totals for one term as a JPA entity, tied to the grade, section
 * and profile the record was made under. The six-argument constructor fills every field except
 * present days and percentage, which are filled later through their setters. Nothing here derives
 * the percentage from the other two values, so whoever sets present days must also set the
 * percentage. Hashing and equality rest only on the generated id.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * Attendance of one student for a whole term: classes conducted, days present and the percentage
 * worked out from them.
 */
@Entity
@Table(name = "attendance_term_wise")
public class AttendanceTermWise implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Ids come from the generator table row keyed attendance_term_wise_id; allocationSize 1 means
	 * each insert reads and advances that row once, with no block of ids cached in memory.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "attendanceTermWiseGen")
	@TableGenerator(name = "attendanceTermWiseGen", pkColumnValue = "attendance_term_wise_id", allocationSize = 1)
	private Integer id;

	/**
	 * Many attendance rows can point at the same student, so a lookup by student returns one row
	 * for each term recorded.
	 */
	@ManyToOne
	private Student student;

	/**
	 * The term is a plain integer; nothing here limits its range.
	 */
	private Integer term;

	@OneToOne
	private Grade grade;

	@OneToOne
	private Section section;

	/**
	 * Decimal, so half days can be counted; SUM over these columns returns BigDecimal.
	 */
	private BigDecimal noOfClassConducted;

	private BigDecimal presentDays;

	private BigDecimal percentage;

	@OneToOne
	private Profile profile;

	public AttendanceTermWise() {
		// for JPA
	}

	/**
	 * A new record of one student for a term; present days are entered afterwards.
	 */
	public AttendanceTermWise(Student student, Integer term, Grade grade, Section section,
			BigDecimal noOfClassConducted, Profile profile) {
		this.student = student;
		this.term = term;
		this.grade = grade;
		this.section = section;
		this.noOfClassConducted = noOfClassConducted;
		this.profile = profile;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Student getStudent() {
		return student;
	}

	public void setStudent(Student student) {
		this.student = student;
	}

	public Integer getTerm() {
		return term;
	}

	public void setTerm(Integer term) {
		this.term = term;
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

	public BigDecimal getNoOfClassConducted() {
		return noOfClassConducted;
	}

	public void setNoOfClassConducted(BigDecimal noOfClassConducted) {
		this.noOfClassConducted = noOfClassConducted;
	}

	public BigDecimal getPresentDays() {
		return presentDays;
	}

	public void setPresentDays(BigDecimal presentDays) {
		this.presentDays = presentDays;
	}

	public BigDecimal getPercentage() {
		return percentage;
	}

	public void setPercentage(BigDecimal percentage) {
		this.percentage = percentage;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	@Override
	public int hashCode() {
		// The hash uses only the id, so an unsaved record hashes to 0; setting the id after the
		// record is in a HashSet leaves it in the wrong bucket.
		int hash = 0;
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	/**
	 * Two records without an id are equal.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof AttendanceTermWise)) {
			return false;
		}
		AttendanceTermWise other = (AttendanceTermWise) object;
		// Returns false when exactly one side has an id, or when both have ids that differ;
		// otherwise the two are equal.
		if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "com.sysabex.sisadmin.entity.AttendanceTermWise[id=" + id + "]";
	}

}
