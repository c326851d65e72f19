package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeeAmount;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.FeePaymentReportVariables;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.dao.FeeGroupDao;
import com.sysabex.sisadmin.entity.dao.FeePaymentDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletResponse;

import net.sf.jxls.exception.ParsePropertyException;
import net.sf.jxls.transformer.XLSTransformer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Builds the fee collection report: gathers payments per student, totals each
 * fee group, fills in the fee group names, and writes the result out as an
 * Excel file.
 */
@Component("feePaymentReportBean")
@Scope("session")
public class FeePaymentReportBean extends FeePaymentRegisterBean{
	
	protected static final Log log = LogFactory.getLog(StudentBean.class);
	
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	
	@Autowired
	private FeePaymentDao feePaymentJpa;
	
	@Autowired
	private ProfileService profileService;
	
	private Profile profile;
	
	private String CommonReportFileName = " " ;
	
	private String allFeeGrpCollectionFileName = "feeGroupCollection.xls";
	
	private Date fromDate = new Date();
	private Date toDate = new Date();
	
	List <FeePaymentReportVariables> feePaymentReportVarList = new ArrayList<FeePaymentReportVariables>();
	
	private BigDecimal totalAmount;
	
	@Autowired
	private FeeGroupDao feeGrpJpa;
	
	private String fg1 = "";
	private String fg2 = "";
	private String fg3 = "";
	private String fg4 = "";
	private String fg5 = "";
	private String fg6 = "";
	private String fg7 = "";
	private String fg8 = "";
	private String fg9 = "";
	private String fg10 = "";
	private String fg11 = "";
	private String fg12 = "";
	private String fg13 = "";
	private String fg14 = "";
	private String fg15 = "";
	private String fg16 = "";
	private String fg17 = "";
	private String fg18 = "";
	private String fg19 = "";
	private String fg20 = "";
	
	private Fee fee1;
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
	private Fee fee13;
	private Fee fee14;
	private Fee fee15;
	private Fee fee16;
	private Fee fee17;
	private Fee fee18;
	private Fee fee19;
	private Fee fee20;
	
