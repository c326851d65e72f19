/*
 * Drives the fee report screens through HtmlUnit against the running program and checks what they
 * show and export. Each test first writes its own grades, students, fee groups and payments
 * through the shared helpers of FeeScreensTest, naming them with a per-instance suffix so that
 * rows from other tests can be told apart. It then selects and presses form controls in the order
 * the screens need, and reads the resulting table, XLS, PDF or ODT. Downloads are read by
 * pdfStrings, odtText and the shared xlsText. Data and settings that would change other tests'
 * results, such as the challan setting and the due-fee flags, are undone in finally blocks.
 */
package com.sysabex.sisadmin;

import static com.sysabex.sisadmin.FeeScreensTest.newClassSection;
import static com.sysabex.sisadmin.FeeScreensTest.newFee;
import static com.sysabex.sisadmin.FeeScreensTest.newFeeAmount;
import static com.sysabex.sisadmin.FeeScreensTest.newFeeGroup;
import static com.sysabex.sisadmin.FeeScreensTest.newGrade;
import static com.sysabex.sisadmin.FeeScreensTest.newKvConfig;
import static com.sysabex.sisadmin.FeeScreensTest.newPayment;
import static com.sysabex.sisadmin.FeeScreensTest.newSection;
import static com.sysabex.sisadmin.FeeScreensTest.newStudent;
import static com.sysabex.sisadmin.FeeScreensTest.open;
import static com.sysabex.sisadmin.FeeScreensTest.openCounter;
import static com.sysabex.sisadmin.FeeScreensTest.payGroup;
import static com.sysabex.sisadmin.FeeScreensTest.tick;
import static com.sysabex.sisadmin.FeeScreensTest.press;
import static com.sysabex.sisadmin.FeeScreensTest.rowWith;
import static com.sysabex.sisadmin.FeeScreensTest.select;
import static com.sysabex.sisadmin.FeeScreensTest.sql;
import static com.sysabex.sisadmin.FeeScreensTest.type;
import static com.sysabex.sisadmin.FeeScreensTest.xlsText;
import static org.junit.Assert.assertTrue;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlPage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The fee report screens driven through the running program: the fee register, the
 * receipts and certificates, the collection reports, the transport fee lists and the fee
 * structure statements.
 */
public class FeeReportScreensTest {

    /**
     * Recreated before and closed after every test, so no session state carries from one test to
     * the next.
     */
    private WebClient browser;
    /**
     * nanoTime modulo 100000000 in base 36 gives at most six characters, since 36^6 exceeds
     * 100000000; for example 12345678 becomes "7clzi". Every name the tests create ends with this,
     * so table rows and exported text can be matched to this test's data only.
     */
    private final String suffix = Long.toString(System.nanoTime() % 100000000L, 36);

    @Before
    public void openBrowser() {
        // Each test gets a fresh client and so a fresh cookie jar; a search made on one screen is
        // visible on another only within the same test.
        browser = new WebClient();
        // The screens are driven as plain form posts, so the select, type and press helpers submit
        // forms without any page scripts running.
        browser.getOptions().setJavaScriptEnabled(false);
        // Any error status from the program throws at once, so a failing action fails the test at
        // the press that caused it rather than at a later assertion.
        browser.getOptions().setThrowExceptionOnFailingStatusCode(true);
    }

    @After
    public void closeBrowser() {
        // Releases the client's windows and connections after each test.
        browser.close();
    }

    @Test
    public void feeRegisterShowsEachStudentsTotalPaidAndPendingAndTheGroupRegisterExports() throws Exception {
        // The grade and section names are the labels the register screen's drop-downs are selected
        // by below.
        int grade = newGrade("N" + suffix);
        int section = newSection("S" + suffix);
        int paying = newStudent("Gia" + suffix, grade, section);
        // A second student without any payment checks that unpaid students still appear, with the
        // full amount due.
        newStudent("Hal" + suffix, grade, section);
        int group = newFeeGroup("Reg" + suffix, "ANUAL");
        // The fee amount ties the 900 to this grade within the group; without it the grade has
        // nothing due.
        newFeeAmount(newFee("Lab" + suffix), group, grade, 900);
        // With 900 and 500 passed as the amounts, Gia's register row is expected to show 900, 500
        // and their difference, 400.
        newPayment(paying, group, 900, 500, 0, 1);

        HtmlPage page = open(browser, "feeRegister");
        select(page, "registerForm:grade", "N" + suffix);
        select(page, "registerForm:section", "S" + suffix);
        page = press(page, "registerForm:fetchFeeRegister");
        // rowWith finds the register row holding the student's name; asNormalizedText flattens its
        // cells so the figures can be matched as text.
        String gia = rowWith(page, "registerForm:register", "Gia" + suffix).asNormalizedText();
        assertTrue(gia, gia.contains("900") && gia.contains("500") && gia.contains("400"));
        String hal = rowWith(page, "registerForm:register", "Hal" + suffix).asNormalizedText();
        assertTrue(hal, hal.contains("900"));

        // The exports below carry the school's address, so it must be present before they are
        // pressed.
        schoolHasAnAddress();
        String registerXls = xlsText(press(page, "registerForm:registerXls"));
        assertTrue(registerXls, registerXls.contains("Gia" + suffix) && registerXls.contains("Hal" + suffix));
        // Spaces are removed because pdfStrings separates every shown string with one, which can
        // split a name or figure into pieces.
        String registerPdf = pdfStrings(press(page, "registerForm:registerPdf")).replace(" ", "");
        assertTrue(registerPdf, registerPdf.contains("Gia" + suffix) && registerPdf.contains("400"));

        // The group register is fetched from the same page, keeping the grade and section chosen
        // above and adding the fee group.
        select(page, "registerForm:feeGrp", "Reg" + suffix);
        page = press(page, "registerForm:fetchFeeGroupRegister");
        assertTrue(rowWith(page, "registerForm:groupRegister", "Gia" + suffix).asNormalizedText().contains("400"));
        String xls = xlsText(press(page, "registerForm:feeGroupRegisterXls"));
        assertTrue(xls, xls.contains("Gia" + suffix) && xls.contains("Hal" + suffix));
    }

