/*
 * Builds fee registers with one FeeRegister row per student, taken from the session's grade,
 * section, student and fee group choices, by summing the expected amounts of matching fee groups
 * and the student's recorded payments. fetchFeeRegister walks grades, then sections, then
 * students. It adds slab, custom-slab, regular and transport fees, splits payments into paid,
 * transport, others and month columns, filters rows by two option flags and sums totals into
 * fields. fetchFeeGroupRegister does a narrower pass over regular groups into a second list, which
 * feeGrpPaymentRegisterXlsReport streams as a spreadsheet. reset clears selections, flags and
 * totals and rebuilds the fee group options.
 */
package com.sysabex.sisadmin.backing;

import com.ibm.icu.util.Calendar;
import com.sysabex.sisadmin.entity.FeeAmount;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.FeeRegister;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeHistory;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.dao.FeeAmountDao;
import com.sysabex.sisadmin.entity.dao.FeeGroupDao;
import com.sysabex.sisadmin.entity.dao.FeePaymentDao;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.entity.dao.GradeHistoryDao;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.SettingsDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.FeeGroupService;
import com.sysabex.sisadmin.service.IStudentService;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.service.SectionService;
import com.sysabex.sisadmin.utils.ListUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpServletResponse;

import net.sf.jxls.exception.ParsePropertyException;
import com.sysabex.sisadmin.utils.XLSTransformer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Spring keeps one instance per HTTP session, so the selections, option flags, row lists and
 * totals below persist between requests of one user.
 */
@Component("feePaymentRegisterBean")
@Scope ("session")
public class FeePaymentRegisterBean {

	private static final Log log = LogFactory.getLog(FeeDueBean.class);

	private boolean editItem;
	private String beanName = "feePaymentRegister";
	// Current selections. In both fetch paths a null grade means every grade from gradeJpa, a null
	// section means the sections listed in each grade's subject rows, and a null stduent means
	// every student of each grade and section; feeGrp is read only by fetchFeeGroupRegister.
	protected Grade grade;
	protected Section section;
	protected Student stduent;
	protected FeeGroup feeGrp;

	// Set to true by updateStudentList and back to false by reset.
	private boolean reset;
	// Rows built by fetchFeeRegister; each fetch clears this list in place and returns it, so a
	// reference already held by a page sees the new rows, while reset swaps in a new list instead.
	private List<FeeRegister> feeRegister	= new ArrayList <FeeRegister> ();
	// Rows built by fetchFeeGroupRegister, later numbered and streamed by
	// feeGrpPaymentRegisterXlsReport.
	private List<FeeRegister> feeGrpRegister	= new ArrayList <FeeRegister> ();

	// Column totals over the rows, zeroed and re-summed at the end of fetchFeeRegister.
	// fetchFeeGroupRegister re-sums only the total, paid and pending totals from its own rows, so
	// after it runs the month, transport and others totals still describe the last
	// fetchFeeRegister call.
	private BigDecimal totalTAmount 		= BigDecimal.ZERO;
	private BigDecimal transportTAmount 	= BigDecimal.ZERO;
	private BigDecimal janTPaid 			= BigDecimal.ZERO;
	private BigDecimal febTPaid 			= BigDecimal.ZERO;
	private BigDecimal marTPaid 			= BigDecimal.ZERO;
	private BigDecimal aprTPaid 			= BigDecimal.ZERO;
	private BigDecimal mayTPaid 			= BigDecimal.ZERO;
	private BigDecimal junTPaid 			= BigDecimal.ZERO;
	private BigDecimal julTPaid 			= BigDecimal.ZERO;
	private BigDecimal augTPaid 			= BigDecimal.ZERO;
	private BigDecimal sepTPaid 			= BigDecimal.ZERO;
	private BigDecimal octTPaid 			= BigDecimal.ZERO;
	private BigDecimal novTPaid 			= BigDecimal.ZERO;
	private BigDecimal decTPaid 			= BigDecimal.ZERO;
	private BigDecimal paidTAmount 			= BigDecimal.ZERO;
	private BigDecimal transportPaidTAmount = BigDecimal.ZERO;
	private BigDecimal othersTAmount 		= BigDecimal.ZERO;
	private BigDecimal pendingTAmount 		= BigDecimal.ZERO;
	private BigDecimal transportPendingTAmount 		= BigDecimal.ZERO;

	// Totals handed to the page and to the export; each fetch copies them from the matching column
	// total after summing, for example totalStudentFeeDues from pendingTAmount.
	private BigDecimal totalStudentFeeAmount = BigDecimal.ZERO;
	private BigDecimal totalStudentFeeCollected = BigDecimal.ZERO;
	private BigDecimal totalStudentFeeDues = BigDecimal.ZERO;
	private BigDecimal totalStudentOtherFeeCollected = BigDecimal.ZERO;

	// Filled from othersTAmount by fetchFeeRegister: payments to custom slab groups not counted as
	// fee paid, plus any payment above a student's expected total.
	public BigDecimal getTotalStudentOtherFeeCollected() {
		return totalStudentOtherFeeCollected;
	}
	public void setTotalStudentOtherFeeCollected(BigDecimal totalStudentOtherFeeCollected) {
		this.totalStudentOtherFeeCollected = totalStudentOtherFeeCollected;
	}

	private BigDecimal totalStudentTransportFee = BigDecimal.ZERO;
	private BigDecimal totalStudentTransportFeeCollected = BigDecimal.ZERO;
	private BigDecimal totalStudentTransportFeeDues = BigDecimal.ZERO;

	// Display options: stored, exposed through accessors and cleared by reset; neither fetch
	// method reads them.
	boolean showTransportDues = false;
	boolean showMonthWiseCollection = false;
	// When a custom slab flag is true, fetchFeeRegister adds the amounts of groups matching that
	// custom slab of the student to the expected total and counts payments to such groups as fee
	// paid; when false those payments go to the others column.
	boolean considerCustom1Slab =false;
	boolean considerCustom2Slab =false;
	// With this set, fetchFeeRegister keeps only rows that still have a pending amount above zero.
	boolean ignoreCompletePayment =false;

	public boolean isConsiderNoPaymentsAsDiscount() {
		return considerNoPaymentsAsDiscount;
	}
	public void setConsiderNoPaymentsAsDiscount(boolean considerNoPaymentsAsDiscount) {
		this.considerNoPaymentsAsDiscount = considerNoPaymentsAsDiscount;
	}

	// When true, fetchFeeRegister drops rows whose paid amount is not above zero; together with
	// ignoreCompletePayment a row needs both a pending and a paid amount above zero.
	boolean considerNoPaymentsAsDiscount =false;

	// Options built by updateFeeGroups, each carrying the FeeGroup object as its value and the
	// group name as its label.
	private List<SelectItem> feeGroupList;

