/*
 * Session-scoped Spring bean that turns a user's report selections into BIRT parameters and sends
 * the rendered report back through JSF. Each format method builds a render option that writes into
 * an in-memory buffer, then calls generateReport. On success it hands the buffer to
 * ResponseHelper, which writes the HTTP response and marks the JSF response complete.
 * generateReport first calls setReportParameters, which rebuilds reportParam from the selection
 * fields. It then resolves the design file under /scripts, rejects any path outside that folder,
 * and runs the design with a connection from the injected DataSource. Selections persist across
 * requests in the session until one of the reset methods clears them.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Book;
import com.sysabex.sisadmin.entity.BookCategory;
import com.sysabex.sisadmin.entity.ExpenseGroup;
import com.sysabex.sisadmin.entity.ExpensePayment;
import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentPre;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.TempStudent;
import com.sysabex.sisadmin.entity.Vehicle;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.IFeePaymentService;
import com.sysabex.sisadmin.service.IStudentService;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.type.JobType;
import com.sysabex.sisadmin.type.ServiceType;
import com.sysabex.sisadmin.utils.BirtEngine;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.birt.report.engine.api.EngineException;
import org.eclipse.birt.report.engine.api.HTMLRenderOption;
import org.eclipse.birt.report.engine.api.HTMLServerImageHandler;
import org.eclipse.birt.report.engine.api.IHTMLRenderOption;
import org.eclipse.birt.report.engine.api.IPDFRenderOption;
import org.eclipse.birt.report.engine.api.IRenderOption;
import org.eclipse.birt.report.engine.api.IReportEngine;
import org.eclipse.birt.report.engine.api.IReportRunnable;
import org.eclipse.birt.report.engine.api.IRunAndRenderTask;
import org.eclipse.birt.report.engine.api.PDFRenderOption;
import org.eclipse.birt.report.engine.api.RenderOption;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session scope gives each HTTP session its own instance, so every selection field below is
 * per-user state kept between requests.
 */
@Component("birtReportBean")
@Scope("session")
public class BirtReportBean {
    private static final Log log = LogFactory.getLog(BirtReportBean.class);

    /**
     * Base name of the .rptdesign file under /scripts, without extension; also used as the
     * response filename, and replaced by setReportParameters when paginateNormal is on.
     */
    private String reportName;
    /**
     * Replaced with a fresh map on every setReportParameters call, so entries put here from
     * elsewhere do not reach a report run through generateReport.
     */
    private Map<String, Object> reportParam = new HashMap<String, Object>();
    /**
     * Both range dates default to the moment the bean is created; endTime is later pushed to 23:59
     * of its own day in place.
     */
    private Date startTime = new Date();
    private Date endTime = new Date();
    private ServiceType serviceType;
    private Grade grade;
    private Section section;
    private Student student;
    private StudentPre pStudent;
    private TempStudent tStudent;
    private Teachers teacher;
    private FeeGroup feeGrp;
    private Fee feeId;
    private Integer salaryMonth;
    private boolean selectGradeSection;
    private Date transDate;
    private Integer test;
    private Integer terms;
    private BookCategory bookCategory;
    private Book book;
    private Profile profile;
    private String birthdayImageURL;
    private String birthdayMessage;
    private String url;
    /**
     * Sent to every report as the boolean "header" parameter.
     */
    private boolean selectReportHeader = true;
    private ExpenseGroup expenseGroup;
    private Vehicle vehicle;
    private Grade newGrade;
    private JobType jobType;
    private Date assignDate;
    /**
     * Always sent as "noOfCopies"; null or values below 1 are replaced by 1 when parameters are
     * built.
     */
    private Integer noOfCopies;
    private Date dairyDate;
    /**
     * Only stored, exposed and reset here; setReportParameters does not put it into reportParam.
     */
    private Integer cReportCard = 0;
    /**
     * The boolean from the page is mirrored into posterSze as 1 or 0, and that integer is what the
     * report receives as "posterSize".
     */
    private boolean posterSize;

