/*
 * Stores one role row as a JPA entity: a user name and the authority string granted to it. The id
 * comes from the authorities_id row of the generator table, one value per insert. Equality and
 * hashing use only that id, so two rows with the same username and authority but different ids
 * stay distinct.
 */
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
 * The role of one login (ROLE_ADMIN, ROLE_STUDENT ...). CustomUserDetailsService grants exactly
 * this authority to the user that points at the row; username repeats that user's name.
 */
@Entity
@Table(name = "authorities")
public class Authorities implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "authoritiesGen")
    @TableGenerator(name = "authoritiesGen", pkColumnValue = "authorities_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "ID")
    private Integer id;

    /**
     * Stored as plain text in USERNAME rather than as a relation, so nothing in the mapping ties
     * it to a user row.
     */
    @Column(name = "USERNAME")
    private String username;

    @Column(name = "AUTHORITY")
    private String authority;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Authorities)) {
            return false;
        }
        Authorities other = (Authorities) object;
        // Returns false when only one side has an id or when the ids differ; two unsaved rows
        // count as equal.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.sysabex.sadmin.entity.Authorities[id=" + id + "]";
    }
}
