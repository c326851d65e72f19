/*
 * End-to-end tests that drive the running web program through HtmlUnit browsers with JavaScript
 * off. They log in as the built-in admin or as logins they create, fill fields by element id,
 * press buttons, and then check the rendered text and, over JDBC, the stored rows. The static
 * helpers (type, select, press, rowElementId, clickRowLink, first) and the data builders
 * (newClassAndSection, newStudent, newPupil) are shared with the other screen tests, which is why
 * most of them are package-visible statics. Tests that change shared state, such as the skin, the
 * school year, key-value entries or the settings row, put it back afterwards, most of them in
 * finally blocks. Names built from System.nanoTime keep repeated runs on the same database from
 * colliding.
 */
package com.sysabex.sisadmin;

import static com.sysabex.sisadmin.StudentScreensTest.db;
import static com.sysabex.sisadmin.StudentScreensTest.exec;
import static com.sysabex.sisadmin.StudentScreensTest.nextId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.htmlunit.Page;
import org.htmlunit.WebClient;
import org.htmlunit.WebRequest;
import org.htmlunit.html.HtmlAnchor;
import org.htmlunit.util.NameValuePair;
import org.htmlunit.html.DomElement;
import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.htmlunit.html.HtmlTextArea;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Login for each role, the home page and the school, user and settings screens, driven through
 * the running program as a user does.
 */
public class SettingsScreensTest {

    /**
     * Base URL reused from LoginScreenTest; page names such as login.xhtml are appended to it
     * directly.
     */
    static final String APP = LoginScreenTest.APP;

    /**
     * A fresh client per test, made in openBrowser and closed in closeBrowser; tests that need a
     * second session open more clients with newBrowser in try-with-resources, so each login keeps
     * its own cookies.
     */
    private WebClient browser;

    @Before
    public void openBrowser() {
        browser = newBrowser();
    }

    @After
    public void closeBrowser() {
        browser.close();
    }

    /**
     * Every client used by these tests comes from here, so all of them share the same two options.
     */
    static WebClient newBrowser() {
        WebClient b = new WebClient();
        // With scripts off, pages are plain HTML, and JSF command links have to be followed by
        // press rather than by a click.
        b.getOptions().setJavaScriptEnabled(false);
        // An error status from the server throws at once, so a failing request fails the test
        // instead of being checked as page text.
        b.getOptions().setThrowExceptionOnFailingStatusCode(true);
        return b;
    }

    /**
     * Appends System.nanoTime in base 36 to the prefix; a nanoTime of 1295 (35 × 36 + 35) gives
     * prefix + "zz". Two calls give different names as long as the clock has moved on, and
     * unique("") returns the suffix alone.
     */
    static String unique(String prefix) {
        return prefix + Long.toString(System.nanoTime(), 36);
    }

    /** Opens a screen through its entry in the menu. */
    static HtmlPage open(HtmlPage page, String menuId) throws Exception {
        // Menu entries all sit in menuForm, so "users" becomes the id "menuForm:users"; this works
        // from any page that shows the menu, and the returned page is the screen that opens.
        return press(page, "menuForm:" + menuId);
    }

    /**
     * Fills a text field or a textarea by id without submitting; the value goes to the server with
     * the next press on the same page.
     */
    static void type(HtmlPage page, String id, String value) {
        DomElement e = page.getElementById(id);
        // A missing id fails with the whole page as XML in the message, which shows what the
        // screen actually rendered.
        assertNotNull(id + " in " + page.asXml(), e);
        // Textareas take their content through setText, and every other element is treated as an
        // input with a value attribute.
        if (e instanceof HtmlTextArea) {
            ((HtmlTextArea) e).setText(value);
        } else {
            ((HtmlInput) e).setValue(value);
        }
    }

    /**
     * Chooses the option whose value attribute matches, such as "ROLE_TEACHER", not its visible
     * label.
     */
    static void select(HtmlPage page, String id, String value) {
        HtmlSelect s = (HtmlSelect) page.getElementById(id);
        assertNotNull(id, s);
        s.setSelectedAttribute(value, true);
    }

    /**
     * Chooses by the exact visible label, which suits lists such as academic years whose values
     * are database ids.
     */
    static void selectByText(HtmlPage page, String id, String text) {
        HtmlSelect s = (HtmlSelect) page.getElementById(id);
        assertNotNull(id, s);
        s.setSelectedAttribute(s.getOptionByText(text), true);
    }

    /**
     * Chooses the first option whose label contains the text, for lists that decorate their
     * labels.
     */
    static void selectContaining(HtmlPage page, String id, String text) {
        HtmlSelect s = (HtmlSelect) page.getElementById(id);
        assertNotNull(id, s);
        for (org.htmlunit.html.HtmlOption o : s.getOptions()) {
            if (o.getText().contains(text)) {
                s.setSelectedAttribute(o, true);
                return;
            }
        }
        // When nothing matches, the message lists every option label so the cause can be seen.
        throw new AssertionError(text + " not among " + s.asNormalizedText());
    }

    /**
     * Only changes the box on this page; like type, the state reaches the server with the next
     * press.
     */
    static void check(HtmlPage page, String id, boolean checked) {
        ((HtmlCheckBoxInput) page.getElementById(id)).setChecked(checked);
    }

    /**
     * Presses a button, or follows a command link as its script would (JavaScript is off): the
     * link's form is posted with the parameters the link's onclick names.
     */
    static <P extends Page> P press(HtmlPage page, String id) throws Exception {
        // The element is looked up by its full JSF client id, such as "usersForm:create".
        HtmlElement e = (HtmlElement) page.getElementById(id);
        assertNotNull(id + " in " + page.asXml(), e);
        String onclick = e.getAttribute("onclick");
        // Anything that is not an anchor, or an anchor whose onclick does not call jsfcljs, is an
        // ordinary button or link and is simply clicked.
        if (!(e instanceof HtmlAnchor) || !onclick.contains("jsfcljs")) {
            return e.click();
        }
        // Builds the form post from the fields as they stand; passing null adds no submit button
        // to the request.
        WebRequest request = e.getEnclosingForm().getWebRequest(null);
        // Copied into a new list because the link's own parameters are appended before the request
        // goes out.
        List<NameValuePair> params = new ArrayList<>(request.getRequestParameters());
        // Looks only at the text between the first '{' and the first '}' of the onclick and picks
        // out single-quoted 'name':'value' pairs. For example,
        // {'editForm:usersList:2:edit':'editForm:usersList:2:edit'} adds one parameter that names
        // the pressed link.
        Matcher m = Pattern.compile("'([^']*)':'([^']*)'").matcher(onclick.substring(onclick.indexOf('{'), onclick.indexOf('}')));
        while (m.find()) {
            params.add(new NameValuePair(m.group(1), m.group(2)));
        }
        request.setRequestParameters(params);
        // The request goes out through the page's own client, so that browser's session cookie
        // travels with it; P is whatever the caller assigns to, for example Page for a zip
        // download.
        return e.getPage().getWebClient().getPage(request);
    }

    /**
     * Normalized visible text; most assertions look for a message in it and print it in full when
     * it is missing.
     */
    static String text(HtmlPage page) {
        return page.asNormalizedText();
    }

    /** The admin makes a login with the users screen. */
    static void createUser(WebClient admin, String name, String password, String role, boolean enabled) throws Exception {
        // Logs the given client in as admin/admin every time, so after this call that client holds
        // an admin session on the users screen.
        HtmlPage page = open(LoginScreenTest.login(admin, "admin", "admin"), "users");
        type(page, "usersForm:name", name);
        type(page, "usersForm:password", password);
        select(page, "usersForm:role", role);
        check(page, "usersForm:enabled", enabled);
        page = press(page, "usersForm:create");
        // Success is judged only by the new name appearing somewhere on the page that follows.
        assertTrue(text(page), text(page).contains(name));
    }

    @Test
    public void aStaffLoginGetsTheAdminMenuAndHomePage() throws Exception {
        // The teacher login is made through the admin browser, and the staff member logs in from a
        // separate client so the admin session is left alone.
        String name = unique("teacher");
        createUser(browser, name, "pw1", "ROLE_TEACHER", true);
        try (WebClient staff = newBrowser()) {
            HtmlPage home = LoginScreenTest.login(staff, name, "pw1");
            // The school profile menu entry only appears in the staff menu, so its presence shows
            // which menu this role received.
            assertNotNull(home.asXml(), home.getElementById("menuForm:schoolProfile"));
            assertTrue(text(home).contains("Welcome " + name));
            // gradeString is one of the dashboard elements on the staff home page.
            assertNotNull(home.getElementById("gradeString"));
            // Logging out has to lead back to a page that holds the login form.
            HtmlPage login = press(home, "menuForm:logout");
            assertNotNull(login.getFormByName("loginForm"));
        }
    }

