/*
 * Queries the update service over HTTP and turns its JSON reply into a PublishProductInfo.
 * requestUpdateInfo posts to the request URI, requires status 200, reads the body as a string and
 * passes it to parseResponse. Every failure leaves as an UpdateException: parseResponse wraps
 * parse errors itself, and requestUpdateInfo's catch wraps everything else, including a bad
 * status, an I/O error or a non-zero resultCode.
 */
package com.lanrobex.oliveboxclient.update;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateApiClient {

	private AppInfo appInfo;

	public UpdateApiClient(AppInfo appInfo) {
		this.appInfo = appInfo;
	}

	public PublishProductInfo requestUpdateInfo(UpdateRequest request)
			throws UpdateException {
		try {
			HttpRequestBase httpRequest;

			httpRequest = new HttpPost(request.getUri());
			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse response = httpClient.execute(httpRequest);
			int statusCode = response.getStatusLine().getStatusCode();
			// Any status other than 200, for example 404, throws here and is wrapped as an
			// UpdateException below.
			if (statusCode != HttpStatus.SC_OK) {
				throw new IllegalStateException("Illegal http status : "
						+ statusCode);
			}

			String result = EntityUtils.toString(response.getEntity());

			return parseResponse(result);
		} catch (Exception e) {
			// Simply rethrows
			if (UpdateException.class.isInstance(e)) {
				// An UpdateException from parseResponse is rethrown unchanged so that it is not
				// wrapped twice.
				throw (UpdateException) e;
			}
			// Otherwise wrap them.
			throw new UpdateException(e);
		}
	}


	protected List buildParams(UpdateRequest request) {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("productId", request.getProductId()
				.toString()));
		params.add(new BasicNameValuePair("format", "json"));

		addCommonParams(params);

		return params;
	}

	protected void addCommonParams(List params) {

		params.add(new BasicNameValuePair("locale", appInfo.getLocale()
				.toString()));
		params.add(new BasicNameValuePair("package", appInfo.getPackageName()));
 		params.add(new BasicNameValuePair("os", appInfo.getOs().getOsName()));
		params.add(new BasicNameValuePair("osVersion", appInfo.getOsVersion()));
		// appVersion carries the numeric version code, so version code 12 is sent as "12" and not
		// as the version name.
		params.add(new BasicNameValuePair("appVersion", Integer
				.toString(appInfo.getVersionCode())));
	}

	/**
	 * Expects an object with resultCode 0 and a result object holding VersionName, VersionCode,
	 * ForceUpdate and UpdateURL. A missing key makes org.json throw JSONException, which becomes
	 * an UpdateException.
	 */
	protected PublishProductInfo parseResponse(String json)
			throws UpdateException {
		try {
			JSONObject object = new JSONObject(json);
			int resultCode = object.getInt("resultCode");
			// A resultCode of 3, for example, throws an IllegalStateException that this method
			// does not catch; requestUpdateInfo wraps it instead.
			if (resultCode != 0) {
				throw new IllegalStateException("Server return error code : "
						+ resultCode);
			}

			final JSONObject resultObject = (JSONObject) requireNonNull(object
					.getJSONObject("result"));
			final String versionName = (String) requireNonNull(resultObject
					.getString("VersionName"));
			final int versionCode = resultObject.getInt("VersionCode");
			final boolean forceUpdate = resultObject.getBoolean("ForceUpdate");
			// An UpdateURL that is not a valid absolute URL throws MalformedURLException, which is
			// wrapped below.
			final URL updateUrl = new URL(
					(String) requireNonNull(resultObject
							.getString("UpdateURL")));
			return new PublishProductInfo(versionName, versionCode,
					forceUpdate, updateUrl);
		} catch (JSONException e) {
			throw new UpdateException(e);
		} catch (MalformedURLException e) {
			throw new UpdateException(e);
		}
	}

	private static Object requireNonNull(Object obj) {
		if (obj == null)
			throw new NullPointerException();
		return obj;
	}
}
