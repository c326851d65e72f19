/*
 * Looks up Book rows through JPQL and named queries on the inherited EntityManager, with every
 * public method inside Spring's class-level transaction. Most queries set the EclipseLink refresh
 * hint, so the books they return are reloaded from the database rather than taken from state
 * already held in memory. The exact-match finders return the first row or null; most of them order
 * by referenceNo so that the row chosen is predictable. The list finders build LIKE patterns,
 * either '%text%' for contains searches or 'text%' for prefix searches, and return the list
 * unchanged. No method writes, and the logger is the only field.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Author;
import com.sysabex.sisadmin.entity.Book;
import com.sysabex.sisadmin.entity.BookCategory;
import com.sysabex.sisadmin.entity.BookLocation;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("bookJpa")
public class BookJpaController extends JpaDao<Integer, Book> implements BookDao
{
	/**
	 * Used only by findABookByTitleAuthor, to log the EntityManager at debug level.
	 */
	private Log log=LogFactory.getLog(BookJpaController.class);
	@SuppressWarnings("unchecked")
	@Override
	public List<Book> findBookEntities()
	{
		// all=true makes the helper skip paging, so the -1 placeholders never reach setMaxResults
		// or setFirstResult, which reject negatives.
		return findBookEntities(true, -1, -1);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Book> findBookEntities(int maxResults, int firstResult)
	{
		return findBookEntities(false, maxResults, firstResult);
	}

	@SuppressWarnings("unchecked")
	private List<Book> findBookEntities(boolean all, int maxResults, int firstResult)
	{
		EntityManager em=getEntityManager();
		// There is no order clause, so which books fall into a given page depends on the order the
		// database returns them in.
		Query q = em.createQuery("select object(o) from Book as o");
		// EclipseLink reads the string "True" as true and re-reads each returned row, overwriting
		// any copy already managed in the persistence context.
		q.setHint("eclipselink.refresh", "True");
		if (!all)
		{
			// maxResults caps the rows and firstResult is a zero-based offset; (10, 0) gives the
			// first ten books.
			q.setMaxResults(maxResults);
			q.setFirstResult(firstResult);
		}
		
		return q.getResultList();
	}

	@Override
	public Book findBook(Integer id)
	{
		EntityManager em = getEntityManager();
		return em.find(Book.class, id);
	}
	
	
	@Override
	public List<Book> findBookByBookCategory(BookCategory bookcategory)
	{
		EntityManager em = getEntityManager();
		List<Book> bookList=null;
		// Binds the category entity to "bookcategory"; a category with no books gives an empty
		// list, not null.
		Query findNQ=em.createNamedQuery("Book.findByBookCategory");
		findNQ.setParameter("bookcategory",bookcategory);
		findNQ.setHint("eclipselink.refresh", "True");
		bookList=findNQ.getResultList();
		return bookList;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Book> findBookByBookAuthor(Author bookAuthor)
	{
		
		EntityManager em = getEntityManager();
		List<Book> bookList=null;
		// Matches the author association by entity, not by name, and sorts by referenceNo.
		Query findNQ=em.createQuery("select bk from Book bk where bk.author=:bookAuthor order by bk.referenceNo");
		findNQ.setParameter("bookAuthor",bookAuthor);
		findNQ.setHint("eclipselink.refresh", "True");
		bookList=findNQ.getResultList();
		return bookList;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Book> findBookByBookLocation(BookLocation bookLocation)
	{
		EntityManager em = getEntityManager();
		List<Book> bookList=null;
		// Matches the location association by entity and sorts by referenceNo.
		Query findNQ=em.createQuery("select bk from Book  bk where bk.location=:bookLocation order by bk.referenceNo");
		findNQ.setParameter("bookLocation",bookLocation);
		findNQ.setHint("eclipselink.refresh", "True");
		bookList=findNQ.getResultList();
		return bookList;
	}
	@SuppressWarnings("unchecked")
	@Override
	public Book findABookByTitleAuthor(Book book) {
		EntityManager em = super.getEntityManager();
		List<Book> bookList =null;
		Book books=null;
		log.debug(" findBookQuery:" + em);
		// All six parameters are bound from the probe book, and setParameter throws
		// IllegalArgumentException if the named query lacks any of them; a null field on the probe
		// is bound as null.
		Query findNQ = em.createNamedQuery("Book.findABookByTitleAuthor");
		findNQ.setParameter("title", book.getTitle());
		findNQ.setParameter("author", book.getAuthor());
		findNQ.setParameter("publisher", book.getPublisher());
		findNQ.setParameter("year",book.getYear());
		findNQ.setParameter("bookcategory", book.getBookcategory());
		findNQ.setParameter("referenceNo", book.getReferenceNo());
		findNQ.setHint("eclipselink.refresh", "True");
		bookList = findNQ.getResultList();
		// When several books match, only the first row is returned; no match gives null.
		if (bookList != null && bookList.size() > 0)
			books = bookList.get(0);
		return books;

	}

	@SuppressWarnings("unchecked")
	@Override
	public Book findByBookId(Integer id)
	{
		EntityManager em = getEntityManager();
		// getResultList is used instead of getSingleResult, so an unknown id gives null rather
		// than NoResultException.
		Query q = em.createQuery("select object(o) from Book as o where o.id=:id order by o.referenceNo");
		q.setParameter("id", id);
		q.setHint("eclipselink.refresh", "True");
		List<Book> bkList = q.getResultList();
		if (bkList != null && bkList.size() > 0)
		{
			return bkList.get(0);
		}
		return null;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Book findBookByBookISBNs(String isbnNo)
	{
		EntityManager em = getEntityManager();
		// Exact ISBN match; when books share an ISBN, the one first in referenceNo order is
		// returned.
		Query q = em.createQuery("select object(o) from Book as o where o.isbn=:isbnNo order by o.referenceNo");
		q.setParameter("isbnNo", isbnNo);
		q.setHint("eclipselink.refresh", "True");
		List<Book> bkList = q.getResultList();
		if (bkList != null && bkList.size() > 0)
		{
			return bkList.get(0);
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Book findBookByBookEditionNos(String editionNo)
	{
		EntityManager em = getEntityManager();
		// Exact edition match, with the first in referenceNo order returned.
		Query q = em.createQuery("select object(o) from Book as o where o.editionNo=:editionNo order by o.referenceNo");
		q.setParameter("editionNo", editionNo);
		q.setHint("eclipselink.refresh", "True");
		List<Book> bkList = q.getResultList();
		if (bkList != null && bkList.size() > 0)
		{
			return bkList.get(0);
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Book findBookByBookAccessionNos(String accessionNo)
	{
		Book bk =null;
		EntityManager em = getEntityManager();
		// No refresh hint is set here, so a book already managed in the persistence context comes
		// back with its in-memory state.
		Query findNQ=em.createQuery("select object(o) from Book as o where o.accessionNo=:accessionNo order by o.referenceNo");
		findNQ.setParameter("accessionNo", accessionNo);
		List<Book> bkList = findNQ.getResultList();
			if(bkList!=null && bkList.size()>0)
			bk=bkList.get(0);
		return bk;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Book findByReferenceId(String referenceNo)
	{
		Book bk=null;
		EntityManager em=getEntityManager();
		// Exact match on referenceNo without a refresh hint; the order clause has no effect on
		// which of several equal references comes first.
		Query findNQ = em.createQuery("select object(o) from Book as o where o.referenceNo=:referenceNo  order by o.referenceNo");
		findNQ.setParameter("referenceNo", referenceNo);
		List<Book> bkList  = findNQ.getResultList();
		if(bkList!=null && bkList.size()>0)
		bk=bkList.get(0);
		return bk;
	}

	
	
	public int getBookCount()
	{
		EntityManager em = getEntityManager();
		// JPQL COUNT returns a Long; intValue narrows it and would wrap past Integer.MAX_VALUE.
		return ((Long) em.createQuery("select count(o) from Book as o ").getSingleResult()).intValue();
	}

	@SuppressWarnings("unchecked")
	@Override
	public Book findBookByBarcodeId(String barcodeId)
	{
		EntityManager em = getEntityManager();
		// Exact barcode match; the first book in referenceNo order is returned, or null.
		Query q = em.createQuery("select object(o) from Book as o where o.barcodeId=:barcodeId order by o.referenceNo");
		q.setParameter("barcodeId", barcodeId);
		q.setHint("eclipselink.refresh", "True");
		List<Book> bkList = q.getResultList();
		if (bkList != null && bkList.size() > 0)
		{
			return bkList.get(0);
		}
		return null;
	}
	@SuppressWarnings("unchecked")
	@Override
	public List<Book> findBookByBookIDS(Integer id)
	{
		EntityManager em = getEntityManager();
		List<Book> bookList=null;
		Query findNQ=em.createQuery("select bk from Book  bk where bk.id LIKE :bookId");
		// The id is turned into text for the pattern, e.g. 12 gives "%12%", which contains 12, 112
		// and 120; a null id gives "%null%".
		findNQ.setParameter("bookId", "%"+id+"%");
		findNQ.setHint("eclipselink.refresh", "True");
		bookList=findNQ.getResultList();
		return bookList;
		
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Book> findBookByBookISBN(String isbnNo)
	{
		EntityManager em = getEntityManager();
		List<Book> bookList=null;
		// Contains search on the ISBN, e.g. "978" gives "%978%"; neither side is lowercased, so
		// case handling is left to the database.
		Query findNQ=em.createQuery("select bk from Book  bk where bk.isbn LIKE :isbnNo");
		findNQ.setParameter("isbnNo", "%"+isbnNo+"%");
		findNQ.setHint("eclipselink.refresh", "True");
		bookList=findNQ.getResultList();
		return bookList;
		
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Book> findBookByBookEditionNo(String editionNo)
	{
		EntityManager em = getEntityManager();
		List<Book> bookList=null;
		// Contains search on editionNo, built like the ISBN search.
		Query findNQ=em.createQuery("select bk from Book  bk where bk.editionNo LIKE :editionNo");
		findNQ.setParameter("editionNo", "%"+editionNo+"%");
		findNQ.setHint("eclipselink.refresh", "True");
		bookList=findNQ.getResultList();
		return bookList;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Book> findBookByBookAccessionNo(String accessionNo)
	{
		EntityManager em = getEntityManager();
		List<Book> bookList=null;
		// Contains search on accessionNo, built like the ISBN search.
		Query findNQ=em.createQuery("select bk from Book  bk where bk.accessionNo LIKE :accessionNo");
		findNQ.setParameter("accessionNo", "%"+accessionNo+"%");
		findNQ.setHint("eclipselink.refresh", "True");
		bookList=findNQ.getResultList();
		return bookList;
	}
	  	   
	@SuppressWarnings("unchecked")
	@Override
	public List<Book> findBookByBookRefIds(String referenceNo)
	{
		EntityManager em = getEntityManager();
		List<Book> bookList=null;
		// Only the stored referenceNo is lowercased, so the pattern is certain to match only when
		// the caller passes lowercase text.
		Query findNQ=em.createQuery("select bk from Book  bk where LOWER(bk.referenceNo) LIKE :referenceNo order by bk.referenceNo");
		findNQ.setParameter("referenceNo", "%"+referenceNo+"%");
		findNQ.setHint("eclipselink.refresh", "True");
		bookList=findNQ.getResultList();
		return bookList;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Book> findBookByBookAuthorThreeMatch(String bookAuthor)
	{
		EntityManager em = getEntityManager();
		List<Book> bookList=null;
		// The path bk.author2.name is an inner join, so books with no author2 never appear; the
		// search is a contains match on the lowercased name.
		Query findNQ=em.createQuery("select bk from Book  bk  where LOWER(bk.author2.name) LIKE :bookAuthor");
		findNQ.setParameter("bookAuthor", "%"+bookAuthor+"%");
		findNQ.setHint("eclipselink.refresh", "True");
		bookList=findNQ.getResultList();
		return bookList;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Book> findBookByBookAuthorTwoMatch(String bookAuthor)
	{
		EntityManager em = getEntityManager();
		List<Book> bookList=null;
		// Contains search on the lowercased author1 name; books without author1 are dropped by the
		// path join.
		Query findNQ=em.createQuery("select bk from Book  bk  where LOWER(bk.author1.name) LIKE :bookAuthor");
		findNQ.setParameter("bookAuthor", "%"+bookAuthor+"%");
		findNQ.setHint("eclipselink.refresh", "True");
		bookList=findNQ.getResultList();
		return bookList;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Book> findBookByBookAuthorMatch(String bookAuthor)
	{
		EntityManager em = getEntityManager();
		List<Book> bookList=null;
		// Contains search on the lowercased main author name, e.g. "ra" gives "%ra%".
		Query findNQ=em.createQuery("select bk from Book  bk  where LOWER(bk.author.name) LIKE :bookAuthor");
		findNQ.setParameter("bookAuthor", "%"+bookAuthor+"%");
		findNQ.setHint("eclipselink.refresh", "True");
		bookList=findNQ.getResultList();
		return bookList;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Book> findBookByBookAuthorName(String bookAuthor)
	{
		EntityManager em = getEntityManager();
		List<Book> bookList=null;
		Query findNQ=em.createQuery("select bk from Book  bk  where LOWER(bk.author.name) LIKE :bookAuthor");
		// Prefix search: "jo" gives "jo%", which matches "john" but not "tajo"; only the stored
		// name is lowercased.
		findNQ.setParameter("bookAuthor", bookAuthor+"%");
		findNQ.setHint("eclipselink.refresh", "True");
		bookList=findNQ.getResultList();
		return bookList;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Book> findBookByBookAuthorTwoName(String bookAuthor)
	{
		EntityManager em = getEntityManager();
		List<Book> bookList=null;
		Query findNQ=em.createQuery("select bk from Book  bk  where LOWER(bk.author1.name) LIKE :bookAuthor");
		// Prefix search on the author1 name, built as in findBookByBookAuthorName.
		findNQ.setParameter("bookAuthor", bookAuthor+"%");
		findNQ.setHint("eclipselink.refresh", "True");
		bookList=findNQ.getResultList();
		return bookList;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Book> findBookByBookAuthorThreeName(String bookAuthor)
	{
		EntityManager em = getEntityManager();
		List<Book> bookList=null;
		Query findNQ=em.createQuery("select bk from Book  bk  where LOWER(bk.author2.name) LIKE :bookAuthor");
		// Prefix search on the author2 name, built as in findBookByBookAuthorName.
		findNQ.setParameter("bookAuthor", bookAuthor+"%");
		findNQ.setHint("eclipselink.refresh", "True");
		bookList=findNQ.getResultList();
		return bookList;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Book> findBookByBookName(String bookName)
	{
		EntityManager em = getEntityManager();
		List<Book> bookList=null;
		Query findNQ=em.createQuery("select bk from Book  bk  where LOWER(bk.title) LIKE :bookName");
		// Title prefix search: "the" gives "the%".
		findNQ.setParameter("bookName", bookName+"%");
		findNQ.setHint("eclipselink.refresh", "True");
		bookList=findNQ.getResultList();
		return bookList;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Book> findBookByBookNameMatch(String bookName)
	{
		EntityManager em = getEntityManager();
		List<Book> bookList=null;
		Query findNQ=em.createQuery("select bk from Book  bk  where LOWER(bk.title) LIKE :bookName");
		// Title contains search: "sea" gives "%sea%".
		findNQ.setParameter("bookName", "%"+bookName+"%");
		findNQ.setHint("eclipselink.refresh", "True");
		bookList=findNQ.getResultList();
		return bookList;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Book> findAllBook()
	{
		EntityManager em = getEntityManager();
		List<Book> bookList=null;
		// Highest id first, so index 0 is the book with the greatest id.
		Query findNQ=em.createQuery("select bk from Book  bk  order by bk.id desc");
		findNQ.setHint("eclipselink.refresh", "True");
		bookList=findNQ.getResultList();
		return bookList;
	}
	@SuppressWarnings("unchecked")
	@Override
	public List<Book> findLastBookByBookCategory(BookCategory bookcategory)
	{
		EntityManager em = getEntityManager();
		List<Book> bookList=null;
		// Sorted by id descending, so index 0 is the category's book with the greatest id.
		Query findNQ=em.createQuery("select bk from Book  bk  where bk.bookcategory=:bookcategory order by bk.id desc");
		findNQ.setParameter("bookcategory", bookcategory);
		findNQ.setHint("eclipselink.refresh", "True");
		bookList=findNQ.getResultList();
		return bookList;
	}
}
