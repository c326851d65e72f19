/*
 * Drives the library screens of the running web program through HtmlUnit, acting as the
 * administrator on form fields addressed by ids of the form "form:field". Each test gets a fresh
 * browser with JavaScript off and a tag taken from System.nanoTime, and it appends that tag to
 * every name it types so that rows left by earlier runs never match its checks. The static helpers
 * build on each other. open logs in and follows a menu entry, type, choose and press act on the
 * page, and addBook, issue and ensureALimit chain those steps into whole workflows. Some results
 * are checked straight in the database through count and SQL helpers of the sibling test classes.
 * Inside a test the calls must follow the screen's order (load a borrower, add a book, then
 * issue), because each press returns the page that the next step works on.
 */
package com.sysabex.sisadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlPage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The library screens, driven through the running program as the administrator.
 */
public class LibraryScreensTest {

    /**
     * Created in openBrowser and closed in closeBrowser, so no cookies or login carry over from
     * one test to the next.
     */
    private WebClient browser;
    /**
     * JUnit 4 makes a new instance for each test method, so each test gets its own tag, e.g.
     * "T812345678901", giving names like "bookAuthorT812345678901".
     */
    private final String tag = "T" + System.nanoTime();

    @Before
    public void openBrowser() {
        browser = new WebClient();
        // With scripts off, command links do nothing by themselves; press posts their forms
        // instead.
        browser.getOptions().setJavaScriptEnabled(false);
        // An error status from the server throws at once, so a test fails on the request and never
        // asserts against an error page.
        browser.getOptions().setThrowExceptionOnFailingStatusCode(true);
    }

    @After
    public void closeBrowser() {
        // Runs after every test, failed or not, releasing the browser's windows.
        browser.close();
    }

    /** Logs in as admin and opens a screen through its menu entry. */
    static HtmlPage open(WebClient browser, String menuId) throws Exception {
        // Every call logs in again, so a screen is always reached from a fresh home page and never
        // from the state of the previous screen.
        HtmlPage home = LoginScreenTest.login(browser, "admin", "admin");
        // Menu entries all live in the form "menuForm", so their ids carry that prefix.
        return press(home, "menuForm:" + menuId);
    }

    /**
     * getElementById gives null for an unknown id, so a wrong id ends in a NullPointerException; a
     * non-input element ends in a ClassCastException.
     */
    static void type(HtmlPage page, String id, String value) {
        ((org.htmlunit.html.HtmlInput) page.getElementById(id)).setValue(value);
    }

    /**
     * Presses a button, or follows a command link as its script would (JavaScript is off): the
     * link's form is posted with the parameters the link's onclick names.
     */
    static <P extends org.htmlunit.Page> P press(HtmlPage page, String id) throws Exception {
        // getHtmlElementById throws when the id is absent, so a missing button fails loudly; the
        // generic result lets a caller take either an HtmlPage or a download, as xlsText does.
        return FeeScreensTest.click(page.getHtmlElementById(id));
    }

    @Test
    public void authorsCategoriesLocationsPublishersVendorsAreAddedAndListed() throws Exception {
        // Each pair holds the menu entry id and the id of the form it opens; the typed name is the
        // menu id plus the tag.
        String[][] screens = {
            {"bookAuthor", "bookAuthorForm"}, {"bookCategory", "bookCategoryForm"},
            {"bookLocation", "bookLocationForm"}, {"bookPublisher", "bookPublisherForm"},
            {"bookVendor", "bookVendorForm"}};
        for (String[] s : screens) {
            HtmlPage page = open(browser, s[0]);
            type(page, s[1] + ":name", s[0] + tag);
            page = press(page, s[1] + ":create");
            // On failure the whole page text is shown, which includes any error message the screen
            // printed.
            assertTrue(s[0] + ": " + page.asNormalizedText(),
                    page.getElementById(s[1] + ":list").asNormalizedText().contains(s[0] + tag));
        }
    }

    @Test
    public void anAuthorIsEditedAndFoundByName() throws Exception {
        HtmlPage page = open(browser, "bookAuthor");
        type(page, "bookAuthorForm:name", "Old" + tag);
        page = press(page, "bookAuthorForm:create");
        // Opening the row for edit has to load its name into the form, and the assertion on the
        // next line checks exactly that.
        page = clickRowLink(page, "bookAuthorForm:list", "Old" + tag, "edit");
        assertEquals("Old" + tag, ((org.htmlunit.html.HtmlInput) page.getElementById("bookAuthorForm:name")).getValue());
        type(page, "bookAuthorForm:name", "New" + tag);
        page = press(page, "bookAuthorForm:update");
        // The search field is separate from the name field; the list must show the new name and
        // not the old one, which proves the update replaced the record instead of adding a second
        // one.
        type(page, "bookAuthorForm:authorName", "New" + tag);
        page = press(page, "bookAuthorForm:search");
        String list = page.getElementById("bookAuthorForm:list").asNormalizedText();
        assertTrue(list, list.contains("New" + tag));
        assertTrue(list, !list.contains("Old" + tag));
    }

