/*
 * Persists a fee structure through JPA as a row of the feestructure table, tying a fee, a grade
 * list, a profile and a total amount to four one-to-one KVConfig slab references. Each slab
 * reference has a matching @Transient String field that is never stored and is filled only through
 * its setter. Identity rests entirely on the generated id, because equals and hashCode both read
 * only that field.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Transient;

@Entity
@Table(name = "feestructure")
public class FeeStructure implements Serializable,BaseEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * Ids come from a table generator keyed by feeStructure_id; allocationSize 1 means each insert
	 * advances the generator row by one instead of reserving a block of ids in memory.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "feeStructureGen")
	@TableGenerator(name = "feeStructureGen", pkColumnValue = "feeStructure_id", allocationSize = 1)
	@Column(length=2)
	private Integer id;

	private Fee fee;

	private List<Grade> gradeList;

	/**
	 * totalAmount starts at zero rather than null, so adding to a new structure needs no null
	 * check.
	 */
	private BigDecimal totalAmount = BigDecimal.ZERO;;

	private Profile profile;
	
	
	/**
	 * Each slab is a separate one-to-one link to a KVConfig row; with no initializer, any of the
	 * four is null until set.
	 */
	@OneToOne
	private KVConfig feeSlab;
	@OneToOne
	private KVConfig transportFeeSlab;
	@OneToOne
	private KVConfig customFeeSlabs1;
	@OneToOne
	private KVConfig customFeeSlabs2;
	
	@Transient
	private String feeSlabValue;
	@Transient
	private String transportFeeSlabValue;
	@Transient
	private String customFeeSlabs1Value;
	@Transient
	private String customFeeSlabs2Value;

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * The hash is the id's hash, or 0 while id is null, so it changes once an id is assigned; add
	 * a new instance to a HashSet or use it as a HashMap key only after it has its id, or it will
	 * not be found again.
	 */
	@Override
	public int hashCode() {
		int hash = 0;
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	/**
	 * Compares ids only: two instances with id 7 are equal whatever their other fields hold, two
	 * instances with null ids are also equal, and null against 7 is not. A null argument fails the
	 * instanceof test and returns false.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof FeeStructure)) {
			return false;
		}
		FeeStructure other = (FeeStructure) object;
		if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "com.sysabex.sadmin.entity.FeeStructure[id=" + id + "]";
	}

	/**
	 * Always returns null, so callers going through BaseEntity.getName must handle a null name for
	 * this type.
	 */
	@Override
	public String getName() {
		return null;
	}

	public Fee getFee() {
		return fee;
	}

	public void setFee(Fee fee) {
		this.fee = fee;
	}

	public List<Grade> getGradeList() {
		return gradeList;
	}

	public void setGradeList(List<Grade> gradeList) {
		this.gradeList = gradeList;
	}

	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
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

	public String getFeeSlabValue() {
		return feeSlabValue;
	}

	public void setFeeSlabValue(String feeSlabValue) {
		this.feeSlabValue = feeSlabValue;
	}

	public String getTransportFeeSlabValue() {
		return transportFeeSlabValue;
	}

	public void setTransportFeeSlabValue(String transportFeeSlabValue) {
		this.transportFeeSlabValue = transportFeeSlabValue;
	}

	public String getCustomFeeSlabs1Value() {
		return customFeeSlabs1Value;
	}

	public void setCustomFeeSlabs1Value(String customFeeSlabs1Value) {
		this.customFeeSlabs1Value = customFeeSlabs1Value;
	}

	public String getCustomFeeSlabs2Value() {
		return customFeeSlabs2Value;
	}

	public void setCustomFeeSlabs2Value(String customFeeSlabs2Value) {
		this.customFeeSlabs2Value = customFeeSlabs2Value;
	}
}
