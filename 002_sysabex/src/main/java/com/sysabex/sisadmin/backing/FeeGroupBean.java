/*
 * Backs a request-scoped page for the fee groups of the current school profile: listing, filtering
 * by FeeGroupType, creating, editing and deleting. After create and delete, FeeGroupService is
 * reinitialised and the list is reloaded. update reinitialises the service but keeps the list
 * loaded at the start of the request. Three toggle methods each clear two of the isAnualFee,
 * isMonthlyFee and isTermFee flags of the edited group when the flag they check is set.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.dao.FeeGroupDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.FeeGroupService;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.type.FeeGroupType;

import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("feeGroupBean")
@Scope("request")
public class FeeGroupBean {
    private FeeGroup currentItem = new FeeGroup();
    private static final Log log = LogFactory.getLog(FeeGroupBean.class);
    private int rows;
    private boolean editItem;
    private String beanName = "feeGroup";
    private List<FeeGroup> feeGroupList;
    private FeeGroupType feeGroupType;
    
    @Autowired  
    private FeeGroupDao feeGroupJpa;
   
    @Autowired
    private MessageSource messages;
    
    @Autowired
    private FeeGroupService feeGroupService;
    
    public void setFeeGroupService(FeeGroupService feeGroupService) {
		this.feeGroupService = feeGroupService;
	}
    @Autowired
    private ProfileService profile;
    
    /**
     * Runs once per request after injection, so every request starts with all groups of the
     * profile, whatever type was filtered before.
     */
    @PostConstruct
    private void viewFeeGroup(){
    	
    	feeGroupList = feeGroupJpa.findFeeGroupEntities(profile.getSchool().getProfile());
     
    	 
    }

    public void create() {
    	currentItem.setProfile(profile.getSchool().getProfile());
    	feeGroupJpa.create(currentItem);
	      String message = messages.getMessage("data.add", new Object[]{currentItem.getName(), "Fee Group"}, "Added", null);
	      JSFHelper.addSuccessMessage(message);  
	      currentItem = new FeeGroup();
	      // Reinitialises the service after the change, then reloads the page's list.
	      feeGroupService.initFeeGroupService();

	      viewFeeGroup();
       
    }

    public void delete() throws DataException {
        feeGroupJpa.destroy(currentItem.getId());       
	      String message = messages.getMessage("data.delete", new Object[]{"Fee Group"}, "Deleted", null);
	      JSFHelper.addSuccessMessage(message);  
	      feeGroupService.initFeeGroupService();
	      viewFeeGroup();
    }

    public void update() {
		// currentItem becomes the returned instance. feeGroupList is not reloaded, so it shows the
		// values read at the start of the request.
		currentItem = feeGroupJpa.edit(getCurrentItem());
		feeGroupService.initFeeGroupService();

        String message = messages.getMessage("data.update", new Object[]{currentItem.getName(), "Fee Group"}, "Updated", null);
	      JSFHelper.addSuccessMessage(message);  
        
    }
    
    /**
     * When isAnualFee is true, the monthly and term flags are cleared; otherwise nothing changes.
     * For example, anual true and monthly true become anual true and monthly false.
     */
    public void updateMonthlyFee(){
    	if(currentItem.isAnualFee() ){    		
    		currentItem.setMonthlyFee(false);
    		currentItem.setTermFee(false);
    	}
    }
    /**
     * When isMonthlyFee is true, the anual and term flags are cleared.
     */
    public void updateAnualFee(){
    	if(currentItem.isMonthlyFee()){
    		currentItem.setAnualFee(false);
    		currentItem.setTermFee(false);
    	}
    }
    /**
     * When isTermFee is true, the anual and monthly flags are cleared.
     */
    public void updateTermFee(){
    	if(currentItem.isTermFee()){
    		currentItem.setAnualFee(false);
    		currentItem.setMonthlyFee(false);
    	}
    }
    public void updateFeeGroupListByType(){
    	// Empties the list loaded at construction before it is replaced. feeGroupType must be set,
    	// since a switch on a null enum throws NullPointerException.
    	feeGroupList.clear();
    	switch(feeGroupType){
    	
    	case ANUAL:
    		feeGroupList = feeGroupJpa.findAnualFeeGroupEntities(profile.getSchool().getProfile());  
    		break;
    	case MONTHLY:
    		feeGroupList = feeGroupJpa.findMonthlyFeeGroupEntities(profile.getSchool().getProfile());   
    		break;
    	case TERM:
     		feeGroupList = feeGroupJpa.findTermFeeGroupEntities(profile.getSchool().getProfile());
     		break;
    	case ALL:
    		feeGroupList = feeGroupJpa.findFeeGroupEntities(profile.getSchool().getProfile());
    		break;
    	// Any other type leaves the cleared list in place.
    	default:
    		break;
    	}    	
    	// Only a null result from the DAO adds the message; an empty list does not.
    	if(feeGroupList == null){
    		String message = messages.getMessage("data.checkForNoRecords", new Object[]{"Fee Groups"}, "CheckForNoRecords", null);
    	    JSFHelper.addSuccessMessage(message);
    	}
    }

    public FeeGroup getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(FeeGroup currentItem) {
        this.currentItem = currentItem;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public boolean getEditItem() {
        return editItem;
    }

    public void setEditItem(boolean editItem) {
       // Leaving edit mode discards the form's group before the flag is stored.
       if (!editItem) {
          currentItem = new FeeGroup();
       }
       this.editItem = editItem;
    }

    public String getBeanName() {
        return beanName;
    }

    public void setBeanName(String beanName) {
        this.beanName = beanName;
    }

    public List<FeeGroup> getFeeGroupList() {
        return feeGroupList;
    }

    public void setFeeGroupList(List<FeeGroup> feeGroupList) {
        this.feeGroupList = feeGroupList;
    }

    public void setFeeGroupJpa(FeeGroupDao feeGroupJpa) {
        this.feeGroupJpa = feeGroupJpa;
    }

    public void setMessages(MessageSource messages) {
 		this.messages = messages;
 	}
     
     public void setProfile(ProfileService profile) {
 		this.profile = profile;
 	}

	public FeeGroupType getFeeGroupType() {
		return feeGroupType;
	}

	public void setFeeGroupType(FeeGroupType feeGroupType) {
		this.feeGroupType = feeGroupType;
	}
}
