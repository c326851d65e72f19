/*
 * Maps a fee heading to the fee table: an id drawn from a generator table, a name, a description,
 * an account number, and links to a profile, a material and a grade. Listeners added through
 * addPropertyChangeListener hear only about changes made by setId, setName and setDescription.
 * Equality and hashing go by id alone, while sorting goes by accountNo.
 */
package com.sysabex.sisadmin.entity;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Transient;

@Entity
@Table(name = "fee")
public class Fee implements Serializable, BaseEntity, Comparable<Fee> {

    @Transient
    private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
    /**
     * Ids come from the generator table row keyed fee_id, one at a time because allocationSize is
     * 1.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "feeGen")
    @TableGenerator(name = "feeGen", pkColumnValue = "fee_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "FEE_ID")
    private Integer id;
    @Column(name = "FEE_NAME", length = 25)
    private String name;
    private String description;
    /**
     * Starts at 0 rather than null, so a new fee carries 0 until it is set.
     */
    private Integer prevId = 0;
    @OneToOne
    private Profile profile;
    /**
     * compareTo sorts by this value, so every fee in a sorted list needs one.
     */
    private Integer accountNo;
    /**
     * Set on the fee that MaterialBean and MaterialGroupBean keep for each material (one per
     * material and profile); null for other fees.
     */
    @OneToOne
    private Material material;
    /**
     * Grade of the material this fee charges for, taken from the material when it has one.
     */
    @ManyToOne
    private Grade grade;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        String oldDescription = this.description;
        this.description = description;
        // PropertyChangeSupport skips the event when the old and new values are equal and
        // non-null: setting "Tuition" twice notifies listeners once.
        changeSupport.firePropertyChange("description", oldDescription, description);
    }

    public Fee() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        Integer oldId = this.id;
        this.id = id;
        changeSupport.firePropertyChange("id", oldId, id);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        String oldName = this.name;
        this.name = name;
        changeSupport.firePropertyChange("name", oldName, name);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }

    @Override
    public int hashCode() {
        // Hash of the id alone, so every unsaved fee hashes to 0.
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Fee)) {
            return false;
        }
        Fee other = (Fee) object;
        // Fees match on id only. Two unsaved fees with null ids are equal, and a fee with id 3
        // equals any other Fee with id 3, whatever its name.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "sadmin.entity.Fee[id=" + id + "]:"+name;
    }

    public Profile getProfile() {
        return profile;
    }

    /**
     * Unlike setName, this fires no property change. The same holds for every setter from here
     * down.
     */
    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public Integer getPrevId() {
        return prevId;
    }

    public void setPrevId(Integer prevId) {
        this.prevId = prevId;
    }

    public Integer getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(Integer accountNo) {
        this.accountNo = accountNo;
    }

    public Material getMaterial() {
        return material;
    }

    public void setMaterial(Material material) {
        this.material = material;
    }

    public Grade getGrade() {
        return grade;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    public int compareTo(Fee t1) {
            // Integer.compareTo order puts the smallest account number first. A null accountNo on
            // either fee throws NullPointerException.
            return this.accountNo.compareTo(t1.getAccountNo());
    }
}
