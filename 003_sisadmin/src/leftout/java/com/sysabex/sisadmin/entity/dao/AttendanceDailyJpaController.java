/*
 * Runs read-only JPQL queries over StudentDailyAttendance records for the Spring repository
 * registered as attendanceDailyJpa, building on JpaDao for Integer-keyed entities. Each method
 * creates a query on the EntityManager from getEntityManager() and binds its grade, section,
 * student, profile, date or flag arguments by name. It then sets the EclipseLink refresh hint and
 * runs the query. List methods return the rows as the query gives them, and the two single-record
 * methods return the first row or null. No method writes data or keeps state between calls.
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

@Transactional
@Repository("attendanceDailyJpa")
public class AttendanceDailyJpaController extends JpaDao<Integer, StudentDailyAttendance> implements AttendanceDailyDao{
	
	@Override
    public List<StudentDailyAttendance> findDateWiseAttendance(Grade grade,Section section, Date date) {
		// Matches attendanceDate by exact equality with the given Date and has no ORDER BY, so row
		// order is left to the database.
		Query q = getEntityManager().createQuery("SELECT dat FROM StudentDailyAttendance dat WHERE dat.grade=:grade AND dat.section=:section AND dat.attendanceDate=:attendanceDate");
        q.setParameter("grade", grade);
        q.setParameter("section", section);
        q.setParameter("attendanceDate", date);
        // The refresh hint makes EclipseLink reload returned entities from the database instead of
        // reusing cached copies, so edits made outside this persistence context show up; every
        // query in this class sets it.
        q.setHint("eclipselink.refresh", true);
        return q.getResultList();
	}
	
	@Override
    public List<StudentDailyAttendance> findGradeWiseAttendance(Grade grade,	Profile profile) {
		// Navigating dat.history in the WHERE clause joins to it, so records with no history are
		// left out; discontinued is compared with the string literal 'false', and section is not
		// filtered here.
		Query q = getEntityManager().createQuery("SELECT dat FROM StudentDailyAttendance dat WHERE dat.grade=:grade AND dat.history.discontinued='false' AND dat.profile=:profile");
        q.setParameter("grade", grade);
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", true);
		return q.getResultList();
	}

	@Override
    public List<StudentDailyAttendance> findGradeSectionWiseAttendance(Grade grade,	Section section, Profile profile) {
		Query q = getEntityManager().createQuery("SELECT dat FROM StudentDailyAttendance dat WHERE dat.grade=:grade AND dat.section=:section AND dat.history.discontinued='false' AND dat.profile=:profile");
        q.setParameter("grade", grade);
        q.setParameter("section", section);
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", true);
		return q.getResultList();
	}
	
	@Override
    public List<StudentDailyAttendance> findDateWisMrgAttendance(Grade grade,Section section, boolean morning, Date date) {
		// The morning flag is matched exactly, so passing false returns the rows whose morning is
		// false, not every row for that date.
		Query q = getEntityManager().createQuery("SELECT dat FROM StudentDailyAttendance dat WHERE dat.grade=:grade AND dat.section=:section  AND dat.attendanceDate=:attendanceDate and dat.morning=:morning ");
        q.setParameter("grade", grade);
        q.setParameter("section", section);
        q.setParameter("attendanceDate", date);
        q.setParameter("morning", morning);
        q.setHint("eclipselink.refresh", true);
        return q.getResultList();
	}

	@Override
    public List<StudentDailyAttendance> findDateWiseAftAttendance(Grade grade,Section section, boolean afternoon, Date date) {
		// Same shape as the morning query, but filters on the afternoon flag; false selects rows
		// whose afternoon is false.
		Query q = getEntityManager().createQuery("SELECT dat FROM StudentDailyAttendance dat WHERE dat.grade=:grade AND dat.section=:section  AND dat.attendanceDate=:attendanceDate and dat.afternoon=:afternoon");
        q.setParameter("grade", grade);
        q.setParameter("section", section);
        q.setParameter("afternoon", afternoon);
        q.setParameter("attendanceDate", date);
        q.setHint("eclipselink.refresh", true);
        return q.getResultList();
	}
	 
	@Override
	@SuppressWarnings("unchecked")
    public List<StudentDailyAttendance> findMonthWiseAttendance(Student student, Date startDate,Date endDate) {
		// BETWEEN includes both ends, so a call with the first and last day of a month returns
		// both boundary days, sorted by ascending attendanceDate.
		Query q = getEntityManager().createQuery("SELECT dat FROM StudentDailyAttendance dat WHERE dat.student=:student  AND dat.attendanceDate BETWEEN :startDate AND :endDate order by dat.attendanceDate ");
        q.setParameter("student", student);
        q.setParameter("startDate", startDate);
        q.setParameter("endDate", endDate);
        q.setHint("eclipselink.refresh", true);
		return q.getResultList();
	}

	@Override
	public StudentDailyAttendance findDateWiseAttendance(Student student,Date date, Profile profile) {
		EntityManager em = getEntityManager();
		StudentDailyAttendance studentDailyAttendance = null;
		Query q = em.createQuery("SELECT dat FROM StudentDailyAttendance dat WHERE dat.student=:student  AND dat.attendanceDate =:date AND dat.profile=:profile");
        q.setParameter("student", student);
        q.setParameter("date", date);
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", true);
        @SuppressWarnings("unchecked")
		List<StudentDailyAttendance> results = q.getResultList();
        // With no ORDER BY, which record comes first when several match is up to the database; no
        // match yields null rather than an exception.
        if(results != null && results.size() > 0){
        	studentDailyAttendance = results.get(0); 
        }
        return studentDailyAttendance;
	}

	@Override
	public StudentDailyAttendance findMonthWiseAttendance(Student student,Date date, Profile profile) {
		EntityManager em = getEntityManager();
		StudentDailyAttendance studentDailyAttendance = null;
		// Runs the same exact-date lookup as the findDateWiseAttendance overload taking a student,
		// date and profile, not a range over a month.
		Query q = em.createQuery("SELECT dat FROM StudentDailyAttendance dat WHERE dat.student=:student AND dat.attendanceDate=:date AND dat.profile=:profile");
		q.setParameter("student", student);
		q.setParameter("profile", profile);
		q.setParameter("date",date);
        q.setHint("eclipselink.refresh", true);
		@SuppressWarnings("unchecked")
		List<StudentDailyAttendance> results = q.getResultList();
        if(results != null && results.size() > 0){
        	studentDailyAttendance = results.get(0);
        }
        return studentDailyAttendance;
	}

	@Override
	@SuppressWarnings("unchecked")
    public List<StudentDailyAttendance> findMonthWiseAttendance(Grade grade,Section section, Date startDate,Date endDate) {
		// Inclusive date range over a whole grade and section, with no ordering, so callers that
		// need the rows grouped per student or date must sort them themselves.
		Query q = getEntityManager().createQuery("SELECT dat FROM StudentDailyAttendance dat WHERE dat.grade=:grade AND dat.section=:section  AND dat.attendanceDate BETWEEN :startDate AND :endDate ");
        q.setParameter("section", section);
        q.setParameter("grade", grade);
        q.setParameter("startDate", startDate);
        q.setParameter("endDate", endDate);
        q.setHint("eclipselink.refresh", true);
		return q.getResultList();
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<StudentDailyAttendance> findDailyAttendancePresent(Student student, boolean isPresent, Date startDate, Date endDate) {
		// Keeps only rows whose present flag equals isPresent; e.g. false with a month's start and
		// end returns that student's absent days in date order.
		Query q = getEntityManager().createQuery("SELECT dat FROM StudentDailyAttendance dat WHERE dat.student=:student and dat.present=:present AND dat.attendanceDate BETWEEN :startDate AND :endDate order by dat.attendanceDate ");
        q.setParameter("student", student);
        q.setParameter("startDate", startDate);
        q.setParameter("endDate", endDate);
        q.setParameter("present", isPresent);
        q.setHint("eclipselink.refresh", true);
		return q.getResultList();
	}
	
}
