/*
 * Backs a request-scoped JSF page that searches, adds, edits and deletes publishers.
 * viewPublishers fills the list either by publisherName or with every publisher, and it runs at
 * construction and after create and delete. Each action then asks BookService to update its
 * publisher list. reset clears the form, the search name and the results without touching stored
 * data.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Publisher;
import com.sysabex.sisadmin.entity.dao.PublisherDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.BookService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("bookPublisherBean")
@Scope("request")
public class BookPublisherBean {
	private Publisher currentItem = new Publisher();
	private static final Log log = LogFactory.getLog(BookPublisherBean.class);
	private int rows;
	private boolean editItem;
	private String beanName ="bookPublisher";
	private List<Publisher> publisherList;
	@Autowired
	private PublisherDao publisherJpa;
	@Autowired
	private MessageSource messages;
	@Autowired
	private BookService bookService;
	private String publisherName;

	
	/**
	 * This method is public so the page can call it as a search action. publisherName has no
	 * initial value and is not injected, so the load at construction returns all publishers. Once
	 * the view has bound a name, a later call passes it to findPublisher instead. An empty string
	 * is not null, so it also goes to findPublisher.
	 */
	@PostConstruct
	public void viewPublishers(){
		if(publisherName != null){
			publisherList = publisherJpa.findPublisher(publisherName);
		}else{
			publisherList = publisherJpa.findPublisherEntities();
		}
	}
	
	/**
	 * Failures are not caught here. The name is read for the message before currentItem is
	 * replaced, and the reload applies any search name still bound.
	 */
	public void create(){
		publisherJpa.create(currentItem);
		String message = messages.getMessage("data.add", new Object[]{currentItem.getName(),"Publisher"}, "Added", null);
		JSFHelper.addSuccessMessage(message);
		currentItem = new Publisher();
		viewPublishers();
		bookService.updatePublisherList();
	}
	
	/**
	 * Only DataException is caught, and when it is, neither list is reloaded.
	 */
	public void delete(){
		try{
			publisherJpa.destroy(currentItem.getId());
			String message = messages.getMessage("data.delete", new Object[]{"Publisher"}, "Deleted", null);
			JSFHelper.addSuccessMessage(message);
			viewPublishers();
			bookService.updatePublisherList();
		}catch(DataException e){
			String message = messages.getMessage("data.error", new Object[]{"Publisher"}, "Error", null);
			JSFHelper.addErrorMessage(message);
			log.error("Delete Publisher Failed", e);
		}
		
	}
	
	/**
	 * Any exception is caught here. BookService's list is updated, but the local list is not
	 * reloaded.
	 */
	public void update(){
		try{
			currentItem = publisherJpa.edit(getCurrentItem());
			String message = messages.getMessage("data.update", new Object[]{currentItem.getName(),"publisher"}, "Updated", null);
			bookService.updatePublisherList();
			JSFHelper.addSuccessMessage(message);
		}catch(Exception e){
			String message = messages.getMessage("data.error", new Object[]{"Publisher"}, "Error", null);
			JSFHelper.addErrorMessage(message);
			log.error("Edit publisher Failed: ",e);
		}
	}
	
	/**
	 * Leaves an empty list rather than reloading, so the table shows nothing until viewPublishers
	 * runs again.
	 */
	public void reset(){
		currentItem = new Publisher();
		publisherList = new ArrayList<Publisher>();
		publisherName = null;
	}
	
	public Publisher getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(Publisher currentItem) {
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
	 * Passing false also drops the current item, which clears the form.
	 */
	public void setEditItem(boolean editItem) {
		if(!editItem){
			currentItem = new Publisher();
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

	public List<Publisher> getPublisherList() {
		return publisherList;
	}

	public void setPublisherList(List<Publisher> publisherList) {
		this.publisherList = publisherList;
	}

	public PublisherDao getPublisherJpa() {
		return publisherJpa;
	}

	public void setPublisherJpa(PublisherDao publisherJpa) {
		this.publisherJpa = publisherJpa;
	}

	public MessageSource getMessages() {
		return messages;
	}

	public void setBookService(BookService bookService) {
		this.bookService = bookService;
	}

	public String getPublisherName() {
		return publisherName;
	}

	public void setPublisherName(String publisherName) {
		this.publisherName = publisherName;
	}
}
