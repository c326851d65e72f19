/*
 * Maintains maximum-marks records, each tied to a set of grades and a set of marks grades.
 * marksGradesList holds the school profile's marks grades still available to pick, and the add and
 * remove methods move entries between it and currentItem's list. selectAllClass fills or clears
 * currentItem's grades. create accepts a record only when it has at least one grade. After each
 * stored change the MaximumMarksService list is refreshed and the listing reloaded.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.MarksGrades;
import com.sysabex.sisadmin.entity.MaximumMarks;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.entity.dao.MarksGradesDao;
import com.sysabex.sisadmin.entity.dao.MaximumMarksDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.GradeGroupService;
import com.sysabex.sisadmin.service.MaximumMarksService;
import com.sysabex.sisadmin.service.ProfileService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("maximumMarksBean")
@Scope("request")
public class MaximumMarksBean {
    private MaximumMarks currentItem = new MaximumMarks();
    private static final Log log = LogFactory.getLog(MaximumMarksBean.class);
    private int rows;
    private boolean editItem;
    private String beanName = "maximumMarks";
    private boolean selectAll;
    private HashMap<Integer, Boolean> classesSelected = new HashMap<Integer, Boolean>();
    private List<MaximumMarks> maximumMarksList;
    @Autowired
    private MessageSource messages;
    @Autowired private MaximumMarksDao maximumMarksJpa;
    @Autowired private MaximumMarksService maximumMarksService;
    @Autowired
    private GradeDao gradeJpa;
    /**
     * Marks grades of the current school profile that are not yet moved onto currentItem. This is
     * null after addAllMakesGrades.
     */
    private List<MarksGrades> marksGradesList;
    /**
     * The marks grade chosen for addMarksGrades or removeMarksGrades.
     */
    private MarksGrades marksGrades;
    @Autowired private GradeGroupService gradeGroupService;
    @Autowired
    private ProfileService profileService;
    @Autowired private MarksGradesDao marksGradesJpa;

    public MaximumMarksBean() {
    }

    /**
     * Runs after injection and after create and delete. It also refills marksGradesList with all
     * of the profile's marks grades.
     */
    @PostConstruct
    private void viewMaximumMarks() {
        maximumMarksList = maximumMarksJpa.findMaximumMarksEntities();
        marksGradesList = marksGradesJpa.findMarksGradesEntities(profileService.getSchool().getProfile());
    }

    public void create() {
        // A null or empty grade list is refused with a message and nothing is stored. This
        // happens, for example, after selectAllClass with selectAll off.
        if (currentItem.getGrades() != null && !currentItem.getGrades().isEmpty()) {
            maximumMarksJpa.create(currentItem);
            String message = messages.getMessage("data.add", new Object[]{currentItem.getMaximumMarks(), "MaximumMarks"}, "Added", null);
            JSFHelper.addSuccessMessage(message);
            currentItem = new MaximumMarks();
            maximumMarksService.refreshMaximumMarksList();
            viewMaximumMarks();
        } else {
            JSFHelper.addSuccessMessage("Please Select class");
        }

    }

    public void delete() throws DataException {

        maximumMarksJpa.destroy(currentItem.getId());
        String message = messages.getMessage("data.delete", new Object[]{"MaximumMarks"}, "Deleted", null);
        JSFHelper.addSuccessMessage(message);
        maximumMarksService.refreshMaximumMarksList();
        viewMaximumMarks();
    }

    public void update() {
        // edit returns the stored entity, which replaces currentItem. Only the maximum-marks
        // listing is reloaded afterwards; marksGradesList keeps its state.
        currentItem = maximumMarksJpa.edit(getCurrentItem());
        maximumMarksService.refreshMaximumMarksList();
        maximumMarksList = maximumMarksJpa.findMaximumMarksEntities();
        String message = messages.getMessage("data.update", new Object[]{currentItem.getMaximumMarks(), "MaximumMarks"}, "Updated", null);
        JSFHelper.addSuccessMessage(message);

    }

    /**
     * Moves every available marks grade onto currentItem. When currentItem had no list, it
     * receives the available list object itself. The field is therefore set to null rather than
     * cleared, which keeps that list intact. removeAllMarksGrades refills the field later.
     */
    public void addAllMakesGrades() {
        if (currentItem.getMarksGrades() != null) {
            currentItem.getMarksGrades().addAll(marksGradesList);
        } else {
            currentItem.setMarksGrades(marksGradesList);
        }
        marksGradesList = null;
        gradeGroupService.refreshGradeGroupList();
    }

    /**
     * The selected marks grade is appended to currentItem's list, or placed in a new one-element
     * list if there is none. It is then removed from the available list.
     */
    public void addMarksGrades() {
        if (currentItem.getMarksGrades() != null) {
            currentItem.getMarksGrades().add(marksGrades);
        } else {
            List<MarksGrades> subGrpList = new ArrayList<MarksGrades>();
            subGrpList.add(marksGrades);
            currentItem.setMarksGrades(subGrpList);
        }
        marksGradesList.remove(marksGrades);
        gradeGroupService.refreshGradeGroupList();
    }

    /**
     * Drops all picks by nulling currentItem's list and reloading the full available list for the
     * profile.
     */
    public void removeAllMarksGrades() {
        currentItem.setMarksGrades(null);
        marksGradesList = marksGradesJpa.findMarksGradesEntities(profileService.getSchool().getProfile());
    }

    /**
     * Returns the selected marks grade from currentItem's list to the available list.
     */
    public void removeMarksGrades() {
        if (currentItem.getMarksGrades() != null) {
            currentItem.getMarksGrades().remove(marksGrades);
        }
        marksGradesList.add(marksGrades);
    }

    /**
     * With selectAll on, every grade from the DAO becomes currentItem's grade list. With it off
     * the grades become null, which create then refuses.
     */
    public void selectAllClass() {
        List<Grade> gradeList = new ArrayList<Grade>();
        log.debug(new StringBuilder().append("Grade List Fetched  :").append(gradeList).toString());
        if (isSelectAll()) {
            gradeList = gradeJpa.findGradeEntities();
            currentItem.setGrades(gradeList);
        } else {
            currentItem.setGrades(null);
        }

    }
    /*
    *
    *
    * Getters and Setters for backing bean properties
    *
    */
    public MaximumMarks getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(MaximumMarks currentItem) {
        this.currentItem = currentItem;
    }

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
        // Passing false starts a blank record for the next create.
        if (editItem == false) {
            currentItem = new MaximumMarks();
        }
        this.editItem = editItem;
    }

    public String getBeanName() {
        return beanName;
    }

    public void setBeanName(String beanName) {
        this.beanName = beanName;
    }

    public List<MaximumMarks> getMaximumMarksList() {
        return maximumMarksList;
    }

    public void setMaximumMarksList(List<MaximumMarks> maximumMarksList) {
        this.maximumMarksList = maximumMarksList;
    }

    public MaximumMarksDao getMaximumMarksJpa() {
        return maximumMarksJpa;
    }

    public void setMaximumMarksJpa(MaximumMarksDao maximumMarksJpa) {
        this.maximumMarksJpa = maximumMarksJpa;
    }

    public void setMaximumMarksService(MaximumMarksService maximumMarksService) {
        this.maximumMarksService = maximumMarksService;
    }

    public void setMessages(MessageSource messages) {
        this.messages = messages;
    }

    public List<MarksGrades> getMarksGradesList() {
        return marksGradesList;
    }

    public void setMarksGradesList(List<MarksGrades> marksGradesList) {
        this.marksGradesList = marksGradesList;
    }

    public MarksGrades getMarksGrades() {
        return marksGrades;
    }

    public void setMarksGrades(MarksGrades marksGrades) {
        this.marksGrades = marksGrades;
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }
}