    /**
     * The strings a PDF shows, in order, read from its content streams (the text extractor at hand
     * stops early on the pages the ODT converter writes).
     */
    static String pdfStrings(org.htmlunit.Page download) throws Exception {
        // A download that is not a PDF, such as an error page, fails here with its content type as
        // the message.
        assertTrue(download.getWebResponse().getContentType(), download.getWebResponse().getContentType().contains("pdf"));
        byte[] pdf = org.apache.commons.io.IOUtils.toByteArray(download.getWebResponse().getContentAsStream());
        // ISO-8859-1 maps each byte to one char and back, so the compressed stream bodies keep
        // their exact bytes when cut out by the regex and turned back into bytes.
        String raw = new String(pdf, java.nio.charset.StandardCharsets.ISO_8859_1);
        StringBuilder text = new StringBuilder();
        // DOTALL lets the non-greedy body span line breaks, so each stream...endstream pair is
        // matched separately.
        java.util.regex.Matcher stream = java.util.regex.Pattern.compile("stream\\r?\\n(.*?)endstream", java.util.regex.Pattern.DOTALL).matcher(raw);
        while (stream.find()) {
            try {
                // A new Inflater per stream, since one that has finished cannot take further input
                // without a reset.
                java.util.zip.Inflater inflater = new java.util.zip.Inflater();
                inflater.setInput(stream.group(1).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Inflation stops once the zlib data ends or the input is used up; each pass
                // appends only the bytes that inflate reports as written.
                while (!inflater.finished() && !inflater.needsInput()) {
                    out.write(buffer, 0, inflater.inflate(buffer));
                }
                // Only strings shown with the Tj operator are taken, in the order they appear in
                // the stream.
                java.util.regex.Matcher shown = java.util.regex.Pattern.compile("\\((.*?)\\)\\s*Tj").matcher(out.toString("ISO-8859-1"));
                while (shown.find()) {
                    // A space is appended after each string, so callers that match across strings
                    // strip spaces first, for example "Amount paid:" followed by "1500" becomes
                    // "Amountpaid:1500".
                    text.append(shown.group(1)).append(' ');
                }
            } catch (java.util.zip.DataFormatException notCompressed) {
                // not a page content stream
            }
        }
        // Streams whose body is not zlib data throw DataFormatException and add nothing to this
        // text.
        return text.toString();
    }

    /** The text of a downloaded .odt (its content.xml without the markup). */
    static String odtText(org.htmlunit.Page download) throws Exception {
        // Entries are read in order until content.xml is found; the try closes the zip whether it
        // is found or not.
        try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(download.getWebResponse().getContentAsStream())) {
            for (java.util.zip.ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                if (e.getName().equals("content.xml")) {
                    // Each tag is replaced by a space and runs of whitespace are collapsed to one,
                    // so a label and a value in separate elements read as "Amount paid: 1500".
                    return new String(org.apache.commons.io.IOUtils.toByteArray(zip), "UTF-8").replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ");
                }
            }
        }
        // Reached only when the download holds no content.xml, for example when an error page came
        // back instead of an .odt.
        throw new AssertionError("no content.xml");
    }

    /** Pays a class's annual fee group for a student at the collection counter. */
    void payAtCounter(String grade, String student, String group) throws Exception {
        // openCounter picks the grade and student on the collection counter and payGroup pays the
        // named group there.
        payGroup(openCounter(browser, grade, student), group);
    }

    /**
     * A student of a new class (section S) pays at the counter the amount of a fee, the one fee of
     * a new annual group; gives the group.
     */
    int paidAtCounter(String grade, String student, String group, String fee, int amount) throws Exception {
        // Each call makes a new grade and a new section named "S" plus the suffix, so a test
        // should call it once.
        int gradeId = newGrade(grade);
        newStudent(student, gradeId, newSection("S" + suffix));
        int groupId = newFeeGroup(group, "ANUAL");
        newFeeAmount(newFee(fee), groupId, gradeId, amount);
        // The counter lists the student as the given name followed by " Test", the form used for
        // students created by newStudent throughout these tests.
        payAtCounter(grade, student + " Test", group);
        // The group id is returned for tests that need to look up or set aside this group's rows
        // afterwards.
        return groupId;
    }

    /** Opens the fee collection reports with today as the from and to dates. */
    HtmlPage collectionReportsOfToday() throws Exception {
        // The from and to dates are both today, so only payments made during this run fall in
        // range.
        HtmlPage page = open(browser, "feeCollectionReports");
        type(page, "collectionForm:fromDate", JsonEndpointsTest.today());
        // type returns the page after typing, and that page is the one the caller presses on.
        return type(page, "collectionForm:toDate", JsonEndpointsTest.today());
    }

    /** Pays as payAtCounter does, then opens the fee prints with the student's dates of the group loaded. */
    HtmlPage payAndOpenPrints(String grade, String student, String group) throws Exception {
        // The payment must exist first, or the prints screen has no transaction dates to load for
        // the student.
        payAtCounter(grade, student, group);
        HtmlPage page = open(browser, "feePrints");
        select(page, "printForm:grade", grade);
        // Pressing this reloads the page with the grade's students, which the student drop-down
        // needs before it can be selected.
        page = press(page, "printForm:students");
        select(page, "printForm:student", student);
        select(page, "printForm:feeGrp", group);
        // Loads the student's payment dates for the chosen group, which the receipt and
        // certificate are printed from.
        return press(page, "printForm:dates");
    }

