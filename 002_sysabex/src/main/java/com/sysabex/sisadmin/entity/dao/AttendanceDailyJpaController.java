/*
 * Reads StudentDailyAttendance rows for class, student and profile views. Each method builds one
 * JPQL query, binds named parameters and sets the EclipseLink refresh hint, so the result reflects
 * the database and not cached entity state. Most methods return the raw result list. The two
 * single-student, single-date lookups reduce it to the first row or null.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentDailyAttendance;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * Attendance Controller
 */

@Transactional
@Repository("attendanceDailyJpa")
public class AttendanceDailyJpaController extends JpaDao<Integer,StudentDailyAttendance> implements AttendanceDailyDao {

    @Override
    public List<StudentDailyAttendance> findDateWiseAttendance(Grade grade, Section section, Date attendanceDate) {
        EntityManager em = getEntityManager();
        // There is no profile or discontinued filter here, so every record for that grade, section
        // and exact date is returned.
        Query q = em.createQuery("SELECT dat FROM StudentDailyAttendance dat WHERE dat.grade=:grade AND dat.section=:section AND dat.attendanceDate=:attendanceDate");

        q.setParameter("grade", grade);
        q.setParameter("section", section);
        q.setParameter("attendanceDate", attendanceDate);
        // eclipselink.refresh=true makes EclipseLink reload matched entities from the database and
        // overwrite any cached copies.
        q.setHint("eclipselink.refresh", true);
        return q.getResultList();
    }
    @Override
    public List<StudentDailyAttendance> findGradeWiseAttendance(Grade grade,Profile profile){
    	EntityManager em = getEntityManager();
        // Students whose history has discontinued set to anything other than 'false' are excluded.
        // There is no date filter, so all days of the profile's grade are returned.
        Query q = em.createQuery("SELECT dat FROM StudentDailyAttendance dat WHERE dat.grade=:grade AND dat.history.discontinued='false' AND dat.profile=:profile");
        q.setParameter("grade", grade);
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", true);
        return q.getResultList();
    }
    @Override
    public List<StudentDailyAttendance> findGradeSectionWiseAttendance(Grade grade,Section section,Profile profile){
    	EntityManager em = getEntityManager();
        Query q = em.createQuery("SELECT dat FROM StudentDailyAttendance dat WHERE dat.grade=:grade AND dat.section=:section AND dat.history.discontinued='false' AND dat.profile=:profile");
        q.setParameter("grade", grade);
        q.setParameter("section", section);
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", true);
        return q.getResultList();
    }


    @Override
    public List<StudentDailyAttendance> findDateWisMrgAttendance(Grade grade, Section section,boolean morning, Date attendanceDate) {
        EntityManager em = getEntityManager();
        // The morning flag must equal the given boolean, so passing false returns rows where
        // morning is false, not all rows.
        Query q = em.createQuery("SELECT dat FROM StudentDailyAttendance dat WHERE dat.grade=:grade AND dat.section=:section  AND dat.attendanceDate=:attendanceDate and dat.morning=:morning ");

        q.setParameter("grade", grade);
        q.setParameter("section", section);
        q.setParameter("attendanceDate", attendanceDate);
        q.setParameter("morning", morning);
        q.setHint("eclipselink.refresh", true);
        return q.getResultList();
    }



    @Override
    public List<StudentDailyAttendance> findDateWiseAftAttendance(Grade grade, Section section,boolean afternoon,Date attendanceDate) {
        EntityManager em = getEntityManager();
        // The same pattern as the morning query, matching the afternoon flag against the given
        // boolean.
        Query q = em.createQuery("SELECT dat FROM StudentDailyAttendance dat WHERE dat.grade=:grade AND dat.section=:section  AND dat.attendanceDate=:attendanceDate and dat.afternoon=:afternoon");
        q.setParameter("grade", grade);
        q.setParameter("section", section);
        q.setParameter("afternoon", afternoon);
        q.setParameter("attendanceDate", attendanceDate);
        q.setHint("eclipselink.refresh", true);
        return q.getResultList();
    }
    
    @Override
    public List<StudentDailyAttendance> findMonthWiseAttendance(Student student,Date startDate,Date endDate){
    	EntityManager em = getEntityManager();
        // BETWEEN includes both ends, so a range from the 1st to the 30th includes records on both
        // days. Rows are ordered by date for day-by-day display.
        Query q = em.createQuery("SELECT dat FROM StudentDailyAttendance dat WHERE dat.student=:student  AND dat.attendanceDate BETWEEN :startDate AND :endDate order by dat.attendanceDate ");
        q.setParameter("student", student);
        q.setParameter("startDate", startDate);
        q.setParameter("endDate", endDate);
        q.setHint("eclipselink.refresh", true);
        return q.getResultList();
    }
    
