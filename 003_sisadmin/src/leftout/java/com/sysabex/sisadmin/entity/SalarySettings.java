/*
 * JPA entity that persists one row of payroll settings in the table salary_settings. It holds
 * on/off flags for eight custom components plus loan and insurance, display strings, fixed amounts
 * and percentages for components five to eight, a calculation type per component, and two
 * BigDecimal salary bases. Identity comes only from the generated id, which drives equals and
 * hashCode. There is no behaviour beyond the getters and setters, so any callers read and write
 * the fields directly and apply the values themselves.
 */
package com.sysabex.sisadmin.entity;

import com.sysabex.sisadmin.type.CalculationType;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * Mapped to table salary_settings. It implements BaseEntity, whose getId and getName are
 * overridden below, and Serializable, with serialVersionUID fixed at 1.
 */
@Entity
@Table(name = "salary_settings")
public class SalarySettings implements Serializable, BaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * The key comes from a table generator whose row is keyed "salarySettings_id". With
     * allocationSize 1 the provider takes one value per insert instead of caching a block. Under
     * the JPA spec, length applies only to string-valued columns.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "salarySettingsGen")
    @TableGenerator(name = "salarySettingsGen", pkColumnValue = "salarySettings_id", allocationSize = 1)
    @Column(length = 2)
    private Integer id;
    /**
     * Primitive flags start as false, so a new instance has every custom component disabled until
     * a setter or a loaded row says otherwise.
     */
    private boolean enableCustomOne;
    private boolean enableCustomTwo;
    private boolean enableCustomThree;
    private boolean enableCustomFour;
    private boolean enableCustomFive;
    private boolean enableCustomSix;
    private boolean enableCustomSeven;
    private boolean enableCustomEight;
    /**
     * Components five and six carry an amount, and seven and eight carry a percent. All four stay
     * null until set, and nothing here checks sign or range.
     */
    private BigDecimal customFiveAmount;
    private BigDecimal customSixAmount;
    private BigDecimal customSevenPercent;
    private BigDecimal customEightPercent;
    
    private CalculationType customOneCalculationType = CalculationType.NONE;
    private CalculationType customTwoCalculationType = CalculationType.NONE;
    private CalculationType customThreeCalculationType = CalculationType.NONE;
    private CalculationType customFourCalculationType = CalculationType.NONE;
    private CalculationType customFiveCalculationType = CalculationType.NONE;
    private CalculationType customSixCalculationType = CalculationType.NONE;
    private CalculationType loanCalculationType = CalculationType.NONE;
    private CalculationType insuranceCalculationType = CalculationType.NONE;
    private CalculationType customSevenCalculationType = CalculationType.NONE;
    private CalculationType customEightCalculationType = CalculationType.NONE;
    
    /**
     * Loan and insurance flags also default to false.
     */
    private boolean enableLoan;
    private boolean enableInsurance;
    /**
     * Display strings for loan, insurance and components one to four, seven and eight. Five and
     * six have no string field in this class. All are null until set.
     */
    private String customTeacherLoan;
    private String customTeacherInsurance;
    private String customOne;
    private String customTwo;
    private String customThree;
    private String customFour;
    private String customSeven;
    private String customEight;
    /**
     * Two salary bases kept as BigDecimal to avoid binary rounding. Both are null until set.
     */
    private BigDecimal esicApplicableSalary;
    private BigDecimal pfSalary;
    
    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * The hash depends only on id. An unsaved instance with a null id hashes to 0, and id 3 hashes
     * to 3 through Integer.hashCode. The value changes once the generator assigns an id, so an
     * instance added to a hash-based set before persisting sits in the bucket for 0.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    /**
     * Equality is by id alone. Null or another type gives false through instanceof. Two instances
     * that both have a null id are equal. Ids 1 and 1 give true. Ids null and 1 give false through
     * the first clause, and ids 1 and null give false because 1.equals(null) is false.
     */
    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof SalarySettings)) {
            return false;
        }
        SalarySettings other = (SalarySettings) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The prefix is a fixed literal, not built from getClass(). For id 5 the result ends in
        // "SalarySettings[id=5]".
        return "com.sysabex.sadmin.entity.SalarySettings[id=" + id + "]";
    }

    /**
     * Satisfies BaseEntity but always returns null, so generic code that calls getName gets null
     * for this entity.
     */
    @Override
    public String getName() {
        return null;
    }

    public boolean isEnableCustomOne() {
        return enableCustomOne;
    }

    public void setEnableCustomOne(boolean enableCustomOne) {
        this.enableCustomOne = enableCustomOne;
    }

    public boolean isEnableCustomTwo() {
        return enableCustomTwo;
    }

    public void setEnableCustomTwo(boolean enableCustomTwo) {
        this.enableCustomTwo = enableCustomTwo;
    }

    public boolean isEnableCustomThree() {
        return enableCustomThree;
    }

    public void setEnableCustomThree(boolean enableCustomThree) {
        this.enableCustomThree = enableCustomThree;
    }

    public boolean isEnableCustomFour() {
        return enableCustomFour;
    }

    public void setEnableCustomFour(boolean enableCustomFour) {
        this.enableCustomFour = enableCustomFour;
    }

    public boolean isEnableCustomFive() {
        return enableCustomFive;
    }

    public void setEnableCustomFive(boolean enableCustomFive) {
        this.enableCustomFive = enableCustomFive;
    }

    public boolean isEnableCustomSix() {
        return enableCustomSix;
    }

    public void setEnableCustomSix(boolean enableCustomSix) {
        this.enableCustomSix = enableCustomSix;
    }

    public boolean isEnableCustomSeven() {
        return enableCustomSeven;
    }

    public void setEnableCustomSeven(boolean enableCustomSeven) {
        this.enableCustomSeven = enableCustomSeven;
    }

    public boolean isEnableCustomEight() {
        return enableCustomEight;
    }

    public void setEnableCustomEight(boolean enableCustomEight) {
        this.enableCustomEight = enableCustomEight;
    }

    public BigDecimal getCustomFiveAmount() {
        return customFiveAmount;
    }

    /**
     * The reference is stored as given. Sharing it with the caller is harmless because BigDecimal
     * is immutable.
     */
    public void setCustomFiveAmount(BigDecimal customFiveAmount) {
        this.customFiveAmount = customFiveAmount;
    }

    public BigDecimal getCustomSixAmount() {
        return customSixAmount;
    }

    public void setCustomSixAmount(BigDecimal customSixAmount) {
        this.customSixAmount = customSixAmount;
    }

    public BigDecimal getCustomSevenPercent() {
        return customSevenPercent;
    }

    public void setCustomSevenPercent(BigDecimal customSevenPercent) {
        this.customSevenPercent = customSevenPercent;
    }

    public BigDecimal getCustomEightPercent() {
        return customEightPercent;
    }

    public void setCustomEightPercent(BigDecimal customEightPercent) {
        this.customEightPercent = customEightPercent;
    }
    
    public CalculationType getCustomOneCalculationType() {
        return customOneCalculationType;
    }

    /**
     * Null is accepted here and replaces the NONE default, so readers of these getters cannot rely
     * on a non-null value after a setter call. The same holds for every calculation-type setter
     * below.
     */
    public void setCustomOneCalculationType(CalculationType customOneCalculationType) {
        this.customOneCalculationType = customOneCalculationType;
    }

    public CalculationType getCustomTwoCalculationType() {
        return customTwoCalculationType;
    }

    public void setCustomTwoCalculationType(CalculationType customTwoCalculationType) {
        this.customTwoCalculationType = customTwoCalculationType;
    }

    public CalculationType getCustomThreeCalculationType() {
        return customThreeCalculationType;
    }

    public void setCustomThreeCalculationType(CalculationType customThreeCalculationType) {
        this.customThreeCalculationType = customThreeCalculationType;
    }

    public CalculationType getCustomFourCalculationType() {
        return customFourCalculationType;
    }

    public void setCustomFourCalculationType(CalculationType customFourCalculationType) {
        this.customFourCalculationType = customFourCalculationType;
    }

    public CalculationType getCustomFiveCalculationType() {
        return customFiveCalculationType;
    }

    public void setCustomFiveCalculationType(CalculationType customFiveCalculationType) {
        this.customFiveCalculationType = customFiveCalculationType;
    }

    public CalculationType getCustomSixCalculationType() {
        return customSixCalculationType;
    }

    public void setCustomSixCalculationType(CalculationType customSixCalculationType) {
        this.customSixCalculationType = customSixCalculationType;
    }

    public CalculationType getLoanCalculationType() {
        return loanCalculationType;
    }

    /**
     * Loan and insurance have their own calculation types, next to the enableLoan and
     * enableInsurance flags further down.
     */
    public void setLoanCalculationType(CalculationType loanCalculationType) {
        this.loanCalculationType = loanCalculationType;
    }

    public CalculationType getInsuranceCalculationType() {
        return insuranceCalculationType;
    }

    public void setInsuranceCalculationType(CalculationType insuranceCalculationType) {
        this.insuranceCalculationType = insuranceCalculationType;
    }

    public CalculationType getCustomSevenCalculationType() {
        return customSevenCalculationType;
    }

    public void setCustomSevenCalculationType(CalculationType customSevenCalculationType) {
        this.customSevenCalculationType = customSevenCalculationType;
    }

    public CalculationType getCustomEightCalculationType() {
        return customEightCalculationType;
    }

    public void setCustomEightCalculationType(CalculationType customEightCalculationType) {
        this.customEightCalculationType = customEightCalculationType;
    }
    
    

    public boolean isEnableLoan() {
        return enableLoan;
    }

    /**
     * Stored without touching loanCalculationType, so turning the flag off leaves the chosen type
     * in place for when it is turned back on.
     */
    public void setEnableLoan(boolean enableLoan) {
        this.enableLoan = enableLoan;
    }

    public boolean isEnableInsurance() {
        return enableInsurance;
    }

    public void setEnableInsurance(boolean enableInsurance) {
        this.enableInsurance = enableInsurance;
    }

    public String getCustomTeacherLoan() {
        return customTeacherLoan;
    }

    /**
     * Plain string assignment with no trimming or length check. Null and empty strings are kept as
     * given.
     */
    public void setCustomTeacherLoan(String customTeacherLoan) {
        this.customTeacherLoan = customTeacherLoan;
    }

    public String getCustomTeacherInsurance() {
        return customTeacherInsurance;
    }

    public void setCustomTeacherInsurance(String customTeacherInsurance) {
        this.customTeacherInsurance = customTeacherInsurance;
    }

    public String getCustomOne() {
        return customOne;
    }

    public void setCustomOne(String customOne) {
        this.customOne = customOne;
    }

    public String getCustomTwo() {
        return customTwo;
    }

    public void setCustomTwo(String customTwo) {
        this.customTwo = customTwo;
    }

    public String getCustomThree() {
        return customThree;
    }

    public void setCustomThree(String customThree) {
        this.customThree = customThree;
    }

    public String getCustomFour() {
        return customFour;
    }

    public void setCustomFour(String customFour) {
        this.customFour = customFour;
    }

    public String getCustomSeven() {
        return customSeven;
    }

    public void setCustomSeven(String customSeven) {
        this.customSeven = customSeven;
    }

    public String getCustomEight() {
        return customEight;
    }

    public void setCustomEight(String customEight) {
        this.customEight = customEight;
    }  

    public BigDecimal getEsicApplicableSalary() {
        return esicApplicableSalary;
    }

    /**
     * Stored as given. Scale and precision are whatever the caller's BigDecimal carries, subject
     * to the column definition the provider creates.
     */
    public void setEsicApplicableSalary(BigDecimal esicApplicableSalary) {
        this.esicApplicableSalary = esicApplicableSalary;
    }

    public BigDecimal getPfSalary() {
        return pfSalary;
    }

    /**
     * Like the setter above, it accepts null and stores the caller's value unchanged.
     */
    public void setPfSalary(BigDecimal pfSalary) {
        this.pfSalary = pfSalary;
    }    
}
