package com.sysabex.sisadmin.type;

/**
 * The Enum MonthsType.
 */
public enum  MonthsType {
	
	/** The January. */
	JANUARY,
	
	/** The February. */
	FEBRUARY,
	
	/** The March. */
	MARCH,
	
	/** The April. */
	APRIL,
	
	/** The May. */
	MAY,
	
	/** The June. */
	JUNE,
	
	/** The July. */
	JULY,
	
	/** The August. */
	AUGUST,
	
	/** The September. */
	SEPTEMBER,
	
	/** The October. */
	OCTOBER,
	
	/** The November. */
	NOVEMBER,
	
	/** The December. */
	DECEMBER;
}
