/*
 * Lists the holidays of one profile under /sadmin/holidays. Each Holidays entity becomes a
 * HolidayModel with a running number, a formatted date, a name and a description. The shared df
 * field is only a template, and each request formats with its own clone.
 */
package com.sysabex.sisadmin.controller;

import com.ibm.icu.text.DateFormat;
import com.ibm.icu.text.SimpleDateFormat;
import com.sysabex.sisadmin.controller.models.HolidayList;
import com.sysabex.sisadmin.controller.models.HolidayModel;
import com.sysabex.sisadmin.entity.Holidays;
import com.sysabex.sisadmin.entity.dao.HolidaysDao;
import com.sysabex.sisadmin.helpers.PrimToObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/sadmin/holidays")
public class HolidayController {

    @Autowired
    private HolidaysDao holidaysJpa;
    /**
     * The pattern is day, month and four-digit year separated by slashes. readHoilday clones it so
     * that each request formats with its own instance rather than with this field, which is shared
     * across requests.
     */
    DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
    
    @RequestMapping(value = "/{profileId}", method = RequestMethod.GET)
    public @ResponseBody HolidayList readHoilday(@PathVariable("profileId") int profileId) {


        HolidayList holidayList = new HolidayList();
        List<HolidayModel> holidayModelList = new ArrayList<HolidayModel>();

        Date endDate = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(endDate);
        cal.add(Calendar.DAY_OF_YEAR, 25);
// Convert back to Date
        endDate = cal.getTime();
                  
        PrimToObject profileObj = new PrimToObject();
         
        // The profile id goes through PrimToObject's profileObject before the DAO lookup, and the
        // holidays keep the order in which findHolidays returns them.
        List<Holidays> tempHolidayList = holidaysJpa.findHolidays(profileObj.profileObject(profileId));

        
        DateFormat df = (DateFormat) this.df.clone();
        // h gives each model a 1-based position in DAO order: the third holiday returned gets
        // data_id 3.
        int h = 0;
        for (Holidays hol : tempHolidayList) {
            HolidayModel hold = new HolidayModel();
            h++;
            hold.setData_id(h);
            hold.setDate(df.format((hol.getHolidayDate())));
            hold.setHolidayName(hol.getName());
            hold.setDescription(hol.getHolidayDescription());

            holidayModelList.add(hold);
         }
        holidayList.setHolidayList(holidayModelList);



        return holidayList;
           
           
    }
}
