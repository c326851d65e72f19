/*
 * Stand-in for smslib (org.smslib), which no package registry serves.
 * Only the members that com.sysabex.sms.modem.GSMSMSService calls are here.
 */
package org.smslib;

/**
 * Base of the checked exceptions the modem service throws.
 */
public class SMSLibException extends Exception {

	private static final long serialVersionUID = 1L;

	public SMSLibException(String message) {
		super(message);
	}
}