    /**
     * The fee prints carry the school's address, which a user enters on the school profile screen
     * (shown only once the school has one): a school without any gets one here.
     */
    static void schoolHasAnAddress() throws Exception {
        // The update only touches schools whose five contact fields are all null, so an address
        // already entered is kept and calling this in several tests is harmless.
        sql("UPDATE school SET STREETADDRESS1 = '1 School Road', CITY = 'Schooltown' WHERE STREETADDRESS1 IS NULL"
            + " AND CITY IS NULL AND ZIP IS NULL AND MOBILENO IS NULL AND EMAILID IS NULL");
    }

    @Test
    public void receiptOfAPaymentIsPrintedAsPdfAndTheNoDueCertificateTellsIfFeesAreCleared() throws Exception {
        schoolHasAnAddress();
        int grade = newGrade("V" + suffix);
        newStudent("Ivy" + suffix, grade, newSection("S" + suffix));
        int group = newFeeGroup("Bus" + suffix, "ANUAL");
        newFeeAmount(newFee("Van" + suffix), group, grade, 1500);
        HtmlPage page = payAndOpenPrints("V" + suffix, "Ivy" + suffix + " Test", "Bus" + suffix);
        // The transaction date field must show a value, meaning the payment made at the counter
        // was found for the printed receipt.
        assertTrue(page.getHtmlElementById("printForm:transDate").asNormalizedText().length() > 0);
        select(page, "printForm:reportName", "Receipt (cheque challan when enabled)");
        String receipt = pdfStrings(press(page, "printForm:pdf"));
        String flat = receipt.replace(" ", "");
        // The counter paid the group's single fee of 1500, so the receipt must name the student
        // and the fee and show "Amount paid:" with 1500.
        assertTrue(receipt, flat.contains("Ivy" + suffix) && flat.contains("Van" + suffix) && flat.contains("Amountpaid:1500"));

        // The HTML output is read as plain text, not parsed, since only the name and amount are
        // checked.
        String html = ((org.htmlunit.Page) press(page, "printForm:html")).getWebResponse().getContentAsString();
        assertTrue(html, html.contains("Ivy" + suffix) && html.contains("1500"));
        assertTrue(odtText(press(page, "printForm:odt")).contains("Amount paid: 1500"));

        // with the challan on, a cheque payment prints on it
        int config = newKvConfig("FEE_CONFIG", "enableChallen", "true");
        try {
            select(page, "printForm:paymentType", "Cheque");
            assertTrue(odtText(press(page, "printForm:odt")).contains("Cheque challan"));
        } finally {
            sql("DELETE FROM kvconfig WHERE ID = ?", config);
        }
        // The payment type goes back to Cash so that the certificate below is not printed as a
        // cheque payment.
        select(page, "printForm:paymentType", "Cash");

        select(page, "printForm:reportName", "No-due certificate");
        String certificate = pdfStrings(press(page, "printForm:pdf"));
        // The whole group was paid at the counter, so the certificate must report the fees as
        // cleared.
        assertTrue(certificate, certificate.contains("Ivy" + suffix) && certificate.contains("Cleared"));
    }

    @Test
    public void dailyCollectionFeeWiseShowsTheDaysTotalForTheChosenFee() throws Exception {
        // The 700 paid at the counter today should be the day's total for fee "Cut" plus the
        // suffix.
        paidAtCounter("W" + suffix, "Jon" + suffix, "Day" + suffix, "Cut" + suffix, 700);

        HtmlPage page = collectionReportsOfToday();
        // tick checks the fee's box in the fee list, so the collection is fetched for this fee
        // only.
        tick(page, "collectionForm:feeList", "Cut" + suffix);
        page = press(page, "collectionForm:fetchAllFeeCollection");
        String table = page.getHtmlElementById("collectionForm:collection").asNormalizedText();
        // The row must carry the fee name, today's date and the 700 paid.
        assertTrue(table, table.contains("Cut" + suffix) && table.contains(JsonEndpointsTest.today()) && table.contains("700"));

        schoolHasAnAddress();
        String xls = xlsText(press(page, "collectionForm:allFeeCollectionXls"));
        assertTrue(xls, xls.contains("Cut" + suffix) && xls.contains("700"));
        // The student-wise sheet uses the same fee selection and must also name the paying
        // student.
        String studentWise = xlsText(press(page, "collectionForm:studentWiseXls"));
        assertTrue(studentWise, studentWise.contains("Cut" + suffix) && studentWise.contains("700") && studentWise.contains("Jon" + suffix));
    }

    @Test
    public void gradeWiseFeeStructureListsTheChosenClassesFeesAndExports() throws Exception {
        int grade = newGrade("X" + suffix);
        int group = newFeeGroup("Str" + suffix, "ANUAL");
        // The grade-wise structure needs no student or payment, only the fee amount tying the fee
        // to the grade.
        newFeeAmount(newFee("Ink" + suffix), group, grade, 333);

        HtmlPage page = open(browser, "feeStructureReports");
        // Only this test's grade is ticked, so the table holds only its fee.
        tick(page, "structureReportForm:gradeList", "X" + suffix);
        page = press(page, "structureReportForm:fetchFeeStructureByGrade");
        String table = page.getHtmlElementById("structureReportForm:gradeStructure").asNormalizedText();
        assertTrue(table, table.contains("Ink" + suffix) && table.contains("333"));
        String xls = xlsText(press(page, "structureReportForm:gradeWiseXls"));
        // The export adds the group name, which the on-screen check above does not test.
        assertTrue(xls, xls.contains("Ink" + suffix) && xls.contains("333") && xls.contains("Str" + suffix));
    }

