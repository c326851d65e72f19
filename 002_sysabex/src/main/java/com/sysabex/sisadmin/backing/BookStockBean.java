/*
 * Holds one session's book-stock screen state as a Spring component. It finds books by a single
 * criterion, turns them into BookStock rows, and records or removes purchases against one selected
 * stock. updateFilterType clears the old criteria and turns on the flag for the chosen filter.
 * updateBooks then gets books through updateBooksByBarcode or updateBookList and maps them to
 * stock rows. In one path it saves a one-copy stock for each book that has none. purchaseBooks and
 * delete work on currentStock and currentItem, which must be set first, and move the stock's
 * quantity and available counts by the purchase's new-stock amount.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Author;
import com.sysabex.sisadmin.entity.Book;
import com.sysabex.sisadmin.entity.BookCategory;
import com.sysabex.sisadmin.entity.BookLocation;
import com.sysabex.sisadmin.entity.BookPurchase;
import com.sysabex.sisadmin.entity.BookStock;
import com.sysabex.sisadmin.entity.dao.BookDao;
import com.sysabex.sisadmin.entity.dao.BookPurchaseDao;
import com.sysabex.sisadmin.entity.dao.BookStockDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.type.FilterType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.faces.event.ActionEvent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * The session scope keeps every field below, including the search results and the selected stock,
 * alive across requests of one user session until reset clears them.
 */
@Component("bookStockBean")
@Scope(value = "session")
public class BookStockBean {

    private static final Log log = LogFactory.getLog(BookStockBean.class);
    /**
     * Plain value with a getter and setter; no method in this class reads it.
     */
    private int rows;
    private String beanName = "bookStock";
    /**
     * Result of updateBooks. It holds either persisted stock rows or unsaved BookStock
     * placeholders built for books that have no stock yet.
     */
    private List<BookStock> bookstockList;
    /**
     * Injected stock DAO used by updateBooks, purchaseBooks and delete, and set by both
     * setBookStockJpa and setBookstockJpa; createStock uses the separate bookStockJpa field
     * instead.
     */
    @Autowired
    private BookStockDao bookstockJpa;
    @Autowired
    private BookDao bookJpa;
    private List<Book> bookList;
    private Integer newStock;
    /**
     * Purchases of currentStock. purchaseBooks appends to it and delete removes from it, and both
     * store it back on the stock, so it must be a mutable list when either runs.
     */
    private List<BookPurchase> bookPurchaseList;
    private BookCategory bookcategory;
    private Integer bookId;
    private Book book;
    /**
     * Set as a side effect by the single-result lookups in updateBookList and by
     * updateBooksByBarcode; the barcode branch of updateBooks reads it afterwards to fetch the
     * stock.
     */
    private Book newBook;
    /**
     * Stock row that purchaseBooks and delete adjust; it must be non-null before either is called.
     */
    private BookStock currentStock;
    @Autowired
    private MessageSource messages;
    private String barcodeId;
    private FilterType filterType;
    /**
     * The enable flags are written only as a group by updateFilterType and reset. For a chosen
     * filter other than ALL, that filter's flag is the one set to true.
     */
    private boolean enableBookId = false;
    private boolean enableBookName = false;
    private boolean enableBookCategory = false;
    private boolean enableAuthor = false;
    private boolean enableLocation = false;
    private boolean enableReferenceId = false;
    private boolean enableAuthorTwo = false;
    private boolean enableAuthorThree = false;
    private boolean enableISBNNo = false;
    private boolean enableAccessionNo = false;
    private boolean enableEditionNo = false;
    private Author bookAuthor;
    private BookLocation bookLocation;
    private String refrenceId;
    private String bookName;

    /**
     * Appends every purchase of currentStock to bookPurchaseList without clearing it first, so the
     * list must already exist and be mutable, and calling it twice duplicates the entries.
     */
    private void viewBookList() {

        if (currentStock.getBookPurchases() != null) {
            for (BookPurchase bkstck : currentStock.getBookPurchases()) {
                bookPurchaseList.add(bkstck);
            }
        }
    }

