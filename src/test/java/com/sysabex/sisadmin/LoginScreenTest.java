/*
 * Logs into the running web program through an HtmlUnit browser with scripts off and checks the
 * answers: a correct login reaches the home page and menu, a wrong password stays on the login
 * form, screens refuse direct or unauthenticated requests, and the status endpoint replies. Each
 * test gets a new WebClient from openBrowser, which closeBrowser closes, so no session cookie
 * carries over between tests. Other test classes reuse the static APP address and the login
 * helper.
 */
package com.sysabex.sisadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlForm;
import org.htmlunit.html.HtmlPage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the running program (started by the build before the tests) through the login screen as
 * a user does, with the first administrator that ships in sql/data.sql.
 */
public class LoginScreenTest {

    /**
     * The base address ends with a slash, so each path is appended as a relative one (APP +
     * "login.xhtml"); the app.url system property overrides the default.
     */
    static final String APP = System.getProperty("app.url", "http://localhost:8080/SchoolAdminServerJson/");

    private WebClient browser;

    @Before
    public void openBrowser() {
        browser = new WebClient();
        // With scripts off, buttons submit as plain form posts, and a failing status code throws,
        // so any 4xx or 5xx reply becomes a test error unless a test switches this off.
        browser.getOptions().setJavaScriptEnabled(false);
        browser.getOptions().setThrowExceptionOnFailingStatusCode(true);
    }

    @After
    public void closeBrowser() {
        browser.close();
    }

    /**
     * Fills the form fields by their JSF client ids (form id, colon, field id) and clicks the
     * submit input. The session cookie stays in the given browser for later requests. The returned
     * page is whatever the server answered, so callers tell success from failure by its contents.
     */
    static HtmlPage login(WebClient browser, String userName, String password) throws Exception {
        HtmlPage page = browser.getPage(APP + "login.xhtml");
        HtmlForm form = page.getFormByName("loginForm");
        form.getInputByName("loginForm:userName").setValue(userName);
        form.getInputByName("loginForm:password").setValue(password);
        return form.getInputByName("loginForm:login").click();
    }

    @Test
    public void adminLogsInAndSeesTheMenuAndHomePage() throws Exception {
        HtmlPage home = login(browser, "admin", "admin");
        // The whole page XML is the failure message, so a missing logout link shows what was
        // rendered instead.
        assertNotNull(home.asXml(), home.getElementById("menuForm:logout"));
        assertNotNull(home.getElementById("homeTitle"));
        assertTrue(home.asNormalizedText().contains("Welcome admin"));
    }

    @Test
    public void wrongPasswordStaysOnTheLoginPage() throws Exception {
        HtmlPage page = login(browser, "admin", "wrong");
        assertTrue(page.asNormalizedText().contains("Invalid UserName or Password"));
        assertNull(page.getElementById("menuForm:logout"));
    }

    @Test
    public void screensNeedALogin() throws Exception {
        // Without a login the request ends on a page holding loginForm, not on the index.
        HtmlPage page = browser.getPage(APP + "index.xhtml");
        assertNotNull(page.getFormByName("loginForm"));
    }

    @Test
    public void screensOpenOnlyThroughTheIndex() throws Exception {
        login(browser, "admin", "admin");
        // Switched off after the login so the 403 replies come back as readable responses instead
        // of exceptions.
        browser.getOptions().setThrowExceptionOnFailingStatusCode(false);
        for (String screen : new String[] {"jsp/master/users.xhtml", "template/menubar.xhtml"}) {
            assertEquals(screen, 403, browser.getPage(APP + screen).getWebResponse().getStatusCode());
        }
    }

    @Test
    public void statusCheckAnswers() throws Exception {
        String status = browser.getPage(APP + "sadmin/status/check").getWebResponse().getContentAsString();
        assertTrue(status, status.startsWith("SchoolAdmin CE API Server 1.0 Running"));
        // A second request, this time checking the status code and not the body.
        assertEquals(200, browser.getPage(APP + "sadmin/status/check").getWebResponse().getStatusCode());
    }
}
