/*
 * Request-scoped bean for time tables, made of a parent TimeTableClassDetails (currentItem) and
 * its child TimeTable rows (timeTablecurrentItem, gathered in timeTableList). editItem decides how
 * children are handled: when false, createTimeTable only collects them in timeTableList and create
 * attaches them to the new parent before saving; when true, each child is saved at once against
 * the existing parent and timeTableList is reloaded from the DAO. viewTimeTable refreshes the list
 * of parents after construction and after create or delete.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.TimeTable;
import com.sysabex.sisadmin.entity.TimeTableClassDetails;
import com.sysabex.sisadmin.entity.dao.TimeTableDao;
import com.sysabex.sisadmin.entity.dao.TimeTableDetailsDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component("timeTableClassDetailsBean")
@Scope("request")
public class TimeTableClassDetailsBean {
	@Autowired
	private TimeTableDetailsDao timeTableGenerationJpa;
	@Autowired
	private TimeTableDao timeTableJpa;
	private TimeTableClassDetails currentItem = new TimeTableClassDetails();
	private TimeTable timeTablecurrentItem = new TimeTable();
	@Autowired
	private MessageSource messages;

	private List<TimeTable> timeTableGeneration = new ArrayList<TimeTable>();
	/**
	 * Holds unsaved children in add mode and the parent's persisted children in edit mode, so its
	 * meaning depends on editItem.
	 */
	private List<TimeTable> timeTableList = new ArrayList<TimeTable>();
	private List<TimeTableClassDetails> timeTableClassDetailsList = new ArrayList<TimeTableClassDetails>();
	private boolean editItem;
	private String beanName = "timeTableClassDetails";

	private static final Log log = LogFactory
			.getLog(TimeTableClassDetailsBean.class);

	@PostConstruct
	public void viewTimeTable() {
		timeTableClassDetailsList = timeTableGenerationJpa
				.findTimeTableGenerationEntities();
	}

	/* Time Table class details operations : edit,delete,create */
	public void create() {
		// Children are attached only in add mode and only when some were collected. Example: two
		// days added before saving give a size of 2, so both are set on the parent. In edit mode
		// the children were already saved one by one.
		if (!editItem && timeTableList != null && timeTableList.size() > 0) {
			currentItem.setTimeTableList(timeTableList);
		}
		timeTableGenerationJpa.create(currentItem);
		String message = messages.getMessage("data.add", new Object[] { "",
				"Time Table" }, "Added", null);
		JSFHelper.addSuccessMessage(message);
		viewTimeTable();
		// The pending list is emptied and a new parent started, so the next create saves a new row.
		timeTableList = new ArrayList<TimeTable>();
		currentItem = new TimeTableClassDetails();

	}

	public void update() {
		// Only the parent is saved here; its children are saved through updateTimeTable.
		currentItem = timeTableGenerationJpa.edit(getCurrentItem());
		String message = messages.getMessage("data.update", new Object[] { "",
				"TimeTable" }, "Updated", null);
		JSFHelper.addSuccessMessage(message);

	}

	public void delete() throws DataException {
		// Removes the parent by id and reloads the parent list; timeTableList is left untouched.
		timeTableGenerationJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete",
				new Object[] { "TimeTable" }, "Deleted", null);
		JSFHelper.addSuccessMessage(message);
		viewTimeTable();
	}
	
	
	/*TimeTable entity operations :edit,delete,create*/
	@Transactional
	public void createTimeTable() {
		// In edit mode the child is linked to currentItem, persisted and the list reloaded.
		// Otherwise it is only appended to timeTableList until create runs. Either way a new
		// TimeTable replaces timeTablecurrentItem so the next add does not reuse the same object.
		if (editItem) {
			timeTablecurrentItem.setTimeTableClassDetails(currentItem);
			timeTableJpa.create(timeTablecurrentItem);
			updateTimeTableList();
			JSFHelper.addSuccessMessage("Days TimeTable added Successfully.");
		} else{
			timeTableList.add(timeTablecurrentItem);
			JSFHelper.addSuccessMessage("Days TimeTable added Successfully.");
		}
		
		timeTablecurrentItem = new TimeTable();
	}

	@Transactional
	public void updateTimeTable() {
		String message = "Days TimeTable Details updated Successfully....";
		// Sends every TimeTable in timeTableList to the DAO in one call; the list is not reloaded
		// afterwards.
		timeTableJpa.edit(timeTableList);
		JSFHelper.addSuccessMessage(message);
	}
	@Transactional
	public void deleteTimeTable() throws DataException {
		// In add mode, remove(Object) matches by TimeTable.equals, so the item must equal one in
		// the pending list. An item that has an id is destroyed in the database in either mode.
		if (!editItem && timeTablecurrentItem.getId()==null ) {
			// Not yet persisted: only remove it from the pending list
			timeTableList.remove(timeTablecurrentItem);
		}else{
			timeTableJpa.destroy(timeTablecurrentItem.getId());			
		}
		updateTimeTableList();
		JSFHelper.addSuccessMessage("Deleted Successfully");
	}

	/*
	 * Helping methods: they help the pages update on
	 * edit,delete,create action
	 */

	public void updateTimeTableList() {
		// Reloads only in edit mode; in add mode timeTableList holds the unsaved children, and
		// replacing it would drop them.
		if (editItem) {
			timeTableList = new ArrayList<TimeTable>();
			timeTableList = timeTableJpa.findTimeTable(currentItem);
			log.debug("");
		}
	}

	public void reset() {
		// Clears the child state only; currentItem and editItem keep their values.
		timeTableGeneration = new ArrayList<TimeTable>();
		timeTableList = new ArrayList<TimeTable>();
		timeTablecurrentItem = new TimeTable();
	}

	public TimeTableDetailsDao getTimeTableGenerationJpa() {
		return timeTableGenerationJpa;
	}

	public void setTimeTableGenerationJpa(
			TimeTableDetailsDao timeTableGenerationJpa) {
		this.timeTableGenerationJpa = timeTableGenerationJpa;
	}

	public TimeTableClassDetails getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(TimeTableClassDetails currentItem) {
		this.currentItem = currentItem;
	}

	public MessageSource getMessages() {
		return messages;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public List<TimeTable> getTimeTableGeneration() {
		return timeTableGeneration;
	}

	public void setTimeTableGeneration(List<TimeTable> timeTableGeneration) {
		this.timeTableGeneration = timeTableGeneration;
	}

	public boolean getEditItem() {
		return editItem;
	}

	public void setEditItem(boolean editItem) {
		// Switching to add mode starts a new parent, but timeTableList keeps its entries until
		// reset or create.
		if (!editItem) {
			currentItem = new TimeTableClassDetails();
		}
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public List<TimeTableClassDetails> getTimeTableClassDetailsList() {
		return timeTableClassDetailsList;
	}

	public void setTimeTableClassDetailsList(
			List<TimeTableClassDetails> timeTableClassDetailsList) {
		this.timeTableClassDetailsList = timeTableClassDetailsList;
	}

	/**
	 * Edit flag for the child form; setting it false discards the child being edited by starting a
	 * new TimeTable.
	 */
	private boolean editItem3;

	public boolean isEditItem3() {
		return editItem3;
	}

	public void setEditItem3(boolean editItem3) {
		if (!editItem3) {
			timeTablecurrentItem = new TimeTable();
		}
		this.editItem3 = editItem3;
	}

	public TimeTableDao getTimeTableJpa() {
		return timeTableJpa;
	}

	public void setTimeTableJpa(TimeTableDao timeTableJpa) {
		this.timeTableJpa = timeTableJpa;
	}

	public TimeTable getTimeTablecurrentItem() {
		return timeTablecurrentItem;
	}

	public void setTimeTablecurrentItem(TimeTable timeTablecurrentItem) {
		this.timeTablecurrentItem = timeTablecurrentItem;
	}

	public List<TimeTable> getTimeTableList() {
		return timeTableList;
	}

	public void setTimeTableList(List<TimeTable> timeTableList) {
		this.timeTableList = timeTableList;
	}

}
