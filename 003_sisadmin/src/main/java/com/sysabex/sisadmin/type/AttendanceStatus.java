/*
 * Attendance marks, including full and short present/absent codes, weekdays, missing out-punch.
 */
package com.sysabex.sisadmin.type;

public enum AttendanceStatus {
    ABSENT,
    PRESENT,
    P,
    A,
    WO,
    WOP,
    SUNDAY,
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    PRESENT_NO_OUTPUNCH 

}
