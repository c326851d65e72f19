/*
 * Drives the attendance entry screens and the attendance reports of a running instance through a
 * headless browser, then checks the pages, their spreadsheet, ODT, PDF and HTML exports, and the
 * rows written to the database. Classes and students are inserted by SQL through the student
 * screens test's helpers, under a unique suffix per test. Monthly, daily and term-wise entry
 * screens are loaded for a class, filled row by row, saved, summed up and deleted. The report
 * tests insert a device, staff and raw punches into att_log. They skip when the attendance
 * settings saved first do not cover the punching code, and one test branches on those settings
 * instead.
 */
package com.sysabex.sisadmin;

import static com.sysabex.sisadmin.StudentScreensTest.choose;
import static com.sysabex.sisadmin.StudentScreensTest.db;
import static com.sysabex.sisadmin.StudentScreensTest.makeClass;
import static com.sysabex.sisadmin.StudentScreensTest.makeStudent;
import static com.sysabex.sisadmin.StudentScreensTest.openOnClass;
import static com.sysabex.sisadmin.StudentScreensTest.openScreen;
import static com.sysabex.sisadmin.StudentScreensTest.press;
import static com.sysabex.sisadmin.StudentScreensTest.queryString;
import static com.sysabex.sisadmin.StudentScreensTest.rowOf;
import static com.sysabex.sisadmin.StudentScreensTest.set;
import static com.sysabex.sisadmin.StudentScreensTest.text;
import static com.sysabex.sisadmin.StudentScreensTest.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;

import org.htmlunit.Page;
import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlPage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The attendance screens, driven through the running program as the administrator uses them, on
 * classes, students and punches made by each test under its own names.
 */
public class AttendanceScreensTest {

    /**
     * Created before and closed after every test, so no session state carries from one test to the
     * next.
     */
    private WebClient browser;

    @Before
    public void openBrowser() {
        browser = new WebClient();
        browser.getOptions().setJavaScriptEnabled(false);
        browser.getOptions().setThrowExceptionOnFailingStatusCode(true);
    }

    @After
    public void closeBrowser() {
        browser.close();
    }

    /** The monthly attendance screen with the month of the class G, S of the suffix loaded, 20 classes conducted. */
    HtmlPage monthOfClass(String u, String month) throws Exception {
        HtmlPage page = openOnClass(browser, "attendance", "attendanceForm", u);
        choose(page, "attendanceForm:attendanceMonth", month);
        set(page, "attendanceForm:noOfClassConducted", "20");
        // The 20 classes set here are the denominator of every monthly percentage below: 18
        // present of 20 gives 90.0.
        return press(page, "attendanceForm:load");
    }

    @Test
    public void monthlyAttendanceIsEnteredSummedUpAndDeleted() throws Exception {
        // Each test takes its own suffix, which names its class and students.
        String u = unique();
        int asha;
        // Setup runs on its own connection, closed before the screen is opened.
        try (Connection c = db()) {
            int[] gs = makeClass(c, u);
            asha = makeStudent(c, gs[0], gs[1], "Asha" + u, "Rao");
            makeStudent(c, gs[0], gs[1], "Bala" + u, "Iyer");
        }
        HtmlPage page = monthOfClass(u, "Jun");
        // rowOf gives the row index that the component ids of that row's inputs are built from.
        int a = rowOf(page, "attendanceForm:attendanceTable", "Asha" + u);
        int b = rowOf(page, "attendanceForm:attendanceTable", "Bala" + u);
        set(page, "attendanceForm:attendanceTable:" + a + ":presentDays", "18");
        set(page, "attendanceForm:attendanceTable:" + b + ":presentDays", "15");
        page = press(page, "attendanceForm:save");
        try (Connection c = db()) {
            // June is stored as month 6, and the classes conducted are stored on each student's
            // row.
            assertEquals("18", queryString(c, "SELECT PRESENTDAYS FROM attendance WHERE STUDENT_student_id = ? AND MONTH = 6", asha));
            assertEquals("20", queryString(c, "SELECT NOOFCLASSCONDUCTED FROM attendance WHERE STUDENT_student_id = ?", asha));
        }

        choose(page, "attendanceSummaryForm:grade", "G" + u);
        choose(page, "attendanceSummaryForm:section", "S" + u);
        page = press(page, "attendanceSummaryForm:summary");
        String summary = text(page, "attendanceSummaryForm:summaryTable");
        // 18 and 15 of 20 classes give 90.0 and 75.0 for the two students.
        assertTrue(summary, summary.contains("90.0") && summary.contains("75.0"));

        set(page, "attendanceSummaryForm:student", Integer.toString(asha));
        page = press(page, "attendanceSummaryForm:summary");
        // Narrowing the summary to one student id shows that student's single percentage.
        assertEquals("90.0", text(page, "attendanceSummaryForm:percentage"));

        // Loading again rebuilds the table, so the row index is found afresh before ticking the
        // row's delete box.
        page = press(page, "attendanceForm:load");
        a = rowOf(page, "attendanceForm:attendanceTable", "Asha" + u);
        ((HtmlCheckBoxInput) page.getElementById("attendanceForm:attendanceTable:" + a + ":selected")).setChecked(true);
        page = press(page, "attendanceForm:deleteSelected");
        try (Connection c = db()) {
            // No attendance row remains for the student after the delete.
            assertEquals("0", queryString(c, "SELECT COUNT(*) FROM attendance WHERE STUDENT_student_id = ?", asha));
        }
    }

