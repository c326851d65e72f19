package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.SubjectGroup;

import java.util.List;

import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository(value="subjectGroupJpa")
public class SubjectGroupJpaController extends JpaDao<Integer, SubjectGroup>
        implements SubjectGroupDao {

    /**
     * Method returns List containing all SubjectGroup
     *
     * @return list
     */
    public List<SubjectGroup> findSubjectGroupEntities() {
        return findSubjectGroupEntities(true, -1, -1);
    }

    /**
     * Method returns List containing up to maxResults SubjectGroup
     *
     * @return list
     */
    public List<SubjectGroup> findSubjectGroupEntities(int maxResults, int firstResult) {
        return findSubjectGroupEntities(false, maxResults, firstResult);
    }

    private List<SubjectGroup> findSubjectGroupEntities(boolean all, int maxResults, int firstResult) {
        // The query has no filter and no ordering, so what each page contains depends on the order
        // the database returns.
        Query findQuery = getEntityManager().createQuery("select object(o) from SubjectGroup as o");
        if (!all) {
            findQuery.setMaxResults(maxResults);
            findQuery.setFirstResult(firstResult);
        }
        return findQuery.getResultList();
    }

    /**
     * Method returns SubjectGroup on comparision with ID.
     *
     * @return SubjectGroup
     */
    public SubjectGroup findSubjectGroup(Integer id) {
        // Returns null when no SubjectGroup has this id.
        return (SubjectGroup) getEntityManager().find(SubjectGroup.class, id);
    }

    /**
     * Method returns the count of Subject entries
     *
     * @return count
     */
    public int getSubjectCount() {
        // Counts Subject rows, not SubjectGroup rows, across all profiles. The long result is
        // narrowed to int.
        return ((Long) getEntityManager().createQuery("select count(o) from Subject as o").getSingleResult()).intValue();
    }
}
