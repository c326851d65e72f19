/*
 * Lists sent message logs, with SMS and email entries kept in separate lists, and deletes single
 * entries. Both lists are loaded after construction and reloaded after each delete.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.MessageLog;
import com.sysabex.sisadmin.entity.dao.MessageLogDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component("messageLogBean")
@Scope("request")
public class MessageLogBean {
    /**
     * Entries returned for the "SMS" channel; emailLogs holds those for "EMAIL".
     */
    private List<MessageLog> messageLogs;
    private List<MessageLog> emailLogs;
    private boolean editItem;
    private String beanName = "messageLog";
    private MessageLog currentItem = new MessageLog();
    private static final Log log = LogFactory.getLog(MessageLogBean.class);
    @Autowired
    private MessageLogDao messageLogJpa;

    public MessageLogBean() {
    }

    /**
     * Two separate queries, each given its channel name, fill the two lists. The same method runs
     * again after a delete.
     */
    @PostConstruct
    private void loadMessageLogs() {
        log.debug("flow reached to loadMessageLogs");
        messageLogs = messageLogJpa.findMessageSMSLog("SMS");
        emailLogs = messageLogJpa.findMessageEmailLog("EMAIL");
    }

    /**
     * Destroys the entry whose id is on currentItem, inside a transaction, then reloads both lists
     * before reporting success. currentItem must carry the id of a stored entry.
     */
    @Transactional
    public void delete() throws DataException {
        log.debug("flow reached here");
        messageLogJpa.destroy(currentItem.getId());
        this.loadMessageLogs();
        JSFHelper.addSuccessMessage("Message Log Deleted Successfully");
    }

    /*
    *
    *
    * Getters and setters for JPA and flow properties
    *
    */
    public List<MessageLog> getMessageLogs() {
        return messageLogs;
    }

    public void setMessageLogs(List<MessageLog> messageLogs) {
        this.messageLogs = messageLogs;
    }

    public boolean isEditItem() {
        return editItem;
    }

    public void setEditItem(boolean editItem) {
        // Passing false starts a blank entry.
        if (editItem == false) {
            currentItem = new MessageLog();
        }
        this.editItem = editItem;
    }

    public String getBeanName() {
        return beanName;
    }

    public void setBeanName(String beanName) {
        this.beanName = beanName;
    }

    public MessageLog getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(MessageLog currentItem) {
        this.currentItem = currentItem;
    }

    public void setMessageLogJpa(MessageLogDao messageLogJpa) {
        this.messageLogJpa = messageLogJpa;
    }

    public List<MessageLog> getEmailLogs() {
        return emailLogs;
    }

    public void setEmailLogs(List<MessageLog> emailLogs) {
        this.emailLogs = emailLogs;
    }
}
