/*
 * Drives the students, admissions, transfer-certificate, achievement, fee-slab, promotion,
 * academic-year, import, photo and temporary-student screens through a headless HtmlUnit browser,
 * and seeds and checks their rows directly over JDBC. Each test takes a letters-only suffix from
 * unique() and builds the classes, sections and students it needs with nextId and the insert
 * helpers, so its names match no other test's. It then logs in, follows a menu link, fills fields
 * and picks options by element id, and presses buttons. Finally it reads the tables to confirm
 * what the screen stored. Tests that need a school-wide state change other rows first and put them
 * back in a finally block.
 */
package com.sysabex.sisadmin;

import static com.sysabex.sisadmin.FeeReportScreensTest.schoolHasAnAddress;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.htmlunit.Page;
import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlAnchor;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The students and admissions screens, driven through the running program as the administrator
 * uses them. Classes, sections and students that a test needs are made with its own unique names
 * (students straight in the tables: the admission form's add is held by the student cap on a
 * school without a licence key).
 */
public class StudentScreensTest {

    private WebClient browser;

    @Before
    public void openBrowser() {
        browser = new WebClient();
        // With scripts off, JSF command links cannot submit themselves; clickLink posts their form
        // instead, and buttons submit as plain form posts.
        browser.getOptions().setJavaScriptEnabled(false);
        // An error status from the server throws at the request that caused it, so a failing
        // action stops the test at that step and not at a later lookup of an element that never
        // appeared.
        browser.getOptions().setThrowExceptionOnFailingStatusCode(true);
    }

    @After
    public void closeBrowser() {
        // JUnit runs this after every test, including failed ones, so the browser's windows are
        // always closed.
        browser.close();
    }

    // ---- shared helpers of the students and attendance tests ----

    /** A suffix of letters only (the promotion rules read digits such as "10" in class names). */
    static String unique() {
        // Takes the nanosecond clock modulo 100000000, writes it in base 36 and maps each digit to
        // a letter. For example, 12345678 is "7clzi" in base 36, and letters turns the 7 into 'h',
        // giving "hclzi". With at most eight significant digits the value stays below 36^6, so the
        // suffix has at most six characters.
        return letters(Long.toString(System.nanoTime() % 100000000L, 36));
    }

    static Connection db() throws SQLException {
        // Opens a new connection on each call, to the URL in the jdbc.url system property or else
        // the local default. Callers close it with try-with-resources, and most open a separate
        // one for setup and for checks, so each check sees what the screen has committed.
        return DriverManager.getConnection(
                System.getProperty("jdbc.url", "jdbc:mariadb://127.0.0.1:3306/schooladmin"), "root", "");
    }

    /** The next id of an entity's generator row, taken the way the program takes it. */
    static int nextId(Connection c, String seqName) throws SQLException {
        // Keeps the caller's auto-commit mode so that the finally block can put it back, whatever
        // happens in between.
        boolean auto = c.getAutoCommit();
        // The increment, the possible insert and the read-back run in one transaction, so the
        // value returned is the one this call wrote, and it is committed before the id is used.
        c.setAutoCommit(false);
        try {
            // Bumps the generator row for the name. For example, a SEQ_COUNT of 41 becomes 42, and
            // 42 is the id returned.
            try (PreparedStatement up = c.prepareStatement("UPDATE SEQUENCE SET SEQ_COUNT = SEQ_COUNT + 1 WHERE SEQ_NAME = ?")) {
                up.setString(1, seqName);
                // No row was updated, so the name has no generator row yet: one is made with count
                // 1, and 1 becomes the first id.
                if (up.executeUpdate() == 0) {
                    try (PreparedStatement in = c.prepareStatement("INSERT INTO SEQUENCE (SEQ_NAME, SEQ_COUNT) VALUES (?, 1)")) {
                        in.setString(1, seqName);
                        in.executeUpdate();
                    }
                }
            }
            int id;
            // After the update or the insert the row exists, so the single rs.next() call is
            // expected to land on it.
            try (PreparedStatement q = c.prepareStatement("SELECT SEQ_COUNT FROM SEQUENCE WHERE SEQ_NAME = ?")) {
                q.setString(1, seqName);
                try (ResultSet rs = q.executeQuery()) {
                    rs.next();
                    id = rs.getInt(1);
                }
            }
            // Committing here makes the new count visible to the program's own connections before
            // a row with the id is inserted.
            c.commit();
            return id;
        } finally {
            // Runs on success and on failure, so a shared connection goes back to the mode it had
            // before.
            c.setAutoCommit(auto);
        }
    }

