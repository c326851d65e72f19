/*
 * Stand-in for the request handling of RichFaces 3's file upload (rich:fileUpload), which no
 * package registry serves. Map it on the FacesServlet; FileUpload (this package) reads what it keeps.
 */
package org.richfaces.fileupload;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.MultipartConfigElement;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.Part;

import org.apache.commons.io.IOUtils;
import org.richfaces.model.UploadItem;

/**
 * For a multipart/form-data POST (a form with enctype="multipart/form-data"), reads the parts:
 * the plain fields become request parameters again, so JSF decodes the form as usual, and each
 * sent file is kept as an UploadItem in the request attribute {@link #FILES}, under the name of
 * its input field (the client id of the FileUpload component). Other requests pass unchanged.
 */
public class MultipartRequestFilter implements Filter {

	/**
	 * Request attribute: Map&lt;String, UploadItem&gt; of the files sent, by field name.
	 */
	public static final String FILES = MultipartRequestFilter.class.getName() + ".FILES";

	/**
	 * Jetty parses a multipart body only when this request attribute holds a MultipartConfigElement
	 * (it sets it itself when the servlet has a multipart-config).
	 */
	private static final String JETTY_MULTIPART_CONFIG = "org.eclipse.jetty.multipartConfig";

	private MultipartConfigElement multipartConfig;

	public void init(FilterConfig filterConfig) throws ServletException {
		multipartConfig = new MultipartConfigElement(System.getProperty("java.io.tmpdir"));
	}

	public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain) throws IOException, ServletException {
		HttpServletRequest request = (HttpServletRequest) req;
		String contentType = request.getContentType();
		if (!"POST".equalsIgnoreCase(request.getMethod()) || contentType == null
				|| !contentType.toLowerCase().startsWith("multipart/form-data")) {
			chain.doFilter(req, resp);
			return;
		}
		if (request.getAttribute(JETTY_MULTIPART_CONFIG) == null) {
			request.setAttribute(JETTY_MULTIPART_CONFIG, multipartConfig);
		}
		String encoding = request.getCharacterEncoding() != null ? request.getCharacterEncoding() : "UTF-8";

		Map<String, List<String>> fields = new LinkedHashMap<String, List<String>>();
		Map<String, UploadItem> files = new HashMap<String, UploadItem>();
		for (Part part : request.getParts()) {
			String fileName = part.getSubmittedFileName();
			if (fileName == null) {
				List<String> values = fields.get(part.getName());
				if (values == null) {
					values = new ArrayList<String>();
					fields.put(part.getName(), values);
				}
				values.add(IOUtils.toString(part.getInputStream(), encoding));
			} else if (fileName.length() > 0) {
				// an empty file name is a file input left empty
				byte[] data = IOUtils.toByteArray(part.getInputStream());
				files.put(part.getName(), new UploadItem(fileName, data.length, part.getContentType(), data));
			}
			part.delete();
		}

		Map<String, String[]> parameters = new LinkedHashMap<String, String[]>(request.getParameterMap());
		for (Map.Entry<String, List<String>> field : fields.entrySet()) {
			parameters.put(field.getKey(), field.getValue().toArray(new String[0]));
		}
		request.setAttribute(FILES, files);
		chain.doFilter(new FormFieldsRequest(request, Collections.unmodifiableMap(parameters)), resp);
	}

	public void destroy() {
	}

	/**
	 * The request with the multipart form fields as its parameters.
	 */
	private static class FormFieldsRequest extends HttpServletRequestWrapper {

		private Map<String, String[]> parameters;

		FormFieldsRequest(HttpServletRequest request, Map<String, String[]> parameters) {
			super(request);
			this.parameters = parameters;
		}

		@Override
		public String getParameter(String name) {
			String[] values = parameters.get(name);
			return values != null && values.length > 0 ? values[0] : null;
		}

		@Override
		public String[] getParameterValues(String name) {
			return parameters.get(name);
		}

		@Override
		public Enumeration<String> getParameterNames() {
			return Collections.enumeration(parameters.keySet());
		}

		@Override
		public Map<String, String[]> getParameterMap() {
			return parameters;
		}
	}
}
