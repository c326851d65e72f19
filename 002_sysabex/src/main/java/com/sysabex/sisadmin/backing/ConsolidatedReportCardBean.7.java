package com.sysabex.sisadmin.backing;
import com.sysabex.sisadmin.entity.ConsolidatedReportCardVariables;
import com.sysabex.sisadmin.entity.ExamConfiguration;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.MarksGrades;
import com.sysabex.sisadmin.entity.Subject;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.service.MarksGradesService;
import fr.opensagres.xdocreport.template.IContext;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Runs the exam calculations for each report list and computes the CGPA and overall result.
 */
@Component("consolidatedReportCardBean")
@Scope("session") 
public class ConsolidatedReportCardBean extends StudentBean {

	@Autowired
	private GradeSubjectsDao gradeSubjectsJpa;
	@Autowired
	protected MarksGradesService marksGradesService;

	/**
	 * Each list is passed with its matching number, 1 to 10, to every exam step.
	 */
	List<ConsolidatedReportCardVariables> studRptList1 = new ArrayList<ConsolidatedReportCardVariables>();
	List<ConsolidatedReportCardVariables> studRptList2 = new ArrayList<ConsolidatedReportCardVariables>();
	List<ConsolidatedReportCardVariables> studRptList3 = new ArrayList<ConsolidatedReportCardVariables>();
	List<ConsolidatedReportCardVariables> studRptList4 = new ArrayList<ConsolidatedReportCardVariables>();
	List<ConsolidatedReportCardVariables> studRptList5 = new ArrayList<ConsolidatedReportCardVariables>();
	List<ConsolidatedReportCardVariables> studRptList6 = new ArrayList<ConsolidatedReportCardVariables>();
	List<ConsolidatedReportCardVariables> studRptList7 = new ArrayList<ConsolidatedReportCardVariables>();
	List<ConsolidatedReportCardVariables> studRptList8 = new ArrayList<ConsolidatedReportCardVariables>();
	List<ConsolidatedReportCardVariables> studRptList9 = new ArrayList<ConsolidatedReportCardVariables>();
	List<ConsolidatedReportCardVariables> studRptList10 = new ArrayList<ConsolidatedReportCardVariables>();
	
	private String list1Exm3tgrade = "";// grade put into the report as the FA grade
	private String list1Exm4tgrade = ""; // grade put into the report as the SA grade
	