    /**
     * Selects by option value, not by visible label, so callers pass ids such as a staff id or
     * grade id.
     */
    static void choose(HtmlPage page, String id, String value) {
        ((org.htmlunit.html.HtmlSelect) page.getElementById(id)).setSelectedAttribute(value, true);
    }

    static String text(HtmlPage page, String id) {
        return page.getElementById(id).asNormalizedText();
    }

    /** Reads a downloaded xls into text, a line per row and a tab between cells. */
    static String xlsText(org.htmlunit.Page download) throws Exception {
        // A download of any other type fails here, before the workbook parser sees it.
        assertEquals("application/vnd.ms-excel", download.getWebResponse().getContentType());
        StringBuilder sb = new StringBuilder();
        try (java.io.InputStream in = download.getWebResponse().getContentAsStream()) {
            // WorkbookFactory detects the workbook format from the stream itself.
            org.apache.poi.ss.usermodel.Workbook wb = org.apache.poi.ss.usermodel.WorkbookFactory.create(in);
            // Only the first sheet is read, and POI's iterators skip rows and cells that are not
            // physically present, so gaps do not become empty lines or tabs.
            for (org.apache.poi.ss.usermodel.Row row : wb.getSheetAt(0)) {
                for (org.apache.poi.ss.usermodel.Cell cell : row) {
                    // DataFormatter renders each cell as it would display, so numbers come out as
                    // text. Every cell, the last included, is followed by a tab: a row "A","B"
                    // becomes "A\tB\t\n".
                    sb.append(new org.apache.poi.ss.usermodel.DataFormatter().formatCellValue(cell)).append('\t');
                }
                sb.append('\n');
            }
        }
        return sb.toString();
    }

    @Test
    public void limitsAreSaved() throws Exception {
        HtmlPage page = open(browser, "bookLimit");
        // A value that changes from run to run so this run's row can be told apart; e.g. a
        // nanoTime ending in 1234 gives 1234 % 900 = 334, and adding 100 gives 434 days.
        int days = (int) (System.nanoTime() % 900) + 100;
        type(page, "bookLimitForm:limit", "3");
        type(page, "bookLimitForm:duration", String.valueOf(days));
        page = press(page, "bookLimitForm:create");
        assertTrue(page.asNormalizedText(), text(page, "bookLimitForm:list").contains(String.valueOf(days)));
    }

    @Test
    public void booksAreAddedForARangeOfAccessionNumbers() throws Exception {
        // Nine-digit numbers that vary per run, e.g. a remainder of 23456789 gives 123456789; the
        // largest start, 899999999, still leaves from + 2 at nine digits.
        int from = 100000000 + (int) (System.nanoTime() % 800000000L);
        // setOption returns the previous value, which the finally block puts back so other tests
        // see the setting as it was.
        boolean was = SettingsScreensTest.setOption("enableMultiAccessionCreate", true);
        try {
            HtmlPage page = open(browser, "book");
            // a single number (To left empty) is added as one book
            type(page, "bookForm:title", "Range" + tag);
            // from + 1 is taken first, so the later range from..from + 2 contains a number that
            // already exists.
            type(page, "bookForm:fromAccessionNo", String.valueOf(from + 1));
            page = press(page, "bookForm:create");
            assertTrue(page.asNormalizedText(), text(page, "bookForm:msgs").contains("Books Added Successfully"));
            // a range running backwards is refused
            type(page, "bookForm:title", "Range" + tag);
            type(page, "bookForm:fromAccessionNo", String.valueOf(from + 2));
            // To (from) is below From (from + 2), which the screen must reject.
            type(page, "bookForm:toAccessionNo", String.valueOf(from));
            page = press(page, "bookForm:create");
            assertTrue(page.asNormalizedText(), text(page, "bookForm:msgs").contains("cannot be greater"));
            // the range adds a book per number; the number already taken is skipped
            type(page, "bookForm:title", "Range" + tag);
            // Three numbers, one of them taken; exactly three books with this title must exist
            // afterwards, so from + 1 must not be added twice.
            type(page, "bookForm:fromAccessionNo", String.valueOf(from));
            type(page, "bookForm:toAccessionNo", String.valueOf(from + 2));
            page = press(page, "bookForm:create");
            assertTrue(page.asNormalizedText(), text(page, "bookForm:msgs").contains("Books Added Successfully"));

            choose(page, "bookForm:filterType", "BOOKNAME");
            // The filter choice is posted before the name field is used, so the search runs with
            // the book-name filter in effect.
            page = press(page, "bookForm:chooseFilter");
            type(page, "bookForm:bookName", "Range" + tag);
            page = press(page, "bookForm:search");
            org.htmlunit.html.HtmlTable table = (org.htmlunit.html.HtmlTable) page.getElementById("bookForm:list");
            java.util.List<String> numbers = new java.util.ArrayList<>();
            // Only the first table body is read, which leaves out header rows; every row must
            // carry this run's title.
            for (org.htmlunit.html.HtmlTableRow row : table.getBodies().get(0).getRows()) {
                assertTrue(row.asNormalizedText(), row.asNormalizedText().contains("Range" + tag));
                // Column 3 holds the accession number, and the next check requires column 2, the
                // reference number, to equal it.
                numbers.add(row.getCell(3).asNormalizedText());
                // reference no and accession no are the same number
                assertEquals(row.getCell(2).asNormalizedText(), row.getCell(3).asNormalizedText());
            }
            // All three numbers have nine digits, so string order is numeric order and the sorted
            // list must read from, from + 1, from + 2.
            java.util.Collections.sort(numbers);
            assertEquals(java.util.Arrays.asList(String.valueOf(from), String.valueOf(from + 1), String.valueOf(from + 2)), numbers);
        } finally {
            // Restored even when an assertion above fails.
            SettingsScreensTest.setOption("enableMultiAccessionCreate", was);
        }
    }

