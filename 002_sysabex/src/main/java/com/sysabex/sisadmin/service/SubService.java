/*
 * Keeps one session's JSF pick-list models of school subjects: select items whose values are
 * Subject objects, plus a SubListConverter for each group of lists. updateSubjectPickList loads
 * every subject of the current school profile, while updateGradeSubjectsList and
 * updateSLanSubjectList narrow the lists to the grade and section that callers set first. The
 * language lists group subjects by their nine enable-language flags. switchSubject copies the
 * profile's subjects into another profile and then calls switchGradeSubject, which relinks
 * grade-section mappings to those copies through prevId.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.StaffClassDetails;
import com.sysabex.sisadmin.entity.Subject;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.StaffClassDetailsDao;
import com.sysabex.sisadmin.entity.dao.SubjectDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.gui.utils.SubListConverter;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * 
 * @purpose This is service for to handle Subject related functions in Pick list and refreshing 
 *
 */
@Service("subService")
@Scope(value="session")
public class SubService {
	/**
	 * Select items for every subject of the school profile, filled by updateSubjectPickList.
	 */
	private List<SelectItem> leftSubList;
	/**
	 * One converter shared by leftSubList and the nine language lists; whichever refresh ran last
	 * decides its contents.
	 */
	private SubListConverter subListConverter;
	/**
	 * Holds all school subjects after updateSubjectPickList, or only the grade-section subjects
	 * after updateGradeSubjectsList or one of the updateNewSubjectPickList methods, whichever ran
	 * last.
	 */
	private List<SelectItem> newLeftSubList;
	private SubListConverter newSubListConverter;
	/**
	 * In this class only the getter and setter touch this field; updateSubjectPickList uses a
	 * local of the same name.
	 */
	List<Subject> subList;
	/**
	 * Both grade and section must be non-null before updateSLanSubjectList or
	 * updateGradeSubjectsList do any work.
	 */
	private Grade grade;
	private Section section;
	@Autowired
	private MessageSource messages;
	@Autowired
	private GradeSubjectsDao gradeSubjectsJpa;
	@Autowired
	private SubjectDao subJpa;
	@Autowired
	private ProfileService profileService;
	/**
	 * Holds only subjects whose orderId is above 30, built by updateNewSubjectPickList(List).
	 */
	private ArrayList<SelectItem> coSubList = new ArrayList<SelectItem>();
	private SubListConverter coSubListConverter;
	private List<SelectItem> firstLangSubList = new ArrayList<SelectItem>();
	private List<SelectItem> secondLangSubList = new ArrayList<SelectItem>();
	private List<SelectItem> thirdLangSubList = new ArrayList<SelectItem>();
	private List<SelectItem> fourthLangSubList = new ArrayList<SelectItem>();
	private List<SelectItem> fifthLangSubList = new ArrayList<SelectItem>();
	private List<SelectItem> sixthLangSubList = new ArrayList<SelectItem>();
	private List<SelectItem> seventhLangSubList = new ArrayList<SelectItem>();
	private List<SelectItem> eighthLangSubList = new ArrayList<SelectItem>();
	private List<SelectItem> ninthLangSubList = new ArrayList<SelectItem>();
	/**
	 * When set, updateTeamLeadNewSubjectPickList narrows the subjects to this teacher's class
	 * details.
	 */
	private Teachers teachers;
	/**
	 * Read only by updateTeamLeadNewSubjectPickList, which uses it in place of grade.
	 */
	private Grade newGrade;

	@Autowired
	private StaffClassDetailsDao  staffClassDetailsJpa;

	public void setSubJpa(SubjectDao subJpa) {
		this.subJpa = subJpa;
	}

	private static final Log log = LogFactory.getLog(SubService.class);
	/**
	 * Grade and section are still null when this runs, so the two grade-based refreshes return at
	 * once and only the all-subject lists are filled.
	 */
	@PostConstruct
	public void initSubService() {
		log.debug("Subject list entered");
		updateSubjectPickList();
		updateSLanSubjectList();		
		updateGradeSubjectsList();		
	}

