/*
 * A two-level in-memory bitmap cache keyed by URL string. put stores into an access-ordered
 * LruBitmapMap, which moves entries beyond MAX_SIZE into the shared softCache as SoftReferences.
 * get checks the LRU map first under its lock, then the soft map, and drops soft entries whose
 * bitmap has been collected. One shared instance is reachable through getInstance.
 */
package com.lanrobex.oliveboxclient.media;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class BitmapCache {

	private static BitmapCache instance = new BitmapCache();
	/**
	 * 一级缓存的容量
	 */
	public static final int MAX_SIZE = 5;
	/**
	 * LRU算法缓存
	 */
	private final HashMap lruCache;
	/** 
	 * 软引用缓存  
	 */
	final static ConcurrentHashMap softCache = new ConcurrentHashMap(2);
	private static final String TAG = "ImageCache";

	public BitmapCache() {
		// 初始化硬引用缓存  
		lruCache = new LruBitmapMap(this, MAX_SIZE / 2, 0.75f, true);
	}

	public Bitmap get(String _url) {
		synchronized (lruCache) {
			// 硬引用缓存区间中读取  
			Bitmap bitmap = (Bitmap) lruCache.get(_url);
			if (bitmap != null) {
				// 如果找到的话，把元素重新放入LinkedHashMap，从而保证在LRU算法中是最后被删除  
				lruCache.remove(_url);
				lruCache.put(_url, bitmap);
				return bitmap;
			}
		}
		// 如果硬引用缓存中找不到，到软引用缓存中找  
		SoftReference bitmapReference = (SoftReference) softCache.get(_url);
		if (bitmapReference != null) {
			// 取得图片  
			Bitmap bitmap = (Bitmap) bitmapReference.get();
			if (bitmap != null) {
				return bitmap;
			} else {
				// 如果软引用中的图片被回收，就清除相应的记录  
				softCache.remove(_url);
			}
		}
		return null;
	}

	/**
	 * @return the instance
	 */
	public static BitmapCache getInstance() {
		return instance;
	}

	public void put(String key, Bitmap _bitmap) {
		if (key != null && _bitmap != null) {
			lruCache.put(key, _bitmap);
		}
	}
	public void clear() {
		lruCache.clear();
		softCache.clear();
	}

	
}
