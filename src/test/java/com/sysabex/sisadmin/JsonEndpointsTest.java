package com.sysabex.sisadmin;

import static com.sysabex.sisadmin.FeeReportScreensTest.schoolHasAnAddress;
import static com.sysabex.sisadmin.FeeScreensTest.db;
import static com.sysabex.sisadmin.FeeScreensTest.nextId;
import static com.sysabex.sisadmin.FeeScreensTest.sql;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.math.BigDecimal;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSubmitInput;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sysabex.sisadmin.utils.Encrypter;

import stubs.servers.StandInServers;

/**
 * The JSON server of the mobile app (/sadmin/*), each endpoint through the running program with
 * HTTP Basic. The passwords are stored as MD5 hex and compared as they are, so a client sends the
 * MD5 hex of the password as its Basic password. Rows that only a screen makes (classes, sections,
 * the parent's login, events, notices, fees, punches) are inserted here with ids taken from the
 * program's generator rows.
 */
public class JsonEndpointsTest {

    /**
     * Base of every endpoint; each path passed to call is appended as is, so paths are written
     * without a leading slash.
     */
    static final String API = LoginScreenTest.APP + "sadmin/";
    static final ObjectMapper JSON = new ObjectMapper();
    static final HttpClient HTTP = HttpClient.newHttpClient();
    static final String SMS_URL = "http://127.0.0.1:" + StandInServers.HTTP_PORT + "/sms/send";

    static final String ADMIN = "admin";
    /**
     * The Basic password sent for the admin is this MD5 hex; the plain word itself never goes over
     * the wire.
     */
    static final String ADMIN_PW = DigestUtils.md5Hex("admin");

    /**
     * Base-36 form of the nanosecond clock modulo 10^9, so at most six characters, since 36^6
     * exceeds 10^9. It is appended to every name this class makes, so find picks this run's rows
     * among those of earlier runs.
     */
    static String sfx;
    /**
     * Read once from the school row; every inserted row and every path that needs a profile uses
     * it.
     */
    static int profile;
    static int grade;
    static int section;
    static int student;
    static String firstName;
    /**
     * Id of the parent's users row, linked to student, grade and section. Tests send
     * md5Hex(userPw) as its Basic password.
     */
    static int user;
    static String userName;
    static String userPw;
    /** The stored SMS settings as the program gave them before this class changed them. */
    static ObjectNode settingsBefore;
    static ObjectNode settings;

    // ------------------------------------------------------------------------------ fixture

    @BeforeClass
    public static void makeData() throws Exception {
        StandInServers.start();
        // Example: a clock remainder of 123456789 gives digits 2,1,18,3,31,9 in base 36, that is
        // "21i3v9".
        sfx = Long.toString(System.nanoTime() % 1000000000L, 36);
        // Must be read before newStudent, which puts the profile id into the student it creates.
        profile = ((Number) sql("SELECT PROFILE_ID FROM school")).intValue();
        useStandInSmsSettings();
        grade = newGrade();
        section = newSection();
        firstName = "Stu" + sfx;
        // A birth date exactly ten years back from now. It matches today's day and month, which
        // the attendance test relies on for the birthday wish.
        Calendar dob = Calendar.getInstance();
        dob.add(Calendar.YEAR, -10);
        student = newStudent(firstName, grade, section, dob.getTime());
        userName = "par" + sfx;
        userPw = "pw" + sfx;
        // Made last, because the login row links the student, grade and section made above.
        user = newUser(userName, userPw, student, grade, section);
    }

    /** Points the one Settings row at the SMS gateway stand-in (made when there is none). */
    static void useStandInSmsSettings() throws Exception {
        // json() asserts status 200 first, so a failing read stops the fixture here.
        JsonNode list = call("GET", "smsSettings/readSmsSettingsList", ADMIN, ADMIN_PW, null).json().path("settings");
        // The first row is kept twice: an untouched deep copy for restoring, and the row itself,
        // which is edited in place below.
        if (list.size() > 0) {
            settingsBefore = (ObjectNode) list.get(0).deepCopy();
            settings = (ObjectNode) list.get(0);
        } else {
            // With no stored row, one with id 1 is built; settingsBefore then stays null, so
            // nothing is restored after the class.
            settings = JSON.createObjectNode().put("id", 1);
        }
        // The gateway user name "school", sender "SCHOOL" and password "secret" are the values the
        // SMS and school profile tests expect to read back.
        settings.put("smsPostUrl", SMS_URL).put("smsUserName", "school").put("smsSenderId", "SCHOOL").put("smsType", "HTTP")
                .put("smsPassword", "secret");
        // The student details test uses this value as the base folder for student photos. It is
        // set to a folder under the JVM temp dir only when no value is stored.
        if (!settings.hasNonNull("feeDueReportName")) {
            settings.put("feeDueReportName", new File(System.getProperty("java.io.tmpdir"), "schooladmin-json").getPath());
        }
        updateSettings(settings);
    }

    @AfterClass
    public static void restoreSmsSettings() throws Exception {
        if (settingsBefore != null) {
            updateSettings(settingsBefore);
        }
    }

    /**
     * Sends the one object wrapped in a "settings" array, as a GET with a JSON body, since call
     * attaches a body for any method. The raw reply is the assertion message, so a failure shows
     * what the program answered.
     */
    static void updateSettings(ObjectNode s) throws Exception {
        Reply r = call("GET", "smsSettings/updateSettings", ADMIN, ADMIN_PW,
                JSON.createObjectNode().set("settings", JSON.createArrayNode().add(s)));
        assertEquals(r.text(), "Success", r.json().path("succcessMessage").asText());
    }

    static int newGrade() throws Exception {
        // The id comes from the program's generator row via nextId, so later inserts by the
        // program do not reuse it.
        int id = nextId("grade_id");
        // The name "G" + sfx + id is what tests compare gradeName with. The weight of 100000 plus
        // the id gives each grade made here a weight of its own.
        sql("INSERT INTO grade (ID, GRADE_NAME, WEIGHT, SENDSMSFEEDEFAULTERS) VALUES (?, ?, ?, 0)", id, "G" + sfx + id, 100000 + id);
        return id;
    }

    static int newSection() throws Exception {
        int id = nextId("section_id");
        // The name "S" + sfx + id is what the details test expects as sectionName.
        sql("INSERT INTO section (section_id, section_name) VALUES (?, ?)", id, "S" + sfx + id);
        return id;
    }

