/*
 * Tests of the report screens. Each test builds its data directly in the database over JDBC:
 * classes, students, attendance, payments, staff and so on. It then opens the report hub, the BIRT
 * screen or the batch screen in a fresh browser, sets the report and its parameters, presses a
 * format button and reads the download back as text. makeClass, makePayment and makeStaff return
 * the ids the screens' selects expect. choose, run and runBirt drive a form in the order it needs:
 * grade and section, then loadStudents, then the student, then the report name and the button.
 * Each download is checked by its Content-Disposition file name and by text taken out with
 * odtText, pdfText, pdfStreams or xlsText. A unique suffix in every made name lets assertions tell
 * this test's rows from those of other tests.
 */
package com.sysabex.sisadmin;

import static com.sysabex.sisadmin.FeeReportScreensTest.schoolHasAnAddress;
import static com.sysabex.sisadmin.FeeScreensTest.pdfText;
import static com.sysabex.sisadmin.FeeScreensTest.xlsText;
import static com.sysabex.sisadmin.MessagingScreensTest.unique;
import static com.sysabex.sisadmin.StudentScreensTest.clickLink;
import static com.sysabex.sisadmin.StudentScreensTest.currentProfile;
import static com.sysabex.sisadmin.StudentScreensTest.db;
import static com.sysabex.sisadmin.StudentScreensTest.exec;
import static com.sysabex.sisadmin.StudentScreensTest.nextId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.htmlunit.Page;
import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.htmlunit.html.HtmlSubmitInput;
import org.htmlunit.html.HtmlTable;
import org.htmlunit.html.HtmlTextInput;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The report hub (studentReportBean) and the BIRT report screens (birtReportBean, batchReportService),
 * driven through the running program: data made by JDBC in the test, the report chosen on the screen
 * and the downloaded file read back.
 */
public class ReportScreensTest {

    /**
     * A new browser for each test, made in openBrowser and closed in closeBrowser.
     */
    private WebClient browser;

    @Before
    public void openBrowser() {
        browser = new WebClient();
        browser.getOptions().setJavaScriptEnabled(false);
        // A failing HTTP status throws, so a report that fails on the server stops the test at the
        // click.
        browser.getOptions().setThrowExceptionOnFailingStatusCode(true);
    }

    @After
    public void closeBrowser() {
        browser.close();
    }

    // ---- data made for the tests ----

