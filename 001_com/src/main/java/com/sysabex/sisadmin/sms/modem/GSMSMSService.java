/*
 * Sends and receives SMS through a serial GSM modem using SMSLib, behind the ISMSService
 * interface. init builds a Service with one SerialModemGateway open in both directions, starts it
 * and logs modem details, and close stops that Service. init must run first: every other method
 * uses the srv field it sets and otherwise fails with a NullPointerException. Each send method
 * builds an OutboundMessage into the shared msg field and returns its status as text. readMessages
 * keeps only inbound texts that begin with one of a set of command keywords. Library exceptions
 * are rethrown as SMSException with the cause attached.
 */
package com.sysabex.sisadmin.sms.modem;

import com.sysabex.sisadmin.entity.Settings;
import com.sysabex.sisadmin.sms.ISMSService;
import com.sysabex.sisadmin.sms.SMSException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.smslib.GatewayException;
import org.smslib.IOutboundMessageNotification;
import org.smslib.InboundMessage;
import org.smslib.Library;
import org.smslib.OutboundMessage;
import org.smslib.SMSLibException;
import org.smslib.Service;
import org.smslib.TimeoutException;
import org.smslib.modem.SerialModemGateway;

/**
 * The Class GSMSMSService.
 */
public class GSMSMSService implements ISMSService {
	/** The logger. */
	private static Logger logger = Logger.getLogger(GSMSMSService.class);
	/** The srv. */
	private Service srv;
	/** The OutboundMessage. */
	private OutboundMessage msg;
	/** The outbound notification. */
	private OutboundNotification outboundNotification;
	/** The SerialModemGateway. */
	private SerialModemGateway gateway;

	/* (non-Javadoc)
	 * @see com.sysabex.sisadmin.sms.ISMSService#init(com.sysabex.sisadmin.entity.Settings, java.lang.String)
	 */
	public void init(Settings smsSettings, String password) throws SMSException {

		logger.info("Send message from a serial gsm modem."
				+ "\n"
				+ Library.getLibraryDescription()
				+ "\n"
				+ " Version: "
				+ Library.getLibraryVersion());
		// Each init call makes a new Service and gateway and drops its references to any earlier
		// pair.
		srv = new Service();
		// The baud rate setting goes through Integer.parseInt, so a non-numeric value throws
		// NumberFormatException here, outside the SMSException wrapping below.
		gateway = new SerialModemGateway(smsSettings.getModemId(), smsSettings.getPort(),
				Integer.parseInt(smsSettings.getBaudRate()),
				smsSettings.getName(), smsSettings.getModel());
		// Both directions are enabled so the one gateway serves both sendMessage and readMessages.
		gateway.setInbound(true);
		gateway.setOutbound(true);
		try {
			// The gateway is registered before startService so that starting the Service also
			// opens this modem.
			srv.addGateway(gateway);
		} catch (GatewayException e) {
			throw new SMSException("SMS Gateway Exception", e);
		}

		outboundNotification = new OutboundNotification();
		try {
			// Starting the Service connects to the modem. The information queries below run only
			// after the start succeeds, because they query the live gateway.
			srv.startService();
			// Display some modem information
			logger.info("Modem Information:");
			logger.info("  Manufacturer: " + gateway.getManufacturer());
			logger.info("  Model: " + gateway.getModel());
			logger.info("  Serial No: " + gateway.getSerialNo());
			logger.info("  SIM IMSI: " + gateway.getImsi());
			logger.info("  Signal Level: " + gateway.getSignalLevel() + "%");
			logger.info("  Battery Level: " + gateway.getBatteryLevel() + "%");
		} catch (TimeoutException e) {
			throw new SMSException("SMS Timeout Exception", e);
		} catch (GatewayException e) {
			throw new SMSException("SMS Gateway Exception", e);
		} catch (SMSLibException e) {
			throw new SMSException("SMS SMSLib Exception", e);
		} catch (IOException e) {
			throw new SMSException("SMS IO Exception", e);
		} catch (InterruptedException e) {
			throw new SMSException("SMS Interrupted Exception", e);
		}

	}

