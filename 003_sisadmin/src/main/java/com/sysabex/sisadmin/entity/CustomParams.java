package com.sysabex.sisadmin.entity;

/**
 * Plain message holder, not an entity: one {"name": ..., "value": ...} pair of the customParams
 * that the WhatsApp gateway receives. org.json builds the JSON from the getters, so the getter
 * names are the JSON keys.
 */
public class CustomParams {

	private String name;
	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
