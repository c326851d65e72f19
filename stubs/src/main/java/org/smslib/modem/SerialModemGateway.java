/*
 * Stand-in for smslib (org.smslib.modem), which no package registry serves.
 * Only the members that com.sysabex.sms.modem.GSMSMSService calls are here.
 */
package org.smslib.modem;

import java.io.IOException;

import org.smslib.GatewayException;
import org.smslib.TimeoutException;

/**
 * A GSM modem on a serial port. The port, manufacturer and model are kept; anything that would
 * ask the device itself fails, because this build has no modem driver.
 */
public class SerialModemGateway {

	private static final String NO_MODEM = "No GSM modem is connected (smslib stand-in)";

	private String comPort;
	private String manufacturer;
	private String model;

	public SerialModemGateway(String id, String comPort, int baudRate, String manufacturer, String model) {
		this.comPort = comPort;
		this.manufacturer = manufacturer;
		this.model = model;
	}

	public void setInbound(boolean inbound) {
	}

	public void setOutbound(boolean outbound) {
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
