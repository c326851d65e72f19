package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.FeeStructure;
import com.sysabex.sisadmin.entity.dao.FeeStructureDao;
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
 * <code>FeeStructureService</code>  class will responsible to feeStructure records.
 */

@Service("feeStructureService")
@Scope("session")
public class FeeStructureService {
	
	/** feeStructureList to hold feeStructure object in the from of SelectItem */
	private List<SelectItem> feeStructureList;
	
	@Autowired
    FeeStructureDao feeStructureJpa;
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
	 * container once bean is constructed, to initialize {@link FeeStructure} list
	 *  to current feeStructure object in the database if any.
	 */
	@PostConstruct
   public void initFeeStructureService(){
		updateFeeStructureList();
	}
    /**
     * Extract {@link FeeStructure} object from the data source and populate the feeStructureList 
     */
	public void updateFeeStructureList(){
		// The list is limited to the school profile. Because the bean is session-scoped, it is
		// built once per session and only changes when refreshFeeStructureList runs.
		List<FeeStructure> cList = feeStructureJpa.findFeeStructureEntities(profileService.getSchool().getProfile());
        feeStructureList=new ArrayList<SelectItem>();
        
        if(cList!=null)
        {
            for(FeeStructure feeStructure:cList ){
            
            feeStructureList.add(new SelectItem(feeStructure,feeStructure.getName()));
        }
        } 
        else 
        {
             // Only a null result shows this message; an empty list just leaves feeStructureList
             // empty.
             String message = messages.getMessage("data.checkForNoRecords",
                    new Object[] { "FeeStructures" }, "CheckForNoRecords", null);            
            JSFHelper.addSuccessMessage(message);   
        }
	}

	/**
	 * Within one session this is the only way to see structures that were added or changed after
	 * the bean was built.
	 */
	public void refreshFeeStructureList() {
		updateFeeStructureList();
	}
	
	/**
	* @return feeStructureList return list of {@link FeeStructure} object  to feeStructureList property.
	*/
	
	public List<SelectItem> getFeeStructureList() {
		return feeStructureList;
	}
	
	/**
	* @param feeStructureList set list of {@link FeeStructure} object to feeStructureList property.
	*/
	
	public void setFeeStructureList(List<SelectItem> feeStructureList) {
		this.feeStructureList = feeStructureList;
	}
	
	/**
	* @param feeStructureJpa sets feeStructureJpa  in the bean
	*/
	
	public void setFeeStructureJpa(FeeStructureDao feeStructureJpa) {
		this.feeStructureJpa = feeStructureJpa;
	}
   
	/**
	* @param messages set MessageSource to message for Formatting
	*/
	
	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	/**
	 * @param profileService sets profile to profileService property.
	 */
	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}
}
