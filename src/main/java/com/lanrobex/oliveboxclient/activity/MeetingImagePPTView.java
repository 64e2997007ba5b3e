/*
 * Shows a slide image that the user can either drag and pinch-zoom or draw on with the finger,
 * depending on imageMode. Drag and zoom write the desired bounds into the frame fields and call
 * layout, and the overridden setFrame applies them and rescales every stroke by the size change so
 * drawings stay on the same image content. Each drawing step adds to the last entry of strokes and
 * also reports the point, undo or clear to MeetingManager under sessionId. onDraw paints the image
 * first and then all strokes.
 */
package com.lanrobex.oliveboxclient.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.lanrobex.oliveboxclient.MeetingManager;

import java.util.ArrayList;
import java.util.List;

public class MeetingImagePPTView extends ImageView {

	private static String LOG_TAG = "ImagePPTView";

	/**
	 * While all four frame fields are zero, setFrame takes the bounds the parent gives; any
	 * non-zero value makes setFrame use these instead, so drag and zoom keep the view where they
	 * put it across later layout passes. reset zeroes them to hand placement back to the parent.
	 */
	private int frameLeft = 0;
	private int frameTop = 0;
	private int frameRight = 0;
	private int frameBottom = 0;

	private int displayWidth;
	private int displayHeight;

	/**
	 * Touch modes for imageMode; modeZoomIn and modeZoomOut are never stored in touchState but are
	 * passed to zoom as its direction.
	 */
	private final int modeNone = 0;
	private final int modeDrag = 1;
	private final int modePinch = 2;
	private final int modeZoomIn = 3;
	private final int modeZoomOut = 4;

	private int touchState = modeNone;

	/**
	 * Finger spacing at the last pinch step; each step measures the change from here and then
	 * moves it up to the current spacing.
	 */
	private float startDistance;
	private float currentDistance;
	/**
	 * Fraction of width and height added to or removed from each side per zoom step.
	 */
	private float scaleStep = 0.02f;

	private int rawTouchX, rawTouchY;

	/**
	 * Captured on ACTION_DOWN: the finger's x inside the view and the finger's screen y minus the
	 * view's top.
	 */
	private int touchDownX;
	private int touchOffsetY;

	private float lastX;
	private float lastY;

	private Bitmap image;
	/**
	 * MeetingPaintedPath entries in drawing order; the last entry is the stroke in progress, which
	 * beginStroke and continueStroke read.
	 */
	private List strokes;
	/**
	 * Level 0 gives 5 px strokes and any other level 8 px; the level is also sent with every
	 * point.
	 */
	private int penColor = 0;
	private int penWidthLevel = 0;

	private boolean imageMode = true;

	private int sessionId = 1;

	/**
	 * Minimum change in x or y, in px, before continueStroke extends the local path.
	 */
	private static final float MIN_MOVE_DISTANCE = 4;

	public MeetingImagePPTView(Context context) {
		super(context);
		this.strokes = new ArrayList();
		frameLeft = 0;
		frameTop = 0;
		frameRight = 0;
		frameBottom = 0;
	}

