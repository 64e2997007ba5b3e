/*
 * Client message that carries an integer scroll offset, stored in JSON under the key "offset".
 */
package com.lanrobex.oliveboxclient.media;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientScrollMessage extends ClientMessage {
	private int offset;
	
	public ClientScrollMessage() {}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public ClientScrollMessage(int offset) {
		this.offset = offset;
	}

	@Override
	public boolean writeTo(JSONObject _json) {
		boolean ret = false;
		try {
			_json.put("offset", offset);
			ret = true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public boolean readFrom(JSONObject _json) {
		boolean ret = false;
		// If "offset" is absent or not readable as an int, the field keeps its old value and false
		// is returned, which makes ClientMessage.create return null.
		if(_json.has("offset")){
			try {
				offset = _json.getInt("offset");
				ret = true;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return ret;
	}
}
