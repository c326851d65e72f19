/*
 * Stores a pre-registration student from a PreStudentAdhar posted to /sadmin/newPreStudent/add.
 * Name, father's name, uid and a new address are copied across. The photo arrives as Base64 text
 * and is decoded to bytes, the date of birth is parsed as dd/MM/yyyy, and gender codes are mapped
 * to words. The record is created only after all of that, so a bad date stores nothing.
 */
package com.sysabex.sisadmin.controller;

import com.ibm.icu.text.DateFormat;
import com.ibm.icu.text.SimpleDateFormat;
import com.sysabex.sisadmin.controller.models.PreStudentAdhar;
import com.sysabex.sisadmin.entity.Address;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.StudentPre;
import com.sysabex.sisadmin.entity.dao.ProfileDao;
import com.sysabex.sisadmin.entity.dao.StudentPreDao;

import java.text.ParseException;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

import java.util.Base64;

@Controller
@RequestMapping(value="/sadmin/newPreStudent")
public class StudentPreAddController {

	@Autowired
	private StudentPreDao StudentPreJpa;

	@Autowired
	private ProfileDao profileJpa;
	
	/**
	 * Shared across requests and cloned before each parse, since a date format is not meant for
	 * concurrent use.
	 */
	DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
	
	
	@RequestMapping(value="/add", method =  RequestMethod.POST)
	public  @ResponseBody void createPreStudentOnAdhar(@RequestBody PreStudentAdhar studentAdhar){
		StudentPre newPreStudent = new StudentPre();
		newPreStudent.setFirstName(studentAdhar.getName());
		Address	 address = new Address();
		address.setStreetAddress1(studentAdhar.getAddress());
		address.setMobileNo(studentAdhar.getMobileNo());
		address.setCity(studentAdhar.getCity());
		address.setState1(studentAdhar.getState());
		address.setZip(studentAdhar.getPinCode());
		// profile is fixed to 1, the stored one (an object holding only the id would be kept in
		// the shared cache as profile 1 when it is not cached)
		Profile profile = profileJpa.findById(1);
		newPreStudent.setProfile(profile);	
		newPreStudent.setAddress(address);
		newPreStudent.setUid(studentAdhar.getUid());
		try{
			// The MIME decoder ignores line breaks in the text. A decoding failure is only
			// printed, and the record is stored without a photo.
			Base64.Decoder decoder = Base64.getMimeDecoder();
			byte[] decodedBytes = decoder.decode(studentAdhar.getAdharPhoto());
			newPreStudent.setPhoto(decodedBytes);
		}catch(Exception e){
			System.out.println("Error decoding data: "+e.getMessage());
		}
		try {
			// "05/03/2010" is read as 5 March 2010. A malformed date ends the request with
			// IllegalArgumentException.
			Date specificDate = ((DateFormat) df.clone()).parse(studentAdhar.getDateOfBirth());
			newPreStudent.setDateOfBirth(specificDate);
		} catch (ParseException e) {
			throw new IllegalArgumentException("Invalid date of birth: " + e.getMessage(), e);
		}
		newPreStudent.setFatherName(studentAdhar.getFatherName());
		// "M" becomes "Boy" and "F" becomes "Girl". Any other code leaves sex unset.
		if(studentAdhar.getGender().equals("M")) 
			newPreStudent.setSex("Boy");
		if(studentAdhar.getGender().equals("F")) 
			newPreStudent.setSex("Girl");
		StudentPreJpa.create(newPreStudent);
	}

	private void setAddress(Address address) {
	}
}
