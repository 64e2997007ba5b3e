/*
 * Describes an image item and flags it as coming from the camera when its name contains the camera
 * folder path.
 */
package com.lanrobex.oliveboxclient.media;

public class ImageInfo extends MediaInfo {
	private static String CAMERA_PATH="/DCIM/Camera/";
	private boolean fromCamera;
	@Override
    public void setName(String name) {
	   super.setName(name);
	   // The name must not be null; the flag is only ever set here, never cleared.
	   if(name.contains(CAMERA_PATH)){
		   fromCamera=true;
	   }
	}
	
	@Override
	public String toString(){
		return "[ImageInfo"+super.toString();
	}
	
	
}
