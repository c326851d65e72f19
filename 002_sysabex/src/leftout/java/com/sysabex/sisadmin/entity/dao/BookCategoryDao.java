/*
 * Declares book category lookups on the Integer-keyed Dao: full or paged listing, and lookups by
 * id or name.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.BookCategory;

import java.util.List;

public interface BookCategoryDao extends Dao<Integer, BookCategory> {

	public List<BookCategory> findBookCategoryEntities();

	public List<BookCategory> findBookCategoryEntities(int maxResults,
			int firstResult);

	public BookCategory findBookCategory(Integer id);

	/**
	 * Returns a list for a name, unlike findByName, which yields one category; findBookCategory
	 * and findByBookCategoryId both return one category for an id.
	 */
	public List<BookCategory> findBookCategoryByCategoryName(String name);
	
	public BookCategory findByBookCategoryId(Integer id);

	public BookCategory findByName(String name);


}
