/*
 * Cheque states: pending, cleared or bounced.
 */
package com.sysabex.sisadmin.type;

public enum ChequeStatusType {

    PENDING, CLEARED,BOUNCED;
}
