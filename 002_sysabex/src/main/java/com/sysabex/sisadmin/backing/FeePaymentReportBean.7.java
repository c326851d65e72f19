package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeeAmount;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.FeePaymentReportVariables;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.dao.FeeAmountDao;
import com.sysabex.sisadmin.entity.dao.FeePaymentDao;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.type.Division;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session scope keeps the dates, lists and customFee across the requests of one user session.
 */
@Component("feePaymentReportBean")
@Scope("session")
public class FeePaymentReportBean extends FeePaymentRegisterBean {

    @Autowired
    private FeePaymentDao feePaymentJpa;

    @Autowired
    private ProfileService profileService;

    @Autowired
    private FeeAmountDao feeAmountJpa;

    /**
     * Both bounds default to the moment the bean is created.
     */
    private Date fromDate = new Date();
    private Date toDate = new Date();
     
    List<FeePaymentReportVariables> feePaymentReportVarList =
        new ArrayList<FeePaymentReportVariables>();

    List<FeePaymentReportVariables> gradeDivisionWiseStatementList =
        new ArrayList<FeePaymentReportVariables>();

    List<FeePaymentReportVariables> divisionFPReportList =
        new ArrayList<FeePaymentReportVariables>();

    Map<Grade, List<Student>> gradeWiseStudentMap=new HashMap<Grade, List<Student>>();
    Map<Student, List<FeeGroup>> studentFeeGrpMap=new HashMap<Student, List<FeeGroup>>();

    private List<Fee> feeList=new ArrayList<Fee>();

    private boolean customFee;