    @Override
    public StudentDailyAttendance findDateWiseAttendance(Student student,Date date,Profile profile){
    	EntityManager em = getEntityManager();
        StudentDailyAttendance studDaily=null;
        Query q = em.createQuery("SELECT dat FROM StudentDailyAttendance dat WHERE dat.student=:student  AND dat.attendanceDate =:date AND dat.profile=:profile");
        q.setParameter("student", student);
        q.setParameter("date", date);
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", true);
        List<StudentDailyAttendance> studentsAtt=q.getResultList();
        if(studentsAtt!=null&&studentsAtt.size()>0){
        	studDaily=studentsAtt.get(0);
        }
        return studDaily;
    }
    
    @Override
    public StudentDailyAttendance findMonthWiseAttendance(Student student,Date date,Profile profile){
    	EntityManager em = getEntityManager();
        StudentDailyAttendance studDaily=null;
        Query q = em.createQuery("SELECT dat FROM StudentDailyAttendance dat WHERE dat.student=:student AND dat.attendanceDate=:date AND dat.profile=:profile");
        q.setParameter("student", student);
        q.setParameter("profile", profile);
        q.setParameter("date", date);
        q.setHint("eclipselink.refresh", true);
        List<StudentDailyAttendance> studentsAtt=q.getResultList();
        if(studentsAtt!=null&&studentsAtt.size()>0){
        	studDaily=studentsAtt.get(0);
        }
        return studDaily;
    }

	@Override
	public List<StudentDailyAttendance> findMonthWiseAttendance(
			Grade grade, Section section,Date startDate,Date endDate) {
		EntityManager em = getEntityManager();
		// Covers a whole class over an inclusive date range with no profile filter and no ORDER
		// BY, so callers should not rely on row order.
		Query q = em.createQuery("SELECT dat FROM StudentDailyAttendance dat WHERE dat.grade=:grade AND dat.section=:section  AND dat.attendanceDate BETWEEN :startDate AND :endDate ");
		q.setParameter("section", section);
		q.setParameter("grade", grade);
		q.setParameter("startDate", startDate);
	    q.setParameter("endDate", endDate);
        q.setHint("eclipselink.refresh", true);
        return q.getResultList();
	}

	@Override
	public List<StudentDailyAttendance> findDailyAttendancePresent(Student student, boolean present, Date startDate, Date endDate) {
		EntityManager em = getEntityManager();
        // Only days whose present flag equals the argument are returned. Passing false therefore
        // lists absences in date order within the inclusive range.
        Query q = em.createQuery("SELECT dat FROM StudentDailyAttendance dat WHERE dat.student=:student and dat.present=:present AND dat.attendanceDate BETWEEN :startDate AND :endDate order by dat.attendanceDate ");
        q.setParameter("student", student);
        q.setParameter("startDate", startDate);
        q.setParameter("endDate", endDate);
        q.setParameter("present", present);
        q.setHint("eclipselink.refresh", true);
        return q.getResultList();
	}
	
	@Override
	public List<StudentDailyAttendance> findParentDailyeAttendance(Profile profile){
		 EntityManager em = getEntityManager();
	     // Returns every daily record of the profile, with no date bound and no ordering.
	     Query q = em.createQuery("SELECT dat FROM StudentDailyAttendance dat WHERE dat.profile=:profile");
	     q.setParameter("profile", profile);
	     q.setHint("eclipselink.refresh", true);
	     return q.getResultList();
	}
	
	@Override
	public List<StudentDailyAttendance> findParentMonthWiseAttendance(Student student,Date startDate,Date endDate){
		 EntityManager em = getEntityManager();
	     // The filter and ordering are the same as findMonthWiseAttendance(Student, Date, Date),
	     // so both give identical lists for the same arguments.
	     Query q = em.createQuery("SELECT dat FROM StudentDailyAttendance dat WHERE dat.student=:student  AND dat.attendanceDate BETWEEN :startDate AND :endDate order by dat.attendanceDate ");
	     q.setParameter("student", student);
	     q.setParameter("startDate", startDate);
	     q.setParameter("endDate", endDate);
	     q.setHint("eclipselink.refresh", true);
	     return q.getResultList();
	}
}