    @Test
    public void aBookIsAddedWithItsBarcodeFoundAndExported() throws Exception {
        HtmlPage page = open(browser, "book");
        type(page, "bookForm:title", "Title" + tag);
        type(page, "bookForm:referenceNo", "R" + tag);
        page = press(page, "bookForm:create");
        String list = text(page, "bookForm:list");
        assertTrue(page.asNormalizedText(), list.contains("Title" + tag));
        // the barcode is the book's id
        String id = page.getElementById("bookForm:list:0:id").asNormalizedText();
        assertEquals(id, text(page, "bookForm:list:0:barcodeId"));

        choose(page, "bookForm:filterType", "BOOKNAME");
        page = press(page, "bookForm:chooseFilter");
        type(page, "bookForm:bookName", "Title" + tag);
        page = press(page, "bookForm:search");
        assertTrue(text(page, "bookForm:list").contains("R" + tag));

        type(page, "bookForm:barcodeId", id);
        // The barcode search finds the book by the id read from the list.
        page = press(page, "bookForm:searchBarcode");
        assertTrue(text(page, "bookForm:list").contains("Title" + tag));

        // The export button answers with a download rather than an HTML page, which press's
        // generic result allows.
        String xls = xlsText(press(page, "bookForm:xls"));
        assertTrue(xls, xls.contains("Title" + tag));

        // After the edit, searching by the same barcode must show the new title, so the update
        // kept the book's id.
        page = press(page, "bookForm:list:0:edit");
        type(page, "bookForm:title", "Edited" + tag);
        page = press(page, "bookForm:update");
        type(page, "bookForm:barcodeId", id);
        page = press(page, "bookForm:searchBarcode");
        assertTrue(text(page, "bookForm:list"), text(page, "bookForm:list").contains("Edited" + tag));
    }

    /** Adds one book through the book screen and returns its id (which is also its barcode). */
    static String addBook(WebClient browser, String title) throws Exception {
        // a full catalogue entry: the counter finds a returned book by all of these
        String[][] masters = {{"bookAuthor", "bookAuthorForm", "author"},
            {"bookPublisher", "bookPublisherForm", "publisher"}, {"bookCategory", "bookCategoryForm", "bookcategory"}};
        // Each master name is its kind plus the title, e.g. "author" plus the title, so every book
        // gets its own author, publisher and category.
        for (String[] m : masters) {
            HtmlPage page = open(browser, m[0]);
            type(page, m[1] + ":name", m[2] + title);
            press(page, m[1] + ":create");
        }
        HtmlPage page = open(browser, "book");
        type(page, "bookForm:title", title);
        type(page, "bookForm:referenceNo", "R" + title);
        type(page, "bookForm:year", "2020");
        for (String[] m : masters) {
            // The form's fields are named after the same kinds, so "bookForm:author" gets the
            // author created above.
            FeeScreensTest.select(page, "bookForm:" + m[2], m[2] + title);
        }
        page = press(page, "bookForm:create");
        assertTrue(page.asNormalizedText(), text(page, "bookForm:list").contains(title));
        // Read from the first row, as the other tests do after a create.
        return text(page, "bookForm:list:0:id");
    }

