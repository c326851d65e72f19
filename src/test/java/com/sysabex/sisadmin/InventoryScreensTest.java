/*
 * Drives the inventory and purchase screens through an HtmlUnit browser and checks the results in
 * the rendered tables, in the spreadsheet exports and in the database rows behind them. Each test
 * opens, fills and submits forms with the open, type, press, select and clickRowLink helpers, then
 * reads back with text, row, xlsText and count. Every name a test creates ends in a tag unique to
 * that test instance, so rows left by earlier runs or other tests in the shared database never
 * match. Static helpers add material categories, materials and grades as setup for the tests here.
 */
package com.sysabex.sisadmin;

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
 * The inventory and purchase screens, driven through the running program as the
 * administrator.
 */
public class InventoryScreensTest {

    /**
     * A new client is made before each test and closed after it, so no page or session state
     * passes between tests.
     */
    private WebClient browser;
    /**
     * JUnit makes a fresh instance for each test method, so each test gets its own tag from the
     * nanosecond clock.
     */
    private final String tag = "T" + System.nanoTime();

    @Before
    public void openBrowser() {
        browser = new WebClient();
        // With scripts off, buttons submit as plain form posts, which is all the press helper
        // needs.
        browser.getOptions().setJavaScriptEnabled(false);
        // A server error then throws at once and fails the test, instead of an error page being
        // searched for text.
        browser.getOptions().setThrowExceptionOnFailingStatusCode(true);
    }

    @After
    public void closeBrowser() {
        browser.close();
    }

    @Test
    public void itemCategoriesLocationsAndMaterialCategoriesAreAddedAndListed() throws Exception {
        // Each pair is a screen's menu id and its form id prefix, so one loop can add and check
        // all three screens.
        String[][] screens = {
            {"itemCategory", "itemCategoryForm"}, {"itemLocation", "itemLocationForm"},
            {"materialCategory", "materialCategoryForm"}};
        for (String[] s : screens) {
            HtmlPage page = open(browser, s[0]);
            type(page, s[1] + ":name", s[0] + tag);
            page = press(page, s[1] + ":create");
            // The whole page text is the failure message, so a validation error shown on the page
            // is visible when the assertion fails.
            assertTrue(s[0] + ": " + page.asNormalizedText(),
                    text(page, s[1] + ":list").contains(s[0] + tag));
        }
    }

    /** Adds a record of the name on a master screen (menu id, form menuIdForm), then opens it from the list to edit. */
    static HtmlPage addAndOpen(WebClient browser, String menuId, String name) throws Exception {
        HtmlPage page = open(browser, menuId);
        type(page, menuId + "Form:name", name);
        page = press(page, menuId + "Form:create");
        // Clicks the "edit" link in the list row holding the name, which opens that record in the
        // form.
        return LibraryScreensTest.clickRowLink(page, menuId + "Form:list", name, "edit");
    }

    /** Adds a material category and a material in it through their screens. */
    static HtmlPage addMaterial(WebClient browser, String category, String name, String openingStock) throws Exception {
        // The category must exist before the material form loads, or the select at the next step
        // has no option for it.
        HtmlPage page = open(browser, "materialCategory");
        type(page, "materialCategoryForm:name", category);
        // The page returned here is discarded, because the material screen is opened fresh next.
        press(page, "materialCategoryForm:create");
        page = open(browser, "material");
        type(page, "materialForm:name", name);
        FeeScreensTest.select(page, "materialForm:materialCategory", category);
        type(page, "materialForm:openingStock", openingStock);
        // The fixed price of 50 is what later totals rest on. A kit line of 2 shows a final total
        // of 100 (2 × 50).
        type(page, "materialForm:materialPrice", "50");
        // Returns the page left after saving, so callers can go on working on the material screen.
        return press(page, "materialForm:create");
    }

