/*
 * Reads AttendanceTermWise rows, mirroring the monthly attendance DAO but keyed by term. The
 * public list methods share a private paging helper. The per-student term query loops over a
 * student list, and a single-student variant returns one row. Queries filter by Profile, and the
 * term lookups also drop students whose deleted field is not 'false'.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.AttendanceTermWise;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * Attendance Term Wise Controller
 */

@Transactional
@Repository("attendanceTermWiseJpa")
public class AttendanceTermWiseJpaController extends JpaDao<Integer,AttendanceTermWise> implements AttendanceTermWiseDao {

    @Override
    public List<AttendanceTermWise> findAttendanceTermWiseEntities() {
        // all=true skips paging, so the -1 arguments are never passed to JPA.
        return findAttendanceTermWiseEntities(true, -1, -1);
    }

    @Override
    public List<AttendanceTermWise> findAttendanceTermWiseEntities(int maxResults, int firstResult) {
        return findAttendanceTermWiseEntities(false, maxResults, firstResult);
    }

    /**
     * When paging is requested, negative maxResults or firstResult make JPA throw
     * IllegalArgumentException. Without ORDER BY, the order of the pages is not fixed.
     */
    private List<AttendanceTermWise> findAttendanceTermWiseEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from AttendanceTermWise as o");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public AttendanceTermWise findAttendanceTermWise(Integer id) {
        EntityManager em = getEntityManager();
        // Returns null when no row has this id.
        return em.find(AttendanceTermWise.class, id);
    }

    public int getAttendanceTermWiseCount() {
        EntityManager em = getEntityManager();
        // The Long count is narrowed to int, so values above Integer.MAX_VALUE would wrap.
        return ((Long) em.createQuery("select count(o) from AttendanceTermWise as o").getSingleResult()).intValue();
    }
    
    @Override
    public List<AttendanceTermWise> findByGradeAttendanceTermWiseMonth(List<Student> stuList, Integer attendanceTermWise, Profile profile) {
        EntityManager em = getEntityManager();
        List<AttendanceTermWise> attendanceList1 = new ArrayList<AttendanceTermWise>();
        // Each student gets a separate query, so n students cost n round trips. An empty list
        // returns an empty list without querying.
        for (Student stud : stuList) {
            try {
                Query findQuery = em.createQuery("SELECT at FROM AttendanceTermWise at WHERE at.student=:student AND at.term=:term AND at.profile=:profile  AND at.student.deleted='false'");
                findQuery.setParameter("student", stud);
                findQuery.setParameter("term", attendanceTermWise);
                findQuery.setParameter("profile", profile);
                attendanceList1.addAll(findQuery.getResultList());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return  attendanceList1;
    }
    @Override
    public List<AttendanceTermWise> findAttendanceTermWiseByStudent(Student student, Profile profile) {
        EntityManager em = getEntityManager();
        List<AttendanceTermWise> attendance = new ArrayList<AttendanceTermWise>();
        Query q = em.createQuery("SELECT at FROM AttendanceTermWise at WHERE at.student=:student AND at.profile=:profile");
        q.setParameter("student", student);
        q.setParameter("profile", profile);
        // The results are copied into a fresh ArrayList that the caller may modify.
        attendance.addAll(q.getResultList());
        return attendance;
    }

    @Override
    public List<Object[]> findAttendanceTermWiseByGradeSection(Grade grade, Section section, Profile profile) {
        EntityManager em = getEntityManager();
        // Each returned Object[] is {SUM(noOfClassConducted), SUM(presentDays), a record of that
        // student}. For example, terms of 60/55 and 58/50 yield {118, 105, record}.
        Query q = em.createQuery("SELECT SUM(at.noOfClassConducted), SUM(at.presentDays), at FROM AttendanceTermWise at WHERE at.grade=:grade AND at.section=:section AND at.profile=:profile GROUP BY at.student");
        q.setParameter("grade", grade);
        q.setParameter("section", section);
        q.setParameter("profile", profile);
        return q.getResultList();
    }
    @Override
    public AttendanceTermWise findByGradeAttendanceTermWiseMonthByStudent(Student student, Integer term, Profile profile) {
    	AttendanceTermWise att=null;
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("SELECT at FROM AttendanceTermWise at WHERE at.student=:student AND at.term=:term AND at.profile=:profile  AND at.student.deleted='false'");
        findNQ.setParameter("student", student);
        findNQ.setParameter("term", term);
        findNQ.setParameter("profile", profile);
        // The refresh hint reloads the matched row from the database rather than returning a
        // cached copy.
        findNQ.setHint("eclipselink.refresh", "True");
       List<AttendanceTermWise> attList=findNQ.getResultList();
       // Duplicate rows for the same student, term and profile resolve to the first returned. No
       // match yields null.
       if (attList!=null&&attList.size()>0) {
    	   att= attList.get(0);
		
	}
        return att;
    }
}
