package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.GradeGroupClasses;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.dao.GradeGroupClassesDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * <code>GradeGroupClassesService</code> class will responsible to gradeGroupClasses records.
 */

@Service("gradeGroupClassesService")
@Scope("session")
public class GradeGroupClassesService {
	
	/** gradeGroupClassesList to hold gradeGroupClasses object in the from of SelectItem */
	private List<SelectItem> gradeGroupClassesList;
	
	@Autowired
    GradeGroupClassesDao gradeGroupClassesJpa;
    /**
	 * MessageSource will be injected by the 
	 * Spring container based on <code>MessageSource</code>
	 * configuration in application context. it will be
	 * used to extract the error messages from the message.properties 
	 * file based on key
	 */
	@Autowired
	private MessageSource messages;
	@Autowired
    private ProfileService profileService;
	
	/**
	 * This methods will be called by the spring 
	 * container once bean is constructed, to initialize {@link GradeGroupClasses} list
	 *  to current gradeGroupClasses object in the database if any.
	 */
	@PostConstruct
   public void initGradeGroupClassesService(){
		updateGradeGroupClassesList();
	}
    /**
     * Extract {@link GradeGroupClasses} object from the data source and populate the gradeGroupClassesList 
     */
	public void updateGradeGroupClassesList(){
		// Limited to the school profile. The list is kept for the whole session until
		// refreshGradeGroupClassesList runs.
		List<GradeGroupClasses> gcList = gradeGroupClassesJpa.findGradeGroupClassesEntities(profileService.getSchool().getProfile());
		gradeGroupClassesList=new ArrayList<SelectItem>();
        
        if(gcList!=null)
        {
            for(GradeGroupClasses gradeGroupClasses:gcList ){
            
            gradeGroupClassesList.add(new SelectItem(gradeGroupClasses,gradeGroupClasses.getName()));
        }
        } 
        else 
        {
             // Only a null result shows this message; an empty list leaves the list empty.
             String message = messages.getMessage("data.checkForNoRecords",
                    new Object[] { "Grade Group Classes" }, "CheckForNoRecords", null);            
            JSFHelper.addSuccessMessage(message);   
        }
	}

	public void refreshGradeGroupClassesList() {
		updateGradeGroupClassesList();
	}
	
	/**
	 * Copies the grade group classes of the current school profile to the given profile,
	 * skipping those already copied there.
	 */
	public void switchGradeGroupClasses(Profile scProfile){
		// The source rows always come from the school profile, never from scProfile.
		List<GradeGroupClasses> gradeGroupClassesList = gradeGroupClassesJpa.findGradeGroupClassesEntities(profileService
				.getSchool().getProfile());
		List<GradeGroupClasses> newGradeGroupClassesList = new ArrayList<GradeGroupClasses>();
		for(GradeGroupClasses grdGrpClasses : gradeGroupClassesList) {
			GradeGroupClasses newGrdGrpClasses = new GradeGroupClasses();
			// Runs one query per source row to find a copy already in scProfile with this prevId.
			// Rows already copied are skipped, so running this again copies only the missing ones.
			GradeGroupClasses createdGrdGrpClasses = gradeGroupClassesJpa.findGradeGroupClassesByPrevId(scProfile, grdGrpClasses.getId());
			if(createdGrdGrpClasses == null) {
				// prevId links the copy to its source row. The copy takes description, grade and
				// grade group from the source.
				newGrdGrpClasses.setPrevId(grdGrpClasses.getId());
				newGrdGrpClasses.setProfile(scProfile);
				newGrdGrpClasses.setDescription(grdGrpClasses.getDescription());
				newGrdGrpClasses.setGrade(grdGrpClasses.getGrade());
				newGrdGrpClasses.setGradeGroup(grdGrpClasses.getGradeGroup());
				newGradeGroupClassesList.add(newGrdGrpClasses);
			}
		}
		// All new rows are created in one call, which gets an empty list when everything was
		// already copied.
		gradeGroupClassesJpa.create(newGradeGroupClassesList);
	}
	
	/**
	* @return gradeGroupClassesList return list of {@link GradeGroupClasses} object  to gradeGroupClassesList property.
	*/
	
	public List<SelectItem> getGradeGroupClassesList() {
		return gradeGroupClassesList;
	}
	
	/**
	* @param gradeGroupClassesList set list of {@link GradeGroupClasses} object to gradeGroupClassesList property.
	*/
	
	public void setGradeGroupClassesList(List<SelectItem> gradeGroupClassesList) {
		this.gradeGroupClassesList = gradeGroupClassesList;
	}
	
	/**
	* @param gradeGroupClassesJpa sets gradeGroupClassesJpa  in the bean
	*/
	
	public void setGradeGroupClassesJpa(GradeGroupClassesDao gradeGroupClassesJpa) {
		this.gradeGroupClassesJpa = gradeGroupClassesJpa;
	}
   
	/**
	* @param messages set MessageSource to message for Formatting
	*/
	
	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}
}
