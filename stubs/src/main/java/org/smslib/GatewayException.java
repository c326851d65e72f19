/*
 * Stand-in for smslib (org.smslib), which no package registry serves.
 * Only the members that com.sysabex.sms.modem.GSMSMSService calls are here.
 */
package org.smslib;

/**
 * Thrown when a gateway (the modem) cannot be used.
 */
public class GatewayException extends SMSLibException {

	private static final long serialVersionUID = 1L;

	public GatewayException(String message) {
		super(message);
	}
}
