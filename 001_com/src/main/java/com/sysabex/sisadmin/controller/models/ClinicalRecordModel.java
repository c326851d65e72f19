package com.sysabex.sisadmin.controller.models;

/**
 * One entry of ClinicalRecordList. Only the row id it inherits from Data is set so far.
 */
public class ClinicalRecordModel extends Data {
}
