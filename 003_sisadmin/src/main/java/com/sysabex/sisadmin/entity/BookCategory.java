/*
 * Stores a library book category as a JPA entity with a name and a description. The named query
 * finds categories by exact name, ordered by id, so when names repeat the first result is the one
 * with the lowest id. BaseEntity lets select lists use its id and name, and equality and hashing
 * use only the generated id.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * Category of library books. The book and stock screens filter by it, and BookBean creates a
 * category by name when an imported row names an unknown one.
 */
@Entity
@Table(name = "book_category")
@NamedQueries({
    // Nothing in the mapping makes name unique, so this query can return several rows for one
    // name.
    @NamedQuery(name = "BookCategory.findByBookCategory", query = "SELECT bc FROM BookCategory bc WHERE bc.name=:name ORDER BY bc.id")
})
public class BookCategory implements Serializable, BaseEntity {

    private static final long serialVersionUID = 1L;
    // Ids come from the bookcategory_id row of the generator table, one per insert with none
    // cached.
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "bookCategoryGen")
    @TableGenerator(name = "bookCategoryGen", pkColumnValue = "bookcategory_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "BOOKCATEGORY_ID")
    private Integer id;
    private String name;
    private String description;

    public BookCategory() {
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
        if (!(object instanceof BookCategory)) {
            return false;
        }
        BookCategory other = (BookCategory) object;
        // An unsaved instance (no id yet) is equal only to itself.
        if (this.id == null || other.id == null) {
            return this == other;
        }
        // Two saved categories with the same name but different ids are unequal.
        return this.id.equals(other.id);
    }

    @Override
    public String toString() {
        return "com.sysabex.sisadmin.entity.BookCategory[id=" + id + "]";
    }
}
