package com.sysabex.sisadmin.entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * A key/value setting of one profile. name holds the kind of entry (a KeyValueType such as
 * TRANSPORT_SLAB, or a configuration name), value the text shown to the user (for a slab, its
 * name) and key an optional code within that kind.
 */
@Entity
@Table(name = "kvconfig")
public class KVConfig implements Serializable, BaseEntity {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "kvconfigGen")
    @TableGenerator(name = "kvconfigGen", pkColumnValue = "kvconfig_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "ID")
    private Integer id;

    @Column(name = "NAME")
    private String name;

    // KEY is a reserved word in MariaDB, so the column gets another name.
    @Column(name = "KV_KEY")
    private String key;

    @Column(name = "KV_VALUE")
    private String value;

    // Id of the entry of the previous profile this one was copied from.
    private Integer prevId;

    @ManyToOne(fetch = FetchType.LAZY)
    private Profile profile;

    public KVConfig() {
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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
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
        if (!(object instanceof KVConfig)) {
            return false;
        }
        KVConfig other = (KVConfig) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.sysabex.sadmin.entity.KVConfig[id=" + id + "]";
    }
}
