package com.sysabex.sisadmin.backing;

import com.ibm.icu.text.RuleBasedNumberFormat;
import com.ibm.icu.util.ULocale;
import com.sysabex.sisadmin.entity.CashBookAmount;
import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeeAmount;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.TeacherReportVariables;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.TempStudent;
import com.sysabex.sisadmin.entity.dao.TeachersDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.type.JobType;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.document.images.ByteArrayImageProvider;
import fr.opensagres.xdocreport.template.IContext;
import fr.opensagres.xdocreport.template.formatter.FieldsMetadata;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletResponse;

import net.sf.jxls.exception.ParsePropertyException;
import net.sf.jxls.transformer.XLSTransformer;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Primary
@Component("studentReportBean")
@Scope("session")
public class StudentReportBean extends StudentBean {

    private Date fromDate;
    private Date toDate;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    private FeeGroup feeGrp;
    private Date transDate;
    private List<FeeAmount> feeAmountList;
    private BigDecimal totalAmount;
    private BigDecimal amountPaid;
    private Integer monthCount;
    private Integer termCount;
    private String paymentType;
    private RuleBasedNumberFormat df;
    private String words;
    private List<String> paidMonthTermNameList = new ArrayList<>();
    private List<CashBookAmount> cashBookAmounts;
    private Fee fee;
    private Boolean enable;
    private TempStudent tempStudent;
    private boolean enableStudent = false;
    /**
     * Rebuilt by fetchTeachersReportDetails on every report run.
     */
    List<TeacherReportVariables> optimisedLists = new ArrayList<>();
    List<Teachers> teachersList = new ArrayList<Teachers>();
    @Autowired
    private TeachersDao teachersJpa;
    private String TeachersLeftReportFileName = "teachersLeftJobReport.xls";
    private JobType jobType;

    public void teachersLeftJobReportXls()
            throws IOException, ParsePropertyException, InvalidFormatException {
        // The profile must be loaded first; both queries and the "profile" bean depend on it.
        fetchProfile();
        Map<String, Object> beans = new HashMap<String, Object>();
        
        //[A]. find all inactive teachers based on profile
        //      For a single jobType
        if (jobType != null && !jobType.equals(JobType.ALL)) {
            teachersList = teachersJpa.findTeachersLeftJobByJobType(jobType, profile);
        } //      For All
        else {
            teachersList = teachersJpa.findTeachersLeftJob(profile);
        }
        //[B]. fetch their details
        fetchTeachersReportDetails(teachersList);

        // Must follow fetchTeachersReportDetails, because that call swaps in a new optimisedLists
        // instance. Putting it earlier would hand the template the previous list.
        beans.put("teachersList", optimisedLists);
        beans.put("schoolName", profileService.getSchool().getName());
        beans.put("schoolAddress", profileService.getSchool().getAddress().getStreetAddress1());
        beans.put("schoolCity", profileService.getSchool().getAddress().getCity());
        beans.put("schoolZip", profileService.getSchool().getAddress().getZip());
        beans.put("profile", profile.getName());

        XLSTransformer transformer = new XLSTransformer();
        FacesContext faces = FacesContext.getCurrentInstance();
        HttpServletResponse resp = JSFHelper.getResponse();
        resp.setContentType("application/vnd.ms-excel");
        // "inline" asks the browser to open the file rather than save it; the name shown is fixed.
        resp.setHeader("Content-Disposition", "inline;filename=teachersLeftJobReport.xls");
        // The template is read from /scripts/ under the web application's real path. The filled
        // workbook streams straight into the HTTP response.
        transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/" + TeachersLeftReportFileName), beans, resp.getOutputStream());
        // Tells JSF the response is already written, so it does not try to render a view after the
        // spreadsheet bytes.
        faces.responseComplete();
    }

