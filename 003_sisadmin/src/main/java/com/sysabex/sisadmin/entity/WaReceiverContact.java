package com.sysabex.sisadmin.entity;

import java.util.List;

/**
 * Plain message holder, not an entity: one receiver of a template broadcast,
 * {"whatsappNumber": ..., "customParams": [...]}. org.json builds the JSON from the getters.
 */
public class WaReceiverContact {

	private String whatsappNumber;
	private List<CustomParams> customParams;

	public String getWhatsappNumber() {
		return whatsappNumber;
	}

	public void setWhatsappNumber(String whatsappNumber) {
		this.whatsappNumber = whatsappNumber;
	}

	public List<CustomParams> getCustomParams() {
		return customParams;
	}

	public void setCustomParams(List<CustomParams> customParams) {
		this.customParams = customParams;
	}

}
