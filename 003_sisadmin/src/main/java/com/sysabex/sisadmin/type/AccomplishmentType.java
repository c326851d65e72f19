/*
 * Kinds of accomplishment record: an achievement or a complaint.
 */
package com.sysabex.sisadmin.type;

public enum AccomplishmentType {
    ACHIEVEMENT,COMPLAINT
}
