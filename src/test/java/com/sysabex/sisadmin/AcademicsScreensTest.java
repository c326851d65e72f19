/*
 * Drives the academic and front-office screens of the running application through an HtmlUnit
 * browser. It works as an administrator and, for the read-only views, as a pupil's own login in a
 * second browser. Each test names its data with unique, creates rows through the forms, reloads
 * the screen with admin and checks the list text. A few tests also read or seed the database over
 * JDBC through the StudentScreensTest helpers. The shared helpers for typing, pressing, selecting
 * and finding list rows come from SettingsScreensTest.
 */
package com.sysabex.sisadmin;

import static com.sysabex.sisadmin.SettingsScreensTest.open;
import static com.sysabex.sisadmin.SettingsScreensTest.press;
import static com.sysabex.sisadmin.SettingsScreensTest.rowElementId;
import static com.sysabex.sisadmin.SettingsScreensTest.select;
import static com.sysabex.sisadmin.SettingsScreensTest.selectByText;
import static com.sysabex.sisadmin.SettingsScreensTest.text;
import static com.sysabex.sisadmin.SettingsScreensTest.type;
import static com.sysabex.sisadmin.SettingsScreensTest.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.htmlunit.Page;
import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlPage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The academic masters, the calendar, class work, activities and the front office, driven through
 * the running program as a user does.
 */
public class AcademicsScreensTest {

    /**
     * A new browser for each test, closed in closeBrowser. Every admin() call, and each helper
     * that is handed it, shares its cookies and session.
     */
    private WebClient browser;

    @Before
    public void openBrowser() {
        browser = SettingsScreensTest.newBrowser();
    }

    @After
    public void closeBrowser() {
        browser.close();
    }

    /**
     * Logs in as admin on every call and opens the screen by its menu id. The page returned is
     * freshly rendered by the server, not the state left by an earlier press, so tests call this
     * again whenever they need the saved data.
     */
    HtmlPage admin(String menuId) throws Exception {
        return open(LoginScreenTest.login(browser, "admin", "admin"), menuId);
    }

    /**
     * Visible text of the element with that id. If the id is missing from the page, getElementById
     * returns null and this throws.
     */
    static String listText(HtmlPage page, String id) {
        return page.getElementById(id).asNormalizedText();
    }

    /** Adds a row on a master screen with its first field, then changes it and deletes it. */
    void addEditDelete(String screen, String field, String list, String... more) throws Exception {
        // The form id is the screen id plus Form, and every field id is prefixed with it: for
        // screen grade and field name, the input is gradeForm:name. The extra arguments come in
        // pairs of field id and value, so an odd count runs past the end of the array.
        String form = screen + "Form";
        String name = unique(screen);
        HtmlPage page = admin(screen);
        type(page, form + ":" + field, name);
        // Steps by two. For more = {orderId, 5}, this types 5 into subjectGroupForm:orderId.
        for (int i = 0; i < more.length; i += 2) {
            type(page, form + ":" + more[i], more[i + 1]);
        }
        page = press(page, form + ":create");
        assertTrue(screen + ": " + text(page), listText(page, form + ":" + list).contains(name));
        // The edit button is found on a reloaded screen, so the row comes from what was saved, not
        // from the page the create returned.
        page = admin(screen);
        page = press(page, rowElementId(page, form + ":" + list, name, "edit"));
        // The field may render as a text area or as an input, and the two give up their text
        // through different methods.
        org.htmlunit.html.DomElement input = page.getElementById(form + ":" + field);
        assertEquals(name, input instanceof org.htmlunit.html.HtmlTextArea
                ? ((org.htmlunit.html.HtmlTextArea) input).getText() : ((org.htmlunit.html.HtmlInput) input).getValue());
        type(page, form + ":" + field, name + "x");
        page = press(page, form + ":update");
        page = admin(screen);
        assertTrue(screen + ": " + text(page), listText(page, form + ":" + list).contains(name + "x"));
        page = press(page, rowElementId(page, form + ":" + list, name + "x", "remove"));
        page = admin(screen);
        // The renamed value name+x contains name, so this check also proves that the renamed row
        // is gone.
        assertFalse(screen + ": " + text(page), listText(page, form + ":" + list).contains(name));
    }

    @Test
    public void classMasterAddsChangesAndDeletesAClass() throws Exception {
        addEditDelete("grade", "name", "gradeList");
    }

    @Test
    public void classIsSavedWithItsDivisionAndKeepsItsFeeDefaultersSmsFlagThroughAnUpdate() throws Exception {
        // Derived from System.nanoTime, so each run types a different weight.
        String name = unique("G");
        HtmlPage page = admin("grade");
        type(page, "gradeForm:name", name);
        type(page, "gradeForm:weight", String.valueOf(100000 + (int) (System.nanoTime() % 100000000)));
        select(page, "gradeForm:division", "PRIMARY");
        ((HtmlCheckBoxInput) page.getElementById("gradeForm:sendSmsFeeDefaulters")).setChecked(true);
        // The fee-defaulters SMS box ticked above is saved with this create, and the edit form
        // opened below must show it ticked again.
        press(page, "gradeForm:create");
        page = admin("grade");
        page = press(page, rowElementId(page, "gradeForm:gradeList", name, "edit"));
        assertTrue(((HtmlCheckBoxInput) page.getElementById("gradeForm:sendSmsFeeDefaulters")).isChecked());
        type(page, "gradeForm:gradeName", name + "x");
        press(page, "gradeForm:update");
        // The database is read directly. After the update, the division must still be PRIMARY and
        // the flag column must still hold 1 for this class name.
        try (java.sql.Connection c = StudentScreensTest.db()) {
            assertEquals("PRIMARY", SettingsScreensTest.first(c, "SELECT DIVISION FROM grade WHERE GRADE_NAME = ?", name));
            assertEquals(1L, SettingsScreensTest.first(c, "SELECT COUNT(*) FROM grade WHERE GRADE_NAME = ? AND SENDSMSFEEDEFAULTERS = 1", name));
            // The flag is cleared in the database at the end, so the class left behind no longer
            // has SMS to fee defaulters switched on.
            StudentScreensTest.exec(c, "UPDATE grade SET SENDSMSFEEDEFAULTERS = 0 WHERE GRADE_NAME = ?", name);
        }
    }

