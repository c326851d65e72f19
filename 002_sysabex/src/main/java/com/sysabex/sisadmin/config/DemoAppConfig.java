/*
 * Registers a DemoControllerBean under the name controller, one instance per HTTP session, so each
 * session keeps its own controller state.
 */
package com.sysabex.sisadmin.config;

import com.sysabex.sisadmin.backing.DemoControllerBean;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;

@Configuration
public class DemoAppConfig {
	@Bean(name="controller")
	@Scope("session")
	public DemoControllerBean controllerBean(){
		return new DemoControllerBean();
	}

}
