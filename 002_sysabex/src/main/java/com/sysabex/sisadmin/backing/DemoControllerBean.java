/*
 * Demo ControllerBean whose init sets fixed home and menu pages, switching to the school profile
 * page with an error when no school exists.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.HashMap;

public class DemoControllerBean extends ControllerBean{
	@Override
	public void init() {
		userData = new HashMap<String, String>();
		nextPage="/template/home.xhtml";
		if (profileService!=null && profileService.getSchool() == null) {
			nextPage = "/jsp/master/schoolProfile.xhtml";
			JSFHelper.addErrorMessage("Please set the School profile");
		}
		// userData was just replaced by an empty map, so this lookup always returns null and the
		// skin is always emeraldTown.
		skin=userData.get("skin");
		if(skin==null){
			skin="emeraldTown";
		}
		menuBar="/template/menubar.xhtml";
		
	}
}
