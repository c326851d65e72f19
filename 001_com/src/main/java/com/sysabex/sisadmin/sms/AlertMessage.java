/*
 * Holds one outgoing alert: the message text, sender details, e-mail subject, content type and the
 * recipient list, which the HTTP gateways join into one comma-separated form field. String fields
 * start as empty strings rather than null, and the constructor creates the list, so a new instance
 * can take recipients at once.
 */
package com.sysabex.sisadmin.sms;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This data object contains all of the information needed to send an alert
 * message. This data object contains the message to be sent, sender name, sender
 * email, receipient list
 * 
 */
public class AlertMessage {
	private static Logger logger = Logger.getLogger(AlertMessage.class);
	private String message = "";
	private String senderName = "";
	private String senderEmail = "";
	private String senderReplyTo = "";
	private String senderPhone = "";
	/**
	 * The constructor creates this list. setReceipientList replaces the reference wholesale, so
	 * any duplicates in a supplied list are kept.
	 */
	private List<String> receipientList;
	private String emailSubject = "InstaAlert";

	// HTML Mails: text/html or multipart/alternative;
	// Plain-text mails: text/plain
	private String contentType = "text/plain";

	public AlertMessage(String msg) {
		message = msg;
		receipientList = new ArrayList<String>();
	}

	/**
	 * An address already present by equals is skipped: adding "a" twice leaves ["a"] and logs one
	 * warning. Because this is String equals, the comparison is case-sensitive.
	 */
	public void addReceipient(String recipientEmail) {
		if (!receipientList.contains(recipientEmail))
			receipientList.add(recipientEmail);
		else
			logger.warn(recipientEmail + " already in the list");
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getSenderName() {
		return senderName;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public String getSenderEmail() {
		return senderEmail;
	}

	public void setSenderEmail(String senderEmail) {
		this.senderEmail = senderEmail;
	}

	public String getSenderReplyTo() {
		return senderReplyTo;
	}

	public void setSenderReplyTo(String senderReplyTo) {
		this.senderReplyTo = senderReplyTo;
	}

	public String getSenderPhone() {
		return senderPhone;
	}

	public void setSenderPhone(String senderPhone) {
		this.senderPhone = senderPhone;
	}

	public List<String> getReceipientList() {
		return receipientList;
	}

	public void setReceipientList(List<String> receipientList) {
		this.receipientList = receipientList;
	}

	public String getEmailSubject() {
		return emailSubject;
	}

	public void setEmailSubject(String emailSubject) {
		this.emailSubject = emailSubject;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

}
