package com.sysabex.sisadmin.type;

/**
 * The Enum DaysType.
 */

public enum DaysType {
	
	/** The Monday. */
	MONDAY,
	
	/** The Tuesday. */
	TUESDAY,
	
	/** The Wednesday. */
	WEDNESDAY,
	
	/** The Thurdsday. */
	THURDSDAY,
	
	/** The Friday. */
	FRIDAY,
	
	/** The Saturday. */
	SATURDAY;
}
