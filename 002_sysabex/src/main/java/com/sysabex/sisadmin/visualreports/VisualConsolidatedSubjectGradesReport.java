/*
 * Builds a consolidated grade-band report for one grade and section, for a chosen term or test,
 * and sends it to the browser as ODT, PDF or XHTML. A request enters through generateODTRpt,
 * pdfReport or htmlReport. writeToFile loads the template into the report field, and
 * consolidatedSubjectGradesReportCard then fills a new context with school details, subject names,
 * exam details and the grid. In the grid, each subject column and band position lists the students
 * whose mark falls in that band. The hundred sNgM list fields, subStudentCount and report are
 * shared state of a session-scoped bean, so each run clears the lists first and must load the
 * template before building the context, because fetchMetaData writes into report. The filled ODT
 * is sent as it is or reloaded and converted, and ResponseHelper writes the bytes and ends the JSF
 * response.
 */
package com.sysabex.sisadmin.visualreports;

import com.lowagie.text.DocumentException;
import com.sysabex.sisadmin.backing.StudentBean;
import com.sysabex.sisadmin.entity.ConsolidatedMarksReportCardVariables;
import com.sysabex.sisadmin.entity.ExamConfiguration;
import com.sysabex.sisadmin.entity.MarksGrades;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Subject;
import com.sysabex.sisadmin.entity.SubjectMarks;
import com.sysabex.sisadmin.entity.dao.ExamConfigurationDao;
import com.sysabex.sisadmin.entity.dao.SubjectMarksDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.document.images.ByteArrayImageProvider;
import fr.opensagres.xdocreport.document.registry.XDocReportRegistry;
import fr.opensagres.xdocreport.template.IContext;
import fr.opensagres.xdocreport.template.TemplateEngineKind;
import fr.opensagres.xdocreport.template.formatter.FieldsMetadata;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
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
 * Named Spring bean with one instance per HTTP session, so every field below, including the filled
 * grid lists and the loaded template, carries over between requests from the same session. The
 * fields grade, section, profile, student, studentList, studentJpa, marksGradesService and
 * profileService are not declared here; they come from StudentBean or its ancestors, and the
 * methods below read and overwrite them.
 */
@Component("visualConsolidatedSubjectGradesReport")
@Scope(value = "session")
public class VisualConsolidatedSubjectGradesReport extends StudentBean {
	/**
	 * Orders entries that carry a score prefix by that score, highest first, so "10 X" comes
	 * before "9.5 X". Equal scores, and entries without a score, fall back to fName in descending
	 * string order. Entries holding only a first name start with a letter, which sorts above every
	 * digit, so they come before the scored ones. Equal strings keep their insertion order because
	 * Collections.sort is stable, and that order follows studentList.
	 */
	public class SComparator implements
			Comparator<ConsolidatedMarksReportCardVariables> {

		/**
		 * Example: "20 A" against "100 B" gives scores 20 and 100, which differ, so the result is
		 * 100.compareTo(20) = 1 and "100 B" sorts first. A plain descending string compare would
		 * have put "20 A" first, because '2' is above '1'. That is why the prefix is compared as a
		 * number.
		 */
		@Override
		public int compare(ConsolidatedMarksReportCardVariables s1,
				ConsolidatedMarksReportCardVariables s2) {

			BigDecimal sc1 = scoreOf(s1.getfName());
			BigDecimal sc2 = scoreOf(s2.getfName());
			// Both sides must parse for the numeric branch to decide. BigDecimal.compareTo treats
			// "10 A" and "10.0 B" as equal scores, so the string fallback decides between them,
			// and "10.0 B" comes first because '.' is above the space. A scored entry against a
			// bare name also falls through to the string compare.
			if ((sc1 != null) && (sc2 != null) && (sc1.compareTo(sc2) != 0))
				return sc2.compareTo(sc1);
			return ((s2.getfName().compareTo(s1.getfName())));

		}

		/**
		 * Returns the number before the first space, or null. The prefix is only tried when the
		 * space is past index 0 and the first character is a digit. So "87.5 X" gives 87.5, while
		 * "X" (no space), " X" (space at index 0) and "X 5" (letter first) give null. A prefix
		 * that starts with a digit but is not a number, such as "3a X", makes BigDecimal throw
		 * NumberFormatException, which is mapped to null so that entry is ordered as a plain
		 * string.
		 */
		private BigDecimal scoreOf(String fName) {
			int space = fName.indexOf(' ');
			if ((space > 0) && Character.isDigit(fName.charAt(0))) {
				try {
					return new BigDecimal(fName.substring(0, space));
				} catch (NumberFormatException e) {
					return null;
				}
			}
			return null;
		}
	}

	/**
	 * Selects the template file /scripts/OpenOffice/<reportName>.odt and forms the downloaded file
	 * name. Only "visualConsolidatedGradesReport" makes the generate methods build a context, and
	 * they overwrite this field with "errorReport" when grade or section is missing.
	 */
	private String reportName;

	/**
	 * Helper class to write generated report to response stream
	 */
	private ResponseHelper respHelp = new ResponseHelper();
	/**
	 * Chooses attachment instead of inline Content-Disposition. ResponseHelper sets it back to
	 * false after each write, so it has to be set again before every download.
	 */
	private boolean download;
	/**
	 * Public flags exposed through isEnableTest and isEnableTerm. updateDisabletest and
	 * updateDisableterm clear them, and reset sets both back to true.
	 */
	public boolean enableTest = true;
	public boolean enableTerm = true;
	/**
	 * Selected test number, where 0 stands for none. It is passed to findMarksByGrade, and
	 * fetchExamDetails uses it only when term is not above zero.
	 */
	private Integer test = 0;
	/**
	 * Selected term number, where 0 stands for none. When it is above zero it takes precedence
	 * over test for examNo and examName in fetchExamDetails, and it also filters the marks query.
	 */
	private Integer term = 0;
	/**
	 * Number of mark records of the subject being processed. It is the denominator n of every
	 * "k/n" count string written for that column, and clearGradesListData sets it back to 0 before
	 * each run.
	 */
	private Integer subStudentCount = 0;
	/**
	 * Template loaded by writeToFile and filled by report.process. fetchMetaData attaches field
	 * metadata to it, so it must be loaded before consolidatedSubjectGradesReportCard runs.
	 */
	IXDocReport report = null;
	/**
	 * Pattern dd/MM/yyyy gives a two-digit day, a two-digit month and a four-digit year for the
	 * todaysDate field.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * Marks lookup by grade, section, term, test and profile. fetchSubjectNames and
	 * fetchSubjectGrades each call it with the same field values during one report build.
	 */
	@Autowired
	private SubjectMarksDao subMarksJpa;
	/**
	 * Provides the per-grade exam configuration whose term and test names label the exam in
	 * fetchExamDetails.
	 */
	@Autowired
	ExamConfigurationDao examConfigurationJpa;
	/**
	 * Mark records from the most recent query. Both fetchSubjectNames and fetchSubjectGrades
	 * replace it, and the order of subjects in it decides which column each subject occupies.
	 */
	List<SubjectMarks> subMarks = new ArrayList<SubjectMarks>();
	List<ConsolidatedMarksReportCardVariables> optimisedList = new ArrayList<ConsolidatedMarksReportCardVariables>();
	/**
	 * Grid of result lists named s<subject column>g<band position>, ten columns by ten band
	 * positions. Each entry is a ConsolidatedMarksReportCardVariables whose fName is "score
	 * firstName" or the first name alone. fetchSubjectGrades fills the lists,
	 * fetchContextHeaderName sorts them and puts each under its own name, and fetchMetaData
	 * registers sNgM.fName as a list field so the template can repeat an entry per student.
	 */
	List<ConsolidatedMarksReportCardVariables> s1g1 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s1g2 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s1g3 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s1g4 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s1g5 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s1g6 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s1g7 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s1g8 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s1g9 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s1g10 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s2g1 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s2g2 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s2g3 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s2g4 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s2g5 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s2g6 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s2g7 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s2g8 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s2g9 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s2g10 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s3g1 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s3g2 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s3g3 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s3g4 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s3g5 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s3g6 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s3g7 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s3g8 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s3g9 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s3g10 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s4g1 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s4g2 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s4g3 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s4g4 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s4g5 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s4g6 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s4g7 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s4g8 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s4g9 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s4g10 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s5g1 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s5g2 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s5g3 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s5g4 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s5g5 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s5g6 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s5g7 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s5g8 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s5g9 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s5g10 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s6g1 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s6g2 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s6g3 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s6g4 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s6g5 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s6g6 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s6g7 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s6g8 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s6g9 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s6g10 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s7g1 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s7g2 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s7g3 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s7g4 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s7g5 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s7g6 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s7g7 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s7g8 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s7g9 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s7g10 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s8g1 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s8g2 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s8g3 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s8g4 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s8g5 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s8g6 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s8g7 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s8g8 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s8g9 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s8g10 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s9g1 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s9g2 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s9g3 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s9g4 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s9g5 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s9g6 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s9g7 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s9g8 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s9g9 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s9g10 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s10g1 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s10g2 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s10g3 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s10g4 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s10g5 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s10g6 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s10g7 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s10g8 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s10g9 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	List<ConsolidatedMarksReportCardVariables> s10g10 = new ArrayList<ConsolidatedMarksReportCardVariables>();

	/**
	 * Replaces every grid list with a new empty one and zeroes subStudentCount. The bean is
	 * session scoped, so without this a second report in the same session would append its
	 * students to those of the previous run. consolidatedSubjectGradesReportCard calls it before
	 * any list is filled.
	 */
	public void clearGradesListData() {
		this.subStudentCount = 0;
		this.s1g1 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s1g2 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s1g3 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s1g4 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s1g5 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s1g6 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s1g7 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s1g8 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s1g9 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s1g10 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s2g1 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s2g2 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s2g3 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s2g4 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s2g5 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s2g6 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s2g7 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s2g8 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s2g9 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s2g10 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s3g1 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s3g2 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s3g3 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s3g4 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s3g5 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s3g6 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s3g7 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s3g8 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s3g9 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s3g10 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s4g1 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s4g2 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s4g3 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s4g4 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s4g5 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s4g6 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s4g7 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s4g8 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s4g9 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s4g10 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s5g1 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s5g2 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s5g3 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s5g4 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s5g5 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s5g6 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s5g7 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s5g8 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s5g9 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s5g10 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s6g1 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s6g2 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s6g3 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s6g4 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s6g5 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s6g6 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s6g7 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s6g8 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s6g9 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s6g10 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s7g1 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s7g2 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s7g3 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s7g4 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s7g5 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s7g6 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s7g7 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s7g8 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s7g9 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s7g10 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s8g1 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s8g2 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s8g3 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s8g4 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s8g5 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s8g6 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s8g7 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s8g8 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s8g9 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s8g10 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s9g1 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s9g2 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s9g3 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s9g4 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s9g5 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s9g6 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s9g7 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s9g8 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s9g9 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s9g10 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s10g1 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s10g2 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s10g3 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s10g4 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s10g5 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s10g6 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s10g7 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s10g8 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s10g9 = new ArrayList<ConsolidatedMarksReportCardVariables>();
		this.s10g10 = new ArrayList<ConsolidatedMarksReportCardVariables>();
	}

