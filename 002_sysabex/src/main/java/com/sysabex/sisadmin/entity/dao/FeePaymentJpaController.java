/*
 * Runs JPQL lookups, sums, counts and one bulk update over FeePayment rows, filtered by regular
 * Student, StudentPre (matched through fp.preStudent) or TempStudent, and by grade, section, fee
 * group, fee, date range, payment type and cheque status. Every method gets an EntityManager from
 * the inherited getEntityManager(), binds named or positional parameters and returns the
 * provider's result directly; the class keeps no state of its own. Most queries hide soft-deleted
 * rows with deleted='false' and scope by profile, though TempStudent lookups often skip the
 * profile. Per-fee reports run two queries and append the second's rows to the first's list:
 * direct [fp, fm] rows come first, then due-payment rows of [fp, fm, amountPaid, fm2] matched
 * through the parent payment's fee amount. Callers tell the two kinds apart by array length.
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
import com.sysabex.sisadmin.type.PaymentType;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository(value = "feePaymentJpa")
public class FeePaymentJpaController extends JpaDao<Integer, FeePayment> implements FeePaymentDao {

    /**
     * Returns every non-deleted payment of the profile with no paging. The -1 arguments are never
     * applied, because all is true and the helper then skips setMaxResults and setFirstResult. A
     * null profile gives null, not an empty list.
     */
    @Override
    @Transactional(readOnly = true)
    public List<FeePayment> findFeePaymentEntities(Profile profile) {
        return findFeePaymentEntities(true, -1, -1, profile);
    }

    /**
     * Paged variant. For example, maxResults 20 and firstResult 40 returns the third page of 20
     * rows. The query has no ORDER BY, so the database decides which rows fall on which page, and
     * consecutive pages are not guaranteed to be stable.
     */
    @Override
    @Transactional(readOnly = true)
    public List<FeePayment> findFeePaymentEntities(int maxResults, int firstResult, Profile profile) {
        return findFeePaymentEntities(false, maxResults, firstResult, profile);
    }

    /**
     * Shared body of both public overloads. It is private and only called from inside this class,
     * so it runs in the read-only transaction started by the public method that calls it.
     */
    @Transactional(readOnly = true)
    private List<FeePayment> findFeePaymentEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        EntityManager em = getEntityManager();
        // Without a profile no query runs and the method returns null. Callers must check for null
        // before iterating.
        if (profile != null) {
            Query q = em.createQuery("select object(o) from FeePayment as o WHERE o.deleted='false' AND o.profile=:profile");
            q.setParameter("profile", profile);
            // Paging is applied only when all is false. The two values are passed to the Query
            // unchanged, so negative values reach setMaxResults and setFirstResult only on the
            // paged path.
            if (!all) {
                q.setMaxResults(maxResults);
                q.setFirstResult(firstResult);
            }
            return q.getResultList();
        }
        return null;
    }

    /**
     * Lists all non-deleted payments that reference this Student within the profile, with every
     * cheque status and payment type and in no particular order. Payments recorded only against a
     * StudentPre or TempStudent are not matched, because the condition is on fp.student.
     */
    @Override
    @Transactional(readOnly = true)
    public List<FeePayment> findFeePaymentByStudent(Student student, Profile profile) {
        EntityManager em = getEntityManager();
        List<FeePayment> feePaymentList = null;
        String queryString = "SELECT fp FROM FeePayment fp WHERE fp.student=:student AND fp.profile=:profile AND fp.deleted='false'";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("student", student);
        findNQ.setParameter("profile", profile);
        feePaymentList = findNQ.getResultList();
        return feePaymentList;
    }

    /**
     * Same as the Student overload, but compares fp.preStudent. The parameter is still named
     * student in the JPQL, so the setParameter name must stay "student".
     */
    @Override
    @Transactional(readOnly = true)
    public List<FeePayment> findFeePaymentByStudent(StudentPre student, Profile profile) {
        EntityManager em = getEntityManager();
        List<FeePayment> feePaymentList = null;
        String queryString = "SELECT fp FROM FeePayment fp WHERE fp.preStudent=:student AND fp.profile=:profile AND fp.deleted='false'";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("student", student);
        findNQ.setParameter("profile", profile);
        feePaymentList = findNQ.getResultList();
        return feePaymentList;
    }

    /**
     * TempStudent lookup with no profile condition, so it returns the temporary student's
     * non-deleted payments from every profile.
     */
    @Override
    @Transactional(readOnly = true)
    public List<FeePayment> findFeePaymentByStudent(TempStudent student) {
        EntityManager em = getEntityManager();
        List<FeePayment> feePaymentList = null;
        String queryString = "SELECT fp FROM FeePayment fp WHERE fp.tempStudent=:student AND fp.deleted='false'";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("student", student);
        feePaymentList = findNQ.getResultList();
        return feePaymentList;
    }

    /**
     * Payments of one student for one fee group whose cleared flag equals the argument, excluding
     * bounced cheques. The JOIN on fp.student adds nothing beyond the equality test, but it does
     * require the payment to have a student.
     */
    @Override
    @Transactional(readOnly = true)
    public List<FeePayment> findFeePaymentByStudent(Student student, FeeGroup feeGroup, Profile profile, boolean cleared) {
        EntityManager em = getEntityManager();
        List<FeePayment> feePaymentList = null;
        // Because fp.chequeStatus <> :chequeStatus follows SQL three-valued logic, a payment whose
        // chequeStatus is null also fails this test and is excluded, not just BOUNCED ones.
        String queryString = "SELECT fp FROM FeePayment fp JOIN fp.student st WHERE fp.student=:student AND fp.profile=:profile "
                + "AND fp.deleted='false' AND fp.feeGroup=:feeGroup AND fp.cleared=:cleared AND ( fp.chequeStatus  <> :chequeStatus )";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("student", student);
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("feeGroup", feeGroup);
        findNQ.setParameter("cleared", cleared);
        findNQ.setParameter("chequeStatus", ChequeStatusType.BOUNCED);
        feePaymentList = findNQ.getResultList();
        return feePaymentList;
    }

    /**
     * Pre-admission counterpart of the previous method: same filters, including the cleared flag
     * and the BOUNCED exclusion, but matched on fp.preStudent.
     */
    @Override
    @Transactional(readOnly = true)
    public List<FeePayment> findFeePaymentByStudent(StudentPre student, FeeGroup feeGroup, Profile profile, boolean cleared) {
        EntityManager em = getEntityManager();
        List<FeePayment> feePaymentList = null;
        String queryString = "SELECT fp FROM FeePayment fp JOIN fp.preStudent st WHERE fp.preStudent=:student AND "
                + "fp.profile=:profile AND fp.deleted='false' AND fp.feeGroup=:feeGroup AND fp.cleared=:cleared AND ( fp.chequeStatus  <> :chequeStatus )";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("student", student);
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("feeGroup", feeGroup);
        findNQ.setParameter("cleared", cleared);
        findNQ.setParameter("chequeStatus", ChequeStatusType.BOUNCED);
        feePaymentList = findNQ.getResultList();
        return feePaymentList;
    }

    /**
     * Pending cheque payments for the fee: rows of [fp, fm], followed by
     * due-payment rows of [fp, fm, amountPaid, fm2].
     */
    @Override
    @Transactional(readOnly = true)
    public List<Object[]> findChequeFeePaymentByFee(Fee fee, Date fromDate, Date toDate) {
        // Only PENDING cheques are selected here. Both queries share the same fee, date window and
        // status, so a change to one filter usually needs the same change in the other.
        EntityManager em = getEntityManager();
        // Only toDate goes through addTime with 23 and 59. fromDate is bound exactly as the caller
        // passed it, so any time part it carries still limits the lower end of the inclusive
        // BETWEEN.
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);
        // The inner join on fp.feeAmount yields one row per matching fee amount. A payment with
        // two FeeAmount rows for this fee therefore appears twice, and a payment with none is
        // absent.
        Query findNQ = em.createQuery("SELECT fp, fm  FROM FeePayment fp JOIN fp.feeAmount fm  "
                + "WHERE  fm.fee=:fee AND fp.transDate BETWEEN :fromDate AND :toDate  AND fp.deleted='false' AND fp.chequeStatus=:chequeStatus ");

        findNQ.setParameter("fee", fee);
        findNQ.setParameter("fromDate", fromDate);
        findNQ.setParameter("toDate", toDate);
        findNQ.setParameter("chequeStatus", ChequeStatusType.PENDING);
        List<Object[]> feePayments = findNQ.getResultList();

        // Due payments are matched through their parent: fm2 must belong to the fee, while fm
        // ranges over the due payment's own amounts. A due payment with two own amounts and one
        // matching parent amount yields two rows, each carrying the due payment's own amountPaid
        // at index 2.
        Query findNQ2 = em.createQuery("SELECT fp, fm, fp.amountPaid, fm2 FROM FeePayment fp JOIN  fp.feeAmount fm JOIN "
                + "fp.parentPayment pp JOIN pp.feeAmount fm2"
                + "   WHERE  fp.transDate BETWEEN :fromDate AND :toDate AND fp.deleted='false' AND fp.duePayment='true' AND "
                + "fp.chequeStatus=:chequeStatus AND fm2.fee=:fee ");

        findNQ2.setParameter("fee", fee);
        findNQ2.setParameter("fromDate", fromDate);
        findNQ2.setParameter("toDate", toDate);
        findNQ2.setParameter("chequeStatus", ChequeStatusType.PENDING);
        if (feePayments == null) {
            feePayments = new ArrayList<>();
        }
        // The due-payment rows are appended after the direct rows, so the list holds the 2-element
        // rows first and the 4-element rows last.
        List<Object[]> feepas = findNQ2.getResultList();
        feePayments.addAll(feepas);
        return feePayments;
    }

    /**
     * Grade-wide payments for one fee group with the given cleared flag and non-bounced cheques.
     * Section is optional. For example, a null section returns every section of the grade, while a
     * non-null section narrows the result to that section only.
     */
    @Override
    @Transactional(readOnly = true)
    public List<FeePayment> findFeePaymentByStudent(Grade grade, Section section, FeeGroup feeGroup, Profile profile, boolean cleared) {
        EntityManager em = getEntityManager();
        List<FeePayment> feePaymentList = null;
        String queryString = "SELECT fp FROM FeePayment fp JOIN  fp.student st WHERE st.grade=:grade AND "
                + "fp.profile=:profile AND fp.deleted='false' AND fp.feeGroup=:feeGroup AND fp.cleared=:cleared AND (fp.chequeStatus  <> :chequeStatus)";
        // The section clause and its setParameter call below are guarded by the same null test.
        // Binding a parameter that is absent from the JPQL, or leaving one unbound, makes the
        // query fail, so the two tests must stay in step.
        if (section != null) {
            queryString += " AND st.section=:section";
        }
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("feeGroup", feeGroup);
        findNQ.setParameter("cleared", cleared);
        findNQ.setParameter("chequeStatus", ChequeStatusType.BOUNCED);
        if (section != null) {
            findNQ.setParameter("section", section);
        }
        feePaymentList = findNQ.getResultList();
        return feePaymentList;
    }

    /**
     * Like the previous method, but it admits a row only if it is a non-bounced CHEQUE or any CASH
     * payment. Payments of any other PaymentType are excluded whatever their cheque status.
     */
    @Override
    @Transactional(readOnly = true)
    public List<FeePayment> findFeePayment(Grade grade, Section section, FeeGroup feeGroup, Profile profile, boolean cleared) {
        EntityManager em = getEntityManager();
        List<FeePayment> feePaymentList = null;
        String queryString = "SELECT fp FROM FeePayment fp JOIN  fp.student st WHERE st.grade=:grade AND "
                + "fp.profile=:profile AND fp.deleted='false' AND fp.feeGroup=:feeGroup AND fp.cleared=:cleared AND "
                + "( (fp.chequeStatus  <> :chequeStatus AND  fp.paymentType=:chequePayment) OR (fp.paymentType=:cashPayment))";

        // The parentheses around the OR group mean the appended section condition applies to both
        // the cheque branch and the cash branch.
        if (section != null) {
            queryString += " AND st.section=:section";
        }
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("feeGroup", feeGroup);
        findNQ.setParameter("cleared", cleared);
        findNQ.setParameter("cashPayment", PaymentType.CASH);
        findNQ.setParameter("chequePayment", PaymentType.CHEQUE);
        findNQ.setParameter(
                "chequeStatus", ChequeStatusType.BOUNCED);
        if (section != null) {
            findNQ.setParameter("section", section);
        }
        feePaymentList = findNQ.getResultList();
        return feePaymentList;
    }

    /**
     * Unlike findFeePaymentByStudent with the same arguments, this applies no cheque-status or
     * payment-type condition, so bounced cheques are included.
     */
    @Override
    @Transactional(readOnly = true)
    public List<FeePayment> findFePayment(Student student, FeeGroup feeGroup, Profile profile, boolean cleared) {
        EntityManager em = getEntityManager();
        String queryString = "SELECT  fp FROM FeePayment fp WHERE fp.student=:student "
                + "AND fp.feeGroup=:feeGroup AND fp.cleared=:cleared AND fp.profile=:profile "
                + "AND fp.deleted='false'";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("student", student);
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("feeGroup", feeGroup);
        findNQ.setParameter("cleared", cleared);
        findNQ.getResultList();

        return findNQ.getResultList();
    }

    /**
     * Payments of one student whose fee group has a transport fee slab, filtered by the cleared
     * flag. Navigating fp.feeGroup.transportFeeSlab requires the payment to have a fee group. With
     * no method-level annotation, it runs in the class's read-write transaction.
     */
    @Override
    public List<FeePayment> findFeePaymentByStudentTransportFee(Student student, Profile profile, boolean cleared) {
        EntityManager em = getEntityManager();
        List<FeePayment> feePaymentList = null;
        Query findNQ = em.createQuery("SELECT fp FROM FeePayment fp JOIN  fp.student st WHERE fp.student=:student  "
                + "AND fp.feeGroup.transportFeeSlab IS NOT NULL AND fp.profile=:profile AND fp.deleted='false'"
                + " AND fp.cleared=:cleared");
        findNQ.setParameter("student", student);
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("cleared", cleared);

        feePaymentList = findNQ.getResultList();
        return feePaymentList;
    }

    /**
     * Rows of [count, student id, transDate, amountPaid, totalAmount], grouped by student.
     */
    @Override
    @Transactional(readOnly = true)
    public List<Object[]> findTermDues(Grade grade, Section section, FeeGroup feeGroup, Profile profile) {
        EntityManager em = getEntityManager();

        // This query has no cheque-status filter, so bounced and pending cheques are counted too.
        // count(fp) is the number of non-deleted payments per student for the group. For example,
        // a student with three payments in the group gives a row whose first element is 3.
        String queryString = "SELECT count(fp),st.id ,fp.transDate,fp.amountPaid, fp.totalAmount FROM FeePayment fp JOIN  fp.student st WHERE st.grade=:grade "
                + "AND fp.profile=:profile AND fp.deleted='false' AND fp.feeGroup=:feeGroup ";

        if (feeGroup.getTransportFeeSlab() == null && feeGroup.getFeeSlab() == null
                && feeGroup.getCustomFeeSlabs1() == null) {
            feeGroup.getCustomFeeSlabs2();
        }

        // Optional section narrowing, as in the other grade queries. The clause must come before
        // GROUP BY, which is appended next.
        if (section != null) {
            queryString += " AND st.section=:section";
        }
        // Grouping by st.id gives one row per student who has at least one matching payment.
        // Students with no payment produce no row at all.
        queryString += " GROUP BY st.id";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("feeGroup", feeGroup);
        if (section != null) {
            findNQ.setParameter("section", section);
        }
        return findNQ.getResultList();
    }

    /**
     * Same row shape as findTermDues, but it also skips deleted students and matches a single fee
     * month. For example, currentMonth 4 counts only payments whose feeMonth is 4. A null
     * currentMonth compares with = to NULL and matches nothing.
     */
    @Override
    @Transactional(readOnly = true)
    public List<Object[]> findMonthlyDues(Grade grade, Section section, FeeGroup feeGroup, Profile profile, Integer currentMonth) {
        EntityManager em = getEntityManager();

        String queryString = "SELECT count(fp),st.id ,fp.transDate,fp.amountPaid, fp.totalAmount FROM FeePayment fp JOIN  fp.student st WHERE st.grade=:grade "
                + " AND st.deleted='false' AND fp.profile=:profile AND fp.deleted='false' AND fp.feeGroup=:feeGroup AND fp.feeMonth=:feeMonth";
        if (section != null) {
            queryString += " AND st.section=:section";
        }
        queryString += " GROUP BY st.id";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("feeGroup", feeGroup);
        findNQ.setParameter("feeMonth", currentMonth);
        if (section != null) {
            findNQ.setParameter("section", section);
        }
        return findNQ.getResultList();
    }

    /**
     * Grade-wide form of findMonthlyDues with no section clause. It still skips deleted students
     * and returns one row per student.
     */
    @Override
    @Transactional(readOnly = true)
    public List<Object[]> findMonthlyGradeDues(Grade grade, FeeGroup feeGroup, Profile profile, Integer currentMonth) {
        EntityManager em = getEntityManager();

        String queryString = "SELECT count(fp),st.id ,fp.transDate,fp.amountPaid, fp.totalAmount FROM FeePayment fp"
                + " JOIN fp.student st WHERE  st.grade=:grade AND st.deleted='false'  "
                + "AND fp.profile=:profile AND fp.deleted='false' AND fp.feeGroup=:feeGroup AND fp.feeMonth=:feeMonth";

        queryString += " GROUP BY st.id";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("feeGroup", feeGroup);
        findNQ.setParameter("feeMonth", currentMonth);

        return findNQ.getResultList();
    }

    /**
     * Distinct transaction timestamps of the student's non-deleted payments, newest first.
     * Payments sharing an identical transDate collapse into one entry.
     */
    @Override
    @Transactional(readOnly = true)
    public List<Date> findFeePaymentTransDateByStudent(Student student, Profile profile) {
        EntityManager em = getEntityManager();
        List<Date> feePaymentTransDateList = null;
        String queryString = "SELECT DISTINCT fp.transDate FROM FeePayment fp WHERE fp.student=:student AND fp.profile=:profile "
                + "AND fp.deleted='false' ORDER BY fp.transDate DESC";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("student", student);
        findNQ.setParameter("profile", profile);
        feePaymentTransDateList = findNQ.getResultList();
        return feePaymentTransDateList;
    }

    /**
     * Pre-admission counterpart, returning distinct transDate values newest first and matched on
     * fp.preStudent.
     */
    @Override
    @Transactional(readOnly = true)
    public List<Date> findFeePaymentTransDateByStudent(StudentPre student, Profile profile) {
        EntityManager em = getEntityManager();
        List<Date> feePaymentTransDateList = null;
        String queryString = "SELECT DISTINCT fp.transDate FROM FeePayment fp WHERE fp.preStudent=:student "
                + "AND fp.profile=:profile AND fp.deleted='false' ORDER BY fp.transDate DESC";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("student", student);
        findNQ.setParameter("profile", profile);
        feePaymentTransDateList = findNQ.getResultList();
        return feePaymentTransDateList;
    }

    /**
     * Both fp.feeGroup=:feeGroup and fp.feeGroup.anualFee='true' must hold. If the supplied group
     * is not flagged annual, the result is always empty.
     */
    @Override
    @Transactional(readOnly = true)
    public List<Date> findFeePaymentAnualTransDateByStudent(Student student, FeeGroup feeGroup, Profile profile) {
        EntityManager em = getEntityManager();
        List<Date> feePaymentTransDateList = null;
        String queryString = "SELECT DISTINCT fp.transDate FROM FeePayment fp WHERE fp.student=:student "
                + "AND fp.feeGroup=:feeGroup AND fp.profile=:profile AND fp.deleted='false' AND fp.feeGroup.anualFee='true' ORDER BY fp.transDate DESC";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("student", student);
        findNQ.setParameter("feeGroup", feeGroup);
        findNQ.setParameter("profile", profile);
        feePaymentTransDateList = findNQ.getResultList();
        return feePaymentTransDateList;
    }

    /**
     * Pre-admission form of the annual lookup, with the same requirement that the given fee group
     * be flagged anualFee.
     */
    @Override
    @Transactional(readOnly = true)
    public List<Date> findFeePaymentAnualTransDateByStudent(StudentPre student, FeeGroup feeGroup, Profile profile) {
        EntityManager em = getEntityManager();
        List<Date> feePaymentTransDateList = null;
        String queryString = "SELECT DISTINCT fp.transDate FROM FeePayment fp WHERE fp.preStudent=:student "
                + "AND fp.feeGroup=:feeGroup AND fp.profile=:profile AND fp.deleted='false' AND fp.feeGroup.anualFee='true' ORDER BY fp.transDate DESC";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("student", student);
        findNQ.setParameter("feeGroup", feeGroup);
        findNQ.setParameter("profile", profile);
        feePaymentTransDateList = findNQ.getResultList();
        return feePaymentTransDateList;
    }

    /**
     * Filters only by student, fee group and profile, with no month or anualFee condition. It
     * returns the same dates as the annual query would, but for any fee group.
     */
    @Override
    @Transactional(readOnly = true)
    public List<Date> findFeePaymentMonthlyTransDateByStudent(Student student, FeeGroup feeGroup, Profile profile) {
        EntityManager em = getEntityManager();
        List<Date> feePaymentTransDateList = null;
        String queryString = "SELECT DISTINCT fp.transDate FROM FeePayment fp  WHERE fp.student=:student AND fp.feeGroup=:feeGroup AND "
                + "fp.profile=:profile AND fp.deleted='false' "
                + " ORDER BY fp.transDate DESC";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("student", student);
        findNQ.setParameter("feeGroup", feeGroup);
        findNQ.setParameter("profile", profile);
        feePaymentTransDateList = findNQ.getResultList();
        return feePaymentTransDateList;
    }

    /**
     * Students who have a non-deleted payment in the profile on the calendar day of date. The time
     * part of date does not matter, because both bounds are rebuilt from the same day.
     */
    @Override
    @Transactional(readOnly = true)
    public List<Student> findFeePaymentStudentByDate(Date date, Profile profile) {
        EntityManager em = getEntityManager();
        List<Student> feeStudents = null;
        // Both bounds start from getDateWithoutTime(date). The lower bound then gets addTime(…, 0,
        // 0) and the upper bound addTime(…, 23, 59), giving a single-day window for the inclusive
        // BETWEEN.
        Date fromDate = SchoolCalendarUtils.getDateWithoutTime(date);
        fromDate = SchoolCalendarUtils.addTime(fromDate, 0, 0);
        Date toDate = SchoolCalendarUtils.getDateWithoutTime(date);
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);
        // A payment with no student (a pre-admission or temporary student's) gives a null.
        // DISTINCT gives each student once even after several payments that day.
        String queryString = "SELECT DISTINCT fp.student FROM FeePayment fp  WHERE fp.transDate BETWEEN :fromDate AND :toDate "
                + " AND  fp.profile=:profile AND fp.deleted='false' ";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("fromDate", fromDate);
        findNQ.setParameter("toDate", toDate);
        findNQ.setParameter("profile", profile);
        feeStudents = findNQ.getResultList();

        return feeStudents;
    }

    /**
     * Pre-admission version of the monthly date lookup. Like the Student version, it applies no
     * month filter.
     */
    @Override
    @Transactional(readOnly = true)
    public List<Date> findFeePaymentMonthlyTransDateByStudent(StudentPre student, FeeGroup feeGroup, Profile profile) {
        EntityManager em = getEntityManager();
        List<Date> feePaymentTransDateList = null;
        String queryString = "SELECT DISTINCT fp.transDate FROM FeePayment fp WHERE fp.preStudent=:student AND fp.feeGroup=:feeGroup "
                + " AND fp.profile=:profile AND fp.deleted='false' ORDER BY fp.transDate DESC";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("student", student);
        findNQ.setParameter("feeGroup", feeGroup);
        findNQ.setParameter("profile", profile);
        feePaymentTransDateList = findNQ.getResultList();
        return feePaymentTransDateList;
    }

    /**
     * The JPQL lives in the named query FeePayment.findFeePaymentByStudentGradeSection. This
     * method only binds grade, section and profile, so those parameter names must match the
     * query's.
     */
    @Override
    @Transactional(readOnly = true)
    public List<FeePayment> findFeePaymentByStudentGradeSection(Grade grade, Section section, Profile profile) {
        EntityManager em = getEntityManager();
        List<FeePayment> feePaymentTransDateList = null;
        Query findNQ = em.createNamedQuery("FeePayment.findFeePaymentByStudentGradeSection");
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("section", section);
        findNQ.setParameter("profile", profile);
        feePaymentTransDateList = findNQ.getResultList();
        return feePaymentTransDateList;
    }

    /**
     * Delegates to the named query FeePayment.findFeePaymentByInactiveStudentGradeSection, binding
     * grade, section and profile.
     */
    @Override
    @Transactional(readOnly = true)
    public List<FeePayment> findFeePaymentByInactiveStudentGradeSection(Grade grade, Section section, Profile profile) {
        EntityManager em = getEntityManager();
        List<FeePayment> feePaymentTransDateList = null;
        Query findNQ = em.createNamedQuery("FeePayment.findFeePaymentByInactiveStudentGradeSection");
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("section", section);
        findNQ.setParameter("profile", profile);
        feePaymentTransDateList = findNQ.getResultList();
        return feePaymentTransDateList;
    }

    /**
     * Delegates to the named query FeePayment.findFeePaymentByInactiveStudentGrade with grade and
     * profile only.
     */
    @Override
    @Transactional(readOnly = true)
    public List<FeePayment> findFeePaymentByInactiveStudentGrade(Grade grade, Profile profile) {
        EntityManager em = getEntityManager();
        List<FeePayment> feePaymentTransDateList = null;
        Query findNQ = em.createNamedQuery("FeePayment.findFeePaymentByInactiveStudentGrade");
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("profile", profile);
        feePaymentTransDateList = findNQ.getResultList();
        return feePaymentTransDateList;
    }

    /**
     * The theta join pairs each payment with every GradeHistory row of the same student and
     * profile in the grade and section. A student with two such history rows returns each payment
     * twice.
     */
    @Override
    @Transactional(readOnly = true)
    public List<FeePayment> findFeePaymentByStudentGradeHistoryGradeSection(Grade grade, Section section, Profile profile) {
        EntityManager em = getEntityManager();
        List<FeePayment> feePaymentTransDateList = null;
        Query findNQ = em.createQuery("SELECT fp FROM FeePayment fp,GradeHistory gh where (fp.student=gh.student AND fp.profile=gh.profile)"
                + " AND gh.grade=:grade AND gh.section=:section AND fp.deleted='false' AND fp.profile=:profile");
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("section", section);
        findNQ.setParameter("profile", profile);
        feePaymentTransDateList = findNQ.getResultList();
        return feePaymentTransDateList;
    }

    /**
     * Grade-only history join. A student whose history lists the grade once per section, say
     * twice, returns every payment twice, because no DISTINCT is applied.
     */
    @Override
    @Transactional(readOnly = true)
    public List<FeePayment> findFeePaymentByStudentGradeHistoryGrade(Grade grade, Profile profile) {
        EntityManager em = getEntityManager();
        List<FeePayment> feePaymentTransDateList = null;
        Query findNQ = em.createQuery("SELECT fp FROM FeePayment fp,GradeHistory gh where (fp.student=gh.student AND "
                + "fp.profile=gh.profile) AND gh.grade=:grade AND fp.deleted='false' AND fp.profile=:profile");
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("profile", profile);
        feePaymentTransDateList = findNQ.getResultList();
        return feePaymentTransDateList;
    }

    /**
     * Delegates to the named query FeePayment.findFeePaymentByStudentGrade, binding grade and
     * profile.
     */
    @Override
    @Transactional(readOnly = true)
    public List<FeePayment> findFeePaymentByStudentGrade(Grade grade, Profile profile) {
        EntityManager em = getEntityManager();
        List<FeePayment> feePaymentTransDateList = null;
        Query findNQ = em.createNamedQuery("FeePayment.findFeePaymentByStudentGrade");
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("profile", profile);
        feePaymentTransDateList = findNQ.getResultList();
        return feePaymentTransDateList;
    }

    /**
     * Delegates to the named query FeePayment.findFeePaymentByPreStudentGrade, binding grade and
     * profile.
     */
    @Override
    @Transactional(readOnly = true)
    public List<FeePayment> findFeePaymentByPreStudentGrade(Grade grade, Profile profile) {
        EntityManager em = getEntityManager();
        List<FeePayment> feePaymentTransDateList = null;
        Query findNQ = em.createNamedQuery("FeePayment.findFeePaymentByPreStudentGrade");
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("profile", profile);
        feePaymentTransDateList = findNQ.getResultList();
        return feePaymentTransDateList;
    }

    /**
     * Delegates to the named query FeePayment.findFeePaymentByTempStudentGrade. Only grade is
     * bound, with no profile.
     */
    @Override
    @Transactional(readOnly = true)
    public List<FeePayment> findFeePaymentByTempStudentGrade(Grade grade) {
        EntityManager em = getEntityManager();
        List<FeePayment> feePaymentTransDateList = null;
        Query findNQ = em.createNamedQuery("FeePayment.findFeePaymentByTempStudentGrade");
        findNQ.setParameter("grade", grade);
        feePaymentTransDateList = findNQ.getResultList();
        return feePaymentTransDateList;
    }

    /**
     * Delegates to the named query FeePayment.findAllUnClearedByStudent, binding student and
     * profile.
     */
    @Override
    @Transactional(readOnly = true)
    public List<FeePayment> findUnClearedFeePaymentByStudentProfile(Student student, Profile profile) {
        EntityManager em = getEntityManager();
        List<FeePayment> feePaymentList = null;
        Query findNQ = em.createNamedQuery("FeePayment.findAllUnClearedByStudent");
        findNQ.setParameter("student", student);
        findNQ.setParameter("profile", profile);
        feePaymentList = findNQ.getResultList();
        return feePaymentList;
    }

    /**
     * Collects cleared payments of one fee for a grade from four queries into one list, in this
     * order: [fp, fm, st], [fp, fm, st, amountPaid, fm2], [fp, fm, tempSt], [fp, fm, amountPaid,
     * fm2, tempSt]. The two 3-element shapes and the two 5-element shapes differ in what sits at
     * each index, so callers need type checks as well as lengths. There is no date filter.
     */
    @Override
    @Transactional(readOnly = true)
    public List<Object[]> findFeePaymentByFeeGrade(Fee fee, Grade grade, Profile profile) {
        EntityManager em = getEntityManager();
        // Direct rows: fee amounts of this fee on payments of non-deleted students in the grade,
        // with cleared cheques only.
        Query findNQ = em.createQuery("SELECT fp, fm, st  FROM FeePayment fp JOIN fp.feeAmount fm  JOIN fp.student st"
                + " WHERE  fm.fee=:fee AND st.grade=:grade  AND  fp.profile=:profile AND fp.deleted='false'"
                + " AND fp.chequeStatus=:chequeStatus AND st.deleted='false'");
        findNQ.setParameter("fee", fee);
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        findNQ.setParameter("profile", profile);
        List<Object[]> feePayments = findNQ.getResultList();

        // Due-payment rows for regular students, matched through the parent payment's fee amount
        // fm2. The student sits at index 2 and the due amountPaid at index 3.
        Query findNQ2 = em.createQuery("SELECT fp, fm, st, fp.amountPaid, fm2 FROM FeePayment fp JOIN  fp.feeAmount fm JOIN fp.student st JOIN "
                + "fp.parentPayment pp JOIN pp.feeAmount fm2"
                + "   WHERE  st.grade=:grade  AND  fp.profile=:profile AND fp.deleted='false' AND fp.duePayment='true' AND "
                + "fp.chequeStatus=:chequeStatus AND fm2.fee=:fee AND st.deleted='false'");

        findNQ2.setParameter("fee", fee);
        findNQ2.setParameter("grade", grade);
        findNQ2.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        findNQ2.setParameter("profile", profile);
        if (feePayments == null) {
            feePayments = new ArrayList<>();
        }
        List<Object[]> feepas = findNQ2.getResultList();
        feePayments.addAll(feepas);

        //for tempStudent list
        Query findNQ3 = em.createQuery("SELECT fp, fm, tempSt  FROM FeePayment fp JOIN fp.feeAmount fm  JOIN fp.tempStudent tempSt"
                + " WHERE  fm.fee=:fee AND tempSt.grade=:grade AND  fp.profile=:profile AND fp.deleted='false'"
                + " AND fp.chequeStatus=:chequeStatus AND tempSt.deleted='false'");
        // Temporary-student direct rows use tempSt.grade, but unlike other TempStudent lookups
        // they still filter by profile.
        findNQ3.setParameter("fee", fee);
        findNQ3.setParameter("grade", grade);
        findNQ3.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        findNQ3.setParameter("profile", profile);
        List<Object[]> feepas3 = findNQ3.getResultList();
        feePayments.addAll(feepas3);

        // In the temporary-student due rows the student comes last, at index 4, and amountPaid at
        // index 2. This order differs from the regular-student due rows above.
        Query findNQ4 = em.createQuery("SELECT fp, fm, fp.amountPaid, fm2 ,tempSt FROM FeePayment fp JOIN  fp.feeAmount fm "
                + " JOIN fp.parentPayment pp JOIN pp.feeAmount fm2"
                + "   JOIN fp.tempStudent tempSt WHERE  tempSt.grade=:grade AND  fp.profile=:profile AND fp.deleted='false' AND fp.duePayment='true' AND "
                + "fp.chequeStatus=:chequeStatus AND fm2.fee=:fee AND tempSt.deleted='false'");

        findNQ4.setParameter("fee", fee);
        findNQ4.setParameter("grade", grade);
        findNQ4.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        findNQ4.setParameter("profile", profile);

        List<Object[]> feepas4 = findNQ4.getResultList();
        feePayments.addAll(feepas4);
        return feePayments;
    }

    /**
     * Payments of one student and fee group that are CHEQUE type and have exactly the given
     * chequeStatus. The cleared argument is not bound, so it does not affect the result.
     */
    @Override
    @Transactional(readOnly = true)
    public List<FeePayment> findFeePaymentByStudent(Student student, FeeGroup feeGroup, boolean cleared,
            ChequeStatusType chequeStatus, Profile profile) {
        EntityManager em = getEntityManager();
        List<FeePayment> feePaymentList = null;
        String queryString = "SELECT fp FROM FeePayment fp";

        // The string is built in two steps, and the JOIN clause must begin with a space so it does
        // not run into the alias fp.
        queryString += " JOIN fp.student st WHERE fp.student=:student "
                + "AND fp.profile=:profile AND fp.deleted='false' AND fp.feeGroup=:feeGroup AND  fp.paymentType=:paymentType AND "
                + " fp.chequeStatus=:chequeStatus";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("student", student);
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("feeGroup", feeGroup);
        findNQ.setParameter(
                "paymentType", PaymentType.CHEQUE);
        findNQ.setParameter(
                "chequeStatus", chequeStatus);
        feePaymentList = findNQ.getResultList();
        return feePaymentList;
    }

    /**
     * Pre-admission counterpart: CHEQUE payments in the given status for one fee group, matched on
     * fp.preStudent.
     */
    @Override
    @Transactional(readOnly = true)
    public List<FeePayment> findFeePaymentByStudent(StudentPre student, FeeGroup feeGroup, boolean cleared, ChequeStatusType chequeStatus, Profile profile) {
        EntityManager em = getEntityManager();
        List<FeePayment> feePaymentList = null;
        String queryString = "SELECT fp FROM FeePayment fp JOIN fp.preStudent st WHERE fp.preStudent=:student "
                + "AND fp.profile=:profile AND fp.deleted='false' AND fp.feeGroup=:feeGroup AND  fp.paymentType=:paymentType AND "
                + " fp.chequeStatus=:chequeStatus";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("student", student);
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("feeGroup", feeGroup);
        findNQ.setParameter(
                "paymentType", PaymentType.CHEQUE);
        findNQ.setParameter(
                "chequeStatus", chequeStatus);
        feePaymentList = findNQ.getResultList();
        return feePaymentList;
    }

    /**
     * Same cheque filter across every fee group of the student. An unfiltered status is not
     * possible, because chequeStatus is always bound and compared with =.
     */
    @Override
    @Transactional(readOnly = true)
    public List<FeePayment> findFeePaymentByStudent(Student student, boolean cleared, ChequeStatusType chequeStatus, Profile profile) {
        EntityManager em = getEntityManager();
        List<FeePayment> feePaymentList = null;
        String queryString = "SELECT fp FROM FeePayment fp JOIN  fp.student st WHERE fp.student=:student "
                + "AND fp.profile=:profile AND fp.deleted='false'  AND  fp.paymentType=:paymentType AND "
                + " fp.chequeStatus=:chequeStatus";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("student", student);
        findNQ.setParameter("profile", profile);
        findNQ.setParameter(
                "paymentType", PaymentType.CHEQUE);
        findNQ.setParameter(
                "chequeStatus", chequeStatus);
        feePaymentList = findNQ.getResultList();
        return feePaymentList;
    }

    /**
     * Pre-admission form across all fee groups: CHEQUE payments with exactly the given status.
     */
    @Override
    @Transactional(readOnly = true)
    public List<FeePayment> findFeePaymentByStudent(StudentPre student, boolean cleared, ChequeStatusType chequeStatus, Profile profile) {
        EntityManager em = getEntityManager();
        List<FeePayment> feePaymentList = null;
        String queryString = "SELECT fp FROM FeePayment fp JOIN fp.preStudent st WHERE fp.preStudent=:student "
                + "AND fp.profile=:profile AND fp.deleted='false'  AND  fp.paymentType=:paymentType AND "
                + " fp.chequeStatus=:chequeStatus";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("student", student);
        findNQ.setParameter("profile", profile);
        findNQ.setParameter(
                "paymentType", PaymentType.CHEQUE);
        findNQ.setParameter(
                "chequeStatus", chequeStatus);
        feePaymentList = findNQ.getResultList();
        return feePaymentList;
    }

    /**
     * TempStudent form without a profile condition. It returns CHEQUE payments in the given status
     * from every profile.
     */
    @Override
    @Transactional(readOnly = true)
    public List<FeePayment> findFeePaymentByStudent(TempStudent student, boolean cleared, ChequeStatusType chequeStatus) {
        EntityManager em = getEntityManager();
        List<FeePayment> feePaymentList = null;
        String queryString = "SELECT fp FROM FeePayment fp JOIN  fp.tempStudent st WHERE fp.tempStudent=:student "
                + " AND fp.deleted='false'  AND  fp.paymentType=:paymentType AND "
                + " fp.chequeStatus=:chequeStatus";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("student", student);
        findNQ.setParameter(
                "paymentType", PaymentType.CHEQUE);
        findNQ.setParameter(
                "chequeStatus", chequeStatus);
        feePaymentList = findNQ.getResultList();
        return feePaymentList;
    }

    /**
     * The inner joins on student.grade and student.section require the student to have both. A
     * null section argument compares with = to NULL and matches nothing, unlike the methods where
     * section is optional.
     */
    @Override
    @Transactional(readOnly = true)
    public List<FeePayment> findFeePaymentByStudentGradeSection(Grade grade, Section section, boolean cleared, ChequeStatusType chequeStatus, Profile profile) {
        EntityManager em = getEntityManager();
        List<FeePayment> feePaymentTransDateList = null;
        Query findNQ = em.createQuery("SELECT fp FROM FeePayment fp JOIN fp.student student JOIN student.grade grade "
                + "JOIN student.section section WHERE student.grade=:grade AND student.section=:section AND fp.profile=:profile AND fp.deleted='false'"
                + " AND  fp.paymentType=:paymentType AND "
                + " fp.chequeStatus=:chequeStatus");
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("section", section);
        findNQ.setParameter("profile", profile);
        findNQ.setParameter(
                "paymentType", PaymentType.CHEQUE);
        findNQ.setParameter(
                "chequeStatus", chequeStatus);
        feePaymentTransDateList = findNQ.getResultList();
        return feePaymentTransDateList;

    }

    /**
     * Grade-wide CHEQUE payments with the given status. Only a grade join is applied, so students
     * without a section are included.
     */
    @Override
    @Transactional(readOnly = true)
    public List<FeePayment> findFeePaymentByStudentGrade(Grade grade, boolean cleared, ChequeStatusType chequeStatus, Profile profile) {
        EntityManager em = getEntityManager();
        List<FeePayment> feePaymentTransDateList = null;
        Query findNQ = em.createQuery("SELECT fp FROM FeePayment fp JOIN fp.student student JOIN student.grade grade "
                + " WHERE student.grade=:grade AND fp.profile=:profile AND fp.deleted='false' "
                + "  AND  fp.paymentType=:paymentType AND "
                + " fp.chequeStatus=:chequeStatus");
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("profile", profile);
        findNQ.setParameter(
                "paymentType", PaymentType.CHEQUE);
        findNQ.setParameter(
                "chequeStatus", chequeStatus);
        feePaymentTransDateList = findNQ.getResultList();
        return feePaymentTransDateList;

    }

    /**
     * Pre-admission students are placed by preStudent.preAdmission.joiningGrade, not by a grade
     * field of their own. A StudentPre without a preAdmission or joining grade is dropped by the
     * joins.
     */
    @Override
    @Transactional(readOnly = true)
    public List<FeePayment> findFeePaymentByPreStudentGrade(Grade grade, boolean cleared, ChequeStatusType chequeStatus, Profile profile) {
        EntityManager em = getEntityManager();
        List<FeePayment> feePaymentTransDateList = null;
        Query findNQ = em.createQuery("SELECT fp FROM FeePayment fp JOIN fp.preStudent preStudent JOIN preStudent.preAdmission.joiningGrade grade "
                + " WHERE  preStudent.preAdmission.joiningGrade=:grade AND fp.profile=:profile AND fp.deleted='false' "
                + "  AND  fp.paymentType=:paymentType AND "
                + " fp.chequeStatus=:chequeStatus");
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("profile", profile);
        findNQ.setParameter(
                "paymentType", PaymentType.CHEQUE);
        findNQ.setParameter(
                "chequeStatus", chequeStatus);
        feePaymentTransDateList = findNQ.getResultList();
        return feePaymentTransDateList;

    }

    /**
     * Temporary-student grade lookup: CHEQUE payments in the given status, with no profile
     * condition.
     */
    @Override
    @Transactional(readOnly = true)
    public List<FeePayment> findFeePaymentByTempStudentGrade(Grade grade, boolean cleared, ChequeStatusType chequeStatus) {
        EntityManager em = getEntityManager();
        List<FeePayment> feePaymentTransDateList = null;
        Query findNQ = em.createQuery("SELECT fp FROM FeePayment fp JOIN fp.tempStudent tempStudent JOIN tempStudent.grade grade "
                + " WHERE  tempStudent.grade=:grade  AND fp.deleted='false' "
                + "  AND  fp.paymentType=:paymentType AND "
                + " fp.chequeStatus=:chequeStatus");
        findNQ.setParameter("grade", grade);
        findNQ.setParameter(
                "paymentType", PaymentType.CHEQUE);
        findNQ.setParameter(
                "chequeStatus", chequeStatus);
        feePaymentTransDateList = findNQ.getResultList();
        return feePaymentTransDateList;

    }

    /**
     * The named query FeePayment.findPrevFeeDues takes positional parameters: 1 is the profile id
     * and 2 the fee-group id. The raw List's element type depends on what that query selects.
     */
    @Override
    @Transactional(readOnly = true)
    public List findDues(int profileId, int feeGroupId) {
        EntityManager em = getEntityManager();
        List feePaymentList = null;
        Query findNQ = em.createNamedQuery("FeePayment.findPrevFeeDues");
        findNQ.setParameter(1, profileId);
        findNQ.setParameter(2, feeGroupId);
        feePaymentList = findNQ.getResultList();
        return feePaymentList;
    }

    /**
     * Finds a payment whose previousPayment is the argument and whose student id equals the
     * argument's student id. previousPayment must have a non-null student, because its id is read
     * while binding. The first result is returned, or null when there is none. The query has no
     * ORDER BY and no deleted filter.
     */
    @Override
    @Transactional(readOnly = true)
    public FeePayment findPendingPayments(FeePayment previousPayment) {
        FeePayment feePayment = null;
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("SELECT fp FROM FeePayment fp WHERE fp.previousPayment=:previousPayment AND fp.student.id=:studentId");
        findNQ.setParameter("previousPayment", previousPayment);
        findNQ.setParameter("studentId", previousPayment.getStudent().getId());
        List<FeePayment> feePayments = findNQ.getResultList();
        if (feePayments != null && feePayments.size() > 0) {
            feePayment = feePayments.get(0);
        }
        return feePayment;
    }

    /**
     * Cleared payments of one fee in a date window, as [fp, fm] rows followed by [fp, fm,
     * amountPaid, fm2] due rows. Only direct fee amounts and parent-linked due payments are
     * counted.
     */
    @Override
    @Transactional(readOnly = true)
    public List<Object[]> findFeePaymentByFee(Fee fee, Date fromDate, Date toDate) {
        EntityManager em = getEntityManager();
        // This method adjusts both bounds: fromDate gets addTime(…, 0, 0), and toDate is first
        // reduced by getDateWithoutTime and then given addTime(…, 23, 59). Several other range
        // methods leave fromDate as passed.
        fromDate = SchoolCalendarUtils.addTime(fromDate, 0, 0);
        Date tDate = SchoolCalendarUtils.getDateWithoutTime(toDate);
        toDate = SchoolCalendarUtils.addTime(tDate, 23, 59);
        Query findNQ = em.createQuery("SELECT fp, fm  FROM FeePayment fp JOIN fp.feeAmount fm  "
                + "WHERE  fm.fee=:fee AND fp.transDate BETWEEN :fromDate AND :toDate  AND fp.deleted='false' AND fp.chequeStatus=:chequeStatus ");

        findNQ.setParameter("fee", fee);
        findNQ.setParameter("fromDate", fromDate);
        findNQ.setParameter("toDate", toDate);
        findNQ.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        List<Object[]> feePayments = findNQ.getResultList();

        Query findNQ2 = em.createQuery("SELECT fp, fm, fp.amountPaid, fm2 FROM FeePayment fp JOIN  fp.feeAmount fm JOIN "
                + "fp.parentPayment pp JOIN pp.feeAmount fm2"
                + "   WHERE  fp.transDate BETWEEN :fromDate AND :toDate AND fp.deleted='false' AND fp.duePayment='true' AND "
                + "fp.chequeStatus=:chequeStatus AND fm2.fee=:fee ");

        findNQ2.setParameter("fee", fee);
        findNQ2.setParameter("fromDate", fromDate);
        findNQ2.setParameter("toDate", toDate);
        findNQ2.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        if (feePayments == null) {
            feePayments = new ArrayList<>();
        }
        List<Object[]> feepas = findNQ2.getResultList();
        feePayments.addAll(feepas);
        return feePayments;
    }

    /**
     * Same two-query report as findFeePaymentByFee restricted to a Division. The path
     * fp.student.grade.division uses inner-join semantics, so payments without a student or grade
     * are left out. It has no readOnly override.
     */
    @Override
    public List<Object[]> findFeePaymentByFeeByDivision(Fee fee, Date fromDate, Date toDate,Division division) {
        EntityManager em = getEntityManager();
        fromDate = SchoolCalendarUtils.addTime(fromDate, 0, 0);
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);
        Query findNQ = em.createQuery("SELECT fp, fm  FROM FeePayment fp JOIN fp.feeAmount fm  "
                + "WHERE  fm.fee=:fee AND fp.transDate BETWEEN :fromDate AND :toDate  AND fp.deleted='false'"
                + "AND fp.student.grade.division=:division AND fp.chequeStatus=:chequeStatus ");

        findNQ.setParameter("fee", fee);
        findNQ.setParameter("fromDate", fromDate);
        findNQ.setParameter("toDate", toDate);
        findNQ.setParameter("division", division);
        findNQ.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        List<Object[]> feePayments = findNQ.getResultList();

        Query findNQ2 = em.createQuery("SELECT fp, fm, fp.amountPaid, fm2 FROM FeePayment fp JOIN  fp.feeAmount fm JOIN "
                + "fp.parentPayment pp JOIN pp.feeAmount fm2"
                + "   WHERE  fp.transDate BETWEEN :fromDate AND :toDate AND fp.deleted='false' AND fp.duePayment='true' AND "
                + "fp.chequeStatus=:chequeStatus AND fm2.fee=:fee AND fp.student.grade.division=:division");

        findNQ2.setParameter("fee", fee);
        findNQ2.setParameter("fromDate", fromDate);
        findNQ2.setParameter("toDate", toDate);
        findNQ2.setParameter("division", division);
        findNQ2.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        if (feePayments == null) {
            feePayments = new ArrayList<>();
        }
        List<Object[]> feepas = findNQ2.getResultList();
        feePayments.addAll(feepas);
        return feePayments;
    }
    
    /**
     * Cleared payments of a fee group in a date window across every profile. The ORDER BY path
     * fp.student.grade.id implies an inner join, so payments without a student are excluded. The
     * order within a grade is not fixed.
     */
    @Override
    @Transactional(readOnly = true)
    public List<FeePayment> findFeePaymentByFeeGroup(FeeGroup feeGroup, Date fromDate, Date toDate) {
        EntityManager em = getEntityManager();
        fromDate = SchoolCalendarUtils.addTime(fromDate, 0, 0);
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);
        Query findNQ = em.createQuery("SELECT fp  FROM FeePayment fp  "
                + "WHERE fp.feeGroup=:feeGroup AND  fp.transDate BETWEEN :fromDate AND :toDate  AND "
                + "fp.deleted='false'  AND fp.chequeStatus=:chequeStatus   ORDER BY fp.student.grade.id ASC");
        findNQ.setParameter("fromDate", fromDate);
        findNQ.setParameter("feeGroup", feeGroup);
        findNQ.setParameter("toDate", toDate);
        findNQ.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        return findNQ.getResultList();
    }

    /**
     * Sum of amountPaid over cleared, non-deleted payments in the window across all profiles. SUM
     * returns null, not zero, when no row matches, so callers must handle a null BigDecimal.
     * fromDate is used as passed.
     */
    @Override
    public BigDecimal findFeePaymentTotal(Date fromDate, Date toDate) {
        EntityManager em = getEntityManager();
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);
        Query findNQ = em.createQuery("SELECT SUM(fp.amountPaid)  FROM FeePayment fp  "
                + "WHERE   fp.transDate BETWEEN :fromDate AND :toDate  AND "
                + "fp.deleted='false'  AND fp.chequeStatus=:chequeStatus");
        findNQ.setParameter("fromDate", fromDate);
        findNQ.setParameter("toDate", toDate);
        findNQ.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        return (BigDecimal) findNQ.getSingleResult();
    }

    /**
     * Cleared, non-deleted payments in the window across every profile, in no particular order.
     */
    @Override
    public List<FeePayment> findFeePayment(Date fromDate, Date toDate) {
        EntityManager em = getEntityManager();
        fromDate = SchoolCalendarUtils.addTime(fromDate, 0, 0);
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);
        Query findNQ = em.createQuery("SELECT fp  FROM FeePayment fp  "
                + "WHERE   fp.transDate BETWEEN :fromDate AND :toDate  AND "
                + "fp.deleted='false'  AND fp.chequeStatus=:chequeStatus");
        findNQ.setParameter("fromDate", fromDate);
        findNQ.setParameter("toDate", toDate);
        findNQ.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        return findNQ.getResultList();
    }

    /**
     * One row per fee group: index 0 is SUM(fp.discount) over the profile's cleared payments in
     * the window, and index 1 is a FeePayment of that group that callers can use to reach the
     * group.
     */
    @Override
    public List<Object[]> findFeePaymentDiscountTotal(Date fromDate, Date toDate, Profile profile) {
        EntityManager em = getEntityManager();
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);
        Query findNQ = em.createQuery("SELECT SUM(fp.discount), fp  FROM FeePayment fp "
                + "  WHERE   fp.transDate BETWEEN :fromDate AND :toDate  AND "
                + " fp.profile=:profile AND fp.deleted='false' AND fp.chequeStatus=:chequeStatus  GROUP BY fp.feeGroup");
        findNQ.setParameter("fromDate", fromDate);
        findNQ.setParameter("toDate", toDate);
        findNQ.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        findNQ.setParameter("profile", profile);
        return findNQ.getResultList();
    }

    /**
     * Index 0 is the sum of totalAmount minus amountPaid per fee group. For example, payments of
     * 500/300 and 400/400 in one group give 200 + 0 = 200.
     */
    @Override
    public List<Object[]> findFeePaymentPendingTotal(Date fromDate, Date toDate, Profile profile) {
        EntityManager em = getEntityManager();
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);
        Query findNQ = em.createQuery("SELECT SUM(fp.totalAmount-fp.amountPaid), fp  FROM FeePayment fp "
                + "  WHERE   fp.transDate BETWEEN :fromDate AND :toDate  AND "
                + " fp.profile=:profile AND fp.deleted='false' AND fp.chequeStatus=:chequeStatus  GROUP BY fp.feeGroup");
        findNQ.setParameter("fromDate", fromDate);
        findNQ.setParameter("toDate", toDate);
        findNQ.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        findNQ.setParameter("profile", profile);
        return findNQ.getResultList();
    }

    /**
     * Per-fee-group SUM(fp.refundAmount) over the profile's cleared, non-deleted payments in the
     * window, paired with a payment of the group.
     */
    @Override
    public List<Object[]> findFeePaymentRefundTotal(Date fromDate, Date toDate, Profile profile) {
        EntityManager em = getEntityManager();
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);
        Query findNQ = em.createQuery("SELECT SUM(fp.refundAmount), fp  FROM FeePayment fp "
                + "  WHERE   fp.transDate BETWEEN :fromDate AND :toDate  AND "
                + " fp.profile=:profile AND fp.deleted='false'  AND fp.chequeStatus=:chequeStatus GROUP BY fp.feeGroup");
        findNQ.setParameter("fromDate", fromDate);
        findNQ.setParameter("toDate", toDate);
        findNQ.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        findNQ.setParameter("profile", profile);
        return findNQ.getResultList();
    }

    /**
     * Bulk JPQL UPDATE that marks every uncleared PENDING cheque dated strictly before toDate as
     * CLEARED with cleared='true', across all profiles. It returns the number of rows changed. A
     * payment dated exactly at toDate is not touched. The update goes straight to the database, so
     * FeePayment entities already loaded in the persistence context keep their old status.
     * executeUpdate needs the class-level read-write transaction.
     */
    @Override
    public int updateUnlearedCheques(Date toDate) {
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("UPDATE FeePayment fp SET fp.chequeStatus=:clearCheque, fp.cleared='true'  "
                + "WHERE fp.transDate < :toDate AND fp.cleared='false' AND fp.chequeStatus=:chequeStatus");
        findNQ.setParameter("toDate", toDate);
        findNQ.setParameter("clearCheque", ChequeStatusType.CLEARED);
        findNQ.setParameter("chequeStatus", ChequeStatusType.PENDING);
        return findNQ.executeUpdate();
    }

    /**
     * Returns only soft-deleted payments of the profile.
     */
    @Override
    public List<FeePayment> findDeletedFeePayment(Profile profile) {
        EntityManager em = getEntityManager();

        Query q = em.createQuery("select object(o) from FeePayment as o WHERE o.deleted='true' AND o.profile=:profile");
        q.setParameter("profile", profile);
        // The EclipseLink refresh hint makes the provider reload the returned entities from the
        // database instead of reusing cached copies, so a just-changed deleted flag is seen.
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();

    }

    /**
     * Groups the student's non-deleted payments by fee group and exact transDate. For example, two
     * payments in one group at the same transDate with paid/total 300/500 and 200/500 give the row
     * [500, 1000, fp].
     */
    @Override
    public List<Object[]> findFeePaymentByStudentByFeeGroup(Student student, Profile profile) {
        EntityManager em = getEntityManager();
        List<Object[]> feePaymentList = null;
        String queryString = "SELECT SUM(fp.amountPaid), SUM(fp.totalAmount), fp FROM FeePayment fp WHERE fp.student=:student AND fp.profile=:profile AND fp.deleted='false' GROUP BY fp.feeGroup, fp.transDate";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("student", student);
        findNQ.setParameter("profile", profile);
        feePaymentList = findNQ.getResultList();
        return feePaymentList;
    }

    /**
     * Exact transDate equality: the argument must match the stored value to its full stored
     * precision, so the same day with a different time finds nothing.
     */
    @Override
    public List<FeePayment> findFeePaymentByStudentByFeeGrp(Student student, FeeGroup feeGroup, Date transDate, Profile profile) {
        EntityManager em = getEntityManager();
        String queryString = "SELECT fp FROM FeePayment fp WHERE fp.student=:student AND fp.transDate=:transDate AND fp.feeGroup=:feeGroup AND fp.profile=:profile AND fp.deleted='false' ";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("transDate", transDate);
        findNQ.setParameter("feeGroup", feeGroup);
        findNQ.setParameter("student", student);
        findNQ.setParameter("profile", profile);
        return findNQ.getResultList();
    }

    /**
     * TempStudent counterpart with exact transDate equality. Unlike most TempStudent lookups, it
     * also filters by profile.
     */
    @Override
    public List<FeePayment> findFeePaymentByTempStudentByFeeGrp(TempStudent tempStudent, FeeGroup feeGroup, Date transDate, Profile profile) {
        EntityManager em = getEntityManager();
        String queryString = "SELECT fp FROM FeePayment fp WHERE fp.tempStudent=:tempStudent AND fp.transDate=:transDate "
                + "AND fp.feeGroup=:feeGroup AND fp.profile=:profile AND fp.deleted='false' ";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("transDate", transDate);
        findNQ.setParameter("feeGroup", feeGroup);
        findNQ.setParameter("tempStudent", tempStudent);
        findNQ.setParameter("profile", profile);
        return findNQ.getResultList();
    }

    /**
     * Pre-admission form of the grouped totals: [SUM amountPaid, SUM totalAmount, fp] per fee
     * group and transDate.
     */
    @Override
    public List<Object[]> findFeePaymentByPreStudentByFeeGroup(StudentPre student, Profile profile) {
        EntityManager em = getEntityManager();
        List<Object[]> feePaymentList = null;
        String queryString = "SELECT SUM(fp.amountPaid), SUM(fp.totalAmount), fp FROM FeePayment fp WHERE fp.preStudent=:student AND fp.profile=:profile AND fp.deleted='false' GROUP BY fp.feeGroup, fp.transDate";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("student", student);
        findNQ.setParameter("profile", profile);
        feePaymentList = findNQ.getResultList();
        return feePaymentList;
    }

    /**
     * Temporary-student form of the grouped totals, filtered by profile.
     */
    @Override
    public List<Object[]> findFeePaymentByTempStudentByFeeGroup(TempStudent student, Profile profile) {
        EntityManager em = getEntityManager();
        List<Object[]> feePaymentList = null;
        String queryString = "SELECT SUM(fp.amountPaid), SUM(fp.totalAmount), fp FROM FeePayment fp WHERE fp.tempStudent=:student AND fp.profile=:profile AND fp.deleted='false' GROUP BY fp.feeGroup, fp.transDate";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("student", student);
        findNQ.setParameter("profile", profile);
        feePaymentList = findNQ.getResultList();
        return feePaymentList;
    }

    /**
     * Grade-wide grouped totals. Grouping by student as well keeps different students apart even
     * when they share a fee group and transDate.
     */
    @Override
    public List<Object[]> findFeePaymentByStudentGradeByFeeGroup(Grade grade, Profile profile) {
        EntityManager em = getEntityManager();
        List<Object[]> feePaymentTransDateList = null;
        String queryString = "SELECT SUM(fp.amountPaid), SUM(fp.totalAmount), fp FROM FeePayment fp  "
                + "WHERE fp.student.grade=:grade AND fp.profile=:profile AND fp.deleted='false' GROUP BY fp.student, fp.feeGroup, fp.transDate";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("profile", profile);
        feePaymentTransDateList = findNQ.getResultList();
        return feePaymentTransDateList;
    }

    /**
     * Pre-admission students are selected by their preAdmission's joining grade and grouped per
     * preStudent, fee group and transDate.
     */
    @Override
    public List<Object[]> findFeePaymentByPreStudentGradeByFeeGroup(Grade grade, Profile profile) {
        EntityManager em = getEntityManager();
        List<Object[]> feePaymentTransDateList = null;
        String queryString = "SELECT SUM(fp.amountPaid), SUM(fp.totalAmount), fp FROM FeePayment fp  "
                + "WHERE fp.preStudent.preAdmission.joiningGrade=:grade AND fp.profile=:profile AND fp.deleted='false' GROUP BY fp.preStudent, fp.feeGroup, fp.transDate";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("profile", profile);
        feePaymentTransDateList = findNQ.getResultList();
        return feePaymentTransDateList;
    }

    /**
     * Grade-wide grouped totals restricted to students flagged inactiveStudent='true'.
     */
    @Override
    public List<Object[]> findFeePaymentByInactiveStudentGradeByFeeGroup(Grade grade, Profile profile) {
        EntityManager em = getEntityManager();
        List<Object[]> feePaymentTransDateList = null;
        String queryString = "SELECT SUM(fp.amountPaid), SUM(fp.totalAmount), fp FROM FeePayment fp  "
                + "WHERE fp.student.grade=:grade AND fp.student.inactiveStudent='true' AND fp.profile=:profile AND fp.deleted='false' GROUP BY fp.student, fp.feeGroup, fp.transDate";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("profile", profile);
        feePaymentTransDateList = findNQ.getResultList();
        return feePaymentTransDateList;
    }

    /**
     * The GradeHistory join repeats each payment once per matching history row before summing. A
     * student with two history rows for the grade doubles both sums, so 300 paid reads as 600.
     */
    @Override
    public List<Object[]> findFeePaymentByStudentGradeHistoryGradeByFeeGroup(Grade grade, Profile profile) {
        EntityManager em = getEntityManager();
        List<Object[]> feePaymentTransDateList = null;
        String queryString = "SELECT SUM(fp.amountPaid), SUM(fp.totalAmount), fp FROM FeePayment fp  , GradeHistory gh where (fp.student=gh.student AND fp.profile=gh.profile)"
                + " AND gh.grade=:grade AND fp.deleted='false' AND fp.profile=:profile GROUP BY fp.student, fp.feeGroup, fp.transDate";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("profile", profile);
        feePaymentTransDateList = findNQ.getResultList();
        return feePaymentTransDateList;
    }

    /**
     * Grade-and-section grouped totals on the student's current grade and section. Both must be
     * non-null to match anything.
     */
    @Override
    public List<Object[]> findFeePaymentByStudentGradeSectionByFeeGroup(Grade grade, Section section, Profile profile) {
        EntityManager em = getEntityManager();
        List<Object[]> feePaymentTransDateList = null;
        String queryString = "SELECT SUM(fp.amountPaid), SUM(fp.totalAmount), fp FROM FeePayment fp  "
                + "WHERE fp.student.grade=:grade AND fp.student.section=:section AND fp.profile=:profile AND fp.deleted='false' GROUP BY fp.student, fp.feeGroup, fp.transDate";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("section", section);
        findNQ.setParameter("profile", profile);
        feePaymentTransDateList = findNQ.getResultList();
        return feePaymentTransDateList;
    }

    /**
     * Same grouping, restricted to inactive students of the grade and section.
     */
    @Override
    public List<Object[]> findFeePaymentByInactiveStudentGradeSectionByFeeGroup(Grade grade, Section section, Profile profile) {
        EntityManager em = getEntityManager();
        List<Object[]> feePaymentTransDateList = null;
        String queryString = "SELECT SUM(fp.amountPaid), SUM(fp.totalAmount), fp FROM FeePayment fp  "
                + "WHERE fp.student.grade=:grade AND fp.student.section=:section AND fp.student.inactiveStudent='true' AND fp.profile=:profile AND fp.deleted='false' GROUP BY fp.student, fp.feeGroup, fp.transDate";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("section", section);
        findNQ.setParameter("profile", profile);
        feePaymentTransDateList = findNQ.getResultList();
        return feePaymentTransDateList;
    }

    /**
     * History-based grouped totals for a grade and section. The sums multiply by the number of
     * matching history rows, as in the grade-only form.
     */
    @Override
    public List<Object[]> findFeePaymentByStudentGradeHistoryGradeSectionByFeeGroup(Grade grade, Section section, Profile profile) {
        EntityManager em = getEntityManager();
        List<Object[]> feePaymentTransDateList = null;
        String queryString = "SELECT SUM(fp.amountPaid), SUM(fp.totalAmount), fp FROM FeePayment fp , GradeHistory gh where (fp.student=gh.student AND fp.profile=gh.profile)"
                + " AND gh.grade=:grade AND gh.section=:section AND fp.profile=:profile AND fp.deleted='false' GROUP BY fp.student, fp.feeGroup, fp.transDate";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("section", section);
        findNQ.setParameter("profile", profile);
        feePaymentTransDateList = findNQ.getResultList();
        return feePaymentTransDateList;
    }

    /**
     * Temporary-student grade totals grouped per tempStudent, fee group and transDate, filtered by
     * profile.
     */
    @Override
    public List<Object[]> findFeePaymentByTempStudentGradeByFeeGroup(Grade grade, Profile profile) {
        EntityManager em = getEntityManager();
        List<Object[]> feePaymentTransDateList = null;
        String queryString = "SELECT SUM(fp.amountPaid), SUM(fp.totalAmount), fp FROM FeePayment fp  "
                + "WHERE fp.tempStudent.grade=:grade AND fp.profile=:profile AND fp.deleted='false' GROUP BY fp.tempStudent, fp.feeGroup, fp.transDate";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("profile", profile);
        feePaymentTransDateList = findNQ.getResultList();
        return feePaymentTransDateList;
    }

    /**
     * Same result as findFeePaymentByStudentByFeeGrp, with the group bound under the name feeGrp.
     * transDate must match the stored value exactly.
     */
    @Override
    public List<FeePayment> findFeePaymentIdByStudentByFeeGroup(Student student, FeeGroup feeGrp, Date transDate, Profile profile) {
        EntityManager em = getEntityManager();
        String queryString = "SELECT  fp FROM FeePayment fp WHERE fp.student=:student AND fp.profile=:profile AND fp.deleted='false' AND fp.feeGroup=:feeGrp AND fp.transDate=:transDate";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("student", student);
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("feeGrp", feeGrp);
        findNQ.setParameter("transDate", transDate);
        return findNQ.getResultList();
    }

    /**
     * TempStudent form with exact transDate match and profile filter.
     */
    @Override
    public List<FeePayment> findFeePaymentIdByTempStudentByFeeGroup(TempStudent tempStudent, FeeGroup feeGrp, Date transDate, Profile profile) {
        EntityManager em = getEntityManager();
        String queryString = "SELECT  fp FROM FeePayment fp WHERE fp.tempStudent=:tempStudent AND fp.profile=:profile "
                + "AND fp.deleted='false' AND fp.feeGroup=:feeGrp AND fp.transDate=:transDate";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("tempStudent", tempStudent);
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("feeGrp", feeGrp);
        findNQ.setParameter("transDate", transDate);
        return findNQ.getResultList();
    }

    /**
     * Returns FeePayment entities with GROUP BY st.id, so there is one payment per non-deleted
     * student of the grade, optionally narrowed by section. The query leaves open which payment
     * represents a student.
     */
    @Override
    public List<FeePayment> findAnnualDues(Grade grade, Section section, FeeGroup feeGroup, Profile profile) {
        EntityManager em = getEntityManager();
        String queryString = "SELECT fp FROM FeePayment fp JOIN  fp.student st WHERE st.grade=:grade "
                + " AND st.deleted='false' AND fp.profile=:profile AND fp.deleted='false' AND fp.feeGroup=:feeGroup";
        if (section != null) {
            queryString += " AND st.section=:section";
        }
        queryString += " GROUP BY st.id";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("feeGroup", feeGroup);
        if (section != null) {
            findNQ.setParameter("section", section);
        }
        return findNQ.getResultList();
    }

    /**
     * Grade-wide form of findAnnualDues: one FeePayment per non-deleted student for the fee group.
     */
    @Override
    public List<FeePayment> findGradeAnnualDues(FeeGroup feeGroup, Grade grade, Profile profile) {
        EntityManager em = getEntityManager();
        String queryString = "SELECT fp FROM FeePayment fp JOIN  fp.student st WHERE  st.grade=:grade "
                + " AND st.deleted='false' AND fp.profile=:profile AND  fp.deleted='false' AND fp.feeGroup=:feeGroup GROUP BY st.id ";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("feeGroup", feeGroup);
        findNQ.setParameter("grade", grade);

        return findNQ.getResultList();
    }

    /**
     * Rows of [count, student id, transDate, amountPaid, totalAmount], grouped by student.
     */
    @Override
    public List<Object[]> findTermDues(Grade grade, Section section, FeeGroup feeGroup, Profile profile, Integer feeTerm) {
        EntityManager em = getEntityManager();

        // Differs from the four-argument findTermDues by also requiring fp.feeTerm to equal the
        // argument and excluding deleted students. A null feeTerm matches nothing.
        String queryString = "SELECT count(fp),st.id ,fp.transDate,fp.amountPaid, fp.totalAmount FROM FeePayment fp JOIN  fp.student st WHERE st.grade=:grade "
                + " AND st.deleted='false'  AND fp.profile=:profile AND fp.deleted='false' AND fp.feeGroup=:feeGroup AND fp.feeTerm=:feeTerm";

        if (section != null) {
            queryString += " AND st.section=:section";
        }
        queryString += " GROUP BY st.id";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("feeGroup", feeGroup);
        findNQ.setParameter("feeTerm", feeTerm);
        if (section != null) {
            findNQ.setParameter("section", section);
        }
        return findNQ.getResultList();
    }

    /**
     * Grade-wide term dues: one [count, student id, transDate, amountPaid, totalAmount] row per
     * non-deleted student for the given term.
     */
    @Override
    public List<Object[]> findTermDuesGrades(Grade grade, FeeGroup feeGroup, Profile profile, Integer feeTerm) {
        EntityManager em = getEntityManager();

        String queryString = "SELECT count(fp),st.id ,fp.transDate,fp.amountPaid, fp.totalAmount FROM FeePayment fp JOIN  fp.student st "
                + "WHERE st.grade=:grade  AND st.deleted='false' AND fp.profile=:profile "
                + "AND fp.deleted='false' AND fp.feeGroup=:feeGroup AND fp.feeTerm=:feeTerm";

        queryString += " GROUP BY st.id";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("feeGroup", feeGroup);
        findNQ.setParameter("feeTerm", feeTerm);

        return findNQ.getResultList();
    }

    /**
     * Cleared payments for students currently in the grade and section within the window, across
     * every profile.
     */
    @Override
    public List<FeePayment> findFeePaymentOnGradeSection(Grade grade, Section section, Date fromDate, Date toDate) {
        EntityManager em = getEntityManager();
        fromDate = SchoolCalendarUtils.addTime(fromDate, 0, 0);
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);
        Query findNQ = em.createQuery("SELECT fp  FROM FeePayment fp  "
                + "WHERE fp.student.grade=:grade AND fp.student.section=:section AND "
                + " fp.transDate BETWEEN :fromDate AND :toDate  AND "
                + "fp.deleted='false'  AND fp.chequeStatus=:chequeStatus");
        findNQ.setParameter("fromDate", fromDate);
        findNQ.setParameter("toDate", toDate);
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("section", section);
        findNQ.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        return findNQ.getResultList();
    }

    /**
     * Grade-and-section form of the two-query fee report. The due rows also apply the grade and
     * section test to the due payment's own student, not the parent's.
     */
    @Override
    public List<Object[]> findFeePaymentOnGradeSectionFee(Grade grade, Section section, Fee fee, Date fromDate, Date toDate) {
        EntityManager em = getEntityManager();
        fromDate = SchoolCalendarUtils.addTime(fromDate, 0, 0);
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);
        List<Object[]> feePayments = new ArrayList<>();
        Query findNQ = em.createQuery("SELECT fp, fm  FROM FeePayment fp JOIN fp.feeAmount fm  "
                + "WHERE  fp.student.grade=:grade AND fp.student.section=:section AND fm.fee=:fee "
                + "AND fp.transDate BETWEEN :fromDate AND :toDate "
                + " AND fp.deleted='false' AND fp.chequeStatus=:chequeStatus ");
        findNQ.setParameter("fee", fee);
        findNQ.setParameter("fromDate", fromDate);
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("section", section);
        findNQ.setParameter("toDate", toDate);
        findNQ.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        feePayments = findNQ.getResultList();

        Query findNQ2 = em.createQuery("SELECT fp, fm, fp.amountPaid, fm2 FROM FeePayment fp JOIN  fp.feeAmount fm JOIN "
                + "fp.parentPayment pp JOIN pp.feeAmount fm2"
                + "   WHERE fp.student.grade=:grade AND fp.student.section=:section AND "
                + " fp.transDate BETWEEN :fromDate AND :toDate AND fp.deleted='false' AND fp.duePayment='true' AND "
                + "fp.chequeStatus=:chequeStatus AND fm2.fee=:fee ");

        findNQ2.setParameter("fee", fee);
        findNQ2.setParameter("fromDate", fromDate);
        findNQ2.setParameter("toDate", toDate);
        findNQ2.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        findNQ2.setParameter("grade", grade);
        findNQ2.setParameter("section", section);
        if (feePayments == null) {
            feePayments = new ArrayList<>();
        }
        List<Object[]> feepas = findNQ2.getResultList();
        feePayments.addAll(feepas);
        return feePayments;
    }

    /**
     * Cleared payments of students currently in the grade within the window, across every profile.
     */
    @Override
    public List<FeePayment> findFeePaymentOnGrade(Grade grade, Date fromDate, Date toDate) {
        EntityManager em = getEntityManager();
        fromDate = SchoolCalendarUtils.addTime(fromDate, 0, 0);
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);
        Query findNQ = em.createQuery("SELECT fp  FROM FeePayment fp  "
                + "WHERE fp.student.grade=:grade AND  fp.transDate BETWEEN :fromDate AND :toDate  "
                + "AND fp.deleted='false'  AND fp.chequeStatus=:chequeStatus");
        findNQ.setParameter("fromDate", fromDate);
        findNQ.setParameter("toDate", toDate);
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        return findNQ.getResultList();
    }

    /**
     * Cleared payments recorded by one user in the window, ordered by receiptId ascending.
     */
    @Override
    public List<FeePayment> findFeePaymentByUser(Users user, Date fromDate, Date toDate) {
        EntityManager em = getEntityManager();
        fromDate = SchoolCalendarUtils.addTime(fromDate, 0, 0);
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);
        Query findNQ = em.createQuery("SELECT fp  FROM FeePayment fp  "
                + "WHERE fp.user=:user AND fp.transDate BETWEEN :fromDate AND :toDate  AND "
                + "fp.deleted='false'  AND fp.chequeStatus=:chequeStatus order by fp.receiptId ASC");
        findNQ.setParameter("user", user);
        findNQ.setParameter("fromDate", fromDate);
        findNQ.setParameter("toDate", toDate);
        findNQ.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        return findNQ.getResultList();
    }

    /**
     * Cleared payments for the fee and grade: rows of [fp, fm], followed by
     * due-payment rows of [fp, fm, amountPaid, fm2].
     */
    @Override
    @Transactional(readOnly = true)
    public List<Object[]> findFeePaymentByGradeFee(Fee fee, Grade grade, Date fromDate, Date toDate) {
        EntityManager em = getEntityManager();
        // Only toDate is adjusted. fromDate is bound as passed, so a fromDate carrying a time part
        // excludes earlier payments that day.
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);
        Query findNQ = em.createQuery("SELECT fp, fm  FROM FeePayment fp JOIN fp.feeAmount fm  "
                + "WHERE  fm.fee=:fee AND fp.transDate BETWEEN :fromDate AND :toDate  AND "
                + "fp.deleted='false' AND fp.chequeStatus=:chequeStatus AND fp.student.grade=:grade");

        findNQ.setParameter("fee", fee);
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("fromDate", fromDate);
        findNQ.setParameter("toDate", toDate);
        findNQ.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        List<Object[]> feePayments = findNQ.getResultList();

        Query findNQ2 = em.createQuery("SELECT fp, fm, fp.amountPaid, fm2 FROM FeePayment fp JOIN  fp.feeAmount fm JOIN "
                + "fp.parentPayment pp JOIN pp.feeAmount fm2"
                + "   WHERE  fp.transDate BETWEEN :fromDate AND :toDate AND fp.deleted='false' AND fp.duePayment='true'"
                + " AND fp.student.grade=:grade AND "
                + "fp.chequeStatus=:chequeStatus AND fm2.fee=:fee ");

        findNQ2.setParameter("fee", fee);
        findNQ2.setParameter("grade", grade);
        findNQ2.setParameter("fromDate", fromDate);
        findNQ2.setParameter("toDate", toDate);
        findNQ2.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        if (feePayments == null) {
            feePayments = new ArrayList<>();
        }
        List<Object[]> feepas = findNQ2.getResultList();
        feePayments.addAll(feepas);
        return feePayments;
    }

    /**
     * Returns the first payment for the student, group and fee month in the profile, or null.
     * There is no deleted filter, so a soft-deleted payment can be returned.
     */
    @Override
    public FeePayment findFeePaymentByStudent(Student student, FeeGroup feeGroup, Integer month, Profile profile) {
        FeePayment feePayment = null;
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("SELECT fp FROM FeePayment fp WHERE fp.student=:student AND fp.feeGroup=:feeGroup AND fp.feeMonth=:month AND fp.profile=:profile");
        findNQ.setParameter("student", student);
        findNQ.setParameter("feeGroup", feeGroup);
        findNQ.setParameter("month", month);
        findNQ.setParameter(
                "profile", profile);
        List<FeePayment> feePayments = findNQ.getResultList();
        if (feePayments != null && feePayments.size() > 0) {
            feePayment = feePayments.get(0);
        }
        return feePayment;
    }

    /**
     * SUM of amountPaid for cleared, non-deleted payments of a grade and fee group in the profile.
     * It is null when nothing matches.
     */
    @Override
    public BigDecimal findFeePaymentTotal(Grade grade, FeeGroup feeGrp, Profile profile) {
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("SELECT SUM(fp.amountPaid)  FROM FeePayment fp  "
                + "WHERE  fp.student.grade=:grade AND fp.feeGroup=:feeGrp AND "
                + "fp.deleted='false'  AND fp.chequeStatus=:chequeStatus  AND fp.profile=:profile");
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("feeGrp", feeGrp);
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        return (BigDecimal) findNQ.getSingleResult();
    }

    /**
     * Sums only fee amounts with no student attached (fm.student IS NULL). findFeePaymentDueTotal
     * sums the complement. For example, a payment holding a 1000 amount without a student and a
     * 200 amount with one adds 1000 here and 200 there. Dates are bound raw.
     */
    @Override
    public BigDecimal findFeePaymentTotal(Grade grade, Fee fee, FeeGroup feeGrp, Integer month, Date fromDate, Date toDate, Profile profile) {
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("SELECT SUM(fm.amount)  FROM FeePayment fp  JOIN fp.feeAmount fm  "
                + "WHERE  fm.fee=:fee and fm.student IS NULL AND fp.feeMonth=:month and  fp.student.grade=:grade AND fp.feeGroup=:feeGrp AND "
                + "fp.deleted='false'  AND fp.chequeStatus=:chequeStatus  AND fp.profile=:profile and fp.transDate"
                + " BETWEEN :fromDate AND :toDate");
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("feeGrp", feeGrp);
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("month", month);
        findNQ.setParameter("fee", fee);
        findNQ.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        findNQ.setParameter("fromDate", fromDate);
        findNQ.setParameter("toDate", toDate);
        return (BigDecimal) findNQ.getSingleResult();
    }

    /**
     * Sums fee amounts that carry a student, over cleared payments of the grade and group, with no
     * month condition. The date bounds are bound unadjusted.
     */
    @Override
    public BigDecimal findFeePaymentDueTotal(Grade grade, Fee fee, FeeGroup feeGrp, Date fromDate, Date toDate, Profile profile) {
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("SELECT SUM(fm.amount)  FROM FeePayment fp JOIN fp.feeAmount fm  "
                + "WHERE  fm.fee=:fee and fm.student IS NOT NULL AND fp.feeGroup=:feeGrp AND "
                + "fp.student.grade=:grade  AND fp.deleted='false'  AND fp.chequeStatus=:chequeStatus  AND "
                + "fp.profile=:profile and fp.transDate BETWEEN :fromDate AND :toDate ");
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("fromDate", fromDate);
        findNQ.setParameter("toDate", toDate);
        findNQ.setParameter("feeGrp", feeGrp);
        findNQ.setParameter("fee", fee);
        findNQ.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        return (BigDecimal) findNQ.getSingleResult();
    }

    /**
     * Like the month lookup above, but it excludes deleted payments and requires transDate within
     * the raw, unadjusted bounds. It returns the first match or null.
     */
    @Override
    public FeePayment findFeePaymentByStudent(Student student, FeeGroup feeGroup, Integer month, Date fromDate, Date toDate, Profile profile) {
        FeePayment feePayment = null;
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("SELECT fp FROM FeePayment fp WHERE fp.student=:student AND fp.feeGroup=:feeGroup  AND fp.deleted='false'  AND"
                + " fp.feeMonth=:month AND fp.profile=:profile and fp.transDate BETWEEN :fromDate AND :toDate ");
        findNQ.setParameter("student", student);
        findNQ.setParameter("feeGroup", feeGroup);
        findNQ.setParameter("month", month);
        findNQ.setParameter(
                "profile", profile);
        findNQ.setParameter("fromDate", fromDate);
        findNQ.setParameter("toDate", toDate);
        List<FeePayment> feePayments = findNQ.getResultList();
        if (feePayments != null && feePayments.size() > 0) {
            feePayment = feePayments.get(0);
        }
        return feePayment;
    }

    /**
     * Cleared payments of the student for the fee: rows of [fp, fm], followed by
     * due-payment rows of [fp, fm, amountPaid, fm2].
     */
    @Override
    @Transactional(readOnly = true)
    public List<Object[]> findFeePaymentByStudentFee(Student student, Fee fee, Date fromDate, Date toDate) {
        EntityManager em = getEntityManager();
        // Both bounds are adjusted here, to addTime(…, 0, 0) and addTime(…, 23, 59). Both queries
        // then filter on fp.student, the due query on the due payment's own student.
        fromDate = SchoolCalendarUtils.addTime(fromDate, 0, 0);
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);
        Query findNQ = em.createQuery("SELECT fp, fm  FROM FeePayment fp JOIN fp.feeAmount fm  WHERE  fm.fee=:fee AND fp.student=:student AND fp.transDate BETWEEN :fromDate AND :toDate "
                + " AND fp.deleted='false' AND fp.chequeStatus=:chequeStatus ");
        findNQ.setParameter("fee", fee);
        findNQ.setParameter("student", student);
        findNQ.setParameter("fromDate", fromDate);
        findNQ.setParameter("toDate", toDate);
        findNQ.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        List<Object[]> feePayments = findNQ.getResultList();

        Query findNQ2 = em.createQuery("SELECT fp, fm, fp.amountPaid, fm2 FROM FeePayment fp JOIN  fp.feeAmount fm"
                + " JOIN fp.parentPayment pp JOIN pp.feeAmount fm2"
                + "   WHERE  fp.student=:student and fp.transDate BETWEEN :fromDate AND :toDate AND fp.deleted='false' AND fp.duePayment='true' AND "
                + "fp.chequeStatus=:chequeStatus AND fm2.fee=:fee ");

        findNQ2.setParameter("fee", fee);
        findNQ2.setParameter("student", student);
        findNQ2.setParameter("fromDate", fromDate);
        findNQ2.setParameter("toDate", toDate);
        findNQ2.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        if (feePayments == null) {
            feePayments = new ArrayList<>();
        }
        List<Object[]> feepas = findNQ2.getResultList();
        feePayments.addAll(feepas);
        return feePayments;
    }

    /**
     * The adjusted bounds go into new locals, leaving fDate and tDate untouched. Results are
     * cleared payments from all profiles, ordered by transDate ascending.
     */
    @Override
    public List<FeePayment> findFeesCollection(Date fDate, Date tDate) {
        EntityManager em = getEntityManager();
        Date fromDate = SchoolCalendarUtils.addTime(fDate, 0, 0);
        Date toDate = SchoolCalendarUtils.addTime(tDate, 23, 59);
        Query findNQ = em.createQuery("SELECT fp  FROM FeePayment fp  "
                + "WHERE   fp.transDate BETWEEN :fromDate AND :toDate  AND "
                + "fp.deleted='false'  AND fp.chequeStatus=:chequeStatus order by fp.transDate ASC");

        findNQ.setParameter("fromDate", fromDate);
        findNQ.setParameter("toDate", toDate);
        findNQ.setParameter("chequeStatus", ChequeStatusType.CLEARED);

        return findNQ.getResultList();
    }

    @Override
    @Transactional(readOnly = true)
    public List<Object[]> findFeePaymentByGradeWeightByFee(Fee fee, Integer fromGrade, Integer toGrade, Date fromDate, Date toDate) {
        // Grades are chosen by weight, and BETWEEN is inclusive: fromGrade 3 and toGrade 5 admit
        // weights 3, 4 and 5. If fromGrade is greater than toGrade, nothing matches.
        EntityManager em = getEntityManager();
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);
        Query findNQ = em.createQuery("SELECT fp, fm  FROM FeePayment fp JOIN fp.feeAmount fm  "
                + "WHERE  fm.fee=:fee AND fp.transDate BETWEEN :fromDate AND :toDate AND "
                + "(fp.student.grade.weight BETWEEN :fromGrade AND :toGrade) AND "
                + " fp.deleted='false' AND fp.chequeStatus=:chequeStatus ");

        findNQ.setParameter("fee", fee);
        findNQ.setParameter("fromGrade", fromGrade);
        findNQ.setParameter("toGrade", toGrade);
        findNQ.setParameter("fromDate", fromDate);
        findNQ.setParameter("toDate", toDate);
        findNQ.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        List<Object[]> feePayments = findNQ.getResultList();

        Query findNQ2 = em.createQuery("SELECT fp, fm, fp.amountPaid, fm2 FROM FeePayment fp JOIN  fp.feeAmount fm JOIN "
                + "fp.parentPayment pp JOIN pp.feeAmount fm2"
                + "   WHERE  fp.transDate BETWEEN :fromDate AND :toDate AND fp.deleted='false' AND fp.duePayment='true' AND "
                + "fp.chequeStatus=:chequeStatus AND fm2.fee=:fee AND (fp.student.grade.weight BETWEEN :fromGrade AND :toGrade) ");

        findNQ2.setParameter("fee", fee);
        findNQ2.setParameter("fromGrade", fromGrade);
        findNQ2.setParameter("toGrade", toGrade);
        findNQ2.setParameter("fromDate", fromDate);
        findNQ2.setParameter("toDate", toDate);
        findNQ2.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        if (feePayments == null) {
            feePayments = new ArrayList<>();
        }
        List<Object[]> feepas = findNQ2.getResultList();
        feePayments.addAll(feepas);
        return feePayments;
    }

    /**
     * All non-deleted payments of the student for one fee group in the profile, with any cheque
     * status.
     */
    @Override
    public List<FeePayment> findFeePaymentByStudentFeeGroup(Student student, FeeGroup feeGroup, Profile profile) {
        EntityManager em = getEntityManager();
        String queryString = "SELECT  fp FROM FeePayment fp WHERE fp.student=:student AND fp.profile=:profile AND fp.feeGroup=:feeGroup AND fp.deleted='false'";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("student", student);
        findNQ.setParameter("feeGroup", feeGroup);
        findNQ.setParameter("profile", profile);
        return findNQ.getResultList();
    }

    /**
     * Pre-admission form matched on fp.preStudent, returning non-deleted payments of the group in
     * the profile.
     */
    @Override
    public List<FeePayment> findFeePaymentByStudentFeeGroup(StudentPre student, FeeGroup feeGroup, Profile profile) {
        EntityManager em = getEntityManager();
        String queryString = "SELECT  fp FROM FeePayment fp WHERE fp.preStudent=:student AND fp.profile=:profile AND fp.feeGroup=:feeGroup AND fp.deleted='false'";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("student", student);
        findNQ.setParameter("feeGroup", feeGroup);
        findNQ.setParameter("profile", profile);
        return findNQ.getResultList();
    }

    @Override
    public List<FeePayment> findFeePaymentByStudentFeeGroup(TempStudent student, FeeGroup feeGroup) {
        EntityManager em = getEntityManager();
        // Like the other TempStudent lookups, with no profile condition.
        String queryString = "SELECT  fp FROM FeePayment fp WHERE fp.tempStudent=:student AND fp.feeGroup=:feeGroup AND fp.deleted='false'";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("student", student);
        findNQ.setParameter("feeGroup", feeGroup);
        return findNQ.getResultList();
    }

    /**
     * fp.feeMonth BETWEEN is inclusive, so fromMonth 4 and toMonth 6 return months 4, 5 and 6. A
     * range with fromMonth above toMonth returns nothing.
     */
    @Override
    @Transactional(readOnly = true)
    public List<FeePayment> findMonthlyDuesByStudent(Student student, FeeGroup feeGroup, Profile profile, Integer fromMonth, Integer toMonth) {
        EntityManager em = getEntityManager();
        String queryString = "SELECT fp FROM FeePayment fp WHERE fp.student=:student  AND fp.profile=:profile AND "
                + " fp.deleted='false' AND fp.feeGroup=:feeGroup AND fp.feeMonth BETWEEN :fromMonth AND :toMonth";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("student", student);
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("feeGroup", feeGroup);
        findNQ.setParameter("fromMonth", fromMonth);
        findNQ.setParameter("toMonth", toMonth);
        return findNQ.getResultList();
    }

    /**
     * Grouping by fp.feeGroup while the WHERE fixes a single group yields at most one row: [SUM
     * amountPaid, fp].
     */
    @Override
    public List<Object[]> findFeePaymentDuesOnFeeGroup(Student student, FeeGroup feeGrp, Profile profile) {
        EntityManager em = getEntityManager();
        List<Object[]> feePaymentTransDateList = null;

        String queryString = "SELECT SUM(fp.amountPaid),fp FROM FeePayment fp WHERE fp.student=:student "
                + " AND fp.profile=:profile AND fp.deleted='false' AND fp.feeGroup=:feeGrp ";

        queryString += " GROUP BY fp.feeGroup";

        Query findNQ = em.createQuery(queryString);

        findNQ.setParameter("feeGrp", feeGrp);
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("student", student);
        feePaymentTransDateList = findNQ.getResultList();
        return feePaymentTransDateList;
    }

    /**
     * Exact-transDate lookup for a StudentPre. The JPQL parameter is named preStudent, not
     * student.
     */
    @Override
    @Transactional(readOnly = true)
    public List<FeePayment> findFeePaymentIdByStudentByTransDate(StudentPre student, Date transDate, Profile profile) {
        EntityManager em = getEntityManager();
        String queryString = "SELECT  fp FROM FeePayment fp WHERE fp.preStudent=:preStudent AND fp.profile=:profile AND fp.deleted='false' AND fp.transDate=:transDate";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("preStudent", student);
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("transDate", transDate);
        return findNQ.getResultList();
    }

    /**
     * Student form of the exact-transDate lookup, scoped to the profile.
     */
    @Override
    public List<FeePayment> findFeePaymentIdByStudentByTransDate(Student student, Date transDate, Profile profile) {
        EntityManager em = getEntityManager();
        String queryString = "SELECT  fp FROM FeePayment fp WHERE fp.student=:student AND fp.profile=:profile AND fp.deleted='false' AND fp.transDate=:transDate";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("student", student);
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("transDate", transDate);
        return findNQ.getResultList();
    }

    /**
     * TempStudent form. Unlike most TempStudent methods it still filters by profile.
     */
    @Override
    public List<FeePayment> findFeePaymentIdByStudentByTransDate(TempStudent student, Date transDate, Profile profile) {
        EntityManager em = getEntityManager();
        String queryString = "SELECT  fp FROM FeePayment fp WHERE fp.tempStudent=:tempStudent AND fp.profile=:profile AND fp.deleted='false' AND fp.transDate=:transDate";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter(
                "tempStudent", student);
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("transDate", transDate);
        return findNQ.getResultList();
    }

    /**
     * The FeeGroup argument is bound as feeGroup, and month is compared with fp.feeMonth. Only
     * cleared, non-deleted payments of the profile are returned.
     */
    @Override
    public List<FeePayment> fetchMonthTransportwiseFeePayment(int month, FeeGroup transportGrpName, Profile profile) {
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("SELECT fp  FROM FeePayment fp  "
                + "WHERE fp.feeGroup=:feeGroup AND fp.feeMonth=:month AND "
                + "fp.deleted='false' AND fp.profile=:profile AND fp.chequeStatus=:chequeStatus");
        findNQ.setParameter("feeGroup", transportGrpName);
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("month", month);
        findNQ.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        return findNQ.getResultList();
    }

    /**
     * The grade ordering path excludes payments without a student.
     */
    @Override
    public List<FeePayment> findFeePaymentByFeeGroup(FeeGroup feeGroup, Profile profile) {
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("SELECT fp  FROM FeePayment fp  "
                + "WHERE fp.feeGroup=:feeGroup AND fp.deleted='false'  AND "
                + "fp.chequeStatus=:chequeStatus AND fp.profile=:profile  ORDER BY fp.student.grade.id ASC");

        findNQ.setParameter("feeGroup", feeGroup);
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("chequeStatus", ChequeStatusType.CLEARED);

        return findNQ.getResultList();
    }

    /**
     * Per-student fee report with raw date bounds: neither fromDate nor toDate is adjusted here.
     * Both queries require fp.student to equal the argument.
     */
    @Override
    public List<Object[]> findFeePaymentByFee(Fee fee, Student student, Date fromDate, Date toDate) {
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("SELECT fp, fm  FROM FeePayment fp JOIN fp.feeAmount fm  "
                + "WHERE  fm.fee=:fee AND fp.transDate BETWEEN :fromDate AND :toDate  AND "
                + "fp.deleted='false' AND fp.chequeStatus=:chequeStatus AND fp.student=:student");

        findNQ.setParameter("fee", fee);
        findNQ.setParameter("fromDate", fromDate);
        findNQ.setParameter("student", student);
        findNQ.setParameter("toDate", toDate);
        findNQ.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        List<Object[]> feePayments = findNQ.getResultList();

        Query findNQ2 = em.createQuery("SELECT fp, fm, fp.amountPaid, fm2 FROM FeePayment fp JOIN  fp.feeAmount fm JOIN "
                + "fp.parentPayment pp JOIN pp.feeAmount fm2"
                + "   WHERE  fp.transDate BETWEEN :fromDate AND :toDate AND fp.deleted='false' AND fp.duePayment='true' AND "
                + "fp.chequeStatus=:chequeStatus AND fm2.fee=:fee AND fp.student=:student");

        findNQ2.setParameter("fee", fee);
        findNQ2.setParameter("fromDate", fromDate);
        findNQ2.setParameter("toDate", toDate);
        findNQ2.setParameter("student", student);
        findNQ2.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        if (feePayments == null) {
            feePayments = new ArrayList<>();
        }
        List<Object[]> feepas = findNQ2.getResultList();
        feePayments.addAll(feepas);
        return feePayments;
    }

    @Override
    @Transactional(readOnly = true)
    public List<Object[]> findFeePaymentByFee(Fee fee, Grade grade, Section section, Date fromDate, Date toDate) {
        // Section-level fee report. Only toDate is adjusted, and both queries require the
        // payment's student to be in the given grade and section.
        EntityManager em = getEntityManager();
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);
        Query findNQ = em.createQuery("SELECT fp, fm  FROM FeePayment fp JOIN fp.feeAmount fm  "
                + "WHERE  fm.fee=:fee AND fp.transDate BETWEEN :fromDate AND :toDate  AND "
                + "fp.deleted='false' AND fp.chequeStatus=:chequeStatus AND fp.student.grade=:grade AND "
                + " fp.student.section=:section");

        findNQ.setParameter("fee", fee);
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("section", section);
        findNQ.setParameter("fromDate", fromDate);
        findNQ.setParameter("toDate", toDate);
        findNQ.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        List<Object[]> feePayments = findNQ.getResultList();

        Query findNQ2 = em.createQuery("SELECT fp, fm, fp.amountPaid, fm2 FROM FeePayment fp JOIN  fp.feeAmount fm JOIN "
                + "fp.parentPayment pp JOIN pp.feeAmount fm2"
                + "   WHERE  fp.transDate BETWEEN :fromDate AND :toDate AND fp.deleted='false' AND fp.duePayment='true' AND "
                + "fp.chequeStatus=:chequeStatus AND fm2.fee=:fee AND fp.student.grade=:grade AND "
                + " fp.student.section=:section");

        findNQ2.setParameter("fee", fee);
        findNQ2.setParameter("grade", grade);
        findNQ2.setParameter("section", section);
        findNQ2.setParameter("fromDate", fromDate);
        findNQ2.setParameter("toDate", toDate);
        findNQ2.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        if (feePayments == null) {
            feePayments = new ArrayList<>();
        }
        List<Object[]> feepas = findNQ2.getResultList();
        feePayments.addAll(feepas);
        return feePayments;
    }

    /**
     * One FeePayment per distinct transDate among the non-deleted payments of the grade and
     * section. Payments sharing a transDate are represented by one entity.
     */
    @Override
    public List<FeePayment> findFeePaymentByTransDate(Grade grade, Section section, Profile profile) {
        EntityManager em = getEntityManager();
        List<FeePayment> feePaymentList = null;
        String queryString = "SELECT fp FROM FeePayment fp WHERE fp.student.grade=:grade AND "
                + " fp.student.section=:section AND fp.profile=:profile "
                + "AND fp.deleted='false' GROUP BY fp.transDate";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("section", section);
        findNQ.setParameter("profile", profile);
        feePaymentList = findNQ.getResultList();
        return feePaymentList;
    }

    @Override
    @Transactional(readOnly = true)
    public List<Student> findFeePaymentStudentGradeSectionByDate(Date date, Grade grade, Section section, Profile profile) {
        // Same single-day window as findFeePaymentStudentByDate, further limited to students whose
        // current grade and section match.
        EntityManager em = getEntityManager();
        List<Student> feeStudents = null;
        Date fromDate = SchoolCalendarUtils.getDateWithoutTime(date);
        fromDate = SchoolCalendarUtils.addTime(fromDate, 0, 0);
        Date toDate = SchoolCalendarUtils.getDateWithoutTime(date);
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);
        String queryString = "SELECT DISTINCT fp.student FROM FeePayment fp  WHERE fp.transDate BETWEEN :fromDate AND :toDate"
                + " AND fp.student.grade=:grade AND fp.student.section=:section "
                + " AND  fp.profile=:profile AND fp.deleted='false' ";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("fromDate", fromDate);
        findNQ.setParameter(
                "grade", grade);
        findNQ.setParameter(
                "section", section);
        findNQ.setParameter("toDate", toDate);
        findNQ.setParameter("profile", profile);
        feeStudents = findNQ.getResultList();

        return feeStudents;
    }

    /**
     * No deleted or cheque-status filter applies. Because the join emits one row per matching fee
     * amount and there is no DISTINCT, a payment with two amounts for the fee appears twice.
     */
    @Override
    @Transactional(readOnly = true)
    public List<FeePayment> findFeePaymentByFee(Fee fee, Profile profile) {
        EntityManager em = getEntityManager();
        List<FeePayment> feePaymentList = null;
        String queryString = "SELECT fp FROM FeePayment fp JOIN  fp.feeAmount fa WHERE fa.fee=:fee "
                + " and fp.profile=:profile";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("fee", fee);
        findNQ.setParameter("profile", profile);
        feePaymentList = findNQ.getResultList();
        return feePaymentList;
    }

    /**
     * Includes soft-deleted payments and every cheque status. It is ordered by grade id, which
     * drops payments without a student.
     */
    @Override
    public List<FeePayment> findFeePaymentByFeeGroupIncludingDeleted(FeeGroup feeGroup, Profile profile) {
        EntityManager em = getEntityManager();
        Query findNQ = em.createQuery("SELECT fp  FROM FeePayment fp  "
                + "WHERE fp.feeGroup=:feeGroup  AND "
                + " fp.profile=:profile  ORDER BY fp.student.grade.id ASC");

        findNQ.setParameter("feeGroup", feeGroup);
        findNQ.setParameter("profile", profile);

        return findNQ.getResultList();
    }

    /**
     * Same query and row shape as findFeePaymentByStudentGradeByFeeGroup: [SUM amountPaid, SUM
     * totalAmount, fp] per student, fee group and transDate.
     */
    @Override
    public List<Object[]> findParentAppFeePaymentByFeeGroup(Grade grade, Profile profile) {
        EntityManager em = getEntityManager();

        List<Object[]> feePaymentTransDateList = null;

        String queryString = "SELECT SUM(fp.amountPaid), SUM(fp.totalAmount), fp FROM FeePayment fp  "
                + "WHERE fp.student.grade=:grade AND fp.profile=:profile AND fp.deleted='false' "
                + " GROUP BY fp.student, fp.feeGroup, fp.transDate";
        Query findNQ = em.createQuery(queryString);
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("profile", profile);
        feePaymentTransDateList = findNQ.getResultList();
        return feePaymentTransDateList;
    }

    @Override
    public int getFeePaymentCount() {
        javax.persistence.EntityManager em = getEntityManager();
        // Counts every FeePayment row, deleted ones included, in all profiles. Long.intValue keeps
        // only the low 32 bits, so a count above Integer.MAX_VALUE would come back wrong.
        return ((Long) em.createQuery("select count(o) from FeePayment as o").getSingleResult()).intValue();
    }

    @Override
    @Transactional(readOnly = true)
    public List<Object[]> findFeePaymentByFeeCheque(Fee fee, Date fromDate, Date toDate) {
        EntityManager em = getEntityManager();
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);
        // Starts empty and collects both queries. The entity manager is closed on every path.
        List<Object[]> feePayments = new ArrayList<>();
        try {
            Query findNQ = em.createQuery("SELECT fp, fm "
                    + "FROM FeePayment fp JOIN fp.feeAmount fm "
                    + "WHERE fm.fee = :fee AND fp.transDate BETWEEN :fromDate AND :toDate "
                    + "AND fp.deleted = 'false' AND fp.chequeStatus = :chequeStatus AND fp.paymentType = :paymentType");
            findNQ.setParameter("fee", fee);
            findNQ.setParameter("fromDate", fromDate);
            findNQ.setParameter("toDate", toDate);
            findNQ.setParameter("chequeStatus", ChequeStatusType.CLEARED);
            findNQ.setParameter("paymentType", PaymentType.CHEQUE);

            // The first query's rows are copied into the local list, so the 2-element rows come
            // before the 4-element due rows.
            feePayments.addAll(findNQ.getResultList());

            // The CHEQUE condition applies to the due payment fp itself, not to its parent. A cash
            // parent settled by a cheque due payment is therefore included.
            Query findNQ2 = em.createQuery("SELECT fp, fm, fp.amountPaid, fm2 "
                    + "FROM FeePayment fp JOIN fp.feeAmount fm JOIN fp.parentPayment pp JOIN pp.feeAmount fm2 "
                    + "WHERE fp.transDate BETWEEN :fromDate AND :toDate AND fp.deleted = 'false' "
                    + "AND fp.duePayment = 'true' AND fp.chequeStatus = :chequeStatus AND fp.paymentType = :paymentType "
                    + "AND fm2.fee = :fee");
            findNQ2.setParameter("fee", fee);
            findNQ2.setParameter("fromDate", fromDate);
            findNQ2.setParameter("toDate", toDate);
            findNQ2.setParameter("chequeStatus", ChequeStatusType.CLEARED);
            findNQ2.setParameter("paymentType", PaymentType.CHEQUE);
            feePayments.addAll(findNQ2.getResultList());
        } finally {
            em.close();
        }
        return feePayments;
    }

    @Override
    @Transactional(readOnly = true)
    public List<Object[]> findFeePaymentByFeeCash(Fee fee, Date fromDate, Date toDate) {
        EntityManager em = getEntityManager();
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);
        List<Object[]> feePayments = null;
        Query findNQ = em.createQuery("SELECT fp, fm  FROM FeePayment fp JOIN fp.feeAmount fm  "
                + "WHERE  fm.fee=:fee AND fp.transDate BETWEEN :fromDate AND :toDate  AND "
                + "fp.deleted='false' AND fp.chequeStatus=:chequeStatus AND fp.paymentType=:paymentType");

        findNQ.setParameter("fee", fee);
        findNQ.setParameter("fromDate", fromDate);
        findNQ.setParameter("toDate", toDate);
        findNQ.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        findNQ.setParameter("paymentType", PaymentType.CASH);
        // Same report as findFeePaymentByFeeCheque but for CASH payments. In the due query, CASH
        // again refers to the due payment, not to its parent.
        feePayments = findNQ.getResultList();

        Query findNQ2 = em.createQuery("SELECT fp, fm, fp.amountPaid, fm2 FROM FeePayment fp JOIN  fp.feeAmount fm JOIN "
                + "fp.parentPayment pp JOIN pp.feeAmount fm2"
                + "   WHERE  fp.transDate BETWEEN :fromDate AND :toDate AND "
                + "fp.deleted='false' AND fp.duePayment='true' AND fp.chequeStatus=:chequeStatus AND fp.paymentType=:paymentType AND "
                + "fm2.fee=:fee ");

        findNQ2.setParameter("fee", fee);
        findNQ2.setParameter("fromDate", fromDate);
        findNQ2.setParameter("toDate", toDate);
        findNQ2.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        findNQ2.setParameter("paymentType", PaymentType.CASH);
        if (feePayments == null) {
            feePayments = new ArrayList<Object[]>();
        }
        List<Object[]> feepas = null;
        try {
            feepas = findNQ2.getResultList();
        } catch (Exception e) {

        }
        feePayments.addAll(feepas);
        return feePayments;
    }

    /**
     * Cleared payments of students whose grade weight lies inclusively between fromGrade and
     * toGrade, across all profiles, ordered by receiptId.
     */
    @Override
    public List<FeePayment> findFeePaymentByGradeWeight(Integer fromGrade, Integer toGrade, Date fromDate, Date toDate) {
        EntityManager em = getEntityManager();
        List<FeePayment> feePayments = null;

        fromDate = SchoolCalendarUtils.addTime(fromDate, 0, 0);
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);

        Query findNQ = em.createQuery("SELECT fp  FROM FeePayment fp  "
                + "WHERE   fp.transDate BETWEEN :fromDate AND :toDate AND "
                + "(fp.student.grade.weight BETWEEN :fromGrade AND :toGrade) AND "
                + "fp.deleted='false'  AND fp.chequeStatus=:chequeStatus order by fp.receiptId ASC");

        findNQ.setParameter("fromGrade", fromGrade);
        findNQ.setParameter("toGrade", toGrade);
        findNQ.setParameter("fromDate", fromDate);
        findNQ.setParameter("toDate", toDate);
        findNQ.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        feePayments = findNQ.getResultList();
        return feePayments;
    }

    /**
     * Cleared CHEQUE payments in the window from every profile, ordered by receiptId ascending.
     */
    @Override
    public List<FeePayment> findChequeFeePayment(Date fromDate, Date toDate) {
        EntityManager em = getEntityManager();
        List<FeePayment> feePayments = null;

        fromDate = SchoolCalendarUtils.addTime(fromDate, 0, 0);
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);

        Query findNQ = em.createQuery("SELECT fp  FROM FeePayment fp  "
                + "WHERE   fp.transDate BETWEEN :fromDate AND :toDate AND "
                + "fp.paymentType=:paymentType AND "
                + "fp.deleted='false'  AND fp.chequeStatus=:chequeStatus order by fp.receiptId ASC");

        findNQ.setParameter("fromDate", fromDate);
        findNQ.setParameter("toDate", toDate);
        findNQ.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        findNQ.setParameter("paymentType", PaymentType.CHEQUE);
        feePayments = findNQ.getResultList();
        return feePayments;
    }

    /**
     * Sum of amountPaid over cleared CHEQUE payments in the window. It is null when nothing
     * matches.
     */
    @Override
    public BigDecimal findFeePaymentTotalCheck(Date fromDate, Date toDate) {
        EntityManager em = getEntityManager();
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);
        Query findNQ = em.createQuery("SELECT SUM(fp.amountPaid)  FROM FeePayment fp  "
                + "WHERE   fp.transDate BETWEEN :fromDate AND :toDate  AND "
                + "fp.deleted='false' AND fp.paymentType =:paymentType AND fp.chequeStatus=:chequeStatus");

        findNQ.setParameter("fromDate", fromDate);
        findNQ.setParameter("toDate", toDate);
        findNQ.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        findNQ.setParameter("paymentType", PaymentType.CHEQUE);
        return (BigDecimal) findNQ.getSingleResult();
    }

    /**
     * Cash counterpart of findFeePaymentTotalCheck: SUM of amountPaid over cleared CASH payments
     * in the window, null when there are none.
     */
    @Override
    public BigDecimal findFeePaymentTotalCash(Date fromDate, Date toDate) {
        EntityManager em = getEntityManager();
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);
        Query findNQ = em.createQuery("SELECT SUM(fp.amountPaid)  FROM FeePayment fp  "
                + "WHERE   fp.transDate BETWEEN :fromDate AND :toDate  AND "
                + "fp.deleted='false' AND fp.paymentType =:paymentType AND fp.chequeStatus=:chequeStatus");

        findNQ.setParameter("fromDate", fromDate);
        findNQ.setParameter("toDate", toDate);
        findNQ.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        findNQ.setParameter("paymentType", PaymentType.CASH);
        return (BigDecimal) findNQ.getSingleResult();
    }

    /**
     * Profile-scoped version of findFeePaymentByFeeGroup with dates. It has no ORDER BY, so
     * payments without a student are kept.
     */
    @Override
    @Transactional(readOnly = true)
    public List<FeePayment> findFeePaymentByFeeGrp(FeeGroup feeGroup, Date fromDate, Date toDate, Profile profile) {
        EntityManager em = getEntityManager();
        fromDate = SchoolCalendarUtils.addTime(fromDate, 0, 0);
        toDate = SchoolCalendarUtils.addTime(toDate, 23, 59);

        Query findNQ = em.createQuery("SELECT fp  FROM FeePayment fp  "
                + "WHERE fp.feeGroup=:feeGroup AND  fp.transDate BETWEEN :fromDate AND :toDate  "
                + "AND fp.deleted='false' AND fp.profile=:profile AND fp.chequeStatus=:chequeStatus");
        findNQ.setParameter("fromDate", fromDate);
        findNQ.setParameter("feeGroup", feeGroup);
        findNQ.setParameter("toDate", toDate);
        findNQ.setParameter("profile", profile);
        findNQ.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        return findNQ.getResultList();
    }

}
