package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeeAmount;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.FeeRegister;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentReportVariables;
import com.sysabex.sisadmin.entity.dao.FeeDao;
import com.sysabex.sisadmin.entity.dao.FeePaymentDao;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.utils.ListUtils;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.template.IContext;
import fr.opensagres.xdocreport.template.formatter.FieldsMetadata;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session scope gives each user session its own instance, so the fields here hold that session's
 * last report state.
 */
@Component("feePaymentReportBean")
@Scope("session")
public class FeePaymentReportBean extends FeePaymentRegisterBean {
	protected static final Log log = LogFactory.getLog(StudentBean.class);
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	private double discountPercent;

	private Student student;
	private Integer monthCount;
	private String receiptNo;
	private Integer termCount;
	private List<String> paidMonthTermNameList = new ArrayList<String>();

	List<Student> studFullyPaidList = new ArrayList<Student>();
	private BigDecimal totalAmountTotal = BigDecimal.ZERO;
	private BigDecimal paidAmountTotal = BigDecimal.ZERO;
	private BigDecimal balanceAmountTotal = BigDecimal.ZERO;

	@Autowired
	private ListUtils listUtils;
	@Autowired
	private GradeSubjectsDao gradeSubjectsJpa;
	@Autowired
	private FeePaymentDao feePaymentJpa;
	@Autowired
	private ProfileService profileService;

	private Grade grade;
	private Section section;
	private FeePayment feePayment;

	private BigDecimal amountPaid;

	private List<String> feeMonths = new LinkedList<String>();
	private List<String> paidMonths = new ArrayList<String>(12);
	private List<String> feeTerms = new LinkedList<String>();
	private List<String> paidTerms = new ArrayList<String>();
	@Autowired
	private GradeDao gradeJpa;
	@Autowired
	private StudentDao studentJpa;
	@Autowired
	private FeeDao feeJpa;

	private Date fromDate = new Date();
	private Date toDate = new Date();
	private java.math.BigDecimal totalCollection = BigDecimal.ZERO;
	private java.math.BigDecimal studentTotalAmount = BigDecimal.ZERO;
	private java.math.BigDecimal studentPaidAmount = BigDecimal.ZERO;
	private java.math.BigDecimal studentActualTotalAmount = BigDecimal.ZERO;
	private java.math.BigDecimal studentPendingAmount = BigDecimal.ZERO;
	private Date paymentDate = new Date();
	private List<StudentReportVariables> optimizedList;
	List<StudentReportVariables> classSectionWiseFeeTotalList = new ArrayList<StudentReportVariables>();
	List<StudentReportVariables> stdFeeList = new ArrayList<StudentReportVariables>();
	private BigDecimal totalAmount;
	private List<Fee> feeList = new ArrayList<Fee>();

	private IContext noDueCertificate(IXDocReport report) throws XDocReportException {
		fetchProfile();
		IContext context = report.createContext();
		fetchSchooDetails(context);
		// The list is rebuilt from the current grade and section selection. A student outside that
		// selection is reported as Not Cleared.
		fullyPaidStudent();

		if (student.getFirstName() != null && student.getLastName() != null) {
			context.put("name",
					new StringBuilder(student.getFirstName()).append(" ").append(student.getLastName()).toString());
		} else {
			context.put("name", student.getFirstName());
		}
		context.put("grade", student.getGrade().getName());
		if (student.getSection() != null) {
			context.put("section", student.getSection().getName());
		} else {
			context.put("section", "");
		}
		// Membership uses Student equality against freshly loaded entities.
		if (studFullyPaidList.contains(student)) {
			context.put("fee", "Cleared");
		} else {
			context.put("fee", "Not Cleared");
		}
		context.put("todaysDate", dateFormat.format(new Date()));
		return context;
	}

