/*
 * Reads attendance punch records (AttLog) for an employee, a device serial number and a day or
 * range of days. Most lookups are JPQL queries on the EntityManager from JpaDao. Day-grouped
 * results come from native SQL against the att_log table. Single-day lookups share one window: a
 * start built through SchoolCalendarUtils and an end from endOfDay, compared with BETWEEN so both
 * bounds are included. The "in" lookups sort by punch time ascending and the "out" lookups
 * descending, keeping only the first row, which yields the earliest or latest punch. Native
 * queries return column arrays that are copied, in SELECT order, into new AttLog objects.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.AttLog;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("attLogJpa")
public class AttLogJpaController extends JpaDao<Integer, AttLog> implements AttLogDao {

    /**
     * Passing all=true makes the helper skip paging, so the -1 values are never handed to JPA.
     */
    @Override
    public List<AttLog> findAttLogEntities() {
        return findAttLogEntities(true, -1, -1);
    }

    @Override
    public List<AttLog> findAttLogEntities(int maxResults, int firstResult) {
        return findAttLogEntities(false, maxResults, firstResult);
    }

    /**
     * When all is false, both limits go straight to JPA, which rejects a negative maxResults or
     * firstResult with IllegalArgumentException. The fixed order by id keeps pages stable between
     * calls. For example, maxResults 20 with firstResult 40 returns rows 41 to 60 by id.
     */
    private List<AttLog> findAttLogEntities(boolean all, int maxResults, int firstResult) {
        Query q = getEntityManager().createQuery("select object(o) from AttLog as o order by o.id");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public AttLog findAttLog(Integer id) {
        return getEntityManager().find(AttLog.class, id);
    }

    /**
     * The count comes back as a Long, and intValue narrows it, so a count above Integer.MAX_VALUE
     * would wrap to a wrong number.
     */
    public int getAttLogCount() {
        return ((Long) getEntityManager().createQuery("select count(o) from AttLog as o").getSingleResult()).intValue();
    }

    /**
     * Takes the day from getDateWithoutTime, adds one calendar day and steps back one millisecond,
     * giving the last instant before the next day starts. If that day begins at 00:00, the result
     * is 23:59:59.999 of the same day. Calendar.add handles month and year rollover, and
     * Calendar.getInstance uses the default time zone.
     */
    private static Date endOfDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(SchoolCalendarUtils.getDateWithoutTime(date));
        cal.add(Calendar.DATE, 1);
        cal.add(Calendar.MILLISECOND, -1);
        return cal.getTime();
    }

    @Override
    public List<AttLog> findByDateSerialNo(Date date, String serial_no) {
        EntityManager em = getEntityManager();

        // startDate and endDate bracket the whole day of date. BETWEEN includes both ends, so a
        // punch at 23:59:59.999 still counts, while one at the next midnight belongs to the next
        // day.
        Date startDate = SchoolCalendarUtils.addTime(SchoolCalendarUtils.getDateWithoutTime(date), 0, 0);
        Date endDate = endOfDay(date);

        Query q = em.createQuery("select object(o) from AttLog as o where o.devSn=:serialNo and o.punchDate BETWEEN :startDate  AND :endDate");
        q.setParameter("serialNo", serial_no);
        q.setParameter("startDate", startDate);
        q.setParameter("endDate", endDate);

        return q.getResultList();
    }

    @Override
    public List<AttLog> findByDateSerialNo(Date date, String empCode, String serial_no) {
        EntityManager em = getEntityManager();

        Date startDate = SchoolCalendarUtils.addTime(SchoolCalendarUtils.getDateWithoutTime(date), 0, 0);
        Date endDate = endOfDay(date);

        // Ascending id order returns the punches in the order they were stored.
        Query q = em.createQuery("select object(o) from AttLog as o where o.empCode=:empCode and o.devSn=:serialNo and o.punchDate BETWEEN :startDate  AND :endDate ORDER BY o.id ASC");
        q.setParameter("serialNo", serial_no);
        q.setParameter("startDate", startDate);
        q.setParameter("endDate", endDate);
        q.setParameter("empCode", empCode);

        return q.getResultList();
    }

    @Override
    public List<AttLog> findPunchDate(Date date, String empCode) {
        EntityManager em = getEntityManager();

        Query query = null;

        Date startDate = SchoolCalendarUtils.addTime(SchoolCalendarUtils.getDateWithoutTime(date), 0, 0);
        Date endDate = endOfDay(date);

        // No device filter here, so punches from every device on that day are returned, unsorted.
        query = em.createQuery("SELECT object(o) FROM AttLog o WHERE o.empCode=:empCode AND o.punchDate  BETWEEN :startDate  AND :endDate");
        query.setParameter("empCode", empCode);
        query.setParameter("startDate", startDate);
        query.setParameter("endDate", endDate);

        return query.getResultList();

    }

    @Override
    public List<AttLog> findBySerialNo(String serial_no) {
        Query q = getEntityManager().createQuery("select object(o) from AttLog as o where o.devSn=:serialNo ");
        q.setParameter("serialNo", serial_no);

        return q.getResultList();
    }

    /**
     * The Integer code is turned into text because empCode is compared as a String; a null
     * argument becomes the text "null" and matches no real code.
     */
    @Override
    public AttLog findInAttLogByCode(Integer empCode) {
        String emp_code = String.valueOf(empCode);
        Query q = getEntityManager().createQuery("select object(o) from AttLog as o where o.empCode=:empCode order by o.punchDate asc ");
        // Offset 0 and limit 1 with ascending punchDate keep only the earliest punch.
        // getSingleResult throws NoResultException when nothing matches, so callers get an
        // exception rather than null.
        q.setFirstResult(0);
        q.setMaxResults(1);
        q.setParameter("empCode", emp_code);

        return (AttLog) q.getSingleResult();
    }

    @Override
    public AttLog findInAttLogByCodeSerialNoDate(Integer empCode, String serial_no, Date date) {
        String emp_code = String.valueOf(empCode);

        Date startDate = SchoolCalendarUtils.addTime(SchoolCalendarUtils.getDateWithoutTime(date), 0, 0);
        Date endDate = endOfDay(date);

        Query q = getEntityManager().createQuery("select object(o) from AttLog as o where o.empCode=:empCode AND o.devSn=:serialNo AND o.punchDate BETWEEN :startDate  AND :endDate order by o.punchDate asc ");
        q.setFirstResult(0);
        q.setMaxResults(1);
        q.setParameter("serialNo", serial_no);
        q.setParameter("empCode", emp_code);
        q.setParameter("startDate", startDate);
        q.setParameter("endDate", endDate);

        return (AttLog) q.getSingleResult();
    }

    @Override
    public AttLog findOutAttLogByCodeSerialNoDate(Integer empCode, String serial_no, Date date) {
        String emp_code = String.valueOf(empCode);

        Date startDate = SchoolCalendarUtils.addTime(SchoolCalendarUtils.getDateWithoutTime(date), 0, 0);
        Date endDate = endOfDay(date);

        // Descending order makes the single kept row the last punch of that day on that device.
        Query q = getEntityManager().createQuery("select object(o) from AttLog as o where o.empCode=:empCode AND o.devSn=:serialNo AND o.punchDate BETWEEN :startDate  AND :endDate order by o.punchDate desc ");
        q.setFirstResult(0);
        q.setMaxResults(1);
        q.setParameter("serialNo", serial_no);
        q.setParameter("empCode", emp_code);
        q.setParameter("startDate", startDate);
        q.setParameter("endDate", endDate);

        return (AttLog) q.getSingleResult();
    }

    @Override
    public AttLog findOutAttLogByCode(Integer empCode) {
        String emp_code = String.valueOf(empCode);
        // Latest punch ever recorded for the code, across all days and devices; an empty result
        // throws NoResultException.
        Query q = getEntityManager().createQuery("select object(o) from AttLog as o where o.empCode=:empCode order by o.punchDate desc ");
        q.setFirstResult(0);
        q.setMaxResults(1);
        q.setParameter("empCode", emp_code);

        return (AttLog) q.getSingleResult();
    }

    @Override
    public List<AttLog> findBySerialNoBetweenDate(String serial_no, Date start_date, Date end_date) {
        // The range is used exactly as passed, without rounding to whole days, so an end date at
        // midnight leaves out punches later that day.
        Query q = getEntityManager().createQuery("select object(o) from AttLog as o where o.devSn=:serialNo and o.punchDate BETWEEN :startDate AND :endDate group by o.empCode");
        q.setParameter("serialNo", serial_no);
        q.setParameter("startDate", start_date);
        q.setParameter("endDate", end_date);

        return q.getResultList();
    }

    @Override
    public List<AttLog> findBySerialNoBetweenDateAndEmpCode(String serial_no, Date start_date, Date end_date, String empCode) {
        // A local formatter per call means no SimpleDateFormat instance is shared between threads.
        // Its yyyy-MM-dd text matches the DATE_FORMAT(PUNCH_DATE, '%Y-%m-%d') strings in the SQL.
        SimpleDateFormat simpl = new SimpleDateFormat("yyyy-MM-dd");
        String fromDate = null;
        String toDate = null;
        fromDate = simpl.format(start_date);
        toDate = simpl.format(end_date);
        // Comparing formatted day strings keeps whole days at both ends, because these strings
        // sort the same way as the dates. A range from the 1st to the 3rd includes every punch on
        // the 1st, 2nd and 3rd, whatever its time. GROUP BY on the day string returns one row per
        // day.
        Query query = getEntityManager().createNativeQuery("SELECT WORK_CODE, FINGER_PRINT, PUNCH_DATE, DEVICE_SERIAL_NO, EMPLOYEE_CODE FROM att_log WHERE EMPLOYEE_CODE = ? AND  DEVICE_SERIAL_NO = ? AND DATE_FORMAT(PUNCH_DATE, '%Y-%m-%d') BETWEEN ? AND ? GROUP BY DATE_FORMAT(PUNCH_DATE, '%Y-%m-%d') ");
        // Positional parameters are bound by index, so the order of these calls does not matter,
        // as long as each index matches its ? in the SQL.
        query.setParameter(2, serial_no);
        query.setParameter(3, fromDate);
        query.setParameter(4, toDate);
        query.setParameter(1, empCode);

        // Each row is an Object[] in SELECT column order, so reordering the SELECT list means
        // changing these indexes. A cast throws ClassCastException if the driver returns a
        // different Java type for a column.
        List<Object[]> resultList = (List<Object[]>) query.getResultList();
        List<AttLog> attLogList = new ArrayList<>();
        for (Object[] objects : resultList) {
            // These AttLog objects are built by hand and never attached to the EntityManager, and
            // their id is left unset. Changing them does not update the database.
            AttLog attLog = new AttLog();
            attLog.setWorkCode((String) objects[0]);
            attLog.setFingerPrint((Boolean) objects[1]);
            attLog.setPunchDate((Date) objects[2]);
            attLog.setDevSn((String) objects[3]);
            attLog.setEmpCode((String) objects[4]);
            attLogList.add(attLog);
        }
        return attLogList;
    }

    @Override
    public List<AttLog> findBySerialNoDateAndEmpCode(String serial_no, String empCode, Date date) {
        SimpleDateFormat simpl = new SimpleDateFormat("yyyy-MM-dd");
        String attDate = null;
        attDate = simpl.format(date);
        // Equality on the formatted day matches every punch on that calendar day, regardless of
        // time. With no grouping, all of that day's punches on the device are returned.
        Query query = getEntityManager().createNativeQuery("SELECT WORK_CODE, FINGER_PRINT, PUNCH_DATE, DEVICE_SERIAL_NO, EMPLOYEE_CODE FROM att_log WHERE EMPLOYEE_CODE = ? AND  DEVICE_SERIAL_NO = ? AND DATE_FORMAT(PUNCH_DATE, '%Y-%m-%d') = ?");
        query.setParameter(2, serial_no);
        query.setParameter(3, attDate);
        query.setParameter(1, empCode);

        List<Object[]> resultList = (List<Object[]>) query.getResultList();
        List<AttLog> attLogList = new ArrayList<>();
        for (Object[] objects : resultList) {
            AttLog attLog = new AttLog();
            attLog.setWorkCode((String) objects[0]);
            attLog.setFingerPrint((Boolean) objects[1]);
            attLog.setPunchDate((Date) objects[2]);
            attLog.setDevSn((String) objects[3]);
            attLog.setEmpCode((String) objects[4]);
            attLogList.add(attLog);
        }
        return attLogList;
    }

    @Override
    public AttLog findInAttLogByCodeAndDate(Integer empCode, Date date) {
        String emp_code = String.valueOf(empCode);
        EntityManager em = getEntityManager();

        Date startDate = SchoolCalendarUtils.addTime(SchoolCalendarUtils.getDateWithoutTime(date), 0, 0);
        Date endDate = endOfDay(date);

        Query query = em.createQuery("SELECT object(o) FROM AttLog as o WHERE o.empCode=:empCode AND o.punchDate BETWEEN :startDate  AND :endDate ORDER BY o.punchDate asc ");
        query.setFirstResult(0);
        query.setMaxResults(1);
        query.setParameter("empCode", emp_code);
        query.setParameter("startDate", startDate);
        query.setParameter("endDate", endDate);

        // Unlike findInAttLogByCode, this reads a list and returns null when the employee has no
        // punch that day, so no NoResultException reaches the caller.
        List<AttLog> attLogList = query.getResultList();
        AttLog attLog = null;
        if (attLogList != null && attLogList.size() > 0) {
            attLog = attLogList.get(0);
        }

        return attLog;
    }

    @Override
    public AttLog findOutAttLogByCodeAndDate(Integer empCode, Date date) {
        String emp_code = String.valueOf(empCode);
        EntityManager em = getEntityManager();

        Date startDate = SchoolCalendarUtils.addTime(SchoolCalendarUtils.getDateWithoutTime(date), 0, 0);
        Date endDate = endOfDay(date);

        // Descending punchDate makes the first row the last punch of the day, on any device; an
        // empty day returns null.
        Query query = em.createQuery("SELECT object(o) FROM AttLog as o WHERE o.empCode=:empCode AND o.punchDate BETWEEN :startDate  AND :endDate ORDER BY o.punchDate desc ");
        query.setFirstResult(0);
        query.setMaxResults(1);
        query.setParameter("empCode", emp_code);
        query.setParameter("startDate", startDate);
        query.setParameter("endDate", endDate);

        List<AttLog> attLogList = query.getResultList();
        AttLog attLog = null;
        if (attLogList != null && attLogList.size() > 0) {
            attLog = attLogList.get(0);
        }

        return attLog;
    }

    @Override
    public List<AttLog> findByAttLogBetweenDate(Date startDate, Date endDate) {
        // Same caller-given bounds as findBySerialNoBetweenDate but over every device, grouped by
        // employee code.
        Query q = getEntityManager().createQuery("select object(o) from AttLog as o where o.punchDate BETWEEN :startDate AND :endDate group by o.empCode");
        q.setParameter("startDate", startDate);
        q.setParameter("endDate", endDate);

        return q.getResultList();
    }

    @Override
    public List<AttLog> findByAttLogBetweenDateAndEmpCode(Date startDate, Date endDate, String empCode) {
        SimpleDateFormat simpl = new SimpleDateFormat("yyyy-MM-dd");
        String fromDate = null;
        String toDate = null;
        fromDate = simpl.format(startDate);
        toDate = simpl.format(endDate);
        // Groups by day across all devices, so one row comes back for each day on which the
        // employee punched anywhere.
        Query query = getEntityManager().createNativeQuery("SELECT WORK_CODE, FINGER_PRINT, PUNCH_DATE, DEVICE_SERIAL_NO, EMPLOYEE_CODE FROM att_log WHERE EMPLOYEE_CODE = ? AND DATE_FORMAT(PUNCH_DATE, '%Y-%m-%d') BETWEEN ? AND ? GROUP BY DATE_FORMAT(PUNCH_DATE, '%Y-%m-%d')");
        query.setParameter(1, empCode);
        query.setParameter(2, fromDate);
        query.setParameter(3, toDate);

        List<Object[]> resultList = (List<Object[]>) query.getResultList();
        List<AttLog> attLogList = new ArrayList<>();
        for (Object[] objects : resultList) {
            AttLog attLog = new AttLog();
            attLog.setWorkCode((String) objects[0]);
            attLog.setFingerPrint((Boolean) objects[1]);
            attLog.setPunchDate((Date) objects[2]);
            attLog.setDevSn((String) objects[3]);
            attLog.setEmpCode((String) objects[4]);
            attLogList.add(attLog);
        }
        return attLogList;
    }

    @Override
    public List<AttLog> findByAttLogBetweenDateAndCode(Date startDate, Date endDate, String empCode) {
        SimpleDateFormat simpl = new SimpleDateFormat("yyyy-MM-dd");
        String fromDate = null;
        String toDate = null;
        fromDate = simpl.format(startDate);
        toDate = simpl.format(endDate);
        // With a single employee in the WHERE clause, GROUP BY EMPLOYEE_CODE collapses the whole
        // range to at most one row.
        Query query = getEntityManager().createNativeQuery("SELECT WORK_CODE, FINGER_PRINT, PUNCH_DATE, DEVICE_SERIAL_NO, EMPLOYEE_CODE FROM att_log WHERE EMPLOYEE_CODE = ? AND DATE_FORMAT(PUNCH_DATE, '%Y-%m-%d') BETWEEN ? AND ? GROUP BY EMPLOYEE_CODE");
        query.setParameter(1, empCode);
        query.setParameter(2, fromDate);
        query.setParameter(3, toDate);

        List<Object[]> resultList = (List<Object[]>) query.getResultList();
        List<AttLog> attLogList = new ArrayList<>();
        for (Object[] objects : resultList) {
            AttLog attLog = new AttLog();
            attLog.setWorkCode((String) objects[0]);
            attLog.setFingerPrint((Boolean) objects[1]);
            attLog.setPunchDate((Date) objects[2]);
            attLog.setDevSn((String) objects[3]);
            attLog.setEmpCode((String) objects[4]);
            attLogList.add(attLog);
        }
        return attLogList;
    }

    @Override
    public List<AttLog> findAttendanceOnPunchDate(String empCode, String serial_no, Date date) {
        // Every punch for the employee on one device within the day window, in no guaranteed order
        // because there is no ORDER BY.
        Date startDate = SchoolCalendarUtils.addTime(SchoolCalendarUtils.getDateWithoutTime(date), 0, 0);
        Date endDate = endOfDay(date);

        Query q = getEntityManager().createQuery("select object(o) from AttLog as o where o.empCode=:empCode and o.devSn=:serialNo and  o.punchDate BETWEEN :startDate  AND :endDate ");
        q.setParameter("serialNo", serial_no);
        q.setParameter("empCode", empCode);
        q.setParameter("startDate", startDate);
        q.setParameter("endDate", endDate);

        return q.getResultList();

    }

    @Override
    public List<AttLog> findAttendanceOnPunchDate(String empCode, Date date) {
        // Same day window and employee filter as the overload above, but without the device
        // condition.
        Date startDate = SchoolCalendarUtils.addTime(SchoolCalendarUtils.getDateWithoutTime(date), 0, 0);
        Date endDate = endOfDay(date);

        Query q = getEntityManager().createQuery("select object(o) from AttLog as o where o.empCode=:empCode  and  o.punchDate BETWEEN :startDate  AND :endDate ");
        q.setParameter("empCode", empCode);
        q.setParameter("startDate", startDate);
        q.setParameter("endDate", endDate);

        return q.getResultList();

    }
}
