/*
 * Writes slide bitmaps as PNG files into one directory, naming each file by its index through
 * PptFileUtil.buildPngPath, and can delete that directory's File entry. Both operations take the
 * same lock, so on one instance a save and a delete never run at the same time.
 */
package com.lanrobex.oliveboxclient.pptcontroller;

import android.graphics.Bitmap;

import com.lanrobex.oliveboxclient.util.PptFileUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ThumbnailStore {
    private File cacheFile;
    private String directory;
    private Object lock = new Object();

    public ThumbnailStore(String cacheDir) {
        directory = cacheDir;
        cacheFile = new File(cacheDir);
    }

    public String getDirectory() {
        return directory;
    }

    public boolean saveThumbnail(Bitmap bitmap, int index) {
        boolean pngSaved = false;
        synchronized (lock) {
            // A null or recycled bitmap returns false without touching the disk.
            if (bitmap == null || bitmap.isRecycled()) {
                return pngSaved;
            }
            Bitmap.CompressFormat cf = Bitmap.CompressFormat.PNG;
            OutputStream os;
            try {
                os = new FileOutputStream(PptFileUtil.buildPngPath(
                        directory, index));
                // PNG is lossless, so the quality value 20 has no effect; the result is false if
                // the stream could not be opened or compression failed.
                pngSaved = bitmap.compress(cf, 20, os);
                os.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return pngSaved;
    }

    public void deleteCache() {
        synchronized (lock) {
            // File.delete only removes a plain file or an empty directory.
            if (cacheFile.exists()) {
                cacheFile.delete();
            }
        }
    }
}
