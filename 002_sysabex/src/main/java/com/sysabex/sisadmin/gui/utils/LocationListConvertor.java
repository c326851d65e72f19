/*
 * Converts item location names to ItemLocation entities with a map keyed by name and held for each
 * session. The map must be set through setLocations or the list constructor before getAsObject is
 * called, because nothing here loads it from the database. Matching is exact and untrimmed. A
 * non-empty name that is not in the map is persisted as a new ItemLocation and added to the map.
 * getAsString returns the location's name, the same key.
 */
package com.sysabex.sisadmin.gui.utils;

import com.sysabex.sisadmin.entity.ItemLocation;
import com.sysabex.sisadmin.entity.dao.ItemLocationDao;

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

@Service("locationListConverter")
@Scope("session")
public class LocationListConvertor implements Converter {

    @Autowired
    ItemLocationDao itemLocationJpa;
    private static Log log = LogFactory.getLog(LocationListConvertor.class);
    /**
     * Null until setLocations runs; getAsObject reads it without a null check.
     */
    private HashMap<String, ItemLocation> map;

    public LocationListConvertor(List<ItemLocation> objekts) {
        setLocations(objekts);
    }

    public LocationListConvertor() {
    }

    /**
     * Each call replaces the map, so locations created during conversion are forgotten unless they
     * are in the new list.
     */
    public void setLocations(List<ItemLocation> objekts) {
        map = new HashMap<String, ItemLocation>();

        for (ItemLocation o : objekts) {
            map.put(o.getName(), o);
        }
    }

    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        ItemLocation loc = map.get(value);
        // Null and the empty string fall through and return null. Any other unknown text,
        // including whitespace, becomes a new persisted location.
        if (loc == null && value != null && value.length() > 0) {
            log.debug("There is no entity with Location name:  " + value);
            ItemLocation cl = new ItemLocation();
            cl.setName(value);
            // The location is persisted and then cached, so a second conversion of the same name
            // in this session returns this same instance.
            itemLocationJpa.create(cl);
            loc = cl;
            map.put(cl.getName(), cl);
        }
        return loc;
    }

    public String getAsString(FacesContext context, UIComponent component, Object value) {
        if (value instanceof ItemLocation) {
            return ((ItemLocation) value).getName();
        }
        return null;
    }

    public void setItemLocationJpa(ItemLocationDao itemLocationJpa) {
        this.itemLocationJpa = itemLocationJpa;
    }
}
