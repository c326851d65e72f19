package com.sysabex.sisadmin.gui.utils;

import com.sysabex.sisadmin.entity.CoscholasticGrades;

import java.util.HashMap;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * Converts between CoscholasticGrades objects and their id strings, limited to the co-scholastic grades given at
 * construction.
 */
public class CoscholasticGradesListConverter implements Converter {
    private HashMap<String, CoscholasticGrades> map;

    public CoscholasticGradesListConverter(List<CoscholasticGrades> coscholasticGrades) {
            map = new HashMap<String, CoscholasticGrades>();
            String key;

            for (CoscholasticGrades item : coscholasticGrades) {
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
        if (value instanceof CoscholasticGrades)
        {
            Integer id = ((CoscholasticGrades)value).getId();
            return Integer.toString(id);
        }
        return null;
    }

}
