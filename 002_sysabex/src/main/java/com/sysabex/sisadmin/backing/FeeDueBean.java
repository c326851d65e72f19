/*
 * Session-scoped Spring bean behind JSF pages that finds students with unpaid fees, totals them,
 * sends SMS reminders and streams Excel reports. A page sets grade, section, fee group, month or
 * term, and findFeeDue then picks the annual, monthly or term search from the type held by
 * FeeGroupService. Each search lists the students liable for the group, drops those with payment
 * records, and builds unsaved FeePayment rows in feeDueList while summing totalPaid, totalPending
 * and totalFees. findAnualMultiGroupPendingPayment instead builds one row per student across
 * several groups in feeDueListMulti. The SMS and report methods only read these lists, so a search
 * must run first in the same session.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.FeeAmount;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeHistory;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Settings;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.dao.FeeAmountDao;
import com.sysabex.sisadmin.entity.dao.FeeGroupDao;
import com.sysabex.sisadmin.entity.dao.FeePaymentDao;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.SettingsDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.exceptions.SisException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.FeeGroupService;
import com.sysabex.sisadmin.service.HTTPService;
import com.sysabex.sisadmin.service.IStudentService;
import com.sysabex.sisadmin.service.MessagePollerService;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.service.SectionService;
import com.sysabex.sisadmin.type.FeeGroupType;
import com.sysabex.sisadmin.utils.Encrypter;
import com.sysabex.sisadmin.utils.ListUtils;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;
import com.sysabex.sms.SMSException;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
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

/**
 * Session scope keeps the selections, result lists and totals across the requests of one user,
 * which the send and report actions depend on.
 */
@Component("feeDueBean")
@Scope("session")
public class FeeDueBean {
	
	/**
	 * Form item. loadInfo stamps today's date on it, and the annual, term and transport searches
	 * copy that date into every row they build; selectStudents reads its student.
	 */
	private FeePayment currentItem = new FeePayment();
	private static final Log log = LogFactory.getLog(FeeDueBean.class);
	private boolean editItem;
	private String beanName = "feeDue";
	/**
	 * Double form totals, zeroed by loadInfo; the searches report through the BigDecimal totals
	 * further down instead.
	 */
	private double totalAmount;
	private double amountPaid;
	/**
	 * Bound to the select-all checkbox; every search and selectStudents set it back to false, so a
	 * new result list starts unselected.
	 */
	private boolean selectAll;
	private boolean enabled;
	/**
	 * When true, findAnualMultiGroupPendingPayment attaches one sub-row per fee group to each
	 * student row as well as the combined figures.
	 */
	private boolean breakupFeeGrpWise;
	
	/**
	 * this holds the value of the month of payment for which the payment is done.
	 */
	private Integer feeMonth;
	
	/**
	 * this holds the value of the term of payment for which the payment is done. 
	 */
	private Integer feeTerm;
	
	/**
	 * grade object, to hold selected grade {@link GradeHistory}.
	 */
	protected Grade grade = new Grade();
	
	/**
	 * section object to hold selected section {@link GradeHistory}.
	 */
	protected Section section;
	
	/**
	 * student object to hold selected student {@link GradeHistory}.
	 */
	private Student student;
	
	/**
	 * feeGroup object to hold selected feeGroups {@link FeeGroup}.
	 */
	private FeeGroup feeGroup;
	
	/**
	 * Scratch list overwritten by each search with the fee amounts of the group and grade being
	 * processed; after a search it holds whatever the last query returned.
	 */
	List<FeeAmount> feeAmounts;
	
	/**
	 * reset section comboBox if selected.
	 */
	private boolean reset;
	
	/**
	 * Holds value for the type of fee group {@link FeeGroupType}
	 */
	private FeeGroupType feeGroupType = FeeGroupType.ALL;
	
	/**
	 * Loaded once when the class is initialised and supplies the SMS templates and an optional
	 * school name. A missing bundle makes getBundle throw MissingResourceException during class
	 * initialisation, so the bean cannot be created.
	 */
	private static ResourceBundle rBundle = ResourceBundle.getBundle("com.sysabex.sisadmin.gui.resources.sms");
	
	/**
	 * reset section comboBox if selected.
	 */
	private boolean sectionReset;
	
	/**
	 * Shows the month selector; set by displayMonth and by the multi-group search according to
	 * whether monthly groups are chosen.
	 */
	private boolean enableMonth = false;
	
	/**
	 * holds all the values selected by the user.
	 */
	private Map<Integer,Boolean> studentsSelected = new HashMap<Integer, Boolean>();
	
	/**
	 * holds the message data of each selected payment.
	 */
	private Map<Integer,Map<String, String>> msgData = new HashMap<Integer, Map<String,String>>();
	
	/**
	 * List of the pending fee dues found.
	 */
	private List<FeePayment> feeDueList = new ArrayList<FeePayment>();
	
	/**
	 * Monthly and annual groups chosen for findAnualMultiGroupPendingPayment; reset() sets both to
	 * null, and that search treats null like an empty choice.
	 */
	List<FeeGroup> monthlyFeeGroupLists;
	
	private List<FeeGroup> feeGroupLists = new ArrayList<FeeGroup>();
	
	/**
	 * Months chosen for the multi-group monthly columns. The multi-group search calls size() on it
	 * for every monthly group, so it must not be null then; reset() sets it to an empty list.
	 */
	private List<Integer> feeMonths;
	
	/**
	 * List of the pending fee dues found over multiple fee groups.
	 */
	private List<FeePayment> feeDueListMulti;
	
	/**
	 * Resolves the confirmation text shown by selectFeeGroup.
	 */
	@Autowired
	private MessageSource messages;
	
	@Autowired
	private FeePaymentDao feePaymentJpa;
	
	@Autowired
	private FeeAmountDao feeAmountJpa;
	
	/**
	 * Most queries here pass profileService.getSchool().getProfile() as the current school
	 * profile; findGradeEntities, findGradeOnSmsFeeDefaulters and the settings lookups take no
	 * profile.
	 */
	@Autowired
	protected ProfileService profileService;
	
	/**
	 * Injected by bean name rather than by type; updateStudentList delegates to it.
	 */
	@Resource(name="studentService")
	private IStudentService studentService;
	
	@Autowired
	private SectionService sectionService;
	
	@Autowired
	private GradeSubjectsDao gradeSubjectsJpa;
	
	@Autowired
	private GradeDao gradeJpa;
	
	@Autowired
	private ListUtils listUtils;
	
	@Autowired
	protected StudentDao studentJpa;
	
	@Autowired
	private FeeGroupService feeGroupService;
	
	/**
	 * Template file names, resolved under /scripts/ in the servlet context by the three report
	 * methods.
	 */
	private String feeDueDetailsFileName = "feeDueDetails.xls";
	private String feeDueOnAnualMultiGroupFileName = "feeDueOnAnualMultiGroup.xls";
	private String feeDueReportForTransportFileName = "feeDueReportForTransport.xls";
	/**
	 * Students picked for messaging. selectAllStudents and selectStudents append to it and rest()
	 * replaces it, so repeated selection without rest() adds the same students again.
	 */
	private List<Student> messageSentStudentList = new ArrayList<Student>();
	
	/**
	 * Period label passed to the reports: "Annual", "Term n", a month name, or a comma-joined list
	 * of month names from the multi-group search. The string "null" is left when the month or term
	 * falls outside the handled values.
	 */
	String month=null;
	
	/**
	 * False when the chosen group has a transport slab (see displayGradeSection);
	 * feeTransportationDefaulter builds rows only while it is false.
	 */
	private boolean enable = true;
	
	/**
	 * Set to "Transport" by feeTransportationDefaulter and cleared only by reset(), so it stays in
	 * later report beans until then.
	 */
	String feeType = null;
	
	/**
	 * flag is used to switch panel and set visibility.
	 */
	private boolean switchPanel = false;
	
	/**
	 * Result of checkInternet; switchToPanel clears it so each visit to the send panel needs a
	 * fresh check.
	 */
	private boolean internetPresent = false;
	/**
	 * When true, the multi-group search also keeps students whose combined due is zero or
	 * negative.
	 */
	private boolean includeFeepayStudent;
	
	@Autowired
	protected MessagePollerService messagePollerService;
	
	@Autowired
	private FeeGroupDao feeGroupJpa;

	@Autowired
	private SettingsDao settingsJpa;
	
	/**
	 * Set by fetchDefaulterList when a reminder may be sent, cleared by sendMessage after sending.
	 */
	private boolean enableNext = false;

	@Autowired
	HTTPService httpService;
	
	/**
	 * Totals of the last single-list search or of the annual part of the multi-group search. Each
	 * search zeroes them before summing, except feeTransportationDefaulter, which adds onto them.
	 */
	private BigDecimal totalPending = BigDecimal.ZERO;
	private BigDecimal totalPaid = BigDecimal.ZERO;
	private BigDecimal totalFees = BigDecimal.ZERO;
	/**
	 * Monthly columns of the multi-group search, zeroed at its start.
	 */
	private BigDecimal monthlyTotalPending = BigDecimal.ZERO;
	private BigDecimal monthlyTotalPaid = BigDecimal.ZERO;
	private BigDecimal monthlyTotalFees = BigDecimal.ZERO;
	/**
	 * Annual plus monthly totals of the multi-group search, recomputed after each kept student.
	 */
	private BigDecimal grandTotalPending = BigDecimal.ZERO;
	private BigDecimal grandTotalPaid = BigDecimal.ZERO;
	private BigDecimal grandTotalFees = BigDecimal.ZERO;
	
	/**
	 * Update the section list according to the selected grade.
	 */
	public void updateSectionList() {
	
		// A new grade invalidates the previous section and student, so both are cleared before the
		// section list is rebuilt.
		section = null;
		student = null;
		reset = true;
		enabled = true;
		selectAll = false;
		
		// Sections come from the grade's subject links in the current profile; sectionService
		// builds the section choices from them.
		List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(grade,profileService.getSchool().getProfile());
		sectionService.updateSectionList(grdSub);
	}
	
	/**
	 * Update FeePayment list.
	 */
	public void updateFeePaymentList() {
		
		// Resets the form first, which also replaces feeGroup with an empty FeeGroup.
		loadInfo();
		List<FeePayment> fpList = new ArrayList<FeePayment>();
		
		// The student query replaces the empty list and the grade queries below append to it.
		// reset() creates grade as a non-null Grade, so the grade branches run unless a page has
		// set grade to null.
		if(student != null) {
			fpList = feePaymentJpa.findFeePaymentByStudent(student,profileService.getSchool().getProfile());
		}
	    
		// Grade only: every payment of the grade is added. Grade and section without a student:
		// payments of that section. With both a student and a section selected, only the student's
		// payments are kept.
		if(grade != null && section == null) {
			fpList.addAll(feePaymentJpa.findFeePaymentByStudentGrade(grade,profileService.getSchool().getProfile()));
			log.debug("fpList OnlyGrade#"+fpList);
		} else if(grade != null && section != null && student == null){
			fpList.addAll(feePaymentJpa.findFeePaymentByStudentGradeSection(grade, section,profileService.getSchool().getProfile()));
			log.debug("fpList All:"+fpList);
		}
	}
	
	/**
	 * Reset the fee form values to their defaults.
	 */
	public void loadInfo() {
		
		// Today's date goes on currentItem; the annual, term and transport searches copy it into
		// each row as the transaction date.
		currentItem.setTransDate(new Date());
		// An empty FeeGroup rather than null, so the feeGroup != null tests in the searches pass
		// until a page selects a real group or rest() nulls it.
		feeGroup = new FeeGroup();
		enabled = true;
		totalAmount = 0;
		amountPaid = 0;
		feeGroupType = FeeGroupType.ALL;
	}
	
	public void displayMonth(){
		// A null list counts as no monthly groups.
		if(monthlyFeeGroupLists!= null && monthlyFeeGroupLists.size()>=1){
			this.enableMonth = true;
		} else {
			this.enableMonth =false;
		}
	}
	
	/**
	 * Select all the students checkBoxes.
	 */
	public void selectAllStudents() {
		
		// Fresh maps on every call, so unticking select-all leaves nothing selected and ticking it
		// again holds only the rows of the current list.
		studentsSelected =  new HashMap<Integer, Boolean>();
		msgData = new HashMap<Integer, Map<String,String>>();
		log.debug("+++isSelectAll+++"+selectAll);
		
		if(selectAll) {
			for(FeePayment dueStudent : feeDueList) {
				
				// Keyed by the row id. Rows built by the searches carry the student id as their id
				// until feeDueDetailsXlsReport renumbers them 1 to n.
				studentsSelected.put(dueStudent.getId().intValue(), true);
				this.messageSentStudentList.add(dueStudent.getStudent());
				log.debug("+++studentsSelected+++"+studentsSelected);
				
				// Fills msgData under the same row id; see createMessageMap for the fields each
				// payment must have.
				createMessageMap(dueStudent);
			}
		} else {
			log.debug("+++isSelectAll+++"+selectAll);
			enabled = true;
		}
	}
	
	public void rest(){
		// Clears the selection, the chosen group and the month; with both null the next monthly
		// search covers every monthly group for the current month.
		studentsSelected.clear();
		selectAll =false;
		messageSentStudentList = new ArrayList<Student>();
		feeGroup = null;
		feeMonth = null;
	}
	
	/**
	 * Enable send sms button and reset selectAll checkBox.
	 */
	public void selectStudents() {
		// Picking a single row clears select-all so the checkbox matches the selection.
		reset = true;
		enabled = true;
		selectAll = false;
		
		log.debug("+++isSelectAll+++"+isSelectAll());
		log.debug("+++studentsSelected+++"+studentsSelected);
		
		// currentItem must already hold a payment with a student, since createMessageMap
		// dereferences it for every field.
		messageSentStudentList.add(currentItem.getStudent());
		
		createMessageMap(currentItem);
		
	}
	
