/*
 * Answers GET /sadmin/thoughts/readThought by fetching rows from ThoughtsDao.findRandomThoughts
 * and returning, as the response body, a ThoughtModel filled with the text of one of those rows.
 */
package com.sysabex.sisadmin.controller;

import com.sysabex.sisadmin.controller.models.ThoughtModel;
import com.sysabex.sisadmin.entity.dao.ThoughtsDao;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/sadmin/thoughts")
public class ThoughtsController {

    private static final Logger log = LoggerFactory.getLogger(ThoughtsController.class);

    @Autowired
    private ThoughtsDao thoughtJpaController;

    @RequestMapping(value = "/readThought", method = RequestMethod.GET)
    public
    @ResponseBody
    ThoughtModel readThought() {
        List<Object[]> thoughtList = thoughtJpaController.findRandomThoughts();
        String thought = null;
        ThoughtModel thoughtModel = new ThoughtModel();
        // the last row of the random selection wins
        for (Object[] tht : thoughtList) {
            // Column 1 of each Object[] row holds the text and is cast to String, so a non-string
            // value there throws ClassCastException.
            thought = (String) tht[1];
            thoughtModel.setThought(thought);
        }
        // With no rows the loop never runs and the model is returned with its thought unset.
        return thoughtModel;
    }


}
