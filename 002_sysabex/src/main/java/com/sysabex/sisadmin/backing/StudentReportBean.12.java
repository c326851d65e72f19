package com.sysabex.sisadmin.backing;
import com.lowagie.text.DocumentException;
import com.sysabex.sisadmin.entity.Material;
import com.sysabex.sisadmin.entity.MaterialDetails;
import com.sysabex.sisadmin.entity.MaterialGroup;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.dao.MaterialDetailsDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.type.Division;
import com.sysabex.sisadmin.type.JobType;
import com.sysabex.sisadmin.utils.MergePDF;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.template.IContext;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.faces.context.FacesContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import org.odftoolkit.odfdom.converter.core.ODFConverterException;
import org.odftoolkit.odfdom.converter.pdf.PdfConverter;
import org.odftoolkit.odfdom.converter.pdf.PdfOptions;
import org.odftoolkit.odfdom.doc.OdfTextDocument;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session-scoped, so the report name, selected student, material, job type and template stay
 * between requests from the same user. Every generate method reads them as the previous request
 * left them.
 */
@Scope(value = "session")
@Component(value = "studentReportBean")
@Primary
public class StudentReportBean extends StudentBean {

	private String reportName;
	private ResponseHelper respHelp = new ResponseHelper();
	/**
	 * Defaults to the bean's creation time, so the daily attendance checks switch to errorReport
	 * only if something sets it to null.
	 */
	private Date attendanceDate = new Date();
	private Material material;
	private MaterialGroup materialGroup;
	@Autowired
	private MaterialDetailsDao materialDetailsJpa;
	private List<MaterialDetails> materialDetailsDetailsList = new ArrayList<MaterialDetails>();
	private JobType jobType;
	/**
	 * Package-visible and null until assigned. Every generate method processes this field rather
	 * than a local template.
	 */
	IXDocReport report = null;
	private Teachers teachers;
	private boolean enableParentTimeTable;

