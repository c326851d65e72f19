/*
 * Serves feedback records over HTTP under /sadmin/feedback. readFeedback loads one student's
 * feedback for a profile and copies each record into a FeedbackModel. createFeedback turns posted
 * models into FeedBack entities and saves them in one DAO call. Entities and models are mapped by
 * hand, field by field, so a field added to one side is carried only if it is copied here too. The
 * three DAOs are injected by Spring, and every request shares the one primTOObject created with
 * the controller.
 */
package com.sysabex.sisadmin.controller;

import com.sysabex.sisadmin.controller.models.FeedbackList;
import com.sysabex.sisadmin.controller.models.FeedbackModel;
import com.sysabex.sisadmin.controller.models.ResponseModel;
import com.sysabex.sisadmin.entity.FeedBack;
import com.sysabex.sisadmin.entity.dao.FeedBackDao;
import com.sysabex.sisadmin.entity.dao.ProfileDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.helpers.PrimToObject;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/sadmin/feedback")
public class FeedbackController {
     
    @Autowired
    private FeedBackDao feedbackJpa;
    @Autowired
    private StudentDao studentJpa;
    @Autowired
    private ProfileDao profileJpa;
     
    private PrimToObject primTOObject = new PrimToObject();
     
    
    /**
     * Both ids come from one path segment split at the comma, so a request looks like
     * /readFeedback/7,42, with the profile first and the student second.
     */
    @RequestMapping(value = "/readFeedback/{profileId},{studentId}", method = RequestMethod.GET)
    public @ResponseBody FeedbackList readFeedback(@PathVariable("profileId") int profileId, @PathVariable("studentId") int studentId)  {
         
       FeedbackList feedbackList = new FeedbackList();
       List<FeedbackModel> feedbackMList = new ArrayList<FeedbackModel>();
       
       List<FeedBack> tempFeedbackList = feedbackJpa.findStudentFeedBack(primTOObject.studentObject(studentId),primTOObject.profileObject(profileId));
       
       for (FeedBack fd : tempFeedbackList) {
           FeedbackModel feed = new FeedbackModel();
           feed.setId(fd.getId());
           feed.setFeedBack(fd.getFeedBack());
           feed.setSubject(fd.getSubject());
           // The reply is copied only when one is stored, so a record without a reply leaves the
           // model's own default for areply.
           if(fd.getAreply() != null)
           {
                feed.setAreply(fd.getAreply());
           }
           feedbackMList.add(feed);
       }
       feedbackList.setFeedbackModelList(feedbackMList);
       return feedbackList;
    }
    
    @RequestMapping(value = "/createFeedback", method = RequestMethod.POST)
    public @ResponseBody  ResponseModel createFeedback(@RequestBody FeedbackList feedbacks) {
        ResponseModel responseModel = new ResponseModel();
        try{
            List<FeedBack> feedbackList = new ArrayList<FeedBack>();

            // A null feedbackModelList throws here and lands in the catch, which returns the
            // message as an error.
            for (FeedbackModel feedbackModel : feedbacks.getFeedbackModelList()) {
                FeedBack currentItem = new FeedBack();
                       
                currentItem.setSubject(feedbackModel.getSubject());
                currentItem.setFeedBack(feedbackModel.getFeedBack());
                // the stored student and profile: an object holding only the id would be kept in
                // the shared cache as the student or profile when they are not cached
                currentItem.setStudent(studentJpa.findById(feedbackModel.getStudentId()));
                currentItem.setProfile(profileJpa.findById(feedbackModel.getProfile()));
                
                feedbackList.add(currentItem);
            }
            // Every entity is built before this single call, so an exception in the loop above
            // leaves nothing saved from this request.
            feedbackJpa.create(feedbackList);
                        
             responseModel.setSucccessMessage("Success");
             
            return responseModel;

        } catch (Exception e) {
            e.getLocalizedMessage();
             // Any exception ends up as the error message of a normal response body rather than as
             // a failed HTTP status.
             responseModel.setErrorMessage(e.getLocalizedMessage());
        }
        return responseModel;
    }
}
