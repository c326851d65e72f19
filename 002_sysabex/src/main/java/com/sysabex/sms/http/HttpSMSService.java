/*
 * Sends SMS messages through an HTTP gateway in two ways. The single-recipient sendMessage wraps
 * the text in an AlertMessage and hands it to MagicSMSHTTP, which POSTs it with the credentials
 * that init passed on. The list form builds a GET URL from the current Settings and from parameter
 * names in the SMSGateway resource bundle, then reads the reply with HttpURLConnection.
 * setMagicSMSHTTP must be called before init or the single-recipient send, because that helper is
 * not injected. close does nothing and readMessages returns null.
 */
package com.sysabex.sms.http;

import com.sysabex.sisadmin.entity.Settings;
import com.sysabex.sisadmin.service.HTTPService;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.utils.Encrypter;
import com.sysabex.sms.AlertMessage;
import com.sysabex.sms.ISMSService;
import com.sysabex.sms.SMSException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.context.request.RequestContextHolder;

public class HttpSMSService implements ISMSService{
	
	private MagicSMSHTTP magicSMSHTTP;
	@Autowired
	private HTTPService httpClient;
	/**
	 * ResourceBundle.getString throws MissingResourceException for an absent key, so every key
	 * read here must exist in the SMSGateway bundle.
	 */
	private ResourceBundle smsValues=ResourceBundle.getBundle("SMSGateway");
	private Settings settings;
	
	@Autowired
	protected ProfileService profileService;
	private static Logger logger = Logger.getLogger(HttpSMSService.class);
	@Override
	public void close() throws SMSException {
		
	}

	@Override
	public void init(Settings smsSettings,String password) throws SMSException {
		// Hands URL, sender ID, user name and password to the POST helper, and keeps the settings
		// for the list form of sendMessage.
		magicSMSHTTP.setAccessCredentials(smsSettings.getSmsPostUrl(), smsSettings.getSmsSenderId(), smsSettings.getSmsUserName(), password);
		settings = smsSettings;
	}

	@Override
	public String sendMessage(String recipient, String message)throws SMSException {
		String response = "";
		AlertMessage alert = new AlertMessage(message);
		alert.addReceipient(recipient);
		// Returns the gateway reply text, or null when the helper finds no usable recipient or the
		// POST fails.
		response = magicSMSHTTP.postHttp(alert);
		printResponseLog(response);
        return response;
	}

