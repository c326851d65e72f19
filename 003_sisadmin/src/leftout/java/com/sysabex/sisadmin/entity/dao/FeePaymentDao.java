/*
 * Declares the fee payment queries that the rest of the program calls, on top of the generic Dao
 * keyed by Integer for FeePayment. The interface has signatures only; each query's filtering and
 * row layout is fixed by its implementing class. Most lookups come in parallel overloads for
 * Student, StudentPre and TempStudent, or for a Grade with or without a Section. Results take
 * three shapes: whole FeePayment entities, lists of Date, or Object[] rows whose columns callers
 * must match to the implementation. The Profile argument is present on most methods but missing
 * from many TempStudent, date-range and fee-based variants.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentPre;
import com.sysabex.sisadmin.entity.TempStudent;
import com.sysabex.sisadmin.entity.Users;
import com.sysabex.sisadmin.type.ChequeStatusType;
import com.sysabex.sisadmin.type.Division;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Inherits the generic create, read, update and delete operations with Integer keys from Dao, so
 * this interface adds only queries.
 */
public interface FeePaymentDao extends Dao<Integer, FeePayment> {

    List<FeePayment> findFeePaymentEntities(Profile profile);

    /**
     * Paging overload: maxResult caps the page size and firstResult is the offset, which is the
     * reverse of the argument order used by the fee and feedback DAOs.
     */
    List<FeePayment> findFeePaymentEntities(int maxResult, int firstResult, Profile profile);

    List<FeePayment> findFeePayment(Grade grade, Section section, FeeGroup feeGroup, Profile profile, boolean transportFeeMonthly);

    /**
     * The boolean payStatus narrows by payment state. Its exact meaning comes from the
     * implementation, not from this signature.
     */
    List<FeePayment> findFePayment(Student student, FeeGroup feeGroup, Profile profile, boolean payStatus);

    List<FeePayment> findFeePaymentByStudent(Student student, Profile profile);

    List<FeePayment> findFeePaymentByStudent(StudentPre student, Profile profile);

    List<FeePayment> findFeePaymentByStudent(Student student, FeeGroup feeGroup, Profile profile, boolean transportFeeMonthly);

    List<FeePayment> findFeePaymentByStudent(StudentPre student, FeeGroup feeGroup, Profile profile, boolean transportFeeMonthly);

    /**
     * Each Object[] row has a column layout defined only by the implementing query. Callers index
     * into it by position, so any change to the select list must be matched at every caller.
     */
    List<Object[]> findChequeFeePaymentByFee(Fee fee, Date start, Date last);

    List<FeePayment> findFeePaymentByStudentTransportFee(Student student, Profile profile, boolean transportFeeMonthly);

    /**
     * The cleared flag and ChequeStatusType together select payments by cheque clearing state. The
     * StudentPre and Student overloads that follow take the same pair, with or without a FeeGroup.
     */
    List<FeePayment> findFeePaymentByStudent(Student student, FeeGroup feeGroup, boolean cleared, ChequeStatusType chequeStatus, Profile profile);

    List<FeePayment> findFeePaymentByStudent(StudentPre student, FeeGroup feeGroup, boolean cleared, ChequeStatusType chequeStatus, Profile profile);

    List<FeePayment> findFeePaymentByStudent(Student student, boolean cleared, ChequeStatusType chequeStatus, Profile profile);

    /**
     * The TempStudent overloads here and below take no Profile, unlike their Student and
     * StudentPre counterparts.
     */
    List<FeePayment> findFeePaymentByStudent(TempStudent student, boolean cleared, ChequeStatusType chequeStatus);

    List<FeePayment> findFeePaymentByStudent(StudentPre student, boolean cleared, ChequeStatusType chequeStatus, Profile profile);

    List<FeePayment> findFeePaymentByStudent(Grade grade, Section section, FeeGroup feeGroup, Profile profile, boolean payStatus);

    List<FeePayment> findFeePaymentByStudentGradeSection(Grade grade, Section section, boolean cleared, ChequeStatusType chequeStatus, Profile profile);

    List<FeePayment> findFeePaymentByStudentGrade(Grade grade, boolean cleared, ChequeStatusType chequeStatus, Profile profile);

    List<FeePayment> findFeePaymentByPreStudentGrade(Grade grade, boolean cleared, ChequeStatusType chequeStatus, Profile profile);

    /**
     * Grade-wide variants exist separately for regular, pre and temporary students, so one grade
     * report may need all three calls.
     */
    List<FeePayment> findFeePaymentByTempStudentGrade(Grade grade, boolean cleared, ChequeStatusType chequeStatus);

    /**
     * These Date lists carry only transaction dates. The annual and monthly variants below add a
     * FeeGroup to narrow the dates.
     */
    List<Date> findFeePaymentTransDateByStudent(Student student, Profile profile);

    List<Date> findFeePaymentTransDateByStudent(StudentPre student, Profile profile);

    List<Date> findFeePaymentAnualTransDateByStudent(Student student, FeeGroup feeGroup, Profile profile);

    List<Date> findFeePaymentAnualTransDateByStudent(StudentPre student, FeeGroup feeGroup, Profile profile);

