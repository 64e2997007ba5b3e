/*
 * Describes a media item for serialization: its id, name, URL, duration and an optional drawable
 * for display.
 */
package com.lanrobex.oliveboxclient.media;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class MediaInfo implements Serializable{
	/**
	 * A fixed id keeps older serialized forms readable after recompiling, as long as the fields
	 * stay compatible.
	 */
	private static final long serialVersionUID = -7894434002945318347L;

	private int id;
	
	private String name;
	private String url;
	private long duration;
	/**
	 * Transient, so the drawable is not serialized and comes back null after deserialization.
	 */
	private transient Drawable drawable;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public long getDuration() {
		return duration;
	}
	public void setDuration(long duration) {
		this.duration = duration;
	}
	
	public Drawable getDrawable() {
		return drawable;
	}
	public void setDrawable(Drawable drawable) {
		this.drawable = drawable;
	}
	@Override
	public String toString() {
		return " [id=" + id + ", name=" + name + ", url=" + url + ", duration="
				+ duration + "]";
	}
	
	
}
