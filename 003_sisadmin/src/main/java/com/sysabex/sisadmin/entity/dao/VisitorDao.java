/*
 * Lists visitors, all or paged, and finds visitors by date and profile, on top of the generic Dao
 * operations keyed by Integer.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Visitor;

import java.util.Date;
import java.util.List;

public interface VisitorDao  extends Dao<Integer, Visitor>{

    public List<Visitor> findVisitorEntities();

    public List<Visitor> findVisitorEntities(int maxResults, int firstResult);

    public List<Visitor> findVisitorDetailsOnDate(Date date,Profile profile);
    
}
