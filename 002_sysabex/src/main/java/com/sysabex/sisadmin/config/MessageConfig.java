/*
 * Wires SMS sending over HTTP: one pooled connection manager feeds one shared HttpClient, which
 * each new MagicSMSHTTP uses, and each new HttpSMSService wraps one of those. smsService is the
 * entry point and picks the implementation from a fixed SMSType. Because Spring proxies
 * @Configuration classes, calls between these methods return the singleton beans for the manager
 * and client, and fresh objects for the prototype ones.
 */
package com.sysabex.sisadmin.config;

import com.sysabex.sisadmin.type.SMSType;
import com.sysabex.sms.ISMSService;
import com.sysabex.sms.http.HttpSMSService;
import com.sysabex.sms.http.MagicSMSHTTP;
import com.sysabex.sms.modem.GSMSMSService;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;

@Configuration
public class MessageConfig {
	
	
	/**
	 * At most 5 concurrent connections go to any one host and 100 in total; further requests wait
	 * for a free connection.
	 */
	@Bean(name="httpConnectionManager")
	public MultiThreadedHttpConnectionManager httpConnectionManager(){
		MultiThreadedHttpConnectionManager conManager = new MultiThreadedHttpConnectionManager();
		conManager.setMaxConnectionsPerHost(5);
		conManager.setMaxTotalConnections(100);
		
		return conManager;
	}
	
	@Bean(name="httpClient")
	public HttpClient httpClient(){
		// httpConnectionManager() here returns the singleton bean, so every request shares one
		// pool.
		HttpClient httpClient = new HttpClient(httpConnectionManager());
		// This client reads no proxy setting by itself: it takes the JVM's standard one.
		if (System.getProperty("http.proxyHost") != null)
			httpClient.getHostConfiguration().setProxy(System.getProperty("http.proxyHost"), Integer.getInteger("http.proxyPort", 80));
		return httpClient;
	}
	
	/**
	 * Prototype scope gives each lookup a new MagicSMSHTTP, while all of them share the singleton
	 * httpClient.
	 */
	@Bean(name="magicSMSHTTP")
	@Scope("prototype")
	public MagicSMSHTTP magicSMSHTTP() {
		MagicSMSHTTP magicSMS = new MagicSMSHTTP();
		magicSMS.setHttpClient(httpClient());
		return magicSMS;
	}
	
	@Bean(name="httpSMSService")
	@Scope("prototype")
	public HttpSMSService httpSMSService() {
		HttpSMSService smsService = new HttpSMSService();
		smsService.setMagicSMSHTTP(magicSMSHTTP());
		return smsService;
	}
	
	@Bean(name="gSMSMSService")
	@Scope("prototype")
	public GSMSMSService gSMSMSService() {
		return new GSMSMSService();
	}
	
	@Bean(name="smsService")
	@Scope("prototype")
	public ISMSService smsService() {
		// smsType is fixed to HTTP, so the GSM branch runs only if that line changes; any value
		// other than GSM or HTTP would return null.
		ISMSService iSMSService=null;
		SMSType smsType = SMSType.HTTP;
		
		switch (smsType) {
		case GSM:
			iSMSService= gSMSMSService();
			break;
		case HTTP:
			iSMSService= httpSMSService();
		default:
			break;
		}
		return iSMSService;
	}

}
