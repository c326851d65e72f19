package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "exam_configuration")
public class ExamConfiguration implements Serializable, BaseEntity {

    /**
     * The version is pinned at 1, so instances serialized before a field change still deserialize.
     * Deserialization runs no field initializers, so a newly added field arrives as null, 0 or
     * false rather than the defaults written below.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Ids come from a generator table row keyed by examConfiguration_id. With allocationSize 1,
     * every insert reads and advances that row and no block of ids is held in memory, so a restart
     * skips none. A larger size would reserve ids in blocks and lose the unused ones on restart.
     * The length setting applies only to string-valued columns, so it places no bound on this
     * Integer id.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "examConfigurationGen")
    @TableGenerator(name = "examConfigurationGen", pkColumnValue = "examConfiguration_id", allocationSize = 1)
    @Column(length = 2)
    private Integer id;

    private String testName = "FA";
    private String termName = "SA";
    /**
     * testNo defaults to 4 and termNo to 2. Each exam has percentage slots for tests 1 to 10 and
     * terms 1 to 4, so a count above 10 or 4 has no slot to read from.
     */
    private Integer testNo = 4;
    private Integer termNo = 2;
    /**
     * optional = false marks term one date as required, and nothing gives it a default, so callers
     * must set it before the first persist. TemporalType.DATE keeps only the day: a time of day
     * set on the Date is dropped on save, and the reloaded value differs from the one that was
     * stored.
     */
    @Basic(optional = false)
    @Temporal(TemporalType.DATE)
    private Date termOneDate;
    /**
     * Term two date follows the same rules: it must be set before persisting, and only the day
     * survives a save and reload.
     */
    @Basic(optional = false)
    @Temporal(TemporalType.DATE)
    private Date termTwoDate;

    /**
     * The three report card names default for new instances only, and their setters accept any
     * value, including null.
     */
    private String testReportCardName = "reportcardFA";
    private String termReportCardName = "reportcardSA";
    private String reportCardName = "consolidatedReportCard";

    /**
     * exam1Name starts as null while its percentages start at 0. A new instance therefore has an
     * unnamed exam whose weights can be unboxed to int without a NullPointerException.
     */
    private String exam1Name;
    /**
     * Every percentage is an Integer. A setter given null stores null, and unboxing that value to
     * int then throws. A loaded row with a null column has the same effect.
     */
    private Integer exam1Test1Percent = 0;
    private Integer exam1Test2Percent = 0;
    private Integer exam1Test3Percent = 0;
    private Integer exam1Test4Percent = 0;
    private Integer exam1Test5Percent = 0;
    private Integer exam1Test6Percent = 0;
    private Integer exam1Test7Percent = 0;
    private Integer exam1Test8Percent = 0;
    private Integer exam1Test9Percent = 0;
    private Integer exam1Test10Percent = 0;
    /**
     * There are four term slots per exam while termNo defaults to 2, so with the defaults terms 3
     * and 4 keep their initial 0.
     */
    private Integer exam1Term1Percent = 0;
    private Integer exam1Term2Percent = 0;
    private Integer exam1Term3Percent = 0;
    private Integer exam1Term4Percent = 0;

    /**
     * Exam 2 has the same layout as exam 1: a name, ten test percentages and four term
     * percentages, all starting at 0.
     */
    private String exam2Name;
    private Integer exam2Test1Percent = 0;
    private Integer exam2Test2Percent = 0;
    private Integer exam2Test3Percent = 0;
    private Integer exam2Test4Percent = 0;
    private Integer exam2Test5Percent = 0;
    private Integer exam2Test6Percent = 0;
    private Integer exam2Test7Percent = 0;
    private Integer exam2Test8Percent = 0;
    private Integer exam2Test9Percent = 0;
    private Integer exam2Test10Percent = 0;
    private Integer exam2Term1Percent = 0;
    private Integer exam2Term2Percent = 0;
    private Integer exam2Term3Percent = 0;
    private Integer exam2Term4Percent = 0;

    /**
     * Exam 3 has the same layout as exam 1, and its name also starts as null.
     */
    private String exam3Name;
    private Integer exam3Test1Percent = 0;
    private Integer exam3Test2Percent = 0;
    private Integer exam3Test3Percent = 0;
    private Integer exam3Test4Percent = 0;
    private Integer exam3Test5Percent = 0;
    private Integer exam3Test6Percent = 0;
    private Integer exam3Test7Percent = 0;
    private Integer exam3Test8Percent = 0;
    private Integer exam3Test9Percent = 0;
    private Integer exam3Test10Percent = 0;
    private Integer exam3Term1Percent = 0;
    private Integer exam3Term2Percent = 0;
    private Integer exam3Term3Percent = 0;
    private Integer exam3Term4Percent = 0;

    /**
     * Exam 4 has the same layout as exam 1, and its name also starts as null.
     */
    private String exam4Name;
    private Integer exam4Test1Percent = 0;
    private Integer exam4Test2Percent = 0;
    private Integer exam4Test3Percent = 0;
    private Integer exam4Test4Percent = 0;
    private Integer exam4Test5Percent = 0;
    private Integer exam4Test6Percent = 0;
    private Integer exam4Test7Percent = 0;
    private Integer exam4Test8Percent = 0;
    private Integer exam4Test9Percent = 0;
    private Integer exam4Test10Percent = 0;
    private Integer exam4Term1Percent = 0;
    private Integer exam4Term2Percent = 0;
    private Integer exam4Term3Percent = 0;
    private Integer exam4Term4Percent = 0;

    /**
     * Exam 5 is the last exam with a name field. Exams 6 and 7 below have percentages only.
     */
    private String exam5Name;
    private Integer exam5Test1Percent = 0;
    private Integer exam5Test2Percent = 0;
    private Integer exam5Test3Percent = 0;
    private Integer exam5Test4Percent = 0;
    private Integer exam5Test5Percent = 0;
    private Integer exam5Test6Percent = 0;
    private Integer exam5Test7Percent = 0;
    private Integer exam5Test8Percent = 0;
    private Integer exam5Test9Percent = 0;
    private Integer exam5Test10Percent = 0;
    private Integer exam5Term1Percent = 0;
    private Integer exam5Term2Percent = 0;
    private Integer exam5Term3Percent = 0;
    private Integer exam5Term4Percent = 0;

    /**
     * This is a primitive boolean, so unlike the Integer fields it can never be null. A new
     * instance starts with true, while a deserialized instance whose stream lacks the field gets
     * false.
     */
    private boolean examOverAllGrade = true;
    /**
     * Starts at 0 for new instances. Its setter accepts null, like every Integer setter here.
     */
    private Integer examNoOfSubject = 0;

