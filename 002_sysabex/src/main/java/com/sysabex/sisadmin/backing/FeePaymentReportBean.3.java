package com.sysabex.sisadmin.backing;
import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeeAmount;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.FeePaymentReportVariables;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentReportVariables;
import com.sysabex.sisadmin.entity.dao.FeeAmountDao;
import com.sysabex.sisadmin.entity.dao.FeePaymentDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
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
 * Backing bean for fee-payment reports. Holds the transport (van) fee report
 * logic: finding students by grade, section and transport slab, sorting them
 * into paid and unpaid lists, and exporting the result to a spreadsheet. It
 * also resets the per-report fee totals and fields.
 */
@Component("feePaymentReportBean")
@Scope("session")
public class FeePaymentReportBean extends FeePaymentRegisterBean {
    protected static final Log log = LogFactory.getLog(StudentBean.class);

    
    private Student student;
    /**
     * Month filter for payments; only values above zero apply a filter.
     */
    private int feemonth;
    private BigDecimal totalAmountTotal = BigDecimal.ZERO,paidAmountTotal=BigDecimal.ZERO,
            balanceAmountTotal = BigDecimal.ZERO;
    /**
     * "Paid" selects the paid report and any other non-empty text the unpaid one. It must be
     * non-null when fetchStudentsTransportSlabs runs.
     */
    private String hasPaid;
    private FeeGroup transportGrpName;
    
  
    /**
     * Groups collected by fetchTransportSlabsByGrade. They are used for the report when a fee is
     * chosen but no transport group is.
     */
    List<FeeGroup> transportFeeGroupL = new ArrayList<FeeGroup>();
    
    @Autowired
    private FeePaymentDao feePaymentJpa;
    
    @Autowired
    private ProfileService profileService;
    private Profile profile;
    
    private Grade grade;
    private Section section;
    private Fee fee;
    @Autowired
    private StudentDao studentJpa;
    
    
 
    @Autowired
    private FeeAmountDao feeAmountJpa;
    
