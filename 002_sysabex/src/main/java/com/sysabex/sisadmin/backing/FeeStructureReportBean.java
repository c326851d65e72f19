/*
 * Builds two fee-structure reports for the current school profile and streams each one as an Excel
 * file. The type-wise report is built by fetchFeeStructure and exported by
 * regularFeeStructureXlsReport. It lists fee rows in ANUAL, MONTHLY and TERM sections with one
 * column per grade, and puts subtotal marker rows between fee groups or, in slab-wise mode,
 * between slabs. The grade-wise report is built by fetchFeeStructureByGrade and exported by
 * gradeWiseFeeStructureXlsReport. It lists each grade's fees with one column per fee group or
 * slab. Both reports share the same session fields: up to fifteen column headings, their enable
 * flags, footer totals, running subtotals and a cached grade list, so each export must follow the
 * fetch that filled those fields.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeeAmount;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.FeeStructureVariable;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.dao.FeeAmountDao;
import com.sysabex.sisadmin.entity.dao.FeeDao;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.type.FeeGroupType;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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

/**
 * Session scope gives each HTTP session its own instance, so the lists, headings and totals below
 * survive between the fetch request and the export request of the same user.
 */
@Component("feeStructureReportBean")
@Scope("session")
public class FeeStructureReportBean {

	private static final Log log = LogFactory.getLog(FeeStructureReportBean.class);
	
	private int rows;
    private String beanName = "feeStructureVariable";
    
    /**
     * Type-wise report: one entry per section type, each holding its rows in its
     * FeeStructureOnFeeGrpTypeList. resetAll sets this field to null, so any reader must allow for
     * null.
     */
    List<FeeStructureVariable> feeStructureList = new ArrayList<FeeStructureVariable>();
    
    @Autowired
    private MessageSource messages;
    
    /**
     * Template file names, resolved under /scripts/ by the export methods: reportName serves the
     * type-wise export and fileName the grade-wise export.
     */
    private String reportName 	=	"regularFeeStructure.xls";
    private String fileName 	=	"gradeWiseFeeStructure.xls";
    
    /**
     * Headings of the fifteen report columns. They hold grade names in the type-wise report, and
     * fee group names, slab values or No Slab in the grade-wise report. resetAll blanks them, and
     * the header methods fill only as many as there are columns.
     */
    private String customN1="";
    private String customN2="";
    private String customN3="";
    private String customN4="";
    private String customN5="";
    
    private String customN6="";
    private String customN7="";
    private String customN8="";
    private String customN9="";
    private String customN10="";
    
    private String customN11="";
    private String customN12="";
    private String customN13="";
    private String customN14="";
    private String customN15="";
    
    /**
     * Footer totals. customT1 to customT15 sum each column over every section or grade of the last
     * fetch, with month or term multipliers applied. totalAmount is only accumulated by the
     * grade-wise fetch.
     */
    private BigDecimal totalAmount			=	BigDecimal.ZERO;
    private BigDecimal customT1				=	BigDecimal.ZERO;
    private BigDecimal customT2				=	BigDecimal.ZERO;
    private BigDecimal customT3				=	BigDecimal.ZERO;
    private BigDecimal customT4				=	BigDecimal.ZERO;
    private BigDecimal customT5				=	BigDecimal.ZERO;
    private BigDecimal customT6				=	BigDecimal.ZERO;
    private BigDecimal customT7				=	BigDecimal.ZERO;
    private BigDecimal customT8				=	BigDecimal.ZERO;
    private BigDecimal customT9				=	BigDecimal.ZERO;
    private BigDecimal customT10			=	BigDecimal.ZERO;
    private BigDecimal customT11			=	BigDecimal.ZERO;
    private BigDecimal customT12			=	BigDecimal.ZERO;
    private BigDecimal customT13			=	BigDecimal.ZERO;
    private BigDecimal customT14			=	BigDecimal.ZERO;
    private BigDecimal customT15			=	BigDecimal.ZERO;
    
    /**
     * One flag per column, set true when the column gets a heading and cleared by resetAll, so a
     * view can hide the unused columns.
     */
    private boolean enablecustom1;
    private boolean enablecustom2;
    private boolean enablecustom3;
    private boolean enablecustom4;
    private boolean enablecustom5;
    
    private boolean enablecustom6;
    private boolean enablecustom7;
    private boolean enablecustom8;
    private boolean enablecustom9;
    private boolean enablecustom10;
    
    private boolean enablecustom11;
    private boolean enablecustom12;
    private boolean enablecustom13;
    private boolean enablecustom14;
    private boolean enablecustom15;
    
    /**
     * Running per-column subtotals used while fetchAmount walks the rows of one section. A marker
     * row takes the current value, which then goes back to zero, and clearSubRows zeroes all of
     * them between passes.
     */
    private BigDecimal subT1Amt = BigDecimal.ZERO;
    private BigDecimal subT2Amt = BigDecimal.ZERO;
    private BigDecimal subT3Amt = BigDecimal.ZERO;
    private BigDecimal subT4Amt = BigDecimal.ZERO;
    private BigDecimal subT5Amt = BigDecimal.ZERO;
    
    private BigDecimal	subT6Amt  = BigDecimal.ZERO;
    private BigDecimal	subT7Amt  = BigDecimal.ZERO;
    private BigDecimal	subT8Amt  = BigDecimal.ZERO;
    private BigDecimal	subT9Amt  = BigDecimal.ZERO;
    private BigDecimal	subT10Amt = BigDecimal.ZERO;
    
    private BigDecimal	subT11Amt = BigDecimal.ZERO;
    private BigDecimal	subT12Amt = BigDecimal.ZERO;
    private BigDecimal	subT13Amt = BigDecimal.ZERO;
    private BigDecimal	subT14Amt = BigDecimal.ZERO;
    private BigDecimal	subT15Amt = BigDecimal.ZERO;
    
    
    /**
     * Grades that give the columns of the type-wise report and drive the outer loop of the
     * grade-wise report. The list is loaded from GradeDao only while empty and is then kept for
     * the session until reset clears it. Only the first fifteen grades get a column.
     */
    private List<Grade> gradeList	=	new ArrayList<Grade>();
    
    /**
     * Selects the slab id that FeeSlabComparator compares. The comparator reads this field at
     * compare time, so it must be set just before each sort.
     */
    private String sortName = "";
    /**
     * When true, rows are grouped and labelled by fee slab or custom slab instead of by fee group,
     * and the grade-wise columns become one per slab value.
     */
    private boolean slabWiseReport;
    
    /**
     * The fee group and slabs of the last row seen. fetchFeeStructure uses them to find where a
     * subtotal marker belongs, and fetchAmount uses them to blank repeated labels. clearSubRows
     * nulls them so that one pass's state does not carry into the next.
     */
    FeeGroup previouFeeGrp;
    KVConfig previouFeeSlab;
	KVConfig previouCustomASlab;
	KVConfig previouCustomBSlab;
	KVConfig previouTransportSlab;
    
	/**
	 * gradeJpa supplies the grade list, and feeAmountJpa answers every amount and fee group query
	 * made by the fetch methods.
	 */
	@Autowired 
	private GradeDao gradeJpa;
	
	@Autowired
	private FeeDao feeJpa;
	
	@Autowired
	private FeeAmountDao feeAmountJpa;
	
	/**
	 * Supplies the current school. Every DAO query is scoped to its profile, and both exports pass
	 * the school to the template.
	 */
	@Autowired
	private ProfileService profileService;
	
	/**
	 * Grade-wise report: one entry per grade, carrying that grade's fee rows and its per-column
	 * totals.
	 */
	private List<FeeStructureVariable> feeStructureOnGradeList = new ArrayList<FeeStructureVariable>();
	
	 /**
	  * Columns of the grade-wise report in display order, rebuilt by fetchHeaderNames.
	  * noSlabFeeGrpList collects the fee groups that have no slab of any kind; in slab-wise mode
	  * their amounts are summed into the single No Slab column.
	  */
	 List<FeeGroup> allFeeGrpList = new ArrayList<FeeGroup>();
	 List<FeeGroup> noSlabFeeGrpList	=	new ArrayList<FeeGroup>();
	
	/**
	 * Builds the type-wise report in feeStructureList as three sections in the fixed order ANUAL,
	 * MONTHLY, TERM. Each section gets its deduplicated fee rows, subtotal markers, per-grade
	 * amounts and column totals. Footer totals are zeroed first, so after the call they cover the
	 * three sections of this call only.
	 */
	public void fetchFeeStructure(){
		
		// Must run before fetchHeaderName, because resetAll blanks the headings that call fills.
		resetAll();
		clearSubRows();
		// Cleared so that the comparator carries no slab kind over from an earlier call.
		sortName = "";
		
		this.fetchHeaderName();
		// resetAll left this field null, and a fresh list now receives the three sections.
		feeStructureList 			= 	new ArrayList<FeeStructureVariable>();
		List<FeeStructureVariable>  	tempFeeStructureList 	= 	new ArrayList<FeeStructureVariable>();
		List<FeeAmount>					feeGrpFeeAmtList		=	new ArrayList<FeeAmount>();
		List<FeeAmount>					uniqueFeeGrpFeeAmtList 	= 	new ArrayList<FeeAmount>();
		
		// Buckets used only in slab-wise mode: one list per slab kind, plus one for amounts whose
		// fee group has no slab at all.
		List<FeeAmount>					feeSlabWiseL			=	new ArrayList<FeeAmount>();
		List<FeeAmount>					transportSlabL			=	new ArrayList<FeeAmount>();
		List<FeeAmount>					noSlabL					=	new ArrayList<FeeAmount>();
		List<FeeAmount>					customASlabL			=	new ArrayList<FeeAmount>();
		List<FeeAmount>					customBSlabL			=	new ArrayList<FeeAmount>();
		
		// i picks the section type, 1 for ANUAL, 2 for MONTHLY and 3 for TERM, and the same
		// mapping picks the DAO query below.
		for(int i=1; i<4; i++){
			
			FeeStructureVariable mainfsv	=	new FeeStructureVariable();

			if(i==1){
				mainfsv.setFeeGrpType(FeeGroupType.ANUAL);
			}
			if(i ==2){
				mainfsv.setFeeGrpType(FeeGroupType.MONTHLY);
			}
			if(i == 3){
				mainfsv.setFeeGrpType(FeeGroupType.TERM);
			}
		
			tempFeeStructureList 		= 	new ArrayList<FeeStructureVariable>();
			uniqueFeeGrpFeeAmtList 		= 	new ArrayList<FeeAmount>();
			feeGrpFeeAmtList			=	new ArrayList<FeeAmount>();
			
			// Each section's fee amounts come from their own query, scoped to the current school
			// profile.
			if(i==1)
				feeGrpFeeAmtList	=	feeAmountJpa.findOnlyAnnualFeeAmountEntities(profileService.getSchool().getProfile());
			if(i==2)
				feeGrpFeeAmtList	=	feeAmountJpa.findOnlyMonthlyFeeAmountEntities(profileService.getSchool().getProfile());
			if(i==3)    	//	find only TERM FEE GROUP
				feeGrpFeeAmtList	=	feeAmountJpa.findOnlyTermFeeAmountEntities(profileService.getSchool().getProfile());
			
			// Sorting by fee group name keeps the rows of one group next to each other. Non-slab
			// mode depends on that order, because it inserts a marker every time the group changes
			// between consecutive rows.
			Collections.sort(feeGrpFeeAmtList, new SComparator());
			List<String>	feeFeeGrpNameList	=	new ArrayList<String>();

			// The key joins the fee and the fee group with an underscore through their string
			// forms. Several amounts with the same fee and group therefore yield one row, and the
			// first one in sorted order is kept.
			for (FeeAmount fa : feeGrpFeeAmtList) {	//	values to list to get rid of duplicate entry
				if(!feeFeeGrpNameList.contains(fa.getFee()+"_"+ fa.getFeeGrp())){
					uniqueFeeGrpFeeAmtList.add(fa);
					
					// In slab-wise mode each kept amount goes into exactly one bucket, by
					// priority: fee slab first, then custom slab A, then custom slab B, otherwise
					// no slab.
					if(slabWiseReport){
						if(fa.getFeeGrp().getFeeSlab() != null){
							feeSlabWiseL.add(fa);
						}else if(fa.getFeeGrp().getCustomFeeSlabs1()!= null){
							customASlabL.add(fa);
						}else if(fa.getFeeGrp().getCustomFeeSlabs2() != null){
							customBSlabL.add(fa);
						}else	{
							noSlabL.add(fa);
						}
					}
					feeFeeGrpNameList.add(fa.getFee()+"_"+ fa.getFeeGrp());
				}
			}
			// FeeSlabComparator reads sortName during the sort, so sortName is set to the bucket's
			// slab kind before each sort. Every amount in a bucket has a non-null slab of that
			// kind, so the chosen getter always has a value to compare.
			if(slabWiseReport){
				sortName =	"FeeSlab";
				Collections.sort(feeSlabWiseL, new FeeSlabComparator());
				
				sortName = "CustomASlab";
				Collections.sort(customASlabL, new FeeSlabComparator());
				
				sortName = "CustomBSlab";
				Collections.sort(customBSlabL, new FeeSlabComparator());
	
				// The name-sorted list is replaced by the buckets in the order no slab, fee slab,
				// custom A, custom B. Rows of one slab value then sit together, ordered by slab
				// id.
				uniqueFeeGrpFeeAmtList.clear();
				uniqueFeeGrpFeeAmtList	=	new ArrayList<FeeAmount>();
				
				uniqueFeeGrpFeeAmtList.addAll(noSlabL);			
				uniqueFeeGrpFeeAmtList.addAll(feeSlabWiseL); 	
				uniqueFeeGrpFeeAmtList.addAll(customASlabL); 	
				uniqueFeeGrpFeeAmtList.addAll(customBSlabL); 	
		
			}
			
	    	// Turns each kept amount into a row that holds only the fee and the fee group;
	    	// fetchAmount fills the amounts later. A candidate marker is created for every row but
	    	// is added only when a section boundary is found.
	    	for (FeeAmount feeAmt : uniqueFeeGrpFeeAmtList) {
	    		
	    		FeeStructureVariable	newfsv	=	new FeeStructureVariable();
	    		newfsv.setFeeGrp(feeAmt.getFeeGrp());
	    		newfsv.setFee(feeAmt.getFee());
	    		
	    		FeeStructureVariable subRowFSV = new FeeStructureVariable();
	    		
	    		// Non-slab mode puts a marker before the first row of every fee group except the
	    		// first one, closing the group above it. For groups A, A, B the list becomes A, A,
	    		// marker, B, and the marker after the last group is appended once the loop ends.
	    		if(!slabWiseReport){
	    			if(previouFeeGrp!=null && !feeAmt.getFeeGrp().equals(previouFeeGrp)){
	    				subRowFSV.setSubTotRow(true);
	    				tempFeeStructureList.add(subRowFSV);
	    			}
	    			// Updated on every row, so the next comparison always looks at the row just
	    			// before it.
	    			previouFeeGrp	=	feeAmt.getFeeGrp();
	    		}else{
	    			
	    			// A fee-slab row gets a marker first when the previous row had no fee slab or
	    			// had a different one, so entering a new slab closes the section above. If the
	    			// very first row already has a fee slab, the marker goes to the top with
	    			// nothing above it and receives zero in each grade column.
	    			if(feeAmt.getFeeGrp().getFeeSlab()!=null){
	    				if(previouFeeSlab!=null ){
	    					if(!feeAmt.getFeeGrp().getFeeSlab().equals(previouFeeSlab)){
			    				subRowFSV.setSubTotRow(true);
			    				tempFeeStructureList.add(subRowFSV);
		    				}
	    				}else{
	    					subRowFSV.setSubTotRow(true);
		    				tempFeeStructureList.add(subRowFSV);
	    				}
	    			}
	    			// Set on every row, including to null for rows without a fee slab. A fee-slab
	    			// row that follows a custom-slab row therefore counts as the start of a new
	    			// section.
	    			previouFeeSlab	=	feeAmt.getFeeGrp().getFeeSlab();
	    			
	    			// Custom slab A and custom slab B follow the same rule, each with its own
	    			// tracker. A row that has slabs of several kinds runs the check once for each
	    			// kind.
	    			if(feeAmt.getFeeGrp().getCustomFeeSlabs1()!=null){
	    				if(previouCustomASlab!=null ){
	    					if(!feeAmt.getFeeGrp().getCustomFeeSlabs1().equals(previouCustomASlab)){
			    				subRowFSV.setSubTotRow(true);
			    				tempFeeStructureList.add(subRowFSV);
		    				}
	    				}else{
	    					subRowFSV.setSubTotRow(true);
		    				tempFeeStructureList.add(subRowFSV);
	    				}
	    			}
	    			previouCustomASlab	=	feeAmt.getFeeGrp().getCustomFeeSlabs1();
	    			
	    			if(feeAmt.getFeeGrp().getCustomFeeSlabs2()!=null){
	    				if(previouCustomBSlab!=null ){
	    					if(!feeAmt.getFeeGrp().getCustomFeeSlabs2().equals(previouCustomBSlab)){
			    				subRowFSV.setSubTotRow(true);
			    				tempFeeStructureList.add(subRowFSV);
		    				}
	    				}else{
	    					subRowFSV.setSubTotRow(true);
		    				tempFeeStructureList.add(subRowFSV);
	    				}
	    			}
	    			previouCustomBSlab	=	feeAmt.getFeeGrp().getCustomFeeSlabs2();
	    			
	    		}
	    		
	    		tempFeeStructureList.add(newfsv);
	    	}
	    	// Closing marker, so the last group or slab of the section also gets a subtotal row.
	    	FeeStructureVariable subRowFSVLast = new FeeStructureVariable();
	    	subRowFSVLast.setSubTotRow(true);
			tempFeeStructureList.add(subRowFSVLast);
	    	
	    	// Fills the amounts, labels and markers of this section, sets its column totals on
	    	// mainfsv and adds to the footer totals.
	    	fetchAmount(mainfsv,tempFeeStructureList,mainfsv.getFeeGrpType());
	    	
	    	// The filled and filtered rows become the section's row list; mainfsv itself keeps the
	    	// section type and the column totals.
	    	mainfsv.setFeeStructureOnFeeGrpTypeList(tempFeeStructureList);
	    	
			feeStructureList.add(mainfsv);
		}	
	}
	
