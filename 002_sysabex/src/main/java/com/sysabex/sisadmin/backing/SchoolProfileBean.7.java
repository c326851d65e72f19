package com.sysabex.sisadmin.backing;
import com.sysabex.sisadmin.entity.ExamConfiguration;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeSubjects;
import com.sysabex.sisadmin.entity.MarksGrades;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.SubjectMarks;
import com.sysabex.sisadmin.entity.dao.ExamConfigurationDao;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.entity.dao.GradeSubjectsDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.entity.dao.SubjectMarksDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.HTTPService;
import com.sysabex.sisadmin.service.MarksGradesService;
import com.sysabex.sisadmin.service.ProfileService;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session-scoped bean that sends test marks to the parent app over HTTP and then saves the
 * SubjectMarks rows the parent acknowledges.
 */
@Component("schoolProfileBean")
@Scope("session")
public class SchoolProfileBean {
	private List<JSONArray> jsonArrayL = new ArrayList<JSONArray>();
	private List<JSONArray> jsonArray2L = new ArrayList<JSONArray>();
	private Map<BigDecimal, Integer> scoreCalssRankMapK = new HashMap<BigDecimal, Integer>();
	private Map<BigDecimal, Integer> scoreSectionRankMapK = new HashMap<BigDecimal, Integer>();
	List<MarksGrades> markGradesLAll;
	BigDecimal finalClassAvgTot = BigDecimal.ZERO;
	String finalClassAvgGrade = "";
	/**
	 * Sent as the user name with both requests.
	 */
	private String un = "admin";

	private String parentAppIpAddress = "";
	private int parentAppPortNo;

	@Autowired
	private MarksGradesService marksGradesService;
	Integer classSize = 0;
	Integer classSectionSize = 0;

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

