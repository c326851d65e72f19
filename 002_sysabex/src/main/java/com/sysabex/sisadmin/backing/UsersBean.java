/*
 * A request-scoped JSF backing bean that lists, creates, deletes and edits user accounts, and lets
 * students register themselves against an existing student record. After injection, viewUsers
 * looks up the logged-in user by the name ControllerBean reports. It fills usersList with every
 * user for an admin, or with just that user otherwise, and create, delete and register call it
 * again so the page shows the change. currentItem is the user the form is working on and is shared
 * by all the action methods. Passwords are stored as MD5 hex digests from DigestUtils, and
 * old-password checks hash the typed text and compare it with that digest. Results reach the page
 * through JSFHelper, using MessageSource keys with fallback text.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Authorities;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Settings;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Users;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.entity.dao.UsersDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.event.ActionEvent;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Spring's request scope creates a fresh instance for each HTTP request, so typed passwords and
 * messages do not carry over to the next request.
 */
@Component("usersBean")
@Scope("request")
public class UsersBean {
    /**
     * create and update read this object's Authorities and write into it, so one must be attached
     * first; setEditItem(false) does that.
     */
    protected Users currentItem = new Users();
    protected static final Log log = LogFactory.getLog(UsersBean.class);
    protected int rows;
    protected boolean editItem;
    protected String beanName = "users";
    protected List<Users> usersList;
    protected String message;
    protected String newmessage;
    protected String oldPassword;
    protected String newPassword;
    protected String retypeNewPassword;
    protected String mynewPassword;
    /**
     * Defaults to true, so update and updateSms run the password checks unless the form turns this
     * off.
     */
    protected Boolean changePassword = true;
    protected String mobileNo;
    protected Grade grade;
    @Autowired protected MessageSource messages;
    protected boolean enableColumns;
    protected Settings settings;
    /**
     * Set by viewUsers and may be null when no user matches the name; isEditCurrentUser and
     * isAdminUser call methods on it, so they need it non-null.
     */
    protected Users loginUser;
	@Autowired
	UsersDao usersJpa;
    @Autowired
    protected StudentDao studentJpa;
    @Autowired
    ControllerBean controller;
    protected Student student;
    /**
     * viewUsers reads the user name from this field, while getController and setController work on
     * the controller field.
     */
    @Autowired ControllerBean controllerBean;

    /**
     * Runs after injection, so usersJpa and controllerBean are already set when the lookup
     * happens.
     */
    @PostConstruct
    protected void viewUsers() {
        loginUser = usersJpa.findByName(controllerBean.getUserName());
        log.debug("UserName" + this.getUsersList());
        // The role constant is on the left so a null authority string simply fails the test.
        if (loginUser != null && "ROLE_ADMIN".equals(loginUser.getAuthorities().getAuthority())) {
            usersList = usersJpa.findUsersEntities();
        }
        else {
            // A non-admin sees only their own record; if no user matched the name, the list holds
            // one null element.
            usersList = new ArrayList<>();
            usersList.add(loginUser);
        }
        // Only ROLE_STUDENT hides the extra columns; an admin, any other role or a missing login
        // user gets enableColumns true.
        if (loginUser != null && "ROLE_STUDENT".equals(loginUser.getAuthorities().getAuthority())) {
            this.enableColumns = false;
        }
        else {
            this.enableColumns = true;
        }
    }

    /**
     * The role row takes the user's name so both records carry the same username. The plain
     * password is replaced by its 32-character lowercase hex digest before create runs. Afterwards
     * currentItem becomes a new Users with no Authorities, and the list is reloaded.
     */
    public void create(ActionEvent event) {
        message = new String();
        newmessage = new String();
		Authorities authorities = this.currentItem.getAuthorities();
        authorities.setUsername(this.currentItem.getName());
		this.currentItem.setAuthorities(authorities);
		String hashedPassword = DigestUtils.md5Hex(this.currentItem.getPassword()); 
		this.currentItem.setPassword(hashedPassword);
        usersJpa.create(currentItem);
        JSFHelper.addSuccessMessage(messages.getMessage("data.add", new Object[]{currentItem.getName(), "User"}, "Added", null));
        currentItem = new Users();
        this.viewUsers();
    }

