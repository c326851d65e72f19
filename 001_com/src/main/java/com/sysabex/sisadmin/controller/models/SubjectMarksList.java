/*
 * Carries a batch of subject marks together with the integer ids and numbers for the grade,
 * section, subject, profile, test, term and order they belong to. Marks appear in five shapes: one
 * flat list, lists keyed by TestType or TermType, and score lists keyed the same two ways. The
 * class never fills or cross-checks these collections, so which ones are populated depends on the
 * caller. Every collection starts empty, and every setter stores the reference it is given.
 */
package com.sysabex.sisadmin.controller.models;

import com.sysabex.sisadmin.type.TermType;
import com.sysabex.sisadmin.type.TestType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubjectMarksList
{
	/**
	 * Unlike every other field, this one has package-private access, so classes in the same
	 * package can read or replace it without going through the getter.
	 */
	List<SubjectMarksModel> subjectMarksModelList = new ArrayList<SubjectMarksModel>();
	/**
	 * The four enum-keyed maps are HashMaps, so iterating them gives no fixed order of tests or
	 * terms. A key with no entry returns null from get, not an empty list.
	 */
	private Map<TestType,List<SubjectMarksModel>> subjectMarksTestModelList = new HashMap<TestType,List<SubjectMarksModel>>();
	private Map<TermType,List<SubjectMarksModel>> subjectMarksTermModelList = new HashMap<TermType,List<SubjectMarksModel>>();
	private Map<TestType,List<SubjectMarksScoreModel>> subjectMarksTestScoreModelList = new HashMap<TestType,List<SubjectMarksScoreModel>>();
	private Map<TermType,List<SubjectMarksScoreModel>> subjectMarksTermScoreModelList = new HashMap<TermType,List<SubjectMarksScoreModel>>();

	/**
	 * These int ids default to 0 when never set, so a zero here cannot be told apart from an unset
	 * value.
	 */
	private int gradeId;
	private int sectionId;
	private int subjectId;
	private int profileId;
	/**
	 * test and term are plain ints, separate from the TestType and TermType map keys, and nothing
	 * in the class converts between them.
	 */
	private int test;
	private int term;
	private int orderId;

	public List<SubjectMarksModel> getSubjectMarksModelList() 
	{
		return this.subjectMarksModelList;
	}

	public void setSubjectMarksModelList(final List<SubjectMarksModel> subjectMarksModelList) 
	{
		this.subjectMarksModelList = subjectMarksModelList;
	}
	public int getTest()
	{
		return this.test;
	}

	public void setTest(final int test)
	{
		this.test = test;
	}

	public int getTerm() 
	{
		return this.term;
	}

	public void setTerm(final int term) 
	{
		this.term = term;
	}

	public int getGradeId()
	{
		return this.gradeId;
	}

	public void setGradeId(final int gradeId)
	{
		this.gradeId = gradeId;
	}

	public int getSectionId()
	{
		return this.sectionId;
	}

	public void setSectionId(final int sectionId)
	{
		this.sectionId = sectionId;
	}

	public int getSubjectId()
	{
		return this.subjectId;
	}

	public void setSubjectId(final int subjectId) 
	{
		this.subjectId = subjectId;
	}

	public int getProfileId() 
	{
		return this.profileId;
	}

	public void setProfileId(final int profileId)
	{
		this.profileId = profileId;
	}

	public int getOrderId()
	{
		return this.orderId;
	}
	public void setOrderId(final int orderId)
	{
		this.orderId = orderId;
	}

	public Map<TestType, List<SubjectMarksModel>> getSubjectMarksTestModelList() 
	{
		return this.subjectMarksTestModelList;
	}

	public void setSubjectMarksTestModelList(final Map<TestType, List<SubjectMarksModel>> subjectMarksTestModelList) 
	{
		this.subjectMarksTestModelList = subjectMarksTestModelList;
	}

	public Map<TermType, List<SubjectMarksModel>> getSubjectMarksTermModelList() 
	{
		return this.subjectMarksTermModelList;
	}

	public void setSubjectMarksTermModelList(final Map<TermType, List<SubjectMarksModel>> subjectMarksTermModelList)
	{
		this.subjectMarksTermModelList = subjectMarksTermModelList;
	}

	public Map<TestType, List<SubjectMarksScoreModel>> getSubjectMarksTestScoreModelList() 
	{
		return this.subjectMarksTestScoreModelList;
	}

	public void setSubjectMarksTestScoreModelList(final Map<TestType, List<SubjectMarksScoreModel>> subjectMarksTestScoreModelList) 
	{
		this.subjectMarksTestScoreModelList = subjectMarksTestScoreModelList;
	}

	public Map<TermType, List<SubjectMarksScoreModel>> getSubjectMarksTermScoreModelList() 
	{
		return this.subjectMarksTermScoreModelList;
	}

	public void setSubjectMarksTermScoreModelList(final Map<TermType, List<SubjectMarksScoreModel>> subjectMarksTermScoreModelList)
	{
		this.subjectMarksTermScoreModelList = subjectMarksTermScoreModelList;
	}
}
