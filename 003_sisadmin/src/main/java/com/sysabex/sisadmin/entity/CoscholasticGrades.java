/*
 * Maps one row of coscholastic_grades, holding a grade name and its weight, with hashCode and
 * equals reading only the id.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * A grade of the co-scholastic scale. weight is the lowest percentage (0 to 100) that earns it.
 */
@Entity
@Table(name = "coscholastic_grades")
public class CoscholasticGrades implements Serializable, BaseEntity {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "coscholasticGradesGen")
	@TableGenerator(name = "coscholasticGradesGen", pkColumnValue = "coscholastic_grades_id", allocationSize = 1)
	private Integer id;

	/**
	 * length 10 caps the column at ten characters in a generated schema, so the database may cut
	 * or refuse longer names.
	 */
	@Column(length = 10)
	private String gradeName;

	/**
	 * weight is a nullable Integer, so a grade saved without a weight keeps null rather than 0.
	 */
	private Integer weight;

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * The name shown for a co-scholastic grade is its grade name.
	 */
	@Override
	public String getName() {
		return gradeName;
	}

	public String getGradeName() {
		return gradeName;
	}

	public void setGradeName(String gradeName) {
		this.gradeName = gradeName;
	}

	public Integer getWeight() {
		return weight;
	}

	public void setWeight(Integer weight) {
		this.weight = weight;
	}

	/**
	 * Returns the id's own value, e.g. 3 for id 3, and 0 before the id is assigned.
	 */
	@Override
	public int hashCode() {
		int hash = 0;
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	/**
	 * Two grades without an id are equal.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof CoscholasticGrades)) {
			return false;
		}
		CoscholasticGrades other = (CoscholasticGrades) object;
		if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "com.sysabex.sisadmin.entity.CoscholasticGrades[id=" + id + "]";
	}

}
