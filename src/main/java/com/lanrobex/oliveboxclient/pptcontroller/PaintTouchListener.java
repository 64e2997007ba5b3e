/*
 * Receives stroke, drag and zoom events from ImagePptView; move coordinates arrive scaled to the
 * displayed image size.
 */
package com.lanrobex.oliveboxclient.pptcontroller;

public interface PaintTouchListener {
    public void onStrokeStart();

    public void onStrokeMove(float x, float y);

    public void onStrokeEnd();

    public void onDragMove(float toRectX, float toRectY);

    public void onScaleChanged();

    public void onReset();
}
