/*
 * Maps one row of table subject to a JPA entity whose identity is its generated Integer id alone,
 * since equals and hashCode compare nothing else. It points lazily at a Profile and at a list of
 * SubjectGroup, which load on first access and so need an open persistence context. The nine
 * language flags and orderId are plain columns that callers read and set directly; nothing here
 * checks them against each other.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * A subject of one profile (academic year). orderId places it in Part A (1-30), Part B (31-50) or
 * Part C (above 50) of the report cards; the enableLang flags mark the language slots (first to
 * ninth language) it can be chosen for. The join tables teachers_subject and students_subject
 * refer to its ID column.
 */
@Entity
@Table(name = "subject")
public class Subject implements Serializable, BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Each persist takes the next value from the generator table's subject_id row, one at a time
     * because allocationSize is 1; a new Subject keeps a null id until then.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "subjectGen")
    @TableGenerator(name = "subjectGen", pkColumnValue = "subject_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "ID")
    private Integer id;

    @Column(name = "SUBJECT_NAME")
    private String name;

    /**
     * Without a Column annotation, shortname, subjectName, orderId, prevId and the flags use the
     * provider's default column names, so renaming one of these fields renames its column.
     */
    private String shortname;

    // Name printed on the report cards when it differs from name.
    private String subjectName;

    /**
     * Nullable Integer; for example 35 falls in Part B because it is above 30 and at most 50.
     */
    private Integer orderId;

    // Id of the subject of the previous profile this one was copied from.
    private Integer prevId;

    @ManyToOne(fetch = FetchType.LAZY)
    private Profile profile;

    /**
     * Primitive booleans start false, so a new Subject is offered for no language slot until a
     * setter turns one on.
     */
    private boolean enableLangOne;
    private boolean enableLangTwo;
    private boolean enableLangThree;
    private boolean enableLangFour;
    private boolean enableLangFive;
    private boolean enableLangSix;
    private boolean enableLangSeven;
    private boolean enableLangEight;
    private boolean enableLangNine;

    /**
     * With no mappedBy, this side owns the link and writes it to the provider's default join
     * table; SubjectGroup has no list pointing back.
     */
    @ManyToMany(fetch = FetchType.LAZY)
    private List<SubjectGroup> subjectGroups;

    public Subject() {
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

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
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

    public boolean isEnableLangOne() {
        return enableLangOne;
    }

    public void setEnableLangOne(boolean enableLangOne) {
        this.enableLangOne = enableLangOne;
    }

    public boolean isEnableLangTwo() {
        return enableLangTwo;
    }

    public void setEnableLangTwo(boolean enableLangTwo) {
        this.enableLangTwo = enableLangTwo;
    }

    public boolean isEnableLangThree() {
        return enableLangThree;
    }

    public void setEnableLangThree(boolean enableLangThree) {
        this.enableLangThree = enableLangThree;
    }

    public boolean isEnableLangFour() {
        return enableLangFour;
    }

    public void setEnableLangFour(boolean enableLangFour) {
        this.enableLangFour = enableLangFour;
    }

    public boolean isEnableLangFive() {
        return enableLangFive;
    }

    public void setEnableLangFive(boolean enableLangFive) {
        this.enableLangFive = enableLangFive;
    }

    public boolean isEnableLangSix() {
        return enableLangSix;
    }

    public void setEnableLangSix(boolean enableLangSix) {
        this.enableLangSix = enableLangSix;
    }

    public boolean isEnableLangSeven() {
        return enableLangSeven;
    }

    public void setEnableLangSeven(boolean enableLangSeven) {
        this.enableLangSeven = enableLangSeven;
    }

    public boolean isEnableLangEight() {
        return enableLangEight;
    }

    public void setEnableLangEight(boolean enableLangEight) {
        this.enableLangEight = enableLangEight;
    }

    public boolean isEnableLangNine() {
        return enableLangNine;
    }

    public void setEnableLangNine(boolean enableLangNine) {
        this.enableLangNine = enableLangNine;
    }

    /**
     * Returns the held list itself, so changes to it are written when the entity is saved; on a
     * new Subject it is null until set.
     */
    public List<SubjectGroup> getSubjectGroups() {
        return subjectGroups;
    }

    public void setSubjectGroups(List<SubjectGroup> subjectGroups) {
        this.subjectGroups = subjectGroups;
    }

    /**
     * An unsaved Subject hashes to 0 and a saved one to id.hashCode(), so the hash changes when
     * persisting sets the id; keep it out of hash-based sets and maps until it has one.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    /**
     * Matches only on id: Subjects with ids 5 and 5 are equal whatever their other fields, 5 and
     * null are not, and two with null ids are equal; the instanceof test also returns false for
     * null.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Subject)) {
            return false;
        }
        Subject other = (Subject) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    /**
     * Prints only the id, so logging a Subject never loads its profile or groups.
     */
    @Override
    public String toString() {
        return "com.sysabex.sadmin.entity.Subject[id=" + id + "]";
    }
}
