/*
 * Holds the version data the server published for the product, as parsed by
 * UpdateApiClient.parseResponse and compared by DefaultUpdatePolicy. It is Serializable, so an
 * instance can be put in a Bundle or Intent extra, and every field can be changed through its
 * setter.
 */
package com.lanrobex.oliveboxclient.update;

import java.io.Serializable;
import java.net.URL;

public class PublishProductInfo implements VersionInfo, Serializable{
	private static final long serialVersionUID = 2330029133939597504L;

	private String versionName;
	private int versionCode;
	/**
	 * UpdateTask passes this flag on as the string "true" or "false" in its result array.
	 */
	private boolean forceUpdate;
	/**
	 * Location of the update; UpdateTask passes it on through toString.
	 */
	private URL updatePath;		

	public PublishProductInfo(String versionName, int versionCode,
			boolean forceUpdate, URL updatePath) {
		super();
		this.versionName = versionName;
		this.versionCode = versionCode;
		this.forceUpdate = forceUpdate;
		this.updatePath = updatePath;
	}

	@Override
	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	@Override
	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public boolean isForceUpdate() {
		return forceUpdate;
	}

	public void setForceUpdate(boolean forceUpdate) {
		this.forceUpdate = forceUpdate;
	}

	public URL getUpdatePath() {
		return updatePath;
	}

	public void setUpdatePath(URL updatePath) {
		this.updatePath = updatePath;
	}


	@Override
	public String toString() {
		return "PublishProductInfomation [versionName=" + versionName
				+ ", versionCode=" + versionCode + ", forceUpdate="
				+ forceUpdate + ", updatePath=" + updatePath + "]";
	}

}