	/**
	 * Sorts every grid list with SComparator, then puts each into the context under its field
	 * name. It has to run after fetchSubjectGrades, because appends made after sorting would land
	 * at the end out of order. The "k/n" count strings were computed while the lists were filling
	 * and are not affected by the reordering. Empty lists are still put, so the template finds
	 * every list name.
	 */
	public void fetchContextHeaderName(IContext context) {
		Collections.sort(s1g1, new SComparator());
		Collections.sort(s1g2, new SComparator());
		Collections.sort(s1g3, new SComparator());
		Collections.sort(s1g4, new SComparator());
		Collections.sort(s1g5, new SComparator());
		Collections.sort(s1g6, new SComparator());
		Collections.sort(s1g7, new SComparator());
		Collections.sort(s1g8, new SComparator());
		Collections.sort(s1g9, new SComparator());
		Collections.sort(s1g10, new SComparator());
		Collections.sort(s2g1, new SComparator());
		Collections.sort(s2g2, new SComparator());
		Collections.sort(s2g3, new SComparator());
		Collections.sort(s2g4, new SComparator());
		Collections.sort(s2g5, new SComparator());
		Collections.sort(s2g6, new SComparator());
		Collections.sort(s2g7, new SComparator());
		Collections.sort(s2g8, new SComparator());
		Collections.sort(s2g9, new SComparator());
		Collections.sort(s2g10, new SComparator());
		Collections.sort(s3g1, new SComparator());
		Collections.sort(s3g2, new SComparator());
		Collections.sort(s3g3, new SComparator());
		Collections.sort(s3g4, new SComparator());
		Collections.sort(s3g5, new SComparator());
		Collections.sort(s3g6, new SComparator());
		Collections.sort(s3g7, new SComparator());
		Collections.sort(s3g8, new SComparator());
		Collections.sort(s3g9, new SComparator());
		Collections.sort(s3g10, new SComparator());
		Collections.sort(s4g1, new SComparator());
		Collections.sort(s4g2, new SComparator());
		Collections.sort(s4g3, new SComparator());
		Collections.sort(s4g4, new SComparator());
		Collections.sort(s4g5, new SComparator());
		Collections.sort(s4g6, new SComparator());
		Collections.sort(s4g7, new SComparator());
		Collections.sort(s4g8, new SComparator());
		Collections.sort(s4g9, new SComparator());
		Collections.sort(s4g10, new SComparator());
		Collections.sort(s5g1, new SComparator());
		Collections.sort(s5g2, new SComparator());
		Collections.sort(s5g3, new SComparator());
		Collections.sort(s5g4, new SComparator());
		Collections.sort(s5g5, new SComparator());
		Collections.sort(s5g6, new SComparator());
		Collections.sort(s5g7, new SComparator());
		Collections.sort(s5g8, new SComparator());
		Collections.sort(s5g9, new SComparator());
		Collections.sort(s5g10, new SComparator());
		Collections.sort(s6g1, new SComparator());
		Collections.sort(s6g2, new SComparator());
		Collections.sort(s6g3, new SComparator());
		Collections.sort(s6g4, new SComparator());
		Collections.sort(s6g5, new SComparator());
		Collections.sort(s6g6, new SComparator());
		Collections.sort(s6g7, new SComparator());
		Collections.sort(s6g8, new SComparator());
		Collections.sort(s6g9, new SComparator());
		Collections.sort(s6g10, new SComparator());
		Collections.sort(s7g1, new SComparator());
		Collections.sort(s7g2, new SComparator());
		Collections.sort(s7g3, new SComparator());
		Collections.sort(s7g4, new SComparator());
		Collections.sort(s7g5, new SComparator());
		Collections.sort(s7g6, new SComparator());
		Collections.sort(s7g7, new SComparator());
		Collections.sort(s7g8, new SComparator());
		Collections.sort(s7g9, new SComparator());
		Collections.sort(s7g10, new SComparator());
		Collections.sort(s8g1, new SComparator());
		Collections.sort(s8g2, new SComparator());
		Collections.sort(s8g3, new SComparator());
		Collections.sort(s8g4, new SComparator());
		Collections.sort(s8g5, new SComparator());
		Collections.sort(s8g6, new SComparator());
		Collections.sort(s8g7, new SComparator());
		Collections.sort(s8g8, new SComparator());
		Collections.sort(s8g9, new SComparator());
		Collections.sort(s8g10, new SComparator());
		Collections.sort(s9g1, new SComparator());
		Collections.sort(s9g2, new SComparator());
		Collections.sort(s9g3, new SComparator());
		Collections.sort(s9g4, new SComparator());
		Collections.sort(s9g5, new SComparator());
		Collections.sort(s9g6, new SComparator());
		Collections.sort(s9g7, new SComparator());
		Collections.sort(s9g8, new SComparator());
		Collections.sort(s9g9, new SComparator());
		Collections.sort(s9g10, new SComparator());
		Collections.sort(s10g1, new SComparator());
		Collections.sort(s10g2, new SComparator());
		Collections.sort(s10g3, new SComparator());
		Collections.sort(s10g4, new SComparator());
		Collections.sort(s10g5, new SComparator());
		Collections.sort(s10g6, new SComparator());
		Collections.sort(s10g7, new SComparator());
		Collections.sort(s10g8, new SComparator());
		Collections.sort(s10g9, new SComparator());
		Collections.sort(s10g10, new SComparator());

		// Published after all sorts, so the template receives each list in score-descending order
		// with bare names ahead.
		context.put("s1g1", s1g1);
		context.put("s1g2", s1g2);
		context.put("s1g3", s1g3);
		context.put("s1g4", s1g4);
		context.put("s1g5", s1g5);
		context.put("s1g6", s1g6);
		context.put("s1g7", s1g7);
		context.put("s1g8", s1g8);
		context.put("s1g9", s1g9);
		context.put("s1g10", s1g10);
		context.put("s2g1", s2g1);
		context.put("s2g2", s2g2);
		context.put("s2g3", s2g3);
		context.put("s2g4", s2g4);
		context.put("s2g5", s2g5);
		context.put("s2g6", s2g6);
		context.put("s2g7", s2g7);
		context.put("s2g8", s2g8);
		context.put("s2g9", s2g9);
		context.put("s2g10", s2g10);
		context.put("s3g1", s3g1);
		context.put("s3g2", s3g2);
		context.put("s3g3", s3g3);
		context.put("s3g4", s3g4);
		context.put("s3g5", s3g5);
		context.put("s3g6", s3g6);
		context.put("s3g7", s3g7);
		context.put("s3g8", s3g8);
		context.put("s3g9", s3g9);
		context.put("s3g10", s3g10);
		context.put("s4g1", s4g1);
		context.put("s4g2", s4g2);
		context.put("s4g3", s4g3);
		context.put("s4g4", s4g4);
		context.put("s4g5", s4g5);
		context.put("s4g6", s4g6);
		context.put("s4g7", s4g7);
		context.put("s4g8", s4g8);
		context.put("s4g9", s4g9);
		context.put("s4g10", s4g10);
		context.put("s5g1", s5g1);
		context.put("s5g2", s5g2);
		context.put("s5g3", s5g3);
		context.put("s5g4", s5g4);
		context.put("s5g5", s5g5);
		context.put("s5g6", s5g6);
		context.put("s5g7", s5g7);
		context.put("s5g8", s5g8);
		context.put("s5g9", s5g9);
		context.put("s5g10", s5g10);
		context.put("s6g1", s6g1);
		context.put("s6g2", s6g2);
		context.put("s6g3", s6g3);
		context.put("s6g4", s6g4);
		context.put("s6g5", s6g5);
		context.put("s6g6", s6g6);
		context.put("s6g7", s6g7);
		context.put("s6g8", s6g8);
		context.put("s6g9", s6g9);
		context.put("s6g10", s6g10);
		context.put("s7g1", s7g1);
		context.put("s7g2", s7g2);
		context.put("s7g3", s7g3);
		context.put("s7g4", s7g4);
		context.put("s7g5", s7g5);
		context.put("s7g6", s7g6);
		context.put("s7g7", s7g7);
		context.put("s7g8", s7g8);
		context.put("s7g9", s7g9);
		context.put("s7g10", s7g10);
		context.put("s8g1", s8g1);
		context.put("s8g2", s8g2);
		context.put("s8g3", s8g3);
		context.put("s8g4", s8g4);
		context.put("s8g5", s8g5);
		context.put("s8g6", s8g6);
		context.put("s8g7", s8g7);
		context.put("s8g8", s8g8);
		context.put("s8g9", s8g9);
		context.put("s8g10", s8g10);
		context.put("s9g1", s9g1);
		context.put("s9g2", s9g2);
		context.put("s9g3", s9g3);
		context.put("s9g4", s9g4);
		context.put("s9g5", s9g5);
		context.put("s9g6", s9g6);
		context.put("s9g7", s9g7);
		context.put("s9g8", s9g8);
		context.put("s9g9", s9g9);
		context.put("s9g10", s9g10);
		context.put("s10g1", s10g1);
		context.put("s10g2", s10g2);
		context.put("s10g3", s10g3);
		context.put("s10g4", s10g4);
		context.put("s10g5", s10g5);
		context.put("s10g6", s10g6);
		context.put("s10g7", s10g7);
		context.put("s10g8", s10g8);
		context.put("s10g9", s10g9);
		context.put("s10g10", s10g10);
	}

