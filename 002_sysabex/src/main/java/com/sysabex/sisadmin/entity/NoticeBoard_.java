/*
 * Criteria metamodel for NoticeBoard, with title, subject and date columns plus a single Grade
 * association. Queries select one grade's notices by comparing that path.
 */
package com.sysabex.sisadmin.entity;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(NoticeBoard.class)
public class NoticeBoard_ {
	public static volatile SingularAttribute<NoticeBoard, Integer> id;
	public static volatile SingularAttribute<NoticeBoard, String> title;
	public static volatile SingularAttribute<NoticeBoard, String> subject;
	public static volatile SingularAttribute<NoticeBoard, Grade> grade;
	public static volatile SingularAttribute<NoticeBoard, Date> date;
}
