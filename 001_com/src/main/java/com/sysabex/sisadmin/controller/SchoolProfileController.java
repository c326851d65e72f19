/*
 * Serves the school profile as JSON for GET /sadmin/schoolProfile/readSchool. It flattens a stored
 * school, its address and its profile into one SchoolProfileModel, with the SMS sender id taken
 * from the first settings row.
 */
package com.sysabex.sisadmin.controller;

import com.sysabex.sisadmin.controller.models.SchoolProfileModel;
import com.sysabex.sisadmin.entity.School;
import com.sysabex.sisadmin.entity.Settings;
import com.sysabex.sisadmin.entity.dao.SchoolDao;
import com.sysabex.sisadmin.entity.dao.SettingsDao;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value="/sadmin/schoolProfile")
public class SchoolProfileController {
	@Autowired
	private SchoolDao schoolJpa;
	@Autowired
	private SettingsDao settingsJpa;
	
	
	private static final Logger LOGGER = LoggerFactory.getLogger(CasteController.class);
	
	
	@RequestMapping(value = "/readSchool", method = RequestMethod.GET)
	@ResponseBody
	public SchoolProfileModel read() {
		// One model is built per school but only the first is returned, so with several schools
		// the rest are built and dropped. With no schools, get(0) at the end throws
		// IndexOutOfBoundsException.
		List<SchoolProfileModel> schProf = new ArrayList<SchoolProfileModel>();
		List<Settings> settings = new ArrayList<Settings>();
		settings = settingsJpa.findSettingsEntities();
		List<School> school = schoolJpa.findSchoolEntities();
		int index = 0;
		for (School sch : school) {
			SchoolProfileModel spm = new SchoolProfileModel();
			spm.setName(sch.getName());
			// data_id is a 1-based position in the query result: the first school gets 1, the
			// second gets 2.
			index = index + 1;
			spm.setData_id(index);
			// Address and profile are dereferenced without checks, so each school must have both
			// or the request fails with a NullPointerException.
			spm.setAddress(sch.getAddress().getStreetAddress1());
			spm.setCity(sch.getAddress().getCity());
			spm.setZip(sch.getAddress().getZip());
			spm.setAssociationName(sch.getAssociationName());
			spm.setMobile(sch.getAddress().getMobileNo());
			spm.setTelePhoneNo(sch.getAddress().getTelephoneNo());
			spm.setProfile(sch.getProfile().getId());
			spm.setLogo(sch.getLogo());
			spm.setAcademicYear(sch.getProfile().getAcademicYear());
			spm.setWebsite(sch.getWebSite());
			spm.setEmailId(sch.getAddress().getEmailId());
			// Read inside the loop, so the settings list only needs a row when there is at least
			// one school.
			spm.setSenderId(settings.get(0).getSmsSenderId());
			schProf.add(spm);
		}
		return schProf.get(0);			
	}

}
