/*
 * Client message that carries an integer seek offset under the JSON key "offset", with the same
 * format as the scroll message.
 */
package com.lanrobex.oliveboxclient.media;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientSeekMessage extends ClientMessage {
	
		private int offset;
		
		public ClientSeekMessage() {
			
		}

		public int getOffset() {
			return offset;
		}

		public void setOffset(int offset) {
			this.offset = offset;
		}

		public ClientSeekMessage(int offset) {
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
			// When the key is missing or getInt fails, offset is left unchanged and false is
			// returned, so ClientMessage.create discards the message.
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
