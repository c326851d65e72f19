/*
 * Backs a request-scoped page that lists, creates, edits and deletes the fees of the current
 * school profile. The list is loaded after construction on every request. Each change refreshes
 * the fee list held by FeeService and then reloads this list, so both show the change.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.dao.FeeDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.FeeService;
import com.sysabex.sisadmin.service.ProfileService;

import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("feeBean")
@Scope("request")
public class FeeBean {
    private Fee currentItem = new Fee();
    @Autowired
 private FeeDao feeJpa;
 @Autowired
 private FeeService feeService;
 
 public void setFeeService(FeeService feeService) {
  this.feeService = feeService;
 }

    private static final Log log = LogFactory.getLog(FeeBean.class);
    private int rows;
    private boolean editItem;
    private String beanName = "fee";
    private List<Fee> feelist;
    
    @Autowired
    private MessageSource messages;
    
    @Autowired
    private ProfileService profile;
    
    /**
     * Runs once per request after injection, so the list shows the stored fees as they are at the
     * start of each request.
     */
    @PostConstruct
    private void viewFee(){
      feelist = feeJpa.findFeeEntities(profile.getSchool().getProfile()); 
    }

    public void create() {
          // Ties the new fee to the current school's profile before it is stored.
          currentItem.setProfile(profile.getSchool().getProfile());
          feeJpa.create(currentItem);
	      // The message is built before currentItem is reset so that it can name the fee just
	      // added.
	      String message = messages.getMessage("data.add", new Object[]{currentItem.getName(), "Fee"}, "Added", null);
	      JSFHelper.addSuccessMessage(message); 
	      currentItem = new Fee(); 
	      feeService.refreshFeeList();
	      viewFee();   
    }

    public void delete() throws DataException {
       
        // currentItem must carry the id of the fee to remove, bound by the page in this request.
        feeJpa.destroy(currentItem.getId());       
	      String message = messages.getMessage("data.delete", new Object[]{"Fee"}, "Deleted", null);
	      JSFHelper.addSuccessMessage(message);  
	      feeService.refreshFeeList();
	      viewFee();
    }

    public void update() {
        // The returned instance replaces currentItem, so the message below names the stored fee.
        currentItem = feeJpa.edit(getCurrentItem());
        feeService.refreshFeeList();
        viewFee();
        String message = messages.getMessage("data.update", new Object[]{currentItem.getName(),"Fee"}, "Updated", null);
	      JSFHelper.addSuccessMessage(message);  
        
    }

    public Fee getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(Fee currentItem) {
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
       // Leaving edit mode discards the form's fee before the flag is stored.
       if (!editItem) {
          currentItem = new Fee();
       }
       this.editItem = editItem;
    }

    public String getBeanName() {
        return beanName;
    }

    public void setBeanName(String beanName) {
        this.beanName = beanName;
    }

    public List<Fee> getFeelist() {
        return feelist;
    }

    public void setFeelist(List<Fee> feelist) {
        this.feelist = feelist;
    }

    public void setFeeJpa(FeeDao feeJpa) {
        this.feeJpa = feeJpa;
    }
    
    public void setMessages(MessageSource messages) {
		this.messages = messages;
	}
    
    public void setProfile(ProfileService profile) {
		this.profile = profile;
	}
}
