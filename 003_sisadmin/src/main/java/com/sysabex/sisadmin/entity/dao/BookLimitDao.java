/*
 * Declares lookups for BookLimit records, including the single Integer values from findABookLimit
 * and findABookDuration, alongside listing, paging and id lookups.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.BookLimit;

import java.util.List;

public interface BookLimitDao extends Dao<Integer, BookLimit> {
	public List<BookLimit> findBookLimitEntities();

	public List<BookLimit> findBookLimitEntities(int maxResults,
			int firstResult);

	public BookLimit findBookLimit(Integer id);

	public List<BookLimit> findBookLimitByLimit(Integer limitday);

	public BookLimit findByBookLimitId(Integer id);

	public Integer findABookLimit();
	
	public Integer findABookDuration();
}
