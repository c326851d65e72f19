/*
 * Maps one row of subjectmarks_group_grade. It records a Student's score for a SubjectGroup and
 * SubjectSubGroup, the MarksGrades and CoscholasticGrades assigned, and a list of Indicator
 * entities. No method here derives the grade from the score or checks that the group and subgroup
 * belong together. Each field is set and read on its own.
 */
package com.sysabex.sisadmin.entity;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

@Entity
@Table(name="subjectmarks_group_grade")
public class SubGroupGrade {
	
    /**
     * Ids come from the generator-table row keyed subjectmarks_group_grade_id, one value per
     * insert.
     */
    @Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "subjectmarks_group_gradeGen")
	@TableGenerator(name = "subjectmarks_group_gradeGen", pkColumnValue = "subjectmarks_group_grade_id", allocationSize = 1)
	private Integer id;
	 
	@OneToOne
	private Student	student;
	
	/**
	 * An Integer, so it stays null until setScore runs.
	 */
	private Integer score;
	
	@OneToOne	
	private SubjectGroup subjectGroup;
	
	@OneToOne	
	private SubjectSubGroup subjectSubGroup;
	
	@OneToOne	
	private MarksGrades markGrade;
	
	@OneToOne	
	private CoscholasticGrades coScholasticGrade;
	
	@OneToMany
	private List<Indicator> indicators=new ArrayList<Indicator>();
	
	
	public Student getStudent() {
		return student;
	}

	public void setStudent(Student student) {
		this.student = student;
	}

	public SubjectSubGroup getSubjectSubGroup() {
		return subjectSubGroup;
	}

	public void setSubjectSubGroup(SubjectSubGroup subjectSubGroup) {
		this.subjectSubGroup = subjectSubGroup;
	}

	public MarksGrades getMarkGrade() {
		return markGrade;
	}

	public void setMarkGrade(MarksGrades markGrade) {
		this.markGrade = markGrade;
	}

	public SubjectGroup getSubjectGroup() {
		return subjectGroup;
	}

	public void setSubjectGroup(SubjectGroup subjectGroup) {
		this.subjectGroup = subjectGroup;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public CoscholasticGrades getCoScholasticGrade() {
		return coScholasticGrade;
	}

	public void setCoScholasticGrade(CoscholasticGrades coScholasticGrade) {
		this.coScholasticGrade = coScholasticGrade;
	}

	public List<Indicator> getIndicators() {
		return indicators;
	}

	public void setIndicators(List<Indicator> indicators) {
		this.indicators = indicators;
	}

	public Integer getScore() {
		return score;
	}

	public void setScore(Integer score) {
		this.score = score;
	}

}
