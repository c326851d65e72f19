package com.sysabex.sisadmin.backing;
import com.lowagie.text.DocumentException;
import com.sysabex.sisadmin.entity.CashBookAmount;
import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeeAmount;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.FeePaymentReportVariables;
import com.sysabex.sisadmin.entity.FeeRegister;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Settings;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.TempStudent;
import com.sysabex.sisadmin.entity.dao.FeeAmountDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.utils.ListUtils;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.template.IContext;
import fr.opensagres.xdocreport.template.formatter.FieldsMetadata;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpServletResponse;

import net.sf.jxls.exception.ParsePropertyException;
import net.sf.jxls.transformer.XLSTransformer;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session-scoped, so report selections and running totals persist per user across requests.
 */
@Component("feePaymentReportBean") 	
@Scope("session")
public class FeePaymentReportBean extends FeePaymentRegisterBean{
    private String reportName;
    private ResponseHelper respHelp = new ResponseHelper();
    private FeeGroup feeGrp;
    IXDocReport report = null;
    private Student student;
    private boolean enableChallenRcpt;
    private TempStudent tempStudent;
    private String paymentType; 
    private List<CashBookAmount> cashBookAmounts;
    private BigDecimal totalAmountTotal = BigDecimal.ZERO;
    private BigDecimal paidAmountTotal = BigDecimal.ZERO;
    private BigDecimal balanceAmountTotal = BigDecimal.ZERO;	
    List<FeeGroup> transportFeeGroupL = new ArrayList<FeeGroup>();
    @Autowired private ListUtils listUtils;
    @Autowired private ProfileService profileService; 
    private Grade grade;
    private FeePayment feePayment;
    @Autowired private FeeAmountDao feeAmountJpa;
    private Settings settings;
    private BigDecimal totalTAmount = BigDecimal.ZERO;
    private BigDecimal transportTAmount = BigDecimal.ZERO;
    private BigDecimal janTPaid = BigDecimal.ZERO;
    private BigDecimal febTPaid = BigDecimal.ZERO;
    private BigDecimal marTPaid = BigDecimal.ZERO;
    private BigDecimal aprTPaid = BigDecimal.ZERO;
    private BigDecimal mayTPaid = BigDecimal.ZERO;
    private BigDecimal junTPaid = BigDecimal.ZERO;
    private BigDecimal julTPaid = BigDecimal.ZERO;
    private BigDecimal augTPaid = BigDecimal.ZERO;
    private BigDecimal sepTPaid = BigDecimal.ZERO;
    private BigDecimal octTPaid = BigDecimal.ZERO;
    private BigDecimal novTPaid = BigDecimal.ZERO;
    private BigDecimal decTPaid = BigDecimal.ZERO;
    private BigDecimal paidTAmount = BigDecimal.ZERO;
    private BigDecimal transportPaidTAmount = BigDecimal.ZERO;
    private BigDecimal othersTAmount = BigDecimal.ZERO;
    private String classWiseVanFeeReport = "classWiseVanFeeReport.xls";
    private BigDecimal pendingTAmount = BigDecimal.ZERO;
    private BigDecimal transportPendingTAmount = BigDecimal.ZERO;
    List<FeePaymentReportVariables> feePaymentReportVarList = new ArrayList<FeePaymentReportVariables>();
    private BigDecimal totalStudentFeeAmount = BigDecimal.ZERO;
    private BigDecimal totalStudentFeeCollected = BigDecimal.ZERO;
    private BigDecimal totalStudentFeeDues = BigDecimal.ZERO;
    private BigDecimal totalStudentOtherFeeCollected = BigDecimal.ZERO;
    private List<FeeRegister> feeRegisterList;
    private String feePaymentRegisterFileName = "feePaymentRegister.xls";
    boolean showTransportDues = false;
    boolean showMonthWiseCollection = false;
    private boolean enableMonth = false;
    private List<SelectItem> transportSlabFeeList = new ArrayList<SelectItem>();
    private List<SelectItem> transportSlabList = new ArrayList<SelectItem>();
    
