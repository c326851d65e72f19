package com.sysabex.sisadmin.gui.utils;

import com.sysabex.sisadmin.entity.FeeGroup;

import java.util.HashMap;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * Converts between FeeGroup objects and their id strings, limited to the fee groups given at
 * construction.
 */
public class FeeGroupListConvertor implements Converter {
    private HashMap<String, FeeGroup> map;

    public FeeGroupListConvertor(List<FeeGroup> feeGroups) {
            map = new HashMap<String, FeeGroup>();
            String key;

            for (FeeGroup item : feeGroups) {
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
        if (value instanceof FeeGroup)
        {
            Integer id = ((FeeGroup)value).getId();
            return Integer.toString(id);
        }
        return null;
    }

}