    /**
     * Removes the row whose id is held by currentItem. Unlike create, currentItem is kept, so the
     * form still shows the deleted user's data.
     */
    public void delete(ActionEvent event) throws DataException {
        usersJpa.destroy(currentItem.getId());
        JSFHelper.addSuccessMessage(messages.getMessage("data.delete", new Object[]{"User"}, "Deleted", null));
        this.viewUsers();
    }

    public void resetMessages() {
        message = new String();
        newmessage = new String();
    }

    /**
     * Self-registration always assigns ROLE_STUDENT. It goes ahead only if the chosen name is
     * unused and a student exists with the submitted mobile number. Example: name "amy" is free
     * but no student has the number, so only the not-found error is shown and nothing is saved.
     */
    public void register() {
		this.message = new String();
        newmessage = new String();
        Authorities authorities = new Authorities();
        authorities.setAuthority("ROLE_STUDENT");
        authorities.setUsername(this.currentItem.getName());
        log.debug("Submitted stu mobile no:" + mobileNo);
        if (usersJpa.findByName(this.currentItem.getName()) == null) {
            Student student = this.studentJpa.findStudentByMobileNo(this.mobileNo);
            log.debug("STUDENT FOUND:" + student);
            if (student != null && mobileNo != null) {
                String hashedPassword = DigestUtils.md5Hex(this.currentItem.getPassword()); 
                this.currentItem.setPassword(hashedPassword);
                this.currentItem.setMobileno(mobileNo);
                this.currentItem.setStudent(student);
                this.currentItem.setAuthorities(authorities);
                // The Authorities row is persisted through the entity manager on its own, before
                // the user row is created.
                usersJpa.getEntityManager().persist(authorities);
                usersJpa.create(currentItem);
                // The looked-up text is not used; the fixed thank-you text below is what the page
                // shows.
                messages.getMessage("data.add", new Object[]{currentItem.getName(), "User"}, "Added", null);
                JSFHelper.addSuccessMessage("Thank you! Activation will be done soon...");
                currentItem = new Users();
            }
            else {
                JSFHelper.addErrorMessage("Student was not found in our Database.");
            }
        }
        else {
            JSFHelper.addErrorMessage("User name already present. Please choose different name.");
        }
        // The list is reloaded in every branch, including both error branches.
        this.viewUsers();
    }
    
    public void sendUpdateMessage() {
        
    }

    /**
     * With changePassword on, a user editing their own account must type the current password,
     * whose hash must equal the stored digest. Editing anyone else leaves oldPasswordOk true and
     * skips that check. Example: new "x1" and retype "x1" stores md5Hex("x1"); "x1" against "x2"
     * gives the passwordVerify error and saves nothing. With changePassword off, the other fields
     * are saved and the stored digest stays as it was.
     */
    public void update(ActionEvent event) {
        this.newmessage = new String();
        this.message = new String();
        if (this.changePassword) {
            boolean oldPasswordOk = true;
            if (this.isEditCurrentUser()) {
                oldPasswordOk = currentItem.getPassword().equals(DigestUtils.md5Hex(this.oldPassword));
            }
            if (oldPasswordOk) {
                if (this.getNewPassword() != null && this.getRetypeNewPassword() != null && this.getNewPassword().equals(this.getRetypeNewPassword())) {
                    // The plain new password sits on the entity only until the digest replaces it
                    // a few lines down, before edit is called.
                    this.currentItem.setPassword(this.getNewPassword());
                    Authorities authorities = this.currentItem.getAuthorities();
                    authorities.setUsername(this.currentItem.getName());
                    this.currentItem.setAuthorities(authorities);
                    String hashedPassword = DigestUtils.md5Hex(this.currentItem.getPassword()); 
                    this.currentItem.setPassword(hashedPassword);
                    usersJpa.edit(this.getCurrentItem());
                    JSFHelper.addSuccessMessage(messages.getMessage("data.update", new Object[]{currentItem.getName(), "User"}, "Updated", null));
                    log.info("Password Updated Successfully!");
                }
                else {
                    JSFHelper.addErrorMessage(messages.getMessage("user.passwordVerify", null, "Error", null));
                }
            }
            else {
                JSFHelper.addErrorMessage(messages.getMessage("user.oldPassword", null, "Error", null));
            }
        }
        else {
            Authorities authorities = this.currentItem.getAuthorities();
            authorities.setUsername(this.currentItem.getName());
            this.currentItem.setAuthorities(authorities);
            usersJpa.edit(this.getCurrentItem());
            JSFHelper.addSuccessMessage(messages.getMessage("data.update", new Object[]{currentItem.getName(), "User"}, "Updated", null));
        }
        // Cleared on every path so the typed old password is not kept on the bean after the
        // action.
        oldPassword = null;
    }

