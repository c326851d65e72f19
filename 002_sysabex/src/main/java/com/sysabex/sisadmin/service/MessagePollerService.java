package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Message;
import com.sysabex.sisadmin.entity.MessageLog;
import com.sysabex.sisadmin.entity.Settings;
import com.sysabex.sisadmin.entity.dao.MessageLogDao;
import com.sysabex.sisadmin.exceptions.SisException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.type.MessageType;
import com.sysabex.sisadmin.utils.Encrypter;
import com.sysabex.sisadmin.utils.SimpleMail;
import com.sysabex.sms.ISMSService;
import com.sysabex.sms.SMSException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.annotation.Resource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Lazily created Spring singleton, so stopPush, smsBalance and settings are shared by every caller
 * of this bean.
 */
@Service("messagePollerService")
@Lazy(true)
public class MessagePollerService {
	private static final Log log = LogFactory
			.getLog(MessagePollerService.class);

	@Autowired
	private MessageLogDao messageLogJpa;
	/**
	 * When true, startPushMessage returns at once, sending nothing and writing no log rows.
	 */
	private boolean stopPush;
	@Autowired
	private ProfileService profileService;

	@Resource(name = "smsService")
	private ISMSService smsService;
	@Autowired
	private SimpleMail simpleMail;
	@Autowired
	private MessageParseService messageParseService;

	@Autowired
	HTTPService httpService;
	private String smsBalance;
	/**
	 * Snapshot taken in initPoller; checkSMSBalance reads the SMS password and DND flag from it,
	 * while other methods read profileService.getSettings() afresh.
	 */
	private Settings settings;

	/**
	 * This method should get called after the messagePollerService
	 * initialization. This would be configured with spring. And it inits the
	 * SMS and mail connections
	 * 
	 * @throws Exception
	 */
	@PostConstruct
	public void initPoller() throws Exception {

		// Refresh first so the gateways are initialised from the stored settings, not a cached
		// copy.
		profileService.refreshSettings();
		settings = profileService.getSettings();
		// The SMS gateway is initialised only when URL, user name and password are all set; the
		// stored password is decrypted just for this call.
		if (settings.getSmsPostUrl() != null
				&& settings.getSmsUserName() != null
				&& settings.getSmsPassword() != null) {

			smsService.init(settings,
					Encrypter.decrypt(settings.getSmsPassword().toCharArray()));
		}

		// Mail is initialised only when host, password and user name are all present.
		if (settings.getHostUrl() != null
				&& settings.getEmailPassword() != null
				&& settings.getEmailUserName() != null) {
			simpleMail.init(settings,
					Encrypter.decrypt(settings.getEmailPassword().toCharArray()));
		}

	}

	/**
	 * This is a messsage push handler. It handles single as well as bulk
	 * messages, sent by SMS or email.
	 */
	@Transactional
	public void startPushMessage(Map<Integer, Boolean> selectedItems,
			Map<Integer, Map<String, String>> msgData, Message message,
			MessageType messageType, String messageSendingType,
			String targetType) throws Exception {
		// Every selectedItems key mapped to true needs an entry in msgData, and no value may be
		// null, or unboxing and lookups throw NullPointerException.
		if (stopPush) {
			return;
		}
		log.debug(" entered push"
				+ " target and delivery Type:--" + targetType + ":"
				+ messageSendingType);

		List<String> recepients = new ArrayList<String>();
		List<MessageLog> messageLogs = new ArrayList<MessageLog>();
		// Ends up holding the last built message; the BULKSMS send after the loop uses it for
		// every recipient, or "" if nothing was selected.
		String custMessage = "";
		String email = "";
		// Built by prepending, e.g. a then b gives "b, a, " with a trailing separator.
		String emailsList = "";
		String grade = "";
		String section="";
		for (Integer itemId : selectedItems.keySet()) {
			if (selectedItems.get(itemId)) {
				String studentMobile = msgData.get(itemId).get("mobileNo");

				email = msgData.get(itemId).get("email");
				log.debug("itemMessageMap:" + msgData.get(itemId));
				grade = msgData.get(itemId).get("grade");
				section= msgData.get(itemId).get("section");
				custMessage =messageParseService.buildOutMessage(messageType,
						message, msgData.get(itemId));

				MessageLog messageLog = new MessageLog();
				messageLog.setCellNumber(studentMobile);
				messageLog.setMessage(decodedMessage(custMessage));
				messageLog.setMessageType(messageType);
				messageLog.setEmailid(email);
				messageLog.setGrade(grade);
				messageLog.setSection(section);
				messageLog.setDeliveryType(messageSendingType);

				if (!messageType.equals(MessageType.BULKSMS)) {
					if ("SMS".equals(messageSendingType)) {

						// The length check runs before pushSMSMessages(String, String) strips
						// whitespace, so spaces count toward the 10 characters. A skipped item
						// gets no log row.
						if (studentMobile == null
								|| studentMobile.length() < 10) {
							log
									.warn(" invalid mobileNo:" + studentMobile);
							continue;
						}
						// SMS gets the message still URL-encoded, unlike the log and email text.
						pushSMSMessages(studentMobile, custMessage);

					} else {
						// Addresses without "@" are skipped and not logged.
						if (email == null || !email.contains("@")) {
							log.warn("  email ID :" + email);
							continue;
						}
						// send email
						pushEmailMessages(messageType, message.getTemplateName(),
								decodedMessage(custMessage), email);
					}

				} else {
					// Bulk items are not validated; null mobiles or emails are collected as they
					// are.
					emailsList = email + ", " + emailsList;
					recepients.add(studentMobile);
				}

				// Marked sent once the send is started: HTTP SMS and email finish on background
				// threads, so a later failure leaves this row unchanged.
				messageLog.setSentTime(new Date());
				messageLog.setSent(true);
				messageLogs.add(messageLog);
			}
		}

		log.debug(" emails: " + emailsList);
		if (messageType.equals(MessageType.BULKSMS)) {
			if ("SMS".equals(messageSendingType)) {
				// Called even with an empty recipient list when nothing was selected.
				pushSMSMessages(recepients, custMessage);
			} else {
				// The bulk email body is the decoded message, and the subject comes from
				// messageType.
				pushEmailMessages(messageType, decodedMessage(custMessage), emailsList);
			}

		}

		// All rows are persisted in one call within this transaction; background sends are outside
		// it.
		messageLogJpa.create(messageLogs);
	}

