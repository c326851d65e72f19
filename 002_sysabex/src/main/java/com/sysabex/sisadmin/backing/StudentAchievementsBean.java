/*
 * Backs a request-scoped page for recording, listing, editing, deleting and texting accomplishment
 * records of either a student or a staff member. When the bean is built it loads every record and
 * sets teacherHide from the logged-in user's role. A selected student routes create and loadInfo
 * through the student path, and with no student selected they take the staff path. Each lookup
 * resolves a profile the same way: the selected profile from profileService, or the school's
 * profile when none is selected or it equals the current profile. After a change, the shared list
 * held by StudentAchievementsService is refreshed.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentAchievements;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.dao.StudentAchievementsDao;
import com.sysabex.sisadmin.entity.dao.TeachersDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.MessagePollerService;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.service.StudentAchievementsService;
import com.sysabex.sisadmin.type.AccomplishmentType;
import com.sysabex.sisadmin.type.JobType;
import com.sysabex.sms.SMSException;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * View manager class used in the view template pages.
 */
@Component("studentAchievementsBean")
@Scope(value = "request")
public class StudentAchievementsBean {

    /**
     * The record being created or edited; it is replaced with a fresh instance after create, on
     * reset, and when editing is switched off.
     */
    private StudentAchievements currentItem = new StudentAchievements();
    private static final Log log = LogFactory.getLog(StudentAchievementsBean.class);
    private int rows;
    private boolean editItem;
    private String beanName = "studentAchievements";
    /**
     * Every accomplishment record, loaded at construction and reloaded after delete; getCasteList
     * returns this same list.
     */
    private List<StudentAchievements> studentAchievementsList;
    /**
     * Records of the selected student or staff member only, rebuilt by the two
     * UpdateAccomplishment methods.
     */
    private List<StudentAchievements> studentAchievementList;
    @Autowired
    private MessageSource messages;
    @Autowired
    private StudentAchievementsDao studentAchievementsJpa;
    @Autowired
    private StudentAchievementsService studentAchievementsService;
    private Grade grade;
    private Section section;
    private Student student;
    private Teachers teacher;
    @Autowired
    private ProfileService profileService;
    private Profile profile;
    private List<Student> studentList = new ArrayList<Student>();
    /**
     * Starts true.
     */
    private boolean inactiveStudent=true;
    private String studentName;
    private String searchType;
    private AccomplishmentType accomplishmentTypes;
    /**
     * Defaults to ALL, which takes the default branch of updateTeachersList.
     */
    private JobType jobType = JobType.ALL;

    @Autowired
    private TeachersDao teachersJpa;
    /**
     * Choice items for a staff picker, each holding the Teachers entity as value and its first
     * name as label.
     */
    private List<SelectItem> teacherList = new ArrayList<SelectItem>();
    /**
     * True only while a student is selected; set by updateOnrole.
     */
    private boolean studentEnable=false;
    /**
     * False only for users with ROLE_TEACHER; set once at construction.
     */
    private boolean teacherHide;
    @Autowired
    ControllerBean controller;
    /**
     * Selected person's birth date as dd/MM/yyyy text, filled by formatDateOfBirth.
     */
    String dateOfBirth;
    @Autowired
    protected MessagePollerService messagePollerService;

    /**
     * Runs once per request-scoped instance, so each request starts with a fresh full list.
     */
    @PostConstruct
    private void viewstudentAchievements() {
        studentAchievementsList = studentAchievementsJpa.findStudentAchievementsEntities();
    }

