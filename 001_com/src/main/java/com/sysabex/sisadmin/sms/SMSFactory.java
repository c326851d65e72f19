/*
 * Holds an ISMSService reference but exposes no way to set or use it.
 */
package com.sysabex.sisadmin.sms;

public class SMSFactory {
	private ISMSService ismsService;
}
