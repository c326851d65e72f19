package com.sysabex.sms;

/**
 * Exception related to SMS processing.
 */
public class SMSException extends Exception {
    /**
     * Copy of the detail message, so getErrMessage has a value even when no message was given.
     */
    private String errMessage;
	private static final long serialVersionUID = 1L;

    /**
     * Constructs a new {@code SMSException} with null as its detail message.
     * The cause is not initialized,
     */
    public SMSException(){
    	// getMessage() stays null here; only getErrMessage() returns "Unknown".
    	errMessage = "Unknown";
    }
    /**
     * Constructs a new {@code SMSException} with the specified detail message.
     * The cause is not initialized.
     * @param   err   the detail message. The detail message is saved for
     *          later retrieval by the {@link #getMessage()} method.
     */
    public SMSException(String err){
    	super(err);
    	errMessage = err;
    }
    /**
     * Constructs a new {@code SMSException} with the specified detail message
     * and cause.
     * @param   err   the detail message. The detail message is saved for
     *          later retrieval by the {@link #getMessage()} method.
     * @param e the cause
     */
    public SMSException(String err, Exception e){
    	super(err, e);
    	errMessage = err;
    }
    /**
	 * @return the errMessage
	 */
	public String getErrMessage() {
		return errMessage;
	}
}