	/**
	 * Builds one PDF per MaterialDetails entry and merges them into a single inline response. The
	 * one context is reused for every entry, so values set for an earlier material stay unless the
	 * next call overwrites them. An empty list adds nothing, and the merge gets an empty list.
	 */
	private IContext materialStockPdf(IXDocReport report) throws XDocReportException {
		List<ByteArrayOutputStream> pdfs = new ArrayList<ByteArrayOutputStream>();
		IContext context = report.createContext();

		materialDetailsDetailsList = new ArrayList<>();
		materialDetailsDetailsList = materialDetailsJpa.findMaterialDetailsGenerationEntities();
		fetchProfile();
		fetchSchooDetails(context);

		for (MaterialDetails materialRC : materialDetailsDetailsList) {
			fetchMaterialStock(context, materialRC.getMaterial());
			fetchMetaMaterialStock(report);

			// Each material needs its own buffer because the buffer is later kept in pdfs.
			ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
			try {
				report.process(context, fileOutputStream);

			} catch (IOException e) {
				e.printStackTrace();
			}
			// If processing threw, the buffer may be empty or partial, and it is still loaded and
			// converted.
			byte[] bytes = fileOutputStream.toByteArray();
			// generate report by OdfTextDocument
			ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
			OdfTextDocument document = null;
			try {
				document = OdfTextDocument.loadDocument(bis);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Replaced rather than reset, so the ODT bytes already copied into bis are not
			// disturbed.
			fileOutputStream = new ByteArrayOutputStream();
			// Both PDF paths use the same font encoding. Keep them in step if it changes.
			PdfOptions options = PdfOptions.create().fontEncoding("windows-1250");
			try {
				PdfConverter.getInstance().convert(document, fileOutputStream, options);
				// Only successful conversions are added, so a failed material is left out of the
				// merged PDF without any notice.
				pdfs.add(fileOutputStream);
			} catch (ODFConverterException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		ServletOutputStream sos = null;
		try {
			// Headers are set before MergePDF writes, so they still take effect.
			sos = resp.getOutputStream();
			resp.setContentType("application/pdf");
			resp.setHeader("Content-Disposition", "inline;filename=" + "studentsIdCard.pdf");
			MergePDF.concatPDFs(pdfs, sos, true);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Tells JSF the response is already written, so it does not render a view over the PDF
		// bytes.
		faces.responseComplete();
		return context;
	}

	private static Calendar getCalendarForNow() {
		Calendar calendar = GregorianCalendar.getInstance();
		calendar.setTime(new Date());
		return calendar;
	}

	/**
	 * Truncates to 00:00:00.000 of the calendar's current day.
	 */
	private static void setTimeToBeginningOfDay(Calendar calendar) {
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
	}

	/**
	 * Sets the same fields and values as setTimeToBeginningOfDay.
	 */
	protected static void setTimeToEndofDay(Calendar calendar) {
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
	}

	/**
	 * Returns 00:00:00.000 on day 1 of the month after cal's month. The year comes from cal, so
	 * December 2023 gives January 1 2024. Day 1 is set explicitly because otherwise today's day of
	 * month is kept and could overflow, e.g. the 31st in a 30-day month.
	 */
	public static Calendar findNextMonthCalendar(Calendar cal) {
		Calendar nCal = Calendar.getInstance();
		nCal.set(Calendar.DATE, 1);
		nCal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
		nCal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
		nCal.add(Calendar.MONTH, +1);

		setTimeToBeginningOfDay(nCal);
		return nCal;
	}

	/**
	 * Returns a Calendar on the last day of the given month, not a day count. month is zero-based,
	 * as in Calendar. For month 1 and year 2024, it moves to day 1 of March, then sets day 0, and
	 * lenient rollover gives February 29. For month 11, month 12 rolls into January of the next
	 * year, so the result is December 31 of the given year. The time of day is left at the current
	 * time.
	 */
	public static Calendar getMaxDaysInMonth(int month, int year) {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.DATE, 1);
		cal.set(Calendar.MONTH, month + 1);
		cal.set(Calendar.YEAR, year);
		// After the get, DATE is 1, so this sets day 0, which lenient rollover turns into the last
		// day of the previous month.
		cal.set(Calendar.DATE, cal.get(Calendar.DATE) - 1);
		return cal;
	}

	/**
	 * reportName must be non-null. Unlike the ODT paths, this does not call writeToFile and has no
	 * errorReport fallback, so it processes whatever template this.report already holds.
	 */
	public void generateWordRpt() throws IOException, XDocReportException {
		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		IContext context = null;
		if (reportName.equals("studentBonafideCertificate")) {
			context = studentBonafideCertificate(report);
		} else if (reportName.equals("studentVacationCertificate")) {
			context = studentVacationCertificate(report);
		} else if (reportName.equals("examinationNoticeCertificate")) {
			context = examinationNoticeCertificate(report);
		} else if (reportName.equals("studyComConductCertificate")) {
			context = studyComConductCertificate(report);
		} else if (reportName.equals("leaveApplicationLetter")) {
			context = leaveApplicationLetter(report);
		}
		report.process(context, fileOutputStream);
		respHelp.writeToResponse("application/msword", fileOutputStream, "docx");
	}
	
	
	/**
	 * Picks the transfer-certificate template from the student's division: NURSERY and PRIMARY
	 * share one. A null division, or any other division, falls back to studentTcCertificate.
	 * student.getGrade() must be non-null. With no student, reportName is returned unchanged.
	 */
	public String updateReportName() {
		Division div = null;
		if (student != null) {
			if (student.getGrade().getDivision() != null && (student.getGrade().getDivision().equals(Division.NURSERY)
					|| student.getGrade().getDivision().equals(Division.PRIMARY))) {
				reportName = "primaryTcReport";
			} else if (student.getGrade().getDivision() != null
					&& student.getGrade().getDivision().equals(Division.MIDDLE)) {
				reportName = "middleTcReport";
			} else if (student.getGrade().getDivision() != null
					&& student.getGrade().getDivision().equals(Division.HIGHER)) {
				reportName = "higherTcReport";
			} else {
				reportName = "studentTcCertificate";
			}
		}
		return reportName;
	}

	



	public void generateODTRpt() throws IOException, DocumentException, XDocReportException {
		if (reportName.equals("tcCertificate")) {
			// tcCertificate is only an alias. It is replaced by a division-specific name before
			// the chain below, so it never matches a branch itself. If student is null it stays
			// tcCertificate.
			updateReportName();
		}
		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		IContext context = null;
		if (reportName.equals("studentBonafideCertificate")) {
			// A missing prerequisite only swaps the template name to errorReport. writeToFile gets
			// the swapped name, and the same context builder still runs on this.report.
			if(student==null) {
				reportName="errorReport";
			}
			writeToFile(reportName);
			context = studentBonafideCertificate(this.report);
		} else if (reportName.equals("studentVacationCertificate")) {
			if(student==null) {
				reportName="errorReport";
			}
			writeToFile(reportName);
			context = studentVacationCertificate(this.report);
		} else if (reportName.equals("examinationNoticeCertificate")) {
			if(student==null) {
				reportName="errorReport";
			}
			writeToFile(reportName);
			context = examinationNoticeCertificate(this.report);
		} else if (reportName.equals("studyComConductCertificate")) {
			if(student==null) {
				reportName="errorReport";
			}
			writeToFile(reportName);
			context = studyComConductCertificate(this.report);
		} else if (reportName.equals("leaveApplicationLetter")) {
			if(student==null) {
				reportName="errorReport";
			}
			writeToFile(reportName);
			context = leaveApplicationLetter(this.report);
		} else if (reportName.equals("leaveAppLetter")) {
			if(student==null) {
				reportName="errorReport";
			}
			writeToFile(reportName);
			context = leaveApplicationLetter(this.report);
		} else if (reportName.equals("classWiseReportCard")) {
			if(grade==null || section==null) {
				
				reportName="errorReport";
			}
			writeToFile(reportName);
			context = classWiseReportCard(this.report);
		}else if (reportName.equals("tcStudentReport")) {
			
			writeToFile(reportName);
			context = tcStudentReport(this.report);
		} else if (reportName.equals("studentAdmissionForm")) {
			if(student==null) {

				reportName="errorReport";
			}
			writeToFile(reportName);
			context = studentAdmissionForm(this.report);
		} else if (reportName.equals("studentTcCertificate")) {
			if(student==null) {

				reportName="errorReport";
			}
			writeToFile(reportName);
			context = studentTcCertificate(this.report);
		}
		
		
		else if (reportName.equals("primaryTcReport")) {
			if(student==null) {

				reportName="errorReport";
			}
			writeToFile(reportName);
			context = studentTcCertificate(this.report);
				} 
		else if (reportName.equals("middleTcReport")) {
			if(student==null) {

				reportName="errorReport";
			}
			writeToFile(reportName);
			context = studentTcCertificate(this.report);
				}
	else if (reportName.equals("higherTcReport")) {
		if(student==null) {

			reportName="errorReport";
		}
		writeToFile(reportName);
		context = studentTcCertificate(this.report);
			} 
		
		
		else if (reportName.equals("regularStudyCertificate")) {
				if(student==null) {

					reportName="errorReport";
				}
				writeToFile(reportName);
			context = regualrStudyCertificate(this.report);
		} else if (reportName.equals("performaStudyCertificate")) {
			if(student==null) {

				reportName="errorReport";
			}
			writeToFile(reportName);
			context = performaStudyCertificate(this.report);
		} else if (reportName.equals("studentReport")) {
			
			writeToFile(reportName);
			context = studentReport(this.report);
		} else if (reportName.equals("studentCountReport")) {
			
			writeToFile(reportName);
			context = studentCountReport(this.report);
		} else if (reportName.equals("leavingCertificate")) {

				if(student==null) {

					reportName="errorReport";
				}
				writeToFile(reportName);
			context = leavingCertificate(this.report);
		} else if (reportName.equals("teacherReport")) {
			if(jobType==null) {

				reportName="errorReport";
			}
			writeToFile(reportName);
			context = teacherReport(this.report);
		}

		else if (reportName.equals("teachersLeftJobReport")) {
			
			writeToFile(reportName);
			context = teachersLeftJobReport(this.report);
		}

		else if (reportName.equals("idCard")) {
			if(student==null) {

				reportName="errorReport";
			}
			writeToFile(reportName);
			context = idCard(this.report);
			
		}else if (reportName.equals("teacherIdCard")) {

			if(teachers==null) {

				reportName="errorReport";
			}
			// This runs after the teachers check, so for a NONTEACHING job type it replaces an
			// earlier errorReport. jobType must be non-null here.
			if(jobType.equals(JobType.NONTEACHING)) {
				reportName="nonTeacherIdCard";
			}
			writeToFile(reportName);
			context = teacherIdCard(this.report);
		}
		else if (reportName.equals("classWiseReportCard")) {

			if(grade==null || section==null) {

				reportName="errorReport";
			}
			writeToFile(reportName);
			context = classWiseReportCard(this.report);
			
		} else if (reportName.equals("dailyAttendanceReport")) {
				if(attendanceDate==null) {

					reportName="errorReport";
				}
				writeToFile(reportName);
			context = dailyAttendnaceReport(this.report);
		}

		else if (reportName.equals("dailySessionAttendanceReport")) {
			if(attendanceDate==null) {

				reportName="errorReport";
			}
			writeToFile(reportName);
			context = dailySessionAttendanceReport(this.report);

		}

		else if (reportName.equals("monthlyAttendanceReport")) {

				if(grade==null || section==null) {

					reportName="errorReport";
				}
				writeToFile(reportName);
			context = monthlyAttendanceReport(this.report);
		}

		else if (reportName.equals("commentReport")) {
			
			writeToFile(reportName);
			context = studentCommentReport(this.report);
		} 
		else if (reportName.equals("monthlyAllDaysReport")) {
			
			writeToFile(reportName);
			context = monthlyAllDaysReport(this.report);
		} 
		else if (reportName.equals("materialStock")) {

			if(this.material==null) {

				reportName="errorReport";
			}
			writeToFile(reportName);
			context = materialStock(this.report);
		} 
		else if (reportName.equals("materialGroup")) {
			if(materialGroup==null) {

				reportName="errorReport";
			}
			writeToFile(reportName);
			context = materialGroup(this.report);

		} 
		else if (reportName.equals("appointmentLetter")) {
			
			writeToFile(reportName);
			context = appointmentLetter(this.report);

		} 
		else if (reportName.equals("workingCertificate")) {
			
			writeToFile(reportName);
			context = workingCertificate(this.report);

		} 
		else if (reportName.equals("retirementCertificate")) {
			
			writeToFile(reportName);
			context = retirementCertificate(this.report);

		} else if (reportName.equals("RestudentAdmReport")) {

			
			writeToFile(reportName);
			context = studentReAdmReport(this.report);
		}
		

		// A reportName that matches no branch leaves context null and the template unchanged.
		this.report.process(context, fileOutputStream);
		respHelp.writeToResponse("text/plain", fileOutputStream, "odt");
	}

	private ByteArrayOutputStream generateODTtoPDF() {
		if (reportName.equals("tcCertificate")) {
			updateReportName();
		}
		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		IContext context = null;
		boolean progressCard = false;
		try {
			if (reportName.equals("studentBonafideCertificate")) {
				if(student==null) {
					reportName="errorReport";
				}
				writeToFile(reportName);
				context = studentBonafideCertificate(this.report);
			} else if (reportName.equals("studentVacationCertificate")) {
				if(student==null) {
					reportName="errorReport";
				}
				writeToFile(reportName);
				context = studentVacationCertificate(this.report);
			} else if (reportName.equals("examinationNoticeCertificate")) {
				if(student==null) {
					reportName="errorReport";
				}
				writeToFile(reportName);
				context = examinationNoticeCertificate(this.report);
			} else if (reportName.equals("studyComConductCertificate")) {
				if(student==null) {
					reportName="errorReport";
				}
				writeToFile(reportName);
				context = studyComConductCertificate(this.report);
			}else if (reportName.equals("leaveApplicationLetter")) {
				if(student==null) {

					reportName="errorReport";
				}
				writeToFile(reportName);
				context = leaveApplicationLetter(this.report);
			} 
			else if (reportName.equals("leaveAppLetter")) {
				if(student==null) {

					reportName="errorReport";
				}
				writeToFile(reportName);
				context = leaveApplicationLetter(this.report);
				
				
			}else if (reportName.equals("studentPaymentReceipt")) {
				if(student==null) {

					reportName="errorReport";
				}
				writeToFile(reportName);
				context = studentPaymentReceiptMap(this.report);
				
			} else if (reportName.equals("feeCollectionReport")) {
					
					writeToFile(reportName);
				context = feeCollectionReport(this.report);
			}
			else if (reportName.equals("feePaymentQuickReceipt")) {
				
				if(student==null) {
					reportName="errorReport";
				}
				writeToFile(reportName);
			context = feePaymentQuickReceipt(this.report);
		}
			else if (reportName.equals("expensePaymentVoucher")) {
				
		
				writeToFile(reportName);
			context = expensePaymentVoucher(this.report);
		}

			else if (reportName.equals("tcStudentReport")) {
				
				writeToFile(reportName);
				context = tcStudentReport(this.report);
			}
			else if (reportName.equals("regularStudyCertificate")) {
				if(student==null) {
					reportName="errorReport";
				}
				writeToFile(reportName);
				context = regualrStudyCertificate(this.report);
			} else if (reportName.equals("performaStudyCertificate")) {
				if(student==null) {
					reportName="errorReport";
				}
				writeToFile(reportName);
				context = performaStudyCertificate(this.report);
			} else if (reportName.equals("studentCountReport")) {
				
				writeToFile(reportName);
				context = studentCountReport(this.report);
			}else if (reportName.equals("studentReport")) {
				
				writeToFile(reportName);
				context = studentReport(this.report);
			}
			else if (reportName.equals("leavingCertificate")) {
				// Here the error template is chosen only when both grade and section are null. A
				// single null still goes to leavingCertificate.
				if(grade==null && section==null) {
	
					reportName="errorReport";
				}
				writeToFile(reportName);
				context = leavingCertificate(this.report);
			} else if (reportName.equals("studentAdmissionForm")) {
				if(student==null) {

					reportName="errorReport";
				}
					writeToFile(reportName);
				context = studentAdmissionForm(this.report);
			} else if (reportName.equals("studentTcCertificate")) {

				if(student==null) {

					reportName="errorReport";
				}
					writeToFile(reportName);
				context = studentTcCertificate(this.report);
			}
			else if (reportName.equals("primaryTcReport")) {
				if(student==null) {

					reportName="errorReport";
				}
					writeToFile(reportName);
				context = studentTcCertificate(this.report);
					
			} else if (reportName.equals("middleTcReport")) {
				if(student==null) {

					reportName="errorReport";
				}
					writeToFile(reportName);
				context = studentTcCertificate(this.report);
					
			} else if (reportName.equals("higherTcReport")) {
				if(student==null) {

					reportName="errorReport";
				}
					writeToFile(reportName);
				context = studentTcCertificate(this.report);
					
			}
			else if (reportName.equals("studentAttendanceReport")) {

				// As with leavingCertificate, both grade and section must be null to switch to
				// errorReport.
				if(grade==null && section==null) {
					reportName="errorReport";
				}
				writeToFile(reportName);
				context = studentAttendanceReport(this.report);

			} else if (reportName.equals("teacherReport")) {
				if(jobType==null) {
	
					reportName="errorReport";
				}
				writeToFile(reportName);
				context = teacherReport(this.report);
			}

			else if (reportName.equals("teachersLeftJobReport")) {
				
				writeToFile(reportName);
				context = teachersLeftJobReport(this.report);
			}
			else if (reportName.equals("RestudentAdmReport")) {

				writeToFile(reportName);
				context = studentReAdmReport(this.report);
			}

			else if (reportName.equals("idCard")) {
				if(grade==null || section==null) {

					reportName="errorReport";
				}
				writeToFile(reportName);
				if (student == null) {
					// Only this path sets progressCard. It skips the process-and-convert step, so
					// the method returns the first buffer, which nothing has written to.
					context = idCardPdf(this.report);
					progressCard=true;
				} else {
					context = idCard(this.report);
				}
			}else if (reportName.equals("teacherIdCard")) {

				if(jobType.equals(JobType.NONTEACHING)) {
					reportName="nonTeacherIdCard";
				}
				writeToFile(reportName);
				if (teachers == null) {
					context = teacherIdCardPdf(this.report);
				} else {
					context = teacherIdCard(this.report);
				}
			} else if (reportName.equals("timeTableReport")) {

					writeToFile(reportName);
					// The grade-wide timetable is used only when no section is chosen and the
					// parent timetable flag is off. In every other case timeTableReport builds the
					// context.
					if ((section==null)&& (enableParentTimeTable==false)) {
					
						context = timeTablePdf(this.report);
					} else {
						
						context = timeTableReport(this.report);
					}
				}
				
			
			else if (reportName.equals("classWiseReportCard")) {

				if(grade==null || section==null) {

					reportName="errorReport";
				}
				writeToFile(reportName);
				context = classWiseReportCard(this.report);
				
			} else if (reportName.equals("dailyAttendanceReport")) {
				if(attendanceDate==null) {

					reportName="errorReport";
				}
				writeToFile(reportName);
				context = dailyAttendnaceReport(this.report);
			}

			else if (reportName.equals("dailySessionAttendanceReport")) {
				if(attendanceDate==null) {

					reportName="errorReport";
				}
					writeToFile(reportName);
				context = dailySessionAttendanceReport(this.report);

			}

			else if (reportName.equals("monthlyAttendanceReport")) {

				if(grade==null || section==null) {

					reportName="errorReport";
				}
					writeToFile(reportName);
				context = monthlyAttendanceReport(this.report);
			}

			else if (reportName.equals("commentReport")) {
				
				writeToFile(reportName);
				context = studentCommentReport(this.report);
			} 
			else if (reportName.equals("monthlyAllDaysReport")) {
				
				writeToFile(reportName);
				context = monthlyAllDaysReport(this.report);
			} 
			else if (reportName.equals("materialStock")) {

				if(this.material==null) {

					reportName="errorReport";
				}
				writeToFile(reportName);
				context = materialStock(this.report);
			} 
			else if (reportName.equals("materialGroup")) {
				if(materialGroup==null) {

					reportName="errorReport";
				}
				writeToFile(reportName);
				context = materialGroup(this.report);

			} 
			else if (reportName.equals("materialOnCategoryWise")) {
				
				writeToFile(reportName);
				context = MaterialReport(this.report);

			} 
			else if (reportName.equals("appointmentLetter")) {
				
				writeToFile(reportName);
				context = appointmentLetter(this.report);

			} 
			else if (reportName.equals("workingCertificate")) {
				
				writeToFile(reportName);
				context = workingCertificate(this.report);

			} 
			else if (reportName.equals("retirementCertificate")) {
				
				writeToFile(reportName);
				context = retirementCertificate(this.report);

			} 
			
			
			
			// Template output is an ODT. It is reloaded and converted in memory, so nothing
			// touches disk.
			if(progressCard==false) {
			this.report.process(context, fileOutputStream);
			byte[] bytes = fileOutputStream.toByteArray();
			// generate report by OdfTextDocument
			ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
			OdfTextDocument document = OdfTextDocument.loadDocument(bis);
			// A fresh buffer, so the PDF does not get appended to the ODT bytes that were just
			// read.
			fileOutputStream = new ByteArrayOutputStream();
			PdfOptions options = PdfOptions.create().fontEncoding("windows-1250");
			PdfConverter.getInstance().convert(document, fileOutputStream, options);
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XDocReportException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		
		}
		return fileOutputStream;
	}

	

}
