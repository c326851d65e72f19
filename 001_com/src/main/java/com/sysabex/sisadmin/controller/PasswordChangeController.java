/*
 * Registers a parent login for a student and sends its credentials by SMS.
 * createNewParentRegistration finds the student by mobile number and date of birth. It draws a
 * free six-digit user name with updateUserName and a six-digit password with updatePassword, saves
 * the user with the MD5 hash of the password, and sends the plain name and password through
 * sendMessage. The helpers hand back their plain values through the usersName and studPassword
 * fields, so they must run before sendMessage reads them. pushSMSMessages is a separate path that
 * sends any text through the smsService bean, according to the SMS type stored in the first
 * settings row.
 */
package com.sysabex.sisadmin.controller;

import com.sysabex.sisadmin.controller.models.RegistrationModel;
import com.sysabex.sisadmin.controller.models.ResponseModel;
import com.sysabex.sisadmin.entity.Settings;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Users;
import com.sysabex.sisadmin.entity.dao.SchoolDao;
import com.sysabex.sisadmin.entity.dao.SettingsDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.entity.dao.UsersDao;
import com.sysabex.sms.ISMSService;
import com.sysabex.sms.SMSException;
import com.sysabex.sms.http.HttpSMSService;
import com.sysabex.sisadmin.type.SMSType;
import com.sysabex.sisadmin.utils.Encrypter;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Resource;

import org.apache.commons.codec.digest.DigestUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/sadmin/passwordchange")
public class PasswordChangeController {
    
  	@Autowired
	UsersDao usersJpa;
    @Autowired
    private StudentDao studentJpa;
    @Autowired
    private SchoolDao schoolJpa;
    
     @Resource(name = "httpSMSService")
    private HttpSMSService service;
     
     /**
      * updatePassword sets this to the plain digits, and the registration call reads it to put
      * into the SMS. The field is shared by every request this controller serves.
      */
     String studPassword = null;
     
      @Resource(name = "smsService")
    private ISMSService smsService;
     
      @Autowired
    private SettingsDao settingsJpa;

    
    String usersName = null;
    
    @RequestMapping(value = "/createNewParentRegistration", method = RequestMethod.POST)
    public synchronized @ResponseBody  ResponseModel createNewParentRegistration(@RequestBody RegistrationModel registrationModel) throws Exception {
        ResponseModel responseModel = new ResponseModel();
        
        Users parentUser= new Users();
        Student currentItem = null;
        // the student of the mobile number (brothers and sisters share it) born on the day given
        for (Student student : studentJpa.findStudentByMobileNo(registrationModel.getMobileno(), schoolJpa.findSchool(1).getProfile())) {
            // %tF prints only year-month-day, so the time part of either date is ignored. If
            // several students match, the last one in the list wins.
            if (String.format("%tF", student.getDateOfBirth()).equals(String.format("%tF", registrationModel.getDateOfBirth())))
                currentItem = student;
        }
        if (currentItem == null) {
            responseModel.setErrorMessage("Student was not found in our Database.");
            return responseModel;
        }
        // a user name not taken yet
        do {
            // Draws a new six-digit name until findByName finds no user with it; the name checked
            // is read back from the usersName field that updateUserName sets.
            parentUser.setName(updateUserName());
        } while (usersJpa.findByName(usersName) != null);
        // The stored password is the MD5 hex of the digits; the digits themselves are kept only in
        // studPassword, for the SMS.
        parentUser.setPassword(updatePassword());
        parentUser.setEnabled(true);
        parentUser.getAuthorities().setAuthority("ROLE_STUDENT");
        parentUser.getAuthorities().setUsername(usersName);
        parentUser.setStudent(currentItem);
        parentUser.setGrade(currentItem.getGrade());
        parentUser.setSection(currentItem.getSection());
        parentUser.setMobileno(registrationModel.getMobileno());
        usersJpa.create(parentUser);
        // Needs at least one settings row: get(0) on an empty list throws, and by then the user
        // has already been saved.
        Settings setting = settingsJpa.findSettingsEntities().get(0);
        service.init(setting, Encrypter.decrypt(setting.getSmsPassword().toCharArray()));
        // The user is already saved when sending fails, so this path reports an error even though
        // the login exists.
        if (!sendMessage(usersName, studPassword, registrationModel)) {
            responseModel.setErrorMessage("Parent Login created, but the SMS with the user name and password could not be sent.");
            return responseModel;
        }
        responseModel.setSucccessMessage("Parent Login created successfully....");
        return responseModel;
    }
    
    public String updateUserName()
    {
        usersName = null;
        int size=6;
   
        Random rand=new Random();
        StringBuffer result=new StringBuffer();
        if(size>0)
        {
           // Six digits, each 0 to 9, so leading zeros count: a name can be 042913, one of a
           // million possible values.
           for(int i=0; i<size; i++){
              result.append(rand.nextInt(10));
           }
        }
   
        usersName =  result.toString().trim();
        
        return usersName;
    }
  
    
    public String updatePassword()
    {
        studPassword = null;
        int size=6;
  
        Random rand=new SecureRandom();
        StringBuffer result=new StringBuffer();
        if(size>0)
        {
           for(int i=0; i<size; i++)
           {
              result.append(rand.nextInt(10));
           }
        }
  
        studPassword =  result.toString().trim();
         
         return DigestUtils.md5Hex( result.toString().trim());
    }
    
   public boolean sendMessage(String usersName,String  studPassword,RegistrationModel registrationModel)
    {
        String message  = "ParentAdmin App new User name is " + usersName + " and password is "  + studPassword;
        

        try {
          // Returns true only when the service returns a non-null result; an SMSException is
          // printed and gives false.
          return service.sendMessage(registrationModel.getMobileno(), message) != null;
        } catch (SMSException e) {

          e.printStackTrace();
          return false;
        }
    }
    
   
      public synchronized void pushSMSMessages(final String recepients,final String message) throws Exception {
        List<Settings> settings = new ArrayList<Settings>();
            settings = settingsJpa.findSettingsEntities();
            Settings setting = settings.get(0);
            // The SMS service is initialised again only when the URL, user name and password are
            // all set; otherwise it keeps whatever state it had.
            if (setting.getSmsPostUrl() != null
                            && setting.getSmsUserName() != null
                            && setting.getSmsPassword() != null) {
                    smsService.init(setting,
                                    Encrypter.decrypt(setting.getSmsPassword()
                                                    .toCharArray()));
            }
            SMSType smsType = setting.getSmsType();
            switch (smsType) {
            case GSM:
                    smsService.sendMessage(recepients, message);
                    break;
            // HTTP sends run on a new thread after a two-second pause, so this method returns
            // before the message goes out, and send failures are only printed.
            case HTTP:
                    Thread httpThread = new Thread() {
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
                    // Any other type fails here only when assertions are enabled; otherwise
                    // nothing is sent.
                    assert false;
            }

    }
    
    
}
