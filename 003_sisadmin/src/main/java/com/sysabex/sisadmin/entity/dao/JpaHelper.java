/*
 * Lazily builds a single static EntityManagerFactory for the SchoolAdminPU unit unless setEmf
 * supplied one first, and hands out a new EntityManager on each call, which the caller must close.
 */
package com.sysabex.sisadmin.entity.dao;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.springframework.stereotype.Repository;

@Repository
public class JpaHelper {

    private static EntityManagerFactory emf;

    public static void setEmf(EntityManagerFactory emf) {
        JpaHelper.emf = emf;
    }

    public static EntityManager getEMF() {
        if (emf == null) {
            emf = Persistence.createEntityManagerFactory("SchoolAdminPU");
        }
        return emf.createEntityManager();

    }
}
