/*
 * Persists one pay record in the salary table, tying a Teachers row and a Profile to a month, a
 * required amount and gross salary, present and working day counts, integer hrLoan, insurance and
 * customOne to customFour values, and BigDecimal customFive to customEight values plus two custom
 * amounts that start at zero. The named queries read records back by month and profile, and four
 * of them narrow the set through the joined teacher's enablePF, designationType and jobType.
 * Identity comes from a table-generated id, which alone drives equals and hashCode, and getName
 * reads through to the profile.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;

import org.springframework.format.annotation.NumberFormat;

/**
 * All five queries need both :month and :profile bound; the PF variants also need
 * :designationType, and the job-type ones :jobtype in lower case. The PF and non-PF pairs compare
 * enablePF with the literals 'true' and 'false', so a teacher whose value is neither, or null,
 * appears in findByMonth but in none of the other four.
 */
@NamedQueries({
    @NamedQuery(name = "Salary.findByMonth", 
            query = "SELECT sa FROM Salary sa WHERE sa.month=:month "
                    + " AND sa.profile=:profile"),
    @NamedQuery(name = "Salary.findByMonthPFStaff", query = "SELECT sa FROM "
            + "Salary sa WHERE sa.teachersId.enablePF='true' "
            + "AND sa.teachersId.designationType=:designationType AND "
            + "sa.month=:month  AND sa.profile=:profile"),
    @NamedQuery(name = "Salary.findByMonthNonPFStaff", query = "SELECT sa FROM "
            + "Salary sa WHERE  sa.teachersId.enablePF='false' "
            + "AND sa.teachersId.designationType=:designationType "
            + "AND sa.month=:month  AND sa.profile=:profile"),
    @NamedQuery(name = "Salary.findByMonthPFStaffByJobType", 
            query = "SELECT sa FROM Salary sa WHERE  sa.teachersId.enablePF='true' "
            + "AND sa.teachersId.designationType=:designationType AND "
            + "sa.teachersId.jobType=:jobtype AND sa.month=:month  AND sa.profile=:profile"),
    @NamedQuery(name = "Salary.findByMonthNonPFStaffByJobType", 
            query = "SELECT sa FROM Salary sa WHERE  sa.teachersId.enablePF='false' "
            + "AND sa.teachersId.designationType=:designationType "
            + "AND sa.teachersId.jobType=:jobtype AND sa.month=:month  AND sa.profile=:profile")})
@Entity
@Table(name = "salary")
public class Salary implements Serializable, BaseEntity {