    private String CommonReportFileName = " ";
    private String classWiseVanFeeReport = "classWiseVanFeeReport.xls";
    
  
    private BigDecimal totalCollection = BigDecimal.ZERO;
    private List<StudentReportVariables> optimizedList;
    
    
    List<StudentReportVariables> classSectionWiseFeeTotalList = new ArrayList<StudentReportVariables>();
    List<StudentReportVariables> stdFeeList = new ArrayList<StudentReportVariables>();
    List<FeePaymentReportVariables> feePaymentReportVarList = new ArrayList<FeePaymentReportVariables>();
   
   
    private BigDecimal totalAmount, balanceAmount = BigDecimal.ZERO, paidAmount = BigDecimal.ZERO;
    private String fg1="", fg2="", fg3="", fg4="", fg5="", fg6="", fg7="", fg8="", fg9 = "",
            fg10 = "", fg11 = "", fg12 = "", fg13 = "", fg14 = "", fg15 = "", fg16 = "", fg17 = "", fg18 = "", fg19 = "", fg20 = "";
    private Fee fee1, fee2, fee3, fee4, fee5, fee6, fee7, fee8, fee9, fee10, fee11, fee12, fee13, fee14, fee15, fee16, fee17, fee18, fee19,
            fee20;
    private BigDecimal feeT1 = BigDecimal.ZERO, feeT2 = BigDecimal.ZERO, feeT3 = BigDecimal.ZERO, feeT4 = BigDecimal.ZERO,
            feeT5 = BigDecimal.ZERO, feeT6 = BigDecimal.ZERO, feeT7 = BigDecimal.ZERO, feeT8 = BigDecimal.ZERO, feeT9 = BigDecimal.ZERO,
            feeT10 = BigDecimal.ZERO, feeT11 = BigDecimal.ZERO, feeT12 = BigDecimal.ZERO, feeT13 = BigDecimal.ZERO, feeT14 = BigDecimal.ZERO,
            feeT15 = BigDecimal.ZERO, feeT16 = BigDecimal.ZERO, feeT17 = BigDecimal.ZERO, feeT18 = BigDecimal.ZERO, feeT19 = BigDecimal.ZERO,
            feeT20 = BigDecimal.ZERO;
    private BigDecimal feeActT1 = BigDecimal.ZERO, feeActT2 = BigDecimal.ZERO, feeActT3 = BigDecimal.ZERO, feeActT4 = BigDecimal.ZERO,
            feeActT5 = BigDecimal.ZERO, feeActT6 = BigDecimal.ZERO, feeActT7 = BigDecimal.ZERO, feeActT8 = BigDecimal.ZERO,
            feeActT9 = BigDecimal.ZERO, feeActT10 = BigDecimal.ZERO, feeActT11 = BigDecimal.ZERO, feeActT12 = BigDecimal.ZERO,
            feeActT13 = BigDecimal.ZERO;
    private boolean enablefg1;
    
  
private List<SelectItem> transportSlabFeeList = new ArrayList<SelectItem>();
    private List<SelectItem> transportSlabList = new ArrayList<SelectItem>();
    
    
    /**
     * Adds each fee and fee group of the given grade once to the select lists. transportFeeGroupL
     * is a field and is never cleared, so a group seen in an earlier call is not added again, and
     * the select lists keep growing across calls in the session.
     */
    public void fetchTransportSlabsByGrade(List<FeeAmount> feeAmt, Grade grade) {

        List<Fee> feeL = new ArrayList<Fee>();
        
        for (FeeAmount fa : feeAmt) {

            // Only rows whose grade equals the given grade are used.
            if (fa.getGrade().equals(grade)) {
                if (!feeL.contains(fa.getFee())) {
                    transportSlabFeeList.add(new SelectItem(fa.getFee(), fa.getFee().getName()));
                    feeL.add(fa.getFee());
                }
                if (!transportFeeGroupL.contains(fa.getFeeGrp())) {
                    transportSlabList.add(new SelectItem(fa.getFeeGrp(), fa.getFeeGrp().getName()));
                    transportFeeGroupL.add(fa.getFeeGrp());
                }

            }
        }
    }
    
