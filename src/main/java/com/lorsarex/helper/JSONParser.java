/*
 * Fetches a URL with an HTTP GET, reads the whole body as UTF-8 text and parses it into a
 * JSONObject. Every failure along the way, from the request to the parse, is rethrown as a bare
 * Exception without its cause.
 */
package com.lorsarex.helper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {

	/**
	 * These fields are static, so all instances share them and each call overwrites them. The
	 * returned object is the one held in jobj.
	 */
	static InputStream is = null;
	static JSONObject jobj = null;
	static String json = "";


	public JSONObject getJSONFromUrl(String url) throws Exception {

		// defaultHttpClient
		DefaultHttpClient httpClient = new DefaultHttpClient();

		try {


			HttpGet httpGet = new HttpGet(url);

			HttpResponse httpResponse = null;
			try {
				httpResponse = httpClient.execute(httpGet);

			}
			catch(UnsupportedEncodingException e) {
				throw new Exception();
			}
			catch(ClientProtocolException e) {

				throw new Exception();
			}
			catch (IOException e) {

				throw new Exception();
			}


			// The body stream is kept in the static is field so the read step below can consume it
			// after this block.
			HttpEntity httpEntity = httpResponse.getEntity();
            is = httpEntity.getContent();

		} catch (UnsupportedEncodingException e) {

			throw new Exception();
		} catch (ClientProtocolException e) {

			throw new Exception();
		} catch (IOException e) {

			throw new Exception();
		} catch (Exception e) {

			throw new Exception();
		}

		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					is, "UTF-8"));
			StringBuilder sb = new StringBuilder();
			String line = null;
			// readLine strips line endings, so each line gets a newline back. An empty body leaves
			// json empty, which JSONObject rejects and which surfaces as an Exception.
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}

			json = sb.toString();
		} catch (Exception e) {
			throw new Exception();
		} finally {
			// closed and its connections freed after a failed read too
			try { is.close(); } finally { httpClient.getConnectionManager().shutdown(); }
		}

		// try parse the string to a JSON object
		try {
			jobj = new JSONObject(json);
		} catch (JSONException e) {
			throw new Exception();
		}

		return jobj;
	}

}
