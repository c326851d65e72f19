/*
 * Keeps all book categories as JSF select items. The list is built once after the bean is created
 * and rebuilt whenever a page asks for a refresh. updateBookCategoryList wraps every category
 * returned by the DAO, with its name as the label. When the DAO returns null, the list is left
 * empty and a faces message is added. There is no scope annotation, so a single Spring instance
 * and its one list serve every caller.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.BookCategory;
import com.sysabex.sisadmin.entity.dao.BookCategoryDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Service;

@Service("bookcategoryService")
public class BookCategoryService {

    /**
     * Replaced by a new list on each update rather than edited in place. A list handed out earlier
     * keeps its old items.
     */
    private List<SelectItem> bookcategoryList;

    @Autowired
    private MessageSource messages;

    @Autowired
    BookCategoryDao bookcategoryJpa;

    /**
     * Runs after autowiring, so the DAO and the message source exist for the first load.
     */
    @PostConstruct
    public void initBookCategoryService() {
        updateBookCategoryList();
    }

    public void updateBookCategoryList() {
        List<BookCategory> cList = bookcategoryJpa.findBookCategoryEntities();
        // The list is created before the null check, so a null result leaves an empty list rather
        // than null.
        bookcategoryList = new ArrayList<SelectItem>();
        if (cList != null) {
            for (BookCategory bookcategory : cList) {
                // The item value is the category entity itself and its label is the category name.
                bookcategoryList.add(new SelectItem(bookcategory, bookcategory.getName()));
            }
        } else {
            // "BookCategorys" is filled into the message text, and "CheckForNoRecords" is used
            // when the key is not found.
            String message = messages.getMessage("data.checkForNoRecords", new Object[] { "BookCategorys" },
                    "CheckForNoRecords", null);
            JSFHelper.addSuccessMessage(message);
        }
    }

    public void refreshBookCategoryList() {
        updateBookCategoryList();
    }

    public List<SelectItem> getBookCategoryList() {
        return bookcategoryList;
    }

    public void setBookCategoryList(List<SelectItem> bookcategoryList) {
        this.bookcategoryList = bookcategoryList;
    }

    public void setBookCategoryJpa(BookCategoryDao bookcategoryJpa) {
        this.bookcategoryJpa = bookcategoryJpa;
    }

    public void setMessages(MessageSource messages) {
        this.messages = messages;
    }

    /**
     * This pair differs from the one above only in the case of one letter. Both read and write the
     * same field, so pages may bind either name.
     */
    public List<SelectItem> getBookcategoryList() {
        return bookcategoryList;
    }

    public void setBookcategoryList(List<SelectItem> bookcategoryList) {
        this.bookcategoryList = bookcategoryList;
    }

    public void setBookcategoryJpa(BookCategoryDao bookcategoryJpa) {
        this.bookcategoryJpa = bookcategoryJpa;
    }

}