    /** A class with one section (paired for the current year) and the given students; ids in order grade, section, students. */
    static int[] makeClass(String suffix, String... firstNames) throws SQLException {
        // One connection for all inserts of the class; try-with-resources closes it on return or
        // when an insert throws.
        try (Connection c = db()) {
            // Every row made here belongs to the current profile, which the screens of the
            // logged-in user read.
            int profile = currentProfile(c);
            int grade = nextId(c, "grade_id");
            // The grade's weight is 500000 plus its id, so two grades made here never share a
            // weight.
            exec(c, "INSERT INTO grade (ID, GRADE_NAME, GRADENAME, WEIGHT, TOTAL_STRENGTH, CURRENT_STRENGTH) VALUES (?, ?, ?, ?, 40, 0)",
                    grade, "G" + suffix, "G" + suffix, 500000 + grade);
            int section = nextId(c, "section_id");
            exec(c, "INSERT INTO section (section_id, section_name, DESCRIPTION) VALUES (?, ?, ?)", section, "S" + suffix, "S" + suffix);
            // This grade_subjects row pairs the section with the grade in the profile;
            // classWiseReportCardShowsTheMarksOfTheTest later hangs a subject on this same row.
            exec(c, "INSERT INTO grade_subjects (ID, GRADE_ID, SECTION_section_id, PROFILE_ID) VALUES (?, ?, ?, ?)",
                    nextId(c, "grade_subjects_id"), grade, section, profile);
            // Layout of the result: ids[0] is the grade, ids[1] the section, and ids[2] onward are
            // the students in the order of firstNames. With no names, only the first two entries
            // exist.
            int[] ids = new int[2 + firstNames.length];
            ids[0] = grade;
            ids[1] = section;
            for (int i = 0; i < firstNames.length; i++) {
                // Each student gets its own history row (not discontinued) and admission row; the
                // student insert references both ids.
                int history = nextId(c, "student_history_id");
                exec(c, "INSERT INTO student_history (ID, DISCONTINUED) VALUES (?, 0)", history);
                int admission = nextId(c, "admissionmaster_id");
                // Admission number is "AD", the suffix and the index; e.g. suffix "x7" and the
                // second student give "ADx71".
                exec(c, "INSERT INTO admission_master (ID, ADMISSIONNUMBER, ADMISSIONDATE, JOININGGRADE_ID, JOININGPROFILE_ID)"
                        + " VALUES (?, ?, ?, ?, ?)", admission, "AD" + suffix + i, java.sql.Date.valueOf("2024-06-01"), grade, profile);
                int id = nextId(c, "student_id");
                // Sex alternates by index: even is Boy, odd is Girl, so three names give Boy,
                // Girl, Boy. The birth date is 2015-06-1 followed by the index, so the first
                // student is born 10 June 2015, which the birthday report test relies on.
                exec(c, "INSERT INTO students (student_id, FIRSTNAME, LASTNAME, FATHERNAME, MOTHERNAME, SEX, DATEOFBIRTH, STREETADDRESS1, CITY,"
                        + " MOBILENO, DELETED, INACTIVESTUDENT, GRADE_ID, SECTION_section_id, PROFILE_ID, HISTORY_ID, ADMISSIONMASTER_ID,"
                        + " NATIONALITY, RELIGION, PLACEOFBIRTH, BIRTHSTATE, BIRTHDISTRICT, MOTHERTONGUE)"
                        + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0, 0, ?, ?, ?, ?, ?, 'Indian', 'None', 'Pune', 'MH', 'Pune', 'Marathi')",
                        id, firstNames[i], "L" + suffix, "Father" + suffix, "Mother" + suffix, i % 2 == 0 ? "Boy" : "Girl",
                        java.sql.Date.valueOf("2015-06-1" + i), "Street " + suffix, "City" + suffix, "98450" + i, grade, section, profile,
                        history, admission);
                // The student ids follow the grade and section in the same order as the names.
                ids[2 + i] = id;
            }
            return ids;
        }
    }

    // ---- the screens ----

    HtmlPage openScreen(String menuId) throws Exception {
        // Delegates to StudentScreensTest.openScreen with this test's browser.
        return StudentScreensTest.openScreen(browser, menuId);
    }

    HtmlPage openReports() throws Exception {
        // Calls schoolHasAnAddress before each opening of the report hub, so every hub test starts
        // with that step done.
        schoolHasAnAddress();
        return openScreen("studentReport");
    }

    /** Picks class and section, lists the students, and picks the student (when given). */
    static HtmlPage choose(HtmlPage page, int grade, int section, Integer student) throws Exception {
        ((HtmlSelect) page.getElementById("studentReportForm:grade")).setSelectedAttribute(Integer.toString(grade), true);
        ((HtmlSelect) page.getElementById("studentReportForm:section")).setSelectedAttribute(Integer.toString(section), true);
        // loadStudents submits grade and section, and the returned page holds the student select.
        // The student can therefore only be picked on that new page.
        page = page.<HtmlSubmitInput>getHtmlElementById("studentReportForm:loadStudents").click();
        // A null student leaves the choice empty, which the class-wide reports use.
        if (student != null) {
            ((HtmlSelect) page.getElementById("studentReportForm:student")).setSelectedAttribute(student.toString(), true);
        }
        return page;
    }

    static Page run(HtmlPage page, String reportName, String button) throws Exception {
        ((HtmlSelect) page.getElementById("studentReportForm:reportName")).setSelectedAttribute(reportName, true);
        // The button's id is the form prefix plus the given name, e.g. "odt" presses
        // studentReportForm:odt.
        return page.<HtmlSubmitInput>getHtmlElementById("studentReportForm:" + button).click();
    }

    /** The text of an .odt download (its content.xml without the tags). */
    static String odtText(Page download) throws Exception {
        // An .odt download is a zip archive; entries are read in order until content.xml is
        // reached.
        try (ZipInputStream zip = new ZipInputStream(download.getWebResponse().getContentAsStream())) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null;) {
                if (e.getName().equals("content.xml")) {
                    // Each tag becomes a space so words from adjacent elements stay apart; callers
                    // collapse runs of whitespace before matching phrases.
                    return new String(zip.readAllBytes(), "UTF-8").replaceAll("<[^>]+>", " ");
                }
            }
        }
        // Reaching here means the body had no content.xml, so the message carries the response
        // text to show what came back instead.
        throw new AssertionError("no content.xml in " + download.getWebResponse().getContentAsString());
    }

    static String fileName(Page download) {
        // The header value, e.g. "inline;filename=studentBonafideCertificate.odt", which the tests
        // compare whole.
        return download.getWebResponse().getResponseHeaderValue("Content-Disposition");
    }

    // ---- student certificates ----

    @Test
    public void bonafideCertificateShowsTheChosenStudent() throws Exception {
        String u = unique();
        // With one name, ids[2] is the only student and the one chosen below.
        int[] ids = makeClass(u, "Bona" + u);
        HtmlPage page = choose(openReports(), ids[0], ids[1], ids[2]);
        Page odt = run(page, "studentBonafideCertificate", "odt");
        assertEquals("inline;filename=studentBonafideCertificate.odt", fileName(odt));
        String text = odtText(odt);
        assertTrue(text, text.contains("Bonafide Certificate"));
        assertTrue(text, text.contains("Name: Bona" + u));
        assertTrue(text, text.contains("Father: Father" + u));
        assertTrue(text, text.contains("Class: G" + u));

        // The same page is used again; its selections still stand, so only the format changes.
        Page html = run(page, "studentBonafideCertificate", "html");
        assertEquals("inline;filename=studentBonafideCertificate.html", fileName(html));
        assertTrue(html.getWebResponse().getContentAsString().contains("Bona" + u));
    }

    @Test
    public void aCertificateWithoutAStudentGivesTheErrorReport() throws Exception {
        // Neither class nor student is chosen, so the screen returns the error report rather than
        // a certificate.
        Page odt = run(openReports(), "studentVacationCertificate", "odt");
        assertEquals("inline;filename=errorReport.odt", fileName(odt));
        assertTrue(odtText(odt).contains("Please select the values the report needs"));
    }

    @Test
    public void transferCertificateFollowsTheDivisionOfTheClass() throws Exception {
        String u = unique();
        int[] ids = makeClass(u, "Tc" + u);
        try (Connection c = db()) {
            // Setting the grade's division to PRIMARY must make the screen pick the primary
            // transfer certificate, as the expected file name shows.
            exec(c, "UPDATE grade SET DIVISION = 'PRIMARY' WHERE ID = ?", ids[0]);
        }
        HtmlPage page = choose(openReports(), ids[0], ids[1], ids[2]);
        Page odt = run(page, "tcCertificate", "odt");
        assertEquals("inline;filename=primaryTcReport.odt", fileName(odt));
        assertTrue(odtText(odt).contains("Name: Tc" + u));
    }

    @Test
    public void studentIdCardPdfHasTheStudent() throws Exception {
        String u = unique();
        int[] ids = makeClass(u, "Card" + u);
        Page pdf = run(choose(openReports(), ids[0], ids[1], ids[2]), "idCard", "pdf");
        assertEquals("application/pdf", pdf.getWebResponse().getContentType());
        String text = pdfText(pdf);
        assertTrue(text, text.contains("Student Identity Card"));
        assertTrue(text, text.contains("Card" + u));
    }

    /** The (inflated) streams of a PDF, where the text of merged pages stands as imported page templates. */
    static String pdfStreams(Page download) throws Exception {
        // Reads the whole download as a PDF; the loop visits every object number from 1 up to the
        // size of the cross-reference table.
        com.lowagie.text.pdf.PdfReader reader = new com.lowagie.text.pdf.PdfReader(download.getWebResponse().getContentAsStream());
        StringBuilder text = new StringBuilder();
        for (int i = 1; i < reader.getXrefSize(); i++) {
            com.lowagie.text.pdf.PdfObject o = reader.getPdfObject(i);
            // Only stream objects are kept; getStreamBytes returns them decoded, so text drawn in
            // page templates becomes searchable.
            if (o instanceof com.lowagie.text.pdf.PRStream) {
                // ISO-8859-1 maps each byte to one character, so no byte is dropped or merged
                // while decoding.
                text.append(new String(com.lowagie.text.pdf.PdfReader.getStreamBytes((com.lowagie.text.pdf.PRStream) o), "ISO-8859-1"));
            }
        }
        return text.toString();
    }

    // ---- student lists ----

    @Test
    public void studentListOfAClassInOpenOfficeAndExcel() throws Exception {
        String u = unique();
        int[] ids = makeClass(u, "Anu" + u, "Bela" + u);
        // No student is chosen, so the report lists the whole class.
        HtmlPage page = choose(openReports(), ids[0], ids[1], null);
        String text = odtText(run(page, "studentReport", "odt"));
        assertTrue(text, text.contains("Anu" + u) && text.contains("Bela" + u));

        // The Excel button on the same page reuses the class already chosen.
        Page xls = page.<HtmlSubmitInput>getHtmlElementById("studentReportForm:studentXls").click();
        String cells = xlsText(xls);
        assertTrue(cells, cells.contains("Anu" + u) && cells.contains("Bela" + u) && cells.contains("Father" + u));
    }

    @Test
    public void tcStudentsInOpenOfficeAndExcel() throws Exception {
        String u = unique();
        int[] ids = makeClass(u, "Left" + u, "Stays" + u);
        try (Connection c = db()) {
            // Only the first student is marked inactive; the transfer list must show it and leave
            // out the second.
            exec(c, "UPDATE students SET INACTIVESTUDENT = 1 WHERE student_id = ?", ids[2]);
        }
        HtmlPage page = openReports();
        String text = odtText(run(page, "tcStudentReport", "odt"));
        assertTrue(text, text.contains("Left" + u) && !text.contains("Stays" + u));
        String cells = xlsText(page.<HtmlSubmitInput>getHtmlElementById("studentReportForm:tcStudentXls").click());
        assertTrue(cells, cells.contains("Left" + u) && !cells.contains("Stays" + u));
    }

    @Test
    public void reAdmissionReportCountsTheReAdmittedOfAClass() throws Exception {
        String u = unique();
        int[] ids = makeClass(u, "Ra" + u, "Rb" + u);
        try (Connection c = db()) {
            // A FEESLAB setting named 'Re-Admission Fees' in the profile; putting the first
            // student on it makes that student the re-admitted one of the two.
            int slab = nextId(c, "kvconfig_id");
            exec(c, "INSERT INTO kvconfig (ID, KV_KEY, NAME, KV_VALUE, PROFILE_ID) VALUES (?, ?, 'FEESLAB', 'Re-Admission Fees', ?)",
                    slab, "RA" + u, currentProfile(c));
            exec(c, "UPDATE students SET FEESLAB_ID = ? WHERE student_id = ?", slab, ids[2]);
        }
        String text = odtText(run(openReports(), "RestudentAdmReport", "odt")).replaceAll("\\s+", " ");
        // The class's row must read "1 0 1" after the grade name, with one of its two students on
        // the re-admission slab.
        assertTrue(text, text.contains("G" + u + " 1 0 1"));
        // the header's strength is the re-admitted total of all classes, not the count after the last class
        assertTrue(text, text.matches(".*Strength: ([1-9]\\d*) Re-admitted: \\1 .*"));
    }

    @Test
    public void studentCountCountsBoysAndGirlsOfTheClass() throws Exception {
        String u = unique();
        int[] ids = makeClass(u, "Cb" + u, "Cg" + u, "Cb2" + u);
        String text = odtText(run(openReports(), "studentCountReport", "odt")).replaceAll("\\s+", " ");
        // makeClass makes the three students Boy, Girl, Boy, so the row for the class and section
        // ends in 2 boys, 1 girl, 3 in all.
        assertTrue(text, text.contains("G" + u + " S" + u + " 2 1 3"));
    }

    // ---- attendance ----

    @Test
    public void attendanceReportsOfADayAndOfAllDaysOfTheMonth() throws Exception {
        String u = unique();
        int[] ids = makeClass(u, "Da" + u, "Db" + u, "Dc" + u);
        try (Connection c = db()) {
            int profile = currentProfile(c);
            // the first and third are boys; the first two were present; a set MORNING/AFTERNOON flag marks the absence
            boolean[][] flags = { { true, false, true }, { true, false, false }, { false, true, true } };
            // One attendance row per student for 2 March 2026, with PRESENT, MORNING and AFTERNOON
            // taken from that student's row of flags.
            for (int i = 0; i < 3; i++) {
                exec(c, "INSERT INTO student_daily_attendance (ID, ATTENDANCEDATE, PRESENT, MORNING, AFTERNOON, STUDENT_student_id, GRADE_ID,"
                        + " SECTION_section_id, PROFILE_ID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                        nextId(c, "student_daily_attendance_id"), java.sql.Date.valueOf("2026-03-02"), flags[i][0], flags[i][1], flags[i][2],
                        ids[2 + i], ids[0], ids[1], profile);
            }
        }
        HtmlPage page = choose(openReports(), ids[0], ids[1], null);
        page.<HtmlTextInput>getHtmlElementById("studentReportForm:attendanceDate").setValue("2026-03-02");
        String text = odtText(run(page, "dailyAttendanceReport", "odt")).replaceAll("\\s+", " ");
        // From the flags, boy 0 and girl 1 are present and boy 2 absent. That gives 1 boy and 1
        // girl present, 1 boy and 0 girls absent, and 2 present against 1 absent.
        assertTrue(text, text.contains("Boys present: 1 Girls present: 1 Boys absent: 1 Girls absent: 0 Present: 2 Absent: 1"));

        text = odtText(run(page, "dailySessionAttendanceReport", "odt")).replaceAll("\\s+", " ");
        // Morning flags false, false, true leave boy 0 and girl 1 present in the morning.
        // Afternoon flags true, false, true leave only girl 1 present in the afternoon.
        assertTrue(text, text.contains("Boys morning present: 1 Girls morning present: 1 Boys afternoon present: 0 Girls afternoon present: 1"));

        // Month 3 of 2026. The 1st is a Sunday, the 2nd has the rows above so it reads Taken, and
        // the 3rd has none so it reads Not Taken.
        page.<HtmlTextInput>getHtmlElementById("studentReportForm:month").setValue("3");
        text = odtText(run(page, "monthlyAllDaysReport", "odt")).replaceAll("\\s+", " ");
        assertTrue(text, text.contains("01/03/2026 Sunday") && text.contains("02/03/2026 Taken") && text.contains("03/03/2026 Not Taken"));
    }

    @Test
    public void monthlyAttendanceListsTheStudentsOfTheClass() throws Exception {
        String u = unique();
        int[] ids = makeClass(u, "Ma" + u);
        try (Connection c = db()) {
            // A month 5 record of 18 of 20 days at 90 percent; the report only has to list the
            // student.
            exec(c, "INSERT INTO attendance (ID, MONTH, NOOFCLASSCONDUCTED, PRESENTDAYS, PERCENTAGE, STUDENT_student_id, GRADE_ID,"
                    + " SECTION_section_id, PROFILE_ID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    nextId(c, "attendance_id"), 5, 20, 18, 90, ids[2], ids[0], ids[1], currentProfile(c));
        }
        HtmlPage page = choose(openReports(), ids[0], ids[1], null);
        String text = odtText(run(page, "monthlyAttendanceReport", "odt")).replaceAll("\\s+", " ");
        assertTrue(text, text.contains("Ma" + u));
    }

    @Test
    public void attendancePdfOfTheChosenStudent() throws Exception {
        String u = unique();
        int[] ids = makeClass(u, "Sat" + u);
        try (Connection c = db()) {
            exec(c, "INSERT INTO attendance (ID, MONTH, NOOFCLASSCONDUCTED, PRESENTDAYS, PERCENTAGE, STUDENT_student_id, GRADE_ID,"
                    + " SECTION_section_id, PROFILE_ID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    nextId(c, "attendance_id"), 5, 20, 15, 75, ids[2], ids[0], ids[1], currentProfile(c));
        }
        HtmlPage page = choose(openReports(), ids[0], ids[1], ids[2]);
        // loadAttendance loads the chosen student's monthly rows; the PDF button is pressed on the
        // page it returns.
        page = page.<HtmlSubmitInput>getHtmlElementById("studentReportForm:loadAttendance").click();
        Page pdf = page.<HtmlSubmitInput>getHtmlElementById("studentReportForm:attendancePdf").click();
        assertEquals("inline;filename=studentAttendanceReport.pdf", fileName(pdf));
        // Whitespace is removed, so the row for month 5 with 20 held, 15 present and 75.0 percent
        // reads "5201575.0".
        String text = pdfText(pdf).replaceAll("\\s+", "");
        // month 5: 15 of 20 days
        assertTrue(text, text.contains("Student:Sat" + u) && text.contains("5" + "20" + "15" + "75.0"));
    }

    @Test
    public void monthlyAttendanceCountsOnlyTheDaysPresent() throws Exception {
        String u = unique();
        int[] ids = makeClass(u, "Mp" + u);
        try (Connection c = db()) {
            // present on Tuesday, absent on Wednesday, as the daily attendance screen stores them
            for (int day = 3; day <= 4; day++) {
                exec(c, "INSERT INTO student_daily_attendance (ID, ATTENDANCEDATE, PRESENT, MORNING, AFTERNOON, STUDENT_student_id, GRADE_ID,"
                        + " SECTION_section_id, PROFILE_ID) VALUES (?, ?, ?, 0, 0, ?, ?, ?, ?)", nextId(c, "student_daily_attendance_id"),
                        java.sql.Date.valueOf("2026-03-0" + day), day == 3, ids[2], ids[0], ids[1], currentProfile(c));
            }
        }
        String text = odtText(run(choose(openReports(), ids[0], ids[1], null), "monthlyAttendanceReport", "odt")).replaceAll("\\s+", " ");
        // The row holds the student's first and last names followed by "2 1.0", for two recorded
        // days of which one has PRESENT set.
        assertTrue(text, text.contains("Mp" + u + " L" + u + " 2 1.0"));
    }

    @Test
    public void attendancePdfHeaderTotalsTheMonthsBelow() throws Exception {
        String u = unique();
        int[] ids = makeClass(u, "Ht" + u);
        try (Connection c = db()) {
            // June has 18 of 20 days and July 9 of 10; the totals are 30 held and 27 present.
            for (int[] month : new int[][] { { 6, 20, 18 }, { 7, 10, 9 } }) {
                exec(c, "INSERT INTO attendance (ID, MONTH, NOOFCLASSCONDUCTED, PRESENTDAYS, STUDENT_student_id, GRADE_ID,"
                        + " SECTION_section_id, PROFILE_ID) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                        nextId(c, "attendance_id"), month[0], month[1], month[2], ids[2], ids[0], ids[1], currentProfile(c));
            }
        }
        HtmlPage page = choose(openReports(), ids[0], ids[1], ids[2]);
        page = page.<HtmlSubmitInput>getHtmlElementById("studentReportForm:loadAttendance").click();
        String text = pdfText(page.<HtmlSubmitInput>getHtmlElementById("studentReportForm:attendancePdf").click()).replaceAll("\\s+", "");
        // 27 of 30 days over the two months
        assertTrue(text, text.contains("Classesheld:30.0Present:27.0Percentage:90.0"));
    }

    @Test
    public void timetablesOfAllClassesOfAGradeInOnePdf() throws Exception {
        String u = unique();
        // No names are given, so only the grade and section are made.
        int[] ids = makeClass(u);
        try (Connection c = db()) {
            // A class-details row ties the timetable to the grade and section; its one Friday row
            // fills only the first period.
            int details = nextId(c, "time_table_class_details_id");
            exec(c, "INSERT INTO time_table_class_details (ID, GRADE_ID, SECTION_section_id) VALUES (?, ?, ?)", details, ids[0], ids[1]);
            exec(c, "INSERT INTO time_table (TIME_TABLE_ID, DAY, PERIODONE, TIMETABLECLASSDETAILS_ID) VALUES (?, ?, ?, ?)",
                    nextId(c, "TIME_TABLE_ID"), "Friday", "Yoga" + u, details);
        }
        HtmlPage page = openReports();
        ((HtmlSelect) page.getElementById("studentReportForm:grade")).setSelectedAttribute(Integer.toString(ids[0]), true);
        Page pdf = run(page, "timeTableReport", "pdf");
        assertEquals("inline;filename=timeTableReport.pdf", fileName(pdf));
        // narrow cells set the periods letter by letter; the class heading stands whole
        String pages = pdfStreams(pdf);
        assertTrue(pages.contains("Class: G" + u) && pages.contains("Section: S" + u));
    }

    // ---- comments ----

    @Test
    public void commentReportListsTheComments() throws Exception {
        String u = unique();
        try (Connection c = db()) {
            // A standalone comment row; the report and the Excel file must both contain its unique
            // text.
            exec(c, "INSERT INTO comments (ID, COMMENTS) VALUES (?, ?)", nextId(c, "comments_id"), "Neat work " + u);
        }
        HtmlPage page = openReports();
        assertTrue(odtText(run(page, "commentReport", "odt")).contains("Neat work " + u));
        Page xls = page.<HtmlSubmitInput>getHtmlElementById("studentReportForm:commentXls").click();
        assertTrue(xlsText(xls).contains("Neat work " + u));
    }

    // ---- class-wise report card, timetable, materials ----

    @Test
    public void classWiseReportCardShowsTheMarksOfTheTest() throws Exception {
        String u = unique();
        int[] ids = makeClass(u, "Rc" + u);
        try (Connection c = db()) {
            int profile = currentProfile(c);
            int subject = nextId(c, "subject_id");
            // The subject belongs to the current profile, and the join row below attaches it to
            // the grade_subjects row makeClass made for this grade and section.
            exec(c, "INSERT INTO subject (ID, SUBJECT_NAME, SUBJECTNAME, ORDERID, PROFILE_ID) VALUES (?, ?, ?, 1, ?)",
                    subject, "Sub" + u, "Sub" + u, profile);
            exec(c, "INSERT INTO grade_subjects_subject (GradeSubjects_ID, subjects_ID)"
                    + " SELECT ID, ? FROM grade_subjects WHERE GRADE_ID = ? AND SECTION_section_id = ?", subject, ids[0], ids[1]);
            // One mark of 78 out of 100 for the student, in term 0, test 1.
            exec(c, "INSERT INTO subject_marks (ID, SCORE, MAXMARKS, TERM, TEST, STUDENT_student_id, SUBJECT_ID, PROFILE_ID)"
                    + " VALUES (?, 78, 100, 0, 1, ?, ?, ?)", nextId(c, "subject_marks_id"), ids[2], subject, profile);
        }
        HtmlPage page = choose(openReports(), ids[0], ids[1], null);
        // The test number typed here must match the TEST column of the mark.
        page.<HtmlTextInput>getHtmlElementById("studentReportForm:test").setValue("1");
        String text = odtText(run(page, "classWiseReportCard", "odt")).replaceAll("\\s+", " ");
        // The row begins with the serial number 1, then first name, last name and the score.
        assertTrue(text, text.contains("Exam: Test") && text.contains("1 Rc" + u + " L" + u + " 78"));

        String cells = xlsText(page.<HtmlSubmitInput>getHtmlElementById("studentReportForm:classWiseXls").click());
        // The cells of one spreadsheet row must appear joined by "|" in xlsText's output, with the
        // subject name also present.
        assertTrue(cells, cells.contains("Rc" + u + "|L" + u + "|78"));
        assertTrue(cells, cells.contains("Sub" + u));
    }

    @Test
    public void timetablePdfShowsThePeriodsOfTheClass() throws Exception {
        String u = unique();
        int[] ids = makeClass(u);
        try (Connection c = db()) {
            int details = nextId(c, "time_table_class_details_id");
            exec(c, "INSERT INTO time_table_class_details (ID, GRADE_ID, SECTION_section_id) VALUES (?, ?, ?)", details, ids[0], ids[1]);
            // Monday's first two periods are set; the PDF must carry both subjects and the class
            // heading.
            exec(c, "INSERT INTO time_table (TIME_TABLE_ID, DAY, PERIODONE, PERIODTWO, TIMETABLECLASSDETAILS_ID) VALUES (?, ?, ?, ?, ?)",
                    nextId(c, "TIME_TABLE_ID"), "Monday", "Maths" + u, "Art" + u, details);
        }
        HtmlPage page = choose(openReports(), ids[0], ids[1], null);
        Page pdf = run(page, "timeTableReport", "pdf");
        assertEquals("inline;filename=timeTableReport.pdf", fileName(pdf));
        // narrow table cells break the words over lines
        String text = pdfText(pdf).replaceAll("\\s+", "");
        assertTrue(text, text.contains("Maths" + u) && text.contains("Art" + u) && text.contains("Class:G" + u));
    }

    @Test
    public void childsTimetableIsOfferedOnlyToAUserWithAChild() throws Exception {
        String u = unique();
        int[] ids = makeClass(u, "Kid" + u);
        try (Connection c = db()) {
            int details = nextId(c, "time_table_class_details_id");
            exec(c, "INSERT INTO time_table_class_details (ID, GRADE_ID, SECTION_section_id) VALUES (?, ?, ?)", details, ids[0], ids[1]);
            exec(c, "INSERT INTO time_table (TIME_TABLE_ID, DAY, PERIODONE, TIMETABLECLASSDETAILS_ID) VALUES (?, ?, ?, ?)",
                    nextId(c, "TIME_TABLE_ID"), "Tuesday", "Chess" + u, details);
        }
        // As admin, the hub offers no checkbox for a child's timetable.
        assertEquals(null, openReports().getElementById("studentReportForm:enableParentTimeTable"));

        // a staff member whose login is linked to a child of the school
        JsonEndpointsTest.newUser("staff" + u, "pw" + u, ids[2], ids[0], ids[1]);
        try (Connection c = db()) {
            // The new user's authority is changed to ROLE_TEACHER; newUser has linked the login to
            // the student and that student's grade and section.
            exec(c, "UPDATE authorities SET AUTHORITY = 'ROLE_TEACHER' WHERE USERNAME = ?", "staff" + u);
        }
        // A second browser for the staff login, closed by try-with-resources; it does not turn
        // failing statuses into exceptions.
        try (WebClient staff = new WebClient()) {
            staff.getOptions().setJavaScriptEnabled(false);
            HtmlPage page = clickLink(LoginScreenTest.login(staff, "staff" + u, "pw" + u), "menuForm:studentReport");
            assertTrue(page.asNormalizedText(), page.asNormalizedText().contains("Timetable of my child's class"));
            // Checking the box asks for the timetable of the linked child's class; no grade is
            // picked on this page.
            page.<HtmlCheckBoxInput>getHtmlElementById("studentReportForm:enableParentTimeTable").setChecked(true);
            String text = pdfText(run(page, "timeTableReport", "pdf")).replaceAll("\\s+", "");
            assertTrue(text, text.contains("Chess" + u) && text.contains("Class:G" + u));
        }
    }

    @Test
    public void materialStockShowsTheStockOfTheMaterial() throws Exception {
        String u = unique();
        int material;
        try (Connection c = db()) {
            int profile = currentProfile(c);
            material = nextId(c, "material_id");
            // Opening stock 10, total stock 25 and pending stock 3; only the first two are checked
            // in the report.
            exec(c, "INSERT INTO material (MATERIAL_ID, NAME, OPENINGSTOCK, TOTALSTOCK, PENDINGSTOCK, PROFILE_ID) VALUES (?, ?, 10, 25, 3, ?)",
                    material, "Mat" + u, profile);
            int details = nextId(c, "materialDetailsGen");
            exec(c, "INSERT INTO material_details (MATERIALDETAILS_ID, MATERIAL_MATERIAL_ID, PROFILE_ID) VALUES (?, ?, ?)", details, material, profile);
            // A stock entry of 15 units costing 450, reached through the material's details row.
            exec(c, "INSERT INTO material_stock (MATERIALSTOCK_ID, DATE, DESCRIPTIONDETAIL, NOOFSTOCK, TOTALPRICE, MATERIALDETAILS_MATERIALDETAILS_ID)"
                    + " VALUES (?, ?, ?, 15, 450, ?)", nextId(c, "materialstock_id"), java.sql.Date.valueOf("2026-02-01"), "Stock" + u, details);
        }
        HtmlPage page = openReports();
        ((HtmlSelect) page.getElementById("studentReportForm:material")).setSelectedAttribute(Integer.toString(material), true);
        String text = odtText(run(page, "materialStock", "odt")).replaceAll("\\s+", " ");
        assertTrue(text, text.contains("Material: Mat" + u) && text.contains("Opening stock: 10") && text.contains("Total stock: 25"));
        // The stock line is the entry's description followed by its quantity and its price.
        assertTrue(text, text.contains("Stock" + u + " 15 450"));
    }

    // ---- BIRT reports ----

    HtmlPage openBirt(int grade, int section) throws Exception {
        // Opens the BIRT screen and submits grade and section through loadStudents; the returned
        // page is where reports are chosen.
        HtmlPage page = openScreen("birtReport");
        ((HtmlSelect) page.getElementById("birtReportForm:grade")).setSelectedAttribute(Integer.toString(grade), true);
        ((HtmlSelect) page.getElementById("birtReportForm:section")).setSelectedAttribute(Integer.toString(section), true);
        return page.<HtmlSubmitInput>getHtmlElementById("birtReportForm:loadStudents").click();
    }

    static Page runBirt(HtmlPage page, String reportName, String button) throws Exception {
        ((HtmlSelect) page.getElementById("birtReportForm:reportName")).setSelectedAttribute(reportName, true);
        // As in run, the button id is the form prefix plus the format name.
        return page.<HtmlSubmitInput>getHtmlElementById("birtReportForm:" + button).click();
    }

    @Test
    public void birtStudentListOfAClassAsHtmlPdfAndExcel() throws Exception {
        String u = unique();
        int[] ids = makeClass(u, "Bi" + u, "Bj" + u);
        HtmlPage page = openBirt(ids[0], ids[1]);
        // One class list in six formats, all from the same page and selections.
        Page html = runBirt(page, "studentList", "html");
        assertEquals("inline;filename=studentList.html", fileName(html));
        String text = html.getWebResponse().getContentAsString();
        assertTrue(text, text.contains("Bi" + u) && text.contains("Bj" + u) && text.contains("Father" + u));

        String pdf = pdfText(runBirt(page, "studentList", "pdf"));
        assertTrue(pdf, pdf.contains("Bi" + u) && pdf.contains("Bj" + u));

        Page xls = runBirt(page, "studentList", "xls");
        assertEquals("inline;filename=studentList.xls", fileName(xls));
        assertTrue(xls.getWebResponse().getContentAsString().contains("Bi" + u));

        Page doc = runBirt(page, "studentList", "doc");
        // Only the Word download is checked by content type; the others are checked by file name.
        assertEquals("application/vnd.ms-word", doc.getWebResponse().getContentType());
        assertTrue(doc.getWebResponse().getContentAsString().contains("Bj" + u));
        // PowerPoint and PostScript outputs are only checked for the file name and a body longer
        // than zero bytes.
        for (String format : new String[] { "ppt", "ps" }) {
            Page out = runBirt(page, "studentList", format);
            assertEquals("inline;filename=studentList." + format, fileName(out));
            assertTrue(format, out.getWebResponse().getContentLength() > 0);
        }
    }

    @Test
    public void birtReportsOfTheirParameters() throws Exception {
        String u = unique();
        int[] ids = makeClass(u, "Bd" + u);
        try (Connection c = db()) {
            int profile = currentProfile(c);
            // One row for each parameter-driven report: a diary entry, a month 7 attendance
            // record, an assignment and a salary.
            exec(c, "INSERT INTO dairy (ID, DAYREPORT, TODAYDATE, STUDENT_student_id, PROFILE_ID) VALUES (?, ?, ?, ?, ?)",
                    nextId(c, "dairy_id"), "Read chapter " + u, java.sql.Date.valueOf("2026-07-01"), ids[2], profile);
            exec(c, "INSERT INTO attendance (ID, MONTH, NOOFCLASSCONDUCTED, PRESENTDAYS, PERCENTAGE, STUDENT_student_id, GRADE_ID,"
                    + " SECTION_section_id, PROFILE_ID) VALUES (?, 7, 22, 21, 95, ?, ?, ?, ?)",
                    nextId(c, "attendance_id"), ids[2], ids[0], ids[1], profile);
            exec(c, "INSERT INTO assignment (ID, ASSIGNMENTNAME, ASSIGNMENT, DATE, GRADE_ID, SECTION_section_id, PROFILE_ID) VALUES (?, ?, ?, ?, ?, ?, ?)",
                    nextId(c, "assignment_id"), "Essay " + u, "Write a page", java.sql.Date.valueOf("2026-07-02"), ids[0], ids[1], profile);
            // The salary belongs to a new staff member of job type 2, named so the salary report
            // can be matched.
            exec(c, "INSERT INTO salary (ID, SAL_MONTH, GROSS_SALARY, PRESENTDAYS, TEACHER_ID, PROFILE_ID) VALUES (?, 7, 31000, 24, ?, ?)",
                    nextId(c, "salary_id"), makeStaff("Pay" + u, 2), profile);
        }
        HtmlPage page = openBirt(ids[0], ids[1]);
        // born on 10 June
        page.<HtmlTextInput>getHtmlElementById("birtReportForm:startTime").setValue("2026-06-10");
        // Start and end on the same day select only birthdays on 10 June, which makeClass gave the
        // first student.
        page.<HtmlTextInput>getHtmlElementById("birtReportForm:endTime").setValue("2026-06-10");
        page.<HtmlTextInput>getHtmlElementById("birtReportForm:birthdayMessage").setValue("Happy day " + u);
        String html = runBirt(page, "birthdayReport", "html").getWebResponse().getContentAsString();
        assertTrue(html, html.contains("Bd" + u) && html.contains("Happy day " + u));

        // The diary date must equal the entry's TODAYDATE for it to be listed.
        page.<HtmlTextInput>getHtmlElementById("birtReportForm:dairyDate").setValue("2026-07-01");
        html = runBirt(page, "dairyReport", "html").getWebResponse().getContentAsString();
        assertTrue(html, html.contains("Read chapter " + u));

        html = runBirt(page, "attendanceReport", "html").getWebResponse().getContentAsString();
        // The attendance report shows the student and the 21 days present of month 7.
        assertTrue(html, html.contains("Bd" + u) && html.contains("21"));

        page.<HtmlTextInput>getHtmlElementById("birtReportForm:assignDate").setValue("2026-07-02");
        html = runBirt(page, "assignmentReport", "html").getWebResponse().getContentAsString();
        assertTrue(html, html.contains("Essay " + u));

        // Salary month 7 matches SAL_MONTH, and the report must show the staff member and the
        // gross pay of 31000.
        page.<HtmlTextInput>getHtmlElementById("birtReportForm:salaryMonth").setValue("7");
        html = runBirt(page, "salaryReport", "html").getWebResponse().getContentAsString();
        assertTrue(html, html.contains("Pay" + u) && html.contains("31000"));
    }

    @Test
    public void birtFeeCollectionByAccountAndBookBarcodes() throws Exception {
        String u = unique();
        int[] ids = makeClass(u, "Fc" + u);
        int group = makePayment(ids[2], "2026-08-04", u, false);
        // 900000 plus the group id makes the account number unique to this test, so it can be
        // found in the HTML.
        int account = 900000 + group;
        try (Connection c = db()) {
            int profile = currentProfile(c);
            int fee = nextId(c, "fee_id");
            exec(c, "INSERT INTO fee (FEE_ID, FEE_NAME, ACCOUNTNO, PROFILE_ID) VALUES (?, ?, ?, ?)", fee, "Fee" + u, account, profile);
            // INSERT with SELECT copies the payment's id from the group's one fee_payment row into
            // the fee amount.
            exec(c, "INSERT INTO fee_amount (ID, AMOUNT, QUANTITY, DELETED, FEE_FEE_ID, FEEGRP_ID, FEEPAYMENT_ID, PROFILE_ID, GRADE_ID)"
                    + " SELECT ?, 1250, 1, 0, ?, ?, FEEPAYMENT_ID, ?, ? FROM fee_payment WHERE FEEGROUP_ID = ?",
                    nextId(c, "fee_amount_id"), fee, group, profile, ids[0], group);
            // A book whose barcode id appears only in the barcode report.
            exec(c, "INSERT INTO book (BOOK_ID, BARCODEID, ACCESSIONNO, TITLE) VALUES (?, ?, ?, ?)",
                    nextId(c, "book_id"), "BC" + u, "AC" + u, "Title " + u);
        }
        HtmlPage page = openBirt(ids[0], ids[1]);
        page.<HtmlTextInput>getHtmlElementById("birtReportForm:startTime").setValue("2026-08-04");
        page.<HtmlTextInput>getHtmlElementById("birtReportForm:endTime").setValue("2026-08-04");
        String html = runBirt(page, "FeePaymentAccountWiseCollection", "html").getWebResponse().getContentAsString();
        assertTrue(html, html.contains(Integer.toString(account)) && html.contains("Fee" + u) && html.contains("1250"));

        // the barcode flag runs the barcode report whichever report is chosen
        page.<HtmlCheckBoxInput>getHtmlElementById("birtReportForm:paginateNormal").setChecked(true);
        Page barcodes = runBirt(page, "studentList", "html");
        // The file name is the barcode report's, not the studentList that was chosen.
        assertEquals("inline;filename=generateBookBarcodeIdNormal.html", fileName(barcodes));
        assertTrue(barcodes.getWebResponse().getContentAsString().contains("BC" + u));
    }

    @Test
    public void birtFeeCollectionOfTheChosenAccountOnly() throws Exception {
        String u = unique();
        int[] ids = makeClass(u, "Fa" + u);
        // Two payments on the same day in different groups, each later given its own fee and
        // account.
        int[] groups = { makePayment(ids[2], "2026-08-11", u + "a", false), makePayment(ids[2], "2026-08-11", u + "b", false) };
        int[] fees = new int[2];
        try (Connection c = db()) {
            int profile = currentProfile(c);
            for (int i = 0; i < 2; i++) {
                fees[i] = nextId(c, "fee_id");
                // The accounts are 800000 plus each group id, unique and distinct from each other.
                exec(c, "INSERT INTO fee (FEE_ID, FEE_NAME, ACCOUNTNO, PROFILE_ID) VALUES (?, ?, ?, ?)",
                        fees[i], "Acc" + i + u, 800000 + groups[i], profile);
                exec(c, "INSERT INTO fee_amount (ID, AMOUNT, QUANTITY, DELETED, FEE_FEE_ID, FEEGRP_ID, FEEPAYMENT_ID, PROFILE_ID, GRADE_ID)"
                        + " SELECT ?, 1250, 1, 0, ?, ?, FEEPAYMENT_ID, ?, ? FROM fee_payment WHERE FEEGROUP_ID = ?",
                        nextId(c, "fee_amount_id"), fees[i], groups[i], profile, ids[0], groups[i]);
            }
        }
        HtmlPage page = openBirt(ids[0], ids[1]);
        page.<HtmlTextInput>getHtmlElementById("birtReportForm:startTime").setValue("2026-08-11");
        page.<HtmlTextInput>getHtmlElementById("birtReportForm:endTime").setValue("2026-08-11");
        ((HtmlSelect) page.getElementById("birtReportForm:feeId")).setSelectedAttribute(Integer.toString(fees[1]), true);
        String html = runBirt(page, "FeePaymentAccountWiseCollection", "html").getWebResponse().getContentAsString();
        assertTrue(html, html.contains(Integer.toString(800000 + groups[1])) && html.contains("Acc1" + u));
        assertTrue(html, !html.contains("Acc0" + u) && !html.contains(Integer.toString(800000 + groups[0])));
    }

    /** A fee group and one payment of the student on the day; returns the fee group id. */
    static int makePayment(int student, String day, String suffix, boolean monthly) throws SQLException {
        // One connection for the group and its payment; the group id is returned for callers to
        // attach fees or choose the group.
        try (Connection c = db()) {
            int profile = currentProfile(c);
            int group = nextId(c, "fee_group_id");
            // monthly sets MONTHLYFEE and clears ANUALFEE, or the other way round; TERMFEE is
            // always 0.
            exec(c, "INSERT INTO fee_group (ID, FEEGROUP_NAME, MONTHLYFEE, ANUALFEE, TERMFEE, PROFILE_ID) VALUES (?, ?, ?, ?, 0, ?)",
                    group, "Fg" + suffix, monthly, !monthly, profile);
            // a cash payment (PAYMENT_TYPE 0), so cleared (CHEQUESTATUS 1), without discount
            exec(c, "INSERT INTO fee_payment (FEEPAYMENT_ID, RECEIPTID, AMOUNTPAID, TOTALAMOUNT, TRANSDATE, FEEMONTH, DELETED, STUDENT_student_id,"
                    + " FEEGROUP_ID, PROFILE_ID, PAYMENT_TYPE, CHEQUESTATUS, DISCOUNT) VALUES (?, ?, 1250, 5000, ?, 6, 0, ?, ?, ?, 0, 1, 0)",
                    nextId(c, "feepayment_id"), 4000 + group % 1000, java.sql.Date.valueOf(day), student, group, profile);
            return group;
        }
    }

    @Test
    public void birtMonthlyReceiptOfAPayment() throws Exception {
        String u = unique();
        int[] ids = makeClass(u, "Pay" + u);
        // A monthly fee group, which the monthly receipt report below needs.
        int group = makePayment(ids[2], "2026-04-06", u, true);
        HtmlPage page = openBirt(ids[0], ids[1]);
        ((HtmlSelect) page.getElementById("birtReportForm:student")).setSelectedAttribute(Integer.toString(ids[2]), true);
        ((HtmlSelect) page.getElementById("birtReportForm:feeGrp")).setSelectedAttribute(Integer.toString(group), true);
        page.<HtmlTextInput>getHtmlElementById("birtReportForm:transDate").setValue("2026-04-06");
        String text = pdfText(runBirt(page, "MONTHLYPaymentReceiptReport", "pdf"));
        // The amount paid and the total stand together in the extracted text, giving "12505000".
        assertTrue(text, text.contains("Pay" + u) && text.contains("Fg" + u) && text.contains("12505000"));
    }

    @Test
    public void batchMarksCardsOfAClassInOnePdf() throws Exception {
        String u = unique();
        int[] ids = makeClass(u, "Mk" + u, "Ml" + u);
        try (Connection c = db()) {
            int profile = currentProfile(c);
            int subject = nextId(c, "subject_id");
            exec(c, "INSERT INTO subject (ID, SUBJECT_NAME, SUBJECTNAME, ORDERID, PROFILE_ID) VALUES (?, ?, ?, 1, ?)",
                    subject, "Sci" + u, "Sci" + u, profile);
            // Both students get a mark in the subject: 62 for the first and 63 for the second.
            for (int i = 2; i < 4; i++) {
                exec(c, "INSERT INTO subject_marks (ID, SCORE, MAXMARKS, TERM, TEST, STUDENT_student_id, SUBJECT_ID, PROFILE_ID)"
                        + " VALUES (?, ?, 100, 0, 1, ?, ?, ?)", nextId(c, "subject_marks_id"), 60 + i, ids[i], subject, profile);
            }
        }
        HtmlPage page = openScreen("batchReport");
        ((HtmlSelect) page.getElementById("batchReportForm:grade")).setSelectedAttribute(Integer.toString(ids[0]), true);
        ((HtmlSelect) page.getElementById("batchReportForm:section")).setSelectedAttribute(Integer.toString(ids[1]), true);
        // The progress report button makes one merged PDF of the class's marks cards.
        Page pdf = page.<HtmlSubmitInput>getHtmlElementById("batchReportForm:progressReport").click();
        assertEquals("inline;filename=consolidatedMarksCard.pdf", fileName(pdf));
        String text = pdfText(pdf);
        // Page numbering "1 of 2" and "2 of 2" is read from the page text; the names are searched
        // in the streams instead.
        assertTrue(text, text.contains("1 of 2") && text.contains("2 of 2"));
        String pages = pdfStreams(pdf);
        assertTrue(pages.contains("Mk" + u) && pages.contains("Ml" + u) && pages.contains("Sci" + u));
    }

    @Test
    public void batchReceiptsOfTheDayInOnePdf() throws Exception {
        String u = unique();
        int[] ids = makeClass(u, "Rb" + u);
        makePayment(ids[2], "2026-05-11", u, false);
        HtmlPage page = openScreen("batchReport");
        // The receipts are those of payments on this date.
        page.<HtmlTextInput>getHtmlElementById("batchReportForm:curDate").setValue("2026-05-11");
        Page pdf = page.<HtmlSubmitInput>getHtmlElementById("batchReportForm:feeReports").click();
        assertEquals("inline;filename=ALLPaymentReceiptReport.pdf", fileName(pdf));
        String pages = pdfStreams(pdf);
        assertTrue(pages.contains("Rb" + u) && pages.contains("Fg" + u));
    }

    // ---- merged PDFs of a whole class ----

    @Test
    public void idCardsOfAWholeClassInOnePdf() throws Exception {
        String u = unique();
        int[] ids = makeClass(u, "Ia" + u, "Ib" + u);
        // With no student chosen, the ID card report covers the whole class in one merged PDF with
        // its own file name.
        Page pdf = run(choose(openReports(), ids[0], ids[1], null), "idCard", "pdf");
        assertEquals("inline;filename=studentsIdCard.pdf", fileName(pdf));
        String text = pdfText(pdf);
        assertTrue(text, text.contains("1 of 2") && text.contains("2 of 2"));
        String pages = pdfStreams(pdf);
        assertTrue(pages.contains("Ia" + u) && pages.contains("Ib" + u));
    }

    @Test
    public void idCardsOfAllStaffOfAJobTypeInOnePdf() throws Exception {
        String u = unique();
        // Two staff members of job type ordinal 10, which the select below picks by the name
        // COUNSELOR.
        makeStaff("Sa" + u, 10);
        makeStaff("Sb" + u, 10);
        HtmlPage page = openReports();
        ((HtmlSelect) page.getElementById("studentReportForm:jobType")).setSelectedAttribute("COUNSELOR", true);
        Page pdf = run(page, "teacherIdCard", "pdf");
        assertEquals("inline;filename=staffIdCard.pdf", fileName(pdf));
        String pages = pdfStreams(pdf);
        assertTrue(pages.contains("Sa" + u) && pages.contains("Sb" + u));
    }

    // ---- staff ----

    /** An active staff member of the job type (its ordinal), made before the login so the staff lists hold it. */
    static int makeStaff(String firstName, int jobType) throws SQLException {
        try (Connection c = db()) {
            // The employee id is 700000 plus the staff id, so it differs for every staff member
            // made here.
            int id = nextId(c, "teacher_id");
            exec(c, "INSERT INTO teachers (TEACHER_ID, FIRSTNAME, LASTNAME, EMPLOYEEID, JOBTYPE, DESIGNATIONTYPE, SALARY, DATEOFJOIN,"
                    + " DATEOFBIRTH, QUALIFICATION, SEX, STREETADDRESS1, CITY, MOBILENO, DELETED, INACTIVE, PROFILE_ID)"
                    + " VALUES (?, ?, 'Staff', ?, ?, 0, 25000, ?, ?, 'B.Ed', 'Male', 'Lane 1', 'Pune', '9000000002', 0, 0, ?)",
                    id, firstName, 700000 + id, jobType, java.sql.Date.valueOf("2020-06-01"), java.sql.Date.valueOf("1990-01-01"),
                    currentProfile(c));
            return id;
        }
    }

    @Test
    public void staffListOfAJobTypeInOpenOfficeAndExcel() throws Exception {
        String u = unique();
        // Job type 14 must be listed under MUSICARTTEACHER and job type 15 must not.
        makeStaff("Tp" + u, 14);
        makeStaff("Tn" + u, 15);
        HtmlPage page = openReports();
        ((HtmlSelect) page.getElementById("studentReportForm:jobType")).setSelectedAttribute("MUSICARTTEACHER", true);
        String text = odtText(run(page, "teacherReport", "odt"));
        assertTrue(text, text.contains("Tp" + u) && !text.contains("Tn" + u));
        String cells = xlsText(page.<HtmlSubmitInput>getHtmlElementById("studentReportForm:teacherXls").click());
        assertTrue(cells, cells.contains("Tp" + u) && !cells.contains("Tn" + u));
    }

    @Test
    public void staffWhoLeftInOpenOfficeAndExcel() throws Exception {
        String u = unique();
        int left = makeStaff("Gone" + u, 21);
        makeStaff("Here" + u, 21);
        try (Connection c = db()) {
            // Only the first staff member is made inactive with a leaving date; the report of
            // those who left must show only that one.
            exec(c, "UPDATE teachers SET INACTIVE = 1, LEAVINGDATE = ? WHERE TEACHER_ID = ?", java.sql.Date.valueOf("2026-01-31"), left);
        }
        HtmlPage page = openReports();
        ((HtmlSelect) page.getElementById("studentReportForm:jobType")).setSelectedAttribute("NURSE", true);
        String text = odtText(run(page, "teachersLeftJobReport", "odt"));
        assertTrue(text, text.contains("Gone" + u) && !text.contains("Here" + u));
        String cells = xlsText(page.<HtmlSubmitInput>getHtmlElementById("studentReportForm:teachersLeftXls").click());
        assertTrue(cells, cells.contains("Gone" + u) && !cells.contains("Here" + u));
    }

    @Test
    public void staffIdCardAndAppointmentLetterOfTheChosenStaff() throws Exception {
        String u = unique();
        // Job type ordinal 0, which the select below picks by the name NONTEACHING.
        int staff = makeStaff("Ap" + u, 0);
        HtmlPage page = openReports();
        ((HtmlSelect) page.getElementById("studentReportForm:teachers")).setSelectedAttribute(Integer.toString(staff), true);
        ((HtmlSelect) page.getElementById("studentReportForm:jobType")).setSelectedAttribute("NONTEACHING", true);
        Page card = run(page, "teacherIdCard", "odt");
        // a non-teaching staff member gets the card of its own
        assertEquals("inline;filename=nonTeacherIdCard.odt", fileName(card));
        assertTrue(odtText(card).contains("Name: Ap" + u));

        String letter = odtText(run(page, "appointmentLetter", "odt"));
        // makeStaff sets the salary to 25000, and the letter must spell it in words.
        assertTrue(letter, letter.contains("Name: Ap" + u) && letter.contains("TWENTY-FIVE THOUSAND"));
        // Both certificates are checked the same way: their own file name and the staff member's
        // name.
        for (String name : new String[] { "workingCertificate", "retirementCertificate" }) {
            Page odt = run(page, name, "odt");
            assertEquals("inline;filename=" + name + ".odt", fileName(odt));
            assertTrue(odtText(odt).contains("Name: Ap" + u));
        }
    }

    // ---- fee receipt ----

    @Test
    public void quickReceiptOfAPaymentOfTheStudent() throws Exception {
        String u = unique();
        int[] ids = makeClass(u, "Qr" + u);
        // A monthly payment of 1250; loadPayments lists it, and the buttons of its row carry index
        // 0.
        makePayment(ids[2], "2026-04-07", u, true);
        HtmlPage page = choose(openReports(), ids[0], ids[1], ids[2]);
        page = page.<HtmlSubmitInput>getHtmlElementById("studentReportForm:loadPayments").click();
        Page pdf = page.<HtmlSubmitInput>getHtmlElementById("studentReportForm:payments:0:quickReceipt").click();
        assertEquals("inline;filename=feePaymentQuickReceipt.pdf", fileName(pdf));
        String text = pdfText(pdf).replaceAll("\\s+", " ");
        // The amount paid, 1250, must appear in words.
        assertTrue(text, text.contains("Student: Qr" + u) && text.contains("ONE THOUSAND TWO HUNDRED FIFTY"));
    }

    @Test
    public void feeCollectionOfTheCashBook() throws Exception {
        String u = unique();
        int[] ids = makeClass(u, "Co" + u);
        makePayment(ids[2], "2026-09-09", u, false);
        schoolHasAnAddress();
        HtmlPage book = openScreen("cashBook");
        // The cash book range uses dd/MM/yyyy dates; finding the fee amounts there comes before
        // the report hub, whose fee collection button then reports that range.
        book.<HtmlTextInput>getHtmlElementById("cashBookForm:fromDate").setValue("09/09/2026");
        book.<HtmlTextInput>getHtmlElementById("cashBookForm:toDate").setValue("09/09/2026");
        book = book.<HtmlSubmitInput>getHtmlElementById("cashBookForm:findFeeAmounts").click();
        HtmlPage page = clickLink(book, "menuForm:studentReport");
        Page pdf = page.<HtmlSubmitInput>getHtmlElementById("studentReportForm:feeCollection").click();
        assertEquals("inline;filename=feeCollectionReport.pdf", fileName(pdf));
        String text = pdfText(pdf).replaceAll("\\s+", " ");
        assertTrue(text, text.contains("From: 09/09/2026") && text.contains("Co" + u));
    }

    @Test
    public void feeReceiptOfAPaymentListsItsFees() throws Exception {
        String u = unique();
        int[] ids = makeClass(u, "Fr" + u);
        int group = makePayment(ids[2], "2026-04-08", u, false);
        try (Connection c = db()) {
            int profile = currentProfile(c);
            int fee = nextId(c, "fee_id");
            exec(c, "INSERT INTO fee (FEE_ID, FEE_NAME, ACCOUNTNO, PROFILE_ID) VALUES (?, ?, 1, ?)", fee, "Lab" + u, profile);
            // The fee amount id is kept so the join row below can link it to the payment.
            long amount = nextId(c, "fee_amount_id");
            // 625 times 2 is 1250, the amount paid; this fee amount has no FEEPAYMENT_ID and
            // reaches the payment only through the join table.
            exec(c, "INSERT INTO fee_amount (ID, AMOUNT, QUANTITY, DELETED, FEE_FEE_ID, FEEGRP_ID, PROFILE_ID, GRADE_ID) VALUES (?, 625, 2, 0, ?, ?, ?, ?)",
                    amount, fee, group, profile, ids[0]);
            exec(c, "INSERT INTO fee_payment_fee_amount (FEEPAYMENT_FEEPAYMENT_ID, FEEAMOUNT_ID) SELECT FEEPAYMENT_ID, ? FROM fee_payment WHERE FEEGROUP_ID = ?",
                    amount, group);
        }
        HtmlPage page = choose(openReports(), ids[0], ids[1], ids[2]);
        page = page.<HtmlSubmitInput>getHtmlElementById("studentReportForm:loadPayments").click();
        Page pdf = page.<HtmlSubmitInput>getHtmlElementById("studentReportForm:payments:0:feeReceipt").click();
        assertEquals("inline;filename=studentPaymentReceipt.pdf", fileName(pdf));
        String text = pdfText(pdf).replaceAll("\\s+", " ");
        assertTrue(text, text.contains("Student: Fr" + u) && text.contains("Lab" + u) && text.contains("ONE THOUSAND TWO HUNDRED FIFTY"));
    }

    @Test
    public void materialGroupAndCategoryReports() throws Exception {
        String u = unique();
        // the category on its own screen, which also renews the (application-wide) category list
        HtmlPage categories = openScreen("materialCategory");
        categories.<HtmlTextInput>getHtmlElementById("materialCategoryForm:name").setValue("Cat" + u);
        categories.<HtmlSubmitInput>getHtmlElementById("materialCategoryForm:create").click();
        int group;
        int category;
        try (Connection c = db()) {
            int profile = currentProfile(c);
            // The category was made through the screen, so its id is read back by its unique name.
            try (PreparedStatement ps = c.prepareStatement("SELECT MATERIALCATEGORY_ID FROM material_category WHERE NAME = ?")) {
                ps.setString(1, "Cat" + u);
                try (ResultSet rs = ps.executeQuery()) {
                    assertTrue("category saved", rs.next());
                    category = rs.getInt(1);
                }
            }
            int material = nextId(c, "material_id");
            exec(c, "INSERT INTO material (MATERIAL_ID, NAME, MATERIALPRICE, OPENINGSTOCK, TOTALSTOCK, PENDINGSTOCK, MATERIALCATEGORY_MATERIALCATEGORY_ID,"
                    + " PROFILE_ID) VALUES (?, ?, 40, 5, 5, 0, ?, ?)", material, "Book" + u, category, profile);
            group = nextId(c, "materialGroup_id");
            // The group's final total 120 equals its one line of 3 items at 40 each.
            exec(c, "INSERT INTO material_group (MATERIALGROUP_ID, NAME, ALIAS, FINALTOTAL, PROFILE_ID) VALUES (?, ?, ?, 120, ?)",
                    group, "Kit" + u, "K" + u, profile);
            exec(c, "INSERT INTO material_quantity (MATERIALQUANTITY_ID, QUANTITY, MATPRICE, FINALAMOUNT, MATERIAL_MATERIAL_ID,"
                    + " MATERIALGROUP_MATERIALGROUP_ID, PROFILE_ID) VALUES (?, 3, 40, 120, ?, ?, ?)",
                    nextId(c, "materialquantity_id"), material, group, profile);
        }
        HtmlPage page = openReports();
        ((HtmlSelect) page.getElementById("studentReportForm:materialGroup")).setSelectedAttribute(Integer.toString(group), true);
        String text = odtText(run(page, "materialGroup", "odt")).replaceAll("\\s+", " ");
        // The optional ".00" parts let the numbers match whether the report prints them as
        // integers or with two decimals.
        assertTrue(text, text.contains("Group: Kit" + u) && text.matches(".*1 Book" + u + " 3(\\.00)? 40(\\.00)? 120(\\.00)? .*"));

        ((HtmlSelect) page.getElementById("studentReportForm:materialCategory")).setSelectedAttribute(Integer.toString(category), true);
        String pdf = pdfText(run(page, "materialOnCategoryWise", "pdf")).replaceAll("\\s+", "");
        assertTrue(pdf, pdf.contains("Category:Cat" + u) && pdf.contains("Book" + u));
    }

    @Test
    public void expenseVoucherOfAPayment() throws Exception {
        String u = unique();
        try (Connection c = db()) {
            int group = nextId(c, "expensegroup_id");
            exec(c, "INSERT INTO expense_group (EXPENSEGROUP_ID, NAME, INCOME) VALUES (?, ?, 0)", group, "Eg" + u);
            int expense = nextId(c, "expense_id");
            exec(c, "INSERT INTO expense (EXPENSE_ID, NAME, EXPENSEGROUP_EXPENSEGROUP_ID) VALUES (?, ?, ?)", expense, "Ex" + u, group);
            exec(c, "INSERT INTO expense_payment (EXPENSEPAYMENT_ID, AMOUNT, DELETED, DESCRIPTION, ISSUEDTO, TRANSDATE, EXPENSE_EXPENSE_ID, PROFILE_ID)"
                    + " VALUES (?, 340, 0, ?, ?, ?, ?, ?)", nextId(c, "expensepayment_id"), "Chalk " + u, "Vendor" + u,
                    java.sql.Date.valueOf("2026-02-03"), expense, currentProfile(c));
        }
        HtmlPage page = openReports();
        HtmlTable payments = page.getHtmlElementById("studentReportForm:expensePayments");
        int row = -1;
        // Scans the first body of the payments table; the index of the last row naming this test's
        // vendor is kept.
        for (int i = 0; i < payments.getBodies().get(0).getRows().size(); i++) {
            if (payments.getBodies().get(0).getRows().get(i).asNormalizedText().contains("Vendor" + u)) {
                row = i;
            }
        }
        assertTrue("payment listed", row >= 0);
        // The voucher button's id includes the row index found above.
        Page pdf = page.<HtmlSubmitInput>getHtmlElementById("studentReportForm:expensePayments:" + row + ":voucher").click();
        assertEquals("inline;filename=expensePaymentVoucher.pdf", fileName(pdf));
        String text = pdfText(pdf).replaceAll("\\s+", " ");
        // The amount of 340 must appear in words.
        assertTrue(text, text.contains("Paid to: Vendor" + u) && text.contains("THREE HUNDRED FORTY"));
    }

    @Test
    public void monthlyAttendanceWithoutAClassGivesTheErrorReport() throws Exception {
        // No class is chosen, so the monthly attendance report returns the error report.
        Page odt = run(openReports(), "monthlyAttendanceReport", "odt");
        assertEquals("inline;filename=errorReport.odt", fileName(odt));
        assertTrue(odtText(odt).contains("Please select the values the report needs"));
    }
}
