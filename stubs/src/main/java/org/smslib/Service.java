/*
 * Stand-in for smslib (org.smslib), which no package registry serves.
 * Only the members that com.sysabex.sms.modem.GSMSMSService calls are here.
 */
package org.smslib;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.smslib.modem.SerialModemGateway;

/**
 * The SMS service over GSM modem gateways. This build has no modem driver, so starting the
 * service, sending and reading all fail with a GatewayException saying that no modem is connected.
 */
public class Service {

	private static final String NO_MODEM = "No GSM modem is connected (smslib stand-in)";

	private List<SerialModemGateway> gateways = new ArrayList<SerialModemGateway>();

	public void addGateway(SerialModemGateway gateway) throws GatewayException {
		gateways.add(gateway);
	}

	public void startService() throws TimeoutException, GatewayException, SMSLibException, IOException, InterruptedException {
		throw new GatewayException(NO_MODEM + ": " + gateways.size() + " gateway(s) configured");
	}

	/**
	 * Nothing was started, so there is nothing to stop.
	 */
	public void stopService() throws TimeoutException, GatewayException, SMSLibException, IOException, InterruptedException {
	}

	public boolean sendMessage(OutboundMessage msg) throws TimeoutException, GatewayException, IOException, InterruptedException {
		throw new GatewayException(NO_MODEM);
	}

	public int readMessages(List<InboundMessage> msgList, InboundMessage.MessageClasses msgClass) throws TimeoutException, GatewayException, IOException, InterruptedException {
		throw new GatewayException(NO_MODEM);
	}

	public boolean deleteMessage(InboundMessage msg) throws TimeoutException, GatewayException, IOException, InterruptedException {
		throw new GatewayException(NO_MODEM);
	}
}