	/**
	 * Seeds every per-column key with "" so the template has a value for columns and band
	 * positions that receive no data. The keys are sNMax for the maximum mark, sNgMN for the band
	 * name and sNgMc for the count string. fetchSubjectGrades later overwrites the keys of
	 * subjects and bands that exist, with setStudentCount writing "0/n" counts first.
	 */
	public void clearGradesGradeName(IContext context) {
		context.put("s1Max", "");
		context.put("s2Max", "");
		context.put("s3Max", "");
		context.put("s4Max", "");
		context.put("s5Max", "");
		context.put("s6Max", "");
		context.put("s7Max", "");
		context.put("s8Max", "");
		context.put("s9Max", "");
		context.put("s10Max", "");
		context.put("s1g1N", "");
		context.put("s1g2N", "");
		context.put("s1g3N", "");
		context.put("s1g4N", "");
		context.put("s1g5N", "");
		context.put("s1g6N", "");
		context.put("s1g7N", "");
		context.put("s1g8N", "");
		context.put("s1g9N", "");
		context.put("s1g10N", "");
		context.put("s2g1N", "");
		context.put("s2g2N", "");
		context.put("s2g3N", "");
		context.put("s2g4N", "");
		context.put("s2g5N", "");
		context.put("s2g6N", "");
		context.put("s2g7N", "");
		context.put("s2g8N", "");
		context.put("s2g9N", "");
		context.put("s2g10N", "");
		context.put("s3g1N", "");
		context.put("s3g2N", "");
		context.put("s3g3N", "");
		context.put("s3g4N", "");
		context.put("s3g5N", "");
		context.put("s3g6N", "");
		context.put("s3g7N", "");
		context.put("s3g8N", "");
		context.put("s3g9N", "");
		context.put("s3g10N", "");
		context.put("s4g1N", "");
		context.put("s4g1N", "");
		context.put("s4g2N", "");
		context.put("s4g3N", "");
		context.put("s4g4N", "");
		context.put("s4g5N", "");
		context.put("s4g6N", "");
		context.put("s4g7N", "");
		context.put("s4g8N", "");
		context.put("s4g9N", "");
		context.put("s4g10N", "");
		context.put("s5g1N", "");
		context.put("s5g1N", "");
		context.put("s5g2N", "");
		context.put("s5g3N", "");
		context.put("s5g4N", "");
		context.put("s5g5N", "");
		context.put("s5g6N", "");
		context.put("s5g7N", "");
		context.put("s5g8N", "");
		context.put("s5g9N", "");
		context.put("s5g10N", "");
		context.put("s6g1N", "");
		context.put("s6g1N", "");
		context.put("s6g2N", "");
		context.put("s6g3N", "");
		context.put("s6g4N", "");
		context.put("s6g5N", "");
		context.put("s6g6N", "");
		context.put("s6g7N", "");
		context.put("s6g8N", "");
		context.put("s6g9N", "");
		context.put("s6g10N", "");
		context.put("s7g1N", "");
		context.put("s7g1N", "");
		context.put("s7g2N", "");
		context.put("s7g3N", "");
		context.put("s7g4N", "");
		context.put("s7g5N", "");
		context.put("s7g6N", "");
		context.put("s7g7N", "");
		context.put("s7g8N", "");
		context.put("s7g9N", "");
		context.put("s7g10N", "");
		context.put("s8g1N", "");
		context.put("s8g1N", "");
		context.put("s8g2N", "");
		context.put("s8g3N", "");
		context.put("s8g4N", "");
		context.put("s8g5N", "");
		context.put("s8g6N", "");
		context.put("s8g7N", "");
		context.put("s8g8N", "");
		context.put("s8g9N", "");
		context.put("s8g10N", "");
		context.put("s9g1N", "");
		context.put("s9g1N", "");
		context.put("s9g2N", "");
		context.put("s9g3N", "");
		context.put("s9g4N", "");
		context.put("s9g5N", "");
		context.put("s9g6N", "");
		context.put("s9g7N", "");
		context.put("s9g8N", "");
		context.put("s9g9N", "");
		context.put("s9g10N", "");
		context.put("s10g1N", "");
		context.put("s10g1N", "");
		context.put("s10g2N", "");
		context.put("s10g3N", "");
		context.put("s10g4N", "");
		context.put("s10g5N", "");
		context.put("s10g6N", "");
		context.put("s10g7N", "");
		context.put("s10g8N", "");
		context.put("s10g9N", "");
		context.put("s10g10N", "");
		context.put("s1g1c", "");
		context.put("s1g2c", "");
		context.put("s1g3c", "");
		context.put("s1g4c", "");
		context.put("s1g5c", "");
		context.put("s1g6c", "");
		context.put("s1g7c", "");
		context.put("s1g8c", "");
		context.put("s1g9c", "");
		context.put("s1g10c", "");
		context.put("s2g1c", "");
		context.put("s2g2c", "");
		context.put("s2g3c", "");
		context.put("s2g4c", "");
		context.put("s2g5c", "");
		context.put("s2g6c", "");
		context.put("s2g7c", "");
		context.put("s2g8c", "");
		context.put("s2g9c", "");
		context.put("s2g10c", "");
		context.put("s3g1c", "");
		context.put("s3g2c", "");
		context.put("s3g3c", "");
		context.put("s3g4c", "");
		context.put("s3g5c", "");
		context.put("s3g6c", "");
		context.put("s3g7c", "");
		context.put("s3g8c", "");
		context.put("s3g9c", "");
		context.put("s3g10c", "");
		context.put("s4g1c", "");
		context.put("s4g1c", "");
		context.put("s4g2c", "");
		context.put("s4g3c", "");
		context.put("s4g4c", "");
		context.put("s4g5c", "");
		context.put("s4g6c", "");
		context.put("s4g7c", "");
		context.put("s4g8c", "");
		context.put("s4g9c", "");
		context.put("s4g10c", "");
		context.put("s5g1c", "");
		context.put("s5g1c", "");
		context.put("s5g2c", "");
		context.put("s5g3c", "");
		context.put("s5g4c", "");
		context.put("s5g5c", "");
		context.put("s5g6c", "");
		context.put("s5g7c", "");
		context.put("s5g8c", "");
		context.put("s5g9c", "");
		context.put("s5g10c", "");
		context.put("s6g1c", "");
		context.put("s6g1c", "");
		context.put("s6g2c", "");
		context.put("s6g3c", "");
		context.put("s6g4c", "");
		context.put("s6g5c", "");
		context.put("s6g6c", "");
		context.put("s6g7c", "");
		context.put("s6g8c", "");
		context.put("s6g9c", "");
		context.put("s6g10c", "");
		context.put("s7g1c", "");
		context.put("s7g1c", "");
		context.put("s7g2c", "");
		context.put("s7g3c", "");
		context.put("s7g4c", "");
		context.put("s7g5c", "");
		context.put("s7g6c", "");
		context.put("s7g7c", "");
		context.put("s7g8c", "");
		context.put("s7g9c", "");
		context.put("s7g10c", "");
		context.put("s8g1c", "");
		context.put("s8g1c", "");
		context.put("s8g2c", "");
		context.put("s8g3c", "");
		context.put("s8g4c", "");
		context.put("s8g5c", "");
		context.put("s8g6c", "");
		context.put("s8g7c", "");
		context.put("s8g8c", "");
		context.put("s8g9c", "");
		context.put("s8g10c", "");
		context.put("s9g1c", "");
		context.put("s9g1c", "");
		context.put("s9g2c", "");
		context.put("s9g3c", "");
		context.put("s9g4c", "");
		context.put("s9g5c", "");
		context.put("s9g6c", "");
		context.put("s9g7c", "");
		context.put("s9g8c", "");
		context.put("s9g9c", "");
		context.put("s9g10c", "");
		context.put("s10g1c", "");
		context.put("s10g1c", "");
		context.put("s10g2c", "");
		context.put("s10g3c", "");
		context.put("s10g4c", "");
		context.put("s10g5c", "");
		context.put("s10g6c", "");
		context.put("s10g7c", "");
		context.put("s10g8c", "");
		context.put("s10g9c", "");
		context.put("s10g10c", "");
	}

	/**
	 * Builds the full context in a fixed order. Lists are cleared and "" defaults written first so
	 * that later puts replace them. fetchProfile must come before fetchSchooDetails, which reads
	 * profile.getName(), and before the marks queries, which filter by profile.
	 * fetchContextHeaderName follows fetchSubjectGrades because it sorts the lists that method
	 * fills. fetchMetaData writes to the report field, which the callers load with writeToFile and
	 * also pass in here.
	 */
	private IContext consolidatedSubjectGradesReportCard(IXDocReport report)
			throws XDocReportException {
		// A new context for each run, so keys put by an earlier report in the session do not carry
		// over; only the list fields, which live on the bean, need explicit clearing.
		IContext context = report.createContext();
		clearGradesListData();
		clearGradesGradeName(context);
		// Sets profile, which the header, the student query and both marks queries read.
		fetchProfile();
		fetchSchooDetails(context);
		fetchSubjectNames(context);
		fetchExamDetails(context);
		fetchSubjectGrades(context);

		// grade and section may be missing on the error report path. A missing grade or section,
		// or a null section name, is mapped to an empty string.
		context.put("grade", (grade != null) ? grade.getName() : "");
		if ((section != null) && (section.getName() != null))
			context.put("section", section.getName());
		else
			context.put("section", "");
		// Needs only the lists filled by fetchSubjectGrades; running it after the grade and
		// section puts does not change their values.
		fetchContextHeaderName(context);
		// Metadata goes onto the template object, not the context; report.process later reads
		// both.
		fetchMetaData();

		return context;

	}

