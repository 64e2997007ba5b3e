/*
 * Runs on its own thread to render slides one at a time into a PersentationView and store each
 * capture as a numbered PNG through ThumbnailWriter. run picks a fresh output directory and shows
 * the first slide. It then loops through capture, save, report and advance for the navigator's
 * slide count. Each step posts a Message whose result code sendProgress turns into extras, and a
 * rendering failure or cancellation deletes the directory.
 */
package com.lanrobex.oliveboxclient.pptcontroller;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lanrobex.office.powerpoint.DocumentSession;
import com.lanrobex.office.powerpoint.view.PersentationView;
import com.lanrobex.office.powerpoint.view.SlideShowNavigator;
import com.lanrobex.office.powerpoint.view.SlideView;
import com.lanrobex.oliveboxclient.util.AppLog;
import com.lanrobex.oliveboxclient.widget.FileUtils;
import com.lanrobex.oliveboxclientforpersonal.R;

import java.io.File;

/**
 * Fetching thumbnails class.
 */
public class SlideThumbnailThread extends Thread implements Cancellable {
    /**
     * Renders every slide through the shared view and writes each one as N.png into a new
     * directory, reporting through the handler. cancel() stops it.
     */
    private File pptFile;
    private Handler handler;
    private DocumentSession session;
    private int slideIndex;
    private Context context;
    private PersentationView view;
    private int progress;
    private boolean cancelled = false;
    private SlideShowNavigator navigator = null;
    private int QUALITY_HIGH = 0;
    private int QUALITY_MEDIUM = 1;
    private int QUALITY_LOW = 2;


    public SlideThumbnailThread(File file, PersentationView view, DocumentSession session, Handler handler,
                                Context context) {
        this.pptFile = file;
        this.handler = handler;
        this.session = session;
        this.view = view;
        this.context = context;
    }


    @Override
    public void run() {
        // Appends "1" until the name is unused, so an existing export is never overwritten:
        // "deck.ppt" becomes "deck.ppt1", then "deck.ppt11"; PptDocument.getFileName strips these
        // again.
        while (true) {
            if (pptFile.exists()) {
                pptFile = new File(pptFile.getAbsolutePath() + "1");
            } else {
                break;
            }
        }
        pptFile.mkdirs();
        navigator = new SlideShowNavigator(session.getPPTContext());
        // The first advance shows the first slide, since slideIndex starts at 0. A
        // NullPointerException while rendering counts as failure: result_fail is sent and the
        // partial directory deleted.
        try {
            advanceSlide();
        } catch (NullPointerException e) {
            sendProgress(context.getResources().getInteger(R.integer.result_fail));
            FileUtils.deleteFile(pptFile);
            return;
        }
        ThumbnailWriter write = new ThumbnailWriter(this, pptFile.getAbsolutePath());
        SharedPreferences setting = context.getSharedPreferences("main_settings", Context.MODE_PRIVATE);
        // Quality preference: 0 maps to 0.7, 1 to 0.5 and 2 to 0.3; any other value keeps 0.5.
        int imageQuality = setting.getInt("quality", QUALITY_MEDIUM);
        float quality = 0.5f;
        if (imageQuality == QUALITY_HIGH) {
            quality = 0.7f;
        } else if (imageQuality == QUALITY_MEDIUM) {
            quality = 0.5f;
        } else if (imageQuality == QUALITY_LOW) {
            quality = 0.3f;
        }
        // sendProgress compares the literals 3, 2 and 1 against the result_start, result_progress
        // and result_success resources, so extras are attached only where those values match.
        sendProgress(3);
        for (int i = 0; i < navigator.getSlideCount(); i++) {
            // Checked once per slide, so cancel takes effect before the next capture and removes
            // the output directory.
            if (cancelled) {
                FileUtils.deleteFile(pptFile);
                return;
            }
            AppLog.debug("LoadPPTThread getCapture start :" + System.currentTimeMillis());
            Bitmap b = view.getCapture(quality);
            AppLog.debug("LoadPPTThread getCapture finish :" + System.currentTimeMillis());
            // A null capture writes no file for that index, but progress still advances.
            if (b != null) {
                AppLog.debug("LoadPPTThread writeBitmap2Sdcard start :" + System.currentTimeMillis());
                // Files are named from the loop index starting at 0, matching the 0.png onward
                // that PptDocument expects.
                write.saveAsPng(b, String.valueOf(i) + ".png");
                AppLog.debug("LoadPPTThread writeBitmap2Sdcard finish :" + System.currentTimeMillis());
                // Recycled right after saving, so the bitmap's memory is released before the next
                // slide is captured.
                b.recycle();
            }
            this.progress = i + 1;
            sendProgress(2);
            try {
                // After the last slide advanceSlide returns without moving, so the loop ends on
                // the slide count.
                advanceSlide();
            } catch (NullPointerException e) {
                sendProgress(context.getResources().getInteger(R.integer.result_fail));
                FileUtils.deleteFile(pptFile);
                return;
            }
        }
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        sendProgress(1);
    }

    /**
     * Moves to the next slide unless slideIndex has reached the last slide number. With first
     * slide 1 and 3 slides the last number is 3: successive calls show 1, 2 and 3, then do
     * nothing.
     */
    private void advanceSlide() {
        if (navigator != null) {
            int fromSlideNumber = navigator.getFirstSlideNumber();
            if ((fromSlideNumber + navigator.getSlideCount() - 1) <= slideIndex) {
                return;
            }
            slideIndex++;
            showSlide(slideIndex);
        }
    }

    private void showSlide(int number) {
        SlideView slide = navigator.navigateToSlide(view.getGraphicsContext(), number);
        view.setContentView(slide);
    }


    /**
     * Builds a new Message and Bundle per call. "result" carries the code; success adds the
     * directory path, progress the count of slides done, and start the slide count.
     */
    private void sendProgress(int result) {
        Bundle bundle = new Bundle();
        bundle.putInt("result", result);
        if (result == context.getResources().getInteger(R.integer.result_success)) {
            bundle.putString(context.getResources().getString(R.string.msg_loaded_ppt), pptFile.getAbsolutePath());
        } else if (result == context.getResources().getInteger(R.integer.result_progress)) {
            bundle.putInt(context.getResources().getString(R.string.msg_loaded_percentage), this.progress);
        } else if (result == context.getResources().getInteger(R.integer.result_start)) {
            bundle.putInt(context.getResources().getString(R.string.msg_loaded_max), navigator.getSlideCount());
        }
        Message message = new Message();
        message.setData(bundle);
        handler.sendMessage(message);
    }

    /**
     * Only sets a flag; run checks it before each slide.
     */
    @Override
    public void cancel() {
        this.cancelled = true;
    }


}
