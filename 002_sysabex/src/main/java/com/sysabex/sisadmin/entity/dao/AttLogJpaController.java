/*
 * Reads AttLog punch records through JPA as a Spring repository, using the EntityManager supplied
 * by JpaDao. Most lookups filter by employee code, device serial number and a punch-time window. A
 * single-day window comes from one date: SchoolCalendarUtils strips its time, then the lower bound
 * gets the time arguments 0,0 and the upper bound 23,59,59. JPQL queries return AttLog entities.
 * The native SQL queries select five columns and copy them, by position, into newly built AttLog
 * objects. Single-record lookups sort on punchDate and cap the result at one row to get the
 * earliest or latest punch.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.AttLog;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("attLogJpa")
public class AttLogJpaController extends JpaDao<Integer, AttLog> implements AttLogDao{

    public AttLogJpaController() {
        super();
    }

    @Override
    public List<AttLog> findAttLogEntities() {
        // Passing all=true keeps the -1 placeholders away from the query, so every row is
        // returned.
        return findAttLogEntities(true, -1, -1);
    }

    @Override
    public List<AttLog> findAttLogEntities(int maxResults, int firstResult) {
        return findAttLogEntities(false, maxResults, firstResult);
    }

    /**
     * Both public list methods share this query. Ordering by id gives the rows a fixed order, so
     * pages read with firstResult 0, 10, 20 and maxResults 10 follow one sequence.
     */
    @SuppressWarnings("unchecked")
    private List<AttLog> findAttLogEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from AttLog as o order by o.id");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public AttLog findAttLog(Integer id) {
        EntityManager em = getEntityManager();
        // em.find returns null when no AttLog has this id.
        return em.find(AttLog.class, id);
    }

    public int getAttLogCount() {
        EntityManager em = getEntityManager();
        // A JPQL count yields a Long, and intValue narrows it to an int, so a count above
        // Integer.MAX_VALUE would not come back intact.
        return ((Long) em.createQuery("select count(o) from AttLog as o").getSingleResult()).intValue();
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<AttLog> findByDateSerialNo(Date date, String serialNo) {
        EntityManager em = getEntityManager();
        // Both bounds start from the same day-only value of date, so any time of day in the
        // argument gives the same window. BETWEEN is inclusive, so a punch exactly at either bound
        // matches.
        Date fromDate = SchoolCalendarUtils.getDateWithoutTime(date);
        fromDate = SchoolCalendarUtils.addTime(fromDate,0,0);

        Date toDate = SchoolCalendarUtils.getDateWithoutTime(date);
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59, 59);
        // Results come back unordered, unlike the overload below, which sorts by id.
        Query q = em.createQuery("select object(o) from AttLog as o where o.devSn=:serialNo and o.punchDate BETWEEN :fromDate  AND :toDate" );
        q.setParameter("serialNo", serialNo);
        q.setParameter("fromDate", fromDate);
        q.setParameter("toDate", toDate);

        return q.getResultList();
    }

    @Override
    public List<AttLog> findByDateSerialNo(Date date, String teacherId, String serialNo ){
         EntityManager em = getEntityManager();
        Date fromDate = SchoolCalendarUtils.getDateWithoutTime(date);
        fromDate = SchoolCalendarUtils.addTime(fromDate,0,0);

        Date toDate = SchoolCalendarUtils.getDateWithoutTime(date);
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59, 59);
        // teacherId is matched against empCode, and the rows come back in id order.
        Query q = em.createQuery("select object(o) from AttLog as o where o.empCode=:teacherId and o.devSn=:serialNo and o.punchDate BETWEEN :fromDate  AND :toDate ORDER BY o.id ASC" );
        q.setParameter("serialNo", serialNo);
        q.setParameter("fromDate", fromDate);
        q.setParameter("toDate", toDate);
        q.setParameter("teacherId", teacherId);

        return q.getResultList();
    }

    @Override
    public List<AttLog> findPunchDate(Date date, String empCode){
        EntityManager em = getEntityManager();
        List<AttLog> dateList = null;
        Date fromDate = SchoolCalendarUtils.getDateWithoutTime(date);
        fromDate = SchoolCalendarUtils.addTime(fromDate, 0, 0);

        Date toDate = SchoolCalendarUtils.getDateWithoutTime(date);
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59, 59);
        // Uses the same one-day window, but across every device for the employee.
        String queryString = "SELECT object(o) FROM AttLog o WHERE o.empCode=:empCode AND o.punchDate  BETWEEN :fromDate  AND :toDate";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("empCode", empCode);
        findNQ.setParameter("fromDate", fromDate);
        findNQ.setParameter("toDate", toDate);
        dateList = findNQ.getResultList();
        return dateList;
    }

    @Override
    public List<AttLog> findBySerialNo(String serialNo) {
        EntityManager em = getEntityManager();
        // Has no date filter, so it returns all punches recorded by the device.
        Query q = em.createQuery("select object(o) from AttLog as o where o.devSn=:serialNo " );
        q.setParameter("serialNo", serialNo);

        return q.getResultList();
    }

    @Override
    @SuppressWarnings("unchecked")
    public AttLog findInAttLogByCode(Integer code) {
        // empCode is stored as text, so the number is converted first. Code 7 becomes "7" and
        // would not match a stored "007", and a null code becomes the text "null".
        String empCode =  String.valueOf(code);
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from AttLog as o where o.empCode=:empCode order by o.punchDate asc " );
        // Together with the ascending punchDate order, this limits the result to the employee's
        // earliest punch.
        q.setFirstResult(0);
        q.setMaxResults(1);
        q.setParameter("empCode", empCode);

        // getSingleResult throws NoResultException when the employee has no punches.
        // findInAttLogByCodeAndDate returns null in that case instead.
        return (AttLog)q.getSingleResult();
    }

    @Override
    @SuppressWarnings("unchecked")
    public AttLog findInAttLogByCodeSerialNoDate(Integer code, String serialNo, Date attendanceDate ){
        String empCode =  String.valueOf(code);
        Date fromDate = SchoolCalendarUtils.getDateWithoutTime(attendanceDate);
        fromDate = SchoolCalendarUtils.addTime(fromDate,0,0);

        Date toDate = SchoolCalendarUtils.getDateWithoutTime(attendanceDate);
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59, 59);

        EntityManager em = getEntityManager();
        // Returns the earliest punch on this device within the day, and throws NoResultException
        // if there is none.
        Query q = em.createQuery("select object(o) from AttLog as o where o.empCode=:empCode AND o.devSn=:serialNo AND o.punchDate BETWEEN :fromDate  AND :toDate order by o.punchDate asc " );
        q.setFirstResult(0);
        q.setMaxResults(1);
        q.setParameter("serialNo", serialNo);
        q.setParameter("empCode", empCode);
        q.setParameter("fromDate", fromDate);
        q.setParameter("toDate", toDate);

        return (AttLog)q.getSingleResult();
    }

    @Override
    @SuppressWarnings("unchecked")
    public AttLog findOutAttLogByCodeSerialNoDate(Integer code, String serialNo, Date attendanceDate ){
        String empCode =  String.valueOf(code);
        Date fromDate = SchoolCalendarUtils.getDateWithoutTime(attendanceDate);
        fromDate = SchoolCalendarUtils.addTime(fromDate,0,0);

        Date toDate = SchoolCalendarUtils.getDateWithoutTime(attendanceDate);
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59, 59);

        EntityManager em = getEntityManager();
        // Descending order makes the one returned row the latest punch of the day on this device.
        Query q = em.createQuery("select object(o) from AttLog as o where o.empCode=:empCode AND o.devSn=:serialNo AND o.punchDate BETWEEN :fromDate  AND :toDate order by o.punchDate desc " );
        q.setFirstResult(0);
        q.setMaxResults(1);
        q.setParameter("serialNo", serialNo);
        q.setParameter("empCode", empCode);
        q.setParameter("fromDate", fromDate);
        q.setParameter("toDate", toDate);

        return (AttLog)q.getSingleResult();
    }

    @Override
    @SuppressWarnings("unchecked")
    public AttLog findOutAttLogByCode(Integer code) {
        String empCode =  String.valueOf(code);
        EntityManager em = getEntityManager();
        // Returns the employee's latest punch across all dates and devices, and throws when there
        // is none.
        Query q = em.createQuery("select object(o) from AttLog as o where o.empCode=:empCode order by o.punchDate desc " );
        q.setFirstResult(0);
        q.setMaxResults(1);
        q.setParameter("empCode", empCode);

        return (AttLog)q.getSingleResult();
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<AttLog> findBySerialNoBetweenDate(String serialNo, Date fromDate, Date toDate ){
        EntityManager em = getEntityManager();
        // The range is used exactly as passed, with no trimming to whole days, so the times the
        // caller supplies decide the edges. Grouping by empCode reduces the result to one row per
        // employee code.
        Query q = em.createQuery("select object(o) from AttLog as o where o.devSn=:serialNo and o.punchDate BETWEEN :fromDate AND :toDate group by o.empCode" );
        q.setParameter("serialNo", serialNo);
        q.setParameter("fromDate", fromDate);
        q.setParameter("toDate", toDate);

        return q.getResultList();
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<AttLog> findBySerialNoBetweenDateAndEmpCode(String serialNo, Date fDate, Date tDate, String empCode ){
        // Each call builds its own formatter, and it uses the JVM default time zone. Fixed-width
        // yyyy-MM-dd strings sort in date order, so the string BETWEEN covers whole days. A tDate
        // at 08:00 still includes an 18:00 punch on that day, because only the day part is
        // compared.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String fromDate = null;
        String toDate = null;

        fromDate = format.format(fDate);
        toDate = format.format(tDate);

        EntityManager em = getEntityManager();
        // DATE_FORMAT is a MySQL function. Grouping by the formatted day returns at most one row
        // per calendar day in the range.
        Query q = em.createNativeQuery("SELECT WORK_CODE, FINGER_PRINT, PUNCH_DATE, DEVICE_SERIAL_NO, EMPLOYEE_CODE FROM att_log WHERE EMPLOYEE_CODE = ? AND  DEVICE_SERIAL_NO = ? AND DATE_FORMAT(PUNCH_DATE, '%Y-%m-%d') BETWEEN ? AND ? GROUP BY DATE_FORMAT(PUNCH_DATE, '%Y-%m-%d') "   );
        // Positional parameters are bound by index, not by call order: 1 is the employee, 2 the
        // device, and 3 and 4 the day range.
        q.setParameter(2, serialNo);
        q.setParameter(3, fromDate);
        q.setParameter(4, toDate);
        q.setParameter(1, empCode);

        // Each Object[] holds the columns in SELECT order, so reordering the SELECT requires
        // changing the indexes and casts below. The casts expect the driver to return String,
        // Boolean and Date values.
        List<Object[]> objects = (List<Object[]>)q.getResultList();
        List<AttLog> attLogList = new ArrayList<AttLog>();
        for(Object[] object : objects){
            // The AttLog is built by hand, without an id, and is never persisted, so changes to it
            // do not reach the database.
            AttLog attLog = new AttLog();
            attLog.setWorkCode((String) object[0]);
            attLog.setFingerPrint((Boolean) object[1]);
            attLog.setPunchDate((Date) object[2]);
            attLog.setDevSn((String) object[3]);
            attLog.setEmpCode((String) object[4]);

            attLogList.add(attLog);
        }

        return attLogList;
    }

    @Override
    public List<AttLog> findBySerialNoDateAndEmpCode(String serialNo, String empCode, Date date ){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String attendanceDate = format.format(date);

        EntityManager em = getEntityManager();
        // Compares the formatted day for equality and does no grouping, so every punch of that day
        // on the device is returned.
        Query q = em.createNativeQuery("SELECT WORK_CODE, FINGER_PRINT, PUNCH_DATE, DEVICE_SERIAL_NO, EMPLOYEE_CODE FROM att_log WHERE EMPLOYEE_CODE = ? AND  DEVICE_SERIAL_NO = ? AND DATE_FORMAT(PUNCH_DATE, '%Y-%m-%d') = ?"   );
        q.setParameter(2, serialNo);
        q.setParameter(3, attendanceDate);
        q.setParameter(1, empCode);
        List<Object[]> objects = (List<Object[]>)q.getResultList();
        List<AttLog> attLogList = new ArrayList<AttLog>();
        for(Object[] object : objects){
            AttLog attLog = new AttLog();
            attLog.setWorkCode((String) object[0]);
            attLog.setFingerPrint((Boolean) object[1]);
            attLog.setPunchDate((Date) object[2]);
            attLog.setDevSn((String) object[3]);
            attLog.setEmpCode((String) object[4]);

            attLogList.add(attLog);
        }

        return attLogList;
    }

    @Override
    @SuppressWarnings("unchecked")
    public AttLog findInAttLogByCodeAndDate(Integer code, Date punchDate){
        String empCode =  String.valueOf(code);
        EntityManager em = getEntityManager();

        Date fromDate = SchoolCalendarUtils.getDateWithoutTime(punchDate);
        fromDate = SchoolCalendarUtils.addTime(fromDate,0,0);

        Date toDate = SchoolCalendarUtils.getDateWithoutTime(punchDate);
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59, 59);

        // Earliest punch of the day across all devices.
        Query q = em.createQuery("SELECT object(o) FROM AttLog as o WHERE o.empCode=:empCode AND o.punchDate BETWEEN :fromDate  AND :toDate ORDER BY o.punchDate asc " );
        q.setFirstResult(0);
        q.setMaxResults(1);
        q.setParameter("empCode", empCode);
        q.setParameter("fromDate", fromDate);
        q.setParameter("toDate", toDate);

        // Reading a list instead of calling getSingleResult makes a day without punches return
        // null rather than throw.
        List<AttLog> attLogList = q.getResultList();
        AttLog attLog = null;
        if(attLogList != null  && attLogList.size() > 0){
            attLog = attLogList.get(0);
        }
        return attLog;
    }

    @Override
    @SuppressWarnings("unchecked")
    public AttLog findOutAttLogByCodeAndDate(Integer code, Date punchDate) {
        String empCode =  String.valueOf(code);
        EntityManager em = getEntityManager();
        Date fromDate = SchoolCalendarUtils.getDateWithoutTime(punchDate);
        fromDate = SchoolCalendarUtils.addTime(fromDate,0,0);

        Date toDate = SchoolCalendarUtils.getDateWithoutTime(punchDate);
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59, 59);

        // Descending order picks the latest punch of the day on any device, and the method returns
        // null when there is none.
        Query q = em.createQuery("SELECT object(o) FROM AttLog as o WHERE o.empCode=:empCode AND o.punchDate BETWEEN :fromDate  AND :toDate ORDER BY o.punchDate desc " );
        q.setFirstResult(0);
        q.setMaxResults(1);
        q.setParameter("empCode", empCode);
        q.setParameter("fromDate", fromDate);
        q.setParameter("toDate", toDate);

        List<AttLog> attLogList = q.getResultList();
        AttLog attLog = null;
        if(attLogList != null  && attLogList.size() > 0){
            attLog = attLogList.get(0);
        }
        return attLog;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<AttLog> findByAttLogBetweenDate(Date fromDate, Date toDate ){
        EntityManager em = getEntityManager();
        // Covers all employees. Grouping by empCode gives one row per employee with a punch in the
        // range.
        Query q = em.createQuery("select object(o) from AttLog as o where o.punchDate BETWEEN :fromDate AND :toDate group by o.empCode" );
        q.setParameter("fromDate", fromDate);
        q.setParameter("toDate", toDate);

        return q.getResultList();
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<AttLog> findByAttLogBetweenDateAndEmpCode(Date fDate, Date tDate, String empCode){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String fromDate = null;
        String toDate = null;

        fromDate = format.format(fDate);
        toDate = format.format(tDate);

        EntityManager em = getEntityManager();
        // Works like the device-specific variant but without the serial filter: one row per
        // calendar day on which the employee punched anywhere.
        Query q = em.createNativeQuery("SELECT WORK_CODE, FINGER_PRINT, PUNCH_DATE, DEVICE_SERIAL_NO, EMPLOYEE_CODE FROM att_log WHERE EMPLOYEE_CODE = ? AND DATE_FORMAT(PUNCH_DATE, '%Y-%m-%d') BETWEEN ? AND ? GROUP BY DATE_FORMAT(PUNCH_DATE, '%Y-%m-%d')");
        q.setParameter(1, empCode);
        q.setParameter(2, fromDate);
        q.setParameter(3, toDate);

        List<Object[]> objects = (List<Object[]>)q.getResultList();
        List<AttLog> attLogList = new ArrayList<AttLog>();
        for(Object[] object : objects){
            AttLog attLog = new AttLog();
            attLog.setWorkCode((String) object[0]);
            attLog.setFingerPrint((Boolean) object[1]);
            attLog.setPunchDate((Date) object[2]);
            attLog.setDevSn((String) object[3]);
            attLog.setEmpCode((String) object[4]);

            attLogList.add(attLog);
        }

        return attLogList;
    }
    
    @Override
    public List<AttLog> findByAttLogBetweenDateAndCode(Date fDate, Date tDate, String empCode){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String fromDate = null;
        String toDate = null;

        fromDate = format.format(fDate);
        toDate = format.format(tDate);

        EntityManager em = getEntityManager();
        // The query already filters to one employee, so grouping by EMPLOYEE_CODE yields at most
        // one row for the whole range.
        Query q = em.createNativeQuery("SELECT WORK_CODE, FINGER_PRINT, PUNCH_DATE, DEVICE_SERIAL_NO, EMPLOYEE_CODE FROM att_log WHERE EMPLOYEE_CODE = ? AND DATE_FORMAT(PUNCH_DATE, '%Y-%m-%d') BETWEEN ? AND ? GROUP BY EMPLOYEE_CODE");
        q.setParameter(1, empCode);
        q.setParameter(2, fromDate);
        q.setParameter(3, toDate);

        List<Object[]> objects = (List<Object[]>)q.getResultList();
        List<AttLog> attLogList = new ArrayList<AttLog>();
        for(Object[] object : objects){
            AttLog attLog = new AttLog();
            attLog.setWorkCode((String) object[0]);
            attLog.setFingerPrint((Boolean) object[1]);
            attLog.setPunchDate((Date) object[2]);
            attLog.setDevSn((String) object[3]);
            attLog.setEmpCode((String) object[4]);

            attLogList.add(attLog);
        }

        return attLogList;
    }

    @Override
    public List<AttLog> findAttendanceOnPunchDate(String empCode, String serialNo, Date punchDate){
        // Returns every punch by the employee on that device within the day's window, unordered.
        Date fromDate = SchoolCalendarUtils.getDateWithoutTime(punchDate);
        fromDate = SchoolCalendarUtils.addTime(fromDate, 0, 0);

        Date toDate = SchoolCalendarUtils.getDateWithoutTime(punchDate);
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59, 59);
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from AttLog as o where o.empCode=:empCode and o.devSn=:serialNo and  o.punchDate BETWEEN :fromDate  AND :toDate ");
        q.setParameter("serialNo", serialNo);
        q.setParameter("empCode", empCode);
        q.setParameter("fromDate", fromDate);
        q.setParameter("toDate", toDate);

        return q.getResultList();
    }

    @Override
    public List<AttLog> findAttendanceOnPunchDate(String empCode, Date punchDate){
        Date fromDate = SchoolCalendarUtils.getDateWithoutTime(punchDate);
        fromDate = SchoolCalendarUtils.addTime(fromDate, 0, 0);
        Date toDate = SchoolCalendarUtils.getDateWithoutTime(punchDate);
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59, 59);

        EntityManager em = getEntityManager();
        // Same day window as the overload above, but without the device filter.
        Query q = em.createQuery("select object(o) from AttLog as o where o.empCode=:empCode  and  o.punchDate BETWEEN :fromDate  AND :toDate ");
        q.setParameter("empCode", empCode);
        q.setParameter("fromDate", fromDate);
        q.setParameter("toDate", toDate);

        return q.getResultList();
    }
    
}