    /**
     * Delegates to the associated service object to create the new object,
     * resets the current item object, updates the list of all objects, and
     * displays a message on the screen to let the user know the operation was
     * successful.
     */
    public void create() {

        // The profile is resolved again here, so a record is stamped with the profile in effect
        // when it is saved.
        profile = profileService.getProfile();

        if (profile == null || profile.equals(profileService.getCurrentProfile())) {
            profile = profileService.getSchool().getProfile();
        }
        // A chosen grade marks a student record, and student must then be set, since grade and
        // section are copied from the student, not from the grade and section fields; with no
        // grade, the record belongs to the teacher with the chosen job type.
        if (grade != null) {
            currentItem.setProfile(profile);
            currentItem.setStudent(student);
            currentItem.setGrade(student.getGrade());
            currentItem.setSection(student.getSection());
        } else {
            currentItem.setProfile(profile);
            currentItem.setTeacher(teacher);
            currentItem.setJobType(jobType);
        }
        studentAchievementsJpa.create(currentItem);


        JSFHelper.addSuccessMessage("Accomplistment Added Successfully...");
     // The shared list is refreshed only after the insert, so it includes the new record.
     studentAchievementsService.refreshStudentAchievementsList();
        currentItem = new StudentAchievements();
     // loadInfo runs before the selections are cleared, so the page lists the records of the
     // person just given an accomplishment.
     loadInfo();
        grade = null;
        section = null;
        student = null;
        teacher = null;
        jobType = null;

    }

    /**
     * A selected profile other than the current one is searched through grade history; otherwise
     * the student's records in the school's profile are loaded.
     */
    public void UpdateAccomplishmentOnStudent() {
        updateOnrole();
        studentAchievementList = new ArrayList<StudentAchievements>();
        profile = profileService.getProfile();
        if (profile != null && !profile.equals(profileService.getCurrentProfile())) {
            studentAchievementList = studentAchievementsJpa.findStudentAccomplishmentsOnGradeHistory(student, profile);

        } else {
            profile = profileService.getSchool().getProfile();

            studentAchievementList = studentAchievementsJpa.findStudentAccomplishments(student, profile);
        }

    }

    /**
     * loadInfo calls this when no student is selected, so formatDateOfBirth here formats the
     * teacher's birth date.
     */
    public void UpdateAccomplishmentOnStaff() {
        updateOnrole();
        formatDateOfBirth();
        studentAchievementList = new ArrayList<StudentAchievements>();
        profile = profileService.getProfile();

        if (profile == null || profile.equals(profileService.getCurrentProfile())) {
            profile = profileService.getSchool().getProfile();
        }
        studentAchievementList = studentAchievementsJpa.findStaffAccomplishments(teacher, profile);
        log.debug("staff list" + studentAchievementList);

    }

    /**
     * Every named job type falls through to one block that rebuilds teacherList from staff of that
     * type in the school's profile, leaving out deleted staff.
     */
    public void updateTeachersList() {
        switch (jobType) {

            case NONTEACHING:

            case NURSERY:

            case PRIMARY:

            case MIDDLESCHOOL:

            case HIGHSCHOOL:

            case TRUSTIES:

            case BOARDMEMBERS: {
                teacherList = new ArrayList<SelectItem>();

                List<Teachers> teachers = teachersJpa.findTeachersByJobType(jobType, profileService.getSchool().getProfile());
                for (Teachers teacher : teachers) {

                    if (!teacher.isDeleted()) {
                        teacherList.add(new SelectItem(teacher, teacher.getFirstName()));
                    }
                }
                break;
            }

            // Any other value, such as the default ALL, lists all staff of the school's profile,
            // again without deleted staff.
            default: {

                List<Teachers> teachers = teachersJpa.findTeachersEntities(profileService.getSchool().getProfile());
                for (Teachers teacher : teachers) {

                    if (!teacher.isDeleted()) {
                        teacherList.add(new SelectItem(teacher, teacher.getFirstName()));
                    }
                }
                break;
            }
        }
    }

    /**
     * Delegates to the associated DAO to delete the current item, updates the
     * list of all achievements, and displays a message on the screen to let
     * the users know the operation was successful.
     *
     * @throws DataException
     */
    public void delete() throws DataException {
        // The record is removed by the id of currentItem, so the page must set currentItem to the
        // chosen row before calling this.
        studentAchievementsJpa.destroy(currentItem.getId());
        JSFHelper.addSuccessMessage("Accomplistment Deleted  Successfully...");
        studentAchievementsService.refreshStudentAchievementsList();
        // The full list is reloaded because this bean's copy would otherwise still show the
        // deleted record.
        viewstudentAchievements();

    }

