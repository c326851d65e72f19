/*
 * Five assessment kinds: three numbered tests, a midterm and an annual.
 */
package com.sysabex.sisadmin.type;

public enum TestTypeCon {
	TEST1,
	TEST2,
	TEST3,
	MIDTERM,
	ANNUAL;
}
