package com.sysabex.sisadmin.entity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * A descriptive indicator (skill remark) given with subject marks. SkillListConverter looks
 * indicators up by name and creates unknown names; only indicators with a label are offered in
 * the select lists.
 */
@Entity
@Table(name = "indicator")
public class Indicator implements Serializable, BaseEntity {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "indicatorGen")
	@TableGenerator(name = "indicatorGen", pkColumnValue = "indicator_id", allocationSize = 1)
	private Integer id;

	private String name;

	private String indicatorLabel;

	/**
	 * Id of the indicator this one was copied from when the year was switched.
	 */
	private Integer prevId;

	@OneToOne
	private Profile profile;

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

	public String getIndicatorLabel() {
		return indicatorLabel;
	}

	public void setIndicatorLabel(String indicatorLabel) {
		this.indicatorLabel = indicatorLabel;
	}

	public Integer getPrevId() {
		return prevId;
	}

	public void setPrevId(Integer prevId) {
		this.prevId = prevId;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	@Override
	public int hashCode() {
		int hash = 0;
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	/**
	 * Two indicators without an id are equal.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Indicator)) {
			return false;
		}
		Indicator other = (Indicator) object;
		if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "com.sysabex.sisadmin.entity.Indicator[id=" + id + "]";
	}

}
