/*
 * Declares an enum with no constants, so no values exist.
 */
package com.sysabex.sisadmin.type;

public enum ShiftType
{
    ;
}