    private boolean showAllStudents;
    private Integer posterSze = 0;

    /**
     * When true, setReportParameters overrides reportName and queryString with a fixed design
     * name.
     */
    private boolean paginateNormal;

    @Resource(name = "studentService")
    private IStudentService studentService;

    @Autowired
    private ProfileService profileService;

    @Autowired
    private IFeePaymentService feePaymentService;

    private FeePayment feePayment;

    private ExpensePayment expensePayment;

    private String queryString;

    @Autowired
    private BirtEngine birtEngine;

    @Autowired
    private DataSource dataSource;

    /**
     * Starts true; htmlReport and pdfReport set it false before rendering, and every format method
     * sets it back to true when the engine fails.
     */
    private boolean disableView = true;

    /**
     * Read once at bean creation to preselect the logged-in student.
     */
    @Autowired
    ControllerBean controller;


    /**
     * Renders an embeddable HTML fragment rather than a full page and streams it as text/html.
     */
    public void htmlReport() {
        disableView = false;
        ByteArrayOutputStream reportOutput = new ByteArrayOutputStream();

        IHTMLRenderOption options = new HTMLRenderOption();
        options.setOutputFormat("html");
        options.setOutputStream(reportOutput);
        options.setEmbeddable(Boolean.TRUE);
        // The URL prefix and the real directory must point at the same /images folder, because
        // images are written to the directory and the browser fetches them through the URL.
        options.setBaseImageURL(JSFHelper.getRequest().getContextPath()
                + "/images");

        options.setImageDirectory(JSFHelper.getRequest().getSession()
                .getServletContext().getRealPath("/images"));
        // Writes report images as files into the image directory, where the base URL lets the
        // browser load them.
        options.setImageHandler(new HTMLServerImageHandler());
        log.debug("Report Design: " + reportName);
        try {
            // An IllegalArgumentException for an unknown design is not caught here and propagates
            // to the caller; only engine failures are logged and end the request without a
            // response body.
            generateReport(options);
        }
        catch (EngineException engException) {
            disableView = true;
            log.error(engException);
            return;
        }
        ResponseHelper respHelp = new ResponseHelper();
        respHelp.writeToResponse("text/html", reportOutput, "html");
    }

    /**
     * Same flow as htmlReport but produces a PDF with no image handling, since images are embedded
     * in the document.
     */
    public void pdfReport() {
        disableView = false;
        ByteArrayOutputStream reportOutput = new ByteArrayOutputStream();

        IPDFRenderOption options = new PDFRenderOption();
        options.setOutputFormat("pdf");
        options.setOutputStream(reportOutput);

        try {
            generateReport(options);
        }
        catch (EngineException engException) {
            disableView = true;
            log.error(engException);
            return;
        }
        // sends the response back to the user
        ResponseHelper respHelp = new ResponseHelper();
        respHelp.writeToResponse("application/pdf", reportOutput, "pdf");
    }

    /**
     * Renders a PDF into a buffer and returns it to the caller instead of writing the HTTP
     * response. It returns null on an engine failure and never changes disableView.
     */
    public ByteArrayOutputStream generatePdfFile() {
        ByteArrayOutputStream reportOutput = new ByteArrayOutputStream();

        IPDFRenderOption options = new PDFRenderOption();
        options.setOutputFormat("pdf");
        options.setOutputStream(reportOutput);
        reportParam = reportParam;
        try {
            generateReport(options);
        }
        catch (EngineException engException) {
            log.error(engException);
            return null;
        }
        return reportOutput;
    }

    /**
     * Unlike htmlReport and pdfReport, this does not set disableView to false before rendering,
     * though a failure still sets it to true.
     */
    public void xlsReport() {
        ByteArrayOutputStream reportOutput = new ByteArrayOutputStream();

        // A plain RenderOption is enough for the formats with no dedicated option class; only the
        // format string differs among xls, doc, ppt and postscript.
        IRenderOption options = new RenderOption();
        options.setOutputFormat("xls");
        options.setOutputStream(reportOutput);

        try {
            generateReport(options);
        }
        catch (EngineException engException) {
            disableView = true;
            log.error(engException);
            return;
        }
        // sends the response back to the user
        ResponseHelper respHelp = new ResponseHelper();
        respHelp
                .writeToResponse("application/vnd.ms-excel", reportOutput, "xls");
    }

