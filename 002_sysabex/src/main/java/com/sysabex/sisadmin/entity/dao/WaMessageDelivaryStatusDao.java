/*
 * Declares, on top of the generic Dao operations keyed by Integer, the queries for message
 * delivery status records. They list records per profile, find them by id, mobile number, grade,
 * section, student or date range, count messages in a period, and resolve students from a mobile
 * number.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.WaMessageDelivaryStatus;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("WaMessageDelivaryStatusJpa")
public interface WaMessageDelivaryStatusDao extends Dao<Integer, WaMessageDelivaryStatus> {


	List<WaMessageDelivaryStatus> findEntities(Profile profile);

	List<WaMessageDelivaryStatus> findEntities(int maxResults, int firstResult,Profile profile);

	WaMessageDelivaryStatus findWaMessageDelivaryStatus(Integer id);

	List<WaMessageDelivaryStatus> findWaMessageDelivaryStatusBySchool(Profile profile);

	WaMessageDelivaryStatus findWaMessageDelivaryStatusByStudentMobileNo(String mobile);
	
	Student findWaStudentByStudentMobileNo(String mobile);

	/**
	 * Takes a String id and answers with a boolean, unlike the Integer-keyed lookup that returns
	 * the record.
	 */
	boolean findWaMessageDelivaryStatusById(String id);

	List<WaMessageDelivaryStatus> findWaMessageDelivaryStatusByGrade(Grade grade,Section section, Profile profile);
	
	List<WaMessageDelivaryStatus> findWaMessageDelivaryStatusByGrade(Grade grade, Profile profile);

	/**
	 * Overloads differ only in their parameters: one takes a grade with a single day, one a single
	 * day alone, and one a start and end date, all scoped to a Profile.
	 */
	List<WaMessageDelivaryStatus> findWaMessageDelivaryStatusByDate(Grade grade,Date date, Profile profile);
	
	List<WaMessageDelivaryStatus> findWaMessageDelivaryStatusByDate(Date date, Profile profile);

	List<WaMessageDelivaryStatus> findWaMessageDelivaryStatusByDate(Date startDate, Date endDate, Profile profile);

	/**
	 * Both counts take the profile as a String id instead of a Profile entity, and return a Long.
	 */
	Long findWhatsappMsgCount(Date startDate, Date endDate,String profileId);

	Long findWhatsappCMsgCount(Date startDate, Date endDate,String profileId);

	List<WaMessageDelivaryStatus> findWaMessageDelivaryStatusByStudent(Grade grade, Section section, Student student,Profile profile);
	
	/**
	 * Takes a profile id string, a sent time and a Profile entity together.
	 */
	List<WaMessageDelivaryStatus> findWaMessageDelivaryStatusRecordsBefore10Secs(String profileId,Date sentTime,Profile profile);

	/**
	 * Returns a list, so one mobile number can map to several students. The singular lookup above
	 * returns a single Student.
	 */
	List<Student> findWaStudentsByStudentMobileNo(String mobileNo);
	
	List<WaMessageDelivaryStatus> findWaMessageDelivaryStatusByStudentMobile(String mobileNum);

}
