/*
 * Maps a row of activity_manager: one activity plus the students and teachers assigned to it, each
 * list held in its own many-to-many join table.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * Assigns students and teachers to one activity. Both lists live in join tables; neither
 * Student nor Teachers maps the other side.
 */
@Entity
@Table(name = "activity_manager")
public class ActivityManager implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "activityManagerGen")
	@TableGenerator(name = "activityManagerGen", pkColumnValue = "activity_manager_id", allocationSize = 1)
	private Integer id;

	/**
	 * Many managers may reference one activity; the foreign key column is named by JPA's default.
	 */
	@ManyToOne
	private Activity activity;

	/**
	 * Starts null; ActivityManagerBean sets a list before adding to it.
	 */
	@ManyToMany
	private List<Student> students;

	/**
	 * Like students, null until a list is set; many-to-many lists are fetched lazily by default,
	 * so read it while the entity is still managed.
	 */
	@ManyToMany
	private List<Teachers> teachers;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public List<Student> getStudents() {
		return students;
	}

	public void setStudents(List<Student> students) {
		this.students = students;
	}

	public List<Teachers> getTeachers() {
		return teachers;
	}

	public void setTeachers(List<Teachers> teachers) {
		this.teachers = teachers;
	}

	/**
	 * No equals or hashCode is defined, so two instances compare by object identity even when they
	 * carry the same id.
	 */
	@Override
	public String toString() {
		return "com.sysabex.sisadmin.entity.ActivityManager[id=" + id + "]";
	}

}
