/*
 * Serves read queries, report totals and one bulk cheque update over FeePayment rows. Each method
 * builds a JPQL or named query on the EntityManager from the JpaDao base class, binds its
 * parameters and returns the result list or single value. Most queries skip soft-deleted rows with
 * deleted='false', and many scope rows to a Profile and to a student, pre-admission student or
 * temporary student. Per-fee report methods run one query over payments that carry the fee
 * directly and another over due payments matched through their parent payment, then concatenate
 * the rows. No state is kept between calls, so methods can be called in any order.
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

/**
 * The class-level annotation gives each public method a read-write transaction unless the method
 * sets readOnly=true. Methods without their own annotation, such as the totals and the bulk cheque
 * update, run read-write.
 */
@Transactional
@Repository("feePaymentJpa")
public class  FeePaymentJpaController  extends JpaDao<Integer, FeePayment>  implements  FeePaymentDao {


         
    /**
     * Returns every non-deleted payment of the profile with no paging. It passes all=true, so the
     * -1 limits are never applied to the query.
     */
    @Transactional(readOnly=true)
    @Override
    public List<FeePayment> findFeePaymentEntities(Profile profile)    {
        return findFeePaymentEntities(true, -1, -1,profile);
    }

    /**
     * Paged variant. The helper applies maxResults and firstResult only on this path. For example,
     * maxResults 20 and firstResult 40 give the third page of twenty rows, in whatever order the
     * database returns them, because the query has no ORDER BY.
     */
    @Transactional(readOnly=true)
    @Override
    public List<FeePayment> findFeePaymentEntities(int maxResults, int firstResult,Profile profile)     {
        return findFeePaymentEntities(false, maxResults, firstResult,profile);
    }
    
    /**
     * Shared body of both public findFeePaymentEntities overloads. The all flag decides whether
     * paging limits are applied.
     */
    @Transactional(readOnly=true)
    private List<FeePayment> findFeePaymentEntities(boolean all, int maxResults, int firstResult,Profile profile)    {
            EntityManager em = getEntityManager();
            // A null profile returns null rather than an empty list, so callers of either public
            // overload must handle null.
            if(profile!=null){
            Query q = em.createQuery("select object(o) from FeePayment as o WHERE o.deleted='false' AND o.profile=:profile");
            q.setParameter("profile", profile);
            // Skipping this block when all is true matters because the unpaged overload passes -1,
            // and JPA rejects a negative max result with IllegalArgumentException.
            if(!all){
              q.setMaxResults(maxResults);
              q.setFirstResult(firstResult);
            }
            return q.getResultList();
            }
            return null;
       
    }
     
    /**
     * Lists non-deleted payments of one enrolled student within the profile, matched on the
     * student association, with no fee-group, cheque or date filter.
     */
    @Override
    @Transactional(readOnly=true)
    public List<FeePayment> findFeePaymentByStudent(Student studentId,Profile profile) {
        EntityManager em = getEntityManager();
        FeePayment feePayment = null;
        Query q = em.createQuery("SELECT fp FROM FeePayment fp WHERE fp.student=:student AND fp.profile=:profile AND fp.deleted='false'");
        q.setParameter("student", studentId);
        q.setParameter("profile", profile);
        return q.getResultList();
    }
    
    
    /**
     * Same as the Student overload but matched on the preStudent association. The named parameter
     * is still called student, so the two overloads share their binding code shape.
     */
    @Override
    @Transactional(readOnly=true)
    public List<FeePayment> findFeePaymentByStudent(StudentPre prestudent,Profile profile) {
        EntityManager em = getEntityManager();
        FeePayment feePayment = null;
        Query q = em.createQuery("SELECT fp FROM FeePayment fp WHERE fp.preStudent=:student AND fp.profile=:profile AND fp.deleted='false'");
        q.setParameter("student", prestudent);
        q.setParameter("profile", profile);
        return q.getResultList();
    }
    
    /**
     * Temporary-student payments are matched without any profile filter, so rows from every
     * profile that reference this TempStudent are returned.
     */
    @Override
    @Transactional(readOnly=true)
    public List<FeePayment> findFeePaymentByStudent(TempStudent tempStudent) {
        EntityManager em = getEntityManager();
        FeePayment feePayment = null;
        Query q = em.createQuery("SELECT fp FROM FeePayment fp WHERE fp.tempStudent=:student AND fp.deleted='false'");
        q.setParameter("student", tempStudent);
        return q.getResultList();
    }
    
    /**
     * The boolean is bound to fp.cleared, so true returns payments marked cleared and false
     * returns uncleared ones. Bounced cheques are excluded with <>. Under SQL three-valued logic,
     * a row whose chequeStatus is null also fails that test and is left out.
     */
    @Override
    @Transactional(readOnly=true)
    public List<FeePayment> findFeePaymentByStudent(Student student,FeeGroup fg,Profile profile,boolean anualFee) {
        EntityManager em = getEntityManager();
        FeePayment feePayment = null;
        Query q = em.createQuery("SELECT fp FROM FeePayment fp JOIN fp.student st WHERE fp.student=:student AND fp.profile=:profile AND fp.deleted='false' AND fp.feeGroup=:feeGroup AND fp.cleared=:cleared AND ( fp.chequeStatus  <> :chequeStatus )");
        q.setParameter("student", student);
        q.setParameter("profile", profile);
        q.setParameter("feeGroup", fg);
        q.setParameter("cleared",anualFee);
        q.setParameter("chequeStatus", ChequeStatusType.BOUNCED);
        return q.getResultList();
    }
    
    
    /**
     * Pre-admission twin of the previous overload. The join and the equality test use
     * fp.preStudent, and cleared and the bounced-cheque exclusion work the same way.
     */
    @Override
    @Transactional(readOnly=true)
    public List<FeePayment> findFeePaymentByStudent(StudentPre student,FeeGroup fg,Profile profile,boolean anualFee) {
        EntityManager em = getEntityManager();
        FeePayment feePayment = null;
        Query q = em.createQuery("SELECT fp FROM FeePayment fp JOIN fp.preStudent st WHERE fp.preStudent=:student AND fp.profile=:profile AND fp.deleted='false' AND fp.feeGroup=:feeGroup AND fp.cleared=:cleared AND ( fp.chequeStatus  <> :chequeStatus )");
        q.setParameter("student", student);
        q.setParameter("profile", profile);
        q.setParameter("feeGroup", fg);
        q.setParameter("cleared",anualFee);
        q.setParameter("chequeStatus", ChequeStatusType.BOUNCED);
        return q.getResultList();
    }
        
    /**
     * Reports payments still awaiting cheque clearance (PENDING) for one fee in a date range.
     * fromDate is bound as passed. The upper bound is toDate passed through
     * SchoolCalendarUtils.addTime with 23 and 59, and BETWEEN includes both ends.
     */
    @Override
    @Transactional(readOnly=true)
    public List<Object[]> findChequeFeePaymentByFee(Fee fee,Date fromDate,Date toDate) {
        EntityManager em = getEntityManager();
        // fromDate1 is derived from toDate and is bound to :toDate in both queries below.
        Date fromDate1=SchoolCalendarUtils.addTime(toDate, 23, 59);
        Query q = em.createQuery("SELECT fp, fm  FROM FeePayment fp JOIN fp.feeAmount fm  WHERE  fm.fee=:fee AND fp.transDate BETWEEN :fromDate AND :toDate  AND fp.deleted='false' AND fp.chequeStatus=:chequeStatus ");
        q.setParameter("fee",fee);
        q.setParameter("fromDate",fromDate);
        q.setParameter("toDate",fromDate1);
        q.setParameter("chequeStatus", ChequeStatusType.PENDING);
        List<Object[]> resultList=q.getResultList();
    
        // Picks up due payments (duePayment='true') whose parent payment has a fee amount for this
        // fee. These rows are matched through the parent's fee amounts, not their own. Each row is
        // [payment, own fee amount, amountPaid, parent fee amount], four elements against two in
        // the first query.
        Query q2 = em.createQuery("SELECT fp, fm, fp.amountPaid, fm2 FROM FeePayment fp JOIN  fp.feeAmount fm JOIN fp.parentPayment pp JOIN pp.feeAmount fm2   WHERE  fp.transDate BETWEEN :fromDate AND :toDate AND fp.deleted='false' AND fp.duePayment='true' AND fp.chequeStatus=:chequeStatus AND fm2.fee=:fee ");
        q2.setParameter("fee",fee);
        q2.setParameter("fromDate",fromDate);
     
        
        q2.setParameter("toDate",fromDate1);
     
     
        q2.setParameter("chequeStatus", ChequeStatusType.PENDING);
      
        // After this merge the list holds two-element rows followed by four-element rows, so
        // callers must check the array length before reading index 2 or 3.
        if(resultList==null)resultList=new ArrayList<Object[]>();
        resultList.addAll(q2.getResultList());
          return resultList;
    }
    
      
    /**
     * Lists one grade's payments for a fee group, filtered on the cleared flag and excluding
     * bounced cheques. When secName is null the section filter is dropped and the whole grade is
     * returned.
     */
    @Override 
    @Transactional(readOnly=true)
    public List<FeePayment> findFeePaymentByStudent(Grade gradeName,Section secName,FeeGroup fg,Profile profile, boolean feeFlag) {
 
    // The section clause is appended only when secName is non-null, and the parameter below is
    // bound under the same condition. The two must stay in step, because JPA throws
    // IllegalArgumentException when a parameter name is not in the query.
    Query q = getEntityManager().createQuery("SELECT fp FROM FeePayment fp JOIN  fp.student st WHERE st.grade=:grade "
                 + "AND fp.profile=:profile AND fp.deleted='false' AND fp.feeGroup=:feeGroup "
                + "AND fp.cleared=:cleared AND (fp.chequeStatus  <> :chequeStatus)"+
                (secName!=null?" AND st.section=:section":""));
        q.setParameter("grade",gradeName);
        q.setParameter("profile",profile);
        q.setParameter("feeGroup",fg);
        q.setParameter("cleared",feeFlag);
        
        q.setParameter("chequeStatus", ChequeStatusType.BOUNCED);
      
        if(secName!=null){
        q.setParameter("section",secName);
        }
        return  q.getResultList();
        }
    
    
    
    /**
     * Like the grade query above, but payment types are checked explicitly. Cheque payments count
     * only when not bounced, and cash payments count whatever their cheque status. Any other
     * payment type is excluded.
     */
    @Override 
    @Transactional(readOnly=true)
    public List<FeePayment> findFeePayment(Grade gradeName,Section secName,FeeGroup fg,Profile  profile, boolean feeFlag) {
 
        // The OR is wrapped in parentheses, so the grade, profile, fee-group, cleared and optional
        // section filters apply to both the cash and the cheque branch. For example, a bounced
        // cheque row fails the first branch and, not being CASH, the second as well.
        Query q = getEntityManager().createQuery("SELECT fp FROM FeePayment fp JOIN  fp.student st WHERE st.grade=:grade "
                + "AND fp.profile=:profile AND fp.deleted='false' AND fp.feeGroup=:feeGroup "
                + "AND fp.cleared=:cleared AND ( (fp.chequeStatus  <> :chequeStatus AND  fp.paymentType=:chequePayment)"
                + " OR (fp.paymentType=:cashPayment))"+
                (secName!=null?" AND st.section=:section":""));
        q.setParameter("grade",gradeName);
        q.setParameter("profile",profile);
        q.setParameter("feeGroup",fg);
        q.setParameter("cleared",feeFlag);
        q.setParameter("cashPayment",PaymentType.CASH);
        q.setParameter("chequePayment",PaymentType.CHEQUE);
        q.setParameter("chequeStatus", ChequeStatusType.BOUNCED);
      
        if(secName!=null){
        q.setParameter("section",secName);
        }
        return  q.getResultList();
        }
    
    
    
    
    /**
     * Returns one student's payments in a fee group with the given cleared flag. It has no
     * cheque-status filter, so bounced and pending cheques are included.
     */
    @Override 
    @Transactional(readOnly=true)public List<FeePayment> findFePayment(Student student,FeeGroup fg,Profile profile, boolean feeFlag) {
     
     
     Query q = getEntityManager().createQuery("SELECT  fp FROM FeePayment fp WHERE fp.student=:student AND fp.feeGroup=:feeGroup AND fp.cleared=:cleared AND fp.profile=:profile AND fp.deleted='false'");
        q.setParameter("student",student);
        q.setParameter("profile",profile);
        q.setParameter("feeGroup",fg);
        q.setParameter("cleared",feeFlag);
     List<FeePayment> resultList=q.getResultList();

        return  q.getResultList();
        }
 
