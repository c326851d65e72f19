/*
 * Talks to an SMS gateway over HTTP. postHttp submits an alert to the submit URL, and
 * getAlertStatus asks the status URL about an earlier job by its id. Both calls use the user name
 * and password held in fields, build a fresh HttpClient each time, and route through a proxy when
 * proxy credentials were set. Failures are logged and reported to the caller as null rather than
 * thrown.
 */
package com.sysabex.sisadmin.sms.http;

import com.sysabex.sisadmin.sms.AlertMessage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.log4j.Logger;

public class SMSCountryHTTP {

	private static Logger logger = Logger.getLogger(SMSCountryHTTP.class);
	/**
	 * Both URLs keep these defaults until setAccessCredentials replaces them; the status URL is
	 * also queried with POST.
	 */
	private String smsCountryPOSTURL = "http://www.smscountry.com:81/SMSSubmitData.asp";
	private String smsCountryGETURL = "http://www.smscountry.com:81/SMSCwebservice_SMS_GetDR.asp";
	private String smsCountryUser = "";
	private String smsCountryPassword = "";
	private String proxyHost = "";
	/**
	 * A port of -1 marks the proxy as unset; createClient configures a proxy only when this value
	 * is positive.
	 */
	private int proxyPort = -1;
	private String proxyUser = "";
	private String proxyPassword = "";
	/**
	 * Sent verbatim as the mtype and DR form fields on every submit.
	 */
	private String smsCountryMessageType = "N";
	private String smsCountryDeliveryReport = "Y";

	/**
	 * Any null argument leaves all four fields as they were and returns false.
	 */
	public boolean setAccessCredentials(String postUrl, String getUrl, String user, String password) {
		boolean success = false;
		if (postUrl == null || getUrl == null || user == null || password == null) {
			logger.error("Invalid Credentials - check url, user and password");
		} else {
			smsCountryPOSTURL = postUrl;
			smsCountryGETURL = getUrl;
			smsCountryUser = user;
			smsCountryPassword = password;
			success = true;
		}
		return success;

	}

	public boolean setProxyCredentials(String host, int port, String user, String password) {
		boolean success = false;
		// Rejects a null host, user or password and any port of zero or below, which keeps
		// proxyPort either -1 or positive.
		if (host == null || user == null || password == null || port <= 0) {
			logger.error("Invalid Credentials - check url, user and password");
		} else {
			proxyHost = host;
			proxyPort = port;
			proxyUser = user;
			proxyPassword = password;
			success = true;
		}
		return success;

	}

	/**
	 * A new client per request means no connection or cookie state is shared between calls. The
	 * proxy login applies to any host and realm.
	 */
	private HttpClient createClient() {
		HttpClient client = new HttpClient();
		if (proxyPort > 0) {
			client.getHostConfiguration().setProxy(proxyHost, proxyPort);
			client.getState().setProxyCredentials(AuthScope.ANY, new UsernamePasswordCredentials(proxyUser, proxyPassword));
		}
		return client;
	}

