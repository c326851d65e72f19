/*
 * Builds monthly salary reports for the selected school profile and streams them to the browser as
 * HTML, PDF or Excel. For HTML and PDF, generateODTtoHTMLRpt or generateODTtoPDF picks a template
 * from reportName and loads it through writeToFile into the report field. It then fills an
 * XDocReport context from salaryReport or salaryBankStatement, merges it into an in-memory ODT
 * document and converts that document, and ResponseHelper writes the bytes with an inline or
 * attachment header. salaryReportXls fills a bean map from the same salary rows and writes a
 * filled spreadsheet template straight to the response. The session fields month, jobType,
 * enablePFReport, reportName and download carry the user's choices between requests, while each
 * fetch call rebuilds optimisedList and the totals for the methods that run after it.
 */
package com.sysabex.sisadmin.backing;

import com.lowagie.text.DocumentException;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Salary;
import com.sysabex.sisadmin.entity.TeacherReportVariables;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.dao.SalaryDao;
import com.sysabex.sisadmin.entity.dao.TeachersDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.type.Designation;
import com.sysabex.sisadmin.type.JobType;
import com.sysabex.sisadmin.utils.ListUtils;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.document.images.ByteArrayImageProvider;
import fr.opensagres.xdocreport.document.registry.XDocReportRegistry;
import fr.opensagres.xdocreport.template.IContext;
import fr.opensagres.xdocreport.template.TemplateEngineKind;
import fr.opensagres.xdocreport.template.formatter.FieldsMetadata;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import net.sf.jxls.exception.ParsePropertyException;
import com.sysabex.sisadmin.utils.XLSTransformer;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.odftoolkit.odfdom.converter.pdf.PdfConverter;
import org.odftoolkit.odfdom.converter.pdf.PdfOptions;
import org.odftoolkit.odfdom.converter.xhtml.XHTMLConverter;
import org.odftoolkit.odfdom.doc.OdfTextDocument;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * One instance lives for each user session, so selections, the loaded template and the last built
 * rows stay on the bean between requests.
 */
@Component("salaryReportBean")
@Scope("session")
public class SalaryReportBean extends SalaryBean {

    /**
     * Holds the key chosen by the page, "payReport" or "SalaryBankStatement", until a generate
     * method replaces it with the template name; ResponseHelper uses it as the file name sent to
     * the browser.
     */
    private String reportName;
    /**
     * Template base names for the pay report; enablePFReport decides which one replaces
     * "payReport" in the generate methods.
     */
    private String pfReport = "salaryReportWithPf";
    private String nonPfReport = "salaryReportWithoutPf";
    /**
     * Staff type filter for the pay report: ALL queries every type, any other value narrows the
     * query, and null makes fetchSalaryDetails skip its queries so no rows are produced.
     */
    protected JobType jobType;

    /**
     * Template loaded by writeToFile and shared with the context builders and fetchMetaData; it
     * keeps the last loaded template between requests.
     */
    IXDocReport report = null;

    private ResponseHelper respHelp = new ResponseHelper();
    private Profile profile;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    List<Teachers> teachersList = new ArrayList<Teachers>();
    /**
     * Rows handed to the templates, exposed as "staff" in ODT reports and as "teachersList" in the
     * spreadsheet; each fetch method replaces it with a new list instead of appending.
     */
    List<TeacherReportVariables> optimisedList = new ArrayList<TeacherReportVariables>();
    /**
     * Month number used both in the salary queries and as the key into listUtils.getMonthsMap();
     * null or a value below 1 makes every fetch method produce no rows.
     */
    private Integer month;
    @Autowired
    private ListUtils listUtils;

    /**
     * When true, ResponseHelper sends the next report as an attachment instead of inline; it is
     * cleared after every write.
     */
    private boolean download;
    @Autowired
    private SalaryDao salaryJpa;
    @Autowired
    private TeachersDao teachersJpa;
    @Autowired
    protected ProfileService profileService;
    protected Teachers teachers;
    /**
     * Chooses between the PF and non-PF queries and templates in the pay report paths; the bank
     * statement does not read it.
     */
    private boolean enablePFReport;
    /**
     * Set once when the bean is created, so for the whole session the bank statement prints that
     * date unless setTodayDate replaces it.
     */
    private Date todayDate = new Date();
    /**
     * Footer totals for the pay report; fetchSalaryDetails resets each one to zero before summing,
     * so they only reflect the most recent fetch.
     */
    private BigDecimal salaryTot = BigDecimal.ZERO;
    private BigDecimal netSalTot = BigDecimal.ZERO;
    private BigDecimal grossSalTot = BigDecimal.ZERO;
    private BigDecimal workingDaysTot = BigDecimal.ZERO;
    private BigDecimal presentDaysTot = BigDecimal.ZERO;
    private BigDecimal advanceTakenTot = BigDecimal.ZERO;
    private BigDecimal custom1Tot = BigDecimal.ZERO;
    private BigDecimal custom2Tot = BigDecimal.ZERO;
    private BigDecimal custom3Tot = BigDecimal.ZERO;
    private BigDecimal custom4Tot = BigDecimal.ZERO;
    private BigDecimal custom5Tot = BigDecimal.ZERO;
    private BigDecimal custom5TotAmt = BigDecimal.ZERO;
    private BigDecimal custom6Tot = BigDecimal.ZERO;
    private BigDecimal custom7Tot = BigDecimal.ZERO;
    private BigDecimal custom8Tot = BigDecimal.ZERO;

