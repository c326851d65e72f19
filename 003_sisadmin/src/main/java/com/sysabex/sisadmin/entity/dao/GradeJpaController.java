/*
 * Reads Grade entities with no profile condition, ordered by weight ascending, or descending in
 * findGradeInDesc. Lists come whole, paged, or filtered by the SMS fee-defaulter flag. Single
 * grades are found by id or by name, and a count covers every grade.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;

import java.util.List;

import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("gradeJpa")
public class GradeJpaController extends  JpaDao<Integer,Grade> implements GradeDao{
    @Override
    public List<Grade> findGradeEntities() {
         return findGradeEntities(true, -1, -1);
    }

    @Override
    public List<Grade> findGradeEntities(int maxResults, int firstResult) {
        return findGradeEntities(false, maxResults, firstResult);
    }
     @SuppressWarnings("unchecked")
    private List<Grade> findGradeEntities(boolean all, int maxResults, int firstResult) {
        javax.persistence.Query q = getEntityManager().createQuery("select object(o) from Grade as o order by o.weight");
        // Paging applies only on the paged path. For example, maxResults 3 with firstResult 0
        // returns the three lowest-weight grades.
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public Grade findGrade(Integer id) {
        return getEntityManager().find(Grade.class, id);
    }
     public int getGradeCount() {
        // COUNT yields a Long, which is narrowed with intValue and would wrap for counts above
        // Integer.MAX_VALUE.
        return ((Long) getEntityManager().createQuery("select count(o) from Grade as o").getSingleResult()).intValue();
    }
     @SuppressWarnings("unchecked")
     @Override
    public List<Grade> findGradeOnSmsFeeDefaulters() {
        // Compares sendSmsFeeDefaulters with the string literal 'true' and applies no ordering.
        javax.persistence.Query q = getEntityManager().createQuery("select object(o) from Grade as o where o.sendSmsFeeDefaulters='true'");
        return q.getResultList();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Grade findByName(String name) {
        Grade g = null;
        javax.persistence.Query q = getEntityManager().createQuery("select object(o) from Grade as o where o.name=:joiningGrade");
        q.setParameter("joiningGrade", name);
        List<Grade> gl = q.getResultList();
        // Returns the first grade with this name, or null when none has it. No ordering decides
        // which duplicate comes first.
        if ((gl != null) && (gl.size() > 0)) {
            g = gl.get(0);
        }
        return g;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<Grade> findAllGrade() {
        // Runs the same query as findGradeEntities(), without the paging branch.
        javax.persistence.Query q = getEntityManager().createQuery("select object(o) from Grade as o order by o.weight");
        return q.getResultList();
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<Grade> findGradeInDesc() {
        javax.persistence.Query q = getEntityManager().createQuery("select object(o) from Grade as o order by o.weight DESC");
        return q.getResultList();
    }


}
