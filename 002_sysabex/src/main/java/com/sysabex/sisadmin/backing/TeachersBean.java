/*
 * Session-scoped Spring component behind the JSF staff pages, working on the school profile
 * returned by profileService. currentItem is the teacher being edited, and the editItem flag
 * chooses the new-record or edit path; setEditItem(false) blanks the form. create, update and
 * delete persist through TeachersDao and then refresh teacherService's list. Class details for a
 * new teacher wait in staffClassDetailsList until create() attaches them, while in edit mode they
 * go straight to StaffClassDetailsDao. Other flows filter staff by JobType, build per-teacher
 * message data from selections, store uploaded or webcam photos under /images, and stream a
 * spreadsheet report.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Address;
import com.sysabex.sisadmin.entity.Experience;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Settings;
import com.sysabex.sisadmin.entity.StaffClassDetails;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.dao.StaffClassDetailsDao;
import com.sysabex.sisadmin.entity.dao.TeachersDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.service.TeachersService;
import com.sysabex.sisadmin.type.JobType;
import com.sysabex.sisadmin.utils.FileUtil;
import com.sysabex.sisadmin.utils.ListUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletResponse;
import javax.xml.bind.DatatypeConverter;

import net.sf.jxls.exception.ParsePropertyException;
import com.sysabex.sisadmin.utils.XLSTransformer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.richfaces.event.UploadEvent;
import org.richfaces.model.UploadItem;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Session scope keeps every instance field below as per-user state that lasts across requests, so
 * each action works on whatever earlier actions left here.
 */
@Component("teachersBean")
@Scope("session")
@SuppressWarnings("unused")
public class TeachersBean {
	// === FIELDS ===
	private static final long serialVersionUID = -4029174477667256226L;

	/**
	 * The teacher the form is bound to; it is replaced by a blank instance after create() and by
	 * setEditItem(false).
	 */
	private Teachers currentItem = new Teachers();

	/**
	 * Set from the page and cleared to null by reset(); updateTeachersList() switches on it.
	 */
	private JobType jobType;

	@Autowired
	private TeachersDao teachersJpa;

	/**
	 * Stays empty unless listUtils reports the basic edition, since upcomingBirthDays() only
	 * queries in that case.
	 */
	private List<Object[]> birthDays = new ArrayList<Object[]>();

	// --- Bean related variables ---
	private static final Log log = LogFactory.getLog(TeachersBean.class);
	/**
	 * Loaded once per bean instance; saveWebCamPhoto() reads file.uploadPath from it.
	 */
	private ResourceBundle rBundle = ResourceBundle.getBundle("app");
	private int rows;
	/**
	 * True when currentItem is an already stored teacher; create(), getFilePath() and the
	 * class-detail methods all branch on it.
	 */
	private boolean editItem;
	private boolean selectAll;
	/**
	 * Set true by selectTeacher(), updateTeachersList() and a select-all that is switched off; set
	 * false only by reset().
	 */
	private boolean enabled;
	private String beanName = "teachers";
	private String filePath;

	/**
	 * Working list for the page: filled by viewTeachers() or updateTeachersList(), saved row by
	 * row by updateAll() and exported by staffXlsReport().
	 */
	private List<Teachers> teachersList = new ArrayList<Teachers>();
	private List<Teachers> teacherList = new ArrayList<Teachers>();
	private List<Teachers> teacherLists = new ArrayList<Teachers>();
	/**
	 * Teachers picked as message recipients, in the order they were picked.
	 */
	private List<Teachers> messageSentTeachersList = new ArrayList<Teachers>();
	/**
	 * Keyed by teacher id, holding true for each teacher ticked by selectAllTeachers().
	 */
	private Map<Integer, Boolean> teachersSelected = new HashMap<Integer, Boolean>();
	/**
	 * Keyed by teacher id; each value holds the keys teachers, mobileNo, email and schoolName,
	 * built by createMessageMap().
	 */
	private Map<Integer, Map<String, String>> msgData = new HashMap<Integer, Map<String, String>>();
	/**
	 * Select options built from teachersList, skipping inactive teachers.
	 */
	private List<SelectItem> teachersAllList = new ArrayList<SelectItem>();
	@Autowired
	private TeachersService teacherService;
	@Autowired
	private MessageSource messages;
	@Autowired
	private ProfileService profileService;
	/**
	 * Loaded by teacherUpdate() and used by saveWebCamPhoto(), kept apart from currentItem.
	 */
	private Teachers teachers;

