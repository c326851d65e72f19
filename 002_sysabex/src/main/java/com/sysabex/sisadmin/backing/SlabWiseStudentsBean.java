/*
 * Backs a page that lists students by fee slab and exports that list as a spreadsheet, using the
 * student DAO, profile service, messages and selection state inherited from StudentBean. Picking a
 * slab type and calling updateSlabsByKvConfigType fills the slab choices; picking a slab and
 * calling updateStudentBySlabs fills the student choices. loadInfo then fills studentBySlabList
 * from either one chosen student or every student in the chosen slab. slabWiseStudentsJxlsReport
 * writes that list into the /scripts/ template and streams it. All of this state lives in the
 * session until reset() clears it.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.dao.KVConfigDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.type.KeyValueType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpServletResponse;

import net.sf.jxls.exception.ParsePropertyException;
import com.sysabex.sisadmin.utils.XLSTransformer;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("slabWiseStudentsBean")@Scope("session")
public class SlabWiseStudentsBean extends StudentBean{
	
	/**
	 * Rows shown and exported; filled only by loadInfo.
	 */
	private List<Student> studentBySlabList;
	
   private KeyValueType keyValueType;
	
	private KVConfig slab;
	
	private Student student;
	
	private List<KVConfig> slabList;
	
	/**
	 * Slab drop-down choices, rebuilt from slabList for the selected type.
	 */
	private List<SelectItem> slabsList=new ArrayList<SelectItem>();
	
	private List<Student> slabStudentList;
	
	/**
	 * Student drop-down choices, rebuilt from slabStudentList for the selected slab.
	 */
	private List<SelectItem> slabStudentsList=new ArrayList<SelectItem>();
	
	@Autowired
	private KVConfigDao kvConfigJpa;
	
	private String slabWiseStudentsFileName="slabWiseStudents.xls";
	
	private boolean reset;

	private boolean enabled;
	
	/**
	 * With no type chosen, the slab list stays empty, so the drop-down is cleared instead of
	 * showing slabs of an earlier type.
	 */
	public void updateSlabsByKvConfigType(){

		slabList=new ArrayList<KVConfig>();
		 slabsList=new ArrayList<SelectItem>();

		if(keyValueType!=null){
			
			 slabList=  kvConfigJpa.findKVConfigs(keyValueType.name(),profileService.getSchool().getProfile());
		   }

	       if(slabList!=null){
	    	   
	   	          for(KVConfig slab : slabList){
				
		         slabsList.add(new SelectItem(slab, slab.getValue()));
		         
	    		}
		
	           }
    	} 
	
	/**
	 * With no slab chosen, both student lists stay empty; a null result from the DAO also leaves
	 * the choices empty.
	 */
	public void updateStudentBySlabs(){
		
		slabStudentsList=new ArrayList<SelectItem>();
		slabStudentList=new ArrayList<Student>();
		
		if(slab!=null){
			
			slabStudentList=  studentJpa.findStudentBySlabs(slab,profileService.getSchool().getProfile());
		   
		   }
		
		if(slabStudentList!=null){
	    	   
	   	          for(Student student : slabStudentList){
				
		          slabStudentsList.add(new SelectItem(student,student.getName()));
		         
	    		}
		
	           }

	   }
	
	/**
	 * A chosen student takes precedence over the slab and yields a one-row list. If neither is
	 * set, studentBySlabList keeps its earlier contents. The flags are set either way: reset true,
	 * enabled true, selectAll false.
	 */
	@Override
	public void loadInfo(){
		
		reset=true;
		
		selectAll=false;
		enabled=true;
		
		if(student!=null){
			
			studentBySlabList =new ArrayList<Student>();
			
		     studentBySlabList.add(student);
		    
			}else if(slab!=null){

				studentBySlabList = studentJpa.findStudentBySlabs(slab,profileService.getSchool().getProfile());
				
			    } 
			
		// The "no records" message appears only for an empty list, not for a null one.
		if((studentBySlabList!=null)&&(studentBySlabList.size()==0)){
			
			         String message=  messages.getMessage("data.norecordsfound", null ,"Error", null);
			         JSFHelper.addErrorMessage(message);
			
		    }
			
	}
	/**
	 * Clears the selections and the inherited studentsSelected map along with the drop-down lists,
	 * so the next loadInfo starts from nothing chosen.
	 */
	@Override
	public void reset() {
		
				
		studentBySlabList=new ArrayList<Student>();
		studentsSelected=  new HashMap<>();
		
        keyValueType=null;
        student=null;
        slab=null;
		studentBySlabList=new ArrayList<Student>();
		slabsList=new ArrayList<SelectItem>();
		slabStudentsList=new ArrayList<SelectItem>();
	}

	/**
	 * Exports whatever loadInfo last loaded, without reloading it. responseComplete stops JSF from
	 * rendering a page after the spreadsheet bytes.
	 */
	public void slabWiseStudentsJxlsReport() throws IOException, ParsePropertyException, InvalidFormatException{
		
        Map<String, Object> beans = new HashMap<String, Object>();
		
		// now populate the required objects into the program
		beans.put("studentBySlabList", studentBySlabList); 
		beans.put("keyValueType", keyValueType); 
		beans.put("slab", slab); 
		// The service object itself goes under "school", so the template reads school details
		// through it.
		beans.put("school", profileService);
		
		XLSTransformer transformer = new XLSTransformer();
		
	    FacesContext faces=FacesContext.getCurrentInstance(); 
		HttpServletResponse resp = JSFHelper.getResponse();
		 resp.setContentType("application/vnd.ms-excel");
		 resp.setHeader("Content-Disposition", "inline;filename="+ "slabWiseStudents.xls");
		 
		 transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/"+slabWiseStudentsFileName), beans, resp.getOutputStream());
		 faces.responseComplete();
	    
	}
	
	public List<Student> getStudentBySlabList() {
		return studentBySlabList;
	}

	public void setStudentBySlabList(List<Student> studentBySlabList) {
		this.studentBySlabList = studentBySlabList;
	}

	public KeyValueType getKeyValueType() {
		return keyValueType;
	}

	public void setKeyValueType(KeyValueType keyValueType) {
		this.keyValueType = keyValueType;
	}

	public KVConfig getSlab() {
		return slab;
	}

	public void setSlab(KVConfig slab) {
		this.slab = slab;
	}

	@Override
	public Student getStudent() {
		return student;
	}

	@Override
	public void setStudent(Student student) {
		this.student = student;
	}

	public List<KVConfig> getSlabList() {
		return slabList;
	}

	public void setSlabList(List<KVConfig> slabList) {
		this.slabList = slabList;
	}

	public List<Student> getSlabStudentList() {
		return slabStudentList;
	}

	public void setSlabStudentList(List<Student> slabStudentList) {
		this.slabStudentList = slabStudentList;
	}

	public KVConfigDao getKvConfigJpa() {
		return kvConfigJpa;
	}

	public void setKvConfigJpa(KVConfigDao kvConfigJpa) {
		this.kvConfigJpa = kvConfigJpa;
	}

	public List<SelectItem> getSlabsList() {
		return slabsList;
	}

	public void setSlabsList(List<SelectItem> slabsList) {
		this.slabsList = slabsList;
	}

	public List<SelectItem> getSlabStudentsList() {
		return slabStudentsList;
	}

	public void setSlabStudentsList(List<SelectItem> slabStudentsList) {
		this.slabStudentsList = slabStudentsList;
	}

	public String getSlabWiseStudentsFileName() {
		return slabWiseStudentsFileName;
	}

	public void setSlabWiseStudentsFileName(String slabWiseStudentsFileName) {
		this.slabWiseStudentsFileName = slabWiseStudentsFileName;
	}

	public boolean isReset() {
		return reset;
	}

	public void setReset(boolean reset) {
		this.reset = reset;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

}
