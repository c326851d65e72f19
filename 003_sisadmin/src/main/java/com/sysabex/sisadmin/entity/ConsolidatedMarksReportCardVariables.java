/*
 * Holds the values for one row of a consolidated marks report card: a student's identity and
 * class, up to twenty subject slots, and an overall total, percentage and grade. Each subject slot
 * is spread across four field groups: name, maximum marks, obtained marks and grade. Every value
 * is a plain field behind a getter and setter, and the class does no calculation or validation, so
 * marks and percentages stay as text exactly as a caller supplies them. The same type can also act
 * as a container, since cmrvList holds further instances and totalNoStudent carries a count beside
 * it, while imageProvider holds an XDocReport image provider. String fields start as empty
 * strings, so an untouched slot reads back as "" rather than null.
 */
package com.sysabex.sisadmin.entity;

import fr.opensagres.xdocreport.document.images.IImageProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Instances are mutable and unsynchronised, and every setter overwrites its field directly with no
 * checks, so passing null replaces the empty-string default and later getters then return null.
 */
public class ConsolidatedMarksReportCardVariables implements Serializable {
	/**
	 * fName and lName are stored separately, and nothing in this class joins them or relates them
	 * to sn.
	 */
	private String fName = "";
	private String lName="";
	private String sn="";
	/**
	 * Primitive int, so it reads 0 until set and can never be null, unlike totalNoStudent, which
	 * is a boxed Integer.
	 */
	private int sId=0;
	private String sGrade="";
	private String sSection="";
	private String rollNo="";
	/**
	 * grades is a field of its own, apart from sGrade, marksGrade and the twenty subGrade slots;
	 * setting one never changes another.
	 */
	private String grades="";
	/**
	 * Starts null, unlike the string fields, so getImageProvider returns null until
	 * setImageProvider is called. The type comes from XDocReport, which uses image providers to
	 * supply pictures to report templates.
	 */
	private IImageProvider imageProvider=null;
	/****Student Term/Test Total details****/
	private String total = "";
	/**** Subject Details ****/
	private String subName1 = "";
	/**
	 * Subject slots are numbered 1 to 20 across four parallel groups: name, maximum marks, marks
	 * and grade. Nothing in the class links slot n of one group to slot n of another, so each must
	 * be set on its own. A report with fewer than twenty subjects leaves its unused slots as "".
	 * There is no slot 21, so more subjects cannot be held without new fields.
	 */
	private String subName2 = "";
	private String subName3 = "";
	private String subName4 = "";
	private String subName5 = "";
	private String subName6 = "";
	private String subName7 = "";
	private String subName8 = "";
	private String subName9 = "";
	private String subName10 = "";
	private String subName11 = "";
	private String subName12 = "";
	private String subName13 = "";
	private String subName14 = "";
	private String subName15 = "";
	private String subName16 = "";
	private String subName17 = "";
	private String subName18 = "";
	private String subName19 = "";
	private String subName20 = "";
	/**** Subject Maximum Marks ****/
	private String subMaxMarks1 = "";
	/**
	 * Maximum marks are text, not numbers, so a value such as "100" is stored unparsed, and any
	 * arithmetic on it happens outside this class.
	 */
	private String subMaxMarks2 = "";
	private String subMaxMarks3 = "";
	private String subMaxMarks4 = "";
	private String subMaxMarks5 = "";
	private String subMaxMarks6 = "";
	private String subMaxMarks7 = "";
	private String subMaxMarks8 = "";
	private String subMaxMarks9 = "";
	private String subMaxMarks10 = "";
	private String subMaxMarks11 = "";
	private String subMaxMarks12 = "";
	private String subMaxMarks13 = "";
	private String subMaxMarks14 = "";
	private String subMaxMarks15 = "";
	private String subMaxMarks16 = "";
	private String subMaxMarks17 = "";
	private String subMaxMarks18 = "";
	private String subMaxMarks19 = "";
	private String subMaxMarks20 = "";

