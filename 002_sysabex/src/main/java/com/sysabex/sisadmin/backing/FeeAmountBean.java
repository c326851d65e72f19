/*
 * Backs a request-scoped page that sets per-grade amounts for a fee within a fee group of the
 * current school profile. viewFeeAmount loads the rows and folds consecutive rows with the same
 * fee and amount into one listed entry, whose grades go into amountGrades. It also records each
 * row's id in gradeFees, and update and delete use gradeFees with commonAmount to find the rows of
 * the selected grades. create adds one row for each selected grade that searchFeeAmount did not
 * already find for the fee and group. The bean lives for one request, so the maps these methods
 * share must be rebuilt in the same request before they are read.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeeAmount;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.dao.FeeAmountDao;
import com.sysabex.sisadmin.entity.dao.FeeDao;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Spring makes a fresh instance for each request, so every field below starts from its initial
 * value each time unless the page binds it.
 */
@Component("feeAmountBean")
@Scope("request")
public class FeeAmountBean {
 @Autowired
 private ProfileService profileService;
 
 private FeeAmount currentItem = new FeeAmount();
 
 private FeeGroup feeGroup;
 
 @Autowired  
 private FeeAmountDao feeAmountJpa; 
 
 @Autowired
 private FeeDao feeJpa;

 private static final Log log = LogFactory.getLog(FeeAmountBean.class);
 private int rows;
 private boolean editItem;
 private String beanName = "feeAmount";
 private List<FeeAmount> feeAmountList;
 private List<Grade> gradeList;
 /**
  * Maps each listed entry to its grades; the key is the first row of each run of consecutive rows
  * with the same fee and amount.
  */
 private Map<FeeAmount,List<Grade>> amountGrades;
 /**
  * Holds the grades that already have a row for the searched fee and group; searchFeeAmount
  * appends to it and create skips these grades.
  */
 private List<Grade> amountGradeList = new ArrayList<Grade>();
 // fee amount id keyed by grade id, a '_' separator and the plain amount
 private Map<String,Long> gradeFees;
 private List<SelectItem> feeByGroups;
 /**
  * Holds the months copied onto rows made by create and update; viewFeeAmount takes it from the
  * rows it reads.
  */
 private List<String> monthSet;

 @Autowired
 private MessageSource messages;
 
 private BigDecimal commonAmount;
 @Autowired
 private GradeDao gradeJpa;
 
 
private Fee fee;
 
 private boolean selectAll;
 /**
  * Holds the checkbox state keyed by grade id, filled by selectAllClass.
  */
 private HashMap<Integer, Boolean> classesSelected = new HashMap<Integer, Boolean>();
 