	/**
	 * Fills the grid and the per-column keys. It first collects the distinct subjects in
	 * first-seen order from the marks, plus, for each subject, its band list and a map from
	 * student id to that student's mark. Then, for subject column n and band position m, it walks
	 * studentList and adds each student whose stored band equals the m-th band to list sNgM,
	 * rewriting sNgMc as "size/subStudentCount". Only the first ten subjects and the first ten
	 * bands reach a column or band slot; later ones pass through the loops without writing
	 * anything.
	 */
	public void fetchSubjectGrades(IContext context) {
		optimisedList = new ArrayList<ConsolidatedMarksReportCardVariables>();
		// Students are placed into bands only if they appear in this list, while the denominator n
		// comes from the per-subject marks map. So n counts every mark record of the subject for
		// the grade and section.
		studentList = studentJpa.findStudentByGradeSection(grade, section,
				profile);
		// The grade is set on the service before the per-subject band lookups below.
		marksGradesService.setGrade(grade);
		List<Subject> subjectList;
		List<MarksGrades> mGradesL;
		Map<Subject, List<MarksGrades>> subMGrades;
		Map<Subject, Map<Integer, SubjectMarks>> scoreRankMapK;

		// Same query and arguments as in fetchSubjectNames. Both methods build their subject lists
		// from these records in the returned order, so column n here lines up with subNamen in the
		// template when the two calls return the records in the same order.
		this.subMarks = this.subMarksJpa.findMarksByGrade(this.grade,
				this.section, this.term, this.test, this.profile);
		subjectList = new ArrayList<Subject>();

		// Distinct subjects by equals, kept in first-seen order. That order assigns column numbers
		// 1, 2, 3 and so on.
		for (SubjectMarks smarks : this.subMarks) {
			if (!subjectList.contains(smarks.getSubject()))
				subjectList.add(smarks.getSubject());
		}
		int gradeCount;
		mGradesL = new ArrayList<MarksGrades>();
		subMGrades = new HashMap<Subject, List<MarksGrades>>();
		scoreRankMapK = new HashMap<Subject, Map<Integer, SubjectMarks>>();
		for (Subject sub : subjectList) {

			// Band list for this subject. Its order sets the band positions: the first element is
			// band 1, the second band 2, and so on up to the tenth slot.
			mGradesL = this.marksGradesService.getMarksGrades(sub, null, false);
			subMGrades.put(sub, mGradesL);
			// Keyed by student id. If one student has two mark records for the same subject, the
			// later record in subMarks replaces the earlier one, and that student counts once in
			// n.
			Map<Integer, SubjectMarks> stuSubMarks = new HashMap<Integer, SubjectMarks>();
			for (SubjectMarks sm : this.subMarks) {
				if (sub.equals(sm.getSubject()))
					stuSubMarks.put(sm.getStudent().getId(), sm);
			}
			// Each subject in subjectList gets a map here, so the lookup at the start of the next
			// loop finds one for every subject.
			scoreRankMapK.put(sub, stuSubMarks);

		}
		gradeCount = 0;
		// Column counter, incremented before use, so the first subject is column 1 and maps to the
		// s1 keys.
		int subCount = 0;
		for (Subject sub : subjectList) {
			subCount++;
			// Band positions restart at 1 for each subject column.
			gradeCount = 0;
			Map<Integer, SubjectMarks> stuMarks = scoreRankMapK.get(sub);
			// Example: if 28 students have a mark record for the subject, subStudentCount becomes
			// 28, and every count string of this column ends in "/28".
			if (stuMarks != null)
				subStudentCount = stuMarks.size();
			// Writes "0/n" for all ten band positions of this column before any student is placed.
			// A band that receives nobody therefore shows "0/28" instead of the "" default.
			setStudentCount(subCount, subStudentCount, context);
			List<MarksGrades> marksGradesL = subMGrades.get(sub);
			// Outer loop over bands, inner loop over the students. Each student is checked once
			// per band and is added only in the band equal to their own stored band, so the work
			// is bands times students per subject.
			for (MarksGrades marG : marksGradesL) {
				// Incremented before the student loop, so the first band in the list is position
				// 1.
				gradeCount++;
				for (Student stu : this.studentList) {
					// Null when the student has no mark record for this subject. Such a student is
					// not added to any band and does not affect the max mark.
					SubjectMarks subMarks = stuMarks.get(stu.getId());

					// The column's max mark comes from the mark records. The last positive value
					// seen across the band and student loops is kept, and the column stays "" if
					// no record has a positive maximum.
					if ((subCount == 1) && (subMarks != null)
							&& (subMarks.getMaxMarks() != null)
							&& (subMarks.getMaxMarks().compareTo(BigDecimal.ZERO) > 0))
						context.put("s1Max", subMarks.getMaxMarks());
					if ((subCount == 2) && (subMarks != null)
							&& (subMarks.getMaxMarks() != null)
							&& (subMarks.getMaxMarks().compareTo(BigDecimal.ZERO) > 0))
						context.put("s2Max", subMarks.getMaxMarks());
					if ((subCount == 3) && (subMarks != null)
							&& (subMarks.getMaxMarks() != null)
							&& (subMarks.getMaxMarks().compareTo(BigDecimal.ZERO) > 0))
						context.put("s3Max", subMarks.getMaxMarks());
					if ((subCount == 4) && (subMarks != null)
							&& (subMarks.getMaxMarks() != null)
							&& (subMarks.getMaxMarks().compareTo(BigDecimal.ZERO) > 0))
						context.put("s4Max", subMarks.getMaxMarks());
					if ((subCount == 5) && (subMarks != null)
							&& (subMarks.getMaxMarks() != null)
							&& (subMarks.getMaxMarks().compareTo(BigDecimal.ZERO) > 0))
						context.put("s5Max", subMarks.getMaxMarks());
					if ((subCount == 6) && (subMarks != null)
							&& (subMarks.getMaxMarks() != null)
							&& (subMarks.getMaxMarks().compareTo(BigDecimal.ZERO) > 0))
						context.put("s6Max", subMarks.getMaxMarks());
					if ((subCount == 7) && (subMarks != null)
							&& (subMarks.getMaxMarks() != null)
							&& (subMarks.getMaxMarks().compareTo(BigDecimal.ZERO) > 0))
						context.put("s7Max", subMarks.getMaxMarks());
					if ((subCount == 8) && (subMarks != null)
							&& (subMarks.getMaxMarks() != null)
							&& (subMarks.getMaxMarks().compareTo(BigDecimal.ZERO) > 0))
						context.put("s8Max", subMarks.getMaxMarks());
					if ((subCount == 9) && (subMarks != null)
							&& (subMarks.getMaxMarks() != null)
							&& (subMarks.getMaxMarks().compareTo(BigDecimal.ZERO) > 0))
						context.put("s9Max", subMarks.getMaxMarks());
					if ((subCount == 10) && (subMarks != null)
							&& (subMarks.getMaxMarks() != null)
							&& (subMarks.getMaxMarks().compareTo(BigDecimal.ZERO) > 0))
						context.put("s10Max", subMarks.getMaxMarks());

					// Band names are written into this band position for the current subject's
					// column only, so each column shows its own subject's band names. The names
					// are only written inside the student loop, so with an empty studentList they
					// stay "".
					if (gradeCount == 1) {
						if (subCount == 1) context.put("s1g1N", marG.getGradeName());
						if (subCount == 2) context.put("s2g1N", marG.getGradeName());
						if (subCount == 3) context.put("s3g1N", marG.getGradeName());
						if (subCount == 4) context.put("s4g1N", marG.getGradeName());
						if (subCount == 5) context.put("s5g1N", marG.getGradeName());
						if (subCount == 6) context.put("s6g1N", marG.getGradeName());
						if (subCount == 7) context.put("s7g1N", marG.getGradeName());
						if (subCount == 8) context.put("s8g1N", marG.getGradeName());
						if (subCount == 9) context.put("s9g1N", marG.getGradeName());
						if (subCount == 10) context.put("s10g1N", marG.getGradeName());

						// A student joins this band only if their stored band equals the band at
						// this position. A record with no band is not listed in any band, but it
						// still counts in the denominator.
						if ((subMarks != null)
								&& (subMarks.getMarkGrade() != null)
								&& (subMarks.getMarkGrade().equals(marG))) {
							ConsolidatedMarksReportCardVariables crcv = new ConsolidatedMarksReportCardVariables();
							// The score prefix is added only for a positive score. For example,
							// score 87.5 and first name X give "87.5 X", while a null or zero
							// score gives just "X", and SComparator places such bare names ahead
							// of scored entries.
							if ((subMarks.getScore() != null)
									&& (subMarks.getScore()
											.compareTo(BigDecimal.ZERO) > 0))
								crcv.setfName(subMarks.getScore().toString()
										+ " "
										+ subMarks.getStudent().getFirstName());
							else
								crcv.setfName(subMarks.getStudent()
										.getFirstName());
							// The count is rewritten after each add, so its final value is the
							// band size over the column's record count. With 7 of 28 students in
							// band 1 of subject 2, s2g1c ends as "7/28".
							if (subCount == 1) {
								s1g1.add(crcv);
								context.put("s1g1c", s1g1.size() + "/"
										+ subStudentCount);
							} else if (subCount == 2) {
								s2g1.add(crcv);
								context.put("s2g1c", s2g1.size() + "/"
										+ subStudentCount);
							} else if (subCount == 3) {
								s3g1.add(crcv);
								context.put("s3g1c", s3g1.size() + "/"
										+ subStudentCount);
							} else if (subCount == 4) {
								s4g1.add(crcv);
								context.put("s4g1c", s4g1.size() + "/"
										+ subStudentCount);
							} else if (subCount == 5) {
								s5g1.add(crcv);
								context.put("s5g1c", s5g1.size() + "/"
										+ subStudentCount);
							} else if (subCount == 6) {
								s6g1.add(crcv);
								context.put("s6g1c", s6g1.size() + "/"
										+ subStudentCount);
							} else if (subCount == 7) {
								s7g1.add(crcv);
								context.put("s7g1c", s7g1.size() + "/"
										+ subStudentCount);
							} else if (subCount == 8) {
								s8g1.add(crcv);
								context.put("s8g1c", s8g1.size() + "/"
										+ subStudentCount);
							} else if (subCount == 9) {
								s9g1.add(crcv);
								context.put("s9g1c", s9g1.size() + "/"
										+ subStudentCount);
							} else if (subCount == 10) {
								s10g1.add(crcv);
								context.put("s10g1c", s10g1.size() + "/"
										+ subStudentCount);
							}
						}

					}
					// Same steps as band position 1, applied to the second band of the subject's
					// band list and the g2 keys and lists.
					if (gradeCount == 2) {
						if (subCount == 1) context.put("s1g2N", marG.getGradeName());
						if (subCount == 2) context.put("s2g2N", marG.getGradeName());
						if (subCount == 3) context.put("s3g2N", marG.getGradeName());
						if (subCount == 4) context.put("s4g2N", marG.getGradeName());
						if (subCount == 5) context.put("s5g2N", marG.getGradeName());
						if (subCount == 6) context.put("s6g2N", marG.getGradeName());
						if (subCount == 7) context.put("s7g2N", marG.getGradeName());
						if (subCount == 8) context.put("s8g2N", marG.getGradeName());
						if (subCount == 9) context.put("s9g2N", marG.getGradeName());
						if (subCount == 10) context.put("s10g2N", marG.getGradeName());
						if ((subMarks != null)
								&& (subMarks.getMarkGrade() != null)
								&& (subMarks.getMarkGrade().equals(marG))) {
							ConsolidatedMarksReportCardVariables crcv = new ConsolidatedMarksReportCardVariables();
							if ((subMarks.getScore() != null)
									&& (subMarks.getScore()
											.compareTo(BigDecimal.ZERO) > 0))
								crcv.setfName(subMarks.getScore().toString()
										+ " "
										+ subMarks.getStudent().getFirstName());
							else
								crcv.setfName(subMarks.getStudent()
										.getFirstName());
							if (subCount == 1) {
								s1g2.add(crcv);
								context.put("s1g2c", s1g2.size() + "/"
										+ subStudentCount);
							} else if (subCount == 2) {
								s2g2.add(crcv);
								context.put("s2g2c", s2g2.size() + "/"
										+ subStudentCount);
							} else if (subCount == 3) {
								s3g2.add(crcv);
								context.put("s3g2c", s3g2.size() + "/"
										+ subStudentCount);
							} else if (subCount == 4) {
								s4g2.add(crcv);
								context.put("s4g2c", s4g2.size() + "/"
										+ subStudentCount);
							} else if (subCount == 5) {
								s5g2.add(crcv);
								context.put("s5g2c", s5g2.size() + "/"
										+ subStudentCount);
							} else if (subCount == 6) {
								s6g2.add(crcv);
								context.put("s6g2c", s6g2.size() + "/"
										+ subStudentCount);
							} else if (subCount == 7) {
								s7g2.add(crcv);
								context.put("s7g2c", s7g2.size() + "/"
										+ subStudentCount);
							} else if (subCount == 8) {
								s8g2.add(crcv);
								context.put("s8g2c", s8g2.size() + "/"
										+ subStudentCount);
							} else if (subCount == 9) {
								s9g2.add(crcv);
								context.put("s9g2c", s9g2.size() + "/"
										+ subStudentCount);
							} else if (subCount == 10) {
								s10g2.add(crcv);
								context.put("s10g2c", s10g2.size() + "/"
										+ subStudentCount);
							}
						}

					}

					if (gradeCount == 3) {
						if (subCount == 1) context.put("s1g3N", marG.getGradeName());
						if (subCount == 2) context.put("s2g3N", marG.getGradeName());
						if (subCount == 3) context.put("s3g3N", marG.getGradeName());
						if (subCount == 4) context.put("s4g3N", marG.getGradeName());
						if (subCount == 5) context.put("s5g3N", marG.getGradeName());
						if (subCount == 6) context.put("s6g3N", marG.getGradeName());
						if (subCount == 7) context.put("s7g3N", marG.getGradeName());
						if (subCount == 8) context.put("s8g3N", marG.getGradeName());
						if (subCount == 9) context.put("s9g3N", marG.getGradeName());
						if (subCount == 10) context.put("s10g3N", marG.getGradeName());
						if ((subMarks != null)
								&& (subMarks.getMarkGrade() != null)
								&& (subMarks.getMarkGrade().equals(marG))) {
							ConsolidatedMarksReportCardVariables crcv = new ConsolidatedMarksReportCardVariables();
							if ((subMarks.getScore() != null)
									&& (subMarks.getScore()
											.compareTo(BigDecimal.ZERO) > 0))
								crcv.setfName(subMarks.getScore().toString()
										+ " "
										+ subMarks.getStudent().getFirstName());
							else
								crcv.setfName(subMarks.getStudent()
										.getFirstName());
							if (subCount == 1) {
								s1g3.add(crcv);
								context.put("s1g3c", s1g3.size() + "/"
										+ subStudentCount);
							} else if (subCount == 2) {
								s2g3.add(crcv);
								context.put("s2g3c", s2g3.size() + "/"
										+ subStudentCount);
							} else if (subCount == 3) {
								s3g3.add(crcv);
								context.put("s3g3c", s3g3.size() + "/"
										+ subStudentCount);
							} else if (subCount == 4) {
								s4g3.add(crcv);
								context.put("s4g3c", s4g3.size() + "/"
										+ subStudentCount);
							} else if (subCount == 5) {
								s5g3.add(crcv);
								context.put("s5g3c", s5g3.size() + "/"
										+ subStudentCount);
							} else if (subCount == 6) {
								s6g3.add(crcv);
								context.put("s6g3c", s6g3.size() + "/"
										+ subStudentCount);
							} else if (subCount == 7) {
								s7g3.add(crcv);
								context.put("s7g3c", s7g3.size() + "/"
										+ subStudentCount);
							} else if (subCount == 8) {
								s8g3.add(crcv);
								context.put("s8g3c", s8g3.size() + "/"
										+ subStudentCount);
							} else if (subCount == 9) {
								s9g3.add(crcv);
								context.put("s9g3c", s9g3.size() + "/"
										+ subStudentCount);
							} else if (subCount == 10) {
								s10g3.add(crcv);
								context.put("s10g3c", s10g3.size() + "/"
										+ subStudentCount);
							}
						}

					}

					if (gradeCount == 4) {
						if (subCount == 1) context.put("s1g4N", marG.getGradeName());
						if (subCount == 2) context.put("s2g4N", marG.getGradeName());
						if (subCount == 3) context.put("s3g4N", marG.getGradeName());
						if (subCount == 4) context.put("s4g4N", marG.getGradeName());
						if (subCount == 5) context.put("s5g4N", marG.getGradeName());
						if (subCount == 6) context.put("s6g4N", marG.getGradeName());
						if (subCount == 7) context.put("s7g4N", marG.getGradeName());
						if (subCount == 8) context.put("s8g4N", marG.getGradeName());
						if (subCount == 9) context.put("s9g4N", marG.getGradeName());
						if (subCount == 10) context.put("s10g4N", marG.getGradeName());
						if ((subMarks != null)
								&& (subMarks.getMarkGrade() != null)
								&& (subMarks.getMarkGrade().equals(marG))) {
							ConsolidatedMarksReportCardVariables crcv = new ConsolidatedMarksReportCardVariables();
							if ((subMarks.getScore() != null)
									&& (subMarks.getScore()
											.compareTo(BigDecimal.ZERO) > 0))
								crcv.setfName(subMarks.getScore().toString()
										+ " "
										+ subMarks.getStudent().getFirstName());
							else
								crcv.setfName(subMarks.getStudent()
										.getFirstName());
							if (subCount == 1) {
								s1g4.add(crcv);
								context.put("s1g4c", s1g4.size() + "/"
										+ subStudentCount);
							} else if (subCount == 2) {
								s2g4.add(crcv);
								context.put("s2g4c", s2g4.size() + "/"
										+ subStudentCount);
							} else if (subCount == 3) {
								s3g4.add(crcv);
								context.put("s3g4c", s3g4.size() + "/"
										+ subStudentCount);
							} else if (subCount == 4) {
								s4g4.add(crcv);
								context.put("s4g4c", s4g4.size() + "/"
										+ subStudentCount);
							} else if (subCount == 5) {
								s5g4.add(crcv);
								context.put("s5g4c", s5g4.size() + "/"
										+ subStudentCount);
							} else if (subCount == 6) {
								s6g4.add(crcv);
								context.put("s6g4c", s6g4.size() + "/"
										+ subStudentCount);
							} else if (subCount == 7) {
								s7g4.add(crcv);
								context.put("s7g4c", s7g4.size() + "/"
										+ subStudentCount);
							} else if (subCount == 8) {
								s8g4.add(crcv);
								context.put("s8g4c", s8g4.size() + "/"
										+ subStudentCount);
							} else if (subCount == 9) {
								s9g4.add(crcv);
								context.put("s9g4c", s9g4.size() + "/"
										+ subStudentCount);
							} else if (subCount == 10) {
								s10g4.add(crcv);
								context.put("s10g4c", s10g4.size() + "/"
										+ subStudentCount);
							}
						}

					}

					// Checks for columns 2 and 3 appear in a different order here than in the
					// other band blocks. Only one check matches a given subCount, so the result is
					// the same.
					if (gradeCount == 5) {
						if (subCount == 1) context.put("s1g5N", marG.getGradeName());
						if (subCount == 3) context.put("s3g5N", marG.getGradeName());
						if (subCount == 2) context.put("s2g5N", marG.getGradeName());
						if (subCount == 4) context.put("s4g5N", marG.getGradeName());
						if (subCount == 5) context.put("s5g5N", marG.getGradeName());
						if (subCount == 6) context.put("s6g5N", marG.getGradeName());
						if (subCount == 7) context.put("s7g5N", marG.getGradeName());
						if (subCount == 8) context.put("s8g5N", marG.getGradeName());
						if (subCount == 9) context.put("s9g5N", marG.getGradeName());
						if (subCount == 10) context.put("s10g5N", marG.getGradeName());
						if ((subMarks != null)
								&& (subMarks.getMarkGrade() != null)
								&& (subMarks.getMarkGrade().equals(marG))) {
							ConsolidatedMarksReportCardVariables crcv = new ConsolidatedMarksReportCardVariables();
							if ((subMarks.getScore() != null)
									&& (subMarks.getScore()
											.compareTo(BigDecimal.ZERO) > 0))
								crcv.setfName(subMarks.getScore().toString()
										+ " "
										+ subMarks.getStudent().getFirstName());
							else
								crcv.setfName(subMarks.getStudent()
										.getFirstName());
							if (subCount == 1) {
								s1g5.add(crcv);
								context.put("s1g5c", s1g5.size() + "/"
										+ subStudentCount);
							} else if (subCount == 2) {
								s2g5.add(crcv);
								context.put("s2g5c", s2g5.size() + "/"
										+ subStudentCount);
							} else if (subCount == 3) {
								s3g5.add(crcv);
								context.put("s3g5c", s3g5.size() + "/"
										+ subStudentCount);
							} else if (subCount == 4) {
								s4g5.add(crcv);
								context.put("s4g5c", s4g5.size() + "/"
										+ subStudentCount);
							} else if (subCount == 5) {
								s5g5.add(crcv);
								context.put("s5g5c", s5g5.size() + "/"
										+ subStudentCount);
							} else if (subCount == 6) {
								s6g5.add(crcv);
								context.put("s6g5c", s6g5.size() + "/"
										+ subStudentCount);
							} else if (subCount == 7) {
								s7g5.add(crcv);
								context.put("s7g5c", s7g5.size() + "/"
										+ subStudentCount);
							} else if (subCount == 8) {
								s8g5.add(crcv);
								context.put("s8g5c", s8g5.size() + "/"
										+ subStudentCount);
							} else if (subCount == 9) {
								s9g5.add(crcv);
								context.put("s9g5c", s9g5.size() + "/"
										+ subStudentCount);
							} else if (subCount == 10) {
								s10g5.add(crcv);
								context.put("s10g5c", s10g5.size() + "/"
										+ subStudentCount);
							}
						}

					}

					if (gradeCount == 6) {
						if (subCount == 1) context.put("s1g6N", marG.getGradeName());
						if (subCount == 2) context.put("s2g6N", marG.getGradeName());
						if (subCount == 3) context.put("s3g6N", marG.getGradeName());
						if (subCount == 4) context.put("s4g6N", marG.getGradeName());
						if (subCount == 5) context.put("s5g6N", marG.getGradeName());
						if (subCount == 6) context.put("s6g6N", marG.getGradeName());
						if (subCount == 7) context.put("s7g6N", marG.getGradeName());
						if (subCount == 8) context.put("s8g6N", marG.getGradeName());
						if (subCount == 9) context.put("s9g6N", marG.getGradeName());
						if (subCount == 10) context.put("s10g6N", marG.getGradeName());
						if ((subMarks != null)
								&& (subMarks.getMarkGrade() != null)
								&& (subMarks.getMarkGrade().equals(marG))) {
							ConsolidatedMarksReportCardVariables crcv = new ConsolidatedMarksReportCardVariables();
							if ((subMarks.getScore() != null)
									&& (subMarks.getScore()
											.compareTo(BigDecimal.ZERO) > 0))
								crcv.setfName(subMarks.getScore().toString()
										+ " "
										+ subMarks.getStudent().getFirstName());
							else
								crcv.setfName(subMarks.getStudent()
										.getFirstName());
							if (subCount == 1) {
								s1g6.add(crcv);
								context.put("s1g6c", s1g6.size() + "/"
										+ subStudentCount);
							} else if (subCount == 2) {
								s2g6.add(crcv);
								context.put("s2g6c", s2g6.size() + "/"
										+ subStudentCount);
							} else if (subCount == 3) {
								s3g6.add(crcv);
								context.put("s3g6c", s3g6.size() + "/"
										+ subStudentCount);
							} else if (subCount == 4) {
								s4g6.add(crcv);
								context.put("s4g6c", s4g6.size() + "/"
										+ subStudentCount);
							} else if (subCount == 5) {
								s5g6.add(crcv);
								context.put("s5g6c", s5g6.size() + "/"
										+ subStudentCount);
							} else if (subCount == 6) {
								s6g6.add(crcv);
								context.put("s6g6c", s6g6.size() + "/"
										+ subStudentCount);
							} else if (subCount == 7) {
								s7g6.add(crcv);
								context.put("s7g6c", s7g6.size() + "/"
										+ subStudentCount);
							} else if (subCount == 8) {
								s8g6.add(crcv);
								context.put("s8g6c", s8g6.size() + "/"
										+ subStudentCount);
							} else if (subCount == 9) {
								s9g6.add(crcv);
								context.put("s9g6c", s9g6.size() + "/"
										+ subStudentCount);
							} else if (subCount == 10) {
								s10g6.add(crcv);
								context.put("s10g6c", s10g6.size() + "/"
										+ subStudentCount);
							}
						}

					}

					if (gradeCount == 7) {
						if (subCount == 1) context.put("s1g7N", marG.getGradeName());
						if (subCount == 2) context.put("s2g7N", marG.getGradeName());
						if (subCount == 3) context.put("s3g7N", marG.getGradeName());
						if (subCount == 4) context.put("s4g7N", marG.getGradeName());
						if (subCount == 5) context.put("s5g7N", marG.getGradeName());
						if (subCount == 6) context.put("s6g7N", marG.getGradeName());
						if (subCount == 7) context.put("s7g7N", marG.getGradeName());
						if (subCount == 8) context.put("s8g7N", marG.getGradeName());
						if (subCount == 9) context.put("s9g7N", marG.getGradeName());
						if (subCount == 10) context.put("s10g7N", marG.getGradeName());
						if ((subMarks != null)
								&& (subMarks.getMarkGrade() != null)
								&& (subMarks.getMarkGrade().equals(marG))) {
							ConsolidatedMarksReportCardVariables crcv = new ConsolidatedMarksReportCardVariables();
							if ((subMarks.getScore() != null)
									&& (subMarks.getScore()
											.compareTo(BigDecimal.ZERO) > 0))
								crcv.setfName(subMarks.getScore().toString()
										+ " "
										+ subMarks.getStudent().getFirstName());
							else
								crcv.setfName(subMarks.getStudent()
										.getFirstName());
							if (subCount == 1) {
								s1g7.add(crcv);
								context.put("s1g7c", s1g7.size() + "/"
										+ subStudentCount);
							} else if (subCount == 2) {
								s2g7.add(crcv);
								context.put("s2g7c", s2g7.size() + "/"
										+ subStudentCount);
							} else if (subCount == 3) {
								s3g7.add(crcv);
								context.put("s3g7c", s3g7.size() + "/"
										+ subStudentCount);
							} else if (subCount == 4) {
								s4g7.add(crcv);
								context.put("s4g7c", s4g7.size() + "/"
										+ subStudentCount);
							} else if (subCount == 5) {
								s5g7.add(crcv);
								context.put("s5g7c", s5g7.size() + "/"
										+ subStudentCount);
							} else if (subCount == 6) {
								s6g7.add(crcv);
								context.put("s6g7c", s6g7.size() + "/"
										+ subStudentCount);
							} else if (subCount == 7) {
								s7g7.add(crcv);
								context.put("s7g7c", s7g7.size() + "/"
										+ subStudentCount);
							} else if (subCount == 8) {
								s8g7.add(crcv);
								context.put("s8g7c", s8g7.size() + "/"
										+ subStudentCount);
							} else if (subCount == 9) {
								s9g7.add(crcv);
								context.put("s9g7c", s9g7.size() + "/"
										+ subStudentCount);
							} else if (subCount == 10) {
								s10g7.add(crcv);
								context.put("s10g7c", s10g7.size() + "/"
										+ subStudentCount);
							}
						}

					}

					if (gradeCount == 8) {
						if (subCount == 1) context.put("s1g8N", marG.getGradeName());
						if (subCount == 2) context.put("s2g8N", marG.getGradeName());
						if (subCount == 3) context.put("s3g8N", marG.getGradeName());
						if (subCount == 4) context.put("s4g8N", marG.getGradeName());
						if (subCount == 5) context.put("s5g8N", marG.getGradeName());
						if (subCount == 6) context.put("s6g8N", marG.getGradeName());
						if (subCount == 7) context.put("s7g8N", marG.getGradeName());
						if (subCount == 8) context.put("s8g8N", marG.getGradeName());
						if (subCount == 9) context.put("s9g8N", marG.getGradeName());
						if (subCount == 10) context.put("s10g8N", marG.getGradeName());
						if ((subMarks != null)
								&& (subMarks.getMarkGrade() != null)
								&& (subMarks.getMarkGrade().equals(marG))) {
							ConsolidatedMarksReportCardVariables crcv = new ConsolidatedMarksReportCardVariables();
							if ((subMarks.getScore() != null)
									&& (subMarks.getScore()
											.compareTo(BigDecimal.ZERO) > 0))
								crcv.setfName(subMarks.getScore().toString()
										+ " "
										+ subMarks.getStudent().getFirstName());
							else
								crcv.setfName(subMarks.getStudent()
										.getFirstName());
							if (subCount == 1) {
								s1g8.add(crcv);
								context.put("s1g8c", s1g8.size() + "/"
										+ subStudentCount);
							} else if (subCount == 2) {
								s2g8.add(crcv);
								context.put("s2g8c", s2g8.size() + "/"
										+ subStudentCount);
							} else if (subCount == 3) {
								s3g8.add(crcv);
								context.put("s3g8c", s3g8.size() + "/"
										+ subStudentCount);
							} else if (subCount == 4) {
								s4g8.add(crcv);
								context.put("s4g8c", s4g8.size() + "/"
										+ subStudentCount);
							} else if (subCount == 5) {
								s5g8.add(crcv);
								context.put("s5g8c", s5g8.size() + "/"
										+ subStudentCount);
							} else if (subCount == 6) {
								s6g8.add(crcv);
								context.put("s6g8c", s6g8.size() + "/"
										+ subStudentCount);
							} else if (subCount == 7) {
								s7g8.add(crcv);
								context.put("s7g8c", s7g8.size() + "/"
										+ subStudentCount);
							} else if (subCount == 8) {
								s8g8.add(crcv);
								context.put("s8g8c", s8g8.size() + "/"
										+ subStudentCount);
							} else if (subCount == 9) {
								s9g8.add(crcv);
								context.put("s9g8c", s9g8.size() + "/"
										+ subStudentCount);
							} else if (subCount == 10) {
								s10g8.add(crcv);
								context.put("s10g8c", s10g8.size() + "/"
										+ subStudentCount);
							}
						}

					}

					if (gradeCount == 9) {
						if (subCount == 1) context.put("s1g9N", marG.getGradeName());
						if (subCount == 2) context.put("s2g9N", marG.getGradeName());
						if (subCount == 3) context.put("s3g9N", marG.getGradeName());
						if (subCount == 4) context.put("s4g9N", marG.getGradeName());
						if (subCount == 5) context.put("s5g9N", marG.getGradeName());
						if (subCount == 6) context.put("s6g9N", marG.getGradeName());
						if (subCount == 7) context.put("s7g9N", marG.getGradeName());
						if (subCount == 8) context.put("s8g9N", marG.getGradeName());
						if (subCount == 9) context.put("s9g9N", marG.getGradeName());
						if (subCount == 10) context.put("s10g9N", marG.getGradeName());
						if ((subMarks != null)
								&& (subMarks.getMarkGrade() != null)
								&& (subMarks.getMarkGrade().equals(marG))) {
							ConsolidatedMarksReportCardVariables crcv = new ConsolidatedMarksReportCardVariables();
							if ((subMarks.getScore() != null)
									&& (subMarks.getScore()
											.compareTo(BigDecimal.ZERO) > 0))
								crcv.setfName(subMarks.getScore().toString()
										+ " "
										+ subMarks.getStudent().getFirstName());
							else
								crcv.setfName(subMarks.getStudent()
										.getFirstName());
							if (subCount == 1) {
								s1g9.add(crcv);
								context.put("s1g9c", s1g9.size() + "/"
										+ subStudentCount);
							} else if (subCount == 2) {
								s2g9.add(crcv);
								context.put("s2g9c", s2g9.size() + "/"
										+ subStudentCount);
							} else if (subCount == 3) {
								s3g9.add(crcv);
								context.put("s3g9c", s3g9.size() + "/"
										+ subStudentCount);
							} else if (subCount == 4) {
								s4g9.add(crcv);
								context.put("s4g9c", s4g9.size() + "/"
										+ subStudentCount);
							} else if (subCount == 5) {
								s5g9.add(crcv);
								context.put("s5g9c", s5g9.size() + "/"
										+ subStudentCount);
							} else if (subCount == 6) {
								s6g9.add(crcv);
								context.put("s6g9c", s6g9.size() + "/"
										+ subStudentCount);
							} else if (subCount == 7) {
								s7g9.add(crcv);
								context.put("s7g9c", s7g9.size() + "/"
										+ subStudentCount);
							} else if (subCount == 8) {
								s8g9.add(crcv);
								context.put("s8g9c", s8g9.size() + "/"
										+ subStudentCount);
							} else if (subCount == 9) {
								s9g9.add(crcv);
								context.put("s9g9c", s9g9.size() + "/"
										+ subStudentCount);
							} else if (subCount == 10) {
								s10g9.add(crcv);
								context.put("s10g9c", s10g9.size() + "/"
										+ subStudentCount);
							}
						}

					}

					// Tenth and last band position that has slots. An eleventh band in the list
					// still advances gradeCount but matches none of these blocks.
					if (gradeCount == 10) {
						if (subCount == 1) context.put("s1g10N", marG.getGradeName());
						if (subCount == 2) context.put("s2g10N", marG.getGradeName());
						if (subCount == 3) context.put("s3g10N", marG.getGradeName());
						if (subCount == 4) context.put("s4g10N", marG.getGradeName());
						if (subCount == 5) context.put("s5g10N", marG.getGradeName());
						if (subCount == 6) context.put("s6g10N", marG.getGradeName());
						if (subCount == 7) context.put("s7g10N", marG.getGradeName());
						if (subCount == 8) context.put("s8g10N", marG.getGradeName());
						if (subCount == 9) context.put("s9g10N", marG.getGradeName());
						if (subCount == 10) context.put("s10g10N", marG.getGradeName());
						if ((subMarks != null)
								&& (subMarks.getMarkGrade() != null)
								&& (subMarks.getMarkGrade().equals(marG))) {
							ConsolidatedMarksReportCardVariables crcv = new ConsolidatedMarksReportCardVariables();
							if ((subMarks.getScore() != null)
									&& (subMarks.getScore()
											.compareTo(BigDecimal.ZERO) > 0))
								crcv.setfName(subMarks.getScore().toString()
										+ " "
										+ subMarks.getStudent().getFirstName());
							else
								crcv.setfName(subMarks.getStudent()
										.getFirstName());
							if (subCount == 1) {
								s1g10.add(crcv);
								context.put("s1g10c", s1g10.size() + "/"
										+ subStudentCount);
							} else if (subCount == 2) {
								s2g10.add(crcv);
								context.put("s2g10c", s2g10.size() + "/"
										+ subStudentCount);
							} else if (subCount == 3) {
								s3g10.add(crcv);
								context.put("s3g10c", s3g10.size() + "/"
										+ subStudentCount);
							} else if (subCount == 4) {
								s4g10.add(crcv);
								context.put("s4g10c", s4g10.size() + "/"
										+ subStudentCount);
							} else if (subCount == 5) {
								s5g10.add(crcv);
								context.put("s5g10c", s5g10.size() + "/"
										+ subStudentCount);
							} else if (subCount == 6) {
								s6g10.add(crcv);
								context.put("s6g10c", s6g10.size() + "/"
										+ subStudentCount);
							} else if (subCount == 7) {
								s7g10.add(crcv);
								context.put("s7g10c", s7g10.size() + "/"
										+ subStudentCount);
							} else if (subCount == 8) {
								s8g10.add(crcv);
								context.put("s8g10c", s8g10.size() + "/"
										+ subStudentCount);
							} else if (subCount == 9) {
								s9g10.add(crcv);
								context.put("s9g10c", s9g10.size() + "/"
										+ subStudentCount);
							} else if (subCount == 10) {
								s10g10.add(crcv);
								context.put("s10g10c", s10g10.size() + "/"
										+ subStudentCount);
							}
						}

					}

				}

			}

		}

	}

