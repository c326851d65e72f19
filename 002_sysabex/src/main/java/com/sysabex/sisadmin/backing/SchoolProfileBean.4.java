package com.sysabex.sisadmin.backing;

import com.ibm.icu.text.SimpleDateFormat;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeHistory;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.School;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.entity.dao.GradeHistoryDao;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.ProfileDao;
import com.sysabex.sisadmin.entity.dao.SchoolDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.HTTPService;
import com.sysabex.sisadmin.service.IFeePaymentService;
import com.sysabex.sisadmin.service.IStudentService;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.service.SubService;
import com.sysabex.sisadmin.service.TeachersService;
import com.sysabex.sisadmin.service.TransportVehicleService;
import com.sysabex.sisadmin.utils.FileUtil;
import com.sysabex.sisadmin.utils.ListUtils;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.ResourceBundle;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.annotation.Resource;
import javax.faces.context.FacesContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import org.apache.commons.io.output.ByteArrayOutputStream;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONException;
import org.json.JSONObject;
import org.richfaces.event.UploadEvent;
import org.richfaces.model.UploadItem;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

// Session bean for switching and editing academic year profiles, uploading school images,
// backing up and downloading the database, and syncing school data to the parent app.
@Component("schoolProfileBean")
@Scope("session")
public class SchoolProfileBean {

    private Profile currentItem = new Profile();
    private School school;
    private String un = "admin";
    private String parentAppIpAddress = "";
    private int parentAppPortNo;
    private Profile scProfile = new Profile();

    @Autowired
    private ProfileDao profileJpa;
    @Autowired
    private SchoolDao schoolJpa;
    private static final Log log = LogFactory.getLog(SchoolProfileBean.class);
    @Autowired
    private MessageSource messages;
    protected ResourceBundle rBundleApp = ResourceBundle.getBundle("app");
    private List<Profile> profiles;
    protected String message;
    @Autowired
    private ProfileService profileService;
    @Autowired
    HTTPService httpService;
    @Autowired
    private SubService subService;
    @Resource(name = "studentService")
    private IStudentService studentService;
    @Autowired
    private TeachersService teachersService;
    @Autowired
    private IFeePaymentService feePaymentService;

    @Autowired
    private TransportVehicleService transportVehicleService;

    private boolean enableNext;
    private boolean enableProfileAdd;
    private boolean enableProfilePanel;
    private boolean enableAlert;
    private String filePath;
    private String imagePath;

    @Autowired
    private ListUtils listUtils;
    private boolean enableTransportSwitch;

    @Autowired
    private GradeDao gradeJpa;
    @Autowired
    private GradeHistoryDao gradeHistoryJap;
    @Autowired
    private StudentDao studentJpa;
    @Autowired
    private GradeSubjectsDao gradeSubjectsJpa;

    private String dbLocation = "";
    private String username = "";
    private String password = "";
    private String dbName = "";
    private String mysqlpath = "";