    /**
     * Runs the search and fills bookstockList. It first gets books by barcode, or by the first
     * non-null criterion when no barcode is given, then maps them to stock rows by one of three
     * paths. If no book matches, it posts the no-records message and leaves an empty list.
     */
    public void updateBooks() {
        // Marks that a search has run; reset turns this back to false.
        reset = true;
        this.message = "";
        bookstockList = new ArrayList<>();
        List<Book> booklist = new ArrayList<>();

        // A non-empty barcode takes priority over every other criterion. An empty string counts as
        // no barcode, so updateBookList is used instead.
        if (barcodeId != null && barcodeId.length() != 0) {
            booklist = updateBooksByBarcode();
        } else {
            booklist = updateBookList();


        }
        int bookcount = booklist.size();
        if (bookcount == 0) {
            String message = messages.getMessage("data.norecordsfound", null, "Validate", null);
            JSFHelper.addSuccessMessage(message);
        }


        if (bookcount > 0) {



            // Category path: loads the stored stock rows for the category. When the category has
            // more books than stock rows, it adds an unsaved placeholder for each book with no
            // stock. Example: 5 books and 3 stock rows add 2 placeholders, assuming one stock per
            // book.
            if (bookcategory != null) {


                bookstockList = bookstockJpa.findBookStockByBookCategory(bookcategory);
                if (bookJpa.findBookByBookCategory(bookcategory).size() > bookstockList.size()) {
                    List<Book> bkList = bookJpa.findBookByBookCategory(bookcategory);
                    for (Book bk : bkList) {
                        if (bookstockJpa.findBookStockByABook(bk) == null) {
                            bookstockList.add(new BookStock(bk, bookcategory));
                        }
                    }
                }
            }
            else if (barcodeId == null || barcodeId.length() == 0) {
                // Here bookAuthor, the Author object, is tested, while updateBookList filters on
                // the String bookAuthors. An author-name search therefore falls to the else branch
                // below.
                if (bookId != null || bookAuthor != null || getRefrenceId() != null || bookLocation != null) {
                    List<BookStock> tempBookStck = new ArrayList<>();
                    // Collects all stock rows of each found book; books without stock add nothing
                    // here and may be filled by the placeholder step below.
                    for (Book bk : booklist) {

                        tempBookStck = bookstockJpa.findBookStockByBook(bk);
                        bookstockList.addAll(tempBookStck);


                    }


                } else {


                    List<BookStock> tempBookStck = new ArrayList<>();
                    // For each book with no stock, createStock saves a one-copy stock. The new row
                    // is not added to bookstockList in this pass. Example: 3 books, 2 with stock,
                    // list shows the 2 and the third is stored for the next search.
                    for (Book bk : booklist) {
                        tempBookStck = bookstockJpa.findBookStockByBook(bk);
                        if (!tempBookStck.isEmpty()) {
                            bookstockList.addAll(tempBookStck);
                        } else {
                            createStock(bk);

                        }
                    }

                }
            } else {


                // Barcode path: bookcount > 0 here means updateBooksByBarcode found a book, so
                // newBook is non-null. The category is copied from the book so the screen shows
                // it.
                bookstockList = bookstockJpa.findBookStockByBook(newBook);
                bookcategory = newBook.getBookcategory();

            }
            // If no stock row was collected, it shows one unsaved placeholder per found book so
            // the results are not empty. The null check guards a DAO result that is null.
            if (bookstockList != null && bookstockList.size() == 0) {
                bookstockList = new ArrayList<>(bookcount);
                for (Book book : booklist) {
                    bookstockList.add(new BookStock(book, book.getBookcategory()));
                }
            }
            // The category is cleared after every successful search, so the next call does not
            // take the category path unless it is set again.
            bookcategory = null;
        } else {
            bookstockList = new ArrayList<>();
        }
    }

