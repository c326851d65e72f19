package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.math.BigDecimal;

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

/**
 * A material sold to students and charged as a fee (each material has one Fee per profile).
 * totalStock is all stock taken in (opening stock plus receipts), pendingStock what is still on hand:
 * receipts add to both, fee payments take the quantity sold from pendingStock. Materials marked
 * enableStockNotApplicable keep no stock and all four amounts at zero.
 */
@Entity
@Table(name = "material")
public class Material implements Serializable, BaseEntity {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "materialGen")
    @TableGenerator(name = "materialGen", pkColumnValue = "material_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "MATERIAL_ID")
    private Integer id;
    private String name;
    private String description;
    @ManyToOne
    private MaterialCategory materialCategory;
    @ManyToOne
    private Grade grade;
    private BigDecimal openingStock;
    private BigDecimal totalStock;
    private BigDecimal pendingStock;
    /**
     * Price of one unit.
     */
    private BigDecimal materialPrice;
    private boolean enableStockNotApplicable;
    /**
     * Id of the material this one was copied from when a new year was set up; 0 for an original.
     */
    private Integer prevId = 0;
    @OneToOne
    private Profile profile;

    public Material() {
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

    public MaterialCategory getMaterialCategory() {
        return materialCategory;
    }

    public void setMaterialCategory(MaterialCategory materialCategory) {
        this.materialCategory = materialCategory;
    }

    public Grade getGrade() {
        return grade;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    public BigDecimal getOpeningStock() {
        return openingStock;
    }

    public void setOpeningStock(BigDecimal openingStock) {
        this.openingStock = openingStock;
    }

    public BigDecimal getTotalStock() {
        return totalStock;
    }

    public void setTotalStock(BigDecimal totalStock) {
        this.totalStock = totalStock;
    }

    public BigDecimal getPendingStock() {
        return pendingStock;
    }

    public void setPendingStock(BigDecimal pendingStock) {
        this.pendingStock = pendingStock;
    }

    public BigDecimal getMaterialPrice() {
        return materialPrice;
    }

    public void setMaterialPrice(BigDecimal materialPrice) {
        this.materialPrice = materialPrice;
    }

    public boolean isEnableStockNotApplicable() {
        return enableStockNotApplicable;
    }

    public void setEnableStockNotApplicable(boolean enableStockNotApplicable) {
        this.enableStockNotApplicable = enableStockNotApplicable;
    }

    public Integer getPrevId() {
        return prevId;
    }

    public void setPrevId(Integer prevId) {
        this.prevId = prevId;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Material)) {
            return false;
        }
        Material other = (Material) object;
        // An unsaved instance (no id yet) is equal only to itself.
        if (this.id == null || other.id == null) {
            return this == other;
        }
        return this.id.equals(other.id);
    }

    @Override
    public String toString() {
        return "com.sysabex.sisadmin.entity.Material[id=" + id + "]";
    }
}
