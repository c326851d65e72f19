package com.sysabex.sisadmin.controller;

import com.sysabex.sisadmin.controller.models.CommonPropertiesList;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * This controller is responsible for providing the common properties values
 * to the client.
 */
@Controller
@RequestMapping("/sadmin/commonProperties")
public class CommonPropertiesController {
    
    @RequestMapping(method = RequestMethod.GET)
    public @ResponseBody
    CommonPropertiesList readCommonProperties() {
	return new CommonPropertiesList();
    }
}
