package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Indicator;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

/**
 * Contract for Indicator data access on top of the generic Dao, with list lookups scoped to a
 * Profile and optional paging by page size and offset.
 */
public interface IndicatorDao extends Dao<Integer, Indicator> {

    List<Indicator> findIndicatorEntities(Profile profile);

    List<Indicator> findIndicatorEntities(int maxResults, int firstResult, Profile profile);

    Indicator findIndicator(final Integer id);


    public Indicator findIndicatorByPrevId(Profile profile, final Integer id);
}
