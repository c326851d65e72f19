/*
 * Implements AttendanceDao with JPQL queries over Attendance as the transactional Spring
 * repository named attendanceJpa. The two public listing methods share one private helper that
 * applies paging only when asked. The per-month lookup runs one query per student and concatenates
 * the results in list order. The grade-and-section method returns summed class and present-day
 * counts grouped by student.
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

@Repository("attendanceJpa")
@Transactional
public class AttendanceJpaController extends JpaDao<Integer, Attendance> implements AttendanceDao {

    /**
     * Not used by findByGradeAttendanceMonth, which declares a local variable of the same name.
     */
    private Query findQuery = null;
    
    @Override
    public List<Attendance> findAttendanceEntities() {
        // The all flag makes the helper ignore the -1 paging values, so every row is returned.
        return findAttendanceEntities(true, -1, -1);
    }

    @Override
    public List<Attendance> findAttendanceEntities(int maxResults, int firstResult) {
        return findAttendanceEntities(false, maxResults, firstResult);
    }

    /**
     * When all is false, maxResults caps the row count and firstResult skips that many rows; e.g.
     * 20 and 40 give rows 41 to 60 of an unordered result.
     */
    private List<Attendance> findAttendanceEntities(boolean all, int maxResults, int firstResult) {
        Query q = getEntityManager().createQuery("select object(o) from Attendance as o");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public Attendance findAttendance(Integer id) {
        return getEntityManager().find(Attendance.class, id);
    }

    public int getAttendanceCount() {
        // The JPQL count comes back as a Long and is narrowed to int.
        return ((Long) getEntityManager().createQuery("select count(o) from Attendance as o").getSingleResult()).intValue();
    }

	@Override
	public List<Attendance> findByGradeAttendanceMonth(List<Student> studentList, Integer month, Profile profile) {
		EntityManager em = getEntityManager();
		List<Attendance> attendanceList = new ArrayList<>();
		// One query per student, so results keep the order of studentList; an empty list returns
		// an empty list, and a student listed twice has its rows added twice.
		for(Student student: studentList){
			try{
				// Rows whose student is flagged deleted are excluded even when that student is in
				// studentList.
				Query findQuery = em.createQuery("SELECT at FROM Attendance at WHERE at.student=:student AND at.month=:month AND at.profile=:profile  AND at.student.deleted='false'");
				findQuery.setParameter("student", student);
				findQuery.setParameter("month", month);
				findQuery.setParameter("profile", profile);
				List<Attendance> searchCat = findQuery.getResultList();
				attendanceList.addAll(searchCat);
			}catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
		}
		return attendanceList;
	}

	@Override
	public List<Attendance> findAttendanceByStudent(Student student, Profile profile) {
		EntityManager em = getEntityManager();
		List<Attendance> attendanceList = new ArrayList<>();
		Query q = em.createQuery("SELECT at FROM Attendance at WHERE at.student=:student AND at.profile=:profile");
		q.setParameter("student", student);
		q.setParameter("profile", profile);
		List<Attendance> resultList = q.getResultList();
		// Copies the rows into a new ArrayList the caller can modify without touching the query's
		// own result list.
		attendanceList.addAll(resultList);
		return attendanceList;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Object[]> findAttendanceByGradeSection(Grade grade, Section section, Profile profile) {
		// Each Object[] is [sum of noOfClassConducted, sum of presentDays, an Attendance row] for
		// one student in the grade, section and profile.
		Query q = getEntityManager().createQuery("SELECT SUM(at.noOfClassConducted), SUM(at.presentDays), at FROM Attendance at WHERE at.grade=:grade AND at.section=:section AND at.profile=:profile GROUP BY at.student");
        q.setParameter("grade", grade);
        q.setParameter("section", section);
        q.setParameter("profile", profile);
		return q.getResultList();
	}
	
}