	/**
	 * Creates a map of the message data of a payment like
	 * student name, mobile number, fee total, grade, section, fee due, fee paid, fee group, fee month, date and term.
	 * @param payment Object of type {@link com.sysabex.sisadmin.entity.FeePayment}
	 */
	public void createMessageMap(FeePayment payment) {
		
		// Each value is read straight from the payment and its student, so the payment needs a
		// student with an address and a grade-history entry for the current profile, a fee group,
		// totals, a due amount and a transaction date; a null along any of these chains throws
		// NullPointerException.
		Map<String, String> stMsgData = new HashMap<String, String>();
		
		log.debug("student name value"+payment.getStudent().getName());
		stMsgData.put("student", payment.getStudent().getName());
		stMsgData.put("mobileNo", payment.getStudent().getAddress().getMobileNo());
		// toPlainString keeps exponent notation out of the message: a value held as 1E+3 prints as
		// 1000.
		stMsgData.put("feeTotal", payment.getTotalAmount().toPlainString());
		// Grade and section are taken from the grade-history entry looked up by the current school
		// profile, not from the student's own grade field.
		stMsgData.put("grade", payment.getStudent().getGradeHistory().get(profileService.getSchool().getProfile()).getGrade().getName());
		stMsgData.put("section", payment.getStudent().getGradeHistory().get(profileService.getSchool().getProfile()).getSection().getName());
		stMsgData.put("feeDue", payment.getDueAmount().toPlainString());
		stMsgData.put("feePaid", payment.getAmountPaid().toPlainString());
		stMsgData.put("feeGroup", payment.getFeeGroup().getName());
		// Month name from the ListUtils month map, keyed by the payment's fee month number.
		stMsgData.put("feeMonth", listUtils.getMonthsMap().get(payment.getFeeMonth()));
		stMsgData.put("feeDate", payment.getTransDate().toString());
		stMsgData.put("feeTerm", String.valueOf(payment.getFeeTerm()));
		stMsgData.put("feeName",payment.getFeeGroup().getAlias());
		stMsgData.put("email", payment.getStudent().getAddress().getEmailId());
		stMsgData.put("schoolName", profileService.getSchool().getName());
		
		// Stored under the payment id; a later call for the same id replaces the earlier map.
		msgData.put(payment.getId().intValue(), stMsgData);
	}

	public void findFeeDue() {
		
		// Dispatches on the type held by feeGroupService, not on this bean's feeGroupType field.
		// The term search also needs a grade; for any other type, or a term with no grade,
		// feeDueList keeps its previous content.
		if(feeGroupService.getFeeGroupType().equals(FeeGroupType.ANUAL)) {
			feeDueList = findAnualPendingPayments();
		} else if(feeGroupService.getFeeGroupType().equals(FeeGroupType.MONTHLY)){
			feeDueList = findMonthlyPendingPayments();
		}else if(feeGroupService.getFeeGroupType().equals(FeeGroupType.TERM) && grade != null){
			feeDueList = findTermPendingPayments();
		}
	}
	
	
	public void displayGradeSection(){
		// A transport group turns enable off, the only state in which feeTransportationDefaulter
		// builds rows.
		if(this.feeGroup!=null && this.feeGroup.getTransportFeeSlab()!=null){
			enable = false;
		} else {
			enable = true;
		}
	}
	
	public List<FeePayment> findAnnualTransportPendingPayment(){
		List<FeeGroup> feeGrpList = new ArrayList<FeeGroup>();
		List<Grade> gradeList = new ArrayList<Grade>();
		List<Section> sList = new ArrayList<Section>();
		
		// Totals and list start from zero; when the group has no transport slab the method returns
		// this empty list.
		totalPending = BigDecimal.ZERO;
		totalPaid = BigDecimal.ZERO;
		totalFees = BigDecimal.ZERO;
		feeDueList = new ArrayList<FeePayment>();
		
		if(this.feeGroup.getTransportFeeSlab()!=null){
			feeGrpList.add(this.feeGroup);
			
			 // Every grade of the school is searched, whatever grade is selected on the page.
			 gradeList = gradeJpa.findGradeEntities();
			 for(Grade grade : gradeList) {
				 
				 List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(grade,profileService.getSchool().getProfile());
				 // Without a chosen section, the sections of all grades are gathered into one
				 // list; with one, the list is reduced to that section. The loops below then pair
				 // every grade with every gathered section.
				 if(this.section == null){
				 for(GradeSubjects grSub : grdSub) {
					 sList.add(grSub.getSection());
				 }
				 } else {
					 sList.clear();
					 sList.add(this.section);
				 }
			 }
			 
			 for(FeeGroup feeGroup : feeGrpList){
					
					for(Grade grade : gradeList) {
			
						 for(Section section : sList) {
								
								Map<Student, Boolean> partialPayStudentsMap = new HashMap<Student, Boolean>();
								Map<Student, BigDecimal> partialAmntStudentsMap = new HashMap<Student, BigDecimal>();
								List<Student> students = new ArrayList<Student>();
								List<Student> tempStudents = new ArrayList<Student>();
								// Annual payment records and configured fee amounts for this
								// grade, section and group.
								List<FeePayment> annualDues = feePaymentJpa.findAnnualDues(grade, section, feeGroup,profileService.getSchool().getProfile());
								feeAmounts = feeAmountJpa.findFeeAmountByGroupGrade(feeGroup,grade,profileService.getSchool().getProfile());
								
								if(feeGroup.getTransportFeeSlab() != null){
									tempStudents = studentJpa.findStudentByGradeSectionTransportSlab(grade, section,feeGroup.getTransportFeeSlab(),profileService.getSchool().getProfile());
								} 
								students.addAll(tempStudents);
								
								List<Student> paidStudents = new ArrayList<Student>();
								
								// Each liable student is compared with the student of every
								// payment record, reloaded by id. amountPaid below total by
								// longValue marks a partial payer with pending = total - paid;
								// anything else marks the student paid. longValue drops fractions:
								// paid 999.50 of 1000.00 counts as partial, paid 1000.40 of
								// 1000.90 counts as paid.
								for(Student student : students) {
									
									for(FeePayment due : annualDues) {
										Student student1 = studentJpa.findStudentFeepayment(due.getStudent().getId(),profileService.getSchool().getProfile());
										BigDecimal amountPaid = due.getAmountPaid();
										BigDecimal totAmount = due.getTotalAmount();
										BigDecimal pendingAmount = totAmount.subtract(amountPaid);
										
										if(student.equals(student1)) {
											if(amountPaid.longValue()<totAmount.longValue()) {
												partialPayStudentsMap.put(student, true);
												partialAmntStudentsMap.put(student, pendingAmount);
											} else {
												partialPayStudentsMap.put(student, false);
												paidStudents.add(student);
											}
										}
									}
								}
								
								// A student with any fully paid record is dropped, even when
								// another record for the same student was partial.
								students.removeAll(paidStudents);
								
								log.debug("fee Due List for month:"+students);
								
								for(Student pendingStudent : students) {
									
									log.debug("fee Due List for month:"+pendingStudent.getName());
									
									FeePayment feePayment = new FeePayment();
									feePayment.setId(pendingStudent.getId());
									feePayment.setFeeGroup(feeGroup);
									feePayment.setTransDate(currentItem.getTransDate());
									// The row total is the configured total for group and grade,
									// computed by SchoolCalendarUtils.totalFeeAmount from
									// feeAmounts, not the total stored on the payment record.
									feePayment.setTotalAmount(BigDecimal.valueOf(SchoolCalendarUtils.totalFeeAmount(feeAmounts)));
									
									// Partial payers: due is the record's pending amount and paid
									// is the configured total minus it. Configured 5000 with a
									// record of 4500 total and 1500 paid gives due 3000 and shown
									// paid 2000. Students with no record owe the whole total.
									if(partialPayStudentsMap.get(pendingStudent) != null) {
										feePayment.setDueAmount(partialAmntStudentsMap.get(pendingStudent));
										feePayment.setAmountPaid(feePayment.getTotalAmount().subtract(partialAmntStudentsMap.get(pendingStudent)));
									} else {
										feePayment.setDueAmount(feePayment.getTotalAmount());
										feePayment.setAmountPaid(BigDecimal.ZERO);
									}
									feePayment.setStudent(pendingStudent);
									feePayment.setFeeMonth(feeMonth);
									
									// A student-and-group pair already in feeDueList is skipped,
									// so repeated grade and section pairings add each student once
									// and the totals count each row once.
									boolean flag = false;
									for(FeePayment p : feeDueList){
										if(feePayment.getStudent().equals(p.getStudent()) && feePayment.getFeeGroup().equals(p.getFeeGroup())){
											flag = true;
										}
									}
									if(!flag){
									feeDueList.add(feePayment);
									totalPaid = totalPaid.add(feePayment.getAmountPaid());
									totalPending = totalPending.add(feePayment.getDueAmount());
									totalFees = totalFees.add(feePayment.getTotalAmount());
									}
								}
								
								log.debug("fee Due List :"+feeDueList);
							} // End Section loop
						 
						 }
			   	    } // End Feegroup loop
		}
		return feeDueList;
	}
	
	/**
	 * Find students who have a pending annual payment for the selected fee group.
	 * @return list of objects of type {@link com.sysabex.sisadmin.entity.FeePayment}
	 */
	public List<FeePayment> findAnualPendingPayments() {
		
		// Totals start from zero; the discount working values are reset again for every payment
		// record in the loop.
		totalPending = BigDecimal.ZERO;
		totalPaid = BigDecimal.ZERO;
		totalFees = BigDecimal.ZERO;
		double actualTotal = 0;
		double discountAmount = 0;
		BigDecimal discountAmt = BigDecimal.ZERO;
		BigDecimal discountAmts = BigDecimal.ZERO;
		selectAll = false;
		enabled = true;
		month = "Annual";
		
		// A transport group goes to the transport search, and a group with neither grade nor
		// section goes to the whole-school search; both replace feeDueList, which is returned at
		// the end. grade is a non-null Grade after reset(), so the second branch needs a page to
		// set grade to null.
		if(this.feeGroup != null && this.feeGroup.getTransportFeeSlab() != null){
			findAnnualTransportPendingPayment();
		} else if(this.feeGroup != null && this.grade == null && this.section == null) {
			findAnualPendingPaymentsWithoutClassAndSection();
		} else {
		if(grade != null && section != null && feeGroup != null) {
			
			Map<Student, Boolean> partialPayStudentsMap = new HashMap<Student, Boolean>();
			Map<Student, BigDecimal> partialAmntStudentsMap = new HashMap<Student, BigDecimal>();
			Map<Student, BigDecimal> partialAmntStudentDiscountMap = new HashMap<Student, BigDecimal>();
			List<Student> students = new ArrayList<Student>();
			List<Student> tempStudents = new ArrayList<Student>();
			List<FeePayment> annualDues = feePaymentJpa.findAnnualDues(grade, section, feeGroup,profileService.getSchool().getProfile());
			
			feeDueList = new ArrayList<FeePayment>(annualDues.size());
			feeAmounts = feeAmountJpa.findFeeAmountByGroupGrade(feeGroup,grade,profileService.getSchool().getProfile());
			
			// A group with no slab of any kind applies to every student of the grade and section.
			if(feeGroup.getFeeSlab() == null && feeGroup.getCustomFeeSlabs1() == null && feeGroup.getCustomFeeSlabs2() == null && feeGroup.getTransportFeeSlab() == null) {
				if(grade != null && section != null) {
					students = studentJpa.findStudentByGradeSection(grade, section,profileService.getSchool().getProfile());
				} else {
					students = studentJpa.findStudentByGrade(grade, profileService.getSchool().getProfile());
				}
			} else {
				
				// Otherwise the first slab set, in the order fee slab, custom slab 1, custom slab
				// 2, transport slab, decides which student query is used.
				if(grade != null && section != null){
					if(feeGroup.getFeeSlab() != null) {
						tempStudents = studentJpa.findStudentByGradeSection(grade, section, feeGroup.getFeeSlab(),profileService.getSchool().getProfile());
					} else if(feeGroup.getCustomFeeSlabs1() != null) {
						tempStudents = studentJpa.findStudentByGradeSectionCust1Slab(grade, section, feeGroup.getCustomFeeSlabs1(),profileService.getSchool().getProfile());
					} else if(feeGroup.getCustomFeeSlabs2() != null) {
						tempStudents = studentJpa.findStudentByGradeSectionCust2Slab(grade, section, feeGroup.getCustomFeeSlabs2(),profileService.getSchool().getProfile());
					} else if(feeGroup.getTransportFeeSlab() != null) {
						tempStudents = studentJpa.findStudentByGradeSectionTransportSlab(grade, section,feeGroup.getTransportFeeSlab(),profileService.getSchool().getProfile());
					}
					
					students.addAll(tempStudents);
				}
			}
			
			List<Student> paidStudents = new ArrayList<Student>();
			
			for(Student student : students) {
				
				for(FeePayment due : annualDues) {
					discountAmt = BigDecimal.ZERO;
					discountAmts = BigDecimal.ZERO;
					discountAmount = 0;
					actualTotal = 0;
					Student student1 = studentJpa.findStudentFeepayment(due.getStudent().getId(),profileService.getSchool().getProfile());
					BigDecimal amountPaid = due.getAmountPaid();
					BigDecimal totAmount = due.getTotalAmount();
					BigDecimal pendingAmount = totAmount.subtract(amountPaid);
					
					// A discounted record total is grossed up to its pre-discount amount, total +
					// total*d/(100-d), rounded half up to whole units: a stored 700 at 15 percent
					// gives 700 + 10500/85 = 823.53, rounded to 824. The discount amount is that
					// percentage of the rounded figure, again rounded to whole units.
					if(due.getDiscount()>0){
						actualTotal =actualTotal+due.getTotalAmount().doubleValue()+((due.getTotalAmount().doubleValue()*due.getDiscount())/(100-due.getDiscount()));
						 // isNaN is true when the stored total is 0 and the discount is 100 (0/0);
						 // no discount amount is recorded then.
						 if(!Double.isNaN(actualTotal)){
							 actualTotal = BigDecimal.valueOf(actualTotal).setScale(0, RoundingMode.HALF_UP).doubleValue();
			  					discountAmount = due.getDiscount()/100*actualTotal;
			  					log.debug("kavi:::"+discountAmount);
			  					discountAmt = BigDecimal.valueOf(discountAmount);
			  					discountAmts  = discountAmt.setScale(0, RoundingMode.HALF_UP);
		  				}
					}
					// The discount amount is computed for every record but stored against a
					// student only when that record is the student's and shows a partial payment.
					if(student.equals(student1)) {
						if(amountPaid.longValue()<totAmount.longValue()) {
							partialPayStudentsMap.put(student, true);
							partialAmntStudentsMap.put(student, pendingAmount);
							partialAmntStudentDiscountMap.put(student, discountAmts);
						} else {
							partialPayStudentsMap.put(student, false);
							paidStudents.add(student);
						}
					}
				}
			}
			
			students.removeAll(paidStudents);
			
			log.debug("fee Due List for month:"+students);
			
			for(Student pendingStudent : students) {
				
				log.debug("fee Due List for month:"+pendingStudent.getName());
				
				FeePayment feePayment = new FeePayment();
				feePayment.setId(pendingStudent.getId());
				feePayment.setFeeGroup(feeGroup);
				feePayment.setTransDate(currentItem.getTransDate());
				feePayment.setTotalAmount(BigDecimal.valueOf(SchoolCalendarUtils.totalFeeAmount(feeAmounts)));
				
				if(partialPayStudentsMap.get(pendingStudent) != null) {
					feePayment.setDueAmount(partialAmntStudentsMap.get(pendingStudent));
					// Shown paid is the configured total minus pending minus the rounded discount
					// amount: configured 1000, pending 500 and a discount amount of 100 give paid
					// 400 and due 500.
					feePayment.setAmountPaid(feePayment.getTotalAmount().subtract(partialAmntStudentsMap.get(pendingStudent)).subtract(partialAmntStudentDiscountMap.get(pendingStudent)));
				} else {
					feePayment.setDueAmount(feePayment.getTotalAmount());
					feePayment.setAmountPaid(BigDecimal.ZERO);
				}
				feePayment.setStudent(pendingStudent);
				feePayment.setFeeMonth(feeMonth);
				
				boolean flag = false;
				for(FeePayment p : feeDueList){
					if(feePayment.getStudent().equals(p.getStudent()) && feePayment.getFeeGroup().equals(p.getFeeGroup())){
						flag = true;
					}
				}
				if(!flag){
				feeDueList.add(feePayment);
				totalPaid = totalPaid.add(feePayment.getAmountPaid());
				totalPending = totalPending.add(feePayment.getDueAmount());
				totalFees = totalFees.add(feePayment.getTotalAmount());
				}
			}
		}  else {
			// Shown when grade, section or group is missing; feeDueList then keeps its previous
			// rows.
			JSFHelper.addErrorMessage("Please select Class, Section , Fee group to fetch fee due records.");
		}
		
		log.debug("fee Due List :"+feeDueList);
		}
		
		return feeDueList;
	}
	
	
	
