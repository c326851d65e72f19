/*
 * Stand-in for RichFaces 3 (org.richfaces.event.UploadEvent), which no package registry serves.
 * Only the member that the backing beans' upload listeners call is here.
 */
package org.richfaces.event;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;

import org.richfaces.model.UploadItem;

/**
 * Queued by org.richfaces.fileupload.FileUpload when a file was sent with the form; the
 * component hands it to the method named by its listener attribute.
 */
public class UploadEvent extends FacesEvent {

	private static final long serialVersionUID = 1L;

	private UploadItem uploadItem;

	public UploadEvent(UIComponent component, UploadItem uploadItem) {
		super(component);
		this.uploadItem = uploadItem;
	}

	public UploadItem getUploadItem() {
		return uploadItem;
	}

	/**
	 * The event goes to the listener method expression only, never to registered FacesListeners.
	 */
	@Override
	public boolean isAppropriateListener(FacesListener listener) {
		return false;
	}

	@Override
	public void processListener(FacesListener listener) {
	}
}
