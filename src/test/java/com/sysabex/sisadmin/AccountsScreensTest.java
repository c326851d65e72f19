/*
 * Drives the accounts and cash-book screens of a running instance through a headless browser, then
 * checks the rendered tables, the exported sheets and the database rows behind them. Each test
 * builds its own heads, accounts, students, fee groups and payments, with names ending in the
 * instance's suffix, so lookups by name never match rows left by other tests or runs. Screen
 * helpers and direct SQL inserts are imported from the fee screens test. Fee payments are moved by
 * SQL onto one day from quietDay, and every cash-book search uses a from and to date of that same
 * day, so the range selects them. Exports are read back as text and searched for the same names
 * and amounts.
 */
package com.sysabex.sisadmin;

import static com.sysabex.sisadmin.FeeScreensTest.click;
import static com.sysabex.sisadmin.FeeScreensTest.newFeeGroup;
import static com.sysabex.sisadmin.FeeScreensTest.newGrade;
import static com.sysabex.sisadmin.FeeScreensTest.newPayment;
import static com.sysabex.sisadmin.FeeScreensTest.newSection;
import static com.sysabex.sisadmin.FeeScreensTest.newStudent;
import static com.sysabex.sisadmin.FeeScreensTest.open;
import static com.sysabex.sisadmin.FeeScreensTest.press;
import static com.sysabex.sisadmin.FeeScreensTest.rowWith;
import static com.sysabex.sisadmin.FeeScreensTest.select;
import static com.sysabex.sisadmin.FeeScreensTest.sql;
import static com.sysabex.sisadmin.FeeScreensTest.toBool;
import static com.sysabex.sisadmin.FeeScreensTest.type;
import static com.sysabex.sisadmin.FeeScreensTest.xlsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlPage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The accounts screens driven through the running program: account heads, accounts,
 * income and expense vouchers, and the cash book with its collection reports.
 */
public class AccountsScreensTest {

    /**
     * Created before and closed after every test, so cookies and session state never carry from
     * one test to the next.
     */
    private WebClient browser;
    /**
     * JUnit builds a new instance for every test method, so each test gets its own suffix: the
     * nanosecond clock modulo 100000000, written in base 36, which is at most six characters since
     * 36 to the sixth power exceeds 99999999.
     */
    private final String suffix = Long.toString(System.nanoTime() % 100000000L, 36);

    @Before
    public void openBrowser() {
        browser = new WebClient();
        browser.getOptions().setJavaScriptEnabled(false);
        // A failing status code becomes an exception, so a server error on any press fails the
        // test at once instead of leaving an error page to be searched.
        browser.getOptions().setThrowExceptionOnFailingStatusCode(true);
    }

    @After
    public void closeBrowser() {
        browser.close();
    }

    /** Makes an account head and an account under it through their screens. */
    static void headAndAccount(WebClient browser, String head, boolean income, String account) throws Exception {
        // The head must be saved first, because the account form picks its head by visible text
        // and the option only exists once the head is listed.
        HtmlPage page = open(browser, "accountHeads");
        type(page, "expenseGroupForm:name", head);
        // The checkbox sets the head's INCOME column, which the voucher test reads back as false
        // for an expense head.
        page.<HtmlCheckBoxInput>getHtmlElementById("expenseGroupForm:income").setChecked(income);
        page = press(page, "expenseGroupForm:create");
        // The save is confirmed by finding the name in the head list on the returned page, not by
        // querying the database.
        assertTrue(page.getHtmlElementById("expenseGroupListForm:expenseGroups").asNormalizedText().contains(head));

        page = open(browser, "accountsList");
        type(page, "expenseForm:name", account);
        select(page, "expenseForm:expenseGroup", head);
        page = press(page, "expenseForm:create");
        // Finding the account's row and then the head's name inside that row checks the link
        // between them, not only that both names appear somewhere.
        assertTrue(rowWith(page, "expenseListForm:expenses", account).asNormalizedText().contains(head));
    }

    @Test
    public void accountNeedsAHead() throws Exception {
        HtmlPage page = open(browser, "accountsList");
        type(page, "expenseForm:name", "Loose" + suffix);
        // Only the name is filled and no head is chosen, so the create press must be refused.
        page = press(page, "expenseForm:create");
        assertTrue(page.asNormalizedText().contains("Enter Account name and select Account Head"));
        // A count of zero shows the refusal happened before any insert, not merely that a message
        // was shown.
        assertEquals(0, ((Number) sql("SELECT COUNT(*) FROM expense WHERE NAME = ?", "Loose" + suffix)).intValue());
    }

