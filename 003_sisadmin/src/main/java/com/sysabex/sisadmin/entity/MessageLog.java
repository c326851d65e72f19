/*
 * Records one outgoing SMS or email: the final text, whether it was sent and when, the student or
 * teacher it concerns, and the number or address used. It also keeps the class as plain text and a
 * message type. Values are stored only through setters; there are no equals or hashCode overrides,
 * so two instances are equal only if they are the same object.
 */
package com.sysabex.sisadmin.entity;

import com.sysabex.sisadmin.type.MessageType;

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

/**
 * One sent SMS or email. grade and section are stored as names (text), not as references.
 */
@Entity
@Table(name = "message_log")
public class MessageLog implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Keys are drawn one at a time from the generator table's "message_log_id" row.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "messageLogGen")
	@TableGenerator(name = "messageLogGen", pkColumnValue = "message_log_id", allocationSize = 1)
	private Integer id;

	/**
	 * Stored as a large object, so text longer than an ordinary string column still fits.
	 */
	@Lob
	private String message;

	/**
	 * Primitive, so it is false until a setter marks the message as sent.
	 */
	private boolean sent;

	/**
	 * TIMESTAMP keeps the time of day as well as the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date sentTime;

	/**
	 * Optional by default, so a log row for a teacher can leave the student null.
	 */
	@ManyToOne
	private Student student;

	@ManyToOne
	private Teachers teacher;

	/**
	 * Copied as text at the time of logging, so a later change to the person's contact details
	 * does not alter the log.
	 */
	private String cellNumber;

	private String emailid;

	private String grade;

	private String section;

	private MessageType messageType;

	/**
	 * "SMS" (unless a sender sets "EMAIL"); MessageLogJpa lists the log by it.
	 */
	private String deliveryType = "SMS";

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public boolean isSent() {
		return sent;
	}

	public void setSent(boolean sent) {
		this.sent = sent;
	}

	public Date getSentTime() {
		return sentTime;
	}

	public void setSentTime(Date sentTime) {
		this.sentTime = sentTime;
	}

	public Student getStudent() {
		return student;
	}

	public void setStudent(Student student) {
		this.student = student;
	}

	public Teachers getTeacher() {
		return teacher;
	}

	public void setTeacher(Teachers teacher) {
		this.teacher = teacher;
	}

	public String getCellNumber() {
		return cellNumber;
	}

	public void setCellNumber(String cellNumber) {
		this.cellNumber = cellNumber;
	}

	public String getEmailid() {
		return emailid;
	}

	public void setEmailid(String emailid) {
		this.emailid = emailid;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public MessageType getMessageType() {
		return messageType;
	}

	public void setMessageType(MessageType messageType) {
		this.messageType = messageType;
	}

	public String getDeliveryType() {
		return deliveryType;
	}

	public void setDeliveryType(String deliveryType) {
		this.deliveryType = deliveryType;
	}

	@Override
	public String toString() {
		return "com.sysabex.sisadmin.entity.MessageLog[id=" + id + "]";
	}

}
