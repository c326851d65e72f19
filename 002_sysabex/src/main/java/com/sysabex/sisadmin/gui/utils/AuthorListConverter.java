/*
 * Converts between author names in a JSF component and Author entities, using a name-keyed map
 * held for each user session. setAuthors fills the map from a list. getAsObject looks up the
 * trimmed text and, when no author has that name, creates and persists a new Author through the
 * DAO and caches it. getAsString renders an Author as its name, which is the same key the lookup
 * uses.
 */
package com.sysabex.sisadmin.gui.utils;

import com.sysabex.sisadmin.entity.Author;
import com.sysabex.sisadmin.entity.dao.AuthorDao;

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

@Service("authorListConverter")
@Scope("session")
public class AuthorListConverter implements Converter {

    @Autowired
    private AuthorDao authorJpa;
    private static Log log = LogFactory.getLog(AuthorListConverter.class);
    /**
     * Keyed by getName(), so authors that share a name collapse to the last one in the list.
     */
    private HashMap<String, Author> map = new HashMap<String, Author>();

    public AuthorListConverter(List<Author> objekts) {
        setAuthors(objekts);

    }

    public AuthorListConverter() {
    }

    /**
     * Replaces the whole map rather than merging, so authors cached by earlier conversions are
     * dropped.
     */
    public void setAuthors(List<Author> objekts) {
        map = new HashMap<String, Author>();

        for (Author o : objekts) {
            map.put(o.getName(), o);
        }
    }

    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        Author exp = null;
        // Null or empty input converts to null without touching the map or the database.
        if (value == null || value == "" || value.isEmpty()) {
        } else {
            // Trimming here and when naming the new Author keeps keys consistent: " Smith " finds
            // or creates "Smith". A whitespace-only value passes the check above and is looked up,
            // and if absent created, under the empty name.
            exp = map.get(value.trim());
            if (exp == null) {
                log.debug("There is no entity with author name:  " + value);
                Author cl = new Author();
                cl.setName(value.trim());
                // The new author is persisted and then cached, so a later conversion of the same
                // name in this session reuses this instance instead of creating another.
                authorJpa.create(cl);
                exp = cl;
                map.put(cl.getName(), cl);
            }
        }
        return exp;
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, Object value) {
        if (value instanceof Author) {
            return ((Author) value).getName();
        }
        return null;
    }

    public void setAuthorJpa(AuthorDao authorJpa) {
        this.authorJpa = authorJpa;
    }
}
