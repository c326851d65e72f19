package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * This class is used to set the default values for the desired fields.
 *
 */
@Entity
@Table(name = "master_settings")
public class MasterSettings implements Serializable, BaseEntity {

    private static final long serialVersionUID = 1L;
    /**
     * allocationSize 1 means each insert bumps the "MasterSettings_id" generator row by one, with
     * no block of ids reserved ahead.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "MasterSettingsGen")
    @TableGenerator(name = "MasterSettingsGen", pkColumnValue = "MasterSettings_id", allocationSize = 1)
    @Column(length = 2)
    private Integer id;
    /**
     * This field tells whether the employee code in the device is the same.
     */
    private boolean employeeCodeInDeviceIsSame;

    /**
     * This field tells whether a fixed shift is used.
     */
    private boolean fixedShift;

    /**
     * This field is used to store the begining time.
     */
    @Temporal(TemporalType.TIME)
    private Date beginTime;

    /**
     * This field is used to store the ending time.
     */
    @Temporal(TemporalType.TIME)
    private Date endTime;

    /**
     * This field is used to store the difference between the punch.
     */
    private Integer differenceBetweenPunch;

    /**
     * This field is used to store the punch begin duration.
     */
    private Integer punchBeginDuration;

    /**
     * This field is used to store the employee code range from.
     */
    private Integer employeeCodeRangeFrom;

    /**
     * This field is used to store the employee code range to.
     */
    private Integer employeeCodeRangeTo;

    /**
     * This field is used to store the student code range from.
     */
    private Integer studentCodeRangeFrom;

    /**
     * This field is used to store the student code range to.
     */
    private Integer studentCodeRangeTo;

    /**
     * This field is used to store the enable teacher id.
     */
    private boolean enableTeacherId;

    /**
     * This field used to store the enable shift time.
     */
    private boolean enableShiftTime;

    /**
     * This field is used to store the week off days.
     */
    private String weekOffDays;

    /**
     * School and profile are one-to-one and load eagerly by JPA default whenever these settings
     * are read.
     */
    @OneToOne
    private School school;
    @OneToOne
    private Profile profile;

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * The hash uses only id. Every unsaved instance hashes to 0, and the hash changes once the id
     * is assigned, so do not keep an unsaved instance in a hash-based collection across a save.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    /**
     * Two instances that both have a null id compare equal. A subclass instance with the same id
     * also compares equal.
     */
    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof MasterSettings)) {
            return false;
        }
        MasterSettings other = (MasterSettings) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.sysabex.sadmin.entity.MasterSettings[id=" + id + "]";
    }

    public School getSchool() {
        return school;
    }

    public void setSchool(School school) {
        this.school = school;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    @Override
    public String getName() {
        return null;
    }

    /**
     * The flags are primitive booleans, so each one is false on a newly built object until set.
     */
    public boolean isEmployeeCodeInDeviceIsSame() {
        return employeeCodeInDeviceIsSame;
    }

    public void setEmployeeCodeInDeviceIsSame(boolean employeeCodeInDeviceIsSame) {
        this.employeeCodeInDeviceIsSame = employeeCodeInDeviceIsSame;
    }

    public boolean isFixedShift() {
        return fixedShift;
    }

    public void setFixedShift(boolean fixedShift) {
        this.fixedShift = fixedShift;
    }

    public Date getBeginTime() {
        return beginTime;
    }

    /**
     * TemporalType.TIME stores only the time of day, and the calendar date of the given Date is
     * not kept. Compare loaded values by hours and minutes, not by full Date equality with the
     * value that was saved.
     */
    public void setBeginTime(Date beginTime) {
        this.beginTime = beginTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Integer getDifferenceBetweenPunch() {
        return differenceBetweenPunch;
    }

    public void setDifferenceBetweenPunch(Integer differenceBetweenPunch) {
        this.differenceBetweenPunch = differenceBetweenPunch;
    }

    public Integer getPunchBeginDuration() {
        return punchBeginDuration;
    }

    public void setPunchBeginDuration(Integer punchBeginDuration) {
        this.punchBeginDuration = punchBeginDuration;
    }

    public Integer getEmployeeCodeRangeFrom() {
        return employeeCodeRangeFrom;
    }

    /**
     * Nothing here checks that a From value is at most its To value, and both bounds are Integer
     * and may be null. Code reading the employee or student ranges must handle a missing or
     * reversed bound.
     */
    public void setEmployeeCodeRangeFrom(Integer employeeCodeRangeFrom) {
        this.employeeCodeRangeFrom = employeeCodeRangeFrom;
    }

    public Integer getEmployeeCodeRangeTo() {
        return employeeCodeRangeTo;
    }

    public void setEmployeeCodeRangeTo(Integer employeeCodeRangeTo) {
        this.employeeCodeRangeTo = employeeCodeRangeTo;
    }

    public Integer getStudentCodeRangeFrom() {
        return studentCodeRangeFrom;
    }

    public void setStudentCodeRangeFrom(Integer studentCodeRangeFrom) {
        this.studentCodeRangeFrom = studentCodeRangeFrom;
    }

    public Integer getStudentCodeRangeTo() {
        return studentCodeRangeTo;
    }

    public void setStudentCodeRangeTo(Integer studentCodeRangeTo) {
        this.studentCodeRangeTo = studentCodeRangeTo;
    }

    public boolean isEnableTeacherId() {
        return enableTeacherId;
    }

    public void setEnableTeacherId(boolean enableTeacherId) {
        this.enableTeacherId = enableTeacherId;
    }

    public boolean isEnableShiftTime() {
        return enableShiftTime;
    }

    public void setEnableShiftTime(boolean enableShiftTime) {
        this.enableShiftTime = enableShiftTime;
    }

    public String getWeekOffDays() {
        return weekOffDays;
    }

    /**
     * Free text; this class imposes no format on it.
     */
    public void setWeekOffDays(String weekOffDays) {
        this.weekOffDays = weekOffDays;
    }

}