	// Staff Report
	private String staffFileName = "staff.xls";
	/**
	 * Class-detail row being entered; it is swapped for a fresh instance after each add.
	 */
	private StaffClassDetails currentStaffClassDetailsItem = new StaffClassDetails();

	@Autowired
	private StaffClassDetailsDao staffClassDetailsJpa;

	/**
	 * Pending rows for a teacher not yet saved, or the stored rows of the teacher in edit mode.
	 */
	private List<StaffClassDetails> staffClassDetailsList = new ArrayList<StaffClassDetails>();
	private boolean editItem3;
	private Settings settings;
	@Autowired
	private ListUtils listUtils;

	// === METHODS ===
	public TeachersBean() {
	}

	/**
	 * Runs once after injection. birthDays is reset first so other editions end up with an empty
	 * list, and settings is loaded whatever the edition.
	 */
	@PostConstruct
	public void upcomingBirthDays() {
		birthDays = new ArrayList<Object[]>();
		if (listUtils.basicEdition()) {
			birthDays = teachersJpa.findUpcomingBirthdays(profileService.getSchool().getProfile());
			System.out.println(" birthDays: " + birthDays);
		}
		settings = profileService.getSettings();
	}

	/**
	 * Lists the teachers of the current school profile.
	 */
	private void viewTeachers() {
		teachersList = teachersJpa.findTeachersEntities(profileService.getSchool().getProfile());
		log.debug("teachersList------>" + teachersList);
	}

	/**
	 * Attaches the school profile, stores the teacher, moves a pending photo, reports success and
	 * resets the form.
	 */
	public void create() {
		Profile profile = profileService.getSchool().getProfile();
		currentItem.setProfile(profile);
		// Only a new teacher takes the pending class details, because in edit mode
		// createStaffClassDetails() already stored each row.
		if (!editItem) {
			if (staffClassDetailsList != null && staffClassDetailsList.size() > 0) {
				currentItem.setStaffClassDetailsList(staffClassDetailsList);
			}
		}
		// The photo rename below reads currentItem.getId(), so it must run after this call has
		// stored the teacher.
		teachersJpa.create(currentItem);
		// A photo uploaded before the first save moves to the file named from the new id.
		if (filePath != null && filePath.startsWith("/images/teacher")) {
			File imagesDir = new File(JSFHelper.getServletContext().getRealPath("/images"));
			new File(JSFHelper.getServletContext().getRealPath(filePath))
					.renameTo(new File(imagesDir, currentItem.getId() + "t" + ".jpg"));
		}
		// The first name and the word Teacher fill the data.add message; Added is used when the
		// key is not found.
		String message = messages.getMessage("data.add", new Object[] { currentItem.getFirstName(), "Teacher" },
				"Added", null);
		JSFHelper.addSuccessMessage(message);
		// The form is cleared only after the message has read the first name.
		currentItem = new Teachers();
		viewTeachers();
		teacherService.refreshTeachersList();
		// Drops the pending class details so the next new teacher starts with none.
		staffClassDetailsList = new ArrayList<StaffClassDetails>();
	}

	/**
	 * Marks the teacher as deleted and saves it instead of removing the row; updateTeachersList()
	 * leaves such teachers out of job-type lists.
	 */
	public void delete() throws DataException {
		currentItem.setDeleted(true);
		teachersJpa.edit(currentItem);
		String message = messages.getMessage("data.delete", new Object[] { "Teacher" }, "Deleted", null);
		JSFHelper.addSuccessMessage(message);
		viewTeachers();
		teacherService.refreshTeachersList();
	}

	/**
	 * Keeps the entity returned by edit() as the new currentItem, so later edits work on that
	 * copy.
	 */
	public void update() {
		currentItem = teachersJpa.edit(getCurrentItem());
		teacherService.refreshTeachersList();
		String message = messages.getMessage("data.update", new Object[] { currentItem.getFirstName(), "Teacher" },
				"Updated", null);
		JSFHelper.addSuccessMessage(message);
	}

	/**
	 * All rows of teachersList are saved; through the Spring proxy they share one transaction.
	 */
	@Transactional
	public void updateAll() {
		for (Teachers teach : teachersList) {
			teachersJpa.edit(teach);
		}
		JSFHelper.addSuccessMessage("Salary Details Updated Successfully ");
	}

