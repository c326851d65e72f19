/*
 * Manages grade bands for the school's profile on a request-scoped page, each with a weight that
 * must lie between 0 and 100 inclusive and an optional picture. create and update check that
 * range, persist through MarksGradesDao, refresh the shared MarksGradesService list and post a
 * localized message. Uploaded pictures are written under the web app's /images folder. filePath
 * holds the web path of the picture shown for currentItem, and setCurrentItem and setEditItem keep
 * it in step with the selected item.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.MarksGrades;
import com.sysabex.sisadmin.entity.dao.MarksGradesDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.MarksGradesService;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.richfaces.event.UploadEvent;
import org.richfaces.model.UploadItem;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("marksGradesBean")
@Scope("request")
public class MarksGradesBean {

	private MarksGrades currentItem = new MarksGrades();
	@Autowired
	private MarksGradesDao marksGradesJpa;
	@Autowired
	private MarksGradesService marksGradesService;
	@Autowired
	private MessageSource messages;

	public void setMarksGradesService(MarksGradesService marksGradesService) {
		this.marksGradesService = marksGradesService;
	}

	private static final Log log = LogFactory.getLog(MarksGradesBean.class);
	private int rows;
	private boolean editItem;
	private String beanName = "marksGrades";
	private List<MarksGrades> marksGradesList;
	@Autowired
	private ProfileService profileService;
	/**
	 * Web path such as /images/7gg.jpg, or empty when the item has no picture.
	 */
	protected String filePath;

	@PostConstruct
	private void viewMarksGrades() {
		marksGradesList = marksGradesJpa.findMarksGradesEntities(profileService.getSchool().getProfile());
	}

	public void create() {
		// Bounds are inclusive: 0 and 100 pass, while -1 or 100.5 fail. The weight must be
		// non-null, as compareTo is called on it.
		if ((currentItem.getWeight().compareTo(BigDecimal.ZERO) >= 0)
				&& (currentItem.getWeight().compareTo(BigDecimal.valueOf(100)) <= 0)) {
			currentItem.setProfile(profileService.getSchool().getProfile());
			marksGradesJpa.create(currentItem);
			String message = messages.getMessage("data.add", new Object[] { currentItem.getGradeName(),
					"Marks Grades" }, "Added", null);
			JSFHelper.addSuccessMessage(message);
			currentItem = new MarksGrades();
			marksGradesService.refreshMarksGradesList();
			viewMarksGrades();
		} else {
			String message = messages.getMessage("marksGrades.weight", null, "Error", null);
			JSFHelper.addErrorMessage(message);
		}
	}

	public void delete() throws DataException {
		marksGradesJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete", new Object[] { "Marks Grades" }, "Deleted", null);
		JSFHelper.addSuccessMessage(message);
		marksGradesService.refreshMarksGradesList();
		viewMarksGrades();
	}

	public void update() {
		if ((currentItem.getWeight().compareTo(BigDecimal.ZERO) >= 0)
				&& (currentItem.getWeight().compareTo(BigDecimal.valueOf(100)) <= 0)) {
			// Keeps the instance returned by edit. Only the service list is refreshed here;
			// marksGradesList is left as loaded.
			currentItem = marksGradesJpa.edit(getCurrentItem());
			marksGradesService.refreshMarksGradesList();

			String message = messages.getMessage("data.update",
					new Object[] { currentItem.getGradeName(), "Marks Grades" }, "Updated", null);
			JSFHelper.addSuccessMessage(message);

		} else {
			String message = messages.getMessage("marksGrades.weight", new Object[] { "Marks Grades" }, "Error", null);
			JSFHelper.addErrorMessage(message);
		}
	}

	/**
	 * Same range check as create and update, inverted; it only posts an error message and does not
	 * throw for a bad range.
	 */
	public void validateGradeWeight() throws Exception {
		if ((currentItem.getWeight().compareTo(BigDecimal.ZERO) < 0)
				|| (currentItem.getWeight().compareTo(BigDecimal.valueOf(100)) > 0)) {
			String message = messages.getMessage("marksGrades.weight", new Object[] { "Marks Grades" }, "Error", null);
			JSFHelper.addErrorMessage(message);
		}
	}

	public void uploadListener(UploadEvent event) throws Exception {
		File studentPhoto = null;
		log.debug(new StringBuilder("file upload:").append(event.getUploadItem().getFileSize()).toString());
		UploadItem item = event.getUploadItem();
		File imagesDir = new File(JSFHelper.getServletContext().getRealPath("/images"));
		// With an id, the file is named after it, so id 7 gives 7g.jpg. A new grade gets a temp
		// file that starts with grade and ends in g.jpg, with generated characters between.
		studentPhoto = currentItem.getId() != null ? new File(imagesDir, currentItem.getId() + "g" + ".jpg")
				: File.createTempFile("grade", "g" + ".jpg", imagesDir);
		FileUtil.write(studentPhoto, item.getData());
		// The bytes also go on the item, and filePath points at the written file for preview.
		currentItem.setPhoto(item.getData());
		filePath = "/images/" + studentPhoto.getName();
	}

	/**
	 * Rewrites the stored photo to <id>gg.jpg so the page can show it; for example, id 7 gives
	 * /images/7gg.jpg. On an IOException the trace is printed and filePath keeps its previous
	 * value.
	 */
	private void generateImage() {
		File gradePhoto = new File(JSFHelper.getServletContext().getRealPath("/images") + "/" + currentItem.getId() + "gg"
				+ ".jpg");
		try {
			if (currentItem.getPhoto() != null)
				FileUtil.write(gradePhoto, currentItem.getPhoto());
			filePath = "/images/" + currentItem.getId() + "gg" + ".jpg";
			log.debug(new StringBuilder("generate Image:").append(filePath).toString());
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public MarksGrades getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(MarksGrades currentItem) {
		this.currentItem = currentItem;
		// Selecting an item with a photo regenerates its file; without one the path is cleared, so
		// the previous item's picture is not shown.
		if (currentItem.getPhoto() != null) {
			generateImage();
		} else
			filePath = "";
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

	public void setEditItem(boolean editItem) {
		// Leaving edit mode clears both the item and its picture path.
		if (!editItem) {
			currentItem = new MarksGrades();
			filePath = "";
		}
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public List<MarksGrades> getMarksGradesList() {
		return marksGradesList;
	}

	public void setMarksGradesList(List<MarksGrades> marksGradesList) {
		this.marksGradesList = marksGradesList;
	}

	public void setMarksGradesJpa(MarksGradesDao marksGradesJpa) {
		this.marksGradesJpa = marksGradesJpa;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
}
