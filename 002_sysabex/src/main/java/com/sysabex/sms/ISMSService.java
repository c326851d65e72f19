package com.sysabex.sms;

import com.sysabex.sisadmin.entity.Settings;

import java.util.List;
import java.util.Map;

/**
 * Defines an SMS gateway service used to send messages.
 */
public interface ISMSService{	

    /**
     * Initializes a SMS gateway with provided settings.
     * @param smsSettings gateway settings
     * @param password gateway password
     * @throws SMSException
     */
    void init(Settings smsSettings, String password) throws SMSException;

    /**
     * Closes the SMS gateway.
     * @throws SMSException
     */
     void close() throws SMSException;

    /**
     * Sends a message to the specified phone number via the SMS gateway. The exact number format to use may
     * vary between SMS gateways or carriers.
     * @param phone recipient number
     * @param message text to send
     * @return the gateway response
     * @throws SMSException
     */
     String sendMessage(String phone, String message) throws SMSException;
     /**
      * Sends one text to several numbers in one call. The returned list holds the gateway
      * responses.
      */
     List<String> sendMessage(List<String> phone, String message) throws SMSException;

    /**
     * Reads received messages.
     * <br>
     * The returned map has received phone numbers mapped to received messages.
     * @throws SMSException
     */
     Map<String, String> readMessages() throws SMSException;
}
