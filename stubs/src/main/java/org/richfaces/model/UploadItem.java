/*
 * Stand-in for RichFaces 3 (org.richfaces.model.UploadItem), which no package registry serves.
 * Only the members that the backing beans' upload listeners call are here.
 */
package org.richfaces.model;

/**
 * One file sent from a screen: its name, size, type and content.
 */
public class UploadItem {

	private String fileName;
	private int fileSize;
	private String contentType;
	private byte[] data;

	public UploadItem(String fileName, int fileSize, String contentType, byte[] data) {
		this.fileName = fileName;
		this.fileSize = fileSize;
		this.contentType = contentType;
		this.data = data;
	}

	public String getFileName() {
		return fileName;
	}

	public int getFileSize() {
		return fileSize;
	}

	public String getContentType() {
		return contentType;
	}

	public byte[] getData() {
		return data;
	}
}
