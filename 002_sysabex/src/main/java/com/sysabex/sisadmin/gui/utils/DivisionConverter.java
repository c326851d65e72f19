package com.sysabex.sisadmin.gui.utils;

import com.sysabex.sisadmin.type.Division;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * Turns the selected division names into Division values: a list bound to a selectMany keeps
 * plain strings without it.
 */
public class DivisionConverter implements Converter {

    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        return value == null || value.isEmpty() ? null : Division.valueOf(value);
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, Object value) {
        return value == null ? "" : value.toString();
    }
}
