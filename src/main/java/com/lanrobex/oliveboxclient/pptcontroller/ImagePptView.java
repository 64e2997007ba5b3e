/*
 * Shows a slide bitmap and lets the user draw strokes over it with one finger, or pan and zoom it
 * with two. onTouchEvent drives a mode field. One-finger touches build StrokeItem paths through
 * addStroke, beginStroke, extendStroke and finishStroke, while pinches move the frame fields and
 * call layout. setFrame then lays the view out at those frame fields instead of the parent's
 * bounds, and rescales every stroke by the size change so drawings stay on the slide. Coordinates
 * passed to PaintTouchListener are scaled from view pixels to the image size given to setImage,
 * which must run before any zoom because zoomBy reads the bitmap.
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

public class ImagePptView extends ImageView {


    /**
     * Smallest movement in pixels, on either axis, that extendStroke adds to the path; smaller
     * moves only reach the listener.
     */
    private static final float MIN_MOVE = 4;
    private static String TAG = "ImagePPTView";
    private float lastX;
    private float lastY;

    /**
     * Frame size at the last forced layout, used by setFrame to derive the stroke scale; zero
     * until the first forced frame.
     */
    private int prevWidth;
    private int prevHeight;
    /**
     * Finger spacing at the last zoom step; compared with the current spacing to decide whether to
     * zoom.
     */
    private float prevDistance;
    private float distance;

    /**
     * Displayed size set by setImage; used to center the frame and to scale coordinates sent to
     * the listener.
     */
    private int imageWidth;
    private int imageHeight;
    private Bitmap bitmap;


    private int rawX;
    private int rawY;
    private int scratchX;
    private int scratchY;

    private float midX;
    private float midY;
    /**
     * Two-finger midpoint in window coordinates at the previous move; each move pans the frame by
     * the difference.
     */
    private float lastMidX;
    private float lastMidY;

    /**
     * NONE is idle, DRAW means one finger is drawing, and ZOOM means two fingers are panning or
     * zooming. MODE_LOCKED is set by setLocked(true); while it is set, touches start no stroke
     * and moves go to onDragMove.
     */
    private final int MODE_NONE = 0, MODE_DRAW = 1, MODE_ZOOM = 2, SCALE_IN = 3, MODE_LOCKED = 3, SCALE_OUT = 4;
    private int mode = MODE_NONE;

    /**
     * Zooming in stops once the view is wider than 2.5 times the bitmap's width.
     */
    private final float MAX_SCALE_RATIO = 2.5f;
    /**
     * Fraction of the current width and height added or removed on each side per zoom step.
     */
    private float zoomStep = 0.02f;
    private PaintTouchListener touchListener = null;
    /**
     * Color index for new strokes: 0 red, 1 yellow, 2 blue; other values leave the Paint color
     * unset.
     */
    private int COLOR = 0;
    /**
     * Brush index: 0 gives a 5 px stroke, any other value 8 px.
     */
    private int BRUSHWIDTH = 0;
    /**
     * StrokeItem entries in drawing order; the last one is the stroke being drawn.
     */
    private List strokes;

    /**
     * Bounds the view is forced to in setFrame; all four zero means the normal layout is used.
     */
    private int frameLeft = 0;
    private int frameTop = 0;
    private int frameRight = 0;
    private int frameBottom = 0;


    public ImagePptView(Context context) {
        super(context);
        strokes = new ArrayList();
    }


    public ImagePptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokes = new ArrayList();
    }

    public ImagePptView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        strokes = new ArrayList();
    }

    /**
     * Appends an empty stroke with the current color and width; beginStroke and extendStroke work
     * on the last entry, so this must run first.
     */
    public void addStroke() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        if (COLOR == 0) {
            paint.setColor(Color.RED);
        } else if (COLOR == 1) {
            paint.setColor(Color.YELLOW);
        } else if (COLOR == 2) {
            paint.setColor(Color.BLUE);
        }
        // Stroke style draws the path as an outline instead of a filled shape; round joins smooth
        // the corners between segments.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        if (BRUSHWIDTH == 0) {
            paint.setStrokeWidth(5);
        } else {
            paint.setStrokeWidth(8);
        }
        StrokeItem line = new StrokeItem();
        line.paint = paint;
        line.path = new Path();
        strokes.add(line);
    }


    public void setCOLOR(int c) {
        this.COLOR = c;
    }


    public void setBRUSHWIDTH(int b) {
        this.BRUSHWIDTH = b;
    }

    /**
     * Replaces the bitmap and drops all strokes, since they were drawn over the previous page;
     * width and height are the displayed size, not the bitmap's.
     */
    public void setImage(PptPage page, int width, int height) {
        bitmap = page.getBitmap();
        strokes = new ArrayList();
        this.imageHeight = height;
        this.imageWidth = width;
        setImageBitmap(bitmap);
    }


    /**
     * Centers the frame in the parent using the image size. For a 1080 x 1920 parent and an 800 x
     * 600 image the frame becomes 140, 660 to 940, 1260; requestLayout makes setFrame apply it.
     */
    public void updateFrame() {
        frameLeft = (((View) (getParent())).getWidth() - this.imageWidth) / 2;
        frameTop = (((View) (getParent())).getHeight() - this.imageHeight) / 2;
        frameRight = frameLeft + imageWidth;
        frameBottom = frameTop + imageHeight;
        requestLayout();

    }


    /**
     * Undoes the most recent stroke; nothing happens when the list is empty.
     */
    public void removeLastStroke() {
        int sum = strokes.size();
        if (sum > 0) {
            strokes.remove(strokes.get(sum - 1));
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
     * Does the same as clearStrokes.
     */
    public void clearAllStrokes() {
        if (strokes.size() > 0) {
            strokes.clear();
            invalidate();
        }
    }


    public void setIsImageView(boolean b) {

    }


    /**
     * Determine the space between the first two fingers
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        // Callers need at least two pointers down, or getX(1) has no pointer to read.
        return FloatMath.sqrt(x * x + y * y);
    }


    /**
     * Routes touches by mode and consumes every event. ACTION_DOWN starts a stroke, a second
     * finger switches to ZOOM, and moves draw, pan and zoom, or drag depending on mode. Lifting a
     * second finger returns to NONE, so the last finger's ACTION_UP ends nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Position of the first pointer, used for drawing and dragging.
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (mode != MODE_LOCKED) {
                    mode = MODE_ZOOM;
                    if (spacing(event) > 10f) {
                        prevDistance = spacing(event);
                    }
                    // The midpoint is kept in window coordinates because the view itself moves
                    // while panning; view-relative coordinates would shift with each layout.
                    int location[] = {0, 0};
                    getLocationInWindow(location);
                    lastMidX = (event.getX(0) + event.getX(1)) / 2 + location[0];
                    lastMidY = (event.getY(0) + event.getY(1)) / 2 + location[1];
                    rawX = (int) event.getRawX();
                    rawY = (int) event.getRawY();
                    // Set again unconditionally, so the first move compares against the spacing at
                    // touchdown.
                    prevDistance = spacing(event);
                    // A zero-width or zero-height frame means none has been set; starting from the
                    // current layout bounds makes panning move the view from where it is.
                    if (frameLeft == frameRight || frameTop == frameBottom) {
                        frameLeft = getLeft();
                        frameRight = getRight();
                        frameTop = getTop();
                        frameBottom = getBottom();
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (mode != MODE_LOCKED) {
                    mode = MODE_DRAW;
                    addStroke();
                    beginStroke(x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_ZOOM) {
                    // move the frame with the midpoint of the two fingers
                    int[] a = {0, 0};
                    this.getLocationInWindow(a);
                    midX = (event.getX(0) + event.getX(1)) / 2 + a[0];
                    midY = (event.getY(0) + event.getY(1)) / 2 + a[1];
                    // The same delta on all four edges keeps the frame's size, so setFrame
                    // rescales strokes by a ratio of 1.
                    frameLeft += (midX - lastMidX);
                    frameTop += (midY - lastMidY);
                    frameRight += (midX - lastMidX);
                    frameBottom += (midY - lastMidY);
                    layoutFrame(frameLeft, frameTop, frameRight, frameBottom);
                    lastMidX = midX;
                    lastMidY = midY;

                    // Only spacings above 10 px change the zoom. prevDistance is updated only
                    // after a step, so small changes add up: from 200 to 204 nothing happens, at
                    // 207 the change is 7, above 5, so one zoom-in step runs and 207 becomes the
                    // new reference.
                    if (spacing(event) > 10f) {
                        distance = spacing(event);
                        float scale = distance - this.prevDistance;
                        // An unchanged spacing returns early, so onScaleChanged is not called for
                        // this move even though the frame was panned above.
                        if (scale == 0) {
                            return true;
                        }
                        if (Math.abs(scale) > 5) {
                            if (scale > 0) {
                                zoomBy(zoomStep, SCALE_IN);
                            } else {
                                zoomBy(zoomStep, SCALE_OUT);
                            }
                            prevDistance = distance;
                        }
                    }
                    if (touchListener != null) {
                        touchListener.onScaleChanged();
                    }
                } else if (mode == MODE_DRAW) {
                    extendStroke(x, y);
                    invalidate();
                }
                // In locked mode moves are scaled from view pixels to image pixels on both axes by
                // imageWidth over the view width. With imageWidth 800 and a view 400 wide, x 100
                // becomes 200.
                if (mode == MODE_LOCKED) {
                    if (this.touchListener != null) {
                        float zoomRate = ((float) imageWidth) / getWidth();
                        this.touchListener.onDragMove(x * zoomRate, y * zoomRate);
                    }
                }
                break;

            // Only a drawing touch reports its end; after a pinch the mode is already NONE.
            case MotionEvent.ACTION_UP:
                if (mode == MODE_DRAW) {
                    finishStroke();
                    invalidate();
                }
                break;

            // After this, a remaining finger neither draws nor pans until a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                if (mode != MODE_LOCKED) {
                    mode = MODE_NONE;
                }
                break;
        }

        return true;
    }


    /**
     * Requires addStroke to have run; starts the last stroke at the touch point and records it as
     * the previous point for smoothing.
     */
    private void beginStroke(float x, float y) {
        StrokeItem currentLine = (StrokeItem) strokes.get(strokes.size() - 1);
        currentLine.path.moveTo(x, y);
        lastX = x;
        lastY = y;
        if (touchListener != null) {
            touchListener.onStrokeStart();
        }
    }


    /**
     * Each accepted move adds a quadratic curve with the previous point as control and the
     * midpoint to the new point as end, which rounds the corners between samples. Moves below
     * MIN_MOVE on both axes leave the path and the last point unchanged, but the listener still
     * gets every move, scaled from view to image pixels.
     */
    private void extendStroke(float x, float y) {
        StrokeItem currentLine = (StrokeItem) strokes.get(strokes.size() - 1);
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(lastY - y);
        if (dx >= MIN_MOVE || dy >= MIN_MOVE) {
            currentLine.path.quadTo(lastX, lastY, (lastX + x) / 2, (lastY + y) / 2);
            lastX = x;
            lastY = y;
        }
        if (this.touchListener != null) {
            float zoomRate = ((float) imageWidth) / getWidth();
            this.touchListener.onStrokeMove(x * zoomRate, y * zoomRate);
        }
    }


    private void finishStroke() {
        if (this.touchListener != null) {
            this.touchListener.onStrokeEnd();
        }
    }


    public boolean onTwoFingerGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    public void onSingleTouch(MotionEvent e) {
    }


    public boolean onTouchIntercepted(MotionEvent e) {
        return false;
    }

    /**
     * Sizes the view to the bitmap's aspect ratio. With a 1600 x 1200 bitmap, width EXACTLY 800
     * and height AT_MOST 1000, width is not larger than height, so height becomes 0.75 x 800 =
     * 600. If neither dimension is bounded, the spec sizes are used unchanged; without a bitmap
     * ImageView measures itself.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (bitmap == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

            int width = widthSpecSize;
            int height = heightSpecSize;

            // keep the bitmap's aspect ratio; -1 means no size could be derived
            if (MeasureSpec.EXACTLY != widthSpecMode && MeasureSpec.AT_MOST != widthSpecMode) {
                if (MeasureSpec.EXACTLY != heightSpecMode && MeasureSpec.AT_MOST != heightSpecMode) {
                    height = -1;
                    width = -1;
                } else {
                    width = (int) (((float) bitmap.getWidth() / (float) bitmap.getHeight()) * height);
                }
            } else if ((MeasureSpec.EXACTLY != heightSpecMode && MeasureSpec.AT_MOST != heightSpecMode) || width <= height) {
                height = (int) (((float) bitmap.getHeight() / (float) bitmap.getWidth()) * width);
            } else {
                width = (int) (((float) bitmap.getWidth() / (float) bitmap.getHeight()) * height);
            }

            Log.v(TAG, "onMeasure :: realWidth" + width + " * " + height);

            if (width == -1 || height == -1) {
                super.setMeasuredDimension(widthSpecSize, heightSpecSize);
            } else {
                setMeasuredDimension(width, height);
            }

        }

    }

    /**
     * Uses the frame fields as the view bounds whenever any of them is nonzero, ignoring the
     * bounds passed in by the parent. When the bounds change, the first forced size is recorded
     * and later sizes rescale strokes by new over old: a 500-wide view after one zoom-in step at
     * 0.02 per side is 520 wide, a ratio of 1.04.
     */
    @Override
    protected boolean setFrame(int left, int top, int right, int bottom) {
        Log.e(TAG, frameLeft + " , " + frameTop + " , " + frameRight + " , " + frameBottom);

        boolean changed = false;
        if (frameLeft == 0 && frameTop == 0 && frameRight == 0 && frameBottom == 0) {
            changed = super.setFrame(left, top, right, bottom);
        } else {
            changed = super.setFrame(frameLeft, frameTop, frameRight, frameBottom);
            if (changed) {
                if (prevWidth == 0 && prevHeight == 0) {
                    prevWidth = frameRight - frameLeft;
                    prevHeight = frameBottom - frameTop;


                } else {
                    int currentWidth = frameRight - frameLeft;
                    int currentHeight = frameBottom - frameTop;
                    Log.v(TAG, "preWidth : " + prevWidth + "# preHeight" + prevHeight);
                    scaleStrokes((float) currentWidth / prevWidth, (float) currentHeight / prevHeight);
                    prevWidth = currentWidth;
                    prevHeight = currentHeight;

                }
            }

        }
        return changed;

    }

    /**
     * Grows or shrinks the current bounds by dis times the width and height on each side, then
     * lays out at the new frame. Zoom-in is skipped once the view is wider than MAX_SCALE_RATIO
     * times the bitmap, but the frame is still laid out again; zoom-out applies on every call.
     */
    private void zoomBy(float dis, int SCALE) {
        if (getWidth() < ((bitmap.getWidth() > imageWidth) ? imageWidth : bitmap.getWidth())) {
        } else {

        }
        if (SCALE == SCALE_IN && getWidth() <= (float) (bitmap.getWidth()) * this.MAX_SCALE_RATIO) {
            frameLeft = getLeft() - (int) (getWidth() * dis);
            frameTop = getTop() - (int) (getHeight() * dis);
            frameRight = getRight() + (int) (getWidth() * dis);
            frameBottom = getBottom() + (int) (getHeight() * dis);
        } else if (SCALE == SCALE_OUT) {
            Log.v(TAG, "setScale :: SMALLER");

            frameLeft = getLeft() + (int) (getWidth() * dis);
            frameTop = getTop() + (int) (getHeight() * dis);
            frameRight = getRight() - (int) (getWidth() * dis);
            frameBottom = getBottom() - (int) (getHeight() * dis);

        }
        layoutFrame(frameLeft, frameTop, frameRight, frameBottom);
    }

    /**
     * Scales about the view's origin, so strokes keep their place relative to the top-left corner
     * as the view resizes; stroke width follows the x scale only.
     */
    private void scaleStrokes(float scalex, float scaley) {
        Matrix matrix = new Matrix();
        matrix.postScale(scalex, scaley);
        for (int i = 0; i < strokes.size(); i++) {
            Log.v(TAG, "setPathScale : " + scalex + ": " + scaley);
            ((StrokeItem) strokes.get(i)).path.transform(matrix);
            ((StrokeItem) strokes.get(i)).paint.setStrokeWidth(((StrokeItem) strokes.get(i)).paint.getStrokeWidth() * scalex);

        }
    }

    /**
     * Size of the bitmap itself, not of the view or of the displayed image size.
     */
    public int getCurrentW() {
        return bitmap.getWidth();
    }

    public int getCurrentH() {
        return bitmap.getHeight();
    }

    /**
     * Unlocking sets the mode to NONE even in the middle of a touch.
     */
    public void setLocked(boolean b) {
        if (b) {
            mode = MODE_LOCKED;
        } else {
            mode = MODE_NONE;
        }
    }

    private void layoutFrame(int left, int top, int right, int bottom) {
        layout(left, top, right, bottom);

    }

    /**
     * Draws the slide first, then strokes in list order, so newer strokes appear on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (strokes.size() == 0)
            return;
        for (int i = 0; i < strokes.size(); i++) {
            canvas.drawPath(((StrokeItem) strokes.get(i)).path, ((StrokeItem) strokes.get(i)).paint);
        }
    }


    /**
     * Overloads View.setOnTouchListener with a different parameter type; it stores the receiver of
     * stroke, drag and scale callbacks and leaves View's own listener unchanged.
     */
    public void setOnTouchListener(PaintTouchListener l) {
        this.touchListener = l;
    }


}