    /**
     * Flattens each teacher into a TeacherReportVariables row. Every null field becomes "" for
     * text, 0 for employeeId and BigDecimal.ZERO for money, so template cells are never null. Each
     * teacher must have a non-null experience and address; only the fields inside them may be
     * null. A new list replaces optimisedLists on every call. An empty input leaves it empty.
     */
    public void fetchTeachersReportDetails(List<Teachers> teachersList) {
        Integer count = 0;
        optimisedLists = new ArrayList<TeacherReportVariables>();
        for (Teachers teachers : teachersList) {
            TeacherReportVariables optTeachers = new TeacherReportVariables();
            //employeeId                           
            if (teachers.getEmployeeId() != null) {
                optTeachers.setEmployeeId(teachers.getEmployeeId());
            } else {
                optTeachers.setEmployeeId(0);
            }
            //name
            optTeachers.setFirstName(teachers.getFirstName());
            if (teachers.getLastName() != null) {
                optTeachers.setLastName(teachers.getLastName());
            } else {
                optTeachers.setLastName("");
            }
            //jobType            
            optTeachers.setJobType(teachers.getJobType());
            //transportSlab                
            if (teachers.getTransportSlab() != null) {
                optTeachers.setTransportSlab(teachers.getTransportSlab().getValue());
            } else {
                optTeachers.setTransportSlab("");
            }
            //qualification            
            if (teachers.getExperience().getQualification() != null) {
                optTeachers.setQualification(teachers.getExperience().getQualification());
            } else {
                optTeachers.setQualification("");
            }
            //designation            
            optTeachers.setDesignation(teachers.getDesignationType());
            //accountNo            
            if (teachers.getExperience().getAccNo() != null) {
                optTeachers.setAccountNo(teachers.getExperience().getAccNo());
            } else {
                optTeachers.setAccountNo("");
            }
            //serviceType           
            optTeachers.setServiceType(teachers.getServiceType());
            //fatherName                          
            if (teachers.getFatherName() != null) {
                optTeachers.setFatherName(teachers.getFatherName());
            } else {
                optTeachers.setFatherName("");
            }
            //motherName            
            if (teachers.getMotherName() != null) {
                optTeachers.setMotherName(teachers.getMotherName());
            } else {
                optTeachers.setMotherName("");
            }
            //spouseName            
            if (teachers.getSpouseName() != null) {
                optTeachers.setSpouseName(teachers.getSpouseName());
            } else {
                optTeachers.setSpouseName("");
            }
            //Gender        
            if (teachers.getSex() != null) {
                optTeachers.setGender(teachers.getSex());
            } else {
                optTeachers.setGender("");
            }
            //DOB          
            if (teachers.getDateOfBirth() != null) {
                optTeachers.setDob(dateFormat.format(teachers.getDateOfBirth()));
            } else {
                optTeachers.setDob("");
            }
            //BloodGroup            
            if (teachers.getBloodGroup() != null) {
                optTeachers.setBloodGroup(teachers.getBloodGroup());
            } else {
                optTeachers.setBloodGroup("");
            }

            //Address            
            if (teachers.getAddress().getStreetAddress1() != null) {
                optTeachers.setAddress(teachers.getAddress().getStreetAddress1());
            } else {
                optTeachers.setAddress("");
            }
            //Zip            
            if (teachers.getAddress().getZip() != null) {
                optTeachers.setZip(teachers.getAddress().getZip());
            } else {
                optTeachers.setZip("");
            }
            //State            
            if (teachers.getAddress().getState1() != null) {
                optTeachers.setState(teachers.getAddress().getState1());
            } else {
                optTeachers.setState("");
            }
            //emailId           
            if (teachers.getAddress().getEmailId() != null) {
                optTeachers.setEmailId(teachers.getAddress().getEmailId());
            } else {
                optTeachers.setEmailId("");
            }
            //MobileNo           
            if (teachers.getAddress().getMobileNo() != null) {
                optTeachers.setMobileNo(teachers.getAddress().getMobileNo());
            } else {
                optTeachers.setMobileNo("");
            }
            //LeftJob            
            if (teachers.isInactive()) {
                optTeachers.setLeftJob("Yes");
            } else {
                optTeachers.setLeftJob("No");
            }
            //PFNo foR PF or its other doc_id            
            if (teachers.getExperience().getpfNo() != null) {
                optTeachers.setPfNo(teachers.getExperience().getpfNo());
            } else {
                optTeachers.setPfNo("");
            }
            //Salary
            if (teachers.getSalary() != null) {
                optTeachers.setSalary(teachers.getSalary());
            } else {
                optTeachers.setSalary(BigDecimal.ZERO);
            }
            //previousSalary
            if (teachers.getPreviousYearSalary() != null) {
                optTeachers.setPreviousSalary(teachers.getPreviousYearSalary());
            } else {
                optTeachers.setPreviousSalary(BigDecimal.ZERO);
            }
            //telephoneNo            
            if (teachers.getAddress().getTelephoneNo() != null) {
                optTeachers.setTelephoneNo(teachers.getAddress().getTelephoneNo());
            } else {
                optTeachers.setTelephoneNo("");
            }
            //city            
            if (teachers.getAddress().getCity() != null) {
                optTeachers.setCity(teachers.getAddress().getCity());
            } else {
                optTeachers.setCity("");
            }
            //studyCompletionYear            
            if (teachers.getExperience().getPassoutyear() != null) {
                // Formatted with the same dd/MM/yyyy pattern as the other dates, so the cell shows
                // a full date, not just a year.
                optTeachers.setStudyCompletionYear(dateFormat.format(teachers.getExperience().getPassoutyear()));
            } else {
                optTeachers.setStudyCompletionYear("");
            }
            //experienceDetails            
            if (teachers.getExperience().getExperienceDetail() != null) {
                optTeachers.setExperienceDetails(teachers.getExperience().getExperienceDetail());
            } else {
                optTeachers.setExperienceDetails("");
            }
            //lastJob            
            if (teachers.getExperience().getLastJob() != null) {
                optTeachers.setLastJob(teachers.getExperience().getLastJob());
            } else {
                optTeachers.setLastJob("");
            }
            //jobLeavingDate            
            if (teachers.getExperience().getLeavingDate() != null) {
                optTeachers.setJobLeavingDate(dateFormat.format(teachers.getExperience().getLeavingDate()));
            } else {
                optTeachers.setJobLeavingDate("");
            }
            //reasonForLeaving            
            if (teachers.getExperience().getReasonLeaving() != null) {
                optTeachers.setReasonForLeaving(teachers.getExperience().getReasonLeaving());
            } else {
                optTeachers.setReasonForLeaving("");
            }
            // lastSalary
            if (teachers.getLastJobSalary() != null) {
                optTeachers.setLastSalary(teachers.getLastJobSalary());
            } else {
                optTeachers.setLastSalary(BigDecimal.ZERO);
            }
            //Service
            if (teachers.getExperience().getServiceInYears() != null) {
                optTeachers.setService(teachers.getExperience().getServiceInYears());
            } else {
                optTeachers.setService("");
            }
            //joiningDate
            if (teachers.getExperience().getDateOfJoin() != null) {
                optTeachers.setJoiningDate(dateFormat.format(teachers.getExperience().getDateOfJoin()));
            } else {
                optTeachers.setJoiningDate("");
            }
            //ConfirmationDate
            if (teachers.getDateOfConfirmation() != null) {
                optTeachers.setConfirmationDate(dateFormat.format(teachers.getDateOfConfirmation()));
            } else {
                optTeachers.setConfirmationDate("");
            }
            //oldPFNo
            if (teachers.getExperience().getOldPfNo() != null) {
                optTeachers.setOldPFNo(teachers.getExperience().getOldPfNo());
            } else {
                optTeachers.setOldPFNo("");
            }
            //certificateFurnished
            if (teachers.getExperience().isCertificateFurnished()) {
                optTeachers.setCertificateFurnished("Yes");
            } else {
                optTeachers.setCertificateFurnished("No");
            }
            /* Add all details in final List */
            optTeachers.setSlNo(++count);
            optimisedLists.add(optTeachers);
        }
    }
    IXDocReport report = null;
    /**
     * Loaded once per bean instance; the fee collection report reads its "receiptId" flag from
     * here.
     */
    protected ResourceBundle rBundles = ResourceBundle.getBundle("com.sysabex.sisadmin.gui.resources.common");
    private Teachers teachers;

