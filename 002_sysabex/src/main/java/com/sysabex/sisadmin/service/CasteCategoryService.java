/*
 * Spring service with the default singleton scope that loads all caste categories once after
 * injection and exposes them as SelectItems labeled by name. refreshCasteCategoryList rebuilds the
 * list, and because one instance serves every caller, all of them see the rebuilt list.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.CasteCategory;
import com.sysabex.sisadmin.entity.dao.CasteCategoryDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Service;

@Service("casteCategoryService")
public class CasteCategoryService
{
	private List<SelectItem> casteCategoryList;

	@Autowired
	CasteCategoryDao casteCategoryJpa;

	@Autowired
	private MessageSource messages;

	@PostConstruct
	public void initCasteCategoryService()
	{
		updateCasteCategoryList();
	}

	/**
	 * Keeps the DAO's order without sorting. A null fetch leaves an empty list and posts the
	 * no-records message with "Caste Categories" as its argument.
	 */
	public void updateCasteCategoryList()
	{
		List<CasteCategory> casteCatList = casteCategoryJpa.findCasteCategoryEntities();

		casteCategoryList = new ArrayList<SelectItem>();
		if (casteCatList != null)
		{

			for (CasteCategory casteCat : casteCatList)
			{

				casteCategoryList.add(new SelectItem(casteCat, casteCat.getName()));
			}

		}
		else
		{
			String message = messages.getMessage("data.checkForNoRecords", new Object[] { "Caste Categories" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	/**
	 * Delegates to updateCasteCategoryList, which builds a new list object, so a reference
	 * obtained earlier from getCasteCategoryList keeps the old entries.
	 */
	public void refreshCasteCategoryList()
	{
		updateCasteCategoryList();
	}

	public List<SelectItem> getCasteCategoryList()
	{
		return casteCategoryList;
	}

	public void setCasteCategoryList(List<SelectItem> casteCategoryList)
	{
		this.casteCategoryList = casteCategoryList;
	}

	public void setCasteCategoryJpa(CasteCategoryDao casteCategoryJpa)
	{
		this.casteCategoryJpa = casteCategoryJpa;
	}

	public void setMessages(MessageSource messages)
	{
		this.messages = messages;
	}

}
