package com.sysabex.sisadmin.backing;
import com.lowagie.text.DocumentException;
import com.sysabex.sisadmin.entity.CashBookAmount;
import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentReportVariables;
import com.sysabex.sisadmin.entity.TempStudent;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.template.IContext;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.faces.context.FacesContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import net.sf.jxls.exception.ParsePropertyException;
import net.sf.jxls.transformer.XLSTransformer;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.odftoolkit.odfdom.converter.xhtml.XHTMLConverter;
import org.odftoolkit.odfdom.doc.OdfTextDocument;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("feePaymentReportBean")
@Scope("session")
public class FeePaymentReportBean extends FeePaymentRegisterBean {

	private String reportName;
	private boolean download;
	private ResponseHelper respHelp = new ResponseHelper();
	IXDocReport report = null;
	private Student student;
	private TempStudent tempStudent;
	private String paymentType;
	private List<CashBookAmount> cashBookAmounts;
	private BigDecimal totalAmountTotal = BigDecimal.ZERO;
	private BigDecimal paidAmountTotal = BigDecimal.ZERO;
	private BigDecimal balanceAmountTotal = BigDecimal.ZERO;
	@Autowired
	private ProfileService profileService;
	private Profile profile;
	private Grade grade;
	private Section section;
	private String CommonReportFileName = " ";
	private String classSectionWiseFeeTotalFileName = "classSectionWiseFeeTotal.xls";
	List<StudentReportVariables> classSectionWiseFeeTotalList = new ArrayList<StudentReportVariables>();
	private List<Fee> feeList = new ArrayList<Fee>();

	private String fg1 = "";
	private String fg2 = "";
	private String fg3 = "";
	private String fg4 = "";
	private String fg5 = "";
	private String fg6 = "";
	private String fg7 = "";
	private String fg8 = "";
	private String fg9 = "";
	private String fg10 = "";
	private String fg11 = "";
	private String fg12 = "";
	private String fg13 = "";
	private String fg14 = "";
	private String fg15 = "";
	private String fg16 = "";
	private String fg17 = "";
	private String fg18 = "";
	private String fg19 = "";
	private String fg20 = "";



	private Fee fee1;
	private Fee fee2;
	private Fee fee3;
	private Fee fee4;
	private Fee fee5;
	private Fee fee6;
	private Fee fee7;
	private Fee fee8;
	private Fee fee9;
	private Fee fee10;
	private Fee fee11;
	private Fee fee12;
	private Fee fee13;
	private Fee fee14;
	private Fee fee15;
	private Fee fee16;
	private Fee fee17;
	private Fee fee18;
	private Fee fee19;
	private Fee fee20;


	/**
	 * Copies the first 20 fees, in list order, into the numbered slots fg1..fg20 and fee1..fee20,
	 * so the first fee goes to fg1 and fee1. Fees after the twentieth are ignored. A null or empty
	 * list, or a list shorter than a previous one, leaves the remaining slots with their earlier
	 * values.
	 */
	public void fetchFeeNames(List<Fee> feeList){

		int count =0;

		if(feeList!=null && !feeList.isEmpty()){
			for(Fee fg : feeList){
				// Only this test increments count; the later tests compare against the
				// already-incremented value, so exactly one slot matches on each pass.
				if(++count == 1){
					fg1 = fg.getName();
					fee1 = fg;
				}		if(count==2){
					fg2 = fg.getName();
					fee2 = fg;
				}		if(count==3){
					fg3 = fg.getName();
					fee3 = fg;
				}		if(count==4){
					fg4 = fg.getName();
					fee4 = fg;
				}		if(count==5){
					fg5 = fg.getName();
					fee5 = fg;
				}		if(count==6){
					fg6 = fg.getName();
					fee6 = fg;
				}		if(count==7){
					fg7 = fg.getName();
					fee7 = fg;
				}		if(count==8){
					fg8 = fg.getName();
					fee8 = fg;
				}		if(count==9){
					fg9 = fg.getName();
					fee9 = fg;
				}		if(count==10){
					fg10 = fg.getName();
					fee10 = fg;
				}		if(count==11){
					fg11 = fg.getName();
					fee11 = fg;
				}		if(count==12){
					fg12 = fg.getName();
					fee12 = fg;
				}		if(count==13){
					fg13 = fg.getName();
					fee13 = fg;
				}		if(count==14){
					fg14 = fg.getName();
					fee14 = fg;
				}		if(count==15){
					fg15 = fg.getName();
					fee15 = fg; 
				}		if(count==16){
					fg16 = fg.getName();
					fee16 = fg;
				}		if(count==17){
					fg17 = fg.getName();
					fee17 = fg;
				}		if(count==18){
					fg18 = fg.getName();
					fee18 = fg;
				}		if(count==19){
					fg19 = fg.getName();
					fee19 = fg;
				}		if(count==20){
					fg20 = fg.getName();
					fee20 = fg;
				}
			}
		}
	}