	private BigDecimal feeT1 = BigDecimal.ZERO;
	private BigDecimal feeT2 = BigDecimal.ZERO;
	private BigDecimal feeT3 = BigDecimal.ZERO;
	private BigDecimal feeT4 = BigDecimal.ZERO;
	private BigDecimal feeT5 = BigDecimal.ZERO;
	private BigDecimal feeT6 = BigDecimal.ZERO;
	private BigDecimal feeT7 = BigDecimal.ZERO;
	private BigDecimal feeT8 = BigDecimal.ZERO;
	private BigDecimal feeT9 = BigDecimal.ZERO;
	private BigDecimal feeT10 = BigDecimal.ZERO;
	private BigDecimal feeT11 = BigDecimal.ZERO;
	private BigDecimal feeT12 = BigDecimal.ZERO;
	private BigDecimal feeT13 = BigDecimal.ZERO;
	private BigDecimal feeT14 = BigDecimal.ZERO;
	private BigDecimal feeT15 = BigDecimal.ZERO;
	private BigDecimal feeT16 = BigDecimal.ZERO;
	private BigDecimal feeT17 = BigDecimal.ZERO;
	private BigDecimal feeT18 = BigDecimal.ZERO;
	private BigDecimal feeT19 = BigDecimal.ZERO;
	private BigDecimal feeT20 = BigDecimal.ZERO;
	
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
	private boolean enablefg13;
	private boolean enablefg14;
	private boolean enablefg15;
	private boolean enablefg16;
	private boolean enablefg17;
	private boolean enablefg18;
	private boolean enablefg19;
	private boolean enablefg20;
	
	
	/**
	 * Builds one report row per run of payments that share a student (or temporary student) and a
	 * transaction date. Names are fetched first so the slot order is fixed before any amounts are
	 * spread into columns.
	 */
	public void fetchAllFeeGroupCollection(){
		
		refreshList();
		
		totalAmount = BigDecimal.ZERO;
		BigDecimal tempAmountPaid = BigDecimal.ZERO;
		
		feePaymentReportVarList = new ArrayList<FeePaymentReportVariables>();
		
		fetchFeeGroupNames();
		
		// Both bounds are cut to the start of their day before the query; the defaults are the
		// moment the bean was created.
		fromDate = SchoolCalendarUtils.getDateWithoutTime(fromDate) ;
		toDate = SchoolCalendarUtils.getDateWithoutTime(toDate) ;
		
		List<FeePayment> feePaidList = feePaymentJpa.findFeesCollection(fromDate, toDate);
		
		// Zero means "no previous student yet", so the first payment always opens a new row.
		int prevStudent = 0;
		int prevTempStudent = 0;
		
		// Placeholder date that no payment date is expected to match
		Calendar cal=  Calendar.getInstance();
		cal.set(1987,5,5);
		Date prevDate = cal.getTime();
		
		FeePaymentReportVariables fpRptVar = null;
		
		// Sorting is required: rows only merge adjacent payments, so an unsorted list would split
		// one student's day into several rows.
		Collections.sort(feePaidList);
		
		for(FeePayment fp : feePaidList){
			
			// Payments under due-fee groups are left out of every row and every total.
			if(!fp.getFeeGroup().isDueFee()){
				
				// A change of student id, or of temporary student id, starts a new row. A payment
				// with only a student is compared only against prevStudent, and likewise for
				// temporary students.
				if(((fp.getStudent() != null && fp.getStudent().getId() != prevStudent)
						||(fp.getTempStudent() != null && fp.getTempStudent().getId() != prevTempStudent))){
					
					// Add to list if the variables is not null
					if(fpRptVar != null){
						feePaymentReportVarList.add(fpRptVar);
					}
					fpRptVar = new FeePaymentReportVariables();
					
					
					tempAmountPaid = BigDecimal.ZERO;
					
					if(fp.getStudent() != null){
						// When both are set, the temporary student's name and grade are written
						// second and win.
						fpRptVar.setStudentName(fp.getStudent().getFirstName());
					}
					if(fp.getTempStudent() != null){
						fpRptVar.setStudentName(fp.getTempStudent().getFirstName());
					}
					// Receipt number and date come from the first payment of the row; merged
					// payments leave them unchanged.
					fpRptVar.setReceiptNo(fp.getReceiptId().toString());
					fpRptVar.setDate(fp.getTransDate());
					if(fp.getStudent() != null){
						// Temporary students have no section, so their column holds the grade
						// only.
						fpRptVar.setGradeSection(fp.getStudent().getGrade().getName() +" / "+fp.getStudent().getSection().getName());
					}
					if(fp.getTempStudent() != null){
						fpRptVar.setGradeSection(fp.getTempStudent().getGrade().getName());
					}
					
					fetchAmount(fp,fpRptVar);
					
					// Row total: two payments of 500 and 300 by one student on one date give a
					// single row with 800, and totalAmount grows by 800.
					tempAmountPaid = tempAmountPaid.add(fp.getAmountPaid());
					fpRptVar.setFgTAmt(tempAmountPaid);
					
					totalAmount = totalAmount.add(fp.getAmountPaid());
					
				}else if(SchoolCalendarUtils.addTime(fp.getTransDate() ,0, 0, 0).equals(SchoolCalendarUtils.addTime(prevDate,0,0,0))){
					
					// Same student on the same date: merge into the current row
					fetchAmount(fp,fpRptVar);
					
					tempAmountPaid = tempAmountPaid.add(fp.getAmountPaid());
					fpRptVar.setFgTAmt(tempAmountPaid);
					
					totalAmount = totalAmount.add(fp.getAmountPaid());
					
				}else{
					
					// Same student on a later date: the current row is closed and a new one is
					// opened with the same fields.
					if(fpRptVar != null){
						feePaymentReportVarList.add(fpRptVar);
					}
					
					fpRptVar = new FeePaymentReportVariables();
					
					
					tempAmountPaid = BigDecimal.ZERO;
					
					if(fp.getStudent() != null){
						fpRptVar.setStudentName(fp.getStudent().getFirstName());
					}
					if(fp.getTempStudent() != null){
						fpRptVar.setStudentName(fp.getTempStudent().getFirstName());
					}
					fpRptVar.setReceiptNo(fp.getReceiptId().toString());
					fpRptVar.setDate(fp.getTransDate());
					if(fp.getStudent() != null){
						fpRptVar.setGradeSection(fp.getStudent().getGrade().getName() +" / "+fp.getStudent().getSection().getName());
					}
					if(fp.getTempStudent() != null){
						fpRptVar.setGradeSection(fp.getTempStudent().getGrade().getName());
					}
					
					fetchAmount(fp,fpRptVar);
					
					tempAmountPaid = tempAmountPaid.add(fp.getAmountPaid());
					fpRptVar.setFgTAmt(tempAmountPaid);
					
					totalAmount = totalAmount.add(fp.getAmountPaid());
				}
				// Each id is updated only when present, so a payment for one kind of student
				// leaves the other kind's last id in place.
				if (fp.getStudent() != null) {
					prevStudent = fp.getStudent().getId() ;
				}
				if(fp.getTempStudent() != null){
					prevTempStudent = fp.getTempStudent().getId();
				}
				prevDate = fp.getTransDate();
			}
		}
		// The last row is never flushed inside the loop, so it is added here; with no payments the
		// list stays empty.
		if(fpRptVar != null){
			feePaymentReportVarList.add(fpRptVar);
		}
	}
	
