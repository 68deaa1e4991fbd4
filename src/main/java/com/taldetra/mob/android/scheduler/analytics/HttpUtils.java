package com.taldetra.mob.android.scheduler.analytics;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Sends one analytics track: the name/value pairs plus package and app id, as a JSON body (POST)
 * or as query parameters (GET).
 */
public class HttpUtils {

	static final int TIMEOUT_MILLIS = 15000;

	public static class HttpUtilsResponse {
		public int status;
		public String body;
	}

	/**
	 * @param post           POST the parameters, otherwise GET with them in the query
	 * @param json           body as a JSON object, otherwise form-urlencoded
	 * @param nameValuePairs name1, value1, name2, value2...; null slots are skipped
	 * @return the response, or null when the server could not be reached
	 */
	public static HttpUtilsResponse http(Context ctx, String pkg, String appName, boolean post, boolean json, String url, Object[] nameValuePairs) {
		HttpURLConnection con = null;
		try {
			JSONObject obj = new JSONObject();
			StringBuilder form = new StringBuilder();
			obj.put("pkg", pkg);
			obj.put("appId", appName);
			form.append("pkg=").append(URLEncoder.encode(pkg, "UTF-8"));
			form.append("&appId=").append(URLEncoder.encode(appName, "UTF-8"));
			for (int i = 0; i + 1 < nameValuePairs.length; i += 2) {
				if (nameValuePairs[i] == null || nameValuePairs[i + 1] == null) continue;
				String name = nameValuePairs[i].toString();
				String value = nameValuePairs[i + 1].toString();
				obj.put(name, nameValuePairs[i + 1] instanceof Number ? nameValuePairs[i + 1] : value);
				form.append('&').append(URLEncoder.encode(name, "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
			}
			String target = post ? url : url + (url.contains("?") ? "&" : "?") + form;
			con = (HttpURLConnection) new URL(target).openConnection();
			con.setConnectTimeout(TIMEOUT_MILLIS);
			con.setReadTimeout(TIMEOUT_MILLIS);
			con.setRequestProperty("User-Agent", AnalyticsManager.USER_AGENT);
			if (post) {
				byte[] body = (json ? obj.toString() : form.toString()).getBytes(StandardCharsets.UTF_8);
				con.setRequestMethod("POST");
				con.setDoOutput(true);
				con.setRequestProperty("Content-Type", json ? "application/json; charset=utf-8" : "application/x-www-form-urlencoded");
				try (OutputStream os = con.getOutputStream()) {
					os.write(body);
				}
			}
			HttpUtilsResponse response = new HttpUtilsResponse();
			response.status = con.getResponseCode();
			InputStream in = response.status < 400 ? con.getInputStream() : con.getErrorStream();
			if (in != null) {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				int n;
				try (InputStream is = in) {
					while ((n = is.read(buf)) > 0) bos.write(buf, 0, n);
				}
				response.body = new String(bos.toByteArray(), StandardCharsets.UTF_8);
			}
			return response;
		} catch (Exception e) {
			Log.e("taldetra-analytics", "http " + url + ": " + e);
			return null;
		} finally {
			if (con != null) con.disconnect();
		}
	}
}