    /** Through the program: POST students/createStudentDetails; gives the new student's id. */
    static int newStudent(String name, int grade, int section, Date dateOfBirth) throws Exception {
        ObjectNode s = JSON.createObjectNode().put("firstName", name).put("lastName", "L").put("sex", "Boy").put("fatherName", "F" + sfx)
                .put("dateOfBirth", dateOfBirth.getTime());
        s.putObject("grade").put("id", grade);
        s.putObject("section").put("id", section);
        s.putObject("profile").put("id", profile);
        s.putObject("address").put("mobileNo", mobile());
        Reply r = call("POST", "students/createStudentDetails", ADMIN, ADMIN_PW, s);
        assertEquals(r.text(), "created successfully", r.json().path("succcessMessage").asText());
        // The new id is looked up by first name, so every caller passes a name unique to the run,
        // each carrying sfx.
        return ((Number) sql("SELECT student_id FROM students WHERE FIRSTNAME = ?", name)).intValue();
    }

    /** A parent's login for the student (ROLE_STUDENT), as the parent user screen stores it. */
    static int newUser(String name, String password, int student, int grade, int section) throws Exception {
        // The authorities row comes first, so its id can go into users.AUTHORITIES_ID below.
        int auth = nextId("authorities_id");
        sql("INSERT INTO authorities (ID, AUTHORITY, USERNAME) VALUES (?, 'ROLE_STUDENT', ?)", auth, name);
        int id = nextId("users_id");
        // The password is stored as the MD5 hex of the plain word, the form the Basic header must
        // then carry. The login is enabled, with every other flag off.
        sql("INSERT INTO users (ID, NAME, PASSWORD, ENABLED, CONFIRM, ENABLENOTICEBOARD, ENABLESCHOOLEVENT,"
                + " ENABLESCHOOLNOTICEBOARD, AUTHORITIES_ID, STUDENT_student_id, GRADE_ID, SECTION_section_id)"
                + " VALUES (?, ?, ?, 1, 0, 0, 0, 0, ?, ?, ?, ?)", id, name, DigestUtils.md5Hex(password), auth, student, grade, section);
        return id;
    }

    /**
     * Counter added to the clock, so two numbers asked for within the same microsecond still
     * differ.
     */
    static int mobileNo = 0;

    static String mobile() {
        // Always ten digits starting with 9. Example: microseconds 5000000123 with counter 0 give
        // 123 after the modulo, formatted as "9000000123".
        return String.format("9%09d", (System.nanoTime() / 1000 + mobileNo++) % 1000000000L);
    }

    static String today() {
        // The day/month/year form the endpoints are expected to give dates in.
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
    }

    // ------------------------------------------------------------------------------ login

    @Test
    public void mobileLoginGivesTheUsersProfileToItsOwnCredentialsOnly() throws Exception {
        // Logs in as the parent with the MD5 hex password; the path carries a second value after
        // the comma, made unique per run with sfx.
        JsonNode me = call("GET", "auth/login,dev" + sfx, userName, DigestUtils.md5Hex(userPw), null).json();
        assertEquals(user, me.path("usrId").asInt());
        assertEquals(userName, me.path("userName").asText());
        assertEquals("ROLE_STUDENT", me.path("authority").asText());
        assertEquals(student, me.path("studentId").asInt());
        // The profile in the reply must be that of the school row with ID 1.
        assertEquals(sql("SELECT PROFILE_ID FROM school WHERE ID = 1"), me.path("profile").asInt());
        assertTrue(me.path("enabled").asBoolean());

        // The plain password, not its MD5 hex, is refused with 401.
        assertEquals(401, call("GET", "auth/login,dev", userName, userPw, null).status);
        // A request with no Authorization header is refused as well.
        assertEquals(401, call("GET", "caste/readCasteList", null, null, null).status);
    }

    // ------------------------------------------------------------------------------ masters

    @Test
    public void castesAreAddedOneByOneAndAsAListAndRead() throws Exception {
        // Adds one caste and expects the reply to carry its new positive id, which is then read
        // back by id.
        JsonNode one = call("POST", "caste/add", ADMIN, ADMIN_PW, JSON.createObjectNode().put("name", "Caste" + sfx)).json();
        int id = one.path("id").asInt();
        assertTrue(id > 0);
        assertEquals("Caste" + sfx, call("GET", "caste/" + id, ADMIN, ADMIN_PW, null).json().path("name").asText());

        ObjectNode list = JSON.createObjectNode();
        // Two castes in one request; the reply's list must hold both.
        list.putArray("casteList").add(JSON.createObjectNode().put("name", "CasteA" + sfx)).add(JSON.createObjectNode().put("name", "CasteB" + sfx));
        JsonNode made = call("POST", "caste/createCasteList", ADMIN, ADMIN_PW, list).json().path("casteList");
        assertEquals(2, made.size());

        List<String> names = new ArrayList<String>();
        // The full list must contain all three names made above. The collected names are the
        // failure message.
        for (JsonNode c : call("GET", "caste/readCasteList", ADMIN, ADMIN_PW, null).json().path("casteList")) {
            names.add(c.path("name").asText());
        }
        assertTrue(names.toString(), names.contains("Caste" + sfx) && names.contains("CasteA" + sfx) && names.contains("CasteB" + sfx));
    }

    @Test
    public void eventsOfTheProfileAreListedWhenTheyHaveADate() throws Exception {
        // One event dated today and one with a NULL date. Only the dated one may appear, with its
        // date in day/month/year form.
        sql("INSERT INTO event (ID, EVENTDATE, EVENTDESCRIPTION, NAME, PROFILE_ID) VALUES (?, CURDATE(), ?, ?, ?)",
                nextId("event_id"), "Sports day of " + sfx, "Event" + sfx, profile);
        sql("INSERT INTO event (ID, EVENTDATE, EVENTDESCRIPTION, NAME, PROFILE_ID) VALUES (?, NULL, ?, ?, ?)",
                nextId("event_id"), "some day", "Undated" + sfx, profile);
        // Read with the parent's login, not the admin's.
        JsonNode events = call("GET", "events/" + profile, userName, DigestUtils.md5Hex(userPw), null).json().path("eventModelList");
        JsonNode mine = find(events, "name", "Event" + sfx);
        assertNotNull(events.toString(), mine);
        assertEquals(today(), mine.path("eventDate").asText());
        assertEquals("Sports day of " + sfx, mine.path("eventDescription").asText());
        assertNull(find(events, "name", "Undated" + sfx));
    }

