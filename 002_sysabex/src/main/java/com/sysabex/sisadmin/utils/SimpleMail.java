/*
 * Sends e-mail over SMTP with JavaMail, either as a text body or as a multipart message with one
 * file attached from under the web application's root. init copies host, port, security flag,
 * user, sender address and password from Settings into fields and builds the Session whose
 * authenticator returns those fields, so init must run before any send. The SMTP Transport is
 * created on the first send, kept in a field and reused, and it reconnects only when it reports
 * itself disconnected. The send methods are synchronized because they share that transport and the
 * sent flag; a failure shows a JSF error message and returns false.
 */
package com.sysabex.sisadmin.utils;

import com.sysabex.sisadmin.entity.Settings;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.io.File;
import java.security.Security;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

@Service(value = "simpleMail")
public class SimpleMail {
	private static Log log = LogFactory.getLog(SimpleMail.class);
	/**
	 * Default host, used only when the settings give no host URL.
	 */
	private String mailHost = "smtp.gmail.com";
	private String smtpPort = "25";
	private String smtpUser = "";
	private String smtpPassword = "";
	private boolean smtpSecure;
	private Session session;
	private String smtpFrom;
	private Transport transport;
	private boolean sent;

	public void init(Settings mailSettings, String password) {
		mailHost = mailSettings.getHostUrl() != null ? mailSettings.getHostUrl() : mailHost;
		smtpPort = String.valueOf(mailSettings.getSmtpPort()) != null ? String.valueOf(mailSettings.getSmtpPort()) : smtpPort;
		smtpSecure = mailSettings.isSecureMode();
		smtpUser = mailSettings.getEmailUserName();
		smtpFrom = mailSettings.getEmailfrom();
		smtpPassword = password;
		Properties props = new Properties(); 
		props.setProperty("mail.transport.protocol", "smtp");
		props.setProperty("mail.host", mailHost);
		props.put("mail.smtp.auth", true);
		props.put("mail.smtp.port", smtpPort);
		props.put("mail.smtp.user", smtpUser);
		props.put("mail.smtp.password", smtpPassword);
		props.put("mail.smtp.auth.mechanisms", "LOGIN");
		// With secure mode on, STARTTLS is always enabled. Only when the port is exactly the text
		// 465 is the socket also opened through the SSL socket factory from the start, with
		// fallback to a plain socket turned off.
		if(smtpSecure){
			if(smtpPort.equals("465")){
				Security.addProvider(Security.getProvider("SunJSSE"));
				props.put("mail.smtp.socketFactory.port",smtpPort);
				props.put("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
				props.put("mail.smtp.socketFactory.fallback", "false");
				props.setProperty("mail.smtp.quitwait", "false");
			}
			props.put("mail.smtp.starttls.enable","true");
		}
		// The authenticator reads smtpUser and smtpPassword when the server asks for them, so it
		// gets whatever values the fields hold at that time.
		session = Session.getInstance(props, new Authenticator() {

			@Override
			protected PasswordAuthentication getPasswordAuthentication() {
				return new PasswordAuthentication(smtpUser, smtpPassword); 
			}
		});
	}
	/**
	 * Sends one message with the given subject and text to one or more comma-separated addresses,
	 * and returns true only when the transport accepts it.
	 */
	public synchronized boolean sendMail(final String subject,final String message,final String recipients){
		if(this.session != null){
			this.session.setDebug(true);
		}
		MimeMessage msg = new MimeMessage(session);
		try {
			msg.setSubject(subject);
			msg.setText(message);
			msg.setHeader("MIME-Version", "1.0");
			msg.setHeader("Content-Type", "text/html");
			msg.setHeader("X-Mailer", "Acme Mailer V1.0");				
			msg.setFrom(new InternetAddress(smtpFrom));
			msg.saveChanges();
			if(recipients.indexOf(',') >0){
				msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients));
			}else{
				msg.setRecipient(Message.RecipientType.TO, new InternetAddress(recipients));
			}
			// The transport is created once per instance and shared by all send methods, which is
			// why they are synchronized.
			if(transport == null){
				transport = session.getTransport("smtp");
				log.info("mail Connection Status:"+transport.isConnected());
			}
			// The connection stays open between sends and is reopened only after it drops.
			if(!transport.isConnected()){
				transport.connect(smtpUser, smtpPassword);
			}
			transport.sendMessage(msg, msg.getAllRecipients());
			sent = true;
		} catch (AddressException e) {
			JSFHelper.addErrorMessage("Connection TimeOut Error! Try Sending Again...");
			e.printStackTrace();
			sent = false;
		} catch (MessagingException e) {
			JSFHelper.addErrorMessage("Connection TimeOut Error! Try Sending Again...");
			e.printStackTrace();
			sent = false;
		}
		return sent;
	}
	/**
	 * Like sendMail, but the body is set as text/html, and when attachFiles names a path the
	 * message becomes multipart.
	 */
	public synchronized boolean sendMailAttach(final String subject,final String body,final String recipients,final String attachFiles){
		if(this.session != null){
			this.session.setDebug(true);
		}
		MimeMessage msg = new MimeMessage(session);
		try {
			msg.setSubject(subject);
			msg.setHeader("MIME-Version", "1.0");
			msg.setHeader("Content-Type", "text/html");
			msg.setHeader("X-Mailer", "Acme Mailer V1.0");				
			msg.setFrom(new InternetAddress(smtpFrom));
			// A null or empty path skips the multipart and sends the body alone.
			if(attachFiles != null && !attachFiles.isEmpty()){
				 //create the message part 
		         MimeBodyPart messageBodyPart = new MimeBodyPart();
		         //fill message
		         messageBodyPart.setContent(body, "text/html");
		         Multipart multipart = new MimeMultipart();
		         multipart.addBodyPart(messageBodyPart);
		         messageBodyPart = new MimeBodyPart();
		         // The path is resolved against the servlet context's real path, so it must be
		         // relative to the web application root.
		         File imageFile = new File(JSFHelper.getServletContext().getRealPath(attachFiles));
			     // A missing file is skipped without error, and the message goes out with only the
			     // body part.
			     if(imageFile.exists()){
			    	 DataSource dataSource = new FileDataSource(imageFile);
				     messageBodyPart.setDataHandler(new DataHandler(dataSource));
				     messageBodyPart.setFileName(imageFile.getName());
				     multipart.addBodyPart(messageBodyPart);
			     }
		         msg.setContent(multipart);
				
			}else{
				msg.setContent(body, "text/html");
			}
			msg.saveChanges();
			if(recipients.indexOf(',') >0){
				msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients));
			}else{
				msg.setRecipient(Message.RecipientType.TO, new InternetAddress(recipients));
			}
			if(transport == null){
				transport = session.getTransport("smtp");
				log.info("mail Connection Status:"+transport.isConnected());
			}
			if(!transport.isConnected()){
				transport.connect(smtpUser, smtpPassword);
			}
			transport.sendMessage(msg, msg.getAllRecipients());
			sent = true;
		} catch (AddressException e) {
			JSFHelper.addErrorMessage("Connection TimeOut Error! Try Sending Again...");
			e.printStackTrace();
			sent = false;
		} catch (MessagingException e) {
			JSFHelper.addErrorMessage("Connection TimeOut Error! Try Sending Again...");
			e.printStackTrace();
			sent = false;
		}
		return sent;
	}
	public synchronized boolean sendMailWithAttchment(final String subject,final String message,final String recipients, final String attachFiles){
		sent = false;
		// Puts a fixed greeting line in front of the caller's text and then sends it with the
		// optional attachment.
		sent = sendMailAttach(subject, "Hello Sir,\r\n"+message, recipients, attachFiles);
		return sent;
	}
	
}
