/*
 * Lists book issues still awaiting return, filtered by student selection or by staff job type and
 * teacher, and exports the current list to an Excel sheet from a template. loadInfo fills
 * bookReturnList from the selection, reset clears it, and the export writes whatever list the last
 * load produced.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.type.JobType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletResponse;

import net.sf.jxls.exception.ParsePropertyException;
import com.sysabex.sisadmin.utils.XLSTransformer;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("pendingBookLibraryBean")
@Scope("session")
public class PendingBookLibraryBean extends BookLibraryBean{

	private String staffPendingBookDetailsFileName ="staffPendingBookDetails.xls";
	private boolean allStudent=false;

	@Override
	public void loadInfo() {

		// The branches are checked in order: student-level queries need jobType to be null and
		// allStudent to be false; allStudent ignores grade and section; staff queries follow.
		bookReturnList = new ArrayList<>() ; 

		if(grade !=null && section !=null  && student !=null && jobType ==null && !allStudent) 
			bookReturnList= booklibraryJpa.findPendingBookDetails(grade,section,student);
		else	if(grade !=null && section !=null && jobType ==null && !allStudent)
			bookReturnList= booklibraryJpa.findPendingBookDetails(grade,section);
		else if(allStudent) {
			bookReturnList= booklibraryJpa.findPendingAllBookDetails();
		}
		else if(jobType !=null &&  teachers ==null) {
			// JobType.ALL lists pending books for every staff member instead of one job type.
			if(!jobType.equals(JobType.ALL))
				bookReturnList =booklibraryJpa.findPendingBookDetailsOnJobType(jobType);
			else
				bookReturnList =booklibraryJpa.findStaffPendingBookDetails();
		}
		else if(jobType !=null &&  teachers !=null) {
			bookReturnList =booklibraryJpa.findStaffPendingBookDetails(jobType,teachers);
		}			

	}
	@Override
	public void reset(){
		// Student and teacher are replaced with empty instances only when set, while grade and
		// section always become new empty entities, so they are non-null after reset.
		if(student != null) 
			student =new Student();
		if(teachers !=null)
			teachers =new Teachers();
			bookReturnList = new ArrayList<>() ; 
			section =new Section();
			grade=new Grade();
			jobType =null;
			allStudent=false;
	}

	public void staffPendingBookDetailsXlsReport() throws IOException, ParsePropertyException, InvalidFormatException {

		Map<String, Object> beans = new HashMap<String, Object>();

		beans.put("bookReturnList", bookReturnList);
		beans.put("school", profileService);
		
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", "inline;filename="+"staffPendingBookDetails.xls");
		// The template in /scripts is filled with bookReturnList and, under "school", the profile
		// service, then streamed straight into the response.
		transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/"+staffPendingBookDetailsFileName), beans, resp.getOutputStream());
		// Marks the response complete so JSF does not render a page over the spreadsheet.
		faces.responseComplete();
	}

	public boolean isAllStudent() {
		return allStudent;
	}
	public void setAllStudent(boolean allStudent) {
		this.allStudent = allStudent;
	}

}