    /** The book stock screen with the book found by its barcode. */
    static HtmlPage stockOf(WebClient browser, String id) throws Exception {
        // The stock list is filtered to the one book whose barcode is typed.
        HtmlPage page = open(browser, "bookStock");
        type(page, "bookStockForm:barcodeId", id);
        return press(page, "bookStockForm:search");
    }

    @Test
    public void aPurchaseRaisesTheStockOfABook() throws Exception {
        String id = addBook(browser, "Stock" + tag);
        HtmlPage page = stockOf(browser, id);
        // A newly added book starts with a quantity of 1.
        assertEquals("1", text(page, "bookStockForm:stockList:0:quantity"));
        page = press(page, "bookStockForm:stockList:0:select");
        // An empty new-stock value is refused, and the quantity is checked to still be 1.
        type(page, "bookPurchaseForm:newStock", "");
        page = press(page, "bookPurchaseForm:purchase");
        assertTrue(page.asNormalizedText(), page.asNormalizedText().contains("New stock value cannot be empty"));
        assertEquals("1", text(page, "bookPurchaseForm:stockQuantity"));
        // Buying 2 more on top of 1 must give 3, both in quantity and in available copies.
        type(page, "bookPurchaseForm:newStock", "2");
        type(page, "bookPurchaseForm:price", "150");
        type(page, "bookPurchaseForm:purchaseDate", "01/06/2026");
        page = press(page, "bookPurchaseForm:purchase");
        assertEquals(page.asNormalizedText(), "3", text(page, "bookPurchaseForm:stockQuantity"));
        assertEquals("3", text(page, "bookPurchaseForm:stockAvailable"));
        // The stock search button is still on the purchase page, and the stock list must now show
        // 3 as well.
        page = press(page, "bookStockForm:search");
        assertEquals("3", text(page, "bookStockForm:stockList:0:quantity"));
    }

    @Test
    public void deletingAPurchaseTakesItsCopiesOffTheStockAgain() throws Exception {
        String id = addBook(browser, "Undo" + tag);
        HtmlPage page = press(stockOf(browser, id), "bookStockForm:stockList:0:select");
        // 1 copy plus 3 bought gives the 4 checked below.
        type(page, "bookPurchaseForm:newStock", "3");
        type(page, "bookPurchaseForm:purchaseDate", "01/06/2026");
        page = press(page, "bookPurchaseForm:purchase");
        assertEquals(page.asNormalizedText(), "4", text(page, "bookPurchaseForm:stockQuantity"));
        // The purchase row is found by its date; once it is deleted, quantity and availability
        // must both drop back to 1.
        page = clickRowLink(page, "bookPurchaseForm:purchaseList", "01/06/2026", "delete");
        assertEquals(1, InventoryScreensTest.count("SELECT COUNT(*) FROM bookstock WHERE BOOK_BOOK_ID = ? AND QUANTITY = 1 AND AVAILABLE = 1", id));
    }

    @Test
    public void aBookWithoutPublisherOrYearIsReturnedAndBackInStock() throws Exception {
        // Issuing fails without a book limit, so one is made first if none exists.
        ensureALimit(browser);
        String pupil = String.valueOf(insertStudent("Back" + tag));
        HtmlPage page = open(browser, "book");
        type(page, "bookForm:title", "Bare" + tag);
        // Only a title is set, so the book has no publisher or year, unlike those from addBook.
        String id = text(press(page, "bookForm:create"), "bookForm:list:0:id");
        // After the issue the pupil's books are loaded again and the first one is ticked for
        // return.
        page = issue(open(browser, "bookLibrary"), pupil, id);
        type(page, "libraryForm:student", pupil);
        page = press(page, "libraryForm:loadInfo");
        ((org.htmlunit.html.HtmlCheckBoxInput) page.getElementById("libraryForm:bookList:0:selected")).setChecked(true);
        page = press(page, "libraryForm:return");
        // The loan must carry a return date, and the stock must show every copy available again.
        assertEquals(1, InventoryScreensTest.count("SELECT COUNT(*) FROM book_library WHERE BOOK_BOOK_ID = ? AND RETURNEDDATE IS NOT NULL", id));
        assertEquals(1, InventoryScreensTest.count("SELECT COUNT(*) FROM bookstock WHERE BOOK_BOOK_ID = ? AND AVAILABLE = QUANTITY", id));
    }