	/**
	 * Whole-school annual search for the chosen group, crossing every grade with the sections of
	 * all grades. Unlike the grade-and-section search it does not take discounts off the paid
	 * figure.
	 */
	public List<FeePayment> findAnualPendingPaymentsWithoutClassAndSection() {
		selectAll = false;
		enabled = true;
		month = "Annual";
		
		List<FeeGroup> feeGrpList = new ArrayList<FeeGroup>();
		List<Grade> gradeList = new ArrayList<Grade>();
		List<Section> sList = new ArrayList<Section>();
		
		totalPending = BigDecimal.ZERO;
		totalPaid = BigDecimal.ZERO;
		totalFees = BigDecimal.ZERO;
		feeDueList = new ArrayList<FeePayment>();
		
		// With no group the group list stays empty, and the method returns an empty list with zero
		// totals.
		if(this.feeGroup != null ){
		feeGrpList.add(this.feeGroup);
		}
		
		
		 gradeList = gradeJpa.findGradeEntities();
		 for(Grade grade : gradeList) {
			 
			 List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(grade,profileService.getSchool().getProfile());
			 // One entry per grade-subject record, so a section linked to several records appears
			 // several times; the duplicate check below keeps one row per student and group.
			 for(GradeSubjects grSub : grdSub) {
				 sList.add(grSub.getSection());
			 }
		 }
		 
		 for(FeeGroup feeGroup : feeGrpList){
				
				for(Grade grade : gradeList) {
		
					 for(Section section : sList) {
							
							Map<Student, Boolean> partialPayStudentsMap = new HashMap<Student, Boolean>();
							Map<Student, BigDecimal> partialAmntStudentsMap = new HashMap<Student, BigDecimal>();
							List<Student> students = new ArrayList<Student>();
							List<Student> tempStudents = new ArrayList<Student>();
							List<FeePayment> annualDues = feePaymentJpa.findAnnualDues(grade, section, feeGroup,profileService.getSchool().getProfile());
							feeAmounts = feeAmountJpa.findFeeAmountByGroupGrade(feeGroup,grade,profileService.getSchool().getProfile());
							
							if(feeGroup.getFeeSlab() == null && feeGroup.getCustomFeeSlabs1() == null && feeGroup.getCustomFeeSlabs2() == null && feeGroup.getTransportFeeSlab() == null) {
								if(grade != null && section != null) {
									students = studentJpa.findStudentByGradeSection(grade, section,profileService.getSchool().getProfile());
								} else {
									students = studentJpa.findStudentByGrade(grade, profileService.getSchool().getProfile());
								}
							} else {
								
							
									// Slab order as in the single-section search: fee slab, custom
									// slab 1, custom slab 2, transport slab.
									if(feeGroup.getFeeSlab() != null) {
										tempStudents = studentJpa.findStudentByGradeSection(grade, section, feeGroup.getFeeSlab(),profileService.getSchool().getProfile());
									} else if(feeGroup.getCustomFeeSlabs1() != null) {
										tempStudents = studentJpa.findStudentByGradeSectionCust1Slab(grade, section, feeGroup.getCustomFeeSlabs1(),profileService.getSchool().getProfile());
									} else if(feeGroup.getCustomFeeSlabs2() != null) {
										tempStudents = studentJpa.findStudentByGradeSectionCust2Slab(grade, section, feeGroup.getCustomFeeSlabs2(),profileService.getSchool().getProfile());
									} else if(feeGroup.getTransportFeeSlab() != null) {
										tempStudents = studentJpa.findStudentByGradeSectionTransportSlab(grade, section,feeGroup.getTransportFeeSlab(),profileService.getSchool().getProfile());
									}
									
									students.addAll(tempStudents);
								
							}
							
							List<Student> paidStudents = new ArrayList<Student>();
							
							for(Student student : students) {
								
								for(FeePayment due : annualDues) {
									Student student1 = studentJpa.findStudentFeepayment(due.getStudent().getId(),profileService.getSchool().getProfile());
									BigDecimal amountPaid = due.getAmountPaid();
									BigDecimal totAmount = due.getTotalAmount();
									BigDecimal pendingAmount = totAmount.subtract(amountPaid);
									
									if(student.equals(student1)) {
										if(amountPaid.longValue()<totAmount.longValue()) {
											partialPayStudentsMap.put(student, true);
											partialAmntStudentsMap.put(student, pendingAmount);
										} else {
											partialPayStudentsMap.put(student, false);
											paidStudents.add(student);
										}
									}
								}
							}
							
							students.removeAll(paidStudents);
							
							log.debug("fee Due List for month:"+students);
							
							for(Student pendingStudent : students) {
								
								log.debug("fee Due List for month:"+pendingStudent.getName());
								
								FeePayment feePayment = new FeePayment();
								feePayment.setId(pendingStudent.getId());
								feePayment.setFeeGroup(feeGroup);
								feePayment.setTransDate(currentItem.getTransDate());
								feePayment.setTotalAmount(BigDecimal.valueOf(SchoolCalendarUtils.totalFeeAmount(feeAmounts)));
								
								// Partial payers show the configured total minus pending as paid;
								// students with no record owe the whole configured total.
								if(partialPayStudentsMap.get(pendingStudent) != null) {
									feePayment.setDueAmount(partialAmntStudentsMap.get(pendingStudent));
									feePayment.setAmountPaid(feePayment.getTotalAmount().subtract(partialAmntStudentsMap.get(pendingStudent)));
								} else {
									feePayment.setDueAmount(feePayment.getTotalAmount());
									feePayment.setAmountPaid(BigDecimal.ZERO);
								}
								feePayment.setStudent(pendingStudent);
								feePayment.setFeeMonth(feeMonth);
								
								
								boolean flag = false;
								for(FeePayment p : feeDueList){
									if(feePayment.getStudent().equals(p.getStudent()) && feePayment.getFeeGroup().equals(p.getFeeGroup())){
										flag = true;
									}
								}
								if(!flag){
								feeDueList.add(feePayment);
								totalPaid = totalPaid.add(feePayment.getAmountPaid());
								totalPending = totalPending.add(feePayment.getDueAmount());
								totalFees = totalFees.add(feePayment.getTotalAmount());
								}
							}
							
							log.debug("fee Due List :"+feeDueList);
						} // End Section loop
					 
					 }
		   	    } // End Feegroup loop
	
	return feeDueList;
	}
	
	
	/**
	 * Find students who have not paid the selected fee group for the selected term.
	 * @return list of objects of type {@link com.sysabex.sisadmin.entity.FeePayment}
	 */
	public List<FeePayment> findTermPendingPayments() {
		
		// Totals start from zero on each run.
		totalPending = BigDecimal.ZERO;
		totalPaid = BigDecimal.ZERO;
		totalFees = BigDecimal.ZERO;
		
		selectAll = false;
		enabled = true;
		month = "null";
		
		// feeTerm is an Integer compared with int, so it is unboxed here; reset() leaves it null,
		// and a null term throws NullPointerException. Terms other than 1 to 4 keep the label
		// "null".
		if(feeTerm ==1)
			month = "Term 1";
		else if(feeTerm ==2)
			month = "Term 2";
		else if(feeTerm ==3)
			month = "Term 3";
		else if(feeTerm ==4)
			month = "Term 4";
		if(grade != null && section != null && feeGroup != null) {
			List<Student> tempStudents = new ArrayList<Student>();
			List<Student> students = new ArrayList<Student>();
			// Term payment rows come back as Object[]; the second column is read as the student
			// id, and four columns are logged.
			List<Object[]> termDues = feePaymentJpa.findTermDues(grade, section, feeGroup,profileService.getSchool().getProfile(),feeTerm);
			feeDueList = new ArrayList<FeePayment>(termDues.size());
			feeAmounts = feeAmountJpa.findFeeAmountByGroupGrade(feeGroup,grade,profileService.getSchool().getProfile());
			
			// Student selection follows the same slab order as the annual search.
			if(feeGroup.getFeeSlab() == null && feeGroup.getCustomFeeSlabs1() == null && feeGroup.getCustomFeeSlabs2() == null && feeGroup.getTransportFeeSlab() == null) {
				if(grade != null && section != null) {
					students = studentJpa.findStudentByGradeSection(grade, section,profileService.getSchool().getProfile());
				} else {
					students = studentJpa.findStudentByGrade(grade,profileService.getSchool().getProfile());
				}
			} else {
				
				if(grade != null && section != null){
					if(feeGroup.getFeeSlab() != null) {
						tempStudents = studentJpa.findStudentByGradeSection(grade, section, feeGroup.getFeeSlab(),profileService.getSchool().getProfile());
					} else if(feeGroup.getCustomFeeSlabs1() != null) {
						tempStudents = studentJpa.findStudentByGradeSectionCust1Slab(grade, section, feeGroup.getCustomFeeSlabs1(),profileService.getSchool().getProfile());
					} else if(feeGroup.getCustomFeeSlabs2() != null) {
						tempStudents = studentJpa.findStudentByGradeSectionCust2Slab(grade, section, feeGroup.getCustomFeeSlabs2(),profileService.getSchool().getProfile());
					} else if(feeGroup.getTransportFeeSlab() != null) {
						tempStudents = studentJpa.findStudentByGradeSectionTransportSlab(grade, section,feeGroup.getTransportFeeSlab(),profileService.getSchool().getProfile());
					}
					
					students.addAll(tempStudents);
				}
			}
			
			List<Student> paidStudents = new ArrayList<Student>();
			
			for(Student student : students) {
				
				// Any term payment row for the student counts as paid; the amount is not compared,
				// so a part payment also removes the student.
				for(Object[] due : termDues) {
					log.debug("fee Due List or month:"+due[0]+":"+due[1]+":"+due[2]+":"+due[3]);
					Student student1 = studentJpa.findStudentFeepayment((Integer) due[1],profileService.getSchool().getProfile());
					
					if(student.equals(student1)) {
						paidStudents.add(student);
					}
				}
			}
			
			students.removeAll(paidStudents);
			
			log.debug("fee Due List for month:"+students);
			
			for(Student pendingStudent : students) {
				
				log.debug("fee Due List for month:"+pendingStudent.getName());
				
				FeePayment feePayment = new FeePayment();
				feePayment.setId(pendingStudent.getId());
				feePayment.setFeeGroup(feeGroup);
				feePayment.setTransDate(currentItem.getTransDate());
				feePayment.setTotalAmount(BigDecimal.valueOf(SchoolCalendarUtils.totalFeeAmount(feeAmounts)));
				
				// Every remaining student owes the whole configured total; amountPaid is left as
				// new FeePayment() set it and is still added to totalPaid.
				feePayment.setDueAmount(feePayment.getTotalAmount());
				feePayment.setStudent(pendingStudent);
				// The term, not a month, is stored on the row.
				feePayment.setFeeTerm(feeTerm);
				
				feeDueList.add(feePayment);
				totalPaid = totalPaid.add(feePayment.getAmountPaid());
				totalPending = totalPending.add(feePayment.getTotalAmount());
				totalFees = totalFees.add(feePayment.getTotalAmount());
			}
		} else {
			JSFHelper.addErrorMessage("Please select Class, Section , Fee group to fetch fee due records.");
		}
		
		log.debug("fee Due List :"+feeDueList);
		
		return feeDueList;
	}
	
