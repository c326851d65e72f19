/*
 * Declares full and paged listing of Contact entities on top of the generic Dao operations.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Contact;

import java.util.List;

public interface ContactDao extends Dao<Integer, Contact>{

    List<Contact> findContactEntities();

    List<Contact> findContactEntities(int maxResults, int firstResult);
    
}
