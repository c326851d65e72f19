/*
 * Carries four separate lists of NoticeBoardModel entries between layers and holds no logic beyond
 * get and set. Each list starts as an empty ArrayList, so a getter returns an empty list rather
 * than null until a setter replaces it.
 */
package com.sysabex.sisadmin.controller.models;

import java.util.ArrayList;
import java.util.List;

public class NoticeBoardList {

	/**
	 * The setters store the list they are passed, not a copy, so later changes by the caller show
	 * up here, and passing null makes the matching getter return null.
	 */
	private List<NoticeBoardModel> noticeBoardSchoolList = new ArrayList<NoticeBoardModel>();
	private List<NoticeBoardModel> noticeBoardClassList = new ArrayList<NoticeBoardModel>();
	private List<NoticeBoardModel> allNoticeBoardSchoolList = new ArrayList<NoticeBoardModel>();
	private List<NoticeBoardModel> allNoticeBoardClassList = new ArrayList<NoticeBoardModel>();
	
	public List<NoticeBoardModel> getNoticeBoardSchoolList() {
		return noticeBoardSchoolList;
	}

	public void setNoticeBoardSchoolList(List<NoticeBoardModel> noticeBoardSchoolList) {
		this.noticeBoardSchoolList = noticeBoardSchoolList;
	}

	public List<NoticeBoardModel> getNoticeBoardClassList() {
		return noticeBoardClassList;
	}

	public void setNoticeBoardClassList(List<NoticeBoardModel> noticeBoardClassList) {
		this.noticeBoardClassList = noticeBoardClassList;
	}

	public List<NoticeBoardModel> getAllNoticeBoardSchoolList() {
		return allNoticeBoardSchoolList;
	}

	public void setAllNoticeBoardSchoolList(List<NoticeBoardModel> allNoticeBoardSchoolList) {
		this.allNoticeBoardSchoolList = allNoticeBoardSchoolList;
	}

	public List<NoticeBoardModel> getAllNoticeBoardClassList() {
		return allNoticeBoardClassList;
	}

	public void setAllNoticeBoardClassList(List<NoticeBoardModel> allNoticeBoardClassList) {
		this.allNoticeBoardClassList = allNoticeBoardClassList;
	}
}
