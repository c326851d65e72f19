/*
 * Wraps a list of BiometricAttendanceModel entries; the field has no initializer, so the getter
 * returns null until the setter is called.
 */
package com.sysabex.sisadmin.controller.models;

import java.util.List;

public class BiometricAttendanceList {

    private List<BiometricAttendanceModel> biometricAttendanceList;

    public List<BiometricAttendanceModel> getBiometricAttendanceList() {
        return biometricAttendanceList;
    }

    public void setBiometricAttendanceList(List<BiometricAttendanceModel> biometricAttendanceList) {
        this.biometricAttendanceList = biometricAttendanceList;
    }
}
