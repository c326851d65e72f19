/*
 * Stand-in for smslib (org.smslib), which no package registry serves.
 * Only the members that com.sysabex.sms.modem.GSMSMSService calls are here.
 */
package org.smslib;

/**
 * A text message read from the modem.
 */
public class InboundMessage {

	/**
	 * Which stored messages readMessages returns.
	 */
	public enum MessageClasses {
		ALL
	}

	private String originator;
	private String text;

	public InboundMessage(String originator, String text) {
		this.originator = originator;
		this.text = text;
	}

	public String getOriginator() {
		return originator;
	}

	public String getText() {
		return text;
	}
}
