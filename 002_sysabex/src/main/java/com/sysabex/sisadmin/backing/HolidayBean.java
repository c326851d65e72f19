/*
 * Request-scoped Spring component backing a page that adds, edits and deletes Holidays records
 * through HolidaysDao. The holiday list is loaded after injection and reloaded after each create,
 * delete or update, so the page shows the stored rows. currentItem is the record the form binds
 * to. create, and leaving edit mode, replace it with a fresh Holidays. Each change posts a success
 * message through JSFHelper, using the given default text when the message key is not found.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Holidays;
import com.sysabex.sisadmin.entity.dao.HolidaysDao;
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

/**
 * Holiday Bean which basically used to add, delete or modify the  holiday details for the school.
 * 
 *
 */
@Scope("request")
@Component("holidayBean")
public class HolidayBean {
  private Holidays currentItem = new Holidays();
  List<Holidays> holidayList;
  private static final Log log = LogFactory.getLog(HolidayBean.class);
  @Autowired
  private HolidaysDao holidaysJpa;
  @Autowired
  private MessageSource messages;
  private boolean editItem;
  private String beanName = "holiday";
  
  /**
   * Runs once after injection, so the list is filled before the page reads it; create and delete
   * reuse it as their reload step.
   */
  @PostConstruct
  public void viewHolidays() {
    holidayList = holidaysJpa.findHolidays();
    log.debug("holiday list:" + holidayList);
  }
  
  public void create() {
    holidaysJpa.create(currentItem);
    JSFHelper.addSuccessMessage(messages.getMessage("data.add", new Object[] {
        currentItem.getName(), "Holidays" }, "Added", null));
    // The message above reads the name first. The reset then leaves the form blank for the next
    // entry.
    currentItem = new Holidays();
    viewHolidays();
  }
  
  public void delete() throws DataException {
    // Deletes by id only. currentItem is not cleared, so it still holds the removed record.
    holidaysJpa.destroy(currentItem.getId());
    JSFHelper.addSuccessMessage(messages.getMessage("data.delete", new Object[] {
        "Holidays" }, "Deleted", null));
    viewHolidays();
  }
  
  public void update() {
    holidaysJpa.edit(getCurrentItem());
    // Same reload as viewHolidays, without the debug log.
    refreshHolidayList();
    JSFHelper.addSuccessMessage(messages.getMessage("data.update", new Object[] {
        currentItem.getName(), "Holidays" }, "Updated", null));
  }
  
  public void refreshHolidayList() {
    updateHolidayList();
  }
  
  public void updateHolidayList() {
    holidayList = holidaysJpa.findHolidays();
  }
  
  public Holidays getCurrentItem() {
    return currentItem;
  }
  
  public void setCurrentItem(Holidays currentItem) {
    this.currentItem = currentItem;
  }
  
  public List<Holidays> getHolidayList() {
    return holidayList;
  }
  
  public void setHolidayList(List<Holidays> holidayList) {
    this.holidayList = holidayList;
  }
  
  public void setHolidaysJpa(HolidaysDao holidaysJpa) {
    this.holidaysJpa = holidaysJpa;
  }
  
  public boolean isEditItem() {
    return editItem;
  }
  
  public void setEditItem(boolean editItem) {
    // Passing false discards the record being edited and starts a blank one; true keeps
    // currentItem as set.
    if (!editItem) {
      currentItem = new Holidays();
    }
    this.editItem = editItem;
  }
  
  public String getBeanName() {
    return beanName;
  }
  
  public void setBeanName(String beanName) {
    this.beanName = beanName;
  }
  
}