	/**
	 * Find students who have not paid the monthly fee groups for the selected month,
	 * the current month when none is selected.
	 * @return list of objects of type {@link com.sysabex.sisadmin.entity.FeePayment}
	 */
	public List<FeePayment> findMonthlyPendingPayments() {
		
		selectAll = false;
		enabled = true;
		month = "null";
		
		totalPending = BigDecimal.ZERO;
		totalPaid = BigDecimal.ZERO;
		totalFees = BigDecimal.ZERO;
		
		// The current date is used only to default the month.
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		feeDueList = new ArrayList<FeePayment>();
		
		
		// Null or values below 1 default to the current month. Calendar.MONTH counts from 0, so in
		// March it gives 2 and feeMonth becomes 3. The default is written to the field and reused
		// by later calls.
		if(feeMonth==null || feeMonth<1){
		feeMonth = cal.get(Calendar.MONTH)+1;
		log.debug("---------------- Added Fee Month: "+feeMonth);
		}
		
		// Values above 12 leave the label as the string "null".
		if(feeMonth==1)
			month = "January";
		else if(feeMonth==2)
			month = "Febuary";
		else if(feeMonth==3)
			month = "March";
		else if(feeMonth==4)
			month = "April";
		else if(feeMonth==5)
			month = "May";
		else if(feeMonth==6)
			month = "June";
		else if(feeMonth==7)
			month = "July";
		else if(feeMonth==8)
			month = "August";
		else if(feeMonth==9)
			month = "September";
		else if(feeMonth==10)
			month = "October";
		else if(feeMonth==11)
			month = "November";
		else if(feeMonth==12)
			month = "December";
		
		// A group with a transport slab is handled by feeTransportationDefaulter; every other
		// case, including no group, takes the path below.
		if((this.feeGroup==null )|| (this.feeGroup.getTransportFeeSlab()==null)){
		
		List<FeeGroup> feeGrpList = new ArrayList<FeeGroup>();
		// Starts from every group flagged as monthly for the profile, and a chosen group replaces
		// the list. After reset() or loadInfo feeGroup is an empty FeeGroup, not null, so the
		// all-groups list is used only after rest() or after a page sets the group to null.
		feeGrpList = feeGroupJpa.findFeeGroupOnMonthlyFeeGrpType(true,profileService.getSchool().getProfile());
		
		if(this.feeGroup!=null){
			log.debug("-------Added: "+this.feeGroup.getName());
			feeGrpList.clear();
			feeGrpList.add(this.feeGroup);
			}
		
		for(FeeGroup fGrp : feeGrpList){
			log.debug("Fee Groups: "+fGrp.getName());
		}
		
		// With a grade the search covers that grade, and its section if one is chosen; without a
		// grade it walks every grade and section.
		if(this.grade != null){
			log.debug("Inside Grade Loop");
			
			for(FeeGroup feeGroup : feeGrpList){
				List<Student> students = new ArrayList<Student>();
				List<Student> paidStudents = new ArrayList<Student>();
				List<Object[]> monthlyDues = new ArrayList<Object[]>();
				// Payment rows for this month; section may be null here, meaning the whole grade.
				monthlyDues = feePaymentJpa.findMonthlyDues(grade, section, feeGroup, profileService.getSchool().getProfile(), feeMonth);
				log.debug("***********"+monthlyDues);
				
				
				// The first slab set on the group picks the student query; a group with no slab
				// takes all students of the grade and section, or of the whole grade when no
				// section is chosen.
				if(grade != null && section != null) {
					if(feeGroup.getFeeSlab() != null) {
						students = studentJpa.findStudentByGradeSection(grade, section, feeGroup.getFeeSlab(),profileService.getSchool().getProfile());
					} else if(feeGroup.getCustomFeeSlabs1() != null) {
						students = studentJpa.findStudentByGradeSectionCust1Slab(grade, section, feeGroup.getCustomFeeSlabs1(),profileService.getSchool().getProfile());
					} else if(feeGroup.getCustomFeeSlabs2() != null) {
						students = studentJpa.findStudentByGradeSectionCust2Slab(grade, section, feeGroup.getCustomFeeSlabs2(),profileService.getSchool().getProfile());
					} else if(feeGroup.getTransportFeeSlab() != null) {
						students = studentJpa.findStudentByGradeSectionTransportSlab(grade, section,feeGroup.getTransportFeeSlab(),profileService.getSchool().getProfile());
					} else {
						students = studentJpa.findStudentByGradeSection(grade, section,profileService.getSchool().getProfile());
					}
				} else if(grade != null && section == null) {
					if(feeGroup.getFeeSlab() != null) {
						students = studentJpa.findStudentByGradeSection(grade, feeGroup.getFeeSlab(),profileService.getSchool().getProfile());
					} else if(feeGroup.getCustomFeeSlabs1() != null) {
						students = studentJpa.findCust1AllStudents(grade, feeGroup.getCustomFeeSlabs1(),profileService.getSchool().getProfile());
					} else if(feeGroup.getCustomFeeSlabs2() != null) {
						students = studentJpa.findCust2AllStudents(grade, feeGroup.getCustomFeeSlabs2(),profileService.getSchool().getProfile());
					} else if(feeGroup.getTransportFeeSlab() != null) {
						students = studentJpa.findTransportAllStudents(grade, feeGroup.getTransportFeeSlab(),profileService.getSchool().getProfile());
					} else {
						students = studentJpa.findStudentByGrade(grade, profileService.getSchool().getProfile());
					}
				} 
				
				// Any payment row whose student, reloaded by the id in the second column, equals a
				// listed student marks that student paid; amounts are not compared.
				if(monthlyDues.size()>0){
					for(Student student : students) {
						for(Object[] due : monthlyDues) {
							log.debug("fee Due List or month:"+due[0]+":"+due[1]+":"+due[2]+":"+due[3]);
							Student student1 = studentJpa.findStudentOnUnique((Integer) due[1],profileService.getSchool().getProfile());
							
							
							if(student.equals(student1)) {
								log.debug("Paid Fees Student: "+student.getFirstName());
								paidStudents.add(student);
							}
						}
					}
					students.removeAll(paidStudents);
				}
				log.debug("fee Due List for month******************:"+students);
				
				for(Student pendingStudent : students) {
					
					log.debug("fee Due List for month:"+pendingStudent.getName());
					
					FeePayment feePayment = new FeePayment();
					feePayment.setId(pendingStudent.getId());
					feePayment.setFeeGroup(feeGroup);
					
					// The same group and grade are queried again for each student, giving the same
					// total each time.
					feeAmounts = feeAmountJpa.findFeeAmountByGroupGrade(feeGroup,grade,profileService.getSchool().getProfile());
					feePayment.setTotalAmount(BigDecimal.valueOf(SchoolCalendarUtils.totalFeeAmount(feeAmounts)));
					
					feePayment.setDueAmount(feePayment.getTotalAmount());
					feePayment.setStudent(pendingStudent);
					feePayment.setFeeMonth(feeMonth);
					
					// A zero configured total means the group has no amount for this grade, so no
					// row is added.
					if(BigDecimal.valueOf(SchoolCalendarUtils.totalFeeAmount(feeAmounts)).compareTo(BigDecimal.ZERO) !=0){
						feeDueList.add(feePayment);
						totalPaid = totalPaid.add(feePayment.getAmountPaid());
						totalPending = totalPending.add(feePayment.getTotalAmount());
						totalFees = totalFees.add(feePayment.getTotalAmount());
						log.debug("*********"+feeDueList.size());
					}
				}
			
			   } // end of feeGroup loop
			// Checked once, after all groups.
			if(feeDueList !=null && feeDueList.size()<1){
				JSFHelper.addErrorMessage("No Monthly Dues are present....");
			}
			
		} else {
			// Whole-school path: a fresh list, then every grade, each of its sections and every
			// group.
			log.debug("Inside School Loop");
			feeDueList = new ArrayList<FeePayment>();
			List<Grade> gradeList = gradeJpa.findGradeEntities();
			log.debug("Grade List: "+gradeList);
			for(Grade grade : gradeList) {
				 
				 List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(grade,profileService.getSchool().getProfile());
				 ArrayList<Section> sList = new ArrayList<Section>();
				 for(GradeSubjects grSub : grdSub) {
					 sList.add(grSub.getSection());
				 }
				 
				 for(Section section : sList) {
						
						for(FeeGroup feeGroup : feeGrpList){
							List<Student> students = new ArrayList<Student>();
							List<Student> paidStudents = new ArrayList<Student>();
							List<Object[]> monthlyDues = new ArrayList<Object[]>();
							monthlyDues = feePaymentJpa.findMonthlyDues(grade, section, feeGroup, profileService.getSchool().getProfile(), feeMonth);
							log.debug("**********monthly due"+monthlyDues.size());
							// Only the fee slab narrows the students here; groups with custom or
							// transport slabs take every student of the grade and section.
							if(grade != null && section != null) {
								
								if(feeGroup.getFeeSlab() != null) {
									students = studentJpa.findStudentByGradeSection(grade, section, feeGroup.getFeeSlab(),profileService.getSchool().getProfile());
								} else {
									students = studentJpa.findStudentByGradeSection(grade, section,profileService.getSchool().getProfile());
								}
								log.debug("kirannnnnnnnnnn"+students.size());
							} else if(grade != null) {
								
								if(feeGroup.getFeeSlab() != null) {
									students = studentJpa.findStudentByGradeSection(grade, feeGroup.getFeeSlab(),profileService.getSchool().getProfile());
								} else {
									students = studentJpa.findStudentByGrade(grade, profileService.getSchool().getProfile());
								}
								log.debug("kirannnnnnnnnnn"+students.size());
							} 
							
							if(monthlyDues.size()>0){
								for(Student student : students) {
									for(Object[] due : monthlyDues) {
										log.debug("fee Due List or month:"+due[0]+":"+due[1]+":"+due[2]+":"+due[3]);
										Student student1 = studentJpa.findStudentOnUnique((Integer) due[1],profileService.getSchool().getProfile());
										
										
										if(student.equals(student1)) {
											log.debug("Paid Fees Student: "+student.getFirstName());
											paidStudents.add(student);
										}
									}
								}
								students.removeAll(paidStudents);
							}
							
							log.debug("fee Due List for month:"+students);
							
							log.debug("**********monthly due"+students.size());
							for(Student pendingStudent : students) {
								log.debug("fee Due List for month*******************:"+pendingStudent.getName());
								FeePayment feePayment = new FeePayment();
								feePayment.setId(pendingStudent.getId());
								feePayment.setFeeGroup(feeGroup);
								log.debug("MMMMMMMMMMMMMMM"+grade.getName());
								feeAmounts = feeAmountJpa.findFeeAmountByGroupGrade(feeGroup,grade,profileService.getSchool().getProfile());
								log.debug("**********Amount kiran**********"+feeAmounts.size());
								
								feePayment.setTotalAmount(BigDecimal.valueOf(SchoolCalendarUtils.totalFeeAmount(feeAmounts)));
								
								feePayment.setDueAmount(feePayment.getTotalAmount());
								feePayment.setStudent(pendingStudent);
								feePayment.setFeeMonth(feeMonth);
								
								if(BigDecimal.valueOf(SchoolCalendarUtils.totalFeeAmount(feeAmounts)).compareTo(BigDecimal.ZERO) !=0){
									feeDueList.add(feePayment);
									totalPaid = totalPaid.add(feePayment.getAmountPaid());
									totalPending = totalPending.add(feePayment.getTotalAmount());
									totalFees = totalFees.add(feePayment.getTotalAmount());
									log.debug("**********monthly due"+feeDueList.size());
								}
							}
						} // end of feeGroup loop
						
						
						// Checked after each section, so while the list is still empty the same
						// message is queued once per section.
						if(feeDueList !=null && feeDueList.size()<1 && feeGrpList != null && feeGrpList.size()>0){
							JSFHelper.addErrorMessage("No Monthly Dues are present....");
						}
				 } // end of Section loop
			 }
		}
		}else{
			feeTransportationDefaulter();
		}
		
		return feeDueList;
	}
	
public List<FeePayment> feeTransportationDefaulter() {
	
		// Called from findMonthlyPendingPayments after it has defaulted feeMonth and zeroed the
		// totals. Called directly, a null feeMonth throws on unboxing and the totals add onto
		// earlier values.
		selectAll = false;
		enabled = true;
		feeType= "Transport";
		month = "null";
		if(feeMonth==1)
			month = "January";
		else if(feeMonth==2)
			month = "Febuary";
		else if(feeMonth==3)
			month = "March";
		else if(feeMonth==4)
			month = "April";
		else if(feeMonth==5)
			month = "May";
		else if(feeMonth==6)
			month = "June";
		else if(feeMonth==7)
			month = "July";
		else if(feeMonth==8)
			month = "August";
		else if(feeMonth==9)
			month = "September";
		else if(feeMonth==10)
			month = "October";
		else if(feeMonth==11)
			month = "November";
		else if(feeMonth==12)
		month = "December";
		// Every grade and its own sections are searched for the chosen transport group.
		feeDueList = new ArrayList<FeePayment>();
		List<Grade> gradeList = gradeJpa.findGradeEntities();
		  List<Section> sList = new ArrayList<Section>();
		for(Grade grade : gradeList) {
			 
			 List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(grade,profileService.getSchool().getProfile());
			 sList = new ArrayList<Section>();
			 for(GradeSubjects grSub : grdSub) {
				 sList.add(grSub.getSection());
			 }
			 
			 
		 
		 for(Section section : sList) {
			 
		// Rows are built only with a group chosen and enable false, which displayGradeSection sets
		// for transport groups.
		if(grade != null && section != null  && feeGroup != null && (!enable)) {
			List<Student> students = new ArrayList<Student>();
			List<Student> tempStudents = new ArrayList<Student>();
			List<Object[]> monthlyDues = feePaymentJpa.findMonthlyDues(grade, section, feeGroup,profileService.getSchool().getProfile(),feeMonth);
			feeAmounts = feeAmountJpa.findFeeAmountByGroupGrade(feeGroup,grade,profileService.getSchool().getProfile());
			
			
			
			if(feeGroup.getFeeSlab() == null && feeGroup.getCustomFeeSlabs1() == null && feeGroup.getCustomFeeSlabs2() == null && feeGroup.getTransportFeeSlab() == null) {
				if(grade != null && section != null) {
					students = studentJpa.findStudentByGradeSection(grade, section,profileService.getSchool().getProfile());
				} else {
					students = studentJpa.findStudentByGrade(grade, profileService.getSchool().getProfile());
				}
			} else {
				
				if(grade != null && section != null){
					if(feeGroup.getFeeSlab() != null) {
						tempStudents = studentJpa.findStudentByGradeSection(grade, section, feeGroup.getFeeSlab(),profileService.getSchool().getProfile());
					} else if(feeGroup.getCustomFeeSlabs1() != null) {
						tempStudents = studentJpa.findStudentByGradeSectionCust1Slab(grade, section, feeGroup.getCustomFeeSlabs1(),profileService.getSchool().getProfile());
					} else if(feeGroup.getCustomFeeSlabs2() != null) {
						tempStudents = studentJpa.findStudentByGradeSectionCust2Slab(grade, section, feeGroup.getCustomFeeSlabs2(),profileService.getSchool().getProfile());
					} else if(feeGroup.getTransportFeeSlab() != null) {
						tempStudents = studentJpa.findStudentByGradeSectionTransportSlab(grade, section,feeGroup.getTransportFeeSlab(),profileService.getSchool().getProfile());
					}
					
					students.addAll(tempStudents);
					
				} 
			}
			
			List<Student> paidStudents = new ArrayList<Student>();
			
			for(Student student : students) {
				
				// Any monthly payment row for the student counts as paid, whatever its amount.
				for(Object[] due : monthlyDues) {
					log.debug("fee Due List or month:"+due[0]+":"+due[1]+":"+due[2]+":"+due[3]);
					Student student1 = studentJpa.findStudentFeepayment((Integer) due[1],profileService.getSchool().getProfile());
					
					if(student.equals(student1)) {
							paidStudents.add(student);
					}
				}
			}
			
			students.removeAll(paidStudents);
			
			log.debug("fee Due List for month:"+students);
			
			for(Student pendingStudent : students) {
				
				log.debug("fee Due List for month:"+pendingStudent.getName());
				
				FeePayment feePayment = new FeePayment();
				feePayment.setId(pendingStudent.getId());
				feePayment.setFeeGroup(feeGroup);
				feePayment.setTransDate(currentItem.getTransDate());
				feePayment.setTotalAmount(BigDecimal.valueOf(SchoolCalendarUtils.totalFeeAmount(feeAmounts)));
				
					// Every remaining student owes the whole configured total for the month.
					feePayment.setDueAmount(feePayment.getTotalAmount());
				feePayment.setStudent(pendingStudent);
				feePayment.setFeeMonth(feeMonth);
				
				feeDueList.add(feePayment);
				totalPaid = totalPaid.add(feePayment.getAmountPaid());
				totalPending = totalPending.add(feePayment.getTotalAmount());
				totalFees = totalFees.add(feePayment.getTotalAmount());
			}
			
		}
		 }
		
	}
		
		log.debug("fee Due List :"+feeDueList);
		
		return feeDueList;
	}