	/**
	 * Adds each fee amount of the payment into the column whose slot fee it equals, into that
	 * slot's running total, and flags the slot as used. Several amounts for the same fee add up;
	 * an amount matching none of fee1..fee20 reaches no column but still counts in the row total
	 * through getAmountPaid. Each getFgNAmt must return a non-null value for add to work.
	 */
	public void fetchAmount(FeePayment fp, FeePaymentReportVariables fpRptVar){
		
		for(FeeAmount fa : fp.getFeeAmount()){
			if(fa.getFee().equals(fee1)){
				enablefg1 = true;
				fpRptVar.setFg1Amt(fpRptVar.getFg1Amt().add(fa.getAmount()));
				feeT1 = feeT1.add(fa.getAmount());
			}
		}
		for(FeeAmount fa : fp.getFeeAmount()){
			if(fa.getFee().equals(fee2)){
				enablefg2 = true;
				fpRptVar.setFg2Amt(fpRptVar.getFg2Amt().add(fa.getAmount()));
				feeT2 = feeT2.add(fa.getAmount());
			}
		}
		for(FeeAmount fa : fp.getFeeAmount()){
			if(fa.getFee().equals(fee3)){
				enablefg3 = true;
				fpRptVar.setFg3Amt(fpRptVar.getFg3Amt().add(fa.getAmount()));
				feeT3 = feeT3.add(fa.getAmount());
			}
		}
		for(FeeAmount fa : fp.getFeeAmount()){
			if(fa.getFee().equals(fee4)){
				log.debug("Fee Name : "+fee4.getName()+" Fee Amt ID"+fa.getId()+" "+fa.getAmount()+" Date :"+dateFormat.format(fp.getTransDate()));
				enablefg4 = true;
				fpRptVar.setFg4Amt(fpRptVar.getFg4Amt().add(fa.getAmount()));
				feeT4 = feeT4.add(fa.getAmount());
			}
		}
		for(FeeAmount fa : fp.getFeeAmount()){
			if(fa.getFee().equals(fee5)){
				enablefg5 = true;
				fpRptVar.setFg5Amt(fpRptVar.getFg5Amt().add(fa.getAmount()));
				feeT5 = feeT5.add(fa.getAmount());
			}
		}
		for(FeeAmount fa : fp.getFeeAmount()){
			if(fa.getFee().equals(fee6)){
				enablefg6 = true;
				fpRptVar.setFg6Amt(fpRptVar.getFg6Amt().add(fa.getAmount()));
				feeT6 = feeT6.add(fa.getAmount());
			}
		}
		for(FeeAmount fa : fp.getFeeAmount()){
			if(fa.getFee().equals(fee7)){
				enablefg7 = true;
				fpRptVar.setFg7Amt(fpRptVar.getFg7Amt().add(fa.getAmount()));
				feeT7 = feeT7.add(fa.getAmount());
			}
		}
		for(FeeAmount fa : fp.getFeeAmount()){
			if(fa.getFee().equals(fee8)){
				enablefg8 = true;
				fpRptVar.setFg8Amt(fpRptVar.getFg8Amt().add(fa.getAmount()));
				feeT8 = feeT8.add(fa.getAmount());
			}
		}
		for(FeeAmount fa : fp.getFeeAmount()){
			if(fa.getFee().equals(fee9)){
				enablefg9 = true;
				fpRptVar.setFg9Amt(fpRptVar.getFg9Amt().add(fa.getAmount()));
				feeT9 = feeT9.add(fa.getAmount());
			}
		}
		for(FeeAmount fa : fp.getFeeAmount()){
			if(fa.getFee().equals(fee10)){
				enablefg10 = true;
				fpRptVar.setFg10Amt(fpRptVar.getFg10Amt().add(fa.getAmount()));
				feeT10 = feeT10.add(fa.getAmount());
			}
		}
		for(FeeAmount fa : fp.getFeeAmount()){
			if(fa.getFee().equals(fee11)){
				enablefg11 = true;
				fpRptVar.setFg11Amt(fpRptVar.getFg11Amt().add(fa.getAmount()));
				feeT11 = feeT11.add(fa.getAmount());
			}
		}
		for(FeeAmount fa : fp.getFeeAmount()){
			if(fa.getFee().equals(fee12)){
				enablefg12 = true;
				fpRptVar.setFg12Amt(fpRptVar.getFg12Amt().add(fa.getAmount()));
				feeT12 = feeT12.add(fa.getAmount());
			}
		}
		for(FeeAmount fa : fp.getFeeAmount()){
			if(fa.getFee().equals(fee13)){
				enablefg13 = true;
				fpRptVar.setFg13Amt(fpRptVar.getFg13Amt().add(fa.getAmount()));
				feeT13 = feeT13.add(fa.getAmount());
			}
		}
		for(FeeAmount fa : fp.getFeeAmount()){
			if(fa.getFee().equals(fee14)){
				enablefg14 = true;
				fpRptVar.setFg14Amt(fpRptVar.getFg14Amt().add(fa.getAmount()));
				feeT14 = feeT14.add(fa.getAmount());
			}
		}
		for(FeeAmount fa : fp.getFeeAmount()){
			if(fa.getFee().equals(fee15)){
				enablefg15 = true;
				fpRptVar.setFg15Amt(fpRptVar.getFg15Amt().add(fa.getAmount()));
				feeT15 = feeT15.add(fa.getAmount());
			}
		}
		for(FeeAmount fa : fp.getFeeAmount()){
			if(fa.getFee().equals(fee16)){
				enablefg16 = true;
				fpRptVar.setFg16Amt(fpRptVar.getFg16Amt().add(fa.getAmount()));
				feeT16 = feeT16.add(fa.getAmount());
			}
		}
		for(FeeAmount fa : fp.getFeeAmount()){
			if(fa.getFee().equals(fee17)){
				enablefg17 = true;
				fpRptVar.setFg17Amt(fpRptVar.getFg17Amt().add(fa.getAmount()));
				feeT17 = feeT17.add(fa.getAmount());
			}
		}
		for(FeeAmount fa : fp.getFeeAmount()){
			if(fa.getFee().equals(fee18)){
				enablefg18 = true;
				fpRptVar.setFg18Amt(fpRptVar.getFg18Amt().add(fa.getAmount()));
				feeT18 = feeT18.add(fa.getAmount());
			}
		}
		for(FeeAmount fa : fp.getFeeAmount()){
			if(fa.getFee().equals(fee19)){
				enablefg19 = true;
				fpRptVar.setFg19Amt(fpRptVar.getFg19Amt().add(fa.getAmount()));
				feeT19 = feeT19.add(fa.getAmount());
			}
		}
		for(FeeAmount fa : fp.getFeeAmount()){
			if(fa.getFee().equals(fee20)){
				enablefg20 = true;
				fpRptVar.setFg20Amt(fpRptVar.getFg20Amt().add(fa.getAmount()));
				feeT20 = feeT20.add(fa.getAmount());
			}
		}
	}
	