    @Transactional
    public void switchStudentYear() {
        // Reload the selected profile by id so the switch works on the instance in the current
        // persistence context, not the one bound to the page.
        scProfile = schoolJpa.getEntityManager().find(Profile.class, scProfile.getId());
        log.debug(new StringBuilder().append("CURRENT YEAR PROFILE:")
                .append(profileService.getSchool().getProfile().getAcademicYear()).toString());
        log.debug(new StringBuilder().append("SCPROFILE:").append(scProfile.getAcademicYear()).toString());
        
        if (!scProfile.equals(profileService.getCurrentProfile())) {
            log.debug(
                    new StringBuilder().append(" selected profile is in PContext: ")
                            .append(schoolJpa.getEntityManager().contains(scProfile))
                            .toString());

            // True only when the selected year starts after the current school year. Fees,
            // subjects and transport are carried forward only in that direction; switching back to
            // an earlier year leaves them as they are.
            boolean switchToNextYear = profileService.getSchool().getProfile().getProfileFromDate()
                    .before(scProfile.getProfileFromDate());
            if (profileService.getSchool() != null && profileService.getSchool().getProfile() != null) {
                log.debug(new StringBuilder().append("profile Switch:").append(scProfile.getAcademicYear())
                        .append(" : switchToNext: ").append(switchToNextYear).toString());
                log.debug(school.getProfile().getAcademicYear());
                if (switchToNextYear) {// Set Fee Amount and Subjects
                                       // for next year
                    feePaymentService.switchFeeAmountsYear(scProfile);
                    subService.switchSubject(scProfile);
                }

                // Switch Transport Route and stops for next year
                enableTransportSwitch = listUtils.enableTransportSwitch();
                if (switchToNextYear && enableTransportSwitch) {
                    transportVehicleService.switchTransportRouteStops(scProfile, switchToNextYear);
                }

                // Reload by id between service calls so each service gets the profile as it stands
                // after the previous step.
                scProfile = schoolJpa.getEntityManager().find(Profile.class, scProfile.getId());
                studentService.switchAcademicYear(scProfile, switchToNextYear);// set
                                                                               // Section,Bus
                                                                               // and
                                                                               // Grade
                                                                               // Fee

                scProfile = schoolJpa.getEntityManager().find(Profile.class, scProfile.getId());
                teachersService.switchTeachersAcademicYear(scProfile, switchToNextYear);
            }
            // Clears the current-year flag before the selected profile is flagged and saved, so
            // the selected one is left as the current year.
            profileJpa.resetProfileCurrentYear();
            scProfile.setCurrrentYear(true);
            school = profileService.getSchoolItem();
            school.setProfile(scProfile);
            school.setSwitchDate(new Date());
            schoolJpa.edit(school);
            // Cached profile and fee data are reloaded after the school is saved, so later pages
            // see the new year.
            profileService.refreshProfile();
            feePaymentService.refreshFees();

            String message = messages.getMessage("schoolProfile.switch", null, "Switched", null);
            JSFHelper.addSuccessMessage(message);
        } else {
            JSFHelper.addSuccessMessage(
                    new StringBuilder().append("Profile is already set to ").append(scProfile.getAcademicYear()).toString());
        }
    }

    // reset back to school profile
    public void resetProfiles() {
        // If the school has no profile, the selection keeps its previous value.
        if (profileService.getSchool().getProfile() != null) {
            scProfile = profileService.getSchool().getProfile();
        }
    }

    /**
     * Returns true when the range is invalid, that is when the from-year is not before the
     * to-year. Only years are compared. From 2023-06 to 2024-05 gives 2023 < 2024, so false
     * (valid). Both dates in the same year give true (rejected).
     */
    public static boolean validateSwitchDate(Date fromDate, Date toDate) {
        Calendar fromCal = Calendar.getInstance();
        Calendar toCal = Calendar.getInstance();
        fromCal.setTime(fromDate);
        toCal.setTime(toDate);
        if (fromCal.get(Calendar.YEAR) >= toCal.get(Calendar.YEAR)) {
            return true;
        }

        return false;
    }

    public void create() {
        // Check for Invalid Year
        if (SchoolProfileBean.validateSwitchDate(currentItem.getProfileFromDate(), currentItem.getProfileToDate())) {
            JSFHelper.addErrorMessage("Invalid Year");
        } else {
            profileJpa.create(currentItem);
            String message = messages.getMessage("data.add", new Object[] { "", "School Profile" }, "Added", null);
            JSFHelper.addSuccessMessage(message);
        }
        // While the add form is open the entered values are kept; otherwise the form starts blank.
        // The add form is closed after every call.
        if (!enableProfileAdd) {
            currentItem = new Profile();
        }

        profileService.refreshProfile();
        profiles = profileService.getProfiles();
        enableProfileAdd = false;
        enableNext = true;
    }

    public void checkStudentGradeHistory() {
        List<Student> studentList = new ArrayList<Student>();
        List<Grade> fromGradeList = new ArrayList<Grade>();

        fromGradeList = gradeJpa.findGradeInDesc();
        // gradeJpa returns grades in descending order, so the removed element is the top grade. An
        // empty list throws NoSuchElementException here.
        ListIterator listIterator = fromGradeList.listIterator();
        // Skip the first grade of the list
        listIterator.next();
        listIterator.remove();

        List<Grade> existingGradeHistoryGrade = new ArrayList<Grade>();

        for (Grade grade : fromGradeList) {
            List<GradeHistory> gradeHistList = new ArrayList<GradeHistory>();
            studentList = studentJpa.findStudentByGrade(grade, profileService.getSchool().getProfile());
            List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(grade, profileService.getSchool().getProfile());
            for (GradeSubjects grSub : grdSub) {
                List<GradeHistory> gradeHistL = gradeHistoryJap.findStudentOnGradeSection(grade, grSub.getSection(), profileService.getNextYearProfile());
                gradeHistList.addAll(gradeHistL);
            }
            // A grade counts as done when any of its sections already has history rows in the
            // next-year profile, or when it has no students this year.
            if ((gradeHistList != null && gradeHistList.size() > 0) || (studentList != null && studentList.size() == 0)) {
                existingGradeHistoryGrade.add(grade);
            }
        }

        // update grade list excluding existing gradehistory
        fromGradeList.removeAll(existingGradeHistoryGrade);

        System.out.println(new StringBuilder().append("List size :").append(fromGradeList.size()).toString());
        // The panel opens only when more than one grade remains; zero or one remaining grade is
        // reported as already promoted.
        if (fromGradeList != null && fromGradeList.size() > 1) {
            enableProfilePanel = true;
            enableProfileAdd = false;
            enableNext = true;
            currentItem = profileService.getNextYearProfile();
        } else if (fromGradeList.size() == 1 || fromGradeList.size() == 0) {
            message = "Students already promoted...!!!";
            enableProfilePanel = false;
            enableNext = false;
        }
    }

