/*
 * Maps one mother-tongue choice: a generated id in column ID, the required text, and a Profile
 * loaded only when first read. Equality and hashing are both based on the id.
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
 * A mother tongue offered on the student forms. The text itself is what a student stores
 * (Demography.motherTongue), not a reference to this row.
 */
@Entity
@Table(name = "mother_tongue")
public class MotherTongue implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Keys come one per insert from the generator table's "mother_tongue_id" row.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "motherTongueGen")
    @TableGenerator(name = "motherTongueGen", pkColumnValue = "mother_tongue_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "ID")
    private Integer id;

    /**
     * Declared non-optional, so a row is not meant to be stored without its text.
     */
    @Basic(optional = false)
    @Column(name = "MOTHER_TONGUE")
    private String motherTongue;

    /**
     * LAZY means the Profile is fetched on first access. That access needs an open persistence
     * context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    private Profile profile;

    public MotherTongue() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMotherTongue() {
        return motherTongue;
    }

    public void setMotherTongue(String motherTongue) {
        this.motherTongue = motherTongue;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    @Override
    public int hashCode() {
        // Hash from the id alone, so an unsaved instance hashes to 0 and changes once saved.
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof MotherTongue)) {
            return false;
        }
        MotherTongue other = (MotherTongue) object;
        // Both ids null counts as equal, so any two unsaved tongues compare equal whatever their
        // text. A null id against a set one is unequal, and two set ids are equal only when they
        // match by value.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.sysabex.sadmin.entity.MotherTongue[id=" + id + "]";
    }
}