    /**
     * Follows the same checks, hashing and messages as update, step for step.
     */
    public void updateSms(ActionEvent event) {
        this.newmessage = new String();
        this.message = new String();
        if (this.changePassword) {
            boolean oldPasswordOk = true;
            if (this.isEditCurrentUser()) {
                oldPasswordOk = currentItem.getPassword().equals(DigestUtils.md5Hex(this.oldPassword));
            }
            if (oldPasswordOk) {
                if (this.getNewPassword() != null && this.getRetypeNewPassword() != null && this.getNewPassword().equals(this.getRetypeNewPassword())) {
                    this.currentItem.setPassword(this.getNewPassword());
                    Authorities authorities = this.currentItem.getAuthorities();
                    authorities.setUsername(this.currentItem.getName());
                    this.currentItem.setAuthorities(authorities);
                    String hashedPassword = DigestUtils.md5Hex(this.currentItem.getPassword()); 
                    this.currentItem.setPassword(hashedPassword);
                    usersJpa.edit(this.getCurrentItem());
                    JSFHelper.addSuccessMessage(messages.getMessage("data.update", new Object[]{currentItem.getName(), "User"}, "Updated", null));
                    log.info("Password Updated Successfully!");
                }
                else {
                    JSFHelper.addErrorMessage(messages.getMessage("user.passwordVerify", null, "Error", null));
                }
            }
            else {
                JSFHelper.addErrorMessage(messages.getMessage("user.oldPassword", null, "Error", null));
            }
        }
        else {
            Authorities authorities = this.currentItem.getAuthorities();
            authorities.setUsername(this.currentItem.getName());
            this.currentItem.setAuthorities(authorities);
            usersJpa.edit(this.getCurrentItem());
            JSFHelper.addSuccessMessage(messages.getMessage("data.update", new Object[]{currentItem.getName(), "User"}, "Updated", null));
        }
        oldPassword = null;
    }

    /**
     * Relies on Users.equals to decide whether the form is editing the account that is logged in.
     */
    public boolean isEditCurrentUser() {
        boolean result = false;
        if (this.loginUser.equals(this.currentItem)) {
            result = true;
        }
        return result;
    }

    public boolean isAdminUser() {
        boolean result = false;
        if ("ROLE_ADMIN".equals(this.loginUser.getAuthorities().getAuthority())) {
            result = true;
        }
        return result;
    }

    /**
     * Keeps a copy of the typed new password so confirm can compare it with the retyped one in a
     * later call.
     */
    public void updateNewPassword() {
        this.mynewPassword = this.getNewPassword();
    }

