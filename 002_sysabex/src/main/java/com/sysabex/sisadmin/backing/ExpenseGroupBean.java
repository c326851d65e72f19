/*
 * Backs a page for managing expense groups, kept per user session. The form edits `currentItem`,
 * and `expenseGroupList` is loaded from the DAO when the bean is built. `create` and `delete`
 * write through `ExpenseGroupDao`, ask `ExpenseGroupService` to refresh its own list, clear the
 * form and reload the page list. `update` writes and refreshes the service list but leaves
 * `expenseGroupList` as it was.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.ExpenseGroup;
import com.sysabex.sisadmin.entity.dao.ExpenseGroupDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ExpenseGroupService;

import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("expenseGroupBean")
@Scope("session")
public class ExpenseGroupBean {
	/**
	 * Item bound to the form; it is replaced by a blank instance after `create` and `delete`, and
	 * when edit mode is switched off.
	 */
	private ExpenseGroup currentItem = new ExpenseGroup();
	private final static Log log = LogFactory.getLog(ExpenseGroupBean.class);
	private int rows;
	private boolean editItem;
	private String beanName = "expenseGroup";
	private List<ExpenseGroup> expenseGroupList;
	
	@Autowired
	private ExpenseGroupDao expenseGroupJpa;

	@Autowired
	private MessageSource messages;
	@Autowired
	 private ExpenseGroupService expenseGroupService;
	
	/**
	 * Runs once after injection when the session bean is first built; `create` and `delete` call
	 * it again to reload the page list.
	 */
	@PostConstruct
	private void viewExpenseGroup() {
		expenseGroupList = expenseGroupJpa.findExpenseGroupEntities();
		
	}

	// persist the current expense group to the database
	public void create() {
		expenseGroupJpa.create(currentItem);
		JSFHelper.addSuccessMessage("Accounts Group Added Successfully");
		// A fresh instance is needed here so the next add starts from an empty form instead of the
		// row just saved.
		currentItem = new ExpenseGroup();
		
		expenseGroupService.refreshExpenseGroupList();
		viewExpenseGroup();
	}

	// delete the current expense group from the database
	public void delete() throws DataException {
		// Removes by id, so `currentItem` must be a group that is already stored and has an id.
		expenseGroupJpa.destroy(currentItem.getId());
		expenseGroupService.refreshExpenseGroupList();
		JSFHelper.addSuccessMessage("Accounts Group Deleted Suuccessfully");
		currentItem = new ExpenseGroup();
		expenseGroupService.refreshExpenseGroupList();
		viewExpenseGroup();
	}

	// edit the current expense group in the database
	public void update() {
		// The instance returned by the DAO replaces `currentItem`, so the form goes on showing the
		// stored state.
		currentItem = expenseGroupJpa.edit(getCurrentItem());
		expenseGroupService.refreshExpenseGroupList();
		JSFHelper.addSuccessMessage("Accounts Group Updated Successfully");
		 
		expenseGroupService.refreshExpenseGroupList();

	}

	public ExpenseGroup getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(ExpenseGroup currentItem) {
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
	 * Turning edit mode off throws away any half-edited item, so a later `create` starts from a
	 * blank group.
	 */
	public void setEditItem(boolean editItem) {
		if (!editItem) {
			currentItem = new ExpenseGroup();
		}
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public List<ExpenseGroup> getExpenseGroupList() {
		return expenseGroupList;
	}

	public void setExpenseGroupList(List<ExpenseGroup> expenseGroupList) {
		this.expenseGroupList = expenseGroupList;
	}
	
	public void setExpenseGroupJpa(ExpenseGroupDao expenseGroupJpa) {
		this.expenseGroupJpa = expenseGroupJpa;
	}

	public void setExpenseGroupService(
			ExpenseGroupService expenseGroupService) {
		this.expenseGroupService = expenseGroupService;
	}
	
	
	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}
}