    @Test
    public void aMaterialIsAddedWithItsFeeAndExportedByCategory() throws Exception {
        HtmlPage page = addMaterial(browser, "Cat" + tag, "Mat" + tag, "10");
        // Filtering by the new category and pressing show limits the list to this test's material.
        FeeScreensTest.select(page, "materialForm:filterCategory", "Cat" + tag);
        page = press(page, "materialForm:show");
        String list = text(page, "materialForm:list");
        // "10" is the opening stock passed to addMaterial.
        assertTrue(page.asNormalizedText(), list.contains("Mat" + tag) && list.contains("10"));
        // The export is pressed from the filtered page, and the export must carry both the
        // material and its category name.
        String xls = xlsText(press(page, "materialForm:xls"));
        assertTrue(xls, xls.contains("Mat" + tag) && xls.contains("Cat" + tag));
        // the material's own fee
        assertEquals(1, count("SELECT COUNT(*) FROM fee f JOIN material m ON f.MATERIAL_MATERIAL_ID = m.MATERIAL_ID WHERE m.NAME = ? AND f.FEE_NAME = ?",
                "Mat" + tag, "Mat" + tag));
    }

    @Test
    public void aStockReceiptRaisesTheMaterialStock() throws Exception {
        addMaterial(browser, "StockCat" + tag, "StockMat" + tag, "10");
        HtmlPage page = open(browser, "materialStock");
        FeeScreensTest.select(page, "materialStockForm:material", "StockMat" + tag);
        type(page, "materialStockForm:date", "01/06/2026");
        type(page, "materialStockForm:noOfStock", "5");
        page = press(page, "materialStockForm:create");
        // The list is scanned row by row, and the last row naming the material is kept.
        org.htmlunit.html.HtmlTable table = (org.htmlunit.html.HtmlTable) page.getElementById("materialStockForm:list");
        String row = null;
        for (org.htmlunit.html.HtmlTableRow r : table.getRows()) {
            if (r.asNormalizedText().contains("StockMat" + tag)) {
                row = r.asNormalizedText();
            }
        }
        // 10 opening stock plus the receipt of 5 gives 15.
        assertTrue(page.asNormalizedText(), row != null && row.contains("15"));

        // a second receipt for the same material goes to its stock record
        page = LibraryScreensTest.clickRowLink(page, "materialStockForm:list", "StockMat" + tag, "edit");
        type(page, "materialStockForm:date", "02/06/2026");
        type(page, "materialStockForm:noOfStock", "3");
        // A receipt on an opened record goes through addLine rather than create.
        page = press(page, "materialStockForm:addLine");
        // Reopening the screen shows the list as stored, not as the form left it.
        page = open(browser, "materialStock");
        String again = StaffScreensTest.row(page, "materialStockForm:list", "StockMat" + tag).asNormalizedText();
        // 15 plus 3 gives 18, and both receipt quantities are listed in the order they were added.
        assertTrue(again, again.contains("18") && again.contains("5.00 3.00"));
    }

    @Test
    public void aRefusedReceiptLeavesTheStockAsItWas() throws Exception {
        addMaterial(browser, "RefusedCat" + tag, "RefusedMat" + tag, "10");
        HtmlPage page = null;
        // The same material gets create twice, with 5 and then with 9. The second is refused
        // because a stock record for it already exists.
        for (String quantity : new String[] {"5", "9"}) {
            page = open(browser, "materialStock");
            FeeScreensTest.select(page, "materialStockForm:material", "RefusedMat" + tag);
            type(page, "materialStockForm:noOfStock", quantity);
            page = press(page, "materialStockForm:create");
        }
        assertTrue(page.asNormalizedText(), text(page, "materialStockForm:msgs").contains("already present"));
        page = open(browser, "materialStock");
        String row = StaffScreensTest.row(page, "materialStockForm:list", "RefusedMat" + tag).asNormalizedText();
        // Only the first receipt counted: 10 + 5 gives 15, and the refused 9 never reached the
        // stock.
        assertTrue(row, row.contains("15.00\t15.00\t5.00"));
        // a selected record takes receipts through its own button alone: "Add receipt" would be refused after saving
        page = LibraryScreensTest.clickRowLink(page, "materialStockForm:list", "RefusedMat" + tag, "edit");
        // The edit page has no create button, only addLine.
        assertTrue(page.getElementById("materialStockForm:create") == null && page.getElementById("materialStockForm:addLine") != null);
    }

