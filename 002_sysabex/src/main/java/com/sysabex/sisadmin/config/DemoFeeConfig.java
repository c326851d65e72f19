/*
 * Supplies the feePaymentService bean as a NullFeePaymentService, created once per HTTP session;
 * anything injecting IFeePaymentService by that name receives this implementation.
 */
package com.sysabex.sisadmin.config;

import com.sysabex.sisadmin.service.IFeePaymentService;
import com.sysabex.sisadmin.service.NullFeePaymentService;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;

@Configuration
public class DemoFeeConfig {
	@Bean(name="feePaymentService")
	@Scope("session")
	public IFeePaymentService feePaymentService(){
		return new NullFeePaymentService();
	}

}
