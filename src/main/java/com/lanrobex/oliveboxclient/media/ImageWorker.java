/*
 * Puts bitmaps into ImageViews, checking ImageCache first and otherwise decoding on a
 * BitmapWorkerTask through the subclass's decodeBitmap. While a load is pending, the view shows an
 * AsyncDrawable that links the view to its task. A view reused for another URL therefore cancels
 * the stale task, and a finished task only delivers its image if it is still that view's task.
 * Each decoded bitmap is stored in ImageCache and shown with an optional fade.
 */
package com.lanrobex.oliveboxclient.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import java.util.concurrent.RejectedExecutionException;

public abstract class ImageWorker {

	private static final String TAG = "ImageWorker";
	private static final int FADE_DURATION = 200;

	protected ImageWorker(Context context) {
		this.context = context;
	}

	protected Context context;
	
	private boolean fadeIn = true;
	private Bitmap loadingBitmap;

	/**
	 * Read by BitmapWorkerTask: when true, tasks skip decoding and throw away results without
	 * caching them.
	 */
	boolean exitTasksEarly = false;

	public void loadImage(String url, ImageView imageView, boolean incall) {

		Bitmap cachedBitmap = ImageCache.getInstance().get(url);
		if (cachedBitmap != null) {
			// Replacing the drawable unlinks any pending task, so that task's result is cached but
			// no longer shown in this view.
			imageView.setImageBitmap(cachedBitmap);
		} else if (incall) {
			loadImageAsync(url, imageView);
		} else {
			imageView.setImageBitmap(loadingBitmap);
		}

	}

	public void loadImageAsync(String url, ImageView imageView) {

		try{
			if (cancelPotentialWork(url, imageView)) {
				final BitmapWorkerTask task = new BitmapWorkerTask(this, imageView);

				// The drawable must be on the view before execute, because the task only decodes
				// and delivers while the view's drawable points back to it.
				final AsyncDrawable asyncDrawable = new AsyncDrawable(context.getResources(), loadingBitmap, task);
				imageView.setImageDrawable(asyncDrawable);
				task.execute(new String[] { url });
			}
			}catch(RejectedExecutionException e ){
				e.printStackTrace();
			}
	}

	abstract protected Bitmap decodeBitmap(Object data);

	public void setLoadingImage(Bitmap bitmap) {
		loadingBitmap = bitmap;
	}

	public void setLoadingResource(int resId) {
		loadingBitmap = BitmapFactory.decodeResource(context.getResources(),
				resId);
	}

	public void setFadeIn(boolean shouldFadeIn) {
		fadeIn = shouldFadeIn;
	}

	public void setExitTasksEarly(boolean exitTasksEarly) {
		this.exitTasksEarly = exitTasksEarly;
	}

	public static boolean cancelPotentialWork(String url, ImageView imageView) {

		final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);

		if (bitmapWorkerTask != null) {
			final String bitmapData = bitmapWorkerTask.url;

			// A task's url is set only once it runs in the background, so a queued task has a null
			// url and is cancelled and replaced even when it is for the same URL.
			if (bitmapData != null && bitmapData.equals(url)) {

				// The same work is already in progress.
				return false;
			} else {
				// Cancel previous task

				bitmapWorkerTask.cancel(true);
			}
		}

		// No task associated with the ImageView, or an existing task was
		// cancelled

		return true;
	}

	static BitmapWorkerTask getBitmapWorkerTask(ImageView imageView) {
		if (imageView != null) {
			final Drawable drawable = imageView.getDrawable();

			// Only an AsyncDrawable carries a task; once an image is delivered, the drawable is
			// replaced and this lookup returns null.
			if (drawable instanceof AsyncDrawable) {

				final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
				return asyncDrawable.getWorkerTask();
			}
		}

		return null;
	}

	void setImageWithFade(ImageView imageView, Bitmap bitmap) {

		if (fadeIn) {
			final TransitionDrawable td = new TransitionDrawable(

			new Drawable[] { new ColorDrawable(android.R.color.transparent),

			new BitmapDrawable(context.getResources(), bitmap) });

			// Set background to loading bitmap
			imageView.setImageDrawable(new BitmapDrawable(
					context.getResources(), loadingBitmap));

			imageView.setImageDrawable(td);
			// The transition shows the new bitmap over FADE_DURATION, which is 200 ms.
			td.startTransition(FADE_DURATION);
		} else {
			imageView.setImageBitmap(bitmap);
		}

	}

}
