/*
 * Serves two JSON endpoints under /sadmin/feeCollection: one lists collected payments within a
 * date range together with their sum, and the other summarizes what a student still owes.
 * readFeeCollectionList strips the time from both request dates with getDateWithoutTime, asks the
 * payment DAO for payments in that range, and flattens each payment into a model row while adding
 * up the amounts. readFeeDueList delegates to findStudentDue, which gets the student's fee groups
 * from fetchStudentAssignedFeeGroup. For each group it totals the configured amounts, the payments
 * and the percentage discounts into a per-group FeePayment, and it builds one overall FeePayment
 * from running totals. The shared DateFormat field is cloned on each request before any
 * formatting.
 */
package com.sysabex.sisadmin.controller;

import com.ibm.icu.text.DateFormat;
import com.ibm.icu.text.SimpleDateFormat;
import com.sysabex.sisadmin.controller.models.FeeCollectionList;
import com.sysabex.sisadmin.controller.models.FeeCollectionModel;
import com.sysabex.sisadmin.entity.FeeAmount;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.dao.FeeAmountDao;
import com.sysabex.sisadmin.entity.dao.FeeGroupDao;
import com.sysabex.sisadmin.entity.dao.FeePaymentDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.helpers.PrimToObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/sadmin/feeCollection")
public class FeeCollectionController{

	@Autowired
	private FeePaymentDao feePaymentJpa;

	@Autowired
	private FeeGroupDao feeGroupJpa;

	@Autowired	
	private StudentDao studentJpa;
	
	@Autowired	
	private FeeAmountDao feeAmountJpa;

	/**
	 * The date format objects are not synchronized, so this shared instance is only used as a
	 * template; readFeeCollectionList formats with a per-call clone.
	 */
	DateFormat df = new SimpleDateFormat("dd/MM/yyyy");

	/**
	 * readFeeDueList uses this to turn the numeric profile id from the path into the Profile
	 * passed to findStudentDue.
	 */
	private PrimToObject primTOObject = new PrimToObject();

	/**
	 * Only the from and to dates are read from the posted model; the rest of its fields are
	 * ignored here.
	 */
	@RequestMapping(value = "/feeCollectionList", method = RequestMethod.POST)
	public @ResponseBody
	FeeCollectionList readFeeCollectionList( @RequestBody FeeCollectionModel tmpFeeColl) {

		BigDecimal amountPaid = BigDecimal.ZERO;
		
		FeeCollectionList tmpFeeCollectionList = new FeeCollectionList();
		
		List<FeePayment> feePaymentCollectionList = new ArrayList<FeePayment>();
		List<FeeCollectionModel> feePaymentCollectionModList = new ArrayList<FeeCollectionModel>();
		
		

		// Both bounds are cut to midnight, so a request time of 14:35 on either date selects the
		// same range as 00:00.
		feePaymentCollectionList = feePaymentJpa.findFeePayment(getDateWithoutTime(tmpFeeColl.getFromDate()),getDateWithoutTime(tmpFeeColl.getToDate()));

		DateFormat df = (DateFormat) this.df.clone();
		for(FeePayment feePay:feePaymentCollectionList){

				FeeCollectionModel fcd = new FeeCollectionModel();
				fcd.setFeeGroupName(feePay.getFeeGroup().getName()); 
				fcd.setAmtPaid(feePay.getAmountPaid());
				// Each payment must have a fee group and a student with a grade and a section; a
				// null one throws NullPointerException here.
				fcd.setGradeName(feePay.getStudent().getGrade().getName());
				fcd.setReceiptId(feePay.getReceiptId());
				fcd.setSectionName(feePay.getStudent().getSection().getName());
				fcd.setStudentName(feePay.getStudent().getFirstName());
				fcd.setTransDate(df.format(feePay.getTransDate()));
				feePaymentCollectionModList.add(fcd);
				// With no payments in range, the response carries an empty list and an amountPaid
				// of zero.
				amountPaid = amountPaid.add(feePay.getAmountPaid());
				
		}
        tmpFeeCollectionList.setFeeCollectionList(feePaymentCollectionModList);	
        tmpFeeCollectionList.setAmountPaid(amountPaid);
		
		return tmpFeeCollectionList;

	}


