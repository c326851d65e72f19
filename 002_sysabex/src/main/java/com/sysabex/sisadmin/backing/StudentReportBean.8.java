package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentReportVariables;
import com.sysabex.sisadmin.entity.Subject;
import com.sysabex.sisadmin.entity.SubjectMarks;
import com.sysabex.sisadmin.entity.TeacherReportVariables;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.TeachersDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.type.JobType;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.template.IContext;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletResponse;

import net.sf.jxls.exception.ParsePropertyException;
import net.sf.jxls.transformer.XLSTransformer;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * The bean is session scoped, so grade, section, term, test and jobType keep the user's choices
 * between requests. The list fields are rebuilt on each report call so that earlier runs do not
 * carry over.
 */
@Scope("session")
@Primary
@Component("studentReportBean")
public class StudentReportBean extends StudentBean {

  private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

  private String teacherFileName = "teacherReport.xls";
  List<Student> studentList = new ArrayList<Student>();
  List<TeacherReportVariables> optimisedLists = new ArrayList<TeacherReportVariables>();
  private List<StudentReportVariables> classWiseReportCardList = new ArrayList<StudentReportVariables>();

  List<Teachers> teachersList = new ArrayList<Teachers>();

  @Autowired
  private TeachersDao teachersJpa;

  private JobType jobType;

  /**
   * Zero means no test or term has been chosen. Only values above zero select an exam.
   */
  private Integer test = 0;
  private Integer term = 0;

  @Autowired
  protected GradeSubjectsDao gradeSubjectsJpa;

  /**
   * Fills the context for the class-wise report card. When grade or section is missing, it adds an
   * error message and returns a context with nothing put in it.
   */
  private IContext classWiseReportCard(IXDocReport report) throws XDocReportException {

    IContext context = report.createContext();
    if (grade != null && section != null) {
      fetchProfile();
      fetchSchooDetails(context);
      fetchSubjectNames(context);
      // This uses the same term-over-test order as fetchClassWiseReportList, so the heading
      // matches the marks. When neither is set, examNo and examName are left out of the context.
      if (term != null && term > 0) {
        context.put("examNo", term);
        context.put("examName", "Term");
      } else if (test != null && test > 0) {
        context.put("examNo", test);
        context.put("examName", "Test");
      }
      if (grade != null && section != null) {
        context.put("grade", grade.getName());
        context.put("section", section.getName());
      }

      context.put("todaysDate", dateFormat.format(new Date()));
      String time = SchoolCalendarUtils.currentTime();
      context.put("time", time);

      classWiseReportCardList = fetchClassWiseReportList();
      context.put("student", classWiseReportCardList);

      fetchMetaData();
    } else {
      // The returned context is still used by the caller, so the report renders without data
      // instead of failing.
      JSFHelper.addErrorMessage(" Please do reset and select Class & Section ");
    }

    return context;
  }