	public void fullyPaidStudent() {
		Integer count = 0;
		List<Student> studList = new ArrayList<Student>();
		studFullyPaidList = new ArrayList<Student>();
		// The student set follows the selection: grade and section, then grade only, then the
		// whole school profile.
		if (grade != null && grade.getId() != null && section != null && section.getId() != null) {
			studList = studentJpa.findStudentByGradeSection(grade, section, profileService.getSchool().getProfile());
		} else if (grade != null && grade.getId() != null && (section == null || section.getId() == null)) {
			studList = studentJpa.findStudentByGrade(grade, profileService.getSchool().getProfile());
		} else {
			studList = studentJpa.findStudentEntities(profileService.getSchool().getProfile());
		}

		for (Student stud : studList) {
			List<FeeRegister> feeRegList = fetchFeeRegister(stud.getGrade(), stud.getSection(), stud);
			if (feeRegList.size() > 0) {
				// Only the first fee register entry decides whether the student is fully paid.
				BigDecimal pendingAmount = feeRegList.get(0).getPendingAmount();
				// compareTo is used, so a pending amount of 0.00 counts as zero whatever its
				// scale.
				if (pendingAmount.compareTo(BigDecimal.ZERO) == 0) {
					// The contains check keeps a student from being listed twice. Serial numbers
					// are assigned in list order starting at 1.
					if (!studFullyPaidList.contains(stud)) {
						stud.setSlNo(++count);
						if (stud.getFirstName() != null && stud.getLastName() != null) {
							stud.setNames(new StringBuilder(stud.getFirstName()).append(" ").append(stud.getLastName())
									.toString());
						} else {
							stud.setNames(stud.getFirstName());
						}
						// The section name is read without a null check, so a fully paid student
						// must have a section.
						stud.setGrades(new StringBuilder(String.valueOf(stud.getGrade().getName())).append(" ")
								.append(" ").append(stud.getSection().getName()).toString());
						stud.setGradeN(stud.getGrade().getName());
						stud.setSectionN(stud.getSection().getName());
						if (stud.getStudNumber() != null) {
							stud.setStudNo(stud.getStudNumber());
						} else {
							stud.setStudNo("");
						}
						studFullyPaidList.add(stud);
					}
				}
			}

		}
	}

	private IContext fullyPaidStudentReport(IXDocReport report) throws XDocReportException {
		fetchProfile();
		IContext context = report.createContext();
		fetchSchooDetails(context);
		fullyPaidStudent();
		context.put("fullyPaidList", studFullyPaidList);
		FieldsMetadata metadata = new FieldsMetadata();
		// These list field names must match the fields in the report template.
		metadata.addFieldAsList("fullyPaidList.slNo");
		metadata.addFieldAsList("fullyPaidList.names");
		metadata.addFieldAsList("fullyPaidList.grades");
		metadata.addFieldAsList("fullyPaidList.gradeN");
		metadata.addFieldAsList("fullyPaidList.sectionN");
		metadata.addFieldAsList("fullyPaidList.studNo");
		// The logo is declared as an image only when the school has one.
		if (profileService.getSchool().getLogo() != null) {
			metadata.addFieldAsImage("logo");
		}
		report.setFieldsMetadata(metadata);
		return context;
	}

	private IContext classSectionWiseFeeTotalReport(IXDocReport report) throws XDocReportException {
		fetchProfile();
		IContext context = report.createContext();
		fetchSchooDetails(context);
		classWiseFeeDetails();

		context.put("feeTotalList", classSectionWiseFeeTotalList);
		context.put("totalAmountTotal", totalAmountTotal);
		context.put("paidAmountTotal", paidAmountTotal);
		context.put("balanceAmountTotal", balanceAmountTotal);
		FieldsMetadata metadata = new FieldsMetadata();
		metadata.addFieldAsList("feeTotalList.slNo");
		metadata.addFieldAsList("feeTotalList.grade");
		metadata.addFieldAsList("feeTotalList.totalAmount");
		metadata.addFieldAsList("feeTotalList.paidAmount");
		metadata.addFieldAsList("feeTotalList.balanceAmount");
		if (profileService.getSchool().getLogo() != null) {
			metadata.addFieldAsImage("logo");
		}
		report.setFieldsMetadata(metadata);
		context.put("todaysDate", dateFormat.format(new Date()));
		String time = SchoolCalendarUtils.currentTime();
		context.put("time", time);
		return context;
	}

