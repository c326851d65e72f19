/*
 * Maps one row of wa_message_delivary_status: the gateway's ids and status for a message, its
 * text, two timestamps and the operator. Each row is linked many-to-one to the student, class,
 * section, profile and school. Ids come from the shared generator table, one per insert. No equals
 * or hashCode is declared, so two instances are equal only when they are the same object. The
 * class does not implement BaseEntity and has no getName.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * One WhatsApp message as the gateway reports it for a number (id, waId, conversationId,
 * ticketId, text, timestamp, created, statusString, operator), linked to the student, class and
 * school it was sent for. A bulk send is recorded as one row with waMessageId "Waiting".
 */
@Entity
@Table(name = "wa_message_delivary_status")
public class WaMessageDelivaryStatus implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "waMessageDelivaryStatusGen")
	@TableGenerator(name = "waMessageDelivaryStatusGen", pkColumnValue = "wa_message_delivary_status_id", allocationSize = 1)
	private Integer id;

	/**
	 * The gateway's message id; a row is stored once per id.
	 */
	private String waMessageId;

	/**
	 * The WhatsApp number (with country code) the message went to.
	 */
	private String waId;

	/**
	 * Only a setter is declared for this field, as for operatorId and cond. The id is annotated on
	 * the field, so JPA reads and writes fields directly: the value is stored and can be queried,
	 * but no caller can read it through this class.
	 */
	private String conId;

	private String ticketId;

	/**
	 * A Lob string maps to a large text column, so the message text is not held to a short VARCHAR
	 * length.
	 */
	@Lob
	private String text;

	/**
	 * Status time from the gateway.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date timeStamp;

	/**
	 * Keeps both date and time. msgCTime is the display form of this value, and this class does
	 * not keep the two in step.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date msgCreatedTime;

	/**
	 * msgCreatedTime as dd/MM/yyyy for display; not stored.
	 */
	@Transient
	private String msgCTime;

	private String msgStatus;

	private String operatorId;

	private String operatorEmail;

	/**
	 * A primitive boolean, so a row saved without a call to setCond stores false.
	 */
	private boolean cond;

	/**
	 * Many-to-one links are fetched eagerly by default. Loading a status row therefore also loads
	 * its student, class, section, profile and school.
	 */
	@ManyToOne
	private Student student;

	@ManyToOne
	private Grade grade;

	@ManyToOne
	private Section section;

	@ManyToOne
	private Profile profile;

	@ManyToOne
	private School school;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getWaMessageId() {
		return waMessageId;
	}

	public void setWaMessageId(String waMessageId) {
		this.waMessageId = waMessageId;
	}

	public String getWaId() {
		return waId;
	}

	public void setWaId(String waId) {
		this.waId = waId;
	}

	public void setConId(String conId) {
		this.conId = conId;
	}

	public String getTicketId() {
		return ticketId;
	}

	public void setTicketId(String ticketId) {
		this.ticketId = ticketId;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public Date getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public Date getMsgCreatedTime() {
		return msgCreatedTime;
	}

	public void setMsgCreatedTime(Date msgCreatedTime) {
		this.msgCreatedTime = msgCreatedTime;
	}

	/**
	 * Null after a load until a caller sets it; nothing in this class formats msgCreatedTime into
	 * it.
	 */
	public String getMsgCTime() {
		return msgCTime;
	}

	public void setMsgCTime(String msgCTime) {
		this.msgCTime = msgCTime;
	}

	public String getMsgStatus() {
		return msgStatus;
	}

	public void setMsgStatus(String msgStatus) {
		this.msgStatus = msgStatus;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public String getOperatorEmail() {
		return operatorEmail;
	}

	public void setOperatorEmail(String operatorEmail) {
		this.operatorEmail = operatorEmail;
	}

	public void setCond(boolean cond) {
		this.cond = cond;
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

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	public School getSchool() {
		return school;
	}

	public void setSchool(School school) {
		this.school = school;
	}

	@Override
	public String toString() {
		return "com.sysabex.sisadmin.entity.WaMessageDelivaryStatus[id=" + id + ", waMessageId=" + waMessageId
				+ ", waId=" + waId + ", msgStatus=" + msgStatus + "]";
	}

}