    /**
     * Exams 6 and 7 have percentage slots but no name field, unlike exams 1 to 5. Nothing in this
     * class can label them.
     */
    private Integer exam6Test1Percent = 0;
    private Integer exam6Test2Percent = 0;
    private Integer exam6Test3Percent = 0;
    private Integer exam6Test4Percent = 0;
    private Integer exam6Test5Percent = 0;
    private Integer exam6Test6Percent = 0;
    private Integer exam6Test7Percent = 0;
    private Integer exam6Test8Percent = 0;
    private Integer exam6Test9Percent = 0;
    private Integer exam6Test10Percent = 0;
    private Integer exam6Term1Percent = 0;
    private Integer exam6Term2Percent = 0;
    private Integer exam6Term3Percent = 0;
    private Integer exam6Term4Percent = 0;

    private Integer exam7Test1Percent = 0;
    private Integer exam7Test2Percent = 0;
    private Integer exam7Test3Percent = 0;
    private Integer exam7Test4Percent = 0;
    private Integer exam7Test5Percent = 0;
    private Integer exam7Test6Percent = 0;
    private Integer exam7Test7Percent = 0;
    private Integer exam7Test8Percent = 0;
    private Integer exam7Test9Percent = 0;
    private Integer exam7Test10Percent = 0;
    private Integer exam7Term1Percent = 0;
    private Integer exam7Term2Percent = 0;
    private Integer exam7Term3Percent = 0;
    private Integer exam7Term4Percent = 0;
    private Profile profile;
    /**
     * prevId starts at 0 rather than null, so a new instance can unbox it without a null check.
     */
    private Integer prevId = 0;

    /**
     * The grades load lazily, on first access while the persistence context is open. Reading them
     * after the entity is detached may fail if they were never touched before. Each join table row
     * pairs this entity's ID with a grade's ID. On an instance built with new, the list is null
     * until setGrade is called.
     */
    @OneToMany(fetch = FetchType.LAZY)
    @JoinTable(
            name = "examconfiguration_grades",
            joinColumns = @JoinColumn(name = "EXAMCONFIGURATION_ID", referencedColumnName = "ID"),
            inverseJoinColumns = @JoinColumn(name = "examconfiguration_grade_id", referencedColumnName = "ID"))
    private List<Grade> grade;