    @Test
    public void slabWiseStatementListsTheSlabsGroupsPerClassAndExports() throws Exception {
        // A FEE_SLAB key-value setting acts as the slab; its value is the label the slab drop-down
        // is selected by.
        int slab = newKvConfig("FEE_SLAB", "K" + suffix, "Slab" + suffix);
        int grade = newGrade("Z" + suffix);
        int group = newFeeGroup("Sl" + suffix, "MONTHLY");
        // Links the group to the slab, which is how the statement finds the slab's groups.
        sql("UPDATE fee_group SET FEESLAB_ID = ? WHERE ID = ?", slab, group);
        // With 100 set on a MONTHLY group, the statement is expected to show 1200, twelve times
        // that amount.
        newFeeAmount(newFee("Hostel" + suffix), group, grade, 100);

        schoolHasAnAddress();
        HtmlPage page = open(browser, "slabWiseFeeReport");
        // Choosing the key-value type and pressing slabs loads the slab drop-down, so this order
        // is required before the slab can be selected.
        select(page, "slabForm:keyValueType", "Fee slab");
        page = press(page, "slabForm:slabs");
        select(page, "slabForm:slab", "Slab" + suffix);
        page = press(page, "slabForm:fetchSlabWiseFeeReport");
        String row = rowWith(page, "slabForm:statement", "Sl" + suffix).asNormalizedText();
        assertTrue(row, row.contains("Z" + suffix) && row.contains("Monthly") && row.contains("1200"));
        String xls = xlsText(press(page, "slabForm:slabWiseXls"));
        assertTrue(xls, xls.contains("Sl" + suffix) && xls.contains("Z" + suffix) && xls.contains("1200"));
    }

    @Test
    public void transportFeePaidAndUnpaidListsOfAClass() throws Exception {
        // A TRANSPORT_SLAB setting serves as the route both students ride and the group charges
        // for.
        int slab = newKvConfig("TRANSPORT_SLAB", "T" + suffix, "Route" + suffix);
        int grade = newGrade("Q" + suffix);
        int section = newSection("S" + suffix);
        int rider = newStudent("Ned" + suffix, grade, section);
        int walker = newStudent("Ola" + suffix, grade, section);
        // Both students get the route, so the only difference between them is that Ned has paid.
        sql("UPDATE students SET TRANSPORTSLAB_ID = ? WHERE student_id IN (?, ?)", slab, rider, walker);
        int group = newFeeGroup("Van" + suffix, "ANUAL");
        sql("UPDATE fee_group SET TRANSPORTFEESLAB_ID = ? WHERE ID = ?", slab, group);
        newFeeAmount(newFee("Ride" + suffix), group, grade, 800);
        // Ned pays the full 800, so he belongs on the paid list and Ola on the unpaid one.
        newPayment(rider, group, 800, 800, 0, 1);

        HtmlPage page = open(browser, "transportFeeReport");
        select(page, "transportForm:grade", "Q" + suffix);
        // The transport groups of the grade are loaded only after the grade is chosen and this is
        // pressed.
        page = press(page, "transportForm:fetchTransportSlabs");
        select(page, "transportForm:transportGrpName", "Van" + suffix);
        select(page, "transportForm:hasPaid", "Not paid");
        page = press(page, "transportForm:fetchStudentsTransportSlabs");
        String unpaid = page.getHtmlElementById("transportForm:transportList").asNormalizedText();
        // Each list must show its own student and leave out the other one.
        assertTrue(unpaid, unpaid.contains("Ola" + suffix) && !unpaid.contains("Ned" + suffix));

        select(page, "transportForm:hasPaid", "Paid");
        // The same page is refetched with the filter switched to Paid.
        page = press(page, "transportForm:fetchStudentsTransportSlabs");
        String paid = page.getHtmlElementById("transportForm:transportList").asNormalizedText();
        assertTrue(paid, paid.contains("Ned" + suffix) && paid.contains("800") && !paid.contains("Ola" + suffix));

        schoolHasAnAddress();
        String xls = xlsText(press(page, "transportForm:vanFeeReportXls"));
        // The export follows the last filter, Paid, so it must hold Ned and not Ola.
        assertTrue(xls, xls.contains("Ned" + suffix) && !xls.contains("Ola" + suffix));
    }

    @Test
    public void cashBookCollectionOfTheDayPrintsAsPdf() throws Exception {
        // 275 paid today for fee "Gym" plus the suffix, which the cash book search below is
        // filtered on.
        int group = paidAtCounter("R" + suffix, "Pia" + suffix, "Cb" + suffix, "Gym" + suffix, 275);

        schoolHasAnAddress();
        HtmlPage page = open(browser, "cashBook");
        type(page, "cashBookForm:fromDate", JsonEndpointsTest.today());
        type(page, "cashBookForm:toDate", JsonEndpointsTest.today());
        // searched on one fee, the header's Paid is that fee's collection
        select(page, "cashBookForm:fee", "Gym" + suffix);
        // The search runs on the cash book screen; the PDF is pressed on a freshly opened
        // collection reports page and is expected to reflect this search, which shows the search
        // result carries across screens within the browser session.
        page = press(page, "cashBookForm:findFeeAmounts");
        String onFee = pdfStrings(press(open(browser, "feeCollectionReports"), "collectionForm:cashBookCollectionPdf")).replace(" ", "");
        // [.0]* accepts 275 with or without decimals, such as 275.00, and Total must equal Paid
        // when only one fee is searched.
        assertTrue(onFee, onFee.matches("(?s).*Paid:275[.0]*Total:275.*"));
        // The search is run again with all fees so that the next PDF covers the whole day.
        select(page, "cashBookForm:fee", "--All--");
        press(page, "cashBookForm:findFeeAmounts");

        page = open(browser, "feeCollectionReports");
        String pdf = pdfStrings(press(page, "collectionForm:cashBookCollectionPdf"));
        String flat = pdf.replace(" ", "");
        assertTrue(pdf, flat.contains("FeeCollection") && flat.contains("Pia" + suffix) && flat.contains("275"));
        // [1-9] requires non-zero totals, since other tests' payments today may add to this one's
        // 275.
        assertTrue(pdf, flat.matches(".*Amountpaid:[1-9][0-9.]*Totalamount:[1-9].*"));
        // With spaces stripped, the payment's receipt id must be followed directly by the
        // student's name, which ties the row to this payment.
        assertTrue(pdf, flat.matches(".*FeeCollectionSchool:.+From:.*Paid:[1-9][0-9.]*Total:[1-9].*")
            && flat.contains(sql("SELECT RECEIPTID FROM fee_payment WHERE FEEGROUP_ID = ?", group) + "Pia" + suffix));
    }

