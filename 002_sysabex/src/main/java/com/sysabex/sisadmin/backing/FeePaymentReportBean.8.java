package com.sysabex.sisadmin.backing;
import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.FeePaymentReportVariables;
import com.sysabex.sisadmin.entity.dao.FeePaymentDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.type.Division;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * The bean is session scoped, so totals, flags and lists live for one user's session across
 * requests.
 */
@Component("feePaymentReportBean")
@Scope("session")	
public class FeePaymentReportBean extends FeePaymentRegisterBean
{
	@Autowired
	private FeePaymentDao feePaymentJpa;
	@Autowired
	private	CashBookBean cashBookBean;

	private	Fee	fee;
	private	BigDecimal		amountPaid;
	private Date fromDate = new Date();
	private Date toDate = new Date();

	List<FeePaymentReportVariables> feePaymentReportVarList = new ArrayList<FeePaymentReportVariables>();
	List<FeePaymentReportVariables> divisionFPReportList = new ArrayList<>();
	private List<Division> divisionL;

	private BigDecimal totalAmount;

	private List<Fee> feeList = new ArrayList<>();

	private	Fee fee1;
	private Fee fee2;
	private Fee fee3;
	private Fee fee4;
	private Fee fee5;
	private Fee fee6;
	private Fee fee7;
	private Fee fee8;
	private Fee fee9;
	private Fee fee10;
	private Fee fee11;
	private Fee fee12;
	private	Fee fee13;
	private Fee fee14;
	private Fee fee15;
	private Fee fee16;
	private Fee fee17;
	private Fee fee18;
	private Fee fee19;
	private Fee fee20;
	
	/**
	 * The grand totals per fee slot are only added to by fetchDivisionFeeCollection, never reset
	 * by it.
	 */
	private BigDecimal feeT1 = BigDecimal.ZERO;
	private	BigDecimal feeT2 = BigDecimal.ZERO;
	private BigDecimal feeT3 = BigDecimal.ZERO;
	private BigDecimal feeT4 = BigDecimal.ZERO;
	private BigDecimal feeT5 = BigDecimal.ZERO;
	private BigDecimal feeT6 = BigDecimal.ZERO;
	private BigDecimal feeT7 = BigDecimal.ZERO;
	private BigDecimal feeT8 = BigDecimal.ZERO;
	private BigDecimal feeT9 = BigDecimal.ZERO;
	private BigDecimal feeT10 = BigDecimal.ZERO;
	private BigDecimal feeT11 = BigDecimal.ZERO;
	private	BigDecimal feeT12 = BigDecimal.ZERO;
	private BigDecimal feeT13 = BigDecimal.ZERO;
	private BigDecimal feeT14 = BigDecimal.ZERO;
	private BigDecimal feeT15 = BigDecimal.ZERO;
	private BigDecimal feeT16 = BigDecimal.ZERO;
	private BigDecimal feeT17 = BigDecimal.ZERO;
	private BigDecimal feeT18 = BigDecimal.ZERO;
	private BigDecimal feeT19 = BigDecimal.ZERO;
	private BigDecimal feeT20 = BigDecimal.ZERO;
	
	/**
	 * A flag becomes true when any division and day has a positive amount for that slot. It is
	 * never set back to false in this class.
	 */
	private boolean enablefg1;
	private boolean enablefg2;
	private boolean enablefg3;
	private boolean enablefg4;
	private boolean enablefg5;
	private boolean enablefg6;
	private boolean enablefg7;
	private boolean enablefg8;
	private boolean enablefg9;
	private boolean enablefg10;
	private boolean enablefg11;
	private boolean enablefg12;
	private	boolean enablefg13;
	private boolean enablefg14;
	private boolean enablefg15;
	private boolean enablefg16;
	private boolean enablefg17;
	private boolean enablefg18;
	private boolean enablefg19;
	private boolean enablefg20;

