/*
 * Runs JPQL reads over Attendance rows through the EntityManager that the JpaDao base class
 * supplies, with a transaction around each public call because of the class-level @Transactional.
 * The two public list methods delegate to one private helper that applies paging only when asked.
 * The month and student lookups filter on the Profile passed in. The grade/section lookup returns
 * aggregated rows rather than entities.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Attendance;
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
 * Attendance Controller
 */

@Transactional
@Repository("attendanceJpa")
public class AttendanceJpaController extends JpaDao<Integer,Attendance> implements AttendanceDao {

    @Override
    public List<Attendance> findAttendanceEntities() {
        // Passes all=true, so the helper never calls the paging setters and the -1 arguments have
        // no effect.
        return findAttendanceEntities(true, -1, -1);
    }

    @Override
    public List<Attendance> findAttendanceEntities(int maxResults, int firstResult) {
        return findAttendanceEntities(false, maxResults, firstResult);
    }

    /**
     * With all=false, maxResults and firstResult go straight to JPA, which rejects negative values
     * with IllegalArgumentException. With maxResults 10 and firstResult 20 the call returns up to
     * rows 21–30. The query has no ORDER BY, so the order of pages is not fixed.
     */
    private List<Attendance> findAttendanceEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from Attendance as o");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public Attendance findAttendance(Integer id) {
        EntityManager em = getEntityManager();            
        // em.find returns null when no Attendance has this id.
        return em.find(Attendance.class, id);        
    }

    

    public int getAttendanceCount() {
        EntityManager em = getEntityManager();
        // JPA returns count(o) as a Long. intValue() narrows it, so counts above Integer.MAX_VALUE
        // would wrap.
        return ((Long) em.createQuery("select count(o) from Attendance as o").getSingleResult()).intValue();
    }
    
    private Query findQuery = null;
    @Override
    public List<Attendance> findByGradeAttendanceMonth(List<Student> stuList, Integer attendanceMonth, Profile profile) {
        EntityManager em = getEntityManager();        
        List<Attendance> attendanceList1 = new ArrayList<Attendance>();
        // Runs one query per student. A failure for one student is printed and rethrown. An empty
        // list gives an empty result.
        for (Student stud : stuList) {
            try {
            	// Rows are kept only when the student's deleted field equals the string 'false',
            	// so removed students drop out even if their attendance rows remain.
            	Query findQuery = em.createQuery("SELECT at FROM Attendance at WHERE at.student=:student AND at.month=:month AND at.profile=:profile  AND at.student.deleted='false'");
                findQuery.setParameter("student", stud);
                findQuery.setParameter("month", attendanceMonth);
                findQuery.setParameter("profile", profile);
                attendanceList1.addAll(findQuery.getResultList());
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }
        return  attendanceList1;   
    }
    @Override
    public List<Attendance> findAttendanceByStudent(Student student, Profile profile) {
        EntityManager em = getEntityManager();
        List<Attendance> attendance = new ArrayList<Attendance>();
        Query q = em.createQuery("SELECT at FROM Attendance at WHERE at.student=:student AND at.profile=:profile");
        q.setParameter("student", student);
        q.setParameter("profile", profile);
        // The results are copied into a new ArrayList, so the caller receives a list it can
        // modify.
        attendance.addAll(q.getResultList());
        return attendance;
    }
    
    @Override
    public List<Object[]> findAttendanceByGradeSection(Grade grade, Section section, Profile profile) {
        EntityManager em = getEntityManager();
          // Each result row is an Object[] of {sum of noOfClassConducted, sum of presentDays, an
          // Attendance of that student}, one row per student. For example, months of 20/18 and
          // 22/21 give {42, 39, attendance}.
          Query q = em.createQuery("SELECT SUM(at.noOfClassConducted), SUM(at.presentDays), at FROM Attendance at WHERE at.grade=:grade AND at.section=:section AND at.profile=:profile GROUP BY at.student");
        q.setParameter("grade", grade);
        q.setParameter("section", section);
        q.setParameter("profile", profile);
        return q.getResultList();
    }
}