    @Test
    public void sectionMasterAddsChangesAndDeletesASection() throws Exception {
        addEditDelete("section", "name", "sectionList");
    }

    /**
     * Each call runs the full create, edit and delete cycle. The subject group screen also needs
     * an order, given as the pair orderId and 5.
     */
    @Test
    public void simpleMastersAddChangeAndDelete() throws Exception {
        addEditDelete("subjectGroup", "name", "subjectGroupList", "orderId", "5");
        addEditDelete("casteCategory", "name", "casteCategoryList");
        addEditDelete("motherTongue", "motherTongue", "motherTongueList");
        addEditDelete("designation", "name", "designationList");
        addEditDelete("employeeCategory", "name", "employeeCategoryList");
        addEditDelete("studentCategory", "name", "studentCategoryList");
        addEditDelete("device", "name", "deviceList");
        addEditDelete("activityGroup", "name", "activityGroupList");
        addEditDelete("thoughts", "thoughts", "thoughtsList");
    }

    @Test
    public void casteIsAddedUnderItsCategory() throws Exception {
        // The category is created first so that the caste form offers it in its category list. The
        // saved caste's row must then show it.
        String category = unique("cc");
        HtmlPage page = admin("casteCategory");
        type(page, "casteCategoryForm:name", category);
        press(page, "casteCategoryForm:create");
        String caste = unique("caste");
        page = admin("caste");
        type(page, "casteForm:name", caste);
        selectByText(page, "casteForm:casteCategory", category);
        page = press(page, "casteForm:create");
        assertTrue(text(page), SettingsScreensTest.rowText(page, "casteForm:casteList", caste).contains(category));
    }

    /** Adds a subject group, then a sub-group under it; returns the sub-group screen after the add. */
    HtmlPage addSubGroupUnder(String group, String sub) throws Exception {
        // The group gets order 6 and the sub-group order 2. The sub-group is linked by picking the
        // group by its visible name.
        HtmlPage page = admin("subjectGroup");
        type(page, "subjectGroupForm:name", group);
        type(page, "subjectGroupForm:orderId", "6");
        press(page, "subjectGroupForm:create");
        page = admin("subjectSubGroup");
        type(page, "subjectSubGroupForm:name", sub);
        type(page, "subjectSubGroupForm:orderId", "2");
        selectByText(page, "subjectSubGroupForm:subjectGroup", group);
        return press(page, "subjectSubGroupForm:create");
    }

    @Test
    public void subjectSubGroupIsAddedUnderItsGroup() throws Exception {
        String group = unique("sg");
        String sub = unique("ssg");
        HtmlPage page = addSubGroupUnder(group, sub);
        assertTrue(text(page), SettingsScreensTest.rowText(page, "subjectSubGroupForm:subjectSubGroupList", sub).contains(group));
    }

    /**
     * Both lists are read from reloaded screens. The sub-group must be gone while its group is
     * still listed, so the delete does not reach the group.
     */
    @Test
    public void deletingASubjectSubGroupKeepsItsGroup() throws Exception {
        String group = unique("sg");
        String sub = unique("ssg");
        HtmlPage page = addSubGroupUnder(group, sub);
        press(page, rowElementId(page, "subjectSubGroupForm:subjectSubGroupList", sub, "remove"));
        assertFalse(listText(admin("subjectSubGroup"), "subjectSubGroupForm:subjectSubGroupList").contains(sub));
        assertTrue(listText(admin("subjectGroup"), "subjectGroupForm:subjectGroupList").contains(group));
    }

