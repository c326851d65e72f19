/*
 * Drives the staff, salary, transport and staff report screens through a headless HtmlUnit browser
 * logged in as the administrator, using the typing, choosing and pressing helpers of the other
 * screen tests. Each test makes its own records, named with a per-instance tag, so they can be
 * found among whatever the database already holds. Some tests also read, insert or delete rows
 * directly over JDBC where a screen cannot set the data up. The static helpers take the browser as
 * a parameter so other test classes can reuse them. Salary tests work on months shared by the
 * whole database, and several tests change school-wide settings before the screens under test read
 * them.
 */
package com.sysabex.sisadmin;

import static com.sysabex.sisadmin.LibraryScreensTest.choose;
import static com.sysabex.sisadmin.LibraryScreensTest.open;
import static com.sysabex.sisadmin.LibraryScreensTest.press;
import static com.sysabex.sisadmin.LibraryScreensTest.text;
import static com.sysabex.sisadmin.LibraryScreensTest.type;
import static com.sysabex.sisadmin.LibraryScreensTest.xlsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlPage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The staff, salary and transport screens, driven through the running program as the
 * administrator.
 */
public class StaffScreensTest {

    /**
     * Made fresh before each test and closed after it; one test closes and reopens it midway to
     * get a new server session.
     */
    private WebClient browser;
    /**
     * JUnit 4 makes a new instance for each test method, so each test gets its own tag; every
     * record a test creates carries it, which makes a contains match on a name unique to that
     * test.
     */
    private final String tag = "T" + System.nanoTime();

    @Before
    public void openBrowser() {
        browser = new WebClient();
        // With JavaScript off, each press submits its form as a plain request, so the tests see
        // only what the server renders.
        browser.getOptions().setJavaScriptEnabled(false);
        // A server error then throws at the press that caused it, rather than surfacing later as a
        // puzzling assertion on page text.
        browser.getOptions().setThrowExceptionOnFailingStatusCode(true);
    }

    @After
    public void closeBrowser() {
        browser.close();
    }

    /** Adds a staff member through the staff screen and returns the screen after the add. */
    static HtmlPage addStaff(WebClient browser, String firstName, String jobType, String salary) throws Exception {
        // The last name and mobile number are fixed, so only the first name distinguishes members
        // made by different callers; the returned page also holds the staff list, which callers
        // read straight away.
        HtmlPage page = open(browser, "teachers");
        type(page, "teachersForm:firstName", firstName);
        type(page, "teachersForm:lastName", "Staff");
        choose(page, "teachersForm:jobType", jobType);
        type(page, "teachersForm:salary", salary);
        type(page, "teachersForm:mobileNo", "9800000000");
        return press(page, "teachersForm:create");
    }

    /** The id of the staff member with this first name, as the staff list shows it. */
    static String staffId(HtmlPage page, String firstName) {
        // Scans the list row by row and returns cell 0 of the first row whose text contains the
        // name; a tagged name matches only the row this test made.
        org.htmlunit.html.HtmlTable table = (org.htmlunit.html.HtmlTable) page.getElementById("staffListForm:teachersList");
        for (org.htmlunit.html.HtmlTableRow row : table.getRows()) {
            if (row.asNormalizedText().contains(firstName)) {
                return row.getCell(0).asNormalizedText();
            }
        }
        // The failure message carries the whole table text, so a missing row shows what was listed
        // instead.
        throw new AssertionError(firstName + " not in " + table.asNormalizedText());
    }

    @Test
    public void staffIsAddedListedByJobTypeAndExported() throws Exception {
        HtmlPage page = addStaff(browser, "First" + tag, "LIBRARIAN", "12000");
        assertTrue(page.asNormalizedText(), text(page, "staffListForm:teachersList").contains("First" + tag));
        // The member was made as LIBRARIAN, so filtering on NURSERY must hide them, and switching
        // back to ALL must show them again.
        choose(page, "staffListForm:listJobType", "NURSERY");
        page = press(page, "staffListForm:list");
        assertTrue(!text(page, "staffListForm:teachersList").contains("First" + tag));
        choose(page, "staffListForm:listJobType", "ALL");
        page = press(page, "staffListForm:list");
        assertTrue(text(page, "staffListForm:teachersList").contains("First" + tag));
        String xls = xlsText(press(page, "staffListForm:xls"));
        assertTrue(xls, xls.contains("First" + tag));
    }

