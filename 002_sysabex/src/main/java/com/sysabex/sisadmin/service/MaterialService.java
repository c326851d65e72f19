/*
 * Session-scoped Spring service that holds the current school's materials as sorted JSF select
 * items, plus a converter over them. After injection, and again on each refresh, it reads the
 * stock-applicable materials and then all materials through MaterialDao. Both queries are filtered
 * by the profile that ProfileService reports for the school, and each item is labelled with its
 * grade name when it has one. Both lists and the single converter field are rebuilt on each call.
 * switchMaterial copies that profile's materials into another profile.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Material;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.dao.MaterialDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.gui.utils.MaterialListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service("materialService")
@Scope("session")
public class MaterialService {

	/**
	 * Orders items by label with String.compareTo, so the order is case-sensitive and follows char
	 * codes: "Zinc" sorts before "apple". A null label throws a NullPointerException.
	 */
	public class SecletItemComparator implements Comparator<SelectItem> {
		public int compare(SelectItem s1, SelectItem s2) {
			return s1.getLabel().compareTo(s2.getLabel());
		}
	}
	
	/**
	 * Select items for all materials of the current profile, replaced whole by updateMaterialList.
	 */
	private List<SelectItem> materialList;
	/**
	 * Select items for the stock-applicable materials only, replaced whole by
	 * updateMaterialStckApplicableList.
	 */
	private List<SelectItem> materialStckAppkicableList;
	
	@Autowired
	MaterialDao materialJpa;
	
	/**
	 * Shared by both update methods, so the last update that built a converter decides which
	 * materials it covers.
	 */
	private MaterialListConverter materialListConverter; 
	
	@Autowired
	private ProfileService profileService;
	
	@Autowired
	private MessageSource messages;
	
	/**
	 * Runs once after injection and needs profileService to return a school already, since both
	 * updates call getSchool().getProfile() with no null check.
	 */
	@PostConstruct
	public void initMaterialService() {
		updateMaterialStckApplicableList();
		updateMaterialList();
	}

	public void updateMaterialList() {
		List<Material> cList = materialJpa.findMaterialEntities(this.profileService.getSchool().getProfile());
		// A new list is assigned before the null check, so a null result leaves the page an empty
		// list rather than old items.
		materialList = new ArrayList<SelectItem>();
		if (cList != null) {
			for (Material material : cList) {
				// Graded labels read "<grade> - <name>": grade "5A" with material "Chalk" gives
				// "5A - Chalk". Ungraded materials use the bare name.
				if (material.getGrade() != null) {
					materialList.add(new SelectItem(material, material.getGrade().getName() + " " + "-" + " " + material.getName()));
				} else{
					materialList.add(new SelectItem(material, material.getName()));
				}
			}
			Collections.sort(materialList, new SecletItemComparator());
			materialListConverter = new MaterialListConverter(cList);
		} else {
			// The fallback text "CheckForNoRecords" is used when the key cannot be resolved, and
			// "Materials" fills the message's first argument.
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "Materials" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
	}
	
	public void updateMaterialStckApplicableList() {
		// Same steps as updateMaterialList, but over the DAO's stock-applicable query.
		List<Material> cList = materialJpa.findMaterialStockApplicable(this.profileService.getSchool().getProfile());
		materialStckAppkicableList = new ArrayList<SelectItem>();
		if (cList != null) {
			for (Material material : cList) {
				if (material.getGrade() != null) {
					this.materialStckAppkicableList.add(new SelectItem(material, material.getGrade().getName() + " " + "-" + " " + material.getName()));
				} else{
					this.materialStckAppkicableList.add(new SelectItem(material, material.getName()));
				}
				// The list is re-sorted and the converter rebuilt from the whole cList on each
				// pass, so after the loop both match the full result. With an empty cList neither
				// happens and the previous converter stays.
				Collections.sort(materialStckAppkicableList, new SecletItemComparator());
				materialListConverter = new MaterialListConverter(cList);
		}
		} else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "Materials" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}

	}

	/**
	 * Copies the current school's materials into the given profile, skipping
	 * those already copied there.
	 * @param scProfile
	 */
	public void switchMaterial(Profile scProfile) {
		// The source is the current school's profile, not scProfile.
		List<Material> materialList = this.materialJpa.findMaterialEntities(this.profileService.getSchool().getProfile());
		List<Material> newMaterialList = new ArrayList<Material>();
		for(Material material: materialList) {
			Material newMaterial = new Material();
			// Looks up a copy by prevId in scProfile, so materials copied before are skipped and
			// repeated calls add only new ones. With 3 source materials of which 1 was copied
			// earlier, 2 are created.
			Material materialExist = this.materialJpa.findMaterialByPrevId(scProfile, material.getId());
			if (materialExist == null) {
				newMaterial.setPrevId(material.getId());
				newMaterial.setProfile(scProfile);
				newMaterial.setDescription(material.getDescription());
				newMaterial.setName(material.getName());
				newMaterial.setOpeningStock(material.getOpeningStock());
				newMaterial.setPendingStock(material.getPendingStock());
				newMaterial.setMaterialPrice(material.getMaterialPrice());
				newMaterial.setTotalStock(material.getTotalStock());
				// The copy points at the same Grade object as the source material.
				newMaterial.setGrade(material.getGrade());				
				newMaterialList.add(newMaterial);
			}
		}
		// All new materials go to the DAO in one create call, and an empty list is passed when
		// nothing is new.
		materialJpa.create(newMaterialList);
	}

	public void refreshMaterialList() {
		// As at startup, the full list runs last, so its converter is the one kept.
		updateMaterialStckApplicableList();
		updateMaterialList();
	}

	public List<SelectItem> getMaterialList() {
		return materialList;
	}

	public void setMaterialList(List<SelectItem> materialList) {
		this.materialList = materialList;
	}
	
	public void setMaterialJpa(MaterialDao materialJpa) {
		this.materialJpa = materialJpa;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	} 

	/**
	 * Returns the converter the last update built; it is null only if no update has had a non-null
	 * result.
	 */
	public MaterialListConverter getMaterialListConverter() {
		return materialListConverter;
	}

	public void setMaterialListConverter(MaterialListConverter materialListConverter) {
		this.materialListConverter = materialListConverter;
	}

	/**
	 * @return the materialStckAppkicableList
	 */
	public List<SelectItem> getMaterialStckAppkicableList() {
		return this.materialStckAppkicableList;
	}

	public void setMaterialStckAppkicableList(List<SelectItem> materialStckAppkicableList) {
		this.materialStckAppkicableList = materialStckAppkicableList;
	}


}