    /**
     * Removes an earlier export with this file name, if present, before a new one is written.
     * settings must be non-null.
     */
    public void deletePreXls(String fName){
    	// Defaults to the user's Downloads folder unless a URL path is configured
    	String filePath =  System.getProperty("user.home") + System.getProperty("file.separator")+ "Downloads";
		// A configured path is used only when it is longer than four characters. Otherwise the
		// Downloads folder stays.
		if(settings.getUrlPath() != null && settings.getUrlPath().length() >4) {
			filePath = settings.getUrlPath();
		}

    	File inputFile = new File(filePath +
				System.getProperty("file.separator") + fName);
		// The result of delete is not checked, so a file that cannot be removed is left silently.
		if (inputFile.exists()) {
			inputFile.delete();
		} 
    }
	
    /**
     * Builds the ODT context for the fee register from feeRegisterList. It sets one list row per
     * register, a sum per amount column and the school details.
     */
    private IContext feePaymentRegisterReport(IXDocReport report) throws XDocReportException
    {
		fetchProfile();
        Integer count = 0;
        List<FeeRegister> feeRegisterLists = new ArrayList<FeeRegister>();
        // The totals are fields of a session-scoped bean, so they still hold the previous run's
        // sums. They are zeroed here so each report starts from zero.
        totalTAmount = BigDecimal.ZERO;
        transportTAmount = BigDecimal.ZERO;
        janTPaid = BigDecimal.ZERO;
        febTPaid = BigDecimal.ZERO;
        marTPaid = BigDecimal.ZERO;
        aprTPaid = BigDecimal.ZERO;
        mayTPaid = BigDecimal.ZERO;
        junTPaid = BigDecimal.ZERO;
        julTPaid = BigDecimal.ZERO;
        augTPaid = BigDecimal.ZERO;
        sepTPaid = BigDecimal.ZERO;
        octTPaid = BigDecimal.ZERO;
        novTPaid = BigDecimal.ZERO;
        decTPaid = BigDecimal.ZERO;
        paidTAmount = BigDecimal.ZERO;
        transportPaidTAmount = BigDecimal.ZERO;
        othersTAmount = BigDecimal.ZERO;
        pendingTAmount = BigDecimal.ZERO;
        transportPendingTAmount = BigDecimal.ZERO;
        totalStudentFeeAmount = BigDecimal.ZERO;
        totalStudentFeeCollected = BigDecimal.ZERO;
        totalStudentFeeDues = BigDecimal.ZERO;
        totalStudentOtherFeeCollected = BigDecimal.ZERO;
        IContext context = report.createContext();
		fetchSchooDetails(context);
        
        // Every amount getter must return a non-null BigDecimal, because BigDecimal.add throws on
        // null. For example, pending amounts of 100 and 250 give pendingTAmount =
        // totalStudentFeeDues = 350.
        for(FeeRegister feeRegister : feeRegisterList){
        	// Renumbers the shared FeeRegister objects 1..n in list order, overwriting any id they
        	// had. For three registers the ids become 1, 2 and 3.
        	feeRegister.setId((count = count + 1));
        	totalTAmount = totalTAmount.add(feeRegister.getTotalAmount());
        	transportTAmount = transportTAmount.add(feeRegister.getTransportAmount());
        	janTPaid = janTPaid.add(feeRegister.getJanPaid());
        	febTPaid = febTPaid.add(feeRegister.getFebPaid());
        	marTPaid = marTPaid.add(feeRegister.getMarPaid());
        	aprTPaid = aprTPaid.add(feeRegister.getAprPaid());
        	mayTPaid = mayTPaid.add(feeRegister.getMayPaid());
        	junTPaid = junTPaid.add(feeRegister.getJunPaid());
        	julTPaid = julTPaid.add(feeRegister.getJulPaid());
        	augTPaid = augTPaid.add(feeRegister.getAugPaid());
        	sepTPaid = sepTPaid.add(feeRegister.getSepPaid());
        	octTPaid = octTPaid.add(feeRegister.getOctPaid());
        	novTPaid = novTPaid.add(feeRegister.getNovPaid());
        	decTPaid = decTPaid.add(feeRegister.getDecPaid());
        	paidTAmount = paidTAmount.add(feeRegister.getPaidAmount());
        	transportPaidTAmount = transportPaidTAmount.add(feeRegister.getTransportPaidAmount());
        	othersTAmount = othersTAmount.add(feeRegister.getOthersAmount());
        	pendingTAmount = pendingTAmount.add(feeRegister.getPendingAmount());
        	transportPendingTAmount = transportPendingTAmount.add(feeRegister.getTransportPendingAmount());
        	// These four sums repeat totalTAmount, paidTAmount, pendingTAmount and othersTAmount
        	// under separate template keys.
        	totalStudentFeeAmount = totalStudentFeeAmount.add(feeRegister.getTotalAmount());
        	totalStudentFeeCollected = totalStudentFeeCollected.add(feeRegister.getPaidAmount());
        	totalStudentFeeDues = totalStudentFeeDues.add(feeRegister.getPendingAmount());
        	totalStudentOtherFeeCollected = totalStudentOtherFeeCollected.add(feeRegister.getOthersAmount());
        	feeRegisterLists.add(feeRegister);
        }
        
        context.put("showTransportDues", showTransportDues);
        context.put("showMonthWiseCollection", showMonthWiseCollection);
        context.put("totalTAmount", totalTAmount);
        context.put("transportTAmount", transportTAmount);
        context.put("janTPaid", janTPaid);
        context.put("febTPaid", febTPaid);
        context.put("marTPaid", marTPaid);
        context.put("aprTPaid", aprTPaid);
        context.put("mayTPaid", mayTPaid);
        context.put("junTPaid", junTPaid);
        context.put("julTPaid", julTPaid);
        context.put("augTPaid", augTPaid);
        context.put("sepTPaid", sepTPaid);
        context.put("octTPaid", octTPaid);
        context.put("novTPaid", novTPaid);
        context.put("decTPaid", decTPaid);
        context.put("paidTAmount", paidTAmount);
        context.put("transportPaidTAmount", transportPaidTAmount);
        context.put("othersTAmount", othersTAmount);
        context.put("pendingTAmount", pendingTAmount);
        context.put("transportPendingTAmount", transportPendingTAmount);
        context.put("totalStudentFeeAmount", totalStudentFeeAmount);
        context.put("totalStudentFeeCollected", totalStudentFeeCollected);
        context.put("totalStudentFeeDues", totalStudentFeeDues);
        context.put("totalStudentOtherFeeCollected", totalStudentOtherFeeCollected);
        context.put("feeRegisterLists", feeRegisterLists);
        
        // Each addFieldAsList entry makes XDocReport repeat a table row per element of the
        // "feeRegisterLists" context value. The prefix must match the key put above.
        FieldsMetadata metadata = new FieldsMetadata();
        metadata.addFieldAsList("feeRegisterLists.id");
        metadata.addFieldAsList("feeRegisterLists.studentName");
        metadata.addFieldAsList("feeRegisterLists.grade");
        metadata.addFieldAsList("feeRegisterLists.section");
        metadata.addFieldAsList("feeRegisterLists.admissionNo");
        metadata.addFieldAsList("feeRegisterLists.totalAmount");
        metadata.addFieldAsList("feeRegisterLists.transportAmount");
        metadata.addFieldAsList("feeRegisterLists.janPaid");
        metadata.addFieldAsList("feeRegisterLists.febPaid");
        metadata.addFieldAsList("feeRegisterLists.marPaid");
        metadata.addFieldAsList("feeRegisterLists.aprPaid");
        metadata.addFieldAsList("feeRegisterLists.mayPaid");
        metadata.addFieldAsList("feeRegisterLists.junPaid");
        metadata.addFieldAsList("feeRegisterLists.julPaid");
        metadata.addFieldAsList("feeRegisterLists.augPaid");
        metadata.addFieldAsList("feeRegisterLists.sepPaid");
        metadata.addFieldAsList("feeRegisterLists.octPaid");
        metadata.addFieldAsList("feeRegisterLists.novPaid");
        metadata.addFieldAsList("feeRegisterLists.decPaid");
        metadata.addFieldAsList("feeRegisterLists.paidAmount");
        metadata.addFieldAsList("feeRegisterLists.othersAmount");
        metadata.addFieldAsList("feeRegisterLists.pendingAmount");
        metadata.addFieldAsList("feeRegisterLists.transportPaidAmount");
        metadata.addFieldAsList("feeRegisterLists.transportPendingAmount");
        // The logo is declared as an image field only when the school has one.
        if(profileService.getSchool().getLogo() != null)
        	metadata.addFieldAsImage("logo");
        report.setFieldsMetadata(metadata);
        return context;
    }
    
