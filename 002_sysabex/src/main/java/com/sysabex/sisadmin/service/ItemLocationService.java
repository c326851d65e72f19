/*
 * Keeps a per-session list of item locations as JSF select entries labelled by location name, and
 * offers prefix autocomplete over the same data. The list is built after injection and rebuilt on
 * each refresh, loading every location from the DAO and passing the entity list to the location
 * list converter. If the DAO returns null, a localized no-records message is queued instead.
 * Autocomplete reloads from the DAO on every call, passes that list to the converter again, and
 * keeps the filtered matches in a field that getResult exposes.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.ItemLocation;
import com.sysabex.sisadmin.entity.dao.ItemLocationDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.gui.utils.LocationListConvertor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service("itemLocationService")
@Scope("session")
public class ItemLocationService {

    /**
     * Replaced by a new list on every update, so a null DAO result leaves it empty rather than
     * holding the previous entries.
     */
    private List<SelectItem> itemLocationList;

    @Autowired
    ItemLocationDao itemLocationJpa;

    @Autowired
    private MessageSource messages;

    @Autowired
    private LocationListConvertor locationListConverter;
    /**
     * Holds the matches from the most recent filtered autocomplete call and stays null until that
     * method has run once.
     */
    private ArrayList<ItemLocation> result;

    /**
     * Runs once after injection, so the select list is ready before the first getter call.
     */
    @PostConstruct
    public void initItemLocationService() {
        updateItemLocationList();
    }

    public void updateItemLocationList() {
        List<ItemLocation> itemLocList = itemLocationJpa.findItemLocationEntities();
        itemLocationList = new ArrayList<SelectItem>();
        if (itemLocList != null) {
            for (ItemLocation itemLoc : itemLocList) {
                itemLocationList.add(new SelectItem(itemLoc, itemLoc.getName()));
            }
            // The converter is only given locations on the non-null path; on a null DAO result it
            // keeps whatever it was last given.
            locationListConverter.setLocations(itemLocList);
        } else {
            // Resolves the "data.checkForNoRecords" code with "Item Location" as its argument,
            // falling back to "CheckForNoRecords" when the code is not defined.
            String message = messages.getMessage("data.checkForNoRecords", new Object[]{"Item Location"}, "CheckForNoRecords", null);
            JSFHelper.addSuccessMessage(message);
        }
    }

    /**
     * Returns the DAO result unfiltered and passes that same list to the converter.
     */
    public List<ItemLocation> autocomplete() {
        List<ItemLocation> locationLst = itemLocationJpa.findItemLocationEntities();
        locationListConverter.setLocations(locationLst);
        return locationLst;
    }

    /**
     * The suggestion must be a non-null String, because it is cast and then lowercased. The match
     * is a case-insensitive prefix test: "sh" keeps "Shelf A" (indexOf is 0) but drops "Top shelf"
     * (indexOf is 4). An empty prefix keeps every location, including those with a null name.
     */
    public List<ItemLocation> autocomplete(Object suggest) {
        List<ItemLocation> locationLst = this.autocomplete();
        result = new ArrayList<ItemLocation>();
        String pref = (String) suggest;
        Iterator<ItemLocation> iterator = locationLst.iterator();
        while (iterator.hasNext()) {
            ItemLocation elem = iterator.next();
            if ((elem.getName() != null
                    && elem.getName().toLowerCase().indexOf(pref.toLowerCase()) == 0)
                    || "".equals(pref)) {
                result.add(elem);
            }
        }
        return result;
    }

    public void refreshItemLocationList() {
        updateItemLocationList();
    }

    public List<SelectItem> getItemLocationList() {
        return itemLocationList;
    }

    public void setItemLocationList(List<SelectItem> itemLocationList) {
        this.itemLocationList = itemLocationList;
    }

    public ItemLocationDao getItemLocationJpa() {
        return itemLocationJpa;
    }

    public void setItemLocationJpa(ItemLocationDao itemLocationJpa) {
        this.itemLocationJpa = itemLocationJpa;
    }

    public MessageSource getMessages() {
        return messages;
    }

    public void setMessages(MessageSource messages) {
        this.messages = messages;
    }

    public LocationListConvertor getLocationListConverter() {
        return locationListConverter;
    }

    public void setLocationListConverter(LocationListConvertor locationListConverter) {
        this.locationListConverter = locationListConverter;
    }

    public ArrayList<ItemLocation> getResult() {
        return result;
    }

    public void setResult(ArrayList<ItemLocation> result) {
        this.result = result;
    }
}
