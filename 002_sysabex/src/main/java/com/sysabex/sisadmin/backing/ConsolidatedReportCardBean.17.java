package com.sysabex.sisadmin.backing;

import com.lowagie.text.DocumentException;
import com.sysabex.sisadmin.entity.Attendance;
import com.sysabex.sisadmin.entity.ExamConfiguration;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentExamResult;
import com.sysabex.sisadmin.entity.SubjectMarks;
import com.sysabex.sisadmin.entity.dao.ExamConfigurationDao;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.StudentExamResultDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.MarksGradesService;
import com.sysabex.sisadmin.utils.ListUtils;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.document.registry.XDocReportRegistry;
import fr.opensagres.xdocreport.template.IContext;
import fr.opensagres.xdocreport.template.TemplateEngineKind;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import org.odftoolkit.odfdom.converter.pdf.PdfConverter;
import org.odftoolkit.odfdom.converter.pdf.PdfOptions;
import org.odftoolkit.odfdom.converter.xhtml.XHTMLConverter;
import org.odftoolkit.odfdom.doc.OdfTextDocument;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session-scoped, so the selected grade, section, student, rank maps and loaded template carry
 * over between requests of one user. Each rank method rebuilds its map and the student list before
 * filling them.
 */
@Component("consolidatedReportCardBean")
@Scope("session")
public class ConsolidatedReportCardBean extends StudentBean{

	private String reportName;
	private ResponseHelper respHelp = new ResponseHelper();
	IXDocReport report =null;
	List<Student> studentList = new ArrayList<Student>();
	private String studentName;
	private String totalSore;
	private String totalSore1;
	private String totalSore2;
	private String totalSore3;
	private String totalSore4;
	private String totalSore5;
	private String totalSore6;
	private String totalSore7;
	private String totalSore8;
	private String totalSore9;
	private String totalSore10;
	private String totalSore11;
	private String totalSore12;
	private String totalSore13;
	private String totalSoreBottom;
	private boolean enable;
	/**
	 * Keyed by a student's total score and valued with its position, 1 to 3. Filled by
	 * fetchRankDetails.
	 */
	private Map <BigDecimal,Integer> scoreRankMapK = new HashMap<BigDecimal,Integer>();
	/**
	 * Keyed by a student's total score and valued with its dense rank in one test or term. Each
	 * call to fetchTestWiseRank or fetchTermWiseRank replaces it.
	 */
	private Map <BigDecimal,Integer> scoreInduvisualRankMapK = new HashMap<BigDecimal,Integer>();
	private boolean download;
	@Autowired
	private ListUtils listUtils;
	public boolean enableTest = true;
	public boolean enableTerm = true;
	private Integer test =0;
	private Integer term =0;
	@Autowired
	private StudentExamResultDao studentExamResultJpa;
	private boolean enablePreview = false;
	private boolean enablePrint = false;
	@Autowired
	private GradeSubjectsDao gradeSubjectsJpa;
	@Autowired
	private GradeDao gradeJpa;
	List<StudentExamResult> examResult = new ArrayList<StudentExamResult>();
	@Autowired
	ExamConfigurationDao examConfigurationJpa;
	@Autowired
	protected MarksGradesService marksGradesService;
	/**
	 * Only the exact string "term" selects term-wise ranking. Any other value, null included,
	 * ranks by test number i.
	 */
	public void fetchExamRankDetails(int i, String examName)
	{
		if("term".equals(examName)) {
			fetchTermWiseRank(i);
		} else {
			fetchTestWiseRank(i);
		}
	}
	public void fetchTestWiseRank(int i) {
		Integer position = 1;
		studentList = new ArrayList<Student>();
		BigDecimal examTotal = BigDecimal.ZERO;
		scoreInduvisualRankMapK = new HashMap<BigDecimal,Integer>();
		List<BigDecimal> securedScoreList = new ArrayList<BigDecimal>();
		studentList = studentJpa.findStudentByGradeSection(grade, section, profileService.getSchool().getProfile());
		for (Student stud : studentList) {
			examTotal = BigDecimal.ZERO;
			List<SubjectMarks> testMarksList = new ArrayList<SubjectMarks>();
			// The test number goes in the slot after the student, with 0 in the term slot.
			// fetchTermWiseRank swaps the two.
			testMarksList = subjectMarksJpa.findMarksByStudent(grade, section, stud, 0, i, profileService.getSchool().getProfile());   
			for (SubjectMarks sub : testMarksList) {
				// Only scores above zero are summed, so a negative mark never lowers a total.
				if(sub.getScore().compareTo(BigDecimal.ZERO) > 0)
					examTotal = examTotal.add(sub.getScore());
			}
			securedScoreList.add(examTotal);
		}
		// Duplicate totals are dropped before sorting, so tied students share one rank and the
		// next lower total takes the next number. For example, 480, 450, 450, 430 gives 480→1,
		// 450→2, 430→3. BigDecimal equality depends on scale, so 450.0 and 450.00 become separate
		// keys. Lookups must use the same scale as the stored marks.
		HashSet sList = new HashSet();
		sList.addAll(securedScoreList);
		securedScoreList.clear();
		securedScoreList.addAll(sList);
		Collections.sort(securedScoreList, Collections.reverseOrder());
		for (BigDecimal integ : securedScoreList) {
				scoreInduvisualRankMapK.put(integ, position++);
		}		
	
	}
	public void fetchTermWiseRank(int i) {
		Integer position = 1;
		studentList = new ArrayList<Student>();
		BigDecimal examTotal = BigDecimal.ZERO;
		scoreInduvisualRankMapK = new HashMap<BigDecimal,Integer>();
		List<BigDecimal> securedScoreList = new ArrayList<BigDecimal>();
		studentList = studentJpa.findStudentByGradeSection(grade, section, profileService.getSchool().getProfile());
		for (Student stud : studentList) {
			examTotal = BigDecimal.ZERO;
			List<SubjectMarks> termMarksList = new ArrayList<SubjectMarks>();
			// The term number goes in the slot after the student, with 0 in the test slot.
			termMarksList = subjectMarksJpa.findMarksByStudent(grade, section, stud, i, 0, profileService.getSchool().getProfile());
			for (SubjectMarks sub : termMarksList) {
				if(sub.getScore().compareTo(BigDecimal.ZERO) > 0)
					examTotal = examTotal.add(sub.getScore());
			}
			securedScoreList.add(examTotal);
		}
		HashSet sList = new HashSet();
		sList.addAll(securedScoreList);
		securedScoreList.clear();
		securedScoreList.addAll(sList);
		Collections.sort(securedScoreList, Collections.reverseOrder());
		for (BigDecimal integ : securedScoreList) {
				scoreInduvisualRankMapK.put(integ, position++);
		}
	}

