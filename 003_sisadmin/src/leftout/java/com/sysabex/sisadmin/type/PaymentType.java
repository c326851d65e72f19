/*
 * Payment methods accepted, from cash and cheque to cards and OTHERS.
 */
package com.sysabex.sisadmin.type;

public enum PaymentType {

    CASH, CHEQUE, DD, NEFT, ONLINE ,GOOGLEPAY, PHONEPAY ,CREDITCARD, DEBITCARD, OTHERS;
}
