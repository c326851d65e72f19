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

	private String recipient;
	private String text;
	private MessageStatuses messageStatus = MessageStatuses.UNSENT;

	public OutboundMessage(String recipient, String text) {
		this.recipient = recipient;
		this.text = text;
	}

	public MessageStatuses getMessageStatus() {
		return messageStatus;
	}
}
