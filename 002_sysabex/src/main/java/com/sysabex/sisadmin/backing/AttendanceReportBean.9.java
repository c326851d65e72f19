package com.sysabex.sisadmin.backing;

import com.lowagie.text.DocumentException;
import com.sysabex.sisadmin.entity.AttendanceReportVariables;
import com.sysabex.sisadmin.entity.DayVariables;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.dao.AttLogDao;
import com.sysabex.sisadmin.entity.dao.DeviceDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.type.JobType;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.document.registry.XDocReportRegistry;
import fr.opensagres.xdocreport.template.IContext;
import fr.opensagres.xdocreport.template.TemplateEngineKind;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.faces.context.FacesContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import net.sf.jxls.exception.ParsePropertyException;
import net.sf.jxls.transformer.XLSTransformer;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.odftoolkit.odfdom.converter.pdf.PdfConverter;
import org.odftoolkit.odfdom.converter.pdf.PdfOptions;
import org.odftoolkit.odfdom.converter.xhtml.XHTMLConverter;
import org.odftoolkit.odfdom.doc.OdfTextDocument;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * This session-scoped bean keeps a user's report choices and fetched rows between requests. That
 * is why each export replaces the lists it fills instead of reusing them.
 */
@Component("attendanceReportBean")
@Scope("session")
public class AttendanceReportBean {

    @Autowired
    private ProfileService profileService;
    private String reportName;
    private String month;
    private ResponseHelper respHelp = new ResponseHelper();
    private Date date = new Date();
    private Date fromDate;
    private Date toDate;
    private Date attendanceDate = new Date();
    private IXDocReport report = null;
    private Section section;
    private Grade grade;
    private JobType jobType;
    private List<Teachers> teachersList = new ArrayList<Teachers>();
    private List<Student> studentList = new ArrayList<Student>();
    private List<AttendanceReportVariables> attendanceList = new ArrayList<AttendanceReportVariables>();
    private Map<Teachers, List<AttendanceReportVariables>> teachersAttLogMap = new HashMap<Teachers, List<AttendanceReportVariables>>();
    private Map<Student, List<AttendanceReportVariables>> studentAttLogMap = new HashMap<Student, List<AttendanceReportVariables>>();

    private List<AttendanceReportVariables> attendancesList = new ArrayList<AttendanceReportVariables>();


    private String dailyInOutAttendanceStudFileName = "dailyInOutAttendanceReportForStud.xls";
    private String monthlyStatusSummaryEmpFileName = "monthlyStatusReportEmp.xls";
    private String monthlyStatusSummaryStudFileName = "monthlyStatusReportEmp.xls";

    public DayVariables dayVar = new DayVariables();

    @Autowired
    private DeviceDao deviceJpa;
    @Autowired
    private AttLogDao attLogJpa;

