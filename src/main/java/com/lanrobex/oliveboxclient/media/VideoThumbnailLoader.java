/*
 * Loads video thumbnails for an ImageWorker: the data is a MediaStore video id, which is parsed
 * and passed to MediaStore for the mini-size thumbnail.
 */
package com.lanrobex.oliveboxclient.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

public class VideoThumbnailLoader extends ImageWorker {

	public VideoThumbnailLoader(Context context) {
		super(context);
	}

	private static final String TAG = "VideoThumbnailsLoader";

	@Override
	protected Bitmap decodeBitmap(Object data) {
		Bitmap tempBitmap = null;

		try {
			// Data that is not a number is caught below and yields null, so nothing is cached or
			// shown.
			int videoId = Integer.valueOf(String.valueOf(data));
			tempBitmap = MediaStore.Video.Thumbnails.getThumbnail(
					context.getContentResolver(), videoId,
					MediaStore.Video.Thumbnails.MINI_KIND, null);

		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		return tempBitmap;
	}

}
