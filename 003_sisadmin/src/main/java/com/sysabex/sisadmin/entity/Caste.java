/*
 * Stores one caste as a JPA entity, with a required name, a description and a lazily loaded link
 * to its caste category. Implementing BaseEntity lets select lists use its id and name. Equality
 * and hashing use only the generated id.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * A caste, filed under a caste category. Names are looked up as entered (findCasteByName).
 */
@Entity
@Table(name = "caste")
public class Caste implements Serializable, BaseEntity {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "casteGen")
    @TableGenerator(name = "casteGen", pkColumnValue = "caste_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "ID")
    private Integer id;

    /**
     * optional = false marks name as required for the persistence provider; the column is
     * CASTE_NAME while the field is name, so JPQL queries must use name.
     */
    @Basic(optional = false)
    @Column(name = "CASTE_NAME")
    private String name;

    private String description;

    /**
     * LAZY lets the category arrive as an uninitialised proxy that loads on first access, which
     * can fail once the persistence context is closed, so read it inside a transaction or fetch it
     * with a join.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    private CasteCategory casteCategory;

    public Caste() {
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

    public CasteCategory getCasteCategory() {
        return casteCategory;
    }

    public void setCasteCategory(CasteCategory casteCategory) {
        this.casteCategory = casteCategory;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Caste)) {
            return false;
        }
        Caste other = (Caste) object;
        // Returns false when only one side has an id or when the ids differ; two unsaved castes
        // count as equal, and the category plays no part.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.sysabex.sadmin.entity.Caste[id=" + id + "]";
    }
}
