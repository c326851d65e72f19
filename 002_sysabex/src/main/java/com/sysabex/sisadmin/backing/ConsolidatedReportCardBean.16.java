package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.ExamConfiguration;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentExamResult;
import com.sysabex.sisadmin.entity.Subject;
import com.sysabex.sisadmin.entity.SubjectCategory;
import com.sysabex.sisadmin.entity.dao.StudentExamResultDao;
import com.sysabex.sisadmin.entity.dao.SubjectCategoryDao;
import fr.opensagres.xdocreport.template.IContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session-scoped report card bean. Among other things it loads subject category lists and
 * writes term and test remarks and exam names into a report template context.
 */
@Component(value = "consolidatedReportCardBean")
@Scope(value = "session")
public class ConsolidatedReportCardBean extends StudentBean {

    @Autowired
    private StudentExamResultDao studentExamResultJpa;

    @Autowired
    private SubjectCategoryDao subjectCategoryJpa;

    List<StudentExamResult> examResult = new ArrayList<StudentExamResult>();
    private List<Subject> subjectList = new ArrayList<>();

    /**
     * The ten name fields hold the names of the first ten categories, in the order the query
     * returns them.
     */
    private String list1name;
    private String list2name;
    private String list3name;
    private String list4name;
    private String list5name;
    private String list6name;
    private String list7name;
    private String list8name;
    private String list9name;
    private String list10name;


    /**
     * Keyed from 1 in category order, so key n matches listNname for n up to 10.
     */
    Map<Integer, List<Subject>> subjectMarksMap = new HashMap<Integer, List<Subject>>();


    /**
     * Rebuilds the category names and the per-category subject lists for the given grade and the
     * current school's profile.
     */
    public void fetchSubjectCatList(Grade grade) {
        // The session-scoped bean keeps these values between requests, so they are cleared first;
        // otherwise a grade with fewer categories would show the previous grade's names.
        list1name = "";
        list2name = "";
        list3name = "";
        list4name = "";
        list5name = "";
        list6name = "";
        list7name = "";
        list8name = "";
        list9name = "";
        list10name = "";
        // A new map is used rather than clearing the old one, so earlier category entries never
        // carry over.
        subjectMarksMap = new HashMap<Integer, List<Subject>>();
        List<SubjectCategory> subCatList = new ArrayList<SubjectCategory>();
        subCatList = subjectCategoryJpa.findSubjectCategory(grade, profileService.getSchool(), profileService.getSchool().getProfile());
        // If there are no categories, every name stays empty and the map stays empty.
        if (subCatList != null && !subCatList.isEmpty()) {
            int count = 0;
            for (SubjectCategory subCat : subCatList) {
                subjectList = new ArrayList<>();
                // The position is 1-based; categories past the tenth get a map entry but no name
                // field.
                ++count;
                if (count == 1) list1name = subCat.getName();
                if (count == 2) list2name = subCat.getName();
                if (count == 3) list3name = subCat.getName();
                if (count == 4) list4name = subCat.getName();
                if (count == 5) list5name = subCat.getName();
                if (count == 6) list6name = subCat.getName();
                if (count == 7) list7name = subCat.getName();
                if (count == 8) list8name = subCat.getName();
                if (count == 9) list9name = subCat.getName();
                if (count == 10) list10name = subCat.getName();
                // The subjects are copied into a new list, so later changes to the map's lists do
                // not touch the category's own list.
                List<Subject> subsList = new ArrayList<Subject>();
                for (Subject sub : subCat.getSubjectList()) {
                    subsList.add(sub);
                }
                subjectMarksMap.put(count, subsList);
                log.debug("Count " +count+ " SubjectMarks List"+subsList);
            }
        }
        log.debug("");
    }

    /**
     * Tests must run before terms: the test pass sets every term remark key to an empty string, so
     * running it second would wipe the term remarks.
     */
    public void fetchExamRemarks(IContext context,Student student) {
        fetchTestExamRemarks(context,student);
        fetchTermExamRemarks(context,student);
    }