    @Test
    public void expenseVoucherIsEnteredListedPrintedDeletedAndRestored() throws Exception {
        // An expense head, with income off, and one account under it; the voucher form below picks
        // that account by name.
        headAndAccount(browser, "Upkeep" + suffix, false, "Repairs" + suffix);
        assertEquals(Boolean.FALSE, toBool(sql("SELECT INCOME FROM expense_group WHERE NAME = ?", "Upkeep" + suffix)));

        HtmlPage page = open(browser, "vouchers");
        select(page, "voucherForm:expense", "Repairs" + suffix);
        type(page, "voucherForm:transDate", "05/06/2026");
        type(page, "voucherForm:amount", "1250");
        type(page, "voucherForm:description", "Roof" + suffix);
        type(page, "voucherForm:issuedTo", "Builder" + suffix);
        page = press(page, "voucherForm:create");
        // The new voucher's id is found by its account name and amount, and is kept for the delete
        // and restore checks at the end.
        Object id = sql("SELECT p.EXPENSEPAYMENT_ID FROM expense_payment p JOIN expense e ON p.EXPENSE_EXPENSE_ID = e.EXPENSE_ID WHERE e.NAME = ? AND p.AMOUNT = 1250", "Repairs" + suffix);
        assertTrue(id != null);

        // The list is filtered by this test's head, so only its one voucher is listed and the
        // total reflects it alone: one voucher of 1250 gives a total showing 1250.
        select(page, "voucherListForm:expenseGroup", "Upkeep" + suffix);
        page = press(page, "voucherListForm:search");
        HtmlElement row = rowWith(page, "voucherListForm:vouchers", "Roof" + suffix);
        assertTrue(page.getHtmlElementById("voucherListForm:total").asNormalizedText().contains("1250"));
        // The spreadsheet export is pressed from the filtered list and read back as text.
        String list = xlsText(press(page, "voucherListForm:xls"));
        assertTrue(list, list.contains("Repairs" + suffix) && list.contains("1250"));

        // the voucher of one payment, amount in words
        page = click(row.getElementsByTagName("a").get(0));
        // The first link of the row opened the payment on the voucher form, from which the
        // printable voucher is exported; the 1250 must appear spelled out in capitals next to the
        // payee.
        String voucher = xlsText(press(page, "voucherForm:voucher"));
        assertTrue(voucher, voucher.contains("Builder" + suffix) && voucher.contains("ONE THOUSAND TWO HUNDRED FIFTY"));

        // soft delete, restore
        page = open(browser, "vouchers");
        // The voucher form replaced the list page, so the screen is opened and searched again to
        // get back to the row.
        select(page, "voucherListForm:expenseGroup", "Upkeep" + suffix);
        page = press(page, "voucherListForm:search");
        // The second link of the row soft-deletes: the payment row stays in the table with DELETED
        // set and is then listed in the deleted-vouchers form.
        page = click(rowWith(page, "voucherListForm:vouchers", "Roof" + suffix).getElementsByTagName("a").get(1));
        assertEquals(Boolean.TRUE, toBool(sql("SELECT DELETED FROM expense_payment WHERE EXPENSEPAYMENT_ID = ?", id)));
        // The deleted list is a separate form; ticking the row's first input selects it for
        // restore.
        HtmlElement deleted = rowWith(page, "voucherDeletedForm:deletedVouchers", "Repairs" + suffix);
        ((HtmlCheckBoxInput) deleted.getElementsByTagName("input").get(0)).setChecked(true);
        page = press(page, "voucherDeletedForm:restore");
        // Restoring clears the flag on the same id, so the payment is brought back rather than
        // re-created.
        assertEquals(Boolean.FALSE, toBool(sql("SELECT DELETED FROM expense_payment WHERE EXPENSEPAYMENT_ID = ?", id)));
    }

