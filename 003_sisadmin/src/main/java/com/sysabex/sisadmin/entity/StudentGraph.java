package com.sysabex.sisadmin.entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * A chart image drawn in the browser for one student and saved by GraphController, to be printed
 * on the visual report card. graphUniqueNo tells the charts of one student apart.
 */
@Entity
@Table(name = "student_graph")
public class StudentGraph implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "studentGraphGen")
	@TableGenerator(name = "studentGraphGen", pkColumnValue = "student_graph_id", allocationSize = 1)
	private Integer id;

	private String name;

	/**
	 * Id of the student as sent by the page, kept as text.
	 */
	private String studentId;

	private String description;

	private String graphUniqueNo;

	/**
	 * PNG bytes of the chart.
	 */
	@Lob
	@Basic(fetch = FetchType.LAZY)
	@Column(length = 200000)
	private byte[] photo1;

	@OneToOne
	private Profile profile;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStudentId() {
		return studentId;
	}

	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getGraphUniqueNo() {
		return graphUniqueNo;
	}

	public void setGraphUniqueNo(String graphUniqueNo) {
		this.graphUniqueNo = graphUniqueNo;
	}

	public byte[] getPhoto1() {
		return photo1;
	}

	public void setPhoto1(byte[] photo1) {
		this.photo1 = photo1;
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
	 * Two graphs without an id are equal.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof StudentGraph)) {
			return false;
		}
		StudentGraph other = (StudentGraph) object;
		if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "com.sysabex.sisadmin.entity.StudentGraph[id=" + id + "]";
	}

}
