package com.lanrobex.oliveboxclient.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Every decode is synchronized on the class, so only one runs at a time.
 */
public class BitmapDecoder {


	/**
	 * Decodes the file downsampled to roughly the given size; on
	 * OutOfMemoryError it retries with a larger sample size.
	 */

	public synchronized static Bitmap decodeSampledBitmap(final String path,
			int width, int height) {
		final BitmapFactory.Options options = new BitmapFactory.Options();

		// This first pass reads only outWidth and outHeight. No pixels are allocated.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);

		options.inSampleSize = calculateInSampleSize(options, width, height);
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;

		options.inPurgeable = true;
		options.inInputShareable = true;
		options.inJustDecodeBounds = false;

		// Four attempts in total. Each OutOfMemoryError raises the sample size by 1, and any other
		// exception returns null right away.
		int retry = 4;
		boolean done = false;
		Bitmap tempBitmap = null;
		int sampleSize = options.inSampleSize;
		int tried = 0;

		while (!done) {
			try {
			

		
				tempBitmap = BitmapFactory.decodeFile(path, options);
				done = true;
			} catch (Exception e) {
				e.printStackTrace();
				break;

			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				tempBitmap = null;
				System.gc();
				tried++;
				if (tried < retry) {
					sampleSize = sampleSize + 1;
					options.inSampleSize = sampleSize;
				} else {
					break;
				}
			} 
		}

		return tempBitmap;

	}

	public synchronized static Bitmap decodeBounds(final String path) {
		final BitmapFactory.Options options = new BitmapFactory.Options();

		options.inJustDecodeBounds = true;
		return BitmapFactory.decodeFile(path, options);

	}

	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

			// calculate ratios
			if (width > height) {
				// The smaller side sets the ratio. For 4000x3000 into 400x300 this gives
				// round(3000/300) = 10.
				inSampleSize = Math.round((float) height / (float) reqHeight);
			} else {
				inSampleSize = Math.round((float) width / (float) reqWidth);
			}

			// This offers some additional logic in case the image has a strange
			// aspect ratio.
			// For example, a panorama may have a much larger width than height.
			final float totalPixels = width * height;
			final float totalReqPixelsCap = reqWidth * reqHeight * 2;

			// Raises the sample size until the pixel count is at most twice the requested area.
			// 12,000,000/100 = 120,000 is under 240,000, so 10 stays.
			while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
				inSampleSize++;
			}
		}
		return inSampleSize;
	}
}
