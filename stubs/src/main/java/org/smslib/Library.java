/*
 * Stand-in for smslib (org.smslib), which no package registry serves.
 * Only the members that com.sysabex.sms.modem.GSMSMSService calls are here.
 */
package org.smslib;

/**
 * Name and version of the library, as logged when the modem service starts.
 */
public class Library {

	public static String getLibraryDescription() {
		return "Stand-in for smslib: no GSM modem support in this build";
	}

	public static String getLibraryVersion() {
		return "stand-in";
	}
}