	public List<FeePayment> fetchDefaulterList(){
		// Returns to the list panel and rebuilds the list for the SMS reminder run.
		switchPanel = false;
		feeDueList = new ArrayList<FeePayment>();
				
		List<Section> sList = new ArrayList<Section>();
		Date currentDate = new Date();
		Calendar cal = Calendar.getInstance();
		cal.setTime(currentDate);
		// A local month from Calendar.MONTH, counting from 0; every query and row uses feeMonth+1,
		// so in March the month searched is 3. The field feeMonth is not touched.
		int feeMonth = cal.get(Calendar.MONTH);
		// Grades come from findGradeOnSmsFeeDefaulters; when it returns none, the error further
		// down asks for classes to be assigned.
		List<Grade> gradeList = gradeJpa.findGradeOnSmsFeeDefaulters();
		log.debug(gradeList.size());
		for(Grade grade : gradeList) {
			 
			 List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(grade,profileService.getSchool().getProfile());
			 sList = new ArrayList<Section>();
			 for(GradeSubjects grSub : grdSub) {
				 sList.add(grSub.getSection());
			 }
		
		 for(Section section : sList) {
			 
			
				 // Every monthly group is queried again for each section.
				 List<FeeGroup> feeGrpList = feeGroupJpa.findFeeGroupOnMonthlyFeeGrpType(true,profileService.getSchool().getProfile());
				 
					for(FeeGroup feeGroup : feeGrpList){
						List<Student> students = new ArrayList<Student>();
						List<Student> paidStudents = new ArrayList<Student>();
						List<Object[]> monthlyDues = new ArrayList<Object[]>();
						monthlyDues = feePaymentJpa.findMonthlyDues(grade, section, feeGroup,profileService.getSchool().getProfile(),feeMonth+1);
						
						// Only the fee slab narrows the students here; other groups take all
						// students of the section.
						if(feeGroup.getFeeSlab() != null) {
							students = studentJpa.findStudentByGradeSection(grade, section, feeGroup.getFeeSlab(),profileService.getSchool().getProfile());
						} else {
							students = studentJpa.findStudentByGradeSection(grade, section,profileService.getSchool().getProfile());
						}
				
				
				if(monthlyDues.size()>0){
					for(Student student : students) {
						for(Object[] due : monthlyDues) {
							log.debug("fee Due List or month:"+due[0]+":"+due[1]+":"+due[2]+":"+due[3]);
							Student student1 = studentJpa.findStudentOnUnique((Integer) due[1],profileService.getSchool().getProfile());
							
							
							if(student.equals(student1)) {
								paidStudents.add(student);
							}
						}
					}
					students.removeAll(paidStudents);
				}
				
				log.debug("fee Due List for month:"+students);
				
				for(Student pendingStudent : students) {
					
					log.debug("fee Due List for month:"+pendingStudent.getName());
					
					FeePayment feePayment = new FeePayment();
					feePayment.setId(pendingStudent.getId());
					feePayment.setFeeGroup(feeGroup);
					log.debug("MWMWMWMW"+feeGroup+grade);
					feeAmounts = feeAmountJpa.findFeeAmountByGroupGrade(feeGroup,grade,profileService.getSchool().getProfile());
					feePayment.setTotalAmount(BigDecimal.valueOf(SchoolCalendarUtils.totalFeeAmount(feeAmounts)));
					
					feePayment.setDueAmount(feePayment.getTotalAmount());
					feePayment.setStudent(pendingStudent);
					feePayment.setFeeMonth(feeMonth+1);
					
					// Rows with a zero configured total are skipped; this run leaves the total
					// fields unchanged.
					if(BigDecimal.valueOf(SchoolCalendarUtils.totalFeeAmount(feeAmounts)).compareTo(BigDecimal.ZERO) !=0){
						feeDueList.add(feePayment);
					}
				}
			
				
			
			} // end of feeGroup loop
		 
	
		} // end of Section loop
		}// end of grade loop
		log.debug(feeDueList.size());
		// The counter tracks reminders sent in one month. When the stored month differs from the
		// current one, the counter is reset to 0 and saved; sendMessage stores the month and
		// increments the counter.
		Settings settings = settingsJpa.findSettingsId();
		if(!Integer.valueOf(feeMonth+1).equals(settings.getFeeDefaulterMonth())){
			settings.setFeeDefaulterSmsCounter(0);
			settingsJpa.edit(settings);
		}
		// Sending is offered only with rows and a counter other than 2; after two sendMessage
		// calls in one month the counter is 2 and the last branch refuses. The two middle branches
		// only add a message and leave enableNext as it was.
		if(feeDueList.size()>0 && (settings.getFeeDefaulterSmsCounter()!=2)){
			enableNext = true;
			log.debug("MWMWMWMWMWMW"+enableNext);
		}else if(gradeList.size()<1){
			JSFHelper.addErrorMessage("Please assign class for which Fee defaulters SMS need to be sent in Masters->Class");
		}
		else if(feeDueList !=null && feeDueList.size()<1 ){
			JSFHelper.addErrorMessage("No Monthly Dues are present....");
		}
		else{
			enableNext = false;
			JSFHelper.addErrorMessage("You cannot send SMS as you have already sent  sms twice in this month");
		}
		return feeDueList;
	
		
		
	}
	
	public void switchToPanel(){
		// Shows the send panel and clears internetPresent, so checkInternet must run again before
		// sending.
		switchPanel = true;
		internetPresent = false;
	}
	