	/**** Student Subject Marks ****/
	private String subMarks1 = "";
	/**
	 * Obtained marks use the same numbering, so subMarks3 pairs with subName3 and subMaxMarks3
	 * only through the shared number. Nothing checks that a mark stays within its maximum.
	 */
	private String subMarks2 = "";
	private String subMarks3 = "";
	private String subMarks4 = "";
	private String subMarks5 = "";
	private String subMarks6 = "";
	private String subMarks7 = "";
	private String subMarks8 = "";
	private String subMarks9 = "";
	private String subMarks10 = "";
	private String subMarks11 = "";
	private String subMarks12 = "";
	private String subMarks13 = "";
	private String subMarks14 = "";
	private String subMarks15 = "";
	private String subMarks16 = "";
	private String subMarks17 = "";
	private String subMarks18 = "";
	private String subMarks19 = "";
	private String subMarks20 = "";
	/**
	 * Per-subject grades are also text numbered 1 to 20. The class never derives them from marks,
	 * so a grade stays as set even if the matching subMarks value changes.
	 */
	private String subGrade1 = "";
	private String subGrade2 = "";
	private String subGrade3 = "";
	private String subGrade4 = "";
	private String subGrade5 = "";
	private String subGrade6 = "";
	private String subGrade7 = "";
	private String subGrade8 = "";
	private String subGrade9 = "";
	private String subGrade10 = "";
	private String subGrade11 = "";
	private String subGrade12 = "";
	private String subGrade13 = "";
	private String subGrade14 = "";
	private String subGrade15 = "";
	private String subGrade16 = "";
	private String subGrade17 = "";
	private String subGrade18 = "";
	private String subGrade19 = "";
	private String subGrade20 = "";
	/**** Student Total Marks/Percentage ****/
	private String totalMarks = "";
	/**
	 * totalMarks and totalPercentage are stored as given and nothing recomputes them from the
	 * subMarks fields. For example, setting subMarks1 to "45" and subMarks2 to "38" does not make
	 * totalMarks "83", so a caller who changes a subject mark must update these as well.
	 */
	private String totalPercentage = "";
	private String marksGrade = "";

	/**
	 * Starts as an empty ArrayList, so getCmrvList never returns null unless setCmrvList was given
	 * null. The list holds further instances of this same class, which lets one object carry a
	 * whole set of rows.
	 */
	private List<ConsolidatedMarksReportCardVariables> cmrvList = new ArrayList<>();
	/**
	 * Boxed Integer starting at 0. It is not tied to cmrvList, so adding to the list leaves it
	 * unchanged, and setTotalNoStudent can set it to null.
	 */
	private Integer totalNoStudent=0;

	/**
	 * The only constructor takes no arguments and leaves every field at its declared default, so
	 * all values arrive through setters.
	 */
	public ConsolidatedMarksReportCardVariables() {
	}


	/**
	 * Getters return the stored field unchanged, with no trimming or defaulting, so an unset slot
	 * returns "".
	 */
	public String getSubName1() {
		return subName1;
	}
	public void setSubName1(String subName1) {
		this.subName1 = subName1;
	}
	
	public String getSubName2() {
		return subName2;
	}
	public void setSubName2(String subName2) {
		this.subName2 = subName2;
	}
	
	public String getSubName3() {
		return subName3;
	}
	public void setSubName3(String subName3) {
		this.subName3 = subName3;
	}
	
	public String getSubName4() {
		return subName4;
	}
	public void setSubName4(String subName4) {
		this.subName4 = subName4;
	}
	
	public String getSubName5() {
		return subName5;
	}
	public void setSubName5(String subName5) {
		this.subName5 = subName5;
	}
	
	public String getSubName6() {
		return subName6;
	}
	public void setSubName6(String subName6) {
		this.subName6 = subName6;
	}

	
	public String getSubName7() {
		return subName7;
	}
	public void setSubName7(String subName7) {
		this.subName7 = subName7;
	}


	public String getSubName8() {
		return subName8;
	}
	public void setSubName8(String subName8) {
		this.subName8 = subName8;
	}


