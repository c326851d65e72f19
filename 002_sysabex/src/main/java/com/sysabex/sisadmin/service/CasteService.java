/*
 * Spring service with the default singleton scope that loads all castes once after injection and
 * offers them as SelectItems labeled by name. One list instance is shared by every caller until
 * refreshCasteList replaces it.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Caste;
import com.sysabex.sisadmin.entity.dao.CasteDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Service;

@Service("casteService")
public class CasteService
{
	private List<SelectItem> casteList;

	@Autowired
	CasteDao casteJpa;

	@Autowired
	private MessageSource messages;

	@PostConstruct
	public void initCasteService()
	{
		updateCasteList();
	}

	/**
	 * Items follow the DAO's order unsorted. A null fetch leaves the list empty and posts the
	 * no-records message with "Castes" as its argument.
	 */
	public void updateCasteList()
	{
		List<Caste> cList = casteJpa.findCasteEntities();

		casteList = new ArrayList<SelectItem>();
		if (cList != null)
		{

			for (Caste caste : cList)
			{

				casteList.add(new SelectItem(caste, caste.getName()));
			}

		}
		else
		{
			String message = messages.getMessage("data.checkForNoRecords", new Object[] { "Castes" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	/**
	 * Rebuilds the list from a fresh DAO fetch; earlier references keep the old entries.
	 */
	public void refreshCasteList()
	{
		updateCasteList();
	}

	public List<SelectItem> getCasteList()
	{
		return casteList;
	}

	public void setCasteList(List<SelectItem> casteList)
	{
		this.casteList = casteList;
	}

	public void setCasteJpa(CasteDao casteJpa)
	{
		this.casteJpa = casteJpa;
	}

	public void setMessages(MessageSource messages)
	{
		this.messages = messages;
	}

}
