/*
 * Session-scoped Spring service that loads vendors, publishers, authors, locations and books
 * through their DAOs and turns them into JSF SelectItem lists for drop-downs. Each item carries
 * the entity as its value and its name or title as its label. All lists are filled once after
 * injection, and the update and refresh methods rebuild a list on demand. The find methods narrow
 * the shared bookList to a single book and keep that book in the book field. The autocomplete
 * methods filter a fresh fetch by name prefix and hand the full fetch to the matching list
 * converter.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Author;
import com.sysabex.sisadmin.entity.Book;
import com.sysabex.sisadmin.entity.BookCategory;
import com.sysabex.sisadmin.entity.BookLocation;
import com.sysabex.sisadmin.entity.Publisher;
import com.sysabex.sisadmin.entity.Vendor;
import com.sysabex.sisadmin.entity.dao.AuthorDao;
import com.sysabex.sisadmin.entity.dao.BookDao;
import com.sysabex.sisadmin.entity.dao.BookLocationDao;
import com.sysabex.sisadmin.entity.dao.PublisherDao;
import com.sysabex.sisadmin.entity.dao.VendorDao;
import com.sysabex.sisadmin.gui.utils.AuthorListConverter;
import com.sysabex.sisadmin.gui.utils.BookLocationListConvertor;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.gui.utils.PublisherListConverter;
import com.sysabex.sisadmin.gui.utils.VendorListConvertor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeSet;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service("bookService")
@Scope(value = "session")
public class BookService
{

	/**
	 * Book choices shown to the page. The update methods replace this list, and the find methods
	 * clear it and refill it with at most one entry.
	 */
	private List<SelectItem> bookList;

	/**
	 * Only read and written through its accessors in this class.
	 */
	private List<SelectItem> newBookList;

	/**
	 * Vendor choices, sorted by the entity's natural ordering.
	 */
	private List<SelectItem> bookVendorList;
	/**
	 * Publisher choices, sorted the same way by updatePublisherList.
	 */
	private List<SelectItem> bookPublisherList;
	/**
	 * Author choices, sorted the same way by updateAuthorList.
	 */
	private List<SelectItem> bookAuthorList;
	@Autowired
	private VendorListConvertor vendorListConverter;
	@Autowired
	private BookLocationListConvertor bookLocationListConvertor;
	@Autowired
	private PublisherListConverter publisherListConverter;
	@Autowired
	private AuthorListConverter authorListConverter;

	/**
	 * Location choices, sorted the same way by updateBookLocationList.
	 */
	private List<SelectItem> bookLocationList;
	@Autowired
	private MessageSource messages;

	/**
	 * Book number read by the no-argument findBook; zero means there is nothing to search for.
	 */
	private Integer bookId;
	private String bookRefId;

	/**
	 * Last book found by a find method, or null when the lookup missed.
	 */
	private Book book;
	/**
	 * Category that updateBookListByBookCategory filters on; it is null until a caller sets it.
	 */
	private BookCategory bookCategory;

	/**
	 * Label text, replaced during construction by the "importBook" entry of the common bundle.
	 */
	private String linkName = "";

	protected ResourceBundle rsBundle = ResourceBundle.getBundle("com.sysabex.sisadmin.gui.resources.common");
	@Autowired
	VendorDao vendorJpa;
	@Autowired
	PublisherDao publisherJpa;
	@Autowired
	AuthorDao authorJpa;
	@Autowired
	BookDao bookJpa;
	private static final Log log = LogFactory.getLog(BookService.class);
	@Autowired
	BookLocationDao bookLocationJpa;

	/**
	 * Runs once after injection. updateBookListByBookCategory runs after updateBookList, so its
	 * category-filtered list replaces the full one. At that moment bookCategory is still null, so
	 * the DAO receives null as the category.
	 */
	@PostConstruct
	public void initBookService()
	{
		updateVendorList();
		updateBookList();
		updatePublisherList();
		updateAuthorList();
		updateBookLocationList();
		updateBookListByBookCategory();
		this.linkName=rsBundle.getString("importBook");
	}

	/**
	 * Fetches all vendors, sorts them through a TreeSet and builds one item per vendor. The
	 * TreeSet orders by compareTo and keeps only one of any vendors that compare equal, so the
	 * item count can be smaller than the fetched count. The converter receives the unsorted
	 * fetched list, with any such duplicates included.
	 */
	public void updateVendorList()
	{
		List<Vendor> vendors = vendorJpa.findVendorEntities();
		Set<Vendor> sortedVendors = new TreeSet<Vendor>(vendors);

		bookVendorList = new ArrayList<SelectItem>();
		if (vendors != null)
		{
			for (Vendor vendor : sortedVendors)
			{

				bookVendorList.add(new SelectItem(vendor, vendor.getName()));
			}
			vendorListConverter.setVendors(vendors);

		}

	}

	/**
	 * Follows the same pattern as updateVendorList for locations, but no converter is updated.
	 */
	public void updateBookLocationList()
	{
		List<BookLocation> locations = bookLocationJpa.findBookLocationEntities();
		Set<BookLocation> sortedLocations = new TreeSet<BookLocation>(locations);

		bookLocationList = new ArrayList<SelectItem>();
		if (locations != null)
		{

			for (BookLocation location : sortedLocations)
			{

				bookLocationList.add(new SelectItem(location, location.getName()));
			}

		}

	}

	/**
	 * Follows the same sorted pattern for authors; no converter is updated here.
	 */
	public void updateAuthorList()
	{
		List<Author> authors = authorJpa.findAuthorEntities();
		Set<Author> sortedAuthors = new TreeSet<Author>(authors);

		bookAuthorList = new ArrayList<SelectItem>();
		if (authors != null)
		{
			for (Author author : sortedAuthors)
			{
				bookAuthorList.add(new SelectItem(author, author.getName()));
			}

		}

	}

	/**
	 * Follows the same sorted pattern for publishers; no converter is updated here.
	 */
	public void updatePublisherList()
	{
		List<Publisher> publishers = publisherJpa.findPublisherEntities();
		Set<Publisher> sortedPublishers = new TreeSet<Publisher>(publishers);

		bookPublisherList = new ArrayList<SelectItem>();
		if (publishers != null)
		{
			for (Publisher publisher : sortedPublishers)
			{
				bookPublisherList.add(new SelectItem(publisher, publisher.getName()));
			}

		}

	}

	/**
	 * Builds the full book list in the DAO's order, unsorted, with each item labeled by title. A
	 * null result leaves the list empty and posts the no-records message with "Books" as its
	 * argument.
	 */
	public void updateBookList()
	{
		List<Book> cList = bookJpa.findBookEntities();

		bookList = new ArrayList<SelectItem>();
		if (cList != null)
		{

			for (Book book : cList)
			{

				bookList.add(new SelectItem(book, book.getTitle()));
			}

		}
		else
		{
			// "CheckForNoRecords" is the text Spring returns when the key is missing from the
			// message source.
			String message = messages.getMessage("data.checkForNoRecords", new Object[] { "Books" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	/**
	 * Rebuilds bookList from the books of the current bookCategory, so callers must set the
	 * category first.
	 */
	public void updateBookListByBookCategory()
	{
		updateBookList(getBookCategory());
	}

	/**
	 * Unlike updateBookList(), this version sorts the books through a TreeSet, so books that
	 * compare equal by compareTo appear only once.
	 */
	public void updateBookList(BookCategory bookcategory)
	{
		List<Book> cList = bookJpa.findBookByBookCategory(bookcategory);

		Set<Book> sortedBooks = new TreeSet<Book>(cList);

		bookList = new ArrayList<SelectItem>();
		if (cList != null)
		{

			for (Book book : sortedBooks)
			{

				bookList.add(new SelectItem(book, book.getTitle()));
			}

		}
		else
		{
			String message = messages.getMessage("data.checkForNoRecords", new Object[] { "Books" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	/**
	 * Searches by the bookId field. For a non-zero id the list is emptied first. After a miss it
	 * stays empty and the no-records message is shown; after a hit it holds the single found book.
	 * An id of zero only posts the message and leaves bookList as it was.
	 */
	public void findBook()
	{
		if (bookId != 0)
		{
			bookList.clear();
			book = bookJpa.findByBookId(bookId);
			if (book != null)
			{
				bookList.add(new SelectItem(book, book.getTitle()));
			}
			else
			{
				String message = messages.getMessage("data.norecordsfound", null, "norecordsfound", null);
				JSFHelper.addSuccessMessage(message);
			}
			List<Book> bkList = new ArrayList<Book>();
			if (book != null)
			{
				bkList.add(book);
			}

		}
		else if (bookId == 0)
		{
			String message = messages.getMessage("data.norecordsfound", null, "norecordsfound", null);
			JSFHelper.addSuccessMessage(message);
		}

	}

	/**
	 * Runs the same search as findBook() but takes the id as an argument. The parameter hides the
	 * field, so the bookId field is neither read nor changed.
	 */
	public void findBook(Integer bookId)
	{
		if (bookId != 0)
		{
			bookList.clear();
			book = bookJpa.findByBookId(bookId);
			if (book != null)
			{
				bookList.add(new SelectItem(book, book.getTitle()));
			}
			else
			{
				String message = messages.getMessage("data.norecordsfound", null, "norecordsfound", null);
				JSFHelper.addSuccessMessage(message);
			}
			List<Book> bkList = new ArrayList<Book>();
			if (book != null)
			{
				bkList.add(book);
			}

		}
		else if (bookId == 0)
		{
			String message = messages.getMessage("data.norecordsfound", null, "norecordsfound", null);
			JSFHelper.addSuccessMessage(message);
		}

	}

	/**
	 * Looks up a book by its reference id and handles the list the same way as findBook(). A null
	 * reference id only posts the no-records message. An empty string still clears the list and
	 * queries the DAO.
	 */
	public void findBookByReferenceId(String bookRefId)
	{
		if (bookRefId != null)
		{
			bookList.clear();
			book = bookJpa.findByReferenceId(bookRefId);
			if (book != null)
			{
				bookList.add(new SelectItem(book, book.getTitle()));
			}
			else
			{
				String message = messages.getMessage("data.norecordsfound", null, "norecordsfound", null);
				JSFHelper.addSuccessMessage(message);
			}
			List<Book> bkList = new ArrayList<Book>();
			if (book != null)
			{
				bkList.add(book);
			}

		}
		else
		{
			String message = messages.getMessage("data.norecordsfound", null, "norecordsfound", null);
			JSFHelper.addSuccessMessage(message);
		}

	}

	/**
	 * Match list from the latest autocomplete(Object) call, exposed through getResult.
	 */
	private ArrayList<Vendor> result;

	/**
	 * Fetches every vendor and hands that list to the vendor converter before returning it, so the
	 * converter holds the same entities the suggestions are drawn from.
	 */
	public List<Vendor> autocomplete()
	{
		List<Vendor> vendorLst = vendorJpa.findVendorEntities();
		vendorListConverter.setVendors(vendorLst);
		return vendorLst;
	}

	/**
	 * Keeps vendors whose name starts with the typed text, ignoring case: typing "ab" keeps
	 * "Abbey" but not "Cab". An empty string keeps every vendor, even one with no name; otherwise
	 * nameless vendors are skipped. The argument is cast to String, so a value of another type
	 * throws ClassCastException.
	 */
	public List<Vendor> autocomplete(Object suggest)
	{

		List<Vendor> vendorLst = autocomplete();

		result = new ArrayList<Vendor>();
		String pref = (String) suggest;
		for (Iterator iterator = vendorLst.iterator(); iterator.hasNext();)
		{
			Vendor elem = (Vendor) iterator.next();
			if ((elem.getName() != null && elem.getName().toLowerCase().indexOf(pref.toLowerCase()) == 0) || "".equals(pref))
			{
				result.add(elem);
			}
		}
		return result;
	}

	/**
	 * Match list from autocompleteLoc(Object), replaced on each call.
	 */
	private ArrayList<BookLocation> locationResult;

	public List<BookLocation> autocompleteLoc()
	{
		List<BookLocation> locLst = bookLocationJpa.findBookLocationEntities();
		bookLocationListConvertor.setLocations(locLst);
		return locLst;
	}

	/**
	 * Applies the same case-insensitive prefix filter as autocomplete(Object) to locations, after
	 * the location converter has been given the full list.
	 */
	public List<BookLocation> autocompleteLoc(Object suggest)
	{

		List<BookLocation> bkLst = autocompleteLoc();

		locationResult = new ArrayList<BookLocation>();
		String pref = (String) suggest;
		for (Iterator iterator = bkLst.iterator(); iterator.hasNext();)
		{
			BookLocation elem = (BookLocation) iterator.next();
			if ((elem.getName() != null && elem.getName().toLowerCase().indexOf(pref.toLowerCase()) == 0) || "".equals(pref))
			{
				locationResult.add(elem);
			}
		}
		return locationResult;
	}

	/**
	 * Match list from autocompletePub(Object), replaced on each call.
	 */
	private ArrayList<Publisher> publisherResult;

	public List<Publisher> autocompletePub()
	{
		List<Publisher> pubLst = publisherJpa.findPublisherEntities();
		publisherListConverter.setPublishers(pubLst);
		return pubLst;
	}

	/**
	 * Applies the same prefix filter to publishers, after the publisher converter has been given
	 * the full list.
	 */
	public List<Publisher> autocompletePub(Object suggest)
	{

		List<Publisher> bkLst = autocompletePub();

		publisherResult = new ArrayList<Publisher>();
		String pref = (String) suggest;
		for (Iterator iterator = bkLst.iterator(); iterator.hasNext();)
		{
			Publisher elem = (Publisher) iterator.next();
			if ((elem.getName() != null && elem.getName().toLowerCase().indexOf(pref.toLowerCase()) == 0) || "".equals(pref))
			{
				publisherResult.add(elem);
			}
		}
		return publisherResult;
	}

	/**
	 * Match list from autocompleteAuth(Object), replaced on each call.
	 */
	private ArrayList<Author> authorResult;

	public List<Author> autocompleteAuth()
	{
		List<Author> authLst = authorJpa.findAuthorEntities();
		authorListConverter.setAuthors(authLst);
		return authLst;
	}

	/**
	 * Applies the same prefix filter to authors, after the author converter has been given the
	 * full list.
	 */
	public List<Author> autocompleteAuth(Object suggest)
	{

		List<Author> bkLst = autocompleteAuth();

		authorResult = new ArrayList<Author>();
		String pref = (String) suggest;
		for (Iterator iterator = bkLst.iterator(); iterator.hasNext();)
		{
			Author elem = (Author) iterator.next();
			if ((elem.getName() != null && elem.getName().toLowerCase().indexOf(pref.toLowerCase()) == 0) || "".equals(pref))
			{
				authorResult.add(elem);
			}
		}
		return authorResult;
	}

	/**
	 * Reloads the full, unfiltered book list, discarding any category filter or single-book search
	 * result.
	 */
	public void refreshBookList()
	{
		updateBookList();
	}

	public List<SelectItem> getBookList()
	{
		return bookList;
	}

	public void setBookList(List<SelectItem> bookList)
	{
		this.bookList = bookList;
	}

	public void setBookJpa(BookDao bookJpa)
	{
		this.bookJpa = bookJpa;
	}

	public void setMessages(MessageSource messages)
	{
		this.messages = messages;
	}

	public Integer getBookId()
	{
		return bookId;
	}

	public void setBookId(Integer bookId)
	{
		this.bookId = bookId;
	}

	public Book getBook()
	{
		return book;
	}

	public void setBook(Book book)
	{
		this.book = book;
	}

	public List<SelectItem> getNewBookList()
	{
		return newBookList;
	}

	public void setNewBookList(List<SelectItem> newBookList)
	{
		this.newBookList = newBookList;
	}

	public List<SelectItem> getBookVendorList()
	{
		return bookVendorList;
	}

	public void setBookVendorList(List<SelectItem> bookVendorList)
	{
		this.bookVendorList = bookVendorList;
	}

	public List<SelectItem> getBookPublisherList()
	{
		return bookPublisherList;
	}

	public void setBookPublisherList(List<SelectItem> bookPublisherList)
	{
		this.bookPublisherList = bookPublisherList;
	}

	public List<SelectItem> getBookAuthorList()
	{
		return bookAuthorList;
	}

	public void setBookAuthorList(List<SelectItem> bookAuthorList)
	{
		this.bookAuthorList = bookAuthorList;
	}

	public void setVendorJpa(VendorDao vendorJpa)
	{
		this.vendorJpa = vendorJpa;
	}

	public void setPublisherJpa(PublisherDao publisherJpa)
	{
		this.publisherJpa = publisherJpa;
	}

	public void setAuthorJpa(AuthorDao authorJpa)
	{
		this.authorJpa = authorJpa;
	}

	public List<SelectItem> getBookLocationList()
	{
		return bookLocationList;
	}

	public void setBookLocationList(List<SelectItem> bookLocationList)
	{
		this.bookLocationList = bookLocationList;
	}

	public BookLocationDao getBookLocationJpa()
	{
		return bookLocationJpa;
	}

	public void setBookLocationJpa(BookLocationDao bookLocationJpa)
	{
		this.bookLocationJpa = bookLocationJpa;
	}

	public BookCategory getBookCategory()
	{
		return bookCategory;
	}

	public void setBookCategory(BookCategory bookCategory)
	{

		this.bookCategory = bookCategory;
	}

	public VendorListConvertor getVendorListConverter()
	{
		return vendorListConverter;
	}

	public void setVendorListConverter(VendorListConvertor vendorListConverter)
	{
		this.vendorListConverter = vendorListConverter;
	}

	/**
	 * Returns the list built by the latest autocomplete(Object) call, or null before the first
	 * call.
	 */
	public ArrayList<Vendor> getResult()
	{
		return result;
	}

	public void setResult(ArrayList<Vendor> result)
	{
		this.result = result;
	}

	public BookLocationListConvertor getBookLocationListConvertor()
	{
		return bookLocationListConvertor;
	}

	public void setBookLocationListConvertor(BookLocationListConvertor bookLocationListConvertor)
	{
		this.bookLocationListConvertor = bookLocationListConvertor;
	}

	public PublisherListConverter getPublisherListConverter()
	{
		return publisherListConverter;
	}

	public void setPublisherListConverter(PublisherListConverter publisherListConverter)
	{
		this.publisherListConverter = publisherListConverter;
	}

	public AuthorListConverter getAuthorListConverter()
	{
		return authorListConverter;
	}

	public void setAuthorListConverter(AuthorListConverter authorListConverter)
	{
		this.authorListConverter = authorListConverter;
	}

	/**
	 * Holds the bundle text loaded at construction unless a caller has replaced it.
	 */
	public String getLinkName()
	{
		return linkName;
	}

	public void setLinkName(String linkName) {
		this.linkName = linkName;
	}

}