	public void classWiseFeeDetails() {
		List<Grade> gradeList = new ArrayList<Grade>();
		List<Section> sList = new ArrayList<Section>();
		gradeList = gradeJpa.findGradeEntities();
		BigDecimal totalAmount = BigDecimal.ZERO;
		BigDecimal paidAmount = BigDecimal.ZERO;
		BigDecimal balanceAmount = BigDecimal.ZERO;
		totalAmountTotal = BigDecimal.ZERO;
		paidAmountTotal = BigDecimal.ZERO;
		balanceAmountTotal = BigDecimal.ZERO;
		List<Student> studList = new ArrayList<Student>();
		classSectionWiseFeeTotalList = new ArrayList<StudentReportVariables>();
		Integer count = 0;

		// Sections come from the grade's subject rows for the current school profile.
		for (Grade grade : gradeList) {
			List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(grade,
					profileService.getSchool().getProfile());
			sList = new ArrayList<Section>();
			for (GradeSubjects grSub : grdSub) {
				sList.add(grSub.getSection());
			}
			for (Section section : sList) {
				studList = studentJpa.findStudentByGradeSection(grade, section,
						profileService.getSchool().getProfile());
				for (Student stud : studList) {
					List<FeeRegister> feeRegList = fetchFeeRegister(grade, section, stud);
					if (feeRegList.size() > 0) {
						// Only the first fee register entry of each student counts toward the
						// section sums.
						totalAmount = totalAmount.add(feeRegList.get(0).getTotalAmount());
						paidAmount = paidAmount.add(feeRegList.get(0).getPaidAmount());
						balanceAmount = balanceAmount.add(feeRegList.get(0).getPendingAmount());
					}
				}
				// A row is written and the running sums reset only when the section total is
				// positive. A section whose total stays zero gets no row and no serial number.
				if (totalAmount.compareTo(BigDecimal.ZERO) > 0) {
					totalAmountTotal = totalAmountTotal.add(totalAmount);
					paidAmountTotal = paidAmountTotal.add(paidAmount);
					balanceAmountTotal = balanceAmountTotal.add(balanceAmount);

					StudentReportVariables studR = new StudentReportVariables();
					studR.setSlNo(++count);
					studR.setGrade(new StringBuilder(String.valueOf(grade.getName())).append(" ")
							.append(section.getName()).toString());
					studR.setTotalAmount(totalAmount.toString());
					studR.setPaidAmount(paidAmount.toString());
					studR.setBalanceAmount(balanceAmount.toString());
					classSectionWiseFeeTotalList.add(studR);
					totalAmount = BigDecimal.ZERO;
					paidAmount = BigDecimal.ZERO;
					balanceAmount = BigDecimal.ZERO;
				}
			}
		}
	}

	public void countMonth(List<String> feeMonths, List<String> paidMonths) {
		// Counts the paid months beyond the fee months, which is negative when fewer are paid.
		monthCount = paidMonths.size() - feeMonths.size();
		paidMonthTermNameList = new ArrayList<String>();
		Map<String, String> months = listUtils.getMonthMap();
		// This removes entries from the caller's paidMonths list. A month missing from the map
		// adds null to the name list.
		paidMonths.removeAll(feeMonths);
		for (String paidMonth : paidMonths) {
			paidMonthTermNameList.add(months.get(paidMonth));
		}
	}

