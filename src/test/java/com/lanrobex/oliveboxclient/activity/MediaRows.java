/*
 * Content provider that stands in for the media store under the "media" authority. Tests call
 * register to store rows for one kind and attach the provider, and clear afterwards; query builds
 * a cursor from the stored rows on each call.
 */
package com.lanrobex.oliveboxclient.activity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

/** Test media store: the rows a test gives for images, audio or video, served under "media". */
public class MediaRows extends ContentProvider {
    private static final Map<String, Object[][]> ROWS = new HashMap<String, Object[][]>();

    /** kind is "images", "audio" or "video"; each row follows the query's projection. */
    static void register(String kind, Object[]... rows) {
        // Registering the same kind again replaces its earlier rows.
        ROWS.put(kind, rows);
        Robolectric.buildContentProvider(MediaRows.class).create("media");
    }

    static void clear() {
        ROWS.clear();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Columns come from the caller's projection, so each registered row must have one value
        // per projected column in that order, or addRow throws.
        MatrixCursor cursor = new MatrixCursor(projection);
        Object[][] rows = ROWS.get(uri.getPathSegments().get(1));
        // Only three-segment collection URIs get rows; a URI with a fourth segment, such as an
        // item id, returns an empty cursor.
        if (rows != null && uri.getPathSegments().size() == 3) {
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
