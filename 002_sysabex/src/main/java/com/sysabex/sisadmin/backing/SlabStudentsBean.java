/*
 * Session-scoped JSF bean that narrows a key-value config type to a slab and then optionally to
 * one student, and gathers the matching students for message sending and an Excel export. The
 * user's choices move through the dependent lists in order: the type chosen fills the slab
 * choices, and the slab chosen fills the student choices. loadInfo then builds studentBySlabList,
 * which the selection methods and the report read. Selection state, the per-student message data
 * and the sending type are fields inherited from MessageSendBean, and these overrides set or reset
 * them. All of this lives in the session, so it carries over from one request to the next.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.dao.KVConfigDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.type.KeyValueType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpServletResponse;

import net.sf.jxls.exception.ParsePropertyException;
import com.sysabex.sisadmin.utils.XLSTransformer;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("slabStudentsBean")
@Scope("session")
public class SlabStudentsBean extends MessageSendBean {
	private List<Student> studentBySlabList;
	private KeyValueType keyValueType;
	private KVConfig slab;
	private Student student;
	private List<KVConfig> slabList;
	private List<SelectItem> slabsList = new ArrayList<SelectItem>();
	private List<Student> slabStudentList;
	private List<SelectItem> slabStudentsList = new ArrayList<SelectItem>();

	@Autowired
	private KVConfigDao kvConfigJpa;

	private String slabWiseStudentsFileName = "slabWiseStudents.xls";

	/**
	 * Both lists are replaced, not cleared, so a null type leaves empty slab choices instead of
	 * ones from an earlier type. Each SelectItem holds the KVConfig itself as its value and shows
	 * its value text as the label.
	 */
	public void updateSlabsByKvConfigType() {
		slabList = new ArrayList<KVConfig>();
		slabsList = new ArrayList<SelectItem>();
		if (keyValueType != null) {
			slabList = kvConfigJpa.findKVConfigs(keyValueType.name(), profileService.getSchool().getProfile());
		}
		if (slabList != null) {
			for (KVConfig slab : slabList) {
				slabsList.add(new SelectItem(slab, slab.getValue()));
			}
		}
	}

	/**
	 * Works the same way for students: the chosen slab's students, in the current school profile,
	 * become SelectItems labelled by name. With no slab chosen, both lists end up empty.
	 */
	public void updateStudentBySlabs() {
		slabStudentsList = new ArrayList<SelectItem>();
		slabStudentList = new ArrayList<Student>();
		if (slab != null) {
			slabStudentList = studentJpa.findStudentBySlabs(slab, profileService.getSchool().getProfile());
		}
		if (slabStudentList != null) {
			for (Student student : slabStudentList) {
				slabStudentsList.add(new SelectItem(student, student.getName()));
			}
		}
	}

	/**
	 * A chosen student takes precedence over the slab and gives a one-element list. With neither
	 * chosen, studentBySlabList keeps its earlier value. An empty result adds a "no records"
	 * error, while a null one adds nothing.
	 */
	@Override
	public void loadInfo() {
		reset = true;
		selectAll = false;
		enabled = true;
		if (student != null) {
			studentBySlabList = new ArrayList<Student>();
			studentBySlabList.add(student);
		} else if (slab != null) {
			studentBySlabList = studentJpa.findStudentBySlabs(slab,
					profileService.getSchool().getProfile());
		}
		if (studentBySlabList != null && studentBySlabList.size() == 0) {
			String message = messages.getMessage("data.norecordsfound", null,
					"Error", null);
			JSFHelper.addErrorMessage(message);
		}
	}

	/**
	 * With selectAll on, every student in slabStudentList is marked selected and added to the send
	 * list. Each one gets a data map keyed by its id. Otherwise only enabled is set, and the
	 * freshly emptied collections stay empty.
	 */
	@Override
	public void selectAllStudents() {
		log.debug("+++isSelectAll+++" + selectAll);
		messageSentStudentList = new ArrayList<Student>();
		studentsSelected = new HashMap<Integer, Boolean>();
		msgData = new HashMap<Integer, Map<String, String>>();
		if (selectAll) {
			for (Student student : slabStudentList) {
				studentsSelected.put(student.getId(), true);
				messageSentStudentList.add(student);
				// The map holds the name, mobile number, email, grade, section and school name,
				// read through the student's address, grade and section.
				Map<String, String> stMsgData = new HashMap<String, String>();
				stMsgData.put("student", student.getName());
				stMsgData.put("mobileNo", student.getAddress().getMobileNo());
				stMsgData.put("email", student.getAddress().getEmailId());
				stMsgData.put("grade", student.getGrade().getName());
				stMsgData.put("section", student.getSection().getName());
				stMsgData.put("schoolName", profileService.getSchool().getName());
				msgData.put(student.getId(), stMsgData);
			}
		} else {
			enabled = true;
		}
	}

	/**
	 * Appends the single chosen student and its data map to the existing collections without
	 * clearing them. Selecting the same student twice adds it to messageSentStudentList twice but
	 * overwrites its msgData entry.
	 */
	@Override
	public void selectStudents() {
		reset = true;
		enabled = true;
		selectAll = false;
		log.debug("+++isSelectAll+++" + isSelectAll());
		log.debug("+++studentsSelected+++" + studentsSelected);
        messageSentStudentList.add(student);
        Map<String, String> stMsgData = new HashMap<String, String>();
        stMsgData.put("student", student.getName());
        stMsgData.put("mobileNo", student.getAddress().getMobileNo());
        stMsgData.put("email", student.getAddress().getEmailId());
        stMsgData.put("grade", student.getGrade().getName());
        stMsgData.put("section", student.getSection().getName());
        stMsgData.put("schoolName", profileService.getSchool().getName());
        msgData.put(student.getId(), stMsgData);
	}

	@Override
	public void reset() {
		studentBySlabList = new ArrayList<Student>();
		studentsSelected = new HashMap<Integer, Boolean>();
	}

	/**
	 * Clears the shared collections in place rather than replacing them, then restores the sending
	 * type saved in previousSendingType.
	 */
	@Override
	public void resetList() {
		messageSentStudentList.clear();
		studentsSelected.clear();
	    log.debug("previousSendingType:" + previousSendingType);
		log.debug("messageSendingTYpe:" + messageSendingType);
	    messageSendingType = previousSendingType;
	    log.debug("prvious messageType:" + previousMessageType);
	    log.debug("message type:" + messageType);
	}

	/**
	 * Fills the slabWiseStudents.xls template under /scripts/ with the current studentBySlabList
	 * and selections. The result is written straight to the servlet response as an Excel download.
	 */
	public void slabWiseStudentsJxlsReport() throws IOException,
	ParsePropertyException, InvalidFormatException {

		// These keys are the names the template reads. "school" is bound to the profile service
		// object, not to a School.
		Map<String, Object> beans = new HashMap<String, Object>();
		{
			beans.put("studentBySlabList", studentBySlabList);
			beans.put("keyValueType", keyValueType);
			beans.put("slab", slab);
			beans.put("school", profileService);
		}

		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", "inline;filename="
				+ "slabWiseStudents.xls");
		transformer.transformXLS(JSFHelper
				.getServletContext()
				.getRealPath("/scripts/" + slabWiseStudentsFileName), beans,
				resp.getOutputStream());
		// The workbook bytes are already written, so JSF is told to skip rendering a view for this
		// request.
		faces.responseComplete();
	}

	public List<Student> getStudentBySlabList() {
		return studentBySlabList;
	}

	public void setStudentBySlabList(List<Student> studentBySlabList) {
		this.studentBySlabList = studentBySlabList;
	}

	public KeyValueType getKeyValueType() {
		return keyValueType;
	}

	public void setKeyValueType(KeyValueType keyValueType) {
		this.keyValueType = keyValueType;
	}

	public KVConfig getSlab() {
		return slab;
	}

	public void setSlab(KVConfig slab) {
		this.slab = slab;
	}

	@Override
	public Student getStudent() {
		return student;
	}

	@Override
	public void setStudent(Student student) {
		this.student = student;
	}

	public List<KVConfig> getSlabList() {
		return slabList;
	}

	public void setSlabList(List<KVConfig> slabList) {
		this.slabList = slabList;
	}

	public List<Student> getSlabStudentList() {
		return slabStudentList;
	}

	public void setSlabStudentList(List<Student> slabStudentList) {
		this.slabStudentList = slabStudentList;
	}

	public KVConfigDao getKvConfigJpa() {
		return kvConfigJpa;
	}

	public void setKvConfigJpa(KVConfigDao kvConfigJpa) {
		this.kvConfigJpa = kvConfigJpa;
	}

	public List<SelectItem> getSlabsList() {
		return slabsList;
	}

	public void setSlabsList(List<SelectItem> slabsList) {
		this.slabsList = slabsList;
	}

	public List<SelectItem> getSlabStudentsList() {
		return slabStudentsList;
	}

	public void setSlabStudentsList(List<SelectItem> slabStudentsList) {
		this.slabStudentsList = slabStudentsList;
	}

}