    /** A day of this year's first months that few other tests use, as dd/MM/yyyy and yyyy-MM-dd. */
    String[] quietDay() {
        // The suffix's hash spreads tests over different days, so they rarely share a day with
        // each other's payments.
        int n = Math.abs(suffix.hashCode());
        String year = Integer.toString(java.time.LocalDate.now().getYear());
        // The month is 2 + n % 3, so always from 02 to 04; with n = 7 that is 2 + 1 = 03.
        String month = String.format("%02d", 2 + n % 3);
        // The day is 1 + (n / 3) % 28, so from 01 to 28, which exists in every month; with n = 7
        // that is 1 + 2 = 03.
        String day = String.format("%02d", 1 + (n / 3) % 28);
        // The first form is typed into the screens' date fields, the second is written into
        // TRANSDATE by SQL.
        return new String[] {day + "/" + month + "/" + year, year + "-" + month + "-" + day};
    }

    /** A cleared payment in full of the student for the fee amount of the group, made on the day at 10:00; returns its id. */
    static int paidOn(String[] day, int student, int group, int amount, int paid, int paymentType) throws Exception {
        // The payment row is made first so its id can be joined to the fee amount.
        int payment = newPayment(student, group, paid, paid, paymentType, 1);
        // Joins the payment to the given fee amount through the link table, so the payment carries
        // a fee and not only a fee group.
        sql("INSERT INTO fee_payment_fee_amount (FEEPAYMENT_FEEPAYMENT_ID, FEEAMOUNT_ID) VALUES (?, ?)", payment, amount);
        // The timestamp is moved to the chosen day at 10:00, so a one-day cash-book range covers
        // it.
        sql("UPDATE fee_payment SET TRANSDATE = ? WHERE FEEPAYMENT_ID = ?", day[1] + " 10:00:00", payment);
        return payment;
    }

    @Test
    public void feeCollectionOfADateRangeListsEachPaymentWithItsModeAndExports() throws Exception {
        String[] day = quietDay();
        int student = newStudent("Cal" + suffix, newGrade("B" + suffix), newSection("S" + suffix));
        // Payment type 0 is expected to show as CASH and type 1 as CHEQUE in the rows checked
        // below.
        int cash = newPayment(student, newFeeGroup("Cg" + suffix, "ANUAL"), 300, 300, 0, 1);
        int cheque = newPayment(student, newFeeGroup("Qg" + suffix, "ANUAL"), 200, 200, 1, 1);
        // Both payments are moved onto the quiet day in one statement; without it they would keep
        // whatever TRANSDATE newPayment gave them and could fall outside the one-day range.
        sql("UPDATE fee_payment SET TRANSDATE = ? WHERE FEEPAYMENT_ID IN (?, ?)", day[1] + " 10:00:00", cash, cheque);

        HtmlPage page = open(browser, "cashBook");
        // From and to are the same day, so the search covers exactly one day.
        type(page, "cashBookForm:fromDate", day[0]);
        type(page, "cashBookForm:toDate", day[0]);
        page = press(page, "cashBookForm:findFeeAmounts");
        assertTrue(rowWith(page, "cashBookForm:amounts", "Cg" + suffix).asNormalizedText().contains("CASH"));
        assertTrue(rowWith(page, "cashBookForm:amounts", "Qg" + suffix).asNormalizedText().contains("CHEQUE"));

        String xls = xlsText(press(page, "cashBookForm:feePaymentOnDateXls"));
        // The export must hold the cash payment's id plus 900000, so an id of 57 must appear as
        // 900057, and also the cheque group's name.
        assertTrue(xls, xls.contains(Integer.toString(900000 + cash)) && xls.contains("Qg" + suffix));

        // only the cheque when cheques are asked for
        page = press(page, "cashBookForm:findFeeAmountsByCheque");
        // After the cheque-only search the table must keep the cheque group and drop the cash
        // group, so the filter is checked in both directions.
        String table = page.getHtmlElementById("cashBookForm:amounts").asNormalizedText();
        assertTrue(table, table.contains("Qg" + suffix) && !table.contains("Cg" + suffix));
    }

