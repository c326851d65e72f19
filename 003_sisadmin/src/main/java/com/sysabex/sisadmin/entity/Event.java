/*
 * Maps one event row: a name, a day-only date and a large description, linked to one Profile. The
 * id is drawn from a generator table under the key event_id, and equality and hashing look only at
 * that id, so two loaded copies of the same row compare equal whatever their other fields hold.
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
 * A school event. The description comes from a rich editor and may hold HTML.
 */
@Entity
@Table(name = "event")
public class Event implements Serializable, BaseEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * allocationSize 1 makes each new event take exactly one value from the generator row, so ids
	 * are not reserved in blocks.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "eventGen")
	@TableGenerator(name = "eventGen", pkColumnValue = "event_id", allocationSize = 1)
	private Integer id;

	private String name;

	@Lob
	private String eventDescription;

	@Temporal(TemporalType.DATE)
	private Date eventDate;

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

	public String getEventDescription() {
		return eventDescription;
	}

	public void setEventDescription(String eventDescription) {
		this.eventDescription = eventDescription;
	}

	public Date getEventDate() {
		return eventDate;
	}

	public void setEventDate(Date eventDate) {
		this.eventDate = eventDate;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	/**
	 * Every unsaved event hashes to 0 and takes its id's hash once saved, so put an event in a
	 * hash-based set or map only after it has an id.
	 */
	@Override
	public int hashCode() {
		int hash = 0;
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	/**
	 * Two events without an id are equal.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Event)) {
			return false;
		}
		Event other = (Event) object;
		// Worked cases: ids 7 and 7 give true, null and 7 give false, and 7 and null give false
		// because Integer.equals(null) is false.
		if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "com.sysabex.sisadmin.entity.Event[id=" + id + "]";
	}

}