	/**
	 * Initialises the ten count keys of one subject column to "0/studentCount". Column numbers
	 * outside 1 to 10 match no branch and write nothing. It is called once per subject before that
	 * subject's bands are processed, so the puts in fetchSubjectGrades replace these zeros as
	 * students are added.
	 */
	public void setStudentCount(int subCount, int studentCount,
			IContext context) {
		if (subCount == 1) {
			context.put("s1g1c", "0/" + studentCount);
			context.put("s1g2c", "0/" + studentCount);
			context.put("s1g3c", "0/" + studentCount);
			context.put("s1g4c", "0/" + studentCount);
			context.put("s1g5c", "0/" + studentCount);
			context.put("s1g6c", "0/" + studentCount);
			context.put("s1g7c", "0/" + studentCount);
			context.put("s1g8c", "0/" + studentCount);
			context.put("s1g9c", "0/" + studentCount);
			context.put("s1g10c", "0/" + studentCount);
		}
		if (subCount == 2) {
			context.put("s2g1c", "0/" + studentCount);
			context.put("s2g2c", "0/" + studentCount);
			context.put("s2g3c", "0/" + studentCount);
			context.put("s2g4c", "0/" + studentCount);
			context.put("s2g5c", "0/" + studentCount);
			context.put("s2g6c", "0/" + studentCount);
			context.put("s2g7c", "0/" + studentCount);
			context.put("s2g8c", "0/" + studentCount);
			context.put("s2g9c", "0/" + studentCount);
			context.put("s2g10c", "0/" + studentCount);
		}
		if (subCount == 3) {
			context.put("s3g1c", "0/" + studentCount);
			context.put("s3g2c", "0/" + studentCount);
			context.put("s3g3c", "0/" + studentCount);
			context.put("s3g4c", "0/" + studentCount);
			context.put("s3g5c", "0/" + studentCount);
			context.put("s3g6c", "0/" + studentCount);
			context.put("s3g7c", "0/" + studentCount);
			context.put("s3g8c", "0/" + studentCount);
			context.put("s3g9c", "0/" + studentCount);
			context.put("s3g10c", "0/" + studentCount);
		}
		if (subCount == 4) {
			context.put("s4g1c", "0/" + studentCount);
			context.put("s4g1c", "0/" + studentCount);
			context.put("s4g2c", "0/" + studentCount);
			context.put("s4g3c", "0/" + studentCount);
			context.put("s4g4c", "0/" + studentCount);
			context.put("s4g5c", "0/" + studentCount);
			context.put("s4g6c", "0/" + studentCount);
			context.put("s4g7c", "0/" + studentCount);
			context.put("s4g8c", "0/" + studentCount);
			context.put("s4g9c", "0/" + studentCount);
			context.put("s4g10c", "0/" + studentCount);
		}
		if (subCount == 5) {
			context.put("s5g1c", "0/" + studentCount);
			context.put("s5g1c", "0/" + studentCount);
			context.put("s5g2c", "0/" + studentCount);
			context.put("s5g3c", "0/" + studentCount);
			context.put("s5g4c", "0/" + studentCount);
			context.put("s5g5c", "0/" + studentCount);
			context.put("s5g6c", "0/" + studentCount);
			context.put("s5g7c", "0/" + studentCount);
			context.put("s5g8c", "0/" + studentCount);
			context.put("s5g9c", "0/" + studentCount);
			context.put("s5g10c", "0/" + studentCount);
		}
		if (subCount == 6) {
			context.put("s6g1c", "0/" + studentCount);
			context.put("s6g1c", "0/" + studentCount);
			context.put("s6g2c", "0/" + studentCount);
			context.put("s6g3c", "0/" + studentCount);
			context.put("s6g4c", "0/" + studentCount);
			context.put("s6g5c", "0/" + studentCount);
			context.put("s6g6c", "0/" + studentCount);
			context.put("s6g7c", "0/" + studentCount);
			context.put("s6g8c", "0/" + studentCount);
			context.put("s6g9c", "0/" + studentCount);
			context.put("s6g10c", "0/" + studentCount);
		}
		if (subCount == 7) {
			context.put("s7g1c", "0/" + studentCount);
			context.put("s7g1c", "0/" + studentCount);
			context.put("s7g2c", "0/" + studentCount);
			context.put("s7g3c", "0/" + studentCount);
			context.put("s7g4c", "0/" + studentCount);
			context.put("s7g5c", "0/" + studentCount);
			context.put("s7g6c", "0/" + studentCount);
			context.put("s7g7c", "0/" + studentCount);
			context.put("s7g8c", "0/" + studentCount);
			context.put("s7g9c", "0/" + studentCount);
			context.put("s7g10c", "0/" + studentCount);
		}
		if (subCount == 8) {
			context.put("s8g1c", "0/" + studentCount);
			context.put("s8g1c", "0/" + studentCount);
			context.put("s8g2c", "0/" + studentCount);
			context.put("s8g3c", "0/" + studentCount);
			context.put("s8g4c", "0/" + studentCount);
			context.put("s8g5c", "0/" + studentCount);
			context.put("s8g6c", "0/" + studentCount);
			context.put("s8g7c", "0/" + studentCount);
			context.put("s8g8c", "0/" + studentCount);
			context.put("s8g9c", "0/" + studentCount);
			context.put("s8g10c", "0/" + studentCount);
		}
		if (subCount == 9) {
			context.put("s9g1c", "0/" + studentCount);
			context.put("s9g1c", "0/" + studentCount);
			context.put("s9g2c", "0/" + studentCount);
			context.put("s9g3c", "0/" + studentCount);
			context.put("s9g4c", "0/" + studentCount);
			context.put("s9g5c", "0/" + studentCount);
			context.put("s9g6c", "0/" + studentCount);
			context.put("s9g7c", "0/" + studentCount);
			context.put("s9g8c", "0/" + studentCount);
			context.put("s9g9c", "0/" + studentCount);
			context.put("s9g10c", "0/" + studentCount);
		}
		if (subCount == 10) {
			context.put("s10g1c", "0/" + studentCount);
			context.put("s10g1c", "0/" + studentCount);
			context.put("s10g2c", "0/" + studentCount);
			context.put("s10g3c", "0/" + studentCount);
			context.put("s10g4c", "0/" + studentCount);
			context.put("s10g5c", "0/" + studentCount);
			context.put("s10g6c", "0/" + studentCount);
			context.put("s10g7c", "0/" + studentCount);
			context.put("s10g8c", "0/" + studentCount);
			context.put("s10g9c", "0/" + studentCount);
			context.put("s10g10c", "0/" + studentCount);
		}

	}