	public void fetchDivisionFeeCollection()
	{
		// An inverted range only shows an error and returns before any list is rebuilt, so the
		// previous report stays on screen. Equal dates are allowed and give a single day.
		if(fromDate.compareTo(toDate) > 0)
		{
			JSFHelper.addErrorMessage("Start date shouldn't be greater than end date.");
			return;
		}
		refreshList();
		feePaymentReportVarList = new ArrayList<>();
		divisionFPReportList = new ArrayList<>();
		// This must run before the loops, which iterate over feeList.
		fetchFeeNames(feeList);
		List<FeePayment> feePaidList = feePaymentJpa.findFeesCollection(fromDate, toDate);
		// Sorting in FeePayment's natural order makes the day rows appear in the order their dates
		// are first seen in the sorted list.
		Collections.sort(feePaidList);
		List<Date> feePaidDateList = new ArrayList<>();
		// Times are stripped and duplicates skipped, so there is one row per calendar day with at
		// least one payment in the range.
		for(FeePayment fp: feePaidList)
			if(!feePaidDateList.contains(SchoolCalendarUtils.getDateWithoutTime(fp.getTransDate())))
				feePaidDateList.add(SchoolCalendarUtils.getDateWithoutTime(fp.getTransDate()));

		Object[] obj;
		// A null or empty selection means every Division value. Object[] is used so the enum array
		// and the selected list can share one loop.
		if(null == divisionL || divisionL.isEmpty() || divisionL.size() <= 0)
			obj = Division.values();
		else
			obj = divisionL.toArray();
		 for(Object div : obj)
		 {	 
			 FeePaymentReportVariables fprv = new FeePaymentReportVariables();
			 fprv.setDivision(div.toString());
  			 // This is rebuilt for each division, so after the loop it holds only the last
  			 // division's days.
  			 feePaymentReportVarList = new ArrayList<>();
			 for(Date date: feePaidDateList)
			 {
			    FeePaymentReportVariables subFpr = new FeePaymentReportVariables();
			    subFpr.setDate(date);
				 for(Fee fee : feeList)
					{
						 // The division reaches the total through cashBookBean's state, not
						 // through an argument, so it is set before every findFeesTotalOld call.
						 cashBookBean.setDivisionFeeColl(div.toString());
						// Passing the same date as start and end gives one fee's total for one
						// day. A null result skips this fee entirely.
						BigDecimal amountPaid = cashBookBean.findFeesTotalOld(fee, date, date);
					    if(amountPaid != null)
					    {
					    	// A column is filled and shown only for a positive amount matching
					    	// that fee slot. Zero or negative amounts leave the enable flag and
					    	// the column untouched.
					    	if(fee.equals(fee1) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
					    	{
								enablefg1 = true;
								subFpr.setFg1Amt(amountPaid);
								feeT1 = feeT1.add(amountPaid);
								// The day total counts only matched positive amounts. For example,
								// fee1 = 100 and fee2 = 40 give a day total of 140.
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg1Amt(fprv.getFg1Amt().add(amountPaid));
					    	}	
						
					    	if(fee.equals(fee2) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
						    {
					    		enablefg2 = true;
					    		subFpr.setFg2Amt(amountPaid);
							    feeT2 = feeT2.add(amountPaid);
							    subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
							    fprv.setFg2Amt(fprv.getFg2Amt().add(amountPaid));
						    }
							 
					    	if(fee.equals(fee3) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
						    {
					    		enablefg3 = true;
							    subFpr.setFg3Amt(amountPaid);
							    feeT3 = feeT3.add(amountPaid);
							    subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
							    fprv.setFg3Amt(fprv.getFg3Amt().add(amountPaid));		
						    }
						
					    	if(fee.equals(fee4) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
						    { 
					    		enablefg4 = true;
							    subFpr.setFg4Amt(amountPaid);
							    feeT4 = feeT4.add(amountPaid);
							    subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
							    fprv.setFg4Amt(fprv.getFg4Amt().add(amountPaid));
						    }
						
					    	if(fee.equals(fee5) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
						    { 
					    		enablefg5 = true;
								subFpr.setFg5Amt(amountPaid);
								feeT5 = feeT5.add(amountPaid);
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg5Amt(fprv.getFg5Amt().add(amountPaid));
				    	    }
					    	
					    	if(fee.equals(fee6) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
					    	{ 
					    		enablefg6 = true;
								subFpr.setFg6Amt(amountPaid);
								feeT6 = feeT6.add(amountPaid);
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg6Amt(fprv.getFg6Amt().add(amountPaid));
						    }
					    	
					    	if(fee.equals(fee7) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
					    	{
					    		enablefg7 = true;
								subFpr.setFg7Amt(amountPaid);
								feeT7 = feeT7.add(amountPaid);
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg7Amt(fprv.getFg7Amt().add(amountPaid));
						    }
						
					    	if(fee.equals(fee8) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
						    { 
					    		enablefg8 = true;
								subFpr.setFg8Amt(amountPaid);
								feeT8 = feeT8.add(amountPaid);
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg8Amt(fprv.getFg8Amt().add(amountPaid));
						    }
					    	
					    	if(fee.equals(fee9) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
						    { 
					    		enablefg9 = true;
								subFpr.setFg9Amt(amountPaid);
								feeT9 = feeT9.add(amountPaid);
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg9Amt(fprv.getFg9Amt().add(amountPaid));
						    }
					    	
					    	if(fee.equals(fee10) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
						    { 
					    		enablefg10 = true;
								subFpr.setFg10Amt(amountPaid);
								feeT10 = feeT10.add(amountPaid);
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg10Amt(fprv.getFg10Amt().add(amountPaid));
						    }
					    	
					    	if(fee.equals(fee11) && amountPaid.compareTo(BigDecimal.ZERO) == 1)					 
					    	{ 
					    		enablefg11 = true;
								subFpr.setFg11Amt(amountPaid);
								feeT11 = feeT11.add(amountPaid);
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg11Amt(fprv.getFg11Amt().add(amountPaid));
								
					    	}
							
					    	if(fee.equals(fee12) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
						    { 
					    		enablefg12 = true;
								subFpr.setFg12Amt(amountPaid);
								feeT12 = feeT12.add(amountPaid);
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg12Amt(fprv.getFg12Amt().add(amountPaid));
						    }
							
					    	if(fee.equals(fee13) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
				    	    { 
					    		enablefg13 = true;
								subFpr.setFg13Amt(amountPaid);
								feeT13 = feeT13.add(amountPaid);
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg13Amt(fprv.getFg13Amt().add(amountPaid));
					    	 }
					    	
					    	if(fee.equals(fee14) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
						    { 
					    		enablefg14 = true;
								subFpr.setFg14Amt(amountPaid);
								feeT14 = feeT14.add(amountPaid);
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg14Amt(fprv.getFg14Amt().add(amountPaid));
						    }
						
					    	if(fee.equals(fee15) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
				    	    { 
					    		enablefg15 = true;
								subFpr.setFg15Amt(amountPaid);
								feeT15=feeT15.add(amountPaid);
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg15Amt(fprv.getFg15Amt().add(amountPaid));
				    	    }
					    	
					    	if(fee.equals(fee16) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
						    { 
					    		enablefg16 = true;
								subFpr.setFg16Amt(amountPaid);
								feeT16 = feeT16.add(amountPaid);
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg16Amt(fprv.getFg16Amt().add(amountPaid));
						    }
						
					    	if(fee.equals(fee17) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
				    	    { 
					    		enablefg17 = true;
								subFpr.setFg17Amt(amountPaid);
								feeT17 = feeT17.add(amountPaid);
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg17Amt(fprv.getFg17Amt().add(amountPaid));
				    	    }
					    	
					    	if(fee.equals(fee18) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
				    	    { 
					    		enablefg18 = true;
								subFpr.setFg18Amt(amountPaid);
								feeT18 = feeT18.add(amountPaid);
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg18Amt(fprv.getFg18Amt().add(amountPaid));
				    	    }
					    	
					    	if(fee.equals(fee19) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
				    	    { 
					    		enablefg19 = true;
								subFpr.setFg19Amt(amountPaid);
								feeT19= feeT19.add(amountPaid);
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg19Amt(fprv.getFg19Amt().add(amountPaid));
				    	    }
					    	
					    	if(fee.equals(fee20) && amountPaid.compareTo(BigDecimal.ZERO) == 1)
				    	    { 
					    		enablefg20 = true;
								subFpr.setFg20Amt(amountPaid);
								feeT20= feeT20.add(amountPaid);
								subFpr.setFgTAmt(subFpr.getFgTAmt().add(amountPaid));
								fprv.setFg20Amt(fprv.getFg20Amt().add(amountPaid));
				    	    }
					    	
							// Every non-null amount goes into the division total and totalAmount,
							// including fees matching none of fee1..fee20 and non-positive
							// amounts. The division total can therefore differ from the sum of its
							// columns.
							fprv.setFgTAmt(fprv.getFgTAmt().add(amountPaid)); 
							// totalAmount has no initial value in this class, so it must be
							// non-null before this line runs.
							totalAmount = totalAmount.add(amountPaid);
					    }
				}
				feePaymentReportVarList.add(subFpr);
			}
			 fprv.setFeePaymentReportVariablesList(feePaymentReportVarList);			 
			 divisionFPReportList.add(fprv);
		 }		
			// Drop the dates without any collection
			for(FeePaymentReportVariables finalFp : divisionFPReportList)
			{
				Iterator<FeePaymentReportVariables> fpIt = finalFp.getFeePaymentReportVariablesList().iterator();
				while(fpIt.hasNext())
				{
					FeePaymentReportVariables subFp = fpIt.next();
					// Days whose matched positive total is zero are dropped. A day with only
					// unmatched or non-positive fees disappears even though its amounts were
					// counted in the division total.
					if(subFp.getFgTAmt().compareTo(BigDecimal.ZERO) == 0)
						fpIt.remove();
				}
			}
			// Drop the divisions left without any dates
			for(Iterator<FeePaymentReportVariables> finalItr = divisionFPReportList.iterator(); finalItr.hasNext();)
			{
				FeePaymentReportVariables finalL = finalItr.next();
				// If no payments fall in the range, every division is removed and the report is
				// empty.
				if(null == finalL.getFeePaymentReportVariablesList() || finalL.getFeePaymentReportVariablesList().isEmpty())
					finalItr.remove();
			}
	}
	
	
}
