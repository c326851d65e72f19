/*
 * Request-scoped form handler for indicators that belong to the current school's profile. The list
 * is loaded when the bean is built and reloaded after every create, delete and update. Each change
 * also calls indicatorService.refreshIndicatorList and shows a message taken from the
 * MessageSource. When a code is missing, that message falls back to plain default text.
 * currentItem holds the record being edited and is replaced with a blank one after a create or
 * when editing is switched off.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Indicator;
import com.sysabex.sisadmin.entity.dao.IndicatorDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.IndicatorService;
import com.sysabex.sisadmin.service.ProfileService;

import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("indicatorBean")
@Scope("request")
public class IndicatorBean {
	/**
	 * The record bound to the form. create and delete act on it, so it must hold the chosen
	 * record's id before delete is called.
	 */
	private Indicator currentItem = new Indicator();
	@Autowired
	private IndicatorDao indicatorJpa;
	@Autowired
	private MessageSource messages;
	private static final Log log = LogFactory.getLog(SubjectBean.class);
	private int rows;
	private boolean editItem;
	private String beanName = "indicator";
	private List<Indicator> indicatorList;
	@Autowired
	private IndicatorService indicatorService;
	@Autowired
	private ProfileService profileService;

	public IndicatorBean() {

	}

	@PostConstruct
	private void viewIndicator() {
		// The list is filtered by the current school's profile, so getSchool() must not return
		// null here or the call fails.
		indicatorList = indicatorJpa.findIndicatorEntities(profileService
				.getSchool().getProfile());
	}

	public void create() {
		// Stamps the current profile before saving, so the new indicator shows up in the
		// profile-filtered list reloaded below.
		currentItem.setProfile(profileService.getSchool().getProfile());
		indicatorJpa.create(currentItem);
		// Arguments are the message code, the label and entity name to fill in, the default text
		// "Added" used when the code is missing, and a null locale.
		String message = messages.getMessage("data.add", new Object[] {
				currentItem.getIndicatorLabel(), "Indicator" }, "Added", null);
		JSFHelper.addSuccessMessage(message);
		// The form is reset only after the message is built, because the message reads the label
		// from the old item.
		currentItem = new Indicator();
		indicatorService.refreshIndicatorList();
		viewIndicator();
	}

	public void delete() throws DataException {
		// Deletes by the id of currentItem. The item stays in the form after the delete, unlike
		// after a create.
		indicatorJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete", new Object[] { "Indicator" },
				"Deleted", null);
		JSFHelper.addSuccessMessage(message);
		indicatorService.refreshIndicatorList();
		viewIndicator();
	}

	public void update() {
		// Keep the instance returned by edit so the message and form show the stored state.
		currentItem = indicatorJpa.edit(this.getCurrentItem());
		String message = messages.getMessage("data.update", new Object[] {
				currentItem.getIndicatorLabel(), "Indicator" }, "Updated", null);
		// The list is reloaded before the message is added, so the page shows the saved label in
		// both places.
		indicatorService.refreshIndicatorList();
		viewIndicator();
		JSFHelper.addSuccessMessage(message);
	}

	public void refreshIndicator() {
		viewIndicator();
	}

	public Indicator getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(Indicator currentItem) {
		this.currentItem = currentItem;
	}

	public List<Indicator> getIndicatorList() {
		return indicatorList;
	}

	public void setIndicatorList(List<Indicator> indicatorList) {
		this.indicatorList = indicatorList;
	}

	public void setIndicatorJpa(IndicatorDao indicatorJpa) {
		this.indicatorJpa = indicatorJpa;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public boolean isEditItem() {
		return editItem;
	}

	public void setEditItem(boolean editItem) {
		// Switching editing off swaps in a blank indicator, so the next create starts from an
		// empty form.
		if (!editItem)
			currentItem = new Indicator();
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

}
