/*
 * Backs the fee payment pages for one user session: it lists, reconciles, soft-deletes, restores,
 * permanently deletes and exports fee payments. Three loaders fill one of three lists from
 * FeePaymentDao, one each for a selected Student, StudentPre or TempStudent, or for the chosen
 * grade and optional section. In normal mode a loader also sums totalAmnt and amntPaid. When
 * processReconsile is set, a loader fetches pending-cheque payments instead, and the matching
 * update*Reconsile method marks the fully paid, cleared ones and saves the list. Soft-deleted
 * payments are kept in fpDeletedList, which is reloaded after each delete, restore or purge, and
 * checkbox choices for those payments live in two id-to-Boolean maps. The xls methods pour the
 * current list and totals into a spreadsheet template written straight to the HTTP response.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.FeeAmount;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Logs;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentPre;
import com.sysabex.sisadmin.entity.TempStudent;
import com.sysabex.sisadmin.entity.dao.FeeAmountDao;
import com.sysabex.sisadmin.entity.dao.FeePaymentDao;
import com.sysabex.sisadmin.entity.dao.GradeHistoryDao;
import com.sysabex.sisadmin.entity.dao.LogDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.IStudentService;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.service.StudentPreService;
import com.sysabex.sisadmin.service.StudentTempService;
import com.sysabex.sisadmin.type.ChequeStatusType;
import com.sysabex.sisadmin.utils.ListUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;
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

/**
 * Session scope keeps every field below alive across requests for one user. Selections, lists and
 * totals carry over until reset() or a loader replaces them.
 */
@Component("feePaymentRecBean") @Scope(value = "session")
public class FeePaymentRecBean {
   
   	/**
   	 * The payment that update, delete, selectStudents and validateRefundAmount work on. Each
   	 * loader also stamps it with today's transaction date.
   	 */
   	protected FeePayment currentItem = new FeePayment();
   	protected static final Log log = LogFactory.getLog(FeePaymentRecBean.class);
   	
    @Autowired
    private GradeHistoryDao gradeHistoryJpa;

	/**
	 * Soft-deleted payments for the school's profile, loaded by updateFeePaymentList. The restore,
	 * purge, selection and deleted-report methods all iterate this list.
	 */
	protected List<FeePayment> fpDeletedList = new ArrayList<FeePayment>();
    
   	protected boolean editItem;
   	protected String beanName = "feePayment"; 
   	/**
   	 * These double totals are only ever zeroed by the loaders and reset(). The sums the loaders
   	 * compute go into the BigDecimal fields totalAmnt and amntPaid.
   	 */
   	protected double totalAmount;
   	protected double amountPaid;
   	/**
   	 * Sum of totalAmount over payments with no previous payment, paired with amntPaid, the sum of
   	 * amountPaid over payments whose cheque did not bounce. Example: a first payment (total 1000,
   	 * paid 600) and a linked due payment (total 1000, paid 400) give totalAmnt 1000 and amntPaid
   	 * 1000.
   	 */
   	protected BigDecimal totalAmnt;
   	protected BigDecimal amntPaid;
   	protected boolean selectAll;
    protected boolean enabled;
   	protected List<Student> students;
   	/**
   	 * Message fields per payment id, built by createMessageMap from a payment and its student.
   	 */
   	protected Map<Integer,Map<String,String>> msgData = new HashMap<Integer,Map<String,String>>();
   	protected double discountPercent;
   	protected double discountAmount;
   	/**
   	 * Select-all flag and per-payment-id flags used by permanentDelete. They are kept apart from
   	 * the restore pair declared further down.
   	 */
   	protected boolean selectAllFeePayments; 
   	protected HashMap<Integer,Boolean> feePaymentsSelecteds = new HashMap<Integer, Boolean>();
   	protected Grade grade;
   	protected Section section;
   	protected Student student;
    protected StudentPre studentPre;
    protected TempStudent studentTemp;
   	protected FeeGroup feeGroup;
   	protected Date transDate = new Date();
   	protected boolean reset;
   	protected boolean disableFeeAmount;
   	protected boolean payFeEnabled;
    protected boolean resetDiscAmount;
	protected boolean resetAmountPaid;
	protected boolean selectStudentId;
	protected boolean sectionReset;
	protected Profile profile;
	/**
	 * Select-all flag and per-payment-id flags used by restoreDeletedFeePayments.
	 */
	protected boolean selectAllFeePayment;
	protected HashMap<Integer,Boolean> feePaymentsSelected = new HashMap<Integer, Boolean>();
	/**
	 * Switches loadInfo, loadPreInfo and loadTempInfo from full listings with totals to listings
	 * of pending-cheque payments for reconciliation.
	 */
	protected boolean processReconsile;
	protected String feePaymentDetailsFileName ="feePaymentDetails.xls";
    protected String feePaymentPreDetailsFileName ="feePaymentPreDetails.xls";
    protected String feePaymentTempDetailsFileName ="feePaymentTempDetails.xls";
    protected String feePaymentDeletedDetailsFileName ="feePaymentDeletedDetails.xls";
   	/**
   	 * Keyed by payment id, not by student id: selectAllStudents puts payment.getId() into it.
   	 */
   	protected Map<Integer,Boolean> studentsSelected = new HashMap<Integer,Boolean>();
   	List<FeeAmount> newFeeAmountLists;
   	protected List<FeePayment> newFeePaymentList = new ArrayList<FeePayment>();
	protected List<FeePayment> newFeePaymentPreList = new ArrayList<FeePayment>();
   	/**
   	 * Scratch list rebuilt by each xls report before it is handed to the template.
   	 */
   	protected List<FeePayment> newFeePaymentPreLists;
   	protected List<FeePayment> newFeePaymentTempList = new ArrayList<FeePayment>();
   	/**
   	 * Working list shared by all three loaders. A loader either clears and refills it or replaces
   	 * it with the DAO result, and then assigns it to its visible list. The visible list can
   	 * therefore be this same object, and a later clear() empties it as well.
   	 */
   	List<FeePayment> fpList = new ArrayList<FeePayment>();
   	
   	private List<Student> feeMessageSentStudentList = new ArrayList<Student>();
   	
   	@Autowired
    protected MessageSource messages;
   	
   	@Autowired
    protected FeePaymentDao feePaymentJpa;
   	
