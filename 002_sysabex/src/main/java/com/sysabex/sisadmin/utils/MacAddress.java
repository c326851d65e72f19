/*
 * Picks a network interface by its MTU and formats its hardware address as hyphen-separated
 * uppercase hex pairs, caching the text in physicalAddress. main then sends that text through
 * Encrypter and back.
 */
package com.sysabex.sisadmin.utils;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

public class MacAddress {
    private String physicalAddress;

    public String getPhysicalAddress()
    {
	NetworkInterface ni = null;

	try {
	    Enumeration<NetworkInterface> nets = NetworkInterface.getNetworkInterfaces();

	    // The first interface with an MTU of exactly 1500 is used; if none matches, the last
	    // cached value is returned, which is null on the first call.
	    for (NetworkInterface netint : Collections.list(nets)) {
		if (netint.getMTU() == 1500) {
		    ni = netint;
		    break;
		}
	    }
	    if (ni == null) {
		return physicalAddress;
	    }
	    byte[] mac = ni.getHardwareAddress();

	    StringBuilder strBuild = new StringBuilder(12);
	    String c;
	    for (int i = 0; i < mac.length; i++) {
		// Each byte prints as two hex digits, with negative bytes shown as their unsigned value,
		// so -1 gives FF; six bytes give 17 characters.
		c = String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : "");
		strBuild.append(c);
	    }
	   
	   
	    physicalAddress = strBuild.toString();

	} catch (SocketException e) {
	    e.printStackTrace();
	}
	return physicalAddress;
    }
    
    
    public static void main(String[] args) throws Exception
    {
	MacAddress mac = new MacAddress();
	System.out.println("Physical Address:"+mac.getPhysicalAddress());
	mac.getPhysicalAddress();
	byte[]enc = Encrypter.encrypt(mac.getPhysicalAddress());
	String encText = new String();
	for (int i = 0; i < enc.length; i++) {
	   encText = encText+String.format("%02X", enc[i]);
	  }
	System.out.println(encText);
	String test = Encrypter.decrypt(encText.toCharArray());
	System.out.println("\n");
	System.out.println(test);
    }
    
}