    /**
     * Restricts to fee groups whose transportFeeSlab is set, by navigating fp.feeGroup. No
     * readOnly flag is set here, so this method runs in the class-level read-write transaction.
     */
    @Override
    public List<FeePayment> findFeePaymentByStudentTransportFee(Student studentId, Profile profile, boolean feeFlag) {
        EntityManager em = getEntityManager();
        FeePayment feePayment = null;
        Query q = em.createQuery("SELECT fp FROM FeePayment fp JOIN  fp.student st WHERE fp.student=:student  "
                + "AND fp.feeGroup. transportFeeSlab IS NOT NULL AND fp.profile=:profile AND fp.deleted='false' AND fp.cleared=:cleared");
        q.setParameter("student", studentId);
        q.setParameter("profile", profile);
        q.setParameter("cleared", feeFlag);
        
        return q.getResultList();
 
        
    }

    
     
    /**
     * Returns one row per student of the grade, and of the section when given, for the fee group.
     * Each row is [payment count, student id, transDate, amountPaid, totalAmount]. Unlike the
     * monthly variant, this overload filters on neither a term nor the student's deleted flag.
     */
    @Override
    @Transactional(readOnly=true)
    public List<Object[]> findTermDues(Grade gradeName,Section sec,FeeGroup fg,Profile profile) {
  
    EntityManager em = getEntityManager();
    String qry="SELECT count(fp),st.id ,fp.transDate,fp.amountPaid, fp.totalAmount FROM FeePayment fp JOIN  fp.student st WHERE st.grade=:grade "
                + " AND fp.profile=:profile AND fp.deleted='false' AND fp.feeGroup=:feeGroup ";
                if(fg.getTransportFeeSlab()!=null || fg.getFeeSlab()!=null || fg.getCustomFeeSlabs1()!=null || fg.getCustomFeeSlabs2()!=null) {}
                 // The section clause and its parameter binding are both keyed on sec being
                 // non-null and must change together.
                 if(sec!=null)  
                qry+= " AND st.section=:section";
                
                // GROUP BY is appended last so it follows any optional section clause in the query
                // text.
                Query q = em.createQuery(qry+" GROUP BY st.id");
        q.setParameter("grade",gradeName);
        q.setParameter("profile", profile);
        q.setParameter("feeGroup", fg);
        if(sec!=null)
        q.setParameter("section",sec);
    
          return q.getResultList();
    }
 
  
    /**
     * Monthly counterpart of findTermDues. rowId is bound to fp.feeMonth and students flagged
     * deleted are skipped. Rows have the same five-element shape, grouped by student id.
     */
    @Override
    @Transactional(readOnly=true)
    public List<Object[]> findMonthlyDues(Grade grade,Section sec, FeeGroup fg,Profile profile,Integer rowId) {
  
    EntityManager em = getEntityManager();
        String qry="SELECT count(fp),st.id ,fp.transDate,fp.amountPaid, fp.totalAmount FROM FeePayment fp JOIN  fp.student st "
                + "WHERE st.grade=:grade  AND st.deleted='false' AND fp.profile=:profile AND fp.deleted='false' AND fp.feeGroup=:feeGroup AND "
                + "fp.feeMonth=:feeMonth";
         if(sec!=null)  
                qry+= " AND st.section=:section";
                
        Query q = em.createQuery(qry+" GROUP BY st.id");
        q.setParameter("grade",grade);
        q.setParameter("profile", profile);
        q.setParameter("feeGroup", fg);
         q.setParameter("feeMonth", rowId);
        if(sec!=null)
        q.setParameter("section",sec);
    
          return q.getResultList();
    }
    
   
    /**
     * Grade-wide version of findMonthlyDues with no section parameter. It always filters on grade,
     * fee group, feeMonth equal to rowId and non-deleted students.
     */
    @Override
    @Transactional(readOnly=true)
    public List<Object[]> findMonthlyGradeDues(Grade grade,FeeGroup fg,Profile profile,Integer rowId) {
  
    Query q = getEntityManager().createQuery("SELECT count(fp),st.id ,fp.transDate,fp.amountPaid, fp.totalAmount FROM FeePayment fp JOIN  fp.student st "
                                            + "WHERE st.grade=:grade  AND st.deleted='false'  AND fp.profile=:profile AND fp.deleted='false' AND fp.feeGroup=:feeGroup AND fp.feeMonth=:feeMonth"
                                            +" GROUP BY st.id");
        q.setParameter("grade",grade);
        q.setParameter("profile", profile);
        q.setParameter("feeGroup", fg);
         q.setParameter("feeMonth", rowId);
        
    
        return q.getResultList();
    }
                
  
    
    /**
     * Returns the distinct transaction dates of a student's payments, newest first. Two payments
     * stamped with the same transDate value collapse into one entry.
     */
    @Override
    @Transactional(readOnly=true)
    public List<Date> findFeePaymentTransDateByStudent(Student student,Profile profile) {
        EntityManager em = getEntityManager();
        FeePayment feePayment = null;
        Query q = em.createQuery("SELECT DISTINCT fp.transDate FROM FeePayment fp WHERE fp.student=:student AND fp.profile=:profile AND fp.deleted='false' ORDER BY fp.transDate DESC");
        q.setParameter("student", student);
        q.setParameter("profile", profile);
        return q.getResultList();
    }
    
    /**
     * Pre-admission version of the distinct-date lookup. It matches fp.preStudent and keeps the
     * same newest-first order.
     */
    @Override
    @Transactional(readOnly=true)
    public List<Date> findFeePaymentTransDateByStudent(StudentPre student,Profile profile) {
        EntityManager em = getEntityManager();
        FeePayment feePayment = null;
        Query q = em.createQuery("SELECT DISTINCT fp.transDate FROM FeePayment fp WHERE fp.preStudent=:student AND fp.profile=:profile AND fp.deleted='false' ORDER BY fp.transDate DESC");
        q.setParameter("student", student);
        q.setParameter("profile", profile);
        return q.getResultList();
    }
    
    /**
     * Adds fp.feeGroup.anualFee='true' on top of the fee-group match. If the given fee group is
     * not flagged annual, the result is empty even when payments exist.
     */
    @Override
    @Transactional(readOnly=true)
    public List<Date> findFeePaymentAnualTransDateByStudent(Student student,FeeGroup feeGroup,Profile profile) {
        EntityManager em = getEntityManager();
        FeePayment feePayment = null;
        Query q = em.createQuery("SELECT DISTINCT fp.transDate FROM FeePayment fp WHERE fp.student=:student AND fp.feeGroup=:feeGroup AND fp.profile=:profile AND fp.deleted='false' AND fp.feeGroup.anualFee='true' ORDER BY fp.transDate DESC");
        q.setParameter("student", student);
        q.setParameter("feeGroup", feeGroup);
        q.setParameter("profile", profile);
        return q.getResultList();
    }
    
    /**
     * Pre-admission twin of the annual date lookup, with the same anualFee condition on the fee
     * group.
     */
    @Override
    @Transactional(readOnly=true)
    public List<Date> findFeePaymentAnualTransDateByStudent(StudentPre student,FeeGroup feeGroup,Profile profile) {
        EntityManager em = getEntityManager();
        FeePayment feePayment = null;
        Query q = em.createQuery("SELECT DISTINCT fp.transDate FROM FeePayment fp WHERE fp.preStudent=:student AND fp.feeGroup=:feeGroup AND fp.profile=:profile AND fp.deleted='false' AND fp.feeGroup.anualFee='true' ORDER BY fp.transDate DESC");
        q.setParameter("student", student);
        q.setParameter("feeGroup", feeGroup);
        q.setParameter("profile", profile);
        return q.getResultList();
    }
   
    
    /**
     * Same as the annual date lookup without the anualFee condition, so it returns dates for any
     * fee group passed in.
     */
    @Override
    @Transactional(readOnly=true)
    public List<Date> findFeePaymentMonthlyTransDateByStudent(Student student,FeeGroup feeGroup,Profile profile) {
        EntityManager em = getEntityManager();
       
        Query q = em.createQuery("SELECT DISTINCT fp.transDate FROM FeePayment fp WHERE fp.student=:student "
                                + "AND fp.feeGroup=:feeGroup AND fp.profile=:profile AND fp.deleted='false' "
                                + " ORDER BY fp.transDate DESC");
        q.setParameter("student", student);
        q.setParameter("feeGroup", feeGroup);
        q.setParameter("profile", profile);
        return q.getResultList();
    }
    
   /**
    * Finds the distinct students who paid on one calendar day in the profile. The incoming date is
    * replaced by the day's start, built through getDateWithoutTime and addTime with 0 and 0.
    */
   @Override
    @Transactional(readOnly=true)
    public List<Student> findFeePaymentStudentByDate(Date  date,Profile profile) {
         EntityManager em = getEntityManager();
     
     
         // The end bound is derived from the already normalised date, so both bounds fall on the
         // same day whatever time the caller passed.
         date=SchoolCalendarUtils.addTime(SchoolCalendarUtils.getDateWithoutTime(date),0,0);
         Date toDate=SchoolCalendarUtils.addTime(SchoolCalendarUtils.getDateWithoutTime(date),23,59);
         Query q = em.createQuery("SELECT DISTINCT fp.student FROM FeePayment fp  WHERE fp.transDate BETWEEN :fromDate AND :toDate  AND fp.profile=:profile AND fp.deleted='false' ");
     
        q.setParameter("fromDate",date);
        q.setParameter("toDate",toDate);
        q.setParameter("profile",profile);
        return  q.getResultList();
    }
    
     /**
      * Pre-admission version of the monthly date lookup, matched on fp.preStudent.
      */
     @Override
    @Transactional(readOnly=true)
    public List<Date> findFeePaymentMonthlyTransDateByStudent(StudentPre student,FeeGroup feeGroup,Profile profile) {
        EntityManager em = getEntityManager();
       
        Query q = em.createQuery("SELECT DISTINCT fp.transDate FROM FeePayment fp WHERE fp.preStudent=:student "
                + " AND fp.feeGroup=:feeGroup AND fp.profile=:profile AND fp.deleted='false' "
                + " ORDER BY fp.transDate DESC");
        q.setParameter("student", student);
        q.setParameter("feeGroup", feeGroup);
        q.setParameter("profile", profile);
        return q.getResultList();
    }
    
    /**
     * The JPQL comes from the named query registered under this name on the entity. The three
     * parameter names set here must match its placeholders.
     */
    @Override
    @Transactional(readOnly=true)
  public List<FeePayment> findFeePaymentByStudentGradeSection(Grade grade,Section section,Profile profile) {
     EntityManager em = getEntityManager();
     Query q = em.createNamedQuery("FeePayment.findFeePaymentByStudentGradeSection"); 
     q.setParameter("grade",grade);
     q.setParameter("section",section);
     q.setParameter("profile",profile);
     return q.getResultList();
   }
    
  
    /**
     * Named-query lookup for inactive students of a grade and section. Its filtering is defined by
     * the named query, and this method only binds grade, section and profile.
     */
    @Override
    @Transactional(readOnly=true)
  public List<FeePayment> findFeePaymentByInactiveStudentGradeSection(Grade grade,Section section,Profile profile) {
     EntityManager em = getEntityManager();
     Query q = em.createNamedQuery("FeePayment.findFeePaymentByInactiveStudentGradeSection"); 
     q.setParameter("grade",grade);
     q.setParameter("section",section);
     q.setParameter("profile",profile);
     return q.getResultList();
   }
    