    @Test
    public void parentAndUserLoginsGetTheParentMenuAndHome() throws Exception {
        // Both roles are checked in turn, each with its own new login.
        for (String role : new String[] {"ROLE_PARENT", "ROLE_USERS"}) {
            String name = unique("p");
            createUser(browser, name, "pw2", role, true);
            try (WebClient parent = newBrowser()) {
                HtmlPage home = LoginScreenTest.login(parent, name, "pw2");
                assertTrue(home.asXml(), text(home).contains("Welcome " + name));
                assertNotNull(home.getElementById("menuForm:home"));
                // The role is the assertion message, so a failure names the role whose menu was
                // wrong.
                assertNull(role, home.getElementById("menuForm:schoolProfile"));
            }
        }
    }

    @Test
    public void aRequestTheGateDoesNotPassSeesOnlyTheActivationView() throws Exception {
        String outside = APP.replace("http://localhost:", "http://127.0.0.1:");
        HtmlPage page = browser.getPage(outside + "login.xhtml");
        // The form fields are filled by hand here rather than through LoginScreenTest.login.
        page.getFormByName("loginForm").getInputByName("loginForm:userName").setValue("admin");
        page.getFormByName("loginForm").getInputByName("loginForm:password").setValue("admin");
        page = page.getFormByName("loginForm").getInputByName("loginForm:login").click();
        assertTrue(page.asXml(), text(page).contains("This installation is not activated"));
        assertNull(page.getElementById("menuForm:home"));
        // Neither the menu nor the home title may be rendered; only the activation message is.
        assertNull(page.getElementById("homeTitle"));
    }

    @Test
    public void skinChoiceAndLoggedInUsers() throws Exception {
        HtmlPage home = LoginScreenTest.login(browser, "admin", "admin");
        // The value "ruby" is an option value of the skin list.
        select(home, "skinForm:skin", "ruby");
        home = press(home, "skinForm:changeSkin");
        assertTrue(text(home).contains("Skin: ruby"));
        // Loading the logged-in users has to list at least this admin session.
        home = press(home, "usersOnlineForm:loadCurrentLoginUsers");
        assertTrue(home.asXml(), home.getElementById("usersOnlineForm:currentUsers").asNormalizedText().contains("admin"));
        try (WebClient other = newBrowser()) {
            // A separate session also shows ruby, so the choice is stored for the whole program
            // and not for one session.
            assertTrue(text(LoginScreenTest.login(other, "admin", "admin")).contains("Skin: ruby"));
        }
        // Puts the skin back to blueSky so that later tests see the usual skin.
        select(home, "skinForm:skin", "blueSky");
        press(home, "skinForm:changeSkin");
    }

    @Test
    public void adminChangesAUsersPasswordAndTheUserChangesItAgain() throws Exception {
        String name = unique("u");
        // A manager login whose password the admin and then the user change in turn.
        createUser(browser, name, "old1", "ROLE_MANAGER", true);
        HtmlPage page = open(LoginScreenTest.login(browser, "admin", "admin"), "users");
        // Opens the edit form through the ":edit" link in the row that holds the name.
        page = clickRowLink(page, "editForm:usersList", name, "edit");
        assertEquals(name, ((HtmlInput) page.getElementById("editForm:name")).getValue());
        // The admin changes the password without giving the old one.
        type(page, "editForm:newPassword", "new2");
        type(page, "editForm:retypeNewPassword", "new2");
        page = press(page, "editForm:update");
        // Either spelling of the confirmation message is accepted.
        assertTrue(text(page), text(page).contains("Updated") || text(page).contains("updated"));
        try (WebClient user = newBrowser()) {
            // Once changed, the old password is refused with the usual message.
            assertTrue(text(LoginScreenTest.login(user, name, "old1")).contains("Invalid UserName or Password"));
            HtmlPage own = open(LoginScreenTest.login(user, name, "new2"), "users");
            // A non-admin sees the users screen without the create button.
            assertNull(own.getElementById("usersForm:create"));
            own = clickRowLink(own, "editForm:usersList", name, "edit");
            type(own, "editForm:oldPassword", "wrong");
            type(own, "editForm:newPassword", "new3");
            type(own, "editForm:retypeNewPassword", "new3");
            own = press(own, "editForm:update");
            // A wrong old password must not lead to the update message.
            assertFalse(text(own), text(own).contains("Updated"));
            own = clickRowLink(own, "editForm:usersList", name, "edit");
            // The edit link is pressed again because the failed update returned a new page.
            type(own, "editForm:oldPassword", "new2");
            type(own, "editForm:newPassword", "new3");
            type(own, "editForm:retypeNewPassword", "new3");
            press(own, "editForm:update");
        }
        try (WebClient user = newBrowser()) {
            // Only the last password, new3, lets the user in.
            assertTrue(text(LoginScreenTest.login(user, name, "new3")).contains("Welcome " + name));
        }
        // the admin deletes the login
        page = open(LoginScreenTest.login(browser, "admin", "admin"), "users");
        page = clickRowLink(page, "editForm:usersList", name, "edit");
        // Deleting from the edit form removes the name from the users list on the returned page.
        page = press(page, "editForm:delete");
        assertFalse(page.getElementById("editForm:usersList").asNormalizedText().contains(name));
        try (WebClient user = newBrowser()) {
            // After the delete, the same credentials land back on the login form.
            assertNotNull(LoginScreenTest.login(user, name, "new3").getFormByName("loginForm"));
        }
    }

    @Test
    public void updatingAUserKeepsItsOneAuthority() throws Exception {
        String name = unique("r");
        // Starts as a teacher; the loop changes the role twice.
        createUser(browser, name, "pw5", "ROLE_TEACHER", true);
        for (String role : new String[] {"ROLE_MANAGER", "ROLE_ADMIN"}) {
            HtmlPage page = open(LoginScreenTest.login(browser, "admin", "admin"), "users");
            page = clickRowLink(page, "editForm:usersList", name, "edit");
            select(page, "editForm:role", role);
            // With changePassword cleared, the update leaves the stored password alone.
            check(page, "editForm:changePassword", false);
            press(page, "editForm:update");
        }
        try (java.sql.Connection c = db()) {
            // After two role changes there is still exactly one authorities row for this username.
            assertEquals(1, ((Number) first(c, "SELECT COUNT(*) FROM authorities WHERE USERNAME = ?", name)).intValue());
            // The login's linked authority carries the last role chosen.
            assertEquals("ROLE_ADMIN", first(c, "SELECT a.AUTHORITY FROM users u JOIN authorities a ON a.ID = u.AUTHORITIES_ID WHERE u.NAME = ?", name));
        }
    }

    @Test
    public void aDisabledUserCannotLogInUntilEnabled() throws Exception {
        String name = unique("d");
        // Created with enabled false.
        createUser(browser, name, "pw4", "ROLE_TEACHER", false);
        try (WebClient user = newBrowser()) {
            // The correct password still ends on the login form, because the login is disabled.
            assertNotNull(LoginScreenTest.login(user, name, "pw4").getFormByName("loginForm"));
        }
        HtmlPage page = open(LoginScreenTest.login(browser, "admin", "admin"), "inactiveUsers");
        // The inactive users table has a checkbox per row whose id ends in ":selected".
        String checkbox = rowElementId(page, "inactiveUsersForm:usersList", name, "selected");
        check(page, checkbox, true);
        page = press(page, "inactiveUsersForm:update");
        // Once enabled, the same password opens the home page.
        assertTrue(text(page).contains("Inactive Users updated Successfully"));
        try (WebClient user = newBrowser()) {
            assertTrue(text(LoginScreenTest.login(user, name, "pw4")).contains("Welcome " + name));
        }
    }

    /** Adds a key and its value of the configuration type on the key-value screen; returns the screen after. */
    static HtmlPage addKvConfig(HtmlPage page, String type, String key, String value) throws Exception {
        // The configuration type is chosen by option value, then key and value are typed and the
        // create button is pressed.
        select(page, "kvConfigForm:name", type);
        type(page, "kvConfigForm:key", key);
        type(page, "kvConfigForm:value", value);
        return press(page, "kvConfigForm:create");
    }

