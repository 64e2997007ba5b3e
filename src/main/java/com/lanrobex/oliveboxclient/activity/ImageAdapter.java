/*
 * Supplies ImageInfo items to an adapter view as thumbnails. Each row is bound through an
 * ImageViewHolder kept in the view's tag. Its image is handed to a SizedImageWorker that is sized
 * to the thumbnail dimension from resources and has image_bg as its loading resource.
 * setLoadImages and setImageLoaderPaused let the caller change how the worker behaves for later
 * binds.
 */
package com.lanrobex.oliveboxclient.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanrobex.oliveboxclient.media.ImageInfo;
import com.lanrobex.oliveboxclient.media.SizedImageWorker;
import com.lanrobex.oliveboxclientforpersonal.R;

import java.util.List;

public class ImageAdapter extends BaseAdapter {

    private List items = null;
    private LayoutInflater inflater = null;
    private SizedImageWorker imageLoader;
    /**
     * Passed to loadImage on every bind; change it through setLoadImages.
     */
    private boolean loadImages = true;
    private int thumbnailSize;
    private final static String TAG = ImageAdapter.class.getSimpleName();

    public ImageAdapter(Context context, List items) {
        this.items = items;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        thumbnailSize = context.getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size);
        imageLoader = new SizedImageWorker(context, thumbnailSize);
        imageLoader.setLoadingResource(R.drawable.image_bg);
    }

    public void setLoadImages(boolean value) {
        loadImages = value;
    }

    public void setImageLoaderPaused(boolean paused) {
        // Pausing is forwarded to the worker as its exit-tasks-early flag.
        imageLoader.setExitTasksEarly(paused);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public ImageInfo getItemAt(int position) {
        return (ImageInfo) items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder = null;
        View itemView =null;
        // Only tagged recycled views are reused; any other view leads to a fresh inflate and a new
        // holder.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ImageViewHolder) convertView.getTag();
            itemView = convertView;
        } else {
            itemView = inflater.inflate(R.layout.show_image_item, null);
            holder = new ImageViewHolder();
            itemView.setTag(holder);
            holder.bindView(itemView);
        }
        ImageInfo item = getItemAt(position);
        // Runs on every bind, reused rows included, so the worker always gets the current item's
        // URL for this view.
        imageLoader.loadImage(item.getUrl(), holder.imageView , loadImages);
        return itemView;
    }


}
