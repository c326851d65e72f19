package com.sysabex.sisadmin.entity;

import java.util.List;

/**
 * Plain message holder, not an entity: the body of a template broadcast,
 * {"template_name": ..., "broadcast_name": ..., "receivers": [...]}. org.json builds the JSON from
 * the getters, so the underscores in the accessor names give the gateway's key names.
 */
public class WaSendTemplatesRequestModel {

	private String template_name;
	private String broadcast_name;
	private List<WaReceiverContact> receivers;

	public String getTemplate_name() {
		return template_name;
	}

	public void setTemplate_name(String template_name) {
		this.template_name = template_name;
	}

	public String getBroadcast_name() {
		return broadcast_name;
	}

	public void setBroadcast_name(String broadcast_name) {
		this.broadcast_name = broadcast_name;
	}

	public List<WaReceiverContact> getReceivers() {
		return receivers;
	}

	public void setReceivers(List<WaReceiverContact> receivers) {
		this.receivers = receivers;
	}

}
