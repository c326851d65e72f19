/*
 * Drives the fee screens end to end through a browser that runs no JavaScript, after seeding the
 * rows each case needs straight into the database over JDBC, then checks both the rendered tables
 * and the stored columns. The static new* builders take ids from the shared SEQUENCE table through
 * nextId and insert minimal rows for profile 1. The page helpers (open, select, tick, type, press,
 * click) log in, follow the admin menu and submit forms; select, tick and type only change the
 * page in hand, so a later press must be made on that same page object. Every name a test creates
 * carries the instance's suffix, so rows left by other runs in the same database never match its
 * lookups. Downloads are read back as text with POI for spreadsheets and the PDF text extractor
 * for receipts.
 */
package com.sysabex.sisadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.htmlunit.Page;
import org.htmlunit.WebClient;
import org.htmlunit.WebRequest;
import org.htmlunit.html.HtmlAnchor;
import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlSelect;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlForm;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.util.NameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The fee screens driven through the running program as the administrator uses them:
 * fee heads, fee groups, fee amounts, fee structure, the collection counter, payment records,
 * receipts and fee defaulters.
 */
public class FeeScreensTest {

    /**
     * Built fresh in openBrowser and closed in closeBrowser; the helpers are static, so they take
     * the browser as a parameter instead of reading this field.
     */
    private WebClient browser;
    /**
     * Set when the instance is built, and JUnit builds one instance per test method, so each test
     * gets its own value: nanoTime modulo 100000000 written in base 36, for example a remainder of
     * 12345678 gives "7clzi", at most six characters because 36^6 exceeds 100000000.
     */
    private final String suffix = Long.toString(System.nanoTime() % 100000000L, 36);

    @Before
    public void openBrowser() {
        browser = new WebClient();
        // With scripts off, JSF command links do not submit by themselves, which is why click
        // rebuilds their request by hand.
        browser.getOptions().setJavaScriptEnabled(false);
        // A failing HTTP status throws at once, so a server error on any screen fails the test at
        // the step that caused it instead of at a later assertion.
        browser.getOptions().setThrowExceptionOnFailingStatusCode(true);
    }

    @After
    public void closeBrowser() {
        // Closing releases every window the client opened during the test.
        browser.close();
    }

    /**
     * Opens a new connection on each call, taking the URL from the jdbc.url system property when
     * given and otherwise a local default, with user root and an empty password; callers close it
     * with try-with-resources.
     */
    static Connection db() throws Exception {
        return DriverManager.getConnection(System.getProperty("jdbc.url", "jdbc:mariadb://127.0.0.1:3306/schooladmin"), "root", "");
    }

