package com.sysabex.sisadmin.controller.models;

/**
 * One entry of StudentHeightWeightList. Only the row id it inherits from Data is set so far.
 */
public class StudentHeightWeightModel extends Data {
}