    public void fetchStudentsTransportSlabs() {
        // The totals are reset on each call so repeated runs and exports do not add to earlier
        // sums.
        totalAmountTotal = BigDecimal.ZERO;
        paidAmountTotal=BigDecimal.ZERO;
        balanceAmountTotal = BigDecimal.ZERO;
        List<Student> studList = new ArrayList<Student>();
        List<FeePaymentReportVariables> paidStudList = new ArrayList<FeePaymentReportVariables>();
        List<FeePaymentReportVariables> notPaidStudList = new ArrayList<FeePaymentReportVariables>();
        List<FeePayment> studentTransportFees = new ArrayList<FeePayment>();
        List<FeeAmount> feeGrpAmt = new ArrayList<FeeAmount>();
        List<FeeGroup> feeGrpList = new ArrayList<FeeGroup>();
        // hasPaid must be set before this runs, since isEmpty() is called on it directly. An empty
        // value only adds an error message and leaves feePaymentReportVarList as it was.
        if (!hasPaid.isEmpty()) {

            // The slab branches need the selected group to carry a transport slab. A section
            // counts as chosen only when it has an id.
            if (grade != null && section != null && section.getId() != null && transportGrpName != null && transportGrpName.getTransportFeeSlab() != null) {
                studList = studentJpa.findStudentByGradeSectionTransportSlab(grade, section, transportGrpName.getTransportFeeSlab(), profileService.getSchool().getProfile());
            }

            else if (grade != null && transportGrpName != null && transportGrpName.getTransportFeeSlab() != null && section == null) {
                studList = studentJpa.findStudentByGradeTransportSlab(grade, transportGrpName.getTransportFeeSlab(), profileService.getSchool().getProfile());
            }
            else if (grade == null && section == null && transportGrpName != null && transportGrpName.getTransportFeeSlab() != null) {
                studList = studentJpa.findStudentsByTransportSlab(transportGrpName.getTransportFeeSlab(), profileService.getSchool().getProfile());
            }
                  
                   
            else if (fee != null && grade != null && section != null) {
                List<Object[]> feeAmtL = feeAmountJpa.findGradeByFee(fee, profileService.getSchool().getProfile());
                for (Object[] fa : feeAmtL) {
                    Grade gd = (Grade) fa[1];
                    if (gd.equals(grade)) {
                        List<Student> student = studentJpa.findStudentByGradeSection(grade, section, profileService.getSchool().getProfile());
                        studList.addAll(student);
                    }
                }
            } else if (fee != null && grade != null && section == null) {
                List<Object[]> feeAmtL = feeAmountJpa.findGradeByFee(fee, profileService.getSchool().getProfile());
                for (Object[] fa : feeAmtL) {
                    Grade gd = (Grade) fa[1];
                    if (gd.equals(grade)) {
                        List<Student> student = studentJpa.findStudentByGrade(grade, profileService.getSchool().getProfile());
                        studList.addAll(student);
                    }
                }
            } else if (fee != null && grade == null && section == null) {
                List<Object[]> feeAmtL = feeAmountJpa.findGradeByFee(fee, profileService.getSchool().getProfile());
                for (Object[] fa : feeAmtL) {
                    Grade gd = (Grade) fa[1];
                    List<Student> student = studentJpa.findStudentByGrade(gd, profileService.getSchool().getProfile());
                    studList.addAll(student);
                }
            }
            // Student must be Comparable for this sort.
            Collections.sort(studList);
            // A chosen transport group is reported alone. Otherwise, when a fee is chosen, every
            // group gathered by fetchTransportSlabsByGrade is used. With neither, no groups are
            // scanned and the report is empty.
            if (transportGrpName != null) {
                feeGrpList.clear();
                feeGrpList.add(transportGrpName);
            } else if(fee != null){
                feeGrpList.addAll(transportFeeGroupL);
            }
            FeePaymentReportVariables fpRptVar = null;
            notPaidStudList = new ArrayList<FeePaymentReportVariables>();
            feePaymentReportVarList= new ArrayList<FeePaymentReportVariables>();
            for (FeeGroup tFeeG : feeGrpList) {
                studentTransportFees = new ArrayList<FeePayment>();
                // A feemonth above zero limits payments to that month. Zero or below takes every
                // payment for the group.
                if (feemonth > 0) {
                    studentTransportFees = feePaymentJpa.fetchMonthTransportwiseFeePayment(feemonth, tFeeG, profileService.getSchool().getProfile());
                } else {
                    studentTransportFees = feePaymentJpa.findFeePaymentByFeeGroup(tFeeG, profileService.getSchool().getProfile());
                }
                feeGrpAmt = feeAmountJpa.findFeeAmountByFeeGroup(tFeeG, profileService.getSchool().getProfile());
                // The first FeeAmount row sets the full amount for every student in this group. A
                // group with no FeeAmount rows throws here.
                BigDecimal amount = feeGrpAmt.get(0).getAmount();

                for (Student student : studList) {
                    log.debug("Jordan:"+student.getId());
                    KVConfig tsalb = student.getTransportSlab();
                    if (hasPaid.equals("Paid")) {
                        if (!studentTransportFees.isEmpty()) {
                            for (FeePayment stTransportFee : studentTransportFees) {
                                if (stTransportFee.getStudent().equals(student)) {
                                    // compareTo ignores scale, so 500 and 500.00 count as fully
                                    // paid where equals() would not. Each matching payment adds
                                    // its own row, and its balance is taken from the group amount
                                    // rather than the payment total.
                                    if (stTransportFee.getTotalAmount().compareTo(stTransportFee.getAmountPaid()) == 0) {
                                        fpRptVar = new FeePaymentReportVariables();
                                        fpRptVar.setAmountPaid(stTransportFee.getAmountPaid());
                                        fpRptVar.setPlace(stTransportFee.getFeeGroup().getName());
                                        fpRptVar.setTotAmt(amount);
                                        fpRptVar.setStudent(student);
                                        fpRptVar.setBalanceAmt(amount.subtract(stTransportFee.getAmountPaid()));
                                        paidStudList.add(fpRptVar);
                                        totalAmountTotal = totalAmountTotal.add(amount);
                                        paidAmountTotal = paidAmountTotal.add(stTransportFee.getAmountPaid());
                                        balanceAmountTotal = balanceAmountTotal.add(amount.subtract(stTransportFee.getAmountPaid()));

                                    }
                                }
                            }
                        }
                    } else if (!hasPaid.equals("Paid")) {
                        // This one object is passed to fetchNotPaidList for every row this student
                        // gets in this group.
                        fpRptVar = new FeePaymentReportVariables();
                        boolean stuPayment=false;
                        if (!studentTransportFees.isEmpty()) {
                            int count = 0;
                            
                              // Marks whether the student has any payment in this group, so a
                              // student with payments never also gets the full-unpaid row.
                              for(FeePayment feep:studentTransportFees){
                                  if(feep.getStudent().equals(student)){
                                      stuPayment=true;                                  
                                  }
                              }
                            // A student with no payment in this group but on its slab is listed once as fully unpaid
                            for (FeePayment stTransportFee : studentTransportFees) {
                                if (stTransportFee.getStudent().equals(student)) {
                                    // A partial payment keeps the group amount as its total but
                                    // takes its balance from the payment itself. For example, a
                                    // group amount of 1200 and a payment with total 1000 and paid
                                    // 400 gives a row of 1200 / 400 / 600.
                                    if (stTransportFee.getTotalAmount().compareTo(stTransportFee.getAmountPaid()) != 0) {
                                        notPaidStudList.add(fetchNotPaidList(tFeeG, fpRptVar, student, amount, stTransportFee.getAmountPaid(),
                                                stTransportFee.getTotalAmount().subtract(stTransportFee.getAmountPaid())));
                                    }
                                } else if (count < 1 ) {
                                    if(!stuPayment){
                                    if (tsalb != null && tsalb.equals(tFeeG.getTransportFeeSlab())) {
                                        notPaidStudList.add(fetchNotPaidList(tFeeG, fpRptVar, student, amount, BigDecimal.ZERO, amount));
                                    }
                                    count++;
                                }
                            }
                            }
                        } else if (tsalb != null && tsalb.equals(tFeeG.getTransportFeeSlab())) {
                            notPaidStudList.add(fetchNotPaidList(tFeeG, fpRptVar, student, amount, BigDecimal.ZERO, amount));
                        }

                    }
                }

            }
            // "Paid" must match exactly; any other non-empty value produces the unpaid list.
            if(hasPaid.equals("Paid")){
            feePaymentReportVarList.addAll(paidStudList);
        }else{
            feePaymentReportVarList.addAll(notPaidStudList);
        }
        if(feePaymentReportVarList.isEmpty()){
            JSFHelper.addErrorMessage("No records Found");
        }
           
        } else {
            JSFHelper.addErrorMessage("Please select Paid or not Paid");
        }
         System.out.println(feePaymentReportVarList.size());
         
         

    }

