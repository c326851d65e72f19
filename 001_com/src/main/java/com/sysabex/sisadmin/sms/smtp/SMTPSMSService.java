/*
 * Sends text messages as plain-text email through an SMTP host, behind the ISMSService interface.
 * init reads the host, sender and subject from the SMSGateway resource bundle and prepares one
 * MimeMessage. Every send call then refills that message with subject, recipients and body before
 * handing it to Transport. The send methods return null instead of statuses, readMessages returns
 * null and close does nothing.
 */
package com.sysabex.sisadmin.sms.smtp;

import com.sysabex.sisadmin.entity.Settings;
import com.sysabex.sisadmin.sms.ISMSService;
import com.sysabex.sisadmin.sms.SMSException;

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

/**
 * The Class SMTPSMSService.
 */
public class SMTPSMSService implements ISMSService {
	
	/** The logger. */
	private static Logger logger = Logger.getLogger(SMTPSMSService.class);
	
	/** The Message. */
	private Message msg;
	
	/** The from address. */
	private String from;
	
	/** The subject. */
	private String subject;

	
	/* (non-Javadoc)
	 * @see com.sysabex.sisadmin.sms.ISMSService#close()
	 */
	public void close() throws SMSException {
		
	}

	/* (non-Javadoc)
	 * @see com.sysabex.sisadmin.sms.ISMSService#init(com.sysabex.sisadmin.entity.Settings, java.lang.String)
	 */
	public void init(Settings smsSettings, String password) throws SMSException {
		// A missing bundle or key throws the unchecked MissingResourceException rather than
		// SMSException.
		ResourceBundle resource = ResourceBundle.getBundle("SMSGateway");
		// obtaining a SMTP Session
		Properties  props = new Properties();
		props.put("mail.smtp.host", resource.getString("smtp.host"));
		from = resource.getString("smtp.from");
		subject = resource.getString("smtp.subject");
		logger.info("initialising SMTP Session");
		// getDefaultInstance shares one Session across the JVM. The host property applies only if
		// no default session exists yet; later calls reuse the first session's settings.
		Session session = Session.getDefaultInstance(props,  null);
		InternetAddress addressFrom;
		try {
			addressFrom = new InternetAddress(from);
			// This single message object is kept in msg and reused by every send, so init must run
			// before sendMessage.
			msg = new MimeMessage(session);
			msg.setFrom(addressFrom);
		} catch (AddressException e) {
			throw new SMSException("Address Exception", e);
		} catch (MessagingException e) {
			throw new SMSException("Messaging Exception", e);
		}

	}

	/* (non-Javadoc)
	 * @see com.sysabex.sisadmin.sms.ISMSService#sendMessage(java.util.List, java.lang.String)
	 */
	public List<String> sendMessage(List<String> recipients, String message)
			throws SMSException {
		logger.info("Send Message...");
		// Each recipient string is parsed into an InternetAddress. One malformed address aborts
		// the whole send with an SMSException before anything is transmitted.
		String[] recpnts = recipients.toArray(new String[recipients.size()]);
		InternetAddress[] addressTo = new InternetAddress[recpnts.length];
		try {
			for (int i = 0; i < recpnts.length; i++)
			{
				addressTo[i] = new InternetAddress(recpnts[i]);
			}
			msg.setSubject(subject);
			// setRecipients replaces the TO list set by any earlier call, so addresses never carry
			// over between sends.
			msg.setRecipients(Message.RecipientType.TO, addressTo);
			msg.setContent(message, "text/plain");
			// All recipients receive one shared email through a single Transport.send.
			Transport.send(msg);
		} catch (AddressException e) {
			throw new SMSException("Address Exception", e);
		} catch (MessagingException e) {
			throw new SMSException("Messaging Exception", e);
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see com.sysabex.sisadmin.sms.ISMSService#sendMessage(java.lang.String, java.lang.String)
	 */
	public String sendMessage(String recipient, String message)
			throws SMSException {
		ArrayList<String> recipientList = new ArrayList<String>();
		recipientList.add(recipient);
		// Wraps the single recipient in a one-element list and reuses the list-based send, so it
		// throws the same exceptions.
		sendMessage(recipientList,message);
		return null;
	}

	/* (non-Javadoc)
	 * @see com.sysabex.sisadmin.sms.ISMSService#readMessages()
	 */
	public Map<String, String> readMessages() throws SMSException {
		return null;
	}

}