    @Test
    public void keyValueConfigurationIsSavedListedAndChanged() throws Exception {
        String key = unique("k");
        HtmlPage page = addKvConfig(open(LoginScreenTest.login(browser, "admin", "admin"), "kvConfig"), "DEFAULT_CONFIG", key, "v1");
        // The list shows one configuration type at a time and is only refreshed by pressing
        // updateSelectedKvConfigType.
        select(page, "kvConfigForm:keyValueType", "DEFAULT_CONFIG");
        page = press(page, "kvConfigForm:updateSelectedKvConfigType");
        String row = rowText(page, "kvConfigForm:kvConfiglist", key);
        assertTrue(row, row.contains("v1"));
        // The entry id is the first whitespace-separated word of its row; a row reading "57
        // DEFAULT_CONFIG k1a2b v1" gives "57".
        String id = row.trim().split("\\s+")[0];
        // Update and delete both find the entry by the id typed into this field.
        type(page, "kvConfigForm:id", id);
        // Profile, type and key are entered again together with the new value before the update.
        selectByText(page, "kvConfigForm:profile", currentYear());
        select(page, "kvConfigForm:name", "DEFAULT_CONFIG");
        type(page, "kvConfigForm:key", key);
        type(page, "kvConfigForm:value", "v2");
        page = press(page, "kvConfigForm:update");
        select(page, "kvConfigForm:keyValueType", "DEFAULT_CONFIG");
        page = press(page, "kvConfigForm:updateSelectedKvConfigType");
        // The list is reloaded for the type and must now show v2.
        assertTrue(rowText(page, "kvConfigForm:kvConfiglist", key).contains("v2"));
        type(page, "kvConfigForm:id", id);
        // Deleting needs only the id.
        page = press(page, "kvConfigForm:delete");
        select(page, "kvConfigForm:keyValueType", "DEFAULT_CONFIG");
        page = press(page, "kvConfigForm:updateSelectedKvConfigType");
        // After reloading, the key has to be gone from the list.
        assertFalse(page.getElementById("kvConfigForm:kvConfiglist").asNormalizedText().contains(key));
    }

    @Test
    public void masterSettingsAreSavedAndListed() throws Exception {
        HtmlPage page = open(LoginScreenTest.login(browser, "admin", "admin"), "masterSettings");
        // settings that cover every code and the working day, as the attendance reports need them
        String minutes = String.valueOf(2 + (int) (System.nanoTime() % 50));
        // The ranges run from 1 to 99999999 so that any employee or student code falls within
        // them.
        type(page, "masterSettingsForm:employeeCodeRangeFrom", "1");
        type(page, "masterSettingsForm:employeeCodeRangeTo", "99999999");
        type(page, "masterSettingsForm:studentCodeRangeFrom", "1");
        type(page, "masterSettingsForm:studentCodeRangeTo", "99999999");
        type(page, "masterSettingsForm:beginTime", "09:00");
        type(page, "masterSettingsForm:endTime", "17:00");
        type(page, "masterSettingsForm:weekOffDays", "Sunday");
        // The punch difference changes from run to run so this run's row can be told from earlier
        // ones; nanoTime ending in 1237 gives 1237 % 50 = 37, then 2 + 37 = "39".
        type(page, "masterSettingsForm:differenceBetweenPunch", minutes);
        page = press(page, "masterSettingsForm:create");
        assertTrue(text(page), text(page).contains("Master Settings Added Successfully"));
        String row = page.getElementById("masterSettingsForm:masterSettingsList").asNormalizedText();
        // In normalized table text the cells are separated by tabs, so the tabs around the minutes
        // match a whole cell; "3" cannot match inside "39".
        assertTrue(row, row.contains("09:00 - 17:00") && row.contains("\t" + minutes + "\t"));
    }

    /** Adds an academic year of the name and dates on the school profile screen; returns the screen after. */
    static HtmlPage addAcademicYear(HtmlPage page, String name, String from, String to) throws Exception {
        // Pressing checkDate both checks the dates and saves the year.
        type(page, "profileForm:academicYear", name);
        type(page, "profileForm:profileFromDate", from);
        type(page, "profileForm:profileToDate", to);
        return press(page, "profileForm:checkDate");
    }

    @Test
    public void academicYearIsAddedAndListed() throws Exception {
        HtmlPage page = open(LoginScreenTest.login(browser, "admin", "admin"), "schoolProfile");
        // A far-off year keeps the name clear of the years already stored; a year of 2345 gives
        // the name "2345-2346", running from the first of June to the end of May the following
        // year.
        int year = 2100 + (int) (System.nanoTime() % 800);
        String name = year + "-" + (year + 1);
        page = addAcademicYear(page, name, year + "-06-01", (year + 1) + "-05-31");
        assertTrue(page.getElementById("profileForm:profiles").asNormalizedText().contains(name));
        // thirteen months are refused
        page = addAcademicYear(page, "x" + name, year + "-06-01", (year + 1) + "-06-30");
        // The year is refused and is not listed.
        assertTrue(text(page).contains("Profile from and to date should be exactly 12 months"));
        assertFalse(page.getElementById("profileForm:profiles").asNormalizedText().contains("x" + name));
        // the year the school is in is not switched to again
        selectByText(page, "switchForm:scProfile", currentYear());
        // Switching to the year the school is already in is refused with a message that names that
        // year.
        page = press(page, "switchForm:switchStudentYear");
        assertTrue(text(page), text(page).contains("Profile is already set to " + currentYear()));
    }

    @Test
    public void theSchoolIsSwitchedToANewYearWithItsSettingsAndBack() throws Exception {
        String key = unique("k");
        // A key-value entry made in the current year, to be looked for again after the switch.
        HtmlPage page = addKvConfig(open(LoginScreenTest.login(browser, "admin", "admin"), "kvConfig"), "DEFAULT_CONFIG", key, "v1");
        page = open(page, "schoolProfile");
        // Years from 3000 upward, so they stay apart from the ones the other academic year test
        // adds.
        int year = 3000 + (int) (System.nanoTime() % 900);
        String name = year + "-" + (year + 1);
        page = addAcademicYear(page, name, year + "-06-01", (year + 1) + "-05-31");
        selectByText(page, "switchForm:scProfile", name);
        // Switches the school to the new year.
        page = press(page, "switchForm:switchStudentYear");
        // Reads the academic year name of the profile linked to school row 1.
        String schoolYear = "SELECT p.ACADEMICYEAR FROM school s JOIN profile p ON p.ID = s.PROFILE_ID WHERE s.ID = 1";
        // The finally block switches back to the current year even when an assertion fails, so
        // other tests do not run in the new year.
        try {
            try (java.sql.Connection c = db()) {
                assertEquals(name, first(c, schoolYear));
            }
            // this year's settings are carried into the new one
            HtmlPage kv = open(page, "kvConfig");
            // The list is filtered by type again in the new year; the key added before the switch
            // must still be there with its value v1.
            select(kv, "kvConfigForm:keyValueType", "DEFAULT_CONFIG");
            kv = press(kv, "kvConfigForm:updateSelectedKvConfigType");
            assertTrue(rowText(kv, "kvConfigForm:kvConfiglist", key).contains("v1"));
        } finally {
            page = open(page, "schoolProfile");
            selectByText(page, "switchForm:scProfile", currentYear());
            press(page, "switchForm:switchStudentYear");
        }
        try (java.sql.Connection c = db()) {
            // The switch back has to take effect in the database as well.
            assertEquals(currentYear(), first(c, schoolYear));
        }

        // switched again with the transport: a route whose stop the new year lacks is not carried
        int transportSwitch = FeeScreensTest.newKvConfig("SYSTEM_CONFIG", "enableTransportSwitch", "true");
        // The key serves as both key and value of a transport slab, which then stands as the bus
        // stop of the route.
        int stop = FeeScreensTest.newKvConfig("TRANSPORT_SLAB", key, key);
        // A route in profile 1 for that stop.
        FeeScreensTest.sql("INSERT INTO transport_route (TRANSPORTROUTE_ID, NAME, BUSSTOP_ID, PROFILE_ID) VALUES (?, ?, ?, 1)", FeeScreensTest.nextId("transportroute_id"), key, stop);
        // The number of routes with no profile is taken before the switch and has to be the same
        // after it.
        String routes = "SELECT COUNT(*) FROM transport_route WHERE PROFILE_ID IS NULL";
        Object before = FeeScreensTest.sql(routes);
        page = open(page, "schoolProfile");
        selectByText(page, "switchForm:scProfile", name);
        page = press(page, "switchForm:switchStudentYear");
        try (java.sql.Connection c = db()) {
            assertEquals(name, first(c, schoolYear));
            assertEquals(before, first(c, routes));
        } finally {
            // Removes the transport flag and switches back to the current year whatever happened.
            FeeScreensTest.sql("DELETE FROM kvconfig WHERE ID = ?", transportSwitch);
            page = open(page, "schoolProfile");
            selectByText(page, "switchForm:scProfile", currentYear());
            press(page, "switchForm:switchStudentYear");
        }
    }

