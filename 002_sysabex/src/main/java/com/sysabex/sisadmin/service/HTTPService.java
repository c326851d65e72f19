package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.exceptions.SisException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Outgoing HTTP calls: form posts to the SMS gateway and the news, registration and feedback
 * servers, JSON posts to the parent mobile-app server and the WhatsApp gateway, and plain GETs.
 * A singleton, so the SMS beans and the session beans share it and the pooled httpClient.
 */
@Service("httpService")
public class HTTPService {
	private static final Log log = LogFactory.getLog(HTTPService.class);

	@Autowired
	private HttpClient httpClient;

	/**
	 * app.quoteUrl names the quote-of-the-day server.
	 */
	private ResourceBundle rBundle = ResourceBundle.getBundle("app");

	/**
	 * Filled by sendHTTPRequestJSon from the news server's reply, keyed by field name plus the
	 * item's position, e.g. title0, desc0, url0, photo0 (base64).
	 */
	private final ThreadLocal<Map<String, String>> marvelNewsMap = newItemMapHolder();
	private final ThreadLocal<Map<String, String>> sysaBexUpdateMap = newItemMapHolder();
	private final ThreadLocal<Map<String, String>> marvelBannerMap = newItemMapHolder();

	private static ThreadLocal<Map<String, String>> newItemMapHolder() {
		return new ThreadLocal<Map<String, String>>() {
			@Override
			protected Map<String, String> initialValue() {
				return new HashMap<String, String>();
			}
		};
	}

	/**
	 * Posts the params as a form and returns the reply body (the SMS balance).
	 */
	public String sendHTTPRequest(String url, Map<String, String> params) throws SisException {
		PostMethod method = postForm(url, params);
		try {
			return readBody(method);
		} finally {
			method.releaseConnection();
		}
	}

	/**
	 * Posts the params as a form and returns only the status code; 0 when the server cannot be
	 * reached.
	 */
	public int sendHTTPReqt(String url, Map<String, String> params) {
		PostMethod method = null;
		try {
			method = postForm(url, params);
			return method.getStatusCode();
		} catch (SisException e) {
			log.warn("No connection: " + url, e);
			return 0;
		} finally {
			if (method != null)
				method.releaseConnection();
		}
	}

	/**
	 * Registration request: posts the params as a form and returns the reply text, e.g.
	 * "OK:&lt;key&gt;"; "" when the server cannot be reached.
	 */
	public String sendHTTPRequestCMD(String url, Map<String, String> params) {
		try {
			return sendHTTPRequest(url, params);
		} catch (SisException e) {
			log.warn("Registration server error: " + url, e);
			return "";
		}
	}

	/**
	 * Posts the params as a form to the news server and returns the status code as text. A 200
	 * reply is a JSON object whose arrays "news", "updates" and "banners" hold items
	 * {title, desc, url, photo}; they fill the maps returned by getMarvelNewsMap,
	 * getSysaBexUpdateMap and getMarvelBannerMap.
	 */
	public String sendHTTPRequestJSon(String url, Map<String, String> params) throws SisException {
		marvelNewsMap.set(new HashMap<String, String>());
		sysaBexUpdateMap.set(new HashMap<String, String>());
		marvelBannerMap.set(new HashMap<String, String>());
		PostMethod method = postForm(url, params);
		try {
			int statusCode = method.getStatusCode();
			if (statusCode == 200) {
				JSONObject reply = new JSONObject(readBody(method));
				marvelNewsMap.set(toItemMap(reply.optJSONArray("news")));
				sysaBexUpdateMap.set(toItemMap(reply.optJSONArray("updates")));
				marvelBannerMap.set(toItemMap(reply.optJSONArray("banners")));
			}
			return String.valueOf(statusCode);
		} catch (JSONException e) {
			throw new SisException("News reply is not JSON: " + url, e);
		} finally {
			method.releaseConnection();
		}
	}

	/**
	 * Posts the feedback params as a form and returns the reply text, "OK" or "NO".
	 */
	public String sendHTTPFeedBackRequest(String url, Map<String, String> params) throws SisException {
		return sendHTTPRequest(url, params);
	}

	/**
	 * Posts the list as one JSON array to the parent mobile-app server, the user name in the
	 * "username" header, and returns the reply body (a JSON array of the synched ids).
	 */
	public String sendHTTPJSonReq(String url, String userName, List<JSONObject> jsonList) throws SisException {
		PostMethod method = new PostMethod(url);
		method.setRequestHeader("username", userName);
		return postJson(method, new JSONArray(jsonList).toString());
	}

	/**
	 * GETs the url and returns the body.
	 */
	public String sendHttpGetReq(String url) throws SisException {
		GetMethod method = new GetMethod(url);
		try {
			execute(method);
			return readBody(method);
		} finally {
			method.releaseConnection();
		}
	}