	@Autowired
	private FeePaymentDao feePaymentJpa;
	@Autowired
	private FeeAmountDao feeAmountJpa;
	@Autowired
	protected ProfileService profileService;
	// Injected by bean name rather than by type.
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
	@Autowired
	private FeeGroupDao feeGroupJpa;
	@Autowired
	protected GradeHistoryDao gradeHistoryJpa;
	@Autowired
	private SettingsDao settingsJpa;
	// Template file name, resolved under /scripts of the web application by the export.
	private String feeGrpPaymentRegisterFileName = "feeGroupPaymentRegister.xls";
	
	// Comma-joined names of the fee groups whose amounts fetchFeeGroupRegister counted; rebuilt
	// per student, so after a fetch it holds the names for the last student processed, and the
	// export passes it to the template as feeGroup.
	String feeGrpsName="";
	// Runs the full register with the session's own grade, section and stduent selections.
	public void fetchFeeRegister(){
		fetchFeeRegister(grade, section, stduent);
	}

	// Rebuilds the options from the groups findRegularFeeGroup returns for the school profile; a
	// null result leaves an empty list rather than null.
	public void updateFeeGroups(){
		feeGroupList = new ArrayList<SelectItem>();
		List<FeeGroup> feeGrpList = feeGroupJpa.findRegularFeeGroup(profileService.getSchool().getProfile());
		if(feeGrpList!=null){
			for(FeeGroup fGroup:feeGrpList){
				feeGroupList.add(new SelectItem(fGroup,fGroup.getName()));
			}
		}
	}

	// Builds one row per selected student holding the expected total of fee groups with no fee,
	// custom or transport slab and no custom-fee flag, the amount paid to such groups, and the
	// pending remainder after discounts. It reads the grade, section, stduent and feeGrp fields,
	// refills feeGrpRegister, updates the three main totals and returns the list.
	public List<FeeRegister> fetchFeeGroupRegister(){
		List<Student> students=new ArrayList<Student>();
		List<FeeAmount> feeAmount = new ArrayList<FeeAmount>();
		List<FeeGroup> feeGroups=new ArrayList<FeeGroup>();
		List<Grade> gradeList = new ArrayList<Grade>();
		Integer noMonth=1, noTerm=1;
		log.debug("Inside fetchFeeRegister Method");
		feeGrpRegister.clear();
		// This lookup runs only with both grade and section chosen; the section loop below queries
		// students again for every pair, so this list is replaced before it is used.
		if ((grade != null) && (section != null)){
			if(stduent==null){
				students = studentJpa.findStudentByGradeSection(grade, section,profileService.getSchool().getProfile());
			}else{
				students.clear();
				students.add(stduent);
			}
		}
		// Without a grade every grade entity is scanned; no profile is passed to that query, only
		// to the queries inside the loop.
		if (grade == null) {
			gradeList=gradeJpa.findGradeEntities();
			log.debug("Grade List: " + gradeList);
		}else{
			gradeList.clear();
			gradeList.add(grade);
		}

		for (Grade grade : gradeList){
			List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(grade, profileService.getSchool().getProfile());
			ArrayList<Section> sList = new ArrayList<Section>();
			// Without a section, the sections come from the grade's subject rows, one entry per
			// row in the order returned.
			if(section==null) {
				for(GradeSubjects grSub:grdSub){
					sList.add(grSub.getSection());
				}
			} else {
				sList.clear();
				sList.add(section);
			}
			for (Section section : sList){
				// A chosen student is reused for every grade and section in the loop; otherwise
				// each pair gets its own student query.
				if(stduent==null){
					students = studentJpa.findStudentByGradeSection(grade, section,profileService.getSchool().getProfile());
				}else{
					students.clear();
					students.add(stduent);
				}
				for (Student st : students) {
					// A selected fee group narrows the work to that group; otherwise all groups
					// from findRegularFeeGroup are examined, and the slab test below still skips
					// any group with a slab or the custom-fee flag.
					if(feeGrp!=null){
						feeGroups.clear();
						feeGroups.add(feeGrp);
					}else{
						feeGroups = feeGroupJpa.findRegularFeeGroup(profileService.getSchool().getProfile());
					}
					// Each student gets a fresh row, and the names string restarts so it lists
					// only this student's counted groups.
					FeeRegister tempReg = new FeeRegister();
					feeGrpsName = "";
					for (FeeGroup fg : feeGroups) {
							// ONLY TAKE THE FEEGRP WHICH IS NOT FEESLAB, CUSTOM1SLAB, CUSTOM2SLAB & TRANSPORTSLAB 

							if(fg.getFeeSlab()==null && fg.getCustomFeeSlabs1()==null && fg.getTransportFeeSlab()==null && fg.getCustomFeeSlabs2()==null && !fg.isCustomFee()){
								// Names are joined with a comma and no space, so groups A then B
								// give A,B.
								if(feeGrpsName.isEmpty()){
									feeGrpsName=fg.getName();
								}else{
									feeGrpsName = feeGrpsName+","+fg.getName();
								}
								// Amounts are looked up for the group and the loop's grade, not
								// the grade stored on the student.
								feeAmount = feeAmountJpa.findFeeAmountByGroupGrade(fg, grade, profileService.getSchool().getProfile());
								for (FeeAmount fa : feeAmount) {
									// A disabled amount ends this group's loop, so amounts listed
									// after it are not added either.
									if (fa.isDisable())
										break;
									
									// A monthly group multiplies by its number of months and a
									// term group by its number of terms; any other group adds each
									// amount once.
									if (fg.isMonthlyFee())
										noMonth=fg.getNoOfMonths();
									else if (fg.isTermFee())
										noTerm=fg.getNoOfTerms();
									
									if (fg.isMonthlyFee()) {
										// An amount tied to a month above zero is one month's
										// charge and counts once. Example: 500 in a 10-month group
										// gives 5000 with no month set, but 500 with month 4.
										if (fa.getMonth() != null && fa.getMonth() > 0)
											noMonth=1;
										tempReg.setTotalAmount(tempReg.getTotalAmount().add(fa.getAmount().multiply(new BigDecimal(noMonth))));
									} else if (fg.isTermFee()) {
										tempReg.setTotalAmount(tempReg.getTotalAmount().add(fa.getAmount().multiply(new BigDecimal(noTerm))));
									} else {
										tempReg.setTotalAmount(tempReg.getTotalAmount().add(fa.getAmount()));
									}
								}
							}
					}
					List<FeePayment> fp = new ArrayList<FeePayment>();
					// With a group selected only its payments are read, otherwise every payment of
					// the student; slab and custom-fee groups are then skipped so paid covers the
					// same groups as the expected total.
					if(feeGrp!=null){
						fp = feePaymentJpa.findFeePaymentByStudentFeeGroup(st, feeGrp, profileService.getSchool().getProfile());
					}else{
						fp = feePaymentJpa.findFeePaymentByStudent(st, profileService.getSchool().getProfile());
					}
					for(FeePayment p:fp){
						if (p.getFeeGroup().isCustomFee() || p.getFeeGroup().getFeeSlab()!=null || p.getFeeGroup().getTransportFeeSlab()!=null || p.getFeeGroup().getCustomFeeSlabs1()!=null || p.getFeeGroup().getCustomFeeSlabs2()!=null){
							continue;
						}
						tempReg.setPaidAmount(tempReg.getPaidAmount().add(p.getAmountPaid()));
							// A discount between 0 and 100 adds the amount from calculateDiscount;
							// exactly 100 adds the student's whole running expected total; 0 or
							// less adds nothing.
							if (p.getDiscount()>0){
								if (p.getDiscount()<100){
									BigDecimal discountAmts=calculateDiscount(p);
									tempReg.setFeePayTotalAmt(tempReg.getFeePayTotalAmt().add(discountAmts));
								}else if (p.getDiscount()==100){
									tempReg.setFeePayTotalAmt(tempReg.getFeePayTotalAmt().add(tempReg.getTotalAmount()));
								}
							}
					}
					// Name, grade and section labels come from the student record and the school
					// name from the profile service.
					tempReg.setStudentName(st.getFirstName() + " " + st.getLastName());
					tempReg.setGrade(st.getGrade().getName());
					tempReg.setSection(st.getSection().getName());
					tempReg.setAdmissionNo(st.getAdmissionMaster().getAdmissionNumber());
					tempReg.setSchool(profileService.getSchool().getName());
					// compareTo returning -1 means paid is below the expected total, and pending
					// is then total minus paid minus discounts, for example 5000 - 3000 - 500 =
					// 1500. Paying the total or more gives zero pending, and in this method the
					// excess is not moved to another column.
					if (tempReg.getPaidAmount().compareTo(tempReg.getTotalAmount()) == -1) {
						tempReg.setPendingAmount(tempReg.getTotalAmount().subtract(tempReg.getPaidAmount()).subtract(tempReg.getFeePayTotalAmt()));
					} else {
						tempReg.setPendingAmount(BigDecimal.ZERO);
					}
					feeGrpRegister.add(tempReg);
				}
			}
		}
		// Only the three main totals are re-summed from these rows and copied into the
		// totalStudent fields the export reads.
		totalTAmount = BigDecimal.ZERO;
		paidTAmount = BigDecimal.ZERO;
		pendingTAmount = BigDecimal.ZERO;

		totalStudentFeeAmount= BigDecimal.ZERO;
		totalStudentFeeCollected= BigDecimal.ZERO;
		totalStudentFeeDues=BigDecimal.ZERO;
		for (FeeRegister r: feeGrpRegister){
			setTotalTAmount(getTotalTAmount().add(r.getTotalAmount()));
			setPaidTAmount(getPaidTAmount().add(r.getPaidAmount()));
			setPendingTAmount(getPendingTAmount().add(r.getPendingAmount()));
		}
		setTotalStudentFeeAmount(getTotalTAmount());
		setTotalStudentFeeCollected(getPaidTAmount());
		setTotalStudentFeeDues(getPendingTAmount());
		return feeGrpRegister;
	}
	
