/*
 * SMS transport kinds: GSM, HTTP, SMTP, SOAP, XML, SMPP.
 */
package com.sysabex.sisadmin.type;

public enum SMSType {

    GSM, HTTP, SMTP, SOAP, XML, SMPP;
}
