/*
 * Fixed set of eight service types; ordinal() follows this declaration order.
 */
package com.sysabex.sisadmin.type;

public enum ServiceType {
	PROBATIONARY, PERMANENT, CONTRACT, PARTTIME, TEMPORARY, INTERNSHIP, CONSULTANT, VOLUNTEER;
}
