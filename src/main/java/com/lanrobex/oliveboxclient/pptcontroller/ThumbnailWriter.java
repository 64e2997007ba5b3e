package com.lanrobex.oliveboxclient.pptcontroller;

import android.graphics.Bitmap;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Class for writing Thumbnails of presentation document.
 */
class ThumbnailWriter {
    /**
     * The thread that owns this writer.
     */
    final SlideThumbnailThread thread;
    /**
     * lock object used for synchronization.
     */
    private Object lock;
    /**
     * directory.
     */
    private String directory;

    /**
     * Constructor of class ThumbnailWriter.
     *
     * @param thread    SlideThumbnailThread
     * @param directory String
     */
    public ThumbnailWriter(SlideThumbnailThread thread, String directory) {
        this.thread = thread;
        this.lock = new Object();
        this.directory = directory;
    }

    /**
     * get the directory of thumbnails.
     *
     * @return String
     */
    public String getDirectory() {
        return directory;
    }

    /**
     * The method of writing the bitmap to filepath as an png file.
     *
     * @param bitmap   Bitmap
     * @param filePath String (without directory)
     * @return true for success, otherwise false.
     */
    public boolean saveAsPng(Bitmap bitmap, String filePath) {
        // The lock belongs to this writer, so it only serialises calls made on the same instance.
        synchronized (lock) {
            // A recycled bitmap cannot be compressed, so this returns false before any file is
            // opened.
            if (bitmap == null || bitmap.isRecycled()) {
                //if the bitmap is invalid.
                return false;
            }
            boolean bo = false;
            Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
            StringBuilder builder = new StringBuilder();
            builder.append(directory);
            builder.append("/");
            builder.append(filePath);
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(builder.toString());
                // PNG is lossless, so the quality value 20 has no effect.
                bo = bitmap.compress(format, 20, fileOutputStream);
                fileOutputStream.close();
            } catch (FileNotFoundException e) {
                // Open and I/O failures are printed and return false. A file that was opened may
                // be left partly written.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bo;
        }
    }
}
