/*
 * Handles sign-in and sign-out for one HTTP session. validate checks the entered name and an MD5
 * hex digest of the password with Spring Security's AuthenticationManager. It then stores the
 * resulting context in the session and refreshes the user details on ControllerBean before
 * returning a navigation outcome. logout writes a "Logged Out" entry for students through LogDao
 * and then hands over to Spring Security's logout URL.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Logs;
import com.sysabex.sisadmin.entity.dao.LogDao;
import com.sysabex.sisadmin.exceptions.SisException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;

import java.io.IOException;
import java.util.Date;

import javax.annotation.Resource;
import javax.faces.context.FacesContext;
import javax.servlet.ServletException;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Component;

@Component("loginBean")
@Scope("session")
public class LoginBean {
	private static final Log log = LogFactory.getLog(LoginBean.class);

	private String userName;
	private String password;

	/**
	 * Set once, when the session-scoped bean is built.
	 */
	private Date date;

	private String nextPage = "parentHelp.xhtml";

	@Autowired
	private ProfileService profileService;

	@Resource(name = "authenticationManager")
	private AuthenticationManager authenticationManager;

	@Autowired
	private ControllerBean controller;

	@Autowired
	private LogDao logJpa;

	private Logs currentLogItem = new Logs();

	public LoginBean() {
		date = new Date();
	}

	public String registerPage() {
		return "register";
	}

	public String validate() throws SisException {
		try {
			// The token carries the MD5 hex digest of the password, not the raw text; the digest
			// is always 32 lowercase hex characters.
			Authentication authenticate = authenticationManager.authenticate(new UsernamePasswordAuthenticationToken(
					userName, DigestUtils.md5Hex(password)));

			if (!authenticate.isAuthenticated()) {
				return "failed";
			}

			SecurityContext context = SecurityContextHolder.getContext();
			context.setAuthentication(authenticate);

			// set the spring security context in the session, this will be
			// maintained in the session
			JSFHelper.getRequest().getSession().setAttribute("SPRING_SECURITY_CONTEXT", context);

			controller.updateUserDetails();
			// A successful login returns adminSuccess whatever role the user holds.
			return "adminSuccess";

		} catch (AuthenticationException e) {
			log.error(e);
			JSFHelper.addErrorMessage(" Invalid UserName or Password");
			return "failed";
		}
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String logout() throws ServletException, IOException {
		log.debug("logout action");
		// Only student sign-outs are recorded; other roles go straight to the redirect.
		if ("ROLE_STUDENT".equals(controller.getUserRole())) {
			createLog();
		}
		// Sign-out is handed to the Spring Security logout URL; returning null tells JSF not to
		// navigate, since the response is already a redirect.
		FacesContext.getCurrentInstance().getExternalContext().redirect("j_spring_security_logout");
		return null;
	}

	/**
	 * Fills currentLogItem from the signed-in student and the school's profile, then persists it.
	 * It then swaps in a new Logs, so this session-scoped bean does not reuse the saved instance
	 * on the next logout. It relies on controller.getUsr().getStudent() being non-null.
	 */
	private void createLog() {
		currentLogItem.setAction("Logged Out");
		Date currDate = new Date();
		currentLogItem.setDate(currDate);
		currentLogItem.setTime(SchoolCalendarUtils.currentTime());
		currentLogItem.setStudent(controller.getUsr().getStudent());
		currentLogItem.setProfile(profileService.getSchool().getProfile());
		currentLogItem.setAuthority("ROLE_STUDENT");
		currentLogItem.setAccessedBy(controller.getUsr().getStudent().getFirstName());
		logJpa.create(currentLogItem);
		currentLogItem = new Logs();
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public void setController(ControllerBean controller) {
		this.controller = controller;
	}

	public String getNextPage() {
		return nextPage;
	}

	public void setNextPage(String nextPage) {
		this.nextPage = nextPage;
	}

	public Logs getCurrentLogItem() {
		return currentLogItem;
	}

	public void setCurrentLogItem(Logs currentLogItem) {
		this.currentLogItem = currentLogItem;
	}

	public void setLogJpa(LogDao logJpa) {
		this.logJpa = logJpa;
	}

	public ProfileService getProfileService() {
		return profileService;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

}