    @Test
    public void cashBookShowsTheVouchersOfThePeriodByHead() throws Exception {
        String[] day = quietDay();
        headAndAccount(browser, "Power" + suffix, false, "Bill" + suffix);
        HtmlPage page = open(browser, "vouchers");
        select(page, "voucherForm:expense", "Bill" + suffix);
        // The voucher is dated on the quiet day so the one-day cash book below includes it.
        type(page, "voucherForm:transDate", day[0]);
        type(page, "voucherForm:amount", "420");
        page = press(page, "voucherForm:create");

        page = open(browser, "cashBook");
        type(page, "cashBookForm:fromDate", day[0]);
        type(page, "cashBookForm:toDate", day[0]);
        // The expense summary is grouped by head, so the row is found by the head's name and must
        // show the account's 420.
        page = press(page, "cashBookForm:loadCashAndBankBook");
        assertTrue(rowWith(page, "cashBookForm:expenseSummary", "Power" + suffix).asNormalizedText().contains("420"));
        String xls = xlsText(press(page, "cashBookForm:expensePaymentSummaryXls"));
        assertTrue(xls, xls.contains("Power" + suffix) && xls.contains("420"));
    }

    @Test
    public void dayBookShowsTheDaysDepositHeadsAndTheBalanceSheetEveryHead() throws Exception {
        String[] day = quietDay();
        headAndAccount(browser, "Deposit" + suffix, false, "Hall" + suffix);
        // One expense head and one income head, so the day book must list both kinds.
        headAndAccount(browser, "Lodgement" + suffix, true, "Gift" + suffix);
        HtmlPage page = open(browser, "vouchers");
        select(page, "voucherForm:expense", "Hall" + suffix);
        type(page, "voucherForm:transDate", day[0]);
        type(page, "voucherForm:amount", "300");
        page = press(page, "voucherForm:create");
        // The voucher form stays on the returned page after create, so a second voucher is entered
        // without reopening the screen.
        select(page, "voucherForm:expense", "Gift" + suffix);
        type(page, "voucherForm:transDate", day[0]);
        type(page, "voucherForm:amount", "900");
        page = press(page, "voucherForm:create");

        page = open(browser, "cashBook");
        type(page, "cashBookForm:fromDate", day[0]);
        type(page, "cashBookForm:toDate", day[0]);
        page = press(page, "cashBookForm:findDayBookAmounts");
        assertTrue(rowWith(page, "cashBookForm:amounts", "Deposit" + suffix).asNormalizedText().contains("300"));
        assertTrue(rowWith(page, "cashBookForm:amounts", "Lodgement" + suffix).asNormalizedText().contains("900"));
        String dayBook = xlsText(press(page, "cashBookForm:dayBookXls"));
        assertTrue(dayBook, dayBook.contains("Deposit" + suffix) && dayBook.contains("Lodgement" + suffix));

        // The balance sheet is loaded from the same form and dates; its export must still name the
        // expense head with its 300.
        page = press(page, "cashBookForm:balanceSheet");
        String balance = xlsText(press(page, "cashBookForm:balanceSheetXls"));
        assertTrue(balance, balance.contains("Deposit" + suffix) && balance.contains("300"));
    }

    @Test
    public void dayBookOpeningBalanceLeavesOutTheDaysOwnReceipts() throws Exception {
        String[] day = quietDay();
        HtmlPage page = open(browser, "cashBook");
        // Only the from date is set, and the opening balance is read before any payment exists on
        // that day.
        type(page, "cashBookForm:fromDate", day[0]);
        page = press(page, "cashBookForm:findDayBookAmounts");
        String opening = page.getHtmlElementById("cashBookForm:openingBalance").asNormalizedText();
        // A cash payment of 650 is then made and moved onto the same day at 10:00.
        int payment = newPayment(newStudent("Own" + suffix, newGrade("W" + suffix), newSection("S" + suffix)), newFeeGroup("Og" + suffix, "ANUAL"), 650, 650, 0, 1);
        sql("UPDATE fee_payment SET TRANSDATE = ? WHERE FEEPAYMENT_ID = ?", day[1] + " 10:00:00", payment);
        page = press(page, "cashBookForm:findDayBookAmounts");
        // The opening balance must be unchanged after the new payment, which shows the day's own
        // receipts are not added into it.
        assertEquals(opening, page.getHtmlElementById("cashBookForm:openingBalance").asNormalizedText());
    }

