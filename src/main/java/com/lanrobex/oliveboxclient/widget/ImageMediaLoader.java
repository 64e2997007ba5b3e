/*
 * Loader for picture paths: bind stores the path, isValid requires a regular file there, and
 * loadInto decodes it at the view's current size.
 */
package com.lanrobex.oliveboxclient.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanrobex.oliveboxclient.media.BitmapDecoder;

import java.io.File;

/**
 * Shows a picture file decoded down to the size of its view.
 */
class ImageMediaLoader extends MediaLoader {
    private String path;

    ImageMediaLoader() {
        mode = TYPE_IMAGE;
    }

    @Override
    public void bind(Object obj) {
        path = (String) obj;
    }

    @Override
    public boolean isValid() {
        return path != null && new File(path).isFile();
    }

    @Override
    public boolean loadInto(ImageView imageView) {
        // A view that has not been laid out reports 0 by 0; clamping passes at least 1 by 1 to the
        // decoder instead of 0.
        int width = Math.max(imageView.getWidth(), 1);
        int height = Math.max(imageView.getHeight(), 1);
        Bitmap bitmap = BitmapDecoder.decodeSampledBitmap(path, width, height);
        // A failed decode leaves the view untouched and reports false.
        if (bitmap == null)
            return false;
        imageView.setImageBitmap(bitmap);
        return true;
    }
}
