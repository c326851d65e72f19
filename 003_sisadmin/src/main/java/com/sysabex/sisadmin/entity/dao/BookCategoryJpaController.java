/*
 * Answers BookCategory queries for the transactional Spring repository named bookcategoryJpa.
 * Listing is handled by one private helper that orders by name and pages only when asked. Ids are
 * looked up either through EntityManager.find or through a JPQL query. Name lookups use either a
 * named query returning a list or an inline query returning the first match.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.BookCategory;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("bookcategoryJpa")
@Transactional
public class BookCategoryJpaController extends JpaDao<Integer, BookCategory>  implements  BookCategoryDao{
     
    @Override
    public List<BookCategory> findBookCategoryEntities() {
        return findBookCategoryEntities(true, -1, -1);
    }

    @Override
    public List<BookCategory> findBookCategoryEntities(int maxResults, int firstResult) {
        return findBookCategoryEntities(false, maxResults, firstResult);
    }

    
    private List<BookCategory> findBookCategoryEntities(boolean all, int maxResults, int firstResult) {
        // Ordering by name gives a fixed order, so maxResults and firstResult slices stay
        // consistent across calls.
        Query q = getEntityManager().createQuery("select object(o) from BookCategory as o order by o.name");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public BookCategory findBookCategory(Integer id) {
        // EntityManager.find returns null when no category has this id.
        return getEntityManager().find(BookCategory.class, id);
    }

    @Override
	public BookCategory findByBookCategoryId(Integer id) {
    	EntityManager em= getEntityManager();

		// Looks up by id with a query rather than find, returning the first row cast to
		// BookCategory or null when the result is empty.
		Query q=em.createQuery("select object(o) from BookCategory as o where o.id=:id");
		q.setParameter("id", id);
		
		List<?> found = q.getResultList();
		if(!found.isEmpty()){
			return (BookCategory) found.get(0);
		}
			
		return null;
	}
    
    @Override
	public List<BookCategory> findBookCategoryByCategoryName(String categoryName) {
    	EntityManager em= getEntityManager();
		List<BookCategory> results=null;
		// Relies on the persistence unit defining a named query BookCategory.findByBookCategory
		// with a name parameter; createNamedQuery throws if no such query exists.
		Query q=em.createNamedQuery("BookCategory.findByBookCategory");
		q.setParameter("name", categoryName);
		results=q.getResultList();
		return results;		
	}

    public int getBookCategoryCount() {
        // The count arrives as a Long and is narrowed to int.
        return ((Long) getEntityManager().createQuery("select count(o) from BookCategory as o").getSingleResult()).intValue();
    }

	@Override
	public BookCategory findByName(String name) {
		BookCategory bookCategory = null;
		Query q = getEntityManager().createQuery("select object(o) from BookCategory as o where o.name=:bookCategory");
		q.setParameter("bookCategory", name);
		@SuppressWarnings("unchecked")
		List<BookCategory> searchCat = q.getResultList();
		// Exact name match; null is returned when nothing matches, and the first row is returned
		// when several do.
		if(searchCat!=null && searchCat.size()>0) {
			bookCategory = searchCat.get(0);
		}
		return bookCategory;
	}
	
}