	/**
	 * Uses the default time zone; for example, 5 March 14:35:10.250 becomes 5 March 00:00:00.000,
	 * and a null date throws NullPointerException in setTime.
	 */
	public static Date getDateWithoutTime(Date date) {  
	    Calendar cal = Calendar.getInstance();
	    cal.setTime(date);
	    cal.set(Calendar.HOUR_OF_DAY, 0);
	    cal.clear(Calendar.MINUTE);
	    cal.clear(Calendar.SECOND);
	    cal.clear(Calendar.MILLISECOND);
	    return cal.getTime();
	}

	/**
	 * Both ids come from one path segment separated by a comma, for example /feeDueList/15,2.
	 */
	@RequestMapping(value = "/feeDueList/{studentId},{profileId}", method = RequestMethod.GET)
	public @ResponseBody 
	FeeCollectionList readFeeDueList( @PathVariable("studentId") int studentId ,
			@PathVariable("profileId") int profileId) {

		FeeCollectionList tmpFeeCollectionList = new FeeCollectionList();

		List<FeeCollectionModel> feePaymentDueModList = new ArrayList<FeeCollectionModel>();

		// Fetching student details
		Student student =studentJpa.findById(studentId);
		
		//Overall Student fee due
		FeePayment feedue = findStudentDue(student,primTOObject.profileObject(profileId));

		int index = 0;

		// findStudentDue attaches per-group rows only when the student has more than one fee
		// group, so with zero or one group the response has neither a due list nor amountToBePaid.
		if (null != feedue.getFeep() && !feedue.getFeep().isEmpty() && feedue.getFeep().size() > 0)
		{
			for(FeePayment feePay: feedue.getFeep()){

				FeeCollectionModel fcd = new FeeCollectionModel();
				
				index = index + 1;
				
				// data_id is the 1-based position of the row in the list.
				fcd.setData_id(index);
				fcd.setFeeGroupName(feePay.getFeeGroupName()); 
				// A positive monthly total marks a row built from a monthly group; such a row
				// shows its monthly figures, and any other row shows its annual paid, total and
				// due.
				if(feePay.getMonthlyTotal().compareTo(BigDecimal.ZERO) > 0)
				{
					fcd.setAmtPaid(feePay.getMonthlyPaid());
					fcd.setTotAmt(feePay.getMonthlyTotal());
					fcd.setDueAmt(feePay.getMonthlyDue());
				}
				else
				{
					fcd.setAmtPaid(feePay.getAmountPaid());
					fcd.setTotAmt(feePay.getTotalAmount());
					fcd.setDueAmt(feePay.getDueAmount());
				}
				feePaymentDueModList.add(fcd);
			}

			tmpFeeCollectionList.setFeeDueList(feePaymentDueModList);
			// The amount to be paid is the overall non-monthly due plus the overall monthly due.
			tmpFeeCollectionList.setAmountToBePaid(feedue.getAllTotalDue());

		}

		return tmpFeeCollectionList;

	}


