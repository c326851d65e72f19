/*
 * Persistent record of the school's own details: name and address, two logo images, bank details,
 * counters and the profile (academic year) currently selected. JPA reads and writes the fields
 * directly because @Id sits on a field. So logoutUrl, switchDate and enableGenie are still stored
 * and loaded, although each has only a getter or only a setter. The constructor gives a new
 * instance an empty Address. Identity follows the id, and unsaved instances are all equal to one
 * another.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The school itself: name, address, logos, bank details and the profile (academic year) that is
 * currently in use.
 */
@Entity
@Table(name = "school")
public class School implements Serializable, BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Ids come from the generator row named school_id, one value per insert since allocationSize
     * is 1.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "schoolGen")
    @TableGenerator(name = "schoolGen", pkColumnValue = "school_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "ID")
    private Integer id;

    /**
     * Stored in column SCHOOL_NAME rather than NAME. The getter also serves as the BaseEntity
     * name.
     */
    @Column(name = "SCHOOL_NAME")
    private String name;

    private String associationName;

    private String recognised;

    private String webSite;

    /**
     * Only a getter exists, so the value is whatever the stored row holds.
     */
    private String logoutUrl;

    private String pfNo;

    /**
     * Embedded, so the Address fields are columns of the school table itself rather than a
     * separate row.
     */
    @Embedded
    private Address address;

    // Both logos are sized like the photos of the other entities; LAZY is only a hint here.
    @Lob
    @Basic(fetch = FetchType.LAZY)
    @Column(length = 200000)
    private byte[] logo;

    @Lob
    @Basic(fetch = FetchType.LAZY)
    @Column(length = 200000)
    private byte[] logo2;

    // The profile (academic year) the school currently works in.
    @OneToOne
    private Profile profile;

    // When SchoolProfileBean last switched the school to another profile.
    @Temporal(TemporalType.TIMESTAMP)
    private Date switchDate;

    private String bankName;

    private String bankAddress;

    private String bankTelephoneNo;

    private String bankAccountNo;

    private String accountHolderName;

    /**
     * Primitive, so a new school starts with false. Only a getter exists, so any other value comes
     * from the stored row.
     */
    private boolean enableGenie;

    private String licenseKey;

    // ControllerBean sets it to 0 while it is still null and advances it on logins.
    private Integer loginCount;

    private Integer demoCount;

    /**
     * Starting with an empty Address lets callers fill in address fields on a new school without
     * first checking for null.
     */
    public School() {
        address = new Address();
    }

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAssociationName() {
        return associationName;
    }

    public void setAssociationName(String associationName) {
        this.associationName = associationName;
    }

    public String getRecognised() {
        return recognised;
    }

    public void setRecognised(String recognised) {
        this.recognised = recognised;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public String getLogoutUrl() {
        return logoutUrl;
    }

    public String getPfNo() {
        return pfNo;
    }

    public void setPfNo(String pfNo) {
        this.pfNo = pfNo;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public byte[] getLogo() {
        return logo;
    }

    public void setLogo(byte[] logo) {
        this.logo = logo;
    }

    public byte[] getLogo2() {
        return logo2;
    }

    public void setLogo2(byte[] logo2) {
        this.logo2 = logo2;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    /**
     * Write-only: no getter exists, but field access still persists the value.
     */
    public void setSwitchDate(Date switchDate) {
        this.switchDate = switchDate;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public String getBankTelephoneNo() {
        return bankTelephoneNo;
    }

    public void setBankTelephoneNo(String bankTelephoneNo) {
        this.bankTelephoneNo = bankTelephoneNo;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public boolean isEnableGenie() {
        return enableGenie;
    }

    public String getLicenseKey() {
        return licenseKey;
    }

    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public Integer getLoginCount() {
        return loginCount;
    }

    public void setLoginCount(Integer loginCount) {
        this.loginCount = loginCount;
    }

    public Integer getDemoCount() {
        return demoCount;
    }

    public void setDemoCount(Integer demoCount) {
        this.demoCount = demoCount;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Every unsaved school hashes to 0, which matches their being equal to one another.
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof School)) {
            return false;
        }
        School other = (School) object;
        // Ids compare by value, and two unsaved schools are equal. Traced: ids 3 and 3 give true.
        // Null and 3 fail the first test and give false. 3 and null give false because
        // 3.equals(null) is false. Null and null pass both tests and give true.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.sysabex.sadmin.entity.School[id=" + id + "]";
    }
}