    @Test
    public void quickReceiptOfAPaymentRecordPrintsAsPdf() throws Exception {
        schoolHasAnAddress();
        paidAtCounter("A" + suffix, "Sam" + suffix, "Qr" + suffix, "Kit" + suffix, 525);

        // Lists the student's payments on the payment records screen; the row is found by the
        // group name.
        HtmlPage page = FeeScreensTest.searchPayments(browser, "A" + suffix, "Sam" + suffix + " Test");
        org.htmlunit.html.HtmlElement row = rowWith(page, "feePaymentRecForm:payments", "Qr" + suffix);
        // The third link of the row is the one expected to give the quick receipt PDF.
        String pdf = pdfStrings(FeeScreensTest.click(row.getElementsByTagName("a").get(2))).replace(" ", "");
        assertTrue(pdf, pdf.contains("Sam" + suffix) && pdf.contains("525"));
    }

    @Test
    public void collectionPdfWithNoSearchAndQuickReceiptOfAPreAdmissionPaymentGiveTheErrorReport() throws Exception {
        schoolHasAnAddress();
        int grade = newGrade("Er" + suffix);
        // The payment belongs to a pre-admission student, so it is stored against the pre-student
        // column instead of a regular student.
        FeeScreensTest.newPaymentOf("PRESTUDENT_STUDENTPre_ID", FeeScreensTest.newPreStudent("Eve" + suffix, grade), newFeeGroup("Ep" + suffix, "ANUAL"), 150);

        HtmlPage page = open(browser, "feeCollectionReports");
        // No search was made in this session, so the collection PDF is expected to contain only
        // the "Please select the values" message.
        assertTrue(pdfStrings(press(page, "collectionForm:cashBookCollectionPdf")).contains("Please select the values"));
        page = open(browser, "feePaymentRecords");
        select(page, "feePaymentRecForm:grade", "Er" + suffix);
        // Loads the grade's pre-admission students into the drop-down, which must happen before
        // one can be selected.
        page = press(page, "feePaymentRecForm:preStudents");
        select(page, "feePaymentRecForm:studentPre", "Eve" + suffix + " Pre");
        page = press(page, "feePaymentRecForm:loadPreInfo");
        org.htmlunit.html.HtmlElement row = rowWith(page, "feePaymentRecForm:prePayments", "Ep" + suffix);
        // The quick receipt of a pre-admission payment gives the same message, as for the
        // collection PDF without a search.
        assertTrue(pdfStrings(FeeScreensTest.click(row.getElementsByTagName("a").get(2))).contains("Please select the values"));
    }

    @Test
    public void studentWiseDailySheetCountsATemporaryStudentsPaymentsOnce() throws Exception {
        schoolHasAnAddress();
        int grade = newGrade("Tw" + suffix);
        // A temporary student, who has no regular student record, makes two payments below.
        int temp = FeeScreensTest.newTempStudent("Tom" + suffix, grade, newSection("S" + suffix));
        for (String fee : new String[] {"Tx" + suffix, "Ty" + suffix}) {
            int group = newFeeGroup(fee, "ANUAL");
            int amount = newFeeAmount(newFee(fee), group, grade, 150);
            // Each payment of 150 is linked to its fee amount, which the student-wise sheet reads
            // per fee.
            sql("INSERT INTO fee_payment_fee_amount (FEEPAYMENT_FEEPAYMENT_ID, FEEAMOUNT_ID) VALUES (?, ?)",
                FeeScreensTest.newPaymentOf("TEMPSTUDENT_ID", temp, group, 150), amount);
        }

        HtmlPage page = collectionReportsOfToday();
        tick(page, "collectionForm:feeList", "Tx" + suffix);
        tick(page, "collectionForm:feeList", "Ty" + suffix);
        String xls = xlsText(press(page, "collectionForm:studentWiseXls"));
        // Split with limit -1 keeps trailing parts, so a length of 2 means the name occurs exactly
        // once; the one row must show 150.0 under each of the two fees.
        assertTrue(xls, xls.split("Tom" + suffix, -1).length == 2 && xls.contains("|150.0|150.0|"));
    }

    @Test
    public void transportDefaultersGetTheEditedReminderByText() throws Exception {
        // The phone number the reminder is sent to and later looked up by.
        String mobile = MessagingScreensTest.standInMobile();
        int slab = newKvConfig("TRANSPORT_SLAB", "T" + suffix, "Stop" + suffix);
        int grade = newGrade("B" + suffix);
        int walker = newStudent("Una" + suffix, grade, newSection("S" + suffix));
        // Una has the route and a mobile number but no payment, so she is a defaulter who can be
        // texted.
        sql("UPDATE students SET TRANSPORTSLAB_ID = ?, MOBILENO = ? WHERE student_id = ?", slab, mobile, walker);
        int group = newFeeGroup("Bus" + suffix, "ANUAL");
        sql("UPDATE fee_group SET TRANSPORTFEESLAB_ID = ? WHERE ID = ?", slab, group);
        newFeeAmount(newFee("Seat" + suffix), group, grade, 640);

        HtmlPage page = open(browser, "transportFeeReport");
        select(page, "transportForm:grade", "B" + suffix);
        page = press(page, "transportForm:fetchTransportSlabs");
        select(page, "transportForm:transportGrpName", "Bus" + suffix);
        select(page, "transportForm:hasPaid", "Not paid");
        page = press(page, "transportForm:fetchStudentsTransportSlabs");
        // Loads the reminder template into the text area; it must contain the $feeGroup
        // placeholder.
        page = press(page, "transportForm:smsTemplate");
        assertTrue(((org.htmlunit.html.HtmlTextArea) page.getHtmlElementById("transportForm:smsTemp")).getText().contains("$feeGroup"));
        ((org.htmlunit.html.HtmlTextArea) page.getHtmlElementById("transportForm:smsTemp")).setText("Please pay for $feeGroup " + suffix);
        // Sends the edited text to the defaulters listed above.
        page = press(page, "transportForm:sendSms");
        // awaitReceived waits for the message sent to the number; its text is URL-decoded before
        // matching.
        String sms = java.net.URLDecoder.decode(MessagingScreensTest.awaitReceived("/sms/messages", "to", mobile).get(0).getString("message"), "UTF-8");
        // $feeGroup must be replaced by the group's name, giving "Please pay for Bus" plus the
        // suffix, then the suffix again.
        assertTrue(sms, sms.contains("Please pay for Bus" + suffix + " " + suffix));
    }