    @Test
    public void collectionOfOneFeeExportsItsFeeAmountAndDate() throws Exception {
        String[] day = quietDay();
        int grade = newGrade("Y" + suffix);
        int group = newFeeGroup("Yg" + suffix, "ANUAL");
        // A fee amount of 340 for this group and grade; paidOn joins the payment to it.
        int amount = FeeScreensTest.newFeeAmount(FeeScreensTest.newFee("Lab" + suffix), group, grade, 340);
        int payment = paidOn(day, newStudent("Yan" + suffix, grade, newSection("S" + suffix)), group, amount, 340, 0);

        HtmlPage page = open(browser, "cashBook");
        type(page, "cashBookForm:fromDate", day[0]);
        type(page, "cashBookForm:toDate", day[0]);
        // Selecting the fee limits the search to payments that carry this fee.
        select(page, "cashBookForm:fee", "Lab" + suffix);
        page = press(page, "cashBookForm:findFeeAmounts");
        // This reader keeps sheet cells apart with tabs, and the checks below rely on those tabs.
        String xls = LibraryScreensTest.xlsText(press(page, "cashBookForm:feePaymentXls"));
        // The first check is the header's from and to dates in adjacent cells; the second is the
        // payment id plus 900000 followed by its date in the next cell.
        assertTrue(xls, xls.contains(day[0] + "\t" + day[0]) && xls.contains(900000 + payment + "\t" + day[0] + "\t"));
        // Fee name, payment mode and amount must sit in three adjacent cells.
        assertTrue(xls, xls.contains("Lab" + suffix + "\tCASH\t340"));
    }

    @Test
    public void accountReportOfAHeadListsItsVouchersWithTotalsAndTheIncomeSummary() throws Exception {
        String[] day = quietDay();
        // An income head this time, with one account under it.
        headAndAccount(browser, "Fees" + suffix, true, "Canteen" + suffix);
        HtmlPage page = open(browser, "vouchers");
        select(page, "voucherForm:expense", "Canteen" + suffix);
        type(page, "voucherForm:transDate", day[0]);
        type(page, "voucherForm:amount", "610");
        page = press(page, "voucherForm:create");

        page = open(browser, "cashBook");
        type(page, "cashBookForm:fromDate", day[0]);
        type(page, "cashBookForm:toDate", day[0]);
        select(page, "cashBookForm:expenseGroup", "Fees" + suffix);
        // The income box is ticked to match the head, which was created as an income head.
        page.<HtmlCheckBoxInput>getHtmlElementById("cashBookForm:income").setChecked(true);
        page = press(page, "cashBookForm:findExpenseAmounts");
        assertTrue(rowWith(page, "cashBookForm:expensePayments", "Canteen" + suffix).asNormalizedText().contains("610"));
        String xls = xlsText(press(page, "cashBookForm:accountsXls"));
        assertTrue(xls, xls.contains("Canteen" + suffix) && xls.contains("610"));

        // The income summary is fetched on the same page and exported through the same summary
        // button the cash-book test uses for expenses.
        page = press(page, "cashBookForm:findIncomePayments");
        String summary = xlsText(press(page, "cashBookForm:expensePaymentSummaryXls"));
        assertTrue(summary, summary.contains("Fees" + suffix) && summary.contains("610"));
    }

    @Test
    public void voucherIsMovedToAnotherHead() throws Exception {
        headAndAccount(browser, "Old" + suffix, false, "Paint" + suffix);
        // The target head gets no account; it only has to appear in the move-to menu.
        HtmlPage page = open(browser, "accountHeads");
        type(page, "expenseGroupForm:name", "New" + suffix);
        press(page, "expenseGroupForm:create");

        page = open(browser, "vouchers");
        select(page, "voucherForm:expense", "Paint" + suffix);
        type(page, "voucherForm:transDate", "10/06/2026");
        type(page, "voucherForm:amount", "75");
        type(page, "voucherForm:description", "Wall" + suffix);
        page = press(page, "voucherForm:create");
        // The list is filtered by the old head so the voucher's row is there to be moved.
        select(page, "voucherListForm:expenseGroup", "Old" + suffix);
        page = press(page, "voucherListForm:search");
        HtmlElement row = rowWith(page, "voucherListForm:vouchers", "Wall" + suffix);
        ((HtmlCheckBoxInput) row.getElementsByTagName("input").get(0)).setChecked(true);
        // Each row carries its own head menu; the row's checkbox marks it for the move and the
        // menu names the target head.
        org.htmlunit.html.HtmlSelect moveTo = (org.htmlunit.html.HtmlSelect) row.getElementsByTagName("select").get(0);
        moveTo.setSelectedAttribute(moveTo.getOptionByText("New" + suffix), true);
        page = press(page, "voucherListForm:updateAccountsGroup");

        // The check joins through the account, so it is the voucher's account that must now sit
        // under the new head.
        assertEquals("New" + suffix, sql("SELECT g.NAME FROM expense_payment p JOIN expense e ON p.EXPENSE_EXPENSE_ID = e.EXPENSE_ID"
            + " JOIN expense_group g ON e.EXPENSEGROUP_EXPENSEGROUP_ID = g.EXPENSEGROUP_ID WHERE p.DESCRIPTION = ?", "Wall" + suffix));
    }

