/*
 * Groups DepositTransactionModel entries with three BigDecimal totals, each starting at
 * BigDecimal.ZERO; the class does no arithmetic, so callers keep the totals consistent with the
 * list.
 */
package com.sysabex.sisadmin.controller.models;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DepositTransactionList {

    private List<DepositTransactionModel> stuDepositTransactionModel = new ArrayList<>();
    /**
     * Starting at zero means an empty result reads 0, not null; since BigDecimal.add returns a new
     * object, callers summing into a total must set it again.
     */
    private BigDecimal totalDeposit = BigDecimal.ZERO;
    private BigDecimal totalAmount = BigDecimal.ZERO;
    private BigDecimal pendingDeposit = BigDecimal.ZERO;

    public List<DepositTransactionModel> getStuDepositTransactionModel() {
        return stuDepositTransactionModel;
    }

    public void setStuDepositTransactionModel(List<DepositTransactionModel> stuDepositTransactionModel) {
        this.stuDepositTransactionModel = stuDepositTransactionModel;
    }

    public BigDecimal getTotalDeposit() {
        return totalDeposit;
    }

    public void setTotalDeposit(BigDecimal totalDeposit) {
        this.totalDeposit = totalDeposit;
    }

    public BigDecimal getPendingDeposit() {
        return pendingDeposit;
    }

    public void setPendingDeposit(BigDecimal pendingDeposit) {
        this.pendingDeposit = pendingDeposit;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }
}
