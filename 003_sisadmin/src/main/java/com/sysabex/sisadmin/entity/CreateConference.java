/*
 * Maps one row of create_conference, linking a teacher, class, section, subject, school and
 * profile to a timed topic. It implements only Serializable, so unlike the BaseEntity types here
 * it has no getName. Equality and hashing go by id alone.
 */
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
import javax.persistence.Transient;

/**
 * An online class a teacher schedules for a class and section in a subject. uniqueId names the
 * meeting room of the class.
 */
@Entity
@Table(name = "create_conference")
public class CreateConference implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Ids come one per insert from the generator row keyed "create_conference_id", with no block
	 * reserved ahead.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "createConferenceGen")
	@TableGenerator(name = "createConferenceGen", pkColumnValue = "create_conference_id", allocationSize = 1)
	private Integer id;

	/**
	 * These many-to-one links have no fetch setting, so they are eager by JPA default. Loading a
	 * conference also loads its teacher, grade, section and subject.
	 */
	@ManyToOne
	private Teachers teacher;

	@ManyToOne
	private Grade grade;

	@ManyToOne
	private Section section;

	@ManyToOne
	private Subject subject;

	/**
	 * Day and time of the class; students can join once its hour has come.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date conferenceDate;

	private String topic;

	/**
	 * approval is free text, and no set of values is enforced in this class.
	 */
	private String approval;

	/**
	 * uniqueId is stored as plain text; nothing in this class generates it or checks that it is
	 * unique.
	 */
	private String uniqueId;

	/**
	 * Neither OneToOne has mappedBy, so this table owns the school and profile foreign key
	 * columns, and both load eagerly by default.
	 */
	@OneToOne
	private School school;

	@OneToOne
	private Profile profile;

	/**
	 * The invitation mailed to the students of the class. MessageSendBean fills the placeholders
	 * ${studentName}, ${teacher}, ${grade}, ${section}, ${subject}, ${topic}, ${date}, ${time},
	 * ${url} and ${schoolName}. Not stored.
	 */
	@Transient
	private String iMessage = "Dear ${studentName}, <br/>\r\n"
			+ "An online class on ${subject} - ${topic} for class ${grade} - ${section} is scheduled by ${teacher} on ${date}, at ${time}. <br/>\r\n"
			+ "${url} <br/>\r\n"
			+ "${schoolName}";

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Teachers getTeacher() {
		return teacher;
	}

	public void setTeacher(Teachers teacher) {
		this.teacher = teacher;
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

	public Subject getSubject() {
		return subject;
	}

	public void setSubject(Subject subject) {
		this.subject = subject;
	}

	public Date getConferenceDate() {
		return conferenceDate;
	}

	public void setConferenceDate(Date conferenceDate) {
		this.conferenceDate = conferenceDate;
	}

	public String getTopic() {
		return topic;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

	public String getApproval() {
		return approval;
	}

	public void setApproval(String approval) {
		this.approval = approval;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	public School getSchool() {
		return school;
	}

	public void setSchool(School school) {
		this.school = school;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	/**
	 * There is no setter, so every instance carries the template from its field initializer,
	 * including instances JPA builds through the default constructor. String is immutable, so
	 * filling the placeholders yields new strings and leaves this one unchanged.
	 */
	public String getiMessage() {
		return iMessage;
	}

	/**
	 * The hash is the id value, so id 10 gives 10, and it is 0 until the conference is saved.
	 */
	@Override
	public int hashCode() {
		int hash = 0;
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	/**
	 * Two classes without an id are equal.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof CreateConference)) {
			return false;
		}
		CreateConference other = (CreateConference) object;
		if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	/**
	 * Shows only the class name and id, or "null" before save.
	 */
	@Override
	public String toString() {
		return "com.sysabex.sisadmin.entity.CreateConference[id=" + id + "]";
	}

}