	/**
	 * Accumulates across all of the student's fee groups: the non-monthly totals go into
	 * totalAmount and paidAmount, the monthly ones into monthlyTotalAmount and monthlyPaidAmount,
	 * and the rounded discounts into totalDiscountAmts, of which monthlyDiscountAmts is the
	 * monthly share. Each group also yields its own FeePayment in subFeepL.
	 */
	public FeePayment findStudentDue(Student student,Profile profile) {
		BigDecimal totalAmount = BigDecimal.ZERO;
		BigDecimal monthlyTotalAmount = BigDecimal.ZERO;
		String feeGrpName = "";
		String annualFeeGrpName = "";
		String monthlyFeeGrpName = "";
		BigDecimal paidAmount = BigDecimal.ZERO;
		BigDecimal monthlyPaidAmount = BigDecimal.ZERO;
		BigDecimal discountAmt = BigDecimal.ZERO;
		BigDecimal discountAmts = BigDecimal.ZERO;
		BigDecimal totalDiscountAmts = BigDecimal.ZERO;
		BigDecimal monthlyDiscountAmts = BigDecimal.ZERO;

		//Temporary double variable for calculation which is used in Subfeelevel payment entities
		double actualTotal = 0.0;
		double discountAmount = 0.0;
		double discount = 0.0;

		List<FeePayment> subFeepL = new ArrayList<FeePayment>();
		List<FeeAmount> feeAmounts = new ArrayList<FeeAmount>();
		List<Object[]> feePaymentList = new ArrayList<Object[]>();
		List<FeeGroup> studentFeeGrpLst = fetchStudentAssignedFeeGroup(student,profile);
		
		for(FeeGroup feeGroup : studentFeeGrpLst) {
				
			BigDecimal feePayTotalAmnt = BigDecimal.ZERO;
			BigDecimal feePayPaidAmnt = BigDecimal.ZERO;
			BigDecimal feeAmtTotalAmnt = BigDecimal.ZERO;
			
			BigDecimal monthlyFeePayTotalAmnt = BigDecimal.ZERO;
			BigDecimal monthlyFeeAmtTotalAmnt = BigDecimal.ZERO;
			BigDecimal monthlyPayTotalAmnt = BigDecimal.ZERO;
			
			
			//***Below variables are SubFeepayment entity variables 
			BigDecimal subPaidAmt = BigDecimal.ZERO;
			BigDecimal subTotAmt = BigDecimal.ZERO;
			BigDecimal subMonthlyPaidAmt = BigDecimal.ZERO;
			BigDecimal subMonthlyTotAmt = BigDecimal.ZERO;
			// The discount and per-group figures are reset for every group, so one group's
			// discount never carries into the next.
			discountAmts = BigDecimal.ZERO;
			
			discount = 0.0;
			discountAmt = BigDecimal.ZERO;
			discountAmount = 0.0;
			actualTotal = 0.0;
			
		// A group with no configured amount for the student's grade and profile is skipped
		// entirely and yields no per-group row.
		feeAmounts = feeAmountJpa.findFeeAmountByGroupGrade(feeGroup,student.getGrade(),profile);
			if(feeAmounts.size() > 0 && studentFeeGrpLst.contains(feeGroup))
			{
			    
				FeePayment subFeePay = new FeePayment();
				
				subFeePay.setFeeGroupName(feeGroup.getName());
				//Monthly Fees
				if(feeGroup.isMonthlyFee())
				{
					String month = "";
					// monthlyTotalAmount is reused as this group's working value, so the totals of
					// earlier monthly groups are saved here and added back after the annual figure
					// is worked out.
					BigDecimal priorMonthlyTotal = monthlyTotalAmount;
					monthlyTotalAmount = BigDecimal.ZERO;
					// Names are joined with commas; contains is a substring test, so a name that
					// already appears inside a listed name is not appended again.
					if(!monthlyFeeGrpName.contains(feeGroup.getName())){
						if(monthlyFeeGrpName.isEmpty())
							monthlyFeeGrpName = feeGroup.getName(); 
						else
							monthlyFeeGrpName = monthlyFeeGrpName +","+ feeGroup.getName();
					}
						
					for(FeeAmount fa: feeAmounts){

						monthlyTotalAmount = monthlyTotalAmount.add(fa.getAmount());
						monthlyFeeAmtTotalAmnt = monthlyFeeAmtTotalAmnt.add(fa.getAmount());
						subMonthlyTotAmt = subMonthlyTotAmt.add(fa.getAmount());
						if(!feeGrpName.contains(feeGroup.getName()))
							if(feeGrpName.isEmpty())
								feeGrpName = feeGroup.getName();
							else
								feeGrpName = feeGrpName +","+ feeGroup.getName();	
					}

					List<FeePayment> feePaymentL = feePaymentJpa.findMonthlyDuesByStudent(student,feeGroup,profile,1,12);

					int count = 0;
					//Sum up all monthly payments for this group
					for (FeePayment feeP : feePaymentL) {
						 // When several payments carry a discount, the last positive one found is
						 // the one kept.
						 if (feeP.getDiscount() > 0.0)
						 {
							 discount = feeP.getDiscount();
						 }
						 ++count;
						 // monthlyPaidAmount keeps growing across all monthly groups, while the
						 // other three sums start again at zero for each group.
						 monthlyPaidAmount = monthlyPaidAmount.add(feeP.getAmountPaid());
						 monthlyFeePayTotalAmnt = monthlyFeePayTotalAmnt.add(feeP.getAmountPaid());
						 subMonthlyPaidAmt = subMonthlyPaidAmt.add(feeP.getAmountPaid());
						 monthlyPayTotalAmnt = monthlyPayTotalAmnt.add(feeP.getTotalAmount());
						 
					}
					
					 //Calculate monthly discount here
					 if(discount > 0.0)
					 {
						 // Grosses the recorded total back up to its pre-discount value: a total
						 // of 900 at 10% gives 900 + 9000/90 = 1000, and 10% of that gives a
						 // discount of 100. A zero total at 100% gives 0/0, which the NaN check
						 // skips.
						 actualTotal = monthlyPayTotalAmnt.doubleValue() + ((monthlyPayTotalAmnt.doubleValue() * discount)/(100.0 - discount));
						 if (!Double.isNaN(actualTotal)) {
							 discountAmount = (discount/100)*actualTotal;
							 discountAmt = BigDecimal.valueOf(discountAmount);
							 discountAmts = discountAmt.setScale(0, RoundingMode.HALF_UP);
							
							 totalDiscountAmts = totalDiscountAmts.add(discountAmts);
							 monthlyDiscountAmts = monthlyDiscountAmts.add(discountAmts);
						 }
					 }

					 // BigDecimal.compareTo returns -1, 0 or 1, so a result of 1 means that
					 // payments strictly exceed twelve times the group's monthly amount.
					 if(monthlyFeePayTotalAmnt.compareTo(monthlyFeeAmtTotalAmnt.multiply(BigDecimal.valueOf(12))) == 1)
					 {
						monthlyTotalAmount = monthlyTotalAmount.add(monthlyFeePayTotalAmnt.subtract(monthlyFeeAmtTotalAmnt));
						subMonthlyTotAmt = subMonthlyTotAmt.add(monthlyFeePayTotalAmnt.subtract(monthlyFeeAmtTotalAmnt));
					}
					 // Turns one month's amount into a yearly one, for example 500 becomes 6000.
					 monthlyTotalAmount = monthlyTotalAmount.multiply(BigDecimal.valueOf(12));
					 subMonthlyTotAmt = subMonthlyTotAmt.multiply(BigDecimal.valueOf(12));
					// When more was paid than the yearly figure, the total is raised to the paid
					// sum so the due is not negative: paying 6500 against 6000 makes the total
					// 6500.
					if(monthlyFeePayTotalAmnt.compareTo(monthlyTotalAmount) == 1)
					{
						 monthlyTotalAmount = monthlyFeePayTotalAmnt;
						 subMonthlyTotAmt = monthlyFeePayTotalAmnt;
					}
					 
					 // When twelve payment rows were found and this group's paid sum equals the
					 // cumulative monthly paid sum, the total becomes exactly what was paid.
					 if(monthlyFeePayTotalAmnt.compareTo(monthlyPaidAmount) == 0 && count == 12)
					 {
						 monthlyTotalAmount = monthlyFeePayTotalAmnt;
						 subMonthlyTotAmt = monthlyFeePayTotalAmnt;
						 
					 }
					 monthlyTotalAmount = priorMonthlyTotal.add(monthlyTotalAmount);
					 subFeePay.setMonthlyTotal(subMonthlyTotAmt);
					 subFeePay.setMonthlyPaid(subMonthlyPaidAmt);
					 // The per-group monthly due is total minus paid minus the rounded discount.
					 subFeePay.setMonthlyDue(subMonthlyTotAmt.subtract(subMonthlyPaidAmt).subtract(discountAmts));
				}
				else
				{
					//Non-monthly fees
					for(FeeAmount fa: feeAmounts){
						
						totalAmount = totalAmount.add(fa.getAmount());
						feeAmtTotalAmnt = feeAmtTotalAmnt.add(fa.getAmount());
						subTotAmt = subTotAmt.add(fa.getAmount());
						if(!feeGrpName.contains(feeGroup.getName()))
							if(feeGrpName.isEmpty())
								feeGrpName = feeGroup.getName();
							else
								feeGrpName = feeGrpName +","+ feeGroup.getName();
								
					}	

					// Each returned row holds a BigDecimal paid sum at index 0 and a FeePayment at
					// index 1; only the first row is read, and any other element types would fail
					// the casts.
					feePaymentList = new ArrayList<Object[]>();
					feePaymentList = feePaymentJpa.findFeePaymentDuesOnFeeGroup(student, feeGroup, profile);
					if(feePaymentList.size() > 0){
						Object[] ob = feePaymentList.get(0);
						paidAmount = paidAmount.add((BigDecimal)ob[0]);
						subPaidAmt = subPaidAmt.add((BigDecimal)ob[0]);
						
						feePayPaidAmnt = (BigDecimal)ob[0];
						FeePayment feePay = (FeePayment)ob[1];
						feePayTotalAmnt = feePay.getTotalAmount();
						//Below line is for Student Discount
						 if (feePay.getDiscount() > 0.0)
						 {
							 // discount was reset to zero for this group, so the sum equals this
							 // payment's own percentage.
							 discount = discount + feePay.getDiscount();
						 }
						 //Calculate discount here
						 if(discount > 0.0)
						 {
							 // For a recorded total of 1800 at 10%, the pre-discount total is 1800
							 // + 18000/90 = 2000, and the rounded discount is 200.
							 if (discount < 100.0) {
								 actualTotal = feePayTotalAmnt.doubleValue() + ((feePayTotalAmnt.doubleValue() * discount)/(100.0 - discount));
								 if (!Double.isNaN(actualTotal)) {
										discountAmount = (discount/100)*actualTotal;
										discountAmt = BigDecimal.valueOf(discountAmount);
										discountAmts = discountAmt.setScale(0, RoundingMode.HALF_UP);

										totalDiscountAmts = totalDiscountAmts.add(discountAmts);
									}
							 }else if(discount == 100.0){
								// A full discount waives the group's whole amount, which is then
								// also its pre-discount total.
								actualTotal = feeAmtTotalAmnt.doubleValue();
								discountAmts = feeAmtTotalAmnt;
								totalDiscountAmts = totalDiscountAmts.add(feeAmtTotalAmnt); 
							 }
						 }
						 
						// A payment above its recorded total raises that total to the paid amount.
						if(feePayPaidAmnt.compareTo(feePayTotalAmnt) == 1)
						{
							feePayTotalAmnt = feePayPaidAmnt;
						}
						
						// actualTotal stays 0.0 only when no discount applied, so this branch is
						// for a fully paid, undiscounted group, and it moves the total by the gap
						// between the paid total and the configured amounts.
						if(feePayPaidAmnt.compareTo(feePayTotalAmnt) == 0 && actualTotal == 0.0)
						{
							totalAmount = totalAmount.add(feePayTotalAmnt.subtract(feeAmtTotalAmnt));
							subTotAmt = subTotAmt.add(feePayTotalAmnt.subtract(feeAmtTotalAmnt));
						}

						if(feePayTotalAmnt.compareTo(feeAmtTotalAmnt) == 1)
						{
							totalAmount = totalAmount.add(feePayTotalAmnt.subtract(feeAmtTotalAmnt));
							subTotAmt = subTotAmt.add(feePayTotalAmnt.subtract(feeAmtTotalAmnt));
							
						}
						
						// When the grossed-up total exceeds the configured amounts, the gap is
						// added; for example, 2000 against 1800 adds 200, and setScale rounds the
						// whole running total to whole units.
						if(actualTotal > feeAmtTotalAmnt.doubleValue())
						{
							totalAmount = totalAmount.add(BigDecimal.valueOf(actualTotal).subtract(feeAmtTotalAmnt)).setScale(0, RoundingMode.HALF_UP);
							subTotAmt = subTotAmt.add(BigDecimal.valueOf(actualTotal).subtract(feeAmtTotalAmnt)).setScale(0, RoundingMode.HALF_UP); 
						}
						
						
						
					}
					
					subFeePay.setAmountPaid(subPaidAmt);
					subFeePay.setTotalAmount(subTotAmt);
					if (discountAmts.compareTo(BigDecimal.ZERO) == 0) {
					 subFeePay.setDueAmount(subFeePay.getTotalAmount().subtract(subFeePay.getAmountPaid()));
					} else {
					 subFeePay.setDueAmount(subFeePay.getTotalAmount().subtract(subFeePay.getAmountPaid()).subtract(discountAmts));	
					}
	
				}
				subFeepL.add(subFeePay);	
					
				
		}
	}

		FeePayment feePayment = new FeePayment();
		// The aggregate carries the student's id rather than a payment id.
		feePayment.setId(student.getId());
		feePayment.setAmountPaid(paidAmount);
		feePayment.setTotalAmount(totalAmount);
		// The overall due subtracts the discounts of the non-monthly groups; monthly discounts go to
		// the monthly due.
		feePayment.setDueAmount(feePayment.getTotalAmount().subtract(feePayment.getAmountPaid()).subtract(totalDiscountAmts.subtract(monthlyDiscountAmts)));
		feePayment.setStudent(student);
		feePayment.setFeeGroupName(feeGrpName);
		feePayment.setMonthlyFName(monthlyFeeGrpName);	
		feePayment.setAnnualFName(annualFeeGrpName);
		feePayment.setMonthlyPaid(monthlyPaidAmount);
		feePayment.setMonthlyTotal(monthlyTotalAmount);
		if(feePayment.getMonthlyTotal().compareTo(BigDecimal.ZERO) > 0)
			feePayment.setMonthlyDue(feePayment.getMonthlyTotal().subtract(feePayment.getMonthlyPaid()).subtract(monthlyDiscountAmts));	
		// The All* figures combine the non-monthly and monthly sides; the overall due already has
		// the discounts removed.
		feePayment.setAllTotalAmt(feePayment.getTotalAmount().add(feePayment.getMonthlyTotal()));
		feePayment.setAllTotalPaid(feePayment.getAmountPaid().add(feePayment.getMonthlyPaid()));
		feePayment.setAllTotalDue(feePayment.getDueAmount().add(feePayment.getMonthlyDue()));
		if (studentFeeGrpLst != null && !studentFeeGrpLst.isEmpty() && studentFeeGrpLst.size() > 1){
		  feePayment.setFeep(subFeepL);
		}
		return feePayment;
	}


