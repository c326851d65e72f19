package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Attendance;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentReportVariables;
import com.sysabex.sisadmin.entity.TimeTable;
import com.sysabex.sisadmin.entity.TimeTableClassDetails;
import com.sysabex.sisadmin.entity.dao.TimeTableDetailsDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.utils.ListUtils;
import com.sysabex.sisadmin.utils.MergePDF;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.document.images.ByteArrayImageProvider;
import fr.opensagres.xdocreport.template.IContext;
import fr.opensagres.xdocreport.template.formatter.FieldsMetadata;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import net.sf.jxls.exception.ParsePropertyException;
import net.sf.jxls.transformer.XLSTransformer;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.odftoolkit.odfdom.converter.core.ODFConverterException;
import org.odftoolkit.odfdom.converter.pdf.PdfConverter;
import org.odftoolkit.odfdom.converter.pdf.PdfOptions;
import org.odftoolkit.odfdom.doc.OdfTextDocument;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("studentReportBean")
@Scope("session")
@Primary
public class StudentReportBean extends StudentBean {

    @Autowired
    private ListUtils listUtils;
    private Boolean enable;
    List<StudentReportVariables> optimisedList = new ArrayList<>();
    private Float percent;
    private List<Attendance> attendanceList;
    protected Double presentDays = 0.0;
    private Double noOfClassConducted = 0.0;
    private boolean discontinued = false;
    private List<TimeTable> timeTableList = new ArrayList<>();
    private List<TimeTableClassDetails> timeTableClassDetailsList = new ArrayList<>();
    @Autowired
    private TimeTableDetailsDao timeTableDetailsJpa;
    private List<StudentReportVariables> stuRptTimeTableLists = new ArrayList<>();
    private boolean enableParentTimeTable;

    private IContext studentAttendanceReport(IXDocReport report) throws XDocReportException {
        List<Integer> intMonthList = new ArrayList<>();
        Map<Integer, String> mapMonth = listUtils.getMonthsMap();
        List<String> stringMonthList = new ArrayList<>();
        List<Attendance> tempAttendanceList = new ArrayList<>();

        Integer count = 0;
        IContext context = report.createContext();
        if (profileService.getSchool().getLogo() != null) {
            final byte[] imageByteArray = profileService.getSchool().getLogo();
            context.put("logo", new ByteArrayImageProvider(imageByteArray));
        }
        context.put("school", profileService.getSchool());
        context.put("profile", profile);
        context.put("attendanceList", attendanceList);
        context.put("student", student);
        // Rows are added to this list further down, after it has been put here. Replacing it with
        // a new list there would leave the context holding the old, empty one.
        context.put("tempAttendanceList", tempAttendanceList);
        context.put("noOfClassConducted", noOfClassConducted);
        context.put("presentDays", presentDays);
        context.put("percentage", percent);

        context.put("percentage", percentage);
        context.put("enable", enable);

        if (attendanceList != null) {
            for (Attendance att : attendanceList) {
                // percent is a bean field, not a local. After the loop it holds the last record's
                // rounded value, and getPercent returns that value.
                percent = null;
                // Ids restart from 1 on every call and overwrite the id on the Attendance objects
                // themselves, in list order.
                att.setId(++count);
                // A zero noOfClassConducted makes this Infinity or NaN, and the BigDecimal built
                // from that string then throws NumberFormatException. Worked example: 17 present
                // of 22 conducted gives 77.27273, rounded below to 77.27.
                percent = att.getPresentDays().intValue() * 100.0f / att.getNoOfClassConducted().intValue();
                // The float goes through Float.toString so BigDecimal starts from the short
                // decimal form (77.27273) rather than the float's full binary expansion, and
                // HALF_UP rounds on the digits the user would see.
                BigDecimal bd = new BigDecimal(Float.toString(percent));
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                percent = bd.floatValue();
                att.setPercentage(percent);
                // These lists keep every month seen so far in this call and are never cleared
                // inside the loop.
                intMonthList.add(att.getMonth());

                for (Integer mnth : intMonthList) {
                    stringMonthList.add(mapMonth.get(mnth));

                }

                // Only the last assignment survives. It is the name of this record's own month,
                // because that month was appended last. A month missing from the map gives null
                // here.
                for (String stMonth : stringMonthList) {
                    att.setMonths(stMonth);
                }
                tempAttendanceList.add(att);
            }
        }

        // now set information on metadata
        FieldsMetadata metadata = new FieldsMetadata();
        // Each name marks a template field whose row is repeated once per entry in
        // tempAttendanceList.
        metadata.addFieldAsList("tempAttendanceList.id");
        metadata.addFieldAsList("tempAttendanceList.student.firstName");
        metadata.addFieldAsList("tempAttendanceList.student.admissionMaster.admissionNumber");
        metadata.addFieldAsList("tempAttendanceList.student.grade.name");
        metadata.addFieldAsList("tempAttendanceList.student.section.name");
        metadata.addFieldAsList("tempAttendanceList.noOfClassConducted");
        metadata.addFieldAsList("tempAttendanceList.month");
        metadata.addFieldAsList("tempAttendanceList.presentDays");
        metadata.addFieldAsList("tempAttendanceList.percent");

        // The image field is registered only when a logo was put into the context, matching the
        // check above.
        if (profileService.getSchool().getLogo() != null) {
            metadata.addFieldAsImage("logo");
        }

        report.setFieldsMetadata(metadata);
        return context;
    }

