/*
 * Session-scoped Spring bean behind the JSF book pages. It fills bookList from a search on one
 * criterion, creates books either one at a time or over a range of accession numbers, imports
 * books from an uploaded CSV file, stores book photos, and streams bookList as an Excel report.
 * The search fields and enable flags are shared state: updateFilterType clears them and chooses
 * which flag is on, and updateBooks then acts on the first criterion that is non-null.
 * checkNoOfBook sets enableAdd and message, and create and parseCsvFile consult both before each
 * insert. checkNoOfBook also replaces bookList with every book. importListener and parseCsvFile
 * must build the same file name from the school id and school name.
 */
package com.sysabex.sisadmin.backing;

import com.csvreader.CsvReader;
import com.sysabex.sisadmin.entity.Author;
import com.sysabex.sisadmin.entity.Book;
import com.sysabex.sisadmin.entity.BookCategory;
import com.sysabex.sisadmin.entity.BookLocation;
import com.sysabex.sisadmin.entity.BookPurchase;
import com.sysabex.sisadmin.entity.BookStock;
import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.Publisher;
import com.sysabex.sisadmin.entity.School;
import com.sysabex.sisadmin.entity.Vendor;
import com.sysabex.sisadmin.entity.dao.AuthorDao;
import com.sysabex.sisadmin.entity.dao.BookCategoryDao;
import com.sysabex.sisadmin.entity.dao.BookDao;
import com.sysabex.sisadmin.entity.dao.BookLocationDao;
import com.sysabex.sisadmin.entity.dao.BookPurchaseDao;
import com.sysabex.sisadmin.entity.dao.BookStockDao;
import com.sysabex.sisadmin.entity.dao.KVConfigDao;
import com.sysabex.sisadmin.entity.dao.PublisherDao;
import com.sysabex.sisadmin.entity.dao.SchoolDao;
import com.sysabex.sisadmin.entity.dao.VendorDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.BookService;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.type.BookCSVVariableType;
import com.sysabex.sisadmin.type.FilterType;
import com.sysabex.sisadmin.utils.FileUtil;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletResponse;
import javax.xml.bind.DatatypeConverter;

import net.sf.jxls.exception.ParsePropertyException;
import com.sysabex.sisadmin.utils.XLSTransformer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.richfaces.event.UploadEvent;
import org.richfaces.model.UploadItem;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("bookBean")
@Scope("session")
public class BookBean {

	/**
	 * The book being created or edited. It is replaced by a new Book after a successful create and
	 * whenever setEditItem(false) is called, which clears the form.
	 */
	private Book currentItem = new Book();
	private static final Log log = LogFactory.getLog(BookBean.class);
	private int rows;
	private boolean editItem;
	private String beanName = "book";
	/**
	 * Result list shown on the page. updateBooks, updateFilterType, viewBook and checkNoOfBook
	 * each overwrite it, so its contents depend on whichever of these ran last.
	 */
	private List<Book> bookList;
	/**
	 * Loaded once when the bean is built. saveWebCamPhoto reads the key file.uploadPath from it.
	 */
	private ResourceBundle rBundle = ResourceBundle.getBundle("app");
	@Autowired
	private BookDao bookJpa;
	/**
	 * Web path of the last uploaded file. While editItem is true, getFilePath replaces it with the
	 * id-based photo path.
	 */
	private String filePath;
	/**
	 * Used both as the template name under /scripts and as the file name sent in the download
	 * header.
	 */
	private String bookDetailsFileName = "bookDetails.xls";
	@Autowired
	private BookService bookService;
	@Autowired
	private SchoolDao schoolJpa;
	@Autowired
	private MessageSource messages;
	/**
	 * Holds the single book found by an exact lookup or by barcode, and the book loaded by
	 * findBookDetails, whose id saveWebCamPhoto uses.
	 */
	private Book newBook;
	/**
	 * updateBooks tests this criterion first, so a non-null category overrides every other search
	 * field. fetchRefNoByCategory also reads it.
	 */
	private BookCategory bookcategory;
	private Integer bookId;
	private boolean reset;
	@Autowired
	private ProfileService profileService;
	/**
	 * Cleared after each barcode lookup, so the next scan starts from an empty field.
	 */
	private String barcodeId;
	/**
	 * Must be set before updateFilterType runs, because that method calls equals on it.
	 */
	private FilterType filterType;
	/**
	 * After updateFilterType, at most one of the search flags is true, so only one input shows.
	 * enableImport is set only by parseCsvFile.
	 */
	private boolean enableBookId = false, enableBookName = false, enableBookCategory = false, enableAuthor = false,
			enableAuthorTwo = false, enableAuthorThree = false, enableISBNNo = false, enableAccessionNo = false,
			enableEditionNo = false, enableLocation = false, enableReferenceId = false, enableImport = false;
	/**
	 * Outcome of the last checkNoOfBook. It is true when another book may be added.
	 */
	protected boolean enableAdd;
	/**
	 * Explanation set by checkNoOfBook when adding is refused. It is left unchanged when adding is
	 * allowed, so old text can remain.
	 */
	protected String message;

	private Author bookAuthor;
	private String bookAuthorTwo, bookAuthorThree;
	private BookLocation bookLocation;
	/**
	 * Free-text search criteria read by updateBooks. bookAuthors is the first-author text, and
	 * bookName matches on title.
	 */
	private String refrenceId, bookAuthors, isbnNo, editionNo, accessionNo, bookName;
	/**
	 * When true, updateBooks uses queries that return lists. When false, the id, reference, ISBN,
	 * edition and accession searches use single exact lookups instead.
	 */
	private boolean enableBooKRefr = false;
	/**
	 * Filled by fetchRefNoByCategory. Cleared after create and on every setEditItem call.
	 */
	private String refNo = "";
	/**
	 * Range for creating many books at once. A to value of 0 means only the from number is
	 * created.
	 */
	private Integer fromAccessionNo = 0, toAccessionNo = 0;
	/**
	 * Summary of the last CSV import: rows read, books imported, and rows skipped because their
	 * reference number already exists.
	 */
	private int totalImport = 0, totalDuplicate = 0, totalRecord = 0;

