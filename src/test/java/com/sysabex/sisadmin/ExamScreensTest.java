/*
 * Drives the exam screens of the running web program through a headless HtmlUnit browser and
 * checks each action against the database rows it writes and the files it sends back. Most tests
 * first build their own class, section, subjects and students straight through JDBC with
 * makeClass. They then set up exams and grading through the screens with configureExams and
 * gradeScale, and enter marks with enterMarks before opening the screen under test. The screens
 * fill their lists step by step: a class is picked and a button pressed before the section list
 * can be used, then the subject list, then the student list. Every name carries a per-test suffix
 * so that tests sharing one database find only their own rows. Downloaded reports are read back as
 * plain text through odtText, pdfPages and sheetText, and the graph tests post images straight to
 * the graph controller and delete the files it writes.
 */
package com.sysabex.sisadmin;

import static com.sysabex.sisadmin.FeeScreensTest.db;
import static com.sysabex.sisadmin.FeeScreensTest.nextId;
import static com.sysabex.sisadmin.FeeScreensTest.sql;
import static com.sysabex.sisadmin.FeeScreensTest.type;
import static com.sysabex.sisadmin.StudentScreensTest.clickLink;
import static com.sysabex.sisadmin.StudentScreensTest.openScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.htmlunit.WebClient;
import org.htmlunit.WebRequest;
import org.htmlunit.util.NameValuePair;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The exam screens driven through the running program as the administrator uses them:
 * the exam masters (configuration, marks grades, grade groups, maximum marks, indicators,
 * co-scholastic grades, remarks), marks entry, results, report cards, mark sheets, hall tickets
 * and the graph images.
 */
public class ExamScreensTest {

    /**
     * A fresh client for each test, so no session, cookie or bean state carries over from one test
     * to the next.
     */
    private WebClient browser;
    /**
     * Short tag added to every name a test creates; JUnit 4 builds a new instance for each test
     * method, so each test gets its own tag. For example, a remainder of 12345678 becomes "7clzi"
     * in base 36. Several tests use only its first three or four characters as a grade name part.
     */
    private final String suffix = Long.toString(System.nanoTime() % 100000000L, 36);

    /**
     * JavaScript stays off so that picking an option only sets the selected attribute and nothing
     * is submitted until a button is pressed. Any failing HTTP status throws, so a server error
     * fails the test at the click that caused it; the login test switches this off for its own
     * client.
     */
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

    /**
     * Clicks the element with the given id and returns the page the program answers with. Callers
     * must go on working with the returned page, because the old page no longer reflects lists the
     * server refilled.
     */
    static HtmlPage press(HtmlPage page, String id) throws Exception {
        return page.getHtmlElementById(id).click();
    }

    /**
     * Whitespace-normalized visible text of one element, used for the contains checks on tables
     * and messages.
     */
    static String text(HtmlPage page, String id) {
        return page.getHtmlElementById(id).asNormalizedText();
    }

    // ---------------------------------------------------------------- the data the screens work on

    /** A class and section made for one test: its subjects and students (by JDBC, before logging in). */
    static class Klass {
        /**
         * The ids of the grade row, the section row and the grade_subjects row that ties the two
         * subjects to this class and section. Each array below is parallel by index: subjects[i]
         * goes with subjectNames[i], and students[i] with studentNames[i].
         */
        int grade, section, gradeSubjects;
        String gradeName, sectionName;
        int[] subjects;
        String[] subjectNames;
        int[] students;
        String[] studentNames;
    }

    /**
     * Counts the classes this test has made, so the first class gets suffix "a", the second "b"
     * and so on; this keeps two classes of one test apart.
     */
    private int classes;

    /** Makes a class with a section, two subjects (order 1 and 2) and the given number of students. */
    Klass makeClass(int studentCount) throws Exception {
        // Every row is written with PROFILE_ID 1, the profile the screens' lists are expected to
        // show. Ids come from nextId for each table's own sequence name rather than from
        // auto-increment.
        Klass k = new Klass();
        // the classes of one test get names of their own
        String suffix = this.suffix + (char) ('a' + classes++);
        // the report cards print the school's address: a school set up without one gets one
        sql("UPDATE school SET STREETADDRESS1 = ?, CITY = ?, ZIP = ? WHERE STREETADDRESS1 IS NULL", "Main road", "Town", "560001");
        // With suffix "7clzi", the first class is named "C7clzia" and its section "S7clzia".
        k.grade = nextId("grade_id");
        k.gradeName = "C" + suffix;
        // The grade's weight is 100000 plus its id, which keeps the weight distinct for every
        // class made.
        sql("INSERT INTO grade (ID, GRADE_NAME, GRADENAME, WEIGHT) VALUES (?, ?, ?, ?)", k.grade, k.gradeName, k.gradeName, 100000 + k.grade);
        k.section = nextId("section_id");
        k.sectionName = "S" + suffix;
        sql("INSERT INTO section (section_id, section_name) VALUES (?, ?)", k.section, k.sectionName);
        k.subjects = new int[2];
        k.subjectNames = new String[] {"Maths" + suffix, "Science" + suffix};
        // Exactly two subjects are made, with order 1 and 2. Their short names are the first three
        // letters upper-cased, "MAT" and "SCI", which is why subjectNames must keep at least three
        // characters.
        for (int i = 0; i < 2; i++) {
            k.subjects[i] = nextId("subject_id");
            sql("INSERT INTO subject (ID, SUBJECT_NAME, SUBJECTNAME, SHORTNAME, ORDERID, PROFILE_ID) VALUES (?, ?, ?, ?, ?, 1)",
                    k.subjects[i], k.subjectNames[i], k.subjectNames[i], k.subjectNames[i].substring(0, 3).toUpperCase(), i + 1);
        }
        // A single grade_subjects row links the grade and the section, and both subjects are
        // joined to it. The co-scholastic tests later add their own subject to this same row.
        k.gradeSubjects = nextId("grade_subjects_id");
        sql("INSERT INTO grade_subjects (ID, GRADE_ID, SECTION_section_id, PROFILE_ID) VALUES (?, ?, ?, 1)", k.gradeSubjects, k.grade, k.section);
        for (int subject : k.subjects) {
            sql("INSERT INTO grade_subjects_subject (GradeSubjects_ID, subjects_ID) VALUES (?, ?)", k.gradeSubjects, subject);
        }
        // One subject category holding both subjects is attached to the grade. Report screens that
        // group subjects by category find the class's subjects through this link.
        int category = nextId("subject_category_id");
        sql("INSERT INTO subject_category (ID, SUBJECT_CATEGORY_NAME, ORDERID, PROFILE_ID, SCHOOL_ID) VALUES (?, ?, 1, 1, 1)", category, "Main" + suffix);
        sql("INSERT INTO subject_category_grade (SubjectCategory_ID, gradeList_ID) VALUES (?, ?)", category, k.grade);
        for (int subject : k.subjects) {
            sql("INSERT INTO subject_category_subject (SubjectCategory_ID, subjectList_ID) VALUES (?, ?)", category, subject);
        }
        k.students = new int[studentCount];
        k.studentNames = new String[studentCount];
        // Each student gets its own history row, not discontinued, and its own admission row
        // joining this grade. The student row is not deleted and not inactive, so it is listed on
        // the screens.
        for (int i = 0; i < studentCount; i++) {
            int history = nextId("student_history_id");
            sql("INSERT INTO student_history (ID, DISCONTINUED) VALUES (?, 0)", history);
            int admission = nextId("admissionmaster_id");
            // The admission number is "ADM" followed by the admission row's id, which keeps it
            // unique across tests.
            sql("INSERT INTO admission_master (ID, ADMISSIONNUMBER, ADMISSIONDATE, JOININGGRADE_ID, JOININGPROFILE_ID) VALUES (?, ?, '2026-04-01', ?, 1)",
                    admission, "ADM" + admission, k.grade);
            k.students[i] = nextId("student_id");
            k.studentNames[i] = "Pupil" + (char) ('A' + i) + suffix;
            // Names run PupilA, PupilB, PupilC with the class suffix, all with last name "Kid".
            // The student number is "N" plus the student id, and the mobile number differs for
            // each index i.
            sql("INSERT INTO students (student_id, FIRSTNAME, LASTNAME, STUD_NUMBER, MOBILENO, GRADE_ID, SECTION_section_id, PROFILE_ID,"
                    + " HISTORY_ID, ADMISSIONMASTER_ID, DELETED, INACTIVESTUDENT, SEX, DATEOFBIRTH, NATIONALITY) VALUES (?, ?, ?, ?, ?, ?, ?, 1, ?, ?, 0, 0, 'Male', '2015-05-01', 'Indian')",
                    k.students[i], k.studentNames[i], "Kid", "N" + k.students[i], "98450" + (10000 + i), k.grade, k.section, history, admission);
        }
        return k;
    }

    /** Picks the option of a select whose label starts with the given text and waits for nothing (JavaScript is off). */
    static void pick(HtmlPage page, String id, String label) {
        // Selects the first option whose label starts with the text, so "1" picks the first option
        // beginning with that digit. With JavaScript off, nothing is sent to the server until a
        // later press.
        HtmlSelect select = page.getHtmlElementById(id);
        for (org.htmlunit.html.HtmlOption option : select.getOptions()) {
            if (option.getText().startsWith(label)) {
                select.setSelectedAttribute(option, true);
                return;
            }
        }
        // When no option matches, the select's XML goes into the failure message so the options
        // actually offered can be seen.
        throw new AssertionError("no option " + label + " in " + id + ": " + select.asXml());
    }

