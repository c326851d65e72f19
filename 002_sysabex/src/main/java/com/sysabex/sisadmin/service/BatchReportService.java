/*
 * Merges many single-student PDF reports into one document and streams it as the body of the
 * current JSF response. Each generate method first queries students with the current school's
 * profile, either by grade and section or by a date. It then points the shared report bean at each
 * student in turn and keeps the PDF bytes from every call. Finally it concatenates them onto the
 * servlet output stream and marks the JSF response complete. Grade, section and curDate must be
 * set through the setters before a call, and session scope keeps those values for each user
 * session.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.backing.BirtReportBean;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.dao.FeePaymentDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.utils.MergePDF;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.context.FacesContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service("batchReportService")
@Scope("session")
public class BatchReportService {

    @Autowired
    private BirtReportBean birtReportBean;

    @Autowired
    private ProfileService profileService;

    @Autowired
    private FeePaymentDao feePaymentJpa;
    
    @Autowired
    private StudentDao studentJpa;

    /**
     * Defaults to the moment the instance is created. generateFeeReports overwrites it with its
     * date-only form, so after the first call the stored value has no time of day.
     */
    private Date curDate = new Date();
    
    /**
     * Read by generateProgressReport, which passes it both to the student query and to the report
     * bean.
     */
    private Grade grade;
    private Section section;

    private Logger log;

    {
        log = Logger.getLogger(BatchReportService.class);
    }
    
    public void generateProgressReport() throws FileNotFoundException {
        // The query receives the grade and section together with the current school's profile. An
        // empty result still produces a response, made from zero parts.
        List<Student> studentsList = studentJpa.findStudentByGradeSection(grade, section,
                profileService.getSchool().getProfile());
        List<ByteArrayOutputStream> pdfs = new ArrayList<ByteArrayOutputStream>();
        // Grade, section and report name are the same for every student, so they are set once.
        // Inside the loop only the student changes.
        birtReportBean.setGrade(grade);
        birtReportBean.setSection(section);
        birtReportBean.setReportName("consolidatedMarksCard");
        for (Student student : studentsList) {
            birtReportBean.setStudent(student);
            // Each call renders one student's report into its own in-memory buffer. Every buffer
            // is kept until the merge, so memory grows with the number of students.
            ByteArrayOutputStream reportOutput = birtReportBean.generatePdfFile();
            pdfs.add(reportOutput);
        }
        // The FacesContext is captured here so that responseComplete can be called at the end.
        // That call makes JSF skip its own rendering, because the merged PDF is already the
        // response body.
        FacesContext faces = FacesContext.getCurrentInstance();
        HttpServletResponse resp = JSFHelper.getResponse();
        ServletOutputStream sos = null;
        try {
            sos = resp.getOutputStream();
            // The headers are set before concatPDFs writes any bytes. "inline" asks the browser to
            // show the PDF rather than save it.
            resp.setContentType("application/pdf");
            resp.setHeader("Content-Disposition", "inline;filename=consolidatedMarksCard.pdf");
            // Writes the buffers in list order, so the pages follow the student order of the
            // query.
            MergePDF.concatPDFs(pdfs, sos, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs even when writing failed, because the IOException is caught above.
        faces.responseComplete();
    }
    
    public void generateFeeReports() throws FileNotFoundException {
        // Strips the time of day so that the payment query and every receipt get the same
        // date-only value. The stripped value is also stored back in curDate.
        curDate = SchoolCalendarUtils.getDateWithoutTime(curDate);
        List<ByteArrayOutputStream> pdfs = new ArrayList<ByteArrayOutputStream>();
        // The students are chosen by the payment date and the current school's profile, not by
        // grade or section.
        List<Student> students = feePaymentJpa.findFeePaymentStudentByDate(curDate, profileService.getSchool()
                .getProfile());
        for (Student student : students) {
            birtReportBean.setStudent(student);
            birtReportBean.setTransDate(curDate);
            birtReportBean.setReportName("ALLPaymentReceiptReport");
            ByteArrayOutputStream reportOutput = birtReportBean.generatePdfFile();
            pdfs.add(reportOutput);
        }
        
        FacesContext faces = FacesContext.getCurrentInstance();
        HttpServletResponse resp = JSFHelper.getResponse();
        ServletOutputStream sos = null;
        try {
            sos = resp.getOutputStream();
            resp.setContentType("application/pdf");
            resp.setHeader("Content-Disposition", "inline;filename=ALLPaymentReceiptReport.pdf");
            MergePDF.concatPDFs(pdfs, sos, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        faces.responseComplete();
    }
    


    public void setProfileService(ProfileService profileService) {
        this.profileService = profileService;
    }

    public void setFeePaymentJpa(FeePaymentDao feePaymentJpa) {
        this.feePaymentJpa = feePaymentJpa;
    }

    public void setBirtReportBean(BirtReportBean birtReportBean) {
        this.birtReportBean = birtReportBean;
    }

    public Date getCurDate() {
        return curDate;
    }

    public void setCurDate(Date curDate) {
        this.curDate = curDate;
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
    
    
}
