/*
 * Server message that carries an integer seek offset under the JSON key "offset", in the same
 * format as the scroll message.
 */
package com.lanrobex.oliveboxclient.media;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerSeekMessage extends ServerMessage {
	
		private int offset;
		
		public ServerSeekMessage() {
			
		}

		public int getOffset() {
			return offset;
		}

		public void setOffset(int offset) {
			this.offset = offset;
		}

		public ServerSeekMessage(int offset) {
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
			// A missing key or a value getInt rejects leaves offset unchanged and returns false,
			// which makes ServerMessage.create return null.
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