    /**
     * Builds and saves a stock with quantity and available both 1, and a single purchase dated now
     * with newStock 1. The save goes through the bookStockJpa field, not bookstockJpa.
     */
    public void createStock(Book bk) {
        BookStock bkStck = new BookStock();
        BookPurchase bkPur = new BookPurchase();
        bkPur.setPurchaseDate(new Date());
        bkPur.setNewStock(1);
        List<BookPurchase> bookPurList = new ArrayList<>();
        bookPurList.add(bkPur);
        bkStck.setBookcategory(bk.getBookcategory());
        bkStck.setAvailable(1);
        bkStck.setQuantity(1);
        bkStck.setBook(bk);
        bkStck.setBookPurchases(bookPurList);
        bookStockJpa.create(bkStck);
    }

    /**
     * Picks the first non-null criterion in this fixed order: category, id, name, reference id,
     * ISBN, edition, accession, author two, author three, author name, location, else all books. A
     * non-null empty string still selects its branch. enableBooKRefr chooses the list-returning
     * lookup; otherwise most criteria use a single-result lookup that also sets newBook and yields
     * zero or one book.
     */
    public List<Book> updateBookList() {
        bookList = new ArrayList<>();
        if (bookcategory != null) {

            // Category wins over every other criterion; resetCategoryId clears bookId when a
            // category is chosen.
            bookList = bookJpa.findBookByBookCategory(bookcategory);
        } else if (getBookId() != null) {


            if (enableBooKRefr) {
                bookList = bookJpa.findBookByBookIDS(getBookId());
            } else {
                newBook = bookJpa.findByBookId(getBookId());
                if (newBook != null) {
                    bookList.add(newBook);
                }
            }
        } else if (bookName != null) {
            if (enableBooKRefr) {
                bookList = bookJpa.findBookByBookNameMatch(bookName);
            } else {
                bookList = bookJpa.findBookByBookName(bookName);
            }

        } else if (getRefrenceId() != null) {

            if (enableBooKRefr) {
                bookList = bookJpa.findBookByBookRefIds(getRefrenceId());
            } else {
                newBook = bookJpa.findByReferenceId(getRefrenceId());
                if (newBook != null) {
                    bookList.add(newBook);
                }

            }
        } else if (isbnNo != null) {

            if (enableBooKRefr) {
                bookList = bookJpa.findBookByBookISBN(isbnNo);
            } else {
                newBook = bookJpa.findBookByBookISBNs(isbnNo);
                if (newBook != null) {
                    bookList.add(newBook);
                }
            }
        } else if (editionNo != null) {

            if (enableBooKRefr) {
                bookList = bookJpa.findBookByBookEditionNo(editionNo);
            } else {
                newBook = bookJpa.findBookByBookEditionNos(editionNo);
                if (newBook != null) {
                    bookList.add(newBook);
                }
            }

        } else if (accessionNo != null) {

            if (enableBooKRefr) {
                bookList = bookJpa.findBookByBookAccessionNo(accessionNo);
            } else {
                newBook = bookJpa.findBookByBookAccessionNos(accessionNo);
                if (newBook != null) {
                    bookList.add(newBook);
                }
            }
        } else if (bookAuthorTwo != null) {
            if (enableBooKRefr) {
                bookList = bookJpa.findBookByBookAuthorTwoMatch(bookAuthorTwo);
            } else {
                bookList = bookJpa.findBookByBookAuthorTwoName(bookAuthorTwo);
            }

        } else if (bookAuthorThree != null) {
            if (enableBooKRefr) {
                bookList = bookJpa.findBookByBookAuthorThreeMatch(bookAuthorThree);
            } else {
                bookList = bookJpa.findBookByBookAuthorThreeName(bookAuthorThree);
            }
        } else if (bookAuthors != null) {
            if (enableBooKRefr) {
                bookList = bookJpa.findBookByBookAuthorMatch(bookAuthors);
            } else {
                bookList = bookJpa.findBookByBookAuthorName(bookAuthors);
            }
        } else if (bookLocation != null) {
            // Location has a single lookup, so enableBooKRefr does not affect it.
            bookList = bookJpa.findBookByBookLocation(bookLocation);
        } else {
            // No criterion set, so every book entity is returned.
            bookList = bookJpa.findBookEntities();
        }
        return bookList;
    }