	/**
	 * Fills slots fg1..fg20 in list order, counting only non-due groups; a 21st group and beyond
	 * get no slot. An empty or null list returns before any slot is touched, so existing names
	 * stay as they were.
	 */
	public void fetchFeeGroupNames(){
		List<FeeGroup> feeGrpList = feeGrpJpa.findFeeGroupExcludingTransport(profileService.getSchool().getProfile());
		int count = 0;
		if(feeGrpList == null ||feeGrpList.isEmpty()){
			return;
		}
		
		for(FeeGroup fg : feeGrpList){
			if(!fg.isDueFee()){
				count ++;
				if(count == 1){
					fg1 = fg.getName();
				}
				if(count == 2){
					fg2 = fg.getName();
				}
				if(count == 3){
					fg3 = fg.getName();
				}
				if(count == 4){
					fg4 = fg.getName();
				}
				if(count == 5){
					fg5 = fg.getName();
				}
				if(count == 6){
					fg6 = fg.getName();
				}
				if(count == 7){
					fg7 = fg.getName();
				}
				if(count == 8){
					fg8 = fg.getName();
				}
				if(count == 9){
					fg9 = fg.getName();
				}
				if(count == 10){
					fg10 = fg.getName();
				}
				if(count == 11){
					fg11 = fg.getName();
				}
				if(count == 12){
					fg12 = fg.getName();
				}
				if(count == 13){
					fg13 = fg.getName();
				}
				if(count == 14){
					fg14 = fg.getName();
				}
				if(count == 15){
					fg15 = fg.getName();
				}
				if(count == 16){
					fg16 = fg.getName();
				}
				if(count == 17){
					fg17 = fg.getName();
				}
				if(count == 18){
					fg18 = fg.getName();
				}
				if(count == 19){
					fg19 = fg.getName();
				}
				if(count == 20){
					fg20 = fg.getName();
				}
			}
		}
		
	}
	