    /**
     * Leaves message empty when the two entries match and sets the mismatch text when they differ.
     * mynewPassword is emptied afterwards, so each check needs a new updateNewPassword call first.
     * A null mynewPassword throws NullPointerException, which the catch turns into the generic
     * error message.
     */
    public void confirm() {
        try {
            boolean isEqual = this.mynewPassword.equals(this.retypeNewPassword);
            this.message = new String();
            if (isEqual) {
                log.info(isEqual + this.message);
            }
            else {
                this.message = messages.getMessage("user.passwordMisMatch", null, "Updated", null);
            }
            this.mynewPassword = new String();
        } catch (Exception e) {
            JSFHelper.addErrorMessage(messages.getMessage("data.error", new Object[]{"User"}, "Error", null));
            log.error("User Failed: ", e);
        }
    }

    /**
     * Hashes the typed old password and compares it with the stored digest, putting the mismatch
     * text in newmessage. A null password on currentItem ends in the catch and the generic error.
     */
    public void confirmPassword() {
        try {
            boolean isEqual = this.currentItem.getPassword().equals(DigestUtils.md5Hex(this.getOldPassword()));
            this.newmessage = new String();
            if (isEqual) {
                log.info(isEqual + this.newmessage);
            }
            else {
                this.newmessage = messages.getMessage("user.oldPasswordMisMatch", null, "Updated", null);
            }
        } catch (Exception e) {
            JSFHelper.addErrorMessage(messages.getMessage("data.error", new Object[]{"User"}, "Error", null));
            log.error("User Failed: ", e);
        }
    }

    public Users getCurrentItem() {
        return this.currentItem;
    }

    public void setCurrentItem(Users currentItem) {
        this.currentItem = currentItem;
    }

    public int getRows() {
        return this.rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public boolean getEditItem() {
        return this.editItem;
    }

    /**
     * Leaving edit mode swaps in a blank user with an empty Authorities, so a following create has
     * a role object to fill.
     */
    public void setEditItem(boolean editItem) {
        if (!editItem) {
            this.currentItem = new Users();
            this.currentItem.setAuthorities(new Authorities());
        }
        this.editItem = editItem;
    }

    public String getBeanName() {
        return this.beanName;
    }

    public void setBeanName(String beanName) {
        this.beanName = beanName;
    }

    public List<Users> getUsersList() {
        return this.usersList;
    }

    public void setUsersList(List<Users> usersList) {
        this.usersList = usersList;
    }

    public UsersDao getUsersJpa() {
        return usersJpa;
    }

    public void setUsersJpa(UsersDao usersJpa) {
        this.usersJpa = usersJpa;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRetypeNewPassword() {
        return this.retypeNewPassword;
    }

    public void setRetypeNewPassword(String retypeNewPassword) {
        this.retypeNewPassword = retypeNewPassword;
    }

    public Boolean getChangePassword() {
        return this.changePassword;
    }

    /**
     * Must not be null, because update and updateSms unbox it in their first test.
     */
    public void setChangePassword(Boolean changePassword) {
        this.changePassword = changePassword;
    }

    public String getNewPassword() {
        return this.newPassword;
    }

    public String getOldPassword() {
        return this.oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getMynewPassword() {
        return this.mynewPassword;
    }

    public void setMynewPassword(String mynewPassword) {
        this.mynewPassword = mynewPassword;
    }

    public String getNewmessage() {
        return this.newmessage;
    }

    public void setNewmessage(String newmessage) {
        this.newmessage = newmessage;
    }

    public void setMessages(MessageSource messages) {
        this.messages = messages;
    }

    public void setStudentJpa(StudentDao studentJpa) {
        this.studentJpa = studentJpa;
    }

    public String getMobileNo() {
        return this.mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public Grade getGrade() {
        return this.grade;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    public boolean isEnableColumns() {
        return this.enableColumns;
    }

    public void setEnableColumns(boolean enableColumns) {
        this.enableColumns = enableColumns;
    }

    public ControllerBean getController() {
        return controller;
    }

    public void setController(ControllerBean controller) {
        this.controller = controller;
    }

    public Student getStudent() {
        return student;
    }

    public void setStudent(Student student) {
        this.student = student;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

}
