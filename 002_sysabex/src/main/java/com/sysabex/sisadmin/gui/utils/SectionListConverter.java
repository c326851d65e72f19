/*
 * JSF converter between Section objects from a fixed list and their ids as strings. The
 * constructor fills the id-to-Section map once, and getAsObject resolves submitted ids against it.
 */
package com.sysabex.sisadmin.gui.utils;

import com.sysabex.sisadmin.entity.Section;

import java.util.HashMap;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

public class SectionListConverter implements Converter {
    private HashMap<String, Section> map;

    public SectionListConverter(List<Section> sections) {
            map = new HashMap<String, Section>();
            String key;

            // Each key is the decimal id, e.g. id 3 becomes "3"; a repeated id keeps the last
            // Section.
            for (Section item : sections) {
               key = Integer.toString(item.getId());
               map.put(key, item);
            }


    }

    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
            // Null or an id missing from the list returns null.
            return map.get(value);
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, Object value) {
        if (value instanceof Section)
        {
            Integer id = ((Section)value).getId();
            return Integer.toString(id);
        }
        return null;
    }

}