	// Builds the full register for the given grade1, section and stduent, which shadow the session
	// fields. Each row gets the expected school fee total from four passes over all fee groups, a
	// transport total, paid, transport paid and others amounts, discounts, and a paid column per
	// calendar month. Rows are then filtered by the two option flags, and every column total is
	// re-summed from the kept rows.
	public List<FeeRegister> fetchFeeRegister(Grade grade1, Section section, Student stduent){
		List<Student> students=new ArrayList<Student>();
		GradeHistory hist = new GradeHistory();
		List<FeeAmount> feeAmount = new ArrayList<FeeAmount>();
		List<FeeGroup> feeGroups=new ArrayList<FeeGroup>();
		List<Grade> gradeList = new ArrayList<Grade>();
		Integer noMonth=1, noTerm=1;
		log.debug("Inside fetchFeeRegister Method");
		feeRegister.clear();
		// Runs only with both grade1 and section given; the section loop below queries students
		// again, so this list is replaced before use.
		if ((grade1 != null) && (section != null)){
			if(stduent==null){
				students = studentJpa.findStudentByGradeSection(grade1, section,profileService.getSchool().getProfile());
			}else{
				students.clear();
				students.add(stduent);
			}
		}
		// A null grade1 scans every grade entity; otherwise only that grade.
		if (grade1 == null) {
			gradeList=gradeJpa.findGradeEntities();
			log.debug("Grade List: " + gradeList);
		}else{
			gradeList.clear();
			gradeList.add(grade1);
		}

		for (Grade grade : gradeList){
			List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(grade, profileService.getSchool().getProfile());
			ArrayList<Section> sList = new ArrayList<Section>();
			// A null section takes every section named in the grade's subject rows, one entry per
			// row.
			if(section==null) {
				for(GradeSubjects grSub:grdSub){
					sList.add(grSub.getSection());
				}
			} else {
				sList.clear();
				sList.add(section);
			}
			for (Section section1 : sList){
				if(stduent==null){
					students = studentJpa.findStudentByGradeSection(grade, section1,profileService.getSchool().getProfile());
				}else{
					students.clear();
					students.add(stduent);
				}
				for (Student st : students) {
					// The profile's fee groups are read again for each student and shared by all
					// four passes below.
					feeGroups = feeGroupJpa.findFeeGroupEntities(profileService.getSchool().getProfile());
					FeeRegister tempReg = new FeeRegister();
					for (FeeGroup fg : feeGroups) {

						// Pass one: groups whose fee slab equals the student's fee slab add to the
						// expected total; a null slab on either side adds nothing.
						noMonth=1; noTerm=1;
						if(st.getFeeSlab()!=null && fg.getFeeSlab()!=null && st.getFeeSlab().equals(fg.getFeeSlab())){
							feeAmount = feeAmountJpa.findFeeAmountByGroupGrade(fg, grade, profileService.getSchool().getProfile());
							for (FeeAmount fa : feeAmount) {
								if (fa.isDisable())
									break;
								
								if (fg.isMonthlyFee())
									noMonth=fg.getNoOfMonths();
								else if (fg.isTermFee())
									noTerm=fg.getNoOfTerms();
								
								// Same multiplier rule as in fetchFeeGroupRegister: months or
								// terms of the group, but once for an amount tied to a month above
								// zero.
								if (fg.isMonthlyFee()) {
									if (fa.getMonth() != null && fa.getMonth() > 0)
										noMonth=1;
									tempReg.setTotalAmount(tempReg.getTotalAmount().add(fa.getAmount().multiply(new BigDecimal(noMonth))));
								} else if (fg.isTermFee()) {
									tempReg.setTotalAmount(tempReg.getTotalAmount().add(fa.getAmount().multiply(new BigDecimal(noTerm))));
								} else {
									tempReg.setTotalAmount(tempReg.getTotalAmount().add(fa.getAmount()));
								}
							}
						}
					}

					// Pass two runs only with considerCustom1Slab: groups matching the student's
					// first custom slab add to the same expected total.
					if(considerCustom1Slab){
					for (FeeGroup fg : feeGroups) {

						noMonth=1; noTerm=1;
						if(st.getCustomFeeSlabs1()!=null && fg.getCustomFeeSlabs1()!=null && st.getCustomFeeSlabs1().equals(fg.getCustomFeeSlabs1())){
							feeAmount = feeAmountJpa.findFeeAmountByGroupGrade(fg, grade, profileService.getSchool().getProfile());
							for (FeeAmount fa : feeAmount) {
								if (fa.isDisable())
									break;
								
								if (fg.isMonthlyFee())
									noMonth=fg.getNoOfMonths();
								else if (fg.isTermFee())
									noTerm=fg.getNoOfTerms();
								
								if (fg.isMonthlyFee()) {
									if (fa.getMonth() != null && fa.getMonth() > 0)
										noMonth=1;
									tempReg.setTotalAmount(tempReg.getTotalAmount().add(fa.getAmount().multiply(new BigDecimal(noMonth))));
								} else if (fg.isTermFee()) {
									tempReg.setTotalAmount(tempReg.getTotalAmount().add(fa.getAmount().multiply(new BigDecimal(noTerm))));
								} else {
									tempReg.setTotalAmount(tempReg.getTotalAmount().add(fa.getAmount()));
								}
							}
						}
					}
					}

					// Pass three runs only with considerCustom2Slab, matching the student's second
					// custom slab.
					if(considerCustom2Slab){
					for (FeeGroup fg : feeGroups) {

						noMonth=1; noTerm=1;
						if(st.getCustomFeeSlabs2()!=null && fg.getCustomFeeSlabs2()!=null && st.getCustomFeeSlabs2().equals(fg.getCustomFeeSlabs2())){
							feeAmount = feeAmountJpa.findFeeAmountByGroupGrade(fg, grade, profileService.getSchool().getProfile());
							for (FeeAmount fa : feeAmount) {
								if (fa.isDisable())
									break;
								
								if (fg.isMonthlyFee())
									noMonth=fg.getNoOfMonths();
								else if (fg.isTermFee())
									noTerm=fg.getNoOfTerms();
								
								if (fg.isMonthlyFee()) {
									if (fa.getMonth() != null && fa.getMonth() > 0)
										noMonth=1;
									tempReg.setTotalAmount(tempReg.getTotalAmount().add(fa.getAmount().multiply(new BigDecimal(noMonth))));
								} else if (fg.isTermFee()) {
									tempReg.setTotalAmount(tempReg.getTotalAmount().add(fa.getAmount().multiply(new BigDecimal(noTerm))));
								} else {
									tempReg.setTotalAmount(tempReg.getTotalAmount().add(fa.getAmount()));
								}
							}
						}
					}
					}

					// Regular groups add to the school fee total, while the group on the student's
					// transport slab adds to the row's transport amount, which is settled
					// separately from the school fee pending amount.
					for (FeeGroup fg : feeGroups) {
						// TAKE THE FEEGRP WHICH IS NOT FEESLAB, CUSTOM1SLAB, CUSTOM2SLAB & TRANSPORTSLAB, OTHERWISE THE MATCHING TRANSPORT SLAB

						if(fg.getFeeSlab()==null && fg.getCustomFeeSlabs1()==null && fg.getTransportFeeSlab()==null && fg.getCustomFeeSlabs2()==null && !fg.isCustomFee()){
							feeAmount = feeAmountJpa.findFeeAmountByGroupGrade(fg, grade, profileService.getSchool().getProfile());
							for (FeeAmount fa : feeAmount) {
								if (fa.isDisable())
									break;
								
								if (fg.isMonthlyFee())
									noMonth=fg.getNoOfMonths();
								else if (fg.isTermFee())
									noTerm=fg.getNoOfTerms();
								
								if (fg.isMonthlyFee()) {
									if (fa.getMonth() != null && fa.getMonth() > 0)
										noMonth=1;
									tempReg.setTotalAmount(tempReg.getTotalAmount().add(fa.getAmount().multiply(new BigDecimal(noMonth))));
								} else if (fg.isTermFee()) {
									tempReg.setTotalAmount(tempReg.getTotalAmount().add(fa.getAmount().multiply(new BigDecimal(noTerm))));
								} else {
									tempReg.setTotalAmount(tempReg.getTotalAmount().add(fa.getAmount()));
								}
							}
						}else if(fg.getTransportFeeSlab() != null &&  fg.getTransportFeeSlab().equals(st.getTransportSlab())) {
							// equals is called on the group's slab, so a student with no transport
							// slab matches no group here and gets no transport amount added.
							feeAmount = feeAmountJpa.findFeeAmountByGroupGrade(fg, grade, profileService.getSchool().getProfile());
							for (FeeAmount fa : feeAmount) {
								if (fa.isDisable())
									break;
								
								if (fg.isMonthlyFee())
									noMonth=fg.getNoOfMonths();
								else if (fg.isTermFee())
									noTerm=fg.getNoOfTerms();
								
								if (fg.isMonthlyFee()) {
									if (fa.getMonth() != null && fa.getMonth() > 0)
										noMonth=1;
									tempReg.setTransportAmount(tempReg.getTransportAmount().add(fa.getAmount().multiply(new BigDecimal(noMonth))));
								} else if (fg.isTermFee()) {
									tempReg.setTransportAmount(tempReg.getTransportAmount().add(fa.getAmount().multiply(new BigDecimal(noTerm))));
								} else {
									tempReg.setTransportAmount(tempReg.getTransportAmount().add(fa.getAmount()));
									log.debug("Fee amount : " + fa.getAmount());
								}
							}
						}
					}
					// Every payment of the student is read, whatever its group, and each lands in
					// one or more columns below.
					List<FeePayment> fp= feePaymentJpa.findFeePaymentByStudent(st, profileService.getSchool().getProfile());
					for (FeePayment p : fp) {
						// Payments to groups with no transport or custom slab and no custom-fee
						// flag, including fee slab groups, count as fee paid along with their
						// discounts.
						if (!p.getFeeGroup().isCustomFee() && p.getFeeGroup().getTransportFeeSlab()==null && p.getFeeGroup().getCustomFeeSlabs1()==null && p.getFeeGroup().getCustomFeeSlabs2()==null) {
						    tempReg.setPaidAmount(tempReg.getPaidAmount().add(p.getAmountPaid()));
							
							if (p.getDiscount()>0){
								if (p.getDiscount()<100){
									BigDecimal discountAmts=calculateDiscount(p);
									tempReg.setFeePayTotalAmt(tempReg.getFeePayTotalAmt().add(discountAmts));
								}else if (p.getDiscount()==100){
									tempReg.setFeePayTotalAmt(tempReg.getFeePayTotalAmt().add(tempReg.getTotalAmount()));
								}
							}
						} else {
							// A first custom slab group without transport or fee slab goes to
							// others unless considerCustom1Slab is on, in which case it counts as
							// paid, matching pass two.
							if (!considerCustom1Slab){
								if(p.getFeeGroup().getTransportFeeSlab()==null && p.getFeeGroup().getFeeSlab()==null && p.getFeeGroup().getCustomFeeSlabs1()!=null){
									tempReg.setOthersAmount(tempReg.getOthersAmount().add(p.getAmountPaid()));
								}
							}else{
								if(p.getFeeGroup().getTransportFeeSlab()==null && p.getFeeGroup().getFeeSlab()==null && p.getFeeGroup().getCustomFeeSlabs1()!=null){
									tempReg.setPaidAmount(tempReg.getPaidAmount().add(p.getAmountPaid()));
									if (p.getDiscount()>0 && p.getDiscount()<100){
										BigDecimal discountAmts=calculateDiscount(p);
										tempReg.setFeePayTotalAmt(tempReg.getFeePayTotalAmt().add(discountAmts));
									}else if (p.getDiscount()==100){
										tempReg.setFeePayTotalAmt(tempReg.getFeePayTotalAmt().add(tempReg.getTotalAmount()));
									}
								}
							}
							// The second custom slab follows the same rule with
							// considerCustom2Slab, matching pass three.
							if (!considerCustom2Slab){
								if(p.getFeeGroup().getTransportFeeSlab()==null && p.getFeeGroup().getFeeSlab()==null && p.getFeeGroup().getCustomFeeSlabs2()!=null){
									tempReg.setOthersAmount(tempReg.getOthersAmount().add(p.getAmountPaid()));
								}
							}else{
								if(p.getFeeGroup().getTransportFeeSlab()==null && p.getFeeGroup().getFeeSlab()==null && p.getFeeGroup().getCustomFeeSlabs2()!=null){
									tempReg.setPaidAmount(tempReg.getPaidAmount().add(p.getAmountPaid()));
									if (p.getDiscount()>0 && p.getDiscount()<100){
										BigDecimal discountAmts=calculateDiscount(p);
										tempReg.setFeePayTotalAmt(tempReg.getFeePayTotalAmt().add(discountAmts));
									}else if (p.getDiscount()==100){
										tempReg.setFeePayTotalAmt(tempReg.getFeePayTotalAmt().add(tempReg.getTotalAmount()));
									}
								}
							}
							// Transport payments fill their own paid and discount columns; a full
							// discount adds the whole transport amount. A custom-fee group with no
							// slab matches none of these branches and shows only in its month
							// column.
							if(p.getFeeGroup().getTransportFeeSlab()!=null) {
								tempReg.setTransportPaidAmount(tempReg.getTransportPaidAmount().add(p.getAmountPaid()));
								if (p.getDiscount()>0 && p.getDiscount()<100){
									BigDecimal discountAmts=calculateDiscount(p);
									tempReg.setTransportFeePayTAmount(tempReg.getTransportFeePayTAmount().add(discountAmts));
								}else if (p.getDiscount()==100){
									tempReg.setTransportFeePayTAmount(tempReg.getTransportFeePayTAmount().add(tempReg.getTransportAmount()));
								}
							}
						}
						
						
						// Every payment is also added to the column of its transaction month; the
						// ICU Calendar month is zero-based, so adding one gives 1 for January
						// through 12 for December.
						Calendar c = com.ibm.icu.util.Calendar.getInstance();
						c.setTime(p.getTransDate());

						switch (c.get(com.ibm.icu.util.Calendar.MONTH) + 1) {
						case 1:
							tempReg.setJanPaid(tempReg.getJanPaid().add(p.getAmountPaid()));
							break;
						case 2:
							tempReg.setFebPaid(tempReg.getFebPaid().add(p.getAmountPaid()));
							break;
						case 3:
							tempReg.setMarPaid(tempReg.getMarPaid().add(p.getAmountPaid()));
							break;
						case 4:
							tempReg.setAprPaid(tempReg.getAprPaid().add(p.getAmountPaid()));
							break;
						case 5:
							tempReg.setMayPaid(tempReg.getMayPaid().add(p.getAmountPaid()));
							break;
						case 6:
							tempReg.setJunPaid(tempReg.getJunPaid().add(p.getAmountPaid()));
							break;
						case 7:
							tempReg.setJulPaid(tempReg.getJulPaid().add(p.getAmountPaid()));
							break;
						case 8:
							tempReg.setAugPaid(tempReg.getAugPaid().add(p.getAmountPaid()));
							break;
						case 9:
							tempReg.setSepPaid(tempReg.getSepPaid().add(p.getAmountPaid()));
							break;
						case 10:
							tempReg.setOctPaid(tempReg.getOctPaid().add(p.getAmountPaid()));
							break;
						case 11:
							tempReg.setNovPaid(tempReg.getNovPaid().add(p.getAmountPaid()));
							break;
						case 12:
							tempReg.setDecPaid(tempReg.getDecPaid().add(p.getAmountPaid()));
							break;
						}
					}
					// Labels come from the student record, so a row shows the grade and section
					// stored on the student even when it was reached through another grade loop.
					tempReg.setStudentName(st.getFirstName() + " " + st.getLastName());
					tempReg.setGrade(st.getGrade().getName());
					tempReg.setSection(st.getSection().getName());
					tempReg.setAdmissionNo(st.getAdmissionMaster().getAdmissionNumber());
					tempReg.setSchool(profileService.getSchool().getName());
					// Same pending rule as the group register: total minus paid minus discounts
					// while paid is below the total.
					if (tempReg.getPaidAmount().compareTo(tempReg.getTotalAmount()) == -1) {
						tempReg.setPendingAmount(tempReg.getTotalAmount().subtract(tempReg.getPaidAmount()).subtract(tempReg.getFeePayTotalAmt()));
					} else {
						// excess payment is moved to others
						 tempReg.setOthersAmount(tempReg.getOthersAmount().add(tempReg.getPaidAmount().subtract(tempReg.getTotalAmount())));
						 // Example: a total of 5000 and a paid amount of 5600 add 600 to others
						 // and cap paid at 5000, so paid does not show above the expected total.
						 tempReg.setPaidAmount(tempReg.getTotalAmount());
						tempReg.setPendingAmount(BigDecimal.ZERO);
					}
					// Transport pending is set only when the row's own discount is zero or less,
					// otherwise it keeps the new row's value; paying the transport amount or more
					// caps transport paid at that amount with zero pending.
					if (tempReg.getTransportPaidAmount().compareTo(tempReg.getTransportAmount()) == -1) {
						if (tempReg.getDiscount()<=0){
						tempReg.setTransportPendingAmount(tempReg.getTransportAmount().subtract(tempReg.getTransportPaidAmount()).subtract(tempReg.getTransportFeePayTAmount()));
						}
					} else {
						tempReg.setTransportPaidAmount(tempReg.getTransportAmount());
						tempReg.setTransportPendingAmount(BigDecimal.ZERO);
					}
					// The four branches reduce to this: with no flags every row is kept,
					// ignoreCompletePayment alone needs pending above zero,
					// considerNoPaymentsAsDiscount alone needs paid above zero, and both together
					// need both.
					if (ignoreCompletePayment && tempReg.getPendingAmount().compareTo(BigDecimal.ZERO)>0 && considerNoPaymentsAsDiscount && tempReg.getPaidAmount().compareTo(BigDecimal.ZERO)>0){
						feeRegister.add(tempReg);
					}else if(considerNoPaymentsAsDiscount && tempReg.getPaidAmount().compareTo(BigDecimal.ZERO)>0 && !ignoreCompletePayment){
						feeRegister.add(tempReg);
					}else if(ignoreCompletePayment && tempReg.getPendingAmount().compareTo(BigDecimal.ZERO)>0 && !considerNoPaymentsAsDiscount){
						feeRegister.add(tempReg);
					}else if(!considerNoPaymentsAsDiscount && !ignoreCompletePayment){
						feeRegister.add(tempReg);
					}
				}
			}
		}
		// Every total is zeroed before summing, so a new fetch does not add onto the previous one.
		totalTAmount = BigDecimal.ZERO;
		janTPaid = BigDecimal.ZERO;
		febTPaid = BigDecimal.ZERO;
		marTPaid = BigDecimal.ZERO;
		aprTPaid = BigDecimal.ZERO;
		mayTPaid = BigDecimal.ZERO;
		junTPaid = BigDecimal.ZERO;
		julTPaid = BigDecimal.ZERO;
		augTPaid = BigDecimal.ZERO;
		sepTPaid = BigDecimal.ZERO;
		octTPaid = BigDecimal.ZERO;
		novTPaid = BigDecimal.ZERO;
		decTPaid = BigDecimal.ZERO;
		paidTAmount = BigDecimal.ZERO;
		othersTAmount = BigDecimal.ZERO;
		pendingTAmount = BigDecimal.ZERO;
		transportTAmount = BigDecimal.ZERO;
		transportPaidTAmount = BigDecimal.ZERO;
		transportPendingTAmount = BigDecimal.ZERO;
		
		totalStudentFeeAmount= BigDecimal.ZERO;
		totalStudentFeeCollected= BigDecimal.ZERO;
		totalStudentFeeDues=BigDecimal.ZERO;
		totalStudentTransportFee = BigDecimal.ZERO;
		totalStudentTransportFeeCollected = BigDecimal.ZERO;
		totalStudentTransportFeeDues=BigDecimal.ZERO;
		totalStudentOtherFeeCollected=BigDecimal.ZERO;

		log.debug("Leaving fetchFeeRegister Method");
		// Only kept rows are summed, so the filter flags change the totals as well as the list.
		for (FeeRegister r: feeRegister){
			setTotalTAmount(getTotalTAmount().add(r.getTotalAmount()));
			setPaidTAmount(getPaidTAmount().add(r.getPaidAmount()));
			setPendingTAmount(getPendingTAmount().add(r.getPendingAmount()));
			setOthersTAmount(getOthersTAmount().add(r.getOthersAmount()));
			setTransportTAmount(getTransportTAmount().add(r.getTransportAmount()));
			setTransportPendingTAmount(getTransportPendingTAmount().add(r.getTransportPendingAmount()));
			setTransportPaidTAmount(getTransportPaidTAmount().add(r.getTransportPaidAmount()));
			setJanTPaid(getJanTPaid().add(r.getJanPaid()));
			setFebTPaid((getFebTPaid().add(r.getFebPaid())));
			setMarTPaid(getMarTPaid().add(r.getMarPaid()));
			setAprTPaid(getAprTPaid().add(r.getAprPaid()));
			setMayTPaid(getMayTPaid().add(r.getMayPaid()));
			setJunTPaid(getJunTPaid().add(r.getJunPaid()));
			setJulTPaid(getJulTPaid().add(r.getJulPaid()));
			setAugTPaid(getAugTPaid().add(r.getAugPaid()));
			setSepTPaid(getSepTPaid().add(r.getSepPaid()));
			setOctTPaid(getOctTPaid().add(r.getOctPaid()));
			setNovTPaid(getNovTPaid().add(r.getNovPaid()));
			setDecTPaid(getDecTPaid().add(r.getDecPaid()));
		}
		// Copies the column totals into the totalStudent fields that pages and the export read.
		setTotalStudentFeeAmount(getTotalTAmount());
		setTotalStudentFeeCollected(getPaidTAmount());
		setTotalStudentFeeDues(getPendingTAmount());
		setTotalStudentTransportFee(getTransportTAmount());
		setTotalStudentTransportFeeCollected(getTransportPaidTAmount());
		setTotalStudentTransportFeeDues(getTransportPendingTAmount());
		setTotalStudentOtherFeeCollected(getOthersTAmount());
		return feeRegister;
	}
	