    public void checkProfile() {

        Profile nextProfile = profileService.getNextYearProfile();

        // A saved next-year profile means the promotion check runs; otherwise the panel opens with
        // a blank profile to add.
        if (nextProfile != null && nextProfile.getId() != null) {
            checkStudentGradeHistory();
        } else {
            enableProfilePanel = true;
            enableProfileAdd = true;
            enableNext = false;
            currentItem = new Profile();
        }
    }

    public void checkUpdateDate() {
        if (currentItem.getProfileFromDate() != null && currentItem.getProfileToDate() != null) {
            int startMonth = SchoolCalendarUtils.getDateMonth(currentItem.getProfileFromDate());
            int endMonth = SchoolCalendarUtils.getDateMonth(currentItem.getProfileToDate());
            int startYear = SchoolCalendarUtils.getDateYear(currentItem.getProfileFromDate());
            int endYear = SchoolCalendarUtils.getDateYear(currentItem.getProfileToDate());
            // Counts months inclusively. June 2023 to May 2024 gives 1*12 + (5-6) + 1 = 12 and is
            // saved; June 2023 to June 2024 gives 13 and is refused.
            int diffMonth = ((endYear - startYear) * 12) + (endMonth - startMonth) + 1;
            if (diffMonth <= 12) {
                enableAlert = true;
                update();
            } else {
                enableAlert = false;
                message = "Profile from and to date should be exactly 12 months";
            }
        }
    }

    public void update() {

        // Only the profile whose year matches the school's current year may carry the current
        // flag. Any other profile has the flag cleared and is still saved.
        if (!currentItem.getAcademicYear().equals(profileService.getSchoolProfileYear())) {
            if (currentItem.isCurrrentYear()) {
                currentItem.setCurrrentYear(false);
                JSFHelper.addErrorMessage(
                        new StringBuilder().append("Selected Academic Year cannot be made active.., Current School Year is: ")
                                .append(profileService.getSchoolProfileYear()).toString());
            }
        } else {
            currentItem.setCurrrentYear(true);
        }
        // Keep the returned instance so later edits work on the saved state.
        currentItem = profileJpa.edit(currentItem);
        String message = messages.getMessage("data.update", new Object[] { "", "School Profile" }, "Updated", null);
        profileService.getSchoolItem();
        JSFHelper.addSuccessMessage(message);
    }

    public void delete() throws DataException {

        profileJpa.destroy(currentItem.getId());
        String message = messages.getMessage("data.delete", new Object[] { "School Profile" }, "Deleted", null);
        JSFHelper.addSuccessMessage(message);
        profileService.refreshProfile();
        profiles = profileService.getProfiles();

    }

    public void uploadListener(UploadEvent event) throws Exception {
        File schoolPhoto = null;

        log.debug(new StringBuilder().append("file upload:").append(event.getUploadItem().getFileSize()).toString());
        UploadItem item = event.getUploadItem();
        // The file name is the school id followed by "school.jpg", so each school has one logo
        // file and a new upload replaces it.
        schoolPhoto = new File(
                new StringBuilder().append(JSFHelper.getServletContext().getRealPath("/images")).append("/")
                        .append(school.getId()).append("school.jpg").toString());

        log.debug(new StringBuilder().append("fileName: ").append(item.getFileName()).toString());
        FileUtil.write(schoolPhoto, item.getData());
        // store the images in db
        school.setLogo(item.getData());
        filePath = new StringBuilder().append("/images/").append(school.getId())
                .append("school.jpg").toString();
    }

