package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * The time table of one class and section; its day rows are TimeTable entities.
 */
@Entity
@Table(name = "time_table_class_details")
public class TimeTableClassDetails implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "timeTableClassDetailsGen")
	@TableGenerator(name = "timeTableClassDetailsGen", pkColumnValue = "time_table_class_details_id", allocationSize = 1)
	private Integer id;

	@OneToOne
	private Grade grade;

	@OneToOne
	private Section section;

	/**
	 * The day rows, on the column of TimeTable.timeTableClassDetails. A new time table is saved
	 * with the day rows queued on the page, which do not point back at it yet, so this side writes
	 * the link and saves them with it.
	 */
	@OneToMany(cascade = CascadeType.ALL)
	@JoinColumn(name = "TIMETABLECLASSDETAILS_ID", referencedColumnName = "ID")
	private List<TimeTable> timeTableList;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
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

	public List<TimeTable> getTimeTableList() {
		return timeTableList;
	}

	public void setTimeTableList(List<TimeTable> timeTableList) {
		this.timeTableList = timeTableList;
	}

	@Override
	public int hashCode() {
		int hash = 0;
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	/**
	 * Two time tables without an id are equal.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof TimeTableClassDetails)) {
			return false;
		}
		TimeTableClassDetails other = (TimeTableClassDetails) object;
		if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "com.sysabex.sisadmin.entity.TimeTableClassDetails[id=" + id + "]";
	}

}