    /**
     * Clears the id, category, location, author object, reference, ISBN, edition and accession
     * criteria before switching filters. It leaves bookName, bookAuthors, bookAuthorTwo,
     * bookAuthorThree and barcodeId as they were. filterType must be non-null because equals is
     * called on it.
     */
    public void updateFilterType() {
        bookList = new ArrayList<>();
        bookcategory = null;
        bookLocation = null;
        bookAuthor = null;
        bookId = null;
        refrenceId = null;
        isbnNo = null;
        editionNo = null;
        accessionNo = null;
        log.debug(filterType + "");

        // The first four checks are separate ifs and the rest form one else-if chain. filterType
        // equals at most one constant, so exactly one block runs either way.
        if (filterType.equals(FilterType.BOOKID)) {

            enableBookId = true;
            enableBookCategory = false;
            enableAuthor = false;
            enableLocation = false;
            enableReferenceId = false;
            enableAuthorThree = false;
            enableAuthor = false;
            enableAuthorTwo = false;
            enableEditionNo = false;
            enableAccessionNo = false;
            enableISBNNo = false;
            enableBookName = false;

        }
         if (filterType.equals(FilterType.BOOKNAME)) {

            enableBookName = true;
            enableBookId = false;
            enableBookCategory = false;
            enableAuthor = false;
            enableLocation = false;
            enableReferenceId = false;
            enableAuthorThree = false;
            enableAuthor = false;
            enableAuthorTwo = false;
            enableEditionNo = false;
            enableAccessionNo = false;
            enableISBNNo = false;


        }
        if (filterType.equals(FilterType.ISBNNO)) {

            enableISBNNo = true;
            enableAccessionNo = false;
            enableEditionNo = false;
            enableBookId = false;
            enableBookCategory = false;
            enableAuthor = false;
            enableLocation = false;
            enableReferenceId = false;
            enableAuthorThree = false;
            enableAuthor = false;
            enableAuthorTwo = false;
            enableBookName = false;


        }
         if (filterType.equals(FilterType.ACCESSIONNO)) {

            enableAccessionNo = true;
            enableEditionNo = false;
            enableISBNNo = false;
            enableBookId = false;
            enableBookCategory = false;
            enableAuthor = false;
            enableLocation = false;
            enableReferenceId = false;
            enableAuthorThree = false;
            enableAuthor = false;
            enableAuthorTwo = false;
            enableBookName = false;            


        }

        if (filterType.equals(FilterType.EDITIONNO)) {

            enableEditionNo = true;
            enableAccessionNo = false;
            enableISBNNo = false;
            enableBookId = false;
            enableBookCategory = false;
            enableAuthor = false;
            enableLocation = false;
            enableReferenceId = false;
            enableAuthorThree = false;
            enableAuthor = false;
            enableAuthorTwo = false;
            enableBookName = false;

        } else if (filterType.equals(FilterType.BOOKCATEGORY)) {

            enableBookCategory = true;
            enableBookId = false;
            enableAuthor = false;
            enableLocation = false;
            enableReferenceId = false;
            enableAuthorThree = false;
            enableAuthor = false;
            enableAuthorTwo = false;
            enableEditionNo = false;
            enableAccessionNo = false;
            enableISBNNo = false;

            enableBookName = false;
        } else if (filterType.equals(FilterType.AUTHORONE)) {

            enableAuthor = true;
            enableAuthorTwo = false;
            enableAuthorTwo = false;
            enableBookCategory = false;
            enableBookId = false;
            enableLocation = false;
            enableReferenceId = false;
            enableEditionNo = false;
            enableAccessionNo = false;
            enableISBNNo = false;

            enableBookName = false;
        } else if (filterType.equals(FilterType.AUTHORTWO)) {

            enableAuthorTwo = true;
            enableBookCategory = false;
            enableBookId = false;
            enableAuthor = false;
            enableAuthorThree = false;
            enableLocation = false;
            enableReferenceId = false;
            enableEditionNo = false;
            enableAccessionNo = false;
            enableISBNNo = false;

            enableBookName = false;
        } else if (filterType.equals(FilterType.AUTHORTHREE)) {


            enableAuthorThree = true;
            enableAuthor = false;
            enableAuthorTwo = false;
            enableBookCategory = false;
            enableBookId = false;
            enableLocation = false;
            enableReferenceId = false;
            enableEditionNo = false;
            enableAccessionNo = false;
            enableISBNNo = false;

            enableBookName = false;
        } else if (filterType.equals(FilterType.LOCATION)) {

            enableBookCategory = false;
            enableBookId = false;
            enableAuthor = false;
            enableLocation = true;
            enableReferenceId = false;
            enableAuthorThree = false;
            enableAuthor = false;
            enableAuthorTwo = false;
            enableEditionNo = false;
            enableAccessionNo = false;
            enableISBNNo = false;

            enableBookName = false;
        } else if (filterType.equals(FilterType.REFERENCEID)) {

            enableBookCategory = false;
            enableBookId = false;
            enableAuthor = false;
            enableLocation = false;
            enableReferenceId = true;
            enableAuthorThree = false;
            enableAuthor = false;
            enableAuthorTwo = false;
            enableEditionNo = false;
            enableAccessionNo = false;
            enableISBNNo = false;

            enableBookName = false;
        } else if (filterType.equals(FilterType.ALL)) {

            enableBookCategory = false;
            enableBookId = false;
            enableLocation = false;
            enableReferenceId = false;
            enableAuthorThree = false;
            enableAuthor = false;
            enableAuthorTwo = false;
            enableEditionNo = false;
            enableAccessionNo = false;
            enableISBNNo = false;

            enableBookName = false;
            bookList = bookJpa.findBookEntities();
        }
    }

