/*
 * Loads fee payment rows for a regular, pre- or temporary student, or for a whole grade with an
 * optional section. It sums what is owed and what was paid, and lists the payment entities for
 * display. Each load method resets the inherited totals and lists, resolves the profile, and runs
 * one query chosen by which selections are set. It then copies the query's paid and total columns
 * into the returned FeePayment objects. updateReportName hands the selected item's student and fee
 * group to birtReportBean, and the clear methods reset the other two kinds of student id.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session scope keeps these fields across one user's requests, and every load method reinitialises
 * its totals and lists before querying.
 */
@Component("newFeePaymentRecBean")
@Scope("session")
public class NewFeePaymentRecBean extends FeePaymentRecBean{
	
	/**
	 * Rows from the last query: index 0 is the paid amount and 1 the total amount, both
	 * BigDecimal, and 2 is the FeePayment. Each load replaces the list rather than appending to
	 * it.
	 */
	private List<Object[]> fpByGroupRec = new ArrayList<Object[]>();
	private String reportName;
	private boolean enablePrint;
	
	@Autowired
	private BirtReportBean birtReportBean;
	

	@Autowired
	ControllerBean controller;
	
	/**
	 * loadInfo sets this true, and loadPreInfo and loadTempInfo set it false.
	 */
	private boolean enable = false;
	
