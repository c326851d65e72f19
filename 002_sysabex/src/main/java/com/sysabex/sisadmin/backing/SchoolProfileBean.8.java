package com.sysabex.sisadmin.backing;
import com.sysabex.sisadmin.entity.ExamConfiguration;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.MarksGrades;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.SubjectMarks;
import com.sysabex.sisadmin.entity.dao.ExamConfigurationDao;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.KVConfigDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.entity.dao.SubjectMarksDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.HTTPService;
import com.sysabex.sisadmin.service.MarksGradesService;
import com.sysabex.sisadmin.service.ProfileService;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session scope means the rank maps, sizes and averages held in fields carry over between calls
 * made in the same session.
 */
@Component("schoolProfileBean")
@Scope("session")
public class SchoolProfileBean {

   

    private List<JSONArray> jsonArrayL = new ArrayList<>();
	private List<JSONArray> jsonArray2L = new ArrayList<>();
	

	private Map<BigDecimal, Integer> scoreCalssRankMapK = new HashMap<>();
	private Map<BigDecimal, Integer> scoreSectionRankMapK = new HashMap<>();
	private Map<Integer, Map<BigDecimal, Integer>> scoreClsMap = new HashMap<>();
	private Map<String, Map<BigDecimal, Integer>> scoreSecMap = new HashMap<>();
 

	List<MarksGrades> markGradesLAll ;
	BigDecimal finalClassAvgTot = BigDecimal.ZERO;
	String finalClassAvgGrade = "";
	
	
	private String un = "admin";
	
	
		
	private String parentAppIpAddress ="";
	private int parentAppPortNo;
	
	
	
	@Autowired
	private MarksGradesService marksGradesService;
	
   	Integer classSize =0;
	Integer classSectionSize =0;
	
	
	@Autowired
	ExamConfigurationDao examConfigurationJpa; 

	@Autowired
	protected SubjectMarksDao subjectMarksJpa;
	
	@Autowired
	private ProfileService profileService;
	
	@Autowired
	HTTPService httpService; 
	
	@Autowired
	private GradeDao gradeJpa;
	
	@Autowired
	private StudentDao studentJpa;
	
