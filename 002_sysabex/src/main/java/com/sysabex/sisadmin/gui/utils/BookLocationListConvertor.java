/*
 * Converts location names in a JSF component to BookLocation entities and back, caching the
 * entities by name for each session. The map can be filled from a supplied list through the
 * constructor or setLocations. If it is still null at the first non-empty conversion, getAsObject
 * loads all locations from the DAO itself. Unknown names are persisted as new BookLocation
 * entities and added to the map, so the cache grows during the session.
 */
package com.sysabex.sisadmin.gui.utils;

import com.sysabex.sisadmin.entity.BookLocation;
import com.sysabex.sisadmin.entity.dao.BookLocationDao;

import java.util.HashMap;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service("bookLocationListConvertor")
@Scope("session")
public class BookLocationListConvertor implements Converter
{
    @Autowired
    BookLocationDao bookLocationJpa;
    private static Log log = LogFactory.getLog(BookLocationListConvertor.class);
    /**
     * Stays null until setLocations or the first non-empty getAsObject call; that null state is
     * what triggers the load from the database.
     */
    private HashMap<String, BookLocation> map;
    
    public BookLocationListConvertor(List<BookLocation> objekts) 
    {
        setLocations(objekts);
    } 

    public BookLocationListConvertor() { }
 
    /**
     * Replaces any existing map, including entries that were loaded or created by getAsObject.
     */
    public void setLocations(List<BookLocation> objekts) { 
        map=new HashMap<String, BookLocation>();
        for (BookLocation o:objekts) {
            map.put(o.getName(), o);
        }
    }
    
    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        BookLocation loc=null;
        if (value ==null || value=="" || value.isEmpty()){ /*Do nothing*/ }else{
            // Writes the trimmed input to standard output on every non-empty conversion,
            // separately from the debug log.
            System.out.println(value.trim());
              
            // The load happens only once per instance; later calls use the cached map, which is
            // not refreshed from the database.
            if(map==null){
                List<BookLocation> locLst=bookLocationJpa.findBookLocationEntities();
                map=new HashMap<String, BookLocation>();
                for (BookLocation o:locLst) {
                    map.put(o.getName(), o);
                }
                loc= map.get(value.trim());
            }else{
                loc= map.get(value.trim());
            }
            
            // Covers names absent from both the supplied list and the loaded entities. The trimmed
            // name is persisted and cached, so a repeat in the session finds it.
            if(loc==null)
            {
                log.debug("There is no entity with Location name:  " + value);
                BookLocation cl =new BookLocation();
                cl.setName(value.trim());
                bookLocationJpa.create(cl);
                loc=cl;
                map.put(cl.getName(), cl);
            }
        }
        return loc;
    }
    
    @Override
    public String getAsString(FacesContext context, UIComponent component, Object value) {
        if (value instanceof BookLocation) {
            return ((BookLocation) value).getName();
        }
        return null;
    }
    public void setBookLocationJpa(BookLocationDao bookLocationJpa) {
        this.bookLocationJpa = bookLocationJpa;
    }
}