    List<Date> findFeePaymentMonthlyTransDateByStudent(Student student, FeeGroup feeGroup, Profile profile);

    List<Date> findFeePaymentMonthlyTransDateByStudent(StudentPre student, FeeGroup feeGroup, Profile profile);

    /**
     * The grade or grade-and-section lookups below come in variants for active students, inactive
     * students and students found through grade history.
     */
    List<FeePayment> findFeePaymentByStudentGradeSection(Grade grade, Section section, Profile profile);

    List<FeePayment> findFeePaymentByInactiveStudentGradeSection(Grade grade, Section section, Profile profile);

    List<FeePayment> findFeePaymentByInactiveStudentGrade(Grade grade, Profile profile);

    List<FeePayment> findFeePaymentByStudentGradeHistoryGradeSection(Grade grade, Section section, Profile profile);

    List<FeePayment> findFeePaymentByStudentGradeHistoryGrade(Grade grade, Profile profile);

    List<FeePayment> findFeePaymentByStudentGrade(Grade grade, Profile profile);

    List<FeePayment> findFeePaymentByPreStudentGrade(Grade grade, Profile profile);

    List<FeePayment> findFeePaymentByTempStudentGrade(Grade grade);

    List<FeePayment> findUnClearedFeePaymentByStudentProfile(Student student, Profile profile);

    List<Object[]> findFeePaymentByFeeGrade(Fee fee, Grade grade, Profile profile);

    List<Object[]> findFeePaymentByFee(Fee fee, Date startDate, Date lastDate);

    List<FeePayment> findFeePaymentByFeeGroup(FeeGroup feeGroup, Date startDate, Date lastDate);

    /**
     * Returns a single sum over a date range. Further overloads of findFeePaymentTotal narrow it
     * by grade, fee, group, term and profile.
     */
    BigDecimal findFeePaymentTotal(Date startDate, Date lastDate);

    List<FeePayment> findFeePayment(Date startDate, Date lastDate);

    /**
     * The discount, pending and refund totals each return Object[] rows rather than one
     * BigDecimal, so each row carries its own grouping columns.
     */
    List<Object[]> findFeePaymentDiscountTotal(Date startDate, Date lastDate, Profile profile);

    List<Object[]> findFeePaymentPendingTotal(Date startDate, Date lastDate, Profile profile);

    List<Object[]> findFeePaymentRefundTotal(Date startDate, Date lastDate, Profile profile);

    /**
     * Returns a raw List, so the element type is not checked at compile time and callers must cast
     * each element.
     */
    List findDues(int maxResult, int firstResult);

    /**
     * The overload with an extra Integer term narrows these dues to one term. findMonthlyDues
     * takes an Integer month in the same way.
     */
    List<Object[]> findTermDues(Grade grade, Section section, FeeGroup category, Profile profile);

    List<Object[]> findMonthlyDues(Grade grade, Section section, FeeGroup category, Profile profile, Integer month);

    List<Object[]> findMonthlyGradeDues(Grade grade, FeeGroup feeGroup, Profile profile, Integer month);

    /**
     * Takes a FeePayment and returns a single FeePayment rather than a list.
     */
    FeePayment findPendingPayments(FeePayment feePayment);

    /**
     * The int result is the number of rows the update changed, as returned by a bulk update.
     */
    int updateUnlearedCheques(Date date);

    List<FeePayment> findDeletedFeePayment(Profile profile);

    List<FeePayment> findFeePaymentByStudent(TempStudent student);

    List<Student> findFeePaymentStudentByDate(Date date, Profile profile);

    /**
     * The ByFeeGroup variants here and below return grouped Object[] rows, covering individual
     * students and grade or section totals.
     */
    List<Object[]> findFeePaymentByStudentByFeeGroup(Student student, Profile profile);

    List<FeePayment> findFeePaymentByStudentByFeeGrp(Student student, FeeGroup feeGroup, Date date, Profile profile);

    List<FeePayment> findFeePaymentByTempStudentByFeeGrp(TempStudent student, FeeGroup feeGroup, Date date, Profile profile);

    List<Object[]> findFeePaymentByPreStudentByFeeGroup(StudentPre student, Profile profile);

    List<Object[]> findFeePaymentByTempStudentByFeeGroup(TempStudent student, Profile profile);

    List<Object[]> findFeePaymentByStudentGradeByFeeGroup(Grade grade, Profile profile);

    List<Object[]> findFeePaymentByPreStudentGradeByFeeGroup(Grade grade, Profile profile);

    List<Object[]> findFeePaymentByInactiveStudentGradeByFeeGroup(Grade grade, Profile profile);

    List<Object[]> findFeePaymentByStudentGradeHistoryGradeByFeeGroup(Grade grade, Profile profile);

    List<Object[]> findFeePaymentByStudentGradeSectionByFeeGroup(Grade grade, Section section, Profile profile);

    List<Object[]> findFeePaymentByInactiveStudentGradeSectionByFeeGroup(Grade grade, Section section, Profile profile);

    List<Object[]> findFeePaymentByStudentGradeHistoryGradeSectionByFeeGroup(Grade grade, Section section, Profile profile);

