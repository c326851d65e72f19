package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.FeedBack;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.dao.FeedBackDao;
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
 * <code>FeedBackService</code> will be responsible for feedBack.
 */

@Service("feedBackService")
@Scope("request")
public class FeedBackService {
	
	/**
	 * feedBack object hold in it the form of SelectItem.
	 */
	private List<SelectItem> feedBackList;
	/**
	 * Profile whose feedBack records are listed.
	 */
	private Profile profile;
	/**
	 * feedBackJpa hold a reference of {@link FeedBackDao}  bean will be injected by the Spring container.
	 * this will be used to communicate with persistent underlying data. 
	 */
	@Autowired
	FeedBackDao feedBackJpa;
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
	 * container once bean is constructed, to initialize {@link FeedBack} list
	 *  to current feedBack object in the database if any.
	 */
	@PostConstruct
   public void initFeedBackService(){
		// The bean is request-scoped, so this runs and the list is rebuilt on every request.
		updateFeedBackList();
	}
    
	/**
	 * Extract {@link FeedBack} object from the data source and populate the feedBackList 
	 * for the selected {@link Profile}, falling back to the school profile.
	 */
	public void updateFeedBackList(){
		// The selected profile is used only when it is set and differs from the current profile;
		// otherwise the school profile is used. So picking the current profile lists the school's
		// feedback.
		profile = profileService.getProfile();
		// The comparison depends on Profile.equals.
		if(profile == null || profile.equals(profileService.getCurrentProfile())) {
			profile = profileService.getSchool().getProfile();
		}
		
		List<FeedBack> fList = feedBackJpa.findFeedBackEntities(profile);
        feedBackList = new ArrayList<SelectItem>(); 
        if(fList!=null)
        {
            for(FeedBack feedBack:fList ){
            
            // The label is the feedback text itself.
            feedBackList.add(new SelectItem(feedBack,feedBack.getFeedBack()));
        }
        } 
        else 
        {
             // Only a null result from the DAO shows this message; an empty list shows none.
             String message = messages.getMessage("data.checkForNoRecords",
                    new Object[] { "FeedBack" }, "CheckForNoRecords", null);            
            JSFHelper.addSuccessMessage(message);   
        }
	}
	
	/**
	 * Rebuilds the list again within the same request, for example after a change made earlier in
	 * that request.
	 */
	public void refreshFeedBackList() {
		updateFeedBackList();
	}
	
	/**
	* @return feedBackList return list of {@link FeedBack} object  to feedBackList property.
	*/
	
	public List<SelectItem> getFeedBackList() {
		return feedBackList;
	}
	
	/**
	 * 
	 * @param feedBackList set list of {@link FeedBack} object to feedBackList property.
	 */
	
	public void setFeedBackList(List<SelectItem> feedBackList) {
		this.feedBackList = feedBackList;
	}
	/**
	 * 
	 * @return feedBackJpa reference to {@link FeedBackDao} bean.
	 */
	public FeedBackDao getFeedBackJpa() {
		return feedBackJpa;
	}
	/**
	 * 
	 * @param feedBackJpa bean to {@link FeedBackDao} to feedBackJpa property.
	 */
	public void setFeedBackJpa(FeedBackDao feedBackJpa) {
		this.feedBackJpa = feedBackJpa;
	}
	/**
	 * 
	 * @return {@link MessageSource} to messages property.
	 */
	public MessageSource getMessages() {
		return messages;
	}
	/**
	 * 
	 * @param messages bean set to messages property.
	 */
	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

}
