package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Logs;
import com.sysabex.sisadmin.entity.Profile;

import java.util.Date;
import java.util.List;

/**
 * Contract for Logs lookups per Profile; LogJpa implements it with newest-first paging and an
 * exact-date filter.
 */
public interface LogDao extends Dao<Integer, Logs> {

    List<Logs> findLogEntities(Profile profile);

    List<Logs> findLogEntities(int maxResults, int firstResult, Profile profile);

    List<Logs> findLogOnDate(Date currentDate, Profile profile);
}
