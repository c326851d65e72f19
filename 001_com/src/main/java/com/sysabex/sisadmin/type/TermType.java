package com.sysabex.sisadmin.type;

/**
 * The Enum TermType.
 */
public enum TermType {
	
	/** The TERM1. */
	TERM1,
	
	/** The TERM2. */
	TERM2,
	
	/** The TERM3. */
	TERM3,
	
	/** The TERM4. */
	TERM4,
	
	/** The TERM5. */
	TERM5,
	
	/** The TERM6. */
	TERM6;	
}
