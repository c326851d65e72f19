/*
 * Posts an alert to an SMS gateway URL with commons-httpclient, using form parameter names taken
 * from the SMSGateway resource bundle. setAccessCredentials replaces the default URL, sender ID,
 * user and password, and setHttpClient supplies the client that postHttp executes with. postHttp
 * reads the current settings from ProfileService on every call to decide whether to add the DND
 * parameter. A static helper also turns byte arrays into uppercase hex text.
 */
package com.sysabex.sms.http;

import com.sysabex.sisadmin.entity.Settings;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sms.AlertMessage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.ResourceBundle;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class MagicSMSHTTP {
	private static Logger logger = Logger.getLogger(MagicSMSHTTP.class);
	private String pushURL=  "http://sms.magicsms.in/pushsms.php";
	private String username = "";
	private String password = "";
	private String senderID = "MS-SA";
	private HttpClient httpClient;
	private ResourceBundle smsValues=ResourceBundle.getBundle("SMSGateway");
	private Settings settings;
	@Autowired
	protected ProfileService profileService;
	
	/**
	 * If any argument is null, nothing is changed, the earlier values stay in use and false is
	 * returned.
	 */
	public boolean setAccessCredentials(String postUrl, String senderID, String user, String password) {
		if (postUrl == null || senderID == null || user == null
				|| password == null) {
			logger.error("Invalid Credentials - check url, user and password");
			return false;
		}
		pushURL = postUrl;
		this.senderID = senderID;
		username = user;
		this.password = password;
		return true;
	}
	/**
	 * Post the alert to HTTP URL
	 * @param message - Alert to be sent
	 * @return Response from http post
	 */
	public String postHttp(AlertMessage message) {
		// Settings are fetched on every call, so a DND change takes effect on the next message.
		settings = profileService.getSettings();
		logger.debug("postHttp, enter:" + httpClient);
		HttpClient client = httpClient;
		PostMethod method = new PostMethod(pushURL);

		method.addParameter(smsValues.getString("http.smsUserKey"), username);
		method.addParameter(smsValues.getString("http.smsPassword"), password);
		method.addParameter(smsValues.getString("http.smsSenderKey"), senderID);
		if(settings.isEnableDnd())
		method.addParameter(smsValues.getString("http.smsDndKey"), smsValues.getString("http.smsDndValue"));
		// The unicode parameter is added only when the bundle gives it a non-empty name.
		if(smsValues.getString("http.unicode").length() > 0)  method.addParameter(smsValues.getString("http.unicode"), smsValues.getString("http.unicodeValue"));
		// For this vendor the body is sent as UTF-8 form data under the bundle's message key;
		// otherwise the parameter is always named "message".
		if(smsValues.getString("http.vendorName").equals("smsCountry")){
		method.getParams().setContentCharset("UTF-8");
		method.addRequestHeader("Content-Type", "application/x-www-form-urlencoded");
		method.addParameter(smsValues.getString("http.message"), message.getMessage());
		}else
		method.addParameter("message", message.getMessage());
		List<String> r = message.getReceipientList();
		StringBuffer recipientsStr = new StringBuffer();
		if (r != null && r.size() > 0) {
			for (String s : r) {
				if (s != null && s.length() > 0) {
					recipientsStr.append(s);
					recipientsStr.append(",");
				}
			}
		}
		String reciepients="";
		// An empty or all-blank recipient list leaves nothing to post, so the method returns null
		// before any request.
		if (recipientsStr.length() - 1 > 0) {
		 reciepients = recipientsStr.substring(0, recipientsStr.length() - 1);
		}else{
			logger.warn("No receipients" + recipientsStr);
			logger.debug("postHttp, exit");
			return null;
		}
		logger.info("Recipients: " +reciepients);
		method.addParameter(smsValues.getString("http.smsToKey"), reciepients);
		try {
			int statusCode = client.executeMethod(method);
			logger.debug("HTTP POST status code" +statusCode);
			// Only -1 counts as failure here; any other status, error codes included, has its body
			// read and returned.
			if (statusCode == -1) {
				logger.warn("HTTP POST failed");
				logger.debug("postHttp, exit");
				return null;
			}
			String retstr="";
			// The body is decoded with the platform's default charset, and its lines are joined
			// with no separator.
			BufferedReader in = new BufferedReader(new InputStreamReader(method.getResponseBodyAsStream()));
			StringBuffer sb = new StringBuffer();
			String decodedString;
			while ((decodedString = in.readLine()) != null) {
			  sb.append(decodedString);
			}
			retstr = sb.toString();
			if (logger.isDebugEnabled()) {
				logger.debug(retstr);
	 		}
			logger.debug("postHttp, exit");
			return retstr;
		} catch (HttpException e) {
			logger.error("Error sending alert - ", e);
		} catch (IOException e) {
			logger.error("Error sending alert - ", e);
		} finally {
			// The connection is released on every path, including the early and error returns.
			method.releaseConnection();
		}
		// This point is reached only after an HttpException or IOException.
		logger.debug("postHttp, exit");
		return null;
	}

	/**
	 * @param httpClient the httpClient to set
	 */
	public void setHttpClient(HttpClient httpClient) {
		this.httpClient = httpClient;
	}
	protected final static char[] hexArray = "0123456789ABCDEF".toCharArray();
	/**
	 * Each byte becomes two hex digits, high half first; for example 0xAB masks to 171, 171 >>> 4
	 * is 10 giving 'A', and 171 & 0x0F is 11 giving 'B', so the output is always twice the input
	 * length.
	 */
	public static String bytesToHex(byte[] bytes) {
	    char[] hexChars = new char[bytes.length * 2];
	    int v=0;
	    for ( int j = 0; j < bytes.length; j++ ) {
	        v = bytes[j] & 0xFF;
	        hexChars[j * 2] = hexArray[v >>> 4];
	        hexChars[j * 2 + 1] = hexArray[v & 0x0F];
	    }
	    return new String(hexChars);
	}
}
