/*
 * Maps one row of the visitor table: the visit's date, the in and out times as text, the student
 * or staff member met, a photo and a profile. Its id comes from the shared generator table. Two
 * instances are equal when both carry the same id, and the hash follows the id.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Visitor register entry: who came, on which date, in and out times (kept as text such as "2:7PM"),
 * and the student or staff member visited.
 */
@Entity
@Table(name = "visitor")
public class Visitor implements Serializable, BaseEntity {

    private static final long serialVersionUID = 1L;
    /**
     * Each insert takes its id from the generator table row keyed visitor_id. With allocationSize
     * 1, every new visitor reads and bumps that row once, so no block of ids is held in memory.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "visitorGen")
    @TableGenerator(name = "visitorGen", pkColumnValue = "visitor_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "VISITOR_ID")
    private Integer id;
    private String name;
    /**
     * DATE keeps only the day; the time of day is dropped when the visitor is saved.
     */
    @Temporal(TemporalType.DATE)
    private Date date;
    /**
     * Plain text, so the database neither checks nor orders these values. The visitor screen test
     * reads them with the pattern digits, colon, digits, then AM or PM.
     */
    private String inTime;
    private String outTime;
    @ManyToOne
    private Student student;
    @ManyToOne
    private Teachers teacher;
    /**
     * The fetch type is a hint to the provider, which lets a list of visitors load without the
     * image bytes. The length sizes the column when the schema is generated.
     */
    @Lob
    @Basic(fetch = FetchType.LAZY)
    @Column(length = 200000)
    private byte[] visitorPhoto;
    @OneToOne
    private Profile profile;

    public Visitor() {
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

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public Student getStudent() {
        return student;
    }

    public void setStudent(Student student) {
        this.student = student;
    }

    public Teachers getTeacher() {
        return teacher;
    }

    public void setTeacher(Teachers teacher) {
        this.teacher = teacher;
    }

    public byte[] getVisitorPhoto() {
        return visitorPhoto;
    }

    public void setVisitorPhoto(byte[] visitorPhoto) {
        this.visitorPhoto = visitorPhoto;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    /**
     * Zero until an id is set, then the id's hash. The value changes when persist assigns the id,
     * so an unsaved visitor should not be kept in a hash-based set across its save.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Visitor)) {
            return false;
        }
        Visitor other = (Visitor) object;
        // An unsaved instance (no id yet) is equal only to itself.
        if (this.id == null || other.id == null) {
            return this == other;
        }
        return this.id.equals(other.id);
    }

    @Override
    public String toString() {
        return "com.sysabex.sisadmin.entity.Visitor[id=" + id + "]";
    }
}
