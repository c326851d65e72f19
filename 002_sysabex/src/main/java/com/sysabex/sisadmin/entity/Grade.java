/*
 * JPA entity for one grade, stored in table grade with capacity counts, a unique sort weight and
 * report and SMS settings. Its id comes from a table generator, equality and hashing depend only
 * on that id, and natural ordering is by weight. Only setId, setName and setWeight announce
 * changes through a PropertyChangeSupport held by each instance; the other setters assign without
 * notice.
 */
package com.sysabex.sisadmin.entity;

import com.sysabex.sisadmin.type.Division;

import java.beans.PropertyChangeSupport;
import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Transient;

@Entity
@Table(name = "grade")
public class Grade implements Serializable, BaseEntity, Comparable<Grade> {
    /**
     * Transient, so it is neither stored nor mapped. An event is skipped when the old and new
     * values are equal and non-null, so calling setName("IX") twice fires only the first time.
     */
    @Transient
    private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    private static final long serialVersionUID = 1L;

    /**
     * Keys come from a shared generator table row keyed grade_id. With allocationSize 1, each new
     * Grade takes one increment of that row instead of reserving a block of ids.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "gradeGen")
    @TableGenerator(name = "gradeGen", pkColumnValue = "grade_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "ID")
    private Integer id;

    @Basic(optional = false)
    @Column(name = "GRADE_NAME", length = 25)
    private String name;

    /**
     * Unique across the table, so weight can act as a sort key that never ties between saved
     * grades.
     */
    @Basic(optional = false)
    @Column(name = "WEIGHT", length = 3, unique = true)
    private Integer weight;

    /**
     * totalStrength is required, while currentStrength below may be null.
     */
    @Basic(optional = false)
    @Column(name = "TOTAL_STRENGTH", length = 3)
    private Integer totalStrength;

    @Column(name = "CURRENT_STRENGTH", length = 3)
    private Integer currentStrength;

    /**
     * How attendance is taken for this grade: "Single", "Session" or "Term" (read by the report
     * cards).
     */
    @Column(name = "ATTENDANCE_TYPE")
    private String attendanceType;

    /**
     * Nursery, primary, middle or higher school; stored by name so the order of the constants can
     * change.
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "DIVISION")
    private Division division;

    /**
     * A second name of the grade, filled into the report templates as gradeName beside name.
     */
    @Column(name = "GRADENAME")
    private String gradeName;

    /**
     * Grades whose fee defaulters get the fee-due SMS (GradeJpaController.findGradeOnSmsFeeDefaulters).
     */
    @Column(name = "SENDSMSFEEDEFAULTERS")
    private boolean sendSmsFeeDefaulters;

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        Integer oldId = this.id;
        this.id = id;
        changeSupport.firePropertyChange("id", oldId, id);
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Only the id feeds the hash, so a grade without an id hashes to 0, and a new grade's hash
        // changes when it is first saved.
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Grade)) {
            return false;
        }
        Grade other = (Grade) object;
        // Ids alone decide equality. Two grades with id 4 are equal whatever their names, and two
        // grades with null ids are also equal because neither condition fires.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the id. For example, a grade with id 7 prints ending in [id=7], and name and
        // weight are left out.
        return "com.sysabex.sadmin.entity.Grade[id=" + id + "]";
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        String oldName = this.name;
        this.name = name;
        changeSupport.firePropertyChange("name", oldName, name);
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        Integer oldWeight = this.weight;
        this.weight = weight;
        changeSupport.firePropertyChange("weight", oldWeight, weight);
    }

    public Integer getTotalStrength() {
        return totalStrength;
    }

    public void setTotalStrength(Integer totalStrength) {
        this.totalStrength = totalStrength;
    }

    public Integer getCurrentStrength() {
        return currentStrength;
    }

    public void setCurrentStrength(Integer currentStrength) {
        this.currentStrength = currentStrength;
    }
    
    public String getAttendanceType() {
        return attendanceType;
    }

    public void setAttendanceType(String attendanceType) {
        this.attendanceType = attendanceType;
    }

    public Division getDivision() {
        return division;
    }

    public void setDivision(Division division) {
        this.division = division;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    /**
     * The field is a primitive, so a new Grade starts at false until set.
     */
    public boolean isSendSmsFeeDefaulters() {
        return sendSmsFeeDefaulters;
    }

    public void setSendSmsFeeDefaulters(boolean sendSmsFeeDefaulters) {
        this.sendSmsFeeDefaulters = sendSmsFeeDefaulters;
    }

    /**
     * Grades sort by weight, the same order as the "order by o.weight" queries. Both weights must
     * be set.
     */
    @Override
    public int compareTo(Grade o) {
        // Weights 2 and 5 give a negative result, so a sort puts the weight-2 grade first.
        return this.weight.compareTo(o.getWeight());
    }

}
