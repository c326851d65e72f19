/*
 * Persists one mark entry in table subject_marks: a student's score in one subject for a term and
 * optionally a test, with its bounds, grade links and sub-group grades. Constructors seed the
 * student, subject, period and bounds. Score, rank, class average and percentile values are filled
 * later by calling code through setters, and none are computed here. Transient fields carry
 * working data, such as a sub-group value map and nested mark lists, that is never stored.
 * Equality and hashing depend only on the generated id.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Transient;

@Entity
@Table(name = "subject_marks")
public class SubjectMarks implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Uses the same table-generator scheme as StudentHistory, keyed subject_marks_id, with one id
     * fetched per insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "subjectmarksGen")
    @TableGenerator(name = "subjectmarksGen", pkColumnValue = "subject_marks_id", allocationSize = 1)
    private Integer id;
    /**
     * Student and subject load lazily, on first access, so that access needs an open persistence
     * context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    private Student student;
    @ManyToOne(fetch = FetchType.LAZY)
    private Subject subject;
    /**
     * Starts at zero, so a new entry reads as 0 rather than null. JPA applies length only to
     * string columns, so numeric size here comes from provider defaults.
     */
    @Column(length = 4)
    private BigDecimal score = BigDecimal.ZERO;
    /**
     * A String column of length 4, so the stored comment holds at most four characters.
     */
    @Column(length = 4)
    private String subjectComment;
    /**
     * Has no mapping annotation, so it is persisted with JPA's default handling for its type.
     */
    private Indicator indicator;
    @Column(length = 1)
    private Integer term;
    /**
     * maxMarks and minMarks default to zero, but both data constructors overwrite them with
     * whatever is passed, including null.
     */
    @Column(length = 3)
    private BigDecimal maxMarks = BigDecimal.ZERO;
    @Column(length = 3)
    private BigDecimal minMarks = BigDecimal.ZERO;
    @Column(length = 2)
    private Integer test;
    /**
     * A one-to-one link with no fetch setting, so JPA's default eager fetch loads the grade
     * together with the entry.
     */
    @OneToOne
    private MarksGrades markGrade;
    
    /**
     * Cascade ALL carries persist, merge and remove from this entry to each SubGroupGrade in the
     * list, so removing the entry removes its sub-group grades too.
     */
    @OneToMany(fetch = FetchType.LAZY, cascade=CascadeType.ALL)
	private List<SubGroupGrade> subGroupGrade;
    /**
     * Not stored. It holds per-sub-group values of any type, handed in by the data constructors
     * and read back through getSubMarkGrade.
     */
    @Transient
    private Map<SubjectSubGroup, Object> subMarkGrade;
    
    @OneToOne
    private Profile profile;    
    /**
     * Not stored. It lets one entry carry other SubjectMarks instances, and the list is empty of
     * content again when the entity is reloaded from the database.
     */
    @Transient
    private List<SubjectMarks> marks;
    
    @Transient
    private String grades;
    
    /**
     * Unlike the transient fields above, class average, rank and the percentile values are
     * persisted columns, set only through their setters.
     */
    private BigDecimal classAverage;
    
    private Integer rank;
    
    private BigDecimal percentileScore;
    
    private String percentileGrade;
    
    private String percentileDesc;
    
    /**
     * Sets only the student. Subject, term and test stay null, and score and bounds stay zero,
     * until set.
     */
    public SubjectMarks(Student student) {
		this.student = student;
	}
    
    
    /**
     * No-argument constructor that JPA uses to instantiate rows when loading.
     */
    public SubjectMarks() {
		
	}

	/**
	 * Builds an entry for a term with no test number. test stays null and score keeps its zero
	 * default.
	 */
	public SubjectMarks(Student student, Subject subject, Map<SubjectSubGroup, Object> subMarkGrade, Integer term, BigDecimal maxMarks, BigDecimal minMarks, Profile profile) {
    	this.student = student;
    	this.subject = subject;
    	this.term = term;
    	this.maxMarks = maxMarks;
    	this.minMarks = minMarks;
    	this.profile = profile;
    	this.subMarkGrade = subMarkGrade;
    }
    
    /**
     * Works like the constructor above but also records the test number within the term.
     */
    public SubjectMarks(Student student, Subject subject, Map<SubjectSubGroup, Object> subMarkGrade, Integer term, Integer test, BigDecimal maxMarks, BigDecimal minMarks, Profile profile) {
    	this.student = student;
    	this.subject = subject;
    	this.term = term;
    	this.test = test;
    	this.maxMarks = maxMarks;
    	this.minMarks = minMarks;
    	this.profile = profile;
    	this.subMarkGrade = subMarkGrade;
    }

    /**
     * Returns the id's hash, or 0 before an id exists, matching equals, which compares ids only.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    /**
     * Equal only to another SubjectMarks with the same id. Student, subject, term and score are
     * never compared.
     */
    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof SubjectMarks)) {
            return false;
        }
        SubjectMarks other = (SubjectMarks) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.sysabex.sadmin.entity.SubjectMarks[id=" + id + "]";
    }

	public Student getStudent() {
		return student;
	}

	public void setStudent(Student student) {
		this.student = student;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public BigDecimal getScore() {
		return score;
	}

	public void setScore(BigDecimal score) {
		this.score = score;
	}

	public Subject getSubject() {
		return subject;
	}

	public void setSubject(Subject subject) {
		this.subject = subject;
	}

	public Integer getTerm() {
		return term;
	}

	public void setTerm(Integer term) {
		this.term = term;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	public Integer getTest() {
		return test;
	}

	public void setTest(Integer test) {
		this.test = test;
	}

	public MarksGrades getMarkGrade() {
		return markGrade;
	}

	public void setMarkGrade(MarksGrades markGrade) {
		this.markGrade = markGrade;
	}

	public BigDecimal getMaxMarks() {
		return maxMarks;
	}

	public void setMaxMarks(BigDecimal maxMarks) {
		this.maxMarks = maxMarks;
	}

	public BigDecimal getMinMarks() {
		return minMarks;
	}

	public void setMinMarks(BigDecimal minMarks) {
		this.minMarks = minMarks;
	}

	public List<SubjectMarks> getMarks() {
		return marks;
	}

	public void setMarks(List<SubjectMarks> marks) {
		this.marks = marks;
	}

	public Map<SubjectSubGroup, Object> getSubMarkGrade() {
		return subMarkGrade;
	}

	public void setSubMarkGrade(Map<SubjectSubGroup, Object> subMarkGrade) {
		this.subMarkGrade = subMarkGrade;
	}

	public List<SubGroupGrade> getSubGroupGrade() {
		return subGroupGrade;
	}

	public void setSubGroupGrade(List<SubGroupGrade> subGroupGrade) {
		this.subGroupGrade = subGroupGrade;
	}

	public BigDecimal getClassAverage() {
		return classAverage;
	}

	public void setClassAverage(BigDecimal classAverage) {
		this.classAverage = classAverage;
	}

	public Integer getRank() {
		return rank;
	}

	public void setRank(Integer rank) {
		this.rank = rank;
	}
	
	public String getSubjectComment() {
		return subjectComment;
	}

	public void setSubjectComment(String subjectComment) {
		this.subjectComment = subjectComment;
	}

	public Indicator getIndicator() {
		return indicator;
	}

	public void setIndicator(Indicator indicator) {
		this.indicator = indicator;
	}

	public String getGrades() {
		return grades;
	}

	public void setGrades(String grades) {
		this.grades = grades;
	}

	public BigDecimal getPercentileScore() {
		return percentileScore;
	}

	public void setPercentileScore(BigDecimal percentileScore) {
		this.percentileScore = percentileScore;
	}

	public String getPercentileGrade() {
		return percentileGrade;
	}

	public void setPercentileGrade(String percentileGrade) {
		this.percentileGrade = percentileGrade;
	}

	public String getPercentileDesc() {
		return percentileDesc;
	}

	public void setPercentileDesc(String percentileDesc) {
		this.percentileDesc = percentileDesc;
	}    
}
