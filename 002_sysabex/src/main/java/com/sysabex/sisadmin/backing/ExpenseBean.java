/*
 * Request-scoped backing bean for the expense accounts screen. It loads every Expense on
 * construction, validates and creates new ones, and deletes or updates the selected currentItem.
 * Each change also asks ExpenseService to refresh its list.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Expense;
import com.sysabex.sisadmin.entity.dao.ExpenseDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ExpenseService;

import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("expenseBean")
@Scope("request")
public class ExpenseBean {

	private Expense currentItem = new Expense();
	private static final Log log = LogFactory.getLog(ExpenseBean.class);
	private int rows;
	private boolean editItem;
	private String beanName = "expense" ;
	private List<Expense> expenseList;
	@Autowired
	private ExpenseDao expenseJpa ;
	@Autowired
	private ExpenseService expenseService;
	@Autowired
	private MessageSource messages;

	/**
	 * Finds all Expense Entities and updates the expenseList.
	 */
	@PostConstruct
	private void viewExpense(){
		// No profile filter is applied here, so all Expense rows are loaded.
		expenseList = expenseJpa.findExpenseEntities();
	}

	/**
	 * Saves the current item to the database when it has a name and an account head.
	 */
	public void create(){
		// A null or empty name, or a missing account head, gives an error message and leaves
		// currentItem as entered.
		if(currentItem.getName() == null || currentItem.getName().length()==0 || currentItem.getExpenseGroup() == null){
			JSFHelper.addErrorMessage("Enter Account name and select Account Head to create new account !");
		}else{
			expenseJpa.create(currentItem);
			JSFHelper.addSuccessMessage("Accounts Added Successfully..");
			currentItem = new Expense();
			expenseService.refreshExpenseList();
			viewExpense();
		}
	}


	/**
	 * Used to delete the selected item from database
	 * @throws DataException 
	 */
	public void delete() throws DataException{
		// Deletes by the id of currentItem, then refreshes the service list and reloads this
		// bean's list in that order.
		expenseJpa.destroy(currentItem.getId());
		JSFHelper.addSuccessMessage("Accounts Deleted Successfully");
		expenseService.refreshExpenseList();
		viewExpense();
	}

	public void update() {
		// The edited entity replaces currentItem; expenseList is not reloaded here, so it keeps
		// the rows loaded when this request's bean was built.
		currentItem = expenseJpa.edit(getCurrentItem());
		expenseService.refreshExpenseList();
		JSFHelper.addSuccessMessage("Accounts Updated Successfully");
	}


	public Expense getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(Expense currentItem) {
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
		// Leaving edit mode discards the item being edited so the form opens blank.
		if(!editItem){
			currentItem = new Expense();
		}
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public List<Expense> getExpenseList() {
		return expenseList;
	}

	public void setExpenseList(List<Expense> expenseList) {
		this.expenseList = expenseList;
	}

	public void setExpenseJpa(ExpenseDao expenseJpa) {
		this.expenseJpa = expenseJpa;
	}

	public void setExpenseService(ExpenseService expenseService) {
		this.expenseService = expenseService;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

}