      /**
       * Grade-only variant of the inactive-student named query, binding grade and profile.
       */
      @Override
    @Transactional(readOnly=true)
  public List<FeePayment> findFeePaymentByInactiveStudentGrade(Grade grade,Profile profile) {
     EntityManager em = getEntityManager();
     Query q = em.createNamedQuery("FeePayment.findFeePaymentByInactiveStudentGrade"); 
     q.setParameter("grade",grade);
     q.setParameter("profile",profile);
     return q.getResultList();
   }
    
    
    /**
     * Joins each payment to GradeHistory rows of the same student and profile, so payments follow
     * the grade the student held in history rather than the current one. A payment appears once
     * for each matching history row. For example, two history rows for the same grade and section
     * return it twice.
     */
    @Override
    @Transactional(readOnly=true)
  public List<FeePayment> findFeePaymentByStudentGradeHistoryGradeSection(Grade grade,Section section,Profile profile) {
    EntityManager em = getEntityManager();
     Query q = em.createQuery("SELECT fp FROM FeePayment fp,GradeHistory gh where (fp.student=gh.student AND fp.profile=gh.profile) AND gh.grade=:grade AND gh.section=:section AND fp.deleted='false' AND fp.profile=:profile"); 
     q.setParameter("grade",grade);
     q.setParameter("section",section);
     q.setParameter("profile",profile);
     
     return q.getResultList();
   }
    
      /**
       * Grade-only form of the history join. The same duplication applies when a student has
       * several history rows for the grade.
       */
      @Override
    @Transactional(readOnly=true)
  public List<FeePayment> findFeePaymentByStudentGradeHistoryGrade(Grade grade,Profile profile) {
    EntityManager em = getEntityManager();
     Query q = em.createQuery("SELECT fp FROM FeePayment fp,GradeHistory gh where (fp.student=gh.student AND fp.profile=gh.profile) AND gh.grade=:grade AND fp.deleted='false' AND fp.profile=:profile"); 
     q.setParameter("grade",grade);
     q.setParameter("profile",profile);
     return q.getResultList();
   }
    
  /**
   * Named-query lookup by grade for enrolled students, binding grade and profile.
   */
  @Override
    @Transactional(readOnly=true)
  public List<FeePayment> findFeePaymentByStudentGrade(Grade grade,Profile profile) {
     EntityManager em = getEntityManager();
     Query q = em.createNamedQuery("FeePayment.findFeePaymentByStudentGrade"); 
     q.setParameter("grade",grade);
     q.setParameter("profile",profile);
     
     return q.getResultList();
   }
  
  /**
   * Named-query lookup by grade for pre-admission students, binding grade and profile.
   */
  @Override
    @Transactional(readOnly=true)
  public List<FeePayment> findFeePaymentByPreStudentGrade(Grade grade,Profile profile) {
     EntityManager em = getEntityManager();
     Query q = em.createNamedQuery("FeePayment.findFeePaymentByPreStudentGrade"); 
     q.setParameter("grade",grade);
     q.setParameter("profile",profile);
     
     return q.getResultList();
   }
    
    /**
     * Named-query lookup by grade for temporary students. Only grade is bound, with no profile
     * parameter.
     */
    @Override
    @Transactional(readOnly=true)
  public List<FeePayment> findFeePaymentByTempStudentGrade(Grade grade) {
     EntityManager em = getEntityManager();
     Query q = em.createNamedQuery("FeePayment.findFeePaymentByTempStudentGrade"); 
     q.setParameter("grade",grade);
     
     return q.getResultList();
   }
  /**
   * Uses the named query FeePayment.findAllUnClearedByStudent with the student and profile. The
   * selection rule lives in that named query.
   */
  @Override
    @Transactional(readOnly=true)
   public List<FeePayment> findUnClearedFeePaymentByStudentProfile(Student student,  Profile profile) {
    EntityManager em = getEntityManager();
     Query q = em.createNamedQuery("FeePayment.findAllUnClearedByStudent"); 
     q.setParameter("student",student);
     q.setParameter("profile", profile); 
     return q.getResultList();
   }
    
    
  
    
    /**
     * Builds a per-fee report for a grade from four queries, all limited to CLEARED cheques and
     * non-deleted students. Row shapes differ by source: [fp, fm, student] and [fp, fm, student,
     * amountPaid, parent fm] for enrolled students, then [fp, fm, tempStudent] and [fp, fm,
     * amountPaid, parent fm, tempStudent] for temporary students.
     */
    @Override
    @Transactional(readOnly=true)
    public List<Object[]> findFeePaymentByFeeGrade(Fee fee, Grade grade,Profile profile) {
        EntityManager em = getEntityManager();
       
       
        Query q = em.createQuery("SELECT fp, fm, st  FROM FeePayment fp JOIN fp.feeAmount fm " 
                + " JOIN fp.student st WHERE  fm.fee=:fee AND st.grade=:grade  "
                + " AND  fp.profile=:profile AND fp.deleted='false' AND fp.chequeStatus=:chequeStatus AND st.deleted='false'");
         q.setParameter("fee",fee);
         q.setParameter("grade",grade);
         q.setParameter("chequeStatus", ChequeStatusType.CLEARED);
         q.setParameter("profile", profile);
         List<Object[]> resultList=q.getResultList();
         
          
          // Due payments for enrolled students, matched through the parent payment's fee amount
          // for this fee. The student sits at index 2 of each five-element row.
          Query q2 = em.createQuery("SELECT fp, fm, st, fp.amountPaid, fm2 FROM FeePayment fp JOIN  fp.feeAmount fm JOIN fp.student st JOIN fp.parentPayment pp JOIN pp.feeAmount fm2   WHERE  st.grade=:grade  AND  fp.profile=:profile AND fp.deleted='false' AND fp.duePayment='true' AND fp.chequeStatus=:chequeStatus AND fm2.fee=:fee AND st.deleted='false'");
        q2.setParameter("fee",fee);
        q2.setParameter("grade",grade);
        q2.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        q2.setParameter("profile", profile);
        if(resultList==null)resultList=new ArrayList<Object[]>();
        resultList.addAll(q2.getResultList());
        
        // Temporary-student direct payments. These rows also have three elements, like the first
        // query, but index 2 is a TempStudent rather than a Student.
        Query q3 = em.createQuery("SELECT fp, fm, tempSt  FROM FeePayment fp JOIN fp.feeAmount fm "
                + " JOIN fp.tempStudent tempSt WHERE  fm.fee=:fee AND tempSt.grade=:grade "
                + " AND  fp.profile=:profile AND fp.deleted='false' AND fp.chequeStatus=:chequeStatus AND tempSt.deleted='false'");
         q3.setParameter("fee",fee);
         q3.setParameter("grade",grade);
         q3.setParameter("chequeStatus", ChequeStatusType.CLEARED);
         q3.setParameter("profile", profile);
         resultList.addAll(q3.getResultList());
        
        // Temporary-student due payments. The row has five elements like the enrolled due rows,
        // but the student moves to index 4 and amountPaid to index 2, so callers must tell rows
        // apart by element type, not length alone.
        Query q4 = em.createQuery("SELECT fp, fm, fp.amountPaid, fm2 ,tempSt FROM FeePayment fp JOIN  fp.feeAmount fm  JOIN fp.parentPayment pp JOIN pp.feeAmount fm2   JOIN fp.tempStudent tempSt WHERE  "
                + "tempSt.grade=:grade AND  fp.profile=:profile AND fp.deleted='false' AND fp.duePayment='true' AND fp.chequeStatus=:chequeStatus AND fm2.fee=:fee AND tempSt.deleted='false'");
        q4.setParameter("fee",fee);
        q4.setParameter("grade",grade);
        q4.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        q4.setParameter("profile", profile);
        resultList.addAll(q4.getResultList());
        // The combined list keeps query order: enrolled direct rows, enrolled due rows, temporary
        // direct rows, then temporary due rows.
        return resultList;
    }
 
    
    
    /**
     * Lists one student's cheque payments in a fee group with the given cheque status.
     * PaymentType.CHEQUE is fixed, so cash payments never appear.
     */
    @Override
    @Transactional(readOnly=true)
    public List<FeePayment> findFeePaymentByStudent(Student student,FeeGroup fg,boolean feeFlag,ChequeStatusType cheque,Profile profile) {
        EntityManager em = getEntityManager();
       
       
        Query q = em.createQuery("SELECT fp FROM FeePayment fp"
        +" JOIN fp.student st WHERE fp.student=:student AND fp.profile=:profile AND fp.deleted='false' AND " +
                "fp.feeGroup=:feeGroup AND  fp.paymentType=:paymentType AND  fp.chequeStatus=:chequeStatus");
        q.setParameter("student", student);
        q.setParameter("profile", profile);
        q.setParameter("feeGroup", fg);
        q.setParameter("paymentType", PaymentType.CHEQUE);
        q.setParameter("chequeStatus",cheque);
        return q.getResultList();
    }
    
    
    
    /**
     * Pre-admission version of the cheque-status lookup for a fee group.
     */
    @Override
    @Transactional(readOnly=true)
    public List<FeePayment> findFeePaymentByStudent(StudentPre student,FeeGroup fg,boolean feeFlag,ChequeStatusType cheque,Profile profile) {
        EntityManager em = getEntityManager();
       
       
        Query q = em.createQuery("SELECT fp FROM FeePayment fp JOIN fp.preStudent st WHERE fp.preStudent=:student AND fp.profile=:profile AND fp.deleted='false' AND fp.feeGroup=:feeGroup AND  fp.paymentType=:paymentType AND  fp.chequeStatus=:chequeStatus");
        q.setParameter("student", student);
        q.setParameter("profile", profile);
        q.setParameter("feeGroup", fg);
        q.setParameter("paymentType", PaymentType.CHEQUE);
        q.setParameter("chequeStatus",cheque);
        return q.getResultList();
    }
    
    
    /**
     * Cheque payments of a student in the given status across all fee groups of the profile.
     */
    @Override
    @Transactional(readOnly=true)
    public List<FeePayment> findFeePaymentByStudent(Student student,boolean feeFlag,ChequeStatusType cheque,Profile profile) {
        EntityManager em = getEntityManager();
       
       
        Query q = em.createQuery("SELECT fp FROM FeePayment fp JOIN  fp.student st WHERE fp.student=:student AND fp.profile=:profile AND fp.deleted='false'  AND  fp.paymentType=:paymentType AND  fp.chequeStatus=:chequeStatus");
        q.setParameter("student", student);
        q.setParameter("profile", profile);
        q.setParameter("paymentType", PaymentType.CHEQUE);
        q.setParameter("chequeStatus",cheque);
        return q.getResultList();
    }
    
    
    /**
     * Pre-admission version of the all-groups cheque-status lookup.
     */
    @Override
    @Transactional(readOnly=true)
    public List<FeePayment> findFeePaymentByStudent(StudentPre student,boolean feeFlag,ChequeStatusType cheque,Profile profile) {
        EntityManager em = getEntityManager();
       
       
        Query q = em.createQuery("SELECT fp FROM FeePayment fp JOIN fp.preStudent st WHERE fp.preStudent=:student AND fp.profile=:profile AND fp.deleted='false'  AND  fp.paymentType=:paymentType AND  fp.chequeStatus=:chequeStatus");
        q.setParameter("student", student);
        q.setParameter("profile", profile);
        q.setParameter("paymentType", PaymentType.CHEQUE);
        q.setParameter("chequeStatus",cheque);
        return q.getResultList();
    }
    
     /**
      * Temporary-student cheque lookup. Like the other TempStudent queries without a profile
      * argument, it has no profile filter.
      */
     @Override
    @Transactional(readOnly=true)
    public List<FeePayment> findFeePaymentByStudent(TempStudent student,boolean feeFlag,ChequeStatusType cheque) {
        EntityManager em = getEntityManager();
       
       
        Query q = em.createQuery("SELECT fp FROM FeePayment fp JOIN  fp.tempStudent st WHERE fp.tempStudent=:student AND fp.deleted='false'  AND  fp.paymentType=:paymentType AND  fp.chequeStatus=:chequeStatus");
        q.setParameter("student", student);
        q.setParameter("paymentType", PaymentType.CHEQUE);
        q.setParameter("chequeStatus",cheque);
        return q.getResultList();
    }
   
    
    
