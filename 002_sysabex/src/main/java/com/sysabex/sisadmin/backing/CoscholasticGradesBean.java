/*
 * Backs a request-scoped page for maintaining coscholastic grades. Each request loads the full
 * grade list after injection. Create, update and delete act on currentItem through the DAO, post a
 * localized success or error message, and reload the list so the table matches the database.
 * Create and update save only when the weight lies between 0 and 100 inclusive.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.CoscholasticGrades;
import com.sysabex.sisadmin.entity.dao.CoscholasticGradesDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("coscholasticGradesBean")
@Scope("request")
public class CoscholasticGradesBean {

    /**
     * Grade being added, edited or deleted; replaced by a blank instance after a create and when
     * edit mode is switched off.
     */
    private CoscholasticGrades currentItem = new CoscholasticGrades();
    @Autowired
    private CoscholasticGradesDao coscholasticGradesJpa;
    @Autowired
    private MessageSource messages;
	   private static final Log log = LogFactory.getLog(CoscholasticGradesBean.class);
    private int rows;
    private boolean editItem;
    private String beanName = "coscholasticGrades";
    private List<CoscholasticGrades> coscholasticGradesList;

    /**
     * Also called after create, update and delete to refresh the table.
     */
    @PostConstruct
    private void viewCoscholasticGrades() {
        coscholasticGradesList = coscholasticGradesJpa.findCoscholasticGradesEntities();
    }

    public void create() {
        // Weight must lie in 0..100 inclusive. A weight of 100 is saved, while 101 or -1 gets only
        // an error message and the item keeps its values for correction.
        if (currentItem.getWeight() >= 0 && currentItem.getWeight() <= 100) {
            coscholasticGradesJpa.create(currentItem);
            String message = messages.getMessage("data.add", new Object[]{currentItem.getGradeName(), "Marks Grades"}, "Added", null);
            JSFHelper.addSuccessMessage(message);
            // A new blank item keeps the next add from reusing the saved entity.
            currentItem = new CoscholasticGrades();
            viewCoscholasticGrades();
        } else {
            String message = messages.getMessage("coscholasticGrades.weight", null, "Error", null);
            JSFHelper.addErrorMessage(message);
        }
    }

    public void delete() throws DataException {
            // Deletes by the id of currentItem, so the page must have set currentItem first; the
            // method declares DataException, which reaches the caller.
            coscholasticGradesJpa.destroy(currentItem.getId());
            String message = messages.getMessage("data.delete", new Object[]{"Co Scholastic Grades"}, "Deleted", null);
            JSFHelper.addSuccessMessage(message);
            viewCoscholasticGrades();
    }

    public void update() {
      
        // Same 0..100 bound as create, but the rejection message uses the marksGrades.weight key.
        if (getCurrentItem().getWeight()>= 0 && getCurrentItem().getWeight()<= 100) {
            // The returned entity replaces currentItem.
            currentItem = coscholasticGradesJpa.edit(getCurrentItem());
            String message = messages.getMessage("data.update", new Object[]{currentItem.getGradeName(), "Marks Grades"}, "Updated", null);
            JSFHelper.addSuccessMessage(message);
            viewCoscholasticGrades();
        } else {
            String message = messages.getMessage("marksGrades.weight", new Object[]{"Marks Grades"}, "Error", null);
            JSFHelper.addErrorMessage(message);
        }

    }

    /**
     * Only adds an error message for a weight outside 0..100; it neither throws nor blocks a later
     * save.
     */
    public void validateGradeWeight() throws Exception {
        if (currentItem.getWeight() < 0 || currentItem.getWeight() > 100) {
            String message = messages.getMessage("marksGrades.weight", new Object[]{"Marks Grades"}, "Error", null);
            JSFHelper.addErrorMessage(message);
        }

    }

    /*Methods for Navigation Table*/
    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public boolean getEditItem() {
        return editItem;
    }

    public void setEditItem(boolean editItem) {
        // Switching edit mode off discards the current item, so a following create starts from an
        // empty grade.
        if (!editItem) {
            currentItem = new CoscholasticGrades();
        }
        this.editItem = editItem;
    }

    public String getBeanName() {
        return beanName;
    }

    public void setBeanName(String beanName) {
        this.beanName = beanName;
    }

    public CoscholasticGrades getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(CoscholasticGrades currentItem) {
        this.currentItem = currentItem;
    }


    public List<CoscholasticGrades> getCoscholasticGradesList() {
        return coscholasticGradesList;
    }

    public void setCoscholasticGradesList(List<CoscholasticGrades> coscholasticGradesList) {
        this.coscholasticGradesList = coscholasticGradesList;
    }

    public void setCoscholasticGradesJpa(CoscholasticGradesDao coscholasticGradesJpa) {
        this.coscholasticGradesJpa = coscholasticGradesJpa;
    }

    public void setMessages(MessageSource messages) {
        this.messages = messages;
    }
}
