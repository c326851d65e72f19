/*
 * JPA entity for one fee group in the fee_group table: a name, receipt naming and counter
 * settings, boolean flags that mark the billing cycle (annual, monthly, daily, term, due, custom,
 * pre-admission, application), and one-to-one links to KVConfig slab rows. The two named queries
 * list a profile's groups by billing-cycle flag, sorted by name. Identity, equality and hashing
 * rest only on the generated id, while natural ordering rests on the name. Only setId and setName
 * fire change events through the transient changeSupport; every other setter just assigns its
 * field.
 */
package com.sysabex.sisadmin.entity;

import java.beans.PropertyChangeSupport;
import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Transient;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;

@Entity
@Table(name = "fee_group")
@NamedQueries({
    // findAnualFeeGroup filters on the anualFee flag within one profile. findMonthlyFeeGroup binds
    // its single monthlyFee parameter to both the monthlyFee and dailyFee columns. Passing true
    // therefore returns groups that have either flag set. Passing false returns groups where at
    // least one of the two flags is false. Both queries need a profile parameter and sort by the
    // FEEGROUP_NAME column.
    @NamedQuery(name = "FeeGroup.findAnualFeeGroup", query = "SELECT fg FROM FeeGroup fg WHERE fg.anualFee=:anualFee AND fg.profile=:profile ORDER BY fg.name"),
    @NamedQuery(name = "FeeGroup.findMonthlyFeeGroup", query = "SELECT fg FROM FeeGroup fg WHERE (fg.monthlyFee=:monthlyFee OR fg.dailyFee=:monthlyFee) AND fg.profile=:profile ORDER BY fg.name")})
public class FeeGroup implements Serializable, BaseEntity, Comparable<FeeGroup> {

