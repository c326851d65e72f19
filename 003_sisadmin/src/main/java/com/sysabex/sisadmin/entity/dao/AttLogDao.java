/*
 * Contract for reading AttLog records beyond the generic Dao operations. Lookups combine a single
 * date or a start and end date with a device serial number, an employee code, or an integer code.
 * Methods named with In or Out return one AttLog, and the rest return lists. Several methods are
 * overloads that differ only in whether an employee code narrows the result.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.AttLog;

import java.util.Date;
import java.util.List;

public interface AttLogDao extends Dao<Integer, AttLog> {

    List<AttLog> findAttLogEntities();

    List<AttLog> findAttLogEntities(int maxResults, int firstResult);

    AttLog findAttLog(Integer id);

    /**
     * The two findByDateSerialNo overloads differ only in the added empCode filter.
     */
    List<AttLog> findByDateSerialNo(Date date, String serialNo);

    List<AttLog> findByDateSerialNo(Date date, String serialNo, String empCode);

    List<AttLog> findBySerialNo(String serialNo);

    /**
     * The In and Out lookups by code return a single record, not a list.
     */
    AttLog findInAttLogByCode(Integer code);

    AttLog findInAttLogByCodeSerialNoDate(Integer code, String empCode, Date attLogDateTime);

    AttLog findOutAttLogByCodeSerialNoDate(Integer code, String serialNo, Date attLogDateTime);

    AttLog findOutAttLogByCode(Integer code);

    List<AttLog> findPunchDate(Date date, String serialNumber);

    /**
     * Date-range methods take startDate and endDate as separate bounds, optionally narrowed by
     * serial number or employee code.
     */
    List<AttLog> findBySerialNoBetweenDate(String serialNo, Date startDate, Date endDate);

    List<AttLog> findByAttLogBetweenDate(Date startDate, Date endDate);

    List<AttLog> findByAttLogBetweenDateAndEmpCode(Date startDate, Date endDate, String employeeId);

    List<AttLog> findByAttLogBetweenDateAndCode(Date startDate, Date endDate, String serialNumber);

    AttLog findInAttLogByCodeAndDate(Integer code, Date date);

    AttLog findOutAttLogByCodeAndDate(Integer code, Date date);

    List<AttLog> findBySerialNoBetweenDateAndEmpCode(String serialNo, Date startDate, Date endDate, String empCode);

    /**
     * Overloads of findAttendanceOnPunchDate differ only in whether empCode narrows the punch date
     * search.
     */
    List<AttLog> findAttendanceOnPunchDate(String serialNo, String empCode, Date startDate);

    List<AttLog> findAttendanceOnPunchDate(String serialNo, Date startDate);

    List<AttLog> findBySerialNoDateAndEmpCode(String serialNo, String employeeId, Date date);
}
