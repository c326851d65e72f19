package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * One punch read from a biometric device. The rows of att_log are written by the program that
 * collects the punches; this application only reads them. empCode is the student or employee id
 * as text, devSn the serial number of the device (Device.serialNo).
 */
@Entity
@Table(name = "att_log")
public class AttLog implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "attLogGen")
	@TableGenerator(name = "attLogGen", pkColumnValue = "att_log_id", allocationSize = 1)
	private Integer id;

	@Column(name = "WORK_CODE")
	private String workCode;

	@Column(name = "FINGER_PRINT")
	private Boolean fingerPrint;

	/**
	 * Date and time of the punch.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "PUNCH_DATE")
	private Date punchDate;

	@Column(name = "DEVICE_SERIAL_NO")
	private String devSn;

	@Column(name = "EMPLOYEE_CODE")
	private String empCode;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setWorkCode(String workCode) {
		this.workCode = workCode;
	}

	public void setFingerPrint(Boolean fingerPrint) {
		this.fingerPrint = fingerPrint;
	}

	public Date getPunchDate() {
		return punchDate;
	}

	public void setPunchDate(Date punchDate) {
		this.punchDate = punchDate;
	}

	public String getDevSn() {
		return devSn;
	}

	public void setDevSn(String devSn) {
		this.devSn = devSn;
	}

	public String getEmpCode() {
		return empCode;
	}

	public void setEmpCode(String empCode) {
		this.empCode = empCode;
	}

	@Override
	public int hashCode() {
		int hash = 0;
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	/**
	 * Rows built from the native queries have no id, and all of them compare equal.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof AttLog)) {
			return false;
		}
		AttLog other = (AttLog) object;
		if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "com.sysabex.sisadmin.entity.AttLog[id=" + id + "]";
	}

}
