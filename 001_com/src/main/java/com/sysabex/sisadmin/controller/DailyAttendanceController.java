/*
 * Maps /sadmin/dailyAttendance and holds a student DAO, a daily attendance DAO, an MM/dd/yyyy
 * pattern constant, a PrimToObject helper, and counters for total, present and absent days. It
 * declares no request handlers of its own.
 */
package com.sysabex.sisadmin.controller;

import com.sysabex.sisadmin.entity.dao.AttendanceDailyDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.helpers.PrimToObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * This controller is used for performing daily attendance operations.
 */
@Controller
@RequestMapping("/sadmin/dailyAttendance")
public class DailyAttendanceController {

    private static final String DATE_FORMAT_NOW = "MM/dd/yyyy";

    @Autowired
    private StudentDao studentJpa;

    @Autowired
    private AttendanceDailyDao attendanceDailyJpa;

    private Integer totalDays;
    private Integer presentDays;
    private Integer absentDays;
    private PrimToObject primTOObject = new PrimToObject();

}
