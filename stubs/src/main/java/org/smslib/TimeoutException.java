/*
 * Stand-in for smslib (org.smslib), which no package registry serves.
 * Only the members that com.sysabex.sms.modem.GSMSMSService calls are here.
 */
package org.smslib;

/**
 * Thrown when the modem does not answer in time. This stand-in talks to no modem, so it never
 * throws it; the type is here because callers catch it.
 */
public class TimeoutException extends SMSLibException {

	private static final long serialVersionUID = 1L;

	public TimeoutException(String message) {
		super(message);
	}
}
