package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Expense;
import com.sysabex.sisadmin.entity.ExpenseGroup;
import com.sysabex.sisadmin.entity.dao.ExpenseDao;
import com.sysabex.sisadmin.gui.utils.ExpenseListConverter;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * <code>ExpenseService</code> Class will responsible for expense records.
 */


@Service("expenseService")
@Scope("session")
public class ExpenseService {
	
	/** expenseList to hold expense object in the form of SelectItem */
	private List<SelectItem> expenseList;
	/**
	 * Holds only the expenses that findExpenseByType returns for true; expensesList below holds
	 * those it returns for false.
	 */
	private List<SelectItem> incomeList;
	private List<SelectItem> expensesList;
	/**
	 * Starts as an empty list, so the getter never returns null before
	 * updateExpenseListOnExpenseGroup first runs.
	 */
	private List<SelectItem> expensList = new ArrayList<SelectItem>();
	

	@Autowired
	private ExpenseListConverter expenseListConverter;
	/**
	 * MessageSource will be injected by the Spring container based on <code>MessageSource</code>  configuration in application context.
	 * it will be used to extract the error messages from the message.properties file based on key
	 */
	@Autowired
	private MessageSource messages;
	
	/**
	 * expenseJpa hold the reference of ExpenseDao will be injected by the Spring container. this will be used 
	 * to communicate with persistent data.
	 */
	@Autowired
    ExpenseDao expenseJpa;
	 
	/**
	 * this field is used as type filter for expenseList in updateExpenseListByType.
	 */
	private boolean income;
	
	/**
	 * this field is used for filter on expense list on the basis of ExpenseGroup;
	 */
	private ExpenseGroup expenseGroup;

	/**
	 * Once bean is constructed by the spring container it will call this method to 
	 * initialize {@link Expense} list to current expense object in the database if any.
	 */
	@PostConstruct
   public void initExpenseService(){
		// Fills expenseList with every expense, not with the type filter, because income is still
		// false here; updateExpenseListByType later replaces that same list with a filtered one.
		updateExpenseList();
		updateIncomeListByType();
		updatEexpensesListByType();
	}
	/**
	 * Extract {@link Expense} object from the data source and populate the expenseList 
	 */
	public void updateExpenseList(){
		List<Expense> cList = expenseJpa.findExpenseEntities();
        expenseList=new ArrayList<SelectItem>();
        
        if(cList!=null)
        {
            for(Expense expense:cList ){
            
            expenseList.add(new SelectItem(expense,expense.getName()));
        }
        } 
        else 
        {
            // Only a null result from the DAO shows this message; an empty list leaves expenseList
            // empty with no message.
            String message = messages.getMessage("data.checkForNoRecords",
                    new Object[] { "Expenses" }, "CheckForNoRecords", null);            
            JSFHelper.addSuccessMessage(message);   
        }
	}
	
	/**
	 * Extract {@link Expense} object by it's type from the data source and populate the expenseList. 
	 */
       public void updateExpenseListByType()
	{
		// Filters by the income flag set through setIncome and replaces the list that
		// updateExpenseList fills. A null result leaves it empty and shows no message.
		List<Expense> expenseListByType = expenseJpa.findExpenseByType(income);
                expenseList=new ArrayList<SelectItem>();
        
        if(expenseListByType!=null)
        {
            for(Expense expense:expenseListByType ){
            
            expenseList.add(new SelectItem(expense,expense.getName()));
        }
        } 
        
	}
       
       public void updateIncomeListByType(){
    	   List<Expense> incom = expenseJpa.findExpenseByType(true);
    	   incomeList = new ArrayList<SelectItem>();
    	   if(incom!=null)
    	   {
    		   for(Expense income : incom) {
    			   incomeList.add(new SelectItem(income, income.getName()));
    		   }
    	   }
       }
       
       public void updatEexpensesListByType()
   	{
   		List<Expense> expen = expenseJpa.findExpenseByType(false);
   		expensesList=new ArrayList<SelectItem>();
           
           if(expen!=null)
           {
               for(Expense expense:expen ){
               
               expensesList.add(new SelectItem(expense,expense.getName()));
           }
           } 
           
   	}
	
