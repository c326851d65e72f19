/*
 * Reads BookStock entities through JPA as the Spring repository bean bookstockJpa. It offers full
 * or paged lists, lookup by id, stock rows for one book or one category, and a row count. Both
 * book lookups run the same named query. findBookStockByBook returns every match, while
 * findBookStockByABook keeps only the first.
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

@Repository("bookstockJpa")
@Transactional
public class BookStockJpaController extends JpaDao<Integer, BookStock> implements BookStockDao {

    @Override
    public List<BookStock> findBookStockEntities() {
        return findBookStockEntities(true, -1, -1);
    }

    public List<BookStock> findBookStockEntities(int maxResults, int firstResult) {
        return findBookStockEntities(false, maxResults, firstResult);
    }

    private List<BookStock> findBookStockEntities(boolean all, int maxResults, int firstResult) {
        // There is no ORDER BY, so paged results follow the database's row order.
        Query q = getEntityManager().createQuery("select object(o) from BookStock as o ");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public BookStock findBookStock(Integer id) {
        // Returns null when no BookStock has this id.
        return getEntityManager().find(BookStock.class, id);
    }

    @Override
    public List<BookStock> findBookStockByBook(Book book) {
        EntityManager em = getEntityManager();
        Query q = null;
        q = em.createNamedQuery("BookStock.findByBookStockByBook");
        // The Book entity itself is bound, and JPQL compares entities by their primary key.
        q.setParameter("book", book);
        List bookStock = q.getResultList();
        return bookStock;
    }

    @Override
    public BookStock findBookStockByABook(Book book) {
        EntityManager em = getEntityManager();
        Query q = null;
        BookStock stock = null;
        // Same named query as findBookStockByBook. When a book has several stock rows, only the
        // first returned is kept. No rows leaves stock null.
        q = em.createNamedQuery("BookStock.findByBookStockByBook");
        q.setParameter("book", book);
        List bookStock = q.getResultList();

        if (bookStock != null && bookStock.size() > 0) {
            stock = (BookStock) bookStock.get(0);
        }
        return stock;
    }

    @Override
    public List<BookStock> findBookStockByBookCategory(BookCategory bookCategory) {
        EntityManager em = getEntityManager();
        Query q = null;
        q = em.createNamedQuery("BookStock.findByBookStockByCategory");
        // The name bookcategory must match the placeholder in the named query, or setParameter
        // throws IllegalArgumentException.
        q.setParameter("bookcategory", bookCategory);
        return q.getResultList();
    }

    public int getBookStockCount() {
        // The Long count is narrowed to int and is exact only up to Integer.MAX_VALUE.
        return ((Long) getEntityManager().createQuery("select count(o) from BookStock as o").getSingleResult()).intValue();
    }

}
