/*
 * Records fee payments for three kinds of student record, builds custom "Dues" fee amounts, checks
 * whether annual, monthly or term fees are fully paid, and copies a school's fee setup into
 * another profile. Each typed payFee overload copies the submitted payment into a fresh entity
 * through the shared three-argument payFee and attaches its student. It then reuses the receipt id
 * of an existing payment on the same transaction date, or asks PaymentService for a new one. It
 * ends in clearPendingPayments, which sets the profile and cheque status and saves the new payment
 * along with the pending ones it settles. The fields transDates, leftTransDateList, student and
 * feePaymentList keep state between calls, so a getter returns whatever the last call on this
 * instance left there.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeeAmount;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.Material;
import com.sysabex.sisadmin.entity.MaterialGroup;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentPre;
import com.sysabex.sisadmin.entity.TempStudent;
import com.sysabex.sisadmin.entity.dao.FeeAmountDao;
import com.sysabex.sisadmin.entity.dao.FeeDao;
import com.sysabex.sisadmin.entity.dao.FeeGroupDao;
import com.sysabex.sisadmin.entity.dao.FeePaymentDao;
import com.sysabex.sisadmin.entity.dao.FeePaymentJpaController;
import com.sysabex.sisadmin.entity.dao.KVConfigDao;
import com.sysabex.sisadmin.entity.dao.MaterialDao;
import com.sysabex.sisadmin.entity.dao.MaterialGroupDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.type.ChequeStatusType;
import com.sysabex.sisadmin.type.PaymentType;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
import javax.faces.model.SelectItem;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

public class FeePaymentService implements IFeePaymentService {
	private static final Log log = LogFactory.getLog(FeePaymentService.class);
	@Autowired
	private ProfileService profileService;

	@Autowired
	private FeePaymentDao feePaymentJpa;

	@Autowired
	private FeeAmountDao feeAmountJpa;

	@Autowired
	private FeeService feeService;

	@Autowired
	private FeeDao feeJpa;

	@Autowired
	private FeeGroupDao feeGroupJpa;;

	@Autowired
	private FeeGroupService feeGroupService;

	/**
	 * Replaced on every updateTransactionDates call and read back through getTransDates.
	 */
	private List<Date> transDates;
	/**
	 * Select options built from transDates, each keeping the Date as its value and showing it in
	 * dd/MM/yyyy form as its label.
	 */
	private List<SelectItem> leftTransDateList = new ArrayList<SelectItem>();

	@Autowired
	private PaymentService paymentService;

	List<FeePayment> feePaymentList;

	/**
	 * Set through setStudent; the shared payFee helper copies it onto every new payment it builds,
	 * whichever kind of student the payment is for.
	 */
	private Student student;

	@Resource(name = "studentService")
	private IStudentService studentService;

	@Autowired
	private KVConfigDao kvConfigJpa;

	@Autowired
	private MaterialDao materialJpa;

	@Autowired
	private MaterialGroupDao materialGroupJpa;

	@Override
	public void payFee(FeePayment currentItem, Student student, StudentPre studentPre, TempStudent studentTemp, List<FeePayment> pendingPayments, String month) {
		if (student != null && studentPre == null) {
			payFee(currentItem, student, pendingPayments, month);
		} else if (student == null && studentPre != null) {
			payFee(currentItem, studentPre, pendingPayments, month);
		} else if (student == null && studentPre == null && studentTemp != null) {
			payFee(currentItem, studentTemp, pendingPayments, month);
		}
	}

	@Override
	public void payFee(FeePayment currentItem, StudentPre student, List<FeePayment> pendingPayments, String month) {
		List<FeePayment> feePaymentList = new ArrayList<FeePayment>();
		boolean found = false;
		Integer receiptNo = 0;

		// Unlike the Student and TempStudent overloads, this one builds the payment before looking
		// up the receipt; the result is the same because the lookup reads only currentItem.
		FeePayment feePayment = payFee(currentItem, pendingPayments, month);

		feePayment.setPreStudent(student);

		// Looks for payments this student already has on the same transaction date, so that
		// several fees paid together share one receipt number.
		feePaymentList = feePaymentJpa.findFeePaymentIdByStudentByTransDate(student, currentItem.getTransDate(), profileService.getCurrentProfile());

		for (FeePayment payment : feePaymentList) {
			// The first payment whose date matches exactly gives its receipt id; later matches are
			// ignored.
			if (payment.getTransDate().equals(currentItem.getTransDate())) {
				found = true;
				receiptNo = payment.getReceiptId();
				break;
			}
		}

		if (!found) {
			// A new receipt id is drawn only when no payment on that date exists, and it is
			// requested per fee group.
			feePayment.setReceiptId(paymentService.getFeeReceiptId(feePayment.getFeeGroup()));
		} else {
			feePayment.setReceiptId(receiptNo);
		}
		clearPendingPayments(feePayment, pendingPayments);
	}

	@Override
	public void payFee(FeePayment currentItem, Student student, List<FeePayment> pendingPayments, String month) {

		List<FeePayment> feePaymentList = new ArrayList<FeePayment>();
		boolean found = false;
		Integer receiptNo = 0;

		feePaymentList = feePaymentJpa.findFeePaymentIdByStudentByTransDate(student, currentItem.getTransDate(), profileService.getCurrentProfile());

		for (FeePayment payment : feePaymentList) {
			if (payment.getTransDate().equals(currentItem.getTransDate())) {
				found = true;
				receiptNo = payment.getReceiptId();
				break;
			}
		}

		FeePayment feePayment = payFee(currentItem, pendingPayments, month);

		// Replaces the student the shared helper copied from the student field with the one passed
		// in.
		feePayment.setStudent(student);

		if (!found) {
			feePayment.setReceiptId(paymentService.getFeeReceiptId(feePayment.getFeeGroup()));
		} else {
			feePayment.setReceiptId(receiptNo);
		}
		clearPendingPayments(feePayment, pendingPayments);

	}

	@Override
	public void payFee(FeePayment currentItem, TempStudent student, List<FeePayment> pendingPayments, String month) {
		List<FeePayment> feePaymentList = new ArrayList<FeePayment>();
		boolean found = false;
		Integer receiptNo = 0;

		feePaymentList = feePaymentJpa.findFeePaymentIdByStudentByTransDate(student, currentItem.getTransDate(), profileService.getCurrentProfile());

		for (FeePayment payment : feePaymentList) {
			if (payment.getTransDate().equals(currentItem.getTransDate())) {
				found = true;
				receiptNo = payment.getReceiptId();
				break;
			}
		}

		FeePayment feePayment = payFee(currentItem, pendingPayments, month);
		// The TempStudent link is added, but the student the helper copied from the field stays on
		// the payment as well.
		feePayment.setTempStudent(student);

		if (!found) {
			feePayment.setReceiptId(paymentService.getFeeReceiptId(feePayment.getFeeGroup()));
		} else {
			feePayment.setReceiptId(receiptNo);
		}
		clearPendingPayments(feePayment, pendingPayments);
	}

	/**
	 * Pending payments are settled only for non-monthly fee groups. Each one is marked cleared
	 * unless the new payment is by cheque, in which case clearing waits for the cheque. A pending
	 * payment from the current school profile becomes the new payment's previous payment; if
	 * several match, the last one in the list wins.
	 */
	public void clearPendingPayments(FeePayment feePayment, List<FeePayment> pendingPayments) {
		List<FeePayment> paidFees = new ArrayList<FeePayment>();
		if (!feePayment.getFeeGroup().isMonthlyFee() && pendingPayments != null && pendingPayments.size() > 0) {
			for (FeePayment payment : pendingPayments) {
				if (payment.getProfile().equals(profileService.getSchool().getProfile())) {
					feePayment.setDuePayment(true);
					feePayment.setPreviousPayment(payment);
				}
				if (!PaymentType.CHEQUE.equals(feePayment.getPaymentType())) {
					payment.setCleared(true);
				}
				paidFees.add(payment);
			}
		} // change payment status of pending fees

		// Cheques count as cleared at once only when the quick-clearing setting is on; every other
		// payment type is cleared immediately.
		if (PaymentType.CHEQUE.equals(feePayment.getPaymentType())) {
			if (profileService.getSettings().isClearChequesQuickly()) {
				feePayment.setChequeStatus(ChequeStatusType.CLEARED);
			} else {
				feePayment.setChequeStatus(ChequeStatusType.PENDING);
			}
		} else {
			feePayment.setChequeStatus(ChequeStatusType.CLEARED);
		}

		Profile profile = profileService.getSchool().getProfile();
		feePayment.setProfile(profile);
		paidFees.add(feePayment);
		// The pending payments and the new one are saved in a single edit call.
		feePaymentJpa.edit(paidFees);
	}

	/**
	 * Shared builder for every payFee overload; it returns an unsaved copy of currentItem with
	 * period, amounts and cleared flag set, and the caller adds the student link and receipt id.
	 */
	public FeePayment payFee(FeePayment currentItem, List<FeePayment> pendingPayments, String month) {

		FeePayment feePayment = new FeePayment();
		// Zeroing the refund on currentItem before the copy makes the new payment start with a
		// zero refund too.
		currentItem.setRefundAmount(BigDecimal.valueOf(0));

		try {
			// BeanUtils copies from currentItem (second argument) into feePayment (first); if the
			// copy throws, the trace is printed and the method carries on with whatever was
			// copied.
			BeanUtils.copyProperties(feePayment, currentItem);
		} catch (IllegalAccessException e1) {
			e1.printStackTrace();
		} catch (InvocationTargetException e1) {
			e1.printStackTrace();
		}

		// Clearing the id makes the copy persist as a new row instead of overwriting currentItem's
		// row.
		feePayment.setId(null);
		feePayment.setDeleted(false);

		// For monthly and daily groups, month holds a month number, for example "4" gives feeMonth
		// 4, and the full total is taken as paid with no discount. For term groups the same string
		// is the term number. Other groups get 0 for both. A non-numeric string throws
		// NumberFormatException on the first two paths.
		if (currentItem.getFeeGroup().isMonthlyFee() || currentItem.getFeeGroup().isDailyFee()) {

			feePayment.setFeeMonth(Integer.parseInt(month));
			feePayment.setAmountPaid(currentItem.getTotalAmount());
			feePayment.setDiscount(0.0);
		} else {
			if (currentItem.getFeeGroup().isTermFee()) {
				feePayment.setFeeTerm(Integer.parseInt(month));
			} else {
				feePayment.setFeeMonth(0);
				feePayment.setFeeTerm(0);
			}
		}

		feePayment.setStudent(student);

		// compareTo returns 0 when total and paid are equal in value even at different scales, so
		// 100.0 and 100.00 count as fully paid.
		int amountDue = feePayment.getTotalAmount().compareTo(feePayment.getAmountPaid());

		// A fully paid payment is cleared at once unless it is a cheque; a fully paid cheque is
		// cleared only under the quick-clearing setting. Partial payments stay uncleared.
		if (amountDue == 0 && !feePayment.getPaymentType().equals(PaymentType.CHEQUE)) {
			feePayment.setCleared(true);

		} else if (amountDue == 0 && (feePayment.getPaymentType().equals(PaymentType.CHEQUE) && profileService.getSettings().isClearChequesQuickly() == true)) {
			feePayment.setCleared(true);
		}

		return feePayment;
	}

	@Override
	public List<FeePayment> findAnnualPendingPayments(Student student, FeeGroup feeGroup) {

		// The false flag selects this student's uncleared payments in the fee group for the
		// current school profile.
		List<FeePayment> pendingFeePayments = feePaymentJpa.findFeePaymentByStudent(student, feeGroup, profileService.getSchool().getProfile(), false);
		log.debug("pending paymentList--" + pendingFeePayments);
		return pendingFeePayments;
	}

	@Override
	public List<FeePayment> findAnnualPendingPayments(StudentPre student, FeeGroup feeGroup) {
		List<FeePayment> pendingFeePayments = feePaymentJpa.findFeePaymentByStudent(student, feeGroup, profileService.getSchool().getProfile(), false);
		log.debug("pending paymentList--" + pendingFeePayments);
		return pendingFeePayments;
	}

	/**
	 * Base builder for the overloads below; the amount has no caste category, belongs to the
	 * current school profile and is not saved here.
	 */
	public FeeAmount addCustomFeeAmounts(BigDecimal amountPending, Fee fee, Grade grade, FeeGroup feeGroup) {
		FeeAmount fees = new FeeAmount();
		fees.setAmount(amountPending);
		fees.setGrade(grade);
		fees.setFeeGrp(feeGroup);
		fees.setCasteCategory(null);
		fees.setFee(fee);
		fees.setProfile(profileService.getSchool().getProfile());
		fees.setCustomFee(true);
		return fees;
	}

	@Override
	public FeeAmount addCustomFeeAmounts(BigDecimal amountPending, Fee fee, Grade grade, Student stud, FeeGroup feeGroup) {
		FeeAmount fees = addCustomFeeAmounts(amountPending, fee, grade, feeGroup);
		fees.setStudent(stud);
		// The id is the fee id plus 30000, so fee id 12 gives 30012.
		fees.setId(new Long(fee.getId() + 30000));
		return fees;
	}

	@Override
	public FeeAmount addCustomFeeAmounts(BigDecimal amountPending, Fee fee, Grade grade, StudentPre stud, FeeGroup feeGroup) {
		FeeAmount fees = addCustomFeeAmounts(amountPending, fee, grade, feeGroup);
		fees.setPreStudent(stud);
		fees.setId(new Long(fee.getId() + 30000));
		return fees;
	}

	@Override
	public FeeAmount addCustomFeeAmounts(BigDecimal amountPending, Fee fee, Grade grade, TempStudent stud, FeeGroup feeGroup) {
		FeeAmount fees = addCustomFeeAmounts(amountPending, fee, grade, feeGroup);
		fees.setTempStudent(stud);
		// Temporary students get no grade on their custom amount.
		fees.setGrade(null);
		fees.setId(new Long(fee.getId() + 30000));
		return fees;
	}

	@Override
	public FeeAmount addCustomFeeAmounts(BigDecimal amountPending, Fee fee, Grade grade, Student stud, FeeGroup feeGroup, Integer month) {
		FeeAmount fees = addCustomFeeAmounts(amountPending, fee, grade, feeGroup);
		fees.setMonth(month);
		fees.setStudent(stud);
		// The month is added into the id as well: fee id 12 and month 3 give 12 + 3 + 30000 =
		// 30015.
		fees.setId(new Long(fee.getId() + month + 30000));
		return fees;
	}

	@Override
	public FeeAmount addCustomFeeAmounts(BigDecimal amountPending, Fee fee, Grade grade, StudentPre stud, FeeGroup feeGroup, Integer month) {
		FeeAmount fees = addCustomFeeAmounts(amountPending, fee, grade, feeGroup);

		fees.setMonth(month);
		fees.setPreStudent(stud);
		fees.setId(new Long(fee.getId() + month + 30000));
		return fees;
	}

	@Override
	public FeeAmount addCustomFeeAmounts(BigDecimal amountPending, Fee fee, Grade grade, TempStudent stud, FeeGroup feeGroup, Integer month) {

		FeeAmount fees = addCustomFeeAmounts(amountPending, fee, grade, feeGroup);
		fees.setMonth(month);
		fees.setTempStudent(stud);
		fees.setGrade(null);
		fees.setId(new Long(fee.getId() + month + 30000));
		return fees;
	}

	/**
	 * Finds the fee named "Dues", creating and returning it on first use, so every due amount
	 * points at that one fee row.
	 */
	@Transactional
	public Fee addCustomFeeAmount() {
		Fee dueFee = new Fee();
		dueFee.setName("Dues");

		Fee sDueFee = feeJpa.findFeeByName("Dues");
		if (sDueFee == null) {
			feeJpa.create(dueFee);
			sDueFee = dueFee;
		}
		return sDueFee;
	}

	@Override
	public FeeAmount addCustomFeeAmount(BigDecimal amountPending, Grade grade, Student stud, FeeGroup feeGroup, FeePayment dueFeePayment) {
		Fee sDueFee = addCustomFeeAmount();

		FeeAmount fees = addCustomFeeAmounts(amountPending, sDueFee, grade, stud, feeGroup);

		// If a matching amount already exists for this student in the school profile, it is
		// returned as found and amountPending is not applied to it; only a newly built amount
		// carries amountPending.
		FeeAmount sFeAmnt = feeAmountJpa.findFeeAmountByStudent(fees, profileService.getSchool().getProfile());
		if (sFeAmnt == null) {
			sFeAmnt = fees;
		}

		sFeAmnt.setCustomFee(true);
		return sFeAmnt;
	}

	@Override
	public FeeAmount addCustomFeeAmount(BigDecimal amountPending, Grade grade, StudentPre stud, FeeGroup feeGroup, FeePayment dueFeePayment) {
		Fee sDueFee = addCustomFeeAmount();

		FeeAmount fees = addCustomFeeAmounts(amountPending, sDueFee, grade, stud, feeGroup);

		FeeAmount sFeAmnt = feeAmountJpa.findFeeAmountByStudent(fees, profileService.getSchool().getProfile());
		if (sFeAmnt == null) {
			sFeAmnt = fees;
		}

		sFeAmnt.setCustomFee(true);
		return sFeAmnt;
	}

	@Override
	public FeeAmount addCustomFeeAmount(BigDecimal amountPending, Grade grade, TempStudent stud, FeeGroup feeGroup, FeePayment dueFeePayment) {
		Fee sDueFee = addCustomFeeAmount();

		FeeAmount fees = addCustomFeeAmounts(amountPending, sDueFee, grade, stud, feeGroup);

		FeeAmount sFeAmnt = feeAmountJpa.findFeeAmountByStudent(fees, profileService.getSchool().getProfile());
		if (sFeAmnt == null) {
			sFeAmnt = fees;
		}
		// The grade is cleared even on an amount found in storage.
		sFeAmnt.setGrade(null);

		sFeAmnt.setCustomFee(true);
		return sFeAmnt;
	}

	/**
	 * Returns true as soon as one payment is cleared, not deleted, fully paid and not a bounced
	 * cheque; the later payments are still checked but cannot change the result. An empty list
	 * gives false.
	 */
	public boolean isNoAnnualDues(FeeGroup feeGroup, List<FeePayment> paidFee) {
		boolean noDues = false;
		for (FeePayment payment : paidFee) {
			if (payment.isCleared() && !payment.isDeleted()) {
				// A balance such as 500.00 minus 500 gives 0, and doubleValue treats any scale of
				// zero as 0.
				BigDecimal amountDue = (payment.getTotalAmount().subtract(payment.getAmountPaid()));
				if (amountDue.doubleValue() == 0 && payment.isCleared() && payment.getChequeStatus() != ChequeStatusType.BOUNCED) {
					noDues = true;
				}
			}
		}
		log.debug("paidFee--:" + paidFee);
		return noDues;
	}

	@Override
	public boolean isNoAnnualDues(Student student, FeeGroup feeGroup) {
		// The true flag selects the paid payments for this student and group in the school
		// profile.
		List<FeePayment> paidFee = feePaymentJpa.findFeePaymentByStudent(student, feeGroup, profileService.getSchool().getProfile(), true);
		return isNoAnnualDues(feeGroup, paidFee);
	}

	@Override
	public boolean isNoAnnualDues(StudentPre student, FeeGroup feeGroup) {
		List<FeePayment> paidFee = feePaymentJpa.findFeePaymentByStudent(student, feeGroup, profileService.getSchool().getProfile(), true);
		return isNoAnnualDues(feeGroup, paidFee);
	}

	/**
	 * When fees run from the admission date and the student joined late, the months before joining
	 * are not due. For example, 12 total, 3 late and 9 paid leave 12 - 3 - 9 = 0, so there are no
	 * dues. Paying all months gives the same result either way.
	 */
	@Override
	public boolean isNoMonthlyDues(int paidMonths, Student student, Integer totalMonths) {
		boolean noDues = false;
		if (profileService.getSettings().isCollectFeeFromAdmissionDate()) {
			int lateJoinMonths = studentService.getLateJoinMonths(student);
			if (lateJoinMonths > 0) {
				int remainingMonthsDues = (totalMonths - lateJoinMonths) - paidMonths;
				if (remainingMonthsDues <= 0)
					noDues = true;
			}
		}

		// Unboxes totalMonths, so a null value throws NullPointerException here, or earlier on the
		// late-join path.
		if (paidMonths == totalMonths) {
			noDues = true;
		}
		return noDues;
	}

	/**
	 * Turns late-join months into whole terms. With 3 school terms, each term covers 12 / 3 = 4
	 * months, so 5 late months make 1 term; then 2 paid terms give 3 - 1 - 2 = 0, so there are no
	 * dues. A school with 0 terms, or more than 12, makes the divisor 0 and throws
	 * ArithmeticException. This check does not read the admission-date setting.
	 */
	@Override
	public boolean checkTermDues(int paidTerms, Student student) {
		boolean noDues = false;
		int schoolTerms = profileService.getSchool().getProfile().getSchoolTerms();
		int lateJoinTerms = studentService.getLateJoinMonths(student) / (12 / schoolTerms);
		int remainingTermsDues = 0;

		if (lateJoinTerms > 0) {
			remainingTermsDues = (schoolTerms - lateJoinTerms) - paidTerms;
			if (remainingTermsDues <= 0)
				noDues = true;

		} else if (paidTerms == profileService.getSchool().getProfile().getSchoolTerms()) {
			noDues = true;
		}

		log.debug(" lateTerm : " + lateJoinTerms + ": schTerm: " + schoolTerms + " : paidTerms:" + paidTerms + " : remainingTermDues:" + remainingTermsDues);

		return noDues;
	}

	@Override
	public List<FeePayment> findChequeUnrealisedPayments(Student student, StudentPre studentPre, FeeGroup feeGroup) {

		List<FeePayment> pendingChequeFee = null;

		// The StudentPre query also runs when both arguments are given or both are null.
		if (student != null && studentPre == null) {
			pendingChequeFee = feePaymentJpa.findFeePaymentByStudent(student, feeGroup, true, ChequeStatusType.PENDING, profileService.getSchool().getProfile());
		} else {
			pendingChequeFee = feePaymentJpa.findFeePaymentByStudent(studentPre, feeGroup, true, ChequeStatusType.PENDING, profileService.getSchool().getProfile());
		}

		return pendingChequeFee;
	}

	@Override
	@Transactional
	public void switchFeeAmountsYear(Profile scProfile) {

		// Fees, slabs and fee groups are switched before the amounts, which then look up the
		// new-year counterpart of each fee and group.
		feeService.switchFeeYear(scProfile);
		switchFeeSlabsYear(scProfile);
		feeGroupService.switchFeeGroupYear(scProfile);
		int feeAmntCount = feeAmountJpa.findFeeAmountCountByProfile(scProfile);
		FeeAmount newAmount;
		List<FeeAmount> newFeeAms = new ArrayList<FeeAmount>();
		log.debug(" feeAms in new Profile: " + feeAmntCount);
		// Copies amounts only while the target profile has none, so running the switch again adds
		// no duplicates.
		if (feeAmntCount < 1) {
			// The source rows come from the current school profile, not from scProfile.
			List<FeeAmount> feeAmounts = feeAmountJpa.findReadOnlyFeeAmount(profileService.getSchool().getProfile());
			for (FeeAmount oldAmount : feeAmounts) {
				if (!oldAmount.equals("")) {
					newAmount = new FeeAmount();
					try {
						BeanUtils.copyProperties(newAmount, oldAmount);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}
					// Each copy gets a new id and the target profile, and is relinked to the
					// new-year fee and fee group matching its source row.
					newAmount.setId(null);
					newAmount.setProfile(scProfile);
					newAmount.setFee(feeJpa.findFeeForNewYear(oldAmount.getFee().getId()));
					Integer fgId = oldAmount.getFeeGrp().getId();
					FeeGroup fg = feeGroupJpa.findFeeGroupForNewYear(fgId);

					newAmount.setFeeGrp(fg);
					// Material and material group links are moved to the target profile's rows
					// found by the previous id; whatever the lookup returns, including null, is
					// stored.
					if (newAmount.getMaterial() != null) {
						Material material = materialJpa.findMaterialByPrevId(scProfile, newAmount.getMaterial().getId());
						newAmount.setMaterial(material);
					}
					if (newAmount.getMaterialGroup() != null) {
						MaterialGroup materialGroup = materialGroupJpa.findMaterialGroupByPrevId(scProfile, newAmount.getMaterialGroup().getId());
						newAmount.setMaterialGroup(materialGroup);
					}

					newFeeAms.add(newAmount);
				}
			}
			// All copies are created in one call at the end.
			feeAmountJpa.create(newFeeAms);
		}

	}

	@Transactional
	public void switchFeeSlabsYear(Profile toProfile) {
		// Copies slabs from the current school profile only while toProfile has none, so a repeat
		// call adds nothing.
		Integer totalSlabs = kvConfigJpa.findKVConfigsCount(toProfile);
		log.debug(" kvConfigs in new Profile: " + totalSlabs);
		if (totalSlabs < 1) {
			List<KVConfig> newSlabs = new ArrayList<KVConfig>();

			List<KVConfig> feeSlabs = kvConfigJpa.findKVConfigs(profileService.getSchool().getProfile());
			for (KVConfig fslab : feeSlabs) {
				KVConfig slab = new KVConfig();
				try {
					BeanUtils.copyProperties(slab, fslab);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
				slab.setId(null);
				slab.setProfile(toProfile);
				// prevId keeps the id of the row each slab was copied from.
				slab.setPrevId(fslab.getId());
				newSlabs.add(slab);
			}
			kvConfigJpa.create(newSlabs);
		}
	}

	@Override
	public void refreshFees() {
		feeService.refreshFeeList();
		feeGroupService.refreshFeeGroupLIst();

	}

	/**
	 * Deletes amounts, then groups, then fees, so dependent rows go before the rows they refer to.
	 * A failed delete is logged and skipped, and the success message is shown only when all
	 * deletes succeed.
	 */
	public void deleteNextYearRecords(Profile profile) {
		boolean failed = false;
		List<Fee> feeList = feeJpa.findFeeEntities(profile);
		List<FeeGroup> feeGroupList = feeGroupJpa.findFeeGroupEntities(profile);
		List<FeeAmount> feeAmountList = feeAmountJpa.findAllFeeAmount(profile);
		if (!feeAmountList.equals("")) {
			for (FeeAmount feeAmount : feeAmountList) {
				try {
					feeAmountJpa.destroy(feeAmount.getId());
				} catch (DataException e) {
					e.printStackTrace();
					failed = true;
				} catch (Exception e) {
					log.error("Could not delete fee amount " + feeAmount.getId(), e);
					failed = true;
				}
			}

		}
		if (!feeGroupList.equals("")) {
			for (FeeGroup feeGroup : feeGroupList) {
				try {
					feeGroupJpa.destroy(feeGroup.getId());
				} catch (DataException e) {
					e.printStackTrace();
					failed = true;
				} catch (Exception e) {
					log.error("Could not delete fee group " + feeGroup.getId(), e);
					failed = true;
				}
			}
		}
		if (!feeList.equals("")) {
			for (Fee fee : feeList) {
				try {
					feeJpa.destroy(fee.getId());
				} catch (DataException e) {
					e.printStackTrace();
					failed = true;
				} catch (Exception e) {
					log.error("Could not delete fee " + fee.getId(), e);
					failed = true;
				}
			}
		}
		if (!failed) {
			JSFHelper.addSuccessMessage("Records deleted successfully...");
		}
	}

	/**
	 * Both lists are reset first, so a null student leaves them empty, and a null fee group leaves
	 * them empty even when a student is given.
	 */
	@Override
	public void updateTransactionDates(Student student, FeeGroup feeGrp) {
		transDates = new ArrayList<Date>();
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		leftTransDateList = new ArrayList<SelectItem>();
		if (student != null) {

			if (feeGrp != null) {
				transDates = feePaymentJpa.findFeePaymentMonthlyTransDateByStudent(student, feeGrp, profileService.getSchool().getProfile());
			}

			for (Date date : transDates) {
				leftTransDateList.add(new SelectItem(date, sdf.format(date)));
			}
		}
	}

	public void setKvConfigJpa(KVConfigDao kvConfigJpa) {
		this.kvConfigJpa = kvConfigJpa;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	/**
	 * Takes the controller type; it can be assigned to the FeePaymentDao field, and the second
	 * setter of the same name sets that field too.
	 */
	public void setFeePaymentJpa(FeePaymentJpaController feePaymentJpa) {
		this.feePaymentJpa = feePaymentJpa;
	}

	public void setFeeAmountJpa(FeeAmountDao feeAmountJpa) {
		this.feeAmountJpa = feeAmountJpa;
	}

	public void setTransDates(List<Date> transDates) {
		this.transDates = transDates;
	}

	@Override
	public List<Date> getTransDates() {
		return transDates;
	}

	public Student getStudent() {
		return student;
	}

	/**
	 * The student set here is attached by the shared payFee helper to each new payment it builds.
	 */
	public void setStudent(Student student) {
		this.student = student;
	}

	@Override
	public List<FeePayment> getFeePaymentList() {
		return feePaymentList;
	}

	public void setFeePaymentList(List<FeePayment> feePaymentList) {
		this.feePaymentList = feePaymentList;
	}

	@Override
	public List<SelectItem> getLeftTransDateList() {
		return leftTransDateList;
	}

	public void setLeftTransDateList(List<SelectItem> leftTransDateList) {
		this.leftTransDateList = leftTransDateList;
	}

	public void setFeeService(FeeService feeService) {
		this.feeService = feeService;
	}

	public void setFeeJpa(FeeDao feeJpa) {
		this.feeJpa = feeJpa;
	}

	public void setFeeGroupService(FeeGroupService feeGroupService) {
		this.feeGroupService = feeGroupService;
	}

	public void setFeeGroupJpa(FeeGroupDao feeGroupJpa) {
		this.feeGroupJpa = feeGroupJpa;
	}

	public void setFeePaymentJpa(FeePaymentDao feePaymentJpa) {
		this.feePaymentJpa = feePaymentJpa;
	}

	public void setStudentService(IStudentService studentService) {
		this.studentService = studentService;
	}

	public void setPaymentService(PaymentService paymentService) {
		this.paymentService = paymentService;
	}

}