    /**
     * The explicit joins to student.grade and student.section are inner joins, so students without
     * a section are excluded. Both grade and section must be non-null, since this query has no
     * optional section clause.
     */
    @Override 
    @Transactional(readOnly=true)public List<FeePayment> findFeePaymentByStudentGradeSection(Grade gradeName,Section secName,boolean feeflag,ChequeStatusType chequeStatus,Profile profile) {
 
        Query q = getEntityManager().createQuery("SELECT fp FROM FeePayment fp JOIN fp.student student JOIN student.grade grade JOIN student.section section WHERE student.grade=:grade AND student.section=:section AND fp.profile=:profile AND fp.deleted='false'  AND  fp.paymentType=:paymentType AND  fp.chequeStatus=:chequeStatus");
        
        q.setParameter("grade",gradeName);
        q.setParameter("section",secName);
        q.setParameter("profile",profile);
        q.setParameter("paymentType", PaymentType.CHEQUE);
        q.setParameter("chequeStatus",chequeStatus);
        return  q.getResultList();
        }
    
    
   
    /**
     * Grade-wide cheque-status lookup for enrolled students. The student.grade join drops payments
     * whose student has no grade.
     */
    @Override 
    @Transactional(readOnly=true)
    public List<FeePayment> findFeePaymentByStudentGrade(Grade gradeName,boolean feeflag,ChequeStatusType chequeStatus,Profile profile) {
 
        Query q = getEntityManager().createQuery("SELECT fp FROM FeePayment fp JOIN fp.student student JOIN student.grade grade "
                + " WHERE student.grade=:grade AND fp.profile=:profile AND fp.deleted='false'   AND  fp.paymentType=:paymentType AND  fp.chequeStatus=:chequeStatus");
       
        q.setParameter("grade",gradeName);
        
        q.setParameter("profile",profile);
        q.setParameter("paymentType", PaymentType.CHEQUE);
        q.setParameter("chequeStatus",chequeStatus);
        return  q.getResultList();
        }
    
    
    /**
     * Pre-admission students are placed in a grade through preAdmission.joiningGrade, not a grade
     * field on the student. A pre-student without a pre-admission record or joining grade is
     * excluded by the inner join.
     */
    @Override 
    @Transactional(readOnly=true)
    public List<FeePayment> findFeePaymentByPreStudentGrade(Grade gradeName,boolean feeflag,ChequeStatusType chequeStatus,Profile profile) {
 
        Query q = getEntityManager().createQuery("SELECT fp FROM FeePayment fp JOIN fp.preStudent preStudent JOIN preStudent.preAdmission.joiningGrade grade "
                + " WHERE  preStudent.preAdmission.joiningGrade=:grade AND fp.profile=:profile AND fp.deleted='false'   AND  fp.paymentType=:paymentType AND  fp.chequeStatus=:chequeStatus");
       
        q.setParameter("grade",gradeName);
        
        q.setParameter("profile",profile);
        q.setParameter("paymentType", PaymentType.CHEQUE);
        q.setParameter("chequeStatus",chequeStatus);
        return  q.getResultList();
        }
    
    
    /**
     * Temporary-student cheque lookup by grade, with no profile filter.
     */
    @Override 
    @Transactional(readOnly=true)
    public List<FeePayment> findFeePaymentByTempStudentGrade(Grade gradeName,boolean feeflag,ChequeStatusType chequeStatus) {
 
        Query q = getEntityManager().createQuery("SELECT fp FROM FeePayment fp JOIN fp.tempStudent tempStudent JOIN tempStudent.grade grade "
                + " WHERE  tempStudent.grade=:grade  AND fp.deleted='false'   AND  fp.paymentType=:paymentType AND  fp.chequeStatus=:chequeStatus");
       
        q.setParameter("grade",gradeName);
    
        q.setParameter("paymentType", PaymentType.CHEQUE);
        q.setParameter("chequeStatus",chequeStatus);
        return  q.getResultList();
        }
    
    
    /**
     * The named query FeePayment.findPrevFeeDues takes positional parameters, so it must declare
     * ?1 for the student id and ?2 for the group id. The raw list is returned as produced.
     */
    @Override 
    @Transactional(readOnly=true)
    public List findDues(int studentId,int groupId) {
        List feeList = null;
        EntityManager em = getEntityManager();
        Query q = em.createNamedQuery("FeePayment.findPrevFeeDues"); 
        q.setParameter(1,studentId);
        q.setParameter(2,groupId);
       
        return q.getResultList();
    }
    
    /**
     * Returns the first payment whose previousPayment is the given one and whose student id
     * matches, or null when none exists. There is no ORDER BY, so with several successors the one
     * returned is not fixed.
     */
    @Override
    @Transactional(readOnly=true)
    public FeePayment findPendingPayments(FeePayment feePayment) {
        FeePayment feePayment2 = null;
        Query q = getEntityManager().createQuery("SELECT fp FROM FeePayment fp WHERE fp.previousPayment=:previousPayment AND fp.student.id=:studentId");
        q.setParameter("previousPayment", feePayment);
        // The given payment must have a student. A payment linked only to a pre-admission or
        // temporary student throws NullPointerException here.
        q.setParameter("studentId", feePayment.getStudent().getId());
        List resultList = q.getResultList();
        if(resultList!=null && resultList.size() > 0 )
            feePayment2 = (FeePayment)resultList.get(0);
        return feePayment2;
    }
   
    
    
     /**
      * Cleared-cheque report for one fee in a date range, across all profiles. It merges direct
      * rows [fp, fm] with due-payment rows [fp, fm, amountPaid, parent fm] found through the
      * parent payment's fee amounts.
      */
     @Override
    @Transactional(readOnly=true)
    public List<Object[]> findFeePaymentByFee(Fee fee,Date fromDate,Date toDate) 
    {
        EntityManager em = getEntityManager();
        Date fromDate1=SchoolCalendarUtils.addTime(fromDate, 0,0);
        // toDate first goes through getDateWithoutTime and then addTime with 23 and 59. fromDate
        // only goes through addTime with 0 and 0.
        Date toDate1=SchoolCalendarUtils.addTime(SchoolCalendarUtils.getDateWithoutTime(toDate),23,59);
        Query q = em.createQuery("SELECT fp, fm  FROM FeePayment fp JOIN fp.feeAmount fm  WHERE  fm.fee=:fee AND fp.transDate BETWEEN :fromDate AND :toDate  AND fp.deleted='false' AND fp.chequeStatus=:chequeStatus ");
        q.setParameter("fee",fee);
        q.setParameter("fromDate",fromDate1);
        q.setParameter("toDate",toDate1);
        q.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        List<Object[]> resultList=q.getResultList();
   
       Query q2 = em.createQuery("SELECT fp, fm, fp.amountPaid, fm2 FROM FeePayment fp JOIN  fp.feeAmount fm JOIN fp.parentPayment pp JOIN pp.feeAmount fm2   WHERE  fp.transDate BETWEEN :fromDate AND :toDate AND fp.deleted='false' AND fp.duePayment='true' AND fp.chequeStatus=:chequeStatus AND fm2.fee=:fee ");
        q2.setParameter("fee",fee);
        q2.setParameter("fromDate",fromDate1);
        q2.setParameter("toDate",toDate1);
       
        
        q2.setParameter("chequeStatus",  ChequeStatusType.CLEARED);
      
        if(resultList==null)resultList=new ArrayList<Object[]>();
        resultList.addAll(q2.getResultList());
          return resultList;
    }
   /**
    * Same two-query report restricted to a Division, reached through fp.student.grade.division.
    * Navigating that path uses inner-join semantics, so payments without a student or grade are
    * excluded. No readOnly flag is set, so this method runs read-write.
    */
   @Override
    public List<Object[]> findFeePaymentByFeeByDivision(Fee fee,Date fromDate,Date toDate,  Division division) 
    {
        EntityManager em = getEntityManager();
        Date fromDate1=SchoolCalendarUtils.addTime(fromDate, 0, 0);
        Date toDate1=SchoolCalendarUtils.addTime(toDate, 23, 59);
        Query q = em.createQuery("SELECT fp, fm  FROM FeePayment fp JOIN fp.feeAmount fm  WHERE  fm.fee=:fee AND fp.transDate BETWEEN :fromDate AND :toDate  AND fp.deleted='false'AND fp.student.grade.division=:division AND fp.chequeStatus=:chequeStatus ");
        q.setParameter("fee",fee);
        q.setParameter("fromDate",fromDate1);
        q.setParameter("toDate",toDate1);
        q.setParameter("division",division);
        q.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        List<Object[]> resultList=q.getResultList();
    
     
     Query q2 = em.createQuery("SELECT fp, fm, fp.amountPaid, fm2 FROM FeePayment fp JOIN  fp.feeAmount fm JOIN fp.parentPayment pp JOIN pp.feeAmount fm2   WHERE  fp.transDate BETWEEN :fromDate AND :toDate AND fp.deleted='false' AND fp.duePayment='true' AND fp.chequeStatus=:chequeStatus AND fm2.fee=:fee AND fp.student.grade.division=:division");
        q2.setParameter("fee",fee);
        q2.setParameter("fromDate",fromDate1);
        q2.setParameter("toDate",toDate1);
        
        q2.setParameter("division",division);
        
        q2.setParameter("chequeStatus", ChequeStatusType.CLEARED);
      
        if(resultList==null)resultList=new ArrayList<Object[]>();
        resultList.addAll(q2.getResultList());
          return resultList;
    }
    
     /**
      * Cleared payments of a fee group in a date range, ordered by the student's grade id
      * ascending. The ORDER BY path also drops payments with no student or grade.
      */
     @Override
    @Transactional(readOnly=true)
     public List<FeePayment> findFeePaymentByFeeGroup(FeeGroup group,Date fromDate,Date toDate) 
    {
        EntityManager em = getEntityManager();
        Date fromDate1=SchoolCalendarUtils.addTime(fromDate, 0, 0);
        Date toDate1=SchoolCalendarUtils.addTime(toDate, 23, 59);
        Query q = em.createQuery("SELECT fp  FROM FeePayment fp  WHERE fp.feeGroup=:feeGroup AND  fp.transDate BETWEEN :fromDate AND :toDate  AND fp.deleted='false'  AND fp.chequeStatus=:chequeStatus   ORDER BY fp.student.grade.id ASC");
        q.setParameter("fromDate",fromDate1);
        q.setParameter("feeGroup",group);
        q.setParameter("toDate",toDate1);
        q.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        return q.getResultList();
    }
    
    /**
     * Sums amountPaid over cleared, non-deleted payments of every profile. fromDate is bound as
     * passed, and toDate goes through addTime with 23 and 59.
     */
    @Override
    public BigDecimal findFeePaymentTotal(Date fromDate,Date toDate) 
    {
        EntityManager em = getEntityManager();
        Date toDate1=SchoolCalendarUtils.addTime(toDate, 23, 59);
        Query q = em.createQuery("SELECT SUM(fp.amountPaid)  FROM FeePayment fp  WHERE   fp.transDate BETWEEN :fromDate AND :toDate  AND fp.deleted='false'  AND fp.chequeStatus=:chequeStatus");
        q.setParameter("fromDate",fromDate);
        q.setParameter("toDate",toDate1);
        q.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        // getSingleResult always yields one row for an aggregate. With no matching payments the
        // SUM is null, so this method can return null rather than zero.
        return (BigDecimal)q.getSingleResult();
        
    }
     
    /**
     * Cleared, non-deleted payments between the two days across all profiles, in no fixed order.
     */
    @Override
    public List<FeePayment> findFeePayment(Date fromDate,Date toDate) 
    {
        EntityManager em = getEntityManager();
        Date fromDate1=SchoolCalendarUtils.addTime(fromDate, 0, 0);
        Date toDate1=SchoolCalendarUtils.addTime(toDate, 23, 59);
        Query q = em.createQuery("SELECT fp  FROM FeePayment fp  WHERE   fp.transDate BETWEEN :fromDate AND :toDate  AND fp.deleted='false'  AND fp.chequeStatus=:chequeStatus");
        q.setParameter("fromDate",fromDate1);
        q.setParameter("toDate",toDate1);
        q.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        return q.getResultList();
        
    }
    
    /**
     * Each row is [sum of discount, one payment of that fee group], with one row per fee group in
     * the profile for cleared payments in the range. The payment element gives access to the
     * group.
     */
    @Override
    public List<Object[]> findFeePaymentDiscountTotal(Date fromDate,Date toDate,Profile profile) 
    {
        EntityManager em = getEntityManager();
        Date toDate1=SchoolCalendarUtils.addTime(toDate, 23, 59);
        Query q = em.createQuery("SELECT SUM(fp.discount), fp  FROM FeePayment fp   WHERE   fp.transDate BETWEEN :fromDate AND :toDate  "
                + "AND  fp.profile=:profile AND fp.deleted='false' AND fp.chequeStatus=:chequeStatus  GROUP BY fp.feeGroup");
        q.setParameter("fromDate",fromDate);
        q.setParameter("toDate",toDate1);
        q.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        q.setParameter("profile", profile);
        return q.getResultList();
        
    }
    
