/*
 * Persistent receipt row: a quantity of stock received against one ordered line. It links to that
 * line through a many-to-one to PurchaseItem, so one line can have several receipts. A new receipt
 * is built with the two-argument constructor and gets its id on persist. Until then it equals only
 * itself and hashes to 0; afterwards both follow the id.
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
 * Stock received against one ordered line of an ItemOrder. ItemOrderJpaController sums
 * stockQuantity over the purchase_stock rows of an order and line in native SQL.
 */
@Entity
@Table(name = "purchase_stock")
public class Stock implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The generator row is named purchasestock_id, after the table purchase_stock rather than the
     * class name. Each insert takes one value from it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "stockGen")
    @TableGenerator(name = "stockGen", pkColumnValue = "purchasestock_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "ID")
    private Integer id;
    @ManyToOne
    private PurchaseItem purchaseItem;
    private Integer stockQuantity;

    public Stock() {
    }

    /**
     * Leaves id null. Persisting assigns it, after which equality switches from identity to id
     * comparison.
     */
    public Stock(PurchaseItem purchaseItem, Integer stockQuantity) {
        this.purchaseItem = purchaseItem;
        this.stockQuantity = stockQuantity;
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

    public Integer getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(Integer stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Stock)) {
            return false;
        }
        Stock other = (Stock) object;
        // An unsaved instance (no id yet) is equal only to itself.
        if (this.id == null || other.id == null) {
            return this == other;
        }
        return this.id.equals(other.id);
    }

    @Override
    public String toString() {
        return "com.sysabex.sisadmin.entity.Stock[id=" + id + "]";
    }
}
