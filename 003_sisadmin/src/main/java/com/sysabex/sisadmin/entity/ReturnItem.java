/*
 * Persistent row recording how much of one ordered line went back to the vendor, linked to that
 * line through a many-to-one to PurchaseItem. New rows come from the two-argument constructor and
 * get their id only when persisted. Until then equals works by identity and the hash is 0;
 * afterwards both follow the id.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * Quantity of one ordered line of an ItemOrder sent back to the vendor. ItemOrderJpaController sums
 * returnQuantity over the return_item rows of an order and line in native SQL.
 */
@Entity
@Table(name = "return_item")
public class ReturnItem implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Each persist takes the next value from the generator row named returnitem_id. Because
     * allocationSize is 1, it takes one value per insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "returnItemGen")
    @TableGenerator(name = "returnItemGen", pkColumnValue = "returnitem_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "ID")
    private Integer id;
    /**
     * Many-to-one, so several return rows can point at the same ordered line, and the total
     * returned for that line is the sum over all of them.
     */
    @ManyToOne
    private PurchaseItem purchaseItem;
    private Integer returnQuantity;

    public ReturnItem() {
    }

    public ReturnItem(PurchaseItem purchaseItem, Integer returnQuantity) {
        this.purchaseItem = purchaseItem;
        this.returnQuantity = returnQuantity;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public PurchaseItem getPurchaseItem() {
        return purchaseItem;
    }

    public void setPurchaseItem(PurchaseItem purchaseItem) {
        this.purchaseItem = purchaseItem;
    }

    public Integer getReturnQuantity() {
        return returnQuantity;
    }

    public void setReturnQuantity(Integer returnQuantity) {
        this.returnQuantity = returnQuantity;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Unsaved instances all hash to 0, and the value changes once persist assigns the id.
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ReturnItem)) {
            return false;
        }
        ReturnItem other = (ReturnItem) object;
        // An unsaved instance (no id yet) is equal only to itself.
        if (this.id == null || other.id == null) {
            return this == other;
        }
        return this.id.equals(other.id);
    }

    @Override
    public String toString() {
        return "com.sysabex.sisadmin.entity.ReturnItem[id=" + id + "]";
    }
}
