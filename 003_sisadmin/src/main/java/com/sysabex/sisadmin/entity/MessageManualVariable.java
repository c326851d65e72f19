package com.sysabex.sisadmin.entity;

/**
 * Plain holder, not an entity: one {name} placeholder of an SMS/email template, the value the
 * user types for it, and whether that value is to be filled in by hand (only then does
 * MessageSendBean.sendMessage replace it).
 */
public class MessageManualVariable {

	private String name;
	private String value;
	private boolean isMannual;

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

	public boolean getIsMannual() {
		return isMannual;
	}

	public void setIsMannual(boolean isMannual) {
		this.isMannual = isMannual;
	}

	@Override
	public String toString() {
		return "MessageManualVariable[name=" + name + ", value=" + value + ", isMannual=" + isMannual + "]";
	}

}