  /**
   * Builds one report row per student in the selected grade and section and also stores the result
   * in classWiseReportCardList. The list is replaced on every call, so calling this twice in one
   * session does not duplicate rows. It returns an empty list when grade or section is null.
   */
  public List<StudentReportVariables> fetchClassWiseReportList() {

    Integer count = 0;
    List<SubjectMarks> studentReportCardList = new ArrayList<SubjectMarks>();
    classWiseReportCardList = new ArrayList<StudentReportVariables>();

    BigDecimal totalMarks = BigDecimal.ZERO;

    fetchProfile();
    if (grade != null && section != null) {
      studentList = studentJpa.findStudentByGradeSection(grade, section,
          profile);

      for (Student student : studentList) {
        // A new list is created for each student so that one student's marks cannot show up in the
        // next student's row.
        studentReportCardList = new ArrayList<SubjectMarks>();
        // Term takes precedence over test when both are set. If neither is above zero, no query
        // runs, the list stays empty and the student gets the all-blank row below.
        if (term != null && term > 0) {
          studentReportCardList = subjectMarksJpa.findMarksByStudent(grade, section, student, term, 0, profile);
        } else if (test != null && test > 0) {
          studentReportCardList = subjectMarksJpa.findMarksByStudent(grade, section, student, 0, test, profile);
        }

        StudentReportVariables optStudent = new StudentReportVariables();

        // The pre-increment numbers the rows from 1. The count restarts on every call.
        optStudent.setSlNo(++count);

        optStudent.setFirstName(student.getFirstName());
        optStudent.setLastName(student.getLastName());

        // Grade and section here come from the student record, not from the selected grade and
        // section.
        optStudent.setGrade(student.getGrade().getName());

        optStudent.setSection(student.getSection().getName());

        // The total is reset for each student. Without this, every row would also include the
        // totals of the rows before it.
        totalMarks = BigDecimal.ZERO;

        if (studentReportCardList.size() > 0) {

          // a score of -1 marks the student as absent
          for (SubjectMarks subMarks : studentReportCardList) {

            if (subMarks.getSubject().getOrderId() == 1) {
              // Scores are compared with compareTo, so -1 and -1.00 both count as absent. The
              // equals method would treat them as different because their scales differ. Scores
              // above -1 are printed as they are, exactly -1 prints "AB", and anything below -1
              // prints "0".
              if (subMarks.getScore().compareTo(new BigDecimal(-1)) > 0) {
                optStudent.setSubject1Marks(subMarks.getScore().toString());
              } else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
                optStudent.setSubject1Marks("AB");
              } else {
                optStudent.setSubject1Marks(BigDecimal.ZERO.toString());
              }
            }
            if (subMarks.getSubject().getOrderId() == 2) {
              if (subMarks.getScore().compareTo(new BigDecimal(-1)) > 0) {
                optStudent.setSubject2Marks(subMarks.getScore().toString());
              } else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
                optStudent.setSubject2Marks("AB");
              } else {
                optStudent.setSubject2Marks(BigDecimal.ZERO.toString());
              }
            }
            if (subMarks.getSubject().getOrderId() == 3) {
              if (subMarks.getScore().compareTo(new BigDecimal(-1)) > 0) {
                optStudent.setSubject3Marks(subMarks.getScore().toString());
              } else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
                optStudent.setSubject3Marks("AB");
              } else {
                optStudent.setSubject3Marks(BigDecimal.ZERO.toString());
              }
            }
            if (subMarks.getSubject().getOrderId() == 4) {
              if (subMarks.getScore().compareTo(new BigDecimal(-1)) > 0) {
                optStudent.setSubject4Marks(subMarks.getScore().toString());
              } else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
                optStudent.setSubject4Marks("AB");
              } else {
                optStudent.setSubject4Marks(BigDecimal.ZERO.toString());
              }
            }
            if (subMarks.getSubject().getOrderId() == 5) {
              if (subMarks.getScore().compareTo(new BigDecimal(-1)) > 0) {
                optStudent.setSubject5Marks(subMarks.getScore().toString());
              } else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
                optStudent.setSubject5Marks("AB");
              } else {
                optStudent.setSubject5Marks(BigDecimal.ZERO.toString());
              }
            }
            if (subMarks.getSubject().getOrderId() == 6) {
              if (subMarks.getScore().compareTo(new BigDecimal(-1)) > 0) {
                optStudent.setSubject6Marks(subMarks.getScore().toString());
              } else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
                optStudent.setSubject6Marks("AB");
              } else {
                optStudent.setSubject6Marks(BigDecimal.ZERO.toString());
              }
            }
            if (subMarks.getSubject().getOrderId() == 7) {
              if (subMarks.getScore().compareTo(new BigDecimal(-1)) > 0) {
                optStudent.setSubject7Marks(subMarks.getScore().toString());
              } else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
                optStudent.setSubject7Marks("AB");
              } else {
                optStudent.setSubject7Marks(BigDecimal.ZERO.toString());
              }
            }
            if (subMarks.getSubject().getOrderId() == 8) {
              if (subMarks.getScore().compareTo(new BigDecimal(-1)) > 0) {
                optStudent.setSubject8Marks(subMarks.getScore().toString());
              } else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
                optStudent.setSubject8Marks("AB");
              } else {
                optStudent.setSubject8Marks(BigDecimal.ZERO.toString());
              }
            }
            if (subMarks.getSubject().getOrderId() == 9) {
              if (subMarks.getScore().compareTo(new BigDecimal(-1)) > 0) {
                optStudent.setSubject9Marks(subMarks.getScore().toString());
              } else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
                optStudent.setSubject9Marks("AB");
              } else {
                optStudent.setSubject9Marks(BigDecimal.ZERO.toString());
              }
            }
            if (subMarks.getSubject().getOrderId() == 10) {
              if (subMarks.getScore().compareTo(new BigDecimal(-1)) > 0) {
                optStudent.setSubject10Marks(subMarks.getScore().toString());
              } else if (subMarks.getScore().compareTo(new BigDecimal(-1)) == 0) {
                optStudent.setSubject10Marks("AB");
              } else {
                optStudent.setSubject10Marks(BigDecimal.ZERO.toString());
              }
            }
            if (subMarks.getSubject().getOrderId() == 31) {
              // A graded subject with no mark grade gets an empty string, so the template never
              // sees null.
              if (subMarks.getMarkGrade() != null) {
                optStudent.setSubject31Grades(subMarks.getMarkGrade().getName());
              } else {
                optStudent.setSubject31Grades("");
              }
            }
            if (subMarks.getSubject().getOrderId() == 32) {
              if (subMarks.getMarkGrade() != null) {
                optStudent.setSubject32Grades(subMarks.getMarkGrade().getName());
              } else {
                optStudent.setSubject32Grades("");
              }
            }
            if (subMarks.getSubject().getOrderId() == 33) {
              if (subMarks.getMarkGrade() != null) {
                optStudent.setSubject33Grades(subMarks.getMarkGrade().getName());
              } else {
                optStudent.setSubject33Grades("");
              }
            }
            if (subMarks.getSubject().getOrderId() == 34) {
              if (subMarks.getMarkGrade() != null) {
                optStudent.setSubject34Grades(subMarks.getMarkGrade().getName());
              } else {
                optStudent.setSubject34Grades("");
              }
            }
            if (subMarks.getSubject().getOrderId() == 35) {
              if (subMarks.getMarkGrade() != null) {
                optStudent.setSubject35Grades(subMarks.getMarkGrade().getName());
              } else {
                optStudent.setSubject35Grades("");
              }
            }
            if (subMarks.getSubject().getOrderId() == 36) {
              if (subMarks.getMarkGrade() != null) {
                optStudent.setSubject36Grades(subMarks.getMarkGrade().getName());
              } else {
                optStudent.setSubject36Grades("");
              }
            }
            if (subMarks.getSubject().getOrderId() == 37) {
              if (subMarks.getMarkGrade() != null) {
                optStudent.setSubject37Grades(subMarks.getMarkGrade().getName());
              } else {
                optStudent.setSubject37Grades("");
              }
            }
            if (subMarks.getSubject().getOrderId() == 38) {
              if (subMarks.getMarkGrade() != null) {
                optStudent.setSubject38Grades(subMarks.getMarkGrade().getName());
              } else {
                optStudent.setSubject38Grades("");
              }
            }
            if (subMarks.getSubject().getOrderId() == 39) {
              if (subMarks.getMarkGrade() != null) {
                optStudent.setSubject39Grades(subMarks.getMarkGrade().getName());
              } else {
                optStudent.setSubject39Grades("");
              }
            }
            if (subMarks.getSubject().getOrderId() == 40) {
              if (subMarks.getMarkGrade() != null) {
                optStudent.setSubject40Grades(subMarks.getMarkGrade().getName());
              } else {
                optStudent.setSubject40Grades("");
              }
            }
            // Only order ids below 31 add to the total, so the graded subjects 31 to 40 never
            // count. Order ids 11 to 30 fill no column here but are still added. The raw score is
            // added, not the text put in the column.
            if (subMarks.getSubject().getOrderId() < 31) {
              totalMarks = totalMarks.add(subMarks.getScore());
            }

          } // end of for
        } else {
          // When a student has no marks, every column is set to empty text and the total stays at
          // zero.
          optStudent.setSubject1Marks("");
          optStudent.setSubject2Marks("");
          optStudent.setSubject3Marks("");
          optStudent.setSubject4Marks("");
          optStudent.setSubject5Marks("");
          optStudent.setSubject6Marks("");
          optStudent.setSubject7Marks("");
          optStudent.setSubject8Marks("");
          optStudent.setSubject9Marks("");
          optStudent.setSubject10Marks("");
          optStudent.setSubject31Grades("");
          optStudent.setSubject32Grades("");
          optStudent.setSubject33Grades("");
          optStudent.setSubject34Grades("");
          optStudent.setSubject35Grades("");
          optStudent.setSubject36Grades("");
          optStudent.setSubject37Grades("");
          optStudent.setSubject38Grades("");
          optStudent.setSubject39Grades("");
          optStudent.setSubject40Grades("");
        }
        optStudent.setTotalMarks(totalMarks);

        classWiseReportCardList.add(optStudent);

      } // End of student for
    }

    return classWiseReportCardList;
  }

  public void fetchSubjectNames(IContext context) {

    // Only subject31Name to subject34Name get an empty default. The other names are put only when
    // a subject with that order id exists for the grade and section.
    context.put("subject31Name", "");
    context.put("subject32Name", "");
    context.put("subject33Name", "");
    context.put("subject34Name", "");

    GradeSubjects gradeSub = new GradeSubjects();

    if (grade != null && section != null) {
      gradeSub = gradeSubjectsJpa.gradeSubjectsByGradeSection(grade, section,
          profileService.getSchool().getProfile());

      for (Subject subj : gradeSub.getSubjects()) {
        if (subj.getOrderId() == 1)
          context.put("subject1Name", subj.getName());
        if (subj.getOrderId() == 2)
          context.put("subject2Name", subj.getName());
        if (subj.getOrderId() == 3)
          context.put("subject3Name", subj.getName());
        if (subj.getOrderId() == 4)
          context.put("subject4Name", subj.getName());
        if (subj.getOrderId() == 5)
          context.put("subject5Name", subj.getName());
        if (subj.getOrderId() == 6)
          context.put("subject6Name", subj.getName());
        if (subj.getOrderId() == 7)
          context.put("subject7Name", subj.getName());
        if (subj.getOrderId() == 8)
          context.put("subject8Name", subj.getName());
        if (subj.getOrderId() == 9)
          context.put("subject9Name", subj.getName());
        if (subj.getOrderId() == 10)
          context.put("subject10Name", subj.getName());
        if (subj.getOrderId() == 31)
          context.put("subject31Name", subj.getName());
        if (subj.getOrderId() == 32)
          context.put("subject32Name", subj.getName());
        if (subj.getOrderId() == 33)
          context.put("subject33Name", subj.getName());
        if (subj.getOrderId() == 34)
          context.put("subject34Name", subj.getName());
        if (subj.getOrderId() == 35)
          context.put("subject35Name", subj.getName());
        if (subj.getOrderId() == 36)
          context.put("subject36Name", subj.getName());
        if (subj.getOrderId() == 37)
          context.put("subject37Name", subj.getName());
        if (subj.getOrderId() == 38)
          context.put("subject38Name", subj.getName());
        if (subj.getOrderId() == 39)
          context.put("subject39Name", subj.getName());
        if (subj.getOrderId() == 40)
          context.put("subject40Name", subj.getName());

      }
    }
  }

  /**
   * This overload feeds the XLS beans map. Unlike the IContext version, it does not check grade
   * and section and puts no empty defaults.
   */
  public void fetchSubjectNames(Map<String, Object> beans) {

    GradeSubjects gradeSub = new GradeSubjects();

    gradeSub = gradeSubjectsJpa.gradeSubjectsByGradeSection(grade, section,
        profileService.getSchool().getProfile());

    for (Subject subj : gradeSub.getSubjects()) {
      if (subj.getOrderId() == 1)
        beans.put("subject1Name", subj.getName());
      if (subj.getOrderId() == 2)
        beans.put("subject2Name", subj.getName());
      if (subj.getOrderId() == 3)
        beans.put("subject3Name", subj.getName());
      if (subj.getOrderId() == 4)
        beans.put("subject4Name", subj.getName());
      if (subj.getOrderId() == 5)
        beans.put("subject5Name", subj.getName());
      if (subj.getOrderId() == 6)
        beans.put("subject6Name", subj.getName());
      if (subj.getOrderId() == 7)
        beans.put("subject7Name", subj.getName());
      if (subj.getOrderId() == 8)
        beans.put("subject8Name", subj.getName());
      if (subj.getOrderId() == 9)
        beans.put("subject9Name", subj.getName());
      if (subj.getOrderId() == 10)
        beans.put("subject10Name", subj.getName());
      if (subj.getOrderId() == 31)
        beans.put("subject31Name", subj.getName());
      if (subj.getOrderId() == 32)
        beans.put("subject32Name", subj.getName());
      if (subj.getOrderId() == 33)
        beans.put("subject33Name", subj.getName());
      if (subj.getOrderId() == 34)
        beans.put("subject34Name", subj.getName());
      if (subj.getOrderId() == 35)
        beans.put("subject35Name", subj.getName());
      if (subj.getOrderId() == 36)
        beans.put("subject36Name", subj.getName());
      if (subj.getOrderId() == 37)
        beans.put("subject37Name", subj.getName());
      if (subj.getOrderId() == 38)
        beans.put("subject38Name", subj.getName());
      if (subj.getOrderId() == 39)
        beans.put("subject39Name", subj.getName());
      if (subj.getOrderId() == 40)
        beans.put("subject40Name", subj.getName());

    }
  }

  private IContext teacherReport(IXDocReport report) throws XDocReportException {

    IContext context = report.createContext();
    teachersList = new ArrayList<Teachers>();
    fetchProfile();
    // A null jobType or JobType.ALL selects every active teacher. Any other job type filters by
    // that type.
    if (jobType != null && !jobType.equals(JobType.ALL))
      teachersList = teachersJpa.findActiveTeachersByJobType(jobType, profile);
    else
      teachersList = teachersJpa.findActiveTeachers(profile);
    // The context receives the optimisedLists field as it stands after this call.
    fetchTeachersReportDetails(teachersList);
    fetchSchooDetails(context);
    context.put("staff", optimisedLists);
    fetchTeacherMetaData();

    return context;

  }

  /**
   * Streams the teacher XLS straight into the HTTP response rather than returning a page.
   */
  public void teacherXlsReport()
      throws IOException, ParsePropertyException, InvalidFormatException {

    Map<String, Object> beans = new HashMap<String, Object>();

    teachersList = new ArrayList<Teachers>();
    fetchProfile();
    if (jobType != null && !jobType.equals(JobType.ALL))
      teachersList = teachersJpa.findActiveTeachersByJobType(jobType, profile);
    else
      teachersList = teachersJpa.findActiveTeachers(profile);

    fetchTeachersReportDetails(teachersList);
    beans.put("teachersList", optimisedLists);
    beans.put("schoolAddress",
        profileService.getSchool().getAddress().getStreetAddress1());
    beans.put("schoolName", profileService.getSchool().getName());
    beans.put("schoolCity", profileService.getSchool().getAddress().getCity());
    beans.put("schoolZip", profileService.getSchool().getAddress().getZip());
    beans.put("schoolRecognised", profileService.getSchool().getRecognised());

    XLSTransformer transformer = new XLSTransformer();

    FacesContext faces = FacesContext.getCurrentInstance();
    HttpServletResponse resp = JSFHelper.getResponse();
    // Content type and headers must be set before anything is written to the output stream. Once
    // the body has started, they can no longer be changed.
    resp.setContentType("application/vnd.ms-excel");
    resp.setHeader("Content-Disposition", "inline;filename=teacherReport.xls");
    transformer
        .transformXLS(
            JSFHelper.getServletContext()
                .getRealPath("/scripts/" + teacherFileName),
            beans, resp.getOutputStream());
    // The workbook has already been written to the response. This tells JSF to skip its own render
    // phase so nothing further is written after the file.
    faces.responseComplete();

  }

  /**
   * Same steps as teacherReport, but it lists teachers who left the job. A null jobType or
   * JobType.ALL again means every job type.
   */
  private IContext teachersLeftJobReport(IXDocReport report)
      throws XDocReportException {

    teachersList = new ArrayList<Teachers>();

    IContext context = report.createContext();
    fetchProfile();
    if (jobType != null && !jobType.equals(JobType.ALL))
      teachersList = teachersJpa
          .findTeachersLeftJobByJobType(jobType, profile);
    else
      teachersList = teachersJpa.findTeachersLeftJob(profile);
    fetchTeachersReportDetails(teachersList);
    fetchSchooDetails(context);
    context.put("staff", optimisedLists);
    fetchTeacherMetaData();

    return context;
  }

}
