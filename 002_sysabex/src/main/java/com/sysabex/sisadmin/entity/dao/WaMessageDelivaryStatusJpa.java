/*
 * Reads WaMessageDelivaryStatus rows and Student rows through JPQL on the entity manager that
 * JpaDao supplies, and returns lists, a single newest row, a boolean or a count. Most list queries
 * sort by id descending, so the newest row comes first. Most of them also set the EclipseLink
 * refresh hint, so matched entities are reloaded from the database rather than served from cache.
 * The count methods build a date range through SchoolCalendarUtils and then count rows whose
 * msgStatus matches a LIKE pattern.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.WaMessageDelivaryStatus;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("WaMessageDelivaryStatusJpa")
public class WaMessageDelivaryStatusJpa extends JpaDao<Integer, WaMessageDelivaryStatus> implements WaMessageDelivaryStatusDao {

	@Override
	public List<WaMessageDelivaryStatus> findEntities(Profile profile) {
		return null;
	}
	
	
	@Override
	public List<WaMessageDelivaryStatus> findEntities(int maxResults, int firstResult, Profile profile) {
		EntityManager em = getEntityManager();
	    Query q=em.createQuery("select object(o) from WaMessageDelivaryStatus as o order by o.id desc ");
	    q.setHint("eclipselink.refresh", "True");
		// With ids sorted descending, the cap keeps the newest rows: maxResults 10 gives the ten
		// highest ids.
		q.setMaxResults(maxResults);
		return q.getResultList();
	}
	
		
	@Override
	public WaMessageDelivaryStatus  findWaMessageDelivaryStatusByStudentMobileNo(String  mobileNo) {		
		EntityManager em = getEntityManager();	    
		// LIKE lets the caller put % or _ wildcards in mobileNo, while a plain number matches only
		// equal waId values. findWaMessageDelivaryStatusByStudentMobile instead uses = and returns
		// every match.
		Query q=em.createQuery("select object(o) from WaMessageDelivaryStatus as o where o.waId LIKE :waid order by o.id desc ");
		q.setParameter("waid", mobileNo);
		q.setHint("eclipselink.refresh", "True");		
		// The newest matching row is returned, or null when nothing matches.
		List<WaMessageDelivaryStatus> rows = q.getResultList();
		return rows.isEmpty() ? null : rows.get(0);
	}
		
	@Override
	public boolean  findWaMessageDelivaryStatusById(String Id) {		
		EntityManager em = getEntityManager();	    
		Query q=em.createQuery("select object(o) from WaMessageDelivaryStatus as o where o.waMessageId LIKE :waMsgId order by o.id desc ");
		q.setParameter("waMsgId", Id);
		q.setHint("eclipselink.refresh", "True");				
		// Any non-empty result gives true, whether one row or many matched the Id pattern against
		// waMessageId.
		if(q.getResultList().size() > 0)
			return true;
		else
			return false;
	}
	
	@Override
	public Student findWaStudentByStudentMobileNo(String  mobileNo) {
		Student student=null;
		EntityManager em = getEntityManager();	    
		// Navigating o.address.mobileNo is an inner join, so students without an address never
		// match, and only rows whose deleted equals the literal 'false' are kept.
		Query q=em.createQuery("select object(o) from Student as o where o.address.mobileNo LIKE :mobileNo and o.deleted = 'false' order by o.id desc ");
		q.setParameter("mobileNo", mobileNo);
		q.setHint("eclipselink.refresh", "True");
		List<Student> students= q.getResultList();
		// When several students share the number, the one with the highest id is returned; when
		// none match, the result is null.
		if(students != null && students.size() > 0)
			student=students.get(0);
		return student;
	}
	
	@Override
	public List<Student> findWaStudentsByStudentMobileNo(String  mobileNo) {		
		EntityManager em = getEntityManager();	    
		// This uses the same filter as findWaStudentByStudentMobileNo but returns every match,
		// newest id first, as a possibly empty list.
		Query q=em.createQuery("select object(o) from Student as o where o.address.mobileNo LIKE :mobileNo and o.deleted = 'false' order by o.id desc ");
		q.setParameter("mobileNo", mobileNo);
		q.setHint("eclipselink.refresh", "True");		
		return q.getResultList();
	}

	@Override
	public WaMessageDelivaryStatus findWaMessageDelivaryStatus(Integer id) {
		return null;
	}

	@Override
	public List<WaMessageDelivaryStatus> findWaMessageDelivaryStatusBySchool(Profile profile) {
		return null;
	}

	@Override
	public List<WaMessageDelivaryStatus> findWaMessageDelivaryStatusByGrade(Grade grade, Section section,
			Profile profile) {
		EntityManager em = getEntityManager();
	   
		// Grade and section must both equal the arguments, and a null argument makes the =
		// comparison never true, so no rows come back.
		Query q=em.createQuery("select object(o) from WaMessageDelivaryStatus as o where o.grade=:grade and o.section=:section  order by o.id desc");
		q.setParameter("grade", grade);
		q.setParameter("section", section);
		q.setHint("eclipselink.refresh", "True");			
		return q.getResultList();
		
	}
	
	@Override
	public List<WaMessageDelivaryStatus> findWaMessageDelivaryStatusByStudentMobile(String waId) {
		EntityManager em = getEntityManager();	   
		Query q=em.createQuery("select object(o) from WaMessageDelivaryStatus as o where o.waId=:waId order by o.id desc");
		q.setParameter("waId", waId);
		q.setHint("eclipselink.refresh", "True");			
		return q.getResultList();		
	}
	
	@Override
	public List<WaMessageDelivaryStatus> findWaMessageDelivaryStatusByStudent(Grade grade, Section section,Student student,
			Profile profile) {
		EntityManager em = getEntityManager();	   
		// Student is added to the grade and section match, and all three must be equal for a row
		// to be returned.
		Query q=em.createQuery("select object(o) from WaMessageDelivaryStatus as o where o.grade=:grade and o.section=:section and o.student=:student order by o.id desc");
		q.setParameter("grade", grade);
		q.setParameter("section", section);
		q.setParameter("student", student);
		q.setHint("eclipselink.refresh", "True");			
		return q.getResultList();
		
	}

	@Override
	public List<WaMessageDelivaryStatus> findWaMessageDelivaryStatusByGrade(Grade grade,
			Profile profile) {
		EntityManager em = getEntityManager();
		// Only grade is filtered, so rows from every section of that grade are included.
		Query q=em.createQuery("select object(o) from WaMessageDelivaryStatus as o where o.grade=:grade  order by o.id desc");
		q.setParameter("grade", grade);
		q.setHint("eclipselink.refresh", "True");			
		return q.getResultList();
	}

	@Override
	public List<WaMessageDelivaryStatus> findWaMessageDelivaryStatusByDate(Grade grade, Date date,
			Profile profile) {
		return null;
	}

	@Override
	public List<WaMessageDelivaryStatus> findWaMessageDelivaryStatusByDate(Date date, Profile profile) {
		return null;
	}
	
	
	@Override
	public  List<WaMessageDelivaryStatus> findWaMessageDelivaryStatusRecordsBefore10Secs(String msgType,Date fDate,Profile profile){		
		List<WaMessageDelivaryStatus> waStatusList =new ArrayList<WaMessageDelivaryStatus>();
		// window from 10 seconds before fDate to 50 seconds after it
		Calendar c = Calendar.getInstance();
	    // The same Calendar is shifted twice: -10 seconds gives the lower bound, then +60 from
	    // that point gives the upper bound. For example, fDate 12:00:00 yields 11:59:50 to
	    // 12:00:50.
	    c.setTime(fDate);
	    c.add(Calendar.SECOND, -10);
	    Date ffDate = c.getTime();
	    c.add(Calendar.SECOND, 60);
	    // fDate is overwritten with the upper bound, so the caller's original instant is not used
	    // after this.
	    fDate = c.getTime();
	    
		EntityManager em=getEntityManager();
	    // BETWEEN includes both ends, msgType is matched with LIKE so it may carry wildcards, and
	    // with no ORDER BY the row order is left to the database.
	    Query findNQ = em.createQuery("SELECT object(ws) FROM WaMessageDelivaryStatus as ws  where ws.timeStamp BETWEEN :fromDate AND :toDate AND ws.msgStatus LIKE :msgType");
	    findNQ.setHint("eclipselink.refresh", "True");
	    findNQ.setParameter("fromDate", ffDate);
		findNQ.setParameter("toDate", fDate);
		findNQ.setParameter("msgType", msgType);
	    waStatusList=findNQ.getResultList();
	    return waStatusList;
		
	}
	
	/**
	 * This counts rows whose timeStamp falls in the adjusted range and whose msgStatus matches
	 * type by LIKE. The query is the same as in findWhatsappMsgCount.
	 */
	public Long findWhatsappMsgCCount(Date fromDate,Date toDate,String type){
	
		long count=0;
		// Both bounds go through getDateWithoutTime first, and addTime(toDate, 23, 59) then works
		// on the already truncated toDate. The range therefore comes from these adjusted values,
		// not the caller's exact instants.
		fromDate = SchoolCalendarUtils.getDateWithoutTime(fromDate);
		toDate = SchoolCalendarUtils.getDateWithoutTime(toDate);
		EntityManager em=getEntityManager();
		toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);
	    Query findNQ = em.createQuery("SELECT count(ws) FROM WaMessageDelivaryStatus as ws  where ws.timeStamp BETWEEN :fromDate AND :toDate  AND ws.msgStatus LIKE :msgType");
		  
	    findNQ.setParameter("fromDate", fromDate);
		findNQ.setParameter("toDate", toDate);
		findNQ.setParameter("msgType", type);
	     // A JPQL COUNT yields a Long, so the cast holds; the value is unboxed into count and
	     // boxed again on return.
	     count=(Long)findNQ.getSingleResult();
		
		return count;
		
	}
	
	@Override
	public List<WaMessageDelivaryStatus> findWaMessageDelivaryStatusByDate(Date fromDate, Date toDate, Profile profile) {
		return null;
	}

	@Override
	public Long findWhatsappMsgCount(Date fromDate, Date toDate, String type) {
		long count=0;
		fromDate = SchoolCalendarUtils.getDateWithoutTime(fromDate);
		toDate = SchoolCalendarUtils.getDateWithoutTime(toDate);
		EntityManager em=getEntityManager();
		toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);
	    Query findNQ = em.createQuery("SELECT count(ws) FROM WaMessageDelivaryStatus as ws  where ws.timeStamp BETWEEN :fromDate AND :toDate AND ws.msgStatus LIKE :msgType");
	    findNQ.setParameter("fromDate", fromDate);
		findNQ.setParameter("toDate", toDate);
		findNQ.setParameter("msgType", type);
	    count=(Long)findNQ.getSingleResult();
		return count;
	}

	@Override
	public Long findWhatsappCMsgCount(Date fromDate, Date toDate, String type) {
		long count=0;
		fromDate = SchoolCalendarUtils.getDateWithoutTime(fromDate);
		toDate = SchoolCalendarUtils.getDateWithoutTime(toDate);
		EntityManager em=getEntityManager();
		toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);
	    // Unlike the two counts above, this one filters on msgCreatedTime instead of timeStamp,
	    // with the same range preparation.
	    Query findNQ = em.createQuery("SELECT count(ws) FROM WaMessageDelivaryStatus as ws  where ws.msgCreatedTime BETWEEN :fromDate AND :toDate AND ws.msgStatus LIKE :msgType");
	    findNQ.setParameter("fromDate", fromDate);
		findNQ.setParameter("toDate", toDate);
		findNQ.setParameter("msgType", type);
	    count=(Long)findNQ.getSingleResult();
		return count;
	}

}