	/**
	 * Picks the receipt report from the fee group's flags in the order monthly, annual, term, and
	 * falls back to the annual report when none is set. A group flagged both monthly and annual
	 * gets the monthly report. currentItem and its fee group must be non-null.
	 */
	public void updateReportName() {
	
		 if(currentItem.getFeeGroup().isMonthlyFee())
				reportName="MONTHLYPaymentReceiptReport";
			else if (currentItem.getFeeGroup().isAnualFee())
				reportName="ANUALPaymentReceiptReport";
			else if (currentItem.getFeeGroup().isTermFee())
				reportName = "TERMPaymentReceiptReport";
			else
				reportName="ANUALPaymentReceiptReport";
		this.student=currentItem.getStudent();
		this.studentPre = currentItem.getPreStudent();
		this.studentTemp = currentItem.getTempStudent();
		this.feeGroup = currentItem.getFeeGroup();
			
			
			
			// birtReportBean receives the same fee group, all three student references and the
			// transaction date, each passed on unchanged even when null.
			birtReportBean.setFeeGrp(currentItem.getFeeGroup());
			birtReportBean.setStudent(currentItem.getStudent());
			birtReportBean.setpStudent(currentItem.getPreStudent());
			birtReportBean.settStudent(currentItem.getTempStudent());
			birtReportBean.setTransDate(currentItem.getTransDate());
			birtReportBean.setReportName(reportName);
	}
	
	
	/**
	 * Only the id and receipt id are zeroed; amounts, dates and references on currentItem stay as
	 * they are.
	 */
	public void clearValues(){
		currentItem.setId(0);
		currentItem.setReceiptId(0);
	}
	/**
	 * Loads payments for the selected student, or else for the selected grade and optional
	 * section. With neither set, the list stays empty and the no-records message is shown. The
	 * profile falls back to the school's profile when the service returns none or returns the
	 * current profile.
	 */
	@Override
	public void loadInfo(){
		enable=true;
	    // inactiveStudent only matters in the grade queries below, when the resolved profile
	    // differs from the current one.
	    inactiveStudent =  profileService.isInactiveStudent();
		profile = this.profileService.getProfile();
		if(profile ==null || profile.equals(this.profileService.getCurrentProfile()))
			 profile = this.profileService.getSchool().getProfile();
		feeGroup = new FeeGroup();
		newFeePaymentList = new ArrayList<>();
		totalAmount = 0.0;
		amountPaid = 0.0;
		discountAmount = 0.0;
		discountPercent = 0.0;
		fpByGroupRec = new ArrayList<Object[]>();
		totalAmnt = BigDecimal.ZERO;
		amntPaid = BigDecimal.ZERO;
		// A selected student takes precedence; the grade queries below run only without one.
		if(student !=null){
 			fpList.clear();
			totalAmnt = BigDecimal.ZERO;
			amntPaid = BigDecimal.ZERO;
			 fpByGroupRec =  feePaymentJpa.findFeePaymentByStudentByFeeGroup(student, profile);
			 for(Object[] feePay : fpByGroupRec){
				 FeePayment feePayment = (FeePayment)feePay[2];
				 // Example: rows (paid 500, total 1000, no previous payment) and (paid 200, total
				 // 1000, with a previous payment) give totalAmnt 1000 and amntPaid 700. The total
				 // of a row linked to a previous payment is not added.
				 if(feePayment.getPreviousPayment()==null)
				 totalAmnt= totalAmnt.add((BigDecimal)feePay[1]);
				 amntPaid = amntPaid.add((BigDecimal)feePay[0]);
				 log.debug("TOTAL AMOUNT:"+totalAmnt+"Amount Paid"+amntPaid);
			 }
		}
		// Both grade branches require student to be null, so they never run together with the
		// student branch. A section without a grade selects nothing.
		if(grade !=null && section ==null && student ==null){
			fpList.clear();
			totalAmnt = BigDecimal.ZERO;
			amntPaid = BigDecimal.ZERO;
			// Three sources: the current-profile query when the resolved profile equals the
			// current one, the inactive-student query when that flag is set and the profile
			// differs, and the grade-history query otherwise.
			if(profile.equals(profileService.getCurrentProfile()))
			fpByGroupRec =  feePaymentJpa.findFeePaymentByStudentGradeByFeeGroup(grade, profile);
			else if(inactiveStudent && !profile.equals(profileService.getCurrentProfile()))
				fpByGroupRec =  feePaymentJpa.findFeePaymentByInactiveStudentGradeByFeeGroup(grade, profile);
			else
				fpByGroupRec =  feePaymentJpa.findFeePaymentByStudentGradeHistoryGradeByFeeGroup(grade, profile);
			 log.debug("fpList OnlyGrade#"+fpList);
			 for(Object[] feePay : fpByGroupRec){
				 FeePayment feePayment = (FeePayment)feePay[2];
				 if(feePayment.getPreviousPayment()==null)
				 totalAmnt= totalAmnt.add((BigDecimal)feePay[1]);
				 amntPaid = amntPaid.add((BigDecimal)feePay[0]);
				 log.debug("TOTAL AMOUNT:"+totalAmnt);
			 }
		}
		else if(grade !=null && section !=null && student ==null){
			fpList.clear();
			totalAmnt = BigDecimal.ZERO;
			amntPaid = BigDecimal.ZERO;
			if(profile.equals(profileService.getCurrentProfile()))
			fpByGroupRec =  feePaymentJpa.findFeePaymentByStudentGradeSectionByFeeGroup(grade, section, profile);
			else if(inactiveStudent && !profile.equals(profileService.getCurrentProfile()))
				fpByGroupRec =  feePaymentJpa.findFeePaymentByInactiveStudentGradeSectionByFeeGroup(grade, section, profile);
			else
				fpByGroupRec =  feePaymentJpa.findFeePaymentByStudentGradeHistoryGradeSectionByFeeGroup(grade, section, profile);
			 for(Object[] feePay : fpByGroupRec){
				 FeePayment feePayment = (FeePayment)feePay[2];
				 if(feePayment.getPreviousPayment()==null)
				 totalAmnt= totalAmnt.add((BigDecimal)feePay[1]);
				 amntPaid = amntPaid.add((BigDecimal)feePay[0]);
				 log.debug("TOTAL AMOUNT:"+totalAmnt);
			 }
		}
		// fpByGroupRec is reset at the start of this method, so if no branch above ran, nothing is
		// listed. The paid amount is written into the FeePayment entity returned by the query.
		for(Object[] feePay : fpByGroupRec){
			FeePayment feePayment  = (FeePayment)feePay[2];
			// amountPaid is always overwritten from the paid column. totalAmount is set only when
			// there is no previous payment, so linked payments keep whatever total the entity
			// already had.
			feePayment.setAmountPaid((BigDecimal)feePay[0]);
			 if(feePayment.getPreviousPayment()==null)
				feePayment.setTotalAmount((BigDecimal)feePay[1]);
				// This add sits outside the if above and runs for every row.
				newFeePaymentList.add(feePayment);
		}
		// getMessage falls back to the text "norecordsfound" when the key is missing, and the
		// message is added as a success message.
		if (newFeePaymentList.size()==0){
				 String message = this.messages.getMessage("data.norecordsfound",null, "norecordsfound",null);
				 JSFHelper.addSuccessMessage(message);
		}
	}
	