	/*
	 * Universal method used to send any alert
	 */
	public String postHttp(AlertMessage message) {
		logger.debug("postHttp, enter");
		HttpClient client = createClient();

		PostMethod method = new PostMethod(smsCountryPOSTURL);
		method.addParameter("User", smsCountryUser);
		method.addParameter("passwd", smsCountryPassword);
		method.addParameter("mtype", smsCountryMessageType);
		method.addParameter("DR", smsCountryDeliveryReport);

		method.addParameter("message", message.getMessage());

		// The list itself is not checked for null, so a null list throws NullPointerException at
		// size(); only null and empty entries inside it are skipped.
		List<String> recipients = message.getReceipientList();
		// Attach mobile numbers
		StringBuffer recipientsStr = new StringBuffer();
		if (recipients.size() > 0) {
			for (int i = 0; i < recipients.size(); i++) {
				String recipient = recipients.get(i);
				if (recipient != null && recipient.length() > 0) {
					recipientsStr.append(recipient);
					recipientsStr.append(",");
				}
			}
		}
		// Remove last comma
		String mobileNumbers = recipientsStr.length() > 0 ? recipientsStr.substring(0, recipientsStr.length() - 1) : "";

		// With no usable recipient, no request is sent and null is returned.
		if (mobileNumbers.length() <= 0) {
			logger.warn("No receipients");
			logger.debug("postHttp, exit");
			return null;
		}

		logger.info("Recipients: " + mobileNumbers);
		method.addParameter("mobilenumber", mobileNumbers);

		try {
			// Send HTTP POST
			int statusCode = client.executeMethod(method);
			logger.debug("HTTP POST status code" + statusCode);
			// Every HTTP status other than -1, errors included, is treated as a reply and its body
			// returned.
			if (statusCode != -1) {

				String retstr = "";
				BufferedReader in = new BufferedReader(new InputStreamReader(method.getResponseBodyAsStream()));
				StringBuffer sb = new StringBuffer();
				String decodedString;
				// Reply lines are joined without separators.
				while ((decodedString = in.readLine()) != null) {
					sb.append(decodedString);
				}
				retstr = sb.toString();

				if (logger.isDebugEnabled())
					logger.debug(retstr);
				logger.debug("postHttp, exit");

				/*
				 * This response will be a Jobid incase of success. In case of
				 * failure a message will be returned here.
				 */
				return retstr;

			} else {
				logger.warn("HTTP POST failed");
				logger.debug("postHttp, exit");
				return null;
			}

		} catch (HttpException e) {
			logger.error("Error sending alert - ", e);
		} catch (IOException e) {
			logger.error("Error sending alert - ", e);
		} finally {
			// Releases the connection on every exit from the try, including the returns inside it.
			method.releaseConnection();
		}
		logger.debug("postHttp, exit");

		// Reached only when an HttpException or IOException was caught and logged.
		return null;

	}

	/**
	 * Looks up the delivery status for a job id that postHttp returned earlier and returns the
	 * reply body. It returns null for a null id, a -1 status or an I/O error.
	 */
	public String getAlertStatus(String responseId) {
		logger.debug("getAlertStatus, enter");

		// A null id is rejected before any client is created, so no request is made.
		if (responseId == null) {
			logger.error("Responseid is null");
			logger.debug("getAlertStatus, exit");
			return null;
		}
		HttpClient client = createClient();
		PostMethod method = new PostMethod(smsCountryGETURL);
		method.addParameter("User", smsCountryUser);
		method.addParameter("passwd", smsCountryPassword);
		// The id is sent as the SMS_Job_No form field together with the stored user and password.
		method.addParameter("SMS_Job_No", responseId);

		try {
			// Send HTTP POST
			int statusCode = client.executeMethod(method);
			logger.debug("HTTP POST status code" + statusCode);
			if (statusCode != -1) {

				String retstr = "";
				BufferedReader in = new BufferedReader(new InputStreamReader(method.getResponseBodyAsStream()));
				StringBuffer sb = new StringBuffer();
				String decodedString;
				while ((decodedString = in.readLine()) != null) {
					sb.append(decodedString);
				}
				retstr = sb.toString();

				if (logger.isDebugEnabled())
					logger.debug(retstr);
				logger.debug("getAlertStatus, exit");
				return retstr;

			} else {
				logger.error("HTTP POST failed");
				logger.debug("getAlertStatus, exit");
				return null;
			}

		} catch (HttpException e) {
			logger.error("Error getting alert status - ", e);
		} catch (IOException e) {
			logger.error("Error getting alert status - ", e);
		} finally {
			// Frees the connection whether the body was read or an exception was caught.
			method.releaseConnection();
		}
		logger.debug("getAlertStatus, exit");

		return null;

	}

}