    @Test
    public void aBookIsIssuedToAStaffMemberListedAsPendingAndReturned() throws Exception {
        ensureALimit(browser);
        String staffId = StaffScreensTest.staffId(
                StaffScreensTest.addStaff(browser, "Reader" + tag, "LIBRARIAN", "1000"), "Reader" + tag);
        String bookId = addBook(browser, "Lent" + tag);

        HtmlPage page = open(browser, "bookLibrary");
        choose(page, "libraryForm:jobType", "LIBRARIAN");
        // Pressing staff after choosing the job type fills the teachers list that the next line
        // picks from.
        page = press(page, "libraryForm:staff");
        choose(page, "libraryForm:teachers", staffId);
        page = press(page, "libraryForm:loadInfo");
        // Leading zeros are put in front of the id, and the book must still be found; e.g. id 57
        // is typed as "00057".
        type(page, "libraryForm:barcodeId", "000" + bookId);
        page = press(page, "libraryForm:addByBarcode");
        assertTrue(page.asNormalizedText(), text(page, "libraryForm:bookList").contains("Lent" + tag));
        // An issue date long past puts the due date in the past, so the loan shows as overdue
        // below.
        type(page, "libraryForm:issuedOn", "01/01/2020");
        page = press(page, "libraryForm:issue");
        assertTrue(page.asNormalizedText(), text(page, "libraryForm:msgs").contains("issued on"));

        // the staff member now holds the book, overdue since its due date has passed
        choose(page, "libraryForm:teachers", staffId);
        page = press(page, "libraryForm:loadInfo");
        assertTrue(page.asNormalizedText(), text(page, "libraryForm:bookList").contains("Lent" + tag));
        assertTrue(text(page, "libraryForm:bookList").contains("overdue"));

        HtmlPage pending = open(browser, "pendingBookLibrary");
        choose(pending, "pendingForm:jobType", "LIBRARIAN");
        pending = press(pending, "pendingForm:loadInfo");
        // The pending screen, filtered by job type, must list the staff member's loan.
        assertTrue(pending.asNormalizedText(), text(pending, "pendingForm:list").contains("Lent" + tag));
        // The staff export must hold both the book title and the borrower's name.
        String xls = xlsText(press(pending, "pendingForm:staffXls"));
        assertTrue(xls, xls.contains("Lent" + tag) && xls.contains("Reader" + tag));

        page = open(browser, "bookLibrary");
        choose(page, "libraryForm:teachers", staffId);
        page = press(page, "libraryForm:loadInfo");
        ((org.htmlunit.html.HtmlCheckBoxInput) page.getElementById("libraryForm:bookList:0:selected")).setChecked(true);
        page = press(page, "libraryForm:return");
        choose(page, "libraryForm:teachers", staffId);
        page = press(page, "libraryForm:loadInfo");
        // Once returned, the book no longer appears among the staff member's books.
        assertTrue(page.asNormalizedText(), !text(page, "libraryForm:bookList").contains("Lent" + tag));
    }

    @Test
    public void afterAPupilsReturnAStaffIssueAndReturnNameOnlyTheStaffMember() throws Exception {
        ensureALimit(browser);
        String pupil = String.valueOf(insertStudent("Returner" + tag));
        String staffId = StaffScreensTest.staffId(
                StaffScreensTest.addStaff(browser, "Borrower" + tag, "LIBRARIAN", "1000"), "Borrower" + tag);
        // Two bare books titled "Turn0" and "Turn1" plus the tag: the first goes to the pupil, the
        // second to the staff member.
        String[] books = new String[2];
        for (int i = 0; i < 2; i++) {
            HtmlPage page = open(browser, "book");
            type(page, "bookForm:title", "Turn" + i + tag);
            books[i] = text(press(page, "bookForm:create"), "bookForm:list:0:id");
        }
        HtmlPage page = issue(open(browser, "bookLibrary"), pupil, books[0]);
        type(page, "libraryForm:student", pupil);
        page = press(page, "libraryForm:loadInfo");
        ((org.htmlunit.html.HtmlCheckBoxInput) page.getElementById("libraryForm:bookList:0:selected")).setChecked(true);
        page = press(page, "libraryForm:return");
        // the same session issues to a staff member
        type(page, "libraryForm:student", "");
        choose(page, "libraryForm:jobType", "LIBRARIAN");
        page = press(page, "libraryForm:staff");
        choose(page, "libraryForm:teachers", staffId);
        type(page, "libraryForm:barcodeId", books[1]);
        page = press(page, "libraryForm:addByBarcode");
        type(page, "libraryForm:issuedOn", "01/02/2026");
        page = press(page, "libraryForm:issue");
        // A staff loan is stored with no student, and exactly one such record must exist for the
        // second book.
        assertEquals(1, InventoryScreensTest.count("SELECT COUNT(*) FROM book_library WHERE BOOK_BOOK_ID = ? AND STUDENT_student_id IS NULL", books[1]));
        // a Return pressed for the pupil, then the staff member's return
        type(page, "libraryForm:student", pupil);
        // Return is pressed with the pupil typed and nothing ticked; the staff member's return
        // that follows must still go through.
        page = press(page, "libraryForm:return");
        type(page, "libraryForm:student", "");
        choose(page, "libraryForm:teachers", staffId);
        page = press(page, "libraryForm:loadInfo");
        ((org.htmlunit.html.HtmlCheckBoxInput) page.getElementById("libraryForm:bookList:0:selected")).setChecked(true);
        press(page, "libraryForm:return");
        // Exactly one returned loan must exist for the staff member's book.
        assertEquals(1, InventoryScreensTest.count("SELECT COUNT(*) FROM book_library WHERE BOOK_BOOK_ID = ? AND RETURNEDDATE IS NOT NULL", books[1]));
    }