	/**
	 * Pre-student counterpart of loadInfo. It also stamps currentItem's transaction date with the
	 * current time and sets enable to false, and its grade load has no section filter.
	 */
	@Override
	public void loadPreInfo(){
		enable=false;
	    inactiveStudent =  profileService.isInactiveStudent();
		profile = this.profileService.getProfile();
		if(profile ==null || profile.equals(this.profileService.getCurrentProfile()))
			 profile = this.profileService.getSchool().getProfile();
		currentItem.setTransDate(new Date());
		feeGroup = new FeeGroup();
		newFeePaymentList = new ArrayList<>();
		totalAmount = 0.0;
		amountPaid = 0.0;
		discountAmount = 0.0;
		discountPercent = 0.0;
		fpByGroupRec = new ArrayList<Object[]>();
		totalAmnt = BigDecimal.ZERO;
		amntPaid = BigDecimal.ZERO;
		if(studentPre !=null){
 			fpList.clear();
			totalAmnt = BigDecimal.ZERO;
			amntPaid = BigDecimal.ZERO;
			 fpByGroupRec =  feePaymentJpa.findFeePaymentByPreStudentByFeeGroup(studentPre, profile);
			 for(Object[] feePay : fpByGroupRec){
				 FeePayment feePayment = (FeePayment)feePay[2];
				 if (feePayment.getPreviousPayment()==null)
					 totalAmnt= totalAmnt.add((BigDecimal)feePay[1]);
				 amntPaid = amntPaid.add((BigDecimal)feePay[0]);
				 log.debug("TOTAL AMOUNT:"+totalAmnt+"Amount Paid"+amntPaid);
			 }
		}
		if(grade !=null && studentPre ==null){
			fpList.clear();
			totalAmnt = BigDecimal.ZERO;
			amntPaid = BigDecimal.ZERO;
			// The grade query runs only for the current profile. Otherwise fpByGroupRec stays empty
			// and nothing is summed or listed.
			if(profile.equals(profileService.getCurrentProfile()))
			fpByGroupRec =  feePaymentJpa.findFeePaymentByPreStudentGradeByFeeGroup(grade, profile);
			 log.debug("fpList OnlyGrade#"+fpList);
			 for(Object[] feePay : fpByGroupRec){
				 FeePayment feePayment = (FeePayment)feePay[2];
				 if (feePayment.getPreviousPayment()==null)
					 totalAmnt= totalAmnt.add((BigDecimal)feePay[1]);
				 amntPaid = amntPaid.add((BigDecimal)feePay[0]);
				 log.debug("TOTAL AMOUNT:"+totalAmnt);
			 }
		}
		// With neither a pre-student nor a grade selected, fpByGroupRec is still the empty list
		// from above and this loop adds nothing.
		for(Object[] feePay : fpByGroupRec){
			FeePayment feePayment  = (FeePayment)feePay[2];
			feePayment.setAmountPaid((BigDecimal)feePay[0]);
			if (feePayment.getPreviousPayment()==null)
				feePayment.setTotalAmount((BigDecimal)feePay[1]);
			newFeePaymentList.add(feePayment);
		}
		if (newFeePaymentList.size()==0){
				 String message = this.messages.getMessage("data.norecordsfound",null, "norecordsfound",null);
				 JSFHelper.addSuccessMessage(message);
		}
	}
	
	
	/**
	 * Temporary-student counterpart of loadPreInfo, with the same resets, profile fallback,
	 * transaction date and current-profile rule, using the temp-student queries.
	 */
	@Override
	public void loadTempInfo(){
		enable=false;
	    inactiveStudent =  profileService.isInactiveStudent();
		profile = this.profileService.getProfile();
		if(profile ==null || profile.equals(this.profileService.getCurrentProfile()))
			 profile = this.profileService.getSchool().getProfile();
		currentItem.setTransDate(new Date());
		feeGroup = new FeeGroup();
		newFeePaymentList = new ArrayList<>();
		totalAmount = 0.0;
		amountPaid = 0.0;
		discountAmount = 0.0;
		discountPercent = 0.0;
		fpByGroupRec = new ArrayList<Object[]>();
		totalAmnt = BigDecimal.ZERO;
		amntPaid = BigDecimal.ZERO;
		if(studentTemp !=null){
 			fpList.clear();
			totalAmnt = BigDecimal.ZERO;
			amntPaid = BigDecimal.ZERO;
			 fpByGroupRec =  feePaymentJpa.findFeePaymentByTempStudentByFeeGroup(studentTemp, profile);
			 for(Object[] feePay : fpByGroupRec){
				 FeePayment feePayment = (FeePayment)feePay[2];
				 if (feePayment.getPreviousPayment()==null)
					 totalAmnt= totalAmnt.add((BigDecimal)feePay[1]);
				 amntPaid = amntPaid.add((BigDecimal)feePay[0]);
				 log.debug("TOTAL AMOUNT:"+totalAmnt+"Amount Paid"+amntPaid);
			 }
		}
		if(grade !=null && studentTemp ==null){
			fpList.clear();
			totalAmnt = BigDecimal.ZERO;
			amntPaid = BigDecimal.ZERO;
			// The grade query runs only for the current profile. Otherwise fpByGroupRec stays
			// empty.
			if(profile.equals(profileService.getCurrentProfile()))
			fpByGroupRec = feePaymentJpa.findFeePaymentByTempStudentGradeByFeeGroup(grade, profile);
			 log.debug("fpList OnlyGrade#"+fpList);
			 for(Object[] feePay : fpByGroupRec){
				 FeePayment feePayment = (FeePayment)feePay[2];
				 if (feePayment.getPreviousPayment()==null)
					 totalAmnt= totalAmnt.add((BigDecimal)feePay[1]);
				 amntPaid = amntPaid.add((BigDecimal)feePay[0]);
				 log.debug("TOTAL AMOUNT:"+totalAmnt);
			 }
		}
		for(Object[] feePay : fpByGroupRec){
			FeePayment feePayment  = (FeePayment)feePay[2];
			feePayment.setAmountPaid((BigDecimal)feePay[0]);
			if (feePayment.getPreviousPayment()==null)
				feePayment.setTotalAmount((BigDecimal)feePay[1]);
			newFeePaymentList.add(feePayment);
		}
		if (newFeePaymentList.size()==0){
				 String message = this.messages.getMessage("data.norecordsfound",null, "norecordsfound",null);
				 JSFHelper.addSuccessMessage(message);
		}
	}
	
	
	