    public void formGradeDivisionWiseStatement() {
        List<String> divisionList = new ArrayList<String>();
        //Nursery,Primary,Middle,Higher
        divisionList.add(Division.NURSERY.toString());
        divisionList.add(Division.PRIMARY.toString());
        divisionList.add(Division.MIDDLE.toString());
        divisionList.add(Division.HIGHER.toString());
        // Divisions are emitted in this fixed order, Nursery first.
        for(String div : divisionList) {
            FeePaymentReportVariables grdFprv = new FeePaymentReportVariables();
            grdFprv.setDivision(div);
            List<FeePaymentReportVariables> feePaymentReportVariablesList =
                new ArrayList<FeePaymentReportVariables>();
            for(FeePaymentReportVariables fprv : feePaymentReportVarList) {
                // Grades without a division match no division and are left out of every total.
                if(fprv.getGrade().getDivision()!=null
                        && div.equals(fprv.getGrade().getDivision().toString())) {
                    //Summing total of each fee
                    grdFprv.setFg1TAmt(grdFprv.getFg1TAmt().add(fprv.getFg1TAmt()));
                    grdFprv.setFg2TAmt(grdFprv.getFg2TAmt().add(fprv.getFg2TAmt()));
                    grdFprv.setFg3TAmt(grdFprv.getFg3TAmt().add(fprv.getFg3TAmt()));
                    grdFprv.setFg4TAmt(grdFprv.getFg4TAmt().add(fprv.getFg4TAmt()));
                    grdFprv.setFg5TAmt(grdFprv.getFg5TAmt().add(fprv.getFg5TAmt()));
                    grdFprv.setFg6TAmt(grdFprv.getFg6TAmt().add(fprv.getFg6TAmt()));
                    grdFprv.setFg7TAmt(grdFprv.getFg7TAmt().add(fprv.getFg7TAmt()));
                    grdFprv.setFg8TAmt(grdFprv.getFg8TAmt().add(fprv.getFg8TAmt()));
                    grdFprv.setFg9TAmt(grdFprv.getFg9TAmt().add(fprv.getFg9TAmt()));
                    grdFprv.setFg10TAmt(grdFprv.getFg10TAmt().add(fprv.getFg10TAmt()));
                    grdFprv.setFg11TAmt(grdFprv.getFg11TAmt().add(fprv.getFg11TAmt()));
                    grdFprv.setFg12TAmt(grdFprv.getFg12TAmt().add(fprv.getFg12TAmt()));
                    grdFprv.setFg13TAmt(grdFprv.getFg13TAmt().add(fprv.getFg13TAmt()));
                    grdFprv.setFg14TAmt(grdFprv.getFg14TAmt().add(fprv.getFg14TAmt()));
                    grdFprv.setFg15TAmt(grdFprv.getFg15TAmt().add(fprv.getFg15TAmt()));
                    grdFprv.setFg16TAmt(grdFprv.getFg16TAmt().add(fprv.getFg16TAmt()));
                    grdFprv.setFg17TAmt(grdFprv.getFg17TAmt().add(fprv.getFg17TAmt()));
                    grdFprv.setFg18TAmt(grdFprv.getFg18TAmt().add(fprv.getFg18TAmt()));
                    grdFprv.setFg19TAmt(grdFprv.getFg19TAmt().add(fprv.getFg19TAmt()));
                    grdFprv.setFg20TAmt(grdFprv.getFg20TAmt().add(fprv.getFg20TAmt()));

                    grdFprv.setFgActualTAmt(grdFprv.getFgActualTAmt().add(fprv.getFgActualTAmt()));

                    grdFprv.setFg1Amt(grdFprv.getFg1Amt().add(fprv.getFg1Amt()));
                    grdFprv.setFg2Amt(grdFprv.getFg2Amt().add(fprv.getFg2Amt()));
                    grdFprv.setFg3Amt(grdFprv.getFg3Amt().add(fprv.getFg3Amt()));
                    grdFprv.setFg4Amt(grdFprv.getFg4Amt().add(fprv.getFg4Amt()));
                    grdFprv.setFg5Amt(grdFprv.getFg5Amt().add(fprv.getFg5Amt()));
                    grdFprv.setFg6Amt(grdFprv.getFg6Amt().add(fprv.getFg6Amt()));
                    grdFprv.setFg7Amt(grdFprv.getFg7Amt().add(fprv.getFg7Amt()));
                    grdFprv.setFg8Amt(grdFprv.getFg8Amt().add(fprv.getFg8Amt()));
                    grdFprv.setFg9Amt(grdFprv.getFg9Amt().add(fprv.getFg9Amt()));
                    grdFprv.setFg10Amt(grdFprv.getFg10Amt().add(fprv.getFg10Amt()));
                    grdFprv.setFg11Amt(grdFprv.getFg11Amt().add(fprv.getFg11Amt()));
                    grdFprv.setFg12Amt(grdFprv.getFg12Amt().add(fprv.getFg12Amt()));
                    grdFprv.setFg13Amt(grdFprv.getFg13Amt().add(fprv.getFg13Amt()));
                    grdFprv.setFg14Amt(grdFprv.getFg14Amt().add(fprv.getFg14Amt()));
                    grdFprv.setFg15Amt(grdFprv.getFg15Amt().add(fprv.getFg15Amt()));
                    grdFprv.setFg16Amt(grdFprv.getFg16Amt().add(fprv.getFg16Amt()));
                    grdFprv.setFg17Amt(grdFprv.getFg17Amt().add(fprv.getFg17Amt()));
                    grdFprv.setFg18Amt(grdFprv.getFg18Amt().add(fprv.getFg18Amt()));
                    grdFprv.setFg19Amt(grdFprv.getFg19Amt().add(fprv.getFg19Amt()));
                    grdFprv.setFg20Amt(grdFprv.getFg20Amt().add(fprv.getFg20Amt()));

                    grdFprv.setFgTAmt(grdFprv.getFgTAmt().add(fprv.getFgTAmt()));

                    grdFprv.setFg1BAmt(grdFprv.getFg1BAmt().add(fprv.getFg1BAmt()));
                    grdFprv.setFg2BAmt(grdFprv.getFg2BAmt().add(fprv.getFg2BAmt()));
                    grdFprv.setFg3BAmt(grdFprv.getFg3BAmt().add(fprv.getFg3BAmt()));
                    grdFprv.setFg4BAmt(grdFprv.getFg4BAmt().add(fprv.getFg4BAmt()));
                    grdFprv.setFg5BAmt(grdFprv.getFg5BAmt().add(fprv.getFg5BAmt()));
                    grdFprv.setFg6BAmt(grdFprv.getFg6BAmt().add(fprv.getFg6BAmt()));
                    grdFprv.setFg7BAmt(grdFprv.getFg7BAmt().add(fprv.getFg7BAmt()));
                    grdFprv.setFg8BAmt(grdFprv.getFg8BAmt().add(fprv.getFg8BAmt()));
                    grdFprv.setFg9BAmt(grdFprv.getFg9BAmt().add(fprv.getFg9BAmt()));
                    grdFprv.setFg10BAmt(grdFprv.getFg10BAmt().add(fprv.getFg10BAmt()));
                    grdFprv.setFg11BAmt(grdFprv.getFg11BAmt().add(fprv.getFg11BAmt()));
                    grdFprv.setFg12BAmt(grdFprv.getFg12BAmt().add(fprv.getFg12BAmt()));
                    grdFprv.setFg13BAmt(grdFprv.getFg13BAmt().add(fprv.getFg13BAmt()));
                    grdFprv.setFg14BAmt(grdFprv.getFg14BAmt().add(fprv.getFg14BAmt()));
                    grdFprv.setFg15BAmt(grdFprv.getFg15BAmt().add(fprv.getFg15BAmt()));
                    grdFprv.setFg16BAmt(grdFprv.getFg16BAmt().add(fprv.getFg16BAmt()));
                    grdFprv.setFg17BAmt(grdFprv.getFg17BAmt().add(fprv.getFg17BAmt()));
                    grdFprv.setFg18BAmt(grdFprv.getFg18BAmt().add(fprv.getFg18BAmt()));
                    grdFprv.setFg19BAmt(grdFprv.getFg19BAmt().add(fprv.getFg19BAmt()));
                    grdFprv.setFg20BAmt(grdFprv.getFg20BAmt().add(fprv.getFg20BAmt()));
                    grdFprv.setFgBTAmt(grdFprv.getFgBTAmt().add(fprv.getFgBTAmt()));

                    if(fprv.isEnableFeePresent()) {
                        feePaymentReportVariablesList.add(fprv);
                    }
                }
                // This is set on every pass, so the list is attached even when no row matched. The
                // emptiness check below decides whether the division is shown.
                grdFprv.setFeePaymentReportVariablesList(feePaymentReportVariablesList);
            }
            if(grdFprv.getFeePaymentReportVariablesList()!=null
                    && !grdFprv.getFeePaymentReportVariablesList().isEmpty()) {
                // A division is shown only if at least one matching row has an enabled fee, and
                // the totals of other divisions are dropped. This method never clears
                // gradeDivisionWiseStatementList, so a second call appends the divisions again.
                gradeDivisionWiseStatementList.add(grdFprv);
            }
        }
     }

