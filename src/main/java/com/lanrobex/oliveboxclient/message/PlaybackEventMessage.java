/*
 * Base for messages that carry a player event, with each subclass supplying its message type code.
 * A set...Event method picks the PlayerEvent and fills a fresh JSON object through
 * PlayerEventCodec. writePayload then sends the event's int value followed by that JSON as a
 * string. One of those set...Event methods must run before writing, since writePayload
 * dereferences both eventType and eventData.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.DataOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import com.lanrobex.oliveboxclient.player.PlayerEvent;
import com.lanrobex.oliveboxclient.player.PlayerEventCodec;

public abstract class PlaybackEventMessage extends PeerMessage {

	private PlayerEvent eventType;

	/**
	 * Replaced with a new object on every set...Event call, so data from an earlier event never
	 * carries over.
	 */
	private JSONObject eventData = null;

	private long position = 0;

	private long total = 0;

	public PlaybackEventMessage(int msgType) {
		super(msgType);
	}

	public void setDurationEvent(long durationMillis) {
		this.eventType = PlayerEvent.onDuration;
		eventData = new JSONObject();
		// A JSONException is only printed, which leaves eventType set and eventData possibly only
		// partly filled.
		try {
			PlayerEventCodec.putEventData(eventType, eventData,
					Long.valueOf(durationMillis));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void setProgressEvent(long moveMillis) {
		this.eventType = PlayerEvent.onProgress;
		this.eventData = new JSONObject();
		try {
			PlayerEventCodec.putEventData(eventType, eventData,
					Long.valueOf(moveMillis));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void setEvent(PlayerEvent event) {
		this.eventType = event;
		this.eventData = new JSONObject();
		try {
			PlayerEventCodec.putEventData(event, eventData);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void writePayload(DataOutputStream dos) throws IOException {
		dos.writeInt(eventType.getValue());
		writeString(dos, eventData.toString());
	}

	public long getPosition() {
		return this.position;
	}

	public void setPosition(long position) {
		this.position = position;
	}

	public long getTotal() {
		return total;
	}

	/** The media's duration: the total a duration event carries. */
	public long getDuration() {
		return total;
	}

	public void setTotal(long total) {
		this.total = total;
	}

	public PlayerEvent getEventType() {
		return eventType;
	}

	public PlayerEvent getEvent() {
		return eventType;
	}

	public void setEventType(PlayerEvent eventType) {
		this.eventType = eventType;
	}
}
