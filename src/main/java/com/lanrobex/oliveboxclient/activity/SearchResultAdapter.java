/*
 * Shows a list of search results as grid items, each with the launcher icon and the result's name.
 * The constructor keeps the given list itself rather than a copy, so changes to it appear once the
 * view refreshes. Every element must be a SearchResult.
 */
package com.lanrobex.oliveboxclient.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanrobex.oliveboxclient.media.SearchResult;
import com.lanrobex.oliveboxclientforpersonal.R;

import java.util.List;

public class SearchResultAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private List items;

    public SearchResultAdapter(Context context, List list) {
        items = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getResult(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item has id 0.
        return 0;
    }

    public SearchResult getResult(int position) {
        return (SearchResult) items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SearchResultViewHolder holder;
        // A view without a holder tag is inflated fresh and tagged, so its child lookups happen
        // only once per view.
        if ((convertView == null) || (convertView.getTag() == null)) {

            convertView = inflater.inflate(R.layout.filechooser_gridview_item, null);
            holder = new SearchResultViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SearchResultViewHolder) convertView.getTag();
        }

        SearchResult data = getResult(position);
        holder.iconView.setImageResource(R.drawable.ic_launcher);
        holder.nameView.setText(data.getName());

        return convertView;
    }

}
