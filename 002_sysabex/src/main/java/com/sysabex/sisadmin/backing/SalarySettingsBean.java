/*
 * Manages the single salary-settings record that the payroll calculations read. After injection
 * the bean loads the record with id 1 as the edit target and the full list of settings. update
 * edits that record, or creates it if it does not exist yet, and then asks the profile service to
 * refresh its settings. create and delete reload the record and list afterwards.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.SalarySettings;
import com.sysabex.sisadmin.entity.dao.SalarySettingsDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;

import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("salarySettingsBean")
@Scope("request")
public class SalarySettingsBean
{
	private SalarySettings currentItem;
	private static final Log log = LogFactory.getLog(SalarySettingsBean.class);
	private int rows;
	private boolean editItem;
	private String beanName = "salarySettings";
	private List<SalarySettings> salarySettingsList;

	@Autowired
	private MessageSource messages;

	@Autowired
	private SalarySettingsDao salarySettingsJpa;

	@Autowired
	private ProfileService profileService;

	/* Loads the stored settings once the bean has been injected */
	@PostConstruct
	private void viewSalarySettings()
	{
		// Only id 1 is loaded for editing; if it is absent, currentItem stays null until
		// getCurrentItem supplies a blank one.
		currentItem = salarySettingsJpa.findById(1);
		salarySettingsList = salarySettingsJpa.findSalarySettingsEntities();
	}

	public void create()
	{
		salarySettingsJpa.create(currentItem);
		String message = messages.getMessage("data.add", new Object[]
		{ currentItem.getName(), "SalarySettings" }, "Added", null);
		JSFHelper.addSuccessMessage(message);
		// The blank object is replaced straight away, because the reload that follows sets
		// currentItem to the record with id 1 again.
		currentItem = new SalarySettings();
		viewSalarySettings();
	}

	public void delete() throws DataException
	{
		salarySettingsJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete", new Object[]
		{ "SalarySettings" }, "Deleted", null);
		JSFHelper.addSuccessMessage(message);
		viewSalarySettings();
	}

	public void update()
	{
		// Looks up id 1 again, so the first save inserts the record and every later save edits it.
		SalarySettings salSet = salarySettingsJpa.findById(1);
		if (salSet == null)
		{
			salarySettingsJpa.create(currentItem);
		}
		else
		{
			// Keeps the instance returned by edit, so the form then shows what the persistence
			// layer holds.
			currentItem = salarySettingsJpa.edit(getCurrentItem());
		}
		JSFHelper.addSuccessMessage("Slary Settings Updated Successfully");
		// Lets the profile service reload its settings, which SalaryBean reads for every
		// calculation.
		profileService.refreshSettings();
	}

	public SalarySettings getCurrentItem()
	{
		// Supplying a blank object means form bindings never meet a null item.
		if (currentItem == null)
		{
			currentItem = new SalarySettings();
		}
		return currentItem;
	}

	public void setCurrentItem(SalarySettings currentItem)
	{
		this.currentItem = currentItem;
	}

	public int getRows()
	{
		return rows;
	}

	public void setRows(int rows)
	{
		this.rows = rows;
	}

	public boolean getEditItem()
	{
		return editItem;
	}

	public void setEditItem(boolean edit)
	{
		// Leaving edit mode throws away the current item and starts a blank one.
		if (edit == false)
		{
			this.currentItem = new SalarySettings();
		}
		this.editItem = edit;
	}

	public String getBeanName()
	{
		return beanName;
	}

	public void setBeanName(String beanName)
	{
		this.beanName = beanName;
	}

	public List<SalarySettings> getSalarySettingsList()
	{
		return salarySettingsList;
	}

	public void setSalarySettingsList(List<SalarySettings> salarySettingsList)
	{
		this.salarySettingsList = salarySettingsList;
	}

	public SalarySettingsDao getSalarySettingsJpa()
	{
		return salarySettingsJpa;
	}

	public void setSalarySettingsJpa(SalarySettingsDao salarySettingsJpa)
	{
		this.salarySettingsJpa = salarySettingsJpa;
	}

	public void setMessages(MessageSource messages)
	{
		this.messages = messages;
	}
}