   	@Autowired
    protected FeeAmountDao feeAmountJpa;
   	@Autowired
    protected ProfileService profileService;
	public ProfileService getProfileService() {
		return profileService;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	@Autowired
    protected StudentTempService studentTempService;
	
	@Autowired
    protected StudentPreService studentPreService;
	
	@Resource(name="studentService")
    protected IStudentService studentService;
   	
   	@Autowired 
   	protected ListUtils listUtils;
   	
   	/**
   	 * Starts true but is overwritten from profileService at the start of every loadInfo call.
   	 */
   	protected boolean inactiveStudent = true;
   	
	private boolean admittedStudents;
   	
   	@Autowired
   	private LogDao logJpa;
   	/**
   	 * One pending log entry. delete sets its action, and createLogs fills in the rest, persists it
   	 * and swaps in a fresh instance.
   	 */
   	private Logs currentLogItem = new Logs();
   	@Autowired
   	private ControllerBean controller;
   	/**
   	 * Common resource bundle. Its "receiptId" entry decides whether exported receipt numbers come
   	 * from receiptId or from the entity id.
   	 */
   	private static ResourceBundle rBundle = ResourceBundle.getBundle("com.sysabex.sisadmin.gui.resources.common");
   	

    /**
     * Runs once when the bean is created and again after each delete, restore or purge, so the
     * deleted-payments list matches the database.
     */
    @PostConstruct
    public void updateFeePaymentList(){
    	fpDeletedList = feePaymentJpa.findDeletedFeePayment(profileService.getSchool().getProfile());
    } 
       

   	/**
   	 * Reconciles currentItem first, so a fully paid, cleared cheque is flagged before saving. A
   	 * refund is saved only with a non-zero refund amount and a refund date: for a refund amount of
   	 * 0, nothing is written and a prompt is shown. edit returns the merged entity, which replaces
   	 * currentItem.
   	 */
   	public void update()
	{
		reconsilePayment(currentItem);

		if(currentItem.isRefundFee()){
			if(currentItem.getRefundAmount().doubleValue() != 0 && currentItem.getRefundDate() != null){
				currentItem = feePaymentJpa.edit(currentItem);
				JSFHelper.addSuccessMessage("FeePayment updated successfully.");
			}else {
				JSFHelper.addSuccessMessage("Please enter valid RefundAmount and Date");
			}
		}else{
			currentItem = feePaymentJpa.edit(currentItem);
			JSFHelper.addSuccessMessage("FeePayment updated successfully.");
		}

	}
	
	/**
	 * Applies reconsilePayment to every payment in the regular list, then saves the whole list in
	 * one edit call, including payments that were not changed.
	 */
	public void updateReconsile() {
		for (FeePayment feepay: newFeePaymentList) {
			log.debug(" fee Total:"+feepay.getTotalAmount()+":  id:"+feepay.getId());
			log.debug(" amountPaid: "+feepay.getAmountPaid()+":  id:"+feepay.getId());
			reconsilePayment(feepay);
		}
		feePaymentJpa.edit(newFeePaymentList);
		JSFHelper.addSuccessMessage("FeePayments Reconsile  updated successfully.");
        
	}
    /**
     * Same as updateReconsile, but for the StudentPre list filled by loadPreInfo.
     */
    public void updatePreReconsile() {
        for (FeePayment feepay: newFeePaymentPreList) {
                    log.debug(" fee Total:"+feepay.getTotalAmount()+":  id:"+feepay.getId());
                    log.debug(" amountPaid: "+feepay.getAmountPaid()+":  id:"+feepay.getId());
                    reconsilePayment(feepay);
            }
            feePaymentJpa.edit(newFeePaymentPreList);
            JSFHelper.addSuccessMessage("FeePayments Reconsile  updated successfully.");
      }
    /**
     * Same as updateReconsile, but for the TempStudent list filled by loadTempInfo.
     */
    public void updateTempReconsile() {
        for (FeePayment feepay: newFeePaymentTempList) {
                    log.debug(" fee Total:"+feepay.getTotalAmount()+":  id:"+feepay.getId());
                    log.debug(" amountPaid: "+feepay.getAmountPaid()+":  id:"+feepay.getId());
                    reconsilePayment(feepay);
            }
            feePaymentJpa.edit(newFeePaymentTempList);
            JSFHelper.addSuccessMessage("FeePayments Reconsile  updated successfully.");
      }
	 
	/**
	 * Sets cleared only when the cheque status is CLEARED and the total equals the paid amount. It
	 * never sets cleared back to false, so other payments keep their current flag. The cheque
	 * status must be non-null, since equals is called on it.
	 */
	public void reconsilePayment(FeePayment feepay) {
		if (feepay.getChequeStatus().equals(ChequeStatusType.CLEARED)) {
			// compareTo ignores scale, so a total of 100.00 against a paid amount of 100.0 counts
			// as equal and the payment is cleared.
			if (feepay.getTotalAmount().compareTo(feepay.getAmountPaid()) == 0) {
				log.debug(" reconsile fee: "+feepay);
				feepay.setCleared(true);
			}
		}
	}

	/**
	 * Soft-deletes currentItem unless a pending follow-up payment that is not deleted still refers
	 * to it. When currentItem is a due payment, deleting it also un-clears and saves the payment
	 * it follows. loadInfo runs at the end whether or not the delete went ahead, so the visible
	 * list is refreshed either way.
	 */
	public void delete() throws DataException
	{
		boolean deleteParentPayment = true;
		if (currentItem.getPreviousPayment() != null && currentItem.isDuePayment()) {
			FeePayment duePayment  = feePaymentJpa.findPendingPayments(currentItem);
			if (duePayment != null && !duePayment.isDeleted()) {
				deleteParentPayment = false;
				JSFHelper.addErrorMessage("Payment can not be deleted, delete related payments first..!");
			} else {
				// Reached when no live follow-up exists. The earlier payment is marked not cleared
				// before this one is flagged deleted below.
				FeePayment feePayment = currentItem.getPreviousPayment();
				feePayment.setCleared(false);
				feePaymentJpa.edit(feePayment);
			}
		}else {
			FeePayment duePayment  = feePaymentJpa.findPendingPayments(currentItem);
			if (duePayment != null && !duePayment.isDeleted()) {
				deleteParentPayment = false;
				JSFHelper.addErrorMessage("Payment can not be deleted, delete related payments first..!");
			}else if (duePayment != null && duePayment.isDeleted()) {
                // Leaves the default in place: a payment whose only follow-up is already deleted
                // may be deleted.
                deleteParentPayment = true;
            }
		}
		if (deleteParentPayment) {
			currentItem.setDeleted(true);
			// The action must be set before createLogs, because createLogs persists currentLogItem
			// and then replaces it with an empty Logs.
			currentLogItem.setAction("Payment Deleted");
			createLogs();
			// Deletion is only a flag saved through edit. The row stays in the database and shows
			// up in fpDeletedList until it is permanently deleted.
			feePaymentJpa.edit(currentItem);
			log.debug("delete feePayment:"+currentItem.getId());
			String message = messages.getMessage("data.delete", new Object[]{"Fee Payment"}, "Deleted", null);
			JSFHelper.addSuccessMessage(message);
            updateFeePaymentList();

		}
		loadInfo();
        
	}
    /**
     * Destroys every deleted payment whose id maps to true in feePaymentsSelecteds. Each payment
     * in fpDeletedList needs an entry, because the Boolean is unboxed; the selection methods fill
     * in all the ids. Afterwards the selections are cleared and the list is reloaded.
     */
    public void permanentDelete() throws DataException {
        for (FeePayment feePayment: fpDeletedList) {
            if (feePaymentsSelecteds.get(feePayment.getId())) {
                feePaymentJpa.destroy(feePayment.getId());
            }
		}
        String message = messages.getMessage("data.delete", new Object[]{"Fee Payment"}, "Deleted", null);
        JSFHelper.addSuccessMessage(message);
        feePaymentsSelecteds = new HashMap<Integer, Boolean>();
        updateFeePaymentList();
    }
	
	/**
	 * Builds a 12-hour time string from Calendar.HOUR (0 to 11) and an unpadded minute. For
	 * example, 14:05 gives "2:5PM" and 12:30 gives "0:30PM". The entry is stamped with the bean's
	 * current student and the acting user, then persisted.
	 */
	public void createLogs() {
    	Date dat = new Date();
    	Calendar cal = Calendar.getInstance();
    	cal.setTime(dat);
    	int hr = cal.get(Calendar.HOUR);
    	int min = cal.get(Calendar.MINUTE);
    	String time;
    	String am_pm;
    	if (cal.get(Calendar.AM_PM)==Calendar.AM) {
    		am_pm="AM";
    	}else{
    		am_pm="PM";
    	}
    	time = hr+":"+min+am_pm;
		Date currDate = new Date();
		currentLogItem.setDate(currDate);
		currentLogItem.setTime(time);
		currentLogItem.setStudent(student);
		// A user linked to a teacher is logged by the teacher's first name; anyone else is logged
		// by the controller's userName.
		if (controller.getUsr() != null && controller.getUsr().getTeacher() != null) {
		  currentLogItem.setAccessedBy(controller.getUsr().getTeacher().getFirstName());
		}else {
		  currentLogItem.setAccessedBy(controller.userName);
		}
		logJpa.create(currentLogItem);
		// A fresh Logs object makes sure the next log call creates a new row instead of touching
		// the one just persisted.
		currentLogItem = new Logs();
	}
	
	
	/**
	 * Sums currentItem's fee amounts as doubles and sets discountAmount to that percentage of the
	 * sum. Example: amounts 400 and 600 with a discount of 10 give 1000 / 100 * 10 = 100. A null
	 * list gives a sum of 0, and a discount of 0 or less leaves discountAmount at 0.
	 */
	public void updateFeeAmountDetails()
	{
		discountAmount = 0;
		newFeeAmountLists = currentItem.getFeeAmount();
		double totalAmount = 0d;
		if (newFeeAmountLists != null) {
			for (FeeAmount fa: newFeeAmountLists) {
				totalAmount = totalAmount + fa.getAmount().doubleValue();
			}
		}
		
		// the discount is a percentage of the summed fee amounts
		if (currentItem.getDiscount() > 0) {
			discountAmount = (totalAmount/100) * currentItem.getDiscount();
		}		
	} 	

	/**
	 * Reconcile view hook; it simply reruns loadInfo with the current criteria and mode.
	 */
	public void updateFeePaymentReconsileList()
	{		
		loadInfo();
	}
	
	
	
	
	/**
	 * Clears the deleted flag on each payment marked true in feePaymentsSelected. Every listed
	 * payment needs an entry, because the Boolean is unboxed. The list is saved only when at least
	 * one payment was restored; otherwise "No record found" is shown.
	 */
	public void restoreDeletedFeePayments() {
		boolean restoreDone = false;
		log.debug("preparing to restore fee payments deleted:"+feePaymentsSelected);
		if (feePaymentsSelected != null) {
			log.debug("feePaymentsSelected value:"+feePaymentsSelected);
			for (FeePayment feePayment : fpDeletedList) {
				if (feePaymentsSelected.get(feePayment.getId())) {
					feePayment.setDeleted(false);
					restoreDone = true;
					log.debug("restore of deleted fee payment success "+feePayment.getId());
				}else{
					log.debug("restore of deleted fee payment failed:"+feePayment.getId());
				}
			}
			if (restoreDone) {
				// Saves the whole deleted list, unselected payments included; only the selected
				// ones carry a change.
				feePaymentJpa.edit(fpDeletedList);
				JSFHelper.addSuccessMessage("Successfull Restore of deleted Fee Payments");
			}else{
				JSFHelper.addErrorMessage("No record found");
			}
		}else{
			log.debug("Fee Payments not selected"+feePaymentsSelected);
			JSFHelper.addErrorMessage("No records selected");
		}
		updateFeePaymentList();
	}
	
	 /**
	  * When checked, builds a fresh restore map with every deleted payment set to true. When
	  * unchecked, sets every existing entry to false.
	  */
	 public void selectAllFeePayments() {
	        if (isSelectAllFeePayment()) {
	           log.debug("+++Multiple FeePayment Selected+++"+isSelectAllFeePayment());
	            feePaymentsSelected = new HashMap<Integer, Boolean>();
	           for (FeePayment feePayment : fpDeletedList) {
	                feePaymentsSelected.put(feePayment.getId(), true);
	                log.debug("+++feePaymentsSelected+++"+feePaymentsSelected);
	            }
	        } else {
	            for (FeePayment feePayment : fpDeletedList) {
	            	feePaymentsSelected.put(feePayment.getId(), false);
	            }          
	        }
	    }

	    /**
	     * Sets the restore flag of every deleted payment to false, so each id has an entry before
	     * restore reads the map.
	     */
	    public void selectFeePayment() {
	        log.debug("---Single FeePaymentSelected---"+feePaymentsSelected);
	        for (FeePayment feePayment : fpDeletedList) {
	        	feePaymentsSelected.put(feePayment.getId(), false);
	        }
	    }
	    
	    /**
	     * Same as selectAllFeePayments, but driven by selectAllFeePayments and writing the
	     * permanent-delete map.
	     */
	    public void selectAllFeePaymentPermanentDelete() {
	        if (isSelectAllFeePayments()) {
	           log.debug("+++Multiple FeePayment Selected+++"+isSelectAllFeePayment());
	            feePaymentsSelecteds = new HashMap<Integer, Boolean>();
	           for (FeePayment feePayment : fpDeletedList) {
	                feePaymentsSelecteds.put(feePayment.getId(), true);
	                log.debug("+++feePaymentsSelected+++"+feePaymentsSelecteds);
	            }
	        } else {
	            for (FeePayment feePayment : fpDeletedList) {
	            	feePaymentsSelecteds.put(feePayment.getId(), false);
	            }          
	        }
	    }

	    /**
	     * Sets the permanent-delete flag of every deleted payment to false, so permanentDelete
	     * finds an entry for each id.
	     */
	    public void selectFeePaymentPermanentDelete() {
	        log.debug("---Single FeePaymentSelected---"+feePaymentsSelecteds);
	        for (FeePayment feePayment : fpDeletedList) {
	        	feePaymentsSelecteds.put(feePayment.getId(), false);
	        }
	    }
	    
	/**
	 * Resolves the profile to use, resets the running values, then fills fpList and
	 * newFeePaymentList. In reconcile mode it takes a student match first, then grade only, then
	 * grade with section, from the pending-cheque queries. In normal mode it loads by student, or
	 * by grade or grade with section when no student is set, and sums totalAmnt and amntPaid. If
	 * no branch matches, fpList keeps whatever the previous load left in it.
	 */
	public void loadInfo(){
		inactiveStudent = profileService.isInactiveStudent();
		profile = profileService.getProfile();
		// A missing profile, or one equal to the current profile, is replaced by the school's
		// profile. Every query below is then scoped by the resolved profile.
		if (profile == null || profile.equals(profileService.getCurrentProfile())) {
			profile = profileService.getSchool().getProfile();
		}
		currentItem.setTransDate(new Date());
		feeGroup = new FeeGroup();
		totalAmount = 0;
	   	amountPaid =0 ;
	   	discountAmount = 0;
	   	discountPercent = 0;
		if (processReconsile) {
			if (student != null) {
				fpList.clear();
				// Assigns the DAO's list directly instead of copying it, so fpList and, below,
				// newFeePaymentList become that list.
				fpList = feePaymentJpa.findFeePaymentByStudent(student, true, ChequeStatusType.PENDING, profileService.getSchool().getProfile());
			}
	        else if (grade != null && section == null){
	        	fpList.clear();
	        	fpList.addAll(feePaymentJpa.findFeePaymentByStudentGrade(grade, true, ChequeStatusType.PENDING, profileService.getSchool().getProfile()));
	        	log.debug("fpList OnlyGrade#" + fpList);
	        }
	        else if (grade != null && section != null && student == null){
	        	fpList.clear();
	        	fpList.addAll(feePaymentJpa.findFeePaymentByStudentGradeSection(grade, section, true, ChequeStatusType.PENDING, profileService.getSchool().getProfile()));
	        	log.debug("fpList All:"+fpList);
	        }
			newFeePaymentList=fpList;
			// An empty result is reported through a success message using the
			// "data.norecordsfound" text.
			if (newFeePaymentList.size() == 0) {
				String message = messages.getMessage("data.norecordsfound", null, "norecordsfound", null);
				JSFHelper.addSuccessMessage(message);
			}
	 	 }else {
	 		 	if (student != null) {
			 		 fpList.clear();
			 		 // Totals are zeroed only inside a matching branch, so with no criteria the
			 		 // totals from the previous load remain.
			 		 totalAmnt = BigDecimal.ZERO;
					 amntPaid = BigDecimal.ZERO;
			 		 fpList = feePaymentJpa.findFeePaymentByStudent(student, profileService.getSchool().getProfile());
			 		 for (FeePayment feePayment : fpList) {
			 			 if (feePayment.getPreviousPayment() == null)  {
			 				totalAmnt = totalAmnt.add(feePayment.getTotalAmount());
			 			 }
			 			if (!ChequeStatusType.BOUNCED.equals(feePayment.getChequeStatus())) {
			 				amntPaid = amntPaid.add(feePayment.getAmountPaid());
			 				log.debug("AMOUNT PAID:"+amntPaid);
			 			}
			 			log.debug("TOTAL AMOUNT:"+totalAmnt);
			 		 }
			 	 }
			 	 // This runs only when no student is set, so the grade list never replaces a
			 	 // student's list and totals.
			 	 if (grade != null && section == null && student == null){
			 		 fpList.clear();
			 		totalAmnt = BigDecimal.ZERO ;
				 	amntPaid = BigDecimal.ZERO;
			 		// other profiles: inactive students, or students found through their grade history
			 		if (profile.equals(profileService.getCurrentProfile())) {
			 			fpList.addAll(feePaymentJpa.findFeePaymentByStudentGrade(grade, profile));
			 		}else if (inactiveStudent && !profile.equals(profileService.getCurrentProfile())) {
			 			fpList.addAll(feePaymentJpa.findFeePaymentByInactiveStudentGrade(grade, profile));
			        }else{
			 			fpList.addAll(feePaymentJpa.findFeePaymentByStudentGradeHistoryGrade(grade, profile));
			        }
			 		
					for (FeePayment feePayment : fpList) {
				 			 if (feePayment.getPreviousPayment() == null)  {
				 				totalAmnt = totalAmnt.add(feePayment.getTotalAmount());
				 			 }
				 			if (!ChequeStatusType.BOUNCED.equals(feePayment.getChequeStatus())) {
				 				amntPaid = amntPaid.add(feePayment.getAmountPaid());
				 				log.debug("AMOUNT PAID:"+amntPaid);
				 			}
				 		 }
			 		 
			 	 }else if (grade != null && section != null && student == null){
			 		fpList.clear();
			 		totalAmnt = BigDecimal.ZERO;
				 	amntPaid = BigDecimal.ZERO;
			 		if (profile.equals(profileService.getCurrentProfile())) {
			 			fpList.addAll(feePaymentJpa.findFeePaymentByStudentGradeSection(grade, section, profile));
			        }else if (inactiveStudent && !profile.equals(profileService.getCurrentProfile())) {
			 			fpList.addAll(feePaymentJpa.findFeePaymentByInactiveStudentGradeSection(grade, section, profile));
			        }else{
			 			fpList.addAll(feePaymentJpa.findFeePaymentByStudentGradeHistoryGradeSection(grade, section, profile));
			        }
			 		log.debug("fpList All:"+fpList);
					for (FeePayment feePayment : fpList) {
				 			 if (feePayment.getPreviousPayment() == null)  {
				 				totalAmnt = totalAmnt.add(feePayment.getTotalAmount());
				 			 }
				 			if (!ChequeStatusType.BOUNCED.equals(feePayment.getChequeStatus())) {
				 				amntPaid = amntPaid.add(feePayment.getAmountPaid());
				 				log.debug("AMOUNT PAID:"+amntPaid);
				 			}
				 		 }
			 		 
			 	 }
			 	 // The visible list now refers to fpList itself, including after a branch that
			 	 // only cleared it.
			 	 newFeePaymentList=fpList;
			 	if (newFeePaymentList.size() == 0) {
			 		String message = messages.getMessage("data.norecordsfound", null, "norecordsfound", null);
			 		JSFHelper.addSuccessMessage(message);
			 	}
	 	  }
	}
	
	/**
	 * Mirror of loadInfo for StudentPre: there is no section branch, no profile switching, and
	 * every query takes the school's profile. The unlabeled block only groups statements; it has
	 * no effect on control flow.
	 */
	public void loadPreInfo(){
	    currentItem.setTransDate(new Date());
{
                feeGroup = new FeeGroup();
                totalAmount = 0;
                amountPaid =0 ;
                discountAmount = 0;
                discountPercent = 0;
                if (processReconsile) {
                    // In reconcile mode, a selected StudentPre wins; otherwise a grade with no
                    // section selects the pending payments.
                    if (studentPre != null) {
                         fpList.clear();
                         fpList = feePaymentJpa.findFeePaymentByStudent(studentPre, true, ChequeStatusType.PENDING, profileService.getSchool().getProfile());
                    } 
                    else if (grade != null && section == null){
                          fpList.clear();
                          fpList.addAll(feePaymentJpa.findFeePaymentByPreStudentGrade(grade, true, ChequeStatusType.PENDING, profileService.getSchool().getProfile()));
                          log.debug("fpList OnlyGrade#" + fpList);
                    }
                    newFeePaymentPreList=fpList;
                    if (newFeePaymentPreList.size() == 0) {
                        String message = messages.getMessage("data.norecordsfound", null, "norecordsfound", null);
                        JSFHelper.addSuccessMessage(message);
                    }
                }else {
                     if (studentPre != null) {
                         fpList.clear();
                         totalAmnt = BigDecimal.ZERO;
                         amntPaid = BigDecimal.ZERO;
                         fpList = feePaymentJpa.findFeePaymentByStudent(studentPre, profileService.getSchool().getProfile());
                         for (FeePayment feePayment : fpList) {
                              if (feePayment.getPreviousPayment() == null)  {
                                 totalAmnt = totalAmnt.add(feePayment.getTotalAmount());
                              }
                             if (!ChequeStatusType.BOUNCED.equals(feePayment.getChequeStatus())) {
                                 amntPaid = amntPaid.add(feePayment.getAmountPaid());
                                 log.debug("AMOUNT PAID:"+amntPaid);
                             }
                             log.debug("TOTAL AMOUNT:"+totalAmnt);
                          }
                      } 
                   // The grade listing runs only when no StudentPre is set, so it never overwrites
                   // the student's list and totals.
                   if (grade != null && section == null && studentPre == null){
                         fpList.clear();
                         totalAmnt = BigDecimal.ZERO;
                         amntPaid = BigDecimal.ZERO;
                         fpList.addAll(feePaymentJpa.findFeePaymentByPreStudentGrade(grade, profileService.getSchool().getProfile()));
                         log.debug("fpList OnlyGrade#" + fpList);
                         for (FeePayment feePayment : fpList) {
                               if (feePayment.getPreviousPayment() == null)  {
                                  totalAmnt = totalAmnt.add(feePayment.getTotalAmount());
                               }
                              if (!ChequeStatusType.BOUNCED.equals(feePayment.getChequeStatus())) {
                                  amntPaid = amntPaid.add(feePayment.getAmountPaid());
                                  log.debug("AMOUNT PAID:"+amntPaid);
                              }
                           }
                     }
                    newFeePaymentPreList=fpList;
                    if (newFeePaymentPreList.size() == 0) {
                        String message = messages.getMessage("data.norecordsfound", null, "norecordsfound", null);
                        JSFHelper.addSuccessMessage(message);
                    }
                }

        }
    }
   /**
    * Mirror of loadPreInfo for TempStudent, except that none of the DAO calls here take a profile
    * argument.
    */
   public void loadTempInfo(){
        currentItem.setTransDate(new Date());
        {
                    feeGroup = new FeeGroup();
                    totalAmount = 0;
                    amountPaid =0 ;
                    discountAmount = 0;
                    discountPercent = 0;
                    if (processReconsile) {
                        if (studentTemp != null) {
                             fpList.clear();
                             fpList = feePaymentJpa.findFeePaymentByStudent(studentTemp, true, ChequeStatusType.PENDING);
                        } 
                        else if (grade != null && section == null){
                              fpList.clear();
                              fpList.addAll(feePaymentJpa.findFeePaymentByTempStudentGrade(grade, true, ChequeStatusType.PENDING));
                              log.debug("fpList OnlyGrade#" + fpList);
                        }
                        newFeePaymentTempList = fpList;
                        if (newFeePaymentTempList.size() == 0) {
                            String message = messages.getMessage("data.norecordsfound", null, "norecordsfound", null);
                            JSFHelper.addSuccessMessage(message);
                        }
                    }else {
         		 	if (studentTemp != null) {
        		 		 fpList.clear();
				         totalAmnt = BigDecimal.ZERO;
        		 	     amntPaid = BigDecimal.ZERO;
        		 	     // Normal mode for a temp student: this lookup takes only the student, and
        		 	     // the totals are summed the same way as in loadInfo.
        		 	     fpList = feePaymentJpa.findFeePaymentByStudent(studentTemp);
        			 	 for (FeePayment feePayment : fpList) {
        				 			 if (feePayment.getPreviousPayment() == null)  {
        				 				totalAmnt = totalAmnt.add(feePayment.getTotalAmount());
        				 			 }
        				 			if (!ChequeStatusType.BOUNCED.equals(feePayment.getChequeStatus())) {
        				 				amntPaid = amntPaid.add(feePayment.getAmountPaid());
        				 				log.debug("AMOUNT PAID:"+amntPaid);
        				 			}
        				 			log.debug("TOTAL AMOUNT:"+totalAmnt);
        				 }
        			 }
        			 if (grade != null && section == null && studentTemp == null){
        				 	fpList.clear();
        				 	totalAmnt = BigDecimal.ZERO;
        				 	amntPaid = BigDecimal.ZERO;
        			 		fpList.addAll(feePaymentJpa.findFeePaymentByTempStudentGrade(grade));
        			 		for (FeePayment feePayment : fpList) {
        				 			 if (feePayment.getPreviousPayment() == null)  {
        				 				totalAmnt = totalAmnt.add(feePayment.getTotalAmount());
        				 			 }
        				 			if (!ChequeStatusType.BOUNCED.equals(feePayment.getChequeStatus())) {
        				 				amntPaid = amntPaid.add(feePayment.getAmountPaid());
        				 				log.debug("AMOUNT PAID:"+amntPaid);
        				 			}
        				     }
        			 	 }
        		 	newFeePaymentTempList=fpList;
        		 	if (newFeePaymentTempList.size() == 0) {
        		 		String message = messages.getMessage("data.norecordsfound", null, "norecordsfound", null);
        		 		JSFHelper.addSuccessMessage(message);
        		 	}
         	  }
	    }
	}
   	
   	
   	/**
   	 * Rebuilds the selection and message maps. When selectAll is checked, it marks each listed
   	 * payment, builds its message data and adds its student to feeMessageSentStudentList. That
   	 * list is not cleared here, so repeated calls add the same students again. When unchecked, it
   	 * leaves both maps empty and only sets enabled.
   	 */
   	public void selectAllStudents() {
   		studentsSelected = new HashMap<Integer,Boolean>();
   		msgData = new HashMap<Integer,Map<String,String>>();
		log.debug("+++isSelectAll+++"+selectAll);
		if (selectAll) {
			for (FeePayment payment : newFeePaymentList) {
				studentsSelected.put(payment.getId(), true);
				feeMessageSentStudentList.add(payment.getStudent());
				createMessageMap(payment);
			}
		}else {
			enabled = true;
	    }
	}

   	/**
   	 * Adds message data and the student for currentItem alone. studentsSelected is left as it was,
   	 * and selectAll is turned off.
   	 */
   	public void selectStudents() {		
        reset = true;
        enabled = true;
        selectAll = false;
        createMessageMap(currentItem);
        feeMessageSentStudentList.add(currentItem.getStudent());
        log.debug("+++studentsSelected+++"+studentsSelected);
	}
	
	/**
	 * Collects one payment's student, contact, fee and date details into a string map stored under
	 * the payment id, replacing any earlier entry. The student's address, grade and section, the
	 * fee group, payment type, cheque status and transaction date must all be non-null, since
	 * methods are called on each.
	 */
	public void createMessageMap(FeePayment payment) {
		Map<String,String> stMsgData = new HashMap<String,String>();
		stMsgData.put("student",payment.getStudent().getName());
    	stMsgData.put("mobileNo",payment.getStudent().getAddress().getMobileNo());
        stMsgData.put("feeTotal",payment.getTotalAmount().toPlainString());
        stMsgData.put("feePaid",payment.getAmountPaid().toPlainString());
    	stMsgData.put("chequeStatus",payment.getChequeStatus().toString());
        stMsgData.put("paymentType",payment.getPaymentType().toString());
        stMsgData.put("feeGroup",payment.getFeeGroup().getName());
        stMsgData.put("feeDiscount",String.valueOf(payment.getDiscount()));
    	// The month label comes from ListUtils' month map keyed by feeMonth; a month missing from
    	// the map stores null.
    	stMsgData.put("feeMonth",listUtils.getMonthsMap().get(payment.getFeeMonth()));
    	stMsgData.put("feeDate",payment.getTransDate().toString());
		stMsgData.put("feeName",payment.getFeeGroup().getAlias());
		stMsgData.put("feeTerm",String.valueOf(payment.getFeeTerm()));
		stMsgData.put("email",payment.getStudent().getAddress().getEmailId());
		stMsgData.put("grade",payment.getStudent().getGrade().getName());
		stMsgData.put("section",payment.getStudent().getSection().getName());
		msgData.put(payment.getId(), stMsgData);
	}


	/**
	 * Clears the page state. A selected student of each kind is replaced with an empty object only
	 * if one was set, so a null stays null. grade becomes an empty Grade, not null; since the
	 * loaders only test for null, the grade branches can still run after a reset.
	 */
	@PostConstruct
	public void reset()
	{
		if (student != null) {
			student = new Student();
		}
        if (studentPre != null) {
            studentPre = new StudentPre();
        }
        if (studentTemp != null) {
            studentTemp = new TempStudent();
        }
		currentItem = new FeePayment();
		grade  = new Grade();
		section = null;
		reset = false;
		resetDiscAmount = false;
	    disableFeeAmount = false;
	    resetAmountPaid = false;
	    newFeePaymentList = new ArrayList<FeePayment>();
        newFeePaymentPreList = new ArrayList<FeePayment>();
        feeMessageSentStudentList = new ArrayList<Student>();
        newFeePaymentTempList = new ArrayList<FeePayment>();
	    selectStudentId = false;
	    enabled = true;
        selectAll = false;
        studentsSelected = new HashMap<Integer,Boolean>();
   		msgData = new HashMap<Integer,Map<String,String>>();
   		currentItem.setTransDate(new Date());
		feeGroup = new FeeGroup();
		totalAmount = 0;
	   	amountPaid =0 ;
	   	discountAmount = 0;
	   	discountPercent = 0;
	}
	
	/**
	 * Second init hook; it only empties the list of students collected for fee messages.
	 */
	@PostConstruct
	public void resets()
	{
	    feeMessageSentStudentList = new ArrayList<Student>();
	}
	
	/**
	 * Only shows the "feePayment.selectFeeGroup" message; no state changes.
	 */
	public void selectFeeGroup()
	{	
		
		String message = messages.getMessage("feePayment.selectFeeGroup", null, "Updated", null);
		JSFHelper.addSuccessMessage(message);
	}
	
	/**
	 * JSF validator for the refund amount. It marks the input invalid with a message instead of
	 * throwing. Example: with 500 paid, 600 is rejected as invalid, 500 or 0 passes, and -1 is
	 * rejected as below zero. BigDecimal.compareTo returns 1 exactly when the value is larger.
	 */
	public void validateRefundAmount(FacesContext context, UIComponent toValidate, Object value) throws ValidatorException
		{
	         UIInput input = (UIInput) toValidate;
	         BigDecimal amount = (BigDecimal) value;   
	         if (amount.doubleValue() < 0) {
	        	   	input.setValid(false);
					context.addMessage(toValidate.getClientId(context),
							new FacesMessage("Amount cannot be less than zero"));
				}else 	if (amount.compareTo(currentItem.getAmountPaid()) == 1) {
		        	   	input.setValid(false);
			   			context.addMessage(toValidate.getClientId(context),
							new FacesMessage("Invalid Amount"));
	         		}else{
	         		input.setValid(true);	
	         		}
	}
	
	
	/**
	 * Numbers each listed payment's receipt in place, then renders the /scripts template into the
	 * response as an Excel download. The bean keys must match the names used in the template, and
	 * profileService is exposed to it as "school". responseComplete stops JSF from rendering a
	 * page after the file has been written.
	 */
	public void feePaymentDetailsXlsReport() throws IOException, ParsePropertyException, InvalidFormatException
	{
		Map beans = new HashMap();
		newFeePaymentPreLists= new ArrayList<FeePayment>();
		for (FeePayment fp :newFeePaymentList){
			// When the bundle's "receiptId" entry reads "true" in any case, the receipt number
			// comes from receiptId; otherwise it comes from the entity id.
			if ("true".equalsIgnoreCase(rBundle.getString("receiptId"))) {
				fp.setReceiptNo(fp.getReceiptId().toString());
			}else{
				fp.setReceiptNo(fp.getId().toString());
			}
			newFeePaymentPreLists.add(fp);
		}
		beans.put("newFeePaymentList", newFeePaymentPreLists);
		beans.put("totalAmnt", totalAmnt);
		beans.put("amntPaid", amntPaid);
		beans.put("transDate", transDate);
		beans.put("school", profileService);
		
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition","inline;filename=feePaymentDetails.xls");
		transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/"+ feePaymentDetailsFileName), beans, resp.getOutputStream());
		faces.responseComplete();
	}
    /**
     * Same export for the StudentPre list, exposed to its template under "newFeePaymentPreList".
     */
    public void feePaymentPreDetailsXlsReport() throws IOException, ParsePropertyException, InvalidFormatException
    {
        Map beans = new HashMap();
        newFeePaymentPreLists= new ArrayList<FeePayment>();
        for (FeePayment fp :newFeePaymentPreList){
            if ("true".equalsIgnoreCase(rBundle.getString("receiptId"))) {
                fp.setReceiptNo(fp.getReceiptId().toString());
            }else{
                fp.setReceiptNo(fp.getId().toString());
            }
            newFeePaymentPreLists.add(fp);
        }
        beans.put("newFeePaymentPreList", newFeePaymentPreLists);
        beans.put("totalAmnt", totalAmnt);
        beans.put("amntPaid", amntPaid);
        beans.put("transDate", transDate);
        beans.put("school", profileService);
        
        XLSTransformer transformer = new XLSTransformer();
        FacesContext faces = FacesContext.getCurrentInstance();
        HttpServletResponse resp = JSFHelper.getResponse();
        resp.setContentType("application/vnd.ms-excel");
        resp.setHeader("Content-Disposition","inline;filename=feePaymentPreDetails.xls");
        transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/"+ feePaymentPreDetailsFileName), beans, resp.getOutputStream());
        faces.responseComplete();
    }
      /**
       * Same export for the TempStudent list. It reuses the scratch list newFeePaymentPreLists but
       * exposes it under "newFeePaymentTempList".
       */
      public void feePaymentTempDetailsXlsReport() throws IOException, ParsePropertyException, InvalidFormatException
      {
          Map beans = new HashMap();
          newFeePaymentPreLists= new ArrayList<FeePayment>();
          for (FeePayment fp :newFeePaymentTempList){
              if ("true".equalsIgnoreCase(rBundle.getString("receiptId"))) {
                  fp.setReceiptNo(fp.getReceiptId().toString());
              }else{
                  fp.setReceiptNo(fp.getId().toString());
              }
              newFeePaymentPreLists.add(fp);
          }
          beans.put("newFeePaymentTempList", newFeePaymentPreLists);
          beans.put("totalAmnt", totalAmnt);
          beans.put("amntPaid", amntPaid);
          beans.put("transDate", transDate);
          beans.put("school", profileService);
          
          XLSTransformer transformer = new XLSTransformer();
          FacesContext faces = FacesContext.getCurrentInstance();
          HttpServletResponse resp = JSFHelper.getResponse();
          resp.setContentType("application/vnd.ms-excel");
          resp.setHeader("Content-Disposition","inline;filename=feePaymentTempDetails.xls");
          transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/"+ feePaymentTempDetailsFileName), beans, resp.getOutputStream());
          faces.responseComplete();
      }
    
    /**
     * Exports fpDeletedList as it stands, without assigning receipt numbers. The totals are
     * whatever the last loader left.
     */
    public void feePaymentDeletedXlsReport() throws IOException, ParsePropertyException, InvalidFormatException
	{
		Map beans = new HashMap();
		beans.put("fpDeletedList", fpDeletedList);
		beans.put("totalAmnt", totalAmnt);
		beans.put("amntPaid", amntPaid);
		beans.put("transDate", transDate);
		beans.put("school", profileService);
		
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition","inline;filename=feePaymentDeletedDetails.xls");
		transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/"+ feePaymentDeletedDetailsFileName), beans, resp.getOutputStream());
		faces.responseComplete();
	}
	
	public FeePayment getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(FeePayment currentItem) {
		this.currentItem = currentItem;
	}

	public boolean isEditItem() {
		return editItem;
	}

	public void setEditItem(boolean editItem) {
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public double getAmountPaid() {
		return amountPaid;
	}

	public void setAmountPaid(double amountPaid) {
		this.amountPaid = amountPaid;
	}

	public double getDiscountPercent() {
		return discountPercent;
	}

	public void setDiscountPercent(double discountPercent) {
		this.discountPercent = discountPercent;
	}

	public double getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(double discountAmount) {
		this.discountAmount = discountAmount;
	}

	public Grade getGrade() {
		return grade;
	}

	public void setGrade(Grade grade) {
		this.grade = grade;
	}

	public Section getSection() {
		return section;
	}

	public void setSection(Section section) {
		this.section = section;
	}

	public Student getStudent() {
		return student;
	}

	public void setStudent(Student student) {
		this.student = student;
	}

	public FeeGroup getFeeGroup() {
		return feeGroup;
	}

	public void setFeeGroup(FeeGroup feeGroup) {
		this.feeGroup = feeGroup;
	}

	public boolean isReset() {
		return reset;
	}

	public void setReset(boolean reset) {
		this.reset = reset;
	}

	public boolean isDisableFeeAmount() {
		return disableFeeAmount;
	}

	public void setDisableFeeAmount(boolean disableFeeAmount) {
		this.disableFeeAmount = disableFeeAmount;
	}

	public boolean isPayFeEnabled() {
		return payFeEnabled;
	}

	public void setPayFeEnabled(boolean payFeEnabled) {
		this.payFeEnabled = payFeEnabled;
	}

	public boolean isResetDiscAmount() {
		return resetDiscAmount;
	}

	public void setResetDiscAmount(boolean resetDiscAmount) {
		this.resetDiscAmount = resetDiscAmount;
	}

	public boolean isResetAmountPaid() {
		return resetAmountPaid;
	}

	public void setResetAmountPaid(boolean resetAmountPaid) {
		this.resetAmountPaid = resetAmountPaid;
	}

	public boolean isSelectStudentId() {
		return selectStudentId;
	}

	public void setSelectStudentId(boolean selectStudentId) {
		this.selectStudentId = selectStudentId;
	}

	public boolean isSectionReset() {
		return sectionReset;
	}

	public void setSectionReset(boolean sectionReset) {
		this.sectionReset = sectionReset;
	}

	public List<FeeAmount> getNewFeeAmountLists() {
		return newFeeAmountLists;
	}

	public void setNewFeeAmountLists(List<FeeAmount> newFeeAmountLists) {
		this.newFeeAmountLists = newFeeAmountLists;
	}

	public List<FeePayment> getNewFeePaymentList() {
		return newFeePaymentList;
	}

	public void setNewFeePaymentList(List<FeePayment> newFeePaymentList) {
		this.newFeePaymentList = newFeePaymentList;
	}

	public MessageSource getMessages() {
		return messages;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public FeePaymentDao getFeePaymentJpa() {
		return feePaymentJpa;
	}

	public void setFeePaymentJpa(FeePaymentDao feePaymentJpa) {
		this.feePaymentJpa = feePaymentJpa;
	}

	public FeeAmountDao getFeeAmountJpa() {
		return feeAmountJpa;
	}

	public void setFeeAmountJpa(FeeAmountDao feeAmountJpa) {
		this.feeAmountJpa = feeAmountJpa;
	}

	public boolean isSelectAll() {
		return selectAll;
	}

	public void setSelectAll(boolean selectAll) {
		this.selectAll = selectAll;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public List<Student> getStudents() {
		return students;
	}

	public void setStudents(List<Student> students) {
		this.students = students;
	}

	/**
	 * Keys are payment ids, as filled by selectAllStudents.
	 */
	public Map<Integer, Boolean> getStudentsSelected() {
		return studentsSelected;
	}

	public void setStudentsSelected(Map<Integer, Boolean> studentsSelected) {
		this.studentsSelected = studentsSelected;
	}

	public Map<Integer, Map<String, String>> getMsgData() {
		return msgData;
	}

	public void setMsgData(Map<Integer, Map<String, String>> msgData) {
		this.msgData = msgData;
	}

	public void setListUtils(ListUtils listUtils) {
		this.listUtils = listUtils;
	}
	public boolean isProcessReconsile() {
		return processReconsile;
	}
	public void setProcessReconsile(boolean processReconsile) {
		this.processReconsile = processReconsile;
	}

	public BigDecimal getTotalAmnt() {
		return totalAmnt;
	}

	public void setTotalAmnt(BigDecimal totalAmnt) {
		this.totalAmnt = totalAmnt;
	}

	public BigDecimal getAmntPaid() {
		return amntPaid;
	}

	public void setAmntPaid(BigDecimal amntPaid) {
		this.amntPaid = amntPaid;
	}

	public List<FeePayment> getFpList() {
		return fpList;
	}

	public void setFpList(List<FeePayment> fpList) {
		this.fpList = fpList;
	}

	public Date getTransDate() {
		return transDate;
	}

	public void setTransDate(Date transDate) {
		this.transDate = transDate;
	}

	public boolean isSelectAllFeePayment() {
		return selectAllFeePayment;
	}

	public void setSelectAllFeePayment(boolean selectAllFeePayment) {
		this.selectAllFeePayment = selectAllFeePayment;
	}

	/**
	 * The restore checkboxes bind to this map; restoreDeletedFeePayments reads a Boolean from it
	 * for every deleted payment.
	 */
	public HashMap<Integer, Boolean> getFeePaymentsSelected() {
		return feePaymentsSelected;
	}

	public void setFeePaymentsSelected(
			HashMap<Integer, Boolean> feePaymentsSelected) {
		this.feePaymentsSelected = feePaymentsSelected;
	}

	public List<FeePayment> getFpDeletedList() {
		return fpDeletedList;
	}

	public void setFpDeletedList(List<FeePayment> fpDeletedList) {
		this.fpDeletedList = fpDeletedList;
	}

    public StudentPre getStudentPre() {
        return studentPre;
    }

    public void setStudentPre(StudentPre studentPre) {
        this.studentPre = studentPre;
    }

    public TempStudent getStudentTemp() {
        return studentTemp;
    }

    public void setStudentTemp(TempStudent studentTemp) {
        this.studentTemp = studentTemp;
    }

	public StudentTempService getStudentTempService() {
		return studentTempService;
	}

	public void setStudentTempService(StudentTempService studentTempService) {
		this.studentTempService = studentTempService;
	}

	public StudentPreService getStudentPreService() {
		return studentPreService;
	}

	public void setStudentPreService(StudentPreService studentPreService) {
		this.studentPreService = studentPreService;
	}
	public IStudentService getStudentService() {
		return studentService;
	}

	public void setStudentService(IStudentService studentService) {
		this.studentService = studentService;
	}


	public List<FeePayment> getNewFeePaymentPreList() {
		return newFeePaymentPreList;
	}

	public void setNewFeePaymentPreList(List<FeePayment> newFeePaymentPreList) {
		this.newFeePaymentPreList = newFeePaymentPreList;
	}

	public List<FeePayment> getNewFeePaymentTempList() {
		return newFeePaymentTempList;
	}

	public void setNewFeePaymentTempList(List<FeePayment> newFeePaymentTempList) {
		this.newFeePaymentTempList = newFeePaymentTempList;
	}
	 
	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}
	public void setGradeHistoryJpa(GradeHistoryDao gradeHistoryJpa) {
		this.gradeHistoryJpa = gradeHistoryJpa;
	}
	
	
	public boolean isInactiveStudent() {
		return inactiveStudent;
	}

	public void setInactiveStudent(boolean inactiveStudent) {
		this.inactiveStudent = inactiveStudent;
	}

	public Logs getCurrentLogItem() {
		return currentLogItem;
	}

	public void setCurrentLogItem(Logs currentLogItem) {
		this.currentLogItem = currentLogItem;
	}

	public ControllerBean getController() {
		return controller;
	}

	public void setController(ControllerBean controller) {
		this.controller = controller;
	}

	public void setLogJpa(LogDao logJpa) {
		this.logJpa = logJpa;
	}

	public boolean isAdmittedStudents() {
		return admittedStudents;
	}

	public void setAdmittedStudents(boolean admittedStudents) {
		this.admittedStudents = admittedStudents;
	}

	public List<Student> getFeeMessageSentStudentList() {
		return feeMessageSentStudentList;
	}

	public void setFeeMessageSentStudentList(
			List<Student> feeMessageSentStudentList) {
		this.feeMessageSentStudentList = feeMessageSentStudentList;
	}

    public boolean isSelectAllFeePayments() {
        return selectAllFeePayments;
    }

    public void setSelectAllFeePayments(boolean selectAllFeePayments) {
        this.selectAllFeePayments = selectAllFeePayments;
    }

    /**
     * The permanent-delete checkboxes bind to this map; permanentDelete reads a Boolean from it
     * for every deleted payment.
     */
    public HashMap<Integer, Boolean> getFeePaymentsSelecteds() {
        return feePaymentsSelecteds;
    }

    public void setFeePaymentsSelecteds(HashMap<Integer, Boolean> feePaymentsSelecteds) {
        this.feePaymentsSelecteds = feePaymentsSelecteds;
    }
}
