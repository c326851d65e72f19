/*
 * Converts expense names to Expense entities by querying the DAO on every call, with no cache.
 * getAsObject treats blank input and placeholder text starting with "--" as no selection.
 * Otherwise it returns the entity it finds or persists a new Expense under that name. getAsString
 * accepts Strings and any BaseEntity and renders entities by name. The bean has no scope
 * annotation and keeps no per-user state in its fields.
 */
package com.sysabex.sisadmin.gui.utils;

import com.sysabex.sisadmin.entity.BaseEntity;
import com.sysabex.sisadmin.entity.Expense;
import com.sysabex.sisadmin.entity.dao.ExpenseDao;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("expenseEntityConverter")
public class ExpenseEntityConverter implements Converter {

    @PersistenceContext
    protected EntityManager entityManager;

    @Autowired
    private ExpenseDao expenseJpa;
    private static Log log = LogFactory.getLog(ExpenseEntityConverter.class);

    public Object getAsObject(FacesContext facesContext, UIComponent component, String value) {
        // A value such as "-- Select --" returns null, and "".equals(value.trim()) also rejects
        // whitespace-only text. The null check must come first because trim() dereferences value.
        if ((value == null) || "".equals(value.trim()) || value.startsWith("--")) {
            return null;
        }

        // The lookup uses the untrimmed value, so " Rent" and "Rent" are different names here. The
        // result is typed as BaseEntity so that a newly created Expense can be assigned to it
        // below.
        BaseEntity entity = expenseJpa.findExpenseByName(value);
        if (entity == null) {
            log.debug("There is no entity with expense name:  " + value);
            Expense cl = new Expense();
            cl.setName(value);
            // A name that is not found is saved at once, so entering a new name in the form
            // creates the expense as soon as the value is converted.
            expenseJpa.create(cl);
            entity = cl;
        }
        return entity;
    }

    /**
     * Strings pass through unchanged and null becomes "". Entities render as their name, which
     * getAsObject looks up, or "" while the name is null. Any other type throws
     * IllegalArgumentException.
     */
    public String getAsString(FacesContext ctx, UIComponent component, Object value) {
        if (value instanceof String) {
            return (String) value;
        } else if (value != null && !(value instanceof BaseEntity)) {
            throw new IllegalArgumentException("This converter only handles instances of BaseEntity");
        } else if (value == null) {
            return "";
        } else {
            BaseEntity entity = (BaseEntity) value;
            return entity.getName() == null ? "" : entity.getName();
        }
    }

    private Class getClazz(FacesContext facesContext, UIComponent component) 
    {
        // Resolves the type that the component's "value" expression points to, through the current
        // EL context.
        return component.getValueExpression("value").getType(facesContext.getELContext());
    }

    public void setEntityManager(EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    public void setExpenseJpa(ExpenseDao expenseJpa) {
        this.expenseJpa = expenseJpa;
    }
}
