package com.sysabex.sisadmin.sms;

/**
 * This is the SMS Exception thrown by sms service implementations
 */
public class SMSException extends Exception {
	private String errMessage;
	private static final long serialVersionUID = 1L;


	/**
	 * Default constructor
	 */
	public SMSException(){
		// Without a message, getErrMessage returns "Unknown" while getMessage() stays null.
		this.errMessage = "Unknown";
	}
	
	public SMSException(String err)
	{
		super(err);
		this.errMessage = err;
	}
	
	public SMSException(String err, Exception e)
	{
		super(err, e);
		this.errMessage = err;
	}

	public String getErrMessage() {
		return errMessage;
	}

}
