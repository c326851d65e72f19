/*
 * Converts indicator names to Indicator entities for a JSF component, backed by a name-keyed map
 * held for each session. The map must first be set through setIndicators or the list constructor.
 * getAsObject matches the raw value and persists any unmatched value as a new Indicator. It caches
 * the new entity so repeats in the session reuse it. getAsString returns the name.
 */
package com.sysabex.sisadmin.gui.utils;

import com.sysabex.sisadmin.entity.Indicator;
import com.sysabex.sisadmin.entity.dao.IndicatorDao;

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

@Service("skillListConverter")
@Scope("session")
public class SkillListConverter implements Converter {
    @Autowired
    private IndicatorDao indicatorJpa;
    private static Log log = LogFactory.getLog(SkillListConverter.class);
    /**
     * Null until setIndicators runs.
     */
    private HashMap<String, Indicator> map;
    
    public SkillListConverter() {
    }
    
    public SkillListConverter(List<Indicator> objekts) {
        setIndicators(objekts);
    }

    
    /**
     * Replaces the map. If the list has duplicate names, the last Indicator wins.
     */
    public void setIndicators(List<Indicator> objekts) {
        map = new HashMap<String, Indicator>();

        for (Indicator o : objekts) {
            map.put(o.getName(), o);
        }
    }

    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        // There is no trimming or empty check: an unmatched value, including "", is persisted as a
        // new Indicator with that exact name.
        Indicator exp = map.get(value);
        if (exp == null) {
            log.debug("There is no entity with indicator name:  " + value);
            Indicator cl = new Indicator();
            cl.setName(value);
            indicatorJpa.create(cl);
            exp = cl;
            map.put(cl.getName(), cl);
        }
        return exp;
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, Object value) {
        // Null and non-Indicator values render as null.
        if (value instanceof Indicator) {
            return ((Indicator) value).getName();
        }
        return null;
    }

    public void setIndicatorJpa(IndicatorDao indicatorJpa) {
        this.indicatorJpa = indicatorJpa;
    }
}