	public String getSubName9() {
		return subName9;
	}
	public void setSubName9(String subName9) {
		this.subName9 = subName9;
	}


	public String getSubName10() {
		return subName10;
	}
	public void setSubName10(String subName10) {
		this.subName10 = subName10;
	}


	public String getSubName11() {
		return subName11;
	}
	public void setSubName11(String subName11) {
		this.subName11 = subName11;
	}


	public String getSubName12() {
		return subName12;
	}
	public void setSubName12(String subName12) {
		this.subName12 = subName12;
	}


	public String getSubName13() {
		return subName13;
	}
	public void setSubName13(String subName13) {
		this.subName13 = subName13;
	}


	public String getSubName14() {
		return subName14;
	}
	public void setSubName14(String subName14) {
		this.subName14 = subName14;
	}


	public String getSubName15() {
		return subName15;
	}
	public void setSubName15(String subName15) {
		this.subName15 = subName15;
	}


	public String getSubName16() {
		return subName16;
	}
	public void setSubName16(String subName16) {
		this.subName16 = subName16;
	}


	public String getSubName17() {
		return subName17;
	}
	public void setSubName17(String subName17) {
		this.subName17 = subName17;
	}


	public String getSubName18() {
		return subName18;
	}
	public void setSubName18(String subName18) {
		this.subName18 = subName18;
	}


	public String getSubName19() {
		return subName19;
	}
	public void setSubName19(String subName19) {
		this.subName19 = subName19;
	}


	public String getSubName20() {
		return subName20;
	}
	public void setSubName20(String subName20) {
		this.subName20 = subName20;
	}


	/**
	 * The fName accessors use a lower-case letter after get or set, as do getlName, getsId,
	 * getsGrade and getsSection below. Code that finds these properties by reflection sees the
	 * names exactly as spelled here.
	 */
	public String getfName() {
		return fName;
	}
	public void setfName(String fName) {
		this.fName = fName;
	}

	public String getSubMarks1() {
		return subMarks1;
	}
	public void setSubMarks1(String subMarks1) {
		this.subMarks1 = subMarks1;
	}

	public String getSubMarks2() {
		return subMarks2;
	}
	public void setSubMarks2(String subMarks2) {
		this.subMarks2 = subMarks2;
	}

	public String getSubMarks3() {
		return subMarks3;
	}
	public void setSubMarks3(String subMarks3) {
		this.subMarks3 = subMarks3;
	}

	public String getSubMarks4() {
		return subMarks4;
	}
	public void setSubMarks4(String subMarks4) {
		this.subMarks4 = subMarks4;
	}

	public String getSubMarks5() {
		return subMarks5;
	}
	public void setSubMarks5(String subMarks5) {
		this.subMarks5 = subMarks5;
	}

	public String getSubMarks6() {
		return subMarks6;
	}
	public void setSubMarks6(String subMarks6) {
		this.subMarks6 = subMarks6;
	}

	public String getSubMarks7() {
		return subMarks7;
	}
	public void setSubMarks7(String subMarks7) {
		this.subMarks7 = subMarks7;
	}

	public String getSubMarks8() {
		return subMarks8;
	}
	public void setSubMarks8(String subMarks8) {
		this.subMarks8 = subMarks8;
	}

	public String getSubMarks9() {
		return subMarks9;
	}
	public void setSubMarks9(String subMarks9) {
		this.subMarks9 = subMarks9;
	}

	public String getSubMarks10() {
		return subMarks10;
	}
	public void setSubMarks10(String subMarks10) {
		this.subMarks10 = subMarks10;
	}

	public String getSubMarks11() {
		return subMarks11;
	}
	public void setSubMarks11(String subMarks11) {
		this.subMarks11 = subMarks11;
	}

	public String getSubMarks12() {
		return subMarks12;
	}
	public void setSubMarks12(String subMarks12) {
		this.subMarks12 = subMarks12;
	}