    /** The counter needs a book limit (the first one saved governs): one is made when there is none. */
    static void ensureALimit(WebClient browser) throws Exception {
        HtmlPage limits = open(browser, "bookLimit");
        // No limit cell in the first row means no limit exists yet; an existing limit is left
        // alone.
        if (limits.getElementById("bookLimitForm:list:0:limit") == null) {
            // Three books for 14 days.
            type(limits, "bookLimitForm:limit", "3");
            type(limits, "bookLimitForm:duration", "14");
            press(limits, "bookLimitForm:create");
        }
    }

    /** A pupil made in the database (the student screen is another module's); returns the id. */
    static int insertStudent(String firstName) throws Exception {
        return insertStudent(firstName, null, null);
    }

    /** The same, in a class and section. */
    static int insertStudent(String firstName, Integer gradeId, Integer sectionId) throws Exception {
        // The id comes from FeeScreensTest.nextId, and the row is written directly with fixed last
        // name, profile and sex.
        int id = FeeScreensTest.nextId("student_id");
        // gradeId and sectionId may be null, as the one-argument overload passes them.
        FeeScreensTest.sql("INSERT INTO students (student_id, FIRSTNAME, LASTNAME, PROFILE_ID, DELETED, INACTIVESTUDENT, SEX, GRADE_ID,"
                + " SECTION_section_id) VALUES (?, ?, 'Pupil', 1, 0, 0, 'Male', ?, ?)", id, firstName, gradeId, sectionId);
        return id;
    }

    /** Issues the book to the pupil on 01/02/2026 at the counter page; returns the counter after the issue. */
    static HtmlPage issue(HtmlPage page, String pupil, String bookId) throws Exception {
        // The pupil is loaded before the book is added, and the date is typed before issue is
        // pressed.
        type(page, "libraryForm:student", pupil);
        page = press(page, "libraryForm:loadInfo");
        type(page, "libraryForm:barcodeId", bookId);
        page = press(page, "libraryForm:addByBarcode");
        type(page, "libraryForm:issuedOn", "01/02/2026");
        return press(page, "libraryForm:issue");
    }

    @Test
    public void aBookIsIssuedToAPupilAndListedAsPending() throws Exception {
        ensureALimit(browser);
        // The last 8 characters of the tag keep the grade name short, e.g. "T123456789012" gives
        // "L56789012"; the section uses the last 6.
        int grade = InventoryScreensTest.insertGrade("L" + tag.substring(tag.length() - 8));
        int section = FeeScreensTest.newSection("L" + tag.substring(tag.length() - 6));
        int pupil = insertStudent("Pupil" + tag, grade, section);
        String bookId = addBook(browser, "ForPupil" + tag);
        HtmlPage page = issue(open(browser, "bookLibrary"), String.valueOf(pupil), bookId);
        assertTrue(page.asNormalizedText(), text(page, "libraryForm:msgs").contains("issued on"));

        HtmlPage pending = open(browser, "pendingBookLibrary");
        ((org.htmlunit.html.HtmlCheckBoxInput) pending.getElementById("pendingForm:allStudent")).setChecked(true);
        pending = press(pending, "pendingForm:loadInfo");
        // The row holding this book must also name the pupil.
        String row = StaffScreensTest.row(pending, "pendingForm:list", "ForPupil" + tag).asNormalizedText();
        assertTrue(row, row.contains("Pupil" + tag));
        String xls = xlsText(press(pending, "pendingForm:xls"));
        assertTrue(xls, xls.contains("ForPupil" + tag) && xls.contains("Pupil" + tag));

        // the pupil's class and section list it too
        pending = open(browser, "pendingBookLibrary");
        // Choosing the pupil's grade and section must list the loan as well.
        choose(pending, "pendingForm:grade", String.valueOf(grade));
        choose(pending, "pendingForm:section", String.valueOf(section));
        pending = press(pending, "pendingForm:loadInfo");
        assertTrue(pending.asNormalizedText(), text(pending, "pendingForm:list").contains("ForPupil" + tag));
    }