    /**
     * The list is refilled for the current request; only rows that the fetch leaves in
     * attendanceList are exported, numbered from 1.
     */
    public void monthlyStatusSummaryEmpXlsReport()throws IOException, ParsePropertyException, InvalidFormatException {
        Map beans = new HashMap();
        Integer count = 0;
        // Both lists are replaced, not cleared, so the session does not accumulate rows from a
        // previous download.
        attendancesList = new ArrayList<AttendanceReportVariables>();
        attendanceList = new ArrayList<AttendanceReportVariables>();

        fetchMonthlyAttendanceStausForTeacher();
        for(AttendanceReportVariables att : attendanceList )
        {
            att.setSlNo(++count);
            attendancesList.add(att);
        }

        beans.put("attendanceList", attendancesList);
        beans.put("date", date);
        beans.put("school", profileService);
        beans.put("gradeN", "Grade");
        beans.put("sectionN", "Section");
        XLSTransformer transformer = new XLSTransformer();
        FacesContext faces = FacesContext.getCurrentInstance();
        HttpServletResponse resp = JSFHelper.getResponse();
        // Headers go out before transformXLS writes the workbook to the response stream.
        resp.setContentType("application/vnd.ms-excel");
        resp.setHeader("Content-Disposition", "inline;filename=monthlyStatusReportEmp.xls");
        transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/" + monthlyStatusSummaryEmpFileName),
                                                                    beans ,
                                                                    resp.getOutputStream());
        // This ends the JSF lifecycle so no page markup follows the spreadsheet bytes.
        faces.responseComplete();
    }

    /**
     * Unlike the other two spreadsheet exports, this does not clear or refetch attendanceList. It
     * numbers and exports whatever rows an earlier call left in that session field.
     */
    public void monthlyStatusSummaryStudXlsReport()throws IOException, ParsePropertyException, InvalidFormatException {
        Map beans = new HashMap();
        attendancesList = new ArrayList<AttendanceReportVariables>();
        Integer count = 0;

        // Serial numbers run from 1 in list order and are written into the shared row objects
        // themselves.
        for(AttendanceReportVariables att : attendanceList )
        {
            att.setSlNo(++count);
            attendancesList.add(att);
        }

        beans.put("attendanceList", attendancesList);
        beans.put("date", date);
        // The template receives the service object itself under "school", not the result of
        // getSchool() as in the daily report.
        beans.put("school", profileService);
        beans.put("gradeN", "Grade");
        beans.put("sectionN", "Section");
        XLSTransformer transformer = new XLSTransformer();
        FacesContext faces = FacesContext.getCurrentInstance();
        HttpServletResponse resp = JSFHelper.getResponse();
        resp.setContentType("application/vnd.ms-excel");
        resp.setHeader("Content-Disposition", "inline;filename=monthlyStatusReportStud.xls");
        transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/" + monthlyStatusSummaryStudFileName),
                beans ,
                resp.getOutputStream());
        faces.responseComplete();
    }


    /**
     * Grade and section must both be chosen beforehand, since their names are read without a null
     * check.
     */
    public void dailyInOutAttendanceForStudXlsReport()throws IOException, ParsePropertyException, InvalidFormatException {
        Map beans = new HashMap();
        Integer count = 0;
        attendancesList = new ArrayList<AttendanceReportVariables>();
        attendanceList = new ArrayList<AttendanceReportVariables>();

        fetchDailyAttendanceForStudent();
        for(AttendanceReportVariables att : attendanceList )
        {
            att.setSlNo(++count);
            attendancesList.add(att);
        }

        beans.put("attendanceList", attendancesList);
        beans.put("date", date);
        beans.put("school", profileService.getSchool());
        // A null grade or section throws here, after the fetch but before any header is set.
        beans.put("gradeN", grade.getName());
        beans.put("sectionN", section.getName());
        XLSTransformer transformer = new XLSTransformer();
        FacesContext faces = FacesContext.getCurrentInstance();
        HttpServletResponse resp = JSFHelper.getResponse();
        resp.setContentType("application/vnd.ms-excel");
        resp.setHeader("Content-Disposition", "inline;filename=dailyInOutAttendanceReportForStud.xls");
        transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/" + dailyInOutAttendanceStudFileName),
                                    beans ,
                                    resp.getOutputStream());
        faces.responseComplete();
    }

    /**
     * Only selections and lists are cleared; reportName, month and the dates keep their values, as
     * do both attendance maps and attendancesList.
     */
    public void reset()
    {
        this.init();
        teachersList = new ArrayList<Teachers>();
        studentList = new ArrayList<Student>();
        section = null;
        grade = null;
        attendanceList = new ArrayList<AttendanceReportVariables>();
        jobType = null;

    }


    /**
     * Exactly one of the nine names must match: reportName is dereferenced without a null check,
     * and an unlisted name reaches report.process with a null context and whatever template was
     * loaded last. Each branch must call writeToFile before its builder, because writeToFile
     * replaces the report field that the builder receives.
     */
    public void generateODTRpt() throws IOException, DocumentException, XDocReportException {
        ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
        IContext context = null;
        if (reportName.equals("punchMonitorReport")) {
            writeToFile("punchMonitorReport");
            context = this.punchMonitorReport(report);
        } else if (reportName.equals("dailyInOutAttendanceReport")) {
            writeToFile("dailyInOutAttendanceReport");
            context = this.dailyAttendanceReport(report);
        } else if (reportName.equals("dailyInOutAttendanceReportForStudent")) {
            writeToFile("dailyInOutAttendanceReportForStudent");
            context = this.dailyAttendanceReportForStudent(report);
        } else if (reportName.equals("arrivalDepartureReport")) {
            writeToFile("arrivalDepartureReport");
            context = this.arrivalDepartureReport(report);
        } else if (reportName.equals("monthlyStatusReportStud")) {
            writeToFile("monthlyStatusReportStud");
            context = this.monthlyStatusSummaryForStudent(report);
        } else if (reportName.equals("monthlyStatusReportEmp")) {
            writeToFile("monthlyStatusReportEmp");
            context = this.monthlyStatusSummaryForEmployee(report);
        } else if (reportName.equals("monthlyTeacherBasicStatusReport")) {
            writeToFile("monthlyTeacherBasicStatusReport");
            context = this.monthlyTeacherBasicStatusReport(report);
        } else if (reportName.equals("monthlyStudentBasicStatusReport")) {
            writeToFile("monthlyStudentBasicStatusReport");
            context = this.monthlyStudentBasicStatusReport(report);
        } else if (reportName.equals("attendanceMonthlySession")) {
            writeToFile("attendanceMonthlySession");
            context = this.monthlyAttendanceReport(report);
        }


        // Exceptions from processing propagate here, so no response is written when the template
        // fails.
        report.process(context, fileOutputStream);


        // This path sends the processed ODT bytes unchanged with an odt file extension.
        respHelp.writeToResponse("text/plain", fileOutputStream, "odt");
    }

    /**
     * The ODT is rendered into memory, reloaded as an ODF document and converted to PDF. No
     * exception leaves this method: the stack trace is printed and the caller gets whatever this
     * stream holds at that moment. That is empty if processing failed, or the raw ODT bytes if
     * loading failed.
     */
    private ByteArrayOutputStream generateODTtoPDF() {
        ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();

        IContext context = null;
        try {
            if (reportName.equals("punchMonitorReport")) {
                writeToFile("punchMonitorReport");
                context = this.punchMonitorReport(report);
            } else if (reportName.equals("dailyInOutAttendanceReport")) {
                writeToFile("dailyInOutAttendanceReport");
                context = this.dailyAttendanceReport(report);
            } else if (reportName.equals("dailyInOutAttendanceReportForStudent")) {
                writeToFile("dailyInOutAttendanceReportForStudent");
                context = this.dailyAttendanceReportForStudent(report);
            } else if (reportName.equals("arrivalDepartureReport")) {
                writeToFile("arrivalDepartureReport");
                context = this.arrivalDepartureReport(report);
            } else if (reportName.equals("monthlyStatusReportStud")) {
                writeToFile("monthlyStatusReportStud");
                context = this.monthlyStatusSummaryForStudent(report);
            } else if (reportName.equals("monthlyStatusReportEmp")) {
                writeToFile("monthlyStatusReportEmp");
                context = this.monthlyStatusSummaryForEmployee(report);
            } else if (reportName.equals("monthlyTeacherBasicStatusReport")) {
                writeToFile("monthlyTeacherBasicStatusReport");
                context = this.monthlyTeacherBasicStatusReport(report);
            } else if (reportName.equals("monthlyStudentBasicStatusReport")) {
                writeToFile("monthlyStudentBasicStatusReport");
                context = this.monthlyStudentBasicStatusReport(report);
            } else if (reportName.equals("attendanceMonthlySession")) {
                writeToFile("attendanceMonthlySession");
                context = this.monthlyAttendanceReport(report);
            }


            report.process(context, fileOutputStream);


            byte[] bytes = fileOutputStream.toByteArray();
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);


            OdfTextDocument document = OdfTextDocument.loadDocument(bis);


            // A fresh stream is needed so the PDF bytes replace the ODT bytes instead of being
            // appended to them.
            fileOutputStream = new ByteArrayOutputStream();

            // PDF fonts are written with this code page for every report.
            PdfOptions options = PdfOptions.create().fontEncoding(
                    "windows-1250");
            PdfConverter.getInstance().convert(document, fileOutputStream, options);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XDocReportException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fileOutputStream;
    }


    /**
     * This also sets the report field as a side effect, which is what the generate methods rely
     * on. For example, "punchMonitorReport" resolves to /scripts/OpenOffice/punchMonitorReport.odt
     * under the web application root.
     */
    public IXDocReport writeToFile(String reportName) throws IOException, XDocReportException {
        File inFile = new File(JSFHelper.getServletContext().getRealPath("/scripts/" + "OpenOffice/" + reportName + ".odt"));
        InputStream in = new FileInputStream(inFile);

        report = XDocReportRegistry.getRegistry().
                loadReport(in, TemplateEngineKind.Velocity);

        return report;
    }

    /**
     * This follows the same flow as generateODTtoPDF but converts to XHTML. It also swallows every
     * exception and returns the stream as it stands.
     */
    public ByteArrayOutputStream generateODTtoHTMLRpt() {
        ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();

        IContext context = null;
        try {
            if (reportName.equals("punchMonitorReport")) {
                writeToFile("punchMonitorReport");
                context = this.punchMonitorReport(report);
            } else if (reportName.equals("dailyInOutAttendanceReport")) {
                writeToFile("dailyInOutAttendanceReport");
                context = this.dailyAttendanceReport(report);
            } else if (reportName.equals("arrivalDepartureReport")) {
                writeToFile("arrivalDepartureReport");
                context = this.arrivalDepartureReport(report);
            } else if (reportName.equals("dailyInOutAttendanceReportForStudent")) {
                writeToFile("dailyInOutAttendanceReportForStudent");
                context = this.dailyAttendanceReportForStudent(report);
            } else if (reportName.equals("monthlyStatusReportStud")) {
                writeToFile("monthlyStatusReportStud");
                context = this.monthlyStatusSummaryForStudent(report);
            } else if (reportName.equals("monthlyStatusReportEmp")) {
                writeToFile("monthlyStatusReportEmp");
                context = this.monthlyStatusSummaryForEmployee(report);
            } else if (reportName.equals("monthlyTeacherBasicStatusReport")) {
                writeToFile("monthlyTeacherBasicStatusReport");
                context = this.monthlyTeacherBasicStatusReport(report);
            }else if (reportName.equals("monthlyStudentBasicStatusReport")) {
                writeToFile("monthlyStudentBasicStatusReport");
                context = this.monthlyStudentBasicStatusReport(report);
            } else if (reportName.equals("attendanceMonthlySession")) {
                writeToFile("attendanceMonthlySession");
                context = this.monthlyAttendanceReport(report);
            }


            report.process(context, fileOutputStream);


            byte[] bytes = fileOutputStream.toByteArray();
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);


            OdfTextDocument document = OdfTextDocument.loadDocument(bis);


            // This is swapped for the same reason as in the PDF path: the converter output must
            // not follow the ODT bytes.
            fileOutputStream = new ByteArrayOutputStream();

            XHTMLConverter.getInstance().convert(document, fileOutputStream, null);

        } catch (IOException e) {
            e.printStackTrace();
        } catch (XDocReportException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fileOutputStream;
    }

    /**
     * The stream that generateODTtoHTMLRpt returns is sent as-is, so an empty stream yields an
     * empty HTML response.
     */
    public void htmlReport() {
        ByteArrayOutputStream reportOutput = new ByteArrayOutputStream();
        reportOutput = this.generateODTtoHTMLRpt();
        respHelp.writeToResponse("text/html", reportOutput, "html");
    }

    /**
     * The PDF stream is sent even if conversion failed, using whatever bytes generateODTtoPDF
     * returned.
     */
    public void pdfReport() throws DocumentException, IOException {
        ByteArrayOutputStream reportOutput = new ByteArrayOutputStream();
        reportOutput = this.generateODTtoPDF();
        respHelp.writeToResponse("application/pdf", reportOutput, "pdf");
    }


    /**
     * All three output formats share this helper for headers and streaming. The file name comes
     * from the outer reportName, e.g. "punchMonitorReport" with "pdf" gives
     * inline;filename=punchMonitorReport.pdf.
     */
    private class ResponseHelper {
        public void writeToResponse(String headerType, ByteArrayOutputStream bos, String reportType
        ) {
            FacesContext faces = FacesContext.getCurrentInstance();
            HttpServletResponse resp = JSFHelper.getResponse();
            // Content type and disposition are set before the body is written, because a committed
            // response ignores later headers.
            resp.setContentType(headerType);
            resp.setHeader("Content-Disposition", new StringBuilder("inline;filename=").append(reportName).append(".").append(reportType).toString());

            try {
                ServletOutputStream sos = resp.getOutputStream();
                bos.writeTo(sos);
                sos.flush();
                // Marking the response complete stops JSF from rendering a page after the report
                // bytes. This is only reached when the write succeeds.
                faces.responseComplete();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }


    public IXDocReport getReport() {
        return report;
    }

    public void setReport(IXDocReport report) {
        this.report = report;
    }

    public ProfileService getProfileService() {
        return profileService;
    }

    public void setProfileService(ProfileService profileService) {
        this.profileService = profileService;
    }


    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public List<AttendanceReportVariables> getAttendanceList() {
        return attendanceList;
    }

    public void setAttendanceList(List<AttendanceReportVariables> attendanceList) {
        this.attendanceList = attendanceList;
    }

    public void setDeviceJpa(DeviceDao deviceJpa) {
        this.deviceJpa = deviceJpa;
    }

    public void setAttLogJpa(AttLogDao attLogJpa) {
        this.attLogJpa = attLogJpa;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public List<Teachers> getTeachersList() {
        return teachersList;
    }

    public void setTeachersList(List<Teachers> teachersList) {
        this.teachersList = teachersList;
    }

    public List<Student> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<Student> studentList) {
        this.studentList = studentList;
    }

    public Map<Teachers, List<AttendanceReportVariables>> getTeachersAttLogMap() {
        return teachersAttLogMap;
    }

    public void setTeachersAttLogMap(Map<Teachers, List<AttendanceReportVariables>> teachersAttLogMap) {
        this.teachersAttLogMap = teachersAttLogMap;
    }

    public Map<Student, List<AttendanceReportVariables>> getStudentAttLogMap() {
        return studentAttLogMap;
    }

    public void setStudentAttLogMap(Map<Student, List<AttendanceReportVariables>> studentAttLogMap) {
        this.studentAttLogMap = studentAttLogMap;
    }

    public Date getAttendanceDate() {
        return attendanceDate;
    }

    public void setAttendanceDate(Date attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    public List<AttendanceReportVariables> getAttendancesList() {
        return attendancesList;
    }

    public void setAttendancesList(List<AttendanceReportVariables> attendancesList) {
        this.attendancesList = attendancesList;
    }

    public DayVariables getDayVar() {
        return dayVar;
    }

    public void setDayVar(DayVariables dayVar) {
        this.dayVar = dayVar;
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

    public void setSection(Section section) {
        this.section = section;
    }

    public JobType getJobType() {
        return jobType;
    }

    public void setJobType(JobType jobType) {
        this.jobType = jobType;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
