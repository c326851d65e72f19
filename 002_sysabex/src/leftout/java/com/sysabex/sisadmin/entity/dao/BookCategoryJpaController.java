/*
 * Reads BookCategory rows through JPQL on the EntityManager obtained from JpaDao, and Spring's
 * class-level @Transactional covers every public method. The two public list methods share one
 * private query ordered by name, which applies paging only when the caller asks for it. The
 * single-row lookups return the first match or null. The count comes back as a Long and is
 * narrowed to int.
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
public class BookCategoryJpaController extends JpaDao<Integer, BookCategory> implements BookCategoryDao
{

	
	@SuppressWarnings("unchecked")
	@Override
	public List<BookCategory> findBookCategoryEntities()
	{
		// Passing all=true makes the helper skip paging, so the two -1 placeholders never reach
		// Query.setMaxResults or setFirstResult, which reject negative values.
		return findBookCategoryEntities(true, -1, -1);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<BookCategory> findBookCategoryEntities(int maxResults, int firstResult)
	{
		// maxResults caps the row count and firstResult is a zero-based offset; for example (10,
		// 20) returns rows 21 to 30 of the name-sorted list.
		return findBookCategoryEntities(false, maxResults, firstResult);
	}

	@SuppressWarnings("unchecked")
	private List<BookCategory> findBookCategoryEntities(boolean all, int maxResults, int firstResult)
	{
		EntityManager em = getEntityManager();
			Query q = em.createQuery("select object(o) from BookCategory as o order by o.name");
			// Paging is applied only here, which keeps the unpaged call's -1 values away from the
			// Query.
			if (!all)
			{
				q.setMaxResults(maxResults);
				q.setFirstResult(firstResult);
			}
			return q.getResultList();
	}

	@Override
	public BookCategory findBookCategory(Integer id)
	{
		EntityManager em = getEntityManager();
		return em.find(BookCategory.class, id);
	}

	@Override
	public BookCategory findByBookCategoryId(Integer id)
	{
		EntityManager em = getEntityManager();
		BookCategory bookcategory=null;
		// Uses getResultList rather than getSingleResult, so an id with no row gives null instead
		// of a NoResultException.
		Query q = em.createQuery("select object(o) from BookCategory as o where o.id=:id");
		q.setParameter("id",id);
		List<?> results = q.getResultList();
		if(!results.isEmpty())
		{
						bookcategory=(BookCategory) results.get(0);
						return bookcategory;
		}
		return null;
	}
	@Override
	public List<BookCategory> findBookCategoryByCategoryName(String name)
	{
		EntityManager em=getEntityManager();
		    List<BookCategory> bookcategoryList=null;
			// Binds the single parameter "name" and returns the list as the query yields it, which
			// may be empty.
			Query findNQ   = em.createNamedQuery("BookCategory.findByBookCategory");
			findNQ.setParameter("name",name);
			bookcategoryList=findNQ.getResultList();	
		
		return bookcategoryList;
	}
	
	

	public int getBookCategoryCount()
	{
		EntityManager em=getEntityManager();
		// JPQL COUNT yields a Long; intValue keeps only the low 32 bits, so a count past
		// Integer.MAX_VALUE would wrap.
		return ((Long) em.createQuery("select count(o) from BookCategory as o").getSingleResult()).intValue();
	}

	@SuppressWarnings("unchecked")
	@Override
	public BookCategory findByName(String bookCategory)
	{
		BookCategory bkCat = null;
				EntityManager em = getEntityManager();
				Query findNQ=em.createQuery("select object(o) from BookCategory as o where o.name=:bookCategory");
				findNQ.setParameter("bookCategory",bookCategory);
				List<BookCategory> bckLocList = findNQ.getResultList();
				// With no order clause, when several categories share a name the row kept is
				// whichever the database returns first.
				if(bckLocList!=null && bckLocList.size()>0)
				bkCat=bckLocList.get(0);
			
		
		return bkCat;
	}
}
