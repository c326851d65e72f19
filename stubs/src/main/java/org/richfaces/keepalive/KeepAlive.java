/*
 * Stand-in for RichFaces 3's a4j:keepAlive (served by no package registry), which kept a
 * request-scoped bean alive from the rendering of a page to the postback of that page. Tag
 * <ka:keepAlive beanName="..."/> (namespace urn:stubs:keepalive, declared in
 * META-INF/keepalive.taglib.xml; component registered in META-INF/keepalive.faces-config.xml).
 */
package org.richfaces.keepalive;

import java.io.IOException;
import java.util.Map;

import javax.faces.component.UIComponentBase;
import javax.faces.context.FacesContext;

/**
 * Put it in a page before the forms that use the bean. When the page is rendered, the bean
 * instance is kept in the view's state (server-side state saving); when that page is posted
 * back, the instance is put back as the request attribute under the bean's name before the
 * forms are decoded, so the request scope of Spring hands out the kept instance instead of a
 * new one. The instance is kept in the view map (held in the session, never serialized), as the
 * beans are not serializable. A new view (e.g. after a redirect) starts with a new bean.
 */
public class KeepAlive extends UIComponentBase {

	public static final String COMPONENT_TYPE = "org.richfaces.keepalive.KeepAlive";

	public static final String COMPONENT_FAMILY = "org.richfaces.KeepAlive";

	private static final String PREFIX = "keepAlive.";

	@Override
	public String getFamily() {
		return COMPONENT_FAMILY;
	}

	private String getBeanName() {
		return (String) getAttributes().get("beanName");
	}

	@Override
	public void processDecodes(FacesContext context) {
		Object kept = context.getViewRoot().getViewMap().get(PREFIX + getBeanName());
		Map<String, Object> requestMap = context.getExternalContext().getRequestMap();
		// The kept instance replaces one that restoring the view may already have made.
		if (kept != null) {
			requestMap.put(getBeanName(), kept);
		}
		super.processDecodes(context);
	}

	@Override
	public void encodeEnd(FacesContext context) throws IOException {
		Object bean = context.getApplication().evaluateExpressionGet(context, "#{" + getBeanName() + "}", Object.class);
		context.getViewRoot().getViewMap().put(PREFIX + getBeanName(), bean);
	}
}
