/*
 * Takes images posted by the browser as base64 data URLs, decodes them and writes them as PNG
 * files under the web app's /images folder. saveGraphImages also stores the bytes on a
 * StudentGraph for the current school profile, replacing the photo of a matching record or
 * creating a new one. saveQRImages only writes the file. Both build the file name with
 * safeFileName.
 */
package com.sysabex.sisadmin.controller;

import com.sysabex.sisadmin.entity.StudentGraph;
import com.sysabex.sisadmin.entity.dao.GraphDao;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.utils.FileUtil;

import java.io.File;
import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.xml.bind.DatatypeConverter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/graphController")
@Scope("application")
public class GraphController {

	@Autowired
	private GraphDao graphJpa;
	
	@Autowired
	private ProfileService profileService;
	
	@RequestMapping(value = "/saveGraphImages", method = { RequestMethod.POST })
	public @ResponseBody void  saveGraphImages(HttpServletRequest request) {


		String src = request.getParameter("src");
		String names = request.getParameter("name");
		String studentIds = request.getParameter("studentId");
		String descriptions = request.getParameter("description");
		String graphNo=request.getParameter("graphNo");
		
		// Only empty strings are rejected here, and graphNo is not part of this check.
		if(!"".equals(src) && !"".equals(names) && !"".equals(studentIds) && !"".equals(descriptions) ){
			// src is a data URL; the image data follows the comma
			String base64Image = src.split(",")[1];
			byte[] imageBytes = DatatypeConverter.parseBase64Binary(base64Image);
			// Records are matched by student id, graph number and the current school profile
			// together.
			StudentGraph studOldGraph=graphJpa.findStudentGraph(studentIds, graphNo,profileService.getSchool().getProfile());
			if(studOldGraph==null) {
				StudentGraph studentGraph = new StudentGraph();
				studentGraph.setPhoto1(imageBytes);
				studentGraph.setName(names);
				studentGraph.setStudentId(studentIds);
				studentGraph.setDescription(descriptions);
				studentGraph.setGraphUniqueNo(graphNo);
				studentGraph.setProfile(profileService.getSchool().getProfile());
				graphJpa.create(studentGraph);
			}else {
				
				// For an existing record only the image changes; the posted name and description
				// are not applied.
				studOldGraph.setPhoto1(imageBytes);
				graphJpa.edit(studOldGraph);
				
			}
			
			// The file is named after the name parameter, not the student id, so two posts with
			// the same name write to the same file.
			File graphPhoto = new File(request.getSession().getServletContext().getRealPath("/images") + "/"+safeFileName(names)+".png");
			try {
				// A write failure is only logged, and the database change made above stays saved.
				FileUtil.write(graphPhoto, imageBytes);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}
	
	
	
	
	@RequestMapping(value = "/saveQrImage", method = { RequestMethod.POST })
	public @ResponseBody void  saveQRImages(HttpServletRequest request) {


		String src = request.getParameter("src");
		String names = request.getParameter("name");
		
		if(!"".equals(src) && !"".equals(names) ){
			// src is a data URL; the image data follows the comma
			String base64Image = src.split(",")[1];
			byte[] imageBytes = DatatypeConverter.parseBase64Binary(base64Image);
		
			
			File graphPhoto = new File(request.getSession().getServletContext().getRealPath("/images") + "/"+safeFileName(names)+".png");
			try {
				FileUtil.write(graphPhoto, imageBytes);
			} catch (IOException e) {
				e.printStackTrace();
				// Unlike saveGraphImages, a write failure is rethrown unchecked, so the request
				// itself fails.
				throw new RuntimeException(e);
			}
		}

	}
	
	// keeps only the last path element so the file stays inside the images folder
	private static String safeFileName(String name) {
		// For example "../x/report" becomes "report".
		return name == null ? null : new File(name).getName();
	}
	
}