    /** Runs one statement with its values as parameters and gives the first column of the first row, if any. */
    static Object sql(String sql, Object... values) throws Exception {
        // Each call gets its own connection, so statements made through this helper share no
        // per-connection state with one another.
        try (Connection c = db(); PreparedStatement st = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                // JDBC parameter positions start at 1, so value i binds to placeholder i + 1.
                st.setObject(i + 1, values[i]);
            }
            // execute returns true only when the statement yields a result set; inserts, updates
            // and deletes fall through and give null.
            if (st.execute()) {
                try (ResultSet rs = st.getResultSet()) {
                    // Only the first column of the first row is read; a query with no rows gives
                    // null, and later rows are ignored.
                    return rs.next() ? rs.getObject(1) : null;
                }
            }
            return null;
        }
    }

    /** Takes the next id of an EclipseLink table sequence, as the program itself does. */
    static int nextId(String seqName) throws Exception {
        // Both statements must run on this one connection: LAST_INSERT_ID(expr) stores the value
        // per connection, so it cannot go through sql(), which opens a new connection per call.
        try (Connection c = db()) {
            // The update raises SEQ_COUNT and records the raised value in one step, for example
            // SEQ_COUNT 50 becomes 51 and 51 is what the next select returns.
            try (PreparedStatement st = c.prepareStatement("UPDATE SEQUENCE SET SEQ_COUNT = LAST_INSERT_ID(SEQ_COUNT + 1) WHERE SEQ_NAME = ?")) {
                st.setString(1, seqName);
                st.executeUpdate();
            }
            // Reads back the value recorded by the update just above on the same connection.
            try (PreparedStatement st = c.prepareStatement("SELECT LAST_INSERT_ID()"); ResultSet rs = st.executeQuery()) {
                rs.next();
                return rs.getInt(1);
            }
        }
    }

    /** A class made by plain insert (the class screen belongs to another module). */
    static int newGrade(String name) throws Exception {
        // The grade id comes from the grade_id sequence so it does not clash with ids the program
        // itself hands out.
        int id = nextId("grade_id");
        // The weight is derived from the id, 100000 + id, so id 37 gets 100037 and each new class
        // has its own weight; SENDSMSFEEDEFAULTERS starts at 0, so the class is not flagged for
        // the monthly reminder until a test sets it.
        sql("INSERT INTO grade (ID, GRADE_NAME, WEIGHT, SENDSMSFEEDEFAULTERS) VALUES (?, ?, ?, 0)", id, name, 100000 + id);
        return id;
    }

    /**
     * A section made by plain insert with an id from the section_id sequence; only its id and name
     * are set.
     */
    static int newSection(String name) throws Exception {
        int id = nextId("section_id");
        sql("INSERT INTO section (section_id, section_name) VALUES (?, ?)", id, name);
        return id;
    }

    /** A student of the current profile (1) in a class and section, made by plain insert. */
    static int newStudent(String firstName, int grade, int section) throws Exception {
        // The admission master and history rows are made before the student because the students
        // row refers to both by id.
        int admission = nextId("admissionmaster_id");
        // The admission number is "A" followed by the first name, so it shares the test's suffix
        // and stays distinct across runs.
        sql("INSERT INTO admission_master (ID, ADMISSIONNUMBER, JOININGGRADE_ID, JOININGPROFILE_ID) VALUES (?, ?, ?, 1)", admission, "A" + firstName, grade);
        int history = nextId("student_history_id");
        sql("INSERT INTO student_history (ID, DISCONTINUED, CERTIFICATEFURNISHED, TCSUBMITTED) VALUES (?, 0, 0, 0)", history);
        int id = nextId("student_id");
        // The last name is fixed to Test, which is why tests pick these students by the label
        // first name followed by " Test"; the row starts not deleted, active and with FEEPAID 0.
        sql("INSERT INTO students (student_id, FIRSTNAME, LASTNAME, FATHERNAME, MOBILENO, SEX, GRADE_ID, SECTION_section_id, PROFILE_ID, ADMISSIONMASTER_ID, HISTORY_ID,"
            + " DELETED, INACTIVESTUDENT, FEEPAID) VALUES (?, ?, 'Test', 'Father', '9000000001', 'Male', ?, ?, 1, ?, ?, 0, 0, 0)", id, firstName, grade, section, admission, history);
        return id;
    }

    /** A pre-admission student (status NEW) joining a class. */
    static int newPreStudent(String firstName, int grade) throws Exception {
        // The application number is "P" followed by the first name; the pre_admission row is made
        // first because the student row points to it.
        int pre = nextId("preadmissionmaster_id");
        sql("INSERT INTO pre_admission (ID, APPLICATIONNUMBER, JOININGGRADE_ID, JOININGPROFILE_ID) VALUES (?, ?, ?, 1)", pre, "P" + firstName, grade);
        int id = nextId("studentpre_id");
        // The last name is fixed to Pre, so screens list this student as the first name followed
        // by " Pre"; ADMISSIONSTATUSTYPE is stored as ordinal 0.
        sql("INSERT INTO students_preadmission (STUDENTPre_ID, FIRSTNAME, LASTNAME, SEX, MOBILENO, ADMISSIONSTATUSTYPE, DELETED, PREADMISSION_ID, PROFILE_ID)"
            + " VALUES (?, ?, 'Pre', 'Female', '9000000002', 0, 0, ?, 1)", id, firstName, pre);
        return id;
    }

    /**
     * A temporary student with last name Temp, not deleted, in the given class and section of
     * profile 1; the tests pick it by its first name alone.
     */
    static int newTempStudent(String firstName, int grade, int section) throws Exception {
        int id = nextId("temp_student_id");
        sql("INSERT INTO temp_student (ID, FIRSTNAME, LASTNAME, DELETED, GRADE_ID, SECTION_section_id, PROFILE_ID) VALUES (?, ?, 'Temp', 0, ?, ?, 1)", id, firstName, grade, section);
        return id;
    }

    /**
     * The account number is set to the new id, and PREVID 0 with profile 1 is what every builder
     * here uses for the current profile.
     */
    static int newFee(String name) throws Exception {
        int id = nextId("fee_id");
        sql("INSERT INTO fee (FEE_ID, FEE_NAME, ACCOUNTNO, PREVID, PROFILE_ID) VALUES (?, ?, ?, 0, 1)", id, name, id);
        return id;
    }

    /** A fee group; kind is ANUAL, MONTHLY or TERM. */
    static int newFeeGroup(String name, String kind) throws Exception {
        // Each flag is the result of comparing kind with one constant, so any other kind leaves
        // all three false; every group gets 12 months and 2 terms, which is why the term test can
        // tick terms 1 and 2.
        int id = nextId("fee_group_id");
        sql("INSERT INTO fee_group (ID, FEEGROUP_NAME, ALIAS, ANUALFEE, MONTHLYFEE, TERMFEE, NOOFMONTHS, NOOFTERMS, PREVID, RECEIPTCOUNTER, PROFILE_ID)"
            + " VALUES (?, ?, ?, ?, ?, ?, 12, 2, 0, 0, 1)", id, name, name, "ANUAL".equals(kind), "MONTHLY".equals(kind), "TERM".equals(kind));
        return id;
    }

    /**
     * One row joins one fee, one group and one class; it starts neither deleted nor disabled, not
     * custom, with quantity 1.
     */
    static int newFeeAmount(int fee, int feeGroup, int grade, int amount) throws Exception {
        int id = nextId("fee_amount_id");
        sql("INSERT INTO fee_amount (ID, AMOUNT, FEE_FEE_ID, FEEGRP_ID, GRADE_ID, PROFILE_ID, DELETED, DISABLE, CUSTOMFEE, QUANT, QUANTITY)"
            + " VALUES (?, ?, ?, ?, ?, 1, 0, 0, 0, 1, 1)", id, amount, fee, feeGroup, grade);
        return id;
    }

    /** A key and value of a kvconfig list (FEE_SLAB, TRANSPORT_SLAB, FEE_CONFIG ...) of the current profile. */
    static int newKvConfig(String name, String key, String value) throws Exception {
        // The row sits under the list name given, with PREVID 0 in profile 1; callers that add a
        // FEE_CONFIG key delete it again by the returned id.
        int id = nextId("kvconfig_id");
        sql("INSERT INTO kvconfig (ID, NAME, KV_KEY, KV_VALUE, PREVID, PROFILE_ID) VALUES (?, ?, ?, ?, 0, 1)", id, name, key, value);
        return id;
    }

    /** A section of a class (grade_subjects), as the screens that list a class's sections want it. */
    static int newClassSection(int grade, int section) throws Exception {
        // Links a section to a class under profile 1; the transport and monthly reminder cases
        // call it before their searches.
        int id = nextId("grade_subjects_id");
        sql("INSERT INTO grade_subjects (ID, PREVID, GRADE_ID, SECTION_section_id, PROFILE_ID) VALUES (?, 0, ?, ?, 1)", id, grade, section);
        return id;
    }

    /** A payment of a regular student made by plain insert; type and status are the enum ordinals. */
    static int newPayment(Integer student, int feeGroup, int total, int paid, int paymentType, int chequeStatus) throws Exception {
        // TRANSDATE is NOW(), and student may be null, as newPaymentOf passes before setting
        // another student column.
        int id = nextId("feepayment_id");
        // The receipt number is 900000 + id, the form the tests rebuild to find a payment on
        // screen; CLEARED is true only for status 1 with the total fully paid, so (800, 800, type
        // 0, status 1) is cleared and (400, 400, type 1, status 0) is not; discount, month, term
        // and refund all start at 0.
        sql("INSERT INTO fee_payment (FEEPAYMENT_ID, RECEIPTID, TRANSDATE, STUDENT_student_id, FEEGROUP_ID, TOTALAMOUNT, AMOUNTPAID, PAYMENT_TYPE, CHEQUESTATUS,"
            + " CLEARED, DELETED, DUEPAYMENT, REFUNDFEE, DISCOUNT, FEEMONTH, FEETERM, REFUNDAMOUNT, PROFILE_ID) VALUES (?, ?, NOW(), ?, ?, ?, ?, ?, ?, ?, 0, 0, 0, 0, 0, 0, 0, 1)",
            id, 900000 + id, student, feeGroup, total, paid, paymentType, chequeStatus, chequeStatus == 1 && total == paid);
        return id;
    }

    /** All the text of a downloaded spreadsheet, cell by cell. */
    static String xlsText(Page download) throws Exception {
        // The content type itself is the failure message, so an HTML error page sent back instead
        // of a sheet shows what came back.
        assertTrue(download.getWebResponse().getContentType(), download.getWebResponse().getContentType().contains("excel"));
        StringBuilder text = new StringBuilder();
        // HSSFWorkbook reads only the older binary spreadsheet format, and only the first sheet is
        // read below.
        HSSFWorkbook book = new HSSFWorkbook(download.getWebResponse().getContentAsStream());
        for (Row row : book.getSheetAt(0)) {
            for (Cell cell : row) {
                // Cells are joined with '|' and rows end with a newline; a numeric cell prints as
                // a double, for example 640 reads "640.0", which still contains "640".
                text.append(cell.toString()).append('|');
            }
            text.append('\n');
        }
        return text.toString();
    }

    /** The text of a downloaded PDF, page by page. */
    static String pdfText(Page download) throws Exception {
        // As with xlsText, the content type is the failure message when the download is not a PDF.
        assertTrue(download.getWebResponse().getContentType(), download.getWebResponse().getContentType().contains("pdf"));
        PdfReader reader = new PdfReader(download.getWebResponse().getContentAsStream());
        StringBuilder text = new StringBuilder();
        // PdfReader numbers pages from 1 up to and including getNumberOfPages, hence the loop
        // bounds.
        for (int i = 1; i <= reader.getNumberOfPages(); i++) {
            // A new extractor per page reads from the same reader; pages are joined with newlines.
            text.append(new PdfTextExtractor(reader).getTextFromPage(i)).append('\n');
        }
        return text.toString();
    }

    /** Opens the collection counter and loads a regular student of a class. */
    static HtmlPage openCounter(WebClient browser, String grade, String student) throws Exception {
        // The counter is reached through a fresh admin login, so any state left on an earlier page
        // is not carried over.
        HtmlPage page = open(browser, "feeCollection");
        select(page, "feePaymentForm:grade", grade);
        // The students button reloads the form with the class's students; the student must then be
        // chosen on the page it returns, since the earlier page has no such options.
        page = press(page, "feePaymentForm:students");
        select(page, "feePaymentForm:student", student);
        return press(page, "feePaymentForm:loadInfo");
    }

    /** Opens the collection counter and loads a pre-admission student of a class. */
    static HtmlPage openPreCounter(WebClient browser, String grade, String student) throws Exception {
        HtmlPage page = open(browser, "feeCollection");
        select(page, "feePaymentForm:grade", grade);
        // The pre-admission list is loaded by its own button and drop-down, separate from the
        // regular students.
        page = press(page, "feePaymentForm:preStudents");
        select(page, "feePaymentForm:studentPre", student);
        return press(page, "feePaymentForm:loadPreInfo");
    }

    /** Opens the collection counter and loads a temporary student of a class. */
    static HtmlPage openTempCounter(WebClient browser, String grade, String student) throws Exception {
        HtmlPage page = open(browser, "feeCollection");
        select(page, "feePaymentForm:grade", grade);
        page = press(page, "feePaymentForm:tempStudents");
        select(page, "feePaymentForm:studentTemp", student);
        // Before loading, the pre-admission drop-down on the same form is set back to
        // "--Select--", so the submitted form names only the temporary student.
        select(page, "feePaymentForm:studentPre", "--Select--");
        return press(page, "feePaymentForm:loadTempInfo");
    }

    /** Pays the whole of a fee group at the counter loaded with a student. */
    static HtmlPage payGroup(HtmlPage page, String group) throws Exception {
        // showFees must run before pay: it loads the group's fees and fills the amount that pay
        // then submits, for example 1200.0 for the annual case.
        select(page, "feePaymentForm:feeGroup", group);
        page = press(page, "feePaymentForm:showFees");
        return press(page, "feePaymentForm:pay");
    }

    static void select(HtmlPage page, String id, String label) {
        // Finds the drop-down by its client id, such as "feePaymentForm:grade".
        HtmlSelect select = page.getHtmlElementById(id);
        // Picks the option by its visible text, not by its value, and only changes the page in
        // memory; nothing is sent until a later press.
        select.setSelectedAttribute(select.getOptionByText(label), true);
    }

    /** Ticks the checkbox whose label reads the given text inside a selectMany table. */
    static void tick(HtmlPage page, String id, String label) {
        // JSF renders each checkbox of a selectMany table with a label whose for attribute holds
        // the box's id, so the label text leads to the box.
        for (HtmlElement l : page.getHtmlElementById(id).getElementsByTagName("label")) {
            // The text is trimmed and compared whole, so "Jun" does not match a longer label; the
            // first match wins.
            if (l.asNormalizedText().trim().equals(label)) {
                ((HtmlCheckBoxInput) page.getHtmlElementById(l.getAttribute("for"))).setChecked(true);
                return;
            }
        }
        // A label that is not there fails the test with both the label and the table id named.
        throw new AssertionError("no " + label + " in " + id);
    }

    /** Logs in as admin and opens a screen from the admin menu. */
    static HtmlPage open(WebClient browser, String menuId) throws Exception {
        // Each call logs in again, so every screen starts from the home page and its menu.
        HtmlPage home = LoginScreenTest.login(browser, "admin", "admin");
        // Menu entries are pressed by their id under menuForm, for example "menuForm:feeHeads".
        return press(home, "menuForm:" + menuId);
    }

    /**
     * Clicks a button, or follows an h:commandLink the way its script would: the enclosing form is
     * sent with the link's parameters added (the browser here runs no JavaScript).
     */
    static <P extends Page> P click(HtmlElement element) throws Exception {
        // Buttons and plain links take the normal click path; only anchors whose onclick names
        // jsfcljs are rebuilt below.
        String onclick = element.getAttribute("onclick");
        if (!(element instanceof HtmlAnchor) || !onclick.contains("jsfcljs")) {
            return element.click();
        }
        HtmlForm form = element.getEnclosingForm();
        // Building the request from the form collects every field as the page now holds it,
        // without any submit button's name and value.
        WebRequest request = form.getWebRequest(null);
        // The form's parameters are copied to a new list because the link's own pairs are added to
        // it.
        List<NameValuePair> params = new ArrayList<>(request.getRequestParameters());
        // Only the text from the first '{' to the first '}' is searched, where the script keeps
        // its quoted 'name':'value' pairs; for example {'a:b':'a:b'} adds one parameter a:b=a:b.
        Matcher m = Pattern.compile("'([^']*)':'([^']*)'").matcher(onclick.substring(onclick.indexOf('{'), onclick.indexOf('}') + 1));
        while (m.find()) {
            params.add(new NameValuePair(m.group(1), m.group(2)));
        }
        request.setRequestParameters(params);
        // The rebuilt request is sent through the same client, so the login session carries over
        // and the response becomes the new page.
        return element.getPage().getWebClient().getPage(request);
    }

    static HtmlPage type(HtmlPage page, String id, String value) {
        ((HtmlInput) page.getHtmlElementById(id)).setValue(value);
        return page;
    }

    static <P extends Page> P press(HtmlPage page, String id) throws Exception {
        // Looks the element up by id and goes through click, so command links work as well as
        // buttons.
        return click(page.getHtmlElementById(id));
    }

    @Test
    public void feeHeadIsAddedListedAndRenamed() throws Exception {
        HtmlPage page = open(browser, "feeHeads");
        // The title element shows that the fee heads screen, not an error page, came back.
        assertNotNull(page.getElementById("feeTitle"));
        type(page, "feeForm:name", "Tuition" + suffix);
        type(page, "feeForm:accountNo", "41");
        page = press(page, "feeForm:create");
        assertTrue(page.asNormalizedText(), page.getElementById("feeListForm:fees").asNormalizedText().contains("Tuition" + suffix));
        // The account number typed as text is stored as the number 41.
        assertEquals(41, ((Number) sql("SELECT ACCOUNTNO FROM fee WHERE FEE_NAME = ?", "Tuition" + suffix)).intValue());

        // edit from the table, rename, update
        HtmlElement row = null;
        // Keeps the last table row that holds the name; its first link opens the fee in the form
        // for editing.
        for (HtmlElement tr : page.getHtmlElementById("feeListForm:fees").getElementsByTagName("tr")) {
            if (tr.asNormalizedText().contains("Tuition" + suffix)) {
                row = tr;
            }
        }
        page = click(row.getElementsByTagName("a").get(0));
        // The form must come back filled with the row's name before the rename.
        assertEquals("Tuition" + suffix, ((HtmlInput) page.getHtmlElementById("feeForm:name")).getValue());
        type(page, "feeForm:name", "Tuit2" + suffix);
        page = press(page, "feeForm:update");
        assertTrue(page.asNormalizedText(), page.getElementById("feeListForm:fees").asNormalizedText().contains("Tuit2" + suffix));
        // The rename changes the same row: the new name is found once and the old name no longer
        // at all.
        assertEquals(1, ((Number) sql("SELECT COUNT(*) FROM fee WHERE FEE_NAME = ?", "Tuit2" + suffix)).intValue());
        assertEquals(0, ((Number) sql("SELECT COUNT(*) FROM fee WHERE FEE_NAME = ?", "Tuition" + suffix)).intValue());
    }

    @Test
    public void feeGroupsAreSavedWithTheirFlagsAndFilteredByType() throws Exception {
        // Each group is created from a fresh opening of the screen, so the second form does not
        // keep the first one's ticked flag.
        HtmlPage page = open(browser, "feeGroups");
        type(page, "feeGroupForm:name", "Mon" + suffix);
        page.<HtmlInput>getHtmlElementById("feeGroupForm:monthlyFee").setChecked(true);
        page = press(page, "feeGroupForm:create");
        page = open(browser, "feeGroups");
        type(page, "feeGroupForm:name", "Ann" + suffix);
        page.<HtmlInput>getHtmlElementById("feeGroupForm:anualFee").setChecked(true);
        page = press(page, "feeGroupForm:create");
        // toBool evens out how the driver returns the flag, whether as a Boolean or a number.
        assertEquals(Boolean.TRUE, toBool(sql("SELECT MONTHLYFEE FROM fee_group WHERE FEEGROUP_NAME = ?", "Mon" + suffix)));
        assertEquals(Boolean.TRUE, toBool(sql("SELECT ANUALFEE FROM fee_group WHERE FEEGROUP_NAME = ?", "Ann" + suffix)));

        // Filtering by Monthly must keep the monthly group and drop the annual one.
        select(page, "feeGroupForm:feeGroupType", "Monthly");
        page = press(page, "feeGroupForm:filter");
        String table = page.getHtmlElementById("feeGroupForm:feeGroups").asNormalizedText();
        assertTrue(table, table.contains("Mon" + suffix));
        assertTrue(table, !table.contains("Ann" + suffix));
    }

    @Test
    public void feeAmountIsSetForTickedClassesAndMonthsAndListedByGroup() throws Exception {
        // Three classes are made but only two are ticked, so the third shows that amounts are set
        // only for the ticked classes.
        newGrade("G1" + suffix);
        newGrade("G2" + suffix);
        newGrade("G3" + suffix);
        HtmlPage page = open(browser, "feeHeads");
        type(page, "feeForm:name", "Bus" + suffix);
        type(page, "feeForm:accountNo", "42");
        page = press(page, "feeForm:create");
        page = open(browser, "feeGroups");
        type(page, "feeGroupForm:name", "Grp" + suffix);
        page.<HtmlInput>getHtmlElementById("feeGroupForm:monthlyFee").setChecked(true);
        page = press(page, "feeGroupForm:create");

        page = open(browser, "feeAmounts");
        // feeGrp and amountFee choose what the new amount belongs to, while feeGroup and fee below
        // choose which amounts the table lists after the create.
        select(page, "feeAmountForm:feeGrp", "Grp" + suffix);
        select(page, "feeAmountForm:amountFee", "Bus" + suffix);
        type(page, "feeAmountForm:amount", "750");
        tick(page, "feeAmountForm:gradeList", "G1" + suffix);
        tick(page, "feeAmountForm:gradeList", "G2" + suffix);
        tick(page, "feeAmountForm:monthSet", "Jun");
        select(page, "feeAmountForm:feeGroup", "Grp" + suffix);
        select(page, "feeAmountForm:fee", "Bus" + suffix);
        page = press(page, "feeAmountForm:create");
        // One month and two classes are ticked, and two rows of 750 are expected for the fee.
        assertEquals(2, ((Number) sql("SELECT COUNT(*) FROM fee_amount a JOIN fee f ON a.FEE_FEE_ID = f.FEE_ID WHERE f.FEE_NAME = ? AND a.AMOUNT = 750", "Bus" + suffix)).intValue());
        String table = page.getHtmlElementById("feeAmountForm:feeAmounts").asNormalizedText();
        // The listing holds both ticked classes and not G3.
        assertTrue(table, table.contains("G1" + suffix) && table.contains("G2" + suffix) && !table.contains("G3" + suffix));
        assertTrue(table, table.contains("750") && table.contains("Jun"));
    }

    @Test
    public void annualFeeIsCollectedAtTheCounterAndListedAsPaid() throws Exception {
        int grade = newGrade("C" + suffix);
        int section = newSection("S" + suffix);
        int student = newStudent("Asha" + suffix, grade, section);
        int fee = newFee("Admission" + suffix);
        int group = newFeeGroup("Yearly" + suffix, "ANUAL");
        // The class's only fee in the annual group is 1200.
        newFeeAmount(fee, group, grade, 1200);

        HtmlPage page = openCounter(browser, "C" + suffix, "Asha" + suffix + " Test");
        select(page, "feePaymentForm:feeGroup", "Yearly" + suffix);
        page = press(page, "feePaymentForm:showFees");
        assertTrue(page.asNormalizedText(), page.getHtmlElementById("feePaymentForm:feeAmounts").asNormalizedText().contains("Admission" + suffix));
        // showFees fills the amount from the fee amount, printed as a double, so 1200 reads
        // "1200.0".
        assertEquals("1200.0", ((HtmlInput) page.getHtmlElementById("feePaymentForm:amountPaid")).getValue());
        page = press(page, "feePaymentForm:pay");

        // The payment is stored for this student and group with the whole 1200 paid.
        assertEquals(1200, ((Number) sql("SELECT AMOUNTPAID FROM fee_payment WHERE STUDENT_student_id = ? AND FEEGROUP_ID = ?", student, group)).intValue());
        assertEquals(0, ((Number) sql("SELECT PAYMENT_TYPE FROM fee_payment WHERE STUDENT_student_id = ?", student)).intValue()); // CASH
        String history = page.getHtmlElementById("feePaymentForm:payments").asNormalizedText();
        // The counter's payment history on the returned page shows the group and the amount.
        assertTrue(history, history.contains("Yearly" + suffix) && history.contains("1200"));
    }

    @Test
    public void monthlyFeeIsPaidForTheTickedMonthsOneRowAMonthAndThoseMonthsAreThenBlocked() throws Exception {
        int grade = newGrade("M" + suffix);
        int section = newSection("S" + suffix);
        int student = newStudent("Ravi" + suffix, grade, section);
        int fee = newFee("Tuition" + suffix);
        int group = newFeeGroup("Monthly" + suffix, "MONTHLY");
        // One fee of 500 a month in the monthly group.
        newFeeAmount(fee, group, grade, 500);

        HtmlPage page = openCounter(browser, "M" + suffix, "Ravi" + suffix + " Test");
        select(page, "feePaymentForm:feeGroup", "Monthly" + suffix);
        page = press(page, "feePaymentForm:showFees");
        tick(page, "feePaymentForm:feeMonths", "Jun");
        tick(page, "feePaymentForm:feeMonths", "Jul");
        // updateTotal counts the ticked months: two months of 500 give 1000.0.
        page = press(page, "feePaymentForm:updateTotal");
        assertEquals("1000.0", ((HtmlInput) page.getHtmlElementById("feePaymentForm:amountPaid")).getValue());
        page = press(page, "feePaymentForm:pay");

        // The 1000 is stored as two rows of 500, one per month, and the June row carries FEEMONTH
        // 6.
        assertEquals(2, ((Number) sql("SELECT COUNT(*) FROM fee_payment WHERE STUDENT_student_id = ? AND AMOUNTPAID = 500", student)).intValue());
        assertEquals(1, ((Number) sql("SELECT COUNT(*) FROM fee_payment WHERE STUDENT_student_id = ? AND FEEMONTH = 6", student)).intValue());

        // the months paid can no longer be ticked
        select(page, "feePaymentForm:feeGroup", "Monthly" + suffix);
        page = press(page, "feePaymentForm:showFees");
        // After reloading the group, every month label is checked: Jun and Jul must be disabled
        // and every other month enabled.
        for (HtmlElement l : page.getHtmlElementById("feePaymentForm:feeMonths").getElementsByTagName("label")) {
            HtmlCheckBoxInput box = page.getHtmlElementById(l.getAttribute("for"));
            String month = l.asNormalizedText().trim();
            assertEquals(month, month.equals("Jun") || month.equals("Jul"), box.isDisabled());
        }
    }

    @Test
    public void preAdmissionAndTemporaryStudentsPayAtTheCounter() throws Exception {
        int grade = newGrade("P" + suffix);
        int section = newSection("S" + suffix);
        int pre = newPreStudent("Neha" + suffix, grade);
        int temp = newTempStudent("Omar" + suffix, grade, section);
        int fee = newFee("Form" + suffix);
        int group = newFeeGroup("Entry" + suffix, "ANUAL");
        // The entry group is flagged as a pre-admission fee and the apply group below as an
        // application fee; the temporary student pays the apply group.
        sql("UPDATE fee_group SET PREADMISSIONFEE = 1 WHERE ID = ?", group);
        // temporary students pay the application-fee groups
        int applicationGroup = newFeeGroup("Apply" + suffix, "ANUAL");
        sql("UPDATE fee_group SET APPLICATIONFEE = 1 WHERE ID = ?", applicationGroup);
        newFeeAmount(fee, applicationGroup, grade, 100);
        newFeeAmount(fee, group, grade, 300);

        payGroup(openPreCounter(browser, "P" + suffix, "Neha" + suffix + " Pre"), "Entry" + suffix);
        // A pre-admission payment is stored under PRESTUDENT_STUDENTPre_ID, not the regular
        // student column.
        assertEquals(300, ((Number) sql("SELECT AMOUNTPAID FROM fee_payment WHERE PRESTUDENT_STUDENTPre_ID = ? AND FEEGROUP_ID = ?", pre, group)).intValue());

        payGroup(openTempCounter(browser, "P" + suffix, "Omar" + suffix), "Apply" + suffix);
        // A temporary student's payment is stored under TEMPSTUDENT_ID.
        assertEquals(100, ((Number) sql("SELECT AMOUNTPAID FROM fee_payment WHERE TEMPSTUDENT_ID = ? AND FEEGROUP_ID = ?", temp, applicationGroup)).intValue());
        // loaded again, the counter's summary of the group holds the payment
        String totals = rowWith(openTempCounter(browser, "P" + suffix, "Omar" + suffix), "feePaymentForm:groupTotals", "Apply" + suffix).asNormalizedText();
        // asNormalizedText joins the row's cells with tabs, so the expected text is the group name
        // followed by 100.00, 100.00 and 0.00.
        assertEquals("Apply" + suffix + "\t100.00\t100.00\t0.00", totals);
    }

    /** The row of a table that holds the text. */
    static HtmlElement rowWith(HtmlPage page, String tableId, String text) {
        // Returns the first row whose text holds the given text, searching every tr of the table
        // in page order.
        for (HtmlElement tr : page.getHtmlElementById(tableId).getElementsByTagName("tr")) {
            if (tr.asNormalizedText().contains(text)) {
                return tr;
            }
        }
        // On failure the whole table text is part of the message, so the test output shows what
        // was listed instead.
        throw new AssertionError("no " + text + " in " + page.getHtmlElementById(tableId).asNormalizedText());
    }

    /** Opens the fee defaulters with a fee group of the type (Annual, Monthly ...) chosen. */
    static HtmlPage openDefaulters(WebClient browser, String type, String group) throws Exception {
        HtmlPage page = open(browser, "feeDefaulters");
        // The groups button reloads the group list for the chosen type, so the group can only be
        // picked on the page it returns; no search is made here.
        select(page, "feeDueForm:feeGroupType", type);
        page = press(page, "feeDueForm:groups");
        select(page, "feeDueForm:feeGroup", group);
        return page;
    }

    static HtmlPage searchPayments(WebClient browser, String grade, String student) throws Exception {
        // Same steps as the counter: class, load the students, pick one, then load the student's
        // payments.
        HtmlPage page = open(browser, "feePaymentRecords");
        select(page, "feePaymentRecForm:grade", grade);
        page = press(page, "feePaymentRecForm:students");
        select(page, "feePaymentRecForm:student", student);
        return press(page, "feePaymentRecForm:loadInfo");
    }

    @Test
    public void paymentRecordsAreFoundRefundedDeletedRestoredAndExported() throws Exception {
        int grade = newGrade("R" + suffix);
        int student = newStudent("Lata" + suffix, grade, newSection("S" + suffix));
        int group = newFeeGroup("Lab" + suffix, "ANUAL");
        // A fully paid cash payment of 800 with status 1, so newPayment marks it cleared.
        int payment = newPayment(student, group, 800, 800, 0, 1);
        // The receipt number is rebuilt as newPayment makes it, to find the payment's row on
        // screen and in the sheet.
        String receipt = Integer.toString(900000 + payment);

        HtmlPage page = searchPayments(browser, "R" + suffix, "Lata" + suffix + " Test");
        HtmlElement row = rowWith(page, "feePaymentRecForm:payments", receipt);
        assertTrue(row.asNormalizedText(), row.asNormalizedText().contains("Lab" + suffix) && row.asNormalizedText().contains("800"));
        // The totals line sums what is paid for the loaded student: one payment of 800.
        assertTrue(page.getHtmlElementById("feePaymentRecForm:totals").asNormalizedText().contains("Paid: 800"));

        String xls = xlsText(click(page.getHtmlElementById("feePaymentRecForm:xls")));
        assertTrue(xls, xls.contains(receipt) && xls.contains("Lab" + suffix));

        // refund part of it
        page = click(row.getElementsByTagName("a").get(0));
        page.<HtmlInput>getHtmlElementById("feePaymentEditForm:refundFee").setChecked(true);
        type(page, "feePaymentEditForm:refundAmount", "200");
        type(page, "feePaymentEditForm:refundDate", "01/06/2026");
        // A refund of 200 on an 800 payment is accepted and stored with its flag set.
        page = press(page, "feePaymentEditForm:update");
        assertEquals(Boolean.TRUE, toBool(sql("SELECT REFUNDFEE FROM fee_payment WHERE FEEPAYMENT_ID = ?", payment)));
        assertEquals(200, ((Number) sql("SELECT REFUNDAMOUNT FROM fee_payment WHERE FEEPAYMENT_ID = ?", payment)).intValue());

        // a refund above the amount paid is refused
        page = click(rowWith(page, "feePaymentRecForm:payments", receipt).getElementsByTagName("a").get(0));
        type(page, "feePaymentEditForm:refundAmount", "900");
        page = press(page, "feePaymentEditForm:update");
        // A refund of 900 is more than the 800 paid, so the screen answers "Invalid Amount" and
        // the stored refund stays 200.
        assertTrue(page.asNormalizedText().contains("Invalid Amount"));
        assertEquals(200, ((Number) sql("SELECT REFUNDAMOUNT FROM fee_payment WHERE FEEPAYMENT_ID = ?", payment)).intValue());

        // soft delete, then restore from the deleted list
        page = searchPayments(browser, "R" + suffix, "Lata" + suffix + " Test");
        // The row's second link deletes the payment by setting DELETED, so the row stays in the
        // table and appears in the deleted list.
        page = click(rowWith(page, "feePaymentRecForm:payments", receipt).getElementsByTagName("a").get(1));
        assertEquals(Boolean.TRUE, toBool(sql("SELECT DELETED FROM fee_payment WHERE FEEPAYMENT_ID = ?", payment)));
        HtmlElement deleted = rowWith(page, "feePaymentDeletedForm:deletedPayments", receipt);
        ((HtmlCheckBoxInput) deleted.getElementsByTagName("input").get(0)).setChecked(true);
        page = press(page, "feePaymentDeletedForm:restore");
        assertEquals(Boolean.FALSE, toBool(sql("SELECT DELETED FROM fee_payment WHERE FEEPAYMENT_ID = ?", payment)));
        // Once restored, the receipt is gone from the deleted list.
        assertTrue(!page.getHtmlElementById("feePaymentDeletedForm:deletedPayments").asNormalizedText().contains(receipt));
    }

    @Test
    public void deletedPaymentIsDeletedForGood() throws Exception {
        int grade = newGrade("D" + suffix);
        int student = newStudent("Mina" + suffix, grade, newSection("S" + suffix));
        int payment = newPayment(student, newFeeGroup("Gym" + suffix, "ANUAL"), 50, 50, 0, 1);
        // The payment is marked deleted by SQL, so it shows only in the deleted list.
        sql("UPDATE fee_payment SET DELETED = 1 WHERE FEEPAYMENT_ID = ?", payment);

        HtmlPage page = open(browser, "feePaymentRecords");
        // The refresh button loads the deleted list before a row can be picked.
        page = press(page, "feePaymentDeletedForm:refresh");
        HtmlElement deleted = rowWith(page, "feePaymentDeletedForm:deletedPayments", Integer.toString(900000 + payment));
        ((HtmlCheckBoxInput) deleted.getElementsByTagName("input").get(1)).setChecked(true);
        page = press(page, "feePaymentDeletedForm:permanentDelete");
        // The count of 0 shows that the row was removed from the table, not just flagged.
        assertEquals(0, ((Number) sql("SELECT COUNT(*) FROM fee_payment WHERE FEEPAYMENT_ID = ?", payment)).intValue());
    }

    /** A payment of a pre-admission or temporary student (column PRESTUDENT_STUDENTPre_ID or TEMPSTUDENT_ID). */
    static int newPaymentOf(String column, int student, int feeGroup, int paid) throws Exception {
        // Made with no regular student first, then pointed at the pre-admission or temporary
        // student by the column named.
        int id = newPayment(null, feeGroup, paid, paid, 0, 1);
        // The column name is joined into the statement text because a JDBC parameter can stand
        // only for a value, not a column; callers pass one of the two names in the comment above.
        sql("UPDATE fee_payment SET " + column + " = ? WHERE FEEPAYMENT_ID = ?", student, id);
        return id;
    }

    @Test
    public void preAdmissionPaymentsAreExported() throws Exception {
        int grade = newGrade("X" + suffix);
        int payment = newPaymentOf("PRESTUDENT_STUDENTPre_ID", newPreStudent("Ola" + suffix, grade), newFeeGroup("Form" + suffix, "ANUAL"), 150);
        HtmlPage page = open(browser, "feePaymentRecords");
        select(page, "feePaymentRecForm:grade", "X" + suffix);
        // Pre-admission students have their own load buttons and drop-down on the records screen,
        // and their own export.
        page = press(page, "feePaymentRecForm:preStudents");
        select(page, "feePaymentRecForm:studentPre", "Ola" + suffix + " Pre");
        page = press(page, "feePaymentRecForm:loadPreInfo");
        // The sheet must hold the receipt number, the student and the group.
        String xls = xlsText(press(page, "feePaymentRecForm:preXls"));
        assertTrue(xls, xls.contains(Integer.toString(900000 + payment)) && xls.contains("Ola" + suffix) && xls.contains("Form" + suffix));
    }

    @Test
    public void temporaryStudentPaymentsAreExported() throws Exception {
        int grade = newGrade("Y" + suffix);
        int payment = newPaymentOf("TEMPSTUDENT_ID", newTempStudent("Pia" + suffix, grade, newSection("S" + suffix)), newFeeGroup("Apply" + suffix, "ANUAL"), 90);
        HtmlPage page = open(browser, "feePaymentRecords");
        select(page, "feePaymentRecForm:grade", "Y" + suffix);
        // Temporary students are loaded with their own buttons and picked by first name alone.
        page = press(page, "feePaymentRecForm:tempStudents");
        select(page, "feePaymentRecForm:studentTemp", "Pia" + suffix);
        page = press(page, "feePaymentRecForm:loadTempInfo");
        String xls = xlsText(press(page, "feePaymentRecForm:tempXls"));
        assertTrue(xls, xls.contains(Integer.toString(900000 + payment)) && xls.contains("Pia" + suffix) && xls.contains("Apply" + suffix));
    }

    @Test
    public void deletedPaymentsAreExported() throws Exception {
        int grade = newGrade("Z" + suffix);
        int student = newStudent("Kim" + suffix, grade, newSection("S" + suffix));
        int payment = newPayment(student, newFeeGroup("Dance" + suffix, "ANUAL"), 60, 60, 0, 1);
        // Only payments flagged deleted reach the deleted list and its export.
        sql("UPDATE fee_payment SET DELETED = 1 WHERE FEEPAYMENT_ID = ?", payment);
        HtmlPage page = open(browser, "feePaymentRecords");
        page = press(page, "feePaymentDeletedForm:refresh");
        String xls = xlsText(press(page, "feePaymentDeletedForm:deletedXls"));
        assertTrue(xls, xls.contains(Integer.toString(900000 + payment)) && xls.contains("Kim" + suffix) && xls.contains("Dance" + suffix));
    }

    @Test
    public void pendingChequeIsReconciledAsCleared() throws Exception {
        int grade = newGrade("Q" + suffix);
        int student = newStudent("Ira" + suffix, grade, newSection("S" + suffix));
        // A cash payment (type 0, status 1) and a cheque (type 1, status 0), so the reconcile view
        // has one to show and one to leave out.
        int cash = newPayment(student, newFeeGroup("Art" + suffix, "ANUAL"), 70, 70, 0, 1);
        int cheque = newPayment(student, newFeeGroup("Music" + suffix, "ANUAL"), 400, 400, 1, 0);

        HtmlPage page = open(browser, "feePaymentRecords");
        select(page, "feePaymentRecForm:grade", "Q" + suffix);
        page = press(page, "feePaymentRecForm:students");
        select(page, "feePaymentRecForm:student", "Ira" + suffix + " Test");
        // With the reconcile box ticked, loading lists only the cheque and not the cleared cash
        // payment.
        page.<HtmlInput>getHtmlElementById("feePaymentRecForm:processReconsile").setChecked(true);
        page = press(page, "feePaymentRecForm:loadInfo");
        String table = page.getHtmlElementById("feePaymentRecForm:payments").asNormalizedText();
        assertTrue(table, table.contains(Integer.toString(900000 + cheque)) && !table.contains(Integer.toString(900000 + cash)));

        HtmlSelect status = (HtmlSelect) rowWith(page, "feePaymentRecForm:payments", Integer.toString(900000 + cheque)).getElementsByTagName("select").get(0);
        // Unlike the select helper, this picks the option by its value CLEARED rather than its
        // label.
        status.setSelectedAttribute("CLEARED", true);
        page = press(page, "feePaymentRecForm:updateReconsile");
        // Clearing stores status 1 and sets the CLEARED flag.
        assertEquals(1, ((Number) sql("SELECT CHEQUESTATUS FROM fee_payment WHERE FEEPAYMENT_ID = ?", cheque)).intValue());
        assertEquals(Boolean.TRUE, toBool(sql("SELECT CLEARED FROM fee_payment WHERE FEEPAYMENT_ID = ?", cheque)));
    }

    @Test
    public void receiptIsChosenByFeeGroupAndPrintedAsPdf() throws Exception {
        int grade = newGrade("E" + suffix);
        int student = newStudent("Uma" + suffix, grade, newSection("S" + suffix));
        int payment = newPayment(student, newFeeGroup("Sport" + suffix, "ANUAL"), 650, 650, 0, 1);

        HtmlPage page = open(browser, "feeReceipts");
        select(page, "receiptForm:grade", "E" + suffix);
        page = press(page, "receiptForm:students");
        select(page, "receiptForm:student", "Uma" + suffix + " Test");
        page = press(page, "receiptForm:loadInfo");
        // The receipts table is searched by the group name, and the row must show the 650 paid.
        HtmlElement row = rowWith(page, "receiptForm:receipts", "Sport" + suffix);
        assertTrue(row.asNormalizedText(), row.asNormalizedText().contains("650"));
        page = click(row.getElementsByTagName("a").get(0));
        // Choosing an annual group's payment picks the report named ANUALPaymentReceiptReport.
        assertTrue(page.getHtmlElementById("receiptForm:chosen").asNormalizedText().contains("ANUALPaymentReceiptReport"));
        // Commas are stripped before the search, so a receipt number printed with a thousands
        // separator, such as 900,123, still matches 900123.
        String pdf = pdfText(press(page, "receiptForm:print")).replace(",", "");
        assertTrue(pdf, pdf.contains(Integer.toString(900000 + payment)) && pdf.contains("Sport" + suffix));
    }

    @Test
    public void annualDefaultersOfAClassSectionAreListedWithWhatIsDueAndExported() throws Exception {
        int grade = newGrade("F" + suffix);
        int section = newSection("S" + suffix);
        int unpaid = newStudent("Dev" + suffix, grade, section);
        int partly = newStudent("Eva" + suffix, grade, section);
        int paid = newStudent("Fay" + suffix, grade, section);
        int fee = newFee("Term" + suffix);
        int group = newFeeGroup("Year" + suffix, "ANUAL");
        newFeeAmount(fee, group, grade, 1000);
        // Eva pays 400 of 1000 and Fay pays the whole 1000, while Dev pays nothing.
        newPayment(partly, group, 1000, 400, 0, 1);
        newPayment(paid, group, 1000, 1000, 0, 1);

        HtmlPage page = openDefaulters(browser, "Annual", "Year" + suffix);
        select(page, "feeDueForm:grade", "F" + suffix);
        select(page, "feeDueForm:section", "S" + suffix);
        page = press(page, "feeDueForm:findFeeDue");
        String table = page.getHtmlElementById("feeDueForm:feeDues").asNormalizedText();
        // Dev owes the full 1000 and Eva 1000 - 400 = 600.
        assertTrue(table, rowWith(page, "feeDueForm:feeDues", "Dev" + suffix).asNormalizedText().contains("1000"));
        assertTrue(table, rowWith(page, "feeDueForm:feeDues", "Eva" + suffix).asNormalizedText().contains("600"));
        // Fay owes nothing, so she is not listed.
        assertTrue(table, !table.contains("Fay" + suffix));
        // The total due is 1000 + 600 = 1600.
        assertTrue(page.getHtmlElementById("feeDueForm:totals").asNormalizedText(), page.getHtmlElementById("feeDueForm:totals").asNormalizedText().contains("Due: 1600"));

        String xls = xlsText(press(page, "feeDueForm:xls"));
        // The sheet lists the same defaulters as the table.
        assertTrue(xls, xls.contains("Dev" + suffix) && xls.contains("Eva" + suffix) && !xls.contains("Fay" + suffix));
    }

    @Test
    public void feeStructureIsSavedForClassesFilteredByClassAndExported() throws Exception {
        // Two classes are made and only H is ticked, so the K search has nothing to show.
        newGrade("H" + suffix);
        newGrade("K" + suffix);
        newFee("Books" + suffix);
        HtmlPage page = open(browser, "feeStructure");
        select(page, "feeStructureForm:fee", "Books" + suffix);
        type(page, "feeStructureForm:totalAmount", "2500");
        tick(page, "feeStructureForm:gradeList", "H" + suffix);
        page = press(page, "feeStructureForm:create");
        assertTrue(page.getHtmlElementById("feeStructureForm:feeStructures").asNormalizedText().contains("Books" + suffix));

        select(page, "feeStructureForm:grade", "K" + suffix);
        // Fetching by class K leaves out the structure saved for H, and fetching by H shows it.
        page = press(page, "feeStructureForm:fetch");
        assertTrue(!page.getHtmlElementById("feeStructureForm:feeStructures").asNormalizedText().contains("Books" + suffix));
        select(page, "feeStructureForm:grade", "H" + suffix);
        page = press(page, "feeStructureForm:fetch");
        assertTrue(page.getHtmlElementById("feeStructureForm:feeStructures").asNormalizedText().contains("Books" + suffix));

        String xls = xlsText(press(page, "feeStructureForm:xls"));
        // The sheet holds the fee, its 2500 and the class.
        assertTrue(xls, xls.contains("Books" + suffix) && xls.contains("2500") && xls.contains("H" + suffix));
    }

    @Test
    public void monthlyDefaultersOfAMonthLeaveOutWhoPaidThatMonth() throws Exception {
        int grade = newGrade("J" + suffix);
        int section = newSection("S" + suffix);
        int paid = newStudent("Lee" + suffix, grade, section);
        newStudent("Max" + suffix, grade, section);
        int group = newFeeGroup("Mess" + suffix, "MONTHLY");
        newFeeAmount(newFee("Meal" + suffix), group, grade, 250);
        int payment = newPayment(paid, group, 250, 250, 0, 1);
        // Lee's payment is set to month 7, which the screen labels Jul.
        sql("UPDATE fee_payment SET FEEMONTH = 7 WHERE FEEPAYMENT_ID = ?", payment);

        HtmlPage page = openDefaulters(browser, "Monthly", "Mess" + suffix);
        select(page, "feeDueForm:grade", "J" + suffix);
        select(page, "feeDueForm:section", "S" + suffix);
        // Searching Jul, Max owes 250 and Lee is left out because that month is paid.
        select(page, "feeDueForm:feeMonth", "Jul");
        page = press(page, "feeDueForm:findFeeDue");
        String table = page.getHtmlElementById("feeDueForm:feeDues").asNormalizedText();
        assertTrue(table, rowWith(page, "feeDueForm:feeDues", "Max" + suffix).asNormalizedText().contains("250"));
        assertTrue(table, !table.contains("Lee" + suffix));

        // in another month both are due
        select(page, "feeDueForm:feeMonth", "Aug");
        page = press(page, "feeDueForm:findFeeDue");
        table = page.getHtmlElementById("feeDueForm:feeDues").asNormalizedText();
        assertTrue(table, table.contains("Lee" + suffix) && table.contains("Max" + suffix));
    }

    @Test
    public void feeAmountIsChangedForItsClassesThroughEdit() throws Exception {
        int grade1 = newGrade("U1" + suffix);
        int grade2 = newGrade("U2" + suffix);
        int fee = newFee("Swim" + suffix);
        int group = newFeeGroup("Pool" + suffix, "ANUAL");
        // The same 400 is set for two classes, so one edit must change both.
        newFeeAmount(fee, group, grade1, 400);
        newFeeAmount(fee, group, grade2, 400);

        HtmlPage page = open(browser, "feeAmounts");
        select(page, "feeAmountForm:feeGroup", "Pool" + suffix);
        select(page, "feeAmountForm:fee", "Swim" + suffix);
        page = press(page, "feeAmountForm:view");
        // The view lists the fee in one row naming both classes.
        String row = rowWith(page, "feeAmountForm:feeAmounts", "Swim" + suffix).asNormalizedText();
        assertTrue(row, row.contains("U1" + suffix) && row.contains("U2" + suffix));
        page = click(rowWith(page, "feeAmountForm:feeAmounts", "Swim" + suffix).getElementsByTagName("a").get(0));
        // BigDecimal compareTo ignores scale, so "400", "400.0" and "400.00" in the common amount
        // all pass.
        assertEquals(0, new java.math.BigDecimal("400").compareTo(
                new java.math.BigDecimal(((HtmlInput) page.getHtmlElementById("feeAmountForm:commonAmount")).getValue())));
        type(page, "feeAmountForm:amount", "450");
        page = press(page, "feeAmountForm:update");
        // After the update both rows hold 450.
        assertEquals(2, ((Number) sql("SELECT COUNT(*) FROM fee_amount WHERE FEE_FEE_ID = ? AND AMOUNT = 450", fee)).intValue());
    }

    @Test
    public void upiQrImageOfTheStudentIsFetchedFromTheQrServer() throws Exception {
        stubs.servers.StandInServers.start();
        int grade = newGrade("O" + suffix);
        int student = newStudent("Raj" + suffix, grade, newSection("S" + suffix));
        // The file name is the student id followed by fqr.png, under a path relative to the
        // working directory.
        java.io.File png = new java.io.File("002_sysabex/src/main/webapp/images/" + student + "fqr.png");
        try {
            HtmlPage page = openCounter(browser, "O" + suffix, "Raj" + suffix + " Test");
            page = press(page, "feePaymentForm:qrCode");
            assertTrue(png.getAbsolutePath(), png.exists());
            // ImageIO.read gives null when the file is not an image it can read, so this checks
            // the file is a real image and not only present.
            assertNotNull(javax.imageio.ImageIO.read(png));
        } finally {
            // The file is removed whether the test passes or fails.
            png.delete();
        }
    }

    /**
     * A student of a new class, with the mobile, pays the class's 120 of an annual group of the
     * alias at the counter while the fee settings text each payment (class, student, group and
     * fee all named name); gives the student.
     */
    static int paidWithAnSms(WebClient browser, String name, String alias, String mobile) throws Exception {
        int grade = newGrade(name);
        int student = newStudent(name, grade, newSection("S" + name));
        // The student's mobile is set to the given number so the text can be looked up by it.
        sql("UPDATE students SET MOBILENO = ? WHERE student_id = ?", mobile, student);
        int group = newFeeGroup(name, "ANUAL");
        // The group's alias is set apart from its name; the payment text is checked for the alias.
        sql("UPDATE fee_group SET ALIAS = ? WHERE ID = ?", alias, group);
        newFeeAmount(newFee(name), group, grade, 120);
        // Payment texts are turned on by a FEE_CONFIG key only while the payment is made.
        int config = newKvConfig("FEE_CONFIG", "sendSmsFeepayment", "true");
        try {
            payGroup(openCounter(browser, name, name + " Test"), name);
        } finally {
            // The key is deleted even if the payment fails, so later payments in other tests send
            // no texts.
            sql("DELETE FROM kvconfig WHERE ID = ?", config);
        }
        return student;
    }

    @Test
    public void parentGetsAnSmsOfThePaymentWhenTheSchoolAsksForIt() throws Exception {
        String mobile = MessagingScreensTest.standInMobile();
        // The alias is "Books" with the suffix, while class, student, group and fee are all named
        // "Uri" with the suffix.
        int student = paidWithAnSms(browser, "Uri" + suffix, "Books" + suffix, mobile);
        assertEquals(120, ((Number) sql("SELECT AMOUNTPAID FROM fee_payment WHERE STUDENT_student_id = ?", student)).intValue());
        // The text is read from the first entry returned for this mobile.
        String sms = MessagingScreensTest.awaitReceived("/sms/messages", "to", mobile).get(0).getString("message");
        // The text must hold the group's alias and the 120 paid.
        assertTrue(sms, sms.contains("Books" + suffix) && sms.contains("120"));
    }

    @Test
    public void feeDueReminderGoesByTextToTheParentsOfTheDefaulters() throws Exception {
        String mobile = MessagingScreensTest.standInMobile();
        int grade = newGrade("W" + suffix);
        int section = newSection("S" + suffix);
        int student = newStudent("Vic" + suffix, grade, section);
        sql("UPDATE students SET MOBILENO = ? WHERE student_id = ?", mobile, student);
        int group = newFeeGroup("Due" + suffix, "ANUAL");
        // No payment is made, so Vic owes the whole 340.
        newFeeAmount(newFee("Exam" + suffix), group, grade, 340);

        HtmlPage page = openDefaulters(browser, "Annual", "Due" + suffix);
        select(page, "feeDueForm:grade", "W" + suffix);
        select(page, "feeDueForm:section", "S" + suffix);
        page = press(page, "feeDueForm:findFeeDue");
        assertTrue(rowWith(page, "feeDueForm:feeDues", "Vic" + suffix).asNormalizedText().contains("340"));
        page = press(page, "feeDueForm:sendParentSms");
        // Sending to the parents shows this message on the returned page.
        assertTrue(page.asNormalizedText().contains("Fee Due Message Sent Successfully"));
        // The parent's text must name the fee group.
        String sms = MessagingScreensTest.awaitReceived("/sms/messages", "to", mobile).get(0).getString("message");
        assertTrue(sms, sms.contains("Due" + suffix));
    }

    @Test
    public void defaultersArePickedForTheFeeDueSmsWithTheirMessageData() throws Exception {
        int grade = newGrade("B" + suffix);
        int section = newSection("S" + suffix);
        int[] students = {newStudent("Ada" + suffix, grade, section), newStudent("Bob" + suffix, grade, section)};
        for (int student : students) {
            // Each student gets a grade_history row for the class and section before the search.
            sql("INSERT INTO grade_history (ID, STUDENT_student_id, GRADE_ID, SECTION_section_id, PROFILE_ID) VALUES (?, ?, ?, ?, 1)",
                nextId("grade_history_id"), student, grade, section);
        }
        int group = newFeeGroup("Pick" + suffix, "ANUAL");
        newFeeAmount(newFee("Kit" + suffix), group, grade, 275);

        HtmlPage page = openDefaulters(browser, "Annual", "Pick" + suffix);
        select(page, "feeDueForm:grade", "B" + suffix);
        select(page, "feeDueForm:section", "S" + suffix);
        page = press(page, "feeDueForm:findFeeDue");
        // The first link of Bob's row picks him alone for the fee due text.
        page = click(rowWith(page, "feeDueForm:feeDues", "Bob" + suffix).getElementsByTagName("a").get(0));
        String picked = page.getHtmlElementById("feeDueForm:messageSentStudentList").asNormalizedText();
        assertTrue(picked, picked.contains("Bob" + suffix) && !picked.contains("Ada" + suffix));
        // The picked entry carries its message data as key=value pairs: the 275 due, the group and
        // the class.
        assertTrue(picked, picked.contains("feeDue=275") && picked.contains("feeGroup=Pick" + suffix) && picked.contains("grade=B" + suffix));

        page.<HtmlInput>getHtmlElementById("feeDueForm:selectAll").setChecked(true);
        // Ticking select all and pressing its button adds every listed defaulter, so Ada appears
        // with her own student value.
        page = press(page, "feeDueForm:selectAllStudents");
        picked = page.getHtmlElementById("feeDueForm:messageSentStudentList").asNormalizedText();
        assertTrue(picked, picked.contains("Ada" + suffix) && picked.contains("student=Ada" + suffix));
    }

    @Test
    public void savingTheSettingsClearsThePendingChequesOlderThanTheClearanceDays() throws Exception {
        int grade = newGrade("A" + suffix);
        int student = newStudent("Ned" + suffix, grade, newSection("S" + suffix));
        int group = newFeeGroup("Chq" + suffix, "ANUAL");
        int old = newPayment(student, group, 300, 300, 1, 0);
        // The old cheque is dated 30 days back and the fresh one today, so a 10 day clearance
        // splits them.
        sql("UPDATE fee_payment SET TRANSDATE = NOW() - INTERVAL 30 DAY WHERE FEEPAYMENT_ID = ?", old);
        int fresh = newPayment(student, group, 300, 300, 1, 0);

        HtmlPage page = open(browser, "settings");
        HtmlInput auto = page.getHtmlElementById("settingsForm:autoClearCheques");
        // The current settings are kept so the finally block can put them back.
        boolean wasOn = auto.isChecked();
        String days = ((HtmlInput) page.getHtmlElementById("settingsForm:clearanceDays")).getValue();
        try {
            auto.setChecked(true);
            type(page, "settingsForm:clearanceDays", "10");
            page = press(page, "settingsForm:save");
            // the clearing runs on a save when the stored settings already ask for it
            page = press(page, "settingsForm:save");
        } finally {
            // The settings are restored even when a save fails, so other tests see the values that
            // were there before.
            page.<HtmlInput>getHtmlElementById("settingsForm:autoClearCheques").setChecked(wasOn);
            type(page, "settingsForm:clearanceDays", days);
            press(page, "settingsForm:save");
        }
        // The 30 day old cheque is past the 10 days, so it is cleared with status 1, while today's
        // stays at status 0.
        assertEquals(1, ((Number) sql("SELECT CHEQUESTATUS FROM fee_payment WHERE FEEPAYMENT_ID = ?", old)).intValue());
        assertEquals(Boolean.TRUE, toBool(sql("SELECT CLEARED FROM fee_payment WHERE FEEPAYMENT_ID = ?", old)));
        assertEquals(0, ((Number) sql("SELECT CHEQUESTATUS FROM fee_payment WHERE FEEPAYMENT_ID = ?", fresh)).intValue());
    }

    @Test
    public void termFeeIsPaidOneRowATermAndMustBePaidInFull() throws Exception {
        int grade = newGrade("T" + suffix);
        int student = newStudent("Zed" + suffix, grade, newSection("S" + suffix));
        int group = newFeeGroup("Terms" + suffix, "TERM");
        newFeeAmount(newFee("Sem" + suffix), group, grade, 2000);

        HtmlPage page = openCounter(browser, "T" + suffix, "Zed" + suffix + " Test");
        select(page, "feePaymentForm:feeGroup", "Terms" + suffix);
        page = press(page, "feePaymentForm:showFees");
        // Terms are labelled 1 and 2; with 2000 a term, the two give 4000.0.
        tick(page, "feePaymentForm:feeTerms", "1");
        tick(page, "feePaymentForm:feeTerms", "2");
        page = press(page, "feePaymentForm:updateTotal");
        assertEquals("4000.0", ((HtmlInput) page.getHtmlElementById("feePaymentForm:amountPaid")).getValue());

        // a part payment of a term fee is refused
        type(page, "feePaymentForm:amountPaid", "1000");
        // A part payment of 1000 for a term fee is rejected and the pay button is disabled.
        page = press(page, "feePaymentForm:checkAmountPaid");
        assertTrue(page.asNormalizedText().contains("Amount paid should be greater than zero and less than totalAmount."));
        assertTrue(page.getHtmlElementById("feePaymentForm:pay").hasAttribute("disabled"));

        // updateTotal puts the full 4000 back, and the amount must be checked again before pay is
        // enabled.
        page = press(page, "feePaymentForm:updateTotal");
        page = press(page, "feePaymentForm:checkAmountPaid");
        page = press(page, "feePaymentForm:pay");
        // The 4000 is stored as two rows of 2000, one per term, the second with FEETERM 2.
        assertEquals(2, ((Number) sql("SELECT COUNT(*) FROM fee_payment WHERE STUDENT_student_id = ? AND AMOUNTPAID = 2000", student)).intValue());
        assertEquals(1, ((Number) sql("SELECT COUNT(*) FROM fee_payment WHERE STUDENT_student_id = ? AND FEETERM = 2", student)).intValue());
    }

    @Test
    public void defaultersOfSeveralFeeGroupsShowAnnualAndMonthlyDuesTogether() throws Exception {
        int grade = newGrade("N" + suffix);
        int section = newSection("S" + suffix);
        newStudent("Amy" + suffix, grade, section);
        int annual = newFeeGroup("An" + suffix, "ANUAL");
        int monthly = newFeeGroup("Mo" + suffix, "MONTHLY");
        newFeeAmount(newFee("Lib" + suffix), annual, grade, 500);
        newFeeAmount(newFee("Bus" + suffix), monthly, grade, 60);
        // Bea paid each group with a 10% discount: each due loses its own group's discount once
        int bea = newStudent("Bea" + suffix, grade, section);
        // Bea's annual payment is 450 of 500 with DISCOUNT 10, and her June monthly payment 54 of
        // 60 with DISCOUNT 10.
        sql("UPDATE fee_payment SET DISCOUNT = 10 WHERE FEEPAYMENT_ID = ?", newPayment(bea, annual, 450, 450, 0, 1));
        sql("UPDATE fee_payment SET DISCOUNT = 10, FEEMONTH = 6 WHERE FEEPAYMENT_ID = ?", newPayment(bea, monthly, 54, 54, 0, 1));

        HtmlPage page = open(browser, "feeDefaulters");
        // The several-groups form is a separate form on the defaulters screen, and its group lists
        // load only when this button is pressed.
        page = press(page, "feeDueMultiForm:loadGroups");
        select(page, "feeDueMultiForm:multiGrade", "N" + suffix);
        select(page, "feeDueMultiForm:multiSection", "S" + suffix);
        tick(page, "feeDueMultiForm:feeGroupLists", "An" + suffix);
        tick(page, "feeDueMultiForm:monthlyFeeGroupLists", "Mo" + suffix);
        tick(page, "feeDueMultiForm:feeMonths", "Jun");
        tick(page, "feeDueMultiForm:feeMonths", "Jul");
        page = press(page, "feeDueMultiForm:findMulti");
        String row = rowWith(page, "feeDueMultiForm:feeDuesMulti", "Amy" + suffix).asNormalizedText();
        // Amy has paid nothing: 500 annual + 2 months × 60 = 620, with the monthly part 120.
        assertTrue(row, row.contains("620") && row.contains("120"));
        org.htmlunit.html.HtmlTableRow beas = (org.htmlunit.html.HtmlTableRow) rowWith(page, "feeDueMultiForm:feeDuesMulti", "Bea" + suffix);
        // Cells 4 and 7 of Bea's row are read by index and each compared to 60 numerically, so 60,
        // 60.0 or 60.00 all match.
        assertEquals(beas.asNormalizedText(), 0, new java.math.BigDecimal("60").compareTo(new java.math.BigDecimal(beas.getCell(4).asNormalizedText())));
        assertEquals(beas.asNormalizedText(), 0, new java.math.BigDecimal("60").compareTo(new java.math.BigDecimal(beas.getCell(7).asNormalizedText())));
        String xls = xlsText(press(page, "feeDueMultiForm:multiXls"));
        // The sheet must hold Amy and her total of 620.
        assertTrue(xls, xls.contains("Amy" + suffix) && xls.contains("620"));
    }

    @Test
    public void transportDefaultersOfATransportFeeGroupAcrossClasses() throws Exception {
        // A transport slab key whose value is the name the screens show.
        int slab = newKvConfig("TRANSPORT_SLAB", "T" + suffix, "Zone" + suffix);
        int grade = newGrade("V" + suffix);
        int section = newSection("S" + suffix);
        // The class-section link is made so the transport search, which takes no class, can reach
        // this class.
        newClassSection(grade, section);
        int rider = newStudent("Gus" + suffix, grade, section);
        // Only Gus rides on the slab; Hep has none.
        sql("UPDATE students SET TRANSPORTSLAB_ID = ? WHERE student_id = ?", slab, rider);
        newStudent("Hep" + suffix, grade, section);
        int group = newFeeGroup("Van" + suffix, "ANUAL");
        // The group is tied to the slab, so its dues are owed only by students on that slab.
        sql("UPDATE fee_group SET TRANSPORTFEESLAB_ID = ? WHERE ID = ?", slab, group);
        newFeeAmount(newFee("Ride" + suffix), group, grade, 810);

        HtmlPage page = openDefaulters(browser, "Annual", "Van" + suffix);
        // The transport search runs over the chosen group without picking a class or section.
        page = press(page, "feeDueForm:transportDue");
        String table = page.getHtmlElementById("feeDueForm:feeDues").asNormalizedText();
        assertTrue(table, rowWith(page, "feeDueForm:feeDues", "Gus" + suffix).asNormalizedText().contains("810"));
        // Hep has no slab, so he is not listed.
        assertTrue(table, !table.contains("Hep" + suffix));
    }

    @Test
    public void editedFeeHeadAndFeeGroupStayInTheirProfile() throws Exception {
        newFee("Keep" + suffix);
        newFeeGroup("Kept" + suffix, "ANUAL");
        HtmlPage page = open(browser, "feeHeads");
        page = click(rowWith(page, "feeListForm:fees", "Keep" + suffix).getElementsByTagName("a").get(0));
        // Only the description is changed, and the fee and group are then found by name and the
        // new description.
        type(page, "feeForm:description", "Edited");
        press(page, "feeForm:update");
        page = open(browser, "feeGroups");
        page = click(rowWith(page, "feeGroupForm:feeGroups", "Kept" + suffix).getElementsByTagName("a").get(0));
        type(page, "feeGroupForm:description", "Edited");
        press(page, "feeGroupForm:update");
        // The edited rows must still belong to profile 1.
        assertEquals(1, sql("SELECT PROFILE_ID FROM fee WHERE FEE_NAME = ? AND DESCRIPTION = 'Edited'", "Keep" + suffix));
        assertEquals(1, sql("SELECT PROFILE_ID FROM fee_group WHERE FEEGROUP_NAME = ? AND DESCRIPTION = 'Edited'", "Kept" + suffix));
    }

    @Test
    public void feeGroupIsSavedWithItsApplicationFeeFlagAndFeeSlab() throws Exception {
        int slab = newKvConfig("FEE_SLAB", "K" + suffix, "Band" + suffix);
        // The profile's current FEESLABS value is kept so it can be put back in the finally block.
        Object slabs = sql("SELECT FEESLABS FROM profile WHERE ID = 1");
        sql("UPDATE profile SET FEESLABS = 1000 WHERE ID = 1"); // every fee slab of the year is offered
        try {
            HtmlPage page = open(browser, "feeGroups");
            type(page, "feeGroupForm:name", "App" + suffix);
            page.<HtmlInput>getHtmlElementById("feeGroupForm:applicationFee").setChecked(true);
            // The new slab must be offered on the form to be picked here.
            select(page, "feeGroupForm:feeSlab", "Band" + suffix);
            press(page, "feeGroupForm:create");
        } finally {
            sql("UPDATE profile SET FEESLABS = ? WHERE ID = 1", slabs);
        }
        assertEquals(Boolean.TRUE, toBool(sql("SELECT APPLICATIONFEE FROM fee_group WHERE FEEGROUP_NAME = ?", "App" + suffix)));
        // The group's slab column holds the id of the slab made above.
        assertEquals(slab, sql("SELECT FEESLAB_ID FROM fee_group WHERE FEEGROUP_NAME = ?", "App" + suffix));
    }

    @Test
    public void preAdmissionAndTemporaryStudentsPayWhenTheClassHasAMonthlyGroup() throws Exception {
        String mobile = MessagingScreensTest.standInMobile();
        int grade = newGrade("Q" + suffix);
        int pre = newPreStudent("Ira" + suffix, grade);
        // The pre-admission student's mobile is set so the payment text can be found by it.
        sql("UPDATE students_preadmission SET MOBILENO = ? WHERE STUDENTPre_ID = ?", mobile, pre);
        int temp = newTempStudent("Jon" + suffix, grade, newSection("S" + suffix));
        int fee = newFee("Form" + suffix);
        int group = newFeeGroup("Join" + suffix, "ANUAL");
        // The group is flagged for pre-admission and given an alias, and the text is checked for
        // the alias.
        sql("UPDATE fee_group SET PREADMISSIONFEE = 1, ALIAS = ? WHERE ID = ?", "Entry" + suffix, group);
        newFeeAmount(fee, group, grade, 300);
        int application = newFeeGroup("Apply" + suffix, "ANUAL"); // what temporary students pay
        sql("UPDATE fee_group SET APPLICATIONFEE = 1 WHERE ID = ?", application);
        newFeeAmount(fee, application, grade, 100);
        // A monthly group is added to the same class, which the case's name says is what is
        // tested.
        newFeeAmount(fee, newFeeGroup("Month" + suffix, "MONTHLY"), grade, 50);
        int config = newKvConfig("FEE_CONFIG", "sendSmsFeepayment", "true");
        try {
            payGroup(openPreCounter(browser, "Q" + suffix, "Ira" + suffix + " Pre"), "Join" + suffix);
            payGroup(openTempCounter(browser, "Q" + suffix, "Jon" + suffix), "Apply" + suffix);
        } finally {
            // The text key is removed even if a payment fails.
            sql("DELETE FROM kvconfig WHERE ID = ?", config);
        }
        assertEquals(300, ((Number) sql("SELECT AMOUNTPAID FROM fee_payment WHERE PRESTUDENT_STUDENTPre_ID = ?", pre)).intValue());
        assertEquals(100, ((Number) sql("SELECT AMOUNTPAID FROM fee_payment WHERE TEMPSTUDENT_ID = ?", temp)).intValue());
        String sms = MessagingScreensTest.awaitReceived("/sms/messages", "to", mobile).get(0).getString("message");
        // The text holds the alias and the 300 paid.
        assertTrue(sms, sms.contains("Entry" + suffix) && sms.contains("300"));
    }

    /** A class flagged for the monthly reminder with a defaulter (Kim, 90 due) of the mobile; no reminder sent yet; returns the class. */
    int flaggedClassWithAMonthlyDefaulter(String mobile) throws Exception {
        int grade = newGrade("Y" + suffix);
        int section = newSection("S" + suffix);
        newClassSection(grade, section);
        // The slab is set on both the student and the group below.
        int slab = newKvConfig("FEE_SLAB", "R" + suffix, "Rate" + suffix); // the reminder goes for the monthly groups of a fee slab
        sql("UPDATE students SET MOBILENO = ?, FEESLAB_ID = ? WHERE student_id = ?", mobile, slab, newStudent("Kim" + suffix, grade, section));
        int group = newFeeGroup("Ride" + suffix, "MONTHLY");
        sql("UPDATE fee_group SET FEESLAB_ID = ? WHERE ID = ?", slab, group);
        newFeeAmount(newFee("Fuel" + suffix), group, grade, 90);
        // Both counters are cleared, so the case starts with no reminder sent this month.
        sql("UPDATE settings SET FEEDEFAULTERSMSCOUNTER = NULL, FEEDEFAULTERMONTH = NULL"); // no reminder sent yet
        // Flags the class for the monthly reminder; callers set it back to 0 in a finally block.
        sql("UPDATE grade SET SENDSMSFEEDEFAULTERS = 1 WHERE ID = ?", grade);
        return grade;
    }

    @Test
    public void monthlyReminderGoesToTheDefaultersOfTheFlaggedClasses() throws Exception {
        String mobile = MessagingScreensTest.standInMobile();
        int grade = flaggedClassWithAMonthlyDefaulter(mobile);
        try {
            HtmlPage page = open(browser, "feeDefaulters");
            // Before any list is fetched, there is no send button.
            assertNull(page.getElementById("feeDueForm:sendMessage")); // before any list: nothing to send
            page = press(page, "feeDueForm:fetchDefaulterList");
            // Kim owes the month's 90.
            assertTrue(rowWith(page, "feeDueForm:feeDues", "Kim" + suffix).asNormalizedText().contains("90"));
            page = press(page, "feeDueForm:sendMessage");
            assertTrue(page.asNormalizedText(), page.asNormalizedText().contains("Message Sent Successfully"));
        } finally {
            // The class is unflagged even on failure, so later reminders leave it out.
            sql("UPDATE grade SET SENDSMSFEEDEFAULTERS = 0 WHERE ID = ?", grade);
        }
        // The reminder text names the group.
        String sms = MessagingScreensTest.awaitReceived("/sms/messages", "to", mobile).get(0).getString("message");
        assertTrue(sms, sms.contains("Ride" + suffix));
    }

    @Test
    public void noMonthlyReminderIsOfferedAfterTheSecondInAMonth() throws Exception {
        int grade = flaggedClassWithAMonthlyDefaulter(MessagingScreensTest.standInMobile());
        try {
            HtmlPage page = open(browser, "feeDefaulters");
            // Each pass fetches the list and sends, twice in all.
            for (int sent = 0; sent < 2; sent++) {
                page = press(press(page, "feeDueForm:fetchDefaulterList"), "feeDueForm:sendMessage");
            }
            page = press(page, "feeDueForm:fetchDefaulterList");
            // After two sends the screen warns "twice in this month" and shows no send button.
            assertTrue(page.asNormalizedText(), page.asNormalizedText().contains("twice in this month"));
            assertNull(page.getElementById("feeDueForm:sendMessage"));
        } finally {
            // The class is unflagged so other cases do not send to it.
            sql("UPDATE grade SET SENDSMSFEEDEFAULTERS = 0 WHERE ID = ?", grade);
        }
    }

    @Test
    public void transportDefaultersAreExportedAsListed() throws Exception {
        int slab = newKvConfig("TRANSPORT_SLAB", "T" + suffix, "Area" + suffix);
        int grade = newGrade("X" + suffix);
        int section = newSection("S" + suffix);
        newClassSection(grade, section);
        sql("UPDATE students SET TRANSPORTSLAB_ID = ? WHERE student_id = ?", slab, newStudent("Lou" + suffix, grade, section));
        int group = newFeeGroup("Cab" + suffix, "ANUAL");
        sql("UPDATE fee_group SET TRANSPORTFEESLAB_ID = ? WHERE ID = ?", slab, group);
        newFeeAmount(newFee("Trip" + suffix), group, grade, 640);

        HtmlPage page = openDefaulters(browser, "Annual", "Cab" + suffix);
        page = press(page, "feeDueForm:transportDue");
        // The transport export must list Lou and the 640 due.
        String xls = xlsText(press(page, "feeDueForm:transportXls"));
        assertTrue(xls, xls.contains("Lou" + suffix) && xls.contains("640"));
    }

    static Boolean toBool(Object o) {
        // Null stays null, a Boolean is returned as it is, and a number is true when not 0, so 1
        // gives true and 0 gives false; any other type fails the cast.
        return o == null ? null : (o instanceof Boolean ? (Boolean) o : ((Number) o).intValue() != 0);
    }
}