    /**
     * Streams the fee register as an XLS workbook straight into the HTTP response, using the jXLS
     * template under /scripts/.
     */
    public void feePaymentRegisterXlsReport() throws IOException, ParsePropertyException, InvalidFormatException
    {
    	Map<String, Object> beans = new HashMap<String, Object>();
        Integer count = 0;
        BigDecimal discounts = BigDecimal.ZERO;
        List<FeeRegister> feeRegisterLists = new ArrayList<FeeRegister>();
        
        // Unlike the ODT version, the totals are not zeroed here, so each sum adds onto the values
        // the fields already hold.
        for(FeeRegister feeRegister : feeRegisterList){
        	feeRegister.setId((count = count + 1));
        	totalTAmount = totalTAmount.add(feeRegister.getTotalAmount());
        	transportTAmount = transportTAmount.add(feeRegister.getTransportAmount());
        	janTPaid = janTPaid.add(feeRegister.getJanPaid());
        	febTPaid = febTPaid.add(feeRegister.getFebPaid());
        	marTPaid = marTPaid.add(feeRegister.getMarPaid());
        	aprTPaid = aprTPaid.add(feeRegister.getAprPaid());
        	mayTPaid = mayTPaid.add(feeRegister.getMayPaid());
        	junTPaid = junTPaid.add(feeRegister.getJunPaid());
        	julTPaid = julTPaid.add(feeRegister.getJulPaid());
        	augTPaid = augTPaid.add(feeRegister.getAugPaid());
        	sepTPaid = sepTPaid.add(feeRegister.getSepPaid());
        	octTPaid = octTPaid.add(feeRegister.getOctPaid());
        	novTPaid = novTPaid.add(feeRegister.getNovPaid());
        	decTPaid = decTPaid.add(feeRegister.getDecPaid());
        	paidTAmount = paidTAmount.add(feeRegister.getPaidAmount());
        	transportPaidTAmount = transportPaidTAmount.add(feeRegister.getTransportPaidAmount());
        	othersTAmount = othersTAmount.add(feeRegister.getOthersAmount());
        	pendingTAmount = pendingTAmount.add(feeRegister.getPendingAmount());
        	transportPendingTAmount = transportPendingTAmount.add(feeRegister.getTransportPendingAmount());
        	totalStudentFeeAmount = totalStudentFeeAmount.add(feeRegister.getTotalAmount());
        	totalStudentFeeCollected = totalStudentFeeCollected.add(feeRegister.getPaidAmount());
        	totalStudentFeeDues = totalStudentFeeDues.add(feeRegister.getPendingAmount());
        	totalStudentOtherFeeCollected = totalStudentOtherFeeCollected.add(feeRegister.getOthersAmount());
        	feeRegisterLists.add(feeRegister);
        }
        
        // The "discount" cell is always zero.
        beans.put("discount", discounts);
        beans.put("totalTAmount", totalTAmount);
        beans.put("transportTAmount", transportTAmount);
        beans.put("janTPaid", janTPaid);
        beans.put("febTPaid", febTPaid);
        beans.put("marTPaid", marTPaid);
        beans.put("aprTPaid", aprTPaid);
        beans.put("mayTPaid", mayTPaid);
        beans.put("junTPaid", junTPaid);
        beans.put("julTPaid", julTPaid);
        beans.put("augTPaid", augTPaid);
        beans.put("sepTPaid", sepTPaid);
        beans.put("octTPaid", octTPaid);
        beans.put("novTPaid", novTPaid);
        beans.put("decTPaid", decTPaid);
        beans.put("paidTAmount", paidTAmount);
        beans.put("transportPaidTAmount", transportPaidTAmount);
        beans.put("othersTAmount", othersTAmount);
        beans.put("pendingTAmount", pendingTAmount);
        beans.put("transportPendingTAmount", transportPendingTAmount);
        beans.put("totalStudentFeeAmount", totalStudentFeeAmount);
        beans.put("totalStudentFeeCollected", totalStudentFeeCollected);
        beans.put("totalStudentFeeDues", totalStudentFeeDues);
        beans.put("totalStudentOtherFeeCollected", totalStudentOtherFeeCollected);
        beans.put("feeRegisterLists", feeRegisterLists);
        // These keys, including "schoolRecognished", must match the names used in the workbook
        // template.
        beans.put("schoolAddress", profileService.getSchool().getAddress().getStreetAddress1());
        beans.put("schoolName", profileService.getSchool().getName());
        beans.put("schoolZip", profileService.getSchool().getAddress().getZip());
        beans.put("schoolCity", profileService.getSchool().getAddress().getCity());
        beans.put("schoolRecognished", profileService.getSchool().getRecognised());
        
        XLSTransformer transformer = new XLSTransformer();
        FacesContext faces = FacesContext.getCurrentInstance();
        HttpServletResponse resp = JSFHelper.getResponse();
        resp.setContentType("application/vnd.ms-excel");
        resp.setHeader("Content-Disposition", "inline;filename=feePaymentRegister.xls");
        transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/" + feePaymentRegisterFileName),
        		beans, resp.getOutputStream());
        // Tells JSF the response is already written so no view is rendered after the workbook.
        faces.responseComplete();
    }

	/**
	 * Rebuilds the transport fee and slab choices for the selected grade or, with no grade, for
	 * the whole school profile.
	 */
	public void fetchTransportSlabs(){
		transportSlabList = new ArrayList<SelectItem>();
		transportSlabFeeList = new ArrayList<SelectItem>();
		transportFeeGroupL = new ArrayList<FeeGroup>();
		List<FeeAmount>feeAmt = feeAmountJpa.findTransportFeeGroups(profileService.getSchool().getProfile());
		// With a grade selected the work is handed over and the deduplicating loop below is
		// skipped.
		if(grade != null && grade.getId() != null){
			fetchTransportSlabsByGrade(feeAmt,grade);
			return;
		} 
		List<Fee> feeL = new ArrayList<Fee>();
		if(!feeAmt.isEmpty()){
			for(FeeAmount fa : feeAmt){
				// contains relies on equals of Fee and FeeGroup. Each fee and group is listed
				// once, in the order it first appears.
				if(!feeL.contains(fa.getFee())){
					transportSlabFeeList.add(new SelectItem(
							fa.getFee(), fa.getFee().getName()));
					feeL.add(fa.getFee());
				}
				if(!transportFeeGroupL.contains(fa.getFeeGrp())){
					transportSlabList.add(new SelectItem(fa.getFeeGrp(),fa.getFeeGrp().getName()));
					transportFeeGroupL.add(fa.getFeeGrp());
					// This method only ever sets enableMonth to true, so an earlier true stays
					// after reloading.
					if(fa.getFeeGrp().isMonthlyFee())
						enableMonth = true;
				}
			}
		}
	}
    
    public void generateODTRpt() throws IOException, DocumentException, XDocReportException 
    {
    	ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
    	IContext context = null;
    	// This method overwrites reportName with the template it picks, such as "errorReport",
    	// "challen", "studentPaymentReceipt" or a receipt name. Callers must set reportName again
    	// before each call, or the next call may take a different branch or none.
    	if(reportName.equals("studentPaymentReceipt")){
    		if(student == null && tempStudent == null)
    			reportName ="errorReport";
    		enableChallenRcpt = listUtils.enableChallen();
    		// paymentType must be non-null whenever reportName is "studentPaymentReceipt", because
    		// equals is called on it.
    		if(paymentType.equals("CHEQUE") && enableChallenRcpt){
    			reportName ="challen";
    			System.out.println("Cheque activated--------");
    		}
    		// Later assignments win. A feePayment group's receipt name beats feeGrp's receipt
    		// name, which beats "challen" and "errorReport". So a missing student still prints a
    		// receipt if either receipt name is set.
    		if(feeGrp != null && feeGrp.getReceiptName() != null)
    			reportName = feeGrp.getReceiptName();
    		if(feePayment != null && feePayment.getFeeGroup().getReceiptName() != null)
    			reportName = feePayment.getFeeGroup().getReceiptName();
    		writeToFile(reportName);
    		context = studentPaymentReceipt(report);
    	} else if(reportName.equals("feeCollectionReport")){
        	// A null or empty cashBookAmounts list switches to the error template. The
        	// feeCollectionReport context is still built afterwards.
        	if(cashBookAmounts == null || cashBookAmounts.size() <= 0)
    			reportName ="errorReport";
    		writeToFile(reportName);
    		context = feeCollectionReport(report);
    	} else if(reportName.equals("feePaymentQuickReceipt")){
    		// Quick receipts share the full receipt's template name. They only differ by filling
    		// the context through feePaymentQuickReceipt.
    		reportName = "studentPaymentReceipt";
    		if(student == null && tempStudent == null)
    			reportName ="errorReport";
    		if(feeGrp != null && feeGrp.getReceiptName() != null)
    			reportName = feeGrp.getReceiptName();
    		if(feePayment != null && feePayment.getFeeGroup().getReceiptName() != null)
    			reportName = feePayment.getFeeGroup().getReceiptName();
    		writeToFile(reportName);
    		context = feePaymentQuickReceipt(report);
    	} else if(reportName.equals("noDueCertificate")){
    		// Only student is checked here. A tempStudent alone still leads to "errorReport".
    		if(student == null)
    			reportName ="errorReport";
    		writeToFile(reportName);
    		context = noDueCertificate(report);
    	} else if(reportName.equals("fullyPaidStudent")){
    		writeToFile(reportName);
    		context = fullyPaidStudentReport(report);
    	} else if(reportName.equals("classSectionWiseFeeTotal")){
    		writeToFile(reportName);
    		context = classSectionWiseFeeTotalReport(report);
    	} else if(reportName.equals("classWiseVanFeeReport")){
    		writeToFile(reportName);
    		context = classWiseVanFeeReport(report);
    	}
       	// The whole document is rendered into memory before any of it is written to the response.
       	report.process(context, fileOutputStream);
        respHelp.writeToResponse("text/plain", fileOutputStream, "odt");
    }
    
    
    /**
     * Builds the ODT context for the class-wise van fee report. The list and the three totals are
     * read after fetchStudentsTransportSlabs runs.
     */
    private IContext classWiseVanFeeReport(IXDocReport report) throws XDocReportException
    {
		fetchProfile();
        IContext context = report.createContext();
		fetchSchooDetails(context);
		fetchStudentsTransportSlabs();
        context.put("vanFeeTotalList", feePaymentReportVarList);
		context.put("totalAmountTotal", totalAmountTotal);
		context.put("paidAmountTotal", paidAmountTotal);
		context.put("balanceAmountTotal", balanceAmountTotal);
		
		
		FieldsMetadata metadata = new FieldsMetadata();
        // The "vanFeeTotalList" rows may follow nested paths such as student.grade.name, and each
        // step must be non-null for every row.
        metadata.addFieldAsList("vanFeeTotalList.slNo");
        metadata.addFieldAsList("vanFeeTotalList.amountPaid");	
        metadata.addFieldAsList("vanFeeTotalList.totAmt");
        metadata.addFieldAsList("vanFeeTotalList.balanceAmt");	
        metadata.addFieldAsList("vanFeeTotalList.place");
        metadata.addFieldAsList("vanFeeTotalList.student.name");
        metadata.addFieldAsList("vanFeeTotalList.student.grade.name");
        metadata.addFieldAsList("vanFeeTotalList.student.section.name");

        if(profileService.getSchool().getLogo() != null)
        	metadata.addFieldAsImage("logo");
        report.setFieldsMetadata(metadata);
		
		return context;
    }
	
}
