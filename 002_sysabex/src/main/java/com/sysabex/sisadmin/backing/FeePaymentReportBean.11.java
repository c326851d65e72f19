package com.sysabex.sisadmin.backing;
import com.ibm.icu.text.RuleBasedNumberFormat;
import com.ibm.icu.util.ULocale;
import com.sysabex.sisadmin.entity.FeeAmount;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.TempStudent;
import com.sysabex.sisadmin.entity.dao.FeePaymentDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.utils.ListUtils;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.document.images.ByteArrayImageProvider;
import fr.opensagres.xdocreport.template.IContext;
import fr.opensagres.xdocreport.template.formatter.FieldsMetadata;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * The bean is session-scoped, so student, tempStudent, transDate and feeGrp set earlier in the
 * session are the inputs this report reads.
 */
@Component("feePaymentReportBean")
@Scope("session")
public class FeePaymentReportBean extends FeePaymentRegisterBean {

	/**
	 * Log output from this class goes under the StudentBean category.
	 */
	protected static final Log log = LogFactory.getLog(StudentBean.class);
	
	private SimpleDateFormat dateFormat=new SimpleDateFormat("dd/MM/yyyy");
	private FeeGroup feeGrp;
	
	private Student student;
	private TempStudent tempStudent;
	
	private String paymentType;
	private boolean  enableStudent=false;
	private boolean partial=false;

	private boolean tm=false;
	private Integer monthCount;
	private Integer monthCCount;
	private Integer termCount;
	private Integer termCCount;
	private Integer anualCount;
	private Integer paymentCount;
	private Date transDate;
	private RuleBasedNumberFormat df;
	private String words;
	
	private List<String> paidMonthTermNameList=new ArrayList<String>();

	@Autowired
	private ListUtils listUtils;
	
	@Autowired
	private FeePaymentDao feePaymentJpa;
	
	@Autowired
	private ProfileService profileService;
	
	private Profile profile;

