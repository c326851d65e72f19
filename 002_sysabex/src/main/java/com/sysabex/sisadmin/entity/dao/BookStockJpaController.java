/*
 * Read-only access to BookStock entities: listings, a primary-key lookup, searches by book or by
 * category through named queries, and a count. Both book searches run the same named query; one
 * returns the whole list and the other only the first row, or null. Each call gets its entity
 * manager from the inherited getEntityManager, and public methods run in Spring transactions.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Book;
import com.sysabex.sisadmin.entity.BookCategory;
import com.sysabex.sisadmin.entity.BookStock;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("bookstockJpa")
public class BookStockJpaController extends JpaDao<Integer, BookStock> implements BookStockDao {

    public List<BookStock> findBookStockEntities() {
        return findBookStockEntities(true, -1, -1);
    }

    public List<BookStock> findBookStockEntities(int maxResults, int firstResult) {
        return findBookStockEntities(false, maxResults, firstResult);
    }

    /**
     * Unordered, so paged slices follow the database's row order. With all true, the -1 arguments
     * are ignored.
     */
    private List<BookStock> findBookStockEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from BookStock as o ");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    /**
     * Returns null when no stock row has this id.
     */
    public BookStock findBookStock(Integer id) {
        EntityManager em = getEntityManager();
        return em.find(BookStock.class, id);
    }

    /**
     * Returns every row from BookStock.findByBookStockByBook for the book, empty when none.
     */
    public List<BookStock> findBookStockByBook(Book book) {

        EntityManager em = getEntityManager();
        List<BookStock> bookList = null;

        Query findNQ = em.createNamedQuery("BookStock.findByBookStockByBook");
        findNQ.setParameter("book", book);
        bookList = findNQ.getResultList();
        return bookList;

    }

    /**
     * Runs the same named query as findBookStockByBook but keeps only the first row. It returns
     * null when the book has no stock row.
     */
    public BookStock findBookStockByABook(Book book) {
        EntityManager em = getEntityManager();
        List<BookStock> bookstockList = null;
        BookStock bookStock = null;
        Query findNQ = em.createNamedQuery("BookStock.findByBookStockByBook");
        findNQ.setParameter("book", book);
        bookstockList = findNQ.getResultList();
        if (bookstockList != null && bookstockList.size() > 0) {
            bookStock = bookstockList.get(0);
        }
        return bookStock;

    }

    /**
     * Binds the "bookcategory" parameter of BookStock.findByBookStockByCategory and returns all
     * matches.
     */
    public List<BookStock> findBookStockByBookCategory(BookCategory bookcategory) {

        EntityManager em = getEntityManager();
        List<BookStock> bookList = null;
        Query findNQ = em.createNamedQuery("BookStock.findByBookStockByCategory");
        findNQ.setParameter("bookcategory", bookcategory);
        bookList = findNQ.getResultList();
        return bookList;

    }

    /**
     * The Long count is narrowed to int, so a total above Integer.MAX_VALUE would wrap.
     */
    public int getBookStockCount() {
        EntityManager em = getEntityManager();
        return ((Long) em.createQuery("select count(o) from BookStock as o").getSingleResult()).intValue();
    }
}
