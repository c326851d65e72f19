/*
 * Maps an item category to the "item_category" table, with a table-generated integer key and a
 * name. These two satisfy BaseEntity. Equality and hashing depend only on the key, so a category
 * becomes comparable across loads once it has been saved.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * Category of stock items; the item lists on the order screen are filtered by it.
 */
@Entity
@Table(name = "item_category")
public class ItemCategory implements Serializable, BaseEntity {

    private static final long serialVersionUID = 1L;
    /**
     * Keys are drawn one at a time from the generator-table row "itemcategory_id". That row is
     * separate from the one items use, so category ids and item ids are numbered independently.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "itemCategoryGen")
    @TableGenerator(name = "itemCategoryGen", pkColumnValue = "itemcategory_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "ITEMCATEGORY_ID")
    private Integer id;
    private String name;

    public ItemCategory() {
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

    @Override
    public int hashCode() {
        int hash = 0;
        // Every unsaved category hashes to 0. The value changes when the id arrives on persist, so
        // a category kept in a hash-based collection should be added after saving.
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ItemCategory)) {
            return false;
        }
        ItemCategory other = (ItemCategory) object;
        // An unsaved instance (no id yet) is equal only to itself.
        if (this.id == null || other.id == null) {
            return this == other;
        }
        return this.id.equals(other.id);
    }

    @Override
    public String toString() {
        // The text holds only the id, for example
        // "com.sysabex.sisadmin.entity.ItemCategory[id=3]".
        return "com.sysabex.sisadmin.entity.ItemCategory[id=" + id + "]";
    }
}
