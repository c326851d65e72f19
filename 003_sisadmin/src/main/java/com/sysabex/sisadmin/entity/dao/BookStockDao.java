/*
 * Declares BookStock lookups on top of the generic Dao operations: listing, lookup by id, by book
 * and by category, and one stock row for a book.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Book;
import com.sysabex.sisadmin.entity.BookCategory;
import com.sysabex.sisadmin.entity.BookStock;

import java.util.List;

public interface BookStockDao extends Dao<Integer, BookStock> {

    List<BookStock> findBookStockEntities();

    List<BookStock> findBookStockEntities(int maxResults, int firstResult);

    BookStock findBookStock(Integer id);

    List<BookStock> findBookStockByBook(Book book);

    List<BookStock> findBookStockByBookCategory(BookCategory bookCategory);

    /**
     * In the JPA implementation this returns the first matching row or null, while
     * findBookStockByBook returns the whole list.
     */
    BookStock findBookStockByABook(Book book);


}
