/*
 * Wraps a list of FeedbackModel rows. It starts empty rather than null, and the setter keeps the
 * given list itself, not a copy.
 */
package com.sysabex.sisadmin.controller.models;

import java.util.ArrayList;
import java.util.List;

public class FeedbackList {

    private List<FeedbackModel> feedbackModelList = new ArrayList<>();

    public List<FeedbackModel> getFeedbackModelList() {
        return feedbackModelList;
    }

    public void setFeedbackModelList(List<FeedbackModel> feedbackModelList) {
        this.feedbackModelList = feedbackModelList;
    }
}
