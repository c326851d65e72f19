/*
 * Maps a stock item to the "item" table: a table-generated integer key, a name, a many-to-one link
 * to its category and the count on hand. getId and getName fulfil BaseEntity, and equals and
 * hashCode rest on the key alone. So an item only gets a stable identity once it has been
 * persisted.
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
 * A stock item. quantity is the number on hand: stock received against an order adds to it, and
 * returns to the vendor take from it.
 */
@Entity
@Table(name = "item")
public class Item implements Serializable, BaseEntity {

    private static final long serialVersionUID = 1L;
    /**
     * Ids come from the generator-table row keyed "item_id". allocationSize 1 means each new id
     * costs one update of that row, with no block of ids held in memory.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "itemGen")
    @TableGenerator(name = "itemGen", pkColumnValue = "item_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "ITEM_ID")
    private Integer id;
    private String name;
    @ManyToOne
    private ItemCategory itemCategory;
    /**
     * quantity is an Integer, so it stays null on a new item until it is set; code that adds to or
     * takes from it must first give it a value.
     */
    private Integer quantity;

    public Item() {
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

    public ItemCategory getItemCategory() {
        return itemCategory;
    }

    public void setItemCategory(ItemCategory itemCategory) {
        this.itemCategory = itemCategory;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    @Override
    public int hashCode() {
        // An unsaved item hashes to 0, and its hash changes once persisting assigns the id. An
        // item put into a hash set before saving is therefore not found there afterwards.
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Item)) {
            return false;
        }
        Item other = (Item) object;
        // An unsaved instance (no id yet) is equal only to itself.
        if (this.id == null || other.id == null) {
            return this == other;
        }
        // Two instances loaded separately with id 7 are equal here, even though they are different
        // objects.
        return this.id.equals(other.id);
    }

    @Override
    public String toString() {
        // Only the id is shown, for example "com.sysabex.sisadmin.entity.Item[id=7]", or "id=null"
        // before saving.
        return "com.sysabex.sisadmin.entity.Item[id=" + id + "]";
    }
}