    /**
     * The record's description goes by SMS to the student's mobile number when the record has a
     * student, otherwise to the teacher's.
     */
    public void sendMessageAchivementStudent() throws SMSException, IOException {
        if (currentItem.getStudent() != null) {
            messagePollerService.pushSMSMessages(currentItem.getStudent().getAddress().getMobileNo(), currentItem.getDescription());
        } else {
            messagePollerService.pushSMSMessages(currentItem.getTeacher().getAddress().getMobileNo(), currentItem.getDescription());
        }
        JSFHelper.addSuccessMessage("Message Sent Successfully....");
    }

    public void updateOnrole() {
        if (student != null) {
            studentEnable = true;

        } else {
            studentEnable = false;

        }
    }
  /**
   * A second post-construct hook; it reads the role from the injected ControllerBean.
   */
  @PostConstruct
    public void updateOnUser() {
        if ("ROLE_TEACHER".equals(controller.getUserRole()))
        {
            teacherHide=false;
        }
        else
        {
            teacherHide=true;
        }
    }
    /**
     * studentList and studentAchievementList become null, not empty, so pages reading them must
     * allow null.
     */
    public void reset() {

        section = null;
        grade = null;
        student = null;
        studentList = null;
        accomplishmentTypes = null;
        studentAchievementList = null;
        jobType = null;
        teacher = null;
        currentItem = new StudentAchievements();
    }
    /**
     * Formats the birth date only for a student here, because the staff path formats its own.
     */
    public void loadInfo() {

        if (student != null) {
            formatDateOfBirth();
            UpdateAccomplishmentOnStudent();
        } else {
            UpdateAccomplishmentOnStaff();
        }
    }
         /**
          * A student takes precedence over a teacher; if the chosen person has no birth date, the
          * earlier dateOfBirth text stays. Example: a birth date of 5 March 2010 gives
          * "05/03/2010".
          */
         public void formatDateOfBirth() {
                Date date=null;
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                if(student!=null)
                {
                  date = student.getDateOfBirth();
                   if(date != null)
                  dateOfBirth = dateFormat.format(date);
                }
                else if(teacher!=null)
                {
                    date = teacher.getDateOfBirth();
                   if(date != null)
                  dateOfBirth = dateFormat.format(date);
                }
    }

    /**
     * Delegates to the associated DAO to save the current item, updates the
     * list of all achievements, and displays a message on the screen to let
     * the user know the operation was successful.
     */
    public void update() {
        // The entity returned by the DAO replaces currentItem, so later reads see the saved state.
        currentItem = studentAchievementsJpa.edit(getCurrentItem());

        studentAchievementsService.refreshStudentAchievementsList();
        if(currentItem.getStudent()!=null)
        {
        // Looks up "data.update" with the student's first name and a fixed label as arguments,
        // falling back to "Updated" when the key is missing.
        String message = messages.getMessage("data.update",
                new Object[]{currentItem.getStudent().getFirstName(), "Achievements/Complaints"}, "Updated", null);
        JSFHelper.addSuccessMessage(message);
        }
        else
        {
              // For a staff record the teacher's first name fills the same message.
              String message = messages.getMessage("data.update",
                new Object[]{currentItem.getTeacher().getFirstName(), "Achievements/Complaints"}, "Updated", null);
        JSFHelper.addSuccessMessage(message);
        }
    }

    /**
     * @return the currentItem
     */
    public StudentAchievements getCurrentItem() {
        return currentItem;
    }

    /**
     * @param currentItem the currentItem to set
     */
    public void setCurrentItem(StudentAchievements currentItem) {
        this.currentItem = currentItem;
    }

    /**
     * @return the rows
     */
    public int getRows() {
        return rows;
    }

    /**
     * @param rows the rows to set
     */
    public void setRows(int rows) {
        this.rows = rows;
    }

    /**
     * @return the editItem
     */
    public boolean getEditItem() {
        return editItem;
    }

    /**
     * @param editItem the editItem to set
     */
    public void setEditItem(boolean editItem) {
        this.editItem = editItem;

        if (!editItem) {
            currentItem = new StudentAchievements();
        }
    }

    public String getBeanName() {
        return beanName;
    }

    public void setBeanName(String beanName) {
        this.beanName = beanName;
    }

    /**
     * Alias of getStudentAchievementsList, reading the same field.
     */
    public List<StudentAchievements> getCasteList() {
        return studentAchievementsList;
    }

