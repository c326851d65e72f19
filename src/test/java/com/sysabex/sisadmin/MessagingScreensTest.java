/*
 * Exercises the messaging screens end to end. Each test seeds rows straight into the database
 * through StudentScreensTest's JDBC helpers and drives the screens through HtmlUnit as the
 * administrator. It then reads what the StandInServers HTTP and SMTP servers received from their
 * read-back lists, or what the program wrote to its tables. Before any test runs,
 * outsideServersAndSettings starts those servers and rewrites the stored SMS and mail settings to
 * point at 127.0.0.1. Names and mobile numbers carry a suffix taken from System.nanoTime, so tests
 * that share one database and one list of received messages can each pick out only their own
 * items.
 */
package com.sysabex.sisadmin;

import static com.sysabex.sisadmin.StudentScreensTest.currentProfile;
import static com.sysabex.sisadmin.StudentScreensTest.db;
import static com.sysabex.sisadmin.StudentScreensTest.exec;
import static com.sysabex.sisadmin.StudentScreensTest.makeGrade;
import static com.sysabex.sisadmin.StudentScreensTest.makeSection;
import static com.sysabex.sisadmin.StudentScreensTest.nextId;
import static com.sysabex.sisadmin.StudentScreensTest.pairGradeSection;
import static com.sysabex.sisadmin.StudentScreensTest.queryString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Scanner;

import org.apache.commons.codec.binary.Hex;
import org.htmlunit.Page;
import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlAnchor;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlFileInput;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.htmlunit.html.HtmlTextArea;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sysabex.sisadmin.utils.Encrypter;

import stubs.servers.StandInServers;

/**
 * The messaging screens (SMS, e-mail, WhatsApp, feedback) driven as a user does, with the SMS
 * gateway, mail and WhatsApp stand-ins of stubs/servers as the outside servers; the program's
 * settings point at them (set through its settings endpoint before the tests).
 */
public class MessagingScreensTest {

    /**
     * Base address of the local HTTP server that takes the SMS, balance and WhatsApp calls and
     * answers the read-back requests.
     */
    static final String STANDIN = "http://127.0.0.1:" + StandInServers.HTTP_PORT;

    private WebClient browser;

    /**
     * Runs once per class: the servers start, then settings row 1 is rewritten, so every test's
     * sends go to the local servers.
     */
    @BeforeClass
    public static void outsideServersAndSettings() throws Exception {
        StandInServers.start();
        pointSettingsAtTheStandIns();
    }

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

    // ---- helpers ----

    static String unique() {
        // Base-36 text of the nanosecond clock modulo 10^8, at most six characters because 36^5 is
        // below 10^8 and 36^6 is above it. For example, a remainder of 35 gives "z". Two calls
        // that read the same remainder give the same text.
        return Long.toString(System.nanoTime() % 100000000L, 36);
    }

    /** A 10-digit mobile number no other test uses. */
    static String uniqueMobile() {
        // The clock modulo 10^9, zero-padded to nine digits after a leading 7. For example, a
        // remainder of 42 gives 7000000042, ten digits for a non-negative clock value.
        return "7" + String.format("%09d", System.nanoTime() % 1000000000L);
    }

    /** Starts the stand-ins, points the settings at them and gives a mobile number no other test uses (for other screens' tests). */
    static String standInMobile() throws Exception {
        // Static and public to the package so other screens' tests can send through the same local
        // servers.
        StandInServers.start();
        pointSettingsAtTheStandIns();
        return uniqueMobile();
    }

    /**
     * The SMS gateway and mail server of the stored settings (row 1) become the stand-ins, through
     * the program's own settings endpoint: read, changed, written back (the other settings kept).
     */
    static void pointSettingsAtTheStandIns() throws Exception {
        // Reads the whole settings list through the JSON endpoint and edits its first entry in
        // place, so the fields not set below go back unchanged.
        JSONObject list = new JSONObject(rest("GET", "sadmin/smsSettings/readSmsSettingsList", null));
        JSONArray all = list.getJSONArray("settings");
        // With no stored settings, a new object with only id 1 is sent, so the update still
        // targets row 1.
        JSONObject s = all.length() > 0 ? all.getJSONObject(0) : new JSONObject().put("id", 1);
        // The user name and sender id are the values the SMS test later expects the gateway to
        // receive. The mail port is the SMTP port of StandInServers, with secure mode off.
        s.put("smsType", "HTTP").put("smsPostUrl", STANDIN + "/sms/send").put("smsBalanceURL", STANDIN + "/sms/balance")
                .put("smsUserName", "school").put("smsPassword", "secret").put("smsSenderId", "SCHOOL")
                .put("hostUrl", "127.0.0.1").put("smtpPort", StandInServers.SMTP_PORT).put("secureMode", false)
                .put("emailUserName", "school").put("emailfrom", "school@example.org")
                .put("emailPassword", new String(Hex.encodeHex(Encrypter.encrypt("secret"))));
        // The update is a GET with a JSON body of the form {"settings":[...]}. Passing a body
        // sends it through java.net.http instead of HttpURLConnection.
        String reply = rest("GET", "sadmin/smsSettings/updateSettings", new JSONObject().put("settings", new JSONArray().put(s)).toString());
        // The endpoint's reply text must contain "Success", or the class fails before any test
        // runs.
        assertTrue(reply, reply.contains("Success"));
    }

