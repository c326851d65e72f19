/*
 * Builds the notice board for one user and profile under /sadmin/noticeboard as four lists. These
 * are a short list and a full list of school notices, and a short list and a full list of notices
 * for the user's grade. Each list comes from its own DAO query and has its own 1-based data_id
 * counter, and every date is formatted with a per-request clone of df. Class notices are read only
 * when the user has a grade; otherwise both class lists are sent empty. Each short list is built
 * like its full list but stops after four entries.
 */
package com.sysabex.sisadmin.controller;

import com.ibm.icu.text.DateFormat;
import com.ibm.icu.text.SimpleDateFormat;
import com.sysabex.sisadmin.controller.models.NoticeBoardList;
import com.sysabex.sisadmin.controller.models.NoticeBoardModel;
import com.sysabex.sisadmin.entity.NoticeBoard;
import com.sysabex.sisadmin.entity.Users;
import com.sysabex.sisadmin.entity.dao.NoticeBoardDao;
import com.sysabex.sisadmin.entity.dao.UsersDao;
import com.sysabex.sisadmin.helpers.PrimToObject;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/sadmin/noticeboard")
public class NoticeBoardController {
 
      
        
    @Autowired
    private NoticeBoardDao noticeBoardJpa;
     
    /**
     * Template only: readNoticeBoard clones it so that each request formats with its own instance.
     */
    DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
    
    private PrimToObject primTOObject = new PrimToObject();
    
    @Autowired 
    private UsersDao userJpa;
    
    /**
     * The path looks like /sadmin/noticeboard/5,2, with the user id first and the profile id
     * second. The user must exist, since its grade is read directly.
     */
    @RequestMapping(value = "/{userId},{profileId}", method = RequestMethod.GET)
    public @ResponseBody NoticeBoardList readNoticeBoard(@PathVariable("userId") int userId,@PathVariable("profileId") int profileId)  {
         
       NoticeBoardList noticeBoardList = new NoticeBoardList();
       DateFormat df = (DateFormat) this.df.clone();
     
       List<NoticeBoardModel> noticeBoardSchoolModelList = new ArrayList<NoticeBoardModel>();
       List<NoticeBoardModel> noticeBoardClassModelList = new ArrayList<NoticeBoardModel>();
       
       List<NoticeBoard> tempSchoolNoticeList = new ArrayList<NoticeBoard>();
       List<NoticeBoard> tempClassNoticeList = new ArrayList<NoticeBoard>();
       
       Users user = userJpa.findById(userId);
       
        tempSchoolNoticeList = new ArrayList<NoticeBoard>();
         noticeBoardSchoolModelList = new ArrayList<NoticeBoardModel>();
        
         // School notices depend only on the profile, so they are loaded for every user, with or
         // without a grade.
         tempSchoolNoticeList = noticeBoardJpa.findSchoolNoticeBoardEntities(primTOObject.profileObject(profileId));
        
         
            int si = 0;
         for (NoticeBoard schNote : tempSchoolNoticeList) {
             
               // size() <= 3 still admits an entry when the list holds 3, so the cap is four.
               // After the fourth add the size is 4 and later notices are skipped, though the loop
               // still walks the whole list.
               if(noticeBoardSchoolModelList.size() <= 3)
               {
                    
                 NoticeBoardModel schModNote = new NoticeBoardModel();
                 si++;
                 schModNote.setData_id(si);
                 // The date is formatted with the cloned df, giving day/month/four-digit-year
                 // text.
                 schModNote.setDate(df.format(schNote.getDate()));
                 schModNote.setTitle(schNote.getTitle());  
                 schModNote.setSubject(schNote.getSubject());
                 schModNote.setId(schNote.getId());
            
                 noticeBoardSchoolModelList.add(schModNote);
               }    
         }
         
         noticeBoardList.setNoticeBoardSchoolList(noticeBoardSchoolModelList);
          
           tempClassNoticeList = new ArrayList<NoticeBoard>();
         noticeBoardClassModelList = new ArrayList<NoticeBoardModel>();
          
        // A user with no grade skips the class query, and the short class list stays empty.
        if( user.getGrade() != null)
        {
          tempClassNoticeList = noticeBoardJpa.findNoticeBoardEntities(primTOObject.gradeObject(user.getGrade().getId()),primTOObject.profileObject(profileId));

          int ci = 0;
         for (NoticeBoard clsNote : tempClassNoticeList) {
              if(noticeBoardClassModelList.size() <= 3)
               {

                 NoticeBoardModel clsModNote = new NoticeBoardModel();
                 ci++;
                 clsModNote.setData_id(ci);
                 clsModNote.setDate(df.format(clsNote.getDate()));
                 clsModNote.setTitle(clsNote.getTitle());  
                 clsModNote.setSubject(clsNote.getSubject()); 
                 // Each class notice must carry a grade, since its grade id is read directly.
                 clsModNote.setGradeId(clsNote.getGrade().getId());
                 clsModNote.setId(clsNote.getId());
                  
                 noticeBoardClassModelList.add(clsModNote);
             }
         }
       }
         noticeBoardList.setNoticeBoardClassList(noticeBoardClassModelList);
      
      
         
       // The full school list runs the query again and keeps every notice, counting from 1 again
       // with its own counter.
       tempSchoolNoticeList = new ArrayList<NoticeBoard>();
       noticeBoardSchoolModelList = new ArrayList<NoticeBoardModel>();
         
      tempSchoolNoticeList = noticeBoardJpa.findSchoolNoticeBoardEntities(primTOObject.profileObject(profileId)); 
        
      int sii = 0; 
      for (NoticeBoard schNote : tempSchoolNoticeList) {
             
         NoticeBoardModel schModNote = new NoticeBoardModel();
         sii++;
         schModNote.setData_id(sii);
         schModNote.setDate(df.format(schNote.getDate()));
         schModNote.setTitle(schNote.getTitle());  
         schModNote.setSubject(schNote.getSubject());
         schModNote.setId(schNote.getId());
              
         noticeBoardSchoolModelList.add(schModNote);
         
       }
         
     noticeBoardList.setAllNoticeBoardSchoolList(noticeBoardSchoolModelList);
     
    tempClassNoticeList = new ArrayList<NoticeBoard>();
    noticeBoardClassModelList = new ArrayList<NoticeBoardModel>();
          
    // Same grade test as above: without a grade, the full class list is also sent empty.
    if( user.getGrade() != null)
    {  
       tempClassNoticeList = noticeBoardJpa.findNoticeBoardEntities(primTOObject.gradeObject(user.getGrade().getId()),primTOObject.profileObject(profileId));
        
        int cii = 0;
          for (NoticeBoard clsNote : tempClassNoticeList) {
                 
               NoticeBoardModel clsModNote = new NoticeBoardModel();
                cii++;
               clsModNote.setData_id(cii);
               clsModNote.setDate(df.format(clsNote.getDate()));
               clsModNote.setTitle(clsNote.getTitle());  
               clsModNote.setSubject(clsNote.getSubject()); 
               clsModNote.setGradeId(clsNote.getGrade().getId());
               clsModNote.setId(clsNote.getId());
               
               noticeBoardClassModelList.add(clsModNote);
           }
    }
    
     noticeBoardList.setAllNoticeBoardClassList(noticeBoardClassModelList);
 
      return noticeBoardList;
       
    }
     
  }