    @Test
    public void oneDaysCollectionPerStudentAndTheFullyPaidList() throws Exception {
        schoolHasAnAddress();
        paidAtCounter("D" + suffix, "Ari" + suffix, "One" + suffix, "Day" + suffix, 415);

        HtmlPage page = open(browser, "feeCollectionReports");
        // The one-day report needs only the payment date, here today.
        type(page, "collectionForm:paymentDate", JsonEndpointsTest.today());
        page = press(page, "collectionForm:fetchDateWiseCollection");
        assertTrue(rowWith(page, "collectionForm:studentCollection", "Ari" + suffix).asNormalizedText().contains("415"));
        String xls = xlsText(press(page, "collectionForm:dateWiseXls"));
        assertTrue(xls, xls.contains("Ari" + suffix) && xls.contains("415"));

        page = open(browser, "feePrints");
        select(page, "printForm:grade", "D" + suffix);
        // Lists the students of the grade who have paid all their fees, which Ari has just done.
        page = press(page, "printForm:fullyPaidStudent");
        assertTrue(page.getHtmlElementById("printForm:fullyPaid").asNormalizedText().contains("Ari" + suffix));
    }

    @Test
    public void classAndSectionTotalsShowWhatIsDuePerSection() throws Exception {
        schoolHasAnAddress();
        int grade = newGrade("E" + suffix);
        int section = newSection("S" + suffix);
        // Links the section to the grade, which the class and section totals are listed by.
        newClassSection(grade, section);
        int student = newStudent("Bo" + suffix, grade, section);
        int group = newFeeGroup("Tot" + suffix, "ANUAL");
        newFeeAmount(newFee("Lab" + suffix), group, grade, 880);
        // Of the 880 due, 300 is paid, so the section's row must show 880, 300 and the 580 still
        // due.
        newPayment(student, group, 880, 300, 0, 1);

        HtmlPage page = open(browser, "feeCollectionReports");
        // The class-wise details are fetched without choosing a grade; the row is found by grade
        // and section name together.
        page = press(page, "collectionForm:classWiseFeeDetails");
        String row = rowWith(page, "collectionForm:feeTotals", "E" + suffix + " S" + suffix).asNormalizedText();
        assertTrue(row, row.contains("880") && row.contains("300") && row.contains("580"));

        // The total export is for the grade and section chosen here.
        select(page, "collectionForm:grade", "E" + suffix);
        select(page, "collectionForm:section", "S" + suffix);
        String xls = xlsText(press(page, "collectionForm:classSectionWiseTotalXls"));
        assertTrue(xls, xls.contains("E" + suffix + " S" + suffix) && xls.contains("580"));
    }

    @Test
    public void classAndSectionCollectionListsEachStudentsPayments() throws Exception {
        schoolHasAnAddress();
        paidAtCounter("F" + suffix, "Cy" + suffix, "Cls" + suffix, "Art" + suffix, 365);

        HtmlPage page = open(browser, "feeCollectionReports");
        select(page, "collectionForm:grade", "F" + suffix);
        select(page, "collectionForm:section", "S" + suffix);
        // Lists each student's payments for the chosen grade and section, here Cy's 365.
        page = press(page, "collectionForm:fetchClassSectionlWiseCollection");
        assertTrue(rowWith(page, "collectionForm:studentCollection", "Cy" + suffix).asNormalizedText().contains("365"));
        String xls = xlsText(press(page, "collectionForm:classSectionWiseXls"));
        assertTrue(xls, xls.contains("Cy" + suffix) && xls.contains("365"));
        // The monthly export must show the fee paid, Art, with its 365.
        String monthly = xlsText(press(page, "collectionForm:monthlyXls"));
        assertTrue(monthly, monthly.contains("Art" + suffix) && monthly.contains("365"));
    }

    @Test
    public void classWiseCompactStatementGivesEachFeesTotalPaidAndPending() throws Exception {
        schoolHasAnAddress();
        int grade = newGrade("G" + suffix);
        int section = newSection("S" + suffix);
        int student = newStudent("Dan" + suffix, grade, section);
        int fee = newFee("Cmp" + suffix);
        int group = newFeeGroup("Cg" + suffix, "ANUAL");
        int amount = newFeeAmount(fee, group, grade, 900);
        int payment = newPayment(student, group, 900, 300, 0, 1);
        // Links the payment to the fee amount, which is how the compact statement attributes the
        // 300 paid to the fee.
        sql("INSERT INTO fee_payment_fee_amount (FEEPAYMENT_FEEPAYMENT_ID, FEEAMOUNT_ID) VALUES (?, ?)", payment, amount);

        HtmlPage page = open(browser, "feeCollectionReports");
        select(page, "collectionForm:grade", "G" + suffix);
        select(page, "collectionForm:section", "S" + suffix);
        page = press(page, "collectionForm:fetchClassCompactReport");
        String row = rowWith(page, "collectionForm:compact", "Cmp" + suffix).asNormalizedText();
        // The fee's row must show 900 due, 300 paid and 600 pending.
        assertTrue(row, row.contains("900") && row.contains("300") && row.contains("600"));
        String xls = xlsText(press(page, "collectionForm:classWiseCompactXls"));
        assertTrue(xls, xls.contains("Cmp" + suffix) && xls.contains("600"));
    }

