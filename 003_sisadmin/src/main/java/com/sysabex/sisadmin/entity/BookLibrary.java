/*
 * Records one loan as a JPA entity, linking a book to its borrower and holding three calendar
 * dates: the issue day, the due day and the return day. The borrower is a student or a teacher;
 * both links exist, and nothing here checks that exactly one of them is set. Equality follows the
 * generated id, and an unsaved loan equals only itself.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * One loan of a book to a student or to a staff member. issuedTill is the due date; returnedDate
 * stays null until the book comes back.
 */
@Entity
@Table(name = "book_library")
public class BookLibrary implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Ids come from the booklibrary_id row of the generator table, one per insert with none cached
     * in memory.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "bookLibraryGen")
    @TableGenerator(name = "bookLibraryGen", pkColumnValue = "booklibrary_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "BOOKLIBRARY_ID")
    private Integer id;
    /**
     * Many loans can point at one book, so a book's loan history is the set of its rows in this
     * table.
     */
    @ManyToOne
    private Book book;
    @ManyToOne
    private Student student;
    @ManyToOne
    private Teachers teachers;
    /**
     * TemporalType.DATE drops the time of day, so a Date read back holds midnight of that day;
     * compare it with a value of today that is also cut to the day.
     */
    @Temporal(TemporalType.DATE)
    private Date issuedOn;
    @Temporal(TemporalType.DATE)
    private Date issuedTill;
    @Temporal(TemporalType.DATE)
    private Date returnedDate;

    public BookLibrary() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Book getBook() {
        return book;
    }

    public void setBook(Book book) {
        this.book = book;
    }

    public Student getStudent() {
        return student;
    }

    public void setStudent(Student student) {
        this.student = student;
    }

    public Teachers getTeachers() {
        return teachers;
    }

    public void setTeachers(Teachers teachers) {
        this.teachers = teachers;
    }

    public Date getIssuedOn() {
        return issuedOn;
    }

    public void setIssuedOn(Date issuedOn) {
        this.issuedOn = issuedOn;
    }

    public Date getIssuedTill() {
        return issuedTill;
    }

    public void setIssuedTill(Date issuedTill) {
        this.issuedTill = issuedTill;
    }

    public Date getReturnedDate() {
        return returnedDate;
    }

    public void setReturnedDate(Date returnedDate) {
        this.returnedDate = returnedDate;
    }

    @Override
    public int hashCode() {
        // The hash is 0 until the loan is saved and the id afterwards, so a loan should not sit in
        // a hash set across its save.
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof BookLibrary)) {
            return false;
        }
        BookLibrary other = (BookLibrary) object;
        // An unsaved instance (no id yet) is equal only to itself.
        if (this.id == null || other.id == null) {
            return this == other;
        }
        return this.id.equals(other.id);
    }

    @Override
    public String toString() {
        return "com.sysabex.sisadmin.entity.BookLibrary[id=" + id + "]";
    }
}