    /**
     * Fills teacher and principal remarks for terms 1 to 4, taking the comments from the first
     * result each term query returns.
     */
    public void fetchTermExamRemarks(IContext context,Student student) {
        // All eight term keys start empty, so a term with no results or no comment still gives the
        // template a value.
        context.put("teacherTerm1Remarks", "");
        context.put("principalTerm1Remarks", "");
        context.put("teacherTerm2Remarks", "");
        context.put("principalTerm2Remarks", "");
        context.put("teacherTerm3Remarks", "");
        context.put("principalTerm3Remarks", "");
        context.put("teacherTerm4Remarks", "");
        context.put("principalTerm4Remarks", "");
        for (int exam = 1; exam <=4; exam++) {
            // The field is overwritten on every pass; after the loop it holds the term 4 query
            // result.
            examResult = studentExamResultJpa.findByStudentTerm(student, exam, profile);

            if(examResult != null && !examResult.isEmpty() && (exam == 1)) {

                // Only the first result's comments are used; any further results for the same term
                // are ignored.
                if(examResult.get(0).getTeacherComment() != null)context.put("teacherTerm1Remarks", examResult.get(0).getTeacherComment().getComments());
                else context.put("teacherTerm1Remarks", "");
                if(examResult.get(0).getPrincipalComment() != null)context.put("principalTerm1Remarks", examResult.get(0).getPrincipalComment().getComments());
                else context.put("principalTerm1Remarks", "");
            }
            if(examResult != null && !examResult.isEmpty() && (exam == 2)) {

                if(examResult.get(0).getTeacherComment() != null)context.put("teacherTerm2Remarks", examResult.get(0).getTeacherComment().getComments());
                else context.put("teacherTerm2Remarks", "");
                if(examResult.get(0).getPrincipalComment() != null)context.put("principalTerm2Remarks", examResult.get(0).getPrincipalComment().getComments());
                else context.put("principalTerm2Remarks", "");
            }
            if(examResult != null && !examResult.isEmpty() && (exam == 3)) {

                if(examResult.get(0).getTeacherComment() != null)context.put("teacherTerm3Remarks", examResult.get(0).getTeacherComment().getComments());
                else context.put("teacherTerm3Remarks", "");
                if(examResult.get(0).getPrincipalComment() != null)context.put("principalTerm3Remarks", examResult.get(0).getPrincipalComment().getComments());
                else context.put("principalTerm3Remarks", "");
            }
            if(examResult != null && !examResult.isEmpty() && (exam == 4)) {

                if(examResult.get(0).getTeacherComment() != null)context.put("teacherTerm4Remarks", examResult.get(0).getTeacherComment().getComments());
                else context.put("teacherTerm4Remarks", "");
                if(examResult.get(0).getPrincipalComment() != null)context.put("principalTerm4Remarks", examResult.get(0).getPrincipalComment().getComments());
                else context.put("principalTerm4Remarks", "");
            }
        }
    }