	@Override
	public List<String> sendMessage(List<String> recipientList,String message) throws SMSException {
		List<String> response = new ArrayList<String>();
		String SenderId = new String();
		String SmsPassword = new String();
		// Reads the current settings on every call instead of the ones passed to init; a sending
		// thread of its own has no session to read them from, and keeps the ones passed to init.
		if (RequestContextHolder.getRequestAttributes() != null)
			settings = profileService.getSettings();
		// Non-empty recipients are joined with commas and the trailing comma is cut off, for
		// example ["111", "", null, "222"] gives "111,222,", then "111,222".
		String URL = settings.getSmsPostUrl();
		List<String> r = recipientList;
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
		// An empty or all-blank list leaves the buffer empty, so length - 1 is -1 and the method
		// returns null rather than an empty list.
		if (recipientsStr.length() - 1 > 0) {
		 reciepients = recipientsStr.substring(0, recipientsStr.length() - 1);
		}else{
			logger.warn("No receipients" + recipientsStr);
			logger.debug("postHttp, exit");
			return null;
		}
		logger.info("Recipients: " +reciepients);
		if(smsValues.getString("http.smsDndValue") != null){
			SenderId=smsValues.getString("http.smsDndValue");
		}
		// The sender ID from the settings overrides the bundle's value whenever it is non-null.
		if(settings.getSmsSenderId() != null){
			SenderId = settings.getSmsSenderId();
		}
		try{
			if(smsValues.getString("http.smsPassword") != null){
				SmsPassword=smsValues.getString("http.passwd");
			}
			if(settings.getSmsSenderId() != null && !settings.getSmsPassword().isEmpty()){
				SmsPassword = Encrypter.decrypt(settings.getSmsPassword().toCharArray());
			}
		}catch(Exception e1){
			e1.printStackTrace();
		}
		// The user name, sender ID, recipients and message go through encodeParam, so "111,222"
		// becomes "111%2C222"; the API key value is appended exactly as the bundle holds it.
		URL = URL+"?"+smsValues.getString("http.smsUserKey")+"="+encodeParam(settings.getSmsUserName())+"&"+smsValues.getString("http.smsSenderKey")+"="+encodeParam(SenderId)+"&"+smsValues.getString("http.smsApiKey")+"="+smsValues.getString("http.smsApiValue")+"&"+smsValues.getString("http.smsToKey")+"="+encodeParam(reciepients)+"&"+smsValues.getString("http.message")+"="+encodeParam(message);
		// The DND parameter is added only when its key in the bundle is longer than three
		// characters.
		if(smsValues.getString("http.smsDndKey").length() > 3)
		URL = URL+"&"+smsValues.getString("http.smsDndKey")+"="+smsValues.getString("http.smsDndValue");
		// A failed request is printed and swallowed, so the caller gets an empty list here, while
		// an empty recipient list gives null.
		try{
			response.add(smsSend(URL));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}
	/**
	 * String.valueOf turns a null value into the text "null" before encoding. UTF-8 is always
	 * available, so the catch only wraps a checked exception that cannot occur.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
	/**
	 * Sends a GET and returns the body lines joined without line breaks when the status is 200,
	 * and an empty string for any other status; connection failures throw out of getResponseCode.
	 */
	private String smsSend(String GET_URL) throws Exception {
		String inputLine="";
		URL obj = new URL(GET_URL);
		HttpURLConnection httpURLConnection = (HttpURLConnection) obj.openConnection();
		httpURLConnection.setRequestMethod("GET");
		httpURLConnection.setRequestProperty("User-Agent", "SchoolAdmin");
				int responseCode = httpURLConnection.getResponseCode();
		System.out.println("GET Response Code :: " + responseCode);
		if (responseCode == HttpURLConnection.HTTP_OK) { // success
					StringBuffer response = new StringBuffer();
			try (BufferedReader in = new BufferedReader(new InputStreamReader(
					httpURLConnection.getInputStream()))) {
					while ((inputLine = in.readLine()) != null) {
						response.append(inputLine);
					}
			}

			// print result
			System.out.println(response.toString());
			return response.toString();
		} else {
			System.out.println("GET request not worked");
		}
		return inputLine;
		}
	/**
	 * Always logs the raw reply, then adds a line for a few known gateway texts; a null reply
	 * stops after the first log line.
	 */
	private void printResponseLog(String response){
		logger.info("POST Response:  " + response);
		if (response == null) {
			return;
		}
		if (response.equals("Invalid User Name!!")) { 
			logger.info("Kindly check your username");
		} else if (response
				.equals("Your Account not activated.Please contact Webmaster!!")) {
			logger.info("Your Account not activated.Please contact Webmaster!!");
		} else if (response.equals("Invalid Data")) {
			logger.info("Invalid Data");
		} else if (response
				.equals("Insufficient Balance!!!Please Buy SMS Credits")) {
			logger.info("Insufficient Balance!!!Please Buy SMS Credits");
		} else if (response.equals("Invalid mobile number given")) {
			logger.info("Invalid mobile number given");
		} else if (response.equals("SMS messsage not sent")) {
			logger.info("SMS messsage not sent");
		}
	}

	@Override
	public Map<String, String> readMessages() throws SMSException {
		return null;
	}
	/**
	 * This is the only way the POST helper is set, so it must run before init.
	 */
	public void setMagicSMSHTTP(MagicSMSHTTP magicSMSHTTP) {
		this.magicSMSHTTP = magicSMSHTTP;
	}

}
