package com.sysabex.sisadmin.controller.models;

/**
 * One entry of ConsolidatedSubjectMarksList. Only the row id it inherits from Data is set so far.
 */
public class ConsolidatedSubjectMarksModel extends Data {
}
