/*
 * Maps a row of the activity table: a named activity with a description, a start and stop day, a
 * completed flag and the group it belongs to. Through BaseEntity it exposes its id and name, and
 * it equates instances by generated id only.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * An activity (sport, club, event) belonging to one ActivityGroup. Students and teachers are
 * assigned to it through ActivityManager.
 */
@Entity
@Table(name = "activity")
public class Activity implements Serializable, BaseEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * One value per insert from the generator row keyed activity_id; null before persisting.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "activityGen")
	@TableGenerator(name = "activityGen", pkColumnValue = "activity_id", allocationSize = 1)
	private Integer id;

	private String name;

	private String description;

	/**
	 * Many activities share one group; ActivityJpaController and ActivityManagerJpaController
	 * filter on it.
	 */
	@ManyToOne
	private ActivityGroup activityGroup;

	/**
	 * Start and stop keep only the calendar day, and each is set independently of the other.
	 */
	@Temporal(TemporalType.DATE)
	private Date activityStartDate;

	@Temporal(TemporalType.DATE)
	private Date activityStopDate;

	/**
	 * A primitive, so a new activity starts as not completed and the flag is never null in memory.
	 */
	private boolean completed;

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

	public ActivityGroup getActivityGroup() {
		return activityGroup;
	}

	public void setActivityGroup(ActivityGroup activityGroup) {
		this.activityGroup = activityGroup;
	}

	public Date getActivityStartDate() {
		return activityStartDate;
	}

	public void setActivityStartDate(Date activityStartDate) {
		this.activityStartDate = activityStartDate;
	}

	public Date getActivityStopDate() {
		return activityStopDate;
	}

	public void setActivityStopDate(Date activityStopDate) {
		this.activityStopDate = activityStopDate;
	}

	public boolean isCompleted() {
		return completed;
	}

	public void setCompleted(boolean completed) {
		this.completed = completed;
	}

	/**
	 * Activities are offered in select lists and come back through the id converter as other
	 * instances, so they are compared by id.
	 */
	@Override
	public int hashCode() {
		int hash = 0;
		// Id 12 hashes to 12; an unsaved activity hashes to 0, so its hash moves when it is saved.
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Activity)) {
			return false;
		}
		Activity other = (Activity) object;
		// Equal when both ids are null or both hold the same value; an activity with an id never
		// equals one without.
		if ((this.id == null && other.id != null)
				|| (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "com.sysabex.sisadmin.entity.Activity[id=" + id + "]";
	}

}
