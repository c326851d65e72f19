/*
 * Maps a row of the feestructure table: a fee, the grades it applies to, a total amount, a
 * profile, and four KVConfig slab links (fee, transport and two custom). Each slab link has a
 * matching @Transient string that is never stored, so callers set and read it alongside the
 * entity. Identity rests on the table-generated id alone, because equals and hashCode read only id
 * and getName always returns null.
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

/**
 * Implements BaseEntity through getId and getName, and Serializable with a fixed serialVersionUID
 * of 1.
 */
@Entity
@Table(name = "feestructure")
public class FeeStructure implements Serializable, BaseEntity {

    private static final long serialVersionUID = 1L;
    /**
     * The id is drawn from a table generator keyed by the row value feeStructure_id. With
     * allocationSize 1, each insert fetches exactly one new value.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "feeStructureGen")
    @TableGenerator(name = "feeStructureGen", pkColumnValue = "feeStructure_id", allocationSize = 1)
    @Column(length = 2)
    private Integer id;
    /**
     * fee, gradeList and profile all start null; gradeList stays null rather than empty until
     * setGradeList is called.
     */
    private Fee fee;
    private List<Grade> gradeList;
    private BigDecimal totalAmount = BigDecimal.ZERO;
    private Profile profile;
    @OneToOne
    private KVConfig feeSlab; 
    @OneToOne
    private KVConfig transportFeeSlab;
    @OneToOne
    private KVConfig customFeeSlabs1;
    @OneToOne
    private KVConfig customFeeSlabs2;   
	/**
	 * These value strings are excluded from persistence, so a loaded entity has them null until a
	 * caller sets them.
	 */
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
     * The hash is the id's hash, or 0 when id is null. For example, id 7 hashes to 7, since
     * Integer.hashCode returns the value itself, and every unsaved instance hashes to 0.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    /**
     * Returns true when the argument is a FeeStructure with an equal id. Two instances that both
     * have null ids count as equal. A null argument fails the instanceof test and returns false.
     */
    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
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
        // The output is fixed text plus the id. For example, id 3 prints
        // com.sysabex.sadmin.entity.FeeStructure[id=3], and an unsaved instance prints [id=null].
        return "com.sysabex.sadmin.entity.FeeStructure[id=" + id + "]";
    }

    /**
     * Returns null for every instance, so callers of BaseEntity.getName must cope with null here.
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

	/**
	 * @return the feeSlabValue
	 */
	public String getFeeSlabValue() {
		return feeSlabValue;
	}

	/**
	 * @param feeSlabValue the feeSlabValue to set
	 */
	public void setFeeSlabValue(String feeSlabValue) {
		this.feeSlabValue = feeSlabValue;
	}

	/**
	 * @return the transportFeeSlabValue
	 */
	public String getTransportFeeSlabValue() {
		return transportFeeSlabValue;
	}

	/**
	 * @param transportFeeSlabValue the transportFeeSlabValue to set
	 */
	public void setTransportFeeSlabValue(String transportFeeSlabValue) {
		this.transportFeeSlabValue = transportFeeSlabValue;
	}

	/**
	 * @return the customFeeSlabs1Value
	 */
	public String getCustomFeeSlabs1Value() {
		return customFeeSlabs1Value;
	}

	/**
	 * @param customFeeSlabs1Value the customFeeSlabs1Value to set
	 */
	public void setCustomFeeSlabs1Value(String customFeeSlabs1Value) {
		this.customFeeSlabs1Value = customFeeSlabs1Value;
	}

	/**
	 * @return the customFeeSlabs2Value
	 */
	public String getCustomFeeSlabs2Value() {
		return customFeeSlabs2Value;
	}

	/**
	 * @param customFeeSlabs2Value the customFeeSlabs2Value to set
	 */
	public void setCustomFeeSlabs2Value(String customFeeSlabs2Value) {
		this.customFeeSlabs2Value = customFeeSlabs2Value;
	}

}
