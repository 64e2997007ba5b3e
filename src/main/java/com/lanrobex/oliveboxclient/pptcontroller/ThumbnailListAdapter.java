/*
 * Lists page image paths as numbered rows with a thumbnail, loading images lazily through
 * ThumbnailLoader. The constructor attaches the adapter and its scroll listener to the given
 * ListView, so creating it is enough to show the list. Scrolling pauses the loader during flings
 * and resumes it otherwise. getCount and getItem read the path list instead of ArrayAdapter's own
 * storage.
 */
package com.lanrobex.oliveboxclient.pptcontroller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrobex.oliveboxclient.widget.ImageViewWithShadow;
import com.lanrobex.oliveboxclient.widget.ThumbnailLoader;
import com.lanrobex.oliveboxclientforpersonal.R;

import java.util.ArrayList;
import java.util.List;

public class ThumbnailListAdapter extends ArrayAdapter implements AbsListView.OnScrollListener {
    /**
     * The constant value: the width of thumb image.
     */
    private static final int THUMB_WIDTH_DP = 136;

    /**
     * The constant value: the height of thumb image.
     */
    private static final int THUMB_HEIGHT_DP = 100;


    /**
     * The inflater to load layouts.
     */
    LayoutInflater inflater;

    /**
     * Screen density, used to convert thumbnail sizes from dp to pixels.
     */
    private final float density;

    /**
     * The lazy loader for thumbnail.
     */
    private ThumbnailLoader imageLoader;

    @Override
    public Object getItem(int position) {
        return this.getPagePath(position);
    }


    /**
     * The thumbnail list adapter.
     *
     * @param context      for Context
     * @param textViewResI for the resource id
     * @param objects      for List
     * @param parent       for ListView
     */
    public ThumbnailListAdapter(Context context, int textViewResI, List objects, ListView parent) {
        // objects must be an ArrayList of path strings, or the cast below throws.
        super(context, textViewResI, objects);
        this.inflater = LayoutInflater.from(context);
        this.density = context.getResources().getDisplayMetrics().density;
        this.imageLoader = new ThumbnailLoader(context);
        this.pagePaths = (ArrayList) objects;
        parent.setAdapter(this);
        parent.setOnScrollListener(this);
    }


    @Override
    public int getCount() {
        return this.pagePaths.size();
    }

    public String getPagePath(int position) {
        return (String) this.pagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; the row number shown is 1-based.
        View inflate = this.inflater.inflate(R.layout.item_pptviewerlist, null);
        ((TextView) inflate.findViewById(R.id.itemnum)).setText(((position + 1)) + "");
        ImageViewWithShadow thumb = (ImageViewWithShadow) inflate.findViewById(R.id.itemthumb);
        thumb.setScaleType(ImageView.ScaleType.FIT_XY);
        // Converts dp to px with rounding: at density 2.0 the thumbnail is 272 x 200 px, at 1.5 it
        // is 204 x 150.
        thumb.setLayoutParams(new LinearLayout.LayoutParams((int) (THUMB_WIDTH_DP * density + 0.5f), (int) (THUMB_HEIGHT_DP * density + 0.5f)));
        this.imageLoader.displayImage(thumb, this.getPagePath(position), ".png");
        return inflate;
    }

    /**
     * The page image paths.
     */
    private ArrayList pagePaths;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Flinging pauses loading; an idle list or a touch scroll resumes it.
        if (scrollState == SCROLL_STATE_FLING) {
            this.pauseLoading();
        } else {
            this.resumeLoading();
        }
    }

    /**
     * Clears only the loader's cache; the path list and the row count stay as they are.
     */
    @Override
    public void clear() {
        this.imageLoader.clearCache();
    }

    public void pauseLoading() {
        this.imageLoader.pause();
    }

    public void loadVisibleThumbnails() {
        this.imageLoader.loadVisible();
    }

    public void resumeLoading() {
        this.imageLoader.resume();
    }


}
