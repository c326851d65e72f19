/*
 * Converts publisher names to Publisher entities and caches them by name for each session. The map
 * can be supplied through the constructor or setPublishers. If it is still null at the first
 * non-empty conversion, getAsObject loads all publishers from the DAO once. Input is trimmed, and
 * an unknown name is persisted as a new Publisher and added to the map, so the cache grows as
 * users enter new names. getAsString renders a Publisher as its name.
 */
package com.sysabex.sisadmin.gui.utils;

import com.sysabex.sisadmin.entity.Publisher;
import com.sysabex.sisadmin.entity.dao.PublisherDao;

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

@Service("publisherListConverter")
@Scope("session")
public class PublisherListConverter implements Converter {

    @Autowired
    private PublisherDao publisherJpa;
    private static Log log = LogFactory.getLog(PublisherListConverter.class);
    /**
     * Null also means "not loaded yet": getAsObject fills it from the database on first use.
     */
    private HashMap<String, Publisher> map;

    public PublisherListConverter(List<Publisher> objekts) {
        setPublishers(objekts);
    }

    public PublisherListConverter() {
    }

    /**
     * Replaces the map wholesale, which also discards anything loaded or created by getAsObject.
     */
    public void setPublishers(List<Publisher> objekts) {
        map = new HashMap<String, Publisher>();

        for (Publisher o : objekts) {
            map.put(o.getName(), o);
        }
    }

    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        Publisher exp = null;
        // Null or empty input returns null and skips both the load and any database write.
        if (value == null || value == "" || value.isEmpty()) {
        } else {
            // Loaded only once per instance; after that the cached map is used and never refreshed
            // from the database.
            if (map == null) {
                List<Publisher> pubLst = publisherJpa.findPublisherEntities();
                map = new HashMap<String, Publisher>();

                for (Publisher o : pubLst) {
                    map.put(o.getName(), o);
                }
                exp = map.get(value.trim());
            } else {
                exp = map.get(value.trim());
            }

            // For example, " Acme " trims to "Acme". If absent, it is saved under "Acme", and
            // later lookups of either form hit the cache.
            if (exp == null) {
                log.debug("There is no entity with publisher name:  " + value);
                Publisher cl = new Publisher();
                cl.setName(value.trim());
                publisherJpa.create(cl);
                exp = cl;
                map.put(cl.getName(), cl);
            }
        }
        return exp;
    }

    public String getAsString(FacesContext context, UIComponent component, Object value) {
        // Null and other types render as null.
        if (value instanceof Publisher) {
            return ((Publisher) value).getName();
        }
        return null;
    }

    public void setPublisherJpa(PublisherDao publisherJpa) {
        this.publisherJpa = publisherJpa;
    }
}
