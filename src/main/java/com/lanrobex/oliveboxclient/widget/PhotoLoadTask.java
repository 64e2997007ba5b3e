/*
 * Decodes one image off the UI thread and shows it in a PhotoPlayView. doInBackground decodes the
 * path passed to execute, sampled against the screen size. onPostExecute hands the bitmap to the
 * view's ScaleImageView, together with the view height, the screen width and the PhotoPlayView's
 * received action. A task cancelled before decoding starts returns null, and a null bitmap leaves
 * the view unchanged.
 */
package com.lanrobex.oliveboxclient.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.activity.ScaleImageView;
import com.lanrobex.oliveboxclient.media.BitmapDecoder;
import com.lanrobex.oliveboxclient.util.AppLog;
import com.lanrobex.oliveboxclientforpersonal.R;

public class PhotoLoadTask extends AsyncTask<java.lang.String, java.lang.Object, android.graphics.Bitmap> {
    private int targetWidth, targetHeight;
    private PhotoPlayView photoView;

    private Context context;

    @Override
    protected Bitmap doInBackground(String... params) {
        return loadBitmap(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        showBitmap(result);
    }

    public PhotoLoadTask(Context context, PhotoPlayView player) {
        photoView = player;
        // Decode bounds come from OApplication's screenWidth and screenHeight at construction.
        targetWidth = OApplication.getInstance().screenWidth;
        targetHeight = OApplication.getInstance().screenHeight;

        this.context = context;
    }

    protected Bitmap loadBitmap(String... params) {
        String url = params[0];
        // AsyncTask skips onPostExecute for a cancelled task, so a cancel during decoding also
        // keeps the result off screen.
        if (!isCancelled()) {
            return BitmapDecoder.decodeSampledBitmap(url, targetWidth, targetHeight);
        }
        return null;
    }

    protected void showBitmap(Bitmap result) {
        if (result != null) {
            int viewHeight = photoView.getHeight();
            AppLog.logInfo("PhotoPlayView height >>>" + viewHeight);
            int shownHeight;
            // For example, a 1920x1080 bitmap in an 800-pixel-high view on a 1280-wide screen
            // gives a shown height of 800 and a shown width of 1280.
            if (result.getHeight() > viewHeight) {
                shownHeight = viewHeight;
            } else {
                shownHeight = result.getHeight();
            }
            ScaleImageView photo = photoView.getScaleImageView();

            int shownWidth;
            if (result.getWidth() > targetWidth) {
                shownWidth = targetWidth;
            } else {
                shownWidth = result.getWidth();
            }

            // Both values were just capped, so this holds for every bitmap and CENTER_INSIDE is
            // always set.
            if (shownHeight <= viewHeight || shownWidth <= targetWidth) {
                photo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }

            photo.setAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
            photo.setImageBitmap(result);
            photo.setBitmap(result, viewHeight, this.targetWidth, photoView.getReceivedAction());
        }

    }

}
