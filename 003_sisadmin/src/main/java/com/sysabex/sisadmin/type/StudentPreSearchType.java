/*
 * Fields a pre-admission student search matches: admission number, application ID, name.
 */
package com.sysabex.sisadmin.type;

public enum StudentPreSearchType {

	AdmissionNumber,ApplicationID,Name;
}