	/**
	 * Clears the message workflow: lists, selections, job filter and the enabled flag.
	 */
	public void reset() {
		enabled = false;
		teachersList = new ArrayList<Teachers>();
		teacherLists = new ArrayList<Teachers>();
		teachersSelected = new HashMap<Integer, Boolean>();
		jobType = null;
		messageSentTeachersList = new ArrayList<Teachers>();
	}

	/**
	 * Rebuilds the selection from scratch. With selectAll true every teacher in teachersList is
	 * ticked, queued and given message data; with it false all three stay empty and only enabled
	 * is set.
	 */
	public void selectAllTeachers() {
		messageSentTeachersList = new ArrayList<Teachers>();
		teachersSelected = new HashMap<Integer, Boolean>();
		msgData = new HashMap<Integer, Map<String, String>>();
		log.debug("+++isSelectAll+++" + selectAll);
		if (selectAll) {
			for (Teachers teacher : teachersList) {
				teachersSelected.put(teacher.getId(), true);
				messageSentTeachersList.add(teacher);
				createMessageMap(teacher);
			}
		} else {
			enabled = true;
		}
	}

	/**
	 * Appends currentItem without a duplicate check, so picking the same teacher twice lists it
	 * twice while msgData keeps one entry for its id.
	 */
	public void selectTeacher() {
		enabled = true;
		selectAll = false;
		log.debug("+++isSelectAll+++" + isSelectAll());
		messageSentTeachersList.add(currentItem);
		createMessageMap(currentItem);
	}

	/**
	 * Needs a non-null address on the teacher; a second call for the same id replaces its earlier
	 * map.
	 */
	public void createMessageMap(Teachers teacher) {
		Map<String, String> teaMsgData = new HashMap<String, String>();
		teaMsgData.put("teachers", teacher.getName());
		teaMsgData.put("mobileNo", teacher.getAddress().getMobileNo());
		teaMsgData.put("email", teacher.getAddress().getEmailId());
		teaMsgData.put("schoolName", profileService.getSchool().getName());
		msgData.put(teacher.getId(), teaMsgData);
	}

	/**
	 * Every job type named in the switch runs the filtered query with deleted teachers removed, so
	 * PRIMARY returns primary staff only; any other value loads the full profile list instead.
	 */
	public void updateTeachersList() {
		enabled = true;
		switch (jobType) {
		case NONTEACHING:
		case NURSERY:
		case PRIMARY:
		case MIDDLESCHOOL:
		case HIGHSCHOOL:
		case HIGHERSECONDARY:
		case TRUSTIES:
		case BOARDMEMBERS:
			teachersList = new ArrayList<Teachers>();
			List<Teachers> teachers = teachersJpa.findTeachersByJobType(jobType,
					profileService.getSchool().getProfile());
			for (Teachers teacher : teachers)
				if (!teacher.isDeleted())
					teachersList.add(teacher);
			break;
		default:
			teachersList = teachersJpa.findTeachersEntities(profileService.getSchool().getProfile());
			break;
		}
		teachersAllList = new ArrayList<SelectItem>();
		// Guards the default branch, which stores the DAO result as it is.
		if (teachersList != null) {
			for (Teachers teachers : teachersList) {
				if (!teachers.isInactive()) {
					// The option value is the entity itself and its label is the first name.
					teachersAllList.add(new SelectItem(teachers, teachers.getFirstName()));
				}
			}
		}
	}

	/**
	 * messageSentTeachersList starts empty and is replaced by reset() and selectAllTeachers().
	 */
	public void resetList() {
		// clear() empties the list object in place, so any other holder of the same reference sees
		// it empty too.
		messageSentTeachersList.clear();
	}

	/**
	 * Reloads the stored teacher by currentItem's id into teachers, which saveWebCamPhoto() needs.
	 */
	public void teacherUpdate() {
		teachers = teachersJpa.findTeachers(currentItem.getId());
	}

	/**
	 * In edit mode the row is stored at once against currentItem and the list is reloaded;
	 * otherwise it only joins the pending list that create() attaches later.
	 */
	@Transactional
	public void createStaffClassDetails() {
		if (editItem) {
			currentStaffClassDetailsItem.setTeacher(currentItem);
			this.staffClassDetailsJpa.create(currentStaffClassDetailsItem);
			updateStaffClassDetailsList();
			JSFHelper.addSuccessMessage("Class Details added Successfully.");
		} else {
			staffClassDetailsList.add(currentStaffClassDetailsItem);
			JSFHelper.addSuccessMessage("Class Details added Successfully.");
		}
		// A fresh instance keeps the next add from changing the row just stored or queued.
		currentStaffClassDetailsItem = new StaffClassDetails();
	}

