/*
 * Reads MarksGrades for one profile through the inherited EntityManager, and the create, edit and
 * delete operations come from JpaDao. The public list finders hand work to one private query
 * method: a flag chooses between the full list and a page. Lists come back ordered by weight,
 * highest first. The prevId lookup forces a database refresh and returns the first match or null.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.MarksGrades;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * {@link MarksGrades} dao class.
 * 
 *
 */
@Transactional
@Repository("marksGradesJpa")
public class MarksGradesJpaController extends JpaDao<Integer, MarksGrades>  implements MarksGradesDao {
    
    /**
     * Finds {@link MarksGrades} entities.
     * @return the list of {@link MarksGrades} entities.
     */
    public List<MarksGrades> findMarksGradesEntities(Profile profile) {
        // all=true means the -1 limit and offset are ignored.
        return findMarksGradesEntities(true, -1, -1,profile);
    }

       /**
     * Finds {@link MarksGrades} entities.
     * @return the list of {@link MarksGrades} entities.
     */
    public List<MarksGrades> findMarksGradesEntities(int maxResults, int firstResult, Profile profile) {
        return findMarksGradesEntities(false, maxResults, firstResult,profile);
    }

    private List<MarksGrades> findMarksGradesEntities(boolean all, int maxResults, int firstResult, Profile profile) {
    	EntityManager em = getEntityManager();
         Query q=em.createQuery("SELECT object(o) FROM MarksGrades AS o where o.profile=:profile  ORDER BY o.weight DESC");
         q.setParameter("profile", profile);
         if (!all) {
             // For example, maxResults 10 and firstResult 20 return rows 21 to 30 of the list
             // ordered by weight.
             q.setMaxResults(maxResults);
             q.setFirstResult(firstResult);
         }
         return q.getResultList();
    }
    
  /**
     *{@inheritDoc}
     */
    @Override
    public MarksGrades findMarksGrades(Integer id){
    	EntityManager em = getEntityManager();
        return (MarksGrades)em.find(MarksGrades.class, id);
    }

    /**
     * Gets the number of {@link MarksGrades} entities.
     * 
     * @return the number of {@link MarksGrades} entities.
     */
	public int getMarksGradesCount(){
    	EntityManager em = getEntityManager();
        // Counts every MarksGrades row, whatever its profile. The JPQL count comes back as a Long
        // and is narrowed to int.
        return ((Long)em.createQuery("select count(o) from MarksGrades as o").getSingleResult()).intValue();

    }


    
    

   /**
    * {@inheritDoc}
    */
	public List<MarksGrades> findMarksGradesForTotal(Profile profile) {
		EntityManager em = getEntityManager();
		
		// Only grades whose enableGradeForTotal equals the literal 'true' are returned, with the
		// same weight ordering as the other finders.
		Query q=em.createQuery("SELECT object(o) FROM MarksGrades AS o where  o.enableGradeForTotal='true' and o.profile=:profile  ORDER BY o.weight DESC");
        q.setParameter("profile", profile);
        
        return q.getResultList();
			
	}

	public MarksGrades findMarksGradesByPrevId(Profile profile, Integer prevId) {
		MarksGrades marksGrades= null;
		EntityManager em = getEntityManager();
		Query findNQ=em.createQuery("select object(o) from MarksGrades as o where o.prevId=:prevId and o.profile=:profile");
	    findNQ.setParameter("prevId", prevId);
	    findNQ.setParameter("profile", profile);
		// Set before the query runs, so EclipseLink reloads the matching rows from the database
		// instead of returning cached state.
		findNQ.setHint("eclipselink.refresh", "True");  
	    	
		    List<MarksGrades>  marksGradesList=findNQ.getResultList();
		 	// Returns the first match when several rows share this prevId, and null when none do.
		 	if(marksGradesList!=null && marksGradesList.size()>0){
		 		marksGrades=marksGradesList.get(0);
                }
	    return marksGrades;
	}

   
}
