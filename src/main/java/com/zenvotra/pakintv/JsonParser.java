package com.zenvotra.pakintv;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Scanner;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class JsonParser {

	/**
	 * Sends the request, GET with the parameters as the query string or POST with them as the
	 * form body, and returns the answer as JSON, or null when there is none or it is not JSON.
	 */
	public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
		try {
			StringBuilder query = new StringBuilder();
			for (NameValuePair param : params) {
				// Joins the pairs as a=1&b=2, each name and value URL-encoded; a null value throws
				// and so gives null.
				query.append(query.length() == 0 ? "" : "&")
						.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(param.getValue(), "UTF-8"));
			}
			// Any method but POST, in any case, is sent as a GET.
			boolean post = method.equalsIgnoreCase("POST");
			HttpURLConnection connection = (HttpURLConnection) new URL(
					post || query.length() == 0 ? url : url + "?" + query).openConnection();
			if (post) {
				connection.setDoOutput(true);
				connection.getOutputStream().write(query.toString().getBytes("UTF-8"));
			}
			// An HTTP error status makes getInputStream throw, so the answer is null.
			try (InputStream in = connection.getInputStream()) {
				// \A matches only at the start, so next() returns the whole body; an empty body
				// throws and gives null.
				return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