    @Test
    public void aSecondPupilIsServedAtTheCounterAfterAnIssue() throws Exception {
        ensureALimit(browser);
        int grade = InventoryScreensTest.insertGrade("N" + tag.substring(tag.length() - 8));
        int section = FeeScreensTest.newSection("N" + tag.substring(tag.length() - 6));
        String[][] loans = {{String.valueOf(insertStudent("First" + tag, grade, section)), addBook(browser, "FirstLoan" + tag)},
            {String.valueOf(insertStudent("Second" + tag, grade, section)), addBook(browser, "SecondLoan" + tag)}};
        // The same counter page serves both loans in turn, without being opened again.
        HtmlPage page = open(browser, "bookLibrary");
        for (String[] loan : loans) {
            page = issue(page, loan[0], loan[1]);
            // Lowercased, so any casing of "issued" in the message passes.
            assertTrue(page.asNormalizedText(), text(page, "libraryForm:msgs").toLowerCase().contains("issued"));
        }
        // After two issues the counter loads the second pupil and must show that pupil's loan.
        type(page, "libraryForm:student", loans[1][0]);
        page = press(page, "libraryForm:loadInfo");
        assertTrue(page.asNormalizedText(), text(page, "libraryForm:bookList").contains("SecondLoan" + tag));
    }

    @Test
    public void booksAreImportedFromACsvFile() throws Exception {
        // The temporary file is removed when the JVM exits.
        java.io.File csv = java.io.File.createTempFile("books", ".csv");
        csv.deleteOnExit();
        String head = "REFRENCENO,ISBNNO,TITLE,DESCRIPTION,LANGUAGE,LOCATION,BOOKCATEGORY,AUTHORONE,AUTHORTWO,AUTHORTHREE,"
                + "PUBLISHER,ACCESSIONNO,PUBLISHERYEAR,ISREFERENCEBOOK,PURCHASEDATE,QUANTITY,CURRENCYNAME,VENDOR,PRICE\n";
        // Ten placeholders in order: reference no, title, shelf, category, three authors,
        // publisher, accession no and vendor; each row has quantity 2.
        String row = "%s,111,%s,Desc,English,Shelf%s,Cat%s,Auth%s,Auth2%s,Auth3%s,Pub%s,%s,2019,false,01/06/2025,2,INR,Ven%s,100\n";
        String t = tag;
        // The two rows share the title and differ only in reference and accession numbers
        // ("IA"/"A" against "IB"/"B").
        java.nio.file.Files.write(csv.toPath(), (head
                + String.format(row, "IA" + t, "Imported" + t, t, t, t, t, t, t, "A" + t, t)
                + String.format(row, "IB" + t, "Imported" + t, t, t, t, t, t, t, "B" + t, t)).getBytes());
        HtmlPage page = open(browser, "book");
        ((org.htmlunit.html.HtmlFileInput) page.getElementById("bookImportForm:importFile")).setFiles(csv);
        try {
            // The file is uploaded first; parse then imports it.
            page = press(page, "bookImportForm:upload");
            page = press(page, "bookImportForm:parse");
        } finally {
            // the program keeps the upload under /images; this test's copy is removed
            java.io.File[] kept = new java.io.File("002_sysabex/src/main/webapp/images").listFiles(
                    (dir, name) -> name.startsWith("importFile-s") && name.endsWith(".csv"));
            for (java.io.File f : kept == null ? new java.io.File[0] : kept) {
                // Only uploads that contain this run's title are deleted.
                if (new String(java.nio.file.Files.readAllBytes(f.toPath())).contains("Imported" + t)) {
                    f.delete();
                }
            }
        }
        // Both rows of the file must be counted as imported.
        assertEquals(page.asNormalizedText(), "2", text(page, "bookImportForm:totalImport"));
        // the one-digit QUANTITY of the file is the stock of each book
        assertEquals(1, InventoryScreensTest.count("SELECT COUNT(*) FROM bookstock s JOIN book b ON b.BOOK_ID = s.BOOK_BOOK_ID"
                + " WHERE b.REFERENCENO = ? AND s.QUANTITY = 2 AND s.AVAILABLE = 2", "IA" + t));
        choose(page, "bookForm:filterType", "BOOKNAME");
        page = press(page, "bookForm:chooseFilter");
        type(page, "bookForm:bookName", "Imported" + t);
        page = press(page, "bookForm:search");
        String list = text(page, "bookForm:list");
        // The category is "Cat" plus the tag, and the tag starts with "T", so "CatT" shows that a
        // category was imported.
        assertTrue(list, list.contains("IA" + t) && list.contains("IB" + t) && list.contains("CatT"));
    }

