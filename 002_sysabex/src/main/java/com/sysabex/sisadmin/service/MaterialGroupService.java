/*
 * Keeps a session-scoped list of the school profile's material groups for the page and copies
 * groups with their material quantities into another profile. updateMaterialGroupList runs at
 * construction and on each refresh and rebuilds the list from the DAO. switchMaterialGroup links
 * each copy to its source through prevId, which it also uses to find the materials already copied
 * to the target profile.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Material;
import com.sysabex.sisadmin.entity.MaterialGroup;
import com.sysabex.sisadmin.entity.MaterialQuantity;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.dao.MaterialDao;
import com.sysabex.sisadmin.entity.dao.MaterialGroupDao;
import com.sysabex.sisadmin.entity.dao.MaterialQuantityDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service("materialGroupService")
@Scope("session")
public class MaterialGroupService {

	private List<SelectItem> materialGroupList;
	@Autowired
	MaterialGroupDao materialGroupJpa;
	@Autowired
	private MessageSource messages;
	@Autowired
	private ProfileService profileService;
	@Autowired
	private MaterialDao materialJpa;
	@Autowired
	private MaterialQuantityDao materialQuantityJpa;

	@PostConstruct
	public void initMaterialGroupService() {
		updateMaterialGroupList();
	}

	/**
	 * Filters by the school profile from profileService. A null result leaves an empty list and
	 * posts the no-records message.
	 */
	public void updateMaterialGroupList() {
		List<MaterialGroup> cList = materialGroupJpa
				.findMaterialGroupEntities(profileService.getSchool().getProfile());
		materialGroupList = new ArrayList<SelectItem>();
		if (cList != null) {
			for (MaterialGroup materialGroup : cList) {
				materialGroupList.add(new SelectItem(materialGroup, materialGroup
						.getName()));
			}
		} else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "MaterialGroups" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	/**
	 * For each group of the school profile that has no copy in scProfile yet, this creates the
	 * copy first, so its quantities can reference it. It then copies the quantities that have not
	 * been copied and creates them in one batch per group. A group that already has a copy is
	 * skipped along with all of its quantities, even ones added to the source later.
	 */
	public void switchMaterialGroup(Profile scProfile) {
		List<MaterialGroup> materialGrpList = materialGroupJpa.findMaterialGroupEntities(
				profileService.getSchool().getProfile());
		for (MaterialGroup materialGrp : materialGrpList) {
			MaterialGroup newMaterialGroup = new MaterialGroup();
			MaterialGroup materialGroupExist = materialGroupJpa.findMaterialGroupByPrevId(scProfile, materialGrp.getId());
			if (materialGroupExist == null) {
				newMaterialGroup.setPrevId(materialGrp.getId());
				newMaterialGroup.setProfile(scProfile);
				newMaterialGroup.setServiceCustomOneAmt(materialGrp.getServiceCustomOneAmt());
				newMaterialGroup.setServiceCustomTwoAmt(materialGrp.getServiceCustomTwoAmt());
				newMaterialGroup.setFinalTotal(materialGrp.getFinalTotal());
				// The copy receives the same grade list reference that the source group returned.
				newMaterialGroup.setGradeList(materialGrp.getGradeList());
				newMaterialGroup.setName(materialGrp.getName());
				newMaterialGroup.setServiceCustomOne(materialGrp.getServiceCustomOne());
				newMaterialGroup.setServiceCustomTwo(materialGrp.getServiceCustomTwo());
				materialGroupJpa.create(newMaterialGroup);
				List<MaterialQuantity> tempMatQuantList = new ArrayList<>();
				List<MaterialQuantity> materialQuantityLst = materialQuantityJpa.findMaterialQuantity(materialGrp, profileService.getSchool().getProfile());
				for (MaterialQuantity mat : materialQuantityLst) {
					MaterialQuantity materialQuantExist = materialQuantityJpa.findMaterialQuantityByPrevId(scProfile, mat.getId());
					if (materialQuantExist == null) {
						MaterialQuantity newMaterialQuan = new MaterialQuantity();
						newMaterialQuan.setMaterialGroup(newMaterialGroup);
						newMaterialQuan.setFinalAmount(mat.getFinalAmount());
						// Links the quantity to the scProfile material whose prevId is the source
						// material's id, so materials have to be copied to scProfile before groups
						// for this link to resolve.
						Material materialExist = materialJpa.findMaterialByPrevId(scProfile, mat.getMaterial().getId());
						newMaterialQuan.setMaterial(materialExist);
						newMaterialQuan.setPrevId(mat.getId());
						newMaterialQuan.setProfile(scProfile);
						tempMatQuantList.add(newMaterialQuan);
					}
				}
				materialQuantityJpa.create(tempMatQuantList);
			}
		}
	}

	/**
	 * Entry point for the page to reload the list after groups change.
	 */
	public void refreshMaterialGroupList() {
		updateMaterialGroupList();
	}

	public List<SelectItem> getMaterialGroupList() {
		return materialGroupList;
	}

	public void setMaterialGroupList(List<SelectItem> materialGroupList) {
		this.materialGroupList = materialGroupList;
	}

	public void setMaterialGroupJpa(MaterialGroupDao materialGroupJpa) {
		this.materialGroupJpa = materialGroupJpa;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

}