    @Test
    public void subjectGroupIsSavedWithTheSubGroupsPicked() throws Exception {
        // Two sub-groups are made first with no group, so the group screen's pick list offers
        // both.
        String kept = unique("ssg");
        String dropped = unique("ssg");
        for (String sub : new String[] {kept, dropped}) {
            HtmlPage page = admin("subjectSubGroup");
            type(page, "subjectSubGroupForm:name", sub);
            type(page, "subjectSubGroupForm:orderId", "4");
            press(page, "subjectSubGroupForm:create");
        }
        String group = unique("sg");
        HtmlPage page = admin("subjectGroup");
        type(page, "subjectGroupForm:name", group);
        type(page, "subjectGroupForm:orderId", "8");
        // With order 8 the check reports Part-A, which matches the bands traced in
        // checkOrderNamesThePartAndTheSaveNamesTheSubject.
        page = press(page, "subjectGroupForm:validateSubjectWeight");
        assertTrue(page.asNormalizedText(), page.asNormalizedText().contains(group + " falls in Part-A"));
        selectByText(page, "subjectGroupForm:subjectSubGroupPick", kept);
        page = press(page, "subjectGroupForm:addSubjectSubGroup");
        selectByText(page, "subjectGroupForm:subjectSubGroupPick", dropped);
        page = press(page, "subjectGroupForm:addSubjectSubGroup");
        assertTrue(listText(page, "subjectGroupForm:chosenSubjectSubGroups").contains(dropped));
        // Both sub-groups were added; dropped is now picked again and removed, so the create must
        // save only kept.
        selectByText(page, "subjectGroupForm:subjectSubGroupPick", dropped);
        page = press(page, "subjectGroupForm:removeSubjectSubGroup");
        page = press(page, "subjectGroupForm:create");
        String row = SettingsScreensTest.rowText(admin("subjectGroup"), "subjectGroupForm:subjectGroupList", group);
        assertTrue(row, row.contains(kept) && !row.contains(dropped));
        // The link is checked from the sub-group side as well: its row must name the group it now
        // belongs to.
        page = admin("subjectSubGroup");
        assertTrue(SettingsScreensTest.rowText(page, "subjectSubGroupForm:subjectSubGroupList", kept).contains(group));
    }

    @Test
    public void holidayCalendarListsTheHoliday() throws Exception {
        // The holiday is filed under the current year's profile, chosen by the label that
        // currentYear gives. Its date is typed as yyyy-MM-dd, and the row must show the same text
        // back.
        String name = unique("hol");
        HtmlPage page = admin("holiday");
        type(page, "holidayForm:name", name);
        selectByText(page, "holidayForm:profile", SettingsScreensTest.currentYear());
        type(page, "holidayForm:holidayDate", "2031-01-26");
        page = press(page, "holidayForm:create");
        assertTrue(text(page), SettingsScreensTest.rowText(page, "holidayForm:holidayList", name).contains("2031-01-26"));
        // changed, it stays in the year's list
        page = press(page, rowElementId(page, "holidayForm:holidayList", name, "edit"));
        type(page, "holidayForm:holidayDescription", "national");
        press(page, "holidayForm:update");
        page = admin("holiday");
        assertTrue(SettingsScreensTest.rowText(page, "holidayForm:holidayList", name).contains("national"));
    }

    @Test
    public void eventInTheNextDaysIsListedAsComing() throws Exception {
        // One event falls tomorrow and one 20 days ahead. Both must be in the full list, but only
        // tomorrow's in nextevent. So the coming-events window covers day 1 and ends before day
        // 20.
        String soon = unique("ev");
        String later = unique("ev");
        java.time.LocalDate today = java.time.LocalDate.now();
        HtmlPage page = admin("event");
        type(page, "eventForm:name", soon);
        type(page, "eventForm:eventDate", today.plusDays(1).toString());
        press(page, "eventForm:create");
        page = admin("event");
        type(page, "eventForm:name", later);
        type(page, "eventForm:eventDate", today.plusDays(20).toString());
        press(page, "eventForm:create");
        page = admin("event");
        assertTrue(listText(page, "eventForm:eventList").contains(soon));
        assertTrue(listText(page, "eventForm:eventList").contains(later));
        assertTrue(listText(page, "eventForm:nextevent").contains(soon));
        assertFalse(listText(page, "eventForm:nextevent").contains(later));
    }

    @Test
    public void schoolNoticeIsPostedAndListed() throws Exception {
        // No class is chosen, so the notice is expected both in the full list and in the school
        // board list.
        String title = unique("notice");
        HtmlPage page = admin("noticeBoard");
        type(page, "noticeBoardForm:title", title);
        type(page, "noticeBoardForm:subject", "Sports day on Friday");
        type(page, "noticeBoardForm:date", java.time.LocalDate.now().toString());
        page = press(page, "noticeBoardForm:create");
        assertTrue(text(page), listText(page, "noticeBoardForm:noticeBoardList").contains(title));
        assertTrue(listText(page, "noticeBoardForm:schoolBoardList").contains(title));
    }

    @Test
    public void contactsAreSavedAndDownloadedAsXls() throws Exception {
        // The download is checked by its content type and by the cell text that xlsText reads
        // back, which must hold both the contact's name and the company.
        String name = unique("contact");
        HtmlPage page = admin("contact");
        type(page, "contactForm:name", name);
        type(page, "contactForm:companyName", "Acme Buses");
        type(page, "contactForm:mobileno", "9000000001");
        page = press(page, "contactForm:create");
        assertTrue(text(page), SettingsScreensTest.rowText(page, "contactForm:contactList", name).contains("Acme Buses"));
        Page xls = press(page, "contactForm:contactXlsReport");
        assertEquals("application/vnd.ms-excel", xls.getWebResponse().getContentType());
        String cells = SettingsScreensTest.xlsText(xls.getWebResponse().getContentAsStream());
        assertTrue(cells, cells.contains(name));
        assertTrue(cells, cells.contains("Acme Buses"));
    }

