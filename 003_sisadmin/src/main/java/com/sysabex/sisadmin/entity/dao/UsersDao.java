/*
 * Declares Users lookups keyed by Integer: all users or a page, by id, by name, disabled users,
 * and users tied to a grade with or without a section.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Users;

import java.util.List;

public interface UsersDao extends Dao<Integer,Users> {

    
    List<Users> findUsersEntities();

    List<Users> findUsersEntities(int maxResults, int firstResult);

    Users findUsers(Integer id);

   


    Users findByName(String name);

    public List<Users> findInactiveUsers();



    List<Users> findParentUsers(Grade grade, Section section);

    List<Users> findParentUsersByGrade(Grade grade);
}