	/**
	 * Pushes a collection of SMS messages, keeping the message constant. This
	 * method reads the connection type from the settings and calls the
	 * corresponding SMS gateway service.
	 */
	synchronized public void pushSMSMessages(List<String> recepients,
			String message) throws SMSException {

		// check SMS type
		switch (profileService.getSettings().getSmsType()) {
		// GSM sends on the caller's thread while holding this object's lock, so sends are
		// serialised and SMSException reaches the caller.
		case GSM:
			smsService.sendMessage(recepients, message);
			break;
		// HTTP sends on a new thread after a 2-second wait. The method returns at once, so the
		// lock does not serialise these sends, and errors are only printed.
		case HTTP:
			Thread httpThread = new Thread() {
				public void run() {
					try {

						Thread.sleep(2000);
						smsService.sendMessage(recepients, message);
					} catch (SMSException e) {

						e.printStackTrace();
					} catch (InterruptedException e) {

						e.printStackTrace();
					}
				}
			};
			httpThread.start();

			break;
		// The assert fires only with assertions enabled; otherwise a warning is logged and nothing
		// is sent.
		default:
			assert false;
			log.warn(" invalid SMS type ");
		}
	}

	/**
	 * Parameter names come from the SMSGateway bundle; a missing key throws
	 * MissingResourceException. The raw response is stored as smsBalance.
	 */
	public void checkSMSBalance() throws SisException {
		ResourceBundle smsKey = ResourceBundle.getBundle("SMSGateway");

		Map<String, String> params = new HashMap<String, String>();
		params.put(smsKey.getString("http.smsUserKey"), profileService.getSettings().getSmsUserName());
		try {
			params.put("password", Encrypter.decrypt(settings.getSmsPassword()
					.toCharArray()));
		} catch (Exception e) {
			throw new SisException(" Encryption exception:", e);
		}
		
		params.put(smsKey.getString("http.smsApiKey"), smsKey.getString("http.smsApiValue"));
		
		// The DND parameter is added only when its bundle key and value are both longer than 2
		// characters.
		if (settings.isEnableDnd()
				&&  smsKey.getString("http.smsDndKey").length() > 2
				&&  smsKey.getString("http.smsDndValue").length() > 2) {
			params.put(smsKey.getString("http.smsDndKey"),  smsKey.getString("http.smsDndValue"));
		}

		smsBalance = httpService.sendHTTPRequest(profileService.getSettings()
				.getSmsBalanceURL(), params);

	}
	
/**
 * Unlike checkSMSBalance, this sends no API key and adds DND without a length check. Only status
 * 200 produces a message; other codes are silent.
 */
public void checkInternet() throws SisException {
		
		int statusCode=0;
		
		ResourceBundle smsKey = ResourceBundle.getBundle("SMSGateway");

		Map<String, String> params = new HashMap<String, String>();
		params.put(smsKey.getString("http.smsUserKey"), profileService.getSettings().getSmsUserName());
		try {
			params.put("password", Encrypter.decrypt(profileService.getSettings().getSmsPassword().toCharArray()));
		} catch (Exception e) {
			throw new SisException(" Encryption exception:", e);
		}
		
		if (profileService.getSettings().isEnableDnd()) {
			params.put(smsKey.getString("http.smsDndKey"),  smsKey.getString("http.smsDndValue"));
		}
		
		
		statusCode=httpService.sendHTTPReqt(profileService.getSettings().getSmsBalanceURL(), params);
		
		if(statusCode ==200)
		{
			 JSFHelper.addSuccessMessage("Internet Connection Present....");
		}
		
		

	}