	/**
	 * Declares each grid field sNgM.fName as a list field, so the template engine iterates the
	 * matching list wherever that field appears. When the school has a logo, it also declares logo
	 * as an image, matching the image provider put by fetchSchooDetails. The metadata is set on
	 * the report field, which writeToFile must already have loaded.
	 */
	public void fetchMetaData() {
		FieldsMetadata metadata = new FieldsMetadata();
		metadata.addFieldAsList("s1g1.fName");
		metadata.addFieldAsList("s1g2.fName");
		metadata.addFieldAsList("s1g3.fName");
		metadata.addFieldAsList("s1g4.fName");
		metadata.addFieldAsList("s1g5.fName");
		metadata.addFieldAsList("s1g6.fName");
		metadata.addFieldAsList("s1g7.fName");
		metadata.addFieldAsList("s1g8.fName");
		metadata.addFieldAsList("s1g9.fName");
		metadata.addFieldAsList("s1g10.fName");
		metadata.addFieldAsList("s2g1.fName");
		metadata.addFieldAsList("s2g2.fName");
		metadata.addFieldAsList("s2g3.fName");
		metadata.addFieldAsList("s2g4.fName");
		metadata.addFieldAsList("s2g5.fName");
		metadata.addFieldAsList("s2g6.fName");
		metadata.addFieldAsList("s2g7.fName");
		metadata.addFieldAsList("s2g8.fName");
		metadata.addFieldAsList("s2g9.fName");
		metadata.addFieldAsList("s2g10.fName");
		metadata.addFieldAsList("s3g1.fName");
		metadata.addFieldAsList("s3g2.fName");
		metadata.addFieldAsList("s3g3.fName");
		metadata.addFieldAsList("s3g4.fName");
		metadata.addFieldAsList("s3g5.fName");
		metadata.addFieldAsList("s3g6.fName");
		metadata.addFieldAsList("s3g7.fName");
		metadata.addFieldAsList("s3g8.fName");
		metadata.addFieldAsList("s3g9.fName");
		metadata.addFieldAsList("s3g10.fName");
		metadata.addFieldAsList("s4g1.fName");
		metadata.addFieldAsList("s4g2.fName");
		metadata.addFieldAsList("s4g3.fName");
		metadata.addFieldAsList("s4g4.fName");
		metadata.addFieldAsList("s4g5.fName");
		metadata.addFieldAsList("s4g6.fName");
		metadata.addFieldAsList("s4g7.fName");
		metadata.addFieldAsList("s4g8.fName");
		metadata.addFieldAsList("s4g9.fName");
		metadata.addFieldAsList("s4g10.fName");
		metadata.addFieldAsList("s5g1.fName");
		metadata.addFieldAsList("s5g2.fName");
		metadata.addFieldAsList("s5g3.fName");
		metadata.addFieldAsList("s5g4.fName");
		metadata.addFieldAsList("s5g5.fName");
		metadata.addFieldAsList("s5g6.fName");
		metadata.addFieldAsList("s5g7.fName");
		metadata.addFieldAsList("s5g8.fName");
		metadata.addFieldAsList("s5g9.fName");
		metadata.addFieldAsList("s5g10.fName");
		metadata.addFieldAsList("s6g1.fName");
		metadata.addFieldAsList("s6g2.fName");
		metadata.addFieldAsList("s6g3.fName");
		metadata.addFieldAsList("s6g4.fName");
		metadata.addFieldAsList("s6g5.fName");
		metadata.addFieldAsList("s6g6.fName");
		metadata.addFieldAsList("s6g7.fName");
		metadata.addFieldAsList("s6g8.fName");
		metadata.addFieldAsList("s6g9.fName");
		metadata.addFieldAsList("s6g10.fName");
		metadata.addFieldAsList("s7g1.fName");
		metadata.addFieldAsList("s7g2.fName");
		metadata.addFieldAsList("s7g3.fName");
		metadata.addFieldAsList("s7g4.fName");
		metadata.addFieldAsList("s7g5.fName");
		metadata.addFieldAsList("s7g6.fName");
		metadata.addFieldAsList("s7g7.fName");
		metadata.addFieldAsList("s7g8.fName");
		metadata.addFieldAsList("s7g9.fName");
		metadata.addFieldAsList("s7g10.fName");
		metadata.addFieldAsList("s8g1.fName");
		metadata.addFieldAsList("s8g2.fName");
		metadata.addFieldAsList("s8g3.fName");
		metadata.addFieldAsList("s8g4.fName");
		metadata.addFieldAsList("s8g5.fName");
		metadata.addFieldAsList("s8g6.fName");
		metadata.addFieldAsList("s8g7.fName");
		metadata.addFieldAsList("s8g8.fName");
		metadata.addFieldAsList("s8g9.fName");
		metadata.addFieldAsList("s8g10.fName");
		metadata.addFieldAsList("s9g1.fName");
		metadata.addFieldAsList("s9g2.fName");
		metadata.addFieldAsList("s9g3.fName");
		metadata.addFieldAsList("s9g4.fName");
		metadata.addFieldAsList("s9g5.fName");
		metadata.addFieldAsList("s9g6.fName");
		metadata.addFieldAsList("s9g7.fName");
		metadata.addFieldAsList("s9g8.fName");
		metadata.addFieldAsList("s9g9.fName");
		metadata.addFieldAsList("s9g10.fName");
		metadata.addFieldAsList("s10g1.fName");
		metadata.addFieldAsList("s10g2.fName");
		metadata.addFieldAsList("s10g3.fName");
		metadata.addFieldAsList("s10g4.fName");
		metadata.addFieldAsList("s10g5.fName");
		metadata.addFieldAsList("s10g6.fName");
		metadata.addFieldAsList("s10g7.fName");
		metadata.addFieldAsList("s10g8.fName");
		metadata.addFieldAsList("s10g9.fName");
		metadata.addFieldAsList("s10g10.fName");
		// Registered under the same condition under which fetchSchooDetails puts the logo into the
		// context.
		if (profileService.getSchool().getLogo() != null) {
			metadata.addFieldAsImage("logo");
		}

		report.setFieldsMetadata(metadata);

	}

