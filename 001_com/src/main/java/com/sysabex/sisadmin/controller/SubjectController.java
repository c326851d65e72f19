/*
 * Maps a Spring MVC controller to /sadmin/subject that holds an injected GradeSubjectsDao and its
 * own PrimToObject instance, and declares no request-handling methods.
 */
package com.sysabex.sisadmin.controller;

import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.helpers.PrimToObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/sadmin/subject")
public class SubjectController {

    @Autowired
    private GradeSubjectsDao gradeSubjectsJpa;
    private PrimToObject primTOObject = new PrimToObject();

}
