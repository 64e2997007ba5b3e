/*
 * Supplies one numbered row per slide of the PowerPoint screen, pageTotal rows in all. Each row
 * shows its one-based number, and the row equal to currentPage gets the pressed frame background.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanrobex.oliveboxclientforpersonal.R;

class PageListAdapter extends BaseAdapter {
    final PowerPointActivity activity;
    LayoutInflater inflater;

    public PageListAdapter(PowerPointActivity activity) {
        this.activity = activity;// ref the outer control
        inflater = activity.getLayoutInflater();
    }

    public int getCount() {
        return activity.pageTotal;
    }

    /**
     * The item for a row is just its index boxed as an Integer.
     */
    public Integer getPosition(int index) {
        return Integer.valueOf(index);
    }

    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    public View getView(int index, View view, ViewGroup viewgroup) {
        PageViewHolder holder;
        if (view == null || view.getTag() == null) {
            view = inflater.inflate(R.layout.pptlist_item_page, null);
            holder = new PageViewHolder(this, view);
        } else {
            holder = (PageViewHolder) view.getTag();
        }
        if (index == activity.currentPage)
            holder.pageNumView.setBackgroundResource(R.drawable.frame_press);
        else
            holder.pageNumView.setBackgroundResource(R.drawable.list_item_page_bg);
        // Index 0 is shown as 1, so the last of ten rows shows 10.
        holder.pageNumView.setText(String.valueOf(index + 1));
        return view;
    }

    public Object getItem(int index) {
        return getPosition(index);
    }

}