    /**
     * Returns a list of zero or one book and stores the match in newBook. updateBooks only calls
     * this with a non-empty barcode.
     */
    public List<Book> updateBooksByBarcode() {
        bookList = new ArrayList<>();
        if (barcodeId != null) {
            newBook = bookJpa.findBookByBarcodeId(barcodeId);
            if (newBook != null) {
                bookList.add(newBook);
            }

        }
        return bookList;
    }
    private Integer quantity;
    private Integer available;
    private boolean reset;
    /**
     * Purchase being added or deleted. purchaseBooks and delete replace it with a fresh instance
     * after use, so each purchase is saved once.
     */
    private BookPurchase currentItem = new BookPurchase();
    @Autowired
    private BookPurchaseDao bookPurchaseJpa;
    private boolean editItem;
    private String message;

    /**
     * Sets message instead of throwing. The checks run in order: available above quantity reports
     * the quantity, for example available 7 and quantity 5 gives the message built with 5.
     * Negative available is checked next, then negative quantity. Both fields are unboxed, so
     * neither may be null.
     */
    public void validateAvailable() {
        if (available > quantity) {
            this.message = messages.getMessage("bookstock.validateAvailable", new Object[]{quantity}, "Validate", null);
        } else if (available < 0) {
            this.message = messages.getMessage("bookstock.availableQuantityLessThanZero", null, "Validate", null);
        } else if (quantity < 0) {
            this.message = messages.getMessage("bookstock.quantityLessThanZero", null, "Validate", null);
        } else {
            this.message = "";
        }
    }

