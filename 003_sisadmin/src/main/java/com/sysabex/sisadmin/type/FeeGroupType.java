/*
 * Fee group periods: annual, monthly, term, or ALL.
 */
package com.sysabex.sisadmin.type;

public enum FeeGroupType {

    ANUAL, MONTHLY,TERM,ALL
}
