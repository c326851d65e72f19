/*
 * Answers GET /sadmin/status/check with one plain text line giving the server name and the current
 * date and time, usable as a liveness check.
 */
package com.sysabex.sisadmin.controller;

import com.ibm.icu.text.DateFormat;
import com.ibm.icu.text.SimpleDateFormat;
import com.sysabex.sisadmin.entity.dao.StudentPreDao;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value="/sadmin/status")
public class ServiceStatus {
	@Autowired
	private StudentPreDao StudentPreJpa;

	/**
	 * Shared by all requests. Each call formats with a clone, because a date format keeps mutable
	 * state and is not meant for concurrent use.
	 */
	DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

	@RequestMapping(value = "/check", method = RequestMethod.GET)
	@ResponseBody
	public String createPreStudentOnAdhar() {
		return new StringBuilder("SchoolAdmin CE API Server 1.0 Running..! Date: ").append(((DateFormat) df.clone()).format(new Date())).toString();
	}

}
