/*
 * Embeddable JPA value holding a person's demographic and birth details, including religion,
 * parents' occupations and income, caste, place of birth and mother tongue. Its fields are mapped
 * into the table of whichever entity embeds it. The caste link is a one-to-one association to a
 * Caste entity rather than text.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.OneToOne;

@Embeddable
public class Demography implements Serializable {
	private static final long serialVersionUID = 6404843028607028783L;
	/**
	 * religion is the only field marked non-optional, which declares it required to the
	 * persistence provider. It maps to the RELIGION column, limited to 20 characters.
	 */
	@Basic(optional = false)
	@Column(name="RELIGION", length = 20)
	private String religion;
	private String fatherOccupation;
	private String motherOccupation;
	/**
	 * Primitive double, so it reads 0.0 when unset and cannot hold null, unlike the boxed
	 * familyMember.
	 */
	private double fatherIncome;
	private String parentQualification;
	@Column(length = 3)
	private Integer familyMember;
	/**
	 * Holds a reference to a Caste entity, so the link is stored through the embedding entity's
	 * table.
	 */
	@OneToOne
	private Caste caste;
	@Column(length = 25)
	private String placeOfBirth;
	@Column(length = 25)
	private String birthDistrict;
	@Column(length = 25)
	private String taluk;
	@Column(length = 25)
	private String birthState;
	/**
	 * New instances start with "Indian", and setNationality can replace that value or set it to
	 * null.
	 */
	@Column(length = 25)
	private String nationality="Indian";
	@Column(length = 25)
	private String motherTongue;
	private String subCaste;

	public String getMotherTongue() {
		return motherTongue;
	}

	public void setMotherTongue(String motherTongue) {
		this.motherTongue = motherTongue;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public String getReligion() {
		return religion;
	}

	public void setReligion(String religion) {
		this.religion = religion;
	}

	public Caste getCaste() {
		return caste;
	}

	public void setCaste(Caste caste) {
		this.caste = caste;
	}

	public String getPlaceOfBirth() {
		return placeOfBirth;
	}

	public void setPlaceOfBirth(String placeOfBirth) {
		this.placeOfBirth = placeOfBirth;
	}

	public String getFatherOccupation() {
		return fatherOccupation;
	}

	public void setFatherOccupation(String fatherOccupation) {
		this.fatherOccupation = fatherOccupation;
	}

	public String getBirthDistrict() {
		return birthDistrict;
	}

	public void setBirthDistrict(String birthDistrict) {
		this.birthDistrict = birthDistrict;
	}

	public String getBirthState() {
		return birthState;
	}

	public void setBirthState(String birthState) {
		this.birthState = birthState;
	}

	public double getFatherIncome() {
		return fatherIncome;
	}

	public void setFatherIncome(double fatherIncome) {
		this.fatherIncome = fatherIncome;
	}

	public Integer getFamilyMember() {
		return familyMember;
	}

	public void setFamilyMember(Integer familyMember) {
		this.familyMember = familyMember;
	}

	public String getMotherOccupation() {
		return motherOccupation;
	}

	public void setMotherOccupation(String motherOccupation) {
		this.motherOccupation = motherOccupation;
	}

	public String getParentQualification() {
		return parentQualification;
	}

	public void setParentQualification(String parentQualification) {
		this.parentQualification = parentQualification;
	}

	public String getSubCaste() {
		return subCaste;
	}

	public void setSubCaste(String subCaste) {
		this.subCaste = subCaste;
	}

	public String getTaluk() {
		return taluk;
	}

	public void setTaluk(String taluk) {
		this.taluk = taluk;
	}

}