	/**
	 * GETs the url with the Authorization header and returns the reply one line per entry. The
	 * callers pass an empty body, and a GET carries none.
	 */
	public List<String> sendHttpGetReq(String url, String authHeader, String body) throws SisException {
		GetMethod method = new GetMethod(url);
		method.setRequestHeader("Authorization", authHeader);
		try {
			execute(method);
			List<String> lines = new ArrayList<String>();
			InputStream in = method.getResponseBodyAsStream();
			if (in != null) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
				String line;
				while ((line = reader.readLine()) != null) {
					lines.add(line);
				}
			}
			return lines;
		} catch (IOException e) {
			throw new SisException("HTTP GET failed: " + url, e);
		} finally {
			method.releaseConnection();
		}
	}

	/**
	 * Posts the JSON text with the Authorization header and returns the reply body.
	 */
	public String sendHttpWatiPostJsontReq(String url, String authHeader, String json) throws SisException {
		PostMethod method = new PostMethod(url);
		method.setRequestHeader("Authorization", authHeader);
		return postJson(method, json);
	}

	/**
	 * The same post as sendHttpWatiPostJsontReq, made by the system's own HTTP client in a
	 * separate process: curl, which Windows 10 also ships. Returns what the command prints.
	 */
	public String runPowerShellCommand(String url, String authHeader, String json) throws SisException {
		ProcessBuilder builder = new ProcessBuilder(Arrays.asList("curl", "-sS", "-X", "POST",
				"-H", "Authorization: " + authHeader, "-H", "Content-Type: application/json",
				"--data-binary", json, url));
		builder.redirectErrorStream(true);
		try {
			Process process = builder.start();
			String output = readStream(process.getInputStream());
			int exitCode = process.waitFor();
			log.info("curl exit code " + exitCode + ": " + output);
			if (exitCode != 0) {
				throw new SisException("curl failed (" + exitCode + "): " + output);
			}
			return output;
		} catch (IOException e) {
			throw new SisException("curl could not be run", e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new SisException("curl interrupted", e);
		}
	}

	/**
	 * GETs the quote of the day from app.quoteUrl: a JSON array [{"q":quote,"a":author,"h":html}].
	 * Returns "" when the server cannot be reached.
	 */
	public String getQuotePowerShell() {
		try {
			return sendHttpGetReq(rBundle.getString("app.quoteUrl"));
		} catch (SisException e) {
			log.warn("Quote server error", e);
			return "";
		}
	}

	public Map<String, String> getMarvelNewsMap() {
		return marvelNewsMap.get();
	}

	public Map<String, String> getSysaBexUpdateMap() {
		return sysaBexUpdateMap.get();
	}

	public Map<String, String> getMarvelBannerMap() {
		return marvelBannerMap.get();
	}

	private PostMethod postForm(String url, Map<String, String> params) throws SisException {
		PostMethod method = new PostMethod(url);
		for (Map.Entry<String, String> param : params.entrySet()) {
			method.addParameter(param.getKey(), param.getValue());
		}
		execute(method);
		return method;
	}

	private String postJson(PostMethod method, String json) throws SisException {
		try {
			method.setRequestEntity(new StringRequestEntity(json, "application/json", "UTF-8"));
			execute(method);
			return readBody(method);
		} catch (IOException e) {
			throw new SisException("HTTP POST failed: " + method.getPath(), e);
		} finally {
			method.releaseConnection();
		}
	}

	private void execute(HttpMethod method) throws SisException {
		try {
			int statusCode = httpClient.executeMethod(method);
			log.debug(method.getName() + " " + method.getPath() + " status " + statusCode);
		} catch (IOException e) {
			method.releaseConnection();
			throw new SisException("HTTP " + method.getName() + " failed: " + method.getPath(), e);
		}
	}

	/**
	 * The body as UTF-8 text with its line breaks dropped; "" when there is none.
	 */
	private String readBody(HttpMethod method) throws SisException {
		try {
			InputStream in = method.getResponseBodyAsStream();
			return in == null ? "" : readStream(in);
		} catch (IOException e) {
			throw new SisException("HTTP reply could not be read: " + method.getPath(), e);
		}
	}

	private String readStream(InputStream in) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		StringBuilder sb = new StringBuilder();
		String line;
		while ((line = reader.readLine()) != null) {
			sb.append(line);
		}
		return sb.toString();
	}

	/**
	 * Item i's fields become entries named field + i, e.g. title0.
	 */
	private Map<String, String> toItemMap(JSONArray items) throws JSONException {
		Map<String, String> map = new HashMap<String, String>();
		if (items == null) {
			return map;
		}
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			Iterator<String> keys = item.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				if (!item.isNull(key)) {
					map.put(key + i, item.get(key).toString());
				}
			}
		}
		return map;
	}
}