    @Test
    public void aCoverPhotoIsUploadedForTheBookBeingEdited() throws Exception {
        // The book is found by barcode and opened for edit, so the photo form acts on this book.
        String id = addBook(browser, "Cover" + tag);
        HtmlPage page = open(browser, "book");
        type(page, "bookForm:barcodeId", id);
        page = press(page, "bookForm:searchBarcode");
        page = press(page, "bookForm:list:0:edit");
        java.io.File jpg = java.io.File.createTempFile("cover", ".jpg");
        jpg.deleteOnExit();
        // The bytes are plain text, not a real image; the test only checks that they come back
        // unchanged.
        byte[] image = ("cover" + tag).getBytes();
        java.nio.file.Files.write(jpg.toPath(), image);
        // The upload is expected at the book's id followed by "bp.jpg", e.g. id 42 gives
        // "42bp.jpg"; it is deleted in finally.
        java.io.File saved = new java.io.File("002_sysabex/src/main/webapp/images/" + id + "bp.jpg");
        try {
            ((org.htmlunit.html.HtmlFileInput) page.getElementById("bookPhotoForm:photoFile")).setFiles(jpg);
            page = press(page, "bookPhotoForm:upload");
            assertEquals("/images/" + id + "bp.jpg", text(page, "bookPhotoForm:filePath"));
            page = press(page, "bookPhotoForm:savePhoto");
            // The file is fetched from the running server through the program's base URL and must
            // hold the same bytes.
            byte[] served = browser.getPage(LoginScreenTest.APP + "images/" + id + "bp.jpg").getWebResponse().getContentAsStream().readAllBytes();
            assertEquals("cover" + tag, new String(served));
            try (java.sql.Connection c = FeeScreensTest.db();
                    java.sql.PreparedStatement q = c.prepareStatement("SELECT PHOTO FROM book WHERE BOOK_ID = ?")) {
                q.setInt(1, Integer.parseInt(id));
                java.sql.ResultSet rs = q.executeQuery();
                rs.next();
                // The book row's PHOTO column must hold the same bytes too.
                assertEquals("cover" + tag, new String(rs.getBytes(1)));
            }
        } finally {
            saved.delete();
        }
    }

    @Test
    public void aReferenceBookIsNotLent() throws Exception {
        ensureALimit(browser);
        HtmlPage page = open(browser, "book");
        type(page, "bookForm:title", "Atlas" + tag);
        ((org.htmlunit.html.HtmlCheckBoxInput) page.getElementById("bookForm:refBook")).setChecked(true);
        page = press(page, "bookForm:create");
        String id = text(page, "bookForm:list:0:id");
        page = open(browser, "bookLibrary");
        // No borrower is loaded; adding by barcode alone must already refuse a reference book.
        type(page, "libraryForm:barcodeId", id);
        page = press(page, "libraryForm:addByBarcode");
        assertTrue(page.asNormalizedText(), text(page, "libraryForm:msgs").contains("Reference Book Atlas" + tag + " Can Not Be Issued"));
        assertTrue(!text(page, "libraryForm:bookList").contains("Atlas" + tag));
    }

    /** Clicks the link with the given id in the table row whose text contains the key. */
    static HtmlPage clickRowLink(HtmlPage page, String tableId, String key, String linkId) throws Exception {
        // getRows includes header rows, which do no harm here because the match is on the key.
        org.htmlunit.html.HtmlTable table = (org.htmlunit.html.HtmlTable) page.getElementById(tableId);
        for (org.htmlunit.html.HtmlTableRow row : table.getRows()) {
            // The first row whose text contains the key wins, so the key must be unique in the
            // table.
            if (row.asNormalizedText().contains(key)) {
                for (HtmlElement e : row.getHtmlElementDescendants()) {
                    // Generated ids such as "bookAuthorForm:list:3:edit" end in ":" plus the link
                    // id, so the match needs no row index.
                    if (e.getId().endsWith(":" + linkId)) {
                        return FeeScreensTest.click(e);
                    }
                }
            }
        }
        // Shows the whole table text so a failed lookup shows what rows were there.
        throw new AssertionError("no row " + key + " in " + table.asNormalizedText());
    }
}
