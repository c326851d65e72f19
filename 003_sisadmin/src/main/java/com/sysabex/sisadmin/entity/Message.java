package com.sysabex.sisadmin.entity;

import com.sysabex.sisadmin.type.MessageType;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * A message template for SMS or email. Its text is merged by MessageParseService (Velocity
 * variables such as $student) or filled through {variable} placeholders in MessageSendBean.
 */
@Entity
@Table(name = "message")
public class Message implements Serializable, BaseEntity {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "messageGen")
	@TableGenerator(name = "messageGen", pkColumnValue = "message_id", allocationSize = 1)
	private Integer id;

	/**
	 * Email templates hold HTML, so the text is not limited to a short column.
	 */
	@Lob
	private String message;

	private MessageType messageType;

	/**
	 * "SMS" or "EMAIL". Public because MessagesBean.changeEditor reads the field directly.
	 */
	public String deliveryType;

	private String templateName;

	/**
	 * The gateway's template id, matched by MessageJpa.findMessage.
	 */
	private String templateId;

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * The name shown for a message is its template name.
	 */
	@Override
	public String getName() {
		return templateName;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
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

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public String getTemplateId() {
		return templateId;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	/**
	 * Messages are offered in select lists and come back through the id converter as other
	 * instances, so they are compared by id.
	 */
	@Override
	public int hashCode() {
		int hash = 0;
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Message)) {
			return false;
		}
		Message other = (Message) object;
		if ((this.id == null && other.id != null)
				|| (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "com.sysabex.sisadmin.entity.Message[id=" + id + "]";
	}

}