    /** The row of a table whose text contains the key, as the HtmlUnit row. */
    static org.htmlunit.html.HtmlTableRow row(HtmlPage page, String tableId, String key) {
        // Same scan as staffId but returns the whole row, so callers can reach its cells and the
        // inputs inside it.
        org.htmlunit.html.HtmlTable table = (org.htmlunit.html.HtmlTable) page.getElementById(tableId);
        for (org.htmlunit.html.HtmlTableRow row : table.getRows()) {
            if (row.asNormalizedText().contains(key)) {
                return row;
            }
        }
        throw new AssertionError(key + " not in " + table.asNormalizedText());
    }

    @Test
    public void aBusTripGetsAStopAndAStaffPassenger() throws Exception {
        // Builds the chain vehicle, trip of that vehicle, stop on that trip, then a staff member
        // riding the trip, and finally checks that the member is listed among the vehicle's
        // passengers.
        HtmlPage page = open(browser, "vehicle");
        type(page, "vehicleForm:name", "Bus" + tag);
        type(page, "vehicleForm:registerno", "KA" + tag);
        page = press(page, "vehicleForm:create");
        assertTrue(page.asNormalizedText(), text(page, "vehicleForm:list").contains("KA" + tag));

        page = open(browser, "transportVehicle");
        type(page, "transportVehicleForm:name", "Trip" + tag);
        FeeScreensTest.select(page, "transportVehicleForm:vehicle", "Bus" + tag);
        type(page, "transportVehicleForm:totalCapacity", "40");
        page = press(page, "transportVehicleForm:create");
        assertTrue(page.asNormalizedText(), text(page, "transportVehicleForm:list").contains("Trip" + tag));

        page = open(browser, "transportRoute");
        type(page, "transportRouteForm:name", "Stop" + tag);
        FeeScreensTest.select(page, "transportRouteForm:transportVehicle", "Trip" + tag);
        type(page, "transportRouteForm:stopTime", "07:45");
        page = press(page, "transportRouteForm:create");
        String stop = row(page, "transportRouteForm:list", "Stop" + tag).asNormalizedText();
        assertTrue(stop, stop.contains("Trip" + tag) && stop.contains("07:45"));

        // The member is made as NURSERY so the vehicle assignment screen, filtered on NURSERY
        // below, lists them.
        addStaff(browser, "Rider" + tag, "NURSERY", "1000");
        page = open(browser, "transportTeacherVehicleView");
        choose(page, "teacherVehicleForm:jobType", "NURSERY");
        page = press(page, "teacherVehicleForm:list");
        org.htmlunit.html.HtmlTableRow rider = row(page, "teacherVehicleForm:teachersList", "Rider" + tag);
        // The first select in the member's row is taken as the morning trip; the option is picked
        // by the trip's visible text.
        org.htmlunit.html.HtmlSelect morning = (org.htmlunit.html.HtmlSelect) rider.getElementsByTagName("select").get(0);
        morning.setSelectedAttribute(morning.getOptionByText("Trip" + tag), true);
        page = press(page, "teacherVehicleForm:save");

        page = open(browser, "transportVehicle");
        // Passengers are asked for by vehicle, not by trip, so this checks that a rider of the
        // trip is found under the trip's vehicle.
        FeeScreensTest.select(page, "transportVehicleForm:bus", "Bus" + tag);
        page = press(page, "transportVehicleForm:passengers");
        assertTrue(page.asNormalizedText(), text(page, "transportVehicleForm:busTeachers").contains("Rider" + tag));
        String xls = xlsText(press(page, "transportVehicleForm:xls"));
        assertTrue(xls, xls.contains("Rider" + tag) && xls.contains("Bus" + tag));
    }

    /** The salary screen with the month's sheet of the service type loaded, paid on 28/01/2026 for 30 working days. */
    static HtmlPage salarySheet(WebClient browser, String month, String serviceType) throws Exception {
        // The fixed 30 working days are what the worked pay figures in paySheet are based on.
        HtmlPage page = open(browser, "salary");
        choose(page, "salaryForm:month", month);
        type(page, "salaryForm:salaryDate", "28/01/2026");
        type(page, "salaryForm:noOfWorkingDays", "30");
        choose(page, "salaryForm:serviceType", serviceType);
        return press(page, "salaryForm:load");
    }

