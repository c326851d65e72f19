/*
 * Backs a request-scoped JSF page for adding, editing and deleting book locations. The list of all
 * locations is loaded through the DAO at construction. Each action works on currentItem through
 * the DAO and then asks BookService to update its location list. Messages come from the
 * MessageSource and are queued through JSFHelper.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.BookLocation;
import com.sysabex.sisadmin.entity.dao.BookLocationDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.BookService;

import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("bookLocationBean")
@Scope("request")
public class BookLocationBean {
	private BookLocation currentItem = new BookLocation();
	private static final Log log = LogFactory.getLog(BookLocationBean.class);
	private int rows;
	private boolean editItem;
	private String beanName ="bookLocation";
	private List<BookLocation> bookLocationList;
	@Autowired
	private BookLocationDao bookLocationJpa;
	@Autowired
	private MessageSource messages;
	@Autowired
	private BookService bookService;
	
	/**
	 * Runs once after injection so the view's table is filled. Create and delete call it again.
	 */
	@PostConstruct
	private void viewBookLocations(){
		bookLocationList = bookLocationJpa.findBookLocationEntities();
	}
	
	/**
	 * Nothing is caught here, so a failed create skips the message and both reloads. The local
	 * list is reloaded before BookService's list, and the form is cleared by replacing
	 * currentItem.
	 */
	public void create(){
		bookLocationJpa.create(currentItem);
		String message = messages.getMessage("data.add", new Object[]{currentItem.getName(),"BookLocation"}, "Added", null);
		JSFHelper.addSuccessMessage(message);
		currentItem = new BookLocation();
		viewBookLocations();
		bookService.updateBookLocationList();
	}
	
	/**
	 * Only DataException is caught, and when it is, neither list is reloaded.
	 */
	public void delete(){
		try{
			bookLocationJpa.destroy(currentItem.getId());
			String message = messages.getMessage("data.delete", new Object[]{"BookLocation"}, "Deleted", null);
			JSFHelper.addSuccessMessage(message);
			viewBookLocations();
			bookService.updateBookLocationList();
		}catch(DataException e){
			String message = messages.getMessage("data.error", new Object[]{"BookLocation"}, "Error", null);
			JSFHelper.addErrorMessage(message);
			log.error("Delete BookLocation Failed", e);
		}
		
	}
	
	/**
	 * Any exception is caught here. This path updates BookService's list but does not reload the
	 * local one. The message text is built from the entity that edit returns.
	 */
	public void update(){
		try{
			currentItem = bookLocationJpa.edit(getCurrentItem());
			String message = messages.getMessage("data.update", new Object[]{currentItem.getName(),"bookLocation"}, "Updated", null);
			bookService.updateBookLocationList();
			JSFHelper.addSuccessMessage(message);
		}catch(Exception e){
			String message = messages.getMessage("data.error", new Object[]{"BookLocation"}, "Error", null);
			JSFHelper.addErrorMessage(message);
			log.error("Edit vendor Failed: ",e);
		}
	}
	
	public BookLocation getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(BookLocation currentItem) {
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
	 * Passing false also swaps in a blank location, so leaving edit mode clears the form. Passing
	 * true keeps what the view set.
	 */
	public void setEditItem(boolean editItem) {
		if(!editItem){
			currentItem = new BookLocation();
		}
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public List<BookLocation> getBookLocationList() {
		return bookLocationList;
	}

	public void setBookLocationList(List<BookLocation> bookLocationList) {
		this.bookLocationList = bookLocationList;
	}

	public BookLocationDao getBookLocationJpa() {
		return bookLocationJpa;
	}

	public void setBookLocationJpa(BookLocationDao bookLocationJpa) {
		this.bookLocationJpa = bookLocationJpa;
	}

	public MessageSource getMessages() {
		return messages;
	}

	public void setBookService(BookService bookService) {
		this.bookService = bookService;
	}

}
