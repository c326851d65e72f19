/*
 * Implements ISMSService by wrapping each send in an AlertMessage and posting it through a
 * MagicSMSHTTP gateway. The gateway must be supplied through setMagicSMSHTTP, and then init copies
 * the URL, sender id, user name and password from the settings into it before any send. Each send
 * returns the gateway's raw response text, which is also logged, or null when nothing was posted
 * or the request failed.
 */
package com.sysabex.sisadmin.sms.http;

import com.sysabex.sisadmin.entity.Settings;
import com.sysabex.sisadmin.sms.AlertMessage;
import com.sysabex.sisadmin.sms.ISMSService;
import com.sysabex.sisadmin.sms.SMSException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Service implementation for sending SMS over HTTP
 * 
 * 
 */
public class HttpSMSService implements ISMSService {
	private MagicSMSHTTP magicSMSHTTP;
	private static Logger logger = Logger.getLogger(HttpSMSService.class);

	@Override
	public void close() throws SMSException {

	}

	@Override
	public void init(Settings smsSettings, String password) throws SMSException {

		// If any setting or the password is null, setAccessCredentials returns false and keeps the
		// gateway's earlier values. That result is ignored here, so init does not throw in that
		// case.
		magicSMSHTTP.setAccessCredentials(smsSettings.getSmsPostUrl(), smsSettings.getSmsSenderId(),
				smsSettings.getSmsUserName(), password);

		
	}

	@Override
	public String sendMessage(String recipient, String message) throws SMSException {
		String response = "";

		AlertMessage alert = new AlertMessage(message);
		alert.addReceipient(recipient);
		response = magicSMSHTTP.postHttp(alert);
		printResponseLog(response);
		return response;
	}

	@Override
	public List<String> sendMessage(List<String> recipientList, String message) throws SMSException {
		String response = "";
		AlertMessage alert = new AlertMessage(message);
		// The caller's list is handed over as-is, so no duplicate filtering happens; the gateway
		// still skips null and empty entries.
		alert.setReceipientList(recipientList);
		response = magicSMSHTTP.postHttp(alert);
		printResponseLog(response);

		// A single response is returned for the whole group
		List<String> responses = new ArrayList<String>();
		// The result always has exactly one element, possibly null, however many recipients were
		// sent.
		responses.add(response);
		return responses;

	}

	/**
	 * Logs the raw response, then adds a second line for each known failure text. Any other reply,
	 * such as a job id, gets only the first line.
	 */
	private void printResponseLog(String response) {
		logger.info("POST Response:  " + response);
		if (response == null) {
			return;
		}
		if (response.equals("Invalid User Name!!")) {
			logger.info("Kindly check your username");
		} else if (response.equals("Your Account not activated.Please contact Webmaster!!")) {
			logger.info("Your Account not activated.Please contact Webmaster!!");
		} else if (response.equals("Invalid Data")) {
			logger.info("Invalid Data");
		} else if (response.equals("Insufficient Balance!!!Please Buy SMS Credits")) {
			logger.info("Insufficient Balance!!!Please Buy SMS Credits");
		} else if (response.equals("Invalid mobile number given")) {
			logger.info("Invalid mobile number given");
		} else if (response.equals("SMS messsage not sent")) {
			logger.info("SMS messsage not sent");
		}

	}

	@Override
	public Map<String, String> readMessages() throws SMSException {
		// Delivery status is not read here; callers get null, not an empty map.
		return null;
	}

	public void setMagicSMSHTTP(MagicSMSHTTP magicSMSHTTP) {
		this.magicSMSHTTP = magicSMSHTTP;
	}

}
