/*
 * Declares book lookups on the Integer-keyed Dao: full or paged listing, single-result lookups by
 * id, ISBN, edition, accession number, reference id or barcode, and list queries by category,
 * author, location, title or identifier. Callers choose between the single and list forms by
 * return type.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Author;
import com.sysabex.sisadmin.entity.Book;
import com.sysabex.sisadmin.entity.BookCategory;
import com.sysabex.sisadmin.entity.BookLocation;

import java.util.List;

public interface BookDao extends Dao<Integer, Book> {

	public List<Book> findBookEntities();

	/**
	 * The row count comes before the offset, and both are int, so the compiler cannot catch
	 * swapped arguments.
	 */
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

	public Book findByBookId(Integer id);

	public Book findABookByTitleAuthor(Book book);

	public List<Book> findBookByBookAuthor(Author author);

	public List<Book> findBookByBookLocation(BookLocation bookLocation);

	/**
	 * Returns one Book, while findBookByBookISBN returns a list for the same kind of key; edition
	 * and accession numbers follow the same single-versus-list split.
	 */
	public Book findBookByBookISBNs(String isbn);

	public Book findBookByBookEditionNos(String bookEditionNo);

	public Book findBookByBookAccessionNos(String bookAccessionNo);

	public Book findByReferenceId(String referenceId);

	public Book findBookByBarcodeId(String bookBarcodes);

	/**
	 * Takes one Integer id yet returns a list, unlike findBook and findByBookId, which each return
	 * a single Book.
	 */
	public List<Book> findBookByBookIDS(Integer id);

	public List<Book> findBookByBookISBN(String bookISBNO);

	public List<Book> findBookByBookEditionNo(String bookEditionNo);

	public List<Book> findBookByBookAccessionNo(String bookAccessionNo);

	public List<Book> findBookByBookRefIds(String bookRefIdO);

	public List<Book> findBookByBookAuthorMatch(String bookAuthorName);

	public List<Book> findBookByBookAuthorTwoMatch(String bookAuthor);

	public List<Book> findBookByBookAuthorThreeMatch(String bookAuthor);

	public List<Book> findBookByBookAuthorName(String bookAuthorName);

	public List<Book> findBookByBookAuthorTwoName(String bookAuthor);

	public List<Book> findBookByBookAuthorThreeName(String bookAuth);

	public List<Book> findBookByBookName(String bookTitle);

	public List<Book> findBookByBookNameMatch(String bookTitle);

	public List<Book> findAllBook();

	/**
	 * Takes a category like findBookByBookCategory and also returns a list.
	 */
	public List<Book> findLastBookByBookCategory(BookCategory bookCategory);

}