    /**
     * PF at 10% deducted in the salary settings, a permanent staff member on 30000 with PF, and
     * the month's sheet loaded, the member's 15 of 30 days calculated and the sheet saved.
     */
    static HtmlPage paySheet(WebClient browser, String month, String firstName) throws Exception {
        // Sets deduction seven to PF at 10%, subtracted from pay; the PF salary field is emptied
        // before saving.
        HtmlPage page = open(browser, "salarySettings");
        ((org.htmlunit.html.HtmlCheckBoxInput) page.getElementById("salarySettingsForm:enableCustomSeven")).setChecked(true);
        type(page, "salarySettingsForm:customSeven", "PF");
        type(page, "salarySettingsForm:customSevenPercent", "10");
        type(page, "salarySettingsForm:pfSalary", "");
        choose(page, "salarySettingsForm:customSevenCalculationType", "DEDUCT");
        page = press(page, "salarySettingsForm:update");
        assertTrue(page.asNormalizedText(), text(page, "salarySettingsForm:msgs").contains("Updated"));

        // No last name is typed here; PF is enabled for this member so the 10% deduction applies
        // to them.
        page = open(browser, "teachers");
        type(page, "teachersForm:firstName", firstName);
        choose(page, "teachersForm:jobType", "PRIMARY");
        choose(page, "teachersForm:designationType", "TEACHER");
        choose(page, "teachersForm:serviceType", "PERMANENT");
        ((org.htmlunit.html.HtmlCheckBoxInput) page.getElementById("teachersForm:enablePF")).setChecked(true);
        type(page, "teachersForm:salary", "30000");
        type(page, "teachersForm:accNo", "AC" + firstName);
        press(page, "teachersForm:create");

        // The deletion comes before the sheet is loaded, so the load builds rows for the staff
        // that exist now, including the member just made.
        try (java.sql.Connection c = FeeScreensTest.db()) {
            // the sheet is made anew, whatever sheet another test left in the month
            StudentScreensTest.exec(c, "DELETE FROM salary WHERE SAL_MONTH = ?", Integer.valueOf(month));
        }
        page = salarySheet(browser, month, "PERMANENT");
        // every other permanent member works the whole month
        int rows = ((org.htmlunit.html.HtmlTable) page.getElementById("salaryForm:salaries")).getRowCount() - 1;
        for (int i = 0; i < rows; i++) {
            // Each press returns a new page, so page is reassigned inside the loop and the next
            // row is typed into the refreshed screen.
            if (!text(page, "salaryForm:salaries:" + i + ":name").contains(firstName)) {
                type(page, "salaryForm:salaries:" + i + ":presentDays", "30");
                page = press(page, "salaryForm:salaries:" + i + ":calculate");
            }
        }
        org.htmlunit.html.HtmlTableRow row = row(page, "salaryForm:salaries", firstName);
        // The row's index is recovered from the id of the first element in its first cell, e.g.
        // "salaryForm:salaries:3:name" gives "salaryForm:salaries:3", so the member's position in
        // the sheet need not be known.
        String prefix = row.getCell(0).getFirstElementChild().getId().replace(":name", "");
        type(page, prefix + ":presentDays", "15");
        page = press(page, prefix + ":calculate");
        row = row(page, "salaryForm:salaries", firstName);
        // Worked numbers: 30000 for 15 of 30 days earns 30000 × 15 / 30 = 15000 in cell 6; PF is
        // 10% of 15000 = 1500 in cell 7; net is 15000 − 1500 = 13500 in cell 8. For cells 6 and 8
        // only the leading digits are checked.
        assertTrue(row.asNormalizedText(), row.getCell(6).asNormalizedText().startsWith("15000"));
        assertEquals(row.asNormalizedText(), "1500", row.getCell(7).asNormalizedText());
        assertTrue(row.asNormalizedText(), row.getCell(8).asNormalizedText().startsWith("13500"));
        page = press(page, "salaryForm:save");
        // The paid field reads "Saved" once the month's sheet has been stored.
        assertEquals("Saved", text(page, "salaryForm:paid"));
        return page;
    }

    // the sheet of a month is made once, for the staff there are then: each test has months of its own
    private final int r = (int) (System.nanoTime() % 6);

    @Test
    public void theMonthlySheetPaysPresentDaysLessPf() throws Exception {
        // For example r = 3 gives month 7.
        String month = String.valueOf(1 + 2 * r);
        paySheet(browser, month, "Paid" + tag);
        HtmlPage page = open(browser, "salary");
        choose(page, "salaryForm:month", month);
        // Loading the month again without a date or day count must show the stored sheet, still
        // marked Saved and still holding the 13500 net pay.
        page = press(page, "salaryForm:load");
        assertEquals("Saved", text(page, "salaryForm:paid"));
        assertTrue(row(page, "salaryForm:salaries", "Paid" + tag).asNormalizedText().contains("13500"));
    }

