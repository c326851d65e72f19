/*
 * Keeps a list of material category select items, labelled by name, for the page. Without a scope
 * annotation the bean uses Spring's default singleton scope, so the list is loaded once at startup
 * for all categories, with no profile filter, and shared until a refresh replaces it.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.MaterialCategory;
import com.sysabex.sisadmin.entity.dao.MaterialCategoryDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Service;

@Service("materialCategoryService")
public class MaterialCategoryService {

	private List<SelectItem> materialCategoryList;
	@Autowired
	MaterialCategoryDao materialCategoryJpa;
	@Autowired
	private MessageSource messages;

	@PostConstruct
	public void initMaterialCategoryService() {
		updateMaterialCategoryList();
	}

	/**
	 * A null result from the DAO leaves an empty list and posts the no-records message through
	 * addSuccessMessage. A non-null result replaces the whole list.
	 */
	public void updateMaterialCategoryList() {
		List<MaterialCategory> materialCatList = materialCategoryJpa
				.findMaterialCategoryEntities();
		materialCategoryList = new ArrayList<SelectItem>();
		if (materialCatList != null) {
			for (MaterialCategory matCat : materialCatList) {
				materialCategoryList.add(new SelectItem(matCat, matCat.getName()));
			}
		} else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "Caste Categories" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	/**
	 * Reloads the shared list, so the change is seen by every user of this bean.
	 */
	public void refreshMaterialCategoryList() {
		updateMaterialCategoryList();
	}

	public List<SelectItem> getMaterialCategoryList() {
		return materialCategoryList;
	}

	public void setMaterialCategoryList(List<SelectItem> materialCategoryList) {
		this.materialCategoryList = materialCategoryList;
	}

	public void setMaterialCategoryJpa(MaterialCategoryDao materialCategoryJpa) {
		this.materialCategoryJpa = materialCategoryJpa;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

}
