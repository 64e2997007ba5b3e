/*
 * Pages through the activity's pageViews list, one prebuilt view per page. instantiateItem adds
 * the view at that position to the container and returns it as the page key, and destroyItem
 * removes it again.
 */
package com.lanrobex.oliveboxclient.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class ImagePagerAdapter extends PagerAdapter {
	final ImageActivity activity;

	ImagePagerAdapter(ImageActivity activity) {
		this.activity = activity;
	}

		@Override
		public int getCount() {
			return activity.pageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// This holds because instantiateItem returns the view itself as the key.
			return view == object;
		}
		
		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) activity.pageViews.get(position));
		}
		
		@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView((View) activity.pageViews.get(position));
				return activity.pageViews.get(position);
			}
	}