	public String getSubMarks13() {
		return subMarks13;
	}
	public void setSubMarks13(String subMarks13) {
		this.subMarks13 = subMarks13;
	}

	public String getSubMarks14() {
		return subMarks14;
	}
	public void setSubMarks14(String subMarks14) {
		this.subMarks14 = subMarks14;
	}

	public String getSubMarks15() {
		return subMarks15;
	}
	public void setSubMarks15(String subMarks15) {
		this.subMarks15 = subMarks15;
	}

	public String getSubMarks16() {
		return subMarks16;
	}
	public void setSubMarks16(String subMarks16) {
		this.subMarks16 = subMarks16;
	}

	public String getSubMarks17() {
		return subMarks17;
	}
	public void setSubMarks17(String subMarks17) {
		this.subMarks17 = subMarks17;
	}

	public String getSubMarks18() {
		return subMarks18;
	}
	public void setSubMarks18(String subMarks18) {
		this.subMarks18 = subMarks18;
	}

	public String getSubMarks19() {
		return subMarks19;
	}
	public void setSubMarks19(String subMarks19) {
		this.subMarks19 = subMarks19;
	}

	public String getSubMarks20() {
		return subMarks20;
	}
	public void setSubMarks20(String subMarks20) {
		this.subMarks20 = subMarks20;
	}

	public String getTotalMarks() {
		return totalMarks;
	}
	public void setTotalMarks(String totalMarks) {
		this.totalMarks = totalMarks;
	}

	/**
	 * The percentage is kept as text, so it comes back in whatever form was stored, whether "83.5"
	 * or "83.5%".
	 */
	public String getTotalPercentage() {
		return totalPercentage;
	}
	public void setTotalPercentage(String totalPercentage) {
		this.totalPercentage = totalPercentage;
	}

	public String getSubGrade1() {
		return subGrade1;
	}
	public void setSubGrade1(String subGrade1) {
		this.subGrade1 = subGrade1;
	}

	public String getSubGrade2() {
		return subGrade2;
	}
	public void setSubGrade2(String subGrade2) {
		this.subGrade2 = subGrade2;
	}

	public String getSubGrade3() {
		return subGrade3;
	}
	public void setSubGrade3(String subGrade3) {
		this.subGrade3 = subGrade3;
	}

	public String getSubGrade4() {
		return subGrade4;
	}
	public void setSubGrade4(String subGrade4) {
		this.subGrade4 = subGrade4;
	}

	public String getSubGrade5() {
		return subGrade5;
	}
	public void setSubGrade5(String subGrade5) {
		this.subGrade5 = subGrade5;
	}

	public String getSubGrade6() {
		return subGrade6;
	}
	public void setSubGrade6(String subGrade6) {
		this.subGrade6 = subGrade6;
	}

	public String getSubGrade7() {
		return subGrade7;
	}
	public void setSubGrade7(String subGrade7) {
		this.subGrade7 = subGrade7;
	}

	public String getSubGrade8() {
		return subGrade8;
	}
	public void setSubGrade8(String subGrade8) {
		this.subGrade8 = subGrade8;
	}

	public String getSubGrade9() {
		return subGrade9;
	}
	public void setSubGrade9(String subGrade9) {
		this.subGrade9 = subGrade9;
	}

	public String getSubGrade10() {
		return subGrade10;
	}
	public void setSubGrade10(String subGrade10) {
		this.subGrade10 = subGrade10;
	}

	public String getSubGrade11() {
		return subGrade11;
	}
	public void setSubGrade11(String subGrade11) {
		this.subGrade11 = subGrade11;
	}

	public String getSubGrade12() {
		return subGrade12;
	}
	public void setSubGrade12(String subGrade12) {
		this.subGrade12 = subGrade12;
	}

	public String getSubGrade13() {
		return subGrade13;
	}
	public void setSubGrade13(String subGrade13) {
		this.subGrade13 = subGrade13;
	}

	public String getSubGrade14() {
		return subGrade14;
	}
	public void setSubGrade14(String subGrade14) {
		this.subGrade14 = subGrade14;
	}

