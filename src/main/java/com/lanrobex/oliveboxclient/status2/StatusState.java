/*
 * Base for the server states: each subclass fills allowed with the statuses it may move to, and
 * accepts checks a target against it. States serialize to JSON holding their code, and
 * restoreFromJson maps such text back to the instance StatusManager holds.
 */
package com.lanrobex.oliveboxclient.status2;

import com.lanrobex.oliveboxclient.util.AppLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class StatusState implements StatusHandler {

	private ServerStatus status;
	protected List allowed = new ArrayList();

	/**
	 * initAllowed runs from this constructor, before any subclass field initializers, so overrides
	 * may only touch allowed and other base fields.
	 */
	public StatusState(ServerStatus status) {
		this.initAllowed();
		this.status = status;
	}

	@Override
	public boolean accepts(ServerStatus status) {
		// An empty list means no restriction, so a state that adds nothing accepts every status.
		if (allowed.size() > 0) {
			return allowed.contains(status);
		}
		return true;
	}

	@Override
	 public void onEnter() {

	}

	/**
	 * 所有在这个状态中所有允许的转移状态
	 */
	public void initAllowed() {

	}

	/**
	 * For IdleStatus this yields {"serverStatus":0,"extraInfo":{}}; extraInfoJson is inserted
	 * verbatim, so overrides must return JSON object text.
	 */
	public String toJsonString() {
		StringBuilder sb = new StringBuilder();
		sb.append("{");
		sb.append(String.format("\"serverStatus\":%d,", status.getCode()));
		sb.append(String.format("\"extraInfo\":%s", extraInfoJson()));
		sb.append("}");
		return sb.toString();
	};

	protected String extraInfoJson() {
		return "{}";
	}

	/**
	 * 从JSON字符串中取得对应的状态对象，解析失败时返回null
	 */
	public static StatusState restoreFromJson(String jsonString) {
		AppLog.logInfo("restoreFromJSONString>>>>>>>>>>>>>" + jsonString);
		StatusState restoreState = null;
		// A missing key or a non-object extraInfo throws JSONException and gives null, and so does
		// a code with no registered state, such as 5.
		try {
			JSONObject json = new JSONObject(jsonString);
			int status = json.getInt("serverStatus");
			json.getJSONObject("extraInfo");

			ServerStatus serverStatus = ServerStatus.fromCode(status);
			AppLog.logInfo("restoreFromJSONString ServerStatus >>>" + serverStatus.toString());
			StatusManager.getInstance().getState(serverStatus);
			AppLog.logInfo("restoreFromJSONString ServerStatus >>> 22222222222");
			restoreState = StatusManager.getInstance().getState(serverStatus);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return restoreState;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((status == null) ? 0 : status.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		StatusState other = (StatusState) obj;
		if (status != other.status)
			return false;
		return true;
	}

	public ServerStatus getStatus() {
		return status;
	}

	public void setStatus(ServerStatus status) {
		this.status = status;
	}

}
