/*
 * Registers a LicenseDemoBean as the ILicenseBean named license; with no scope annotation it is a
 * singleton shared across the application.
 */
package com.sysabex.sisadmin.config;

import com.sysabex.sisadmin.backing.ILicenseBean;
import com.sysabex.sisadmin.backing.LicenseDemoBean;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class DemoLicenseConfig {
	@Bean(name="license")
	public ILicenseBean licenseBean() {
		return new LicenseDemoBean();
	}

}
