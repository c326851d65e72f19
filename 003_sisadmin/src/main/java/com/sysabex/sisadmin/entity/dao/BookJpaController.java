/*
 * Reads Book entities through the entity manager inherited from JpaDao, backing the BookDao
 * lookups. The queries take three shapes: full or paged listings, single-record lookups that run a
 * list query and return its first row or null, and search lists that wrap the caller's text in
 * LIKE wildcards. Almost every query sets the EclipseLink refresh hint, so returned books are
 * reloaded from the database rather than reused from the cache. Nothing is shared between calls
 * besides the entity manager, and none of the methods write.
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
public class BookJpaController extends JpaDao<Integer, Book> implements
		BookDao {
	/**
	 * Used only by findABookByTitleAuthor, to write the entity manager at debug level.
	 */
	private Log log = LogFactory.getLog((BookJpaController.class));

	/**
	 * Unpaged listing: passes all=true, so the -1 limits are never applied to the query.
	 */
	public List<Book> findBookEntities() {
		return findBookEntities(true, -1, -1);
	}

	/**
	 * Paged listing; for example maxResults 10 and firstResult 20 skip the first 20 books and
	 * return at most the next 10. JPA rejects negative values here with IllegalArgumentException.
	 * The query has no ORDER BY, so what each page holds depends on the database's row order.
	 */
	public List<Book> findBookEntities(int maxResults, int firstResult) {
		return findBookEntities(false, maxResults, firstResult);
	}

	private List<Book> findBookEntities(boolean all, int maxResults,
			int firstResult) {
		Query q = getEntityManager().createQuery("select object(o) from Book as o");
		// EclipseLink hint: reload each matched book from the database instead of returning a copy
		// already cached, so changes made outside this persistence context are seen.
		q.setHint("eclipselink.refresh", "True");
		if (!all) {
			q.setMaxResults(maxResults);
			q.setFirstResult(firstResult);
		}
		return q.getResultList();
	}

	/**
	 * Primary-key lookup; JPA find returns null when no book has this id.
	 */
	public Book findBook(Integer id) {
		return getEntityManager().find(Book.class, id);
	}

	@SuppressWarnings("unchecked")
	public List<Book> findBookByBookCategory(BookCategory bookcategory) {
		List<Book> book = null;
		Query q = getEntityManager().createNamedQuery(
				"Book.findByBookCategory");
		// The parameter name must match the one declared in the named query
		// Book.findByBookCategory.
		q.setParameter("bookcategory", bookcategory);
		q.setHint("eclipselink.refresh", "True");
		book = q.getResultList();
		return book;
	}

	@SuppressWarnings("unchecked")
	public List<Book> findBookByBookAuthor(Author author) {
		List<Book> book = null;
		// Exact author match sorted by reference number; an author with no books gives an empty
		// list, not null.
		Query q = getEntityManager().createQuery(
				"select bk from Book bk where bk.author" + "=:bookAuthor order by bk.referenceNo");
		q.setParameter("bookAuthor", author);
		q.setHint("eclipselink.refresh", "True");
		book = q.getResultList();
		return book;
	}

	@SuppressWarnings("unchecked")
	public List<Book> findBookByBookLocation(BookLocation location) {
		List<Book> book = null;
		// Same pattern as the author lookup, keyed on location.
		Query q = getEntityManager().createQuery(
				"select bk from Book  bk where bk.location"
						+ "=:bookLocation order by bk.referenceNo");
		q.setParameter("bookLocation", location);
		q.setHint("eclipselink.refresh", "True");
		book = q.getResultList();
		return book;
	}

	@SuppressWarnings("unchecked")
	public Book findABookByTitleAuthor(Book book) {
		Book bookq = null;
		EntityManager em = super.getEntityManager();
		List<Book> bookList = null;
		log.debug(" findBookQuery:" + em);
		// Lookup by content: six fields of the probe book are bound to the named query, and the
		// first matching row is returned, or null when none match.
		Query q = em.createNamedQuery("Book.findABookByTitleAuthor");
		q.setParameter("title", book.getTitle());
		q.setParameter("author", book.getAuthor());
		q.setParameter("publisher", book.getPublisher());
		q.setParameter("year", book.getYear());
		q.setParameter("bookcategory", book.getBookcategory());
		q.setParameter("referenceNo", book.getReferenceNo());
		q.setHint("eclipselink.refresh", "True");
		bookList = q.getResultList();
		// The guard turns an empty result into a null return instead of an
		// IndexOutOfBoundsException from get(0).
		if (bookList != null && bookList.size() > 0) {
			bookq = bookList.get(0);
		}
		return bookq;
	}

	@SuppressWarnings("unchecked")
	public Book findByBookId(Integer id) {
		Book bookq = null;
		// Id lookup done as a query rather than find, so the refresh hint below applies, unlike
		// findBook.
		Query q = getEntityManager().createQuery(
				"select object(o) from Book as o where o.id=:id order by o.referenceNo");
		q.setParameter("id", id);
		q.setHint("eclipselink.refresh", "True");
		List<Book> bookList = q.getResultList();
		if (bookList != null && bookList.size() > 0) {
			bookq = bookList.get(0);
		}
		return bookq;
	}
	
	public Book findBookByBookISBNs(String isbn) {
		Book bookq = null;
		// Exact ISBN match; when several books share an ISBN, the one with the lowest reference
		// number in the database's string ordering is returned.
		Query q = getEntityManager().createQuery(
				"select object(o) from Book as o where o.isbn=:isbnNo order by o.referenceNo");
		q.setParameter("isbnNo", isbn);
		q.setHint("eclipselink.refresh", "True");
		List<Book> bookList = q.getResultList();
		if (bookList != null && bookList.size() > 0) {
			bookq = bookList.get(0);
		}
		return bookq;
	}

	public Book findBookByBookEditionNos(String editionNo) {
		Book bookq = null;
		// Same first-hit rule as the ISBN lookup, applied to the edition number.
		Query q = getEntityManager().createQuery(
				"select object(o) from Book as o where o.editionNo=:editionNo order by o.referenceNo");
		q.setParameter("editionNo", editionNo);
		q.setHint("eclipselink.refresh", "True");
		List<Book> bookList = q.getResultList();
		if (bookList != null && bookList.size() > 0) {
			bookq = bookList.get(0);
		}
		return bookq;
	}

	public Book findBookByBookAccessionNos(String accessionNo) {
		Book book = null;
		// No refresh hint is set here, so a book already held by the persistence context may come
		// back as cached.
		Query q = getEntityManager().createQuery(
				"select object(o) from Book as o where o.accessionNo=:accessionNo order by o.referenceNo");
		q.setParameter("accessionNo", accessionNo);
		List<Book> bookList = q.getResultList();
		if (bookList != null && bookList.size() > 0) {
			book = bookList.get(0);
		}
		return book;
	}

	public Book findByReferenceId(String referenceNo) {
		Book book = null;
		// Also without the refresh hint; the ORDER BY only decides which row wins if reference
		// numbers repeat.
		Query q = getEntityManager().createQuery(
				"select object(o) from Book as o where o.referenceNo=:referenceNo "
						+ " order by o.referenceNo");
		q.setParameter("referenceNo", referenceNo);
		List<Book> bookList = q.getResultList();
		if (bookList != null && bookList.size() > 0) {
			book = bookList.get(0);
		}
		return book;
	}

	public int getBookCount() {
		Query query = getEntityManager().createQuery(
				"select count(o) from Book as o ");
		// COUNT comes back as a Long and is narrowed to int, so a count above Integer.MAX_VALUE
		// would wrap.
		return ((Long) query.getSingleResult()).intValue();
	}

	public Book findBookByBarcodeId(String barcodeId) {
		Book book = null;
		// Barcode lookup with the same first-hit-or-null rule.
		Query q = getEntityManager().createQuery(
				"select object(o) from Book as o where o.barcodeId=:barcodeId order by o.referenceNo");
		q.setParameter("barcodeId", barcodeId);
		q.setHint("eclipselink.refresh", "True");
		List<Book> bookList = q.getResultList();
		if (bookList != null && bookList.size() > 0) {
			book = bookList.get(0);
		}
		return book;
	}

	@SuppressWarnings("unchecked")
	public List<Book> findBookByBookIDS(Integer id) {
		List<Book> book = null;
		Query q = getEntityManager().createQuery(
				"select bk from Book  bk where bk.id LIKE :bookId");
		q.setParameter("bookId", "%" + id + "%");
		q.setHint("eclipselink.refresh", "True");
		book = q.getResultList();
		return book;
	}

	@SuppressWarnings("unchecked")
	public List<Book> findBookByBookISBN(String isbn) {
		List<Book> book = null;
		Query q = getEntityManager().createQuery(
				"select bk from Book  bk where bk.isbn LIKE :isbnNo");
		// Substring search: isbn 978 becomes %978%, matching it anywhere in the ISBN; null input
		// becomes %null%.
		q.setParameter("isbnNo", "%" + isbn + "%");
		q.setHint("eclipselink.refresh", "True");
		book = q.getResultList();
		return book;
	}

	@SuppressWarnings("unchecked")
	public List<Book> findBookByBookEditionNo(String editionNo) {
		List<Book> book = null;
		Query q = getEntityManager().createQuery(
				"select bk from Book  bk where bk.editionNo LIKE :editionNo");
		// Same substring wrapping as the ISBN search, on edition number.
		q.setParameter("editionNo", "%" + editionNo + "%");
		q.setHint("eclipselink.refresh", "True");
		book = q.getResultList();
		return book;
	}

	@SuppressWarnings("unchecked")
	public List<Book> findBookByBookAccessionNo(String accessionNo) {
		List<Book> book = null;
		Query q = getEntityManager().createQuery(
				"select bk from Book  bk where bk.accessionNo LIKE :accessionNo");
		q.setParameter("accessionNo", "%" + accessionNo + "%");
		q.setHint("eclipselink.refresh", "True");
		book = q.getResultList();
		return book;
	}

	@SuppressWarnings("unchecked")
	public List<Book> findBookByBookRefIds(String referenceNo) {
		List<Book> book = null;
		Query q = getEntityManager().createQuery(
				"select bk from Book  bk where LOWER(bk.referenceNo) LIKE :referenceNo order by bk.referenceNo");
		q.setParameter("referenceNo", "%" + referenceNo + "%");
		q.setHint("eclipselink.refresh", "True");
		book = q.getResultList();
		return book;
	}

	@SuppressWarnings("unchecked")
	public List<Book> findBookByBookAuthorThreeMatch(String name) {
		List<Book> book = null;
		Query q = getEntityManager().createQuery(
				"select bk from Book  bk  " + "where LOWER(bk.author2.name) LIKE :bookAuthor");
		q.setParameter("bookAuthor", "%" + name + "%");
		q.setHint("eclipselink.refresh", "True");
		book = q.getResultList();
		return book;
	}

	@SuppressWarnings("unchecked")
	public List<Book> findBookByBookAuthorTwoMatch(String name) {
		List<Book> book = null;
		Query q = getEntityManager().createQuery(
				"select bk from Book  bk  " + "where LOWER(bk.author1.name) LIKE :bookAuthor");
		q.setParameter("bookAuthor", "%" + name + "%");
		q.setHint("eclipselink.refresh", "True");
		book = q.getResultList();
		return book;
	}

	@SuppressWarnings("unchecked")
	public List<Book> findBookByBookAuthorMatch(String name) {
		List<Book> book = null;
		Query q = getEntityManager().createQuery(
				"select bk from Book  bk  " + "where LOWER(bk.author.name) LIKE :bookAuthor");
		q.setParameter("bookAuthor", "%" + name + "%");
		q.setHint("eclipselink.refresh", "True");
		book = q.getResultList();
		return book;
	}
	
	@SuppressWarnings("unchecked")
	public List<Book> findBookByBookAuthorName(String name) {
		List<Book> book = null;
		Query q = getEntityManager().createQuery(
				"select bk from Book  bk  " + "where LOWER(bk.author.name) LIKE :bookAuthor");
		// Prefix form of the author search: smi becomes smi%, so only names starting with the text
		// match, unlike findBookByBookAuthorMatch, which accepts it anywhere.
		q.setParameter("bookAuthor", name + "%");
		q.setHint("eclipselink.refresh", "True");
		book = q.getResultList();
		return book;
	}

	@SuppressWarnings("unchecked")
	public List<Book> findBookByBookAuthorTwoName(String name) {
		List<Book> book = null;
		Query q = getEntityManager().createQuery(
				"select bk from Book  bk  " + "where LOWER(bk.author1.name) LIKE :bookAuthor");
		q.setParameter("bookAuthor", name + "%");
		q.setHint("eclipselink.refresh", "True");
		book = q.getResultList();
		return book;
	}

	@SuppressWarnings("unchecked")
	public List<Book> findBookByBookAuthorThreeName(String name) {
		List<Book> book = null;
		Query q = getEntityManager().createQuery(
				"select bk from Book  bk  " + "where LOWER(bk.author2.name) LIKE :bookAuthor");
		q.setParameter("bookAuthor", name + "%");
		q.setHint("eclipselink.refresh", "True");
		book = q.getResultList();
		return book;
	}

	@SuppressWarnings("unchecked")
	public List<Book> findBookByBookName(String title) {
		List<Book> book = null;
		Query q = getEntityManager().createQuery(
				"select bk from Book  bk  " + "where LOWER(bk.title) LIKE :bookName");
		// Title prefix search; as with the other LOWER queries the argument is not lowercased, so
		// pass lowercase text.
		q.setParameter("bookName", title + "%");
		q.setHint("eclipselink.refresh", "True");
		book = q.getResultList();
		return book;
	}

	@SuppressWarnings("unchecked")
	public List<Book> findBookByBookNameMatch(String title) {
		List<Book> book = null;
		Query q = getEntityManager().createQuery(
				"select bk from Book  bk  " + "where LOWER(bk.title) LIKE :bookName");
		q.setParameter("bookName", "%" + title + "%");
		q.setHint("eclipselink.refresh", "True");
		book = q.getResultList();
		return book;
	}

	@SuppressWarnings("unchecked")
	public List<Book> findAllBook() {
		List<Book> book = null;
		// Every book, highest id first.
		Query q = getEntityManager().createQuery(
				"select bk from Book  bk "
						+ " order by bk.id desc");
		q.setHint("eclipselink.refresh", "True");
		book = q.getResultList();
		return book;
	}

	@SuppressWarnings("unchecked")
	public List<Book> findLastBookByBookCategory(BookCategory bookcategory) {
		List<Book> book = null;
		// Books in the category, highest id first, so element 0 is the one with the largest id;
		// the list is empty when the category has no books.
		Query q = getEntityManager().createQuery(
				"select bk from Book  bk "
						+ " where bk.bookcategory=:bookcategory order by bk.id desc");
		q.setParameter("bookcategory", bookcategory);
		q.setHint("eclipselink.refresh", "True");
		book = q.getResultList();
		return book;
	}

}