    @Test
    public void holidaysOfTheProfileAreListed() throws Exception {
        // The holiday reply uses its own field names: holidayName, date and description.
        sql("INSERT INTO holidays (ID, HOLIDAYDATE, HOLIDAYDESCRIPTION, NAME, PROFILE_ID) VALUES (?, CURDATE(), ?, ?, ?)",
                nextId("holidays_id"), "School closed " + sfx, "Holiday" + sfx, profile);
        JsonNode list = call("GET", "holidays/" + profile, userName, DigestUtils.md5Hex(userPw), null).json().path("holidayList");
        JsonNode mine = find(list, "holidayName", "Holiday" + sfx);
        assertNotNull(list.toString(), mine);
        assertEquals(today(), mine.path("date").asText());
        assertEquals("School closed " + sfx, mine.path("description").asText());
    }

    @Test
    public void noticeBoardShowsTheSchoolsNoticesAndThoseOfTheUsersClass() throws Exception {
        // A school-wide notice has a NULL GRADE_ID, while the class notice carries the parent's
        // grade.
        sql("INSERT INTO notice_board (ID, DATE, SUBJECT, TITLE, GRADE_ID, PROFILE_ID) VALUES (?, CURDATE(), ?, ?, NULL, ?)",
                nextId("notice_board_id"), "For all", "School" + sfx, profile);
        sql("INSERT INTO notice_board (ID, DATE, SUBJECT, TITLE, GRADE_ID, PROFILE_ID) VALUES (?, CURDATE(), ?, ?, ?, ?)",
                nextId("notice_board_id"), "For the class", "Class" + sfx, grade, profile);
        // The path is the user id and profile joined by a comma. The school list must hold only
        // the school notice, and both class lists must hold the class one.
        JsonNode board = call("GET", "noticeboard/" + user + "," + profile, userName, DigestUtils.md5Hex(userPw), null).json();
        assertNotNull(board.toString(), find(board.path("allNoticeBoardSchoolList"), "title", "School" + sfx));
        assertNull(find(board.path("allNoticeBoardSchoolList"), "title", "Class" + sfx));
        JsonNode mine = find(board.path("allNoticeBoardClassList"), "title", "Class" + sfx);
        assertNotNull(board.toString(), mine);
        assertEquals(grade, mine.path("gradeId").asInt());
        assertEquals("For the class", mine.path("subject").asText());
        assertNotNull(find(board.path("noticeBoardClassList"), "title", "Class" + sfx));
    }

    @Test
    public void diaryOfTheUsersStudent() throws Exception {
        // A diary row for the parent's student; the reply must give it with today's date.
        sql("INSERT INTO dairy (ID, DAYREPORT, TODAYDATE, STUDENT_student_id, PROFILE_ID) VALUES (?, ?, CURDATE(), ?, ?)",
                nextId("dairy_id"), "Read chapter " + sfx, student, profile);
        JsonNode list = call("GET", "dairy/" + profile + "," + user, userName, DigestUtils.md5Hex(userPw), null).json().path("dairyList");
        JsonNode mine = find(list, "dayReport", "Read chapter " + sfx);
        assertNotNull(list.toString(), mine);
        assertEquals(today(), mine.path("date").asText());
    }

