/*
 * Adds user queries to the generic Dao: all users, one page of users, and lookup by id or name.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Users;

import java.util.List;

public interface UsersDao extends Dao<Integer, Users> {

    List<Users> findUsersEntities();

    List<Users> findUsersEntities(int maxResults, int firstResult);

    Users findUsers(Integer id);

    Users findByName(String name);
    
}
