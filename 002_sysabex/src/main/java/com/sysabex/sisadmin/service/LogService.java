/*
 * Keeps a per-session select list of the log entries that belong to the current school's profile,
 * labelled by log name. The list is built after injection and rebuilt on refresh. A null DAO
 * result leaves the list empty and queues a localized no-records message.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Logs;
import com.sysabex.sisadmin.entity.dao.LogDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service("logService")
@Scope("session")
public class LogService {

    private List<SelectItem> logList;

    @Autowired
    LogDao logJpa;

    @Autowired
    private MessageSource messages;

    /**
     * Provides the school whose profile selects which logs are loaded.
     */
    @Autowired
    private ProfileService profileService;

    /**
     * Runs after injection, so the profile service must already return a school with a profile at
     * this point, or the dereference in updateLogList throws.
     */
    @PostConstruct
    public void initLogService() {
        updateLogList();
    }

    public void updateLogList() {
        // The profile is read on each update, so the list matches the profile current at the last
        // refresh, not at creation.
        List<Logs> lList = logJpa.findLogEntities(profileService.getSchool().getProfile());
        logList = new ArrayList<SelectItem>();
        if (lList != null) {
            for (Logs log : lList) {
                logList.add(new SelectItem(log, log.getName()));
            }
        } else {
            // The "Log" argument fills the message, and "CheckForNoRecords" is the fallback text.
            String message = messages.getMessage("data.checkForNoRecords", new Object[]{"Log"}, "CheckForNoRecords", null);
            JSFHelper.addSuccessMessage(message);
        }
    }

    /**
     * Call this after the profile changes so the list is loaded for the new profile.
     */
    public void refreshLogList() {
        updateLogList();
    }

    public List<SelectItem> getLogList() {
        return logList;
    }

    public LogDao getLogJpa() {
        return logJpa;
    }

    public void setLogJpa(LogDao logJpa) {
        this.logJpa = logJpa;
    }

    public void setLogList(List<SelectItem> logList) {
        this.logList = logList;
    }

    public void setMessages(MessageSource messages) {
        this.messages = messages;
    }

    public ProfileService getProfileService() {
        return profileService;
    }

    public void setProfileService(ProfileService profileService) {
        this.profileService = profileService;
    }
}
