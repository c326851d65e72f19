package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.CashBookAmount;
import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.utils.ListUtils;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.template.IContext;
import fr.opensagres.xdocreport.template.formatter.FieldsMetadata;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("feePaymentReportBean")
@Scope("session")
public class FeePaymentReportBean extends FeePaymentRegisterBean {
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	private List<CashBookAmount> cashBookAmounts;
	@Autowired
	private ListUtils listUtils;
	@Autowired
	private ProfileService profileService;
	private Fee fee;
	private Boolean enable;
	private BigDecimal amountPaid;
	private Date fromDate = new Date();
	private Date toDate = new Date();
	private BigDecimal totalAmount;
	
	// Builds the report context and fields metadata for the fee collection report.
	private IContext feeCollectionReport(IXDocReport report) throws XDocReportException {

		fetchProfile();
		List<CashBookAmount> cashAmountListTemp = new ArrayList<CashBookAmount>();
		Integer count = 0;
		BigDecimal discounts = BigDecimal.ZERO;
		// enable is true only when no fee has been selected.
		if (fee == null) {
			enable = true;
		} else {
			enable = false;
		}
		IContext context = report.createContext();
		fetchSchooDetails(context);
		// This list is filled in the loop below, so it holds one entry per cash book amount and
		// stays empty when cashBookAmounts is null.
		context.put("cashAmountListTemp", cashAmountListTemp);
		context.put("amountPaid", amountPaid);
		context.put("totalAmount", totalAmount);
		context.put("cashBookAmounts", cashBookAmounts);
		context.put("enable", enable);
		context.put("toDate", dateFormat.format(toDate));
		context.put("fromDate", dateFormat.format(fromDate));
		context.put("todaysDate", dateFormat.format(new Date()));

		String time = SchoolCalendarUtils.currentTime();
		context.put("time", time);

		Map<Integer, String> months = listUtils.getMonthsMap();
		Map<Integer, String> terms = listUtils.getTermsMap();
		if (cashBookAmounts != null) {
			for (CashBookAmount cash : cashBookAmounts) {
				// Rows are numbered from 1 in list order, and the number overwrites the entity's
				// id.
				cash.setId(count = count + 1);
				cash.setDate(dateFormat.format(cash.getFeePayment().getTransDate()));

				double actualTotal = 0;
				double discountAmount = 0;
				// The stored total is after a discount of d percent, so the pre-discount total is
				// total * 100 / (100 - d). For example, a total of 900 at d = 10 gives 900 + 900 *
				// 10 / 90 = 1000, and the discount is 100.
				if (!(cash.getFeePayment().getDiscount() == 0)) {
					actualTotal = 0;

					// the stored total is after discount; recover the total before the discount
					actualTotal += cash
							.getFeePayment()
							.getTotalAmount()
							.doubleValue()
							+ (cash
									.getFeePayment()
									.getTotalAmount()
									.doubleValue()
									* cash
											.getFeePayment()
											.getDiscount() / (100 - cash
									.getFeePayment().getDiscount()));

					discountAmount += cash.getFeePayment().getDiscount()
							/ 100 * actualTotal;
					
					if (discountAmount > 0) {
						// The discount is rounded to whole units (HALF_UP) before being stored and
						// summed, so the report total equals the sum of the printed row discounts.
						cash.setDiscount(new BigDecimal(discountAmount).setScale(0, RoundingMode.HALF_UP));
						discounts = discounts.add(new BigDecimal(discountAmount).setScale(0, RoundingMode.HALF_UP));
					}

				}

				cashAmountListTemp.add(cash);
				if (cash.getFeePayment().getStudent() != null) {
					cash.setName(cash.getFeePayment().getStudent().getFirstName());
					cash.setGrade(cash.getFeePayment().getStudent().getGrade().getName());
					cash.setSection(cash.getFeePayment().getStudent().getSection().getName());
				} else if (cash.getFeePayment().getTempStudent() != null) {
					cash.setName(cash.getFeePayment().getTempStudent().getFirstName());
					cash.setGrade(cash.getFeePayment().getTempStudent().getGrade().getName());
					// There is no section for a temporary student, so a single space is printed.
					cash.setSection(" ");
					// A temporary student has no Student, so a blank one is attached to the
					// payment to let the template's feePayment.student.firstName resolve. Only
					// firstName is set on it.
					cash.getFeePayment().setStudent(new Student());
					cash.getFeePayment().getStudent().setFirstName(cash.getFeePayment().getTempStudent().getFirstName());
					
				}

				if (cash.getFeePayment().getFeeGroup().isMonthlyFee()) {
					// A month or term missing from the map gives a null feegrp.
					cash.setFeegrp(months.get(cash.getFeePayment().getFeeMonth()));
				} else if (cash.getFeePayment().getFeeGroup().isTermFee()) {
					cash.setFeegrp(terms.get(cash.getFeePayment().getFeeTerm()));
				} else {
					cash.setFeegrp("");
				}

			}
		}
		
		context.put("school", profileService);
		context.put("discount", discounts);

		FieldsMetadata metadata = new FieldsMetadata();
		// These paths must match the template's loop fields for each row.
		metadata.addFieldAsList("cashAmountListTemp.id");
		metadata.addFieldAsList("cashAmountListTemp.feePayment.feeGroup.name");
		metadata.addFieldAsList("cashAmountListTemp.feePayment.student.firstName");
		metadata.addFieldAsList("cashAmountListTemp.feePayment.student.lastName");
		metadata.addFieldAsList("cashAmountListTemp.feePayment.student.grade.name");
		metadata.addFieldAsList("cashAmountListTemp.feePayment.student.section.name");
		metadata.addFieldAsList("cashAmountListTemp.feePayment.id");
		metadata.addFieldAsList("cashAmountListTemp.feePayment.receiptId");
		metadata.addFieldAsList("cashAmountListTemp.feePayment.transDate");
		metadata.addFieldAsList("cashAmountListTemp.feePayment.amountPaid");
		metadata.addFieldAsList("cashAmountListTemp.feePayment.paymentDetail");
		metadata.addFieldAsList("cashAmountListTemp.feePayment.discount");

		metadata.addFieldAsList("cashAmountListTemp.feeAmount.amount");
		metadata.addFieldAsList("cashAmountListTemp.date");
		metadata.addFieldAsList("cashAmountListTemp.name");
		metadata.addFieldAsList("cashAmountListTemp.grade");
		metadata.addFieldAsList("cashAmountListTemp.section");

		metadata.addFieldAsList("cashAmountListTemp.discount");
		metadata.addFieldAsList("cashAmountListTemp.feegrp");

		// The logo is registered as an image only when the school has one.
		if (profileService.getSchool().getLogo() != null) {
			metadata.addFieldAsImage("logo");
		}
		report.setFieldsMetadata(metadata);

		return context;

	}

}