	public void pushSMSMessages(String recepient, String message)
			throws SMSException {
		List<String> recepients = new ArrayList<String>();
		// Strips all whitespace, e.g. "98 765 43210" becomes "9876543210"; a null number throws
		// NullPointerException.
		recepients.add(recepient.replaceAll("\\s", ""));
		pushSMSMessages(recepients, message);
	}

	public void pushSMSMessagesOnparsing(Map<String, String> msgData,
			String recepient, String message) throws SMSException, IOException {

		String custMessage = messageParseService.buildOutStringMessage(message,
				msgData);
		List<String> recepients = new ArrayList<String>();
		// The number is used as given, without whitespace stripping.
		recepients.add(recepient);

		// Sent as written: the SMS service encodes it for the gateway.
		pushSMSMessages(recepients, custMessage);
	}

	/**
	 * Undoes part of the URL encoding for the log and email text, e.g. "Fee+due%2C+pay" becomes
	 * "Fee due, pay"; the encoded {#var#} placeholder is restored too.
	 */
	private static String decodedMessage(String custMessage) {
		return custMessage.replace("+", " ").replace("%0D%0A", "\n")
				.replace("%7B%23var%23%7D", "{#var#}").replace("%2C", ",");
	}

	/**
	 * This method should get called to push a message via email
	 */
	public void pushEmailMessages(final MessageType messageType,
			final String custMessage, final String emails) throws Exception {

		// Sends on a background thread and returns before the mail goes out; failures are logged
		// and printed, never thrown. The mail goes out with the settings stored
		// now, not those of the first login.
		initPoller();
		Thread mailThread = new Thread() {
			public void run() {
				try {
					String subject = null;
					// A body containing "User Name:" gets the login-details subject; otherwise the
					// subject is the school name, two spaces and messageType.
					if (custMessage.contains("User Name:")) {
						subject = "Mobile App - Login details";
						simpleMail.sendMail(
								profileService.getSchool().getName() +"  "+ subject,
								custMessage, emails);
					} else {
						simpleMail.sendMail(
								profileService.getSchool().getName() +"  "+ messageType,
								custMessage, emails);
					}

				} catch (Exception e) {

					log.error("Connection TimeOut Error! Try Sending Again...", e);
					e.printStackTrace();
				}
			}
		};
		mailThread.start();

	}

	/**
	 * This method should get called to push a message via email
	 */
	public void pushEmailMessages(final MessageType messageType,
			final String subject, final String custMessage, final String emails)
			throws Exception {

		// Asynchronous like the three-argument overload; the subject is "<school> Alert : <type> -
		// <subject>".
		initPoller();
		Thread mailThread = new Thread() {
			public void run() {
				try {
					simpleMail.sendMail(profileService.getSchool().getName()
							+ " Alert : " + messageType + " - " + subject, custMessage,
							emails);
				} catch (Exception e) {
					log.error("Connection TimeOut Error! Try Sending Again...", e);
					e.printStackTrace();
				}
			}
		};
		mailThread.start();
	}

	/**
	 * This method sends an email with the list of recipients and attachment
	 * file name
	 */
	public void pushAttachedEmail(String subject, String message,
			String recipients, String attachFiles) throws Exception {

		// Runs on the caller's thread, unlike the other email methods; exceptions are caught and
		// reported, never rethrown.
		initPoller();
		try {
			simpleMail.sendMailWithAttchment(subject, message, recipients,
					attachFiles);
		} catch (Exception e) {
			JSFHelper
					.addErrorMessage("Connection TimeOut Error! Try Sending Again...");
			e.printStackTrace();
		}
	}

	/**
	 * This should get called just before the shutdown of the application.
	 * 
	 * @throws SMSException
	 */
	@PreDestroy
	public void closeSMSConnections() throws SMSException {
		smsService.close();
	}

	/**
	 * @param messageLogJpa
	 *            the messageLogJpa to set
	 */
	public void setMessageLogJpa(MessageLogDao messageLogJpa) {
		this.messageLogJpa = messageLogJpa;
	}

	/**
	 * @param messageParseService
	 *            the messageParseService to set
	 */
	public void setMessageParseService(
			MessageParseService messageParseService) {
		this.messageParseService = messageParseService;
	}

	/**
	 * @return the stopPush
	 */
	public boolean isStopPush() {
		return stopPush;
	}

	/**
	 * @param stopPush
	 *            the stopPush to set
	 */
	public void setStopPush(boolean stopPush) {
		// Checked only at the start of startPushMessage; a run already in its loop carries on.
		this.stopPush = stopPush;
	}

	/**
	 * @param profileService
	 *            the profileService to set
	 */
	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	/**
	 * @param smsService
	 *            the smsService to set
	 */
	public void setSmsService(ISMSService smsService) {
		this.smsService = smsService;
	}

	/**
	 * @param simpleMail
	 *            the simpleMail to set
	 */
	public void setSimpleMail(SimpleMail simpleMail) {
		this.simpleMail = simpleMail;
	}

	public void setHttpService(HTTPService httpService) {
		this.httpService = httpService;
	}

	public String getSmsBalance() {
		return smsBalance;
	}

	public void setSmsBalance(String smsBalance) {
		this.smsBalance = smsBalance;
	}

}
