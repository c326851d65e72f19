package com.sysabex.sisadmin.entity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * A WhatsApp message template as the gateway lists it ("messageTemplates": id, elementName,
 * status, bodyOriginal, category), kept per school. Compared by identity: WhatsupMessageBean
 * removes not yet saved templates from a list by instance.
 */
@Entity
@Table(name = "wa_message_templates")
public class WaMessageTemplates implements Serializable, BaseEntity {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "waMessageTemplatesGen")
	@TableGenerator(name = "waMessageTemplatesGen", pkColumnValue = "wa_message_templates_id", allocationSize = 1)
	private Integer id;

	/**
	 * The gateway's template id.
	 */
	private String messageId;

	/**
	 * The gateway's elementName.
	 */
	private String templateName;

	private String status;

	/**
	 * The template text with its {{variable}} placeholders.
	 */
	@Lob
	private String bodyOriginal;

	private String category;

	/**
	 * Copied from the matching WaMessageTemplatesRequested.
	 */
	private String messageType;

	@ManyToOne
	private School school;

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * The name shown for a template is its template name.
	 */
	@Override
	public String getName() {
		return templateName;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getBodyOriginal() {
		return bodyOriginal;
	}

	public void setBodyOriginal(String bodyOriginal) {
		this.bodyOriginal = bodyOriginal;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public School getSchool() {
		return school;
	}

	public void setSchool(School school) {
		this.school = school;
	}

	@Override
	public String toString() {
		return "com.sysabex.sisadmin.entity.WaMessageTemplates[id=" + id + ", messageId=" + messageId
				+ ", templateName=" + templateName + ", status=" + status + "]";
	}

}
