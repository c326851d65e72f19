/*
 * Columns expected when importing SMS templates: name, ID, message, header.
 */
package com.sysabex.sisadmin.type;

public enum SmsMTNLTemplateImportType {

    TEMPLATENAME,TEMPLATEID,TEMPLATEMESSAGE,HEADER;

}
