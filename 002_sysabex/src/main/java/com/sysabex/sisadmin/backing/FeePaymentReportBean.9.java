package com.sysabex.sisadmin.backing;
import com.sysabex.sisadmin.entity.CashBookAmount;
import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeePaymentReportVariables;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session-scoped report bean. The per-fee totals, the row totals and the column flags it keeps
 * build up across calls within one user session, since nothing here resets them.
 */
@Component("feePaymentReportBean")
@Scope("session")
public class FeePaymentReportBean extends FeePaymentRegisterBean {

    /**
     * Supplies the cash-book sums per fee and date that fill every cell of the report.
     */
    @Autowired
    private CashBookBean cashBookBean;
    /**
     * The loop variable fee in fetchFeePaidAmountDetails shadows this field, which that method
     * leaves unchanged.
     */
    private Fee fee;
    /**
     * The local amountPaid in fetchFeePaidAmountDetails shadows this field, which that method
     * leaves unchanged.
     */
    private BigDecimal amountPaid;

    /**
     * The parameter of the same name in fetchFeePaidAmountDetails shadows this field, so that
     * method works only on the list it is given.
     */
    List<FeePaymentReportVariables> feePaymentReportVarList = new ArrayList<>();

    /**
     * Cumulative fees amount
     */
    private BigDecimal totalAmount;

    /**
     * The parameter feeList in fetchFeePaidAmountDetails shadows this field, so that method walks
     * only the fees passed in.
     */
    private List<Fee> feeList = new ArrayList<>();

    /**
     * Twenty fixed fee slots, one per report column. A fee from the fee list lands in column N
     * only when it equals feeN. A null slot never matches, and a fee equal to no slot shows up
     * only in the row totals.
     */
    private Fee fee1, fee2, fee3, fee4, fee5, fee6, fee7, fee8, fee9, fee10,
            fee11, fee12, fee13, fee14, fee15, fee16, fee17, fee18, fee19, fee20;

    /**
     * Column grand totals, one per slot. They start at zero and only ever grow by strictly
     * positive day sums.
     */
    private BigDecimal feeT1 = BigDecimal.ZERO, feeT2 = BigDecimal.ZERO, feeT3 = BigDecimal.ZERO, feeT4 = BigDecimal.ZERO,
            feeT5 = BigDecimal.ZERO, feeT6 = BigDecimal.ZERO, feeT7 = BigDecimal.ZERO, feeT8 = BigDecimal.ZERO,
            feeT9 = BigDecimal.ZERO, feeT10 = BigDecimal.ZERO, feeT11 = BigDecimal.ZERO, feeT12 = BigDecimal.ZERO,
            feeT13 = BigDecimal.ZERO, feeT14 = BigDecimal.ZERO, feeT15 = BigDecimal.ZERO, feeT16 = BigDecimal.ZERO,
            feeT17 = BigDecimal.ZERO, feeT18 = BigDecimal.ZERO, feeT19 = BigDecimal.ZERO, feeT20 = BigDecimal.ZERO;

    /**
     * Fee paid status
     */
    private boolean enablefg1, enablefg2, enablefg3, enablefg4, enablefg5,
            enablefg6, enablefg7, enablefg8, enablefg9, enablefg10, enablefg11,
            enablefg12, enablefg13, enablefg14, enablefg15, enablefg16,
            enablefg17, enablefg18, enablefg19, enablefg20;