	/**
	 * Saves the whole list in one call, so edits made in the table are stored together.
	 */
	@Transactional
	public void updateStaffClassDetails() {
		String message = "Class Details updated Successfully....";
		staffClassDetailsJpa.edit(staffClassDetailsList);
		JSFHelper.addSuccessMessage(message);
	}

	@Transactional
	public void deleteStaffClassDetails() throws DataException {
		// A row with an id is deleted from the store; a pending row without one, as on a new
		// teacher, is removed from the list by equals().
		if (editItem || currentStaffClassDetailsItem.getId() != null) {
			staffClassDetailsJpa.destroy(currentStaffClassDetailsItem.getId());
		} else {
			staffClassDetailsList.remove(currentStaffClassDetailsItem);
		}
		if (editItem) {
			updateStaffClassDetailsList();
		}
		JSFHelper.addSuccessMessage("Deleted Successfully");
	}

	/**
	 * Outside edit mode the list is just emptied.
	 */
	public void updateStaffClassDetailsList() {
		staffClassDetailsList = new ArrayList<StaffClassDetails>();
		if (editItem) {
			staffClassDetailsList = staffClassDetailsJpa.findStaffClassDetails(currentItem);
		}
	}

	public Teachers getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(Teachers currentItem) {
		this.currentItem = currentItem;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public boolean getEditItem() {
		return editItem;
	}

	/**
	 * Switching to new-record mode gives a blank teacher with empty Address and Experience, so
	 * form fields bound to nested properties have objects to write into. The empty filePath also
	 * keeps create() from renaming a photo.
	 */
	public void setEditItem(boolean editItem) {
		if (!editItem) {
			currentItem = new Teachers();
			currentItem.setAddress(new Address());
			currentItem.setExperience(new Experience());
			filePath = "";
		}
		this.editItem = editItem;
		log.debug("editItem" + editItem);
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	/**
	 * Each teacher has one photo file, named from the teacher id. For example, id 42 gives
	 * /images/42t.jpg. A new upload overwrites the old file. A teacher not yet saved gets a
	 * temporary file instead, which create() renames once the id is known.
	 */
	public void uploadListener(UploadEvent event) throws Exception {
		File teacherPhoto = null;
		log.debug("file upload:" + event.getUploadItem().getFileSize());
		UploadItem item = event.getUploadItem();
		File imagesDir = new File(JSFHelper.getServletContext().getRealPath("/images"));
		// createTempFile picks a unique name that starts with teacher and ends with t.jpg, which
		// is why create() looks for the /images/teacher prefix.
		teacherPhoto = currentItem.getId() != null ? new File(imagesDir, currentItem.getId() + "t" + ".jpg")
				: File.createTempFile("teacher", "t" + ".jpg", imagesDir);
		log.debug("fileName: " + item.getFileName());
		FileUtil.write(teacherPhoto, item.getData());
		// Stored as a path relative to the web context, which create() resolves again with
		// getRealPath.
		filePath = "/images/" + teacherPhoto.getName();
	}

	/**
	 * In edit mode the path is always derived again from the id, replacing any value set earlier.
	 */
	public String getFilePath() {
		if (editItem) {
			generateImage();
		}
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * Builds the id-named path, so id 42 gives /images/42t.jpg.
	 */
	private void generateImage() {
		filePath = "/images/" + currentItem.getId() + "t" + ".jpg";
		log.debug("generate Image:" + filePath);
	}

	/**
	 * Reads base64 text from the file at file.uploadPath, decodes it and writes it as PNG to the
	 * id-named file. teachers must already be loaded by teacherUpdate(). If ImageIO cannot read
	 * the bytes it returns null, and the write then fails.
	 */
	public void saveWebCamPhoto() throws IOException {
		File photoFile = new File(rBundle.getString("file.uploadPath"));
		File studentPhoto = new File(JSFHelper.getServletContext().getRealPath("/images") + "/" + teachers.getId() + "t"
				+ ".jpg");
		log.debug("Save webcam file method. fileStatus: " + photoFile.isFile() + " teacherID:" + teachers.getId());
		String img64 = FileUtil.readString(photoFile);
		// Only the PNG data-URL prefix is removed; any other text is decoded as it is.
		if (img64 != null && img64.startsWith("data:image/png;base64,")) {
			img64 = img64.substring(img64.indexOf(',') + 1);
		}
		BufferedImage image = null;
		byte[] imageByte;
		imageByte = DatatypeConverter.parseBase64Binary(img64);
		ByteArrayInputStream bis = new ByteArrayInputStream(imageByte);
		image = ImageIO.read(bis);
		bis.close();
		ImageIO.write(image, "png", studentPhoto);
		JSFHelper.addSuccessMessage(" Image Successfully Saved to File System: /images/" + "/" + teachers.getId() + "t"
				+ ".jpg");
		log.debug("Exit webcam save method." + teachers.getId());
	}

	/**
	 * Fills the /scripts/staff.xls template with teachersList and profileService, under the names
	 * teachersList and school, and writes the workbook straight to the response.
	 * responseComplete() stops JSF from rendering a page over it.
	 */
	public void staffXlsReport() throws IOException, ParsePropertyException, InvalidFormatException {
		Map<String, Object> beans = new HashMap<String, Object>();
		beans.put("teachersList", teachersList);
		beans.put("school", profileService);
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", "inline;filename=staff.xls");
		transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/" + staffFileName), beans,
				resp.getOutputStream());
		faces.responseComplete();
	}

	public List<Teachers> getTeachersList() {
		return teachersList;
	}

	public void setTeachersList(List<Teachers> teachersList) {
		this.teachersList = teachersList;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	public void setTeachersJpa(TeachersDao teachersJpa) {
		this.teachersJpa = teachersJpa;
	}

	public TeachersService getTeacherService() {
		return teacherService;
	}

	public void setTeacherService(TeachersService teacherService) {
		this.teacherService = teacherService;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public Map<Integer, Boolean> getTeachersSelected() {
		return teachersSelected;
	}

	public void setTeachersSelected(Map<Integer, Boolean> teachersSelected) {
		this.teachersSelected = teachersSelected;
	}

	public Map<Integer, Map<String, String>> getMsgData() {
		return msgData;
	}

	public void setMsgData(Map<Integer, Map<String, String>> msgData) {
		this.msgData = msgData;
	}

	public boolean isSelectAll() {
		return selectAll;
	}

	public void setSelectAll(boolean selectAll) {
		this.selectAll = selectAll;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public JobType getJobType() {
		return jobType;
	}

	public void setJobType(JobType jobType) {
		this.jobType = jobType;
	}

	public Teachers getTeachers() {
		return teachers;
	}

	public void setTeachers(Teachers teachers) {
		this.teachers = teachers;
	}

	public List<Teachers> getTeacherList() {
		return teacherList;
	}

	public void setTeacherList(List<Teachers> teacherList) {
		this.teacherList = teacherList;
	}

	public List<Teachers> getMessageSentTeachersList() {
		return messageSentTeachersList;
	}

	public void setMessageSentTeachersList(List<Teachers> messageSentTeachersList) {
		this.messageSentTeachersList = messageSentTeachersList;
	}

	public List<Teachers> getTeacherLists() {
		return teacherLists;
	}

	public void setTeacherLists(List<Teachers> teacherLists) {
		this.teacherLists = teacherLists;
	}

	public boolean isEditItem3() {
		return editItem3;
	}

	/**
	 * Switching off class-detail edit mode starts a blank row.
	 */
	public void setEditItem3(boolean editItem3) {
		if (!editItem3) {
			currentStaffClassDetailsItem = new StaffClassDetails();
		}
		this.editItem3 = editItem3;
	}

	public void setStaffClassDetailsJpa(StaffClassDetailsDao staffClassDetailsJpa) {
		this.staffClassDetailsJpa = staffClassDetailsJpa;
	}

	public StaffClassDetails getCurrentStaffClassDetailsItem() {
		return currentStaffClassDetailsItem;
	}

	public void setCurrentStaffClassDetailsItem(StaffClassDetails currentStaffClassDetailsItem) {
		this.currentStaffClassDetailsItem = currentStaffClassDetailsItem;
	}

	public List<StaffClassDetails> getStaffClassDetailsList() {
		return staffClassDetailsList;
	}

	public void setStaffClassDetailsList(List<StaffClassDetails> staffClassDetailsList) {
		this.staffClassDetailsList = staffClassDetailsList;
	}

	public List<SelectItem> getTeachersAllList() {
		return teachersAllList;
	}

	public void setTeachersAllList(List<SelectItem> teachersAllList) {
		this.teachersAllList = teachersAllList;
	}

	public List<Object[]> getBirthDays() {
		return birthDays;
	}

	public void setBirthDays(List<Object[]> birthDays) {
		this.birthDays = birthDays;
	}

}
