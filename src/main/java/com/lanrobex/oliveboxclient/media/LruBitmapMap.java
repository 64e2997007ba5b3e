/*
 * An access-ordered LinkedHashMap used by BitmapCache. After each insertion, it moves the least
 * recently used entry into BitmapCache.softCache as a SoftReference once the size passes MAX_SIZE.
 */
package com.lanrobex.oliveboxclient.media;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

class LruBitmapMap extends LinkedHashMap {
	LruBitmapMap(BitmapCache owner,int initialCapacity, float loadFactor,boolean accessOrder) {
		super(initialCapacity,loadFactor,accessOrder);
		this.owner = owner;
	}
	final BitmapCache owner;

	@Override
	protected boolean removeEldestEntry(Map.Entry eldest) {
		// With MAX_SIZE 5, the sixth distinct key pushes the size to 6, and the eldest entry is
		// moved and then removed.
		if (size() > BitmapCache.MAX_SIZE) {
			// 如果超出硬引用缓存容量，将最少使用的缓存放到软引用缓存中  
			BitmapCache.softCache.put(eldest.getKey(), new SoftReference(eldest.getValue()));
			return true;
		}
		return false;
	}
}
