package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * A grade of the marks scale (for example "A1" from 91 %). weight is the lowest percentage that
 * earns the grade; the scale is read highest weight first.
 */
@Entity
@Table(name = "marks_grades")
public class MarksGrades implements Serializable, BaseEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * MaximumMarks joins its grade list on this "ID" column.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "marksGradesGen")
	@TableGenerator(name = "marksGradesGen", pkColumnValue = "marks_grades_id", allocationSize = 1)
	@Column(name = "ID")
	private Integer id;

	@Column(length = 10)
	private String gradeName;

	/**
	 * Minimum percentage for the grade, 0 to 100. It is compared with BigDecimal percentages and
	 * is the key of GradeWeightConverter.
	 */
	private BigDecimal weight;

	/**
	 * Grade point of the grade, summed for the overall grade of the consolidated report card.
	 */
	private BigDecimal points;

	private String description;

	/**
	 * Picture of the grade printed on the visual report cards.
	 */
	@Lob
	@Basic(fetch = FetchType.LAZY)
	@Column(length = 200000)
	private byte[] photo;

	/**
	 * Only the grades with this flag are used to grade the total marks.
	 */
	private boolean enableGradeForTotal;

	/**
	 * Id of the grade this one was copied from when the year was switched.
	 */
	private Integer prevId;

	@ManyToOne
	private Profile profile;

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * The name shown for a marks grade is its grade name.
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

	public BigDecimal getWeight() {
		return weight;
	}

	public void setWeight(BigDecimal weight) {
		this.weight = weight;
	}

	public BigDecimal getPoints() {
		return points;
	}

	public void setPoints(BigDecimal points) {
		this.points = points;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public byte[] getPhoto() {
		return photo;
	}

	public void setPhoto(byte[] photo) {
		this.photo = photo;
	}

	public boolean isEnableGradeForTotal() {
		return enableGradeForTotal;
	}

	public void setEnableGradeForTotal(boolean enableGradeForTotal) {
		this.enableGradeForTotal = enableGradeForTotal;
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
		if (!(object instanceof MarksGrades)) {
			return false;
		}
		MarksGrades other = (MarksGrades) object;
		if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "com.sysabex.sisadmin.entity.MarksGrades[id=" + id + "]";
	}

}
