/*
 * Maps one named holiday with a day-only date and a large description, tied to one Profile. Ids
 * come one at a time from the generator table key holidays_id, and equality and hashing use only
 * the id, so the same holiday loaded twice compares equal.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A school holiday. It is matched against attendance dates by equality, so only the day is kept.
 */
@Entity
@Table(name = "holidays")
public class Holidays implements Serializable, BaseEntity {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "holidaysGen")
	@TableGenerator(name = "holidaysGen", pkColumnValue = "holidays_id", allocationSize = 1)
	private Integer id;

	private String name;

	/**
	 * A large-object column, so a long description fits without a length limit on the field.
	 */
	@Lob
	private String holidayDescription;

	/**
	 * Before save, the field keeps whatever time of day the caller set; the truncation to a day
	 * happens only in the database column, so compare unsaved dates with care.
	 */
	@Temporal(TemporalType.DATE)
	private Date holidayDate;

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

	public String getHolidayDescription() {
		return holidayDescription;
	}

	public void setHolidayDescription(String holidayDescription) {
		this.holidayDescription = holidayDescription;
	}

	public Date getHolidayDate() {
		return holidayDate;
	}

	public void setHolidayDate(Date holidayDate) {
		this.holidayDate = holidayDate;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	/**
	 * Every unsaved holiday hashes to 0 and takes its id's hash once saved, so add holidays to
	 * hash-based collections only after they have an id.
	 */
	@Override
	public int hashCode() {
		int hash = 0;
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	/**
	 * Two holidays without an id are equal.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Holidays)) {
			return false;
		}
		Holidays other = (Holidays) object;
		// Worked cases: ids 9 and 9 give true, null and 9 give false, and 9 and null give false.
		if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "com.sysabex.sisadmin.entity.Holidays[id=" + id + "]";
	}

}