	/* (non-Javadoc)
	 * @see com.sysabex.sisadmin.sms.ISMSService#close()
	 */
	public void close() throws SMSException {
		try {
			srv.stopService();
		} catch (TimeoutException e) {
			throw new SMSException("SMS Timeout Exception", e);
		} catch (GatewayException e) {
			throw new SMSException("SMS Gateway Exception", e);
		} catch (IOException e) {
			throw new SMSException("SMS IO Exception", e);
		} catch (InterruptedException e) {
			throw new SMSException("SMS Interrupted Exception", e);
		} catch (SMSLibException e) {
			throw new SMSException("SMSLib Exception", e);
		}

	}

	/* (non-Javadoc)
	 * @see com.sysabex.sisadmin.sms.ISMSService#sendMessage(java.lang.String, java.lang.String)
	 */
	public String sendMessage(String recipient, String message) throws SMSException {
		msg = new OutboundMessage(recipient, message);
		try {
			// The status is read only after this call returns, so it reflects this send attempt.
			srv.sendMessage(msg);
		} catch (TimeoutException e) {
			throw new SMSException("SMS send Timeout Exception", e);
		} catch (GatewayException e) {
			throw new SMSException("SMS Gateway Exception", e);
		} catch (IOException e) {
			throw new SMSException("SMS IO Exception", e);
		} catch (InterruptedException e) {
			throw new SMSException("SMS Interrupted Exception", e);
		}

		// The message status enum is returned as text through toString.
		return msg.getMessageStatus().toString();
	}

	/* (non-Javadoc)
	 * @see com.sysabex.sisadmin.sms.ISMSService#sendMessage(java.util.List, java.lang.String)
	 */
	public List<String> sendMessage(List<String> recipients, String message)
			throws SMSException {
		// Statuses are collected in recipient order, and an empty recipient list gives an empty
		// result.
		List<String> messages = new ArrayList<String>();
		// Each recipient gets its own OutboundMessage and its own send. If one send throws, the
		// loop stops: earlier messages stay sent and their collected statuses are lost with the
		// exception.
		for(String recipient: recipients){
			msg = new OutboundMessage(recipient, message);
			try {
				srv.sendMessage(msg);
			} catch (TimeoutException e) {
				throw new SMSException("SMS Timeout Exception", e);
			} catch (GatewayException e) {
				throw new SMSException("SMS Gateway Exception", e);
			} catch (IOException e) {
				throw new SMSException("SMS IO Exception", e);
			} catch (InterruptedException e) {
				throw new SMSException("SMS Interrupted Exception", e);
			}
			messages.add(msg.getMessageStatus().toString());
		}
		return messages;
	}

	/**
	 * The Class OutboundNotification.
	 */
	public static class OutboundNotification implements IOutboundMessageNotification {
		
		/* (non-Javadoc)
		 * @see org.smslib.IOutboundMessageNotification#process(java.lang.String, org.smslib.OutboundMessage)
		 */
		public void process(String gatewayId, OutboundMessage msg) {
			
		}
	}
	

	/* (non-Javadoc)
	 * @see com.sysabex.sisadmin.sms.ISMSService#readMessages()
	 */
	public Map<String, String> readMessages() throws SMSException {
		Map<String,String> msgs = new HashMap<String, String>();

		List<InboundMessage> inMessages = new ArrayList<InboundMessage>();
	

		try {
			// Reads messages of every message class from the started service into inMessages.
			srv.readMessages(inMessages, InboundMessage.MessageClasses.ALL);
		} catch (TimeoutException e) {
			throw new SMSException("SMS TimeoutException", e);
		} catch (GatewayException e) {
			throw new SMSException("SMS GatewayException", e);
		} catch (IOException e) {
			throw new SMSException("SMS IOException", e);
		} catch (InterruptedException e) {
			throw new SMSException("SMS InterruptedException", e);
		}
		// Only texts that start with one of six uppercase keywords are kept. startsWith is
		// case-sensitive, so "bal 123" is skipped while "BALANCE" matches the BAL prefix.
		for (InboundMessage inMsg : inMessages) {
			if(inMsg.getText().startsWith("BAL") 
					||inMsg.getText().startsWith("STOPCHEQ") 
					||inMsg.getText().startsWith("REQCHEQ") 
					||inMsg.getText().startsWith("LAST5") 
					||inMsg.getText().startsWith("STATEMENT") 
					||inMsg.getText().startsWith("HELP")){
				// Entries are keyed by originator, so a later matching message from the same
				// sender replaces an earlier one. For example, BAL followed by HELP from one
				// number leaves only HELP.
				msgs.put(inMsg.getOriginator(), inMsg.getText());
			}
		}

		return msgs;
		
	}

}