    /** A call of the program's JSON endpoints as the administrator (HTTP Basic, password as stored). */
    static String rest(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(LoginScreenTest.APP + path).openConnection();
        // Basic credentials are "admin:" plus the MD5 hex of the password, Base64-encoded as
        // UTF-8. The same header goes on both request paths below.
        String auth = "admin:" + org.apache.commons.codec.digest.DigestUtils.md5Hex("admin");
        String basic = "Basic " + Base64.getEncoder().encodeToString(auth.getBytes(StandardCharsets.UTF_8));
        c.setRequestProperty("Authorization", basic);
        // HttpURLConnection turns a request with a body into a POST, so bodies go through
        // java.net.http, whose method() keeps the given verb with a body.
        if (body != null) {
            // the settings endpoint reads a JSON body on a GET
            java.net.http.HttpClient client = java.net.http.HttpClient.newHttpClient();
            java.net.http.HttpRequest request = java.net.http.HttpRequest.newBuilder(new URL(LoginScreenTest.APP + path).toURI())
                    .header("Authorization", basic).header("Content-Type", "application/json")
                    .method(method, java.net.http.HttpRequest.BodyPublishers.ofString(body)).build();
            return client.send(request, java.net.http.HttpResponse.BodyHandlers.ofString()).body();
        }
        // The \\A delimiter makes the whole stream one token, and an empty body has no token,
        // which gives the empty string. A failing status makes getInputStream throw, so errors
        // surface as exceptions.
        try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8")) {
            return sc.useDelimiter("\\A").hasNext() ? sc.next() : "";
        }
    }

    /** What a stand-in received (its read-back address), e.g. /sms/messages. */
    static JSONArray received(String path) throws Exception {
        try (InputStream in = new URL(STANDIN + path).openStream(); Scanner sc = new Scanner(in, "UTF-8")) {
            // Expects a non-empty body holding a JSON array. next() throws on an empty reply, and
            // the JSONArray constructor throws on any other shape.
            return new JSONArray(sc.useDelimiter("\\A").next());
        }
    }

    /** Waits (up to 15 s) for the items of a stand-in's read-back whose field holds the value. */
    static List<JSONObject> awaitReceived(String path, String field, String value) throws Exception {
        List<JSONObject> found = new ArrayList<JSONObject>();
        // At most 60 reads with a 250 ms pause before every read but the first, about 15 s in all.
        // The loop stops after the first read that yields any match.
        for (int i = 0; i < 60 && found.isEmpty(); i++) {
            if (i > 0) {
                Thread.sleep(250);
            }
            JSONArray all = received(path);
            for (int j = 0; j < all.length(); j++) {
                // A substring match on optString, so an absent field reads as "" and matches only
                // an empty value. All matches of that one read are returned, and the list is empty
                // after a timeout, so callers using get(0) then fail with an index error.
                if (all.getJSONObject(j).optString(field).contains(value)) {
                    found.add(all.getJSONObject(j));
                }
            }
        }
        return found;
    }

    /** A class with one section of this year; returns {grade id, section id}. */
    static int[] makeClass(Connection c, String name) throws SQLException {
        // The section is named "S" plus the class name, the option text the fee-dues test chooses.
        int grade = makeGrade(c, name);
        int section = makeSection(c, "S" + name);
        pairGradeSection(c, grade, section);
        return new int[] { grade, section };
    }

    /** An admitted, active student of this year with a mobile number and e-mail; returns its id. */
    static int makeStudent(Connection c, int[] gradeSection, String firstName, String mobile, String email) throws SQLException {
        // Rows go in order of reference: history and admission first, because the students row
        // carries both ids, and grade_history last, because it refers to the student. Each row
        // uses currentProfile(c), so the student belongs to the current session. Every student
        // gets the last name Rao, which the absence SMS test expects after the first name.
        int history = nextId(c, "student_history_id");
        exec(c, "INSERT INTO student_history (ID, DISCONTINUED) VALUES (?, 0)", history);
        int admission = nextId(c, "admissionmaster_id");
        // The admission number is "M" plus the first name, so each student's number stays unique
        // only because the first names carry the unique suffix.
        exec(c, "INSERT INTO admission_master (ID, ADMISSIONNUMBER, ADMISSIONDATE, JOININGGRADE_ID, JOININGPROFILE_ID)"
                + " VALUES (?, ?, '2024-06-01', ?, ?)", admission, "M" + firstName, gradeSection[0], currentProfile(c));
        int id = nextId(c, "student_id");
        exec(c, "INSERT INTO students (student_id, FIRSTNAME, LASTNAME, FATHERNAME, MOTHERNAME, DATEOFBIRTH, SEX, GRADE_ID,"
                + " SECTION_section_id, PROFILE_ID, HISTORY_ID, ADMISSIONMASTER_ID, MOBILENO, EMAILID, CITY, RELIGION, DELETED,"
                + " INACTIVESTUDENT) VALUES (?, ?, 'Rao', 'Ravi Rao', 'Uma Rao', '2015-06-01', 'Boy', ?, ?, ?, ?, ?, ?, ?, 'Pune',"
                + " 'None', 0, 0)", id, firstName, gradeSection[0], gradeSection[1], currentProfile(c), history, admission,
                mobile, email);
        // The grade_history row repeats the grade, section and profile of the student row.
        exec(c, "INSERT INTO grade_history (ID, STUDENT_student_id, GRADE_ID, SECTION_section_id, PROFILE_ID) VALUES (?, ?, ?, ?, ?)",
                nextId(c, "grade_history_id"), id, gradeSection[0], gradeSection[1], currentProfile(c));
        return id;
    }

    /** A contact of the address book; returns its id. */
    static int makeContact(Connection c, String name, String mobile) throws SQLException {
        int id = nextId(c, "contact_id");
        exec(c, "INSERT INTO contact (ID, CONTACT_NAME, MOBILENO) VALUES (?, ?, ?)", id, name, mobile);
        return id;
    }

    /** An activity with the student in it; returns its id. */
    static int makeActivity(Connection c, int student) throws SQLException {
        // The activity row holds only its id, and the join row then puts the single student in it.
        // Teachers are joined by the tests that need them.
        int id = nextId(c, "activity_manager_id");
        exec(c, "INSERT INTO activity_manager (ID) VALUES (?)", id);
        exec(c, "INSERT INTO activity_manager_students (ActivityManager_ID, students_student_id) VALUES (?, ?)", id, student);
        return id;
    }

    /** The WhatsApp gateway of this year's configuration as the stand-in (the keys and values of the Configuration screen). */
    static final String[][] WA_CONFIG = { { "WA_GET_TEMPLATES_URL", STANDIN + "/wa/api/v1/getMessageTemplates" },
            { "WA_MESSAGE_SEND_URL", STANDIN + "/wa/api/v1/sendTemplateMessages" },
            { "WA_GATEWAY_URL", STANDIN + "/wa/api/v1/getMessages/" }, { "WA_API_URL", STANDIN + "/wa/api/v1/" },
            { "WA_SENDER", "HTTP" }, { "WA_AUTH_HEADER", "Bearer school-token" }, { "WA_COUNTRY_CODE", "91" } };

    /** A template made and approved at the WhatsApp provider (the stand-in). */
    static void approvedTemplate(JSONObject template) throws Exception {
        // Posts the template JSON straight to the local WhatsApp server with the same bearer token
        // as WA_AUTH_HEADER. A later fetchTemplates on the screen lists it from there.
        HttpURLConnection post = (HttpURLConnection) new URL(STANDIN + "/wa/api/v1/templates").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Authorization", "Bearer school-token");
        try (OutputStream out = post.getOutputStream()) {
            out.write(template.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the calling test before the screens are used.
        assertEquals(200, post.getResponseCode());
    }

    /** Logs in as the administrator and opens a screen from the messaging menu. */
    HtmlPage openScreen(String menuId) throws Exception {
        // Logs in again on each call. The same browser keeps the session cookie, so later
        // clickLink calls on returned pages stay logged in.
        HtmlPage home = LoginScreenTest.login(browser, "admin", "admin");
        return clickLink(home, "menuForm:" + menuId);
    }

    /** Follows an h:commandLink the way its script does: posts its form with the link's id. */
    static <P extends Page> P clickLink(HtmlPage page, String linkId) throws Exception {
        // With scripts off, a commandLink's onclick cannot submit. The enclosing form's request is
        // therefore built without a submit element (null), and the link id is added as a
        // name=value pair, the parameter the link's script would add. The id follows JSF rules, so
        // links in table rows look like table:row:edit.
        HtmlAnchor link = (HtmlAnchor) page.getElementById(linkId);
        assertNotNull("link " + linkId + " in " + page.asNormalizedText(), link);
        // A link outside any form has no enclosing form and fails here with a null pointer.
        org.htmlunit.WebRequest request = link.getEnclosingForm().getWebRequest(null);
        List<org.htmlunit.util.NameValuePair> params = new ArrayList<>(request.getRequestParameters());
        params.add(new org.htmlunit.util.NameValuePair(linkId, linkId));
        request.setRequestParameters(params);
        return page.getWebClient().getPage(request);
    }

    /**
     * Text areas take setText and every other element is cast to HtmlInput, so an id naming
     * neither kind fails with a cast error.
     */
    static void set(HtmlPage page, String id, String value) {
        HtmlElement e = (HtmlElement) page.getElementById(id);
        assertNotNull(id + " in " + page.asNormalizedText(), e);
        if (e instanceof HtmlTextArea) {
            ((HtmlTextArea) e).setText(value);
        } else {
            ((HtmlInput) e).setValue(value);
        }
    }

    static void choose(HtmlPage page, String id, String optionText) {
        HtmlSelect select = (HtmlSelect) page.getElementById(id);
        assertNotNull(id + " in " + page.asNormalizedText(), select);
        // The option is found by its exact visible text, and HtmlUnit throws when no option has
        // that text.
        select.setSelectedAttribute(select.getOptionByText(optionText), true);
    }

    static <P extends Page> P press(HtmlPage page, String id) throws Exception {
        HtmlElement button = (HtmlElement) page.getElementById(id);
        assertNotNull(id + " in " + page.asNormalizedText(), button);
        // The page returned by click is the server's answer to the form post, so callers go on
        // with it and not with the old page.
        return button.click();
    }

    /** The row index of the table whose text holds the given text, or -1. */
    static int rowOf(HtmlPage page, String tableId, String text) {
        // Gives -1 both for a missing table and for text found in no row.
        org.htmlunit.html.HtmlTable table = (org.htmlunit.html.HtmlTable) page.getElementById(tableId);
        if (table == null) {
            return -1;
        }
        int row = -1;
        for (org.htmlunit.html.HtmlTableRow tr : table.getRows()) {
            // Only rows whose first cell is a td are counted, so header rows are skipped and the
            // index matches the JSF row index in ids such as smsMessages:1:edit. For example, with
            // a header row and then data rows A and B, text in B gives 1.
            if (tr.getCells().isEmpty() || !(tr.getCell(0) instanceof org.htmlunit.html.HtmlTableDataCell)) {
                continue;
            }
            row++;
            if (tr.asNormalizedText().contains(text)) {
                return row;
            }
        }
        return -1;
    }

    // ---- compose and send ----

    @Test
    public void anSmsComposedForAClassReachesTheGatewayAndIsLogged() throws Exception {
        String u = unique();
        String mobile = uniqueMobile();
        try (Connection c = db()) {
            makeStudent(c, makeClass(c, "SmsClass" + u), "Sms" + u, mobile, "sms" + u + "@example.org");
        }
        HtmlPage page = openScreen("messageSend");
        choose(page, "messageSendForm:messageSendingType", "SMS");
        choose(page, "messageSendForm:messageType", "General");
        choose(page, "messageSendForm:teacherSender", "Students");
        // The choose post renders the fields for SMS, General and Students, so the message and
        // class are filled in on the page it returns.
        page = press(page, "messageSendForm:choose");
        set(page, "messageSendForm:message", "Picnic-" + u);
        choose(page, "messageSendForm:grade", "SmsClass" + u);
        page = press(page, "messageSendForm:sendClass");
        assertTrue(page.asNormalizedText(), page.asNormalizedText().contains("Message Sent Successfully"));

        // Exactly one message reached the gateway for this unique number. Its username and sender
        // are the smsUserName and smsSenderId written in pointSettingsAtTheStandIns.
        List<JSONObject> sms = awaitReceived("/sms/messages", "to", mobile);
        assertEquals(sms.toString(), 1, sms.size());
        assertTrue(sms.toString(), sms.get(0).getString("message").contains("Picnic-" + u));
        assertEquals("school", sms.get(0).getString("username"));
        assertEquals("SCHOOL", sms.get(0).getString("sender"));

        // The menu link is followed from the page the send returned. The log table must list the
        // number and the message text.
        HtmlPage log = clickLink(page, "menuForm:messageLog");
        int row = rowOf(log, "messageLogForm:messageLogs", mobile);
        assertTrue(log.asNormalizedText(), row >= 0);
        assertTrue(log.getElementById("messageLogForm:messageLogs").asNormalizedText().contains("Picnic-" + u));
    }

    @Test
    public void feeDuesSentFromTheSendScreenCarryTheDefaultersAmounts() throws Exception {
        String u = unique();
        String mobile = uniqueMobile();
        try (Connection c = db()) {
            int[] gradeSection = makeClass(c, "DueClass" + u);
            makeStudent(c, gradeSection, "Due" + u, mobile, "due" + u + "@example.org");
            // The group is stored with the type ANUAL while the screen offers "Annual". The one
            // fee of 450 is set for this class's grade only.
            int group = FeeScreensTest.newFeeGroup("Dues" + u, "ANUAL");
            FeeScreensTest.newFeeAmount(FeeScreensTest.newFee("Lab" + u), group, gradeSection[0], 450);
        }
        HtmlPage page = openScreen("messageSend");
        choose(page, "messageSendForm:messageSendingType", "SMS");
        choose(page, "messageSendForm:messageType", "Fee dues");
        page = press(page, "messageSendForm:choose");
        choose(page, "messageSendForm:feeGroupType", "Annual");
        // The groups post loads the annual groups, so the group, class and section lists are
        // chosen on the page it returns.
        page = press(page, "messageSendForm:groups");
        choose(page, "messageSendForm:feeGroup", "Dues" + u);
        choose(page, "messageSendForm:feeGrade", "DueClass" + u);
        choose(page, "messageSendForm:feeSection", "SDueClass" + u);
        page = press(page, "messageSendForm:findFeeDue");
        ((HtmlInput) page.getElementById("messageSendForm:selectAll")).setChecked(true);
        // The select-all checkbox takes effect only when this button posts it, which marks every
        // listed defaulter for the send.
        page = press(page, "messageSendForm:selectAllStudents");
        set(page, "messageSendForm:message", "${student} owes ${feeDue} of ${feeTotal} (paid ${feePaid}) for ${feeGroup}");
        page = press(page, "messageSendForm:sendFeeDues");
        assertTrue(page.asNormalizedText(), page.asNormalizedText().contains("Message Sent Successfully"));

        String sms = awaitReceived("/sms/messages", "to", mobile).get(0).getString("message");
        // With 450 due and nothing paid, the text must hold 450, "(paid 0)" and the group name,
        // and no "$" may remain, so every placeholder was replaced.
        assertTrue(sms, sms.contains("450") && sms.contains("(paid 0)") && sms.contains("Dues" + u) && !sms.contains("$"));
    }

    @Test
    public void anEmailComposedForOneStudentReachesTheMailServer() throws Exception {
        String u = unique();
        String email = "mail" + u + "@example.org";
        int student;
        try (Connection c = db()) {
            student = makeStudent(c, makeClass(c, "MailClass" + u), "Mail" + u, uniqueMobile(), email);
        }
        HtmlPage page = openScreen("messageSend");
        choose(page, "messageSendForm:messageSendingType", "E-mail");
        choose(page, "messageSendForm:messageType", "Holidays");
        page = press(page, "messageSendForm:choose");
        set(page, "messageSendForm:message", "School closed " + u);
        set(page, "messageSendForm:student", String.valueOf(student));
        page = press(page, "messageSendForm:sendStudent");
        assertTrue(page.asNormalizedText(), page.asNormalizedText().contains("Message Sent Successfully"));

        List<JSONObject> mails = awaitReceived("/mail/messages", "to", email);
        assertEquals(mails.toString(), 1, mails.size());
        assertTrue(mails.toString(), mails.get(0).getString("body").contains("School closed " + u));
        // The subject carries the message type in capitals, HOLIDAYS for the "Holidays" option.
        assertTrue(mails.toString(), mails.get(0).getString("subject").contains("HOLIDAYS"));
    }

    @Test
    public void anSmsToOneStudentAndABirthdayWishGoOut() throws Exception {
        String u = unique();
        String mobile = uniqueMobile();
        int student;
        try (Connection c = db()) {
            // No e-mail is given, since only SMS sends are checked here.
            student = makeStudent(c, makeClass(c, "OneClass" + u), "One" + u, mobile, null);
        }
        HtmlPage page = openScreen("messageSend");
        set(page, "studentSmsForm:student", String.valueOf(student));
        set(page, "studentSmsForm:message", "Bring-your-book-" + u);
        page = press(page, "studentSmsForm:send");
        assertTrue(page.asNormalizedText(), page.asNormalizedText().contains("Message Sent Successfully"));
        // The unique text shows that exactly one SMS went out for this send.
        assertEquals(1, awaitReceived("/sms/messages", "message", "Bring-your-book-" + u).size());

        set(page, "birthdaySmsForm:student", String.valueOf(student));
        set(page, "birthdaySmsForm:messageb", "Happy birthday ${student} " + u);
        page = press(page, "birthdaySmsForm:send");
        // ${student} becomes the first name alone: "Happy birthday ${student} " + u comes out as
        // "Happy birthday One" + u + " " + u, without the last name Rao.
        List<JSONObject> wish = awaitReceived("/sms/messages", "message", "birthday One" + u + " " + u);
        assertEquals(wish.toString(), 1, wish.size());
        assertEquals(mobile, wish.get(0).getString("to"));
    }

    @Test
    public void anSmsToAContactAndToATeacherGoOutAndAreLogged() throws Exception {
        String u = unique();
        String contactMobile = uniqueMobile();
        String teacherMobile = uniqueMobile();
        int contact;
        int teacher;
        try (Connection c = db()) {
            contact = makeContact(c, "Vendor" + u, contactMobile);
            teacher = nextId(c, "teacher_id");
            // The teacher is inserted directly, with a mobile number and the not-deleted flag 0.
            exec(c, "INSERT INTO teachers (TEACHER_ID, FIRSTNAME, MOBILENO, DELETED) VALUES (?, ?, ?, 0)", teacher, "Tara" + u, teacherMobile);
        }
        HtmlPage page = openScreen("messageSend");
        set(page, "contactSmsForm:contact", String.valueOf(contact));
        set(page, "contactSmsForm:message", "Deliver-chairs-" + u);
        page = press(page, "contactSmsForm:send");
        assertTrue(page.asNormalizedText(), page.asNormalizedText().contains("Message Sent Successfully"));

        // The teacher send starts from the page the contact send returned, whose messageSendForm
        // is still present.
        choose(page, "messageSendForm:messageSendingType", "SMS");
        choose(page, "messageSendForm:messageType", "General");
        choose(page, "messageSendForm:teacherSender", "A teacher");
        page = press(page, "messageSendForm:choose");
        set(page, "messageSendForm:teacher", String.valueOf(teacher));
        set(page, "messageSendForm:teacherMessage", "Staff-meeting-" + u);
        page = press(page, "messageSendForm:sendTeacher");
        assertTrue(page.asNormalizedText(), page.asNormalizedText().contains("Message Sent Successfully"));

        // get(0) fails with an index error if nothing reached the gateway within the wait.
        assertEquals("Deliver-chairs-" + u, awaitReceived("/sms/messages", "to", contactMobile).get(0).getString("message"));
        assertEquals("Staff-meeting-" + u, awaitReceived("/sms/messages", "to", teacherMobile).get(0).getString("message"));
        try (Connection c = db()) {
            // Both sends must be logged: the teacher's row is found by its teacher id and the
            // contact's by its cell number.
            assertEquals("Staff-meeting-" + u, queryString(c, "SELECT MESSAGE FROM message_log WHERE TEACHER_TEACHER_ID = ?", teacher));
            assertEquals("Deliver-chairs-" + u, queryString(c, "SELECT MESSAGE FROM message_log WHERE CELLNUMBER = ?", contactMobile));
        }
    }

    @Test
    public void anActivitysStudentsAndStaffGetItsSmsAndAClassItsOnlineClassInvitation() throws Exception {
        String u = unique();
        String studentMobile = uniqueMobile();
        String teacherMobile = uniqueMobile();
        String email = "online" + u + "@example.org";
        int activityManager;
        int[] gradeSection;
        try (Connection c = db()) {
            gradeSection = makeClass(c, "ActClass" + u);
            int student = makeStudent(c, gradeSection, "Act" + u, studentMobile, email);
            int teacher = nextId(c, "teacher_id");
            exec(c, "INSERT INTO teachers (TEACHER_ID, FIRSTNAME, MOBILENO, DELETED) VALUES (?, ?, ?, 0)", teacher, "Coach" + u, teacherMobile);
            // The activity holds the student, and the join row below adds the teacher, so the
            // student send and the staff send each reach one number.
            activityManager = makeActivity(c, student);
            exec(c, "INSERT INTO activity_manager_teachers (ActivityManager_ID, teachers_TEACHER_ID) VALUES (?, ?)", activityManager, teacher);
            int subject = nextId(c, "subject_id");
            exec(c, "INSERT INTO subject (ID, SUBJECTNAME, SUBJECT_NAME) VALUES (?, ?, ?)", subject, "Science" + u, "Science" + u);
            int conference = nextId(c, "create_conference_id");
            // An online class for this grade, section and subject, with topic "Magnets" + u and
            // unique id "room" + u. The school id is read from the school table's first returned
            // row.
            exec(c, "INSERT INTO create_conference (ID, CONFERENCEDATE, TOPIC, UNIQUEID, GRADE_ID, SECTION_section_id, SUBJECT_ID,"
                    + " TEACHER_TEACHER_ID, PROFILE_ID, SCHOOL_ID) VALUES (?, '2025-03-03 10:30:00', ?, ?, ?, ?, ?, ?, ?, ?)", conference,
                    "Magnets" + u, "room" + u, gradeSection[0], gradeSection[1], subject, teacher, currentProfile(c),
                    queryString(c, "SELECT ID FROM school"));
        }
        HtmlPage page = openScreen("messageSend");
        set(page, "activitySmsForm:activityManager", String.valueOf(activityManager));
        set(page, "activitySmsForm:message", "Sports-day-" + u);
        page = press(page, "activitySmsForm:sendStudents");
        set(page, "activitySmsForm:activityManager", String.valueOf(activityManager));
        set(page, "activitySmsForm:message", "Sports-day-" + u);
        page = press(page, "activitySmsForm:sendStaff");
        assertEquals("Sports-day-" + u, awaitReceived("/sms/messages", "to", studentMobile).get(0).getString("message"));
        assertEquals("Sports-day-" + u, awaitReceived("/sms/messages", "to", teacherMobile).get(0).getString("message"));

        // The invitation goes to the e-mail of each student in the chosen class and section. Only
        // this test's student has the unique address.
        choose(page, "meetingInviteForm:grade", "ActClass" + u);
        set(page, "meetingInviteForm:section", String.valueOf(gradeSection[1]));
        page = press(page, "meetingInviteForm:send");
        assertTrue(page.asNormalizedText(), page.asNormalizedText().contains("Message Sent Successfully"));
        List<JSONObject> mails = awaitReceived("/mail/messages", "to", email);
        assertEquals(mails.toString(), 1, mails.size());
        assertTrue(mails.toString(), mails.get(0).getString("subject").contains("Online Class Scheduled for ActClass" + u));
        assertTrue(mails.toString(), mails.get(0).getString("body").contains("Magnets" + u));
        // The meeting link is built from the conference's UNIQUEID after the meet.jit.si address.
        assertTrue(mails.toString(), mails.get(0).getString("body").contains("https://meet.jit.si/room" + u));
    }

    @Test
    public void theAbsentStudentsOfAClassGetTheAbsenceSms() throws Exception {
        String u = unique();
        String absentMobile = uniqueMobile();
        String presentMobile = uniqueMobile();
        int[] gradeSection;
        try (Connection c = db()) {
            gradeSection = makeClass(c, "AbsClass" + u);
            int absent = makeStudent(c, gradeSection, "Away" + u, absentMobile, null);
            int present = makeStudent(c, gradeSection, "Here" + u, presentMobile, null);
            // Each pair is {student id, flag}, and the flag goes into PRESENT, MORNING and
            // AFTERNOON alike: 0 for the absent student, 1 for the present one.
            for (int[] att : new int[][] { { absent, 0 }, { present, 1 } }) {
                exec(c, "INSERT INTO student_daily_attendance (ID, ATTENDANCEDATE, PRESENT, MORNING, AFTERNOON, STUDENT_student_id,"
                        + " GRADE_ID, SECTION_section_id, PROFILE_ID) VALUES (?, '2025-03-03', ?, ?, ?, ?, ?, ?, ?)",
                        nextId(c, "student_daily_attendance_id"), att[1], att[1], att[1], att[0], gradeSection[0], gradeSection[1],
                        currentProfile(c));
            }
        }
        HtmlPage page = openScreen("messageSend");
        choose(page, "absentSmsForm:grade", "AbsClass" + u);
        set(page, "absentSmsForm:section", String.valueOf(gradeSection[1]));
        set(page, "absentSmsForm:date", "03/03/2025");
        page = press(page, "absentSmsForm:send");
        assertTrue(page.asNormalizedText(), page.asNormalizedText().contains("Message Sent Successfully"));
        List<JSONObject> sms = awaitReceived("/sms/messages", "to", absentMobile);
        assertEquals(sms.toString(), 1, sms.size());
        String text = sms.get(0).getString("message");
        // The text names the ward by first and last name, so the absent student reads "Away" + u +
        // " Rao".
        assertTrue(text, text.startsWith("Dear Parent, your ward Away" + u + " Rao is absent today"));
        try (Connection c = db()) {
            // The logged message equals the sent text exactly.
            assertEquals(text, queryString(c, "SELECT MESSAGE FROM message_log WHERE CELLNUMBER = ?", absentMobile));
        }
        // The whole received list is checked, not a waited-for match, so the present student's
        // number must be missing from everything the gateway got.
        assertFalse(received("/sms/messages").toString().contains(presentMobile));
    }

    @Test
    public void smsToAContactAndToAnActivitysStudentsAreListedInSentMessages() throws Exception {
        String u = unique();
        String contactMobile = uniqueMobile();
        String studentMobile = uniqueMobile();
        int contact;
        int activityManager;
        try (Connection c = db()) {
            contact = makeContact(c, "Shop" + u, contactMobile);
            activityManager = makeActivity(c, makeStudent(c, makeClass(c, "LogClass" + u), "Log" + u, studentMobile, null));
        }
        HtmlPage page = openScreen("messageSend");
        set(page, "contactSmsForm:contact", String.valueOf(contact));
        set(page, "contactSmsForm:message", "Chairs-" + u);
        page = press(page, "contactSmsForm:send");
        set(page, "activitySmsForm:activityManager", String.valueOf(activityManager));
        set(page, "activitySmsForm:message", "Match-" + u);
        page = press(page, "activitySmsForm:sendStudents");

        HtmlPage log = clickLink(page, "menuForm:messageLog");
        HtmlElement sms = (HtmlElement) log.getElementById("messageLogForm:messageLogs");
        // Both the contact send and the activity send must appear in the same log table with their
        // numbers and texts.
        assertTrue(log.asNormalizedText(), sms.asNormalizedText().contains(contactMobile) && sms.asNormalizedText().contains("Chairs-" + u));
        assertTrue(log.asNormalizedText(), sms.asNormalizedText().contains(studentMobile) && sms.asNormalizedText().contains("Match-" + u));
    }

    @Test
    public void theGatewaysSmsBalanceIsShownOnTheSendScreen() throws Exception {
        HtmlPage page = openScreen("messageSend");
        page = press(page, "smsBalanceForm:check");
        String balance = page.getElementById("smsBalanceForm:balance").asNormalizedText();
        // The balance returned by the local gateway must be shown as digits only.
        assertTrue(page.asNormalizedText(), balance.matches("\\d+"));
    }

    @Test
    public void aFeePaymentSmsReachesTheGatewayAsWritten() throws Exception {
        String u = unique();
        String mobile = uniqueMobile();
        // The fee payment itself is made through FeeScreensTest with this mobile number as the
        // payer's, and its SMS is read back here.
        FeeScreensTest.paidWithAnSms(browser, "Fp" + u, "Books " + u, mobile);
        String sms = awaitReceived("/sms/messages", "to", mobile).get(0).getString("message");
        // The amount is 120, the value paidWithAnSms pays, followed by the fee name it was given.
        assertTrue(sms, sms.startsWith("Dear Parent, we received Rs. 120") && sms.contains("towards Books " + u + ". Thank you."));
    }

    // ---- templates ----

    @Test
    public void smsTemplatesAreAddedEditedAndImportedFromCsv() throws Exception {
        String u = unique();
        HtmlPage page = openScreen("messages");
        set(page, "messagesForm:templateName", "Fees" + u);
        set(page, "messagesForm:templateId", "T" + u);
        choose(page, "messagesForm:messageType", "Fee dues");
        set(page, "messagesForm:message", "Dear parent, fees due " + u);
        page = press(page, "messagesForm:create");
        // The new template must be listed, and its type shows as FEEDUES, the stored form of "Fee
        // dues".
        int row = rowOf(page, "messagesForm:smsMessages", "Fees" + u);
        assertTrue(page.asNormalizedText(), row >= 0);
        assertTrue(page.getElementById("messagesForm:smsMessages").asNormalizedText().contains("FEEDUES"));

        // The row's edit link loads the template back into the form, which the template name field
        // then shows.
        page = clickLink(page, "messagesForm:smsMessages:" + row + ":edit");
        assertEquals("Fees" + u, ((HtmlInput) page.getElementById("messagesForm:templateName")).getValue());
        set(page, "messagesForm:message", "Dear parent, fees are due " + u);
        // After update the list shows the changed text.
        page = press(page, "messagesForm:update");
        assertTrue(page.getElementById("messagesForm:smsMessages").asNormalizedText().contains("fees are due " + u));

        // A header line and two templates, each with a unique name and id, so the first import
        // adds exactly 2.
        File csv = File.createTempFile("templates", ".csv");
        Files.write(csv.toPath(), ("TEMPLATENAME,TEMPLATEID,TEMPLATEMESSAGE,HEADER\n"
                + "Absent" + u + ",A" + u + ",Your ward is absent {#var#} " + u + ",SCHOOL\n"
                + "Exam" + u + ",E" + u + ",Exams begin {#var#} " + u + ",SCHOOL\n").getBytes(StandardCharsets.UTF_8));
        ((HtmlFileInput) page.getElementById("messagesImportForm:file")).setFiles(csv);
        // The upload post stores the file, and the separate parse post then reads it and shows the
        // counts.
        page = press(page, "messagesImportForm:upload");
        page = press(page, "messagesParseForm:parse");
        assertEquals(page.asNormalizedText(), "2", page.getElementById("messagesParseForm:totalImport").asNormalizedText());
        // the lists were read when the screen's bean was made: shown again, they hold the import
        page = clickLink(page, "menuForm:messages");
        assertTrue(page.getElementById("messagesForm:smsMessages").asNormalizedText().contains("Exams begin {#var#} " + u));
        // the same file again: both already there
        page = press(page, "messagesParseForm:parse");
        assertEquals("0", page.getElementById("messagesParseForm:totalImport").asNormalizedText());
        assertEquals("2", page.getElementById("messagesParseForm:totalDuplicate").asNormalizedText());
        // The temporary file is removed once the program holds its own copy.
        csv.delete();
        // the program keeps the upload in its images folder (here the web application's sources)
        try (Connection c = db()) {
            // The stored copy's name ends with the school's id, read from the database.
            new File("002_sysabex/src/main/webapp/images/importMTNL-s" + queryString(c, "SELECT ID FROM school") + ".csv").delete();
        }
    }

    // ---- feedback ----

    @Test
    public void feedbackIsSubmittedRepliedToAndListed() throws Exception {
        String u = unique();
        HtmlPage page = openScreen("feedBack");
        set(page, "feedBackForm:subject", "Bus" + u);
        set(page, "feedBackForm:feedBackText", "The bus was late & crowded " + u);
        // The new feedback must be listed. The typed "&" shows as "and" in the list.
        page = press(page, "feedBackForm:create");
        int row = rowOf(page, "feedBackForm:feedBackList", "Bus" + u);
        assertTrue(page.asNormalizedText(), row >= 0);
        assertTrue(page.getElementById("feedBackForm:feedBackList").asNormalizedText().contains("late and crowded " + u));

        page = clickLink(page, "feedBackForm:feedBackList:" + row + ":edit");
        set(page, "feedBackForm:areply", "A second bus from Monday " + u);
        // The reply is stored by update, and the refresh post then reloads the list so the reply
        // shows in it.
        page = press(page, "feedBackForm:update");
        page = press(page, "feedBackForm:refresh");
        assertTrue(page.getElementById("feedBackForm:feedBackList").asNormalizedText().contains("A second bus from Monday " + u));
    }

    // ---- WhatsApp ----

    @Test
    public void aWhatsAppTemplateIsFetchedSentAndItsStatusFetchedAndVerified() throws Exception {
        String u = unique();
        String mobile = uniqueMobile();
        int student;
        int[] gradeSection;
        try (Connection c = db()) {
            gradeSection = makeClass(c, "WaClass" + u);
            student = makeStudent(c, gradeSection, "Wa" + u, mobile, null);
        }
        // the WhatsApp gateway of this year's configuration is the stand-in (Configuration screen)
        HtmlPage config0 = openScreen("kvConfig");
        // For each key, an existing row of this profile is updated by its id and a missing one is
        // created with an empty id field, so a repeated run leaves one row per key.
        for (String[] kv : WA_CONFIG) {
            String id;
            try (Connection c = db()) {
                id = queryString(c, "SELECT ID FROM kvconfig WHERE NAME = 'WHATSAPP_CONFIG' AND KV_KEY = ? AND PROFILE_ID = ?", kv[0],
                        currentProfile(c));
            }
            // The screen is reopened from the page the previous save returned, so each key starts
            // from an empty form.
            HtmlPage kvPage = clickLink(config0, "menuForm:kvConfig");
            set(kvPage, "kvConfigForm:id", id == null ? "" : id);
            choose(kvPage, "kvConfigForm:name", "WHATSAPP_CONFIG");
            set(kvPage, "kvConfigForm:key", kv[0]);
            set(kvPage, "kvConfigForm:value", kv[1]);
            config0 = press(kvPage, id == null ? "kvConfigForm:create" : "kvConfigForm:update");
        }
        try (Connection c = db()) {
            // One stored value is checked to confirm the screen wrote the rows for the current
            // profile.
            assertEquals(STANDIN + "/wa/api/v1/sendTemplateMessages", queryString(c, "SELECT KV_VALUE FROM kvconfig WHERE"
                    + " NAME = 'WHATSAPP_CONFIG' AND KV_KEY = 'WA_MESSAGE_SEND_URL' AND PROFILE_ID = ?", currentProfile(c)));
        }
        // The template is created at the local server with the variables {{schoolname}} and
        // {{date}}.
        approvedTemplate(new JSONObject().put("elementName", "exam_" + u).put("category", "UTILITY")
                .put("bodyOriginal", "Dear parent, exams of {{schoolname}} begin on {{date}}"));

        HtmlPage page = openScreen("whatsupMessage");
        page = press(page, "whatsupForm:fetchTemplates");
        int row = rowOf(page, "whatsupForm:templates", "exam_" + u);
        assertTrue(page.asNormalizedText(), row >= 0);
        // The choose link of the found row makes it the chosen template, and its name then shows
        // on the page.
        page = clickLink(page, "whatsupForm:templates:" + row + ":choose");
        assertEquals("exam_" + u, page.getElementById("whatsupForm:chosenTemplate").asNormalizedText());

        ((org.htmlunit.html.HtmlCheckBoxInput) page.getElementById("whatsupForm:mannualValue")).setChecked(true);
        page = press(page, "whatsupForm:fetchVariables");
        int dateRow = rowOf(page, "whatsupForm:variables", "date");
        assertTrue(page.asNormalizedText(), dateRow >= 0);
        ((org.htmlunit.html.HtmlCheckBoxInput) page.getElementById("whatsupForm:variables:" + dateRow + ":isMannual")).setChecked(true);
        set(page, "whatsupForm:variables:" + dateRow + ":value", "1 March " + u);

        set(page, "whatsupForm:student", String.valueOf(student));
        // Load lists the given student, and the add link of row 0 copies that student into the
        // send list, which must then hold the mobile number.
        page = press(page, "whatsupForm:load");
        page = clickLink(page, "whatsupForm:students:0:add");
        assertTrue(page.getElementById("whatsupForm:sendList").asNormalizedText().contains(mobile));
        page = press(page, "whatsupForm:send");
        assertTrue(page.asNormalizedText(), page.asNormalizedText().contains("1 messages sent"));

        // The local server keys messages by country code plus mobile number: 91 from
        // WA_COUNTRY_CODE, then the ten digits.
        HttpURLConnection get = (HttpURLConnection) new URL(STANDIN + "/wa/api/v1/getMessages/91" + mobile).openConnection();
        get.setRequestProperty("Authorization", "Bearer school-token");
        JSONObject messages;
        try (Scanner sc = new Scanner(get.getInputStream(), "UTF-8")) {
            messages = new JSONObject(sc.useDelimiter("\\A").next());
        }
        JSONArray items = messages.getJSONObject("messages").getJSONArray("items");
        assertEquals(1, items.length());
        // The one message holds the manual date in place of {{date}}.
        assertTrue(items.toString(), items.getJSONObject(0).getString("text").contains("begin on 1 March " + u));

        // the status of the student's messages is fetched (in the background) and stored
        set(page, "whatsupForm:student", String.valueOf(student));
        // The status request runs in the background, so the stored row is polled up to 40 times at
        // 250 ms, about 10 s. Its WAID holds the mobile number without the country code.
        page = press(page, "whatsupForm:messageStatus");
        assertTrue(page.asNormalizedText(), page.asNormalizedText().contains("Messages Status Requested"));
        String stored = null;
        try (Connection c = db()) {
            for (int i = 0; i < 40 && stored == null; i++) {
                Thread.sleep(250);
                stored = queryString(c, "SELECT MSGSTATUS FROM wa_message_delivary_status WHERE WAID = ?", mobile);
            }
        }
        assertEquals("SENT", stored);

        page = clickLink(page, "menuForm:waDelieveryStatus");
        choose(page, "waStatusForm:grade", "WaClass" + u);
        set(page, "waStatusForm:section", String.valueOf(gradeSection[1]));
        set(page, "waStatusForm:student", String.valueOf(student));
        // The delivery status screen must list the SENT status for this student, and verify then
        // marks the number as verified.
        page = press(page, "waStatusForm:load");
        assertTrue(page.asNormalizedText(), page.getElementById("waStatusForm:statusList").asNormalizedText().contains("SENT"));
        page = press(page, "waStatusForm:verify");
        assertTrue(page.asNormalizedText(), page.asNormalizedText().contains("Student WhatsApp Number Verified"));
    }

    @Test
    public void aClassIsChosenAfterAWhatsAppSendAndTheDeliveryStatusShowsTheDate() throws Exception {
        String u = unique();
        String mobile = uniqueMobile();
        String nextMobile = uniqueMobile();
        int student;
        int[] gradeSection;
        try (Connection c = db()) {
            gradeSection = makeClass(c, "WaFirst" + u);
            student = makeStudent(c, gradeSection, "WaFirst" + u, mobile, null);
            makeStudent(c, makeClass(c, "WaNext" + u), "WaNext" + u, nextMobile, null);
            // this year's WhatsApp gateway is the stand-in (the rows the Configuration screen makes)
            for (String[] kv : WA_CONFIG) {
                // Each key's row for this profile is deleted before being inserted, so a repeated
                // run keeps one row per key. The same rows are written as the Configuration screen
                // makes in the other WhatsApp test.
                exec(c, "DELETE FROM kvconfig WHERE NAME = 'WHATSAPP_CONFIG' AND KV_KEY = ? AND PROFILE_ID = ?", kv[0], currentProfile(c));
                exec(c, "INSERT INTO kvconfig (ID, NAME, KV_KEY, KV_VALUE, PREVID, PROFILE_ID) VALUES (?, 'WHATSAPP_CONFIG', ?, ?, 0, ?)",
                        nextId(c, "kvconfig_id"), kv[0], kv[1], currentProfile(c));
            }
        }
        approvedTemplate(new JSONObject().put("elementName", "note_" + u).put("bodyOriginal", "Dear parent, {{schoolname}} writes"));

        HtmlPage page = openScreen("whatsupMessage");
        page = press(page, "whatsupForm:fetchTemplates");
        // If the template were missing, rowOf would give -1, and the link id ending in
        // ":-1:choose" would fail clickLink's check.
        page = clickLink(page, "whatsupForm:templates:" + rowOf(page, "whatsupForm:templates", "note_" + u) + ":choose");
        set(page, "whatsupForm:student", String.valueOf(student));
        page = press(page, "whatsupForm:load");
        page = clickLink(page, "whatsupForm:students:0:add");
        page = press(page, "whatsupForm:send");
        assertTrue(page.asNormalizedText(), page.asNormalizedText().contains("1 messages sent"));
        // the next class of the same session
        set(page, "whatsupForm:student", "");
        choose(page, "whatsupForm:grade", "WaNext" + u);
        page = press(page, "whatsupForm:load");
        assertTrue(page.asNormalizedText(), page.getElementById("whatsupForm:students").asNormalizedText().contains(nextMobile));

        set(page, "whatsupForm:student", String.valueOf(student));
        page = press(page, "whatsupForm:messageStatus");
        try (Connection c = db()) {
            // The loop only waits, for up to about 10 s, until a status row exists, so the screen
            // below has a date to show.
            for (int i = 0; i < 40 && queryString(c, "SELECT MSGSTATUS FROM wa_message_delivary_status WHERE WAID = ?", mobile) == null; i++) {
                Thread.sleep(250);
            }
        }
        page = clickLink(page, "menuForm:waDelieveryStatus");
        choose(page, "waStatusForm:grade", "WaFirst" + u);
        set(page, "waStatusForm:section", String.valueOf(gradeSection[1]));
        set(page, "waStatusForm:student", String.valueOf(student));
        page = press(page, "waStatusForm:load");
        int row = rowOf(page, "waStatusForm:statusList", mobile);
        assertTrue(page.asNormalizedText(), row >= 0);
        // Reads the first cell of the found row in the table's first body, the date column.
        String date = ((org.htmlunit.html.HtmlTable) page.getElementById("waStatusForm:statusList")).getBodies().get(0).getRows().get(row)
                .getCell(0).asNormalizedText();
        // The date must have the two-digit/two-digit/four-digit form, such as 03/03/2025.
        assertTrue(page.asNormalizedText(), date.matches("\\d\\d/\\d\\d/\\d{4}"));
    }
}
