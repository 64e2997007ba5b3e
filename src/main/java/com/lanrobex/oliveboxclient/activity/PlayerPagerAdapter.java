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
    public boolean isViewFromObject(View paramView, Object paramObject)
    {
        // The identity check works because instantiateItem returns the page view itself.
        return paramView == paramObject;
    }

    @Override
    public int getItemPosition(Object paramObject)
    {
        // Super reports every page as unchanged, so replacing views in pageViews does not redraw
        // pages already attached.
        return super.getItemPosition(paramObject);
    }

    @Override
    public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject)
    {
        // Pages are only detached; pageViews keeps them for the next instantiateItem.
        paramViewGroup.removeView((View)this.activity.pageViews.get(paramInt));
    }

    @Override
    public Object instantiateItem(ViewGroup paramViewGroup, int paramInt)
    {
        paramViewGroup.addView((View)this.activity.pageViews.get(paramInt));
        return this.activity.pageViews.get(paramInt);
    }
}
