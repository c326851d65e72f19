/*
 * Holds a reference to an SMS gateway service in a private field.
 */
package com.sysabex.sms;

public class SMSFactory {
	
	private ISMSService ismsService;
}
