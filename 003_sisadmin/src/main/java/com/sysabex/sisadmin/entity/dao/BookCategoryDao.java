/*
 * Declares BookCategory lookups on the Integer-keyed Dao contract: full or paged listing, two
 * lookups by id, a list search by category name and a single exact-name lookup.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.BookCategory;

import java.util.List;

public interface BookCategoryDao  extends Dao<Integer, BookCategory>{

    public List<BookCategory> findBookCategoryEntities();

    public List<BookCategory> findBookCategoryEntities(int maxResults, int firstResult);

    public BookCategory findBookCategory(Integer id);
          
    public List<BookCategory> findBookCategoryByCategoryName(String bookCategory);

    public BookCategory findByBookCategoryId(Integer id);
    
    public BookCategory findByName(String name);
    
}
