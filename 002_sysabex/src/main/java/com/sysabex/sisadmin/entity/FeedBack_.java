/*
 * Criteria metamodel for FeedBack. It holds the text fields subject, feedBack, reply and areply,
 * plus links to one Student and one Teachers entity that queries join or compare by path.
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(FeedBack.class)
public class FeedBack_ {
	public static volatile SingularAttribute<FeedBack, Integer> id;
	public static volatile SingularAttribute<FeedBack, String> feedBack;
	public static volatile SingularAttribute<FeedBack, Student> student;
	public static volatile SingularAttribute<FeedBack, String> areply;
	public static volatile SingularAttribute<FeedBack, String> subject;
	public static volatile SingularAttribute<FeedBack, String> reply;
	public static volatile SingularAttribute<FeedBack, Teachers> teacher;
}
