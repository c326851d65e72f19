/*
 * Admission recommendation: Admit or DoNotAdmit.
 */
package com.sysabex.sisadmin.type;

public enum Recommended {

	Admit,DoNotAdmit;
}