    /** The exam configuration of the class (4 tests, 2 terms) made through its screen. */
    HtmlPage configureExams(Klass k) throws Exception {
        // Saving goes through the create button. The other tests read the page returned here only
        // to check the saved list.
        return press(examConfigurationForm(k), "examConfigurationForm:create");
    }

    /** The exam configuration screen filled in for the class, not yet saved. */
    HtmlPage examConfigurationForm(Klass k) throws Exception {
        // Four tests and two terms are chosen. Exam 1 weighs test 1 at 40 and term 1 at 60, and
        // exam 5 weighs test 1 at 100. The graph tests rely on that 100 when they rank students by
        // test 1 alone.
        HtmlPage page = openScreen(browser, "examConfiguration");
        pick(page, "examConfigurationForm:grades", k.gradeName);
        pick(page, "examConfigurationForm:testNo", "4");
        pick(page, "examConfigurationForm:termNo", "2");
        // Both term dates are typed day first, in the format the screen's date fields accept.
        type(page, "examConfigurationForm:termOneDate", "01/06/2026");
        type(page, "examConfigurationForm:termTwoDate", "01/11/2026");
        type(page, "examConfigurationForm:exam1Name", "Annual" + suffix);
        type(page, "examConfigurationForm:exam1Test1Percent", "40");
        type(page, "examConfigurationForm:exam1Term1Percent", "60");
        type(page, "examConfigurationForm:exam5Name", "Final" + suffix);
        type(page, "examConfigurationForm:exam5Test1Percent", "100");
        return page;
    }

    /**
     * The grading scale of the class made through the screens: marks grades A (60-100) and B
     * (0-59), a grade group with both, and the group given to the class for its subjects.
     */
    void gradeScale(Klass... ks) throws Exception {
        // Each grade is given by its lower bound: A from 60 and B from 0. A score of 80 therefore
        // grades A and 45 grades B. The names take the first three suffix characters, so each
        // test's grades stay apart.
        String[][] grades = {{"A" + suffix.substring(0, 3), "60"}, {"B" + suffix.substring(0, 3), "0"}};
        for (String[] g : grades) {
            HtmlPage page = openScreen(browser, "marksGrades");
            type(page, "marksGradesForm:gradeName", g[0]);
            type(page, "marksGradesForm:weight", g[1]);
            press(page, "marksGradesForm:create");
        }
        // Both grades are added one at a time to a new grade group. Each add returns a new page,
        // so the next pick must be made on it.
        HtmlPage page = openScreen(browser, "gradeGroup");
        type(page, "gradeGroupForm:name", "Scale" + suffix);
        for (String[] g : grades) {
            pick(page, "gradeGroupForm:marksGradesPick", g[0]);
            page = press(page, "gradeGroupForm:addMarksGrades");
        }
        // After both adds, the chosen list must show the second grade, which proves the page kept
        // the first and took the second.
        assertTrue(page.asNormalizedText(), text(page, "gradeGroupForm:chosenMarksGrades").contains(grades[1][0]));
        press(page, "gradeGroupForm:create");
        page = openScreen(browser, "gradeGroupClasses");
        pick(page, "gradeGroupClassesForm:gradeGroup", "Scale" + suffix);
        // The subjects select is read once and used for every class, since no press happens
        // between the picks; options are matched on their exact text.
        HtmlSelect subjects = page.getHtmlElementById("gradeGroupClassesForm:subjects");
        for (Klass k : ks) {
            pick(page, "gradeGroupClassesForm:grades", k.gradeName);
            for (String name : k.subjectNames) {
                // Both subjects of each class are selected, so every subject of every class given
                // here takes the scale.
                subjects.getOptionByText(name).setSelected(true);
            }
        }
        // The group must then appear in the list of group assignments, which shows the save
        // reached the database.
        page = press(page, "gradeGroupClassesForm:create");
        assertTrue(page.asNormalizedText(), text(page, "gradeGroupClassesForm:list").contains("Scale" + suffix));
    }

    /** Enters the marks of one subject for test 1 (or term 1) through the subject marks screen. */
    HtmlPage enterMarks(Klass k, int subject, boolean term, String... scores) throws Exception {
        // Scores go to the rows in order, score i to row i, which the tests take to be student i
        // as made by makeClass. A score of "-1" marks the student absent.
        HtmlPage page = marksList(k, subject, term);
        // The first score field must exist, so a class whose students did not list fails here with
        // the page text rather than later at typing.
        assertNotNull(page.asNormalizedText(), page.getElementById("subjectMarksForm:subMarks:0:score"));
        for (int i = 0; i < scores.length; i++) {
            type(page, "subjectMarksForm:subMarks:" + i + ":score", scores[i]);
        }
        return press(page, "subjectMarksForm:updateStudentMarks");
    }

    /** A class of as many students as marks, its exams configured and graded, with the test 1 marks of its two subjects entered. */
    Klass markedClass(String[] first, String[] second) throws Exception {
        // The class has as many students as the first array has scores. The second array must be
        // no longer, or typing into a row that does not exist fails.
        Klass k = makeClass(first.length);
        configureExams(k);
        gradeScale(k);
        enterMarks(k, 0, false, first);
        enterMarks(k, 1, false, second);
        return k;
    }

    /** The subject marks screen with the class's students listed for one subject, test 1 (or term 1), out of 100. */
    HtmlPage marksList(Klass k, int subject, boolean term) throws Exception {
        // The order of the steps matters: the section list is picked only on the page returned
        // after the class is sent, and the subject list only after the section is sent.
        HtmlPage page = openScreen(browser, "subjectMarks");
        pick(page, "subjectMarksForm:grade", k.gradeName);
        page = press(page, "subjectMarksForm:updateSection");
        pick(page, "subjectMarksForm:section", k.sectionName);
        page = press(page, "subjectMarksForm:updateSubject");
        pick(page, "subjectMarksForm:subject", k.subjectNames[subject]);
        // term true lists term 1 rather than test 1; pick takes the first option beginning with
        // "1".
        pick(page, term ? "subjectMarksForm:term" : "subjectMarksForm:test", "1");
        // With a maximum of 100 and a minimum of 35, every score entered is also its percentage.
        // The report checks rely on this, for example a subject followed by 100, 35 and the score.
        type(page, "subjectMarksForm:maxMarks", "100");
        type(page, "subjectMarksForm:minMarks", "35");
        return press(page, "subjectMarksForm:updateStudentList");
    }

