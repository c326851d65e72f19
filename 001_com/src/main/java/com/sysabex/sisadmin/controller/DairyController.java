/*
 * Returns the diary entries of a user's student for one profile as JSON under /sadmin/dairy.
 * readDairy resolves the user, takes the linked student's id, and fetches that student's entries
 * for the profile. Each entry becomes a DairyModel with its date as dd/MM/yyyy, its day report,
 * and a 1-based running data_id.
 */
package com.sysabex.sisadmin.controller;

import com.ibm.icu.text.DateFormat;
import com.ibm.icu.text.SimpleDateFormat;
import com.sysabex.sisadmin.controller.models.DairyList;
import com.sysabex.sisadmin.controller.models.DairyModel;
import com.sysabex.sisadmin.entity.Dairy;
import com.sysabex.sisadmin.entity.Users;
import com.sysabex.sisadmin.entity.dao.DairyDao;
import com.sysabex.sisadmin.entity.dao.UsersDao;
import com.sysabex.sisadmin.helpers.PrimToObject;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * This controller is responsible for performing dairy operations.
 */
@Controller
@RequestMapping("/sadmin/dairy")
public class DairyController {

    @Autowired
    private DairyDao dairyJpa;
    @Autowired
    private UsersDao userJpa;

    DateFormat df = new SimpleDateFormat("dd/MM/yyyy");

    private PrimToObject primTOObject = new PrimToObject();

    /**
     * This method is used to fetch the dairy details of the user's student.
     */
    @RequestMapping(value = "/{profileId},{userId}", method = RequestMethod.GET)
    public @ResponseBody
    DairyList readDairy(@PathVariable("profileId") int profileId,
	    @PathVariable("userId") int userId) {
	// Both ids arrive in one path segment separated by a comma, profile first, which is the
	// reverse of the assignment endpoint's order.
	DairyList dairyList = new DairyList();
	List<DairyModel> dairyModelList = new ArrayList<DairyModel>();
	// The student is reached through this user, so the user must have a linked student before the
	// query can be built.
	Users user = userJpa.findById(userId);

	List<Dairy> tempDairyList = dairyJpa.findStudentDairy(
		primTOObject.studentObject(user.getStudent().getId()),
		primTOObject.profileObject(profileId));

	// The per-request clone of the shared formatter is taken once, before the loop, so every entry
	// reuses it.
	DateFormat df = (DateFormat) this.df.clone();
	int d = 0;
	for (Dairy dair : tempDairyList) {
	    DairyModel dairy = new DairyModel();
	    dairy.setId(dair.getId());
	    d++;
	    dairy.setData_id(d);

	    dairy.setDate(df.format(dair.getTodayDate()));
	    dairy.setDayReport(dair.getDayReport());
	    dairyModelList.add(dairy);
	}
	// The list is set even when nothing matches, so the client always receives a list, possibly
	// empty.
	dairyList.setDairyList(dairyModelList);
	return dairyList;
    }
}
