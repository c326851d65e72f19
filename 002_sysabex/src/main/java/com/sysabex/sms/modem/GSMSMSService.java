/*
 * Puts an SMS library Service driving one serial GSM modem behind the ISMSService interface, for
 * sending and receiving texts. init must run first: it builds the modem gateway from the Settings,
 * registers it with the service and starts it, and close stops the service. Both sendMessage
 * variants block on the service for each message and return its status as text. readMessages polls
 * the modem for command texts and returns at most one per sender. Every library failure is wrapped
 * in SMSException.
 */
package com.sysabex.sms.modem;

import com.sysabex.sisadmin.entity.Settings;
import com.sysabex.sms.ISMSService;
import com.sysabex.sms.SMSException;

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

public class GSMSMSService implements ISMSService {
	
	private static Logger logger = Logger.getLogger(GSMSMSService.class);
	
	private Service srv;
	/**
	 * Overwritten on every send, so concurrent sends on one instance share this field.
	 */
	private OutboundMessage msg;
	private OutboundNotification outboundNotification;
	private SerialModemGateway gateway;
	


	public void init(Settings smsSettings,String password) throws SMSException {
		logger.info(
		"Send message from a serial gsm modem.\n" //$NON-NLS-1$
				+ Library.getLibraryDescription() + "\n" //$NON-NLS-1$
				+ " Version: " + Library.getLibraryVersion()); //$NON-NLS-1$
		srv = new Service();
		// The baud rate is stored as text; a non-numeric value makes parseInt throw
		// NumberFormatException, which is not wrapped in SMSException.
		gateway = new SerialModemGateway(smsSettings.getModemId(), smsSettings.getPort(), Integer.parseInt(smsSettings.getBaudRate()), smsSettings.getName(), smsSettings.getModel());
		// Both directions are enabled so sendMessage and readMessages work through the same modem.
		gateway.setInbound(true);
		gateway.setOutbound(true);
		
		 
		try {
			srv.addGateway(gateway);
		} catch (GatewayException e) {
			
			throw new SMSException("SMS Gateway Exception",e);
		}
		outboundNotification = new OutboundNotification();
		try {
			srv.startService();
			
			logger.info( "Modem Information:" ); //$NON-NLS-1$
			logger.info( "  Manufacturer: " + gateway.getManufacturer() ); //$NON-NLS-1$
			logger.info( "  Model: " + gateway.getModel() ); //$NON-NLS-1$
			logger.info( "  Serial No: " + gateway.getSerialNo() ); //$NON-NLS-1$
			logger.info( "  SIM IMSI: " + gateway.getImsi() ); //$NON-NLS-1$
			logger.info( "  Signal Level: " + gateway.getSignalLevel() + "%" ); //$NON-NLS-1$ //$NON-NLS-2$
			logger.info( "  Battery Level: " + gateway.getBatteryLevel() + "%" ); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (TimeoutException e) {
			throw new SMSException("SMS Timeout Exception",e);
		} catch (GatewayException e) {
			throw new SMSException("SMS Gateway Exception",e);
		} catch (SMSLibException e) {
			throw new SMSException("SMS SMSLib Exception",e);
		} catch (IOException e) {
			throw new SMSException("SMS IO Exception",e);
		} catch (InterruptedException e) {
			throw new SMSException("SMS Interrupted Exception",e);
		}
		
	}
	
	/**
	 * srv is set only in init, so calling this first throws NullPointerException.
	 */
	public void close() throws SMSException {
		// Stop the modem.
		try{
		srv.stopService();
		}catch (TimeoutException e) {
			throw new SMSException("SMS Timeout Exception",e);
		} catch (GatewayException e) {
			throw new SMSException("SMS Gateway Exception",e);
		} catch (IOException e) {
			throw new SMSException("SMS IO Exception",e);
		} catch (InterruptedException e) {
			throw new SMSException("SMS Interrupted Exception",e);
		} catch (SMSLibException e) {
			throw new SMSException("SMSLib Exception",e);
		}
		
		
		
	}

	public String sendMessage(String recipient, String message) throws SMSException {
		
		msg = new OutboundMessage(recipient, message);
		try {
			srv.sendMessage(msg);
		} catch (TimeoutException e) {
			throw new SMSException("SMS send Timeout Exception",e);
		} catch (GatewayException e) {
			throw new SMSException("SMS Gateway Exception",e);
		} catch (IOException e) {
			throw new SMSException("SMS IO Exception",e);
		} catch (InterruptedException e) {
			throw new SMSException("SMS Interrupted Exception",e);
		}
		// The status is read after the blocking send returns and is converted with toString.
		return msg.getMessageStatus().toString();
	}

	public List<String> sendMessage(List<String> recipients, String message) throws SMSException {
		
		List<String> messages=new ArrayList<String>();
		// A failure for one recipient throws at once, so statuses already gathered are lost and
		// later recipients are not tried.
		for(String recipient : recipients){
			msg = new OutboundMessage(recipient, message);
			try {
				srv.sendMessage(msg);
			} catch (TimeoutException e) {
				throw new SMSException("SMS Timeout Exception",e);
			} catch (GatewayException e) {
				throw new SMSException("SMS Gateway Exception",e);
			} catch (IOException e) {
				throw new SMSException("SMS IO Exception",e);
			} catch (InterruptedException e) {
				throw new SMSException("SMS Interrupted Exception",e);
			}
			// Statuses are added in recipient order, one per recipient.
			messages.add(msg.getMessageStatus().toString());
		}
		return messages;
	}
	
	public static class OutboundNotification implements IOutboundMessageNotification {
		public void process(String gatewayId, OutboundMessage msg) {
			
		}
	}
	
	public Map<String,String> readMessages() throws SMSException{
		Map<String,String> msgs = new HashMap<String,String>();
		List<InboundMessage> inMessages = new ArrayList<InboundMessage>();
		try {
			// Fetches every message class, read and unread, in one pass.
			srv.readMessages(inMessages, InboundMessage.MessageClasses.ALL);
		} catch (TimeoutException e) {
			throw new SMSException("SMS TimeoutException",e);
		} catch (GatewayException e) {
			throw new SMSException("SMS GatewayException",e);
		} catch (IOException e) {
			throw new SMSException("SMS IOException",e);
		} catch (InterruptedException e) {
			throw new SMSException("SMS InterruptedException",e);
		}
		for (InboundMessage inMsg : inMessages) {
			// Only texts starting with one of these case-sensitive words are taken; any other
			// message is neither returned nor deleted, so it stays on the modem.
			if(inMsg.getText().startsWith("BAL") || inMsg.getText().startsWith("STOPCHEQ") || inMsg.getText().startsWith("REQCHEQ") || 
					inMsg.getText().startsWith("LAST5") || inMsg.getText().startsWith("STATEMENT") || inMsg.getText().startsWith("HELP")) {
				if (msgs.containsKey(inMsg.getOriginator()))
					continue; // keep further messages from this sender on the modem for the next poll
				// Keyed by originator; e.g. if one sender has "BAL" then "HELP" in list order, the
				// map holds only "BAL".
				msgs.put(inMsg.getOriginator(),inMsg.getText());
				try {
					srv.deleteMessage(inMsg);
				} catch (Exception e) {
					logger.error("Could not delete message from " + inMsg.getOriginator(), e);
				}
			}
		}
		return msgs;
	}
	
	
}