	// rebuilds the gross amount from the discounted total and returns the rounded discount on it
	public BigDecimal calculateDiscount(FeePayment feep){
		// Callers here pass only payments with a discount strictly between 0 and 100, so the
		// division below does not divide by zero.
		double actualTotal =0;
		double discountAmount =0;
		BigDecimal discountAmt = BigDecimal.ZERO ;
		BigDecimal discountAmts = BigDecimal.ZERO ;
		
		// The payment's total is taken as the amount after discount and grown back to the gross as
		// total + total*d/(100-d). Example: 900 at 10 gives 900 + 9000/90 = 1000, and the returned
		// discount is 10 percent of 1000, that is 100.
		actualTotal =  actualTotal + (feep.getTotalAmount().doubleValue()+((feep.getTotalAmount().doubleValue()*feep.getDiscount())/(100.0-feep.getDiscount())));
		// NaN, as from 0/0, skips the work and returns zero.
		if (!Double.isNaN(actualTotal)){
			// The gross is rounded half up to a whole number before the discount is taken, and the
			// discount is rounded again; 950 at 5 gives a gross of 1000 and a discount of 50.
			actualTotal = BigDecimal.valueOf(actualTotal).setScale(0, RoundingMode.HALF_UP).doubleValue();
			discountAmount = (feep.getDiscount()/100.0) * actualTotal;
			log.debug("alex:::"+discountAmount);
			discountAmt = BigDecimal.valueOf(discountAmount);
			discountAmts = discountAmt.setScale(0,RoundingMode.HALF_UP);
		}
		return discountAmts;
	}