    public Float getPercent() {
        return percent;
    }

    public void setPercent(Float percent) {
        this.percent = percent;
    }

    private IContext tcStudentReport(IXDocReport report) throws XDocReportException {
        // fetchTcStudent must run first: it replaces tcStudentList, which is then passed on.
        fetchTcStudent();
        fetchStudentReportDetails(tcStudentList);
        final IContext context = report.createContext();
        fetchSchooDetails(context);
        context.put("student", optimisedList);
        fetchMetaData();

        return context;
    }

    private IContext timeTableReport(IXDocReport report) throws XDocReportException {
        // The bean is session scoped, so these fields outlive a request. Resetting them keeps rows
        // from an earlier report out of this one.
        timeTableClassDetailsList = new ArrayList<>();
        timeTableList = new ArrayList<>();
        stuRptTimeTableLists = new ArrayList<>();
        final IContext context = report.createContext();
        fetchSchooDetails(context);

        if (profileService.getSchool().getLogo() != null) {
            final byte[] imageByteArray = profileService.getSchool().getLogo();
            context.put("logo", new ByteArrayImageProvider(imageByteArray));
        }

        // time1 to time12 are the headings for the twelve period columns filled into each row
        // below.
        context.put("time1", profileService.getSettings().getPeriod1Time());
        context.put("time2", profileService.getSettings().getPeriod2Time());
        context.put("time3", profileService.getSettings().getPeriod3Time());
        context.put("time4", profileService.getSettings().getPeriod4Time());
        context.put("time5", profileService.getSettings().getPeriod5Time());
        context.put("time6", profileService.getSettings().getPeriod6Time());
        context.put("time7", profileService.getSettings().getPeriod7Time());
        context.put("time8", profileService.getSettings().getPeriod8Time());
        context.put("time9", profileService.getSettings().getPeriod9Time());
        context.put("time10", profileService.getSettings().getPeriod10Time());
        context.put("time11", profileService.getSettings().getPeriod11Time());
        context.put("time12", profileService.getSettings().getPeriod12Time());

        // When false, the grade and section chosen on the page are used. When true, the grade
        // comes from the logged-in user's student and the section from the user.
        if (enableParentTimeTable == false) {
            timeTableClassDetailsList = timeTableDetailsJpa.findClassSectionWiseTimeTable(grade, section);
        } else if (enableParentTimeTable == true) {
            timeTableClassDetailsList = timeTableDetailsJpa
                    .findClassSectionWiseTimeTable(controller.getUsr().getStudent().getGrade(),
                            controller.getUsr().getSection());

        }

        // When several class details match, each pass overwrites timeTableList, grd and sec, so
        // only the last entry reaches the report. With no match, timeTableList stays the empty
        // list set above, and grd and sec are never put.
        for (TimeTableClassDetails timeTableClassDetails : timeTableClassDetailsList) {
            timeTableList = timeTableClassDetails.getTimeTableList();
            if (timeTableClassDetails.getGrade().getName() != null) {
                context.put("grd", timeTableClassDetails.getGrade().getName());
            } else {
                context.put("grd", "");
            }

            if (timeTableClassDetails.getSection().getName() != null) {
                context.put("sec", timeTableClassDetails.getSection().getName());
            } else {
                context.put("sec", "");
            }

        }

        for (TimeTable timeTable : timeTableList) {
            StudentReportVariables srv = new StudentReportVariables();

            // An empty period is printed as "-X-" rather than left blank. The same rule applies to
            // all twelve periods.
            if (timeTable.getPeriodOne() != null) {
                srv.setFirstPeriod(timeTable.getPeriodOne());
            } else {
                srv.setFirstPeriod("-X-");
            }

            if (timeTable.getPeriodTwo() != null) {
                srv.setSecondperiod(timeTable.getPeriodTwo());
            } else {
                srv.setSecondperiod("-X-");
            }

            if (timeTable.getPeriodThree() != null) {
                srv.setThirdPeriod(timeTable.getPeriodThree());
            } else {
                srv.setThirdPeriod("-X-");
            }

            if (timeTable.getPeriodFour() != null) {
                srv.setFourthPeriod(timeTable.getPeriodFour());
            } else {
                srv.setFourthPeriod("-X-");
            }

            if (timeTable.getPeriodFive() != null) {
                srv.setFifthPeriod(timeTable.getPeriodFive());
            } else {
                srv.setFifthPeriod("-X-");
            }

            if (timeTable.getPeriodSix() != null) {
                srv.setSixthPeriod(timeTable.getPeriodSix());
            } else {
                srv.setSixthPeriod("-X-");
            }

            if (timeTable.getPeriodSeven() != null) {
                srv.setSevenPeriod(timeTable.getPeriodSeven());
            } else {
                srv.setSevenPeriod("-X-");
            }

            if (timeTable.getPeriodEight() != null) {
                srv.setEightPeriod(timeTable.getPeriodEight());
            } else {
                srv.setEightPeriod("-X-");
            }

            if (timeTable.getPeriodNine() != null) {
                srv.setNinthPeriod(timeTable.getPeriodNine());
            } else {
                srv.setNinthPeriod("-X-");
            }

            if (timeTable.getPeriodTen() != null) {
                srv.setTenthPeriod(timeTable.getPeriodTen());
            } else {
                srv.setTenthPeriod("-X-");
            }

            if (timeTable.getPeriodEleven() != null) {
                srv.setElevenPeriod(timeTable.getPeriodEleven());
            } else {
                srv.setElevenPeriod("-X-");
            }

            if (timeTable.getPeriodTwelve() != null) {
                srv.setTwelvethPeriod(timeTable.getPeriodTwelve());
            } else {
                srv.setTwelvethPeriod("-X-");
            }

            srv.setDay(timeTable.getDay());

            stuRptTimeTableLists.add(srv);
        }

        context.put("timeTable", stuRptTimeTableLists);

        // now set meta information
        FieldsMetadata metadata = new FieldsMetadata();
        // These names must match the StudentReportVariables properties used by the template's
        // repeated day row.
        metadata.addFieldAsList("timeTable.day");
        metadata.addFieldAsList("timeTable.firstPeriod");
        metadata.addFieldAsList("timeTable.secondperiod");
        metadata.addFieldAsList("timeTable.thirdPeriod");
        metadata.addFieldAsList("timeTable.fourthPeriod");
        metadata.addFieldAsList("timeTable.fifthPeriod");
        metadata.addFieldAsList("timeTable.sixthPeriod");
        metadata.addFieldAsList("timeTable.sevenPeriod");
        metadata.addFieldAsList("timeTable.eightPeriod");
        metadata.addFieldAsList("timeTable.ninthPeriod");
        metadata.addFieldAsList("timeTable.tenthPeriod");
        metadata.addFieldAsList("timeTable.elevenPeriod");
        metadata.addFieldAsList("timeTable.twelvethPeriod");

        if (profileService.getSchool().getLogo() != null) {
            metadata.addFieldAsImage("logo");
        }

        report.setFieldsMetadata(metadata);

        return context;

    }

