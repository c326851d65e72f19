/*
 * Generic contract for the entity DAOs, with K as the id type and E as the entity type.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.exceptions.DataException;

import java.util.List;

import javax.persistence.EntityManager;

import org.eclipse.persistence.sessions.UnitOfWork;

public interface Dao<K,E> {
        void create(E obj);
        void create(List<E> objs);
        E edit(E obj);
        void edit(List<E> objs);
        /**
         * destroy is the only operation here declared to throw the checked DataException.
         */
        void destroy(K id) throws DataException;
        E findById(K id);
        /**
         * Exposes the EclipseLink UnitOfWork alongside the JPA EntityManager.
         */
        UnitOfWork getUnitOfWork();
        EntityManager getEntityManager();
}
