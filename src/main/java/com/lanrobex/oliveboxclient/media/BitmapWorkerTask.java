package com.lanrobex.oliveboxclient.media;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Decodes one URL off the UI thread and delivers the result only to a view that still shows this
 * task's drawable.
 */
class BitmapWorkerTask extends AsyncTask {
	/**
	 * The actual async task that runs in the background.
	 */

	@Override
	protected Object doInBackground(Object[] params) {

		return loadBitmap((String[]) params);

	}

	@Override
	protected void onPostExecute(Object bitmap) {

		deliverBitmap((Bitmap) bitmap);

	}

	final ImageWorker worker;

	public BitmapWorkerTask(ImageWorker worker,

	ImageView imageView) {
		super();
		this.worker = worker;
		this.imageViewReference = new WeakReference(imageView);
	}

	private final WeakReference imageViewReference;

	String url;

	protected Bitmap loadBitmap(String... params) {
		// The URL is set here on the background thread, so it is null before the task starts
		// running.
		url = params[0];

		// Skips the decode when the task is cancelled, the view was reassigned, or early exit is
		// set.
		return !isCancelled() && (getAttachedImageView() != null)
				&& !worker.exitTasksEarly ? worker.decodeBitmap(params[0])
				: null;
	}

	protected void deliverBitmap(Bitmap bitmap) {

		// User async task may have been cancelled during the previous decode
		// call.
		// So if cancelled or early exit, don't put it into imageCache

		if (isCancelled() || worker.exitTasksEarly) {
			bitmap = null;
		}

		if (bitmap != null) {
			ImageCache.getInstance().put(url, bitmap);
		}

		final ImageView imageView = getAttachedImageView();

		if (bitmap != null && imageView != null) {
			worker.setImageWithFade(imageView, bitmap);
		}

	}

	private ImageView getAttachedImageView() {

		final ImageView imageView = (ImageView) imageViewReference.get();

		final BitmapWorkerTask bitmapWorkerTask = ImageWorker.getBitmapWorkerTask(imageView);

		// The view is returned only if it still shows this task's AsyncDrawable. A recycled view
		// that now shows another URL gets nothing.
		if (this == bitmapWorkerTask) {
			return imageView;
		}

		return null;
	}

}