	/*
	 * To update the language pick lists based on the selected Section and Grade
	 */
	public void updateSLanSubjectList() {
		// Without both keys there is no mapping to look up, so the current lists stay as they are.
		if (grade == null || section == null)
			return;
		// A grade and section pair with no mapping gives empty language lists.
		GradeSubjects grSub = gradeSubjectsJpa.gradeSubjectsByGradeSection(grade,
				section,profileService.getSchool().getProfile());
		List<Subject> sbList = (grSub != null && grSub.getSubjects() != null) ? grSub.getSubjects() : new ArrayList<Subject>();
		List<Subject> subList1 = new ArrayList<Subject>();
		List<Subject> subList2 = new ArrayList<Subject>();
		List<Subject> subList3 = new ArrayList<Subject>();
		List<Subject> subList4 = new ArrayList<Subject>();
		List<Subject> subList5 = new ArrayList<Subject>();
		List<Subject> subList6 = new ArrayList<Subject>();
		List<Subject> subList7 = new ArrayList<Subject>();
		List<Subject> subList8 = new ArrayList<Subject>();
		List<Subject> subList9 = new ArrayList<Subject>();
		// A subject with several flags lands in several lists; for example, flags one and three
		// put it in both the first and the third list.
		for (Subject sub : sbList) {
			if (sub.isEnableLangOne())
				subList1.add(sub);
			if (sub.isEnableLangTwo())
				subList2.add(sub);
			if (sub.isEnableLangThree())
				subList3.add(sub);
			if (sub.isEnableLangFour())
				subList4.add(sub);
			if (sub.isEnableLangFive())
				subList5.add(sub);
			if (sub.isEnableLangSix())
				subList6.add(sub);
			if (sub.isEnableLangSeven())
				subList7.add(sub);
			if (sub.isEnableLangEight())
				subList8.add(sub);
			if (sub.isEnableLangNine())
				subList9.add(sub);
		}
		// New lists replace the old ones, so items from a previously chosen grade or section do
		// not remain.
		firstLangSubList = new ArrayList<SelectItem>();
		secondLangSubList = new ArrayList<SelectItem>();
		thirdLangSubList = new ArrayList<SelectItem>();
		fourthLangSubList = new ArrayList<SelectItem>();
		fifthLangSubList = new ArrayList<SelectItem>();
		sixthLangSubList = new ArrayList<SelectItem>();
		seventhLangSubList = new ArrayList<SelectItem>();
		eighthLangSubList = new ArrayList<SelectItem>();
		ninthLangSubList = new ArrayList<SelectItem>();
		if (subList1 != null) {
			for (Subject sub : subList1) {
				// key to be set in SelectItem should be object
				firstLangSubList.add(new SelectItem(sub, sub.getName()));
			}
			// Each slot reassigns the same converter; the last one is built from all school subjects,
			// so the left pick list and every language list still convert.
			subListConverter = new SubListConverter(subList1);
		}
		if (subList2 != null) {
			for (Subject sub : subList2) {
				secondLangSubList.add(new SelectItem(sub, sub.getName()));
			}
			subListConverter = new SubListConverter(subList2);
		}
		if (subList3 != null) {
			for (Subject sub : subList3) {
				thirdLangSubList.add(new SelectItem(sub, sub.getName()));
			}
			subListConverter = new SubListConverter(subList3);
		}
		if (subList4 != null) {
			for (Subject sub : subList4) {
				fourthLangSubList.add(new SelectItem(sub, sub.getName()));
			}
			subListConverter = new SubListConverter(subList4);
		}
		if (subList5 != null) {
			for (Subject sub : subList5) {
				fifthLangSubList.add(new SelectItem(sub, sub.getName()));
			}
			subListConverter = new SubListConverter(subList5);
		}
		if (subList6 != null) {
			for (Subject sub : subList6) {
				sixthLangSubList.add(new SelectItem(sub, sub.getName()));
			}
			subListConverter = new SubListConverter(subList6);
		}
		if (subList7 != null) {
			for (Subject sub : subList7) {
				seventhLangSubList.add(new SelectItem(sub, sub.getName()));
			}
			subListConverter = new SubListConverter(subList7);
		}
		if (subList8 != null) {
			for (Subject sub : subList8) {
				eighthLangSubList.add(new SelectItem(sub, sub.getName()));
			}
			subListConverter = new SubListConverter(subList8);
		}
		if (subList9 != null) {
			for (Subject sub : subList9) {
				ninthLangSubList.add(new SelectItem(sub, sub.getName()));
			}
			subListConverter = new SubListConverter(subJpa
					.findSubjectEntities(profileService.getSchool().getProfile()));
		} else {

			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "Subjects" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}

	}

