/*
 * Decides by substring: any path containing ".png" or ".jpg" counts, case-sensitively. So
 * "a.png.txt" matches and "A.PNG" does not.
 */
package com.lanrobex.oliveboxclient.widget;

class ImageFileUtils {
    private ImageFileUtils() {
    }

    public static boolean isImagePath(String path) {
        return path.contains(".png") || path.contains(".jpg");
    }

    public static boolean isImageName(String path) {
        return path.contains(".png") || path.contains(".jpg");
    }
}
