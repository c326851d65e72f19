/*
 * Carries one attendance status string on top of the long id inherited from Data, which defaults
 * to -1.
 */
package com.sysabex.sisadmin.controller.models;

public class BiometricAttendanceModel extends Data {

    private String attendanceStatus;

    public String getAttendanceStatus() {
        return attendanceStatus;
    }

    public void setAttendanceStatus(String attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
    }
}
