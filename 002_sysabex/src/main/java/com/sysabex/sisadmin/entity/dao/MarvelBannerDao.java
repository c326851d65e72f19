package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MarvelBanner;

import java.util.List;

/**
 * Data access contract for MarvelBanner: lookups by id and url, listing in full or by page, and
 * removal of all banners but one.
 */
public interface MarvelBannerDao extends Dao<Integer, MarvelBanner>{

	List<MarvelBanner> findMarvelBannerEntities();

	List<MarvelBanner> findMarvelBannerEntities(int maxResults, int firstResult);

	MarvelBanner findMarvelBanner(Integer id);

	MarvelBanner findMarvelBannerByUrl(String url);

	void deleteExcessBanners();

	List<MarvelBanner> findMarvelBannerEntitiesAll();


}