 public  void viewFeeAmount(){
	 log.debug(new StringBuilder(" feeGroup: ").append(feeGroup).toString());
	 // With a fee chosen, rows are grouped by amount; with only a group chosen, each row is listed
	 // on its own; with no group, nothing is rebuilt and the earlier lists stay.
	 if(feeGroup!=null && this.fee!=null){
	 List<FeeAmount> feeAmounts = feeAmountJpa.findGradeByFeeAndFeeGrp(this.fee,feeGroup,profileService.getSchool().getProfile());
	 feeAmountList = new ArrayList<FeeAmount>();
	 amountGrades = new HashMap<FeeAmount,List<Grade>>();
	 FeeAmount prevAmount=null;
	 List<Grade> amountGdList=new ArrayList<Grade>();
	 gradeFees = new HashMap<String,Long>();
	 for(FeeAmount fee: feeAmounts){
		if(fee!=null){
			if(null != fee.getGrade()){
				// Example key: grade id 3 and amount 1500.00 give "3_1500.00". toPlainString keeps
				// the scale, so 1500 and 1500.00 give different keys. delete and update rebuild
				// keys the same way from commonAmount.
				gradeFees.put(fee.getGrade().getId()+"_"+fee.getAmount().toPlainString(), fee.getId());
				// Merges only when this row matches the row just before it in the returned order,
				// so equal amounts split by another amount become separate entries. For example,
				// amounts 1500, 1500, 2000, 1500 give three entries with two, one and one grades.
				// monthSet is read only here, so it stays as it was when no run has two rows.
				if(prevAmount !=null && fee.getAmount().equals(prevAmount.getAmount()) && fee.getFee().equals(prevAmount.getFee())){
					amountGdList.add(fee.getGrade());			
					amountGrades.put(prevAmount,amountGdList);
					monthSet = fee.getMonthSet();
				}else{
					feeAmountList.add(fee);
					amountGdList = new ArrayList<Grade>();
					amountGdList.add(fee.getGrade());			
					amountGrades.put(fee,amountGdList);				
				}	
			}
			// This is set even for a row with no grade, so such a row still counts as the previous
			// one in the next comparison.
			prevAmount = fee;
		}
	  }
	 }else if(feeGroup!=null && this.fee==null){
			feeAmountList=new ArrayList<FeeAmount>();
			feeAmountList.clear();
			amountGrades = new HashMap<FeeAmount,List<Grade>>();
			List<FeeAmount> feeAmntList = feeAmountJpa.findFeeAmountByFeeGroup(feeGroup,profileService.getSchool().getProfile());
			for(FeeAmount feeamount : feeAmntList){
				// Each row overwrites monthSet, so the months of the last row remain.
				monthSet = feeamount.getMonthSet();
				List<Grade> amountGdList=new ArrayList<Grade>();
				feeAmountList.add(feeamount);
				amountGdList.add(feeamount.getGrade());
				amountGrades.put(feeamount,amountGdList);
			}
		}
	 log.debug(new StringBuilder(" amountGrades: ").append(amountGrades).toString());
	 log.debug(new StringBuilder(" FeeAmounts: ").append(feeAmountList).toString());
 }
 
 public void selectAllClass(){
		gradeList = new ArrayList<Grade>();
		log.debug(new StringBuilder("Grade List Fetched  :").append(gradeList).toString());
		
		// When the box is ticked, every grade is marked selected and gradeList holds all grades.
		// When it is unticked, existing marks turn false and gradeList stays empty.
		if(isSelectAll()){
			gradeList = gradeJpa.findGradeEntities();
			classesSelected = new HashMap<Integer, Boolean>();
			for(Grade grade : gradeList){
				classesSelected.put(grade.getId(), true);
				log.debug(new StringBuilder("+++classesSelected+++").append(classesSelected).toString());
		}
			return;
	}
		for(Map.Entry<Integer, Boolean> entry : classesSelected.entrySet()){
			entry.setValue(false);
		}
		
	}
 
 public void loadFeeAmountGrades(){
	 commonAmount= currentItem.getAmount();
	 // amountGrades must have been built by viewFeeAmount earlier in the same request; until then
	 // it is null and this lookup throws NullPointerException. The lookup depends on FeeAmount
	 // equality.
	 gradeList = amountGrades.get(currentItem);	 
 }

 public void create(ActionEvent e) {	 
	 // gradeList must be set before this call. Grades that searchFeeAmount already found are
	 // dropped, so no second row is made for them.
	 gradeList = removeAmtGradefrmGradeList();
	 // intValue truncates, so an amount of 0.50 gives 0 and is refused like zero; the amount must
	 // not be null.
	 if(currentItem.getFeeGrp()!=null && currentItem.getAmount().intValue()>0){
		if(!gradeList.isEmpty()){		 
			for(Grade grade: gradeList){
				FeeAmount feeAmount = new FeeAmount();
				feeAmount.setFee(currentItem.getFee());
				feeAmount.setFeeGrp(currentItem.getFeeGrp());
				feeAmount.setGrade(grade);
				feeAmount.setAmount(currentItem.getAmount());
				// Each new row takes its fee, group and amount from currentItem and its months
				// from monthSet.
				feeAmount.setProfile(profileService.getSchool().getProfile());
				feeAmount.setMonthSet(monthSet);
				feeAmountJpa.create(feeAmount); 
			}	
			String message = messages.getMessage("data.add", new Object[]{"", "Fee Amount"}, "Added", null);
			JSFHelper.addSuccessMessage(message);
	 }else if(!(amountGradeList.isEmpty()) && gradeList.isEmpty()){ 
		 String message = messages.getMessage("feeAmount.exists", new Object[]{"Fee Amount"}, "Exists", null);
	 	 JSFHelper.addSuccessMessage(message);
	 }else{
		 String message = messages.getMessage("feeAmount.noClassSelection", null, "No Selection", null);
		 JSFHelper.addSuccessMessage(message);
	 }	  
	 currentItem = new FeeAmount();
	 // Rebuilds the listing so the new rows appear.
	 viewFeeAmount();
	 }else{
		 JSFHelper.addErrorMessage("Please Select Fee Group and Fee Amount can not be Zero");
	 }
       	
   }