	/**
	 * For each grade, section and configured test, this builds one JSON row per subject mark and
	 * one footer row per student. It posts the rows to /test and the footers to /testfooter, then
	 * edits the marks whose ids come back. Both rank maps and the class averages are fields, so
	 * their values carry across loop steps until reset.
	 */
	public void loadTestMarksForApp() {

		List<JSONObject> jsonEnityL = new ArrayList<JSONObject>();
		Map<Grade, ExamConfiguration> examConfMap = new HashMap<Grade, ExamConfiguration>();

		List<JSONObject> jsonEnityRankL = new ArrayList<JSONObject>();
		Map<Integer, Map<Integer, List<SubjectMarks>>> rankStudentM = new HashMap<Integer, Map<Integer, List<SubjectMarks>>>();
		List<SubjectMarks> resIdList = new ArrayList<SubjectMarks>();
		List<SubjectMarks> rankResIdList = new ArrayList<SubjectMarks>();
		Map<Integer, SubjectMarks> eMap = new HashMap<Integer, SubjectMarks>();
		List<SubjectMarks> testList = new ArrayList<SubjectMarks>();
		markGradesLAll = marksGradesService.getMarksGradesAll();

		List<Grade> gradeList = gradeJpa.findGradeEntities();
		for (Grade gr : gradeList) {
			ExamConfiguration examConfiguration = examConfigurationJpa
					.fetchExamConfigurationByGrade(gr, profileService
							.getSchool().getProfile());
			examConfMap.put(gr, examConfiguration);
		}

		for (Grade gr : gradeList) {

			Integer testNo = 0;
			// A grade with no exam configuration keeps testNo at 0, so none of its tests are
			// processed.
			if (examConfMap.get(gr) != null) {
				testNo = examConfMap.get(gr).getTestNo();
			}
			List<GradeSubjects> grdSub = gradeSubjectsJpa
					.gradeSubjectsByGrade(gr, profileService.getSchool()
							.getProfile());
			ArrayList<Section> sList = new ArrayList<Section>();
			for (GradeSubjects grSub : grdSub) {
				sList.add(grSub.getSection());
			}

			marksGradesService.setGrade(gr);
			// classSize is reset per grade and classSectionSize per section. Whatever value they
			// hold when a footer is built is the value that gets sent.
			classSize = 0;
			for (Section sec : sList) {
				classSectionSize = 0;
				List<Student> studL = studentJpa.findStudentByGradeSection(gr,
						sec, profileService.getSchool().getProfile());
				for (int test = 1; test <= testNo; test++) {
					// The rank maps are replaced for every test, so ranks from the previous test
					// can't match this test's totals at the SECTIONRANK and CLASSRANK lookups.
					scoreCalssRankMapK = new HashMap<BigDecimal, Integer>();
					scoreSectionRankMapK = new HashMap<BigDecimal, Integer>();

					fetchRankDetails(true, gr, sec, test, 0);
					// This is zeroed between the two fetchRankDetails calls, so anything the first
					// call left in these two fields never reaches CLASSAVERAGE.
					finalClassAvgTot = BigDecimal.ZERO;
					finalClassAvgGrade = "";

					fetchRankDetails(false, gr, sec, test, 0);
					testList = subjectMarksJpa.findParentMarksByTestTerm(gr,
							sec, 0, test, profileService.getSchool()
									.getProfile());

					if ((testList != null) && !testList.isEmpty()
							&& testList.size() > 0) {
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
							List<SubjectMarks> rankSubML = new ArrayList<SubjectMarks>();
							String totGrade = "";
							for (SubjectMarks sm : testList) {
								if (student.equals(sm.getStudent())) {
									eMap.put(sm.getId(), sm);
									JSONObject jObj = new JSONObject();
									try {
										jObj.put("SUBJECTNAME", sm
												.getSubject().getName());
										// An orderId below 31 is a main course; 31 and above is a
										// sub course.
										if (sm.getSubject().getOrderId() < 31) {
											jObj.put("SUBJECTTYPE", "MAINCOURSE");
										} else if (sm.getSubject().getOrderId() >= 31) {
											jObj.put("SUBJECTTYPE", "SUBCOURSE");
										}
										
										jObj.put("MAXMARKS", sm.getMaxMarks());
										jObj.put("MINMARKS", sm.getMinMarks());
										jObj.put("SCORE", sm.getScore());
										if (sm.getMarkGrade() != null) {
											jObj.put("GRADES", sm.getMarkGrade()
													.getName());																				
										}
										jObj.put("EXAM", test);
										jObj.put("STUDENTID", sm.getStudent()
												.getId());
										// The parent echoes this id back, and the response loop
										// uses it to find the mark in eMap.
										jObj.put("DESKTOPTESTID", sm.getId());
									

									} catch (JSONException e) {									
										e.printStackTrace();
									}

									jsonEnityL.add(jObj);

									// A score of -1 is left out of the total.
									if (sm.getScore().compareTo(
											new BigDecimal(-1)) != 0) {
										totScore = totScore.add(sm.getScore());
									}
									rankSubML.add(sm);
									// A subject scored -1 still adds its max marks through the
									// else branch. For example, 40/50 plus a -1/50 subject gives
									// 40 of 100.
									if (sm.getMaxMarks() != null
											&& sm.getScore() != null && sm.getScore().compareTo(
													new BigDecimal(-1)) != 0) {
										totMaxMarks = totMaxMarks.add(sm
												.getMaxMarks());

										// Group subject short names into low/average/high bands by percentage
										BigDecimal percentage = BigDecimal.ZERO;
										// The percentage is rounded to 2 places, and each band's
										// upper bound is inclusive. For example, 45 of 60 gives
										// 4500/60 = 75.00, which falls in (70,80] and goes to
										// high3. A max of zero makes divide throw
										// ArithmeticException.
										percentage = (sm.getScore().multiply(
												BigDecimal.valueOf(100)))
												.divide(sm.getMaxMarks(), 2,
														RoundingMode.HALF_UP);
										if (percentage
												.compareTo(new BigDecimal(30)) <= 0) {
											if (low3.isEmpty()) {
												low3 = sm.getSubject()
														.getShortname();
											} else {
												low3 = low3
														+ ","
														+ sm.getSubject()
																.getShortname();												
											}
										} else if (percentage
												.compareTo(new BigDecimal(40)) <= 0) {
											if (low2.isEmpty()) {
												low2 = sm.getSubject()
														.getShortname();
											} else {
												low2 = low2
														+ ","
														+ sm.getSubject()
																.getShortname();
											}
										} else if (percentage
												.compareTo(new BigDecimal(50)) <= 0) {
											if (low1.isEmpty()) {
												low1 = sm.getSubject()
														.getShortname();
											} else {
												low1 = low1
														+ ","
														+ sm.getSubject()
																.getShortname();
											}
										} else if (percentage
												.compareTo(new BigDecimal(60)) <= 0) {
											if (avg3.isEmpty()) {
												avg3 = sm.getSubject()
														.getShortname();
											} else {
												avg3 = avg3
														+ ","
														+ sm.getSubject()
																.getShortname();
											}
										} else if (percentage
												.compareTo(new BigDecimal(65)) <= 0) {
											if (avg2.isEmpty()) {
												avg2 = sm.getSubject()
														.getShortname();
											} else {
												avg2 = avg2
														+ ","
														+ sm.getSubject()
																.getShortname();
											}
										} else if (percentage
												.compareTo(new BigDecimal(70)) <= 0) {
											if (avg1.isEmpty()) {
												avg1 = sm.getSubject()
														.getShortname();
											} else {
												avg1 = avg1
														+ ","
														+ sm.getSubject()
																.getShortname();
											}
										} else if (percentage
												.compareTo(new BigDecimal(80)) <= 0) {
											if (high3.isEmpty()) {
												high3 = sm.getSubject()
														.getShortname();
											} else {
												high3 = high3
														+ ","
														+ sm.getSubject()
																.getShortname();
											}
										} else if (percentage
												.compareTo(new BigDecimal(90)) <= 0) {
											if (high2.isEmpty()) {
												high2 = sm.getSubject()
														.getShortname();
											} else {
												high2 = high2
														+ ","
														+ sm.getSubject()
																.getShortname();
											}
										} else if (percentage
												.compareTo(new BigDecimal(90)) > 0) {
											if (high1.isEmpty()) {
												high1 = sm.getSubject()
														.getShortname();
											} else {
												high1 = high1
														+ ","
														+ sm.getSubject()
																.getShortname();
											}
										}
									} else {
										if (sm.getMaxMarks() != null) {
											totMaxMarks = totMaxMarks.add(sm
													.getMaxMarks());
										}
									}
								}
							}
							

							// Only students with a positive total get a footer row and a rank
							// entry. Their subject rows were still sent above.
							if (totScore.compareTo(BigDecimal.ZERO) > 0) {

								// Entries are keyed by student id, then by test number. They hold
								// the marks to edit when the parent echoes that student's footer.
								if (rankStudentM.get(student.getId()) != null) {
									Map<Integer, List<SubjectMarks>> testSubMap = new HashMap<Integer, List<SubjectMarks>>();
									testSubMap = rankStudentM.get(student
											.getId());
									if ((rankSubML != null)
											&& !rankSubML.isEmpty()
											&& rankSubML.size() > 0) {
										testSubMap.put(test, rankSubML);
										rankStudentM.put(student.getId(),
												testSubMap);
									}
								} else {
									if ((rankSubML != null)
											&& !rankSubML.isEmpty()
											&& rankSubML.size() > 0) {
										Map<Integer, List<SubjectMarks>> testSubMap = new HashMap<Integer, List<SubjectMarks>>();
										testSubMap.put(test, rankSubML);
										rankStudentM.put(student.getId(),
												testSubMap);
									}
								}

								totGrade = marksGradesService.applyMarksGrade(
										totScore, totMaxMarks, markGradesLAll,
										1).getName();
								
								
								JSONObject jrank = new JSONObject();
								int rank = 0;
								try {
									jrank.put("EXAM", test);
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
									jrank.put("STUDENTID", student
											.getId());
									jrank.put("SECTIONSIZE", classSectionSize);
									jrank.put("CLASSSIZE", classSize);
									if(parentFooterId != null){
										jrank.put("ID", parentFooterId);
									}
									jrank.put("CLASSAVERAGE",finalClassAvgTot);
									jrank.put("CLASSAVERAGEGRADE",finalClassAvgGrade);
									
									// Ranks are looked up by total score, so students with equal
									// totals get the same rank. If a total has no entry, the rank
									// key is left out.
									if(scoreSectionRankMapK.get(totScore)!=null){
										rank = scoreSectionRankMapK.get(totScore);
										jrank.put("SECTIONRANK",rank);
									}
									if(scoreCalssRankMapK.get(totScore)!=null){
										rank = scoreCalssRankMapK.get(totScore);
										jrank.put("CLASSRANK",rank);
									}
									
								} catch (JSONException e) {									
									e.printStackTrace();
								}
								jsonEnityRankL.add(jrank);
								

							}
						}

					}
				}
			}
		}

