/*
 * Reads Vendor rows sorted by name, either all or one page, and looks up a single vendor by exact
 * name. Both list overloads pass through one private builder whose flag decides whether paging is
 * applied.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Vendor;

import java.util.List;

import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("vendorJpa")
public class VendorJpaController extends JpaDao<Integer, Vendor> implements
        VendorDao {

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
     * The -1 paging values from the no-argument overload are never set, because all is true there
     * and JPA rejects negative bounds.
     */
    @Transactional(readOnly = true)
    private List<Vendor> findVendorEntities(boolean all, int maxResults,
            int firstResult) {

        Query q = getEntityManager().createQuery("select object(o) from Vendor as o order by o.name");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public Vendor findByName(String name) {
        Vendor vendor = null;
        // Name match is exact; null comes back when nothing matches, and with duplicate names the
        // first row is returned in unspecified order, since the query has no order by.
        Query q = getEntityManager().createQuery("select object(o) from Vendor as o where o.name=:vendor");
        q.setParameter("vendor", name);
        List<Vendor> results = q.getResultList();
        if (results != null && results.size() > 0) {
            vendor = results.get(0);
        }
        return vendor;
    }
}
