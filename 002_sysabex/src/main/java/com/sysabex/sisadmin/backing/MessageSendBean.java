/*
 * Request-scoped Spring bean behind the JSF pages that compose and send SMS and email messages to
 * students, teachers, contacts and activity members. The selection methods loadInfo,
 * selectAllStudents and selectStudents fill the students list and the per-student maps msgData and
 * studentsSelected, keyed by student id. sendMessage hands those maps and currentItem to
 * MessagePollerService on a background thread. updateMessage loads the templates for the chosen
 * sending type and message type and picks nextPage, and fetchTemplateVariables pulls {name}
 * placeholders out of the template so sendMessage can fill manual values first. The
 * single-recipient senders call pushSMSMessages and usually record a MessageLog, often through
 * createsmsLog, which reads the shared studentSendSms field.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.ActivityManager;
import com.sysabex.sisadmin.entity.Contact;
import com.sysabex.sisadmin.entity.CreateConference;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.Message;
import com.sysabex.sisadmin.entity.MessageLog;
import com.sysabex.sisadmin.entity.MessageManualVariable;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentDailyAttendance;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.KVConfigDao;
import com.sysabex.sisadmin.entity.dao.MessageDao;
import com.sysabex.sisadmin.entity.dao.MessageLogDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.IStudentService;
import com.sysabex.sisadmin.service.MessageParseService;
import com.sysabex.sisadmin.service.MessagePollerService;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.service.SectionService;
import com.sysabex.sisadmin.type.MessageType;
import com.sysabex.sisadmin.utils.ByteArrayToStringConverter;
import com.sysabex.sms.SMSException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;
import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.richfaces.event.UploadEvent;
import org.richfaces.model.UploadItem;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Registered under the name messageSendBean for the pages. Request scope means Spring builds a new
 * instance for each HTTP request, so these fields last only for that request.
 */
@Component("messageSendBean")
@Scope("request")
public class MessageSendBean {

    /**
     * Template being sent. sendMessage rewrites its text with manual values, and sendSMS may
     * rewrite it again into URL-encoded form.
     */
    Message currentItem = new Message();
    @Autowired
    protected MessageDao messageJpa;
    protected MessageType messageType;
    /**
     * For each student id, placeholder values under the keys student, admissionNo, gradeName,
     * mobileNo, email, grade, section and schoolName. The selection methods build it, and sendSMS
     * passes it to startPushMessage.
     */
    protected Map<Integer, Map<String, String>> msgData = new HashMap<Integer, Map<String, String>>();
    @Autowired
    protected StudentDao studentJpa;
    protected boolean messageSender = false;
    /**
     * Compared with "SMS" in changeEditor and updateMessage. Any other value, null included, takes
     * the non-SMS branch.
     */
    protected String messageSendingType;
    protected String previousSendingType;
    protected MessageType previousMessageType;
    protected boolean editItem;
    protected Grade grade;
    protected Section section;
    protected Student student;
    protected String nextPage;
    protected String editorViewMode;
    protected String editorThemeType;
    protected List<Student> students;
    protected String configuration;
    protected Contact contactManager;
    protected Teachers teacherSendSms;
    
    
    /**
     * Conference whose grade, section, teacher, subject, topic, date, message and unique id feed
     * sendMessageMeetingInvite.
     */
    protected CreateConference cConf;
    
    /**
     * Shared recipient for the single-student senders. createsmsLog logs whatever this holds, so
     * each caller sets it before logging.
     */
    protected Student studentSendSms = new Student();
    protected List<StudentDailyAttendance> absentList = new ArrayList<StudentDailyAttendance>();
    @Autowired
    protected MessageSource messages;
    protected List<Message> messageList;
    protected List<SelectItem> messageItems = new ArrayList<SelectItem>();
    protected List<Student> messageSentStudentList = new ArrayList<Student>();
    protected boolean selectAll;
    /**
     * When true and selectAll is false, selectAllStudents loads the students of every grade
     * instead of the current list.
     */
    private boolean allStudents;
    protected boolean enabled;
    protected boolean reset;
    protected boolean enableMessageSender;
    protected boolean enableHelp;
    /**
     * Only the exact, case-sensitive value "teacher" routes GENERAL, HOLIDAYS and GREETINGS to the
     * teacher page. The fee, marks, slabs and bulk types overwrite it with "Student".
     */
    protected String teacherSender;
    protected boolean selectedMessage;
    protected ActivityManager activityManager;
    protected String message;
    protected String messageb;
    @Resource(name = "studentService")
    protected IStudentService studentService;
    @Autowired
    protected SectionService sectionService;
    @Autowired
    protected GradeSubjectsDao gradeSubjectsJpa;
    @Autowired
    protected ProfileService profileService;
    protected boolean sectionReset;
    @Autowired
    protected MessageLogDao messageLogJpa;
    @Autowired
    protected MessagePollerService messagePollerService;
    @Autowired
    protected MessageParseService messageParseService;
    protected static final Log log = LogFactory.getLog(MessageSendBean.class);
    /**
     * Student id to selection flag. It is passed as is to startPushMessage with msgData.
     */
    protected Map<Integer, Boolean> studentsSelected =
            new HashMap<Integer, Boolean>();
    /**
     * Loaded once, when the class loads. The keys http.httpEncoding and absentTemplete are read
     * from it, and getString throws MissingResourceException if a key is absent.
     */
    private static ResourceBundle rBundle = ResourceBundle.getBundle("com.sysabex.sisadmin.gui.resources.sms");
    @Autowired
    private GradeDao gradeJpa;
    /**
     * When true, fetchTemplateVariables collects placeholder names for manual entry. When false,
     * it empties that list, so sendMessage does no substitution.
     */
    private boolean mannualValue;
    /**
     * Placeholder entries from fetchTemplateVariables, in template order. The page fills in their
     * value and isMannual fields.
     */
    private ArrayList<MessageManualVariable> messageManualVariable;
    private String fileName;
    private String mimeType;
    private String attachmentString;
    /**
     * Set by uploadListener when a file is too large. Nothing in this class clears it again.
     */
    private String errorMsg = "";
    @Autowired
    protected KVConfigDao kvConfigJpa;

