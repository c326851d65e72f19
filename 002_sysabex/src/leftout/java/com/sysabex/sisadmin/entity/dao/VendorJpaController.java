/*
 * Reads Vendor rows, with no profile scope. It offers a name-ordered list, full or paged through
 * one private builder, and a lookup by exact name.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Vendor;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("vendorJpa")
public class VendorJpaController extends JpaDao<Integer, Vendor> implements VendorDao {

	@Override
	@Transactional(readOnly = true)
	public List<Vendor> findVendorEntities() {
	    return findVendorEntities(true, -1, -1);
	}

	@Override
	@Transactional(readOnly = true)
	public List<Vendor> findVendorEntities(int maxResults, int firstResult) {
	    return findVendorEntities(false, maxResults, firstResult);
	}
	
	/**
	 * Results are ordered by name. For example, maxResults 10 with firstResult 10 returns the
	 * eleventh through twentieth vendors in name order, and all=true skips paging.
	 */
	@Transactional(readOnly = true)
	private List<Vendor> findVendorEntities(boolean all, int maxResults, int firstResult) {
	    EntityManager em = getEntityManager();
	    Query q =em.createQuery("select object(o) from Vendor as o order by o.name");
	    if (!all) {
	        q.setMaxResults(maxResults);
	        q.setFirstResult(firstResult);
	    }
	    return q.getResultList();
	}

	/**
	 * Matches the name exactly as given. Returns the first match, or null when no vendor has that
	 * name.
	 */
	@Override
	public Vendor findByName(String vendor) {
		Vendor bkVendor = null;
		EntityManager em = getEntityManager();
	    Query findNQ = em.createQuery("select object(o) from Vendor as o where o.name=:vendor");
	    findNQ.setParameter("vendor", vendor);
	    @SuppressWarnings("unchecked")
		List<Vendor> bkVendorList = findNQ.getResultList();
	    if(bkVendorList !=null && bkVendorList.size()>0) {
            bkVendor = bkVendorList.get(0);
        }
		return bkVendor;
	}
}