	public List<FeePayment> findAnualMultiGroupPendingPayment() {
		
		List<Grade> gradeList = new ArrayList<Grade>();
		List<Section> sList = new ArrayList<Section>();
		List<FeeGroup> feeGrpL = new ArrayList<FeeGroup>();
		
		// All nine totals and the result list start from zero.
		totalPending = BigDecimal.ZERO;
		totalPaid = BigDecimal.ZERO;
		totalFees = BigDecimal.ZERO;
		monthlyTotalFees = BigDecimal.ZERO;
		monthlyTotalPaid = BigDecimal.ZERO;
		monthlyTotalPending = BigDecimal.ZERO;
		grandTotalPending = BigDecimal.ZERO;
		grandTotalPaid = BigDecimal.ZERO;
		grandTotalFees = BigDecimal.ZERO;
		feeDueListMulti = new ArrayList<FeePayment>();
		
		// A grade with an id limits the search to that grade; the empty Grade made by reset() has
		// no id, so all grades are used.
		if(this.grade != null && this.grade.getId() != null){
			if(gradeList!=null){
			gradeList.clear();
			}
			gradeList.add(this.grade);
		}else{
			gradeList = gradeJpa.findGradeEntities();
			log.debug("Grade List: "+gradeList);
		}
			
			// A chosen section is used for every grade; without one the list is rebuilt from each
			// grade's subject links below.
			if(this.section!=null){
				sList.add(this.section);
			}
			
		List<Student> students = new ArrayList<Student>();
		
		// Students are gathered only when at least one annual or monthly group is chosen;
		// otherwise the method returns an empty list.
		if((feeGroupLists!=null && feeGroupLists.size()>0) || ((monthlyFeeGroupLists!=null) && (monthlyFeeGroupLists.size()>0))){
			
			if(feeGroupLists!=null && feeGroupLists.size()>0){
			feeGrpL.addAll(feeGroupLists);
			}
			if((monthlyFeeGroupLists!=null) && monthlyFeeGroupLists.size()>0){
			feeGrpL.addAll(monthlyFeeGroupLists);
			// enableMonth follows whether monthly groups are part of the run.
			enableMonth = true;
			}else{
				enableMonth = false;
			}
			for(Grade grade : gradeList) {
				if(section == null){
					sList.clear();
					List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(grade,profileService.getSchool().getProfile());
					 for(GradeSubjects grSub : grdSub) {
						 sList.add(grSub.getSection());
					 }
				}
				 for(Section section : sList) {
					 
					 for(FeeGroup feeGroup : feeGrpL)
				{
						List<Student> tempStudents = new ArrayList<Student>();
						
						 // A group with no slab adds all students of the grade and section;
						 // otherwise the first slab set picks the query. A student liable for
						 // several groups is added once per group.
						 if(feeGroup.getFeeSlab() == null && feeGroup.getCustomFeeSlabs1() == null && feeGroup.getCustomFeeSlabs2() == null && feeGroup.getTransportFeeSlab() == null) {
								if(grade != null && section != null) {
									tempStudents.clear();
									tempStudents = studentJpa.findStudentByGradeSection(grade, section,profileService.getSchool().getProfile());
									log.debug("Grade :"+grade.getName()+" Section:"+section.getName()+"Fee group :"+feeGroup.getName()+" Student count :"+tempStudents.size());
									students.addAll(tempStudents);
								} else {
									tempStudents.clear();
									tempStudents = studentJpa.findStudentByGrade(grade, profileService.getSchool().getProfile());
									log.debug("Grade :"+grade.getName()+" Section:"+section.getName()+"Fee group :"+feeGroup.getName()+" Student count :"+tempStudents.size());
									students.addAll(tempStudents);
								}
							} else {
								
								if(feeGroup.getFeeSlab() != null) {
									tempStudents.clear();
									tempStudents = studentJpa.findStudentByGradeSection(grade, section, feeGroup.getFeeSlab(),profileService.getSchool().getProfile());
									log.debug("Grade :"+grade.getName()+" Section:"+section.getName()+"Fee group :"+feeGroup.getName()+" Student count :"+tempStudents.size());
								} else if(feeGroup.getCustomFeeSlabs1() != null) {
									tempStudents.clear();
									tempStudents = studentJpa.findStudentByGradeSectionCust1Slab(grade, section, feeGroup.getCustomFeeSlabs1(),profileService.getSchool().getProfile());
									log.debug("Grade :"+grade.getName()+" Section:"+section.getName()+"Fee group :"+feeGroup.getName()+" Student count :"+tempStudents.size());
								} else if(feeGroup.getCustomFeeSlabs2() != null) {
									tempStudents.clear();
									tempStudents = studentJpa.findStudentByGradeSectionCust2Slab(grade, section, feeGroup.getCustomFeeSlabs2(),profileService.getSchool().getProfile());
									log.debug("Grade :"+grade.getName()+" Section:"+section.getName()+"Fee group :"+feeGroup.getName()+" Student count :"+tempStudents.size());
								} else if(feeGroup.getTransportFeeSlab() != null) {
									tempStudents.clear();
									tempStudents = studentJpa.findStudentByGradeSectionTransportSlab(grade, section,feeGroup.getTransportFeeSlab(),profileService.getSchool().getProfile());
									log.debug("Grade :"+grade.getName()+" Section:"+section.getName()+"Fee group :"+feeGroup.getName()+" Student count :"+tempStudents.size());
								}
								students.addAll(tempStudents);
							}
						
						
					} // End FeeGroup Loop
				} // End Section Loop
			} // End Grade Loop
		} // End if List Null Condition
		// Duplicates are removed through a HashSet, which relies on Student equals and hashCode;
		// the resulting order follows the set, not the queries.
		HashSet<Student> set = new HashSet<Student>(students);
		students.clear();
		students = new ArrayList<Student>(set);
		if(students.size() > 0) {
			for(Student student : students) {
				System.out.println("First Name :"+student.getFirstName());
				BigDecimal totalAmount = BigDecimal.ZERO;	
				BigDecimal monthlyTotalAmount = BigDecimal.ZERO;
				String feeGrpName ="";
				String annualFeeGrpName ="";
				String monthlyFeeGrpName = "";
				BigDecimal paidAmount= BigDecimal.ZERO;
				BigDecimal monthlyPaidAmount= BigDecimal.ZERO;
				BigDecimal discountAmt = BigDecimal.ZERO;
				BigDecimal discountAmts = BigDecimal.ZERO;
				BigDecimal totalDiscountAmts = BigDecimal.ZERO;
				BigDecimal monthlyDiscountAmts = BigDecimal.ZERO;
				boolean enableDiscountAmount = false;
				double actualTotal = 0;
				double discountAmount = 0;
				double discount = 0;
				List<FeePayment> subFeepL = new ArrayList<FeePayment>();
				feeAmounts = new ArrayList<FeeAmount>();
				List<Object[]> feePaymentList = new ArrayList<Object[]>();
				List<FeeGroup> studentFeeGrpLst = new ArrayList<FeeGroup>();
				// A group counts for a student only when it is among the student's assigned groups
				// and has fee amounts for the student's grade.
				studentFeeGrpLst = fetchStudentAssignedFeeGroup(student);
					
			 for(FeeGroup feeGroup : feeGrpL){
				 
				 // Per-group working values; the per-student sums declared above carry across
				 // groups.
				 BigDecimal feePayTotalAmnt = BigDecimal.ZERO;	
				 BigDecimal feePayPaidAmnt = BigDecimal.ZERO;
				 BigDecimal feeAmtTotalAmnt = BigDecimal.ZERO;
				 BigDecimal subPaidAmt = BigDecimal.ZERO;
				 BigDecimal subTotAmt = BigDecimal.ZERO;
				 BigDecimal monthlyFeePayTotalAmnt = BigDecimal.ZERO;	
				 BigDecimal monthlyFeeAmtTotalAmnt = BigDecimal.ZERO;
				 BigDecimal monthlyPayTotalAmnt = BigDecimal.ZERO;
				 BigDecimal subMonthlyPaidAmt = BigDecimal.ZERO;
				 BigDecimal subMonthlyTotAmt = BigDecimal.ZERO;
				 discountAmts = BigDecimal.ZERO;
				 discount = 0;
				 discountAmt = BigDecimal.ZERO;
				 discountAmount = 0;
				 actualTotal = 0;
				
				 
				feeAmounts = feeAmountJpa.findFeeAmountByGroupGrade(feeGroup,student.getGrade(),profileService.getSchool().getProfile());
				 
				if(feeAmounts.size() > 0 && studentFeeGrpLst.contains(feeGroup)) {
					FeePayment subFeePay = new FeePayment();
					if(feeGroup.isMonthlyFee()){
						month = "";
						// priorMonthlyTotal keeps the sum of earlier monthly groups for this
						// student, since monthlyTotalAmount is rebuilt for this group and added
						// back at the end of the branch.
						BigDecimal priorMonthlyTotal = monthlyTotalAmount;
						monthlyTotalAmount = BigDecimal.ZERO;
						// The label joins the month names of the sorted selection with commas; it
						// is built only when more than one month is chosen, so a single month
						// leaves it empty.
						if(feeMonths != null && feeMonths.size()>1){
							Collections.sort(feeMonths);
							month = "";
						 for(Integer feeM : feeMonths){
							 Map<Integer, String> months = listUtils.getMonthsMap();
							 if(month.isEmpty()){
								 month = months.get(feeM);
							 } else{
							month = month+","+months.get(feeM);
							 }
						 }
						}
						subFeePay.setFeeGroupName(feeGroup.getName());
				    	// contains is a substring test on the joined names, so a name already
				    	// contained in an earlier name is not appended again.
				    	if(!monthlyFeeGrpName.contains(feeGroup.getName())){
				    		if(monthlyFeeGrpName.isEmpty()){
				    			monthlyFeeGrpName = feeGroup.getName();
				    		}else{
				    			monthlyFeeGrpName = monthlyFeeGrpName+","+feeGroup.getName();
				    		}
				    	}
				    	// Sums the per-month amounts configured for this group and grade.
				    	for(FeeAmount fa : feeAmounts){
							monthlyFeeAmtTotalAmnt =  monthlyFeeAmtTotalAmnt.add(fa.getAmount());	
							subMonthlyTotAmt = subMonthlyTotAmt.add(fa.getAmount());
							if(!feeGrpName.contains(feeGroup.getName())){
								if(feeGrpName.isEmpty()){
									feeGrpName = feeGroup.getName();
								}else{
									feeGrpName = feeGrpName+","+feeGroup.getName();
								}
							}
						}
				    	
				    	List<FeePayment> feePaymentL= new ArrayList<FeePayment>();
				    	// Payments of this student and group between the first and last chosen
				    	// months; feeMonths is sorted only when it has more than one entry.
				    	if(feeMonths.size() > 0){
						feePaymentL = feePaymentJpa.findMonthlyDuesByStudent(student, feeGroup ,profileService.getSchool().getProfile(),feeMonths.get(0),feeMonths.get(feeMonths.size()-1));
						}
				    	int count = 0;
						// count is the number of payment rows, and discount keeps the percentage
						// of the last row with a positive discount.
						for(FeePayment feeP : feePaymentL){
							if(feeP.getDiscount() > 0){
								discount = feeP.getDiscount();
							}
							count++;
							monthlyPaidAmount = monthlyPaidAmount.add(feeP.getAmountPaid());	
							subMonthlyPaidAmt = subMonthlyPaidAmt.add(feeP.getAmountPaid());
							monthlyFeePayTotalAmnt = monthlyFeePayTotalAmnt.add(feeP.getAmountPaid());
							monthlyPayTotalAmnt = monthlyPayTotalAmnt.add(feeP.getTotalAmount());
						   }
						 if(discount > 0){
							    // The same gross-up as in the annual search, applied to the summed
							    // monthly totals. The discount percentage of the last discounted
							    // payment row in the range is used. One row at 10 percent on a
							    // stored 1800 gives 1800 + 18000/90 = 2000. Two rows at 10 percent
							    // on the same stored 1800 also give 2000.
							    actualTotal =actualTotal+monthlyPayTotalAmnt.doubleValue()+((monthlyPayTotalAmnt.doubleValue()*discount)/(100-discount));
			  					if(!Double.isNaN(actualTotal)){
			  					discountAmount = discount/100*actualTotal;
			  					discountAmt = BigDecimal.valueOf(discountAmount);
			  					discountAmts  = discountAmt.setScale(0, RoundingMode.HALF_UP);
			  					enableDiscountAmount = true;
			  					monthlyDiscountAmts = monthlyDiscountAmts.add(discountAmts);
			  					}
			  				}
						 // When the paid sum exceeds twelve times the monthly amount, the excess
						 // over one month's amount is added: monthly 1000 and paid 13000 add
						 // 12000.
						 if(monthlyFeePayTotalAmnt.compareTo(monthlyFeeAmtTotalAmnt.multiply(BigDecimal.valueOf(12)))==1){
							monthlyTotalAmount = monthlyTotalAmount.add(monthlyFeePayTotalAmnt.subtract(monthlyFeeAmtTotalAmnt));
							subMonthlyTotAmt = subMonthlyTotAmt.add(monthlyFeePayTotalAmnt.subtract(monthlyFeeAmtTotalAmnt));
						}
						 
						// The monthly amount times the number of chosen months is added: 1000 for
						// three months adds 3000. The sub-row total is multiplied by the month
						// count as well.
						if(monthlyFeeAmtTotalAmnt.compareTo(BigDecimal.ZERO)!=0){
							monthlyTotalAmount = monthlyTotalAmount.add(monthlyFeeAmtTotalAmnt.multiply(BigDecimal.valueOf(feeMonths.size())));
						}
						subMonthlyTotAmt = subMonthlyTotAmt.multiply(BigDecimal.valueOf(feeMonths.size()));
						// A paid sum above the computed total becomes the total, so overpayment
						// shows no due: three months at 1000 with 3500 paid give a total of 3500.
						if(monthlyFeePayTotalAmnt.compareTo(monthlyTotalAmount)==1){
				    		monthlyTotalAmount = monthlyFeePayTotalAmnt;	
				    		subMonthlyTotAmt = monthlyFeePayTotalAmnt;
				    	}
				    	// When this group's paid sum equals the student's running monthly paid sum
				    	// and there is one payment row per chosen month, the total is set to what
				    	// was paid: three rows of 900 for three months give total 2700 and due 0.
				    	if(monthlyFeePayTotalAmnt.compareTo(monthlyPaidAmount)==0 && count == feeMonths.size()){
				    		monthlyTotalAmount = monthlyFeePayTotalAmnt;
				    		subMonthlyTotAmt = monthlyFeePayTotalAmnt;
				    	}		
				    	// Adds back the monthly totals of the earlier groups.
				    	monthlyTotalAmount = priorMonthlyTotal.add(monthlyTotalAmount);
				    
				    	subFeePay.setMonthlyTotal(subMonthlyTotAmt);
						subFeePay.setMonthlyPaid(subMonthlyPaidAmt);
				    	// The per-group due subtracts the unrounded discountAmt, while the student
				    	// row subtracts the rounded sum in monthlyDiscountAmts.
				    	if(discountAmt.compareTo(BigDecimal.ZERO)==0){
							subFeePay.setMonthlyDue(subMonthlyTotAmt.subtract(subMonthlyPaidAmt));
				    	}else{
				    		subFeePay.setMonthlyDue(subMonthlyTotAmt.subtract(subMonthlyPaidAmt).subtract(discountAmt));
				        }
						subFeePay.setMonth(month);
				    	
					}else{
						
						// Annual groups: names are joined with the same substring test as the
						// monthly names.
						if(!annualFeeGrpName.contains(feeGroup.getName())){
				    		if(annualFeeGrpName.isEmpty()){
				    			annualFeeGrpName = feeGroup.getName();
				    		}else{
				    			annualFeeGrpName = annualFeeGrpName+","+feeGroup.getName();
				    		}
				    	}
						subFeePay.setFeeGroupName(feeGroup.getName());
						// totalAmount, feeAmtTotalAmnt and subTotAmt all add the configured annual
						// amounts.
						for(FeeAmount fa : feeAmounts){
							totalAmount = totalAmount.add(fa.getAmount());	
							feeAmtTotalAmnt = feeAmtTotalAmnt.add(fa.getAmount());
							subTotAmt = subTotAmt.add(fa.getAmount());
							if(!feeGrpName.contains(feeGroup.getName())){
								if(feeGrpName.isEmpty()){
									feeGrpName = feeGroup.getName();
								}else{
									feeGrpName = feeGrpName+","+feeGroup.getName();
								}
							}
						}
					 	
						feePaymentList = new ArrayList<Object[]>();
						// Only the first row is read: column 0 is the paid sum and column 1 a
						// FeePayment whose total and discount are used.
						feePaymentList = feePaymentJpa.findFeePaymentDuesOnFeeGroup(student, feeGroup ,profileService.getSchool().getProfile());
						if(feePaymentList.size()>0){
							Object[] ob = feePaymentList.get(0);
							 paidAmount = paidAmount.add((BigDecimal) ob[0]);
							 subPaidAmt = subPaidAmt.add((BigDecimal) ob[0]);
							 feePayPaidAmnt = (BigDecimal) ob[0];
							 FeePayment feePay = (FeePayment) ob[1];
							 feePayTotalAmnt = feePay.getTotalAmount();
							 // discount is reset for each group, so it holds only the current
							 // group's percentage.
							 if(feePay.getDiscount() > 0){
								 discount = discount+feePay.getDiscount();
								}
							 if(discount > 0){
								 // Below 100 percent the record total is grossed up as in the
								 // annual search, without rounding at this step; at exactly 100
								 // percent the whole configured amount counts as discount.
								 if(discount < 100){
			  					actualTotal =actualTotal+feePayTotalAmnt.doubleValue()+((feePayTotalAmnt.doubleValue()*discount)/(100-discount));
			  					if(!Double.isNaN(actualTotal)){
			  					discountAmount = discount/100*actualTotal;
			  					log.debug("kavi:::"+discountAmount+""+student.getId()+""+feeGroup.getName());
			  					discountAmt = BigDecimal.valueOf(discountAmount);
			  					discountAmts  = discountAmt.setScale(0, RoundingMode.HALF_UP);
			  					totalDiscountAmts = totalDiscountAmts.add(discountAmts);
			  					}
								 } else if(discount == 100){
									 totalDiscountAmts = totalDiscountAmts.add(feeAmtTotalAmnt); 
								 }
			  				}
							 // A paid sum above the recorded total replaces it.
							 if(feePayPaidAmnt.compareTo(feePayTotalAmnt)==1){
								 feePayTotalAmnt = feePayPaidAmnt;
							 }
							 // A recorded or paid total above the configured sum adds the
							 // difference to the student and group totals.
							 if(feePayTotalAmnt.compareTo(feeAmtTotalAmnt)==1){
								 totalAmount = totalAmount.add(feePayTotalAmnt.subtract(feeAmtTotalAmnt));
								 subTotAmt = subTotAmt.add(feePayTotalAmnt.subtract(feeAmtTotalAmnt));
							 }
							 
							 // A grossed-up total above the configured sum adds that difference
							 // too, and the running totals are rounded to whole units. Configured
							 // 1000 with a record of 900 at 10 percent grosses up to 1000, so
							 // nothing is added.
							 if(actualTotal>feeAmtTotalAmnt.doubleValue()){
								 totalAmount = totalAmount.add(BigDecimal.valueOf(actualTotal).subtract(feeAmtTotalAmnt)).setScale(0, RoundingMode.HALF_UP);
								 subTotAmt = subTotAmt.add(BigDecimal.valueOf(actualTotal).subtract(feeAmtTotalAmnt)).setScale(0,RoundingMode.HALF_UP);
							 }
						}
						subFeePay.setAmountPaid(subPaidAmt);
						subFeePay.setTotalAmount(subTotAmt);
						// The per-group due subtracts this group's rounded discount.
						if(discountAmts.compareTo(BigDecimal.ZERO)==0){
							  subFeePay.setDueAmount(subFeePay.getTotalAmount().subtract(subFeePay.getAmountPaid()));
						}else{
							 subFeePay.setDueAmount(subFeePay.getTotalAmount().subtract(subFeePay.getAmountPaid()).subtract(discountAmts));	
						}
					}
					// Sub-rows are kept only when breakupFeeGrpWise is set.
					if(breakupFeeGrpWise){
					subFeepL.add(subFeePay);
					}
				}
			} //ends here feeGrpL loop.
			
			// One row per student: the id is the student id, and the annual and monthly figures
			// sit side by side.
			FeePayment feePayment = new FeePayment();
			feePayment.setId(student.getId());
			feePayment.setAmountPaid(paidAmount);
			feePayment.setTotalAmount(totalAmount);
			// The annual due subtracts totalDiscountAmts, which gathers the rounded discounts of
			// the annual groups for this student.
			feePayment.setDueAmount(feePayment.getTotalAmount().subtract(feePayment.getAmountPaid()).subtract(totalDiscountAmts));
			feePayment.setStudent(student);
			feePayment.setFeeGroupName(feeGrpName);
			feePayment.setMonthlyFName(monthlyFeeGrpName);
			feePayment.setAnnualFName(annualFeeGrpName);
			feePayment.setMonthlyPaid(monthlyPaidAmount);
			feePayment.setMonthlyTotal(monthlyTotalAmount);
			// The monthly due subtracts the summed monthly discounts when a monthly discount was
			// found and the monthly total is positive; with a discount but no positive total,
			// neither branch sets it. Annual discounts never set enableDiscountAmount.
			if(feePayment.getMonthlyTotal().compareTo(BigDecimal.ZERO) > 0 && enableDiscountAmount)
			feePayment.setMonthlyDue(feePayment.getMonthlyTotal().subtract(feePayment.getMonthlyPaid()).subtract(monthlyDiscountAmts));
			else if(!enableDiscountAmount){
				feePayment.setMonthlyDue(feePayment.getMonthlyTotal().subtract(feePayment.getMonthlyPaid()));
			} 
			// Combined columns: annual plus monthly for total, paid and due.
			feePayment.setAllTotalAmt(feePayment.getTotalAmount().add(feePayment.getMonthlyTotal()));
			feePayment.setAllTotalPaid(feePayment.getAmountPaid().add(feePayment.getMonthlyPaid()));
			feePayment.setAllTotalDue(feePayment.getDueAmount().add(feePayment.getMonthlyDue()));
			if(feeGrpL!=null && !feeGrpL.isEmpty() && feeGrpL.size() >= 1&&breakupFeeGrpWise==true){
				feePayment.setFeep(subFeepL);
			} 
			// A student is kept when the combined due is positive or includeFeepayStudent is set,
			// and only kept rows enter the totals.
			if(feePayment.getAllTotalDue().compareTo(BigDecimal.ZERO)>0 || includeFeepayStudent){
				feeDueListMulti.add(feePayment);
				totalPaid = totalPaid.add(feePayment.getAmountPaid());
				totalPending = totalPending.add(feePayment.getDueAmount());
				totalFees = totalFees.add(feePayment.getTotalAmount());
				
				monthlyTotalPaid = monthlyTotalPaid.add(feePayment.getMonthlyPaid());
				monthlyTotalPending = monthlyTotalPending.add(feePayment.getMonthlyDue());
				monthlyTotalFees = monthlyTotalFees.add(feePayment.getMonthlyTotal());
			}
			// Grand totals are recomputed from the running sums after each kept row, so after the
			// loop they equal annual plus monthly: annual pending 3000 and monthly pending 2000
			// give 5000.
			if(feePayment.getAllTotalDue().compareTo(BigDecimal.ZERO)>0 || includeFeepayStudent){
				grandTotalPending = totalPending.add(monthlyTotalPending);
				grandTotalPaid = totalPaid.add(monthlyTotalPaid);
				grandTotalFees = totalFees.add(monthlyTotalFees);
			}
		}  // ends here student list loop.
	 } //ends here students>0
		return feeDueListMulti;
	}

	
	/**
	 * Collects the groups linked to each slab the student has, then the groups from
	 * findFeeGroupOnStudentNoFeeSlab for the student's grade. The caller only tests membership, so
	 * repeats in the list do not change its result.
	 */
	public List<FeeGroup> fetchStudentAssignedFeeGroup(Student student){
		List<FeeGroup> tempStudentFeeGrpLst = new ArrayList<FeeGroup>();
		List<FeeGroup> studentFeeGrpLst = new ArrayList<FeeGroup>();
		List<FeeAmount> tempStudentFeeGrpsLst = new ArrayList<FeeAmount>();
		if(student.getFeeSlab()!=null){
			tempStudentFeeGrpLst=feeGroupJpa.findFeeGroupOnStudentFeeSlab(student.getFeeSlab(),profileService.getSchool().getProfile());
			studentFeeGrpLst.addAll(tempStudentFeeGrpLst);
		}
		if(student.getCustomFeeSlabs1()!=null){
			tempStudentFeeGrpLst=feeGroupJpa.findFeeGroupOnStudentCustomSlab1(student.getCustomFeeSlabs1(),profileService.getSchool().getProfile());
			studentFeeGrpLst.addAll(tempStudentFeeGrpLst);
		}
		if(student.getCustomFeeSlabs2()!=null){
			tempStudentFeeGrpLst=feeGroupJpa.findFeeGroupOnStudentCustomSlab2(student.getCustomFeeSlabs2(),profileService.getSchool().getProfile());
			studentFeeGrpLst.addAll(tempStudentFeeGrpLst);
		}
		if(student.getTransportSlab()!=null){
			tempStudentFeeGrpLst=feeGroupJpa.findFeeGroupOnStudentTransportSlab(student.getTransportSlab(),profileService.getSchool().getProfile());
			studentFeeGrpLst.addAll(tempStudentFeeGrpLst);
		}
		tempStudentFeeGrpsLst = feeAmountJpa.findFeeGroupOnStudentNoFeeSlab(student.getGrade(),profileService.getSchool().getProfile());
		
		if(tempStudentFeeGrpsLst.size()>0){
			for(FeeAmount fa : tempStudentFeeGrpsLst){
				// Appended to tempStudentFeeGrpLst, which may still hold the last slab query's
				// groups, before the whole list is added.
				tempStudentFeeGrpLst.add(fa.getFeeGrp());
			}
			studentFeeGrpLst.addAll(tempStudentFeeGrpLst);
		}
		
	
		return studentFeeGrpLst;
	}
	public void checkInternet() throws SisException{
		// Cleared first, so a check that throws leaves internetPresent false.
		internetPresent = false;
		Integer smsBalance = null;
		// Parameter names come from the SMSGateway bundle; the user name and decrypted password
		// come from the profile settings.
		ResourceBundle smsKey = ResourceBundle.getBundle("SMSGateway");
		Map<String,String> params = new HashMap<String,String>();
	   	params.put(smsKey.getString("http.smsUserKey"), profileService.getSettings().getSmsUserName());
	   	try {
			// A decryption failure is wrapped in SisException and ends the check.
			params.put("password",Encrypter.decrypt(profileService.getSettings().getSmsPassword().toCharArray()));
		} catch (Exception e) {
			throw new SisException(" Encryption exception:",e);
		}
	   	
	   	if(profileService.getSettings().isEnableDnd()){
	   		params.put(smsKey.getString("http.smsDndKey"), smsKey.getString("http.smsDndValue"));
	   	}
	   	
	   	// Only a returned code of 200 counts as a working connection; any other value adds the
	   	// error message.
	   	smsBalance = httpService.sendHTTPReqt(profileService.getSettings().getSmsBalanceURL(), params);
	   	
	     
		if(smsBalance == 200) {
			internetPresent = true;
		} else {
			internetPresent = false;
			JSFHelper.addErrorMessage("No Internet Connection...");
		}
	}
	
