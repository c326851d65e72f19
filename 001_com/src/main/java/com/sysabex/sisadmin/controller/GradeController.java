/*
 * Supplies the choice lists for grade forms under /sadmin/grade. readGradeList picks the grades a
 * user may see: all of them for a user with no teacher record, and otherwise those of the
 * teacher's class details. It then drops repeats, puts a '--Select--' entry with id 0 in front,
 * and adds term and test numbers from the profile plus two fixed mark lists. fetchGradeList
 * returns every grade behind the same placeholder and nothing else. Both map Grade entities to
 * GradeModel by id and name.
 */
package com.sysabex.sisadmin.controller;

import com.sysabex.sisadmin.controller.models.GradeList;
import com.sysabex.sisadmin.controller.models.GradeModel;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.StaffClassDetails;
import com.sysabex.sisadmin.entity.Users;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.entity.dao.ProfileDao;
import com.sysabex.sisadmin.entity.dao.UsersDao;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/sadmin/grade")
public class GradeController {
        
     @Autowired
     private GradeDao gradeJpaController;
     
     @Autowired 
     private UsersDao userJpa;
     
     @Autowired
     private ProfileDao profileJpa;

       
    /**
     * The path looks like /sadmin/grade/12,3, with the user id first and the profile id second.
     * The user and the profile are both loaded and their fields read directly, so both ids must
     * match stored rows.
     */
    @RequestMapping(value = "/{userId},{profileId}", method = RequestMethod.GET)
    public @ResponseBody GradeList readGradeList(@PathVariable("userId") int userId,@PathVariable("profileId") int profileId)  {

           
        List<Grade> gradeList = new ArrayList<Grade>();
        List<Grade> tempGradeList = new ArrayList<Grade>();
        List<Integer> testList = new ArrayList<Integer>();
        List<Integer> termList = new ArrayList<Integer>();
        List<Integer> maxMarksList = new ArrayList<Integer>();
        List<Integer> minMarksList = new ArrayList<Integer>();
         
        Users user = userJpa.findById(userId);
        
        if(user.getTeacher() == null)
        {
            gradeList =gradeJpaController.findGradeEntities();
        } else {
            // a teacher's classes: one grade for each class-detail row, repeats dropped below
            for (StaffClassDetails scd : user.getTeacher().getStaffClassDetailsList()) {
                gradeList.add(scd.getGrade());
            }
        }
        
        // contains relies on Grade.equals, and each first occurrence keeps its place: class
        // details with grades A, B, A give A, B.
        for (Grade gd : gradeList) {
            if(!tempGradeList.contains(gd))
            {
                tempGradeList.add(gd);
            }
        }
        
         List<GradeModel> tmpGradeList = new ArrayList<GradeModel>();
       
         GradeList gradeListModel = new GradeList();
         GradeModel gradeMod = new GradeModel();
            
         // The placeholder is added first with id 0, so a form showing this list starts on
         // '--Select--' rather than on a real grade.
         gradeMod.setId(0);
         gradeMod.setGradeName("--Select--");
         tmpGradeList.add(gradeMod);
         for (Grade grade : tempGradeList) {
             
             GradeModel gradeModel = new GradeModel();
             gradeModel.setId(grade.getId());
             gradeModel.setGradeName(grade.getName());
             tmpGradeList.add(gradeModel);        
         }
         
         gradeListModel.setGradeList(tmpGradeList);
         Profile profile = profileJpa.findById(profileId);
         
         Integer term = profile.getSchoolTerms();
          
              termList = new ArrayList<Integer>();
        // The loop runs from 0 up to and including the term count: a profile with 3 terms gives
        // [0, 1, 2, 3], four entries.
        for (int i = 0; i <= term; i++) {
       
           termList.add(i);
         
         }
        
        gradeListModel.setTermList(termList);
        
         Integer test = profile.getSchoolTests();
          
              testList = new ArrayList<Integer>();
        // Same inclusive range for tests, so 2 tests give [0, 1, 2].
        for (int i = 0; i <= test; i++) {
       
           testList.add(i);
         
         }
        
        gradeListModel.setTestList(testList);
        
        
         List<Integer> maxMarks = new ArrayList<Integer>();
         
           // A fixed list of eight values, largest first, sent to the client in this order.
           maxMarks.add(125);
           maxMarks.add(100);
           maxMarks.add(50);
           maxMarks.add(35);
           maxMarks.add(30);
           maxMarks.add(25);
           maxMarks.add(20);
           maxMarks.add(10);
         

         
         maxMarksList = maxMarks;
         
        gradeListModel.setMaxMarksList(maxMarksList);
         
        List<Integer> minMarks = new ArrayList<Integer>();
         
           // A fixed list of seven values, largest first, one fewer than the max list.
           minMarks.add(50);
           minMarks.add(35);
           minMarks.add(18);
           minMarks.add(15);
           minMarks.add(10);
           minMarks.add(6);
           minMarks.add(3);
         
         minMarksList = minMarks;
         
        gradeListModel.setMinMarksList(minMarksList);
         
         
        return gradeListModel;
    }
     
    /**
     * Unlike readGradeList, there is no user filter and no duplicate check: every grade the DAO
     * returns appears once per entity, after the placeholder.
     */
    @RequestMapping(value = "/fetchGradeList", method = RequestMethod.GET)
    public @ResponseBody GradeList fetchGradeList()
{
         
       List<Grade> gradeList = new ArrayList<Grade>();
       List<GradeModel> tmpGradeList = new ArrayList<GradeModel>();
        
        gradeList =gradeJpaController.findGradeEntities();
        
         GradeList gradeListModel = new GradeList();
         GradeModel gradeMod = new GradeModel();
            
         gradeMod.setId(0);
         gradeMod.setGradeName("--Select--");
         tmpGradeList.add(gradeMod);
         for (Grade grade : gradeList) {
             
             GradeModel gradeModel = new GradeModel();
             gradeModel.setId(grade.getId());
             gradeModel.setGradeName(grade.getName());
             
             tmpGradeList.add(gradeModel);     
         }
         
         gradeListModel.setGradeList(tmpGradeList);
        
        return gradeListModel;
    }
}
