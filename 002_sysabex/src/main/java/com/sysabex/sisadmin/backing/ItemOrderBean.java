/*
 * Request-scoped backing bean for purchase orders. It creates orders with their purchased item
 * lines, records stock received and stock returned against each line, and streams spreadsheet
 * reports. The order being worked on is held in currentItem. newItem, newStock and newReturn hold
 * the line the current action applies to; the page fills them before an action method runs. Stock
 * and return actions check the order's totals through ItemOrderDao, merge the order through the
 * entity manager, then raise or lower the linked Item's quantity. Because a new instance is built
 * per request, the @PostConstruct method reloads the order lists each time, and anything the page
 * does not post back is lost.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Item;
import com.sysabex.sisadmin.entity.ItemCategory;
import com.sysabex.sisadmin.entity.ItemOrder;
import com.sysabex.sisadmin.entity.PurchaseItem;
import com.sysabex.sisadmin.entity.ReturnItem;
import com.sysabex.sisadmin.entity.Stock;
import com.sysabex.sisadmin.entity.Vendor;
import com.sysabex.sisadmin.entity.dao.ItemDao;
import com.sysabex.sisadmin.entity.dao.ItemOrderDao;
import com.sysabex.sisadmin.entity.dao.VendorDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.BookService;
import com.sysabex.sisadmin.service.ItemCategoryService;
import com.sysabex.sisadmin.service.ItemOrderService;
import com.sysabex.sisadmin.service.ItemService;
import com.sysabex.sisadmin.service.ProfileService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.PostConstruct;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletResponse;

import net.sf.jxls.exception.ParsePropertyException;
import com.sysabex.sisadmin.utils.XLSTransformer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component("itemOrderBean")
@Scope("request")
public class ItemOrderBean {

	/**
	 * Order being viewed or edited. It starts as an empty ItemOrder so form bindings have a
	 * target, and it is replaced by viewItemOrder, create and setEditItem(false).
	 */
	private ItemOrder currentItem = new ItemOrder();
	@Autowired
	private ItemOrderDao itemOrderJpa;
	@Autowired
	private ItemOrderService itemOrderService;
	@Autowired
	private ItemService itemService;
	@Autowired
	private MessageSource messages;
	private Vendor vendor;
	/**
	 * newItem, newStock and newReturn are the line chosen on the page. The actions replace each
	 * with a fresh object after success or rejection, so the next entry starts blank.
	 */
	private PurchaseItem newItem = new PurchaseItem();
	private Stock newStock = new Stock();
	private ReturnItem newReturn = new ReturnItem();

	private static final Log log = LogFactory.getLog(ItemOrderBean.class);
	private int rows;
	/**
	 * Setting this to false through setEditItem also discards currentItem.
	 */
	private boolean editItem;

	private String beanName = "itemOrder";

	/**
	 * Both lists are loaded from findItemOrderEntities when the bean is built. reset clears only
	 * itemOrderList, and the reports read only itemPurchaseOrderList.
	 */
	private List<ItemOrder> itemOrderList;
	private List<ItemOrder> itemPurchaseOrderList;

	private ItemCategory itemCategory;
	private Integer quantity;
	@Autowired
	private ItemCategoryService itemCategoryService;
	@Autowired
	private BookService bookService;
	@Autowired
	private ItemDao itemJpa;
	@Autowired
	VendorDao vendorJpa;

	private List<PurchaseItem> purchasedItems;
	private Integer stockQuantity;
	/**
	 * Outcome text of the last check. The two validate methods set a single space when the input
	 * passes, and set an error text otherwise.
	 */
	protected String message;
	/**
	 * Position in currentItem's purchased items that deleteItemAdded removes.
	 */
	private int deleteIndex;

	/**
	 * Filled from the DAO on each stock or return call, for currentItem and newItem, and exposed
	 * through getters so the page can show them.
	 */
	private Integer TotalStock;
	private Integer ReturnedStock;

	/**
	 * Each name is used both for the template under /scripts/ and for the download filename sent
	 * in the response header.
	 */
	private String itemOrderFileName = "purchaseOrderList.xls";
	private String itemFileName = "purchaseOrder.xls";
	private String purchaseStockFileName = "purchaseStock.xls";
	private String purchaseReturnFileName = "purchaseReturn.xls";
	@Autowired
	private ProfileService profileService;
	private List<Stock> stockItems;
	private List<ReturnItem> returnItems;

	/**
	 * Runs after injection. create and delete call it again, so the lists are reloaded and
	 * currentItem is cleared after those changes.
	 */
	@PostConstruct
	private void viewItemOrder() {
		updatePurchaseOrder();
		itemOrderList = itemOrderJpa.findItemOrderEntities();
		currentItem = new ItemOrder();
	}

	/**
	 * If a vendor is chosen, missing street and city are filled with defaults before the vendor is
	 * saved and the vendor list is refreshed. The order is then persisted together with the
	 * purchased items that createItemOrdered collected in memory.
	 */
	@Transactional
	public void create() {
		Vendor vendor = currentItem.getVendor();
		if (vendor != null) {
			if (vendor.getAddress().getStreetAddress1() == null) {
				vendor.getAddress().setStreetAddress1(" ");
			}
			if (vendor.getAddress().getCity() == null) {
				vendor.getAddress().setCity("Bangalore");
			}
			vendorJpa.edit(vendor);
			bookService.updateVendorList();
		}
		log.debug(" purchase Items size: "
				+ currentItem.getPurchasedItems().size());
		log.debug(" purchase Items =: " + currentItem.getPurchasedItems());
		itemOrderJpa.create(currentItem);
		// The message arguments are the vendor name, or an empty string when there is no vendor,
		// and "Item Order". "Added" is used if the key is missing from the message source.
		String message = messages.getMessage("data.add",
				new Object[] { vendor != null ? vendor.getName() : "", "Item Order" },
				"Added", null);
		JSFHelper.addSuccessMessage(message);
		// The form is cleared, the service's cached list is refreshed, and then viewItemOrder
		// reloads this bean's lists.
		currentItem = new ItemOrder();
		itemOrderService.refreshItemOrderList();
		viewItemOrder();
	}

	/**
	 * Adds newItem to the order in memory only; nothing is stored until create or update runs.
	 */
	public void createItemOrdered() {
		Item item = newItem.getItem();
		// An item with no category gets the selected category and a quantity of 0 before it is
		// saved. Stock added later then builds the quantity up from zero.
		if (item != null && item.getItemCategory() == null) {
			item.setItemCategory(itemCategory);
			item.setQuantity(0);
			itemJpa.edit(item);
			itemCategoryService.updateItemListByItemCategory();
		}

		currentItem.getPurchasedItems().add(newItem);
		newItem = new PurchaseItem();
	}

	/**
	 * Removes the stored order by id. A DataException from the DAO propagates to the caller, and
	 * the success message and reload are skipped.
	 */
	public void delete() throws DataException {
		itemOrderJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete",
				new Object[] { "Item Order" }, "Deleted", null);
		JSFHelper.addSuccessMessage(message);
		itemOrderService.refreshItemOrderList();
		viewItemOrder();
	}

	/**
	 * edit returns the stored copy, which replaces currentItem. The success message reads the
	 * vendor's name, so this path expects the order to have a vendor.
	 */
	@Transactional
	public void update() {

		currentItem = itemOrderJpa.edit(getCurrentItem());
		itemOrderService.refreshItemOrderList();
		String message = messages.getMessage("data.update",
				new Object[] { currentItem.getVendor().getName(), "Item Order" },
				"Updated", null);
		JSFHelper.addSuccessMessage(message);
	}

	public void updateReturnData() {
		// seed one zero-quantity return row per purchased item
		List<PurchaseItem> pItems = currentItem.getPurchasedItems();

		// Rows are seeded only when the order has no return rows, so calling this again leaves
		// existing rows alone. Seeded rows stay at zero and without an id until createReturnItem
		// drops them.
		if (currentItem.getReturnItems().size() == 0) {

			for (PurchaseItem pItem : pItems) {

				currentItem.getReturnItems()
						.add(new ReturnItem(pItem, Integer.valueOf(0)));
			}
			return;
		}

	}

	/**
	 * Example: 10 received and 3 already returned leaves 7 that can be returned. A return of 8 is
	 * rejected and a return of 7 is accepted. A -1 total from the DAO counts as 0 through
	 * Math.max.
	 */
	@Transactional
	public void createReturnItem() {
		TotalStock = itemOrderJpa.findTotalItemStock(currentItem.getId(),
				newItem.getId());
		ReturnedStock = itemOrderJpa.findTotalReturnedStock(
				currentItem.getId(), newItem.getId());

		// Objects.equals compares the boxed values. Two nulls also count as equal, which blocks
		// the return, as does a return above the stock received less the stock already returned.
		if (Objects.equals(ReturnedStock, TotalStock)
				|| (TotalStock != null && ReturnedStock != null
						&& newReturn.getReturnQuantity() > Math.max(TotalStock, 0)
								- Math.max(ReturnedStock, 0))) {
			this.message = "Cannot return stock more than the stock received "
					+ TotalStock;
			JSFHelper.addErrorMessage(this.message);
			newReturn = new ReturnItem();
			return;
		}
		// Rows with quantity 0 and no id are the placeholders from updateReturnData. They are
		// removed before the new return is added so the merge does not store them. Stored rows of
		// quantity 0 keep their id and stay.
		List<ReturnItem> emptyReturns = new ArrayList<ReturnItem>();
		for (ReturnItem ret : currentItem.getReturnItems()) {
			if (ret.getReturnQuantity() == 0 && ret.getId() == null) {
				emptyReturns.add(ret);
			}
		}
		List<ReturnItem> oReturnItems = currentItem.getReturnItems();
		oReturnItems.removeAll(emptyReturns);
		oReturnItems.add(newReturn);
		// merge returns the managed copy. It is assigned back so the later reads of currentItem
		// use the stored state.
		currentItem = itemOrderJpa.getEntityManager().merge(
				currentItem);
		// The item's stock falls by the returned amount, for example 20 on hand less a return of 5
		// gives 15. newReturn must carry its purchase item for this step.
		Item item = newReturn.getPurchaseItem().getItem();
		if (item != null) {
			item.setQuantity(newReturn.getPurchaseItem().getItem().getQuantity()
					- newReturn.getReturnQuantity());
			itemJpa.edit(item);
			itemCategoryService.updateItemListByItemCategory();
		}
		String message = messages.getMessage(
				"data.add",
				new Object[] { currentItem.getVendor() != null ? currentItem.getVendor().getName() : "", "Item Order" },
				"Added", null);
		JSFHelper.addSuccessMessage(message);
		newReturn = new ReturnItem();
	}

	public void updateStockData() {
		// seed one zero-quantity stock row per purchased item
		List<PurchaseItem> pItems = currentItem.getPurchasedItems();

		// Same seeding rule as updateReturnData, but for stock rows. createStockItem later drops
		// the zero rows that have no id.
		if (currentItem.getStockItems().size() == 0) {

			for (PurchaseItem pItem : pItems) {

				currentItem.getStockItems().add(new Stock(pItem, Integer.valueOf(0)));
			}
			return;
		}
	}

	/**
	 * Example: 10 ordered and 6 already received gives tStock 4. New stock of 5 is rejected and 4
	 * is accepted. When nothing has been received, the DAO's -1 becomes 0 and tStock is 10.
	 */
	@Transactional
	public void createStockItem() {

		TotalStock = itemOrderJpa.findTotalItemStock(currentItem.getId(),
				newItem.getId());
		// The DAO gives -1 when nothing has been received yet: that is 0 received.
		TotalStock = Math.max(TotalStock, 0);
		int tStock = newItem.getQuantity() - TotalStock;
		if (TotalStock >= 0
				&& (newStock.getStockQuantity() > newItem.getQuantity() || newStock
						.getStockQuantity() > tStock)) {
			this.message = "Can not Add stock, new stock is exceeding ordered or received stock value";
			JSFHelper.addErrorMessage(this.message);
			newStock = new Stock();
			return;
		}

		// Drops the unsaved zero placeholders from updateStockData before the new stock row is
		// added and merged.
		List<Stock> emptyStocks = new ArrayList<Stock>();
		for (Stock stk : currentItem.getStockItems()) {
			if (stk.getStockQuantity() == 0 && stk.getId() == null) {
				emptyStocks.add(stk);
			}
		}
		List<Stock> oStockItems = currentItem.getStockItems();
		oStockItems.removeAll(emptyStocks);
		oStockItems.add(newStock);
		currentItem = itemOrderJpa.getEntityManager().merge(
				currentItem);
		// The item's stock rises by the received amount, for example 15 on hand plus 4 received
		// gives 19.
		Item item = newStock.getPurchaseItem().getItem();
		if (item != null) {
			item.setQuantity(newStock.getPurchaseItem().getItem().getQuantity()
					+ newStock.getStockQuantity());
			itemJpa.edit(item);
			itemCategoryService.updateItemListByItemCategory();
		}
		String message = messages.getMessage(
				"data.add",
				new Object[] { currentItem.getVendor() != null ? currentItem.getVendor().getName() : "", "Item Order" },
				"Added", null);
		JSFHelper.addSuccessMessage(message);
		newStock = new Stock();

	}

	/**
	 * Reloads the list that all four reports read. The constructor hook calls this.
	 */
	public void updatePurchaseOrder() {
		itemPurchaseOrderList = new ArrayList<ItemOrder>();
		itemPurchaseOrderList = itemOrderJpa.findItemOrderEntities();
	}

	/**
	 * Clears only itemOrderList and the selected category; currentItem and itemPurchaseOrderList
	 * are left unchanged.
	 */
	public void reset() {
		itemOrderList = new ArrayList<ItemOrder>();
		itemCategory = null;

	}

	/**
	 * Handles only stored lines, which have an id. Lines added in this request but not yet saved
	 * are removed by index through deleteItemAdded.
	 */
	@Transactional
	public void deletePurchaseItem() throws DataException {
		if (newItem == null || newItem.getId() == null) {
			JSFHelper.addErrorMessage("  Item is not initialized : ");
		} else {
			currentItem.getPurchasedItems().remove(newItem);
			currentItem = itemOrderJpa.getEntityManager().merge(
					currentItem);
			JSFHelper.addSuccessMessage(" Item deleted successfully. ");
		}
	}

	/**
	 * Removes by position from the in-memory list. List.remove(int) throws
	 * IndexOutOfBoundsException when deleteIndex is outside the list.
	 */
	public void deleteItemAdded() {
		currentItem.getPurchasedItems().remove(deleteIndex);
	}

	/**
	 * Reverses createStockItem for a stored row. The row is removed, the order is merged, and the
	 * item loses the row's quantity, for example 19 less 4 gives 15.
	 */
	@Transactional
	public void deleteStockItem() throws DataException {
		if (newStock == null || newStock.getId() == null) {
			JSFHelper.addErrorMessage(" Stock Item is not initialized : ");
		} else {
			currentItem.getStockItems().remove(newStock);
			currentItem = itemOrderJpa.getEntityManager().merge(
					currentItem);
			Item item = newStock.getPurchaseItem().getItem();
			if (item != null) {
				item.setQuantity(newStock.getPurchaseItem().getItem()
						.getQuantity() - newStock.getStockQuantity());
				itemJpa.edit(item);
				itemCategoryService.updateItemListByItemCategory();
			}
			JSFHelper.addSuccessMessage("Stock Item deleted successfully. ");
		}
	}

	/**
	 * Reverses createReturnItem for a stored row by adding the returned quantity back to the item,
	 * for example 15 plus 5 gives 20.
	 */
	@Transactional
	public void deleteReturnItem() throws DataException {
		if (newReturn == null || newReturn.getId() == null) {
			JSFHelper.addErrorMessage(" Return Item is not initialized : ");
		} else {
			currentItem.getReturnItems().remove(newReturn);
			currentItem = itemOrderJpa.getEntityManager().merge(
					currentItem);
			Item item = newReturn.getPurchaseItem().getItem();
			if (item != null) {
				item.setQuantity(newReturn.getPurchaseItem().getItem()
						.getQuantity()
						+ newReturn.getReturnQuantity());
				itemJpa.edit(item);
				itemCategoryService.updateItemListByItemCategory();
			}
			JSFHelper.addSuccessMessage("Return Item deleted successfully. ");
		}
	}

	/**
	 * Checks run in order and the first failure wins. With 10 ordered and 6 received, tStock is 4:
	 * stock of 12 fails the first check and stock of 5 fails the third. With 10 received, tStock
	 * is 0 and the second check fails. When the DAO gives -1, tStock is 11 and TotalStock > 0 is
	 * false, so only the first check can reject.
	 */
	public void validateQuantity() {
		log.debug("purchase order id = " + currentItem.getId()
				+ " purchase item id = " + newItem.getId());
		TotalStock = itemOrderJpa.findTotalItemStock(currentItem.getId(),
				newItem.getId());
		int tStock = newItem.getQuantity() - TotalStock;
		log.debug("Total Stock quantity :" + TotalStock);
		if (newStock.getStockQuantity() > newItem.getQuantity()) {
			message = "Stock Quantity must not be greater than the ordered Quantity "
					+ newItem.getQuantity();
			JSFHelper.addErrorMessage(message);
		} else if (tStock == 0) {
			message = "Received all the items, you can not add stock for this item";
			JSFHelper.addErrorMessage(message);
		} else if (TotalStock > 0 && newStock.getStockQuantity() > tStock) {
			message = "New Stock Quantity must be less than or equal to " + tStock;
			JSFHelper.addErrorMessage(message);
		} else {
			message = " ";
		}
	}

	/**
	 * Example: with 10 received, a return of 12 fails the first check. If 10 have already been
	 * returned, the equality check fails even for a smaller amount. Unlike createReturnItem, this
	 * reports the problem but stores nothing and keeps the entry.
	 */
	public void validateReturnQuantity() {
		TotalStock = itemOrderJpa.findTotalItemStock(currentItem.getId(),
				newItem.getId());
		ReturnedStock = itemOrderJpa.findTotalReturnedStock(
				currentItem.getId(), newItem.getId());

		if (newReturn.getReturnQuantity() > TotalStock) {
			log.debug("Total Stock :" + newReturn.getReturnQuantity());
			message = "Return Quantity cannot exceed " + TotalStock + "stock";
			JSFHelper.addErrorMessage(message);
		} else {
			if (Objects.equals(ReturnedStock, TotalStock)) {
				log.debug("The Return Stock :" + ReturnedStock);
				message = "Cannot return stock more than the stock received "
						+ TotalStock;
				JSFHelper.addErrorMessage(message);
			} else {
				message = " ";
			}
		}
	}

	/**
	 * Clears the stock and return entry forms without touching the order.
	 */
	public void refresh() {
		newStock = new Stock();
		newReturn = new ReturnItem();
	}

	/**
	 * Fills the list template with every purchase order, and with profileService under "school",
	 * writing straight into the response stream. responseComplete stops JSF from rendering a page
	 * over the spreadsheet.
	 */
	@SuppressWarnings("unchecked")
	public void itemOrderxlsReport() throws IOException,
			ParsePropertyException, InvalidFormatException {
		Map<String, Object> beans = new HashMap<String, Object>();
		beans.put("itemPurchaseOrderList", itemPurchaseOrderList);
		beans.put("school", profileService);
		XLSTransformer transformer = new XLSTransformer();

		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", "inline;filename="
				+ itemOrderFileName);
		transformer
				.transformXLS(
						JSFHelper.getServletContext().getRealPath(
								"/scripts/" + itemOrderFileName), beans,
						resp.getOutputStream());

		faces.responseComplete();
	}

	/**
	 * Same as the list report, but "index" carries the current order's id so the template can pick
	 * that order from the list.
	 */
	@SuppressWarnings("unchecked")
	public void itemxlsReport() throws IOException, ParsePropertyException,
			InvalidFormatException {
		Map<String, Object> beans = new HashMap<String, Object>();
		beans.put("itemPurchaseOrderList", itemPurchaseOrderList);
		beans.put("index", currentItem.getId());
		beans.put("school", profileService);
		XLSTransformer transformer = new XLSTransformer();

		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", "inline;filename=" + itemFileName);
		transformer
				.transformXLS(
						JSFHelper.getServletContext().getRealPath(
								"/scripts/" + itemFileName), beans,
						resp.getOutputStream());

		faces.responseComplete();
	}

	/**
	 * Stock report. It takes the same inputs as itemxlsReport but uses the stock template.
	 */
	@SuppressWarnings("unchecked")
	public void purchaseStockxlsReport() throws IOException,
			ParsePropertyException, InvalidFormatException {
		Map<String, Object> beans = new HashMap<String, Object>();
		beans.put("itemPurchaseOrderList", itemPurchaseOrderList);
		beans.put("index", currentItem.getId());
		beans.put("school", profileService);
		XLSTransformer transformer = new XLSTransformer();

		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", "inline;filename="
				+ purchaseStockFileName);
		transformer.transformXLS(JSFHelper.getServletContext().getRealPath(
				"/scripts/" + purchaseStockFileName), beans,
				resp.getOutputStream());

		faces.responseComplete();
	}

	/**
	 * Return report. It takes the same inputs but uses the return template.
	 */
	@SuppressWarnings("unchecked")
	public void purchaseReturnxlsReport() throws IOException,
			ParsePropertyException, InvalidFormatException {
		Map<String, Object> beans = new HashMap<String, Object>();
		beans.put("itemPurchaseOrderList", itemPurchaseOrderList);
		beans.put("index", currentItem.getId());
		beans.put("school", profileService);
		XLSTransformer transformer = new XLSTransformer();

		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", "inline;filename="
				+ purchaseReturnFileName);
		transformer.transformXLS(JSFHelper.getServletContext().getRealPath(
				"/scripts/" + purchaseReturnFileName), beans,
				resp.getOutputStream());

		faces.responseComplete();
	}

	public MessageSource getMessages() {
		return messages;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public ItemOrder getCurrentItem() {

		return currentItem;
	}

	public void setCurrentItem(ItemOrder currentItem) {
		this.currentItem = currentItem;
	}

	public ItemOrderDao getItemOrderJpa() {
		return itemOrderJpa;
	}

	public void setItemOrderJpa(ItemOrderDao itemOrderJpa) {
		this.itemOrderJpa = itemOrderJpa;
	}

	public ItemOrderService getItemOrderService() {
		return itemOrderService;
	}

	public void setItemOrderService(ItemOrderService itemOrderService) {
		this.itemOrderService = itemOrderService;
	}

	public List<ItemOrder> getItemOrderList() {
		return itemOrderList;
	}

	public void setItemOrderList(List<ItemOrder> itemOrderList) {
		this.itemOrderList = itemOrderList;
	}

	public PurchaseItem getNewItem() {
		return newItem;
	}

	public void setNewItem(PurchaseItem newItem) {
		this.newItem = newItem;
	}

	public Vendor getVendor() {
		return vendor;
	}

	public void setVendor(Vendor vendor) {
		this.vendor = vendor;
	}

	public ItemCategory getItemCategory() {
		return itemCategory;
	}

	public void setItemCategory(ItemCategory itemCategory) {
		this.itemCategory = itemCategory;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public ItemCategoryService getItemCategoryService() {
		return itemCategoryService;
	}

	public void setItemCategoryService(
			ItemCategoryService itemCategoryService) {
		this.itemCategoryService = itemCategoryService;
	}

	public void setItemJpa(ItemDao itemJpa) {
		this.itemJpa = itemJpa;
	}

	public BookService getBookService() {
		return bookService;
	}

	public void setBookService(BookService bookService) {
		this.bookService = bookService;
	}

	public void setVendorJpa(VendorDao vendorJpa) {
		this.vendorJpa = vendorJpa;
	}

	public List<ItemOrder> getItemPurchaseOrderList() {
		return itemPurchaseOrderList;
	}

	public void setItemPurchaseOrderList(
			List<ItemOrder> itemPurchaseOrderList) {
		this.itemPurchaseOrderList = itemPurchaseOrderList;
	}

	public ItemService getItemService() {
		return itemService;
	}

	public void setItemService(ItemService itemService) {
		this.itemService = itemService;
	}

	public boolean getEditItem() {
		return editItem;
	}

	/**
	 * Turning editing off replaces currentItem with an empty order; turning it on keeps the
	 * current one.
	 */
	public void setEditItem(boolean editItem) {
		if (!editItem) {
			currentItem = new ItemOrder();
		}
		this.editItem = editItem;
	}

	/**
	 * This bean's own list, separate from currentItem's purchased items, which are what the
	 * actions above change.
	 */
	public List<PurchaseItem> getPurchasedItems() {
		return purchasedItems;
	}

	public void setPurchasedItems(List<PurchaseItem> purchasedItems) {
		this.purchasedItems = purchasedItems;
	}

	public Stock getNewStock() {
		return newStock;
	}

	public void setNewStock(Stock newStock) {
		this.newStock = newStock;
	}

	public Integer getStockQuantity() {
		return stockQuantity;
	}

	public void setStockQuantity(Integer stockQuantity) {
		this.stockQuantity = stockQuantity;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getDeleteIndex() {
		return deleteIndex;
	}

	public void setDeleteIndex(int deleteIndex) {
		this.deleteIndex = deleteIndex;
	}

	public ReturnItem getNewReturn() {
		return newReturn;
	}

	public void setNewReturn(ReturnItem newReturn) {
		this.newReturn = newReturn;
	}

	public Integer getTotalStock() {
		return TotalStock;
	}

	/**
	 * Overwritten by the next stock or return call, which reloads it from the DAO.
	 */
	public void setTotalStock(Integer totalStock) {
		TotalStock = totalStock;
	}

	public Integer getReturnedStock() {
		return ReturnedStock;
	}

	public void setReturnedStock(Integer returnedStock) {
		ReturnedStock = returnedStock;
	}

	public ProfileService getProfileService() {
		return profileService;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	/**
	 * Like purchasedItems, this list is separate from currentItem's stock rows, which the actions
	 * change.
	 */
	public List<Stock> getStockItems() {
		return stockItems;
	}

	public void setStockItems(List<Stock> stockItems) {
		this.stockItems = stockItems;
	}

	/**
	 * Separate from currentItem's return rows, which createReturnItem and deleteReturnItem change.
	 */
	public List<ReturnItem> getReturnItems() {
		return returnItems;
	}

	public void setReturnItems(List<ReturnItem> returnItems) {
		this.returnItems = returnItems;
	}

}