    /**
     * Registers every staff.* field as a list so the template repeats a row per element. The
     * report field must already hold a loaded report, since it starts out null. The logo is only
     * declared an image when the school has one.
     */
    public void fetchTeacherMetaData() {
        FieldsMetadata metadata = new FieldsMetadata();
        metadata.addFieldAsList("staff.slNo");
        metadata.addFieldAsList("staff.employeeId");
        metadata.addFieldAsList("staff.firstName");
        metadata.addFieldAsList("staff.lastName");
        metadata.addFieldAsList("staff.jobType");
        metadata.addFieldAsList("staff.transportSlab");
        metadata.addFieldAsList("staff.qualification");
        metadata.addFieldAsList("staff.designation");
        metadata.addFieldAsList("staff.accountNo");
        metadata.addFieldAsList("staff.serviceType");
        metadata.addFieldAsList("staff.fatherName");
        metadata.addFieldAsList("staff.motherName");
        metadata.addFieldAsList("staff.spouseName");
        metadata.addFieldAsList("staff.gender");
        metadata.addFieldAsList("staff.dob");
        metadata.addFieldAsList("staff.bloodGroup");
        metadata.addFieldAsList("staff.address");
        metadata.addFieldAsList("staff.zip");
        metadata.addFieldAsList("staff.state");
        metadata.addFieldAsList("staff.emailId");
        metadata.addFieldAsList("staff.mobileNo");
        metadata.addFieldAsList("staff.leftJob");
        metadata.addFieldAsList("staff.pfNo");
        metadata.addFieldAsList("staff.salary");
        metadata.addFieldAsList("staff.previousSalary");
        metadata.addFieldAsList("staff.telephoneNo");
        metadata.addFieldAsList("staff.city");
        metadata.addFieldAsList("staff.studyCompletionYear");
        metadata.addFieldAsList("staff.experienceDetails");
        metadata.addFieldAsList("staff.lastSalary");
        metadata.addFieldAsList("staff.jobLeavingDate");
        metadata.addFieldAsList("staff.reasonForLeaving");
        metadata.addFieldAsList("staff.service");
        metadata.addFieldAsList("staff.joiningDate");
        metadata.addFieldAsList("staff.confirmationDate");
        metadata.addFieldAsList("staff.oldPfNo");
        metadata.addFieldAsList("staff.certificateFurnished");
        if (profileService.getSchool().getLogo() != null) {
            metadata.addFieldAsImage("logo");
        }
        report.setFieldsMetadata(metadata);
    }