    //Finds the fees total for students in a grade and fee name.
    public BigDecimal findFeesTotal(Fee fee,Grade grade) {
        BigDecimal actualAmount = BigDecimal.ZERO;
        // grade must be a key of gradeWiseStudentMap, or get returns null and the loop throws
        // NullPointerException. Students without fee groups add nothing.
        for(Student stud : gradeWiseStudentMap.get(grade)) {
            List<FeeGroup> feeGrpList = studentFeeGrpMap.get(stud);
            if(feeGrpList!=null && !feeGrpList.isEmpty()) {
                for(FeeGroup fg : feeGrpList) {
                    //Flags that a custom fee is present if any student has one set
                    if(fg.isCustomFee()) {
                        // Nothing in this class sets customFee back to false, so once any group
                        // has a custom fee it stays true for the session.
                        customFee=true;
                    }
                    // One lookup runs per student and fee group, scoped to the school's profile.
                    List<FeeAmount> feeAmtList = feeAmountJpa.findFeeAmountByGroupGrade(fg, fee, grade
                            ,profileService.getSchool().getProfile());
                    if(feeAmtList!=null && !feeAmtList.isEmpty()) {
                        for(FeeAmount fa : feeAmtList) {
                            // A group flagged both monthly and term adds both products. For
                            // example, 500 monthly over 10 months adds 5000.
                            if(fg.isMonthlyFee()) {
                                actualAmount = actualAmount.add(fa.getAmount().multiply
                                        (new BigDecimal(fg.getNoOfMonths().intValue())));
                            }
                            if(fg.isTermFee()) {
                                actualAmount = actualAmount.add(fa.getAmount().
                                        multiply(new BigDecimal(fg.getNoOfTerms().intValue())));
                            }
                            // For material groups the amount is multiplied by quantity when
                            // present, so 120 with quantity 3 adds 360. A null quantity adds the
                            // amount once. A null amount is skipped only in these two non-monthly,
                            // non-term branches.
                            if(fg.getMaterialGroup()!=null && fa.getAmount()!=null
                                    && !fg.isMonthlyFee() && !fg.isTermFee()) {
                                if(fa.getQuantity()!=null) {
                                    actualAmount = actualAmount.add(fa.getAmount().multiply(fa.getQuantity()));
                                }
                                else {
                                    actualAmount = actualAmount.add(fa.getAmount());
                                }
                            } else if(fa.getAmount()!=null
                                    && !fg.isMonthlyFee() && !fg.isTermFee()) {
                                actualAmount = actualAmount.add(fa.getAmount());
                            }
                        }
                    }
                }
            }
        }
        return actualAmount;
    }

