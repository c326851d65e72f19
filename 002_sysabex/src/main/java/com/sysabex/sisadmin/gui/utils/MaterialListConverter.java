/*
 * Converts material names to Material entities through a name-keyed map held for each session. The
 * map comes from setMaterials or the list constructor and must exist before any conversion.
 * getAsObject trims the input and returns the cached entity, or persists and caches a new Material
 * under the trimmed name. getAsString returns the name.
 */
package com.sysabex.sisadmin.gui.utils;

import com.sysabex.sisadmin.entity.Material;
import com.sysabex.sisadmin.entity.dao.MaterialDao;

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

@Service("materialListConverter")
@Scope("session")
public class MaterialListConverter implements Converter {

    @Autowired
    private MaterialDao materialJpa;
    private static Log log = LogFactory.getLog(MaterialListConverter.class);
    /**
     * Null until setMaterials runs; nothing here loads it from the DAO.
     */
    private HashMap<String, Material> map;

    public MaterialListConverter(List<Material> objekts) {
        setMaterials(objekts);
    }

    public MaterialListConverter() {
    }

    /**
     * Replaces the map. If the list has duplicate names, the last entity wins.
     */
    public void setMaterials(List<Material> objekts) {
        map = new HashMap<String, Material>();

        for (Material o : objekts) {
            map.put(o.getName(), o);
        }
    }

    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        // No empty check comes first. "" or "  " trims to "", and if no material has that name, a
        // Material with an empty name is created.
        Material exp = map.get(value.trim());
        if (exp == null) {
            log.debug("There is no entity with material name:  " + value);
            Material cl = new Material();
            cl.setName(value.trim());
            // The material is persisted before it is cached, so repeating the same name in this
            // session, with or without surrounding spaces, returns this instance.
            materialJpa.create(cl);
            exp = cl;
            map.put(cl.getName(), cl);
        }
        return exp;
    }

    public String getAsString(FacesContext context, UIComponent component, Object value) {
        if (value instanceof Material) {
            return ((Material) value).getName();
        }
        return null;
    }

    public void setMaterialJpa(MaterialDao materialJpa) {
        this.materialJpa = materialJpa;
    }
}