    /**
     * Saves currentItem, appends it to the purchase list and raises both counts by its new stock.
     * Example: quantity 5, available 3, new stock 2 gives 7 and 5. getNewStock is unboxed, so it
     * must be set; zero or negative amounts only post a message.
     */
    @Transactional
    public void purchaseBooks() {
        if (currentItem.getNewStock() > 0) {
            bookPurchaseJpa.create(currentItem);

            String message = messages.getMessage("data.add", new Object[]{" ", "Books"}, "Purchased", null);
            if (bookPurchaseList == null) {
                bookPurchaseList = new ArrayList<>();
            }
            bookPurchaseList.add(currentItem);
            log.debug("currentStock: " + currentStock.getBook().getTitle());
            currentStock.setQuantity(currentStock.getQuantity() + currentItem.getNewStock());
            currentStock.setAvailable(currentStock.getAvailable() + currentItem.getNewStock());
            currentStock.setBookPurchases(bookPurchaseList);
            // A list of size one means this is the stock's first purchase, so the stock row is
            // created; otherwise the existing row is updated.
            if (bookPurchaseList.size() == 1) {
                bookstockJpa.create(currentStock);
            } else {
                bookstockJpa.edit(currentStock);
            }



            JSFHelper.addSuccessMessage(message);
            currentItem = new BookPurchase();
        } else {
            JSFHelper.addSuccessMessage(" New stock value cannot be empty");
        }
    }

    /**
     * Deletes currentItem and takes its new stock off both counts. Example: quantity 5, available
     * 2, deleting a purchase of 3 gives 2 and -1. If the purchase destroy throws DataException,
     * none of the stock changes happen and an error naming the purchase id is posted.
     */
    @Transactional
    public void delete() {
        try {


            bookPurchaseJpa.destroy(currentItem.getId());
            String message = messages.getMessage("data.delete", new Object[]{"BookPurchase"}, "Deleted", null);
            currentStock.setQuantity(currentStock.getQuantity() - currentItem.getNewStock());
            currentStock.setAvailable(currentStock.getAvailable() - currentItem.getNewStock());
            bookPurchaseList.remove(currentItem);
            currentStock.setBookPurchases(bookPurchaseList);
            JSFHelper.addSuccessMessage(message);
            // The stock row is destroyed only when the reduced available falls below zero.
            if (currentStock.getAvailable() > -1) {
                bookstockJpa.edit(currentStock);
            } else {
                bookstockJpa.destroy(currentStock.getId());
            }
        } catch (DataException e) {
            JSFHelper.addErrorMessage("Cannot Delete" + currentItem.getId());
        }
        // Runs after both success and failure, so a failed delete also drops the selected
        // purchase.
        currentItem = new BookPurchase();
    }

    /**
     * Restores the session to a blank search. bookId becomes 0, not null, so updateBookList's id
     * branch is selected until bookId is changed. bookPurchaseList becomes the immutable empty
     * list, which must be replaced before purchaseBooks or delete change it.
     */
    public void reset(ActionEvent ae) {

        bookcategory = null;
        bookstockList = new ArrayList<>();
        reset = false;
        newStock = 0;
        currentStock = null;
        currentItem = new BookPurchase();
        bookPurchaseList = Collections.emptyList();
        bookId = 0;
        bookList = new ArrayList<>();
        filterType = null;
        enableBookId = false;
        enableBookName = false;
        bookName = null;
        enableBookCategory = false;
        enableAuthor = false;
        enableLocation = false;
        enableReferenceId = false;
        barcodeId = null;
        enableBooKRefr = false;
        bookAuthors = null;
    }

    /**
     * Unboxes bookId, so it must be non-null. Any id other than 0 replaces the category with a new
     * empty BookCategory object.
     */
    public void resetCategory() {
        if (getBookId() != 0) {
            bookcategory = new BookCategory();
        }

    }

