package com.sysabex.sisadmin.controller.models;

/**
 * One entry of SmsSendStudentsList. Only the row id it inherits from Data is set so far.
 */
public class SmsSendStudentsModel extends Data {
}