	@Autowired
	private GradeSubjectsDao gradeSubjectsJpa;
	
	
	@Autowired
	private KVConfigDao kvconfigJpa;
	
	
	public void loadTermMarksForApp() {
		

		List<JSONObject> jsonEnityL = new ArrayList<>();
		List<JSONObject> jsonEnityRankL = new ArrayList<>();
		
		Integer testNo = 0;
		Map<Grade, ExamConfiguration> examConfMap = new HashMap<>();
		Map<Integer, Map<Integer, List<SubjectMarks>>> rankStudentM = new HashMap<>();
		
		List<SubjectMarks> resIdList = new ArrayList<>();
		List<SubjectMarks> rankResIdList = new ArrayList<>();
		Map<Integer, SubjectMarks> eMap = new HashMap<>();
		 
		List<SubjectMarks> testList = new ArrayList<>();
		
		 
		markGradesLAll = marksGradesService.getMarksGradesAll();
		 
		List<Grade> gradeList = gradeJpa.findGradeEntities();
		for (Grade gr : gradeList) {
			ExamConfiguration examConfiguration = examConfigurationJpa.fetchExamConfigurationByGrade(gr, profileService.getSchool().getProfile());
			examConfMap.put(gr, examConfiguration);
		}
		for (Grade gr : gradeList) {
			testNo = 0;
			
			if (examConfMap.get(gr) != null)
				testNo = examConfMap.get(gr).getTermNo();


			List<GradeSubjects> grdSub = gradeSubjectsJpa.gradeSubjectsByGrade(gr, profileService.getSchool().getProfile());
			ArrayList<Section> sList = new ArrayList<Section>();
			for (GradeSubjects grSub : grdSub) {
				sList.add(grSub.getSection());
			}
			classSize = 0;

			 
			marksGradesService.setGrade(gr);
			for (Section sec : sList) {
				classSectionSize = 0;

				List<Student> studL = studentJpa.findStudentByGradeSection(gr, sec, profileService.getSchool().getProfile());

				// testNo stays 0 for a grade without an exam configuration, so no term is
				// processed for it.
				for (int term = 1; term <= testNo; term++) {
					// Order matters here. Both rank maps are cleared, then the class call fills
					// scoreCalssRankMapK and classSize. finalClassAvgTot is reset before the
					// section call because that call adds each student's percentage onto it.
					scoreCalssRankMapK = new HashMap<>();
					scoreSectionRankMapK = new HashMap<>();
					fetchRankDetails(true, gr, sec, 0, term);
					finalClassAvgTot = BigDecimal.ZERO;
					finalClassAvgGrade = "";
					fetchRankDetails(false, gr, sec, 0, term);
					testList = subjectMarksJpa.findParentMarksByTestTerm(gr, sec, term, 0, profileService.getSchool().getProfile());

 
					if (testList != null && !testList.isEmpty() && testList.size() > 0) {
						for (Student student : studL) {
 							
							String low1 = "";
							String low2 = "";
							String low3 = "";
							String avg1 = "";
							String avg2 = "";
							String avg3 = "";
							String high1 = "";
							String high2 = "";
							String high3 = "";
							 
							 
							BigDecimal totScore = BigDecimal.ZERO;
							BigDecimal totMaxMarks = BigDecimal.ZERO;
							Integer parentFooterId = null;
							List<SubjectMarks> rankSubML = new ArrayList<>();

							String totGrade = "";
							for (SubjectMarks sm : testList) {
								if (student.equals(sm.getStudent())) {
									eMap.put(sm.getId(), sm);
									JSONObject jObj = new JSONObject();
									try {
										jObj.put("SUBJECTNAME", sm.getSubject().getName());
										// Subjects with orderId below 31 are reported as main
										// courses, and 31 and above as sub-courses.
										if (sm.getSubject().getOrderId() < 31) {
											jObj.put("SUBJECTTYPE", "MAINCOURSE");
										} else if (sm.getSubject().getOrderId() >= 31) {
											jObj.put("SUBJECTTYPE", "SUBCOURSE");
										}
										jObj.put("MAXMARKS", sm.getMaxMarks());
										jObj.put("MINMARKS", sm.getMinMarks());
										jObj.put("SCORE", sm.getScore());
										// a score of -1 marks the student as absent
										if (sm.getScore() != null && sm.getScore().compareTo(new BigDecimal(-1)) == 0) {
											jObj.put("GRADES", "Absent");
										} else {
											if (sm.getMarkGrade() != null) {
												jObj.put("GRADES", sm.getMarkGrade().getName());
											}
										}

										jObj.put("EXAM", term);
										jObj.put("STUDENTID", sm.getStudent().getId());
										jObj.put("DESKTOPTERMID", sm.getId());
									} catch (JSONException e) {
									 	e.printStackTrace();
									}
									jsonEnityL.add(jObj);
									// Absent marks stay out of the total, matching
									// fetchRankDetails, which sums only scores of zero or more.
									if (sm.getScore().compareTo(new BigDecimal(-1)) != 0) {
										totScore = totScore.add(sm.getScore());
									}
									rankSubML.add(sm);
									// The percentage is rounded HALF_UP to two places, and each
									// band includes its upper bound. Example: 45 of 60 gives
									// 75.00, which lands in high3 (over 70 up to 80); exactly
									// 30.00 lands in low3. A maxMarks of zero makes the divide
									// throw ArithmeticException.
									if (sm.getMaxMarks() != null && sm.getScore() != null && sm.getScore().compareTo(new BigDecimal(-1)) != 0) {
										totMaxMarks = totMaxMarks.add(sm.getMaxMarks());

										BigDecimal percentage = BigDecimal.ZERO;

										percentage = ((sm.getScore().multiply(BigDecimal.valueOf(100)).divide(sm.getMaxMarks(), 2, RoundingMode.HALF_UP)));

										// collect subject short names into performance bands by percentage
										if (percentage.compareTo(new BigDecimal(30)) <= 0) {
											if(low3.isEmpty()) {
												low3= sm.getSubject().getShortname();
												}else {
												low3= low3+","+sm.getSubject().getShortname();
											}
										} else if (percentage.compareTo(new BigDecimal(40)) <= 0) {
											if(low2.isEmpty()) {
											low2= sm.getSubject().getShortname();
											}else {
												low2= low2+","+sm.getSubject().getShortname();
											}
										} else if (percentage.compareTo(new BigDecimal(50)) <= 0) {
											if(low1.isEmpty()) {
											low1= sm.getSubject().getShortname();
											}else {
												low1= low1+","+sm.getSubject().getShortname();
											}
										} else if (percentage.compareTo(new BigDecimal(60)) <= 0) {
											if(avg3.isEmpty()) {
											avg3= sm.getSubject().getShortname();
											}else {
												avg3= avg3+","+sm.getSubject().getShortname();
											}						}
										
										else if (percentage.compareTo(new BigDecimal(65)) <= 0) {
											if(avg2.isEmpty()) {
											avg2= sm.getSubject().getShortname();
											}else {
												avg2= avg2+","+sm.getSubject().getShortname();
											}
									
										}
										else if (percentage.compareTo(new BigDecimal(70)) <= 0) {
											if(avg1.isEmpty()) {
											avg1= sm.getSubject().getShortname();
											}else {
												avg1= avg1+","+sm.getSubject().getShortname();
											}
										}
										
										
										else if (percentage.compareTo(new BigDecimal(80)) <= 0) {
											if(high3.isEmpty()) {
											high3= sm.getSubject().getShortname();
											}else {
												high3= high3+","+sm.getSubject().getShortname();
											}
										}
										else if (percentage.compareTo(new BigDecimal(90)) <= 0) {
											if(high2.isEmpty()) {
											high2= sm.getSubject().getShortname();
											}else {
												high2= high2+","+sm.getSubject().getShortname();
											}
										}
										
										else if (percentage.compareTo(new BigDecimal(90)) > 0) {
											if(high1.isEmpty()) {
											high1= sm.getSubject().getShortname();
											}else {
												high1= high1+","+sm.getSubject().getShortname();
												}
										}
								 	} else {
										// Absent subjects (score -1) still add their maximum to
										// the total the grade is taken from, so an absence lowers
										// the overall grade like a zero.
										if (sm.getMaxMarks() != null) {
											totMaxMarks = totMaxMarks.add(sm.getMaxMarks());
										}
									}
								}
							}
							// A footer row and the rank bookkeeping are produced only for a
							// positive total. A student absent in every subject still gets subject
							// rows but no footer.
							if (totScore.compareTo(BigDecimal.ZERO) > 0) {
								if (rankStudentM.get(student.getId()) != null) {
									Map<Integer, List<SubjectMarks>> termSubMap = new HashMap<>();
									termSubMap = (Map<Integer, List<SubjectMarks>>) rankStudentM.get(student.getId());
									if (rankSubML != null && !rankSubML.isEmpty() && rankSubML.size() > 0) {
										termSubMap.put(term, rankSubML);
										rankStudentM.put(student.getId(), termSubMap);
									}
								} else {
									if (rankSubML != null && !rankSubML.isEmpty() && rankSubML.size() > 0) {
										Map<Integer, List<SubjectMarks>> termSubMap = new HashMap<Integer, List<SubjectMarks>>();
										termSubMap.put(term, rankSubML);
										rankStudentM.put(student.getId(), termSubMap);
									}
								}
								totGrade = marksGradesService.applyMarksGrade(totScore, totMaxMarks, markGradesLAll, 1).getName();
								JSONObject jrank = new JSONObject();
								int rank=0;
								try {
									jrank.put("EXAM", term);
									jrank.put("LOWERONE", low1);
									jrank.put("LOWERTWO", low2);
									jrank.put("LOWERTHREE", low3);
									jrank.put("AVERAGEONE", avg1);
									jrank.put("AVERAGETWO", avg2);
									jrank.put("AVERAGETHREE", avg3);
									 jrank.put("HIGHESTONE", high1);
									jrank.put("HIGHESTTWO", high2);
									jrank.put("HIGHESTTHREE", high3);
	
									
									jrank.put("GRADETOTAL", totGrade);
									jrank.put("TOTALSCORE", totScore);
									jrank.put("TOTALCLASSSCORE", totMaxMarks);
									jrank.put("STUDENTID", student.getId());
									// SECTIONSIZE and CLASSSIZE are the student counts set by the
									// two fetchRankDetails calls for this term.
									jrank.put("SECTIONSIZE", classSectionSize);
									jrank.put("CLASSSIZE", classSize);
									if (parentFooterId != null) {
										jrank.put("ID", parentFooterId);
									}
									jrank.put("CLASSAVERAGE", finalClassAvgTot);
									jrank.put("CLASSAVERAGEGRADE", finalClassAvgGrade);

									// Ranks are looked up by the total itself. BigDecimal keys in
									// a HashMap match by equals, which also compares scale, so
									// this total must be summed from the same scores as in
									// fetchRankDetails. A miss leaves SECTIONRANK or CLASSRANK out
									// of the row.
									if (scoreSectionRankMapK.get(totScore) != null) {
										Integer r = (Integer) scoreSectionRankMapK.get(totScore);
										rank = r.intValue();
										jrank.put("SECTIONRANK", rank);
									}
									if (scoreCalssRankMapK.get(totScore) != null) {
										Integer r = (Integer) scoreCalssRankMapK.get(totScore);
										rank = r.intValue();
										jrank.put("CLASSRANK", rank);
									}
									 
								} catch (JSONException e) {
								 	e.printStackTrace();
								}
								jsonEnityRankL.add(jrank); 

							}		}

					}

				}
			}
		}
		String url= "http://" + parentAppIpAddress + ":" + parentAppPortNo + "/"+"term";
		jsonArrayL = new ArrayList<>();
		// One try covers both posts, so a failure on the term post also skips the termfooter post.
		try {
			String res =  httpService.sendHTTPJSonReq(url, un, jsonEnityL);
 							
			// Only a reply starting with '[' is parsed. Any other reply leaves the list empty, so
			// nothing from that call is saved.
			if (!res.equals("") && !res.equals(" ") && res.startsWith("["))
			{	
				JSONArray jsonArray = new JSONArray(res);
				jsonArrayL.add(jsonArray);
			}
			jsonArray2L = new ArrayList<>();
			res = "";
			url = "http://" + parentAppIpAddress + ":" + parentAppPortNo + "/"+"termfooter";
			res =  httpService.sendHTTPJSonReq(url, un, jsonEnityRankL);
			
			if (!res.equals("") && !res.equals(" ") && res.startsWith("[") )
			{
			 	JSONArray jsonArray = new JSONArray(res);
				jsonArray2L.add(jsonArray);
			}	
		} catch (Exception e1) {
			e1.printStackTrace();
		}
			
		 
		for (JSONArray ja : jsonArrayL) {
			
				for (int i = 0; i < ja.length(); i++) {
					SubjectMarks mark = new SubjectMarks();
 				 	try {
						JSONObject object = ja.getJSONObject(i);
						// The parent app echoes DESKTOPTERMID, which maps back through eMap to the
						// SubjectMarks that was sent. Only these acknowledged marks are saved.
						mark = eMap.get(object.getInt("DESKTOPTERMID"));
						resIdList.add(mark);
					} catch (JSONException e) {
					 	e.printStackTrace();
					}
				}
		 		
			}
		if (resIdList != null && !resIdList.isEmpty() && resIdList.size() > 0) {
			subjectMarksJpa.edit(resIdList);
		}

			for (JSONArray jrank : jsonArray2L) {
				
				for (int i = 0; i < jrank.length(); i++) {
					List<SubjectMarks> rankSubML = new ArrayList<>();
					Map<Integer, List<SubjectMarks>> termSubMap = new HashMap<>();
				  
					 try {
						JSONObject object = jrank.getJSONObject(i);
						termSubMap = rankStudentM.get(object.getInt("STUDENTID"));
						// EXAM is read as a string and parsed, then used to pick the marks
						// recorded for that student and term in rankStudentM.
						rankSubML=(List<SubjectMarks>) termSubMap.get(Integer.valueOf(object.getString("EXAM")));
						for (SubjectMarks rankMark : rankSubML) {
							// Keeps each mark in the edit list once, even if the reply repeats a
							// student and term.
							if (!rankResIdList.contains(rankMark)) {
								rankResIdList.add(rankMark);
							}
						}
					} catch (JSONException e) {
					 	e.printStackTrace();
					}
				} 		
 				}
			if (rankResIdList != null && !rankResIdList.isEmpty() && rankResIdList.size() > 0) {
				subjectMarksJpa.edit(rankResIdList);
			}

		// The count reports only marks acknowledged by the term call, not the footer ones.
		if (resIdList != null && !resIdList.isEmpty() && resIdList.size() > 0) {
			JSFHelper.addSuccessMessage(resIdList.size() + " Term Marks Synched Successfully ");
		} else {

			JSFHelper.addSuccessMessage(" No record found ");
    	}
	}
	
	
	/**
	 * Builds dense rank maps by total score for one term, or for one test when term is 0. With
	 * selectAll, the whole grade is ranked into scoreCalssRankMapK and classSize is set. Otherwise
	 * the section is ranked into scoreSectionRankMapK, classSectionSize is set, and
	 * finalClassAvgTot becomes the section's average percentage. The rank maps are not cleared
	 * here; the caller does that.
	 */
	public void fetchRankDetails(boolean selectAll, Grade grade, Section section, Integer test, Integer term) {
 	 	Integer position = 1;
 	 	int studCount=0;
 	 	
 	 	List<Student> studentList = new ArrayList<>();
 	 	BigDecimal fTotal = BigDecimal.ZERO;
 	 	BigDecimal fMaxTotal= BigDecimal.ZERO;
 	 	
		 List<BigDecimal> securedScoreList = new ArrayList<>();
		 
 	  	if (!selectAll) {
 	    		studentList = studentJpa.findStudentByGradeSection(grade, section, profileService.getSchool().getProfile());
 	 		 if (studentList != null && studentList.size() > 0) {
 	 		 	 // Sizes are set only for a non-empty list; otherwise the value left by the caller
 	 		 	 // stays.
 	 		 	 classSectionSize = studentList.size();
 	 		}
			} else {
			 studentList = studentJpa.findStudentByGrade(grade, profileService.getSchool().getProfile());
			
 	 		 if (studentList != null && studentList.size() > 0) {
 	 		 	classSize = studentList.size();
 	 		}
		}
 	 	 
 	 	List<SubjectMarks> subML = new ArrayList<>();
 	 	 for (Student stud : studentList) {
			System.out.println("student Rank :" + stud.getName());

 	 		fTotal = BigDecimal.ZERO;
 	 		fMaxTotal = BigDecimal.ZERO;
 	 		subML = new ArrayList<>();
 	 		if (term != null && term > 0 && grade != null && stud.getSection() != null) {
 	 			   
				subML = subjectMarksJpa.findMarksByStudent(grade, stud.getSection(), stud, term,0, profileService.getSchool().getProfile());

			} else if (test != null && test > 0 && grade != null && stud.getSection() != null) {
 	 			subML = subjectMarksJpa.findMarksByStudent(grade, stud.getSection(), stud, 0,test, profileService.getSchool().getProfile());
        	}

 	 				
 	 		for (SubjectMarks sub : subML) {
 		 			// Negative scores (absent -1) are left out of the total, but positive maximums
 		 			// are summed for every subject.
 		 			if (sub.getScore().compareTo(BigDecimal.ZERO) >= 0) {
 	 				
 	 				fTotal = fTotal.add(sub.getScore());
 		 		}
 		 		if (sub.getMaxMarks() != null && sub.getMaxMarks().compareTo(BigDecimal.ZERO) > 0) {
 					   
 					fMaxTotal = fMaxTotal.add(sub.getMaxMarks());
 				}
 	 			   
 		 	} 
    		// Only students with a positive total add to the average, but the divisor below is the
    		// whole section size. Example: percentages 80 and 60 plus one student with no marks
    		// give 140.0000 / 3 = 46.6667, rounded up at scale 4.
    		if (fTotal.compareTo(BigDecimal.ZERO) > 0) {
 	 		 		studCount++;
 	 		 	 
 	 	    	if (!selectAll) {
 	 	    		finalClassAvgTot = finalClassAvgTot.add(fTotal.multiply(BigDecimal.valueOf(100))
						.divide(fMaxTotal, 4, RoundingMode.HALF_UP));
				}
 	 			 	}
 	 		 

 	 	 	// Every student's total is ranked, zero included, so a student with no marks still
 	 	 	// takes a place, normally the lowest.
 	 	 	securedScoreList.add(fTotal);

         }
 	 	  	
			if (!selectAll && classSectionSize > 0) {
 	 		finalClassAvgTot = finalClassAvgTot.divide(BigDecimal.valueOf(classSectionSize), RoundingMode.UP);
				System.out.println("student Class Average : " + finalClassAvgTot);
 	 		
 				// The average is already a percentage, so it is graded against 100.
 				if (finalClassAvgTot.compareTo(BigDecimal.ZERO) > 0) {
				finalClassAvgGrade = marksGradesService
						.applyMarksGrade(finalClassAvgTot, BigDecimal.valueOf(100), markGradesLAll, 1).getName();
 	 		}
 	 	}
 	 	
 	 	 	// distinct scores, highest first; equal scores share a rank
 	 	 	HashSet<BigDecimal> sList = new HashSet<BigDecimal>();
 	 	 	sList.addAll(securedScoreList);
 	 		securedScoreList.clear();
 	 		securedScoreList.addAll(sList);
 	 		Collections.sort(securedScoreList, Collections.reverseOrder());
 	 		
		// This is dense ranking. Totals 90, 85, 85, 70 give 90→1, 85→2, 70→3, so the total after a
		// tie takes the next number instead of skipping one.
		for (BigDecimal score : securedScoreList) {
			if (!selectAll) {
		 			scoreSectionRankMapK.put(score, position++);
			} else {
		 			scoreCalssRankMapK.put(score, position++);
		 		}

		}
 	 	 

 	}
	