    /**
     * Renders the current design as a Word document and streams it inline.
     */
    public void docReport() {
        ByteArrayOutputStream reportOutput = new ByteArrayOutputStream();

        IRenderOption options = new RenderOption();
        options.setOutputFormat("doc");
        options.setOutputStream(reportOutput);

        try {
            generateReport(options);
        }
        catch (EngineException engException) {
            disableView = true;
            log.error(engException);
            return;
        }
        // sends the response back to the user
        ResponseHelper respHelp = new ResponseHelper();
        respHelp
                .writeToResponse("application/vnd.ms-word", reportOutput, "doc");
    }

    /**
     * Renders the current design as a PowerPoint file and streams it inline.
     */
    public void pptReport() {
        ByteArrayOutputStream reportOutput = new ByteArrayOutputStream();

        IRenderOption options = new RenderOption();
        options.setOutputFormat("ppt");
        options.setOutputStream(reportOutput);

        try {
            generateReport(options);
        }
        catch (EngineException engException) {
            disableView = true;
            log.error(engException);
            return;
        }
        // sends the response back to the user
        ResponseHelper respHelp = new ResponseHelper();
        respHelp.writeToResponse("application/vnd.ms-powerpoint",
                reportOutput, "ppt");
    }

    /**
     * The engine format name is "postscript", while the filename extension passed to the response
     * is "ps".
     */
    public void psReport() {
        ByteArrayOutputStream reportOutput = new ByteArrayOutputStream();

        IRenderOption options = new RenderOption();
        options.setOutputFormat("postscript");
        options.setOutputStream(reportOutput);

        try {
            generateReport(options);
        }
        catch (EngineException engException) {
            disableView = true;
            log.error(engException);
            return;
        }
        // sends the response back to the user
        ResponseHelper respHelp = new ResponseHelper();
        respHelp.writeToResponse("application/postscript", reportOutput,
                "ps");
    }

    /**
     * Shared by every output method: builds parameters, locates and checks the design file, runs
     * and renders it into the stream set in options, and releases the task and connection.
     */
    private void generateReport(IRenderOption options) throws EngineException {

        // Set up the Application Context
        HttpServletRequest req = JSFHelper.getRequest();
        ServletContext servletContext = req.getSession().getServletContext();
        IReportEngine birtReportEngine = birtEngine.getBirtEngine();
        // run reports

        setReportParameters();
        String scriptsFolder = servletContext.getRealPath("/scripts");
        // getRealPath can return null, for example when the application is not deployed as a
        // directory; isInsideFolder then returns false and the design is rejected.
        String designPath = servletContext.getRealPath("/scripts/" + this.reportName + ".rptdesign");
        // A name such as "../x" yields /scripts/../x.rptdesign, which normalizes to a path outside
        // /scripts and is refused here before the engine opens any file.
        if (!isInsideFolder(scriptsFolder, designPath)) {
            throw new IllegalArgumentException("Unknown report design: " + this.reportName);
        }
        IReportRunnable design = birtReportEngine.openReportDesign(designPath);
        IRunAndRenderTask task = birtReportEngine.createRunAndRenderTask(design);
        Connection connection = null;
        try {
            // Parameter names must match those declared in the design; keys the design does not
            // declare are still in the map passed here.
            task.setParameterValues(reportParam);
            task.validateParameters();
            // set database connection
            try {
                // The "OdaJDBCDriverPassInConnection" app-context key makes the design's JDBC data
                // sets use this connection rather than opening their own from the design's
                // settings.
                connection = dataSource.getConnection();
                task.getAppContext().put("OdaJDBCDriverPassInConnection", connection);
            }
            catch (SQLException e) {
                // A failure to obtain a connection is only logged, and the task still runs without
                // a supplied connection.
                log.error("Birt Datasource Exception:", e);
            }
            task.setRenderOption(options);
            task.run();
        }
        finally {
            task.close();
            if (connection != null) {
                try {
                    connection.close();
                }
                catch (SQLException e) {
                    log.error("Birt Datasource Exception:", e);
                }
            }
        }
    }

