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
 * Book author. A book names up to three authors (author, author1, author2); the author converter and
 * the author lists look authors up by name.
 */
@Entity
@Table(name = "author")
public class Author implements Serializable, BaseEntity, Comparable<Author> {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "authorGen")
    @TableGenerator(name = "authorGen", pkColumnValue = "author_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "AUTHOR_ID")
    private Integer id;
    private String name;

    public Author() {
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

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Author)) {
            return false;
        }
        Author other = (Author) object;
        // An unsaved instance (no id yet) is equal only to itself.
        if (this.id == null || other.id == null) {
            return this == other;
        }
        return this.id.equals(other.id);
    }

    /** The book service keeps its Author select list in a TreeSet: ordered by name. */
    @Override
    public int compareTo(Author o) {
        return String.valueOf(name).compareTo(String.valueOf(o.getName()));
    }

    @Override
    public String toString() {
        return "com.sysabex.sisadmin.entity.Author[id=" + id + "]";
    }
}