    /**
     * Binds the values to the placeholders in order with setObject, so the arguments must follow
     * the order of the ? marks. A Boolean, as in the daily-attendance insert, is bound as is.
     */
    static void exec(Connection c, String sql, Object... values) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                // JDBC parameter indexes start at 1, hence i + 1.
                ps.setObject(i + 1, values[i]);
            }
            ps.executeUpdate();
        }
    }

    /**
     * Returns the first column of the first row as text, or null when the query finds no row.
     * Counts therefore come back as strings such as "0" or "1", and the assertions compare them as
     * strings.
     */
    static String queryString(Connection c, String sql, Object... values) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                // Only the first row is read. A query that matches several rows, such as FIRSTNAME
                // lookups, gives whichever row the database returns first.
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }

    static int currentProfile(Connection c) throws SQLException {
        // The school row's PROFILE_ID is the current academic year for every insert and check
        // here. With no school row queryString gives null, and Integer.parseInt(null) throws
        // NumberFormatException.
        return Integer.parseInt(queryString(c, "SELECT PROFILE_ID FROM school"));
    }

    /** A class (grade) of the given name, with room for 40 students; returns its id. */
    static int makeGrade(Connection c, String name) throws SQLException {
        // Takes the id first so that the weight can be derived from it.
        int id = nextId(c, "grade_id");
        // Room for 40 students, none counted yet, with weight 100000 + id. For example, id 57
        // weighs 100057. The promotion tests set their own classes' weights below or above this
        // range so that only those classes decide which class is last.
        exec(c, "INSERT INTO grade (ID, GRADE_NAME, GRADENAME, WEIGHT, TOTAL_STRENGTH, CURRENT_STRENGTH) VALUES (?, ?, ?, ?, 40, 0)",
                id, name, name, 100000 + id);
        return id;
    }

    static int makeSection(Connection c, String name) throws SQLException {
        // The section's description repeats its name, and screens choose the section by that name
        // text.
        int id = nextId(c, "section_id");
        exec(c, "INSERT INTO section (section_id, section_name, DESCRIPTION) VALUES (?, ?, ?)", id, name, name);
        return id;
    }

    /** The class-section pairing of the current year (a grade_subjects row), as the masters make it. */
    static void pairGradeSection(Connection c, int grade, int section) throws SQLException {
        // Without this pairing in the current profile the class's section is not linked to the
        // class for this year. The id comes from the grade_subjects_id generator like the
        // program's own rows.
        exec(c, "INSERT INTO grade_subjects (ID, GRADE_ID, SECTION_section_id, PROFILE_ID) VALUES (?, ?, ?, ?)",
                nextId(c, "grade_subjects_id"), grade, section, currentProfile(c));
    }

    /** An admitted, active student of the current year in the class and section; returns its id. */
    static int makeStudent(Connection c, int grade, int section, String firstName, String lastName) throws SQLException {
        // The history row is made first with DISCONTINUED 0, because the student row refers to it
        // by HISTORY_ID.
        int history = nextId(c, "student_history_id");
        exec(c, "INSERT INTO student_history (ID, DISCONTINUED) VALUES (?, 0)", history);
        int admission = nextId(c, "admissionmaster_id");
        // The admission number is "A" followed by the first name, which the barcode test types
        // back in. The joining class and year are the class given and the current profile.
        exec(c, "INSERT INTO admission_master (ID, ADMISSIONNUMBER, ADMISSIONDATE, JOININGGRADE_ID, JOININGPROFILE_ID)"
                + " VALUES (?, ?, '2024-06-01', ?, ?)", admission, "A" + firstName, grade, currentProfile(c));
        int id = nextId(c, "student_id");
        // The student gets a fixed date of birth, sex, mobile, city and religion, is neither
        // deleted nor inactive, and is linked to the history and admission rows made above. The
        // father name is "Father " plus the last name, which the father-name search relies on.
        exec(c, "INSERT INTO students (student_id, FIRSTNAME, LASTNAME, FATHERNAME, DATEOFBIRTH, SEX, GRADE_ID, SECTION_section_id,"
                + " PROFILE_ID, HISTORY_ID, ADMISSIONMASTER_ID, MOBILENO, CITY, RELIGION, DELETED, INACTIVESTUDENT)"
                + " VALUES (?, ?, ?, ?, '2015-06-01', 'Male', ?, ?, ?, ?, ?, '9000000001', 'Pune', 'None', 0, 0)",
                id, firstName, lastName, "Father " + lastName, grade, section, currentProfile(c), history, admission);
        return id;
    }

    /** A class G and a section S of the suffix, paired for the current year; returns {grade id, section id}. */
    static int[] makeClass(Connection c, String u) throws SQLException {
        // The class is named "G" and the section "S" followed by the suffix, the same texts that
        // openOnClass and the tests choose in the screens' drop-downs.
        int grade = makeGrade(c, "G" + u);
        int section = makeSection(c, "S" + u);
        pairGradeSection(c, grade, section);
        return new int[] { grade, section };
    }

    /** Logs in as the administrator and opens a screen from the admin menu. */
    static HtmlPage openScreen(WebClient browser, String menuId) throws Exception {
        // Every screen is reached the same way: a login as the administrator through the login
        // tests' helper, then the home page's menu link.
        HtmlPage home = LoginScreenTest.login(browser, "admin", "admin");
        // Menu links carry the menuForm: prefix, so a caller passes only the menu item's own id.
        return clickLink(home, "menuForm:" + menuId);
    }

    /** Opens a screen and chooses the class G and section S of the suffix in its form. */
    static HtmlPage openOnClass(WebClient browser, String menuId, String form, String u) throws Exception {
        // Both drop-downs are chosen by visible text, so the class and section must exist and be
        // paired before the screen is opened.
        HtmlPage page = openScreen(browser, menuId);
        choose(page, form + ":grade", "G" + u);
        choose(page, form + ":section", "S" + u);
        return page;
    }

    /** The students screen with the student opened by its id. */
    static HtmlPage openStudent(WebClient browser, int student) throws Exception {
        HtmlPage page = openScreen(browser, "student");
        // The pick form searches by student id here. Other callers choose AdmissionNumber on the
        // same select.
        choose(page, "studentPickForm:searchType", "StudentID");
        set(page, "studentPickForm:studentId", Integer.toString(student));
        // The page returned by the open button is the one that holds the student's edit form and
        // profile tabs.
        return press(page, "studentPickForm:open");
    }

    /**
     * Follows an h:commandLink the way its script does (with JavaScript off): posts its form with
     * the link's id as a parameter.
     */
    static <P extends Page> P clickLink(HtmlPage page, String linkId) throws Exception {
        // The cast assumes the id belongs to an anchor; the assertion below catches an id missing
        // from the page.
        HtmlAnchor link = (HtmlAnchor) page.getElementById(linkId);
        assertNotNull("link " + linkId, link);
        // Builds the request that the link's form would send when submitted without a button,
        // carrying all of the form's current field values.
        org.htmlunit.WebRequest request = link.getEnclosingForm().getWebRequest(null);
        java.util.List<org.htmlunit.util.NameValuePair> params = new java.util.ArrayList<>(request.getRequestParameters());
        // JSF recognises which command link fired from a parameter named after the link's id,
        // which the link's script would normally add. Adding it here lets the link work with
        // scripts off.
        params.add(new org.htmlunit.util.NameValuePair(linkId, linkId));
        request.setRequestParameters(params);
        // The response page is loaded through the page's own browser, so the session cookie of the
        // login goes with it.
        return page.getWebClient().getPage(request);
    }

    /**
     * The id must name an input; if it is missing, the cast gives null and setValue throws
     * NullPointerException.
     */
    static void set(HtmlPage page, String id, String value) {
        ((HtmlInput) page.getElementById(id)).setValue(value);
    }

    static void choose(HtmlPage page, String id, String optionText) {
        HtmlSelect select = (HtmlSelect) page.getElementById(id);
        // An absent select fails with the whole page's text in the message, which shows what the
        // screen rendered in its place.
        assertNotNull(id + " in " + page.asNormalizedText(), select);
        // The option is found by its visible text; no option with that text makes the lookup fail.
        select.setSelectedAttribute(select.getOptionByText(optionText), true);
    }

    /**
     * The generic return type lets callers take either an HtmlPage or a download, such as an xls,
     * odt or pdf response, from the same helper.
     */
    static <P extends Page> P press(HtmlPage page, String id) throws Exception {
        HtmlElement button = (HtmlElement) page.getElementById(id);
        assertNotNull(id, button);
        // A click on a submit button posts its form; the page of the response is returned, and the
        // old page object stays as it was.
        return button.click();
    }

    static String text(HtmlPage page, String id) {
        HtmlElement element = (HtmlElement) page.getElementById(id);
        // An absent element gives "" instead of null, so a contains or equals check fails with the
        // page content as its message rather than throwing NullPointerException.
        return element == null ? "" : element.asNormalizedText();
    }

    // ---- the students screen ----

    @Test
    public void studentsOfAClassAreListedEditedDeletedAndRestored() throws Exception {
        // Two students in a fresh class: the first is edited, deleted and restored, and the second
        // shows that the class search lists more than one.
        String u = unique();
        int student;
        try (Connection c = db()) {
            int[] gs = makeClass(c, u);
            student = makeStudent(c, gs[0], gs[1], "Asha" + u, "Rao");
            makeStudent(c, gs[0], gs[1], "Bala" + u, "Iyer");
        }
        HtmlPage page = openOnClass(browser, "student", "studentSearchForm", u);
        // The class search fills the student table, which must show both students' first names.
        page = press(page, "studentSearchForm:search");
        String table = text(page, "studentSearchForm:studentTable");
        assertTrue(table, table.contains("Asha" + u) && table.contains("Bala" + u));

        // The pick form on the same page opens one student by id into the edit form.
        choose(page, "studentPickForm:searchType", "StudentID");
        set(page, "studentPickForm:studentId", Integer.toString(student));
        page = press(page, "studentPickForm:open");
        assertEquals("Asha" + u, ((HtmlInput) page.getElementById("studentEditForm:firstName")).getValue());
        set(page, "studentEditForm:fatherName", "Ravi" + u);
        // The update must store the new father name, keep the first name and fill in the AGE
        // column, which makeStudent left empty.
        page = press(page, "studentEditForm:update");
        try (Connection c = db()) {
            assertEquals("Ravi" + u, queryString(c, "SELECT FATHERNAME FROM students WHERE student_id = ?", student));
            assertEquals("Asha" + u, queryString(c, "SELECT FIRSTNAME FROM students WHERE student_id = ?", student));
            assertNotNull("age worked out on update", queryString(c, "SELECT AGE FROM students WHERE student_id = ?", student));
        }

        // Deleting marks the row DELETED = 1 and keeps it, and the response page lists it in the
        // deleted-students table.
        page = press(page, "studentEditForm:delete");
        try (Connection c = db()) {
            assertEquals("1", queryString(c, "SELECT DELETED FROM students WHERE student_id = ?", student));
        }
        String deleted = text(page, "studentDeletedForm:deletedTable");
        assertTrue(deleted, deleted.contains("Asha" + u));

        // The deleted list downloads as an old-style xls sheet, checked by its content type and
        // then by its cell text.
        Page xls = press(page, "studentDeletedForm:deletedXls");
        assertEquals("application/vnd.ms-excel", xls.getWebResponse().getContentType());
        String xlsText = xlsText(xls);
        assertTrue(xlsText, xlsText.contains("Asha" + u));

        // A fresh students screen is opened; the deleted student's row index is found by its text,
        // and that index names its restore checkbox.
        page = openScreen(browser, "student");
        int row = rowOf(page, "studentDeletedForm:deletedTable", "Asha" + u);
        ((org.htmlunit.html.HtmlCheckBoxInput) page.getElementById("studentDeletedForm:deletedTable:" + row + ":restore")).setChecked(true);
        // Restoring the ticked rows puts DELETED back to 0.
        page = press(page, "studentDeletedForm:restoreStudents");
        try (Connection c = db()) {
            assertEquals("0", queryString(c, "SELECT DELETED FROM students WHERE student_id = ?", student));
        }
    }

    @Test
    public void theClassListIsSavedInBulkAndItsAgesWorkedOut() throws Exception {
        // The class gets a second section, "T" plus the suffix, paired with it so that the section
        // drop-down of each row in the class list offers it.
        String u = unique();
        int bala;
        try (Connection c = db()) {
            int[] gs = makeClass(c, u);
            int other = makeSection(c, "T" + u);
            pairGradeSection(c, gs[0], other);
            makeStudent(c, gs[0], gs[1], "Asha" + u, "Rao");
            bala = makeStudent(c, gs[0], gs[1], "Bala" + u, "Iyer");
        }
        HtmlPage page = openOnClass(browser, "student", "studentSearchForm", u);
        // One button works out the age of every student of the chosen class; the stored value ends
        // in "Months".
        page = press(page, "studentSearchForm:updateAge");
        assertTrue(page.asNormalizedText(), page.asNormalizedText().contains("Age updated successfully"));
        try (Connection c = db()) {
            assertTrue(queryString(c, "SELECT AGE FROM students WHERE student_id = ?", bala).endsWith("Months"));
        }
        page = press(page, "studentSearchForm:search");
        // The row index of the second student names that row's own section select in the class
        // table.
        int b = rowOf(page, "studentSearchForm:studentTable", "Bala" + u);
        choose(page, "studentSearchForm:studentTable:" + b + ":section", "T" + u);
        // The bulk save must store the section chosen in that row.
        page = press(page, "studentSearchForm:updateAll");
        try (Connection c = db()) {
            assertEquals("T" + u, queryString(c, "SELECT s.section_name FROM students st JOIN section s ON s.section_id = st.SECTION_section_id"
                    + " WHERE st.student_id = ?", bala));
        }
    }

    @Test
    public void theProfileTabsShowTheStudentsAttendanceAndHistory() throws Exception {
        String u = unique();
        int student;
        try (Connection c = db()) {
            int[] gs = makeClass(c, u);
            student = makeStudent(c, gs[0], gs[1], "Asha" + u, "Rao");
            // One month's attendance row for the student and class: 21 classes held and 19
            // attended, the two numbers the attendance tab must show.
            exec(c, "INSERT INTO attendance (ID, STUDENT_student_id, GRADE_ID, SECTION_section_id, PROFILE_ID, MONTH, NOOFCLASSCONDUCTED, PRESENTDAYS)"
                    + " VALUES (?, ?, ?, ?, ?, 6, 21, 19)", nextId(c, "attendance_id"), student, gs[0], gs[1], currentProfile(c));
            // A grade-history row for the current year, which the history tab shows by class and
            // section name.
            exec(c, "INSERT INTO grade_history (ID, STUDENT_student_id, GRADE_ID, SECTION_section_id, PROFILE_ID) VALUES (?, ?, ?, ?, ?)",
                    nextId(c, "grade_history_id"), student, gs[0], gs[1], currentProfile(c));
        }
        HtmlPage page = openStudent(browser, student);
        // Each tab button re-renders the page with its table; the tables have ids without a form
        // prefix.
        page = press(page, "studentPickForm:attendance");
        String attended = text(page, "attendedTable");
        assertTrue(page.asNormalizedText(), attended.contains("21") && attended.contains("19"));
        page = press(page, "studentPickForm:history");
        String history = text(page, "historyTable");
        assertTrue(page.asNormalizedText(), history.contains("G" + u) && history.contains("S" + u));
    }

    @Test
    public void theProfileTabsShowTheStudentsFeesMarksAndBooks() throws Exception {
        String u = unique();
        int student;
        try (Connection c = db()) {
            int[] gs = makeClass(c, u);
            student = makeStudent(c, gs[0], gs[1], "Asha" + u, "Rao");
            int profile = currentProfile(c);
            // An exam configuration for test 1 in the current profile, linked to the class, gives
            // the marks tab a test to show.
            int exams = nextId(c, "examConfiguration_id");
            exec(c, "INSERT INTO exam_configuration (ID, TESTNO, TERMNO, PROFILE_ID) VALUES (?, 1, 0, ?)", exams, profile);
            exec(c, "INSERT INTO examconfiguration_grades (EXAMCONFIGURATION_ID, examconfiguration_grade_id) VALUES (?, ?)", exams, gs[0]);
            int subject = nextId(c, "subject_id");
            // A subject with short name MA and order 1 in the current profile, for the marks row.
            exec(c, "INSERT INTO subject (ID, SUBJECT_NAME, SUBJECTNAME, SHORTNAME, ORDERID, PROFILE_ID) VALUES (?, ?, ?, 'MA', 1, ?)",
                    subject, "Maths" + u, "Maths" + u, profile);
            // A score of 43 out of 50, pass mark 18, in test 1; the marks tab must show both 43
            // and 50.
            exec(c, "INSERT INTO subject_marks (ID, MAXMARKS, MINMARKS, SCORE, TEST, STUDENT_student_id, SUBJECT_ID, PROFILE_ID) VALUES (?, 50, 18, 43, 1, ?, ?, ?)",
                    nextId(c, "subject_marks_id"), student, subject, profile);
            // A book that is not a reference book, issued to the student today, for the library
            // tab.
            int book = nextId(c, "book_id");
            exec(c, "INSERT INTO book (BOOK_ID, TITLE, REFBOOK) VALUES (?, ?, 0)", book, "Atlas" + u);
            exec(c, "INSERT INTO book_library (BOOKLIBRARY_ID, ISSUEDON, BOOK_BOOK_ID, STUDENT_student_id) VALUES (?, CURDATE(), ?, ?)",
                    nextId(c, "booklibrary_id"), book, student);
        }
        // A fee payment of 1234 made through the fee tests' helpers, on a fee group named with the
        // suffix; the fees tab must show the amount.
        FeeScreensTest.newPayment(student, FeeScreensTest.newFeeGroup("Fees" + u, "ANUAL"), 1234, 1234, 0, 1);
        HtmlPage page = openStudent(browser, student);
        page = press(page, "studentPickForm:fees");
        assertTrue(page.asNormalizedText(), text(page, "feeTable").contains("1234"));
        page = press(page, "studentPickForm:marks");
        String marks = text(page, "testMarksTable");
        assertTrue(page.asNormalizedText(), marks.contains("43") && marks.contains("50"));
        page = press(page, "studentPickForm:library");
        assertTrue(page.asNormalizedText(), text(page, "libraryTable").contains("Atlas" + u));
    }

    @Test
    public void theFeesTabShowsEachPaymentsReceipt() throws Exception {
        String u = unique();
        int student;
        try (Connection c = db()) {
            int[] gs = makeClass(c, u);
            student = makeStudent(c, gs[0], gs[1], "Asha" + u, "Rao");
        }
        // The same payment helper returns the payment's id, which leads to the receipt id stored
        // with it.
        int payment = FeeScreensTest.newPayment(student, FeeScreensTest.newFeeGroup("Fees" + u, "ANUAL"), 1234, 1234, 0, 1);
        String receipt;
        try (Connection c = db()) {
            receipt = queryString(c, "SELECT RECEIPTID FROM fee_payment WHERE FEEPAYMENT_ID = ?", payment);
        }
        HtmlPage page = openStudent(browser, student);
        page = press(page, "studentPickForm:fees");
        // The receipt id must appear as a whole word, and the amount 1234 somewhere after it in
        // the table text. "(?s)" lets ".*" run across the table's line breaks.
        assertTrue(text(page, "feeTable"), text(page, "feeTable").matches("(?s).*\\b" + receipt + "\\b.*1234.*"));
    }

    /** The administrator sees the opened student's tabs (the tabs once read only a logged-in student). */
    @Test
    public void theProfileShowsTheOpenedStudentsAchievementsAndBusStop() throws Exception {
        String u = unique();
        int student;
        try (Connection c = db()) {
            int[] gs = makeClass(c, u);
            student = makeStudent(c, gs[0], gs[1], "Asha" + u, "Rao");
            // The bus stop is a TRANSPORT_SLAB entry of the current year whose key and value are
            // both "Stop" plus the suffix.
            int stop = nextId(c, "kvconfig_id");
            exec(c, "INSERT INTO kvconfig (ID, NAME, KV_KEY, KV_VALUE, PROFILE_ID) VALUES (?, 'TRANSPORT_SLAB', ?, ?, ?)", stop, "Stop" + u, "Stop" + u, currentProfile(c));
            // Links the student to that stop.
            exec(c, "UPDATE students SET TRANSPORTSLAB_ID = ? WHERE student_id = ?", stop, student);
            // A route whose stop is that entry, so the transport tab can name both the route and
            // the stop.
            exec(c, "INSERT INTO transport_route (TRANSPORTROUTE_ID, NAME, BUSSTOP_ID, PROFILE_ID) VALUES (?, ?, ?, ?)",
                    nextId(c, "transportroute_id"), "Route" + u, stop, currentProfile(c));
        }
        // The achievement is added through its own screen first, by class and student id, and then
        // read back from the opened student's tab.
        HtmlPage page = openScreen(browser, "studentAchievements");
        choose(page, "achievementsForm:grade", "G" + u);
        set(page, "achievementsForm:student", Integer.toString(student));
        set(page, "achievementsForm:name", "Chess" + u);
        // The response is not kept; the next step opens the student afresh.
        press(page, "achievementsForm:add");

        page = openStudent(browser, student);
        page = press(page, "studentPickForm:achievements");
        assertTrue(page.asNormalizedText(), text(page, "achievementTable").contains("Chess" + u));
        page = press(page, "studentPickForm:transport");
        String transport = text(page, "transportTable");
        // The transport tab must show both the route name and the stop name.
        assertTrue(page.asNormalizedText(), transport.contains("Route" + u) && transport.contains("Stop" + u));
    }

    @Test
    public void theClassIsGivenItsLanguages() throws Exception {
        String u = unique();
        int asha;
        try (Connection c = db()) {
            // The class and section are made and paired by hand here, because the pairing's id is
            // needed to link the subject to it.
            int grade = makeGrade(c, "G" + u);
            int section = makeSection(c, "S" + u);
            int pairing = nextId(c, "grade_subjects_id");
            exec(c, "INSERT INTO grade_subjects (ID, GRADE_ID, SECTION_section_id, PROFILE_ID) VALUES (?, ?, ?, ?)", pairing, grade, section, currentProfile(c));
            int subject = nextId(c, "subject_id");
            // ENABLELANGONE = 1 marks the subject as one that may be taken as a first language.
            exec(c, "INSERT INTO subject (ID, SUBJECT_NAME, SUBJECTNAME, SHORTNAME, ORDERID, ENABLELANGONE, PROFILE_ID) VALUES (?, ?, ?, 'KN', 1, 1, ?)",
                    subject, "Kan" + u, "Kan" + u, currentProfile(c));
            // Linking the subject to this year's class-section pairing is what puts it in the
            // class's first-language choice.
            exec(c, "INSERT INTO grade_subjects_subject (GradeSubjects_ID, subjects_ID) VALUES (?, ?)", pairing, subject);
            asha = makeStudent(c, grade, section, "Asha" + u, "Rao");
        }
        HtmlPage page = openOnClass(browser, "student", "studentSearchForm", u);
        // The languages button shows the language selects; the first one is set and then saved for
        // the class's students.
        page = press(page, "studentSearchForm:languages");
        choose(page, "studentSearchForm:firstLang", "Kan" + u);
        page = press(page, "studentSearchForm:updateLanguages");
        assertTrue(page.asNormalizedText(), page.asNormalizedText().contains("Language Updated Successfully"));
        try (Connection c = db()) {
            // The student's FIRSTLANG_ID must point at the chosen subject.
            assertEquals("Kan" + u, queryString(c, "SELECT b.SUBJECT_NAME FROM students s JOIN subject b ON b.ID = s.FIRSTLANG_ID WHERE s.student_id = ?", asha));
        }
    }

    @Test
    public void studentsAreFoundByFathersName() throws Exception {
        String u = unique();
        try (Connection c = db()) {
            int[] gs = makeClass(c, u);
            // Both last names carry the suffix, so each student's father name ("Father " plus the
            // last name) is unique to this run.
            makeStudent(c, gs[0], gs[1], "Asha" + u, "Kulkarni" + u);
            makeStudent(c, gs[0], gs[1], "Bala" + u, "Iyer" + u);
        }
        HtmlPage page = openScreen(browser, "student");
        // The search form's type is switched to father name before the name is typed.
        choose(page, "studentSearchForm:searchType", "Father name");
        set(page, "studentSearchForm:studentName", "Father Kulkarni" + u);
        page = press(page, "studentSearchForm:search");
        String table = text(page, "studentSearchForm:studentTable");
        // Only the student whose father name was typed may be listed; the other student of the
        // same class must not be.
        assertTrue(table, table.contains("Asha" + u) && !table.contains("Bala" + u));
    }

    @Test
    public void theAdmissionFormIsHeldByTheStudentCapWithoutALicenceKey() throws Exception {
        String u = unique();
        HtmlPage page = openScreen(browser, "student");
        set(page, "studentAddForm:firstName", "Capped" + u);
        page = press(page, "studentAddForm:add");
        // The message asks for a licence key, which comes before any student is stored.
        assertTrue(page.asNormalizedText(), text(page, "studentAddForm:addMessage").contains("Before you can add student"));
        try (Connection c = db()) {
            // No student with that first name exists, so the add stored nothing.
            assertEquals("0", queryString(c, "SELECT COUNT(*) FROM students WHERE FIRSTNAME = ?", "Capped" + u));
        }
    }

    @Test
    public void aStudentIsFoundByTheBarcodeOfTheAdmissionNumber() throws Exception {
        String u = unique();
        try (Connection c = db()) {
            int[] gs = makeClass(c, u);
            makeStudent(c, gs[0], gs[1], "Asha" + u, "Rao");
        }
        HtmlPage page = openScreen(browser, "student");
        // The barcode path searches by admission number, so the search type must be
        // AdmissionNumber.
        choose(page, "studentPickForm:searchType", "AdmissionNumber");
        set(page, "studentPickForm:studentId", "AAsha" + u);
        page = press(page, "studentPickForm:barcode");
        // The barcode button both names the opened student and fills the edit form with that
        // student.
        assertTrue(page.asNormalizedText(), text(page, "studentPickForm:opened").contains("Asha" + u));
        assertEquals("Asha" + u, ((HtmlInput) page.getElementById("studentEditForm:firstName")).getValue());
    }

    /** Deleting this year's row of the grade history puts the student back in last year's class. */
    @Test
    public void aGradeHistoryRowIsDeletedAndTheStudentGoesBackToLastYearsClass() throws Exception {
        String u = unique();
        int student;
        int grade;
        // The profile that starts exactly one year before the current one, found through the
        // current profile's start date.
        String lastYear = "SELECT n.ID FROM profile n JOIN profile p ON p.ID = ? WHERE n.PROFILEFROMDATE = DATE_SUB(p.PROFILEFROMDATE, INTERVAL 1 YEAR)";
        try (Connection c = db()) {
            // With no such year, one is made by copying the current profile a year back, labelled
            // with its two calendar years, not current, with a receipt counter of 0, two terms and
            // two tests.
            if (queryString(c, lastYear, currentProfile(c)) == null) {
                exec(c, "INSERT INTO profile (ID, ACADEMICYEAR, CURRRENTYEAR, PROFILEFROMDATE, PROFILETODATE, RECEIPTCOUNTER, SCHOOLTERMS,"
                        + " SCHOOLTESTS, FEESLABS, TRANSPORTSLABS, CUSTOMFEESLABS1, CUSTOMFEESLABS2, CUSTOMFEESLABS3)"
                        + " SELECT ?, CONCAT(YEAR(PROFILEFROMDATE) - 1, '-', YEAR(PROFILEFROMDATE)), 0,"
                        + " DATE_SUB(PROFILEFROMDATE, INTERVAL 1 YEAR), DATE_SUB(PROFILETODATE, INTERVAL 1 YEAR), 0, 2, 2, 0, 0, 0, 0, 0"
                        + " FROM profile WHERE ID = ?", nextId(c, "profile_id"), currentProfile(c));
            }
            // "P" plus the suffix is last year's class, made before this year's class and section.
            int before = makeGrade(c, "P" + u);
            int[] gs = makeClass(c, u);
            grade = gs[0];
            student = makeStudent(c, grade, gs[1], "Asha" + u, "Rao");
            // Last year's history row puts the student in the P class, under the previous year's
            // profile found again by the same query.
            exec(c, "INSERT INTO grade_history (ID, STUDENT_student_id, GRADE_ID, SECTION_section_id, PROFILE_ID) VALUES (?, ?, ?, ?, ?)",
                    nextId(c, "grade_history_id"), student, before, gs[1], Integer.parseInt(queryString(c, lastYear, currentProfile(c))));
            // This year's history row puts the student in the current class.
            exec(c, "INSERT INTO grade_history (ID, STUDENT_student_id, GRADE_ID, SECTION_section_id, PROFILE_ID) VALUES (?, ?, ?, ?, ?)",
                    nextId(c, "grade_history_id"), student, grade, gs[1], currentProfile(c));
        }
        HtmlPage page = openStudent(browser, student);
        page = press(page, "studentPickForm:history");
        // The delete button of this year's row, found by the current class's name, only marks the
        // row; the screen asks for Update next.
        page = press(page, "historyTable:" + rowOf(page, "historyTable", "G" + u) + ":deleteHistory");
        assertTrue(page.asNormalizedText(), page.asNormalizedText().contains("Please Click on Update"));
        // The update removes this year's history row and moves the student back to the class of
        // last year's row.
        page = press(page, "studentEditForm:update");
        try (Connection c = db()) {
            // No history row is left for the current class, and the student row's class is now the
            // P class.
            assertEquals("0", queryString(c, "SELECT COUNT(*) FROM grade_history WHERE STUDENT_student_id = ? AND GRADE_ID = ?", student, grade));
            assertEquals("P" + u, queryString(c, "SELECT g.GRADE_NAME FROM students s JOIN grade g ON g.ID = s.GRADE_ID WHERE s.student_id = ?", student));
        }
    }

    @Test
    public void theStudentsWhoseBirthdayIsComingAreListed() throws Exception {
        String u = unique();
        try (Connection c = db()) {
            int[] gs = makeClass(c, u);
            // twelve years back keeps a 29 February
            exec(c, "UPDATE students SET DATEOFBIRTH = DATE_SUB(CURDATE(), INTERVAL 12 YEAR) WHERE student_id = ?",
                    makeStudent(c, gs[0], gs[1], "Asha" + u, "Rao"));
            // The second student's birthday falls 30 days from today, twelve years back.
            exec(c, "UPDATE students SET DATEOFBIRTH = DATE_SUB(DATE_ADD(CURDATE(), INTERVAL 30 DAY), INTERVAL 12 YEAR) WHERE student_id = ?",
                    makeStudent(c, gs[0], gs[1], "Bala" + u, "Iyer"));
        }
        HtmlPage page = openScreen(browser, "student");
        String birthdays = text(page, "birthDaysTable");
        // Today's birthday student must be listed with full name and class, and the one 30 days
        // ahead must not.
        assertTrue(birthdays, birthdays.contains("Asha" + u + " Rao") && birthdays.contains("G" + u) && !birthdays.contains("Bala" + u));
    }

    // ---- pre-admission register ----

    /** Fills the pre-admission form (after "New") with a record joining the current year. */
    static HtmlPage fillPreAdmission(HtmlPage page, String firstName, String grade, String section, String status,
            String admissionNumber) throws Exception {
        // Pressing New first clears any record the form holds, so each call starts a new record.
        page = press(page, "studentPreForm:new");
        set(page, "studentPreForm:firstName", firstName);
        set(page, "studentPreForm:lastName", "Pre");
        set(page, "studentPreForm:dateOfBirth", "01/06/2016");
        set(page, "studentPreForm:fatherName", "Father " + firstName);
        set(page, "studentPreForm:applicationNumber", "AP" + firstName);
        set(page, "studentPreForm:admissionNumber", admissionNumber);
        // The joining year drop-down shows academic year labels, so the label of the school's
        // current profile is read to choose it.
        String currentYear;
        try (Connection c = db()) {
            currentYear = queryString(c, "SELECT p.ACADEMICYEAR FROM profile p JOIN school s ON s.PROFILE_ID = p.ID");
        }
        choose(page, "studentPreForm:joiningProfile", currentYear);
        choose(page, "studentPreForm:joiningGrade", grade);
        choose(page, "studentPreForm:joiningSection", section);
        // The status type decides what the add does with the record: only ADMITTED ones also
        // become students in the checks below.
        choose(page, "studentPreForm:admissionStatusType", status);
        return page;
    }

    @Test
    public void aPreAdmissionRecordIsAddedAndAnAdmittedOneBecomesAStudent() throws Exception {
        String u = unique();
        try (Connection c = db()) {
            makeClass(c, u);
        }
        HtmlPage page = openScreen(browser, "studentPre");
        // An enquiry with status NEW and no admission number stays only in the pre-admission
        // register.
        page = fillPreAdmission(page, "Enq" + u, "G" + u, "S" + u, "NEW", "");
        page = press(page, "studentPreForm:add");
        // An ADMITTED record with an admission number must also become a student of the chosen
        // class.
        page = fillPreAdmission(page, "Adm" + u, "G" + u, "S" + u, "ADMITTED", "AD" + u);
        page = press(page, "studentPreForm:add");
        try (Connection c = db()) {
            // The NEW enquiry has status 0 and no student row.
            assertEquals("0" /* NEW */, queryString(c, "SELECT ADMISSIONSTATUSTYPE FROM students_preadmission WHERE FIRSTNAME = ?", "Enq" + u));
            assertEquals("0", queryString(c, "SELECT COUNT(*) FROM students WHERE FIRSTNAME = ?", "Enq" + u));
            // The admitted record's student row is in class G of the suffix, and its admission
            // master carries the typed admission number.
            assertEquals("G" + u, queryString(c, "SELECT g.GRADE_NAME FROM students s JOIN grade g ON g.ID = s.GRADE_ID"
                    + " JOIN admission_master a ON a.ID = s.ADMISSIONMASTER_ID WHERE s.FIRSTNAME = ? AND a.ADMISSIONNUMBER = ?",
                    "Adm" + u, "AD" + u));
        }
        // The register list of the class shows both records, whatever their status.
        choose(page, "studentPreListForm:grade", "G" + u);
        page = press(page, "studentPreListForm:loadPreInfo");
        String list = text(page, "studentPreListForm:studentPreTable");
        assertTrue(list, list.contains("Enq" + u) && list.contains("Adm" + u));
    }

    /** A NEW pre-admission record added in a new class (G and S of u), then opened from the class's list. */
    static HtmlPage openedPreAdmission(WebClient browser, String u, String firstName) throws Exception {
        // The class must exist before the screen opens, since the form's drop-downs are filled
        // when it renders.
        try (Connection c = db()) {
            makeClass(c, u);
        }
        HtmlPage page = openScreen(browser, "studentPre");
        page = fillPreAdmission(page, firstName, "G" + u, "S" + u, "NEW", "");
        page = press(page, "studentPreForm:add");
        // The register list of the class is loaded, and the new record's row is found by first
        // name.
        choose(page, "studentPreListForm:grade", "G" + u);
        page = press(page, "studentPreListForm:loadPreInfo");
        int row = rowOf(page, "studentPreListForm:studentPreTable", firstName);
        // The row's edit button loads the record back into the pre-admission form.
        return press(page, "studentPreListForm:studentPreTable:" + row + ":edit");
    }

    @Test
    public void aPreAdmissionRecordIsOpenedChangedAndDeleted() throws Exception {
        String u = unique();
        HtmlPage page = openedPreAdmission(browser, u, "Edit" + u);
        // The first name in the form shows that the listed record was loaded.
        assertEquals("Edit" + u, ((HtmlInput) page.getElementById("studentPreForm:firstName")).getValue());
        set(page, "studentPreForm:fatherName", "Changed" + u);
        // Updating changes the stored father name of that same record.
        page = press(page, "studentPreForm:update");
        try (Connection c = db()) {
            assertEquals("Changed" + u, queryString(c, "SELECT FATHERNAME FROM students_preadmission WHERE FIRSTNAME = ?", "Edit" + u));
        }
        // Deleting marks the record DELETED = 1 and keeps the row.
        page = press(page, "studentPreForm:delete");
        try (Connection c = db()) {
            assertEquals("1", queryString(c, "SELECT DELETED FROM students_preadmission WHERE FIRSTNAME = ?", "Edit" + u));
        }
    }

    /** Sets aside (as deleted) the students of every class but the given ones, and gives their ids. */
    static java.util.List<Integer> setStudentsAside(Connection c, int... keptGrades) throws Exception {
        // Ids are collected in full first, and the updates run only after the result set is
        // closed, so no row is changed while the query is still being read.
        java.util.List<Integer> others = new java.util.ArrayList<>();
        try (PreparedStatement ps = c.prepareStatement("SELECT student_id, GRADE_ID FROM students WHERE DELETED = 0"); ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                int grade = rs.getInt(2);
                // A student is set aside when its class is none of the kept ones; with no kept
                // classes every active student is set aside.
                if (java.util.Arrays.stream(keptGrades).noneMatch(g -> g == grade)) {
                    others.add(rs.getInt(1));
                }
            }
        }
        // Each set-aside student is marked deleted, so screens that count or list active students
        // no longer see it.
        for (int other : others) {
            exec(c, "UPDATE students SET DELETED = 1 WHERE student_id = ?", other);
        }
        // The ids are returned so that bringStudentsBack can undo exactly these rows and no
        // others.
        return others;
    }

    static void bringStudentsBack(Connection c, java.util.List<Integer> others) throws Exception {
        // Clears DELETED on each id given; students deleted before setStudentsAside ran were never
        // in the list, so they stay deleted.
        for (int other : others) {
            exec(c, "UPDATE students SET DELETED = 0 WHERE student_id = ?", other);
        }
    }

    @Test
    public void rowsWithASeatAreAdmittedTogether() throws Exception {
        String u = unique();
        java.util.List<Integer> others;
        try (Connection c = db()) {
            // The class is made before the students are set aside, since its students are made
            // later through the screen.
            makeClass(c, u);
            // the community edition admits while the school holds at most 200 students
            others = setStudentsAside(c);
        }
        // The admission runs in a try so the other students are brought back even if a step of the
        // admission fails; the checks come after the restore.
        try {
            admitTogether(u);
        } finally {
            try (Connection c = db()) {
                bringStudentsBack(c, others);
            }
        }
        try (Connection c = db()) {
            // The bulk admission marks the record ADMITTED, stored as 3, and makes exactly one
            // student row for it.
            assertEquals("3" /* ADMITTED */, queryString(c, "SELECT ADMISSIONSTATUSTYPE FROM students_preadmission WHERE FIRSTNAME = ?", "Bulk" + u));
            assertEquals("1", queryString(c, "SELECT COUNT(*) FROM students WHERE FIRSTNAME = ?", "Bulk" + u));
        }
    }

    private void admitTogether(String u) throws Exception {
        HtmlPage page = openScreen(browser, "studentPre");
        // The record is added as NEW with an admission number; it is admitted from the list, not
        // from the form.
        page = fillPreAdmission(page, "Bulk" + u, "G" + u, "S" + u, "NEW", "BK" + u);
        page = press(page, "studentPreForm:add");
        choose(page, "studentPreListForm:grade", "G" + u);
        // The admission list of the class (loadInfo, not the register's loadPreInfo) shows rows
        // whose status can be changed.
        page = press(page, "studentPreListForm:loadInfo");
        int row = rowOf(page, "studentPreListForm:studentPreTable", "Bulk" + u);
        choose(page, "studentPreListForm:studentPreTable:" + row + ":status", "ADMITTED");
        // After the row's status is set to ADMITTED, its seat check must mark it admissible before
        // the admit button runs.
        page = press(page, "studentPreListForm:studentPreTable:" + row + ":checkSeat");
        assertEquals("admissible", text(page, "studentPreListForm:studentPreTable:" + row + ":admissible"));
        // Admitting acts on the listed rows and reports success with the screen's own wording.
        page = press(page, "studentPreListForm:admit");
        assertTrue(page.asNormalizedText(), page.asNormalizedText().contains("Students admitted is successfully."));
    }

    @Test
    public void admissionReportsListTheRegisterByStatusAndPrintTheApplicationForm() throws Exception {
        String u = unique();
        try (Connection c = db()) {
            makeClass(c, u);
        }
        // The fee report tests' helper readies the school's address before any printed report
        // here.
        schoolHasAnAddress();
        HtmlPage page = openScreen(browser, "studentPre");
        // One ONHOLD and one REJECTED record in the same class, so the status report can be shown
        // to filter by status.
        page = fillPreAdmission(page, "Hold" + u, "G" + u, "S" + u, "ONHOLD", "");
        page = press(page, "studentPreForm:add");
        page = fillPreAdmission(page, "Rej" + u, "G" + u, "S" + u, "REJECTED", "");
        page = press(page, "studentPreForm:add");
        choose(page, "studentPreListForm:grade", "G" + u);
        page = press(page, "studentPreListForm:loadPreInfo");
        // The register download of the class must hold both records whatever their status.
        String register = xlsText(press(page, "studentPreListForm:preStudentXls"));
        assertTrue(register, register.contains("Hold" + u) && register.contains("Rej" + u));

        page = openScreen(browser, "studentPreReport");
        // The status report for ONHOLD must list the on-hold record and not the rejected one, on
        // screen and in its xls.
        choose(page, "studentPreReportForm:admissionStatusType", "ONHOLD");
        page = press(page, "studentPreReportForm:statusDetails");
        String onHold = text(page, "studentPreReportForm:statusTable");
        assertTrue(onHold, onHold.contains("Hold" + u) && !onHold.contains("Rej" + u));
        String sheet = xlsText(press(page, "studentPreReportForm:statusXls"));
        assertTrue(sheet, sheet.contains("Hold" + u) && !sheet.contains("Rej" + u));

        page = openScreen(browser, "studentPreReport");
        String id;
        String incomplete;
        try (Connection c = db()) {
            // The rejected record's id is read for the application form, which is printed by
            // record id.
            id = queryString(c, "SELECT STUDENTPre_ID FROM students_preadmission WHERE FIRSTNAME = ?", "Rej" + u);
            // Counts this year's undeleted register records whose pre-admission row lacks a
            // joining class or section; other tests' records can leave such gaps.
            incomplete = queryString(c, "SELECT COUNT(*) FROM students_preadmission s JOIN pre_admission p ON p.ID = s.PREADMISSION_ID"
                    + " WHERE s.DELETED = 0 AND s.PROFILE_ID = ? AND (p.JOININGGRADE_ID IS NULL OR p.JOININGSECTION_section_id IS NULL)",
                    currentProfile(c));
        }
        // the summary covers the whole register, and needs a class and section on every record
        if ("0".equals(incomplete)) {
            // In the summary each record must come after the heading of its status, so its index
            // is greater than that heading's index.
            String summary = xlsText(press(page, "studentPreReportForm:schoolXls"));
            assertTrue(summary, summary.indexOf("Hold" + u) > summary.indexOf("On hold") && summary.indexOf("Rej" + u) > summary.indexOf("Rejected"));
            choose(page, "studentPreReportForm:reportName", "Admission summary");
            // The odt summary is checked the same way, against the status labels as the document
            // carries them.
            String summaryDoc = AttendanceScreensTest.odtContent(press(page, "studentPreReportForm:odt"));
            assertTrue(summaryDoc, summaryDoc.indexOf("Rej" + u) > summaryDoc.indexOf("adminStatusRejected")
                    && summaryDoc.indexOf("Hold" + u) > summaryDoc.indexOf("adminStatusOnhold"));
        }

        set(page, "studentPreReportForm:studentPre", id);
        choose(page, "studentPreReportForm:reportName", "Application form");
        String form = AttendanceScreensTest.odtContent(press(page, "studentPreReportForm:odt"));
        // The printed form must carry the record's name, its class and the date of birth typed on
        // the form.
        assertTrue(form, form.contains("Rej" + u) && form.contains("G" + u) && form.contains("01/06/2016"));
        Page pdf = press(page, "studentPreReportForm:pdf");
        // The first five bytes of the pdf, read as ISO-8859-1, must begin with the "%PDF"
        // signature.
        assertTrue(new String(pdf.getWebResponse().getContentAsStream().readNBytes(5), java.nio.charset.StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        // The html version must also name the record.
        String html = press(page, "studentPreReportForm:html").getWebResponse().getContentAsString();
        assertTrue(html, html.contains("Rej" + u));
    }

    @Test
    public void newAfterOpeningARecordStartsASecondRecord() throws Exception {
        String u = unique();
        // A record is opened from the list, and the form is then filled as new, which starts with
        // New.
        HtmlPage page = openedPreAdmission(browser, u, "Open" + u);
        page = fillPreAdmission(page, "Next" + u, "G" + u, "S" + u, "NEW", "");
        page = press(page, "studentPreForm:add");
        try (Connection c = db()) {
            // Exactly one row for each first name: New after opening started a second record and
            // did not overwrite the opened one.
            assertEquals("1", queryString(c, "SELECT COUNT(*) FROM students_preadmission WHERE FIRSTNAME = ?", "Open" + u));
            assertEquals("1", queryString(c, "SELECT COUNT(*) FROM students_preadmission WHERE FIRSTNAME = ?", "Next" + u));
        }
    }

    /** The sex chosen on the form is what the report code counts by: a boy and a girl, the girl absent. */
    @Test
    public void boysAndGirlsAdmittedFromTheFormAreCountedApartOnTheDailyAttendance() throws Exception {
        String u = unique();
        int[] gs;
        schoolHasAnAddress();
        try (Connection c = db()) {
            gs = makeClass(c, u);
        }
        HtmlPage page = openScreen(browser, "studentPre");
        // One admitted record per sex; sex is chosen after fillPreAdmission, because its New press
        // would clear an earlier choice.
        for (String sex : new String[] { "Boy", "Girl" }) {
            page = fillPreAdmission(page, sex + u, "G" + u, "S" + u, "ADMITTED", sex + "A" + u);
            choose(page, "studentPreForm:sex", sex);
            page = press(page, "studentPreForm:add");
        }
        try (Connection c = db()) {
            for (String sex : new String[] { "Boy", "Girl" }) {
                // Each student made by admission gets a daily attendance row for the report date,
                // with class, section and year copied from its student row, found by first name.
                exec(c, "INSERT INTO student_daily_attendance (ID, ATTENDANCEDATE, PRESENT, MORNING, AFTERNOON, STUDENT_student_id, GRADE_ID,"
                        + " SECTION_section_id, PROFILE_ID) SELECT ?, '2026-03-02', ?, 0, 0, student_id, GRADE_ID, SECTION_section_id, PROFILE_ID"
                        + " FROM students WHERE FIRSTNAME = ?", nextId(c, "student_daily_attendance_id"), sex.equals("Boy"), sex + u);
            }
        }
        // The report screen is set to the class and section through the report tests' helper.
        page = ReportScreensTest.choose(openScreen(browser, "studentReport"), gs[0], gs[1], null);
        set(page, "studentReportForm:attendanceDate", "2026-03-02");
        // The odt report's whitespace is folded to single spaces so the counts can be matched as
        // one line.
        String report = ReportScreensTest.odtText(ReportScreensTest.run(page, "dailyAttendanceReport", "odt")).replaceAll("\\s+", " ");
        // One boy present and one girl absent, the counts that only a correct sex on the form can
        // give.
        assertTrue(report, report.contains("Boys present: 1 Girls present: 0 Boys absent: 0 Girls absent: 1"));
    }

    // ---- admission numbers ----

    @Test
    public void studentsWithoutAnAdmissionNumberGetOne() throws Exception {
        String u = unique();
        int student;
        try (Connection c = db()) {
            int[] gs = makeClass(c, u);
            student = makeStudent(c, gs[0], gs[1], "NoAdm" + u, "Rao");
            makeStudent(c, gs[0], gs[1], "HasAdm" + u, "Rao");
            // The string "NA" in the admission number is how this test marks the student as one
            // without a number.
            exec(c, "UPDATE admission_master SET ADMISSIONNUMBER = 'NA' WHERE ID = (SELECT ADMISSIONMASTER_ID FROM students WHERE student_id = ?)", student);
        }
        // The admission-number screen shows the mobile column only when its checkbox is ticked,
        // which the save below needs.
        HtmlPage page = openOnClass(browser, "studentAdmissionSetting", "admissionSettingForm", u);
        ((org.htmlunit.html.HtmlCheckBoxInput) page.getElementById("admissionSettingForm:showMobileNo")).setChecked(true);
        page = press(page, "admissionSettingForm:load");
        String table = text(page, "admissionSettingForm:studentTable");
        // Only the student marked "NA" is listed; the one with a real number is not.
        assertTrue(table, table.contains("NoAdm" + u) && !table.contains("HasAdm" + u));
        // loading again offers each student once in the student choice
        page = press(page, "admissionSettingForm:load");
        // Loading twice must not repeat the student in the student choice: exactly one option
        // names it.
        assertEquals(1, ((HtmlSelect) page.getElementById("admissionSettingForm:student")).getOptions().stream()
                .filter(o -> o.getText().contains("NoAdm" + u)).count());
        int row = rowOf(page, "admissionSettingForm:studentTable", "NoAdm" + u);
        set(page, "admissionSettingForm:studentTable:" + row + ":admissionNumber", "ADM" + u);
        set(page, "admissionSettingForm:studentTable:" + row + ":mobileNo", "9111111111");
        // The save stores both the typed admission number, on the admission master, and the typed
        // mobile, on the student.
        page = press(page, "admissionSettingForm:save");
        try (Connection c = db()) {
            assertEquals("ADM" + u, queryString(c, "SELECT a.ADMISSIONNUMBER FROM students s JOIN admission_master a ON a.ID = s.ADMISSIONMASTER_ID WHERE s.student_id = ?", student));
            assertEquals("9111111111", queryString(c, "SELECT MOBILENO FROM students WHERE student_id = ?", student));
        }
    }

    // ---- transfer certificates ----

    @Test
    public void theTcIsIssuedAndItsDetailsAppliedToTheStudentsWhoLeft() throws Exception {
        String u = unique();
        int asha;
        int bala;
        try (Connection c = db()) {
            int[] gs = makeClass(c, u);
            asha = makeStudent(c, gs[0], gs[1], "Asha" + u, "Rao");
            bala = makeStudent(c, gs[0], gs[1], "Bala" + u, "Iyer");
            makeStudent(c, gs[0], gs[1], "Chan" + u, "Das");
        }
        HtmlPage page = openOnClass(browser, "studentTc", "studentTcForm", u);
        // The issue list of the class shows a row per student, each with issued and transferred
        // checkboxes.
        page = press(page, "studentTcForm:loadIssue");
        int a = rowOf(page, "studentTcForm:tcTable", "Asha" + u);
        int b = rowOf(page, "studentTcForm:tcTable", "Bala" + u);
        ((org.htmlunit.html.HtmlCheckBoxInput) page.getElementById("studentTcForm:tcTable:" + a + ":issued")).setChecked(true);
        ((org.htmlunit.html.HtmlCheckBoxInput) page.getElementById("studentTcForm:tcTable:" + rowOf(page, "studentTcForm:tcTable", "Chan" + u) + ":issued")).setChecked(true);
        ((org.htmlunit.html.HtmlCheckBoxInput) page.getElementById("studentTcForm:tcTable:" + b + ":transferred")).setChecked(true);
        // Two students are ticked as issued a TC, and a third as transferred.
        page = press(page, "studentTcForm:issueTc");
        try (Connection c = db()) {
            // An issued TC sets CERTIFICATEFURNISHED on the student's history row and leaves the
            // student active.
            assertEquals("1", queryString(c, "SELECT h.CERTIFICATEFURNISHED FROM students s JOIN student_history h ON h.ID = s.HISTORY_ID WHERE s.student_id = ?", asha));
            assertEquals("0", queryString(c, "SELECT INACTIVESTUDENT FROM students WHERE student_id = ?", asha));
            // Ticking transferred makes the student inactive.
            assertEquals("1", queryString(c, "SELECT INACTIVESTUDENT FROM students WHERE student_id = ?", bala));
        }
        // listed again, each student who was issued a TC keeps the mark
        HtmlPage again = press(openOnClass(browser, "studentTc", "studentTcForm", u), "studentTcForm:loadIssue");
        for (String name : new String[] {"Asha", "Chan"}) {
            // Each issued checkbox must still be ticked when the issue list is loaded again.
            assertTrue(name, ((org.htmlunit.html.HtmlCheckBoxInput) again.getElementById("studentTcForm:tcTable:" + rowOf(again, "studentTcForm:tcTable", name + u) + ":issued")).isChecked());
        }

        // the TC details go to the students of the class who left
        ((org.htmlunit.html.HtmlCheckBoxInput) page.getElementById("studentTcForm:viewRecords")).setChecked(false);
        set(page, "studentTcForm:tcIssueDate", "15/03/2027");
        set(page, "studentTcForm:tschoolDays", "210");
        ((org.htmlunit.html.HtmlCheckBoxInput) page.getElementById("studentTcForm:conduct")).setChecked(true);
        // Issue date, school days and conduct are set for the whole list here.
        page = press(page, "studentTcForm:configureTc");
        String table = text(page, "studentTcForm:tcTable");
        // Only the student made inactive by the transfer is listed, showing the set issue date;
        // the student who stays is not.
        assertTrue(table, table.contains("Bala" + u) && table.contains("15/03/2027") && !table.contains("Asha" + u));
        page = press(page, "studentTcForm:saveTc");
        try (Connection c = db()) {
            // The day-first date on the screen is stored as an ISO date, and school days and
            // conduct are stored on the student row.
            assertEquals("2027-03-15", queryString(c, "SELECT TCISSUEDATE FROM students WHERE student_id = ?", bala));
            assertEquals("210", queryString(c, "SELECT TSCHOOLDAYS FROM students WHERE student_id = ?", bala));
            assertEquals("1", queryString(c, "SELECT CONDUCT FROM students WHERE student_id = ?", bala));
        }
    }

    // ---- achievements ----

    @Test
    public void aStudentsAchievementIsRecordedListedChangedAndDeleted() throws Exception {
        String u = unique();
        int student;
        try (Connection c = db()) {
            int[] gs = makeClass(c, u);
            student = makeStudent(c, gs[0], gs[1], "Asha" + u, "Rao");
        }
        HtmlPage page = openScreen(browser, "studentAchievements");
        // An achievement is recorded by class and student id, with a name and a description.
        choose(page, "achievementsForm:grade", "G" + u);
        set(page, "achievementsForm:student", Integer.toString(student));
        set(page, "achievementsForm:name", "Chess" + u);
        ((org.htmlunit.html.HtmlTextArea) page.getElementById("achievementsForm:description")).setText("First prize " + u);
        page = press(page, "achievementsForm:add");
        try (Connection c = db()) {
            assertEquals("Chess" + u, queryString(c, "SELECT NAME FROM student_achievements WHERE STUDENT_student_id = ?", student));
        }
        set(page, "achievementsForm:student", Integer.toString(student));
        page = press(page, "achievementsForm:load");
        assertTrue(text(page, "achievementsForm:achievementTable").contains("Chess" + u));
        // Loading also shows the student's date of birth, day first, as makeStudent stored it.
        assertEquals("01/06/2015", text(page, "achievementsForm:dateOfBirth"));
        int row = rowOf(page, "achievementsForm:achievementTable", "Chess" + u);
        // Opening the row loads the achievement back into the form for update and delete.
        page = press(page, "achievementsForm:achievementTable:" + row + ":open");
        ((org.htmlunit.html.HtmlTextArea) page.getElementById("achievementsForm:description")).setText("State level " + u);
        page = press(page, "achievementsForm:update");
        try (Connection c = db()) {
            assertEquals("State level " + u, queryString(c, "SELECT DESCRIPTION FROM student_achievements WHERE STUDENT_student_id = ?", student));
        }
        page = press(page, "achievementsForm:delete");
        try (Connection c = db()) {
            // Deleting removes the row outright; the count drops to 0.
            assertEquals("0", queryString(c, "SELECT COUNT(*) FROM student_achievements WHERE STUDENT_student_id = ?", student));
        }
    }

    @Test
    public void anAchievementIsSentToTheStudentsMobileBySms() throws Exception {
        // The messaging tests' helpers ready the SMS side before the send, as they do for the
        // other SMS test below.
        stubs.servers.StandInServers.start();
        MessagingScreensTest.pointSettingsAtTheStandIns();
        String u = unique();
        // A mobile unique to this run, so messages received for it can only come from this test.
        String mobile = MessagingScreensTest.uniqueMobile();
        int student;
        try (Connection c = db()) {
            int[] gs = makeClass(c, u);
            student = makeStudent(c, gs[0], gs[1], "Asha" + u, "Rao");
            exec(c, "UPDATE students SET MOBILENO = ? WHERE student_id = ?", mobile, student);
        }
        HtmlPage page = openScreen(browser, "studentAchievements");
        choose(page, "achievementsForm:grade", "G" + u);
        set(page, "achievementsForm:student", Integer.toString(student));
        set(page, "achievementsForm:name", "Chess" + u);
        ((org.htmlunit.html.HtmlTextArea) page.getElementById("achievementsForm:description")).setText("Gold-medal-" + u);
        // The added achievement's row is opened, and the SMS button sends its description.
        page = press(page, "achievementsForm:add");
        int row = rowOf(page, "achievementsForm:achievementTable", "Chess" + u);
        page = press(page, "achievementsForm:achievementTable:" + row + ":open");
        page = press(page, "achievementsForm:sms");
        assertTrue(page.asNormalizedText(), text(page, "achievementsMessages").contains("Message Sent Successfully"));
        // The messages received for this mobile; exactly one is expected, and it must carry the
        // description.
        java.util.List<org.json.JSONObject> sms = MessagingScreensTest.awaitReceived("/sms/messages", "to", mobile);
        assertEquals(1, sms.size());
        assertTrue(sms.get(0).toString(), sms.get(0).getString("message").contains("Gold-medal-" + u));
    }

    // ---- slab-wise students ----

    /** A fee slab of the current year; returns its id. */
    static int makeFeeSlab(Connection c, String value) throws SQLException {
        // A fee slab is a FEE_SLAB entry of the current year whose key and value are both the
        // given text.
        int id = nextId(c, "kvconfig_id");
        exec(c, "INSERT INTO kvconfig (ID, NAME, KV_KEY, KV_VALUE, PROFILE_ID) VALUES (?, 'FEE_SLAB', ?, ?, ?)", id, value, value, currentProfile(c));
        return id;
    }

    @Test
    public void theStudentsOfAFeeSlabAreListedAndDownloaded() throws Exception {
        String u = unique();
        try (Connection c = db()) {
            int[] gs = makeClass(c, u);
            int slab = makeFeeSlab(c, "Slab" + u);
            // One student is put in the slab, and a second student of the same class is left
            // without one.
            exec(c, "UPDATE students SET FEESLAB_ID = ? WHERE student_id = ?", slab, makeStudent(c, gs[0], gs[1], "InSlab" + u, "Rao"));
            makeStudent(c, gs[0], gs[1], "NoSlab" + u, "Rao");
        }
        schoolHasAnAddress();
        HtmlPage page = openScreen(browser, "slabWiseStudents");
        choose(page, "slabWiseStudentsForm:keyValueType", "FEE_SLAB");
        // The slab list is loaded for the chosen type before a slab can be chosen.
        page = press(page, "slabWiseStudentsForm:slabs");
        choose(page, "slabWiseStudentsForm:slab", "Slab" + u);
        page = press(page, "slabWiseStudentsForm:load");
        String table = text(page, "slabWiseStudentsForm:slabStudentTable");
        // Only the student in the slab is listed, and the download carries both the student and
        // the slab's name.
        assertTrue(table, table.contains("InSlab" + u) && !table.contains("NoSlab" + u));
        String sheet = xlsText(press(page, "slabWiseStudentsForm:xls"));
        assertTrue(sheet, sheet.contains("InSlab" + u) && sheet.contains("Slab" + u));
    }

    @Test
    public void theStudentsOfAFeeSlabArePickedForAMessage() throws Exception {
        String u = unique();
        try (Connection c = db()) {
            int[] gs = makeClass(c, u);
            int slab = makeFeeSlab(c, "Slab" + u);
            exec(c, "UPDATE students SET FEESLAB_ID = ? WHERE student_id = ?", slab, makeStudent(c, gs[0], gs[1], "InSlab" + u, "Rao"));
            makeStudent(c, gs[0], gs[1], "NoSlab" + u, "Rao");
        }
        schoolHasAnAddress();
        HtmlPage page = openScreen(browser, "slabStudents");
        choose(page, "slabStudentsForm:keyValueType", "FEE_SLAB");
        page = press(page, "slabStudentsForm:slabs");
        choose(page, "slabStudentsForm:slab", "Slab" + u);
        // The students button fills the slab's students and the load button shows their table.
        page = press(page, "slabStudentsForm:students");
        page = press(page, "slabStudentsForm:load");
        ((org.htmlunit.html.HtmlCheckBoxInput) page.getElementById("slabStudentsForm:selectAll")).setChecked(true);
        // Ticking select-all and then applying it marks each listed row as picked.
        page = press(page, "slabStudentsForm:selectAllStudents");
        int row = rowOf(page, "slabStudentsForm:slabStudentTable", "InSlab" + u);
        // The row's picked cell reads "yes"; the student outside the slab is neither listed nor in
        // the download.
        assertEquals("yes", text(page, "slabStudentsForm:slabStudentTable:" + row + ":picked"));
        assertFalse(text(page, "slabStudentsForm:slabStudentTable").contains("NoSlab" + u));
        String sheet = xlsText(press(page, "slabStudentsForm:xls"));
        assertTrue(sheet, sheet.contains("InSlab" + u) && !sheet.contains("NoSlab" + u));
    }

    @Test
    public void aSlabWiseSmsReachesTheGatewayForThePickedStudentAlone() throws Exception {
        stubs.servers.StandInServers.start();
        MessagingScreensTest.pointSettingsAtTheStandIns();
        String u = unique();
        String mobile = MessagingScreensTest.uniqueMobile();
        try (Connection c = db()) {
            int[] gs = makeClass(c, u);
            int slab = makeFeeSlab(c, "Slab" + u);
            // Both students are in the slab with different mobiles; only the one picked below may
            // get the SMS.
            exec(c, "UPDATE students SET FEESLAB_ID = ?, MOBILENO = ? WHERE student_id = ?", slab, mobile,
                    makeStudent(c, gs[0], gs[1], "InSlab" + u, "Rao"));
            exec(c, "UPDATE students SET FEESLAB_ID = ?, MOBILENO = ? WHERE student_id = ?", slab, MessagingScreensTest.uniqueMobile(),
                    makeStudent(c, gs[0], gs[1], "Cleared" + u, "Rao"));
        }
        HtmlPage page = openScreen(browser, "slabStudents");
        choose(page, "slabStudentsForm:keyValueType", "FEE_SLAB");
        page = press(page, "slabStudentsForm:slabs");
        choose(page, "slabStudentsForm:slab", "Slab" + u);
        page = press(page, "slabStudentsForm:students");
        ((org.htmlunit.html.HtmlCheckBoxInput) page.getElementById("slabStudentsForm:selectAll")).setChecked(true);
        // Every student is picked first, so the reset is needed to get down to one pick.
        page = press(page, "slabStudentsForm:selectAllStudents");
        page = press(page, "slabStudentsForm:resetList"); // the picks cleared, then one student picked
        // The student choice shows first and last name together.
        choose(page, "slabStudentsForm:student", "InSlab" + u + " Rao");
        page = press(page, "slabStudentsForm:selectStudent");
        choose(page, "slabStudentsForm:messageSendingType", "SMS");
        choose(page, "slabStudentsForm:messageType", "STUDENTSLABS");
        ((org.htmlunit.html.HtmlTextArea) page.getElementById("slabStudentsForm:message")).setText("Slab-fees-" + u);
        page = press(page, "slabStudentsForm:send");
        // Exactly one message reached this student's mobile, carrying the text sent.
        java.util.List<org.json.JSONObject> sms = MessagingScreensTest.awaitReceived("/sms/messages", "to", mobile);
        assertEquals(1, sms.size());
        assertTrue(sms.get(0).toString(), sms.get(0).getString("message").contains("Slab-fees-" + u));
        String logged = null; // the send's log rows are stored together, after every pick is sent
        try (Connection c = db()) {
            // Polls the message log up to 60 times, 250 ms apart, at most about 15 seconds.
            // GROUP_CONCAT gives null until a matching row exists, which keeps the loop going.
            for (int i = 0; i < 60 && logged == null; i++) {
                Thread.sleep(250);
                logged = queryString(c, "SELECT GROUP_CONCAT(CELLNUMBER) FROM message_log WHERE MESSAGE LIKE ?", "%Slab-fees-" + u + "%");
            }
        }
        // The log holds this one mobile alone, so the cleared student's number was not logged.
        assertEquals(mobile, logged);
    }

    // ---- promotion ----

    /** The next academic year after the current one (made when the school has none yet). */
    static void nextYearExists(Connection c) throws SQLException {
        // Checks for a profile that starts exactly one year after the current one.
        int current = currentProfile(c);
        if ("0".equals(queryString(c, "SELECT COUNT(*) FROM profile n JOIN profile p ON p.ID = ?"
                + " WHERE n.PROFILEFROMDATE = DATE_ADD(p.PROFILEFROMDATE, INTERVAL 1 YEAR)", current))) {
            // With none, the current profile is copied a year ahead, labelled with its two
            // calendar years, not current, with two terms and two tests.
            exec(c, "INSERT INTO profile (ID, ACADEMICYEAR, CURRRENTYEAR, PROFILEFROMDATE, PROFILETODATE, RECEIPTCOUNTER, SCHOOLTERMS,"
                    + " SCHOOLTESTS, FEESLABS, TRANSPORTSLABS, CUSTOMFEESLABS1, CUSTOMFEESLABS2, CUSTOMFEESLABS3)"
                    + " SELECT ?, CONCAT(YEAR(PROFILEFROMDATE) + 1, '-', YEAR(PROFILEFROMDATE) + 2), 0,"
                    + " DATE_ADD(PROFILEFROMDATE, INTERVAL 1 YEAR), DATE_ADD(PROFILETODATE, INTERVAL 1 YEAR), 0, 2, 2, 0, 0, 0, 0, 0"
                    + " FROM profile WHERE ID = ?", nextId(c, "profile_id"), current);
        }
    }

    static String letters(String u) {
        // Maps each digit 0 to 9 to a to j and keeps every other character. For example "10"
        // becomes "ba", so a suffix can never put "10" into a class name.
        StringBuilder out = new StringBuilder();
        for (char ch : u.toCharArray()) {
            out.append(Character.isDigit(ch) ? (char) ('a' + (ch - '0')) : ch);
        }
        return out.toString();
    }

    @Test
    public void theTickedStudentsArePromotedToTheNextClassForNextYear() throws Exception {
        String u = unique();
        int asha;
        int bala;
        int toGrade;
        try (Connection c = db()) {
            // Promotion writes rows for the next academic year, so that year must exist first.
            nextYearExists(c);
            int grade = makeGrade(c, "From" + u);
            toGrade = makeGrade(c, "To" + u);
            // the school's last class (the lightest named with "10") has nobody left without a TC
            int last = makeGrade(c, "Std10" + u);
            // With last's id at, say, 500, the weight is 100000 - 1500 - 2 = 98498, below every
            // class that makeGrade weighs at 100000 and up.
            exec(c, "UPDATE grade SET WEIGHT = ? WHERE ID = ?", 100000 - 3 * last - 2, last);
            int section = makeSection(c, "S" + u);
            pairGradeSection(c, grade, section);
            // The target class is paired with the same section so it can be chosen on the
            // promotion form.
            pairGradeSection(c, toGrade, section);
            asha = makeStudent(c, grade, section, "Asha" + u, "Rao");
            bala = makeStudent(c, grade, section, "Bala" + u, "Iyer");
        }
        HtmlPage page = openScreen(browser, "studentPromotion");
        choose(page, "promotionForm:grade", "From" + u);
        choose(page, "promotionForm:section", "S" + u);
        choose(page, "promotionForm:toGrade", "To" + u);
        choose(page, "promotionForm:toSection", "S" + u);
        page = press(page, "promotionForm:load");
        int a = rowOf(page, "promotionForm:promotionTable", "Asha" + u);
        // Finding the second student's row asserts it is listed too, though only the first is
        // ticked.
        rowOf(page, "promotionForm:promotionTable", "Bala" + u);
        ((org.htmlunit.html.HtmlCheckBoxInput) page.getElementById("promotionForm:promotionTable:" + a + ":selected")).setChecked(true);
        // Only the ticked student may be promoted.
        page = press(page, "promotionForm:promote");
        try (Connection c = db()) {
            String nextYear = "SELECT COUNT(*) FROM grade_history h JOIN profile p ON p.ID = h.PROFILE_ID"
                    + " WHERE h.STUDENT_student_id = ? AND h.GRADE_ID = ? AND p.ID <> ?";
            // The ticked student has a history row for the target class in a year other than the
            // current one; the unticked student has none.
            assertEquals("1", queryString(c, nextYear, asha, toGrade, currentProfile(c)));
            assertEquals("0", queryString(c, nextYear, bala, toGrade, currentProfile(c)));
            // The unticked student keeps exactly one history row for the current year.
            assertEquals("1", queryString(c, "SELECT COUNT(*) FROM grade_history WHERE STUDENT_student_id = ? AND PROFILE_ID = ?", bala, currentProfile(c)));
        }
    }

    /**
     * Every class below the last one (a class named with "10") goes up a class for next year, once
     * the last class's students have their TC. These classes weigh less than the other tests'
     * (100000 up), each run less than the one before, so that only they come below this last class.
     */
    @Test
    public void theClassesBelowTheLastArePromotedTogetherOnceTheLastClassHasItsTc() throws Exception {
        String u = unique();
        int asha;
        int leaving;
        int toGrade;
        try (Connection c = db()) {
            nextYearExists(c);
            int grade = makeGrade(c, "From" + u);
            toGrade = makeGrade(c, "To" + u);
            int tenth = makeGrade(c, "Std10" + u);
            int[] order = {grade, toGrade, tenth};
            for (int i = 0; i < order.length; i++) {
                // The three classes get consecutive weights. For example, with the tenth class's
                // id at 50 they weigh 99848, 99849 and 99850, so the tenth class is the heaviest
                // of the three and all stay below 100000.
                exec(c, "UPDATE grade SET WEIGHT = ? WHERE ID = ?", 100000 - 3 * tenth - 2 + i, order[i]);
            }
            int section = makeSection(c, "S" + u);
            pairGradeSection(c, grade, section);
            // The target class is not paired with a section for this year; the check at the end
            // expects the promotion to pair it for the next year.
            pairGradeSection(c, tenth, section);
            exec(c, "INSERT INTO subject (ID, SUBJECT_NAME, SUBJECTNAME, SHORTNAME, ORDERID, PROFILE_ID) VALUES (?, ?, ?, 'MA', 1, ?)",
                    nextId(c, "subject_id"), "Maths" + u, "Maths" + u, currentProfile(c));
            asha = makeStudent(c, grade, section, "Asha" + u, "Rao");
            leaving = makeStudent(c, tenth, section, "Leaving" + u, "Iyer");
        }
        HtmlPage page = openScreen(browser, "studentPromotion");
        // The check finds an active student left in the tenth class and names that class in its
        // message.
        page = press(page, "autoPromotionForm:checkLastClass");
        String message = text(page, "autoPromotionForm:message");
        assertEquals("First issue transfer certificate of Std10" + u + " standard students", message);
        try (Connection c = db()) {
            // Making the leaving student inactive clears the last class, so the next check can go
            // on.
            exec(c, "UPDATE students SET INACTIVESTUDENT = 1 WHERE student_id = ?", leaving);
        }
        page = press(page, "autoPromotionForm:checkLastClass");
        String preview = text(page, "autoPromotionForm:fromAndToTable");
        // The preview lists the source class and section followed by the target class with the
        // same section.
        assertTrue(preview, preview.matches("(?s).*From" + u + " - S" + u + "\\s+To" + u + " - S" + u + ".*"));
        page = press(page, "autoPromotionForm:autoPromote");
        // The promotion reports success in the screen's message area.
        assertTrue(page.asNormalizedText(), text(page, "promotionMessages").contains("Students promoted"));
        try (Connection c = db()) {
            // The student now has a history row in the target class for a year other than the
            // current one, and the target class is paired for that year.
            assertEquals("1", queryString(c, "SELECT COUNT(*) FROM grade_history h JOIN profile p ON p.ID = h.PROFILE_ID"
                    + " WHERE h.STUDENT_student_id = ? AND h.GRADE_ID = ? AND p.ID <> ?", asha, toGrade, currentProfile(c)));
            assertEquals("1", queryString(c, "SELECT COUNT(*) FROM grade_subjects WHERE GRADE_ID = ? AND PROFILE_ID <> ?", toGrade, currentProfile(c)));
        }
    }

    /**
     * With no class named X or 10 the heaviest class is the last one: it is not promoted, the class
     * below it is. The other tests' students, and their classes so named, are set aside meanwhile.
     */
    @Test
    public void withNoClassNamedTenTheClassesBelowTheHeaviestArePromoted() throws Exception {
        String u = unique();
        // Matches the classes that can count as the last one: names containing "10", or the names
        // x, std x and x std in any case.
        String named = " FROM grade WHERE GRADE_NAME LIKE '%10%' OR LOWER(GRADE_NAME) IN ('x', 'std x', 'x std')";
        java.util.Map<Integer, String> names = new java.util.HashMap<>();
        java.util.List<Integer> others;
        int asha;
        int leaving;
        int last;
        try (Connection c = db()) {
            nextYearExists(c);
            // The heaviest weight among all classes, so this test's two classes can be made
            // heavier still.
            int top = Integer.parseInt(queryString(c, "SELECT MAX(WEIGHT) FROM grade"));
            int grade = makeGrade(c, "From" + u);
            last = makeGrade(c, "Last" + u);
            exec(c, "UPDATE grade SET WEIGHT = ? WHERE ID = ?", top + 1, grade);
            // The "Last" class weighs the most, top + 2, and the "From" class comes just below it.
            exec(c, "UPDATE grade SET WEIGHT = ? WHERE ID = ?", top + 2, last);
            int section = makeSection(c, "S" + u);
            pairGradeSection(c, grade, section);
            pairGradeSection(c, last, section);
            exec(c, "INSERT INTO subject (ID, SUBJECT_NAME, SUBJECTNAME, SHORTNAME, ORDERID, PROFILE_ID) VALUES (?, ?, ?, 'MA', 1, ?)",
                    nextId(c, "subject_id"), "Maths" + u, "Maths" + u, currentProfile(c));
            asha = makeStudent(c, grade, section, "Asha" + u, "Rao");
            leaving = makeStudent(c, last, section, "Leaving" + u, "Iyer");
            // The names of every class that could count as the last one are saved, keyed by id, so
            // they can be put back.
            try (PreparedStatement ps = c.prepareStatement("SELECT ID, GRADE_NAME" + named); ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    names.put(rs.getInt(1), rs.getString(2));
                }
            }
            // Every active student outside this test's two classes is set aside.
            others = setStudentsAside(c, grade, last);
            // Renames those classes, so none counts as the last one while the promotion runs.
            for (int id : names.keySet()) {
                exec(c, "UPDATE grade SET GRADE_NAME = 'set aside' WHERE ID = ?", id);
            }
        }
        // The promotion runs in a try, so the names and students are restored in the finally block
        // whatever it does.
        try {
            HtmlPage page = openScreen(browser, "studentPromotion");
            page = press(page, "autoPromotionForm:autoPromote");
            assertTrue(page.asNormalizedText(), text(page, "promotionMessages").toLowerCase().contains("promoted"));
        } finally {
            try (Connection c = db()) {
                for (java.util.Map.Entry<Integer, String> name : names.entrySet()) {
                    // Each renamed class gets its saved name back.
                    exec(c, "UPDATE grade SET GRADE_NAME = ? WHERE ID = ?", name.getValue(), name.getKey());
                }
                bringStudentsBack(c, others);
            }
        }
        try (Connection c = db()) {
            // The student of the class below the heaviest goes up to the heaviest class for
            // another year; the student of the heaviest class gets no row for another year.
            assertEquals("1", queryString(c, "SELECT COUNT(*) FROM grade_history WHERE STUDENT_student_id = ? AND GRADE_ID = ? AND PROFILE_ID <> ?",
                    asha, last, currentProfile(c)));
            assertEquals("0", queryString(c, "SELECT COUNT(*) FROM grade_history WHERE STUDENT_student_id = ? AND PROFILE_ID <> ?", leaving, currentProfile(c)));
        }
    }

    // ---- students of another academic year ----

    @Test
    public void anotherYearsClassIsListedFromGradeHistoryAndEdited() throws Exception {
        String u = unique();
        int student;
        try (Connection c = db()) {
            nextYearExists(c);
            int[] gs = makeClass(c, u);
            int other = makeSection(c, "T" + u);
            student = makeStudent(c, gs[0], gs[1], "Asha" + u, "Rao");
            // A history row for the next year, with the profile found by its start date one year
            // after the current one.
            exec(c, "INSERT INTO grade_history (ID, STUDENT_student_id, GRADE_ID, SECTION_section_id, PROFILE_ID)"
                    + " SELECT ?, ?, ?, ?, n.ID FROM profile n JOIN profile p ON p.ID = ?"
                    + " WHERE n.PROFILEFROMDATE = DATE_ADD(p.PROFILEFROMDATE, INTERVAL 1 YEAR)",
                    nextId(c, "grade_history_id"), student, gs[0], gs[1], currentProfile(c));
        }
        String nextYear;
        try (Connection c = db()) {
            // The next year's label is what the screen's year drop-down shows.
            nextYear = queryString(c, "SELECT n.ACADEMICYEAR FROM profile n JOIN profile p ON p.ID = ?"
                    + " WHERE n.PROFILEFROMDATE = DATE_ADD(p.PROFILEFROMDATE, INTERVAL 1 YEAR)", currentProfile(c));
        }
        HtmlPage page = openScreen(browser, "studentAcademicYearView");
        choose(page, "academicYearViewForm:profile", nextYear);
        choose(page, "academicYearViewForm:grade", "G" + u);
        choose(page, "academicYearViewForm:section", "S" + u);
        // The active option is chosen before the class is loaded from that year's grade history.
        page = press(page, "academicYearViewForm:active");
        page = press(page, "academicYearViewForm:load");
        int row = rowOf(page, "academicYearViewForm:historyTable", "Asha" + u);
        choose(page, "academicYearViewForm:historyTable:" + row + ":section", "T" + u);
        // Saving the history stores the section chosen in the student's row on the history row,
        // not on the student row.
        page = press(page, "academicYearViewForm:saveHistory");
        try (Connection c = db()) {
            assertEquals("T" + u, queryString(c, "SELECT s.section_name FROM grade_history h JOIN section s ON s.section_id = h.SECTION_section_id"
                    + " WHERE h.STUDENT_student_id = ?", student));
        }
    }

    // ---- CSV import and photos ----

    @Test
    public void studentsAreImportedFromACsvFileWithinTheStudentCap() throws Exception {
        String u = unique();
        long before;
        try (Connection c = db()) {
            makeClass(c, u);
            // Counts this year's active students before the import, to tell which outcome the cap
            // allows.
            before = Long.parseLong(queryString(c, "SELECT COUNT(*) FROM students WHERE DELETED = 0 AND PROFILE_ID = ?", currentProfile(c)));
        }
        // A header and two students, each with a date of birth given day first, a mobile, a gender
        // and an admission number; both share one father name so that one query counts them.
        String csv = "FIRSTNAME,LASTNAME,DATEOFBIRTH,FATHERNAME,MOBILENO,GENDER,ADMISSIONNUMBER\n"
                + "Csva" + u + ",Rao,01/06/2015,Father" + u + ",9000000002,Male,CA" + u + "\n"
                + "Csvb" + u + ",Iyer,02/07/2015,Father" + u + ",9000000003,Female,CB" + u + "\n";
        // The upload needs a real file, so the text goes into a temporary file that is deleted
        // after the import.
        java.io.File file = java.io.File.createTempFile("students", ".csv");
        java.nio.file.Files.write(file.toPath(), csv.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        HtmlPage page = openOnClass(browser, "student", "studentImportForm", u);
        ((org.htmlunit.html.HtmlFileInput) page.getElementById("studentImportForm:csvFile")).setFiles(file);
        page = press(page, "studentImportForm:import");
        file.delete();
        try (Connection c = db()) {
            String imported = queryString(c, "SELECT COUNT(*) FROM students WHERE FIRSTNAME IN (?, ?) AND FATHERNAME = ?", "Csva" + u, "Csvb" + u, "Father" + u);
            // The outcome hangs on the count before the import. For example, 48 students plus 2 is
            // 50, so both come in; 49 plus 2 is 51, so none do.
            if (before + 2 <= 50) {
                assertEquals("2", imported);
                // The screen's import total must also be 2.
                assertEquals("2", text(page, "studentImportForm:totalImport"));
            } else {
                // the community edition holds 50 students: no more come in without a licence
                assertEquals("0", imported);
            }
        }
    }

    @Test
    public void aStudentsPhotoIsUploadedAndAWebcamShotSaved() throws Exception {
        String u = unique();
        int student;
        try (Connection c = db()) {
            int[] gs = makeClass(c, u);
            student = makeStudent(c, gs[0], gs[1], "Asha" + u, "Rao");
        }
        // A 4 by 4 black image written as PNG bytes; the same bytes serve for the file upload and
        // the webcam post.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        // The PNG bytes go into a file named .jpg, the file the upload field takes.
        java.io.File file = java.io.File.createTempFile("photo", ".jpg");
        java.nio.file.Files.write(file.toPath(), png.toByteArray());

        HtmlPage page = openStudent(browser, student);
        ((org.htmlunit.html.HtmlFileInput) page.getElementById("studentPhotoForm:photo")).setFiles(file);
        page = press(page, "studentPhotoForm:uploadPhoto");
        file.delete();
        // The upload stores the photo as the student's id followed by "s.jpg" under /images, and
        // the screen shows that path.
        assertEquals("/images/" + student + "s.jpg", text(page, "studentPhotoForm:photoPath"));
        // The stored photo must be served back with status 200.
        assertEquals(200, browser.getPage(LoginScreenTest.APP + "images/" + student + "s.jpg").getWebResponse().getStatusCode());

        // the webcam page posts its shot (a data URL) to PhotoUploadServlet, then the screen saves it
        org.htmlunit.WebRequest post = new org.htmlunit.WebRequest(new java.net.URL(LoginScreenTest.APP + "PhotoUploadServlet"),
                org.htmlunit.HttpMethod.POST);
        // The request body is the image as a base64 data URL, the form that the webcam page posts.
        post.setRequestBody("data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(png.toByteArray()));
        // The posted shot is held until the save button below stores it for the student.
        browser.getPage(post);
        page = press(page, "studentPhotoForm:saveWebCamPhoto");
        assertTrue(page.asNormalizedText(), page.asNormalizedText().contains("Image Successfully Saved"));
    }

    @Test
    public void webcamShotsAreSavedAsTheParentsPhotosAndTheAadhaarCard() throws Exception {
        String u = unique();
        int student;
        try (Connection c = db()) {
            int[] gs = makeClass(c, u);
            student = makeStudent(c, gs[0], gs[1], "Asha" + u, "Rao");
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        org.htmlunit.WebRequest post = new org.htmlunit.WebRequest(new java.net.URL(LoginScreenTest.APP + "PhotoUploadServlet"),
                org.htmlunit.HttpMethod.POST);
        // One request is built and sent again before each save, since each save stores the shot
        // last posted.
        post.setRequestBody("data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(png.toByteArray()));
        HtmlPage page = openStudent(browser, student);
        // Each webcam save button pairs with the file suffix it writes: sf, sm and sa.
        for (String[] save : new String[][] { { "saveWebCamFatherPhoto", "sf" }, { "saveWebCamMotherPhoto", "sm" }, { "saveWebCamAdharPhoto", "sa" } }) {
            browser.getPage(post);
            page = press(page, "studentPhotoForm:" + save[0]);
            // The message names the stored file, with two slashes after images; the file is then
            // fetched to check it is served.
            assertTrue(page.asNormalizedText(), page.asNormalizedText().contains("Image Successfully Saved to File System: /images//" + student + save[1] + ".jpg"));
            assertEquals(200, browser.getPage(LoginScreenTest.APP + "images/" + student + save[1] + ".jpg").getWebResponse().getStatusCode());
        }
    }

    @Test
    public void aStaffMembersAchievementIsRecordedAndListed() throws Exception {
        String u = unique();
        int teacher;
        try (Connection c = db()) {
            // A teacher of job type 1, which the jobType choice shows as NURSERY.
            teacher = AttendanceScreensTest.makeTeacher(c, "Tara" + u, 1 /* NURSERY */);
        }
        HtmlPage page = openScreen(browser, "studentAchievements");
        choose(page, "achievementsForm:jobType", "NURSERY");
        // Listing staff of that job type fills the teacher choice before one is chosen.
        page = press(page, "achievementsForm:listStaff");
        choose(page, "achievementsForm:teacher", "Tara" + u);
        set(page, "achievementsForm:name", "Best teacher " + u);
        page = press(page, "achievementsForm:add");
        try (Connection c = db()) {
            // A staff achievement is stored against the teacher instead of a student.
            assertEquals("Best teacher " + u, queryString(c, "SELECT NAME FROM student_achievements WHERE TEACHER_TEACHER_ID = ?", teacher));
        }
        // The job type and teacher are chosen again on the page the add returned before loading
        // the teacher's achievements.
        choose(page, "achievementsForm:jobType", "NURSERY");
        page = press(page, "achievementsForm:listStaff");
        choose(page, "achievementsForm:teacher", "Tara" + u);
        page = press(page, "achievementsForm:load");
        assertTrue(text(page, "achievementsForm:achievementTable").contains("Best teacher " + u));
    }

    // ---- temporary students ----

    @Test
    public void aTemporaryStudentIsAddedListedAndDeleted() throws Exception {
        String u = unique();
        try (Connection c = db()) {
            makeClass(c, u);
        }
        HtmlPage page = openScreen(browser, "tempStudent");
        set(page, "tempStudentForm:firstName", "Temp" + u);
        set(page, "tempStudentForm:fatherName", "Papa" + u);
        // The temporary student is added with a name, a father name and the fresh class and
        // section.
        choose(page, "tempStudentForm:grade", "G" + u);
        choose(page, "tempStudentForm:section", "S" + u);
        page = press(page, "tempStudentForm:add");
        choose(page, "tempStudentListForm:grade", "G" + u);
        // The class list must show both names typed on the form.
        page = press(page, "tempStudentListForm:load");
        String list = text(page, "tempStudentListForm:tempStudentTable");
        assertTrue(list, list.contains("Temp" + u) && list.contains("Papa" + u));
        int row = rowOf(page, "tempStudentListForm:tempStudentTable", "Temp" + u);
        // The row's delete button takes it off the list and marks the row DELETED = 1.
        page = press(page, "tempStudentListForm:tempStudentTable:" + row + ":delete");
        assertFalse(text(page, "tempStudentListForm:tempStudentTable").contains("Temp" + u));
        try (Connection c = db()) {
            assertEquals("1", queryString(c, "SELECT DELETED FROM temp_student WHERE FIRSTNAME = ?", "Temp" + u));
        }
    }

    @Test
    public void oneTemporaryStudentOfAClassIsPickedAndListed() throws Exception {
        String u = unique();
        try (Connection c = db()) {
            makeClass(c, u);
        }
        HtmlPage page = openScreen(browser, "tempStudent");
        // Two temporary students in the same class; only the one picked is listed below.
        for (String name : new String[] { "Temp" + u, "Other" + u }) {
            set(page, "tempStudentForm:firstName", name);
            choose(page, "tempStudentForm:grade", "G" + u);
            choose(page, "tempStudentForm:section", "S" + u);
            page = press(page, "tempStudentForm:add");
        }
        choose(page, "tempStudentListForm:grade", "G" + u);
        // The students button fills the temporary-student choice for the class.
        page = press(page, "tempStudentListForm:students");
        choose(page, "tempStudentListForm:tempStudent", "Temp" + u);
        // Loading with one temporary student chosen lists that student and not the other of the
        // class.
        page = press(page, "tempStudentListForm:load");
        String list = text(page, "tempStudentListForm:tempStudentTable");
        assertTrue(list, list.contains("Temp" + u) && !list.contains("Other" + u));
    }

    /** Every cell of every sheet of a downloaded xls, as text. */
    static String xlsText(Page download) throws Exception {
        StringBuilder out = new StringBuilder();
        try (java.io.InputStream in = download.getWebResponse().getContentAsStream()) {
            // The download is read as an old-style xls workbook, the binary format HSSFWorkbook
            // parses.
            org.apache.poi.hssf.usermodel.HSSFWorkbook book = new org.apache.poi.hssf.usermodel.HSSFWorkbook(in);
            for (int s = 0; s < book.getNumberOfSheets(); s++) {
                // Row and cell iteration covers only the rows and cells the sheet defines; cells
                // are joined by spaces and rows end with a line break.
                for (org.apache.poi.ss.usermodel.Row row : book.getSheetAt(s)) {
                    for (org.apache.poi.ss.usermodel.Cell cell : row) {
                        out.append(cell.toString()).append(' ');
                    }
                    out.append('\n');
                }
            }
        }
        return out.toString();
    }

    /** The row index of the table row that shows the text. */
    static int rowOf(HtmlPage page, String tableId, String text) {
        // The id must belong to a table; the cast fails on any other element.
        org.htmlunit.html.HtmlTable table = (org.htmlunit.html.HtmlTable) page.getElementById(tableId);
        assertNotNull(tableId, table);
        int index = 0;
        // Only the first body's rows are counted, from 0, which matches the row index that JSF
        // puts in the ids of row controls such as "table:2:edit".
        for (org.htmlunit.html.HtmlTableRow row : table.getBodies().get(0).getRows()) {
            if (row.asNormalizedText().contains(text)) {
                return index;
            }
            index++;
        }
        // With no matching row this assertion always fails, with the table's text in its message;
        // the -1 below is never reached through it.
        assertFalse(text + " not in " + table.asNormalizedText(), true);
        return -1;
    }
}