    /**
     * Sums totalAmount minus amountPaid per fee group. For example, payments of 1000 with 600 paid
     * and 500 with 500 paid in the same group give a row sum of 400.
     */
    @Override
    public List<Object[]> findFeePaymentPendingTotal(Date fromDate,Date toDate,Profile profile) 
    {
        EntityManager em = getEntityManager();
        Date toDate1=SchoolCalendarUtils.addTime(toDate, 23, 59);
        Query q = em.createQuery("SELECT SUM(fp.totalAmount-fp.amountPaid), fp  FROM FeePayment fp  WHERE   fp.transDate BETWEEN :fromDate AND :toDate  "
                + "AND  fp.profile=:profile AND fp.deleted='false' AND fp.chequeStatus=:chequeStatus  GROUP BY fp.feeGroup");
        q.setParameter("fromDate",fromDate);
        q.setParameter("toDate",toDate1);
        q.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        q.setParameter("profile",profile);
        return q.getResultList();
        
    }
    
    /**
     * Per-fee-group refund sums for cleared payments in the profile and range. The row shape
     * matches the discount and pending totals.
     */
    @Override
    public List<Object[]> findFeePaymentRefundTotal(Date fromDate,Date toDate,Profile profile) 
    {
        EntityManager em = getEntityManager();
        Date toDate1=SchoolCalendarUtils.addTime(toDate, 23, 59);
        Query q = em.createQuery("SELECT SUM(refundAmount), fp  FROM FeePayment fp  WHERE   fp.transDate BETWEEN :fromDate AND :toDate  AND  fp.profile=:profile AND fp.deleted='false'  AND fp.chequeStatus=:chequeStatus GROUP BY fp.feeGroup");
        q.setParameter("fromDate",fromDate);
        q.setParameter("toDate",toDate1);
        q.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        q.setParameter("profile", profile);
        return q.getResultList();
        
    }
    
    /**
     * Bulk UPDATE that marks every uncleared PENDING cheque dated strictly before toDate as
     * CLEARED with cleared='true', across all profiles. executeUpdate needs an active transaction,
     * which the class-level annotation supplies.
     */
    @Override
    public int updateUnlearedCheques(Date toDate) 
    {
        EntityManager em = getEntityManager();
      
        Query q = em.createQuery("UPDATE FeePayment fp SET fp.chequeStatus=:clearCheque, fp.cleared='true' WHERE fp.transDate < :toDate AND fp.cleared='false' AND fp.chequeStatus=:chequeStatus");
        q.setParameter("toDate",toDate);
        q.setParameter("clearCheque",ChequeStatusType.CLEARED);
        q.setParameter("chequeStatus",ChequeStatusType.PENDING);
        // Returns the number of rows changed. The bulk update writes straight to the database, so
        // FeePayment entities already loaded in this persistence context keep their old status
        // until refreshed.
        int updatedCount = q.executeUpdate();
        return updatedCount;
        
    }
    
     /**
      * Returns the soft-deleted payments of a profile, the reverse of the deleted filter used
      * elsewhere.
      */
     @Override
     public List<FeePayment> findDeletedFeePayment(Profile profile)    {
           
            EntityManager em = getEntityManager();
            Query q = em.createQuery("select object(o) from FeePayment as o WHERE o.deleted='true' AND o.profile=:profile");
            q.setParameter("profile",profile);
            // The EclipseLink refresh hint makes the provider reload these rows from the database
            // instead of returning cached copies.
            q.setHint("eclipselink.refresh", "True");
            return q.getResultList();
        
    }
     
       /**
        * Each row is [sum of amountPaid, sum of totalAmount, one payment], grouped by fee group
        * and transaction date. For example, two payments in one group on the same date with 300
        * and 200 paid produce a single row with 500 in index 0.
        */
       @Override
      public List<Object[]> findFeePaymentByStudentByFeeGroup(Student student, Profile profile) {
     EntityManager em = getEntityManager();
     Query q = em.createQuery("SELECT SUM(fp.amountPaid), SUM(fp.totalAmount), fp FROM FeePayment fp "
             + "WHERE fp.student=:student AND fp.profile=:profile AND fp.deleted='false' GROUP BY fp.feeGroup, fp.transDate"); 
     q.setParameter("student",student);
     q.setParameter("profile",profile);
     return q.getResultList();
   }
       
       /**
        * Exact-match lookup on transDate. The Date passed must equal the stored value including
        * its time part, or nothing matches.
        */
       @Override
      public List<FeePayment> findFeePaymentByStudentByFeeGrp(Student student,FeeGroup group, Date transDate, Profile profile) {
     EntityManager em = getEntityManager();
     Query q = em.createQuery("SELECT fp FROM FeePayment fp "
             + "WHERE fp.student=:student AND fp.transDate=:transDate AND fp.feeGroup=:feeGroup AND fp.profile=:profile AND fp.deleted='false' "); 
     q.setParameter("transDate", transDate);
     q.setParameter("feeGroup", group);
     q.setParameter("student",student);
     q.setParameter("profile",profile);
     return q.getResultList();
   }
       
       /**
        * Temporary-student version of the exact-date lookup. Unlike the other TempStudent methods
        * it does filter on profile.
        */
       @Override
      public List<FeePayment> findFeePaymentByTempStudentByFeeGrp(TempStudent student, FeeGroup group, Date transDate, Profile profile) {
     EntityManager em = getEntityManager();
     Query q = em.createQuery("SELECT fp FROM FeePayment fp "
             + "WHERE fp.tempStudent=:tempStudent AND fp.transDate=:transDate AND fp.feeGroup=:feeGroup AND fp.profile=:profile AND fp.deleted='false' "); 
     q.setParameter("transDate", transDate);
     q.setParameter("feeGroup", group);
     q.setParameter("tempStudent",student);
     q.setParameter("profile",profile);
     return q.getResultList();
   }
       
        /**
         * Pre-admission version of the per-group, per-date sums, with the same three-element row
         * shape.
         */
        @Override
      public List<Object[]> findFeePaymentByPreStudentByFeeGroup(StudentPre prestudent, Profile profile) {
     EntityManager em = getEntityManager();
     Query q = em.createQuery("SELECT SUM(fp.amountPaid), SUM(fp.totalAmount), fp FROM FeePayment fp "
             + "WHERE fp.preStudent=:student AND fp.profile=:profile AND fp.deleted='false' GROUP BY fp.feeGroup, fp.transDate"); 
     q.setParameter("student",prestudent);
     q.setParameter("profile",profile);
     return q.getResultList();
   }
        
         /**
          * Temporary-student version of the per-group, per-date sums, scoped to the profile.
          */
         @Override
      public List<Object[]> findFeePaymentByTempStudentByFeeGroup(TempStudent student, Profile profile) {
     EntityManager em = getEntityManager();
     Query q = em.createQuery("SELECT SUM(fp.amountPaid), SUM(fp.totalAmount), fp FROM FeePayment fp "
             + "WHERE fp.tempStudent=:student AND fp.profile=:profile AND fp.deleted='false' GROUP BY fp.feeGroup, fp.transDate"); 
     q.setParameter("student",student);
     q.setParameter("profile",profile);
     return q.getResultList();
   }
       
       
       
      /**
       * Grade-wide sums grouped by student, then fee group, then transaction date. Each row still
       * ends with one payment element, from which callers can reach the student and group.
       */
      @Override
      public List<Object[]> findFeePaymentByStudentGradeByFeeGroup(Grade grade, Profile profile) {
     EntityManager em = getEntityManager();
     Query q = em.createQuery("SELECT SUM(fp.amountPaid), SUM(fp.totalAmount), fp FROM FeePayment fp "
             + " WHERE fp.student.grade=:grade AND fp.profile=:profile AND fp.deleted='false' GROUP BY fp.student, fp.feeGroup, fp.transDate"); 
     q.setParameter("grade",grade);
     q.setParameter("profile",profile);
     return q.getResultList();
   }
      
      /**
       * Pre-admission grade sums, with the grade taken from preAdmission.joiningGrade and grouped
       * by preStudent, fee group and date.
       */
      @Override
      public List<Object[]> findFeePaymentByPreStudentGradeByFeeGroup(Grade grade, Profile profile) {
     EntityManager em = getEntityManager();
     Query q = em.createQuery("SELECT SUM(fp.amountPaid), SUM(fp.totalAmount), fp FROM FeePayment fp "
             + " WHERE fp.preStudent.preAdmission.joiningGrade=:grade AND fp.profile=:profile AND fp.deleted='false' GROUP BY fp.preStudent, fp.feeGroup, fp.transDate"); 
     q.setParameter("grade",grade);
     q.setParameter("profile",profile);
     return q.getResultList();
   } 
      
      /**
       * Same grouping as the grade sums, limited to students whose inactiveStudent flag is 'true'.
       */
      @Override
      public List<Object[]> findFeePaymentByInactiveStudentGradeByFeeGroup(Grade grade, Profile profile) {
     EntityManager em = getEntityManager();
     Query q = em.createQuery("SELECT SUM(fp.amountPaid), SUM(fp.totalAmount), fp FROM FeePayment fp "
             + " WHERE fp.student.grade=:grade AND fp.student.inactiveStudent='true' AND fp.profile=:profile AND fp.deleted='false' GROUP BY fp.student, fp.feeGroup, fp.transDate"); 
     q.setParameter("grade",grade);
     q.setParameter("profile",profile);
     return q.getResultList();
   }
      
      /**
       * Grade sums through GradeHistory. A student with several history rows for the grade has
       * each payment joined more than once before summing. For example, two history rows double
       * both totals.
       */
      @Override
      public List<Object[]> findFeePaymentByStudentGradeHistoryGradeByFeeGroup(Grade grade, Profile profile) {
     EntityManager em = getEntityManager();
     
     Query q =em.createQuery("SELECT SUM(fp.amountPaid), SUM(fp.totalAmount), fp FROM FeePayment fp  , GradeHistory gh "
             + "where (fp.student=gh.student AND fp.profile=gh.profile) AND gh.grade=:grade AND fp.deleted='false' "
             + "AND fp.profile=:profile GROUP BY fp.student, fp.feeGroup, fp.transDate");
    
     q.setParameter("grade",grade);
     q.setParameter("profile",profile);
     return q.getResultList();
   }
      
      /**
       * Sums per student, fee group and date for one grade and section of enrolled students.
       */
      @Override
    public List<Object[]> findFeePaymentByStudentGradeSectionByFeeGroup(Grade grade, Section section, Profile profile) {
     EntityManager em = getEntityManager();
     Query q = em.createQuery("SELECT SUM(fp.amountPaid), SUM(fp.totalAmount), fp FROM FeePayment fp "
             + " WHERE fp.student.grade=:grade AND fp.student.section=:section AND fp.profile=:profile "
             + "AND fp.deleted='false' GROUP BY fp.student, fp.feeGroup, fp.transDate"); 
     q.setParameter("grade",grade);
     q.setParameter("section",section);
     q.setParameter("profile",profile);
     return q.getResultList();
    }
    
     /**
      * Grade and section sums restricted to inactive students.
      */
     @Override
    public List<Object[]> findFeePaymentByInactiveStudentGradeSectionByFeeGroup(Grade grade, Section section, Profile profile) {
     EntityManager em = getEntityManager();
     Query q = em.createQuery("SELECT SUM(fp.amountPaid), SUM(fp.totalAmount), fp FROM FeePayment fp "
             + " WHERE fp.student.grade=:grade AND fp.student.section=:section AND fp.student.inactiveStudent='true' AND fp.profile=:profile "
             + "AND fp.deleted='false' GROUP BY fp.student, fp.feeGroup, fp.transDate"); 
     q.setParameter("grade",grade);
     q.setParameter("section",section);
     q.setParameter("profile",profile);
     return q.getResultList();
    }
    
