/*
 * Serves the assignments posted for a user's grade and section as a JSON list under
 * /sadmin/assignment. readAssignment loads the user, queries assignments by that user's grade,
 * section and profile, and copies each entity into an AssignmentModel with both dates rendered as
 * dd/MM/yyyy and a running 1-based data_id. The shared df field is only a template, and each
 * request formats with its own clone.
 */
package com.sysabex.sisadmin.controller;

import com.ibm.icu.text.DateFormat;
import com.ibm.icu.text.SimpleDateFormat;
import com.sysabex.sisadmin.controller.models.AssignmentList;
import com.sysabex.sisadmin.controller.models.AssignmentModel;
import com.sysabex.sisadmin.entity.Assignment;
import com.sysabex.sisadmin.entity.Users;
import com.sysabex.sisadmin.entity.dao.AssignmentDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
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

/**
 * This controller is responsible for performing assignment operations.
 */
@Controller
@RequestMapping("/sadmin/assignment")
public class AssignmentController {

    @Autowired
    private AssignmentDao assignmentJpa;

    @Autowired
    private StudentDao studentJpa;

    @Autowired
    private UsersDao userJpa;

    /**
     * This is a template formatter only. Date formats hold mutable state and one controller
     * instance serves concurrent requests, so the handler clones it instead of using it directly.
     */
    DateFormat df = new SimpleDateFormat("dd/MM/yyyy");

    private PrimToObject primTOObject = new PrimToObject();

    /**
     * This method is used to fetch the assignment details of the user's
     * grade and section.
     */
    @RequestMapping(value = "readAssignment/{userId},{profileId}", method = RequestMethod.GET)
    public @ResponseBody
    AssignmentList readAssignment(@PathVariable("userId") int userId,
	    @PathVariable("profileId") int profileId) {

	AssignmentList assignmentList = new AssignmentList();
	List<AssignmentModel> assignmentModelList = new ArrayList<AssignmentModel>();
	DateFormat df = (DateFormat) this.df.clone();

	Users user = userJpa.findById(userId);

	// If the user lacks either a grade or a section, no query runs and the returned AssignmentList
	// never has its model list set.
	if (user.getGrade() != null && user.getSection() != null) {
	    List<Assignment> tempAssignmentList = assignmentJpa
		    .findAssignmentEntities(user.getGrade(),
			    user.getSection(),
			    primTOObject.profileObject(profileId));
	    // data_id is the position in the result, not the entity id: three assignments get 1, 2 and
	    // 3, while setId carries the stored id.
	    int d = 0;
	    for (Assignment assign : tempAssignmentList) {
		AssignmentModel assignment = new AssignmentModel();
		d++;
		assignment.setData_id(d);
		assignment.setId(assign.getId());
		assignment.setGivenDate(df.format(assign.getDate()));
		assignment.setSubmitDate(df.format(assign.getSubmitdate()));
		assignment.setAssignment(assign.getAssignment());
		assignmentModelList.add(assignment);
	    }
	    assignmentList.setAssignmentModelList(assignmentModelList);
	}

	return assignmentList;
    }
}
