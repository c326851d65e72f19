/*
 * Possible results for a student: promoted, fail or withheld.
 */
package com.sysabex.sisadmin.type;

public enum ResultType {
    PROMOTED,FAIL,WITHHELD;
}
