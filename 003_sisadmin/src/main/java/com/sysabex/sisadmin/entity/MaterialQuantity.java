package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * One material of a MaterialGroup with its quantity. finalAmount is matPrice times quantity and the
 * group total is the sum of its lines. The row holds its group in MATERIALGROUP_MATERIALGROUP_ID, the
 * same column that MaterialGroup.materialQuantityList joins on.
 */
@Entity
@Table(name = "material_quantity")
public class MaterialQuantity implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "materialQuantityGen")
    @TableGenerator(name = "materialQuantityGen", pkColumnValue = "materialquantity_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "MATERIALQUANTITY_ID")
    private Integer id;
    @ManyToOne
    private Material material;
    @ManyToOne
    @JoinColumn(name = "MATERIALGROUP_MATERIALGROUP_ID", referencedColumnName = "MATERIALGROUP_ID")
    private MaterialGroup materialGroup;
    private BigDecimal quantity;
    /**
     * Unit price taken from the material when the line is calculated.
     */
    private BigDecimal matPrice;
    private BigDecimal finalAmount;
    /**
     * Id of the line this one was copied from when a new year was set up; 0 for an original.
     */
    private Integer prevId = 0;
    @OneToOne
    private Profile profile;

    public MaterialQuantity() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Material getMaterial() {
        return material;
    }

    public void setMaterial(Material material) {
        this.material = material;
    }

    public MaterialGroup getMaterialGroup() {
        return materialGroup;
    }

    public void setMaterialGroup(MaterialGroup materialGroup) {
        this.materialGroup = materialGroup;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getMatPrice() {
        return matPrice;
    }

    public void setMatPrice(BigDecimal matPrice) {
        this.matPrice = matPrice;
    }

    public BigDecimal getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(BigDecimal finalAmount) {
        this.finalAmount = finalAmount;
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
        if (!(object instanceof MaterialQuantity)) {
            return false;
        }
        MaterialQuantity other = (MaterialQuantity) object;
        // An unsaved instance (no id yet) is equal only to itself.
        if (this.id == null || other.id == null) {
            return this == other;
        }
        return this.id.equals(other.id);
    }

    @Override
    public String toString() {
        return "com.sysabex.sisadmin.entity.MaterialQuantity[id=" + id + "]";
    }
}