	/**
	 * Puts examNo and examName for the selected exam. A positive term takes precedence over test:
	 * term 2 with test 1 gives examNo 2 and the configuration's term name. With no grade, or with
	 * term and test both null or not above zero, neither key is put. examName is left out when the
	 * grade has no configuration.
	 */
	public void fetchExamDetails(IContext context) {
		if (this.grade != null) {
			ExamConfiguration exmConf = examConfigurationJpa
					.fetchExamConfigurationByGrade(this.grade,
							this.profileService.getSchool().getProfile());

			// intValue() > 0 means a negative term counts as no term, and the test branch is tried
			// instead.
			if ((this.term != null) && (this.term.intValue() > 0)) {
				context.put("examNo", this.term);
				if (exmConf != null)
					context.put("examName", exmConf.getTermName());
			} else if ((this.test != null) && (this.test.intValue() > 0)) {
				context.put("examNo", this.test);
				if (exmConf != null)
					context.put("examName", exmConf.getTestName());
			}
		}
	}

	/**
	 * Picks the profile used to filter students and marks and shown as profile in the header. The
	 * profile from profileService is kept unless it is null or equal to the current profile; in
	 * those cases the school's own profile is used.
	 */
	public void fetchProfile() {
		profile = profileService.getProfile();

		if ((profile == null)
				|| (profile.equals(profileService.getCurrentProfile()))) {
			profile = profileService.getSchool().getProfile();

		}

	}

	/**
	 * Puts subject names under subName1 to subName21 in the same first-seen order as the grid
	 * columns. On pass i it sets subName(i+1) and blanks every higher slot, and later passes fill
	 * those slots again. With 3 subjects, subName1 to subName3 hold names and subName4 to
	 * subName21 are "". With no marks the loop does not run and no subName key is put. Names are
	 * written for up to 21 subjects, while the grid covers only the first ten.
	 */
	private void fetchSubjectNames(IContext context) {
		subMarks = subMarksJpa.findMarksByGrade(grade, section, term, test,
				profile);
		List<Subject> subjectList = new ArrayList<Subject>();
		for (SubjectMarks smarks : subMarks) {
			if (!subjectList.contains(smarks.getSubject()))
				subjectList.add(smarks.getSubject());
		}

		for (int i = 0; i < subjectList.size(); i++) {
			if ((i == 0) && (subjectList.size() >= 1))
				context.put("subName1", subjectList.get(i).getName());
			else if (i < 0)
				context.put("subName1", "");

			if ((i == 1) && (subjectList.size() >= 2))
				context.put("subName2", subjectList.get(i).getName());
			else if (i < 1)
				context.put("subName2", "");

			if ((i == 2) && (subjectList.size() >= 3))
				context.put("subName3", subjectList.get(i).getName());
			else if (i < 2)
				context.put("subName3", "");

			if ((i == 3) && (subjectList.size() >= 4))
				context.put("subName4", subjectList.get(i).getName());
			else if (i < 3) {
				context.put("subName4", "");
			}
			if ((i == 4) && (subjectList.size() >= 5))
				context.put("subName5", subjectList.get(i).getName());
			else if (i < 4) {
				context.put("subName5", "");
			}
			if ((i == 5) && (subjectList.size() >= 6))
				context.put("subName6", subjectList.get(i).getName());
			else if (i < 5) {
				context.put("subName6", "");
			}
			if ((i == 6) && (subjectList.size() >= 7))
				context.put("subName7", subjectList.get(i).getName());
			else if (i < 6) {
				context.put("subName7", "");
			}
			if ((i == 7) && (subjectList.size() >= 8))
				context.put("subName8", subjectList.get(i).getName());
			else if (i < 7) {
				context.put("subName8", "");
			}
			if ((i == 8) && (subjectList.size() >= 9))
				context.put("subName9", subjectList.get(i).getName());
			else if (i < 8) {
				context.put("subName9", "");
			}
			if ((i == 9) && (subjectList.size() >= 10))
				context.put("subName10", subjectList.get(i).getName());
			else if (i < 9) {
				context.put("subName10", "");
			}
			if ((i == 10) && (subjectList.size() >= 11))
				context.put("subName11", subjectList.get(i).getName());
			else if (i < 10) {
				context.put("subName11", "");
			}
			if ((i == 11) && (subjectList.size() >= 12))
				context.put("subName12", subjectList.get(i).getName());
			else if (i < 11) {
				context.put("subName12", "");
			}
			if ((i == 12) && (subjectList.size() >= 13))
				context.put("subName13", subjectList.get(i).getName());
			else if (i < 12) {
				context.put("subName13", "");
			}
			if ((i == 13) && (subjectList.size() >= 14))
				context.put("subName14", subjectList.get(i).getName());
			else if (i < 13) {
				context.put("subName14", "");
			}
			if ((i == 14) && (subjectList.size() >= 15))
				context.put("subName15", subjectList.get(i).getName());
			else if (i < 14) {
				context.put("subName15", "");
			}
			if ((i == 15) && (subjectList.size() >= 16))
				context.put("subName16", subjectList.get(i).getName());
			else if (i < 15) {
				context.put("subName16", "");
			}
			if ((i == 16) && (subjectList.size() >= 17))
				context.put("subName17", subjectList.get(i).getName());
			else if (i < 16) {
				context.put("subName17", "");
			}
			if ((i == 17) && (subjectList.size() >= 18))
				context.put("subName18", subjectList.get(i).getName());
			else if (i < 17) {
				context.put("subName18", "");
			}
			if ((i == 18) && (subjectList.size() >= 19))
				context.put("subName19", subjectList.get(i).getName());
			else if (i < 18) {
				context.put("subName19", "");
			}
			if ((i == 19) && (subjectList.size() >= 20))
				context.put("subName20", subjectList.get(i).getName());
			else if (i < 19) {
				context.put("subName20", "");
			}
			if ((i == 20) && (subjectList.size() >= 21))
				context.put("subName21", subjectList.get(i).getName());
			else if (i < 20) {
				context.put("subName21", "");
			}
		}
	}