    @Test
    public void dailyAttendanceIsMarkedForTheDayAndForASession() throws Exception {
        String u = unique();
        int asha;
        int bala;
        try (Connection c = db()) {
            int[] gs = makeClass(c, u);
            asha = makeStudent(c, gs[0], gs[1], "Asha" + u, "Rao");
            bala = makeStudent(c, gs[0], gs[1], "Bala" + u, "Iyer");
        }
        HtmlPage page = openOnClass(browser, "studentDailyAttendance", "dailyAttendanceForm", u);
        set(page, "dailyAttendanceForm:attendanceDate", "10/06/2026");
        // The first student is left as loaded and is saved as present below, so rows must come
        // back ticked; only the second student is unticked.
        page = press(page, "dailyAttendanceForm:load");
        int b = rowOf(page, "dailyAttendanceForm:dailyTable", "Bala" + u);
        ((HtmlCheckBoxInput) page.getElementById("dailyAttendanceForm:dailyTable:" + b + ":selected")).setChecked(false);
        page = press(page, "dailyAttendanceForm:save");
        try (Connection c = db()) {
            // The ticked student is saved with PRESENT 1 and the unticked one with 0.
            assertEquals("1", queryString(c, "SELECT PRESENT FROM student_daily_attendance WHERE STUDENT_student_id = ?", asha));
            assertEquals("0", queryString(c, "SELECT PRESENT FROM student_daily_attendance WHERE STUDENT_student_id = ?", bala));
        }

        // The screen is opened afresh for the session pass, with the same date and the morning box
        // ticked.
        page = openOnClass(browser, "studentDailyAttendance", "dailyAttendanceForm", u);
        set(page, "dailyAttendanceForm:attendanceDate", "10/06/2026");
        ((HtmlCheckBoxInput) page.getElementById("dailyAttendanceForm:morning")).setChecked(true);
        page = press(page, "dailyAttendanceForm:loadSession");
        b = rowOf(page, "dailyAttendanceForm:dailyTable", "Bala" + u);
        ((HtmlCheckBoxInput) page.getElementById("dailyAttendanceForm:dailyTable:" + b + ":selected")).setChecked(false);
        page = press(page, "dailyAttendanceForm:saveSession");
        try (Connection c = db()) {
            // After the morning save the flag reads 0 for the ticked student and 1 for the
            // unticked one.
            assertEquals("0", queryString(c, "SELECT MORNING FROM student_daily_attendance WHERE STUDENT_student_id = ?", asha));
            assertEquals("1", queryString(c, "SELECT MORNING FROM student_daily_attendance WHERE STUDENT_student_id = ?", bala));
            // The second student still has one row, so the session save updates the day's row
            // instead of adding another.
            assertEquals("1", queryString(c, "SELECT COUNT(*) FROM student_daily_attendance WHERE STUDENT_student_id = ?", bala));
        }
    }

    @Test
    public void theDaysAttendanceIsDownloaded() throws Exception {
        String u = unique();
        try (Connection c = db()) {
            int[] gs = makeClass(c, u);
            makeStudent(c, gs[0], gs[1], "Asha" + u, "Rao");
            makeStudent(c, gs[0], gs[1], "Bala" + u, "Iyer");
        }
        // Called before the screen is opened, as in the other report and export tests here.
        FeeReportScreensTest.schoolHasAnAddress();
        HtmlPage page = openOnClass(browser, "studentDailyAttendance", "dailyAttendanceForm", u);
        set(page, "dailyAttendanceForm:attendanceDate", "11/06/2026");
        page = press(page, "dailyAttendanceForm:load");
        int b = rowOf(page, "dailyAttendanceForm:dailyTable", "Bala" + u);
        ((HtmlCheckBoxInput) page.getElementById("dailyAttendanceForm:dailyTable:" + b + ":selected")).setChecked(false);
        page = press(page, "dailyAttendanceForm:save");
        Page xls = press(page, "dailyAttendanceForm:xls");
        String sheet = StudentScreensTest.xlsText(xls);
        // The sheet must name both students and both states, so the untick made before saving is
        // carried into the export.
        assertTrue(sheet, sheet.contains("Asha" + u) && sheet.contains("Bala" + u) && sheet.contains("Absent") && sheet.contains("Present"));
    }

