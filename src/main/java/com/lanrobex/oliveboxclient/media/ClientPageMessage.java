/*
 * Client message that carries a page number under the JSON key "n", using the same format as the
 * page-jump message.
 */
package com.lanrobex.oliveboxclient.media;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientPageMessage extends ClientMessage {
	private int number;

	public ClientPageMessage() {
		
	}
	
	public ClientPageMessage(int number) {
		this.number = number;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	@Override
	public boolean writeTo(JSONObject _json) {
		boolean ret = false;
		try {
			_json.put("n", number);
			ret = true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public boolean readFrom(JSONObject _json) {
		boolean ret = false;
		// A missing "n", or a value getInt rejects, leaves number unchanged and returns false, so
		// ClientMessage.create returns null.
		if(_json.has("n")){
			try {
				number = _json.getInt("n");
				ret = true;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return ret;
	}
}
