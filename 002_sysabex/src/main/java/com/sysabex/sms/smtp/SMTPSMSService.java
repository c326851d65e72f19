/*
 * Delivers the SMS text as a plain-text email over SMTP. init reads the host, sender and subject
 * from the SMSGateway resource bundle, ignoring its arguments, and builds one message that every
 * send reuses, overwriting its subject, recipients and body. Inbound reading is not supported, and
 * readMessages returns null.
 */
package com.sysabex.sms.smtp;

import com.sysabex.sisadmin.entity.Settings;
import com.sysabex.sms.ISMSService;
import com.sysabex.sms.SMSException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.log4j.Logger;

public class SMTPSMSService implements ISMSService {

	private static Logger logger = Logger.getLogger(SMTPSMSService.class);
	private Message msg;
	private String from;
	private String subject;
	
	/**
	 * Nothing is held open, because Transport.send opens and closes its own connection for each
	 * send.
	 */
	public void close() throws SMSException {

	}

	public void init(Settings smsSettings,String password) throws SMSException {

		ResourceBundle resource = ResourceBundle.getBundle("SMSGateway");
		Properties props = new Properties();
		props.put("mail.smtp.host", resource.getString("smtp.host"));
		from = resource.getString("smtp.from");
		subject = resource.getString("smtp.subject");
		logger.info("initialising SMTP Session");
		// getDefaultInstance returns the JVM-wide default session, so once that session exists,
		// properties passed on later calls are ignored.
		Session session = Session.getDefaultInstance(props, null);
		try {
			InternetAddress addressFrom = new InternetAddress(from);
			msg = new MimeMessage(session);
			msg.setFrom(addressFrom);
		} catch (AddressException e) {
			throw new SMSException("Address Exception", e);
		} catch (MessagingException e) {
			throw new SMSException("Messaging Exception", e);
		}
	}

	/**
	 * All recipients go into the To list of a single mail, and null is returned instead of a
	 * status for each recipient.
	 */
	public List<String> sendMessage(List<String> recipients, String message)
			throws SMSException {

		logger.info("Send Message...");
		String[] recpnts = recipients.toArray(new String[recipients.size()]);
		InternetAddress[] addressTo = new InternetAddress[recpnts.length];
		try {
			for (int i = 0; i < recpnts.length; i++) {
				addressTo[i] = new InternetAddress(recpnts[i]);
			}
			msg.setSubject(subject);
			msg.setRecipients(Message.RecipientType.TO, addressTo);
			msg.setContent(message, "text/plain");
			Transport.send(msg);
		} catch (AddressException e) {
			throw new SMSException("Address Exception", e);
		} catch (MessagingException e) {
			throw new SMSException("Messaging Exception", e);
		}
		return null;
	}

	public String sendMessage(String recipient, String message)
			throws SMSException {

		ArrayList<String> recipientList = new ArrayList<String>();
		recipientList.add(recipient);
		// Wraps the recipient in a one-element list so both overloads share one send path.
		sendMessage(recipientList, message);
		return null;
	}
	
	/**
	 * Callers get null rather than an empty map.
	 */
	public Map<String,String> readMessages() throws SMSException{
		return null;
		
	}
}