    @Test
    public void thePayRegisterAndTheBankStatementShowTheMonthsPay() throws Exception {
        FeeReportScreensTest.schoolHasAnAddress(); // the salary reports print the school's address
        String month = String.valueOf(2 + 2 * r);
        // The member's first name is "Bank" plus the tag, so their account number, set in
        // paySheet, is "ACBank" plus the tag.
        paySheet(browser, month, "Bank" + tag);
        HtmlPage page = open(browser, "salaryReport");
        choose(page, "salaryReportForm:month", month);
        choose(page, "salaryReportForm:jobType", "ALL");
        ((org.htmlunit.html.HtmlCheckBoxInput) page.getElementById("salaryReportForm:enablePFReport")).setChecked(true);
        String xls = xlsText(press(page, "salaryReportForm:xls"));
        assertTrue(xls, xls.contains("Bank" + tag) && xls.contains("13500"));
        choose(page, "salaryReportForm:reportName", "SalaryBankStatement");
        String html = ((org.htmlunit.Page) press(page, "salaryReportForm:html")).getWebResponse().getContentAsString();
        // The bank statement must show both the member's name and the account number typed on the
        // staff screen.
        assertTrue(html, html.contains("Bank" + tag) && html.contains("ACBank" + tag));
        choose(page, "salaryReportForm:reportName", "payReport");
        org.htmlunit.Page pdf = press(page, "salaryReportForm:pdf");
        // A PDF is checked by its content type and by its body starting with the "%PDF" header.
        assertEquals("application/pdf", pdf.getWebResponse().getContentType());
        assertTrue(pdf.getWebResponse().getContentAsString().startsWith("%PDF"));
    }

    /** A section made in the database (the section screen is another module's): its id from the sequence. */
    @Test
    public void aNewStaffMemberIsAllocatedAClass() throws Exception {
        // The grade and section names take the last 8 and 6 characters of the tag, which keeps
        // them short while still differing between tests.
        String grade = "C" + tag.substring(tag.length() - 8);
        int gradeId = InventoryScreensTest.insertGrade(grade);
        int sectionId = FeeScreensTest.newSection("S" + tag.substring(tag.length() - 6));
        HtmlPage page = open(browser, "teachers");
        type(page, "teachersForm:firstName", "Class" + tag);
        choose(page, "teachersForm:jobType", "PRIMARY");
        // Grade and section are chosen by their database ids, which the insert helpers return.
        choose(page, "teachersForm:grade", String.valueOf(gradeId));
        choose(page, "teachersForm:section", String.valueOf(sectionId));
        // The class is added to the form's class list before the member is created, so this checks
        // that a class added ahead of the first save is kept.
        page = press(page, "teachersForm:addClass");
        assertTrue(page.asNormalizedText(), text(page, "teachersForm:classList").contains(grade));
        page = press(page, "teachersForm:create");
        // Reopening the member through the edit link reloads them from the server, so the class
        // list shown is the saved one, not the one left over on the form.
        page = LibraryScreensTest.clickRowLink(page, "staffListForm:teachersList", "Class" + tag, "edit");
        assertEquals("Class" + tag, ((org.htmlunit.html.HtmlInput) page.getElementById("teachersForm:firstName")).getValue());
        String classes = text(page, "teachersForm:classList");
        assertTrue(classes, classes.contains(grade) && classes.contains("S" + tag.substring(tag.length() - 6)));
    }

    @Test
    public void aPhotoIsUploadedForTheStaffMemberBeingEdited() throws Exception {
        HtmlPage page = addStaff(browser, "Photo" + tag, "PRIMARY", "1000");
        String id = staffId(page, "Photo" + tag);
        page = LibraryScreensTest.clickRowLink(page, "staffListForm:teachersList", "Photo" + tag, "edit");
        java.io.File jpg = java.io.File.createTempFile("staff", ".jpg");
        jpg.deleteOnExit();
        java.nio.file.Files.write(jpg.toPath(), ("face" + tag).getBytes());
        // The stored photo is expected at the staff id plus "t.jpg" under the webapp's images
        // folder, relative to the working directory; the finally block removes it so runs do not
        // leave files behind.
        java.io.File saved = new java.io.File("002_sysabex/src/main/webapp/images/" + id + "t.jpg");
        try {
            ((org.htmlunit.html.HtmlFileInput) page.getElementById("teacherPhotoForm:photoFile")).setFiles(jpg);
            page = press(page, "teacherPhotoForm:upload");
            assertEquals("/images/" + id + "t.jpg", text(page, "teacherPhotoForm:filePath"));
            // Fetching the image through the running program checks that the uploaded bytes are
            // served back unchanged.
            byte[] served = browser.getPage(LoginScreenTest.APP + "images/" + id + "t.jpg").getWebResponse().getContentAsStream().readAllBytes();
            assertEquals("face" + tag, new String(served));
        } finally {
            saved.delete();
        }
    }

