/*
 * Book fields a library filter can match, plus ALL.
 */
package com.sysabex.sisadmin.type;

public enum FilterType {

    BOOKID, BOOKNAME, REFERENCEID, ISBNNO, EDITIONNO,ACCESSIONNO,BOOKCATEGORY,AUTHORONE,AUTHORTWO,AUTHORTHREE,LOCATION,ALL;

}
