/*
 * Declares Thoughts lookups keyed by Integer: every row, one random row as raw column arrays, and
 * rows by id.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Thoughts;

import java.util.List;

public interface ThoughtsDao extends Dao<Integer,Thoughts> {
    public List<Thoughts> findThoughts();

    public List<Object[]> findRandomThoughts();

    public List<Thoughts> findThoughtById(Integer id);
}
