/*
 * Maps a news item from the vendor feed to "marvel_news": title, long description, source url,
 * picture bytes, and a transient file path filled in for display. The class defines no equals or
 * hashCode, so instances compare by object identity. Two loads of the same row are equal only when
 * one persistence context returns the same instance.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Transient;

/**
 * A news item fetched from the vendor's news feed. The url identifies an item, so the same item
 * is not stored twice.
 */
@Entity
@Table(name = "marvel_news")
public class MarvelNews implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Keys come one per insert from the generator-table row "marvel_news_id".
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "marvelNewsGen")
	@TableGenerator(name = "marvelNewsGen", pkColumnValue = "marvel_news_id", allocationSize = 1)
	private Integer id;

	/**
	 * No length is set, so the column takes the JPA default of 255 characters.
	 */
	private String title;

	@Lob
	private String description;

	/**
	 * Widened to 1000 characters so long feed links fit.
	 */
	@Column(length = 1000)
	private String url;

	/**
	 * No lazy hint is given, so the picture bytes are requested with every loaded row.
	 */
	@Lob
	private byte[] photo;

	/**
	 * Where MarvelBean wrote the photo under /images for display; not stored.
	 */
	@Transient
	private String filePath;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public byte[] getPhoto() {
		return photo;
	}

	public void setPhoto(byte[] photo) {
		this.photo = photo;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	@Override
	public String toString() {
		// Only the id appears, for example "com.sysabex.sisadmin.entity.MarvelNews[id=5]".
		return "com.sysabex.sisadmin.entity.MarvelNews[id=" + id + "]";
	}

}
