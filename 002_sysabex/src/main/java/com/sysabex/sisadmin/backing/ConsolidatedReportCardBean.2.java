package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.ExamConfiguration;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Subject;
import com.sysabex.sisadmin.entity.dao.AttendanceDailyDao;
import com.sysabex.sisadmin.entity.dao.AttendanceTermWiseDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.MarksGradesService;
import com.sysabex.sisadmin.utils.MergePDF;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.document.images.ByteArrayImageProvider;
import fr.opensagres.xdocreport.template.IContext;
import fr.opensagres.xdocreport.template.formatter.FieldsMetadata;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.imageio.ImageIO;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.odftoolkit.odfdom.converter.core.ODFConverterException;
import org.odftoolkit.odfdom.converter.pdf.PdfConverter;
import org.odftoolkit.odfdom.converter.pdf.PdfOptions;
import org.odftoolkit.odfdom.doc.OdfTextDocument;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session scope keeps studentList, report and the slot fields alive across one user's requests
 * until they are overwritten.
 */
@Component(value = "consolidatedReportCardBean")
@Scope(value = "session")
public class ConsolidatedReportCardBean extends StudentBean {

    /**
     * SimpleDateFormat keeps mutable state, so this formatter belongs to one bean instance and is
     * never shared statically.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * This field is used by fetchStudentDetails and must be assigned before that method is called.
     */
    IXDocReport report = null;
    List<Student> studentList = new ArrayList<>();
    /**
     * Fixed slots indexed by list number and exam number. Each slot holds max, min, score, grade
     * and percent, and stays zero or empty until assigned.
     */
    private BigDecimal list5Exm3tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list5Exm3tminMarks = BigDecimal.ZERO;
    private BigDecimal list5Exm3tscore = BigDecimal.ZERO;
    private String list5Exm3tgrade = "";
    private String list5Exm3percent = "";
    private BigDecimal list6Exm3tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list6Exm3tminMarks = BigDecimal.ZERO;
    private BigDecimal list6Exm3tscore = BigDecimal.ZERO;
    private String list6Exm3tgrade = "";
    private String list6Exm3percent = "";
    private BigDecimal list7Exm3tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list7Exm3tminMarks = BigDecimal.ZERO;
    private BigDecimal list7Exm3tscore = BigDecimal.ZERO;
    private String list7Exm3tgrade = "";
    private String list7Exm3percent = "";
    private BigDecimal list8Exm3tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list8Exm3tminMarks = BigDecimal.ZERO;
    private BigDecimal list8Exm3tscore = BigDecimal.ZERO;
    private String list8Exm3tgrade = "";
    private String list8Exm3percent = "";
    private BigDecimal list9Exm3tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list9Exm3tminMarks = BigDecimal.ZERO;
    private BigDecimal list9Exm3tscore = BigDecimal.ZERO;
    private String list9Exm3tgrade = "";
    private String list9Exm3percent = "";
    private BigDecimal list10Exm3tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list10Exm3tminMarks = BigDecimal.ZERO;
    private BigDecimal list10Exm3tscore = BigDecimal.ZERO;
    private String list10Exm3tgrade = "";
    private String list10Exm3percent = "";
    private BigDecimal list1Exm4tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list1Exm4tminMarks = BigDecimal.ZERO;
    private BigDecimal list1Exm4tscore = BigDecimal.ZERO;
    private String list1Exm4tgrade = "";
    private String list1Exm4percent = "";
    private BigDecimal list2Exm4tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list2Exm4tminMarks = BigDecimal.ZERO;
    private BigDecimal list2Exm4tscore = BigDecimal.ZERO;
    private String list2Exm4tgrade = "";
    private String list2Exm4percent = "";
    private BigDecimal list3Exm4tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list3Exm4tminMarks = BigDecimal.ZERO;
    private BigDecimal list3Exm4tscore = BigDecimal.ZERO;
    private String list3Exm4tgrade = "";
    private String list3Exm4percent = "";
    private BigDecimal list4Exm4tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list4Exm4tminMarks = BigDecimal.ZERO;
    private BigDecimal list4Exm4tscore = BigDecimal.ZERO;
    private String list4Exm4tgrade = "";
    private String list4Exm4percent = "";
    private BigDecimal list5Exm4tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list5Exm4tminMarks = BigDecimal.ZERO;
    private BigDecimal list5Exm4tscore = BigDecimal.ZERO;
    private String list5Exm4tgrade = "";
    private String list5Exm4percent = "";
    private BigDecimal list6Exm4tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list6Exm4tminMarks = BigDecimal.ZERO;
    private BigDecimal list6Exm4tscore = BigDecimal.ZERO;
    private String list6Exm4tgrade = "";
    private String list6Exm4percent = "";
    private BigDecimal list7Exm4tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list7Exm4tminMarks = BigDecimal.ZERO;
    private BigDecimal list7Exm4tscore = BigDecimal.ZERO;
    private String list7Exm4tgrade = "";
    private String list7Exm4percent = "";
    private BigDecimal list8Exm4tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list8Exm4tminMarks = BigDecimal.ZERO;
    private BigDecimal list8Exm4tscore = BigDecimal.ZERO;
    private String list8Exm4tgrade = "";
    private String list8Exm4percent = "";
    private BigDecimal list9Exm4tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list9Exm4tminMarks = BigDecimal.ZERO;
    private BigDecimal list9Exm4tscore = BigDecimal.ZERO;
    private String list9Exm4tgrade = "";
    private String list9Exm4percent = "";
    private BigDecimal list10Exm4tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list10Exm4tminMarks = BigDecimal.ZERO;
    private BigDecimal list10Exm4tscore = BigDecimal.ZERO;
    private String list10Exm4tgrade = "";
    private String list10Exm4percent = "";
    private BigDecimal list1Exm5tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list1Exm5tminMarks = BigDecimal.ZERO;
    private BigDecimal list1Exm5tscore = BigDecimal.ZERO;
    private String list1Exm5tgrade = "";
    private String list1Exm5percent = "";
    private BigDecimal list2Exm5tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list2Exm5tminMarks = BigDecimal.ZERO;
    private BigDecimal list2Exm5tscore = BigDecimal.ZERO;
    private String list2Exm5tgrade = "";
    private String list2Exm5percent = "";
    private BigDecimal list3Exm5tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list3Exm5tminMarks = BigDecimal.ZERO;
    private BigDecimal list3Exm5tscore = BigDecimal.ZERO;
    private String list3Exm5tgrade = "";
    private String list3Exm5percent = "";
    private BigDecimal list4Exm5tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list4Exm5tminMarks = BigDecimal.ZERO;
    private BigDecimal list4Exm5tscore = BigDecimal.ZERO;
    private String list4Exm5tgrade = "";
    private String list4Exm5percent = "";
    private BigDecimal list5Exm5tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list5Exm5tminMarks = BigDecimal.ZERO;
    private BigDecimal list5Exm5tscore = BigDecimal.ZERO;
    private String list5Exm5tgrade = "";
    private String list5Exm5percent = "";
    private BigDecimal list6Exm5tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list6Exm5tminMarks = BigDecimal.ZERO;
    private BigDecimal list6Exm5tscore = BigDecimal.ZERO;
    private String list6Exm5tgrade = "";
    private String list6Exm5percent = "";
    private BigDecimal list7Exm5tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list7Exm5tminMarks = BigDecimal.ZERO;
    private BigDecimal list7Exm5tscore = BigDecimal.ZERO;
    private String list7Exm5tgrade = "";
    private String list7Exm5percent = "";
    private BigDecimal list8Exm5tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list8Exm5tminMarks = BigDecimal.ZERO;
    private BigDecimal list8Exm5tscore = BigDecimal.ZERO;
    private String list8Exm5tgrade = "";
    private String list8Exm5percent = "";
    private BigDecimal list9Exm5tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list9Exm5tminMarks = BigDecimal.ZERO;
    private BigDecimal list9Exm5tscore = BigDecimal.ZERO;
    private String list9Exm5tgrade = "";
    private String list9Exm5percent = "";
    private BigDecimal list10Exm5tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list10Exm5tminMarks = BigDecimal.ZERO;
    private BigDecimal list10Exm5tscore = BigDecimal.ZERO;
    private String list10Exm5tgrade = "";
    private String list10Exm5percent = "";
    /**
     * Fixed slots for up to 24 students' scores as strings, empty until set.
     */
    private String studentOneScore = "";
    private String studentTwoScore = "";
    private String studentThreeScore = "";
    private String studentFourScore = "";
    private String studentFiveScore = "";
    private String studentSixScore = "";
    private String studentSevenScore = "";
    private String studentEightScore = "";
    private String studentNineScore = "";
    private String studentTenScore = "";
    private String studentElevenScore = "";
    private String studentTwelveScore = "";
    private String studentThirteenScore = "";
    private String studentFourteenScore = "";
    private String studentFifteenScore = "";
    private String studentSisteenScore = "";
    private String studentSeventeenScore = "";
    private String studentEighteenScore = "";
    private String studentNineteenScore = "";
    private String studentTwentyScore = "";
    private String studentTwentyOneScore = "";
    private String studentTwentyTwoScore = "";
    private String studentTwentyThreeScore = "";
    private String studentTwentyFourScore = "";
    private String subjectN = "";

