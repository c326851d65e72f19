/*
 * Sends one SMS alert as an HTTP form POST to a configurable gateway URL and returns the reply
 * body. The credentials set through setAccessCredentials and the client injected through
 * setHttpClient are shared by every call. Three form field names are read from the SMSGateway
 * resource bundle, which is loaded at construction. A send builds the form, joins the recipients,
 * posts once and reads the body back.
 */
package com.sysabex.sisadmin.sms.http;

import com.sysabex.sisadmin.sms.AlertMessage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.ResourceBundle;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.log4j.Logger;

public class MagicSMSHTTP {

	private static Logger logger = Logger.getLogger(MagicSMSHTTP.class);
	private String pushURL = "http://sms.magicsms.in/pushsms.php";
	private String username = "";
	private String password = "";
	private String senderID = "MS-SA";
	private HttpClient httpClient;
	private ResourceBundle smsValues;

	public MagicSMSHTTP(){
		// getBundle throws MissingResourceException when no SMSGateway bundle is on the classpath,
		// so construction fails rather than a later send.
		this.smsValues = ResourceBundle.getBundle("SMSGateway");
		
	}
	/**
	 * All four values are required; if any is null, nothing changes, the current values stay in
	 * force and false is returned.
	 */
	public boolean setAccessCredentials(String postUrl, String senderID, String user, String password) {
		boolean success = false;
		if (postUrl == null || senderID == null || user == null || password == null) {
			logger.error("Invalid Credentials - check url, user and password");
		} else {
			pushURL = postUrl;
			this.senderID = senderID;
			username = user;
			this.password = password;
			success = true;
		}
		return success;

	}

	/*
	 * Universal method used to send any alert
	 */
	public String postHttp(AlertMessage message) {
		logger.debug("postHttp, enter:" + httpClient);
		// Uses the shared injected client rather than creating one per call, so setHttpClient must
		// run before the first send.
		HttpClient client = this.httpClient;
		PostMethod method = new PostMethod(pushURL);
		// The user, sender and recipient field names come from the bundle keys http.smsUserKey,
		// http.smsSenderKey and http.smsToKey, while password and message use fixed names. A
		// missing key throws MissingResourceException.
		method.addParameter(smsValues.getString("http.smsUserKey"), username);//username
		method.addParameter("password", password);//TODO: this is hardcoded
		method.addParameter(smsValues.getString("http.smsSenderKey"), senderID);
		method.addParameter("message", message.getMessage());
		List<String> recipients = message.getReceipientList();
		StringBuffer recipientsStr = new StringBuffer();
		// Null and empty recipients are dropped: for ["111", "", "222"] the buffer becomes
		// "111,222,".
		if ((recipients != null) && (recipients.size() > 0)) {
			for (String recipient : recipients) {
				if ((recipient != null) && (recipient.length() > 0)) {
					recipientsStr.append(recipient);
					recipientsStr.append(",");
				}
			}
		}
		String reciepients = "";
		// An empty buffer means there is no usable recipient, and null is returned before any
		// request is made. Otherwise the trailing comma is cut, giving "111,222".
		if ((recipientsStr.length() - 1) <= 0) {
			logger.warn("No receipients" + recipientsStr);
			logger.debug("postHttp, exit");
			return null;
		} else
			reciepients = recipientsStr.substring(0, recipientsStr.length() - 1);

		logger.info("Recipients: " + reciepients);
		method.addParameter(smsValues.getString("http.smsToKey"), reciepients);
		try {
			// Send HTTP POST
			int statusCode = client.executeMethod(method);
			logger.debug("HTTP POST status code" + statusCode);
			// Any real HTTP status, error codes included, takes this branch, so the returned text
			// may be an error page rather than a gateway reply.
			if (statusCode != -1) {

				String retstr = "";
				BufferedReader in = new BufferedReader(new InputStreamReader(method.getResponseBodyAsStream()));
				StringBuffer sb = new StringBuffer();
				String decodedString;
				// Lines are joined without separators, so a multi-line reply comes back as one
				// string.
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
			// Runs on every path out of the try and releases the connection even when the body has
			// already been returned.
			method.releaseConnection();
		}
		logger.debug("postHttp, exit");

		// Reached only after an HttpException or IOException, which is logged and turned into
		// null.
		return null;

	}
	public void setHttpClient(HttpClient httpClient) {
		this.httpClient = httpClient;
	}

}
