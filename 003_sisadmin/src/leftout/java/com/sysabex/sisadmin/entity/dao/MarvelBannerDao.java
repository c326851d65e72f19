/*
 * Declares the lookups for MarvelBanner rows keyed by Integer: every row, one paged slice of them,
 * and a single row by id.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MarvelBanner;

import java.util.List;

public interface MarvelBannerDao extends Dao<Integer, MarvelBanner>{

    public List<MarvelBanner> findMarvelBannerEntities();
    
    public List<MarvelBanner> findMarvelBannerEntities(int maxResults, int firstResult);

    public MarvelBanner findMarvelBanner(Integer id);

}
