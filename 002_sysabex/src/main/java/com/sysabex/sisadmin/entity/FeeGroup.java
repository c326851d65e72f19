/*
 * JPA entity for the fee_group table, describing one fee group: its name and receipt labels,
 * boolean flags for the kind of fee, month and term counts, links to key-value slab
 * configurations, and the owning profile. The primary key comes from a table-based generator that
 * hands out one value at a time. equals and hashCode compare by id alone, while compareTo and both
 * named queries order by name. Changes to id and name are announced through a
 * PropertyChangeSupport; every other setter just assigns.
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

/**
 * The Class FeeGroup.
 */
@Entity
@Table(name="fee_group")
@NamedQueries({
	// The annual query matches on the anualFee flag. The monthly query matches a group whose
	// monthlyFee or dailyFee flag equals the single monthlyFee parameter, so passing true returns
	// both monthly and daily groups for the profile. Both queries sort by name.
	@NamedQuery(name="FeeGroup.findAnualFeeGroup",query="SELECT fg FROM FeeGroup fg WHERE fg.anualFee=:anualFee AND "
			+ "fg.profile=:profile ORDER BY fg.name"),
	@NamedQuery(name="FeeGroup.findMonthlyFeeGroup",query="SELECT fg FROM FeeGroup fg WHERE (fg.monthlyFee=:monthlyFee OR fg.dailyFee=:monthlyFee) AND "
			+ "fg.profile=:profile ORDER BY fg.name")
})
public class FeeGroup implements Serializable, BaseEntity, Comparable<FeeGroup>{
	
	// Marked transient so it is not persisted. Only setId and setName fire events through it.
	@Transient
	private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
	private static final long serialVersionUID = 1L;
	
	/** The id. */
	@TableGenerator(
            name="feegroupGen", 
            pkColumnValue="fee_group_id",
            allocationSize=1
        )
	@Id
	@GeneratedValue(strategy=GenerationType.TABLE, generator="feegroupGen")
	@Column(length=3)
	private Integer id;
	
	/** The name. */
	@Column(name="FEEGROUP_NAME",length=25)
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
	
	// Starts at 0. Nothing in this class increments it; a new value arrives only through
	// setReceiptCounter.
	private Integer receiptCounter = 0; 
	
	private boolean taxDeductedAtSource;
	
	private boolean customFee;
	
	private boolean preAdmissionFee;
	
	private boolean applicationFee;
	
	private boolean termFee;
	
	private boolean duesFeeGroup;
	
	private MaterialGroup materialGroup;
	
	// Defaults to 12. The 6 to 12 range is checked only when a Bean Validation validator runs, not
	// by the setter, so setNoOfMonths(3) is accepted until validation.
	@Max(12)
	@Min(6)
	private Integer noOfMonths = 12;
	
	// Defaults to 2 and must lie between 2 and 12 when validated. The setter does not check this.
	@Max(12)
	@Min(2)
	private Integer noOfTerms = 2;
	
	// Each slab field is a one-to-one link to a KVConfig row and may be null when no slab is
	// assigned.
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
	
	// Starts at 0 rather than null, so getPrevId returns a number even on a new group.
	private Integer prevId = 0;

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		Integer oldId = this.id;
		this.id = id;
		// PropertyChangeSupport skips the event when the old and new values are equal and
		// non-null. For example, setId(5) on a group whose id is already 5 fires nothing, while a
		// change from null to 5 fires.
		changeSupport.firePropertyChange("id", oldId, id);
	}

	// Depends only on id and is 0 while id is null. The hash therefore changes once the generator
	// assigns an id, and an instance placed in a HashSet before then is looked up in a different
	// bucket afterwards.
	@Override
	public int hashCode() {
		int hash = 0;
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		// TODO: Warning - this method won't work in the case the id fields are not set
		if (!(object instanceof FeeGroup)) {
			return false;
		}
		FeeGroup other = (FeeGroup) object;
		// Traced cases: ids 3 and 3 give true; null and 3 give false; and two groups that both
		// have a null id give true, because neither condition holds. A null or non-FeeGroup
		// argument already returned false at the instanceof check.
		if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		// Shows only the id after a fixed prefix, for example "...FeeGroup[id=7]", so two groups
		// with different names but the same id print identically.
		return "com.sysabex.sadmin.entity.FeeGroup[id=" + id + "]";
	}

	/**
	 * Gets the name.
	 *
	 * @return the name
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * Sets the name.
	 *
	 * @param name the new name
	 */
	public void setName(String name) {
		String oldName = this.name;
		this.name = name;
		changeSupport.firePropertyChange("name", oldName, name);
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

	public void setPreAdmissionFee(boolean preAdmissionFee) {
		this.preAdmissionFee = preAdmissionFee;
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

	@Override
	public int compareTo(FeeGroup o) {
		// Orders groups by String's case-sensitive natural order of name. Both names must be
		// non-null. The ordering does not match equals: two groups with the same name but
		// different ids compare as 0, so a TreeSet keeps only one of them.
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

	public void setReceiptCounter(Integer receiptCounter) {
		this.receiptCounter = receiptCounter;
	}
	
	
}
