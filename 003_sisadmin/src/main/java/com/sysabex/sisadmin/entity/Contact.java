/*
 * Maps one row of the contact table through JPA field access, since the @Id sits on a field. The
 * id comes from a table generator, the name column is required, and the other fields are optional
 * columns or lazy links to other entities. Identity rests on the id alone, because equals and
 * hashCode read nothing else. An unsaved contact therefore hashes to 0 and equals any other
 * unsaved contact.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * An outside contact of the school with its company, address, service period and level, the
 * staff members linked to it and an expense and an income head. MessageSendBean sends the
 * transient message to the mobile number.
 */
@Entity
@Table(name = "contact")
public class Contact implements Serializable, BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * allocationSize 1 means no block of ids is reserved ahead. Each new contact reads and bumps
     * the generator row keyed "contact_id" on its own.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "contactGen")
    @TableGenerator(name = "contactGen", pkColumnValue = "contact_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "ID")
    private Integer id;

    /**
     * optional = false marks CONTACT_NAME as required, so persisting a contact whose name is null
     * can be refused by the provider or the schema.
     */
    @Basic(optional = false)
    @Column(name = "CONTACT_NAME")
    private String name;

    /**
     * Fields without annotations are still persistent basic columns under JPA defaults, named
     * after the field by the provider's naming rules.
     */
    private String companyName;

    private String address;

    private String telephoneno;

    private String mobileno;

    private String emailId;

    private String website;

    private String details;

    private String summary;

    private String level;

    private String qos;

    /**
     * TemporalType.DATE keeps only the calendar day, so any time of day set on startDate or
     * endDate is dropped on store.
     */
    @Temporal(TemporalType.DATE)
    private Date startDate;

    @Temporal(TemporalType.DATE)
    private Date endDate;

    /**
     * internalPerson and teacherName are two separate links to Teachers, each with its own foreign
     * key column. LAZY lets the provider delay loading the referenced row until it is first read.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    private Teachers internalPerson;

    @ManyToOne(fetch = FetchType.LAZY)
    private Teachers teacherName;

    /**
     * expenses and income both point at Expense and are independent columns, so the two can name
     * the same row.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    private Expense expenses;

    @ManyToOne(fetch = FetchType.LAZY)
    private Expense income;

    /**
     * Transient, so JPA never writes or reads it; after a load it is null until set again.
     */
    @Transient
    private String message;

    public Contact() {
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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTelephoneno() {
        return telephoneno;
    }

    public void setTelephoneno(String telephoneno) {
        this.telephoneno = telephoneno;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getQos() {
        return qos;
    }

    public void setQos(String qos) {
        this.qos = qos;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Teachers getInternalPerson() {
        return internalPerson;
    }

    public void setInternalPerson(Teachers internalPerson) {
        this.internalPerson = internalPerson;
    }

    public Teachers getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(Teachers teacherName) {
        this.teacherName = teacherName;
    }

    public Expense getExpenses() {
        return expenses;
    }

    public void setExpenses(Expense expenses) {
        this.expenses = expenses;
    }

    public Expense getIncome() {
        return income;
    }

    public void setIncome(Expense income) {
        this.income = income;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The hash is the id's own value, so id 42 gives 42, and it is 0 while id is null. The hash
     * therefore changes once persist assigns an id.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof also rejects null, so equals(null) is false without a separate check.
        if (!(object instanceof Contact)) {
            return false;
        }
        Contact other = (Contact) object;
        // Returns false when exactly one id is null, or when both are set and differ. Two null ids
        // fall through to true.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    /**
     * Shows only the class name and id, for example "[id=5]", or "[id=null]" before the contact is
     * saved.
     */
    @Override
    public String toString() {
        return "com.sysabex.sadmin.entity.Contact[id=" + id + "]";
    }
}
