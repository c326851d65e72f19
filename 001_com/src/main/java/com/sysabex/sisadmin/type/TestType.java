package com.sysabex.sisadmin.type;

/**
 * The Enum TestType.
 */
public enum TestType {
	
	/** The TEST1. */
	TEST1,
	
	/** The TEST2. */
	TEST2,
	
	/** The TEST3. */
	TEST3,
	
	/** The TEST4. */
	TEST4,
	
	/** The TEST5. */
	TEST5,
	
	/** The TEST6. */
	TEST6;
}
