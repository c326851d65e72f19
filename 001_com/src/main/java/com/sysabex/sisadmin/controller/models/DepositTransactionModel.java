package com.sysabex.sisadmin.controller.models;

/**
 * One entry of DepositTransactionList. Only the row id it inherits from Data is set so far.
 */
public class DepositTransactionModel extends Data {
}
