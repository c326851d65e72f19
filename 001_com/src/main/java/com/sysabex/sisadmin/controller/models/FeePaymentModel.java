/*
 * Holds one fee group's payment line: the group name, the total, the amount paid and a discount.
 */
package com.sysabex.sisadmin.controller.models;

import java.math.BigDecimal;

public class FeePaymentModel extends Data {

    private String feeGroupName;
    private BigDecimal totalAmount;
    private BigDecimal amountPaid;
    /**
     * discount is a double while the amounts are BigDecimal, so a discount such as 0.1 is not held
     * exactly and must be converted before it is combined with them. When unset it reads 0.
     */
    private double discount;

    public String getFeeGroupName() {
        return feeGroupName;
    }

    public void setFeeGroupName(String feeGroupName) {
        this.feeGroupName = feeGroupName;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public BigDecimal getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(BigDecimal amountPaid) {
        this.amountPaid = amountPaid;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }
}
