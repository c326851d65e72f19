package com.sysabex.sisadmin.controller.models;

/**
 * One entry of TimeTableList. Only the row id it inherits from Data is set so far.
 */
public class TimeTableModel extends Data {
}
