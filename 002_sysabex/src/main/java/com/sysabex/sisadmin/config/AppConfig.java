/*
 * Spring configuration that registers one bean named "controller": a new ControllerBean for each
 * HTTP session, so users never share an instance.
 */
package com.sysabex.sisadmin.config;

import com.sysabex.sisadmin.backing.ControllerBean;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;
import org.springframework.web.context.WebApplicationContext;

@Configuration
public class AppConfig {

 	@Bean(name="controller")
    @Scope(WebApplicationContext.SCOPE_SESSION)
    public ControllerBean controllerBean() {
    	return new ControllerBean();
    }

}
