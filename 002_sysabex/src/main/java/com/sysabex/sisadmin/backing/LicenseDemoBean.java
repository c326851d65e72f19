/*
 * Demo license check: the school admin always counts as activated and genuine, while the product
 * key and trial-day count are both null.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.exceptions.SisException;

public class LicenseDemoBean implements ILicenseBean{

	@Override
	public boolean isSchoolAdminActivated() throws SisException {
		return true;
	}

	@Override
	public boolean isGenuine() throws SisException {
		return true;
	}

	@Override
	public String getSchoolAdminProductKey() {
		return null;
	}

	@Override
	public Integer trialDays() throws SisException {
		return null;
	}

}