     /**
      * History-based grade and section sums. The duplication caused by several matching history
      * rows also inflates these totals.
      */
     @Override
    public List<Object[]>findFeePaymentByStudentGradeHistoryGradeSectionByFeeGroup(Grade grade, Section section, Profile profile) {
     EntityManager em = getEntityManager();
     Query q = em.createQuery("SELECT SUM(fp.amountPaid), SUM(fp.totalAmount), fp FROM FeePayment fp "
             + ", GradeHistory gh "
             + "WHERE (fp.student=gh.student AND fp.profile=gh.profile) AND gh.grade=:grade AND "
             + "gh.section=:section AND fp.profile=:profile AND fp.deleted='false' "
             + "GROUP BY fp.student, fp.feeGroup, fp.transDate"); 
     q.setParameter("grade",grade);
     q.setParameter("section",section);
     q.setParameter("profile",profile);
     return q.getResultList();
    }
    
     /**
      * Temporary-student grade sums grouped by temporary student, fee group and date within the
      * profile.
      */
     @Override
    public List<Object[]> findFeePaymentByTempStudentGradeByFeeGroup(Grade grade, Profile profile) {
     EntityManager em = getEntityManager();
     Query q = em.createQuery("SELECT SUM(fp.amountPaid), SUM(fp.totalAmount), fp FROM FeePayment fp "
             + " WHERE fp.tempStudent.grade=:grade AND fp.profile=:profile "
             + "AND fp.deleted='false' GROUP BY fp.tempStudent, fp.feeGroup, fp.transDate"); 
     q.setParameter("grade",grade);
     q.setParameter("profile",profile);
     return q.getResultList();
    }
                      
    
    /**
     * Despite its name, returns full payment entities, not ids. The transDate match is exact, as
     * in findFeePaymentByStudentByFeeGrp.
     */
    @Override
    public List<FeePayment> findFeePaymentIdByStudentByFeeGroup(Student student, FeeGroup group, Date transDate, Profile profile) {
    EntityManager em = getEntityManager();
    Query q = em.createQuery("SELECT  fp FROM FeePayment fp WHERE fp.student=:student AND "
            + "fp.profile=:profile AND fp.deleted='false' AND fp.feeGroup=:feeGrp AND fp.transDate=:transDate");
    q.setParameter("student", student);
    q.setParameter("profile",profile);
    q.setParameter("feeGrp",group);
    q.setParameter("transDate",transDate);
    return q.getResultList();
 
        
    }
    
     /**
      * Temporary-student twin of the exact-date fee-group lookup.
      */
     @Override
       public List<FeePayment> findFeePaymentIdByTempStudentByFeeGroup(TempStudent student, FeeGroup group, Date transDate, Profile profile) {
     EntityManager em = getEntityManager();
   
     Query q = em.createQuery("SELECT  fp FROM FeePayment fp WHERE fp.tempStudent=:tempStudent AND "
             + "fp.profile=:profile AND fp.deleted='false' AND fp.feeGroup=:feeGrp AND fp.transDate=:transDate"); 
     q.setParameter("tempStudent",student);
     q.setParameter("profile",profile);
     q.setParameter("feeGrp",group);
     q.setParameter("transDate",transDate);
     return q.getResultList();
   }
    
      /**
       * Annual-dues lookup for a grade and optional section. It skips deleted students and
       * payments, and groups the rows by student id.
       */
      @Override
      public List<FeePayment> findAnnualDues(Grade gradeName,Section sec,FeeGroup fg,Profile profile) {
  
   EntityManager em = getEntityManager();
    String qry="SELECT fp FROM FeePayment fp JOIN  fp.student st WHERE st.grade=:grade  "
 
                + "AND st.deleted='false' AND fp.profile=:profile AND fp.deleted='false' AND fp.feeGroup=:feeGroup";
               
                 if(sec!=null)  
                qry+= " AND st.section=:section";
                
                Query q = em.createQuery(qry+" GROUP BY st.id");
        q.setParameter("grade",gradeName);
        q.setParameter("profile", profile);
        q.setParameter("feeGroup", fg);
        if(sec!=null)
        q.setParameter("section",sec);
    
          return q.getResultList();
    }
      
      /**
       * Grade-wide form of findAnnualDues with no section. Its parameter order puts the fee group
       * first.
       */
      @Override
      public List<FeePayment> findGradeAnnualDues(FeeGroup fg,Grade gradeName,Profile profile) {
  
   Query q = getEntityManager().createQuery("SELECT fp FROM FeePayment fp JOIN  fp.student st WHERE  st.grade=:grade "
                + "AND st.deleted='false' AND fp.profile=:profile AND  fp.deleted='false' AND fp.feeGroup=:feeGroup GROUP BY st.id ");
        q.setParameter("profile", profile);
        q.setParameter("feeGroup", fg);
        q.setParameter("grade",gradeName);
          return q.getResultList();
    }
    
      /**
       * Term variant of the dues query. rowId is bound to fp.feeTerm, rows are the same
       * five-element shape grouped by student id, and the section filter is optional as in the
       * other dues methods.
       */
      @Override
      public List<Object[]> findTermDues(Grade grade,Section sec, FeeGroup fg,Profile profile,Integer rowId) {
  
   EntityManager em = getEntityManager();
    String qry="SELECT count(fp),st.id ,fp.transDate,fp.amountPaid, fp.totalAmount FROM FeePayment fp JOIN  fp.student st "
            + "WHERE st.grade=:grade  AND st.deleted='false'  AND fp.profile=:profile AND fp.deleted='false' AND fp.feeGroup=:feeGroup AND fp.feeTerm=:feeTerm";
                 if(sec!=null)  
                qry+= " AND st.section=:section";
                
                Query q = em.createQuery(qry+" GROUP BY st.id");
        q.setParameter("grade",grade);
       
        q.setParameter("profile", profile);
        q.setParameter("feeGroup", fg);
         q.setParameter("feeTerm", rowId);
        if(sec!=null)
        q.setParameter("section",sec);
    
          return q.getResultList();
    }
      
      
       /**
        * Grade-only term dues with a fixed query string, since no section clause is ever appended.
        */
       @Override
      public List<Object[]> findTermDuesGrades(Grade grade, FeeGroup fg,Profile profile,Integer rowId) {
  
   EntityManager em = getEntityManager();
    String qry="SELECT count(fp),st.id ,fp.transDate,fp.amountPaid, fp.totalAmount FROM FeePayment fp JOIN  fp.student st "
            + "WHERE st.grade=:grade  AND st.deleted='false' AND fp.profile=:profile AND fp.deleted='false' AND fp.feeGroup=:feeGroup AND fp.feeTerm=:feeTerm";
                    
                Query q = em.createQuery(qry+" GROUP BY st.id");
        q.setParameter("grade",grade);
      
        q.setParameter("profile", profile);
        q.setParameter("feeGroup", fg);
         q.setParameter("feeTerm", rowId);
       
        
          return q.getResultList();
    }
    
       
       
              
    /**
     * Cleared payments for one grade and section in a date range, across all profiles. Both grade
     * and section are required.
     */
    @Override
    public List<FeePayment> findFeePaymentOnGradeSection(Grade grade,Section sec,Date fromDate,Date toDate) 
    {
        EntityManager em = getEntityManager();
        Date fromDate1=SchoolCalendarUtils.addTime(fromDate, 0, 0);
        Date toDate1=SchoolCalendarUtils.addTime(toDate, 23, 59);
        Query q = em.createQuery("SELECT fp  FROM FeePayment fp  WHERE fp.student.grade=:grade AND fp.student.section=:section AND  fp.transDate BETWEEN :fromDate AND :toDate  AND fp.deleted='false'  AND fp.chequeStatus=:chequeStatus");
        q.setParameter("fromDate",fromDate1);
        q.setParameter("toDate",toDate1);
        q.setParameter("grade",grade);
        q.setParameter("section",sec);
        q.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        return q.getResultList();
        
    }
    
    /**
     * Grade and section form of the two-query fee report. Direct rows are [fp, fm] and due rows
     * are [fp, fm, amountPaid, parent fm].
     */
    @Override
    public List<Object[]> findFeePaymentOnGradeSectionFee(Grade grade,Section sec, Fee fee, Date fromDate,Date toDate) 
    {
        EntityManager em = getEntityManager();
        Date fromDate1=SchoolCalendarUtils.addTime(fromDate, 0, 0);
        Date toDate1=SchoolCalendarUtils.addTime(toDate, 23, 59);
        // The raw list is replaced by the first query's result and the due rows are appended to
        // it.
        List resultList=new ArrayList();
        
         Query q = em.createQuery("SELECT fp, fm  FROM FeePayment fp JOIN fp.feeAmount fm  "
                 + "WHERE  fp.student.grade=:grade AND fp.student.section=:section "
                + "AND fm.fee=:fee AND fp.transDate BETWEEN :fromDate AND :toDate  "
                + "AND fp.deleted='false' AND fp.chequeStatus=:chequeStatus ");
        
        q.setParameter("fee",fee);
        q.setParameter("fromDate",fromDate1);
          q.setParameter("grade",grade);
        q.setParameter("section",sec);
        q.setParameter("toDate",toDate1);
        q.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        resultList=q.getResultList();
        
        
      Query q2 = em.createQuery("SELECT fp, fm, fp.amountPaid, fm2 FROM FeePayment fp "
              + "JOIN  fp.feeAmount fm JOIN fp.parentPayment pp JOIN pp.feeAmount fm2   "
              + "WHERE  fp.student.grade=:grade AND fp.student.section=:section AND  fp.transDate BETWEEN :fromDate AND :toDate AND fp.deleted='false' AND fp.duePayment='true' AND fp.chequeStatus=:chequeStatus AND fm2.fee=:fee ");
    
        q2.setParameter("fee",fee);
       
        q2.setParameter("fromDate",fromDate1);
        
        q2.setParameter("toDate",toDate1);
        q2.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        
        q2.setParameter("grade",grade);
        q2.setParameter("section",sec);
        
        if(resultList==null)resultList=new ArrayList<Object[]>();
        resultList.addAll(q2.getResultList());
      
        return resultList;
        
       
    }
    
    /**
     * Grade-wide cleared payments in a date range, with no profile filter.
     */
    @Override
    public List<FeePayment> findFeePaymentOnGrade(Grade grade,Date fromDate,Date toDate) 
    {
        EntityManager em = getEntityManager();
        Date fromDate1=SchoolCalendarUtils.addTime(fromDate, 0, 0);
        Date toDate1=SchoolCalendarUtils.addTime(toDate, 23, 59);
        Query q = em.createQuery("SELECT fp  FROM FeePayment fp  WHERE fp.student.grade=:grade AND  fp.transDate BETWEEN :fromDate AND :toDate  AND fp.deleted='false'  AND fp.chequeStatus=:chequeStatus");
        q.setParameter("fromDate",fromDate1);
        q.setParameter("toDate",toDate1);
        q.setParameter("grade",grade);
        q.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        return q.getResultList();
        
    }
    
    
     /**
      * Cleared payments recorded by one user in the range, ordered by receiptId ascending.
      */
     @Override
    public List<FeePayment> findFeePaymentByUser(Users user,Date fromDate,Date toDate) 
    {
        EntityManager em = getEntityManager();
        Date fromDate1=SchoolCalendarUtils.addTime(fromDate, 0, 0);
        Date toDate1=SchoolCalendarUtils.addTime(toDate, 23, 59);
        Query q = em.createQuery("SELECT fp  FROM FeePayment fp  WHERE fp.user=:user AND fp.transDate BETWEEN :fromDate AND :toDate  AND fp.deleted='false'  AND fp.chequeStatus=:chequeStatus order by fp.receiptId ASC");
        q.setParameter("user",user);
        q.setParameter("fromDate",fromDate1);
        q.setParameter("toDate",toDate1);
        q.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        return q.getResultList();
        
    }
    
