package com.sysabex.sms;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * One alert text with a list of recipients that holds no duplicates, plus sender and email details
 * that start with defaults.
 */
public class AlertMessage{
	private static Logger logger = Logger.getLogger(AlertMessage.class);
	private String message="";		//Alert Message
	private String senderName="";   //Sender Name
	private String senderEmail="";  //Sender Email
	private String senderReplyTo=""; //Reply to Email
	private String senderPhone="";  //Phone number
	private List<String> receipientList; //List of Recipients
	private String emailSubject="InstaAlert";  //Subject of email
	private String contentType="text/plain";   //Mime Type
	
	/**
	 * The recipient list starts empty, so addReceipient works without calling setReceipientList
	 * first.
	 */
	public AlertMessage(String msg){
		message=msg;
		receipientList = new ArrayList<String>();
	}
	/**
	 * Add a recipient to alert, unless it is already in the list
	 * @param recipientEmail - the recipient address
	 */
	public void addReceipient(String recipientEmail){
		// Duplicates are found with equals, so addresses that differ only in case or spacing count
		// as different entries.
		if(!receipientList.contains(recipientEmail)){
			receipientList.add(recipientEmail);
		}else{
			logger.warn(recipientEmail + " already in the list");
		}
	}
	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}
	/**
	 * @param message the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}
	/**
	 * @return the senderName
	 */
	public String getSenderName() {
		return senderName;
	}
	/**
	 * @param senderName the senderName to set
	 */
	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}
	/**
	 * @return the senderEmail
	 */
	public String getSenderEmail() {
		return senderEmail;
	}
	/**
	 * @param senderEmail the senderEmail to set
	 */
	public void setSenderEmail(String senderEmail) {
		this.senderEmail = senderEmail;
	}
	/**
	 * @return the senderReplyTo
	 */
	public String getSenderReplyTo() {
		return senderReplyTo;
	}
	/**
	 * @param senderReplyTo the senderReplyTo to set
	 */
	public void setSenderReplyTo(String senderReplyTo) {
		this.senderReplyTo = senderReplyTo;
	}
	/**
	 * @return the senderPhone
	 */
	public String getSenderPhone() {
		return senderPhone;
	}
	/**
	 * @param senderPhone the senderPhone to set
	 */
	public void setSenderPhone(String senderPhone) {
		this.senderPhone = senderPhone;
	}
	/**
	 * @return the receipientList
	 */
	public List<String> getReceipientList() {
		// Returns the live list; anything added through it skips the duplicate check.
		return receipientList;
	}
	/**
	 * @param receipientList the receipientList to set
	 */
	public void setReceipientList(List<String> receipientList) {
		// Entries already in the new list are not checked for duplicates. A null list makes the
		// next addReceipient throw.
		this.receipientList = receipientList;
	}
	/**
	 * @return the emailSubject
	 */
	public String getEmailSubject() {
		return emailSubject;
	}
	/**
	 * @param emailSubject the emailSubject to set
	 */
	public void setEmailSubject(String emailSubject) {
		this.emailSubject = emailSubject;
	}
	/**
	 * @return the contentType
	 */
	public String getContentType() {
		return contentType;
	}
	/**
	 * @param contentType the contentType to set
	 */
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

}