	/** Ranks the top three distinct total scores of the grade and section **/
	public void fetchRankDetails() {
		Integer position = 1;
		studentList = new ArrayList<Student>();
		BigDecimal examFinalTotal = BigDecimal.ZERO;
		scoreRankMapK = new HashMap<BigDecimal,Integer>();
		List<BigDecimal> securedScoreList = new ArrayList<BigDecimal>();
		studentList = studentJpa.findStudentByGradeSection(grade, section, profileService.getSchool().getProfile());
		for (Student stud : studentList) {
			examFinalTotal = BigDecimal.ZERO;
			List<SubjectMarks> termMarksList = new ArrayList<SubjectMarks>();
			// A term of 0 means all terms, so marks of terms 1 to 5 are summed. Otherwise only the
			// selected term counts.
			if(term == 0)
			{
				for (int i = 1; i <= 5; i++) {
					termMarksList = new ArrayList<SubjectMarks>();
					termMarksList = subjectMarksJpa.findMarksByStudent(grade, section, stud, i, 0, profileService.getSchool().getProfile());
					for (SubjectMarks sub : termMarksList) {
						if(sub.getScore().compareTo(BigDecimal.ZERO) > 0)
							examFinalTotal = examFinalTotal.add(sub.getScore());
					}
				}
			} else {
					termMarksList = new ArrayList<SubjectMarks>();
					termMarksList = subjectMarksJpa.findMarksByStudent(grade, section, stud, term, 0, profileService.getSchool().getProfile());
					for (SubjectMarks sub : termMarksList) {
						// Zero adds nothing, so this branch and the all-terms branch both leave
						// out only negative scores.
						if(sub.getScore().compareTo(BigDecimal.ZERO) >= 0)
							examFinalTotal = examFinalTotal.add(sub.getScore());
					}
			}
			securedScoreList.add(examFinalTotal);
		}
		HashSet sList = new HashSet();
		sList.addAll(securedScoreList);
		securedScoreList.clear();
		securedScoreList.addAll(sList);
		Collections.sort(securedScoreList, Collections.reverseOrder());
		for (BigDecimal integ : securedScoreList) {
			// Positions stop at 3. Lower totals are still iterated but are not stored.
			if (position < 4) {
				scoreRankMapK.put(integ, position++);
			}
		}
	}
	

