/*
 * Loads one slide image off the UI thread through the PowerPoint screen's loadBitmap. Back on the
 * UI thread, it shows the image in slideView and sends the remote command for that path. The path
 * and bitmap stay in fields between the two steps.
 */
package com.lanrobex.oliveboxclient.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class PageLoadTask extends AsyncTask {
    private String filePath;
    private Bitmap bitmap;
    final PowerPointActivity activity;

    PageLoadTask(PowerPointActivity activity) {
        this.activity = activity;// outer control
    }

    /**
     * Only urls[0] is read. If the task is already cancelled, nothing is loaded and false is
     * returned.
     */
    protected Boolean loadPage(String urls[]) {
        filePath = urls[0];
        Boolean result;
        if (isCancelled()) {
            result = Boolean.valueOf(false);
        } else {
            bitmap = activity.loadBitmap(filePath);
            result = Boolean.valueOf(true);
        }
        return result;
    }

    protected void showPage(Boolean loaded) {
        // A failed or cancelled load frees the bitmap with recycle instead of showing it.
        if (!loaded.booleanValue() || isCancelled()) {
            if (bitmap != null) {
                bitmap.recycle();
            }
        } else if (bitmap != null) {
            activity.slideView.setImageBitmap(bitmap);
            activity.slideView.setImage(bitmap, bitmap.getHeight(), bitmap.getWidth());
            activity.sendRemoteCommand(filePath);
        }
    }

    // Back to the main thread
    @Override
    protected void onPostExecute(Object result) {
        showPage((Boolean) result);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Only the first parameter is used, and it must be a String or the cast fails.
        String urls[] = { (String) params[0] };
        return loadPage(urls);
    }
}
