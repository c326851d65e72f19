/*
 * JPA entity holding a maximum-mark value with two lazily loaded lists, mark grades and grades,
 * each reached through its own join table, plus two flags that select grading by subject and by
 * total. Ids come from a table generator one value at a time, and equality and hashing rest on
 * that id alone.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

@Entity
@Table(name = "maximum_marks")
public class MaximumMarks implements Serializable,BaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * With allocationSize 1, each insert takes the next single value from the generator row keyed
     * "maximumMarks_id".
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "maximumMarksGen")
    @TableGenerator(name = "maximumMarksGen", pkColumnValue = "maximumMarks_id", allocationSize = 1)
    @Column(name = "MAXIMUMMARKS_ID")
    private Integer id;
    /**
     * optional=false tells the provider that a null maximum mark is not allowed, and a generated
     * schema makes the column non-null.
     */
    @Basic(optional = false)
    @Column(name = "MAXIMUM_MARKS",length = 3)
    private BigDecimal maximumMarks;
    /**
     * Both lists join on this row's MAXIMUMMARKS_ID but through different tables,
     * maximum_marks_grades and maximum_grades_grade, so they are stored and loaded independently.
     */
    @OneToMany(fetch=FetchType.LAZY)
        @JoinTable(name = "maximum_marks_grades", joinColumns = { @JoinColumn(
      name = "MAXIMUMMARKS_MAXIMUMMARKS_ID", referencedColumnName = "MAXIMUMMARKS_ID") },inverseJoinColumns=@JoinColumn(
      name="MARKSGRADES_ID", referencedColumnName="ID"))
    private List<MarksGrades> marksGrades;
    
    @OneToMany(fetch=FetchType.LAZY)
    @JoinTable(name = "maximum_grades_grade", joinColumns = { @JoinColumn(
    name = "MAXIMUMMARKS_MAXIMUMMARKS_ID", referencedColumnName = "MAXIMUMMARKS_ID") },inverseJoinColumns=@JoinColumn(
    name="GRADE_ID", referencedColumnName="ID"))
    private List<Grade> grades;
    
    /**
     * Primitive flags default to false, so a new instance has both grade modes off until a setter
     * turns them on.
     */
    private boolean enableGradesSubject;
    
    private boolean enableGradesTotal;

    
    
    
    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof MaximumMarks)) {
            return false;
        }
        MaximumMarks other = (MaximumMarks) object;
        // An instance is equal to another when both ids are null or both ids are equal. For
        // example, ids 5 and 5 give true, and ids 5 and null give false.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.sysabex.sadmin.entity.MaximumMarks[id=" + id + "]";
    }

	/**
	 * Always returns null: no field serves as this entity's name, so callers that display
	 * BaseEntity names get nothing here.
	 */
	@Override
	public String getName() {
		
		return null;
	}

    public BigDecimal getMaximumMarks() {
        return maximumMarks;
    }

    public void setMaximumMarks(BigDecimal maximumMarks) {
        this.maximumMarks = maximumMarks;
    }

    public List<MarksGrades> getMarksGrades() {
        return marksGrades;
    }

    public void setMarksGrades(List<MarksGrades> marksGrades) {
        this.marksGrades = marksGrades;
    }

	public boolean isEnableGradesSubject() {
		return enableGradesSubject;
	}

	public void setEnableGradesSubject(boolean enableGradesSubject) {
		this.enableGradesSubject = enableGradesSubject;
	}

	public boolean isEnableGradesTotal() {
		return enableGradesTotal;
	}

	public void setEnableGradesTotal(boolean enableGradesTotal) {
		this.enableGradesTotal = enableGradesTotal;
	}

	public List<Grade> getGrades() {
		return grades;
	}

	public void setGrades(List<Grade> grades) {
		this.grades = grades;
	}

    
}
