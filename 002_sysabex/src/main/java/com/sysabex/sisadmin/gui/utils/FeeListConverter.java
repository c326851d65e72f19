package com.sysabex.sisadmin.gui.utils;

import com.sysabex.sisadmin.entity.Fee;

import java.util.HashMap;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * Converts between Fee objects and their id strings, limited to the fees given at
 * construction.
 */
public class FeeListConverter implements Converter {
    private HashMap<String, Fee> map;

    public FeeListConverter(List<Fee> fees) {
            map = new HashMap<String, Fee>();
            String key;

            for (Fee item : fees) {
               // Keys use the same decimal form that getAsString produces. Every entry needs a
               // non-null id.
               key = Integer.toString(item.getId());
               map.put(key, item);
            }
    }

    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
            // An id not in the list gives null.
            return map.get(value);
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, Object value) {
        if (value instanceof Fee)
        {
            Integer id = ((Fee)value).getId();
            return Integer.toString(id);
        }
        return null;
    }

}
