/*
 * Looks up a song's album art through the ContentResolver, trying the album art uri first and then
 * the per-song art uri, each decoded at half size. The bitmap from the default drawable is kept in
 * a static field and shared by every later call that falls back to it.
 */
package com.lanrobex.oliveboxclient.media;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.lanrobex.oliveboxclientforpersonal.R;

import java.io.InputStream;

/**
 * Album art of a song from the MediaStore: the album's art, else the song's own art, else the
 * default cover when allowed.
 */
public class AudioAlbumArt {

	private static final Uri ALBUM_ART_URI = Uri.parse("content://media/external/audio/albumart");

	/**
	 * Decoded lazily on the first fallback and then reused, so every caller receives the same
	 * instance.
	 */
	private static Bitmap defaultArtwork;

	public static Bitmap getArtwork(Context context, int songId, int albumId, boolean allowDefault) {
		ContentResolver resolver = context.getContentResolver();
		Bitmap bitmap = null;
		// An id of zero or less skips its lookup, so with both ids at 0 and allowDefault false the
		// result is null.
		if (albumId > 0) {
			bitmap = decode(resolver, ContentUris.withAppendedId(ALBUM_ART_URI, albumId));
		}
		if (bitmap == null && songId > 0) {
			bitmap = decode(resolver, Uri.parse("content://media/external/audio/media/" + songId + "/albumart"));
		}
		if (bitmap == null && allowDefault) {
			if (defaultArtwork == null) {
				defaultArtwork = BitmapFactory.decodeResource(context.getResources(),
						R.drawable.audio_item_album_default);
			}
			bitmap = defaultArtwork;
		}
		return bitmap;
	}

	private static Bitmap decode(ContentResolver resolver, Uri uri) {
		InputStream in = null;
		try {
			in = resolver.openInputStream(uri);
			BitmapFactory.Options options = new BitmapFactory.Options();
			// A sample size of 2 halves each side, so a 600×600 cover decodes as 300×300, a
			// quarter of the pixels.
			options.inSampleSize = 2;
			return BitmapFactory.decodeStream(in, null, options);
		} catch (Exception e) {
			// No art stored for this album or song.
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
				}
			}
		}
	}
}