	/**
	 * Fills one section of the type-wise report in two passes. Pass one looks up each row's amount
	 * per grade column, writes the row label, records month or term multipliers, and gives each
	 * marker the plain sum of the rows above it since the previous marker. All-zero rows are then
	 * removed. Pass two numbers the labelled rows, adds each column into mainfsv and the footer
	 * totals, and recomputes marker subtotals for sections that contain multiplied rows.
	 */
	public void fetchAmount(FeeStructureVariable mainfsv,
			List<FeeStructureVariable> tempFeeStructureList,
			FeeGroupType fgType) {
		
		// Nulls the trackers that row building left set, because pass one reuses them to blank
		// labels, and zeroes the subtotals.
		clearSubRows();
		
		boolean insertSubtotal	=	false;
		int sino	=	0;
		
		for (FeeStructureVariable fsv : tempFeeStructureList) {
			
			insertSubtotal	=	false;
			
			// count is the one-based column number, which is the grade's position in gradeList.
			// Grades after the fifteenth still advance count but match no branch, so they get no
			// cell.
			int count = 1;
			for (Grade grd : gradeList) {
				FeeAmount	feeAmt = null;
				
				// Marker rows have no fee group, so they skip the lookup and keep feeAmt null.
				if(fsv.getFeeGrp()!= null && fsv.getFeeGrp() != null){
		
					// The section type picks the query; the grade, the row's fee group and fee,
					// and the school profile select the amount. A null result means that grade has
					// no amount for the row.
					if(fgType.equals(FeeGroupType.ANUAL)){
						feeAmt	=	feeAmountJpa.findFeeAmountByAnnualFeeGrpType(grd,fsv.getFeeGrp(),fsv.getFee(),profileService.getSchool().getProfile()); 	
					}
					
					if(fgType.equals(FeeGroupType.MONTHLY)){
						feeAmt	=	feeAmountJpa.findFeeAmountByMonthlyFeeGrpType(grd,fsv.getFeeGrp(),fsv.getFee(),profileService.getSchool().getProfile()); 
					}
					
					if(fgType.equals(FeeGroupType.TERM)){
						feeAmt	=	feeAmountJpa.findFeeAmountByTermFeeGrpType(grd,fsv.getFeeGrp(),fsv.getFee(),profileService.getSchool().getProfile());
					}
				}
				
				// Each amount found adds to the row's fee total across all grades, with no month
				// or term multiplier in this report.
				if(feeAmt!=null){
					fsv.setFeeGrp(feeAmt.getFeeGrp());
					fsv.setFeeTAmt(fsv.getFeeTAmt().add(feeAmt.getAmount()));

					// The label is decided once, at the first grade column, and only when that
					// grade has an amount. Non-slab mode shows the fee group name on the first row
					// of each group and blanks it on the rows that follow.
					if(count == 1 ){
						if(!slabWiseReport){
							
							fsv.setFeeGrpName(feeAmt.getFeeGrp().getName());
							if(previouFeeGrp!=null && previouFeeGrp.equals(feeAmt.getFeeGrp()))
								fsv.setFeeGrpName("");
							previouFeeGrp	=	feeAmt.getFeeGrp();
							
						}else{
							
							// Slab-wise labels use the same priority as the buckets: fee slab,
							// then custom A, then custom B. Each shows the slab value only on the
							// first row of that value.
							if(feeAmt.getFeeGrp().getFeeSlab()!=null){			//	IF FEE SLAB
								fsv.setFeeGrpName(feeAmt.getFeeGrp().getFeeSlab().getValue());
								if(previouFeeSlab!=null && previouFeeSlab.equals(feeAmt.getFeeGrp().getFeeSlab()))
									fsv.setFeeGrpName("");
								previouFeeSlab	=	feeAmt.getFeeGrp().getFeeSlab();
							}else	if(feeAmt.getFeeGrp().getCustomFeeSlabs1()!=null){			//	IF CUSTOM SLAB A
								fsv.setFeeGrpName(feeAmt.getFeeGrp().getCustomFeeSlabs1().getValue());
								if(previouCustomASlab!=null && previouCustomASlab.equals(feeAmt.getFeeGrp().getCustomFeeSlabs1()))
									fsv.setFeeGrpName("");
								previouCustomASlab	=	feeAmt.getFeeGrp().getCustomFeeSlabs1();
							}else	if(feeAmt.getFeeGrp().getCustomFeeSlabs2()!=null){			//	IF CUSTOM SLAB B
								fsv.setFeeGrpName(feeAmt.getFeeGrp().getCustomFeeSlabs2().getValue());
								if(previouCustomBSlab!=null && previouCustomBSlab.equals(feeAmt.getFeeGrp().getCustomFeeSlabs2()))
									fsv.setFeeGrpName("");
								previouCustomBSlab	=	feeAmt.getFeeGrp().getCustomFeeSlabs2();
							}else	{
								// No Slab is never blanked, so every slab-less row carries the
								// label and gets its own serial number in pass two.
								fsv.setFeeGrpName("No Slab");	
							}
						}
					}
				}
				
				
				// Column 1, and every column up to 15 follows the same pattern. A marker takes the
				// running subtotal, which goes back to zero, so amounts of 100 and 200 above it
				// give the marker 300. A monthly group with more than zero months, or a term group
				// with more than zero terms, flags the cell with * and stores the count; when both
				// hold, the term count is written last and wins.
				if(count == 1 && (feeAmt!=null || fsv.isSubTotRow()) ){
					
					if(fsv.isSubTotRow()){
						fsv.setCustom1Amt(subT1Amt);
						subT1Amt = BigDecimal.ZERO;
					}
					
					if(feeAmt!=null){
						fsv.setCustom1Amt(feeAmt.getAmount());
						subT1Amt = subT1Amt.add(feeAmt.getAmount());
						
						if(feeAmt.getFeeGrp().isMonthlyFee() && feeAmt.getFeeGrp().getNoOfMonths()!=null && feeAmt.getFeeGrp().getNoOfMonths().intValue() > 0){
							fsv.setCustomN1("*");
							fsv.setCustomNo1(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()));
							fsv.setCustomNoValue1(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()).toString());
						}
						if(feeAmt.getFeeGrp().isTermFee() && feeAmt.getFeeGrp().getNoOfTerms()!=null && feeAmt.getFeeGrp().getNoOfTerms().intValue() > 0){
							fsv.setCustomN1("*");
							fsv.setCustomNo1(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()));
							fsv.setCustomNoValue1(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()).toString());
						}	
					}
				}else if(count ==2 && (feeAmt!=null || fsv.isSubTotRow()) ){
					
					// Columns 2 to 15 repeat the column-1 logic with their own subtotal and
					// fields. Some blocks update the subtotal before the cell and some after,
					// which gives the same result.
					if(fsv.isSubTotRow()){
						fsv.setCustom2Amt(subT2Amt);
						subT2Amt = BigDecimal.ZERO;
					}
					
					if(feeAmt!=null){
						fsv.setCustom2Amt(feeAmt.getAmount());
						subT2Amt = subT2Amt.add(feeAmt.getAmount());
						
						if(feeAmt.getFeeGrp().isMonthlyFee() && feeAmt.getFeeGrp().getNoOfMonths()!=null && feeAmt.getFeeGrp().getNoOfMonths().intValue() > 0){
							fsv.setCustomN2("*");
							fsv.setCustomNo2(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()));
							fsv.setCustomNoValue2(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()).toString());
						}
						if(feeAmt.getFeeGrp().isTermFee() && feeAmt.getFeeGrp().getNoOfTerms()!=null && feeAmt.getFeeGrp().getNoOfTerms().intValue() > 0){
							fsv.setCustomN2("*");
							fsv.setCustomNo2(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()));
							fsv.setCustomNoValue2(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()).toString());
						}
					}
				}else if(count ==3 && (feeAmt!=null || fsv.isSubTotRow()) ){
					
					if(fsv.isSubTotRow()){
						fsv.setCustom3Amt(subT3Amt);
						subT3Amt = BigDecimal.ZERO;
					}
					
					if(feeAmt!=null){
						subT3Amt = subT3Amt.add(feeAmt.getAmount());
						fsv.setCustom3Amt(feeAmt.getAmount());
						
						if(feeAmt.getFeeGrp().isMonthlyFee() && feeAmt.getFeeGrp().getNoOfMonths()!=null && feeAmt.getFeeGrp().getNoOfMonths().intValue() > 0){
							fsv.setCustomN3("*");
							fsv.setCustomNo3(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()));
							fsv.setCustomNoValue3(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()).toString());
						}
						if(feeAmt.getFeeGrp().isTermFee() && feeAmt.getFeeGrp().getNoOfTerms()!=null && feeAmt.getFeeGrp().getNoOfTerms().intValue() > 0){
							fsv.setCustomN3("*");
							fsv.setCustomNo3(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()));
							fsv.setCustomNoValue3(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()).toString());
						}	
					}
				}else if(count ==4 && (feeAmt!=null || fsv.isSubTotRow()) ){
					if(fsv.isSubTotRow()){
						fsv.setCustom4Amt(subT4Amt);
						subT4Amt = BigDecimal.ZERO;
					}
					if(feeAmt!=null){
						subT4Amt = subT4Amt.add(feeAmt.getAmount());
						fsv.setCustom4Amt(feeAmt.getAmount());
						
						if(feeAmt.getFeeGrp().isMonthlyFee() && feeAmt.getFeeGrp().getNoOfMonths()!=null && feeAmt.getFeeGrp().getNoOfMonths().intValue() > 0){
							fsv.setCustomN4("*");
							fsv.setCustomNo4(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()));
							fsv.setCustomNoValue4(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()).toString());
						}
						if(feeAmt.getFeeGrp().isTermFee() && feeAmt.getFeeGrp().getNoOfTerms()!=null && feeAmt.getFeeGrp().getNoOfTerms().intValue() > 0){
							fsv.setCustomN4("*");
							fsv.setCustomNo4(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()));
							fsv.setCustomNoValue4(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()).toString());
						}
					}
				}else if(count ==5 && (feeAmt!=null || fsv.isSubTotRow()) ){
					if(fsv.isSubTotRow()){
						fsv.setCustom5Amt(subT5Amt);
						subT5Amt = BigDecimal.ZERO;
					}
					if(feeAmt!=null){
						subT5Amt = subT5Amt.add(feeAmt.getAmount());
						fsv.setCustom5Amt(feeAmt.getAmount());
						
						if(feeAmt.getFeeGrp().isMonthlyFee() && feeAmt.getFeeGrp().getNoOfMonths()!=null && feeAmt.getFeeGrp().getNoOfMonths().intValue() > 0){
							fsv.setCustomN5("*");
							fsv.setCustomNo5(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()));
							fsv.setCustomNoValue5(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()).toString());
						}
						if(feeAmt.getFeeGrp().isTermFee() && feeAmt.getFeeGrp().getNoOfTerms()!=null && feeAmt.getFeeGrp().getNoOfTerms().intValue() > 0){
							fsv.setCustomN5("*");
							fsv.setCustomNo5(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()));
							fsv.setCustomNoValue5(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()).toString());
						}
					}
				}else if(count ==6 && (feeAmt!=null || fsv.isSubTotRow()) ){
					if(fsv.isSubTotRow()){
						fsv.setCustom6Amt(subT6Amt);
						subT6Amt = BigDecimal.ZERO;
					}
					if(feeAmt!=null){
						subT6Amt = subT6Amt.add(feeAmt.getAmount());
						fsv.setCustom6Amt(feeAmt.getAmount());
						
						if(feeAmt.getFeeGrp().isMonthlyFee() && feeAmt.getFeeGrp().getNoOfMonths()!=null && feeAmt.getFeeGrp().getNoOfMonths().intValue() > 0){
							fsv.setCustomN6("*");
							fsv.setCustomNo6(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()));
							fsv.setCustomNoValue6(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()).toString());
						}
						if(feeAmt.getFeeGrp().isTermFee() && feeAmt.getFeeGrp().getNoOfTerms()!=null && feeAmt.getFeeGrp().getNoOfTerms().intValue() > 0){
							fsv.setCustomN6("*");
							fsv.setCustomNo6(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()));
							fsv.setCustomNoValue6(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()).toString());
						}
					}
				}else if(count ==7 && (feeAmt!=null || fsv.isSubTotRow()) ){
					if(fsv.isSubTotRow()){
						fsv.setCustom7Amt(subT7Amt);
						subT7Amt = BigDecimal.ZERO;
					}if(feeAmt!=null){
						subT7Amt = subT7Amt.add(feeAmt.getAmount());
						fsv.setCustom7Amt(feeAmt.getAmount());
						
						if(feeAmt.getFeeGrp().isMonthlyFee() && feeAmt.getFeeGrp().getNoOfMonths()!=null && feeAmt.getFeeGrp().getNoOfMonths().intValue() > 0){
							fsv.setCustomN7("*");
							fsv.setCustomNo7(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()));
							fsv.setCustomNoValue7(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()).toString());
						}
						if(feeAmt.getFeeGrp().isTermFee() && feeAmt.getFeeGrp().getNoOfTerms()!=null && feeAmt.getFeeGrp().getNoOfTerms().intValue() > 0){
							fsv.setCustomN7("*");
							fsv.setCustomNo7(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()));
							fsv.setCustomNoValue7(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()).toString());
						}
					}
				}else if(count ==8 && (feeAmt!=null || fsv.isSubTotRow()) ){
					if(fsv.isSubTotRow()){
						fsv.setCustom8Amt(subT8Amt);
						subT8Amt = BigDecimal.ZERO;
					}
					if(feeAmt!=null){
						subT8Amt = subT8Amt.add(feeAmt.getAmount());
						fsv.setCustom8Amt(feeAmt.getAmount());
						
						if(feeAmt.getFeeGrp().isMonthlyFee() && feeAmt.getFeeGrp().getNoOfMonths()!=null && feeAmt.getFeeGrp().getNoOfMonths().intValue() > 0){
							fsv.setCustomN8("*");
							fsv.setCustomNo8(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()));
							fsv.setCustomNoValue8(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()).toString());
						}
						if(feeAmt.getFeeGrp().isTermFee() && feeAmt.getFeeGrp().getNoOfTerms()!=null && feeAmt.getFeeGrp().getNoOfTerms().intValue() > 0){
							fsv.setCustomN8("*");
							fsv.setCustomNo8(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()));
							fsv.setCustomNoValue8(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()).toString());
						}
					}
				}else if(count ==9 && (feeAmt!=null || fsv.isSubTotRow()) ){
					if(fsv.isSubTotRow()){
						fsv.setCustom9Amt(subT9Amt);
						subT9Amt = BigDecimal.ZERO;
					}
					if(feeAmt!=null){
						subT9Amt = subT9Amt.add(feeAmt.getAmount());
						fsv.setCustom9Amt(feeAmt.getAmount());
						
						if(feeAmt.getFeeGrp().isMonthlyFee() && feeAmt.getFeeGrp().getNoOfMonths()!=null && feeAmt.getFeeGrp().getNoOfMonths().intValue() > 0){
							fsv.setCustomN9("*");
							fsv.setCustomNo9(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()));
							fsv.setCustomNoValue9(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()).toString());
						}
						if(feeAmt.getFeeGrp().isTermFee() && feeAmt.getFeeGrp().getNoOfTerms()!=null && feeAmt.getFeeGrp().getNoOfTerms().intValue() > 0){
							fsv.setCustomN9("*");
							fsv.setCustomNo9(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()));
							fsv.setCustomNoValue9(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()).toString());
						}
					}
				}else if(count ==10 && (feeAmt!=null || fsv.isSubTotRow()) ){
					if(fsv.isSubTotRow()){
						fsv.setCustom10Amt(subT10Amt);
						subT10Amt = BigDecimal.ZERO;
					}
					if(feeAmt!=null){
						subT10Amt = subT10Amt.add(feeAmt.getAmount());
						fsv.setCustom10Amt(feeAmt.getAmount());
						
						if(feeAmt.getFeeGrp().isMonthlyFee() && feeAmt.getFeeGrp().getNoOfMonths()!=null && feeAmt.getFeeGrp().getNoOfMonths().intValue() > 0){
							fsv.setCustomN10("*");
							fsv.setCustomNo10(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()));
							fsv.setCustomNoValue10(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()).toString());
						}
						if(feeAmt.getFeeGrp().isTermFee() && feeAmt.getFeeGrp().getNoOfTerms()!=null && feeAmt.getFeeGrp().getNoOfTerms().intValue() > 0){
							fsv.setCustomN10("*");
							fsv.setCustomNo10(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()));
							fsv.setCustomNoValue10(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()).toString());
						}
					}
				}else if(count ==11 && (feeAmt!=null || fsv.isSubTotRow()) ){
					if(fsv.isSubTotRow()){
						fsv.setCustom11Amt(subT11Amt);
						subT11Amt = BigDecimal.ZERO;
					}
					if(feeAmt!=null){
						subT11Amt = subT11Amt.add(feeAmt.getAmount());
						fsv.setCustom11Amt(feeAmt.getAmount());
						
						if(feeAmt.getFeeGrp().isMonthlyFee() && feeAmt.getFeeGrp().getNoOfMonths()!=null && feeAmt.getFeeGrp().getNoOfMonths().intValue() > 0){
							fsv.setCustomN11("*");
							fsv.setCustomNo11(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()));
							fsv.setCustomNoValue11(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()).toString());
						}
						if(feeAmt.getFeeGrp().isTermFee() && feeAmt.getFeeGrp().getNoOfTerms()!=null && feeAmt.getFeeGrp().getNoOfTerms().intValue() > 0){
							fsv.setCustomN11("*");
							fsv.setCustomNo11(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()));
							fsv.setCustomNoValue11(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()).toString());
						}
					}
				}else if(count ==12 && (feeAmt!=null || fsv.isSubTotRow()) ){
					if(fsv.isSubTotRow()){
						fsv.setCustom12Amt(subT12Amt);
						subT12Amt = BigDecimal.ZERO;
					}
					if(feeAmt!=null){
						subT12Amt = subT12Amt.add(feeAmt.getAmount());
						fsv.setCustom12Amt(feeAmt.getAmount());
						
						if(feeAmt.getFeeGrp().isMonthlyFee() && feeAmt.getFeeGrp().getNoOfMonths()!=null && feeAmt.getFeeGrp().getNoOfMonths().intValue() > 0){
							fsv.setCustomN12("*");
							fsv.setCustomNo12(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()));
							fsv.setCustomNoValue12(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()).toString());
						}
						if(feeAmt.getFeeGrp().isTermFee() && feeAmt.getFeeGrp().getNoOfTerms()!=null && feeAmt.getFeeGrp().getNoOfTerms().intValue() > 0){
							fsv.setCustomN12("*");
							fsv.setCustomNo12(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()));
							fsv.setCustomNoValue12(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()).toString());
						}
					}
				}else if(count ==13 && (feeAmt!=null || fsv.isSubTotRow()) ){
					if(fsv.isSubTotRow()){
						fsv.setCustom13Amt(subT13Amt);
						subT13Amt = BigDecimal.ZERO;
					}
					if(feeAmt!=null){
						subT13Amt = subT13Amt.add(feeAmt.getAmount());
						fsv.setCustom13Amt(feeAmt.getAmount());
						
						if(feeAmt.getFeeGrp().isMonthlyFee() && feeAmt.getFeeGrp().getNoOfMonths()!=null && feeAmt.getFeeGrp().getNoOfMonths().intValue() > 0){
							fsv.setCustomN13("*");
							fsv.setCustomNo13(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()));
							fsv.setCustomNoValue13(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()).toString());
						}
						if(feeAmt.getFeeGrp().isTermFee() && feeAmt.getFeeGrp().getNoOfTerms()!=null && feeAmt.getFeeGrp().getNoOfTerms().intValue() > 0){
							fsv.setCustomN13("*");
							fsv.setCustomNo13(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()));
							fsv.setCustomNoValue13(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()).toString());
						}
					}
				}else if(count ==14 && (feeAmt!=null || fsv.isSubTotRow()) ){
					if(fsv.isSubTotRow()){
						fsv.setCustom14Amt(subT14Amt);
						subT14Amt = BigDecimal.ZERO;
					}
					if(feeAmt!=null){
						subT14Amt = subT14Amt.add(feeAmt.getAmount());
						fsv.setCustom14Amt(feeAmt.getAmount());
						
						if(feeAmt.getFeeGrp().isMonthlyFee() && feeAmt.getFeeGrp().getNoOfMonths()!=null && feeAmt.getFeeGrp().getNoOfMonths().intValue() > 0){
							fsv.setCustomN14("*");
							fsv.setCustomNo14(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()));
							fsv.setCustomNoValue14(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()).toString());
						}
						if(feeAmt.getFeeGrp().isTermFee() && feeAmt.getFeeGrp().getNoOfTerms()!=null && feeAmt.getFeeGrp().getNoOfTerms().intValue() > 0){
							fsv.setCustomN14("*");
							fsv.setCustomNo14(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()));
							fsv.setCustomNoValue14(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()).toString());
						}
					}
				}else if(count ==15 && (feeAmt!=null || fsv.isSubTotRow()) ){
					if(fsv.isSubTotRow()){
						fsv.setCustom15Amt(subT15Amt);
						subT15Amt = BigDecimal.ZERO;
					}
					if(feeAmt!=null){
						subT15Amt = subT15Amt.add(feeAmt.getAmount());
						fsv.setCustom15Amt(feeAmt.getAmount());
						
						if(feeAmt.getFeeGrp().isMonthlyFee() && feeAmt.getFeeGrp().getNoOfMonths()!=null && feeAmt.getFeeGrp().getNoOfMonths().intValue() > 0){
							fsv.setCustomN15("*");
							fsv.setCustomNo15(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()));
							fsv.setCustomNoValue15(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()).toString());
						}
						if(feeAmt.getFeeGrp().isTermFee() && feeAmt.getFeeGrp().getNoOfTerms()!=null && feeAmt.getFeeGrp().getNoOfTerms().intValue() > 0){
							fsv.setCustomN15("*");
							fsv.setCustomNo15(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()));
							fsv.setCustomNoValue15(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()).toString());
						}
					}
				}
			
				count++;
			}	
		}
		
		// Drops the rows, markers included, whose fifteen column amounts all equal zero.
		// BigDecimal.equals also compares scale, so an amount stored as 0.00 is not equal to ZERO
		// and keeps its row.
		Iterator<FeeStructureVariable> sdaIt = tempFeeStructureList.iterator();
		while(sdaIt.hasNext()){
			FeeStructureVariable sda1= sdaIt.next();
			if(sda1.getCustom1Amt().equals(BigDecimal.ZERO) && sda1.getCustom2Amt().equals(BigDecimal.ZERO) &&
				sda1.getCustom3Amt().equals(BigDecimal.ZERO) && sda1.getCustom4Amt().equals(BigDecimal.ZERO) &&
				sda1.getCustom5Amt().equals(BigDecimal.ZERO) && sda1.getCustom6Amt().equals(BigDecimal.ZERO) &&
				sda1.getCustom7Amt().equals(BigDecimal.ZERO) && sda1.getCustom8Amt().equals(BigDecimal.ZERO) &&
				sda1.getCustom9Amt().equals(BigDecimal.ZERO) && sda1.getCustom10Amt().equals(BigDecimal.ZERO) &&
				sda1.getCustom11Amt().equals(BigDecimal.ZERO) && sda1.getCustom12Amt().equals(BigDecimal.ZERO) &&
				sda1.getCustom13Amt().equals(BigDecimal.ZERO) && sda1.getCustom14Amt().equals(BigDecimal.ZERO) &&
				sda1.getCustom15Amt().equals(BigDecimal.ZERO)){
				sdaIt.remove();				
			}	
		}
		
		// Subtotals go back to zero because pass two rebuilds them from scratch, counting only
		// rows that carry a multiplier.
		clearSubRows();
		
		sino	=	0;
		
		for (FeeStructureVariable fs : tempFeeStructureList) {
			
			// Only labelled rows get a serial number, so sIn counts groups or slabs rather than
			// rows: labels A, blank, blank, B give numbers 1 and 2.
			if( fs.getFeeGrpName() != null && !fs.getFeeGrpName().equals("") ){
				sino++;
				fs.setsIn(String.valueOf(sino));
			}
			
			// Rule for each column: a plain row adds its amount to the section total on mainfsv. A
			// row with count n adds amount × n both to that total and to the running subtotal. A
			// marker adds nothing to the section total. For example, monthly cells of 500 and 300
			// with 10 months add 8000 instead of 800.
			if(fs.getCustomNo1().equals(BigDecimal.ZERO) && !fs.isSubTotRow()){
				mainfsv.setCustomT1(mainfsv.getCustomT1().add(fs.getCustom1Amt()));
			}else{
				if(fs.getCustomNo1().compareTo(BigDecimal.ZERO) > 0){
					mainfsv.setCustomT1(mainfsv.getCustomT1().add(fs.getCustom1Amt().multiply(fs.getCustomNo1())));
					subT1Amt	=	subT1Amt.add(fs.getCustom1Amt().multiply(fs.getCustomNo1()));
				}else	if(fs.isSubTotRow() && subT1Amt.compareTo(BigDecimal.ZERO) > 0){
					fs.setCustom1Amt(subT1Amt);
					subT1Amt			=	BigDecimal.ZERO;
				}
			}
	
			if(fs.getCustomNo2().equals(BigDecimal.ZERO) && !fs.isSubTotRow()){
				mainfsv.setCustomT2(mainfsv.getCustomT2().add(fs.getCustom2Amt()));
			}else{
				if(fs.getCustomNo2().compareTo(BigDecimal.ZERO) > 0){
					mainfsv.setCustomT2(mainfsv.getCustomT2().add(fs.getCustom2Amt().multiply(fs.getCustomNo2())));
					subT2Amt =	subT2Amt.add(fs.getCustom2Amt().multiply(fs.getCustomNo2()));
				}else	if(subT2Amt.compareTo(BigDecimal.ZERO) > 0 && fs.isSubTotRow()){
					fs.setCustom2Amt(subT2Amt);
					subT2Amt			=	BigDecimal.ZERO;
				}
			}
			
			if(fs.getCustomNo3().equals(BigDecimal.ZERO) && !fs.isSubTotRow()){
				mainfsv.setCustomT3(mainfsv.getCustomT3().add(fs.getCustom3Amt()));
			}else{
				if(fs.getCustomNo3().compareTo(BigDecimal.ZERO) > 0){
					mainfsv.setCustomT3(mainfsv.getCustomT3().add(fs.getCustom3Amt().multiply(fs.getCustomNo3())));
					subT3Amt =	subT3Amt.add(fs.getCustom3Amt().multiply(fs.getCustomNo3()));
				}else	if(subT3Amt.compareTo(BigDecimal.ZERO) > 0 && fs.isSubTotRow()){
					fs.setCustom3Amt(subT3Amt);
					subT3Amt			=	BigDecimal.ZERO;
				}
			}
			
			if(fs.getCustomNo4().equals(BigDecimal.ZERO) && !fs.isSubTotRow()){
				mainfsv.setCustomT4(mainfsv.getCustomT4().add(fs.getCustom4Amt()));
			}else{
				if(fs.getCustomNo4().compareTo(BigDecimal.ZERO) > 0){
					mainfsv.setCustomT4(mainfsv.getCustomT4().add(fs.getCustom4Amt().multiply(fs.getCustomNo4())));
					subT4Amt =	subT4Amt.add(fs.getCustom4Amt().multiply(fs.getCustomNo4()));
				}else	if(subT4Amt.compareTo(BigDecimal.ZERO) > 0 && fs.isSubTotRow()){
					fs.setCustom4Amt(subT4Amt);
					subT4Amt			=	BigDecimal.ZERO;
				}
			}
			
			if(fs.getCustomNo5().equals(BigDecimal.ZERO) && !fs.isSubTotRow()){
				mainfsv.setCustomT5(mainfsv.getCustomT5().add(fs.getCustom5Amt()));
			}else{
				if(fs.getCustomNo5().compareTo(BigDecimal.ZERO) > 0){
					mainfsv.setCustomT5(mainfsv.getCustomT5().add(fs.getCustom5Amt().multiply(fs.getCustomNo5())));
					subT5Amt =	subT5Amt.add(fs.getCustom5Amt().multiply(fs.getCustomNo5()));
				}else	if(subT5Amt.compareTo(BigDecimal.ZERO) > 0 && fs.isSubTotRow()){
					fs.setCustom5Amt(subT5Amt);
					subT5Amt			=	BigDecimal.ZERO;
				}
			}
			
			if(fs.getCustomNo6().equals(BigDecimal.ZERO) && !fs.isSubTotRow()){
				mainfsv.setCustomT6(mainfsv.getCustomT6().add(fs.getCustom6Amt()));
			}else{
				if(fs.getCustomNo6().compareTo(BigDecimal.ZERO) > 0){
					mainfsv.setCustomT6(mainfsv.getCustomT6().add(fs.getCustom6Amt().multiply(fs.getCustomNo6())));
					subT6Amt =	subT6Amt.add(fs.getCustom6Amt().multiply(fs.getCustomNo6()));
				}else	if(subT6Amt.compareTo(BigDecimal.ZERO) > 0 && fs.isSubTotRow()){
					fs.setCustom6Amt(subT6Amt);
					subT6Amt			=	BigDecimal.ZERO;
				}
			}
   
			if(fs.getCustomNo7().equals(BigDecimal.ZERO) && !fs.isSubTotRow()){
				mainfsv.setCustomT7(mainfsv.getCustomT7().add(fs.getCustom7Amt()));
			}else{
				if(fs.getCustomNo7().compareTo(BigDecimal.ZERO) > 0){
					mainfsv.setCustomT7(mainfsv.getCustomT7().add(fs.getCustom7Amt().multiply(fs.getCustomNo7())));
					subT7Amt =	subT7Amt.add(fs.getCustom7Amt().multiply(fs.getCustomNo7()));
				}else	if(subT7Amt.compareTo(BigDecimal.ZERO) > 0 && fs.isSubTotRow()){
					fs.setCustom7Amt(subT7Amt);
					subT7Amt			=	BigDecimal.ZERO;
				}
			}

			if(fs.getCustomNo8().equals(BigDecimal.ZERO) && !fs.isSubTotRow()){
				mainfsv.setCustomT8(mainfsv.getCustomT8().add(fs.getCustom8Amt()));
			}else{
				if(fs.getCustomNo8().compareTo(BigDecimal.ZERO) > 0){
					mainfsv.setCustomT8(mainfsv.getCustomT8().add(fs.getCustom8Amt().multiply(fs.getCustomNo8())));
					subT8Amt =	subT8Amt.add(fs.getCustom8Amt().multiply(fs.getCustomNo8()));
				}else	if(subT8Amt.compareTo(BigDecimal.ZERO) > 0 && fs.isSubTotRow()){
					fs.setCustom8Amt(subT8Amt);
					subT8Amt			=	BigDecimal.ZERO;
				}
			}

			if(fs.getCustomNo9().equals(BigDecimal.ZERO) && !fs.isSubTotRow()){
				mainfsv.setCustomT9(mainfsv.getCustomT9().add(fs.getCustom9Amt()));
			}else{
				if(fs.getCustomNo9().compareTo(BigDecimal.ZERO) > 0){
					mainfsv.setCustomT9(mainfsv.getCustomT9().add(fs.getCustom9Amt().multiply(fs.getCustomNo9())));
					subT9Amt =	subT9Amt.add(fs.getCustom9Amt().multiply(fs.getCustomNo9()));
				}else	if(subT9Amt.compareTo(BigDecimal.ZERO) > 0 && fs.isSubTotRow()){
					fs.setCustom9Amt(subT9Amt);
					subT9Amt			=	BigDecimal.ZERO;
				}
			}
  
			if(fs.getCustomNo10().equals(BigDecimal.ZERO) && !fs.isSubTotRow()){
				mainfsv.setCustomT10(mainfsv.getCustomT10().add(fs.getCustom10Amt()));
			}else{
				if(fs.getCustomNo10().compareTo(BigDecimal.ZERO) > 0){
					mainfsv.setCustomT10(mainfsv.getCustomT10().add(fs.getCustom10Amt().multiply(fs.getCustomNo10())));
					subT10Amt =	subT10Amt.add(fs.getCustom10Amt().multiply(fs.getCustomNo10()));
				}else	if(subT10Amt.compareTo(BigDecimal.ZERO) > 0 && fs.isSubTotRow()){
					fs.setCustom10Amt(subT10Amt);
					subT10Amt			=	BigDecimal.ZERO;
				}
			}
  
			if(fs.getCustomNo11().equals(BigDecimal.ZERO) && !fs.isSubTotRow()){
				mainfsv.setCustomT11(mainfsv.getCustomT11().add(fs.getCustom11Amt()));
			}else{
				if(fs.getCustomNo11().compareTo(BigDecimal.ZERO) > 0){
					mainfsv.setCustomT11(mainfsv.getCustomT11().add(fs.getCustom11Amt().multiply(fs.getCustomNo11())));
					subT11Amt =	subT11Amt.add(fs.getCustom11Amt().multiply(fs.getCustomNo11()));
				}else	if(subT11Amt.compareTo(BigDecimal.ZERO) > 0 && fs.isSubTotRow()){
					fs.setCustom11Amt(subT11Amt);
					subT11Amt			=	BigDecimal.ZERO;
				}
			}
  
			if(fs.getCustomNo12().equals(BigDecimal.ZERO) && !fs.isSubTotRow()){
				mainfsv.setCustomT12(mainfsv.getCustomT12().add(fs.getCustom12Amt()));
			}else{
				if(fs.getCustomNo12().compareTo(BigDecimal.ZERO) > 0){
					mainfsv.setCustomT12(mainfsv.getCustomT12().add(fs.getCustom12Amt().multiply(fs.getCustomNo12())));
					subT12Amt =	subT12Amt.add(fs.getCustom12Amt().multiply(fs.getCustomNo12()));
				}else	if(subT12Amt.compareTo(BigDecimal.ZERO) > 0 && fs.isSubTotRow()){
					fs.setCustom12Amt(subT12Amt);
					subT12Amt			=	BigDecimal.ZERO;
				}
			}
  
			if(fs.getCustomNo13().equals(BigDecimal.ZERO) && !fs.isSubTotRow()){
				mainfsv.setCustomT13(mainfsv.getCustomT13().add(fs.getCustom13Amt()));
			}else{
				if(fs.getCustomNo13().compareTo(BigDecimal.ZERO) > 0){
					mainfsv.setCustomT13(mainfsv.getCustomT13().add(fs.getCustom13Amt().multiply(fs.getCustomNo13())));
					subT13Amt =	subT13Amt.add(fs.getCustom13Amt().multiply(fs.getCustomNo13()));
				}else	if(subT13Amt.compareTo(BigDecimal.ZERO) > 0 && fs.isSubTotRow()){
					fs.setCustom13Amt(subT13Amt);
					subT13Amt			=	BigDecimal.ZERO;
				}
			}
  
			if(fs.getCustomNo14().equals(BigDecimal.ZERO) && !fs.isSubTotRow()){
				mainfsv.setCustomT14(mainfsv.getCustomT14().add(fs.getCustom14Amt()));
			}else{
				if(fs.getCustomNo14().compareTo(BigDecimal.ZERO) > 0){
					mainfsv.setCustomT14(mainfsv.getCustomT14().add(fs.getCustom14Amt().multiply(fs.getCustomNo14())));
					subT14Amt =	subT14Amt.add(fs.getCustom14Amt().multiply(fs.getCustomNo14()));
				}else	if(subT14Amt.compareTo(BigDecimal.ZERO) > 0 && fs.isSubTotRow()){
					fs.setCustom14Amt(subT14Amt);
					subT14Amt			=	BigDecimal.ZERO;
				}
			}
  
			if(fs.getCustomNo15().equals(BigDecimal.ZERO) && !fs.isSubTotRow()){
				mainfsv.setCustomT15(mainfsv.getCustomT15().add(fs.getCustom15Amt()));
			}else{
				if(fs.getCustomNo15().compareTo(BigDecimal.ZERO) > 0){
					mainfsv.setCustomT15(mainfsv.getCustomT15().add(fs.getCustom15Amt().multiply(fs.getCustomNo15())));
					subT15Amt =	subT15Amt.add(fs.getCustom15Amt().multiply(fs.getCustomNo15()));
				}else	if(subT15Amt.compareTo(BigDecimal.ZERO) > 0 && fs.isSubTotRow()){
					fs.setCustom15Amt(subT15Amt);
					subT15Amt			=	BigDecimal.ZERO;
				}
			}
			
			//	FOOTER
			
			if(fs.getCustomNo1().equals(BigDecimal.ZERO) && !fs.isSubTotRow())	customT1 = customT1.add(fs.getCustom1Amt());
			else {
				// The footer totals here and below use the same rule without the marker handling:
				// plain rows add their amount, flagged rows add amount × count, and markers add
				// nothing. The footer totals are not reset between sections, so each customT ends
				// up holding its column over ANUAL, MONTHLY and TERM together.
				if(fs.getCustomNo1().compareTo(BigDecimal.ZERO) > 0)
					customT1 = customT1.add(fs.getCustom1Amt().multiply(fs.getCustomNo1()));
			}
			
			if(fs.getCustomNo2().equals(BigDecimal.ZERO) && !fs.isSubTotRow())	customT2 = customT2.add(fs.getCustom2Amt());
			else {
				if(fs.getCustomNo2().compareTo(BigDecimal.ZERO) > 0)
					customT2 = customT2.add(fs.getCustom2Amt().multiply(fs.getCustomNo2()));
			}
			
			if(fs.getCustomNo3().equals(BigDecimal.ZERO) && !fs.isSubTotRow())	customT3 = customT3.add(fs.getCustom3Amt());
			else {
				if(fs.getCustomNo3().compareTo(BigDecimal.ZERO) > 0)
					customT3 = customT3.add(fs.getCustom3Amt().multiply(fs.getCustomNo3()));
			}
			
			if(fs.getCustomNo4().equals(BigDecimal.ZERO) && !fs.isSubTotRow())	customT4 = customT4.add(fs.getCustom4Amt());
			else {
				if(fs.getCustomNo4().compareTo(BigDecimal.ZERO) > 0)
					customT4 = customT4.add(fs.getCustom4Amt().multiply(fs.getCustomNo4()));
			}
			
			if(fs.getCustomNo5().equals(BigDecimal.ZERO)&& !fs.isSubTotRow())	customT5 = customT5.add(fs.getCustom5Amt());
			else {
				if(fs.getCustomNo5().compareTo(BigDecimal.ZERO) > 0)
					customT5 = customT5.add(fs.getCustom5Amt().multiply(fs.getCustomNo5()));
			}
			
			if(fs.getCustomNo6().equals(BigDecimal.ZERO)&& !fs.isSubTotRow()) customT6 = customT6.add(fs.getCustom6Amt());
			else {
				if(fs.getCustomNo6().compareTo(BigDecimal.ZERO) > 0)
					customT6 = customT6.add(fs.getCustom6Amt().multiply(fs.getCustomNo6()));
			}
			
			if(fs.getCustomNo7().equals(BigDecimal.ZERO)&& !fs.isSubTotRow()) customT7 = customT7.add(fs.getCustom7Amt());
			else {
				if(fs.getCustomNo7().compareTo(BigDecimal.ZERO) > 0)
					customT7 = customT7.add(fs.getCustom7Amt().multiply(fs.getCustomNo7()));
			}
			
			if(fs.getCustomNo8().equals(BigDecimal.ZERO)&& !fs.isSubTotRow()) customT8 = customT8.add(fs.getCustom8Amt());
			else {
				if(fs.getCustomNo8().compareTo(BigDecimal.ZERO) > 0)
					customT8 = customT8.add(fs.getCustom8Amt().multiply(fs.getCustomNo8()));
			}
			
			if(fs.getCustomNo9().equals(BigDecimal.ZERO)&& !fs.isSubTotRow()) customT9 = customT9.add(fs.getCustom9Amt());
			else {
				if(fs.getCustomNo9().compareTo(BigDecimal.ZERO) > 0)
					customT9 = customT9.add(fs.getCustom9Amt().multiply(fs.getCustomNo9()));
			}
 
			if(fs.getCustomNo10().equals(BigDecimal.ZERO)&& !fs.isSubTotRow()) customT10 = customT10.add(fs.getCustom10Amt());
			else {
				if(fs.getCustomNo10().compareTo(BigDecimal.ZERO) > 0)
					customT10 = customT10.add(fs.getCustom10Amt().multiply(fs.getCustomNo10()));
			}
 
			if(fs.getCustomNo11().equals(BigDecimal.ZERO)&& !fs.isSubTotRow()) customT11 = customT11.add(fs.getCustom11Amt());
			else {
				if(fs.getCustomNo11().compareTo(BigDecimal.ZERO) > 0)
					customT11 = customT11.add(fs.getCustom11Amt().multiply(fs.getCustomNo11()));
			}
 
			if(fs.getCustomNo12().equals(BigDecimal.ZERO)&& !fs.isSubTotRow()) customT12 = customT12.add(fs.getCustom12Amt());
			else {
				if(fs.getCustomNo12().compareTo(BigDecimal.ZERO) > 0)
					customT12 = customT12.add(fs.getCustom12Amt().multiply(fs.getCustomNo12()));
			}
 
			if(fs.getCustomNo13().equals(BigDecimal.ZERO)&& !fs.isSubTotRow()) customT13 = customT13.add(fs.getCustom13Amt());
			else {
				if(fs.getCustomNo13().compareTo(BigDecimal.ZERO) > 0)
					customT13 = customT13.add(fs.getCustom13Amt().multiply(fs.getCustomNo13()));
			}
 
			if(fs.getCustomNo14().equals(BigDecimal.ZERO)&& !fs.isSubTotRow()) customT14 = customT14.add(fs.getCustom14Amt());
			else {
				if(fs.getCustomNo14().compareTo(BigDecimal.ZERO) > 0)
					customT14 = customT14.add(fs.getCustom14Amt().multiply(fs.getCustomNo14()));
			}
 
			if(fs.getCustomNo15().equals(BigDecimal.ZERO)&& !fs.isSubTotRow()) customT15 = customT15.add(fs.getCustom15Amt());
			else {
				if(fs.getCustomNo15().compareTo(BigDecimal.ZERO) > 0)
					customT15 = customT15.add(fs.getCustom15Amt().multiply(fs.getCustomNo15()));
			}
	 
		}
		
	}

	/**
	 * Resets the last-seen group and slab trackers and all fifteen subtotals. The call at the end
	 * of fetchAmount lets the next section's row building start with null trackers, so that
	 * section gets no marker before its first group.
	 */
	public void clearSubRows(){
		previouFeeGrp	=	null;
		previouFeeSlab	=	null;
		previouCustomASlab	=	null;
		previouCustomBSlab	=	null;
		previouTransportSlab	=	null;
		
		subT1Amt 		= BigDecimal.ZERO;
		subT2Amt 		= BigDecimal.ZERO;
		subT3Amt 		= BigDecimal.ZERO;
		subT4Amt 		= BigDecimal.ZERO;
		subT5Amt 		= BigDecimal.ZERO;
	    
		subT6Amt  		= BigDecimal.ZERO;
		subT7Amt  		= BigDecimal.ZERO;
		subT8Amt  		= BigDecimal.ZERO;
		subT9Amt  		= BigDecimal.ZERO;
		subT10Amt 		= BigDecimal.ZERO;
	    
		subT11Amt 		= BigDecimal.ZERO;
		subT12Amt 		= BigDecimal.ZERO;
		subT13Amt 		= BigDecimal.ZERO;
		subT14Amt 		= BigDecimal.ZERO;
		subT15Amt 		= BigDecimal.ZERO;
	}
	
	/**
	 * Drops both reports and the cached grade list, so the next fetch reloads grades from
	 * GradeDao. resetAll runs last, so feeStructureList ends up null rather than empty.
	 */
	public void reset(){
		feeStructureList = new ArrayList<FeeStructureVariable>();
		gradeList	=	new ArrayList<Grade>();
		feeStructureOnGradeList = new ArrayList<FeeStructureVariable>();
		resetAll();
	}
	
	/**
	 * Builds the grade-wise report: for each grade in gradeList, one row per distinct fee among
	 * that grade's amounts, with columns from fetchHeaderNames. This method does not load grades,
	 * so gradeList must already be filled by fetchFeeStructure or setGradeList; with an empty list
	 * the report and headings stay empty. resetAll runs first and sets the type-wise list to null,
	 * so only one report is held at a time.
	 */
	public void fetchFeeStructureByGrade(){
		List<FeeStructureVariable> 	tempFeeStructureList = new ArrayList<FeeStructureVariable>();
		List<FeeAmount>				feeAmtList	=	new ArrayList<FeeAmount>();
		List<Fee>					feeList		=	new ArrayList<Fee>();
		
		feeStructureOnGradeList	=	new ArrayList<FeeStructureVariable>();
		
		resetAll();
		// Must follow resetAll, which blanks the headings, and must come before fetchAmount, which
		// reads the columns from allFeeGrpList.
		fetchHeaderNames();
		
		for (Grade grd : gradeList) {

			// One entry per grade, carrying the grade, its fee rows and, after fetchAmount, its
			// column totals.
			FeeStructureVariable newFeeStruc	=	new FeeStructureVariable();
			newFeeStruc.setGrade(grd);
			
			tempFeeStructureList = new ArrayList<FeeStructureVariable>();
			feeList	=	new ArrayList<Fee>();
			
			// Only the fees of these amounts are kept, deduplicated with List.contains in
			// first-seen order, because fetchAmount looks each amount up again per column.
			feeAmtList	=	feeAmountJpa.findRegularFeeAmountExcludeTransport(grd,profileService.getSchool().getProfile());
			
			for (FeeAmount fa : feeAmtList){
				if(!feeList.contains(fa.getFee()))
					feeList.add(fa.getFee());
			}
			
			// Rows start with only the fee set; cells, flags and totals come from fetchAmount.
			for (Fee fee : feeList) {
				
				FeeStructureVariable feeStruc	=	new FeeStructureVariable();
				feeStruc.setFee(fee);
				tempFeeStructureList.add(feeStruc);
			}
			
			// The Grade overload is chosen here, so the columns are fee groups or slabs and the
			// grade stays fixed.
			fetchAmount(newFeeStruc,tempFeeStructureList,grd);
			
			newFeeStruc.setFeeStructureOnFeeGrpTypeList(tempFeeStructureList);
			
			feeStructureOnGradeList.add(newFeeStruc);
		}
		
	}
	
	/**
	 * Fills one grade's fee rows. Each entry of allFeeGrpList is a column, and count is its
	 * one-based position. The amount is looked up by fee group or, in slab-wise mode, by slab
	 * value, or built as the No Slab sum. All-zero rows are then removed, and each column,
	 * multiplied where flagged, is added into mainfsv and into footer totals that keep growing
	 * across grades.
	 */
	public void fetchAmount(FeeStructureVariable mainfsv,
			List<FeeStructureVariable> tempFeeStructureList, Grade grd) {
		
		for (FeeStructureVariable fsv : tempFeeStructureList) {
			
			int count	=	1;
			
			// Per-row records of the slab values already given a column. They are reset for each
			// fee, so walking the columns repeats the choice fetchHeaderNames made when it built
			// allFeeGrpList.
			List<KVConfig>	seenFeeSlabs	=	new ArrayList<KVConfig>();
			List<KVConfig>	seenCustomASlabs	=	new ArrayList<KVConfig>();
			
			for (FeeGroup fg : allFeeGrpList) {
				
				FeeAmount	feeAmt = null;
					
					// Non-slab mode: the column's own fee group selects the amount.
					if(!slabWiseReport)
						feeAmt	=	feeAmountJpa.findFeeAmountByFeeGrpType(grd,fg,fsv.getFee(),profileService.getSchool().getProfile());
					else	if(slabWiseReport) {
						// The slab value that this column stands for in this row, or null once no
						// slab kind is left.
						KVConfig kvcon	=	null;
						
						// The column's slab kind is chosen as in fetchHeaderNames: the first of
						// fee slab, custom slab A, custom slab B whose value no earlier column took.
						if(fg.getFeeSlab() != null && !seenFeeSlabs.contains(fg.getFeeSlab()))	{		//	FEE SLAB
							kvcon	=	fg.getFeeSlab();
							seenFeeSlabs.add(kvcon);
						}else if(fg.getCustomFeeSlabs1() != null && !seenCustomASlabs.contains(fg.getCustomFeeSlabs1())){
							kvcon	=	fg.getCustomFeeSlabs1();
							seenCustomASlabs.add(kvcon);
						}else if(fg.getCustomFeeSlabs2() != null){
							kvcon	=	fg.getCustomFeeSlabs2();
						}
						
						// Reached for the No Slab column, whose group has no slab at all. A new
						// FeeAmount accumulates this fee's amounts over every group in
						// noSlabFeeGrpList, each multiplied by its count: a monthly 100 over 10
						// months plus a plain 250 gives 1250. An empty-named FeeGroup is attached
						// so that the code below can read a fee group.
						if(kvcon == null){
							feeAmt	=	new FeeAmount();
							
							for (FeeGroup noSlabFgr : noSlabFeeGrpList) {
								
								FeeAmount	noSlabfeeAmt	=	feeAmountJpa.findFeeAmountByFeeGrpType(grd,noSlabFgr,fsv.getFee(),profileService.getSchool().getProfile());
								
								if(noSlabfeeAmt != null){
									
									// Months are checked before terms, so a slab-less group
									// flagged as both monthly and term is multiplied by its months
									// only.
									if(noSlabFgr.isMonthlyFee() && noSlabFgr.getNoOfMonths() != null && noSlabFgr.getNoOfMonths().intValue() > 0){
										feeAmt.setAmount(feeAmt.getAmount().add((noSlabfeeAmt.getAmount()).multiply(BigDecimal.valueOf(noSlabFgr.getNoOfMonths().intValue()))));
									}else	if(noSlabFgr.isTermFee() && noSlabFgr.getNoOfTerms() != null && noSlabFgr.getNoOfTerms().intValue() > 0){
										feeAmt.setAmount(feeAmt.getAmount().add((noSlabfeeAmt.getAmount()).multiply(BigDecimal.valueOf(noSlabFgr.getNoOfTerms().intValue()))));
									}else	{
										feeAmt.setAmount(feeAmt.getAmount().add((noSlabfeeAmt.getAmount())));
									}
								}
							}
							
							FeeGroup	fgr	=	new FeeGroup();
							fgr.setName("");
							feeAmt.setFeeGrp(fgr);
						}else{
							// Slab columns look the amount up by fee, grade and slab value rather
							// than by fee group, because the column stands for a slab.
							feeAmt	=	feeAmountJpa.findFeeAmountByFeeGrade(fsv.getFee(),grd,kvcon,profileService.getSchool().getProfile());	
						}
					}
				
				// Unlike the type-wise fetch, the row's fee total applies the multiplier here, so
				// 100 per month over 10 months adds 1000. Columns after the fifteenth still add to
				// this total even though they have no cell.
				if(feeAmt!=null){
					// Overwritten by every column that has an amount, so the row ends up holding
					// the group of the last such column.
					fsv.setFeeGrp(feeAmt.getFeeGrp());

					// Months take precedence over terms for the row total, while the cell flag
					// below applies terms last.
					if(feeAmt.getFeeGrp().isMonthlyFee() && feeAmt.getFeeGrp().getNoOfMonths() != null && feeAmt.getFeeGrp().getNoOfMonths().intValue() > 0){
						fsv.setFeeTAmt(fsv.getFeeTAmt().add((feeAmt.getAmount()).multiply(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()))));
					}else	if(feeAmt.getFeeGrp().isTermFee() && feeAmt.getFeeGrp().getNoOfTerms() != null && feeAmt.getFeeGrp().getNoOfTerms().intValue() > 0){
						fsv.setFeeTAmt(fsv.getFeeTAmt().add((feeAmt.getAmount()).multiply(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()))));
					}else	{
						fsv.setFeeTAmt(fsv.getFeeTAmt().add((feeAmt.getAmount())));
					}	
					
				}
				
				
				// Cells keep the per-period amount. The * flag and the stored count let the totals
				// below multiply, and columns 2 to 15 repeat this block with their own fields.
				if(feeAmt!=null && count == 1 ){
					fsv.setCustom1Amt(feeAmt.getAmount());
					
					if(feeAmt.getFeeGrp().isMonthlyFee() && feeAmt.getFeeGrp().getNoOfMonths()!=null && feeAmt.getFeeGrp().getNoOfMonths().intValue() > 0){
						fsv.setCustomN1("*");
						fsv.setCustomNo1(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()));
						fsv.setCustomNoValue1(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()).toString());
					}
					if(feeAmt.getFeeGrp().isTermFee() && feeAmt.getFeeGrp().getNoOfTerms()!=null && feeAmt.getFeeGrp().getNoOfTerms().intValue() > 0){
						fsv.setCustomN1("*");
						fsv.setCustomNo1(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()));
						fsv.setCustomNoValue1(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()).toString());
					}
				}
				if(feeAmt!=null && count == 2 ){
					fsv.setCustom2Amt(feeAmt.getAmount());
					
					if(feeAmt.getFeeGrp().isMonthlyFee() && feeAmt.getFeeGrp().getNoOfMonths()!=null && feeAmt.getFeeGrp().getNoOfMonths().intValue() > 0){
						fsv.setCustomN2("*");
						fsv.setCustomNo2(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()));
						fsv.setCustomNoValue2(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()).toString());
					}
					if(feeAmt.getFeeGrp().isTermFee() && feeAmt.getFeeGrp().getNoOfTerms()!=null && feeAmt.getFeeGrp().getNoOfTerms().intValue() > 0){
						fsv.setCustomN2("*");
						fsv.setCustomNo2(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()));
						fsv.setCustomNoValue2(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()).toString());
					}
				}
				if(feeAmt!=null && count ==3 ){
					fsv.setCustom3Amt(feeAmt.getAmount());
					
					if(feeAmt.getFeeGrp().isMonthlyFee() && feeAmt.getFeeGrp().getNoOfMonths()!=null && feeAmt.getFeeGrp().getNoOfMonths().intValue() > 0){
						fsv.setCustomN3("*");
						fsv.setCustomNo3(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()));
						fsv.setCustomNoValue3(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()).toString());
					}
					if(feeAmt.getFeeGrp().isTermFee() && feeAmt.getFeeGrp().getNoOfTerms()!=null && feeAmt.getFeeGrp().getNoOfTerms().intValue() > 0){
						fsv.setCustomN3("*");
						fsv.setCustomNo3(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()));
						fsv.setCustomNoValue3(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()).toString());
					}
				}
				if(feeAmt!=null && count ==4 ){
					fsv.setCustom4Amt(feeAmt.getAmount());
					
					if(feeAmt.getFeeGrp().isMonthlyFee() && feeAmt.getFeeGrp().getNoOfMonths()!=null && feeAmt.getFeeGrp().getNoOfMonths().intValue() > 0){
						fsv.setCustomN4("*");
						fsv.setCustomNo4(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()));
						fsv.setCustomNoValue4(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()).toString());
					}
					if(feeAmt.getFeeGrp().isTermFee() && feeAmt.getFeeGrp().getNoOfTerms()!=null && feeAmt.getFeeGrp().getNoOfTerms().intValue() > 0){
						fsv.setCustomN4("*");
						fsv.setCustomNo4(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()));
						fsv.setCustomNoValue4(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()).toString());
					}
				}
				if(feeAmt!=null && count ==5 ){
					fsv.setCustom5Amt(feeAmt.getAmount());
					
					if(feeAmt.getFeeGrp().isMonthlyFee() && feeAmt.getFeeGrp().getNoOfMonths()!=null && feeAmt.getFeeGrp().getNoOfMonths().intValue() > 0){
						fsv.setCustomN5("*");
						fsv.setCustomNo5(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()));
						fsv.setCustomNoValue5(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()).toString());
					}
					if(feeAmt.getFeeGrp().isTermFee() && feeAmt.getFeeGrp().getNoOfTerms()!=null && feeAmt.getFeeGrp().getNoOfTerms().intValue() > 0){
						fsv.setCustomN5("*");
						fsv.setCustomNo5(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()));
						fsv.setCustomNoValue5(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()).toString());
					}
				}
				if(feeAmt!=null && count ==6 ){
					fsv.setCustom6Amt(feeAmt.getAmount());
					
					if(feeAmt.getFeeGrp().isMonthlyFee() && feeAmt.getFeeGrp().getNoOfMonths()!=null && feeAmt.getFeeGrp().getNoOfMonths().intValue() > 0){
						fsv.setCustomN6("*");
						fsv.setCustomNo6(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()));
						fsv.setCustomNoValue6(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()).toString());
					}
					if(feeAmt.getFeeGrp().isTermFee() && feeAmt.getFeeGrp().getNoOfTerms()!=null && feeAmt.getFeeGrp().getNoOfTerms().intValue() > 0){
						fsv.setCustomN6("*");
						fsv.setCustomNo6(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()));
						fsv.setCustomNoValue6(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()).toString());
					}
				}
				if(feeAmt!=null && count ==7 ){
					fsv.setCustom7Amt(feeAmt.getAmount());
					
					if(feeAmt.getFeeGrp().isMonthlyFee() && feeAmt.getFeeGrp().getNoOfMonths()!=null && feeAmt.getFeeGrp().getNoOfMonths().intValue() > 0){
						fsv.setCustomN7("*");
						fsv.setCustomNo7(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()));
						fsv.setCustomNoValue7(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()).toString());
					}
					if(feeAmt.getFeeGrp().isTermFee() && feeAmt.getFeeGrp().getNoOfTerms()!=null && feeAmt.getFeeGrp().getNoOfTerms().intValue() > 0){
						fsv.setCustomN7("*");
						fsv.setCustomNo7(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()));
						fsv.setCustomNoValue7(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()).toString());
					}
				}
				if(feeAmt!=null && count ==8 ){
					fsv.setCustom8Amt(feeAmt.getAmount());
					
					if(feeAmt.getFeeGrp().isMonthlyFee() && feeAmt.getFeeGrp().getNoOfMonths()!=null && feeAmt.getFeeGrp().getNoOfMonths().intValue() > 0){
						fsv.setCustomN8("*");
						fsv.setCustomNo8(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()));
						fsv.setCustomNoValue8(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()).toString());
					}
					if(feeAmt.getFeeGrp().isTermFee() && feeAmt.getFeeGrp().getNoOfTerms()!=null && feeAmt.getFeeGrp().getNoOfTerms().intValue() > 0){
						fsv.setCustomN8("*");
						fsv.setCustomNo8(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()));
						fsv.setCustomNoValue8(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()).toString());
					}
				}
				if(feeAmt!=null && count ==9 ){
					fsv.setCustom9Amt(feeAmt.getAmount());
					
					if(feeAmt.getFeeGrp().isMonthlyFee() && feeAmt.getFeeGrp().getNoOfMonths()!=null && feeAmt.getFeeGrp().getNoOfMonths().intValue() > 0){
						fsv.setCustomN9("*");
						fsv.setCustomNo9(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()));
						fsv.setCustomNoValue9(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()).toString());
					}
					if(feeAmt.getFeeGrp().isTermFee() && feeAmt.getFeeGrp().getNoOfTerms()!=null && feeAmt.getFeeGrp().getNoOfTerms().intValue() > 0){
						fsv.setCustomN9("*");
						fsv.setCustomNo9(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()));
						fsv.setCustomNoValue9(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()).toString());
					}
				}
				if(feeAmt!=null && count ==10 ){
					fsv.setCustom10Amt(feeAmt.getAmount());
					
					if(feeAmt.getFeeGrp().isMonthlyFee() && feeAmt.getFeeGrp().getNoOfMonths()!=null && feeAmt.getFeeGrp().getNoOfMonths().intValue() > 0){
						fsv.setCustomN10("*");
						fsv.setCustomNo10(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()));
						fsv.setCustomNoValue10(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()).toString());
					}
					if(feeAmt.getFeeGrp().isTermFee() && feeAmt.getFeeGrp().getNoOfTerms()!=null && feeAmt.getFeeGrp().getNoOfTerms().intValue() > 0){
						fsv.setCustomN10("*");
						fsv.setCustomNo10(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()));
						fsv.setCustomNoValue10(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()).toString());
					}
				}
				if(feeAmt!=null && count ==11 ){
					fsv.setCustom11Amt(feeAmt.getAmount());
					
					if(feeAmt.getFeeGrp().isMonthlyFee() && feeAmt.getFeeGrp().getNoOfMonths()!=null && feeAmt.getFeeGrp().getNoOfMonths().intValue() > 0){
						fsv.setCustomN11("*");
						fsv.setCustomNo11(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()));
						fsv.setCustomNoValue11(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()).toString());
					}
					if(feeAmt.getFeeGrp().isTermFee() && feeAmt.getFeeGrp().getNoOfTerms()!=null && feeAmt.getFeeGrp().getNoOfTerms().intValue() > 0){
						fsv.setCustomN11("*");
						fsv.setCustomNo11(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()));
						fsv.setCustomNoValue11(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()).toString());
					}
				}
				if(feeAmt!=null && count ==12 ){
					fsv.setCustom12Amt(feeAmt.getAmount());
					
					if(feeAmt.getFeeGrp().isMonthlyFee() && feeAmt.getFeeGrp().getNoOfMonths()!=null && feeAmt.getFeeGrp().getNoOfMonths().intValue() > 0){
						fsv.setCustomN12("*");
						fsv.setCustomNo12(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()));
						fsv.setCustomNoValue12(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()).toString());
					}
					if(feeAmt.getFeeGrp().isTermFee() && feeAmt.getFeeGrp().getNoOfTerms()!=null && feeAmt.getFeeGrp().getNoOfTerms().intValue() > 0){
						fsv.setCustomN12("*");
						fsv.setCustomNo12(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()));
						fsv.setCustomNoValue12(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()).toString());
					}
				}
				if(feeAmt!=null && count ==13 ){
					fsv.setCustom13Amt(feeAmt.getAmount());
					
					if(feeAmt.getFeeGrp().isMonthlyFee() && feeAmt.getFeeGrp().getNoOfMonths()!=null && feeAmt.getFeeGrp().getNoOfMonths().intValue() > 0){
						fsv.setCustomN13("*");
						fsv.setCustomNo13(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()));
						fsv.setCustomNoValue13(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()).toString());
					}
					if(feeAmt.getFeeGrp().isTermFee() && feeAmt.getFeeGrp().getNoOfTerms()!=null && feeAmt.getFeeGrp().getNoOfTerms().intValue() > 0){
						fsv.setCustomN13("*");
						fsv.setCustomNo13(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()));
						fsv.setCustomNoValue13(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()).toString());
					}
				}
				if(feeAmt!=null && count ==14 ){
					fsv.setCustom14Amt(feeAmt.getAmount());
					
					if(feeAmt.getFeeGrp().isMonthlyFee() && feeAmt.getFeeGrp().getNoOfMonths()!=null && feeAmt.getFeeGrp().getNoOfMonths().intValue() > 0){
						fsv.setCustomN14("*");
						fsv.setCustomNo14(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()));
						fsv.setCustomNoValue14(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()).toString());
					}
					if(feeAmt.getFeeGrp().isTermFee() && feeAmt.getFeeGrp().getNoOfTerms()!=null && feeAmt.getFeeGrp().getNoOfTerms().intValue() > 0){
						fsv.setCustomN14("*");
						fsv.setCustomNo14(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()));
						fsv.setCustomNoValue14(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()).toString());
					}
				}
				// Column 15 is the last column with a cell.
				if(feeAmt!=null && count ==15 ){
					fsv.setCustom15Amt(feeAmt.getAmount());
					
					if(feeAmt.getFeeGrp().isMonthlyFee() && feeAmt.getFeeGrp().getNoOfMonths()!=null && feeAmt.getFeeGrp().getNoOfMonths().intValue() > 0){
						fsv.setCustomN15("*");
						fsv.setCustomNo15(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()));
						fsv.setCustomNoValue15(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfMonths().intValue()).toString());
					}
					if(feeAmt.getFeeGrp().isTermFee() && feeAmt.getFeeGrp().getNoOfTerms()!=null && feeAmt.getFeeGrp().getNoOfTerms().intValue() > 0){
						fsv.setCustomN15("*");
						fsv.setCustomNo15(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()));
						fsv.setCustomNoValue15(BigDecimal.valueOf(feeAmt.getFeeGrp().getNoOfTerms().intValue()).toString());
					}
				}
				count++;
				
			}	
		}
		
		// Same all-zero filter as the type-wise fetch; no marker rows exist in this report.
		Iterator<FeeStructureVariable> sdaIt = tempFeeStructureList.iterator();
		while(sdaIt.hasNext()){
			FeeStructureVariable sda1= sdaIt.next();
			if(sda1.getCustom1Amt().equals(BigDecimal.ZERO) && sda1.getCustom2Amt().equals(BigDecimal.ZERO) &&
				sda1.getCustom3Amt().equals(BigDecimal.ZERO) && sda1.getCustom4Amt().equals(BigDecimal.ZERO) &&
				sda1.getCustom5Amt().equals(BigDecimal.ZERO) && sda1.getCustom6Amt().equals(BigDecimal.ZERO) &&
				sda1.getCustom7Amt().equals(BigDecimal.ZERO) && sda1.getCustom8Amt().equals(BigDecimal.ZERO) &&
				sda1.getCustom9Amt().equals(BigDecimal.ZERO) && sda1.getCustom10Amt().equals(BigDecimal.ZERO) &&
				sda1.getCustom11Amt().equals(BigDecimal.ZERO) && sda1.getCustom12Amt().equals(BigDecimal.ZERO) &&
				sda1.getCustom13Amt().equals(BigDecimal.ZERO) && sda1.getCustom14Amt().equals(BigDecimal.ZERO) &&
				sda1.getCustom15Amt().equals(BigDecimal.ZERO))	sdaIt.remove();
		}
		
		for (FeeStructureVariable fs : tempFeeStructureList) {

			// Per-grade column totals: each row adds its cell, or cell × count when flagged. A
			// flagged cell of 100 with count 10 adds 1000.
			if(fs.getCustomNo1().equals(BigDecimal.ZERO))	 mainfsv.setCustomT1(mainfsv.getCustomT1().add(fs.getCustom1Amt()));
			else	mainfsv.setCustomT1(mainfsv.getCustomT1().add(fs.getCustom1Amt().multiply(fs.getCustomNo1())));
			
			if(fs.getCustomNo2().equals(BigDecimal.ZERO))	mainfsv.setCustomT2(mainfsv.getCustomT2().add(fs.getCustom2Amt()));
			else	mainfsv.setCustomT2(mainfsv.getCustomT2().add(fs.getCustom2Amt().multiply(fs.getCustomNo2())));
			
			if(fs.getCustomNo3().equals(BigDecimal.ZERO))	mainfsv.setCustomT3(mainfsv.getCustomT3().add(fs.getCustom3Amt()));
			else	mainfsv.setCustomT3(mainfsv.getCustomT3().add(fs.getCustom3Amt().multiply(fs.getCustomNo3())));
			
			if(fs.getCustomNo4().equals(BigDecimal.ZERO))	mainfsv.setCustomT4(mainfsv.getCustomT4().add(fs.getCustom4Amt()));
			else	mainfsv.setCustomT4(mainfsv.getCustomT4().add(fs.getCustom4Amt().multiply(fs.getCustomNo4())));
			
			if(fs.getCustomNo5().equals(BigDecimal.ZERO))	mainfsv.setCustomT5(mainfsv.getCustomT5().add(fs.getCustom5Amt()));
			else	mainfsv.setCustomT5(mainfsv.getCustomT5().add(fs.getCustom5Amt().multiply(fs.getCustomNo5())));
			
			if(fs.getCustomNo6().equals(BigDecimal.ZERO))	mainfsv.setCustomT6(mainfsv.getCustomT6().add(fs.getCustom6Amt()));
			else	mainfsv.setCustomT6(mainfsv.getCustomT6().add(fs.getCustom6Amt().multiply(fs.getCustomNo6())));
			
			if(fs.getCustomNo7().equals(BigDecimal.ZERO))	mainfsv.setCustomT7(mainfsv.getCustomT7().add(fs.getCustom7Amt()));
			else	mainfsv.setCustomT7(mainfsv.getCustomT7().add(fs.getCustom7Amt().multiply(fs.getCustomNo7())));
			
			if(fs.getCustomNo8().equals(BigDecimal.ZERO))	mainfsv.setCustomT8(mainfsv.getCustomT8().add(fs.getCustom8Amt()));
			else	mainfsv.setCustomT8(mainfsv.getCustomT8().add(fs.getCustom8Amt().multiply(fs.getCustomNo8())));
			
			if(fs.getCustomNo9().equals(BigDecimal.ZERO))	mainfsv.setCustomT9(mainfsv.getCustomT9().add(fs.getCustom9Amt()));
			else	mainfsv.setCustomT9(mainfsv.getCustomT9().add(fs.getCustom9Amt().multiply(fs.getCustomNo9())));
			
			if(fs.getCustomNo10().equals(BigDecimal.ZERO))	 mainfsv.setCustomT10(mainfsv.getCustomT10().add(fs.getCustom10Amt()));
			else	mainfsv.setCustomT10(mainfsv.getCustomT10().add(fs.getCustom10Amt().multiply(fs.getCustomNo10())));
			
			if(fs.getCustomNo11().equals(BigDecimal.ZERO))	 mainfsv.setCustomT11(mainfsv.getCustomT11().add(fs.getCustom11Amt()));
			else	mainfsv.setCustomT11(mainfsv.getCustomT11().add(fs.getCustom11Amt().multiply(fs.getCustomNo11())));
			
			if(fs.getCustomNo12().equals(BigDecimal.ZERO))	 mainfsv.setCustomT12(mainfsv.getCustomT12().add(fs.getCustom12Amt()));
			else	mainfsv.setCustomT12(mainfsv.getCustomT12().add(fs.getCustom12Amt().multiply(fs.getCustomNo12())));
			
			if(fs.getCustomNo13().equals(BigDecimal.ZERO))	 mainfsv.setCustomT13(mainfsv.getCustomT13().add(fs.getCustom13Amt()));
			else	mainfsv.setCustomT13(mainfsv.getCustomT13().add(fs.getCustom13Amt().multiply(fs.getCustomNo13())));
			
			if(fs.getCustomNo14().equals(BigDecimal.ZERO))	 mainfsv.setCustomT14(mainfsv.getCustomT14().add(fs.getCustom14Amt()));
			else	mainfsv.setCustomT14(mainfsv.getCustomT14().add(fs.getCustom14Amt().multiply(fs.getCustomNo14())));
			
			if(fs.getCustomNo15().equals(BigDecimal.ZERO))	 mainfsv.setCustomT15(mainfsv.getCustomT15().add(fs.getCustom15Amt()));
			else	mainfsv.setCustomT15(mainfsv.getCustomT15().add(fs.getCustom15Amt().multiply(fs.getCustomNo15())));
			
			// mainfsv's total is the sum of this grade's row fee totals, which already include
			// their multipliers.
			mainfsv.setTotalAmount(mainfsv.getTotalAmount().add(fs.getFeeTAmt()));
			
			//	FOOTER
				if(fs.getCustomNo1().equals(BigDecimal.ZERO))	customT1 = customT1.add(fs.getCustom1Amt());
				else	customT1 = customT1.add(fs.getCustom1Amt().multiply(fs.getCustomNo1()));
				
				if(fs.getCustomNo2().equals(BigDecimal.ZERO))	customT2 = customT2.add(fs.getCustom2Amt());
				else	customT2 = customT2.add(fs.getCustom2Amt().multiply(fs.getCustomNo2()));
				
				if(fs.getCustomNo3().equals(BigDecimal.ZERO))	customT3 = customT3.add(fs.getCustom3Amt());
				else	customT3 = customT3.add(fs.getCustom3Amt().multiply(fs.getCustomNo3()));
				
				if(fs.getCustomNo4().equals(BigDecimal.ZERO))	customT4 = customT4.add(fs.getCustom4Amt());
				else	customT4 = customT4.add(fs.getCustom4Amt().multiply(fs.getCustomNo4()));
				
				if(fs.getCustomNo5().equals(BigDecimal.ZERO)) customT5 = customT5.add(fs.getCustom5Amt());
				else	customT5 = customT5.add(fs.getCustom5Amt().multiply(fs.getCustomNo5()));
				
				if(fs.getCustomNo6().equals(BigDecimal.ZERO)) customT6 = customT6.add(fs.getCustom6Amt());
				else	customT6 = customT6.add(fs.getCustom6Amt().multiply(fs.getCustomNo6()));
				
				if(fs.getCustomNo7().equals(BigDecimal.ZERO)) customT7 = customT7.add(fs.getCustom7Amt());
				else	customT7 = customT7.add(fs.getCustom7Amt().multiply(fs.getCustomNo7()));
				
				if(fs.getCustomNo8().equals(BigDecimal.ZERO)) customT8 = customT8.add(fs.getCustom8Amt());
				else	customT8 = customT8.add(fs.getCustom8Amt().multiply(fs.getCustomNo8()));
				
				if(fs.getCustomNo9().equals(BigDecimal.ZERO)) customT9 = customT9.add(fs.getCustom9Amt());
				else	customT9 = customT9.add(fs.getCustom9Amt().multiply(fs.getCustomNo9()));
	 
				if(fs.getCustomNo10().equals(BigDecimal.ZERO)) customT10 = customT10.add(fs.getCustom10Amt());
				else	customT10 = customT10.add(fs.getCustom10Amt().multiply(fs.getCustomNo10()));
	 
				if(fs.getCustomNo11().equals(BigDecimal.ZERO)) customT11 = customT11.add(fs.getCustom11Amt());
				else	customT11 = customT11.add(fs.getCustom11Amt().multiply(fs.getCustomNo11()));
	 
				if(fs.getCustomNo12().equals(BigDecimal.ZERO)) customT12 = customT12.add(fs.getCustom12Amt());
				else	customT12 = customT12.add(fs.getCustom12Amt().multiply(fs.getCustomNo12()));
	 
				if(fs.getCustomNo13().equals(BigDecimal.ZERO)) customT13 = customT13.add(fs.getCustom13Amt());
				else	customT13 = customT13.add(fs.getCustom13Amt().multiply(fs.getCustomNo13()));
	 
				if(fs.getCustomNo14().equals(BigDecimal.ZERO))	customT14 = customT14.add(fs.getCustom14Amt());
				else	customT14 = customT14.add(fs.getCustom14Amt().multiply(fs.getCustomNo14()));
	 
				if(fs.getCustomNo15().equals(BigDecimal.ZERO))	customT15 = customT15.add(fs.getCustom15Amt());
				else	customT15 = customT15.add(fs.getCustom15Amt().multiply(fs.getCustomNo15()));
				
				// The bean-level totals are never reset between grades, so after the grade loop
				// the footer and totalAmount cover every grade.
				totalAmount = totalAmount.add(fs.getFeeTAmt());
		}
	}
	
	/**
	 * Builds allFeeGrpList, the columns of the grade-wise report, from the fee groups the DAO
	 * returns for each grade in gradeList, then names and enables up to fifteen columns. It
	 * neither clears headings nor loads grades, so resetAll must run and gradeList must be filled
	 * before it is called. Non-slab mode keeps each distinct fee group. Slab-wise mode keeps one
	 * group per distinct slab value and adds a single No Slab column last.
	 */
	public void fetchHeaderNames(){
		
		List<FeeGroup>	feeGrpList	=	new ArrayList<FeeGroup>();
		
		List<KVConfig>	feeSlabList	=	new ArrayList<KVConfig>();
		List<KVConfig>	customAList	=	new ArrayList<KVConfig>();
		List<KVConfig>	customBList	=	new ArrayList<KVConfig>();

		// Rebuilt on every call, so no columns from an earlier grade set or mode remain.
		allFeeGrpList	=	new ArrayList<FeeGroup>();
		noSlabFeeGrpList	=	new ArrayList<FeeGroup>();
		
		//if fee-slab report then fetch different sections of fee slab by profile
		
		for (Grade grd : gradeList) {
			
			feeGrpList	=	new ArrayList<FeeGroup>();
			
			feeGrpList	=	feeAmountJpa.findFeeGroupExceptTransportByAmountGrade(grd,profileService.getSchool().getProfile());
			
			for (FeeGroup fg : feeGrpList) {
	
				
				// Non-slab columns follow first-seen order across grades, and List.contains relies
				// on FeeGroup equality to keep each group once.
				if(!slabWiseReport && !allFeeGrpList.contains(fg) )	allFeeGrpList.add(fg);
				
				
				// Slab-wise mode makes a group a column for the first slab kind, in the order fee
				// slab, custom A, custom B, whose value is still new. The group's name is
				// overwritten in memory with the slab value, so the heading loop reads every
				// column name the same way.
				if(slabWiseReport){
					if(fg.getFeeSlab()!=null && !feeSlabList.contains(fg.getFeeSlab())){
						feeSlabList.add(fg.getFeeSlab());
						fg.setName(fg.getFeeSlab().getValue());
						allFeeGrpList.add(fg);
					}
					else	if(fg.getCustomFeeSlabs1()!=null && !customAList.contains(fg.getCustomFeeSlabs1())){
						customAList.add(fg.getCustomFeeSlabs1());
						fg.setName(fg.getCustomFeeSlabs1().getValue());
						allFeeGrpList.add(fg);
					}else	if(fg.getCustomFeeSlabs2()!=null && !customBList.contains(fg.getCustomFeeSlabs2())){
						customBList.add(fg.getCustomFeeSlabs2());
						fg.setName(fg.getCustomFeeSlabs2().getValue());
						allFeeGrpList.add(fg);
					}else	if(fg.getFeeSlab()==null && fg.getCustomFeeSlabs1()==null && fg.getCustomFeeSlabs2()==null &&  !noSlabFeeGrpList.contains(fg)){
						noSlabFeeGrpList.add(fg);
					}
				}
			}
		}
		
		// Only the first slab-less group becomes a column, renamed No Slab. The rest stay in
		// noSlabFeeGrpList, and fetchAmount sums all of them into that one cell.
		if(noSlabFeeGrpList!=null && !noSlabFeeGrpList.isEmpty() && noSlabFeeGrpList.size() > 0){
			noSlabFeeGrpList.get(0).setName("No Slab");
			allFeeGrpList.addAll(noSlabFeeGrpList.subList(0, 1));	//	add to full list after setting name NoSlab(which is un known Fee Groups)
		}
		
		// Entry i heads column i+1. Entries after the fifteenth get no heading and no cell.
		for (int i=0; i<= allFeeGrpList.size()-1; i++ ){
			if(i == 0 ){
				customN1=allFeeGrpList.get(i).getName();
				enablecustom1	=	true;
			}
			if(i == 1 ){
				customN2=allFeeGrpList.get(i).getName();
				enablecustom2	=	true;
			}
			if(i == 2 ){
				customN3=allFeeGrpList.get(i).getName();
				enablecustom3	=	true;
			}
			if(i == 3){
				customN4=allFeeGrpList.get(i).getName();
				enablecustom4	=	true;
			}
			if(i == 4 ){
				customN5=allFeeGrpList.get(i).getName();
				enablecustom5	=	true;
			}
			if(i == 5 ){
				customN6=allFeeGrpList.get(i).getName();
				enablecustom6	=	true;
			}
			if(i == 6){
				customN7=allFeeGrpList.get(i).getName();
				enablecustom7	=	true;
			}
			if(i == 7 ){
				customN8=allFeeGrpList.get(i).getName();
				enablecustom8	=	true;
			}
			if(i == 8 ){
				customN9=allFeeGrpList.get(i).getName();
				enablecustom9	=	true;
			}
			if(i == 9){
				customN10=allFeeGrpList.get(i).getName();
				enablecustom10	=	true;
			}
			
			if(i == 10 ){
				customN11=allFeeGrpList.get(i).getName();
				enablecustom11	=	true;
			}
			if(i == 11 ){
				customN12=allFeeGrpList.get(i).getName();
				enablecustom12	=	true;
			}
			if(i == 12){
				customN13=allFeeGrpList.get(i).getName();
				enablecustom13	=	true;
			}
			if(i == 13 ){
				customN14=allFeeGrpList.get(i).getName();
				enablecustom14	=	true;
			}
			if(i == 14 ){
				customN15=allFeeGrpList.get(i).getName();
				enablecustom15	=	true;
			}
		}
		
	}
	
	/**
	 * Zeroes the footer totals, disables and blanks every column, sets the type-wise report to
	 * null and empties the grade-wise report. Both fetch methods call it first, so headings from
	 * one report never stay in the other. gradeList, the subtotals and the slab trackers are left
	 * as they are.
	 */
	public void resetAll(){
		totalAmount	=	BigDecimal.ZERO;
		customT1	=	BigDecimal.ZERO;
		customT2	=	BigDecimal.ZERO;
		customT3	=	BigDecimal.ZERO;
		customT4	=	BigDecimal.ZERO;
		customT5	=	BigDecimal.ZERO;
		customT6	=	BigDecimal.ZERO;
		customT7	=	BigDecimal.ZERO;
		customT8	=	BigDecimal.ZERO;
		customT9	=	BigDecimal.ZERO;
		customT10	=	BigDecimal.ZERO;
		customT11	=	BigDecimal.ZERO;
		customT12	=	BigDecimal.ZERO;
		customT13	=	BigDecimal.ZERO;
		customT14	=	BigDecimal.ZERO;
		customT15	=	BigDecimal.ZERO;
		
		enablecustom1	=	false;
		enablecustom2	=	false;
		enablecustom3	=	false;
		enablecustom4	=	false;
		enablecustom5	=	false;
		enablecustom6	=	false;
		enablecustom7	=	false;
		enablecustom8	=	false;
		enablecustom9	=	false;
		
		enablecustom10	=	false;
		enablecustom11	=	false;
		enablecustom12	=	false;
		enablecustom13	=	false;
		enablecustom14	=	false;
		enablecustom15	=	false;
		
		customN1 	= "";
		customN2 	= "";
		customN3 	= "";
		customN4 	= "";
		customN5 	= "";
		customN6 	= "";
		customN7 	= "";
		customN8 	= "";
		customN9 	= "";
		customN10 	= "";
		customN11 	= "";
		customN12 	= "";
		customN13 	= "";
		customN14 	= "";
		customN15 	= "";
		
		// Null rather than empty: code that reads the type-wise list after a grade-wise fetch must
		// allow for null, as regularFeeStructureXlsReport does.
		feeStructureList = null;
		feeStructureOnGradeList	=	new ArrayList<FeeStructureVariable>();
	}
	
	/**
	 * Names the columns of the type-wise report after grades: grade i heads column i+1, for up to
	 * fifteen grades. Relies on resetAll beforehand so that columns beyond the grade count stay
	 * blank and disabled.
	 */
	public void fetchHeaderName() {
		// Grades are loaded once and kept for the session. A list given through setGradeList or
		// left by an earlier call is reused as it is, and reset empties it to force a reload.
		if (gradeList.isEmpty()) {
			gradeList = gradeJpa.findGradeEntities();
		} 
		
		if(!gradeList.isEmpty()){
			
			for (int i=0; i<= gradeList.size()-1; i++ ){
				if(i == 0 ){
					customN1=gradeList.get(i).getName();
					enablecustom1	=	true;
				}
				if(i == 1 ){
					customN2=gradeList.get(i).getName();
					enablecustom2	=	true;
				}
				if(i == 2 ){
					customN3=gradeList.get(i).getName();
					enablecustom3	=	true;
				}
				if(i == 3){
					customN4=gradeList.get(i).getName();
					enablecustom4	=	true;
				}
				if(i == 4 ){
					customN5=gradeList.get(i).getName();
					enablecustom5	=	true;
				}
				if(i == 5 ){
					customN6=gradeList.get(i).getName();
					enablecustom6	=	true;
				}
				if(i == 6){
					customN7=gradeList.get(i).getName();
					enablecustom7	=	true;
				}
				if(i == 7 ){
					customN8=gradeList.get(i).getName();
					enablecustom8	=	true;
				}
				if(i == 8 ){
					customN9=gradeList.get(i).getName();
					enablecustom9	=	true;
				}
				if(i == 9){
					customN10=gradeList.get(i).getName();
					enablecustom10	=	true;
				}
				
				if(i == 10 ){
					customN11=gradeList.get(i).getName();
					enablecustom11	=	true;
				}
				if(i == 11 ){
					customN12=gradeList.get(i).getName();
					enablecustom12	=	true;
				}
				if(i == 12){
					customN13=gradeList.get(i).getName();
					enablecustom13	=	true;
				}
				if(i == 13 ){
					customN14=gradeList.get(i).getName();
					enablecustom14	=	true;
				}
				if(i == 14 ){
					customN15=gradeList.get(i).getName();
					enablecustom15	=	true;
				}
			}
		}
	}
	
	/**
	 * Streams the type-wise report as an Excel file built from the template /scripts/ plus
	 * reportName. It reads feeStructureList together with the headings and footer totals left by
	 * fetchFeeStructure, so that fetch must run first. A null or empty list still produces a file.
	 */
	public void regularFeeStructureXlsReport() throws ParsePropertyException, InvalidFormatException, IOException{		
		Map<String, Object> beans = new HashMap<String, Object>();
		
		// slNo numbers every row of every section in one sequence, markers included, so two
		// sections of three rows give 1 to 6. sIn, in contrast, counts only labelled rows.
		int count=0;
		if(feeStructureList!=null	&&	feeStructureList.size()>0){
			for (FeeStructureVariable	fsv : feeStructureList) {
				if(fsv.getFeeStructureOnFeeGrpTypeList()!=null){
					for (FeeStructureVariable f : fsv.getFeeStructureOnFeeGrpTypeList()) {
						count++;
						f.setSlNo(count);
					}
				}
			}
		}
		
		// Values reach the transformer by name: the sections, the school, fifteen headings and
		// fifteen footer totals. totalAmount is not passed for this report.
		beans.put("feeStructureList", feeStructureList );
		beans.put("school", profileService.getSchool());
		beans.put("customN1",customN1);
		beans.put("customN2",customN2);
		beans.put("customN3",customN3);
		beans.put("customN4",customN4);
		beans.put("customN5",customN5);
		beans.put("customN6",customN6);
		beans.put("customN7",customN7);
		beans.put("customN8",customN8);
		beans.put("customN9",customN9);
		beans.put("customN10",customN10);
		beans.put("customN11",customN11);
		beans.put("customN12",customN12);
		beans.put("customN13",customN13);
		beans.put("customN14",customN14);
		beans.put("customN15",customN15);
		
		beans.put("customT1",customT1);
		beans.put("customT2",customT2);
		beans.put("customT3",customT3);
		beans.put("customT4",customT4);
		beans.put("customT5",customT5);
		beans.put("customT6",customT6);
		beans.put("customT7",customT7);
		beans.put("customT8",customT8);
		beans.put("customT9",customT9);
		beans.put("customT10",customT10);
		beans.put("customT11",customT11);
		beans.put("customT12",customT12);
		beans.put("customT13",customT13);
		beans.put("customT14",customT14);
		beans.put("customT15",customT15);
		
		XLSTransformer transformer = new XLSTransformer();
		// Both the FacesContext and the response belong to the current request, so this method
		// must run inside a JSF request such as an action.
		FacesContext faces = FacesContext.getCurrentInstance();
	    HttpServletResponse resp = JSFHelper.getResponse();
	    // The content type and an inline Content-Disposition with the file name are set before the
	    // body is written, because headers cannot change once output starts.
	    resp.setContentType("application/vnd.ms-excel");

	    resp.setHeader("Content-Disposition", "inline;filename=regularFeeStructure.xls");

	    // The servlet context maps the template path to a file-system path, and the workbook is
	    // written straight to the response stream.
	    transformer.transformXLS( JSFHelper.getServletContext().getRealPath(new StringBuilder("/scripts/").append(reportName).toString()), beans, resp.getOutputStream() );
	    // responseComplete makes JSF skip rendering a page, since the response already carries the
	    // file.
	    faces.responseComplete();
	}
	
	/**
	 * Streams the grade-wise report built by fetchFeeStructureByGrade, with the same headings and
	 * footer totals as the type-wise export plus the grand total over all grades.
	 */
	public void gradeWiseFeeStructureXlsReport() throws ParsePropertyException, InvalidFormatException, IOException{		
		Map<String, Object> beans = new HashMap<String, Object>();
		
		int count=0;
		// Row numbers continue across grades, so two grades with four rows each give 1 to 8.
		if(feeStructureOnGradeList!=null	&&	feeStructureOnGradeList.size()>0){
			for (FeeStructureVariable	fsv : feeStructureOnGradeList) {
				if(fsv.getFeeStructureOnFeeGrpTypeList()!=null){
					for (FeeStructureVariable f : fsv.getFeeStructureOnFeeGrpTypeList()) {
						count++;
						f.setSlNo(count);
					}
				}
			}
		}
		
		beans.put("feeStructureOnGradeList", feeStructureOnGradeList );
		beans.put("school", profileService.getSchool());
		beans.put("customN1",customN1);
		beans.put("customN2",customN2);
		beans.put("customN3",customN3);
		beans.put("customN4",customN4);
		beans.put("customN5",customN5);
		beans.put("customN6",customN6);
		beans.put("customN7",customN7);
		beans.put("customN8",customN8);
		beans.put("customN9",customN9);
		beans.put("customN10",customN10);
		beans.put("customN11",customN11);
		beans.put("customN12",customN12);
		beans.put("customN13",customN13);
		beans.put("customN14",customN14);
		beans.put("customN15",customN15);
		
		beans.put("customT1",customT1);
		beans.put("customT2",customT2);
		beans.put("customT3",customT3);
		beans.put("customT4",customT4);
		beans.put("customT5",customT5);
		beans.put("customT6",customT6);
		beans.put("customT7",customT7);
		beans.put("customT8",customT8);
		beans.put("customT9",customT9);
		beans.put("customT10",customT10);
		beans.put("customT11",customT11);
		beans.put("customT12",customT12);
		beans.put("customT13",customT13);
		beans.put("customT14",customT14);
		beans.put("customT15",customT15);
		
		// Sum of every grade's row fee totals, with multipliers applied; only this export passes
		// it.
		beans.put("totalAmount", totalAmount);
		
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
	    HttpServletResponse resp = JSFHelper.getResponse();
	    resp.setContentType("application/vnd.ms-excel");

	    resp.setHeader("Content-Disposition", "inline;filename=gradeWiseFeeStructure.xls");

	    // fileName picks the template, while the download name in the header above is fixed text
	    // that does not follow that field.
	    transformer.transformXLS( JSFHelper.getServletContext().getRealPath(new StringBuilder("/scripts/").append(fileName).toString()), beans, resp.getOutputStream() );
	    faces.responseComplete();
	}
	

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}


	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}
	/**
	 * Returns null after resetAll or reset, until fetchFeeStructure fills the list again.
	 */
	public List<FeeStructureVariable> getFeeStructureList() {
		return feeStructureList;
	}

	public void setFeeStructureList(List<FeeStructureVariable> feeStructureList) {
		this.feeStructureList = feeStructureList;
	}

	/**
	 * Only the grade-wise fetch accumulates this total; the type-wise fetch just zeroes it through
	 * resetAll.
	 */
	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}

	/**
	 * Footer total of column 1 from the last fetch, multipliers included; the getters for columns
	 * 2 to 15 behave alike.
	 */
	public BigDecimal getCustomT1() {
		return customT1;
	}

	public void setCustomT1(BigDecimal customT1) {
		this.customT1 = customT1;
	}

	public BigDecimal getCustomT2() {
		return customT2;
	}

	public void setCustomT2(BigDecimal customT2) {
		this.customT2 = customT2;
	}

	public BigDecimal getCustomT3() {
		return customT3;
	}

	public void setCustomT3(BigDecimal customT3) {
		this.customT3 = customT3;
	}

	public BigDecimal getCustomT4() {
		return customT4;
	}

	public void setCustomT4(BigDecimal customT4) {
		this.customT4 = customT4;
	}

	public BigDecimal getCustomT5() {
		return customT5;
	}

	public void setCustomT5(BigDecimal customT5) {
		this.customT5 = customT5;
	}

	public BigDecimal getCustomT6() {
		return customT6;
	}

	public void setCustomT6(BigDecimal customT6) {
		this.customT6 = customT6;
	}

	public BigDecimal getCustomT7() {
		return customT7;
	}

	public void setCustomT7(BigDecimal customT7) {
		this.customT7 = customT7;
	}

	public BigDecimal getCustomT8() {
		return customT8;
	}

	public void setCustomT8(BigDecimal customT8) {
		this.customT8 = customT8;
	}

	public BigDecimal getCustomT9() {
		return customT9;
	}

	public void setCustomT9(BigDecimal customT9) {
		this.customT9 = customT9;
	}

	public BigDecimal getCustomT10() {
		return customT10;
	}

	public void setCustomT10(BigDecimal customT10) {
		this.customT10 = customT10;
	}

	public BigDecimal getCustomT11() {
		return customT11;
	}

	public void setCustomT11(BigDecimal customT11) {
		this.customT11 = customT11;
	}

	public BigDecimal getCustomT12() {
		return customT12;
	}

	public void setCustomT12(BigDecimal customT12) {
		this.customT12 = customT12;
	}

	public BigDecimal getCustomT13() {
		return customT13;
	}

	public void setCustomT13(BigDecimal customT13) {
		this.customT13 = customT13;
	}

	public BigDecimal getCustomT14() {
		return customT14;
	}

	public void setCustomT14(BigDecimal customT14) {
		this.customT14 = customT14;
	}

	public BigDecimal getCustomT15() {
		return customT15;
	}

	public void setCustomT15(BigDecimal customT15) {
		this.customT15 = customT15;
	}

	/**
	 * True only when column 1 got a heading in the last fetch; the flags for columns 2 to 15
	 * behave alike.
	 */
	public boolean isEnablecustom1() {
		return enablecustom1;
	}

	public void setEnablecustom1(boolean enablecustom1) {
		this.enablecustom1 = enablecustom1;
	}

	public boolean isEnablecustom2() {
		return enablecustom2;
	}

	public void setEnablecustom2(boolean enablecustom2) {
		this.enablecustom2 = enablecustom2;
	}

	public boolean isEnablecustom3() {
		return enablecustom3;
	}

	public void setEnablecustom3(boolean enablecustom3) {
		this.enablecustom3 = enablecustom3;
	}

	public boolean isEnablecustom4() {
		return enablecustom4;
	}

	public void setEnablecustom4(boolean enablecustom4) {
		this.enablecustom4 = enablecustom4;
	}

	public boolean isEnablecustom5() {
		return enablecustom5;
	}

	public void setEnablecustom5(boolean enablecustom5) {
		this.enablecustom5 = enablecustom5;
	}

	public boolean isEnablecustom6() {
		return enablecustom6;
	}

	public void setEnablecustom6(boolean enablecustom6) {
		this.enablecustom6 = enablecustom6;
	}

	public boolean isEnablecustom7() {
		return enablecustom7;
	}

	public void setEnablecustom7(boolean enablecustom7) {
		this.enablecustom7 = enablecustom7;
	}

	public boolean isEnablecustom8() {
		return enablecustom8;
	}

	public void setEnablecustom8(boolean enablecustom8) {
		this.enablecustom8 = enablecustom8;
	}

	public boolean isEnablecustom9() {
		return enablecustom9;
	}

	public void setEnablecustom9(boolean enablecustom9) {
		this.enablecustom9 = enablecustom9;
	}

	public boolean isEnablecustom10() {
		return enablecustom10;
	}

	public void setEnablecustom10(boolean enablecustom10) {
		this.enablecustom10 = enablecustom10;
	}

	public boolean isEnablecustom11() {
		return enablecustom11;
	}

	public void setEnablecustom11(boolean enablecustom11) {
		this.enablecustom11 = enablecustom11;
	}

	public boolean isEnablecustom12() {
		return enablecustom12;
	}

	public void setEnablecustom12(boolean enablecustom12) {
		this.enablecustom12 = enablecustom12;
	}

	public boolean isEnablecustom13() {
		return enablecustom13;
	}

	public void setEnablecustom13(boolean enablecustom13) {
		this.enablecustom13 = enablecustom13;
	}

	public boolean isEnablecustom14() {
		return enablecustom14;
	}

	public void setEnablecustom14(boolean enablecustom14) {
		this.enablecustom14 = enablecustom14;
	}

	public boolean isEnablecustom15() {
		return enablecustom15;
	}

	public void setEnablecustom15(boolean enablecustom15) {
		this.enablecustom15 = enablecustom15;
	}

	public List<Grade> getGradeList() {
		return gradeList;
	}

	/**
	 * A list set here decides both the grade columns of the type-wise report and the grades walked
	 * by the grade-wise report. fetchHeaderName reloads from GradeDao only when the list is empty.
	 */
	public void setGradeList(List<Grade> gradeList) {
		this.gradeList = gradeList;
	}

	/**
	 * Heading of column 1: a grade name in the type-wise report, or a fee group name, slab value
	 * or No Slab in the grade-wise report.
	 */
	public String getCustomN1() {
		return customN1;
	}

	public void setCustomN1(String customN1) {
		this.customN1 = customN1;
	}

	public String getCustomN2() {
		return customN2;
	}

	public void setCustomN2(String customN2) {
		this.customN2 = customN2;
	}

	public String getCustomN3() {
		return customN3;
	}

	public void setCustomN3(String customN3) {
		this.customN3 = customN3;
	}

	public String getCustomN4() {
		return customN4;
	}

	public void setCustomN4(String customN4) {
		this.customN4 = customN4;
	}

	public String getCustomN5() {
		return customN5;
	}

	public void setCustomN5(String customN5) {
		this.customN5 = customN5;
	}

	public String getCustomN6() {
		return customN6;
	}

	public void setCustomN6(String customN6) {
		this.customN6 = customN6;
	}

	public String getCustomN7() {
		return customN7;
	}

	public void setCustomN7(String customN7) {
		this.customN7 = customN7;
	}

	public String getCustomN8() {
		return customN8;
	}

	public void setCustomN8(String customN8) {
		this.customN8 = customN8;
	}

	public String getCustomN9() {
		return customN9;
	}

	public void setCustomN9(String customN9) {
		this.customN9 = customN9;
	}

	public String getCustomN10() {
		return customN10;
	}

	public void setCustomN10(String customN10) {
		this.customN10 = customN10;
	}

	public String getCustomN11() {
		return customN11;
	}

	public void setCustomN11(String customN11) {
		this.customN11 = customN11;
	}

	public String getCustomN12() {
		return customN12;
	}

	public void setCustomN12(String customN12) {
		this.customN12 = customN12;
	}

	public String getCustomN13() {
		return customN13;
	}

	public void setCustomN13(String customN13) {
		this.customN13 = customN13;
	}

	public String getCustomN14() {
		return customN14;
	}

	public void setCustomN14(String customN14) {
		this.customN14 = customN14;
	}

	public String getCustomN15() {
		return customN15;
	}

	public void setCustomN15(String customN15) {
		this.customN15 = customN15;
	}

	public MessageSource getMessages() {
		return messages;
	}

	/**
	 * resetAll leaves this as an empty list rather than null, and fetchFeeStructureByGrade fills
	 * it.
	 */
	public List<FeeStructureVariable> getFeeStructureOnGradeList() {
		return feeStructureOnGradeList;
	}

	public void setFeeStructureOnGradeList(
			List<FeeStructureVariable> feeStructureOnGradeList) {
		this.feeStructureOnGradeList = feeStructureOnGradeList;
	}
	public boolean isSlabWiseReport() {
		return slabWiseReport;
	}

	/**
	 * Read by both fetch methods and their helpers, so a change takes effect only on the next
	 * fetch; rows already built keep their grouping.
	 */
	public void setSlabWiseReport(boolean slabWiseReport) {
		this.slabWiseReport = slabWiseReport;
	}
	
	/**
	 * Orders fee amounts by their fee group's name using String.compareTo, which is
	 * case-sensitive. fetchFeeStructure sorts with it before deduplication so that rows of one
	 * group sit together.
	 */
	public class SComparator implements Comparator<FeeAmount>{
		@Override
		public int compare(FeeAmount f1, FeeAmount f2) {
			return f1.getFeeGrp().getName().compareTo(f2.getFeeGrp().getName());
		}
	}
	/**
	 * Orders fee amounts by the id of the slab kind named by the enclosing bean's sortName:
	 * FeeSlab, CustomASlab or CustomBSlab. As an inner class it reads sortName at compare time, so
	 * the key is whatever sortName holds during the sort.
	 */
	public class FeeSlabComparator implements Comparator<FeeAmount>{
		@Override
		public int compare(FeeAmount f1, FeeAmount f2) {
			
			if(!sortName.isEmpty() && sortName.equals("FeeSlab") ){
				return f1.getFeeGrp().getFeeSlab().getId().compareTo(f2.getFeeGrp().getFeeSlab().getId());
			}else	if(!sortName.isEmpty() && sortName.equals("CustomASlab")){
				return f1.getFeeGrp().getCustomFeeSlabs1().getId().compareTo(f2.getFeeGrp().getCustomFeeSlabs1().getId());
			}else	if(!sortName.isEmpty() && sortName.equals("CustomBSlab")){
				return f1.getFeeGrp().getCustomFeeSlabs2().getId().compareTo(f2.getFeeGrp().getCustomFeeSlabs2().getId());
			}
			
			// Fallback when sortName names no slab kind, including when it is empty; every amount
			// compared here needs a fee slab.
			return f1.getFeeGrp().getFeeSlab().getId().compareTo(f2.getFeeGrp().getFeeSlab().getId());
		}
	}
}