    @Test
    public void termWiseAttendanceIsEnteredSummedUpDownloadedAndDeleted() throws Exception {
        String u = unique();
        int asha;
        try (Connection c = db()) {
            int[] gs = makeClass(c, u);
            asha = makeStudent(c, gs[0], gs[1], "Asha" + u, "Rao");
            makeStudent(c, gs[0], gs[1], "Bala" + u, "Iyer");
        }
        HtmlPage page = openOnClass(browser, "attendanceTermWise", "termWiseForm", u);
        choose(page, "termWiseForm:term", "1");
        set(page, "termWiseForm:noOfClassConducted", "60");
        page = press(page, "termWiseForm:load");
        int a = rowOf(page, "termWiseForm:termWiseTable", "Asha" + u);
        int b = rowOf(page, "termWiseForm:termWiseTable", "Bala" + u);
        set(page, "termWiseForm:termWiseTable:" + a + ":presentDays", "40");
        set(page, "termWiseForm:termWiseTable:" + b + ":presentDays", "45");
        page = press(page, "termWiseForm:save");
        a = rowOf(page, "termWiseForm:termWiseTable", "Asha" + u);
        // 40 of 60 classes is 66.666..., shown rounded to two places as 66.67.
        assertEquals("66.67", text(page, "termWiseForm:termWiseTable:" + a + ":percentage"));
        try (Connection c = db()) {
            // The stored percentage is compared as a number within 0.001, not as text.
            assertEquals(66.67, Double.parseDouble(queryString(c, "SELECT PERCENTAGE FROM attendance_term_wise WHERE STUDENT_student_id = ? AND TERM = 1", asha)), 0.001);
        }

        Page xls = press(page, "termWiseForm:xls");
        String sheet = StudentScreensTest.xlsText(xls);
        assertTrue(sheet, sheet.contains("Asha" + u) && sheet.contains("Term 1") && sheet.contains("66.67"));

        // The summary form needs only the student id, so the screen is opened without choosing a
        // class.
        page = openScreen(browser, "attendanceTermWise");
        set(page, "termWiseSummaryForm:student", Integer.toString(asha));
        page = press(page, "termWiseSummaryForm:summary");
        assertEquals("66.67", text(page, "termWiseSummaryForm:percentage"));

        // The term table is loaded again so the row can be found and ticked for deletion.
        page = press(page, "termWiseForm:load");
        a = rowOf(page, "termWiseForm:termWiseTable", "Asha" + u);
        ((HtmlCheckBoxInput) page.getElementById("termWiseForm:termWiseTable:" + a + ":selected")).setChecked(true);
        page = press(page, "termWiseForm:deleteSelected");
        try (Connection c = db()) {
            assertEquals("0", queryString(c, "SELECT COUNT(*) FROM attendance_term_wise WHERE STUDENT_student_id = ?", asha));
        }
    }

    /** A staff member of the job type (ordinal) with a biometric code equal to its id; returns the id. */
    static int makeTeacher(Connection c, String firstName, int jobType) throws Exception {
        // EMPLOYEEID is set to the same id, so the code a punch carries for this member equals the
        // returned id.
        int id = StudentScreensTest.nextId(c, "teacher_id");
        StudentScreensTest.exec(c, "INSERT INTO teachers (TEACHER_ID, FIRSTNAME, EMPLOYEEID, JOBTYPE, PROFILE_ID, DELETED, INACTIVE)"
                + " VALUES (?, ?, ?, ?, ?, 0, 0)", id, firstName, id, jobType, StudentScreensTest.currentProfile(c));
        return id;
    }

    /**
     * A biometric device of the school (and the attendance settings the reports read, when the
     * year has none yet).
     */
    static String makeDevice(Connection c, String u) throws Exception {
        // Settings are looked up per profile; a row is added only when the current profile has
        // none, so any existing settings are left as they are.
        int profile = StudentScreensTest.currentProfile(c);
        if ("0".equals(queryString(c, "SELECT COUNT(*) FROM master_settings WHERE PROFILE_ID = ?", profile))) {
            // the attendance settings of the year, as the settings screen saves them: working hours and code ranges
            StudentScreensTest.exec(c, "INSERT INTO master_settings (ID, ENABLETEACHERID, BEGINTIME, ENDTIME, EMPLOYEECODERANGEFROM,"
                    + " EMPLOYEECODERANGETO, STUDENTCODERANGEFROM, STUDENTCODERANGETO, WEEKOFFDAYS, PROFILE_ID, SCHOOL_ID)"
                    + " VALUES (?, 0, '09:00:00', '17:00:00', 1, 99999999, 1, 99999999, 'Sunday', ?, 1)",
                    StudentScreensTest.nextId(c, "MasterSettings_id"), profile);
        }
        // The serial ties the device to its punches, which name it in DEVICE_SERIAL_NO.
        String serial = "SN" + u;
        StudentScreensTest.exec(c, "INSERT INTO device (ID, DEVICE_NAME, SERIAL_NO, PROFILE_ID, SCHOOL_ID) VALUES (?, ?, ?, ?, 1)",
                StudentScreensTest.nextId(c, "device_id"), "Gate " + u, serial, profile);
        return serial;
    }