 public void delete() throws DataException {
	 // gradeFees must hold a key for each selected grade. That requires viewFeeAmount to have run
	 // with a fee and a group in this request, and commonAmount to equal the stored amount at the
	 // same scale.
	 if(!gradeList.isEmpty()){
	  for(Grade grade:gradeList){
		 // The key must match the form used in viewFeeAmount: grade id, '_', then
		 // commonAmount.toPlainString().
		 FeeAmount commonFee = feeAmountJpa.findById(gradeFees.get(grade.getId()+"_"+commonAmount.toPlainString()));
	     feeAmountJpa.destroy(commonFee.getId());
     }
	 }
	 String message = messages.getMessage("data.delete", new Object[]{"Fee Amount"}, "Deleted", null);
	 JSFHelper.addSuccessMessage(message);  
	 viewFeeAmount();
 }

 public void update() throws IllegalAccessException, InstantiationException, InvocationTargetException, NoSuchMethodException {
	 if(!gradeList.isEmpty()){
	  for(Grade grade:gradeList){
		 // For example, grade 3 with commonAmount 1500.00 finds its row under key 3_1500.00. That
		 // row then gets currentItem's new amount, its disable flag and monthSet.
		 FeeAmount commonFee = feeAmountJpa.findById(gradeFees.get(grade.getId()+"_"+commonAmount.toPlainString()));
		 commonFee.setAmount(currentItem.getAmount());
		 commonFee.setDisable(currentItem.isDisable());
		 commonFee.setMonthSet(monthSet);
		 // currentItem ends up as the last edited row; unlike create and delete, the listing is
		 // not rebuilt here.
		 currentItem = feeAmountJpa.edit(commonFee);  
     }
	 }
	 String message = messages.getMessage("data.update", new Object[]{"","Fee Amount"}, "Updated", null);
	 JSFHelper.addSuccessMessage(message);  		 
 }
 

 public void searchFeeAmount(){	 
	 // Looks up the rows of currentItem's fee and group. Each row's grade is selected in a fresh
	 // gradeList and appended to amountGradeList, which is not cleared first.
	 List<FeeAmount> feeAmountList= feeAmountJpa.findGradeByFeeAndFeeGrp(currentItem.getFee(),currentItem.getFeeGrp(),profileService.getSchool().getProfile());	 
	 this.gradeList = new ArrayList<Grade>(feeAmountList.size());
	 for(FeeAmount feeAmount:feeAmountList){
		 amountGradeList.add(feeAmount.getGrade());
		 gradeList.add(feeAmount.getGrade());
	 }
 }
 
 public void updateTableAndFeeList(){
	 // Lists the group's rows one by one without grouping and leaves amountGrades unchanged.
	 feeAmountList= feeAmountJpa.findFeeAmountByFeeGroup(feeGroup, profileService.getSchool().getProfile());
 }
 
 public List<Grade> removeAmtGradefrmGradeList(){
	 List<Grade> grades = new ArrayList<Grade>();
	 // Works on a copy so gradeList itself is untouched; removeAll drops every grade equal to one
	 // in amountGradeList.
	 grades.addAll(gradeList);
	 grades.removeAll(amountGradeList);
	 return grades;	 
 }

 public FeeAmount getCurrentItem() {
    return currentItem;
 }