    List<Object[]> findFeePaymentByTempStudentGradeByFeeGroup(Grade grade, Profile profile);

    /**
     * These return FeePayment entities narrowed by student, fee group and a single date.
     */
    List<FeePayment> findFeePaymentIdByStudentByFeeGroup(Student student, FeeGroup feeGroup, Date date, Profile profile);

    List<FeePayment> findFeePaymentIdByTempStudentByFeeGroup(TempStudent student, FeeGroup feeGroup, Date date, Profile profile);

    List<FeePayment> findAnnualDues(Grade grade, Section section, FeeGroup category, Profile profile);

    List<FeePayment> findGradeAnnualDues(FeeGroup category, Grade grade, Profile profile);

    List<Object[]> findTermDues(Grade grade, Section section, FeeGroup category, Profile profile, Integer term);

    List<Object[]> findTermDuesGrades(Grade grade, FeeGroup category, Profile profile, Integer term);

    List<FeePayment> findFeePaymentOnGradeSection(Grade grade, Section section, Date startDate, Date lastDate);

    List<FeePayment> findFeePaymentOnGrade(Grade grade, Date startDate, Date lastDate);

    List<Object[]> findFeePaymentByGradeFee(Fee fee, Grade grade, Date startDate, Date lastDate);

    List<FeePayment> findFeePaymentByUser(Users users, Date startDate, Date lastDate);

    List<Object[]> findFeePaymentOnGradeSectionFee(Grade grade, Section section, Fee fee, Date startDate, Date lastDate);

    /**
     * Returns one FeePayment for a student, fee group and term. The overload below adds a date
     * range.
     */
    FeePayment findFeePaymentByStudent(Student student, FeeGroup feeGroup, Integer term, Profile profile);

    BigDecimal findFeePaymentTotal(Grade grade, FeeGroup feeGroup, Profile profile);

    /**
     * The widest total: grade, fee, fee group, term, a date range and profile together.
     */
    BigDecimal findFeePaymentTotal(Grade grade, Fee fee, FeeGroup feeGroup, Integer term, Date startDate, Date lastDate, Profile profile);

    BigDecimal findFeePaymentDueTotal(Grade grade, Fee fee, FeeGroup feeGroup,  Date startDate, Date lastDate, Profile profile);

    FeePayment findFeePaymentByStudent(Student student, FeeGroup feeGroup, Integer term, Date startDate, Date lastDate, Profile profile);

    List<Object[]> findFeePaymentByStudentFee(Student student, Fee fee, Date from, Date to);

    List<FeePayment> findFeesCollection(Date from, Date to);

    /**
     * The Integer min and max bound a range that the implementation applies. The signature does
     * not fix whether the bounds are inclusive.
     */
    List<Object[]> findFeePaymentByGradeWeightByFee(Fee fee, Integer min, Integer max, Date startDate, Date lastDate);

    List<FeePayment> findFeePaymentByStudentFeeGroup(Student student, FeeGroup feeGroup, Profile profile);

    List<FeePayment> findFeePaymentIdByStudentByTransDate(Student student, Date trnsDate, Profile profile);

    List<FeePayment> findFeePaymentIdByStudentByTransDate(TempStudent student, Date trnsDate, Profile profile);

    List<FeePayment> findFeePaymentIdByStudentByTransDate(StudentPre student, Date trnsDate, Profile profile);

    /**
     * The months argument is a plain int count passed alongside the fee group and profile.
     */
    List<FeePayment> fetchMonthTransportwiseFeePayment(final int months, final FeeGroup feeGroup, Profile profile);

    List<FeePayment> findFeePaymentByFeeGroup(FeeGroup feeGroup, Profile profile);

    List<Object[]> findFeePaymentByFee(Fee fee, Student student, Date startDate, Date lastDate);

    List<Object[]> findFeePaymentByFee(Fee fee, Grade grade, Section section, Date startDate, Date lastDate);

    List<FeePayment> findFeePaymentByTransDate(Grade grade, Section section, Profile profile);

    List<Student> findFeePaymentStudentGradeSectionByDate(Date date, Grade grade, Section section, Profile profile);

    /**
     * Takes both a month and a weekMonth Integer to narrow monthly dues for one student.
     */
    List<FeePayment> findMonthlyDuesByStudent(Student student, FeeGroup category, Profile profile, Integer month, Integer weekMonth);

    List<Object[]> findFeePaymentDuesOnFeeGroup(Student student, FeeGroup feeGroup, Profile profile);

    List<FeePayment> findFeePaymentByFee(Fee fee, Profile profile);

    /**
     * Unlike findFeePaymentByFeeGroup, this variant is named to also return payments marked as
     * deleted. findDeletedFeePayment returns those alone.
     */
    List<FeePayment> findFeePaymentByFeeGroupIncludingDeleted(FeeGroup feeGroup, Profile profile);
    
    /**
     * Same shape as findFeePaymentByFee over a date range, with a Division added to split the
     * rows.
     */
    List<Object[]> findFeePaymentByFeeByDivision(Fee fee, Date startDate, Date lastDate, Division division);
}