    @Autowired
    protected AttendanceTermWiseDao attendanceTermWiseJpa;

    @Autowired
    private MarksGradesService marksGradeService;

    @Autowired
    private AttendanceDailyDao attendanceDailyJpa;

    Map<Integer, List<Subject>> subjectMarksMap = new HashMap<>();

    /**
     * To fetch schoo details
     */
    public void fetchSchooDetails(IContext context) {
        // The key "todaysDate" is separate from the "todayDate" key set for the student. Both use
        // dd/MM/yyyy, so a single-digit day or month is zero-padded, e.g. "05/03/...".
        context.put("todaysDate", dateFormat.format(new Date()));
        String time = SchoolCalendarUtils.currentTime();
        context.put("time", time);
        context.put("schoolAddress", profileService.getSchool().getAddress().getStreetAddress1());
        context.put("schoolCity", profileService.getSchool().getAddress().getCity());
        context.put("schoolState", profileService.getSchool().getAddress().getState1());
        context.put("schoolZip", profileService.getSchool().getAddress().getZip());
        context.put("schoolName", profileService.getSchool().getName());
        context.put("affiliation", profileService.getSchool().getRecognised());
        context.put("schoolTelNo", profileService.getSchool().getAddress().getTelephoneNo());
        context.put("schoolMobNo", profileService.getSchool().getAddress().getMobileNo());
        context.put("profile", profile.getName());
        context.put("academicYear", profileService.getSchool().getProfile().getAcademicYear());
        // A missing value is stored as an empty string, so the template field is always defined.
        if (profileService.getSchool().getAddress().getEmailId() != null) {
            context.put("emailId", profileService.getSchool().getAddress().getEmailId());
        } else {
            context.put("emailId", "");
        }
        if (profileService.getSchool().getWebSite() != null) {
            context.put("website", profileService.getSchool().getWebSite());
        } else {
            context.put("website", "");
        }

        byte[] imageByteArray = null;
        // The logo is put only when present, so a template that uses "logo" must allow the key to
        // be absent.
        if (profileService.getSchool().getLogo() != null) {
            imageByteArray = profileService.getSchool().getLogo();
            context.put("logo", new ByteArrayImageProvider(imageByteArray));
        }
        byte[] imageByteArraySch = null;
        if (profileService.getSchool().getLogo2() != null) {
            imageByteArraySch = profileService.getSchool().getLogo2();
            context.put("logo2", new ByteArrayImageProvider(imageByteArraySch));
        }

    }