 public void setCurrentItem(FeeAmount currentItem) {
    this.currentItem = currentItem;
 }

 public int getRows() {
    return rows;
 }

 public void setRows(int rows) {
    this.rows = rows;
 }

 public boolean isEditItem() {
    return editItem;
 }

 public void setEditItem(boolean editItem) {
       this.editItem = editItem;
       // Leaving edit mode clears the form. The empty lists are immutable, so they must be
       // replaced rather than added to.
       if (!editItem) {
          currentItem = new FeeAmount();
          gradeList = Collections.emptyList();
          monthSet = Collections.emptyList();
       }
       log.info(new StringBuilder("edit:").append(editItem).toString());
    }


 public String getBeanName() {
    return beanName;
 }

 public void setBeanName(String beanName) {
    this.beanName = beanName;
 }

 public List<FeeAmount>  getFeeAmountList() {
    return feeAmountList;
 }

 public void setFeeAmountList(List<FeeAmount> feeAmountList) {
    this.feeAmountList = feeAmountList;
 }


 public void setFeeAmountJpa(FeeAmountDao feeAmountJpa) {
    this.feeAmountJpa = feeAmountJpa;
 }
 
 /**
  * Clears the whole form, including the chosen group and fee; monthSet becomes null rather than
  * empty.
  */
 public void reset() {
	currentItem = new FeeAmount();
	gradeList = Collections.emptyList();
	amountGradeList.clear();
    feeAmountList = new ArrayList<FeeAmount>();
	feeGroup = null;
	fee = null;
	monthSet = null;
}
 
 /**
  * Clears only the grade selection and the grades found by searchFeeAmount, keeping the group, fee
  * and amount.
  */
 public void reset(ActionEvent e) {
		gradeList = Collections.emptyList();
		amountGradeList.clear();
}




public List<Grade> getGradeList() {
	return gradeList;
}


public void setGradeList(List<Grade> gradeList) {
	this.gradeList = gradeList;
}


public List<Grade> getAmountGradeList() {
	return amountGradeList;
}


public void setAmountGradeList(List<Grade> amountGradeList) {
	this.amountGradeList = amountGradeList;
}

public void setMessages(MessageSource messages) {
	this.messages = messages;
 }

public void setProfileService(ProfileService profileService) {
	this.profileService = profileService;
}

public FeeGroup getFeeGroup() {
	return feeGroup;
}

public void setFeeGroup(FeeGroup feeGroup) {
	this.feeGroup = feeGroup;
}

public Map<FeeAmount, List<Grade>> getAmountGrades() {
	return amountGrades;
}

public void setAmountGrades(Map<FeeAmount, List<Grade>> amountGrades) {
	this.amountGrades = amountGrades;
}

public Fee getFee() {
	return fee;
}

public void setFee(Fee fee) {
	this.fee = fee;
}

public List<SelectItem> getFeeByGroups() {
	return feeByGroups;
}

public void setFeeByGroups(List<SelectItem> feeByGroups) {
	this.feeByGroups = feeByGroups;
}

public void setFeeJpa(FeeDao feeJpa) {
	this.feeJpa = feeJpa;
}

public List<String> getMonthSet() {
	return monthSet;
}

public void setMonthSet(List<String> monthSet) {
	this.monthSet = monthSet;
}

public boolean isSelectAll() {
	return selectAll;
}

public void setSelectAll(boolean selectAll) {
	this.selectAll = selectAll;
}

public HashMap<Integer, Boolean> getClassesSelected() {
	return classesSelected;
}

public void setClassesSelected(HashMap<Integer, Boolean> classesSelected) {
	this.classesSelected = classesSelected;
}

public void setGradeJpa(GradeDao gradeJpa) {
	this.gradeJpa = gradeJpa;
}
 
/**
 * The amount the rows have before the change: update and delete find the rows of the ticked
 * grades by it. A page sets it, or loadFeeAmountGrades in the same request.
 */
public BigDecimal getCommonAmount() {
	return commonAmount;
}
public void setCommonAmount(BigDecimal commonAmount) {
	this.commonAmount = commonAmount;
}
}