    /**
     * Fetch fees paid by students on the date of each report row
     */
    public void fetchFeePaidAmountDetails(List<FeePaymentReportVariables> feePaymentReportVarList, List<Fee> feeList) {

        // One report row per date. Each row also holds per-student sub-rows in
        // getFeePaymentReportVariablesList(). For n rows and m fees this makes n × m cash-book
        // lookups.
        for (FeePaymentReportVariables fprv : feePaymentReportVarList) {
            for (Fee fee : feeList) {
                // Start and end date are both the row's date, so the sum covers that single day.
                // The row itself is passed in, and its cash-book entry list is read only after
                // this call returns.
                BigDecimal amountPaid = cashBookBean.findFeesTotal(fee, false, fprv.getDate(), fprv.getDate(), fprv);

                // A null sum means nothing to add. The row is left as it is for this fee,
                // including its total.
                if (amountPaid != null) {

                    //fee1 count
                    if (fee.equals(fee1) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        // Reached only for a strictly positive sum, because BigDecimal.compareTo
                        // returns 1 only when amountPaid > 0. Zero and negative day sums leave the
                        // column, its total and the flag untouched. Once set, the flag stays true,
                        // since no step here clears it. So a column with payments on any row of
                        // any earlier call in the session remains enabled.
                        enablefg1 = true;//colunm will be enabled if enablefield is true
                        // The day's sum for the fee replaces any earlier value in the row's cell,
                        // whereas the sub-row cells below are added to.
                        fprv.setFg1Amt(amountPaid);
                        // Example: sums of 500 and 250 on two rows for fee1 give feeT1 = 750.
                        feeT1 = feeT1.add(amountPaid);
                        // Each cash-book entry is credited to every sub-row whose student, or temp
                        // student, matches the payment's. An entry matching no sub-row is dropped.
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            // Sub-rows are scanned in full for each entry, so the cost per fee
                            // grows as entries × sub-rows.
                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                // A null student or temp student on the payment disables only that
                                // side of the test. A payment made for a temp student can still
                                // match on getTempStudent(). A sub-row whose own student is null
                                // never matches a non-null payment student.
                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    // Example: entries of 300 for student A and 200 for student B
                                    // raise A's fg1Amt by 300 and B's by 200. The same amounts go
                                    // into each one's fgTAmt below.
                                    fprvTp.setFg1Amt(fprvTp.getFg1Amt().add(fpa1.getFeeAmount().getAmount()));

                                    // The sub-row total is the sum of every fee cell credited to
                                    // that student, so it has to be added together with the
                                    // per-fee cell above. Dropping either add makes the two
                                    // disagree.
                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));

                                }

                            }

                        }
                    }

                    //fee2 count
                    if (fee.equals(fee2) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        // Same steps as for fee1, against slot fee2 and its fg2 cell, feeT2 total
                        // and enablefg2 flag. The blocks for fee3 to fee20 repeat them for their
                        // own slot.
                        enablefg2 = true;
                        fprv.setFg2Amt(amountPaid);
                        feeT2 = feeT2.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg2Amt(fprvTp.getFg2Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }
                        }
                    }

                    //fee3 count
                    if (fee.equals(fee3) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg3 = true;
                        fprv.setFg3Amt(amountPaid);
                        feeT3 = feeT3.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg3Amt(fprvTp.getFg3Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }
                        }
                    }

                    //fee4 count
                    if (fee.equals(fee4) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg4 = true;
                        fprv.setFg4Amt(amountPaid);
                        feeT4 = feeT4.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg4Amt(fprvTp.getFg4Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }
                        }
                    }

                    //fee5 count
                    if (fee.equals(fee5) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg5 = true;
                        fprv.setFg5Amt(amountPaid);
                        feeT5 = feeT5.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg5Amt(fprvTp.getFg5Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }
                        }
                    }

                    //fee6 count
                    if (fee.equals(fee6) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg6 = true;
                        fprv.setFg6Amt(amountPaid);
                        feeT6 = feeT6.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg6Amt(fprvTp.getFg6Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }
                        }
                    }

                    //fee7 count
                    if (fee.equals(fee7) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg7 = true;
                        fprv.setFg7Amt(amountPaid);
                        feeT7 = feeT7.add(amountPaid);

                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg7Amt(fprvTp.getFg7Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }
                        }
                    }

                    //fee8 count
                    if (fee.equals(fee8) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg8 = true;
                        fprv.setFg8Amt(amountPaid);
                        feeT8 = feeT8.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg8Amt(fprvTp.getFg8Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }
                        }
                    }

                    //fee9 count
                    if (fee.equals(fee9) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg9 = true;
                        fprv.setFg9Amt(amountPaid);
                        feeT9 = feeT9.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg9Amt(fprvTp.getFg9Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }
                        }
                    }

                    //fee10 count
                    if (fee.equals(fee10) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg10 = true;
                        fprv.setFg10Amt(amountPaid);
                        feeT10 = feeT10.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg10Amt(fprvTp.getFg10Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }

                        }
                    }

                    //fee11 count
                    if (fee.equals(fee11) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg11 = true;
                        fprv.setFg11Amt(amountPaid);
                        feeT11 = feeT11.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg11Amt(fprvTp.getFg11Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }

                        }
                    }

                    //fee12 count
                    if (fee.equals(fee12) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg12 = true;
                        fprv.setFg12Amt(amountPaid);
                        feeT12 = feeT12.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg12Amt(fprvTp.getFg12Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }

                        }
                    }

                    //fee13 count
                    if (fee.equals(fee13) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg13 = true;
                        fprv.setFg13Amt(amountPaid);
                        feeT13 = feeT13.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg13Amt(fprvTp.getFg13Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));

                                }

                            }

                        }
                    }

                    //fee14 count
                    if (fee.equals(fee14) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg14 = true;
                        fprv.setFg14Amt(amountPaid);
                        feeT14 = feeT14.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg14Amt(fprvTp.getFg14Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }

                        }
                    }

                    //fee15 count
                    if (fee.equals(fee15) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg15 = true;
                        fprv.setFg15Amt(amountPaid);
                        feeT15 = feeT15.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg15Amt(fprvTp.getFg15Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }

                        }
                    }

                    //fee16 count
                    if (fee.equals(fee16) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg16 = true;
                        fprv.setFg16Amt(amountPaid);
                        feeT16 = feeT16.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {


                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg16Amt(fprvTp.getFg16Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }

                        }
                    }

                    //fee17 count
                    if (fee.equals(fee17) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg17 = true;
                        fprv.setFg17Amt(amountPaid);
                        feeT17 = feeT17.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg17Amt(fprvTp.getFg17Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }

                        }
                    }

                    //fee18 count
                    if (fee.equals(fee18) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg18 = true;
                        fprv.setFg18Amt(amountPaid);
                        feeT18 = feeT18.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg18Amt(fprvTp.getFg18Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }
                        }
                    }

                    //fee19 count
                    if (fee.equals(fee19) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        enablefg19 = true;
                        fprv.setFg19Amt(amountPaid);
                        feeT19 = feeT19.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg19Amt(fprvTp.getFg19Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }
                        }
                    }

                    //fee20 count
                    if (fee.equals(fee20) && (amountPaid.compareTo(BigDecimal.ZERO) == 1)) {
                        // Every slot test runs, with no else between them. A fee that equals more
                        // than one slot is counted in each of those columns and their totals, but
                        // only once in the row total below.
                        enablefg20 = true;
                        fprv.setFg20Amt(amountPaid);
                        feeT20 = feeT20.add(amountPaid);
                        for (Iterator<CashBookAmount> fpIt = fprv.getTemCahBkAmtList().iterator(); fpIt.hasNext();) {
                            CashBookAmount fpa1 = fpIt.next();

                            for (FeePaymentReportVariables fprvTp : fprv.getFeePaymentReportVariablesList()) {

                                if ((fpa1.getFeePayment().getStudent() != null && fpa1.getFeePayment().getStudent().equals(fprvTp.getStudent()))
                                        || (fpa1.getFeePayment().getTempStudent() != null && fpa1.getFeePayment().getTempStudent().equals(fprvTp.getTempStudent()))) {

                                    fprvTp.setFg20Amt(fprvTp.getFg20Amt().add(fpa1.getFeeAmount().getAmount()));

                                    fprvTp.setFgTAmt(fprvTp.getFgTAmt().add(fpa1.getFeeAmount().getAmount()));
                                }

                            }

                        }
                    }

                    // Row and grand totals take every non-null day sum. This includes zero or
                    // negative sums and fees that match no slot, so they can differ from the sum
                    // of the twenty column cells.
                    fprv.setFgTAmt(fprv.getFgTAmt().add(amountPaid));
                    // totalAmount has no initial value in this class and must be set before this
                    // method runs, or the add throws NullPointerException.
                    totalAmount = totalAmount.add(amountPaid);

                }
            }
        }
    }

}
