/*
 * Keeps a seek bar and two time labels in step with playback reported through RemoteControl.
 * Incoming messages pass through MediaMessageListener to progressHandler, which sets duration and
 * position. While the user drags the bar, seeking is set and progress updates are ignored, and on
 * release the target goes to the SeekListener. The four-argument constructor wires the bar
 * listener and registers for messages, and unregisterMsgListener removes that registration.
 */
package com.lanrobex.oliveboxclient.activity;

import android.content.Context;
import android.os.Handler;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanrobex.oliveboxclient.RemoteControl;
import com.lanrobex.oliveboxclient.net.MessageListener;
import com.lanrobex.oliveboxclient.util.AppLog;

import java.util.concurrent.atomic.AtomicBoolean;

public class MediaProgressController {

    private final static String TAG = MediaProgressController.class.getSimpleName();

    Context context;
    /**
     * Field initializers run before the constructor body, so the handlers and listeners already
     * exist when the constructor registers them.
     */
    Handler progressHandler = new MediaProgressHandler(this);
    AtomicBoolean seeking = new AtomicBoolean(false);
    SeekBar seekBar;
    TextView positionView;
    TextView durationView;
    /**
     * Milliseconds, as the division by 1000 before formatting shows; the seek bar's max and
     * progress use the same unit.
     */
    long position;
    long duration = 0;
    long seekTarget;
    SeekListener seekListener = null;

    /**
     * Built with the no-argument constructor, so its context and views stay null.
     */
    private static MediaProgressController instance = new MediaProgressController();

    public MediaProgressController() {
    }

    public MediaProgressController(Context context, SeekBar seekBar, TextView positionView, TextView durationView) {
        this.context = context;
        this.seekBar = seekBar;
        AppLog.logInfo("MediaProgressControllerSync >>> mSeekBar >>>" + this.seekBar);
        this.seekBar.setOnSeekBarChangeListener(seekBarListener);
        AppLog.logInfo("mPreparedListener mSeekBar >>>>>");
        this.positionView = positionView;
        this.durationView = durationView;
        registerMsgListener();
    }

    public static MediaProgressController getInstance() {
        return instance;
    }

    boolean updatePending;

    final static int UPDATE_MESSAGE = 1;

    private Handler updateHandler = new MediaControlHandler(this);

    public void requestUpdate() {
        // The flag is set before sending so that MediaControlHandler sees it when the message is
        // handled.
        updatePending = true;
        updateHandler.sendEmptyMessage(UPDATE_MESSAGE);
    }

    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBarChangeListener(this);

    public void setSeekListener(SeekListener listener) {
        if (null != listener) {
            seekListener = listener;
        }
    }

    private MessageListener msgListener = new MediaMessageListener(this);

    public void registerMsgListener() {
        AppLog.logInfo("MediaProgressControllerSync >>> registMsgListner");
        RemoteControl.getInstance().addListener(msgListener);
    }

    public void unregisterMsgListener() {
        AppLog.logInfo("MediaProgressControllerSync >>> unRegistMsgListner");
        RemoteControl.getInstance().removeListener(msgListener);
    }

}
