package com.sysabex.sisadmin.controller.models;

/**
 * One entry of SubjectMarksList. Only the row id it inherits from Data is set so far.
 */
public class SubjectMarksScoreModel extends Data {
}
