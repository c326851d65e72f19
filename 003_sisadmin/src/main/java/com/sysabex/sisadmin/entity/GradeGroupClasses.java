package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * Assigns a grade group (grading scale) to a set of classes, optionally only for some subjects.
 * The marks of those classes are graded with the group's marks grades.
 */
@Entity
@Table(name = "grade_group_classes")
public class GradeGroupClasses implements Serializable, BaseEntity {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "gradeGroupClassesGen")
	@TableGenerator(name = "gradeGroupClassesGen", pkColumnValue = "grade_group_classes_id", allocationSize = 1)
	private Integer id;

	private String description;

	/**
	 * The classes the group applies to.
	 */
	@ManyToMany(fetch = FetchType.LAZY)
	@JoinTable(name = "grade_group_classes_grade", joinColumns = {
			@JoinColumn(name = "GRADEGROUPCLASSES_ID", referencedColumnName = "ID") }, inverseJoinColumns = {
					@JoinColumn(name = "GRADE_ID", referencedColumnName = "ID") })
	private List<Grade> grade;

	@ManyToOne
	private GradeGroup gradeGroup;

	/**
	 * The subjects the group applies to; findGradeGroupClassesEntities(Grade, Subject, Profile)
	 * matches on it.
	 */
	@ManyToMany(fetch = FetchType.LAZY)
	@JoinTable(name = "grade_group_classes_subject", joinColumns = {
			@JoinColumn(name = "GRADEGROUPCLASSES_ID", referencedColumnName = "ID") }, inverseJoinColumns = {
					@JoinColumn(name = "SUBJECT_ID", referencedColumnName = "ID") })
	private List<Subject> subjectList;

	/**
	 * Id of the row this one was copied from when the year was switched.
	 */
	private Integer prevId;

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
	 * The name shown for an assignment of classes is its description, which the year switch copies.
	 */
	@Override
	public String getName() {
		return description;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public List<Grade> getGrade() {
		return grade;
	}

	public void setGrade(List<Grade> grade) {
		this.grade = grade;
	}

	public GradeGroup getGradeGroup() {
		return gradeGroup;
	}

	public void setGradeGroup(GradeGroup gradeGroup) {
		this.gradeGroup = gradeGroup;
	}

	public List<Subject> getSubjectList() {
		return subjectList;
	}

	public void setSubjectList(List<Subject> subjectList) {
		this.subjectList = subjectList;
	}

	public Integer getPrevId() {
		return prevId;
	}

	public void setPrevId(Integer prevId) {
		this.prevId = prevId;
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
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	/**
	 * Two rows without an id are equal.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof GradeGroupClasses)) {
			return false;
		}
		GradeGroupClasses other = (GradeGroupClasses) object;
		if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "com.sysabex.sisadmin.entity.GradeGroupClasses[id=" + id + "]";
	}

}