    /**
     * Builds the receipt context for one payment. It reads the session fields student or
     * tempStudent, feeGrp, transDate, amountPaid, totalAmount, the counts and feeAmountList;
     * transDate, feeGrp and feeAmountList must be non-null.
     */
    private IContext studentPaymentReceiptMap(IXDocReport report) throws XDocReportException {
        List<FeePayment> feePaymentList = new ArrayList<FeePayment>();

        IContext context = report.createContext();
        List<FeeAmount> feeAmountListTemp = new ArrayList<FeeAmount>();
        BigDecimal totAmt = BigDecimal.ZERO;
        BigDecimal amnt = BigDecimal.ZERO;
        Integer count = 0;
        //for Regular Student
        if (student != null) {
            // A regular student takes precedence over a temp student. If neither is set,
            // feePaymentList stays empty, no feePaymentId is put, and enableStudent keeps its
            // previous value.
            enableStudent = true;
            feePaymentList = feePaymentJpa.findFeePaymentIdByStudentByFeeGroup(student, feeGrp, transDate, profile);
        } //for TempStudent
        else if (tempStudent != null) {
            enableStudent = false;
            feePaymentList = feePaymentJpa.findFeePaymentIdByTempStudentByFeeGroup(tempStudent, feeGrp, transDate, profile);
        }
        //send amount in english words
        df = new RuleBasedNumberFormat(ULocale.ENGLISH, RuleBasedNumberFormat.SPELLOUT);
        // Spells amountPaid in English words and upper-cases them. For example, 1250 becomes "ONE
        // THOUSAND TWO HUNDRED FIFTY". amountPaid must be non-null.
        words = df.format(amountPaid);
        words = words.toUpperCase();
        Date currDate = new Date();
        String time = SchoolCalendarUtils.currentTime();
        //Add Logo
        if (profileService.getSchool().getLogo() != null) {
            byte[] byteArrayImage = profileService.getSchool().getLogo();
            ByteArrayImageProvider provider = null;
            FieldsMetadata metadata = report.createFieldsMetadata();
            metadata.addFieldAsImage("logo");
            report.setFieldsMetadata(metadata);
            if (byteArrayImage != null) {
                provider = new ByteArrayImageProvider(byteArrayImage);
            }
            context.put("logo", provider);
        }

        context.put("student", student);
        context.put("tempStudent", tempStudent);
        context.put("school", profileService.getSchool());
        context.put("profile", profile);
        context.put("transDate", dateFormat.format(transDate));
        context.put("feeGrp", feeGrp);
        context.put("amountPaid", amountPaid);
        context.put("totalAmount", totalAmount);
        // The context holds this list by reference, so rows added by the loop below still reach
        // the template even though the list is empty when it is put here.
        context.put("feeAmountListTemp", feeAmountListTemp);
        // Only the first matching payment's id is shown; it is omitted when nothing matched.
        if (!feePaymentList.isEmpty()) {
            context.put("feePaymentId", feePaymentList.get(0).getId());
        }
        context.put("monthCount", monthCount);
        context.put("termCount", termCount);
        context.put("paymentType", paymentType);
        context.put("words", words);
        context.put("currDate", dateFormat.format(currDate));
        context.put("time", time);
        context.put("enableStudent", enableStudent);
        context.put("paidMonthTermNameList", paidMonthTermNameList);
        // Rewrites each FeeAmount in feeAmountList in place: its id becomes its 1-based row number
        // and its amount becomes the per-period figure. For a monthly group with amount 500,
        // quantity 2 and monthCount 3, amount becomes 1000 and totalAmt 3000. For a custom or
        // annual group the amount stays 500 and totalAmt is 1000. monthCount must be set for
        // monthly groups and termCount for term groups, or unboxing them throws.
        for (FeeAmount feeAmt : feeAmountList) {
            feeAmt.setId(Long.valueOf(++count));
            if (feeGrp.isMonthlyFee()) {
                //amount currTotalAmt
                amnt = feeAmt.getAmount().multiply(feeAmt.getQuantity());
                totAmt = (feeAmt.getAmount().multiply(feeAmt.getQuantity())).multiply(BigDecimal.valueOf(monthCount));
            } else if (feeGrp.isTermFee()) {
                //amount currTotalAmt
                amnt = feeAmt.getAmount().multiply(feeAmt.getQuantity());
                totAmt = (feeAmt.getAmount().multiply(feeAmt.getQuantity())).multiply(BigDecimal.valueOf(termCount));
            } else if (feeGrp.isCustomFee()) {
                amnt = feeAmt.getAmount();
                totAmt = feeAmt.getAmount().multiply(feeAmt.getQuantity());
            } else if (feeGrp.isAnualFee()) {
                amnt = feeAmt.getAmount();
                totAmt = feeAmt.getAmount().multiply(feeAmt.getQuantity());
            }
            feeAmt.setAmount(amnt);
            feeAmt.setTotalAmt(totAmt);
            feeAmountListTemp.add(feeAmt);
        }
        count = 0;
        // Declares the per-row fee fields as lists so the receipt template loops over
        // feeAmountListTemp.
        FieldsMetadata metadata = new FieldsMetadata();
        metadata.addFieldAsList("feeAmountListTemp.id");
        metadata.addFieldAsList("feeAmountListTemp.fee.name");
        metadata.addFieldAsList("feeAmountListTemp.amount");
        metadata.addFieldAsList("feeAmountListTemp.totalAmt");
        metadata.addFieldAsList("feeAmountListTemp.quantity");
        report.setFieldsMetadata(metadata);

        return context;
    }

