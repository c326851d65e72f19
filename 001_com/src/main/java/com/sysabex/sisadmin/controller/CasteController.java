/*
 * Exposes caste records as JSON under /sadmin/caste. It offers a single create, a read by id, a
 * bulk create from a CasteList, and a read of every caste wrapped in a CasteList. Each handler
 * delegates straight to CasteDao, with no mapping layer between entity and response.
 */
package com.sysabex.sisadmin.controller;

import com.sysabex.sisadmin.controller.models.CasteList;
import com.sysabex.sisadmin.entity.Caste;
import com.sysabex.sisadmin.entity.dao.CasteDao;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/sadmin/caste")
public class CasteController {
	private static final Logger LOGGER = LoggerFactory
			.getLogger(CasteController.class);
	@Autowired
	private CasteDao casteJpaController;

	@RequestMapping(value = "/add", method = RequestMethod.POST)
	public @ResponseBody
	Caste create(@RequestBody Caste caste) {
		LOGGER.info("Creating new user {}", caste);
		// Returns the same object it passed to create, so whatever the DAO sets on it while
		// persisting is what the client receives.
		casteJpaController.create(caste);
		return caste;
	}

	@RequestMapping(value = "/{casteId}", method = RequestMethod.GET)
	public @ResponseBody
	Caste read(@PathVariable("casteId") int userId) {
		LOGGER.info("Reading user with id {}", userId);
		// The result comes straight from findCaste, so what an unknown id yields is decided by
		// that DAO.
		return casteJpaController.findCaste(userId);
	}

	@RequestMapping(value = "/createCasteList", method = RequestMethod.POST)
	public @ResponseBody
	CasteList createCasteList(@RequestBody CasteList casteList) {
		// The whole list goes to the DAO in a single create call, and the request body is echoed
		// back as the response.
		casteJpaController.create(casteList.getCasteList());
		return casteList;
	}

	@RequestMapping(value = "/readCasteList", method = RequestMethod.GET)
	public @ResponseBody
	CasteList readCasteList() {
		List<Caste> casteList = casteJpaController.findCasteEntities();
		CasteList tmpCasteList = new CasteList();
		tmpCasteList.setCasteList(casteList);
		return tmpCasteList;
	}

}
