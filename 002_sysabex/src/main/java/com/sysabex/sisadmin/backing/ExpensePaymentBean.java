/*
 * Backs the accounts payment pages for one user session. It records income and expense payments
 * against an expense, each belonging to an expense group. It lists and totals payments for the
 * school profile from `ProfileService`. The listing methods each replace `expensePaymentList` and
 * recompute `totalAmount`, choosing a DAO query from which filters (group, expense, dates, income
 * flag) are set. Deletion only flags a payment; the flagged rows are kept in a separate list, and
 * the selection map lets the user restore some of them. The rest builds spreadsheet reports from
 * templates under `/scripts/` and streams them into the JSF response.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Expense;
import com.sysabex.sisadmin.entity.ExpenseGroup;
import com.sysabex.sisadmin.entity.ExpensePayment;
import com.sysabex.sisadmin.entity.dao.ExpenseDao;
import com.sysabex.sisadmin.entity.dao.ExpensePaymentDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ExpenseGroupService;
import com.sysabex.sisadmin.service.ExpenseService;
import com.sysabex.sisadmin.service.ProfileService;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletResponse;

import net.sf.jxls.exception.ParsePropertyException;
import com.sysabex.sisadmin.utils.XLSTransformer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("expensePaymentBean")
@Scope("session")
public class ExpensePaymentBean {
	private ExpensePayment currentItem = new ExpensePayment();
	private final static Log log = LogFactory.getLog(ExpensePaymentBean.class);
	private int rows;
	private boolean editItem;
	/**
	 * Date filter read by `filterTransDate`; `updateExpenseGroupList` sets it back to null.
	 */
	private Date currentTransDate;
	/**
	 * Chooses between income and expense payments in the type-based queries, and is passed to the
	 * report.
	 */
	private boolean income;
	/**
	 * Date filter read by `updateExpenseGroupList`; it is separate from `currentTransDate`.
	 */
	private Date transDate;
	private String beanName = "expensePayment";
	private List<ExpensePayment> expensePaymentList;
	/**
	 * Sum of `getAmount()` over the current `expensePaymentList`; `reset` leaves it null until the
	 * next listing.
	 */
	private BigDecimal totalAmount;

	@Autowired
	private ExpensePaymentDao expensePaymentJpa;

	@Autowired
	private ExpenseDao expenseJpa;

	/**
	 * Payments flagged deleted for the profile, reloaded by `viewExpensePayment`; restore works
	 * only on this list.
	 */
	private List<ExpensePayment> expensePaymentDeletedList = new ArrayList<ExpensePayment>();

	private boolean selectAllExpensePayment;
	/**
	 * Selection for the restore screen, keyed by payment id; `true` means restore that payment.
	 */
	private HashMap<Integer, Boolean> expensePaymentsSelected = new HashMap<Integer, Boolean>();
	@Autowired
	private ControllerBean controller;
	@Autowired
	private MessageSource messages;
	@Autowired
	private ProfileService profileService;

	@Autowired
	private ExpenseService expenseService;
	/**
	 * Optional expense filter; with `transDate` or `expenseGroup` it decides which query
	 * `updateExpenseGroupList` runs.
	 */
	private Expense expense;

	private Date accountsDate;
	private ExpenseGroup expenseGroup;
	private String words;
	/**
	 * Rebuilt by each voucher print to spell the amount out in English words.
	 */
	private com.ibm.icu.text.RuleBasedNumberFormat df;
	private String templateFileName = "accountsPayment.xls";
	private String accountsVoucherFileName = "accountsV.xls";
	private String expensePaymentDeletedDetailsFileName = "expensePaymentDeletedDetails.xls";
	@Autowired
	 private  ExpenseGroupService expenseGroupService;
	 /**
	  * Set false by `updateExpenseGroupList` and true by `reset`.
	  */
	 private Boolean enabled;
	 
	 public ExpenseGroup getExpenseGroup() {
			return expenseGroup;
		}

	public void setExpenseGroup(ExpenseGroup expenseGroup) {
		this.expenseGroup = expenseGroup;
	}

	/**
	 * With a date and no group it lists payments of the `income` type on that date; with both a
	 * date and a group it lists that group's payments on the date. Both queries are limited to the
	 * school profile. With no date it hands over to `updateExpenseGroupList` and returns early,
	 * because that method builds its own list and total. For example, two payments of 100.00 and
	 * 250.50 give a `totalAmount` of 350.50.
	 */
	public void filterTransDate()
	{
		totalAmount = BigDecimal.ZERO;
		expensePaymentList= new ArrayList<ExpensePayment>();
		if(currentTransDate!=null && expenseGroup==null)
		{
			expensePaymentList =expensePaymentJpa.findExpenseByType(income,currentTransDate, profileService.getSchool().getProfile());
		}else if(currentTransDate!=null && expenseGroup!=null){
			expensePaymentList =expensePaymentJpa.findExpensePaymentByDate(expenseGroup,currentTransDate,profileService.getSchool().getProfile());
		}else if(currentTransDate== null){
			updateExpenseGroupList();
			return;
		}
		
		for (ExpensePayment exp : expensePaymentList) {
			totalAmount = totalAmount.add(exp.getAmount());
		}
	}
	/**
	 * Loads the lists once the injected DAOs and services are available.
	 */
	@PostConstruct
	public void initFeePaymentBean(){
		viewExpensePayment();
	}
	
	/**
	 * Looks up each payment in the deleted list in `expensePaymentsSelected`. The map is expected
	 * to hold an entry for every id in that list, as `selectAllExpensePayments` and
	 * `selectExpensePayment` put one for each. Selected payments get their deleted flag cleared,
	 * and then the whole list is saved in one `edit` call. Afterwards both lists are reloaded, so
	 * restored rows move back into the main listing.
	 */
	public void restoreExpensePaymentDeleted() {
		boolean restoreDone = false;

		log.debug("preparing to restore expense payments deleted:"
				+ expensePaymentsSelected);
		if (expensePaymentsSelected != null) {

			Iterator<ExpensePayment> iterator = expensePaymentDeletedList
					.iterator();
			while (iterator.hasNext()) {
				ExpensePayment expensePayment = iterator.next();

				if (expensePaymentsSelected.get(expensePayment.getId())) {
					expensePayment.setDeleted(false);
					log.debug("restore of deleted expense payment success:"
							+ expensePayment.getId());
					restoreDone = true;
				} else {
					log.debug("restore of deleted expense payment failed:"
							+ expensePayment.getId());
				}
			}
			// The list is saved only if at least one payment was selected; otherwise the user sees
			// a no-record message.
			if (restoreDone) {
				expensePaymentJpa.edit(expensePaymentDeletedList);
				JSFHelper.addSuccessMessage("Successfull Restore of deleted Expense Payments");
			} else {
				JSFHelper.addErrorMessage("No record found");
			}

		} else {
			log.debug("No Expense Payment present to restore"
					+ expensePaymentsSelected);
			JSFHelper.addErrorMessage("No records selected");
		}
		initFeePaymentBean();	

	}
	/**
	 * When the select-all box is ticked, a new map marks every deleted payment true. When it is
	 * cleared, each entry in the existing map is overwritten with false.
	 */
	public void selectAllExpensePayments() {
		
		if (isSelectAllExpensePayment()) {
			log.debug("+++isSelectAllExpensePayment+++"
					+ isSelectAllExpensePayment());
			expensePaymentsSelected = new HashMap<Integer, Boolean>();
			for (ExpensePayment expensePayment : expensePaymentDeletedList) {
				expensePaymentsSelected.put(expensePayment.getId(), true);
				log.debug("+++expensePaymentsSelected+++"
						+ expensePaymentsSelected);
			}
		} else {
			for (ExpensePayment expensePayment : expensePaymentDeletedList) {
				expensePaymentsSelected.put(expensePayment.getId(), false);
			}
		}
	}

	/**
	 * Marks every payment in the deleted list as not selected.
	 */
	public void selectExpensePayment() {
		log.debug("+++expensePaymentsSelected+++"
				+ expensePaymentsSelected);
		for (ExpensePayment expensePayment : expensePaymentDeletedList) {
			expensePaymentsSelected.put(expensePayment.getId(), false);
		}
	}
	/**
	 * Reloads the deleted list and the full payment list for the school profile, and recomputes
	 * the total from that list.
	 */
	private void viewExpensePayment() {
		expensePaymentDeletedList = expensePaymentJpa.findExpensePaymentDeleted(profileService.getSchool().getProfile());
		totalAmount = BigDecimal.ZERO;
		expensePaymentList = expensePaymentJpa
				.findExpensePaymentEntities(profileService.getSchool().getProfile());
		for (ExpensePayment exp : expensePaymentList) {
			totalAmount = totalAmount.add(exp.getAmount());
		}
	}



	// persist the current payment to the database
	public void create() {
		// If the chosen expense has no group yet, it takes the bean's `expenseGroup`. That expense
		// is saved and the group service's expense list is refreshed before the payment itself is
		// created.
		Expense expense = currentItem.getExpense();
		log.debug("currentItem expense:"+ expense);
		if(expense!= null && expense.getExpenseGroup()== null)
		{
			expense.setExpenseGroup(expenseGroup);
			log.debug("In edit expense:"+ expense.getExpenseGroup());
			expenseJpa.edit(expense);
			expenseGroupService.updateExpenseListByExpenseGroup();
		}
		// Stamps the payment with the school profile, which is the key the listing queries filter
		// on.
		currentItem.setProfile(profileService.getSchool().getProfile());
		expensePaymentJpa.create(currentItem);
		JSFHelper.addSuccessMessage("Payment Added Successfully");
		currentItem = new ExpensePayment();
		viewExpensePayment();
	}

	// mark the current payment as deleted
	public void delete() throws DataException {
		// Deletion is a flag on the row, not a removal, so the payment shows up in the reloaded
		// deleted list and can be restored.
		currentItem.setDeleted(true);
		expensePaymentJpa.edit(currentItem);
		JSFHelper.addSuccessMessage("Payment Deleted Successfully");
		viewExpensePayment();
	}

	// edit the current payment in the database
	public void update() {
		currentItem = expensePaymentJpa.edit(getCurrentItem());
		JSFHelper.addSuccessMessage("Payment Updated Successfully");

	}
	
	/**
	 * For each listed payment marked as updated whose expense has a group, the expense is moved
	 * into the payment's group. Clearing the id first means that `create` stores it as a new
	 * expense. Before that, the code looks for a matching expense already in the target group, and
	 * the first match is reused if one exists. The payment is then relinked to the chosen expense
	 * and saved.
	 */
	public void updateAccountsGroup(){
		for(ExpensePayment ep : expensePaymentList){
			Expense expense = ep.getExpense();
			if(ep.isUpdated() && expense.getExpenseGroup()!= null){
				log.debug("Expese Updated:"+ep.isUpdated());
				log.debug("Expese GROUP:"+ep.getExpenseGroup().getName());
				expense.setId(null);
				expense.setExpenseGroup(ep.getExpenseGroup());
				
				List<Expense> expByGroup = expenseJpa.findExpenseByExpenseGroup(expense,expense.getExpenseGroup());
				if(expByGroup == null || expByGroup.size() <= 0){

					expenseJpa.create(expense);
					
				}else{

					expense = expByGroup.get(0);
					log.debug("Expense Already exists:"+expense.getName());
				}
				ep.setExpense(expense);
				expensePaymentJpa.edit(ep);
			}
		}
	viewExpensePayment();
	JSFHelper.addSuccessMessage("Accounts Group Updated Successfully");
	}

	/**
	 * Clears the date filter used by `filterTransDate`, then picks a query from the filters that
	 * are set. Group only: the group's payments for the profile. Group and expense with no date:
	 * that expense's payments. Expense and date: that expense's payments on that date, whatever
	 * the group. Any other combination lists by the `income` type alone. For example, a group with
	 * a date but no expense matches none of the first three branches, so it lists by type.
	 */
	public void updateExpenseGroupList() {
		currentTransDate = null;
		enabled=false;
		if (expenseGroup != null && expense == null && transDate ==null) {
			totalAmount = BigDecimal.ZERO;
			expensePaymentList= new ArrayList<ExpensePayment>();
			expensePaymentList = expensePaymentJpa
					.findExpensePaymentEntities(expenseGroup,profileService.getSchool().getProfile());
			for (ExpensePayment exp : expensePaymentList) {
				totalAmount = totalAmount.add(exp.getAmount());
			}
		}else if(expenseGroup != null && expense != null && transDate == null) {
			totalAmount = BigDecimal.ZERO;
			expensePaymentList= new ArrayList<ExpensePayment>();
			expensePaymentList = expensePaymentJpa
					.findExpensePaymentEntities(expense);
			for (ExpensePayment exp : expensePaymentList) {
				totalAmount = totalAmount.add(exp.getAmount());
			}
		}else if(expense != null && transDate != null){
			totalAmount = BigDecimal.ZERO;
			expensePaymentList= new ArrayList<ExpensePayment>();
			expensePaymentList = expensePaymentJpa
					.findExpensePaymentByDate(expense,transDate);
			for (ExpensePayment exp : expensePaymentList) {
				totalAmount = totalAmount.add(exp.getAmount());
			}
		}else{
			totalAmount = BigDecimal.ZERO;
			expensePaymentList= new ArrayList<ExpensePayment>();
			expensePaymentList = expensePaymentJpa
					.findExpenseByType(income);
			for (ExpensePayment exp : expensePaymentList) {
				totalAmount = totalAmount.add(exp.getAmount());
			}
		}		
		// The message text comes from the `data.norecordsfound` key, with "Error" as the default
		// when the key is missing.
		if(expensePaymentList.isEmpty()){
			String msg =messages.getMessage("data.norecordsfound",null, "Error", null);
			JSFHelper.addErrorMessage(msg);
		}
	}

	// print out payment voucher
	public void expensePaymentXlsReport() throws IOException, ParsePropertyException, InvalidFormatException{
		
		Map<String, Object> beans = new HashMap<String, Object>();
		df = new  com.ibm.icu.text.RuleBasedNumberFormat(com.ibm.icu.util.ULocale.ENGLISH,com.ibm.icu.text.RuleBasedNumberFormat.SPELLOUT);
		words = df.format(currentItem.getAmount().doubleValue()).toUpperCase();
		
		beans.put("id", currentItem.getId());
		beans.put("transDate", currentItem.getTransDate());
		beans.put("amount", currentItem.getAmount());
		beans.put("description", currentItem.getDescription());
		beans.put("recieptNo",(!currentItem.getExpense().getExpenseGroup()
				.isIncome()) ? currentItem.getReceiptNo()
				: currentItem.getId());
		beans.put("recieptFrom", (currentItem.getExpense().getExpenseGroup()
				.isIncome())? "Reciept From" : "Pay To");
		beans.put("issuedTo",(!currentItem.getExpense().getExpenseGroup()
				.isIncome()) ? currentItem.getIssuedTo()
				: currentItem.getExpense()
				.getName());
		beans.put("expense", currentItem.getExpense());
		beans.put("expenseGroup", currentItem.getExpense().getExpenseGroup());
		beans.put("transDate", currentItem.getTransDate());
		beans.put("income", currentItem.getExpense().getExpenseGroup()
					.isIncome());
		beans.put("school", profileService);
		beans.put("words", words);

		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		// The sheet is written straight into the servlet response; `responseComplete` then stops
		// JSF from rendering a page over it.
		resp.setHeader("Content-Disposition", "inline;filename=accountsV.xls");
		transformer.transformXLS(JSFHelper.getServletContext().getRealPath(
				"/scripts/" + accountsVoucherFileName), beans, resp
				.getOutputStream());
		faces.responseComplete();
}

	/**
	 * The total is recomputed from the list being exported, so the sheet's total matches its rows
	 * even after `reset` has left `totalAmount` null.
	 */
	public void xlsReport() throws IOException, ParsePropertyException,
			InvalidFormatException {
		Map<String, Object> beans = new HashMap<String, Object>();
		totalAmount=BigDecimal.ZERO;
		for (ExpensePayment exp : expensePaymentList) {
			totalAmount = totalAmount.add(exp.getAmount());
		}
		beans.put("expensePaymentList", expensePaymentList);
		beans.put("expense", expense);
		beans.put("totalAmount", totalAmount);
		beans.put("expenseGroup", expenseGroup);
		beans.put("income", income);
		beans.put("school", profileService);

		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", "inline;filename=accountsPayment.xls");
		transformer.transformXLS(JSFHelper.getServletContext().getRealPath(
				"/scripts/" + templateFileName), beans, resp
				.getOutputStream());
		faces.responseComplete();
	}


	
	/**
	 * Clears the filters and the list for a new search; `totalAmount` becomes null rather than
	 * zero until the next listing runs.
	 */
	public void reset(){
		enabled=true;
		income=false;
		expenseGroup= null;
		expense=null;
		expensePaymentList= new ArrayList<ExpensePayment>();
		totalAmount= null;
		
		}
	public ExpensePayment getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(ExpensePayment currentItem) {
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
	 * Leaving edit mode throws away the current payment so that the form starts blank.
	 */
	public void setEditItem(boolean editItem) {
		if (!editItem) {
			currentItem = new ExpensePayment();
		}
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public List<ExpensePayment> getExpensePaymentList() {
		return expensePaymentList;
	}

	public void setExpensePaymentList(List<ExpensePayment> expensePaymentList) {
		this.expensePaymentList = expensePaymentList;
	}

	public void setExpensePaymentJpa(ExpensePaymentDao expensePaymentJpa) {
		this.expensePaymentJpa = expensePaymentJpa;
	}
	
 public void setExpenseGroupService(ExpenseGroupService expenseGroupService) {
		this.expenseGroupService = expenseGroupService;
	}
	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}
	public Expense getExpense() {
		return expense;
	}

	public void setExpense(Expense expense) {
		this.expense = expense;
	}
	public Boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}
	public ExpenseGroupService getExpenseGroupService() {
		return expenseGroupService;
	}
	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}
	public boolean isIncome() {
		return income;
	}

	public void setIncome(boolean income) {
		this.income = income;
	}

	public Date getAccountsDate() {
		return accountsDate;
	}

	public void setAccountsDate(Date accountsDate) {
		this.accountsDate = accountsDate;
	}

	public Date getTransDate() {
		return transDate;
	}

	public void setTransDate(Date transDate) {
		this.transDate = transDate;
	}

	public String getTemplateFileName() {
		return templateFileName;
	}

	public void setTemplateFileName(String templateFileName) {
		this.templateFileName = templateFileName;
	}

	public String getAccountsVoucherFileName() {
		return accountsVoucherFileName;
	}

	public void setAccountsVoucherFileName(String accountsVoucherFileName) {
		this.accountsVoucherFileName = accountsVoucherFileName;
	}

	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}

	public com.ibm.icu.text.RuleBasedNumberFormat getDf() {
		return df;
	}

	public void setDf(com.ibm.icu.text.RuleBasedNumberFormat df) {
		this.df = df;
	}

	public String getWords() {
		return words;
	}

	public void setWords(String words) {
		this.words = words;
	}

	public ExpenseService getExpenseService() {
		return expenseService;
	}

	public void setExpenseService(ExpenseService expenseService) {
		this.expenseService = expenseService;
	}

	public ExpenseDao getExpenseJpa() {
		return expenseJpa;
	}

	public void setExpenseJpa(ExpenseDao expenseJpa) {
		this.expenseJpa = expenseJpa;
	}

	public List<ExpensePayment> getExpensePaymentDeletedList() {
		return expensePaymentDeletedList;
	}

	public void setExpensePaymentDeletedList(
			List<ExpensePayment> expensePaymentDeletedList) {
		this.expensePaymentDeletedList = expensePaymentDeletedList;
	}

	public boolean isSelectAllExpensePayment() {
		return selectAllExpensePayment;
	}

	public void setSelectAllExpensePayment(boolean selectAllExpensePayment) {
		this.selectAllExpensePayment = selectAllExpensePayment;
	}

	public HashMap<Integer, Boolean> getExpensePaymentsSelected() {
		return expensePaymentsSelected;
	}

	public void setExpensePaymentsSelected(
			HashMap<Integer, Boolean> expensePaymentsSelected) {
		this.expensePaymentsSelected = expensePaymentsSelected;
	}
	public Date getCurrentTransDate() {
		return currentTransDate;
	}

	public void setCurrentTransDate(Date currentTransDate) {
		this.currentTransDate = currentTransDate;
	}
	 

}
