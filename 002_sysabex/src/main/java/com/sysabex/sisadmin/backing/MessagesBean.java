/*
 * Backs the pages that manage SMS and email message templates, keeping one SMS list and one email
 * list loaded from MessageDao by delivery type. Create, update and delete all act on currentItem,
 * then reload both lists and post a faces message. The email variants first rewrite the HTML body:
 * they decode a few entities, then strip comments and some inline style declarations. CSV import
 * is two steps: importListener writes the upload to a per-school file under /images, then
 * parseCsvFile or parseTemplateCsvFile reads that file and creates GENERAL SMS messages. The
 * counters record how many rows were read, imported and skipped as duplicates.
 */
package com.sysabex.sisadmin.backing;

import com.csvreader.CsvReader;
import com.sysabex.sisadmin.entity.Message;
import com.sysabex.sisadmin.entity.dao.MessageDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.type.DeliveryType;
import com.sysabex.sisadmin.type.MessageType;
import com.sysabex.sisadmin.type.SmsMTNLTemplateImportType;
import com.sysabex.sisadmin.utils.FileUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.richfaces.event.UploadEvent;
import org.richfaces.model.UploadItem;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component("messagesBean")
@Scope("request")
public class MessagesBean {
	/**
	 * Both lists are replaced by loadMessages after every write, so a page always reads the lists
	 * as they were just after the last change.
	 */
	private List<Message> smsMessages;
	private List<Message> emailMessages;
	private String beanName = "messages";
	/**
	 * Form-bound item that create, update and delete act on; the create methods and
	 * setEditItem(false) swap in a fresh Message so the next form starts empty.
	 */
	private Message currentItem = new Message();
	private static final Log log = LogFactory.getLog(MessagesBean.class);
	private String messageSendingType;
	private String editorViewMode;
	private String editorThemeType;

	@Autowired
	private MessageDao messageJpa;

	private DeliveryType deliveryType;
	private String messageDeliveryType;
	
	private boolean	editItem;

	//For Import Variables
	private int totalImport = 0;
	private int totalDuplicate = 0;
	private int totalRecord = 0;
	
	/**
	 * Web-relative path of the last uploaded import file, set by importListener.
	 */
	protected String filePath;

	@Autowired
	private ProfileService profileService;

	/**
	 * Runs once after injection and again after each write, querying the DAO separately for the
	 * "EMAIL" and "SMS" delivery types.
	 */
	@PostConstruct
	private void loadMessages() {
		emailMessages = new ArrayList<Message>();
		smsMessages = new ArrayList<Message>();
		emailMessages = messageJpa.findMessageByDeliverType("EMAIL");
		smsMessages = messageJpa.findMessageByDeliverType("SMS");
	}

	/**
	 * The delivery type is forced to SMS whatever the form held, then the item is persisted, the
	 * lists are reloaded and the form is cleared.
	 */
	@Transactional
	public void create() {
		currentItem.setDeliveryType("SMS");
		messageJpa.create(currentItem);
		loadMessages();
		currentItem = new Message();
		JSFHelper.addSuccessMessage("Message Added Successfully");
	}

	/**
	 * Decoding order matters: "&lt;" and "&gt;" are turned into brackets before comments are
	 * matched, and "&amp;" becomes the word "and", not "&". For example, "Hi&nbsp;you &amp; me"
	 * becomes "Hi you and me".
	 */
	@Transactional
	public void createEmail() {		
		currentItem.setMessage(currentItem.getMessage().replaceAll("&nbsp;"," "));	
		currentItem.setMessage(currentItem.getMessage().replaceAll("&lt;","<"));
		currentItem.setMessage(currentItem.getMessage().replaceAll("&gt;",">"));
		currentItem.setMessage(currentItem.getMessage().replaceAll("&amp;","and"));
		currentItem.setMessage(currentItem.getMessage().replaceAll("&quot;","\""));
		currentItem.setMessage(currentItem.getMessage().replaceAll("&#45;","\""));

		// Runs after &lt; and &gt; are decoded, so comments that arrived escaped are removed too.
		// (?s) lets a comment span line breaks, and .*? stops at the first -->.
		currentItem.setMessage(currentItem.getMessage().replaceAll("(?s)<!--.*?-->", ""));
		// Each declaration is removed from its name up to the first semicolon. For example,
		// style="color:red;font-family:Arial;" becomes style="". A declaration with no trailing
		// semicolon is left in place.
		currentItem.setMessage(currentItem.getMessage().replaceAll("(?s)font-family:.*?;", ""));
		currentItem.setMessage(currentItem.getMessage().replaceAll("(?s)color:.*?;", ""));
		currentItem.setMessage(currentItem.getMessage().replaceAll("(?s)mso-fareast-font-family:.*?;", ""));
		
		currentItem.setDeliveryType("EMAIL");
		messageJpa.create(currentItem);
		loadMessages();
		currentItem = new Message();
		JSFHelper.addSuccessMessage("Message Added Successfully");
	}

