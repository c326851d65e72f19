package com.sysabex.sisadmin.entity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Transient;

/**
 * Monthly attendance of one student: classes conducted and days present in a month of a profile.
 */
@Entity
@Table(name = "attendance")
public class Attendance implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "attendanceGen")
	@TableGenerator(name = "attendanceGen", pkColumnValue = "attendance_id", allocationSize = 1)
	private Integer id;

	/**
	 * The column Student.attendances joins on; Student reads that list but never writes it.
	 */
	@ManyToOne
	@JoinColumn(name = "STUDENT_student_id", referencedColumnName = "student_id")
	private Student student;

	/**
	 * Month number as chosen on the attendance page.
	 */
	private Integer month;

	@OneToOne
	private Grade grade;

	@OneToOne
	private Section section;

	private Integer noOfClassConducted;

	private Integer presentDays;

	private Float percentage;

	@OneToOne
	private Profile profile;

	/**
	 * Month name shown in the attendance report; never stored.
	 */
	@Transient
	private String months;

	public Attendance() {
		// for JPA
	}

	/**
	 * A new record of one student for a month; present days are entered afterwards.
	 */
	public Attendance(Student student, Integer month, Grade grade, Section section, Integer noOfClassConducted,
			Profile profile) {
		this.student = student;
		this.month = month;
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

	public Integer getMonth() {
		return month;
	}

	public void setMonth(Integer month) {
		this.month = month;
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

	public Integer getNoOfClassConducted() {
		return noOfClassConducted;
	}

	public void setNoOfClassConducted(Integer noOfClassConducted) {
		this.noOfClassConducted = noOfClassConducted;
	}

	public Integer getPresentDays() {
		return presentDays;
	}

	public void setPresentDays(Integer presentDays) {
		this.presentDays = presentDays;
	}

	public Float getPercentage() {
		return percentage;
	}

	public void setPercentage(Float percentage) {
		this.percentage = percentage;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	public String getMonths() {
		return months;
	}

	public void setMonths(String months) {
		this.months = months;
	}

	@Override
	public int hashCode() {
		int hash = 0;
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	/**
	 * Two records without an id are equal.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Attendance)) {
			return false;
		}
		Attendance other = (Attendance) object;
		if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "com.sysabex.sisadmin.entity.Attendance[id=" + id + "]";
	}

}
