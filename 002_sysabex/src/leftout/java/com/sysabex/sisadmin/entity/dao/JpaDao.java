/*
 * Base class for the data access objects: it works out the entity class from the subclass's type
 * arguments and runs create, edit, delete and find operations through one EntityManager. The
 * container injects the EntityManager, or setEntityManager sets it. Each method reads that field
 * through getEntityManager, so an override of that getter changes where every operation goes.
 * getUnitOfWork goes below JPA to the EclipseLink session behind the same EntityManager.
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

/**
 * Database operations common to all the entities which implements {@link Dao}.
 * 
 * @param <K> the type of the primary key.
 * @param <E> the type of the entity.
 * 
 */
public abstract class JpaDao<K, E> implements Dao<K, E> {

	/**
	 * Set once in the constructor and passed as the class argument to getReference in destroy and
	 * to find in findById.
	 */
	protected Class<E> entityClass;	
	@PersistenceContext
	private EntityManager entityManager;
	public void setEntityManager(EntityManager entityManager) {
			this.entityManager=entityManager;
		}
		@Override
	    public EntityManager getEntityManager() {
	        return entityManager;
	    }
	public JpaDao(){
			// The concrete subclass must extend JpaDao directly with real type arguments, or this
			// cast to ParameterizedType fails at construction.
			ParameterizedType genericSuperclass = (ParameterizedType) getClass().getGenericSuperclass();
			// Index 1 is the second type argument, E. For example, JpaDao<Integer, MarksGrades>
			// gives MarksGrades.class.
			entityClass = (Class<E>) genericSuperclass.getActualTypeArguments()[1];
		}
	/**
     * {@inheritDoc}
     */
	
	@Transactional(readOnly=false)
	@Override
	public void create(E entity){
		entityManager = getEntityManager();
			entityManager.persist(entity);
	  }
	
	/**
     * {@inheritDoc}
     */
	 @Transactional(readOnly=false)
	  	@Override
	    public void create(List<E> entities) {
	        
	            // Each entity in the list is persisted in order. An empty list only flushes and
	            // clears.
	            for (E entity : entities) {
	            	entityManager.persist(entity);
	            }
	            // flush writes all pending inserts now. clear then detaches every managed entity
	            // in this persistence context, not only the ones in this list.
	            entityManager.flush();
	            entityManager.clear();
	        }
		@Transactional(readOnly=false)	
		@Override
	    public E edit(E entity){
			entityManager = getEntityManager();
			// merge returns a managed copy. Callers must use the returned value, because the
			// instance passed in is not made managed.
			entity=(E)entityManager.merge(entity);
	           return entity;
	      }
		
		/**
	     * {@inheritDoc}
	     */
		@Transactional(readOnly=false)
	  	@Override
	  	public void edit(List<E> entities){
	  		for (E entity : entities) {
	  			// The managed copies that merge returns are thrown away, and nothing is flushed
	  			// here, so the changes are written when the transaction commits.
	  			entityManager.merge(entity);
	  		}
	  	
	  	}
		
		/**
	     * {@inheritDoc}
	     */
		@Transactional(readOnly=false)
		@Override
		public void destroy(K id) throws DataException{
			E entity;
			entityManager = getEntityManager();
			try {
				entity=entityManager.getReference(entityClass, id);
	        } catch (EntityNotFoundException enfe) {
	            // The not-found case is wrapped in a DataException whose message names the entity
	            // class and the id.
	            throw new DataException("The"+entityClass.getName()+"  with id " + id + " no longer exists.", enfe);
	        }
			entityManager.remove(entity);
		}
		
		/**
	     * {@inheritDoc}
	     */
		@Override
		public E findById(K id) {
			entityManager = getEntityManager();
			E entity=null;
			try {
				// find returns null when no row has this id. Because the catch is empty, the
				// method still returns null rather than throwing.
				entity= entityManager.find(entityClass, id);
				 } catch (EntityNotFoundException e) {
			}
		    return entity;
		}
		protected Session getSession(EntityManager em) {
		    // Unwraps the EclipseLink entity manager. This cast works only when EclipseLink is the
		    // JPA provider.
		    Session session = ((JpaEntityManager)em.getDelegate()).getActiveSession();
		    return session;
		}
		/**
	     * {@inheritDoc}
	     */
		@Override
		public UnitOfWork  getUnitOfWork() {
			// Each call acquires a new UnitOfWork from the active session.
			UnitOfWork uow=getSession(entityManager).acquireUnitOfWork();
		    return uow;
		}
}
