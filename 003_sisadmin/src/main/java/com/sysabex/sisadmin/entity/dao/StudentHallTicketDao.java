/*
 * Declares one StudentHallTicket lookup by grade, term and test within a Profile, on top of the
 * generic Dao operations keyed by Integer.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.StudentHallTicket;

import java.util.List;

public interface StudentHallTicketDao extends Dao<Integer, StudentHallTicket> {

    /**
     * term comes before test, and both are Integer, so swapping the two arguments still compiles
     * but searches for the wrong values.
     */
    public List<StudentHallTicket> findTermTestWiseHallTicket(Grade grade, Integer term, Integer test, Profile profile);

}
