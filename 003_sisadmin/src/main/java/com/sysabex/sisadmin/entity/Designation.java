/*
 * Maps one row of designation, a required name under an id, with equality and hashing by id alone.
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
 * A staff designation that can be picked for a teacher.
 */
@Entity
@Table(name = "designation")
public class Designation implements Serializable, BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The id lives in column ID and is drawn one value per insert from the generator row keyed
     * "designation_id". optional = false marks it required.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "designationGen")
    @TableGenerator(name = "designationGen", pkColumnValue = "designation_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "ID")
    private Integer id;

    /**
     * DESIGNATION_NAME is required, so saving a designation without a name can be refused on
     * persist.
     */
    @Basic(optional = false)
    @Column(name = "DESIGNATION_NAME")
    private String name;

    public Designation() {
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

    /**
     * The hash is the id value, e.g. 4 for id 4, and 0 while unsaved.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    /**
     * Two designations with null ids are equal, and a saved designation never equals an unsaved
     * one.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Designation)) {
            return false;
        }
        Designation other = (Designation) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.sysabex.sadmin.entity.Designation[id=" + id + "]";
    }
}
