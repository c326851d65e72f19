package com.sysabex.sisadmin.backing;
import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.FeePaymentReportVariables;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Settings;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.dao.FeeAmountDao;
import com.sysabex.sisadmin.entity.dao.FeeDao;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.FeeGroupService;
import fr.opensagres.xdocreport.document.IXDocReport;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.faces.context.FacesContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session scope gives each user session one instance, so the totals, maps, slots and flags below
 * keep their values between requests until they are reset or replaced.
 */
@Component("feePaymentReportBean")
@Scope("session")
public class FeePaymentReportBean extends FeePaymentRegisterBean {

    /**
     * An inner, non-static class, so it can read the enclosing bean's reportName and read and
     * reset its download flag.
     */
    private class ResponseHelper {

        /**
         * Sends a report already held in memory as the body of the current HTTP response.
         * headerType is the MIME type, and reportType is the extension appended after a dot in the
         * file name.
         */
        public void writeToResponse(
                String headerType,
                ByteArrayOutputStream bos,
                String reportType) {
            // Both the context and the response come from the current request, so this only works
            // while a JSF request is being processed.
            FacesContext faces = FacesContext.getCurrentInstance();
            HttpServletResponse resp = JSFHelper.getResponse();

            // Headers and content type must be set before anything reaches the output stream,
            // because once the response is committed further header changes have no effect.
            resp.setContentType(headerType);
            if (download) {
                // Attachment asks the browser to save the file. For reportName "fees" and
                // reportType "pdf" the header value becomes attachment;filename=fees.pdf.
                resp.setHeader("Content-Disposition",
                        new StringBuilder("attachment;filename=").append(reportName)
                                .append(".")
                                .append(reportType)
                                .toString());
            } else {
                // Inline lets the browser display the file itself, with the same name pattern,
                // e.g. inline;filename=fees.pdf.
                resp.setHeader("Content-Disposition",
                        new StringBuilder("inline;filename=").append(reportName).append(".")
                                .append(reportType)
                                .toString());
            }
            // The flag is cleared before the body is written, so it resets even when the write
            // below fails. The next report opens inline unless download is set again first.
            download = false; //Reset the flag to download next time
            try {
                ServletOutputStream sos = resp.getOutputStream();
                // The whole report is buffered in bos before this point, so nothing is sent until
                // it is complete, and writeTo copies it to the stream in one pass.
                bos.writeTo(sos);
                sos.flush();
                // Marks the JSF response as finished, so the lifecycle skips rendering a view into
                // a response whose body is already written.
                faces.responseComplete();
            } catch (IOException e) {
                // On a write failure the error is only printed and responseComplete is never
                // reached, so JSF still goes on to render the page.
                e.printStackTrace();
            }

        }
    }

    private ResponseHelper respHelp = new ResponseHelper();
    /**
     * Day and month are padded to two digits and the year is written with four digits, separated
     * by slashes.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Null until setReport is called.
     */
    IXDocReport report = null;

    public ResponseHelper getRespHelp() {
        return respHelp;
    }

    public void setRespHelp(ResponseHelper respHelp) {
        this.respHelp = respHelp;
    }

