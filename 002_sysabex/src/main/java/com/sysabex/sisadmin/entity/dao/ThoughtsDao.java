/*
 * Declares the Thoughts data operations over the generic Integer-keyed Dao; findRandomThoughts
 * returns raw Object[] rows rather than entities.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Thoughts;

import java.util.Date;
import java.util.List;

public interface ThoughtsDao extends Dao<Integer, Thoughts> {

    public List<Thoughts> findThoughts();

    public List<Object[]> findRandomThoughts();

    public List<Thoughts> findThoughtById(Integer id);

    List<Thoughts> findParentThoughts(final Date today);

    public void deleteOldThoughts();

}
