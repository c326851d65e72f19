/*
 * Persists one row of subject_subgroup, holding a name, a short name, an order number, and a
 * many-to-one link to its SubjectGroup through a join table. Identity rests on the generated id
 * alone: equals and hashCode both read only id. The BaseEntity overrides expose id and name.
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
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

@Entity
@Table(name = "subject_subgroup")
public class SubjectSubGroup implements Serializable, BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Ids come from the table generator row keyed subject_subgroup_id, one value per insert
     * because allocationSize is 1.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "subjectsubGroupGen")
    @TableGenerator(name = "subjectsubGroupGen", pkColumnValue = "subject_subgroup_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "ID")
    private Integer id;

    /**
     * The lengths 25 and 5 shape the generated schema only. Nothing here checks string length, so
     * the database decides what happens to longer values.
     */
    @Basic(optional = false)
    @Column(name = "SUBJECT_SUBGROUP_NAME", length = 25)
    private String name;

    @Basic(optional = false)
    @Column(name = "SUBJECT_SUBGROUP_SHORTNAME", length = 5)
    private String shortname;

    @Basic(optional = false)
    @Column(name = "ORDERID", length = 2)
    private Integer orderId;

    /**
     * The link lives in subjectGroup_subCategory: subjectGroup_subCategory_id holds this row's ID, and
     * SUBJECTGROUP_ID holds the group's.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinTable(name = "subjectGroup_subCategory", joinColumns = @JoinColumn(name = "subjectGroup_subCategory_id", referencedColumnName = "ID"), inverseJoinColumns = @JoinColumn(name = "SUBJECTGROUP_ID", referencedColumnName = "ID"))
    private SubjectGroup subjectGroup;

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public SubjectSubGroup() {
    }

    public SubjectSubGroup(Integer id) {
        this.id = id;
    }

    /**
     * Leaves shortname and subjectGroup unset. shortname is mapped as non-optional, so set it
     * before persisting.
     */
    public SubjectSubGroup(Integer id, String name, Integer orderId) {
        this.id = id;
        this.name = name;
        this.orderId = orderId;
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
     * The hash is just the id's hash, or 0 when id is null; id 7 gives 7. Persist assigns the id
     * and changes the hash, so add instances to hash-based collections only after the id is set.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are
        // not set
        if (!(object instanceof SubjectSubGroup)) {
            return false;
        }
        SubjectSubGroup other = (SubjectSubGroup) object;
        // Two instances whose ids are both null pass both tests and compare equal. With a non-null
        // id, the ids must be equal. The instanceof check also admits subclasses.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.sysabex.sisadmin.entity.SubjectSubGroup[id=" + id + "]";
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public SubjectGroup getSubjectGroup() {
        return subjectGroup;
    }

    public void setSubjectGroup(SubjectGroup subjectGroup) {
        this.subjectGroup = subjectGroup;
    }

}