    /**
     * Two-query fee report for a grade. fromDate is bound as passed, and only toDate goes through
     * addTime with 23 and 59.
     */
    @Override
    @Transactional(readOnly=true)
    public List<Object[]> findFeePaymentByGradeFee(Fee fee, Grade grade, Date fromDate,Date toDate) {
        EntityManager em = getEntityManager();
        Date toDate1=SchoolCalendarUtils.addTime(toDate, 23, 59);
        
        Query q = em.createQuery("SELECT fp, fm  FROM FeePayment fp JOIN fp.feeAmount fm "
                + " WHERE  fm.fee=:fee AND fp.transDate BETWEEN :fromDate AND :toDate  "
                + "AND fp.deleted='false' AND fp.chequeStatus=:chequeStatus AND fp.student.grade=:grade ");
         q.setParameter("fee",fee);
         q.setParameter("grade",grade);
         q.setParameter("fromDate",fromDate);
         q.setParameter("toDate",toDate1);
         q.setParameter("chequeStatus", ChequeStatusType.CLEARED);
         List<Object[]> feePayment=q.getResultList();
         
         
    Query q2 = em.createQuery("SELECT fp, fm, fp.amountPaid, fm2 FROM FeePayment fp JOIN  fp.feeAmount fm JOIN fp.parentPayment pp JOIN pp.feeAmount fm2 "
            + "  WHERE  fp.transDate BETWEEN :fromDate AND :toDate AND fp.deleted='false'"
            + " AND fp.duePayment='true' AND fp.student.grade=:grade AND fp.chequeStatus=:chequeStatus AND fm2.fee=:fee ");
        q2.setParameter("fee",fee);
        q2.setParameter("grade",grade);
        q2.setParameter("fromDate",fromDate);
        q2.setParameter("toDate",toDate1);
        q2.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        if(feePayment==null)feePayment=new ArrayList<Object[]>();
        feePayment.addAll(q2.getResultList());
         return feePayment;
        
    }
    
    /**
     * Unlike the list-returning overloads, this returns a single payment for the student, fee
     * group and month, or null when none matches.
     */
    @Override
    public FeePayment findFeePaymentByStudent(Student stdId, FeeGroup  feeGrp, Integer yrId, Profile profile) {
        FeePayment feePayment = null;
        // The yrId argument is bound to fp.feeMonth. Soft-deleted payments are skipped. There is no
        // ORDER BY, so when several match, which one comes first is not fixed. The method returns
        // null when nothing matches.
        Query q = getEntityManager().createQuery("SELECT fp FROM FeePayment fp WHERE fp.student=:student AND fp.feeGroup=:feeGroup AND fp.deleted='false' AND fp.feeMonth=:month AND fp.profile=:profile");
        q.setParameter("student", stdId);
        q.setParameter("feeGroup", feeGrp);
        q.setParameter("month", yrId);
        q.setParameter("profile", profile);
        List list = q.getResultList();
        if(list!=null && list.size() > 0)
            feePayment = (FeePayment)list.get(0);
        return feePayment; 
    }
     
     /**
      * Sums amountPaid for cleared, non-deleted payments of a grade and fee group in the profile.
      * It returns null when nothing matches, as with any JPQL SUM over no rows.
      */
     @Override
    public BigDecimal findFeePaymentTotal(Grade grade,FeeGroup feegrp, Profile profile)  {
     Query q = getEntityManager().createQuery("SELECT SUM(fp.amountPaid)  FROM FeePayment fp  WHERE  fp.student.grade=:grade AND fp.feeGroup=:feeGrp AND fp.deleted='false'  AND fp.chequeStatus=:chequeStatus  AND fp.profile=:profile");
      q.setParameter("profile",profile);
      q.setParameter("feeGrp", feegrp);
      q.setParameter("grade", grade);
  
      q.setParameter("chequeStatus", ChequeStatusType.CLEARED);
      return (BigDecimal)q.getSingleResult();
    }
    
    
    /**
     * Sums fee-amount rows for one fee whose student link is null, within a month index, grade,
     * fee group and date range. The dates are used exactly as passed.
     */
    @Override
    public BigDecimal findFeePaymentTotal(Grade grade, Fee fee, FeeGroup feegrp,Integer monthidx, Date fdate,Date tdate, Profile profile)  {
     Query q = getEntityManager().createQuery("SELECT SUM(fm.amount)  FROM FeePayment fp  JOIN fp.feeAmount fm  WHERE  fm.fee=:fee and fm.student IS NULL AND fp.feeMonth=:month and  fp.student.grade=:grade AND fp.feeGroup=:feeGrp AND fp.deleted='false'  AND fp.chequeStatus=:chequeStatus  AND fp.profile=:profile and fp.transDate BETWEEN :fromDate AND :toDate");
      q.setParameter("profile",profile);
      q.setParameter("feeGrp", feegrp);
      q.setParameter("grade", grade);
       q.setParameter("month", monthidx);
      q.setParameter("fee", fee);
      q.setParameter("chequeStatus", ChequeStatusType.CLEARED);
      q.setParameter("fromDate",fdate);
      q.setParameter("toDate",tdate);
      return (BigDecimal)q.getSingleResult();
    }
  
    /**
     * Counterpart of the previous total that sums only fee-amount rows whose student link is set,
     * with no month filter. Both totals together split the fee's amounts by that link.
     */
    @Override
    public BigDecimal findFeePaymentDueTotal(Grade grade , Fee fee, FeeGroup feegrp,   Date fdate,Date tdate, Profile profile)  {
     Query q = getEntityManager().createQuery("SELECT SUM(fm.amount)  FROM FeePayment fp JOIN fp.feeAmount fm  WHERE  fm.fee=:fee and fm.student IS NOT NULL AND fp.feeGroup=:feeGrp AND fp.student.grade=:grade  AND fp.deleted='false'  AND fp.chequeStatus=:chequeStatus  AND fp.profile=:profile and fp.transDate BETWEEN :fromDate AND :toDate ");
      q.setParameter("profile",profile);
     
      q.setParameter("grade", grade);
       q.setParameter("fromDate", fdate);
       q.setParameter("toDate", tdate);
      q.setParameter("feeGrp", feegrp);
      q.setParameter("fee", fee);
      q.setParameter("chequeStatus", ChequeStatusType.CLEARED);
      return (BigDecimal)q.getSingleResult();
    }
    
    
    
    /**
     * Both date bounds are inclusive, because BETWEEN includes its ends.
     */
    @Override
    public FeePayment findFeePaymentByStudent(Student stdId, FeeGroup  feeGrp, Integer yrId,Date fDate,Date tDate, Profile profile) {
        FeePayment feePayment = null;
        // Like the overload without dates, this one skips soft-deleted rows, and it also bounds
        // transDate. fDate and tDate are used as passed, so the caller sets their times.
        Query q = getEntityManager().createQuery("SELECT fp FROM FeePayment fp WHERE fp.student=:student AND fp.feeGroup=:feeGroup  AND fp.deleted='false'  AND fp.feeMonth=:month AND fp.profile=:profile and fp.transDate BETWEEN :fromDate AND :toDate ");
        q.setParameter("student", stdId);
        q.setParameter("feeGroup", feeGrp);
        q.setParameter("month", yrId);
        q.setParameter("profile", profile);
        q.setParameter("fromDate",fDate);
        q.setParameter("toDate",tDate);
       List list = q.getResultList();
        if(list!=null && list.size() > 0)
            feePayment = (FeePayment)list.get(0);
        return feePayment; 
    }
    
    /**
     * Per-student form of the two-query fee report. The dates pass through addTime with 0 and 0
     * for the lower bound and 23 and 59 for the upper.
     */
    @Override
    @Transactional(readOnly=true)
    public List<Object[]> findFeePaymentByStudentFee(Student student, Fee fee, Date fromDate,Date toDate) {
        EntityManager em = getEntityManager();
        Date fromDate1=SchoolCalendarUtils.addTime(fromDate, 0,0);
        Date toDate1=SchoolCalendarUtils.addTime(toDate, 23,59);
        
        
         Query q = em.createQuery("SELECT fp, fm  FROM FeePayment fp JOIN fp.feeAmount fm  WHERE  fm.fee=:fee AND fp.student=:student AND fp.transDate BETWEEN :fromDate AND :toDate  AND fp.deleted='false' AND fp.chequeStatus=:chequeStatus ");
        q.setParameter("fee",fee);
        q.setParameter("student",student);
        q.setParameter("fromDate",fromDate1);
        q.setParameter("toDate",toDate1);
        q.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        List<Object[]> resultList=q.getResultList();
         
         
    Query q2 = em.createQuery("SELECT fp, fm, fp.amountPaid, fm2 FROM FeePayment fp JOIN  fp.feeAmount fm JOIN fp.parentPayment pp JOIN pp.feeAmount fm2   WHERE  fp.student=:student and fp.transDate BETWEEN :fromDate AND :toDate AND fp.deleted='false' AND fp.duePayment='true' AND fp.chequeStatus=:chequeStatus AND fm2.fee=:fee ");
        q2.setParameter("fee",fee);
        q2.setParameter("student",student);
        q2.setParameter("fromDate",fromDate1);
        q2.setParameter("toDate",toDate1);
        q2.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        if(resultList==null)resultList=new ArrayList<Object[]>();
        resultList.addAll(q2.getResultList());
        return resultList;
        
         
    }
    
    /**
     * Cleared payments of every profile in the range, sorted by transDate ascending.
     */
    @Override
    public List<FeePayment> findFeesCollection(Date fromDate,Date toDate) 
    {
        EntityManager em = getEntityManager();
        Date fromDate1=SchoolCalendarUtils.addTime(fromDate, 0,0);
        Date toDate1=SchoolCalendarUtils.addTime(toDate, 23,59);

        Query q = em.createQuery("SELECT fp  FROM FeePayment fp  WHERE    fp.transDate BETWEEN :fromDate AND :toDate  AND fp.deleted='false'  AND fp.chequeStatus=:chequeStatus order by fp.transDate ASC");
        q.setParameter("fromDate",fromDate1);
        q.setParameter("toDate",toDate1);
        q.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        return q.getResultList();
        
    }
    
   /**
    * Fee report over a grade-weight range. Both the weight and the date ranges are inclusive, so
    * weights 3 to 5 cover grades weighted 3, 4 and 5. fromDate1 holds the adjusted upper date
    * bound.
    */
   @Override
    @Transactional(readOnly=true)
   public List<Object[]> findFeePaymentByGradeWeightByFee(Fee fee, Integer fromGradeweight, Integer toGradeweight, Date fromDate,Date toDate) {
        EntityManager em = getEntityManager();
        Date fromDate1=SchoolCalendarUtils.addTime(toDate, 23, 59);
        
         Query q = em.createQuery("SELECT fp, fm  FROM FeePayment fp JOIN fp.feeAmount fm  "
                 + "WHERE  fm.fee=:fee AND fp.transDate  BETWEEN :fromDate AND :toDate "
                + "AND (fp.student.grade.weight BETWEEN :fromGrade AND :toGrade) AND  fp.deleted='false' AND "
                + "fp.chequeStatus=:chequeStatus ");
        q.setParameter("fee",fee);
        q.setParameter("fromGrade",fromGradeweight);
        q.setParameter("toGrade",toGradeweight);
        q.setParameter("fromDate",fromDate);
        q.setParameter("toDate",fromDate1);
        q.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        List<Object[]> resultList=q.getResultList();
         
         
    Query q2 = em.createQuery("SELECT fp, fm, fp.amountPaid, fm2 FROM FeePayment fp JOIN  fp.feeAmount fm JOIN fp.parentPayment pp JOIN pp.feeAmount fm2   WHERE  fp.transDate BETWEEN :fromDate AND :toDate AND fp.deleted='false' AND fp.duePayment='true' AND fp.chequeStatus=:chequeStatus AND fm2.fee=:fee AND (fp.student.grade.weight BETWEEN :fromGrade AND :toGrade) ");
        q2.setParameter("fee",fee);
        q2.setParameter("fromGrade",fromGradeweight);
        q2.setParameter("toGrade",toGradeweight);
        q2.setParameter("fromDate",fromDate);
        q2.setParameter("toDate",fromDate1);
        q2.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        if(resultList==null)resultList=new ArrayList<Object[]>();
        resultList.addAll(q2.getResultList());
        return resultList;
        
        
    }
    
   /**
    * All non-deleted payments of a student in one fee group, with no cheque or cleared filter.
    */
   @Override       
  public List<FeePayment> findFeePaymentByStudentFeeGroup(Student studentId,FeeGroup feeGroupId, Profile profile) {
       
        Query q = getEntityManager().createQuery("SELECT  fp FROM FeePayment fp WHERE  fp.student=:student AND fp.profile=:profile AND fp.feeGroup=:feeGroup AND fp.deleted='false'");
        q.setParameter("student", studentId);
        q.setParameter("feeGroup", feeGroupId);
        q.setParameter("profile", profile);
  
            
        return  q.getResultList();
    }
  
