/*
 * Checks that buttons on the school profile screen send requests to outside servers, and what
 * those servers record. StandInServers starts the servers once for the class. Each test logs in as
 * admin in a fresh browser with JavaScript off and presses one button. It then reads the request
 * log at "/vendor/log" through MessagingScreensTest, comparing it with school rows read over JDBC
 * where needed. Tests that search the log first note its length and only look at entries added
 * after that point. The news test first posts an item to "/vendor/items", so the program's fetch
 * has a known item to store.
 */
package com.sysabex.sisadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.util.List;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlPage;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.servers.StandInServers;

/**
 * The jobs of the school profile screen that go to the vendor's server and the other outside
 * services, run against the stand-ins of stubs/servers: the program reaches the fixed outside
 * names through the proxy setting its JVM is given (pom.xml, program.proxyArgs).
 */
public class OutsideServersTest {

    /**
     * A new browser for each test, made in openBrowser and closed in closeBrowser.
     */
    private WebClient browser;

    @BeforeClass
    public static void outsideServers() throws Exception {
        // Runs once before any test of the class, so every button press below finds the servers
        // already listening.
        StandInServers.start();
    }

    @Before
    public void openBrowser() {
        browser = new WebClient();
        browser.getOptions().setJavaScriptEnabled(false);
        // A failing HTTP status throws at once, so a server error ends the test at the press
        // rather than in a later assertion.
        browser.getOptions().setThrowExceptionOnFailingStatusCode(true);
    }

    @After
    public void closeBrowser() {
        browser.close();
    }

    HtmlPage schoolProfileScreen() throws Exception {
        // Logs in as admin and follows the menu link each time, so every test starts from a
        // freshly loaded profile screen.
        return MessagingScreensTest.clickLink(LoginScreenTest.login(browser, "admin", "admin"), "menuForm:schoolProfile");
    }

    @Test
    public void feedbackGoesToTheVendorAfterTheConnectivityCheck() throws Exception {
        // The unique suffix in the feedback text lets the log search match this test's request and
        // no other.
        String u = MessagingScreensTest.unique();
        HtmlPage page = schoolProfileScreen();
        MessagingScreensTest.set(page, "supportForm:feedback", "Please add a bus timetable " + u);
        page = MessagingScreensTest.press(page, "supportForm:sendReviews");
        assertTrue(page.asNormalizedText(), page.getElementById("supportForm:sentStatus").asNormalizedText()
                .contains("Thank you for providing feedback"));
        // Collects the vendor log entries whose params contain this test's text; exactly one must
        // match, and its path must end in /cfeedback.aspx.
        List<JSONObject> sent = MessagingScreensTest.awaitReceived("/vendor/log", "params", "bus timetable " + u);
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).getString("path").endsWith("/cfeedback.aspx"));
    }

    @Test
    public void theLicenceRegistrationIsRefusedAndNoKeyIsStored() throws Exception {
        // The key read before the press; after the refused registration it must be unchanged.
        String before;
        try (Connection c = StudentScreensTest.db()) {
            before = StudentScreensTest.queryString(c, "SELECT LICENSEKEY FROM school");
        }
        // Log length before the press; the search below starts at this index, so registration
        // requests from earlier tests are not counted.
        int logged = MessagingScreensTest.received("/vendor/log").length();
        HtmlPage page = schoolProfileScreen();
        page = MessagingScreensTest.press(page, "schoolForm:updateSchoolDetails");
        assertTrue(page.asNormalizedText(), page.asNormalizedText().contains("License Key Missing"));

        org.json.JSONArray log = MessagingScreensTest.received("/vendor/log");
        JSONObject request = null;
        // If several new entries are registration requests, the last one found is checked.
        for (int i = logged; i < log.length(); i++) {
            if (log.getJSONObject(i).getString("path").endsWith("/cregister.aspx")) {
                request = log.getJSONObject(i);
            }
        }
        assertTrue(log.toString(), request != null);
        assertEquals("COMMUNITY", request.getJSONObject("params").getString("PRODUCT"));
        try (Connection c = StudentScreensTest.db()) {
            assertEquals(before, StudentScreensTest.queryString(c, "SELECT LICENSEKEY FROM school"));
        }
    }

    @Test
    public void theUsageCountsReachTheVendor() throws Exception {
        String school;
        String students;
        // School name and student count as the database holds them; the usage request is
        // recognised by carrying both values.
        try (Connection c = StudentScreensTest.db()) {
            school = StudentScreensTest.queryString(c, "SELECT SCHOOL_NAME FROM school");
            students = StudentScreensTest.queryString(c, "SELECT COUNT(*) FROM students");
        }
        int logged = MessagingScreensTest.received("/vendor/log").length();
        MessagingScreensTest.press(schoolProfileScreen(), "supportForm:sendUsageData");
        org.json.JSONArray log = MessagingScreensTest.received("/vendor/log");
        JSONObject usage = null;
        for (int i = logged; i < log.length(); i++) {
            JSONObject params = log.getJSONObject(i).getJSONObject("params");
            // optString returns an empty string for an absent key, so log entries of other kinds
            // fail the match instead of throwing.
            if (students.equals(params.optString("STUDENTCOUNT")) && school.equals(params.optString("SN"))) {
                usage = params;
            }
        }
        assertTrue(log.toString(), usage != null);
        // The other three counts only have to be present; their values are not compared.
        assertTrue(usage.toString(), usage.has("STAFFCOUNT") && usage.has("PAYMENTCOUNT") && usage.has("MARKSENTRYCOUNT"));
    }

    @Test
    public void theVendorsNewsIsFetchedAndKept() throws Exception {
        String u = MessagingScreensTest.unique();
        // Posts a news item with a unique title and URL to the server's item list, so the fetch
        // below has something known to receive.
        HttpURLConnection post = (HttpURLConnection) new URL(MessagingScreensTest.STANDIN + "/vendor/items").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(new JSONObject().put("kind", "news").put("title", "Version 2 " + u).put("desc", "Report cards in colour")
                    .put("url", "http://news.vendor.example/" + u).toString().getBytes(StandardCharsets.UTF_8));
        }
        // The item must be accepted before the screen is opened.
        assertEquals(200, post.getResponseCode());

        HtmlPage page = schoolProfileScreen();
        MessagingScreensTest.press(page, "supportForm:fetchCampusRequestData");
        // The fetched item must be stored, found by its unique URL, with the title that was
        // posted.
        try (Connection c = StudentScreensTest.db()) {
            assertEquals("Version 2 " + u,
                    StudentScreensTest.queryString(c, "SELECT TITLE FROM marvel_news WHERE URL = ?", "http://news.vendor.example/" + u));
        }
    }
}