	public void sendMessage() throws SMSException {
		// The settings row with id 1 holds the defaulter month and counter that fetchDefaulterList
		// reads.
		Settings settings = settingsJpa.findById(1);
		Date date = new Date();
		int dat = SchoolCalendarUtils.getDateMonth(date);
		
		// The month is stored as getDateMonth + 1, and fetchDefaulterList compares it with
		// Calendar.MONTH + 1, so the counter carries over only while the two agree on the month.
		settings.setFeeDefaulterMonth(dat+1);
		// A null counter counts as 0. The update is saved before any message is queued, so a send
		// that throws partway still counts.
		settings.setFeeDefaulterSmsCounter((settings.getFeeDefaulterSmsCounter() == null ? 0 : settings.getFeeDefaulterSmsCounter())+1);
		settingsJpa.edit(settings);
		String message = null;
		Map<Integer,String> monthMap = listUtils.getMonthsMap();
		
		// One message per due row, so a student due on several groups receives one message per
		// group; the month name comes from the ListUtils map.
		for(FeePayment feePayment: feeDueList){
			message = "Dear Parent, This is a fee due reminider for "+feePayment.getFeeGroup().getName()+" fee for the "+monthMap.get(feePayment.getFeeMonth())+" month. Please make the payment for this month and any previous months if you have not paid. please ignore if already paid. Thank You.\n"+profileService.getSchool().getName();
			
			messagePollerService.pushSMSMessages(feePayment.getStudent().getAddress().getMobileNo(), message);
		}
		JSFHelper.addSuccessMessage("Message Sent Successfully");
		switchPanel = false;
		enableNext = false;
	
	}
	
	public void sendParentForAnualMultiGroupSms() throws SMSException, IOException{
		
		// One map is reused for every student; each iteration overwrites the same keys before the
		// message is queued.
		Map<String, String> msgDatas = new HashMap<String, String>();
		String school = "";
		String msg = rBundle.getString("feeDueTempleteForMulti");
		
		// An empty schoolName in the sms bundle falls back to the profile's school name.
		if(rBundle.getString("schoolName").equals("")){
			school = profileService.getSchool().getName();
			msgDatas.put("school",school);
		}else{
			school = rBundle.getString("schoolName");
			msgDatas.put("school",school);
		}
		
		// Reads the rows of the last multi-group search; amounts are written with
		// BigDecimal.toString.
		for(FeePayment feePayment: feeDueListMulti) {
			msgDatas.put("feeGroup", feePayment.getFeeGroupName());
			msgDatas.put("annualFeeGroup", feePayment.getAnnualFName());
			msgDatas.put("monthlyFeeGroup", feePayment.getMonthlyFName());
			msgDatas.put("pendingAmount", feePayment.getDueAmount().toString());
			msgDatas.put("monthlyPendingAmount", feePayment.getMonthlyDue().toString());
			msgDatas.put("totalPendingAmount", feePayment.getAllTotalDue().toString());
			
			messagePollerService.pushSMSMessagesOnparsing(msgDatas, feePayment.getStudent().getAddress().getMobileNo(), msg);
		}
		JSFHelper.addSuccessMessage("Fee Due Message Sent Successfully");
	}
	
	
	public void sendParentSms() throws SMSException, IOException{
		Map<String, String> msgDatas = new HashMap<String, String>();
		String school = "";
		String msg = rBundle.getString("feeDueTemplete");
		
		if(rBundle.getString("schoolName").equals("")){
			school = profileService.getSchool().getName();
			msgDatas.put("school",school);
		}else{
			school = rBundle.getString("schoolName");
			msgDatas.put("school",school);
		}
		
		// Reads feeDueList, so each row must carry a fee group and a student with an address.
		for(FeePayment feePayment: feeDueList) {
			msgDatas.put("feeGroup", feePayment.getFeeGroup().getName());
			msgDatas.put("pendingAmount", feePayment.getDueAmount().toString());
			
			messagePollerService.pushSMSMessagesOnparsing(msgDatas, feePayment.getStudent().getAddress().getMobileNo(), msg);
		}
		JSFHelper.addSuccessMessage("Fee Due Message Sent Successfully");
	}

