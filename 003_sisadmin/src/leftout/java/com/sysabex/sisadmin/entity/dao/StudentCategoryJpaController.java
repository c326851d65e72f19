/*
 * Lists StudentCategory rows for one Profile ordered by name, either all of them or one page,
 * looks a category up by primary key, and counts categories. Both listing methods go through one
 * private helper, which binds the profile before it optionally applies paging.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.StudentCategory;

import java.util.List;

import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("studentCategoryJpa")
public class StudentCategoryJpaController extends JpaDao<Integer, StudentCategory> implements StudentCategoryDao {

    @Override
    public List<StudentCategory> findStudentCategoryEntities(Profile profile) {
        return findStudentCategoryEntities(true, -1, -1, profile);
    }

    @Override
    public List<StudentCategory> findStudentCategoryEntities(int maxResults, int firstResult, Profile profile) {
        return findStudentCategoryEntities(false, maxResults, firstResult, profile);
    }

    private List<StudentCategory> findStudentCategoryEntities(boolean all, int maxResults, int firstResult, Profile profile) {
        Query query = getEntityManager().createQuery("select object(o) from StudentCategory as o where o.profile=:profile order by o.name");
        // The profile is bound in both the paged and the unpaged case, so neither listing returns
        // categories of another profile.
        query.setParameter("profile", profile);
        if (!all) {
            query.setMaxResults(maxResults);
            query.setFirstResult(firstResult);
        }
        return query.getResultList();
    }

    @Override
    public StudentCategory findStudentCategory(Integer id) {
        StudentCategory studCat = null;
        // EntityManager.find returns null when no row has this id, and throws
        // IllegalArgumentException if the id itself is null.
        studCat = (StudentCategory) getEntityManager().find(StudentCategory.class, id);
        return studCat;
    }

    public int getStudentCategoryCount() {
        // Counts every category with no profile filter. JPA returns COUNT as a Long, which is
        // narrowed here to int.
        return ((Long) getEntityManager().createQuery("select count(o) from StudentCategory as o").getSingleResult()).intValue();
    }

}