    @Test
    public void collectionByCashierCountsThePaymentsTakenByTheLoggedInUser() throws Exception {
        int grade = newGrade("C" + suffix);
        FeeScreensTest.newStudent("Tom" + suffix, grade, newSection("S" + suffix));
        int group = newFeeGroup("Cas" + suffix, "ANUAL");
        FeeScreensTest.newFeeAmount(FeeScreensTest.newFee("Tie" + suffix), group, grade, 90);
        // The payment is made through the counter screen rather than by SQL, so the server itself
        // records a user on it.
        FeeScreensTest.payGroup(FeeScreensTest.openCounter(browser, "C" + suffix, "Tom" + suffix + " Test"), "Cas" + suffix);
        // The stored payment must name admin as its user, the name the cashier report is then
        // searched for.
        assertEquals("admin", sql("SELECT u.NAME FROM fee_payment p JOIN users u ON p.USER_ID = u.ID WHERE p.FEEGROUP_ID = ?", group));

        HtmlPage page = open(browser, "cashBook");
        // Today's date is used because this payment keeps the time the counter gave it and is not
        // moved onto the quiet day.
        type(page, "cashBookForm:fromDate", JsonEndpointsTest.today());
        type(page, "cashBookForm:toDate", JsonEndpointsTest.today());
        page = press(page, "cashBookForm:updateFeeCollectionReport");
        assertTrue(page.getHtmlElementById("cashBookForm:cashiers").asNormalizedText(), rowWith(page, "cashBookForm:cashiers", "admin") != null);
        String xls = xlsText(press(page, "cashBookForm:feeCollectionOnUserAccountXls"));
        assertTrue(xls, xls.contains("admin"));
    }

    @Test
    public void collectionChartDataNamesEachFeeGroupWithItsOwnTotal() throws Exception {
        String[] day = quietDay();
        int student = newStudent("Chr" + suffix, newGrade("H" + suffix), newSection("S" + suffix));
        int group = newFeeGroup("Chart" + suffix, "ANUAL");
        int payment = newPayment(student, group, 130, 130, 0, 1);
        int next = newPayment(student, newFeeGroup("Next" + suffix, "ANUAL"), 70, 70, 0, 1);
        // Both payments are moved onto the same day at 09:00.
        sql("UPDATE fee_payment SET TRANSDATE = ? WHERE FEEPAYMENT_ID IN (?, ?)", day[1] + " 09:00:00", payment, next);

        HtmlPage page = open(browser, "cashBook");
        type(page, "cashBookForm:fromDate", day[0]);
        type(page, "cashBookForm:toDate", day[0]);
        page = press(page, "cashBookForm:fetchCollectiononFeeGrp");
        String chart = page.getHtmlElementById("cashBookForm:feeGroupString").asNormalizedText();
        // Group names and totals are comma-joined in the same order, so the first total, 130.00,
        // belongs to the first name, with two decimals.
        assertTrue(chart, chart.contains("Chart" + suffix + ",Next" + suffix));
        assertTrue(chart, chart.contains("130.00,70.00"));
    }

