/*
 * Reads Author entities through the EntityManager that JpaDao supplies. It offers a name-ordered
 * full or paged listing, a prefix search, and an exact-name lookup that yields a single author or
 * null.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Author;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * Author Controller
 */

@Transactional
@Repository("authorJpa")
public class AuthorJpaController extends JpaDao<Integer, Author> implements AuthorDao {

    @Override
    @Transactional(readOnly = true)
    public List<Author> findAuthorEntities() {
        // all=true skips the paging setters, so the -1 values are ignored.
        return findAuthorEntities(true, -1, -1);
    }

    @Override
    @Transactional(readOnly = true)
    public List<Author> findAuthorEntities(int maxResults, int firstResult) {
        return findAuthorEntities(false, maxResults, firstResult);
    }

    @Transactional(readOnly = true)
    private List<Author> findAuthorEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        // Results are ordered by name, so paging with firstResult/maxResults gives stable
        // alphabetical pages.
        Query q = em.createQuery("select object(o) from Author as o order by o.name");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override    
    public List<Author> findAuthor(String author) {
        List<Author> authorList = new ArrayList<Author>();
        EntityManager em = getEntityManager();
        // Only the stored name is lowercased. The argument is used as given, so "ra" matches
        // "Ravi" through the pattern "ra%", but "Ra" matches nothing.
        Query q = em.createQuery(("select object(o) from Author as o where LOWER(o.name) LIKE :author"));
        // String.valueOf turns a null argument into "null%", so a null search looks for names
        // starting with "null" and does not fail.
        q.setParameter("author", new StringBuilder(String.valueOf(author)).append("%").toString());
        authorList = q.getResultList();
        return authorList;  
    }

    @Override
    public Author findByName(String author) {
        Author auth = null;
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery(("select object(o) from Author as o where o.name=:author"));
       
        findNQ.setParameter("author", author);
       List<Author> authList=findNQ.getResultList();
       // When several authors share the exact name, the first returned row wins. No match gives
       // null.
       if (authList!=null&&authList.size()>0) {
    	   auth= authList.get(0);
		
	}
       
        return auth;  
    }
    
}