    @Test
    public void aPhotoUploadedBeforeANewStaffMemberIsSavedBecomesTheirs() throws Exception {
        // The photo is uploaded while the form still holds no member, so this checks that the
        // upload is attached to the id the member receives on create.
        HtmlPage page = open(browser, "teachers");
        java.io.File jpg = java.io.File.createTempFile("staff", ".jpg");
        jpg.deleteOnExit();
        java.nio.file.Files.write(jpg.toPath(), ("new face" + tag).getBytes());
        ((org.htmlunit.html.HtmlFileInput) page.getElementById("teacherPhotoForm:photoFile")).setFiles(jpg);
        page = press(page, "teacherPhotoForm:upload");
        type(page, "teachersForm:firstName", "New" + tag);
        choose(page, "teachersForm:jobType", "PRIMARY");
        page = press(page, "teachersForm:create");
        java.io.File saved = new java.io.File("002_sysabex/src/main/webapp/images/" + staffId(page, "New" + tag) + "t.jpg");
        try {
            assertEquals("new face" + tag, new String(java.nio.file.Files.readAllBytes(saved.toPath())));
        } finally {
            saved.delete();
        }
    }

    /** A vehicle and a trip of it, made on their screens. */
    static void addVehicleAndTrip(WebClient browser, String vehicle, String trip) throws Exception {
        // Only the names are filled in; no registration number or capacity is typed.
        HtmlPage page = open(browser, "vehicle");
        type(page, "vehicleForm:name", vehicle);
        press(page, "vehicleForm:create");
        page = open(browser, "transportVehicle");
        type(page, "transportVehicleForm:name", trip);
        FeeScreensTest.select(page, "transportVehicleForm:vehicle", vehicle);
        press(page, "transportVehicleForm:create");
    }

    @Test
    public void theBusWiseListIsExportedAndTheTransportSmsTemplateFilled() throws Exception {
        addVehicleAndTrip(browser, "Coach" + tag, "Run" + tag);
        HtmlPage page = open(browser, "transportRoute");
        type(page, "transportRouteForm:name", "Halt" + tag);
        FeeScreensTest.select(page, "transportRouteForm:transportVehicle", "Run" + tag);
        type(page, "transportRouteForm:stopTime", "08:10");
        page = press(page, "transportRouteForm:create");

        // Picking the vehicle selects whose bus-wise list is exported.
        FeeScreensTest.select(page, "transportRouteForm:vehicle", "Coach" + tag);
        String xls = xlsText(press(page, "transportRouteForm:xls"));
        assertTrue(xls, xls.contains("Coach" + tag));

        // Pressing the staff template button fills the SMS text area, which must begin with the
        // staff greeting.
        page = press(page, "transportRouteForm:staffTemplate");
        String sms = ((org.htmlunit.html.HtmlTextArea) page.getElementById("transportRouteForm:smsTemp")).getText();
        assertTrue(sms, sms.startsWith("Dear Staff"));
        // The vehicle is chosen again on the page the template press returned, before sending the
        // message to that vehicle's staff.
        FeeScreensTest.select(page, "transportRouteForm:vehicle", "Coach" + tag);
        page = press(page, "transportRouteForm:sendStaff");
        assertTrue(page.asNormalizedText(), text(page, "transportRouteForm:msgs").contains("Transport Message Sent"));
    }

    @Test
    public void aPupilIsPutOnAMorningBus() throws Exception {
        String grade = "B" + tag.substring(tag.length() - 8);
        int gradeId = InventoryScreensTest.insertGrade(grade);
        // The pupil is inserted straight into the database in a new grade and section, so loading
        // that grade lists only this pupil.
        LibraryScreensTest.insertStudent("Rides" + tag, gradeId, FeeScreensTest.newSection("R" + tag.substring(tag.length() - 6)));
        addVehicleAndTrip(browser, "Van" + tag, "Early" + tag);

        HtmlPage page = open(browser, "transportStudentVehicleView");
        choose(page, "studentVehicleForm:grade", String.valueOf(gradeId));
        page = press(page, "studentVehicleForm:loadInfo");
        org.htmlunit.html.HtmlTableRow pupil = row(page, "studentVehicleForm:studentList", "Rides" + tag);
        // As for staff, the first select in the pupil's row is the morning trip.
        org.htmlunit.html.HtmlSelect morning = (org.htmlunit.html.HtmlSelect) pupil.getElementsByTagName("select").get(0);
        morning.setSelectedAttribute(morning.getOptionByText("Early" + tag), true);
        page = press(page, "studentVehicleForm:save");
        assertTrue(page.asNormalizedText(), text(page, "studentVehicleForm:msgs").contains("Updated"));

        page = open(browser, "transportVehicle");
        FeeScreensTest.select(page, "transportVehicleForm:bus", "Van" + tag);
        page = press(page, "transportVehicleForm:passengers");
        assertTrue(page.asNormalizedText(), text(page, "transportVehicleForm:busStudents").contains("Rides" + tag));
        String xls = xlsText(press(page, "transportVehicleForm:xls"));
        assertTrue(xls, xls.contains("Rides" + tag));
    }