    public void setCasteList(List<StudentAchievements> studentAchievementsList) {
        this.studentAchievementsList = studentAchievementsList;
    }

    /**
     * Alias for the achievements DAO; setCasteJpa and setStudentAchievementsJpa assign the same
     * field.
     */
    public StudentAchievementsDao getCasteJpa() {
        return studentAchievementsJpa;
    }

    public void setCasteJpa(StudentAchievementsDao studentAchievementsJpa) {
        this.studentAchievementsJpa = studentAchievementsJpa;
    }

    /**
     * Assigns the same field as setStudentAchievementsService.
     */
    public void setCasteService(StudentAchievementsService studentAchievementsService) {
        this.studentAchievementsService = studentAchievementsService;
    }

    public void setMessages(MessageSource messages) {
        this.messages = messages;
    }

    public List<StudentAchievements> getStudentAchievementsList() {
        return studentAchievementsList;
    }

    public void setStudentAchievementsList(List<StudentAchievements> studentAchievementsList) {
        this.studentAchievementsList = studentAchievementsList;
    }

    public StudentAchievementsService getStudentAchievementsService() {
        return studentAchievementsService;
    }

    public void setStudentAchievementsService(StudentAchievementsService studentAchievementsService) {
        this.studentAchievementsService = studentAchievementsService;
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

    public Student getStudent() {
        return student;
    }

    public void setStudent(Student student) {
        this.student = student;
    }

    public void setStudentAchievementsJpa(StudentAchievementsDao studentAchievementsJpa) {
        this.studentAchievementsJpa = studentAchievementsJpa;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public List<Student> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<Student> studentList) {
        this.studentList = studentList;
    }

    public boolean isInactiveStudent() {
        return inactiveStudent;
    }

    public void setInactiveStudent(boolean inactiveStudent) {
        this.inactiveStudent = inactiveStudent;
    }

    /**
     * @return the studentName
     */
    public String getStudentName() {
        return studentName;
    }

    /**
     * @param studentName the studentName to set
     */
    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    /**
     * @return the searchType
     */
    public String getSearchType() {
        return searchType;
    }

    /**
     * @param searchType the searchType to set
     */
    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    /**
     * @return the accomplishmentTypes
     */
    public AccomplishmentType getAccomplishmentTypes() {
        return accomplishmentTypes;
    }

    /**
     * @param accomplishmentTypes the accomplishmentTypes to set
     */
    public void setAccomplishmentTypes(AccomplishmentType accomplishmentTypes) {
        this.accomplishmentTypes = accomplishmentTypes;
    }

    public ProfileService getProfileService() {
        return profileService;
    }

    public void setProfileService(ProfileService profileService) {
        this.profileService = profileService;
    }

    public List<StudentAchievements> getStudentAchievementList() {
        return studentAchievementList;
    }

    public void setStudentAchievementList(List<StudentAchievements> studentAchievementList) {
        this.studentAchievementList = studentAchievementList;
    }

    public JobType getJobType() {
        return jobType;
    }

    public void setJobType(JobType jobType) {
        this.jobType = jobType;
    }

    public List<SelectItem> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<SelectItem> teacherList) {
        this.teacherList = teacherList;
    }

    public void setTeachersJpa(TeachersDao teachersJpa) {
        this.teachersJpa = teachersJpa;
    }

    public Teachers getTeacher() {
        return teacher;
    }

    public void setTeacher(Teachers teacher) {
        this.teacher = teacher;
    }

    public boolean isstudentEnable() {
        return studentEnable;
    }

    public void setstudentEnable(boolean studentEnable) {
        this.studentEnable = studentEnable;
    }

    public boolean isTeacherHide() {
        return teacherHide;
    }

    public void setTeacherHide(boolean teacherHide) {
        this.teacherHide = teacherHide;
    }

    public ControllerBean getController() {
        return controller;
    }

    public void setController(ControllerBean controller) {
        this.controller = controller;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public MessagePollerService getMessagePollerService() {
        return messagePollerService;
    }

    public void setMessagePollerService(MessagePollerService messagePollerService) {
        this.messagePollerService = messagePollerService;
    }

}