    /**
     * Sends the generated document as text/html, or leaves an error message on the page and writes
     * nothing when generation returned null.
     */
    @SuppressWarnings("deprecation")
    public void htmlReport() {

        ByteArrayOutputStream reportOutput = generateODTtoHTMLRpt();
        if (reportOutput == null) {
            JSFHelper.addErrorMessage("Report could not be generated");
            return;
        }
        respHelp.writeToResponse("text/html", reportOutput, "html");
    }

    /**
     * Two-stage generation: the Velocity template is merged into an ODT held in memory, which is
     * then read back with ODFDOM and converted to XHTML. Every exception is printed and turned
     * into a null return, which htmlReport shows as a failed report.
     */
    public ByteArrayOutputStream generateODTtoHTMLRpt() {
        ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();

        // Generate report by merging the Java model with the template
        IContext context = null;
        try {
            // A "payReport" request maps to the PF or non-PF template, and the chosen name is
            // written back into reportName so the response file name matches it. Example: with
            // enablePFReport true, "payReport" becomes "salaryReportWithPf" and the page receives
            // salaryReportWithPf.html.
            if (reportName.equals("payReport")) {
                if (enablePFReport) {
                    reportName = pfReport;
                } else {
                    reportName = nonPfReport;
                }
                writeToFile(reportName);
                context = salaryReport(report);
            } else {
                if (reportName.equals("SalaryBankStatement")) {
                    writeToFile(reportName);
                    context = salaryBankStatement(report);
                }
            }
            // The merge goes into a byte buffer first because the converter needs a loaded
            // OdfTextDocument rather than the template engine's raw output.
            report.process(context, fileOutputStream);
            byte[] bytes = fileOutputStream.toByteArray();
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);

            OdfTextDocument document = OdfTextDocument.loadDocument(bis);
            // A fresh buffer receives the converted document so the intermediate ODT bytes are not
            // left in front of the result.
            fileOutputStream = new ByteArrayOutputStream();
            XHTMLConverter.getInstance().convert(document, fileOutputStream, null);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (XDocReportException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return fileOutputStream;
    }

    /**
     * Method to provide file to be exported
     * 
     * @param reportName
     * @return
     * @throws IOException
     * @throws XDocReportException
     **/
    public IXDocReport writeToFile(String reportName) throws IOException, XDocReportException {

        // Load report with the Apache Velocity template engine
        File inFile = new File(JSFHelper.getServletContext().getRealPath(
                "/scripts/OpenOffice/" + reportName + ".odt"));

        // The template is read from the web application's deployed directory, as
        // /scripts/OpenOffice/<reportName>.odt.
        // The loaded template is kept in the report field. salaryReport, salaryBankStatement and
        // fetchMetaData all work on that field, so this call must come first.
        try (InputStream in = new FileInputStream(inFile)) {
            report = XDocReportRegistry.getRegistry().loadReport(in, TemplateEngineKind.Velocity);
        }
        return report;
    }

    /**
     * Fills the pay report context with the rows and totals from fetchSalaryDetails, the school
     * header, column captions from the salary settings and the month name. Totals are put after
     * fetchSalaryDetails has run, so they match the rows in "staff", and fetchMetaData runs last
     * so the list fields are declared before report.process.
     */
    private IContext salaryReport(IXDocReport report) throws XDocReportException {
        IContext context = report.createContext();
        fetchSalaryDetails();
        fetchSchooDetails(context);
        context.put("staff", optimisedList);
        // Caption fallbacks: the HR and insurance columns default to "HR" and "Insurance", and
        // each of the four custom captions defaults to an empty string when its setting is null.
        if (profileService.getSalarySettings().getCustomTeacherLoan() != null) {
            context.put("hrName", profileService.getSalarySettings().getCustomTeacherLoan());
        } else {
            context.put("hrName", "HR");
        }

        if (profileService.getSalarySettings().getCustomTeacherInsurance() != null) {
            context.put("insuranceName", profileService.getSalarySettings()
                    .getCustomTeacherInsurance());
        } else {
            context.put("insuranceName", "Insurance");
        }

        if (profileService.getSalarySettings().getCustomOne() != null) {
            context.put("customOneName", profileService.getSalarySettings().getCustomOne());
        } else {
            context.put("customOneName", "");
        }
        if (profileService.getSalarySettings().getCustomTwo() != null) {
            context.put("customTwoName", profileService.getSalarySettings().getCustomTwo());
        } else {
            context.put("customTwoName", "");
        }
        if (profileService.getSalarySettings().getCustomThree() != null) {
            context.put("customThreeName", profileService.getSalarySettings().getCustomThree());
        } else {
            context.put("customThreeName", "");
        }
        if (profileService.getSalarySettings().getCustomFour() != null) {
            context.put("customFourName", profileService.getSalarySettings().getCustomFour());
        } else {
            context.put("customFourName", "");
        }

        // The month name is looked up in listUtils.getMonthsMap() by its number; a number missing
        // from that map puts null into the context.
        if (month != null && month > 0) {
            String monthName = listUtils.getMonthsMap().get(month);
            context.put("month", monthName);
        } else {
            context.put("month", "");
        }
        context.put("salaryTot", salaryTot);
        context.put("netSalTot", netSalTot);
        context.put("grossSalTot", grossSalTot);
        context.put("workingDaysTot", workingDaysTot);
        context.put("presentDaysTot", presentDaysTot);
        context.put("advanceTakenTot", advanceTakenTot);
        context.put("custom1Tot", custom1Tot);
        context.put("custom2Tot", custom2Tot);
        context.put("custom3Tot", custom3Tot);
        context.put("custom4Tot", custom4Tot);
        context.put("custom5Tot", custom5Tot);
        context.put("custom5TotAmt", custom5TotAmt);
        context.put("custom6Tot", custom6Tot);
        context.put("custom7Tot", custom7Tot);
        context.put("custom8Tot", custom8Tot);
        fetchMetaData();

        return context;
    }

    /**
     * Builds optimisedList grouped by designation, in the order of Designation.values(), and sums
     * the columns into the total fields. For each designation one of four queries runs, picked by
     * enablePFReport and by whether jobType is ALL, each limited to the month and to the profile
     * resolved by fetchProfile.
     */
    public void fetchSalaryDetails() {
        fetchProfile();
        // The serial number runs on across all designation groups and skips header rows. Example:
        // two staff in the first group and one in the next give the rows header, 1, 2, header, 3.
        Integer count = 0;
        salaryTot = BigDecimal.ZERO;
        netSalTot = BigDecimal.ZERO;
        grossSalTot = BigDecimal.ZERO;
        workingDaysTot = BigDecimal.ZERO;
        presentDaysTot = BigDecimal.ZERO;
        advanceTakenTot = BigDecimal.ZERO;
        custom1Tot = BigDecimal.ZERO;
        custom2Tot = BigDecimal.ZERO;
        custom3Tot = BigDecimal.ZERO;
        custom4Tot = BigDecimal.ZERO;
        custom5Tot = BigDecimal.ZERO;
        custom5TotAmt = BigDecimal.ZERO;
        custom6Tot = BigDecimal.ZERO;
        custom7Tot = BigDecimal.ZERO;
        custom8Tot = BigDecimal.ZERO;
        optimisedList = new ArrayList<TeacherReportVariables>();
        // Declared outside the loop and only replaced when a query runs; month and jobType don't
        // change during the loop, so either every designation is queried or the list stays empty
        // throughout.
        List<Salary> salaryList = new ArrayList<Salary>();
        for (Designation designationType : Designation.values()) {
            if (month != null && month > 0) {
                if (enablePFReport) {
                    if (jobType != null) {
                        if (jobType == JobType.ALL) {
                            salaryList = salaryJpa.findSalaryByMonthPFStaff(month, designationType,
                                    profile);
                        } else {
                            salaryList = salaryJpa.findSalaryByMonthPFStaffByStaffType(month,
                                    designationType, jobType, profile);
                        }
                    }
                } else {
                    if (jobType != null) {
                        if (jobType == JobType.ALL) {
                            salaryList = salaryJpa.findSalaryByMonthNonPFStaff(month,
                                    designationType, profile);
                        } else {
                            salaryList = salaryJpa
                                    .findSalaryByMonthNonPFStaffByStaffType(month, designationType,
                                            jobType, profile);
                        }
                    }
                }
            }
            // Group header row: only firstName is set, holding the designation text, and it is
            // added only when that designation has salaries.
            TeacherReportVariables optTeachers2 = new TeacherReportVariables();
            if (salaryList.size() > 0) {
                optTeachers2.setFirstName(salaryList.get(0).getTeachersId().getDesignationType()
                        .toString());
                optimisedList.add(optTeachers2);
            }
            for (Salary sal : salaryList) {
                TeacherReportVariables optTeachers = new TeacherReportVariables();
                optTeachers.setFirstName(sal.getTeachersId().getFirstName());
                if (sal.getTeachersId().getLastName() != null) {
                    optTeachers.setLastName(sal.getTeachersId().getLastName());
                }
                optTeachers.setDesignation(sal.getTeachersId().getDesignationType());
                optTeachers.setJobType(sal.getTeachersId().getJobType());
                optTeachers.setAccountNo(sal.getTeachersId().getExperience().getAccNo());
                // Only a positive base salary is shown and added to salaryTot; zero or a negative
                // value gives an empty cell.
                if (sal.getTeachersId().getSalary().compareTo(BigDecimal.ZERO) > 0) {
                    optTeachers.setSalry(sal.getTeachersId().getSalary().toString());
                    salaryTot = salaryTot.add(sal.getTeachersId().getSalary());
                } else {
                    optTeachers.setSalry("");
                }
                // Net and gross are shown rounded to whole units with HALF_UP, but the totals add
                // the unrounded amounts. Example: an amount of 1234.50 shows as "1235" while
                // 1234.50 is added to netSalTot.
                if (sal.getAmount() != null) {
                    optTeachers.setNetSalary(sal.getAmount().setScale(0, RoundingMode.HALF_UP)
                            .toString());
                    netSalTot = netSalTot.add(sal.getAmount());
                }
                if (sal.getGrossSalary() != null) {
                    optTeachers.setGrossSalry(sal.getGrossSalary()
                            .setScale(0, RoundingMode.HALF_UP).toString());
                    grossSalTot = grossSalTot.add(sal.getGrossSalary());
                }
                // Working and present days are copied as stored and added to their totals for
                // every row.
                optTeachers.setWorkingDays(sal.getNoOfWorkingDays());
                workingDaysTot = workingDaysTot.add(sal.getNoOfWorkingDays());
                optTeachers.setPresentDays(sal.getPresentDays());
                presentDaysTot = presentDaysTot.add(sal.getPresentDays());
                // The advance cell shows the full value, but the total adds only its integer part.
                // Example: 250.75 shows as "250.75" and adds 250 to advanceTakenTot.
                if (sal.getHrLoan() != null) {
                    optTeachers.setAdvanceTaken(sal.getHrLoan().toString());
                }
                if (sal.getHrLoan() != null) {
                    advanceTakenTot = advanceTakenTot.add(new BigDecimal(sal.getHrLoan().intValue())
                            .setScale(0, RoundingMode.HALF_UP));
                }
                // Custom columns are filled only when enabled in the salary settings; columns one
                // and two add their integer part to the total, like the advance, while columns
                // five to eight add the full value, and seven and eight also skip null values.
                if (profileService.getSalarySettings().isEnableCustomOne()) {
                    optTeachers.setCustom1(sal.getCustomOne().toString());
                    custom1Tot = custom1Tot.add(new BigDecimal(sal.getCustomOne().intValue()));
                }
                if (profileService.getSalarySettings().isEnableCustomTwo()) {
                    optTeachers.setCustom2(sal.getCustomTwo().toString());
                    custom2Tot = custom2Tot.add(new BigDecimal(sal.getCustomTwo().intValue()));
                }
                if (profileService.getSalarySettings().isEnableCustomFive()) {
                    optTeachers.setCustom5Name(sal.getCustomFive().toString());
                    custom5Tot = custom5Tot.add(sal.getCustomFive());
                    optTeachers.setCustom5Amount(sal.getCustomFiveAmount().toString());
                    custom5TotAmt = custom5TotAmt.add(sal.getCustomFiveAmount());
                }
                if (profileService.getSalarySettings().isEnableCustomSix()) {
                    optTeachers.setCustom6Name(sal.getCustomSix().toString());
                    custom6Tot = custom6Tot.add(sal.getCustomSix());
                }
                if (profileService.getSalarySettings().isEnableCustomSeven()) {
                    if (sal.getCustomSeven() != null) {
                        optTeachers.setCustom7(sal.getCustomSeven().toString());
                        custom7Tot = custom7Tot.add(sal.getCustomSeven());
                    }
                }
                if (profileService.getSalarySettings().isEnableCustomEight()) {
                    if (sal.getCustomEight() != null) {
                        optTeachers.setCustom8(sal.getCustomEight().toString());
                        custom8Tot = custom8Tot.add(sal.getCustomEight());
                    }
                }
                count += 1;
                optTeachers.setSerialNo(count.toString());
                optimisedList.add(optTeachers);
            }
        }
    }

    /**
     * Declares every staff.* field as a list field, so the template repeats its table row for each
     * element of the "staff" list. "logo" is declared as an image only when the school has a logo,
     * matching fetchSchooDetails, which only puts "logo" in that case. It replaces the metadata on
     * the shared report, so writeToFile must have run first.
     */
    public void fetchMetaData() {
        final FieldsMetadata metadata = new FieldsMetadata();
        metadata.addFieldAsList("staff.serialNo");
        metadata.addFieldAsList("staff.id");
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
        metadata.addFieldAsList("staff.salry");
        metadata.addFieldAsList("staff.earnedSalary");
        metadata.addFieldAsList("staff.grossSalry");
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
        metadata.addFieldAsList("staff.advanceTaken");
        metadata.addFieldAsList("staff.insurance");
        metadata.addFieldAsList("staff.custom1");
        metadata.addFieldAsList("staff.custom2");
        metadata.addFieldAsList("staff.customThree");
        metadata.addFieldAsList("staff.customFour");
        metadata.addFieldAsList("staff.custom5Name");
        metadata.addFieldAsList("staff.custom6Name");
        metadata.addFieldAsList("staff.custom5Amount");
        metadata.addFieldAsList("staff.custom6Amount");
        metadata.addFieldAsList("staff.custom7");
        metadata.addFieldAsList("staff.custom8");
        metadata.addFieldAsList("staff.noOfLeaves");
        metadata.addFieldAsList("staff.presentDays");
        metadata.addFieldAsList("staff.workingDays");
        metadata.addFieldAsList("staff.netSalary");
        metadata.addFieldAsList("staff.paymentDate");
        metadata.addFieldAsList("staff.paymentDate");
        metadata.addFieldAsList("staff.staffTypeAct");
        metadata.addFieldAsList("staff.remarks");
        if (profileService.getSchool().getLogo() != null) {
            metadata.addFieldAsImage("logo");
        }
        report.setFieldsMetadata(metadata);
    }

    /**
     * Adds the school's address, name and academic year plus the resolved profile name to the
     * context; it calls fetchProfile itself, so profile is set before profile.getName() is read.
     */
    public void fetchSchooDetails(IContext context) {
        fetchProfile();
        context.put("schoolAddress", profileService.getSchool().getAddress().getStreetAddress1());
        context.put("schoolCity", profileService.getSchool().getAddress().getCity());
        context.put("schoolZip", profileService.getSchool().getAddress().getZip());
        context.put("schoolName", profileService.getSchool().getName());
        context.put("profile", profile.getName());
        context.put("academicYear", profileService.getSchool().getProfile().getAcademicYear());
        byte[] imageByteArray = null;
        // The logo bytes are wrapped in a ByteArrayImageProvider so the template's image field can
        // take them.
        if (profileService.getSchool().getLogo() != null) {
            imageByteArray = profileService.getSchool().getLogo();
            context.put("logo", new ByteArrayImageProvider(imageByteArray));
        }
    }

    /**
     * Resolves the profile used to filter salaries: the service's selected profile, replaced by
     * the school's own profile when none is selected or when the selection equals the current
     * profile.
     */
    @Override
    public void fetchProfile() {
        profile = profileService.getProfile();
        if (profile == null || profile.equals(profileService.getCurrentProfile())) {
            profile = profileService.getSchool().getProfile();
        }
    }

    /**
     * Fills the bank statement context with rows from fetchSalaryBankDetails, the school header
     * and bank details, today's date as dd/MM/yyyy and a total of earned salaries. Example: rows
     * paid 1000 and 2500.50 give a total of 3500.50, and rows without an amount add nothing.
     */
    private IContext salaryBankStatement(IXDocReport report) throws XDocReportException {
        IContext context = report.createContext();
        BigDecimal total = BigDecimal.ZERO;
        fetchSalaryBankDetails();
        fetchSchooDetails(context);
        context.put("staff", optimisedList);
        if (optimisedList != null) {
            for (TeacherReportVariables trv : optimisedList) {
                if (trv.getEarnedSalary() != null) {
                    total = total.add(trv.getEarnedSalary());
                }
            }
        }
        context.put("total", total);
        context.put("schoolBankName", profileService.getSchool().getBankName());
        context.put("schoolBankAddress", profileService.getSchool().getBankAddress());
        context.put("schoolBankAccNo", profileService.getSchool().getBankAccountNo());
        context.put("accountHolderName", profileService.getSchool().getAccountHolderName());
        context.put("todayDate", dateFormat.format(todayDate));
        fetchMetaData();
        return context;
    }

    /**
     * Lists the month's salaries with a single query that doesn't filter by designation, job type
     * or PF status, keeping only staff who have an account number; the serial number counts kept
     * rows only.
     */
    public void fetchSalaryBankDetails() {
        fetchProfile();
        Integer count = 0;
        optimisedList = new ArrayList<TeacherReportVariables>();
        List<Salary> salaryList = new ArrayList<Salary>();
        if (month != null && month > 0) {
            salaryList = salaryJpa.findSalaryByMonth(month, profile);
        }
        for (Salary sal : salaryList) {
            // Rows are kept only when the account number is neither null nor empty; a number made
            // only of spaces still passes.
            if (sal.getTeachersId().getExperience().getAccNo() != null
                    && !sal.getTeachersId().getExperience().getAccNo().isEmpty()
                    && !sal.getTeachersId().getExperience().getAccNo().equals("")) {
                TeacherReportVariables optTeachers = new TeacherReportVariables();
                optTeachers.setFirstName(sal.getTeachersId().getFirstName());
                if (sal.getTeachersId().getLastName() != null) {
                    optTeachers.setLastName(sal.getTeachersId().getLastName());
                }
                optTeachers.setAccountNo(sal.getTeachersId().getExperience().getAccNo());
                if (sal.getAmount() != null) {
                    // Earned salary is set only when an amount exists, which is what the statement
                    // total in salaryBankStatement depends on.
                    optTeachers.setEarnedSalary(sal.getAmount());
                    optTeachers.setNetSalary(sal.getAmount().toString());
                }
                count += 1;
                optTeachers.setSerialNo(count.toString());
                optimisedList.add(optTeachers);
            }
        }
    }

    /**
     * Same flow as htmlReport, but the bytes are sent as application/pdf with a .pdf file name.
     */
    public void pdfReport() throws DocumentException, IOException {
        ByteArrayOutputStream reportOutput = generateODTtoPDF();
        if (reportOutput == null) {
            JSFHelper.addErrorMessage("Report could not be generated");
            return;
        }
        respHelp.writeToResponse("application/pdf", reportOutput, "pdf");
    }

    /**
     * Follows generateODTtoHTMLRpt step for step, including the null return on any exception,
     * except that the loaded ODT is converted to PDF.
     */
    private ByteArrayOutputStream generateODTtoPDF() {
        ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();

        // Generate report by merging the Java model with the template
        IContext context = null;
        try {
            if (reportName.equals("payReport")) {
                if (enablePFReport) {
                    reportName = pfReport;
                } else {
                    reportName = nonPfReport;
                }
                writeToFile(reportName);
                context = salaryReport(report);
            } else {
                if (reportName.equals("SalaryBankStatement")) {
                    writeToFile(reportName);
                    context = salaryBankStatement(report);
                }
            }

            report.process(context, fileOutputStream);
            byte[] bytes = fileOutputStream.toByteArray();
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);

            OdfTextDocument document = OdfTextDocument.loadDocument(bis);
            fileOutputStream = new ByteArrayOutputStream();
            // Text in the PDF is rendered with the windows-1250 font encoding.
            PdfOptions options = PdfOptions.create().fontEncoding("windows-1250");
            PdfConverter.getInstance().convert(document, fileOutputStream, options);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (XDocReportException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return fileOutputStream;
    }

    /**
     * This method write data into Excel
     * 
     * @throws InvalidFormatException
     * @throws IOException
     * @throws ParsePropertyException
     */
    public void salaryReportXls() throws IOException, ParsePropertyException, InvalidFormatException {

        // Rebuilds the pay report rows and totals, puts them into a bean map with the school
        // details, captions and month name under the names the spreadsheet template reads, and
        // streams the filled sheet into the response. The rows go under "teachersList" here rather
        // than "staff"; with no month the sheet gets an empty list and zero totals.
        fetchProfile();
        Map<String, Object> beans = new HashMap<String, Object>();
        fetchSalaryDetails();
        beans.put("teachersList", optimisedList);
        beans.put("schoolName", profileService.getSchool().getName());
        beans.put("schoolAddress", profileService.getSchool().getAddress().getStreetAddress1());
        beans.put("schoolCity", profileService.getSchool().getAddress().getCity());
        beans.put("schoolZip", profileService.getSchool().getAddress().getZip());
        beans.put("profile", profile.getName());
        if (profileService.getSalarySettings().getCustomTeacherLoan() != null) {
            beans.put("hrName", profileService.getSalarySettings().getCustomTeacherLoan());
        } else {
            beans.put("hrName", "HR");
        }
        if (profileService.getSalarySettings().getCustomTeacherInsurance() != null) {
            beans.put("insuranceName", profileService.getSalarySettings()
                    .getCustomTeacherInsurance());
        } else {
            beans.put("insuranceName", "Insurance");
        }
        if (profileService.getSalarySettings().getCustomOne() != null) {
            beans.put("customOneName", profileService.getSalarySettings().getCustomOne());
        } else {
            beans.put("customOneName", "");
        }
        if (profileService.getSalarySettings().getCustomTwo() != null) {
            beans.put("customTwoName", profileService.getSalarySettings().getCustomTwo());
        } else {
            beans.put("customTwoName", "");
        }
        if (profileService.getSalarySettings().getCustomThree() != null) {
            beans.put("customThreeName", profileService.getSalarySettings().getCustomThree());
        } else {
            beans.put("customThreeName", "");
        }
        if (profileService.getSalarySettings().getCustomFour() != null) {
            beans.put("customFourName", profileService.getSalarySettings().getCustomFour());
        } else {
            beans.put("customFourName", "");
        }
        if (month != null && month > 0) {
            String monthName = listUtils.getMonthsMap().get(month);
            beans.put("month", monthName);
        } else {
            beans.put("month", "");
        }
        beans.put("salaryTot", salaryTot);
        beans.put("netSalTot", netSalTot);
        beans.put("grossSalTot", grossSalTot);
        beans.put("workingDaysTot", workingDaysTot);
        beans.put("presentDaysTot", presentDaysTot);
        beans.put("advanceTakenTot", advanceTakenTot);
        beans.put("custom1Tot", custom1Tot);
        beans.put("custom2Tot", custom2Tot);
        beans.put("custom3Tot", custom3Tot);
        beans.put("custom4Tot", custom4Tot);
        beans.put("custom5Tot", custom5Tot);
        beans.put("custom5TotAmt", custom5TotAmt);
        beans.put("custom6Tot", custom6Tot);
        beans.put("custom7Tot", custom7Tot);
        beans.put("custom8Tot", custom8Tot);
        // Content type and header are set before the output stream goes to the transformer, since
        // headers can't change once the body is being written.
        XLSTransformer transformer = new XLSTransformer();
        FacesContext faces = FacesContext.getCurrentInstance();
        HttpServletResponse resp = JSFHelper.getResponse();
        resp.setContentType("application/vnd.ms-excel");
        // The spreadsheet name includes its extension and is stored in reportName, so a later HTML
        // or PDF call needs reportName set again to pick a template.
        if (enablePFReport) {
            reportName = "salaryReportWithPF.xls";
        } else {
            reportName = "salaryReportWithoutPF.xls";
        }
        // Always sent inline; this path doesn't read the download flag that ResponseHelper uses.
        resp.setHeader("Content-Disposition", "inline;filename=" + reportName);
        transformer.transformXLS(
                JSFHelper.getServletContext().getRealPath("/scripts/" + reportName), beans,
                resp.getOutputStream());
        // responseComplete stops JSF from rendering a page after the file already written to the
        // response.
        faces.responseComplete();
    }

    /**
     * Writes a finished report buffer to the current HTTP response, reading the outer bean's
     * download flag and reportName to build the Content-Disposition header, for example
     * attachment;filename=salaryReportWithPf.pdf.
     */
    private class ResponseHelper {
        public void writeToResponse(String headerType, ByteArrayOutputStream bos, String reportType) {
            FacesContext faces = FacesContext.getCurrentInstance();
            HttpServletResponse resp = JSFHelper.getResponse();
            resp.setContentType(headerType);
            if (download) {
                resp.setHeader("Content-Disposition", "attachment;filename=" + reportName + "."
                        + reportType);
            } else {
                resp.setHeader("Content-Disposition", "inline;filename=" + reportName + "."
                        + reportType);
            }
            // Reset before writing, so the next report is shown inline even if this write fails.
            download = false;
            try {
                ServletOutputStream sos = resp.getOutputStream();
                bos.writeTo(sos);
                sos.flush();
                faces.responseComplete();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Clears the user's selections; with month null every fetch method skips its queries, so
     * reports built before new choices are made have no rows.
     */
    public void resetSalary() {
        month = null;
        jobType = null;
        enablePFReport = false;
    }

    public String getReportName() {
        return reportName;
    }

    /**
     * The generate methods only load a template for "payReport" and "SalaryBankStatement".
     */
    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public String getPfReport() {
        return pfReport;
    }

    public void setPfReport(String pfReport) {
        this.pfReport = pfReport;
    }

    public String getNonPfReport() {
        return nonPfReport;
    }

    public void setNonPfReport(String nonPfReport) {
        this.nonPfReport = nonPfReport;
    }

    public JobType getJobType() {
        return jobType;
    }

    public void setJobType(JobType jobType) {
        this.jobType = jobType;
    }

    public IXDocReport getReport() {
        return report;
    }

    public void setReport(IXDocReport report) {
        this.report = report;
    }

    public ResponseHelper getRespHelp() {
        return respHelp;
    }

    public void setRespHelp(ResponseHelper respHelp) {
        this.respHelp = respHelp;
    }

    @Override
    public Profile getProfile() {
        return profile;
    }

    @Override
    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public List<Teachers> getTeachersList() {
        return teachersList;
    }

    public void setTeachersList(List<Teachers> teachersList) {
        this.teachersList = teachersList;
    }

    /**
     * @return the optimisedList
     */
    public List<TeacherReportVariables> getOptimisedList() {
        return optimisedList;
    }

    /**
     * @param optimisedList
     *            the optimisedList to set
     */
    public void setOptimisedList(List<TeacherReportVariables> optimisedList) {
        this.optimisedList = optimisedList;
    }

    /**
     * @return the month
     */
    public Integer getMonth() {
        return month;
    }

    /**
     * @param month
     *            the month to set
     */
    public void setMonth(Integer month) {
        this.month = month;
    }

    /**
     * @return the listUtils
     */
    public ListUtils getListUtils() {
        return listUtils;
    }

    /**
     * @param listUtils
     *            the listUtils to set
     */
    public void setListUtils(ListUtils listUtils) {
        this.listUtils = listUtils;
    }

    public Teachers getTeachers() {
        return teachers;
    }

    public void setTeachers(Teachers teachers) {
        this.teachers = teachers;
    }

    public boolean isEnablePFReport() {
        return enablePFReport;
    }

    public void setEnablePFReport(boolean enablePFReport) {
        this.enablePFReport = enablePFReport;
    }

    public Date getTodayDate() {
        return todayDate;
    }

    public void setTodayDate(Date todayDate) {
        this.todayDate = todayDate;
    }

    public boolean isDownload() {
        return download;
    }

    /**
     * Set by the page before htmlReport or pdfReport, and applies to one response only.
     */
    public void setDownload(boolean download) {
        this.download = download;
    }

    public SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(SimpleDateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    public TeachersDao getTeachersJpa() {
        return teachersJpa;
    }

    @Override
    public void setTeachersJpa(TeachersDao teachersJpa) {
        this.teachersJpa = teachersJpa;
    }

    public BigDecimal getSalaryTot() {
        return salaryTot;
    }

    public void setSalaryTot(BigDecimal salaryTot) {
        this.salaryTot = salaryTot;
    }

    public BigDecimal getNetSalTot() {
        return netSalTot;
    }

    public void setNetSalTot(BigDecimal netSalTot) {
        this.netSalTot = netSalTot;
    }

    public BigDecimal getGrossSalTot() {
        return grossSalTot;
    }

    public void setGrossSalTot(BigDecimal grossSalTot) {
        this.grossSalTot = grossSalTot;
    }

    public BigDecimal getPresentDaysTot() {
        return presentDaysTot;
    }

    public void setPresentDaysTot(BigDecimal presentDaysTot) {
        this.presentDaysTot = presentDaysTot;
    }

    public BigDecimal getAdvanceTakenTot() {
        return advanceTakenTot;
    }

    public void setAdvanceTakenTot(BigDecimal advanceTakenTot) {
        this.advanceTakenTot = advanceTakenTot;
    }

    public BigDecimal getCustom1Tot() {
        return custom1Tot;
    }

    public void setCustom1Tot(BigDecimal custom1Tot) {
        this.custom1Tot = custom1Tot;
    }

    public BigDecimal getCustom2Tot() {
        return custom2Tot;
    }

    public void setCustom2Tot(BigDecimal custom2Tot) {
        this.custom2Tot = custom2Tot;
    }

    public BigDecimal getCustom3Tot() {
        return custom3Tot;
    }

    public void setCustom3Tot(BigDecimal custom3Tot) {
        this.custom3Tot = custom3Tot;
    }

    public BigDecimal getCustom4Tot() {
        return custom4Tot;
    }

    public void setCustom4Tot(BigDecimal custom4Tot) {
        this.custom4Tot = custom4Tot;
    }

    public BigDecimal getCustom5Tot() {
        return custom5Tot;
    }

    public void setCustom5Tot(BigDecimal custom5Tot) {
        this.custom5Tot = custom5Tot;
    }

    public BigDecimal getCustom6Tot() {
        return custom6Tot;
    }

    public void setCustom6Tot(BigDecimal custom6Tot) {
        this.custom6Tot = custom6Tot;
    }

    public BigDecimal getCustom7Tot() {
        return custom7Tot;
    }

    public void setCustom7Tot(BigDecimal custom7Tot) {
        this.custom7Tot = custom7Tot;
    }

    public BigDecimal getCustom8Tot() {
        return custom8Tot;
    }

    public void setCustom8Tot(BigDecimal custom8Tot) {
        this.custom8Tot = custom8Tot;
    }

    public BigDecimal getWorkingDaysTot() {
        return workingDaysTot;
    }

    public void setWorkingDaysTot(BigDecimal workingDaysTot) {
        this.workingDaysTot = workingDaysTot;
    }

    public BigDecimal getCustom5TotAmt() {
        return custom5TotAmt;
    }

    public void setCustom5TotAmt(BigDecimal custom5TotAmt) {
        this.custom5TotAmt = custom5TotAmt;
    }

}