    /**
     * feeMonth is matched with an inclusive BETWEEN, so months 4 to 6 return months 4, 5 and 6. If
     * fromMonth is greater than toMonth, no row matches.
     */
    @Override
    @Transactional(readOnly=true)
    public List<FeePayment>findMonthlyDuesByStudent(Student student, FeeGroup fg, Profile profile, Integer fromMonth,Integer toMonth) {
    Query q = getEntityManager().createQuery("SELECT fp FROM FeePayment fp "
                                            + "WHERE fp.student=:student AND fp.profile=:profile AND fp.deleted='false' AND fp.feeGroup=:feeGroup  "
                                            + "AND fp.feeMonth BETWEEN :fromMonth AND :toMonth");
        q.setParameter("student",student);
        q.setParameter("profile", profile);
        q.setParameter("feeGroup", fg);
        q.setParameter("fromMonth",fromMonth);
        q.setParameter("toMonth",toMonth);
        
    
          return q.getResultList();
    }
    /**
     * The WHERE clause already fixes the fee group, so grouping by it yields at most one row: [sum
     * of amountPaid, one payment].
     */
    @Override
    public List<Object[]> findFeePaymentDuesOnFeeGroup(Student student,FeeGroup feeGrp, Profile profile) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("SELECT SUM(fp.amountPaid),fp FROM FeePayment fp "
                + "WHERE fp.student=:student AND fp.profile=:profile AND fp.deleted='false' AND fp.feeGroup=:feeGrp  GROUP BY fp.feeGroup");
        q.setParameter("feeGrp",feeGrp);
        q.setParameter("profile", profile);
        q.setParameter("student", student);
        return q.getResultList();
       
        
    }
        
  /**
   * Pre-admission exact-date lookup. The Date must equal the stored transDate including time.
   */
  @Override      
    @Transactional(readOnly=true)
  public List<FeePayment> findFeePaymentIdByStudentByTransDate(StudentPre student, Date transDate, Profile profile) {
     EntityManager em = getEntityManager();
    
     Query q = em.createQuery("SELECT  fp FROM FeePayment fp WHERE fp.preStudent=:preStudent AND fp.profile=:profile AND fp.deleted='false' AND fp.transDate=:transDate"); 
     q.setParameter("preStudent",student);
     q.setParameter("profile",profile);
    
     q.setParameter("transDate",transDate);
     return q.getResultList();
   }
        
   
  /**
   * Enrolled-student exact-date lookup across all fee groups of the profile.
   */
  @Override
    public List<FeePayment> findFeePaymentIdByStudentByTransDate(Student student, Date transDate, Profile profile) {
     EntityManager em = getEntityManager();
    
     Query q = em.createQuery("SELECT  fp FROM FeePayment fp WHERE fp.student=:student AND fp.profile=:profile AND fp.deleted='false' AND fp.transDate=:transDate"); 
     q.setParameter("student",student);
     q.setParameter("profile",profile);
    
     q.setParameter("transDate",transDate);
     return q.getResultList();
    }

    /**
     * Temporary-student exact-date lookup, scoped to the profile.
     */
    @Override
    public List<FeePayment> findFeePaymentIdByStudentByTransDate(TempStudent student, Date transDate, Profile profile) {
     EntityManager em = getEntityManager(); 
     Query q = em.createQuery("SELECT  fp FROM FeePayment fp WHERE fp.tempStudent=:tempStudent AND fp.profile=:profile AND fp.deleted='false' AND fp.transDate=:transDate"); 
     q.setParameter("tempStudent",student);
     q.setParameter("profile",profile);
     q.setParameter("transDate",transDate);
     return q.getResultList();
   }

    /**
     * Cleared payments of a fee group for one feeMonth in the profile. The int month is boxed when
     * bound.
     */
    @Override
    public List<FeePayment> fetchMonthTransportwiseFeePayment(int month, FeeGroup feeGroup, Profile profile) {
     EntityManager em = getEntityManager();
        
     Query q = em.createQuery("SELECT fp  FROM FeePayment fp  WHERE fp.feeGroup=:feeGroup AND fp.feeMonth=:month AND fp.deleted='false' AND fp.profile=:profile AND fp.chequeStatus=:chequeStatus");
   
    
        q.setParameter("feeGroup", feeGroup);
        q.setParameter("profile",profile);
        q.setParameter("month",month);
         q.setParameter("chequeStatus", ChequeStatusType.CLEARED);
         return q.getResultList();
   }

    /**
     * Cleared payments of a fee group in the profile over all dates, ordered by grade id. Payments
     * without a student grade drop out of the ordered path.
     */
    @Override
    public List<FeePayment> findFeePaymentByFeeGroup(FeeGroup group, Profile profile) {
     EntityManager em = getEntityManager();
        
     Query q = em.createQuery("SELECT fp  FROM FeePayment fp  WHERE fp.feeGroup=:feeGroup AND fp.deleted='false'  AND fp.chequeStatus=:chequeStatus AND fp.profile=:profile  ORDER BY fp.student.grade.id ASC");
    
        q.setParameter("feeGroup", group);
        q.setParameter("profile",profile);
        q.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        return q.getResultList();
   }

    /**
     * Per-student fee report with dates bound exactly as passed, without the addTime adjustment
     * used by similar methods. Callers must set the time bounds themselves.
     */
    @Override
    public List<Object[]> findFeePaymentByFee(Fee fee, Student student, Date fromDate, Date toDate) {
        
        EntityManager em = getEntityManager();
        
         Query q = em.createQuery("SELECT fp, fm  FROM FeePayment fp JOIN fp.feeAmount fm  WHERE  fm.fee=:fee AND fp.transDate BETWEEN :fromDate AND :toDate  AND fp.deleted='false' AND fp.chequeStatus=:chequeStatus AND fp.student=:student");
        q.setParameter("fee",fee);
        
        q.setParameter("fromDate",fromDate);
        q.setParameter("student",student);
        q.setParameter("toDate",toDate);
        
        q.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        List<Object[]> resultList=q.getResultList();
         
         
         Query q2 = em.createQuery("SELECT fp, fm, fp.amountPaid, fm2 FROM FeePayment fp JOIN  fp.feeAmount fm JOIN fp.parentPayment pp JOIN pp.feeAmount fm2   WHERE  fp.transDate BETWEEN :fromDate AND :toDate AND fp.deleted='false' AND fp.duePayment='true' AND fp.chequeStatus=:chequeStatus AND fm2.fee=:fee AND fp.student=:student");
        q2.setParameter("fee",fee);
        
        q2.setParameter("fromDate",fromDate);
        q2.setParameter("student",student);
        
        q2.setParameter("toDate",toDate);
       
        q2.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        if(resultList==null)resultList=new ArrayList<Object[]>();
            resultList.addAll(q2.getResultList());
          return resultList;
        }
 
  /**
   * Grade and section fee report. fromDate is bound as passed, toDate goes through addTime with 23
   * and 59, and rows merge as in the other two-query reports.
   */
  @Override
    @Transactional(readOnly=true)
    public List<Object[]> findFeePaymentByFee(Fee fee,Grade grade, Section section,Date fromDate,Date toDate) {
        EntityManager em = getEntityManager();
        Date toDate1=SchoolCalendarUtils.addTime(toDate, 23, 59);
        
         Query q = em.createQuery("SELECT fp, fm  FROM FeePayment fp JOIN fp.feeAmount fm  "
                 + "WHERE  fm.fee=:fee AND fp.transDate BETWEEN :fromDate AND :toDate  "
                 + "AND fp.deleted='false' AND fp.chequeStatus=:chequeStatus AND fp.student.grade=:grade AND "
                 + " fp.student.section=:section");
        q.setParameter("fee",fee);
        q.setParameter("grade",grade);
        q.setParameter("section",section);
        q.setParameter("fromDate",fromDate);
        q.setParameter("toDate",toDate1);
        q.setParameter("chequeStatus", ChequeStatusType.CLEARED);
         List<Object[]> resultList=q.getResultList();
         
         
    Query q2 = em.createQuery("SELECT fp, fm, fp.amountPaid, fm2 FROM FeePayment fp "
            + "JOIN  fp.feeAmount fm JOIN fp.parentPayment pp JOIN pp.feeAmount fm2   "
            + "WHERE  fp.transDate BETWEEN :fromDate AND :toDate AND fp.deleted='false' "
            + "AND fp.duePayment='true' AND fp.chequeStatus=:chequeStatus AND fm2.fee=:fee "
            + "AND fp.student.grade=:grade AND  fp.student.section=:section");
        q2.setParameter("fee",fee);
        
        q2.setParameter("grade",grade);
        q2.setParameter("section",section);
        
        q2.setParameter("fromDate",fromDate);
        q2.setParameter("toDate",toDate1);
       
        q2.setParameter("chequeStatus", ChequeStatusType.CLEARED);
        if(resultList==null)resultList=new ArrayList<Object[]>();
            resultList.addAll(q2.getResultList());
          return resultList;
    }

    /**
     * Non-deleted payments for one grade and section in the profile, grouped on transDate.
     */
    @Override
    public List<FeePayment> findFeePaymentByTransDate(Grade gradeName, Section secName, Profile profile) {
     Query q = getEntityManager().createQuery("SELECT fp FROM FeePayment fp WHERE fp.student.grade=:grade "
             + "AND fp.student.section=:section AND fp.profile=:profile AND fp.deleted='false' GROUP BY fp.transDate");
        q.setParameter("grade",gradeName);
        q.setParameter("section",secName);
        q.setParameter("profile",profile);
        
        return  q.getResultList();
        } 
    
    /**
     * Grade and section version of the one-day student lookup. It uses the same day bounds derived
     * through getDateWithoutTime and addTime.
     */
    @Override
    @Transactional(readOnly=true)
    public List<Student> findFeePaymentStudentGradeSectionByDate(Date  date, Grade grade, Section sec, Profile profile) {
        
        EntityManager em = getEntityManager();
     
     
         date=SchoolCalendarUtils.addTime(SchoolCalendarUtils.getDateWithoutTime(date),0,0);
         Date toDate=SchoolCalendarUtils.addTime(SchoolCalendarUtils.getDateWithoutTime(date),23,59);
         Query q = em.createQuery("SELECT DISTINCT fp.student FROM FeePayment fp  WHERE fp.transDate "
                 + "BETWEEN :fromDate AND :toDate AND fp.student.grade=:grade AND fp.student.section=:section  AND fp.profile=:profile AND fp.deleted='false' ");
     
        q.setParameter("fromDate",date);
        q.setParameter("toDate",toDate);
        q.setParameter("grade", grade);
        q.setParameter("section", sec);
        q.setParameter("profile",profile);
       
        return  q.getResultList();
    }
    
    
 /**
  * Joins fee amounts without DISTINCT, so a payment with two fee amounts for this fee appears
  * twice. There is no deleted filter, so soft-deleted payments are included.
  */
 @Override
    @Transactional(readOnly=true)
  public List<FeePayment> findFeePaymentByFee(Fee fee, Profile profile) {
     EntityManager em = getEntityManager();
     Query q = em.createQuery("SELECT fp FROM FeePayment fp JOIN  fp.feeAmount fa WHERE fa.fee=:fee  and fp.profile=:profile"); 
     q.setParameter("fee",fee);
     q.setParameter("profile",profile);
     return q.getResultList();
  }

    /**
     * Returns every payment of the fee group in the profile, deleted or not and in any cheque
     * status, ordered by grade id. Payments without a student grade are excluded by the ordered
     * path.
     */
    @Override
     public List<FeePayment> findFeePaymentByFeeGroupIncludingDeleted(FeeGroup group, Profile profile) {
     EntityManager em = getEntityManager();
        
     Query q = em.createQuery("SELECT fp  FROM FeePayment fp  WHERE" 
             + " fp.feeGroup=:feeGroup "
             + "AND fp.profile=:profile  ORDER BY fp.student.grade.id ASC");
    
        q.setParameter("feeGroup", group);
        q.setParameter("profile",profile);
       
        return q.getResultList();
   }

   }