    @Test
    public void anOrderIsPlacedReceivedPartlyReturnedAndExported() throws Exception {
        HtmlPage page = open(browser, "bookVendor");
        type(page, "bookVendorForm:name", "Vendor" + tag);
        type(page, "bookVendorForm:city", "Mysore");
        press(page, "bookVendorForm:create");
        page = open(browser, "itemCategory");
        type(page, "itemCategoryForm:name", "ItemCat" + tag);
        press(page, "itemCategoryForm:create");
        page = open(browser, "item");
        type(page, "itemForm:name", "Item" + tag);
        FeeScreensTest.select(page, "itemForm:itemCategory", "ItemCat" + tag);
        // The item starts at quantity 0, so the on-hand counts checked below come from receipts
        // and returns alone.
        type(page, "itemForm:quantity", "0");
        page = press(page, "itemForm:create");
        assertTrue(page.asNormalizedText(), text(page, "itemForm:list").contains("Item" + tag));

        page = open(browser, "itemOrder");
        FeeScreensTest.select(page, "itemOrderForm:vendor", "Vendor" + tag);
        type(page, "itemOrderForm:terms", "Terms" + tag);
        FeeScreensTest.select(page, "itemOrderForm:item", "Item" + tag);
        type(page, "itemOrderForm:quantity", "10");
        page = press(page, "itemOrderForm:create");
        // The new order's row is found by its unique terms text.
        org.htmlunit.html.HtmlTableRow order = StaffScreensTest.row(page, "itemOrderForm:orders", "Terms" + tag);
        assertTrue(order.asNormalizedText(), order.asNormalizedText().contains("Item" + tag));
        // Removing ":id" from the id of the first element in the row's first cell leaves the row's
        // naming prefix. For example, "itemOrderForm:orders:0:id" gives "itemOrderForm:orders:0".
        // That prefix addresses the order's nested lines, returns, stock and export buttons.
        String prefix = order.getCell(0).getFirstElementChild().getId().replace(":id", "");

        // more than ordered is refused; then 6 of the 10 arrive and 2 go back
        type(page, "itemOrderForm:stockQuantity", "11");
        // "lines:0" is the order's only line, the 10 items ordered. Receiving 11 of 10 is refused.
        page = press(page, prefix + ":lines:0:receive");
        assertTrue(page.asNormalizedText(), text(page, "itemOrderForm:msgs").contains("exceeding"));
        type(page, "itemOrderForm:stockQuantity", "6");
        page = press(page, prefix + ":lines:0:receive");
        // 0 on hand plus 6 received gives 6.
        assertTrue(page.asNormalizedText(), text(page, prefix + ":lines").contains("(on hand 6)"));
        // 4 are still to come: 5 more are refused
        type(page, "itemOrderForm:stockQuantity", "5");
        page = press(page, prefix + ":lines:0:receive");
        assertTrue(page.asNormalizedText(), text(page, "itemOrderForm:msgs").contains("exceeding"));
        // The refused receipt leaves the count at 6.
        assertTrue(text(page, prefix + ":lines").contains("(on hand 6)"));
        type(page, "itemOrderForm:returnQuantity", "2");
        page = press(page, prefix + ":lines:0:return");
        // 6 received less 2 returned leaves 4.
        assertTrue(page.asNormalizedText(), text(page, prefix + ":lines").contains("(on hand 4)"));
        // 5 more than the 4 left of the 6 received are refused
        type(page, "itemOrderForm:returnQuantity", "5");
        page = press(page, prefix + ":lines:0:return");
        assertTrue(page.asNormalizedText(), text(page, "itemOrderForm:msgs").contains("Cannot return stock more than the stock received"));
        assertTrue(text(page, prefix + ":lines").contains("(on hand 4)"));

        String list = xlsText(press(page, "itemOrderForm:listXls"));
        assertTrue(list, list.contains("Terms" + tag));
        String ordered = xlsText(press(page, prefix + ":orderXls"));
        // Export rows put a tab between the item name and its quantity: 10 ordered, 6 received and
        // 2 returned.
        assertTrue(ordered, ordered.contains("Item" + tag + "\t10"));
        String received = xlsText(press(page, prefix + ":stockXls"));
        assertTrue(received, received.contains("Item" + tag + "\t6"));
        String returned = xlsText(press(page, prefix + ":returnXls"));
        assertTrue(returned, returned.contains("Item" + tag + "\t2"));

        // deleting the return puts its 2 back; deleting the receipt takes its 6 off again
        page = press(page, prefix + ":returns:0:deleteReturn");
        assertTrue(page.asNormalizedText(), text(page, prefix + ":lines").contains("(on hand 6)"));
        page = press(page, prefix + ":stock:0:deleteStock");
        assertTrue(page.asNormalizedText(), text(page, prefix + ":lines").contains("(on hand 0)"));
        // Once the receipt is deleted, the stock table no longer lists the item.
        assertTrue(!text(page, prefix + ":stock").contains("Item" + tag));
    }

