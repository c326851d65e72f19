/*
 * Converts item names to Item entities using a name-keyed map held for each session. Callers must
 * fill the map with setItems or the list constructor; until then getAsObject returns null for
 * every input. Once the map is filled, names are matched exactly as given. Unknown non-empty names
 * are persisted as new Items and cached. getAsString returns the entity's name, the key used for
 * lookups.
 */
package com.sysabex.sisadmin.gui.utils;

import com.sysabex.sisadmin.entity.Item;
import com.sysabex.sisadmin.entity.dao.ItemDao;

import java.util.HashMap;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service("itemListConverter")
@Scope("session")
public class ItemListConverter implements Converter {

    @Autowired
    private ItemDao itemJpa;
    private static Log log = LogFactory.getLog(ItemListConverter.class);
    /**
     * Null until setItems runs; in that state getAsObject returns null without creating anything.
     */
    private HashMap<String, Item> map;

    public ItemListConverter(List<Item> objekts) {
        setItems(objekts);
    }

    public ItemListConverter() {
    }

    /**
     * Replaces the map wholesale, so Items that getAsObject created earlier are dropped unless
     * they are in the new list.
     */
    public void setItems(List<Item> objekts) {
        map = new HashMap<String, Item>();

        for (Item o : objekts) {
            map.put(o.getName(), o);
        }
    }

    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        Item itm = null;
        if (map != null) {
            itm = map.get(value);
            // Null and "" are looked up but never created, so they convert to null. " " is
            // non-empty and would be created as an Item named " ".
            if (itm == null && value != null && value.length() > 0) {
                log.debug("There is no entity with item name:  " + value);
                Item cl = new Item();
                cl.setName(value);
                itemJpa.create(cl);
                itm = cl;
                map.put(cl.getName(), cl);
            }
        }
        return itm;
    }

    public String getAsString(FacesContext context, UIComponent component, Object value) {
        // Non-Item values and null render as null.
        if (value instanceof Item) {
            return ((Item) value).getName();
        }
        return null;
    }

    public void setItemJpa(ItemDao itemJpa) {
        this.itemJpa = itemJpa;
    }
}
