package com.sysabex.sisadmin.entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * Supplier of books (BookPurchase) and of stock items (ItemOrder). The constructor creates an empty
 * embedded address, so callers can fill its fields without a null check.
 */
@Entity
@Table(name = "vendor")
public class Vendor implements Serializable, BaseEntity, Comparable<Vendor> {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "vendorGen")
    @TableGenerator(name = "vendorGen", pkColumnValue = "vendor_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "VENDOR_ID")
    private Integer id;
    private String name;
    @Embedded
    private Address address;

    public Vendor() {
        address = new Address();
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

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Vendor)) {
            return false;
        }
        Vendor other = (Vendor) object;
        // An unsaved instance (no id yet) is equal only to itself.
        if (this.id == null || other.id == null) {
            return this == other;
        }
        return this.id.equals(other.id);
    }

    /** The book service keeps its Vendor select list in a TreeSet: ordered by name. */
    @Override
    public int compareTo(Vendor o) {
        int c = String.valueOf(name).compareTo(String.valueOf(o.getName()));
        // Vendors of the same name are told apart by id, so the set keeps each of them.
        return c != 0 ? c : String.valueOf(id).compareTo(String.valueOf(o.id));
    }

    @Override
    public String toString() {
        return "com.sysabex.sisadmin.entity.Vendor[id=" + id + "]";
    }
}
