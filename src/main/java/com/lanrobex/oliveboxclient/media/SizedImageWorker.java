/*
 * Decodes image files by path, downsampled through BitmapDecoder toward a target width and height.
 */
package com.lanrobex.oliveboxclient.media;

import android.content.Context;
import android.graphics.Bitmap;

public class SizedImageWorker extends ImageWorker {
	private static final String TAG = "ImageWorker";
	protected int width;
	protected int height;
	
	public SizedImageWorker(Context context, int width, int height) {
		super(context);
		setSize(width, height);
	}
	
	public SizedImageWorker(Context context, int size) {
		super(context);
		setSquareSize(size);
	}
	
	
	/**
	 * A new size affects only decodes that start afterward.
	 */
	public void setSize(int width,int height){
		this.width = width;
		this.height = height;
	
	}
	
	public void setSquareSize(int size){
		setSize(size,size);
	}
	
	 
	@Override
	protected 	Bitmap decodeBitmap(Object data) {
		
		// A null data value becomes the path "null" through String.valueOf.
		return BitmapDecoder.decodeSampledBitmap(String.valueOf(data),this.width, this.height);
	}
}
