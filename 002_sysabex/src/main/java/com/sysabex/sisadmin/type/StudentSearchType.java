/*
 * Criteria a student search may use, offered as choices by ListUtils.
 */
package com.sysabex.sisadmin.type;

public enum StudentSearchType {
  StudentID, AdmissionNumber, ApplicationID, StudentName, FatherName, MobileNo;
}