	public void updateExpenseListOnExpenseGroup() {
		List<Expense> expenseListByGrp = expenseJpa.findExpenseByExpenseGroup(expenseGroup);
		expensList = new ArrayList<SelectItem>();
		if(expenseListByGrp != null){
			for(Expense expense : expenseListByGrp) {
				expensList.add(new SelectItem(expense, expense.getName()));
			}
		}
	}
	
	/**
	 * Holds the suggestions from the last call to autocomplete(Object).
	 */
	private ArrayList<Expense> result;
	
	/**
	 * Hands the expenses of the current group to the converter, so the converter always holds the
	 * list that was just returned.
	 */
	public List<Expense> autocomplete()
	{
		List<Expense> expenseListByType = expenseJpa.findExpenseByExpenseGroup(expenseGroup);
		expenseListConverter.setExpenses(expenseListByType);
		return expenseListByType;
	}
	
	public List<Expense> autocomplete(Object suggest)
	{
	    List<Expense> expenseListByType = autocomplete();
	    result = new ArrayList<Expense>();
	    
	    // suggest must be a String, or this cast throws.
	    String pref = (String) suggest;
	    Iterator<Expense> iterator = expenseListByType.iterator();
	    while (iterator.hasNext()) {
	        Expense elem = iterator.next();
	        // Case-insensitive prefix match: "ren" matches "Rent" but not "Current". An empty
	        // prefix matches every expense, even one with a null name.
	        if (elem.getName() != null && elem.getName().toLowerCase().indexOf(pref.toLowerCase()) == 0 || "".equals(pref))
	            result.add(elem);
	    }
	    return result;
	}
	
	
	/**
	 * Resets expenseList to the unfiltered list, as at start-up. expensList is left as it was.
	 */
	public void refreshExpenseList()
	{
	    updateExpenseList();
	    updateIncomeListByType();
	    updatEexpensesListByType();
	}
	
	/**
	 * @return expenseList return list of {@link Expense} object to expenseList property.
	 */
	
	public List<SelectItem> getExpenseList() {
		return expenseList;
	}
	
	/**
	 * @param expenseList set list of {@link Expense} object to expenseList property.
	 */
	
	public void setExpenseList(List<SelectItem> expenseList) {
		this.expenseList = expenseList;
	}
	
	/**
	 * @param expenseJpa sets expenseJpa in the bean
	 */
	
	public void setExpenseJpa(ExpenseDao expenseJpa) {
		this.expenseJpa = expenseJpa;
	}
    
	/**
	 * @param messages set MessageSource to message for Internationalization formatting
	 */
	
	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	/**
	 * @return income type filter used by updateExpenseListByType.
	 */
	public boolean isIncome() {
		return income;
	}

	/**
	 * 
	 * @param income sets the boolean value to income
	 */
	public void setIncome(boolean income) {
		this.income = income;
	}
	/**
	 * @return ExpenseGroup returns ExpenseGroup property of current bean 
	 */
	public ExpenseGroup getExpenseGroup() {
		return expenseGroup;
	}
	/**
	 * @param expenseGroup sets expenseGroup property of bean.
	 */
	public void setExpenseGroup(ExpenseGroup expenseGroup) {
		this.expenseGroup = expenseGroup;
	}
	public ArrayList<Expense> getResult() {
		return result;
	}
	public void setResult(ArrayList<Expense> result) {
		this.result = result;
	}
	public List<SelectItem> getIncomeList() {
		return incomeList;
	}
	public void setIncomeList(List<SelectItem> incomeList) {
		this.incomeList = incomeList;
	}
	public List<SelectItem> getExpensesList() {
		return expensesList;
	}
	public void setExpensesList(List<SelectItem> expensesList) {
		this.expensesList = expensesList;
	}
	public void setExpenseListConverter(ExpenseListConverter expenseListConverter) {
		this.expenseListConverter = expenseListConverter;
	}
	public ExpenseListConverter getExpenseListConverter() {
		return expenseListConverter;
	}
	public List<SelectItem> getExpensList() {
		return expensList;
	}
	public void setExpensList(List<SelectItem> expensList) {
		this.expensList = expensList;
	}

}