		String res = "";
		String url = "http://" + parentAppIpAddress + ":"
				+ parentAppPortNo + "/test";

		// The list is rebuilt on every call so responses from an earlier call in this session
		// aren't processed again.
		jsonArrayL = new ArrayList<JSONArray>();
		try {
			res = httpService.sendHTTPJSonReq(url, un, jsonEnityL);
			
			// Only a reply that starts with "[" is parsed. Any other reply leaves the list empty,
			// so nothing from that request is edited.
			if (!res.equals("") && !res.equals(" ") && res.startsWith("[")) {
				JSONArray jsonArray = new JSONArray(res);
				jsonArrayL.add(jsonArray);
				
			} 
			jsonArray2L = new ArrayList<JSONArray>();
			res ="";
			url = "http://" + parentAppIpAddress + ":"
					+ parentAppPortNo + "/testfooter";
			res = httpService.sendHTTPJSonReq(url, un, jsonEnityRankL);
			if (!res.equals("") && !res.equals(" ") && res.startsWith("[")) {
				JSONArray jsonArray = new JSONArray(res);
				jsonArray2L.add(jsonArray);
				
			} 
		
		} catch (Exception e) {			
			e.printStackTrace();
		}

		
		
		SubjectMarks fpr ;

		for (JSONArray ja : jsonArrayL) {
			JSONObject object;
			for (int i = 0; i < ja.length(); i++) {
				 fpr = new SubjectMarks();
				try {
					object = ja.getJSONObject(i);
					// DESKTOPTESTID is mapped back to the SubjectMarks object that was sent.
					fpr = eMap.get(object.getInt("DESKTOPTESTID"));
					resIdList.add(fpr);					
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		if ((resIdList != null) && !resIdList.isEmpty()
				&& resIdList.size() > 0) {			
			// Only marks the parent acknowledged in the /test reply are edited.
			subjectMarksJpa.edit(resIdList);
			
		}
		
		Map<Integer, List<SubjectMarks>> testSubMap;
		List<SubjectMarks> rankSubML;
		
		for (JSONArray jrank : jsonArray2L) {
			JSONObject object;
			for (int i = 0; i < jrank.length(); i++) {
				rankSubML = new ArrayList<SubjectMarks>();
				testSubMap = new HashMap<Integer, List<SubjectMarks>>();
				try {
					object = jrank.getJSONObject(i);
					testSubMap = rankStudentM.get(object.getInt("STUDENTID"));
					// EXAM is read as text and parsed so it matches the Integer test key used when
					// rankStudentM was filled.
					rankSubML = testSubMap.get(Integer.valueOf(object.getString("EXAM")));					
					for(SubjectMarks rankMark :rankSubML ){
						// This skips marks already queued, so each mark is edited once even if
						// several footer entries point to it.
						if(!(rankResIdList.contains(rankMark))){
							rankResIdList.add(rankMark);
						}
					}
					
				} catch (JSONException e) {
					
					e.printStackTrace();
				}
			}
		}

		if ((rankResIdList != null) && !rankResIdList.isEmpty()
				&& rankResIdList.size() > 0) {
			subjectMarksJpa.edit(rankResIdList);
		}
		

		// The count covers only marks acknowledged by /test, not those from footers.
		if ((resIdList != null) && !resIdList.isEmpty()
				&& resIdList.size() > 0) {
			JSFHelper.addSuccessMessage(resIdList.size()
					+ " Test Marks Synched Successfully ");
		} else {
			JSFHelper.addSuccessMessage(" No record found ");

		}
	}

}
