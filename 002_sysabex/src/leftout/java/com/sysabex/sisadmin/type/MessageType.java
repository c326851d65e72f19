/*
 * Lists the kinds of message that ListUtils offers as choices.
 */
package com.sysabex.sisadmin.type;

public enum MessageType {
  GENERAL, HOLIDAYS, FEEDUES, FEEPAYMENTS, GREETINGS,MARKSCARD;
}
