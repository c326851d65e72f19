/*
 * Maps a notice with a title, rich-text body, date, optional Grade and owning Profile. getId and
 * getTitle, through getName, fulfil BaseEntity. Equality and hashing go by id.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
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
 * A notice. Without a grade it is a notice for the whole school, with one it is for that class.
 */
@Entity
@Table(name = "notice_board")
public class NoticeBoard implements Serializable, BaseEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * Keys are drawn one per insert from the generator table's "notice_board_id" row.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "noticeBoardGen")
	@TableGenerator(name = "noticeBoardGen", pkColumnValue = "notice_board_id", allocationSize = 1)
	private Integer id;

	/**
	 * Returned by getName as well, so this is the text that lists show for the notice.
	 */
	private String title;

	/**
	 * The text of the notice, from a rich editor.
	 */
	@Lob
	private String subject;

	/**
	 * Optional by default, so saving with a null grade is allowed.
	 */
	@ManyToOne
	private Grade grade;

	/**
	 * DATE keeps only the day; any time part set on the Date is dropped when stored.
	 */
	@Temporal(TemporalType.DATE)
	private Date date;

	/**
	 * The owning Profile is held through this table's foreign key.
	 */
	@OneToOne
	private Profile profile;

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * The name shown for a notice is its title.
	 */
	@Override
	public String getName() {
		return title;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public Grade getGrade() {
		return grade;
	}

	public void setGrade(Grade grade) {
		this.grade = grade;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	@Override
	public int hashCode() {
		// Hash from the id alone: 0 before saving, which changes once the id is assigned.
		int hash = 0;
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	/**
	 * Two notices without an id are equal.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof NoticeBoard)) {
			return false;
		}
		NoticeBoard other = (NoticeBoard) object;
		// Trace: ids 5 and 5 give true; 5 and 7 give false; null and 5 give false; null and null
		// fall through to true.
		if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "com.sysabex.sisadmin.entity.NoticeBoard[id=" + id + "]";
	}

}
