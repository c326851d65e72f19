package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * An audit record: who (accessedBy, with the role in authority) did what (action, for example
 * "Logged In" or "Student Deleted"), on which day and at what time, and for which student.
 */
@Entity
@Table(name = "logs")
public class Logs implements Serializable, BaseEntity {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "logsGen")
	@TableGenerator(name = "logsGen", pkColumnValue = "logs_id", allocationSize = 1)
	private Integer id;

	private String action;

	private String accessedBy;

	private String authority;

	/**
	 * Only the day; findLogOnDate matches it by equality. The time of day is kept in time.
	 */
	@Temporal(TemporalType.DATE)
	private Date date;

	private String time;

	@ManyToOne
	private Student student;

	@ManyToOne
	private Profile profile;

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * The name shown for a log record is its action.
	 */
	@Override
	public String getName() {
		return action;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getAccessedBy() {
		return accessedBy;
	}

	public void setAccessedBy(String accessedBy) {
		this.accessedBy = accessedBy;
	}

	public String getAuthority() {
		return authority;
	}

	public void setAuthority(String authority) {
		this.authority = authority;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public Student getStudent() {
		return student;
	}

	public void setStudent(Student student) {
		this.student = student;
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
		if (!(object instanceof Logs)) {
			return false;
		}
		Logs other = (Logs) object;
		if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "com.sysabex.sisadmin.entity.Logs[id=" + id + "]";
	}

}
