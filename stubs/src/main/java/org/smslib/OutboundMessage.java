/*
 * Stand-in for smslib (org.smslib), which no package registry serves.
 * Only the members that com.sysabex.sms.modem.GSMSMSService calls are here.
 */
package org.smslib;

/**
 * A text message to be sent to one recipient. Without a modem it is never sent, so its status
 * stays UNSENT.
 */
public class OutboundMessage {

	public enum MessageStatuses {
		UNSENT
	}

	public OutboundMessage(String recipient, String text) {
	}

	public MessageStatuses getMessageStatus() {
		return MessageStatuses.UNSENT;
	}
}