    /**
     * The reports read the attendance settings saved first (id 1). When another user saved them
     * first, with codes or working hours that leave these punches out, the report has nothing to
     * show for them: the test does not apply.
     */
    static void assumeSettingsCover(Connection c, String range, int code) throws Exception {
        // The column prefix is joined into the SQL and FROM and TO are appended to it, so
        // EMPLOYEECODERANGE becomes EMPLOYEECODERANGEFROM and EMPLOYEECODERANGETO; with a range of
        // 1 to 99999999, code 57 gives a count of 1.
        String fits = queryString(c, "SELECT COUNT(*) FROM master_settings WHERE ID = 1 AND BEGINTIME IS NOT NULL AND ENDTIME IS NOT NULL"
                + " AND " + range + "FROM <= ? AND " + range + "TO >= ?", code, code);
        // A failed assumption marks the test as skipped rather than failed.
        org.junit.Assume.assumeTrue("attendance settings (id 1) cover code " + code, "1".equals(fits));
    }

    /** A punch as the devices leave it in att_log. */
    static void punch(Connection c, String serial, int code, String when) throws Exception {
        // EMPLOYEE_CODE is stored as text; Timestamp.valueOf needs the form yyyy-mm-dd hh:mm:ss
        // and throws on any other.
        StudentScreensTest.exec(c, "INSERT INTO att_log (ID, DEVICE_SERIAL_NO, EMPLOYEE_CODE, PUNCH_DATE) VALUES (?, ?, ?, ?)",
                StudentScreensTest.nextId(c, "att_log_id"), serial, Integer.toString(code), java.sql.Timestamp.valueOf(when));
    }

    /**
     * A staff member Ravi of the job type (ordinal, and its name on the screen) punched at the given
     * times, and the attendance report of July 2026 for the job type fetched by the button.
     */
    static HtmlPage staffReportOfJuly(WebClient browser, String u, int jobType, String jobName, String button, String... punches)
            throws Exception {
        try (Connection c = db()) {
            // Device, staff member and punches are all made on one connection.
            String serial = makeDevice(c, u);
            int ravi = makeTeacher(c, "Ravi" + u, jobType);
            for (String when : punches) {
                punch(c, serial, ravi, when);
            }
            // The check needs the new member's id, so it runs once the member is made.
            assumeSettingsCover(c, "EMPLOYEECODERANGE", ravi);
        }
        FeeReportScreensTest.schoolHasAnAddress();
        HtmlPage page = openScreen(browser, "attendanceReport");
        choose(page, "attendanceReportForm:jobType", jobName);
        set(page, "attendanceReportForm:fromDate", "01/07/2026");
        set(page, "attendanceReportForm:toDate", "31/07/2026");
        // The button name decides which report is fetched for the month.
        return press(page, "attendanceReportForm:" + button);
    }

    @Test
    public void thePunchMonitorShowsWhoPunchedAndIsDownloadedAsXlsAndOdt() throws Exception {
        String u = unique();
        try (Connection c = db()) {
            String serial = makeDevice(c, u);
            // Three staff of one job type: one punches in and out, one never punches, and one
            // punches only in the day's last minute.
            int ravi = makeTeacher(c, "Ravi" + u, 15 /* LABASSISTANT */);
            makeTeacher(c, "Mala" + u, 15);
            punch(c, serial, ravi, "2026-06-10 08:55:00");
            punch(c, serial, ravi, "2026-06-10 16:05:00");
            // a punch in the day's last minute counts for that day
            punch(c, serial, makeTeacher(c, "Lata" + u, 15), "2026-06-10 23:59:30");
        }
        FeeReportScreensTest.schoolHasAnAddress();
        HtmlPage page = openScreen(browser, "attendanceReport");
        choose(page, "attendanceReportForm:jobType", "LABASSISTANT");
        set(page, "attendanceReportForm:date", "10/06/2026");
        page = press(page, "attendanceReportForm:fetchAttendance");
        String table = text(page, "attendanceReportForm:attendanceTable");
        // rowOf returns an index into the first table body, which is where each row's text is then
        // read.
        int r = rowOf(page, "attendanceReportForm:attendanceTable", "Ravi" + u);
        String ravi = ((org.htmlunit.html.HtmlTable) page.getElementById("attendanceReportForm:attendanceTable")).getBodies().get(0).getRows().get(r).asNormalizedText();
        // The row must show present and the later of the two punches.
        assertTrue(ravi, ravi.contains("PRESENT") && ravi.contains("16:05"));
        int m = rowOf(page, "attendanceReportForm:attendanceTable", "Mala" + u);
        String mala = ((org.htmlunit.html.HtmlTable) page.getElementById("attendanceReportForm:attendanceTable")).getBodies().get(0).getRows().get(m).asNormalizedText();
        // With no punches the second member is listed as absent.
        assertTrue(mala, mala.contains("ABSENT"));
        int l = rowOf(page, "attendanceReportForm:attendanceTable", "Lata" + u);
        String lata = ((org.htmlunit.html.HtmlTable) page.getElementById("attendanceReportForm:attendanceTable")).getBodies().get(0).getRows().get(l).asNormalizedText();
        assertTrue(lata, lata.contains("PRESENT"));

        Page xls = press(page, "attendanceReportForm:punchMonitorXlsReport");
        String sheet = StudentScreensTest.xlsText(xls);
        assertTrue(sheet, sheet.contains("Ravi" + u) && sheet.contains("PRESENT"));

        // The screen is reopened and only the report name is chosen, yet the ODT must still carry
        // the rows fetched above.
        page = openScreen(browser, "attendanceReport");
        choose(page, "attendanceReportForm:reportName", "Punch monitor");
        Page odt = press(page, "attendanceReportForm:odt");
        String content = odtContent(odt);
        assertTrue(content, content.contains("Ravi" + u) && content.contains("Mala" + u) && content.contains("ABSENT"));
    }

