/*
 * Backs the LRU tier of ImageCache; with the access-order flag set, the eldest entry is the least
 * recently used.
 */
package com.lanrobex.oliveboxclient.media;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("serial")
class CacheMap extends LinkedHashMap {

	final ImageCache owner; 
	CacheMap(ImageCache owner, int maxSize, float factor, boolean orderFlag) {
		super(maxSize, factor, orderFlag);
		this.owner = owner;
	}
	
	

	@Override
	@SuppressWarnings("unchecked")
	protected boolean removeEldestEntry(Map.Entry eldest) {
		// Entries pushed out of the LRU map move to the soft-reference cache
		if (size() > ImageCache.MAX_SIZE) {
			ImageCache.softCache.put(eldest.getKey(), new SoftReference(eldest.getValue()));
			return true;
		}
		return false;
	}

}
