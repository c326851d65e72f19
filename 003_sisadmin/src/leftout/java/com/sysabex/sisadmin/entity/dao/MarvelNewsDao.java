/*
 * Declares the MarvelNews lookups keyed by Integer: all rows, a paged slice, and one row by id.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MarvelNews;

import java.util.List;

public interface MarvelNewsDao extends Dao<Integer, MarvelNews>{

    public List<MarvelNews> findMarvelNewsEntities();
    
    public List<MarvelNews> findMarvelNewsEntities(int maxResults, int firstResult);

    public MarvelNews findMarvelNews(Integer id);
}
