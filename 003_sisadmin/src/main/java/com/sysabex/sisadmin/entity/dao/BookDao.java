/*
 * Declares Book lookups on the Integer-keyed Dao contract. Several String-keyed searches come in
 * pairs: a form returning one Book and a form returning a List. This holds for ISBN, edition
 * number and accession number, as the plural-suffixed and singular method names show. Other
 * methods search by BookCategory, Author or BookLocation, by title or author text, or by a Book
 * used as a search key.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Author;
import com.sysabex.sisadmin.entity.Book;
import com.sysabex.sisadmin.entity.BookCategory;
import com.sysabex.sisadmin.entity.BookLocation;

import java.util.List;

public interface BookDao extends Dao<Integer, Book>{
	
    public List<Book> findBookEntities();

    public List<Book> findBookEntities(int maxResults, int firstResult);

    public Book findBook(Integer id);
    
    public List<Book> findBookByBookCategory(BookCategory bookCategory);
     
    public List<Book> findBookByBookAuthor(Author author);
    
    public List<Book> findBookByBookLocation(BookLocation bookLocation);

    public Book findByBookId(Integer id);
    
    public Book findBookByBookISBNs(String isbn);
    
    public Book findBookByBookEditionNos(String bookEditionNo);

    public Book findBookByBookAccessionNos(String bookAccessionNo);
    
    public Book findByReferenceId(String referenceId);

    /**
     * Takes a whole Book as its search key rather than separate title and author arguments.
     */
    public Book findABookByTitleAuthor(Book book);

    public Book findBookByBarcodeId(String bookBarcodes);
    
    
    /**
     * Takes an Integer but returns a List, unlike findBook and findByBookId, which return a single
     * Book for an id.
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
     * Returns a List even though it is keyed by a single BookCategory.
     */
    public List<Book> findLastBookByBookCategory(BookCategory bookCategory);

	
}