    /**
     * Rebuilds the report from the current selections before writing it, so the sheet matches what
     * fetchStudentsTransportSlabs would show now.
     */
    public void vanFeeReportXls() throws IOException, ParsePropertyException, InvalidFormatException {
        // Loads profile, which the "profile" entry below reads.
        fetchProfile();
        Map<String, Object> beans = new HashMap<String, Object>();
        fetchStudentsTransportSlabs();
        beans.put("vanFeeCollection", feePaymentReportVarList);
        beans.put("totalAmountTotal", totalAmountTotal);
        beans.put("paidAmountTotal", paidAmountTotal);
        beans.put("balanceAmountTotal", balanceAmountTotal);
        beans.put("schoolName", profileService.getSchool().getName());
        beans.put("schoolAddress", profileService.getSchool().getAddress().getStreetAddress1());
        beans.put("schoolCity", profileService.getSchool().getAddress().getCity());
        beans.put("schoolZip", profileService.getSchool().getAddress().getZip());
        beans.put("profile", profile.getName());
        XLSTransformer transformer = new XLSTransformer();
        FacesContext faces = FacesContext.getCurrentInstance();

        HttpServletResponse resp = JSFHelper.getResponse();

        // The headers are set before the template writes to the output stream.
        resp.setContentType("application/vnd.ms-excel");
        resp.setHeader("Content-Disposition", "inline;filename=classWiseVanFeeReport.xls");

        // The template is read from /scripts/ under the web application root.
        transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/" + classWiseVanFeeReport), beans, resp.getOutputStream());
        // Stops JSF from rendering a page after the sheet has been written to the response.
        faces.responseComplete();
        CommonReportFileName = classWiseVanFeeReport;
    }
    