    @Test
    public void classDivisionCollectionAndTheDivisionStatementTakeOnlyTheChosenDivision() throws Exception {
        schoolHasAnAddress();
        int middle = newGrade("Mi" + suffix);
        int higher = newGrade("Hi" + suffix);
        // One grade is put in each division, so the report can be seen to keep only the chosen
        // one.
        sql("UPDATE grade SET DIVISION = 'MIDDLE' WHERE ID = ?", middle);
        sql("UPDATE grade SET DIVISION = 'HIGHER' WHERE ID = ?", higher);
        int fee = newFee("Div" + suffix);
        int group = newFeeGroup("Dg" + suffix, "ANUAL");
        int[] students = {newStudent("Mia" + suffix, middle, newSection("S" + suffix)), newStudent("Hugo" + suffix, higher, newSection("T" + suffix))};
        int[] amounts = {newFeeAmount(fee, group, middle, 600), newFeeAmount(fee, group, higher, 600)};
        // Different sums, 257 and 143, make it plain which division's payment a total came from.
        int[] paid = {257, 143};
        for (int i = 0; i < 2; i++) {
            int payment = newPayment(students[i], group, 600, paid[i], 0, 1);
            // Each payment is linked to its own grade's fee amount so the division report can
            // place it.
            sql("INSERT INTO fee_payment_fee_amount (FEEPAYMENT_FEEPAYMENT_ID, FEEAMOUNT_ID) VALUES (?, ?)", payment, amounts[i]);
        }

        HtmlPage page = collectionReportsOfToday();
        tick(page, "collectionForm:feeList", "Div" + suffix);
        // Only the middle division is ticked, so HIGHER must not appear anywhere in the table.
        tick(page, "collectionForm:divisionL", "Middle");
        page = press(page, "collectionForm:fetchDivisionFeeCollection");
        String table = page.getHtmlElementById("collectionForm:divisionCollection").asNormalizedText();
        assertTrue(table, table.contains("MIDDLE") && table.contains("257") && !table.contains("HIGHER"));

        // The checkbox is set directly, since no form post is needed before the export is pressed.
        page.<org.htmlunit.html.HtmlCheckBoxInput>getHtmlElementById("collectionForm:enableGradeDivisionStatement").setChecked(true);
        String xls = xlsText(press(page, "collectionForm:divisionXls"));
        assertTrue(xls, xls.contains("MIDDLE") && xls.contains("257") && !xls.contains("HIGHER"));
    }

    @Test
    public void feeGroupWiseCollectionGivesEachStudentsDayTotalAndExports() throws Exception {
        schoolHasAnAddress();
        int group = paidAtCounter("Fw" + suffix, "Fay" + suffix, "Fgw" + suffix, "Pen" + suffix, 385);

        // the other tests' groups are set aside, so that this group has the first of the 20 columns
        String aside = (String) sql("SELECT GROUP_CONCAT(ID) FROM fee_group WHERE DUEFEE = 0 AND ID <> ?", group);
        // Every other group with DUEFEE 0 is flagged for the length of the test; if there are
        // none, aside is null and FIND_IN_SET matches no row.
        sql("UPDATE fee_group SET DUEFEE = 1 WHERE FIND_IN_SET(ID, ?)", aside);
        try {
            HtmlPage page = collectionReportsOfToday();
            page = press(page, "collectionForm:fetchAllFeeGroupCollection");
            String row = rowWith(page, "collectionForm:collection", "Fay" + suffix).asNormalizedText();
            // The row must name the class and section and end with 385 twice, each with or without
            // ".00".
            assertTrue(row, row.contains("Fw" + suffix + " / S" + suffix) && row.matches(".*\\s385(\\.00)?\\s+385(\\.00)?$"));
            String xls = xlsText(press(page, "collectionForm:feeGroupCollectionXls"));
            // The export must show 385.0 paid in one cell next to 0.0 in the following one.
            assertTrue(xls, xls.contains("Fgw" + suffix) && xls.contains("|385.0|0.0|"));
        } finally {
            // Restores the other groups' flag even when an assertion above fails, so later tests
            // see them as before.
            sql("UPDATE fee_group SET DUEFEE = 0 WHERE FIND_IN_SET(ID, ?)", aside);
        }
    }

    @Test
    public void regularFeeStructureListsEachGroupsFeesForTheChosenClassesAndExports() throws Exception {
        schoolHasAnAddress();
        int grade = newGrade("Rs" + suffix);
        int group = newFeeGroup("Rg" + suffix, "ANUAL");
        newFeeAmount(newFee("Lib" + suffix), group, grade, 444);

        HtmlPage page = open(browser, "feeStructureReports");
        tick(page, "structureReportForm:gradeList", "Rs" + suffix);
        // The structure table is nested per grade; the first entry, index 0, is this test's only
        // ticked grade.
        page = press(page, "structureReportForm:fetchFeeStructure");
        String row = rowWith(page, "structureReportForm:structure:0:typeFees", "Lib" + suffix).asNormalizedText();
        assertTrue(row, row.contains("Rg" + suffix) && row.contains("444"));
        String xls = xlsText(press(page, "structureReportForm:regularXls"));
        // The export must hold the grade, the fee, its group and the 444.
        assertTrue(xls, xls.contains("Rs" + suffix) && xls.contains("Lib" + suffix) && xls.contains("Rg" + suffix) && xls.contains("444"));
    }

