/*
 * Fixed set of eight result outcomes; ordinal() follows this declaration order.
 */
package com.sysabex.sisadmin.type;

public enum ResultType {
	PROMOTED, FAIL, WITHHELD, PASSED, COMPARTMENT, EXEMPTED, INCOMPLETE, DISTINCTION;

}