	// Streams feeGrpRegister through the template as an Excel file, so fetchFeeGroupRegister has
	// to run first in the session; the totals and feeGrpsName it left behind are the ones printed.
	public void feeGrpPaymentRegisterXlsReport()throws IOException, ParsePropertyException, InvalidFormatException {
		Map<String, Object> beans = new HashMap<String, Object>();

		Integer count=0;
		if (feeGrpRegister.size()>0){
			for (FeeRegister fr: feeGrpRegister){
				// Row ids are rewritten 1 to n on every export, replacing earlier numbering.
				fr.setId(++count);
			}
			beans.put("feeRegister", feeGrpRegister);
		}else{
			// With no rows only a message is queued; the template is still filled, just without a
			// feeRegister entry.
			JSFHelper.addSuccessMessage("No Record Found....");
		}
		
		beans.put("totalAmt", totalStudentFeeAmount);
		beans.put("totalPaid", totalStudentFeeCollected);
		beans.put("totalDue", totalStudentFeeDues);
		beans.put("date", new Date());
		beans.put("feeGroup",feeGrpsName);
		// The template gets the ProfileService object itself under school, plus the profile's
		// academic year.
		beans.put("school", profileService);
		beans.put("academicYr", profileService.getSchool().getProfile().getAcademicYear());
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();

		HttpServletResponse resp = JSFHelper.getResponse();
		// Marks the response as an Excel file to be shown inline under the name feeGrpPayment.xls.
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", "inline;filename=feeGrpPayment.xls");

		// The template path is turned into a file system path by the servlet context, and the
		// filled workbook is written straight to the response stream.
		transformer.transformXLS(JSFHelper.getServletContext().
				getRealPath("/scripts/"+feeGrpPaymentRegisterFileName),beans,resp.getOutputStream());
		// responseComplete tells JSF the response is already written, so no page is rendered after
		// the file.
		faces.responseComplete();
	}
	public BigDecimal getOthersTAmount() {
		return othersTAmount;
	}
	public void setOthersTAmount(BigDecimal othersTAmount) {
		this.othersTAmount = othersTAmount;
	}

