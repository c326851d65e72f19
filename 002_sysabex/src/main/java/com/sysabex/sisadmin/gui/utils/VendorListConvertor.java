package com.sysabex.sisadmin.gui.utils;

import com.sysabex.sisadmin.entity.Vendor;
import com.sysabex.sisadmin.entity.dao.VendorDao;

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

/**
 * Session-scoped. The map is seeded either by setVendors or, on first use, lazily from all
 * stored vendors.
 */
@Service("vendorListConvertor")
@Scope("session")
public class VendorListConvertor implements Converter {

    @Autowired
    private VendorDao vendorJpa;
    private static Log log = LogFactory.getLog(VendorListConvertor.class);
    private HashMap<String, Vendor> map;

    /**
     * Replaces the map. With duplicate names, the later vendor wins.
     */
    public void setVendors(List<Vendor> objekts) {
        map = new HashMap<String, Vendor>();

        for (Vendor o : objekts) {
            map.put(o.getName(), o);
        }
    }

    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        Vendor exp = null;
        // Null or empty input converts to null with no database access.
        if (value == null || value.isEmpty()) {
        } else {
            // The lazy load happens at most once. After that, the map grows only through entries
            // created below.
            if (map == null) {
                List<Vendor> vendorLst = vendorJpa.findVendorEntities();
                map = new HashMap<String, Vendor>();

                for (Vendor o : vendorLst) {
                    map.put(o.getName(), o);
                }
                exp = map.get(value.trim());
            } else {
                exp = map.get(value.trim());
            }

            // Unknown trimmed names are persisted as new vendors and cached, so the same name
            // is not created twice in the session.
            if (exp == null) {
                log.debug("There is no entity with vendor name:  " + value);
                Vendor cl = new Vendor();
                cl.setName(value.trim());
                vendorJpa.create(cl);
                exp = cl;
                map.put(cl.getName(), cl);
            }
        }
        return exp;
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, Object value) {
        if (value instanceof Vendor) {
            return ((Vendor) value).getName();
        }
        return null;
    }
}
