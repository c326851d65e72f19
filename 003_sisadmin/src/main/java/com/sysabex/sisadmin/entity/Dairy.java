/*
 * Maps one row of dairy: a large-text report tied to a student, a date, a teacher and a profile.
 * Identity goes by id alone.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A diary entry written by a teacher for a student on a day.
 */
@Entity
@Table(name = "dairy")
public class Dairy implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * allocationSize 1 means each new entry reads and bumps the generator row keyed "dairy_id" on
	 * its own.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "dairyGen")
	@TableGenerator(name = "dairyGen", pkColumnValue = "dairy_id", allocationSize = 1)
	private Integer id;

	@Lob
	private String dayReport;

	/**
	 * Owning side of Student.dairy (mappedBy "student"), on the column Student names.
	 */
	@ManyToOne
	@JoinColumn(name = "STUDENT_student_id", referencedColumnName = "student_id")
	private Student student;

	/**
	 * Only the day is stored, so any time of day on todayDate is dropped.
	 */
	@Temporal(TemporalType.DATE)
	private Date todayDate;

	/**
	 * The teacher loads eagerly with the entry, which is JPA's default for a many-to-one.
	 */
	@ManyToOne
	private Teachers teacher;

	/**
	 * There is no mappedBy, so the dairy table holds the profile foreign key.
	 */
	@OneToOne
	private Profile profile;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getDayReport() {
		return dayReport;
	}

	public void setDayReport(String dayReport) {
		this.dayReport = dayReport;
	}

	public Student getStudent() {
		return student;
	}

	public void setStudent(Student student) {
		this.student = student;
	}

	public Date getTodayDate() {
		return todayDate;
	}

	public void setTodayDate(Date todayDate) {
		this.todayDate = todayDate;
	}

	public Teachers getTeacher() {
		return teacher;
	}

	public void setTeacher(Teachers teacher) {
		this.teacher = teacher;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	/**
	 * The hash is the id value, 0 until the entry is saved.
	 */
	@Override
	public int hashCode() {
		int hash = 0;
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	/**
	 * Two entries without an id are equal.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Dairy)) {
			return false;
		}
		Dairy other = (Dairy) object;
		if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "com.sysabex.sisadmin.entity.Dairy[id=" + id + "]";
	}

}
