/*
 * Base type for server messages that convert to and from JSON, plus a factory keyed by numeric
 * code. create parses the string, fills a new message with readFrom and returns it only on
 * success. Codes 1 to 7 map to URL, page, page jump, status, flag, seek and scroll messages.
 */
package com.lanrobex.oliveboxclient.media;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ServerMessage {
	
	public abstract boolean writeTo(JSONObject _json);
	public abstract boolean readFrom(JSONObject _json);
	
	public static ServerMessage create(int _type, String _str) {
		boolean b = false;
		ServerMessage msg = null;
		JSONObject json = null;
		try {
			json = new JSONObject(_str);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		switch (_type) {
			case 1:
				msg = new ServerUrlMessage();
				b = msg.readFrom(json);
				break;
			case 2:
				msg = new ServerPageMessage();
				b = msg.readFrom(json);
				break;
			case 3:
				msg = new ServerPageJumpMessage();
				b = msg.readFrom(json);
				break;
			case 4:
				msg = new ServerStatusMessage();
				b = msg.readFrom(json);
				break;
			case 5:
				msg = new ServerFlagMessage();
				b = msg.readFrom(json);
				break;
			case 6:
				msg = new ServerSeekMessage();
				b = msg.readFrom(json);
				break;
			case 7:
				msg = new ServerScrollMessage();
				b = msg.readFrom(json);
				break;
		}
		// Any code outside 1 to 7 leaves b false, so the result is null.
		return b ? msg : null;
	}
}
