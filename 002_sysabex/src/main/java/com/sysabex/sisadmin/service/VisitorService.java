/*
 * Loads every visitor once after injection and exposes them as JSF select items labelled by name.
 * The bean is a singleton by Spring's default scope, since no scope is set, so all users share one
 * list. refreshVisitorList reloads on demand, and no profile filter is applied.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Visitor;
import com.sysabex.sisadmin.entity.dao.VisitorDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Service;

@Service("visitorService")
public class VisitorService {
    /**
     * Volatile and replaced wholesale, so concurrent readers see either the old or the new
     * complete list.
     */
    private volatile List<SelectItem> visitorList;

    @Autowired
    VisitorDao visitorJpa;

    @Autowired
    private MessageSource messages;

    @PostConstruct
    public void initVisitorService()
    {
	updateVisitorList();
    }

    public void updateVisitorList()
    {
    	  List<Visitor> vList = visitorJpa.findVisitorEntities();
    	    List<SelectItem> items = new ArrayList<>();
    	    if (vList != null) {
    		for (Visitor visitor : vList) {
    		    items.add(new SelectItem(visitor, visitor.getName()));
    		}
    	    } else {
    	    	String message = messages.getMessage("data.checkForNoRecords", new Object[] { "Visitors" }, "CheckForNoRecords", null);
    			JSFHelper.addSuccessMessage(message);
    	    }
    	    // The list is built locally first and published with one assignment; a null DAO result
    	    // still publishes an empty list after the message.
    	    visitorList = items;
    }
    
    public void refreshVisitorList() {
	updateVisitorList();
    }

  
    public List<SelectItem> getVisitorList()
    {
	return this.visitorList;
    }
    
    public void setVisitorList(List<SelectItem> visitorList)
    {
	this.visitorList = visitorList;
    }

    /**
     * @param visitorJpa the visitorJpa to set
     */
    public void setVisitorJpa(VisitorDao visitorJpa) {
        this.visitorJpa = visitorJpa;
    }

	/**
	 * @param messages the messages to set
	 */
	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

}
