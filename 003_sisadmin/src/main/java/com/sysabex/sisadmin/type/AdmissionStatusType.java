/*
 * Admission states: new, confirmed, rejected, admitted or on hold.
 */
package com.sysabex.sisadmin.type;

public enum AdmissionStatusType {

    NEW, CONFIRMED, REJECTED, ADMITTED, ONHOLD;

}
