/*
 * Persistent per-profile record of a staff member's grade, section and transport slab. This side
 * owns the teacher link, so the foreign key to the teacher is written from the teacher field here.
 * Putting a record only into the teacher's map does not store the link. Identity follows the id,
 * and all unsaved records are equal to one another.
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
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * A staff member's record for one profile (academic year): grade, section and transport slab.
 * TeachersService keeps the slab here when the profile is switched. Teachers.staffHistory is the
 * inverse side (mappedBy "teacher") and keys its map by profile, as Student.gradeHistory does
 * with GradeHistory.
 */
@Entity
@Table(name = "staff_history")
public class StaffHistory implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Ids come from the generator row named staff_history_id, one value per insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "staffHistoryGen")
    @TableGenerator(name = "staffHistoryGen", pkColumnValue = "staff_history_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "ID")
    private Integer id;

    /**
     * Many-to-one, so one teacher can have several of these rows, told apart by profile when the
     * teacher's map is built.
     */
    @ManyToOne
    private Teachers teacher;

    @OneToOne
    private Profile profile;

    @OneToOne
    private Grade grade;

    @OneToOne
    private Section section;

    /**
     * The slab is a reference to a KVConfig row, not a copy of its value, so later edits to that
     * row show through here.
     */
    @OneToOne
    private KVConfig transportSlab;

    public StaffHistory() {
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

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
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

    public KVConfig getTransportSlab() {
        return transportSlab;
    }

    public void setTransportSlab(KVConfig transportSlab) {
        this.transportSlab = transportSlab;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof StaffHistory)) {
            return false;
        }
        StaffHistory other = (StaffHistory) object;
        // Traced: ids 4 and 4 are equal; null and 4, or 4 and null, are not; null and null are
        // equal. The hash stays 0 until an id is assigned.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.sysabex.sadmin.entity.StaffHistory[id=" + id + "]";
    }
}