    private IContext timeTablePdf(IXDocReport report) throws XDocReportException {

        final IContext context = report.createContext();
        final List<ByteArrayOutputStream> pdfs = new ArrayList<>();
        ByteArrayOutputStream fileOutputStream;

        timeTableClassDetailsList = new ArrayList<>();
        stuRptTimeTableLists = new ArrayList<>();

        fetchSchooDetails(context);

        if (profileService.getSchool().getLogo() != null) {
            final byte[] imageByteArray = profileService.getSchool().getLogo();
            context.put("logo", new ByteArrayImageProvider(imageByteArray));
        }

        context.put("time1", profileService.getSettings().getPeriod1Time());
        context.put("time2", profileService.getSettings().getPeriod2Time());
        context.put("time3", profileService.getSettings().getPeriod3Time());
        context.put("time4", profileService.getSettings().getPeriod4Time());
        context.put("time5", profileService.getSettings().getPeriod5Time());
        context.put("time6", profileService.getSettings().getPeriod6Time());
        context.put("time7", profileService.getSettings().getPeriod7Time());
        context.put("time8", profileService.getSettings().getPeriod8Time());
        context.put("time9", profileService.getSettings().getPeriod9Time());
        context.put("time10", profileService.getSettings().getPeriod10Time());
        context.put("time11", profileService.getSettings().getPeriod11Time());
        context.put("time12", profileService.getSettings().getPeriod12Time());

        timeTableClassDetailsList = timeTableDetailsJpa.findClassWiseTimeTable(grade);

        // One ODT, and then one PDF, is produced per class detail. The shared context has grd, sec
        // and timeTable overwritten on each pass, so nothing carries over except the school, logo
        // and period times.
        for (TimeTableClassDetails timeTableClassDetails : timeTableClassDetailsList) {
            // A fresh list per class keeps one section's rows out of the next section's PDF.
            stuRptTimeTableLists = new ArrayList<>();
            timeTableList = timeTableClassDetails.getTimeTableList();
            if (timeTableClassDetails.getGrade().getName() != null) {
                context.put("grd", timeTableClassDetails.getGrade().getName());
            } else {
                context.put("grd", "");
            }

            if (timeTableClassDetails.getSection().getName() != null) {
                context.put("sec", timeTableClassDetails.getSection().getName());
            } else {
                context.put("sec", "");
            }

            for (TimeTable timeTable : timeTableList) {
                StudentReportVariables srv = new StudentReportVariables();

                if (timeTable.getPeriodOne() != null) {
                    srv.setFirstPeriod(timeTable.getPeriodOne());
                } else {
                    srv.setFirstPeriod("-X-");
                }

                if (timeTable.getPeriodTwo() != null) {
                    srv.setSecondperiod(timeTable.getPeriodTwo());
                } else {
                    srv.setSecondperiod("-X-");
                }

                if (timeTable.getPeriodThree() != null) {
                    srv.setThirdPeriod(timeTable.getPeriodThree());
                } else {
                    srv.setThirdPeriod("-X-");
                }

                if (timeTable.getPeriodFour() != null) {
                    srv.setFourthPeriod(timeTable.getPeriodFour());
                } else {
                    srv.setFourthPeriod("-X-");
                }

                if (timeTable.getPeriodFive() != null) {
                    srv.setFifthPeriod(timeTable.getPeriodFive());
                } else {
                    srv.setFifthPeriod("-X-");
                }

                if (timeTable.getPeriodSix() != null) {
                    srv.setSixthPeriod(timeTable.getPeriodSix());
                } else {
                    srv.setSixthPeriod("-X-");
                }

                if (timeTable.getPeriodSeven() != null) {
                    srv.setSevenPeriod(timeTable.getPeriodSeven());
                } else {
                    srv.setSevenPeriod("-X-");
                }

                if (timeTable.getPeriodEight() != null) {
                    srv.setEightPeriod(timeTable.getPeriodEight());
                } else {
                    srv.setEightPeriod("-X-");
                }

                if (timeTable.getPeriodNine() != null) {
                    srv.setNinthPeriod(timeTable.getPeriodNine());
                } else {
                    srv.setNinthPeriod("-X-");
                }

                if (timeTable.getPeriodTen() != null) {
                    srv.setTenthPeriod(timeTable.getPeriodTen());
                } else {
                    srv.setTenthPeriod("-X-");
                }

                if (timeTable.getPeriodEleven() != null) {
                    srv.setElevenPeriod(timeTable.getPeriodEleven());
                } else {
                    srv.setElevenPeriod("-X-");
                }

                if (timeTable.getPeriodTwelve() != null) {
                    srv.setTwelvethPeriod(timeTable.getPeriodTwelve());
                } else {
                    srv.setTwelvethPeriod("-X-");
                }

                srv.setDay(timeTable.getDay());
                stuRptTimeTableLists.add(srv);
            }

            context.put("timeTable", stuRptTimeTableLists);

            // now set meta information
            FieldsMetadata metadata = new FieldsMetadata();
            metadata.addFieldAsList("timeTable.day");
            metadata.addFieldAsList("timeTable.firstPeriod");
            metadata.addFieldAsList("timeTable.secondperiod");
            metadata.addFieldAsList("timeTable.thirdPeriod");
            metadata.addFieldAsList("timeTable.fourthPeriod");
            metadata.addFieldAsList("timeTable.fifthPeriod");
            metadata.addFieldAsList("timeTable.sixthPeriod");
            metadata.addFieldAsList("timeTable.sevenPeriod");
            metadata.addFieldAsList("timeTable.eightPeriod");
            metadata.addFieldAsList("timeTable.ninthPeriod");
            metadata.addFieldAsList("timeTable.tenthPeriod");
            metadata.addFieldAsList("timeTable.elevenPeriod");
            metadata.addFieldAsList("timeTable.twelvethPeriod");

            if (profileService.getSchool().getLogo() != null) {
                metadata.addFieldAsImage("logo");
            }

            report.setFieldsMetadata(metadata);
            fileOutputStream = new ByteArrayOutputStream();
            // Exceptions at each step are only printed, so processing continues with the next
            // class.
            try {
                report.process(context, fileOutputStream);

            } catch (final IOException e) {
                e.printStackTrace();
            }

            final byte[] bytes = fileOutputStream.toByteArray();
            final ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
            OdfTextDocument document = null;
            try {
                document = OdfTextDocument.loadDocument(bis);

            } catch (final Exception e) {
                e.printStackTrace();
            }

            // A new stream is needed because the previous one still holds the ODT bytes that were
            // just loaded.
            fileOutputStream = new ByteArrayOutputStream();
            final PdfOptions options = PdfOptions.create().fontEncoding("windows-1250");

            try {
                PdfConverter.getInstance().convert(document, fileOutputStream, options);
                // A class's PDF is added only after convert returns normally. When conversion
                // throws one of the caught exceptions, that class is left out of the merged file.
                pdfs.add(fileOutputStream);

            } catch (final ODFConverterException e) {
                e.printStackTrace();

            } catch (final IOException e) {
                e.printStackTrace();

            }
        }

        final FacesContext faces = FacesContext.getCurrentInstance();
        final HttpServletResponse resp = JSFHelper.getResponse();
        ServletOutputStream sos = null;
        try {
            sos = resp.getOutputStream();
            // Content type and disposition are set before concatPDFs writes anything, because
            // headers cannot change once the body is committed.
            resp.setContentType("application/pdf");
            resp.setHeader("Content-Disposition", "inline;filename=timeTableReport.pdf");
            MergePDF.concatPDFs(pdfs, sos, true);
        } catch (final IOException e) {
            e.printStackTrace();

        }
        // The PDF has been written straight to the servlet response, so JSF must skip rendering
        // the page.
        faces.responseComplete();
        return context;

    }

