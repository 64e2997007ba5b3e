/*
 * Server message that carries a URL string under the JSON key "url".
 */
package com.lanrobex.oliveboxclient.media;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerUrlMessage extends ServerMessage {
	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public ServerUrlMessage() {
		
	}
	
	public ServerUrlMessage(String url) {
		this.url = url;
	}

	@Override
	public boolean writeTo(JSONObject _json) {
		boolean ret = false;
		try {
			_json.put("url", url);
			ret = true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public boolean readFrom(JSONObject _json) {
		boolean ret = false;
		// If "url" is absent or getString rejects it, url is unchanged and false is returned, so
		// ServerMessage.create returns null.
		if(_json.has("url")){
			try {
				url = _json.getString("url");
				ret = true;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return ret;
	}
}
