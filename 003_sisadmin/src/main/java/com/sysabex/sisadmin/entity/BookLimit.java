/*
 * Stores rows in booklimit, each pairing a limit with a duration under a table-generated id. The
 * named queries either find the rows with a given limit, or project just the limit or just the
 * duration of every row. All three order by ascending id, so the lowest-id row comes first.
 * Equality and hashing use the id alone, and getName reuses toString.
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

@Entity
@Table(name = "booklimit")
@NamedQueries({
    @NamedQuery(name = "BookLimit.findByBookLimit", query = "SELECT bl FROM BookLimit bl WHERE bl.limit=:limit ORDER BY bl.id ASC"),
    @NamedQuery(name = "BookLimit.findABookLimit", query = "SELECT bl.limit FROM BookLimit bl ORDER BY bl.id ASC"),
    @NamedQuery(name = "BookLimit.findABookDuration", query = "SELECT bl.duration FROM BookLimit bl ORDER BY bl.id ASC")
})
public class BookLimit implements Serializable, BaseEntity {
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "booklimitGen")
    @TableGenerator(name = "booklimitGen", pkColumnValue = "booklimit_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "BOOK_LIMIT_ID", length=3)
    private Integer id;
    @Column(name = "BOOK_LIMIT", length=3)
    private Integer limit;
    @Column(name = "BOOK_DURATION", length=3)
    private Integer duration;

    public BookLimit() {
    }

    

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    

    @Override
    public String toString() {
        // Shows only the id; limit and duration are omitted, and getName returns this same text.
        return "com.sysabex.sadmin.entity.BookLimit[id=" + id + "]";
    }
    
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof BookLimit)) {
            return false;
        }
        BookLimit other = (BookLimit) object;
        // Unequal when only this id is null, or when this id is set and differs from the other's.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    @Override
    public String getName() {
        return toString();
    }

}
