/*
 * Checked exception carrying a message, optionally wrapping the underlying cause.
 */
package com.sysabex.sisadmin.exceptions;

public class DataException extends Exception{

    public DataException(String message, Throwable cause) {
        super(message, cause);
    }

   public DataException(String message) {
        super(message);
    }
}
