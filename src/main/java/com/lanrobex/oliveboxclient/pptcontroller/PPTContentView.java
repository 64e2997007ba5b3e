/*
 * Shows a slide bitmap and lets the user either draw freehand strokes over it or pinch to move and
 * zoom the view itself, reporting touch positions to a PaintTouchListener as fractions of the view
 * size. Each stroke is a PaintStroke pairing a Paint with a Path; strokes are kept in drawing
 * order and painted over the image in onDraw. The frame fields hold the rectangle the view forces
 * on itself in setFrame, and a size change made outside a pinch drag rescales every stroke.
 * addStroke must run before startStroke, since startStroke extends the last list entry.
 */
package com.lanrobex.oliveboxclient.pptcontroller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class PPTContentView extends ImageView {
	private static String TAG = "ImagePPTView";

	/**
	 * Minimum movement in pixels along either axis before extendStroke adds a curve segment;
	 * smaller moves are still reported to the listener.
	 */
	private static final float MOVE_THRESHOLD = 4F;
	/**
	 * PaintStroke entries in drawing order; the last entry is the stroke being drawn and the one
	 * undoStroke removes.
	 */
	private List strokes = new ArrayList();
	private Bitmap bitmap;
	/**
	 * Midpoint of the two pointers in window coordinates (view-local plus the window offset), so
	 * it stays steady while the view itself moves.
	 */
	private float midX, midY;
	private float lastTouchX;
	private float lastTouchY;
	private float lastDrawX;
	private float lastDrawY;
	/**
	 * When all four are zero, setFrame keeps the layout's own bounds; otherwise these override
	 * them.
	 */
	private int frameLeft;
	private int frameRight;
	private int frameTop;
	private int frameBottom;
	// drawMode: not drawing, touches are forwarded as drag moves
	private final int modeNone = 0;
	// drawMode: drawing; pointerMode: single pointer
	private final int modeNormal = 1;
	// pointerMode: two-pointer pinch
	private final int modePinch = 2;
	// zoom
	private final int modeZoomIn = 3;

	private final int modeZoomOut = 4;
	/**
	 * True while a pinch drag only translates the view, so setFrame skips stroke rescaling;
	 * applyZoom clears it so its layout does rescale.
	 */
	private boolean pinching;
	/**
	 * Size at the last rescale, the baseline for the next scale factor.
	 */
	private int prevWidth;
	private int prevHeight;
	/**
	 * lastSpread is the finger distance at the last applied zoom step, spread the current one.
	 */
	private float lastSpread, spread;
	private int drawMode = modeNone;
	private int pointerMode = modeNormal;

	private final float minStep = 4F;
	/**
	 * Fraction of the current size added to or removed from each side per step, e.g. a 500 px wide
	 * view grows 10 px per side to 520.
	 */
	private float zoomStep = 0.02F;
	private PaintTouchListener touchListener = null;
	/**
	 * 0 red, 1 yellow, 2 blue; any other value leaves the Paint's default color.
	 */
	private int penColor = 0;
	private int penWidth = 0;

	private int imageWidth, imageHeight;

	private int rawX, rawY;

	private int spareIntA, spareIntB;

	public PPTContentView(Context context) {
		super(context);
	}

	public PPTContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PPTContentView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * add new Paint
	 */
	public void addStroke() {

		// Semi-transparent (alpha 150 of 255) round-joined stroke; width is 5 when penWidth is 0,
		// otherwise 8.
		Paint paint = new Paint();

		paint.setAntiAlias(true);
		if (penColor==0) {
			paint.setColor(Color.RED);
		} else if (penColor==1) {
			paint.setColor(Color.YELLOW);
		} else if(penColor==2){
			paint.setColor(Color.BLUE);
		}
		paint.setAlpha(150);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		if (penWidth == 0) {
			paint.setStrokeWidth(5f);
		} else {
			paint.setStrokeWidth(8f);
		}
		PaintStroke stroke = new PaintStroke();
		stroke.paint = paint;
		stroke.path = new Path();
		strokes.add(stroke);
	}

	public void setCOLOR(int color) {
		penColor = color;
	}

	public void setBRUSHWIDTH(int width) {
		penWidth = width;
	}

	/**
	 * The previous bitmap is recycled before the page's bitmap replaces it, and strokes are
	 * dropped because they belonged to the old page.
	 */
	public void setImage(PptPage img, int width, int height) {
		// recycle old bitmap:剔除之前的bitmap
		if (bitmap != null) {
			bitmap.recycle();
		}
		bitmap = img.getBitmap();

		strokes = new ArrayList();
		this.imageHeight = height;
		this.imageWidth = width;
		setImageBitmap(bitmap);
	}
	/**
	 * center the image inside the parent view
	 */
	public void centerInParent() {
		// E.g. parent 1080 wide, image 800 gives frameLeft 140 and frameRight 940; requestLayout
		// lets setFrame apply them.
		frameLeft = (((View) getParent()).getWidth() - imageWidth) / 2;
		frameTop = (((View) getParent()).getHeight() - imageHeight) / 2;
		frameRight = frameLeft + imageWidth;
		frameBottom = frameTop + imageHeight;
		this.requestLayout();
	}

	public void undoStroke() {
		if (strokes.size() > 0) {
			// Removes the most recent stroke, including one still in progress.
			strokes.remove(strokes.get(strokes.size() - 1));
			invalidate();
		}
	}

	public void clearStrokes() {
		if (strokes.size() > 0) {
			strokes.clear();
			invalidate();
		}
	}

	/**
	 * Distance between the first two pointers; the event must carry at least two.
	 */
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		final float x = ev.getX();
		final float y = ev.getY();

		// Masking strips the pointer index so second-finger events match ACTION_POINTER_DOWN and
		// ACTION_POINTER_UP.
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			// A touch-down while drawing is enabled begins a new stroke at the touch point.
			if (drawMode != modeNone) {
				drawMode = modeNormal;
				addStroke();
				startStroke(x, y);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (pointerMode == modePinch) {
				
				pinching = true;
				int[] localLoc = { 0, 0 };
				getLocationInWindow(localLoc);
				midX = (ev.getX(0) + ev.getX(1)) / 2 + localLoc[0];
				midY = (ev.getY(0) + ev.getY(1)) / 2 + localLoc[1];
				// E.g. midpoint moving from 300 to 320 shifts the frame 20 px right; the size is
				// kept from getWidth and getHeight.
				frameLeft = (int) (frameLeft + (midX - lastTouchX));
				frameTop = (int) (frameTop + (midY - lastTouchY));
				frameRight = frameLeft + getWidth();
				frameBottom = frameTop + getHeight();
				layoutAt(frameLeft, frameTop, frameRight, frameBottom);
				lastTouchX = midX;
				lastTouchY = midY;
				// calculate the distance between two points.
				if (spacing(ev) > 10F) {
					spread = spacing(ev);
					float unitSpread = spread - lastSpread;
					if (unitSpread == 0) {
						break;
					}
					// A step applies only once the spread moved more than 5 px since the last
					// step, and lastSpread updates only then, so slow spreading accumulates; e.g.
					// lastSpread 200, spread 206 zooms in and stores 206.
					if (Math.abs(unitSpread) > 5F) {
						if (unitSpread > 0) {
							applyZoom(zoomStep, modeZoomIn);
						} else {
							applyZoom(zoomStep, modeZoomOut);
						}
						lastSpread = spread;
					}

				}
				if (touchListener != null) {
					touchListener.onScaleChanged();
				}

			} else if (drawMode == modeNormal) {

				extendStroke(x, y);
				invalidate();
			} else if (drawMode == modeNone) {
				if (touchListener != null) {
					touchListener.onDragMove(x / (float) getWidth(), y / (float) getHeight());
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (drawMode == modeNormal) {
				endStroke();
				invalidate();
			}
			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			// Pinch mode starts only if the fingers are more than 10 px apart; the midpoint
			// baseline is set either way.
			if (spacing(ev) > 10F) {
				lastSpread = spacing(ev);
				pointerMode = modePinch;
			}
			int[] localLoc = { 0, 0 };
			getLocationInWindow(localLoc);
			lastTouchX = (ev.getX(0) + ev.getX(1)) / 2 + localLoc[0];
			lastTouchY = (ev.getY(0) + ev.getY(1)) / 2 + localLoc[1];
			rawX = (int) ev.getRawX();
			rawY = (int) ev.getRawY();
			lastSpread = spacing(ev);
			// A zero-width or zero-height frame means none was set yet, so the current layout
			// bounds seed the pinch translation.
			if (frameLeft == frameRight || frameTop == frameBottom) {
				// in case it gets here before size changes.
				frameLeft = getLeft();
				frameRight = getRight();
				frameTop = getTop();
				frameBottom = getBottom();
			}
			break;

		case MotionEvent.ACTION_POINTER_UP:
			// Lifting the second finger ends the pinch; drawMode is untouched, so a stroke begun
			// by the first finger continues.
			pointerMode = modeNormal;
			break;
		}
		return true;
	}

	private void startStroke(float x, float y) {
		// Relies on addStroke having just appended the entry this start point belongs to.
		PaintStroke stroke = (PaintStroke) strokes.get(strokes.size() - 1);
		stroke.path.moveTo(x, y);
		lastDrawX = x;
		lastDrawY = y;
		if (touchListener != null) {
			touchListener.onStrokeStart();
		}
	}

	private void extendStroke(float x, float y) {
		if (strokes.size() < 1)
			return;
		PaintStroke stroke = (PaintStroke) strokes.get(strokes.size() - 1);
		// check distance from last point
		float dx = Math.abs(x - lastDrawX);
		float dy = Math.abs(lastDrawY - y);
		// The previous point becomes the control point and the midpoint the end, smoothing the
		// line; e.g. last (100,100), new (110,104) ends the curve at (105,102).
		if (dx >= MOVE_THRESHOLD || dy >= MOVE_THRESHOLD) {
			stroke.path.quadTo(lastDrawX, lastDrawY, (x + lastDrawX) / 2, (y + lastDrawY) / 2);
			lastDrawX = x;
			lastDrawY = y;
		}
		if (touchListener != null) {
			// Points left of or above the view are not reported.
			if (x >= 0 && y >= 0) {
				touchListener.onStrokeMove(x / (float) getWidth(), y / (float) getHeight());
			}
		}
	}

	private void endStroke() {
		if (touchListener != null) {
			touchListener.onStrokeEnd();
		}
	}

	public boolean onDown(MotionEvent e) {
		return false;
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return true;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (bitmap == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}

		// Keeps the bitmap's aspect ratio, e.g. width EXACTLY 600, height AT_MOST 800, bitmap
		// 1024x768: width is the smaller, so height becomes 768/1024*600 = 450.
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		int chosenWidth = widthSize;
		int chosenHeight = heightSize;

		// Width unspecified: use the given height if it is bounded, otherwise fall back to the raw
		// sizes.
		if (MeasureSpec.EXACTLY != widthMode && MeasureSpec.AT_MOST != widthMode) {
			if (MeasureSpec.EXACTLY != heightMode && MeasureSpec.AT_MOST != heightMode) {
				// no usable size given
				chosenWidth = -1;
				chosenHeight = -1;
			} else {
				// scale the width to the available height
				chosenWidth = (int) ((float) bitmap.getWidth() / (float) bitmap.getHeight() * chosenHeight);
			}
		} else if (MeasureSpec.EXACTLY != heightMode && MeasureSpec.AT_MOST != heightMode || widthSize <= heightSize) {
			// scale the height to the available width
			chosenHeight = (int) ((float) bitmap.getHeight() / (float) bitmap.getWidth() * chosenWidth);
		} else {
			// scale the width to the available height
			chosenWidth = (int) ((float) bitmap.getWidth() / (float) bitmap.getHeight() * chosenHeight);
		}

		if (chosenWidth != -1 && chosenHeight != -1) {
			setMeasuredDimension(chosenWidth, chosenHeight);
		} else {
			// fall back to the sizes given
			super.setMeasuredDimension(widthSize, heightSize);
		}
	}

	@Override
	protected boolean setFrame(int l, int t, int r, int b) {
		boolean ret;
		// All-zero frame means no custom frame, so normal layout applies.
		if ((frameLeft == 0) && (frameTop == 0) && (frameRight == 0) && (frameBottom == 0)) {
			ret = super.setFrame(l, t, r, b);
		} else {
			ret = super.setFrame(frameLeft, frameTop, frameRight, frameBottom);
			// After a successful resize outside a pinch drag, strokes scale by new over previous
			// size, e.g. 400 to 420 wide gives 1.05.
			if (!pinching && ret) {
				if (prevWidth == 0 && prevHeight == 0) {
					prevWidth = (int) (frameRight - frameLeft);
					prevHeight = (int) (frameBottom - frameTop);
				} else {
					int newWidth = (int) (frameRight - frameLeft);
					int newHeight = (int) (frameBottom - frameTop);
					float scaleX = (float) newWidth / (float) prevWidth;
					float scaleY = (float) newHeight / (float) prevHeight;
					rescaleStrokes(scaleX, scaleY);
					prevWidth = newWidth;
					prevHeight = newHeight;
				}
			}
		}
		return ret;
	}

	private void applyZoom(float step, int scaleMode) {
		pinching = false;
		int imgw;
		if (bitmap.getWidth() > imageWidth) {
			imgw = imageWidth;
		} else {
			imgw = bitmap.getWidth();
		}
		Log.i("ZoomTrace", "this.getWidth():" + this.getWidth());
		Log.i("ZoomTrace", "img.getWidth():" + bitmap.getWidth());
		// Zoom in grows each side only while the view is at most four times the bitmap width; zoom
		// out shrinks each side; past the limit the current frame is simply re-applied.
		if ((scaleMode == modeZoomIn) &&
				this.getWidth() <= bitmap.getWidth()* 4F) {
			// zoom in only while the view is at most 4 times the bitmap width
			frameLeft = this.getLeft() - (int) (this.getWidth() * step);
			frameTop = this.getTop() - (int) (this.getHeight() * step);
			frameRight = this.getRight() + (int) (this.getWidth() * step);
			frameBottom = this.getBottom() + (int) (this.getHeight() * step);

		} else if (scaleMode == modeZoomOut) {
			frameLeft = this.getLeft() + (int) (this.getWidth() * step);
			frameTop = this.getTop() + (int) (this.getHeight() * step);
			frameRight = this.getRight() - (int) (this.getWidth() * step);
			frameBottom = this.getBottom() - (int) (this.getHeight() * step);
		}
		layoutAt(frameLeft, frameTop, frameRight, frameBottom);
	}

	private void rescaleStrokes(float scaleX, float scaleY) {
		// scale image and strokes
		Matrix scale = new Matrix();
		// Scales about the view origin; stroke width follows the horizontal factor only.
		scale.postScale(scaleX, scaleY);

		for (int i = 0; i < strokes.size(); i++) {
			((PaintStroke) strokes.get(i)).path.transform(scale);
			((PaintStroke) strokes.get(i)).paint.setStrokeWidth(((PaintStroke) strokes.get(i)).paint
					.getStrokeWidth()
					* scaleX);
		}
	}

	/**
	 * Reports the bitmap's size, not the view's; a bitmap must already be set.
	 */
	public int getCurrentW() {
		return bitmap.getWidth();
	}

	public int getCurrentH() {
		return bitmap.getHeight();
	}

	public void setDrawEnabled(boolean enabled) {
		if (enabled) {
			drawMode = modeNormal;
		} else {
			drawMode = modeNone;
		}
	}

	private void layoutAt(int left, int top, int right, int bottom) {
		this.layout(left, top, right, bottom);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Strokes are drawn after the image and in list order, so later strokes lie on top.
		if (strokes.size() == 0)
			return;

		for (int i = 0; i < strokes.size(); i++) {
			canvas.drawPath(((PaintStroke) strokes.get(i)).path, ((PaintStroke) strokes.get(i)).paint);

		}
	}

	/**
	 * Separate from View's own setOnTouchListener; the listener receives stroke, drag and scale
	 * events from onTouchEvent.
	 */
	public void setOnTouchListener(PaintTouchListener listener) {
		this.touchListener = listener;
	}
}