	public String getSubGrade15() {
		return subGrade15;
	}
	public void setSubGrade15(String subGrade15) {
		this.subGrade15 = subGrade15;
	}

	public String getSubGrade16() {
		return subGrade16;
	}
	public void setSubGrade16(String subGrade16) {
		this.subGrade16 = subGrade16;
	}

	public String getSubGrade17() {
		return subGrade17;
	}
	public void setSubGrade17(String subGrade17) {
		this.subGrade17 = subGrade17;
	}

	public String getSubGrade18() {
		return subGrade18;
	}
	public void setSubGrade18(String subGrade18) {
		this.subGrade18 = subGrade18;
	}

	public String getSubGrade19() {
		return subGrade19;
	}
	public void setSubGrade19(String subGrade19) {
		this.subGrade19 = subGrade19;
	}

	public String getSubGrade20() {
		return subGrade20;
	}
	public void setSubGrade20(String subGrade20) {
		this.subGrade20 = subGrade20;
	}
	/**
	 * marksGrade is the overall grade beside totalMarks and totalPercentage; like them, it is set
	 * directly and not worked out from the subject grades.
	 */
	public String getMarksGrade() {
		return marksGrade;
	}
	public void setMarksGrade(String marksGrade) {
		this.marksGrade = marksGrade;
	}
	public String getlName() {
		return lName;
	}
	public void setlName(String lName) {
		this.lName = lName;
	}
	/**
	 * Returns the primitive id. A value of 0 means the setter was never called or was given 0,
	 * because the type cannot hold null.
	 */
	public int getsId() {
		return sId;
	}
	public void setsId(int sId) {
		this.sId = sId;
	}
	public String getsGrade() {
		return sGrade;
	}
	public void setsGrade(String sGrade) {
		this.sGrade = sGrade;
	}
	public String getsSection() {
		return sSection;
	}
	public void setsSection(String sSection) {
		this.sSection = sSection;
	}
	public String getRollNo() {
		return rollNo;
	}
	public void setRollNo(String rollNo) {
		this.rollNo = rollNo;
	}
	public String getTotal() {
		return total;
	}
	public void setTotal(String total) {
		this.total = total;
	}


	/**
	 * Returns the stored list itself, not a copy, so adding to or removing from the returned list
	 * changes this object's contents.
	 */
	public List<ConsolidatedMarksReportCardVariables> getCmrvList() {
		return cmrvList;
	}


	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show up
	 * here. Null is accepted and is then returned by the getter.
	 */
	public void setCmrvList(List<ConsolidatedMarksReportCardVariables> cmrvList) {
		this.cmrvList = cmrvList;
	}


	/**
	 * Returns the boxed count. A caller that unboxes it to int gets a NullPointerException if null
	 * was set.
	 */
	public Integer getTotalNoStudent() {
		return totalNoStudent;
	}


	public void setTotalNoStudent(Integer totalNoStudent) {
		this.totalNoStudent = totalNoStudent;
	}


	/**
	 * Like the other accessors, the maximum-marks accessors store the text as given, and an empty
	 * string means no maximum was set for that slot.
	 */
	public String getSubMaxMarks1() {
		return subMaxMarks1;
	}


	public void setSubMaxMarks1(String subMaxMarks1) {
		this.subMaxMarks1 = subMaxMarks1;
	}


	public String getSubMaxMarks2() {
		return subMaxMarks2;
	}


	public void setSubMaxMarks2(String subMaxMarks2) {
		this.subMaxMarks2 = subMaxMarks2;
	}


	public String getSubMaxMarks3() {
		return subMaxMarks3;
	}


	public void setSubMaxMarks3(String subMaxMarks3) {
		this.subMaxMarks3 = subMaxMarks3;
	}


	public String getSubMaxMarks4() {
		return subMaxMarks4;
	}


	public void setSubMaxMarks4(String subMaxMarks4) {
		this.subMaxMarks4 = subMaxMarks4;
	}


	public String getSubMaxMarks5() {
		return subMaxMarks5;
	}


