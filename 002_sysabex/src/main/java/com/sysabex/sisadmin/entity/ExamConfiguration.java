/*
 * Holds a configuration for test and term weighting as a JPA entity mapped to table
 * exam_configuration. It stores test and term names and counts, two term dates, report card names,
 * and seven blocks of test and term percentages, of which only the first five also carry a name.
 * It also holds a profile, a numeric prevId and a lazily loaded list of grades linked through a
 * join table. Because @Id sits on a field, JPA uses field access, so the provider reads and writes
 * fields directly and bypasses the setters when loading rows. Identity rests only on the generated
 * id, which equals, hashCode and toString use; every other member is a plain accessor.
 */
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
     * Static, so it is never persisted. It fixes the serialized form: changing it makes instances
     * serialized under the old value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Ids come from a generator table whose row keyed by examConfiguration_id holds the counter.
     * With allocationSize 1, each new row reads and advances that counter by exactly one, so no
     * block of ids is reserved in memory, but every insert costs a generator update. The id stays
     * null until the entity is persisted, and equals and hashCode depend on it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "examConfigurationGen")
    @TableGenerator(name = "examConfigurationGen", pkColumnValue = "examConfiguration_id", allocationSize = 1)
    @Column(length = 2)
    private Integer id;
    /**
     * Field initializers give a freshly constructed instance its defaults. A row loaded from the
     * database overwrites them with its stored column values, so changing these literals only
     * affects configurations created afterward.
     */
    private String testName = "FA";
    private String termName = "SA";
    /**
     * Defaults to four tests and two terms. Nothing in this class ties these counts to the
     * percentage fields, which always offer ten test slots and four term slots per block, so
     * callers decide which slots they read.
     */
    private Integer testNo = 4;
    private Integer termNo = 2;
    @Basic(optional = false)
    @Temporal(TemporalType.DATE)
    private Date termOneDate;
    /**
     * Mapped the same way as termOneDate. Both dates start as null on a new instance and must be
     * set before persisting to meet the non-optional declaration.
     */
    @Basic(optional = false)
    @Temporal(TemporalType.DATE)
    private Date termTwoDate;
    /**
     * These three report card names are plain strings stored on each row. No method in this class
     * checks what they refer to, and their setters accept any value, including null.
     */
    private String testReportCardName = "reportcardFA";
    private String termReportCardName = "reportcardSA";
    private String reportCardName = "consolidatedReportCard";

    /**
     * First of seven weighting blocks that share one layout: ten test percentages and four term
     * percentages. Only blocks one to five also have a name field, and every name starts as null.
     */
    private String exam1Name;
    /**
     * Each percentage starts at 0 rather than null, so an untouched slot unboxes to a plain zero.
     * The setters store any Integer, including null, negative numbers or values above 100, and no
     * method here totals or checks a block. For example, exam1Test1Percent of 40 and
     * exam1Term1Percent of 60 add up to 100 only because a caller chose those values. If a setter
     * stores null, unboxing that slot throws a NullPointerException.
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
    private Integer exam1Term1Percent = 0;
    private Integer exam1Term2Percent = 0;
    private Integer exam1Term3Percent = 0;
    private Integer exam1Term4Percent = 0;

    /**
     * Second block, with the same layout and zero defaults as the first.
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
     * Third block, with the same layout and zero defaults.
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
     * Fourth block, with the same layout and zero defaults.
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
     * Fifth block. It is the last block that has a name field.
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
     * A primitive boolean with a default of true, so unlike the Integer fields it can never hold
     * null.
     */
    private boolean examOverAllGrade = true;
    /**
     * Starts at 0. No method here checks its range or compares it with any other field.
     */
    private Integer examNoOfSubject = 0;

    /**
     * Returns null until the entity is persisted or an id is set by hand.
     */
    @Override
    public Integer getId() {
        return id;
    }

    /**
     * Setting an id by hand bypasses the table generator. On an unsaved instance it also switches
     * equals from identity-only to id-based and changes hashCode from 0 to the id's value.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * The hash comes from id alone: it is 0 while id is null, otherwise the Integer hash, which
     * equals the int value, so id 7 hashes to 7. The value changes once an id is assigned. An
     * instance put into a hash-based set or map before persisting sits under hash 0 there and is
     * not found by lookups after the id is set.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    /**
     * The type check uses instanceof, so a null argument or an object of another class returns
     * false, while subclasses of ExamConfiguration are compared by id like this class.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ExamConfiguration)) {
            return false;
        }
        ExamConfiguration other = (ExamConfiguration) object;
        // An instance with a null id is equal only to itself. Two unsaved configurations are
        // therefore distinct elements in a Set and distinct map keys.
        if ((this.id == null && this != other) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        // Reached when the ids are equal, or when this id is null and other is the same object.
        // All other fields are ignored, so two instances with the same id compare equal even if
        // their percentages differ.
        return true;
    }

    /**
     * Prints only the id, so an unsaved instance shows id=null.
     */
    @Override
    public String toString() {
        return "com.sysabex.sadmin.entity.ExamConfiguration[id=" + id + "]";
    }

    public String getTestName() {
        return testName;
    }

    /**
     * Replaces the default test name with the value given, and accepts null. The other String
     * setters work the same way.
     */
    public void setTestName(String testName) {
        this.testName = testName;
    }

    public String getTermName() {
        return termName;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public Integer getTestNo() {
        return testNo;
    }

    public void setTestNo(Integer testNo) {
        this.testNo = testNo;
    }

    public Integer getTermNo() {
        return termNo;
    }

    public void setTermNo(Integer termNo) {
        this.termNo = termNo;
    }

    public Date getTermOneDate() {
        return termOneDate;
    }

    /**
     * Stores the Date reference that is passed in, and the getter returns that same reference. A
     * caller who later changes that Date object therefore changes this entity's value too.
     */
    public void setTermOneDate(Date termOneDate) {
        this.termOneDate = termOneDate;
    }

    public Date getTermTwoDate() {
        return termTwoDate;
    }

    /**
     * Same reference handling as setTermOneDate: the Date object is shared with the caller, not
     * copied.
     */
    public void setTermTwoDate(Date termTwoDate) {
        this.termTwoDate = termTwoDate;
    }

    public String getReportCardName() {
        return reportCardName;
    }

    public void setReportCardName(String reportCardName) {
        this.reportCardName = reportCardName;
    }

    /**
     * Returns the Profile held in the field declared near the end of the class. It is null on a
     * new instance until setProfile is called.
     */
    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    /**
     * On a managed entity the grade list is loaded lazily, so its contents are fetched the first
     * time it is accessed, and that access needs an open persistence context. On a new instance
     * the field is null until setGrade is called.
     */
    public List<Grade> getGrade() {
        return grade;
    }

    /**
     * Replaces the list reference as a whole. Because this side owns the join table, the link rows
     * in examconfiguration_grades follow the new list contents when changes are flushed.
     */
    public void setGrade(List<Grade> grade) {
        this.grade = grade;
    }

    /**
     * Always returns null. Any caller of getName through BaseEntity gets null for every
     * configuration, whatever its exam names are.
     */
    @Override
    public String getName() {
        return null;
    }

    public String getTestReportCardName() {
        return testReportCardName;
    }

    public void setTestReportCardName(String testReportCardName) {
        this.testReportCardName = testReportCardName;
    }

    public String getTermReportCardName() {
        return termReportCardName;
    }

    public void setTermReportCardName(String termReportCardName) {
        this.termReportCardName = termReportCardName;
    }

    public String getExam1Name() {
        return exam1Name;
    }

    public void setExam1Name(String exam1Name) {
        this.exam1Name = exam1Name;
    }

    public Integer getExam1Test1Percent() {
        return exam1Test1Percent;
    }

    /**
     * Stores the value as given, with null included. Every percentage setter in the seven blocks
     * follows this pattern.
     */
    public void setExam1Test1Percent(Integer exam1Test1Percent) {
        this.exam1Test1Percent = exam1Test1Percent;
    }

    public Integer getExam1Test2Percent() {
        return exam1Test2Percent;
    }

    public void setExam1Test2Percent(Integer exam1Test2Percent) {
        this.exam1Test2Percent = exam1Test2Percent;
    }

    public Integer getExam1Test3Percent() {
        return exam1Test3Percent;
    }

    public void setExam1Test3Percent(Integer exam1Test3Percent) {
        this.exam1Test3Percent = exam1Test3Percent;
    }

    public Integer getExam1Test4Percent() {
        return exam1Test4Percent;
    }

    public void setExam1Test4Percent(Integer exam1Test4Percent) {
        this.exam1Test4Percent = exam1Test4Percent;
    }

    public Integer getExam1Test5Percent() {
        return exam1Test5Percent;
    }

    public void setExam1Test5Percent(Integer exam1Test5Percent) {
        this.exam1Test5Percent = exam1Test5Percent;
    }

    public Integer getExam1Test6Percent() {
        return exam1Test6Percent;
    }

    public void setExam1Test6Percent(Integer exam1Test6Percent) {
        this.exam1Test6Percent = exam1Test6Percent;
    }

    public Integer getExam1Test7Percent() {
        return exam1Test7Percent;
    }

    public void setExam1Test7Percent(Integer exam1Test7Percent) {
        this.exam1Test7Percent = exam1Test7Percent;
    }

    public Integer getExam1Test8Percent() {
        return exam1Test8Percent;
    }

    public void setExam1Test8Percent(Integer exam1Test8Percent) {
        this.exam1Test8Percent = exam1Test8Percent;
    }

    public Integer getExam1Test9Percent() {
        return exam1Test9Percent;
    }

    public void setExam1Test9Percent(Integer exam1Test9Percent) {
        this.exam1Test9Percent = exam1Test9Percent;
    }

    public Integer getExam1Test10Percent() {
        return exam1Test10Percent;
    }

    public void setExam1Test10Percent(Integer exam1Test10Percent) {
        this.exam1Test10Percent = exam1Test10Percent;
    }

    public Integer getExam1Term1Percent() {
        return exam1Term1Percent;
    }

    public void setExam1Term1Percent(Integer exam1Term1Percent) {
        this.exam1Term1Percent = exam1Term1Percent;
    }

    public Integer getExam1Term2Percent() {
        return exam1Term2Percent;
    }

    public void setExam1Term2Percent(Integer exam1Term2Percent) {
        this.exam1Term2Percent = exam1Term2Percent;
    }

    public Integer getExam1Term3Percent() {
        return exam1Term3Percent;
    }

    public void setExam1Term3Percent(Integer exam1Term3Percent) {
        this.exam1Term3Percent = exam1Term3Percent;
    }

    public Integer getExam1Term4Percent() {
        return exam1Term4Percent;
    }

    public void setExam1Term4Percent(Integer exam1Term4Percent) {
        this.exam1Term4Percent = exam1Term4Percent;
    }

    public String getExam2Name() {
        return exam2Name;
    }

    public void setExam2Name(String exam2Name) {
        this.exam2Name = exam2Name;
    }

    public Integer getExam2Test1Percent() {
        return exam2Test1Percent;
    }

    public void setExam2Test1Percent(Integer exam2Test1Percent) {
        this.exam2Test1Percent = exam2Test1Percent;
    }

    public Integer getExam2Test2Percent() {
        return exam2Test2Percent;
    }

    public void setExam2Test2Percent(Integer exam2Test2Percent) {
        this.exam2Test2Percent = exam2Test2Percent;
    }

    public Integer getExam2Test3Percent() {
        return exam2Test3Percent;
    }

    public void setExam2Test3Percent(Integer exam2Test3Percent) {
        this.exam2Test3Percent = exam2Test3Percent;
    }

    public Integer getExam2Test4Percent() {
        return exam2Test4Percent;
    }

    public void setExam2Test4Percent(Integer exam2Test4Percent) {
        this.exam2Test4Percent = exam2Test4Percent;
    }

    public Integer getExam2Test5Percent() {
        return exam2Test5Percent;
    }

    public void setExam2Test5Percent(Integer exam2Test5Percent) {
        this.exam2Test5Percent = exam2Test5Percent;
    }

    public Integer getExam2Test6Percent() {
        return exam2Test6Percent;
    }

    public void setExam2Test6Percent(Integer exam2Test6Percent) {
        this.exam2Test6Percent = exam2Test6Percent;
    }

    public Integer getExam2Test7Percent() {
        return exam2Test7Percent;
    }

    public void setExam2Test7Percent(Integer exam2Test7Percent) {
        this.exam2Test7Percent = exam2Test7Percent;
    }

    public Integer getExam2Test8Percent() {
        return exam2Test8Percent;
    }

    public void setExam2Test8Percent(Integer exam2Test8Percent) {
        this.exam2Test8Percent = exam2Test8Percent;
    }

    public Integer getExam2Test9Percent() {
        return exam2Test9Percent;
    }

    public void setExam2Test9Percent(Integer exam2Test9Percent) {
        this.exam2Test9Percent = exam2Test9Percent;
    }

    public Integer getExam2Test10Percent() {
        return exam2Test10Percent;
    }

    public void setExam2Test10Percent(Integer exam2Test10Percent) {
        this.exam2Test10Percent = exam2Test10Percent;
    }

    public Integer getExam2Term1Percent() {
        return exam2Term1Percent;
    }

    public void setExam2Term1Percent(Integer exam2Term1Percent) {
        this.exam2Term1Percent = exam2Term1Percent;
    }

    public Integer getExam2Term2Percent() {
        return exam2Term2Percent;
    }

    public void setExam2Term2Percent(Integer exam2Term2Percent) {
        this.exam2Term2Percent = exam2Term2Percent;
    }

    public Integer getExam2Term3Percent() {
        return exam2Term3Percent;
    }

    public void setExam2Term3Percent(Integer exam2Term3Percent) {
        this.exam2Term3Percent = exam2Term3Percent;
    }

    public Integer getExam2Term4Percent() {
        return exam2Term4Percent;
    }

    public void setExam2Term4Percent(Integer exam2Term4Percent) {
        this.exam2Term4Percent = exam2Term4Percent;
    }

    public String getExam3Name() {
        return exam3Name;
    }

    public void setExam3Name(String exam3Name) {
        this.exam3Name = exam3Name;
    }

    public Integer getExam3Test1Percent() {
        return exam3Test1Percent;
    }

    public void setExam3Test1Percent(Integer exam3Test1Percent) {
        this.exam3Test1Percent = exam3Test1Percent;
    }

    public Integer getExam3Test2Percent() {
        return exam3Test2Percent;
    }

    public void setExam3Test2Percent(Integer exam3Test2Percent) {
        this.exam3Test2Percent = exam3Test2Percent;
    }

    public Integer getExam3Test3Percent() {
        return exam3Test3Percent;
    }

    public void setExam3Test3Percent(Integer exam3Test3Percent) {
        this.exam3Test3Percent = exam3Test3Percent;
    }

    public Integer getExam3Test4Percent() {
        return exam3Test4Percent;
    }

    public void setExam3Test4Percent(Integer exam3Test4Percent) {
        this.exam3Test4Percent = exam3Test4Percent;
    }

    public Integer getExam3Test5Percent() {
        return exam3Test5Percent;
    }

    public void setExam3Test5Percent(Integer exam3Test5Percent) {
        this.exam3Test5Percent = exam3Test5Percent;
    }

    public Integer getExam3Test6Percent() {
        return exam3Test6Percent;
    }

    public void setExam3Test6Percent(Integer exam3Test6Percent) {
        this.exam3Test6Percent = exam3Test6Percent;
    }

    public Integer getExam3Test7Percent() {
        return exam3Test7Percent;
    }

    public void setExam3Test7Percent(Integer exam3Test7Percent) {
        this.exam3Test7Percent = exam3Test7Percent;
    }

    public Integer getExam3Test8Percent() {
        return exam3Test8Percent;
    }

    public void setExam3Test8Percent(Integer exam3Test8Percent) {
        this.exam3Test8Percent = exam3Test8Percent;
    }

    public Integer getExam3Test9Percent() {
        return exam3Test9Percent;
    }

    public void setExam3Test9Percent(Integer exam3Test9Percent) {
        this.exam3Test9Percent = exam3Test9Percent;
    }

    public Integer getExam3Test10Percent() {
        return exam3Test10Percent;
    }

    public void setExam3Test10Percent(Integer exam3Test10Percent) {
        this.exam3Test10Percent = exam3Test10Percent;
    }

    public Integer getExam3Term1Percent() {
        return exam3Term1Percent;
    }

    public void setExam3Term1Percent(Integer exam3Term1Percent) {
        this.exam3Term1Percent = exam3Term1Percent;
    }

    public Integer getExam3Term2Percent() {
        return exam3Term2Percent;
    }

    public void setExam3Term2Percent(Integer exam3Term2Percent) {
        this.exam3Term2Percent = exam3Term2Percent;
    }

    public Integer getExam3Term3Percent() {
        return exam3Term3Percent;
    }

    public void setExam3Term3Percent(Integer exam3Term3Percent) {
        this.exam3Term3Percent = exam3Term3Percent;
    }

    public Integer getExam3Term4Percent() {
        return exam3Term4Percent;
    }

    public void setExam3Term4Percent(Integer exam3Term4Percent) {
        this.exam3Term4Percent = exam3Term4Percent;
    }

    public String getExam4Name() {
        return exam4Name;
    }

    public void setExam4Name(String exam4Name) {
        this.exam4Name = exam4Name;
    }

    public Integer getExam4Test1Percent() {
        return exam4Test1Percent;
    }

    public void setExam4Test1Percent(Integer exam4Test1Percent) {
        this.exam4Test1Percent = exam4Test1Percent;
    }

    public Integer getExam4Test2Percent() {
        return exam4Test2Percent;
    }

    public void setExam4Test2Percent(Integer exam4Test2Percent) {
        this.exam4Test2Percent = exam4Test2Percent;
    }

    public Integer getExam4Test3Percent() {
        return exam4Test3Percent;
    }

    public void setExam4Test3Percent(Integer exam4Test3Percent) {
        this.exam4Test3Percent = exam4Test3Percent;
    }

    public Integer getExam4Test4Percent() {
        return exam4Test4Percent;
    }

    public void setExam4Test4Percent(Integer exam4Test4Percent) {
        this.exam4Test4Percent = exam4Test4Percent;
    }

    public Integer getExam4Test5Percent() {
        return exam4Test5Percent;
    }

    public void setExam4Test5Percent(Integer exam4Test5Percent) {
        this.exam4Test5Percent = exam4Test5Percent;
    }

    public Integer getExam4Test6Percent() {
        return exam4Test6Percent;
    }

    public void setExam4Test6Percent(Integer exam4Test6Percent) {
        this.exam4Test6Percent = exam4Test6Percent;
    }

    public Integer getExam4Test7Percent() {
        return exam4Test7Percent;
    }

    public void setExam4Test7Percent(Integer exam4Test7Percent) {
        this.exam4Test7Percent = exam4Test7Percent;
    }

    public Integer getExam4Test8Percent() {
        return exam4Test8Percent;
    }

    public void setExam4Test8Percent(Integer exam4Test8Percent) {
        this.exam4Test8Percent = exam4Test8Percent;
    }

    public Integer getExam4Test9Percent() {
        return exam4Test9Percent;
    }

    public void setExam4Test9Percent(Integer exam4Test9Percent) {
        this.exam4Test9Percent = exam4Test9Percent;
    }

    public Integer getExam4Test10Percent() {
        return exam4Test10Percent;
    }

    public void setExam4Test10Percent(Integer exam4Test10Percent) {
        this.exam4Test10Percent = exam4Test10Percent;
    }

    public Integer getExam4Term1Percent() {
        return exam4Term1Percent;
    }

    public void setExam4Term1Percent(Integer exam4Term1Percent) {
        this.exam4Term1Percent = exam4Term1Percent;
    }

    public Integer getExam4Term2Percent() {
        return exam4Term2Percent;
    }

    public void setExam4Term2Percent(Integer exam4Term2Percent) {
        this.exam4Term2Percent = exam4Term2Percent;
    }

    public Integer getExam4Term3Percent() {
        return exam4Term3Percent;
    }

    public void setExam4Term3Percent(Integer exam4Term3Percent) {
        this.exam4Term3Percent = exam4Term3Percent;
    }

    public Integer getExam4Term4Percent() {
        return exam4Term4Percent;
    }

    public void setExam4Term4Percent(Integer exam4Term4Percent) {
        this.exam4Term4Percent = exam4Term4Percent;
    }

    public String getExam5Name() {
        return exam5Name;
    }

    public void setExam5Name(String exam5Name) {
        this.exam5Name = exam5Name;
    }

    public Integer getExam5Test1Percent() {
        return exam5Test1Percent;
    }

    public void setExam5Test1Percent(Integer exam5Test1Percent) {
        this.exam5Test1Percent = exam5Test1Percent;
    }

    public Integer getExam5Test2Percent() {
        return exam5Test2Percent;
    }

    public void setExam5Test2Percent(Integer exam5Test2Percent) {
        this.exam5Test2Percent = exam5Test2Percent;
    }

    public Integer getExam5Test3Percent() {
        return exam5Test3Percent;
    }

    public void setExam5Test3Percent(Integer exam5Test3Percent) {
        this.exam5Test3Percent = exam5Test3Percent;
    }

    public Integer getExam5Test4Percent() {
        return exam5Test4Percent;
    }

    public void setExam5Test4Percent(Integer exam5Test4Percent) {
        this.exam5Test4Percent = exam5Test4Percent;
    }

    public Integer getExam5Test5Percent() {
        return exam5Test5Percent;
    }

    public void setExam5Test5Percent(Integer exam5Test5Percent) {
        this.exam5Test5Percent = exam5Test5Percent;
    }

    public Integer getExam5Test6Percent() {
        return exam5Test6Percent;
    }

    public void setExam5Test6Percent(Integer exam5Test6Percent) {
        this.exam5Test6Percent = exam5Test6Percent;
    }

    public Integer getExam5Test7Percent() {
        return exam5Test7Percent;
    }

    public void setExam5Test7Percent(Integer exam5Test7Percent) {
        this.exam5Test7Percent = exam5Test7Percent;
    }

    public Integer getExam5Test8Percent() {
        return exam5Test8Percent;
    }

    public void setExam5Test8Percent(Integer exam5Test8Percent) {
        this.exam5Test8Percent = exam5Test8Percent;
    }

    public Integer getExam5Test9Percent() {
        return exam5Test9Percent;
    }

    public void setExam5Test9Percent(Integer exam5Test9Percent) {
        this.exam5Test9Percent = exam5Test9Percent;
    }

    public Integer getExam5Test10Percent() {
        return exam5Test10Percent;
    }

    public void setExam5Test10Percent(Integer exam5Test10Percent) {
        this.exam5Test10Percent = exam5Test10Percent;
    }

    public Integer getExam5Term1Percent() {
        return exam5Term1Percent;
    }

    public void setExam5Term1Percent(Integer exam5Term1Percent) {
        this.exam5Term1Percent = exam5Term1Percent;
    }

    public Integer getExam5Term2Percent() {
        return exam5Term2Percent;
    }

    public void setExam5Term2Percent(Integer exam5Term2Percent) {
        this.exam5Term2Percent = exam5Term2Percent;
    }

    public Integer getExam5Term3Percent() {
        return exam5Term3Percent;
    }

    public void setExam5Term3Percent(Integer exam5Term3Percent) {
        this.exam5Term3Percent = exam5Term3Percent;
    }

    public Integer getExam5Term4Percent() {
        return exam5Term4Percent;
    }

    public void setExam5Term4Percent(Integer exam5Term4Percent) {
        this.exam5Term4Percent = exam5Term4Percent;
    }
    /**
     * Sixth block: ten test and four term percentages, all starting at 0, but no name field.
     * Declaring these fields after the accessors has no effect on the mapping or on their initial
     * values.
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

    /**
     * Accessors for the sixth block work like those of the earlier blocks and do not check the
     * values they store.
     */
    public Integer getExam6Test1Percent() {
        return exam6Test1Percent;
    }

    public void setExam6Test1Percent(Integer exam6Test1Percent) {
        this.exam6Test1Percent = exam6Test1Percent;
    }

    public Integer getExam6Test2Percent() {
        return exam6Test2Percent;
    }

    public void setExam6Test2Percent(Integer exam6Test2Percent) {
        this.exam6Test2Percent = exam6Test2Percent;
    }

    public Integer getExam6Test3Percent() {
        return exam6Test3Percent;
    }

    public void setExam6Test3Percent(Integer exam6Test3Percent) {
        this.exam6Test3Percent = exam6Test3Percent;
    }

    public Integer getExam6Test4Percent() {
        return exam6Test4Percent;
    }

    public void setExam6Test4Percent(Integer exam6Test4Percent) {
        this.exam6Test4Percent = exam6Test4Percent;
    }

    public Integer getExam6Test5Percent() {
        return exam6Test5Percent;
    }

    public void setExam6Test5Percent(Integer exam6Test5Percent) {
        this.exam6Test5Percent = exam6Test5Percent;
    }

    public Integer getExam6Test6Percent() {
        return exam6Test6Percent;
    }

    public void setExam6Test6Percent(Integer exam6Test6Percent) {
        this.exam6Test6Percent = exam6Test6Percent;
    }

    public Integer getExam6Test7Percent() {
        return exam6Test7Percent;
    }

    public void setExam6Test7Percent(Integer exam6Test7Percent) {
        this.exam6Test7Percent = exam6Test7Percent;
    }

    public Integer getExam6Test8Percent() {
        return exam6Test8Percent;
    }

    public void setExam6Test8Percent(Integer exam6Test8Percent) {
        this.exam6Test8Percent = exam6Test8Percent;
    }

    public Integer getExam6Test9Percent() {
        return exam6Test9Percent;
    }

    public void setExam6Test9Percent(Integer exam6Test9Percent) {
        this.exam6Test9Percent = exam6Test9Percent;
    }

    public Integer getExam6Test10Percent() {
        return exam6Test10Percent;
    }

    public void setExam6Test10Percent(Integer exam6Test10Percent) {
        this.exam6Test10Percent = exam6Test10Percent;
    }

    public Integer getExam6Term1Percent() {
        return exam6Term1Percent;
    }

    public void setExam6Term1Percent(Integer exam6Term1Percent) {
        this.exam6Term1Percent = exam6Term1Percent;
    }

    public Integer getExam6Term2Percent() {
        return exam6Term2Percent;
    }

    public void setExam6Term2Percent(Integer exam6Term2Percent) {
        this.exam6Term2Percent = exam6Term2Percent;
    }

    public Integer getExam6Term3Percent() {
        return exam6Term3Percent;
    }

    public void setExam6Term3Percent(Integer exam6Term3Percent) {
        this.exam6Term3Percent = exam6Term3Percent;
    }

    public Integer getExam6Term4Percent() {
        return exam6Term4Percent;
    }

    public void setExam6Term4Percent(Integer exam6Term4Percent) {
        this.exam6Term4Percent = exam6Term4Percent;
    }
    /**
     * Seventh and last block, laid out like the sixth and also without a name field.
     */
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

    public Integer getExam7Test1Percent() {
        return exam7Test1Percent;
    }

    public void setExam7Test1Percent(Integer exam7Test1Percent) {
        this.exam7Test1Percent = exam7Test1Percent;
    }

    public Integer getExam7Test2Percent() {
        return exam7Test2Percent;
    }

    public void setExam7Test2Percent(Integer exam7Test2Percent) {
        this.exam7Test2Percent = exam7Test2Percent;
    }

    public Integer getExam7Test3Percent() {
        return exam7Test3Percent;
    }

    public void setExam7Test3Percent(Integer exam7Test3Percent) {
        this.exam7Test3Percent = exam7Test3Percent;
    }

    public Integer getExam7Test4Percent() {
        return exam7Test4Percent;
    }

    public void setExam7Test4Percent(Integer exam7Test4Percent) {
        this.exam7Test4Percent = exam7Test4Percent;
    }

    public Integer getExam7Test5Percent() {
        return exam7Test5Percent;
    }

    public void setExam7Test5Percent(Integer exam7Test5Percent) {
        this.exam7Test5Percent = exam7Test5Percent;
    }

    public Integer getExam7Test6Percent() {
        return exam7Test6Percent;
    }

    public void setExam7Test6Percent(Integer exam7Test6Percent) {
        this.exam7Test6Percent = exam7Test6Percent;
    }

    public Integer getExam7Test7Percent() {
        return exam7Test7Percent;
    }

    public void setExam7Test7Percent(Integer exam7Test7Percent) {
        this.exam7Test7Percent = exam7Test7Percent;
    }

    public Integer getExam7Test8Percent() {
        return exam7Test8Percent;
    }

    public void setExam7Test8Percent(Integer exam7Test8Percent) {
        this.exam7Test8Percent = exam7Test8Percent;
    }

    public Integer getExam7Test9Percent() {
        return exam7Test9Percent;
    }

    public void setExam7Test9Percent(Integer exam7Test9Percent) {
        this.exam7Test9Percent = exam7Test9Percent;
    }

    public Integer getExam7Test10Percent() {
        return exam7Test10Percent;
    }

    public void setExam7Test10Percent(Integer exam7Test10Percent) {
        this.exam7Test10Percent = exam7Test10Percent;
    }

    public Integer getExam7Term1Percent() {
        return exam7Term1Percent;
    }

    public void setExam7Term1Percent(Integer exam7Term1Percent) {
        this.exam7Term1Percent = exam7Term1Percent;
    }

    public Integer getExam7Term2Percent() {
        return exam7Term2Percent;
    }

    public void setExam7Term2Percent(Integer exam7Term2Percent) {
        this.exam7Term2Percent = exam7Term2Percent;
    }

    public Integer getExam7Term3Percent() {
        return exam7Term3Percent;
    }

    public void setExam7Term3Percent(Integer exam7Term3Percent) {
        this.exam7Term3Percent = exam7Term3Percent;
    }

    public Integer getExam7Term4Percent() {
        return exam7Term4Percent;
    }

    public void setExam7Term4Percent(Integer exam7Term4Percent) {
        this.exam7Term4Percent = exam7Term4Percent;
    }
    /**
     * Has no mapping annotation and no initializer, so it is null until setProfile is called.
     */
    private Profile profile;
    /**
     * Starts at 0 rather than null. In this class it is only read and written through its
     * accessors.
     */
    private Integer prevId = 0;

    public Integer getPrevId() {
        return prevId;
    }

    public void setPrevId(Integer prevId) {
        this.prevId = prevId;
    }
    /**
     * A unidirectional one-to-many through the join table examconfiguration_grades. Its column
     * EXAMCONFIGURATION_ID holds this configuration's ID, and examconfiguration_grade_id holds
     * each linked Grade's ID. The join rows are maintained only from this side. No cascade is
     * declared, so Grades must already be persisted before they are added, or flushing the link
     * fails.
     */
    @OneToMany(fetch = FetchType.LAZY)
    @JoinTable(name = "examconfiguration_grades",
    joinColumns =
    @JoinColumn(name = "EXAMCONFIGURATION_ID", referencedColumnName = "ID"),
    inverseJoinColumns =
    @JoinColumn(name = "examconfiguration_grade_id", referencedColumnName = "ID"))
    private List<Grade> grade;

    /**
     * Uses the is-prefix that JavaBeans property access expects for a primitive boolean, and
     * returns the default true unless it was changed.
     */
    public boolean isExamOverAllGrade() {
        return examOverAllGrade;
    }

    public void setExamOverAllGrade(boolean examOverAllGrade) {
        this.examOverAllGrade = examOverAllGrade;
    }

    public Integer getExamNoOfSubject() {
        return examNoOfSubject;
    }

    /**
     * Accepts null, because the field is a wrapper type, unlike examOverAllGrade.
     */
    public void setExamNoOfSubject(Integer examNoOfSubject) {
        this.examNoOfSubject = examNoOfSubject;
    }
}
