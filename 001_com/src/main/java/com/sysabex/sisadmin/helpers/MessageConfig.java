/*
 * Spring configuration that wires the SMS sending stack: a pooled Commons HttpClient, an HTTP SMS
 * sender built on it, a GSM modem sender, and a smsService bean that picks one of the two senders.
 * The connection manager and client are singletons, while the SMS beans are prototypes. Each
 * request for smsService therefore gets fresh sender objects that still share one HttpClient,
 * because calls between bean methods in a Configuration class return the container's singleton.
 */
package com.sysabex.sisadmin.helpers;

import com.sysabex.sisadmin.sms.ISMSService;
import com.sysabex.sisadmin.sms.http.HttpSMSService;
import com.sysabex.sisadmin.sms.http.MagicSMSHTTP;
import com.sysabex.sisadmin.sms.modem.GSMSMSService;
import com.sysabex.sisadmin.type.SMSType;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;

@Configuration
public class MessageConfig {

	@Bean(name="httpConnectionManager")
	public MultiThreadedHttpConnectionManager httpConnectionManager()
	{
		MultiThreadedHttpConnectionManager conManager=new MultiThreadedHttpConnectionManager();
		// Allows at most 5 connections to any one host and 100 in total, shared by every sender
		// that uses this client.
		conManager.setMaxConnectionsPerHost(5);
		conManager.setMaxTotalConnections(100);
		return conManager;
	}

	@Bean(name="httpClient")
	public HttpClient httpClient()
	{
		return new HttpClient(httpConnectionManager());
	}
	
	@Bean(name="magicSMSHTTP")
	@Scope("prototype")
	public MagicSMSHTTP magicSMSHTTP()
	{
		MagicSMSHTTP magicSMSHTTP=new MagicSMSHTTP();
		magicSMSHTTP.setHttpClient(httpClient());
		return magicSMSHTTP;
	}
	
	@Bean(name="httpSMSService")
	@Scope("prototype")
	public HttpSMSService httpSMSService(){
		HttpSMSService httpSMSService = new HttpSMSService();
		httpSMSService.setMagicSMSHTTP(magicSMSHTTP());
		return httpSMSService;
	}
	
	@Bean(name="gSMSMSService")
	@Scope("prototype")
	public GSMSMSService gSMSMSService(){
		return new GSMSMSService();
	}
	
	@Bean(name="smsService")
	@Scope("prototype")
	public ISMSService smsService()
	{
		ISMSService iSMSService = null;
		
		// The choice rests on this local value; with HTTP, the switch returns a new
		// httpSMSService.
		SMSType smsType = SMSType.HTTP;
		
		switch(smsType)
		{
			case GSM:
				iSMSService = gSMSMSService();
				break;
			case HTTP:
				iSMSService = httpSMSService();
				break;
		}
		
		return iSMSService;
	}
}
