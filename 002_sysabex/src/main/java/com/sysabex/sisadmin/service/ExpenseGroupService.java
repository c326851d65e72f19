/*
 * Builds JSF select lists from DAOs: all expense groups, the groups of one type, the expenses of a
 * chosen group and the payment dates of a chosen expense. After injection the first three lists
 * are loaded, and refreshExpenseGroupList reloads the same three in the same order. The filters
 * come from fields that pages set beforehand. income picks the group type, expenseGroup picks the
 * expenses, and expense picks the payment dates that updateExpensePaymentDates reads.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Expense;
import com.sysabex.sisadmin.entity.ExpenseGroup;
import com.sysabex.sisadmin.entity.dao.ExpenseDao;
import com.sysabex.sisadmin.entity.dao.ExpenseGroupDao;
import com.sysabex.sisadmin.entity.dao.ExpensePaymentDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Service;

@Service(value = "expenseGroupService")
public class ExpenseGroupService {
	private static final Log log = LogFactory.getLog(ExpenseGroupService.class);
	private List<SelectItem> leftExpenseGroupList;

	private List<SelectItem> expenseGroupList;

	private List<SelectItem> expenseList;

	private List<SelectItem> expList;

	@Autowired
	private MessageSource messages;

	private ExpenseGroup expenseGroup;

	@Autowired
	private ExpenseGroupDao expenseGrpJpa;

	@Autowired
	private ExpenseDao expenseJpa;

	@Autowired
	private ExpensePaymentDao expensePaymentJpa;

	private Expense expense;

	/**
	 * Type filter for updateExpensePaymentList. It is false until setIncome is called, so the
	 * initial load asks findExpenseGroupByType for false.
	 */
	private boolean income;

	/**
	 * Raw dates of the current expense's payments, kept alongside their formatted select items in
	 * leftTransDateList.
	 */
	private List<Date> transDates;

	private List<SelectItem> leftTransDateList = new ArrayList<SelectItem>();

	public ExpenseGroupService() {
		super();
	}

	@PostConstruct
	public void initExpenseGroupService() {
		updateExpenseGroupList();
		updateExpensePaymentList();
		updateExpenseListByExpenseGroup();
	}

	/**
	 * A null DAO result leaves an empty list and posts the no-records message; a non-null empty
	 * result gives an empty list with no message.
	 */
	public void updateExpenseGroupList() {
		List<ExpenseGroup> expenseGrpList = expenseGrpJpa.findExpenseGroupEntities();
		expenseGroupList = new ArrayList<SelectItem>();
		if (expenseGrpList != null) {
			for (ExpenseGroup expenseGrp : expenseGrpList) {
				expenseGroupList.add(new SelectItem(expenseGrp, expenseGrp.getName()));
			}
			return;
		}
		// If no records are found add a success message
		String message = messages.getMessage("data.checkForNoRecords", new Object[] { "Expense Groups" }, "CheckForNoRecords", null);
		JSFHelper.addSuccessMessage(message);
	}

	/**
	 * The items are ExpenseGroup entities whose type matches the income flag; a null result leaves
	 * the list empty with no message.
	 */
	public void updateExpensePaymentList() {
		log.debug("flow reached here");
		List<ExpenseGroup> expenseGrpList = expenseGrpJpa.findExpenseGroupByType(this.income);
		expenseList = new ArrayList<SelectItem>();
		if (expenseGrpList != null) {
			for (ExpenseGroup expenseGrp : expenseGrpList) {
				expenseList.add(new SelectItem(expenseGrp, expenseGrp.getName()));
			}
			return;
		}

	}

	/**
	 * Queries the DAO with the current expenseGroup, then adds one item per returned expense only
	 * when a group is selected. With no group selected, the list stays empty whatever the DAO
	 * returned.
	 */
	public void updateExpenseListByExpenseGroup() {
		List<Expense> expsList = expenseJpa.findExpenseByExpenseGroup(expenseGroup);
		expList = new ArrayList<SelectItem>();
		if (expenseGroup != null) {
			for (Expense expense : expsList) {
				expList.add(new SelectItem(expense, expense.getName()));
			}
			return;
		}

	}

	public void refreshExpenseGroupList() {
		updateExpenseGroupList();
		updateExpensePaymentList();
		updateExpenseListByExpenseGroup();
	}

	/**
	 * Pages call this after setting expense; it passes the stored selection to updatePaymentDates.
	 */
	public void updateExpensePaymentDates() {

		updatePaymentDates(expense);
	}

	/**
	 * Resets both the raw dates and the select items first, so a null expense yields two empty
	 * lists rather than the previous expense's dates. Each date becomes an item whose value is the
	 * Date and whose label is formatted as two-digit day, two-digit month and four-digit year.
	 */
	public void updatePaymentDates(Expense expense) {
		transDates = new ArrayList<Date>();
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		this.leftTransDateList = new ArrayList<SelectItem>();
		if (expense != null) {
			transDates = expensePaymentJpa.findExpenseDatesByExpense(expense);
		}
		for (Date date : transDates) {
			this.leftTransDateList.add(new SelectItem(date, sdf.format(date)));
		}
	}

	/**
	 * @param expenseGrpJpa
	 *            the expenseGrpJpa to set
	 */
	public void setExpenseGrpJpa(ExpenseGroupDao expenseGrpJpa) {
		this.expenseGrpJpa = expenseGrpJpa;
	}

	/**
	 * @param expenseJpa
	 *            the expenseJpa to set
	 */
	public void setExpenseJpa(ExpenseDao expenseJpa) {
		this.expenseJpa = expenseJpa;
	}

	/**
	 * @return the expenseGroupList
	 */
	public List<SelectItem> getExpenseGroupList() {
		return expenseGroupList;
	}

	/**
	 * @param expenseGroupList
	 *            the expenseGroupList to set
	 */
	public void setExpenseGroupList(List<SelectItem> expenseGroupList) {
		this.expenseGroupList = expenseGroupList;
	}

	/**
	 * @return the leftExpenseGroupList
	 */
	public List<SelectItem> getLeftExpenseGroupList() {
		return leftExpenseGroupList;
	}

	/**
	 * @param leftExpenseGroupList
	 *            the leftExpenseGroupList to set
	 */
	public void setLeftExpenseGroupList(List<SelectItem> leftExpenseGroupList) {
		this.leftExpenseGroupList = leftExpenseGroupList;
	}

	/**
	 * @param messages
	 *            the messages to set
	 */
	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	/**
	 * @return the income
	 */
	public boolean isIncome() {
		return income;
	}

	/**
	 * @param income
	 *            the income to set
	 */
	public void setIncome(boolean income) {
		// Does not rebuild the group-type list; updateExpensePaymentList reads the new value on
		// its next call.
		this.income = income;
	}

	/**
	 * @return the expenseList
	 */
	public List<SelectItem> getExpenseList() {
		return expenseList;
	}

	/**
	 * @param expenseList
	 *            the expenseList to set
	 */
	public void setExpenseList(List<SelectItem> expenseList) {
		this.expenseList = expenseList;
	}

	/**
	 * @return the expenseGroup
	 */
	public ExpenseGroup getExpenseGroup() {
		return expenseGroup;
	}

	/**
	 * @param expenseGroup
	 *            the expenseGroup to set
	 */
	public void setExpenseGroup(ExpenseGroup expenseGroup) {
		// Changing the group does not rebuild expList; call updateExpenseListByExpenseGroup
		// afterwards.
		this.expenseGroup = expenseGroup;
	}

	/**
	 * @return the expList
	 */
	public List<SelectItem> getExpList() {
		return expList;
	}

	/**
	 * @param expList
	 *            the expList to set
	 */
	public void setExpList(List<SelectItem> expList) {
		this.expList = expList;
	}

	/**
	 * @return the transDates
	 */
	public List<Date> getTransDates() {
		return transDates;
	}

	/**
	 * @param transDates
	 *            the transDates to set
	 */
	public void setTransDates(List<Date> transDates) {
		this.transDates = transDates;
	}

	/**
	 * @return the expensePaymentJpa
	 */
	public ExpensePaymentDao getExpensePaymentJpa() {
		return expensePaymentJpa;
	}

	/**
	 * @param expensePaymentJpa
	 *            the expensePaymentJpa to set
	 */
	public void setExpensePaymentJpa(ExpensePaymentDao expensePaymentJpa) {
		this.expensePaymentJpa = expensePaymentJpa;
	}

	/**
	 * @return the expense
	 */
	public Expense getExpense() {
		return expense;
	}

	/**
	 * @param expense
	 *            the expense to set
	 */
	public void setExpense(Expense expense) {
		// Setting expense alone does not refresh the dates; updateExpensePaymentDates must follow.
		this.expense = expense;
	}

	/**
	 * @return the leftTransDateList
	 */
	public List<SelectItem> getLeftTransDateList() {
		return leftTransDateList;
	}

	/**
	 * @param leftTransDateList
	 *            the leftTransDateList to set
	 */
	public void setLeftTransDateList(List<SelectItem> leftTransDateList) {
		this.leftTransDateList = leftTransDateList;
	}

}