	/**
	 * Preview and print are enabled only while a student is selected.
	 */
	public void loadPrintButton(){
		if(student!=null)
		{
			enablePreview = true;
			enablePrint = true;
		}else{
			enablePreview = false;
			enablePrint = false;
		}
	}

	/** This method is to print the Report Card in Word Format**/
	public void generateWordRpt() throws IOException, XDocReportException{

		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		IContext context = null;
		
		report.process(context, fileOutputStream);
		respHelp.writeToResponse("application/msword", fileOutputStream, "docx");
	}

	/** This method is to read a particular file name and write to report file in word format**/
	public IXDocReport writeToWordFile(String reportName) throws IOException, XDocReportException{
			
		// The template is resolved from the web application root as
		// /scripts/Word/<reportName>.docx and merged with Velocity.
		File templateFile =  new File(JSFHelper.getServletContext().getRealPath("/scripts/Word/" + reportName + ".docx"));
		FileInputStream in = new FileInputStream(templateFile);
		report = XDocReportRegistry.getRegistry().loadReport(in, TemplateEngineKind.Velocity);
		return report;
	}

	public void fetchProfile(){
		profile = profileService.getProfile(); 
		// Falls back to the school's profile when no profile is chosen or the chosen one is the
		// current profile.
		if (profile == null || profile.equals(profileService.getCurrentProfile())){
				profile = profileService.getSchool().getProfile();
		}

	}
	
	/** This method will return reportCardName based on the configuration for a particular class and profile**/
	public String fetchReportCardName()
	{ 
		fetchProfile(); 
		ExamConfiguration exmConf = examConfigurationJpa.fetchExamConfigurationByGrade(grade,profile);
		// Used when the grade has no exam configuration for the profile.
		String reportName ="consolidatedReportCard";
		if(exmConf!=null)
		{
			reportName = exmConf.getReportCardName();
		}		
		return reportName;
	}
	
	/** This method will return the examconfig object for a particular class and profile**/
	public ExamConfiguration fetchExamConfName(Grade grade)
	{ 
		fetchProfile(); 
		ExamConfiguration exmConf = examConfigurationJpa.fetchExamConfigurationByGrade(grade,profile);
		return exmConf;
	}
	
	/** This method is to print the Report Card in ODT Format**/
	public void generateODTRpt() throws IOException, DocumentException, XDocReportException{
		
		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		IContext context = null;
		// For any other report name the context stays null and the previously loaded template is
		// processed.
		if(reportName.equals("consolidatedReportCard"))
		{
			if(student == null)
			{
				// Renaming here changes only the branch name and the file name in
				// Content-Disposition. The template still comes from fetchReportCardName.
				reportName = "errorReport";
			}
			writeToFile(fetchReportCardName());
			context = consolidatedReportCard(report,fetchExamConfName(grade));
		}
		report.process(context, fileOutputStream);
		// Write the response in ODT Format
		respHelp.writeToResponse("text/plain", fileOutputStream, "odt");

	}
	
	/** This method is to return the report in PDF Format**/
	private ByteArrayOutputStream generateODTtoPDF() {
		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		IContext context = null;
		boolean progressCard = false;
		try {
						
			if(reportName.equals("consolidatedReportCard"))
			{
				// A missing grade or section renames the output. The configured template is still
				// loaded.
				if(grade == null || section == null)
				{
					reportName = "errorReport";
				}
				writeToFile(fetchReportCardName());
				// Without a selected student consolidatedReportCardPdf builds the context and
				// progressCard skips the conversion below. Nothing is written to fileOutputStream
				// in that case, so an empty stream is returned.
				if(student == null)
				{
					context = consolidatedReportCardPdf(report,fetchExamConfName(grade));
					progressCard = true;
				}
				else{
					context = consolidatedReportCard(report,fetchExamConfName(grade));
				}
			}
			if(!progressCard){
				// The template is first merged into ODT bytes and then reloaded as an
				// OdfTextDocument, because the converter works on the merged document and not on
				// the template.
				report.process(context, fileOutputStream);
				byte[] bytes = fileOutputStream.toByteArray();
				ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
				
				OdfTextDocument document = OdfTextDocument.loadDocument(bis);
				// A fresh stream receives the PDF so the ODT bytes are not mixed into the output.
				fileOutputStream = new ByteArrayOutputStream();
			
				// PDF fonts are encoded with the windows-1250 charset.
				PdfOptions options = PdfOptions.create().fontEncoding("windows-1250");
				PdfConverter.getInstance().convert(document, fileOutputStream, options);
			}

		} catch (IOException e) {
			e.printStackTrace();
		} catch (XDocReportException e) {
			e.printStackTrace();

		} catch(Exception e){
			e.printStackTrace();
		}

		return fileOutputStream;
	}

