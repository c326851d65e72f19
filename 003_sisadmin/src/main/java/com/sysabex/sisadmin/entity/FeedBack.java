package com.sysabex.sisadmin.entity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * A feedback written by a student (or through the parent app), with the staff reply and the
 * admin reply. The texts come from a rich editor and may be long.
 */
@Entity
@Table(name = "feedback")
public class FeedBack implements Serializable, BaseEntity {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "feedBackGen")
	@TableGenerator(name = "feedBackGen", pkColumnValue = "feedback_id", allocationSize = 1)
	private Integer id;

	private String subject;

	@Lob
	private String feedBack;

	@Lob
	private String reply;

	@Lob
	private String areply;

	/**
	 * Owning side of Student.feebacks (mappedBy "student"), on the column Student names.
	 */
	@ManyToOne
	@JoinColumn(name = "STUDENT_student_id", referencedColumnName = "student_id")
	private Student student;

	/**
	 * The same column that Teachers.feebacks joins on.
	 */
	@ManyToOne
	@JoinColumn(name = "TEACHER_TEACHER_ID", referencedColumnName = "TEACHER_ID")
	private Teachers teacher;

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
	 * The name shown for a feedback is its subject.
	 */
	@Override
	public String getName() {
		return subject;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getFeedBack() {
		return feedBack;
	}

	public void setFeedBack(String feedBack) {
		this.feedBack = feedBack;
	}

	public String getReply() {
		return reply;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

	public String getAreply() {
		return areply;
	}

	public void setAreply(String areply) {
		this.areply = areply;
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

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	/**
	 * Feedbacks are offered in a select list (FeedBackService) and come back through the id
	 * converter as other instances, so they are compared by id.
	 */
	@Override
	public int hashCode() {
		int hash = 0;
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof FeedBack)) {
			return false;
		}
		FeedBack other = (FeedBack) object;
		if ((this.id == null && other.id != null)
				|| (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "com.sysabex.sisadmin.entity.FeedBack[id=" + id + "]";
	}

}