    /**
     * getId returns null until the first persist lets the generator assign an id.
     */
    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        // Setting the id by hand changes this instance's hashCode and equals. Do it before adding
        // the instance to any hash-based collection.
        this.id = id;
    }

    /**
     * The hash depends on id alone, so it changes when persist assigns the id. A null id gives 0
     * and id 7 gives 7, since an Integer hashes to its own value. An instance added to a HashSet
     * before persist is not found there afterwards.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        // A null id hashes to 0, so every unsaved instance lands in the same bucket.
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    /**
     * Equality agrees with hashCode because both read only id, so equal instances always share a
     * hash. No other field takes part: two rows with the same id but different percentages compare
     * equal.
     */
    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof ExamConfiguration)) {
            // A null argument fails the instanceof test and ends here, as does any object that is
            // not an ExamConfiguration. A subclass instance passes the test.
            return false;
        }
        // This cast cannot fail, because the instanceof check above has already passed.
        ExamConfiguration other = (ExamConfiguration) object;
        // Ids are compared by value with equals, not by reference, so two separately loaded copies
        // of one row match. Integer caching would make a reference compare appear to work for
        // small ids only.
        if ((this.id == null && this != other) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        // This line is reached when both ids are equal, or for the same instance with a null id.
        // Two unsaved instances are therefore distinct.
        return true;
    }

    @Override
    public String toString() {
        // The text includes only the id, so id 12 gives a string ending in [id=12]. Printing never
        // touches the lazy grade list or the dates.
        return "com.sysabex.sadmin.entity.ExamConfiguration[id=" + id + "]";
    }

    /**
     * @return the testName
     */
    public String getTestName() {
        return testName;
    }

    /**
     * @param testName the testName to set
     */
    public void setTestName(String testName) {
        this.testName = testName;
    }

    /**
     * @return the termName
     */
    public String getTermName() {
        return termName;
    }

    /**
     * @param termName the termName to set
     */
    public void setTermName(String termName) {
        this.termName = termName;
    }

    /**
     * @return the testNo
     */
    public Integer getTestNo() {
        return testNo;
    }

    /**
     * @param testNo the testNo to set
     */
    public void setTestNo(Integer testNo) {
        // This setter accepts null, which replaces the default of 4. The value is stored as given,
        // with no check against the ten test slots.
        this.testNo = testNo;
    }

    /**
     * @return the termNo
     */
    public Integer getTermNo() {
        return termNo;
    }

    /**
     * @param termNo the termNo to set
     */
    public void setTermNo(Integer termNo) {
        // This setter accepts null, which replaces the default of 2. The value is stored as given,
        // with no check against the four term slots.
        this.termNo = termNo;
    }

    /**
     * @return the termOneDate
     */
    public Date getTermOneDate() {
        // The stored Date object itself is returned, not a copy, so changing it through this
        // reference changes this entity's term one date.
        return termOneDate;
    }

    /**
     * @param termOneDate the termOneDate to set
     */
    public void setTermOneDate(Date termOneDate) {
        // The caller's Date object is kept as is, so later changes to that object show up here.
        // Passing null leaves the required field empty, and the next persist is refused.
        this.termOneDate = termOneDate;
    }

    /**
     * @return the termTwoDate
     */
    public Date getTermTwoDate() {
        // The stored object is returned, so changing it alters term two date in place.
        return termTwoDate;
    }

    /**
     * @param termTwoDate the termTwoDate to set
     */
    public void setTermTwoDate(Date termTwoDate) {
        // The caller's Date object is kept as is. Null leaves this required field empty until it
        // is set again.
        this.termTwoDate = termTwoDate;
    }

    /**
     * @return the reportCardName
     */
    public String getReportCardName() {
        return reportCardName;
    }

    /**
     * @param reportCardName the reportCardName to set
     */
    public void setReportCardName(String reportCardName) {
        // The consolidated report card name can be overwritten with null, which replaces the
        // default for this instance.
        this.reportCardName = reportCardName;
    }

    /**
     * @return the profile
     */
    public Profile getProfile() {
        return profile;
    }

    /**
     * @param profile the profile to set
     */
    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    /**
     * @return the grade
     */
    public List<Grade> getGrade() {
        // The list returned is the one held by the entity. On a managed entity, adding or removing
        // grades through it changes the join table rows at the next flush.
        return grade;
    }

    /**
     * @param grade the grade to set
     */
    public void setGrade(List<Grade> grade) {
        // The given list is stored as is, with no copy. Replacing the list on a managed entity
        // rewrites this entity's join table rows at the next flush. Passing null leaves getGrade
        // returning null.
        this.grade = grade;
    }

    /**
     * Through BaseEntity this entity exposes no name: every call returns null, and callers must
     * handle that.
     */
    @Override
    public String getName() {
        // Nothing here reads testName, termName or any exam name.
        return null;
    }

    /**
     * @return the testReportCardName
     */
    public String getTestReportCardName() {
        return testReportCardName;
    }

    /**
     * @param testReportCardName the testReportCardName to set
     */
    public void setTestReportCardName(String testReportCardName) {
        this.testReportCardName = testReportCardName;
    }

    /**
     * @return the termReportCardName
     */
    public String getTermReportCardName() {
        return termReportCardName;
    }

    /**
     * @param termReportCardName the termReportCardName to set
     */
    public void setTermReportCardName(String termReportCardName) {
        this.termReportCardName = termReportCardName;
    }

    /**
     * @return the exam1Name
     */
    public String getExam1Name() {
        return exam1Name;
    }

    /**
     * @param exam1Name the exam1Name to set
     */
    public void setExam1Name(String exam1Name) {
        // The exam name is stored as given. Null and duplicate names across exams are both
        // accepted.
        this.exam1Name = exam1Name;
    }

    /**
     * @return the exam1Test1Percent
     */
    public Integer getExam1Test1Percent() {
        return exam1Test1Percent;
    }

    /**
     * @param exam1Test1Percent the exam1Test1Percent to set
     */
    public void setExam1Test1Percent(Integer exam1Test1Percent) {
        // There are ten test slots while testNo defaults to 4, so with the defaults tests 5 to 10
        // keep their initial 0. The value is stored as given, null included.
        this.exam1Test1Percent = exam1Test1Percent;
    }

    /**
     * @return the exam1Test2Percent
     */
    public Integer getExam1Test2Percent() {
        return exam1Test2Percent;
    }

    /**
     * @param exam1Test2Percent the exam1Test2Percent to set
     */
    public void setExam1Test2Percent(Integer exam1Test2Percent) {
        this.exam1Test2Percent = exam1Test2Percent;
    }

    /**
     * @return the exam1Test3Percent
     */
    public Integer getExam1Test3Percent() {
        return exam1Test3Percent;
    }

    /**
     * @param exam1Test3Percent the exam1Test3Percent to set
     */
    public void setExam1Test3Percent(Integer exam1Test3Percent) {
        this.exam1Test3Percent = exam1Test3Percent;
    }

    /**
     * @return the exam1Test4Percent
     */
    public Integer getExam1Test4Percent() {
        return exam1Test4Percent;
    }

    /**
     * @param exam1Test4Percent the exam1Test4Percent to set
     */
    public void setExam1Test4Percent(Integer exam1Test4Percent) {
        this.exam1Test4Percent = exam1Test4Percent;
    }

    /**
     * @return the exam1Test5Percent
     */
    public Integer getExam1Test5Percent() {
        return exam1Test5Percent;
    }

    /**
     * @param exam1Test5Percent the exam1Test5Percent to set
     */
    public void setExam1Test5Percent(Integer exam1Test5Percent) {
        this.exam1Test5Percent = exam1Test5Percent;
    }

    /**
     * @return the exam1Test6Percent
     */
    public Integer getExam1Test6Percent() {
        return exam1Test6Percent;
    }

    /**
     * @param exam1Test6Percent the exam1Test6Percent to set
     */
    public void setExam1Test6Percent(Integer exam1Test6Percent) {
        this.exam1Test6Percent = exam1Test6Percent;
    }

    /**
     * @return the exam1Test7Percent
     */
    public Integer getExam1Test7Percent() {
        return exam1Test7Percent;
    }

    /**
     * @param exam1Test7Percent the exam1Test7Percent to set
     */
    public void setExam1Test7Percent(Integer exam1Test7Percent) {
        this.exam1Test7Percent = exam1Test7Percent;
    }

    /**
     * @return the exam1Test8Percent
     */
    public Integer getExam1Test8Percent() {
        return exam1Test8Percent;
    }

    /**
     * @param exam1Test8Percent the exam1Test8Percent to set
     */
    public void setExam1Test8Percent(Integer exam1Test8Percent) {
        this.exam1Test8Percent = exam1Test8Percent;
    }

    /**
     * @return the exam1Test9Percent
     */
    public Integer getExam1Test9Percent() {
        return exam1Test9Percent;
    }

    /**
     * @param exam1Test9Percent the exam1Test9Percent to set
     */
    public void setExam1Test9Percent(Integer exam1Test9Percent) {
        this.exam1Test9Percent = exam1Test9Percent;
    }

    /**
     * @return the exam1Test10Percent
     */
    public Integer getExam1Test10Percent() {
        return exam1Test10Percent;
    }

    /**
     * @param exam1Test10Percent the exam1Test10Percent to set
     */
    public void setExam1Test10Percent(Integer exam1Test10Percent) {
        this.exam1Test10Percent = exam1Test10Percent;
    }

    /**
     * @return the exam1Term1Percent
     */
    public Integer getExam1Term1Percent() {
        return exam1Term1Percent;
    }

    /**
     * @param exam1Term1Percent the exam1Term1Percent to set
     */
    public void setExam1Term1Percent(Integer exam1Term1Percent) {
        // Term slots run from 1 to 4 whatever termNo holds. A value written to term 3 or 4 stays
        // stored even while termNo is 2.
        this.exam1Term1Percent = exam1Term1Percent;
    }

    /**
     * @return the exam1Term2Percent
     */
    public Integer getExam1Term2Percent() {
        return exam1Term2Percent;
    }

    /**
     * @param exam1Term2Percent the exam1Term2Percent to set
     */
    public void setExam1Term2Percent(Integer exam1Term2Percent) {
        this.exam1Term2Percent = exam1Term2Percent;
    }

    /**
     * @return the exam1Term3Percent
     */
    public Integer getExam1Term3Percent() {
        return exam1Term3Percent;
    }

    /**
     * @param exam1Term3Percent the exam1Term3Percent to set
     */
    public void setExam1Term3Percent(Integer exam1Term3Percent) {
        this.exam1Term3Percent = exam1Term3Percent;
    }

    /**
     * @return the exam1Term4Percent
     */
    public Integer getExam1Term4Percent() {
        return exam1Term4Percent;
    }

    /**
     * @param exam1Term4Percent the exam1Term4Percent to set
     */
    public void setExam1Term4Percent(Integer exam1Term4Percent) {
        this.exam1Term4Percent = exam1Term4Percent;
    }

    /**
     * @return the exam2Name
     */
    public String getExam2Name() {
        return exam2Name;
    }

    /**
     * @param exam2Name the exam2Name to set
     */
    public void setExam2Name(String exam2Name) {
        this.exam2Name = exam2Name;
    }

    /**
     * @return the exam2Test1Percent
     */
    public Integer getExam2Test1Percent() {
        return exam2Test1Percent;
    }

    /**
     * @param exam2Test1Percent the exam2Test1Percent to set
     */
    public void setExam2Test1Percent(Integer exam2Test1Percent) {
        this.exam2Test1Percent = exam2Test1Percent;
    }

    /**
     * @return the exam2Test2Percent
     */
    public Integer getExam2Test2Percent() {
        return exam2Test2Percent;
    }

    /**
     * @param exam2Test2Percent the exam2Test2Percent to set
     */
    public void setExam2Test2Percent(Integer exam2Test2Percent) {
        this.exam2Test2Percent = exam2Test2Percent;
    }

    /**
     * @return the exam2Test3Percent
     */
    public Integer getExam2Test3Percent() {
        return exam2Test3Percent;
    }

    /**
     * @param exam2Test3Percent the exam2Test3Percent to set
     */
    public void setExam2Test3Percent(Integer exam2Test3Percent) {
        this.exam2Test3Percent = exam2Test3Percent;
    }

    /**
     * @return the exam2Test4Percent
     */
    public Integer getExam2Test4Percent() {
        return exam2Test4Percent;
    }

    /**
     * @param exam2Test4Percent the exam2Test4Percent to set
     */
    public void setExam2Test4Percent(Integer exam2Test4Percent) {
        this.exam2Test4Percent = exam2Test4Percent;
    }

    /**
     * @return the exam2Test5Percent
     */
    public Integer getExam2Test5Percent() {
        return exam2Test5Percent;
    }

    /**
     * @param exam2Test5Percent the exam2Test5Percent to set
     */
    public void setExam2Test5Percent(Integer exam2Test5Percent) {
        this.exam2Test5Percent = exam2Test5Percent;
    }

    /**
     * @return the exam2Test6Percent
     */
    public Integer getExam2Test6Percent() {
        return exam2Test6Percent;
    }

    /**
     * @param exam2Test6Percent the exam2Test6Percent to set
     */
    public void setExam2Test6Percent(Integer exam2Test6Percent) {
        this.exam2Test6Percent = exam2Test6Percent;
    }

    /**
     * @return the exam2Test7Percent
     */
    public Integer getExam2Test7Percent() {
        return exam2Test7Percent;
    }

    /**
     * @param exam2Test7Percent the exam2Test7Percent to set
     */
    public void setExam2Test7Percent(Integer exam2Test7Percent) {
        this.exam2Test7Percent = exam2Test7Percent;
    }

    /**
     * @return the exam2Test8Percent
     */
    public Integer getExam2Test8Percent() {
        return exam2Test8Percent;
    }

    /**
     * @param exam2Test8Percent the exam2Test8Percent to set
     */
    public void setExam2Test8Percent(Integer exam2Test8Percent) {
        this.exam2Test8Percent = exam2Test8Percent;
    }

    /**
     * @return the exam2Test9Percent
     */
    public Integer getExam2Test9Percent() {
        return exam2Test9Percent;
    }

    /**
     * @param exam2Test9Percent the exam2Test9Percent to set
     */
    public void setExam2Test9Percent(Integer exam2Test9Percent) {
        this.exam2Test9Percent = exam2Test9Percent;
    }

    /**
     * @return the exam2Test10Percent
     */
    public Integer getExam2Test10Percent() {
        return exam2Test10Percent;
    }

    /**
     * @param exam2Test10Percent the exam2Test10Percent to set
     */
    public void setExam2Test10Percent(Integer exam2Test10Percent) {
        this.exam2Test10Percent = exam2Test10Percent;
    }

    /**
     * @return the exam2Term1Percent
     */
    public Integer getExam2Term1Percent() {
        return exam2Term1Percent;
    }

    /**
     * @param exam2Term1Percent the exam2Term1Percent to set
     */
    public void setExam2Term1Percent(Integer exam2Term1Percent) {
        this.exam2Term1Percent = exam2Term1Percent;
    }

    /**
     * @return the exam2Term2Percent
     */
    public Integer getExam2Term2Percent() {
        return exam2Term2Percent;
    }

    /**
     * @param exam2Term2Percent the exam2Term2Percent to set
     */
    public void setExam2Term2Percent(Integer exam2Term2Percent) {
        this.exam2Term2Percent = exam2Term2Percent;
    }

    /**
     * @return the exam2Term3Percent
     */
    public Integer getExam2Term3Percent() {
        return exam2Term3Percent;
    }

    /**
     * @param exam2Term3Percent the exam2Term3Percent to set
     */
    public void setExam2Term3Percent(Integer exam2Term3Percent) {
        this.exam2Term3Percent = exam2Term3Percent;
    }

    /**
     * @return the exam2Term4Percent
     */
    public Integer getExam2Term4Percent() {
        return exam2Term4Percent;
    }

    /**
     * @param exam2Term4Percent the exam2Term4Percent to set
     */
    public void setExam2Term4Percent(Integer exam2Term4Percent) {
        this.exam2Term4Percent = exam2Term4Percent;
    }

    /**
     * @return the exam3Name
     */
    public String getExam3Name() {
        return exam3Name;
    }

    /**
     * @param exam3Name the exam3Name to set
     */
    public void setExam3Name(String exam3Name) {
        this.exam3Name = exam3Name;
    }

    /**
     * @return the exam3Test1Percent
     */
    public Integer getExam3Test1Percent() {
        return exam3Test1Percent;
    }

    /**
     * @param exam3Test1Percent the exam3Test1Percent to set
     */
    public void setExam3Test1Percent(Integer exam3Test1Percent) {
        this.exam3Test1Percent = exam3Test1Percent;
    }

    /**
     * @return the exam3Test2Percent
     */
    public Integer getExam3Test2Percent() {
        return exam3Test2Percent;
    }

    /**
     * @param exam3Test2Percent the exam3Test2Percent to set
     */
    public void setExam3Test2Percent(Integer exam3Test2Percent) {
        this.exam3Test2Percent = exam3Test2Percent;
    }

    /**
     * @return the exam3Test3Percent
     */
    public Integer getExam3Test3Percent() {
        return exam3Test3Percent;
    }

    /**
     * @param exam3Test3Percent the exam3Test3Percent to set
     */
    public void setExam3Test3Percent(Integer exam3Test3Percent) {
        this.exam3Test3Percent = exam3Test3Percent;
    }

    /**
     * @return the exam3Test4Percent
     */
    public Integer getExam3Test4Percent() {
        return exam3Test4Percent;
    }

    /**
     * @param exam3Test4Percent the exam3Test4Percent to set
     */
    public void setExam3Test4Percent(Integer exam3Test4Percent) {
        this.exam3Test4Percent = exam3Test4Percent;
    }

    /**
     * @return the exam3Test5Percent
     */
    public Integer getExam3Test5Percent() {
        return exam3Test5Percent;
    }

    /**
     * @param exam3Test5Percent the exam3Test5Percent to set
     */
    public void setExam3Test5Percent(Integer exam3Test5Percent) {
        this.exam3Test5Percent = exam3Test5Percent;
    }

    /**
     * @return the exam3Test6Percent
     */
    public Integer getExam3Test6Percent() {
        return exam3Test6Percent;
    }

    /**
     * @param exam3Test6Percent the exam3Test6Percent to set
     */
    public void setExam3Test6Percent(Integer exam3Test6Percent) {
        this.exam3Test6Percent = exam3Test6Percent;
    }

    /**
     * @return the exam3Test7Percent
     */
    public Integer getExam3Test7Percent() {
        return exam3Test7Percent;
    }

    /**
     * @param exam3Test7Percent the exam3Test7Percent to set
     */
    public void setExam3Test7Percent(Integer exam3Test7Percent) {
        this.exam3Test7Percent = exam3Test7Percent;
    }

    /**
     * @return the exam3Test8Percent
     */
    public Integer getExam3Test8Percent() {
        return exam3Test8Percent;
    }

    /**
     * @param exam3Test8Percent the exam3Test8Percent to set
     */
    public void setExam3Test8Percent(Integer exam3Test8Percent) {
        this.exam3Test8Percent = exam3Test8Percent;
    }

    /**
     * @return the exam3Test9Percent
     */
    public Integer getExam3Test9Percent() {
        return exam3Test9Percent;
    }

    /**
     * @param exam3Test9Percent the exam3Test9Percent to set
     */
    public void setExam3Test9Percent(Integer exam3Test9Percent) {
        this.exam3Test9Percent = exam3Test9Percent;
    }

    /**
     * @return the exam3Test10Percent
     */
    public Integer getExam3Test10Percent() {
        return exam3Test10Percent;
    }

    /**
     * @param exam3Test10Percent the exam3Test10Percent to set
     */
    public void setExam3Test10Percent(Integer exam3Test10Percent) {
        this.exam3Test10Percent = exam3Test10Percent;
    }

    /**
     * @return the exam3Term1Percent
     */
    public Integer getExam3Term1Percent() {
        return exam3Term1Percent;
    }

    /**
     * @param exam3Term1Percent the exam3Term1Percent to set
     */
    public void setExam3Term1Percent(Integer exam3Term1Percent) {
        this.exam3Term1Percent = exam3Term1Percent;
    }

    /**
     * @return the exam3Term2Percent
     */
    public Integer getExam3Term2Percent() {
        return exam3Term2Percent;
    }

    /**
     * @param exam3Term2Percent the exam3Term2Percent to set
     */
    public void setExam3Term2Percent(Integer exam3Term2Percent) {
        this.exam3Term2Percent = exam3Term2Percent;
    }

    /**
     * @return the exam3Term3Percent
     */
    public Integer getExam3Term3Percent() {
        return exam3Term3Percent;
    }

    /**
     * @param exam3Term3Percent the exam3Term3Percent to set
     */
    public void setExam3Term3Percent(Integer exam3Term3Percent) {
        this.exam3Term3Percent = exam3Term3Percent;
    }

    /**
     * @return the exam3Term4Percent
     */
    public Integer getExam3Term4Percent() {
        return exam3Term4Percent;
    }

    /**
     * @param exam3Term4Percent the exam3Term4Percent to set
     */
    public void setExam3Term4Percent(Integer exam3Term4Percent) {
        this.exam3Term4Percent = exam3Term4Percent;
    }

    /**
     * @return the exam4Name
     */
    public String getExam4Name() {
        return exam4Name;
    }

    /**
     * @param exam4Name the exam4Name to set
     */
    public void setExam4Name(String exam4Name) {
        this.exam4Name = exam4Name;
    }

    /**
     * @return the exam4Test1Percent
     */
    public Integer getExam4Test1Percent() {
        return exam4Test1Percent;
    }

    /**
     * @param exam4Test1Percent the exam4Test1Percent to set
     */
    public void setExam4Test1Percent(Integer exam4Test1Percent) {
        this.exam4Test1Percent = exam4Test1Percent;
    }

    /**
     * @return the exam4Test2Percent
     */
    public Integer getExam4Test2Percent() {
        return exam4Test2Percent;
    }

    /**
     * @param exam4Test2Percent the exam4Test2Percent to set
     */
    public void setExam4Test2Percent(Integer exam4Test2Percent) {
        this.exam4Test2Percent = exam4Test2Percent;
    }

    /**
     * @return the exam4Test3Percent
     */
    public Integer getExam4Test3Percent() {
        return exam4Test3Percent;
    }

    /**
     * @param exam4Test3Percent the exam4Test3Percent to set
     */
    public void setExam4Test3Percent(Integer exam4Test3Percent) {
        this.exam4Test3Percent = exam4Test3Percent;
    }

    /**
     * @return the exam4Test4Percent
     */
    public Integer getExam4Test4Percent() {
        return exam4Test4Percent;
    }

    /**
     * @param exam4Test4Percent the exam4Test4Percent to set
     */
    public void setExam4Test4Percent(Integer exam4Test4Percent) {
        this.exam4Test4Percent = exam4Test4Percent;
    }

    /**
     * @return the exam4Test5Percent
     */
    public Integer getExam4Test5Percent() {
        return exam4Test5Percent;
    }

    /**
     * @param exam4Test5Percent the exam4Test5Percent to set
     */
    public void setExam4Test5Percent(Integer exam4Test5Percent) {
        this.exam4Test5Percent = exam4Test5Percent;
    }

    /**
     * @return the exam4Test6Percent
     */
    public Integer getExam4Test6Percent() {
        return exam4Test6Percent;
    }

    /**
     * @param exam4Test6Percent the exam4Test6Percent to set
     */
    public void setExam4Test6Percent(Integer exam4Test6Percent) {
        this.exam4Test6Percent = exam4Test6Percent;
    }

    /**
     * @return the exam4Test7Percent
     */
    public Integer getExam4Test7Percent() {
        return exam4Test7Percent;
    }

    /**
     * @param exam4Test7Percent the exam4Test7Percent to set
     */
    public void setExam4Test7Percent(Integer exam4Test7Percent) {
        this.exam4Test7Percent = exam4Test7Percent;
    }

    /**
     * @return the exam4Test8Percent
     */
    public Integer getExam4Test8Percent() {
        return exam4Test8Percent;
    }

    /**
     * @param exam4Test8Percent the exam4Test8Percent to set
     */
    public void setExam4Test8Percent(Integer exam4Test8Percent) {
        this.exam4Test8Percent = exam4Test8Percent;
    }

    /**
     * @return the exam4Test9Percent
     */
    public Integer getExam4Test9Percent() {
        return exam4Test9Percent;
    }

    /**
     * @param exam4Test9Percent the exam4Test9Percent to set
     */
    public void setExam4Test9Percent(Integer exam4Test9Percent) {
        this.exam4Test9Percent = exam4Test9Percent;
    }

    /**
     * @return the exam4Test10Percent
     */
    public Integer getExam4Test10Percent() {
        return exam4Test10Percent;
    }

    /**
     * @param exam4Test10Percent the exam4Test10Percent to set
     */
    public void setExam4Test10Percent(Integer exam4Test10Percent) {
        this.exam4Test10Percent = exam4Test10Percent;
    }

    /**
     * @return the exam4Term1Percent
     */
    public Integer getExam4Term1Percent() {
        return exam4Term1Percent;
    }

    /**
     * @param exam4Term1Percent the exam4Term1Percent to set
     */
    public void setExam4Term1Percent(Integer exam4Term1Percent) {
        this.exam4Term1Percent = exam4Term1Percent;
    }

    /**
     * @return the exam4Term2Percent
     */
    public Integer getExam4Term2Percent() {
        return exam4Term2Percent;
    }

    /**
     * @param exam4Term2Percent the exam4Term2Percent to set
     */
    public void setExam4Term2Percent(Integer exam4Term2Percent) {
        this.exam4Term2Percent = exam4Term2Percent;
    }

    /**
     * @return the exam4Term3Percent
     */
    public Integer getExam4Term3Percent() {
        return exam4Term3Percent;
    }

    /**
     * @param exam4Term3Percent the exam4Term3Percent to set
     */
    public void setExam4Term3Percent(Integer exam4Term3Percent) {
        this.exam4Term3Percent = exam4Term3Percent;
    }

    /**
     * @return the exam4Term4Percent
     */
    public Integer getExam4Term4Percent() {
        return exam4Term4Percent;
    }

    /**
     * @param exam4Term4Percent the exam4Term4Percent to set
     */
    public void setExam4Term4Percent(Integer exam4Term4Percent) {
        this.exam4Term4Percent = exam4Term4Percent;
    }

    /**
     * @return the exam5Name
     */
    public String getExam5Name() {
        return exam5Name;
    }

    /**
     * @param exam5Name the exam5Name to set
     */
    public void setExam5Name(String exam5Name) {
        this.exam5Name = exam5Name;
    }

    /**
     * @return the exam5Test1Percent
     */
    public Integer getExam5Test1Percent() {
        return exam5Test1Percent;
    }

    /**
     * @param exam5Test1Percent the exam5Test1Percent to set
     */
    public void setExam5Test1Percent(Integer exam5Test1Percent) {
        this.exam5Test1Percent = exam5Test1Percent;
    }

    /**
     * @return the exam5Test2Percent
     */
    public Integer getExam5Test2Percent() {
        return exam5Test2Percent;
    }

    /**
     * @param exam5Test2Percent the exam5Test2Percent to set
     */
    public void setExam5Test2Percent(Integer exam5Test2Percent) {
        this.exam5Test2Percent = exam5Test2Percent;
    }

    /**
     * @return the exam5Test3Percent
     */
    public Integer getExam5Test3Percent() {
        return exam5Test3Percent;
    }

    /**
     * @param exam5Test3Percent the exam5Test3Percent to set
     */
    public void setExam5Test3Percent(Integer exam5Test3Percent) {
        this.exam5Test3Percent = exam5Test3Percent;
    }

    /**
     * @return the exam5Test4Percent
     */
    public Integer getExam5Test4Percent() {
        return exam5Test4Percent;
    }

    /**
     * @param exam5Test4Percent the exam5Test4Percent to set
     */
    public void setExam5Test4Percent(Integer exam5Test4Percent) {
        this.exam5Test4Percent = exam5Test4Percent;
    }

    /**
     * @return the exam5Test5Percent
     */
    public Integer getExam5Test5Percent() {
        return exam5Test5Percent;
    }

    /**
     * @param exam5Test5Percent the exam5Test5Percent to set
     */
    public void setExam5Test5Percent(Integer exam5Test5Percent) {
        this.exam5Test5Percent = exam5Test5Percent;
    }

    /**
     * @return the exam5Test6Percent
     */
    public Integer getExam5Test6Percent() {
        return exam5Test6Percent;
    }

    /**
     * @param exam5Test6Percent the exam5Test6Percent to set
     */
    public void setExam5Test6Percent(Integer exam5Test6Percent) {
        this.exam5Test6Percent = exam5Test6Percent;
    }

    /**
     * @return the exam5Test7Percent
     */
    public Integer getExam5Test7Percent() {
        return exam5Test7Percent;
    }

    /**
     * @param exam5Test7Percent the exam5Test7Percent to set
     */
    public void setExam5Test7Percent(Integer exam5Test7Percent) {
        this.exam5Test7Percent = exam5Test7Percent;
    }

    /**
     * @return the exam5Test8Percent
     */
    public Integer getExam5Test8Percent() {
        return exam5Test8Percent;
    }

    /**
     * @param exam5Test8Percent the exam5Test8Percent to set
     */
    public void setExam5Test8Percent(Integer exam5Test8Percent) {
        this.exam5Test8Percent = exam5Test8Percent;
    }

    /**
     * @return the exam5Test9Percent
     */
    public Integer getExam5Test9Percent() {
        return exam5Test9Percent;
    }

    /**
     * @param exam5Test9Percent the exam5Test9Percent to set
     */
    public void setExam5Test9Percent(Integer exam5Test9Percent) {
        this.exam5Test9Percent = exam5Test9Percent;
    }

    /**
     * @return the exam5Test10Percent
     */
    public Integer getExam5Test10Percent() {
        return exam5Test10Percent;
    }

    /**
     * @param exam5Test10Percent the exam5Test10Percent to set
     */
    public void setExam5Test10Percent(Integer exam5Test10Percent) {
        this.exam5Test10Percent = exam5Test10Percent;
    }

    /**
     * @return the exam5Term1Percent
     */
    public Integer getExam5Term1Percent() {
        return exam5Term1Percent;
    }

    /**
     * @param exam5Term1Percent the exam5Term1Percent to set
     */
    public void setExam5Term1Percent(Integer exam5Term1Percent) {
        this.exam5Term1Percent = exam5Term1Percent;
    }

    /**
     * @return the exam5Term2Percent
     */
    public Integer getExam5Term2Percent() {
        return exam5Term2Percent;
    }

    /**
     * @param exam5Term2Percent the exam5Term2Percent to set
     */
    public void setExam5Term2Percent(Integer exam5Term2Percent) {
        this.exam5Term2Percent = exam5Term2Percent;
    }

    /**
     * @return the exam5Term3Percent
     */
    public Integer getExam5Term3Percent() {
        return exam5Term3Percent;
    }

    /**
     * @param exam5Term3Percent the exam5Term3Percent to set
     */
    public void setExam5Term3Percent(Integer exam5Term3Percent) {
        this.exam5Term3Percent = exam5Term3Percent;
    }

    /**
     * @return the exam5Term4Percent
     */
    public Integer getExam5Term4Percent() {
        return exam5Term4Percent;
    }

    /**
     * @param exam5Term4Percent the exam5Term4Percent to set
     */
    public void setExam5Term4Percent(Integer exam5Term4Percent) {
        this.exam5Term4Percent = exam5Term4Percent;
    }

    /**
     * @return the exam6Test1Percent
     */
    public Integer getExam6Test1Percent() {
        // Exam 6 has no name accessor, so only its percentages can be read or written.
        return exam6Test1Percent;
    }

    /**
     * @param exam6Test1Percent the exam6Test1Percent to set
     */
    public void setExam6Test1Percent(Integer exam6Test1Percent) {
        this.exam6Test1Percent = exam6Test1Percent;
    }

    /**
     * @return the exam6Test2Percent
     */
    public Integer getExam6Test2Percent() {
        return exam6Test2Percent;
    }

    /**
     * @param exam6Test2Percent the exam6Test2Percent to set
     */
    public void setExam6Test2Percent(Integer exam6Test2Percent) {
        this.exam6Test2Percent = exam6Test2Percent;
    }

    /**
     * @return the exam6Test3Percent
     */
    public Integer getExam6Test3Percent() {
        return exam6Test3Percent;
    }

    /**
     * @param exam6Test3Percent the exam6Test3Percent to set
     */
    public void setExam6Test3Percent(Integer exam6Test3Percent) {
        this.exam6Test3Percent = exam6Test3Percent;
    }

    /**
     * @return the exam6Test4Percent
     */
    public Integer getExam6Test4Percent() {
        return exam6Test4Percent;
    }

    /**
     * @param exam6Test4Percent the exam6Test4Percent to set
     */
    public void setExam6Test4Percent(Integer exam6Test4Percent) {
        this.exam6Test4Percent = exam6Test4Percent;
    }

    /**
     * @return the exam6Test5Percent
     */
    public Integer getExam6Test5Percent() {
        return exam6Test5Percent;
    }

    /**
     * @param exam6Test5Percent the exam6Test5Percent to set
     */
    public void setExam6Test5Percent(Integer exam6Test5Percent) {
        this.exam6Test5Percent = exam6Test5Percent;
    }

    /**
     * @return the exam6Test6Percent
     */
    public Integer getExam6Test6Percent() {
        return exam6Test6Percent;
    }

    /**
     * @param exam6Test6Percent the exam6Test6Percent to set
     */
    public void setExam6Test6Percent(Integer exam6Test6Percent) {
        this.exam6Test6Percent = exam6Test6Percent;
    }

    /**
     * @return the exam6Test7Percent
     */
    public Integer getExam6Test7Percent() {
        return exam6Test7Percent;
    }

    /**
     * @param exam6Test7Percent the exam6Test7Percent to set
     */
    public void setExam6Test7Percent(Integer exam6Test7Percent) {
        this.exam6Test7Percent = exam6Test7Percent;
    }

    /**
     * @return the exam6Test8Percent
     */
    public Integer getExam6Test8Percent() {
        return exam6Test8Percent;
    }

    /**
     * @param exam6Test8Percent the exam6Test8Percent to set
     */
    public void setExam6Test8Percent(Integer exam6Test8Percent) {
        this.exam6Test8Percent = exam6Test8Percent;
    }

    /**
     * @return the exam6Test9Percent
     */
    public Integer getExam6Test9Percent() {
        return exam6Test9Percent;
    }

    /**
     * @param exam6Test9Percent the exam6Test9Percent to set
     */
    public void setExam6Test9Percent(Integer exam6Test9Percent) {
        this.exam6Test9Percent = exam6Test9Percent;
    }

    /**
     * @return the exam6Test10Percent
     */
    public Integer getExam6Test10Percent() {
        return exam6Test10Percent;
    }

    /**
     * @param exam6Test10Percent the exam6Test10Percent to set
     */
    public void setExam6Test10Percent(Integer exam6Test10Percent) {
        this.exam6Test10Percent = exam6Test10Percent;
    }

    /**
     * @return the exam6Term1Percent
     */
    public Integer getExam6Term1Percent() {
        return exam6Term1Percent;
    }

    /**
     * @param exam6Term1Percent the exam6Term1Percent to set
     */
    public void setExam6Term1Percent(Integer exam6Term1Percent) {
        this.exam6Term1Percent = exam6Term1Percent;
    }

    /**
     * @return the exam6Term2Percent
     */
    public Integer getExam6Term2Percent() {
        return exam6Term2Percent;
    }

    /**
     * @param exam6Term2Percent the exam6Term2Percent to set
     */
    public void setExam6Term2Percent(Integer exam6Term2Percent) {
        this.exam6Term2Percent = exam6Term2Percent;
    }

    /**
     * @return the exam6Term3Percent
     */
    public Integer getExam6Term3Percent() {
        return exam6Term3Percent;
    }

    /**
     * @param exam6Term3Percent the exam6Term3Percent to set
     */
    public void setExam6Term3Percent(Integer exam6Term3Percent) {
        this.exam6Term3Percent = exam6Term3Percent;
    }

    /**
     * @return the exam6Term4Percent
     */
    public Integer getExam6Term4Percent() {
        return exam6Term4Percent;
    }

    /**
     * @param exam6Term4Percent the exam6Term4Percent to set
     */
    public void setExam6Term4Percent(Integer exam6Term4Percent) {
        this.exam6Term4Percent = exam6Term4Percent;
    }

    /**
     * @return the exam7Test1Percent
     */
    public Integer getExam7Test1Percent() {
        // Exam 7, like exam 6, has percentages only and no name accessor.
        return exam7Test1Percent;
    }

    /**
     * @param exam7Test1Percent the exam7Test1Percent to set
     */
    public void setExam7Test1Percent(Integer exam7Test1Percent) {
        this.exam7Test1Percent = exam7Test1Percent;
    }

    /**
     * @return the exam7Test2Percent
     */
    public Integer getExam7Test2Percent() {
        return exam7Test2Percent;
    }

    /**
     * @param exam7Test2Percent the exam7Test2Percent to set
     */
    public void setExam7Test2Percent(Integer exam7Test2Percent) {
        this.exam7Test2Percent = exam7Test2Percent;
    }

    /**
     * @return the exam7Test3Percent
     */
    public Integer getExam7Test3Percent() {
        return exam7Test3Percent;
    }

    /**
     * @param exam7Test3Percent the exam7Test3Percent to set
     */
    public void setExam7Test3Percent(Integer exam7Test3Percent) {
        this.exam7Test3Percent = exam7Test3Percent;
    }

    /**
     * @return the exam7Test4Percent
     */
    public Integer getExam7Test4Percent() {
        return exam7Test4Percent;
    }

    /**
     * @param exam7Test4Percent the exam7Test4Percent to set
     */
    public void setExam7Test4Percent(Integer exam7Test4Percent) {
        this.exam7Test4Percent = exam7Test4Percent;
    }

    /**
     * @return the exam7Test5Percent
     */
    public Integer getExam7Test5Percent() {
        return exam7Test5Percent;
    }

    /**
     * @param exam7Test5Percent the exam7Test5Percent to set
     */
    public void setExam7Test5Percent(Integer exam7Test5Percent) {
        this.exam7Test5Percent = exam7Test5Percent;
    }

    /**
     * @return the exam7Test6Percent
     */
    public Integer getExam7Test6Percent() {
        return exam7Test6Percent;
    }

    /**
     * @param exam7Test6Percent the exam7Test6Percent to set
     */
    public void setExam7Test6Percent(Integer exam7Test6Percent) {
        this.exam7Test6Percent = exam7Test6Percent;
    }

    /**
     * @return the exam7Test7Percent
     */
    public Integer getExam7Test7Percent() {
        return exam7Test7Percent;
    }

    /**
     * @param exam7Test7Percent the exam7Test7Percent to set
     */
    public void setExam7Test7Percent(Integer exam7Test7Percent) {
        this.exam7Test7Percent = exam7Test7Percent;
    }

    /**
     * @return the exam7Test8Percent
     */
    public Integer getExam7Test8Percent() {
        return exam7Test8Percent;
    }

    /**
     * @param exam7Test8Percent the exam7Test8Percent to set
     */
    public void setExam7Test8Percent(Integer exam7Test8Percent) {
        this.exam7Test8Percent = exam7Test8Percent;
    }

    /**
     * @return the exam7Test9Percent
     */
    public Integer getExam7Test9Percent() {
        return exam7Test9Percent;
    }

    /**
     * @param exam7Test9Percent the exam7Test9Percent to set
     */
    public void setExam7Test9Percent(Integer exam7Test9Percent) {
        this.exam7Test9Percent = exam7Test9Percent;
    }

    /**
     * @return the exam7Test10Percent
     */
    public Integer getExam7Test10Percent() {
        return exam7Test10Percent;
    }

    /**
     * @param exam7Test10Percent the exam7Test10Percent to set
     */
    public void setExam7Test10Percent(Integer exam7Test10Percent) {
        this.exam7Test10Percent = exam7Test10Percent;
    }

    /**
     * @return the exam7Term1Percent
     */
    public Integer getExam7Term1Percent() {
        return exam7Term1Percent;
    }

    /**
     * @param exam7Term1Percent the exam7Term1Percent to set
     */
    public void setExam7Term1Percent(Integer exam7Term1Percent) {
        this.exam7Term1Percent = exam7Term1Percent;
    }

    /**
     * @return the exam7Term2Percent
     */
    public Integer getExam7Term2Percent() {
        return exam7Term2Percent;
    }

    /**
     * @param exam7Term2Percent the exam7Term2Percent to set
     */
    public void setExam7Term2Percent(Integer exam7Term2Percent) {
        this.exam7Term2Percent = exam7Term2Percent;
    }

    /**
     * @return the exam7Term3Percent
     */
    public Integer getExam7Term3Percent() {
        return exam7Term3Percent;
    }

    /**
     * @param exam7Term3Percent the exam7Term3Percent to set
     */
    public void setExam7Term3Percent(Integer exam7Term3Percent) {
        this.exam7Term3Percent = exam7Term3Percent;
    }

    /**
     * @return the exam7Term4Percent
     */
    public Integer getExam7Term4Percent() {
        return exam7Term4Percent;
    }

    /**
     * @param exam7Term4Percent the exam7Term4Percent to set
     */
    public void setExam7Term4Percent(Integer exam7Term4Percent) {
        this.exam7Term4Percent = exam7Term4Percent;
    }

    /**
     * @return the prevId
     */
    public Integer getPrevId() {
        return prevId;
    }

    /**
     * @param prevId the prevId to set
     */
    public void setPrevId(Integer prevId) {
        // Null is accepted and replaces the starting value of 0.
        this.prevId = prevId;
    }

    /**
     * @return the examOverAllGrade
     */
    public boolean isExamOverAllGrade() {
        return examOverAllGrade;
    }

    /**
     * @param examOverAllGrade the examOverAllGrade to set
     */
    public void setExamOverAllGrade(boolean examOverAllGrade) {
        // A primitive parameter, so this setter cannot clear the flag to null.
        this.examOverAllGrade = examOverAllGrade;
    }

    /**
     * @return the examNoOfSubject
     */
    public Integer getExamNoOfSubject() {
        return examNoOfSubject;
    }

    /**
     * @param examNoOfSubject the examNoOfSubject to set
     */
    public void setExamNoOfSubject(Integer examNoOfSubject) {
        // Null is accepted and replaces the starting value of 0. Code that unboxes this count must
        // check for it.
        this.examNoOfSubject = examNoOfSubject;
    }
}
