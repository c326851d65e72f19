/*
 * Maps a row of the achievements table: a dated description tied to one teacher, with equality and
 * hashing based on the generated id alone.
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
 * An achievement of a teacher on a date.
 */
@Entity
@Table(name = "achievements")
public class Achievements implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Drawn from the generator table row keyed achievements_id, one value per insert; null until
	 * the entity is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "achievementsGen")
	@TableGenerator(name = "achievementsGen", pkColumnValue = "achievements_id", allocationSize = 1)
	private Integer id;

	/**
	 * Only the calendar day is stored; a time of day set here is lost on save.
	 */
	@Temporal(TemporalType.DATE)
	private Date achieveDate;

	private String description;

	/**
	 * Holds the Teachers entity itself; the foreign key column is named by JPA's default for this
	 * field.
	 */
	@ManyToOne
	private Teachers teacherId;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Date getAchieveDate() {
		return achieveDate;
	}

	public void setAchieveDate(Date achieveDate) {
		this.achieveDate = achieveDate;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Teachers getTeacherId() {
		return teacherId;
	}

	public void setTeacherId(Teachers teacherId) {
		this.teacherId = teacherId;
	}

	@Override
	public int hashCode() {
		// An Integer hashes to its own value, so id 7 gives 7 and a null id gives 0; the hash
		// changes when the id is assigned.
		int hash = 0;
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	/**
	 * Two achievements without an id are equal.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Achievements)) {
			return false;
		}
		Achievements other = (Achievements) object;
		if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "com.sysabex.sisadmin.entity.Achievements[id=" + id + "]";
	}

}