	/**
	 * Merges the given template with the data from the context and returns the
	 * result as HTML.
	 * 
	 * @return ByteArrayOutputStream (HTML)
	 */
	public ByteArrayOutputStream generateODTtoHTMLRpt() {

		// Holds the merged ODT first and is replaced by a fresh stream before conversion. On an
		// exception the caller gets whatever it holds at that point: empty, merged ODT bytes, or
		// partial HTML.
		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		IContext context = null;
		try {
			// Load the template for the requested report and build its context

			if (reportName.equals("studentPaymentReceipt")) {
				// Replacing reportName changes both the template loaded and the filename sent in
				// the response, and the new value stays in the session field.
				if(student==null && tempStudent==null)
					reportName = "errorReport";

				// Checked after the missing-student test, so a cheque payment selects "challen"
				// even when no student is set.
				if (paymentType.equals("CHEQUE"))
					reportName = "challen";

				writeToFile(reportName);
				context = studentPaymentReceipt(report);
			} else if (reportName.equals("feeCollectionReport")) {

				if(cashBookAmounts==null || cashBookAmounts.size()<=0)
					reportName = "errorReport";

				writeToFile(reportName);
				context = feeCollectionReport(report);
			} else if (reportName.equals("feePaymentQuickReceipt")) {
				if(student==null && tempStudent==null)
					reportName = "errorReport";

				writeToFile(reportName);
				context = feePaymentQuickReceipt(report);
			} else if (reportName.equals("noDueCertificate")) {
				if(student==null )
					reportName = "errorReport";
				writeToFile(reportName);
				context = noDueCertificate(report);

			} else if (reportName.equals("fullyPaidStudent")) {
				writeToFile(reportName);
				context = fullyPaidStudentReport(report);

			} else if (reportName.equals("classSectionWiseFeeTotal")) {
				writeToFile(reportName);
				context = classSectionWiseFeeTotalReport(report);

			}

			// The merged output is an ODT document. It is reloaded from bytes so it can be
			// converted to XHTML.
			report.process(context, fileOutputStream);

			byte[] bytes = fileOutputStream.toByteArray();
			ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
			OdfTextDocument document = OdfTextDocument.loadDocument(bis);
			fileOutputStream = new ByteArrayOutputStream();
			XHTMLConverter.getInstance().convert(document, fileOutputStream,
					null);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XDocReportException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return fileOutputStream;
	}

	/**
	 * Writes HTML ByteArrayOutputStream to response
	 */
	public void htmlReport() {

		ByteArrayOutputStream reportOutput = new ByteArrayOutputStream();
		reportOutput = generateODTtoHTMLRpt();
		respHelp.writeToResponse("text/html", reportOutput, "html");

	}

	public void pdfReport() throws DocumentException, IOException {

		ByteArrayOutputStream reportOutput = new ByteArrayOutputStream();
		reportOutput = generateODTtoPDF();

		respHelp.writeToResponse("application/pdf", reportOutput, "pdf");

	}

	/**
	 * Helper class to write to response
	 */
	private class ResponseHelper {
		/**
		 * The filename in Content-Disposition comes from reportName, which may have been replaced
		 * by "errorReport" or "challen".
		 */
		public void writeToResponse(String headerType,
				ByteArrayOutputStream bos, String reportType) {
			FacesContext faces = FacesContext.getCurrentInstance();
			HttpServletResponse resp = JSFHelper.getResponse();

			resp.setContentType(headerType);
			if (download) {
				resp.setHeader("Content-Disposition", "attachment;filename="
						+ reportName + "." + reportType);
			} else {
				resp.setHeader("Content-Disposition", "inline;filename="
						+ reportName + "." + reportType);
			}
			// Reset after every response, so each download must be requested again; otherwise the
			// report is shown inline.
			download = false;

			try {
				ServletOutputStream sos = resp.getOutputStream();
				bos.writeTo(sos);
				sos.flush();
				// Marks the response as already written, so JSF skips rendering the page.
				faces.responseComplete();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	public void classSectionWiseFeeTotalReportXls() throws IOException, ParsePropertyException, InvalidFormatException {
		fetchProfile();
		// Empty while the workbook is being built and set again only after a successful write. If
		// an exception is thrown in between, it stays empty.
		CommonReportFileName = "";
		Map<String, Object> beans = new HashMap<String, Object>();
		// Runs before the list and totals are put into beans, so whatever it sets is what gets
		// exported. grade, section and profile must be non-null here.
		classWiseFeeDetails();
		beans.put("grade", grade.getName());
		beans.put("section", section.getName());
		beans.put("feeTotalList", classSectionWiseFeeTotalList);
		beans.put("totalAmountTotal", totalAmountTotal);
		beans.put("paidAmountTotal", paidAmountTotal);
		beans.put("balanceAmountTotal", balanceAmountTotal);
		beans.put("schoolName", profileService.getSchool().getName());
		beans.put("schoolAddress", profileService.getSchool().getAddress().getStreetAddress1());
		beans.put("schoolCity", profileService.getSchool().getAddress().getCity());
		beans.put("schoolZip", profileService.getSchool().getAddress().getZip());
		beans.put("profile", profile.getName());

		XLSTransformer transformer = new XLSTransformer();

		FacesContext faces = FacesContext.getCurrentInstance();

		HttpServletResponse resp = JSFHelper.getResponse();
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", "inline;filename="
				+ "classSectionWiseFeeTotal" + ".xls");

		// The template is read from /scripts/ in the deployed web application, and the result is
		// streamed straight into the response.
		transformer.transformXLS(
				JSFHelper.getServletContext().getRealPath(
						"/scripts/" + classSectionWiseFeeTotalFileName), beans,
						resp.getOutputStream());
		faces.responseComplete();
		CommonReportFileName = classSectionWiseFeeTotalFileName;
	}

	
}
