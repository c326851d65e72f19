package com.sysabex.sisadmin.entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * Shelf or room where a library book is kept. The location converter looks locations up by name
 * and creates a missing one.
 */
@Entity
@Table(name = "book_location")
public class BookLocation implements Serializable, BaseEntity, Comparable<BookLocation> {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "bookLocationGen")
    @TableGenerator(name = "bookLocationGen", pkColumnValue = "booklocation_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "BOOKLOCATION_ID")
    private Integer id;
    private String name;
    private String description;

    public BookLocation() {
    }

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof BookLocation)) {
            return false;
        }
        BookLocation other = (BookLocation) object;
        // An unsaved instance (no id yet) is equal only to itself.
        if (this.id == null || other.id == null) {
            return this == other;
        }
        return this.id.equals(other.id);
    }

    /** The book service keeps its BookLocation select list in a TreeSet: ordered by name. */
    @Override
    public int compareTo(BookLocation o) {
        return String.valueOf(name).compareTo(String.valueOf(o.getName()));
    }

    @Override
    public String toString() {
        return "com.sysabex.sisadmin.entity.BookLocation[id=" + id + "]";
    }
}
