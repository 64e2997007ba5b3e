/*
 * Has no fields: writeTo adds nothing to the JSON object, and both methods return true whatever
 * they are given.
 */
package com.lanrobex.oliveboxclient.media;

import org.json.JSONObject;

/**
 * Wire type 4; like its Server twin it carries no data, so reading always succeeds.
 */
public class ClientStatusMessage extends ClientMessage {

	@Override
	public boolean writeTo(JSONObject _json) {
		return true;
	}

	@Override
	public boolean readFrom(JSONObject _json) {
		return true;
	}
}
