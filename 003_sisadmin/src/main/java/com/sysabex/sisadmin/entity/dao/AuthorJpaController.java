/*
 * Serves Author queries for the transactional Spring repository named authorJpa. Listing goes
 * through one private helper that sorts by name and optionally pages. Name searches come in two
 * forms: a lower-cased prefix match returning a list, and an exact match returning the first row
 * or null.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Author;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("authorJpa")
public class AuthorJpaController extends JpaDao<Integer, Author> implements AuthorDao {
    
	@Override
	@Transactional(readOnly = true)
    public List<Author> findAuthorEntities() {
        return findAuthorEntities(true, -1, -1);
    }

    @Override
	@Transactional(readOnly = true)
    public List<Author> findAuthorEntities(int maxResults, int firstResult) {
        return findAuthorEntities(false, maxResults, firstResult);
    }

    @Transactional(readOnly = true)
    private List<Author> findAuthorEntities(boolean all, int maxResults, int firstResult) {
        // Sorting by name keeps paged slices stable and alphabetical, so page boundaries are
        // repeatable between calls.
        Query q = getEntityManager().createQuery("select object(o) from Author as o order by o.name");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

	@Override
	public List<Author> findAuthor(String name) {
 		List<Author> results=new ArrayList<>();
 		// Only the stored name is lower-cased; the argument is used as given, so "tol" matches
 		// "Tolstoy" while "Tol" does not, and any % or _ in it acts as a wildcard.
 		Query query =getEntityManager().createQuery("select object(o) from Author as o where LOWER(o.name) LIKE :author");
 		query.setParameter("author", name+"%");	 
		 results=query.getResultList();
		return results;		
	}
	
	@Override
	public Author findByName(String name) {
		Author author = null;
 		Query query =getEntityManager().createQuery("select object(o) from Author as o where o.name=:author");
 		query.setParameter("author", name);
 		List<Author> results=query.getResultList();
 		// An exact, case-sensitive match; when several authors share the name, the first returned
 		// row wins.
 		if(results!=null && results.size()>0) {
 			author = results.get(0);
 		}
		return author;
	}
	
}
