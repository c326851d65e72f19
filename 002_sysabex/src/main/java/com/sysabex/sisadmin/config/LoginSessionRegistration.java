package com.sysabex.sisadmin.config;

import javax.annotation.Resource;
import javax.servlet.http.HttpSession;

import org.springframework.context.ApplicationListener;
import org.springframework.security.authentication.event.AuthenticationSuccessEvent;
import org.springframework.security.core.session.SessionRegistry;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * LoginBean logs in through the authentication manager itself, so no filter registers the new
 * session: this registers the HTTP session of a successful login in the sessionRegistry that
 * ControllerBean lists the logged-in users from.
 */
@Component
public class LoginSessionRegistration implements ApplicationListener<AuthenticationSuccessEvent> {

	@Resource(name = "sessionRegistry")
	private SessionRegistry sessionRegistry;

	@Override
	public void onApplicationEvent(AuthenticationSuccessEvent event) {
		RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
		if (attributes instanceof ServletRequestAttributes) {
			HttpSession session = ((ServletRequestAttributes) attributes).getRequest().getSession(false);
			if (session != null && sessionRegistry.getSessionInformation(session.getId()) == null) {
				sessionRegistry.registerNewSession(session.getId(), event.getAuthentication().getPrincipal());
			}
		}
	}
}
