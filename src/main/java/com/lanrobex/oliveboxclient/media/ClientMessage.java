/*
 * Base type for client messages that convert to and from JSON, plus a factory that picks a
 * subclass by numeric code. create parses the string, calls readFrom on a new message and returns
 * the message only when readFrom reports success. Codes 1 to 8 map to URL, page, page jump,
 * status, flag, seek, scroll and sheet messages.
 */
package com.lanrobex.oliveboxclient.media;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ClientMessage {
	
	public abstract boolean writeTo(JSONObject _json);
	public abstract boolean readFrom(JSONObject _json);
	
	public static ClientMessage create(int _type, String _str) {
		boolean b = false;
		ClientMessage msg = null;
		JSONObject json = null;
		try {
			json = new JSONObject(_str);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		switch (_type) {
			case 1:
				msg = new ClientUrlMessage();
				b = msg.readFrom(json);
				break;
			case 2:
				msg = new ClientPageMessage();
				b = msg.readFrom(json);
				break;
			case 3:
				msg = new ClientPageJumpMessage();
				b = msg.readFrom(json);
				break;
			case 4:
				msg = new ClientStatusMessage();
				b = msg.readFrom(json);
				break;
			case 5:
				msg = new ClientFlagMessage();
				b = msg.readFrom(json);
				break;
			case 6:
				msg = new ClientSeekMessage();
				b = msg.readFrom(json);
				break;
			case 7:
				msg = new ClientScrollMessage();
				b = msg.readFrom(json);
				break;
			case 8:
				msg = new ClientSheetMessage();
				b = msg.readFrom(json);
				break;
		}
		// For any code outside 1 to 8, b stays false, so null is returned.
		return b ? msg : null;
	}
}
