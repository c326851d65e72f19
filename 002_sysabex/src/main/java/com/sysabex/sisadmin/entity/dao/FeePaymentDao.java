/*
 * Declares, without implementing, the FeePayment queries a data-access class must supply on top of
 * Dao. The methods slice payments by student kind (Student, StudentPre, TempStudent), grade,
 * section, fee, fee group, user, cheque status, division, profile and date range. They return
 * entity lists, single payments, BigDecimal sums, Date lists, Student lists, Object[] rows or
 * counts. Most take a Profile, but several TempStudent variants do not. Many overloads share a
 * name and differ only in parameter types or order, so each call is bound by the static types of
 * its arguments.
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

public interface FeePaymentDao extends Dao<Integer, FeePayment> {

    /**
     * Profile is both imported and written out in full as com.sysabex.sisadmin.entity.Profile in
     * later signatures; both forms name the same type, so the mix has no effect on which overload
     * a call reaches.
     */
    public List<FeePayment> findFeePaymentEntities(Profile profile);

    /**
     * maxResults comes before firstResult, the same order used by the paged finders of the Fee,
     * FeedBack and FeeStructure controllers.
     */
    public List<FeePayment> findFeePaymentEntities(int maxResults, int firstResult, Profile profile);

    /**
     * findFeePayment and one findFeePaymentByStudent overload take the same Grade, Section,
     * FeeGroup, Profile and boolean list, so only the method name chooses between them.
     */
    public List<FeePayment> findFeePayment(Grade grade, Section section, FeeGroup feeGroup, com.sysabex.sisadmin.entity.Profile currentProfile, boolean activeStudent);

    /**
     * Here the Profile precedes modStudentFee, while the cheque-status overloads put modStudentFee
     * first; because boolean and Profile are different types, a swapped order fails to compile
     * rather than binding wrongly.
     */
    public List<FeePayment> findFePayment(Student student, FeeGroup feeGroup, com.sysabex.sisadmin.entity.Profile profile, boolean modStudentFee);

    /**
     * The Student and StudentPre overloads of this name otherwise take the same parameters, so a
     * bare null as the first argument is ambiguous and will not compile without a cast to one of
     * the two types.
     */
    public List<FeePayment> findFeePaymentByStudent(Student student, com.sysabex.sisadmin.entity.Profile profile);

    public List<FeePayment> findFeePaymentByStudent(StudentPre student, com.sysabex.sisadmin.entity.Profile profile);

    public List<FeePayment> findFeePaymentByStudent(Student student, FeeGroup feeGroup, com.sysabex.sisadmin.entity.Profile profile, boolean modStudentFee);

    public List<FeePayment> findFeePaymentByStudent(StudentPre student, FeeGroup feeGroup, com.sysabex.sisadmin.entity.Profile profile, boolean modStudentFee);

    /**
     * Object[] rows carry no declared column types, so callers read each column by position and
     * cast it; the signature fixes neither the column count nor the column order.
     */
    public List<Object[]> findChequeFeePaymentByFee(Fee fee, Date fromDate, Date toDate);

    /**
     * Marking interface parameters final has no effect on the signature, and implementations may
     * drop or add final freely.
     */
    public List<FeePayment> findFeePaymentByStudentTransportFee(final Student student, final com.sysabex.sisadmin.entity.Profile profile, final boolean modStudentFee);


    /**
     * These overloads add a ChequeStatusType argument and vary the student kind and whether a
     * FeeGroup is given; the TempStudent one takes no Profile at all.
     */
    public List<FeePayment> findFeePaymentByStudent(Student student, FeeGroup feeGroup, boolean modStudentFee, ChequeStatusType chequeStatus, com.sysabex.sisadmin.entity.Profile profile);

    public List<FeePayment> findFeePaymentByStudent(StudentPre student, FeeGroup feeGroup, boolean modStudentFee, ChequeStatusType chequeStatus, com.sysabex.sisadmin.entity.Profile profile);

    public List<FeePayment> findFeePaymentByStudent(Student student, boolean modStudentFee, ChequeStatusType chequeStatus, com.sysabex.sisadmin.entity.Profile profile);

    public List<FeePayment> findFeePaymentByStudent(TempStudent student, boolean modStudentFee, ChequeStatusType chequeStatus);

    public List<FeePayment> findFeePaymentByStudent(StudentPre student, boolean modStudentFee, ChequeStatusType chequeStatus, com.sysabex.sisadmin.entity.Profile profile);

    public List<FeePayment> findFeePaymentByStudent(Grade grade, Section section, FeeGroup feeGroup, com.sysabex.sisadmin.entity.Profile currentProfile, boolean activeStudent);

    /**
     * The same two names are declared again further down without the boolean and cheque-status
     * arguments, so the argument count alone selects the variant.
     */
    public List<FeePayment> findFeePaymentByStudentGradeSection(Grade grade, Section section, boolean modStudentFee, ChequeStatusType chequeStatus, com.sysabex.sisadmin.entity.Profile profile);

    public List<FeePayment> findFeePaymentByStudentGrade(Grade grade, boolean modStudentFee, ChequeStatusType chequeStatus, com.sysabex.sisadmin.entity.Profile profile);

    public List<FeePayment> findFeePaymentByPreStudentGrade(Grade grade, boolean modStudentFee, ChequeStatusType chequeStatus, com.sysabex.sisadmin.entity.Profile profile);

    public List<FeePayment> findFeePaymentByTempStudentGrade(Grade grade, boolean modStudentFee, ChequeStatusType chequeStatus);

    /**
     * These return Date lists rather than payments; java.util.Date carries a time of day as well
     * as a day, so callers grouping by day must strip the time themselves.
     */
    public List<Date> findFeePaymentTransDateByStudent(Student student, com.sysabex.sisadmin.entity.Profile profile);

    public List<Date> findFeePaymentTransDateByStudent(StudentPre student, com.sysabex.sisadmin.entity.Profile profile);

    public List<Date> findFeePaymentAnualTransDateByStudent(Student student, FeeGroup feeGroup, com.sysabex.sisadmin.entity.Profile profile);

    public List<Date> findFeePaymentAnualTransDateByStudent(StudentPre student, FeeGroup feeGroup, com.sysabex.sisadmin.entity.Profile profile);

    public List<Date> findFeePaymentMonthlyTransDateByStudent(Student student, FeeGroup feeGroup, com.sysabex.sisadmin.entity.Profile profile);

    public List<Date> findFeePaymentMonthlyTransDateByStudent(StudentPre student, FeeGroup feeGroup, com.sysabex.sisadmin.entity.Profile profile);

    public List<FeePayment> findFeePaymentByStudentGradeSection(Grade grade, Section section, com.sysabex.sisadmin.entity.Profile profile);

    public List<FeePayment> findFeePaymentByInactiveStudentGradeSection(Grade grade, Section section, com.sysabex.sisadmin.entity.Profile profile);

    public List<FeePayment> findFeePaymentByInactiveStudentGrade(Grade grade, com.sysabex.sisadmin.entity.Profile profile);

    public List<FeePayment> findFeePaymentByStudentGradeHistoryGradeSection(Grade grade, Section section, com.sysabex.sisadmin.entity.Profile profile);

    public List<FeePayment> findFeePaymentByStudentGradeHistoryGrade(Grade grade, com.sysabex.sisadmin.entity.Profile profile);

    public List<FeePayment> findFeePaymentByStudentGrade(Grade grade, com.sysabex.sisadmin.entity.Profile profile);

    public List<FeePayment> findFeePaymentByPreStudentGrade(Grade grade, com.sysabex.sisadmin.entity.Profile profile);

    public List<FeePayment> findFeePaymentByTempStudentGrade(Grade grade);

    public List<FeePayment> findUnClearedFeePaymentByStudentProfile(Student student, com.sysabex.sisadmin.entity.Profile profile);

    public List<Object[]> findFeePaymentByFeeGrade(Fee fee, Grade grade, com.sysabex.sisadmin.entity.Profile profile);

    public List<Object[]> findFeePaymentByFee(Fee fee, Date startDate, Date toDate);

    public List<FeePayment> findFeePaymentByFeeGroup(FeeGroup feeGroup, Date startDate, Date toDate);

    /**
     * BigDecimal keeps money values exact; compare totals with compareTo, since equals also
     * compares scale, so 2.0 and 2.00 are unequal under equals.
     */
    public BigDecimal findFeePaymentTotal(Date fromDate, Date toate);

    public List<FeePayment> findFeePayment(Date fromDate, Date toDate);

    public List<Object[]> findFeePaymentDiscountTotal(final Date fromDate, final Date toDate, com.sysabex.sisadmin.entity.Profile profile);

    public List<Object[]> findFeePaymentPendingTotal(final Date fromDate, final Date toDate, com.sysabex.sisadmin.entity.Profile profile);

    public List<Object[]> findFeePaymentRefundTotal(final Date fromDate, final Date toDate, com.sysabex.sisadmin.entity.Profile profile);

    /**
     * The raw List return gives elements no declared type, so every caller must cast them and the
     * compiler cannot check those casts; month and year are plain ints whose range the type does
     * not limit.
     */
    public List findDues(int month, int year);

    public List<Object[]> findTermDues(final Grade grade, final Section section, final FeeGroup feeGroup, final com.sysabex.sisadmin.entity.Profile profile);

    public List<Object[]> findMonthlyDues(final Grade grade, final Section section, final FeeGroup group, final com.sysabex.sisadmin.entity.Profile profile, Integer month);


    public List<Object[]> findMonthlyGradeDues(final Grade grade, final FeeGroup group, final com.sysabex.sisadmin.entity.Profile profile, Integer month);


    /**
     * Takes one payment and returns one payment, not a list.
     */
    public FeePayment findPendingPayments(FeePayment payment);


    /**
     * The only member whose name starts with update; it takes a single Date, no Profile, and
     * returns an int.
     */
    public int updateUnlearedCheques(Date learedTill);

    public List<FeePayment> findDeletedFeePayment(com.sysabex.sisadmin.entity.Profile profile);

    public List<FeePayment> findFeePaymentByStudent(TempStudent student);

    /**
     * Returns Student entities, not payments.
     */
    public List<Student> findFeePaymentStudentByDate(Date transDate, com.sysabex.sisadmin.entity.Profile profile);

    /**
     * Every method from here through the TempStudent grade variant returns Object[] rows. They
     * differ only in filtering by one student of a given kind or by grade, optionally with
     * section.
     */
    public List<Object[]> findFeePaymentByStudentByFeeGroup(Student student, com.sysabex.sisadmin.entity.Profile profile);

    public List<FeePayment> findFeePaymentByStudentByFeeGrp(Student student, FeeGroup feeGroup, Date transdate, com.sysabex.sisadmin.entity.Profile profile);

    public List<FeePayment> findFeePaymentByTempStudentByFeeGrp(TempStudent student, FeeGroup feeGroup, Date transdate, com.sysabex.sisadmin.entity.Profile profile);


    public List<Object[]> findFeePaymentByPreStudentByFeeGroup(StudentPre student, com.sysabex.sisadmin.entity.Profile profile);

    public List<Object[]> findFeePaymentByTempStudentByFeeGroup(TempStudent student, com.sysabex.sisadmin.entity.Profile profile);

    public List<Object[]> findFeePaymentByStudentGradeByFeeGroup(Grade grade, com.sysabex.sisadmin.entity.Profile profile);

    public List<Object[]> findFeePaymentByPreStudentGradeByFeeGroup(Grade grade, com.sysabex.sisadmin.entity.Profile profile);

    public List<Object[]> findFeePaymentByInactiveStudentGradeByFeeGroup(Grade grade, com.sysabex.sisadmin.entity.Profile profile);

    public List<Object[]> findFeePaymentByStudentGradeHistoryGradeByFeeGroup(Grade grade, com.sysabex.sisadmin.entity.Profile profile);

    public List<Object[]> findFeePaymentByStudentGradeSectionByFeeGroup(Grade grade, Section section, com.sysabex.sisadmin.entity.Profile profile);

    public List<Object[]> findFeePaymentByInactiveStudentGradeSectionByFeeGroup(Grade grade, Section section, com.sysabex.sisadmin.entity.Profile profile);


    public List<Object[]> findFeePaymentByStudentGradeHistoryGradeSectionByFeeGroup(Grade grade, Section section, com.sysabex.sisadmin.entity.Profile profile);

    public List<Object[]> findFeePaymentByTempStudentGradeByFeeGroup(Grade grade, com.sysabex.sisadmin.entity.Profile profile);

    /**
     * Despite Id in the name, the declared result is a list of FeePayment entities; the
     * TempStudent overload still takes a Profile.
     */
    public List<FeePayment> findFeePaymentIdByStudentByFeeGroup(Student student, FeeGroup feeGroup, Date toDate, com.sysabex.sisadmin.entity.Profile profile);

    public List<FeePayment> findFeePaymentIdByTempStudentByFeeGroup(TempStudent student, FeeGroup feeGroup, Date toDate, com.sysabex.sisadmin.entity.Profile profile);

    public List<FeePayment> findAnnualDues(final Grade grade, final Section section, final FeeGroup feeGroup, final com.sysabex.sisadmin.entity.Profile profile);

    public List<FeePayment> findGradeAnnualDues(final FeeGroup feeGroup, final Grade grade, final com.sysabex.sisadmin.entity.Profile profile);

    /**
     * Shares its name with the four-argument findTermDues and adds a trailing Integer toWeight, so
     * the argument count picks the overload, and the boxed Integer type allows null.
     */
    public List<Object[]> findTermDues(final Grade grade, final Section section, final FeeGroup feeGroup, final com.sysabex.sisadmin.entity.Profile profile, final Integer toWeight);

    public List<Object[]> findTermDuesGrades(final Grade grade, final FeeGroup feeGroup, final com.sysabex.sisadmin.entity.Profile profile, final Integer toWeight);

    public List<FeePayment> findFeePaymentOnGradeSection(Grade grade, Section section, Date fromDate, Date toDate);

    public List<FeePayment> findFeePaymentOnGrade(Grade grade, Date fromDate, Date toDate);

    public List<Object[]> findFeePaymentByGradeFee(Fee fee, Grade grade, Date fromDate, Date toDate);

    public List<FeePayment> findFeePaymentByUser(Users user, Date fromDate, Date toDate);

    public List<Object[]> findFeePaymentOnGradeSectionFee(Grade grade, Section section, Fee fee, Date fromDate, Date toDate);

    /**
     * Returns a single FeePayment for a transId rather than a list; a later overload inserts a
     * date range between the Integer and the Profile.
     */
    public FeePayment findFeePaymentByStudent(Student student, FeeGroup feeGroup, Integer transId, com.sysabex.sisadmin.entity.Profile profile);

    public BigDecimal findFeePaymentTotal(Grade grade, FeeGroup feeGroup, com.sysabex.sisadmin.entity.Profile profile);

    /**
     * This findFeePaymentTotal overload mixes an Integer named from with a separate Date range, so
     * the two bounds are different kinds of value.
     */
    public BigDecimal findFeePaymentTotal(Grade grade, Fee fee, FeeGroup feeGroup, Integer from, Date fromDate, Date toDate, com.sysabex.sisadmin.entity.Profile profile);

    public BigDecimal findFeePaymentDueTotal(Grade grade, Fee fee, FeeGroup feeGroup, Date startDate, Date endDate, com.sysabex.sisadmin.entity.Profile profile);


    public FeePayment findFeePaymentByStudent(Student student, FeeGroup feeGroup, Integer transId, Date fromDate, Date toDate, com.sysabex.sisadmin.entity.Profile profile);

    public List<Object[]> findFeePaymentByStudentFee(Student student, Fee fee, Date fromDate, Date toDate);

    public List<FeePayment> findFeesCollection(Date fromDate, Date toDate);

    public List<Object[]> findFeePaymentByGradeWeightByFee(Fee fee, Integer fromWeight, Integer toWeight, Date startDate, Date endDate);

    public List<FeePayment> findFeePaymentByStudentFeeGroup(Student student, FeeGroup feeGroup, com.sysabex.sisadmin.entity.Profile profile);

    public List<FeePayment> findFeePaymentByStudentFeeGroup(StudentPre student, FeeGroup feeGroup, com.sysabex.sisadmin.entity.Profile profile);

    /**
     * The TempStudent variant takes no Profile, unlike the Student and StudentPre overloads above
     * it.
     */
    public List<FeePayment> findFeePaymentByStudentFeeGroup(TempStudent student, FeeGroup feeGroup);

    /**
     * The three overloads differ only by student kind, and all three take a Profile, including the
     * TempStudent one.
     */
    public List<FeePayment> findFeePaymentIdByStudentByTransDate(Student student, Date transDate, com.sysabex.sisadmin.entity.Profile profile);

    public List<FeePayment> findFeePaymentIdByStudentByTransDate(TempStudent student, Date transDate, com.sysabex.sisadmin.entity.Profile profile);

    public List<FeePayment> findFeePaymentIdByStudentByTransDate(StudentPre student, Date transDate, com.sysabex.sisadmin.entity.Profile profile);

    /**
     * month is a plain int whose range the type does not limit.
     */
    public List<FeePayment> fetchMonthTransportwiseFeePayment(int month, FeeGroup feeGroup, com.sysabex.sisadmin.entity.Profile profile);

    public List<FeePayment> findFeePaymentByFeeGroup(FeeGroup feeGroup, com.sysabex.sisadmin.entity.Profile profile);

    /**
     * These findFeePaymentByFee overloads all return Object[] rows and differ by an added Student,
     * or by an added Grade and Section; the Fee and Profile form returns entities instead.
     */
    public List<Object[]> findFeePaymentByFee(Fee fee, Student student, Date fromDate, Date toDate);

    public List<Object[]> findFeePaymentByFee(Fee fee, Grade grade, Section section, Date fromDate, Date toDate);

    public List<FeePayment> findFeePaymentByTransDate(Grade grade, Section section, com.sysabex.sisadmin.entity.Profile profile);

    public List<Student> findFeePaymentStudentGradeSectionByDate(Date transDate, Grade grade, Section section, com.sysabex.sisadmin.entity.Profile profile);

    public List<FeePayment> findMonthlyDuesByStudent(final Student student, final FeeGroup group, final com.sysabex.sisadmin.entity.Profile profile, Integer month, Integer fromYear);

    public List<Object[]> findFeePaymentDuesOnFeeGroup(final Student student, final FeeGroup group, final com.sysabex.sisadmin.entity.Profile profile);

    public List<FeePayment> findFeePaymentByFee(final Fee fee, final com.sysabex.sisadmin.entity.Profile profile);

    public List<FeePayment> findFeePaymentByFeeGroupIncludingDeleted(FeeGroup feeGroup, com.sysabex.sisadmin.entity.Profile profile);

    public List<Object[]> findFeePaymentByFeeByDivision(Fee fee, Date fromDate, Date toDate, Division division);


    public List<Object[]> findParentAppFeePaymentByFeeGroup(Grade grade, com.sysabex.sisadmin.entity.Profile profile);

    public int getFeePaymentCount();

    /**
     * The Cheque and Cash variants take the same Fee and Date range as findFeePaymentByFee and
     * also return Object[] rows.
     */
    public List<Object[]> findFeePaymentByFeeCheque(Fee fee, Date fromDate, Date toDate);


    public List<Object[]> findFeePaymentByFeeCash(Fee fee, Date fromDate, Date toDate);

    public List<FeePayment> findFeePaymentByGradeWeight(Integer fromWeight, Integer toWeight, Date startDate, Date endDate);


    public List<FeePayment> findChequeFeePayment(final Date fromDate, final Date toDate);

    /**
     * The Check and Cash totals take the same two Dates as findFeePaymentTotal(Date, Date) and
     * return BigDecimal.
     */
    public BigDecimal findFeePaymentTotalCheck(Date fromDate, Date toDate);

    public BigDecimal findFeePaymentTotalCash(Date fromDate, Date toDate);

    /**
     * Differs from findFeePaymentByFeeGroup(FeeGroup, Date, Date) by its shorter name and a
     * trailing Profile.
     */
    public List<FeePayment> findFeePaymentByFeeGrp(FeeGroup feeGroup, Date fromDate, Date toDate, com.sysabex.sisadmin.entity.Profile profile);


}
