/*
 * Picks a loader by path. forPath returns an ApkMediaLoader for paths containing ".apk", an
 * ImageMediaLoader for ".png" or ".jpg", and null otherwise.
 */
package com.lanrobex.oliveboxclient.widget;

import android.widget.ImageView;

abstract class MediaLoader {
    public static final int TYPE_APK = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_UNKNOWN = 2;

    public static MediaLoader forPath(String path) {
        // A null path yields null instead of failing in the substring checks.
        if (path == null)
            return null;
        // The .apk test runs first, so "app.apk.png" gets the APK loader.
        if (path.contains(".apk"))
            return new ApkMediaLoader();
        else if (ImageFileUtils.isImagePath(path) || ImageFileUtils.isImageName(path))
            return new ImageMediaLoader();

        return null;
    }

    public abstract void bind(Object obj);

    public abstract boolean isValid();

    public abstract boolean loadInto(ImageView imageloader);

    int mode;
}
