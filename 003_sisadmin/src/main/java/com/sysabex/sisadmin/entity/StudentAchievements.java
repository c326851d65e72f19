/*
 * Persistent record of an achievement or complaint, tied to a student or a staff member and to a
 * profile, and for students to a grade and section. As a BaseEntity it exposes its id and name.
 * Identity follows the id, and every unsaved record hashes to 0.
 */
package com.sysabex.sisadmin.entity;

import com.sysabex.sisadmin.type.JobType;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * An accomplishment or complaint recorded either for a student (with the student's grade and
 * section) or for a staff member (with the staff's job type). The description is also the text of
 * the SMS sent about it.
 */
@Entity
@Table(name = "student_achievements")
public class StudentAchievements implements Serializable, BaseEntity {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "studentAchievementsGen")
	@TableGenerator(name = "studentAchievementsGen", pkColumnValue = "student_achievements_id", allocationSize = 1)
	private Integer id;

	private String name;

	/**
	 * Mapped as a large object, so the text is not held to the default string column length.
	 */
	@Lob
	private String description;

	@ManyToOne
	private Student student;

	/**
	 * Grade and section are links to rows, not copies. The record shows what those rows hold now,
	 * not text captured when it was saved.
	 */
	@OneToOne
	private Grade grade;

	@OneToOne
	private Section section;

	@ManyToOne
	private Teachers teacher;

	/**
	 * Stored by ordinal, as Teachers.jobType is.
	 */
	@Enumerated
	private JobType jobType;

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

	public Student getStudent() {
		return student;
	}

	public void setStudent(Student student) {
		this.student = student;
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

	public JobType getJobType() {
		return jobType;
	}

	public void setJobType(JobType jobType) {
		this.jobType = jobType;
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
	 * Two records without an id are equal.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof StudentAchievements)) {
			return false;
		}
		StudentAchievements other = (StudentAchievements) object;
		// Traced: ids 7 and 7 give true; null and 7, or 7 and null, give false. Every unsaved
		// record hashes to 0 and equals the others, so a hash set holds at most one unsaved
		// record.
		if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "com.sysabex.sisadmin.entity.StudentAchievements[id=" + id + "]";
	}

}
