/*
 * Sends SMS alerts to a web SMS gateway as a form POST and asks for a job's delivery status with a
 * second POST, returning the gateway's raw response text or null. The gateway URLs and account
 * come from the field defaults or setAccessCredentials, and setProxyCredentials sets a proxy. Each
 * call builds its own HttpClient and PostMethod and releases the connection in finally, so the
 * configuration fields are the only state shared between calls.
 */
package com.sysabex.sms.http;

import com.sysabex.sms.AlertMessage;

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

	private String smsCountryPOSTURL="http://www.smscountry.com:81/SMSSubmitData.asp";
	private String smsCountryGETURL="http://www.smscountry.com:81/SMSCwebservice_SMS_GetDR.asp";
	private String smsCountryUser="";
	private String smsCountryPassword="";
	
	private String proxyHost = "";
	/**
	 * A port of -1 means no proxy: postHttp applies the proxy only when the host is non-empty and
	 * the port is positive.
	 */
	private int proxyPort = -1; 
	private String proxyUser = "";
	private String proxyPassword = "";
	
	/**
	 * This value and the delivery-report flag are sent unchanged as the mtype and DR form fields
	 * on every alert.
	 */
	private String smsCountryMessageType="N";
	private String smsCountryDeliveryReport="Y"; // whether delivery report is needed
	
	/**
	 * A null argument makes the method return false without changing anything, so the previous
	 * URLs and account stay in force; empty strings are accepted.
	 */
	public boolean setAccessCredentials(String postUrl,String getUrl, String user,String password)
	{
		if(postUrl==null||getUrl==null
				||user==null||password==null){
			logger.error("Invalid Credentials - check url, user and password");
			return false;
		}
		smsCountryPOSTURL = postUrl;
		smsCountryGETURL = getUrl;
		smsCountryUser=user;
		smsCountryPassword=password;
		
		return true;
	}
	
	/**
	 * Checks the same way as setAccessCredentials and also requires a port above zero; the proxy
	 * credentials are offered for any authentication scope.
	 */
	public boolean setProxyCredentials(String host,int port,String user,String password)
	{
		if(host==null
				||user==null||password==null
				||port<=0){
			logger.error("Invalid Credentials - check url, user and password");
			return false;
		}
		proxyHost = host;
		proxyPort = port; 
		proxyUser = user;
		proxyPassword = password;
		
		return true;
		
	}
	
	public String postHttp(AlertMessage message) // returns the id of alert sent
	{
		logger.debug("postHttp, enter");
	
		HttpClient client = new HttpClient();
		if(proxyHost.length()>0&&proxyPort>0){
			client.getHostConfiguration().setProxy(proxyHost, proxyPort);
			client.getState().setProxyCredentials(AuthScope.ANY,
					new UsernamePasswordCredentials(proxyUser, proxyPassword));
		}
		PostMethod method = new PostMethod(smsCountryPOSTURL);
		method.addParameter("User",smsCountryUser);
		method.addParameter("passwd",smsCountryPassword);
		method.addParameter("mtype",smsCountryMessageType);
		method.addParameter("DR",smsCountryDeliveryReport);
		method.addParameter("message", message.getMessage());

		List<String> recipients = message.getReceipientList();
		StringBuffer recipientsStr = new StringBuffer();
		if(recipients.size()>0)
		{
			for(int i=0;i<recipients.size();i++){
				String s = recipients.get(i);
				// Null and empty entries are skipped; e.g. ["111", null, "222"] builds "111,222,"
				// before the trailing comma is cut off.
				if(s!=null&&s.length()>0){
					recipientsStr.append(s);
					recipientsStr.append(",");
				}
			}
		}
		
		// drop the trailing comma
		String s = recipientsStr.length()>0 ? recipientsStr.substring(0, recipientsStr.length()-1) : "";
		// Reached when the list is empty or holds only blank entries; no request is sent in that
		// case.
		if(s.length()<=0){
			logger.warn("No receipients");
			logger.debug("postHttp, exit");
			return null;
		}
		logger.info("Recipients: "+s);
		method.addParameter("mobilenumber", s);
		
				
		try{
			
			int statusCode = client.executeMethod(method);
				logger.debug("HTTP POST status code"+statusCode);
				// Any status other than -1 counts as a reply, so the body is returned whether the
				// gateway answered with success or with an error status.
				if (statusCode != -1) {
				    String retstr = "";
				    BufferedReader in = new BufferedReader(new InputStreamReader(method.getResponseBodyAsStream()));
				    String decodedString;
				    StringBuffer sb = new StringBuffer();
				    // readLine strips line breaks, so a multi-line body comes back joined into one
				    // string.
				    while ((decodedString = in.readLine()) != null) {
				       sb.append(decodedString);
				    }

				    retstr = sb.toString();
				    if(logger.isDebugEnabled())
				    	logger.debug(retstr);
				    logger.debug("postHttp, exit");
				    return retstr;
				}else{
					
					logger.warn("HTTP POST failed");
					logger.debug("postHttp, exit");
					return null;
				}
				
			}catch(HttpException e)
			{
				logger.error("Error sending alert - ",e);
				
			}catch(IOException e)
			{
				logger.error("Error sending alert - ",e);
				
			}finally{
				// Runs on every path, including the returns inside the try, so the connection is
				// released after each request.
				method.releaseConnection();
			}
			
			logger.debug("postHttp, exit");
			// Reached only after an HttpException or IOException, which are logged rather than
			// rethrown.
			return null;
		}
		/**
		 * Sends the job number with the account fields and reads the reply the same way as
		 * postHttp, but on a client with no proxy set, so status lookups go direct.
		 */
		public String getAlertStatus(String responseId)
		{
			logger.debug("getAlertStatus, enter");
			if(responseId==null)
			{
				logger.error("Responseid is null");
				logger.debug("getAlertStatus, exit");
				return null;
			}
			HttpClient client = new HttpClient();
			PostMethod method = new PostMethod(smsCountryGETURL);
			method.addParameter("User",smsCountryUser);
			method.addParameter("passwd",smsCountryPassword);
			method.addParameter("SMS_Job_No", responseId);
			try{
				
				int statusCode = client.executeMethod(method);
					logger.debug("HTTP POST status code"+statusCode);
					if (statusCode != -1) {
					    String retstr = "";
					    BufferedReader in = new BufferedReader(new InputStreamReader(method.getResponseBodyAsStream()));
					    String decodedString;
					    StringBuffer sb = new StringBuffer();
					    while ((decodedString = in.readLine()) != null) {
					       sb.append(decodedString);
					    }

					    retstr = sb.toString();
					    if(logger.isDebugEnabled())
					    	logger.debug(retstr);
					    logger.debug("getAlertStatus, exit");
					    return retstr;
					}else{
						
						logger.error("HTTP POST failed");
						logger.debug("getAlertStatus, exit");
						return null;
					}
					
								
				}catch(HttpException e)
				{
					logger.error("Error getting alert status - ",e);
					
				}catch(IOException e)
				{
					logger.error("Error getting alert status - ",e);
					
				}finally{
					method.releaseConnection();
				}
				logger.debug("getAlertStatus, exit");
				return null;
			}
		}