	private ArrayList<FeePayment> fpTotalList = new ArrayList<FeePayment>();
	private BigDecimal amountPaid;
	private List<String> paidFeeGroupNames = new ArrayList<String>();
	private List<String> feeGroupAliasNames = new ArrayList<String>();
	private BigDecimal totalAmount;
	private BigDecimal balanceAmount=BigDecimal.ZERO;
	
	
	/**
	 * Builds the receipt context for the selected student's payments on transDate and registers
	 * the list and image fields the template needs.
	 */
	private IContext studentPaymentReceipt(IXDocReport report)
			throws XDocReportException {
		List<FeePayment> feePaymentList = new ArrayList<FeePayment>();
		IContext context = report.createContext();
		List<FeeAmount> feeAmountListTemp = new ArrayList<FeeAmount>();
		BigDecimal totAmt = BigDecimal.ZERO;
		BigDecimal amnt = BigDecimal.ZERO;

		Integer count = 0;
		
		fetchProfile();
		
		// A registered student takes precedence. Clearing the other reference keeps the student
		// and temporary-student blocks below from both filling the context.
		if (student != null) {
			enableStudent = true;
			feePaymentList = feePaymentJpa.findFeePaymentIdByStudentByTransDate(student, transDate, profile);
			tempStudent = null;
						
		} else if (tempStudent != null) {
			enableStudent = false;
			feePaymentList = feePaymentJpa.findFeePaymentIdByStudentByTransDate(tempStudent, transDate, profile);
		
			student = null;
		}
		
		amountPaid = BigDecimal.ZERO;
		totalAmount = BigDecimal.ZERO;

		log.debug("Run fee amount add code");
		
		for (FeePayment payment : feePaymentList) {
			
			log.debug(new StringBuilder("Amount Paid: ").append(payment.getAmountPaid())
					.append("total Amount").append(payment.getTotalAmount()).toString());
			
			amountPaid = amountPaid.add(payment.getAmountPaid());
			totalAmount = totalAmount.add(payment.getTotalAmount());
		}
		
		 // Spells the paid amount in English capitals, so 1250 gives "ONE THOUSAND TWO HUNDRED
		 // FIFTY".
		 df = new RuleBasedNumberFormat(ULocale.ENGLISH, RuleBasedNumberFormat.SPELLOUT);

		 if (amountPaid!=null) {
			 words = df.format(amountPaid).toUpperCase();
			 log.debug(new StringBuilder("In Words:").append(words).toString());
		 }

		Date currDate = new Date();
		
		String time =  SchoolCalendarUtils.currentTime();
		
		// A positive balance marks the receipt partial. A zero or negative balance is shown as
		// empty further down.
		balanceAmount = totalAmount.subtract(amountPaid);
		
		if (balanceAmount.floatValue() > 0)
			partial = true;
		else
			partial = false;
		
		fetchSchooDetails(context);

		context.put("partial",partial);

		if (student !=null) {
			
			
			context.put("student", student);
			context.put("firstNames",student.getFirstName().toUpperCase());
			context.put("firstName",student.getFirstName());
			context.put("fatherName",student.getFatherName());
			context.put("motherName",student.getMotherName());
			context.put("lastName",student.getLastName());
			context.put("lastNames",student.getLastName().toUpperCase());
			context.put("gradeSection", new StringBuilder(student.getGrade().getName().toUpperCase())
										.append("&")
										.append(student.getSection() != null ? student.getSection().getName().toUpperCase() : "")
										.toString());
			context.put("grade", student.getGrade().getName());
			if (student.getSection()!=null) {
				context.put("section", student.getSection().getName());
			}else {
				context.put("section","");
			}
				
			// The admission number is the displayed ID only when it has more than one character;
			// otherwise the entity id is shown.
			if (!student.getAdmissionMaster().getAdmissionNumber().isEmpty() && student.getAdmissionMaster().getAdmissionNumber().length() > 1)
				context.put("studentId", student.getAdmissionMaster().getAdmissionNumber());
			else
				context.put("studentId", student.getId());
			
			context.put("studNumber", student.getStudNumber());
			context.put("admissionNumber",student.getAdmissionMaster().getAdmissionNumber());
			
		}
		
		if (tempStudent!=null) {
			
			context.put("student", tempStudent);
			context.put("firstNames",tempStudent.getFirstName().toUpperCase());
			context.put("firstName",tempStudent.getFirstName());
			context.put("lastName",tempStudent.getLastName());
			context.put("lastNames",tempStudent.getLastName().toUpperCase());
			context.put("gradeSection", tempStudent.getGrade().getName().toUpperCase());
			context.put("grade", tempStudent.getGrade().getName());
			if (tempStudent.getSection()!=null) {
				context.put("section", tempStudent.getSection().getName());
			}
			else {
				context.put("section","");
			}
			context.put("studentId", tempStudent.getId());
			
		}
		
		context.put("school", profileService.getSchool());
		context.put("profile",profile.getName());
		
		if (transDate!=null)
			context.put("transDate", dateFormat.format(transDate));
		
		
		if (balanceAmount.floatValue() > 0)
			context.put("balanceAmount", balanceAmount);
		else
			context.put("balanceAmount", "");
		
		
		context.put("aPaid", amountPaid);
		context.put("tAmount", totalAmount);

		context.put("fList", feeAmountListTemp);

		// The receipt number is taken from the first payment.
		if (feePaymentList != null && !feePaymentList.isEmpty())
			context.put("feePaymentId",feePaymentList.get(0).getReceiptId());

		monthCount = 0;
		termCount = 0;

		Map<Integer, String> months = listUtils.getMonthsMap();
		Map<Integer, String> terms = listUtils.getTermsMap();

		paidMonthTermNameList.clear();
		
		for (FeePayment payment : feePaymentList) {
			
			log.debug(new StringBuilder("Amount Paid: ").append(payment.getAmountPaid())
					.append("total Amount").append(payment.getTotalAmount()).toString());
	
			
			if (payment.getFeeGroup().isMonthlyFee()) {
				// Month and term names are collected once each, in the order they are first paid.
				if (!paidMonthTermNameList.contains(months.get(payment
								.getFeeMonth()))) {
					paidMonthTermNameList.add(months.get(payment
							.getFeeMonth()));
				}
			}
			if (payment.getFeeGroup().isTermFee()) {
				if (!paidMonthTermNameList.contains(terms.get(payment
								.getFeeTerm()))) {
					paidMonthTermNameList.add(terms.get(payment
							.getFeeTerm()));
				}
			}
			// paymentType ends as the type of the last payment in the list.
			paymentType=payment.getPaymentType().toString();
			
			
			
		}
		
		
		context.put("words", words);
		context.put("currDate", dateFormat.format(currDate));
		context.put("time", time);
		context.put("enableStudent", enableStudent);
		context.put("termMonths", paidMonthTermNameList);
		 
		double actualTotal = 0.0;
		double discountAmount = 0.0;
		
		// Only monthly, annual and custom groups add to the discount; term payments never do.
		for (FeePayment payment : feePaymentList) {
			if (payment.getFeeGroup().isMonthlyFee() || payment.getFeeGroup().isAnualFee() || payment.getFeeGroup().isCustomFee()){
				if(payment.getDiscount() > 0)
				{ 
					// actualTotal is reset per payment, so each payment's discount comes from its
					// own gross before being summed.
					actualTotal = 0.0;
					// Discount is a percentage of the pre-discount amount while the stored total
					// is net of it, so the gross is rebuilt as net + net×d/(100−d). A net of 900
					// at 10% gives 900 + 9000/90 = 1000, and the discount added is 10% of 1000 =
					// 100.
					actualTotal = actualTotal + payment.getTotalAmount().doubleValue() + ((payment.getTotalAmount().doubleValue() * payment.getDiscount())/(100.0-(payment.getDiscount())));
					discountAmount = discountAmount + ((payment.getDiscount()/100.0)*(actualTotal));	
				}
			}
		}
		
		if(discountAmount > 0.0)
		{
		 context.put("discount", new BigDecimal(discountAmount).setScale(0, RoundingMode.HALF_UP));
		 // TA is the gross before concession: the net total plus the summed discount, both shown
		 // rounded to whole units.
		 BigDecimal tAmount = totalAmount.add(BigDecimal.valueOf(discountAmount));
		 context.put("TA", tAmount.setScale(0, RoundingMode.HALF_UP));
		 context.put("concession", true);
		}
		else
		{
			context.put("concession", false);
		}
		boolean found = false;
		for (FeePayment payment : feePaymentList) {
			
			boolean suffixAltName = false;
			
			if (payment.getFeeAmount().size() == 1)
				suffixAltName = true;  
			
			for (FeeAmount feeAmt : payment.getFeeAmount()) {						
					if (payment.getFeeGroup().isMonthlyFee()) {
						monthCount = 0;
						monthCCount=0;
						
						for (FeePayment fp: feePaymentList) {
							
							for (FeeAmount fm: fp.getFeeAmount())	{							
							
								// Counts how many fee amounts in this batch match this one; the
								// count drives the quantity and total below.
								if((fm.getAmount()==feeAmt.getAmount()) && (fm.getId()==feeAmt.getId())) {
									monthCount = monthCount.intValue() + 1;
									
									// Each distinct month name is appended to the shared fee name
									// once. The case-insensitive match stops a name that is
									// already present from being added again.
									if (!feeAmt.getFee().getName().toString().matches("(?i).*"+months.get(fp.getFeeMonth())+".*"))
									   	{
										feeAmt.getFee().setName(feeAmt.getFee().getName().concat(" " + months.get(fp.getFeeMonth())));
										feeAmt.setDescription(feeAmt.getFee().getName());	
										}
								}
									
								if ((fm.getId()==feeAmt.getId()) && (fm.isCustomFee() == feeAmt.isCustomFee()) && (fm.getAmount()==feeAmt.getAmount()))
								 monthCCount+=1;
			 
							}
						}
						
						// A fee amount already on the receipt is skipped, so a fee paid over
						// several months appears as one line with a multiplied quantity.
						found = false;
						if (!feeAmountListTemp.isEmpty()) {
							for (FeeAmount fAmt : feeAmountListTemp) {	
								
								if (fAmt.getId() == feeAmt.getId()) {
									found = true;
									log.debug(new StringBuilder("Fee Amount skipping: ").append(fAmt
											.getId()).toString());
									break;
								}
							}
						}
						if (!found) {
							log.debug(new StringBuilder("Fee Amount adding: ").append(feeAmt.getId()).toString());
							amnt = feeAmt.getAmount().multiply(feeAmt.getQuantity());
							// For an all-months custom fee the total is amount × quantity once,
							// not per month, and amnt is brought back to a unit price. Amount 250
							// and quantity 3 give a 750 total and 750/3 = 250 per unit.
							if (feeAmt.isCustomFee() && feeAmt.getFeeGrp().isEnableAllMonthsCustomFee()) {								
								totAmt=BigDecimal.ZERO;
								totAmt=feeAmt.getAmount().multiply(feeAmt.getQuantity());
								feeAmt.setQuant(feeAmt.getQuantity());
								if (feeAmt.getQuantity().compareTo(BigDecimal.ONE) > 0)
									amnt = amnt.divide(feeAmt.getQuantity(), 0, RoundingMode.HALF_UP);
							}								
							else if (feeAmt.isCustomFee()) {
								totAmt=BigDecimal.ZERO;
								// Other custom fees scale by the matching months. Amount 300 and
								// quantity 2 over 3 months give a total of 1800 and a quantity of
								// 6.
								totAmt=feeAmt.getAmount().multiply(feeAmt.getQuantity().multiply(BigDecimal.valueOf(monthCCount)));	
								
								if (feeAmt.getQuantity().compareTo(BigDecimal.ONE) > 0)
									amnt = amnt.divide(feeAmt.getQuantity(), 0, RoundingMode.HALF_UP);
									
								feeAmt.setQuant(feeAmt.getQuantity().multiply(BigDecimal.valueOf(monthCCount)));	
							} else {
								
								totAmt=feeAmt.getAmount().multiply(feeAmt.getQuantity().multiply(BigDecimal.valueOf(monthCCount)));													
								// Quantity counts every matching amount whatever its custom flag,
								// while the total counts only matches with the same flag, so the
								// two can disagree when the flags differ.
								feeAmt.setQuant(feeAmt.getQuantity().multiply(BigDecimal.valueOf(monthCount)));
							}
							count = count.intValue() + 1;
							// The id is overwritten with a running serial from 1, which the
							// template prints as the row number (fList.id). This changes the
							// entity itself, and later duplicate checks compare against these
							// serials.
							feeAmt.setId((long) count.intValue());
							
							feeAmt.setAmnt(amnt);
							// Line totals are rounded half up to whole units.
							feeAmt.setTotAmnt(totAmt.setScale(0, RoundingMode.HALF_UP));
							
							feeAmountListTemp.add(feeAmt);
						}
					} else if (payment.getFeeGroup().isTermFee()) {
					
						found = false;
						if (!feeAmountListTemp.isEmpty()) {
							for (FeeAmount fAmt : feeAmountListTemp) {	
							if (fAmt.getId() == feeAmt.getId()) {
								found = true;
								log.debug(new StringBuilder("Fee Amount skipping: ").append(fAmt.getId()).toString());
								break;
								}
							}
						}
						termCCount = 0;
						termCount = 0;
						for (FeePayment fp: feePaymentList) { 
								
								for(FeeAmount fm: fp.getFeeAmount()){
								if((fm.getAmount()==feeAmt.getAmount()) && (fm.getId()==feeAmt.getId())) {
									termCount = termCount.intValue() + 1;
									if (!feeAmt.getFee().getName().toString().matches("(?i).*"+terms.get(fp.getFeeTerm())+".*"))
									   	{
										feeAmt.getFee().setName(feeAmt.getFee().getName().concat(" " + terms.get(fp.getFeeTerm())));
										feeAmt.setDescription(feeAmt.getFee().getName());	
										}
								}
								if ((fm.getId()==feeAmt.getId()) && (fm.isCustomFee() == feeAmt.isCustomFee()) && (fm.getAmount()==feeAmt.getAmount()))
									 termCCount +=1;
								}						
						}
						

						if (!found) {
							totAmt = BigDecimal.ZERO;
							amnt = feeAmt.getAmount().multiply(feeAmt.getQuantity());
							if (feeAmt.isCustomFee()) {
								totAmt = feeAmt.getAmount().multiply(feeAmt.getQuantity().multiply(BigDecimal.valueOf(termCCount)));
								
								if (feeAmt.getQuantity().compareTo(BigDecimal.ONE) > 0)
									amnt = amnt.divide(feeAmt.getQuantity(), 0, RoundingMode.HALF_UP);
									
								// As in the monthly branch, quantity uses the plain term count and
								// the total uses the same-flag count.
								feeAmt.setQuant(feeAmt.getQuantity().multiply(new BigDecimal(termCount)));
							}
							else {
								totAmt = feeAmt.getAmount().multiply(feeAmt.getQuantity().multiply(BigDecimal.valueOf(termCount)));													
								feeAmt.setQuant(feeAmt.getQuantity().multiply(BigDecimal.valueOf(termCount)));
							}
							
							feeAmt.setAmnt(amnt);														
							count = count.intValue() + 1;
							feeAmt.setId((long) count.intValue());
							feeAmt.setTotAmnt(totAmt.setScale(0, RoundingMode.HALF_UP));
							
							feeAmountListTemp.add(feeAmt);
						}
					} else if (!payment.getFeeGroup().isAnualFee() && payment.getFeeGroup().isCustomFee()) {
						
						// Custom groups that are not annual list every fee amount with no
						// duplicate check; the total is amount × quantity.
						amnt = feeAmt.getAmount();
						totAmt = feeAmt.getAmount().multiply(feeAmt.getQuantity());
						feeAmt.setAmnt(amnt);
						feeAmt.setTotAmnt(totAmt.setScale(0, RoundingMode.HALF_UP));
						
						count = count.intValue() + 1;
						feeAmt.setId((long) count.intValue());
						
						// With a single fee amount and a receipt name set, the receipt name is
						// used alone if it already contains the fee name, and "fee - receipt name"
						// otherwise. Without both conditions the group name is shown.
						if (suffixAltName && (feeAmt.getFeeGrp().getReceiptFeeGrpNameI() != null) 
								&& !feeAmt.getFeeGrp().getReceiptFeeGrpNameI().isEmpty()) {
							
							if (feeAmt.getFeeGrp().getReceiptFeeGrpNameI().contains(feeAmt.getFee().getName()))
								feeAmt.setDescription(feeAmt.getFeeGrp().getReceiptFeeGrpNameI());
							else
								feeAmt.setDescription(feeAmt.getFee().getName()+" - "+feeAmt.getFeeGrp().getReceiptFeeGrpNameI());
							}
						else
							feeAmt.setDescription(feeAmt.getFeeGrp().getName());
						
						feeAmt.setQuant(feeAmt.getQuantity());
						
						feeAmountListTemp.add(feeAmt);
					} else if (payment.getFeeGroup().isAnualFee()) {																			
						
						// anualCount ends as 1 if any payment in the batch holds an equal amount
						// for the same fee, otherwise 0. It never exceeds 1, so the annual
						// quantity is at most the fee's own quantity.
						anualCount = 0;	
						paymentCount = 0;
						
						for (FeePayment fp: feePaymentList) {
							paymentCount = paymentCount +1;
							
							for (FeeAmount fm: fp.getFeeAmount()) {
								if (fm.getAmount().equals(feeAmt.getAmount()) && (fm.getFee().getId() == feeAmt.getFee().getId()))
									anualCount = 1;
							}
						}
						
						found = false;
						// a matching fee leaves found unset, so every annual amount is listed
						if (!feeAmountListTemp.isEmpty()) {
							for (FeeAmount fAmt : feeAmountListTemp) {
								if (fAmt.getFee().getId() == feeAmt.getFee().getId()) {
								break;
								}
							}
						}
						if (!found) {								
							amnt = feeAmt.getAmount();
							
							totAmt = feeAmt.getAmount().multiply(feeAmt.getQuantity().multiply(BigDecimal.valueOf(anualCount)));
							feeAmt.setAmnt(amnt);
						
						// Same naming rule as for custom groups, except that the fallback is the
						// fee's own name.
						if (suffixAltName && (feeAmt.getFeeGrp().getReceiptFeeGrpNameI() != null) 
								&& !feeAmt.getFeeGrp().getReceiptFeeGrpNameI().isEmpty()) {
							
							if (feeAmt.getFeeGrp().getReceiptFeeGrpNameI().contains(feeAmt.getFee().getName()))
								feeAmt.setDescription(feeAmt.getFeeGrp().getReceiptFeeGrpNameI());
							else
								feeAmt.setDescription(feeAmt.getFee().getName()+" - "+feeAmt.getFeeGrp().getReceiptFeeGrpNameI());
							}
						else
							feeAmt.setDescription(feeAmt.getFee().getName());
						
						feeAmt.setQuant(feeAmt.getQuantity().multiply(BigDecimal.valueOf(anualCount)));
						
						count = count.intValue() + 1;
						
						feeAmt.setId((long) count.intValue());
						
						feeAmt.setTotAmnt(totAmt.setScale(0, RoundingMode.HALF_UP));
						
						feeAmountListTemp.add(feeAmt);
						}
						else{
							
							int pos=0;
							for (FeeAmount fm: feeAmountListTemp) {
								if (fm.getFee().getId()==feeAmt.getFee().getId() && anualCount != paymentCount){
									
									feeAmountListTemp.get(pos).setAmnt(feeAmountListTemp.get(pos).getAmnt().add(feeAmt.getAmount()));
									feeAmountListTemp.get(pos).setQuant(BigDecimal.ONE);
									totAmt=feeAmt.getAmount().multiply(feeAmt.getQuantity());
									totAmt=feeAmountListTemp.get(pos).getAmnt();
									feeAmountListTemp.get(pos).setTotAmnt(totAmt);
								
									break;
								}
								pos++;
							}
						}
						
					}
				
				}
		}
		
		paidFeeGroupNames.clear();
		feeGroupAliasNames.clear();
	
		//**To get the Due Information along with work on Due Report	
		if (feePaymentList.get(0).getFeeGroup()!=null && fpTotalList != null) {
			System.out.println("Handling Due report");
			context.put("fdList", fpTotalList);
			context.put("duesPrint", true);
		}

		if (feePaymentList.get(0).getFeeGroup().getDescription() !=null) {
			context.put("description", feePaymentList.get(0).getFeeGroup().getDescription());
		} else {
			context.put("description", "");
		}
		
		if (feePaymentList.get(0).getUser() !=null) {
			context.put("user", feePaymentList.get(0).getUser().getName());
		} else {
			context.put("user", "");
		}
		
		// Only payments whose date equals transDate exactly, to the millisecond as Date.equals
		// compares, add group names.
		for (FeePayment fp: feePaymentList) {			
			
			if (!fp.getTransDate().equals(transDate))
					continue;
				
			if (!paidFeeGroupNames.contains(fp.getFeeGroup().getName()))
					paidFeeGroupNames.add(fp.getFeeGroup().getName());
			// The alias list never holds more than one entry. A new alias replaces the first, so
			// the last distinct alias wins and the joined alias is a single name.
			if (!feeGroupAliasNames.contains(fp.getFeeGroup().getAlias())) {
				if(feeGroupAliasNames.size() > 0)
					feeGroupAliasNames.set(0, (fp.getFeeGroup().getAlias()));
				else
					feeGroupAliasNames.add(fp.getFeeGroup().getAlias());
			}
		}
		
		String feeGroup = "";
		
		for (String str: paidFeeGroupNames) {
			if (feeGroup.isEmpty())
				feeGroup = str;
			else
				feeGroup = feeGroup + " , " + str;
		}
				
		context.put("feeGroup", feeGroup);
		
		
		String feeGroupAlias = "";
		
		for (String str: feeGroupAliasNames) {
			if (feeGroupAlias.isEmpty())
				feeGroupAlias = str;
			else
				feeGroupAlias = feeGroupAlias + " , " + str;
		}
		
		context.put("alias", feeGroupAlias );
		
		// Reads the first alias, so at least one payment must match transDate exactly.
		if (feeGroupAliasNames.get(0).equalsIgnoreCase("Admission"))
			context.put("BillType", true);
		else
			context.put("BillType", false);
		/************* Paid details *****************/
		if (feeGrp.getReceiptFeeGrpName()!=null) {
			if (feeGrp.getReceiptFeeGrpName()!=null && feeGrp.getReceiptFeeGrpName().equalsIgnoreCase("GROUP-A"))
				context.put("ga", true);
			else
				context.put("ga", false);
			
			if (feeGrp.getReceiptFeeGrpName()!=null && feeGrp.getReceiptFeeGrpName().equalsIgnoreCase("GROUP-B"))
				context.put("gb", true);
			else
				context.put("gb", false);
			
			if (feeGrp.getReceiptFeeGrpName()!=null && feeGrp.getReceiptFeeGrpName().equalsIgnoreCase("GROUP-C"))
				context.put("gc", true);
			else
				context.put("gc", false);
			
			if (feeGrp.getReceiptFeeGrpName()!=null && feeGrp.getReceiptFeeGrpName().equalsIgnoreCase("GROUP-D"))
				context.put("gd", true);
			else
				context.put("gd", false);	
		

		}
		 
		// monthCount and termCount are reset per fee amount, so mCt and tCt hold the counts for
		// the last monthly and term amount processed.
		if (termCount > 0 || monthCount > 0) {
			tm = true;
		}
		else {
			tm = false;
		}
			
		context.put("mCt", monthCount);
		
		context.put("tm", tm);
		
		context.put("tCt", termCount);
		
		context.put("paymentType",paymentType);
		
			
		FieldsMetadata metadata = new FieldsMetadata( );
		byte[] imageByteArray1 = null;
		
		if (student !=null) {
		
			BufferedImage image = null;
			// The QR image is read from "<student id>qr.png" under /images in the web root. It is
			// added only if that file exists, and it also replaces the student's photo bytes.
			File fp =new File (JSFHelper.getServletContext().getRealPath("/images/"+student.getId() + "qr.png"));
			if (fp.exists()) {
			
				try {
					image = ImageIO.read(fp);
				} catch (IOException e1) { 
					
					e1.printStackTrace();
				} 
			
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
			
				try {
					ImageIO.write(image, "png", baos);
				} catch (IOException e) { 
					e.printStackTrace();
				} 
			
				byte[] temp = baos.toByteArray();
				student.setPhoto(temp);
				
				imageByteArray1 = student.getPhoto();
			
				context.put("qrcode", new ByteArrayImageProvider(imageByteArray1));
				
				if (student != null)
					metadata.addFieldAsImage("qrcode");
			
			}			
		}
		
		count = 0;
		// List metadata makes the template repeat a row for each fList and fdList element; these
		// names must match the bean property paths.
		metadata.addFieldAsList("fList.id");
		metadata.addFieldAsList("fList.fee.name");
		metadata.addFieldAsList("fList.amnt");
		metadata.addFieldAsList("fList.totAmnt");
		metadata.addFieldAsList("fList.quant");
		metadata.addFieldAsList("fList.description");
		
		metadata.addFieldAsList("fdList.feeGroup.name");
		metadata.addFieldAsList("fdList.totalAmount");
		metadata.addFieldAsList("fdList.amountPaid");
		metadata.addFieldAsList("fdList.balance");
		
		// The logo field is treated as an image only when the school has a logo.
		if (profileService.getSchool().getLogo()!=null)
			metadata.addFieldAsImage("logo");
		
		
		report.setFieldsMetadata(metadata);
		
		return context;
	}


	
}