	/**
	 * Runs once after injection. A user with ROLE_STUDENT is bound to the controller's student, so
	 * loadInfo then takes the single-student branch; for other roles student is left as it is.
	 */
	@PostConstruct
	public void updateStudent() {
		if("ROLE_STUDENT".equals(controller.getUserRole())){
			student = controller.student;
		}


	}
	
	/**
	 * Resets the temporary and pre-student ids held by their services, keeps the regular student,
	 * and sets the list to null rather than empty until the next load.
	 */
	public void clearStudentIds(){
		studentTempService.resetTempStudentId();
		studentPreService.resetPreStudentId();
		newFeePaymentList = null;

	}
	/**
	 * Keeps the pre-student selection and resets the regular and temporary ids; the list becomes
	 * null.
	 */
	public void clearPreStudentIds(){
		studentTempService.resetTempStudentId();
		studentService.resetStudentId();
		newFeePaymentList = null;

	}
	/**
	 * Keeps the temporary student selection and resets the regular and pre-student ids; the list
	 * becomes null.
	 */
	public void clearTempStudentIds(){
		studentPreService.resetPreStudentId();
		studentService.resetStudentId();
		newFeePaymentList = null;

	}
	
	
	
	public String getReportName() {
		return reportName;
	}

	public void setReportName(String reportName) {
		this.reportName = reportName;
	}

	public boolean isEnablePrint() {
		return enablePrint;
	}

	public void setEnablePrint(boolean enablePrint) {
		this.enablePrint = enablePrint;
	}

	/**
	 * Returns the controller injected into this bean, not any controller held by the superclass.
	 */
	@Override
	public ControllerBean getController() {
		return controller;
	}

	@Override
	public void setController(ControllerBean controller) {
		this.controller = controller;
	}


	public boolean isEnable() {
		return enable;
	}


	public void setEnable(boolean enable) {
		this.enable = enable;
	}

}
