package com.lanrobex.oliveboxclient.activity;

import com.lanrobex.oliveboxclient.media.MediaInfo;

import java.util.List;

/**
 * One position indexes urls, ids and entries alike, so the three lists must stay in the same
 * order.
 */
public class PlaylistCursor {
	private int position;
	
	private List urls;
	private List ids;
	private List entries;
	
	/**
	 * @return the entries
	 */
	public List getEntries() {
		return entries;
	}

	/**
	 * @param entries the entries to set
	 */
	public void setEntries(List entries) {
		this.entries = entries;
	}

	public MediaInfo getCurrentEntry() {
		return (MediaInfo)entries.get(position);
		

	}

	/**
	 * @return the ids
	 */
	public List getIds() {
		return ids;
	}

	/**
	 * @param ids the ids to set
	 */
	public void setIds(List ids) {
		this.ids = ids;
	}
	
	public int getCurrentId() {
		return (Integer)ids.get(position);
	}

	public void setUrls(List urls) {
		this.urls = urls;
	}

	public void setPosition(int demandPosition) {
		position = demandPosition;
	}

	public void moveTo(String url) {
		// An unknown url leaves position unchanged. A repeated url moves to its first occurrence.
		if (urls.contains(url)) {
			position = urls.indexOf(url);
		}
	}

	public String getCurrentUrl() {
		return (String) urls.get(position);
	}

	public boolean hasNext() {
		// With three urls, positions 0 and 1 have a next and 2 does not.
		return position < urls.size() - 1;
	}

	public String next() {
		// There is no bounds check, so call hasNext first or get throws.
		position ++;
		return (String) urls.get(position);
	}

	public boolean hasPrevious() {
		return position > 0;
	}

	public String previous() {
		// There is no bounds check, so call hasPrevious first.
		position --;
		return (String) urls.get(position);
	}
	
	@Override
	public String toString() {
		return "[ReceivedEntry # mCurPosition : " + position + " CurUrl " + getCurrentUrl() + "]size : " + urls.size(); 
	}
}