    private static final long serialVersionUID = 1L;
    // Keys come from the generator table row keyed salary_id; with allocationSize 1 each insert
    // takes the next value straight from that row instead of reserving a block, and id stays null
    // until the entity is persisted.
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "salaryGen")
    @TableGenerator(name = "salaryGen", pkColumnValue = "salary_id", allocationSize = 1)
    private Integer id;
    // Only the date part is stored, so any time of day on the Date is dropped on the round trip.
    @Temporal(TemporalType.DATE)
    private Date effectiveDate;
    // JPA applies column length only to string columns, so length 1 does not bound this Integer,
    // and nothing here checks the month's range.
    @Column(name = "SAL_MONTH", length = 1)
    private Integer month;
    // Required column, yet only the four-argument constructor sets it, so records built any other
    // way need setAmount before they are persisted.
    @Basic(optional = false)
    @Column(name = "AMOUNT")
    private BigDecimal amount;
    // Owning side of the link to the teacher through TEACHER_ID; the named queries reach enablePF,
    // designationType and jobType along this path.
    @JoinColumn(name = "TEACHER_ID", referencedColumnName = "TEACHER_ID")
    @ManyToOne
    private Teachers teachersId;
    // Bean Validation limits a non-null value to 0 through 31 and lets null pass; the pattern
    // prints one decimal place, so 22 shows as 22.0 and 21.5 as 21.5.
    @Max(31)
    @Min(0)
    @Column(length = 4)
    @NumberFormat(pattern = "##.0")
    private BigDecimal presentDays;
    @Column(length = 4)
    @NumberFormat(pattern = "##.0")
    private BigDecimal noOfWorkingDays;
    // Required like amount, but no constructor sets it, so every record needs setGrossSalary
    // before persisting.
    @Basic(optional = false)
    @Column(name = "GROSS_SALARY")
    private BigDecimal grossSalary;
    // Lazy fetching of a basic field is only a hint the provider may ignore; hrLoan below carries
    // no such hint and loads with the row.
    @Basic(fetch = FetchType.LAZY)
    private Integer insurance;
    private Integer hrLoan;
    @Basic(fetch = FetchType.LAZY)
    private Integer customOne;
    @Basic(fetch = FetchType.LAZY)
    private Integer customTwo;
    @Basic(fetch = FetchType.LAZY)
    private Integer customThree;
    @Basic(fetch = FetchType.LAZY)
    private Integer customFour;
    private BigDecimal customFive;
    private BigDecimal customSix;
    private BigDecimal customSeven;
    private BigDecimal customEight;
    // Start at zero rather than null, so a fresh record already holds numbers here; the setters
    // can still store null.
    private BigDecimal customFiveAmount = BigDecimal.ZERO;
    private BigDecimal customSixAmount = BigDecimal.ZERO;
    @ManyToOne
    private Profile profile;

    // Needed by JPA to build instances from rows; leaves every field null except the two zero
    // amounts.
    public Salary() {
    }

    public Salary(Date effectiveDate, Teachers teachersId, Profile profile) {
        this.effectiveDate = effectiveDate;
        this.teachersId = teachersId;
        this.profile = profile;
    }

    // Fills month, working days and the integer fields but not amount, grossSalary or presentDays;
    // the two required columns must be set afterwards.
    public Salary(Date effectiveDate, Teachers teachersId,
            Profile profile, Integer month, BigDecimal noOfWorkingDays,
            Integer hrLoan, Integer insurance,
            Integer customOne, Integer customTwo,
            Integer customThree, Integer customFour) {
        this.month = month;
        this.noOfWorkingDays = noOfWorkingDays;

        this.hrLoan = hrLoan;
        this.insurance = insurance;

        this.customOne = customOne;
        this.customTwo = customTwo;
        this.customThree = customThree;
        this.customFour = customFour;

        this.effectiveDate = effectiveDate;
        this.teachersId = teachersId;
        this.profile = profile;
    }

    // Sets amount but leaves grossSalary, the other required column, for a later setter call.
    public Salary(Date effectiveDate, BigDecimal amount, Teachers teachersId, Profile profile) {
        this.effectiveDate = effectiveDate;
        this.amount = amount;
        this.teachersId = teachersId;
        this.profile = profile;
    }

    public Teachers getTeachersId() {
        return teachersId;
    }

    public void setTeachersId(Teachers teachersId) {
        this.teachersId = teachersId;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    // Depends only on id: 0 while the entity is unsaved, then the id's hash, so the value changes
    // once persistence assigns the key.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    // Compares by id alone; a null argument or another type fails the instanceof test, and two
    // unsaved instances, both with null ids, count as equal.
    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Salary)) {
            return false;
        }
        Salary other = (Salary) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.sysabex.complaintregister.entity.Salary[id=" + id + "]";
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public Integer getMonth() {
        return month;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    // Reads the name from the profile, so it throws NullPointerException on a record built with
    // the no-arg constructor before setProfile is called.
    @Override
    public String getName() {
        return profile.getName();
    }

    public BigDecimal getPresentDays() {
        return presentDays;
    }

    public void setPresentDays(BigDecimal presentDays) {
        this.presentDays = presentDays;
    }

    public BigDecimal getNoOfWorkingDays() {
        return noOfWorkingDays;
    }

    public void setNoOfWorkingDays(BigDecimal noOfWorkingDays) {
        this.noOfWorkingDays = noOfWorkingDays;
    }

    public Integer getInsurance() {
        return insurance;
    }

    public void setInsurance(Integer insurance) {
        this.insurance = insurance;
    }

    public Integer getHrLoan() {
        return hrLoan;
    }

    public void setHrLoan(Integer hrLoan) {
        this.hrLoan = hrLoan;
    }

    public Integer getCustomOne() {
        return customOne;
    }

    public void setCustomOne(Integer customOne) {
        this.customOne = customOne;
    }

    public Integer getCustomTwo() {
        return customTwo;
    }

    public void setCustomTwo(Integer customTwo) {
        this.customTwo = customTwo;
    }

    public Integer getCustomThree() {
        return customThree;
    }

    public void setCustomThree(Integer customThree) {
        this.customThree = customThree;
    }

    public Integer getCustomFour() {
        return customFour;
    }

    public void setCustomFour(Integer customFour) {
        this.customFour = customFour;
    }

    public BigDecimal getCustomFive() {
        return customFive;
    }

    public void setCustomFive(BigDecimal customFive) {
        this.customFive = customFive;
    }

    public BigDecimal getCustomSix() {
        return customSix;
    }

    public void setCustomSix(BigDecimal customSix) {
        this.customSix = customSix;
    }

    public BigDecimal getCustomSeven() {
        return customSeven;
    }

    public void setCustomSeven(BigDecimal customSeven) {
        this.customSeven = customSeven;
    }

    public BigDecimal getCustomEight() {
        return customEight;
    }

    public void setCustomEight(BigDecimal customEight) {
        this.customEight = customEight;
    }

    public BigDecimal getCustomFiveAmount() {
        return customFiveAmount;
    }

    public void setCustomFiveAmount(BigDecimal customFiveAmount) {
        this.customFiveAmount = customFiveAmount;
    }

    public BigDecimal getCustomSixAmount() {
        return customSixAmount;
    }

    public void setCustomSixAmount(BigDecimal customSixAmount) {
        this.customSixAmount = customSixAmount;
    }

    public BigDecimal getGrossSalary() {
        return grossSalary;
    }

    public void setGrossSalary(BigDecimal grossSalary) {
        this.grossSalary = grossSalary;
    }
}
