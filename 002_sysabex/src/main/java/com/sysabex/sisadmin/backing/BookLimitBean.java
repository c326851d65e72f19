/*
 * Backs a request-scoped JSF page for book limit records, which are edited either one at a time
 * through currentItem or all together as the loaded list. Construction loads every record through
 * the DAO. Create and delete refresh BookLimitService and reload the list afterwards, and
 * updateBookLimit saves the whole list in one call. updateBookLimitList lets the page reload on
 * demand and makes sure an empty table still shows one row.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.BookLimit;
import com.sysabex.sisadmin.entity.dao.BookLimitDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.BookLimitService;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.event.ActionEvent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("booklimitBean")
@Scope("request")
public class BookLimitBean {
	private BookLimit currentItem = new BookLimit();
	private static final Log log = LogFactory.getLog(BookLimitBean.class);
	private int rows;
	private boolean editItem;
	private String beanName ="booklimit";
	private List<BookLimit> booklimitList;
	@Autowired
	private BookLimitDao booklimitJpa;
	private Integer booklimit;
	private Integer bookduration;
	@Autowired
	private BookLimitService booklimitService;
	@Autowired
	private MessageSource messages;

	/**
	 * Fills the list once after injection. The action methods call it again after they write.
	 */
	@PostConstruct
	private void viewBookLimit(){
		booklimitList = booklimitJpa.findBookLimitEntities();
	}
	
	
	/**
	 * Reloads the list, then adds one unsaved BookLimit if the DAO returned an empty list, so the
	 * page has a row to fill. A null list is left null. With no records stored the list ends with
	 * one blank entry; with three records it stays at three.
	 */
	public void updateBookLimitList(ActionEvent act){
		viewBookLimit();
		if(booklimitList != null){
			if(booklimitList.size() == 0){
			booklimitList.add(new BookLimit());
			}
		}
	}
	
	/**
	 * Saves the whole list in one edit call, then refreshes the service and reloads. On any
	 * failure the stack trace is printed, an error message is shown and the list keeps the
	 * submitted values.
	 */
	public void updateBookLimit(){
		// With a null list nothing is saved and no message is shown.
		if(booklimitList != null){
			try{
				booklimitJpa.edit(booklimitList);
				booklimitService.refreshBookLimitList();
				viewBookLimit();
				JSFHelper.addSuccessMessage("Book Limit Updated Successfully");
			}catch(Exception e){
				e.printStackTrace();
				String message = messages.getMessage("data.error", new Object[]{"BookLimit"}, "Error", null);
				JSFHelper.addErrorMessage(message);
			}
		}
	}
	
	/**
	 * Failures of the DAO create are not caught, so the message and refreshes happen only on
	 * success. The message is built from the id before currentItem is replaced by a blank record.
	 */
	public void create(){
		booklimitJpa.create(currentItem);
		String message = messages.getMessage("data.add", new Object[]{currentItem.getId(),"BookLimit"}, "Added", null);
		JSFHelper.addSuccessMessage(message);
		currentItem = new BookLimit();
		booklimitService.refreshBookLimitList();
		viewBookLimit();
	}
	
	/**
	 * Only DataException is caught, and when it is, nothing is refreshed.
	 */
	public void delete(){
		try{
			booklimitJpa.destroy(currentItem.getId());
			String message = messages.getMessage("data.delete", new Object[]{"BookLimit"}, "Deleted", null);
			JSFHelper.addSuccessMessage(message);
			booklimitService.refreshBookLimitList();
			viewBookLimit();
		}catch(DataException e){
			String message = messages.getMessage("data.error", new Object[]{"BookLimit"}, "Error", null);
			JSFHelper.addErrorMessage(message);
			log.error("Delete BookLimit Failed", e);
		}
		
	}
	
	/**
	 * Any exception is caught here. This path neither refreshes BookLimitService nor reloads the
	 * list, so both keep what they held before the edit.
	 */
	public void update(){
		try{
			currentItem = booklimitJpa.edit(getCurrentItem());
			String message = messages.getMessage("data.update", new Object[]{currentItem.getId(),"BookLimit"}, "Updated", null);
			JSFHelper.addSuccessMessage(message);
		}catch(Exception e){
			String message = messages.getMessage("data.error", new Object[]{"BookLimit"}, "Error", null);
			JSFHelper.addErrorMessage(message);
			log.error("Edit BookLimit Failed: ",e);
		}
	}
	
	public BookLimit getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(BookLimit currentItem) {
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

	/**
	 * Passing false also drops the current item, so the form starts blank. Passing true keeps the
	 * item the view set.
	 */
	public void setEditItem(boolean editItem) {
		if(!editItem){
			currentItem = new BookLimit();
		}
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public List<BookLimit> getBookLimitList() {
		return booklimitList;
	}

	public void setBookLimitList(List<BookLimit> booklimitList) {
		this.booklimitList = booklimitList;
	}

	public void setBookLimitJpa(BookLimitDao booklimitJpa) {
		this.booklimitJpa = booklimitJpa;
	}

	public void setBookLimitService(BookLimitService booklimitService) {
		this.booklimitService = booklimitService;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	/**
	 * Reads the same field as getBookLimitList under a second property spelling. The setters below
	 * pair up the same way.
	 */
	public List<BookLimit> getBooklimitList() {
		return booklimitList;
	}

	public void setBooklimitList(List<BookLimit> booklimitList) {
		this.booklimitList = booklimitList;
	}

	public void setBooklimitJpa(BookLimitDao booklimitJpa) {
		this.booklimitJpa = booklimitJpa;
	}

	public void setBooklimitService(BookLimitService booklimitService) {
		this.booklimitService = booklimitService;
	}

	public Integer getBooklimit() {
		return booklimit;
	}

	public void setBooklimit(Integer booklimit) {
		this.booklimit = booklimit;
	}

	public Integer getBookduration() {
		return bookduration;
	}

	public void setBookduration(Integer bookduration) {
		this.bookduration = bookduration;
	}

}