    public void fetchAllFeeCollection() {
        refreshList();
        // New lists each run keep results of an earlier range in this session from carrying over.
        feePaymentReportVarList = new ArrayList<FeePaymentReportVariables>();
        divisionFPReportList = new ArrayList<FeePaymentReportVariables>();
        fetchFeeNames(feeList);
        List<FeePayment> feePaidList = feePaymentJpa.findFeesCollection(fromDate,toDate);
        // Sorting in place also needs a modifiable list. The days collected below appear in the
        // order that FeePayment's natural ordering gives.
        Collections.sort(feePaidList);
        List<Date> feePaidDateList = new ArrayList<Date>();
        int count=1;
        for (FeePayment fp : feePaidList) {
            // The time is stripped so that several payments on one day give a single entry.
            if(!feePaidDateList.contains(SchoolCalendarUtils.getDateWithoutTime(fp.getTransDate()))) {
                feePaidDateList.add(SchoolCalendarUtils.getDateWithoutTime(fp.getTransDate()));
            }
        }
        for (Date date : feePaidDateList) {
            FeePaymentReportVariables fpRptVar = new FeePaymentReportVariables();
            // Day ids start at 1 in the order the days were collected.
            fpRptVar.setId(count++);
            fpRptVar.setDate(date);
            List<FeePaymentReportVariables> feePaymentRptList = new ArrayList<FeePaymentReportVariables>();
            // Each day is queried again on its own. The check below keeps only payments whose
            // stripped date equals that day.
            List<FeePayment> feePaidTempList = feePaymentJpa.findFeesCollection(date,date);
            List<Student> tempStudentIdList = new ArrayList<Student>();
            Iterator<FeePayment> fpIt = feePaidTempList.iterator();
            int countTemp=1;
            BigDecimal amtPaid=BigDecimal.ZERO;
            while(fpIt.hasNext()) {
                FeePayment fpa1 = fpIt.next();
                if(SchoolCalendarUtils.getDateWithoutTime(fpa1.getTransDate())
                        .equals(SchoolCalendarUtils.getDateWithoutTime(date))) {
                    // Only the first payment of a student on a day becomes a row. Later payments
                    // by the same student that day add nothing to the list or to amtPaid.
                    if(fpa1.getStudent()!=null && !tempStudentIdList.contains(fpa1.getStudent())
                            || fpa1.getTempStudent()!=null && !tempStudentIdList.contains(fpa1.getTempStudent())) {
                        FeePaymentReportVariables fpRptTempVar = new FeePaymentReportVariables();
                        fpRptTempVar.setId(countTemp++);
                        fpRptTempVar.setDate(date);
                        // receiptId must be non-null here, and a student's grade and section must
                        // be non-null, or building the row throws.
                        fpRptTempVar.setReceiptNo(fpa1.getReceiptId().toString());
                        if(fpa1.getStudent()!=null) {
                            fpRptTempVar.setStudent(fpa1.getStudent());
                            fpRptTempVar.setStudentName(fpa1.getStudent().getFirstName());
                            fpRptTempVar.setGradeSection(fpa1.getStudent().getGrade().getName()+" "+
                                    fpa1.getStudent().getSection().getName());
                        }
                        if(fpa1.getTempStudent()!=null) {
                            fpRptTempVar.setTempStudent(fpa1.getTempStudent());
                            fpRptTempVar.setStudentName(fpa1.getTempStudent().getFirstName());
                            fpRptTempVar.setGradeSection(fpa1.getTempStudent().getGrade().getName());
                        }
                        amtPaid = amtPaid.add(fpa1.getAmountPaid());
                        feePaymentRptList.add(fpRptTempVar);
                        tempStudentIdList.add(fpa1.getStudent());
                    }
                    // Every payment of the day is removed, whether used or not. This needs
                    // findFeesCollection to return a modifiable list, or Iterator.remove throws
                    // UnsupportedOperationException.
                    fpIt.remove();
                }
            }
            fpRptVar.setFeePaymentReportVariablesList(feePaymentRptList);
            feePaymentReportVarList.add(fpRptVar);
        }
        fetchFeePaidAmountDetails(feePaymentReportVarList,feeList);
        // Pruning reads FgTAmt, so it has to run after fetchFeePaidAmountDetails. Ids given
        // earlier are not renumbered, so the remaining ids can have gaps.
        for(FeePaymentReportVariables finalFp : feePaymentReportVarList) {
            Iterator<FeePaymentReportVariables> fpIt = finalFp.getFeePaymentReportVariablesList().iterator();
            while(fpIt.hasNext()) {
                FeePaymentReportVariables subFp = fpIt.next();
                // compareTo is used rather than equals so that a zero of any scale, such as 0.00,
                // counts as zero. BigDecimal.equals would keep such a row.
                if(subFp.getFgTAmt().compareTo(BigDecimal.ZERO)==0) {
                    fpIt.remove();
                }
            }
        }
        // Drops a day once all of its rows were pruned, so only days with a non-zero total remain.
        Iterator<FeePaymentReportVariables> finalItr = feePaymentReportVarList.iterator();
        while(finalItr.hasNext()) {
            FeePaymentReportVariables finalL = finalItr.next();
            if(finalL.getFeePaymentReportVariablesList()==null || finalL.getFeePaymentReportVariablesList().isEmpty()) {
                finalItr.remove();
            }
        }
    }
}