	/**
	 * Each exam step runs over all ten lists before the next exam starts, and totals are
	 * calculated only after exam five has run for every list.
	 */
	public void fetchExamCalculation(ExamConfiguration exmConf) {

		/*
		 * Runs each exam calculation for all ten report lists
		 * using the exam scheme of the configuration, then totals the exams
		 */
		
		this.examOne(studRptList1, 1,exmConf);
		this.examOne(studRptList2, 2,exmConf);
		this.examOne(studRptList3, 3,exmConf);
		this.examOne(studRptList4, 4,exmConf);
		this.examOne(studRptList5, 5,exmConf);
		this.examOne(studRptList6, 6,exmConf);
		this.examOne(studRptList7, 7,exmConf);
		this.examOne(studRptList8, 8,exmConf);
		this.examOne(studRptList9, 9,exmConf);
		this.examOne(studRptList10, 10,exmConf);

		this.examTwo(studRptList1, 1,exmConf);
		this.examTwo(studRptList2, 2,exmConf);
		this.examTwo(studRptList3, 3,exmConf);
		this.examTwo(studRptList4, 4,exmConf);
		this.examTwo(studRptList5, 5,exmConf);
		this.examTwo(studRptList6, 6,exmConf);
		this.examTwo(studRptList7, 7,exmConf);
		this.examTwo(studRptList8, 8,exmConf);
		this.examTwo(studRptList9, 9,exmConf);
		this.examTwo(studRptList10, 10,exmConf);

		this.examThree(studRptList1, 1,exmConf);
		this.examThree(studRptList2, 2,exmConf);
		this.examThree(studRptList3, 3,exmConf);
		this.examThree(studRptList4, 4,exmConf);
		this.examThree(studRptList5, 5,exmConf);
		this.examThree(studRptList6, 6,exmConf);
		this.examThree(studRptList7, 7,exmConf);
		this.examThree(studRptList8, 8,exmConf);
		this.examThree(studRptList9, 9,exmConf);
		this.examThree(studRptList10, 10,exmConf);

		this.examFour(studRptList1, 1,exmConf);
		this.examFour(studRptList2, 2,exmConf);
		this.examFour(studRptList3, 3,exmConf);
		this.examFour(studRptList4, 4,exmConf);
		this.examFour(studRptList5, 5,exmConf);
		this.examFour(studRptList6, 6,exmConf);
		this.examFour(studRptList7, 7,exmConf);
		this.examFour(studRptList8, 8,exmConf);
		this.examFour(studRptList9, 9,exmConf);
		this.examFour(studRptList10, 10,exmConf);

		this.examFive(studRptList1, 1,exmConf);
		this.examFive(studRptList2, 2,exmConf);
		this.examFive(studRptList3, 3,exmConf);
		this.examFive(studRptList4, 4,exmConf);
		this.examFive(studRptList5, 5,exmConf);
		this.examFive(studRptList6, 6,exmConf);
		this.examFive(studRptList7, 7,exmConf);
		this.examFive(studRptList8, 8,exmConf);
		this.examFive(studRptList9, 9,exmConf);
		this.examFive(studRptList10, 10,exmConf);
		
		calculateExamTotals();
	}
	List<MarksGrades> markGradesL = null;
	/**
	 * Calculates the Overall Total for calculating CGPA
	 * If this value greater then 0 then put this value into docx report
	 * otherwise put empty value into the docx 
	 * 
	 */
	public void calculateOverAllMarksForCGPA(List<ConsolidatedReportCardVariables> consolidatedList,ExamConfiguration exmConf, IContext context)
	{
		BigDecimal totalGradePoint = BigDecimal.ZERO;
		BigDecimal totalOverAllMarks = BigDecimal.ZERO;

		// The grade table is reloaded on every call and reused for each subject's points and for
		// the overall grade.
		markGradesL = marksGradesService.getMarksGradesAll();
		
		for(ConsolidatedReportCardVariables crv:consolidatedList)
		{
			// When the overall grade is off, nothing is summed, so the grade point stays zero and
			// the report gets empty grade values.
			if(exmConf.isExamOverAllGrade())
			{	
				/*
				 * Sum the grade points of each subject's Exam 5 score
				 * against the subject's Exam 5 maximum marks
				 */
				BigDecimal subGradePoint = BigDecimal.ZERO;
				subGradePoint	= this.marksGradeService.applyMarksGrade(crv.getExm5Scr(), crv.getExm5MaxMarks(), markGradesL, 1).getPoints();
				// A grade without points adds nothing to the grade point total, but the subject's
				// score is still added to the marks total.
				if(subGradePoint!=null)
				totalGradePoint = totalGradePoint.add(subGradePoint);
				totalOverAllMarks = totalOverAllMarks.add(crv.getExm5Scr());
			}
		}
		
		// Divides by the configured number of subjects when it is above zero. For example, points
		// of 9, 8 and 7 over 3 subjects give 24 / 3 = 8.00.
		if(exmConf.isExamOverAllGrade() && exmConf.getExamNoOfSubject()!=null && exmConf.getExamNoOfSubject().intValue()>0)
		{

			totalOverAllMarks = totalOverAllMarks.divide(BigDecimal.valueOf(exmConf.getExamNoOfSubject().intValue()),2,RoundingMode.HALF_UP);
			totalGradePoint = totalGradePoint.divide(BigDecimal.valueOf(exmConf.getExamNoOfSubject().intValue()),2,RoundingMode.HALF_UP);
		}else
		if(exmConf.isExamOverAllGrade())
		{

			// Without a configured count, the grade point is averaged over this grade and
			// section's subjects instead. The marks total is left undivided.
			GradeSubjects grSub  = this.gradeSubjectsJpa.gradeSubjectsByGradeSection(grade, section, profileService.getSchool().getProfile());
			List<Subject> subL = new ArrayList<Subject>();;
			for(Subject newsub:grSub.getSubjects())
			{
				// Only subjects with an order id below 31 count towards the divisor.
				if(newsub.getOrderId().intValue()<31)
					subL.add(newsub);
			}
			// If no subject qualifies, the divisor is zero and BigDecimal.divide throws
			// ArithmeticException.
			totalGradePoint = totalGradePoint.divide(BigDecimal.valueOf(subL.size()),2,RoundingMode.HALF_UP);
		}
		
		calculateExamTotals();
		
		// Results are written only when the average grade point is above zero. Otherwise the grade
		// keys are cleared.
		if(totalGradePoint.compareTo(BigDecimal.ZERO)>0)
		{	
			
			context.put("CGPA", totalGradePoint);
			// The percentage is the CGPA times 9.5, so 8.00 gives 76.00.
			BigDecimal per = totalGradePoint.multiply(BigDecimal.valueOf(9.5));
			context.put("oAllP", per.setScale(2, RoundingMode.HALF_UP));
			
			// Below 35 percent fails. A CGPA of 3.68 gives 34.96 and fails, while 3.69 gives 35.06
			// and passes.
			if(per.compareTo(BigDecimal.valueOf(35))<0)
			{
				context.put("fResult", "FAIL");
				context.put("fPResult","NOT PROMOTED");
				context.put("dResult", "");// if student pass then dResult should be replaced with PASSED
			}else
			{
				context.put("fResult", "PASS");
				context.put("fPResult","PROMOTED");
				context.put("dResult", "PASSED");// if student pass then dResult should be replaced with PASSED
			}
			// The overall grade looks up the percentage against a maximum of 100 in the same grade
			// table.
			String oAllGrade = this.marksGradeService.applyMarksGrade(per, BigDecimal.valueOf(100), markGradesL, 1).getName();
			context.put("oAllGrade",oAllGrade );
			
			// A null grade is written as an empty string so the template key is always set.
			if(list1Exm3tgrade!=null)
				context.put("faGrade", list1Exm3tgrade);
			else
				context.put("faGrade", "");
			if(list1Exm4tgrade!=null)
				context.put("saGrade", list1Exm4tgrade);
			else
				context.put("saGrade", "");
		}else
		{
			context.put("overAllGrade", "");
			context.put("faGrade", "");
			context.put("saGrade", "");
			context.put("oAllGrade", "");
			context.put("oAllP", "");
		}
		
		
			
	}
	@Autowired
	private MarksGradesService marksGradeService;
}
