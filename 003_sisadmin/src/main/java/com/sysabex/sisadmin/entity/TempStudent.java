/*
 * Maps table temp_student to a JPA entity holding a name, a father's name and lazy links to a
 * Grade, a Section and a Profile. The named query TempStudent.findByGrade lists the rows of one
 * grade in one profile that are not flagged deleted. getName joins the two name parts, and
 * equality and hashing use the generated id only.
 */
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
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * A student who is not on the rolls (not admitted) but pays fees, kept per profile. Deleting one
 * only sets the deleted flag; the queries skip flagged rows.
 */
@Entity
@Table(name = "temp_student")
@NamedQueries({
        // Callers must bind both grade and profile; section is not filtered, so every section of
        // the grade comes back together, sorted by firstName ascending.
        @NamedQuery(name = "TempStudent.findByGrade", query = "SELECT o FROM TempStudent o WHERE o.grade=:grade AND o.profile=:profile AND o.deleted='false' ORDER BY o.firstName ASC")})
public class TempStudent implements Serializable, BaseEntity {

    private static final long serialVersionUID = 1L;

    // One value at a time from the generator table's temp_student_id row; null before the first
    // persist.
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "tempStudentGen")
    @TableGenerator(name = "tempStudentGen", pkColumnValue = "temp_student_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "ID")
    private Integer id;

    private String firstName;

    private String lastName;

    private String fatherName;

    // Lazy links, loaded on first access, which needs an open persistence context; the named query
    // compares grade and profile as entities, by their ids.
    @ManyToOne(fetch = FetchType.LAZY)
    private Grade grade;

    @ManyToOne(fetch = FetchType.LAZY)
    private Section section;

    @ManyToOne(fetch = FetchType.LAZY)
    private Profile profile;

    // Primitive, so a new temp student starts not deleted and shows up in findByGrade once it is
    // saved with a grade and profile.
    private boolean deleted;

    public TempStudent() {
    }

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * First and last name with a space between, as for Student; a missing part shows as "null".
     */
    @Override
    public String getName() {
        return firstName + " " + lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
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

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    // Unsaved temp students hash to 0 and equal one another; saved ones match only by id, so two
    // rows with the same names but ids 4 and 9 differ.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TempStudent)) {
            return false;
        }
        TempStudent other = (TempStudent) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    // Shows only the id, keeping linked entities and names out of the output.
    @Override
    public String toString() {
        return "com.sysabex.sadmin.entity.TempStudent[id=" + id + "]";
    }
}
