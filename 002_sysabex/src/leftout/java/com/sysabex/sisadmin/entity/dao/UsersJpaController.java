/*
 * Implements UsersDao with JPQL queries through the entity manager inherited from JpaDao, inside
 * Spring-managed transactions. Both public list methods delegate to one private query builder that
 * applies paging only on request, and name lookup runs the named query Users.findByName.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Users;

import java.util.List;

import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("usersJpa")
@Transactional
public class UsersJpaController extends JpaDao<Integer, Users> implements UsersDao {


    public List<Users> findUsersEntities() {
        return findUsersEntities(true, -1, -1);
    }

    public List<Users> findUsersEntities(int maxResults, int firstResult) {
        return findUsersEntities(false, maxResults, firstResult);
    }

    /**
     * When all is true, the paging arguments are ignored, so the -1 values from the no-argument
     * overload never reach the query.
     */
    private List<Users> findUsersEntities(boolean all, int maxResults, int firstResult) {
        Query q = getEntityManager().createQuery("select object(o) from Users as o");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    public Users findUsers(Integer id) {
        return getEntityManager().find(Users.class, id);
    }

    public int getUsersCount() {
        return ((Long) getEntityManager().createQuery("select count(o) from Users as o").getSingleResult()).intValue();
    }

    @Override
    public Users findByName(String name) {

       Users users = null;
        Query q = getEntityManager().createNamedQuery("Users.findByName");
        q.setParameter("name", name);
        List<Users> list = q.getResultList();
        // Several matches yield the first in result order, and no match returns null instead of
        // throwing.
        if (list != null && list.size() > 0) {
            users = list.get(0);
        }

        return users;

    }
}
