/*
 * Maps one row of student_ExamResult. It ties a Student, Grade and Section to a term and test
 * number, holds teacher and principal Comments, and points to a Profile. The eight-argument
 * constructor fills every field except id, which the table generator assigns on persist. The empty
 * constructor serves the JPA provider. Equality and hashing depend on id alone, and getName
 * returns null for every instance.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

@Entity
@Table(name = "student_ExamResult")
public class StudentExamResult implements Serializable, BaseEntity {

	
	private static final long serialVersionUID = 1L;
    
	/**
	 * The generator row is keyed by student_ExamResult_id and allocates one id per insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "studentExamResultGen")
	@TableGenerator(name = "studentExamResultGen", pkColumnValue = "student_ExamResult_id", allocationSize = 1)
	@Column(length = 2)
    private Integer id;
    
    @OneToOne
    private Student student;
    
    @OneToOne
    private Grade grade;
    
    @OneToOne
    private Section section;
    
    @Column(length=1)
    private Integer term;
    
    @Column(length=2)
    private Integer test;
    
    /**
     * The fetch is marked LAZY, so the provider may defer loading these Comments until first
     * access. On a detached instance, that first access can need an open persistence context.
     */
    @OneToOne(fetch=FetchType.LAZY)
    private Comments principalComment;
    
    @OneToOne(fetch=FetchType.LAZY)
    private Comments teacherComment;
    
 
    /**
     * Unlike the one-to-one links above, many results may point to the same Profile.
     */
    @ManyToOne
    private Profile profile; 
    
    
    public StudentExamResult() {
	}
    
	/**
	 * Note the parameter order: teacherComment comes before principalComment, which is the reverse
	 * of the field declaration order. Swapping the arguments stores each comment in the other slot
	 * without any error.
	 */
	public StudentExamResult(Student student, Grade grade, Section section,
			Integer term, Integer test, Comments teacherComment,Comments principalComment,Profile profile) {
		super();
		this.student = student;
		this.grade = grade;
		this.section=section;
		this.term = term;
		this.test = test;
		this.teacherComment=teacherComment;
		this.principalComment=principalComment;
		this.profile=profile;
	}
	 


	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	/**
	 * Hashes only id, giving 0 before persist. Id 15 hashes to 15.
	 */
	@Override
	public int hashCode() {
		int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
	}
	/**
	 * Matches any StudentExamResult, including subclasses, whose id equals this one. Student, term
	 * and test play no part.
	 */
	@Override
	public boolean equals(Object object) {
		// TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof StudentExamResult)) {
            return false;
        }
        StudentExamResult other = (StudentExamResult) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
	}
	@Override
	public String toString() {
		return "com.sysabex.sadmin.entity.StudentExamResult[id=" + id + "]";
	}
	/**
	 * Exposes the constant 1 used as the serialization version.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	/**
	 * Overrides a member declared in a supertype. Callers reading names through that type always
	 * get null for exam results.
	 */
	@Override
	public String getName() {
		return null;
	}
	public Student getStudent() {
		return student;
	}
	public void setStudent(Student student) {
		this.student = student;
	}
	
	
	public Profile getProfile() {
		return profile;
	}
	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	public Integer getTerm() {
		return term;
	}
	public void setTerm(Integer term) {
		this.term = term;
	}
	public Integer getTest() {
		return test;
	}
	public void setTest(Integer test) {
		this.test = test;
	}
	public Comments getPrincipalComment() {
		return principalComment;
	}
	public void setPrincipalComment(Comments principalComment) {
		this.principalComment = principalComment;
	}
	public Comments getTeacherComment() {
		return teacherComment;
	}
	public void setTeacherComment(Comments teacherComment) {
		this.teacherComment = teacherComment;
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
	
	
	

}