    /**
     * Fills and returns the same object it is given, so callers need a fresh object for each
     * separate row. Only the total and balance totals grow here; paidAmountTotal is never touched,
     * so it stays zero for the unpaid report even when payments are partial.
     */
    public FeePaymentReportVariables fetchNotPaidList(FeeGroup fgp,FeePaymentReportVariables fpRptVar,Student student,BigDecimal totAmt,BigDecimal paidAmt,BigDecimal balAmt){
        fpRptVar.setPlace(fgp.getName());
         fpRptVar.setStudent(student);
            fpRptVar.setTotAmt(totAmt);
             fpRptVar.setAmountPaid(paidAmt);
              fpRptVar.setBalanceAmt(balAmt);
            totalAmountTotal = totalAmountTotal.add(totAmt);
            balanceAmountTotal = balanceAmountTotal.add(balAmt);
        return fpRptVar;
    }

    /**
     * Clears the per-report lists, fee slots, labels, flags and totals. The van fee totals and the
     * transport select lists are not touched here; fetchStudentsTransportSlabs resets its own
     * totals.
     */
    public void refreshList() {
        optimizedList = new ArrayList<StudentReportVariables>();
        totalCollection = BigDecimal.ZERO;
        totalAmount = BigDecimal.ZERO;
        classSectionWiseFeeTotalList=new ArrayList<StudentReportVariables>();
        stdFeeList = new ArrayList<StudentReportVariables>();
        feePaymentReportVarList = new ArrayList<FeePaymentReportVariables>();
        feeT1 = BigDecimal.ZERO;
        feeT2 = BigDecimal.ZERO;
        feeT3 = BigDecimal.ZERO;
        feeT4 = BigDecimal.ZERO;
        feeT5 = BigDecimal.ZERO;
        feeT6 = BigDecimal.ZERO;
        feeT7 = BigDecimal.ZERO;
        feeT8 = BigDecimal.ZERO;
        feeT9 = BigDecimal.ZERO;
        feeT10 = BigDecimal.ZERO;
        feeT11 = BigDecimal.ZERO;
        feeT12 = BigDecimal.ZERO;
        feeT13= BigDecimal.ZERO;
        feeT14 = BigDecimal.ZERO;
        feeT15 = BigDecimal.ZERO;
        feeT16 = BigDecimal.ZERO;
        feeT17 = BigDecimal.ZERO;
        feeT18 = BigDecimal.ZERO;
        feeT19 = BigDecimal.ZERO;
        feeT20 = BigDecimal.ZERO;
        
        fee1 = null;
        fee2 = null;
        fee3 = null;
        fee4 = null;
        fee5 = null;
        fee6 = null;
        fee7 = null;
        fee8 = null;
        fee9 = null;
        fee10 = null;
        fee11 = null;
        fee12 = null;
        fee13 = null;
        fee14 = null;
        fee15 = null;
        fee16 = null;
        fee17 = null;
        fee18 = null;
        fee19 = null;
        fee20 = null;

        fg1 = "";
        fg2 = "";
        fg3 = "";
        fg4 = "";
        fg5 = "";
        fg6 = "";
        fg7 = "";
        fg8 = "";
        fg9 = "";
        fg10 = "";
        fg11 = "";
        fg12 = "";
        fg13 = "";
        fg14 = "";
        fg15 = "";
        fg16 = "";
        fg17 = "";
        fg18 = "";
        fg19 = "";
        fg20 = "";
        
        enablefg1 = false;
        enablefg2 = false;
        enablefg3= false;
        enablefg4= false;
        enablefg5= false;
        enablefg6= false;
        enablefg7= false;
        enablefg8= false;
        enablefg9= false;
        enablefg10= false;
        enablefg11= false;
        enablefg12= false;
        enablefg13= false;
        enablefg14= false;
        enablefg15= false;
        enablefg16= false;
        enablefg17= false;
        enablefg18= false;
        enablefg19= false;
        enablefg20= false;
        
        totalAmount= BigDecimal.ZERO;
        paidAmount = BigDecimal.ZERO;
        balanceAmount= BigDecimal.ZERO;
        feePaymentReportVarList = new ArrayList<FeePaymentReportVariables>();
         feeT1 = BigDecimal.ZERO;
        feeT2 = BigDecimal.ZERO;
        feeT3 = BigDecimal.ZERO;
        feeT4 = BigDecimal.ZERO;
        feeT5 = BigDecimal.ZERO;
        feeT6 = BigDecimal.ZERO;
        feeT7 = BigDecimal.ZERO;
        feeT8 = BigDecimal.ZERO;
        feeT9 = BigDecimal.ZERO;
        feeT10 = BigDecimal.ZERO;
        feeT11 = BigDecimal.ZERO;
        feeT12 = BigDecimal.ZERO;
        feeT13= BigDecimal.ZERO;
        feeT14 = BigDecimal.ZERO;
        feeT15 = BigDecimal.ZERO;
        feeT16 = BigDecimal.ZERO;
        feeT17 = BigDecimal.ZERO;
        feeT18 = BigDecimal.ZERO;
        feeT19 = BigDecimal.ZERO;
        feeT20 = BigDecimal.ZERO;
        
        
        feeActT1 = BigDecimal.ZERO;
        feeActT2 = BigDecimal.ZERO;
        feeActT3 = BigDecimal.ZERO;
        feeActT4 = BigDecimal.ZERO;
        feeActT5 = BigDecimal.ZERO;
        feeActT6 = BigDecimal.ZERO;
        feeActT7 = BigDecimal.ZERO;
        feeActT8 = BigDecimal.ZERO;
        feeActT9 = BigDecimal.ZERO;
        feeActT10 = BigDecimal.ZERO;
        feeActT11 = BigDecimal.ZERO;
        feeActT12 = BigDecimal.ZERO;
        feeActT13= BigDecimal.ZERO;
        feeActT14 = BigDecimal.ZERO;
        feeActT15 = BigDecimal.ZERO;
        feeActT16 = BigDecimal.ZERO;
        feeActT17 = BigDecimal.ZERO;
        feeActT18 = BigDecimal.ZERO;
        feeActT19 = BigDecimal.ZERO;
        feeActT20 = BigDecimal.ZERO;

        feeBT1 = BigDecimal.ZERO;
        feeBT2 = BigDecimal.ZERO;
        feeBT3 = BigDecimal.ZERO;
        feeBT4 = BigDecimal.ZERO;
        feeBT5 = BigDecimal.ZERO;
        feeBT6 = BigDecimal.ZERO;
        feeBT7 = BigDecimal.ZERO;
        feeBT8 = BigDecimal.ZERO;
        feeBT9 = BigDecimal.ZERO;
        feeBT10 = BigDecimal.ZERO;
        feeBT11 = BigDecimal.ZERO;
        feeBT12 = BigDecimal.ZERO;
        feeBT13 = BigDecimal.ZERO;
        feeBT14 = BigDecimal.ZERO;
        feeBT15 = BigDecimal.ZERO;
        feeBT16 = BigDecimal.ZERO;
        feeBT17 = BigDecimal.ZERO;
        feeBT18 = BigDecimal.ZERO;
        feeBT19 = BigDecimal.ZERO;
        feeBT20 = BigDecimal.ZERO;

    }
}
