/*
 * Holds the date range of a fee query and the fields of one receipt or due row: names, a
 * transaction date and three amounts.
 */
package com.sysabex.sisadmin.controller.models;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Serves both as the request (fromDate, toDate) and as one row of a collection or due list.
 */
public class FeeCollectionModel extends Data {

    /**
     * The range bounds are java.util.Date, while transDate below is text, so the row's date comes
     * back as a string.
     */
    private Date fromDate;
    private Date toDate;
    /**
     * receiptId is an Integer and reads null until it is set.
     */
    private Integer receiptId;
    /**
     * Student, grade, section and fee group appear by name only, with no ids in this row.
     */
    private String studentName;
    private String gradeName;
    private String sectionName;
    private String feeGroupName;
    private String transDate;
    /**
     * The three amounts are BigDecimal, so sums keep exact decimals. Nothing here derives dueAmt
     * from totAmt and amtPaid, so a total of 1000 with 400 paid shows 600 due only if the caller
     * sets dueAmt to 600.
     */
    private BigDecimal totAmt;
    private BigDecimal amtPaid;
    private BigDecimal dueAmt;

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public Integer getReceiptId() {
        return receiptId;
    }

    public void setReceiptId(Integer receiptId) {
        this.receiptId = receiptId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getFeeGroupName() {
        return feeGroupName;
    }

    public void setFeeGroupName(String feeGroupName) {
        this.feeGroupName = feeGroupName;
    }

    public String getTransDate() {
        return transDate;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public BigDecimal getTotAmt() {
        return totAmt;
    }

    public void setTotAmt(BigDecimal totAmt) {
        this.totAmt = totAmt;
    }

    public BigDecimal getAmtPaid() {
        return amtPaid;
    }

    public void setAmtPaid(BigDecimal amtPaid) {
        this.amtPaid = amtPaid;
    }

    public BigDecimal getDueAmt() {
        return dueAmt;
    }

    public void setDueAmt(BigDecimal dueAmt) {
        this.dueAmt = dueAmt;
    }
}