    /**
     * Keeps a chosen category from being combined with an id by clearing the id.
     */
    public void resetCategoryId() {
        if (bookcategory != null) {
            bookId = null;
        }
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public String getBeanName() {
        return beanName;
    }

    public void setBeanName(String beanName) {
        this.beanName = beanName;
    }

    /**
     * Same field as getBookstockList; both accessor pairs read and write bookstockList.
     */
    public List<BookStock> getBookStockList() {
        return bookstockList;
    }

    public void setBookStockList(List<BookStock> bookstockList) {
        this.bookstockList = bookstockList;
    }

    public void setMessages(MessageSource messages) {
        this.messages = messages;
    }

    /**
     * Sets bookstockJpa, as setBookstockJpa does; neither setter changes bookStockJpa.
     */
    public void setBookStockJpa(BookStockDao bookstockJpa) {
        this.bookstockJpa = bookstockJpa;
    }

    public List<BookStock> getBookstockList() {
        return bookstockList;
    }

    public void setBookstockList(List<BookStock> bookstockList) {
        this.bookstockList = bookstockList;
    }

    public BookCategory getBookcategory() {
        return bookcategory;
    }

    public void setBookcategory(BookCategory bookcategory) {
        this.bookcategory = bookcategory;
    }

    public void setBookstockJpa(BookStockDao bookstockJpa) {
        this.bookstockJpa = bookstockJpa;
    }

    public void setBookJpa(BookDao bookJpa) {
        this.bookJpa = bookJpa;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Integer getAvailable() {
        return available;
    }

    public void setAvailable(Integer available) {
        this.available = available;
    }

    public boolean isReset() {
        return reset;
    }

    public void setReset(boolean reset) {
        this.reset = reset;
    }

    public Book getBook() {
        return book;
    }

    public void setBook(Book book) {
        this.book = book;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public Book getNewBook() {
        return newBook;
    }

    public void setNewBook(Book newBook) {
        this.newBook = newBook;
    }

    public Integer getNewStock() {
        return newStock;
    }

    public void setNewStock(Integer newStock) {
        this.newStock = newStock;
    }

    public BookPurchase getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(BookPurchase currentItem) {
        this.currentItem = currentItem;
    }

    public boolean isEditItem() {
        return editItem;
    }

    public void setEditItem(boolean editItem) {
        this.editItem = editItem;
    }

    public void setBookPurchaseJpa(BookPurchaseDao bookPurchaseJpa) {
        this.bookPurchaseJpa = bookPurchaseJpa;
    }

    public List<BookPurchase> getBookPurchaseList() {
        return bookPurchaseList;
    }

    public void setBookPurchaseList(List<BookPurchase> bookPurchaseList) {
        this.bookPurchaseList = bookPurchaseList;
    }

    public BookStock getCurrentStock() {
        return currentStock;
    }

    public void setCurrentStock(BookStock currentStock) {
        this.currentStock = currentStock;
    }

    public String getBarcodeId() {
        return barcodeId;
    }

    public void setBarcodeId(String barcodeId) {
        this.barcodeId = barcodeId;
    }

    public FilterType getFilterType() {
        return filterType;
    }

    public void setFilterType(FilterType filterType) {
        this.filterType = filterType;
    }

    public boolean isEnableBookId() {
        return enableBookId;
    }

    public void setEnableBookId(boolean enableBookId) {
        this.enableBookId = enableBookId;
    }

    public boolean isEnableBookCategory() {
        return enableBookCategory;
    }

    public void setEnableBookCategory(boolean enableBookCategory) {
        this.enableBookCategory = enableBookCategory;
    }

    public boolean isEnableAuthor() {
        return enableAuthor;
    }

    public void setEnableAuthor(boolean enableAuthor) {
        this.enableAuthor = enableAuthor;
    }

    public boolean isEnableLocation() {
        return enableLocation;
    }

    public void setEnableLocation(boolean enableLocation) {
        this.enableLocation = enableLocation;
    }

    public boolean isEnableReferenceId() {
        return enableReferenceId;
    }

    public void setEnableReferenceId(boolean enableReferenceId) {
        this.enableReferenceId = enableReferenceId;
    }

    public Author getBookAuthor() {
        return bookAuthor;
    }

    public void setBookAuthor(Author bookAuthor) {
        this.bookAuthor = bookAuthor;
    }

    public BookLocation getBookLocation() {
        return bookLocation;
    }

    public void setBookLocation(BookLocation bookLocation) {
        this.bookLocation = bookLocation;
    }

    public List<Book> getBookList() {
        return bookList;
    }

    public void setBookList(List<Book> bookList) {
        this.bookList = bookList;
    }

    public String getRefrenceId() {
        return refrenceId;
    }

    public void setRefrenceId(String refrenceId) {
        this.refrenceId = refrenceId;
    }
    /**
     * When true, updateBookList uses the list-returning match lookups; when false, it uses the
     * single-result or exact lookups.
     */
    private boolean enableBooKRefr = false;

    public boolean isEnableBooKRefr() {
        return enableBooKRefr;
    }

    public void setEnableBooKRefr(boolean enableBooKRefr) {
        this.enableBooKRefr = enableBooKRefr;
    }
    /**
     * Author name string used by updateBookList; it is distinct from the bookAuthor object that
     * updateBooks checks.
     */
    private String bookAuthors;

    public String getBookAuthors() {
        return bookAuthors;
    }

    public void setBookAuthors(String bookAuthors) {
        this.bookAuthors = bookAuthors;
    }

    public boolean isEnableAuthorTwo() {
        return enableAuthorTwo;
    }

    public void setEnableAuthorTwo(boolean enableAuthorTwo) {
        this.enableAuthorTwo = enableAuthorTwo;
    }

    public boolean isEnableAuthorThree() {
        return enableAuthorThree;
    }

    public void setEnableAuthorThree(boolean enableAuthorThree) {
        this.enableAuthorThree = enableAuthorThree;
    }

    public boolean isEnableISBNNo() {
        return enableISBNNo;
    }

    public void setEnableISBNNo(boolean enableISBNNo) {
        this.enableISBNNo = enableISBNNo;
    }

    public boolean isEnableAccessionNo() {
        return enableAccessionNo;
    }

    public void setEnableAccessionNo(boolean enableAccessionNo) {
        this.enableAccessionNo = enableAccessionNo;
    }

    public boolean isEnableEditionNo() {
        return enableEditionNo;
    }

    public void setEnableEditionNo(boolean enableEditionNo) {
        this.enableEditionNo = enableEditionNo;
    }
    private String isbnNo;
    private String editionNo;
    private String accessionNo;

    public String getIsbnNo() {
        return isbnNo;
    }

    public void setIsbnNo(String isbnNo) {
        this.isbnNo = isbnNo;
    }

    public String getEditionNo() {
        return editionNo;
    }

    public void setEditionNo(String editionNo) {
        this.editionNo = editionNo;
    }

    public String getAccessionNo() {
        return accessionNo;
    }

    public void setAccessionNo(String accessionNo) {
        this.accessionNo = accessionNo;
    }
    private String bookAuthorTwo;
    private String bookAuthorThree;

    public String getBookAuthorTwo() {
        return bookAuthorTwo;
    }

    public void setBookAuthorTwo(String bookAuthorTwo) {
        this.bookAuthorTwo = bookAuthorTwo;
    }

    public String getBookAuthorThree() {
        return bookAuthorThree;
    }

    public void setBookAuthorThree(String bookAuthorThree) {
        this.bookAuthorThree = bookAuthorThree;
    }

    public boolean isEnableBookName() {
        return enableBookName;
    }

    public void setEnableBookName(boolean enableBookName) {
        this.enableBookName = enableBookName;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }
    
    /**
     * Second injected stock DAO of the same type, read only by createStock.
     */
    @Autowired
    BookStockDao bookStockJpa;

    
    
}
