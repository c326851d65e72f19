package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Book;
import com.sysabex.sisadmin.entity.BookCategory;

import java.util.List;

/**
 * Lookups of Book rows, keyed by Integer id.
 */
public interface BookDao extends Dao<Integer, Book> {

	public List<Book> findBookEntities();

	public List<Book> findBookEntities(int maxResults, int firstResult);

	public Book findBook(Integer id);

	/**
	 * Finds the books in the library according to the given bookCategory
	 * 
	 * @param bookCategory
	 *            the category
	 * @return list of books falling in that particular category
	 */
	public List<Book> findBookByBookCategory(BookCategory bookCategory);

	/**
	 * Finds a book by id using a query.
	 */
	public Book findByBookId(Integer id);

	/**
	 * Finds a stored book whose title, author, publisher, year and category equal those of the
	 * given book.
	 */
	public Book findABookByTitleAuthor(Book book);

}
