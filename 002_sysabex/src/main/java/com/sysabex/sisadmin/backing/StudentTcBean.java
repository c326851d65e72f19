/*
 * Session-scoped backing bean for preparing and issuing TCs to students. configureTc and loadInfo
 * both rebuild studentTcList from one student, a grade, a grade and section, or every student.
 * configureTc can also stamp the TC fields of currentItem onto each listed student, and
 * updateTcConfigured then saves that list. loadInfo instead pre-fills two id-to-flag selection
 * maps from each student's stored state, the page toggles them, and issueTc writes the chosen
 * flags back. Because the bean lives for the whole session, the list and maps carry over between
 * requests, so issueTc and the select-all methods act on whatever the last rebuild produced.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.dao.StudentInactiveDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("studentTcBean")
@Scope("session")
public class StudentTcBean extends StudentBean {
	/**
	 * Working list for both screens; it is replaced with a new list on every configureTc or
	 * loadInfo call, and the save and select-all methods read it.
	 */
	private List<Student> studentTcList;

	/**
	 * Used only by configureTc; loadInfo reads through the inherited studentJpa instead.
	 */
	@Autowired
	private StudentInactiveDao studentTcJpa;

	/**
	 * When true this takes precedence over the single-student and grade filters in both
	 * configureTc and loadInfo.
	 */
	private boolean showAllStudents;
	/**
	 * True lists the students unchanged; false makes configureTc copy currentItem's TC values onto
	 * every listed student.
	 */
	private boolean viewRecords = true;
	private boolean enabled;
	private boolean reset;
	/**
	 * Keyed by the student id as an int; a true entry marks the student to be made inactive by
	 * issueTc.
	 */
	private HashMap<Integer, Boolean> studentsTransferSelected;
	private boolean selectAllTansfered;

	/**
	 * Uses the session profile, or the school's profile if that is null, to scope every query
	 * below; for example, grade set and section null fetches that grade's students for the
	 * profile.
	 */
	public void configureTc() {
		this.profile = profileService.getProfile();
		if (profile == null) {
			this.profile = profileService.getSchool().getProfile();
		}

		studentTcList = new ArrayList<Student>();
		if (viewRecords) {
			if (showAllStudents) {
				this.studentList = studentTcJpa.findStudentEntities(profile);
				studentTcList.addAll(studentList);
			} else {
				// A selected single student wins over grade filters; with no student and no grade,
				// no branch matches and the list stays empty.
				if (this.student != null) {
					studentTcList.clear();
					studentTcList.add(this.student);
				} else if (grade != null && section == null) {
					this.studentList = studentTcJpa.findStudentByGrade(grade, profile);
					studentTcList.addAll(studentList);
				} else if (grade != null && section != null) {
					this.studentList = studentTcJpa.findStudentByGradeSection(grade, section, profile);
					studentTcList.addAll(studentList);
				}
			}
		} else {
			// Same selection order as above, but each student passes through updateStudentTc,
			// which adds it to the list after stamping it.
			if (showAllStudents) {
				this.studentList = studentTcJpa.findStudentEntities(profile);
				for (Student stud : studentList) {
					updateStudentTc(stud);
				}
			} else {
				if (this.student != null) {
					studentTcList.clear();
					updateStudentTc(this.student);
				} else if (grade != null & section == null) {
					this.studentList = studentTcJpa.findStudentByGrade(grade, profile);
					for (Student stud : studentList) {
						updateStudentTc(stud);
					}
				} else if (grade != null && section != null) {
					this.studentList = studentTcJpa.findStudentByGradeSection(grade, section, profile);
					for (Student stud : studentList) {
						updateStudentTc(stud);
					}

				}
			}
		}
	}

	/**
	 * The two selection maps are cleared first, so only flags already stored on the students come
	 * back checked; queries always use the school's profile here.
	 */
	@Override
	public void loadInfo() {

		studentTcList = new ArrayList<Student>();
		studentsTransferSelected = new HashMap<Integer, Boolean>();
		studentsSelected = new HashMap<Integer, Boolean>();
		if (showAllStudents) {
			this.studentList = studentJpa.findStudentEntities(profileService.getSchool().getProfile());
			studentTcList.addAll(studentList);
			for (Student stud : studentTcList) {
				updateSelectedMap(stud);
			}
		} else {
			if (this.student != null) {
				studentTcList.add(this.student);
				for (Student stud : studentTcList) {
					updateSelectedMap(stud);
				}
				return;
			} else if (grade != null && section == null) {
				this.studentList = studentJpa.findStudentByGrade(grade, profileService.getSchool().getProfile());
				studentTcList.addAll(studentList);
				for (Student stud : studentTcList) {
					updateSelectedMap(stud);
				}
				return;
			} else if (grade != null && section != null) {
				this.studentList = studentJpa.findStudentByGradeSection(grade, section,
						profileService.getSchool().getProfile());
				studentTcList.addAll(studentList);
				for (Student stud : studentTcList) {
					updateSelectedMap(stud);
				}
				return;
			}

		}

	}

	/**
	 * Only true entries are ever put, so a student that is neither inactive nor
	 * certificate-furnished has no key in either map.
	 */
	private void updateSelectedMap(Student stud) {
		if (stud.isInactiveStudent()) {
			studentsTransferSelected.put(stud.getId().intValue(), true);
		}
		if (stud.getHistory().isCertificateFurnished()) {
			studentsSelected.put(stud.getId().intValue(), true);
		}

	}

	/**
	 * Changes stay in memory on the entity until updateTcConfigured saves studentTcList.
	 */
	private void updateStudentTc(Student stud) {
		stud.getHistory().setCurrentSchoolLeavingDate(currentItem.getHistory().getCurrentSchoolLeavingDate());
		stud.setTschoolDays(currentItem.getTschoolDays());
		stud.setTcApplyDate(currentItem.getTcApplyDate());
		stud.setTcIssueDate(currentItem.getTcIssueDate());
		stud.setPromotionDate(currentItem.getPromotionDate());
		stud.setFeePaid(currentItem.isFeePaid());
		stud.setFeeConcession(currentItem.isFeeConcession());
		stud.setConduct(currentItem.isConduct());
		stud.setMedInstruction(currentItem.getMedInstruction());
		stud.setFeePaid(currentItem.isFeePaid());
		stud.setFeeConcession(currentItem.isFeeConcession());
		
		studentTcList.add(stud);
	}

	/**
	 * Replacing the map means an unchecked selectAll clears every row; a null list leaves the map
	 * empty.
	 */
	@Override
	public void selectAllStudents() {
		studentsSelected = new HashMap<Integer, Boolean>();
		log.debug("+++isSelectAll+++" + selectAll);
		if (selectAll && studentTcList != null) {
			for (Student stud : studentTcList) {
				studentsSelected.put(stud.getId().intValue(), true);
			}

		}
	}

	/**
	 * Individual toggles are bound straight into studentsSelected, so this only resets the
	 * select-all flag and logs the map.
	 */
	@Override
	public void selectStudent() {
		reset = true;
		enabled = true;
		selectAll = false;
		log.debug("+++studentsSelected+++" + studentsSelected);
	}

	/**
	 * Works like selectAllStudents, but for the inactive map, driven by selectAllTansfered.
	 */
	public void selectAllStudentsTransfered() {
		studentsTransferSelected = new HashMap<Integer, Boolean>();
		log.debug("+++isSelectAll+++" + selectAll);
		if (selectAllTansfered && studentTcList != null) {
			for (Student stud : studentTcList) {
				studentsTransferSelected.put(stud.getId().intValue(), true);
			}

		}
	}

	public void selectStudentTransfered() {
		reset = true;
		enabled = true;
		selectAllTansfered = false;
		log.debug("+++studentsTransfer+++" + studentsTransferSelected);
	}

	/**
	 * Saves every student in the list, including any values stamped by configureTc.
	 */
	public void updateTcConfigured() {
		studentJpa.edit(studentTcList);
		JSFHelper.addSuccessMessage("Students List Updated Successfully");
	}

	/**
	 * Only students whose id maps to true are changed and saved; for example, id 7 true in
	 * studentsTransferSelected sets that student inactive, while an absent id is left untouched.
	 */
	public void issueTc() {
		this.studentList = new ArrayList<Student>();
		for (Student stud : studentTcList) {
			if (studentsTransferSelected != null && studentsTransferSelected.containsKey(stud.getId().intValue())) {
				if (studentsTransferSelected.get(stud.getId().intValue()) == true) {
					stud.setInactiveStudent(true);
					studentList.add(stud);
				}
			}
			if (studentsSelected != null && studentsSelected.containsKey(stud.getId().intValue())) {
				if (studentsSelected.get(stud.getId().intValue()) == true) {
					stud.getHistory().setCertificateFurnished(true);
					studentList.add(stud);
				}
			}
		}

		studentJpa.edit(studentList);
		JSFHelper.addSuccessMessage("TC Issued to Students Successfully");

	}

	/**
	 * Leaves an empty list rather than null, so later select-all or issue calls iterate nothing.
	 */
	public void resetTcConfigured() {
		this.studentTcList = new ArrayList<Student>();
		this.showAllStudents = false;
	}

	public void resetIssueTc() {
		this.studentsTransferSelected = new HashMap<Integer, Boolean>();
		this.studentsSelected = new HashMap<Integer, Boolean>();
		this.selectAllTansfered = false;
		this.selectAll = false;
	}

	public List<Student> getStudentTcList() {
		return studentTcList;
	}

	public void setStudentTcList(List<Student> studentTcList) {
		this.studentTcList = studentTcList;
	}

	public boolean isShowAllStudents() {
		return showAllStudents;
	}

	public void setShowAllStudents(boolean showAllStudents) {
		this.showAllStudents = showAllStudents;
	}

	public boolean isViewRecords() {
		return viewRecords;
	}

	public void setViewRecords(boolean viewRecords) {
		this.viewRecords = viewRecords;
	}

	public HashMap<Integer, Boolean> getStudentsTransferSelected() {
		return studentsTransferSelected;
	}

	public void setStudentsTransferSelected(HashMap<Integer, Boolean> studentsTransferSelected) {
		this.studentsTransferSelected = studentsTransferSelected;
	}

	public boolean isSelectAllTansfered() {
		return selectAllTansfered;
	}

	public void setSelectAllTansfered(boolean selectAllTansfered) {
		this.selectAllTansfered = selectAllTansfered;
	}

}
