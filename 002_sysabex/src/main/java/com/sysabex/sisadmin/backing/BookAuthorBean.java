/*
 * Backs a request-scoped author screen. The list is loaded when each instance is built, and
 * create, update and delete each persist through the author DAO, reload the list and tell
 * BookService to refresh its author choices. currentItem is the author being added or edited, and
 * authorName, when set, narrows the list to a search.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Author;
import com.sysabex.sisadmin.entity.dao.AuthorDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.BookService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("bookAuthorBean")
@Scope("request")
public class BookAuthorBean {

    private Author currentItem = new Author();
    private static final Log log = LogFactory.getLog(BookAuthorBean.class);
    private int rows;
    private boolean editItem;
    private String beanName = "bookAuthor";
    private List<Author> authorList;
    @Autowired
    private AuthorDao authorJpa;
    @Autowired
    private MessageSource messages;
    @Autowired
    private BookService bookService;
    private String authorName;

    /**
     * Runs once per request after injection, before JSF sets any form values, so at construction
     * authorName is still null and the full list loads; later calls honour a search name.
     */
    @PostConstruct
    public void viewAuthors() {
        if (authorName != null) {
            authorList = authorJpa.findAuthor(authorName);
        } else {
            authorList = authorJpa.findAuthorEntities();
        }
    }

    /**
     * Clears currentItem after saving so the form is blank for the next entry; the list and the
     * book screen's author choices are then refreshed.
     */
    public void create() {
        authorJpa.create(currentItem);
        String message = messages.getMessage("data.add", new Object[]{currentItem.getName(), "Author"}, "Added", null);
        JSFHelper.addSuccessMessage(message);
        currentItem = new Author();
        viewAuthors();
        bookService.updateAuthorList();
    }

    public void delete() {
        try {
            // Only a DataException is caught here; the list and the book screen's author choices
            // are refreshed only when the delete succeeds.
            authorJpa.destroy(currentItem.getId());
            String message = messages.getMessage("data.delete", new Object[]{"Author"}, "Deleted", null);
            JSFHelper.addSuccessMessage(message);
            viewAuthors();
            bookService.updateAuthorList();
        } catch (DataException e) {
            String message = messages.getMessage("data.error", new Object[]{"Author"}, "Error", null);
            JSFHelper.addErrorMessage(message);
            log.error("Delete Author Failed", e);
        }
    }

    public void update() {
        try {
            // Keeps the entity that edit returns, so the message shows its saved name; any
            // exception gives an error message instead and leaves currentItem and the list as they
            // were.
            currentItem = authorJpa.edit(getCurrentItem());
            String message = messages.getMessage("data.update", new Object[]{currentItem.getName(), "author"}, "Updated", null);
            viewAuthors();
            bookService.updateAuthorList();
            JSFHelper.addSuccessMessage(message);
        } catch (Exception e) {
            String message = messages.getMessage("data.error", new Object[]{"Author"}, "Error", null);
            JSFHelper.addErrorMessage(message);
            log.error("Edit vendor Failed: ", e);
        }
    }

    /**
     * Empties the list rather than reloading it, so nothing shows until viewAuthors runs again.
     */
    public void reset() {
        this.currentItem = new Author();
        this.authorList = new ArrayList<Author>();
        authorName = null;
    }

    public Author getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(Author currentItem) {
        this.currentItem = currentItem;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public boolean getEditItem() {
        return editItem;
    }

    public void setEditItem(boolean editItem) {
        // Leaving edit mode discards the edited author so the form reverts to a blank one.
        if (!editItem) {
            currentItem = new Author();
        }
        this.editItem = editItem;
    }

    public String getBeanName() {
        return beanName;
    }

    public void setBeanName(String beanName) {
        this.beanName = beanName;
    }

    public void setMessages(MessageSource messages) {
        this.messages = messages;
    }

    public List<Author> getAuthorList() {
        return authorList;
    }

    public void setAuthorList(List<Author> authorList) {
        this.authorList = authorList;
    }

    public AuthorDao getAuthorJpa() {
        return authorJpa;
    }

    public void setAuthorJpa(AuthorDao authorJpa) {
        this.authorJpa = authorJpa;
    }

    public MessageSource getMessages() {
        return messages;
    }

    public void setBookService(BookService bookService) {
        this.bookService = bookService;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }
}