	/**
	 * Writes the report straight into the HTTP response using the template of the same name under
	 * /scripts/.
	 */
	public void allFeeGroupCollectionReportXls() throws IOException, ParsePropertyException, InvalidFormatException{
		fetchProfile();
		
		Map<String, Object> beans = new HashMap<String, Object>();
		
		// Cleared first and set only at the end, so an exception during generation leaves it
		// empty.
		CommonReportFileName = "";
		
		fetchAllFeeGroupCollection();
		
		profileService.deletePreXls(allFeeGrpCollectionFileName);
		
		
		// These keys must match the names the spreadsheet template refers to.
		beans.put("feePaymentReportVarList",feePaymentReportVarList);
		beans.put("fromDate",dateFormat.format(fromDate));
		beans.put("toDate",dateFormat.format(toDate));
		beans.put("totalAmount",totalAmount);
		beans.put("fg1",fg1);
		beans.put("fg2",fg2);
		beans.put("fg3",fg3);
		beans.put("fg4",fg4);
		beans.put("fg5",fg5);
		beans.put("fg6",fg6);
		beans.put("fg7",fg7);
		beans.put("fg8",fg8);
		beans.put("fg9",fg9);
		beans.put("fg10",fg10);
		beans.put("fg11",fg11);
		beans.put("fg12",fg12);
		beans.put("fg13",fg13);
		beans.put("fg14",fg14);
		beans.put("fg15",fg15);
		beans.put("fg16",fg16);
		beans.put("fg17",fg17);
		beans.put("fg18",fg18);
		beans.put("fg19",fg19);
		beans.put("fg20",fg20);
		beans.put("schoolName",profileService.getSchool().getName());
		beans.put("schoolAddress",profileService.getSchool().getAddress().getStreetAddress1());
		beans.put("schoolCity",profileService.getSchool().getAddress().getCity());
		beans.put("schoolZip",profileService.getSchool().getAddress().getZip());
		beans.put("profile", profile.getName());
		
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", "inline;filename=feeGroupCollection.xls");
		transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/"+allFeeGrpCollectionFileName), beans,resp.getOutputStream());
		// The response body has already been written, so JSF must not render a page after it.
		faces.responseComplete();
		
		CommonReportFileName = allFeeGrpCollectionFileName;
	}
}