    @Test
    public void oneDaysCollectionHasNoRowForAPaymentWithoutARegularStudent() throws Exception {
        int grade = newGrade("Dt" + suffix);
        int section = newSection("S" + suffix);
        newClassSection(grade, section);
        newStudent("Abe" + suffix, grade, section);
        int group = newFeeGroup("Tmp" + suffix, "ANUAL");
        newFeeAmount(newFee("Pad" + suffix), group, grade, 90);
        // Abe pays at the counter as a regular student, so the day has at least one row.
        payAtCounter("Dt" + suffix, "Abe" + suffix + " Test", "Tmp" + suffix);
        // A payment for a temporary student is added for the same day and group.
        FeeScreensTest.newPaymentOf("TEMPSTUDENT_ID", FeeScreensTest.newTempStudent("Tia" + suffix, grade, section), group, 90);

        HtmlPage page = open(browser, "feeCollectionReports");
        type(page, "collectionForm:paymentDate", JsonEndpointsTest.today());
        page = press(page, "collectionForm:fetchDateWiseCollection");
        // Every row in the first body of the table must have a non-empty first cell, meaning no
        // row is made for the temporary student's payment.
        for (org.htmlunit.html.HtmlTableRow row : page.<org.htmlunit.html.HtmlTable>getHtmlElementById("collectionForm:studentCollection").getBodies().get(0).getRows()) {
            assertTrue(row.asNormalizedText(), row.getCell(0).asNormalizedText().length() > 0);
        }
    }

    @Test
    public void receiptOfAGroupSavedWithNoReceiptNamePrintsAsOdt() throws Exception {
        schoolHasAnAddress();
        int grade = newGrade("Ro" + suffix);
        newStudent("Rea" + suffix, grade, newSection("S" + suffix));
        int group = newFeeGroup("Rn" + suffix, "ANUAL");
        // Sets the group's receipt name to an empty string before the fee amount is added.
        sql("UPDATE fee_group SET RECEIPTNAME = '' WHERE ID = ?", group);
        newFeeAmount(newFee("Map" + suffix), group, grade, 520);
        HtmlPage page = payAndOpenPrints("Ro" + suffix, "Rea" + suffix + " Test", "Rn" + suffix);
        select(page, "printForm:reportName", "Receipt (cheque challan when enabled)");
        // The receipt must still print as an .odt with the amount paid.
        assertTrue(odtText(press(page, "printForm:odt")).contains("Amount paid: 520"));
    }

    /**
     * The daily fee-wise sheet saved by the browser into the Downloads folder (browser and program on
     * one machine, as the screen expects) and turned into PDF by the office program on port 8100,
     * started here when it is not running and installed; off Windows the registry lookup that would
     * start one finds nothing.
     */
    @Test
    public void dailyCollectionSheetIsConvertedToPdfThroughTheOfficeProgram() throws Exception {
        // Stays null when a program is already listening on 8100, so only a process started here
        // is stopped at the end.
        Process office = null;
        if (!ExamScreensTest.listening(8100)) {
            // The test is skipped, not failed, when the office program is not installed at this
            // path.
            org.junit.Assume.assumeTrue("soffice is not installed", new java.io.File("/usr/bin/soffice").exists());
            office = new ProcessBuilder("soffice", "--headless", "--invisible", "--nologo", "--norestore",
                    "--accept=socket,host=127.0.0.1,port=8100;urp;").redirectErrorStream(true)
                    .redirectOutput(java.io.File.createTempFile("soffice", ".log")).start();
            // Waits at most 60 times 500 ms, 30 seconds, for the port to open; the test goes on
            // either way and fails later if it never does.
            for (int i = 0; i < 60 && !ExamScreensTest.listening(8100); i++) {
                Thread.sleep(500);
            }
        }
        // The screen reads the sheet from this folder, so the XLS must be written there before
        // conversion is pressed.
        java.io.File downloads = new java.io.File(System.getProperty("user.home"), "Downloads");
        try {
            schoolHasAnAddress();
            paidAtCounter("Pd" + suffix, "Oda" + suffix, "Pg" + suffix, "Pdf" + suffix, 615);

            HtmlPage page = collectionReportsOfToday();
            tick(page, "collectionForm:feeList", "Pdf" + suffix);
            org.htmlunit.Page xls = press(page, "collectionForm:allFeeCollectionXls");
            downloads.mkdirs();
            // Written under the name the conversion expects, from the XLS just downloaded.
            java.nio.file.Files.write(new java.io.File(downloads, "dailyFeesCollection.xls").toPath(),
                    xls.getWebResponse().getContentAsStream().readAllBytes());

            // The conversion turns the saved sheet into a PDF and sends it back as the download.
            org.htmlunit.Page pdf = press(page, "collectionForm:convertXlstoPdf");
            com.lowagie.text.pdf.PdfReader reader = new com.lowagie.text.pdf.PdfReader(pdf.getWebResponse().getContentAsStream());
            // Whitespace is removed so the fee name and amount match however the extractor spaces
            // them.
            String text = new com.lowagie.text.pdf.parser.PdfTextExtractor(reader).getTextFromPage(1).replaceAll("\\s", "");
            assertTrue(text, text.contains("Pdf" + suffix) && text.contains("615"));
        } finally {
            // Both the sheet and the PDF are deleted from the user's Downloads folder even when
            // the test fails.
            new java.io.File(downloads, "dailyFeesCollection.xls").delete();
            new java.io.File(downloads, "dailyFeesCollection.pdf").delete();
            if (office != null) {
                // Processes spawned by the started program are ended, then the program itself.
                office.descendants().forEach(ProcessHandle::destroy);
                office.destroy();
            }
        }
    }
}