    /** Ticks the checkbox whose label reads the given text inside a selectMany. */
    static void tick(HtmlPage page, String id, String label) {
        // Checkboxes of a selectMany are matched through their labels. The trimmed label text must
        // equal the wanted text exactly, so Sub1 does not match Sub12, and the first match wins.
        // The box is then found through the label's for attribute. When no label matches, the
        // error lists the whole control's text.
        for (org.htmlunit.html.HtmlElement l : page.getHtmlElementById(id).getElementsByTagName("label")) {
            if (l.asNormalizedText().trim().equals(label)) {
                ((org.htmlunit.html.HtmlCheckBoxInput) page.getHtmlElementById(l.getAttribute("for"))).setChecked(true);
                return;
            }
        }
        throw new AssertionError(label + " not in " + page.getElementById(id).asNormalizedText());
    }

    /**
     * Adds a subject with short name SB and order 10 and returns its unique name. A null group
     * uses the plain create button; a group name picks that group and presses createInGroup
     * instead.
     */
    String newSubject(String group) throws Exception {
        String subject = unique("Sub");
        HtmlPage page = admin("subject");
        type(page, "subjectForm:name", subject);
        type(page, "subjectForm:shortname", "SB");
        type(page, "subjectForm:orderId", "10");
        if (group == null) {
            page = press(page, "subjectForm:create");
        } else {
            selectByText(page, "subjectForm:subjectGroup", group);
            page = press(page, "subjectForm:createInGroup");
        }
        assertTrue(text(page), listText(page, "subjectForm:subjectList").contains(subject));
        return subject;
    }

    @Test
    public void subjectIsAddedInItsGroup() throws Exception {
        // The group gets order 3. The subject's row on a reloaded subject screen must name the
        // group.
        String group = unique("grp");
        HtmlPage page = admin("subjectGroup");
        type(page, "subjectGroupForm:name", group);
        type(page, "subjectGroupForm:orderId", "3");
        press(page, "subjectGroupForm:create");
        String subject = newSubject(group);
        page = admin("subject");
        assertTrue(SettingsScreensTest.rowText(page, "subjectForm:subjectList", subject).contains(group));
    }

    @Test
    public void checkOrderNamesThePartAndTheSaveNamesTheSubject() throws Exception {
        String subject = unique("Sub");
        HtmlPage page = admin("subject");
        type(page, "subjectForm:name", subject);
        // Each order is checked in turn on the same page: 60 gives Part-C, 40 gives Part-B and 3
        // gives Part-A. Each message names the subject typed above.
        for (String[] order : new String[][] {{"60", "Part-C"}, {"40", "Part-B"}, {"3", "Part-A"}}) {
            type(page, "subjectForm:orderId", order[0]);
            page = press(page, "subjectForm:validateSubjectWeight");
            assertTrue(text(page), text(page).contains(subject + " falls in " + order[1]));
        }
        // The create uses the last order typed, which is 3.
        page = press(page, "subjectForm:create");
        assertTrue(text(page), text(page).contains("Subject " + subject + " added."));
    }

    /** Gives the class and section (names) the subject on the class subjects screen; returns the screen after. */
    HtmlPage classSubjects(String[] gs, String subject) throws Exception {
        // Ticks the first class, section and subject whose labels equal the given names, then
        // saves them together.
        HtmlPage page = admin("gradeSubjects");
        tick(page, "gradeSubjectsForm:grades", gs[0]);
        tick(page, "gradeSubjectsForm:sections", gs[1]);
        tick(page, "gradeSubjectsForm:subjects", subject);
        return press(page, "gradeSubjectsForm:create");
    }

    @Test
    public void subjectsAreSetForAClassAndSection() throws Exception {
        // newClassAndSection returns the class name at index 0 and the section name at index 1.
        // Every class-and-section test here uses it that way.
        String[] gs = SettingsScreensTest.newClassAndSection(browser);
        String subject = newSubject(null);
        HtmlPage page = classSubjects(gs, subject);
        String row = SettingsScreensTest.rowText(page, "gradeSubjectsForm:gradeSubjectsList", gs[0]);
        assertTrue(row, row.contains(gs[1]) && row.contains(subject));
        // the same class and section again is refused
        tick(page, "gradeSubjectsForm:grades", gs[0]);
        tick(page, "gradeSubjectsForm:sections", gs[1]);
        // Only the class and section are ticked on this second try, and the refusal message must
        // appear on the page returned.
        page = press(page, "gradeSubjectsForm:create");
        assertTrue(text(page).contains("Class Subjects already exists"));
    }

    @Test
    public void classSubjectsAreEditedAndUpdated() throws Exception {
        // Two subjects are made. The class is saved with the first, then the edit ticks the second
        // among the item subjects. The reloaded row must show both, so the update adds the second
        // rather than replacing the first.
        String[] gs = SettingsScreensTest.newClassAndSection(browser);
        String first = newSubject(null);
        String second = newSubject(null);
        HtmlPage page = classSubjects(gs, first);
        page = press(page, rowElementId(page, "gradeSubjectsForm:gradeSubjectsList", gs[0], "edit"));
        tick(page, "gradeSubjectsForm:itemSubjects", second);
        press(page, "gradeSubjectsForm:update");
        String row = SettingsScreensTest.rowText(admin("gradeSubjects"), "gradeSubjectsForm:gradeSubjectsList", gs[0]);
        assertTrue(row, row.contains(first) && row.contains(second));
    }

