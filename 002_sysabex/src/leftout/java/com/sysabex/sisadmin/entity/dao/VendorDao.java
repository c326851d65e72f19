/*
 * Adds vendor queries to the generic Dao: all vendors, a page of vendors, and lookup by name.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Vendor;

import java.util.List;

public interface VendorDao extends Dao<Integer, Vendor>{


    public List<Vendor> findVendorEntities();

    public List<Vendor> findVendorEntities(int maxResults, int firstResult);

    public Vendor findByName(String name);
}
