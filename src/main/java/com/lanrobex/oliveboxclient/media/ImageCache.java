/*
 * Caches bitmaps in memory by URL through one shared instance, in two tiers. The first tier is a
 * strong LRU map of up to 100 bitmaps; bitmaps pushed out of it move to a map of SoftReferences,
 * which the garbage collector may clear under memory pressure.
 */
package com.lanrobex.oliveboxclient.media;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class ImageCache {
	private static ImageCache instance = new ImageCache();

	private static final String TAG = "ImageCache";
	static final int MAX_SIZE = 100;
	
	
	final static ConcurrentHashMap softCache = new ConcurrentHashMap(MAX_SIZE / 2);

	@SuppressWarnings("serial")
	final private HashMap lruCache = new CacheMap(this, MAX_SIZE / 2,
			0.75f, true);

	public Bitmap get(String url) {
		Bitmap cachedBitmap = null;
		synchronized (lruCache) {
			cachedBitmap = (Bitmap) lruCache.get(url);
			
			// On a hit, remove and put move the entry to the most-recent end.
			if (cachedBitmap != null) {
				lruCache.remove(url);
				lruCache.put(url, cachedBitmap);
				return cachedBitmap; 
			}
		}
		SoftReference bitmapReference = (SoftReference) softCache.get(url);
		// A soft hit is returned without being promoted back into the LRU tier; a reference
		// already cleared is removed so that it does not linger.
		if (bitmapReference != null) {
			cachedBitmap = (Bitmap) bitmapReference.get();
			if (cachedBitmap != null)
				return cachedBitmap;
			else
				softCache.remove(url);
		}
		return null;
	}

	public static ImageCache getInstance() {
		return instance;
	}

	public void put(String key, Bitmap cachedBitmap) {
		// A null key or a null bitmap is ignored.
		if (key != null && cachedBitmap != null)
			lruCache.put(key, cachedBitmap);
	}

	public void clear() {
		synchronized (lruCache) {
			lruCache.clear();
		}
		softCache.clear();
	}
}
