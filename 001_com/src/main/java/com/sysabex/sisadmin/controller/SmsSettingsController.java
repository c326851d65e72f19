/*
 * Reads and saves the SMS settings rows for /sadmin/smsSettings. The password is kept in storage
 * as hex text of Encrypter output. Reading decrypts it to plain text for the client, and saving
 * encrypts and hex-encodes whatever the client sends back.
 */
package com.sysabex.sisadmin.controller;

import com.sysabex.sisadmin.controller.models.ResponseModel;
import com.sysabex.sisadmin.controller.models.SmsSettingsList;
import com.sysabex.sisadmin.entity.Settings;
import com.sysabex.sisadmin.entity.dao.SettingsDao;
import com.sysabex.sisadmin.utils.Encrypter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.codec.binary.Hex;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/sadmin/smsSettings")
public class SmsSettingsController {
	@Autowired
	private SettingsDao settingsJpa;

	@RequestMapping(value = "/readSmsSettingsList", method = RequestMethod.GET)
	@ResponseBody
	public SmsSettingsList readSmsSettingsList() throws Exception {
		List<Settings> settings = new ArrayList<Settings>();
		List<Settings> tempSettings = new ArrayList<Settings>();
		SmsSettingsList smsSetting = new SmsSettingsList();
		settings = settingsJpa.findSettingsEntities();
		// the password is answered as it is sent to updateSettings, so what is read can be saved
		for (Settings set : settings) {
			// The characters of the stored hex text are what decrypt receives. A null stored
			// password makes toCharArray throw, which fails the whole read.
			set.setSmsPassword(Encrypter.decrypt(set.getSmsPassword().toCharArray()));
			tempSettings.add(set);
		}
		smsSetting.setSettings(tempSettings);
		return smsSetting;
	}

	@RequestMapping(value = "/updateSettings", method = RequestMethod.GET)
	@ResponseBody
	public ResponseModel updateSettingsList(@RequestBody SmsSettingsList smsSettingsList) throws Exception {
		ResponseModel responseModel = new ResponseModel();
		List<Settings> tempSettings = new ArrayList<Settings>();
		// Every incoming password is treated as plain text, so sending the already encrypted hex
		// form back would encrypt it a second time.
		for (Settings set : smsSettingsList.getSettings()) {
			String smsPassword = new String(Hex.encodeHex(Encrypter.encrypt(set.getSmsPassword())));
			set.setSmsPassword(smsPassword);
			tempSettings.add(set);
		}
		// Only the save is guarded: an encryption failure above escapes the method instead of
		// filling the error message.
		try {
			settingsJpa.edit(tempSettings);
			responseModel.setSucccessMessage("Success");
		} catch (Exception e) {
			responseModel.setErrorMessage(e.getLocalizedMessage());
		}
		return responseModel;
	}
}
