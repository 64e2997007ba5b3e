/*
 * An ImageView that records finger strokes as a list of paths, each with its own Paint, and draws
 * them over the image. Every touch event is also sent to RemoteControl with the view size, colour,
 * session id and brush flag. A touch-down starts a new path, moves extend it with smoothed
 * segments and lifting the finger ends the stroke. undo and clearAndSync change the local paths
 * and tell the remote, while clear only changes the local paths.
 */
package com.lanrobex.oliveboxclient.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.lanrobex.oliveboxclient.RemoteControl;
import com.lanrobex.oliveboxclient.util.AppLog;

import java.util.ArrayList;
import java.util.List;

public class PaintView extends ImageView{

	private Bitmap bitmap;
	/**
	 * Minimum movement in pixels on either axis before a segment is added locally; the remote
	 * still receives every move.
	 */
	private static final float TOUCH_TOLERANCE = 4;
	private float lastX, lastY;
	
	/**
	 * Never reassigned in this class, so every message sent here carries 0.
	 */
	private int sessionId = 0;
	private int color = 0;
	/**
	 * 0 gives a 5-pixel stroke; any other value gives 8. The raw value is also sent to the remote.
	 */
	private int brushWidth = 0;

	private List<PathStroke> paths = new ArrayList<PathStroke>();
	public PaintView(Context context) {
		super(context);
	}
	
	
	public PaintView(Context context, AttributeSet attrs){
		super(context , attrs);
	}
	
	public PaintView(Context context, AttributeSet attrs, int defStyle){
		super(context , attrs ,defStyle);
	}
	 
	/**
	 * Must run before startStroke, which draws into the last path in the list. onTouchEvent keeps
	 * that order on ACTION_DOWN.
	 */
	public void startNewPath(){
		 Paint p = new Paint();
			p.setAntiAlias(true);
			p.setColor(color);
			p.setStyle(Paint.Style.STROKE);
			p.setStrokeJoin(Paint.Join.ROUND);
			if(brushWidth == 0){
				p.setStrokeWidth(5);
			}else{
				p.setStrokeWidth(8);
			}
			PathStroke path = new PathStroke();
			path.paint = p;
			path.path = new Path();
			paths.add(path);
			
	}
	 public void setCOLOR(int c){
		 color = c; 
	 }
	
	 public void setBRUSHWIDTH(int w){
		 brushWidth = w;
	 }
	
	/**
	 * Recycles the previous bitmap before replacing it. getCurrentW and getCurrentH read the
	 * stored bitmap, so it must be set before they are called.
	 */
	public void  setBitmap(Bitmap bmp, int w, int h){
	        
		if(bitmap != null && !bitmap.isRecycled()){
			bitmap.recycle();
			bitmap = null;
		}
		
		bitmap = bmp;
	}
	
	/**
	 * Removes only the newest stroke, e.g. with three paths the one at index 2. Nothing is sent
	 * when there is nothing to undo.
	 */
	public void undo(){
		int pos = paths.size();
		if(pos > 0){
			paths.remove(paths.get(pos - 1));
			invalidate();
			RemoteControl.getInstance().sendUndo(sessionId);
		}
	}
	
	public void clearAndSync(){
		if(paths.size() > 0){
			paths.clear();
			invalidate();
			RemoteControl.getInstance().sendClear(sessionId);
		}
	}

	public void clear(){
		if(paths.size() > 0){
			paths.clear();
			invalidate();
		}
	}
	
    @Override
    public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();

            // ACTION_MASK strips the pointer index. Secondary-finger down and up events match no
            // case and are ignored. Returning true keeps the move and up events coming.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                    startNewPath();
                    startStroke(x, y);
                    invalidate();
                    break;
            case MotionEvent.ACTION_MOVE:
                    continueStroke(x, y);
                    invalidate();
                    break;
            case MotionEvent.ACTION_UP:
                    finishStroke();
                    invalidate();
                    break;
            }
            return true;
    }

    private void startStroke(float x, float y) {
    	PathStroke p = paths.get(paths.size() - 1);
    	
        p.path.moveTo(x, y);
        lastX = x;
        lastY = y;
        AppLog.logInfo("drawPath.paint.getColor()>>>"+p.paint.getColor());
        // A stroke start puts its point in the first coordinate pair with zeros in the second;
        // moves use the opposite layout.
        RemoteControl.getInstance().sendDrawPoint(x, y , 0 , 0,getWidth(),getHeight(), p.paint.getColor() , sessionId , brushWidth);
    }

    private void continueStroke(float x, float y) {
    	 PathStroke p = paths.get(paths.size() - 1);
            float dx = Math.abs(x - lastX);
            float dy = Math.abs(lastY - y);
            RemoteControl.getInstance().sendDrawPoint(0 , 0 , x , y, getWidth() , getHeight(),  p.paint.getColor() , sessionId , brushWidth);
            // The previous point becomes the control point and the midpoint the end. Example: last
            // (10,10), new (20,10) gives dx 10 ≥ 4, a curve ending at (15,10), and (20,10) becomes
            // the last point. New (12,11) adds nothing locally.
            if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
                    p.path.quadTo(lastX, lastY, (x + lastX) / 2,
                                    (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
            }
    }

    private void finishStroke() {
    	RemoteControl.getInstance().sendStrokeEnd(sessionId);
    }
    
    public int getCurrentW() {
        return bitmap.getWidth();
   }

   public int getCurrentH() {
        return bitmap.getHeight();
   }
    
   @Override
   protected void onDraw(Canvas canvas) {
       super.onDraw(canvas);
   
       // The image is drawn first by super, then the paths in insertion order, so newer strokes
       // lie on top.
       if(paths.size() != 0){
	       for(int i=0;i<paths.size();i++){
			   canvas.drawPath(paths.get(i).path, paths.get(i).paint);
	        }
      }
   }
}
