/*
 * Generic JPA base for the DAOs: it resolves the entity class from the subclass's type arguments
 * and implements create, edit, delete and lookup by id on the injected EntityManager. Subclasses
 * build their own queries through getEntityManager, while getSession and getUnitOfWork expose the
 * underlying EclipseLink session for native unit-of-work use.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.exceptions.DataException;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityNotFoundException;
import javax.persistence.PersistenceContext;

import org.eclipse.persistence.jpa.JpaEntityManager;
import org.eclipse.persistence.sessions.Session;
import org.eclipse.persistence.sessions.UnitOfWork;
import org.springframework.transaction.annotation.Transactional;

public abstract class JpaDao<K, E> implements Dao<K, E> {

    protected Class<E> entityClass;
    @PersistenceContext
    private EntityManager entityManager;

    public JpaDao() {
        // Works only when the concrete class extends JpaDao directly with actual types; for
        // example HolidaysJpaController extends JpaDao<Integer, Holidays> gives entityClass
        // Holidays, since index 1 is E and index 0 is the key type K.
        ParameterizedType genericSuperclass = (ParameterizedType) getClass().getGenericSuperclass();
        this.entityClass = (Class<E>) genericSuperclass.getActualTypeArguments()[1];
    }

    public void setEntityManager(final EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    @Override
    public EntityManager getEntityManager() {
        return entityManager;
    }

    @Override
    @Transactional(readOnly = false)
    public void create(E entity) {
        entityManager = getEntityManager();
        entityManager.persist(entity);
    }

    @Override
    @Transactional(readOnly = false)
    public void create(List<E> entities) {
        for (Object entity : entities) {
            entityManager.persist(entity);
        }
        // Flushing writes the pending inserts before clear detaches every managed entity, so
        // afterwards the passed objects are no longer tracked and later changes to them need edit.
        entityManager.flush();
        entityManager.clear();

    }

    @Override
    @Transactional(readOnly = false)
    public E edit(E entity) {
        entityManager = getEntityManager();
        return entityManager.merge(entity);

    }

    @Override
    @Transactional(readOnly = false)
    public void edit(List<E> entities) {
        for (Object entity : entities) {
            entityManager.merge(entity);
        }
    }

    @Override
    @Transactional(readOnly = false)
    public void destroy(K id) throws DataException {
        entityManager = getEntityManager();
        E entity;
        try {
            // getReference may fail here or only when the entity is first used; a missing id
            // caught here becomes a DataException naming the entity class.
            entity = entityManager.getReference(entityClass, id);
        } catch (EntityNotFoundException enfe) {
            throw new DataException("The" + entityClass.getName() + "  with id " + id + " no longer exists.", enfe);
        }
        entityManager.remove(entity);

    }

    @Override
    public E findById(K id) {
        entityManager = getEntityManager();
        E entity = null;
        try {
            entity = entityManager.find(entityClass, id);
        } catch (EntityNotFoundException entityNotFoundException) {
        }
        return entity;
    }

    protected Session getSession(EntityManager em) {
        // Requires the EclipseLink provider, since the delegate is cast to its JpaEntityManager.
        return ((JpaEntityManager) em.getDelegate()).getActiveSession();
    }

    @Override
    public UnitOfWork getUnitOfWork() {

        return getSession(entityManager).acquireUnitOfWork();

    }
}