    @Test
    public void subjectCategoryGroupsSubjectsOfAClass() throws Exception {
        String[] gs = SettingsScreensTest.newClassAndSection(browser);
        String subject = newSubject(null);
        String category = unique("cat");
        HtmlPage page = admin("subjectCategory");
        type(page, "subjectCategoryForm:name", category);
        type(page, "subjectCategoryForm:orderId", "1");
        // The category is tied to the class and the subject by ticking both. The list is then
        // fetched for that class, and the category's row must name the subject.
        tick(page, "subjectCategoryForm:gradeList", gs[0]);
        tick(page, "subjectCategoryForm:subjectList", subject);
        page = press(page, "subjectCategoryForm:create");
        selectByText(page, "subjectCategoryForm:grade", gs[0]);
        page = press(page, "subjectCategoryForm:fetchSubjectCatList");
        String row = SettingsScreensTest.rowText(page, "subjectCategoryForm:subjectCategoryList", category);
        assertTrue(row, row.contains(subject));
    }

    /** A Monday of Maths and Science saved for the class and section (names) on the class timetable screen; returns the screen after. */
    HtmlPage mondayTimetable(String[] gs) throws Exception {
        // Selects the class and section by their visible names, so both must already exist. It
        // then fills Monday with two periods and presses create.
        HtmlPage page = admin("timeTableClassDetails");
        selectByText(page, "timeTableClassDetailsForm:grade", gs[0]);
        selectByText(page, "timeTableClassDetailsForm:section", gs[1]);
        type(page, "timeTableClassDetailsForm:day", "Monday");
        type(page, "timeTableClassDetailsForm:periodOne", "Maths");
        type(page, "timeTableClassDetailsForm:periodTwo", "Science");
        return press(page, "timeTableClassDetailsForm:create");
    }

    @Test
    public void classTimetableIsSavedWithItsDay() throws Exception {
        String[] gs = SettingsScreensTest.newClassAndSection(browser);
        String[] other = SettingsScreensTest.newClassAndSection(browser);
        HtmlPage page = mondayTimetable(gs);
        // a second class's timetable made on the same screen is saved as a new one
        selectByText(page, "timeTableClassDetailsForm:grade", other[0]);
        selectByText(page, "timeTableClassDetailsForm:section", other[1]);
        type(page, "timeTableClassDetailsForm:day", "Friday");
        // No reload happens here: the screen returned by the first create is reused, and both
        // classes' rows must be listed afterwards.
        page = press(page, "timeTableClassDetailsForm:create");
        String row = SettingsScreensTest.rowText(page, "timeTableClassDetailsForm:timeTableClassDetailsList", gs[0]);
        assertTrue(row, row.contains("Monday") && row.contains("Maths") && row.contains("Science"));
        assertTrue(SettingsScreensTest.rowText(page, "timeTableClassDetailsForm:timeTableClassDetailsList", other[0]).contains("Friday"));
    }

    @Test
    public void classTimetableDaysAreEditedAddedAndDeleted() throws Exception {
        String[] gs = SettingsScreensTest.newClassAndSection(browser);
        String form = "timeTableClassDetailsForm:";
        HtmlPage page = mondayTimetable(gs);
        // The edit opens the timetable's days as a table. Index 0 is Monday, the only day saved so
        // far, and its first period becomes English.
        page = press(page, rowElementId(page, form + "timeTableClassDetailsList", gs[0], "edit"));
        type(page, form + "timeTableList:0:periodOne", "English");
        page = press(page, form + "updateTimeTable");
        type(page, form + "day", "Tuesday");
        type(page, form + "periodOne", "Art");
        page = press(page, form + "createTimeTable");
        // The row added for Tuesday is found by reading each row's day input from index 0 upward,
        // since its place in the table is not assumed. If no row reads Tuesday, the lookup returns
        // null and the loop fails.
        int tuesday = 0;
        while (!"Tuesday".equals(((org.htmlunit.html.HtmlInput) page.getElementById(form + "timeTableList:" + tuesday + ":day")).getValue())) {
            tuesday++;
        }
        page = press(page, form + "timeTableList:" + tuesday + ":deleteTimeTable");
        // The whole timetable is saved with update. The reloaded row must keep Monday with English
        // and Science, and must show neither Maths nor Tuesday.
        press(page, form + "update");
        String row = SettingsScreensTest.rowText(admin("timeTableClassDetails"), form + "timeTableClassDetailsList", gs[0]);
        assertTrue(row, row.contains(gs[1]) && row.contains("Monday") && row.contains("English") && row.contains("Science"));
        assertFalse(row, row.contains("Maths") || row.contains("Tuesday"));
    }

    @Test
    public void teacherWritesTheDiaryAndTheStudentReadsIt() throws Exception {
        // newPupil gives a student's class, section, first name and login details, used by both
        // browsers below.
        SettingsScreensTest.Pupil p = SettingsScreensTest.newPupil(browser);
        String report = unique("Read chapter ");
        HtmlPage page = admin("dairy");
        selectByText(page, "dairyForm:grade", p.grade);
        selectByText(page, "dairyForm:section", p.section);
        // Pressing updateStudents fills the student list for the chosen class and section. The
        // pupil is then picked by the option that contains the first name.
        page = press(page, "dairyForm:updateStudents");
        SettingsScreensTest.selectContaining(page, "dairyForm:student", p.firstName);
        type(page, "dairyForm:todayDate", java.time.LocalDate.now().toString());
        type(page, "dairyForm:dayReport", report);
        page = press(page, "dairyForm:create");
        assertTrue(text(page), SettingsScreensTest.rowText(page, "dairyForm:dairyList", report).contains(p.firstName));
        // A second browser logs in as the pupil, so the admin session in browser stays open. The
        // diary entry must reach the pupil's own list, and try-with-resources closes this browser.
        try (WebClient parent = SettingsScreensTest.newBrowser()) {
            HtmlPage own = open(LoginScreenTest.login(parent, p.login, p.password), "dairy");
            assertTrue(own.asXml(), listText(own, "dairyForm:studentDairyList").contains(report));
        }
    }

