/*
 * Maps one row of subject_group_grade that ties together a Student, a SubjectGroup, a
 * SubjectSubGroup and a MarksGrades. It has only plain getters and setters. The provider fills the
 * id on persist, and callers set the four references before saving.
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

@Entity
@Table(name = "subject_group_grade")
public class SubGroupGrade  {

    /**
     * allocationSize = 1 makes each new id come from its own increment of the generator table row
     * keyed subject_group_grade_id. No block of ids is held in memory, so every insert also costs
     * a generator access.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "subject_group_gradeGen")
    @TableGenerator(name = "subject_group_gradeGen", pkColumnValue = "subject_group_grade_id", allocationSize = 1)
    private Integer id;

    @OneToOne
    private Student student;

    @OneToOne
    private SubjectGroup subjectGroup;

    @OneToOne
    private SubjectSubGroup subjectSubGroup;

    @OneToOne
    private MarksGrades markGrade;

    public SubGroupGrade() {
    }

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


}
