/*
 * Holds a pre-admission applicant. It extends Person, whose first and last names feed getName, and
 * adds embedded Demography and Address, a lazily loaded photo, links to Teachers, two KVConfig
 * slabs and a Profile, plus a PreAdmission that is cascaded with it. A new instance starts with
 * empty PreAdmission, Address and Demography objects and status NEW, so callers can fill nested
 * fields at once. Identity rests on the generated id alone.
 */
package com.sysabex.sisadmin.entity;

import com.sysabex.sisadmin.type.AdmissionStatusType;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * students_preadmission table entity bean 
 * 
 */

@Entity
@Table(name = "students_preadmission")
public class StudentPre extends Person implements Serializable, BaseEntity{

	/**
	 * The id lives in the STUDENTPre_ID column, and optional = false marks it as non-null. The
	 * generator row is keyed by studentpre_id, with one id per insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "studentsPreGen")
	@TableGenerator(name = "studentsPreGen", pkColumnValue = "studentpre_id", allocationSize = 1)
	@Basic(optional = false)
    @Column(name = "STUDENTPre_ID")
    private Integer id;
	
	/**
	 * Embedded: the Demography values are stored as columns of this same row, not as a separate
	 * entity.
	 */
	@Embedded
	private Demography demography;
	
	@Embedded
	private  Address	address;
	
	/**
	 * The photo is stored as a large object with a 200000-byte column length. LAZY on a basic
	 * field is only a hint, so whether the bytes load with the row depends on the provider.
	 */
	@Lob
	@Basic(fetch = FetchType.LAZY)
	@Column(length=200000)
	private byte[] photo;
	
	/**
	 * A stored flag only. Setting it does not remove the row, so queries must filter on it
	 * themselves.
	 */
	private boolean deleted;
	
	@OneToOne(fetch=FetchType.LAZY)
	private Teachers teachers;
	
	@OneToOne(fetch=FetchType.LAZY)
	private KVConfig feeSlab;
	
	@OneToOne(fetch=FetchType.LAZY)
	private KVConfig transportSlab;
	
	/**
	 * CascadeType.ALL applies persist, merge and remove on this applicant to its PreAdmission as
	 * well. The empty one created in the constructor is therefore inserted together with the
	 * applicant.
	 */
	@OneToOne(cascade=CascadeType.ALL,fetch=FetchType.LAZY)
	private PreAdmission preAdmission;

	private AdmissionStatusType admissionStatusType=AdmissionStatusType.NEW;
	
	@OneToOne
	private Profile profile;
	
	/**
	 * Pre-filling the nested objects means getPreAdmission, getAddress and getDemography return
	 * non-null on new instances. A setter can still replace any of them with null.
	 */
	public StudentPre() {
		// for JPA
		preAdmission=new PreAdmission();
		address=new Address();
		demography=new Demography();
	}

	 

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
	
	 
	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public Demography getDemography() {
		return this.demography;
	}
	 
	public void setDemography(Demography demography) {
		this.demography = demography;
	}


	public PreAdmission getPreAdmission() {
		return preAdmission;
	}


	public void setPreAdmission(PreAdmission preAdmission) {
		this.preAdmission = preAdmission;
	}


	public boolean isDeleted() {
		return deleted;
	}


	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}


	public byte[] getPhoto() {
		return photo;
	}


	public void setPhoto(byte[] photo) {
		this.photo = photo;
	}

	public Profile getProfile() {
		return profile;
	}

 
	public AdmissionStatusType getAdmissionStatusType() {
		return admissionStatusType;
	}

	public void setAdmissionStatusType(AdmissionStatusType admissionStatusType) {
		this.admissionStatusType = admissionStatusType;
	}
	
	/**
	 * Hashes only the id: 31 + id.hashCode(). Id 5 gives 36, and an unsaved applicant gives 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}
 

	/**
	 * Uses instanceof, so subclasses can compare equal. Only the id is compared.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof StudentPre))
			return false;
		StudentPre other = (StudentPre) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}


	public void setProfile(Profile profile) {
		this.profile = profile;
	}


	/**
	 * Joins the Person first and last names with one space. Because string concatenation renders
	 * null as "null", a missing last name yields text ending in "null".
	 */
	@Override
	public String getName() {
		return getFirstName() + " " + getLastName();
	}


	public KVConfig getFeeSlab() {
		return feeSlab;
	}


	public void setFeeSlab(KVConfig feeSlab) {
		this.feeSlab = feeSlab;
	}


	public KVConfig getTransportSlab() {
		return transportSlab;
	}


	public void setTransportSlab(KVConfig transportSlab) {
		this.transportSlab = transportSlab;
	}


	public void setTeachers(Teachers teachers) {
		this.teachers = teachers;
	}


	public Teachers getTeachers() {
		return teachers;
	}

}