    @Test
    public void theOrderListCountsTheLinesOfEachOrder() throws Exception {
        // The order and its two lines are written straight into the tables, with ids taken from
        // their sequences. This keeps the line count apart from any screen behaviour.
        int order = FeeScreensTest.nextId("purchaseorder_id");
        FeeScreensTest.sql("INSERT INTO purchase_order (ID, TERMS) VALUES (?, ?)", order, "Two" + tag);
        for (int quantity : new int[] {4, 7}) {
            int line = FeeScreensTest.nextId("purchaseitem_id");
            FeeScreensTest.sql("INSERT INTO purchase_item (ID, QUANTITY) VALUES (?, ?)", line, quantity);
            // The join table links each line to the order, so the order has exactly 2 lines.
            FeeScreensTest.sql("INSERT INTO purchase_order_purchase_item (ItemOrder_ID, purchasedItems_ID) VALUES (?, ?)", order, line);
        }
        String list = xlsText(press(open(browser, "itemOrder"), "itemOrderForm:listXls"));
        // The list export shows the line count right after the terms: "Two…", a tab, 2, a tab.
        assertTrue(list, list.contains("Two" + tag + "\t2\t"));
    }

    /** A class made in the database (the class screen is another module's): its id from the grade sequence. */
    static int insertGrade(String name) throws Exception {
        int id = FeeScreensTest.nextId("grade_id");
        // The weight is 100000 plus the id. For example, id 7 gives 100007, so every grade
        // inserted here has a distinct weight.
        FeeScreensTest.sql("INSERT INTO grade (ID, GRADE_NAME, WEIGHT) VALUES (?, ?, ?)", id, name, 100000 + id);
        return id;
    }

