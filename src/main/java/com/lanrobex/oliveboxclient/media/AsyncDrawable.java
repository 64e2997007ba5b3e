/*
 * A placeholder bitmap drawable that also holds a weak link to the BitmapWorkerTask loading the
 * real image, so the ImageView showing it can be traced back to its pending task.
 */
package com.lanrobex.oliveboxclient.media;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

class AsyncDrawable extends BitmapDrawable {
	/**
	 * Weak, so the drawable does not keep a finished task alive; getWorkerTask returns null once
	 * the task has been collected.
	 */
	private final WeakReference taskReference;

	public AsyncDrawable( 
			Resources res,
			Bitmap bitmap,
			BitmapWorkerTask bitmapWorkerTask 
			) {
		super(res, bitmap);
		taskReference = new WeakReference(bitmapWorkerTask);

	}

	public BitmapWorkerTask getWorkerTask() {
		return (BitmapWorkerTask) taskReference.get();
	}
}
