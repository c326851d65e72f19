/*
 * Maps requests under /sadmin/dailyAttendanceReport to a controller that inherits the
 * template-to-PDF helpers but declares no handler methods of its own.
 */
package com.sysabex.sisadmin.reports;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/sadmin/dailyAttendanceReport")
public class DailyAttendanceReport extends BaseReport{
	
	
	
	

}