    /**
     * Refreshes the service's list for the chosen grade and section first, then rebuilds the local
     * students list through loadInfo.
     */
    public void updateStudentList() {
        studentService.updateStudentList(grade, section);
        loadInfo();
    }

    /**
     * A chosen student wins only while grade is null or section is set. With grade set and section
     * null, the grade-wide query replaces the single student. With grade and section both set and
     * no student, the list is that section's students for the current school profile.
     */
    public void loadInfo() {
        reset = true;
        selectAll = false;
        enabled = true;
        if (student != null) {
            students = new ArrayList<Student>();
            students.add(student);
        }
        if (grade != null && section != null && student == null) {
            students = studentJpa.findStudentByGradeSection(grade, section, profileService.getSchool().getProfile());
        } else if (grade != null && section == null) {
            students = studentJpa.findStudentByGrade(grade, profileService.getSchool().getProfile());
        }
        // An empty result shows the "data.norecordsfound" text. A null list, when no branch ran,
        // shows nothing.
        if (students != null && students.size() == 0) {
            String message = messages.getMessage("data.norecordsfound", null, "Error", null);
            JSFHelper.addErrorMessage(message);
        }
    }

    /**
     * All three collections are rebuilt from scratch, so any students picked one at a time earlier
     * are dropped. selectAll is checked first and uses the students already loaded, so loadInfo
     * must have filled that list. Each student needs a non-null admission master, grade, address
     * and section, or building its map fails.
     */
    public void selectAllStudents() {
        log.debug("+++isSelectAll+++" + selectAll);
        messageSentStudentList = new ArrayList<Student>();
        studentsSelected = new HashMap<Integer, Boolean>();
        msgData = new HashMap<Integer, Map<String, String>>();
        if (selectAll) {
            allStudents = false;
            for (Student student : students) {
                studentsSelected.put(student.getId(), true);
                messageSentStudentList.add(student);
                Map<String, String> stMsgData = new HashMap<String, String>();
                stMsgData.put("student", student.getName());
                stMsgData.put("admissionNo", student.getAdmissionMaster().getAdmissionNumber());
                stMsgData.put("gradeName", student.getGrade().getName());
                stMsgData.put("mobileNo", student.getAddress().getMobileNo());
                stMsgData.put("email", student.getAddress().getEmailId());
                // "grade" and "gradeName" carry the same grade name, so templates may use either
                // key.
                stMsgData.put("grade", student.getGrade().getName());
                stMsgData.put("section", student.getSection().getName());
                stMsgData.put("schoolName", profileService.getSchool().getName());
                msgData.put(student.getId(), stMsgData);
            }
        } else if (allStudents) {
            selectAll = false;
            List<Student> tempStudents = new ArrayList<Student>();
            students = new ArrayList<Student>();
            List<Grade> gradeList = gradeJpa.findGradeEntities();
            // This loop variable shadows the grade field, so the field stays as the page set it.
            for (Grade grade : gradeList) {
                tempStudents =
                        studentJpa.findStudentByGrade(grade, profileService.getSchool().getProfile());
                students.addAll(tempStudents);
            }
            for (Student student : students) {
                // Inactive students stay in the students list but are neither selected nor given
                // message data.
                if(!student.isInactiveStudent()){
                studentsSelected.put(student.getId(), true);
                messageSentStudentList.add(student);
                Map<String, String> stMsgData = new HashMap<String, String>();
                stMsgData.put("student", student.getName());
                stMsgData.put("admissionNo", student.getAdmissionMaster().getAdmissionNumber());
                stMsgData.put("gradeName", student.getGrade().getName());
                stMsgData.put("mobileNo", student.getAddress().getMobileNo());
                stMsgData.put("email", student.getAddress().getEmailId());
                stMsgData.put("grade", student.getGrade().getName());
                stMsgData.put("section", student.getSection().getName());
                stMsgData.put("schoolName", profileService.getSchool().getName());
                msgData.put(student.getId(), stMsgData);
              }
            }
        } else {
            // With neither flag set, the selections stay empty after the reset above.
            enabled = true;
        }
    }