    /** Sets the number of transport slabs of the school's academic year on the school profile screen. */
    static void setTransportSlabs(WebClient browser, String academicYear, String count) throws Exception {
        HtmlPage page = open(browser, "schoolProfile");
        // The profile row is found by its academic year text and opened for edit; pressing
        // checkUpdateDate saves the changed slab count.
        page = LibraryScreensTest.clickRowLink(page, "profileForm:profiles", academicYear, "edit");
        type(page, "profileForm:transportSlabs", count);
        press(page, "profileForm:checkUpdateDate");
    }

    @Test
    public void aPupilIsListedBusWiseUnderTheTransportSlabSetOnTheSchoolProfile() throws Exception {
        String year;
        int slabs;
        // The current academic year and slab count of profile 1 are read first, so the finally
        // block can put the count back.
        try (java.sql.Connection c = FeeScreensTest.db();
                java.sql.PreparedStatement q = c.prepareStatement("SELECT ACADEMICYEAR, TRANSPORTSLABS FROM profile WHERE ID = ?")) {
            q.setInt(1, 1);
            java.sql.ResultSet rs = q.executeQuery();
            rs.next();
            year = rs.getString(1);
            slabs = rs.getInt(2);
        }
        String grade = "L" + tag.substring(tag.length() - 8);
        int gradeId = InventoryScreensTest.insertGrade(grade);
        LibraryScreensTest.insertStudent("Slabbed" + tag, gradeId, FeeScreensTest.newSection("L" + tag.substring(tag.length() - 6)));
        try {
            // Raising the slab count to 99 leaves room for the new slab defined below.
            setTransportSlabs(browser, year, "99");
            HtmlPage page = open(browser, "kvConfig");
            // The new TRANSPORT_SLAB entry uses the same text as key and value, so it can be
            // picked by that text on later screens.
            choose(page, "kvConfigForm:name", "TRANSPORT_SLAB");
            type(page, "kvConfigForm:key", "Zone" + tag);
            type(page, "kvConfigForm:value", "Zone" + tag);
            press(page, "kvConfigForm:create");
            // the slab list is built when a session starts
            closeBrowser();
            openBrowser();

            addVehicleAndTrip(browser, "Shuttle" + tag, "Dawn" + tag);
            page = open(browser, "transportRoute");
            type(page, "transportRouteForm:name", "Corner" + tag);
            FeeScreensTest.select(page, "transportRouteForm:transportVehicle", "Dawn" + tag);
            // The stop is placed in the new slab, which the fresh session now offers.
            FeeScreensTest.select(page, "transportRouteForm:busStop", "Zone" + tag);
            type(page, "transportRouteForm:stopTime", "07:20");
            press(page, "transportRouteForm:create");

            page = open(browser, "transportStudentVehicleView");
            choose(page, "studentVehicleForm:grade", String.valueOf(gradeId));
            page = press(page, "studentVehicleForm:loadInfo");
            org.htmlunit.html.HtmlTableRow pupil = row(page, "studentVehicleForm:studentList", "Slabbed" + tag);
            java.util.List<org.htmlunit.html.HtmlElement> selects = pupil.getElementsByTagName("select");
            org.htmlunit.html.HtmlSelect morning = (org.htmlunit.html.HtmlSelect) selects.get(0);
            morning.setSelectedAttribute(morning.getOptionByText("Dawn" + tag), true);
            // The third select in the pupil's row is the transport slab.
            org.htmlunit.html.HtmlSelect slab = (org.htmlunit.html.HtmlSelect) selects.get(2);
            slab.setSelectedAttribute(slab.getOptionByText("Zone" + tag), true);
            press(page, "studentVehicleForm:save");

            page = open(browser, "transportRoute");
            FeeScreensTest.select(page, "transportRouteForm:vehicle", "Shuttle" + tag);
            page = press(page, "transportRouteForm:busWise");
            String list = text(page, "transportRouteForm:busWiseStudents");
            // The stop time typed as 07:20 is expected in the list shown as "07:20 AM".
            assertTrue(list, list.contains("Zone" + tag) && list.contains("Slabbed" + tag) && list.contains("07:20 AM"));
            FeeScreensTest.select(page, "transportRouteForm:vehicle", "Shuttle" + tag);
            String xls = xlsText(press(page, "transportRouteForm:xls"));
            assertTrue(xls, xls.contains("Zone" + tag));
        } finally {
            // A separate client with JavaScript off restores the slab count, and it is closed even
            // when the restore throws.
            WebClient other = new WebClient();
            other.getOptions().setJavaScriptEnabled(false);
            try {
                setTransportSlabs(other, year, String.valueOf(slabs));
            } finally {
                other.close();
            }
        }
    }

