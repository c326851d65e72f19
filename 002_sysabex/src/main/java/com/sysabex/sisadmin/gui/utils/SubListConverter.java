/*
 * JSF converter between Subject objects from a fixed list and their ids as strings. The
 * constructor builds the map once, and getAsObject finds Subjects in it by the submitted value.
 */
package com.sysabex.sisadmin.gui.utils;

import com.sysabex.sisadmin.entity.Subject;

import java.util.HashMap;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

public class SubListConverter implements Converter {
    private HashMap<String, Subject> map;

    public SubListConverter(List<Subject> subjects) {
            map = new HashMap<String, Subject>();
            String key;

            // A Subject with id 5 is keyed "5"; duplicate ids keep the last Subject in list order.
            for (Subject item : subjects) {
               key = Integer.toString(item.getId());
               map.put(key, item);
            }
    }

    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
            // An unmatched or null value gives null.
            return map.get(value);
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, Object value) {
        if (value instanceof Subject)
        {
            Integer id = ((Subject)value).getId();
            return Integer.toString(id);
        }
        return null;
    }

}
