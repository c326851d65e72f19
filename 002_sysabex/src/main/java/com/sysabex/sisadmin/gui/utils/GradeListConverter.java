/*
 * JSF converter between Grade objects from a fixed list and their ids as strings. The constructor
 * builds the id-to-Grade map once, and getAsObject only reads it.
 */
package com.sysabex.sisadmin.gui.utils;

import com.sysabex.sisadmin.entity.Grade;

import java.util.HashMap;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

public class GradeListConverter implements Converter {
    private HashMap<String, Grade> map;

    public GradeListConverter(List<Grade> grades) {
            map = new HashMap<String, Grade>();
            String key;

            // Keys are decimal id strings, so id 7 becomes "7"; a later Grade with the same id
            // replaces an earlier one.
            for (Grade item : grades) {
               key = Integer.toString(item.getId());
               map.put(key, item);
            }
    }

    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
            // A null value or an id not in the list gives null.
            return map.get(value);
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, Object value) {
        if (value instanceof Grade)
        {
            Integer id = ((Grade)value).getId();
            return Integer.toString(id);
        }
        return null;
    }

}
