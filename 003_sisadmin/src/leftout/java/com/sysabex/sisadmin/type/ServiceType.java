/*
 * Employment service kinds: probationary, permanent or contract.
 */
package com.sysabex.sisadmin.type;

public enum ServiceType {
    PROBATIONARY,PERMANENT,CONTRACT;

}
