package com.sysabex.sisadmin.gui.utils;

import com.sysabex.sisadmin.entity.MaximumMarks;

import java.util.HashMap;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * Converts between MaximumMarks objects and their id strings, limited to the maximum marks given at
 * construction.
 */
public class MaximumMarksListConverter implements Converter {
    private HashMap<String, MaximumMarks> map;

    public MaximumMarksListConverter(List<MaximumMarks> maximumMarks) {
            map = new HashMap<String, MaximumMarks>();
            String key;

            for (MaximumMarks item : maximumMarks) {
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
        if (value instanceof MaximumMarks)
        {
            Integer id = ((MaximumMarks)value).getId();
            return Integer.toString(id);
        }
        return null;
    }

}
