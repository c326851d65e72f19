/*
 * Maps one assignment of subjects to a Grade and a Section within a Profile, with prevId linking
 * to the row it was copied from. Every relation is lazy, so grade, section, profile and the
 * subject list are fetched on first access and must be read while the entity is managed. It is not
 * a BaseEntity and has no name. Ids come one at a time from the generator table key
 * grade_subjects_id into the ID column, and equality and hashing use only the id.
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
 * The subjects taught in one grade and section during one profile (academic year).
 */
@Entity
@Table(name = "grade_subjects")
public class GradeSubjects implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * allocationSize 1 makes each new row take exactly one value from the generator row, so ids
     * are not reserved in blocks.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "gradeSubjectsGen")
    @TableGenerator(name = "gradeSubjectsGen", pkColumnValue = "grade_subjects_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "ID")
    private Integer id;

    @ManyToOne(fetch = FetchType.LAZY)
    private Grade grade;

    @ManyToOne(fetch = FetchType.LAZY)
    private Section section;

    // The same subject is taught in many grades and sections.
    @ManyToMany(fetch = FetchType.LAZY)
    private List<Subject> subjects;

    @ManyToOne(fetch = FetchType.LAZY)
    private Profile profile;

    // Id of the row of the previous profile this one was copied from.
    private Integer prevId;

    public GradeSubjects() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Grade getGrade() {
        return grade;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    public Section getSection() {
        return section;
    }

    public void setSection(Section section) {
        this.section = section;
    }

    /**
     * No join table is named, so the provider's default join table links this row to its subjects.
     * No cascade is set, so saving writes only the links and never new Subject rows.
     */
    public List<Subject> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<Subject> subjects) {
        this.subjects = subjects;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public Integer getPrevId() {
        return prevId;
    }

    public void setPrevId(Integer prevId) {
        this.prevId = prevId;
    }

    /**
     * Every unsaved row hashes to 0 and takes its id's hash once saved, so add rows to hash-based
     * collections only after they have an id.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof GradeSubjects)) {
            return false;
        }
        GradeSubjects other = (GradeSubjects) object;
        // A row with an id equals only rows with the same id, and two rows without one are equal;
        // example: null and null give true, 3 and 3 give true, 3 and null give false.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.sysabex.sadmin.entity.GradeSubjects[id=" + id + "]";
    }
}
