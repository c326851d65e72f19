/*
 * Keeps a per-session select list of all items, labelled by name, plus autocomplete limited to one
 * item category. An update loads every item and passes the full list to the item list converter.
 * Autocomplete instead loads only the items of the category held in the itemCategory field and
 * passes that subset to the converter. For this reason the category must be set through
 * setItemCategory before autocomplete is used, and the converter holds whichever list was passed
 * to it last.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Item;
import com.sysabex.sisadmin.entity.ItemCategory;
import com.sysabex.sisadmin.entity.dao.ItemDao;
import com.sysabex.sisadmin.gui.utils.ItemListConverter;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service("itemService")
@Scope("session")
public class ItemService {

    private List<SelectItem> itemList;
    @Autowired
    ItemDao itemJpa;
    @Autowired
    private MessageSource messages;
    /**
     * Chooses which items autocomplete returns; it is null until setItemCategory is called.
     */
    private ItemCategory itemCategory;
    /**
     * Holds the matches from the latest filtered autocomplete call.
     */
    private ArrayList<Item> result;
    @Autowired
    private ItemListConverter itemListConverter;

    @PostConstruct
    public void initItemService() {
        updateItemList();
    }

    public void updateItemList() {
        List<Item> iList = itemJpa.findItemEntities();
        itemList = new ArrayList<SelectItem>();
        if (iList != null) {
            for (Item item : iList) {
                itemList.add(new SelectItem(item, item.getName()));
            }
            // Passes the full item list, whereas autocomplete passes only the category subset, so
            // the later of the two calls decides the converter's input.
            itemListConverter.setItems(iList);
        } else {
            // A null DAO result leaves the list empty and queues this message instead of the
            // items.
            String message = messages.getMessage("data.checkForNoRecords", new Object[]{"Item"}, "CheckForNoRecords", null);
            JSFHelper.addSuccessMessage(message);
        }
    }

    /**
     * Queries by the current category, not all items, and hands the result to the converter.
     */
    public List<Item> autocomplete() {
        List<Item> itemListByType = itemJpa.findItemByItemCategory(itemCategory);
        itemListConverter.setItems(itemListByType);
        return itemListByType;
    }

    /**
     * The suggestion must be a non-null String. With the prefix "bo", an item named "Book" is kept
     * because its lowercased name starts with it, while "Notebook" is dropped. An empty prefix
     * keeps every item in the category.
     */
    public List<Item> autocomplete(Object suggest) {
        List<Item> itemListByType = this.autocomplete();
        result = new ArrayList<Item>();
        String pref = (String) suggest;
        Iterator<Item> iterator = itemListByType.iterator();
        while (iterator.hasNext()) {
            Item elem = iterator.next();
            if ((elem.getName() != null
                    && elem.getName().toLowerCase().indexOf(pref.toLowerCase()) == 0)
                    || "".equals(pref)) {
                result.add(elem);
            }
        }
        return result;
    }

    public void refreshItemList() {
        updateItemList();
    }

    public List<SelectItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<SelectItem> itemList) {
        this.itemList = itemList;
    }

    public ItemDao getItemJpa() {
        return itemJpa;
    }

    public void setItemJpa(ItemDao itemJpa) {
        this.itemJpa = itemJpa;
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

    public ArrayList<Item> getResult() {
        return result;
    }

    public void setResult(ArrayList<Item> result) {
        this.result = result;
    }

    public ItemListConverter getItemListConverter() {
        return itemListConverter;
    }

    public void setItemListConverter(ItemListConverter itemListConverter) {
        this.itemListConverter = itemListConverter;
    }
}