    public void uploadBugListener(UploadEvent event) throws Exception {
        File bugPhoto = null;

        log.debug(new StringBuilder().append("file upload:").append(event.getUploadItem().getFileSize()).toString());
        UploadItem item = event.getUploadItem();
        // One fixed file name for all schools, so each upload overwrites the previous image.
        bugPhoto = new File(
                new StringBuilder().append(JSFHelper.getServletContext().getRealPath("/images")).append("/")
                        .append("bug.jpg").toString());

        log.debug(new StringBuilder().append("fileName: ").append(item.getFileName()).toString());
        FileUtil.write(bugPhoto, item.getData());
        imagePath = "/images/bug.jpg";
    }

    public void uploadListnr(UploadEvent event) throws Exception {
        File associationPhoto = null;

        log.debug(new StringBuilder().append("file upload:").append(event.getUploadItem().getFileSize()).toString());
        UploadItem item = event.getUploadItem();
        associationPhoto = new File(
                new StringBuilder().append(JSFHelper.getServletContext().getRealPath("/images")).append("/")
                        .append(school.getId()).append("school2.jpg").toString());
        FileUtil.write(associationPhoto, item.getData());
        // store the images in db
        school.setLogo2(item.getData());
        imagePath = new StringBuilder().append("/images/").append(school.getId())
                .append("school2.jpg").toString();
    }

    /**
     * Writes the stored logo bytes back to the images folder. If that fails or there is no logo
     * and no file exists, the page uses the default ms-logo.png.
     */
    private void generateImage() {
        File schoolPhoto = null;
        File associationPhoto = null;

        schoolPhoto = new File(
                new StringBuilder().append(JSFHelper.getServletContext().getRealPath("/images")).append("/")
                        .append(school.getId()).append("school").append(".jpg").toString());

        try {
            if (school.getLogo() != null) {
                FileUtil.write(schoolPhoto, school.getLogo());
            }
        } catch (IOException e) {
            log.error("Cannot write SchoolLogoImage to filesystem.\n", e);
        }
        filePath = new StringBuilder().append("/images/").append(school.getId())
                .append("school").append(".jpg").toString();
        if (!schoolPhoto.exists()) {

            filePath = "/images/ms-logo.png";
        }

        log.debug(new StringBuilder().append("generate Image:").append(filePath).toString());
    }

    public void fetchDBdetails() {
        username = "";
        password = "";
        dbName = "";
        mysqlpath = "";

        String dbUrl[] = rBundleApp.getString("jdbc.url").split("/");
        dbName = dbUrl[3].split("\\?")[0];
        username = rBundleApp.getString("jdbc.username");
        password = rBundleApp.getString("jdbc.password");
        String classPath = getClass().getProtectionDomain().getCodeSource().getLocation().getPath();
        // Takes the part of the class location before "/tomcat" as the install root; "%20" is
        // removed, not turned into a space.
        mysqlpath = classPath.split("/tomcat")[0].replaceAll("%20", "");
    }

    public void dbBackup() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        Process p = null;

        fetchDBdetails();
        String path = System.getProperty("java.io.tmpdir");

        // Keeps only the drive letter of the temp directory, so the dump goes to the drive root.
        // "C:\Users\x\Temp" becomes "C:/", and the file becomes "C:/backup_dd-MM-yyyy.sql".
        dbLocation = new StringBuilder().append(path.split(":")[0]).append(":\\").toString();
        dbLocation = dbLocation.replace("\\", "/");

        if (!dbLocation.substring(dbLocation.length() - 1).equals("/"))
            dbLocation = dbLocation.concat("/").concat("backup").concat("_").concat(dateFormat.format(new Date()));
        else {
            dbLocation = dbLocation.concat("backup").concat("_").concat(dateFormat.format(new Date()));
        }

        if (!dbLocation.contains(".sql")) {
            dbLocation += ".sql";
        }
        File file = new File(dbLocation);

        // A dump from the same day has the same name, so the old file is removed first.
        if (file.exists()) {
            if (file.delete()) {
                System.out.println("Old file Deleted ");
            }
        }

