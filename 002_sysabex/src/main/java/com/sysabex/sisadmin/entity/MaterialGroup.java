/*
 * Persistent JPA record of a named material group: it links to grades through a join table, owns a
 * cascaded list of material quantities, and carries two custom service labels with their amounts
 * plus a final total. Its id comes from a table-based generator, and equals and hashCode both use
 * only that id, so a group's hash and equality change once the provider assigns the id on insert.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

@Entity
@Table(name = "material_group")
public class MaterialGroup implements Serializable,BaseEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * With allocationSize 1, the generator row keyed "materialGroup_id" advances by one on each
	 * insert, so no block of ids is reserved ahead.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "materialGroupGen")
	@TableGenerator(name = "materialGroupGen", pkColumnValue = "materialGroup_id", allocationSize = 1)
	@Column(name = "MATERIALGROUP_ID",length = 2)
	private Integer id;
	private String name;
	
	/**
	 * Loaded lazily: the grades are found through rows of materialgroup_grade that pair this
	 * group's MATERIALGROUP_ID with a grade's ID. Read the list while the persistence context is
	 * open.
	 */
	@OneToMany(fetch = FetchType.LAZY)
	@JoinTable(name = "materialgroup_grade", joinColumns = {
			@JoinColumn(name = "MaterialGroup_MATERIALGROUP_ID", referencedColumnName = "MATERIALGROUP_ID") }, inverseJoinColumns = @JoinColumn(name = "GRADE_ID", referencedColumnName = "ID"))	
	private List<Grade> gradeList;
	
	private String serviceCustomOne;
	
	private String serviceCustomTwo;
	
	/**
	 * The amounts start at zero rather than null, so a newly built group can be summed without
	 * null checks; a setter can still store null.
	 */
	private BigDecimal serviceCustomOneAmt= BigDecimal.ZERO;
	
	private BigDecimal serviceCustomTwoAmt= BigDecimal.ZERO;	

	private BigDecimal finalTotal= BigDecimal.ZERO;
	
	private Profile profile;
	
	/**
	 * Starts at 0 rather than null until a caller sets it.
	 */
	private Integer prevId = 0;
	
	private String alias;
	
	@OneToOne
	private KVConfig customFeeSlabsInventory;
	
	/**
	 * Every operation cascades, so persisting, merging or removing the group does the same to its
	 * quantities. The foreign key is held in the quantity table's MATERIALGROUP_MATERIALGROUP_ID
	 * column, not in material_group.
	 */
	@OneToMany(cascade = CascadeType.ALL)
	@JoinColumn(name = "MATERIALGROUP_MATERIALGROUP_ID", referencedColumnName = "MATERIALGROUP_ID")
	private List<MaterialQuantity> materialQuantityList;

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	public int hashCode() {
		// A null id hashes to 0, so every group without an id falls into the same bucket.
		int hash = 0;
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		// TODO: Warning - this method won't work in the case the id fields are
		// not set
		if (!(object instanceof MaterialGroup)) {
			return false;
		}
		MaterialGroup other = (MaterialGroup) object;
		// Returns false when only one side's id is null or when the ids differ. Two groups whose
		// ids are both null count as equal. For example, ids 3 and 3 give true, and ids 3 and null
		// give false.
		if ((this.id == null && other.id != null)
				|| (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "com.sysabex.sadmin.entity.MaterialGroup[id=" + id + "]";
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<Grade> getGradeList() {
		return gradeList;
	}

	public void setGradeList(List<Grade> gradeList) {
		this.gradeList = gradeList;
	}

	public String getServiceCustomOne() {
		return serviceCustomOne;
	}

	public void setServiceCustomOne(String serviceCustomOne) {
		this.serviceCustomOne = serviceCustomOne;
	}

	public String getServiceCustomTwo() {
		return serviceCustomTwo;
	}

	public void setServiceCustomTwo(String serviceCustomTwo) {
		this.serviceCustomTwo = serviceCustomTwo;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public BigDecimal getServiceCustomOneAmt() {
		return serviceCustomOneAmt;
	}

	public void setServiceCustomOneAmt(BigDecimal serviceCustomOneAmt) {
		this.serviceCustomOneAmt = serviceCustomOneAmt;
	}

	public BigDecimal getServiceCustomTwoAmt() {
		return serviceCustomTwoAmt;
	}

	public void setServiceCustomTwoAmt(BigDecimal serviceCustomTwoAmt) {
		this.serviceCustomTwoAmt = serviceCustomTwoAmt;
	}

	public BigDecimal getFinalTotal() {
		return finalTotal;
	}

	public void setFinalTotal(BigDecimal finalTotal) {
		this.finalTotal = finalTotal;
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

	public KVConfig getCustomFeeSlabsInventory() {
		return customFeeSlabsInventory;
	}

	public void setCustomFeeSlabsInventory(KVConfig customFeeSlabsInventory) {
		this.customFeeSlabsInventory = customFeeSlabsInventory;
	}

	/**
	 * Returns the held list itself, so adding to it changes what the cascade writes on the next
	 * merge or flush.
	 */
	public List<MaterialQuantity> getMaterialQuantityList() {
		return materialQuantityList;
	}

	public void setMaterialQuantityList(
			List<MaterialQuantity> materialQuantityList) {
		this.materialQuantityList = materialQuantityList;
	}
}