	public void loadConsolidatedReportCardForApp() {

	}
	
	
	/**
	 * Uses the same dense ranking as fetchRankDetails, stored under "gradeId,sectionId" when a
	 * section is given and under the grade id otherwise. The passed list is changed in place to
	 * its distinct scores, highest first.
	 */
	public void calConsolidatedRank(Grade grade, Section section, List<BigDecimal> secScrL) {
 	 	Integer position = 1;
 	 	
		Map<BigDecimal, Integer> scoreRankMap = new HashMap<>();
 	 	
 	 	HashSet<BigDecimal> sList = new HashSet<BigDecimal>();
 		sList.addAll(secScrL);
 		secScrL.clear();
 		secScrL.addAll(sList);
 		Collections.sort(secScrL, Collections.reverseOrder());
 		for (BigDecimal integ : secScrL) {
            	scoreRankMap.put(integ, position++);
            } 
  		if (section != null) {
 				scoreSecMap.put(grade.getId()+","+section.getId(), scoreRankMap);
 				}
		 else {
			scoreClsMap.put(grade.getId(), scoreRankMap);
 		}
	}

	public void loadMonthAttendanceForApp() {

	}
	
 	/**
 	 * Returns the configured appUrl, keeping the previous address when the entry is missing or
 	 * empty.
 	 */
 	public String getMobileAppUrl() {
		String value = "";
KVConfig kvC = kvconfigJpa.findByByKey("MOBILEAPP_CONFIG", "appUrl", profileService.getCurrentProfile());

 		if (kvC != null) {
			value = kvC.getValue();
		}
 		if (value != null && !value.isEmpty()) {
			parentAppIpAddress = value;
		}
		return parentAppIpAddress;

	}
	
 	public String getPostImageUrl() {
		parentAppIpAddress = getMobileAppUrl();
		// Any address shorter than 5 characters is replaced by the fixed default.
		if (parentAppIpAddress.isEmpty() || parentAppIpAddress.length()<5) {
			parentAppIpAddress = "http://mobile.schoolapp.example:3009";
		}
		return parentAppIpAddress;

	}
	
	
	
}
