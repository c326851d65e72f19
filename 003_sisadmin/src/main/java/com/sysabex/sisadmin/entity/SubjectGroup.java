/*
 * Maps table subject_group to a JPA entity with a required name, a short name, an orderId and a
 * lazy one-to-many list of SubjectSubGroup stored in a join table. Subject points at groups
 * through its own many-to-many list, and this class keeps no link back to subjects. Equality and
 * hashing rest on the generated id only.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * A group of subjects on the report cards, split into ordered sub-groups (SubjectSubGroup).
 */
@Entity
@Table(name = "subject_group")
public class SubjectGroup implements Serializable, BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Drawn one value at a time from the generator table's subject_group_id row; null until the
     * group is first persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "subjectGroupGen")
    @TableGenerator(name = "subjectGroupGen", pkColumnValue = "subject_group_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "ID")
    private Integer id;

    @Basic(optional = false)
    @Column(name = "SUBJECT_GROUP_NAME")
    private String name;

    @Column(name = "SUBJECT_GROUP_SHORTNAME")
    private String shortname;

    /**
     * Nullable and mapped to ORDERID; nothing here enforces distinct values, so two groups may
     * share one.
     */
    @Column(name = "ORDERID")
    private Integer orderId;

    /**
     * SubjectGroupBean adds and removes sub-groups on this list and saves the group, so this side
     * writes the links. It uses the same join table as SubjectSubGroup.subjectGroup:
     * SUBJECTGROUP_ID holds this group's ID and subjectGroup_subCategory_id the sub-group's.
     */
    @OneToMany(fetch = FetchType.LAZY)
    @JoinTable(name = "subjectGroup_subCategory", joinColumns = @JoinColumn(name = "SUBJECTGROUP_ID", referencedColumnName = "ID"), inverseJoinColumns = @JoinColumn(name = "subjectGroup_subCategory_id", referencedColumnName = "ID"))
    private List<SubjectSubGroup> subjectGroupCategory;

    public SubjectGroup() {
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

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    /**
     * Returns the held list, so adding to or removing from it and then saving the group changes
     * the join rows; on a new group it is null until set.
     */
    public List<SubjectSubGroup> getSubjectGroupCategory() {
        return subjectGroupCategory;
    }

    public void setSubjectGroupCategory(List<SubjectSubGroup> subjectGroupCategory) {
        this.subjectGroupCategory = subjectGroupCategory;
    }

    /**
     * Unsaved groups hash to 0 and equal one another; saved ones match by id alone, so two
     * instances with id 8 are equal even if their names differ.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof SubjectGroup)) {
            return false;
        }
        SubjectGroup other = (SubjectGroup) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    /**
     * Prints only the id, so the lazy sub-group list is not loaded.
     */
    @Override
    public String toString() {
        return "com.sysabex.sadmin.entity.SubjectGroup[id=" + id + "]";
    }
}