    @Test
    public void homeworkOfTheUsersClassAndSection() throws Exception {
        // Homework for the parent's grade and section, given today and due two days later.
        sql("INSERT INTO assignment (ID, ASSIGNMENT, DATE, SUBMITDATE, GRADE_ID, SECTION_section_id, PROFILE_ID)"
                + " VALUES (?, ?, CURDATE(), DATE_ADD(CURDATE(), INTERVAL 2 DAY), ?, ?, ?)", nextId("assignment_id"), "Sums " + sfx, grade, section, profile);
        JsonNode list = call("GET", "assignment/readAssignment/" + user + "," + profile, userName, DigestUtils.md5Hex(userPw), null).json()
                .path("assignmentModelList");
        JsonNode mine = find(list, "assignment", "Sums " + sfx);
        assertNotNull(list.toString(), mine);
        assertEquals(today(), mine.path("givenDate").asText());
        // The expected due date is computed the same way in Java: two days added to now, formatted
        // day/month/year.
        Calendar due = Calendar.getInstance();
        due.add(Calendar.DAY_OF_YEAR, 2);
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(due.getTime()), mine.path("submitDate").asText());
    }

    @Test
    public void thoughtOfTheDayIsOneOfTheStoredThoughts() throws Exception {
        // The reply may be any stored thought, so it is checked by looking the returned text up in
        // the table rather than by comparing it with the row inserted here.
        sql("INSERT INTO thoughts (THOUGHTS_ID, THOUGHTS_NAME, THOUGHTS) VALUES (?, ?, ?)", nextId("thoughts_id"), "T" + sfx, "Think " + sfx);
        String thought = call("GET", "thoughts/readThought", userName, DigestUtils.md5Hex(userPw), null).json().path("thought").asText();
        assertNotNull(sql("SELECT THOUGHTS_ID FROM thoughts WHERE THOUGHTS = ?", thought));
    }

    @Test
    public void thoughtOfTheDayIsEmptyWhenNoThoughtIsStored() throws Exception {
        // Empties the table, so the reply's thought must be JSON null. The other thought test
        // inserts its own row first, so it passes in either order.
        sql("DELETE FROM thoughts");
        assertTrue(call("GET", "thoughts/readThought", userName, DigestUtils.md5Hex(userPw), null).json().path("thought").isNull());
    }

    @Test
    public void gradeListsWithTheProfilesTermsAndTests() throws Exception {
        // Asked as admin for the parent user's grades.
        JsonNode lists = call("GET", "grade/" + user + "," + profile, ADMIN, ADMIN_PW, null).json();
        // A "--Select--" placeholder comes first, before the real grades.
        assertEquals("--Select--", lists.path("gradeList").get(0).path("gradeName").asText());
        assertEquals("G" + sfx + grade, find(lists.path("gradeList"), "id", Integer.toString(grade)).path("gradeName").asText());
        int terms = ((Number) sql("SELECT SCHOOLTERMS FROM profile WHERE ID = ?", profile)).intValue();
        int tests = ((Number) sql("SELECT SCHOOLTESTS FROM profile WHERE ID = ?", profile)).intValue();
        // The term and test lists must each have one more entry than the profile's stored counts.
        assertEquals(terms + 1, lists.path("termList").size());
        assertEquals(tests + 1, lists.path("testList").size());
        assertEquals(125, lists.path("maxMarksList").get(0).asInt());

        // a teacher's user gets the grades of the teacher's classes, each once
        int teacher = nextId("teacher_id");
        sql("INSERT INTO teachers (TEACHER_ID, FIRSTNAME, JOBTYPE, PROFILE_ID, DELETED, INACTIVE) VALUES (?, ?, 4, ?, 0, 0)", teacher, "T" + sfx, profile);
        for (int s : new int[] {section, newSection()}) {
            sql("INSERT INTO staff_class_details (ID, GRADE_ID, SECTION_section_id, TEACHER_TEACHER_ID, PROFILE_ID) VALUES (?, ?, ?, ?, ?)",
                    nextId("staff_class_details_id"), grade, s, teacher, profile);
        }
        // The teacher's login is a parent-style row, then linked to the teacher by
        // TEACHER_TEACHER_ID.
        int teacherUser = newUser("t" + sfx, "pw", student, grade, section);
        sql("UPDATE users SET TEACHER_TEACHER_ID = ? WHERE ID = ?", teacher, teacherUser);
        JsonNode taught = call("GET", "grade/" + teacherUser + "," + profile, ADMIN, ADMIN_PW, null).json().path("gradeList");
        // The placeholder plus the grade once: two sections of one grade must not list it twice.
        assertEquals(taught.toString(), 2, taught.size());
        assertEquals("G" + sfx + grade, taught.get(1).path("gradeName").asText());

        // The unfiltered list, again starting with the placeholder.
        JsonNode all = call("GET", "grade/fetchGradeList", ADMIN, ADMIN_PW, null).json().path("gradeList");
        assertEquals("--Select--", all.get(0).path("gradeName").asText());
        assertEquals("G" + sfx + grade, find(all, "id", Integer.toString(grade)).path("gradeName").asText());
    }

    @Test
    public void schoolProfileWithTheSmsSenderId() throws Exception {
        schoolHasAnAddress();
        // Read with the parent's login. Name and address must match the school row, and the
        // academic year that of the profile.
        JsonNode school = call("GET", "schoolProfile/readSchool", userName, DigestUtils.md5Hex(userPw), null).json();
        assertEquals(sql("SELECT SCHOOL_NAME FROM school"), school.path("name").asText());
        assertEquals(sql("SELECT STREETADDRESS1 FROM school"), school.path("address").asText());
        assertEquals(profile, school.path("profile").asInt());
        assertEquals(sql("SELECT ACADEMICYEAR FROM profile WHERE ID = ?", profile), school.path("academicYear").asText());
        // The sender id comes from the smsSenderId set by useStandInSmsSettings.
        assertEquals("SCHOOL", school.path("senderId").asText());
    }

    // ------------------------------------------------------------------------------ SMS

    @Test
    public void smsSettingsAreReadWithThePasswordAsSentAndUpdatedEncryptingIt() throws Exception {
        // The reply gives the password as the plain word, while the column holds a value that
        // Encrypter.decrypt turns back into that word.
        JsonNode read = call("GET", "smsSettings/readSmsSettingsList", ADMIN, ADMIN_PW, null).json().path("settings").get(0);
        String stored = (String) sql("SELECT SMS_PASSWORD FROM settings WHERE ID = ?", read.path("id").asInt());
        assertEquals("secret", read.path("smsPassword").asText());
        assertEquals("secret", Encrypter.decrypt(stored.toCharArray()));
        // what is read is saved back as it was
        updateSettings((ObjectNode) read);
        // Sending back the plain word that was read leaves the stored column exactly as before.
        assertEquals(stored, sql("SELECT SMS_PASSWORD FROM settings WHERE ID = ?", read.path("id").asInt()));

        // A copy with a new user name and password. The stored password must then equal the hex
        // form of Encrypter.encrypt of the new word.
        ObjectNode changed = settings.deepCopy();
        changed.put("smsUserName", "user" + sfx).put("smsPassword", "pw" + sfx);
        try {
            updateSettings(changed);
            assertEquals("user" + sfx, sql("SELECT SMS_USERNAME FROM settings WHERE ID = ?", read.path("id").asInt()));
            assertEquals(new String(Hex.encodeHex(Encrypter.encrypt("pw" + sfx))),
                    sql("SELECT SMS_PASSWORD FROM settings WHERE ID = ?", read.path("id").asInt()));
        } finally {
            updateSettings(settings);
        }
    }

    @Test
    public void smsGoesToEachStudentOfTheListThroughTheGateway() throws Exception {
        // Three entries: a plain number, a second number with a space after its fifth digit, and
        // an empty number.
        String one = mobile();
        String two = mobile();
        ObjectNode list = JSON.createObjectNode();
        list.putArray("studentmodelList").add(JSON.createObjectNode().put("mobileNo", one).put("message", "Hello " + sfx))
                .add(JSON.createObjectNode().put("mobileNo", two.substring(0, 5) + " " + two.substring(5)).put("message", "Hello " + sfx))
                .add(JSON.createObjectNode().put("mobileNo", "").put("message", "Hello " + sfx));
        Reply r = call("POST", "smsSendStudents/sendSmSStudentList", ADMIN, ADMIN_PW, list);
        assertEquals(r.text(), "Success", r.json().path("succcessMessage").asText());

        // each is sent on a thread of its own after two seconds
        List<String> to = new ArrayList<String>();
        for (int i = 0; i < 40 && to.size() < 2; i++) {
            Thread.sleep(500);
            to.clear();
            HttpResponse<String> sent = HTTP.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + StandInServers.HTTP_PORT + "/sms/messages")).build(),
                    HttpResponse.BodyHandlers.ofString());
            for (JsonNode m : JSON.readTree(sent.body())) {
                if (m.path("message").asText().equals("Hello " + sfx)) {
                    // Each message carries the gateway user name "school" set in the settings.
                    assertEquals("school", m.path("username").asText());
                    to.add(m.path("to").asText());
                }
            }
        }
        // Exactly two recipients: the first number, and the second one without its space. The
        // empty number gets no message.
        assertTrue(to.toString(), to.contains(one) && to.contains(two) && to.size() == 2);
    }

    @Test
    public void parentRegistrationMakesALoginForTheStudentAndSmsesItsPassword() throws Exception {
        // The birth date moves back by i years on each pass: one year for the first student, three
        // years in all for the second.
        Calendar dob = Calendar.getInstance();
        String mobile = null;
        for (int i = 1; i <= 2; i++) {
            dob.add(Calendar.YEAR, -i);
            int id = newStudent("Reg" + i + sfx, grade, section, dob.getTime());
            // brothers: the second has the first one's mobile number
            if (mobile != null) {
                // The second student gets the first one's number, so the two share a mobile and
                // differ only in birth date.
                sql("UPDATE students SET MOBILENO = ? WHERE student_id = ?", mobile, id);
            }
            // The number is read back from the row, because the one the program stored is what
            // registration looks up.
            mobile = (String) sql("SELECT MOBILENO FROM students WHERE student_id = ?", id);
            String[] login = registerParent(mobile, dob);
            // Logs in with the name and password from the SMS; the login must belong to the
            // student with that birth date.
            JsonNode me = call("GET", "auth/login,dev" + sfx, login[0], DigestUtils.md5Hex(login[1]), null).json();
            assertEquals(id, me.path("studentId").asInt());
            assertEquals("ROLE_STUDENT", me.path("authority").asText());
        }
        // An unused number, sent with the three-years-back birth date, must give the not-found
        // message and create no users row.
        String nobody = mobile();
        Reply r = call("POST", "passwordchange/createNewParentRegistration", ADMIN, ADMIN_PW,
                JSON.createObjectNode().put("mobileno", nobody).put("dateOfBirth", dob.getTimeInMillis()));
        assertEquals(r.text(), "Student was not found in our Database.", r.json().path("errorMessage").asText());
        assertNull(sql("SELECT ID FROM users WHERE MOBILENO = ?", nobody));
    }

    /** The parent registration of the student of the mobile number born on the day; gives the name and password its SMS tells. */
    static String[] registerParent(String mobile, Calendar dob) throws Exception {
        Reply r = call("POST", "passwordchange/createNewParentRegistration", ADMIN, ADMIN_PW,
                JSON.createObjectNode().put("mobileno", mobile).put("dateOfBirth", dob.getTimeInMillis()));
        assertEquals(r.text(), "Parent Login created successfully....", r.json().path("succcessMessage").asText());
        String[] sms = null;
        HttpResponse<String> sent = HTTP.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + StandInServers.HTTP_PORT + "/sms/messages")).build(),
                HttpResponse.BodyHandlers.ofString());
        for (JsonNode m : JSON.readTree(sent.body())) {
            if (m.path("to").asText().equals(mobile)) {
                // "ParentAdmin App new User name is <name> and password is <password>"
                sms = m.path("message").asText().split(" ");
            }
        }
        assertNotNull(sent.body(), sms);
        // Split on spaces, the text "ParentAdmin App new User name is <name> and password is
        // <password>" puts the name at word 6 and the password at word 10.
        return new String[] {sms[6], sms[10]};
    }

    @Test
    public void registeredParentsGetTheTimetableOfTheirChildsClassFromTheirMenu() throws Exception {
        schoolHasAnAddress();
        Calendar dob = Calendar.getInstance();
        dob.add(Calendar.YEAR, -8);
        for (int i = 1; i <= 2; i++) {
            // each child in a class of its own, with its timetable
            int g = newGrade();
            int s = newSection();
            int kid = newStudent("Tt" + i + sfx, g, s, dob.getTime());
            // The class details row links grade and section, and the timetable row hangs off it
            // with one Monday period named for the child.
            int details = nextId("time_table_class_details_id");
            sql("INSERT INTO time_table_class_details (ID, GRADE_ID, SECTION_section_id) VALUES (?, ?, ?)", details, g, s);
            sql("INSERT INTO time_table (TIME_TABLE_ID, DAY, PERIODONE, TIMETABLECLASSDETAILS_ID) VALUES (?, 'Monday', ?, ?)",
                    nextId("TIME_TABLE_ID"), "Drawing" + i + sfx, details);
            // Each child is registered as a separate parent login through the SMS path.
            String[] login = registerParent((String) sql("SELECT MOBILENO FROM students WHERE student_id = ?", kid), dob);
            try (WebClient parent = SettingsScreensTest.newBrowser()) {
                // Logs in through the web screens in a browser, then opens the timetable from the
                // menu.
                HtmlPage page = StudentScreensTest.clickLink(LoginScreenTest.login(parent, login[0], login[1]), "menuForm:studentTimeTable");
                page.<HtmlCheckBoxInput>getHtmlElementById("studentTimeTableForm:enableParentTimeTable").setChecked(true);
                // The PDF text has all whitespace removed, so "Class: G..." becomes "Class:G...".
                // It must hold this child's period and not the other's; 3 - i gives the other
                // index, 2 for 1 and 1 for 2.
                String pdf = FeeScreensTest.pdfText(page.<HtmlSubmitInput>getHtmlElementById("studentTimeTableForm:pdf").click()).replaceAll("\\s+", "");
                assertTrue(pdf, pdf.contains("Drawing" + i + sfx) && pdf.contains("Class:G" + sfx + g) && !pdf.contains("Drawing" + (3 - i) + sfx));
                // The HTML output must show the same period and class name.
                String html = page.<HtmlSubmitInput>getHtmlElementById("studentTimeTableForm:html").click().getWebResponse().getContentAsString();
                assertTrue(html, html.contains("Drawing" + i + sfx) && html.contains("G" + sfx + g));
            }
        }
    }

    // ------------------------------------------------------------------------------ students

    @Test
    public void studentsOfAClassAndSectionAndOneOfThem() throws Exception {
        // The path joins grade, section and profile as in "7,/3,1" for grade 7, section 3 and
        // profile 1.
        String path = grade + ",/" + section + "," + profile;
        JsonNode withSelect = call("GET", "students/readStudent/" + path, ADMIN, ADMIN_PW, null).json().path("studentmodelList");
        // This list starts with a "--Select--" placeholder.
        assertEquals("--Select--", withSelect.get(0).path("studentName").asText());
        assertEquals(firstName, find(withSelect, "studentId", Integer.toString(student)).path("studentName").asText());

        JsonNode plain = call("GET", "students/readStudentsOnGrdSec/" + path, ADMIN, ADMIN_PW, null).json().path("studentmodelList");
        // The same list without the placeholder, so exactly one entry shorter.
        assertEquals(withSelect.size() - 1, plain.size());
        assertNotNull(find(plain, "studentId", Integer.toString(student)));

        // Grade, section and student select one student, whose mobile must match the stored row.
        JsonNode one = call("GET", "students/fetchStudentListOnGrdSecStud/" + grade + ",/" + section + ",/" + student + "," + profile,
                ADMIN, ADMIN_PW, null).json().path("studentmodelList");
        assertEquals(1, one.size());
        assertEquals(firstName, one.get(0).path("studentName").asText());
        assertEquals(sql("SELECT MOBILENO FROM students WHERE student_id = ?", student), one.get(0).path("mobileNo").asText());
    }

    @Test
    public void studentDetailsWithThePhotoOfTheStudentFolder() throws Exception {
        // Photos are read from a "student" folder under feeDueReportName, with backslashes turned
        // to slashes first.
        File folder = new File(settings.path("feeDueReportName").asText().replace("\\", "/"), "student");
        folder.mkdirs();
        // The file is named student id, underscore, first name, ".jpg".
        File photo = new File(folder, student + "_" + firstName + ".jpg");
        byte[] bytes = ("photo of " + sfx).getBytes(StandardCharsets.UTF_8);
        Files.write(photo.toPath(), bytes);
        try {
            JsonNode details = call("GET", "students/fetchStudentDetails/" + user, userName, DigestUtils.md5Hex(userPw), null).json();
            assertEquals(student, details.path("studentId").asInt());
            assertEquals(firstName, details.path("studentName").asText());
            assertEquals("G" + sfx + grade, details.path("gradeName").asText());
            assertEquals("S" + sfx + section, details.path("sectionName").asText());
            assertEquals(section, details.path("sectionId").asInt());
            assertEquals("F" + sfx, details.path("fatherName").asText());
            // The photo comes as a base64 JSON string; binaryValue decodes it back to the bytes
            // written.
            assertArrayEquals(bytes, details.path("photo").binaryValue());
        } finally {
            // Deleted even when an assertion fails, so the folder does not keep this run's file.
            photo.delete();
        }
    }

    @Test
    public void parentUpdatesTheStudentsPhotoAndName() throws Exception {
        // A student of its own with a login of its own, so these updates do not touch the shared
        // student.
        int other = newStudent("Ren" + sfx, grade, section, new Date(0));
        String name = "ren" + sfx;
        int otherUser = newUser(name, "pw", other, grade, section);
        byte[] bytes = ("picture " + sfx).getBytes(StandardCharsets.UTF_8);
        // studentId carries the login's user id, and the photo must land on the student linked to
        // that login. The bytes are sent as a base64 string.
        Reply r = call("POST", "students/updateStudentPhotoDetails", name, DigestUtils.md5Hex("pw"),
                JSON.createObjectNode().put("studentId", otherUser).put("photo", bytes));
        assertEquals(r.text(), "Picture uploaded successfully", r.json().path("succcessMessage").asText());
        java.sql.Blob stored = (java.sql.Blob) sql("SELECT PHOTO FROM students WHERE student_id = ?", other);
        // Blob positions start at 1, so the full content is length bytes from position 1.
        assertArrayEquals(bytes, stored.getBytes(1, (int) stored.length()));

        // Keys are upper case here. The reply is the raw text "Ok" with two line breaks, not JSON.
        r = call("POST", "students/updateStudentDetails", name, DigestUtils.md5Hex("pw"),
                JSON.createObjectNode().put("USERID", otherUser).put("FIRSTNAME", "Renamed" + sfx).put("LASTNAME", "Last" + sfx));
        assertEquals("Ok\r\n\r\n", r.text());
        assertEquals("Renamed" + sfx, sql("SELECT FIRSTNAME FROM students WHERE student_id = ?", other));
        assertEquals("Last" + sfx, sql("SELECT LASTNAME FROM students WHERE student_id = ?", other));
        // an update with no last name saves nothing and is not answered Ok
        r = call("POST", "students/updateStudentDetails", name, DigestUtils.md5Hex("pw"),
                JSON.createObjectNode().put("USERID", otherUser).put("FIRSTNAME", "Again" + sfx));
        // Without LASTNAME the reply is 400, and the earlier first name stays.
        assertEquals(r.text(), 400, r.status);
        assertEquals("Renamed" + sfx, sql("SELECT FIRSTNAME FROM students WHERE student_id = ?", other));
    }

    @Test
    public void studentIsCreatedInItsClassAndTheClassKeepsItsName() throws Exception {
        // A fresh grade, so the student made here is the only one in it, which the get(0) below
        // relies on.
        int newGrade = newGrade();
        int id = newStudent("New" + sfx, newGrade, section, new Date(0));
        assertEquals(newGrade, ((Number) sql("SELECT GRADE_ID FROM students WHERE student_id = ?", id)).intValue());
        assertEquals(profile, ((Number) sql("SELECT PROFILE_ID FROM students WHERE student_id = ?", id)).intValue());
        // the class was linked by its id only: the program still knows its name
        JsonNode all = call("GET", "grade/fetchGradeList", ADMIN, ADMIN_PW, null).json().path("gradeList");
        assertEquals("G" + sfx + newGrade, find(all, "id", Integer.toString(newGrade)).path("gradeName").asText());
        // The shared section with the fresh grade lists only the new student.
        JsonNode list = call("GET", "students/readStudentsOnGrdSec/" + newGrade + ",/" + section + "," + profile, ADMIN, ADMIN_PW, null).json();
        assertEquals("New" + sfx, list.path("studentmodelList").get(0).path("studentName").asText());
    }

    @Test
    public void preAdmissionFromAadhaarData() throws Exception {
        byte[] bytes = ("aadhaar " + sfx).getBytes(StandardCharsets.UTF_8);
        // Birth date is given as "04/03/2015" and gender as "F"; the photo is a base64 string.
        ObjectNode adhar = JSON.createObjectNode().put("name", "Pre" + sfx).put("address", "2 Main Street").put("mobileNo", mobile())
                .put("city", "Town").put("state", "State").put("pinCode", "560001").put("uid", "UID" + sfx)
                .put("adharPhoto", Base64.getEncoder().encodeToString(bytes)).put("dateOfBirth", "04/03/2015").put("fatherName", "PF" + sfx)
                .put("gender", "F");
        assertEquals(200, call("POST", "newPreStudent/add", ADMIN, ADMIN_PW, adhar).status);
        // Read back with plain JDBC by UID. The stored birth date 2015-03-04 shows day-first
        // parsing, and "F" must be stored as "Girl".
        try (Connection c = db(); PreparedStatement ps = c.prepareStatement(
                "SELECT FIRSTNAME, SEX, DATEOFBIRTH, FATHERNAME, PHOTO, CITY, ZIP, PROFILE_ID FROM students_preadmission WHERE UID = ?")) {
            ps.setString(1, "UID" + sfx);
            try (ResultSet rs = ps.executeQuery()) {
                assertTrue(rs.next());
                assertEquals("Pre" + sfx, rs.getString(1));
                assertEquals("Girl", rs.getString(2));
                assertEquals("2015-03-04", rs.getDate(3).toString());
                assertEquals("PF" + sfx, rs.getString(4));
                assertArrayEquals(bytes, rs.getBytes(5));
                assertEquals("Town", rs.getString(6));
                assertEquals("560001", rs.getString(7));
                // The preadmission row is stored with profile 1.
                assertEquals(1, rs.getInt(8));
            }
        }
    }

    @Test
    public void feedbackIsSentAndReadWithItsReply() throws Exception {
        ObjectNode list = JSON.createObjectNode();
        // One feedback from the parent for the shared student.
        list.putArray("feedbackModelList").add(JSON.createObjectNode().put("subject", "Bus" + sfx).put("feedBack", "Late bus " + sfx)
                .put("studentId", student).put("profile", profile));
        Reply r = call("POST", "feedback/createFeedback", userName, DigestUtils.md5Hex(userPw), list);
        assertEquals(r.text(), "Success", r.json().path("succcessMessage").asText());
        // The reply is written straight into the row, as no endpoint here sets it.
        sql("UPDATE feedback SET AREPLY = ? WHERE SUBJECT = ?", "Sorted " + sfx, "Bus" + sfx);

        // The path is profile and student id; the entry must carry this run's subject and text.
        JsonNode read = call("GET", "feedback/readFeedback/" + profile + "," + student, userName, DigestUtils.md5Hex(userPw), null).json()
                .path("feedbackModelList");
        JsonNode mine = find(read, "subject", "Bus" + sfx);
        assertNotNull(read.toString(), mine);
        assertEquals("Late bus " + sfx, mine.path("feedBack").asText());
        // the student is still known by name after the feedback linked it by id
        assertEquals(firstName, call("GET", "students/fetchStudentListOnGrdSecStud/" + grade + ",/" + section + ",/" + student + ","
                + profile, ADMIN, ADMIN_PW, null).json().path("studentmodelList").get(0).path("studentName").asText());
    }

    // ------------------------------------------------------------------------------ fees

    static int feeGroup(String name) throws Exception {
        // A fee group with ANUALFEE set to 1 and every other fee flag 0, under the shared profile.
        int id = nextId("fee_group_id");
        sql("INSERT INTO fee_group (ID, FEEGROUP_NAME, ANUALFEE, APPLICATIONFEE, CUSTOMFEE, DAILYFEE, DUEFEE, DUESFEEGROUP,"
                + " ENABLEALLMONTHSCUSTOMFEE, ENABLEEDITAMOUNT, ENABLEFEEGRPRECEIPTCOUNTER, ENABLENEWRECEIPTNO, MONTHLYFEE, PREADMISSIONFEE,"
                + " TAXDEDUCTEDATSOURCE, TERMFEE, PROFILE_ID) VALUES (?, ?, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, ?)", id, name, profile);
        return id;
    }

    static void feeAmount(int feeGroup, int grade, int amount) throws Exception {
        // The amount of a newly made fee for this group and grade.
        sql("INSERT INTO fee_amount (ID, AMOUNT, CUSTOMFEE, DELETED, DISABLE, FEE_FEE_ID, FEEGRP_ID, GRADE_ID, PROFILE_ID) VALUES (?, ?, 0, 0, 0, ?, ?, ?, ?)",
                nextId("fee_amount_id"), amount, FeeScreensTest.newFee("Fee" + feeGroup), feeGroup, grade, profile);
    }

    /** A payment as the fee payment screen stores it; chequeStatus 1 is CLEARED, 0 PENDING. */
    static int payment(int student, int feeGroup, int paid, int total, int chequeStatus) throws Exception {
        int id = nextId("feepayment_id");
        // CHEQUESTATUS and CLEARED both take chequeStatus, and PAYMENT_TYPE is 1 - chequeStatus,
        // giving 0 for cleared and 1 for pending. RECEIPTID equals the payment id, which the
        // collection test searches by.
        sql("INSERT INTO fee_payment (FEEPAYMENT_ID, AMOUNTPAID, TOTALAMOUNT, CHEQUESTATUS, CLEARED, DELETED, DISCOUNT, DUEPAYMENT,"
                + " REFUNDFEE, RECEIPTID, TRANSDATE, STUDENT_student_id, FEEGROUP_ID, PROFILE_ID, PAYMENT_TYPE) VALUES (?, ?, ?, ?, ?, 0, 0, 0, 0, ?, NOW(), ?, ?, ?, ?)",
                id, paid, total, chequeStatus, chequeStatus, id, student, feeGroup, profile, 1 - chequeStatus);
        return id;
    }

    @Test
    public void feeDuesOfAStudentPerFeeGroup() throws Exception {
        // A fresh grade and student, so only the amounts set here apply.
        int g = newGrade();
        int s = newStudent("Due" + sfx, g, section, new Date(0));
        int tuition = feeGroup("Tu" + sfx);
        int books = feeGroup("Bk" + sfx);
        feeAmount(tuition, g, 1000);
        feeAmount(books, g, 500);
        // Tuition of 1000 with 400 paid leaves 600; books of 500 with nothing paid leave 500.
        payment(s, tuition, 400, 1000, 1);
        // a group waived in full: the counter stores a total of 0 with a discount of 100 percent
        int waived = feeGroup("Wv" + sfx);
        feeAmount(waived, g, 300);
        sql("UPDATE fee_payment SET DISCOUNT = 100 WHERE FEEPAYMENT_ID = ?", payment(s, waived, 0, 0, 1));

        JsonNode dues = call("GET", "feeCollection/feeDueList/" + s + "," + profile, ADMIN, ADMIN_PW, null).json();
        JsonNode t = find(dues.path("feeDueList"), "feeGroupName", "Tu" + sfx);
        JsonNode b = find(dues.path("feeDueList"), "feeGroupName", "Bk" + sfx);
        // The waived group's due must be 0, not its 300 amount.
        assertEquals(dues.toString(), 0, BigDecimal.ZERO.compareTo(find(dues.path("feeDueList"), "feeGroupName", "Wv" + sfx).path("dueAmt").decimalValue()));
        assertNotNull(dues.toString(), t);
        assertEquals(0, new BigDecimal("1000").compareTo(t.path("totAmt").decimalValue()));
        assertEquals(0, new BigDecimal("400").compareTo(t.path("amtPaid").decimalValue()));
        assertEquals(0, new BigDecimal("600").compareTo(t.path("dueAmt").decimalValue()));
        assertEquals(0, new BigDecimal("500").compareTo(b.path("dueAmt").decimalValue()));
        // The total to pay is 600 + 500 + 0 = 1100.
        assertEquals(0, new BigDecimal("1100").compareTo(dues.path("amountToBePaid").decimalValue()));

        // two monthly groups, nothing paid: each row is its own twelve months, the sum is not taken twelve times again
        int m = newGrade();
        int ms = newStudent("Mon" + sfx, m, section, new Date(0));
        int mo1 = feeGroup("Mo1" + sfx);
        int mo2 = feeGroup("Mo2" + sfx);
        // Both groups turned from annual to monthly.
        sql("UPDATE fee_group SET ANUALFEE = 0, MONTHLYFEE = 1 WHERE ID IN (?, ?)", mo1, mo2);
        feeAmount(mo1, m, 100);
        feeAmount(mo2, m, 50);
        dues = call("GET", "feeCollection/feeDueList/" + ms + "," + profile, ADMIN, ADMIN_PW, null).json();
        // Monthly 100 gives 1200 for twelve months, and 50 gives 600. The total is 1200 + 600 =
        // 1800.
        assertEquals(dues.toString(), 0, new BigDecimal("1200").compareTo(find(dues.path("feeDueList"), "feeGroupName", "Mo1" + sfx).path("totAmt").decimalValue()));
        assertEquals(dues.toString(), 0, new BigDecimal("600").compareTo(find(dues.path("feeDueList"), "feeGroupName", "Mo2" + sfx).path("dueAmt").decimalValue()));
        assertEquals(dues.toString(), 0, new BigDecimal("1800").compareTo(dues.path("amountToBePaid").decimalValue()));
    }

    @Test
    public void feeCollectionOfTheDayListsClearedPaymentsAndTheirSum() throws Exception {
        int group = feeGroup("Co" + sfx);
        int cleared = payment(student, group, 700, 700, 1);
        // A pending cheque of 300 alongside the cleared 700, in the same group.
        int pending = payment(student, group, 300, 700, 0);
        // on a day of their own, away from the other tests' payments (those of a pre-admission student have no class to list)
        sql("UPDATE fee_payment SET TRANSDATE = '2019-03-14 10:00:00' WHERE FEEPAYMENT_ID IN (?, ?)", cleared, pending);
        // From and to are both midnight of the same day in millis; the payments at 10:00 must
        // still count as within that day.
        long day = new SimpleDateFormat("dd/MM/yyyy").parse("14/03/2019").getTime();
        JsonNode coll = call("POST", "feeCollection/feeCollectionList", ADMIN, ADMIN_PW,
                JSON.createObjectNode().put("fromDate", day).put("toDate", day)).json();
        // The cleared payment is found by its receipt id, which equals its payment id.
        JsonNode mine = find(coll.path("feeCollectionList"), "receiptId", Integer.toString(cleared));
        assertNotNull(coll.toString(), mine);
        assertEquals(firstName, mine.path("studentName").asText());
        assertEquals("Co" + sfx, mine.path("feeGroupName").asText());
        assertEquals("G" + sfx + grade, mine.path("gradeName").asText());
        assertEquals("14/03/2019", mine.path("transDate").asText());
        // The pending payment must not be listed.
        assertNull(find(coll.path("feeCollectionList"), "receiptId", Integer.toString(pending)));
        // The reply's amountPaid must equal the sum of the listed amounts.
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonNode p : coll.path("feeCollectionList")) {
            sum = sum.add(p.path("amtPaid").decimalValue());
        }
        assertEquals(0, sum.compareTo(coll.path("amountPaid").decimalValue()));
    }

    @Test
    public void feePaymentsOfTheProfile() throws Exception {
        // A payment in another group first, so the list holds more than this run's one entry.
        payment(student, feeGroup("Fq" + sfx), 10, 20, 1);
        int group = feeGroup("Fp" + sfx);
        int id = payment(student, group, 250, 900, 1);
        JsonNode list = call("GET", "feepayment/findFeePayments", ADMIN, ADMIN_PW, null).json().path("feePaymentList");
        JsonNode mine = find(list, "feeGroupName", "Fp" + sfx);
        assertNotNull(list.toString(), mine);
        assertEquals(0, new BigDecimal("250").compareTo(mine.path("amountPaid").decimalValue()));
        assertEquals(0, new BigDecimal("900").compareTo(mine.path("totalAmount").decimalValue()));
        // Fetching the payment by id must give the same object as its list entry; JsonNode
        // equality compares deeply.
        assertEquals(mine, call("GET", "feepayment/" + id, ADMIN, ADMIN_PW, null).json());
    }

    // ------------------------------------------------------------------------------ attendance

    @Test
    public void biometricAttendanceOfTodayWithTheBirthdayWish() throws Exception {
        // A punch for now, whose employee code is the student id as text.
        sql("INSERT INTO att_log (ID, DEVICE_SERIAL_NO, EMPLOYEE_CODE, FINGER_PRINT, PUNCH_DATE, WORK_CODE) VALUES (?, ?, ?, 1, NOW(), '0')",
                nextId("att_log_id"), "DEV" + sfx, Integer.toString(student));
        String present = call("GET", "biometricattendance/loadattendance/" + student, userName, DigestUtils.md5Hex(userPw), null).json()
                .path("attendanceStatus").asText();
        // The date uses day-month-year with the month unpadded. The wish is there because the
        // shared student was born exactly ten years ago today.
        assertTrue(present, present.startsWith("Your Child is present Today : " + new SimpleDateFormat("dd-M-yyyy").format(new Date())));
        assertTrue(present, present.endsWith("Wish you very happy birthday"));

        // Born at epoch 0 with no punch, so the status is the absent text ending in two spaces.
        int absent = newStudent("Abs" + sfx, grade, section, new Date(0));
        String status = call("GET", "biometricattendance/loadattendance/" + absent, ADMIN, ADMIN_PW, null).json().path("attendanceStatus").asText();
        assertEquals("Your Child is Absent Today.  ", status);
    }

    // ------------------------------------------------------------------------------ helpers

    static JsonNode find(JsonNode list, String field, String value) {
        // Compares the field as text, so ids are passed as strings. A missing field reads as ""
        // and matches nothing but "". Gives the first match, or null when there is none.
        for (JsonNode item : list) {
            if (item.path(field).asText().equals(value)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Status and raw body of one reply. Error statuses come back here rather than as exceptions.
     */
    static class Reply {
        int status;
        String body;

        String text() {
            return body;
        }

        JsonNode json() throws Exception {
            // The body is the assertion message, so a failed call shows what the program answered.
            assertEquals(body, 200, status);
            return JSON.readTree(body);
        }
    }

    /** One request with HTTP Basic (user null: none) and a JSON body (null: none). */
    static Reply call(String method, String path, String user, String password, JsonNode body) throws Exception {
        // The path is appended to the sadmin base.
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(API + path));
        if (user != null) {
            // Basic header: base64 of user, colon and password in UTF-8.
            b.header("Authorization", "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8)));
        }
        if (body != null) {
            b.header("Content-Type", "application/json");
            // A body is attached for any method, GET included, as updateSettings needs.
            b.method(method, HttpRequest.BodyPublishers.ofString(JSON.writeValueAsString(body)));
        } else {
            b.method(method, HttpRequest.BodyPublishers.noBody());
        }
        // Sent synchronously; the reply is read whole as a string.
        HttpResponse<String> response = HTTP.send(b.build(), HttpResponse.BodyHandlers.ofString());
        Reply r = new Reply();
        r.status = response.statusCode();
        r.body = response.body();
        return r;
    }
}