    /**
     * Returns true only for a path strictly below folder. Both paths are made absolute and
     * normalized first, so ".." segments are resolved before the check. Path.startsWith compares
     * whole name elements, so /app/scripts2/a does not count as inside /app/scripts, and the
     * folder itself is rejected. A null input returns false.
     */
    private static boolean isInsideFolder(String folder, String path) {
        if (folder == null || path == null) {
            return false;
        }
        Path base = Paths.get(folder).toAbsolutePath().normalize();
        Path target = Paths.get(path).toAbsolutePath().normalize();
        return target.startsWith(base) && !target.equals(base);
    }

    /**
     * Inner class so it can read reportName for the suggested filename.
     */
    private class ResponseHelper {
        public void writeToResponse(String headerType, ByteArrayOutputStream bos, String reportType) {
            FacesContext faces = FacesContext.getCurrentInstance();
            HttpServletResponse resp = JSFHelper.getResponse();
            resp.setContentType(headerType);
            // An inline disposition lets the browser display the report instead of forcing a
            // download; reportName "FeeList" with "pdf" gives filename FeeList.pdf.
            resp.setHeader("Content-Disposition", "inline;filename="
                    + reportName + "." + reportType);
            try {
                ServletOutputStream sos = resp.getOutputStream();
                bos.writeTo(sos);
                sos.flush();
            }
            catch (IOException e) {
                // A write failure is only printed; the response is still marked complete below.
                e.printStackTrace();
            }
            // Tells JSF to skip rendering its own view, since the report bytes already form the
            // whole response.
            faces.responseComplete();
        }
    }

    /**
     * Clears the assignment date and restores one copy and the normal poster flag for the next
     * assignment report.
     */
    public void resetAssignment() {
        assignDate = null;
        noOfCopies = 1;
        posterSze = 0;
    }

    /**
     * Clears the diary date so no "dairyDate" parameter is sent on the next run.
     */
    public void resetDairy() {
        dairyDate = null;
    }