    @Test
    public void collectionOfADivisionListsOnlyItsClassesRegularFees() throws Exception {
        String[] day = quietDay();
        int primary = newGrade("P" + suffix);
        int higher = newGrade("Hi" + suffix);
        // Divisions are set by SQL on the two new grades.
        sql("UPDATE grade SET DIVISION = 'PRIMARY' WHERE ID = ?", primary);
        sql("UPDATE grade SET DIVISION = 'HIGHER' WHERE ID = ?", higher);
        int small = newStudent("Kid" + suffix, primary, newSection("S" + suffix));
        int big = newStudent("Teen" + suffix, higher, newSection("T" + suffix));
        int p1 = newPayment(small, newFeeGroup("Pg" + suffix, "ANUAL"), 150, 150, 0, 1);
        int p2 = newPayment(big, newFeeGroup("Hg" + suffix, "ANUAL"), 250, 250, 0, 1);
        sql("UPDATE fee_payment SET TRANSDATE = ? WHERE FEEPAYMENT_ID IN (?, ?)", day[1] + " 11:00:00", p1, p2);

        HtmlPage page = open(browser, "cashBook");
        type(page, "cashBookForm:fromDate", day[0]);
        type(page, "cashBookForm:toDate", day[0]);
        select(page, "cashBookForm:feeType", "Regular fee");
        select(page, "cashBookForm:divisionType", "Primary");
        page = press(page, "cashBookForm:fetchfeeCollectionByGradeDivision");
        String table = page.getHtmlElementById("cashBookForm:divisionCollection").asNormalizedText();
        // Only the primary grade's group may appear in the table, and the export must also carry
        // the division name.
        assertTrue(table, table.contains("Pg" + suffix) && !table.contains("Hg" + suffix));
        String xls = xlsText(press(page, "cashBookForm:feeCollectionByGradeDivisionXls"));
        assertTrue(xls, xls.contains("Pg" + suffix) && xls.contains("PRIMARY") && !xls.contains("Hg" + suffix));
    }

    @Test
    public void bankBookTakesTheChequesThatTheCashBookLeavesOut() throws Exception {
        String[] day = quietDay();
        int grade = newGrade("K" + suffix);
        int student = newStudent("Bea" + suffix, grade, newSection("S" + suffix));
        int group = newFeeGroup("Bk" + suffix, "ANUAL");
        int amount = FeeScreensTest.newFeeAmount(FeeScreensTest.newFee("Chq" + suffix), group, grade, 560);
        // Payment type 1, a cheque, for the full 560.
        paidOn(day, student, group, amount, 560, 1);
        headAndAccount(browser, "Rent" + suffix, false, "Lease" + suffix);
        HtmlPage page = open(browser, "vouchers");
        select(page, "voucherForm:expense", "Lease" + suffix);
        type(page, "voucherForm:transDate", day[0]);
        type(page, "voucherForm:amount", "240");
        // The voucher is paid by cheque too.
        select(page, "voucherForm:paymentType", "Cheque");
        press(page, "voucherForm:create");

        page = open(browser, "cashBook");
        type(page, "cashBookForm:fromDate", day[0]);
        type(page, "cashBookForm:toDate", day[0]);
        // With the bank book on, both cheque items are listed: the fee under its fee name with 560
        // and the voucher under its head with 240.
        page.<HtmlCheckBoxInput>getHtmlElementById("cashBookForm:enableBankBook").setChecked(true);
        page = press(page, "cashBookForm:loadCashAndBankBook");
        assertTrue(rowWith(page, "cashBookForm:amounts", "Chq" + suffix).asNormalizedText().contains("560"));
        assertTrue(rowWith(page, "cashBookForm:amounts", "Rent" + suffix).asNormalizedText().contains("240"));

        // Turning the box off on the same page and loading again gives the cash book, which must
        // show neither cheque item.
        page.<HtmlCheckBoxInput>getHtmlElementById("cashBookForm:enableBankBook").setChecked(false);
        page = press(page, "cashBookForm:loadCashAndBankBook");
        String cash = page.getHtmlElementById("cashBookForm:amounts").asNormalizedText();
        assertTrue(cash, !cash.contains("Chq" + suffix) && !cash.contains("Rent" + suffix));
    }

    @Test
    public void materialCollectionTotalsThePaymentsOfTheMaterialKitsAndExports() throws Exception {
        String[] day = quietDay();
        int grade = newGrade("M" + suffix);
        int student = newStudent("Max" + suffix, grade, newSection("S" + suffix));
        // The material group is inserted directly, with its id taken from nextId.
        int kit = FeeScreensTest.nextId("materialGroup_id");
        sql("INSERT INTO material_group (MATERIALGROUP_ID, NAME, PREVID, PROFILE_ID) VALUES (?, ?, 0, 1)", kit, "Kit" + suffix);
        int group = newFeeGroup("Mk" + suffix, "ANUAL");
        // The fee group is linked to the kit, so the payment made through this group belongs to
        // the kit.
        sql("UPDATE fee_group SET MATERIALGROUP_MATERIALGROUP_ID = ? WHERE ID = ?", kit, group);
        int amount = FeeScreensTest.newFeeAmount(FeeScreensTest.newFee("Book" + suffix), group, grade, 470);
        paidOn(day, student, group, amount, 470, 0);

        HtmlPage page = open(browser, "cashBook");
        type(page, "cashBookForm:fromDate", day[0]);
        type(page, "cashBookForm:toDate", day[0]);
        page = press(page, "cashBookForm:fetchFeePaymentByMaterialCategory");
        String xls = xlsText(press(page, "cashBookForm:materialXls"));
        assertTrue(xls, xls.contains("470"));
    }