    /**
     * Runs a query with positional parameters and returns every column of its first row, or null
     * when nothing matches; any later rows are ignored.
     */
    static Object[] row(String sql, Object... values) throws Exception {
        try (Connection c = db(); PreparedStatement st = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                st.setObject(i + 1, values[i]);
            }
            try (ResultSet rs = st.executeQuery()) {
                if (!rs.next()) {
                    return null;
                }
                // Column values are taken as the driver gives them, so callers cast numbers to
                // Number before comparing ints.
                Object[] r = new Object[rs.getMetaData().getColumnCount()];
                for (int i = 0; i < r.length; i++) {
                    r[i] = rs.getObject(i + 1);
                }
                return r;
            }
        }
    }

    /** Presses a button that answers with a file and gives the file's bytes. */
    static byte[] download(HtmlPage page, String id) throws Exception {
        // The button's answer may be a file rather than an HTML page, so it is read as a plain
        // Page. A 200 status is required before its body is read in full.
        org.htmlunit.Page file = page.getHtmlElementById(id).click();
        assertEquals(200, file.getWebResponse().getStatusCode());
        return file.getWebResponse().getContentAsStream().readAllBytes();
    }

    /** The text of an .odt (its content.xml). */
    static String odtText(byte[] odt) throws Exception {
        // An .odt is a zip archive; only the content.xml entry is read, and the first one found is
        // used.
        try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(odt))) {
            for (java.util.zip.ZipEntry e; (e = zip.getNextEntry()) != null;) {
                if (e.getName().equals("content.xml")) {
                    // Tags become spaces and whitespace runs shrink to one space, so adjacent
                    // cells read as words apart. For example, cells holding a subject name, 100,
                    // 35 and AB read as the name followed by "100 35 AB".
                    return new String(zip.readAllBytes(), "UTF-8").replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ");
                }
            }
        }
        // Reaching here means the archive had no content.xml, so the download was not a document.
        throw new AssertionError("no content.xml");
    }

    /** The text of each page of a PDF. */
    static String[] pdfPages(byte[] pdf) throws Exception {
        // PdfReader numbers pages from 1, so page i + 1 fills entry i. Each page's text has its
        // whitespace runs reduced to one space.
        com.lowagie.text.pdf.PdfReader reader = new com.lowagie.text.pdf.PdfReader(pdf);
        com.lowagie.text.pdf.parser.PdfTextExtractor extractor = new com.lowagie.text.pdf.parser.PdfTextExtractor(reader);
        String[] pages = new String[reader.getNumberOfPages()];
        for (int i = 0; i < pages.length; i++) {
            pages[i] = extractor.getTextFromPage(i + 1).replaceAll("\\s+", " ");
        }
        return pages;
    }

    /** The report screens: class, section (and student) picked on the screen of the given form. */
    HtmlPage reportScreen(String menuId, String form, Klass k, String student) throws Exception {
        HtmlPage page = openScreen(browser, menuId);
        pick(page, form + ":grade", k.gradeName);
        pick(page, form + ":section", k.sectionName);
        // With a student given, the section is sent first so that the student list fills, and the
        // student is picked on the new page.
        if (student != null) {
            page = press(page, form + ":updateStudentList");
            pick(page, form + ":student", student);
        } else if (page.getElementById(form + ":student") != null) {
            pick(page, form + ":student", "--All--");
        }
        return page;
    }

    // ---------------------------------------------------------------- the masters

    @Test
    public void remarksIndicatorsAndCoscholasticGradesAreAddedAndListed() throws Exception {
        // A remark, an indicator and a co-scholastic grade are each created through their own
        // screen. Each must show in its list or be found in its table.
        HtmlPage page = openScreen(browser, "comments");
        type(page, "commentsForm:comments", "Good work " + suffix);
        page = press(page, "commentsForm:create");
        assertTrue(page.asNormalizedText(), text(page, "commentsForm:list").contains("Good work " + suffix));

        page = openScreen(browser, "indicator");
        type(page, "indicatorForm:name", "Reads " + suffix);
        type(page, "indicatorForm:indicatorLabel", "R" + suffix);
        page = press(page, "indicatorForm:create");
        assertTrue(page.asNormalizedText(), text(page, "indicatorForm:list").contains("Reads " + suffix));
        // The indicator saved through the screen must carry profile 1, the profile the other rows
        // of these tests use.
        assertEquals(1, ((Number) sql("SELECT PROFILE_ID FROM indicator WHERE NAME = ?", "Reads " + suffix)).intValue());

        page = openScreen(browser, "coscholasticGrades");
        type(page, "coscholasticGradesForm:gradeName", "C" + suffix.substring(0, 3));
        type(page, "coscholasticGradesForm:weight", "70");
        page = press(page, "coscholasticGradesForm:create");
        // The stored weight must be exactly the typed 70.
        assertEquals(70, ((Number) sql("SELECT WEIGHT FROM coscholastic_grades WHERE GRADENAME = ?", "C" + suffix.substring(0, 3))).intValue());
    }

    @Test
    public void gradeWeightsOutsideZeroToHundredAreRefused() throws Exception {
        // A co-scholastic weight of 101 and a marks weight of -1 both lie outside 0 to 100. A
        // refused save leaves no row with that name, so a count of zero is checked rather than a
        // message.
        HtmlPage page = openScreen(browser, "coscholasticGrades");
        type(page, "coscholasticGradesForm:gradeName", "X" + suffix.substring(0, 3));
        type(page, "coscholasticGradesForm:weight", "101");
        page = press(page, "coscholasticGradesForm:create");
        assertEquals(0, ((Number) sql("SELECT COUNT(*) FROM coscholastic_grades WHERE GRADENAME = ?", "X" + suffix.substring(0, 3))).intValue());

        page = openScreen(browser, "marksGrades");
        type(page, "marksGradesForm:gradeName", "Y" + suffix.substring(0, 3));
        type(page, "marksGradesForm:weight", "-1");
        page = press(page, "marksGradesForm:create");
        assertEquals(0, ((Number) sql("SELECT COUNT(*) FROM marks_grades WHERE GRADENAME = ?", "Y" + suffix.substring(0, 3))).intValue());
    }

    @Test
    public void marksGradeIsSavedAndGetsItsImage() throws Exception {
        HtmlPage page = openScreen(browser, "marksGrades");
        // The name takes four suffix characters so that it differs from the three-character grade
        // names of the other tests.
        String name = "G" + suffix.substring(0, 4);
        type(page, "marksGradesForm:gradeName", name);
        type(page, "marksGradesForm:weight", "91");
        type(page, "marksGradesForm:points", "10");
        type(page, "marksGradesForm:description", "Outstanding");
        page = press(page, "marksGradesForm:create");
        assertTrue(page.asNormalizedText(), text(page, "marksGradesForm:list").contains(name));
        assertEquals(1, ((Number) sql("SELECT PROFILE_ID FROM marks_grades WHERE GRADENAME = ?", name)).intValue());
        // The new grade's id names the image files the program writes for it.
        int id = ((Number) sql("SELECT ID FROM marks_grades WHERE GRADENAME = ?", name)).intValue();

        // edit the grade from the table, give it an image, update
        String editLink = null;
        // The edit link is found through the table row that holds the grade's name, the anchor's
        // grandparent; if several rows match, the last one wins.
        for (HtmlElement a : page.getHtmlElementById("marksGradesForm:list").getElementsByTagName("a")) {
            if (a.getParentNode().getParentNode().asNormalizedText().contains(name)) {
                editLink = a.getId();
            }
        }
        // Opening the grade for edit must fill the form with its saved name.
        page = clickLink(page, editLink);
        assertEquals(name, ((HtmlInput) page.getHtmlElementById("marksGradesForm:gradeName")).getValue());
        // The upload file holds five bytes, so the stored image and the served file can both be
        // checked by length 5.
        java.io.File image = java.io.File.createTempFile("grade", ".jpg");
        java.nio.file.Files.write(image.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        ((org.htmlunit.html.HtmlFileInput) page.getHtmlElementById("marksGradesForm:photo")).setValue(image.getAbsolutePath());
        type(page, "marksGradesForm:description", "Top");
        page = press(page, "marksGradesForm:update");
        // The update must keep profile 1 and replace the description as well as store the five
        // bytes.
        Object[] saved = row("SELECT LENGTH(PHOTO), DESCRIPTION, PROFILE_ID FROM marks_grades WHERE ID = ?", id);
        assertEquals(5, ((Number) saved[0]).intValue());
        assertEquals("Top", saved[1]);
        assertEquals(1, ((Number) saved[2]).intValue());
        // The program also serves the image as the grade id followed by "g.jpg" under images.
        assertEquals(5, browser.getPage(LoginScreenTest.APP + "images/" + id + "g.jpg").getWebResponse().getContentAsStream().readAllBytes().length);
        // Both names the program may have written for this grade are removed, so the web folder is
        // left as it was.
        removeImages(id + "g.jpg", id + "gg.jpg");
    }

    @Test
    public void gradeForTotalGradesTheTestMarksInTheStudentsProfile() throws Exception {
        // The exam configuration and one mark, 43 of 50, are written straight to the database. 43
        // / 50 is 86 %, exactly the weight of the grade made below, so the grade for total must
        // apply at its lower bound.
        Klass k = makeClass(1);
        int exams = nextId("examConfiguration_id");
        sql("INSERT INTO exam_configuration (ID, TESTNO, TERMNO, PROFILE_ID) VALUES (?, 1, 0, 1)", exams);
        sql("INSERT INTO examconfiguration_grades (EXAMCONFIGURATION_ID, examconfiguration_grade_id) VALUES (?, ?)", exams, k.grade);
        sql("INSERT INTO subject_marks (ID, MAXMARKS, MINMARKS, SCORE, TEST, STUDENT_student_id, SUBJECT_ID, PROFILE_ID) VALUES (?, 50, 18, 43, 1, ?, ?, 1)",
                nextId("subject_marks_id"), k.students[0], k.subjects[0]);
        String name = "T" + suffix.substring(0, 4);
        HtmlPage page = openScreen(browser, "marksGrades");
        type(page, "marksGradesForm:gradeName", name);
        type(page, "marksGradesForm:weight", "86");
        ((org.htmlunit.html.HtmlCheckBoxInput) page.getHtmlElementById("marksGradesForm:enableGradeForTotal")).setChecked(true);
        press(page, "marksGradesForm:create");
        page = openScreen(browser, "student");
        // The student is opened by its id through the student screen, and its marks page must list
        // the new grade name.
        StudentScreensTest.choose(page, "studentPickForm:searchType", "StudentID");
        type(page, "studentPickForm:studentId", Integer.toString(k.students[0]));
        page = press(page, "studentPickForm:open");
        page = press(page, "studentPickForm:marks");
        assertTrue(page.asNormalizedText(), text(page, "testMarksTable").contains(name));
    }

    @Test
    public void examConfigurationIsSavedForTheClassAndListed() throws Exception {
        // A class with no students is enough, since only the configuration row and its link to the
        // grade are checked.
        Klass k = makeClass(0);
        HtmlPage page = configureExams(k);
        assertTrue(page.asNormalizedText(), text(page, "examConfigurationForm:list").contains(k.gradeName));
        // The configuration is found through its link row to this grade. It must hold the four
        // tests, the two terms, 40 for exam 1 test 1 and profile 1.
        Object[] saved = row("SELECT e.TESTNO, e.TERMNO, e.EXAM1TEST1PERCENT, e.PROFILE_ID FROM exam_configuration e"
                + " JOIN examconfiguration_grades g ON g.EXAMCONFIGURATION_ID = e.ID WHERE g.examconfiguration_grade_id = ?", k.grade);
        assertEquals(4, ((Number) saved[0]).intValue());
        assertEquals(2, ((Number) saved[1]).intValue());
        assertEquals(40, ((Number) saved[2]).intValue());
        assertEquals(1, ((Number) saved[3]).intValue());
    }

    @Test
    public void maximumMarksNeedAClassAndAreSavedWithTheirClasses() throws Exception {
        // A first save with no class picked must show the prompt to pick a class.
        Klass k = makeClass(0);
        HtmlPage page = openScreen(browser, "maximumMarks");
        type(page, "maximumMarksForm:maximumMarks", "77");
        page = press(page, "maximumMarksForm:create");
        assertTrue(page.asNormalizedText(), page.asNormalizedText().contains("Please Select class"));

        // The maximum is typed again after picking the class, so the second save does not depend
        // on the field keeping its value.
        pick(page, "maximumMarksForm:grades", k.gradeName);
        type(page, "maximumMarksForm:maximumMarks", "77");
        page = press(page, "maximumMarksForm:create");
        // The saved maximum is found through its link to this grade.
        assertEquals(77, ((Number) sql("SELECT m.MAXIMUM_MARKS FROM maximum_marks m JOIN maximum_grades_grade g"
                + " ON g.MAXIMUMMARKS_MAXIMUMMARKS_ID = m.MAXIMUMMARKS_ID WHERE g.GRADE_ID = ?", k.grade)).intValue());
    }

    // ---------------------------------------------------------------- marks entry and results

    @Test
    public void subjectMarksAreEnteredGradedRankedAndViewed() throws Exception {
        // Three students score 80, 45 and absent in the first subject for test 1.
        Klass k = makeClass(3);
        configureExams(k);
        gradeScale(k);
        HtmlPage page = enterMarks(k, 0, false, "80", "45", "-1");
        String table = text(page, "subjectMarksForm:subMarks");
        assertTrue(table, table.contains(k.studentNames[0]));
        // 80 is the highest score, so it ranks 1. The row is for test 1 and term 0, meaning it
        // belongs to a test rather than a term.
        Object[] first = row("SELECT SCORE, `RANK`, TEST, TERM, MAXMARKS FROM subject_marks WHERE STUDENT_student_id = ? AND SUBJECT_ID = ?",
                k.students[0], k.subjects[0]);
        assertEquals(80, ((Number) first[0]).intValue());
        assertEquals(1, ((Number) first[1]).intValue());
        assertEquals(1, ((Number) first[2]).intValue());
        assertEquals(0, ((Number) first[3]).intValue());
        // 80 is at least 60, so it takes grade A; 45 falls below 60 and takes B.
        assertEquals("A" + suffix.substring(0, 3), sql("SELECT g.GRADENAME FROM subject_marks m JOIN marks_grades g ON g.ID = m.MARKGRADE_ID"
                + " WHERE m.STUDENT_student_id = ? AND m.SUBJECT_ID = ?", k.students[0], k.subjects[0]));
        assertEquals("B" + suffix.substring(0, 3), sql("SELECT g.GRADENAME FROM subject_marks m JOIN marks_grades g ON g.ID = m.MARKGRADE_ID"
                + " WHERE m.STUDENT_student_id = ? AND m.SUBJECT_ID = ?", k.students[1], k.subjects[0]));
        // the absent student (-1) keeps no grade
        assertEquals(null, sql("SELECT MARKGRADE_ID FROM subject_marks WHERE STUDENT_student_id = ? AND SUBJECT_ID = ?", k.students[2], k.subjects[0]));
        // the absent mark is not one of the distinct scores: 45 is the first of 45 and 80, and the absent student keeps AB
        assertEquals(0, new java.math.BigDecimal("50").compareTo((java.math.BigDecimal) sql(
                "SELECT PERCENTILESCORE FROM subject_marks WHERE STUDENT_student_id = ? AND SUBJECT_ID = ?", k.students[1], k.subjects[0])));
        assertEquals("AB", sql("SELECT PERCENTILEGRADE FROM subject_marks WHERE STUDENT_student_id = ? AND SUBJECT_ID = ?", k.students[2], k.subjects[0]));

        // entering again edits the same rows
        page = enterMarks(k, 0, false, "70", "90", "-1");
        // The same three rows are updated, not added to. With 70 and 90, the first student now
        // ranks 2.
        assertEquals(3, ((Number) sql("SELECT COUNT(*) FROM subject_marks WHERE SUBJECT_ID = ?", k.subjects[0])).intValue());
        assertEquals(2, ((Number) sql("SELECT `RANK` FROM subject_marks WHERE STUDENT_student_id = ? AND SUBJECT_ID = ?", k.students[0], k.subjects[0])).intValue());

        // the marks entered for the class, viewed on the same screen
        page = press(page, "subjectMarksForm:updateViewSubjectMarks");
        String entered = text(page, "subjectMarksForm:subjectMarksList").replaceAll("\\s+", " ");
        assertTrue(entered, entered.contains(k.studentNames[1] + " " + k.subjectNames[0] + " 1 0 90"));
    }

    @Test
    public void examResultsAddUpEachStudentsMarksAndPickStudentsForTheSms() throws Exception {
        // Two students take two subjects: the first scores 80 and 60, the second is absent in the
        // first subject and scores 50 in the second.
        Klass k = markedClass(new String[] {"80", "-1"}, new String[] {"60", "50"});

        HtmlPage page = openScreen(browser, "exam");
        pick(page, "examForm:grade", k.gradeName);
        pick(page, "examForm:section", k.sectionName);
        pick(page, "examForm:test", "1");
        page = press(page, "examForm:updateSubjectMarks");
        String results = text(page, "examForm:marksList").replaceAll("\\s+", " ");
        assertTrue(results, results.contains(k.studentNames[0]));
        // 80 + 60 of 200
        assertTrue(results, results.contains("140 200 70.00"));
        // the absent mark counts in the total but not in the secured marks
        assertTrue(results, results.contains("Absent"));
        // The second student secures only the 50 of a 200 total, and 50 / 200 is 25.00 %.
        assertTrue(results, results.contains("50 200 25.00"));

        ((HtmlInput) page.getHtmlElementById("examForm:selectAll")).setChecked(true);
        // Selecting all students fills the SMS list. Each entry carries the student's percentage
        // and the test label.
        page = press(page, "examForm:selectAllStudents");
        String picked = text(page, "examForm:messageSentStudentList");
        assertTrue(picked, picked.contains(k.studentNames[0]) && picked.contains(k.studentNames[1]));
        assertTrue(picked, picked.contains("percentage=70.00"));
        assertTrue(picked, picked.contains("test= TEST 1"));
    }

    @Test
    public void examResultSheetSavesEachStudentsRemarks() throws Exception {
        // Two students, with no marks needed, since only the remarks are saved.
        Klass k = makeClass(2);
        HtmlPage page = openScreen(browser, "comments");
        type(page, "commentsForm:comments", "Keep it up " + suffix);
        press(page, "commentsForm:create");
        // The screen is opened again for the second remark, so each create starts from an empty
        // form.
        page = openScreen(browser, "comments");
        type(page, "commentsForm:comments", "Promoted " + suffix);
        press(page, "commentsForm:create");

        page = openScreen(browser, "studentExamResult");
        pick(page, "studentExamResultForm:grade", k.gradeName);
        // The class is sent first so the section list fills; the term is picked before the student
        // list is asked for.
        page = press(page, "studentExamResultForm:updateSection");
        pick(page, "studentExamResultForm:section", k.sectionName);
        pick(page, "studentExamResultForm:term", "1");
        page = press(page, "studentExamResultForm:updateStudentList");
        assertTrue(page.asNormalizedText(), text(page, "studentExamResultForm:results").contains(k.studentNames[1]));
        HtmlSelect teacher = page.getHtmlElementById("studentExamResultForm:results:0:teacherComment");
        // Remark options are matched on their ending, so the wording the list places before the
        // remark does not matter.
        for (org.htmlunit.html.HtmlOption o : teacher.getOptions()) {
            if (o.getText().endsWith("Keep it up " + suffix)) {
                teacher.setSelectedAttribute(o, true);
            }
        }
        HtmlSelect principal = page.getHtmlElementById("studentExamResultForm:results:0:principalComment");
        for (org.htmlunit.html.HtmlOption o : principal.getOptions()) {
            if (o.getText().endsWith("Promoted " + suffix)) {
                principal.setSelectedAttribute(o, true);
            }
        }
        // Only the first row gets remarks, yet two result rows for the grade are expected, so a
        // row is saved for every listed student. The first one, term 1, must hold both chosen
        // remarks.
        page = press(page, "studentExamResultForm:updateStudentExamResult");
        Object[] saved = row("SELECT t.COMMENTS, p.COMMENTS, r.TERM FROM student_ExamResult r LEFT JOIN comments t ON t.ID = r.TEACHERCOMMENT_ID"
                + " LEFT JOIN comments p ON p.ID = r.PRINCIPALCOMMENT_ID WHERE r.STUDENT_student_id = ?", k.students[0]);
        assertEquals("Keep it up " + suffix, saved[0]);
        assertEquals("Promoted " + suffix, saved[1]);
        assertEquals(1, ((Number) saved[2]).intValue());
        assertEquals(2, ((Number) sql("SELECT COUNT(*) FROM student_ExamResult WHERE GRADE_ID = ?", k.grade)).intValue());
    }

    @Test
    public void hallTicketScheduleIsSetPerSubject() throws Exception {
        // One student is enough, since the schedule is per subject.
        Klass k = makeClass(1);
        configureExams(k);
        HtmlPage page = openScreen(browser, "studentHallTicket");
        pick(page, "studentHallTicketForm:grade", k.gradeName);
        page = press(page, "studentHallTicketForm:updateSection");
        // Term 2 is chosen, and both subjects of the class must be listed.
        pick(page, "studentHallTicketForm:term", "2");
        page = press(page, "studentHallTicketForm:updateSubjectList");
        String table = text(page, "studentHallTicketForm:hallTicketList");
        assertTrue(table, table.contains(k.subjectNames[0]) && table.contains(k.subjectNames[1]));
        // The date is typed day first; the stored EXAMDATE must be that same day.
        type(page, "studentHallTicketForm:hallTicketList:0:examDate", "10/03/2027");
        type(page, "studentHallTicketForm:hallTicketList:0:examTime", "09:30");
        type(page, "studentHallTicketForm:hallTicketList:0:examEndTime", "12:30");
        page = press(page, "studentHallTicketForm:updateHallTicket");
        // Only the first subject was filled in, but both subjects get a row for term 2.
        assertEquals(2, ((Number) sql("SELECT COUNT(*) FROM student_hallTicket WHERE GRADE_ID = ? AND TERM = 2", k.grade)).intValue());
        assertEquals(java.sql.Date.valueOf("2027-03-10"), sql("SELECT EXAMDATE FROM student_hallTicket WHERE GRADE_ID = ? AND SUBJECT_ID = ?", k.grade, k.subjects[0]));
    }

    // ---------------------------------------------------------------- report cards and mark sheets

    @Test
    public void testReportCardOfOneStudentAndOfTheWholeSection() throws Exception {
        // The second student is absent in the second subject, so that student's card must show AB.
        Klass k = markedClass(new String[] {"80", "45"}, new String[] {"66", "-1"});

        HtmlPage page = reportScreen("examReport", "examReportForm", k, k.studentNames[0]);
        pick(page, "examReportForm:test", "1");
        // The first student's card as .odt must name the student, the class and the subject, and
        // show both scores 80 and 66.
        String card = odtText(download(page, "examReportForm:generateODTRpt"));
        assertTrue(card, card.contains(k.studentNames[0]) && card.contains(k.gradeName));
        assertTrue(card, card.contains(k.subjectNames[0]) && card.contains("80") && card.contains("66"));
        assertTrue(card, card.contains("Report card (test)"));

        page = reportScreen("examReport", "examReportForm", k, null);
        pick(page, "examReportForm:test", "1");
        // one page a student, merged
        String[] pages = pdfPages(download(page, "examReportForm:pdfReport"));
        assertEquals(2, pages.length);

        page = reportScreen("examReport", "examReportForm", k, k.studentNames[1]);
        pick(page, "examReportForm:test", "1");
        pages = pdfPages(download(page, "examReportForm:pdfReport"));
        // With whitespace removed, the row reads the subject name, 100, 35 and 45 run together,
        // and the two AB entries of the absent subject run together as "ABAB".
        String text = pages[0].replaceAll("\\s", "");
        assertTrue(text, text.contains(k.studentNames[1]) && text.contains(k.subjectNames[0] + "1003545") && text.contains("ABAB"));
        // The same card is also offered as HTML, which must carry the student's name.
        String html = new String(download(page, "examReportForm:htmlReport"), "UTF-8");
        assertTrue(html, html.contains(k.studentNames[1]));
    }

    /** A class with a grading scale and the marks of test 1 and term 1 entered through the screens. */
    Klass classWithMarks() throws Exception {
        // Test 1 marks are 80 and 45 in the first subject and 66 and 30 in the second. Term 1
        // marks are 90 and 50, then 70 and 20.
        Klass k = markedClass(new String[] {"80", "45"}, new String[] {"66", "30"});
        enterMarks(k, 0, true, "90", "50");
        enterMarks(k, 1, true, "70", "20");
        return k;
    }

    /**
     * Reads the first sheet of an old-format .xls download with Apache POI.
     */
    static org.apache.poi.hssf.usermodel.HSSFSheet sheet(byte[] xls) throws Exception {
        return new org.apache.poi.hssf.usermodel.HSSFWorkbook(new java.io.ByteArrayInputStream(xls)).getSheetAt(0);
    }

    /**
     * Cells are joined with '|' and rows with a new line. The checks then use contains, so the
     * form in which a cell prints a number does not matter as long as the digits appear.
     */
    static String sheetText(org.apache.poi.hssf.usermodel.HSSFSheet sheet) {
        StringBuilder text = new StringBuilder();
        for (org.apache.poi.ss.usermodel.Row row : sheet) {
            for (org.apache.poi.ss.usermodel.Cell cell : row) {
                text.append(cell.toString()).append('|');
            }
            text.append('\n');
        }
        return text.toString();
    }

    @Test
    public void consolidatedAnnualReportCardOfAStudent() throws Exception {
        Klass k = classWithMarks();
        HtmlPage page = reportScreen("consolidatedReportCard", "consolidatedReportCardForm", k, k.studentNames[0]);
        // The consolidated card is of the year, not of a test, so no test is picked. It must name
        // exam 1 as set by configureExams.
        String card = odtText(download(page, "consolidatedReportCardForm:generateODTRpt"));
        assertTrue(card, card.contains("Consolidated report card") && card.contains(k.studentNames[0]));
        assertTrue(card, card.contains(k.subjectNames[0]) && card.contains(k.subjectNames[1]));
        assertTrue(card, card.contains("Annual" + suffix));

        page = reportScreen("consolidatedReportCard", "consolidatedReportCardForm", k, null);
        // For the whole section the PDF has one page for each of the two students.
        assertEquals(2, pdfPages(download(page, "consolidatedReportCardForm:pdfReport")).length);
    }

    @Test
    public void classMarkSheetAndMarksGradeWiseList() throws Exception {
        Klass k = classWithMarks();
        HtmlPage page = reportScreen("consolidatedMarksReportCard", "consolidatedMarksReportCardForm", k, null);
        pick(page, "consolidatedMarksReportCardForm:test", "1");
        // The class mark sheet as .xls must hold the first student, the first subject and both of
        // the student's test 1 scores.
        String sheet = sheetText(sheet(download(page, "consolidatedMarksReportCardForm:consolidateReportCardXls")));
        assertTrue(sheet, sheet.contains(k.studentNames[0]) && sheet.contains(k.subjectNames[0]));
        assertTrue(sheet, sheet.contains("80") && sheet.contains("66"));

        page = reportScreen("consolidatedMarksReportCard", "consolidatedMarksReportCardForm", k, null);
        pick(page, "consolidatedMarksReportCardForm:test", "1");
        String odt = odtText(download(page, "consolidatedMarksReportCardForm:generateODTRpt"));
        assertTrue(odt, odt.contains(k.studentNames[1]) && odt.contains("45") && odt.contains("30"));
        // Whitespace is removed from the PDF text, so the title is checked as "Classmarksheet";
        // the HTML keeps its spaces.
        String pdf = String.join(" ", pdfPages(download(page, "consolidatedMarksReportCardForm:pdfReport"))).replaceAll("\\s", "");
        assertTrue(pdf, pdf.contains(k.studentNames[0]) && pdf.contains("Classmarksheet"));
        String html = new String(download(page, "consolidatedMarksReportCardForm:htmlReport"), "UTF-8");
        assertTrue(html, html.contains(k.studentNames[1]) && html.contains("Class mark sheet"));

        // The list by marks grade needs its data fetched first with the fetch button, on a freshly
        // opened screen.
        page = reportScreen("consolidatedMarksReportCard", "consolidatedMarksReportCardForm", k, null);
        pick(page, "consolidatedMarksReportCardForm:test", "1");
        page = press(page, "consolidatedMarksReportCardForm:fetchStudentsMarks");
        String list = sheetText(sheet(download(page, "consolidatedMarksReportCardForm:allStudentMarksScored")));
        assertTrue(list, list.contains(k.studentNames[0]));

        // two students of one first name keep their own marks on the sheet
        sql("UPDATE students SET FIRSTNAME = ? WHERE student_id = ?", k.studentNames[0], k.students[1]);
        page = reportScreen("consolidatedMarksReportCard", "consolidatedMarksReportCardForm", k, null);
        pick(page, "consolidatedMarksReportCardForm:test", "1");
        sheet = sheetText(sheet(download(page, "consolidatedMarksReportCardForm:consolidateReportCardXls")));
        assertTrue(sheet, sheet.contains("80") && sheet.contains("45"));
    }

    @Test
    public void hallTicketsOfAClassAreOnePdfWithAPageAStudent() throws Exception {
        // Two students and a schedule for both subjects in term 1. Subject numbers 1 and 2 and
        // dates on consecutive days are typed into the two rows.
        Klass k = makeClass(2);
        configureExams(k);
        HtmlPage page = openScreen(browser, "studentHallTicket");
        pick(page, "studentHallTicketForm:grade", k.gradeName);
        page = press(page, "studentHallTicketForm:updateSection");
        pick(page, "studentHallTicketForm:term", "1");
        page = press(page, "studentHallTicketForm:updateSubjectList");
        for (int i = 0; i < 2; i++) {
            type(page, "studentHallTicketForm:hallTicketList:" + i + ":subjectNo", Integer.toString(i + 1));
            type(page, "studentHallTicketForm:hallTicketList:" + i + ":examDate", "1" + i + "/03/2027");
        }
        press(page, "studentHallTicketForm:updateHallTicket");

        // The hall tickets of the whole section come back as one PDF with a page for each student.
        page = reportScreen("hallTicket", "hallTicketForm", k, null);
        pick(page, "hallTicketForm:term", "1");
        String[] pages = pdfPages(download(page, "hallTicketForm:pdfReport"));
        assertEquals(2, pages.length);
    }

    @Test
    public void visualReportCardAndSubjectGradeAnalysis() throws Exception {
        Klass k = classWithMarks();
        // The first student's visual card for test 1 must carry its title, the first subject and
        // the score 80.
        HtmlPage page = reportScreen("visualExamReport", "visualExamReportForm", k, k.studentNames[0]);
        pick(page, "visualExamReportForm:test", "1");
        String card = odtText(download(page, "visualExamReportForm:generateODTRpt"));
        assertTrue(card, card.contains("Visual report card (test)") && card.contains(k.studentNames[0]));
        assertTrue(card, card.contains(k.subjectNames[0]) && card.contains("80"));

        // The grade analysis of the section must name the first subject and grade A, which 80
        // earns.
        page = reportScreen("visualConsolidatedSubjectGradesReport", "visualConsolidatedSubjectGradesReportForm", k, null);
        pick(page, "visualConsolidatedSubjectGradesReportForm:test", "1");
        String analysis = odtText(download(page, "visualConsolidatedSubjectGradesReportForm:generateODTRpt"));
        assertTrue(analysis, analysis.contains(k.subjectNames[0]) && analysis.contains("A" + suffix.substring(0, 3)));
    }

    @Test
    public void visualReportCardsOfASectionWithAnAbsentPupil() throws Exception {
        // The second student is absent in the second subject, while every student still gets a
        // page in the section's PDF.
        Klass k = markedClass(new String[] {"80", "45"}, new String[] {"66", "-1"});
        HtmlPage page = reportScreen("visualExamReport", "visualExamReportForm", k, null);
        pick(page, "visualExamReportForm:test", "1");
        String[] pages = pdfPages(download(page, "visualExamReportForm:pdfReport"));
        assertEquals(2, pages.length);

        page = reportScreen("visualExamReport", "visualExamReportForm", k, k.studentNames[1]);
        pick(page, "visualExamReportForm:test", "1");
        String card = odtText(download(page, "visualExamReportForm:generateODTRpt"));
        // With tags turned into spaces, the absent subject reads its name, the maximum 100, the
        // minimum 35 and AB.
        assertTrue(card, card.contains(k.subjectNames[1] + " 100 35 AB"));
    }

    @Test
    public void visualReportCardOfATermAsHtmlAfterATestsCard() throws Exception {
        Klass k = classWithMarks();
        // JavaScript is switched on before the screen opens, since the test-or-term choice is made
        // by the page's script. Each wait gives the script up to ten seconds.
        browser.getOptions().setJavaScriptEnabled(true);
        HtmlPage page = reportScreen("visualExamReport", "visualExamReportForm", k, k.studentNames[0]);
        // a card is of a test or of a term: choosing the test shuts the term
        pick(page, "visualExamReportForm:test", "1");
        browser.waitForBackgroundJavaScript(10000);
        // A card is either of a test or of a term, so choosing the test must disable the term
        // list.
        assertTrue(((HtmlSelect) page.getHtmlElementById("visualExamReportForm:term")).isDisabled());
        assertTrue(odtText(download(page, "visualExamReportForm:generateODTRpt")).contains("Visual report card (test)"));

        // the bean keeps the choice for the session: the reset opens the term again
        press(page, "visualExamReportForm:reset");
        page = reportScreen("visualExamReport", "visualExamReportForm", k, k.studentNames[0]);
        pick(page, "visualExamReportForm:term", "1");
        browser.waitForBackgroundJavaScript(10000);
        String html = new String(download(page, "visualExamReportForm:htmlReport"), "UTF-8");
        // Term 1 gave the first student 90 in the first subject, so the HTML must hold a cell
        // whose whole text is 90, as ">90<".
        assertTrue(html, html.contains("Visual report card (term)") && html.contains(k.studentNames[0]) && html.contains(">90<"));
    }

    @Test
    public void subjectGradeAnalysisPdfNamesTheStudents() throws Exception {
        Klass k = classWithMarks();
        HtmlPage page = reportScreen("visualConsolidatedSubjectGradesReport", "visualConsolidatedSubjectGradesReportForm", k, null);
        pick(page, "visualConsolidatedSubjectGradesReportForm:test", "1");
        // With whitespace removed, each score sits directly before its pupil's name.
        String pdf = String.join(" ", pdfPages(download(page, "visualConsolidatedSubjectGradesReportForm:pdfReport"))).replaceAll("\\s", "");
        // grade A of the first subject: 80 of the first pupil; grade B: 45 of the second
        assertTrue(pdf, pdf.contains("80" + k.studentNames[0]) && pdf.contains("45" + k.studentNames[1]));
    }

    @Test
    public void classMarkSheetWithNoClassChosenGivesTheErrorReport() throws Exception {
        // No class is picked before the .odt is asked for. The answer is still a 200, an inline
        // file named errorReport.odt whose text asks for the missing values.
        HtmlPage page = openScreen(browser, "consolidatedMarksReportCard");
        org.htmlunit.Page odt = page.getHtmlElementById("consolidatedMarksReportCardForm:generateODTRpt").click();
        assertEquals(200, odt.getWebResponse().getStatusCode());
        assertEquals("inline;filename=errorReport.odt", odt.getWebResponse().getResponseHeaderValue("Content-Disposition"));
        assertTrue(odtText(odt.getWebResponse().getContentAsStream().readAllBytes()).contains("Please select the values the report needs"));
    }

    @Test
    public void aScoreAboveTheMaximumIsPointedOutOnTheMarksScreen() throws Exception {
        // The list is out of 100, so 150 lies above the maximum; the check button of row 0 checks
        // that one score.
        Klass k = makeClass(1);
        configureExams(k);
        gradeScale(k);
        HtmlPage page = marksList(k, 0, false);
        type(page, "subjectMarksForm:subMarks:0:score", "150");
        page = press(page, "subjectMarksForm:subMarks:0:validateScore");
        assertTrue(page.asNormalizedText(), !text(page, "subjectMarksForm:scoreMessage").isEmpty());
        // a score within the maximum clears the message
        type(page, "subjectMarksForm:subMarks:0:score", "90");
        page = press(page, "subjectMarksForm:subMarks:0:validateScore");
        assertEquals("", text(page, "subjectMarksForm:scoreMessage"));
    }

    // ---------------------------------------------------------------- graph images

    /** Posts a graph image as the graph pages' script does, from the logged-in browser. */
    org.htmlunit.Page postGraph(String path, String... params) throws Exception {
        // Parameters come as name and value pairs at even and odd places, so an odd count runs
        // past the array's end. The request goes through the test's own client, so it carries that
        // client's session, logged in or not.
        WebRequest request = new WebRequest(new java.net.URL(LoginScreenTest.APP + "graphController/" + path), org.htmlunit.HttpMethod.POST);
        java.util.List<NameValuePair> values = new java.util.ArrayList<>();
        for (int i = 0; i < params.length; i += 2) {
            values.add(new NameValuePair(params[i], params[i + 1]));
        }
        request.setRequestParameters(values);
        return browser.getPage(request);
    }

    @Test
    public void graphImagesAreSavedForTheStudentAndReplacedOnTheNextSave() throws Exception {
        // This test logs in itself, since it posts straight to the controller without opening a
        // screen.
        LoginScreenTest.login(browser, "admin", "admin");
        // A random student id starting with 9, so the graph rows of one run are apart from other
        // runs.
        String student = "9" + System.nanoTime() % 1000000;
        String png1 = "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(new byte[] {1, 2, 3});
        String png2 = "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(new byte[] {4, 5, 6, 7});
        // Three bytes are posted as a PNG data URL. The row must keep the name, the description,
        // the three bytes and profile 1.
        assertEquals(200, postGraph("saveGraphImages", "src", png1, "name", "graph" + suffix, "studentId", student,
                "description", "Marks of test 1", "graphNo", "1").getWebResponse().getStatusCode());
        Object[] saved = row("SELECT NAME, DESCRIPTION, LENGTH(PHOTO1), PROFILE_ID FROM student_graph WHERE STUDENTID = ? AND GRAPHUNIQUENO = '1'", student);
        assertEquals("graph" + suffix, saved[0]);
        assertEquals("Marks of test 1", saved[1]);
        assertEquals(3, ((Number) saved[2]).intValue());
        assertEquals(1, ((Number) saved[3]).intValue());
        // the image is also served as /images/<name>.png
        assertEquals(3, browser.getPage(LoginScreenTest.APP + "images/graph" + suffix + ".png").getWebResponse().getContentAsStream().readAllBytes().length);

        // A second post for the same student and graph number, with another name and four bytes,
        // still leaves one row. The row keeps its first name but takes the new four-byte image.
        postGraph("saveGraphImages", "src", png2, "name", "other" + suffix, "studentId", student, "description", "other", "graphNo", "1");
        assertEquals(1, ((Number) sql("SELECT COUNT(*) FROM student_graph WHERE STUDENTID = ?", student)).intValue());
        saved = row("SELECT NAME, LENGTH(PHOTO1) FROM student_graph WHERE STUDENTID = ?", student);
        assertEquals("graph" + suffix, saved[0]);
        assertEquals(4, ((Number) saved[1]).intValue());

        // The name starts with "../", yet the file is read back from images as qr plus the suffix,
        // so the test expects it written inside the images folder.
        postGraph("saveQrImage", "src", png2, "name", "../qr" + suffix);
        assertEquals(4, browser.getPage(LoginScreenTest.APP + "images/qr" + suffix + ".png").getWebResponse().getContentAsStream().readAllBytes().length);
        // Every name the posts used is removed, including the second one in case a file was
        // written under it.
        removeImages("graph" + suffix + ".png", "other" + suffix + ".png", "qr" + suffix + ".png");
    }

    /** Removes the image files this test made the program write into its web folder (jetty:run serves the source folder). */
    static void removeImages(String... names) {
        // The path is relative to the working directory, so the tests must run from the folder
        // above the web project. A file that is missing is skipped, as delete then returns false.
        for (String name : names) {
            new java.io.File("002_sysabex/src/main/webapp/images", name).delete();
        }
    }

    @Test
    public void graphImagesNeedALogin() throws Exception {
        // No login is done, and failing status codes no longer throw, so the page the program
        // redirects to can be inspected.
        browser.getOptions().setThrowExceptionOnFailingStatusCode(false);
        org.htmlunit.Page page = postGraph("saveGraphImages", "src", "data:image/png;base64,AQID", "name", "x" + suffix, "studentId", "1",
                "description", "d", "graphNo", "1");
        // The request must end at the login page and leave no graph row with the posted name.
        assertTrue(page.getUrl().toString(), page.getUrl().toString().contains("login.xhtml"));
        assertEquals(0, ((Number) sql("SELECT COUNT(*) FROM student_graph WHERE NAME = ?", "x" + suffix)).intValue());
    }

    @Test
    public void coScholasticGradesAreEnteredPerStudentAndSubGroup() throws Exception {
        // Two students and a co-scholastic subject, treated as such because its order is above 30.
        Klass k = makeClass(2);
        // a co-scholastic subject (order above 30) with one group of two sub-groups
        int subject = nextId("subject_id");
        sql("INSERT INTO subject (ID, SUBJECT_NAME, SUBJECTNAME, SHORTNAME, ORDERID, PROFILE_ID) VALUES (?, ?, ?, 'ART', 31, 1)", subject, "Art" + suffix, "Art" + suffix);
        sql("INSERT INTO grade_subjects_subject (GradeSubjects_ID, subjects_ID) VALUES (?, ?)", k.gradeSubjects, subject);
        int group = nextId("subject_group_id");
        sql("INSERT INTO subject_group (ID, SUBJECT_GROUP_NAME, ORDERID) VALUES (?, ?, 1)", group, "Arts" + suffix);
        sql("INSERT INTO subject_subject_group (Subject_ID, subjectGroups_ID) VALUES (?, ?)", subject, group);
        int[] subGroups = new int[2];
        for (int i = 0; i < 2; i++) {
            subGroups[i] = nextId("subject_subgroup_id");
            sql("INSERT INTO subject_subgroup (ID, SUBJECT_SUBGROUP_NAME, ORDERID) VALUES (?, ?, ?)", subGroups[i], (i == 0 ? "Drawing" : "Music") + suffix, i + 1);
            sql("INSERT INTO subjectGroup_subCategory (SUBJECTGROUP_ID, subjectGroup_subCategory_id) VALUES (?, ?)", group, subGroups[i]);
        }
        // A co-scholastic grade named with P and the suffix is made to be picked for every
        // sub-group.
        configureExams(k);
        String good = "P" + suffix.substring(0, 3);
        HtmlPage page = openScreen(browser, "coscholasticGrades");
        type(page, "coscholasticGradesForm:gradeName", good);
        type(page, "coscholasticGradesForm:weight", "80");
        press(page, "coscholasticGradesForm:create");

        page = openScreen(browser, "gradeSubjectMarks");
        pick(page, "gradeSubjectMarksForm:grade", k.gradeName);
        page = press(page, "gradeSubjectMarksForm:updateSection");
        pick(page, "gradeSubjectMarksForm:section", k.sectionName);
        // The subject list of this screen is filled by its own button for co-scholastic subjects;
        // the id is used as the screen names it.
        page = press(page, "gradeSubjectMarksForm:updateCoSchoasticSubject");
        pick(page, "gradeSubjectMarksForm:subject", "Art" + suffix);
        pick(page, "gradeSubjectMarksForm:term", "1");
        type(page, "gradeSubjectMarksForm:maxMarks", "100");
        page = press(page, "gradeSubjectMarksForm:updateStudentList");
        assertTrue(page.asNormalizedText(), text(page, "gradeSubjectMarksForm:subMarks").contains("Music" + suffix));
        // 2 students times 2 sub-groups gives 4 grade picks. All go under group 0, where cat is
        // the sub-group's place within it.
        for (int student = 0; student < 2; student++) {
            for (int cat = 0; cat < 2; cat++) {
                pick(page, "gradeSubjectMarksForm:subMarks:" + student + ":groups:0:cats:" + cat + ":coGrade", good);
            }
        }
        page = press(page, "gradeSubjectMarksForm:updateCCESubjectMarks");
        // Each student gets one term-1 mark row for the subject: two in all. The four picks must
        // reach four group-grade rows linked to those marks with the chosen grade.
        assertEquals(2, ((Number) sql("SELECT COUNT(*) FROM subject_marks WHERE SUBJECT_ID = ? AND TERM = 1", subject)).intValue());
        assertEquals(4, ((Number) sql("SELECT COUNT(*) FROM subjectmarks_group_grade g JOIN coscholastic_grades c ON c.ID = g.COSCHOLASTICGRADE_ID"
                + " JOIN subject_marks_subjectmarks_group_grade j ON j.subGroupGrade_ID = g.ID JOIN subject_marks m ON m.ID = j.SubjectMarks_ID"
                + " WHERE m.SUBJECT_ID = ? AND c.GRADENAME = ?", subject, good)).intValue());
    }

    @Test
    public void indicatorsAreAddedToAStudentsCoScholasticGradeAndSaved() throws Exception {
        // One student with one co-scholastic subject holding one group of one sub-group, so the
        // grade cell is at row 0, group 0, cat 0.
        Klass k = makeClass(1);
        int subject = nextId("subject_id");
        sql("INSERT INTO subject (ID, SUBJECT_NAME, SUBJECTNAME, SHORTNAME, ORDERID, PROFILE_ID) VALUES (?, ?, ?, 'ART', 31, 1)", subject, "Art" + suffix, "Art" + suffix);
        sql("INSERT INTO grade_subjects_subject (GradeSubjects_ID, subjects_ID) VALUES (?, ?)", k.gradeSubjects, subject);
        int group = nextId("subject_group_id");
        sql("INSERT INTO subject_group (ID, SUBJECT_GROUP_NAME, ORDERID) VALUES (?, ?, 1)", group, "Arts" + suffix);
        sql("INSERT INTO subject_subject_group (Subject_ID, subjectGroups_ID) VALUES (?, ?)", subject, group);
        int subGroup = nextId("subject_subgroup_id");
        sql("INSERT INTO subject_subgroup (ID, SUBJECT_SUBGROUP_NAME, ORDERID) VALUES (?, ?, 1)", subGroup, "Drawing" + suffix);
        sql("INSERT INTO subjectGroup_subCategory (SUBJECTGROUP_ID, subjectGroup_subCategory_id) VALUES (?, ?)", group, subGroup);
        configureExams(k);
        // An indicator is made, and the screen's indicator list is matched on its label, N plus
        // the suffix.
        HtmlPage page = openScreen(browser, "indicator");
        type(page, "indicatorForm:name", "Neat " + suffix);
        type(page, "indicatorForm:indicatorLabel", "N" + suffix);
        press(page, "indicatorForm:create");

        page = openScreen(browser, "gradeSubjectMarks");
        pick(page, "gradeSubjectMarksForm:grade", k.gradeName);
        page = press(page, "gradeSubjectMarksForm:updateSection");
        pick(page, "gradeSubjectMarksForm:section", k.sectionName);
        page = press(page, "gradeSubjectMarksForm:updateCoSchoasticSubject");
        pick(page, "gradeSubjectMarksForm:subject", "Art" + suffix);
        pick(page, "gradeSubjectMarksForm:term", "1");
        type(page, "gradeSubjectMarksForm:maxMarks", "100");
        page = press(page, "gradeSubjectMarksForm:updateStudentList");
        pick(page, "gradeSubjectMarksForm:indicator", "N" + suffix);
        // The indicator is first attached to the one grade cell, and the table must show it before
        // the marks are saved.
        page = press(page, "gradeSubjectMarksForm:subMarks:0:groups:0:cats:0:updateIndicator");
        assertTrue(page.asNormalizedText(), text(page, "gradeSubjectMarksForm:subMarks").contains("N" + suffix));
        page = press(page, "gradeSubjectMarksForm:updateCCESubjectMarks");
        // After saving, exactly one link joins the named indicator to a group grade of this
        // subject's marks.
        assertEquals(1, ((Number) sql("SELECT COUNT(*) FROM subjectmarks_group_grade_indicator gi JOIN indicator i ON i.ID = gi.indicators_ID"
                + " JOIN subject_marks_subjectmarks_group_grade j ON j.subGroupGrade_ID = gi.SubGroupGrade_ID JOIN subject_marks m ON m.ID = j.SubjectMarks_ID"
                + " WHERE m.SUBJECT_ID = ? AND i.NAME = ?", subject, "Neat " + suffix)).intValue());
    }

    @Test
    public void studentPerformanceGraphComparesTheStudentWithSectionAndClass() throws Exception {
        // Marks are 80 and 40 in the first subject, and 66 and absent in the second.
        Klass k = markedClass(new String[] {"80", "40"}, new String[] {"66", "-1"});
        HtmlPage page = reportScreen("examGraphs", "examGraphsForm", k, k.studentNames[0]);
        pick(page, "examGraphsForm:test", "1");
        page = press(page, "examGraphsForm:fetchStudentGraph");
        String table = text(page, "examGraphsForm:stdSubjectGraphList").replaceAll("\\s+", " ");
        // student 80%, section and class average (80 + 40) / 2
        assertTrue(table, table.contains(k.subjectNames[0] + " 80.00 60.00 60.00"));
        assertTrue(table, table.contains(k.subjectNames[1] + " 66.00 33.00 33.00"));
        // Hidden fields carry the graph's name and the student id for the page's script that saves
        // the picture.
        assertEquals("Test Score", text(page, "examGraphsForm:postName"));
        assertEquals(Integer.toString(k.students[0]), text(page, "examGraphsForm:postStudentId"));
    }

    @Test
    public void subjectStackOfAClassRanksItsStudents() throws Exception {
        // A class with one student and no marks, made first so its rows exist before the marked
        // class.
        Klass empty = makeClass(1);
        // Totals of 200 give 140, 60 and 120, that is 70, 30 and 60 %. The stack lists them from
        // highest to lowest.
        Klass k = markedClass(new String[] {"80", "40", "60"}, new String[] {"60", "20", "60"});
        HtmlPage page = openScreen(browser, "examGraphs");
        pick(page, "classGraphsForm:grade", k.gradeName);
        pick(page, "classGraphsForm:section", k.sectionName);
        page = press(page, "classGraphsForm:subjectStack");
        String stack = text(page, "classGraphsForm:studStackedGraphData").replaceAll("\\s+", " ");
        // ordered by percentage of the final exam (test 1 at 100 %)
        assertTrue(stack, stack.contains(k.studentNames[0] + " 70.00 " + k.studentNames[2] + " 60.00 " + k.studentNames[1] + " 30.00"));
        // The subject names for the graph axis are joined by a comma with no space.
        assertEquals(k.subjectNames[0] + "," + k.subjectNames[1], text(page, "classGraphsForm:subjectN"));

        // a class without marks yet has an empty stack
        configureExams(empty);
        page = openScreen(browser, "examGraphs");
        pick(page, "classGraphsForm:grade", empty.gradeName);
        pick(page, "classGraphsForm:section", empty.sectionName);
        page = press(page, "classGraphsForm:subjectStack");
        assertTrue(page.asNormalizedText(), !text(page, "classGraphsForm:studStackedGraphData").contains(empty.studentNames[0]));
    }

    @Test
    public void topAndBottomStudentsOfEveryClassAndTheirGraphImage() throws Exception {
        // Two classes of two students each, both with the overall grade turned on in their
        // configuration.
        Klass k = makeClass(2);
        Klass other = makeClass(2);
        for (Klass c : new Klass[] {k, other}) {
            // the overall grade on and no number of subjects: the grade point is averaged over the class's subjects
            HtmlPage page = examConfigurationForm(c);
            ((HtmlInput) page.getHtmlElementById("examConfigurationForm:examOverAllGrade")).setChecked(true);
            press(page, "examConfigurationForm:create");
        }
        // One scale is given to both classes. Averages of two subjects come to 70 and 30 for the
        // first class, and 80 and 40 for the second.
        gradeScale(k, other);
        enterMarks(k, 0, false, "80", "40");
        enterMarks(k, 1, false, "60", "20");
        enterMarks(other, 0, false, "90", "50");
        enterMarks(other, 1, false, "70", "30");
        // the graph ranks every student of the school: the other tests' students are set aside meanwhile
        java.util.List<Integer> others = new java.util.ArrayList<>();
        // Only students not yet deleted are collected and marked deleted. The finally block
        // therefore restores just those, leaving students deleted before the test as they were.
        try (Connection c = db(); PreparedStatement ps = c.prepareStatement("SELECT student_id FROM students WHERE DELETED = 0 AND GRADE_ID NOT IN (?, ?)")) {
            ps.setInt(1, k.grade);
            ps.setInt(2, other.grade);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    others.add(rs.getInt(1));
                }
            }
        }
        for (int student : others) {
            sql("UPDATE students SET DELETED = 1 WHERE student_id = ?", student);
        }
        // The restore sits in finally, so a failing assertion still brings the other students
        // back.
        try {
            HtmlPage page = openScreen(browser, "examGraphs");
            page = press(page, "classGraphsForm:topBottom");
            String top = text(page, "classGraphsForm:studTopGraphData").replaceAll("\\s+", " ");
            // Each class lists its students from highest to lowest in the top list.
            assertTrue(top, top.contains(k.studentNames[0] + " 70.00 " + k.studentNames[1] + " 30.00"));
            assertTrue(top, top.contains(other.studentNames[0] + " 80.00 " + other.studentNames[1] + " 40.00"));
            String bottom = text(page, "classGraphsForm:studBottomGraphData").replaceAll("\\s+", " ");
            // The bottom list runs from lowest to highest: 40 before 80 in the second class.
            assertTrue(bottom, bottom.contains(other.studentNames[1] + " 40.00 " + other.studentNames[0] + " 80.00"));
        } finally {
            for (int student : others) {
                sql("UPDATE students SET DELETED = 0 WHERE student_id = ?", student);
            }
        }

        // the page's script draws the graph and saves its picture
        String png = "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(new byte[] {1, 2, 3, 4, 5});
        // The graph picture is posted for the class under a student id of G plus the grade id; its
        // five bytes must be stored.
        assertEquals(200, postGraph("saveGraphImages", "src", png, "name", "topBottom" + suffix, "studentId", "G" + k.grade,
                "description", "Top and bottom students", "graphNo", "1").getWebResponse().getStatusCode());
        assertEquals(5, ((Number) sql("SELECT LENGTH(PHOTO1) FROM student_graph WHERE STUDENTID = ?", "G" + k.grade)).intValue());
        removeImages("topBottom" + suffix + ".png");
    }

    /**
     * The marks-grade-wise list saved by the browser into the Downloads folder (browser and program on
     * one machine, as the screen expects) and turned into PDF by the office program listening on
     * port 8100, started here for the test when it is not running and installed.
     */
    @Test
    public void markSheetXlsIsConvertedToPdfThroughTheOfficeProgram() throws Exception {
        // Set only when this test starts the office program, so that only a process started here
        // is stopped afterwards.
        Process office = null;
        if (!listening(8100)) {
            // Without a listener and without the program installed, the test is skipped rather
            // than failed.
            org.junit.Assume.assumeTrue("soffice is not installed", new java.io.File("/usr/bin/soffice").exists());
            office = new ProcessBuilder("soffice", "--headless", "--invisible", "--nologo", "--norestore",
                    "--accept=socket,host=127.0.0.1,port=8100;urp;").redirectErrorStream(true)
                    .redirectOutput(java.io.File.createTempFile("soffice", ".log")).start();
            // Waits at most 60 times half a second, 30 seconds, for the port to open, then goes on
            // whether or not it opened.
            for (int i = 0; i < 60 && !listening(8100); i++) {
                Thread.sleep(500);
            }
        }
        try {
            // Totals come to (80 + 66) / 200 = 73.00 % and (45 + 30) / 200 = 37.50 %.
            Klass k = classWithMarks();
            HtmlPage page = reportScreen("consolidatedMarksReportCard", "consolidatedMarksReportCardForm", k, null);
            pick(page, "consolidatedMarksReportCardForm:test", "1");
            // The list by marks grade is fetched and downloaded first, because the conversion
            // reads the .xls from the Downloads folder rather than from the session.
            page = press(page, "consolidatedMarksReportCardForm:fetchStudentsMarks");
            byte[] xls = download(page, "consolidatedMarksReportCardForm:allStudentMarksScored");
            java.io.File downloads = new java.io.File(System.getProperty("user.home"), "Downloads");
            downloads.mkdirs();
            // The file name must be the one the conversion looks for in the Downloads folder of
            // the same user.
            java.nio.file.Files.write(new java.io.File(downloads, "marksGradeWiseReport.xls").toPath(), xls);

            String[] pages = pdfPages(download(page, "consolidatedMarksReportCardForm:convertXlstoPdf"));
            String text = String.join(" ", pages).replaceAll("\\s", "");
            // the students under their grade for the total: (80 + 66) / 200 and (45 + 30) / 200
            assertTrue(text, text.contains("Marks-grade") && text.contains(k.gradeName));
            assertTrue(text, text.contains("73.00") && text.contains("37.50"));
        } finally {
            // Both the .xls and the converted .pdf are removed whether or not the checks passed. A
            // program started here is stopped together with every process it spawned.
            java.io.File downloads = new java.io.File(System.getProperty("user.home"), "Downloads");
            new java.io.File(downloads, "marksGradeWiseReport.xls").delete();
            new java.io.File(downloads, "marksGradeWiseReport.pdf").delete();
            if (office != null) {
                office.descendants().forEach(ProcessHandle::destroy);
                office.destroy();
            }
        }
    }

    /**
     * Tells whether anything accepts connections on the local port. The socket is closed at once,
     * and any I/O error, such as a refused connection, means no listener.
     */
    static boolean listening(int port) {
        try (java.net.Socket socket = new java.net.Socket("127.0.0.1", port)) {
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
