/*
 * Declares MotherTongue listing, whole or paged, plus lookup by id and by exact text.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MotherTongue;

import java.util.List;

public interface MotherTongueDao extends Dao<Integer,MotherTongue> {

    public List<MotherTongue> findMotherTongueEntities();

    public List<MotherTongue> findMotherTongueEntities(int maxResults, int firstResult);

    public MotherTongue findMotherTongue(Integer id);


    public MotherTongue findByString(String motherTongue);

    
}
