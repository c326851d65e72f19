/*
 * Maps one row of employee_category: a required name tied lazily to a school and a profile.
 * Equality and hashing use the id alone.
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
 * A category of staff, kept per school and profile.
 */
@Entity
@Table(name = "employee_category")
public class EmployeeCategory implements Serializable, BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Ids are drawn one per insert from the generator row keyed "employee_category_id".
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "employeeCategoryGen")
    @TableGenerator(name = "employeeCategoryGen", pkColumnValue = "employee_category_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "ID")
    private Integer id;

    /**
     * EMPLOYEE_CATEGORY_NAME is required, so a null name can be refused on persist.
     */
    @Basic(optional = false)
    @Column(name = "EMPLOYEE_CATEGORY_NAME")
    private String name;

    /**
     * These are many-to-one links, so many categories can share a school and a profile, and LAZY
     * lets those rows load only when first read.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    private School school;

    @ManyToOne(fetch = FetchType.LAZY)
    private Profile profile;

    public EmployeeCategory() {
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

    public School getSchool() {
        return school;
    }

    public void setSchool(School school) {
        this.school = school;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    /**
     * The hash is the id value, e.g. 12 for id 12, and 0 while unsaved, so it changes once the id
     * is assigned.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    /**
     * Only ids are compared, so two categories with the same name but different ids are unequal.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EmployeeCategory)) {
            return false;
        }
        EmployeeCategory other = (EmployeeCategory) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.sysabex.sadmin.entity.EmployeeCategory[id=" + id + "]";
    }
}