	public MeetingImagePPTView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.strokes = new ArrayList();
		frameLeft = 0;
		frameTop = 0;
		frameRight = 0;
		frameBottom = 0;
	}

	public MeetingImagePPTView(Context context, AttributeSet attrs, int styles) {
		super(context, attrs, styles);
		this.strokes = new ArrayList();
		frameLeft = 0;
		frameTop = 0;
		frameRight = 0;
		frameBottom = 0;
	}

	/**
	 * Pen color and width are copied into a new Paint here, so setCOLOR and setBRUSHWIDTH only
	 * affect strokes started afterwards.
	 */
	public void startStroke() {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(penColor);
		// Paint defaults to FILL, which would fill the area the path encloses instead of drawing
		// the line.
		paint.setStyle(Paint.Style.STROKE); // must!
		paint.setStrokeJoin(Paint.Join.ROUND); // must!
		if(penWidthLevel==0){
			paint.setStrokeWidth(5);
		}else{
			paint.setStrokeWidth(8);
		}
		
		MeetingPaintedPath stroke = new MeetingPaintedPath();
		stroke.paint = paint;
		stroke.path = new Path();
		this.strokes.add(stroke);
	}
	
	public void setCOLOR(int color){
		penColor = color;
	}
	public void setBRUSHWIDTH(int brushWidthLevel){
		penWidthLevel=brushWidthLevel;
	}

	/**
	 * Only stores the values; it neither sets the drawable nor requests layout.
	 */
	public void setImage(Bitmap img, int displayWidth, int displayHeight) {
		this.image = img;
		this.displayWidth = displayWidth;
		this.displayHeight = displayHeight;
	}

	public void reset() {
		frameLeft = 0;
		frameTop = 0;
		frameRight = 0;
		frameBottom = 0;
		strokes.clear();
		requestLayout();
	}

	/**
	 * Removes the newest stroke and reports the undo to MeetingManager; with no strokes nothing is
	 * sent.
	 */
	public void undo() {
		int num = strokes.size();
		if (num > 0) {
			strokes.remove(strokes.get(num - 1));
			invalidate();
			MeetingManager.getInstance().sendUndo(sessionId);
		}
	}

	/**
	 * Like clearLocal but also reports the clear to MeetingManager; an empty list sends nothing.
	 */
	public void clearAll() {
		if (strokes.size() > 0) {
			strokes.clear();
			invalidate();
			MeetingManager.getInstance().sendClear(sessionId);
		}
	}

	public void clearLocal() {
		if (strokes.size() > 0) {
			strokes.clear();
			invalidate();
		}
	}

	public void setIsImageView(boolean isImage) {
		this.imageMode = isImage;
	}

	/**
	 * Distance between pointers 0 and 1, so the event must carry at least two pointers. Example:
	 * (0,0) and (30,40) give 50.
	 */
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (imageMode) {
			// Masking strips the pointer-index bits so ACTION_POINTER_DOWN and ACTION_POINTER_UP
			// match for any finger.
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				touchState = modeDrag; // 触摸模式为拖动

				rawTouchX = (int) event.getRawX();
				rawTouchY = (int) event.getRawY();

				touchDownX = (int) event.getX();
				// Later frameTop = rawY - touchOffsetY equals the starting top plus the vertical
				// distance moved. Example: top 100, down at raw y 300, moved to raw y 350 gives
				// frameTop 150.
				touchOffsetY = rawTouchY - getTop();

				if (event.getPointerCount() == 2) {
					startDistance = spacing(event);
				}
				break;
			// 有手指离开屏幕，但屏幕还有触点
			case MotionEvent.ACTION_POINTER_UP:
				// After a finger lifts, the remaining finger neither drags nor pinches until a new
				// ACTION_DOWN.
				touchState = modeNone;
				break;
			case MotionEvent.ACTION_MOVE:
				// 一个手指拖动
				if (touchState == modeDrag) {
					rawTouchX = (int) event.getRawX();
					rawTouchY = (int) event.getRawY();

					// The frame fields are set before layoutFrame so setFrame applies them; width
					// and height are unchanged, so strokes are scaled by 1.
					frameLeft = rawTouchX - touchDownX;
					frameTop = rawTouchY - touchOffsetY;
					frameRight = rawTouchX - touchDownX + getWidth();
					frameBottom = rawTouchY - touchOffsetY + getHeight();
					layoutFrame(rawTouchX - touchDownX, rawTouchY - touchOffsetY,
							rawTouchX - touchDownX + getWidth(), rawTouchY - touchOffsetY
									+ getHeight());

				} else if (touchState == modePinch) {
					// 两个手指放大缩小
					if (spacing(event) > 10f) {
						// Spacing of 10 px or less is ignored, and only a change above 5 px makes
						// a step. Example: start 200, now 207 gives one zoom-in step and start
						// becomes 207.
						currentDistance = spacing(event);
						float newDistance = currentDistance - startDistance;
						if (newDistance != 0 && Math.abs(newDistance) > 5f) {
							if (newDistance > 0) {
								zoom(scaleStep, modeZoomIn);

							} else if (newDistance < 0) {
								zoom(scaleStep, modeZoomOut);

							}
							startDistance = currentDistance;
						}
					}
				}
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				// 当两个手指按下时触发事件
				if (spacing(event) > 10) {
					// A pinch begins only when the fingers are more than 10 px apart; otherwise
					// touchState is left as it was.
					touchState = modePinch;
					startDistance = spacing(event);
				}
				break;
			}
		} else {
			float x = event.getX();
			float y = event.getY();
			// The action is not masked here, so secondary-pointer events match no case and only
			// the first finger draws.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// startStroke must come first, because beginStroke reads the last entry of
				// strokes.
				startStroke();
				beginStroke(x, y);
				invalidate();
				break;
			case MotionEvent.ACTION_MOVE:
				continueStroke(x, y);
				invalidate();
				break;
			case MotionEvent.ACTION_UP:
				endStroke();
				invalidate();
				break;
			}
		}
		return true;
	}

	private void beginStroke(float x, float y) {
		MeetingPaintedPath stroke = (MeetingPaintedPath) this.strokes.get(this.strokes.size() - 1);
		stroke.path.moveTo(x, y);
		this.lastX = x;
		this.lastY = y;
		// The start point goes in the first coordinate pair with zeros in the second;
		// continueStroke does the reverse.
		MeetingManager.getInstance().sendDrawPoint(x, y, 0, 0, this.getWidth(), this.getHeight(),
				stroke.paint.getColor(), sessionId,penWidthLevel);
	}

	private void continueStroke(float x, float y) {
		MeetingPaintedPath stroke = (MeetingPaintedPath) this.strokes.get(this.strokes.size() - 1);
		float dx = Math.abs(x - lastX);
		float dy = Math.abs(lastY - y);
		// Every move is sent, including those under MIN_MOVE_DISTANCE that leave the local path
		// unchanged.
		MeetingManager.getInstance().sendDrawPoint(0, 0, x, y, this.getWidth(), this.getHeight(),
				stroke.paint.getColor(), sessionId,penWidthLevel);
		if (dx >= MIN_MOVE_DISTANCE || dy >= MIN_MOVE_DISTANCE) {
			// Using the previous point as control and the midpoint as end smooths the line.
			// Example: last (0,0), now (10,6) draws a curve to (5,3) and last becomes (10,6).
			stroke.path.quadTo(lastX, lastY, (lastX + x) / 2, (lastY + y) / 2);

			lastX = x;
			lastY = y;
		}
	}

	private void endStroke() {
		MeetingManager.getInstance().sendStrokeEnd(sessionId);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (image == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
			int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

			int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
			int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

			int vWidth, vHeight;
			// When height is bounded and narrower than width, height is kept and width follows the
			// image ratio; otherwise width is kept. Example: image 800x600 with spec 1000x500
			// gives 666x500; spec 400x900 gives 400x300.
			if (MeasureSpec.EXACTLY == widthSpecMode
					|| MeasureSpec.AT_MOST == heightSpecMode) {

				if ((MeasureSpec.EXACTLY == heightSpecMode || MeasureSpec.AT_MOST == heightSpecMode)
						&& widthSpecSize > heightSpecSize) {
					vHeight = heightSpecSize;
					vWidth = (int) (((float) image.getWidth() / (float) image
							.getHeight()) * vHeight);
				} else {
					vWidth = widthSpecSize;
					vHeight = (int) (((float) image.getHeight() / (float) image
							.getWidth()) * widthSpecSize);
				}
			} else if (MeasureSpec.EXACTLY == heightSpecMode) {
				// 高度是确定的，按宽高比算出宽度
				vWidth = (int) (((float) image.getWidth() / (float) image
						.getHeight()) * heightSpecSize);
				vHeight = heightSpecSize;
			} else {
				// -1 marks that no rule applied and routes to the else branch below.
				vWidth = -1;
				vHeight = -1;
			}
			Log.v(LOG_TAG, "onMeasure :: realWidth" + vWidth + " * " + vHeight
					+ "");
			if (vWidth != -1 && vHeight != -1) {
				setMeasuredDimension(vWidth, vHeight);
			} else {
				super.setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
			}
		}
	}

	/**
	 * Size at the last custom frame; both zero means none recorded, so the first custom frame only
	 * records it.
	 */
	private int preWidth;
	private int preHeight;

	@Override
	protected boolean setFrame(int l, int t, int r, int b) {
		boolean changed;
		Log.e(LOG_TAG, frameLeft + " , " + frameTop + " , " + frameRight + " , " + frameBottom);
		// All-zero frame fields mean no drag or zoom is in effect, so the parent's bounds are used
		// and strokes are not rescaled.
		if (frameLeft == 0 && frameTop == 0 && frameRight == 0 && frameBottom == 0) {
			changed = super.setFrame(l, t, r, b);
		} else {
			changed = super.setFrame(frameLeft, frameTop, frameRight, frameBottom);
			if (changed) {
				if (preWidth == 0 && preHeight == 0) {
					preWidth = frameRight - frameLeft;
					preHeight = frameBottom - frameTop;
				} else {
					int curWidth = frameRight - frameLeft;
					int curHeight = frameBottom - frameTop;
					Log.v(LOG_TAG, "preWidth : " + preWidth + "# " + "preHeight"
							+ preHeight);
					// Example: zooming 500x375 to 520x390 scales strokes by 1.04 on both axes.
					scaleStrokes((float) curWidth / (float) preWidth,
							(float) curHeight / (float) preHeight);
					preWidth = curWidth;
					preHeight = curHeight;
				}
			}
		}
		return changed;

	}

	/**
	 * Each step moves every edge by evenStep of the current width or height. Example: 500 wide at
	 * step 0.02 moves each side 10 px, giving 520. Zoom-in only moves the edges while width is at
	 * most three times the bitmap width.
	 */
	private void zoom(float evenStep, int zoomType) {
		if (image != null) {
			boolean s;
			if (getWidth() >= (image.getWidth() > displayHeight ? displayHeight : image
					.getWidth())) {
				s = true;
			} else {
				s = false;
			}
			Log.v(LOG_TAG, "setScale :: getWidth()#" + getWidth()
					+ " #img.getWidth() : " + image.getWidth() + "#" + displayHeight);
			Log.v(LOG_TAG, "setScale :: flag " + zoomType + " s : " + s);
			{
				if (zoomType == modeZoomIn && getWidth() <= 3 * image.getWidth()) {
					Log.v(LOG_TAG, "setScale :: BIGGER");
					frameLeft = getLeft() - (int) (getWidth() * evenStep);
					frameTop = getTop() - (int) (getHeight() * evenStep);
					frameRight = getRight() + (int) (getWidth() * evenStep);
					frameBottom = getBottom() + (int) (getHeight() * evenStep);

				} else if (zoomType == modeZoomOut) {
					Log.v(LOG_TAG, "setScale :: SMALLER");
					frameLeft = getLeft() + (int) (getWidth() * evenStep);
					frameTop = getTop() + (int) (getHeight() * evenStep);
					frameRight = getRight() - (int) (getWidth() * evenStep);
					frameBottom = getBottom() - (int) (getHeight() * evenStep);

				}

				// layout calls setFrame, which applies the frame fields and rescales strokes.
				layoutFrame(frameLeft, frameTop, frameRight, frameBottom);
			}
		}
	}

	/**
	 * Scales every path about the view's top-left corner; stroke width follows sx only.
	 */
	private void scaleStrokes(float sx, float sy) {
		Log.v(LOG_TAG, "setscale : " + sx + ": " + sy + " #" + strokes.size());
		Matrix matrix = new Matrix();
		matrix.postScale(sx, sy);
		for (int num = 0; num < strokes.size(); num++) {
			Log.v(LOG_TAG, "setPathScale : " + sx + ": " + sy);
			((MeetingPaintedPath) strokes.get(num)).path.transform(matrix);
			((MeetingPaintedPath) strokes.get(num)).paint.setStrokeWidth(((MeetingPaintedPath) strokes
					.get(num)).paint.getStrokeWidth() * sx);
		}

	}

	/**
	 * Returns the bitmap's size, not the view's; setImage must have received a non-null bitmap
	 * first.
	 */
	public int getCurrentW() {
		return image.getWidth();
	}

	public int getCurrentH() {
		return image.getHeight();
	}

	private void layoutFrame(int l, int t, int r, int b) {
		layout(l, t, r, b);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// super draws the image first so strokes land on top, later strokes over earlier ones.
		super.onDraw(canvas);
		if (strokes.size() == 0) {
			return;
		}
		for (int i = 0; i < strokes.size(); i++) {
			canvas.drawPath(((MeetingPaintedPath) strokes.get(i)).path,
					((MeetingPaintedPath) strokes.get(i)).paint);
		}
	}
}
