package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * A grade and section a staff member teaches in a profile (academic year), with the subjects
 * taught there.
 */
@Entity
@Table(name = "staff_class_details")
public class StaffClassDetails implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "staffClassDetailsGen")
    @TableGenerator(name = "staffClassDetailsGen", pkColumnValue = "staff_class_details_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "ID")
    private Integer id;

    // The same column Teachers.staffClassDetailsList joins on. Rows buffered for a new teacher get
    // it from that list when the teacher is saved; rows added later set the teacher here.
    @ManyToOne
    @JoinColumn(name = "TEACHER_TEACHER_ID", referencedColumnName = "TEACHER_ID")
    private Teachers teacher;

    @ManyToOne
    private Grade grade;

    @ManyToOne
    private Section section;

    // The subjects taught in that grade and section.
    @ManyToMany
    private List<Subject> subject;

    @ManyToOne
    private Profile profile;

    public StaffClassDetails() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Teachers getTeacher() {
        return teacher;
    }

    public void setTeacher(Teachers teacher) {
        this.teacher = teacher;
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

    public List<Subject> getSubject() {
        return subject;
    }

    public void setSubject(List<Subject> subject) {
        this.subject = subject;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : System.identityHashCode(this);
    }

    /**
     * Saved rows are equal by id. A row not saved yet is equal only to itself, so TeachersBean
     * removes exactly the selected one from its buffer of new rows.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StaffClassDetails)) {
            return false;
        }
        StaffClassDetails other = (StaffClassDetails) object;
        return this.id != null && this.id.equals(other.id);
    }

    @Override
    public String toString() {
        return "com.sysabex.sadmin.entity.StaffClassDetails[id=" + id + "]";
    }
}
