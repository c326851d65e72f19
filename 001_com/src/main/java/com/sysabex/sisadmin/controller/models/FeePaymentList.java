/*
 * Wraps a list of FeePaymentModel entries that starts as an empty ArrayList, so it is never null
 * unless set so.
 */
package com.sysabex.sisadmin.controller.models;

import java.util.ArrayList;
import java.util.List;

public class FeePaymentList {

    private List<FeePaymentModel> feePaymentList = new ArrayList<>();

    public List<FeePaymentModel> getFeePaymentList() {
        return feePaymentList;
    }

    public void setFeePaymentList(List<FeePaymentModel> feePaymentList) {
        this.feePaymentList = feePaymentList;
    }
}