    /**
     * Adds the current student to the existing selections without clearing them. A student picked
     * twice appears twice in messageSentStudentList, but has one msgData entry, because put
     * replaces by id. studentsSelected is not touched here.
     */
    public void selectStudents() {
        reset = true;
        enabled = true;
        selectAll = false;
        log.debug("+++isSelectAll+++" + isSelectAll());
        log.debug("+++studentsSelected+++" + studentsSelected);
        messageSentStudentList.add(student);
        Map<String, String> stMsgData = new HashMap<String, String>();
        stMsgData.put("student", student.getName());
        stMsgData.put("admissionNo", student.getAdmissionMaster().getAdmissionNumber());
        stMsgData.put("gradeName", student.getGrade().getName());
        stMsgData.put("mobileNo", student.getAddress().getMobileNo());
        stMsgData.put("email", student.getAddress().getEmailId());
        stMsgData.put("grade", student.getGrade().getName());
        stMsgData.put("section", student.getSection().getName());
        stMsgData.put("schoolName", profileService.getSchool().getName());
        msgData.put(student.getId(), stMsgData);
    }

    /**
     * Same lookup as updateSectionList, but it also raises sectionReset for the page.
     */
    public void updateSection() {
        log.debug("---grade----" + grade);
        sectionReset = true;
        List<GradeSubjects> grdSub =
                gradeSubjectsJpa.gradeSubjectsByGrade(grade, profileService.getSchool().getProfile());
        sectionService.updateSectionList(grdSub);
    }

    public void updateSectionList() {
        List<GradeSubjects> grdSub =
                gradeSubjectsJpa.gradeSubjectsByGrade(grade, profileService.getSchool().getProfile());
        sectionService.updateSectionList(grdSub);
    }

    /**
     * SMS text is edited as plain source with the simple theme. Every other sending type gets the
     * visual editor with the advanced theme.
     */
    public void changeEditor() {
        log.debug("");
        if ("SMS".equals(messageSendingType)) {
            editorViewMode = "source";
            editorThemeType = "simple";

        } else {
            editorViewMode = "visual";
            editorThemeType = "advanced";
        }
    }

    /**
     * messageType must be set: a switch on a null enum throws NullPointerException. Types not
     * listed in the second switch leave nextPage and the sender flags as they were.
     */
    public void updateMessage() {
        log.debug("messageType: " + messageType);
        log.debug("");
        switch (messageType) {

            // GENERAL has no statements, so it falls through into the HOLIDAYS and GREETINGS case.
            case GENERAL:

            case HOLIDAYS:
            case GREETINGS:
                enableHelp = true;
                enableMessageSender = true;
                log.debug("teacher sender variable:" + teacherSender);
                break;
            default:
                break;
        }
        // Both branches run the same query. messageList ends up holding the templates for this
        // sending type and message type.
        if ("SMS".equals(messageSendingType)) {
            messageList = messageJpa.findMessageType(messageSendingType, messageType);
            messageItems = new ArrayList<SelectItem>();
            for (Message msg : messageList) {
                messageItems.add(new SelectItem(msg, msg.getMessage()));
            }
        } else {
            messageList = messageJpa.findMessageType(messageSendingType, messageType);
            messageItems = new ArrayList<SelectItem>();
            for (Message msg : messageList) {
                messageItems.add(new SelectItem(msg, msg.getMessage()));
            }
        }
        // Each option uses the Message itself as its value and its text as its label.
        messageItems = new ArrayList<SelectItem>();
        for (Message msg : messageList) {
            messageItems.add(new SelectItem(msg, msg.getMessage()));
        }
        switch (messageType) {

            case GENERAL:
            case HOLIDAYS:
            case GREETINGS:
                enableMessageSender = true;
                enableHelp = true;
                log.debug("teacher sender variable2:" + teacherSender);
                if ("teacher".equals(teacherSender)) {
                    // Teachers get their own recipient page. Any other sender value goes to the
                    // student recipient page.
                    nextPage = "/jsp/master/messageSendTeachers.xhtml";
                } else {
                    nextPage = "/jsp/master/messageRecipients.xhtml";
                }
                break;
            case FEEDUES:
                enableMessageSender = false;
                teacherSender = "Student";
                nextPage = "/jsp/master/messageSendFeeDues.xhtml";
                break;
            case FEEPAYMENTS:
                enableMessageSender = false;
                teacherSender = "Student";
                nextPage = "/jsp/master/messageFeePayment.xhtml";
                break;
            case MARKSCARD:
                enableMessageSender = false;
                teacherSender = "Student";
                nextPage = "/jsp/master/messageSendMarksCard.xhtml";
                break;
            case STUDENTSLABS:
                enableMessageSender = false;
                teacherSender = "Student";
                nextPage = "/jsp/master/messageStudentSlabs.xhtml";
                break;
            case BULKSMS:
                enableMessageSender = false;
                teacherSender = "Student";
                nextPage = "/jsp/master/messageSendBulkSms.xhtml";
                break;
            default:
                break;

        }
    }