    @Test
    public void teacherPostsHomeworkAndTheStudentOfTheClassReadsIt() throws Exception {
        SettingsScreensTest.Pupil p = SettingsScreensTest.newPupil(browser);
        String subject = newSubject(null);
        String work = unique("Essay ");
        // The homework is due three days from today, and its subject must already exist so it can
        // be picked.
        HtmlPage page = admin("assignment");
        type(page, "assignmentForm:assignmentName", work);
        type(page, "assignmentForm:assignment", "Write two pages");
        selectByText(page, "assignmentForm:grade", p.grade);
        selectByText(page, "assignmentForm:section", p.section);
        selectByText(page, "assignmentForm:subject", subject);
        type(page, "assignmentForm:date", java.time.LocalDate.now().toString());
        type(page, "assignmentForm:submitdate", java.time.LocalDate.now().plusDays(3).toString());
        page = press(page, "assignmentForm:create");
        assertTrue(text(page), SettingsScreensTest.rowText(page, "assignmentForm:assignmentList", work).contains(subject));
        // The homework is read back through the pupil's own login in a separate browser.
        try (WebClient parent = SettingsScreensTest.newBrowser()) {
            HtmlPage own = open(LoginScreenTest.login(parent, p.login, p.password), "assignment");
            assertTrue(own.asXml(), listText(own, "assignmentForm:assignmentList").contains(work));
        }
    }

    @Test
    public void activityWithItsGroupAndTheStudentSearch() throws Exception {
        SettingsScreensTest.Pupil p = SettingsScreensTest.newPupil(browser);
        String group = unique("club");
        HtmlPage page = admin("activityGroup");
        type(page, "activityGroupForm:name", group);
        press(page, "activityGroupForm:create");
        String activity = unique("chess");
        page = admin("activity");
        type(page, "activityForm:name", activity);
        selectByText(page, "activityForm:activityGroup", group);
        type(page, "activityForm:activityStartDate", "2030-06-01");
        page = press(page, "activityForm:create");
        assertTrue(text(page), SettingsScreensTest.rowText(page, "activityForm:activityList", activity).contains(group));
        // The search by student name must find the pupil made above, on the activity screen
        // itself.
        select(page, "activityForm:searchType", "StudentName");
        type(page, "activityForm:studentName", p.firstName);
        page = press(page, "activityForm:loadInfo");
        assertTrue(text(page), listText(page, "activityForm:studentList").contains(p.firstName));

        // the student is assigned to the activity and listed with it, also in activity.xls
        page = admin("activityManager");
        selectByText(page, "activityManagerForm:activity", activity);
        selectByText(page, "activityManagerForm:grade", p.grade);
        page = press(page, "activityManagerForm:loadInfo");
        // The pupil's row in the loaded list has an addStudent button. After it is pressed, the
        // pupil is among the students chosen for the activity.
        page = press(page, rowElementId(page, "activityManagerForm:studentList", p.firstName, "addStudent"));
        assertTrue(listText(page, "activityManagerForm:students").contains(p.firstName));
        selectByText(page, "activityManagerForm:activity", activity);
        page = press(page, "activityManagerForm:create");
        selectByText(page, "activityManagerForm:activity", activity);
        page = press(page, "activityManagerForm:viewActivity");
        assertTrue(text(page), SettingsScreensTest.rowText(page, "activityManagerForm:aManagerList", activity).contains(p.firstName));
        // The export is read back as cells and must hold both the activity and the pupil's name.
        Page xls = press(page, "activityManagerForm:activityGroupXlsReport");
        assertEquals("application/vnd.ms-excel", xls.getWebResponse().getContentType());
        String cells = SettingsScreensTest.xlsText(xls.getWebResponse().getContentAsStream());
        assertTrue(cells, cells.contains(activity) && cells.contains(p.firstName));
    }

