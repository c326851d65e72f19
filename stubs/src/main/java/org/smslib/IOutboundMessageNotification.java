/*
 * Stand-in for smslib (org.smslib), which no package registry serves.
 * Only the members that com.sysabex.sms.modem.GSMSMSService calls are here.
 */
package org.smslib;

/**
 * Callback told about an outbound message after a gateway handled it.
 */
public interface IOutboundMessageNotification {

	void process(String gatewayId, OutboundMessage msg);
}
