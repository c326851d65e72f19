/*
 * Maps one requested-template row: its name, message type, status, request time and school. The id
 * comes from the shared generator table under wa_message_templates_requested_id. No equals or
 * hashCode is declared, so instances compare by identity.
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
 * A WhatsApp template the school asked the gateway for. It stays "REQUEST SUBMITTED" until a
 * template of the same name comes back APPROVED from the gateway.
 */
@Entity
@Table(name = "wa_message_templates_requested")
public class WaMessageTemplatesRequested implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "waMessageTemplatesRequestedGen")
	@TableGenerator(name = "waMessageTemplatesRequestedGen", pkColumnValue = "wa_message_templates_requested_id", allocationSize = 1)
	private Integer id;

	private String templateName;

	/**
	 * Source of WaMessageTemplates.messageType for the template that matches this request.
	 */
	private String messageType;

	private String status;

	/**
	 * TIMESTAMP keeps both the date and the time of the request.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date requestDate;

	/**
	 * Many-to-one and fetched eagerly by default; requests are kept per school.
	 */
	@ManyToOne
	private School school;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(Date requestDate) {
		this.requestDate = requestDate;
	}

	public School getSchool() {
		return school;
	}

	public void setSchool(School school) {
		this.school = school;
	}

	@Override
	public String toString() {
		return "com.sysabex.sisadmin.entity.WaMessageTemplatesRequested[id=" + id + "]";
	}

}