	/**
	 * Collects groups from the student's fee slab, the two custom slabs and the transport slab,
	 * each looked up only when set. It then adds the groups that have grade-level amounts without
	 * a slab, skipping any already in the list. That check relies on FeeGroup equality, while the
	 * slab results are appended without it.
	 */
	public List<FeeGroup> fetchStudentAssignedFeeGroup(Student student, Profile profile){
		
		List<FeeGroup> tempStudentFeeGrpLst = new ArrayList<FeeGroup>();
		List<FeeGroup> studentFeeGrpLst = new ArrayList<FeeGroup>();
		List<FeeAmount> tempStudentFeeGrpsLsts = new ArrayList<FeeAmount>();
		
		if(student.getFeeSlab() != null) {
			tempStudentFeeGrpLst = feeGroupJpa.findFeeGroupOnStudentFeeSlab(student.getFeeSlab(),profile);
			studentFeeGrpLst.addAll(tempStudentFeeGrpLst);
		}
		if(student.getCustomFeeSlabs1() != null) {
			tempStudentFeeGrpLst = feeGroupJpa.findFeeGroupOnStudentCustomSlab1(student.getCustomFeeSlabs1(),profile);
			studentFeeGrpLst.addAll(tempStudentFeeGrpLst);
		}
		if(student.getCustomFeeSlabs2() != null) {
			tempStudentFeeGrpLst = feeGroupJpa.findFeeGroupOnStudentCustomSlab2(student.getCustomFeeSlabs2(),profile);
			studentFeeGrpLst.addAll(tempStudentFeeGrpLst);
		}
		if(student.getTransportSlab() != null) {
			tempStudentFeeGrpLst = feeGroupJpa.findFeeGroupOnStudentTransportSlab(student.getTransportSlab(),profile);
			studentFeeGrpLst.addAll(tempStudentFeeGrpLst);
		}
		
		tempStudentFeeGrpsLsts = feeAmountJpa.findFeeGroupOnStudentNoFeeSlab(student.getGrade(),profile);
			
		if(tempStudentFeeGrpsLsts.size() > 0){
			for(FeeAmount fa:tempStudentFeeGrpsLsts)
			{
				if(!studentFeeGrpLst.contains(fa.getFeeGrp())) 
					studentFeeGrpLst.add(fa.getFeeGrp());
			}
		}
		
	return studentFeeGrpLst;
		
	
	}

}
