/*
 * Maps integer grade weights to grade names for the grades of the current school's profile.
 * loadGrades fills the map once after injection, and both conversion directions then read it
 * without touching the database. getAsString turns an Integer weight into its grade name.
 * getAsObject parses the submitted text as an integer and returns the matching name, not a weight.
 */
package com.sysabex.sisadmin.gui.utils;

import com.sysabex.sisadmin.entity.MarksGrades;
import com.sysabex.sisadmin.entity.dao.MarksGradesDao;
import com.sysabex.sisadmin.service.ProfileService;

import java.util.HashMap;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

import org.springframework.beans.factory.annotation.Autowired;

public class GradeWeightConverter implements Converter {

    /**
     * Keyed by getWeight().intValue(). Grades whose weights have the same int value share one
     * entry, and the later grade in the list wins.
     */
    private HashMap<Integer, String> map = new HashMap<Integer, String>();
    @Autowired
    private MarksGradesDao marksGradesJpaController;
    private List<MarksGrades> marksGradeList;
    
    @Autowired
    private ProfileService profileService;
    

    /**
     * Grades are loaded once here, after injection. The map then stays fixed for the life of this
     * instance.
     */
    @PostConstruct
    public void loadGrades() {
               marksGradeList = marksGradesJpaController.findMarksGradesEntities(profileService.getSchool().getProfile());
        if (!marksGradeList.isEmpty()) {
            for (MarksGrades g : marksGradeList) {
                map.put(g.getWeight().intValue(), g.getGradeName());
            }
       }
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, Object value) {
        if (value instanceof Integer) {
            // A weight with no grade returns null, as do values that are not Integers.
            return map.get((Integer) value);
        }
        return null;
    }

    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        // Integer.parseInt throws NumberFormatException for empty or non-numeric text such as "A".
        // "3" returns the name stored for weight 3, or null if there is none.
        return map.get(Integer.parseInt(value));
    }
}