    /**
     * Fills teacher and principal remarks for tests 1 to 10 from the first result of each test
     * query.
     */
    public void fetchTestExamRemarks(IContext context,Student student) {
        for (int exam = 1; exam <= 10; exam++) {
            // These term keys are cleared on each of the ten passes, so fetchTermExamRemarks has
            // to run afterwards to fill them.
            context.put("teacherTerm1Remarks", "");
            context.put("principalTerm1Remarks", "");
            context.put("teacherTerm2Remarks", "");
            context.put("principalTerm2Remarks", "");
            context.put("teacherTerm3Remarks", "");
            context.put("principalTerm3Remarks", "");
            context.put("teacherTerm4Remarks", "");
            context.put("principalTerm4Remarks", "");
            examResult = studentExamResultJpa.findByStudentTest(student, exam, profile);
            // Test keys are written only when the query returns results; for a test with none, the
            // key keeps whatever the context already held.
            if(examResult != null && !examResult.isEmpty() && (exam == 1)) {

                if(examResult.get(0).getTeacherComment() != null)context.put("teacherTest1Remarks", examResult.get(0).getTeacherComment().getComments());
                else context.put("teacherTest1Remarks", "");
                if(examResult.get(0).getPrincipalComment() != null)context.put("principalTest1Remarks", examResult.get(0).getPrincipalComment().getComments());
                else context.put("principalTest1Remarks", "");
            }
            if(examResult != null && !examResult.isEmpty() && (exam == 2)) {
                if(examResult.get(0).getTeacherComment() != null)context.put("teacherTest2Remarks", examResult.get(0).getTeacherComment().getComments());
                else context.put("teacherTest2Remarks", "");
                if(examResult.get(0).getPrincipalComment() != null)context.put("principalTest2Remarks", examResult.get(0).getPrincipalComment().getComments());
                else context.put("principalTest2Remarks", "");
            }
            if(examResult != null && !examResult.isEmpty() && (exam == 3)) {
                if(examResult.get(0).getTeacherComment() != null)context.put("teacherTest3Remarks", examResult.get(0).getTeacherComment().getComments());
                else context.put("teacherTest3Remarks", "");
                if(examResult.get(0).getPrincipalComment() != null)context.put("principalTest3Remarks", examResult.get(0).getPrincipalComment().getComments());
                else context.put("principalTest3Remarks","");
            }
            if(examResult != null && !examResult.isEmpty() && (exam == 4)) {

                if(examResult.get(0).getTeacherComment() != null)context.put("teacherTest4Remarks", examResult.get(0).getTeacherComment().getComments());
                else context.put("teacherTest4Remarks", "");
                if(examResult.get(0).getPrincipalComment() != null)context.put("principalTest4Remarks", examResult.get(0).getPrincipalComment().getComments());
                else context.put("principalTest4Remarks", "");
            }
            if(examResult != null && !examResult.isEmpty() && (exam == 5)) {

                if(examResult.get(0).getTeacherComment() != null)context.put("teacherTest5Remarks", examResult.get(0).getTeacherComment().getComments());
                else context.put("teacherTest5Remarks", "");
                if(examResult.get(0).getPrincipalComment() != null)context.put("principalTest5Remarks", examResult.get(0).getPrincipalComment().getComments());
                else context.put("principalTest5Remarks", "");
            }
            if(examResult != null && !examResult.isEmpty() && (exam == 6)) {

                if(examResult.get(0).getTeacherComment() != null)context.put("teacherTest6Remarks", examResult.get(0).getTeacherComment().getComments());
                else context.put("teacherTest6Remarks", "");
                if(examResult.get(0).getPrincipalComment() != null)context.put("principalTest6Remarks", examResult.get(0).getPrincipalComment().getComments());
                else context.put("principalTest6Remarks", "");
            }
            if(examResult != null && !examResult.isEmpty() && (exam == 7)) {

                if(examResult.get(0).getTeacherComment() != null)context.put("teacherTest7Remarks", examResult.get(0).getTeacherComment().getComments());
                else context.put("teacherTest7Remarks", "");
                if(examResult.get(0).getPrincipalComment() != null)context.put("principalTest7Remarks", examResult.get(0).getPrincipalComment().getComments());
                else context.put("principalTest7Remarks", "");
            }
            if(examResult != null && !examResult.isEmpty() && (exam == 8)) {

                if(examResult.get(0).getTeacherComment() != null)context.put("teacherTest8Remarks", examResult.get(0).getTeacherComment().getComments());
                else context.put("teacherTest8Remarks", "");
                if(examResult.get(0).getPrincipalComment() != null)context.put("principalTest8Remarks", examResult.get(0).getPrincipalComment().getComments());
                else context.put("principalTest8Remarks", "");
            }
            if(examResult != null && !examResult.isEmpty() && (exam == 9)) {

                if(examResult.get(0).getTeacherComment() != null)context.put("teacherTest9Remarks", examResult.get(0).getTeacherComment().getComments());
                else context.put("teacherTest9Remarks", "");
                if(examResult.get(0).getPrincipalComment() != null)context.put("principalTest9Remarks", examResult.get(0).getPrincipalComment().getComments());
                else context.put("principalTest9Remarks", "");
            }
            if(examResult != null && !examResult.isEmpty() && (exam == 10)) {

                if(examResult.get(0).getTeacherComment() != null)context.put("teacherTest10Remarks", examResult.get(0).getTeacherComment().getComments());
                else context.put("teacherTest10Remarks", "");
                if(examResult.get(0).getPrincipalComment() != null)context.put("principalTest10Remarks", examResult.get(0).getPrincipalComment().getComments());
                else context.put("principalTest10Remarks", "");
            }
        }
    }

    /**
     * Nothing is written unless both the inherited grade and the configuration are set, so the
     * student parameter does not affect the output.
     */
    public void fetchExamNamings(IContext context,Student student,ExamConfiguration exmConf) {
        if(grade != null && exmConf != null) {

            // The number is appended to the configured name, e.g. a term name of "Term" gives
            // "Term1" through "Term5".
            context.put("tr1Name",exmConf.getTermName()+1);
            context.put("tr2Name",exmConf.getTermName()+2);
            context.put("tr3Name",exmConf.getTermName()+3);
            context.put("tr4Name",exmConf.getTermName()+4);
            context.put("tr5Name",exmConf.getTermName()+5);

            // Same pattern for tests, e.g. "Test" gives "Test1" through "Test10".
            context.put("ts1Name",exmConf.getTestName()+1);
            context.put("ts2Name",exmConf.getTestName()+2);
            context.put("ts3Name",exmConf.getTestName()+3);
            context.put("ts4Name",exmConf.getTestName()+4);
            context.put("ts5Name",exmConf.getTestName()+5);
            context.put("ts6Name",exmConf.getTestName()+6);
            context.put("ts7Name",exmConf.getTestName()+7);
            context.put("ts8Name",exmConf.getTestName()+8);
            context.put("ts9Name",exmConf.getTestName()+9);
            context.put("ts10Name",exmConf.getTestName()+10);

            // Exam names come straight from the five configured fields, with no number appended.
            context.put("exm1Name",exmConf.getExam1Name());
            context.put("exm2Name",exmConf.getExam2Name());
            context.put("exm3Name",exmConf.getExam3Name());
            context.put("exm4Name",exmConf.getExam4Name());
            context.put("exm5Name",exmConf.getExam5Name());
        }
    }
}
