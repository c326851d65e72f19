/*
 * Declares author lookups on the Integer-keyed Dao: full or paged listing, plus name queries.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Author;

import java.util.List;

public interface AuthorDao extends Dao<Integer, Author> {

	public List<Author> findAuthorEntities();

	public List<Author> findAuthorEntities(int maxResults, int firstResult);

	public List<Author> findAuthor(String name);

	/**
	 * Yields one Author, while findAuthor returns a list for the same String argument.
	 */
	public Author findByName(String name);

}