	public void onTabClick(){
		switchPanel = false;
	}

	public void feeDueDetailsXlsReport() throws IOException, ParsePropertyException, InvalidFormatException {
			
			Integer count = 0;

			Map beans = new HashMap();
			List<FeePayment> tempList =  new ArrayList<FeePayment>();

			// Rows are renumbered 1 to n in place. Their ids had held the student id, so
			// selections and message maps keyed by id no longer match these rows afterwards.
			for(FeePayment fp : feeDueList){
				fp.setId(++count);
				fp.getStudent().setGrade(fp.getStudent().getGrade());
				fp.getStudent().setSection(fp.getStudent().getSection());
				tempList.add(fp);
			}
			
			// Names the template reads: the list, the period label, the fee type, and the whole
			// profileService under "school".
			beans.put("feeDueList", feeDueList);
			beans.put("month", month);
			beans.put("feeType", feeType);
			beans.put("school", profileService);
			
			XLSTransformer transformer = new XLSTransformer();
			FacesContext faces = FacesContext.getCurrentInstance();
			
			HttpServletResponse resp = JSFHelper.getResponse();
			
			// Excel content type with a fixed file name, shown inline.
			resp.setContentType("application/vnd.ms-excel");
			resp.setHeader("Content-Disposition", 
			               "inline;filename=feeDueDetails.xls");
			// The template is read from the /scripts/ folder of the web application, and the
			// filled sheet is written straight to the response.
			transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/"+feeDueDetailsFileName), 
			                         beans, resp.getOutputStream());
			// Stops JSF from rendering a page after the file has been written.
			faces.responseComplete();
		}
	
	public void feeDueOnAnualMultiFeeGroupXlsReport() throws IOException, ParsePropertyException, InvalidFormatException {
		
		Integer count = 0;

		Map beans = new HashMap();
		List<FeePayment> tempList = new ArrayList<FeePayment>();
		
		// No renumbering here; the rows keep the student id as their id.
		beans.put("feeDueListMulti", feeDueListMulti);
		beans.put("school", profileService);
		beans.put("month", month);
		
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		
		HttpServletResponse resp = JSFHelper.getResponse();
		
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", 
		               "inline;filename=feeDueOnAnualMultiGroup.xls");
		transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/"+feeDueOnAnualMultiGroupFileName), 
		                         beans, resp.getOutputStream());
		faces.responseComplete();
	}
	
	public void feeDueReportForTransportXls() throws IOException,
			ParsePropertyException, InvalidFormatException {

		Integer count = 0;

		Map<String, Object> beans = new HashMap<String, Object>();
		List<FeePayment> tempList = new ArrayList<FeePayment>();

		for (FeePayment fp : feeDueList) {
			// The same in-place renumbering as in feeDueDetailsXlsReport, applied to the
			// transport search's feeDueList, which the sheet lists as feeDueListMulti.
			fp.setId(++count);
			fp.getStudent().setGrade(fp.getStudent().getGrade());
			fp.getStudent().setSection(fp.getStudent().getSection());
			tempList.add(fp);
		}
		beans.put("feeDueListMulti", feeDueList);
		beans.put("month", month);
		// Class and section labels come from the settings names, not from the selected grade and
		// section.
		beans.put("class", profileService.getSettings().getGradeName());
		beans.put("section", profileService.getSettings().getSectionName());
		beans.put("feeType", feeType);
		beans.put("school", profileService);

		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();

		HttpServletResponse resp = JSFHelper.getResponse();

		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition",
				"inline;filename=feeDueReportForTransport.xls");
		transformer
				.transformXLS(JSFHelper.getServletContext().getRealPath(
						"/scripts/" + feeDueReportForTransportFileName), beans,
						resp.getOutputStream());
		faces.responseComplete();
	}
		

	/**
	 * Reinitialize the values after the initialization process.
	 */
	@PostConstruct
	public void reset() {
		
		// Runs once after injection for each session, and again whenever a page calls it.
		currentItem = new FeePayment();
		
		grade = new Grade();
		section = null;
		// student is a non-null empty Student, so updateFeePaymentList queries by it until a page
		// sets another.
		student = new Student();
		reset = false;
		// loadInfo sets enabled to true and the next line sets it back to false, so their order
		// matters.
		loadInfo();
		enabled = false;
		selectAll = false;
		studentsSelected = new HashMap<Integer, Boolean>();
		feeDueList = new ArrayList<FeePayment>();
		feeMonth = null;
		feeTerm = null;
		enable = true;
		month = null;
		feeType = null;
		feeDueListMulti = new ArrayList<FeePayment>();
		monthlyFeeGroupLists = null;
		// Both group choices become null; findAnualMultiGroupPendingPayment checks for null.
		feeGroupLists = null;
		totalPaid = BigDecimal.ZERO;
		totalPending = BigDecimal.ZERO;
		totalFees = BigDecimal.ZERO;
		enableMonth = false;
		monthlyTotalFees = BigDecimal.ZERO;
		monthlyTotalPaid = BigDecimal.ZERO;
		monthlyTotalPending = BigDecimal.ZERO;
		grandTotalPending = BigDecimal.ZERO;
		grandTotalPaid = BigDecimal.ZERO;
		grandTotalFees = BigDecimal.ZERO;
		// Empty rather than null, since the multi-group search calls size() on it.
		feeMonths = new ArrayList<Integer>();
		includeFeepayStudent = false;
	}
	
	public void selectFeeGroup() {
		
		// Looks up feePayment.selectFeeGroup and falls back to "Updated" when the key is
		// undefined.
		String message = messages.getMessage("feePayment.selectFeeGroup",null,"Updated",null);
		JSFHelper.addSuccessMessage(message);
	}
	
	public void updateStudentList() {
		// Clears select-all and asks studentService to rebuild the student list for the current
		// grade and section.
		reset = true;
		selectAll = false;
		enabled = true;
		studentService.updateStudentList(grade, section);
	}
	
	public void updatFeeDueStudents() {
		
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

	public boolean isSectionReset() {
		return sectionReset;
	}
	
	public void setSectionReset(boolean sectionReset) {
		this.sectionReset = sectionReset;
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
	
	public GradeSubjectsDao getGradeSubjectsJpa() {
		return gradeSubjectsJpa;
	}
	
	public void setGradeSubjectsJpa(GradeSubjectsDao gradeSubjectsJpa) {
		this.gradeSubjectsJpa = gradeSubjectsJpa;
	}
	
	public void setStudentService(IStudentService studentService) {
		this.studentService = studentService;
	}

	public void setSectionService(SectionService sectionService) {
		this.sectionService = sectionService;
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

	public Map<Integer, Boolean> getStudentsSelected() {
		return studentsSelected;
	}

	public void setStudentsSelected(Map<Integer, Boolean> studentsSelected) {
		this.studentsSelected = studentsSelected;
	}

	/**
	 * The list filled by the last single-list search; the pages, sendMessage, sendParentSms and
	 * two of the reports read it.
	 */
	public List<FeePayment> getFeeDueList() {
		return feeDueList;
	}

	public void setFeeDueList(List<FeePayment> feeDueList) {
		this.feeDueList = feeDueList;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	public ListUtils getListUtils() {
		return listUtils;
	}

	public void setListUtils(ListUtils listUtils) {
		this.listUtils = listUtils;
	}
	
	public Map<Integer, Map<String, String>> getMsgData() {
		return msgData;
	}

	public void setMsgData(Map<Integer, Map<String, String>> msgData) {
		this.msgData = msgData;
	}

	public List<FeeAmount> getFeeAmounts() {
		return feeAmounts;
	}

	public void setFeeAmounts(List<FeeAmount> feeAmounts) {
		this.feeAmounts = feeAmounts;
	}

	public StudentDao getStudentJpa() {
		return studentJpa;
	}

	public void setStudentJpa(StudentDao studentJpa) {
		this.studentJpa = studentJpa;
	}

	public Integer getFeeMonth() {
		return feeMonth;
	}

	/**
	 * Month number 1 to 12; null or below 1 makes the monthly search use the current month.
	 */
	public void setFeeMonth(Integer feeMonth) {
		this.feeMonth = feeMonth;
	}

	public Integer getFeeTerm() {
		return feeTerm;
	}

	/**
	 * Term number 1 to 4; it must be set before findTermPendingPayments, which unboxes it.
	 */
	public void setFeeTerm(Integer feeTerm) {
		this.feeTerm = feeTerm;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public void setGradeJpa(GradeDao gradeJpa) {
		this.gradeJpa = gradeJpa;
	}

	public List<Student> getMessageSentStudentList() {
		return messageSentStudentList;
	}

	public void setMessageSentStudentList(List<Student> messageSentStudentList) {
		this.messageSentStudentList = messageSentStudentList;
	}
	
	public boolean isSwitchPanel() {
		return switchPanel;
	}

	public void setSwitchPanel(boolean switchPanel) {
		this.switchPanel = switchPanel;
	}

	public boolean isInternetPresent() {
		return internetPresent;
	}

	public void setInternetPresent(boolean internetPresent) {
		this.internetPresent = internetPresent;
	}

	public boolean isEnableNext() {
		return enableNext;
	}

	public void setEnableNext(boolean enableNext) {
		this.enableNext = enableNext;
	}

	public void setMessagePollerService(MessagePollerService messagePollerService) {
		this.messagePollerService = messagePollerService;
	}

	public void setSettingsJpa(SettingsDao settingsJpa) {
		this.settingsJpa = settingsJpa;
	}

	public void setFeeGroupJpa(FeeGroupDao feeGroupJpa) {
		this.feeGroupJpa = feeGroupJpa;
	}
	
	public void setHttpService(HTTPService httpService) {
		this.httpService = httpService;
	}

	public FeeGroupType getFeeGroupType() {
		return feeGroupType;
	}

	public void setFeeGroupType(FeeGroupType feeGroupType) {
		this.feeGroupType = feeGroupType;
	}
	
	public FeeGroupService getFeeGroupService() {
		return feeGroupService;
	}

	public BigDecimal getTotalPending() {
		return totalPending;
	}

	public void setTotalPending(BigDecimal totalPending) {
		this.totalPending = totalPending;
	}

	public BigDecimal getTotalPaid() {
		return totalPaid;
	}

	public void setTotalPaid(BigDecimal totalPaid) {
		this.totalPaid = totalPaid;
	}

	public BigDecimal getTotalFees() {
		return totalFees;
	}

	public void setTotalFees(BigDecimal totalFees) {
		this.totalFees = totalFees;
	}

	public List<FeeGroup> getMonthlyFeeGroupLists() {
		return monthlyFeeGroupLists;
	}

	public void setMonthlyFeeGroupLists(List<FeeGroup> monthlyFeeGroupLists) {
		this.monthlyFeeGroupLists = monthlyFeeGroupLists;
	}

	public List<FeeGroup> getFeeGroupLists() {
		return feeGroupLists;
	}

	public void setFeeGroupLists(List<FeeGroup> feeGroupLists) {
		this.feeGroupLists = feeGroupLists;
	}

	public boolean isEnableMonth() {
		return enableMonth;
	}

	public void setEnableMonth(boolean enableMonth) {
		this.enableMonth = enableMonth;
	}

	public List<Integer> getFeeMonths() {
		return feeMonths;
	}

	/**
	 * Must not be null when monthly groups are chosen, since the multi-group search calls size()
	 * on it.
	 */
	public void setFeeMonths(List<Integer> feeMonths) {
		this.feeMonths = feeMonths;
	}

	public List<FeePayment> getFeeDueListMulti() {
		return feeDueListMulti;
	}

	/**
	 * Result of the multi-group search, read by sendParentForAnualMultiGroupSms and the
	 * multi-group report.
	 */
	public void setFeeDueListMulti(List<FeePayment> feeDueListMulti) {
		this.feeDueListMulti = feeDueListMulti;
	}

	public BigDecimal getMonthlyTotalPending() {
		return monthlyTotalPending;
	}

	public void setMonthlyTotalPending(BigDecimal monthlyTotalPending) {
		this.monthlyTotalPending = monthlyTotalPending;
	}

	public BigDecimal getMonthlyTotalPaid() {
		return monthlyTotalPaid;
	}

	public void setMonthlyTotalPaid(BigDecimal monthlyTotalPaid) {
		this.monthlyTotalPaid = monthlyTotalPaid;
	}

	public BigDecimal getMonthlyTotalFees() {
		return monthlyTotalFees;
	}

	public void setMonthlyTotalFees(BigDecimal monthlyTotalFees) {
		this.monthlyTotalFees = monthlyTotalFees;
	}

	public BigDecimal getGrandTotalPending() {
		return grandTotalPending;
	}

	public void setGrandTotalPending(BigDecimal grandTotalPending) {
		this.grandTotalPending = grandTotalPending;
	}

	public BigDecimal getGrandTotalPaid() {
		return grandTotalPaid;
	}

	public void setGrandTotalPaid(BigDecimal grandTotalPaid) {
		this.grandTotalPaid = grandTotalPaid;
	}

	public BigDecimal getGrandTotalFees() {
		return grandTotalFees;
	}

	public void setGrandTotalFees(BigDecimal grandTotalFees) {
		this.grandTotalFees = grandTotalFees;
	}

	public boolean isIncludeFeepayStudent() {
		return includeFeepayStudent;
	}

	public void setIncludeFeepayStudent(boolean includeFeepayStudent) {
		this.includeFeepayStudent = includeFeepayStudent;
	}

	/**
	 * Label from the last search, passed to the reports as "month".
	 */
	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public boolean isBreakupFeeGrpWise() {
		return breakupFeeGrpWise;
	}

	public void setBreakupFeeGrpWise(boolean breakupFeeGrpWise) {
		this.breakupFeeGrpWise = breakupFeeGrpWise;
	}

}
