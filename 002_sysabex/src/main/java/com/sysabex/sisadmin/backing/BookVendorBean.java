/*
 * Backs a request-scoped JSF page for adding, editing and deleting vendors. All vendors are loaded
 * through the DAO at construction. Create, update and delete work on currentItem through the DAO,
 * reload the local list and then ask BookService to update its vendor list.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Vendor;
import com.sysabex.sisadmin.entity.dao.VendorDao;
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

@Component("bookVendorBean")
@Scope("request")
public class BookVendorBean {
	private Vendor currentItem = new Vendor();
	private static final Log log = LogFactory.getLog(BookVendorBean.class);
	private int rows;
	private boolean editItem;
	private String beanName ="bookVendor";
	private List<Vendor> vendorList;
	@Autowired
	private VendorDao vendorJpa;
	@Autowired
	private MessageSource messages;
	@Autowired
	private BookService bookService;
	
	/**
	 * Runs once after injection, then again after each successful action.
	 */
	@PostConstruct
	private void viewVendors(){
		vendorList = vendorJpa.findVendorEntities();
	}
	
	/**
	 * A failing DAO create is not caught here. On success the form is cleared by replacing
	 * currentItem, after its name has gone into the message.
	 */
	public void create(){
		vendorJpa.create(currentItem);
		String message = messages.getMessage("data.add", new Object[]{currentItem.getName(),"Vendor"}, "Added", null);
		JSFHelper.addSuccessMessage(message);
		currentItem = new Vendor();
		viewVendors();
		bookService.updateVendorList();
	}
	
	/**
	 * Only DataException is caught, and when it is, neither list is reloaded.
	 */
	public void delete(){
		try{
			vendorJpa.destroy(currentItem.getId());
			String message = messages.getMessage("data.delete", new Object[]{"Vendor"}, "Deleted", null);
			JSFHelper.addSuccessMessage(message);
			viewVendors();
			bookService.updateVendorList();
		}catch(DataException e){
			String message = messages.getMessage("data.error", new Object[]{"Vendor"}, "Error", null);
			JSFHelper.addErrorMessage(message);
			log.error("Delete Vendor Failed", e);
		}
		
	}
	
	/**
	 * Any exception is caught here. Both lists are reloaded before the success message is queued,
	 * so a failure in either reload shows the error message instead.
	 */
	public void update(){
		try{
			currentItem = vendorJpa.edit(getCurrentItem());
			String message = messages.getMessage("data.update", new Object[]{currentItem.getName(),"vendor"}, "Updated", null);
			viewVendors();
			bookService.updateVendorList();
			JSFHelper.addSuccessMessage(message);
		}catch(Exception e){
			String message = messages.getMessage("data.error", new Object[]{"Vendor"}, "Error", null);
			JSFHelper.addErrorMessage(message);
			log.error("Edit vendor Failed: ",e);
		}
	}
	
	public Vendor getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(Vendor currentItem) {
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
	 * Passing false also replaces the current item with a blank vendor. Passing true keeps it.
	 */
	public void setEditItem(boolean editItem) {
		if(!editItem){
			currentItem = new Vendor();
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

	public List<Vendor> getVendorList() {
		return vendorList;
	}

	public void setVendorList(List<Vendor> vendorList) {
		this.vendorList = vendorList;
	}

	public VendorDao getVendorJpa() {
		return vendorJpa;
	}

	public void setVendorJpa(VendorDao vendorJpa) {
		this.vendorJpa = vendorJpa;
	}

	public MessageSource getMessages() {
		return messages;
	}

	public void setBookService(BookService bookService) {
		this.bookService = bookService;
	}

}