	// Month totals are sums over the kept fetchFeeRegister rows of payments grouped by transaction
	// month.
	public BigDecimal getJanTPaid() {
		return janTPaid;
	}

	public void setJanTPaid(BigDecimal janTPaid) {
		this.janTPaid = janTPaid;
	}

	public BigDecimal getFebTPaid() {
		return febTPaid;
	}

	public void setFebTPaid(BigDecimal febTPaid) {
		this.febTPaid = febTPaid;
	}

	public BigDecimal getMarTPaid() {
		return marTPaid;
	}

	public void setMarTPaid(BigDecimal marTPaid) {
		this.marTPaid = marTPaid;
	}

	public BigDecimal getAprTPaid() {
		return aprTPaid;
	}

	public void setAprTPaid(BigDecimal aprTPaid) {
		this.aprTPaid = aprTPaid;
	}

	public BigDecimal getMayTPaid() {
		return mayTPaid;
	}

	public void setMayTPaid(BigDecimal mayTPaid) {
		this.mayTPaid = mayTPaid;
	}

	public BigDecimal getJunTPaid() {
		return junTPaid;
	}

	public void setJunTPaid(BigDecimal junTPaid) {
		this.junTPaid = junTPaid;
	}

	public BigDecimal getJulTPaid() {
		return julTPaid;
	}