        try {
            Runtime runtime = Runtime.getRuntime();

            System.out.println(new StringBuilder().append("sql path: ").append(mysqlpath).toString());
            System.out.println(new StringBuilder().append("temp path: ").append(dbLocation).toString());
            // exec(String) splits the command on whitespace, so the path, user, password, database
            // name and target must not contain spaces.
            p = runtime.exec(new StringBuilder().append(mysqlpath).append("/mysql/bin/mysqldump -u ").append(username)
                    .append(" -p").append(password).append(" --add-drop-database -B ").append(dbName)
                    .append(" -r ").append(dbLocation).toString());
            // Blocks the request until mysqldump exits; only exit code 0 starts the download.
            int processComplete = p.waitFor();
            if (processComplete == 0) {
                System.out.println(new StringBuilder().append("After BackUp processComplete: ").append(processComplete).toString());
                downloadZipFile();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared so a later downloadZipFile call without a new dump finds no file.
        dbLocation = "";
    }

    public String downloadZipFile() {

        byte[] zip;
        try {
            File directory = new File(dbLocation);
            // A missing or empty dump sends nothing, and the method returns null so the current
            // page stays.
            if (directory.exists() && directory.length() > 0) {
                zip = this.zipFiles(directory);

                FacesContext faces = FacesContext.getCurrentInstance();
                HttpServletResponse resp = JSFHelper.getResponse();
                resp.setContentType("application/zip");
                resp.setHeader("Content-Disposition",
                        new StringBuilder().append("inline;filename=").append(dbName).append(".zip").toString());

                ServletOutputStream sos = resp.getOutputStream();
                sos.write(zip);
                sos.flush();
                // Stops JSF from rendering a page after the raw zip bytes are written.
                faces.responseComplete();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private byte[] zipFiles(File directory) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ZipOutputStream zos = new ZipOutputStream(baos);
        byte bytes[] = new byte[10240];

        FileInputStream fis = new FileInputStream(directory.getPath());
        BufferedInputStream bis = new BufferedInputStream(fis);
        // The entry name is the part after the first "/", so "C:/backup_dd-MM-yyyy.sql" gives
        // "backup_dd-MM-yyyy.sql". This depends on dbLocation being a drive root plus a file name.
        zos.putNextEntry(new ZipEntry(dbLocation.split("/")[1]));
        int bytesRead;
        while ((bytesRead = bis.read(bytes)) != -1) {
            zos.write(bytes, 0, bytesRead);
        }
        zos.closeEntry();
        bis.close();
        fis.close();

        zos.flush();
        baos.flush();
        // The zip stream must be closed before reading the bytes so the archive is complete.
        // ByteArrayOutputStream still returns its content after close.
        zos.close();
        baos.close();
        // The dump file is deleted after zipping, so the download is the only copy kept.
        if (directory.exists()) {
            if (directory.delete()) {
                System.out.println("DB file Deleted ");
            }
        }
        return baos.toByteArray();
    }

    public void loadSchoolDataForApp() {

        List<JSONObject> jsonEnityL = new ArrayList<JSONObject>();
        String url = new StringBuilder().append("http://").append(parentAppIpAddress).append(":").append(parentAppPortNo).append("/").append("school")
                .toString();
        String res = "";
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("NAME", school.getName());
            jObj.put("ADDRESS", school.getAddress().getStreetAddress1());
            jObj.put("CITY", school.getAddress().getCity());
            if (school.getAddress().getTelephoneNo() != null) {
                jObj.put("TELEPHONENO", school.getAddress().getTelephoneNo());
            }
            if (school.getAddress().getMobileNo() != null) {
                jObj.put("MOBILENO", school.getAddress().getMobileNo());
            }
            if (school.getAddress().getEmailId() != null) {
                jObj.put("EMAILID", school.getAddress().getEmailId());
            }
            if (school.getWebSite() != null) {
                jObj.put("WEBSITE", school.getWebSite());
            }
            if (school.getLogo() != null) {
                jObj.put("LOGO", school.getLogo());
            }

            // Sends the local school id so the parent app can match this record to the desktop
            // school.
            jObj.put("DESKTOPSCHOOLID", school.getId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonEnityL.add(jObj);
        try {
            // Any failure is only printed; the success message appears only when the request did
            // not throw.
            res = httpService.sendHTTPJSonReq(url, un, jsonEnityL);
            System.out.println(new StringBuilder().append("response :").append(res).toString());
            JSFHelper.addSuccessMessage(
                    new StringBuilder().append(profileService.getSettings().getSchoolName()).append(" Profile Synched Successfully ").toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
