/*
 * Offers the subject categories of the current school and profile as JSF select items whose values
 * are SubjectCategory objects, and can copy those categories into another profile.
 * updateSubjectCategoryList rebuilds the list when the bean is created and again on each refresh.
 * switchSubjectCategory follows the prevId copying pattern: it creates the categories that are
 * missing and relinks the subjects of those already copied.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Subject;
import com.sysabex.sisadmin.entity.SubjectCategory;
import com.sysabex.sisadmin.entity.dao.SubjectCategoryDao;
import com.sysabex.sisadmin.entity.dao.SubjectDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service("subjectCategoryService")
@Scope(value="session")
public class SubjectCategoryService {
	
	private List<SelectItem> subjectCategoryList;
	
	@Autowired
	SubjectCategoryDao subjectCategoryJpa;
	
	@Autowired
	private MessageSource messages;
	@Autowired
	private ProfileService profileService;
	
	@Autowired
	private SubjectDao subJpa;
	
	@PostConstruct
	public void initSubjectCategoryService()
	{
		updateSubjectCategoryList();
	}
	
	public void updateSubjectCategoryList()
	{
		// Both the school and its profile narrow the query; a null result leaves the list empty
		// and adds a no-records message.
		List<SubjectCategory> cList = subjectCategoryJpa.findSubjectCategoryEntities(profileService.getSchool(),profileService.getSchool().getProfile());
		subjectCategoryList = new ArrayList<SelectItem>();
		if(cList != null)
		{
			for(SubjectCategory subjectCategory : cList) {
	
				subjectCategoryList.add(new SelectItem(subjectCategory, subjectCategory.getName()));
			}
			}
		else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "SubjectCategorys" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
	}
	
	

/**
 * Subjects are resolved through findSubjectByPrevId, so a subject with no copy in scProfile is
 * dropped; if the subjects have not been copied yet, every copied category gets an empty subject
 * list.
 */
public void switchSubjectCategory(Profile scProfile)
{
	List<SubjectCategory> subjectCategoryList = subjectCategoryJpa.findSubjectCategoryEntities(profileService.getSchool(),profileService.getSchool().getProfile());
	List<SubjectCategory> newSubjectCategoryList = new ArrayList<SubjectCategory>();
	List<SubjectCategory> oldGradeSubjectList = new ArrayList<SubjectCategory>();
	for(SubjectCategory subjectCategory:subjectCategoryList){
		SubjectCategory newSubjectCategory = new SubjectCategory();
		SubjectCategory createdSubCategory = subjectCategoryJpa.findSubjectCategoryByPrevId(scProfile,subjectCategory.getId());
		// The grade list is carried over as it is, while subjects are remapped to their scProfile
		// copies.
		if(createdSubCategory == null) {
			newSubjectCategory.setPrevId(subjectCategory.getId());
			newSubjectCategory.setProfile(scProfile);
			newSubjectCategory.setSchool(profileService.getSchool());
			newSubjectCategory.setOrderId(subjectCategory.getOrderId());
			newSubjectCategory.setName(subjectCategory.getName());
			newSubjectCategory.setGradeList(subjectCategory.getGradeList());
			List<Subject> subList = new ArrayList<Subject>();
			for(Subject sub: subjectCategory.getSubjectList()) {
				Subject newSub = subJpa.findSubjectByPrevId(scProfile,sub.getId());
				if(newSub != null) {
					subList.add(newSub);
				}
			}
			
			newSubjectCategory.setSubjectList(subList);
			newSubjectCategoryList.add(newSubjectCategory);
			
		}
		else {
			List<Subject> subList = new ArrayList<Subject>();
			for(Subject sub: subjectCategory.getSubjectList()) {
				Subject newSub = subJpa.findSubjectByPrevId(scProfile,sub.getId());
				if(newSub != null) {
					subList.add(newSub);
				}
			}
			createdSubCategory.setSubjectList(subList);
			oldGradeSubjectList.add(createdSubCategory);
		}
	}
	// New categories are created and existing ones edited as two batches, after the whole loop has
	// finished.
	subjectCategoryJpa.create(newSubjectCategoryList);
	subjectCategoryJpa.edit(oldGradeSubjectList);
}
	
	public void refreshSubjectCategoryList() {
		updateSubjectCategoryList();
	}

	public List<SelectItem> getSubjectCategoryList() {
		return subjectCategoryList;
	}

	public void setSubjectCategoryList(List<SelectItem> subjectCategoryList) {
		this.subjectCategoryList = subjectCategoryList;
	}

	public void setSubjectCategoryJpa(SubjectCategoryDao subjectCategoryJpa) {
		this.subjectCategoryJpa = subjectCategoryJpa;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}
	public ProfileService getProfileService() {
		return profileService;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

}