    /**
     * Runs a query whose first row's first column is an integer, such as a COUNT(*), which always
     * returns one row.
     */
    static int count(String sql, Object... params) throws Exception {
        try (java.sql.Connection c = FeeScreensTest.db(); java.sql.PreparedStatement q = c.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                // JDBC parameters are 1-based, so params[0] binds to the first "?".
                q.setObject(i + 1, params[i]);
            }
            java.sql.ResultSet rs = q.executeQuery();
            rs.next();
            // The statement and connection close when the try block ends, which also closes the
            // result set.
            return rs.getInt(1);
        }
    }

    @Test
    public void aKitForAClassMakesItsFeeGroupAndFeeAmounts() throws Exception {
        // The grade name is "G" plus the tag's last 8 digits, which stays short but still differs
        // between runs.
        String grade = "G" + tag.substring(tag.length() - 8);
        int gradeId = insertGrade(grade);
        addMaterial(browser, "KitCat" + tag, "KitMat" + tag, "10");
        HtmlPage page = open(browser, "materialGroup");
        type(page, "materialGroupForm:name", "Kit" + tag);
        ((org.htmlunit.html.HtmlSelect) page.getElementById("materialGroupForm:gradeList")).setSelectedAttribute(String.valueOf(gradeId), true);
        FeeScreensTest.select(page, "materialGroupForm:material", "KitMat" + tag);
        type(page, "materialGroupForm:quantity", "2");
        page = press(page, "materialGroupForm:addMaterial");
        assertTrue(page.asNormalizedText(), text(page, "materialGroupForm:lines").contains("KitMat" + tag));
        // a line removed before the kit is saved leaves the material in the catalog, to be added again
        page = LibraryScreensTest.clickRowLink(page, "materialGroupForm:lines", "KitMat" + tag, "remove");
        // Removing the unsaved line deletes no material: exactly one row still has the name.
        assertEquals(1, count("SELECT COUNT(*) FROM material WHERE NAME = ?", "KitMat" + tag));
        FeeScreensTest.select(page, "materialGroupForm:material", "KitMat" + tag);
        type(page, "materialGroupForm:quantity", "2");
        page = press(page, "materialGroupForm:addMaterial");
        assertTrue(page.asNormalizedText(), text(page, "materialGroupForm:lines").contains("KitMat" + tag));
        // Quantity 2 at the price of 50 from addMaterial gives a total starting with 100.
        assertTrue(text(page, "materialGroupForm:finalTotal").startsWith("100"));
        ((org.htmlunit.html.HtmlSelect) page.getElementById("materialGroupForm:gradeList")).setSelectedAttribute(String.valueOf(gradeId), true);
        page = press(page, "materialGroupForm:create");
        String kit = StaffScreensTest.row(page, "materialGroupForm:list", "Kit" + tag).asNormalizedText();
        assertTrue(kit, kit.contains(grade) && kit.contains("KitMat" + tag));
        // Saving the kit makes a fee group under the receipt group name MATERIALS.
        assertEquals(1, count("SELECT COUNT(*) FROM fee_group WHERE FEEGROUP_NAME = ? AND RECEIPTFEEGRPNAME = ?", "Kit" + tag, "MATERIALS"));
        assertEquals(1, count("SELECT COUNT(*) FROM fee_amount a JOIN fee_group g ON a.FEEGRP_ID = g.ID WHERE g.FEEGROUP_NAME = ? AND a.GRADE_ID = ? AND a.AMOUNT = 50",
                "Kit" + tag, gradeId));
    }

    @Test
    public void withCompleteDeleteACategoryGoesWithItsMaterialsFeesAndKits() throws Exception {
        String grade = "D" + tag.substring(tag.length() - 8);
        int gradeId = insertGrade(grade);
        // setOption hands back the option's previous value, and the finally block restores it so
        // other tests see the setting unchanged.
        boolean was = SettingsScreensTest.setOption("enableCompleteMaterialDelete", true);
        try {
            addMaterial(browser, "DelCat" + tag, "DelMat" + tag, "10");
            HtmlPage page = open(browser, "materialGroup");
            type(page, "materialGroupForm:name", "DelKit" + tag);
            ((org.htmlunit.html.HtmlSelect) page.getElementById("materialGroupForm:gradeList")).setSelectedAttribute(String.valueOf(gradeId), true);
            FeeScreensTest.select(page, "materialGroupForm:material", "DelMat" + tag);
            type(page, "materialGroupForm:quantity", "1");
            page = press(page, "materialGroupForm:addMaterial");
            ((org.htmlunit.html.HtmlSelect) page.getElementById("materialGroupForm:gradeList")).setSelectedAttribute(String.valueOf(gradeId), true);
            page = press(page, "materialGroupForm:create");
            assertEquals(1, count("SELECT COUNT(*) FROM fee_group WHERE FEEGROUP_NAME = ?", "DelKit" + tag));
            assertEquals(1, count("SELECT COUNT(*) FROM fee WHERE FEE_NAME = ?", "DelMat" + tag));
            // two payments take the kit's fee amount: one with another fee besides, one with it alone
            Object kitAmount = FeeScreensTest.sql("SELECT a.ID FROM fee_amount a JOIN fee_group g ON a.FEEGRP_ID = g.ID WHERE g.FEEGROUP_NAME = ?", "DelKit" + tag);
            int otherGroup = FeeScreensTest.newFeeGroup("DelOther" + tag, "ANUAL");
            int otherAmount = FeeScreensTest.newFeeAmount(FeeScreensTest.newFee("DelOther" + tag), otherGroup, gradeId, 100);
            int student = FeeScreensTest.newStudent("Del" + tag, gradeId, FeeScreensTest.newSection("DS" + tag.substring(tag.length() - 6)));
            // The totals of 150 are the other fee's 100 plus the kit's 50.
            int mixed = FeeScreensTest.newPayment(student, otherGroup, 150, 150, 0, 1);
            FeeScreensTest.sql("INSERT INTO fee_payment_fee_amount (FEEPAYMENT_FEEPAYMENT_ID, FEEAMOUNT_ID) VALUES (?, ?)", mixed, kitAmount);
            FeeScreensTest.sql("INSERT INTO fee_payment_fee_amount (FEEPAYMENT_FEEPAYMENT_ID, FEEAMOUNT_ID) VALUES (?, ?)", mixed, otherAmount);
            // This payment's 50 is the kit amount only, and it links to no other fee.
            int alone = FeeScreensTest.newPayment(student, otherGroup, 50, 50, 0, 1);
            FeeScreensTest.sql("INSERT INTO fee_payment_fee_amount (FEEPAYMENT_FEEPAYMENT_ID, FEEAMOUNT_ID) VALUES (?, ?)", alone, kitAmount);

            page = open(browser, "materialCategory");
            page = LibraryScreensTest.clickRowLink(page, "materialCategoryForm:list", "DelCat" + tag, "edit");
            // With the option on, deleting the category also removes its material, that material's
            // fee and the kit using it, as the counts below check.
            page = press(page, "materialCategoryForm:delete");
            assertTrue(page.asNormalizedText(), !text(page, "materialCategoryForm:list").contains("DelCat" + tag));
            assertEquals(0, count("SELECT COUNT(*) FROM material_category WHERE NAME = ?", "DelCat" + tag));
            assertEquals(0, count("SELECT COUNT(*) FROM material WHERE NAME = ?", "DelMat" + tag));
            assertEquals(0, count("SELECT COUNT(*) FROM fee WHERE FEE_NAME = ?", "DelMat" + tag));
            assertEquals(0, count("SELECT COUNT(*) FROM fee_group WHERE FEEGROUP_NAME = ?", "DelKit" + tag));
            // the payment with another fee keeps that fee only, its totals reduced; the other is gone
            assertEquals(1, count("SELECT COUNT(*) FROM fee_amount WHERE GRADE_ID = ?", gradeId));
            assertEquals(1, count("SELECT COUNT(*) FROM fee_payment_fee_amount WHERE FEEPAYMENT_FEEPAYMENT_ID = ? AND FEEAMOUNT_ID = ?", mixed, otherAmount));
            assertEquals(1, count("SELECT COUNT(*) FROM fee_payment_fee_amount WHERE FEEPAYMENT_FEEPAYMENT_ID = ?", mixed));
            // 150 less the kit's 50 leaves 100 in both the total and the amount paid.
            assertEquals(1, count("SELECT COUNT(*) FROM fee_payment WHERE FEEPAYMENT_ID = ? AND TOTALAMOUNT = 100 AND AMOUNTPAID = 100", mixed));
            assertEquals(0, count("SELECT COUNT(*) FROM fee_payment WHERE FEEPAYMENT_ID = ?", alone));
        } finally {
            // Restored even when an assertion fails, so the option never stays switched on.
            SettingsScreensTest.setOption("enableCompleteMaterialDelete", was);
        }
    }

    @Test
    public void aMaterialCategoryIsDeleted() throws Exception {
        // A category with no materials, deleted without the complete-delete option being set by
        // this test.
        HtmlPage page = addAndOpen(browser, "materialCategory", "Gone" + tag);
        page = press(page, "materialCategoryForm:delete");
        assertTrue(page.asNormalizedText(), !text(page, "materialCategoryForm:list").contains("Gone" + tag));
        assertEquals(0, count("SELECT COUNT(*) FROM material_category WHERE NAME = ?", "Gone" + tag));
    }
}