    /**
     * Rebuilds reportParam from the selection fields. Optional selections become keys only when
     * set, entity selections are sent as their ids, and some keys always get a default so the
     * design never sees them missing. Some fields are written back here, so the bean's state
     * changes as a side effect.
     */
    public void setReportParameters() {
        reportParam = new HashMap<String, Object>();
        // Date
        if (startTime != null) {

            // Strips the time of day so a start date includes the whole first day, and stores the
            // stripped value back into the field.
            startTime = SchoolCalendarUtils.getDateWithoutTime(startTime);
            reportParam.put("startTime", startTime);
        }
        // Mutates the session's Date in place; minutes and hours change but seconds are kept, so
        // 10 March 14:05:30 becomes 10 March 23:59:30.
        if (endTime != null) {
            endTime.setHours(23);
            endTime.setMinutes(59);
            reportParam.put("endTime", endTime);
        }
        // A transaction date replaces the start of the range, while any endTime entry stays in the
        // map.
        if (transDate != null) {
            reportParam.remove("startTime");
            reportParam.put("transDate", transDate);
        }
        if(showAllStudents){
            reportParam.put("showAllStudents",showAllStudents);
        }

        if (assignDate != null) {
            reportParam.put("assignDate", assignDate);
        }

        // Null, zero or negative copies become 1, and that value is also written back to the
        // field, so the page shows 1 afterwards.
        if (noOfCopies != null && noOfCopies>0) {
            reportParam.put("noOfCopies", noOfCopies);
        }
        else {
            noOfCopies=1;
            reportParam.put("noOfCopies", noOfCopies);
        }
        if (dairyDate != null) {
            reportParam.put("dairyDate", dairyDate);
        }

        // posterSze is recomputed from the boolean on every run, so a value set directly through
        // setPosterSze is overwritten here.
        if (posterSize) {
            posterSze = 1;
            reportParam.put("posterSize", posterSze);
        }
        else {
            posterSze = 0;
            reportParam.put("posterSize", posterSze);
        }
        // Grade
        if (grade != null) {
            reportParam.put("grade", grade.getId());
        }
        // Section
        if (section != null) {
            reportParam.put("section", section.getId());
        }
        // Student
        if (student != null) {
            reportParam.put("student", student.getId());
            log.debug("-----student.getId()----------" + student.getId());
        }

        //Pre Student
        if (pStudent != null) {
            reportParam.put("pstudent", pStudent.getId());
            log.debug("-----pstudent.getId()----------" + pStudent.getId());
        }
        //Temp Student
        if (tStudent != null) {
            reportParam.put("tstudent", tStudent.getId());
            log.debug("-----tstudent.getId()----------" + tStudent.getId());
        }

        // Vehicle
        if (vehicle != null) {
            reportParam.put("vehicle", vehicle.getId());
            log.debug("vehicle:" + vehicle.getId());
        }
        // Test and Term
        if (test != null && test != 0) {
            reportParam.put("test", test);
        }
        if (terms != null && terms != 0) {
            reportParam.put("term", terms);
        }

        if(paginateNormal){
            reportParam.put("paginateNormal", paginateNormal);
        }
        // Fee Payment
        if (feePayment != null) {
            reportParam.put("feePayment", feePayment.getId());
            log.debug("feeP:" + feePayment.getStudent());
        }
        // Expense Payment
        if (expensePayment != null) {
            reportParam.put("expensePayment", expensePayment.getId());
            log.debug("expensePayment:" + expensePayment.getId());
        }
        // Book Category
        if (bookCategory != null) {
            reportParam.put("bookCategory", bookCategory.getId());
            log.debug("bookCategory:" + bookCategory.getName());
        }
        // Book
        if (book != null) {
            reportParam.put("book", book.getId());
            log.debug("book:" + book.getName());
        }
        // Fee Group
        if (feeGrp != null) {
            reportParam.put("feeGroup", feeGrp.getId());
            log.debug("feeGroup:" + feeGrp.getName());
        }
        // Query String
        if (queryString != null) {
            reportParam.put("queryString", queryString);
        }
        // Salary Month
        if (salaryMonth != null) {
            reportParam.put("salaryMonth", salaryMonth);
            log.debug("salaryMonth:" + salaryMonth);
        }
        // Profile Details
        if (profile != null) {
             // With a profile selected, the "feeGroup" value set above is overwritten by the
             // group's previous id, not its own id.
             reportParam.put("profile", profile.getId());
             if (feeGrp != null) {
                 reportParam.put("feeGroup", feeGrp.getPrevId());
             }

        }
        //Fee Id
        if (feeId != null) {
            reportParam.put("feeId", feeId.getId());
        } else {
            reportParam.put("feeId", 0);
        }

        // For this design only, the fee's account number is sent as "accountNo" and "feeId" is
        // forced to 0; without a fee both are 0.
        if (reportName.equalsIgnoreCase("FeePaymentAccountWiseCollection")) {
            //Account No And Fee Id
            if (feeId != null) {

                reportParam.put("accountNo", feeId.getAccountNo());
                reportParam.put("feeId", 0);//Fee Id has been passed as Zero
            } else {
                reportParam.put("accountNo", 0);
                reportParam.put("feeId", 0);
            }
        }
           // Rewrites reportName and queryString in the session, so they stay changed for later
           // requests; resetAll turns paginateNormal off but does not restore reportName.
           if(paginateNormal){
               reportName="generateBookBarcodeIdNormal";
               queryString="generateBookBarcodeIdNormal";
               reportParam.put("queryString", queryString);
           }


        // Staff Service Type
        if (teacher != null) {
            reportParam.put("staff", teacher.getId());
            if (serviceType != null) {
                reportParam.put("serviceType", serviceType.ordinal());
                log.debug("Staff Service Type:" + serviceType);
            }
        }
        else if (serviceType != null) {
            reportParam.put("serviceType", serviceType.ordinal());
            log.debug("Staff Service Type:" + serviceType);
        }

         // Staff Job Type
        if (teacher != null) {
            reportParam.put("staff", teacher.getId());
            if (jobType != null) {
                reportParam.put("jobType", jobType.ordinal());
                log.debug("Staff Job Type:" + jobType);
            }
        }
        else if (jobType != null) {
            reportParam.put("jobType", jobType.ordinal());
            log.debug("Staff Job Type:" + jobType);
        }
        if (birthdayImageURL != null) {
            reportParam.put("imageURL", birthdayImageURL);

        }
        // Expense Group
        if (expenseGroup != null) {
            reportParam.put("expenseGroup", expenseGroup.getId());
        } else {
            reportParam.put("expenseGroup", 0);
        }
        if (birthdayMessage != null) {
            reportParam.put("bMessage", birthdayMessage);

        }

        if (url != null) {
            reportParam.put("url", url);

        }
        // Sends the header flag as an explicit true or false on every run.
        if (!selectReportHeader) {
            reportParam.put("header", false);
        } else
            reportParam.put("header", true);
        // The school's profile id is added on every run regardless of the profile selection above;
        // this needs profileService.getSchool() to return a school with a profile.
        reportParam.put("profileId", profileService.getSchool().getProfile()
                .getId());
        log.debug("cterm: " + terms + ": test :" + test + " grade:" + grade
                + ": section: " + section + ": student:" + student
                + ":teacher:" + teacher + "profile Id" + profileService.getSchool().getProfile().getId());
        log.debug("report Params:" + reportParam);
    }