	@Autowired
	private BookLocationDao locationJpa;
	@Autowired
	private AuthorDao authorJpa;
	@Autowired
	private BookCategoryDao bookCategoryJpa;
	@Autowired
	PublisherDao publisherJpa;
	@Autowired
	BookPurchaseDao bookPurchaseJpa;
	@Autowired
	BookStockDao bookStockJpa;
	@Autowired
	VendorDao vendorJpa;
	@Autowired
	private KVConfigDao kvconfigJpa;

	/**
	 * Chooses one criterion in fixed order: category, id, name, reference id, ISBN, edition,
	 * accession, second author, third author, first author, location. If all of these are null, it
	 * loads every book. The name and author searches return lists in both modes. The id,
	 * reference, ISBN, edition and accession searches return a list only when enableBooKRefr is
	 * set; otherwise they look up one book and add it if found. Because earlier criteria win,
	 * leftover values shadow later ones, which is why updateFilterType nulls them all.
	 */
	public void updateBooks() {
		// Starts from a fresh list, so single-result branches have a list to add to and no earlier
		// result survives a miss.
		bookList = new ArrayList<>();
		if (bookcategory != null) {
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
			bookList = bookJpa.findBookByBookLocation(bookLocation);
		} else {
			bookList = bookJpa.findBookEntities();
		}
		// Only an empty result produces a message. It is looked up under data.norecordsfound, and
		// the text Validate is used when the key is missing.
		int bookcount = bookList.size();
		if (bookcount == 0) {
			String message = messages.getMessage("data.norecordsfound", null, "Validate", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	/**
	 * Writes every book currently in bookList back through the DAO. This is the same operation as
	 * updateAll.
	 */
	public void updateBookList() {
		bookJpa.edit(bookList);
		JSFHelper.addSuccessMessage("Books updated successfully.");
	}

	/**
	 * Nulls every search criterion and empties bookList, then sets the enable flags so only the
	 * chosen filter's input is active. The BOOKID to ACCESSIONNO checks are separate ifs;
	 * EDITIONNO starts an else-if chain that covers the remaining types. Only BOOKCATEGORY and ALL
	 * do more than set flags.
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
		bookName = null;
		bookAuthors = null;
		bookAuthorTwo = null;
		bookAuthorThree = null;
		log.debug(filterType + "");
		// Each branch assigns every search flag. The one selected filter is set to true and the
		// rest to false, whatever their previous values.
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
			// Asks BookService to refresh its list before a category search. bookList itself stays
			// empty until updateBooks runs.
			bookService.refreshBookList();
		} else if (filterType.equals(FilterType.AUTHORONE)) {
			enableAuthor = true;
			enableAuthorTwo = false;
			enableAuthorThree = false;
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
			// For ALL, every book is loaded at once, so no updateBooks call is needed to fill the
			// list.
			bookList = bookJpa.findBookEntities();
		}

	}

	/**
	 * Looks up exactly one book by barcode. A null barcode gives an error message and an empty
	 * list. An empty string still goes to the lookup, because only null is tested.
	 */
	public void updateBooksByBarcode() {
		bookList = new ArrayList<>();
		if (barcodeId != null) {
			newBook = bookJpa.findBookByBarcodeId(barcodeId);
			if (newBook != null) {
				bookList.add(newBook);
			}
		} else {
			JSFHelper.addErrorMessage("Please Enter any Barcode ID");
		}
		// Always cleared, whether or not a book was found, so each scan stands alone.
		barcodeId = null;
	}

	/**
	 * Returns the search page to its start state: every flag handled here off, filterType null,
	 * and bookList empty. bookId, refrenceId, bookLocation and enableImport are not touched.
	 * bookcategory becomes a new empty BookCategory rather than null.
	 */
	public void reset(ActionEvent ae) {
		bookcategory = new BookCategory();
		bookList = new ArrayList<>();
		filterType = null;
		reset = false;
		enableBookId = false;
		enableBookCategory = false;
		enableAuthor = false;
		enableLocation = false;
		enableReferenceId = false;
		enableBooKRefr = false;
		enableEditionNo = false;
		enableAccessionNo = false;
		enableISBNNo = false;
		isbnNo = null;
		editionNo = null;
		accessionNo = null;
		enableBookName = false;
		bookAuthors = null;
		enableAuthorTwo = false;
		enableAuthorThree = false;
		bookAuthorTwo = null;
		bookAuthorThree = null;
		bookName = null;
	}

	public void refresh() {
		// Empties the displayed list without changing any criterion or flag.
		this.bookList = new ArrayList<Book>();
	}

	/**
	 * Reloads the book by id so that bookList shows exactly the saved record as the DAO returns
	 * it.
	 */
	private void viewBook(Book currentItem) {
		bookList = new ArrayList<Book>();
		Book bk = bookJpa.findBook(currentItem.getId());
		bookList.add(bk);
	}

	/**
	 * Has two modes, chosen by the profile setting isEnableMultiAccessionCreate. Single mode saves
	 * currentItem together with one stock record and one purchase. Range mode creates one book per
	 * accession number that is not yet in use. Both modes consult checkNoOfBook before inserting.
	 * Both clear refNo and bookcategory at the end, unless they return early because adding was
	 * refused.
	 */
	public void create() {
		if (!profileService.getSettings().isEnableMultiAccessionCreate()) {
			BookStock bkStck = new BookStock();
			BookPurchase bkpurchase=new BookPurchase();
			// The purchase vendor is looked up by a fixed name. The result is set on the purchase
			// as returned.
			Vendor bkVen = vendorJpa.findByName("Flipkart");
			Date date = new Date();
			// Sets enableAdd, and as a side effect loads every book into bookList. viewBook later
			// replaces that list with the new book.
			checkNoOfBook();
			if (enableAdd) {
				bookJpa.create(this.currentItem);
				// The message is built before the barcode step, so it uses the title as entered.
				String message = messages.getMessage("data.add", new Object[] { this.currentItem.getTitle(), "Book" },
						"Added", null);
				//auto generate barcode
				this.currentItem.setBarcodeId(this.currentItem.getId().toString());
				bkpurchase.setNewStock(1);
				bkpurchase.setPurchaseDate(date);
				bkpurchase.setVendor(bkVen);
				bookJpa.edit(this.currentItem);
				
				// The stock record starts with quantity 1 and available 1, and holds the one
				// purchase dated now with new stock 1.
				bkStck.setBook(currentItem);
				bkStck.setBookcategory(this.currentItem.getBookcategory());
				
				List<BookPurchase> bookPurchase=new ArrayList<BookPurchase>();
				bookPurchase.add(bkpurchase);
				bkStck.setBookPurchases(bookPurchase);
				
				
				bkStck.setAvailable(1);
				bkStck.setQuantity(1);
				
				bookStockJpa.create(bkStck);
				// Saves the book again after its stock record has been created.
				bookJpa.edit(this.currentItem);
				
				JSFHelper.addSuccessMessage(message);
				viewBook(currentItem);
				// A new Book empties the form for the next entry. refreshBookList updates
				// BookService's list.
				this.currentItem = new Book();
				bookService.refreshBookList();
			} else {
				JSFHelper.addErrorMessage("No Book Record is imported. No Valid License");
				return;
			}
		} else {
			// Accepts from less than to with both positive, or a positive from with to equal to 0.
			// Example: from 101 and to 103 gives 101, 102 and 103. From 101 and to 0 gives only
			// 101. From 5 and to 5 matches neither test and gives the error message.
			if ((fromAccessionNo > 0 && toAccessionNo > 0 && fromAccessionNo < toAccessionNo)
					|| (fromAccessionNo > 0 && toAccessionNo == 0)) {
				// a zero To Accession No adds a single book
				int lastAccessionNo = toAccessionNo == 0 ? fromAccessionNo : toAccessionNo;
				for (int i = fromAccessionNo; i <= lastAccessionNo; i++) {
					// Existence is checked by accession number as text, so i equal to 102 is
					// looked up as "102". Numbers already in use are skipped silently.
					Book bk = bookJpa.findBookByBookAccessionNos(i + "");
					if (bk == null) {
						Book currBook=new Book();
						BookStock bkStck = new BookStock();
						// Reference number and accession number both take the loop number. Every
						// other field is copied from currentItem.
						currBook.setReferenceNo(i + "");
						currBook.setIsbn(this.currentItem.getIsbn());
						currBook.setTitle(this.currentItem.getTitle());
						currBook.setDescription(this.currentItem.getDescription());
						currBook.setLanguage(this.currentItem.getLanguage());
						currBook.setLocation(this.currentItem.getLocation());
						currBook.setBookcategory(this.currentItem.getBookcategory());
						currBook.setAuthor(this.currentItem.getAuthor());
						currBook.setAuthor1(this.currentItem.getAuthor1());
						currBook.setAuthor2(this.currentItem.getAuthor2());
						currBook.setPublisher(this.currentItem.getPublisher());
						currBook.setPhoto(this.currentItem.getPhoto());
						currBook.setYear(this.currentItem.getYear());
						currBook.setRefBook(this.currentItem.isRefBook());
						currBook.setAccessionNo(i + "");
						// The license is checked again for each book, against a fresh count that
						// includes books made in earlier passes. Example: with 198 books, a
						// licensed school gets two more, and the third check (count 200) refuses
						// and returns. The two books created stay, and no success message is
						// shown.
						checkNoOfBook();
						if (enableAdd) {
							bookJpa.create(currBook);
						} else {
							JSFHelper.addErrorMessage("No Book Record is imported. No Valid License");
							return;
						}
						//auto generate barcode
						currBook.setBarcodeId(currBook.getId().toString());
						bookJpa.edit(currBook);
						
						// In range mode the stock record carries only the book and its category.
						// No purchase or quantity is set here.
						bkStck.setBook(currBook);
						bkStck.setBookcategory(currBook.getBookcategory());
						bookStockJpa.create(bkStck);
						currBook = new Book();
					}

				}

				JSFHelper.addSuccessMessage("Books Added Successfully");
				this.currentItem = new Book();
				bookService.refreshBookList();
				// Resetting the range keeps a second click from repeating the same numbers.
				fromAccessionNo = 0;
				toAccessionNo = 0;
			} else {
				JSFHelper.addErrorMessage("From Accession No cannot be greater than To Accession No");
			}
		}
		// These run after either mode, but not after the early returns taken when adding is
		// refused.
		refNo = "";
		bookcategory = null;

	}

	/**
	 * Decides whether one more book may be added and stores the answer in enableAdd, with a reason
	 * in message when refused. It counts books by loading all of them into bookList, which is a
	 * side effect callers see. Rules are checked in order. A school with a fixed demo name may
	 * always add. A matching LCONFIG config entry also allows adding. Otherwise, a school with a
	 * license key and a real name may hold up to 200 books.
	 */
	public void checkNoOfBook() {
		bookList = bookJpa.findBookEntities();
		int listSize = bookList.size();
		System.out.println("Lic Key set :" + (profileService.getSchool().getLicenseKey() != null));
		School school = schoolJpa.findSchool(profileService.getSchool().getId());
		// Java groups the condition below as (kvC present with this name, key SYS and value MSAI)
		// or (kvC present with value MSFEESX and a session school license key of exactly 32
		// characters).
		KVConfig kvC = kvconfigJpa.findByName("LCONFIG");

		// The name comparison ignores case.
		if (school.getName().equalsIgnoreCase("Marvel demo School")) {
			enableAdd = true;
		} else if (kvC != null && kvC.getName().equals("LCONFIG") && kvC.getKey().equals("SYS")
				&& kvC.getValue().equals("MSAI")|| 	
				(kvC != null && kvC.getValue().equals("MSFEESX") && profileService.getSchool().getLicenseKey().length() == 32)) {
			enableAdd = true;

		} else {
			if (school.getLicenseKey() != null
					&& !school.getName().equalsIgnoreCase("Enter School Name")) {
				// The count is taken before the insert, so 199 existing books still allows the
				// 200th, and 200 refuses. A school with a license key but the placeholder name
				// "Enter School Name" matches no branch, so enableAdd keeps its previous value.
				if (listSize <= 199) {
					enableAdd = true;
				} else {
					enableAdd = false;
					message = "In Community Free Edition you can manage only 200 Books, \n if you want to manage more Books Contact Acmesoft.";
				}
			} else if (school.getLicenseKey() == null && school.getName().equalsIgnoreCase("Enter School Name")) {
				// Without a license key, adding is refused. The placeholder-name case and the
				// other case differ only in the message text.
				enableAdd = false;
				message = " Before you can add book you must enter school name, address, contact details and email id "
						+ "in option setting menu from top menubar. ";
			} else if (school.getLicenseKey() == null) {
				enableAdd = false;
				message = " Before you can add student you must enter school name, address, contact details and email id " 
						+"in option setting menu from top menubar.";
			} 
		}
	}

	/**
	 * Deletes the book whose id is in currentItem. Only DataException is caught, logged and shown;
	 * any other exception propagates. bookList is not changed, so a deleted book can stay visible
	 * until the next search.
	 */
	public void delete() {
		try {
			bookJpa.destroy(currentItem.getId());
			String message = messages.getMessage("data.delete", new Object[] { "Book" }, "Deleted", null);
			JSFHelper.addSuccessMessage(message);
			bookService.refreshBookList();
		} catch (DataException e) {
			String message = messages.getMessage("data.error", new Object[] { "Book" }, "Error", null);
			JSFHelper.addErrorMessage(message);
			log.error("Delete Book Failed", e);
		}
	}

	public void update() {
		try {
			// The DAO's returned instance replaces currentItem, so later edits work on what edit
			// gave back. Any exception is logged and turned into the generic data.error message.
			this.currentItem = bookJpa.edit(getCurrentItem());
			String message = messages.getMessage("data.update", new Object[] { currentItem.getTitle(), "Book" },
					"Updated", null);
			JSFHelper.addSuccessMessage(message);
		} catch (Exception e) {
			String message = messages.getMessage("data.error", new Object[] { "Book" }, "Error", null);
			JSFHelper.addErrorMessage(message);
			log.error("Edit Book Failed: ", e);
		}

	}

	public void updateAll() {
		// Saves all books in bookList, for example after editing them inline in a table.
		bookJpa.edit(bookList);
		JSFHelper.addSuccessMessage("Updated Successfully....");
	}

	/**
	 * Saves the uploaded CSV under the servlet's /images folder, named from the school id and the
	 * settings school name. Example: id 7 and name ABC give importFile-s7-sABC.csv. parseCsvFile
	 * rebuilds the same name, so the upload must happen first and the school name must not change
	 * in between. An earlier upload for the same school is overwritten.
	 */
	public void importListener(UploadEvent event) throws Exception {
		File studentInfo = null;
		log.debug("file upload:" + event.getUploadItem().getFileSize());
		UploadItem item = event.getUploadItem();

		studentInfo = new File(JSFHelper.getServletContext().getRealPath("/images") + "/" + "importFile-s"
				+ profileService.getSchool().getId() + "-s" + profileService.getSettings().getSchoolName() + ".csv");
		FileUtil.write(studentInfo, item.getData());
		// Web path of the file just written, kept for the page.
		filePath = "/images//" + "importFile-s" + profileService.getSchool().getId() + "-s"
				+ profileService.getSettings().getSchoolName() + ".csv";

	}

	/**
	 * Reads the uploaded CSV twice. The first pass counts data rows for the import limit. The
	 * second pass creates the books. Each new book also gets its location, category, authors,
	 * publisher and vendor, found by name or created, plus one purchase and one stock record. Rows
	 * are matched to columns by header names equal to the BookCSVVariableType constant names.
	 * Every value passes through removeSpecialCharacters before use.
	 */
	public void parseCsvFile() throws ParseException {
		// Purchase dates must look like 25/12/2020, meaning day, month and year separated by
		// slashes.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		String csvFile = JSFHelper.getServletContext()
				.getRealPath("/images/importFile-s" + profileService.getSchool().getId() + "-s"
						+ profileService.getSettings().getSchoolName() + ".csv");
		// Reset first, so permission from an earlier file does not carry over to this one.
		enableImport = false;

		try {
			int count = 0;
			CsvReader rdr = new CsvReader(csvFile);
			// The header row is read first, so the count covers data rows only.
			rdr.readHeaders();
			// Record count in the given csv file
			while (rdr.readRecord()) {
				count++;
			}
			rdr.close();
			// check License Key
			School school = schoolJpa.findSchool(profileService.getSchool().getId());
			if (school.getName().equalsIgnoreCase("Marvel demo School")) {
				enableImport = true;
			} else {
				if (school.getLicenseKey() != null
						&& !school.getName().equalsIgnoreCase("Enter School Name")) {
					// For a licensed school with a real name, both the file and the existing total
					// are capped. Example: 150 books plus 60 rows makes 210 and is refused; 150
					// plus 50 makes 200 and is allowed.
					if (count <= 200) {
						bookList = new ArrayList<Book>();
						bookList = bookJpa.findBookEntities();
						if (bookList.size() + count <= 200) {
							enableImport = true;
						} else {
							JSFHelper.addErrorMessage(
									"Suspecious Import! In Community Edition you can manage only 200 Books, \n "
											+ "if you want to manage more Books Contact Acmesoft..");
						}

					} else {
						JSFHelper.addErrorMessage(
								"Suspecious Import! In Community Edition you can manage only 200 Books, \n "
										+ "if you want to manage more Books Contact Acmesoft..");
					}

				} else if (school.getLicenseKey() == null && school.getName().equalsIgnoreCase("Enter School Name")) {
					JSFHelper.addErrorMessage("Please update School details in Settings ");

				}
			}
			// The counters cover this file only, and are reset before any row is read.
			totalRecord = 0;
			totalDuplicate = 0;
			totalImport = 0;
			checkNoOfBook();
			// Either flag allows the import. enableAdd from checkNoOfBook can let it go ahead even
			// when the file-size check above did not set enableImport.
			if (enableAdd || enableImport) {
				CsvReader reader = new CsvReader(csvFile);
				try {
				reader.readHeaders();
				while (reader.readRecord()) {
					// Column values are looked up by header name. Stripping can alter values; for
					// example, "Java (2nd ed.)" becomes "Java 2nd ed".
					String referenceNo = removeSpecialCharacters(reader.get(BookCSVVariableType.REFRENCENO.name()));
					String isbn = removeSpecialCharacters(reader.get(BookCSVVariableType.ISBNNO.name()));
					String title = removeSpecialCharacters(reader.get(BookCSVVariableType.TITLE.name()));
					String description = removeSpecialCharacters(reader.get(BookCSVVariableType.DESCRIPTION.name()));
					String language = removeSpecialCharacters(reader.get(BookCSVVariableType.LANGUAGE.name()));
					String location = removeSpecialCharacters(reader.get(BookCSVVariableType.LOCATION.name()));
					String bookcategory = removeSpecialCharacters(reader.get(BookCSVVariableType.BOOKCATEGORY.name()));
					String authorone = removeSpecialCharacters(reader.get(BookCSVVariableType.AUTHORONE.name()));
					String authortwo = removeSpecialCharacters(reader.get(BookCSVVariableType.AUTHORTWO.name()));
					String authorthree = removeSpecialCharacters(reader.get(BookCSVVariableType.AUTHORTHREE.name()));
					String publisher = removeSpecialCharacters(reader.get(BookCSVVariableType.PUBLISHER.name()));
					String accessionno = removeSpecialCharacters(reader.get(BookCSVVariableType.ACCESSIONNO.name()));
					String publisheryear = removeSpecialCharacters(reader.get(BookCSVVariableType.PUBLISHERYEAR.name()));
					String isreferencebook = removeSpecialCharacters(reader.get(BookCSVVariableType.ISREFERENCEBOOK.name()));
					String purchaseDate = removeSpecialCharacters(reader.get(BookCSVVariableType.PURCHASEDATE.name()));
					String stock = removeSpecialCharacters(reader.get(BookCSVVariableType.QUANTITY.name()));
					String currencyName = removeSpecialCharacters(reader.get(BookCSVVariableType.CURRENCYNAME.name()));
					String vendor = removeSpecialCharacters(reader.get(BookCSVVariableType.VENDOR.name()));
					String price = removeSpecialCharacters(reader.get(BookCSVVariableType.PRICE.name()));
					
					
					// Every data row is counted here, including rows skipped below for having no
					// reference number.
					totalRecord = totalRecord + 1;
					// Rows without a reference number are neither imported nor counted as
					// duplicates.
					if (referenceNo != null && !referenceNo.isEmpty()) {
						Book book = new Book();
						book = bookJpa.findByReferenceId(referenceNo);
																		 
						// Duplicates are found by reference number alone. A row whose reference
						// already exists only raises totalDuplicate.
						if (book == null) {
							totalImport = totalImport + 1;
							Book bk = new Book();
							bk.setReferenceNo(referenceNo);
							bk.setIsbn(isbn);
							bk.setTitle(title);
							bk.setDescription(description);
							bk.setLanguage(language);
							// set Location
							BookLocation bkLoc = locationJpa.findByName(location);
							if (bkLoc != null) {
								bk.setLocation(bkLoc);
							} else {
								BookLocation newLoc = new BookLocation();
								newLoc.setName(location);
								locationJpa.create(newLoc);
								bk.setLocation(newLoc);

							}
							// set BookCategory
							
							BookStock bkStck = new BookStock();
							BookCategory bkCategory = bookCategoryJpa.findByName(bookcategory);
							if (bkCategory != null) {
								bk.setBookcategory(bkCategory);
								bkStck.setBookcategory(bkCategory);
							} else {
								BookCategory newBkCat = new BookCategory();
								newBkCat.setName(bookcategory);
								bookCategoryJpa.create(newBkCat);
								bk.setBookcategory(newBkCat);
								bkStck.setBookcategory(newBkCat);
							}
							// Set Author
							Author authOne = authorJpa.findByName(authorone);
							if (authOne != null) {
								bk.setAuthor(authOne);
							} else {
								bk.setAuthor(createAuthor(authorone));

							}
							Author authTwo = authorJpa.findByName(authortwo);
							if (authTwo != null) {
								bk.setAuthor1(authTwo);
							} else {
								bk.setAuthor1(createAuthor(authortwo));
							}
							Author authThree = authorJpa.findByName(authorthree);
							if (authThree != null) {
								bk.setAuthor2(authThree);
							} else {
								bk.setAuthor2(createAuthor(authorthree));
							}
							// Set Publishers
							Publisher publish = publisherJpa.findByName(publisher);
							if (publish != null) {
								bk.setPublisher(publish);
							} else {
								Publisher pub = new Publisher();
								pub.setName(publisher);
								publisherJpa.create(pub);
								bk.setPublisher(pub);
							}

							// set Accession No
							bk.setAccessionNo(accessionno);
							// set Publish year
							if (!publisheryear.isEmpty()) {
								bk.setYear(Integer.parseInt(publisheryear));
							}

							// Only the exact text true marks a reference book. True or TRUE counts
							// as false.
							if (isreferencebook.equals("true")) {
								bk.setRefBook(true);
							} else {
								bk.setRefBook(false);
							}
							// The limit is checked again for every row, because each create raises
							// the count that checkNoOfBook reads.
							checkNoOfBook();
							if (enableAdd) {
								bookJpa.create(bk);
							} else {
								JSFHelper.addErrorMessage("No Book Record is imported. No Valid License");
							}
							BookPurchase bkPur = new BookPurchase(); 
							bkPur.setCurrnecyName(currencyName);
						// Only dates longer than one character are parsed, so an empty cell leaves
						// the purchase date unset.
						if (purchaseDate.length() > 1) {
								bkPur.setPurchaseDate(sdf.parse(purchaseDate));
							}
							// An empty quantity defaults to one copy. The same rule sets the stock
							// record's quantity and available count below.
							if (!stock.isEmpty()) {
								bkPur.setNewStock(Integer.parseInt(stock));
							} else {
								bkPur.setNewStock(1);
							}
							if (!price.isEmpty()) {
								// The price is stored as the stripped text, not as a number.
								bkPur.setPrice(price);
							}
							Vendor bkVen = vendorJpa.findByName(vendor);
							if (bkVen == null) {
								Vendor ven = new Vendor();
								ven.setName(vendor);
								vendorJpa.create(ven);
								bkPur.setVendor(ven);
							} else {
								bkPur.setVendor(bkVen);
							}
							List<BookPurchase> bookPurList=new ArrayList<BookPurchase>();
							bookPurList.add(bkPur);
							if (!stock.isEmpty()) {
								bkStck.setAvailable(Integer.parseInt(stock));
								bkStck.setQuantity(Integer.parseInt(stock));
							} else {
								bkStck.setAvailable(1);
								bkStck.setQuantity(1);
							}
							bkStck.setBook(bk);
							bkStck.setBookPurchases(bookPurList);
							bookStockJpa.create(bkStck);

						} else {
							totalDuplicate = totalDuplicate + 1;
						}

					}
				}
				// The summary depends only on totalImport. Duplicate and total counts are
				// available through their getters.
				if (totalImport > 0) {
					JSFHelper.addSuccessMessage("Books imported successfully");
				} else {
					JSFHelper.addErrorMessage("No Book Record is imported");
				}
				} finally {
					// The second reader is closed even when a row fails partway through the loop.
					reader.close();
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			JSFHelper.addErrorMessage("Book import failed. Please check the CSV file.");
		} catch (IOException e) {
			e.printStackTrace();
			JSFHelper.addErrorMessage("Book import failed. Please check the CSV file.");
		} catch (ParseException e) {
			e.printStackTrace();
			JSFHelper.addErrorMessage("Book import failed. Please check the CSV file.");
		}
	}

	/**
	 * Takes the reference number of the first book returned by findLastBookByBookCategory for the
	 * selected category. When the category has no books, refNo keeps its previous value.
	 */
	public void fetchRefNoByCategory() {
		List<Book> alBookList = bookJpa.findLastBookByBookCategory(bookcategory);
		if (!alBookList.isEmpty()) {
			refNo = alBookList.get(0).getReferenceNo();
		}
	}

	public Author createAuthor(String authorName) {
		// Persists a new author under exactly the given name and returns it. The import calls this
		// for each author name it does not find.
		Author bookAuthor = new Author();
		bookAuthor.setName(authorName);
		authorJpa.create(bookAuthor);
		return bookAuthor;
	}

	/**
	 * Saves the photo as <id>bp.jpg, or under a temporary name while the book has no id, and also
	 * keeps the bytes on the book.
	 */
	public void uploadListener(UploadEvent event) throws Exception {
		File BookPhoto = null;
		log.debug("file upload:" + event.getUploadItem().getFileSize());
		UploadItem item = event.getUploadItem();

		File imagesDir = new File(JSFHelper.getServletContext().getRealPath("/images"));
		// A book that already has an id gets <id>bp.jpg, which is the name generateImage and
		// saveWebCamPhoto use. A new book gets a unique temporary name, so uploads from different
		// sessions do not clash.
		BookPhoto = currentItem.getId() != null ? new File(imagesDir, currentItem.getId() + "bp" + ".jpg")
				: File.createTempFile("book", "bp" + ".jpg", imagesDir);
		FileUtil.write(BookPhoto, item.getData());
		// The bytes are also kept on the book, so a new book's photo is saved along with it by
		// create.
		currentItem.setPhoto(item.getData());
		filePath = "/images/" + BookPhoto.getName();

	}

	/**
	 * Points filePath at the stored photo of the current book.
	 */
	private void generateImage() {
		// For id 42, this gives /images/42bp.jpg.
		filePath = "/images/" + currentItem.getId() + "bp" + ".jpg";
	}

	/**
	 * Loads the stored copy of currentItem into newBook, which saveWebCamPhoto then uses for the
	 * file name. The debug line reads the category and first author names, so the book needs both.
	 */
	public void findBookDetails() {
		newBook = bookJpa.findBook(currentItem.getId());
		log.debug("new book:" + newBook.getBookcategory().getName() + "author:" + newBook.getAuthor().getName());
	}

	/**
	 * Reads a text file, at the path under file.uploadPath, that holds base64 image data, with or
	 * without a PNG data URL prefix. It decodes the data into an image and writes it for newBook,
	 * so newBook must be loaded first, for example by findBookDetails. Two success messages are
	 * added.
	 */
	public void saveWebCamPhoto() throws IOException {

		File photoFile = new File(rBundle.getString("file.uploadPath"));
		File bookPhoto = new File(JSFHelper.getServletContext().getRealPath("/images") + "/" + newBook.getId() + "bp"
				+ ".jpg");
		log.debug("Save webcam file method. fileStatus: " + photoFile.isFile() + " bookID:" + newBook.getId());
		String img64 = FileUtil.readString(photoFile);

		if (img64 != null && img64.startsWith("data:image/png;base64,")) {
			// Keeps only what follows the first comma. For example, data:image/png;base64,XYZ
			// becomes XYZ.
			img64 = img64.substring(img64.indexOf(',') + 1);
		}
		BufferedImage image = null;
		byte[] imageByte;

		imageByte = DatatypeConverter.parseBase64Binary(img64);
		ByteArrayInputStream bis = new ByteArrayInputStream(imageByte);
		image = ImageIO.read(bis);
		bis.close();
		// PNG data is written into a file named <id>bp.jpg, the name that generateImage points at.
		ImageIO.write(image, "png", bookPhoto);

		JSFHelper.addSuccessMessage(
				" Image Successfully Saved to File System: /images//" + newBook.getId() + "bp" + ".jpg");

		log.debug("Exit webcam save method." + newBook.getId());

		JSFHelper.addSuccessMessage(" Image Successfully Saved to File System.");
		log.debug("Exit webcam save method." + newBook.getId());
	}

	/**
	 * Writes object to stream unchanged. object must be a byte array, such as a book's photo
	 * bytes, or the cast fails.
	 */
	public void paint(OutputStream stream, Object object) throws java.io.IOException {
		stream.write(((byte[]) object));
	}

	/**
	 * Fills the bookDetails.xls template under /scripts with the current bookList as bookList and
	 * profileService as school. The result is streamed as an inline Excel response. The report
	 * therefore shows whatever the last search left in bookList.
	 */
	public void bookDetailsXlsReport() throws IOException, ParsePropertyException, InvalidFormatException {
		Map beans = new HashMap();
		beans.put("bookList", bookList);
		beans.put("school", profileService);
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", "inline;filename=" + bookDetailsFileName);
		transformer.transformXLS(
				JSFHelper.getServletContext().getRealPath("/scripts/" + bookDetailsFileName),
				beans, resp.getOutputStream());
		// Tells JSF the response is already written, so no page is rendered after the spreadsheet.
		faces.responseComplete();
	}

	/**
	 * @return the currentItem
	 */
	public Book getCurrentItem() {
		return currentItem;
	}

	/**
	 * @param currentItem
	 *            the currentItem to set
	 */
	public void setCurrentItem(Book currentItem) {
		this.currentItem = currentItem;
	}

	/**
	 * @return the rows
	 */
	public int getRows() {
		return rows;
	}

	/**
	 * @param rows
	 *            the rows to set
	 */
	public void setRows(int rows) {
		this.rows = rows;
	}

	/**
	 * @return the editItem
	 */
	public boolean getEditItem() {
		return editItem;
	}

	/**
	 * @param editItem
	 *            the editItem to set
	 */
	public void setEditItem(boolean editItem) {
		// refNo and bookcategory are cleared on every call. Leaving edit mode also starts a new
		// Book and clears the photo path, so the next form opens empty.
		refNo = "";
		if (editItem == false) {
			this.currentItem = new Book();
			filePath = "";

		}

		this.editItem = editItem;
		refNo = "";
		bookcategory = null;

	}

	/**
	 * @return the beanName
	 */
	public String getBeanName() {
		return beanName;
	}

	/**
	 * @param beanName
	 *            the beanName to set
	 */
	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	/**
	 * @return the bookList
	 */
	public List<Book> getBookList() {
		return bookList;
	}

	/**
	 * @param bookList
	 *            the bookList to set
	 */
	public void setBookList(List<Book> bookList) {
		this.bookList = bookList;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public void setBookJpa(BookDao bookJpa) {
		this.bookJpa = bookJpa;
	}

	public void setBookService(BookService bookService) {
		this.bookService = bookService;
	}

	public String getFilePath() {
		// In edit mode the path is always rebuilt from the book id. This replaces any path set by
		// uploadListener or setFilePath.
		if (editItem) {
			generateImage();
		}
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public BookCategory getBookcategory() {
		return bookcategory;
	}

	public void setBookcategory(BookCategory bookcategory) {
		this.bookcategory = bookcategory;
	}

	/**
	 * @return the bookId
	 */
	public Integer getBookId() {
		return bookId;
	}

	/**
	 * @param bookId
	 *            the bookId to set
	 */
	public void setBookId(Integer bookId) {
		this.bookId = bookId;
	}

	/**
	 * @return the reset
	 */
	public boolean isReset() {
		return reset;
	}

	/**
	 * @param reset
	 *            the reset to set
	 */
	public void setReset(boolean reset) {
		this.reset = reset;
	}

	/**
	 * @return the newBook
	 */
	public Book getNewBook() {
		return newBook;
	}

	/**
	 * @param newBook
	 *            the newBook to set
	 */
	public void setNewBook(Book newBook) {
		this.newBook = newBook;
	}

	/**
	 * @return the profileService
	 */
	public ProfileService getProfileService() {
		return profileService;
	}

	/**
	 * @param profileService
	 *            the profileService to set
	 */
	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	/**
	 * @return the barcodeId
	 */
	public String getBarcodeId() {
		return barcodeId;
	}

	/**
	 * @param barcodeId
	 *            the barcodeId to set
	 */
	public void setBarcodeId(String barcodeId) {
		this.barcodeId = barcodeId;
	}

	/**
	 * @return the filterType
	 */
	public FilterType getFilterType() {
		return filterType;
	}

	/**
	 * @param filterType
	 *            the filterType to set
	 */
	public void setFilterType(FilterType filterType) {
		this.filterType = filterType;
	}

	/**
	 * @return the enableBookId
	 */
	public boolean isEnableBookId() {
		return enableBookId;
	}

	/**
	 * @param enableBookId
	 *            the enableBookId to set
	 */
	public void setEnableBookId(boolean enableBookId) {
		this.enableBookId = enableBookId;
	}

	/**
	 * @return the enableBookCategory
	 */
	public boolean isEnableBookCategory() {
		return enableBookCategory;
	}

	/**
	 * @param enableBookCategory
	 *            the enableBookCategory to set
	 */
	public void setEnableBookCategory(boolean enableBookCategory) {
		this.enableBookCategory = enableBookCategory;
	}

	/**
	 * @return the enableAuthor
	 */
	public boolean isEnableAuthor() {
		return enableAuthor;
	}

	/**
	 * @param enableAuthor
	 *            the enableAuthor to set
	 */
	public void setEnableAuthor(boolean enableAuthor) {
		this.enableAuthor = enableAuthor;
	}

	/**
	 * @return the enableLocation
	 */
	public boolean isEnableLocation() {
		return enableLocation;
	}

	/**
	 * @param enableLocation
	 *            the enableLocation to set
	 */
	public void setEnableLocation(boolean enableLocation) {
		this.enableLocation = enableLocation;
	}

	/**
	 * @return the bookAuthor
	 */
	public Author getBookAuthor() {
		return bookAuthor;
	}

	/**
	 * @param bookAuthor
	 *            the bookAuthor to set
	 */
	public void setBookAuthor(Author bookAuthor) {
		this.bookAuthor = bookAuthor;
	}

	/**
	 * @return the bookLocation
	 */
	public BookLocation getBookLocation() {
		return bookLocation;
	}

	/**
	 * @param bookLocation
	 *            the bookLocation to set
	 */
	public void setBookLocation(BookLocation bookLocation) {
		this.bookLocation = bookLocation;
	}

	/**
	 * @return the enableReferenceId
	 */
	public boolean isEnableReferenceId() {
		return enableReferenceId;
	}

	/**
	 * @param enableReferenceId
	 *            the enableReferenceId to set
	 */
	public void setEnableReferenceId(boolean enableReferenceId) {
		this.enableReferenceId = enableReferenceId;
	}

	/**
	 * @return the refrenceId
	 */
	public String getRefrenceId() {
		return refrenceId;
	}

	/**
	 * @param refrenceId
	 *            the refrenceId to set
	 */
	public void setRefrenceId(String refrenceId) {
		this.refrenceId = refrenceId;
	}

	/**
	 * @return the enableBooKRefr
	 */
	public boolean isEnableBooKRefr() {
		return enableBooKRefr;
	}

	/**
	 * @param enableBooKRefr
	 *            the enableBooKRefr to set
	 */
	public void setEnableBooKRefr(boolean enableBooKRefr) {
		this.enableBooKRefr = enableBooKRefr;
	}

	/**
	 * @return the bookAuthors
	 */
	public String getBookAuthors() {
		return bookAuthors;
	}

	/**
	 * @param bookAuthors
	 *            the bookAuthors to set
	 */
	public void setBookAuthors(String bookAuthors) {
		this.bookAuthors = bookAuthors;
	}

	/**
	 * @return the enableAuthorTwo
	 */
	public boolean isEnableAuthorTwo() {
		return enableAuthorTwo;
	}

	/**
	 * @param enableAuthorTwo
	 *            the enableAuthorTwo to set
	 */
	public void setEnableAuthorTwo(boolean enableAuthorTwo) {
		this.enableAuthorTwo = enableAuthorTwo;
	}

	/**
	 * @return the enableAuthorThree
	 */
	public boolean isEnableAuthorThree() {
		return enableAuthorThree;
	}

	/**
	 * @param enableAuthorThree
	 *            the enableAuthorThree to set
	 */
	public void setEnableAuthorThree(boolean enableAuthorThree) {
		this.enableAuthorThree = enableAuthorThree;
	}

	/**
	 * @return the enableISBNNo
	 */
	public boolean isEnableISBNNo() {
		return enableISBNNo;
	}

	/**
	 * @param enableISBNNo
	 *            the enableISBNNo to set
	 */
	public void setEnableISBNNo(boolean enableISBNNo) {
		this.enableISBNNo = enableISBNNo;
	}

	/**
	 * @return the enableAccessionNo
	 */
	public boolean isEnableAccessionNo() {
		return enableAccessionNo;
	}

	/**
	 * @param enableAccessionNo
	 *            the enableAccessionNo to set
	 */
	public void setEnableAccessionNo(boolean enableAccessionNo) {
		this.enableAccessionNo = enableAccessionNo;
	}

	/**
	 * @return the enableEditionNo
	 */
	public boolean isEnableEditionNo() {
		return enableEditionNo;
	}

	/**
	 * @param enableEditionNo
	 *            the enableEditionNo to set
	 */
	public void setEnableEditionNo(boolean enableEditionNo) {
		this.enableEditionNo = enableEditionNo;
	}

	/**
	 * @return the bookAuthorTwo
	 */
	public String getBookAuthorTwo() {
		return bookAuthorTwo;
	}

	/**
	 * @param bookAuthorTwo
	 *            the bookAuthorTwo to set
	 */
	public void setBookAuthorTwo(String bookAuthorTwo) {
		this.bookAuthorTwo = bookAuthorTwo;
	}

	/**
	 * @return the bookAuthorThree
	 */
	public String getBookAuthorThree() {
		return bookAuthorThree;
	}

	/**
	 * @param bookAuthorThree
	 *            the bookAuthorThree to set
	 */
	public void setBookAuthorThree(String bookAuthorThree) {
		this.bookAuthorThree = bookAuthorThree;
	}

	/**
	 * @return the isbnNo
	 */
	public String getIsbnNo() {
		return isbnNo;
	}

	/**
	 * @param isbnNo
	 *            the isbnNo to set
	 */
	public void setIsbnNo(String isbnNo) {
		this.isbnNo = isbnNo;
	}

	/**
	 * @return the editionNo
	 */
	public String getEditionNo() {
		return editionNo;
	}

	/**
	 * @param editionNo
	 *            the editionNo to set
	 */
	public void setEditionNo(String editionNo) {
		this.editionNo = editionNo;
	}

	/**
	 * @return the accessionNo
	 */
	public String getAccessionNo() {
		return accessionNo;
	}

	/**
	 * @param accessionNo
	 *            the accessionNo to set
	 */
	public void setAccessionNo(String accessionNo) {
		this.accessionNo = accessionNo;
	}

	/**
	 * @return the enableBookName
	 */
	public boolean isEnableBookName() {
		return enableBookName;
	}

	/**
	 * @param enableBookName
	 *            the enableBookName to set
	 */
	public void setEnableBookName(boolean enableBookName) {
		this.enableBookName = enableBookName;
	}

	/**
	 * @return the bookName
	 */
	public String getBookName() {
		return bookName;
	}

	/**
	 * @param bookName
	 *            the bookName to set
	 */
	public void setBookName(String bookName) {
		this.bookName = bookName;
	}

	/**
	 * @return the refNo
	 */
	public String getRefNo() {
		return refNo;
	}

	/**
	 * @param refNo
	 *            the refNo to set
	 */
	public void setRefNo(String refNo) {
		this.refNo = refNo;
	}

	/**
	 * @return the fromAccessionNo
	 */
	public Integer getFromAccessionNo() {
		return fromAccessionNo;
	}

	/**
	 * @param fromAccessionNo
	 *            the fromAccessionNo to set
	 */
	public void setFromAccessionNo(Integer fromAccessionNo) {
		this.fromAccessionNo = fromAccessionNo;
	}

	/**
	 * @return the toAccessionNo
	 */
	public Integer getToAccessionNo() {
		return toAccessionNo;
	}

	/**
	 * @param toAccessionNo
	 *            the toAccessionNo to set
	 */
	public void setToAccessionNo(Integer toAccessionNo) {
		this.toAccessionNo = toAccessionNo;
	}

	/**
	 * @return the totalImport
	 */
	public int getTotalImport() {
		return totalImport;
	}

	/**
	 * @param totalImport
	 *            the totalImport to set
	 */
	public void setTotalImport(int totalImport) {
		this.totalImport = totalImport;
	}

	/**
	 * @return the totalDuplicate
	 */
	public int getTotalDuplicate() {
		return totalDuplicate;
	}

	/**
	 * @param totalDuplicate
	 *            the totalDuplicate to set
	 */
	public void setTotalDuplicate(int totalDuplicate) {
		this.totalDuplicate = totalDuplicate;
	}

	/**
	 * @return the totalRecord
	 */
	public int getTotalRecord() {
		return totalRecord;
	}

	/**
	 * @param totalRecord
	 *            the totalRecord to set
	 */
	public void setTotalRecord(int totalRecord) {
		this.totalRecord = totalRecord;
	}

	/**
	 * @return the enableImport
	 */
	public boolean isEnableImport() {
		return enableImport;
	}

	/**
	 * @param enableImport
	 *            the enableImport to set
	 */
	public void setEnableImport(boolean enableImport) {
		this.enableImport = enableImport;
	}

	public boolean isEnableAdd() {
		return enableAdd;
	}

	public void setEnableAdd(boolean enableAdd) {
		this.enableAdd = enableAdd;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public MessageSource getMessages() {
		return messages;
	}
	/**
	 * Keeps only ASCII letters, digits, spaces, slashes, underscores and hyphens, and drops every
	 * other character. Example: "Ana's Book: Vol.2" becomes "Anas Book Vol2". Slashes are kept, so
	 * dd/MM/yyyy dates survive for parsing.
	 */
	public static String removeSpecialCharacters(String input) {
        // The hyphen is last inside the brackets, so it is a literal character, not a range.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9 /_-]");
        Matcher matcher = pattern.matcher(input);
        return matcher.replaceAll("");
    }

}