    /**
     * Manual values are put into currentItem before the thread starts, so the thread sends the
     * filled text. Each entry replaces only the first remaining {name}. For the template "Dear {x}
     * {x}" with two entries named x and valued A and B, the result is "Dear A B".
     */
    public void sendMessage() throws Exception {
        if (messageManualVariable!=null && messageManualVariable.size()>0) 
        {
            String msg=currentItem.getMessage();
            String key = new String();
            /*Replace Template*/
            for (MessageManualVariable wmi : messageManualVariable) {
                // Only entries flagged as manual are substituted. Others keep their placeholder
                // for the push service to fill from msgData.
                if(wmi.getIsMannual()==true)
                {
                    key = wmi.getName();
                    // A substring match, so any name containing staffName, mobileNo, emailId or
                    // companyName is left in the text.
                    if(key.contains("staffName") || key.contains("mobileNo") || key.contains("emailId") || key.contains("companyName"))
                    {
                       //Do Not Replace
                    }
                    else{
                    System.out.println("Name: " + wmi.getName() + " Value: " + wmi.getValue());
                    // The variable name is quoted, so regex metacharacters in a name match
                    // literally.
                    key = "\\{" + Pattern.quote(wmi.getName()) + "\\}";
                    // quoteReplacement keeps "$" and "\" in the value literal, so a value of "$5"
                    // is inserted as "$5".
                    msg=msg.replaceFirst(key, Matcher.quoteReplacement(wmi.getValue()));
                    System.out.println("Replace Msg: " + msg);
                    }
                }
            }
        currentItem.setMessage(msg);  
        }
        
        // Sending runs on a plain thread. Exceptions from sendSMS are only printed, and the
        // success message below is added at once, before sending has finished or failed.
        Thread loginTask = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    sendSMS();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        
        loginTask.start();
        
       JSFHelper.addSuccessMessage("Message Sent Successfully...");

    }

    public void sendSMS() throws Exception {
        log.debug("messageType:" + messageType);
        System.out.println("Message Content: " + currentItem.getMessage());

        String msg1 = new String();
        // Only the exact bundle value "true" turns encoding on. The steps run in order, so "Hi,
        // {#var#}\nBye" becomes "Hi%2C+%7B%23var%23%7D%0D%0ABye". Characters other than space,
        // newline, comma and the placeholder pass through unchanged.
        if (rBundle.getString("http.httpEncoding").equals("true")) {

            msg1 = currentItem.getMessage().replace(" ", "+");
            msg1 = msg1.replace("\n", "%0D%0A");
             msg1 = msg1.replace("{#var#}", "%7B%23var%23%7D");
            msg1 = msg1.replace(",", "%2C");

            // The encoded text replaces the template's text in currentItem itself.
            currentItem.setMessage(msg1);
            System.out.println("Message Content Modified: " + currentItem.getMessage());
        }

        // Hands over the per-student maps together with the template, type, channel and sender
        // kind. How recipients are picked from them is up to the poller service.
        messagePollerService.startPushMessage(
                studentsSelected, msgData, currentItem, messageType, messageSendingType, teacherSender);
    }

    /**
     * A null contact does nothing and shows no message. If pushSMSMessages throws, no log is
     * written and no success message is shown.
     */
    public void sendMessageContact() throws SMSException {
        if (contactManager != null) {
            messagePollerService.pushSMSMessages(contactManager.getMobileno(), contactManager.getMessage());
            log.debug("STUDENT:" + contactManager.getMessage());
            JSFHelper.addSuccessMessage("Message Sent Successfully...");
            MessageLog messageLog = new MessageLog();
            messageLog.setCellNumber(contactManager.getMobileno());
            messageLog.setMessage(contactManager.getMessage());
            messageLog.setMessageType(MessageType.GENERAL);
            messageLog.setEmailid(contactManager.getEmailId());
            messageLog.setSentTime(new Date());
            messageLogJpa.create(messageLog);
        }
    }

    /**
     * For each activity student, the SMS goes out first. The student is then put in studentSendSms
     * with the message so that createsmsLog logs it. An exception stops the loop, and students
     * already sent stay sent and logged.
     */
    public void sendMessageToActivityStudents() throws Exception {
        for (Student amList : activityManager.getStudents()) {
            studentSendSms = new Student();
            messagePollerService.pushSMSMessages(amList.getAddress().getMobileNo(), message);
            studentSendSms = amList;
            studentSendSms.setMessage(message);
            this.createsmsLog();
        }
        JSFHelper.addSuccessMessage("Message Sent Successfully...");
    }

