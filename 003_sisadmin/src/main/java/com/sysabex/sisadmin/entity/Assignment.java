/*
 * Maps a row of the assignment table: a homework with a name and rich text, the subject, grade,
 * section and teacher it belongs to, its profile, and the days it was given and is due. It exposes
 * its name through BaseEntity so it can be listed like other entities, and compares by generated
 * id only.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Homework given by a teacher to a class and section in a subject, with the day it was given and
 * the day it is due.
 */
@Entity
@Table(name = "assignment")
public class Assignment implements Serializable, BaseEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * One value per insert from the generator row keyed assignment_id; null until saved.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "assignmentGen")
	@TableGenerator(name = "assignmentGen", pkColumnValue = "assignment_id", allocationSize = 1)
	private Integer id;

	private String assignmentName;

	/**
	 * The text of the homework, from a rich editor.
	 */
	@Lob
	private String assignment;

	/**
	 * Many homeworks may share a subject, grade, section or teacher; each link is a foreign key
	 * column named by JPA's default.
	 */
	@ManyToOne
	private Subject subject;

	@ManyToOne
	private Grade grade;

	@ManyToOne
	private Section section;

	@ManyToOne
	private Teachers teacher;

	/**
	 * Both dates keep the calendar day only; date is the day given, submitdate the day due, and
	 * neither is checked against the other.
	 */
	@Temporal(TemporalType.DATE)
	private Date date;

	@Temporal(TemporalType.DATE)
	private Date submitdate;

	@OneToOne
	private Profile profile;

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * The name shown for a homework is its name.
	 */
	@Override
	public String getName() {
		return assignmentName;
	}

	/**
	 * Same value as getName; both read assignmentName.
	 */
	public String getAssignmentName() {
		return assignmentName;
	}

	public void setAssignmentName(String assignmentName) {
		this.assignmentName = assignmentName;
	}

	public String getAssignment() {
		return assignment;
	}

	public void setAssignment(String assignment) {
		this.assignment = assignment;
	}

	public Subject getSubject() {
		return subject;
	}

	public void setSubject(Subject subject) {
		this.subject = subject;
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

	public Teachers getTeacher() {
		return teacher;
	}

	public void setTeacher(Teachers teacher) {
		this.teacher = teacher;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public Date getSubmitdate() {
		return submitdate;
	}

	public void setSubmitdate(Date submitdate) {
		this.submitdate = submitdate;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	@Override
	public int hashCode() {
		int hash = 0;
		// Id 3 hashes to 3, an unsaved homework to 0.
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	/**
	 * Two homeworks without an id are equal.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Assignment)) {
			return false;
		}
		Assignment other = (Assignment) object;
		// An assignment with an id equals only another with the same id.
		if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "com.sysabex.sisadmin.entity.Assignment[id=" + id + "]";
	}

}
