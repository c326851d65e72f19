/*
 * Request-scoped bean that manages thought entries through ThoughtsDao. It loads the full
 * thoughtsList and a random selection into randomThought, and offers create, update and delete on
 * currentItem, each reporting a localized success message. create also calls deleteOldThoughts
 * before the list is reloaded, so the page shows the list after both the insert and that pruning.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Thoughts;
import com.sysabex.sisadmin.entity.dao.ThoughtsDao;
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

@Component("thoughtsBean")
@Scope("request")
public class ThoughtsBean {
	Thoughts currentItem = new Thoughts();
	List<Thoughts> thoughtsList;
	@Autowired
	private ThoughtsDao thoughtsJpa;
	@Autowired
	private MessageSource messages;
	private static final Log log = LogFactory.getLog(ThoughtsBean.class);
	private boolean editItem;
	private String beanName = "thoughts";
	/**
	 * Starts empty, so getRandomThought returns a list rather than null; randomThoughts only
	 * appends to it.
	 */
	List<Thoughts> randomThought = new ArrayList<Thoughts>();

	@PostConstruct
	public void viewThoughts() {
		thoughtsList = thoughtsJpa.findThoughts();
	}

	public void create() {
		thoughtsJpa.create(currentItem);
		String message = messages.getMessage("data.add", new Object[] {
				currentItem.getThoughts(), "Thoughts" }, "Added", null);
		JSFHelper.addSuccessMessage(message);
		thoughtsJpa.deleteOldThoughts(); // deleting old thoughts
		// Fresh item first, then the reload, so the form is blank and the list includes the new
		// and pruned rows.
		currentItem = new Thoughts();
		viewThoughts();
	}

	public void delete() throws DataException {
		// Removes by id; the message is looked up before the list reloads, and both
		// refreshThoughtsList and viewThoughts end with thoughtsList set from findThoughts.
		thoughtsJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete", new Object[] { "Thoughts" }, "Deleted", null);
		refreshThoughtsList();
		JSFHelper.addSuccessMessage(message);
		viewThoughts();
	}

	public void refreshThoughtsList() {
		updateThoughtsList();
	}
	public void updateThoughtsList() {
		thoughtsList = new ArrayList<Thoughts>();
		thoughtsList = thoughtsJpa.findThoughts();
	}
	
	@PostConstruct
	public void randomThoughts() {
		List<Object[]> randomThoughtList = thoughtsJpa.findRandomThoughts();		
		for(Object[] randomThoughts : randomThoughtList ){
			log.debug("RandomThoughts :"+randomThoughts[0]);
			Thoughts random = thoughtsJpa.findById((Integer)randomThoughts[0]);
			randomThought.add(random);
		}
	}

	public void update() {
		// The entity returned by edit replaces currentItem, so the message and later reads use the
		// DAO's copy.
		currentItem = thoughtsJpa.edit(getCurrentItem());
		String message = messages.getMessage("data.update", new Object[] {
				currentItem.getThoughts(), "Thoughts" }, "Updated", null);
		JSFHelper.addSuccessMessage(message);
	}
	public Thoughts getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(Thoughts currentItem) {
		this.currentItem = currentItem;
	}

	public void setThoughtsJpa(ThoughtsDao thoughtsJpa) {
		this.thoughtsJpa = thoughtsJpa;
	}

	public boolean isEditItem() {
		return editItem;
	}

	public void setEditItem(boolean editItem) {
		// Leaving edit mode starts a blank item; entering it keeps the selected one.
		if (!editItem) {
			currentItem = new Thoughts();
		}
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public List<Thoughts> getThoughtsList() {
		return thoughtsList;
	}

	public void setThoughtsList(List<Thoughts> thoughtsList) {
		this.thoughtsList = thoughtsList;
	}

	public List<Thoughts> getRandomThought() {
		return randomThought;
	}

	public void setRandomThought(List<Thoughts> randomThought) {
		this.randomThought = randomThought;
	}

}
