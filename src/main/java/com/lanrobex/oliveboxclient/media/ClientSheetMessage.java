/*
 * Client message that carries an integer sheet id, written to and read from the JSON key
 * "sheetId".
 */
package com.lanrobex.oliveboxclient.media;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientSheetMessage extends ClientMessage {

	private int sheetId;

	public ClientSheetMessage(int sheetId) {
		super();
		this.sheetId = sheetId;
	}

	public ClientSheetMessage() {
		super();
	}

	@Override
	public boolean writeTo(JSONObject _json) {
		try {
			_json.put("sheetId",sheetId);
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean readFrom(JSONObject _json) {
		boolean ret = false;
		// A missing "sheetId", or one getInt cannot read, returns false and leaves sheetId as it
		// was; ClientMessage.create then returns null.
		if(_json.has("sheetId")){
			try {
				sheetId = _json.getInt("sheetId");
				ret = true;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return ret;
	}

	public int getSheetId() {
		return sheetId;
	}

	public void setSheetId(int sheetId) {
		this.sheetId = sheetId;
	}
}