    private String tcStudentDetailsFileName = "tcStudentDetails.xls";
    private String classWiseReportCardFileName = "classWiseReportCard.xls";
    private List<Student> tcStudentList = new ArrayList<>();

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public void tcStudentReportXls() throws IOException, ParsePropertyException, InvalidFormatException {

        fetchTcStudent();
        Map beans = new HashMap();

        if (tcStudentList != null || tcStudentList.size() > 0) {
            fetchStudentReportDetails(tcStudentList);
            beans.put("studentList", optimisedList);
            beans.put("schoolAddress", profileService.getSchool().getAddress().getStreetAddress1());
            beans.put("schoolName", profileService.getSchool().getName());
            beans.put("schoolCity", profileService.getSchool().getAddress().getCity());
            beans.put("schoolZip", profileService.getSchool().getAddress().getZip());
            beans.put("schoolRecognised", profileService.getSchool().getRecognised());
            beans.put("class", profileService.getSettings().getGradeName());
            beans.put("sectionName", profileService.getSettings().getSectionName());

            XLSTransformer transformer = new XLSTransformer();
            final FacesContext faces = FacesContext.getCurrentInstance();
            final HttpServletResponse resp = JSFHelper.getResponse();
            resp.setContentType("application/vnd.ms-excel");
            resp.setHeader("Content-Disposition", "inline;filename=tcStudentDetails.xls");
            // The template is read from the deployed web app's /scripts folder. The file name
            // field chooses which template is used.
            transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/" + tcStudentDetailsFileName),
                    beans, resp.getOutputStream());
            // The workbook has been written directly to the response, so JSF rendering is stopped.
            faces.responseComplete();

        }

    }

    /**
     * fetches the set of discontinued/inactive students belonging to the
     * selected academic profile from the repository.
     *
     * @return
     */
    public List<Student> fetchTcStudent() {
        tcStudentList = new ArrayList<>();

        fetchProfile();
        // discontinued defaults to false, so the inactive-student query runs unless the flag has
        // been set.
        if (discontinued) {
            tcStudentList = studentJpa.findDiscontinuedStudent(profile);
        } else {
            tcStudentList = studentJpa.findInactiveStudent(profile);
        }

        return tcStudentList;
    }

    private Integer term = 0;
    private Integer test = 0;
    private List<StudentReportVariables> classWiseReportCardList = new ArrayList<>();

    public void classWiseReportCardXls() throws IOException, ParsePropertyException, InvalidFormatException {
        Map<String, Object> beans = new HashMap<>();
        classWiseReportCardList = fetchClassWiseReportList();

        fetchSubjectNames(beans);
        beans.put("classWiseReportCardList", classWiseReportCardList);
        beans.put("schoolName", profileService.getSchool().getName());
        beans.put("schoolAddress", profileService.getSchool().getAddress().getStreetAddress1());
        beans.put("schoolCity", profileService.getSchool().getAddress().getCity());
        beans.put("schoolZip", profileService.getSchool().getAddress().getZip());
        beans.put("profile", profile.getName());
        // Term takes precedence over test. When neither is above zero, examNo and examName are
        // left out of the beans.
        if (term != null && term.intValue() > 0) {
            beans.put("examNo", term);
            beans.put("examName", "Term");
        } else if (test != null && test.intValue() > 0) {
            beans.put("examNo", test);
            beans.put("examName", "Test");
        }

        XLSTransformer transformer = new XLSTransformer();
        final FacesContext faces = FacesContext.getCurrentInstance();
        final HttpServletResponse resp = JSFHelper.getResponse();
        resp.setContentType("application/vnd.ms-excel");
        resp.setHeader("Content-Disposition", "inline;filename=classWiseReportCard.xls");
        // The template path is built from classWiseReportCardFileName under /scripts in the
        // deployed web app.
        transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/" + classWiseReportCardFileName),
                beans, resp.getOutputStream());
        faces.responseComplete();

    }

}
