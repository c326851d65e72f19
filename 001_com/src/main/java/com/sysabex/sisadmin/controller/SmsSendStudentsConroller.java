/*
 * Sends SMS texts to a posted list of students, one message per student, through the shared
 * smsService. Each send reloads the first settings row and reinitialises the service from it. It
 * then picks direct or delayed delivery by the configured SMS type.
 */
package com.sysabex.sisadmin.controller;

import com.sysabex.sisadmin.controller.models.ResponseModel;
import com.sysabex.sisadmin.controller.models.StudentList;
import com.sysabex.sisadmin.controller.models.StudentModel;
import com.sysabex.sisadmin.entity.Settings;
import com.sysabex.sisadmin.entity.dao.SettingsDao;
import com.sysabex.sms.ISMSService;
import com.sysabex.sms.SMSException;
import com.sysabex.sisadmin.utils.Encrypter;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value="/sadmin/smsSendStudents")
public class SmsSendStudentsConroller {
	@Resource(name ="smsService")
	private ISMSService smsService;
	@Autowired
	private SettingsDao settingsJpa;
	
	@RequestMapping(value="/sendSmSStudentList", method=RequestMethod.POST)
	public @ResponseBody ResponseModel sendSmSStudentList(@RequestBody  StudentList studentList){
		ResponseModel responseModel =  new ResponseModel();
		List<StudentModel> sModel = studentList.getStudentmodelList();
		try{
		// Students with a null or empty mobile number or a null message are skipped. If one send
		// throws, the loop stops, earlier messages have already gone out, and the response carries
		// only the error message.
		for(StudentModel sm : sModel){
			if(sm.getMobileNo()!=null && !sm.getMobileNo().equals("") && sm.getMessage()!=null){
				List<String> recepients = new ArrayList<String>();
				// Whitespace is stripped, so "98 765 43210" is sent as "9876543210".
				final String mns = sm.getMobileNo().replaceAll("\\s", "");
				recepients.add(mns);
				pushSMSMessages(recepients, sm.getMessage());
			}
			
		}
		responseModel.setSucccessMessage("Success");
		return responseModel;
		}catch(Exception e){
			responseModel.setErrorMessage(e.getLocalizedMessage());
		}
		return responseModel;
		
	}
	
	/**
	 * Synchronized so that init and send on the one service object are not interleaved by
	 * concurrent requests.
	 */
	public synchronized void pushSMSMessages(final List<String> recepients,final String message) throws Exception	{
		List<Settings> settings = new ArrayList<Settings>();
		settings = settingsJpa.findSettingsEntities();
		final Settings setting = settings.get(0);
		// The password is stored encrypted and is decrypted here. If any of URL, user name or
		// password is null, init is skipped and the service is used as it stands.
		if (setting.getSmsPostUrl() != null && setting.getSmsUserName() != null && setting.getSmsPassword() != null) {
			smsService.init(setting, Encrypter.decrypt(setting.getSmsPassword().toCharArray()));
		}
		switch (setting.getSmsType()) {
		case GSM:
			smsService.sendMessage(recepients, message);
			break;
		// The HTTP send runs after this method returns, so its failures are only printed and the
		// caller has already been told "Success".
		case HTTP:
			// send on a separate thread after a 2 second delay
			Thread httpThread = new Thread() {
				@Override
				public void run() {
					try {
						sleep(2000);
						smsService.sendMessage(recepients, message);
					} catch (SMSException e) {
						e.printStackTrace();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			};
			httpThread.start();
			break;
		default:
			assert false;
			break;
		}
	}
	

}
