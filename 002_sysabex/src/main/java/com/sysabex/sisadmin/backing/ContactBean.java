/*
 * Request-scoped backing bean for a contacts page: it does create, read, update and delete on
 * Contact rows through ContactDao and can stream the list as an Excel file. contactList is loaded
 * after injection and reloaded after each write, and the export writes whatever the list holds at
 * that moment. The export fills a spreadsheet template from the web application's /scripts folder
 * and writes the result straight into the HTTP response, then ends the JSF lifecycle. No service
 * refresh is called after writes here, unlike the other backing beans.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Contact;
import com.sysabex.sisadmin.entity.dao.ContactDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.service.TeachersService;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletResponse;

import net.sf.jxls.exception.ParsePropertyException;
import com.sysabex.sisadmin.utils.XLSTransformer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("contactBean")
@Scope("request")
public class ContactBean  {

	/**
	 * Bound to the form; create, update and delete all act on it.
	 */
	private Contact currentItem = new Contact();
	private static final Log log = LogFactory.getLog(ContactBean.class);
	private int rows;
	private boolean editItem;
	private String beanName = "contact";
	private List<Contact> contactList;
	@Autowired
	private MessageSource  messages;
	@Autowired
	private ContactDao contactJpa;
	@Autowired
	private TeachersService teacherService;
	
	@Autowired
	private ProfileService profileService;
	/**
	 * Only picks the template file; the download name in the Content-Disposition header is a
	 * separate literal.
	 */
	private String contactsFileName = "contacts.xls";

	@PostConstruct
	private void viewContact() {
		// Re-run after create, update and delete. The list here is what the spreadsheet export
		// writes.
		contactList =  contactJpa.findContactEntities();
	}

	public void create() {
		contactJpa.create(currentItem);
		// Message text is taken before the reset below so it names the new contact; "Added" is the
		// fallback if data.add is missing.
		String message = messages.getMessage("data.add",new Object[]{currentItem.getName(),"Contact"},"Added", null);
		JSFHelper.addSuccessMessage(message);
		currentItem = new Contact();
		viewContact();
}

	public void delete() throws  DataException {
		 // Uses the id currently bound in the form; a DataException from the DAO stops the method
		 // before the message and the reload.
		 contactJpa.destroy(currentItem.getId());
		 String message = messages.getMessage("data.delete",new Object[]{"Contact"},"Deleted", null);
		 JSFHelper.addSuccessMessage(message);
		 viewContact();
	}

	public void update() {
		// Keeps the returned entity; this bean also reloads the list after an update, so the table
		// shows the change.
		currentItem = contactJpa.edit(getCurrentItem());
		String message = messages.getMessage("data.update",new Object[]{currentItem.getName(),"Contact"},"Updated", null);
		JSFHelper.addSuccessMessage(message);
		viewContact();
	}

	@SuppressWarnings("unused")
	public void contactXlsReport() throws IOException, ParsePropertyException, InvalidFormatException {
		// The keys in this map are the names the template refers to: "contactList" for the rows
		// and "school" for the profile service.
		Map<String, Object> beans = new HashMap<String, Object>();
		beans.put("contactList", contactList);
		beans.put("school", profileService);
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		// inline asks the browser to show the file instead of saving it, under the fixed name
		// contacts.xls.
		resp.setHeader("Content-Disposition", "inline;filename=contacts.xls");
		// getRealPath maps the web path to a file-system path and can return null when the
		// application is not unpacked on disk.
		transformer.transformXLS(
				JSFHelper.getServletContext().getRealPath("/scripts/" + contactsFileName),
				beans, resp.getOutputStream());
		// Marks the response as done so JSF skips rendering the page, which would otherwise add
		// markup after the spreadsheet bytes.
		faces.responseComplete();
	}

	public void setEditItem(boolean editItem) {
		// Turning edit mode off clears the form with a new Contact; turning it on keeps the
		// selected one.
		if (editItem == false)
			this.currentItem = new Contact();
		this.editItem = editItem;
	}

	public Contact getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(Contact currentItem) {
		this.currentItem = currentItem;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public List<Contact> getContactList() {
		return contactList;
	}

	public void setContactList(List<Contact> contactList) {
		this.contactList = contactList;
	}

	/**
	 * @return the messages
	 */
	public MessageSource getMessages() {
		return messages;
	}

	/**
	 * @param messages the messages to set
	 */
	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	/**
	 * @return the contactJpa
	 */
	public ContactDao getContactJpa() {
		return contactJpa;
	}

	/**
	 * @param contactJpa the contactJpa to set
	 */
	public void setContactJpa(ContactDao contactJpa) {
		this.contactJpa = contactJpa;
	}

	/**
	 * @return the teacherService
	 */
	public TeachersService getTeacherService() {
		return teacherService;
	}

	/**
	 * @param teacherService the teacherService to set
	 */
	public void setTeacherService(TeachersService teacherService) {
		this.teacherService = teacherService;
	}

	public boolean isEditItem() {
		return editItem;
	}
	
	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}
}