	/**
	 * Writes the header fields: generation date and time, school name, address parts, phone
	 * numbers, profile name and academic year. E-mail and website default to "" when missing, and
	 * each logo is put only when its bytes are present. profile must already be set by
	 * fetchProfile, because its name is read here.
	 */
	public void fetchSchooDetails(IContext context) {
		context.put("todaysDate", this.dateFormat.format(new Date()));
		String time = SchoolCalendarUtils.currentTime();
		context.put("time", time);
		// Only the first street line of the school address is shown.
		context.put("schoolAddress", this.profileService.getSchool()
				.getAddress().getStreetAddress1());
		context.put("schoolCity", this.profileService.getSchool().getAddress()
				.getCity());
		context.put("schoolState", this.profileService.getSchool().getAddress()
				.getState1());
		context.put("schoolZip", this.profileService.getSchool().getAddress()
				.getZip());
		context.put("schoolName", this.profileService.getSchool().getName());
		context.put("schoolTelNo", this.profileService.getSchool().getAddress()
				.getTelephoneNo());
		context.put("schoolMobNo", this.profileService.getSchool().getAddress()
				.getMobileNo());
		context.put("profile", profile.getName());
		// The academic year comes from the school's own profile, not from the profile chosen by
		// fetchProfile, so the two can differ when profileService returns another profile.
		context.put("academicYear", this.profileService.getSchool()
				.getProfile().getAcademicYear());
		if (this.profileService.getSchool().getAddress().getEmailId() != null)
			context.put("emailId", this.profileService.getSchool().getAddress()
					.getEmailId());
		else
			context.put("emailId", "");
		if (this.profileService.getSchool().getWebSite() != null)
			context.put("website", this.profileService.getSchool().getWebSite());
		else
			context.put("website", "");
		byte[] imageByteArray = null;
		if (profileService.getSchool().getLogo() != null) {
			imageByteArray = this.profileService.getSchool().getLogo();
			// The logo bytes are wrapped in an image provider so the template engine can place
			// them as a picture for the field that fetchMetaData declares as an image.
			context.put("logo", new ByteArrayImageProvider(imageByteArray));
		}
		byte[] imageByteArraySch = null;
		if (profileService.getSchool().getLogo2() != null) {
			imageByteArraySch = this.profileService.getSchool().getLogo2();
			context.put("logo2",
					new ByteArrayImageProvider(imageByteArraySch));
		}

	}

	/**
	 * Clears enableTerm; reset sets it back to true.
	 */
	public void updateDisableterm() {
		enableTerm = false;
	}

	/**
	 * Clears enableTest; reset sets it back to true.
	 */
	public void updateDisabletest() {
		enableTest = false;
	}

	/**
	 * Returns the selection to its defaults: no student, grade or section, term and test 0, an
	 * empty student list, and both enable flags true. The grid lists, report and reportName are
	 * left as they are; the grid is cleared at the start of the next report build instead.
	 */
	@Override
	public void reset() {
		studentList = new ArrayList<Student>();
		enableTest = true;
		enableTerm = true;
		student = null;
		test = 0;
		term = 0;
		grade = null;
		section = null;
		optimisedList = new ArrayList<ConsolidatedMarksReportCardVariables>();
	}

	/**
	 * Writes finished report bytes to the current servlet response obtained through JSF, then
	 * marks the JSF response as complete.
	 */
	private class ResponseHelper {
		public void writeToResponse(String headerType,
				ByteArrayOutputStream bos, String reportType) {
			FacesContext faces = FacesContext.getCurrentInstance();
			HttpServletResponse resp = JSFHelper.getResponse();
			resp.setContentType(headerType);

			// The file name is reportName plus the extension, for example
			// visualConsolidatedGradesReport.pdf, or errorReport.pdf after the missing grade or
			// section switch in the generate methods.
			if (download)
				resp.setHeader("Content-Disposition", "attachment;filename="
						+ reportName + "." + reportType);
			else
				resp.setHeader("Content-Disposition", "inline;filename="
						+ reportName + "." + reportType);
			// download applies to one response only. It is reset here before the write, so it is
			// cleared whether or not the write below succeeds.
			download = false;
			try {
				ServletOutputStream sos = resp.getOutputStream();
				bos.writeTo(sos);
				sos.flush();
				// responseComplete tells JSF that the response has been written, so it does not
				// render a page over the report bytes.
				faces.responseComplete();

			} catch (IOException e) {

				// A write failure is only printed, and the caller gets no signal of it.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Sends the filled template as an ODT document without conversion. Unlike the PDF and HTML
	 * paths, exceptions propagate to the caller instead of turning into an error message.
	 */
	public void generateODTRpt() throws IOException, DocumentException,
			XDocReportException {
		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();

		IContext context = null;

		// A missing grade or section switches to the errorReport template. The context is still
		// built from the same fields, and reportName keeps the new value, so the file name also
		// becomes errorReport.odt.
		if (reportName.equals("visualConsolidatedGradesReport")) {
			if ((this.grade == null)
					|| (this.section == null))
				this.reportName = "errorReport";
			// The template must be loaded before the context is built, because building the
			// context sets field metadata on report.
			writeToFile(reportName);
			context = consolidatedSubjectGradesReportCard(report);
		}

		report.process(context, fileOutputStream);
		respHelp.writeToResponse("application/vnd.oasis.opendocument.text", fileOutputStream, "odt");
	}

	/**
	 * Fills the template to ODT in memory, reloads those bytes as an ODF document and converts
	 * that document to PDF. Any exception is printed and null is returned, so pdfReport shows an
	 * error message instead of a response.
	 */
	private ByteArrayOutputStream generateODTtoPDF() {
		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		IContext context = null;
		boolean progressCard = false;
		try {
			// Same template choice and error switch as generateODTRpt.
			if (reportName.equals("visualConsolidatedGradesReport")) {
				if ((this.grade == null)
						|| (this.section == null))
					this.reportName = "errorReport";
				writeToFile(reportName);
				context = consolidatedSubjectGradesReportCard(report);

			}
			if (!progressCard) {
				report.process(context, fileOutputStream);
				byte[] bytes = fileOutputStream.toByteArray();
				ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
				// The ODT bytes are parsed back into an ODF document, because the PDF converter
				// works on that document model rather than on the template's output stream.
				OdfTextDocument document = OdfTextDocument.loadDocument(bis);
				// A fresh stream receives the PDF, so the returned bytes hold only the PDF and not
				// the intermediate ODT.
				fileOutputStream = new ByteArrayOutputStream();
				// Font encoding the PDF converter uses for the text it writes.
				PdfOptions options = PdfOptions.create().fontEncoding(
						"windows-1250");
				PdfConverter.getInstance().convert(document, fileOutputStream,
						options);
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} catch (XDocReportException e) {
			e.printStackTrace();
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return fileOutputStream;
	}

	/**
	 * Same pipeline as generateODTtoPDF, but it ends in XHTML. Exceptions are printed and null is
	 * returned.
	 */
	public ByteArrayOutputStream generateODTtoHTMLRpt() {
		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		IContext context = null;
		try {
			// Same template choice and error switch as the other generate methods.
			if (this.reportName.equals("visualConsolidatedGradesReport")) {
				if ((this.grade == null)
						|| (this.section == null))
					this.reportName = "errorReport";
				writeToFile(this.reportName);
				context = consolidatedSubjectGradesReportCard(this.report);
			}
			this.report.process(context, fileOutputStream);
			byte[] bytes = fileOutputStream.toByteArray();
			ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
			OdfTextDocument document = OdfTextDocument.loadDocument(bis);
			// A fresh stream receives the XHTML, so the intermediate ODT bytes are not returned.
			fileOutputStream = new ByteArrayOutputStream();
			// No options are passed, so the converter's defaults apply.
			XHTMLConverter.getInstance().convert(document, fileOutputStream,
					null);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} catch (XDocReportException e) {
			e.printStackTrace();
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return fileOutputStream;
	}

	/**
	 * Reads a template rather than writing a file. The name maps to /scripts/OpenOffice/<name>.odt
	 * under the web application's real path, so errorReport gives
	 * /scripts/OpenOffice/errorReport.odt. The file is parsed with the Velocity engine, stored in
	 * report and returned, and try-with-resources closes the file stream even when loading throws.
	 */
	public IXDocReport writeToFile(String reportName) throws IOException,
			XDocReportException {
		File inFile = new File(JSFHelper.getServletContext().getRealPath(
				"/scripts/OpenOffice/" + reportName + ".odt"));
		try (InputStream in = new FileInputStream(inFile)) {
			report = XDocReportRegistry.getRegistry().loadReport(in,
					TemplateEngineKind.Velocity);
		}
		return report;
	}

	/**
	 * Entry point for PDF output. On failure it adds a JSF error message and writes no response;
	 * otherwise it sends the bytes as application/pdf.
	 */
	public void pdfReport() throws DocumentException, IOException {
		ByteArrayOutputStream reportOutput = new ByteArrayOutputStream();
		reportOutput = generateODTtoPDF();
		if (reportOutput == null) {
			JSFHelper.addErrorMessage("Report could not be generated");
			return;
		}
		respHelp.writeToResponse("application/pdf", reportOutput, "pdf");
	}

	/**
	 * Entry point for HTML output with the same failure handling as pdfReport; on success the
	 * XHTML is sent as text/html.
	 */
	public void htmlReport() {
		ByteArrayOutputStream reportOutput = generateODTtoHTMLRpt();
		if (reportOutput == null) {
			JSFHelper.addErrorMessage("Report could not be generated");
			return;
		}
		respHelp.writeToResponse("text/html", reportOutput, "html");
	}

	public boolean isDownload() {
		return download;
	}

	/**
	 * Takes effect for the next response only, because ResponseHelper clears it after writing.
	 */
	public void setDownload(boolean download) {
		this.download = download;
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

	/**
	 * A value of 0 or less counts as no test in fetchExamDetails; the value is also a filter in
	 * the marks query.
	 */
	public void setTest(Integer test) {
		this.test = test;
	}

	public Integer getTerm() {
		return term;
	}

	/**
	 * A value above 0 selects the term for examNo and examName and takes precedence over test; the
	 * value is also a filter in the marks query.
	 */
	public void setTerm(Integer term) {
		this.term = term;
	}

	public String getReportName() {
		return reportName;
	}

	/**
	 * The generate methods build a context only for "visualConsolidatedGradesReport". The value
	 * also names the template file and the downloaded file.
	 */
	public void setReportName(String reportName) {
		this.reportName = reportName;
	}

	public IXDocReport getReport() {
		return report;
	}

	/**
	 * A report set here is replaced by the next writeToFile call in any of the generate methods.
	 */
	public void setReport(IXDocReport report) {
		this.report = report;
	}

}
