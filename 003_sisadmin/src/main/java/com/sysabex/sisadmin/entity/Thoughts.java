package com.sysabex.sisadmin.entity;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * 
 * Thoughts is an entity class that represents Thoughts.
 * 
 */
@Entity
@Table(name = "thoughts")
public class Thoughts {

	/**
	 * The counter is kept in the generator row keyed "thoughts_id". With allocation size 1, each
	 * insert takes exactly one value.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "thoughtsGen")
	@TableGenerator(name = "thoughtsGen", pkColumnValue = "thoughts_id", allocationSize = 1)
	@Basic(optional = false)
	@Column(name = "THOUGHTS_ID")
	private Integer id;
	/**
	 * The name is required. The quote-of-the-day import stores the quote here cut to 255
	 * characters, so the column holds 255.
	 */
	@Basic(optional = false)
	@Column(name = "THOUGHTS_NAME", length = 255)
	private String name;
	private String thoughts;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getThoughts() {
		return thoughts;
	}

	public void setThoughts(String thoughts) {
		this.thoughts = thoughts;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
