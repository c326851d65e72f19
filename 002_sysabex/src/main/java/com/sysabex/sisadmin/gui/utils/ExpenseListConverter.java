/*
 * Converts expense names to Expense entities through a name-keyed map held for each session. The
 * map must be filled by the list constructor or setExpenses before any conversion. getAsObject
 * then looks names up exactly as given, persists any unknown name as a new Expense and adds it to
 * the map. getAsString returns an Expense's name, the same key the lookups use.
 */
package com.sysabex.sisadmin.gui.utils;

import com.sysabex.sisadmin.entity.Expense;
import com.sysabex.sisadmin.entity.dao.ExpenseDao;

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

@Service("expenseListConverter")
@Scope("session")
public class ExpenseListConverter implements Converter {

    @Autowired
    private ExpenseDao expenseJpa;
    private static Log log = LogFactory.getLog(ExpenseListConverter.class);
    /**
     * Null until setExpenses runs; the no-argument constructor leaves it unset.
     */
    private HashMap<String, Expense> map;

    public ExpenseListConverter(List<Expense> objekts) {
        setExpenses(objekts);
    }

    public ExpenseListConverter() {
    }

    /**
     * Each call discards the previous map, including Expenses that getAsObject created. If the
     * list has duplicate names, the last entity wins.
     */
    public void setExpenses(List<Expense> objekts) {
        map = new HashMap<String, Expense>();

        for (Expense o : objekts) {
            map.put(o.getName(), o);
        }
    }

    /**
     * The value is used as given and untrimmed; an empty value converts to null. The map must
     * already be set before the first conversion.
     */
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        // Only the exact empty string short-circuits. Whitespace such as " " is looked up and, if
        // absent, created as a new Expense.
        if ("".equals(value)) {
            return null;
        }
        Expense exp = map.get(value);
        if (exp == null) {
            log.debug("There is no entity with expense name:  " + value);
            Expense cl = new Expense();
            cl.setName(value);
            // The new expense is persisted before it is cached, so the same name later in the
            // session resolves to this entity instead of creating another.
            expenseJpa.create(cl);
            exp = cl;
            map.put(cl.getName(), cl);
        }
        return exp;
    }

    public String getAsString(FacesContext context, UIComponent component, Object value) {
        // Any other type, or null, renders as null.
        if (value instanceof Expense) {
            return ((Expense) value).getName();
        }
        return null;
    }

    public void setExpenseJpa(ExpenseDao expenseJpa) {
        this.expenseJpa = expenseJpa;
    }
}
