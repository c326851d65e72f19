/*
 * Stand-in for RichFaces 3's file upload component (rich:fileUpload), which no package registry
 * serves. Tag <up:fileUpload> (namespace urn:stubs:fileupload, declared in
 * META-INF/upload.taglib.xml); needs MultipartRequestFilter on the FacesServlet.
 */
package org.richfaces.fileupload;

import java.io.IOException;
import java.util.Map;

import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.component.UIComponentBase;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.FacesEvent;
import javax.faces.event.PhaseId;

import org.richfaces.event.UploadEvent;
import org.richfaces.model.UploadItem;

/**
 * Renders &lt;input type="file"&gt;. Its form must have enctype="multipart/form-data" and a
 * button that submits it. When the form comes back with a file in this input, an UploadEvent
 * for that file is handed, in the invoke-application phase, to the method named by the
 * listener attribute, e.g. listener="#{studentBean.uploadListener}".
 */
public class FileUpload extends UIComponentBase {

	public static final String COMPONENT_TYPE = "org.richfaces.fileupload.FileUpload";

	public static final String COMPONENT_FAMILY = "org.richfaces.FileUpload";

	@Override
	public String getFamily() {
		return COMPONENT_FAMILY;
	}

	@Override
	public void decode(FacesContext context) {
		@SuppressWarnings("unchecked")
		Map<String, UploadItem> files = (Map<String, UploadItem>) context.getExternalContext().getRequestMap()
				.get(MultipartRequestFilter.FILES);
		UploadItem item = files != null ? files.get(getClientId(context)) : null;
		if (item != null) {
			UploadEvent event = new UploadEvent(this, item);
			event.setPhaseId(PhaseId.INVOKE_APPLICATION);
			queueEvent(event);
		}
	}

	@Override
	public void broadcast(FacesEvent event) throws AbortProcessingException {
		super.broadcast(event);
		ValueExpression listener = getValueExpression("listener");
		if (event instanceof UploadEvent && listener != null) {
			FacesContext context = getFacesContext();
			MethodExpression method = context.getApplication().getExpressionFactory().createMethodExpression(
					context.getELContext(), listener.getExpressionString(), null, new Class<?>[] { UploadEvent.class });
			method.invoke(context.getELContext(), new Object[] { event });
		}
	}

	@Override
	public void encodeEnd(FacesContext context) throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		String clientId = getClientId(context);
		writer.startElement("input", this);
		writer.writeAttribute("type", "file", null);
		writer.writeAttribute("id", clientId, "id");
		writer.writeAttribute("name", clientId, "clientId");
		writer.endElement("input");
	}
}