	public void setSubMaxMarks5(String subMaxMarks5) {
		this.subMaxMarks5 = subMaxMarks5;
	}


	public String getSubMaxMarks6() {
		return subMaxMarks6;
	}


	public void setSubMaxMarks6(String subMaxMarks6) {
		this.subMaxMarks6 = subMaxMarks6;
	}


	public String getSubMaxMarks7() {
		return subMaxMarks7;
	}


	public void setSubMaxMarks7(String subMaxMarks7) {
		this.subMaxMarks7 = subMaxMarks7;
	}


	public String getSubMaxMarks8() {
		return subMaxMarks8;
	}


	public void setSubMaxMarks8(String subMaxMarks8) {
		this.subMaxMarks8 = subMaxMarks8;
	}


	public String getSubMaxMarks9() {
		return subMaxMarks9;
	}


	public void setSubMaxMarks9(String subMaxMarks9) {
		this.subMaxMarks9 = subMaxMarks9;
	}


	public String getSubMaxMarks10() {
		return subMaxMarks10;
	}


	public void setSubMaxMarks10(String subMaxMarks10) {
		this.subMaxMarks10 = subMaxMarks10;
	}


	public String getSubMaxMarks11() {
		return subMaxMarks11;
	}


	public void setSubMaxMarks11(String subMaxMarks11) {
		this.subMaxMarks11 = subMaxMarks11;
	}


	public String getSubMaxMarks12() {
		return subMaxMarks12;
	}


	public void setSubMaxMarks12(String subMaxMarks12) {
		this.subMaxMarks12 = subMaxMarks12;
	}


	public String getSubMaxMarks13() {
		return subMaxMarks13;
	}


	public void setSubMaxMarks13(String subMaxMarks13) {
		this.subMaxMarks13 = subMaxMarks13;
	}


	public String getSubMaxMarks14() {
		return subMaxMarks14;
	}


	public void setSubMaxMarks14(String subMaxMarks14) {
		this.subMaxMarks14 = subMaxMarks14;
	}


	public String getSubMaxMarks15() {
		return subMaxMarks15;
	}


	public void setSubMaxMarks15(String subMaxMarks15) {
		this.subMaxMarks15 = subMaxMarks15;
	}


	public String getSubMaxMarks16() {
		return subMaxMarks16;
	}


	public void setSubMaxMarks16(String subMaxMarks16) {
		this.subMaxMarks16 = subMaxMarks16;
	}


	public String getSubMaxMarks17() {
		return subMaxMarks17;
	}


	public void setSubMaxMarks17(String subMaxMarks17) {
		this.subMaxMarks17 = subMaxMarks17;
	}


	public String getSubMaxMarks18() {
		return subMaxMarks18;
	}


	public void setSubMaxMarks18(String subMaxMarks18) {
		this.subMaxMarks18 = subMaxMarks18;
	}


	public String getSubMaxMarks19() {
		return subMaxMarks19;
	}


	public void setSubMaxMarks19(String subMaxMarks19) {
		this.subMaxMarks19 = subMaxMarks19;
	}


	public String getSubMaxMarks20() {
		return subMaxMarks20;
	}


	public void setSubMaxMarks20(String subMaxMarks20) {
		this.subMaxMarks20 = subMaxMarks20;
	}


	/**
	 * May return null, because the field starts null and the setter accepts null.
	 */
	public IImageProvider getImageProvider() {
		return imageProvider;
	}


	public void setImageProvider(IImageProvider imageProvider) {
		this.imageProvider = imageProvider;
	}


	/**
	 * The grades accessors are independent of getsGrade and getMarksGrade.
	 */
	public String getGrades() {
		return grades;
	}


	public void setGrades(String grades) {
		this.grades = grades;
	}


	/**
	 * sn starts as "" like the other string fields, and the setter stores the value unchanged.
	 */
	public String getSn() {
		return sn;
	}


	public void setSn(String sn) {
		this.sn = sn;
	}
	
	
}