    /**
     * Builds the fee collection context for the date range from the session fields.
     * cashBookAmounts must be non-null; an empty list yields a report with no rows.
     */
    private IContext feeCollectionReport(IXDocReport report) throws XDocReportException {
        List<CashBookAmount> cashAmountListTemp = new ArrayList<CashBookAmount>();
        Integer count = 0;
        // enable is true when no single fee is selected, which lets the template show the all-fees
        // layout.
        if (fee == null) {
            enable = true;
        } else {
            enable = false;
        }
        IContext context = report.createContext();
        //Add Logo
        if (profileService.getSchool().getLogo() != null) {
            byte[] byteArrayImage = profileService.getSchool().getLogo();
            ByteArrayImageProvider provider = null;
            FieldsMetadata metadata = report.createFieldsMetadata();
            metadata.addFieldAsImage("logo");
            report.setFieldsMetadata(metadata);
            if (byteArrayImage != null) {
                provider = new ByteArrayImageProvider(byteArrayImage);
            }
            context.put("logo", provider);
        }
        context.put("school", profileService.getSchool());
        context.put("profile", profile);
        // Put while still empty; the loop below fills the same list object, and the template sees
        // those rows.
        context.put("cashAmountListTemp", cashAmountListTemp);
        context.put("amtPd", amountPaid);
        context.put("totAmt", totalAmount);
        context.put("cashBookAmounts", cashBookAmounts);
        context.put("enable", enable);
        // Both dates must be set before this report is built; formatting a null date throws.
        context.put("toDate", dateFormat.format(toDate));
        context.put("fromDate", dateFormat.format(fromDate));

        for (CashBookAmount cash : cashBookAmounts) {
            // Overwrites the entity id with the 1-based row number (1, 2, 3...) so the template's
            // first column counts rows. The objects in cashBookAmounts are changed in place.
            cash.setId(++count);
            // The "receiptId" bundle flag, compared case-insensitively with "true", decides
            // whether the printed receipt number is the payment's receiptId or its database id. A
            // missing key makes ResourceBundle throw.
            if ("true".equalsIgnoreCase(rBundles.getString("receiptId"))) {
                cash.getFeePayment().setReceiptNo(cash.getFeePayment().getReceiptId().toString());
            } else {
                cash.getFeePayment().setReceiptNo(cash.getFeePayment().getId().toString());
            }
            // Each row's date uses the same dd/MM/yyyy pattern as the header dates.
            cash.setDate(dateFormat.format(cash.getFeePayment().getTransDate()));
            cashAmountListTemp.add(cash);
            //for Regular Student
            if (cash.getFeePayment().getStudent() != null) {
                cash.setName(cash.getFeePayment().getStudent().getFirstName());
                cash.setGrade(cash.getFeePayment().getStudent().getGrade().getName());
                cash.setSection(cash.getFeePayment().getStudent().getSection().getName());
            } //for Preadmitted Student
            else if (cash.getFeePayment().getPreStudent() != null) {
                cash.setName(cash.getFeePayment().getPreStudent().getFirstName());
                cash.setGrade(cash.getFeePayment().getPreStudent().getPreAdmission().getJoiningGrade().getName());
                cash.setSection(cash.getFeePayment().getPreStudent().getPreAdmission().getJoiningSection().getName());
            } //for temp Student
            else if (cash.getFeePayment().getTempStudent() != null) {
                cash.setName(cash.getFeePayment().getTempStudent().getFirstName());
                cash.setGrade(cash.getFeePayment().getTempStudent().getGrade().getName());
                cash.setSection(" ");
            }
        }
        FieldsMetadata metadata = new FieldsMetadata();
        metadata.addFieldAsList("cashAmountListTemp.id");
        metadata.addFieldAsList("cashAmountListTemp.feePayment.feeGroup.name");
        metadata.addFieldAsList("cashAmountListTemp.feePayment.receiptNo");
        metadata.addFieldAsList("cashAmountListTemp.feePayment.student.firstName");
        metadata.addFieldAsList("cashAmountListTemp.feePayment.student.grade.name");
        metadata.addFieldAsList("cashAmountListTemp.feePayment.student.section.name");
        metadata.addFieldAsList("cashAmountListTemp.feePayment.id");
        metadata.addFieldAsList("cashAmountListTemp.feePayment.transDate");
        metadata.addFieldAsList("cashAmountListTemp.feePayment.amountPaid");
        metadata.addFieldAsList("cashAmountListTemp.feePayment.paymentDetail");
        metadata.addFieldAsList("cashAmountListTemp.feeAmount.amount");
        metadata.addFieldAsList("cashAmountListTemp.date");
        metadata.addFieldAsList("cashAmountListTemp.name");
        metadata.addFieldAsList("cashAmountListTemp.grade");
        metadata.addFieldAsList("cashAmountListTemp.section");
        report.setFieldsMetadata(metadata);
        return context;
    }
}
