/*
 * Reads Users rows with JPQL and one named query. It covers all users with optional paging, lookup
 * by id or name, disabled accounts, and users attached to a grade, or to a grade and section. None
 * of these queries filter by Profile or set a refresh hint.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Users;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("usersJpa")
public class UsersJpaController  extends JpaDao<Integer,Users> implements UsersDao {
    public UsersJpaController() {
    }

    


    @Override
    public List<Users> findUsersEntities() {
        // Passing all=true keeps the -1 placeholders away from setMaxResults and setFirstResult.
        return findUsersEntities(true, -1, -1);
    }

    @Override
    public List<Users> findUsersEntities(int maxResults, int firstResult) {
        return findUsersEntities(false, maxResults, firstResult);
    }

    private List<Users> findUsersEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Users as o");
        // Paging applies only when all is false; with no ORDER BY, page contents depend on the
        // database.
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public Users findUsers(Integer id) {
        return getEntityManager().find(Users.class, id);
    }

    public int getUsersCount(){
        
        // COUNT yields a Long, which intValue narrows to int.
        return ((Long)getEntityManager().createQuery("select count(o) from Users as o").getSingleResult()).intValue();
    }

    @Override
    public Users findByName(String name) {
           EntityManager em = getEntityManager();
          Users users = null;
        // Runs the named query Users.findByName, binding its name parameter; it returns the first
        // row, or null when none matches.
        Query q = em.createNamedQuery("Users.findByName");
        q.setParameter("name", name);
        List<Users> list = q.getResultList();
        if(list!= null && list.size()>0) users = list.get(0);
        return users;
    }

    @Override
    public List<Users> findInactiveUsers() {
       EntityManager em = getEntityManager();
       // Disabled users are those whose enabled field is 'false'.
       return em.createQuery("select object(o) from Users as o WHERE o.enabled = 'false' ").getResultList();

    }

   public List<Users> findParentUsers(Grade grade, Section section) {
       EntityManager em = getEntityManager();
        // Returns users whose grade and section both equal the arguments; findParentUsersByGrade
        // drops the section test.
        Query q = em.createQuery("select object(o) from Users as o WHERE o.grade=:grade AND o.section=:section ");
        q.setParameter("grade", grade);
        q.setParameter("section", section);
        return q.getResultList();
    }
    public List<Users> findParentUsersByGrade(Grade grade){
      EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Users as o WHERE o.grade=:grade  ");
        q.setParameter("grade", grade);
        return q.getResultList();

    }
}