	/**
	 * Imports from the file importListener wrote for the current school. The first header row must
	 * name columns after the SmsMTNLTemplateImportType constants. Duplicates are detected by
	 * template id. If the file is missing, the exception is only printed and no faces message is
	 * added.
	 */
	public void parseCsvFile() throws ParseException {
			boolean enableImport = false;
			// The school id in the file name gives each school its own upload file; this is the
			// same path importListener writes to.
			String csvFile = JSFHelper.getServletContext().getRealPath("/images/importMTNL-s"+profileService.getSchool().getId()+".csv");
			try {

				CsvReader rdr = new CsvReader(csvFile);

				rdr.readHeaders();

				totalRecord = 0;
				totalDuplicate = 0;
				totalImport = 0;

				CsvReader reader = new CsvReader(csvFile);

				SimpleDateFormat formatter2 = new SimpleDateFormat(
						"dd/MM/yyyy");

				reader.readHeaders();
				while (reader.readRecord()) {
					String		name = reader.get(SmsMTNLTemplateImportType.TEMPLATENAME.name());
					String		tId = reader.get(SmsMTNLTemplateImportType.TEMPLATEID.name());
					String		message = reader.get(SmsMTNLTemplateImportType.TEMPLATEMESSAGE.name());
					String		header = reader.get(SmsMTNLTemplateImportType.HEADER.name());

					totalRecord += 1;					
					Message camp = new Message();										
					// A record is a duplicate when a GENERAL SMS message already exists for its
					// template id. Every record lands in exactly one counter, so totalRecord =
					// totalImport + totalDuplicate.
					camp = messageJpa.findMessage("SMS", MessageType.GENERAL, tId);
					if (camp == null) {
						totalImport += 1;
						Message campaign = new Message();
						campaign.setMessageType(MessageType.GENERAL);
						campaign.setMessage(message);
						campaign.setDeliveryType("SMS");
						campaign.setTemplateName(name);	
						campaign.setTemplateId(tId);
						messageJpa.create(campaign);	

					} else {
						totalDuplicate += 1;	
					}

				}
				
				// The result message depends only on totalImport. A file of 5 rows that all exist
				// already gives totalDuplicate 5 and totalImport 0, so the error message is shown.
				if(totalImport > 0)
				{
					JSFHelper.addSuccessMessage("Campaign imported successfully");				
				}
				else
				{
					JSFHelper.addErrorMessage("No Campaign Record is imported");
				}

				reader.close();

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
	}

	
	@Transactional
	public void update() {		
		// edit returns the saved instance, and keeping it in currentItem means later edits on this
		// request start from the stored state.
		currentItem =  messageJpa.edit(getCurrentItem());
		loadMessages();
		JSFHelper.addSuccessMessage("Message updated successfully");
	}

	@Transactional
	public void updateEmail() {		
		// The same entity and style cleanup as createEmail runs before the merge; the delivery
		// type is left as the form set it.
		getCurrentItem().setMessage(getCurrentItem().getMessage().replaceAll("&nbsp;"," "));	
		getCurrentItem().setMessage(getCurrentItem().getMessage().replaceAll("&lt;","<"));
		getCurrentItem().setMessage(getCurrentItem().getMessage().replaceAll("&gt;",">"));
		getCurrentItem().setMessage(getCurrentItem().getMessage().replaceAll("&amp;","and"));
		getCurrentItem().setMessage(getCurrentItem().getMessage().replaceAll("&quot;","\""));
		getCurrentItem().setMessage(getCurrentItem().getMessage().replaceAll("&#45;","\""));

		getCurrentItem().setMessage(getCurrentItem().getMessage().replaceAll("(?s)<!--.*?-->", ""));
		getCurrentItem().setMessage(getCurrentItem().getMessage().replaceAll("(?s)font-family:.*?;", ""));
		getCurrentItem().setMessage(getCurrentItem().getMessage().replaceAll("(?s)color:.*?;", ""));
		getCurrentItem().setMessage(getCurrentItem().getMessage().replaceAll("(?s)mso-fareast-font-family:.*?;", ""));        	       
		currentItem =  messageJpa.edit(getCurrentItem());
		loadMessages();
		JSFHelper.addSuccessMessage("Message updated successfully");
	}

	@Transactional
	public void delete() throws DataException {
		// A DataException from destroy leaves this method at once, so the lists are not reloaded
		// and no success message is posted.
		messageJpa.destroy(currentItem.getId());
		loadMessages();
		JSFHelper.addSuccessMessage("Message Deleted Successfull");
	}

	/**
	 * Any delivery type other than "SMS", such as "EMAIL", selects the visual editor with the
	 * advanced theme and normalises the type to EMAIL. "SMS" selects source mode with the simple
	 * theme.
	 */
	public void changeEditor() {
		log.debug("");
		if(currentItem.deliveryType.equals("SMS"))
		{
			editorViewMode="source";
			editorThemeType="simple";
			currentItem.setDeliveryType("SMS");
		}
		else
		{
			editorViewMode="visual";
			editorThemeType="advanced";
			currentItem.setDeliveryType("EMAIL");
		}

	}
	
	
	/**
	 * Each upload overwrites the previous upload for the same school, so a parse method must run
	 * after it to import the rows.
	 */
	public void importListener(UploadEvent event) throws Exception  {    
		File studentInfo = null;

		log.debug("file upload:"+event.getUploadItem().getFileSize());
		UploadItem item = event.getUploadItem();
		studentInfo = new  File(JSFHelper.getServletContext().getRealPath("/images")+"/"+"importMTNL-s"+profileService.getSchool().getId()+".csv");        	
		FileUtil.write(studentInfo, item.getData());
		filePath="/images/"+"/importMTNL-s"+profileService.getSchool().getId()+".csv";
	}


	/**
	 * Same flow as parseCsvFile, but a row counts as a duplicate when a GENERAL SMS message with
	 * the same text exists. A new id with known text is skipped, while a known id with new text is
	 * imported.
	 */
	public void parseTemplateCsvFile() throws ParseException {
		boolean enableImport = false;
		String csvFile = JSFHelper.getServletContext().getRealPath("/images/importMTNL-s"+profileService.getSchool().getId()+".csv");
		try {

			CsvReader rdr = new CsvReader(csvFile);

			rdr.readHeaders();

			totalRecord = 0;
			totalDuplicate = 0;
			totalImport = 0;

			CsvReader reader = new CsvReader(csvFile);

			SimpleDateFormat formatter2 = new SimpleDateFormat(
					"dd/MM/yyyy");

			reader.readHeaders();
			while (reader.readRecord()) {
				String		name = reader.get(SmsMTNLTemplateImportType.TEMPLATENAME.name());
				String		tId = reader.get(SmsMTNLTemplateImportType.TEMPLATEID.name());
				String		message = reader.get(SmsMTNLTemplateImportType.TEMPLATEMESSAGE.name());
				String		header = reader.get(SmsMTNLTemplateImportType.HEADER.name());

				totalRecord += 1;					
				Message camp = new Message();										
				camp = messageJpa.findMessageByText("SMS", MessageType.GENERAL, message);
				if (camp == null) {
					totalImport += 1;
					Message campaign = new Message();
					campaign.setMessageType(MessageType.GENERAL);
					campaign.setMessage(message);
					campaign.setDeliveryType("SMS");
					campaign.setTemplateName(name);	
					campaign.setTemplateId(tId);
					messageJpa.create(campaign);	

				} else {
					totalDuplicate += 1;	
				}

			}

			if(totalImport > 0)
			{
				JSFHelper.addSuccessMessage("Campaign imported successfully");				
			}
			else
			{
				JSFHelper.addErrorMessage("No Campaign Record is imported");
			}

			reader.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Zeroes the three import counters without touching the file or the lists.
	 */
	void refresh()
	{
		this.totalDuplicate = 0;
		this.totalImport = 0;
		this.totalRecord  = 0;
	}

	public List<Message> getEmailMessages() {
		return emailMessages;
	}

	public void setEmailMessages(List<Message> emailMessages) {
		this.emailMessages = emailMessages;
	}

	public List<Message> getSmsMessages() {
		return smsMessages;
	}

	public void setSmsMessages(List<Message> smsMessages) {
		this.smsMessages = smsMessages;
	}

	public MessageDao getMessageJpa() {
		return messageJpa;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public Message getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(Message currentItem) {
		this.currentItem = currentItem;
	}

	public void setMessageJpa(MessageDao messageJpa) {
		this.messageJpa = messageJpa;
	}

	public String getMessageSendingType() {
		return messageSendingType;
	}

	public void setMessageSendingType(String messageSendingType) {
		this.messageSendingType = messageSendingType;
	}

	public String getEditorViewMode() {
		return editorViewMode;
	}

	public void setEditorViewMode(String editorViewMode) {
		this.editorViewMode = editorViewMode;
	}

	public String getEditorThemeType() {
		return editorThemeType;
	}

	public void setEditorThemeType(String editorThemeType) {
		this.editorThemeType = editorThemeType;
	}

	public boolean isEditItem() {
		return editItem;
	}

	public void setEditItem(boolean editItem) {
		// Leaving edit mode discards the bound item so the form clears.
		if(!editItem)
			currentItem = new Message();
		this.editItem = editItem;
	}

	public DeliveryType getDeliveryType() {
		return deliveryType;
	}

	public void setDeliveryType(DeliveryType deliveryType) {
		this.deliveryType = deliveryType;
	}

	public String getMessageDeliveryType() {
		return messageDeliveryType;
	}

	public void setMessageDeliveryType(String messageDeliveryType) {
		this.messageDeliveryType = messageDeliveryType;
	}

	public int getTotalImport() {
		return totalImport;
	}

	public void setTotalImport(int totalImport) {
		this.totalImport = totalImport;
	}

	public int getTotalDuplicate() {
		return totalDuplicate;
	}

	public void setTotalDuplicate(int totalDuplicate) {
		this.totalDuplicate = totalDuplicate;
	}

	public int getTotalRecord() {
		return totalRecord;
	}

	public void setTotalRecord(int totalRecord) {
		this.totalRecord = totalRecord;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
}
