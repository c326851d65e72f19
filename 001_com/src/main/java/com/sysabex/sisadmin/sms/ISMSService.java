package com.sysabex.sisadmin.sms;

import com.sysabex.sisadmin.entity.Settings;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

/**
 * This is the base interface for all sms service implementations
 */
@Resource(name = "smsService")
public interface ISMSService {

	/**
	 * Method used to init the sms service
	 * @param smsSettings
	 * @throws SMSException
	 */
	public void init(Settings smsSettings, String password) throws SMSException;

	/**
	 * method used to close/cleanup all sms resources
	 * 
	 * @throws SMSException
	 */
	public void close() throws SMSException;

	/**
	 * method used to send the message
	 * 
	 * @param recipient
	 *            phone number of the receipient
	 * @param message
	 *            SMS message
	 * @return response id
	 * @throws SMSException
	 */
	public String sendMessage(String recipient, String message) throws SMSException;

	/**
	 * method used to send same message to multiple receipients
	 * 
	 * @param recipient
	 *            Phone numbers of the receipient
	 * @param message
	 *            SMS message
	 * @return List of response ids
	 * @throws SMSException
	 */
	public List<String> sendMessage(List<String> recipient, String message) throws SMSException;

	/**
	 * Used to read all messages in the send queue and check if they are
	 * delivered or not The returned map is a map of recepient and alert ids
	 * 
	 * @return Map of receipient (phone number) and response id
	 * @throws SMSException
	 */
	public Map<String, String> readMessages() throws SMSException;

}
