/*
 * Persistent attendance row for one student and day. It links to the student, grade, section,
 * profile and the student's history, and holds a whole-day flag and two per-session flags. New
 * rows come from the eight-argument constructor, which sets every stored field except id and
 * history. The attendance string and the many Integer counters are transient: both constructors
 * leave them null, and they hold only what callers fill in. Identity follows the id, and all
 * unsaved rows are equal to one another and hash to 0.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * Attendance of one student on one day: present for the whole day, and for the session pages the
 * morning and afternoon flags, which are set when the student is absent in that session (both
 * false count as a full day present). The counters below are not stored; the summary reports and
 * graphs use instances of this class as rows of per-section counts.
 */
@Entity
@Table(name = "student_daily_attendance")
public class StudentDailyAttendance implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "studentDailyAttendanceGen")
	@TableGenerator(name = "studentDailyAttendanceGen", pkColumnValue = "student_daily_attendance_id", allocationSize = 1)
	private Integer id;

	@ManyToOne
	private Student student;

	/**
	 * Grade and section are kept on the row besides the student link, so rows can be selected by
	 * grade and section without joining to the student.
	 */
	@OneToOne
	private Grade grade;

	@OneToOne
	private Section section;

	/**
	 * Only the day is kept, so a day is looked up by equality.
	 */
	@Temporal(TemporalType.DATE)
	private Date attendanceDate;

	/**
	 * A wrapper, so a row whose column is NULL loads as null and isPresent then returns null. Rows
	 * built by the eight-argument constructor always hold true or false.
	 */
	private Boolean present;

	/**
	 * Primitive and false by default. A row made with the no-argument constructor therefore counts
	 * as present in both sessions under the class's rule.
	 */
	private boolean morning;

	private boolean afternoon;

	@OneToOne
	private Profile profile;

	/**
	 * History of the student the record belongs to; the grade-wise queries leave out students
	 * whose history is marked discontinued.
	 */
	@OneToOne
	private StudentHistory history;

	/**
	 * "Present" or "Absent", filled in for the daily attendance sheet.
	 */
	@Transient
	private String attendance;

	/**
	 * Per-section counts for the summary reports: M = morning, A = afternoon.
	 */
	@Transient
	private Integer boysMPresent;

	/**
	 * Like every counter here, this is neither written on persist nor loaded, so it reads null on
	 * a new or reloaded instance until code sets it.
	 */
	@Transient
	private Integer boysMAbsent;

	@Transient
	private Integer girlsMPresent;

	@Transient
	private Integer girlsMAbsent;

	@Transient
	private Integer boysAPresent;

	@Transient
	private Integer boysAAbsent;

	@Transient
	private Integer girlsAPresent;

	@Transient
	private Integer girlsAAbsent;

	@Transient
	private Integer totalMPresent;

	@Transient
	private Integer totalMAbsent;

	@Transient
	private Integer totalAPresent;

	@Transient
	private Integer totalAAbsent;

	@Transient
	private Integer total;

	@Transient
	private Integer boysPresent;

	@Transient
	private Integer boysAbsent;

	@Transient
	private Integer girlsPresent;

	@Transient
	private Integer girlsAbsent;

	@Transient
	private Integer totalPresent;

	@Transient
	private Integer totalAbsent;

	public StudentDailyAttendance() {
		// for JPA
	}

	/**
	 * Boxes present into the Boolean field, and id stays null until persist. No constructor or
	 * method in this class sets history, so a row created here has no history link.
	 */
	public StudentDailyAttendance(Student student, Grade grade, Section section, Date attendanceDate, boolean present,
			boolean morning, boolean afternoon, Profile profile) {
		this.student = student;
		this.grade = grade;
		this.section = section;
		this.attendanceDate = attendanceDate;
		this.present = present;
		this.morning = morning;
		this.afternoon = afternoon;
		this.profile = profile;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Student getStudent() {
		return student;
	}

	public void setStudent(Student student) {
		this.student = student;
	}

	public Grade getGrade() {
		return grade;
	}

	public void setGrade(Grade grade) {
		this.grade = grade;
	}

	public Section getSection() {
		return section;
	}

	public void setSection(Section section) {
		this.section = section;
	}

	public Date getAttendanceDate() {
		return attendanceDate;
	}

	public void setAttendanceDate(Date attendanceDate) {
		this.attendanceDate = attendanceDate;
	}

	public Boolean isPresent() {
		return present;
	}

	public void setPresent(Boolean present) {
		this.present = present;
	}

	public boolean isMorning() {
		return morning;
	}

	public void setMorning(boolean morning) {
		this.morning = morning;
	}

	public boolean isAfternoon() {
		return afternoon;
	}

	public void setAfternoon(boolean afternoon) {
		this.afternoon = afternoon;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	public String getAttendance() {
		return attendance;
	}

	public void setAttendance(String attendance) {
		this.attendance = attendance;
	}

	public Integer getBoysMPresent() {
		return boysMPresent;
	}

	public void setBoysMPresent(Integer boysMPresent) {
		this.boysMPresent = boysMPresent;
	}

	public Integer getBoysMAbsent() {
		return boysMAbsent;
	}

	public void setBoysMAbsent(Integer boysMAbsent) {
		this.boysMAbsent = boysMAbsent;
	}

	public Integer getGirlsMPresent() {
		return girlsMPresent;
	}

	public void setGirlsMPresent(Integer girlsMPresent) {
		this.girlsMPresent = girlsMPresent;
	}

	public Integer getGirlsMAbsent() {
		return girlsMAbsent;
	}

	public void setGirlsMAbsent(Integer girlsMAbsent) {
		this.girlsMAbsent = girlsMAbsent;
	}

	public Integer getBoysAPresent() {
		return boysAPresent;
	}

	public void setBoysAPresent(Integer boysAPresent) {
		this.boysAPresent = boysAPresent;
	}

	public Integer getBoysAAbsent() {
		return boysAAbsent;
	}

	public void setBoysAAbsent(Integer boysAAbsent) {
		this.boysAAbsent = boysAAbsent;
	}

	public Integer getGirlsAPresent() {
		return girlsAPresent;
	}

	public void setGirlsAPresent(Integer girlsAPresent) {
		this.girlsAPresent = girlsAPresent;
	}

	public Integer getGirlsAAbsent() {
		return girlsAAbsent;
	}

	public void setGirlsAAbsent(Integer girlsAAbsent) {
		this.girlsAAbsent = girlsAAbsent;
	}

	public Integer getTotalMPresent() {
		return totalMPresent;
	}

	public void setTotalMPresent(Integer totalMPresent) {
		this.totalMPresent = totalMPresent;
	}

	public Integer getTotalMAbsent() {
		return totalMAbsent;
	}

	public void setTotalMAbsent(Integer totalMAbsent) {
		this.totalMAbsent = totalMAbsent;
	}

	public Integer getTotalAPresent() {
		return totalAPresent;
	}

	public void setTotalAPresent(Integer totalAPresent) {
		this.totalAPresent = totalAPresent;
	}

	public Integer getTotalAAbsent() {
		return totalAAbsent;
	}

	public void setTotalAAbsent(Integer totalAAbsent) {
		this.totalAAbsent = totalAAbsent;
	}

	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

	public Integer getBoysPresent() {
		return boysPresent;
	}

	public void setBoysPresent(Integer boysPresent) {
		this.boysPresent = boysPresent;
	}

	public Integer getBoysAbsent() {
		return boysAbsent;
	}

	public void setBoysAbsent(Integer boysAbsent) {
		this.boysAbsent = boysAbsent;
	}

	public Integer getGirlsPresent() {
		return girlsPresent;
	}

	public void setGirlsPresent(Integer girlsPresent) {
		this.girlsPresent = girlsPresent;
	}

	public Integer getGirlsAbsent() {
		return girlsAbsent;
	}

	public void setGirlsAbsent(Integer girlsAbsent) {
		this.girlsAbsent = girlsAbsent;
	}

	public Integer getTotalPresent() {
		return totalPresent;
	}

	public void setTotalPresent(Integer totalPresent) {
		this.totalPresent = totalPresent;
	}

	public Integer getTotalAbsent() {
		return totalAbsent;
	}

	public void setTotalAbsent(Integer totalAbsent) {
		this.totalAbsent = totalAbsent;
	}

	@Override
	public int hashCode() {
		int hash = 0;
		// Every unsaved row hashes to 0, and the value changes once persist assigns the id.
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	/**
	 * Two records without an id are equal.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof StudentDailyAttendance)) {
			return false;
		}
		StudentDailyAttendance other = (StudentDailyAttendance) object;
		// Traced: ids 10 and 10 give true, and 10 and 11 give false. Null and 10, or 10 and null,
		// give false, while null and null give true. A hash set of new rows built before saving
		// therefore keeps only one of them.
		if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "com.sysabex.sisadmin.entity.StudentDailyAttendance[id=" + id + "]";
	}

}
