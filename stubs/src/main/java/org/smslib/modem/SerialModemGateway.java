/*
 * Stand-in for smslib (org.smslib.modem), which no package registry serves.
 * Only the members that com.sysabex.sms.modem.GSMSMSService calls are here.
 */
package org.smslib.modem;

import java.io.IOException;

import org.smslib.GatewayException;
import org.smslib.TimeoutException;

/**
 * A GSM modem on a serial port. The settings are kept; anything that would ask the device
 * itself fails, because this build has no modem driver.
 */
public class SerialModemGateway {

	private static final String NO_MODEM = "No GSM modem is connected (smslib stand-in)";

	private String gatewayId;
	private String comPort;
	private int baudRate;
	private String manufacturer;
	private String model;
	private boolean inbound;
	private boolean outbound;

	public SerialModemGateway(String id, String comPort, int baudRate, String manufacturer, String model) {
		this.gatewayId = id;
		this.comPort = comPort;
		this.baudRate = baudRate;
		this.manufacturer = manufacturer;
		this.model = model;
	}

	public void setInbound(boolean inbound) {
		this.inbound = inbound;
	}

	public void setOutbound(boolean outbound) {
		this.outbound = outbound;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getModel() {
		return model;
	}

	public String getSerialNo() throws TimeoutException, GatewayException, IOException, InterruptedException {
		throw new GatewayException(NO_MODEM + " on " + comPort);
	}

	public String getImsi() throws TimeoutException, GatewayException, IOException, InterruptedException {
		throw new GatewayException(NO_MODEM + " on " + comPort);
	}

	public int getSignalLevel() throws TimeoutException, GatewayException, IOException, InterruptedException {
		throw new GatewayException(NO_MODEM + " on " + comPort);
	}

	public int getBatteryLevel() throws TimeoutException, GatewayException, IOException, InterruptedException {
		throw new GatewayException(NO_MODEM + " on " + comPort);
	}
}