    @Test
    public void visitorsAreRegisteredWithWhomTheyMeetAndLeave() throws Exception {
        String teacher = unique("Staff");
        try (java.sql.Connection c = StudentScreensTest.db()) {
            // A staff member is inserted directly over JDBC, with its id from the generator row
            // keyed teacher_id. It is then found on the visitor screen by its first name.
            StudentScreensTest.exec(c, "INSERT INTO teachers (TEACHER_ID, FIRSTNAME, JOBTYPE, PROFILE_ID, DELETED, INACTIVE) VALUES (?, ?, 4, 1, 0, 0)",
                    StudentScreensTest.nextId(c, "teacher_id"), teacher);
        }
        String[] gs = SettingsScreensTest.newClassAndSection(browser);
        String kid = unique("Kid");
        SettingsScreensTest.newStudent(gs[0], gs[1], kid, "9111111111", unique("A"));

        String name = unique("Visitor");
        HtmlPage page = admin("visitor");
        // The staff list is filled by pressing updateTeachersList for the chosen job type.
        select(page, "visitorForm:jobType", "HIGHSCHOOL");
        page = press(page, "visitorForm:updateTeachersList");
        selectByText(page, "visitorForm:meetTeacher", teacher);
        type(page, "visitorForm:name", name);
        page = press(page, "visitorForm:create");
        String row = SettingsScreensTest.rowText(page, "visitorForm:visitorList", name);
        // The row must show the staff member met, today's date as yyyy-MM-dd and an in time such
        // as 2:07PM.
        assertTrue(row, row.contains(teacher) && row.contains(java.time.LocalDate.now().toString()) && row.matches("(?s).*\\d+:\\d+(AM|PM).*"));

        String parent = unique("Parent");
        page = admin("visitor");
        selectByText(page, "visitorForm:grade", gs[0]);
        selectByText(page, "visitorForm:section", gs[1]);
        page = press(page, "visitorForm:updateStudentList");
        SettingsScreensTest.selectContaining(page, "visitorForm:meetStudent", kid);
        type(page, "visitorForm:name", parent);
        page = press(page, "visitorForm:create");
        assertTrue(SettingsScreensTest.rowText(page, "visitorForm:visitorList", parent).contains(kid));

        // leaving: the out time is recorded
        page = admin("visitor");
        page = press(page, rowElementId(page, "visitorForm:visitorList", name, "edit"));
        // the webcam's picture is taken for the visitor and saved when the visitor leaves
        byte[] photo = ("JPEG" + unique("")).getBytes("UTF-8");
        // The upload goes through the same browser and its cookies. The body is the test bytes
        // read as UTF-8 text.
        org.htmlunit.WebRequest upload = new org.htmlunit.WebRequest(new java.net.URL(LoginScreenTest.APP + "PhotoUploadServlet"), org.htmlunit.HttpMethod.POST);
        upload.setRequestBody(new String(photo, "UTF-8"));
        browser.getPage(upload);
        page = press(page, "visitorForm:saveWebCamVisitorPhoto");
        assertTrue(text(page), text(page).contains("Image Successfully Saved to Database."));
        page = press(page, "visitorForm:update");
        try (java.sql.Connection c = StudentScreensTest.db()) {
            // The stored blob is compared with the uploaded bytes; Blob.getBytes counts positions
            // from 1.
            java.sql.Blob stored = (java.sql.Blob) SettingsScreensTest.first(c, "SELECT VISITORPHOTO FROM visitor WHERE NAME = ?", name);
            assertEquals(new String(photo, "UTF-8"), new String(stored.getBytes(1, (int) stored.length()), "UTF-8"));
        }
        page = admin("visitor");
        row = SettingsScreensTest.rowText(page, "visitorForm:visitorList", name);
        // Two times must now appear in the row: the in time and the out time recorded by the
        // update.
        assertTrue(row, row.matches("(?s).*\\d+:\\d+(AM|PM).*\\d+:\\d+(AM|PM).*"));
    }

    @Test
    public void theVisitedStudentsAndParentsPhotosAreShown() throws Exception {
        String u = StudentScreensTest.unique();
        int student;
        try (java.sql.Connection c = StudentScreensTest.db()) {
            // makeClass creates a class and section named G and S plus the suffix, which the
            // selects below use. The photos are written straight into the student row as bytes.
            int[] gs = StudentScreensTest.makeClass(c, u);
            student = StudentScreensTest.makeStudent(c, gs[0], gs[1], "Kid" + u, "Rao");
            StudentScreensTest.exec(c, "UPDATE students SET PHOTO = ?, FATHERPHOTO = ?, MOTHERPHOTO = ? WHERE student_id = ?",
                    ("Kid" + u).getBytes("UTF-8"), ("Father" + u).getBytes("UTF-8"), ("Mother" + u).getBytes("UTF-8"), student);
        }
        HtmlPage page = admin("visitor");
        selectByText(page, "visitorForm:grade", "G" + u);
        selectByText(page, "visitorForm:section", "S" + u);
        page = press(page, "visitorForm:updateStudentList");
        SettingsScreensTest.selectContaining(page, "visitorForm:meetStudent", "Kid" + u);
        String[][] photos = { { "updateFatherPhoto", "fatherPhoto", "f", "Father" }, { "updateMotherPhoto", "motherPhoto", "m", "Mother" },
                { "updateStudentPhoto", "studentPhoto", "s12", "Kid" } };
        // For each button, the image's src must be the student's id plus the suffix; for example,
        // student 42 with f gives /images/42f.jpg. Fetching that URL must return the bytes stored
        // for the father, the mother or the student.
        for (String[] photo : photos) {
            page = press(page, "visitorForm:" + photo[0]);
            String src = ((org.htmlunit.html.HtmlImage) page.getElementById("visitorForm:" + photo[1])).getSrcAttribute();
            assertTrue(src, src.endsWith("/images/" + student + photo[2] + ".jpg"));
            assertEquals(photo[3] + u, browser.getPage(LoginScreenTest.APP + "images/" + student + photo[2] + ".jpg").getWebResponse().getContentAsString());
        }
    }

