/*
 * JSF converter between MarksGrades objects from a fixed list and their ids as strings. The lookup
 * map is filled once in the constructor, so only items in that list can be converted back.
 */
package com.sysabex.sisadmin.gui.utils;

import com.sysabex.sisadmin.entity.MarksGrades;

import java.util.HashMap;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

public class MarksGradesListConverter implements Converter {

    private HashMap<String, MarksGrades> map;

    public MarksGradesListConverter(List<MarksGrades> marksGrades) {
        map = new HashMap<String, MarksGrades>();
        String key;
        // An item with id 12 is stored under "12"; when two items share an id, the later one wins.
        for (MarksGrades item : marksGrades) {
            key = Integer.toString(item.getId());
            map.put(key, item);
        }
    }   

    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        return map.get(value);
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, Object value) {
        // Null or any other type yields null rather than an exception.
        if (value instanceof MarksGrades) {
            Integer id = ((MarksGrades) value).getId();
            return Integer.toString(id);
        }
        return null;
    }
}
