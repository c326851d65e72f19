/*
 * Persists one row of messaging settings per linked School: an on/off flag, a server address, an
 * auth key and three template endpoint addresses. The entity only stores and maps these values,
 * and code elsewhere must read them and act on them.
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

@Entity
@Table(name = "whatsupSettings")
public class WhatsupSettings {
	/**
	 * The key comes from the generator row whatsupSettings_id, one value per insert; unlike the
	 * other entities here, the id has no explicit column name.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "whatsupSettingsGen")
	@TableGenerator(name = "whatsupSettingsGen", pkColumnValue = "whatsupSettings_id", allocationSize = 1)
	private Integer id;

	private boolean enableWhatsupSms;

	/**
	 * The address and key fields map to explicitly named upper-case columns, while the flag keeps
	 * its default column name.
	 */
	@Column(name = "SERVER_URL")
	private String serverUrl;

	@Column(name = "AUTH_KEY")
	private String authKey;

	@Column(name = "GET_TEMPLATE_URL")
	private String getTemplateUrl;

	@Column(name = "ADD_TEMPLATE_URL")
	private String addTemplateUrl;

	@Column(name = "SEND_TEMPLATE_URL")
	private String sendTemplateUrl;

	/**
	 * The owning one-to-one link to School is stored in a foreign-key column on this table, named
	 * by provider default since no JoinColumn is given.
	 */
	@OneToOne
	private School school;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public boolean isEnableWhatsupSms() {
		return enableWhatsupSms;
	}

	public void setEnableWhatsupSms(boolean enableWhatsupSms) {
		this.enableWhatsupSms = enableWhatsupSms;
	}

	public String getServerUrl() {
		return serverUrl;
	}

	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public String getAuthKey() {
		return authKey;
	}

	public void setAuthKey(String authKey) {
		this.authKey = authKey;
	}

	public String getGetTemplateUrl() {
		return getTemplateUrl;
	}

	public void setGetTemplateUrl(String getTemplateUrl) {
		this.getTemplateUrl = getTemplateUrl;
	}

	public String getAddTemplateUrl() {
		return addTemplateUrl;
	}

	public void setAddTemplateUrl(String addTemplateUrl) {
		this.addTemplateUrl = addTemplateUrl;
	}

	public String getSendTemplateUrl() {
		return sendTemplateUrl;
	}

	public void setSendTemplateUrl(String sendTemplateUrl) {
		this.sendTemplateUrl = sendTemplateUrl;
	}

	public School getSchool() {
		return school;
	}

	public void setSchool(School school) {
		this.school = school;
	}

}