    /**
     * Moves students using the target grade and the current section, then replaces newGrade with
     * an empty Grade for the next selection.
     */
    public void updateStudentList() {
        studentService.updateStudentList(newGrade, section);
        newGrade = new Grade();
    }

    /**
     * Delegates the update of the selected student's transaction dates for the selected fee group
     * to the fee payment service.
     */
    public void updateTransDates() {
        feePaymentService.updateTransactionDates(student, feeGrp);
    }

    /**
     * Nulls both dates, so the next run sends neither "startTime" nor "endTime".
     */
    public void resetStartEndDates() {
        endTime = null;
        startTime = null;
    }

    /**
     * Uses blank entities rather than null, so "grade" and "section" are still sent, carrying the
     * ids of those blank objects.
     */
    public void resetAttendance() {
        grade = new Grade();
        section = new Section();
    }

    /**
     * Fills in a default message and image location; both reach the report as "bMessage" and
     * "imageURL".
     */
    public void resetBirthday() {
        birthdayMessage = "Many Many Happy returns for the Day.. Cheers!";
        birthdayImageURL = "file:///c:/Image/image.jpg";
    }

    public void birthdayMessage() {
        JSFHelper
                .addSuccessMessage(" Please Click on Reset button to get Default Message and Image Location ");

    }

    public void reset() {
        resetAll();

    }

    /**
     * Choosing a test clears the term; the null put here is lost when the map is rebuilt, so terms
     * = 0 is what keeps "term" out of the next run.
     */
    public void updateTest() {
        terms = 0;
        reportParam.put("term", null);

    }

    /**
     * Mirror of updateTest: choosing a term clears the test.
     */
    public void updateTerm() {
        test = 0;
        reportParam.put("test", null);
    }

    /**
     * Clears most selections back to their defaults. Teacher, service and job types, fee,
     * payments, expense group, queryString, assignment and diary dates, the posterSize flag,
     * newGrade and reportName are kept. posterSze is zeroed, but the next run recomputes it from
     * posterSize.
     */
    public void resetAll() {
        grade = null;
        section = null;
        student = null;
        endTime = new Date();
        startTime = new Date();
        transDate = null;
        selectGradeSection = false;
        feeGrp = null;
        salaryMonth = null;
        bookCategory = null;
        profile = null;
        birthdayImageURL = null;
        birthdayMessage = null;
        url = null;
        selectReportHeader = true;
        terms = 0;
        test = 0;

        cReportCard = 0;
        vehicle = null;
        pStudent = null;
        tStudent = null;
        showAllStudents=false;
        noOfCopies=1;
        book = null;
        posterSze = 0;
        paginateNormal=false;
    }

