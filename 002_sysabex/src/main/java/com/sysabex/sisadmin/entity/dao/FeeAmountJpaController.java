/*
 * Spring repository bean, named feeAmountJpa, that reads FeeAmount rows for the fee screens with
 * JPQL queries and exposes them through FeeAmountDao. Each method gets an EntityManager from the
 * inherited getEntityManager, builds a new query and binds its named parameters. Most queries are
 * scoped to one Profile. Many keep only template rows (student IS NULL) and compare the boolean
 * flag columns against the string literal 'false' or 'true'. Single-row finders return the first
 * match or null. List finders return the provider's result list. No call order is needed between
 * methods; they share only the entity manager source and the logger.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeeAmount;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.Material;
import com.sysabex.sisadmin.entity.MaterialGroup;
import com.sysabex.sisadmin.entity.Profile;

import java.math.BigDecimal;
import java.util.List;

import javax.persistence.EntityManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("feeAmountJpa")
@Transactional
public class FeeAmountJpaController extends JpaDao<Long, FeeAmount> 
	implements FeeAmountDao {
	
	/**
	 * Only findFeeAmountEntities and findAllFeeAmount write to it, at debug level, logging the
	 * profile passed in.
	 */
	private static final Log log = LogFactory.getLog(FeeAmountJpaController.class);

	/**
	 * Returns the same rows as findFeeAmountEntities(Profile): both call the private worker with
	 * all=true, so the -1 paging arguments are never applied.
	 */
	@Override
	public List<FeeAmount> findFeeAmountByProfile(Profile scProfile) { 
		return findFeeAmountEntities(true, -1, -1,scProfile);
	}
	
	@Override
	public List<FeeAmount> findFeeAmountEntities(Profile profile) {
		return findFeeAmountEntities(true, -1, -1,profile);
	}
	/**
	 * Paged variant. For example, maxResults 20 and firstResult 40 skip 40 rows and return at most
	 * the next 20. The query has no ORDER BY, so which rows land on a page follows the order the
	 * database returns them in.
	 */
	@Override
	public List<FeeAmount> findFeeAmountEntities(int maxResults, int firstResult,Profile profile) {
			return findFeeAmountEntities(false, maxResults, firstResult,profile);
	}

	/**
	 * Shared worker for the three public entry points above. It keeps rows of the given profile
	 * that are not deleted, not tied to a student and not custom fees. The all flag decides
	 * whether paging is applied.
	 */
	private List<FeeAmount> findFeeAmountEntities(boolean all, int maxResults, int firstResult,Profile profile) {
		EntityManager em = getEntityManager();
			log.debug("profileService.getSchool().getProfile(): value in FeeAmountJPA:" +profile );	
			javax.persistence.Query q = em.createQuery("select object(o) from FeeAmount as o where o.deleted='false' AND o.profile=:profile  AND o.student is NULL AND o.customFee='false'");
			q.setParameter("profile",profile);
			// The branch matters because the public unpaged methods pass -1 for both paging
			// values, and JPA rejects negative values in setMaxResults and setFirstResult with
			// IllegalArgumentException.
			if (!all) {
			q.setMaxResults(maxResults);
			q.setFirstResult(firstResult);
		}
			return q.getResultList();
	}
	/**
	 * Uses the same filter as findFeeAmountEntities, with no paging.
	 */
	@Override
	public List<FeeAmount> findReadOnlyFeeAmount(Profile profile) {
		EntityManager em = getEntityManager();
			javax.persistence.Query q = em.createQuery("select object(o) from FeeAmount as o where o.deleted='false' AND o.profile=:profile  AND o.student is NULL AND o.customFee='false' ");
			q.setParameter("profile",profile);
			// With the EclipseLink read-only hint, the returned entities are not registered in the
			// persistence context, so changes made to them are not written back on commit.
			q.setHint("eclipselink.read-only", "True");
			return q.getResultList();
	}

	/**
	 * Filters only on deleted and profile, so student-specific and custom-fee rows are counted
	 * too. The count can therefore exceed the size of findFeeAmountEntities(profile). COUNT comes
	 * back as Long and is narrowed to int.
	 */
	@Override
	public int findFeeAmountCountByProfile(Profile profile) {
		EntityManager em = getEntityManager();
        javax.persistence.Query q = em.createQuery("select count(o) from FeeAmount as o where o.deleted='false' AND o.profile=:profile");
        q.setParameter("profile",profile);
        return ((Long) q.getSingleResult()).intValue();
	}


	/**
	 * Primary-key lookup. It returns null when no row has that id, and JPA throws
	 * IllegalArgumentException for a null id. No deleted or profile check is made.
	 */
	@Override
	public FeeAmount findFeeAmount(Long id) {
		EntityManager em = getEntityManager();
		return em.find(FeeAmount.class, id);
	}

	/**
	 * Broader than findFeeAmountEntities: it keeps student-specific and custom-fee rows of the
	 * profile and drops only deleted ones.
	 */
	@Override
	public List<FeeAmount> findAllFeeAmount(Profile profile) {
		EntityManager em = getEntityManager();
		log.debug("profileService.getSchool().getProfile(): value in FeeAmountJPA:" +profile );	
		javax.persistence.Query q = em.createQuery("select object(o) from FeeAmount as o where o.deleted='false' AND o.profile=:profile ");
		q.setParameter("profile",profile);
		return q.getResultList();
	}

	public int getFeeAmountCount() {
		EntityManager em = getEntityManager();
	    javax.persistence.Query q = em.createQuery("select count(o) from FeeAmount as o");
	    return ((Long) q.getSingleResult()).intValue();
	}

		/**
		 * Runs read-only, overriding the class-level transaction setting. Unlike most finders, it
		 * does not filter on deleted, student or customFee, so every row of the group and profile
		 * is returned.
		 */
		@SuppressWarnings("unchecked")
		@Transactional(readOnly=true)
		@Override
		public List<FeeAmount> findFeeAmountByFeeGroup(FeeGroup feeGrp,Profile profile) {
			EntityManager em = getEntityManager();
			List<FeeAmount> feeAmountList = null;
			javax.persistence.Query findNQ = null;
			try {
				findNQ = em.createQuery("select object(o) from FeeAmount As o WHERE   o.feeGrp=:feeGroup  AND o.profile =:profile");
				findNQ.setParameter("profile",profile);
				feeAmountList =  findNQ.setParameter("feeGroup", feeGrp).getResultList();
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
			return feeAmountList;
	}
			
	/**
	 * Matches rows for the given grade plus rows with no grade, which apply to every grade.
	 * Example: group G has a grade-5 row and a null-grade row. Asking for grade 5 returns both,
	 * and asking for grade 6 returns only the null-grade row. Deleted rows are not excluded.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<FeeAmount> findFeeAmountByGroupGrade(final FeeGroup feeGrp, final Grade grade,Profile profile) {
		EntityManager em = getEntityManager();
		List<FeeAmount> feeAmountList = null;
		javax.persistence.Query findNQ = null;
		try {
			findNQ = em.createQuery("SELECT fa FROM FeeAmount fa WHERE fa.feeGrp = :feeGrp and (fa.grade = :grade or fa.grade is NULL) and fa.profile=:profile AND fa.student is NULL AND fa.customFee='false'");
			findNQ.setParameter("feeGrp", feeGrp);
			findNQ.setParameter("grade", grade);
			findNQ.setParameter("profile",profile);
			feeAmountList =  findNQ.getResultList();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return feeAmountList;
	}

	/**
	 * Looks for a student-specific row whose group, student and amount equal those of the template
	 * passed in. It returns the first match or null.
	 */
	@Override
	public FeeAmount findFeeAmountByStudent(FeeAmount sFeeAmount,
			Profile profile) {
		EntityManager em = getEntityManager();
		FeeAmount feeAmount = null;
		javax.persistence.Query findNQ = null;
		try {
			// The sFeeAmount getters are called inside the try block. A null template therefore
			// ends in the catch block, and the method returns null just as it does when nothing
			// matches.
			findNQ = em.createQuery("SELECT object(o) FROM FeeAmount AS o WHERE o.feeGrp=:feeGroup AND o.student=:student AND o.amount=:feeAmount AND o.deleted='false'  AND o.profile=:profile ");
			findNQ.setParameter("feeGroup", sFeeAmount.getFeeGrp());
			findNQ.setParameter("student", sFeeAmount.getStudent());
			findNQ.setParameter("feeAmount", sFeeAmount.getAmount());
			findNQ.setParameter("profile",profile); 
			List<FeeAmount> feList = findNQ.getResultList();
			if(feList!= null && feList.size() >0)
			feeAmount = feList.get(0);	
		} catch (Exception e) {
			// The exception is printed and swallowed, so query failures also surface to callers as
			// null.
			e.printStackTrace();
		}
		return feeAmount;
	}
	
	/**
	 * Despite the name, it returns whole FeeAmount rows for a fee within a group. It applies no
	 * deleted, student or customFee filter.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<FeeAmount> findGradeByFeeAndFeeGrp(Fee fee, FeeGroup feeGrp,Profile profile) {
		EntityManager em = getEntityManager();
		List<FeeAmount> feeAmountList = null;
		javax.persistence.Query findNQ = null;
		try {
			findNQ = em.createQuery("select object(o) from FeeAmount As o WHERE o.fee=:fee AND o.feeGrp=:feeGroup AND o.profile =:profile");
			findNQ.setParameter("fee", fee);
			findNQ.setParameter("feeGroup", feeGrp);
			findNQ.setParameter("profile",profile);
			feeAmountList =  findNQ.getResultList();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return feeAmountList;
	}
	
	/**
	 * Matches on exact amount. BigDecimal parameters are compared by value in the database, so 100
	 * and 100.00 match the same rows.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<FeeAmount> findFeeAmountByAmount(Fee fee, FeeGroup feeGrp, BigDecimal amount, Profile profile) {
		EntityManager em = getEntityManager();
		javax.persistence.Query findNQ = null;
		try {
			findNQ = em.createQuery("select object(o) from FeeAmount As o WHERE o.fee=:fee AND o.feeGrp=:feeGroup AND o.amount=:amount  AND o.profile =:profile");
			findNQ.setParameter("fee", fee);
			findNQ.setParameter("feeGroup", feeGrp);
			findNQ.setParameter("amount", amount);
			findNQ.setParameter("profile", profile);
			return findNQ.getResultList();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Template rows of the profile that are not deleted. Unlike findFeeAmountEntities, custom-fee
	 * rows are kept.
	 */
	@Override
	public List<FeeAmount> findOnlyFeeAmountEntities(Profile profile) {
		EntityManager em = getEntityManager();
		javax.persistence.Query q = em.createQuery("select object(o) from FeeAmount as o where o.student IS NULL AND  o.deleted='false' AND o.profile =:profile");
		q.setParameter("profile",profile);
		return q.getResultList();
	}
	
	/**
	 * Collects the distinct fee groups that have an active, non-deleted template amount for
	 * exactly this grade; null-grade rows do not match. Application-fee and pre-admission groups
	 * are left out.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<FeeGroup> findFeeGroupByAmountGrade(Grade grade, Profile profile) {
		EntityManager em = getEntityManager();
		javax.persistence.Query q = em.createQuery("SELECT DISTINCT fg FROM FeeAmount fm JOIN fm.feeGrp fg  WHERE fm.student IS NULL AND  fm.deleted='false' AND fm.profile =:profile AND fm.disable='false'AND fg.applicationFee='false' AND fg.preAdmissionFee='false'  AND fm.grade=:grade");
		q.setParameter("profile",profile);
		q.setParameter("grade", grade);
		return q.getResultList();
	}
	
	/**
	 * Same as findFeeGroupByAmountGrade except that it requires preAdmissionFee='true', so it
	 * returns only pre-admission groups.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<FeeGroup> findFeeGroupByAmountGrades(Grade grade, Profile profile) {
		EntityManager em = getEntityManager();
		javax.persistence.Query q = em.createQuery("SELECT DISTINCT fg FROM FeeAmount fm JOIN fm.feeGrp fg  WHERE fm.student IS NULL AND  fm.deleted='false' AND fm.profile =:profile AND fm.disable='false'AND fg.applicationFee='false' AND fg.preAdmissionFee='true'  AND fm.grade=:grade");
		q.setParameter("profile",profile);
		q.setParameter("grade", grade);
		return q.getResultList();
	}
	
	/**
	 * Same grade-or-null matching as findFeeAmountByGroupGrade. Here disabled rows are excluded
	 * instead of custom-fee rows.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<FeeAmount> findFilteredFeeAmountByGroupGrade(FeeGroup feeGrp,Grade grade,Profile profile) {
		EntityManager em = getEntityManager();
		List<FeeAmount> feeAmountList = null;
		javax.persistence.Query findNQ = null;
		try {
			findNQ = em.createQuery("SELECT fa FROM FeeAmount fa WHERE fa.feeGrp = :feeGrp and (fa.grade = :grade or fa.grade is NULL) and fa.profile=:profile AND fa.student is NULL and fa.disable='false'");
			findNQ.setParameter("feeGrp", feeGrp);
			findNQ.setParameter("grade", grade);
			findNQ.setParameter("profile",profile);
			feeAmountList =  findNQ.getResultList();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return feeAmountList;
	}
	
	/**
	 * Not scoped to a profile: it returns application-fee groups with active template amounts for
	 * the grade across every profile.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<FeeGroup> findFeeGroups(Grade grade) {
		EntityManager em = getEntityManager();
		javax.persistence.Query q = em.createQuery("SELECT DISTINCT fg FROM FeeAmount fm JOIN fm.feeGrp fg  WHERE fm.student IS NULL AND  fm.deleted='false'  AND fm.disable='false'AND fg.applicationFee='true' AND fg.preAdmissionFee='false'  AND fm.grade=:grade");
		q.setParameter("grade", grade);
		return q.getResultList();
	}
	
	/**
	 * Has no profile, deleted or grade filter. It returns every enabled template row of the group.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<FeeAmount> findFeeAmountByGroup(FeeGroup feeGrp) {
		EntityManager em = getEntityManager();
		List<FeeAmount> feeAmountList = null;
		javax.persistence.Query findNQ = null;
		try {
			findNQ = em.createQuery("SELECT fa FROM FeeAmount fa WHERE fa.feeGrp = :feeGrp AND fa.student is NULL and fa.disable='false'");
			findNQ.setParameter("feeGrp", feeGrp);
			feeAmountList =  findNQ.getResultList();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return feeAmountList;
	}

/**
 * Matches when kvConfig equals any one of the group's three slab fields: feeSlab, customFeeSlabs1
 * or customFeeSlabs2. If several rows match, the first returned is used; otherwise the result is
 * null.
 */
@Override
@SuppressWarnings("unchecked")
public FeeAmount findFeeAmountByFeeGrade(Fee fee, Grade grade,KVConfig kvConfig,
		Profile profile) {
	FeeAmount feeAmt = null;
	EntityManager em = getEntityManager();
	javax.persistence.Query q = em.createQuery("select object(o) from FeeAmount as o where o.grade=:grade AND o.fee=:fee AND o.deleted='false' AND o.profile=:profile  AND (o.feeGrp.feeSlab=:kvConfig or o.feeGrp.customFeeSlabs1=:kvConfig or o.feeGrp.customFeeSlabs2=:kvConfig )  AND o.student is NULL AND o.customFee='false'");
	q.setParameter("fee",fee);
	q.setParameter("grade", grade);
	q.setParameter("profile",profile);
	q.setParameter("kvConfig", kvConfig);
	List<FeeAmount> feeAmtList = q.getResultList();
	if(feeAmtList != null && feeAmtList.size() > 0)
	feeAmt = feeAmtList.get(0);	
	return feeAmt;
	}

/**
 * Overload that also filters on fee and keeps null-grade rows like the grade-only variant.
 */
@Override
@SuppressWarnings("unchecked")
public List<FeeAmount> findFeeAmountByGroupGrade(final FeeGroup feeGrp, final Fee fee, final Grade grade,Profile profile) {
	EntityManager em = getEntityManager();
	List<FeeAmount> feeAmountList = null;
	String qry = "SELECT fa FROM FeeAmount fa WHERE fa.feeGrp = :feeGrp and fa.fee = :fee and (fa.grade = :grade or fa.grade is NULL) and fa.profile=:profile AND fa.student is NULL AND fa.customFee='false'";
	// feeGrp is dereferenced before the query is built, so a null group throws
	// NullPointerException. Monthly groups come back sorted by month; other groups have no defined
	// order.
	if(feeGrp.isMonthlyFee()){
		qry = qry + " ORDER BY fa.month";
	}
	javax.persistence.Query findNQ = em.createQuery(qry);
	findNQ.setParameter("feeGrp", feeGrp);
	findNQ.setParameter("fee", fee);
	findNQ.setParameter("grade", grade);
	findNQ.setParameter("profile",profile);
	feeAmountList =  findNQ.getResultList();
	return feeAmountList;
}

/**
 * Each element is an Object[] of {Long count, Grade}. For example, three rows for grade 5 give {3,
 * grade 5}. On failure the exception is printed and null is returned.
 */
@SuppressWarnings("unchecked")
@Override
public List<Object[]> findGradeByFee(Fee fee, Profile profile) {
	EntityManager em = getEntityManager();
	javax.persistence.Query findNQ = null;
	try {
		findNQ = em.createQuery("select count(o),o.grade from FeeAmount As o WHERE o.fee=:fee AND o.profile =:profile GROUP BY o.grade");
		findNQ.setParameter("fee", fee);
		findNQ.setParameter("profile", profile);
		return findNQ.getResultList();
	} catch (Exception e) {
		e.printStackTrace();
	}
	return null;
}

/**
 * Template rows for the grade whose fee group has none of its four slab references set (fee, two
 * custom and transport). Deleted rows are not excluded.
 */
@Override
@SuppressWarnings("unchecked")
public List<FeeAmount> findFeeGroupOnStudentNoFeeSlab(Grade grade,
		Profile profile) {
	EntityManager em = getEntityManager();
	List<FeeAmount> feeAmountList = null;
	javax.persistence.Query findNQ = em.createQuery("SELECT fa FROM FeeAmount fa WHERE  fa.grade=:grade and fa.student IS NULL  AND fa.feeGrp.feeSlab IS NULL AND fa.feeGrp.customFeeSlabs1 IS NULL AND fa.feeGrp.customFeeSlabs2 IS NULL AND fa.feeGrp.transportFeeSlab IS NULL  AND  fa.profile=:profile ");
	findNQ.setParameter("grade", grade);
	findNQ.setParameter("profile",profile);
	feeAmountList =  findNQ.getResultList();
	return feeAmountList;
}

	/**
	 * First non-custom row matching material, material group, grade and profile, or null when none
	 * exists.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public FeeAmount findFeeAmtByMaterialandMaterialGrp(Material material,
			MaterialGroup materialGroup, Grade grade, Profile profile) {
		EntityManager em = getEntityManager();
		FeeAmount feeAmt = null;
		javax.persistence.Query query = em.createQuery("select object(o) from FeeAmount as o WHERE o.grade=:grade and o.material=:material and o.materialGroup=:materialGroup and o.profile=:profile AND o.customFee='false'");
		query.setParameter("material", material);
		query.setParameter("grade", grade);
		query.setParameter("materialGroup", materialGroup);
		query.setParameter("profile", profile);
		List<FeeAmount> feeAmtList = query.getResultList();
		if(feeAmtList != null && feeAmtList.size() > 0){
			feeAmt = feeAmtList.get(0);
		}
		return feeAmt;
	}

	/**
	 * Same query as findFeeAmtByMaterialandMaterialGrp, returning every match instead of the
	 * first.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<FeeAmount> findFeeAmtByMaterialandMaterialGrpList(
			Material material, MaterialGroup materialGroup, Grade grade,
			Profile profile) {
		EntityManager em = getEntityManager();
		javax.persistence.Query query = em.createQuery("select object(o) from FeeAmount as o WHERE o.grade=:grade and o.material=:material and o.materialGroup=:materialGroup and o.profile=:profile AND o.customFee='false'");
		query.setParameter("material", material);
		query.setParameter("grade", grade);
		query.setParameter("materialGroup", materialGroup);
		query.setParameter("profile", profile);
		return query.getResultList();
	}

	/**
	 * Like findFeeAmtByMaterialandMaterialGrp, but keyed on a fee instead of a material; returns
	 * the first match or null.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public FeeAmount findFeeAmtByFeeMaterialGrp(Fee serviceCustomFee,
			MaterialGroup materialGroup, Grade grade, Profile profile) {
		EntityManager em = getEntityManager();
		FeeAmount feeAmt = null;
		javax.persistence.Query query = em.createQuery("select object(o) from FeeAmount as o WHERE o.grade=:grade and o.fee=:serviceCustomFee and o.materialGroup=:materialGroup and o.profile=:profile  AND o.customFee='false'");
		query.setParameter("serviceCustomFee", serviceCustomFee);
		query.setParameter("grade", grade);
		query.setParameter("materialGroup", materialGroup);
		query.setParameter("profile", profile);
		List<FeeAmount> feeAmtList = query.getResultList();
		if(feeAmtList != null && feeAmtList.size() > 0){
			feeAmt = feeAmtList.get(0);
		}
		return feeAmt;
	}
	
	/**
	 * Every row for the material within the profile, including deleted, student-specific and
	 * custom rows.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<FeeAmount> findFeeAmtByMaterialandMaterial(Material mat,
			Profile profile) {
		EntityManager em = getEntityManager();
		javax.persistence.Query query = em.createQuery("select object(o) from FeeAmount as o WHERE o.material=:material and o.profile=:profile ");
		query.setParameter("material", mat);
		query.setParameter("profile", profile);
		return query.getResultList();
	}
	
	/**
	 * Requires a group whose only period flag set is anualFee; the monthly, term, daily and the
	 * other special flags must all be 'false'. The annual flag column is spelled anualFee in the
	 * entity.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public FeeAmount findFeeAmountByAnnualFeeGrpType(Grade grd, FeeGroup feeGrp,
			Fee fee, Profile profile) {
		EntityManager em = getEntityManager();
		FeeAmount feeAmt = null;
		javax.persistence.Query query = em.createQuery("select object(o) from FeeAmount as o WHERE o.grade=:grade  and  o.feeGrp=:feeGrp and o.fee=:fee and o.feeGrp.anualFee='true' and o.feeGrp.monthlyFee='false' and o.feeGrp.termFee='false' and o.feeGrp.dailyFee='false'  and o.feeGrp.taxDeductedAtSource='false' and o.feeGrp.preAdmissionFee='false' and o.feeGrp.applicationFee='false' and o.feeGrp.dueFee='false'  and o.profile=:profile AND o.customFee='false' AND o.student is NULL ");
		query.setParameter("fee",fee);
		query.setParameter("feeGrp", feeGrp);
		query.setParameter("grade", grd);
		query.setParameter("profile", profile);
		List<FeeAmount> feeAmtList = query.getResultList();
		if(feeAmtList != null && feeAmtList.size() > 0){
			feeAmt = feeAmtList.get(0);
		}
		return feeAmt;
	}

	/**
	 * Same pattern as findFeeAmountByAnnualFeeGrpType, with monthlyFee as the only flag set to
	 * 'true'.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public FeeAmount findFeeAmountByMonthlyFeeGrpType(Grade grd,
			FeeGroup feeGrp, Fee fee, Profile profile) {
		EntityManager em = getEntityManager();
		FeeAmount feeAmt = null;
		javax.persistence.Query query = em.createQuery("select object(o) from FeeAmount as o WHERE o.grade=:grade and o.fee=:fee and  o.feeGrp=:feeGrp and o.feeGrp.anualFee='false' and o.feeGrp.monthlyFee='true' and o.feeGrp.termFee='false' and o.feeGrp.dailyFee='false'  and o.feeGrp.taxDeductedAtSource='false' and o.feeGrp.preAdmissionFee='false' and o.feeGrp.applicationFee='false' and o.feeGrp.dueFee='false'   and o.profile=:profile AND o.customFee='false' AND o.student is NULL ");
		query.setParameter("fee",fee);
		query.setParameter("feeGrp", feeGrp);
		query.setParameter("grade", grd);
		query.setParameter("profile", profile);
		List<FeeAmount> feeAmtList = query.getResultList();
		if(feeAmtList != null && feeAmtList.size() > 0){
			feeAmt = feeAmtList.get(0);
		}
		return feeAmt;
	}

	/**
	 * Same pattern again, with termFee as the only flag set to 'true'.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public FeeAmount findFeeAmountByTermFeeGrpType(Grade grd, FeeGroup feeGrp,
			Fee fee, Profile profile) {
		EntityManager em = getEntityManager();
		FeeAmount feeAmt = null;
		javax.persistence.Query query = em.createQuery("select object(o) from FeeAmount as o WHERE o.grade=:grade and o.fee=:fee and  o.feeGrp=:feeGrp and  o.feeGrp.anualFee='false' and o.feeGrp.monthlyFee='false' and o.feeGrp.termFee='true' and o.feeGrp.dailyFee='false'  and o.feeGrp.taxDeductedAtSource='false' and o.feeGrp.preAdmissionFee='false' and o.feeGrp.applicationFee='false' and o.feeGrp.dueFee='false'   and o.profile=:profile AND o.customFee='false' AND o.student is NULL ");
		query.setParameter("fee",fee);
		query.setParameter("feeGrp", feeGrp);
		query.setParameter("grade", grd);
		query.setParameter("profile", profile);
		List<FeeAmount> feeAmtList = query.getResultList();
		if(feeAmtList != null && feeAmtList.size() > 0){
			feeAmt = feeAmtList.get(0);
		}
		return feeAmt;
	}
	
	/**
	 * Annual template rows of the profile across all grades. Groups carrying a transport slab are
	 * excluded.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<FeeAmount> findOnlyAnnualFeeAmountEntities(Profile profile) {
		EntityManager em = getEntityManager();
		FeeAmount feeAmt = null;
		javax.persistence.Query query = em.createQuery("select object(o) from FeeAmount as o WHERE o.feeGrp.anualFee='true' and o.feeGrp.monthlyFee='false' and o.feeGrp.termFee='false' and o.feeGrp.dailyFee='false'  and o.feeGrp.taxDeductedAtSource='false' and o.feeGrp.preAdmissionFee='false' and o.feeGrp.applicationFee='false' and o.feeGrp.dueFee='false'  and o.profile=:profile AND o.customFee='false' AND o.student is NULL  and o.feeGrp.transportFeeSlab is NULL");
		query.setParameter("profile",profile);
		return query.getResultList();
	}

	/**
	 * Monthly counterpart of findOnlyAnnualFeeAmountEntities, using the same exclusions.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<FeeAmount> findOnlyMonthlyFeeAmountEntities(Profile profile) {
		EntityManager em = getEntityManager();
		FeeAmount feeAmt = null;
		javax.persistence.Query query = em.createQuery("select object(o) from FeeAmount as o WHERE  o.feeGrp.anualFee='false' and o.feeGrp.monthlyFee='true' and o.feeGrp.termFee='false' and o.feeGrp.dailyFee='false'  and o.feeGrp.taxDeductedAtSource='false' and o.feeGrp.preAdmissionFee='false' and o.feeGrp.applicationFee='false' and o.feeGrp.dueFee='false'   and o.profile=:profile AND o.customFee='false' AND o.student is NULL and o.feeGrp.transportFeeSlab is NULL");
		query.setParameter("profile",profile);
		return query.getResultList();
	}

	/**
	 * Term counterpart of findOnlyAnnualFeeAmountEntities, using the same exclusions.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<FeeAmount> findOnlyTermFeeAmountEntities(Profile profile) {
		EntityManager em = getEntityManager();
		FeeAmount feeAmt = null;
		javax.persistence.Query query = em.createQuery("select object(o) from FeeAmount as o WHERE  o.feeGrp.anualFee='false' and o.feeGrp.monthlyFee='false' and o.feeGrp.termFee='true' and o.feeGrp.dailyFee='false'  and o.feeGrp.taxDeductedAtSource='false' and o.feeGrp.preAdmissionFee='false' and o.feeGrp.applicationFee='false' and o.feeGrp.dueFee='false'   and o.profile=:profile AND o.customFee='false' AND o.student is NULL and o.feeGrp.transportFeeSlab is NULL");
		query.setParameter("profile",profile);
		return query.getResultList();
	}

	/**
	 * Narrows findFeeGroupByAmountGrade further by dropping groups that have a transport slab or a
	 * material group.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<FeeGroup> findFeeGroupExceptTransportByAmountGrade(Grade grade,
			Profile profile) {
		EntityManager em = getEntityManager();
		javax.persistence.Query q = em.createQuery("SELECT DISTINCT fg FROM FeeAmount fm JOIN fm.feeGrp fg  WHERE fm.student IS NULL AND  fm.deleted='false' AND fm.profile =:profile AND fm.disable='false'AND fg.applicationFee='false' AND fg.preAdmissionFee='false' and fg.transportFeeSlab is NULL AND fg.materialGroup is NULL AND fm.grade=:grade");
		q.setParameter("profile",profile);
		q.setParameter("grade", grade);
		return q.getResultList();
	}

	/**
	 * Excludes daily, tax-deducted, pre-admission, application and due groups and transport-slab
	 * groups. Annual, monthly and term rows are all kept.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<FeeAmount> findRegularFeeAmountExcludeTransport(Grade grade,
			Profile profile) {
		EntityManager em = getEntityManager();
		javax.persistence.Query query = em.createQuery("select object(o) from FeeAmount as o WHERE o.grade=:grade and o.feeGrp.dailyFee='false'  and o.feeGrp.taxDeductedAtSource='false' and o.feeGrp.preAdmissionFee='false' and o.feeGrp.applicationFee='false' and o.feeGrp.dueFee='false'  and o.profile=:profile AND o.customFee='false' AND o.student is NULL  and o.feeGrp.transportFeeSlab is NULL");
		query.setParameter("profile", profile);
		query.setParameter("grade", grade);
		return query.getResultList();
	}

	/**
	 * Single-row form of the findRegularFeeAmountExcludeTransport filter for one grade, group and
	 * fee, without the transport exclusion. Returns the first match or null.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public FeeAmount findFeeAmountByFeeGrpType(Grade grd, FeeGroup feeGrp,
			Fee fee, Profile profile) {
		EntityManager em = getEntityManager();
		FeeAmount feeAmt = null;
		javax.persistence.Query query = em.createQuery("select object(o) from FeeAmount as o WHERE o.grade=:grade  and  o.feeGrp=:feeGrp and o.fee=:fee  and o.feeGrp.dailyFee='false'  and o.feeGrp.taxDeductedAtSource='false' and o.feeGrp.preAdmissionFee='false' and o.feeGrp.applicationFee='false' and o.feeGrp.dueFee='false'  and o.profile=:profile AND o.customFee='false' AND o.student is NULL ");
		query.setParameter("fee",fee);
		query.setParameter("feeGrp", feeGrp);
		query.setParameter("grade", grd);
		query.setParameter("profile", profile);
		List<FeeAmount> feeAmtList = query.getResultList();
		if(feeAmtList != null && feeAmtList.size() > 0){
			feeAmt = feeAmtList.get(0);
		}
		return feeAmt;
	}

	/**
	 * A group counts as transport when its transportFeeSlab is set. Rows of every grade are
	 * returned.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<FeeAmount> findTransportFeeGroups(Profile profile) {
		EntityManager em = getEntityManager();
		// This selects FeeAmount rows, not groups. DISTINCT removes duplicates that the join could
		// produce.
		javax.persistence.Query q = em.createQuery("SELECT DISTINCT fm FROM FeeAmount fm JOIN fm.feeGrp fg  WHERE fm.student IS NULL AND  fm.deleted='false'  AND fm.disable='false' AND fg.transportFeeSlab IS NOT NULL AND fm.profile=:profile");
		q.setParameter("profile", profile);
		return q.getResultList();
	}
	
	/**
	 * Each element is an Object[] of {Long count, Fee}, counting active template rows per fee.
	 * Fees linked to a material and transport-slab groups are skipped. Example: a fee with four
	 * such rows across grades gives {4, fee}.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<Object[]> findFeeAmountNoTransportMaterial(Profile profile) {
		EntityManager em = getEntityManager();
		javax.persistence.Query q = em.createQuery("SELECT count(fm),fm.fee FROM FeeAmount fm JOIN fm.feeGrp fg  WHERE fm.student IS NULL AND  fm.deleted='false'  AND fm.disable='false' AND fg.transportFeeSlab IS NULL AND fm.fee.material IS NULL AND fm.profile=:profile GROUP BY fm.fee ");
		q.setParameter("profile", profile);
		return q.getResultList();
	}
}
