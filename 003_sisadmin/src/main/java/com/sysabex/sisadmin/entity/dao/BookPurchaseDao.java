/*
 * Declares full and paged listing of BookPurchase entities on top of the generic Dao operations.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.BookPurchase;

import java.util.List;

public interface BookPurchaseDao extends Dao<Integer, BookPurchase>{

    List<BookPurchase> findBookPurchaseEntities();

    List<BookPurchase> findBookPurchaseEntities(int maxResults, int firstResult);

}