    /** The content.xml of a downloaded .odt. */
    static String odtContent(Page download) throws Exception {
        // An ODT file is a zip archive, and its document body is the content.xml entry.
        try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(download.getWebResponse().getContentAsStream())) {
            // Entries are read in order until content.xml is found; its bytes are then decoded as
            // UTF-8.
            for (java.util.zip.ZipEntry e; (e = zip.getNextEntry()) != null;) {
                if (e.getName().equals("content.xml")) {
                    return new String(zip.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                }
            }
        }
        // Without a content.xml entry the result is empty, so the callers' contains checks fail
        // and print it.
        return "";
    }

    @Test
    public void theMonthWiseSessionReportCountsHalfDays() throws Exception {
        String u = unique();
        try (Connection c = db()) {
            int[] gs = makeClass(c, u);
            int asha = makeStudent(c, gs[0], gs[1], "Asha" + u, "Rao");
            // Two days marked present, the first with neither session flag and the second with the
            // afternoon flag; the report is expected to count them as 1.5.
            for (Object[] day : new Object[][] {{"2026-06-10", 0, 0}, {"2026-06-11", 0, 1}}) {
                StudentScreensTest.exec(c, "INSERT INTO student_daily_attendance (ID, STUDENT_student_id, GRADE_ID, SECTION_section_id, PROFILE_ID,"
                        + " ATTENDANCEDATE, PRESENT, MORNING, AFTERNOON) VALUES (?, ?, ?, ?, ?, ?, 1, ?, ?)",
                        StudentScreensTest.nextId(c, "student_daily_attendance_id"), asha, gs[0], gs[1],
                        StudentScreensTest.currentProfile(c), java.sql.Date.valueOf((String) day[0]), day[1], day[2]);
            }
        }
        FeeReportScreensTest.schoolHasAnAddress();
        HtmlPage page = openOnClass(browser, "attendanceReport", "attendanceReportForm", u);
        set(page, "attendanceReportForm:fromDate", "01/06/2026");
        set(page, "attendanceReportForm:toDate", "30/06/2026");
        page = press(page, "attendanceReportForm:fetchMonthlyAttendanceReport");
        int r = rowOf(page, "attendanceReportForm:attendanceTable", "Asha" + u);
        String row = ((org.htmlunit.html.HtmlTable) page.getElementById("attendanceReportForm:attendanceTable")).getBodies().get(0).getRows().get(r).asNormalizedText();
        assertTrue(row, row.contains("1.5"));

        choose(page, "attendanceReportForm:reportName", "Month-wise session report");
        String content = odtContent(press(page, "attendanceReportForm:odt"));
        assertTrue(content, content.contains("Asha" + u) && content.contains("1.5"));
        Page pdf = press(page, "attendanceReportForm:pdf");
        // A PDF file begins with %PDF, so its first five bytes, read as ISO-8859-1, identify it.
        assertTrue(new String(pdf.getWebResponse().getContentAsStream().readNBytes(5), java.nio.charset.StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        String html = press(page, "attendanceReportForm:html").getWebResponse().getContentAsString();
        assertTrue(html, html.contains("Asha" + u));
    }

    @Test
    public void theStaffDailyInOutReportShowsFirstAndLastPunch() throws Exception {
        String u = unique();
        int ravi;
        try (Connection c = db()) {
            String serial = makeDevice(c, u);
            // Three punches for one member and none for the other; the report should show the
            // first and the last.
            ravi = makeTeacher(c, "Ravi" + u, 16 /* MAID */);
            makeTeacher(c, "Mala" + u, 16);
            punch(c, serial, ravi, "2026-06-12 08:50:00");
            punch(c, serial, ravi, "2026-06-12 12:00:00");
            punch(c, serial, ravi, "2026-06-12 16:30:00");
        }
        String range;
        try (Connection c = db()) {
            // The lower employee code bound of settings row 1 decides which of the two checks
            // below the test makes.
            range = queryString(c, "SELECT EMPLOYEECODERANGEFROM FROM master_settings WHERE ID = 1");
        }
        FeeReportScreensTest.schoolHasAnAddress();
        HtmlPage page = openScreen(browser, "attendanceReport");
        choose(page, "attendanceReportForm:jobType", "MAID");
        set(page, "attendanceReportForm:attendanceDate", "12/06/2026");
        page = press(page, "attendanceReportForm:fetchDailyAttendance");
        // A null or zero bound leads to the empty-table check, which ends the test early.
        if (range == null || "0".equals(range)) {
            // without the employee code range of the attendance settings no row is built
            assertFalse(text(page, "attendanceReportForm:attendanceTable").contains("Ravi" + u));
            return;
        }
        org.htmlunit.html.HtmlTable table = (org.htmlunit.html.HtmlTable) page.getElementById("attendanceReportForm:attendanceTable");
        String row = table.getBodies().get(0).getRows().get(rowOf(page, "attendanceReportForm:attendanceTable", "Ravi" + u)).asNormalizedText();
        // The 12:00 punch is not checked; the first, 08:50, and the last, 16:30, are.
        assertTrue(row, row.contains("08:50") && row.contains("16:30") && row.contains("PRESENT"));
        String mala = table.getBodies().get(0).getRows().get(rowOf(page, "attendanceReportForm:attendanceTable", "Mala" + u)).asNormalizedText();
        assertTrue(mala, mala.contains("ABSENT"));

        String sheet = StudentScreensTest.xlsText(press(page, "attendanceReportForm:dailyInOutAttendanceForEmpXlsReport"));
        assertTrue(sheet, sheet.contains("Ravi" + u) && sheet.contains("16:30"));
        choose(page, "attendanceReportForm:reportName", "Staff daily in-out");
        String content = odtContent(press(page, "attendanceReportForm:odt"));
        assertTrue(content, content.contains("Ravi" + u) && content.contains("08:50"));
    }

    @Test
    public void staffMonthReportsShowTheMonthsPunches() throws Exception {
        String u = unique();
        try (Connection c = db()) {
            String serial = makeDevice(c, u);
            int ravi = makeTeacher(c, "Ravi" + u, 17 /* CLEANER */);
            punch(c, serial, ravi, "2026-06-15 08:50:00");
            punch(c, serial, ravi, "2026-06-15 16:30:00");
            punch(c, serial, ravi, "2026-06-16 09:20:00");
            punch(c, serial, ravi, "2026-06-16 17:05:00");
            // Skips unless settings row 1 covers this member's code.
            assumeSettingsCover(c, "EMPLOYEECODERANGE", ravi);
        }
        FeeReportScreensTest.schoolHasAnAddress();
        HtmlPage page = openScreen(browser, "attendanceReport");
        choose(page, "attendanceReportForm:jobType", "CLEANER");
        set(page, "attendanceReportForm:fromDate", "01/06/2026");
        set(page, "attendanceReportForm:toDate", "30/06/2026");
        org.htmlunit.html.HtmlTable table;

        page = press(page, "attendanceReportForm:fetchStaffArrivalDeparture");
        assertTrue(text(page, "attendanceReportForm:attendanceTable").contains("Ravi" + u));
        String arrival = StudentScreensTest.xlsText(press(page, "attendanceReportForm:arrivalDepartureXlsReport"));
        assertTrue(arrival, arrival.contains("Ravi" + u));

        page = press(page, "attendanceReportForm:fetchTeacherDailyAttendanceSummaryReport");
        String daily = StudentScreensTest.xlsText(press(page, "attendanceReportForm:dailyAttendanceSummaryForEmpXlsReport"));
        // The sheet text is matched with cells split by single spaces: the name, three cells, then
        // 2.0 for the two days punched.
        assertTrue(daily, daily.matches("(?s).*Ravi" + u + " \\S+ \\S+ \\S+ 2\\.0 .*"));

        page = press(page, "attendanceReportForm:fetchTeacherMonthlyAttendanceSummaryReport");
        String monthly = StudentScreensTest.xlsText(press(page, "attendanceReportForm:monthlyAttendanceSummaryForEmpXlsReport"));
        assertTrue(monthly, monthly.contains("Ravi" + u));

        page = press(page, "attendanceReportForm:fetchMonthlyAttendanceStausForTeacher");
        table = (org.htmlunit.html.HtmlTable) page.getElementById("attendanceReportForm:attendanceTable");
        // The tenth cell of the member's row must read 2 for the two days with punches.
        String status = table.getBodies().get(0).getRows().get(rowOf(page, "attendanceReportForm:attendanceTable", "Ravi" + u)).getCell(9).asNormalizedText();
        assertEquals("2", status);
        String statusSheet = StudentScreensTest.xlsText(press(page, "attendanceReportForm:monthlyStatusSummaryEmpXlsReport"));
        assertTrue(statusSheet, statusSheet.contains("Ravi" + u));

        page = press(page, "attendanceReportForm:fetchMonthlyTeacherBasicStatusReport");
        table = (org.htmlunit.html.HtmlTable) page.getElementById("attendanceReportForm:attendanceTable");
        assertEquals("2", table.getBodies().get(0).getRows().get(rowOf(page, "attendanceReportForm:attendanceTable", "Ravi" + u)).getCell(9).asNormalizedText());
        String basic = StudentScreensTest.xlsText(press(page, "attendanceReportForm:monthlyTeacherBasicStatusXlsReport"));
        assertTrue(basic, basic.contains("Ravi" + u + " 2.0"));
    }

    @Test
    public void studentReportsShowTheClassesPunches() throws Exception {
        String u = unique();
        try (Connection c = db()) {
            String serial = makeDevice(c, u);
            int[] gs = makeClass(c, u);
            int asha = makeStudent(c, gs[0], gs[1], "Asha" + u, "Rao");
            makeStudent(c, gs[0], gs[1], "Bala" + u, "Iyer");
            // The student's id serves as the punch code, which is why the student code range is
            // checked next.
            punch(c, serial, asha, "2026-06-15 08:40:00");
            punch(c, serial, asha, "2026-06-15 15:10:00");
            assumeSettingsCover(c, "STUDENTCODERANGE", asha);
        }
        FeeReportScreensTest.schoolHasAnAddress();
        HtmlPage page = openOnClass(browser, "attendanceReport", "attendanceReportForm", u);
        set(page, "attendanceReportForm:date", "15/06/2026");
        set(page, "attendanceReportForm:attendanceDate", "15/06/2026");
        set(page, "attendanceReportForm:fromDate", "01/06/2026");
        set(page, "attendanceReportForm:toDate", "30/06/2026");
        org.htmlunit.html.HtmlTable table;

        page = press(page, "attendanceReportForm:fetchStudentAttendance");
        table = (org.htmlunit.html.HtmlTable) page.getElementById("attendanceReportForm:attendanceTable");
        String asha = table.getBodies().get(0).getRows().get(rowOf(page, "attendanceReportForm:attendanceTable", "Asha" + u)).asNormalizedText();
        assertTrue(asha, asha.contains("15:10:00") && asha.contains("PRESENT"));
        String bala = table.getBodies().get(0).getRows().get(rowOf(page, "attendanceReportForm:attendanceTable", "Bala" + u)).asNormalizedText();
        assertTrue(bala, bala.contains("ABSENT"));
        String punches = StudentScreensTest.xlsText(press(page, "attendanceReportForm:punchMonitorXlsReport"));
        assertTrue(punches, punches.contains("Asha" + u) && punches.contains("Bala" + u) && punches.contains("PRESENT"));

        page = press(page, "attendanceReportForm:fetchDailyAttendanceForStudent");
        table = (org.htmlunit.html.HtmlTable) page.getElementById("attendanceReportForm:attendanceTable");
        asha = table.getBodies().get(0).getRows().get(rowOf(page, "attendanceReportForm:attendanceTable", "Asha" + u)).asNormalizedText();
        // In at 08:40 and out at 15:10 is 6 hours 30 minutes, shown as 06:30:00.
        assertTrue(asha, asha.contains("08:40:00") && asha.contains("15:10:00") && asha.contains("06:30:00"));
        String inOut = StudentScreensTest.xlsText(press(page, "attendanceReportForm:dailyInOutAttendanceForStudXlsReport"));
        assertTrue(inOut, inOut.contains("Asha" + u) && inOut.contains("08:40:00") && inOut.contains("G" + u));
        choose(page, "attendanceReportForm:reportName", "Student daily in-out");
        String odt = odtContent(press(page, "attendanceReportForm:odt"));
        assertTrue(odt, odt.contains("Asha" + u) && odt.contains("15:10:00"));

        page = press(page, "attendanceReportForm:fetchStudentDailyAttendanceSummaryReport");
        String summary = StudentScreensTest.xlsText(press(page, "attendanceReportForm:dailyAttendanceSummaryForStudXlsReport"));
        // The same duration appears as 06Hrs 30Min 00Sec, followed by 1.0 for the one day.
        assertTrue(summary, summary.contains("Asha" + u + " Rao 06Hrs 30Min 00Sec 1.0"));
        page = press(page, "attendanceReportForm:fetchStudentMonthlyAttendanceSummaryReport");
        String monthly = StudentScreensTest.xlsText(press(page, "attendanceReportForm:monthlyAttendanceSummaryForStudXlsReport"));
        assertTrue(monthly, monthly.contains("Asha" + u));
        page = press(page, "attendanceReportForm:fetchStudentArrivalDeparture");
        String arrival = StudentScreensTest.xlsText(press(page, "attendanceReportForm:arrivalDepartureXlsReport"));
        assertTrue(arrival, arrival.contains("Asha" + u) && arrival.contains("Bala" + u));

        page = press(page, "attendanceReportForm:fetchMonthlyAttendanceStausForStudent");
        table = (org.htmlunit.html.HtmlTable) page.getElementById("attendanceReportForm:attendanceTable");
        // The tenth cell must read 1 for the one day the student punched.
        assertEquals("1", table.getBodies().get(0).getRows().get(rowOf(page, "attendanceReportForm:attendanceTable", "Asha" + u)).getCell(9).asNormalizedText());
        String status = StudentScreensTest.xlsText(press(page, "attendanceReportForm:monthlyStatusSummaryStudXlsReport"));
        assertTrue(status, status.contains("Asha" + u));
        page = press(page, "attendanceReportForm:fetchMonthlyStudentBasicStatusReport");
        String basic = StudentScreensTest.xlsText(press(page, "attendanceReportForm:monthlyStudentBasicStatusXlsReport"));
        assertTrue(basic, basic.contains("Asha" + u + " 1.0"));
    }

    @Test
    public void presentDaysAboveTheClassesConductedAreReported() throws Exception {
        String u = unique();
        try (Connection c = db()) {
            int[] gs = makeClass(c, u);
            makeStudent(c, gs[0], gs[1], "Asha" + u, "Rao");
        }
        HtmlPage page = monthOfClass(u, "Jul");
        int a = rowOf(page, "attendanceForm:attendanceTable", "Asha" + u);
        set(page, "attendanceForm:attendanceTable:" + a + ":presentDays", "25");
        // The row's check button validates that one row against the 20 classes set by
        // monthOfClass.
        page = press(page, "attendanceForm:attendanceTable:" + a + ":check");
        // 25 is more than 20, so the message is shown.
        assertEquals("The days cannot be more than the days conducted.", text(page, "attendanceForm:message"));
        set(page, "attendanceForm:attendanceTable:" + a + ":presentDays", "20");
        page = press(page, "attendanceForm:attendanceTable:" + a + ":check");
        // 20 equals the classes conducted and is accepted, leaving the message empty.
        assertEquals("", text(page, "attendanceForm:message"));
    }

    @Test
    public void theStaffMonthlySummaryIsShownAndExportedWithTheMonthsCounts() throws Exception {
        String u = unique();
        // Two days punched, in and out on each.
        HtmlPage page = staffReportOfJuly(browser, u, 18, "DRIVER", "fetchTeacherMonthlyAttendanceSummaryReport",
                "2026-07-14 08:50:00", "2026-07-14 16:30:00", "2026-07-15 09:20:00", "2026-07-15 17:05:00");
        String row = StaffScreensTest.row(page, "attendanceReportForm:staffSummaryTable", "Ravi" + u).asNormalizedText();
        assertTrue(row, row.contains("July: present 2, absent 28"));
        String sheet = StudentScreensTest.xlsText(press(page, "attendanceReportForm:monthlyAttendanceSummaryForEmpXlsReport"));
        // pay days, present, leaves, holidays, absent
        assertTrue(sheet, sheet.matches("(?s).*Ravi" + u + " \\S+ 2\\.0 \\S+ \\S+ 28\\.0 .*"));
    }

    @Test
    public void theStaffMonthlyStatusExportsShowTheAbsentsOfThePage() throws Exception {
        String u = unique();
        HtmlPage page = staffReportOfJuly(browser, u, 19, "SECURITYGUARD", "fetchMonthlyAttendanceStausForTeacher",
                "2026-07-14 08:50:00", "2026-07-14 16:30:00");
        // The tenth and eleventh cells hold the present and absent counts that both exports are
        // matched against.
        String presents = StaffScreensTest.row(page, "attendanceReportForm:attendanceTable", "Ravi" + u).getCell(9).asNormalizedText();
        String absents = StaffScreensTest.row(page, "attendanceReportForm:attendanceTable", "Ravi" + u).getCell(10).asNormalizedText();
        assertTrue(absents, Integer.parseInt(absents) > 0);
        String sheet = StudentScreensTest.xlsText(press(page, "attendanceReportForm:monthlyStatusSummaryEmpXlsReport"));
        // The pattern lets the sheet write the present count with or without .0 but requires .0
        // after the absent count.
        assertTrue(sheet, sheet.matches("(?s).*Ravi" + u + " " + presents + "(\\.0)? " + absents + "\\.0 .*"));
        choose(page, "attendanceReportForm:reportName", "Staff monthly status");
        // Tags become spaces and runs of spaces are collapsed, so the ODT cells read as
        // space-separated text for the match.
        String odt = odtContent(press(page, "attendanceReportForm:odt")).replaceAll("<[^>]+>", " ").replaceAll(" +", " ");
        assertTrue(odt, odt.matches("(?s).*Ravi" + u + " " + presents + "(\\.0)? " + absents + " .*"));
    }

    @Test
    public void theStaffDailySummaryIsShownWithItsDurationCarried() throws Exception {
        String u = unique();
        // 07:45 a day: 14 hours and 90 minutes, that is 15 hours 30 minutes
        HtmlPage page = staffReportOfJuly(browser, u, 20, "COOK", "fetchTeacherDailyAttendanceSummaryReport",
                "2026-07-14 08:20:00", "2026-07-14 16:05:00", "2026-07-15 08:20:00", "2026-07-15 16:05:00");
        // The row is looked up in the staff summary table, not the attendance table.
        String row = StaffScreensTest.row(page, "attendanceReportForm:staffSummaryTable", "Ravi" + u).asNormalizedText();
        assertTrue(row, row.contains("15Hrs 30Min 00Sec, present 2"));
    }
}
