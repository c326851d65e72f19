/*
 * Session-scoped Spring component that backs a JSF library desk where books are issued to and
 * returned from one borrower at a time, either a student or a teacher. loadInfo fills bookList
 * with the books that borrower already holds, each unselected, and flags overdue ones. Further
 * books are added by barcode, book id or title/author search, each marked true in bookSelected
 * under its book id. create() issues the selected books through BookLibraryService within the
 * configured limit and due-date duration, and returnBook() returns them. reset() clears this
 * shared state for the next borrower, and pendingBookDetailsXlsReport streams an Excel sheet built
 * from a template.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Book;
import com.sysabex.sisadmin.entity.BookCategory;
import com.sysabex.sisadmin.entity.BookLibrary;
import com.sysabex.sisadmin.entity.BookStock;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.dao.BookDao;
import com.sysabex.sisadmin.entity.dao.BookLibraryDao;
import com.sysabex.sisadmin.entity.dao.BookLimitDao;
import com.sysabex.sisadmin.entity.dao.BookStockDao;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.TeachersDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.BookLibraryService;
import com.sysabex.sisadmin.service.BookService;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.type.JobType;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpServletResponse;

import net.sf.jxls.exception.ParsePropertyException;
import com.sysabex.sisadmin.utils.XLSTransformer;

import org.apache.commons.lang.time.DateUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("booklibraryBean")
@Scope("session")
public class BookLibraryBean{

	/**
	 * Record passed to BookLibraryService with each issued or returned book; it carries the
	 * borrower, the issue date and the computed due date.
	 */
	private BookLibrary currentItem = new BookLibrary();

	protected static final Log log = LogFactory.getLog(BookLibraryBean.class);

	private int rows;
	private boolean editItem;
	private String beanName="booklibrary";
	/**
	 * Books shown on the desk: after loadInfo the books the borrower holds, then any books added;
	 * its size is what the add paths compare with the book limit.
	 */
	private List<Book> bookList = new ArrayList<Book>();
	private List<Book> newBookList;
    private Book book;
    private Book newBook= new Book();
	private List<BookLibrary> booklibraryList;
	protected List<BookLibrary> bookReturnList = new ArrayList<BookLibrary>();
	/**
	 * Due dates of the held books that have one, filled by loadInfo in the same order as those
	 * books.
	 */
	List<Date> dueDate;
	/**
	 * Selection by book id; only entries mapped to true take part in the next create() or
	 * returnBook().
	 */
	private Map<Integer, Boolean> bookSelected = new HashMap<Integer, Boolean>();


	@Autowired
	protected BookLibraryDao booklibraryJpa;
	@Autowired
	private BookStockDao bookstockJpa;

	@Autowired
	private BookDao bookJpa;
	@Autowired
	private BookLimitDao booklimitJpa;

    private Integer noOfDays;

	protected Student student;
	
	private boolean sectionReset;

	private BookCategory bookcategory;

	private Integer newBookId;
	private String newBookReferenceId;
	private String barCodeRemoveZero;

	private String barcodeId;

	private Integer bookId;

    /**
     * Days added to the issue date to get the due date; loaded at construction, in reset() and in
     * loadInfo(), and null when no duration is configured.
     */
    private Integer duration;
    
    private boolean checkforOverDue;
    
	private String pendingBookDetailsFileName = "pendingBookDetails.xls";

    /**
     * Book id mapped to true when the book's due date is at or before the moment loadInfo ran,
     * false when it is later; books added at the desk get false.
     */
    private Map<Integer, Boolean> checkforOverDueList= new HashMap<Integer, Boolean>();

    @Autowired
    protected ProfileService profileService;

    /**
     * Set when a stock lookup finds copies available; addABook clears it after every attempt, so
     * each add needs a fresh stock lookup first.
     */
    private boolean addBookEnabled;
    
    private List<SelectItem> teacherLists = new ArrayList<SelectItem>();

	/**
	 * Available count from the last stock lookup; reset() sets it to null and rest() to 0.
	 */
	public Integer availableStock;

	@Autowired
	private TeachersDao teachersJpa;

    /**
     * Runs once after injection so that duration is known before the first due date is computed.
     */
    @PostConstruct
    public void updateDuration(){
    	duration=booklimitJpa.findABookDuration();
    }

	/**
	 * True when loadInfo found that the borrower holds no books, false when it found at least one.
	 */
	private boolean issueReturnBook;

	protected Grade grade;
	protected Grade newGrade;

	protected Section section;
    @Autowired
    private GradeSubjectsDao gradeSubjectsJpa;
	protected Teachers teachers;
	@Autowired
	private BookService bookService;
	@Autowired
	private BookLibraryService booklibraryService;

	@Autowired
	private MessageSource messages;

	protected JobType jobType;

	/**
	 * A student takes precedence over a teacher, and the other borrower field on currentItem is
	 * cleared so the record names only one borrower.
	 */
	public void create() {
		List<BookLibrary> bookLibs = new ArrayList<BookLibrary>();
		if (student != null) {
			bookLibs = booklibraryJpa.findIssuedBooksByStudent(student);
			currentItem.setStudent(student);
			currentItem.setTeachers(null);
		} else if (teachers != null) {
			bookLibs = booklibraryJpa.findIssuedBooksByTeachers(teachers);
			currentItem.setStudent(null);
			currentItem.setTeachers(teachers);
		}
        // A borrower already holding exactly the limit gets an error and nothing is issued; e.g.
        // with a limit of 3 and 3 held books. Other counts go on to the withinLimit check below.
        Integer bookLimit=booklimitJpa.findABookLimit();
        if(bookLimit!=null && bookLimit==bookLibs.size()){
			   JSFHelper.addErrorMessage("BookLimit Exceeded. New Book Cannot be Issued");
        }
            else{
    		// Due date is issuedOn plus duration days, e.g. issued Mon Mar 01 2021 with a duration
    		// of 14 gives Mon Mar 15 2021; with no duration the due date equals the issue date.
    		// issuedOn must be set, which loadInfo and reset do.
    		Date issuedTillDate = new Date();
    		Calendar issuedOnCalendar = Calendar.getInstance();
    		Calendar issuedTillCalendar = Calendar.getInstance();
			Date issuedOnDate = currentItem.getIssuedOn();
            issuedOnCalendar.setTime(issuedOnDate);
            issuedTillCalendar.setTime(issuedOnDate);
            if(duration!=null){
            issuedTillCalendar.add(Calendar.DATE, duration);
            }
            log.debug("--updateIssuedTill------issuedTillCalendar---"+ issuedTillCalendar);
            issuedTillDate=issuedTillCalendar.getTime();
            log.debug("--updateIssuedTill------issuedTillDate---"+ issuedTillDate );
            currentItem.setIssuedTill(issuedTillDate);
            if (bookList != null) {
                if (bookList.size() > 0) {
                    List<Book> selBookList = new ArrayList<Book>();
                    // Every listed book needs an entry in bookSelected; loadInfo, findBookById,
                    // updateStockDetailsByBarcode and addABook each add one.
                    for (Book dataItem : bookList) {
                        if (bookSelected.get(dataItem.getId())) {
                            selBookList.add(dataItem);
                        }
                    }
                    log.debug("Selected bookList:" + selBookList);
                    // Books are issued only when the selection, together with the books already
                    // held, fits within the configured limit.
                    if(booklimitJpa.findABookLimit()!=null){
                    	// Example: limit 5 with 2 books held allows up to 3 selected; selecting 4
                    	// gives the error below and issues none of them.
                    	boolean withinLimit=selBookList.size()+bookLibs.size()<=bookLimit;
                    	if(withinLimit){
                    		booklibraryService.IssueABook(selBookList, currentItem);
                           } else if(selBookList.size()>=1){
                    		JSFHelper.addErrorMessage("BookLimit Exceeded. New Book Cannot be Issued");
                           }
                     if(withinLimit && selBookList.size()>=1){
                		// Dates are shown as "EEE MMM dd yyyy", e.g. "Mon Mar 01 2021".
                		String newIssuedOnSubString=formatShownDate(currentItem.getIssuedOn());
                		String newIssuedTillSubString=formatShownDate(currentItem.getIssuedTill());
                            for(Book bk:selBookList){
                         log.debug(" book Stock Info: "+bookstockJpa.findBookStockByABook
            						(bk));
          	            // The stock is read after issuing; a message is shown only for books whose
          	            // available count is zero or more.
          	            if(bookstockJpa.findBookStockByABook
        						(bk).getAvailable()>=0){
            		          String message = messages.getMessage("data.BookIssued",
                                new Object[]{bk.getTitle(),newIssuedOnSubString,newIssuedTillSubString}, "Issued", null);
                                    JSFHelper.addSuccessMessage(message);

                                    // Clears the borrower, bookList and selection after a
                                    // successful issue; the loop still runs over selBookList,
                                    // which is a separate list.
                                    reset();
        	                	}

        	                }
                  	                     }
                    	           else if (selBookList.size() == 0) {

                              	        // Reached when books are listed but none is marked true.
                              	        String message = messages.getMessage("data.NoBookSelected", null, "NoBookIssued", null);
                              	    JSFHelper.addSuccessMessage(message);
                                         }
                                  }

                    else {
                        // No book limit is configured, so nothing is issued.
                        JSFHelper.addSuccessMessage("Please Enter Book Limit Details");
                          }
                } else if (bookList.size() == 0) {
                    // The desk list is empty, so there is nothing to select.
                    String message = messages.getMessage("data.BookListEmpty", null, "BookListEmpty", null);
                    JSFHelper.addSuccessMessage(message);
                }
            }
          }

    }
	/**
	 * The locale is fixed to US so day and month names do not depend on the server locale.
	 */
	private static String formatShownDate(Date date) {
		return new SimpleDateFormat("EEE MMM dd yyyy", Locale.US).format(date);
	}

	/**
	 * Recomputes the due date from the current issue date with the same arithmetic as create();
	 * with no duration it shows a message and the due date equals the issue date.
	 */
	public void updateIssuedTill() {
		Date issuedTillDate = new Date();
		Calendar issuedOnCalendar = Calendar.getInstance();
		Calendar issuedTillCalendar = Calendar.getInstance();
		Date issuedOnDate = currentItem.getIssuedOn();
		issuedOnCalendar.setTime(issuedOnDate);
		issuedTillCalendar.setTime(issuedOnDate);
		if(duration!=null){
		   issuedTillCalendar.add(Calendar.DATE,duration);
		} else{
			JSFHelper.addSuccessMessage("Please Enter The Book Limit Details");}
		log.debug("--updateIssuedTill------issuedTillCalendar---"
				+ issuedTillCalendar);
		issuedTillDate = issuedTillCalendar.getTime();
		log.debug("--updateIssuedTill------issuedTillDate---"
				+ issuedTillDate);

		currentItem.setIssuedTill(issuedTillDate);
	}

	/**
	 * Looks up the stock of the book chosen in the search form and enables adding only when more
	 * than zero copies are available; a missing stock record yields a message instead.
	 */
	public void updateStockDetails(){
		BookStock bkStock = new BookStock();
		if (newBook != null)
			newBookId = newBook.getId();
		bkStock = bookstockJpa.findBookStockByABook(newBook);

		if (bkStock != null) {
			if (bkStock.getAvailable() != null){
			  availableStock = bkStock.getAvailable();
		if(bkStock.getAvailable() > 0) {
			addBookEnabled=true;
		} }
		}
		else if ((bkStock == null) && (newBook != null)) {
			JSFHelper
					.addSuccessMessage("Please Enter The Stock Details For The Book");
		}

		else if ((bkStock == null) && (newBook == null))

	        JSFHelper.addSuccessMessage("Book is not there...!");


	}

	public void updateBookByBookId(){
	  bookService.findBook(newBookId);
	}
	
	public void findBookByReferenceId(){
	  bookService.findBookByReferenceId(newBookReferenceId);
	}

	/**
	 * A book id of 0 counts as no input and newBookId must be non-null. A found book is appended
	 * and preselected, without the stock, limit and duplicate checks of the barcode path.
	 */
	public void findBookById(){
	  if (!newBookId.equals(0)) {
          book = bookJpa.findByBookId(newBookId);
          if(book!=null){
         bookList.add(book);
         bookSelected.put(book.getId(), true);
          }
	  } else {
          JSFHelper.addErrorMessage("Please Enter any Book ID");
      }
	}

	/**
	 * Resolves a scanned barcode: reference books are refused, and other found books go through
	 * the stock and limit checks in updateStockDetailsByBarcode.
	 */
	public void findBookByBarcodeId(){
	 // scanned barcodes may carry leading zeros
	 barCodeRemoveZero = barcodeId.replaceAll("^0+", "");
		if(barCodeRemoveZero!=null){
          book = bookJpa.findBookByBarcodeId(barCodeRemoveZero);
          if(book==null){
        	  JSFHelper.addErrorMessage("Book is not present with the respective Barcode Id");
          } else if(book.isRefBook()!=true){
        	  updateStockDetailsByBarcode(book);
          } else {JSFHelper.addSuccessMessage("Reference Book " + book.getTitle()
                  + " "+ "Can Not Be Issued");	  }
		} else {
	    JSFHelper.addErrorMessage("Book is not present with the respective Barcode Id");
	   }
		// Cleared so that the stripped value does not carry over to the next scan.
		barCodeRemoveZero=null;
	}

	/**
	 * Adds a scanned book to bookList, preselected, only when copies are available, the list is
	 * below the limit and the book is not already present (by equals). With no limit configured only
	 * a message is shown.
	 */
	public void updateStockDetailsByBarcode(Book book){
		boolean isAlreadyAdded = false;
		BookStock bkStock = new BookStock();
		if (book != null)
			newBookId = book.getId();
		bkStock = bookstockJpa.findBookStockByABook(book);

		if (bkStock != null) {
		        if(bkStock.getAvailable() != null && bkStock.getAvailable() > 0) {
		        	availableStock = bkStock.getAvailable();
		         addBookEnabled=true;
		       if(booklimitJpa.findABookLimit()==null){
		    	   JSFHelper.addSuccessMessage("Please Enter Book Limit Details");
		       } else if(bookList.size()<booklimitJpa.findABookLimit()){
			for (Book bk : bookList) {
				// Duplicates are detected with Book.equals, not by id.
				if (bk.equals(book))
					isAlreadyAdded = true;
			}
			if (isAlreadyAdded) {
				JSFHelper.addSuccessMessage("Book Already added");
				return;
			}
			bookList.add(book);
			bookSelected.put(book.getId(), true);
		   }    else 
			JSFHelper.addSuccessMessage("Book Limit Reached");
		 } else
	              JSFHelper.addSuccessMessage
			             ( "Available Stock of " + book.getTitle()
			             + " Book is " +bkStock.getAvailable());
		}
		else if ((bkStock == null) && (newBook != null)) {
			JSFHelper
					.addSuccessMessage("Please Enter The Stock Details For The Book");
		}

		else if ((bkStock == null) && (newBook == null))
	        JSFHelper.addSuccessMessage("Please Select A Book");
		
	 }

	/**
	 * The borrower is set on currentItem as in create() before each selected book is handed to the
	 * service.
	 */
	public void returnBook(){
		if (student != null) {
			currentItem.setStudent(student);
			currentItem.setTeachers(null);
		} else if (teachers != null) {
			currentItem.setStudent(null);
			currentItem.setTeachers(teachers);
		}
		    if ((bookList != null) && (bookList.size() > 0)) {
			     // The selection is copied before anything is removed, so the count used for the
			     // message below reflects what was selected.
			     List<Book> selBookList = new ArrayList<Book>();
			     for (Book dataItem : bookList) {
				    if (bookSelected.get(dataItem.getId())) {
					selBookList.add(dataItem);
				     }
			     }
			log.debug("Selected Books Map:" + bookSelected);

			// Returned books are collected and removed after the loop, since removing from
			// bookList while iterating it would throw ConcurrentModificationException.
			List<Book> removeList = new ArrayList<Book>();
			for (Book dataItem : bookList) {
				if (bookSelected.get(dataItem.getId())) {
					booklibraryService.returnBook(dataItem, currentItem);
					// Dropping the selection entry keeps bookSelected matched to the books still
					// listed.
					bookSelected.remove(dataItem.getId());
					removeList.add(dataItem);
				}
			}
			bookList.removeAll(removeList);
			if(selBookList.size()>=1){
				// Same date format as in create(); only the issue date is shown.
				String newIssuedOnSubString=formatShownDate(currentItem.getIssuedOn());
			  String message = messages.getMessage("data.BookReturned",
			  new Object[] {newIssuedOnSubString}, "Returned", null);
			  JSFHelper.addSuccessMessage(message);
		    }
			else if (selBookList.size() == 0) {

	        	String message = messages.getMessage("data.NoBookSelected", null, "NoBookIssued", null);
	        	JSFHelper.addSuccessMessage(message);
				               }
			}
	}

	/**
	 * Teachers are loaded only when staff types are not enabled in the school settings; otherwise
	 * the choice list ends up empty. JobType.ALL loads every teacher of the school profile, any
	 * other type only that type, and jobType must be set in that branch.
	 */
	public void updateTeachersByType(){
		 List<Teachers> teachrs = new ArrayList<Teachers>();
	        if (!profileService.getSettings().isEnableStaffType()) {
	            if (!jobType.equals(JobType.ALL)) {
	            	teachrs = teachersJpa.findTeachersByJobType(jobType, profileService.getSchool().getProfile());
	            } else {
	            	teachrs = teachersJpa.findTeachersEntities(profileService.getSchool().getProfile());
	            }
	        }

		 teacherLists = new ArrayList<SelectItem>();
	        for (Teachers teacher : teachrs) {
	        	// Deleted teachers are left out, and each choice is labelled with the first name
	        	// only.
	        	if(!teacher.isDeleted()) {
	        		teacherLists.add(new SelectItem(teacher, teacher.getFirstName()));
	            }
	        }

	  }
	
	/**
	 * Clears only the add-book search form; availableStock becomes 0 here, whereas reset() sets it
	 * to null.
	 */
	public void rest(){
		newBook =null;
		bookcategory=null;
		availableStock = 0;
		newBookReferenceId = null;
	}

    /**
     * The student is cleared for the next borrower; an existing teacher is replaced by an empty
     * object, not by null.
     */
    public void reset() {
		  student = null;
         if (teachers != null)
            teachers = new Teachers();
		  currentItem = new BookLibrary();
		  // A fresh record starts with today as its issue date so that create() can compute a due
		  // date at once.
		  currentItem.setIssuedOn(new Date());
		  grade=new Grade();
		  bookList = new ArrayList<Book>();

		  bookSelected = new HashMap<Integer, Boolean>();
		  section=new Section();
		  issueReturnBook = false;
		  // duration is zeroed and then reloaded; if no duration is configured it ends as null.
		  duration=0;
		  updateDuration();
		  availableStock = null;
		  dueDate=null;
		  jobType = null;
		  newBookId = null;
		  barcodeId=null;

	}

	/**
	 * A category change clears the chosen book id and has BookService refresh the books for that
	 * category.
	 */
	public void updateBookName() {
		bookId = null;
		bookService.updateBookList(bookcategory);
	}
	
	/**
	 * Looks up the form's book by title and author; any lookup failure shows an error and leaves
	 * newBooks null, which leads to the search-criteria message at the end.
	 */
	public void addABook() {
		Book newBooks = new Book();

		try {
			if (newBook != null){		 
					newBooks = bookJpa.findABookByTitleAuthor(newBook);
			      	log.debug("--@-createACustomBook--@-"+newBooks.getTitle());
			}
		} catch (Exception e) {
			String message = messages.getMessage("data.AddBookError",
					new Object[] { "BookLibrary" }, "Error", null);
			JSFHelper.addErrorMessage(message);
			log.error("Book Error", e);
			newBooks = null;

		}
		
		boolean isBookAlreadyTaken = false;
		if (newBooks != null) {
			if (bookList != null) {
				// The same limit rule as the barcode path: a book may be added only while bookList
				// is shorter than the limit.
				if(booklimitJpa.findABookLimit()==null){
					JSFHelper.addSuccessMessage("Please Enter Book Limit Details");
				} else if(bookList.size()<booklimitJpa.findABookLimit()){
	            if(newBook!=null){
		        if(newBook.isRefBook()!=true) {
				for (Book bk : bookList) {
					// Duplicates are detected with Book.equals against the found book.
					if (bk.equals(newBooks))
						isBookAlreadyTaken = true;
				}
				if (isBookAlreadyTaken) {
					JSFHelper.addSuccessMessage("This Book is already issued/Selected");
				} else {
					bookList.add(newBooks);
					checkforOverDueList.put(newBooks.getId(), false);
				}
			} else if( newBook.isRefBook()==true)
                  JSFHelper.addSuccessMessage("Reference Book " + newBook.getTitle()
                          + " " + "Can Not "+ "Be Issued");
            // Shown after the add attempt when the last stock lookup found no copies; it does not
            // undo the add.
            if(availableStock==0){
            	 JSFHelper.addSuccessMessage( "Available Stock of " + newBook.getTitle()
    		             + " Book is " +availableStock);
            }
	                  } else   {
                 JSFHelper.addSuccessMessage("No Books Have Been Selected To Add");   }
	                 }
				else
					   JSFHelper.addSuccessMessage
					                      ("BookLimit Exceeded. New Book Cannot be Issued");
								 }
			else {
				// With no list yet a new one is started with the found book, and no limit or
				// duplicate check is applied.
				bookList = new ArrayList<Book>();
				if(newBook.isRefBook()!=true) {
					bookList.add(newBooks);
					checkforOverDueList.put(newBooks.getId(), false);
				  	} else if(newBook.isRefBook()==true)
                       JSFHelper.addSuccessMessage("Reference Book " + newBook
                          + " " + "Can Not "+ "Be Issued");
				  }
			   // Runs for every found book, including duplicates and reference books, so each
			   // found book is marked as selected.
			   bookSelected.put(newBooks.getId(), true);
		} else {
			JSFHelper.addSuccessMessage("Please Enter Proper Search Criteria For Book");
		}
		// Forces a new stock lookup before the next add.
		addBookEnabled = false;
	}
   
	/**
	 * Rebuilds the desk for the current borrower: bookList holds only held books, each mapped to
	 * false in bookSelected so that neither create() nor returnBook() acts on them until they are
	 * selected.
	 */
	public void loadInfo() {

		List<BookLibrary> bookLibs = new ArrayList<BookLibrary>();
		bookList = new ArrayList<Book>();
		// The duration is reloaded so a changed configuration applies to this borrower.
		duration = booklimitJpa.findABookDuration();
        currentItem.setIssuedOn(new Date());

		if (student != null) {
			bookLibs = booklibraryJpa.findIssuedBooksByStudent(student);
		} else if (teachers != null) {
			bookLibs = booklibraryJpa.findIssuedBooksByTeachers(teachers);
		} 
		log.debug("Issued Books:" + bookLibs);
		if (bookLibs != null) {
			if (bookLibs.size() != 0) {
				dueDate = new ArrayList<Date>(bookLibs.size());
				checkforOverDueList = new HashMap<Integer, Boolean>();
				for (BookLibrary bkLibrary : bookLibs) {
					bookList.add(bkLibrary.getBook());
					if (bkLibrary.getIssuedTill() != null) {
						dueDate.add(bkLibrary.getIssuedTill());
	                  Date currentDate = new Date();
						// Example: with now at Mar 10 10:00, a due date of Mar 10 09:00 maps to
						// true and one of Mar 11 maps to false.
						if (bkLibrary.getIssuedTill().before(currentDate)
								|| (bkLibrary.getIssuedTill().equals(currentDate))) {
							checkforOverDueList.put(bkLibrary.getBook().getId(), true);
						}
						if (bkLibrary.getIssuedTill().after(currentDate)) {
					      checkforOverDueList.put(bkLibrary.getBook().getId(), false);
						}

						Calendar issuedTill=Calendar.getInstance();
						issuedTill.setTime(bkLibrary.getIssuedTill());

						Calendar issuedOn=Calendar.getInstance();
						issuedOn.setTime(currentItem.getIssuedOn());

						// Messages compare calendar days with the issue date, not instants: a due
						// date on an earlier day gives "Exceeds the Due Date", and any time on the
						// same day gives "Today is ... Due Date".
						boolean dueToday=DateUtils.isSameDay(issuedTill, issuedOn);
						if(issuedTill.before(issuedOn) && !dueToday){
						 JSFHelper.addSuccessMessage(bkLibrary.getBook().getTitle()
								+ " Book Exceeds the Due Date");
						}
					    else if(dueToday){
					     JSFHelper.addSuccessMessage("Today is "+ bkLibrary.getBook().getTitle()
								+" Book's Due Date");
					    }

					}
					bookSelected.put(bkLibrary.getBook().getId(), false);
					issueReturnBook = false;
				}
			} else {
				// Marks a borrower who holds nothing; the lists from a previous borrower are not
				// rebuilt in this case.
				issueReturnBook = true;
			}

		}
	}

	/**
	 * Fills the template /scripts/pendingBookDetails.xls with bookReturnList, profileService under
	 * the name "school", and the grade and section names from the settings, and writes the sheet
	 * to the HTTP response.
	 */
	public void pendingBookDetailsXlsReport() throws IOException,
			ParsePropertyException, InvalidFormatException {
		Map<String, Object> beans = new HashMap<String, Object>();
		beans.put("bookReturnList", bookReturnList);
		beans.put("school", profileService);
		beans.put("grade", profileService.getSettings().getGradeName());
		beans.put("section", profileService.getSettings().getSectionName());

		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", "inline;filename="
				+ pendingBookDetailsFileName);
		transformer.transformXLS(JSFHelper.getServletContext().getRealPath(
				"/scripts/" + pendingBookDetailsFileName), beans, resp
				.getOutputStream());
		// Marks the response as complete so that JSF does not render a page after the written
		// sheet.
		faces.responseComplete();
	}

	public BookLibrary getCurrentItem() {
		return currentItem;
	}


	public void setCurrentItem(BookLibrary currentItem) {
		this.currentItem = currentItem;
	}


	public int getRows() {
		return rows;
	}


	public void setRows(int rows) {
		this.rows = rows;
	}



	public boolean getEditItem() {
		return editItem;
	}

	public void setEditItem(boolean editItem) {
		// Leaving edit mode discards the record being edited and starts from an empty one.
		if (!editItem)
			currentItem = new BookLibrary();
		this.editItem = editItem;
	}

		public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	/**
	 * This pair and getBooklibraryList/setBooklibraryList read and write the same field.
	 */
	public List<BookLibrary> getBookLibraryList() {
		return booklibraryList;
	}

	public void setBookLibraryList(List<BookLibrary> booklibraryList) {
		this.booklibraryList = booklibraryList;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	/**
	 * setBooklibraryJpa below sets the same field.
	 */
	public void setBookLibraryJpa(BookLibraryDao booklibraryJpa) {
		this.booklibraryJpa = booklibraryJpa;
	}

	public Student getStudent() {
		return student;
	}

	public void setStudent(Student student) {
		this.student = student;
	}

	public Grade getGrade() {
		return grade;
	}

	public void setGrade(Grade grade) {
		this.grade = grade;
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

	public Integer getNoOfDays() {
		return noOfDays;
	}

	public void setNoOfDays(Integer noOfDays) {
		this.noOfDays = noOfDays;
	}

	public List<Book> getBookList() {
		return bookList;
	}

	public void setBookList(List<Book> bookList) {
		this.bookList = bookList;
	}

	public BookCategory getBookcategory() {
		return bookcategory;
	}

	public void setBookcategory(BookCategory bookcategory) {
		this.bookcategory = bookcategory;
	}

	public void setBookJpa(BookDao bookJpa) {
		this.bookJpa = bookJpa;
	}

	public Map<Integer, Boolean> getBookSelected() {
		return bookSelected;
	}

	public void setBookSelected(Map<Integer, Boolean> bookSelected) {
		this.bookSelected = bookSelected;
	}

	/**
	 * Gives the category and book selections empty objects rather than null.
	 */
	public void resetCategory() {
		bookcategory = new BookCategory();
		book = new Book();
	}

	public Integer getBookId() {
		return bookId;
	}

	public void setBookId(Integer bookId) {
		this.bookId = bookId;
	}

	public Book getBook() {
		return book;
	}

	public void setBook(Book book) {
		this.book = book;
	}

	public List<Book> getNewBookList() {
		return newBookList;
	}

	public void setNewBookList(List<Book> newBookList) {
		this.newBookList = newBookList;
	}

	public void setBookService(BookService bookService) {
		this.bookService = bookService;
	}

	public void setBooklibraryService(BookLibraryService booklibraryService) {
		this.booklibraryService = booklibraryService;
	}

	public Book getNewBook() {
		return newBook;
	}

	public void setNewBook(Book newBook) {
		this.newBook = newBook;
	}

	public Grade getNewGrade() {
		return newGrade;
	}

	public void setNewGrade(Grade newGrade) {
		this.newGrade = newGrade;
	}

	public Section getSection() {
		return section;
	}

	public void setSection(Section section) {
		this.section = section;
	}

	public boolean isSectionReset() {
		return sectionReset;
	}

	public void setSectionReset(boolean sectionReset) {
		this.sectionReset = sectionReset;
	}

	public void setGradeSubjectsJpa(GradeSubjectsDao gradeSubjectsJpa) {
		this.gradeSubjectsJpa = gradeSubjectsJpa;
	}

	public boolean isIssueReturnBook() {
		return issueReturnBook;
	}

	public void setIssueReturnBook(boolean issueReturnBook) {
		this.issueReturnBook = issueReturnBook;
	}

	public Integer getDuration() {
		return duration;
	}

	public void setDuration(Integer duration) {
		this.duration = duration;
	}

	public void setBooklimitJpa(BookLimitDao booklimitJpa) {
		this.booklimitJpa = booklimitJpa;
	}

	public List<Date> getDueDate() {
		return dueDate;
	}

	public void setDueDate(List<Date> dueDate) {
		this.dueDate = dueDate;
	}

	public void setBookstockJpa(BookStockDao bookstockJpa) {
		this.bookstockJpa = bookstockJpa;
	}

	public Integer getAvailableStock() {
		return availableStock;
	}

	public void setAvailableStock(Integer availableStock) {
		this.availableStock = availableStock;
	}

	public boolean isAddBookEnabled() {
		return addBookEnabled;
	}

	public void setAddBookEnabled(boolean addBookEnabled) {
		this.addBookEnabled = addBookEnabled;
	}

	public Integer getNewBookId() {
		return newBookId;
	}

	public void setNewBookId(Integer newBookId) {
		this.newBookId = newBookId;
	}

	public boolean isCheckforOverDue() {
		return checkforOverDue;
	}

	public void setCheckforOverDue(boolean checkforOverDue) {
		this.checkforOverDue = checkforOverDue;
	}

	public Map<Integer, Boolean> getCheckforOverDueList() {
		return checkforOverDueList;
	}

	public void setCheckforOverDueList(Map<Integer, Boolean> checkforOverDueList) {
		this.checkforOverDueList = checkforOverDueList;
	}

	public ProfileService getProfileService() {
		return profileService;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	public List<BookLibrary> getBookReturnList() {
		return bookReturnList;
	}

	public void setBookReturnList(List<BookLibrary> bookReturnList) {
		this.bookReturnList = bookReturnList;
	}

	public String getBarcodeId() {
		return barcodeId;
	}

	public void setBarcodeId(String barcodeId) {
		this.barcodeId = barcodeId;
	}

	public Teachers getTeachers() {
		return teachers;
	}

	public void setTeachers(Teachers teachers) {
		this.teachers = teachers;
	}

	

	public JobType getJobType() {
		return jobType;
	}

	public void setJobType(JobType jobType) {
		this.jobType = jobType;
	}

	public String getNewBookReferenceId() {
		return newBookReferenceId;
	}

	public void setNewBookReferenceId(String newBookReferenceId) {
		this.newBookReferenceId = newBookReferenceId;
	}

	public void setTeachersJpa(TeachersDao teachersJpa) {
		this.teachersJpa = teachersJpa;
	}

	public List<SelectItem> getTeacherLists() {
		return teacherLists;
	}

	public void setTeacherLists(List<SelectItem> teacherLists) {
		this.teacherLists = teacherLists;
	}
	
}
