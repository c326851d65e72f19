/*
 * Persistent lookup of a class section with a name and a description, sortable by name for display
 * lists. Identity follows the id, with two unsaved sections equal to each other, while ordering
 * looks only at the name, so the two can disagree.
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
 * A section (division) of a class, such as A or B. The native birthday query joins
 * students.SECTION_section_id to section.section_id and reads section_name.
 */
@Entity
@Table(name = "section")
public class Section implements Serializable, BaseEntity, Comparable<Section> {

    private static final long serialVersionUID = 1L;

    /**
     * The key column is section_id rather than ID, the column the native SQL joins on. The
     * generator row is also named section_id and gives one value per insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "sectionGen")
    @TableGenerator(name = "sectionGen", pkColumnValue = "section_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "section_id")
    private Integer id;

    @Column(name = "section_name")
    private String name;

    private String description;

    public Section() {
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

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Section)) {
            return false;
        }
        Section other = (Section) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.sysabex.sadmin.entity.Section[id=" + id + "]";
    }

    /**
     * Sections sort by name (A, B, C ...); a section without a name comes first.
     */
    @Override
    public int compareTo(Section o) {
        // o must not be null. Example: A against B gives a negative value. Two sections both named
        // A give 0 even with different ids, so a TreeSet keeps only one of them. String.compareTo
        // is case-sensitive, so a lower-case b sorts after an upper-case C.
        if (name == null) {
            return o.getName() == null ? 0 : -1;
        }
        if (o.getName() == null) {
            return 1;
        }
        return name.compareTo(o.getName());
    }
}
