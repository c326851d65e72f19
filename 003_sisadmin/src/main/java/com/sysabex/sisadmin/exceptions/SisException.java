/*
 * Checked exception carrying a message, optionally wrapping the underlying cause.
 */
package com.sysabex.sisadmin.exceptions;

public class SisException extends Exception{

    public SisException(String message, Throwable cause) {
        super(message, cause);
    }
    
    public SisException(String message) {
        super(message);
    }

}