    @Test
    public void aCustomAllowanceSetOrLeftEmptyOnTheStaffScreenIsPaidAndThePayRegisterPrintsNoTemplateText() throws Exception {
        String month;
        try (java.sql.Connection c = FeeScreensTest.db()) {
            // a month whose sheet is not saved yet: the sheet is built from the staff there are then
            month = StudentScreensTest.queryString(c, "SELECT MIN(SEQ) FROM seq_1_to_12 WHERE SEQ NOT IN (SELECT SAL_MONTH FROM salary)");
        }
        // MIN over no rows gives null when all 12 months already have a saved sheet, and the test
        // is then skipped rather than failed.
        org.junit.Assume.assumeTrue("a month without a saved sheet", month != null);
        HtmlPage page = open(browser, "salarySettings");
        ((org.htmlunit.html.HtmlCheckBoxInput) page.getElementById("salarySettingsForm:enableCustomOne")).setChecked(true);
        type(page, "salarySettingsForm:customOne", "Bonus");
        choose(page, "salarySettingsForm:customOneCalculationType", "ADD");
        press(page, "salarySettingsForm:update");
        try {
            // One consultant gets a bonus of 500 and the other has the field left empty, to check
            // that an empty allowance is treated as none.
            for (String[] staff : new String[][] {{"Bonus" + tag, "500"}, {"None" + tag, ""}}) {
                page = open(browser, "teachers");
                type(page, "teachersForm:firstName", staff[0]);
                choose(page, "teachersForm:jobType", "PRIMARY");
                choose(page, "teachersForm:designationType", "TEACHER");
                choose(page, "teachersForm:serviceType", "CONSULTANT");
                type(page, "teachersForm:salary", "30000");
                type(page, "teachersForm:customOne", staff[1]); // the second member's left empty
                press(page, "teachersForm:create");
            }

            // The sheet is loaded for CONSULTANT staff only, and every row, including other tests'
            // consultants, is given the full 30 days.
            page = salarySheet(browser, month, "CONSULTANT");
            int rows = ((org.htmlunit.html.HtmlTable) page.getElementById("salaryForm:salaries")).getRowCount() - 1;
            for (int i = 0; i < rows; i++) {
                type(page, "salaryForm:salaries:" + i + ":presentDays", "30");
                page = press(page, "salaryForm:salaries:" + i + ":calculate");
            }
            org.htmlunit.html.HtmlTableRow row = row(page, "salaryForm:salaries", "Bonus" + tag);
            // For a full month the bonus member gets 30000 + 500 = 30500 and the member without a
            // bonus gets 30000.
            assertTrue(row.asNormalizedText(), row.getCell(8).asNormalizedText().startsWith("30500"));
            row = row(page, "salaryForm:salaries", "None" + tag);
            assertTrue(row.asNormalizedText(), row.getCell(8).asNormalizedText().startsWith("30000"));
            press(page, "salaryForm:save");

            page = open(browser, "salaryReport");
            choose(page, "salaryReportForm:month", month);
            choose(page, "salaryReportForm:jobType", "ALL");
            choose(page, "salaryReportForm:reportName", "payReport");
            String html = ((org.htmlunit.Page) press(page, "salaryReportForm:html")).getWebResponse().getContentAsString();
            // The pay register must name both members and contain no "$", which would show
            // template text left unfilled.
            assertTrue(html, html.contains("Bonus" + tag) && html.contains("None" + tag) && !html.contains("$"));
        } finally {
            // This cleanup runs even if an assertion fails, so the allowance and the month's sheet
            // do not reach later tests.
            page = open(browser, "salarySettings");
            ((org.htmlunit.html.HtmlCheckBoxInput) page.getElementById("salarySettingsForm:enableCustomOne")).setChecked(false);
            press(page, "salarySettingsForm:update");
            try (java.sql.Connection c = FeeScreensTest.db()) {
                // the month is left without a sheet, for the staff of the tests after
                StudentScreensTest.exec(c, "DELETE FROM salary WHERE SAL_MONTH = ?", Integer.valueOf(month));
            }
        }
    }

