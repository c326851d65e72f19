/*
 * Declares a generic data-access contract over key type K and entity type E: single and batch
 * create and edit, delete and lookup by key, and access to the JPA and EclipseLink handles.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.exceptions.DataException;

import java.util.List;

import javax.persistence.EntityManager;

import org.eclipse.persistence.sessions.UnitOfWork;

public interface Dao<K, E> {

    public void create(E entity);

    public void create(List<E> entities);

    /**
     * Unlike the batch form, returns an E to the caller.
     */
    public E edit(E entity);

    public void edit(List<E> entities);

    /**
     * The only operation declared to throw the checked DataException.
     */
    public void destroy(K id) throws DataException;

    public E findById(K id);

    public UnitOfWork getUnitOfWork();

    public EntityManager getEntityManager();
}