    /**
     * Runs once per session bean after injection; for a student-role user it preselects that
     * user's own student so reports are scoped to them by default.
     */
    @PostConstruct
    public void updateStudent(){
        if("ROLE_STUDENT".equals(controller.getUserRole())){
            student = controller.student;
        }
        noOfCopies=1;
    }

    public String getBirthdayImageURL() {
        return birthdayImageURL;
    }

    public void setBirthdayImageURL(String birthdayImageURL) {
        this.birthdayImageURL = birthdayImageURL;
    }

    public String getBirthdayMessage() {
        return birthdayMessage;
    }

    public void setBirthdayMessage(String birthdayMessage) {
        this.birthdayMessage = birthdayMessage;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSelectGradeSection() {
        return selectGradeSection;
    }

    public void setSelectGradeSection(boolean selectGradeSection) {
        this.selectGradeSection = selectGradeSection;
    }

    public boolean isSelectReportHeader() {
        return selectReportHeader;
    }

    public void setSelectReportHeader(boolean selectReportHeader) {
        this.selectReportHeader = selectReportHeader;
    }

    public String getReportName() {
        return reportName;
    }

    /**
     * Must name a design file directly or indirectly under /scripts, without the .rptdesign
     * extension, or generateReport throws IllegalArgumentException.
     */
    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public Map<String, Object> getReportParam() {
        return reportParam;
    }

    /**
     * The map set here is replaced when the next report is generated, since setReportParameters
     * always starts a new map.
     */
    public void setReportParam(Map<String, Object> reportParam) {
        this.reportParam = reportParam;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Grade getGrade() {
        return grade;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    public Section getSection() {
        return section;
    }

    public Integer getSalaryMonth() {
        return salaryMonth;
    }

    public void setSalaryMonth(Integer salaryMonth) {
        this.salaryMonth = salaryMonth;
    }

    public void setSection(Section section) {
        this.section = section;
    }

    public Student getStudent() {
        return student;
    }

    public void setStudent(Student student) {
        this.student = student;
    }

    public FeePayment getFeePayment() {
        return feePayment;
    }

    public void setFeePayment(FeePayment feePayment) {
        this.feePayment = feePayment;
    }

    public String getQueryString() {
        return queryString;
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    public Teachers getTeacher() {
        return teacher;
    }

    public void setTeacher(Teachers teacher) {
        this.teacher = teacher;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public BirtEngine getBirtEngine() {
        return birtEngine;
    }

    public void setBirtEngine(BirtEngine birtEngine) {
        this.birtEngine = birtEngine;
    }

    public FeeGroup getFeeGrp() {
        return feeGrp;
    }

    public void setFeeGrp(FeeGroup feeGrp) {
        this.feeGrp = feeGrp;
    }

    public ExpensePayment getExpensePayment() {
        return expensePayment;
    }

    public void setExpensePayment(ExpensePayment expensePayment) {
        this.expensePayment = expensePayment;
    }

    public void setFeePaymentService(IFeePaymentService feePaymentService) {
        this.feePaymentService = feePaymentService;
    }

    public Date getTransDate() {
        return transDate;
    }

    public void setTransDate(Date transDate) {
        this.transDate = transDate;
    }

    public Integer getTest() {
        return test;
    }

    public void setTest(Integer test) {
        this.test = test;
    }

    public Integer getTerms() {
        return terms;
    }

    /**
     * Backs the "term" parameter; 0 or null means no term is sent.
     */
    public void setTerms(Integer term) {
        this.terms = term;
    }

    public BookCategory getBookCategory() {
        return bookCategory;
    }

    public void setBookCategory(BookCategory bookCategory) {
        this.bookCategory = bookCategory;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public boolean isDisableView() {
        return disableView;
    }

    public void setDisableView(boolean disableView) {
        this.disableView = disableView;
    }

    /**
     * Only logs the current term, student, grade and section; it changes no state.
     */
    public void loadInfo() {
        log.debug("-----updateTerm-----" + getTerms() + " student: " + student + "grade:" + grade + " section:" + section);

    }

    public Fee getFeeId() {
        return feeId;
    }

    public void setFeeId(Fee feeId) {
        this.feeId = feeId;
    }

    public ExpenseGroup getExpenseGroup() {
        return expenseGroup;
    }

    public void setExpenseGroup(ExpenseGroup expenseGroup) {
        this.expenseGroup = expenseGroup;
    }

    /**
     * Renders the current selections as a PDF and copies the bytes into out. An engine failure is
     * turned into an IOException after disableView is set to true.
     */
    public void paintPDF(OutputStream out, Object data)
            throws IOException {
        ByteArrayOutputStream reportOutput = new ByteArrayOutputStream();

        IPDFRenderOption options = new PDFRenderOption();
        options.setOutputFormat("pdf");
        options.setOutputStream(reportOutput);
        try {
            generateReport(options);
        }
        catch (EngineException engException) {
            disableView = true;
            log.error(engException);
            throw new IOException("Report generation failed", engException);
        }
        out.write(reportOutput.toByteArray());
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public Grade getNewGrade() {
        return newGrade;
    }

    public void setNewGrade(Grade newGrade) {
        this.newGrade = newGrade;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public void setServiceType(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public void setProfileService(ProfileService profileService) {
        this.profileService = profileService;
    }

    public JobType getJobType() {
        return jobType;
    }

    public void setJobType(JobType jobType) {
        this.jobType = jobType;
    }

    public StudentPre getpStudent() {
        return pStudent;
    }

    public void setpStudent(StudentPre pStudent) {
        this.pStudent = pStudent;
    }

    public TempStudent gettStudent() {
        return tStudent;
    }

    public void settStudent(TempStudent tStudent) {
        this.tStudent = tStudent;
    }

    public Date getAssignDate() {
        return assignDate;
    }

    public void setAssignDate(Date assignDate) {
        this.assignDate = assignDate;
    }

    public Integer getNoOfCopies() {
        return noOfCopies;
    }

    /**
     * Values below 1, or null, are replaced by 1 when parameters are next built.
     */
    public void setNoOfCopies(Integer noOfCopies) {
        this.noOfCopies = noOfCopies;
    }

    public Date getDairyDate() {
        return dairyDate;
    }

    public void setDairyDate(Date dairyDate) {
        this.dairyDate = dairyDate;
    }

    public boolean isShowAllStudents() {
        return showAllStudents;
    }

    public void setShowAllStudents(boolean showAllStudents) {
        this.showAllStudents = showAllStudents;
    }

    public ControllerBean getController() {
        return controller;
    }

    public void setController(ControllerBean controller) {
        this.controller = controller;
    }

    public Integer getcReportCard() {
        return cReportCard;
    }

    public void setcReportCard(Integer cReportCard) {
        this.cReportCard = cReportCard;
    }

    public Book getBook() {
        return book;
    }

    public void setBook(Book book) {
        this.book = book;
    }

    public boolean isPosterSize() {
        return posterSize;
    }

    /**
     * Only takes effect through posterSze, which setReportParameters derives from this flag on
     * each run.
     */
    public void setPosterSize(boolean posterSize) {
        this.posterSize = posterSize;
    }

    public Integer getPosterSze() {
        return posterSze;
    }

    public void setPosterSze(Integer posterSze) {
        this.posterSze = posterSze;
    }

    public boolean isPaginateNormal() {
        return paginateNormal;
    }

    /**
     * Turning this on makes the next run use the fixed design name and queryString, replacing
     * whatever reportName was set.
     */
    public void setPaginateNormal(boolean paginateNormal) {
        this.paginateNormal = paginateNormal;
    }
}
