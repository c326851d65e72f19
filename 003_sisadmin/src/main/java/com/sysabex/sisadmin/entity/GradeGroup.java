/*
 * Maps a grading scale: a name, a description and a set of MarksGrades that other groups may share
 * through the join table grade_group_marks_grades. Each group belongs to one Profile and can point
 * back to the group it was copied from through prevId. Ids come one at a time from the generator
 * table key grade_group_id, and equality and hashing use only the id.
 */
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
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * A named set of marks grades (a grading scale). GradeGroupClasses assigns a group to classes.
 */
@Entity
@Table(name = "grade_group")
public class GradeGroup implements Serializable, BaseEntity {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "gradeGroupGen")
	@TableGenerator(name = "gradeGroupGen", pkColumnValue = "grade_group_id", allocationSize = 1)
	private Integer id;

	private String name;

	private String description;

	/**
	 * One marks grade can be part of several groups.
	 */
	@ManyToMany(fetch = FetchType.LAZY)
	@JoinTable(name = "grade_group_marks_grades", joinColumns = {
			@JoinColumn(name = "GRADEGROUP_ID", referencedColumnName = "ID") }, inverseJoinColumns = {
					@JoinColumn(name = "MARKSGRADES_ID", referencedColumnName = "ID") })
	private List<MarksGrades> marksGrades;

	/**
	 * Id of the group this one was copied from when the year was switched.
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

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * The list is lazy and is read from the join table on first access, so read it while the group
	 * is still managed if it is needed after the persistence context closes. Each join row links
	 * GRADEGROUP_ID to this id and MARKSGRADES_ID to a marks grade's id.
	 */
	public List<MarksGrades> getMarksGrades() {
		return marksGrades;
	}

	/**
	 * On save, the join-table rows for this group follow the new list; no cascade is set, so the
	 * MarksGrades rows themselves are neither created nor removed.
	 */
	public void setMarksGrades(List<MarksGrades> marksGrades) {
		this.marksGrades = marksGrades;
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

	/**
	 * Every unsaved group hashes to 0 and takes its id's hash once saved, so add groups to
	 * hash-based collections only after they have an id.
	 */
	@Override
	public int hashCode() {
		int hash = 0;
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	/**
	 * Two groups without an id are equal.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof GradeGroup)) {
			return false;
		}
		GradeGroup other = (GradeGroup) object;
		// Worked cases: ids 5 and 5 give true, null and 5 give false, and 5 and null give false.
		if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "com.sysabex.sisadmin.entity.GradeGroup[id=" + id + "]";
	}

}