	public void setJulTPaid(BigDecimal julTPaid) {
		this.julTPaid = julTPaid;
	}

	public BigDecimal getAugTPaid() {
		return augTPaid;
	}

	public void setAugTPaid(BigDecimal augTPaid) {
		this.augTPaid = augTPaid;
	}

	public BigDecimal getSepTPaid() {
		return sepTPaid;
	}

	public void setSepTPaid(BigDecimal sepTPaid) {
		this.sepTPaid = sepTPaid;
	}

	public BigDecimal getOctTPaid() {
		return octTPaid;
	}

	public void setOctTPaid(BigDecimal octTPaid) {
		this.octTPaid = octTPaid;
	}

	public BigDecimal getNovTPaid() {
		return novTPaid;
	}

	public void setNovTPaid(BigDecimal novTPaid) {
		this.novTPaid = novTPaid;
	}

	public BigDecimal getDecTPaid() {
		return decTPaid;
	}

	public void setDecTPaid(BigDecimal decTPaid) {
		this.decTPaid = decTPaid;
	}

	public BigDecimal getPaidTAmount() {
		return paidTAmount;
	}

	public void setPaidTAmount(BigDecimal paidTAmount) {
		this.paidTAmount = paidTAmount;
	}

	public BigDecimal getPendingTAmount() {
		return pendingTAmount;
	}

	public void setPendingTAmount(BigDecimal pendingTAmount) {
		this.pendingTAmount = pendingTAmount;
	}

