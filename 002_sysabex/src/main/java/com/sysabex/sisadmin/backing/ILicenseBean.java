/*
 * Declares four license queries for the admin product, and each of them may throw SisException.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.exceptions.SisException;

public interface ILicenseBean {

	boolean isSchoolAdminActivated() throws SisException;

	boolean isGenuine() throws SisException;

	String getSchoolAdminProductKey() throws SisException; 
	
	Integer trialDays() throws SisException;
	
}