    @Test
    public void onlineClassIsScheduledAndTheStudentOfTheClassSeesIt() throws Exception {
        SettingsScreensTest.Pupil p = SettingsScreensTest.newPupil(browser);
        String subject = newSubject(null);
        String teacher = unique("Tutor");
        try (java.sql.Connection c = StudentScreensTest.db()) {
            StudentScreensTest.exec(c, "INSERT INTO teachers (TEACHER_ID, FIRSTNAME, JOBTYPE, PROFILE_ID, DELETED, INACTIVE) VALUES (?, ?, 4, 1, 0, 0)",
                    StudentScreensTest.nextId(c, "teacher_id"), teacher);
        }
        String topic = unique("Fractions ");
        // Seconds and nanoseconds are cleared, and the time is typed to the minute with two-digit
        // hours and minutes: 9:05 becomes 09:05 after the date.
        java.time.LocalDateTime now = java.time.LocalDateTime.now().withSecond(0).withNano(0);
        String when = now.toLocalDate() + " " + String.format("%02d:%02d", now.getHour(), now.getMinute());
        // The admin works in a separate browser here, closed at the end of the block.
        try (WebClient admin = SettingsScreensTest.newBrowser()) {
            HtmlPage page = open(LoginScreenTest.login(admin, "admin", "admin"), "createConference");
            selectByText(page, "createConferenceForm:teachers", teacher);
            selectByText(page, "createConferenceForm:grade", p.grade);
            selectByText(page, "createConferenceForm:section", p.section);
            selectByText(page, "createConferenceForm:subject", subject);
            type(page, "createConferenceForm:conferenceDate", when);
            type(page, "createConferenceForm:topic", topic);
            page = press(page, "createConferenceForm:createConferenceDetails");
            assertTrue(text(page), text(page).contains("Class Details added Successfully."));
            String row = SettingsScreensTest.rowText(page, "createConferenceForm:createConferenceList", topic);
            assertTrue(row, row.contains(subject) && row.contains(teacher) && row.contains(p.grade));
        }
        try (WebClient parent = SettingsScreensTest.newBrowser()) {
            HtmlPage own = open(LoginScreenTest.login(parent, p.login, p.password), "createConference");
            // The pupil must see the topic both in the class list and in the join list.
            assertTrue(own.asXml(), listText(own, "createConferenceForm:createConferenceList").contains(topic));
            assertTrue(own.asXml(), listText(own, "createConferenceForm:joinConferenceList").contains(topic));
        }
    }

    @Test
    public void quoteOfTheDayIsImportedAsTheThought() throws Exception {
        // Starts the local HTTP servers that answer on QUOTE_PORT. The quote is read from them
        // first, as the q field of the first object in the JSON array, so the test knows what to
        // look for.
        stubs.servers.StandInServers.start();
        String quote = new org.json.JSONArray(browser.getPage("http://127.0.0.1:" + stubs.servers.StandInServers.QUOTE_PORT + "/api/today").getWebResponse().getContentAsString())
                .getJSONObject(0).getString("q");
        HtmlPage page = admin("schoolProfile");
        press(page, "supportForm:fetchCampusRequestData");
        boolean found = false;
        // Polled up to 50 times, 200 ms apart, about 10 seconds in all, because the thought may
        // appear only after the press returns. Only the first 20 characters are matched, or the
        // whole quote if it is shorter.
        for (int i = 0; i < 50 && !found; i++) {
            Thread.sleep(200);
            found = listText(admin("thoughts"), "thoughtsForm:thoughtsList").contains(quote.substring(0, Math.min(20, quote.length())));
        }
        assertTrue(quote, found);
    }

    @Test
    public void classAndSchoolNoticesOfTheNextDaysAreOnTheStudentsHomePage() throws Exception {
        SettingsScreensTest.Pupil p = SettingsScreensTest.newPupil(browser);
        // Both notices are dated tomorrow. The class notice is tied to the pupil's class; the
        // school notice is tied to no class.
        String tomorrow = java.time.LocalDate.now().plusDays(1).toString();
        String classNotice = unique("ClassTrip");
        HtmlPage page = admin("noticeBoard");
        type(page, "noticeBoardForm:title", classNotice);
        type(page, "noticeBoardForm:subject", "Bring a packed lunch");
        selectByText(page, "noticeBoardForm:grade", p.grade);
        type(page, "noticeBoardForm:date", tomorrow);
        press(page, "noticeBoardForm:create");
        String schoolNotice = unique("Holiday");
        page = admin("noticeBoard");
        type(page, "noticeBoardForm:title", schoolNotice);
        type(page, "noticeBoardForm:subject", "School closed");
        type(page, "noticeBoardForm:date", tomorrow);
        press(page, "noticeBoardForm:create");
        try (WebClient parent = SettingsScreensTest.newBrowser()) {
            // The page shown right after the pupil logs in carries both lists, and the class
            // notice must not be in the school list.
            HtmlPage home = LoginScreenTest.login(parent, p.login, p.password);
            assertTrue(home.asXml(), listText(home, "nextClassNotice").contains(classNotice));
            assertTrue(listText(home, "nextSchoolNotice").contains(schoolNotice));
            assertFalse(listText(home, "nextSchoolNotice").contains(classNotice));
            HtmlPage board = open(home, "noticeBoard");
            assertTrue(listText(board, "noticeBoardForm:noticeBoardLists").contains(classNotice));
        }
    }
}
