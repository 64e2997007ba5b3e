/*
 * A server message with no payload: writeTo and readFrom ignore the JSON and always return true,
 * so create accepts it whenever its code matches.
 */
package com.lanrobex.oliveboxclient.media;

import org.json.JSONObject;

public class ServerNoOpMessage extends ServerMessage {

	@Override
	public boolean writeTo(JSONObject _json) {
		return true;
	}

	@Override
	public boolean readFrom(JSONObject _json) {
		return true;
	}

}