    /**
     * To fetch student details and student photo
     */

    public void fetchStudentDetails(IContext context, Student student) {
        context.put("student", student);
        // A null student still gets the school details and logo below; only the student-specific
        // keys are skipped.
        if (student != null) {
            // Grade, section, address and admission master must be non-null. Only the values read
            // from them are checked for null.
            if (student.getGrade().getName() != null) {
                context.put("grade", student.getGrade().getName());
            } else {
                context.put("grade", "");
            }
            if (student.getSection().getName() != null) {
                context.put("section", student.getSection().getName());
            } else {
                context.put("section", "");
            }
            context.put("studentNumber", student.getStudNumber());
            context.put("class", profileService.getSettings().getGradeName());
            context.put("todayDate", dateFormat.format(new Date()));
            // Date of birth must be set, since formatting a null date throws.
            context.put("dob", dateFormat.format(student.getDateOfBirth()));
            context.put("firstName", student.getFirstName());
            context.put("lastName", student.getLastName());
            context.put("gender", student.getSex());
            // The address is used here without a null check, so the later address checks never see
            // a null address.
            if (student.getAddress().getMobileNo() != null) {
                context.put("mobileNo", student.getAddress().getMobileNo());
            } else {
                context.put("mobileNo", "");
            }

            if (student.getAddress().getTelephoneNo() != null) {
                context.put("telNo", student.getAddress().getTelephoneNo());
            } else {
                context.put("telNo", "");
            }

            if (student.getBloodGroup() != null) {
                context.put("bloodGroup", student.getBloodGroup());
            } else {
                context.put("bloodGroup", "");
            }

            if (student.getId() != null) {
                context.put("studentId", student.getId());
            } else {
                context.put("studentId", "");
            }
            context.put("academicYear", profileService.getSchool().getProfile().getAcademicYear());
            if (student.getAdmissionMaster().getAdmissionNumber() != null) {
                context.put("admissionNo", student.getAdmissionMaster().getAdmissionNumber());
            } else {
                context.put("admissionNo", "");
            }

            if (student.getFatherName() != null) {
                context.put("fatherName", student.getFatherName());
            } else {
                context.put("fatherName", "");
            }

            if ((student.getMotherName()) != null) {
                context.put("motherName", student.getMotherName());
            } else {
                context.put("motherName", "");
            }
            if (student.getAddress() != null && student.getAddress().getStreetAddress1() != null) {
                context.put("communicationAddress", student.getAddress().getStreetAddress1());
            } else {
                context.put("communicationAddress", "");
            }
            if (student.getAddress() != null && student.getAddress().getStreetAddress2() != null) {
                context.put("permanentAddress", student.getAddress().getStreetAddress2());
            } else {
                context.put("permanentAddress", "");
            }
        }
        /**
         * Fetching school details
         */
        fetchSchooDetails(context);

        byte[] imageByteArray = null;
        if (profileService.getSchool().getLogo() != null) {
            imageByteArray = profileService.getSchool().getLogo();
            context.put("logo", new ByteArrayImageProvider(imageByteArray));
        }
        /**
         * Add student photo
         */

        byte[] imageByteArray1 = new byte[1024 * 80];

        // A stored photo is used as is. Otherwise a photo is read from disk and saved back onto
        // the student entity, so later calls for the same student object take this first branch.
        if (student != null && student.getPhoto() != null) {
            imageByteArray1 = student.getPhoto();
            context.put("studentPhoto", new ByteArrayImageProvider(imageByteArray1));

        } else if (student != null) {

            BufferedImage image = null;
            // For a student with id 42 this resolves "/images/42s.jpg" under the web app root, and
            // falls back to the shared "/images/student.png" when that file is absent.
            File fp = new File(JSFHelper.getServletContext()
                    .getRealPath(new StringBuilder("/images/").append(student.getId()).append("s.jpg").toString()));

            if (!fp.exists()) {
                fp = new File(JSFHelper.getServletContext().getRealPath("/images/student.png"));
            }

            try {
                image = ImageIO.read(fp);
            } catch (IOException e1) {

                e1.printStackTrace();
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                if (fp.exists()) {
                    // If neither image file exists, nothing is written and the student ends up
                    // with an empty photo byte array rather than null.
                    ImageIO.write(image, "png", baos);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            byte[] temp = baos.toByteArray();
            student.setPhoto(temp);
            imageByteArray1 = student.getPhoto();
            context.put("studentPhoto", new ByteArrayImageProvider(imageByteArray1));
        }

        // XDocReport replaces a template image only for names declared as image fields, so each
        // name added here must match the key used in context.put.
        FieldsMetadata metadata = new FieldsMetadata();

        if (profileService.getSchool().getLogo() != null) {
            metadata.addFieldAsImage("logo");
        }

        // The fallback above sets a photo on any non-null student, so the image field is declared
        // for them as well.
        if (student != null && student.getPhoto() != null) {
            metadata.addFieldAsImage("studentPhoto");
        }
        // This writes the metadata to the report field, not to a report passed as a parameter, so
        // that field must be set before student details are fetched.
        report.setFieldsMetadata(metadata);

    }

    /**
     * Builds a PDF report card for every student of the grade section and
     * streams them merged into one document
     */

    private IContext consolidatedReportCardPdf(IXDocReport report, ExamConfiguration exmConf) throws XDocReportException {
        IContext context = report.createContext();

        List<ByteArrayOutputStream> pdfs = new ArrayList<ByteArrayOutputStream>();
        // studentList is replaced on each call, and the order returned here is the page order of
        // the merged PDF.
        studentList = studentJpa.findStudentByGradeSection(grade, section, profile);
        // Subject categories are loaded once for the grade before the loop, because all students
        // in the section share it.
        fetchSubjectCatList(grade);
        // One context is reused for every student in the loop, so each per-student key must be
        // rewritten on every pass, or the previous student's value carries into the next page.
        for (Student student : studentList) {
            fetchReportCardDetails(context, student, report, exmConf, student.getGrade());
            ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
            try {
                // The template is filled in memory as an ODT document and then reloaded from those
                // bytes, because the PDF converter takes a loaded OdfTextDocument.
                report.process(context, fileOutputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }

            byte[] bytes = fileOutputStream.toByteArray();
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
            OdfTextDocument document = null;
            try {
                document = OdfTextDocument.loadDocument(bis);

            } catch (Exception e) {
                e.printStackTrace();
            }

            fileOutputStream = new ByteArrayOutputStream();
            // These options apply to every student's page in the merged output.
            PdfOptions options = PdfOptions.create().fontEncoding("windows-1250");
            try {
                PdfConverter.getInstance().convert(document, fileOutputStream, options);
                // A student is added only when conversion succeeds, so a student whose conversion
                // fails gets no page and the merged PDF can hold fewer pages than studentList.
                pdfs.add(fileOutputStream);
            } catch (ODFConverterException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        FacesContext faces = FacesContext.getCurrentInstance();
        HttpServletResponse resp = JSFHelper.getResponse();

        ServletOutputStream sos = null;
        try {
            // The content type and disposition header must be set before MergePDF writes any
            // bytes, because writing can commit the response. "inline" asks the browser to display
            // the file rather than save it.
            sos = resp.getOutputStream();
            resp.setContentType("application/pdf");
            resp.setHeader("Content-Disposition", "inline;filename=" + "consolidatedReportCard.pdf");
            MergePDF.concatPDFs(pdfs, sos, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Tells JSF the response is already written, so it renders no page on top of the PDF.
        faces.responseComplete();
        // The returned context holds the values of the last student processed.
        return context;
    }

    /**
     * To generate consolidated report card
     */

    private IContext consolidatedReportCard(IXDocReport report, ExamConfiguration exmConf) throws XDocReportException {
        IContext context = report.createContext();

        // Single-student variant: it uses the bean's current student and grade rather than loading
        // the whole section.
        fetchSubjectCatList(grade);
        fetchReportCardDetails(context, student, report, exmConf, grade);
        return context;

    }

    /**
     * To fetch all the report card details
     */

    public void fetchReportCardDetails(IContext context, Student student, IXDocReport report,
            ExamConfiguration exmConf, Grade grade) {

        // Remarks and exam names are put before the student details. The date is set again after
        // fetchStudentDetails, so "todayDate" always holds the value from this method.
        fetchExamRemarks(context, student);
        fetchExamNamings(context, student, exmConf);

        context.put("student", student);
        // This also puts the school details and the student photo, which fetchMetaData runs after.
        fetchStudentDetails(context, student);
        fetchAttendance(student, context, exmConf, grade);
        context.put("todayDate", dateFormat.format(new Date()));
        fetchSubjectMarks(context, student, exmConf);
        fetchMetaData(student);

    }

}
