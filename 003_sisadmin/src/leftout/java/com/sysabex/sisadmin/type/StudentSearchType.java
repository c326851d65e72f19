/*
 * Fields a student search can match: name, numbers, IDs, father, mobile.
 */
package com.sysabex.sisadmin.type;

public enum StudentSearchType {

	StudentName,AdmissionNumber,ApplicationID,StudentID,FatherName,MobileNo;
}
