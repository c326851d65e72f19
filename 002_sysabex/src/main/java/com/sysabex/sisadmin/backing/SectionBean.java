package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.dao.SectionDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.SectionService;

import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * The Class SectionBean.
 *
 */
@Component("sectionBean")
@Scope("request")
public class SectionBean {
    /**
     * Request scoped, so currentItem, the flags and sectionList start over on every request.
     */
    private Section currentItem = new Section();

    @Autowired
    private SectionDao sectionJpa;

    @Autowired
    private SectionService sectionService;

    @Autowired
    private MessageSource messages;

    private static final Log log = LogFactory.getLog(SectionBean.class);

    private int rows;

    private boolean editItem;

    private String beanName = "section";
    private List<Section> sectionList;

    /**
     * View section.
     */
    @PostConstruct
    private void viewSection() {
	// Runs once per request after injection. create, update and delete call it again so the list
	// shows the change in the same response.
	sectionList = sectionJpa.findSectionEntities();
    }

    /**
     * Creates the.
     */
    public void create() {
	sectionJpa.create(currentItem);
	// The message is built before currentItem is replaced, because it reads the name of the item
	// just saved.
	String message = messages
		.getMessage("data.add", new Object[] { currentItem.getName(),
			"Section" }, "Added", null);
	JSFHelper.addSuccessMessage(message);
	// A fresh Section clears the form for the next entry.
	currentItem = new Section();
	// refreshFeeList runs after every create, delete and update, so the service never works from a
	// section set older than the last change.
	sectionService.refreshFeeList();
	viewSection();
    }

    /**
     * Delete.
     *
     * @throws DataException the data exception
     */
    public void delete() throws DataException {
	// currentItem is kept after the delete, so the form still holds the removed section's values.
	sectionJpa.destroy(currentItem.getId());
	String message = messages.getMessage("data.delete",
		new Object[] { "Section" }, "Deleted", null);

	JSFHelper.addSuccessMessage(message);
	sectionService.refreshFeeList();
	viewSection();
    }

    /**
     * Update.
     */
    public void update() {
	// The object returned by edit replaces currentItem, and the message reads its name.
	currentItem = sectionJpa.edit(getCurrentItem());
	sectionService.refreshFeeList();
	viewSection();
	String message = messages.getMessage("data.update", new Object[] {
		currentItem.getName(), "Section" }, "Updated", null);

	JSFHelper.addSuccessMessage(message);
    }

    /**
     * Gets the current item.
     *
     * @return the current item
     */
    public Section getCurrentItem() {
	return currentItem;
    }

    /**
     * Sets the current item.
     *
     * @param section the new current item
     */
    public void setcurrentItem(Section section) {
	currentItem = section;
    }

    /**
     * Gets the rows.
     *
     * @return the rows
     */
    public int getRows() {
	return rows;
    }

    /**
     * Sets the rows.
     *
     * @param rows the new rows
     */
    public void setRows(int rows) {
	this.rows = rows;
    }

    /**
     * Checks if is edits the item.
     *
     * @return true, if is edits the item
     */
    public boolean isEditItem() {
	return editItem;
    }

    /**
     * Sets the edits the item.
     *
     * @param editItem the new edits the item
     */
    public void setEditItem(boolean editItem) {
	this.editItem = editItem;
	// Leaving edit mode discards the item being edited, so the next form starts empty.
	if (!editItem)
	    currentItem = new Section();
	log.info("edit:" + editItem);
    }

    /**
     * Gets the bean name.
     *
     * @return the bean name
     */
    public String getBeanName() {
	return beanName;
    }

    /**
     * Sets the bean name.
     *
     * @param beanName the new bean name
     */
    public void setBeanName(String beanName) {
	this.beanName = beanName;
    }

    /**
     * Gets the section list.
     *
     * @return the section list
     */
    public List<Section> getSectionList() {
	return sectionList;
    }

    /**
     * Sets the section list.
     *
     * @param sectionList the new section list
     */
    public void setSectionList(List<Section> sectionList) {
	this.sectionList = sectionList;
    }

    public void setSectionJpa(SectionDao sectionJpa) {
	this.sectionJpa = sectionJpa;
    }

    public void setMessages(MessageSource messages) {
	this.messages = messages;
    }

    public void setSectionService(SectionService sectionService) {
	this.sectionService = sectionService;
    }

}