	/** This method is to read a particular file name and write to report file in ODT format**/
	public IXDocReport writeToFile(String reportName) throws IOException, XDocReportException{
		
		// The template is resolved from the web application root as
		// /scripts/OpenOffice/<reportName>.odt and merged with Velocity.
		File inFile =  new File(JSFHelper.getServletContext().getRealPath("/scripts/OpenOffice/" + reportName + ".odt"));
		InputStream in = new FileInputStream(inFile);
		report = XDocReportRegistry.getRegistry().loadReport(in, TemplateEngineKind.Velocity);
		return report;
	}

	/** This method will be used to return report from HTML Format**/
	public ByteArrayOutputStream generateODTtoHTMLRpt() {

		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		IContext context = null;

		try {
			if(reportName.equals("consolidatedReportCard"))
			{	if(student == null)
				{
					reportName = "errorReport";
				}
				writeToFile(fetchReportCardName());
				context = consolidatedReportCard(report,fetchExamConfName(grade));
			}

			// Processed ODT bytes are reloaded as a document so XHTMLConverter can render them.
			report.process(context, fileOutputStream);
			byte[] bytes = fileOutputStream.toByteArray();
			ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
			
			OdfTextDocument document = OdfTextDocument.loadDocument(bis);
			// A fresh stream receives the HTML instead of the ODT bytes.
			fileOutputStream = new ByteArrayOutputStream();

			XHTMLConverter.getInstance().convert(document, fileOutputStream, null);

		} catch (IOException e) {
			e.printStackTrace();
		} catch (XDocReportException e) {
			e.printStackTrace();

		} catch(Exception e){
			e.printStackTrace();
		}

		return fileOutputStream;

	}

	/** This method is used to print HTML Format**/
	public void htmlReport() {
		ByteArrayOutputStream reportOutput = new ByteArrayOutputStream();
		reportOutput = generateODTtoHTMLRpt();
		// Write the response
		respHelp.writeToResponse("text/html", reportOutput, "html");
	}

	/** This method is to print PDF Format**/
	public void pdfReport() throws DocumentException, IOException {
		ByteArrayOutputStream reportOutput = new ByteArrayOutputStream();
		reportOutput = generateODTtoPDF();
		// Write the response
		respHelp.writeToResponse("application/pdf", reportOutput, "pdf");
	}

