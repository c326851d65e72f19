/*
 * Maps table subject_category to a JPA entity that links a category to many grades and many
 * subjects through two lazy many-to-many lists, and to one School and one Profile. Identity is the
 * generated id alone, as equals and hashCode below show. All four associations load on first
 * access, so they need an open persistence context.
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
 * A named list of subjects for the grades in gradeList. The exam reports print each category of
 * a grade as one list, in orderId order.
 */
@Entity
@Table(name = "subject_category")
public class SubjectCategory implements Serializable, BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Ids come one at a time from the generator table's subject_category_id row; a new category
     * has a null id until it is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "subjectCategoryGen")
    @TableGenerator(name = "subjectCategoryGen", pkColumnValue = "subject_category_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "ID")
    private Integer id;

    /**
     * Declared non-optional, so a category is expected to carry a name in SUBJECT_CATEGORY_NAME.
     */
    @Basic(optional = false)
    @Column(name = "SUBJECT_CATEGORY_NAME")
    private String name;

    private Integer orderId;

    // Id of the category of the previous profile this one was copied from.
    private Integer prevId;

    // A copy for a new profile shares the grades of the category it was copied from.
    @ManyToMany(fetch = FetchType.LAZY)
    private List<Grade> gradeList;

    /**
     * Owning side with no mappedBy, written to the provider's default join table; Subject keeps no
     * field pointing back, so navigation runs from category to subjects only.
     */
    @ManyToMany(fetch = FetchType.LAZY)
    private List<Subject> subjectList;

    @ManyToOne(fetch = FetchType.LAZY)
    private School school;

    @ManyToOne(fetch = FetchType.LAZY)
    private Profile profile;

    public SubjectCategory() {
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

    public List<Grade> getGradeList() {
        return gradeList;
    }

    public void setGradeList(List<Grade> gradeList) {
        this.gradeList = gradeList;
    }

    public List<Subject> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<Subject> subjectList) {
        this.subjectList = subjectList;
    }

    public School getSchool() {
        return school;
    }

    public void setSchool(School school) {
        this.school = school;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    /**
     * As with Subject, unsaved categories hash to 0 and all compare equal to each other; saved
     * ones match by id, so ids 3 and 3 are equal and 3 and 4 are not.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof SubjectCategory)) {
            return false;
        }
        SubjectCategory other = (SubjectCategory) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    /**
     * Shows only the id, so printing never touches the lazy lists.
     */
    @Override
    public String toString() {
        return "com.sysabex.sadmin.entity.SubjectCategory[id=" + id + "]";
    }
}
