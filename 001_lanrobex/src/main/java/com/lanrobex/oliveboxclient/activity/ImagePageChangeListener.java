package com.lanrobex.oliveboxclient.activity;

class ImagePageChangeListener implements android.support.v4.view.bh {
	final ImageActivity activity;

	ImagePageChangeListener(ImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void b(int position) {
	}

	@Override
	public void a(int position, float positionOffset, int positionOffsetPixels) {
	}

	/**
	 * Only states 0 and 1 change the pause flag. Any other state leaves it as it is.
	 */
	@Override
	public void a(int state) {
		// 0: idle, 1: dragging
		if (state == 0)
			activity.setImageLoaderPaused(true);
		else if (state == 1)
			activity.setImageLoaderPaused(false);
	}

}
