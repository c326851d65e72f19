/*
 * Job categories: non-teaching, school levels, trustees, board members and ALL.
 */
package com.sysabex.sisadmin.type;

public enum JobType {

    NONTEACHING, NURSERY, PRIMARY, MIDDLESCHOOL, HIGHSCHOOL, TRUSTIES,BOARDMEMBERS,HIGHERSECONDARY,ALL
}
