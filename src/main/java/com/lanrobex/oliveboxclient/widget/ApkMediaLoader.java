/*
 * Loader for APK paths: bind stores the path, isValid requires a regular file there, and loadInto
 * reads the archive with PackageManager and shows the icon of the package it holds.
 */
package com.lanrobex.oliveboxclient.widget;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows an APK file by the icon of the package it holds.
 */
class ApkMediaLoader extends MediaLoader {
    private String path;

    ApkMediaLoader() {
        mode = TYPE_APK;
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
        PackageManager pm = imageView.getContext().getPackageManager();
        // Flags 0 request no extra parts; a file that does not parse as a package gives null, and
        // loadInto reports false.
        PackageInfo info = pm.getPackageArchiveInfo(path, 0);
        if (info == null || info.applicationInfo == null)
            return false;
        // Both source directories point at the archive, so loadIcon can read its resources even
        // though the package is not installed.
        info.applicationInfo.sourceDir = path;
        info.applicationInfo.publicSourceDir = path;
        imageView.setImageDrawable(info.applicationInfo.loadIcon(pm));
        return true;
    }
}
