/*
 * Bundles the outcome of an operation for a reply: a success message, an error message and a
 * feedback list. All three are null until set, and nothing keeps them mutually exclusive.
 */
package com.sysabex.sisadmin.controller.models;

public class ResponseModel {

	private String succcessMessage;
	private String errorMessage;
	private FeedbackList feedbackList;

	public String getSucccessMessage() {
		return succcessMessage;
	}
	public void setSucccessMessage(String succcessMessage) {
		this.succcessMessage = succcessMessage;
	}
	public String getErrorMessage() {
		return errorMessage;
	}
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	public FeedbackList getFeedbackList() {
		return feedbackList;
	}
	public void setFeedbackList(FeedbackList feedbackList) {
		this.feedbackList = feedbackList;
	}

}
