/*
 * Serves Spring Security's user lookup: given a login name, it loads the stored user through
 * UsersDao and turns it into a Spring Security User with one granted authority. Spring injects the
 * DAO into the field, and the setter allows it to be wired by hand instead.
 */
package com.sysabex.sisadmin.helpers;

import com.sysabex.sisadmin.entity.Users;
import com.sysabex.sisadmin.entity.dao.UsersDao;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.GrantedAuthorityImpl;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Service;

@Service("customUserDetailsService")
public class CustomUserDetailsService implements UserDetailsService {

      
      @Autowired      
      private UsersDao usersDao;
      
      /**
       * When findByName finds no user, this throws
       * UsernameNotFoundException.
       */
      public UserDetails loadUserByUsername(String userName) throws UsernameNotFoundException, DataAccessException {
		//Delegate to the DAO
			
		User userDetails = null;
		
		Users userData = usersDao.findByName(userName);
		if(userData == null)
			throw new UsernameNotFoundException("User not found");

			  // Only one authority is granted, read from the single authorities object on the
			  // stored user.
			  Collection<GrantedAuthority> grantedAuthorities = new ArrayList<GrantedAuthority>();  
	          grantedAuthorities.add(
	              new GrantedAuthorityImpl(
	                  userData.getAuthorities().getAuthority()));
	          
	          // Only the enabled flag comes from the stored user. Account-not-expired,
	          // credentials-not-expired and account-not-locked are always passed as true, so those
	          // checks never block a login.
	          userDetails = new User(
	              userData.getName(),
	              userData.getPassword(),
	              userData.isEnabled(),
	              true,
	              true, 
	              true,
	              grantedAuthorities);
         return userDetails;                 
	}

	public void setUsersDao(UsersDao usersDao) {
		this.usersDao = usersDao;
	}      
}