    @Test
    public void databaseBackupIsDownloadedAsAZip() throws Exception {
        // the dump tool where the backup runs it (README, "mysqldump for the backup"): the program's
        // classes folder, which the tests share
        java.io.File classes = new java.io.File(SettingsScreensTest.class.getResource("/app.properties").toURI()).getParentFile();
        // The tool is written as a shell script that passes its arguments to mariadb-dump with
        // standard input from /dev/null, so a Unix shell has to be present.
        java.io.File dump = new java.io.File(classes, "mysql/bin/mysqldump");
        dump.getParentFile().mkdirs();
        java.nio.file.Files.write(dump.toPath(), "#!/bin/sh\nexec mariadb-dump \"$@\" < /dev/null\n".getBytes("UTF-8"));
        // setExecutable returns false if the mode could not be changed, which would keep the
        // backup from running the script.
        assertTrue(dump.setExecutable(true));
        new java.io.File(System.getProperty("java.io.tmpdir") + ":").mkdirs();
        HtmlPage page = open(LoginScreenTest.login(browser, "admin", "admin"), "schoolProfile");
        Page zip = press(page, "supportForm:dbBackup");
        // The backup comes back as a download, not as an HTML page.
        assertEquals("application/zip", zip.getWebResponse().getContentType());
        try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(zip.getWebResponse().getContentAsStream());
                java.util.Scanner sc = new java.util.Scanner(in, "UTF-8")) {
            // The entry is named from today's date as day, month and year with dashes.
            String today = new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date());
            assertEquals("backup_" + today + ".sql", in.getNextEntry().getName());
            // The delimiter \A makes the Scanner return the rest of the stream as one token, which
            // ends at the end of the first zip entry.
            String sql = sc.useDelimiter("\\A").next();
            // The database name is whatever follows the last '/' of the jdbc.url property, or
            // schooladmin when the property is unset.
            String database = System.getProperty("jdbc.url", "jdbc:mariadb://127.0.0.1:3306/schooladmin").replaceAll(".*/", "");
            assertTrue(sql.contains("CREATE DATABASE") && sql.contains("`" + database + "`"));
            // The dump has to hold the admin login from the users table.
            assertTrue(sql.contains("INSERT INTO `users`") && sql.contains("'admin'"));
        }
    }

    @Test
    public void schoolDetailsGoToTheLicenceServerWhichRefuses() throws Exception {
        stubs.servers.StandInServers.start();
        HtmlPage page = open(LoginScreenTest.login(browser, "admin", "admin"), "schoolProfile");
        // The school name as the form shows it, to be found in the request the program sends out.
        String school = ((HtmlInput) page.getElementById("schoolForm:name")).getValue();
        // Saving the school details is refused because there is no licence key.
        page = press(page, "schoolForm:updateSchoolDetails");
        assertTrue(text(page), text(page).contains("License Key Missing"));
        String log = vendorLog();
        // The vendor log at the StandInServers HTTP port records the call to cregister.aspx with a
        // JSON field SN carrying the school name.
        assertTrue(log, log.contains("cregister.aspx") && log.contains("\"SN\":\"" + school + "\""));
        // the licence key stays unset, so the request still passes only by the loopback rule
        try (java.sql.Connection c = db()) {
            assertEquals("", first(c, "SELECT LICENSEKEY FROM school WHERE ID = 1"));
        }
    }

    @Test
    public void feedbackUsageAndBugReportReachTheVendor() throws Exception {
        stubs.servers.StandInServers.start();
        MessagingScreensTest.pointSettingsAtTheStandIns();
        HtmlPage page = open(LoginScreenTest.login(browser, "admin", "admin"), "schoolProfile");
        // A unique feedback text that can be found again in the vendor log.
        String feedback = unique("Works well for our fee counter ");
        type(page, "supportForm:feedback", feedback);
        page = press(page, "supportForm:sendReviews");
        assertTrue(text(page), text(page).contains("Thank you for providing feedback"));
        assertTrue(vendorLog().contains(feedback));
        // Usage data is sent as well, but only the page it returns is used afterwards.
        page = press(page, "supportForm:sendUsageData");
        // a screenshot, then the bug report by mail to the vendor
        java.io.File shot = java.io.File.createTempFile("bug", ".jpg");
        // A small file with a .jpg name is uploaded through the bug form before the report is
        // mailed.
        java.nio.file.Files.write(shot.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        ((org.htmlunit.html.HtmlFileInput) page.getElementById("bugForm:bugUpload")).setFiles(shot);
        // The upload is its own form post, made before the report fields are filled in.
        page = press(page, "bugForm:uploadBug");
        String who = unique("Clerk");
        type(page, "supportForm:reportBugUsrName", who);
        type(page, "supportForm:bugDetail", "The receipt does not print");
        page = press(page, "supportForm:sendBugReportMail");
        assertTrue(text(page), text(page).contains("Message Sent Successfully"));
        boolean mailed = false;
        // Checks the mail server's message list up to 60 times, 250 ms apart (about 15 seconds),
        // until it holds the reporter's name.
        for (int i = 0; i < 60 && !mailed; i++) {
            Thread.sleep(250);
            mailed = get("http://127.0.0.1:" + stubs.servers.StandInServers.HTTP_PORT + "/mail/messages").contains(who);
        }
        assertTrue(mailed);
    }

    @Test
    public void vendorNewsIsFetchedAndShownOnTheHomePage() throws Exception {
        stubs.servers.StandInServers.start();
        String title = unique("New release ");
        // Posts a news item to the vendor's items list at the StandInServers HTTP port.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                "http://127.0.0.1:" + stubs.servers.StandInServers.HTTP_PORT + "/vendor/items").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(new org.json.JSONObject().put("kind", "news").put("title", title).put("desc", "Faster receipts")
                .put("url", "http://news.example/" + title.replace(' ', '-')).toString().getBytes("UTF-8"));
        // The server has to accept the item before the program is asked to fetch it.
        assertEquals(200, c.getResponseCode());
        HtmlPage page = open(LoginScreenTest.login(browser, "admin", "admin"), "schoolProfile");
        // Asks the program to fetch items from the vendor.
        press(page, "supportForm:fetchCampusRequestData");
        // A new login renders the home page again, and its news element must hold the posted
        // title.
        try (WebClient fresh = newBrowser()) {
            HtmlPage home = LoginScreenTest.login(fresh, "admin", "admin");
            assertTrue(home.getElementById("news").asNormalizedText(), home.getElementById("news").asNormalizedText().contains(title));
        }
    }

    @Test
    public void holidaysAndEventsAreSyncedToTheParentApp() throws Exception {
        stubs.servers.StandInServers.start();
        String holiday = unique("Hol");
        HtmlPage page = open(LoginScreenTest.login(browser, "admin", "admin"), "holiday");
        // A holiday and an event with unique names, so the sync endpoints can be searched for
        // them.
        type(page, "holidayForm:name", holiday);
        selectByText(page, "holidayForm:profile", currentYear());
        type(page, "holidayForm:holidayDate", "2031-08-15");
        press(page, "holidayForm:create");
        String event = unique("Fair");
        page = open(page, "event");
        type(page, "eventForm:name", event);
        type(page, "eventForm:eventDate", "2031-09-01");
        press(page, "eventForm:create");
        page = open(page, "schoolProfile");
        // Sends the holidays to the app sync server.
        page = press(page, "supportForm:loadHolidaysForApp");
        assertTrue(text(page), text(page).contains("Holidays Synched Successfully"));
        // The sync server listens on its own port, SYNC_PORT, separate from HTTP_PORT.
        String sync = "http://127.0.0.1:" + stubs.servers.StandInServers.SYNC_PORT;
        // What the server received for holidays must include the new holiday.
        assertTrue(get(sync + "/sync/holiday").contains(holiday));
        page = press(page, "supportForm:loadEventForApp");
        // The same check for events, after they have been sent.
        assertTrue(get(sync + "/sync/event").contains(event));
    }

    @Test
    public void mobileAppSyncNeedsTheRegisteredApp() throws Exception {
        HtmlPage page = open(LoginScreenTest.login(browser, "admin", "admin"), "schoolProfile");
        // Pushing all data is refused while the licence is not activated.
        page = press(page, "supportForm:pushAllData");
        assertTrue(text(page), text(page).contains("License not activated. Activate and Try again!"));
    }

    /**
     * Reads a whole response body as UTF-8 text; the delimiter \A makes the Scanner return it as
     * one token, and an empty body gives "".
     */
    static String get(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream(); java.util.Scanner sc = new java.util.Scanner(in, "UTF-8")) {
            return sc.useDelimiter("\\A").hasNext() ? sc.next() : "";
        }
    }

    static String vendorLog() throws Exception {
        // The log in which the StandInServers HTTP server records the vendor calls the program
        // makes.
        return get("http://127.0.0.1:" + stubs.servers.StandInServers.HTTP_PORT + "/vendor/log");
    }

    @Test
    public void dashboardCountsTheStudentsOfANewClass() throws Exception {
        // A new class, so the dashboard count for it is exactly what this test adds.
        String[] gs = newClassAndSection(browser);
        newStudent(gs[0], gs[1], unique("Boy"), "9000000000", unique("A"));
        // Both students are inserted as Male by newStudent.
        newStudent(gs[0], gs[1], unique("Boy"), "9000000000", unique("A"));
        try (WebClient fresh = newBrowser()) {
            HtmlPage home = LoginScreenTest.login(fresh, "admin", "admin");
            // gradeString and strengthString are parallel comma-separated lists; with grades
            // "G1,Gx" and strengths "30,2", the index of Gx is 1, which gives the count "2".
            String[] grades = home.getElementById("gradeString").asNormalizedText().split(",");
            String[] strength = home.getElementById("strengthString").asNormalizedText().split(",");
            int at = java.util.Arrays.asList(grades).indexOf(gs[0]);
            assertTrue(home.getElementById("gradeString").asNormalizedText(), at >= 0);
            assertEquals("2", strength[at]);
            // Other tests add boys too, so only a lower bound is checked.
            assertTrue(Integer.parseInt(home.getElementById("totalBoys").asNormalizedText()) >= 2);
            // The date input takes the ISO form that LocalDate.toString gives.
            type(home, "attendanceForm:attendanceDate", java.time.LocalDate.now().toString());
            home = press(home, "attendanceForm:fetchDailyAttendance");
            // The morning strength element has to be present once the day's attendance is fetched.
            assertNotNull(home.getElementById("attendanceForm:bgMrgStrengthString"));
        }
    }

    @Test
    public void parentRegistersIsEnabledAndLogsInAsTheStudent() throws Exception {
        // newPupil registers the parent and has the admin enable the login.
        Pupil p = newPupil(browser);
        try (WebClient parent = newBrowser()) {
            HtmlPage home = LoginScreenTest.login(parent, p.login, p.password);
            // The parent's home greets the login and shows the student's first name.
            assertTrue(home.asXml(), text(home).contains("Welcome " + p.login));
            assertTrue(text(home).contains(p.firstName));
            assertNull(home.getElementById("menuForm:schoolProfile"));
            // Parents see the dairy menu entry and not the staff school profile entry.
            assertNotNull(home.getElementById("menuForm:dairy"));
            press(home, "menuForm:logout");
        }
        // the parent was told by SMS of the registration and of the activation
        String sms = smsTo(p.mobile, "activated");
        // smsTo waits until the word "activated" appears, so both the registration SMS and the
        // activation SMS are in the text.
        assertTrue(sms, sms.contains("Thank you for Registering") && sms.contains("Your account has been activated"));
        // the student's logins and logouts are in the audit log
        HtmlPage logs = open(LoginScreenTest.login(browser, "admin", "admin"), "logs");
        // The audit log row is found by the student's first name.
        String row = rowText(logs, "logsForm:logList", p.firstName);
        assertTrue(row, row.contains("Logged In") || row.contains("Logged Out"));
        // the same student cannot be registered twice, and an unknown one not at all
        try (WebClient other = newBrowser()) {
            // Registering again from the login page without logging in.
            HtmlPage page = other.getPage(APP + "login.xhtml");
            type(page, "registerForm:name", unique("again"));
            type(page, "registerForm:mobileNo", p.mobile);
            type(page, "registerForm:admissionNo", p.admissionNo);
            type(page, "registerForm:password", "x");
            page = press(page, "registerForm:smsRegister");
            // The same mobile number and admission number cannot be registered a second time.
            assertTrue(text(page), text(page).contains("Student has been already registered."));
            type(page, "registerForm:name", unique("nobody"));
            type(page, "registerForm:mobileNo", "1111111111");
            type(page, "registerForm:admissionNo", "none");
            type(page, "registerForm:password", "x");
            page = press(page, "registerForm:smsRegister");
            // A mobile number and admission number that match no student are refused with their
            // own message.
            assertTrue(text(page), text(page).contains("Student was not found in our Database."));
        }
    }

    /** The texts of the SMS the stand-in gateway received for a number, decoded. */
    static String smsTo(String mobile, String containing) throws Exception {
        // Texts of the messages the SMS gateway received for the number, one message per line.
        StringBuilder sb = new StringBuilder();
        // Tries up to 60 times, 250 ms apart, until the text holds containing; when it never does,
        // whatever was collected last is returned so the caller's assertion can print it.
        for (int i = 0; i < 60 && !sb.toString().contains(containing); i++) {
            Thread.sleep(250);
            // Starts over on each pass, so messages already seen are not added twice.
            sb.setLength(0);
            for (org.json.JSONObject m : MessagingScreensTest.awaitReceived("/sms/messages", "to", mobile)) {
                // Each message is URL-decoded twice, so "%2520" becomes "%20" and then a space.
                sb.append(java.net.URLDecoder.decode(java.net.URLDecoder.decode(m.getString("message"), "UTF-8"), "UTF-8")).append('\n');
            }
        }
        return sb.toString();
    }

    @Test
    public void parentLoginsAreMadeForAWholeClass() throws Exception {
        stubs.servers.StandInServers.start();
        MessagingScreensTest.pointSettingsAtTheStandIns();
        // the parents get their passwords by SMS
        String key = "PASSWORDSMS";
        HtmlPage kv = open(LoginScreenTest.login(browser, "admin", "admin"), "kvConfig");
        select(kv, "kvConfigForm:keyValueType", "MOBILEAPP_CONFIG");
        kv = press(kv, "kvConfigForm:updateSelectedKvConfigType");
        // Remembers whether the key already existed, so only an entry this test adds is removed at
        // the end.
        boolean had = kv.getElementById("kvConfigForm:kvConfiglist").asNormalizedText().contains(key);
        if (!had) {
            addKvConfig(kv, "MOBILEAPP_CONFIG", key, "true");
        }
        String[] gs = newClassAndSection(browser);
        // A ten-digit number beginning with 8: nanoTime % 1000000000 = 12345 is padded to
        // "000012345", which gives "8000012345".
        String mobile = "8" + String.format("%09d", System.nanoTime() % 1000000000L);
        String first = unique("Kid");
        String admission = unique("ADM");
        // The student carries the mobile number, which becomes the parent's login name.
        newStudent(gs[0], gs[1], first, mobile, admission);
        HtmlPage page = open(LoginScreenTest.login(browser, "admin", "admin"), "parentUser");
        selectByText(page, "parentUserForm:grade", gs[0]);
        selectByText(page, "parentUserForm:section", gs[1]);
        page = press(page, "parentUserForm:loadInfo");
        // loadInfo lists the class's students that have no login yet, so the new student has to be
        // there.
        assertTrue(text(page), page.getElementById("parentUserForm:studentList").asNormalizedText().contains(first));
        // Grade and section are chosen again on the page that loadInfo returned before the logins
        // are created.
        selectByText(page, "parentUserForm:grade", gs[0]);
        selectByText(page, "parentUserForm:section", gs[1]);
        page = press(page, "parentUserForm:createParentRegisterDetails");
        assertTrue(text(page), text(page).contains("Parent Login created successfully"));
        // the login keeps the admission number, not the password, and its role is under its own name
        assertEquals(admission, FeeScreensTest.sql("SELECT ADMISSIONNO FROM users WHERE NAME = ?", mobile));
        // The login's row stores the admission number, and its linked authority has the mobile
        // number as its username.
        assertEquals(mobile, FeeScreensTest.sql("SELECT a.USERNAME FROM users u JOIN authorities a ON a.ID = u.AUTHORITIES_ID WHERE u.NAME = ?", mobile));
        page = open(page, "users");
        String row = rowText(page, "editForm:usersList", mobile);
        // On the users screen the login shows the ROLE_STUDENT role and is enabled.
        assertTrue(row, row.contains("ROLE_STUDENT") && row.contains("true"));
        // the class has no student left without a login
        page = open(page, "parentUser");
        selectByText(page, "parentUserForm:grade", gs[0]);
        selectByText(page, "parentUserForm:section", gs[1]);
        page = press(page, "parentUserForm:loadInfo");
        // With its login made, the student no longer appears among those without one.
        assertFalse(page.getElementById("parentUserForm:studentList").asNormalizedText().contains(first));
        // the parent logs in with the mobile number and the password of the SMS
        java.util.regex.Matcher m = Pattern.compile("Password: (\\d{6})").matcher(smsTo(mobile, "Password: "));
        // The password is the six digits after "Password: " in the SMS.
        assertTrue(m.find());
        try (WebClient parent = newBrowser()) {
            HtmlPage home = LoginScreenTest.login(parent, mobile, m.group(1));
            // The parent logs in with the mobile number and that password and sees the student's
            // first name.
            assertTrue(text(home), text(home).contains("Welcome " + mobile) && text(home).contains(first));
        }
        // Deletes the key only if this test added it, finding its id as the first word of its row.
        if (!had) {
            kv = open(LoginScreenTest.login(browser, "admin", "admin"), "kvConfig");
            select(kv, "kvConfigForm:keyValueType", "MOBILEAPP_CONFIG");
            kv = press(kv, "kvConfigForm:updateSelectedKvConfigType");
            type(kv, "kvConfigForm:id", rowText(kv, "kvConfigForm:kvConfiglist", key).trim().split("\\s+")[0]);
            press(kv, "kvConfigForm:delete");
        }
    }

    @Test
    public void setupWizardMakesClassesSampleStudentsAndIssuesATransferCertificate() throws Exception {
        String grade = unique("W");
        String section = unique("X");
        HtmlPage page = open(LoginScreenTest.login(browser, "admin", "admin"), "genieProcess");
        // the school step needs a licence, which this school has not
        check(page, "genieSchoolForm:schoolN", true);
        // The school step is refused because the school has no licence.
        page = press(page, "genieSchoolForm:clickSchoolPanel");
        assertTrue(text(page), text(page).contains("Please Update School Master"));
        // All thirteen class names and four section names are cleared, so only the class and
        // section typed next are created.
        for (int i = 1; i <= 13; i++) {
            type(page, "genieClassForm:grade" + i + "Name", "");
        }
        for (int i = 1; i <= 4; i++) {
            type(page, "genieClassForm:sec" + i + "Name", "");
        }
        // The unique class goes into the last slot and the unique section into the last section
        // slot.
        type(page, "genieClassForm:grade13Name", grade);
        // The weight sets the class order and changes from run to run.
        type(page, "genieClassForm:grade13Weight", String.valueOf(100000 + (int) (System.nanoTime() % 100000000)));
        type(page, "genieClassForm:sec4Name", section);
        page = press(page, "genieClassForm:createClassMaster");
        assertTrue(text(page), text(page).contains("created Successfully"));
        assertTrue(text(page), ((HtmlElement) page.getElementById("genieClassForm:gradeStringList")).asNormalizedText().contains(grade));

        selectByText(page, "genieStudentForm:studentGrade", grade);
        selectByText(page, "genieStudentForm:studentSection", section);
        String[] kids = new String[5];
        for (int i = 1; i <= 5; i++) {
            kids[i - 1] = unique("Kid" + i);
            type(page, "genieStudentForm:student" + i + "FirstName", kids[i - 1]);
            // The kids have different birth months, so their ages differ.
            type(page, "genieStudentForm:student" + i + "Dob", "2016-0" + i + "-15");
            type(page, "genieStudentForm:student" + i + "Father", "Father" + i);
            // Ten-digit mobile numbers; kid 3 gets "7000000030".
            type(page, "genieStudentForm:student" + i + "Mobile", "70000000" + i + "0");
        }
        // Ages are worked out from the dates of birth and shown in years.
        page = press(page, "genieStudentForm:calculateAge");
        assertTrue(text(page), text(page).contains("Yrs"));
        page = press(page, "genieStudentForm:createSampleStudent");
        // All five sample students are created in the chosen class and section.
        assertTrue(text(page), text(page).contains("5 Students added Successfully"));

        selectByText(page, "genieTcForm:profile", currentYear());
        selectByText(page, "genieTcForm:studentGrade", grade);
        selectByText(page, "genieTcForm:studentSection", section);
        // Lists the class's students for the current year, each row with a selection checkbox.
        page = press(page, "genieTcForm:displayStudentForIssueTC");
        assertTrue(text(page), page.getElementById("genieTcForm:studentList").asNormalizedText().contains(kids[0]));
        // Only the first kid is selected.
        check(page, rowElementId(page, "genieTcForm:studentList", kids[0], "selected"), true);
        page = press(page, "genieTcForm:updateStudentIssueTc");
        assertTrue(text(page), text(page).contains("Issued 1 Students transfer certificate"));
        try (java.sql.Connection c = db()) {
            // The flag may come back as 1 or true depending on the driver's column type, so its
            // text is matched against both; the first kid is now inactive and the second is not.
            assertEquals(Boolean.TRUE, Boolean.valueOf(String.valueOf(first(c, "SELECT INACTIVESTUDENT FROM students WHERE FIRSTNAME = ?", kids[0])).matches("1|true")));
            assertEquals(Boolean.TRUE, Boolean.valueOf(String.valueOf(first(c, "SELECT INACTIVESTUDENT FROM students WHERE FIRSTNAME = ?", kids[1])).matches("0|false")));
        }

        // fee questions: an annual fee for all classes leads to the fee slabs, named by default
        ((org.htmlunit.html.HtmlRadioButtonInput) page.getElementById("genieFeeQuestForm:annulFee:0")).setChecked(true);
        // The first radio option of annulFee has just been set, asking for an annual fee for all
        // classes; the next step named on the page is the fee structure panel.
        page = press(page, "genieFeeQuestForm:pleaseWait");
        assertTrue(text(page), text(page).contains("Next step: gRegFeeStructurePanel"));
        // The slab names offered by default include New Admission.
        assertTrue(page.getElementById("genieFeeQuestForm:slabNames").asNormalizedText().contains("New Admission"));

        // class order
        page = press(page, "genieOrderForm:updateGradeWeight");
        // The earlier press returned the order page whose list holds a weight field for the new
        // class; a second press saves the new weight.
        String weight = String.valueOf(100000 + (int) (System.nanoTime() % 100000000));
        type(page, rowElementId(page, "genieOrderForm:gradeList", grade, "weight"), weight);
        page = press(page, "genieOrderForm:updateGradeWeight");
        assertTrue(text(page), text(page).contains("Grade weight updated successfully"));
        try (java.sql.Connection c = db()) {
            // The stored weight is compared as text, since the column type returned by the driver
            // is not fixed here.
            assertEquals(weight, String.valueOf(first(c, "SELECT WEIGHT FROM grade WHERE GRADE_NAME = ?", grade)));
        }
    }

    @Test
    public void setupWizardOpensInTheFirstSessionOfANewSchool() throws Exception {
        // the login count sql/data.sql gives a new school, read from its school row made in an empty copy
        String data = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("002_sysabex/src/main/resources/sql/data.sql")), "UTF-8");
        // The path is relative, so this test has to run from the folder that holds 002_sysabex.
        try (java.sql.Connection c = db()) {
            // A temporary table named school hides the real one for this connection only, so the
            // INSERT from data.sql fills an empty copy.
            exec(c, "CREATE TEMPORARY TABLE school SELECT * FROM school LIMIT 0");
            // Runs the statement that starts at INSERT INTO school and ends just before the next
            // "$$" in data.sql.
            exec(c, data.substring(data.indexOf("INSERT INTO school"), data.indexOf("$$", data.indexOf("INSERT INTO school"))));
            Object count = first(c, "SELECT LOGINCOUNT FROM school");
            // After the drop, the name school refers to the real table again for the UPDATE.
            exec(c, "DROP TEMPORARY TABLE school");
            // The real school gets the login count that a new school starts with.
            exec(c, "UPDATE school SET LOGINCOUNT = ?", count);
        }
        HtmlPage page = open(LoginScreenTest.login(browser, "admin", "admin"), "genieProcess");
        check(page, "genieSchoolForm:schoolN", true);
        page = press(page, "genieSchoolForm:clickSchoolPanel");
        // The wizard's school step is offered as in a new school, and asks for the school master
        // to be updated.
        assertTrue(text(page), text(page).contains("Please Update School Master"));
    }

    @Test
    public void setupWizardDefinesFeeSlabsAmountsTransportAndStudentSlabs() throws Exception {
        // One suffix shared by the slab names and the bus fee name of this run.
        String u = unique("");
        String[] gs = newClassAndSection(browser);
        String kid = unique("Kid");
        newStudent(gs[0], gs[1], kid, "9000000001", unique("A"));
        Object slabs;
        try (java.sql.Connection c = db()) {
            // The year's transport slab count is saved, to be written back in the finally block.
            slabs = first(c, "SELECT TRANSPORTSLABS FROM profile WHERE ID = 1");
        }
        // the student slab list offers as many transport slabs as the year has
        HtmlPage page = open(LoginScreenTest.login(browser, "admin", "admin"), "schoolProfile");
        // Sets the current year's transport slabs to 99 so the student slab list offers every
        // stop.
        page = clickRowLink(page, "profileForm:profiles", currentYear(), "edit");
        type(page, "profileForm:transportSlabs", "99");
        page = press(page, "profileForm:checkUpdateDate");
        // The finally block restores the saved slab count even when a step fails.
        try {
            page = open(page, "genieProcess");
            ((org.htmlunit.html.HtmlRadioButtonInput) page.getElementById("genieFeeQuestForm:annulFee:0")).setChecked(true);
            ((org.htmlunit.html.HtmlRadioButtonInput) page.getElementById("genieFeeQuestForm:transportFee:0")).setChecked(true);
            // The annual fee and the transport fee are both answered yes, which leads to the fee
            // structure form.
            page = press(page, "genieFeeQuestForm:pleaseWait");
            // two annual slabs of our own names
            assertTrue(((HtmlCheckBoxInput) page.getElementById("genieFeeStructureForm:slabType1")).isChecked());
            // Only the first two annual slab names are filled; the blank third and fourth make no
            // slabs.
            type(page, "genieFeeStructureForm:slabType1Name1", "Adm" + u);
            type(page, "genieFeeStructureForm:slabType1Name2", "Readm" + u);
            type(page, "genieFeeStructureForm:slabType1Name3", "");
            type(page, "genieFeeStructureForm:slabType1Name4", "");
            page = press(page, "genieFeeStructureForm:clickFeeStructurePanel");
            assertTrue(text(page), text(page).contains("Next step: gFeeAmountOnePanel"));
            selectByText(page, "genieFeeAmountOneForm:gradeListFeeAmount", gs[0]);
            // Row 0 of the amounts holds the chosen class; fg1Amt and fg2Amt belong to the first
            // and second slab names.
            type(page, "genieFeeAmountOneForm:amounts:0:fg1Amt", "5000");
            type(page, "genieFeeAmountOneForm:amounts:0:fg2Amt", "4000");
            page = press(page, "genieFeeAmountOneForm:createFeeAmountOne");
            assertTrue(text(page), text(page).contains("Fee defined Successfully") && text(page).contains(gs[0]));
            try (java.sql.Connection c = db()) {
                // Links each amount to its slab through the fee group and kvconfig, and to its
                // class by grade name.
                String amount = "SELECT a.AMOUNT FROM fee_amount a JOIN fee_group g ON g.ID = a.FEEGRP_ID JOIN kvconfig k ON k.ID = g.FEESLAB_ID"
                        + " JOIN grade d ON d.ID = a.GRADE_ID WHERE d.GRADE_NAME = ? AND k.KV_VALUE = ?";
                // BigDecimal.compareTo ignores scale, so a stored 5000.00 equals 5000.
                assertEquals(0, new java.math.BigDecimal("5000").compareTo((java.math.BigDecimal) first(c, amount, gs[0], "Adm" + u)));
                assertEquals(0, new java.math.BigDecimal("4000").compareTo((java.math.BigDecimal) first(c, amount, gs[0], "Readm" + u)));
            }
            page = press(page, "genieFeeAmountOneForm:clickFeeAmountOnePanel");
            assertTrue(text(page), text(page).contains("Next step: gFeeAmountTransportPanel"));

            // a yearly bus fee for the first stop, for every class
            type(page, "genieTransportForm:transportFeeName", "Bus" + u);
            // Row 0 of the bus stops is the first stop, which the page then names "Bus Stop 1".
            type(page, "genieTransportForm:busStops:0:fg1Amt", "700");
            page = press(page, "genieTransportForm:createTranportFeeAmount");
            assertTrue(text(page), text(page).contains("Transport Amount added Successfully for Bus Stop 1"));
            page = press(page, "genieTransportForm:clickTransportFeeAmount");
            assertTrue(text(page), text(page).contains("Next step: gStudentSlabPanel"));

            // the stop is given to a student of the class
            selectByText(page, "genieStudentSlabForm:studentGrade", gs[0]);
            // Loads the class's students with a slab list on each row.
            selectByText(page, "genieStudentSlabForm:studentSection", gs[1]);
            page = press(page, "genieStudentSlabForm:loadStudentSlab");
            // The kid's row has a transport slab list whose id ends in ":transportSlab".
            selectByText(page, rowElementId(page, "genieStudentSlabForm:slabStudents", kid, "transportSlab"), "Bus Stop 1");
            page = press(page, "genieStudentSlabForm:updateStudentSlab");
            assertTrue(text(page), text(page).contains("Slabs Updated Successfully for Students."));
            try (java.sql.Connection c = db()) {
                // The student's transport slab entry in kvconfig has to hold the value "Bus Stop
                // 1".
                assertEquals("Bus Stop 1", first(c, "SELECT k.KV_VALUE FROM students s JOIN kvconfig k ON k.ID = s.TRANSPORTSLAB_ID WHERE s.FIRSTNAME = ?", kid));
            }
        } finally {
            // Writes the saved slab count back through the same edit form.
            page = open(page, "schoolProfile");
            page = clickRowLink(page, "profileForm:profiles", currentYear(), "edit");
            type(page, "profileForm:transportSlabs", String.valueOf(slabs));
            press(page, "profileForm:checkUpdateDate");
        }
    }

    /** The academic year the program starts with (sql/data.sql). */
    /**
     * Sets one option on the settings screen, in a session of its own so the other stored
     * settings are read fresh and written back as they are; returns the value the option had.
     */
    static boolean setOption(String id, boolean on) throws Exception {
        // A separate session of its own, closed on return, leaves the caller's pages and session
        // untouched.
        try (WebClient b = newBrowser()) {
            HtmlPage page = open(LoginScreenTest.login(b, "admin", "admin"), "settings");
            HtmlCheckBoxInput box = (HtmlCheckBoxInput) page.getElementById("settingsForm:" + id);
            assertNotNull(page.asXml(), box);
            // The current state is read before the change so that callers can pass it back later
            // to restore it.
            boolean was = box.isChecked();
            box.setChecked(on);
            // The save has to report success, or the assertion fails with the page text.
            page = press(page, "settingsForm:save");
            assertTrue(text(page), text(page).contains("Settings updated successfully"));
            return was;
        }
    }

    @Test
    public void settingsAreSavedAndReadBackWithTheStoredPasswordKept() throws Exception {
        HtmlPage page = open(LoginScreenTest.login(browser, "admin", "admin"), "settings");
        // The current clearance days, to be written back in the finally block.
        String old = ((HtmlInput) page.getElementById("settingsForm:clearanceDays")).getValue();
        // 100 plus the remainder of nanoTime by 800, so the value differs from run to run.
        String days = String.valueOf(100 + System.nanoTime() % 800);
        try {
            type(page, "settingsForm:clearanceDays", days);
            page = press(page, "settingsForm:save");
            assertTrue(text(page), text(page).contains("Settings updated successfully"));
            // The stored SMS password, taken after the first save.
            Object password;
            try (java.sql.Connection c = db()) {
                password = first(c, "SELECT SMS_PASSWORD FROM settings WHERE ID = 1");
            }
            try (WebClient other = newBrowser()) {
                HtmlPage again = open(LoginScreenTest.login(other, "admin", "admin"), "settings");
                // A fresh session reads the saved value back from storage.
                assertEquals(days, ((HtmlInput) again.getElementById("settingsForm:clearanceDays")).getValue());
                // saved again without "change password": the stored (encrypted) password stays as it is
                again = press(again, "settingsForm:save");
                // The second save is made without changing the password.
                assertTrue(text(again), text(again).contains("Settings updated successfully"));
            }
            try (java.sql.Connection c = db()) {
                // The password column has to be exactly as it was after the first save.
                assertEquals(password, first(c, "SELECT SMS_PASSWORD FROM settings WHERE ID = 1"));
            }
        } finally {
            // Writes the old clearance days back in a new session, whatever happened above.
            try (WebClient other = newBrowser()) {
                HtmlPage again = open(LoginScreenTest.login(other, "admin", "admin"), "settings");
                type(again, "settingsForm:clearanceDays", old);
                press(again, "settingsForm:save");
            }
        }
    }

    @Test
    public void theFoldersSetOnTheSettingsScreenAreUsedForTheStudentDetailsOverJson() throws Exception {
        Pupil p = newPupil(browser);
        // A temporary folder that both path settings point to during the test.
        java.io.File folder = java.nio.file.Files.createTempDirectory("settings").toFile();
        Object[] before;
        try (java.sql.Connection c = db()) {
            // The two path columns are saved so the finally block can write them back with SQL.
            before = new Object[] {first(c, "SELECT URLPATH FROM settings WHERE ID = 1"), first(c, "SELECT FEEDUEREPORTNAME FROM settings WHERE ID = 1")};
        }
        try {
            HtmlPage page = open(LoginScreenTest.login(browser, "admin", "admin"), "settings");
            type(page, "settingsForm:urlPath", folder.getPath());
            // Both the URL path and the fee due report name are set to the folder.
            type(page, "settingsForm:feeDueReportName", folder.getPath());
            page = press(page, "settingsForm:save");
            assertTrue(text(page), text(page).contains("Settings updated successfully"));
            Object student;
            Object user;
            try (java.sql.Connection c = db()) {
                // The URL path saved through the screen is stored exactly as typed.
                assertEquals(folder.getPath(), first(c, "SELECT URLPATH FROM settings WHERE ID = 1"));
                student = first(c, "SELECT student_id FROM students WHERE FIRSTNAME = ?", p.firstName);
                user = first(c, "SELECT ID FROM users WHERE NAME = ?", p.login);
            }
            // The photo is looked for under folder/student/<student id>_<first name>.jpg; with id
            // 41 and first name Kid1 that is student/41_Kid1.jpg.
            java.io.File photo = new java.io.File(folder, "student/" + student + "_" + p.firstName + ".jpg");
            photo.getParentFile().mkdirs();
            java.nio.file.Files.write(photo.toPath(), ("photo of " + p.firstName).getBytes());
            // Calls the JSON endpoint with the parent's login and the MD5 hex of the password as
            // credentials.
            com.fasterxml.jackson.databind.JsonNode details = JsonEndpointsTest.call("GET", "students/fetchStudentDetails/" + user, p.login,
                    org.apache.commons.codec.digest.DigestUtils.md5Hex(p.password), null).json();
            assertEquals(p.firstName, details.path("studentName").asText());
            // binaryValue decodes the photo field from base64, which has to give back the bytes
            // written into the folder.
            assertEquals("photo of " + p.firstName, new String(details.path("photo").binaryValue()));
        } finally {
            try (java.sql.Connection c = db()) {
                // Restores both paths and deletes the folder even after a failure.
                exec(c, "UPDATE settings SET URLPATH = ?, FEEDUEREPORTNAME = ? WHERE ID = 1", before[0], before[1]);
            }
            org.apache.commons.io.FileUtils.deleteDirectory(folder);
        }
    }

    /**
     * The name pattern of an academic year, the current calendar year followed by the next one
     * joined by '-'.
     */
    static String currentYear() {
        int year = java.time.Year.now().getValue();
        return year + "-" + (year + 1);
    }

    /**
     * Text of the first table row, nested rows included, whose text holds the given string; fails
     * with the table's whole text when none does.
     */
    static String rowText(HtmlPage page, String tableId, String contains) {
        for (DomElement row : page.getElementById(tableId).getElementsByTagName("tr")) {
            if (row.asNormalizedText().contains(contains)) {
                return row.asNormalizedText();
            }
        }
        throw new AssertionError(contains + " not in " + page.getElementById(tableId).asNormalizedText());
    }

    /** The id of the element with the given id suffix in the table row that holds the text. */
    static String rowElementId(HtmlPage page, String tableId, String contains, String suffix) {
        // Looks at each row that holds the text, in document order, and returns the first
        // descendant id ending in ":" + suffix, such as "editForm:usersList:3:edit" for "edit".
        for (DomElement row : page.getElementById(tableId).getElementsByTagName("tr")) {
            if (row.asNormalizedText().contains(contains)) {
                for (HtmlElement e : row.getHtmlElementDescendants()) {
                    // The colon keeps a suffix such as "edit" from matching an id ending in
                    // "reedit".
                    if (e.getId().endsWith(":" + suffix)) {
                        return e.getId();
                    }
                }
            }
        }
        // The failure message holds the table as XML, so the real ids can be read.
        throw new AssertionError(contains + "/" + suffix + " not in " + page.getElementById(tableId).asXml());
    }

    static HtmlPage clickRowLink(HtmlPage page, String tableId, String contains, String suffix) throws Exception {
        // Finds the row element by its suffix and presses it, command link or not.
        return press(page, rowElementId(page, tableId, contains, suffix));
    }

    /** Every cell of every sheet of a downloaded .xls, as text. */
    static String xlsText(java.io.InputStream in) throws Exception {
        // Cells are written in row order, each followed by '|', and each row ends with a newline.
        StringBuilder sb = new StringBuilder();
        // HSSFWorkbook reads the binary .xls format.
        org.apache.poi.hssf.usermodel.HSSFWorkbook wb = new org.apache.poi.hssf.usermodel.HSSFWorkbook(in);
        for (int i = 0; i < wb.getNumberOfSheets(); i++) {
            for (org.apache.poi.ss.usermodel.Row row : wb.getSheetAt(i)) {
                // A row's iterator skips cells that were never created, so columns can shift in
                // the text.
                for (org.apache.poi.ss.usermodel.Cell cell : row) {
                    sb.append(cell.toString()).append('|');
                }
                sb.append('\n');
            }
        }
        return sb.toString();
    }

    // ---- the program's own data made for a test: a class, a section and a student with a parent login

    /** A class and a section made with their screens; returns their names. */
    static String[] newClassAndSection(WebClient admin) throws Exception {
        // Unique names, so the lookups by name in newStudent find exactly these rows.
        String grade = unique("G");
        String section = unique("S");
        // Logs in anew before each screen, and the result of neither create is checked here.
        HtmlPage page = open(LoginScreenTest.login(admin, "admin", "admin"), "grade");
        type(page, "gradeForm:name", grade);
        // A weight between 100000 and about 100100000 that differs from run to run.
        type(page, "gradeForm:weight", String.valueOf(100000 + (int) (System.nanoTime() % 100000000)));
        press(page, "gradeForm:create");
        page = open(LoginScreenTest.login(admin, "admin", "admin"), "section");
        type(page, "sectionForm:name", section);
        press(page, "sectionForm:create");
        // Returned as {class name, section name}.
        return new String[] {grade, section};
    }

    /** A student of the class and section (the student screens belong to another module). */
    static void newStudent(String grade, String section, String firstName, String mobile, String admissionNo) throws Exception {
        // Inserts the rows straight into the database over one connection.
        try (java.sql.Connection c = db()) {
            // Resolves the ids by name; first takes the first match, which the unique names make
            // the only one.
            int gradeId = ((Number) first(c, "SELECT ID FROM grade WHERE GRADE_NAME = ?", grade)).intValue();
            int sectionId = ((Number) first(c, "SELECT section_id FROM section WHERE section_name = ?", section)).intValue();
            // nextId from StudentScreensTest gives an id for the named sequence.
            int history = nextId(c, "student_history_id");
            // The history row the student points to, marked as not discontinued.
            exec(c, "INSERT INTO student_history (ID, DISCONTINUED) VALUES (?, 0)", history);
            int admission = nextId(c, "admissionmaster_id");
            // The admission record joins the class in profile 1.
            exec(c, "INSERT INTO admission_master (ID, ADMISSIONNUMBER, ADMISSIONDATE, JOININGGRADE_ID, JOININGPROFILE_ID) VALUES (?, ?, ?, ?, 1)",
                    admission, admissionNo, java.sql.Date.valueOf("2024-06-01"), gradeId);
            // The student has fixed last name, father and birth date, sex Male, is neither deleted
            // nor inactive, and belongs to profile 1.
            exec(c, "INSERT INTO students (student_id, FIRSTNAME, LASTNAME, FATHERNAME, SEX, DATEOFBIRTH, MOBILENO, EMAILID, DELETED, INACTIVESTUDENT,"
                    + " GRADE_ID, SECTION_section_id, PROFILE_ID, HISTORY_ID, ADMISSIONMASTER_ID) VALUES (?, ?, 'Pupil', 'Father', 'Male', ?, ?, '', 0, 0, ?, ?, 1, ?, ?)",
                    nextId(c, "student_id"), firstName, java.sql.Date.valueOf("2015-06-01"), mobile, gradeId, sectionId, history, admission);
        }
    }

    /**
     * Runs a query with values bound by position from 1 and returns the first column of the first
     * row, or null when there are no rows.
     */
    static Object first(java.sql.Connection c, String sql, Object... values) throws Exception {
        try (java.sql.PreparedStatement st = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                st.setObject(i + 1, values[i]);
            }
            try (java.sql.ResultSet rs = st.executeQuery()) {
                // Both the statement and the result set are closed on return.
                return rs.next() ? rs.getObject(1) : null;
            }
        }
    }

    /** A student of a new class: registered by the parent on the login page and enabled by the admin. */
    static class Pupil {
        /**
         * Only the password has a fixed value; newPupil fills in every other field.
         */
        String grade, section, firstName, mobile, admissionNo, login, password = "pw7";
    }

    /**
     * Builds a class and a student with newStudent, registers the parent on the login page with
     * the student's mobile and admission numbers, then has the admin enable the login.
     */
    static Pupil newPupil(WebClient admin) throws Exception {
        // registration sends the parent an SMS: the gateway is the stand-in (as the messaging screens set it)
        stubs.servers.StandInServers.start();
        MessagingScreensTest.pointSettingsAtTheStandIns();
        Pupil p = new Pupil();
        String[] gs = newClassAndSection(admin);
        p.grade = gs[0];
        p.section = gs[1];
        p.firstName = unique("Kid");
        // A ten-digit number beginning with 9, with nanoTime % 1000000000 padded to nine digits.
        p.mobile = "9" + String.format("%09d", System.nanoTime() % 1000000000L);
        p.admissionNo = unique("A");
        p.login = unique("parent");
        // The student has to exist before registering, because registration looks it up by mobile
        // and admission number.
        newStudent(p.grade, p.section, p.firstName, p.mobile, p.admissionNo);
        try (WebClient parent = newBrowser()) {
            HtmlPage page = parent.getPage(APP + "login.xhtml");
            type(page, "registerForm:name", p.login);
            type(page, "registerForm:mobileNo", p.mobile);
            type(page, "registerForm:admissionNo", p.admissionNo);
            type(page, "registerForm:password", p.password);
            page = press(page, "registerForm:smsRegister");
            // Registration leaves the login waiting for activation by the admin.
            assertTrue(text(page), text(page).contains("Thank you! Activation will be done soon"));
        }
        HtmlPage page = open(LoginScreenTest.login(admin, "admin", "admin"), "inactiveUsers");
        // The admin enables the login through its checkbox on the inactive users screen.
        check(page, rowElementId(page, "inactiveUsersForm:usersList", p.login, "selected"), true);
        press(page, "inactiveUsersForm:update");
        return p;
    }
}