	public void countTerm(List<String> feeTerms, List<String> paidTerms) {
		// Counts the terms not yet paid.
		termCount = feeTerms.size() - paidTerms.size();
		paidMonthTermNameList = new ArrayList<String>();
		Map<String, String> term = listUtils.getTermMap();
		// This removes entries from the caller's feeTerms list, leaving only unpaid terms, whose
		// names fill the list.
		feeTerms.removeAll(paidTerms);
		for (String feeTerm : feeTerms) {
			paidMonthTermNameList.add(term.get(feeTerm));
		}
	}

	public void fetchDateWiseCollection() {
		studentTotalAmount = BigDecimal.ZERO;
		totalCollection = BigDecimal.ZERO;

		List<Student> feePaymentStudent = new ArrayList<>();
		feePaymentStudent = feePaymentJpa.findFeePaymentStudentByDate(paymentDate,
				profileService.getSchool().getProfile());

		List<Fee> feeList = feeJpa.findFeeEntities(profileService.getSchool().getProfile());
		optimizedList = new ArrayList<>();
		String receiptNo = "";
		for (Student stud : feePaymentStudent) {
			receiptNo = "";
			studentTotalAmount = BigDecimal.ZERO;

			// These bounds limit the payment query to the chosen paymentDate, from 0:00 to 23:59.
			Date fromDate = SchoolCalendarUtils.getDateWithoutTime(paymentDate);
			fromDate = SchoolCalendarUtils.addTime(fromDate, 0, 0);

			Date toDate = SchoolCalendarUtils.getDateWithoutTime(paymentDate);
			toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);

			List<StudentReportVariables> stdFeeList = new ArrayList<>();
			fetchFeeStatusCompact(feeList, stdFeeList, stud, null, null, fromDate, toDate);
			// This relies on fetchFeeStatusCompact having just refilled studentTotalAmount for
			// this student.
			totalCollection = totalCollection.add(studentTotalAmount);
			StudentReportVariables stdV = new StudentReportVariables();
			if (stud != null && stud.getFirstName() != null && stud.getLastName() != null) {
				stdV.setFirstName(new StringBuilder(stud.getFirstName()).append(" ").append(stud.getLastName())
						.toString());
			} else if (stud != null && stud.getFirstName() != null) {
				stdV.setFirstName(stud.getFirstName());
			} else {
				stdV.setFirstName("");
			}

			if (stud != null && stud.getGrade() != null && stud.getGrade().getName() != null) {
				stdV.setGrade(stud.getGrade().getName());
			} else {
				stdV.setGrade("");
			}
			stdV.setReceiptNo(receiptNo);

			if (stud != null && stud.getSection() != null && stud.getSection().getName() != null) {
				stdV.setSection(stud.getSection().getName());
			} else {
				stdV.setSection("");
			}
			stdV.setTotal(studentTotalAmount.toString());
			stdV.setClassAndItemWiseMainList(stdFeeList);
			// Students whose collection for the day is zero are left out of the report.
			if (studentTotalAmount.compareTo(BigDecimal.ZERO) > 0) {
				optimizedList.add(stdV);
			}
		}
	}

	public void fetchFeeStatusCompact(List<Fee> feeList, List<StudentReportVariables> stdFeeList, Student stud,
			Grade grade, Section section, Date fromDate, Date toDate) {
		// All four student sums are reset here, so callers must read studentTotalAmount only after
		// this method returns. A scale of 2 makes a zero result print as 0.00.
		studentTotalAmount = BigDecimal.ZERO;
		studentTotalAmount = studentTotalAmount.setScale(2, java.math.BigDecimal.ROUND_DOWN);

		studentActualTotalAmount = BigDecimal.ZERO;
		studentActualTotalAmount = studentActualTotalAmount.setScale(2, java.math.BigDecimal.ROUND_DOWN);

		studentPaidAmount = BigDecimal.ZERO;
		studentPaidAmount = studentPaidAmount.setScale(2, java.math.BigDecimal.ROUND_DOWN);

		studentPendingAmount = BigDecimal.ZERO;
		studentPendingAmount = studentPendingAmount.setScale(2, java.math.BigDecimal.ROUND_DOWN);

		List<Grade> gradeList = gradeJpa.findGradeEntities();
		List<Section> sectionList = new ArrayList<Section>();
		int count = 0;
		for (Fee f : feeList) {
			List<Object[]> feesAndPayments = null;
			// A student without a grade is queried directly. When a grade is given without a
			// usable id, or together with a student, payments are gathered over every grade and
			// section. Otherwise the given grade and section are used.
			if (stud != null && grade == null) {
				feesAndPayments = feePaymentJpa.findFeePaymentByFee(f, stud, fromDate, toDate);
			} else if (grade == null || grade.getId() == null || stud != null) {
				// collect payments over every grade and section
				feesAndPayments = new ArrayList<Object[]>();
				for (Grade grades : gradeList) {
					List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(grades,
							profileService.getSchool().getProfile());
					sectionList = new ArrayList<Section>();
					for (GradeSubjects grSub : grdSub) {
						sectionList.add(grSub.getSection());
					}
					for (Section sec : sectionList) {
						List<Object[]> feePay = feePaymentJpa.findFeePaymentByFee(f, grades, sec, fromDate, toDate);
						feesAndPayments.addAll(feePay);

					}

				}
			} else {
				feesAndPayments = feePaymentJpa.findFeePaymentByFee(f, grade, section, fromDate, toDate);
			}

			BigDecimal actualTotalAmount = BigDecimal.ZERO;
			totalAmount = BigDecimal.ZERO;
			if (feesAndPayments != null && !feesAndPayments.isEmpty()) {
				for (Object[] feP : feesAndPayments) {
					FeePayment feePayment = (FeePayment) feP[0];
					FeeAmount feeAmount = (FeeAmount) feP[1];
					FeeAmount feAmnt = new FeeAmount();
					log.debug(" feeAmount: " + feeAmount.getAmount());
					log.debug(" feePayment: " + feePayment.getTotalAmount());
					BigDecimal feAmountValue = null;
					if (feeAmount.getQuantity() != null) {
						// A null quantity counts as one unit.
						feAmountValue = feeAmount.getAmount().multiply(feeAmount.getQuantity());
					} else {
						feAmountValue = feeAmount.getAmount();
					}
					actualTotalAmount = actualTotalAmount.add(feAmountValue);
					double discountAmount = 0;
					if (feePayment.getDiscount() > 0) {
						discountAmount = feePayment.getDiscount() / 100.0 * feAmountValue.doubleValue();
						if (!feePayment.getTotalAmount().equals(feePayment.getAmountPaid())) {
							// A discounted total is turned back into the pre-discount total, and
							// unpaid money is then treated as extra discount. For example, total
							// 900, paid 800 and discount 10 give actualTotal 900 + 900*10/90 =
							// 1000 and a difference of 100. That makes discAmount 100 + 100 = 200,
							// an effective 20 percent, so a 500 fee line is recorded as 400.
							double actualTotal = feePayment.getTotalAmount().doubleValue()
									+ feePayment.getTotalAmount().doubleValue() * feePayment.getDiscount()
											/ (100.0 - feePayment.getDiscount());
							double partialAmountDifferance = feePayment.getTotalAmount().doubleValue()
									- feePayment.getAmountPaid().doubleValue();
							double discAmount = (feePayment.getDiscount() / 100.0) * actualTotal
									+ partialAmountDifferance;
							double discountPercent = (discAmount * 100) / actualTotal;
							discountAmount = discountPercent / 100.0 * feAmountValue.doubleValue();
						}
						feAmnt.setAmount(feAmountValue.subtract(new BigDecimal(discountAmount)));

					} else {
						// check amount partially paid
						double amountPaid = feePayment.getAmountPaid().doubleValue();
						double totalAmount = feePayment.getTotalAmount().doubleValue();

						double pendingAmount = (totalAmount - amountPaid);
						log.debug(" pendingAmount: " + pendingAmount);
						// This is this fee line's share of the payment total, used to split the
						// pending amount across lines. For example, a 300 line in a 1000 payment
						// with 200 pending is 30 percent, so 60 is deducted and 240 is recorded.
						double feeAmtPercent = (feAmountValue.doubleValue() / totalAmount) * 100;
						log.debug(" feeAmtPercent: " + feeAmtPercent + " eq total:"
								+ feePayment.getTotalAmount().equals(feeAmount) + ": " + feePayment.isCleared());
						if (feePayment.getTotalAmount().equals(feeAmount) && pendingAmount > 0) {
							feAmnt.setAmount(feAmountValue.subtract(new BigDecimal(pendingAmount)));
						} else if (pendingAmount > 0) {
							pendingAmount = feeAmtPercent / 100 * pendingAmount;
							log.debug(" pendingFeeAmount: " + pendingAmount);
							feAmnt.setAmount(feAmountValue.subtract(new BigDecimal(pendingAmount)));
						} else {
							feAmnt.setAmount(feAmountValue);
						}
						// For a due payment made against a parent payment, the paid figure is
						// replaced. It becomes this payment's amount weighted by the fee's amount
						// times quantity, divided by the parent's total.
						if (feePayment.getParentPayment() != null && feePayment.isDuePayment() && feP.length > 2) {
							// handle partial amount
							FeeAmount actualFeeAmount = (FeeAmount) feP[3];
							FeePayment parentPayment = feePayment.getParentPayment();
							amountPaid = parentPayment.getAmountPaid().doubleValue();
							totalAmount = parentPayment.getTotalAmount().doubleValue();
							log.debug("update partialPayment details: " + totalAmount);
							feeAmtPercent = ((actualFeeAmount.getAmount().multiply(actualFeeAmount.getQuantity()))
									.doubleValue() / totalAmount) * 100;
							amountPaid = feeAmtPercent / 100 * feePayment.getAmountPaid().doubleValue();
							log.debug(" amountPaid: " + amountPaid);
							feAmnt.setAmount(new BigDecimal(amountPaid));
						}
					}
					totalAmount = totalAmount.add(feAmnt.getAmount());
					log.debug("total Amount in find fees total" + totalAmount);
					log.debug("total Amount in find fees total" + actualTotalAmount);
					// This writes the receiptNo field, not a local, so after the loop it holds the
					// last payment's receipt.
					receiptNo = feePayment.getReceiptId().toString();
				}
			}

			StudentReportVariables stdR = new StudentReportVariables();
			stdR.setFeeName(f.getName());
			// ROUND_DOWN truncates the long fractions that the double arithmetic above leaves in
			// the BigDecimal. Pending is then computed from the truncated figures.
			totalAmount = totalAmount.setScale(2, java.math.BigDecimal.ROUND_DOWN);
			stdR.setAmountTotal(totalAmount.toString());
			actualTotalAmount = actualTotalAmount.setScale(2, java.math.BigDecimal.ROUND_DOWN);
			stdR.setTotalAmount(actualTotalAmount.toString());
			stdR.setPaidAmount(totalAmount.toString());
			stdR.setPendingAmount(actualTotalAmount.subtract(totalAmount).toString());
			studentPaidAmount = studentPaidAmount.add(totalAmount);
			studentPendingAmount = studentPendingAmount.add((actualTotalAmount.subtract(totalAmount)));
			studentActualTotalAmount = studentActualTotalAmount.add(actualTotalAmount);
			// Only fees with something paid get a row and a serial number. The student sums above
			// still take every fee, including zero ones.
			if (totalAmount.compareTo(BigDecimal.ZERO) > 0) {
				stdR.setSlNo(++count);
				stdFeeList.add(stdR);
			}

			studentTotalAmount = studentTotalAmount.add(totalAmount);
		}
	}

}
