/*
 * Touchpad surface for the remote-control screen: every touch is fed to a GestureDetector whose
 * callbacks become messages for MouseViewHandler. A scroll stores the finger movement in deltaX
 * and deltaY before MSG_SCROLL is sent, and a single tap sends MSG_TAP; the other gestures send
 * nothing.
 */
package com.lanrobex.oliveboxclient.activity;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.lanrobex.oliveboxclient.util.AppLog;

/**
 * @description 远程控制mouse鼠标
 */
public class MouseView extends ImageView implements GestureDetector.OnGestureListener {

	MouseActivity activity;
	private GestureDetector detector;
	private Handler handler = new MouseViewHandler(this);
	private static final int MSG_PRESS = 1;
	private static final int MSG_RELEASE = 2;
	private static final int MSG_LONG_PRESS = 3;
	static final int MSG_TAP = 4;
	static final int MSG_SCROLL = 5;
	private static final int MSG_FLING = 6;

	float deltaX = 0;
	float deltaY = 0;

	public MouseView(Context context) {
		super(context);
		this.setupDetector();
	}

	public MouseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setupDetector();
	}

	public MouseView(Context context, AttributeSet attrs, int styles) {
		super(context, attrs, styles);
		this.setupDetector();
	}

	private void setupDetector() {
		detector = new GestureDetector(this);
	}

	public void setMouseActivity(MouseActivity mouseActivity) {
		this.activity = mouseActivity;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Returning true whatever the detector does keeps the whole gesture coming to this view,
		// even though onDown returns false.
		detector.onTouchEvent(event);
		return true;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		 // GestureDetector reports distance as previous minus current position, so negating gives
		 // movement in the finger's direction. Example: the finger moves 12 px right, distanceX is
		 // -12 and deltaX becomes 12.
		 deltaX = -distanceX;
		 deltaY = -distanceY;
		 handler.sendEmptyMessage(MSG_SCROLL);
		 AppLog.logInfo( "MouseView onScroll >>>" + distanceX + " >>> " + distanceY);
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		handler.sendEmptyMessage(MSG_TAP);
		return false;
	}

}