    @Test
    public void materialCollectionByCategoryNamesEachCategory() throws Exception {
        String[] day = quietDay();
        int grade = newGrade("N" + suffix);
        // The inventory screen creates the category and the material; the material is then found
        // as a fee of the same name, whose id backs the fee amount.
        InventoryScreensTest.addMaterial(browser, "Cat" + suffix, "Pen" + suffix, "10");
        int group = newFeeGroup("Ng" + suffix, "ANUAL");
        int amount = FeeScreensTest.newFeeAmount(((Number) sql("SELECT FEE_ID FROM fee WHERE FEE_NAME = ?", "Pen" + suffix)).intValue(), group, grade, 380);
        paidOn(day, newStudent("Ned" + suffix, grade, newSection("S" + suffix)), group, amount, 380, 0);

        HtmlPage page = open(browser, "cashBook");
        type(page, "cashBookForm:fromDate", day[0]);
        type(page, "cashBookForm:toDate", day[0]);
        // With the category box on, the export is expected to show the category and its total
        // joined by a bar.
        page.<HtmlCheckBoxInput>getHtmlElementById("cashBookForm:enableMaterialCategory").setChecked(true);
        page = press(page, "cashBookForm:fetchFeePaymentByMaterialCategory");
        String xls = xlsText(press(page, "cashBookForm:materialXls"));
        assertTrue(xls, xls.contains("Cat" + suffix + "|380"));
    }

    @Test
    public void collectionOfAFeeGroupAndOfAClass() throws Exception {
        String[] day = quietDay();
        int grade = newGrade("L" + suffix);
        int student = newStudent("Lou" + suffix, grade, newSection("S" + suffix));
        int other = newStudent("Oz" + suffix, newGrade("O" + suffix), newSection("T" + suffix));
        int first = newFeeGroup("Fa" + suffix, "ANUAL");
        // The first student pays both groups and the other student pays only the first; the
        // amounts 310, 190 and 120 tell the payments apart in the table text.
        int[] payments = {newPayment(student, first, 310, 310, 0, 1), newPayment(student, newFeeGroup("Fb" + suffix, "ANUAL"), 190, 190, 0, 1),
            newPayment(other, first, 120, 120, 0, 1)};
        // Each payment is moved onto the quiet day at noon.
        for (int payment : payments) {
            sql("UPDATE fee_payment SET TRANSDATE = ? WHERE FEEPAYMENT_ID = ?", day[1] + " 12:00:00", payment);
        }

        HtmlPage page = open(browser, "cashBook");
        type(page, "cashBookForm:fromDate", day[0]);
        type(page, "cashBookForm:toDate", day[0]);
        select(page, "cashBookForm:feeGroup", "Fa" + suffix);
        page = press(page, "cashBookForm:findFeeGroupFeeAmounts");
        String table = page.getHtmlElementById("cashBookForm:amounts").asNormalizedText();
        // The group filter takes both students' payments of the first group and nothing of the
        // second group.
        assertTrue(table, table.contains("310") && table.contains("120") && !table.contains("Fb" + suffix));

        // The group is reset to all so that only the class filter decides the next search.
        select(page, "cashBookForm:feeGroup", "--All--");
        select(page, "cashBookForm:grade", "L" + suffix);
        page = press(page, "cashBookForm:findFeePaymentOnGrade");
        table = page.getHtmlElementById("cashBookForm:amounts").asNormalizedText();
        // The class filter takes both groups paid by the first student and leaves out the other
        // class's 120.
        assertTrue(table, table.contains("Fa" + suffix) && table.contains("Fb" + suffix) && !table.contains("120"));
    }
}