    @Test
    public void aVehicleAndARouteStayListedAfterUpdate() throws Exception {
        // The vehicle is made and opened for edit by the shared helper; the model is then changed
        // and the list on a freshly opened screen must show it.
        HtmlPage page = InventoryScreensTest.addAndOpen(browser, "vehicle", "Kept" + tag);
        type(page, "vehicleForm:model", "Model" + tag);
        press(page, "vehicleForm:update");
        assertTrue(text(open(browser, "vehicle"), "vehicleForm:list").contains("Model" + tag));

        page = open(browser, "transportRoute");
        type(page, "transportRouteForm:name", "Kept" + tag);
        type(page, "transportRouteForm:stopTime", "07:45");
        page = press(page, "transportRouteForm:create");
        // The route is reopened through its edit link, and its new stop time must appear on a
        // freshly opened route screen.
        page = LibraryScreensTest.clickRowLink(page, "transportRouteForm:list", "Kept" + tag, "edit");
        type(page, "transportRouteForm:stopTime", "07:55");
        press(page, "transportRouteForm:update");
        String stop = row(open(browser, "transportRoute"), "transportRouteForm:list", "Kept" + tag).asNormalizedText();
        assertTrue(stop, stop.contains("07:55"));
    }

    @Test
    public void theBusWiseListNamesTheRidersOfEachSlab() throws Exception {
        addVehicleAndTrip(browser, "Ride" + tag, "Trip" + tag);
        // The pupil is inserted directly and their id is returned for the update below.
        int pupil = LibraryScreensTest.insertStudent("Rider" + tag);
        try (java.sql.Connection c = FeeScreensTest.db()) {
            // a transport slab, a stop of the trip in it, and the pupil on the trip's morning bus at that slab
            int profile = StudentScreensTest.currentProfile(c);
            // Ids come from the sequences the program itself uses, so these rows do not collide
            // with ones made through the screens.
            int slab = StudentScreensTest.nextId(c, "kvconfig_id");
            StudentScreensTest.exec(c, "INSERT INTO kvconfig (ID, NAME, KV_KEY, KV_VALUE, PROFILE_ID) VALUES (?, 'TRANSPORT_SLAB', ?, ?, ?)",
                    slab, "Zone" + tag, "Zone" + tag, profile);
            // The trip's id is looked up by its tagged name after addVehicleAndTrip made it
            // through the screen.
            String trip = StudentScreensTest.queryString(c, "SELECT TRANSVEHICLE_ID FROM transport_vehicle WHERE TRANSVEHICLE_NAME = ?", "Trip" + tag);
            StudentScreensTest.exec(c, "INSERT INTO transport_route (TRANSPORTROUTE_ID, NAME, STOPTIME, BUSSTOP_ID, TRANSPORT_VEHICLE_ID, PROFILE_ID)"
                    + " VALUES (?, ?, '07:20:00', ?, ?, ?)", StudentScreensTest.nextId(c, "transportroute_id"), "Stop" + tag, slab, trip, profile);
            // This sets the pupil's slab and morning trip directly, the same fields the pupil
            // vehicle screen saves.
            StudentScreensTest.exec(c, "UPDATE students SET TRANSPORTSLAB_ID = ?, TRANSPORT_VEHICLE_MID = ? WHERE STUDENT_ID = ?", slab, trip, pupil);
        }
        HtmlPage page = open(browser, "transportRoute");
        FeeScreensTest.select(page, "transportRouteForm:vehicle", "Ride" + tag);
        String xls = xlsText(press(page, "transportRouteForm:xls"));
        assertTrue(xls, xls.contains("Zone" + tag) && xls.contains("Rider" + tag));
    }

    @Test
    public void aStaffIdCardIsPrintedForStaffMadeOnTheStaffScreen() throws Exception {
        // The member is made with a sex set and without a salary, and is then picked by id on the
        // report screen.
        HtmlPage page = open(browser, "teachers");
        type(page, "teachersForm:firstName", "Card" + tag);
        choose(page, "teachersForm:jobType", "PRIMARY");
        choose(page, "teachersForm:sex", "Female");
        page = press(page, "teachersForm:create");
        String id = staffId(page, "Card" + tag);
        FeeReportScreensTest.schoolHasAnAddress();
        page = open(browser, "studentReport");
        choose(page, "studentReportForm:teachers", id);
        choose(page, "studentReportForm:jobType", "PRIMARY");
        org.htmlunit.Page card = ReportScreensTest.run(page, "teacherIdCard", "odt");
        // The card is expected as an inline attachment named teacherIdCard.odt, and its text must
        // carry the member's name.
        assertEquals("inline;filename=teacherIdCard.odt", ReportScreensTest.fileName(card));
        assertTrue(ReportScreensTest.odtText(card).contains("Name: Card" + tag));
    }
}
