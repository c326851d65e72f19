/*
 * Records library loans and keeps each book's available stock in step with them. IssueABook makes
 * one loan per listed book from a template record and takes one copy from available stock.
 * returnBook finds the borrower's open loan, stamps a return date and puts one copy back. Both
 * methods are transactional, and they rethrow DAO failures as RuntimeException, which makes Spring
 * roll back the changes of that call. Stock problems are reported as faces messages, not
 * exceptions. addCustomBook reuses an existing book with the same title and author, or saves a new
 * one.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Author;
import com.sysabex.sisadmin.entity.Book;
import com.sysabex.sisadmin.entity.BookCategory;
import com.sysabex.sisadmin.entity.BookLibrary;
import com.sysabex.sisadmin.entity.BookStock;
import com.sysabex.sisadmin.entity.Publisher;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.dao.BookDao;
import com.sysabex.sisadmin.entity.dao.BookLibraryDao;
import com.sysabex.sisadmin.entity.dao.BookLibraryJpaController;
import com.sysabex.sisadmin.entity.dao.BookStockDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("booklibraryService")
public class BookLibraryService {
    private static final Log log = LogFactory.getLog(BookLibraryService.class);

    @Autowired
    private BookLibraryDao booklibraryJpa;
    
    @Autowired
    private BookDao bookJpa;
    
    /**
     * Only set and read through its accessors; findDueDate neither reads nor writes it.
     */
    private Date dueDate;

    @Autowired
    private BookStockDao bookstockDao;

    @Autowired
    private MessageSource messages;

    List<BookLibrary> booklibraryList;

    private Student student;


    // Issues each listed book to the borrower of the given record and lowers its available stock.
    @Transactional
    public void IssueABook(final List<Book> books, final BookLibrary bookLibrary)

    {

        // Each book is handled on its own: an out-of-stock book adds a message and the loop goes
        // on. So from one list, some books can be issued while others are not.
        for (Book bk : books) {
            // A new record is made for every book, so the template record itself is never saved
            // and its own book is ignored.
            BookLibrary newBookLib = new BookLibrary();
            newBookLib.setIssuedOn(bookLibrary.getIssuedOn());
            newBookLib.setIssuedTill(bookLibrary.getIssuedTill());
            newBookLib.setStudent(bookLibrary.getStudent());
            newBookLib.setTeachers(bookLibrary.getTeachers());
            // A book with no stock row gets the same out-of-stock message as one with no copies
            // left.
            BookStock bookStock = bookstockDao.findBookStockByABook(bk);
            if (bookStock != null) {
                log.debug("bookStock" + bookStock);
                int availableBooks = bookStock.getAvailable();
                int quantity = bookStock.getQuantity();
                log.debug("availableBooks**********" + availableBooks);
                // Both counts must be positive. For example, quantity 5 with available 0 means
                // every copy is out, so that book is skipped.
                if (bookStock.getQuantity() > 0 && bookStock.getAvailable() > 0) {
                    newBookLib.setBook(bk);
                    try {
                        // Only available changes, for example from 3 to 2; quantity is written
                        // back unchanged.
                        bookStock.setAvailable(availableBooks - 1);
                        bookStock.setQuantity(quantity);
                        // The stock update and the loan creation run in one transaction. If create
                        // fails after the edit, the rethrown exception rolls back the stock change
                        // too.
                        bookstockDao.edit(bookStock);
                        booklibraryJpa.create(newBookLib);
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw new RuntimeException(e);
                    }
                } else {
                    String message = messages.getMessage("data.BookSelectedOutOfStock", null, "OutStock",
                            null);
                    JSFHelper.addSuccessMessage(message);
                }
            } else {
                String message = messages.getMessage("data.BookSelectedOutOfStock", null, "OutStock", null);
                JSFHelper.addSuccessMessage(message);
            }
        }
    }
    

    /**
     * Finds the stock through the stored book of this id, closes the borrower's open loan,
     * and puts one copy back in stock.
     */
    @Transactional
    public void returnBook(final Book bk, final BookLibrary bookLibrary)

    {

        BookLibrary newBookLibraryIssued = new BookLibrary();
        // Reloads the book by its id, and both the stock lookup and the stock's book reference use
        // this reloaded entity. If the lookup returns null, no stock is searched and the "not
        // returned" message is shown.
        Book newBook = bookJpa.findBook(bk.getId());

        BookStock bookStock = null;
        if (newBook != null) {
            log.debug("newBook" + newBook);
            bookStock = bookstockDao.findBookStockByABook(newBook);
        }
        if (bookStock != null) {
            log.debug("bookStock" + bookStock);
            int availableBooks = bookStock.getAvailable();
            int quantity = bookStock.getQuantity();

            log.debug("availableBooks**********" + availableBooks);

            // A return is accepted only when at least one copy is out. For example, quantity 5
            // with available 5 gives the "already returned" message, while available 4 continues.
            if (bookStock.getQuantity() > 0 && availableBooks < bookStock.getQuantity()) {
                // The student takes precedence, so when the record names both a student and a
                // teacher, only the student's open loan is looked up.
                if (bookLibrary.getStudent() != null) {
                    newBookLibraryIssued = booklibraryJpa.findBookLibraryByBookNotReturnedStudent(bk,
                            bookLibrary.getStudent());
                } else if (bookLibrary.getTeachers() != null) {
                    newBookLibraryIssued = booklibraryJpa.findBookLibraryByBookNotReturnedTeacher(bk,
                            bookLibrary.getTeachers());
                }
                // The return date is taken from the template's issuedOn, so the caller must put
                // the return day in that field.
                newBookLibraryIssued.setReturnedDate(bookLibrary.getIssuedOn());
                try {
                    booklibraryJpa.edit(newBookLibraryIssued);

                    // For example, available 4 becomes 5, while quantity stays the same.
                    bookStock.setAvailable(availableBooks + 1);
                    bookStock.setQuantity(quantity);
                    bookStock.setBook(newBook);
                    bookstockDao.edit(bookStock);

                } catch (Exception e) {
                    e.printStackTrace();
                    throw new RuntimeException(e);
                }

            } else {
                String message = messages.getMessage("data.BookAlraedyRetruned", null, "OutStock", null);
                JSFHelper.addSuccessMessage(message);
            }
        } else {
            String message = messages.getMessage("data.BookNotRetruned", null, "OutStock", null);
            JSFHelper.addSuccessMessage(message);
        }
    }

    public Date findDueDate(Book bk) {
        // Returned, not kept in a field, as this service is one instance shared by every user.
        return booklibraryJpa.findBookDueDateByBook(bk);
    }
    
    /**
     * Builds an unsaved book from the arguments and looks it up through findABookByTitleAuthor.
     * When a match is found, that book is returned and the publisher, year and category given here
     * are not stored.
     */
    public Book addCustomBook(String title,  Publisher publisher,
            Author author,Integer year,BookCategory bookcategory, Student student) throws DataException, Exception{
        Book books = new Book();
        books.setTitle(title);
        books.setAuthor(author);
        books.setPublisher(publisher);
        books.setYear(year);
        books.setBookcategory(bookcategory);
        Book sBook = bookJpa.findABookByTitleAuthor(books);
        if(sBook == null){
            // Saved through edit only when no match was found, and the built object itself is then
            // returned.
            bookJpa.edit(books);
            sBook=books;
        }
        return sBook;
    }

    /**
     * Takes the controller type but stores it in the field declared as the DAO type. This setter
     * and setBooklibraryJpa write the same field.
     */
    public void setBookLibraryJpa(BookLibraryJpaController booklibraryJpa) {
        this.booklibraryJpa = booklibraryJpa;
    }

    public Student getStudent() {
        return student;
    }

    public void setStudent(Student student) {
        this.student = student;
    }

    public List<BookLibrary> getBookLibraryList() {
        return booklibraryList;
    }

    public void setBookLibraryList(List<BookLibrary> booklibraryList) {
        this.booklibraryList = booklibraryList;
    }

    public void setMessages(MessageSource messages) {
        this.messages = messages;
    }

    public List<BookLibrary> getBooklibraryList() {
        return booklibraryList;
    }

    public void setBooklibraryList(List<BookLibrary> booklibraryList) {
        this.booklibraryList = booklibraryList;
    }

    public void setBooklibraryJpa(BookLibraryDao booklibraryJpa) {
        this.booklibraryJpa = booklibraryJpa;
    }

    public void setBookstockDao(BookStockDao bookstockDao) {
        this.bookstockDao = bookstockDao;
    }

    public void setBookJpa(BookDao bookJpa) {
        this.bookJpa = bookJpa;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }
}
