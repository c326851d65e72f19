/*
 * Declares Author lookups on the Integer-keyed Dao contract: full or paged listing, name-prefix
 * search and exact-name lookup.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Author;

import java.util.List;

public interface AuthorDao extends Dao<Integer, Author>{
	
    public List<Author> findAuthorEntities();

    public List<Author> findAuthorEntities(int maxResults, int firstResult);

    public List<Author> findAuthor(String name);
    
    public Author findByName(String name);
	
}
