/*
 * Keeps ImageActivity's tab highlight in step with the ViewPager, acting only when a page is
 * selected and ignoring scroll movement.
 */
package com.lanrobex.oliveboxclient.activity;

class ImagePageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
	/**
	 * Strong reference, so the activity stays reachable while the pager holds this listener.
	 */
	final ImageActivity activity;

	ImagePageChangeListener(ImageActivity activity) {
		this.activity = activity;
	}

	/**
	 * Empty because the interface requires it.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	/**
	 * Only pages 0 and 1 change the highlighted tab.
	 */
	@Override
	public void onPageSelected(int position) {
		// 0: camera grid, 1: photo grid
		if (position == 0)
			activity.setTabSelected(true);
		else if (position == 1)
			activity.setTabSelected(false);
	}

}
