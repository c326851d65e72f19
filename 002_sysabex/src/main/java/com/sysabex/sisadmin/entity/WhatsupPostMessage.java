/*
 * Plain, unpersisted holder that pairs a name with a list of CustomParams; both fields are public
 * and also have getters and setters.
 */
package com.sysabex.sisadmin.entity;

import java.util.List;

public class WhatsupPostMessage {

	  public String name;
	  public List<CustomParams> customParams;
	  
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
    public List<CustomParams> getCustomParams() {
		return customParams;
	}
	public void setCustomParams(List<CustomParams> customParams) {
		this.customParams = customParams;
	}

	
}
