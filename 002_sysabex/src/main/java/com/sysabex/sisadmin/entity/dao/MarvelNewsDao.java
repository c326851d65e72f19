package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MarvelNews;

import java.util.List;

/**
 * Data access contract for MarvelNews: lookups by id and url, listing in full or by page, and
 * removal of excess news entries.
 */
public interface MarvelNewsDao extends Dao<Integer, MarvelNews>{

	List<MarvelNews> findMarvelNewsEntities();

	List<MarvelNews> findMarvelNewsEntities(int maxResults, int firstResult);

	MarvelNews findMarvelNews(Integer id);

	MarvelNews findMarvelNewsByUrl(String url);

	void deleteExcessNews();

	List<MarvelNews> findMarvelNewsEntitiesAll();


}