    /**
     * Logs the teacher's own message text and address after pushing it. A null teacher does
     * nothing.
     */
    public void sendMessageTeachers() throws SMSException {
        if (teacherSendSms != null) {
            messagePollerService.pushSMSMessages(teacherSendSms.getAddress().getMobileNo(),
                    teacherSendSms.getMessage());
            log.debug("TEACHER:" + teacherSendSms.getName());
            JSFHelper.addSuccessMessage("Message Sent Successfully...");
            MessageLog messageLog = new MessageLog();
            messageLog.setTeacher(teacherSendSms);
            messageLog.setCellNumber(teacherSendSms.getAddress().getMobileNo());
            messageLog.setMessage(teacherSendSms.getMessage());
            messageLog.setMessageType(MessageType.GENERAL);
            messageLog.setEmailid(teacherSendSms.getAddress().getEmailId());
            messageLog.setSentTime(new Date());
            messageLogJpa.create(messageLog);
        }
    }
    
    
    /**
     * Sends an HTML email invitation to each student of the conference's grade and section that
     * has a usable address. The grade and section fields are overwritten with the conference's
     * values. A null conference does nothing.
     */
    public void sendMessageMeetingInvite() {
        
        if (cConf != null) {
            grade = cConf.getGrade();
            section = cConf.getSection();
            cConf.getTopic();
            cConf.getConferenceDate();
            String msg = "";
            List<Student> msgStudents = studentJpa.findStudentByGradeSection(grade, section, profileService.getSchool().getProfile());
            
            for (Student st : msgStudents) {
                if (st != null && st.getAddress() != null && st.getAddress().getEmailId() !=null
                        && st.getAddress().getEmailId().length() > 6 && st.getAddress().getEmailId().trim().contains("@")) {
                    Map<String, String> stMsgData = new HashMap<String, String>();
                    stMsgData.put("studentName", st.getFirstName());
                    stMsgData.put("teacher", cConf.getTeacher().getFirstName());
                    stMsgData.put("grade", cConf.getGrade().getName());
                    stMsgData.put("subject", cConf.getSubject().getName());
                    stMsgData.put("topic", cConf.getTopic());
                    stMsgData.put("section", cConf.getSection().getName());
                    stMsgData.put("date", cConf.getConferenceDate().toLocaleString());
                    // Takes the time part of the date, formatted for the default locale.
                    stMsgData.put("time", DateFormat.getTimeInstance().format(cConf.getConferenceDate()));
                    // The link is the meeting service's address followed by the conference's
                    // unique id.
                    stMsgData.put("url", "<a href=\"https://meet.jit.si/"+ cConf.getUniqueId() + "\">Click to Join Meeting</a>");
                    stMsgData.put("schoolName", profileService.getSchool().getName());
                    try {
                        // Fills the conference's message template from the map above. An
                        // IOException here is printed, and the student gets no email and no
                        // success message.
                        String custMessage = messageParseService.buildOutStringMessage(cConf.getiMessage(), stMsgData);
                        // Wraps the filled text in a full HTML page whose title and header carry
                        // the school name.
                        custMessage = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.1//EN\" \"file:///opt/jboss/server/all/lib/dtd/xhtml11.dtd\">\n"
                                + "<html xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns=\"http://www.w3.org/1999/xhtml\">\n"
                                + " <head>\n"
                                + " <meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />\n"
                                + " </meta> \n"
                                + " <title><!-- Name --> "+profileService.getSchool().getName()+" <!--end name --></title>\n"
                                + " </head>\n"
                                + " <body bgcolor=\"#ffffff\" text=\"#000000\">\n "
                                + "<img src=\"http://www.acme-systems.example/images/padding-mail.gif\" width=\"1\" height=\"1\" \n"
                                + " alt=\"\" /> \n "
                                + "<div id=\"editable\" param=\"clone-text-free-web-elements-register-acitve\">\n "
                                + "<table style=\"font-family: Tahoma; font-size: 13px;\" width=\"706\" align=\"center\">\n "
                                + "<tr bgcolor=\"#3e86c0\"><td style=\"padding: 10px; color: #ffffff;\" align=\"center\" bgcolor=\"#3e86c0\">\n"
                                + "\t\t "
                                + "<strong><!-- Institution Name --> "+ profileService.getSchool().getName() +"<!--end name --></strong></td></tr>\n"
                                + " <tr>"
                                + "<td style=\"border: 1px solid #4391d6; padding: 18px 30px 10px; font-size: 11px;\" align=\"left\">"
                                + "<span style=\"color: #00000;\n"
                                + " font-size: 13px;\"> <!-- data --> " + custMessage + " <!--end data-->"
                                + "</td>\n"
                                + " </tr>\n "
                                + "<tr bgcolor=\"#3e86c0\"><td style=\"padding: 10px; color: #ffffff;\" align=\"center\">"
                                + "<strong><a style=\"color: #ffffff;\" href=\"http://www.acme-systems.example\" target=\"_Blank\"><a href=\"http://www.acme-systems.example\"> www.acme-systems.example</a>"
                                + " - Administration Simplified, Excellence Delivered.</strong></td></tr>\n "
                                + "</table>\n"
                                + " </div>\n "
                                + "</body>\n"
                                + "</html>";
    
                        try {
                            msg = URLEncoder.encode(msg, "UTF-8");
                        try {
                            
                            // A failed email is printed and reported as an error, and no success
                            // message is added for that student.
                            messagePollerService.pushEmailMessages(MessageType.GENERAL,"Online Class Scheduled for "+grade.getName()+" Students on "+cConf.getConferenceDate().toLocaleString(), custMessage, st.getAddress().getEmailId().trim());
                        } catch (Exception e) {
                            e.printStackTrace();
                            JSFHelper.addErrorMessage("Message Sending Failed....");
                            continue;
                        }
        
                    JSFHelper.addSuccessMessage("Message Sent Successfully....");
        
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    
                   
    
                }
            }
        }
    }
    
    /**
     * An empty list does nothing and shows no message. Each record marked absent gets its own SMS,
     * log entry and success message. Present records are skipped.
     */
    public void sendMessageAbsentStudents() throws SMSException {
        if (absentList.size() > 0) {
            for (StudentDailyAttendance absent : absentList) {
                String msg = "";
                String gender = "";
                studentSendSms = null;
                if (!absent.isPresent()) {
                    studentSendSms = absent.getStudent();
                    // getSex() must not be null here. Values other than "Boy", "Male", "Girl" or
                    // "Female", in any case, leave gender empty.
                    if(absent.getStudent().getSex().equalsIgnoreCase("Boy") || absent.getStudent().getSex().equalsIgnoreCase("Male")){
                        gender = "Son";
                    }
                    else if(absent.getStudent().getSex().equalsIgnoreCase("Girl") || absent.getStudent().getSex().equalsIgnoreCase("Female")){
                        gender = "Daughter";
                    }                    
                    // The date in the text is the day of sending, formatted dd/MM/yyyy.
                    Date currentDate = new Date();
                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                    String formattedDate = formatter.format(currentDate);
                    String originalMessage = rBundle.getString("absentTemplete");
                    String smsOnAbsentStudents = null;              
                    // The per-profile SYSTEM_CONFIG value smsAbsentTemplate replaces the bundle
                    // template only when longer than 10 characters, so a 10-character value is
                    // ignored.
                    KVConfig kvConfig = kvConfigJpa.findByByKey("SYSTEM_CONFIG", "smsAbsentTemplate", profileService.getCurrentProfile());
                    if(kvConfig != null)
                    {
                        smsOnAbsentStudents = kvConfig.getValue();
                    }
                    if (smsOnAbsentStudents != null  && smsOnAbsentStudents.length() > 10) {
                        originalMessage = smsOnAbsentStudents;
                    }
                    // A chosen template under 10 characters falls back to the built-in text with
                    // the name, date and school name.
                    if (originalMessage.length() == 0 || originalMessage.length() < 10){
                        msg = "Dear Parent,\r\n" + "Your ward " + absent.getStudent().getName()+ " is absent today " + formattedDate + "." + "\r\n" + "From " + profileService.getSchool().getName() + "\r\n" + "Acme Systems";
                    } else { 
                    // Template placeholders {#var#} are filled in order: student name, date, school name
                    int firstIndex = originalMessage.indexOf("{#var#}");
                    // 7 is the length of "{#var#}", so each step cuts out exactly one placeholder.
                    // A placeholder that is missing is skipped, and the text is kept as it is.
                    String firstReplaced = firstIndex < 0 ? originalMessage : originalMessage.substring(0, firstIndex) +  absent.getStudent().getName() + originalMessage.substring(firstIndex + 7);

                    int secondIndex = firstReplaced.indexOf("{#var#}");
                    String secondReplaced = secondIndex < 0 ? firstReplaced : firstReplaced.substring(0, secondIndex) + formattedDate + firstReplaced.substring(secondIndex + 7);

                    int thirdIndex = secondReplaced.indexOf("{#var#}");
                    msg = thirdIndex < 0 ? secondReplaced : secondReplaced.substring(0, thirdIndex) + profileService.getSchool().getName() + secondReplaced.substring(thirdIndex + 7);
                    }
                    
                        // Stored as written, for the SMS push and the log of createsmsLog: the SMS
                        // service encodes it for the gateway.
                        studentSendSms.setMessage(msg);
                        
                        if (studentSendSms != null) {
                            messagePollerService.pushSMSMessages(
                                    studentSendSms.getAddress().getMobileNo(),
                                    studentSendSms.getMessage());
                            log.debug("Student:" + studentSendSms.getName()
                                    + " :msg: " + studentSendSms.getMessage());
                            this.createsmsLog();
                        }
                        JSFHelper.addSuccessMessage("Message Sent Successfully....");
                }
            }

        }
    }

    /**
     * The success message is shown even when studentSendSms is null and nothing was sent.
     */
    public void sendMessageStudents() throws SMSException {
        if (studentSendSms != null) {
            messagePollerService.pushSMSMessages(
                    studentSendSms.getAddress().getMobileNo(),
                    studentSendSms.getMessage());
            log.debug("Student:" + studentSendSms.getName()
                    + " :msg: " + studentSendSms.getMessage());
            this.createsmsLog();
        }
        JSFHelper.addSuccessMessage("Message Sent Successfully....");
    }

    /**
     * studentSendSms is read before the null check, so it must be set on entry. The template comes
     * from the student's messageb field. gradeName and grade carry the father's name and section
     * carries the mother's, so templates using those keys get the parents' names. No MessageLog is
     * written.
     */
    public void sendMessageBirthdayStudents() throws SMSException, IOException {

        String custMessage = " " + studentSendSms.getFirstName() 
                + " " + studentSendSms.getFatherName()
                + " " + studentSendSms.getMotherName() + " " 
                + profileService.getSchool().getName();
        Map<String, String> stMsgData = new HashMap<String, String>();
        stMsgData.put("student", studentSendSms.getFirstName());
        stMsgData.put("gradeName", studentSendSms.getFatherName());
        stMsgData.put("mobileNo", studentSendSms.getAddress().getMobileNo());
        stMsgData.put("grade", studentSendSms.getFatherName());
        stMsgData.put("section", studentSendSms.getMotherName());
        stMsgData.put("schoolName", profileService.getSchool().getName());
        if (studentSendSms != null) {

            custMessage = messageParseService.buildOutStringMessage(studentSendSms.getMessageb(), stMsgData);
            messagePollerService.pushSMSMessages(
                    studentSendSms.getAddress().getMobileNo(),
                    custMessage);
            log.debug("Student:" + studentSendSms.getAddress().getMobileNo()
                    + " :msg: "
                    + studentSendSms.getMessageb());
        }
        JSFHelper.addSuccessMessage("Message Sent Successfully....");
    }

    /**
     * Each teacher gets the shared message and a GENERAL log entry. No success message is added.
     */
    public void sendMessageToActivityStaff() throws Exception {

        for (Teachers amList : activityManager.getTeachers()) {
            messagePollerService.pushSMSMessages(amList.getAddress().getMobileNo(), message);
            MessageLog messageLog = new MessageLog();
            messageLog.setTeacher(amList);
            messageLog.setCellNumber(amList.getAddress().getMobileNo());
            messageLog.setMessage(message);
            messageLog.setMessageType(MessageType.GENERAL);
            messageLog.setEmailid(amList.getAddress().getEmailId());
            messageLog.setSentTime(new Date());
            messageLogJpa.create(messageLog);
        }
    }

    /**
     * The lazy pattern takes the text between each "{" and the next "}": "Dear {student}, fee
     * {amount}" gives student and amount. Each occurrence becomes its own entry, which lines up
     * with the one-at-a-time replacement in sendMessage. currentItem's message must be non-null
     * for the matcher.
     */
    public void fetchTemplateVariables() {

        if (isMannualValue()) {
            MessageManualVariable wa = new MessageManualVariable();
            messageManualVariable = new ArrayList<MessageManualVariable>();
            List<String> variable = new ArrayList<String>();
            String message = currentItem.getMessage();
            Matcher m = Pattern.compile("\\{(.*?)\\}").matcher(message);
            while (m.find()) {
                variable.add(m.group(1));
            }
            if (variable.size() > 0) {
                for (String s : variable) {
                    // In "{{schoolname}}", the capture is "{schoolname", and that is the one
                    // skipped. Any other captured name has its "{" characters stripped.
                    if (!s.equals("{schoolname")) {
                        wa = new MessageManualVariable();
                        wa.setName(s.replace("{", ""));
                        messageManualVariable.add(wa);
                        System.out.println(messageManualVariable);
                    }
                }
            } else {
                JSFHelper.addErrorMessage("No variable declared in template");
            }
        } else {
            messageManualVariable = new ArrayList<MessageManualVariable>();
        }
    }

    /**
     * Files under 600000 bytes have their name, content type and data, converted to a string,
     * stored for sending. Larger files only set errorMsg and keep any earlier attachment.
     */
    public void uploadListener(UploadEvent event) throws Exception {
        UploadItem item = event.getUploadItem();
        if (item.getFileSize() < 600000) {
            fileName = item.getFileName();

            ByteArrayToStringConverter converter = new ByteArrayToStringConverter();
            String attachmentStr = converter.convert(item.getData());

            mimeType = item.getContentType();
            attachmentString = attachmentStr;
        } else {
            errorMsg = "Cannot upload file size more then 500kb";
        }
    }

    /**
     * studentSendSms must be set, with a non-null address, grade and section. The entry is always
     * typed GENERAL and timestamped now.
     */
    public void createsmsLog() {
        MessageLog messageLog = new MessageLog();
        messageLog.setStudent(studentSendSms);
        messageLog.setCellNumber(studentSendSms.getAddress().getMobileNo());
        messageLog.setMessage(studentSendSms.getMessage());
        messageLog.setMessageType(MessageType.GENERAL);
        messageLog.setEmailid(studentSendSms.getAddress().getEmailId());
        messageLog.setGrade(studentSendSms.getGrade().getName());
        messageLog.setSection(studentSendSms.getSection().getName());
        messageLog.setSentTime(new Date());
        messageLogJpa.create(messageLog);
    }

    /**
     * grade and section become new empty entities rather than null, so a later loadInfo takes the
     * grade-and-section branch. msgData and messageSentStudentList are not cleared.
     */
    public void reset() {
        grade = new Grade();
        section = new Section();
        students = new ArrayList<Student>();
        reset = false;
        enabled = false;
        sectionReset = false;
        student = null;
        messageList = new ArrayList<Message>();
        studentsSelected = new HashMap<Integer, Boolean>();
    }

    /**
     * Clears the sent list and restores the sending type saved in previousSendingType. messageType
     * is left as it is.
     */
    public void resetList() {
        messageSentStudentList.clear();
        log.debug("previousSendingType:" + previousSendingType);
        log.debug("messageSendingTYpe:" + previousSendingType);
        messageSendingType = previousSendingType;
        log.debug("prvious messageType:" + previousMessageType);
        log.debug("message type:" + messageType);
    }

    /**
     * Lets the DAO be set directly as well as by field injection.
     */
    public void setStudentJpa(StudentDao studentJpa) {
        this.studentJpa = studentJpa;
    }

    public boolean isEditItem() {
        return editItem;
    }

    public void setEditItem(boolean editItem) {
        this.editItem = editItem;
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

    public List<Student> getStudents() {
        return students;
    }

    public void setStudents(List<Student> students) {
        this.students = students;
    }

    public Map<Integer, Boolean> getStudentsSelected() {
        return studentsSelected;
    }

    public void setStudentsSelected(Map<Integer, Boolean> studentsSelected) {
        this.studentsSelected = studentsSelected;
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public boolean isReset() {
        return reset;
    }

    public void setReset(boolean reset) {
        this.reset = reset;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSectionService(SectionService sectionService) {
        this.sectionService = sectionService;
    }

    public void setGradeSubjectsJpa(GradeSubjectsDao gradeSubjectsJpa) {
        this.gradeSubjectsJpa = gradeSubjectsJpa;
    }

    public boolean isSectionReset() {
        return sectionReset;
    }

    public void setSectionReset(boolean sectionReset) {
        this.sectionReset = sectionReset;
    }

    public void setMessages(MessageSource messages) {
        this.messages = messages;
    }

    public void setMessagePollerService(MessagePollerService messagePollerService) {
        this.messagePollerService = messagePollerService;
    }

    public void setStudent(Student student) {
        this.student = student;
    }

    public Student getStudent() {
        return student;
    }

    public Message getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(Message currentItem) {
        this.currentItem = currentItem;
    }

    public void setMessageJpa(MessageDao messageJpa) {
        this.messageJpa = messageJpa;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }

    public void setStudentService(IStudentService studentService) {
        this.studentService = studentService;
    }

    public List<Message> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<Message> messageList) {
        this.messageList = messageList;
    }

    public boolean isSelectedMessage() {
        return selectedMessage;
    }

    public void setSelectedMessage(boolean selectedMessage) {
        this.selectedMessage = selectedMessage;
    }

    public List<SelectItem> getMessageItems() {
        return messageItems;
    }

    public void setMessageItems(List<SelectItem> messageItems) {
        this.messageItems = messageItems;
    }

    public String getNextPage() {
        return nextPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public Map<Integer, Map<String, String>> getMsgData() {
        return msgData;
    }

    public void setMsgData(Map<Integer, Map<String, String>> msgData) {
        this.msgData = msgData;
    }

    public String getMessageSendingType() {
        return messageSendingType;
    }

    public void setMessageSendingType(String messageSendingType) {
        this.messageSendingType = messageSendingType;
    }

    public boolean isMessageSender() {
        return messageSender;
    }

    public void setMessageSender(boolean messageSender) {
        this.messageSender = messageSender;
    }

    public boolean isEnableMessageSender() {
        return enableMessageSender;
    }

    public void setEnableMessageSender(boolean enableMessageSender) {
        this.enableMessageSender = enableMessageSender;
    }

    public String getTeacherSender() {
        return teacherSender;
    }

    public void setTeacherSender(String teacherSender) {
        this.teacherSender = teacherSender;
    }

    public String getConfiguration() {
        return configuration;
    }

    public void setConfiguration(String configuration) {
        this.configuration = configuration;
    }

    public String getEditorViewMode() {
        return editorViewMode;
    }

    public void setEditorViewMode(String editorViewMode) {
        this.editorViewMode = editorViewMode;
    }

    public String getEditorThemeType() {
        return editorThemeType;
    }

    public void setEditorThemeType(String editorThemeType) {
        this.editorThemeType = editorThemeType;
    }

    public void setProfileService(ProfileService profileService) {
        this.profileService = profileService;
    }

    public List<Student> getMessageSentStudentList() {
        return messageSentStudentList;
    }

    public void setMessageSentStudentList(List<Student> messageSentStudentList) {
        this.messageSentStudentList = messageSentStudentList;
    }

    public String getPreviousSendingType() {
        return previousSendingType;
    }

    public void setPreviousSendingType(String previousSendingType) {
        this.previousSendingType = previousSendingType;
    }

    public MessageType getPreviousMessageType() {
        return previousMessageType;
    }

    public void setPreviousMessageType(MessageType previousMessageType) {
        this.previousMessageType = previousMessageType;
    }

    public Contact getContactManager() {
        return contactManager;
    }

    public void setContactManager(Contact contactManager) {
        this.contactManager = contactManager;
    }

    public Teachers getTeacherSendSms() {
        return teacherSendSms;
    }

    public void setTeacherSendSms(Teachers teacherSendSms) {
        this.teacherSendSms = teacherSendSms;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ActivityManager getActivityManager() {
        return activityManager;
    }

    public void setActivityManager(ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    public Student getStudentSendSms() {
        return studentSendSms;
    }

    public void setStudentSendSms(Student studentSendSms) {
        this.studentSendSms = studentSendSms;
    }

    public String getMessageb() {
        return messageb;
    }

    public void setMessageb(String messageb) {
        this.messageb = messageb;
    }

    public List<StudentDailyAttendance> getAbsentList() {
        return absentList;
    }

    public void setAbsentList(List<StudentDailyAttendance> absentList) {
        this.absentList = absentList;
    }

    public void setMessageLogJpa(MessageLogDao messageLogJpa) {
        this.messageLogJpa = messageLogJpa;
    }

    public void setGradeJpa(GradeDao gradeJpa) {
        this.gradeJpa = gradeJpa;
    }

    public boolean isAllStudents() {
        return allStudents;
    }

    public void setAllStudents(boolean allStudents) {
        this.allStudents = allStudents;
    }

    public boolean isEnableHelp() {
        return enableHelp;
    }

    public void setEnableHelp(boolean enableHelp) {
        this.enableHelp = enableHelp;
    }

    public boolean isMannualValue() {
        return mannualValue;
    }

    public void setMannualValue(boolean mannualValue) {
        this.mannualValue = mannualValue;
    }

    public ArrayList<MessageManualVariable> getMessageManualVariable() {
        return messageManualVariable;
    }

    public void setMessageManualVariable(ArrayList<MessageManualVariable> messageManualVariable) {
        this.messageManualVariable = messageManualVariable;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getAttachmentString() {
        return attachmentString;
    }

    public void setAttachmentString(String attachmentString) {
        this.attachmentString = attachmentString;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * With the lower-case c after get and set, JavaBeans naming exposes this property as cConf.
     */
    public CreateConference getcConf() {
        return cConf;
    }

    public void setcConf(CreateConference cConf) {
        this.cConf = cConf;
    }
    
    
}
