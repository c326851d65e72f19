/*
 * Maps one stock receipt row: a generated id, the MaterialDetails it belongs to, and the receipt's
 * date, quantity, total price and free-text description. All values pass through plain getters and
 * setters with no calculation. Equality and hashing go by id, and a row without an id is equal
 * only to itself.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * One stock receipt line of a MaterialDetails record. The row holds its record in
 * MATERIALDETAILS_MATERIALDETAILS_ID, the same column that MaterialDetails.MaterialStockList joins on.
 */
@Entity
@Table(name = "material_stock")
public class MaterialStock implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Keys come from the generator table's "materialstock_id" row. allocationSize 1 means each
     * insert reserves one value, so ids stay consecutive across restarts unless a transaction
     * rolls back.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "materialStockGen")
    @TableGenerator(name = "materialStockGen", pkColumnValue = "materialstock_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "MATERIALSTOCK_ID")
    private Integer id;
    /**
     * Many receipt lines may point to the same MaterialDetails. Leaving this null stores the line
     * without a parent record.
     */
    @ManyToOne
    @JoinColumn(name = "MATERIALDETAILS_MATERIALDETAILS_ID", referencedColumnName = "MATERIALDETAILS_ID")
    private MaterialDetails materialDetails;
    /**
     * Date the stock came in.
     */
    @Temporal(TemporalType.DATE)
    private Date date;
    /**
     * Quantity received.
     */
    private BigDecimal noOfStock;
    /**
     * Stored exactly as set. Nothing here derives it from noOfStock or checks the two against each
     * other, so changing one leaves the other as it was.
     */
    private BigDecimal totalPrice;
    /**
     * Free text for the receipt. It has no length or null rule here.
     */
    private String descriptionDetail;

    public MaterialStock() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public MaterialDetails getMaterialDetails() {
        return materialDetails;
    }

    public void setMaterialDetails(MaterialDetails materialDetails) {
        this.materialDetails = materialDetails;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public BigDecimal getNoOfStock() {
        return noOfStock;
    }

    public void setNoOfStock(BigDecimal noOfStock) {
        this.noOfStock = noOfStock;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getDescriptionDetail() {
        return descriptionDetail;
    }

    public void setDescriptionDetail(String descriptionDetail) {
        this.descriptionDetail = descriptionDetail;
    }

    @Override
    public int hashCode() {
        // Hash from the id alone: 0 before saving, the id's hash afterwards. An instance put in a
        // hash-based collection before persisting will not be found there by hash once the id is
        // set.
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof MaterialStock)) {
            return false;
        }
        MaterialStock other = (MaterialStock) object;
        // An unsaved instance (no id yet) is equal only to itself.
        if (this.id == null || other.id == null) {
            // Two unsaved lines are never equal unless they are the same object, so several new
            // lines can sit in one set without collapsing.
            return this == other;
        }
        return this.id.equals(other.id);
    }

    @Override
    public String toString() {
        return "com.sysabex.sisadmin.entity.MaterialStock[id=" + id + "]";
    }
}
