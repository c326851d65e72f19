/*
 * Holds two lists of FeeCollectionModel, one for collected fees and one for dues, both starting
 * empty, plus a paid amount and a to-be-paid amount.
 */
package com.sysabex.sisadmin.controller.models;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FeeCollectionList {

    private List<FeeCollectionModel> feeCollectionList = new ArrayList<>();
    private List<FeeCollectionModel> feeDueList = new ArrayList<>();
    /**
     * Built from the string 0.0, so it has scale 1 and prints as 0.0; it matches the
     * BigDecimal.ZERO used in DepositTransactionList under compareTo but not under equals.
     */
    private BigDecimal amountPaid = new BigDecimal("0.0");
    private BigDecimal amountToBePaid = new BigDecimal("0.0");

    public List<FeeCollectionModel> getFeeCollectionList() {
        return feeCollectionList;
    }

    public void setFeeCollectionList(List<FeeCollectionModel> feeCollectionList) {
        this.feeCollectionList = feeCollectionList;
    }

    public BigDecimal getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(BigDecimal amountPaid) {
        this.amountPaid = amountPaid;
    }

    public List<FeeCollectionModel> getFeeDueList() {
        return feeDueList;
    }

    public void setFeeDueList(List<FeeCollectionModel> feeDueList) {
        this.feeDueList = feeDueList;
    }

    public BigDecimal getAmountToBePaid() {
        return amountToBePaid;
    }

    public void setAmountToBePaid(BigDecimal amountToBePaid) {
        this.amountToBePaid = amountToBePaid;
    }
}
