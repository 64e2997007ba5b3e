/*
 * An ImageView that shows a slide bitmap and works in one of two touch modes, chosen by
 * isImageView. In image mode, one finger drags the view and two fingers zoom it in small steps.
 * Both do this by writing the bound fields and calling layout, so setFrame places the view there.
 * setFrame also rescales the strokes already drawn by the ratio of the new frame size to the
 * previous one. In drawing mode, each gesture adds a PaintedPath to strokes and sends every touch
 * point to RemoteControl. onDraw paints all strokes over the image.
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

import com.lanrobex.oliveboxclient.RemoteControl;

import java.util.ArrayList;
import java.util.List;

public class ImagePPTView extends ImageView{
	
	private static String TAG = "ImagePPTView";
	
	/**
	 * A move shorter than this on both axes is still sent to the remote side but is not added to
	 * the local path.
	 */
	private static final float minMoveDistance = 4;
	
	/**
	 * When all four bounds are zero, setFrame accepts the frame the parent gives. Otherwise it
	 * forces the view to these coordinates. Dragging and zooming set them, and clearStrokes resets
	 * them.
	 */
	private  int boundLeft = 0;
	private  int boundTop =0;
	private  int boundRight =0;
	private  int boundBottom =0;
	
	/**
	 * Passed with every RemoteControl message; the constructors set it to 1.
	 */
	private int drawingMode;
	private List strokes;
    private boolean isImageView;
	private float lastX;
	private float lastY;
	
	private int brushSize = 0;
	private int penColor = 0;
	
	/**
	 * Finger offset inside the view at ACTION_DOWN. Dragging subtracts it from the raw coordinates
	 * so the same point stays under the finger.
	 */
	private int downX;
	private int downY;
	private int rawDownX;
	private int rawDownY;
	
	private int maxWidth;
	private int maxHeight;
	
	/**
	 * Frame size at the last forced frame, used as the base of the path scale ratio. Both stay
	 * zero until the first forced frame only records a size.
	 */
	private int preHeight;
	private int preWidth;
	/**
	 * Each zoom step moves every edge by 2% of the current size, so the width changes by 4% per
	 * step.
	 */
	private float scaleStep = 0.02f;
	
	private float startDistance;
	private float currentDistance;
	
	private Bitmap bitmap;
	
	
	private final int modeNone = 0;
	private final int modeDrag = 1;
	private final int modePinch = 2;
	private final int modeZoomIn = 3;
	private final int modeZoomOut = 4;
	

	private int touchMode = modeNone;
	

	public ImagePPTView(Context context) {
		super(context);
		this.drawingMode = 1;
		this.isImageView = true;
		this.strokes = new ArrayList();
		
		this.boundLeft = 0;
		this.boundTop = 0;
		this.boundRight = 0;
		this.boundBottom = 0;
		
	}

	public ImagePPTView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.drawingMode = 1;
		this.isImageView = true;
		this.strokes = new ArrayList();
		
		this.boundLeft = 0;
		this.boundTop = 0;
		this.boundRight = 0;
		this.boundBottom = 0;
	}

	public ImagePPTView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.drawingMode = 1;
		this.isImageView = true;
		this.strokes = new ArrayList();
		this.boundLeft = 0;
		this.boundTop = 0;
		this.boundRight = 0;
		this.boundBottom = 0;
	}
	
	/**
	 * Width is 5 px when brushSize is 0 and 8 px for any other value. This must run before
	 * startStroke, because startStroke and extendStroke always work on the last element of
	 * strokes.
	 */
	public void addStroke() {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(this.penColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		if(brushSize == 0){
			paint.setStrokeWidth(5.0F);
		}else{
			paint.setStrokeWidth(8.0F);
		}
		PaintedPath stroke = new PaintedPath();
		stroke.paint = paint;
		stroke.path = new Path();
		strokes.add(stroke);
	}

	public void setCOLOR(int color) {
		this.penColor = color;
	}

	public void setBRUSHWIDTH(int brushSize) {
		this.brushSize = brushSize;
	}
	
	public void setImage(Bitmap img,int maxHeight,int maxWidth){
		bitmap = img;
		this.maxHeight = maxHeight;
		this.maxWidth = maxWidth;
	}
	

	/**
	 * Zeroed bounds make the next setFrame accept the parent's frame again, and requestLayout
	 * triggers that pass.
	 */
	public void clearStrokes() {
		boundLeft = 0;
		boundTop =0;
		boundRight =0;
		boundBottom =0;	
		strokes.clear();
		this.requestLayout();
	}

	/**
	 * With no strokes nothing is removed and no undo is sent to the remote side.
	 */
	public void undoStroke() {
		if (strokes.size() > 0) {
			strokes.remove(strokes.get(strokes.size() - 1));
			invalidate();
			RemoteControl.getInstance().sendUndo(drawingMode);
		}
	}

	public void clearAllStrokes() {
		if (strokes.size() > 0) {
			strokes.clear();
			invalidate();
			RemoteControl.getInstance().sendClear(drawingMode);
		}
	}
	
	/**
	 * Unlike clearAllStrokes, this sends nothing to RemoteControl.
	 */
	public void clearLocalStrokes(){
		if (strokes.size() > 0) {
			strokes.clear();
			invalidate();
		}
	}

	public void setIsImageView(boolean isImageView) {
		this.isImageView = isImageView;
	}
	
	  /**
     * 触碰两点间距离
     */
    private float spacing(MotionEvent event) {
        // Reads pointers 0 and 1, so the event must carry two pointers. Example: (0,0) and (30,40)
        // give 50.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return FloatMath.sqrt(x * x + y * y);
    }
    
	/**
	 * Returns true in every branch, so the view consumes all touches. Image-mode touches are
	 * ignored while no bitmap has been set.
	 */
	public boolean onTouchEvent(MotionEvent ev) {
		if(isImageView){
			if (this.bitmap != null) {
				switch (ev.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					touchMode = modeDrag;
					rawDownX = (int) ev.getRawX();
					rawDownY = (int) ev.getRawY();
					downX = (int)  ev.getX();
					downY = (int) ev.getRawY() - getTop();
					if (ev.getPointerCount() == 2) {
						startDistance = spacing(ev);
	                }				
					break;
				case MotionEvent.ACTION_POINTER_DOWN:
					// A pinch only starts when the fingers are more than 10 px apart.
					if (spacing(ev) > 10f) {
						touchMode = modePinch;
						startDistance = spacing(ev);
	                }
					break;
				case MotionEvent.ACTION_POINTER_UP:
					// Lifting either finger ends the gesture, and later moves do nothing until a
					// new ACTION_DOWN.
					touchMode = modeNone ;
					break;
				case MotionEvent.ACTION_MOVE:				
					if (touchMode == modeDrag) {
						rawDownX = (int) ev.getRawX();
						rawDownY = (int) ev.getRawY();
						
						// The bounds are set before layoutAt so that setFrame applies them. The
						// size stays the same. Example: downX 100 and raw X 500 give left 400.
						boundLeft = rawDownX - downX;
						boundTop = rawDownY - downY;
						boundRight =  rawDownX + getWidth() - downX;
						boundBottom = rawDownY - downY + getHeight();
						
						layoutAt(rawDownX - downX, rawDownY - downY, rawDownX
								+ getWidth() - downX, rawDownY - downY + getHeight());
					} else if (touchMode == modePinch  && spacing(ev) > 10f) {
						currentDistance = spacing(ev);
                        float delta = currentDistance - startDistance;
                        // Each step needs more than 5 px of change. Resetting startDistance makes
                        // every further 5 px another step. Example: from 100 to 107 the delta is
                        // 7, so it zooms in and the start becomes 107.
                        if (delta != 0 && Math.abs(delta) > 5) {
                        	if (delta > 0) {
                        		scaleImage(scaleStep, modeZoomIn);
                            } else {
                            	scaleImage(scaleStep, modeZoomOut);
                            }                           
                            startDistance = currentDistance;
                        }
					}
					break;		
				}
			}
		}else{
			float x = ev.getX();
			float y = ev.getY();
			switch (ev.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				addStroke();
				startStroke(x, y);
				invalidate();
				break;
			case MotionEvent.ACTION_MOVE:
				extendStroke(x, y);
				invalidate();
				break;
			case MotionEvent.ACTION_UP:
				finishStroke();
				invalidate();
				break;
			}
		}
		return true;
	}

	private void startStroke(float x, float y) {
		// Sends the start point in the first pair and zeros in the second pair, together with the
		// view size, colour, mode and brush.
		PaintedPath stroke = (PaintedPath) strokes.get(strokes.size() - 1);
		stroke.path.moveTo(x, y);
		lastX = x;
		lastY = y;
		RemoteControl.getInstance().sendDrawPoint(x, y, 0.0F, 0.0F,getWidth(), getHeight(), stroke.paint.getColor(),
				this.drawingMode, this.brushSize);
	}

	private void extendStroke(float x, float y) {
		PaintedPath stroke = (PaintedPath) strokes.get(strokes.size() - 1);
		float dx = Math.abs(x - lastX);
		float dy = Math.abs(lastY - y);
		// Every move point goes to the remote side before the minimum-distance filter is applied.
		RemoteControl.getInstance().sendDrawPoint(0.0F, 0.0F, x, y,
				getWidth(), getHeight(), stroke.paint.getColor(), this.drawingMode, this.brushSize);
		if ((dx >= minMoveDistance) || (dy >= minMoveDistance)) {
			// The previous point is the control point and the midpoint is the end, which smooths
			// the line. lastX and lastY only advance when the path grows, so small moves add up
			// until they pass the threshold.
			stroke.path.quadTo(lastX, lastY, (lastX + x) / 2.0F,
					(lastY + y) / 2.0F);
			lastX = x;
			lastY = y;
		}
	}

	private void finishStroke() {
		RemoteControl.getInstance().sendStrokeEnd(this.drawingMode);
	}

	/**
	 * Keeps the bitmap's aspect ratio. Example: an 800x600 bitmap with width AT_MOST 400 and
	 * height AT_MOST 1000 gives 400x300. If neither dimension is bounded, both stay -1 and the
	 * spec sizes are used.
	 */
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (this.bitmap == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			int widthMode = MeasureSpec.getMode(widthMeasureSpec);
			int widthSize = MeasureSpec.getSize(widthMeasureSpec);
			int heightMode = MeasureSpec.getMode(heightMeasureSpec);
			int heightSize = MeasureSpec.getSize(heightMeasureSpec);
			int realWidth = -1;
			int realHeight = -1;
			if ((MeasureSpec.EXACTLY == widthMode)
					|| (MeasureSpec.AT_MOST == widthMode)) {
				if ((MeasureSpec.EXACTLY != heightMode && MeasureSpec.AT_MOST != heightMode)
						|| widthSize <= heightSize) {
					realWidth = widthSize;
					realHeight = (int) (((float) bitmap.getHeight())
							/ (float) bitmap.getWidth() * realWidth);
				} else {
					realHeight = heightSize;
					realWidth = (int) (((float) bitmap.getWidth())
							/ (float) bitmap.getHeight() * realHeight);
				}
			} else if ((MeasureSpec.EXACTLY == heightMode)
					|| (MeasureSpec.AT_MOST == heightMode)) {
				realHeight = heightSize;
				realWidth = (int) (((float) bitmap.getWidth())
						/ (float) bitmap.getHeight() * realHeight);			
			}
			Log.v(TAG, "onMeasure :: realWidth" + realWidth  + " * " + realHeight );
			if (-1 == realWidth || -1 == realHeight) {
				super.setMeasuredDimension(widthSize, heightSize);
			} else {
				setMeasuredDimension(realWidth, realHeight);
			}

		}
	}

	protected boolean setFrame(int l, int t, int r, int b) {		
		Log.e(TAG, boundLeft + " , " + boundTop + " , " + boundRight + " , " + boundBottom);
		boolean changed = false;
		
		// Zeroed bounds mean no drag or zoom is active, so the normal layout frame applies.
		if(boundLeft == 0 && 
				boundTop == 0 && 
				boundRight == 0 && 
				boundBottom == 0){
			changed = super.setFrame(l, t, r, b);
		}else{			
			changed = super.setFrame(boundLeft, boundTop, boundRight, boundBottom);
			if(changed){
				if(preWidth == 0 && preHeight == 0){
					preWidth = boundRight - boundLeft;
					preHeight = boundBottom - boundTop;
				}else{
					int cWidth= boundRight - boundLeft;
					int cHeight = boundBottom - boundTop;				
					Log.v(TAG, "preWidth : " + preWidth + "# preHeight" + preHeight);
					
					// Example: preWidth 400 and cWidth 416 give 1.04. The paths then grow 4% so
					// the strokes follow the enlarged image.
					float tWidth = ((float) cWidth / (float) preWidth);
					float tHeight = ((float) cHeight/ (float) preHeight);
					
					scalePaths(tWidth, tHeight);
					
					preWidth = cWidth ;
					preHeight = cHeight;
				}
			}
		}
		return changed;
	}

	
	/**
	 * Zooming in stops once the view is more than three times the bitmap's width. When it stops,
	 * the bounds keep their old values and are laid out again. Example: a 400x300 view moves each
	 * side by 8 px and 6 px.
	 */
	private void scaleImage(float step,int mode){
		boolean s = (getWidth() >= ((bitmap.getWidth() > maxWidth) ? maxWidth
				: bitmap.getWidth()));
		Log.v(TAG, "setScale :: getWidth()#" + getWidth() + " #img.getWidth() : " + bitmap.getWidth()  + "#" + maxWidth);
		Log.v(TAG, "setScale :: flag " + mode +" s : " + s);
		if (mode == modeZoomIn && getWidth() <= bitmap.getWidth() * 3) {
			Log.v(TAG, "setScale :: BIGGER");
			boundLeft = getLeft() - (int)(getWidth()*step);
			boundTop = getTop()  - (int)(getHeight()*step);
			boundRight = getRight()+ (int)(getWidth()*step);
			boundBottom = getBottom() + (int)(getHeight()*step);
		}else if (mode == modeZoomOut ) {
			Log.v(TAG, "setScale :: SMALLER");
			boundLeft = getLeft() + (int)(getWidth()*step);
			boundTop = getTop() + (int)(getHeight()*step);
			boundRight = getRight() - (int)(getWidth()*step);
			boundBottom = getBottom() - (int)(getHeight()*step);
		}
		layoutAt(boundLeft, boundTop,
				boundRight,
				boundBottom);
	}
	
	/**
	 * postScale without a pivot scales about the view's top-left corner. The stroke width follows
	 * the horizontal factor only.
	 */
	private void scalePaths(float scaleWidth,float scaleHeight){
		Log.v(TAG, "setscale : " + scaleWidth+ ": " + scaleHeight + " #" + strokes.size());
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth,scaleHeight);

		for(int i = 0;i<strokes.size();i++){
			Log.v(TAG, "setPathScale : " + scaleWidth+ ": " + scaleHeight);
			PaintedPath stroke = (PaintedPath)strokes.get(i);
			stroke.path.transform(matrix);
			stroke.paint.setStrokeWidth(stroke.paint.getStrokeWidth() * scaleWidth);
		}
		
	}
	
	/**
	 * Returns the bitmap's own size, not the view's current size.
	 */
	public int getCurrentW(){
		return bitmap.getWidth();
	}
	
	public int getCurrentH(){
		return bitmap.getHeight();
	}
	
	/**
	 * layout calls setFrame, which is where the bound fields take effect.
	 */
	private void layoutAt(int l,int t , int r , int b) {
		layout(l,t,r,b);
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (this.strokes.size() == 0) {
			return;
		}
		// Strokes are drawn in list order, so later strokes cover earlier ones.
		for (int i = 0; i < this.strokes.size(); i++)
			canvas.drawPath(((PaintedPath) strokes.get(i)).path,
					((PaintedPath) this.strokes.get(i)).paint);
	}
	
	
}
