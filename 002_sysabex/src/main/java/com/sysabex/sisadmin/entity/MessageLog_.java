/*
 * Criteria metamodel for MessageLog, where each row is one message with its text, sent flag and
 * time, MessageType, and a target cell number or email. Student and teacher are entity
 * associations, while grade and section here are plain strings, so filtering by grade compares
 * text rather than a Grade entity.
 */
package com.sysabex.sisadmin.entity;

import com.sysabex.sisadmin.type.MessageType;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(MessageLog.class)
public class MessageLog_ {
	public static volatile SingularAttribute<MessageLog, Integer> id;
	public static volatile SingularAttribute<MessageLog, String> message;
	public static volatile SingularAttribute<MessageLog, Boolean> sent;
	public static volatile SingularAttribute<MessageLog, Date> sentTime;
	public static volatile SingularAttribute<MessageLog, Student> student;
	public static volatile SingularAttribute<MessageLog, String> cellNumber;
	public static volatile SingularAttribute<MessageLog, String> grade;
	public static volatile SingularAttribute<MessageLog, Teachers> teacher;
	public static volatile SingularAttribute<MessageLog, MessageType> messageType;
	public static volatile SingularAttribute<MessageLog, String> section;
	public static volatile SingularAttribute<MessageLog, String> emailid;
}
