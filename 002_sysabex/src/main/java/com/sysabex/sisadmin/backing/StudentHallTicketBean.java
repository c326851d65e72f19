/*
 * Session-scoped Spring bean behind a hall ticket screen: it builds one StudentHallTicket per
 * subject of a chosen grade for a term or a test, then saves or deletes them. updateSubjectList
 * fills the shared hallTicketList. It reuses tickets already stored for the grade, term and test,
 * and adds unsaved ones for any subject still without a ticket. It also sets allReadyPresent when
 * stored tickets exist. updateHallTicket then edits or creates every entry depending on that flag,
 * and delete removes each entry by id, so both rely on updateSubjectList having filled the list
 * first.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentHallTicket;
import com.sysabex.sisadmin.entity.Subject;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.SectionDao;
import com.sysabex.sisadmin.entity.dao.StudentHallTicketDao;
import com.sysabex.sisadmin.entity.dao.SubjectDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ExamConfigurationService;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.service.SectionService;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotNull;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("studentHallTicketBean")
@Scope("session")
public class StudentHallTicketBean {
    
    private Logger log = Logger.getLogger(StudentHallTicketBean.class);

    @NotNull
    private Grade grade;

    @NotNull
    private Section section;
    
    /**
     * Only one of term and test drives a lookup; when term is set, test is treated as 0 (see
     * updateSubjectList).
     */
    private Integer term;
    
    private Integer test;

    
    /**
     * Chooses between edit and create in updateHallTicket; set by updateSubjectList when stored
     * tickets are found and by updateHallTicket after it creates at least one ticket.
     */
    private boolean allReadyPresent;

    private boolean enableTerm;

    private boolean enableTest;
    
    /**
     * Working list shared by updateSubjectList, updateHallTicket and delete; it is null after
     * reset until updateSubjectList runs again.
     */
    private List<StudentHallTicket> hallTicketList;

    private List<Student> stuList;

    
    @Autowired
    private GradeSubjectsDao gradeSubjectsJpa;

    @Autowired
    private SectionDao sectionJpa;

    @Autowired
    private SectionService sectionService;
    
    @Autowired
    private SubjectDao subjectJpa;

    @Autowired
    private MessageSource messages;

    @Autowired
    private ProfileService profileService;

    @Autowired
    private StudentHallTicketDao hallTicketJpa;

    @Autowired
    private ExamConfigurationService examConfigurationService;


    public void updateHallTicket() throws DataException{
        
        // Stored tickets already exist for this selection, so each entry goes through edit.
        if(allReadyPresent){
            for(StudentHallTicket att : hallTicketList){                            
               hallTicketJpa.edit(att);
            }
            // With a null locale, the text "Updated" is used if the data.update key is missing;
            // the create branch uses the same key with a different fallback.
            String message = messages.getMessage("data.update", new Object []{"","Hall Ticket"}, "Updated", null);
            JSFHelper.addSuccessMessage(message);
            return;
        }

        if(!allReadyPresent){
            // The flag flips only inside the loop, so an empty list leaves it false and the next
            // call creates again.
            for(StudentHallTicket att : hallTicketList){
               hallTicketJpa.create(att);
               allReadyPresent = true;
            } 
            
            String message = messages.getMessage("data.update", new Object []{"","Hall Ticket"}, "Created", null);
            JSFHelper.addSuccessMessage(message); 
            return;
        }  
        
        String message = messages.getMessage("data.enterRequiredValues", null, "Updated", null);
        JSFHelper.addSuccessMessage(message);
    }
    
    public void updateSection(){
        log.debug("---grade----"+grade);
        // Loads the exam configuration for the grade, then rebuilds the section list from the
        // grade's subject rows in the current school profile.
        examConfigurationService.fetchExamConfiguration(grade);
        List<GradeSubjects> grdSub=gradeSubjectsJpa.gradeSubjectsByGrade(grade, profileService.getSchool().getProfile());
        sectionService.updateSectionList(grdSub);
    }
    
    public void updateSubjectList(){
                
        if(grade != null){
            
            // Term takes precedence. Term 2 with test 1 gives term 2, test 0. No term with test 3
            // gives term 0, test 3. With both null, the test stays null.
            Integer selTerm = term;
            Integer selTest = test;
            if (selTerm == null) {
                    selTerm = 0;
            } else {
                 selTest = 0;
            }
            
            List<Subject> subList = new ArrayList<Subject>();
            
            List<GradeSubjects> gradeSubList  = gradeSubjectsJpa.gradeSubjectsByGrade(grade, profileService.getSchool().getProfile());
            if(gradeSubList.isEmpty()){
                String message = messages.getMessage("data.norecordsfound", null, "Updated", null);
                JSFHelper.addSuccessMessage(message);
                return;
            }
            // Only the section of the first grade-subject row is used, so the subjects all come
            // from that one section.
            Section section = gradeSubList.get(0).getSection();
            GradeSubjects grdSubject = gradeSubjectsJpa.gradeSubjectsByGradeSection(grade, section, profileService.getSchool().getProfile());
            subList=grdSubject.getSubjects();
            
            // Fetches stored tickets for the grade and the chosen term and test within the current
            // school profile.
            hallTicketList = hallTicketJpa.findTermTestWiseHallTicket(grade, selTerm, selTest,profileService.getSchool().getProfile()); 
            log.debug("hallTicketList"+hallTicketList.size());
            
            if(hallTicketList != null && hallTicketList.size() > 0 ){
            
                allReadyPresent = true;
                
                // Every subject without a stored ticket gets a new unsaved ticket appended, so the
                // list covers each subject of the section; matching relies on Subject.equals.
                for(Subject subu:subList){

                    boolean subjectPresent = false;
                    
                    for(StudentHallTicket sub:hallTicketList){                                        
                        if(sub.getSubject().equals(subu)){
                            subjectPresent = true;
                        }
                    }

                    if(!subjectPresent){
                        hallTicketList.add(new StudentHallTicket(subu,grade, selTerm,selTest,profileService.getSchool().getProfile()));
                    }

                }
                

            } else {

                // No stored tickets: one new ticket is built per subject, and an empty subject
                // list only produces the no-records message.
                int subjectsCount = subList.size();
                log.debug("list size:" + subjectsCount);

                if(subjectsCount == 0){
                    String message = messages.getMessage("data.norecordsfound", null, "Updated", null);
                    JSFHelper.addSuccessMessage(message);
                }

                for(Subject subu:subList){

                    hallTicketList.add(new StudentHallTicket(subu, grade, selTerm,selTest,profileService.getSchool().getProfile()));
                    log.debug("hallTicketList within for loop"+hallTicketList.size());
                }
            }
          
        }
        
        // Without a grade nothing is loaded, and the hallTicket.class message is shown instead.
        if(grade == null){
             String message = messages.getMessage("hallTicket.class", null, "Updated", null);
             JSFHelper.addSuccessMessage(message);

        }        
    }
    
    public void reset(){
        // Replaces the selections with empty objects rather than null and drops the working list;
        // allReadyPresent and the enable flags keep their values.
        grade = new Grade();
        section = new Section();
        test = null;
        term = null;
        hallTicketList = null;
    }
    
    /**
     * Only clears the term-enabled flag; no other state changes.
     */
    public void updateDisableterm(){
       enableTerm=false;
        
    }
    
    /**
     * Only clears the test-enabled flag, mirroring updateDisableterm.
     */
    public void updateDisabletest(){
       enableTest=false;
        
    }
    
    public void delete() throws DataException{
        // Each ticket in the working list is destroyed by its id, and the list itself still holds
        // the entries afterwards.
        for(StudentHallTicket att:hallTicketList){
            hallTicketJpa.destroy(att.getId());
        }
        String message = messages.getMessage("data.delete", new Object []{"StudentHallTicket"}, "Deleted", null);
        JSFHelper.addSuccessMessage(message);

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

    /**
     * Setter for the autowired DAO, so it can also be supplied by hand instead of by injection.
     */
    public void setGradeSubjectsJpa(GradeSubjectsDao gradeSubjectsJpa) {
        this.gradeSubjectsJpa = gradeSubjectsJpa;
    }

    public SectionService getSectionService() {
        return sectionService;
    }

    public void setSectionService(SectionService sectionService) {
        this.sectionService = sectionService;
    }

    public void setMessages(MessageSource messages) {
        this.messages = messages;
    }

    public void setProfileService(ProfileService profileService) {
        this.profileService = profileService;
    }

    public List<Student> getStuList() {
        return stuList;
    }

    public void setStuList(List<Student> stuList) {
        this.stuList = stuList;
    }

    public Integer getTerm() {
        return term;
    }

    public void setTerm(Integer term) {
        this.term = term;
    }

    public boolean isEnableTerm() {
        return enableTerm;
    }

    public void setEnableTerm(boolean enableTerm) {
        this.enableTerm = enableTerm;
    }

    public boolean isEnableTest() {
        return enableTest;
    }

    public void setEnableTest(boolean enableTest) {
        this.enableTest = enableTest;
    }

    public Integer getTest() {
        return test;
    }

    public void setTest(Integer test) {
        this.test = test;
    }

    public boolean isAllReadyPresent() {
        return allReadyPresent;
    }

    public void setAllReadyPresent(boolean allReadyPresent) {
        this.allReadyPresent = allReadyPresent;
    }

    public List<StudentHallTicket>getHallTicketList() {
        return hallTicketList;
    }

    /**
     * Lets the view bind the edited tickets back before updateHallTicket saves them.
     */
    public void setHallTicketList(List<StudentHallTicket> hallTicketList) {
        this.hallTicketList = hallTicketList;
    }
    
    public void setExamConfigurationService(ExamConfigurationService examConfigurationService) {
        this.examConfigurationService = examConfigurationService;
    }
    
}
