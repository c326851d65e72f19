/*
 * Reads StudentGraph entities: all of them ordered by name, a page of them, one by primary key, or
 * those tied to a student id within a profile. The profile-bound finders set the EclipseLink
 * refresh hint before they run. The objects they return are therefore reloaded from the database
 * instead of served from the shared cache. The list methods apply no profile filter.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.StudentGraph;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("graphJpa")
public class GraphJpaController extends JpaDao<Integer, StudentGraph> implements GraphDao {

    @Override
    public List<StudentGraph> findStudentGraphEntities() {
        return findStudentGraphEntities(true, -1, -1);
    }

    @Override
    public List<StudentGraph> findStudentGraphEntities(int maxResults, int firstResult) {
        return findStudentGraphEntities(false, maxResults, firstResult);
    }

    @SuppressWarnings("unchecked")
    private List<StudentGraph> findStudentGraphEntities(boolean all, int maxResults, int firstResult) {
        javax.persistence.Query q = getEntityManager().createQuery("select object(o) from StudentGraph as o order by o.name");
        // Paging is set only on the paged path. For example, maxResults 25 with firstResult 50
        // yields graphs 51 to 75 by name.
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    @Override
    public StudentGraph findStudentGraph(Integer id) {
        // find returns null when no StudentGraph has this id.
        return (StudentGraph) getEntityManager().find(StudentGraph.class, id);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<StudentGraph> findStudentGraphByStudentId(String studentId, Profile profile) {
        javax.persistence.Query q = getEntityManager().createQuery("select object(o) from StudentGraph as o where o.studentId=:id AND o.profile =:profile");
        q.setParameter("id", studentId);
        q.setParameter("profile", profile);
        q.setHint("eclipselink.refresh", "True");
        return q.getResultList();
    }
    @SuppressWarnings("unchecked")
    @Override
    public StudentGraph findStudentGraph(String studentId, String graphUniqueNo, Profile p) {
        EntityManager em = getEntityManager();
        StudentGraph graph = null;
        List<StudentGraph> sg= new ArrayList<>();
        javax.persistence.Query q = em.createQuery("select object(o) from StudentGraph as o where o.graphUniqueNo=:graphUniqueNo AND o.profile=:profile AND o.studentId=:id");
        q.setParameter("id", studentId);
        q.setParameter("graphUniqueNo",graphUniqueNo);
        q.setParameter("profile",p);
        q.setHint("eclipselink.refresh", "True");
        List<StudentGraph> ug = q.getResultList();
        // Returns the first matching graph, or null when none matches. Student id, graph unique
        // number and profile are all bound, so several matches mean duplicate rows for that
        // combination.
        if( (ug != null) && (ug.size() > 0)){
            graph = ug.get(0);
        }
        return graph;
    }
}