	//Setup subject pick list model
	public void updateSubjectPickList() {

		log.debug("Subject list entered");
		// Two separate lookups feed leftSubList and newLeftSubList, so each list gets its own
		// Subject list.
		List<Subject> subList = subJpa
		.findSubjectEntities(profileService.getSchool().getProfile());
		leftSubList = new ArrayList<SelectItem>();
		// A null result leaves leftSubList empty and the converter unchanged, and adds a
		// no-records message.
		if (subList != null) {
			for (Subject sub : subList) {
				
				// key to be set in SelectItem should be object
				leftSubList.add(new SelectItem(sub, sub
						.getName()));
			}
			subListConverter = new SubListConverter(subList);
		} else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "Subjects" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
		// newLeftSubList starts out with every school subject until a grade-based refresh narrows
		// it.
		List<Subject> subList1 = subJpa
		.findSubjectEntities(profileService.getSchool().getProfile());
		newLeftSubList = new ArrayList<SelectItem>();
		if (subList1 != null) {
			for (Subject sub : subList1) {
				newLeftSubList.add(new SelectItem(sub, sub.getName()));
			}
			newSubListConverter = new SubListConverter(subList1);
		} else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "Subjects" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	
	/** refresh subject list based on current selected grade and section */
	public void updateGradeSubjectsList() {
		if (grade == null || section == null)
			return;
			// newLeftSubList is reset before the check, so a missing mapping leaves it empty while
			// newSubListConverter keeps its previous value.
			GradeSubjects grSub = gradeSubjectsJpa.gradeSubjectsByGradeSection(
					grade, section,profileService.getSchool().getProfile());
			newLeftSubList = new ArrayList<SelectItem>();
			if (grSub != null && grSub.getSubjects() != null) {
				for (Subject sub : grSub.getSubjects()) {
					newLeftSubList.add(new SelectItem(sub, sub.getName()));
				}
				newSubListConverter = new SubListConverter(grSub.getSubjects());
			} else {
				String message = messages.getMessage("data.checkForNoRecords",
						new Object[] { "Subjects" }, "CheckForNoRecords", null);
				JSFHelper.addSuccessMessage(message);
			}		
	}

	
	/**
	 * grSub must not be null, because getSubjects is called on it without a check.
	 */
	public void updateNewSubjectPickList(GradeSubjects grSub) {

		List<Subject> sbList = grSub.getSubjects();
		newLeftSubList = new ArrayList<SelectItem>();
		if(sbList != null) {
			for(Subject newsub : sbList){
				newLeftSubList.add(new SelectItem(newsub,newsub.getName()));
			}
			newSubListConverter = new SubListConverter(sbList);
		}
		else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "Subjects" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}		
	}
	/**
	 * Example: subjects with orderId 10, 31 and 45 keep only 31 and 45; an orderId of exactly 30
	 * is dropped.
	 */
	public void updateNewSubjectPickList(List<Subject> subjects) {
		coSubList = new ArrayList<SelectItem>();
		if(subjects != null) {
			List<Subject> subs = new ArrayList<Subject>();
			for(Subject newsub : subjects){
				if(newsub.getOrderId() > 30) {
					coSubList.add(new SelectItem(newsub,newsub.getName()));
					subs.add(newsub);
				}
			}
			// The converter is built from the filtered list, so it only resolves items that
			// coSubList actually shows.
			coSubListConverter = new SubListConverter(subs);
		}
		else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "Subjects" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}		
	}
	
	/**
	 * Fills newLeftSubList for the newGrade and section pair; when a teacher is set and the pair
	 * has subjects, it shows only the subjects in that teacher's class details.
	 */
	public void updateTeamLeadNewSubjectPickList() {

		GradeSubjects grSub = gradeSubjectsJpa.gradeSubjectsByGradeSection(newGrade,
						section,profileService.getSchool().getProfile());
		// A missing mapping gives a null list, which leads to the no-records message below.
		List<Subject> sbList = grSub != null ? grSub.getSubjects() : null;
		List<Subject> sbTempList = new ArrayList<Subject>();
		// If there is no teacher, or the grade has no subjects, every subject of the grade-section
		// mapping is kept.
		if(teachers != null && sbList != null && !(sbList.isEmpty())) { 
			sbTempList = new ArrayList<Subject>();
			// A teacher without class details for this grade and section gets no subjects.
			StaffClassDetails StaffClsSecDeta = staffClassDetailsJpa.findStaffClassDetailsByGradeSec(
			teachers,newGrade, section,profileService.getSchool().getProfile());			
				  List<Subject> subList = StaffClsSecDeta != null ? StaffClsSecDeta.getSubject() : new ArrayList<Subject>();
					for(Subject newsub : subList){
						sbTempList.add(newsub);
					}
			// sbTempList has already been filled, so clearing sbList and repointing it to the
			// teacher's subjects loses nothing that is shown.
			sbList.clear();
			sbList = sbTempList;
		}		
		newLeftSubList = new ArrayList<SelectItem>();
		if(sbList != null) {
			for(Subject newsub : sbList){
				newLeftSubList.add(new SelectItem(newsub,newsub.getName()));
			}
			newSubListConverter = new SubListConverter(sbList);
		}
		else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "Subjects" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}		
	}
	/**
	 * Copies each subject of the current school profile into scProfile and records the source id
	 * in prevId; a subject that already has a copy is skipped, so running it again creates no
	 * duplicates.
	 */
	public void switchSubject(Profile scProfile) {
		List<Subject> subList = subJpa
		.findSubjectEntities(profileService.getSchool().getProfile());
		for(Subject sub: subList) {
			Subject createdSub = subJpa.findSubjectByPrevId(scProfile,sub.getId());
			if(createdSub == null)	{
				Subject newSub = new Subject();
				newSub.setPrevId(sub.getId());			
				newSub.setProfile(scProfile);
				newSub.setEnableLangOne(sub.isEnableLangOne());
				newSub.setEnableLangTwo(sub.isEnableLangTwo());
				newSub.setEnableLangThree(sub.isEnableLangThree());
				newSub.setEnableLangFour(sub.isEnableLangFour());
				newSub.setEnableLangFive(sub.isEnableLangFive());
				newSub.setEnableLangSix(sub.isEnableLangSix());
				newSub.setEnableLangSeven(sub.isEnableLangSeven());
				newSub.setEnableLangEight(sub.isEnableLangEight());
				newSub.setEnableLangNine(sub.isEnableLangNine());
				newSub.setName(sub.getName());
				// orderId is copied unchanged, so the orderId above 30 filter in
				// updateNewSubjectPickList treats the copy the same as its source.
				newSub.setOrderId(sub.getOrderId());
				newSub.setShortname(sub.getShortname());
				newSub.setSubjectName(sub.getSubjectName());
				subJpa.create(newSub);
			}
		}
		// Runs after the subject copies exist, so the findSubjectByPrevId lookups in
		// switchGradeSubject can resolve them.
		switchGradeSubject(scProfile);
	}
	
	/**
	 * Mirrors each grade-subject mapping of the current profile into scProfile: if no copy exists
	 * it builds a new one, otherwise it updates the existing copy, and it saves both batches at
	 * the end.
	 */
	public void switchGradeSubject(Profile scProfile)
	{
		List<GradeSubjects> gradeSubjectList = gradeSubjectsJpa.findGradeSubjectsEntities(profileService.getSchool().getProfile());
		List<GradeSubjects> newGradeSubjectList = new ArrayList<GradeSubjects>();
		List<GradeSubjects> oldGradeSubjectList = new ArrayList<GradeSubjects>();
		for(GradeSubjects grdSub:gradeSubjectList){
			GradeSubjects newgrdSub = new GradeSubjects();
			GradeSubjects createdGrdSub = gradeSubjectsJpa.findGradeSubjectsByPrevId(scProfile,grdSub.getId());
			if(createdGrdSub == null) {
				newgrdSub.setPrevId(grdSub.getId());
				newgrdSub.setProfile(scProfile);
				// Grade and section are set from the source as they are; only the subjects are
				// mapped to scProfile copies.
				newgrdSub.setGrade(grdSub.getGrade());
				newgrdSub.setSection(grdSub.getSection());
				List<Subject> subList = new ArrayList<Subject>();
				// Source subjects that have no copy in scProfile are left out of the new mapping.
				for(Subject sub: grdSub.getSubjects()) {
					Subject newSub = subJpa.findSubjectByPrevId(scProfile,sub.getId());
					if(newSub != null) {
						subList.add(newSub);
					}
				}
				
				newgrdSub.setSubjects(subList);
				newGradeSubjectList.add(newgrdSub);
				
			}
			else {
				List<Subject> subList = new ArrayList<Subject>();
				for(Subject sub: grdSub.getSubjects()) {
					Subject newSub = subJpa.findSubjectByPrevId(scProfile,sub.getId());
					if(newSub != null) {
						subList.add(newSub);
					}
				}
				// An existing copy gets its section and subject list refreshed, but its grade
				// stays as it was.
				createdGrdSub.setSection(grdSub.getSection());
				createdGrdSub.setSubjects(subList);
				oldGradeSubjectList.add(createdGrdSub);
			}
		}
		// New mappings are created and existing ones edited as two batches, after the whole loop
		// has finished.
		gradeSubjectsJpa.create(newGradeSubjectList);
		gradeSubjectsJpa.edit(oldGradeSubjectList);
		
	}
	
	/**
	 * Reloads only the all-subject lists; the grade and language lists keep their contents until
	 * their own refreshes run.
	 */
	public void refreshSubjectList() {
		updateSubjectPickList();
	}

	public List<SelectItem> getLeftSubList() {
		return leftSubList;
	}

	public void setLeftSubList(List<SelectItem> leftSubList) {
		this.leftSubList = leftSubList;
	}

	public SubListConverter getSubListConverter() {
		return subListConverter;
	}

	public void setSubListConverter(SubListConverter subListConverter) {
		this.subListConverter = subListConverter;
	}

	public SubListConverter getNewSubListConverter() {
		return newSubListConverter;
	}

	public void setNewSubListConverter(SubListConverter newSubListConverter) {
		this.newSubListConverter = newSubListConverter;
	}

	public List<Subject> getSubList() {
		return subList;
	}

	public void setSubList(List<Subject> subList) {
		this.subList = subList;
	}

	public List<SelectItem> getNewLeftSubList() {
		return newLeftSubList;
	}

	public void setNewLeftSubList(List<SelectItem> newLeftSubList) {
		this.newLeftSubList = newLeftSubList;
	}
	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public ArrayList<SelectItem> getCoSubList() {
		return coSubList;
	}

	public void setCoSubList(ArrayList<SelectItem> coSubList) {
		this.coSubList = coSubList;
	}

	public SubListConverter getCoSubListConverter() {
		return coSubListConverter;
	}

	public void setCoSubListConverter(SubListConverter coSubListConverter) {
		this.coSubListConverter = coSubListConverter;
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

	public List<SelectItem> getSecondLangSubList() {
		return secondLangSubList;
	}

	public void setSecondLangSubList(List<SelectItem> secondLangSubList) {
		this.secondLangSubList = secondLangSubList;
	}

	public List<SelectItem> getThirdLangSubList() {
		return thirdLangSubList;
	}

	public void setThirdLangSubList(List<SelectItem> thirdLangSubList) {
		this.thirdLangSubList = thirdLangSubList;
	}

	public List<SelectItem> getFirstLangSubList() {
		return firstLangSubList;
	}

	public void setFirstLangSubList(List<SelectItem> firstLangSubList) {
		this.firstLangSubList = firstLangSubList;
	}

	public List<SelectItem> getFourthLangSubList() {
		return fourthLangSubList;
	}

	public void setFourthLangSubList(List<SelectItem> fourthLangSubList) {
		this.fourthLangSubList = fourthLangSubList;
	}

	public List<SelectItem> getFifthLangSubList() {
		return fifthLangSubList;
	}

	public void setFifthLangSubList(List<SelectItem> fifthLangSubList) {
		this.fifthLangSubList = fifthLangSubList;
	}

	public List<SelectItem> getSixthLangSubList() {
		return sixthLangSubList;
	}

	public void setSixthLangSubList(List<SelectItem> sixthLangSubList) {
		this.sixthLangSubList = sixthLangSubList;
	}

	public List<SelectItem> getSeventhLangSubList() {
		return seventhLangSubList;
	}

	public void setSeventhLangSubList(List<SelectItem> seventhLangSubList) {
		this.seventhLangSubList = seventhLangSubList;
	}

	public List<SelectItem> getEighthLangSubList() {
		return eighthLangSubList;
	}

	public void setEighthLangSubList(List<SelectItem> eighthLangSubList) {
		this.eighthLangSubList = eighthLangSubList;
	}

	public List<SelectItem> getNinthLangSubList() {
		return ninthLangSubList;
	}

	public void setNinthLangSubList(List<SelectItem> ninthLangSubList) {
		this.ninthLangSubList = ninthLangSubList;
	}
	
	public Teachers getTeachers() {
		return teachers;
	}

	public void setTeachers(Teachers teachers) {
		this.teachers = teachers;
	}

	public Grade getNewGrade() {
		return newGrade;
	}

	public void setNewGrade(Grade newGrade) {
		this.newGrade = newGrade;
	}

}
