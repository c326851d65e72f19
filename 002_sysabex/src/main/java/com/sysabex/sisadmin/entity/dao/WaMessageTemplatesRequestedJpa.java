/*
 * Implements WaMessageTemplatesRequestedDao with JPQL on the JpaDao entity manager. Each method
 * except findMessageEntities takes a school and restricts results to it. The school-only query
 * sorts by requestDate newest first, while the type and status queries leave order to the
 * database. All three school queries set the EclipseLink refresh hint.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.School;
import com.sysabex.sisadmin.entity.WaMessageTemplatesRequested;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;

@Repository("waMessageTemplatesRequestedJpa")
public class WaMessageTemplatesRequestedJpa extends JpaDao<Integer, WaMessageTemplatesRequested> implements WaMessageTemplatesRequestedDao {

	@Override
	public List<WaMessageTemplatesRequested> findMessageEntities() {
		EntityManager em = getEntityManager();
	    Query q=em.createQuery("select object(o) from WaMessageTemplatesRequested as o");
	    return q.getResultList();		
	}

	@Override
	public List<WaMessageTemplatesRequested> findTemplateBySchool(School school) {
		EntityManager em = getEntityManager();
		// Descending requestDate puts the most recent request first, e.g. a request dated the 5th
		// comes before one dated the 3rd.
		Query q=em.createQuery("select object(o) from WaMessageTemplatesRequested as o where  o.school=:school ORDER BY o.requestDate desc");
		q.setParameter("school", school);
		q.setHint("eclipselink.refresh", "True");
		return q.getResultList();
	}
	
	@Override
	public List<WaMessageTemplatesRequested> findTemplateMessageType(String messageType, School school) {
		EntityManager em = getEntityManager();
		// Both conditions use =, so messageType must match exactly, and a null messageType or
		// school matches nothing.
		Query q=em.createQuery("select object(o) from WaMessageTemplatesRequested as o where o.messageType=:messageType and o.school=:school");
		q.setParameter("messageType", messageType);
		q.setParameter("school", school);
		q.setHint("eclipselink.refresh", "True");
	    return q.getResultList();		
	}

	@Override
	public List<WaMessageTemplatesRequested> findTemplateStatusType(String status, School school) {
		EntityManager em = getEntityManager();
		// This has the same shape as findTemplateMessageType but filters on status, again
		// requiring an exact match together with the school.
		Query q=em.createQuery("select object(o) from WaMessageTemplatesRequested as o where o.status=:status and o.school=:school");
		q.setParameter("status", status);
		q.setParameter("school", school);
		q.setHint("eclipselink.refresh", "True");
	    return q.getResultList();		
	}
	
}
