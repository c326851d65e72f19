/*
 * Maps a vendor purchase order to "purchase_order", holding three lists: ordered lines, stock
 * received and items returned. Each list is a unidirectional one-to-many kept in its own join
 * table keyed by the order's "ID" column. Unlike the stock entities this class does not implement
 * BaseEntity, and its key column is "ID" rather than a table-specific name. As elsewhere, equality
 * rests on the key, with unsaved orders equal only to themselves.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * Purchase order to a vendor: the ordered lines, the stock received and the returns. The three
 * lists are kept in join tables whose names and columns the native SQL in ItemOrderJpaController
 * reads (purchase_order_purchase_item, purchase_order_purchase_stock, purchase_order_return_item).
 * Lines, receipts and returns are saved and removed with the order.
 */
@Entity
@Table(name = "purchase_order")
public class ItemOrder implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Keys come one at a time from the generator-table row "purchaseorder_id".
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "itemOrderGen")
    @TableGenerator(name = "itemOrderGen", pkColumnValue = "purchaseorder_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "ID")
    private Integer id;
    /**
     * Many orders may point at one vendor. The link is a foreign key on purchase_order, and the
     * vendor is not saved or removed with the order.
     */
    @ManyToOne
    private Vendor vendor;
    /**
     * Order terms; the order select list shows them as the label.
     */
    private String terms;
    /**
     * With cascade ALL, persisting or merging the order also persists or merges each line.
     * Removing a line from the list deletes only its join-table row, because no orphan removal is
     * set; the line row itself goes only when the order is removed or the line is removed
     * directly.
     */
    @OneToMany(cascade = CascadeType.ALL)
    @JoinTable(name = "purchase_order_purchase_item", joinColumns = @JoinColumn(name = "ItemOrder_ID", referencedColumnName = "ID"),
        inverseJoinColumns = @JoinColumn(name = "purchasedItems_ID", referencedColumnName = "ID"))
    private List<PurchaseItem> purchasedItems = new ArrayList<PurchaseItem>();
    /**
     * Same join-table pattern as the ordered lines: receipts live in purchase_order_purchase_stock
     * with the column stockItems_ID.
     */
    @OneToMany(cascade = CascadeType.ALL)
    @JoinTable(name = "purchase_order_purchase_stock", joinColumns = @JoinColumn(name = "ItemOrder_ID", referencedColumnName = "ID"),
        inverseJoinColumns = @JoinColumn(name = "stockItems_ID", referencedColumnName = "ID"))
    private List<Stock> stockItems = new ArrayList<Stock>();
    /**
     * Returns use purchase_order_return_item with the column returnItems_ID, and cascade like the
     * other two lists.
     */
    @OneToMany(cascade = CascadeType.ALL)
    @JoinTable(name = "purchase_order_return_item", joinColumns = @JoinColumn(name = "ItemOrder_ID", referencedColumnName = "ID"),
        inverseJoinColumns = @JoinColumn(name = "returnItems_ID", referencedColumnName = "ID"))
    private List<ReturnItem> returnItems = new ArrayList<ReturnItem>();

    public ItemOrder() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Vendor getVendor() {
        return vendor;
    }

    public void setVendor(Vendor vendor) {
        this.vendor = vendor;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public List<PurchaseItem> getPurchasedItems() {
        return purchasedItems;
    }

    public void setPurchasedItems(List<PurchaseItem> purchasedItems) {
        // The setter replaces the whole list. Passing null leaves the getter returning null, and
        // the empty default no longer applies.
        this.purchasedItems = purchasedItems;
    }

    public List<Stock> getStockItems() {
        return stockItems;
    }

    public void setStockItems(List<Stock> stockItems) {
        this.stockItems = stockItems;
    }

    public List<ReturnItem> getReturnItems() {
        return returnItems;
    }

    public void setReturnItems(List<ReturnItem> returnItems) {
        this.returnItems = returnItems;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // An unsaved order hashes to 0, and its hash changes once the id is assigned.
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ItemOrder)) {
            return false;
        }
        ItemOrder other = (ItemOrder) object;
        // An unsaved instance (no id yet) is equal only to itself.
        if (this.id == null || other.id == null) {
            return this == other;
        }
        // Two loaded copies of order id 12 are equal whatever their lists hold.
        return this.id.equals(other.id);
    }

    @Override
    public String toString() {
        return "com.sysabex.sisadmin.entity.ItemOrder[id=" + id + "]";
    }
}
