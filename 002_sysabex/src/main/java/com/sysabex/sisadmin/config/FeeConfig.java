/*
 * Spring configuration that exposes the fee payment service as a bean named "feePaymentService",
 * typed by the IFeePaymentService interface and backed by FeePaymentService.
 */
package com.sysabex.sisadmin.config;

import com.sysabex.sisadmin.service.FeePaymentService;
import com.sysabex.sisadmin.service.IFeePaymentService;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;
import org.springframework.web.context.WebApplicationContext;

/**
 * Configuration for fee related java beans
 * */
@Configuration
public class FeeConfig {
	
    @Bean(name="feePaymentService")
    @Scope(WebApplicationContext.SCOPE_SESSION)
    public IFeePaymentService feePaymentService() {
    	return new FeePaymentService();
    }

}