    // Kept out of persistence by @Transient and built per instance with this entity as the event
    // source; setId and setName are the only methods that use it.
    @Transient
    private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
    private static final long serialVersionUID = 1L;
    // Each insert takes the next value from the generator table row keyed "fee_group_id";
    // allocationSize 1 means one value is fetched per new group rather than a block.
    @TableGenerator(name = "feegroupGen", pkColumnValue = "fee_group_id", allocationSize = 1)
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "feegroupGen")
    @Column(length = 3)
    private Integer id;
    @Column(name = "FEEGROUP_NAME", length = 25)
    private String name;
    private boolean enableEditAmount;
    private boolean enableNewReceiptNo;
    private String alias;
    private String receiptFeeGrpNameI;
    private String description;
    private String receiptFeeGrpName;
    private boolean anualFee;
    private boolean dueFee;
    private boolean monthlyFee;
    private boolean dailyFee;
    private boolean enableFeeGrpReceiptCounter;
    // Starts at 0 for new groups; no method here increments it, so any counting happens through
    // setReceiptCounter.
    private Integer receiptCounter = 0;
    private boolean taxDeductedAtSource;
    private boolean customFee;
    private boolean preAdmissionFee;
    private boolean applicationFee;
    private boolean termFee;
    private boolean duesFeeGroup;
    private MaterialGroup materialGroup;
    // Bean Validation accepts 6 through 12 inclusive, so a value of 5 or 13 fails validation; new
    // groups start at 12.
    @Max(12L)
    @Min(6L)
    private Integer noOfMonths = 12;
    // Accepts 2 through 12 inclusive; new groups default to 2 terms.
    @Max(12L)
    @Min(2L)
    private Integer noOfTerms = 2;
    // Each of the four slab fields is a separate one-to-one reference to a KVConfig row and may be
    // null when no slab is assigned.
    @OneToOne
    private KVConfig feeSlab;
    @OneToOne
    private KVConfig transportFeeSlab;
    @OneToOne
    private KVConfig customFeeSlabs1;
    @OneToOne
    private KVConfig customFeeSlabs2;
    private boolean enableAllMonthsCustomFee;
    private String receiptName;
    private Profile profile;
    // Defaults to 0 rather than null, so new groups report 0 until setPrevId is called.
    private Integer prevId = 0;

    @Override
    public Integer getId() {
        return id;
    }

    // Fires an "id" change with the old and new values; PropertyChangeSupport sends nothing when
    // both values are equal and non-null, so re-setting the same id is silent.
    public void setId(Integer id) {
        Integer oldId = this.id;
        this.id = id;
        changeSupport.firePropertyChange("id", oldId, id);
    }

    // Hash is the id's hash, or 0 before the id is generated. An instance placed in a HashSet
    // before persisting changes bucket once the id is assigned.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    // Two groups are equal only when their ids match, and any two groups without an id are equal
    // to each other. Names and flags play no part.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof FeeGroup)) {
            return false;
        }
        FeeGroup other = (FeeGroup) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.sysabex.sadmin.entity.FeeGroup[id=" + id + "]";
    }

    @Override
    public String getName() {
        return name;
    }

    // Same event pattern as setId, under the property name "name".
    public void setName(String name) {
        String oldStr = this.name;
        this.name = name;
        changeSupport.firePropertyChange("name", oldStr, name);

    }

    public boolean isAnualFee() {
        return anualFee;
    }

    public void setAnualFee(boolean anualFee) {
        this.anualFee = anualFee;
    }

    public boolean isMonthlyFee() {
        return monthlyFee;
    }

    public void setMonthlyFee(boolean monthlyFee) {
        this.monthlyFee = monthlyFee;
    }

    public boolean isTaxDeductedAtSource() {
        return taxDeductedAtSource;
    }

    public void setTaxDeductedAtSource(boolean taxDeductedAtSource) {
        this.taxDeductedAtSource = taxDeductedAtSource;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public Integer getPrevId() {
        return prevId;
    }

    public void setPrevId(Integer prevId) {
        this.prevId = prevId;
    }

    public boolean isTermFee() {
        return termFee;
    }

    public void setTermFee(boolean termFee) {
        this.termFee = termFee;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public KVConfig getFeeSlab() {
        return feeSlab;
    }

    public void setFeeSlab(KVConfig feeSlab) {
        this.feeSlab = feeSlab;
    }

    public KVConfig getTransportFeeSlab() {
        return transportFeeSlab;
    }

    public void setTransportFeeSlab(KVConfig transportFeeSlab) {
        this.transportFeeSlab = transportFeeSlab;
    }

    public KVConfig getCustomFeeSlabs1() {
        return customFeeSlabs1;
    }

    public void setCustomFeeSlabs1(KVConfig customFeeSlabs1) {
        this.customFeeSlabs1 = customFeeSlabs1;
    }

    public KVConfig getCustomFeeSlabs2() {
        return customFeeSlabs2;
    }

    public void setCustomFeeSlabs2(KVConfig customFeeSlabs2) {
        this.customFeeSlabs2 = customFeeSlabs2;
    }

    public boolean isCustomFee() {
        return customFee;
    }

    public void setCustomFee(boolean customFee) {
        this.customFee = customFee;
    }

    public Integer getNoOfMonths() {
        return noOfMonths;
    }

    public void setNoOfMonths(Integer noOfMonths) {
        this.noOfMonths = noOfMonths;
    }

    public boolean isDailyFee() {
        return dailyFee;
    }

    public void setDailyFee(boolean dailyFee) {
        this.dailyFee = dailyFee;
    }

    public boolean isPreAdmissionFee() {
        return preAdmissionFee;
    }

    public void setPreAdmissionFee(boolean isPreAdmissionFee) {
        this.preAdmissionFee = isPreAdmissionFee;
    }

    public boolean isApplicationFee() {
        return applicationFee;
    }

    public void setApplicationFee(boolean applicationFee) {
        this.applicationFee = applicationFee;
    }

    public boolean isEnableAllMonthsCustomFee() {
        return enableAllMonthsCustomFee;
    }

    public void setEnableAllMonthsCustomFee(boolean enableAllMonthsCustomFee) {
        this.enableAllMonthsCustomFee = enableAllMonthsCustomFee;
    }

    // Orders alphabetically by name using String.compareTo, which is case-sensitive. A null name
    // on this or the other group throws NullPointerException. This ordering can disagree with
    // equals, which compares ids.
    @Override
    public int compareTo(FeeGroup o) {
        return this.name.compareTo(o.getName());
    }

    public Integer getNoOfTerms() {
        return noOfTerms;
    }

    public void setNoOfTerms(Integer noOfTerms) {
        this.noOfTerms = noOfTerms;
    }

    public String getReceiptFeeGrpNameI() {
        return receiptFeeGrpNameI;
    }

    public void setReceiptFeeGrpNameI(String receiptFeeGrpNameI) {
        this.receiptFeeGrpNameI = receiptFeeGrpNameI;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getReceiptFeeGrpName() {
        return receiptFeeGrpName;
    }

    public void setReceiptFeeGrpName(String receiptFeeGrpName) {
        this.receiptFeeGrpName = receiptFeeGrpName;
    }

    public String getReceiptName() {
        return receiptName;
    }

    public void setReceiptName(String receiptName) {
        this.receiptName = receiptName;
    }

    public boolean isDueFee() {
        return dueFee;
    }

    public void setDueFee(boolean dueFee) {
        this.dueFee = dueFee;
    }

    public MaterialGroup getMaterialGroup() {
        return materialGroup;
    }

    public void setMaterialGroup(MaterialGroup materialGroup) {
        this.materialGroup = materialGroup;
    }

    public boolean isDuesFeeGroup() {
        return duesFeeGroup;
    }

    public void setDuesFeeGroup(boolean duesFeeGroup) {
        this.duesFeeGroup = duesFeeGroup;
    }

    public boolean isEnableEditAmount() {
        return enableEditAmount;
    }

    public void setEnableEditAmount(boolean enableEditAmount) {
        this.enableEditAmount = enableEditAmount;
    }

    public boolean isEnableNewReceiptNo() {
        return enableNewReceiptNo;
    }

    public void setEnableNewReceiptNo(boolean enableNewReceiptNo) {
        this.enableNewReceiptNo = enableNewReceiptNo;
    }

    public boolean isEnableFeeGrpReceiptCounter() {
        return enableFeeGrpReceiptCounter;
    }

    public void setEnableFeeGrpReceiptCounter(boolean enableFeeGrpReceiptCounter) {
        this.enableFeeGrpReceiptCounter = enableFeeGrpReceiptCounter;
    }

    public Integer getReceiptCounter() {
        return receiptCounter;
    }

    // Plain assignment with no change event; a null stored here replaces the 0 default.
    public void setReceiptCounter(Integer receiptCounter) {
        this.receiptCounter = receiptCounter;
    }

}