    public SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(SimpleDateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    public IXDocReport getReport() {
        return report;
    }

    public void setReport(IXDocReport report) {
        this.report = report;
    }

    /**
     * Spring injects straight into the field, so the setters are not needed for wiring.
     */
    @Autowired
    private GradeDao gradeJpa;
    @Autowired
    private FeeGroupService feeGroupService;
    @Autowired
    private StudentDao studentJpa;
    @Autowired
    private FeeAmountDao feeAmountJpa;
    /**
     * Not injected and without an initializer, so it is null until setSettings is called.
     */
    private Settings settings;

    /**
     * These accessors override the inherited ones, so inherited code that calls getGradeJpa() and
     * the other DAO getters gets the field injected in this class.
     */
    @Override
    public GradeDao getGradeJpa() {
        return gradeJpa;
    }

    public void setGradeJpa(GradeDao gradeJpa) {
        this.gradeJpa = gradeJpa;
    }

    @Override
    public FeeGroupService getFeeGroupService() {
        return feeGroupService;
    }

    public void setFeeGroupService(FeeGroupService feeGroupService) {
        this.feeGroupService = feeGroupService;
    }

    @Override
    public StudentDao getStudentJpa() {
        return studentJpa;
    }

    public void setStudentJpa(StudentDao studentJpa) {
        this.studentJpa = studentJpa;
    }

    @Override
    public FeeAmountDao getFeeAmountJpa() {
        return feeAmountJpa;
    }

    public void setFeeAmountJpa(FeeAmountDao feeAmountJpa) {
        this.feeAmountJpa = feeAmountJpa;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }
    /**
     * Totals start at BigDecimal.ZERO so they can be summed with add() without a null check.
     * Passing null to a setter removes that guarantee.
     */
    private BigDecimal transportTAmount = BigDecimal.ZERO;
    @Autowired
    private FeeDao feeJpa;

    /**
     * Overriding the total accessors sends every read and write made through them from inherited
     * code to this class's own fields.
     */
    @Override
    public BigDecimal getTransportTAmount() {
        return transportTAmount;
    }

    @Override
    public void setTransportTAmount(BigDecimal transportTAmount) {
        this.transportTAmount = transportTAmount;
    }

    public FeeDao getFeeJpa() {
        return feeJpa;
    }

    public void setFeeJpa(FeeDao feeJpa) {
        this.feeJpa = feeJpa;
    }
    /**
     * One running total per calendar month, January through December, each starting at zero.
     */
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
    private BigDecimal pendingTAmount = BigDecimal.ZERO;
    private BigDecimal transportPendingTAmount = BigDecimal.ZERO;
    /**
     * Package-private, like the two maps below, so classes in the same package can reach these
     * collections directly without the accessors.
     */
    List<FeePaymentReportVariables> gradeDivisionWiseStatementList = new ArrayList<>();
    /**
     * Keys are Grade and Student entities, so lookups depend on how those classes define equals
     * and hashCode. A key whose state changes after insertion may no longer be found.
     */
    Map<Grade, List<Student>> gradeWiseStudentMap = new HashMap<>();
    Map<Student, List<FeeGroup>> studentFeeGrpMap = new HashMap<>();
    /**
     * Off by default.
     */
    private boolean enableGradeDivisionStatement = false;

    public List<FeePaymentReportVariables> getGradeDivisionWiseStatementList() {
        return gradeDivisionWiseStatementList;
    }

    public void setGradeDivisionWiseStatementList(List<FeePaymentReportVariables> gradeDivisionWiseStatementList) {
        this.gradeDivisionWiseStatementList = gradeDivisionWiseStatementList;
    }

    @Override
    public BigDecimal getJanTPaid() {
        return janTPaid;
    }

    @Override
    public void setJanTPaid(BigDecimal janTPaid) {
        this.janTPaid = janTPaid;
    }

    @Override
    public BigDecimal getFebTPaid() {
        return febTPaid;
    }

    @Override
    public void setFebTPaid(BigDecimal febTPaid) {
        this.febTPaid = febTPaid;
    }

    @Override
    public BigDecimal getMarTPaid() {
        return marTPaid;
    }

    @Override
    public void setMarTPaid(BigDecimal marTPaid) {
        this.marTPaid = marTPaid;
    }

    @Override
    public BigDecimal getAprTPaid() {
        return aprTPaid;
    }

    @Override
    public void setAprTPaid(BigDecimal aprTPaid) {
        this.aprTPaid = aprTPaid;
    }

    @Override
    public BigDecimal getMayTPaid() {
        return mayTPaid;
    }

    @Override
    public void setMayTPaid(BigDecimal mayTPaid) {
        this.mayTPaid = mayTPaid;
    }

    @Override
    public BigDecimal getJunTPaid() {
        return junTPaid;
    }

    @Override
    public void setJunTPaid(BigDecimal junTPaid) {
        this.junTPaid = junTPaid;
    }

    @Override
    public BigDecimal getJulTPaid() {
        return julTPaid;
    }

    @Override
    public void setJulTPaid(BigDecimal julTPaid) {
        this.julTPaid = julTPaid;
    }

    @Override
    public BigDecimal getAugTPaid() {
        return augTPaid;
    }

    @Override
    public void setAugTPaid(BigDecimal augTPaid) {
        this.augTPaid = augTPaid;
    }

    @Override
    public BigDecimal getSepTPaid() {
        return sepTPaid;
    }

    @Override
    public void setSepTPaid(BigDecimal sepTPaid) {
        this.sepTPaid = sepTPaid;
    }

    @Override
    public BigDecimal getOctTPaid() {
        return octTPaid;
    }

    @Override
    public void setOctTPaid(BigDecimal octTPaid) {
        this.octTPaid = octTPaid;
    }

    @Override
    public BigDecimal getNovTPaid() {
        return novTPaid;
    }

    @Override
    public void setNovTPaid(BigDecimal novTPaid) {
        this.novTPaid = novTPaid;
    }

    @Override
    public BigDecimal getDecTPaid() {
        return decTPaid;
    }

    @Override
    public void setDecTPaid(BigDecimal decTPaid) {
        this.decTPaid = decTPaid;
    }

    @Override
    public BigDecimal getPaidTAmount() {
        return paidTAmount;
    }

    @Override
    public void setPaidTAmount(BigDecimal paidTAmount) {
        this.paidTAmount = paidTAmount;
    }

    @Override
    public BigDecimal getTransportPaidTAmount() {
        return transportPaidTAmount;
    }

    @Override
    public void setTransportPaidTAmount(BigDecimal transportPaidTAmount) {
        this.transportPaidTAmount = transportPaidTAmount;
    }

    @Override
    public BigDecimal getOthersTAmount() {
        return othersTAmount;
    }

    @Override
    public void setOthersTAmount(BigDecimal othersTAmount) {
        this.othersTAmount = othersTAmount;
    }

    @Override
    public BigDecimal getPendingTAmount() {
        return pendingTAmount;
    }

    @Override
    public void setPendingTAmount(BigDecimal pendingTAmount) {
        this.pendingTAmount = pendingTAmount;
    }

    @Override
    public BigDecimal getTransportPendingTAmount() {
        return transportPendingTAmount;
    }

    @Override
    public void setTransportPendingTAmount(BigDecimal transportPendingTAmount) {
        this.transportPendingTAmount = transportPendingTAmount;
    }

    public Map<Grade, List<Student>> getGradeWiseStudentMap() {
        return gradeWiseStudentMap;
    }

    public void setGradeWiseStudentMap(Map<Grade, List<Student>> gradeWiseStudentMap) {
        this.gradeWiseStudentMap = gradeWiseStudentMap;
    }

    public Map<Student, List<FeeGroup>> getStudentFeeGrpMap() {
        return studentFeeGrpMap;
    }

    public void setStudentFeeGrpMap(Map<Student, List<FeeGroup>> studentFeeGrpMap) {
        this.studentFeeGrpMap = studentFeeGrpMap;
    }

    public boolean isEnableGradeDivisionStatement() {
        return enableGradeDivisionStatement;
    }

    public void setEnableGradeDivisionStatement(boolean enableGradeDivisionStatement) {
        this.enableGradeDivisionStatement = enableGradeDivisionStatement;
    }
    private BigDecimal totalStudentFeeAmount = BigDecimal.ZERO;
    private BigDecimal totalStudentFeeCollected = BigDecimal.ZERO;
    private BigDecimal totalStudentFeeDues = BigDecimal.ZERO;
    private BigDecimal totalStudentOtherFeeCollected = BigDecimal.ZERO;

    @Override
    public BigDecimal getTotalStudentFeeAmount() {
        return totalStudentFeeAmount;
    }

    @Override
    public void setTotalStudentFeeAmount(BigDecimal totalStudentFeeAmount) {
        this.totalStudentFeeAmount = totalStudentFeeAmount;
    }

    @Override
    public BigDecimal getTotalStudentFeeCollected() {
        return totalStudentFeeCollected;
    }

    @Override
    public void setTotalStudentFeeCollected(BigDecimal totalStudentFeeCollected) {
        this.totalStudentFeeCollected = totalStudentFeeCollected;
    }

    @Override
    public BigDecimal getTotalStudentFeeDues() {
        return totalStudentFeeDues;
    }

    @Override
    public void setTotalStudentFeeDues(BigDecimal totalStudentFeeDues) {
        this.totalStudentFeeDues = totalStudentFeeDues;
    }

    @Override
    public BigDecimal getTotalStudentOtherFeeCollected() {
        return totalStudentOtherFeeCollected;
    }

    @Override
    public void setTotalStudentOtherFeeCollected(BigDecimal totalStudentOtherFeeCollected) {
        this.totalStudentOtherFeeCollected = totalStudentOtherFeeCollected;
    }
    /**
     * The default name already includes the .xls extension.
     */
    private String feePaymentRegisterFileName = "feePaymentRegister.xls";

    public String getFeePaymentRegisterFileName() {
        return feePaymentRegisterFileName;
    }

    public void setFeePaymentRegisterFileName(String feePaymentRegisterFileName) {
        this.feePaymentRegisterFileName = feePaymentRegisterFileName;
    }

    public BigDecimal getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(BigDecimal balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public BigDecimal getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(BigDecimal paidAmount) {
        this.paidAmount = paidAmount;
    }
    /**
     * These start at zero even though they are declared below their accessors, because field
     * initializers run before any method can be called.
     */
    private BigDecimal balanceAmount = BigDecimal.ZERO;
    private BigDecimal paidAmount = BigDecimal.ZERO;
    /**
     * Twenty fixed slots, fee1 to fee20, each null until its setter is called. Adding a slot means
     * adding a field and an accessor pair.
     */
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

    public Fee getFee1() {
        return fee1;
    }

    public void setFee1(Fee fee1) {
        this.fee1 = fee1;
    }

    public Fee getFee2() {
        return fee2;
    }

    public void setFee2(Fee fee2) {
        this.fee2 = fee2;
    }

    public Fee getFee3() {
        return fee3;
    }

    public void setFee3(Fee fee3) {
        this.fee3 = fee3;
    }

    public Fee getFee4() {
        return fee4;
    }

    public void setFee4(Fee fee4) {
        this.fee4 = fee4;
    }

    public Fee getFee5() {
        return fee5;
    }

    public void setFee5(Fee fee5) {
        this.fee5 = fee5;
    }

    public Fee getFee6() {
        return fee6;
    }

    public void setFee6(Fee fee6) {
        this.fee6 = fee6;
    }

    public Fee getFee7() {
        return fee7;
    }

    public void setFee7(Fee fee7) {
        this.fee7 = fee7;
    }

    public Fee getFee8() {
        return fee8;
    }

    public void setFee8(Fee fee8) {
        this.fee8 = fee8;
    }

    public Fee getFee9() {
        return fee9;
    }

    public void setFee9(Fee fee9) {
        this.fee9 = fee9;
    }

    public Fee getFee10() {
        return fee10;
    }

    public void setFee10(Fee fee10) {
        this.fee10 = fee10;
    }

    public Fee getFee11() {
        return fee11;
    }

    public void setFee11(Fee fee11) {
        this.fee11 = fee11;
    }

    public Fee getFee12() {
        return fee12;
    }

    public void setFee12(Fee fee12) {
        this.fee12 = fee12;
    }

    public Fee getFee13() {
        return fee13;
    }

    public void setFee13(Fee fee13) {
        this.fee13 = fee13;
    }

    public Fee getFee14() {
        return fee14;
    }

    public void setFee14(Fee fee14) {
        this.fee14 = fee14;
    }

    public Fee getFee15() {
        return fee15;
    }

    public void setFee15(Fee fee15) {
        this.fee15 = fee15;
    }

    public Fee getFee16() {
        return fee16;
    }

    public void setFee16(Fee fee16) {
        this.fee16 = fee16;
    }

    public Fee getFee17() {
        return fee17;
    }

    public void setFee17(Fee fee17) {
        this.fee17 = fee17;
    }

    public Fee getFee18() {
        return fee18;
    }

    public void setFee18(Fee fee18) {
        this.fee18 = fee18;
    }

    public Fee getFee19() {
        return fee19;
    }

    public void setFee19(Fee fee19) {
        this.fee19 = fee19;
    }

    public Fee getFee20() {
        return fee20;
    }

    public void setFee20(Fee fee20) {
        this.fee20 = fee20;
    }
    /**
     * Declared after its accessors, which Java allows. With no initializer, it is null until set.
     */
    private Fee fee20;

    public BigDecimal getFeeActT1() {
        return feeActT1;
    }

    public void setFeeActT1(BigDecimal feeActT1) {
        this.feeActT1 = feeActT1;
    }
    /**
     * Like feeActT2 to feeActT20, this starts at zero rather than null.
     */
    private BigDecimal feeActT1 = BigDecimal.ZERO;

    public BigDecimal getFeeActT2() {
        return feeActT2;
    }

    public void setFeeActT2(BigDecimal feeActT2) {
        this.feeActT2 = feeActT2;
    }

    public BigDecimal getFeeActT3() {
        return feeActT3;
    }

    public void setFeeActT3(BigDecimal feeActT3) {
        this.feeActT3 = feeActT3;
    }

    public BigDecimal getFeeActT4() {
        return feeActT4;
    }

    public void setFeeActT4(BigDecimal feeActT4) {
        this.feeActT4 = feeActT4;
    }

    public BigDecimal getFeeActT5() {
        return feeActT5;
    }

    public void setFeeActT5(BigDecimal feeActT5) {
        this.feeActT5 = feeActT5;
    }

    public BigDecimal getFeeActT6() {
        return feeActT6;
    }

    public void setFeeActT6(BigDecimal feeActT6) {
        this.feeActT6 = feeActT6;
    }

    public BigDecimal getFeeActT7() {
        return feeActT7;
    }

    public void setFeeActT7(BigDecimal feeActT7) {
        this.feeActT7 = feeActT7;
    }

    public BigDecimal getFeeActT8() {
        return feeActT8;
    }

    public void setFeeActT8(BigDecimal feeActT8) {
        this.feeActT8 = feeActT8;
    }

    public BigDecimal getFeeActT9() {
        return feeActT9;
    }

    public void setFeeActT9(BigDecimal feeActT9) {
        this.feeActT9 = feeActT9;
    }

    public BigDecimal getFeeActT10() {
        return feeActT10;
    }

    public void setFeeActT10(BigDecimal feeActT10) {
        this.feeActT10 = feeActT10;
    }

    public BigDecimal getFeeActT11() {
        return feeActT11;
    }

    public void setFeeActT11(BigDecimal feeActT11) {
        this.feeActT11 = feeActT11;
    }

    public BigDecimal getFeeActT12() {
        return feeActT12;
    }

    public void setFeeActT12(BigDecimal feeActT12) {
        this.feeActT12 = feeActT12;
    }
    private BigDecimal feeActT2 = BigDecimal.ZERO;
    private BigDecimal feeActT3 = BigDecimal.ZERO;
    private BigDecimal feeActT4 = BigDecimal.ZERO;
    private BigDecimal feeActT5 = BigDecimal.ZERO;
    private BigDecimal feeActT6 = BigDecimal.ZERO;
    private BigDecimal feeActT7 = BigDecimal.ZERO;
    private BigDecimal feeActT8 = BigDecimal.ZERO;
    private BigDecimal feeActT9 = BigDecimal.ZERO;
    private BigDecimal feeActT10 = BigDecimal.ZERO;
    private BigDecimal feeActT11 = BigDecimal.ZERO;
    private BigDecimal feeActT12 = BigDecimal.ZERO;

    public BigDecimal getFeeActT13() {
        return feeActT13;
    }

    public void setFeeActT13(BigDecimal feeActT13) {
        this.feeActT13 = feeActT13;
    }

    public BigDecimal getFeeActT14() {
        return feeActT14;
    }

    public void setFeeActT14(BigDecimal feeActT14) {
        this.feeActT14 = feeActT14;
    }

    public BigDecimal getFeeActT15() {
        return feeActT15;
    }

    public void setFeeActT15(BigDecimal feeActT15) {
        this.feeActT15 = feeActT15;
    }

    public BigDecimal getFeeActT16() {
        return feeActT16;
    }

    public void setFeeActT16(BigDecimal feeActT16) {
        this.feeActT16 = feeActT16;
    }

    public BigDecimal getFeeActT17() {
        return feeActT17;
    }

    public void setFeeActT17(BigDecimal feeActT17) {
        this.feeActT17 = feeActT17;
    }

    public BigDecimal getFeeActT18() {
        return feeActT18;
    }

    public void setFeeActT18(BigDecimal feeActT18) {
        this.feeActT18 = feeActT18;
    }

    public BigDecimal getFeeActT19() {
        return feeActT19;
    }

    public void setFeeActT19(BigDecimal feeActT19) {
        this.feeActT19 = feeActT19;
    }

    public BigDecimal getFeeActT20() {
        return feeActT20;
    }

    public void setFeeActT20(BigDecimal feeActT20) {
        this.feeActT20 = feeActT20;
    }

    public BigDecimal getFeeBT1() {
        return feeBT1;
    }

    public void setFeeBT1(BigDecimal feeBT1) {
        this.feeBT1 = feeBT1;
    }

    public BigDecimal getFeeBT2() {
        return feeBT2;
    }

    public void setFeeBT2(BigDecimal feeBT2) {
        this.feeBT2 = feeBT2;
    }

    public BigDecimal getFeeBT3() {
        return feeBT3;
    }

    public void setFeeBT3(BigDecimal feeBT3) {
        this.feeBT3 = feeBT3;
    }

    public BigDecimal getFeeBT4() {
        return feeBT4;
    }

    public void setFeeBT4(BigDecimal feeBT4) {
        this.feeBT4 = feeBT4;
    }

    public BigDecimal getFeeBT5() {
        return feeBT5;
    }

    public void setFeeBT5(BigDecimal feeBT5) {
        this.feeBT5 = feeBT5;
    }

    public BigDecimal getFeeBT6() {
        return feeBT6;
    }

    public void setFeeBT6(BigDecimal feeBT6) {
        this.feeBT6 = feeBT6;
    }

    public BigDecimal getFeeBT7() {
        return feeBT7;
    }

    public void setFeeBT7(BigDecimal feeBT7) {
        this.feeBT7 = feeBT7;
    }

    public BigDecimal getFeeBT8() {
        return feeBT8;
    }
}
