/*
 * Pages through views already built and held in the activity's pageViews list. A page is added to
 * the container when it is shown and removed when it is destroyed.
 */
package com.lanrobex.oliveboxclient.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class PlayerPagerAdapter extends PagerAdapter
{
    final PlayerActivity activity;

    PlayerPagerAdapter(PlayerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public int getCount()
    {
        return this.activity.pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object)
    {
        // The default result keeps existing pages where they are when the data set changes.
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View)this.activity.pageViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        container.addView((View)this.activity.pageViews.get(position));
        // The view itself is returned as the page key, which is why isViewFromObject compares by
        // identity.
        return this.activity.pageViews.get(position);
    }
}
