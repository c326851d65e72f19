package com.sysabex.sisadmin.entity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * A remark that teachers and the principal pick for a student's exam result
 * (StudentExamResult.teacherComment and principalComment).
 */
@Entity
@Table(name = "comments")
public class Comments implements Serializable, BaseEntity {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "commentsGen")
	@TableGenerator(name = "commentsGen", pkColumnValue = "comments_id", allocationSize = 1)
	private Integer id;

	private String comments;

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * The name shown for a remark is its text.
	 */
	@Override
	public String getName() {
		return comments;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	@Override
	public int hashCode() {
		int hash = 0;
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	/**
	 * Two remarks without an id are equal.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Comments)) {
			return false;
		}
		Comments other = (Comments) object;
		if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "com.sysabex.sisadmin.entity.Comments[id=" + id + "]";
	}

}