	// Runs once after Spring injects the session bean and again whenever called. It clears grade,
	// section and feeGrp but leaves stduent and feeGrpsName, sets all six flags to false and all
	// totals to zero, swaps in new empty row lists, then reloads the fee group options, which
	// needs the injected DAO and profile service.
	@PostConstruct
	public void reset(){
		grade = null;
		section = null;
		feeGrp = null;
		reset=false;
		feeRegister =new ArrayList<FeeRegister>();
		feeGrpRegister =new ArrayList<FeeRegister>();
		considerCustom1Slab=false;
		considerCustom2Slab=false;
		ignoreCompletePayment=false;
		considerNoPaymentsAsDiscount=false;
		totalTAmount = BigDecimal.ZERO;
		janTPaid = BigDecimal.ZERO;
		febTPaid = BigDecimal.ZERO;
		marTPaid = BigDecimal.ZERO;
		aprTPaid = BigDecimal.ZERO;
		mayTPaid = BigDecimal.ZERO;
		junTPaid = BigDecimal.ZERO;
		julTPaid = BigDecimal.ZERO;
		augTPaid = BigDecimal.ZERO;
		sepTPaid = BigDecimal.ZERO;
		octTPaid = BigDecimal.ZERO;
		novTPaid = BigDecimal.ZERO;
		decTPaid = BigDecimal.ZERO;
		paidTAmount = BigDecimal.ZERO;
		othersTAmount = BigDecimal.ZERO;
		pendingTAmount = BigDecimal.ZERO;
		transportTAmount = BigDecimal.ZERO;
		transportPaidTAmount = BigDecimal.ZERO;
		transportPendingTAmount = BigDecimal.ZERO;
		
		totalStudentFeeAmount= BigDecimal.ZERO;
		totalStudentFeeCollected= BigDecimal.ZERO;
		totalStudentFeeDues=BigDecimal.ZERO;
		totalStudentTransportFee = BigDecimal.ZERO;
		totalStudentTransportFeeCollected = BigDecimal.ZERO;
		totalStudentTransportFeeDues=BigDecimal.ZERO;
		totalStudentOtherFeeCollected=BigDecimal.ZERO;
		showTransportDues = false;
		showMonthWiseCollection = false;
		updateFeeGroups();
	}
	// Marks the selection as changed and passes the chosen grade and section to
	// studentService.updateStudentList.
	public void updateStudentList(){
		reset=true;
		studentService.updateStudentList(grade, section);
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
	public FeePaymentDao getFeePaymentJpa() {
		return feePaymentJpa;
	}
	public FeeAmountDao getFeeAmountJpa() {
		return feeAmountJpa;
	}
	public ProfileService getProfileService() {
		return profileService;
	}
	public IStudentService getStudentService() {
		return studentService;
	}

	public SectionService getSectionService() {
		return sectionService;
	}

	public GradeSubjectsDao getGradeSubjectsJpa() {
		return gradeSubjectsJpa;
	}
	public GradeDao getGradeJpa() {
		return gradeJpa;
	}
	public ListUtils getListUtils() {
		return listUtils;
	}
	public StudentDao getStudentJpa() {
		return studentJpa;
	}
	public FeeGroupService getFeeGroupService() {
		return feeGroupService;
	}
	public FeeGroupDao getFeeGroupJpa() {
		return feeGroupJpa;
	}
	// Returns the live list, not a copy, so later fetches change what callers hold.
	public List<FeeRegister> getFeeRegister() {
		return feeRegister;
	}
	public BigDecimal getTotalTAmount() {
		return totalTAmount;
	}
	public void setTotalTAmount(BigDecimal totalTAmount) {
		this.totalTAmount = totalTAmount;
	}
	public BigDecimal getTransportTAmount() {
		return transportTAmount;
	}
	public void setTransportTAmount(BigDecimal transportTAmount) {
		this.transportTAmount = transportTAmount;
	}
	public BigDecimal getTransportPaidTAmount() {
		return transportPaidTAmount;
	}
	public void setTransportPaidTAmount(BigDecimal transportPaidTAmount) {
		this.transportPaidTAmount = transportPaidTAmount;
	}
	public BigDecimal getTransportPendingTAmount() {
		return transportPendingTAmount;
	}
	public void setTransportPendingTAmount(BigDecimal transportPendingTAmount) {
		this.transportPendingTAmount = transportPendingTAmount;
	}
	public BigDecimal getTotalStudentFeeAmount() {
		return totalStudentFeeAmount;
	}
	public void setTotalStudentFeeAmount(BigDecimal totalStudentFeeAmount) {
		this.totalStudentFeeAmount = totalStudentFeeAmount;
	}
	public BigDecimal getTotalStudentFeeCollected() {
		return totalStudentFeeCollected;
	}
	public void setTotalStudentFeeCollected(BigDecimal totalStudentFeeCollected) {
		this.totalStudentFeeCollected = totalStudentFeeCollected;
	}

	public BigDecimal getTotalStudentFeeDues() {
		return totalStudentFeeDues;
	}
	public void setTotalStudentFeeDues(BigDecimal totalStudentFeeDues) {
		this.totalStudentFeeDues = totalStudentFeeDues;
	}
	public BigDecimal getTotalStudentTransportFee() {
		return totalStudentTransportFee;
	}
	public void setTotalStudentTransportFee(BigDecimal totalStudentTransportFee) {
		this.totalStudentTransportFee = totalStudentTransportFee;
	}
	public BigDecimal getTotalStudentTransportFeeCollected() {
		return totalStudentTransportFeeCollected;
	}
	public void setTotalStudentTransportFeeCollected(
			BigDecimal totalStudentTransportFeeCollected) {
		this.totalStudentTransportFeeCollected = totalStudentTransportFeeCollected;
	}
	public BigDecimal getTotalStudentTransportFeeDues() {
		return totalStudentTransportFeeDues;
	}
	public void setTotalStudentTransportFeeDues(BigDecimal totalStudentTransportFeeDues) {
		this.totalStudentTransportFeeDues = totalStudentTransportFeeDues;
	}
	public boolean isShowTransportDues() {
		return showTransportDues;
	}
	public void setShowTransportDues(boolean showTransportDues) {
		this.showTransportDues = showTransportDues;
	}
	public boolean isShowMonthWiseCollection() {
		return showMonthWiseCollection;
	}
	public void setShowMonthWiseCollection(boolean showMonthWiseCollection) {
		this.showMonthWiseCollection = showMonthWiseCollection;
	}

	// Read by fetchFeeRegister while adding expected fees and classifying payments; a change takes
	// effect at the next fetch.
	public boolean isConsiderCustom1Slab() {
		return considerCustom1Slab;
	}

	public void setConsiderCustom1Slab(boolean considerCustom1Slab) {
		this.considerCustom1Slab = considerCustom1Slab;
	}
	public boolean isConsiderCustom2Slab() {
		return considerCustom2Slab;
	}

	public void setConsiderCustom2Slab(boolean considerCustom2Slab) {
		this.considerCustom2Slab = considerCustom2Slab;
	}
	
	// Read only when fetchFeeRegister filters rows; the totals follow the kept rows.
	public boolean isIgnoreCompletePayment() {
		return ignoreCompletePayment;
	}
	
	public void setIgnoreCompletePayment(boolean ignoreCompletePayment) {
		this.ignoreCompletePayment = ignoreCompletePayment;
	}
	// A null stduent means every student of each selected grade and section in both fetch methods.
	public Student getStduent() {
		return stduent;
	}
	public void setStduent(Student stduent) {
		this.stduent = stduent;
	}
	public FeeGroup getFeeGrp() {
		return feeGrp;
	}
	// Only fetchFeeGroupRegister reads this; null means all groups from findRegularFeeGroup.
	public void setFeeGrp(FeeGroup feeGrp) {
		this.feeGrp = feeGrp;
	}
	public List<SelectItem> getFeeGroupList() {
		return feeGroupList;
	}
	public void setFeeGroupList(List<SelectItem> feeGroupList) {
		this.feeGroupList = feeGroupList;
	}

	// Rows of the latest fetchFeeGroupRegister call, the same list the export numbers and streams.
	public List<FeeRegister> getFeeGrpRegister() {
		return feeGrpRegister;
	}

	public void setFeeGrpRegister(List<FeeRegister> feeGrpRegister) {
		this.feeGrpRegister = feeGrpRegister;
	}

	public String getFeeGrpsName() {
		return feeGrpsName;
	}

	// Overwritten by fetchFeeGroupRegister for each student it processes.
	public void setFeeGrpsName(String feeGrpsName) {
		this.feeGrpsName = feeGrpsName;
	}


	
}
