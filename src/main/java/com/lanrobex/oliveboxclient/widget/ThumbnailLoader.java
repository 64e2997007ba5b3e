/*
 * Thumbnail requests go to a SizedImageWorker sized to 136 by 100 dp. While paused, each request
 * is passed on with false as the third argument, and the view is recorded in waiting. resume or
 * loadVisible then re-issues every recorded request with true and empties the map.
 */
package com.lanrobex.oliveboxclient.widget;

import android.content.Context;
import android.widget.ImageView;

import com.lanrobex.oliveboxclient.media.ImageCache;
import com.lanrobex.oliveboxclient.media.SizedImageWorker;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads page images into thumbnail views off the UI thread through SizedImageWorker and ImageCache.
 * While paused, views get only cached bitmaps and are remembered for loadVisible.
 */
public class ThumbnailLoader {
	private static final int THUMB_WIDTH_DP = 136;
	private static final int THUMB_HEIGHT_DP = 100;

	private final SizedImageWorker worker;
	/**
	 * Weak keys let views that are no longer referenced elsewhere drop out of the map through
	 * garbage collection.
	 */
	private final Map<ImageView, String> waiting = new WeakHashMap<ImageView, String>();
	private boolean paused = false;

	public ThumbnailLoader(Context context) {
		float density = context.getResources().getDisplayMetrics().density;
		// Dp values become pixels with rounding: at density 2.0, 136 * 2 + 0.5 gives 272 and 100
		// dp gives 200.
		worker = new SizedImageWorker(context, (int) (THUMB_WIDTH_DP * density + 0.5f),
				(int) (THUMB_HEIGHT_DP * density + 0.5f));
	}

	public void loadThumbnail(ImageView view, String path, String ext) {
		displayImage(view, path, ext);
	}

	public void displayImage(ImageView view, String path, String ext) {
		// The extension is appended only when missing: ("p1", ".jpg") gives "p1.jpg", while
		// "p1.jpg" stays as is.
		String file = path.endsWith(ext) ? path : path + ext;
		if (paused) {
			waiting.put(view, file);
		} else {
			// A live request drops any pending entry for a reused view, so loadVisible will not
			// later load an older path into it.
			waiting.remove(view);
		}
		worker.loadImage(file, view, !paused);
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
		loadVisible();
	}

	public void loadVisible() {
		for (Map.Entry<ImageView, String> entry : waiting.entrySet()) {
			worker.loadImage(entry.getValue(), entry.getKey(), true);
		}
		// The map is cleared after the loop rather than during it, since removing entries inside a
		// for-each over entrySet throws ConcurrentModificationException.
		waiting.clear();
	}

	public void clearCache() {
		ImageCache.getInstance().clear();
	}
}
