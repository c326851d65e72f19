/*
 * Implements WaMessageTemplatesDao with two JPQL queries on the JpaDao entity manager: one loads
 * every template, and the other loads the templates tied to a given school.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.School;
import com.sysabex.sisadmin.entity.WaMessageTemplates;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;

@Repository("waMessageTemplatesJpa")
public class WaMessageTemplatesJpa extends JpaDao<Integer, WaMessageTemplates> implements WaMessageTemplatesDao {

	@Override
	public List<WaMessageTemplates> findMessageEntities() {
		EntityManager em = getEntityManager();
	    // There is no filter, order or refresh hint, so rows come back in database order.
	    Query q=em.createQuery("select object(o) from WaMessageTemplates as o");
	    return q.getResultList();		
	}

	@Override
	public List<WaMessageTemplates> findTemplateBySchool(School school) {
		EntityManager em = getEntityManager();
		Query q=em.createQuery("select object(o) from WaMessageTemplates as o where  o.school=:school");
		q.setParameter("school", school);
		// Only the school query sets the EclipseLink refresh hint, which reloads matched templates
		// from the database.
		q.setHint("eclipselink.refresh", "True");
		return q.getResultList();
	}
}
