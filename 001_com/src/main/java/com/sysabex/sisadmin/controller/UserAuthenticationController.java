/*
 * Serves a GET login call under /sadmin/auth for a caller Spring Security has already
 * authenticated. It reads the principal from the security context and looks up the Users row with
 * that username. It then builds a UserModel from that row, the first granted authority and the
 * profile id of school 1. An unknown username yields an empty UserModel.
 */
package com.sysabex.sisadmin.controller;

import com.sysabex.sisadmin.controller.models.UserModel;
import com.sysabex.sisadmin.entity.School;
import com.sysabex.sisadmin.entity.Users;
import com.sysabex.sisadmin.entity.dao.SchoolDao;
import com.sysabex.sisadmin.entity.dao.UsersDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.User;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/sadmin/auth")
public class UserAuthenticationController {

    @Autowired
    private UsersDao usersDao;

    @Autowired
    private SchoolDao schoolJpa;
    @Autowired
    private UsersDao userJpa;

    /**
     * The path is the literal login, then a comma, then the segment that Spring binds to
     * deviceRegId.
     */
    @RequestMapping(value = "/login,{deviceRegId}", method = RequestMethod.GET)
    public
    @ResponseBody
    UserModel login(@PathVariable("deviceRegId") String deviceRegId) {

        // Requires an authenticated request whose principal is a Spring Security User; any other
        // principal type raises ClassCastException.
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        User currentUser = (User) authentication.getPrincipal();

        Collection<GrantedAuthority> authorities = currentUser.getAuthorities();
        // Copied into a List so the first authority can be read by index below; which one comes
        // first depends on the collection's iteration order.
        List<GrantedAuthority> grantAuthList = new ArrayList<>(authorities);

        Users userData = usersDao.findByName(currentUser.getUsername());
        userJpa.edit(userData);
        // Always loads the school with id 1, whose profile id is copied into the result.
        School sch = schoolJpa.findSchool(1);
        UserModel user = new UserModel();

        if (userData != null) {


            if (userData.getStudent() != null)
                user.setStudentId(userData.getStudent().getId());

            user.setUsrId(userData.getId());
            user.setUserName(userData.getName());
            user.setEnabled(userData.isEnabled());
            // Throws IndexOutOfBoundsException if the user has no authorities.
            user.setAuthority(grantAuthList.get(0).getAuthority());
            user.setProfile(sch.getProfile().getId());
        }

        return user;
    }
}
