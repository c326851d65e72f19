/*
 * Categories of message, from general and holidays to bulk SMS.
 */
package com.sysabex.sisadmin.type;

public enum MessageType
{
    GENERAL,HOLIDAYS,FEEDUES,FEEPAYMENTS,GREETINGS,MARKSCARD,STUDENTSLABS,BULKSMS;
}
