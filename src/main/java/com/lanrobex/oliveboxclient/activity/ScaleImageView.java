/*
 * Image view that is dragged with one finger and pinch-zoomed with two, with each change reported
 * through RemoteControl. onTouchEvent keeps a touch mode. A first finger starts a drag, a second
 * finger more than 10 pixels away switches to zoom, and lifting any finger ends both. Drags re-lay
 * out the view under the finger and send the offset with the page size. Pinches call zoom in fixed
 * 2% steps, bounded by the bitmap given to setBitmap.
 */
package com.lanrobex.oliveboxclient.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.lanrobex.oliveboxclient.RemoteControl;
import com.lanrobex.oliveboxclient.media.BasePlayer;

public class ScaleImageView extends ImageView {

	private TranslateAnimation slideAnimation;
	private float startSpacing;
	private float currentSpacing;
	private Bitmap bitmap;
	private int pageHeight;
	private int pageWidth;
	private BasePlayer dataSource;

	public ScaleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ScaleImageView(Context context) {
		super(context);
	}

	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Recycles the previously held bitmap before taking the new one. The old bitmap must therefore
	 * not be drawn anywhere after this call.
	 */
	public void setBitmap(Bitmap bitmap, int pageWidth, int pageHeight,BasePlayer dataSource) {
		if (this.bitmap != null && !this.bitmap.isRecycled()) {
			this.bitmap.recycle();
		}
		this.bitmap = bitmap;
		this.pageHeight = pageHeight;
		this.pageWidth = pageWidth;
		this.dataSource=dataSource;
	}

	/**
	 * Distance between the first two pointers. getX(1) needs a second pointer to exist. Example:
	 * differences of 30 in x and 40 in y give 50.
	 */
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	/**
	 * Screen position of the last move, and the touch point inside the view at ACTION_DOWN. Their
	 * difference is where the view's top-left corner goes.
	 */
	private int rawDownX;
	private int rawDownY;
	private int downX;
	private int downY;

	private final int modeNone = 0;
	private final int modeDrag = 1;
	private final int modeZoom = 2;
	private final int modeZoomIn = 3;
	private final int modeZoomOut = 4;
	private int touchMode = modeNone;
	/**
	 * Fraction of the current width and height that each zoom step adds or removes on every side.
	 */
	private float zoomStep = 0.02F;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Masking strips the pointer index, so a second finger arrives as ACTION_POINTER_DOWN or
		// ACTION_POINTER_UP.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			touchMode = modeDrag;
			rawDownX = (int) event.getRawX();
			rawDownY = (int) event.getRawY();
			downX = (int) (event.getX());
			downY = (int) event.getY();
			if (event.getPointerCount() == 2) {
				startSpacing = spacing(event);
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// The 10-pixel minimum ignores a second finger landing almost on the first, where the
			// spacing would be unstable.
			if (spacing(event) > 10f) {
				touchMode = modeZoom;
				startSpacing = spacing(event);
			}
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			touchMode = modeNone;
			break;
		case MotionEvent.ACTION_MOVE:
			if (touchMode == modeDrag) {

				// Keeps width and height and puts the first-touched point under the finger's last
				// screen position. Example: rawDown 300,400 with down 50,60 puts the top-left
				// corner at 250,340.
				layoutAt(rawDownX - downX, rawDownY - downY, rawDownX
						+ getWidth() - downX, rawDownY - downY + getHeight());
				rawDownX = (int) event.getRawX();
				rawDownY = (int) event.getRawY();
				if (event.getAction() != MotionEvent.ACTION_POINTER_DOWN) {
					RemoteControl.getInstance().sendPhotoMove(pageHeight, pageWidth, rawDownX - downX, rawDownY - downY);
				}
			} else if (touchMode == modeZoom && spacing(event) > 10f) {
				currentSpacing = spacing(event);
				// A change of more than 5 pixels gives one zoom step. Resetting startSpacing
				// afterwards makes each further step need another 5 pixels of spread.
				float velocity = currentSpacing - startSpacing;
				if (velocity != 0
						&& (Math.abs(velocity)) > 5.0F) {
					if (velocity > 0) {
						zoom(zoomStep, modeZoomIn);
					} else {
						zoom(zoomStep, modeZoomOut);
					}
					startSpacing = currentSpacing;
				}
			}
			break;
		}
		return true;
	}

	// 缩放图片
	private void zoom(float zoomLevel, int mode) {
		// Does nothing until setBitmap has supplied a bitmap.
		if (bitmap != null) {
			if (mode == modeZoomIn
					&& getWidth() <= 2 * bitmap.getWidth()) {
				// Each edge moves out by 2% of the current size, so a 500-wide view gains 10 per
				// side and becomes 520. Growth stops once width exceeds twice the bitmap width.
				setFrame(getLeft() - (int) (getWidth() * zoomLevel),
						getTop() - (int) (getHeight() * zoomLevel),
						getRight() + (int) (getWidth() * zoomLevel),
						getBottom() + (int) (getHeight() * zoomLevel));
				RemoteControl.getInstance().sendPhotoZoomIn(modeZoomIn);
			} else if (mode == modeZoomOut
					&& getWidth() >= (bitmap.getWidth() > pageHeight ? pageHeight
							: bitmap.getWidth())) {
				// Shrinks by the same 2% per side while width is at least the smaller of the
				// bitmap width and pageHeight.
				setFrame(getLeft() + (int) (getWidth() * zoomLevel),
						getTop() + (int) (getHeight() * zoomLevel),
						getRight() - (int) (getWidth() * zoomLevel),
						getBottom() - (int) (getHeight() * zoomLevel));
					RemoteControl.getInstance().sendPhotoZoomOut(modeZoomOut);
			}
		}
	}

	private void layoutAt(int left, int top, int right, int bottom) {
		layout(left, top, right, bottom);
	}
}
