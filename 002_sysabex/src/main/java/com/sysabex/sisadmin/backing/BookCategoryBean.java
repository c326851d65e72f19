/*
 * Backs a request-scoped JSF page that lists, adds, edits and deletes book categories.
 * Construction loads all categories through the DAO. Create, delete and update work on currentItem
 * through that DAO, then have BookCategoryService refresh its list and reload the local one.
 * Outcomes appear as JSF success or error messages whose text comes from the MessageSource.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.BookCategory;
import com.sysabex.sisadmin.entity.dao.BookCategoryDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.BookCategoryService;

import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("bookcategoryBean")
@Scope("request")
public class BookCategoryBean {
	private BookCategory currentItem = new BookCategory();
	private static final Log log = LogFactory.getLog(BookCategoryBean.class);
	private int rows;
	private boolean editItem;
	private String beanName ="bookcategory";
	private List<BookCategory> bookcategoryList;
	@Autowired
	private BookCategoryDao bookcategoryJpa;
	@Autowired
	private BookCategoryService bookcategoryService;
	@Autowired
	private MessageSource messages;

	/**
	 * Runs once after injection, so the list is filled before the view reads it. Each action calls
	 * it again to pick up its own change.
	 */
	@PostConstruct
	private void viewBookCategory(){
		bookcategoryList = bookcategoryJpa.findBookCategoryEntities();
	}
	
	/**
	 * No exception is caught here, so a failed create skips the message and both refreshes. The
	 * name is read for the message before currentItem is replaced by an empty category, which
	 * clears the form for the next entry.
	 */
	public void create(){
		bookcategoryJpa.create(currentItem);
		// The placeholders take the category name and the type label. The third argument is the
		// text used when the data.add key is absent from the message source.
		String message = messages.getMessage("data.add", new Object[]{currentItem.getName(),"BookCategory"}, "Added", null);
		JSFHelper.addSuccessMessage(message);
		currentItem = new BookCategory();
		bookcategoryService.refreshBookCategoryList();
		viewBookCategory();
	}
	
	/**
	 * Only DataException is caught. When it is, no list is refreshed and currentItem keeps the id
	 * that failed.
	 */
	public void delete(){
		try{
			bookcategoryJpa.destroy(currentItem.getId());
			String message = messages.getMessage("data.delete", new Object[]{"BookCategory"}, "Deleted", null);
			JSFHelper.addSuccessMessage(message);
			bookcategoryService.refreshBookCategoryList();
			viewBookCategory();
		}catch(DataException e){
			String message = messages.getMessage("data.error", new Object[]{"BookCategory"}, "Error", null);
			JSFHelper.addErrorMessage(message);
			log.error("Delete BookCategory Failed", e);
		}
		
	}
	
	/**
	 * Any exception is caught here. The success message uses the entity returned by edit, which
	 * becomes currentItem.
	 */
	public void update(){
		try{
			currentItem = bookcategoryJpa.edit(getCurrentItem());
			String message = messages.getMessage("data.update", new Object[]{currentItem.getName(),"BookCategory"}, "Updated", null);
			JSFHelper.addSuccessMessage(message);
			bookcategoryService.refreshBookCategoryList();
			viewBookCategory();
		}catch(Exception e){
			String message = messages.getMessage("data.error", new Object[]{"BookCategory"}, "Error", null);
			JSFHelper.addErrorMessage(message);
			log.error("Edit BookCategory Failed: ",e);
		}
	}
	
	public BookCategory getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(BookCategory currentItem) {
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
	 * Passing false also drops the current item, so the next create starts from a blank category.
	 * Passing true keeps whatever item the view set.
	 */
	public void setEditItem(boolean editItem) {
		if(!editItem){
			currentItem = new BookCategory();
		}
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public List<BookCategory> getBookCategoryList() {
		return bookcategoryList;
	}

	public void setBookCategoryList(List<BookCategory> bookcategoryList) {
		this.bookcategoryList = bookcategoryList;
	}

	public void setBookCategoryJpa(BookCategoryDao bookcategoryJpa) {
		this.bookcategoryJpa = bookcategoryJpa;
	}

	public void setBookCategoryService(BookCategoryService bookcategoryService) {
		this.bookcategoryService = bookcategoryService;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	/**
	 * This is a second spelling of the bookCategoryList property over the same field, so a view
	 * can bind either name. The setters below pair up the same way.
	 */
	public List<BookCategory> getBookcategoryList() {
		return bookcategoryList;
	}

	public void setBookcategoryList(List<BookCategory> bookcategoryList) {
		this.bookcategoryList = bookcategoryList;
	}

	public void setBookcategoryJpa(BookCategoryDao bookcategoryJpa) {
		this.bookcategoryJpa = bookcategoryJpa;
	}

	public void setBookcategoryService(BookCategoryService bookcategoryService) {
		this.bookcategoryService = bookcategoryService;
	}
	
}
