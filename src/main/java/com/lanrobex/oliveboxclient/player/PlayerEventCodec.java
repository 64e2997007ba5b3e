/*
 * Copies event-specific payload between PlayerEvent values and JSON. putEventData writes a Long
 * under meetingDuration for onDuration or under progress for onProgress, and writes nothing for
 * other events. readEventData sets the event type on a PlaybackEventMessage, then fills total or
 * position from the matching key.
 */
package com.lanrobex.oliveboxclient.player;

import com.lanrobex.oliveboxclient.message.PlaybackEventMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerEventCodec {

	/**
	 * @return 不为0时候就是错误
	 * @throws JSONException 
	 */
	static public int putEventData(PlayerEvent _event, JSONObject _json,Object... _obj) throws JSONException {
		switch(_event) {
		case onDuration : {
			// The first vararg has to be a Long. Another type throws ClassCastException, and
			// passing no argument throws ArrayIndexOutOfBoundsException.
			_json.put("meetingDuration", (Long)_obj[0]);
		} break;
		case onProgress : {
			_json.put("progress", (Long)_obj[0]);
		} break;
		default : {
			
		} break;
		}
		return 0;
	}
	
	static public boolean readEventData(PlayerEvent _event,JSONObject _json,PlaybackEventMessage _msg) {
		
		try {
			// The event type is set before the key check, so it stays set even when false is
			// returned.
			_msg.setEventType(_event);
			switch(_event) {
			case onDuration : {
				if(_json.has("meetingDuration")) {
					_msg.setTotal(_json.getLong("meetingDuration"));
					return true;
				}
			} break;
			case onProgress : {
				if(_json.has("progress")) {
					_msg.setPosition(_json.getLong("progress"));
					return true;
				}
			} break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 		
		// Events with no payload, and missing keys, also end here with false.
		return false;
	}
}
