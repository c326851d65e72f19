/*
 * Loads all item categories into one select list, and the items of the category held in
 * itemCategory into a second list. A page sets itemCategory through its setter and then calls
 * updateItemListByItemCategory to rebuild itmList. refreshItemCategoryList rebuilds both lists in
 * that order. At start-up no category is selected, so itmList begins empty.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Item;
import com.sysabex.sisadmin.entity.ItemCategory;
import com.sysabex.sisadmin.entity.dao.ItemCategoryDao;
import com.sysabex.sisadmin.entity.dao.ItemDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Service;

@SuppressWarnings("serial")
@Service("itemCategoryService")
public class ItemCategoryService {
	private List<SelectItem> itemCategoryList;
	/**
	 * The selected category that decides which items updateItemListByItemCategory lists; null
	 * means none.
	 */
	private ItemCategory itemCategory;
	private Item item;
	/**
	 * Holds the items of itemCategory; each value is the Item entity and each label is its name.
	 */
	private List<SelectItem> itmList;

	@Autowired
	ItemCategoryDao itemCategoryJpa;
	@Autowired
	ItemDao itemJpa;
	@Autowired
	private MessageSource messages;

	/**
	 * Invoked once dependency injection is complete
	 */
	@PostConstruct
	public void initItemCategoryService() {
		updateItemCategoryList();
		updateItemListByItemCategory();
	}

	/**
	 * Description: Method for loading item categories into select list
	 */

	public void updateItemCategoryList() {
		List<ItemCategory> itemCatList = itemCategoryJpa
				.findItemCategoryEntities();
		itemCategoryList = new ArrayList<SelectItem>();
		// On null, itemCategoryList stays empty and JSFHelper shows a no-records message with the
		// argument Item Categories.
		if (itemCatList != null) {
			for (ItemCategory itemCat : itemCatList) {
				itemCategoryList.add(new SelectItem(itemCat, itemCat.getName()));
			}
		} else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "Item Categories" }, "CheckForNoRecords",
					null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	/**
	 * Description: Method for loading items into select list by ItemCategory
	 */
	public void updateItemListByItemCategory() {
		List<Item> itmsList = itemJpa.findItemByItemCategory(itemCategory);
		// The list is replaced on each call, so a previous category's items do not remain.
		itmList = new ArrayList<SelectItem>();
		// The DAO result is only added when a category is selected; with none, itmList stays
		// empty.
		if (itemCategory != null) {
			for (Item item : itmsList) {
				itmList.add(new SelectItem(item, item.getName()));
			}
		}
	}

	/**
	 * Description: Method for refreshing item category and item lists
	 */
	public void refreshItemCategoryList() {
		updateItemCategoryList();
		updateItemListByItemCategory();
	}

	/**
	 * Getters and Setters for injection and retrieving data into UI
	 */

	public List<SelectItem> getItemCategoryList() {
		return itemCategoryList;
	}

	public void setItemCategoryList(List<SelectItem> itemCategoryList) {
		this.itemCategoryList = itemCategoryList;
	}

	public ItemCategoryDao getItemCategoryJpa() {
		return itemCategoryJpa;
	}

	public void setItemCategoryJpa(ItemCategoryDao itemCategoryJpa) {
		this.itemCategoryJpa = itemCategoryJpa;
	}

	public MessageSource getMessages() {
		return messages;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public ItemCategory getItemCategory() {
		return itemCategory;
	}

	public void setItemCategory(ItemCategory itemCategory) {
		this.itemCategory = itemCategory;
	}

	public Item getItem() {
		return item;
	}

	public void setItem(Item item) {
		this.item = item;
	}

	public List<SelectItem> getItmList() {
		return itmList;
	}

	public void setItmList(List<SelectItem> itmList) {
		this.itmList = itmList;
	}

	public ItemDao getItemJpa() {
		return itemJpa;
	}

	public void setItemJpa(ItemDao itemJpa) {
		this.itemJpa = itemJpa;
	}

}