	/**
	 * Writes a finished report straight to the servlet response, bypassing normal JSF rendering.
	 */
	private class ResponseHelper
	{
		public void writeToResponse(String headerType,
				ByteArrayOutputStream bos,
				String reportType)
		{
			FacesContext faces = FacesContext.getCurrentInstance();
			HttpServletResponse resp = JSFHelper.getResponse();
			// This line ensures the contentType response header is correct.
			resp.setContentType(headerType);
			// The file is either downloaded (attachment) or shown inline, and named after the report (filename).
			if(download){
				resp.setHeader("Content-Disposition","attachment;filename=" + reportName + "." + reportType);
			}else{
				resp.setHeader("Content-Disposition","inline;filename=" + reportName + "." + reportType);
			}
			// Resetting the flag here makes the next report inline unless download is set again.
			download = false;
			try {
				// The whole buffer is written at once. An IOException is only printed, and
				// responseComplete is skipped in that case.
				ServletOutputStream sos = resp.getOutputStream();
				bos.writeTo(sos);
				sos.flush();
				// Tell Faces the response is complete.
				faces.responseComplete();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	public String getReportName() {
		return reportName;
	}
	public void setReportName(String reportName) {
		this.reportName = reportName;
	}
	@Override
	public List<Attendance> getAttendanceList() {
		return attendanceList;
	}
	@Override
	public void setAttendanceList(List<Attendance> attendanceList) {
		this.attendanceList = attendanceList;
	}

	public IXDocReport getReport() {
		return report;
	}
	public void setReport(IXDocReport report) {
		this.report = report;
	}
	public void setListUtils(ListUtils listUtils) {
		this.listUtils = listUtils;
	}
	public boolean isEnable() {
		return enable;
	}
	public void setEnable(boolean enable) {
		this.enable = enable;
	}
	public boolean isEnableTest() {
		return enableTest;
	}
	public void setEnableTest(boolean enableTest) {
		this.enableTest = enableTest;
	}
	public boolean isEnableTerm() {
		return enableTerm;
	}
	public void setEnableTerm(boolean enableTerm) {
		this.enableTerm = enableTerm;
	}
	public Integer getTest() {
		return test;
	}
	public void setTest(Integer test) {
		this.test = test;
	}
	public Integer getTerm() {
		return term;
	}
	public void setTerm(Integer term) {
		this.term = term;
	}
	
	public void setStudentExamResultJpa(StudentExamResultDao studentExamResultJpa) {
		this.studentExamResultJpa = studentExamResultJpa;
	}
	public void setGradeSubjectsJpa(GradeSubjectsDao gradeSubjectsJpa) {
		this.gradeSubjectsJpa = gradeSubjectsJpa;
	}
	public void setGradeJpa(GradeDao gradeJpa) {
		this.gradeJpa = gradeJpa;
	}
	public List<StudentExamResult> getExamResult() {
		return examResult;
	}
	public void setExamResult(List<StudentExamResult> examResult) {
		this.examResult = examResult;
	}
	@Override
	public void setMarksGradesService(MarksGradesService marksGradesService) {
		this.marksGradesService = marksGradesService;
	}
	public void setExamConfigurationJpa(ExamConfigurationDao examConfigurationJpa) {
		this.examConfigurationJpa = examConfigurationJpa;
	}

	public boolean isEnablePreview() {
		return enablePreview;
	}

	public void setEnablePreview(boolean enablePreview) {
		this.enablePreview = enablePreview;
	}

	public boolean isEnablePrint() {
		return enablePrint;
	}

	public void setEnablePrint(boolean enablePrint) {
		this.enablePrint = enablePrint;
	}
	public boolean isDownload() {
		return download;
	}
	public void setDownload(boolean download) {
		this.download = download;
	}
	public String getTotalSore1() {
		return totalSore1;
	}
	public void setTotalSore1(String totalSore1) {
		this.totalSore1 = totalSore1;
	}
	public String getTotalSore2() {
		return totalSore2;
	}
	public void setTotalSore2(String totalSore2) {
		this.totalSore2 = totalSore2;
	}
	public String getTotalSore3() {
		return totalSore3;
	}
	public void setTotalSore3(String totalSore3) {
		this.totalSore3 = totalSore3;
	}
	public String getTotalSore4() {
		return totalSore4;
	}
	public void setTotalSore4(String totalSore4) {
		this.totalSore4 = totalSore4;
	}
	public String getTotalSore5() {
		return totalSore5;
	}
	public void setTotalSore5(String totalSore5) {
		this.totalSore5 = totalSore5;
	}
	public String getTotalSore6() {
		return totalSore6;
	}
	public void setTotalSore6(String totalSore6) {
		this.totalSore6 = totalSore6;
	}
	public String getTotalSore7() {
		return totalSore7;
	}
	public void setTotalSore7(String totalSore7) {
		this.totalSore7 = totalSore7;
	}
	public String getTotalSore8() {
		return totalSore8;
	}
	public void setTotalSore8(String totalSore8) {
		this.totalSore8 = totalSore8;
	}
	public String getTotalSore9() {
		return totalSore9;
	}
	public void setTotalSore9(String totalSore9) {
		this.totalSore9 = totalSore9;
	}
	public String getTotalSore10() {
		return totalSore10;
	}
	public void setTotalSore10(String totalSore10) {
		this.totalSore10 = totalSore10;
	}
	@Override
	public String getStudentName() {
		return studentName;
	}
	@Override
	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}
	public String getTotalSore() {
		return totalSore;
	}
	public void setTotalSore(String totalSore) {
		this.totalSore = totalSore;
	}
	public String getTotalSore11() {
		return totalSore11;
	}
	public void setTotalSore11(String totalSore11) {
		this.totalSore11 = totalSore11;
	}
	public String getTotalSore12() {
		return totalSore12;
	}
	public void setTotalSore12(String totalSore12) {
		this.totalSore12 = totalSore12;
	}
	public String getTotalSore13() {
		return totalSore13;
	}
	public void setTotalSore13(String totalSore13) {
		this.totalSore13 = totalSore13;
	}
	public String getTotalSoreBottom() {
		return totalSoreBottom;
	}

}
