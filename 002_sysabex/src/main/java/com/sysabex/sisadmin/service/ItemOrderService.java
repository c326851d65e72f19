/*
 * Loads every item order into JSF select entries labelled by the order's terms, once after
 * injection and again on each refresh. When the DAO returns null, it leaves the list empty and
 * queues a localized no-records message.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.ItemOrder;
import com.sysabex.sisadmin.entity.dao.ItemOrderDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Service;

/**
 * With no scope annotation, Spring uses the default singleton scope, so one list is shared by
 * every user until a refresh rebuilds it.
 */
@Service("itemOrderService")
public class ItemOrderService {

    private List<SelectItem> itemOrderList;

    @Autowired
    ItemOrderDao itemOrderJpa;

    @Autowired
    private MessageSource messages;

    @PostConstruct
    public void initItemOrderService() {
        updateItemOrderList();
    }

    public void updateItemOrderList() {
        List<ItemOrder> itemOrdList = itemOrderJpa.findItemOrderEntities();
        itemOrderList = new ArrayList<SelectItem>();
        if (itemOrdList != null) {
            for (ItemOrder itemOrd : itemOrdList) {
                // Labels come from the terms, so two orders with equal terms show the same text in
                // the select component.
                itemOrderList.add(new SelectItem(itemOrd, itemOrd.getTerms()));

            }
        } else {
            // The "Item Order" argument fills the no-records message, and "CheckForNoRecords" is
            // used when the code has no defined text.
            String message = messages.getMessage("data.checkForNoRecords", new Object[]{"Item Order"}, "CheckForNoRecords", null);
            JSFHelper.addSuccessMessage(message);
        }
    }

    public void refreshItemOrderList() {
        updateItemOrderList();
    }

    public List<SelectItem> getItemOrderList() {
        return itemOrderList;
    }

    public void setItemOrderList(List<SelectItem> itemOrderList) {
        this.itemOrderList = itemOrderList;
    }

    public ItemOrderDao getItemOrderJpa() {
        return itemOrderJpa;
    }

    public void setItemOrderJpa(ItemOrderDao itemOrderJpa) {
        this.itemOrderJpa = itemOrderJpa;
    }

    public MessageSource getMessages() {
        return messages;
    }

    public void setMessages(MessageSource messages) {
        this.messages = messages;
    }
}
