/*
 * JSF converter, the Spring bean entityConverter, that loads a BaseEntity by the submitted id
 * through the injected EntityManager and writes an entity back as its id. The entity class comes
 * from the type of the component's value expression, so one converter serves any entity with an
 * Integer id.
 */
package com.sysabex.sisadmin.gui.utils;

import com.sysabex.sisadmin.entity.BaseEntity;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

@Service( "entityConverter" )
public class SimpleEntityConverter implements Converter {

    @PersistenceContext
    protected EntityManager entityManager;

    private static Log log = LogFactory.getLog( SimpleEntityConverter.class );

    @Override
    public Object getAsObject( FacesContext context, UIComponent component, String value ) {
        BaseEntity entity;
        // Null, blank and "--"-prefixed values, such as a placeholder option, convert to null;
        // anything else must parse as an integer, or new Integer throws NumberFormatException.
        if ( value != null && !"".equals( value.trim() ) && !value.startsWith( "--" ) ) {
            Integer id = new Integer( value );
            entity = (BaseEntity) entityManager.find( getClazz( context, component ), id );
            // An unknown id throws instead of returning null, so it is not mistaken for an empty
            // selection.
            if ( entity == null ) {
                log.debug( "There is no entity with id:  " + id );
                throw new IllegalArgumentException( "There is no entity with id:  " + id );
            }
        } else {
            entity = null;
        }

        return entity;
    }

    @Override
    public String getAsString( FacesContext context, UIComponent component, Object value ) {

        if(value instanceof String) {
            //a string value is passed through unchanged.
            return (String) value;
        }
        else if ( value != null && !( value instanceof BaseEntity ) ) {
            throw new IllegalArgumentException( "This converter only handles instances of BaseEntity" );
        }

        BaseEntity entity = (BaseEntity) value;
        // Null and an entity without an id both render as an empty string, the blank case that
        // getAsObject maps back to null.
        if ( value == null )
            return "";
        else
            return ( entity.getId() == null ) ? "" : entity.getId().toString();
    }

    /**
     * The component's value attribute must be bound to an expression whose type is the entity
     * class passed to find.
     */
    private Class getClazz( FacesContext context, UIComponent component ) {
        return component.getValueExpression( "value" ).getType( context.getELContext() );
    }

    public void setEntityManager( EntityManager entityManager ) {
        this.entityManager = entityManager;
    }

}
